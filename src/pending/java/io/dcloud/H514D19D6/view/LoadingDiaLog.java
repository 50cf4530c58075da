/*
 * Shows a loading dialog with an optional hint. Each create() overload stores the hint and a
 * cancel flag in the arguments. onCreateView reads them back, sets the hint text and, when the
 * flag is true, lets a tap on rl_item dismiss the dialog. onActivityCreated then stretches the
 * window to the display width with a light dim. The three-argument overload also puts a Handler in
 * a static field, which onDestroy clears.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;

public class LoadingDiaLog extends BaseDialogFragment {
    private CountDownTimer countDownTimer;
    private Context mContext;
    private RelativeLayout rl_item;
    private boolean mCancle = false;
    /**
     * Static, so all instances share one Handler. A later three-argument create() replaces it, and
     * any instance's onDestroy sets it to null.
     */
    private static Handler mHandler;

    public LoadingDiaLog() {
        super();
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    public static LoadingDiaLog create(String hint) {
        LoadingDiaLog fragment = new LoadingDiaLog();
        Bundle args = new Bundle();
        args.putString("hint", hint);
        // False here means taps on rl_item do nothing.
        args.putBoolean("cancle", false);
        fragment.setArguments(args);
        return fragment;
    }

    public static LoadingDiaLog create(String hint, boolean cancle) {
        LoadingDiaLog fragment = new LoadingDiaLog();
        Bundle args = new Bundle();
        args.putString("hint", hint);
        args.putBoolean("cancle", cancle);
        fragment.setArguments(args);
        return fragment;

    }

    public static LoadingDiaLog create(String hint, boolean cancle, Handler handler) {
        LoadingDiaLog fragment = new LoadingDiaLog();
        // Assigned when the fragment is built, before it is shown, overwriting whatever handler an
        // earlier call left.
        mHandler = handler;
        Bundle args = new Bundle();
        args.putString("hint", hint);
        args.putBoolean("cancle", cancle);
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the root view gets no parent layout params at this
        // point.
        View inflate = View.inflate(getActivity(), R.layout.dialog_loading, null);
        rl_item = (RelativeLayout) inflate.findViewById(R.id.rl_item);
        // A null or empty hint leaves whatever text dialog_loading already holds.
        if (!TextUtils.isEmpty(getArguments().getString("hint"))) {
            ((TextView) inflate.findViewById(R.id.hint)).setText(getArguments().getString("hint"));
        }
        mCancle = getArguments().getBoolean("cancle");
        if (mCancle) {
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses even after the host has saved state, where dismiss() would throw.
                    dismissAllowingStateLoss();
                }
            });

        }
        return inflate;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Pushes the edited width, height and dim settings to the window.
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
        //调整dialog背景大小
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        // Width becomes the display width in pixels; height keeps MATCH_PARENT.
        getDialog().getWindow().setLayout(dpMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler = null;
    }

    /**
     * Writes nothing and does not call super, so no state is added to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
