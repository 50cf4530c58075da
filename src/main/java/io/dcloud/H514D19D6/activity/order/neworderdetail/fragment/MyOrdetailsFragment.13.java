package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceApplyAc;
import io.dcloud.H514D19D6.activity.order.entity.ActivityEntity;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvertisingChild;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.InsuranceDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {

    public interface ChangeTabListener {
        void ChangeTab(int id);
    }

    @ViewInject(R.id.iv_head)
    ImageView iv_head;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.rl_activity)
    RelativeLayout rl_acv;
    @ViewInject(R.id.txt_ac_content)
    MyTextView txt_ac_content;
    private OrderDeatilsBean orderDeatilsBean;
    /**
     * 0 means the order is viewed from the taking side; it selects which user action is logged
     * after a renewal.
     */
    private int IsPublish = 0;
    /**
     * Posted to EventBus under "RefreshList" when the fragment is destroyed.
     */
    private boolean RefreshList = false;

    boolean clickShowAc = false;


    public void GetHttp(int type, String md, String[] keys, List<String> values) {

        // Bound to DESTROY so no callback touches views after the fragment is gone. The request
        // runs on the io scheduler and is delivered on the main thread.
        Observable.getInstance().GetHttp(md, keys, values).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {

                // TextUtils.isEmpty already covers null. The loading indicator is dismissed only
                // when a non-empty body arrives.
                if (value != null && !TextUtils.isEmpty(value)) {

                    Util.dismissLoading();
                    // Type 9 is ignored and type 10 only sets clickShowAc. Every other type is
                    // parsed as BasicsBean and refreshes on code 1, with no toast on failure.
                    switch (type) {
                        case 9:
                            break;
                        case 10:
                            // Set only when a type-10 request returns a non-empty body.
                            clickShowAc = true;
                            break;
                        default:
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                ToastUtils.showShort(basicsBean.getMessage());
                                refresh();
                            }

                            break;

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


    public void PostHttp(int type, String md, String[] keys, List<String> values) {

        Observable.getInstance().PostJsonHttp(md, keys, values).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                // Message 1000 is posted for every response, even an empty one, before the type is
                // examined.
                mHandler.sendEmptyMessage(1000);
                if (value != null && !TextUtils.isEmpty(value)) {

                    if (type == 1) {
                        OrderAdvertisingChild child = GsonTools.changeGsonToBean(value, OrderAdvertisingChild.class);
                        if (child.getReturnCode() == 1) {
                            setAdvChildList(child);
                        }

                    } else if (type == 2) {
                        BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                        if (basicsBean.getReturnCode() == 1) {
                            UserAction(UAParms.Menu_Release, UAParms.Action_Release7);
                            refresh();

                        }
                        ToastUtils.showShort(basicsBean.getMessage());

                    } else if (type == 3) {
                        BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                        if (basicsBean.getReturnCode() == 1) {

                            refresh();
                        } else if (basicsBean.getReturnCode() == -1) {
                        } else if (basicsBean.getReturnCode() == -3) {
                            // Request code 2001. Cancel reopens the type-3 insurance dialog so the
                            // password can be re-entered; confirm opens the forgot-password
                            // screen.
                            new MyDialogHint<>().create(6, -1, 2001, "支付密码不正确", "重新输入", "忘记密码")
                                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {

                                        @Override
                                        public void dialogCancel(int requestCode, Object obj) {
                                            showInsuranceDialog(3, orderDeatilsBean);
                                        }

                                        @Override
                                        public void dialogconfirm(int requestCode, Object obj) {
                                            startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
                                        }
                                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                        }


                        ToastUtils.showShort(basicsBean.getMessage());
                    } else if (type == -1) {
                        ActivityEntity entity = GsonTools.changeGsonToBean(value, ActivityEntity.class);
                        // A failed request or an empty result hides the activity banner.
                        if (entity.getReturnCode() == 1 && entity.getResult() != null && entity.getResult().size() > 0) {
                            setTxtAc(entity.getResult().get(0));
                        } else {
                            rl_acv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
                // Load-more is ended only on error; successful responses rely on message 1000.
                mRefreshLayout.endLoadingMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setTxtAc(final ActivityEntity.ResultBean resultBean) {
        rl_acv.setVisibility(View.VISIBLE);
        LoadLocalImageUtil.getInstance().setFrUrlImg(this, iv_head, resultBean.getActivityIcon());
        txt_ac_content.setText(resultBean.getTextContent());
        List<KeyBean> list = new ArrayList<KeyBean>();
        // TextSetting is both the shown key text and its value, so it is the clickable span.
        list.add(new KeyBean(resultBean.getTextSetting(), "", resultBean.getTextSetting()));
        // The eight leading spaces are part of the title text. Removing them moves where the title
        // starts.
        txt_ac_content.insertData("        " + resultBean.getTextTitle(), "",
                list, new MyTextView.OnClick() {
                    @Override
                    public void OnClick(int postion, KeyBean key) {
                        // TextType 0 shows TextContent as plain text in a dialog. Any other type
                        // treats TextContent as the address of a web page.
                        if (resultBean.getTextType() == 0) {
                            new MyDialogHint<>().create(1, 1, resultBean.getTextContent(), "提示", "确认", "-1")
                                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {

                                        @Override
                                        public void dialogconfirm(int requestCode, Object obj) {
                                        }

                                        @Override
                                        public void dialogCancel(int requestCode, Object obj) {
                                        }
                                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                        } else {
                            startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("活动", resultBean.getTextContent())));
                        }
                    }
                });
    }

    public void getUserInfoList(final int type) {
        // The dialog is dismissed through message 1000 on the error and session paths. With type
        // 1, judBalance takes over instead.
        Util.showDialog(getFragmentManager());
        Http.GetUserInfoList(new org.xutils.common.Callback.CommonCallback<String>() {

            public String result;

            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                mHandler.sendEmptyMessage(1000);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            // xUtils calls onFinished after either onSuccess or onError, so the response is
            // handled here rather than in onSuccess.
            @Override
            public void onFinished() {
                // On error, message 1000 was already posted in onError, so nothing more is done
                // here.
                if (hasError || result == null) return;
                try {

                    JSONObject obj = new JSONObject(result);
                    // A missing or null "Result" key marks a normal user-info payload. Any other
                    // Result value is treated as a session problem and always ends at the login
                    // screen.
                    if (obj.isNull("Result")) {
                        UserInfoListBean userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                        // The raw JSON is cached before branching, so both the balance check and
                        // the claim path leave it saved.
                        SPHelper.saveUserInfoList(getActivity(), result);
                        // Type 1 checks the balance. Any other type runs the real-name check
                        // before opening the insurance claim.
                        if (type == 1) {
                            judBalance(userInfoListBean);
                        } else {
                            mHandler.sendEmptyMessage(1000);

                            String s = userInfoListBean.getHaveRealName();
                            // Only "0" and "1" have their own branches; every other value,
                            // including an empty string, is shown as a pending review.
                            if (s.equals("0")) {
                                new MyDialogHint<>().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再申请理赔！", "取消", "实名认证")
                                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                        .show(getFragmentManager(), MyDialogHint.class.getSimpleName());

                            } else if (s.equals("1")) {
                                startActivity(new Intent(getActivity(), InsuranceApplyAc.class).putExtra("bean", orderDeatilsBean));
                            } else {
                                new MyDialogHint<>().create(1, -1, 1019, "实名认证审核中，实名认证成功后才能申请理赔，请您耐心等待", "取消", "知道了")
                                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                        .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                            }
                        }
                    } else {
                        mHandler.sendEmptyMessage(1000);
                        // Only these two codes get a toast. Any other non-null Result still clears
                        // the preferences and redirects without one.
                        if (obj.getInt("Result") == CommonCode.LOGIN_OUT) {
                            ToastUtils.showShort(getString(R.string.hint_login102));
                        } else if (obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            ToastUtils.showShort(getString(R.string.hint_login103));
                        }
                        // Preferences are cleared before the login screen opens, so the cached
                        // user-info list saved on the success path is dropped too.
                        SPHelper.clearSp(MyApplication.getInstance());
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private CountDownTimer countDownTimer1;
    private CountDownTimer countDownTimer2;
    private IntegralTaskPresenters taskPresenters;
    private ImLoginPresenter imLoginPresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        if (imLoginPresenter != null) {
            imLoginPresenter.onDestroy();
        }
        if (mHandler != null) {
            // Pending handler messages, such as 1000, are dropped so none run against a destroyed
            // view.
            mHandler.removeCallbacksAndMessages(null);
        }

        // The RefreshList flag is posted before unregistering, so other subscribers are told
        // whether the list needs reloading.
        EventBus.getDefault().post(RefreshList, "RefreshList");
        EventBus.getDefault().unregister(this);
    }

    /**
     * 续保
     */
    public void LifeInsuranceReBuy(final String serialNo, String payPass) {
        // Key order must match the order of the values added below.
        String k[] = new String[]{"UserID", "SerialNo", "PayPass", "TimeStamp"};
        List<String> val = new ArrayList<>();
        val.add(Util.getUserId() + "");
        val.add(serialNo);
        val.add(payPass);
        // The timestamp is sent in seconds.
        val.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/LifeInsuranceReBuy", k, val).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                Util.dismissLoading();
                BasicsBean entity = GsonTools.changeGsonToBean(value, BasicsBean.class);
                if (entity.getReturnCode() == 1) {
                    // IsPublish 0 is the taking side, anything else the publishing side.
                    if (IsPublish == 0) {
                        //我在接
                        UserAction(UAParms.Menu_Take, UAParms.Action_Take11);
                    } else {
                        //我在发
                        UserAction(UAParms.Menu_Release, UAParms.Action_Release8);
                    }


                    //积分
                    TaskIntegralAction("Insurance", taskPresenters.getExternalXml(5, new ExternalXmlEntity(Util.getUserId() + "", serialNo)));


                    // Refresh runs before the toast. The toast shows the server message for
                    // success and failure alike.
                    refresh();
                    ToastUtils.showShort(entity.getMessage());

                } else {
                    ToastUtils.showShort(entity.getMessage());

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

    public void TaskIntegralAction(String Action, String ExternalXml) {
        String key[] = {"Action", "ExternalXml", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Action);
        values.add(ExternalXml);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Posted as type 5, which PostHttp does not parse.
        PostHttp(5, "share/TaskIntegralAction",
                key, values);
    }

    @Override
    public void error(String msg, int requestCode) {
        Util.dismissLoading();
        ToastUtils.showLong(msg);
    }

    @Override
    public void success(String result, int requestCode) {
        Util.dismissLoading();
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        // Presenter requests use the same DESTROY binding as the requests in this class.
        return this.<String>bindUntilEvent(FragmentEvent.DESTROY);
    }

    public void AddStatistics(String AdvertisingId) {
        String k[] = new String[]{"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> val = new ArrayList<>();
        val.add(AdvertisingId);
        // Type and AppId are fixed values sent with every click. The response is only logged.
        val.add("8");
        // A user id of 0 is reported as not logged in.
        val.add(Util.getUserId() == 0 ? "0" : "1");
        val.add("21");
        Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick",
                k, val).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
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

    // Groups a rank index into its tier position
    private int getDuanLocationWz(int duan) {
        int i = 0;
        // Values outside 0..17, including negatives, fall through and return 0. 17 joins 13 and 14
        // in position 5, while 15 and 16 give 6. For example, 11 gives 4.
        switch (duan) {
            case 0:
            case 1:
            case 2:
                i = 0;
                break;
            case 3:
            case 4:
                i = 1;

                break;
            case 5:
            case 6:
                i = 2;

                break;
            case 7:
            case 8:
            case 9:
                i = 3;
                break;
            case 10:
            case 11:
            case 12:
                i = 4;
                break;
            case 13:
            case 14:
            case 17:
                i = 5;
                break;
            case 15:
            case 16:
                i = 6;
                break;
        }

        return i;
    }

    private void setInsurance(boolean result, List<Integer> insuranceList) {
        if (result) {
            Integer[] duans = new Integer[3];
            duans[0] = 1;
            duans[1] = 10;
            duans[2] = 50;
            for (int i = 0; i < insuranceList.size(); i++) {
                // insuranceList must hold at most three entries; a fourth would index past the
                // array. Shorter lists keep the remaining defaults, so [5] gives {5, 10, 50}.
                duans[i] = insuranceList.get(i);
            }
            new InsuranceDialog().build(3, orderDeatilsBean, duans).setBtnOnclickListener(dialogListener).show(getFragmentManager(), "");
        } else {
            ToastUtils.showLong("修改失败!");
        }
    }


    // Groups a rank index into its tier position
    private int getDuanLocationLOL(int Status) {
        int i = 0;
        // Values outside 0..16 return 0, the same as 0 itself. For example, 7 gives 3 and 14 gives
        // 6.
        switch (Status) {
            case 0:
                i = 0;
                break;
            case 1:
            case 2:
            case 3:
                i = 1;
                break;
            case 4:
            case 5:
                i = 2;
                break;
            case 6:
            case 7:
                i = 3;
                break;
            case 8:
            case 9:
            case 10:
                i = 4;
                break;
            case 11:
            case 12:
                i = 5;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                i = 6;
                break;
        }
        return i;
    }

}
