/*
 * Shows a centered message dialog whose title, body, button labels and visibility are picked in
 * onCreateView from an integer type and a text passed through the fragment arguments. xUtils
 * injects the layout and views and routes taps on the two buttons and the content area to one
 * handler. That handler notifies an optional RechargeOnclickListener and then dismisses. The back
 * key is swallowed, while a touch outside cancels the dialog.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_question)
public class QuestionDialog extends BaseDialogFragment {


    /**
     * Per instance, read from the arguments in onCreate. -1 leaves the layout's
     * default texts untouched.
     */
    private int mType = -1;
    /**
     * Body text for most types; it stays "-1" unless the arguments carry a nums key, and a null
     * stored under that key becomes null here.
     */
    private String mNums = "-1";

    /**
     * Does not set nums, so any type that shows it shows the default "-1".
     */
    public static QuestionDialog create(int type) {

        QuestionDialog dialog = new QuestionDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }
    @ViewInject(R.id.tv_content)
    TextView content;

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.line)
    View line;
    @ViewInject(R.id.tv_cancle)
    TextView tv_cancle;
    @ViewInject(R.id.tv_close)
    TextView tv_close;
    @ViewInject(R.id.tv_hint1)
    TextView tv_hint1;
    /**
     * Stores both type and nums in the arguments, so onCreate reads them back after the fragment
     * is created.
     */
    public static QuestionDialog create(int type,String nums) {

        QuestionDialog dialog = new QuestionDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("nums", nums);
        dialog.setArguments(args);
        return dialog;
    }
    public QuestionDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing type falls back to -1, which leaves the layout texts as inflated.
            mType = args.getInt("type", -1);
            if (args.containsKey("nums")) {
                mNums = args.getString("nums");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because it inflates dialog_question and fills the @ViewInject
        // fields that the branches below use.
        View view = x.view().inject(this, inflater, container);
        if (mType != -1) {
            // Types 4 and 3 show the cancel button and divider; in questionOnlick these two types
            // also send share for cancel or content taps.
            if(mType==4){
                title.setText("提示");
                content.setGravity(Gravity.CENTER_HORIZONTAL);
                tv_cancle.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                content.setText(mNums);
            }else if (mType == 3) {
                tv_cancle.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tv_cancle.setText("分享");
                title.setText("发布成功");
                content.setText(mNums);
            }else if (mType == 6) {
                title.setText("提示");
                content.setText(mNums);
            }else if (mType == 7) {
                title.setText("提示");
                content.setText(mNums);
            }else if (mType == 5) {
                // Type 5 hides the title and content and shows only tv_hint1 with the text.
                tv_hint1.setVisibility(View.VISIBLE);
                tv_hint1.setText(mNums);
                content.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
            }else if (mType == 8) {
                title.setText("提示");
                content.setText(mNums);
                tv_cancle.setVisibility(View.VISIBLE);
                tv_cancle.setText("知道了");
                tv_close.setText("查看详情");
                line.setVisibility(View.VISIBLE);
            } else if (mType == 9) {
                title.setText("提示");
                content.setText(mNums);
                tv_cancle.setVisibility(View.VISIBLE);
                tv_cancle.setText("取消");
                tv_close.setText("确认");
                line.setVisibility(View.VISIBLE);
            }else if (mType == 10) {
                // Only the body and tv_close remain visible; the cancel label is set even though
                // that button is hidden.
                title.setVisibility(View.GONE);
                content.setText(mNums);
                tv_cancle.setVisibility(View.GONE);
                tv_cancle.setText("取消");
                tv_close.setText("确认");
                line.setVisibility(View.GONE);
            }else if (mType == 11) {
                // For types 11 and 12 the divider is shown and then hidden again a few statements
                // later, so it ends up GONE while the cancel button stays visible.
                title.setText("提示");
                content.setGravity(Gravity.CENTER_HORIZONTAL);
                tv_cancle.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                content.setText(mNums);
                tv_cancle.setText("取消");
                tv_close.setText("快速加入");
                line.setVisibility(View.GONE);
            } else if (mType == 12) {
                title.setText("提示");
                content.setGravity(Gravity.CENTER_HORIZONTAL);
                tv_cancle.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                content.setText(mNums);
                tv_cancle.setText("取消");
                tv_close.setText("创建双排");
                line.setVisibility(View.GONE);
            }else {
                // Catches 1, 2 and any other value not matched above, such as 0. Types 1 and 2
                // pick their fixed title and string resource. Every other type shows the
                // order-number title, with mNums after a tab, so type 0 with nums 123 shows the
                // prefix followed by 123.
                title.setText(mType == 1 ? "什么是安全保证金?" : mType == 2 ? "什么是效率保证金" : "发布订单任务");
                content.setText(mType == 1 ? getResources().getString(R.string.s_ensure1_hint) : mType == 2 ? getResources().getString(R.string.s_ensure2_hint) : "订单编号:\t" + mNums);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        }
        Window window = this.getDialog().getWindow();
        // An argument-less ColorDrawable has color 0, which makes the window background
        // transparent so only the layout draws.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies the edited attributes to the window; the later setLayout then fixes the width to
        // the display width.
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕 长宽
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back presses are consumed so they never cancel the dialog; other keys get the
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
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

    /**
     * Returns this so the call can be chained after create.
     */
    public QuestionDialog setRechargeOnclickListener(RechargeOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public RechargeOnclickListener listener;

    /**
     * Recharge receives "" for tv_close, and "share" for cancel or content taps in types 3 and 4.
     */
    public interface RechargeOnclickListener {
        public void Recharge(String str);
    }

    /**
     * The two checks are independent: tv_close sends only "", cancel or content in types 3 and 4
     * sends only share, and every tap dismisses, with or without a listener.
     */
    @Event(value = {R.id.tv_close,R.id.tv_cancle, R.id.ll_content})
    private void questionOnlick(View v) {
        if (v.getId() == R.id.tv_close) {
            if (listener != null) {
                listener.Recharge("");
            }
        }
        if ((mType == 3||mType == 4)&& (v.getId() == R.id.tv_cancle || v.getId() == R.id.ll_content)) {
            if (listener != null) {
                listener.Recharge("share");
            }
        }
        dismissAllowingStateLoss();
    }
}
