/*
 * Shows an account-security screen as a list of eight rows (title, status text and icon) and
 * routes each row tap, by position, to a screen that changes that setting. initView builds the
 * rows once from locally stored user data, and each onResume re-queries the server settings to
 * refresh the first row's status. The row list, the titles array and the fetched settings object
 * are shared state; they are later changed by EventBus "SecQuestion" events and by activity
 * results 1001, 1002 and 1003, each followed by an adapter refresh. A logout button clears server,
 * local and third-party session state before opening the login screen.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.api.Unicorn;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.app.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.entity.OrderGetSettingModel;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.security.adapter.SecurityAdapter;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_fund_management)
public class SecurityActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    private SecurityAdapter adapter;
    @ViewInject(R.id.tv_cancellation)
    TextView tvCancellation;
    /**
     * Row titles loaded in initView; its length drives the loop in setData and the tail-relative
     * row indices used in SecQuestion and onActivityResult.
     */
    private String[] heads;
    /**
     * Icons are read in parallel with heads by index (imgs[i] in setData), so heads must not have
     * more than eight entries or setData throws ArrayIndexOutOfBoundsException.
     */
    private int[] imgs = {
            R.mipmap.icon_password,
            R.mipmap.icon_alipay_gray,
            R.mipmap.icon_bao,
            R.mipmap.icon_cricle_phone,
            R.mipmap.icon_cricle_phone,
            R.mipmap.icon_ems,
            R.mipmap.icon_ems,
            R.mipmap.icon_ems
    };

    /**
     * Row models handed to the adapter; rows are added only in setData and later edited in place,
     * so every list.get below assumes setData already ran for a logged-in user.
     */
    private ArrayList<SecuritItemBean> list = new ArrayList<>();
    private String phone = "";

    /**
     * Stays null until a GetSetting response with ReturnCode 1 and a non-null Result arrives; an
     * empty Result gives a default instance. showmijd refuses to act while it is null.
     */
    OrderGetSettingModel.ResultDTO resultDTO;

    /**
     * Dispatch goes by adapter position, not by row title, so reordering the string array changes
     * which screen each title opens.
     */
    private MyClickListener<SecuritItemBean> itemOnLick = new MyClickListener<SecuritItemBean>() {
        @Override
        public void onClick(SecuritItemBean securitItemBean, int pos) {
            switch (pos) {
                case 0:
                    showmijd();
                    break;
                case 1:
                    startActivity(new Intent(SecurityActivity.this, SetLoginPsActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(SecurityActivity.this, SetPayPsActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(SecurityActivity.this, PsProtectActivity.class).putExtra("toOtherac", false));
                    break;
                case 4:
                    startActivityForResult(new Intent(SecurityActivity.this, BoundPhoneActivity.class), 1002);
                    break;
                case 5:
                    // Maps the real-name flag to the extra passed on: "0" gives "12", "1" gives
                    // "11", any other value gives "10".
                    String status = Util.getHaveRealName().equals("0") ? "12" : Util.getHaveRealName().equals("1") ? "11" : "10";

                    startActivity(new Intent(SecurityActivity.this, AuthenticationActivity.class)
                            .putExtra("Status", status)
                            .putExtra("channel", 1));

                    break;
                case 6:
                    startActivity(new Intent(SecurityActivity.this, BaseWebActivity.class)
                            .putExtra("bean", new WebBean("每日抢大额神券", "https://app.example/chinaesagaticketaward.html?entertype=2")));
                    break;
                case 7:
                    // Request code 1001: the result code returned here selects the last row's
                    // label in onActivityResult.
                    startActivityForResult(new Intent(SecurityActivity.this, LoginVerificationActivity.class), 1001);
                    break;
            }

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so this activity stops receiving "SecQuestion"
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    //账户安全修改状态
    @Override
    public void onResume() {
        // Re-querying on every resume lets row 0 reflect changes made in screens opened from this
        // one.
        super.onResume();
        GetSetting();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed for SecQuestion to receive tagged events.
        EventBus.getDefault().register(this);
        title.setText(R.string.security_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SecurityAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnClick(itemOnLick);
        // heads and phone must be set before setData, which reads both.
        heads = getResources().getStringArray(R.array.security_list);
        phone = SPHelper.getUserInfoList(this).getBindMobile();
        setData();

        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Logout: ClearClientId captures the user id and timestamp at call time, before clearSp
        // runs; the customer-service cache is cleared on an xUtils task; other screens are told to
        // refresh; then the login screen opens with the logout flag and this one finishes.
        findViewById(R.id.tv_login_out).setOnClickListener(v -> {

            setResult(RESULT_OK);
            ClearClientId();
            SPHelper.clearSp(this);
            x.task().post(new Runnable() {

                @Override
                public void run() {
                    Unicorn.clearCache();
                    Unicorn.logout();
                }
            });
            MobclickAgent.onProfileSignOff();
            // Posts an empty string under the tag "refreshReleaseFr" so subscribers to that tag
            // can reload.
            EventBus.getDefault().post("", "refreshReleaseFr");
            EventBusNoticeUtil.getInstance().currencyNotice(SecurityActivity.class.getSimpleName(), "refreshTakeOrderFr", "evenbus_notice_home");
            startActivity(new Intent(this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_OUT));
            finish();
        });

        tvCancellation.setOnClickListener(v -> {

            startActivity(new Intent(this, AccountCancellationActivity.class));
        });

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * 查询账号安全设置
     */
    private void GetSetting() {
        // Parameter names and values are matched by index: seven names, seven values in the same
        // order; Entrance is sent as "0" and TimeStamp in seconds.
        String[] stringss = new String[]{"UserID", "Entrance", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> ss = new ArrayList();
        ss.add("" + Util.getUserId());
        ss.add("0");
        ss.add(Constants.APPID);
        ss.add(Util.getVersionName(this));
        ss.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        ss.add(Util.getUserToken());
        ss.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostJsonHttp("user/GetSetting", stringss, ss);

    }

    public void PostJsonHttp(String method, String[] str, final List<String> passValue) {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed; the
        // request runs on the io scheduler and onNext runs on the main thread, where the adapter
        // can be updated.
        Observable.getInstance().PostJsonHttp(method, str, passValue).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {

                        // An empty reply returns before dismissLoading, so only a non-empty reply
                        // or an error closes the loading indicator.
                        if (result == null || TextUtils.isEmpty(result))
                            return;
                        Util.dismissLoading();
                        OrderGetSettingModel orderGetSettingModel = GsonTools.changeGsonToBean(result, OrderGetSettingModel.class);
                        // Only ReturnCode 1 is acted on; the first result's NoPwdOnOff sets row 0
                        // to "已开通" when it is 1 and "未开通" otherwise, while an empty result list
                        // leaves row 0 untouched.
                        if (orderGetSettingModel.getReturnCode() == 1) {
                            if (orderGetSettingModel.getResult() != null) {
                                if (orderGetSettingModel.getResult().size() == 0) {
                                    resultDTO = new OrderGetSettingModel.ResultDTO();
                                } else {
                                    resultDTO = orderGetSettingModel.getResult().get(0);
                                    if (resultDTO.getNoPwdOnOff() == 1) {
                                        list.get(0).setEnd("已开通");
                                        adapter.setLists(list, null);
                                    } else {
                                        list.get(0).setEnd("未开通");
                                        adapter.setLists(list, null);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the current user id and a seconds timestamp as a GET; the reply is not used beyond
     * closing the loading indicator.
     */
    private void ClearClientId() {
        String[] stringss = new String[]{"UserID", "TimeStamp"};
        List<String> ss = new ArrayList();
        ss.add("" + Util.getUserId());
        ss.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("revision/ClearClientId", stringss, ss);
    }

    /**
     * Same Rx pattern as PostJsonHttp, but as a GET, and onNext does nothing with the body.
     */
    public void GetHttp(String method, String[] str, final List<String> passValue) {
        Observable.getInstance().GetHttp(method, str, passValue).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (result.isEmpty()) return;

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Builds one row per title only when a user id is present; with user id 0 it sends the user to
     * login with code -102 and leaves the list empty.
     */
    private void setData() {
        if (Util.getUserId() != 0) {
            for (int i = 0; i < heads.length; i++) {
                if (i == 0) {
                    // Row 0 starts as "未开通" until the GetSetting reply overwrites it.
                    list.add(new SecuritItemBean(heads[i], "未开通", imgs[i]));
                } else if (i == 1) {
                    list.add(new SecuritItemBean(heads[i], Util.getHavePayPass().equals("0") ? "未设置" : "修改", imgs[i]));
                } else if (i == 2) {
                    list.add(new SecuritItemBean(heads[i], Util.getHavePayPass().equals("0") ? "未设置" : "修改", imgs[i]));
                } else if (i == 3) {
                    list.add(new SecuritItemBean(heads[i], Util.getHavePayPass().equals("0") ? "未设置" : "修改", imgs[i]));
                } else if (i == 4) {
                    list.add(new SecuritItemBean(heads[i], TextUtils.isEmpty(phone) ? "未绑定" : "修改", imgs[i]));
                } else if (i == 5) {
                    list.add(new SecuritItemBean(heads[i], Util.getHaveRealName().equals("0") ? "未认证" : Util.getHaveRealName().equals("1") ? "已认证" : "审核中", imgs[i]));
                } else if (i == 6) {
                    list.add(new SecuritItemBean(heads[i], Util.getGameTrainer() == 1 ? "已绑定" : "未绑定", imgs[i]));
                } else if (i == 7) {
                    // The stored login mode must be numeric or parseInt throws; 10 shows "不验证", 11
                    // shows "验证密保问题", any other number shows "验证手机".
                    int loginMode = Integer.parseInt(SPHelper.getUserInfoList(this).getLoginMode());
                    list.add(new SecuritItemBean(heads[i], loginMode == 10 ? "不验证" : loginMode == 11 ? "验证密保问题" : "验证手机", imgs[i]));
                }
            }

            adapter.setLists(list, null);
        } else {
            Util.ToLogin(this, -102);
        }
    }

    /**
     * Handles row 0. With no settings yet it shows a toast. With NoPwdOnOff == 1 a pay password is
     * required: if none is set, a hint dialog (id 1018) offers to set one; otherwise a password
     * dialog (id 1089) passes the typed text to VerifyPayPass. With any other value it opens
     * NoPsActivity directly.
     */
    private void showmijd() {
        if (resultDTO == null) {
            ToastUtils.showLong("数据异常请重新进入");
            return;
        }
        if (resultDTO.getNoPwdOnOff() == 1) {
            if (Util.getHavePayPass().equals("0")) {
                MyDialogHint<Integer> myDialogHint = new MyDialogHint<>();
                myDialogHint.create(1, 1018,
                        "您还没有设置支付密码，请先设置支付密码后再进行操作!",
                        "取消",
                        "去设置")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int i, Object o) {
                                // The dialog id given to create comes back as i, so only the 1018
                                // dialog's confirm opens the pay-password screen.
                                if (i == 1018) {
                                    startActivity(new Intent(SecurityActivity.this, SetPayPsActivity.class));
                                }
                            }

                            @Override
                            public void dialogCancel(int i, Object o) {

                            }
                        })
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {
                new MyDialogHint<>().create(2, 1089, "请输入支付密码",
                        "", "支付密码不能为空", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                        true, true, 0)
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                            @Override
                            public void dialogconfirm(int i, String o) {
                                VerifyPayPass(o);
                            }

                            @Override
                            public void dialogCancel(int i, String o) {

                            }
                        }).show(getSupportFragmentManager(), MyDialogHint.class.getName());

            }
        } else {
            startActivity(new Intent(this, NoPsActivity.class));

        }

    }

    /**
     * xUtils calls onSuccess or onError first and onFinished last, so the body is stored or the
     * error flagged before onFinished decides what to do.
     */
    private void VerifyPayPass(String pass) {
        Util.showDialog(getSupportFragmentManager());
        Http.VerifyPayPass(pass, new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(MyDialogHint.class.getSimpleName() + "\t" + result);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // After an error, onError has already closed the loading indicator, so this block
                // is skipped. A Result of 1 opens NoPsActivity, any other int shows "密码错误", a
                // parse failure shows the same toast, and a null or missing Result only closes the
                // loading indicator.
                if (!hasError && result != null) {
                    Util.dismissLoading();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            int temp = jsonObject.getInt("Result");
                            if (temp == 1) {
                                startActivity(new Intent(SecurityActivity.this, NoPsActivity.class));
                            } else {
                                ToastUtils.showLong("密码错误");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLong("密码错误");
                    }
                }
            }
        });
    }

    /**
     * 密保问题设置
     */
    @Subscriber(tag = "SecQuestion")
    private void SecQuestion(int status) {
        if (status == -1) {
            list.get(2).setEnd("修改");
            adapter.notifyDataSetChanged();
        } else if (status == -2) {
            list.get(3).setEnd("修改");
            adapter.notifyDataSetChanged();
        } else if (status == -3) {
            list.get(5).setEnd("已认证");
            adapter.notifyDataSetChanged();
        } else if (status == -101) {
            list.get(5).setEnd("未认证");
            adapter.notifyDataSetChanged();
        } else {
            list.get(heads.length - 1).setEnd(status == 11 ? "验证密保问题" :
                    status == 12 ? "验证手机" : "不验证");
            adapter.notifyItemChanged(heads.length - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            list.get(heads.length - 1).setEnd(resultCode == 11 ? "验证密保问题" :
                    resultCode == 12 ? "验证手机" : "不验证");
            adapter.notifyItemChanged(heads.length - 1);
        } else if (requestCode == 1002 && resultCode == 1002) {
            list.get(heads.length - 4).setEnd("修改");
            adapter.notifyItemChanged(heads.length - 4);
        } else if (requestCode == 1003 && resultCode == 1003) {
            list.get(heads.length - 3).setEnd("已绑定");
            adapter.notifyItemChanged(heads.length - 3);
        }
    }

    /**
     * One list row: the title, the status text shown at the row's end, and an icon resource id. It
     * is an inner class, so each instance is tied to this activity.
     */
    public class SecuritItemBean {
        String head;
        String end;
        int img;

        public SecuritItemBean(String head, String end, int img) {
            this.head = head;
            this.end = end;
            this.img = img;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }


    }
}
