/*
 * Shows and edits the user's password-free order-taking settings: the per-order deposit limit, a
 * daily count, a ticket toggle and an insurance price. On start it fetches the settings from
 * user/GetSetting and keeps the first result in resultDTO. initviewdata renders them, then
 * requests user/InsurancePriceSetting, and that answer builds the two-option insurance list. While
 * the feature is on (NoPwdOnOff == 1), each edit is posted alone to user/Setting and a success
 * reloads everything; while it is off, edits only change local fields. The confirm button later
 * sends those local fields with the pay password in one 12-key request. Click handlers return
 * early while resultDTO is still null.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.entity.OrderGetSettingModel;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InsurancePriceBean;
import io.dcloud.H514D19D6.activity.user.security.adapter.QuestionPopwindow;
import io.dcloud.H514D19D6.entity.BasicsBean3;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.adapter.NoPsInsuranceAdapter;
import io.dcloud.H514D19D6.wight.HorizontalItemDecoration;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Views are bound by the xUtils annotations from the layout named in ContentView, so each field
 * name must match an id in that layout or it stays null.
 */
@ContentView(R.layout.activity_set_no_ps)
public class NoPsActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.linea_l1)
    LinearLayout linea_l1;
    @ViewInject(R.id.linea_l2)
    LinearLayout linea_l2;
    @ViewInject(R.id.linea_l3)
    LinearLayout linea_l3;
    @ViewInject(R.id.text_c1)
    TextView text_c1;
    @ViewInject(R.id.text_c2)
    TextView text_c2;
    @ViewInject(R.id.text_c3)
    TextView text_c3;
    @ViewInject(R.id.text_c4)
    TextView text_c4;
    @ViewInject(R.id.img_check)
    ImageView img_check;
    @ViewInject(R.id.bx_textview)
    TextView bx_textview;

    /**
     * Insurance price that is sent as NoPwdInsurancePrice, where 0 means no insurance. It is
     * copied from resultDTO when the feature is on, taken from the insurance response when it is
     * off, and changed by list clicks.
     */
    private int qbint = 0;
    /**
     * Deposit limit sent as NoPwdBal. It starts at 100, is reset to 100 by initviewdata when the
     * feature is off, and is replaced by the value returned with result code 100.
     */
    private int noPwdBal = 100;
    /**
     * Daily count sent as NoPwdCount. It starts at 2, is reset to 2 when the feature is off, and
     * is replaced by the value returned with result code 110.
     */
    private int noPwdTodayCount = 2;
    /**
     * Ticket flag, 1 or 0. It drives the img_check icon and the NoPwdTicketOnOff value in
     * requests.
     */
    private int NoPwdTicketOnOff = 1;
    @ViewInject(R.id.recy_insurance_type)
    RecyclerView recyInsurance;
    /**
     * Holds the two insurance options that resultInsurancePrice rebuilds after every settings
     * load.
     */
    private NoPsInsuranceAdapter insAdapter;
    @ViewInject(R.id.recy_insurance_layout)
    LinearLayout recy_insurance_layout;
    /**
     * Created lazily on first show with the minPrice and maxPrice of that moment; later loads do
     * not pass new prices to an existing instance.
     */
    QuestionPopwindow questionPopwindow;
    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance;
    @ViewInject(R.id.textlc1)
    TextView textlc1;
    @ViewInject(R.id.txt_xieyi)
    MyTextView txt_xieyi;
    /**
     * First settings record from user/GetSetting. It stays null until a load succeeds, and most
     * handlers check it before acting.
     */
    OrderGetSettingModel.ResultDTO resultDTO;
    /**
     * Both prices are filled from the insurance response (getResult and getResult1) and are only
     * read when the popup is created.
     */
    private String minPrice = "";
    private String maxPrice = "";

    /**
     * The adapter is attached before GetSetting runs, because the response path ends in
     * insAdapter.setLists. AndroidX requires registerForActivityResult to be called before the
     * activity is STARTED, and the launches in the click handler rely on the launcher being set
     * here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("免密接单");
        recyInsurance.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // 40 mm of spacing is converted to pixels for the current screen density.
        recyInsurance.addItemDecoration(new HorizontalItemDecoration(AutoSizeUtils.mm2px(this, 40)));
        recyInsurance.setHasFixedSize(true);
        insAdapter = new NoPsInsuranceAdapter();
        recyInsurance.setAdapter(insAdapter);
        GetSetting();
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Result code 100 carries a new deposit limit in the "price" extra, and
                        // the value is 0 when the extra is absent. With the feature on, only
                        // NoPwdBal is posted and a success reloads the screen; with it off, only
                        // the texts change until confirm sends the value.
                        if (result.getResultCode() == 100) {
                            int price = result.getData().getIntExtra("price", 0);
                            noPwdBal = price;
                            if (resultDTO.getNoPwdOnOff() == 1) {
                                // Keys and values pair up by position, so data.get(i) is sent
                                // under keys[i]; the order of the adds must follow the array.
                                String[] keys = {"UserID", "NoPwdBal", "APPID", "Version", "Channel", "Token", "TimeStamp"};
                                List<String> data = new ArrayList<>();
                                data.add(Util.getUserId() + "");
                                data.add(noPwdBal + "");
                                data.add(Constants.APPID);
                                data.add(Util.getVersionName(NoPsActivity.this));
                                data.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
                                data.add(Util.getUserToken());
                                // The timestamp is the current time in seconds.
                                data.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
                                GetSetting(keys, data);
                            } else {
                                text_c2.setText("单笔订单保证金总额为" + noPwdBal + "元以内无需验证支付密码，支付更省心、抢单更快捷");
                                text_c3.setText("单笔订单保证金总额" + noPwdBal);
                            }
                        } else if (result.getResultCode() == 110) {
                            int count = result.getData().getIntExtra("price", 0);
                            noPwdTodayCount = count;
                            if (resultDTO.getNoPwdOnOff() == 1) {
                                String[] keys = {"UserID", "NoPwdCount", "APPID", "Version", "Channel", "Token", "TimeStamp"};
                                List<String> data = new ArrayList<>();
                                data.add(Util.getUserId() + "");
                                data.add(noPwdTodayCount + "");
                                data.add(Constants.APPID);
                                data.add(Util.getVersionName(NoPsActivity.this));
                                data.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
                                data.add(Util.getUserToken());
                                data.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
                                GetSetting(keys, data);
                            } else {
                                text_c4.setText("每日" + noPwdTodayCount + "次");
                            }

                        }
                    }
                });
        // Each KeyBean must match an exact substring of this text for it to become a clickable
        // span. A click is routed by comparing the span content with each title in turn.
        txt_xieyi.setText("查看《免密服务协议》《保险须知》 《代练安全险》《会员服务协议》");
        List<KeyBean> keys = new ArrayList<>();
        keys.add(new KeyBean("《免密服务协议》", ""));
        keys.add(new KeyBean("《保险须知》", ""));
        keys.add(new KeyBean("《代练安全险》", ""));
        keys.add(new KeyBean("《会员服务协议》", ""));
        txt_xieyi.insertData("查看《免密服务协议》《保险须知》 《代练安全险》《会员服务协议》", "", keys, (pos, bean) -> {
            if (bean.getContent().equals("《免密服务协议》")) {
                Intent intent2 = new Intent(NoPsActivity.this, BaseWebActivity.class).putExtra("bean",
                        new WebBean("免密服务协议", "https://m.app.example/page/confidentialityFreeAgreement.html?AppID=android"));
                startActivity(intent2);
            } else if (bean.getContent().equals("《保险须知》")) {
                Intent intent2 = new Intent(NoPsActivity.this, BaseWebActivity.class).putExtra("bean",
                        new WebBean("保险须知", "https://m.app.example/lifeNotice.html"));
                startActivity(intent2);
            } else if (bean.getContent().equals("《代练安全险》")) {
                Intent intent2 = new Intent(NoPsActivity.this, BaseWebActivity.class).putExtra("bean",
                        new WebBean("代练安全险", "https://m.app.example/lifeSafetyAcc.html"));
                startActivity(intent2);
            } else if (bean.getContent().equals("《会员服务协议》")) {
                Intent intent2 = new Intent(NoPsActivity.this, BaseWebActivity.class).putExtra("bean",
                        new WebBean("会员服务协议", "https://m.app.example/page/vipAgreement.html?AppID=android"));
                startActivity(intent2);
            }
        });


    }

    /**
     * Builds the popup only once. It is dismissed as soon as its content view loses focus, and
     * setFocusable(true) lets it take that focus in the first place. It is anchored under the
     * insurance list, shifted 232 mm right and 10 px up. update() applies the focusable change to
     * a popup that is already showing.
     */
    private void showQuetionPop() {
        if (questionPopwindow == null) {
            questionPopwindow = new QuestionPopwindow(this, minPrice, maxPrice);
            questionPopwindow.getContentView().setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    questionPopwindow.dismiss();
                }
            });
        }
        questionPopwindow.setFocusable(true);
        questionPopwindow.showAsDropDown(recyInsurance, AutoSizeUtils.mm2px(this, 232), -10);
        questionPopwindow.update();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }


    /**
     * One handler for every bound click; xUtils resolves the ids listed here to this method.
     */
    @Event(value = {R.id.ll_left
            , R.id.tv_confirm, R.id.linea_l1, R.id.linea_l2, R.id.linea_l3})
    private void setLoginPsOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            // Ticket toggle. With the feature on, the inverted flag goes to the server and the
            // icon updates after the reload. With it off, the flag and icon flip locally only.
            case R.id.linea_l3:
                if (resultDTO == null) {
                    return;
                }
                if (resultDTO.getNoPwdOnOff() == 1) {
                    String[] keys = {"UserID", "NoPwdTicketOnOff", "APPID", "Version", "Channel", "Token", "TimeStamp"};

                    List<String> data = new ArrayList<>();
                    data.add(Util.getUserId() + "");
                    // For example, NoPwdTicketOnOff 1 sends "0" and 0 sends "1"; the field itself
                    // changes only when initviewdata reads it back.
                    if (NoPwdTicketOnOff == 1) {
                        data.add("0");
                    } else {
                        data.add("1");
                    }
                    data.add(Constants.APPID);
                    data.add(Util.getVersionName(NoPsActivity.this));
                    data.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
                    data.add(Util.getUserToken());
                    data.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
                    GetSetting(keys, data);
                } else {
                    if (NoPwdTicketOnOff == 1) {
                        NoPwdTicketOnOff = 0;
                        img_check.setImageResource(R.mipmap.icon_gou_gray);
                    } else {
                        NoPwdTicketOnOff = 1;
                        img_check.setImageResource(R.mipmap.icon_gou_blue);
                    }
                }
                break;
            // The result callback reads resultDTO, so both recharge screens open only after the
            // settings have loaded.
            case R.id.linea_l1:
                if (resultDTO == null) {
                    return;
                }
                intentActivityResultLauncher.launch(new Intent(this, NoPsEDRechargeActivity.class));
                break;
            case R.id.linea_l2:
                if (resultDTO == null) {
                    return;
                }
                intentActivityResultLauncher.launch(new Intent(this, NoPsCSRechargeActivity.class));
                break;
            case R.id.tv_confirm:
                if (resultDTO == null) {
                    return;
                }
                showpass();
                break;
        }
    }

    ActivityResultLauncher<Intent> intentActivityResultLauncher;

    /**
     * Confirm acts as a toggle. When the feature is on, it sends NoPwdOnOff 0 with an empty
     * PayPass; that request has 8 keys, so success reloads instead of finishing. When it is off, a
     * pay password is required first.
     */
    public void showpass() {
        if (resultDTO.getNoPwdOnOff() == 1) {
            String[] keys = {"UserID", "NoPwdOnOff", "PayPass", "APPID", "Version", "Channel", "Token", "TimeStamp"};
            List<String> data = new ArrayList<>();
            data.add(Util.getUserId() + "");
            data.add("0");
            data.add("");
            data.add(Constants.APPID);
            data.add(Util.getVersionName(NoPsActivity.this));
            data.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
            data.add(Util.getUserToken());
            data.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            GetSetting(keys, data);
            return;
        }
        // A stored value of "0" means no pay password is set. The dialog then offers
        // SetPayPsActivity through the confirm id 1018 and stops here.
        if (Util.getHavePayPass().equals("0")) {
            new MyDialogHint<>()
                    .create(1,
                            1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int pos, Object object) {
                            if (pos == 1018) {
                                startActivity(new Intent(NoPsActivity.this, SetPayPsActivity.class));
                            }
                        }

                        @Override
                        public void dialogCancel(int pos, Object object) {
                        }
                    }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return;
        }
        // Password-entry dialog with masked input; the entered text goes straight to startrqe.
        new MyDialogHint<>()
                .create(2,
                        1089, "请输入支付密码", "", "支付密码不能为空",
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true, true, 0)
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                    @Override
                    public void dialogconfirm(int pos, String object) {
                        startrqe(object);
                    }

                    @Override
                    public void dialogCancel(int pos, String object) {
                    }
                }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    /**
     * Enables the feature with every locally held value plus the pay password. For example, with
     * untouched defaults it sends NoPwdOnOff "1", NoPwdBal "100", NoPwdCount "2", NoPwdTicketOnOff
     * "1" and NoPwdInsurancePrice as the value of qbint. PostJsonHttp2 recognises this request by
     * its 12 keys and finishes on success, so adding or removing a key changes that outcome.
     */
    private void startrqe(String object) {
        String[] keys = {"UserID", "NoPwdOnOff", "NoPwdBal", "NoPwdCount", "NoPwdTicketOnOff", "NoPwdInsurancePrice", "PayPass"
                , "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> data = new ArrayList<>();
        data.add(Util.getUserId() + "");
        data.add("1");
        data.add(noPwdBal + "");
        data.add(noPwdTodayCount + "");
        data.add(NoPwdTicketOnOff + "");
        data.add(qbint + "");
        data.add(object + "");
        data.add(Constants.APPID);
        data.add(Util.getVersionName(NoPsActivity.this));
        data.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        data.add(Util.getUserToken());
        data.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetSetting(keys, data);
    }

    /**
     * Shows the loading dialog and loads the current settings with Entrance "0"; PostJsonHttp
     * handles the answer and redraws the screen.
     */
    private void GetSetting() {
        Util.showDialog(getSupportFragmentManager());
        String[] keys = {"UserID", "Entrance", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> data = new ArrayList<>();
        data.add(Util.getUserId() + "");
        data.add("0");
        data.add(Constants.APPID);
        data.add(Util.getVersionName(NoPsActivity.this));
        data.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        data.add(Util.getUserToken());
        data.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp("user/GetSetting", keys, data);
    }

    /**
     * bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no callback
     * touches views after that. The work runs on an IO thread and results arrive on the main
     * thread.
     */
    public void PostJsonHttp(String interfaceName, String[] keys, List<String> data) {
        Observable.getInstance().PostJsonHttp(interfaceName, keys, data).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                // The loading dialog is dismissed only inside this non-empty branch.
                if (result != null && !TextUtils.isEmpty(result)) {
                    Util.dismissLoading();
                    OrderGetSettingModel model = GsonTools.changeGsonToBean(result, OrderGetSettingModel.class);
                    // A successful reply with an empty list still produces a fresh ResultDTO, so
                    // resultDTO is non-null afterwards and the screen renders that object's
                    // values.
                    if (model.getReturnCode() == 1 && model.getResult() != null) {
                        if (model.getResult().size() > 0) {
                            resultDTO = model.getResult().get(0);
                        } else {
                            resultDTO = new OrderGetSettingModel.ResultDTO();
                        }
                        initviewdata();
                    } else {
                        ToastUtils.showLong("请求错误");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
                ToastUtils.showLong("请求错误");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Feature on: texts show the server values, and qbint and the ticket flag are copied from the
     * record. Feature off: the default texts are shown, local values reset to 100, 2 and 1, and
     * the insurance and ticket rows are made visible. Both branches then refresh the insurance
     * list, so every reload rebuilds it.
     */
    private void initviewdata() {
        if (resultDTO.getNoPwdOnOff() == 1) {
            tv_confirm.setText("关闭免密接单");
            text_c1.setText("已开通星玩免密接单");
            text_c2.setText("单笔订单保证金总额为" + resultDTO.getNoPwdBal() + "元以内无需验证支付密码，支付更省心、抢单更快捷");
            text_c3.setText("单笔订单保证金总额" + resultDTO.getNoPwdBal());
            text_c4.setText("每日" + resultDTO.getNoPwdCount() + "次");
            qbint = resultDTO.getNoPwdInsurancePrice();
            NoPwdTicketOnOff = resultDTO.getNoPwdTicketOnOff();
            if (NoPwdTicketOnOff == 1) {
                img_check.setImageResource(R.mipmap.icon_gou_blue);
            } else {
                img_check.setImageResource(R.mipmap.icon_gou_gray);
            }
        } else {
            tv_confirm.setText("同意协议并开通免密接单");
            text_c1.setText("星玩免密接单");
            text_c2.setText("单笔订单保证金总额为100元以内无需验证支付密码，支付更省心、抢单更快捷");
            text_c3.setText("单笔订单保证金总额默认100最高500");
            text_c4.setText("默认每日2次最高5次");
            noPwdBal = 100;
            noPwdTodayCount = 2;
            NoPwdTicketOnOff = 1;
            img_check.setImageResource(R.mipmap.icon_gou_blue);
            rl_insurance.setVisibility(View.VISIBLE);
            textlc1.setVisibility(View.VISIBLE);
            linea_l3.setVisibility(View.VISIBLE);
        }
        InsurancePriceSetting();
    }

    /**
     * Overload with parameters: every partial or full change goes through here to user/Setting
     * behind the loading dialog.
     */
    private void GetSetting(String[] keys, List<String> data) {
        Util.showDialog(getSupportFragmentManager());
        PostJsonHttp2("user/Setting", keys, data);
    }

    /**
     * The loading dialog is dismissed first for any non-empty reply. On ReturnCode 1 the activity
     * either finishes or reloads through GetSetting(), so the screen then shows what the server
     * stored. Any other code shows the server's Message, and unparsable JSON shows a save-failure
     * toast.
     */
    public void PostJsonHttp2(String interfaceName, String[] keys, List<String> data) {
        Observable.getInstance().PostJsonHttp(interfaceName, keys, data).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                Util.dismissLoading();
                if (result != null && !TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ReturnCode") == 1) {
                            // only the full enable request carries 12 keys
                            if (keys.length == 12) {
                                ToastUtils.showLong("开启免密支付成功!");
                                finish();
                            } else {
                                GetSetting();
                            }
                        } else {
                            ToastUtils.showShort(object.getString("Message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong("保存失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
                ToastUtils.showLong("请求错误");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts fixed values to revision/LifeInsurancePriceNew2; the answer goes through the same
     * handler as InsurancePriceSetting.
     */
    private void LifeInsurancePriceNew2() {
        String[] keys = {"UserID", "IsPub", "GameID", "IsGoodPrice", "Price", "ZoneID", "Version", "OS", "TimeStamp"};
        List<String> data = new ArrayList<>();
        data.add(Util.getUserId() + "");
        data.add("0");
        data.add("107");
        data.add("0");
        data.add("0");
        data.add("0");
        data.add(Util.getVersionName(MyApplication.getContext()) + "");
        data.add(Constants.OS + "");
        data.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp3("revision/LifeInsurancePriceNew2", keys, data);
    }

    /**
     * Shows no loading dialog of its own; PostJsonHttp3 only dismisses the one that may still be
     * showing.
     */
    private void InsurancePriceSetting() {
        String[] keys = {"UserID", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> data = new ArrayList<>();
        data.add(Util.getUserId() + "");
        data.add(Constants.APPID);
        data.add(Util.getVersionName(MyApplication.getContext()));
        data.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        data.add(Util.getUserToken());
        data.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp3("user/InsurancePriceSetting", keys, data);
    }

    /**
     * The reply is parsed as BasicsBean3, and only ReturnCode 1 builds the list. Parse errors,
     * including a non-numeric price thrown inside resultInsurancePrice, are caught here and only
     * printed.
     */
    public void PostJsonHttp3(String interfaceName, String[] keys, List<String> data) {
        Observable.getInstance().PostJsonHttp(interfaceName, keys, data).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                LogUtil.e("result:" + result);
                Util.dismissLoading();
                if (result == null || TextUtils.isEmpty(result)) return;
                try {
                    BasicsBean3 bean = GsonTools.changeGsonToBean(result, BasicsBean3.class);
                    if (bean.getReturnCode() == 1) {
                        resultInsurancePrice(bean);
                    }
                } catch (Exception e) {
                    Util.dismissLoading();
                    e.printStackTrace();
                }
            }

            // Network errors only dismiss the loading dialog; no message is shown.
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
     * pos 0 means no insurance: the suggestion text is shown and the option list is hidden. Any
     * other value, including -1 from the adapter, shows the insured text and the list.
     */
    public void settati(int pos) {
        if (pos == 0) {
            bx_textview.setText("建议购保，若涉及效率金赔付问题，保险替您买单");
            recy_insurance_layout.setVisibility(View.GONE);
        } else {
            bx_textview.setText("已投保，安心代练，有问题保险买单");
            recy_insurance_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds two options: index 0 with no hint means no insurance, and index 1 with the hint means
     * insured at the price from bean.getResult().
     */
    private void resultInsurancePrice(BasicsBean3 bean) {
        List<InsurancePriceBean.ResultDTO> dtoList = new ArrayList<>();
        InsurancePriceBean.ResultDTO resultDTO2 = new InsurancePriceBean.ResultDTO();
        resultDTO2.setHint("(最高赔20倍)");
        minPrice = bean.getResult();
        maxPrice = bean.getResult1();
        State<Integer> selectPos = new State<>();
        // Feature on: if the stored price equals the offered price as text (for example qbint 5
        // and result "5"), index 1 is selected. If qbint is 0, index 0 is selected. Any other
        // stored price shows the uninsured text without setting a position, leaving selectPos at
        // its initial state. Feature off: insurance is preselected at the offered price.
        if (resultDTO.getNoPwdOnOff() == 1) {
            if (Objects.equals(bean.getResult(), qbint + "")) {
                selectPos.setPos(1);
                settati(1);
            } else {
                if (qbint == 0) {
                    selectPos.setPos(0);
                    settati(0);
                } else {
                    settati(0);
                }
            }
        } else {
            // Integer.parseInt throws on a non-numeric price, and that exception ends this method
            // inside PostJsonHttp3's catch.
            qbint = Integer.parseInt(bean.getResult());
            selectPos.setPos(1);
            settati(1);
        }

        InsurancePriceBean.ResultDTO resultDTO1 = new InsurancePriceBean.ResultDTO();
        resultDTO1.setHint("");
        dtoList.add(resultDTO1);
        dtoList.add(resultDTO2);
        insAdapter.setLists(dtoList, selectPos);
        // The price popup opens automatically whenever the insured option ends up selected.
        if (selectPos.getPos() == 1) showQuetionPop();
        // The listener captures this bean and selectPos; the next load replaces it with one bound
        // to the new response.
        insAdapter.setClick(new NoPsInsuranceAdapter.MyClickListener<String>() {
            @Override
            public void onClick(String item, int position, int type) {
                if (resultDTO == null) {
                    return;
                }
                settati(type);
                // type 1 selects insurance and type 0 selects none. type -1 only shows the popup
                // and returns before anything is saved.
                if (type == 1 || type == -1) {
                    showQuetionPop();
                    if (type == -1) {
                        return;
                    }
                }
                // With the feature on, the choice is posted at once as the offered price or "0",
                // and the reload redraws the list. With it off, qbint and the selection change
                // locally and are sent later by startrqe.
                if (resultDTO.getNoPwdOnOff() == 1) {
                    String[] keys = {"UserID", "NoPwdInsurancePrice", "APPID", "Version", "Channel", "Token", "TimeStamp"};
                    List<String> data = new ArrayList<>();
                    data.add(Util.getUserId() + "");
                    data.add(type == 1 ? bean.getResult() : "0");
                    data.add(Constants.APPID);
                    data.add(Util.getVersionName(NoPsActivity.this));
                    data.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
                    data.add(Util.getUserToken());
                    data.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
                    GetSetting(keys, data);
                } else {
                    qbint = type == 1 ? Integer.parseInt(bean.getResult()) : 0;
                    selectPos.setPos(type);
                    insAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
