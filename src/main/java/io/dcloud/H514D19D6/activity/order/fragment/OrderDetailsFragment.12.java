package io.dcloud.H514D19D6.activity.order.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceApplyAc;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvertisingChild;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.InsuranceDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private String TAG = OrderDetailsFragment.class.getSimpleName();

    private CountDownTimer countDownTimer2;
    
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    public Handler mHandler;

    
    private OrderDeatilsBean orderDeatilsBean;
    private boolean RefreshList;
    
    /**
     * 取消保险
     */
    private void LifeInsuranceCancel(int type, String SerialNo, String Reason, String Stamp) {
        Util.showDialog(getFragmentManager());
        String[] key = {"SerialNo", "Reason", "Stamp", "TimeStamp"};
        // Values must be added in the same order as the keys above, since they are paired by
        // position.
        List<String> value = new ArrayList<>();
        value.add(SerialNo);
        value.add(Reason);
        value.add(Stamp);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(type, "revision/LifeInsuranceCancel", key, value);
    }
    
    /**
     * 保险修改
     */
    private void LifeInsuranceModify(int type, String SerialNo, String Price, String MaxClaimAmount, String PayPass, String Stamp) {
        String[] key = {"SerialNo", "Price", "MaxClaimAmount", "PayPass", "Stamp", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(SerialNo);
        value.add(Price);
        value.add(MaxClaimAmount);
        value.add(PayPass);
        value.add(Stamp);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(type, "revision/LifeInsuranceModify", key, value);
    }

    /**
     * Subscription is bound to the fragment's DESTROY event, so responses arriving afterward are
     * dropped.
     */
    public void GetHttp(int type, String url, String[] key, final List<String> value) {
        Observable.getInstance().GetHttp(url, key, value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // An empty response returns before the loading dialog is dismissed.
                        if (value == null || TextUtils.isEmpty(value)) {
                            return;
                        }
                        Util.dismissLoading();
                        // Type 9 responses are not parsed and show no toast.
                        if (type != 9) {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                            // The list is refreshed only when the server reports success (code 1).
                            if (basicsBean.getReturnCode() == 1) {
                                ToastUtils.showShort(basicsBean.getMessage());
                                refresh();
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

    public void PostHttp(int type, String url, String[] key, List<String> value) {
        Observable.getInstance().PostJsonHttp(url, key, value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // This message is sent for every response, empty or not, before anything
                        // is parsed. mHandler is dereferenced without a null check, so it must be
                        // assigned before a response arrives.
                        mHandler.sendEmptyMessage(1000);
                        if (value == null || TextUtils.isEmpty(value)) {
                            return;
                        }
                        // The type selects how the body is parsed. Type 1 is parsed as
                        // OrderAdvertisingChild, and 2 and 3 as BasicsBean.
                        if (type == 1) {
                            OrderAdvertisingChild basicsBean = GsonTools.changeGsonToBean(value, OrderAdvertisingChild.class);
                            if (basicsBean.getReturnCode() == 1) {
                            }
                        } else if (type == 2) {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                refresh();
                            }
                            ToastUtils.showShort(basicsBean.getMessage());
                        } else if (type == 3) {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                refresh();
                            } else if (basicsBean.getReturnCode() == -1) {

                            } else if (basicsBean.getReturnCode() == -3) {
                                new MyDialogHint().create(6, -1, 2001, "支付密码不正确",
                                        "重新输入", "忘记密码")
                                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                            @Override
                                            public void dialogconfirm(int code, Object object) {
                                                startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
                                            }

                                            @Override
                                            public void dialogCancel(int code, Object object) {
                                                showInsuranceDialog(3, orderDeatilsBean);
                                            }
                                        }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                            }
                            // The server message is shown for every type 3 result, including after
                            // the password dialog is shown.
                            ToastUtils.showShort(basicsBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        mRefreshLayout.endLoadingMore();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches user info and caches it. Type 1 passes the result to judBalance, and any other type
     * checks real-name status before opening the claim screen.
     */
    public void getUserInfoList(int type) {
        Util.showDialog(getFragmentManager());
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            private boolean hasError = false;
            private String result = null;

            @Override
            public void onSuccess(String result) {
                // The body is only stored here and is parsed in onFinished, which runs after
                // either success or error.
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                mHandler.sendEmptyMessage(1000);
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // The result is processed only if no error was reported and a body arrived.
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A null or absent "Result" means the body is a normal user-info payload.
                        // Any value there signals a session problem.
                        if (object.isNull("Result")) {
                            UserInfoListBean mainPageList = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            // The raw JSON is cached before branching, so both paths see the
                            // updated copy.
                            SPHelper.saveUserInfoList(getActivity(), result);

                            if (type == 1) {
                                judBalance(mainPageList);
                            } else {
                                mHandler.sendEmptyMessage(1000);
                                // hasversion is compared with equals, so a missing HaveRealName
                                // field throws. That exception is caught by the generic catch
                                // below.
                                String hasversion = mainPageList.getHaveRealName();  //0未实名认证 1实名认证审批成功  .2 实名认证次数待审核中
                                if (hasversion.equals("0")) {
                                    new MyDialogHint().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再申请理赔！",
                                            "取消", "实名认证")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                                } else if (hasversion.equals("1")) {
                                    startActivity(new Intent(getActivity(), InsuranceApplyAc.class).putExtra("bean", orderDeatilsBean));
                                } else {
                                    new MyDialogHint().create(1, -1, 1019, "实名认证审核中，实名认证成功后才能申请理赔，请您耐心等待",
                                            "取消", "知道了")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                                }
                            }
                        } else {
                            mHandler.sendEmptyMessage(1000);
                            // In every non-null Result case the stored session is cleared and the
                            // login screen opened. Only the toast differs between codes.
                            if (object.getInt("Result") == Constants.LOGIN_OUT) { //在别处登录了
                                ToastUtils.showShort(getString(R.string.hint_login102));
                            } else if (object.getInt("Result") == Constants.LOGIN_Be_verdue) { //登录过期
                                ToastUtils.showShort(getString(R.string.hint_login103));
                            }
                            SPHelper.clearSp(MyApplication.getInstance());
                            startActivity(new Intent(getActivity(), LoginActivity.class)
                                    .putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_ORDERDEAILSAC));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
    

    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timers and pending handler messages are cleared so that no callback reaches this
        // destroyed fragment.
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Tells subscribers on the "RefreshList" tag whether the order list should be reloaded.
        EventBus.getDefault().post(RefreshList, "RefreshList");
    }

    /**
     * 广告统计
     */
    public void AddStatistics(String AdvertisingId) {
        String[] key = {"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> value = new ArrayList<>();
        value.add(AdvertisingId);
        value.add("8");
        // A user id of 0 is reported as not logged in.
        value.add(Util.getUserId() == 0 ? "0" : "1");
        value.add("21");
        Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick", key, value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // The response is only logged, and nothing in the UI depends on it.
                        LogUtil.e("广告统计:" + value);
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
     * 保险获取接口
     */
    public void GetinsurancePrice(String IsGoodPrice, String Price, String GameID) {
        Util.showDialog(getChildFragmentManager());
        String[] key = {"IsGoodPrice", "Price", "GameID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(IsGoodPrice);
        // An empty price is sent as "0" rather than as an empty parameter.
        value.add(TextUtils.isEmpty(Price) ? "0" : Price);
        value.add(GameID);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("/revision/LifeInsurancePrice", key, value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // An empty body is treated the same as a failed lookup and leads to the
                        // failure toast.
                        if (TextUtils.isEmpty(value)) {
                            setInsurance(false, null);
                            return;
                        }
                        JsonParser parser = new JsonParser();
                        JsonObject json = parser.parse(value).getAsJsonObject();
                        List<Integer> list = new ArrayList<>();
                        try {
                            // A missing or malformed "Result" array is swallowed here, so the list
                            // stays empty and the branch below reports failure.
                            list.addAll(GsonTools.fromJsonArray(json.get("Result").getAsJsonArray().toString(), Integer.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (list.size() > 0) {
                            setInsurance(true, list);
                        } else {
                            setInsurance(false, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setInsurance(false, null);
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog opened by this request is dismissed only when the
                        // stream completes.
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Shows the insurance dialog with three amount choices, or a failure toast. GetinsurancePrice
     * passes true only with a non-empty list.
     */
    private void setInsurance(boolean isOrderInsuranced, List<Integer> list) {
        if (isOrderInsuranced) {
            // default amounts, replaced by the ones returned from the server
            Integer[] lists = new Integer[3];
            lists[0] = 1;
            lists[1] = 10;
            lists[2] = 50;
            for (int i = 0; i < list.size(); i++) {
                lists[i] = list.get(i);
            }
            new InsuranceDialog().build(3, orderDeatilsBean, lists)
                    .setBtnOnclickListener(dialogListener)
                    .show(getFragmentManager(), "");
        } else {
            ToastUtils.showLong("修改失败!");
        }
    }

    private InsuranceDialog.OnclickListener dialogListener;
    private CountDownTimer countDownTimer1;

    @Subscriber(tag = "refreshMessage")
    private void EevnBusRefreshMessage(int code) {
        
    }

    /**
     * Maps a level to a tier index. For example, 0 gives 0, 1–3 give 1 and 13–16 give 6. Any value
     * outside 0–16 falls back to 0.
     */
    private int getDuanLocationLOL(int RifleLevel) {
        int LOL_RIFLEID = 0;
        if (RifleLevel == 0) {
            LOL_RIFLEID = 0;
        } else if (RifleLevel == 1
                || RifleLevel == 2
                || RifleLevel == 3) {
            LOL_RIFLEID = 1;
        } else if (RifleLevel == 4
                || RifleLevel == 5) {
            LOL_RIFLEID = 2;
        } else if (RifleLevel == 6
                || RifleLevel == 7) {
            LOL_RIFLEID = 3;
        } else if (RifleLevel == 8
                || RifleLevel == 9
                || RifleLevel == 10) {
            LOL_RIFLEID = 4;
        } else if (RifleLevel == 11
                || RifleLevel == 12) {
            LOL_RIFLEID = 5;
        } else if (RifleLevel == 13
                || RifleLevel == 14
                || RifleLevel == 15
                || RifleLevel == 16) {
            LOL_RIFLEID = 6;
        }
        return LOL_RIFLEID;
    }

    /**
     * Maps a level to a tier index. 17 shares tier 5 with 13 and 14, while 15 and 16 give tier 6.
     * Any value not listed gives 0.
     */
    private int getDuanLocationWz(int RifleLevel) {
        int CFPUBG_RIFLEID = 0;
        if (RifleLevel == 0
                || RifleLevel == 1
                || RifleLevel == 2) {
            CFPUBG_RIFLEID = 0;
        } else if (RifleLevel == 3
                || RifleLevel == 4) {
            CFPUBG_RIFLEID = 1;
        } else if (RifleLevel == 5
                || RifleLevel == 6) {
            CFPUBG_RIFLEID = 2;
        } else if (RifleLevel == 7
                || RifleLevel == 8
                || RifleLevel == 9) {
            CFPUBG_RIFLEID = 3;
        } else if (RifleLevel == 10
                || RifleLevel == 11
                || RifleLevel == 12) {
            CFPUBG_RIFLEID = 4;
        } else if (RifleLevel == 13
                || RifleLevel == 14
                || RifleLevel == 17) {
            CFPUBG_RIFLEID = 5;
        } else if (RifleLevel == 15
                || RifleLevel == 16) {
            CFPUBG_RIFLEID = 6;
        }
        return CFPUBG_RIFLEID;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

    public interface ChangeTabListener {
        void ChangeTab(int order);
    }
}
