/*
 * Shows a full-width share sheet in which each row maps to a number handed to an optional
 * listener, and then the dialog closes. create builds the instance and setmChooseListener attaches
 * the callback. onCreateView wires the rows and the surrounding item area to onClick, and
 * onActivityCreated sizes and dims the window. A tap on the item area posts an EventBus event
 * instead of calling the listener.
 */
package io.dcloud.H514D19D6.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.Util;

import org.simple.eventbus.EventBus;

public class ShareDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Static, so each create call sets it for every instance.
     */
    private static int mType = 1;
    private ChooseClickListener mChooseListener;
    private RelativeLayout item;

    /**
     * Returns a new dialog with no listener; chain setmChooseListener onto it to receive choices.
     */
    public static ShareDialog create(int type) {
        ShareDialog dialog = new ShareDialog();
        mType = type;
        return dialog;
    }

    public ShareDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        item = (RelativeLayout) view.findViewById(R.id.item);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        view.findViewById(R.id.rl_qq).setOnClickListener(this);
        view.findViewById(R.id.rl_wx).setOnClickListener(this);
        view.findViewById(R.id.item).setOnClickListener(this);
        view.findViewById(R.id.rl_copy).setOnClickListener(this);
        view.findViewById(R.id.rl_image).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // An empty ColorDrawable replaces the theme background, and the window fills the screen
        // with a 0.1 dim behind it; onWindowAttributesChanged applies these params.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Width is pinned to the display width in pixels, and height keeps the MATCH_PARENT value
        // set above.
        getDialog().getWindow().setLayout(metric.widthPixels, getDialog().getWindow().getAttributes().height);
        int bottomKeyboardHeight = Util.getBottomKeyboardHeight(getActivity());
        // When Util reports a positive bottom height, item gets that much bottom padding;
        // otherwise the padding is left alone.
        if (bottomKeyboardHeight > 0) {
            item.setPadding(0, 0, 0, bottomKeyboardHeight);
        }
    }

    @Override
    public void onClick(View v) {
        // Choices map to numbers: rl_wx gives 1, rl_qq 2, rl_image 3 and rl_copy 4, and rl_copy
        // first logs the Umeng event share_copy_lianjie. dismiss runs after whichever case
        // matched.
        switch (v.getId()) {
            case R.id.tv_title:
                which(0);
                break;
            case R.id.item:
                // Posts an empty string under the tag shareDialogDismiss, so EventBus subscribers
                // to that tag hear that the sheet closed; the listener is not called.
                EventBus.getDefault().post("", "shareDialogDismiss");
                break;
            case R.id.rl_wx:
                which(1);
                break;
            case R.id.rl_qq:
                which(2);
                break;
            case R.id.rl_image:
                which(3);
                break;
            case R.id.rl_copy:
                MobclickAgent.onEvent(MyApplication.getInstance(), "share_copy_lianjie");
                which(4);
                break;
        }
        dismiss();
    }

    /**
     * With no listener set the choice is dropped, but onClick still dismisses the dialog.
     */
    private void which(int i) {
        if (mChooseListener != null) {
            mChooseListener.click(i);
        }
    }

    public interface ChooseClickListener {
        void click(int i);
    }

    public ShareDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

}
