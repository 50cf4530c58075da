/*
 * A dialog that asks the user to pick one of two genders and then reports the choice. mType starts
 * at -1. Tapping tv_sex0 or tv_sex1 sets it to 0 or 1 and swaps the text colours and backgrounds
 * to highlight the chosen option. tv_close will not go on while nothing is chosen; otherwise it
 * passes mType to the listener and dismisses. tv_cancle dismisses with no callback. The window is
 * full-size, lightly dimmed, and ignores the back key.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.pop;

import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*
    性别
 */

@ContentView(R.layout.dialog_new_set_sex)
public class NewSetSexDialog extends DialogFragment {
    @ViewInject(R.id.tv_sex0)
    TextView tv_sex0;
    @ViewInject(R.id.tv_sex1)
    TextView tv_sex1;

    /**
     * -1 means nothing is chosen yet, and 0 or 1 marks the picked option. Being a plain field, it
     * resets to -1 if the fragment is recreated.
     */
    private int mType = -1;


    private RechargeOnclickListener rechargeOnclickListener;
    private static String GameID = "107";

    public static NewSetSexDialog create() {
        return new NewSetSexDialog();
    }

    public NewSetSexDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inject = x.view().inject(this, inflater, container);
        initviewd();
        return inject;
    }

    /**
     * Puts both options in the unselected style (color_333, bg_newsetsex0), which matches the
     * starting mType of -1.
     */
    private void initviewd() {
        tv_sex0.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        tv_sex1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        tv_sex0.setBackgroundResource(R.drawable.bg_newsetsex0);
        tv_sex1.setBackgroundResource(R.drawable.bg_newsetsex0);


    }

    @Event({R.id.tv_cancle, R.id.tv_close, R.id.tv_sex0, R.id.tv_sex1})
    private void manclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // Unlike dismiss(), this variant also works after the host has saved its state.
                NewSetSexDialog.this.dismissAllowingStateLoss();
                break;
            case R.id.tv_sex0:
                // Skips restyling when the option tapped is already the chosen one.
                if (mType != 0) {
                    mType = 0;
                    tv_sex0.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5190FF));
                    tv_sex1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
                    tv_sex0.setBackgroundResource(R.drawable.bg_newsetsex1);
                    tv_sex1.setBackgroundResource(R.drawable.bg_newsetsex0);

                }

                break;
            case R.id.tv_sex1:
                if (mType != 1) {
                    mType = 1;
                    tv_sex0.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
                    tv_sex1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5190FF));
                    tv_sex0.setBackgroundResource(R.drawable.bg_newsetsex0);
                    tv_sex1.setBackgroundResource(R.drawable.bg_newsetsex1);

                }
                break;

            case R.id.tv_close:
                // With nothing chosen, a toast is shown and the dialog stays open.
                if (mType == -1) {
                    ToastUtils.showShort("请选择性别！");
                    return;
                }

                // The callback fires before dismissal, and only when a listener is set.
                if (rechargeOnclickListener != null) {
                    rechargeOnclickListener.Recharge(mType);
                }
                NewSetSexDialog.this.dismissAllowingStateLoss();

                break;


        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // let the window draw the system bar backgrounds
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // A ColorDrawable with no colour set is transparent, so only the layout and the 0.1
        // dimming show.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width is set to the display width in pixels, and height keeps the MATCH_PARENT value set
        // above.
        getDialog().getWindow().setLayout(displayMetrics.widthPixels, getDialog().getWindow().getAttributes().height);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Consuming KEYCODE_BACK, on both down and up, stops the back key from closing the
                // dialog. A tap outside still cancels it.
                if (i == KeyEvent.KEYCODE_BACK) {

                    return true;
                }
                return false;
            }
        });

    }




    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    //更改内容监听

    public NewSetSexDialog setRechargeOnclickListener(RechargeOnclickListener selectOnclickListener) {
        this.rechargeOnclickListener = selectOnclickListener;
        return NewSetSexDialog.this;
    }


    public interface RechargeOnclickListener {
        /**
         * type is the chosen mType, always 0 or 1 by the time it is called.
         */
        void Recharge(int type);
    }

}
