/*
 * Shows a free-deposit dialog whose main button hands control back to the caller through an
 * OnclickListener instead of opening a screen itself. Both buttons log a MobclickAgent event and
 * then close the dialog, and the listener, if one is set, runs before the close. Creating the view
 * writes 0 under Flag_Show_FreeDp_Dialog through SPHelper.
 */
package io.dcloud.H514D19D6.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//新用户免押金弹窗
@ContentView(R.layout.dialog_new_user2)
public class RechargedFreeDepositDialog extends BaseDialogFragment {
    @ViewInject(R.id.tv_time)
    TextView tv_time;

    public RechargedFreeDepositDialog() {
        setStyle(1, R.style.DiaScaleAnimationTheme);
    }

    public static RechargedFreeDepositDialog build() {
        return new RechargedFreeDepositDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        SPHelper.putDefaultInt(getContext(), "Flag_Show_FreeDp_Dialog", 0);
        return view;
    }

    /**
     * Optional. It stays null unless addFreeDepositClickListener is called, and then the main
     * button only logs and closes.
     */
    private OnclickListener listener;

    public RechargedFreeDepositDialog addFreeDepositClickListener(OnclickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Needs the view to exist, since tv_time is injected in onCreateView.
     */
    public void upLoginBannerTxtTime(String txtTime) {
        tv_time.setText(txtTime);
    }

    @Event({R.id.rl_cz, R.id.iv_close})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                MobclickAgent.onEvent(MyApplication.getInstance(), "New_User_CLICK_6");
                dismissAllowingStateLoss();
                break;
            case R.id.rl_cz:
                MobclickAgent.onEvent(MyApplication.getInstance(), "New_User_CLICK_7");
                if (listener != null) {
                    listener.toGetFreeDepositClick();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Implemented by the caller to react to the free-deposit button.
     */
    public interface OnclickListener {
        void toGetFreeDepositClick();
    }
}
