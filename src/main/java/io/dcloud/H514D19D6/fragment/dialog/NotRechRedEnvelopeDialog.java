/*
 * Shows a dialog with a bill amount and a ticket count, plus a recharge button and a close button.
 * The values from addDialogParameter are read only in onCreateView, so
 * build().addDialogParameter(...) must run before the dialog is shown. Each click logs a
 * MobclickAgent event, then either opens RechargeActivity and closes, or just closes.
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
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_new_user)
public class NotRechRedEnvelopeDialog extends BaseDialogFragment {
    @ViewInject(R.id.tv_money)
    TextView tvMoney;
    @ViewInject(R.id.tv_quan)
    TextView tvQuan;
    @ViewInject(R.id.tv_time)
    TextView tv_time;

    private String billmoney, ticketNum;

    /**
     * Style 1 is DialogFragment's no-title style, and the theme supplies the scale animation.
     */
    public NotRechRedEnvelopeDialog() {
        setStyle(1, R.style.DiaScaleAnimationTheme);
    }

    public static NotRechRedEnvelopeDialog build() {
        return new NotRechRedEnvelopeDialog();
    }

    /**
     * Returns this so it can chain after build(). The values are only stored here and reach the
     * views when onCreateView runs.
     */
    public NotRechRedEnvelopeDialog addDialogParameter(String ticketNum, String billmoney) {
        this.ticketNum = ticketNum;
        this.billmoney = billmoney;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Writes 0 under Flag_Show_Cz_Dialog through SPHelper every time the view is built.
        SPHelper.putDefaultInt(getContext(), "Flag_Show_Cz_Dialog", 0);
        disposeOfDatas();
        return view;
    }

    private void disposeOfDatas() {
        tvMoney.setText(billmoney);
        // Unset values still concatenate, so a missing ticketNum prints as the text "null" inside
        // the label.
        tvQuan.setText("内含" + ticketNum + "张券 | 发单立减");
    }

    /**
     * Works only after onCreateView, since tv_time stays null until injection.
     */
    public void upLoginBannerTxtTime(String txtTime) {
        tv_time.setText(txtTime);
    }

    @Event({R.id.rl_cz, R.id.iv_close})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                MobclickAgent.onEvent(MyApplication.getInstance(), "New_User_CLICK_8");
                dismissAllowingStateLoss();
                break;
            case R.id.rl_cz:
                MobclickAgent.onEvent(MyApplication.getInstance(), "New_User_CLICK_3");
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                dismissAllowingStateLoss();
                break;
        }
    }
}
