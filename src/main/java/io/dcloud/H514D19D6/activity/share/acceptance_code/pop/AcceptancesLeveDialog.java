/*
 * Shows a full-width, lightly dimmed dialog whose layout is inflated and bound by the xUtils
 * injector, with two navigation controls and a close control. A click on tv_3 opens VipActivity,
 * and a click on tv_4 opens BaseWebActivity with a WebBean extra under the key "bean"; neither of
 * these closes the dialog. tv_close dismisses it. Window sizing and the key listener are applied
 * in onActivityCreated, after the dialog exists. The back key is swallowed, so the dialog closes
 * through tv_close or a touch outside instead.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.pop;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.entity.WebBean;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_accentance_leve)
public class AcceptancesLeveDialog extends DialogFragment {

    @ViewInject(R.id.tv_3)
    TextView tv_3;
    @ViewInject(R.id.tv_4)
    TextView tv_4;

    public static AcceptancesLeveDialog create() {
        return new AcceptancesLeveDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public AcceptancesLeveDialog() {
        // The style is set in the constructor so it is in place before DialogFragment builds its
        // dialog; STYLE_NO_TITLE removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // inject reads the @ContentView layout, inflates it, and fills the @ViewInject fields and
        // @Event bindings, so tv_3 and tv_4 are usable only after this call returns.
        View view = x.view().inject(this, inflater, container);

        initviewd();
        return view;
    }

    /**
     * The injector binds this handler to the three ids, and the clicked view's id picks the
     * branch.
     */
    @Event({R.id.tv_3, R.id.tv_4, R.id.tv_close})
    private void manclick(View v) {
        switch (v.getId()) {
            case R.id.tv_3:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.tv_4:
                startActivity(new Intent(getContext(), BaseWebActivity.class).putExtra("bean", new WebBean("游戏代练师", "https://app.example/chinaesagaticketaward.html?entertype=1")));
                break;
            case R.id.tv_close:
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
        }

    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        final Window window = getDialog().getWindow();
        // A ColorDrawable with no colour given is transparent, so it replaces the theme's window
        // background and only the layout draws.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.1f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(layoutParams); //必须放在用属性后，否则不生效
        getDialog().setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is forced to the display's pixel width while the height keeps the MATCH_PARENT
        // set above; a 1080-pixel-wide screen gives a 1080 by MATCH_PARENT window.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 禁用返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true marks the back key as consumed, so it never cancels the
                    // dialog; every other key returns false and gets the default handling.
                    return true;
                } else {
                    return false;
                }

            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private RechargeOnclickListener rechargeOnclickListener;

    /**
     * Returns this so the setter can be chained after create().
     */
    public AcceptancesLeveDialog setRechargeOnclickListener(RechargeOnclickListener rechargeOnclickListener) {
        this.rechargeOnclickListener = rechargeOnclickListener;
        return this;
    }

    public interface RechargeOnclickListener {
        void Recharge(int type);
    }


    private void initviewd() {
    }
}
