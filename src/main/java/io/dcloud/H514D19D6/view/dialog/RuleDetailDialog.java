/*
 * Shows a rule or detail dialog through xUtils injection, with its text and mode passed through
 * static fields instead of arguments. When the type is 7, onCreateView reveals the rl4 section
 * with the details text. The cancel buttons send "close" and the paste button sends "intent" to
 * OnclickListener, and every handled tap dismisses. timer runs a one-second countdown on any
 * TextView, and onDestroy cancels it.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 订单详情 View
 */
@ContentView(R.layout.dialog_order_detail)
public class RuleDetailDialog extends BaseDialogFragment {
    /**
     * Static, so every instance shares these values and each create call overwrites them. A dialog
     * the system rebuilds reads whatever the last create stored.
     */
    private static int mType = 0;
    private static String mDetails = null;
    private CountDownTimer countDownTimer;
    @ViewInject(R.id.rl4)
    RelativeLayout rl4;
    @ViewInject(R.id.tv_content4)
    TextView tv_content4;


    /**
     * Sets no arguments bundle. The details and type go into the static fields that onCreateView
     * reads.
     */
    public static RuleDetailDialog create(String details, int type) {
        RuleDetailDialog f = new RuleDetailDialog();
        mDetails = details;
        mType = type;
        return f;
    }


    public RuleDetailDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = x.view().inject(this, inflater, container);
        // Only type 7 shows rl4 and fills tv_content4. Any other type leaves the layout's default
        // visibility.
        if (mType == 7) {
            rl4.setVisibility(View.VISIBLE);
            tv_content4.setText(mDetails);
        }
        return contentView;

    }

    /**
     * Disables the view and relabels it once a second with the seconds left, then re-enables it
     * when finished. A timer still running from an earlier call is cancelled first.
     */
    public void timer(int seconds, TextView textView) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        textView.setEnabled(false);
        // The duration is seconds × 1000 in int arithmetic, ticking every 1000 ms. For example, 60
        // seconds runs for 60000 ms.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from floor division, so 4500 ms left shows 4. The gray
                // background is reapplied on every tick.
                textView.setText("重新获取(" + (millisUntilFinished / 1000) + "s)");
                textView.setBackgroundResource(R.drawable.btn_cricle_gray);
            }

            @Override
            public void onFinish() {
                textView.setText("重新获取");
                textView.setBackgroundResource(R.drawable.btn_cricle_blue);
                textView.setEnabled(true);
            }
        }.start();
    }


    @Event({R.id.tv_cancel, R.id.tv_cancel4, R.id.tv_paste4})
    private void mOnlick(View view) {
        // Both cancel ids send "close", and tv_paste4 sends "intent". No listener means the tap
        // only dismisses.
        if (view.getId() == R.id.tv_cancel || view.getId() == R.id.tv_cancel4) {
            if (listener != null) {
                listener.Onclick("close");
            }
        }

        if (view.getId() == R.id.tv_paste4) {
            if (listener != null) {
                listener.Onclick("intent");
            }
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops tick and finish callbacks from touching the TextView after the dialog
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Returns this for chaining. Like the static details, the listener is not kept in the
     * arguments.
     */
    public RuleDetailDialog setOnclickListener(OnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public OnclickListener listener;

    public interface OnclickListener {
        public void Onclick(String conet);
    }

}
