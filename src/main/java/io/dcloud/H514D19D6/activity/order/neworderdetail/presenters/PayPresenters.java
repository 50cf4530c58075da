/*
 * Checks whether the user's available balance covers a bounty total and opens the matching
 * MyDialogHint. judBalance sums the chosen items' prices and the first custom reward price, builds
 * a prompt naming them, and compares the total with sum balance minus frozen balance. Confirming a
 * dialog reports to the PayResultListener: 1 when no payment password is set, 3 with the entered
 * password when paying, and 2 when a recharge is needed. Set the fragment manager and listener
 * before calling judBalance, since each dialog is shown with the manager and its confirm calls the
 * listener.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.presenters;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class PayPresenters
{
    private Activity activity;
    private FragmentManager manager;
    /**
     * Raw type; each call passes a String value.
     */
    private PayResultListener listener;

    public interface PayResultListener<T>{
        void payResult(int code, T type);
    }

    public PayPresenters(){

    }

    public static PayPresenters build(){
        PayPresenters payPresenters = new PayPresenters();
        return payPresenters;
    }

    public PayPresenters setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayPresenters setFragmentManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    public PayPresenters setPayResultListener(PayResultListener listener){
        this.listener = listener;
        return this;
    }

    public void judBalance(List<BountyPostEntity> mEditMyPropAdapter, BountyEntity.ResultDTO.RewardOrderModelListDTO rewardOrderModelList){
        //是否可支付
        int PropPrice = 0;
        List<String> strs = new ArrayList<>();
        if (mEditMyPropAdapter != null && mEditMyPropAdapter.size() > 0){
            for (BountyPostEntity entity : mEditMyPropAdapter){
                strs.add(entity.getTitle());
                // intValue drops any fraction, so a price of 9.9 adds 9.
                PropPrice += entity.getPrice().intValue();
            }
        }
        if (rewardOrderModelList != null){
            // The label is added whenever the reward model is present, even if its price list is
            // empty.
            strs.add("自定义赏金");
            if (rewardOrderModelList.getRewardOrderModelNumberList() != null && rewardOrderModelList.getRewardOrderModelNumberList().size() > 0){
                PropPrice += rewardOrderModelList.getRewardOrderModelNumberList().get(0).getRewardPrice();
            }
        }
        // A zero total opens no dialog and calls no listener, for example a reward model with an
        // empty price list and no items.
        if (PropPrice == 0){
            return;
        }



        StringBuilder sb_text = new StringBuilder();
        sb_text.append("您将添加");
        if (strs.size() > 0){
            for (int i = 0; i < strs.size(); i++){
                // Names are joined with 、 between them, so A and B give A、B.
                sb_text.append(strs.get(i) + (i != strs.size() - 1 ? "、" : ""));
            }
        }
        sb_text.append("赏金任务并冻结"+PropPrice+"元");
        LogUtil.e( "赏金支付弹窗提示"+sb_text.toString());



        UserInfoListBean userInfoList = Util.getUserInfoList();
        float balance = userInfoList.getSumBal() - userInfoList.getFreezeBal();
        float le = balance - PropPrice;

        // Equality counts as enough: a balance of 50 against a total of 50 leaves 0 and goes to
        // payment.
        if (le >= 0){

            // A flag of "0" means no payment password is set, so the user is sent to set one
            // first.
            if (Util.getHavePayPass().equals("0")){

                MyDialogHint.create().setDialogType(1018).setLayoutType(1).setConfirm("去设置").setCancel("取消").setContent("您还没有设置支付密码，请先设置支付密码后再进行操作!").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener(){
                    @Override
                    public void dialogconfirm(int myDialogCode, Object data)
                    {

                        listener.payResult(1,"");

                    }

                    @Override
                    public void dialogCancel(int myDialogCode, Object data) {

                    }
                }).show(manager,"");

            }else {

             // setKeys receives the same "<total>元" text that ends the prompt.
             MyDialogHint.create().setLayoutType(2).setDialogType(1111).setPrice(PropPrice).setIsKeyBoard(true).setShowUnderline(true).setContent(sb_text.toString()).setContentColor("#E86161").setKeys(Arrays.asList(PropPrice+"元")).setNoDigitalPass(Util.getUserInfoList().getNoDigitalPass()).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                 @Override
                 public void dialogconfirm(int myDialogCode, String pwd) {

                     // Confirm hands the entered password to the caller with code 3; this class
                     // makes no payment itself.
                     listener.payResult(3, pwd);
                 }

                 @Override
                 public void dialogCancel(int myDialogCode, String data) {

                 }

                }).show(manager,"");

            }
        }
        else {
            // The shortfall, taken to the cent first (balance is a float), is rounded up to the
            // next whole yuan. For a price of 50 and a balance of 47.4, 2.6 becomes 3. For a
            // balance of 47.5, 2.5 becomes 3.
            int rechargePrice = (int) Math.ceil(Math.round((PropPrice - balance) * 100) / 100.0);

            // The minimum recharge is kept at 1.
            rechargePrice = rechargePrice == 0 ? 1 : rechargePrice;

            // A shortfall of 0.004 rounds to 0 cents and 0 yuan, which the step above lifts to 1;
            // confirming here reports code 2.
            MyDialogHint.create().setDialogType(1000).setLayoutType(3).setPrice(rechargePrice).setConfirm("去充值").setCancel("知道了").setContent(MyApplication.getContext().getResources().getString(R.string.hint_recharge_receipt)).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener(){
                @Override
                public void dialogconfirm(int myDialogCode, Object data)
                {
                    listener.payResult(2,"");
                }

                @Override
                public void dialogCancel(int myDialogCode, Object data) {

                }
            }).show(manager,"");
        }
    }

}
