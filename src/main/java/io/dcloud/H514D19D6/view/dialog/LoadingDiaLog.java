/*
 * A full-screen loading dialog fragment whose hint text and tap-to-dismiss behaviour come from
 * arguments set by create. showDialog dismisses an instance that is already visible and shows it
 * again under a fixed tag.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

/**
 * 加载框的dialog
 */

public class LoadingDiaLog extends BaseDialogFragment {

    /**
     * Read from the arguments in onCreateView. When true, tapping rl_item dismisses the dialog.
     */
    private boolean mCancelable = false;


    /**
     * The resulting dialog is not dismissed by tapping its content.
     */
    public static LoadingDiaLog create(String hint) {
        return create(hint, false);
    }

    /**
     * Values go in the arguments Bundle so they survive when the fragment is re-created.
     */
    public static LoadingDiaLog create(String hint, boolean cancelable) {
        LoadingDiaLog dialog = new LoadingDiaLog();
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putBoolean("cancelable", cancelable);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);

        // Instances must come from create, since getArguments() is dereferenced without a null
        // check.
        mCancelable = getArguments().getBoolean("cancelable", false);

        String hint = getArguments().getString("hint");
        // A null or empty hint keeps the layout's own text.
        if (!TextUtils.isEmpty(hint)) {
            TextView textView = (TextView) view.findViewById(R.id.hint);
            textView.setText(hint);
        }

        RelativeLayout rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
        if (mCancelable && rl_item != null) {
            rl_item.setOnClickListener(v -> {
                dismissAllowingStateLoss();
            });
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable());
            // Lets the window draw the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0.1f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            // Outside touch cancels the dialog regardless of mCancelable.
            getDialog().setCanceledOnTouchOutside(true);

            // 宽度铺满屏幕
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width becomes the display's pixel width, while the height stays at the MATCH_PARENT
            // set above.
            window.setLayout(dm.widthPixels, window.getAttributes().height);
            // Returning false consumes no keys, so back and other keys get default dialog
            // handling.
            DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> false;
            getDialog().setOnKeyListener(keyListener);

        }
    }

    /**
     * Dismisses first if this instance is already visible, then shows it under the
     * "loading_dialog" tag.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (isVisible()) {
            dismissAllowingStateLoss();
        }
        show(fragmentManager, "loading_dialog");
    }

}
