package io.dcloud.app.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.entity.VerificationImg;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.user.dllevle.ActingTrainingLevelAc;
import io.dcloud.H514D19D6.activity.vip.ArbitateCardAc;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.VerificationDialog;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Order details screen. It takes replies from several request helpers, the pay dialog and the
 * presenters, and sends each one to a handler by type or method.
 */
@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements
        ResultListener, NewResultListener<ObsResultBean>, PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {
    private UserInfoListBean bean;
    private UserInfoListBean userInfoListBean;//用戶實體
    private OrderDeatilsBean orderDeatilsBean;

    @ViewInject(R.id.txt_huodong)
    TextView txt_huodong;
    @ViewInject(R.id.tv_focused)
    TextView tv_focused;
    /**
     * Defaults to 1. Only the value 3 changes how a similar order is opened.
     */
    private int IsPub = 1;
    /*关注状態*/
    private int Focused = -1;
    private VipSetingEntity.ResultDTO monthVip;

    VerificationDialog verificationDialog;
    private String hinpr;
    int nextType;

    void startAliPay(String orderString) {
        Intent alipayIntent = new Intent();
        alipayIntent.setAction(Intent.ACTION_VIEW);
        // The scheme makes Alipay return to the order details screen after payment. It is joined
        // with "&", so orderString must already carry a query part.
        alipayIntent.setData(Uri.parse(orderString + "&thirdPartSchema=schemedlt://orderdetails"));//支付后通过该 scheme 回到订单详情
        startActivity(alipayIntent);
    }


    /**
     * Only types 0, 2 and 3 set a hint; any other type keeps the previous hint. nextType is reset
     * to 0 before lastStep(0) runs.
     */
    private void setMiHint(int type) {
        if (type == 0)
            hinpr = "免密支付，接单更快捷";
        else if (type == 2)
            hinpr = "您的免密次数已达今日上限";
        else if (type == 3)
            hinpr = "该笔订单保证金超出免密额度";
        nextType = 0;
        lastStep(0);
    }

    /*新获取Z-PostJsonHttp*/
    public void PostJsonHttp(String type, String[] paramsName, List<String> paramsValue) {
        // Binding to DESTROY drops the reply once the screen is gone, so no view is touched after
        // that.
        Observable.getInstance().PostJsonHttp(type, paramsName, paramsValue)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定的是上游发送事件的线程
                .observeOn(AndroidSchedulers.mainThread())//指定的是下游接收事件的线程.
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        if (value != null && !TextUtils.isEmpty(value)) {
                            // Loading is dismissed only for a non-empty reply, and any error also
                            // dismisses it.
                            Util.dismissLoading();
                            distinguishLockOrder(type, value);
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

    /*新获取Z-GetRLHttp*/
    public void rlNewGetHttp(int type, String method, String[] key, List<String> value) {
        Observable.getInstance().ZGetHttp(Constants.HTTP_URLs2, method, key, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定的是上游发送事件的线程
                .observeOn(AndroidSchedulers.mainThread())//指定的是下游接收事件的线程.
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String t) {
                        Util.dismissLoading();
                        try {
                            if (t != null && !TextUtils.isEmpty(t)) {
                                // Only types 101 and 102 are handled, both the same way; other
                                // types and any exception are ignored.
                                if (type == 101)
                                    distinguishLockOrder(method, t);
                                else if (type == 102)
                                    distinguishLockOrder(method, t);
                            }
                        } catch (Exception e) {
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

    /*新获取Z-GetHttp*/
    public void GetHttp(int type, String method, String[] key, List<String> value) {
        Observable.getInstance().GetHttp(method, key, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定的是上游发送事件的线程
                .observeOn(AndroidSchedulers.mainThread())//指定的是下游接收事件的线程.
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String t) {
                        try {
                            if (t != null && !TextUtils.isEmpty(t)) {
                                Util.dismissLoading();
                                // type selects how the reply is read. 1 is the tag lookup, 7 opens
                                // the verification dialog and 8 refreshes it. 4 is ignored. 10
                                // locks, and 18, 11 and 101 go to distinguishLockOrder. Every
                                // other type is read as a follow or unfollow result.
                                if (type == 1) {
                                    TagsBean tagsBean = GsonTools.changeGsonToBean(t, TagsBean.class);
                                    if (tagsBean.getReturnCode() == 1)
                                        if (tagsBean.getResult() != null && tagsBean.getResult().size() > 0) {
                                            String Tages = orderDeatilsBean.getTags();
                                            for (TagsBean.ResultBean resultBean : tagsBean.getResult()) {
                                                // The tag string is compared with the ID as text, so
                                                // a tag "5" matches ID 5. If several results match,
                                                // the last one sets the text and the click target. A
                                                // null tag string throws and is dropped by the catch
                                                // below.
                                                if (Tages.equals("" + resultBean.getID())) {
                                                    txt_huodong.setVisibility(View.VISIBLE);
                                                    txt_huodong.setText(resultBean.getContent());
                                                    txt_huodong.setOnClickListener(new OnMultiClickListener() {
                                                        @Override
                                                        public void onMultiClick(View v) {
                                                            startActivity(new Intent(OrderDetails.this, BaseWebActivity.class).putExtra("bean", new WebBean(resultBean.getContent(), resultBean.getLinkUrl())).putExtra("type", "tag").putExtra("SerialNo", orderDeatilsBean.getSerialNo()));
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                } else if (type == 7) {
                                    VerificationImg verificationImg = GsonTools.changeGsonToBean(t, VerificationImg.class);
                                    if (verificationImg.getReturnCode() == 1) {
                                        newCustomVerity(verificationImg);
                                    } else ToastUtils.showShort(verificationImg.getMessage());
                                } else if (type == 8) {
                                    VerificationImg verificationImg = GsonTools.changeGsonToBean(t, VerificationImg.class);
                                    // With no dialog open, even a successful reply falls through
                                    // to the message toast.
                                    if (verificationImg.getReturnCode() == 1 && verificationDialog != null) {
                                        // The refresh uses the first image of the result list; an
                                        // empty list throws and is dropped silently.
                                        verificationDialog.refesh(verificationImg.getResult1(), verificationImg.getResult().get(0));
                                    } else ToastUtils.showShort(verificationImg.getMessage());
                                } else if (type != 4) {
                                    if (type == 10)
                                        ZhiMaLock();
                                    else if (type == 18)
                                        distinguishLockOrder(method, t);
                                    else if (type == 11) distinguishLockOrder(method, t);
                                    else if (type == 101)
                                        distinguishLockOrder(method, t);
                                    else {
                                        BasicsBean bean = GsonTools.changeGsonToBean(t, BasicsBean.class);
                                        if (bean.getReturnCode() == 1) {
                                            // Only type 2 counts as followed: Focused becomes 1
                                            // and the text reads "已关注". Every other type sets 0.
                                            // Only type 3 turns the text blue.
                                            tv_focused.setText(type == 2 ? "已关注" : "关注");
                                            Focused = type == 2 ? 1 : 0;
                                            tv_focused.setTextColor(ContextCompat.getColor(OrderDetails.this, type == 3 ? R.color.text_color_new_blue : R.color.text_color_new_gay));
                                        }
                                        ToastUtils.showShort(bean.getMessage());
                                    }
                                }
                            }
                        } catch (Exception e) {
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

    /*提交token验证码*/
    private void GeetestSubmitToken(ArrayList<Integer> OrderList, String token, String validate, String veritytype) {
        Observable.getInstance().GeetestSubmitToken(OrderList, token, validate, veritytype)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定的是上游发送事件的线程
                .observeOn(AndroidSchedulers.mainThread())//指定的是下游接收事件的线程.
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        try {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                            // After a pass, the order is sent only while the dialog still exists.
                            // A pass with no dialog does nothing.
                            if (basicsBean.getReturnCode() == 1) {
                                if (verificationDialog != null) {
                                    // The AllowingStateLoss form avoids a crash if the reply
                                    // arrives after the activity state was saved.
                                    verificationDialog.dismissAllowingStateLoss();
                                    /*验证通过，直接发送下单*/
                                    getUserInfoList(2);
                                }
                            } else {
                                /*验证失败，刷新验证图*/
                                GeetestInit1(8, orderDeatilsBean.getSerialNo());
                                ToastUtils.showShort(basicsBean.getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 接手单判断等级类型
     *
     * @param serialNo
     */
    private void LevelOrderAcceptCheck(String serialNo) {
        String[] paramsName = new String[]{"ODSerialNo"};
        List<String> paramsValue = new ArrayList<>();
        paramsValue.add(serialNo);
        GetHttpDG("LevelOrderAcceptCheck", paramsName, paramsValue);
    }
    public void GetHttpDG(String type, String[] paramsName, List<String> paramsValue) {
        Observable.getInstance().GetHttpDG(type, paramsName, paramsValue)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定的是上游发送事件的线程
                .observeOn(AndroidSchedulers.mainThread())//指定的是下游接收事件的线程.
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        Util.dismissLoading();
                        if (value != null && !TextUtils.isEmpty(value)) {
                            try {
                                Util.dismissLoading();
                                JSONObject jsonObject = new JSONObject(value);
                                // getString turns a numeric Result into text, so a Result of 1 or
                                // "1" both match "1" and continue to getUserInfoList(1). Codes
                                // -102 and -103 send the user to log in. -101 and -100 show the
                                // plain dialog. Every other code shows the upgrade dialog.
                                if (!jsonObject.isNull("Result")) {
                                    if (jsonObject.getString("Result").equals("1")) getUserInfoList(1);
                                    else if (jsonObject.getString("Result").equals("-102")
                                            || jsonObject.getString("Result").equals("-103")) {
                                        /*重新登陆*/
                                        Util.ToLoginAndRetrun(OrderDetails.this, -102);
                                    } else if (jsonObject.getString("Result").equals("-101"))
                                        showDialog2(jsonObject.getString("Err"), 1);
                                    else if (jsonObject.getString("Result").equals("-100")) {
                                        showDialog2(jsonObject.getString("Err"), 2);
                                    } else {
                                        String msg = jsonObject.getString("Err");
                                        int ktppreInt = 1;
                                        ktppreInt = jsonObject.getString("Result").equals("-2") ? 3 : ktppreInt;
                                        MyDialogHint.create().setCancel("好的").setConfirm("如何升级").setKeyColor("#5F97F5")
                                                .setContent(msg).setLayoutType(1).setDialogType(-1)
                                                .setPrice(-1).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                            @Override
                                            public void dialogconfirm(int type, Object content) {
                                                // Confirm type 10086 opens the membership card
                                                // screen. Any other confirm type opens the level
                                                // screen with this order.
                                                if (type == 10086) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(OrderDetails.this, ArbitateCardAc.class);
                                                    /*非会员时带上月度会员信息*/
                                                    if (userInfoListBean.getIsVip() != 1) {
                                                        intent.putExtra("monthvip", monthVip);
                                                    }
                                                    intent.putExtra("isVip", Util.getUserInfoList().getIsVip());
                                                    intent.putExtra("viptype", Util.getUserInfoList().getVipType().equals("1") ? 0 : 1);
                                                    startActivity(intent);
                                                } else
                                                    startActivity(new Intent(OrderDetails.this, ActingTrainingLevelAc.class).putExtra("bean", orderDeatilsBean));
                                            }

                                            @Override
                                            public void dialogCancel(int type, Object content) {
                                            }
                                        }).show(getAppFragmentManager(), "");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // A failed level check does not block the flow; it goes on as if the check
                        // had passed.
                        getUserInfoList(1);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
  /*提示窗*/

    private void showDialog2(String msg, int from) {
        //填充布局文件弹出窗口
        View contentView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView title = (TextView) contentView.findViewById(R.id.tv_content);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);
        if (from == 1) {
            ok.setText("关闭");
        } else {
            ok.setText("继续");
        }
        title.setText(msg);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(contentView);
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
// ---设置对话框的大小
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        // The width is set after show() because the dialog applies its own window size when shown.
        // On a 1080 px wide screen the dialog becomes 864 px.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (width * 0.8);
        dialog.getWindow().setAttributes(layoutParams);

        // With from 1, closing by either button still continues with getUserInfoList(1). With any
        // other from, cancel only dismisses.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (from == 1) getUserInfoList(1);
            dialog.dismiss();
        });
        ok.setOnClickListener(view -> {
            // Only the from 1 path also turns off automatic accepting before continuing.
            if (from == 1) {
                getUserInfoList(1);
                /*关闭自动接单*/
                stopOrder();
            } else {
                getUserInfoList(1);
            }
            dialog.dismiss();
        });
    }

    /*调用接口关闭自动接单*/
    private void stopOrder() {
        // Passing "0" turns automatic accepting off. The reply is only logged and failures are
        // ignored, so the order flow goes on either way.
        Http.updateAutomaticAccept(Util.getUserId(), "0", 0, "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("自动:" + result);
            }

            @Override
            public void onError(Throwable ex, boolean isError) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getLevelOrderDetail(String serial, int isPub) {
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderDetail(serial, isPub, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                // An empty reply is kept; only null is dropped.
                if (s != null) result = s;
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
                // The xUtils callback always ends in onFinished, so the reply is kept in onSuccess
                // and handled only here. A failed or cancelled call leaves result null and does
                // nothing here. A cancelled call also leaves the loading dialog open.
                if (!hasError && result != null) {
                    try {
                        Util.dismissLoading();
                        JSONObject jsonObject = new JSONObject(result);
                        // A reply that has a Result field is treated as an error payload. Only the
                        // login codes redirect; any other Result returns without a message. Only a
                        // reply with no Result is parsed as an order.
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT
                                    || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue
                            ) {
                                Util.ToLoginAndRetrun(OrderDetails.this, jsonObject.getInt("Result"));
                            }
                            return;
                        }
                        OrderDeatilsBean data = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                        // The IsPub field, not the isPub parameter, picks the screen type: 3 opens
                        // the copy as "pei", any other value as "dai". The opened screen is always
                        // flagged as Similar.
                        startActivity(new Intent(OrderDetails.this, OrderDetails.class).putExtra("bean", data).putExtra("type", IsPub == 3 ? "pei" : "dai").putExtra("Similar", true));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getLevelOrderDetail(int from, String serial) {
        Util.showDialog(getSupportFragmentManager());
        // This overload always asks with isPub 2, whatever the screen was opened with.
        Http.LevelOrderDetail(serial, 2, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) result = s;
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
                if (!hasError && result != null) {
                    try {
                        Util.dismissLoading();
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT
                                    || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue
                            ) {
                                Util.ToLoginAndRetrun(OrderDetails.this, jsonObject.getInt("Result"));
                            }
                            return;
                        }
                        // Callers pick the follow-up with from. With 11, the creator is followed
                        // only if the fresh status is still 11. With 10, the cached order is
                        // replaced before ZhiMaLock runs. Any other value fetches and then ignores
                        // the reply.
                        if (from == 11) {
                            OrderDeatilsBean data = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            if (data.getStatus() == 11)
                                UserOperation(2, data.getCreateUserID() + "");
                            else ToastUtils.showShort("订单状态已改变，关注失败");
                        } else if (from == 10) {
                            orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            ZhiMaLock();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void sendSysMsg() {
        PersonChat data = new PersonChat();
        data.setTitle("接手订单");
        data.setChatMessage("您发布的订单已被接手");
        data.setAccount(orderDeatilsBean.getCreateUserID() + "");
        data.setSerialNo(orderDeatilsBean.getSerialNo());
        // Only subscribers registered under the "SendSysMsg" tag receive this. orderDeatilsBean
        // must be loaded before this runs.
        EventBus.getDefault().post(data, "SendSysMsg");
    }
}
