/*
 * Decides whether the current order is closed to the user because it needs a senior level, and if
 * so shows a dialog linking to the level page. A user counts as senior for a game when their
 * stored level record holds an entry for that game with PowerLevel 3. When the check runs outside
 * the home and info contexts, it also turns on the stored "FilterSwitch" flag and posts refresh
 * events, unless IsPub is 3.
 */
package io.dcloud.H514D19D6.activity.order.presenters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserLevelBean;
import io.dcloud.H514D19D6.activity.user.dllevle.ActingTrainingLevelAc;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;

import java.util.Arrays;

import org.simple.eventbus.EventBus;

/**
 * 接单条件弹窗判断
 */
public class TakeOrderCondition {

    private IConditionView interfaceView;
    private Activity activity;
    private FragmentManager fragmentManager;

    public TakeOrderCondition(IConditionView interfaceView) {
        this.interfaceView = interfaceView;
        this.activity = interfaceView.getAc();
        this.fragmentManager = this.interfaceView.getFm();
    }

    /**
     * 如果订单有等级提示且用户不是高级代练，则弹窗提醒
     * @return  若是弹窗，则返回true
     */
    public boolean isShowSeiorDialog(boolean isHome, boolean isInfo) {
        // All three must hold: PowerTip is non-empty, the user is not senior, and OrderType is not
        // 1. For example, PowerTip set, OrderType 2 and PowerLevel 2 show the dialog and return
        // true.
        OrderDeatilsBean bean = interfaceView.getOrderBean();
        int ispub = bean.getIsPub();
        boolean isSenior = judgeSeniorLevel(bean.getGameID() + "");
        if (!TextUtils.isEmpty(bean.getPowerTip()) && !isSenior && bean.getOrderType() != 1) {
            String message = "此订单只有高级代练才能接手哦！\n请成为高级代练后再接手优选订单";
            String updata = "请成为高级代练后再接手优选订单";
            // With both flags false, the text says the home list now shows only orders the user
            // can take. The filter is switched on and "refreshHome" is posted through both event
            // paths.
            if (!isHome && !isInfo) {
                message = "此订单只有高级代练才能接手哦！\n已为您设置只看可接手的，可在筛选内关闭";
                updata = "已为您设置只看可接手的，可在筛选内关闭";
                if (ispub != 3) {
                    SPHelper.putDefaultBoolean(activity, "FilterSwitch", true);
                    EventBus.getDefault().post(true, "refreshHome");
                    EventBusNoticeUtil.getInstance().setParamBoolean(true).currencyNotice(OrderDetails.class.getSimpleName(), "refreshHome",
                            "evenbus_notice_home");
                }
            }
            ConfirmationDialog.build()
                    .setTitle("提示")
                    .setContent(message)
                    .addContentKeys(Arrays.asList(updata), 0xFFEE6A6A)
                    .setCancel("好的").setConfirm("如何升级")
                    .addConfirmClick((resultEntity, position) -> activity.startActivity(new Intent(activity, ActingTrainingLevelAc.class).putExtra("bean", bean)))
                    .show(fragmentManager,"");
            return true;
        }
        return false;
    }


    /**
     * 判断是否为高级代练
     */
    public boolean judgeSeniorLevel(String gameID) {
        // Game ids are compared as strings. The loop does not stop early, so any matching entry
        // with PowerLevel 3 makes the result true. A missing stored level or an empty list gives
        // false.
        boolean isSenior = false;
        UserLevelBean levelBean;
        if ((levelBean = SPHelper.getUserLevel(MyApplication.getContext())) != null) {
            levelBean = SPHelper.getUserLevel(MyApplication.getContext());
            if (levelBean.getResult().size() > 0) {
                for (UserLevelBean.ResultBean resultBean : levelBean.getResult()) {
                    if (gameID.equals(resultBean.getGameID() + "")) {
                        if (resultBean.getPowerLevel() == 3) {
                            isSenior = true;
                        }
                    }
                }
            }
        }
        return isSenior;
    }


    /**
     * Supplies the context and the order bean that the senior-level check reads.
     */
    public interface IConditionView {
        Activity getAc();
        FragmentManager getFm();
        OrderDeatilsBean getOrderBean();
    }
}
