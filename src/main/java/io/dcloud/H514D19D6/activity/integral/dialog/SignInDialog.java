/*
 * Shows a sign-in reward popup whose layout and texts depend on three values passed to create():
 * action, integral and day. They are read only in onCreateView, so create() must be called before
 * the dialog is shown. All three buttons forward to the listener set through
 * setSignDialogHintOnclickListener and then dismiss: the action and draw buttons call
 * dialogconfirm, and the close button calls dialogcancle. The listener must be set before any tap.
 */
package io.dcloud.H514D19D6.activity.integral.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

/**
 * 类描述：签到
 **/

public class SignInDialog extends BaseDialogFragment {

    public SignDialogHintOnclickListener listener;
    private View view;
    private RelativeLayout rl_integral1,rl_integral_action, rl_integral_cj;
    private TextView tv_integral_text, tv_integral_day, tv_integral_num,tv_integral_action;
    private LinearLayout ll_integral1, ll_delete;
    /**
     * Action 2 selects the ll_integral1 layout, and any other value selects rl_integral1; action 0
     * also changes the button text.
     */
    private int action = 0;
    private int integral = 0;
    private int day = 0;

    public SignInDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }


    /**
     * Only stores the values; they take effect when the view is created.
     */
    public SignInDialog create(int action,int integral,int day) {
        this.action = action;
        this.integral = integral;
        this.day = day;
        return this;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_integral, container);
        rl_integral1 = (RelativeLayout) view.findViewById(R.id.rl_integral1);
        ll_integral1 = (LinearLayout) view.findViewById(R.id.ll_integral1);

        // Exactly one of the two layouts is visible: action 2 shows ll_integral1, and 0, 1 or any
        // other value shows rl_integral1.
        if(action==2)
        {
            ll_integral1.setVisibility(View.VISIBLE);
            rl_integral1.setVisibility(View.GONE);
        }else{
            ll_integral1.setVisibility(View.GONE);
            rl_integral1.setVisibility(View.VISIBLE);
        }

        tv_integral_text = (TextView) view.findViewById(R.id.tv_integral_text);
        // The reward amount is shown followed by the suffix 代币; for example, integral 5 shows 5代币.
        tv_integral_text.setText(integral+"代币");

        tv_integral_action = (TextView) view.findViewById(R.id.tv_integral_action);
        // Action 0 offers the watch-video option, and every other action just acknowledges.
        if(action==0) {
            tv_integral_action.setText("观看视频 代币");
        }else {
            tv_integral_action.setText("知道了");
        }
        rl_integral_action = (RelativeLayout) view.findViewById(R.id.rl_integral_action);
        rl_integral_action.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener is called without a null check, so it must be set before the tap.
                listener.dialogconfirm();
                dismiss();
            }
        });


        tv_integral_day = (TextView) view.findViewById(R.id.tv_integral_day);
        // For example, day 3 shows 连续签到3天，额外获得.
        tv_integral_day.setText("连续签到"+day+"天，额外获得");
        tv_integral_num = (TextView) view.findViewById(R.id.tv_integral_num);
        // The same integral value is reused here as the extra flip count, for example 翻牌次数+5.
        tv_integral_num.setText("翻牌次数+"+integral);
        rl_integral_cj = (RelativeLayout) view.findViewById(R.id.rl_integral_cj);
        rl_integral_cj.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                listener.dialogconfirm();
                dismiss();
            }
        });
        ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
        ll_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closing reports dialogcancle rather than dialogconfirm, then dismisses.
                listener.dialogcancle();
                dismiss();
            }
        });
        return view;
    }

    public SignInDialog setSignDialogHintOnclickListener(SignDialogHintOnclickListener signDialogHintOnclickListener) {
        this.listener = signDialogHintOnclickListener;
        return this;
    }
    public interface SignDialogHintOnclickListener<T> {
        void dialogcancle();  //取消

        void dialogconfirm(); //确定
    }
}
