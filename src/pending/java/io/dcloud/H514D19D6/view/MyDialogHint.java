/*
 * Shows a full-screen modal hint dialog whose body is chosen by LayoutType: a plain message (1),
 * one or two input fields with an optional agreement checkbox (2), an insufficient-funds notice
 * (3), a single input with an optional send button (4), a share panel (5) and a title-only message
 * (6). Callers configure it through the chained create overloads and setters, which only write
 * fields. onCreateView injects the views, and setLayout then reads those fields, so configuration
 * must happen before the view is built. Clicks reach hintOnlick, which checks the input, reports a
 * type code plus either typed text or the attached mData to MyDialogHintOnclickListener, and then
 * dismisses. Back presses and outside touches are blocked, so inside this class only the click
 * handler closes the dialog.
 */
package io.dcloud.H514D19D6.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.ColorFontTextView;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout is inflated by xUtils from this annotation when onCreateView calls x.view().inject. T
 * types the optional payload set through setmData, and that payload is handed back to the listener
 * unchanged.
 */
@ContentView(R.layout.dialog_mydialoghit)
public class MyDialogHint<T> extends BaseDialogFragment implements TextWatcher {


    /**
     * Every view field below is filled by the injection in onCreateView and is null before that.
     * Which of them become visible depends on the LayoutType branch taken in setLayout.
     */
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_cancel)
    TextView tv_cancel;
    @ViewInject(R.id.tv_content)
    ColorFontTextView tv_content;

    @ViewInject(R.id.tv_step_hint)
    ColorFontTextView tv_step_hint;


    /**
     * et1 is the main input: a password, an amount or a delete reason. et2 is the second field of
     * the two-step flow. et3 belongs to layout 4.
     */
    @ViewInject(R.id.et1)
    EditText et1;
    @ViewInject(R.id.et2)
    EditText et2;
    @ViewInject(R.id.et3)
    EditText et3;
    @ViewInject(R.id.et4)
    EditText et4;

    @ViewInject(R.id.ll_type1)
    LinearLayout ll_type1;
    @ViewInject(R.id.rl_type1)
    RelativeLayout rl_type1;
    @ViewInject(R.id.ll_type2)
    LinearLayout ll_type2;
    @ViewInject(R.id.ll_type4)
    LinearLayout ll_type4;
    @ViewInject(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @ViewInject(R.id.ll_cancel)
    LinearLayout ll_cancel;
    /**
     * When this row is visible, confirm on layout 2 refuses to proceed until check is ticked.
     */
    @ViewInject(R.id.rl_check)
    RelativeLayout rl_check;
    @ViewInject(R.id.rl_type3)
    RelativeLayout rl_type3;

    @ViewInject(R.id.rl_type4)
    RelativeLayout rl_type4;
    @ViewInject(R.id.tv_xieyi)
    TextView tv_xieyi;
    @ViewInject(R.id.check)
    CheckBox check;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    //分享弹窗部分
    @ViewInject(R.id.tv_share_title)
    TextView tv_share_title;
    @ViewInject(R.id.tv_share_content)
    TextView tv_share_content;
    @ViewInject(R.id.tv_send_ems)
    TextView tv_send_ems;
    /**
     * Shown only when mType is 10, the delete-reason case whose text is validated on the cancel
     * button.
     */
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    /**
     * Selects the setLayout branch. Values 1 to 6 have a branch; any other value leaves only the
     * title and the button texts set.
     */
    public int LayoutType = 1;
    /**
     * Caller's code, echoed back through the listener. Some values also change behaviour: 10 is
     * the delete reason, 1002 is the amount/extra-time flow, 1005 picks the taker agreement, and
     * 1012 shows the send button.
     */
    public int mType;
    /**
     * Shown in the layout 3 message. In the 1002 flow it is overwritten with the entered amount
     * and becomes the prefix of the confirm payload.
     */
    public int mPrice = -1;
    /**
     * Body text, used differently by each layout. In layout 6 it replaces the title.
     */
    public String mContent = "-1";
    /**
     * The value "-1" means no cancel button: onCreateView then leaves ll_cancel as the layout
     * declares it.
     */
    public String mCancel = "取消";
    public String mConfirm = "确认";
    public String mHint = "请输入支付密码";
    public int mInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    /**
     * Visibility applied to the agreement checkbox row (rl_check) in layout 2.
     */
    public int mVisible = View.GONE;
    public boolean mShowUnderline = false;
    public String mEmptyTip = "支付密码不能为空";
    /**
     * When true on layout 2, et1 and et2 become numeric amount and time fields, and confirm runs
     * the multi-step branch first.
     */
    public boolean mHasMoreStep = false;
    public String mTitle = "提示";
    private T mData;

    public int mCancelColor = ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_hit);
    /**
     * Highlighting in layouts 1 and 2 runs only when this is above zero, so the default -1
     * disables it.
     */
    public int mContentColor = -1;
    /**
     * Marker inside mContent. The text after its first occurrence is coloured with mContentColor.
     */
    public String mKey = "？";
    /**
     * Read only by layout 1, for tv_content.
     */
    public int mGravity = Gravity.LEFT;

    private boolean sendSuccess;

    /**
     * Uses a no-title window with the scale-animation theme. Size and dimming are set later, in
     * onActivityCreated.
     */
    public MyDialogHint() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }


    /**
     * The payload attached here is what the listener receives for confirms without typed input,
     * and for cancels of types 2019, 2001, 3, 4 and 6.
     */
    public MyDialogHint setmData(T data) {
        mData = data;
        return this;
    }

    /**
     * Every other create overload funnels into this one. Each argument an overload doesn't take is
     * filled from the current field, so a setting from an earlier call on the same instance
     * carries over. etHeight is in pixels, and 61 leaves et1 at its layout size.
     */
    public MyDialogHint create(int LayoutType, int price, int type,
                               String content, String hint, int inputType, String cancel,
                               String confirm, int visible, boolean shadowunderline,
                               String mEmptyTip, boolean hasmorestep, int mcolor, int contentcolor, String key,
                               String title, int etHeight) {
        this.LayoutType = LayoutType;
        this.mPrice = price;
        this.mContent = content;
        this.mType = type;
        this.mHint = hint;
        this.mInputType = inputType;
        this.mCancel = cancel;
        this.mConfirm = confirm;
        this.mVisible = visible;
        this.mShowUnderline = shadowunderline;
        this.mEmptyTip = mEmptyTip;
        this.mHasMoreStep = hasmorestep;
        this.mCancelColor = mcolor;
        this.mContentColor = contentcolor;
        this.mKey = key;
        this.mTitle = title;
        this.etHeiht = etHeight;
        return this;

    }


    /**
     * Affects only layout 1. Call it before the dialog is shown, because setLayout reads it once.
     */
    public MyDialogHint setmGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }


    public MyDialogHint create(int LayoutType, int price, int type,
                               String content, String confirm,
                               int visible, boolean shadowunderline) {
        return create(LayoutType, price, type,
                content, mHint, mInputType, mCancel,
                confirm, visible, shadowunderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    public MyDialogHint create(int LayoutType, int price, int type,
                               String content, int visible, boolean shadowunderline) {
        return create(LayoutType, price, type,
                content, mHint, mInputType, mCancel,
                mConfirm, visible, shadowunderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    /**
     * Along with the overload that follows and the full create, this is one of the few that
     * replace mTitle.
     */
    public MyDialogHint create(int LayoutType, int type,
                               String content, String title, String confirm,
                               String cancel) {
        return create(LayoutType, mPrice, type,
                content, mHint, mInputType, cancel,
                confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, title, etHeiht);

    }

    /**
     * The only overload besides the full create that changes etHeiht, and so resizes et1 in layout
     * 2.
     */
    public MyDialogHint create(int LayoutType, int type,
                               String content, String title, String hint, int etheight, int inputType, String confirm,
                               String cancel) {
        return create(LayoutType, mPrice, type,
                content, hint, inputType, cancel,
                confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, title, etheight);

    }

    public MyDialogHint create(int LayoutType, int type,
                               String content) {
        return create(LayoutType, mPrice, type,
                content, mHint, mInputType, mCancel,
                mConfirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    /**
     * The only shortcut that sets the highlight colour and its marker key.
     */
    public MyDialogHint create(int LayoutType, int type,
                               String content, int contentcolor, String key) {
        return create(LayoutType, mPrice, type,
                content, mHint, mInputType, mCancel,
                mConfirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, contentcolor, key, mTitle, etHeiht);

    }


    public MyDialogHint create(int LayoutType, int type,
                               String content, String confirm) {
        return create(LayoutType, mPrice, type,
                content, mHint, mInputType, mCancel,
                confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }


    public MyDialogHint create(int LayoutType, int type,
                               String content, String hint,
                               String emptyTip, int inputtype) {
        return create(LayoutType, mPrice, type,
                content, hint, inputtype, mCancel,
                mConfirm, mVisible, mShowUnderline, emptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    public MyDialogHint create(int LayoutType, int type,
                               String content, String hint,
                               String emptyTip, int inputtype, int cancelcolor) {
        return create(LayoutType, mPrice, type,
                content, hint, inputtype, mCancel,
                mConfirm, mVisible, mShowUnderline, emptyTip, mHasMoreStep, cancelcolor, mContentColor, mKey, mTitle, etHeiht);

    }

    public MyDialogHint create(int LayoutType, int type,
                               String content, int inputtype) {
        return create(LayoutType, mPrice, type,
                content, mHint, inputtype, mCancel,
                mConfirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }


    public MyDialogHint create(int LayoutType, int type,
                               String content, String hint,
                               int inputType, String emptyTip) {
        return create(LayoutType, mPrice, type,
                content, hint, inputType, mCancel,
                mConfirm, mVisible, mShowUnderline, emptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }


    /**
     * Stores sendSuccess on the instance, then delegates like the other overloads.
     */
    public MyDialogHint create(int LayoutType, int type,
                               String content, String hint,
                               int inputType, String emptyTip, boolean sendSuccess) {
        this.sendSuccess = sendSuccess;
        return create(LayoutType, mPrice, type,
                content, hint, inputType, mCancel,
                mConfirm, mVisible, mShowUnderline, emptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }


    public MyDialogHint create(int LayoutType, int price, int type,
                               String content, int inputtype,
                               int visible, boolean showUnderline) {
        return create(LayoutType, price, type,
                content, mHint, inputtype, mCancel,
                mConfirm, visible, showUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    public MyDialogHint create(int LayoutType, int type,
                               String content, String hint, int inputType) {
        return create(LayoutType, mPrice, type,
                content, hint, inputType, mCancel,
                mConfirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    public MyDialogHint create(int LayoutType, int price, int type,
                               String content, String hint,
                               int inputType) {
        return create(LayoutType, price, type,
                content, hint, inputType, mCancel,
                mConfirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    public MyDialogHint create(int LayoutType, int price, int type,
                               String content,
                               String cancel, String confirm) {
        return create(LayoutType, price, type,
                content, mHint, mInputType, cancel,
                confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }


    public MyDialogHint create(int LayoutType, int type,
                               String content, String cancel, String confirm,
                               String hint, String emptyTip, int inputType, int cancelColor) {
        return create(LayoutType, mPrice, type,
                content, hint, inputType, cancel,
                confirm, mVisible, mShowUnderline, emptyTip, mHasMoreStep, cancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    public MyDialogHint create(int LayoutType, int type,
                               String content, String cancel, String confirm,
                               String hint, int inputType,
                               int visible, boolean showUnderline) {
        return create(LayoutType, mPrice, type,
                content, hint, inputType, cancel,
                confirm, visible, showUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    public MyDialogHint create(int LayoutType, int type,
                               String content,
                               String cancel, String confirm) {
        return create(LayoutType, mPrice, type,
                content, mHint, mInputType, cancel,
                confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    /**
     * The only shortcut that sets mHasMoreStep, which the two-step flow for type 1002 depends on.
     */
    public MyDialogHint create(int LayoutType, int type,
                               String content, String confirm, String cancel,
                               String hint, boolean hasmoreStep) {
        return create(LayoutType, mPrice, type,
                content, hint, mInputType, cancel,
                confirm, mVisible, mShowUnderline, mEmptyTip, hasmoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection binds the annotated fields and the @Event click handler, and returns the
        // inflated root.
        View view = x.view().inject(this, inflater, container);

        // Compares against the "-1" sentinel. A null mCancel would throw here.
        if (!mCancel.equals("-1")) {

            ll_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(mCancel);
        }
        tv_confirm.setText(mConfirm);
        tv_title.setText(mTitle);
        // Runs after the title is set, so layout 6 can replace it with mContent.
        setLayout(LayoutType);
        return view;
    }

    /**
     * Restores the same defaults the field initialisers give. etHeiht, mGravity, mType, mData and
     * the listener are left as they are.
     */
    private void initPamara() {
        LayoutType = 1;
        mPrice = -1;
        mContent = "-1";
        mCancel = "取消";
        mConfirm = "确认";
        mHint = "请输入支付密码";
        mInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        mVisible = View.GONE;
        mShowUnderline = false;
        mEmptyTip = "支付密码不能为空";
        mHasMoreStep = false;
        mTitle = "提示";
        mCancelColor = ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_hit);
        mContentColor = -1;
        mKey = "？";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() only has a window after the fragment's dialog exists, which is why the
        // window is configured here rather than in the constructor.
        Window window = getDialog().getWindow();
        // A ColorDrawable with no colour is transparent, so only the layout's own background is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Light dimming of 0.1 behind the full-screen window. FLAG_DIM_BEHIND is needed for
        // dimAmount to apply.
        wl.dimAmount = 0.1f;
        wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(wl);
        getDialog().setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is set to the screen's pixel width. Height keeps the MATCH_PARENT set above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key, together with setCanceledOnTouchOutside(false), leaves
                // the buttons as the only way out.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 拦截返回键，不关闭弹窗
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 61 acts as a marker meaning "keep the XML height". Any other value becomes et1's height in
     * pixels in layout 2.
     */
    private int etHeiht = 61;

    private void setLayout(int LayoutType) {

        switch (LayoutType) {
            case 1:
                tv_content.setGravity(mGravity);
                // Example: with content "总计？50元" and key "？", indexOf returns 2, so the span
                // covers index 3 to the end, which is "50元". If the key is the last character, the
                // span is empty.
                if (mContentColor > 0 && mContent.contains(mKey)) {

                    SpannableString spannableString = new SpannableString(mContent);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContentColor);//设置字体颜色
                    spannableString.setSpan(span, mContent.indexOf(mKey) + 1, mContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_content.setText(spannableString);

                } else {
                    tv_content.setText(mContent);
                }
                break;
            case 2:

                // Type 10 is the delete flow: the extra section is shown, and confirm accepts an
                // empty et1.
                if (mType == 10) {
                    ll_delete.setVisibility(View.VISIBLE);

                } else {

                    ll_delete.setVisibility(View.GONE);

                }
                // Focuses the first visible input and raises the keyboard. et1 is checked before
                // et2.
                if (et1.getVisibility() == View.VISIBLE) {
                    new Util().showKeyBoard(getActivity(), et1);
                } else if (et2.getVisibility() == View.VISIBLE) {
                    new Util().showKeyBoard(getActivity(), et2);
                }

                rl_type1.setVisibility(View.VISIBLE);
                rl_check.setVisibility(mVisible);
                if (mShowUnderline) {

                    // Type 1005 labels the link as the taker agreement; every other type uses the
                    // publisher agreement.
                    tv_xieyi.setText(mType == 1005 ? "同意接单者协议" : "同意发单者协议");
                    // 添加下划线
                    tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    // 抗锯齿
                    tv_xieyi.getPaint().setAntiAlias(true);

                }
                // Opens the agreement page in BaseWebActivity. Its title and page path are both
                // chosen by whether mType is 1005.
                tv_xieyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(mType == 1005 ? "接单者协议" : "发单者协议", "http://help.portal.example/contents/" + (mType == 1005 ? "56/2096.html" : "55/2087.html"))));
                    }
                });

                et1.setInputType(mInputType);
                // A custom height also makes et1 a top-aligned multi-line-style box with 12/17 px
                // padding.
                if (etHeiht != 61) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, etHeiht);
                    et1.setGravity(Gravity.START);
                    et1.setPadding(12, 17, 12, 17);
                    et1.setLayoutParams(params);
                }
                if (mContentColor > 0 && mContent.contains(mKey)) {

                    SpannableString spannableString = new SpannableString(mContent);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContentColor);//设置字体颜色
                    spannableString.setSpan(span, mContent.indexOf(mKey) + 1, mContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_content.setText(spannableString);

                } else {
                    tv_content.setText(mContent);
                }
                // Runs after tv_content has been set by either branch above, passing mPrice as
                // text along with the price colour.
                Util.setLastTextColor(tv_content, String.valueOf(mPrice), getResources().getColor(R.color.text_color_price));
                et1.setHint(mHint);

                // The two-step mode overrides mInputType and mHint: both fields become numeric,
                // with fixed amount and time hints.
                if (mHasMoreStep) {
                    et2.setVisibility(View.VISIBLE);
                    et2.setInputType(InputType.TYPE_CLASS_NUMBER);
                    et1.setInputType(InputType.TYPE_CLASS_NUMBER);
                    et1.setHint("请输入补款金额");
                    et2.setHint("请输入加时时间");
                } else {
                    et2.setVisibility(View.GONE);
                }
                break;

            case 3:
                // The message is built from mPrice. mContent goes to the step hint instead.
                tv_content.setText("可用资金不足，请充值" + mPrice + "元");

                // Util.setTextColor is called with the whole text first and then with the price
                // string, each with its own colour resource.
                Util.setTextColor(tv_content, tv_content.getText().toString(), getResources().getColor((R.color.dialog_text)));
                Util.setTextColor(tv_content, String.valueOf(mPrice), getResources().getColor(R.color.text_color_price));
                rl_type4.setVisibility(View.VISIBLE);

                tv_step_hint.setText(mContent);
                // The phrase to colour is picked by whether mContent mentions "接单流程"; otherwise
                // "发单流程" is used.
                String step = mContent.contains("接单流程") ? "接单流程" : "发单流程";
                Util.setTextColor(tv_step_hint, step, getResources().getColor((R.color.dialog_text)));
                break;
            case 4:
                ll_type4.setVisibility(View.VISIBLE);
                tv_content.setText(mContent);
                // isShown also requires every ancestor to be visible, so the keyboard appears only
                // when ll_type4's chain is displayed.
                if (et3.isShown()) {
                    new Util().showKeyBoard(getActivity(), et3);
                }
                et3.setHint(mHint);

                // Only type 1012 reveals the send button. Its click falls through to the shared
                // dismiss in hintOnlick.
                if (mType == 1012) {
                    tv_send_ems.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // The share layout swaps ll_type1 for ll_type2. Dismissal is also announced on the
                // event bus under "shareDialogDismiss".
                ll_type1.setVisibility(View.GONE);
                ll_type2.setVisibility(View.VISIBLE);
                tv_share_content.setText(mContent);
                break;

            case 6:
                // The message is shown in the title slot instead. Because setLayout runs last,
                // this overrides mTitle.
                tv_content.setVisibility(View.GONE);
                tv_title.setText(mContent);
                break;
        }
    }

    /**
     * One handler serves all listed views. Any path that breaks out of the switch ends in
     * dismissAllowingStateLoss, while each early return keeps the dialog open.
     */
    @Event(value = {R.id.ll_content, R.id.relayout, R.id.tv_confirm
            , R.id.tv_cancel, R.id.tv_send_ems, R.id.tv_xieyi})
    private void hintOnlick(View view) {

        switch (view.getId()) {


            // A tap on the outer area closes the dialog. Only types 3 and 4 report it to the
            // listener as a confirm carrying mData.
            case R.id.relayout:
                if (LayoutType == 5) {
                    EventBus.getDefault().post("", "shareDialogDismiss");
                }
                switch (mType) {
                    case 3:
                    case 4:
                        if (listener != null) {
                            listener.dialogconfirm(mType, mData);
                        }
                        break;
                }

                break;
            // With no listener set, confirm skips every check and simply dismisses.
            case R.id.tv_confirm:
                if (listener != null) {
                    // The multi-step branch runs before the layout 2 checks. For type 1002 it may
                    // turn the same dialog into a password prompt instead of closing it.
                    if (mHasMoreStep) {
                        if (mType == 1002) {
                            String payTime = et1.getText().toString().trim();
                            String addTime = et2.getText().toString().trim();
                            // At least one of the amount and the extra time must be filled.
                            if (TextUtils.isEmpty(payTime) && TextUtils.isEmpty(addTime)) {
                                ToastUtils.showShort("请输入正确的补款金额或者正确的补时数");
                                return;
                            }
                            int payAmount;
                            try {
                                // An empty amount counts as 0. A value that is not an integer, or
                                // too large for int, such as "1.5", shows the toast and keeps the
                                // dialog open.
                                payAmount = TextUtils.isEmpty(payTime) ? 0 : Integer.parseInt(payTime);
                            } catch (NumberFormatException e) {
                                ToastUtils.showShort("请输入正确的补款金额或者正确的补时数");
                                return;
                            }
                            // 填了补款金额时，转为输入支付密码
                            if (!TextUtils.isEmpty(payTime) && payAmount != 0) {
                                // Clearing mHasMoreStep sends the next confirm to the LayoutType 2
                                // branch, where mPrice carries the amount. The return skips the
                                // dismiss at the end.
                                mHasMoreStep = false;
                                mPrice = payAmount;
                                tv_content.setText("您的帐号将被冻结" + payTime + "元请输入支付密码:");
                                et1.setText("");
                                et1.setHint("请输入支付密码");
                                // The same as the default mInputType.
                                et1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                // et2 is only hidden, so its extra-time text survives and is read
                                // again as addtime in the password step.
                                et2.setVisibility(View.GONE);
                                return;

                            }
                            if (!TextUtils.isEmpty(addTime)) {
                                // Example: an empty amount with time "2" sends "0&~&0&~&2". The
                                // middle 0 sits where the password goes in the 1002 password step.
                                listener.dialogconfirm(mType, (TextUtils.isEmpty(payTime) ? "0" : payTime) + "&~&0&~&" + addTime);
                            } else {
                                // This path is reached only when the amount parses to 0 and no
                                // time was given. For "0" it sends "0".
                                listener.dialogconfirm(mType, payTime.trim());
                            }
                        } else {
                            // Multi-step types other than 1002 skip validation and return the
                            // payload before closing.
                            listener.dialogconfirm(mType, mData);

                        }
                        dismissAllowingStateLoss();
                        return;
                    }

                    if (LayoutType == 2) {

                        String temp = et1.getText().toString();
                        // When the agreement row is visible, an unticked box stops here, before
                        // the empty-input check.
                        if (rl_check.getVisibility() == View.VISIBLE) {
                            if (!check.isChecked()) {
                                ToastUtils.showShort("请同意接单者协议后，再进行接单！");
                                return;
                            }
                        }
                        // Type 10 may confirm with an empty field. Every other type shows
                        // mEmptyTip.
                        if (TextUtils.isEmpty(temp) && mType != 10) {
                            ToastUtils.showShort(mEmptyTip);
                            return;
                        }
                        // Second step of the 1002 flow. Example: amount 30, password "abc" and
                        // time "2" send "30&~&abc&~&2"; without a time it sends "30&~&abc".
                        if (mType == 1002) {
                            String password = et1.getText().toString();
                            if (TextUtils.isEmpty(password)) {
                                ToastUtils.showShort("支付密码不能为空");
                                return;
                            }
                            String addtime = et2.getText().toString();
                            if (!TextUtils.isEmpty(addtime))
                                listener.dialogconfirm(mType, mPrice + "&~&" + password + "&~&" + addtime);
                            else {
                                listener.dialogconfirm(mType, mPrice + "&~&" + password);
                            }
                            dismissAllowingStateLoss();
                            return;
                        }

                        LogUtil.d("弹框输入已确认");
                        // For every other layout 2 type, the listener receives the trimmed input.
                        // The dialog then closes through the shared dismiss.
                        listener.dialogconfirm(mType, temp.trim());

                    } else {
                        // Layouts other than 2 confirm with the attached payload and read no
                        // input.
                        listener.dialogconfirm(mType, mData);


                    }
                }

                break;
            // Returning here keeps taps on the dialog body from reaching the shared dismiss, so
            // only the outer area closes it.
            case R.id.ll_content:

                LogUtil.e("点到内容了 不处理");

                return;
            case R.id.tv_cancel:
                if (listener != null) {
                    // For type 10, cancel submits the delete reason: it must be non-empty and is
                    // rejected when Util.isNumeric or Util.isPhonticName returns true. Any failure
                    // keeps the dialog open.
                    if (mType == 10) {
                        String temp = et1.getText().toString();
                        if (TextUtils.isEmpty(temp)) {
                            ToastUtils.showShort("请填写删除原因");
                            return;
                        }

                        if (Util.isNumeric(temp)) {

                            ToastUtils.showShort("请如实填写删除原因");
                            return;
                        }

                        if (Util.isPhonticName(temp)) {

                            ToastUtils.showShort("请如实填写删除原因");
                            return;
                        }

                        listener.dialogCancel(mType, temp);
                    } else {
                        // Only these types report a cancel, and they pass mData. Other types close
                        // without a callback.
                        switch (mType) {
                            case 2019:
                            case 2001:
                            case 3:
                            case 4:
                            case 6:
                                listener.dialogCancel(mType, mData);

                                break;
                        }
                    }

                }

                // Layout 5 announces its closing on the event bus whether or not a listener is
                // set.
                if (LayoutType == 5) {
                    EventBus.getDefault().post("", "shareDialogDismiss");
                }
                break;

            case R.id.tv_xieyi:
                // Opens the same agreement page as the link set up in setLayout, then falls
                // through to the shared dismiss.
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(mType == 1005 ? "接单者协议" : "发单者协议", "http://help.portal.example/contents/" + (mType == 1005 ? "56/2096.html" : "55/2087.html"))));
                break;
        }
        // State-loss-tolerant dismissal, reached after any branch that breaks rather than returns.
        dismissAllowingStateLoss();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Returns this so it can be chained with create and setmData before showing.
     */
    public MyDialogHint setMyDialogHintOnclickListener(MyDialogHintOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Declared with a raw type, so the listener's dialogconfirm receives either a String built
     * here or the T payload, depending on the path taken.
     */
    public MyDialogHintOnclickListener listener;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable charSequence) {

    }

    /**
     * Callback pair used by hintOnlick. type is the dialog's mType. The second argument is typed
     * text (a password, an amount string or a reason) or the attached payload, despite the
     * parameter names.
     */
    public interface MyDialogHintOnclickListener<T> {
        void dialogconfirm(int type, T password);

        void dialogCancel(int type, T reason);

    }

}
