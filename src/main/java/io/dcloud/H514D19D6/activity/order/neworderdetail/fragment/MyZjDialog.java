/*
 * Full-width dialog that shows a fixed notice with two red-highlighted phrases and reports which
 * button was tapped. xUtils injection in onCreateView builds the layout and view fields and then
 * fills the text chosen by type, so setType must be called before the dialog is shown. Callers
 * chain create(), setType and setRechargeOnclickListener, then show it. Taps on tv_cancle and
 * tv_close report 0 and 1 to the listener, and ll_delete only dismisses.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_my_zj)
public class MyZjDialog extends DialogFragment {
    private MyZjDialog.RechargeOnclickListener rechargeOnclickListener;
    @ViewInject(R.id.tv_content)
    TextView tv_content;
    /**
     * 13 selects the first text; any other value, including the default 1, selects the second.
     */
    int type = 1;

    public MyZjDialog() {
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so no title bar is shown above the injected
        // layout.
        setStyle(1, R.style.DiaScaleAnimationTheme);
    }

    public static MyZjDialog create() {
        return new MyZjDialog();
    }

    public MyZjDialog setType(int type2) {
        this.type = type2;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection inflates the @ContentView layout, fills tv_content and binds the @Event click
        // handler; it must happen before initviewd, which writes to tv_content.
        View view = x.view().inject(this, inflater, container);
        initviewd();
        return view;
    }

    private void initviewd() {
        if (this.type == 13) {
            SpannableString span = new SpannableString("您已选择代练检测，系统将根据检测后分数为您计算进度，如需修改进度，可选择修改检测后分数或取消代练检测选项");
            // Offsets 36–43 and 44–50 mark two fixed character ranges of the text. Changing the
            // text means recounting them.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#E86161")), 36, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#E86161")), 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.tv_content.setText(span);
            return;
        }
        // The two texts differ only in one two-character word, so both have the same length and
        // the same offsets fit.
        SpannableString span2 = new SpannableString("您已选择代练检测，系统将根据检测后段位为您计算进度，如需修改进度，可选择修改检测后段位或取消代练检测选项");
        span2.setSpan(new ForegroundColorSpan(Color.parseColor("#E86161")), 36, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ForegroundColorSpan(Color.parseColor("#E86161")), 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tv_content.setText(span2);
    }

    @Event({R.id.tv_close, R.id.tv_cancle, R.id.ll_delete})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                // Closing through ll_delete dismisses without calling the listener.
                dismissAllowingStateLoss();
                return;
            case R.id.tv_cancle:
                RechargeOnclickListener rechargeOnclickListener2 = this.rechargeOnclickListener;
                if (rechargeOnclickListener2 != null) {
                    // tv_cancle reports 0; the listener is optional, so a null one just skips the
                    // call before dismissing.
                    rechargeOnclickListener2.Recharge(0);
                }
                dismissAllowingStateLoss();
                return;
            case R.id.tv_close:
                RechargeOnclickListener rechargeOnclickListener3 = this.rechargeOnclickListener;
                if (rechargeOnclickListener3 != null) {
                    // tv_close reports 1.
                    rechargeOnclickListener3.Recharge(1);
                }
                dismissAllowingStateLoss();
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The system-bar flag exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // A ColorDrawable with no color is transparent, so it replaces the default dialog frame
        // and only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        // FLAG_DIM_BEHIND is what makes the light 0.1 dim take effect.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The changed attributes are pushed back to the dialog so the size, dim amount and dim
        // flag take effect.
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is reset to the display width in pixels, while the height keeps the MATCH_PARENT
        // set above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public MyZjDialog setRechargeOnclickListener(RechargeOnclickListener listener) {
        this.rechargeOnclickListener = listener;
        return this;
    }

    public interface RechargeOnclickListener {
        void Recharge(int i);
    }
}
