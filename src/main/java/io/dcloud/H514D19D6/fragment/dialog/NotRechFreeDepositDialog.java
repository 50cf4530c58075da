/*
 * Prompt dialog that leads to recharge. Building its view stores 0 under Flag_Show_Cz_Dialog in
 * the default preferences. The close icon logs a Umeng event and dismisses. The recharge row
 * records a user action, opens RechargeActivity and dismisses.
 */
package io.dcloud.H514D19D6.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_new_user3)
public class NotRechFreeDepositDialog extends BaseDialogFragment {
    @ViewInject(R.id.tv_time)
    TextView tv_time;

    public NotRechFreeDepositDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    public static NotRechFreeDepositDialog build() {
        return new NotRechFreeDepositDialog();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first, then the flag is written on every view creation before any tap, so
        // closing without recharging still leaves it 0.
        View view = x.view().inject(this, inflater, container);

        //不再显示弹窗
        SPHelper.putDefaultInt(getContext(), "Flag_Show_Cz_Dialog", 0);

        return view;
    }

    /**
     * 设置时间文字
     */
    public void upLoginBannerTxtTime(String time) {
        // tv_time is injected in onCreateView, so this must be called after the view exists; an
        // earlier call finds it null.
        tv_time.setText(time);
    }

    @Event({R.id.iv_close, R.id.rl_cz})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                MobclickAgent.onEvent(MyApplication.getInstance(),"New_User_CLICK_5");
                // dismissAllowingStateLoss lets both taps close the dialog even after the host has
                // saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.rl_cz: //充值
                // The user action is recorded first, then the recharge screen is started, and only
                // then does the dialog close.
                UserAction(UAParms.Menu_Order_Process,UAParms.Action_NoDeposit_1);
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                dismissAllowingStateLoss();
                break;
        }
    }
}
