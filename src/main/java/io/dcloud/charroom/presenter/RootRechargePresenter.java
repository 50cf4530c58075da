/*
 * Drives a recharge screen: it loads the diamond balance, then the payment-type list, then the
 * user account info as a chain, and shows each result on the RootRechargeActivity view. Once start
 * is called with a package id, price and trade type, it places a RechargeDiamond order by one of
 * three routes. Trade type "1" pays from the account balance after a balance check and a
 * pay-password dialog, and "13" hands the returned Data to Util.toApp. "12" is rewritten to "16"
 * and paid through the Alipay SDK on a worker thread whose result comes back through mHandler.
 */
package io.dcloud.charroom.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalrifen.jcroom.utlis.GradeUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.entity.IdCardInfo;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.activitys.RootRechargeActivity;
import io.dcloud.charroom.models.RechargeMode;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class RootRechargePresenter {
    /**
     * Pay-password dialog for balance payment; its confirm code 1006 is handled by listener.
     */
    private MyDialogHint myDialogHint;
    /**
     * Route chosen in checkType and again in analysisdata; a "12" set by start is overwritten with
     * "16" before the order is sent, so analysisdata only ever sees "1", "13" or "16".
     */
    private String tradeType;
    /**
     * Sent as RSId in the order request.
     */
    private int id;
    /**
     * Price of the order, used both for the balance check and as the Price parameter.
     */
    private int crmoney;
    /**
     * Filled only by getUserInfoList; balance payment refuses to run while it is still null.
     */
    private UserInfoListBean userInfoListBean;   //用户账户信息
    private RootRechargeActivity view;
    public RootRechargePresenter(RootRechargeActivity view){
        this.view=view;
    }

    /**
     * Stores the order parameters first because checkType and the dialog listener read them from
     * the fields rather than from arguments.
     */
    public void start(int id, int money, String tradeType) {
        this.id=id;
        this.crmoney=money;
        this.tradeType=tradeType;
        checkType();
    }

    /**
     * First step of the loading chain: a successful type-1 reply calls getTeadeTypeList, whose
     * type-2 reply calls getUserInfoList, so the loading dialog shown here stays up until that
     * last request finishes or a step fails.
     */
    public void getdata(){
        Util.showDialog(view.getSupportFragmentManager());
        String[] keys = {"UserId"};
        List<String> values = new ArrayList<>();
        values.add(GradeUtils.getUserID());
        GetHttp1(1,"Diamond/GetUserDiamond2",keys,values);
    }
    public void getTeadeTypeList() {
        Util.showDialog(view.getSupportFragmentManager());
        String[] keys = {"Source"};
        List<String> values = new ArrayList<>();
        values.add("1");
        GetHttp1(2,"AggregatePayment/GetTeadeTypeList",keys,values);
    }
    /**
     * The type argument selects how onNext reads Data: 1 reads DiamondBal and FreezeDiamond, 2
     * reads a RechargeMode list; bindUntilEvent drops the subscription when the activity is
     * destroyed.
     */
    public void GetHttp1(int type, String url, String[] keys, List<String> values) {
        Observable.getInstance().NewGet(url, keys, values)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    //数据请求成功开始在主线程更新UI
                    @Override
                    public void onNext(String result) {
                        // Every failure branch dismisses the loading dialog itself, because the
                        // chain to the next request only happens on success.
                        if (result == null || TextUtils.isEmpty(result)) {
                            Util.dismissLoading();
                            ToastUtils.showShort("请求错误，请稍后再试");
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(result);
                            int tag = object.getInt("Tag");
                            // A Tag other than 1 stops the chain, so later steps such as
                            // getUserInfoList are never reached.
                            if (tag == 1) {
                                if (type==1){
                                    JSONObject obj = object.getJSONObject("Data");
                                    Long diamondBal = obj.getLong("DiamondBal");
                                    Long freezeBal = obj.getLong("FreezeDiamond");
                                    view.setmoneyText(diamondBal, freezeBal);
                                    getTeadeTypeList();
                                }
                                else if(type==2){
                                    List<RechargeMode> mode = GsonTools.fromJsonArray(object.getString("Data"), RechargeMode.class);
                                    view.initplaytype(mode);
                                    getUserInfoList();
                                }
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort("请求错误，请稍后再试");
                            }
                        } catch (Exception e) {
                            Util.dismissLoading();
                            ToastUtils.showShort("请求错误，请稍后再试");
                            e.printStackTrace();
                        }
                    }

                    //数据请求失败
                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Subtracts via BigDecimal built from the float text so the result has no binary rounding
     * noise; for example 100.5 and 20.25 give "80.25".
     */
    private String getHaverice(float sumBal, float freezeBal) {//可兑现
        BigDecimal bigDecimal=new BigDecimal(sumBal+"");
        BigDecimal bigDecimal1=new BigDecimal(freezeBal+"");
        BigDecimal bigDecimal2= bigDecimal.subtract(bigDecimal1);
        float v = bigDecimal2.floatValue();
        return RetainPrice(v);
    }
    private String RetainPrice(float price) {
        // The pattern always keeps two decimals and at least one integer digit, so 5 becomes
        // "5.00" and 0.5 becomes "0.50".
        DecimalFormat DF = new DecimalFormat("##0.00");
        return DF.format(price);
    }
    /**
     * Clears the view and pending messages so a late Alipay result or background thread finds null
     * and does nothing; after this the presenter must not be reused.
     */
    public void onDestroy(){
        view = null;
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * Reads the verified ID number and takes the birth year from characters 6 to 9; a year
     * difference above 18 continues to checkType, while a smaller one shows the underage toast.
     */
    private void IdCardInfo() {
        Util.showDialog(view.getSupportFragmentManager());
        Http.IdCardInfo1(new Callback.CommonCallback<String>() {
            // The xUtils callback stores the body in onSuccess and processes it only in
            // onFinished, which runs after either outcome.
            private boolean hasError = false;
            private String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("ReturnCode")) {
                            boolean returnCode = object.getInt("ReturnCode") == 1;
                            if (returnCode) {
                                String ResultId = object.getJSONArray("Result").get(0).toString();
                                IdCardInfo idCardInfo = GsonTools.changeGsonToBean(ResultId, IdCardInfo.class);
                                String idnumber = idCardInfo.getIDCard();//获得身份证号码
                                // Numbers of 14 characters or fewer are rejected before substring
                                // could throw.
                                if (null != idnumber && idnumber.length() > 14) {
                                    int year = Integer.parseInt(idnumber.substring(6, 10));
                                    Calendar calendar = Calendar.getInstance();
                                    int sub = calendar.get(Calendar.YEAR) - year;
                                    if (sub > 18) {
                                        checkType();
                                    } else if (sub == 18) {
                                        int month = Integer.parseInt(idnumber.substring(10, 11));
                                        if (calendar.get(Calendar.MONTH) > month) {
                                            checkType();
                                        }

                                    } else {
                                        ToastUtils.showShort("禁止未满18岁，赠送礼物!");
                                    }
                                }
                                else{
                                    ToastUtils.showShort("认证的身份证号异常!");
                                }
                            } else {
                                ToastUtils.showShort(object.getString("Message"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                    }
                }
            }
        });
    }
    /**
     * Completes the loading chain and, on success, supplies userInfoListBean, which balance
     * payment depends on.
     */
    public void getUserInfoList(){
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            private boolean hasError = false;
            private String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A body carrying a Result key is treated as a status reply rather than
                        // account data.
                        if(!object.isNull("Result")){
                            int resultId=object.getInt("Result");
                            // Either session status clears the stored preferences and opens
                            // LoginActivity; any other Result value is silently ignored.
                            if(resultId==CommonCode.LOGIN_OUT|| resultId==CommonCode.LOGIN_Be_verdue){
                                if (resultId == CommonCode.LOGIN_OUT) {
                                    ToastUtils.showShort(view.getString(R.string.hint_login102));
                                } else if (resultId == CommonCode.LOGIN_Be_verdue) {
                                    ToastUtils.showShort(view.getString(R.string.hint_login103));
                                }
                                SPHelper.clearSp(MyApplication.getInstance());
                                Intent intent = new Intent(view, LoginActivity.class);
                                view.startActivity(intent);
                            }

                        }
                        else {
                            // Only this branch fills userInfoListBean; the view then shows the sum
                            // minus the frozen balance, formatted by getHaverice.
                            userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            view.setlayouttext2(getHaverice(userInfoListBean.getSumBal(), userInfoListBean.getFreezeBal()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("请求错误，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * Dispatches on the trade type; any value other than "1", "13" or "12" does nothing.
     */
    private void checkType(){
        if("1".equals(tradeType)) {
            if (userInfoListBean == null) {
                ToastUtils.showShort("请求错误，请稍后再试");
                return;
            }
            judBalance(userInfoListBean);
        }
        else if("13".equals(tradeType)){
            rechargedata(GradeUtils.getUserID(),id,crmoney,"",tradeType);
        }
        else if("12".equals(tradeType)){
            // The field itself is changed so the later reply in analysisdata takes the "16" Alipay
            // branch.
            tradeType="16";
            rechargedata(GradeUtils.getUserID(),id,crmoney,"",tradeType);
        }
    }

    /**
     * Available balance is sum minus frozen minus price; with sum 100, frozen 20 and price 50 it
     * is 30 and payment continues, while price 90 gives -10 and shows the insufficient-balance
     * toast.
     */
    private void judBalance(UserInfoListBean userInfoListBean) {
        boolean isCanPay = false;
        float balance = userInfoListBean.getSumBal() - userInfoListBean.getFreezeBal() - crmoney;
        if (balance >= 0) {
            isCanPay = true;
        }
        LogUtil.e("可用余额:" + balance);
        if (!isCanPay) {
            ToastUtils.showShort("代练通余额不足，请选择其他支付方式");
            return;
        }

        LogUtil.e("balance - BondPrice:" + balance);
        // A value of "0" means no pay password; dialog code 1018 then leads listener to
        // SetPayPsActivity instead of the payment dialog.
        if (Util.getHavePayPass().equals("0")) {//判断是否设置了支付密码
            MyDialogHint<String> myDialogHint1 = new MyDialogHint();
            myDialogHint1.create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                    .setMyDialogHintOnclickListener(listener)
                    .show(view.getSupportFragmentManager(), MyDialogHint.class.getName());
            return;
        }
        showPayForDialog(crmoney+"");
    }
    /**
     * Parses the amount back to int for the dialog; confirming returns dialog code 1006 together
     * with the entered password, which listener sends as PayPass.
     */
    private void showPayForDialog(String s) {
        int money=Integer.parseInt(s);
        List<Integer> integers = new ArrayList<>();
        myDialogHint = new MyDialogHint().create(2, money, 1006, -1, -1,
                "需要支付" + s + "元", View.GONE, true, "#E86161",
                integers, userInfoListBean.getNoDigitalPass(), true);
        myDialogHint.setMyDialogHintOnclickListener(listener)
                .show(view.getSupportFragmentManager(), MyDialogHint.class.getName());
    }
    /**
     * Keys and values are matched by position, so both lists must keep the same order; OpenId is
     * always sent empty.
     */
    private void rechargedata(String userid,int id,int money,String paypass,String tradeType){
        Util.showDialog(view.getSupportFragmentManager());//显示加载对话框
        String[] keys = {"UserId", "Price", "RSId", "TradeType", "PayPass","OpenId","Token","Device"};
        List<String> values = new ArrayList<>();
        values.add(""+userid);
        values.add(""+money);
        values.add(""+id);
        values.add(""+tradeType);
        values.add(""+paypass);
        values.add("");
        values.add(""+Util.getUserToken());
        values.add("android");

        GetHttp2(2, "ReCharge/RechargeDiamond", keys, values);
    }
    /**
     * Posts the order; Tag 1 hands the whole reply to analysisdata, and any other Tag shows the
     * server Message, with 1002 also asking the view to log in again.
     */
    public void GetHttp2(int type, String url, String[] keys, List<String> values) {
        Observable.getInstance().NewPost3(url, keys, values)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    //数据请求成功开始在主线程更新UI
                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (result == null || TextUtils.isEmpty(result))
                            return;
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getInt("Tag") == 1) {
                                    analysisdata(object);
                            }
                            else {
                                ToastUtils.showShort("" + object.getString("Message"));
                                Util.dismissLoading();
                                if(object.getInt("Tag")==1002)
                                    view.relogin();
                            }
                        } catch (Exception e) {
                            Util.dismissLoading();
                            e.printStackTrace();
                        }
                    }

                    //数据请求失败
                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Branches on the field tradeType, not on the value sent, so it must match what checkType or
     * the listener sent.
     */
    public void analysisdata(JSONObject object) throws JSONException {
        if("1".equals(tradeType)) {//余额支付
            Util.dismissLoading();
            view.okcz();
        }
        else if("13".equals(tradeType)){
            Util.dismissLoading();
            // For "13" the Data string is passed on unchanged to Util.toApp.
            Util.toApp(view, object.getString("Data"));
        }
        else if("16".equals(tradeType)){//app支付宝
            String payInfo=object.getString("Data");
            aliPay(payInfo);
        }
    }
    /**
     * PayTask.pay blocks, so it runs on a new thread and reports back through mHandler with what =
     * 1.
     */
    private void aliPay(String orderInfo){
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The view may have been cleared by onDestroy before the thread starts.
                if(view==null){
                    return;
                }
                PayTask alipay = new PayTask(view);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Copied into a local because onDestroy can null the field between the check and
                // sendMessage.
                Handler handler = mHandler;
                if(handler!=null) {
                    handler.sendMessage(msg);
                }
                Util.dismissLoading();
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * On code 1017 maps the real-name flag to a Status for AuthenticationActivity: "0" gives "12",
     * "1" gives "11", any other value "10".
     */
    private MyDialogHint.MyDialogHintOnclickListener listener2 = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int which, Object id) {
            if (which ==1017) {
                String IdCard="";
                if (Util.getHaveRealName().equals("0")) {
                    IdCard = "12";
                } else if (Util.getHaveRealName().equals("1")) {
                    IdCard = "11";
                } else {
                    IdCard = "10";
                }
                Intent intent2 = new Intent(view, AuthenticationActivity.class).
                        putExtra("Status", IdCard).
                        putExtra("channel", 2);
                view.startActivity(intent2);
            }
        }
        @Override
        public void dialogCancel(int code, Object o) {
        }
    };

    /**
     * Handles the Alipay result posted by aliPay; only the status code decides the outcome, and
     * only "9000" calls okcz on the view.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //关闭lodingdialog
                Util.dismissLoading();
                LogUtil.d("error:"+msg.obj);
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {//代表成功
                    if (view != null) {
                        view.okcz();
                    }
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.showShort("支付结果确认中");
                } else if (TextUtils.equals(resultStatus, "6001")) {//代表用户取消
                    ToastUtils.showShort("用户中途取消");
                }
                else if (TextUtils.equals(resultStatus, "6002")) {//网络异常错误
                    ToastUtils.showShort("网络连接出错");
                }
                else if (TextUtils.equals(resultStatus, "5000")) {//订单重复提交
                    ToastUtils.showShort("重复请求");
                }
                else {
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };
    /**
     * Handles the pay dialogs: 1006 places a balance order with the entered password and trade
     * type "1", 1018 opens the pay-password setup screen, and -1 opens RechargeActivity with
     * request code 259.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int which, String id) {
            if (which == 1006) {
                try {
                    // The outer id field is named explicitly because the callback parameter id
                    // here holds the password.
                    rechargedata(GradeUtils.getUserID(), RootRechargePresenter.this.id, crmoney, id,"1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (which == 1018) {
                Intent intent = new Intent(view, SetPayPsActivity.class);
                view.startActivity(intent);
            }else if (which == -1) {
                Intent intent = new Intent(view, RechargeActivity.class);
                view.startActivityForResult(intent,259);
            }
        }
        @Override
        public void dialogCancel(int code, String o) {
        }
    };

}
