/*
 * Shows a prompt whose title, body text and buttons depend on an integer type, with an optional
 * text string; both are passed through fragment arguments by the static create methods. onCreate
 * copies the arguments into fields. onCreateView inflates and injects the views through xUtils,
 * then sets them up for the type. onActivityCreated stretches the window to the display width with
 * a light dim. A click on an annotated view may notify an optional listener and always dismisses
 * the dialog. The back key is swallowed, but a touch outside still cancels it.
 */
package io.dcloud.H514D19D6.view;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_question)
public class QuestionDialog extends BaseDialogFragment {
    /**
     * Per instance, read from the arguments in onCreate. create(int) leaves the text at "-1".
     */
    private String mNums = "-1";
    /**
     * -1 means no type was given, and onCreateView then leaves the layout untouched.
     */
    private int mType = -1;
    /**
     * The injected view fields stay null until onCreateView has run the xUtils injection.
     */
    @ViewInject(R.id.tv_content)
    TextView content;
    @ViewInject(R.id.line)
    View line;
    /**
     * Public and not stored in the arguments, so it must be set again after the fragment is
     * recreated; until then, clicks only dismiss.
     */
    public RechargeOnclickListener listener;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_cancle)
    TextView tv_cancle;
    @ViewInject(R.id.tv_close)
    TextView tv_close;
    @ViewInject(R.id.tv_hint1)
    TextView tv_hint1;

    /**
     * Called with an empty string for a tv_close click, and with "share" for a tv_cancle or
     * ll_content click when the type is 3 or 4.
     */
    public interface RechargeOnclickListener {
        void Recharge(String str);
    }

    /**
     * Sets only the type. Text shown in the content views is "-1".
     */
    public static QuestionDialog create(int gameType) {
        QuestionDialog mQuestionDialog = new QuestionDialog();
        Bundle args = new Bundle();
        args.putInt("type", gameType);
        mQuestionDialog.setArguments(args);
        return mQuestionDialog;
    }

    /**
     * The second argument becomes the body text. For a type no branch names, create(0, "A1") shows
     * the order-number label, a tab and then A1.
     */
    public static QuestionDialog create(int gameType, String orderNum) {
        QuestionDialog mQuestionDialog = new QuestionDialog();
        Bundle args = new Bundle();
        args.putInt("type", gameType);
        args.putString("nums", orderNum);
        mQuestionDialog.setArguments(args);
        return mQuestionDialog;
    }

    public QuestionDialog() {
        setStyle(1, R.style.DiaScaleAnimationTheme);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing type key yields -1, which is treated the same as no type.
            mType = args.getInt("type", -1);
            if (args.containsKey("nums")) {
                mNums = args.getString("nums");
            }
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named by @ContentView, fills the @ViewInject fields and binds the
        // @Event handler, so the view fields can be used only after this call.
        View view = x.view().inject(this, inflater, container);
        // When the type is -1, the layout is shown with its default texts.
        if (mType != -1) {
            if (mType == 4) {
                this.title.setText("提示");
                this.content.setGravity(Gravity.CENTER_HORIZONTAL);
                this.tv_cancle.setVisibility(View.VISIBLE);
                this.line.setVisibility(View.VISIBLE);
                this.content.setText(mNums);
            } else if (mType == 3) {
                this.tv_cancle.setVisibility(View.VISIBLE);
                this.line.setVisibility(View.VISIBLE);
                this.tv_cancle.setText("分享");
                this.title.setText("发布成功");
                this.content.setText(mNums);
            } else if (mType == 6 || mType == 7) {
                this.title.setText("提示");
                this.content.setText(mNums);
            } else if (mType == 5) {
                this.tv_hint1.setVisibility(View.VISIBLE);
                this.tv_hint1.setText(mNums);
                this.content.setVisibility(View.GONE);
                this.title.setVisibility(View.GONE);
            } else if (mType == 8) {
                this.title.setText("提示");
                this.content.setText(mNums);
                this.tv_cancle.setVisibility(View.VISIBLE);
                this.tv_cancle.setText("知道了");
                this.tv_close.setText("查看详情");
                this.line.setVisibility(View.VISIBLE);
            } else if (mType == 9) {
                this.title.setText("提示");
                this.content.setText(mNums);
                this.tv_cancle.setVisibility(View.VISIBLE);
                this.tv_cancle.setText("取消");
                this.tv_close.setText("确认");
                this.line.setVisibility(View.VISIBLE);
            } else if (mType == 10) {
                // Type 10 hides the title, the left button and the divider, leaving only the body
                // and tv_close; the text set on the hidden button is never seen.
                this.title.setVisibility(View.GONE);
                this.content.setText(mNums);
                this.tv_cancle.setVisibility(View.GONE);
                this.tv_cancle.setText("取消");
                this.tv_close.setText("确认");
                this.line.setVisibility(View.GONE);
            } else if (mType == 11) {
                this.title.setText("提示");
                this.content.setGravity(Gravity.CENTER_HORIZONTAL);
                this.tv_cancle.setVisibility(View.VISIBLE);
                this.line.setVisibility(View.VISIBLE);
                this.content.setText(mNums);
                this.tv_cancle.setText("取消");
                this.tv_close.setText("快速加入");
                this.line.setVisibility(View.GONE);
            } else if (mType == 12) {
                this.title.setText("提示");
                this.content.setGravity(Gravity.CENTER_HORIZONTAL);
                this.tv_cancle.setVisibility(View.VISIBLE);
                this.line.setVisibility(View.VISIBLE);
                this.content.setText(mNums);
                this.tv_cancle.setText("取消");
                this.tv_close.setText("创建双排");
                this.line.setVisibility(View.GONE);
            } else {
                // Types 1 and 2, and any other value not matched above, end up here. Types 1 and 2
                // take their title and body from fixed strings and resources. Any other type shows
                // the order-number label before mNums.
                String str;
                TextView textView = this.title;
                if (mType == 1) {
                    str = "什么是安全保证金?";
                } else {
                    str = mType == 2 ? "什么是效率保证金" : "发布订单任务";
                }
                textView.setText(str);
                TextView textView2 = this.content;
                if (mType == 1) {
                    str = getResources().getString(R.string.s_ensure1_hint);
                } else {
                    str = mType == 2 ? getResources().getString(R.string.s_ensure2_hint) : "订单编号:\t" + mNums;
                }
                textView2.setText(str);
            }
        }
        return view;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS needs API 21 or later.
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // A no-argument ColorDrawable is transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog fills the window with a light dim behind it.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        WindowManager.LayoutParams layoutParams = lp;
        // FLAG_DIM_BEHIND makes dimAmount take effect.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies the changed attributes. setLayout below then replaces the width with the
        // display's pixel width, for example 1080 on a 1080-pixel-wide screen, and keeps the
        // MATCH_PARENT height.
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Touching outside the dialog still closes it.
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // consume the back key so the dialog stays open
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Event({2131297393, 2131297377, 2131296773})
    private void questionOnlick(View view) {
        // The view ids differ, so a single click makes at most one listener call.
        if (view.getId() == R.id.tv_close && this.listener != null) {
            this.listener.Recharge("");
        }
        // For types 3 and 4, the secondary button and the content area report a share request.
        if ((mType == 3 || mType == 4) && (view.getId() == R.id.tv_cancle || view.getId() == R.id.ll_content)) {
            if (this.listener != null) {
                this.listener.Recharge("share");
            }
        }
        // Every handled click dismisses, whatever the listener did. The state-loss variant avoids
        // the exception that dismiss() throws after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns this so the call can be chained after create, as in create(3,
     * text).setRechargeOnclickListener(l).
     */
    public QuestionDialog setRechargeOnclickListener(RechargeOnclickListener listener) {
        this.listener = listener;
        return this;
    }
}
