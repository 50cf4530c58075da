/*
 * Shows a full-screen account-ban notice whose confirm button acts according to its own label
 * text. A label containing the online-service text fetches service routing data and opens customer
 * service. A label containing QQ opens a QQ chat, taking the number from the label. A label
 * containing the compensation text checks the balance, asks for a payment password and submits the
 * payment. The content, label, order serial and price arrive through create's arguments and are
 * read in onCreateView, where a non-empty order serial appends a compensation sentence with its
 * amount highlighted. A successful payment notifies the listener set through setclick and then
 * closes the dialog.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.GetseCustomerServiceInfo;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 账户封号提示弹窗：可联系客服、跳转QQ或赔付解封
 */

@ContentView(R.layout.user_lock_dialog)
public class UserLockDialog extends BaseRxDialogFragment {

    //封锁提示弹窗调用
    //#################################################  成员变量
    @ViewInject(R.id.tv_title)   TextView  tv_title;
    @ViewInject(R.id.tv_cancel)  TextView tv_cancel;
    @ViewInject(R.id.tv_confirm) TextView tv_confirm;
    @ViewInject(R.id.txt_content) TextView txt_content;
    /**
     * Substrings of the content to color; setTxtContent styles only the first occurrence of each.
     */
    private ArrayList<String> changeColorKeys = new ArrayList<>();

    private String contentStr = "";
    private String confirmStr = "";
    /**
     * Read back from the arguments in onCreateView; when it is empty, no compensation sentence is
     * appended and the payment request has no serial to send.
     */
    String OrderSerialNo="";
    String RepPrice="";
    /**
     * Service routing string from a successful customer-service request, parsed by TOKF as
     * pipe-separated fields.
     */
    String kefu="";

    //#################################################  创建，生命周期
    public UserLockDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * The values go into the argument bundle and onCreateView reads them back from there. A null
     * confirmStr shows as 确定, because Bundle.getString returns its default for a missing or null
     * value.
     */
    public static UserLockDialog create(String contentStr, String confirmStr, String OrderSerialNo,String RepPrice) {
        UserLockDialog mDialog = new UserLockDialog();
        Bundle bundle = new Bundle();
        bundle.putString("contentStr", contentStr);
        bundle.putString("confirmStr", confirmStr);
        bundle.putString("OrderSerialNo",OrderSerialNo);
        bundle.putString("RepPrice",RepPrice);
        mDialog.setArguments(bundle);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        tv_title.setText("封号提示");
        contentStr = getArguments().getString("contentStr", "");
        confirmStr = getArguments().getString("confirmStr", "确定");
        OrderSerialNo = getArguments().getString("OrderSerialNo", "");
        RepPrice = getArguments().getString("RepPrice", "");

        tv_cancel.setText("我知道了");
        tv_confirm.setText(""+confirmStr);
        // With OrderSerialNo A1 and RepPrice 50, the text gains a line naming order A1 and 50元,
        // and 50元 is queued as a key so that amount gets colored.
        if (!TextUtils.isEmpty(OrderSerialNo)){
            contentStr=contentStr+"\n订单"+OrderSerialNo+"存在异常，如要解封，您需赔付"+RepPrice+"元给发单者";
            changeColorKeys.add(RepPrice+"元");
        }
        // Must run after contentStr and changeColorKeys are complete, since it builds the
        // displayed text from both.
        setTxtContent();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the window transparent and full-screen with a light dim behind it, and stops
        // touches outside from closing it.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable());

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        final int cMakeBottom = getResources().getDisplayMetrics().heightPixels;
        lp.y = cMakeBottom;// 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(false);

    }


    //#################################################  OnClick
    @Event({R.id.ll_cancel, R.id.rl_confirm})
    private void MyOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel://取消
                dismissAllowingStateLoss();
                break;

            case R.id.rl_confirm://确定
                // Branches are tested in this order by substring, so a label containing both the
                // service text and QQ takes the first branch. A label matching none does nothing
                // and leaves the dialog open. The service and QQ branches close at once, while the
                // compensation branch stays open until payment succeeds.
                if (tv_confirm.getText().toString().contains("在线客服")){
                    GetseCustomerServiceInfo();
                    dismissAllowingStateLoss();
                }else if (tv_confirm.getText().toString().contains("QQ")){
                    ToQQ();
                    dismissAllowingStateLoss();
                }else if (tv_confirm.getText().toString().contains("赔付")){
                    showpf();
                }
                break;
        }
    }


    /**
     * 判断余额是否足够赔付，不足时提示充值
     * @return
     */
    private boolean judBalance(){
        try {
            UserInfoListBean UserInfo = Util.getUserInfoList();
            // Available balance is total minus frozen. With 100 total, 30 frozen and RepPrice
            // 75.5, between is -5.5 and the prompt asks for ceil(5.5) = 6.
            float abalance= UserInfo.getSumBal() - UserInfo.getFreezeBal();
            // If RepPrice doesn't parse, or the user info can't be read, the exception is caught
            // and the method falls through to return true, so the password dialog still opens.
            double r=Double.parseDouble(RepPrice);
            double between=abalance-r;
            if (between>=0){
                return true;
            }else {
                //获取差额，向上取整
                int price = (int) Math.ceil(r - abalance);
                if (price==0){
                    price=1;
                }
                ConfirmationDialog mCfirmationDialog = ConfirmationDialog.build()
                        .setConfirm("去充值").setCancel("知道了")
                        .setContent("余额不足，需要充值" + (price) + "元");
                // Only the recharge button gets an action; returning false keeps showpf from
                // opening the password dialog.
                mCfirmationDialog.addConfirmClick((v, p) -> {
                    startActivity(new Intent(getContext(), RechargeActivity.class));
                }).show(getChildFragmentManager(), "");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * 支付密码弹窗
     */
    private void showpf(){
        if (judBalance()){
            PayDialogManage dialogManage = new PayDialogManage();
            // Only a callback with type 1 submits the payment, passing result.getResult() as the
            // payment password; other types are ignored.
            dialogManage.showDefaultPayDialog(getChildFragmentManager(),"请输入支付密码",
                    Arrays.asList(RepPrice + "元"),
                    "订单"+OrderSerialNo+"存在异常，如要解封，您需赔付"+RepPrice+"元给发单者。输入密码后，将付款给对方。",
                    (PayDgResultEntity result, int type) -> {
                        if (type  == 1){
                            UserLockReqPrice(result.getResult());
                        }
                    });
        }
    }

    /**
     * 去QQ
     */
    private void ToQQ(){
        // The number comes from the button label itself, so a label of QQ12345 becomes 12345.
        String qq = tv_confirm.getText().toString().replace("QQ", "");
        Util.toQQ(getContext(),""+qq);
    }

    private void setTxtContent(){
        if (!TextUtils.isEmpty(contentStr)) {
            txt_content.setText(contentStr);
            if (!changeColorKeys.isEmpty()) {
                // Spans are laid over a copy of the plain text; when there are no keys, the plain
                // setText above is what stays.
                SpannableStringBuilder styleText = new SpannableStringBuilder(contentStr);
                for (String changeColorKey : changeColorKeys) {
                    // indexOf finds only the first match, and a key that is absent from the text
                    // is skipped.
                    int start = contentStr.indexOf(changeColorKey);
                    if (start >= 0) {
                        int end = start + changeColorKey.length();
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffeb3a36);
                        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                        styleText.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        styleText.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                txt_content.setText(styleText);
            }
        }
    }
    private  OnclickListener listener;
    /**
     * Returns this so it can be chained after create; the listener fires only after a successful
     * compensation.
     */
    public UserLockDialog setclick(OnclickListener listener) {
        this.listener = listener;
        return this;
    }



    //获取客服信息接口，封装点击事件
    public void GetseCustomerServiceInfo(){
        Util.showDialog(getChildFragmentManager());
        // Keys and values are parallel, so their order must match entry for entry.
        String[] keys= new String[]{"UserID","ShowType","Platform","APPID","Version","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add("5");
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Constants.APPID);
        values.add(Util.getVersionName(getContext()));//当前版本号
        String stringDateSecond = TimeUtil.getStringDateSecond();
        long secondsFromDate = TimeUtil.getSecondsFromDate(stringDateSecond);
        values.add(""+secondsFromDate);

        // Bound until DESTROY so no callback runs after the fragment is destroyed; the request
        // runs on the IO scheduler and results arrive on the main thread.
        Observable.getInstance().GetHttp(Constants.HTTP_URLs, "share/GetseCustomerServiceInfo", keys, values)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override public void onSubscribe(Disposable d) {}
                    @Override public void onComplete() {}
                    @Override public void onNext(String response) {
                        Util.dismissLoading();
                        try {
                            GetseCustomerServiceInfo bean = GsonTools.changeGsonToBean(response,GetseCustomerServiceInfo.class);
                            // Only ReturnCode 1 stores the routing string and opens customer
                            // service; other codes and parse errors just close the loading
                            // indicator.
                            if (bean.getReturnCode() == 1) {
                                kefu=bean.getResult();
                                TOKF("当前版本："+Util.getVersionName(getContext())+"安卓原生代练通 来源页：封号弹窗");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override public void onError(Throwable e) {
                        Util.dismissLoading();
                    }
                });
    }


    /**
     * 封号状态下提交赔付
     *
     * @param PayPass 支付密码
     */
    public void UserLockReqPrice(String PayPass) {
        // The loading indicator shown here is closed in both onNext and onError.
        Util.showDialog(getChildFragmentManager());
        String[] keys = {"UserID", "SerialNo","PayPass","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add("" + OrderSerialNo);
        values.add("" + PayPass);
        String stringDateSecond = TimeUtil.getStringDateSecond();
        long secondsFromDate = TimeUtil.getSecondsFromDate(stringDateSecond);
        values.add("" + secondsFromDate);

        Observable.getInstance().GetHttp("order/UserLockReqPrice",
                keys, values)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(String response) {
                        Util.dismissLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            // On success the listener is told before the dialog closes; on failure
                            // the dialog stays open and shows the server's Message.
                            if (object.getInt("ReturnCode") == 1) {
                                ToastUtils.showShort("赔付成功");
                                if (listener != null) {
                                    listener.UserLockclick();
                                }
                                dismissAllowingStateLoss();
                            } else {
                                ToastUtils.showShort("赔付失败:"+object.getString("Message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("赔付失败");
                    }
                });

    }

    /**
     * 跳转在线客服
     * @param approvalStr
     */
    private void TOKF(String approvalStr){
        // A string without a pipe is ignored. Splitting with limit -1 keeps empty fields, and
        // empty numeric fields become -1, so 2||7|true gives user type 2, service type -1, app ID
        // 7 and transfer allowed.
        if (kefu.contains("|")) {
            String[] ss=kefu.split("\\|", -1);
            int userType= TextUtils.isEmpty(ss[0])?-1:Integer.parseInt(ss[0]);
            int customerServiceTypei = TextUtils.isEmpty(ss[1])?-1:Integer.parseInt(ss[1]);
            String isCanTransferCS= ss[3];
            boolean isCanTransferCSsb=Boolean.parseBoolean(isCanTransferCS);
            int appIDi = !TextUtils.isEmpty(ss[2])?Integer.parseInt(ss[2]):-1;
                Util.toKeFu(getActivity(),approvalStr,userType,customerServiceTypei,appIDi,isCanTransferCSsb);
        }

    }




    /**
     * Implemented by the caller to react once compensation has succeeded.
     */
    public interface OnclickListener {
        void UserLockclick();
    }
}
