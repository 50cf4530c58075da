/*
 * Shows a full-screen prompt dialog whose views xUtils injects from dialog_mydialoghit and whose
 * content comes from a CommonParams filled by the nested Builder. The Builder's setters create
 * each params section on first use and write into it. Its create() then hands that params object
 * to a CommonDialog, which onCreateView reads to set the button texts, the title and a body that
 * depends on the layout type. onActivityCreated stretches the window to the screen width, dims
 * behind it lightly and swallows the back key, so the user closes it through its clickable views.
 * Each of those views dismisses it except the content area.
 */
package io.dcloud.H514D19D6.view.customdialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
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

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.customdialog.callback.ConfigButton;
import io.dcloud.H514D19D6.view.customdialog.callback.ConfigDialog;
import io.dcloud.H514D19D6.view.customdialog.callback.ConfigInput;
import io.dcloud.H514D19D6.view.customdialog.callback.ConfigSubTitle;
import io.dcloud.H514D19D6.view.customdialog.callback.ConfigText;
import io.dcloud.H514D19D6.view.customdialog.callback.ConfigTitle;
import io.dcloud.H514D19D6.view.customdialog.listener.OnCreateInputListener;
import io.dcloud.H514D19D6.view.customdialog.listener.OnInputClickListener;
import io.dcloud.H514D19D6.view.customdialog.listener.OnInputCounterChangeListener;
import io.dcloud.H514D19D6.view.customdialog.params.ButtonParams;
import io.dcloud.H514D19D6.view.customdialog.params.CommonParams;
import io.dcloud.H514D19D6.view.customdialog.params.InputParams;
import io.dcloud.H514D19D6.view.customdialog.params.SubTitleParams;
import io.dcloud.H514D19D6.view.customdialog.params.TextParams;
import io.dcloud.H514D19D6.view.customdialog.params.TitleParams;
import io.dcloud.H514D19D6.view.customdialog.values.CircleColor;
import io.dcloud.H514D19D6.wight.ColorFontTextView;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_mydialoghit)
public class CommonDialog extends AbsBaseCircleDialog implements TextWatcher {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_cancel)
    TextView tv_cancel;
    @ViewInject(R.id.ll_cancel)
    LinearLayout ll_cancel;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.ll_type1)
    LinearLayout ll_type1;
    @ViewInject(R.id.ll_type2)
    LinearLayout ll_type2;
    @ViewInject(R.id.ll_type4)
    LinearLayout ll_type4;
    @ViewInject(R.id.et1)
    EditText et1;
    @ViewInject(R.id.et2)
    EditText et2;
    @ViewInject(R.id.et3)
    EditText et3;
    @ViewInject(R.id.et4)
    EditText et4;
    @ViewInject(R.id.tv_step_hint)
    ColorFontTextView tv_step_hint;
    @ViewInject(R.id.ll_bottom)
    LinearLayout  ll_bottom;
    @ViewInject(R.id.rl_type1)
    RelativeLayout rl_type1;
    @ViewInject(R.id.tv_content)
    ColorFontTextView tv_content;  //内容
    @ViewInject(R.id.tv_send_ems)
    TextView tv_send_ems;//支持机构寄送
    @ViewInject(R.id.rl_check)
    RelativeLayout rl_check;//同意协议
    @ViewInject(R.id.check)
    CheckBox check;//同意协议
    @ViewInject(R.id.tv_xieyi)
    TextView tv_xieyi;//协议
    @ViewInject(R.id.tv_share_title)
    TextView tv_share_title;//分享 标题
    @ViewInject(R.id.tv_share_content)
    TextView tv_share_content;//分享 内容
    @ViewInject(R.id.rl_type3)
    RelativeLayout rl_type3;//自定义布局1
    @ViewInject(R.id.rl_type4)
    RelativeLayout rl_type4;//自定义布局2





    /**
     * Set only through create(params). onCreateView and setLayout read it without a null check, so
     * create must run before the dialog is shown.
     */
    private CommonParams mCircleParams;
    /** *******************************弹窗监听回调********************************** */
    public MyDialogHintOnclickListener listener;  //只有 两个按钮的确定和 取消的回调
    /**
     * Generic over the object passed back; the listener field uses the raw type, so any T is
     * accepted.
     */
    public interface MyDialogHintOnclickListener<T>{   //回传的对象
        void dialogCancel(int position, T type);
        void dialogconfirm(int position, T type);
    }

    /** *******************************创建********************************** */


    public CommonDialog  create(CommonParams params) {
        // The same reference is kept, so Builder setters called after create still change what
        // this dialog shows if they run before onCreateView.
        this.mCircleParams = params;
        return this;
    }
    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the
     * animation style is set here for every instance.
     */
    public CommonDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the @ContentView layout, fills every @ViewInject field and binds the @Event
        // click handler; every field read below depends on this running first.
        View view = x.view().inject(this, inflater, container);
        /** 底部按钮处理 */
        ll_cancel.setVisibility(mCircleParams.negativeParams.visibility);
        tv_cancel.setText(mCircleParams.negativeParams.text);
        tv_confirm.setText(mCircleParams.positiveParams.text);
        /** 根据不同类型处理弹窗内容 */
        tv_title.setText(mCircleParams.titleParams.text);
        // Runs after the title and buttons are set and only changes the body area.
        setLayout();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists from API 21 (LOLLIPOP), hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // A ColorDrawable with no colour is fully transparent (colour 0). It replaces the theme's
        // window background, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 0.1 gives a light dim; it takes effect only together with FLAG_DIM_BEHIND on the next
        // line.
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies the changed attributes to the window.
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the display's pixel width, e.g. 1080 on a screen 1080 pixels wide, while
        // height keeps the MATCH_PARENT set above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                //返回键不处理
                if (i == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the back key on both its down and up events, so back
                    // never cancels the dialog; every other key returns false and gets default
                    // handling.
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Chooses the body by LayoutType. TEXTDAILOG (1) shows text with an optional highlight, 5
     * swaps ll_type1 for ll_type2 and 6 hides tv_content. Any other value, including INPUTDIALOG
     * (2), leaves the inflated layout unchanged.
     */
    private void setLayout() {
        switch (mCircleParams.LayoutType){
            case Builder.TEXTDAILOG://默认弹窗
                // This branch needs textParams to be non-null, which the Builder ensures only
                // after setText, setTextColor or configText.
                tv_content.setGravity(mCircleParams.textParams.gravity);
                String textStr = mCircleParams.textParams.text;
                String keyword = mCircleParams.textParams.keyWord;
                // Highlighting needs a non-zero keyColor and a non-empty keyword. An ARGB colour
                // with its top alpha bit set is a negative int, which also counts as set.
                if (mCircleParams.textParams.keyColor!=0 && !TextUtils.isEmpty(keyword)){
                    Spannable spannable = new SpannableString(textStr); //从这里构造一个spannableString
                    // The span starts one character after the keyword's first occurrence and runs
                    // to the end. With text "Fee: 100" and keyword ":", indexOf is 3, so
                    // characters 4 to 8, " 100", are coloured. If the keyword is absent, indexOf
                    // is -1 and the whole text is coloured.
                    spannable.setSpan(new ForegroundColorSpan(mCircleParams.textParams.keyColor),
                            textStr.indexOf(keyword) + 1, textStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //利用TextView的setText()方法将spannable放入
                    tv_content.setText(spannable);
                }else {
                    tv_content.setText(textStr);
                }


                break;
            case 5://自定义弹窗 邮寄框
                ll_type1.setVisibility(View.GONE);
                ll_type2.setVisibility(View.VISIBLE);
                break;
            case 6:
                tv_content.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * xUtils routes clicks on these five views here. tv_xieyi and iv_cancel have no case of their
     * own and fall to default, which dismisses.
     */
    @Event(value = {R.id.tv_cancel, R.id.tv_confirm,R.id.ll_content,R.id.tv_xieyi,R.id.iv_cancel})
    private void hintOnlick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel: // 取消
                // dismissAllowingStateLoss avoids an exception when the state is already saved.
                // The dismiss reaches onDismiss in AbsBaseCircleDialog, which removes the
                // fragment.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_confirm: // 确定
                if (listener!=null){

                }
                dismissAllowingStateLoss();
                break;
            // Clicks on the content area are consumed here without dismissing the dialog.
            case R.id.ll_content://内容点击(不用跳转)
                LogUtil.e("点到内容了 不处理");
                break;
            default:
                dismissAllowingStateLoss();
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * 设置按钮点击回调
     */
    public CommonDialog setMyDialogHintOnclickListener(MyDialogHintOnclickListener listener) {
        // Returns this so the call can be chained after create().
        this.listener = listener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Collects settings into one CommonParams. Each section is created by the first setter that
     * touches it, and every setter returns the Builder for chaining.
     */
    public static class Builder {
        /**
         * Layout type values read by setLayout, which also handles the plain values 5 and 6.
         */
        public static final int TEXTDAILOG = 1;
        public static final int INPUTDIALOG = 2;
        /**
         * Created once per Builder, so later create() calls return the same dialog.
         */
        private CommonDialog mCircleDialog;
        private CommonParams mCircleParams;

        public Builder() {
            mCircleParams = new CommonParams();
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            mCircleParams.dismissListener = dismissListener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            mCircleParams.cancelListener = cancelListener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener showListener) {
            mCircleParams.showListener = showListener;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            // dialogParams is passed as is, with no creation step like the other sections, so it
            // must already exist in CommonParams.
            configDialog.onConfig(mCircleParams.dialogParams);
            return this;
        }
        public Builder setLayoutType(int type) {
            // Selects the branch taken in setLayout.
            mCircleParams.LayoutType = type;
            return this;
        }
        public Builder setTitle(String title) {
            newTitleParams();
            mCircleParams.titleParams.text = title;
            return this;
        }

        /**
         * The default text is set only when the title params are first created, so later title
         * setters keep a title set earlier by setTitle.
         */
        private void newTitleParams() {
            if (mCircleParams.titleParams == null) {
                mCircleParams.titleParams = new TitleParams();
                mCircleParams.titleParams.text = "提示";
            }
        }

        public Builder setTitleIcon(int icon) {
            newTitleParams();
            mCircleParams.titleParams.icon = icon;
            return this;
        }

        public Builder setTitleColor(int textColor) {
            newTitleParams();
            mCircleParams.titleParams.textColor = textColor;
            return this;
        }

        public Builder configTitle(ConfigTitle configTitle) {
            newTitleParams();
            configTitle.onConfig(mCircleParams.titleParams);
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            newSubTitleParams();
            mCircleParams.subTitleParams.text = subTitle;
            return this;
        }

        private void newSubTitleParams() {
            if (mCircleParams.subTitleParams == null) {
                mCircleParams.subTitleParams = new SubTitleParams();
            }
        }

        public Builder setSubTitleColor(int textColor) {
            newSubTitleParams();
            mCircleParams.subTitleParams.textColor = textColor;
            return this;
        }

        public Builder configSubTitle(ConfigSubTitle configSubTitle) {
            newSubTitleParams();
            configSubTitle.onConfig(mCircleParams.subTitleParams);
            return this;
        }

        public Builder setText(String text) {
            newTextParams();
            mCircleParams.textParams.text = text;
            return this;
        }


        private void newTextParams() {
            if (mCircleParams.textParams == null) {
                mCircleParams.textParams = new TextParams();
            }
        }

        public Builder setTextColor(int textColor) {
            newTextParams();
            mCircleParams.textParams.textColor = textColor;
            return this;
        }

        public Builder configText(ConfigText configText) {
            newTextParams();
            configText.onConfig(mCircleParams.textParams);
            return this;
        }

        public Builder setInputText(String inputText) {
            // Leaves any hint set earlier; the two-argument overload below sets both.
            newInputParams();
            mCircleParams.inputParams.text = inputText;
            return this;
        }

        private void newInputParams() {
            if (mCircleParams.inputParams == null) {
                mCircleParams.inputParams = new InputParams();
            }
        }

        public Builder setInputShowKeyboard(boolean show) {
            newInputParams();
            mCircleParams.inputParams.showSoftKeyboard = show;
            return this;
        }

        public Builder setInputText(String inputText, String inputHintText) {
            newInputParams();
            mCircleParams.inputParams.text = inputText;
            mCircleParams.inputParams.hintText = inputHintText;
            return this;
        }

        public Builder setInputHint(String inputHintText) {
            newInputParams();
            mCircleParams.inputParams.hintText = inputHintText;
            return this;
        }

        public Builder setInputHeight(int inputHeight) {
            newInputParams();
            mCircleParams.inputParams.inputHeight = inputHeight;
            return this;
        }

        public Builder setInputCounter(int inputMax) {
            newInputParams();
            mCircleParams.inputParams.maxLen = inputMax;
            return this;
        }

        public Builder setInputCounterColor(int inputCounterColor) {
            newInputParams();
            mCircleParams.inputParams.counterColor = inputCounterColor;
            return this;
        }

        /**
         * Besides the maximum length, stores the counter listener on CommonParams itself rather
         * than on inputParams.
         */
        public Builder setInputCounter(int inputMax, OnInputCounterChangeListener onInputCounterChangeListener) {
            newInputParams();
            mCircleParams.inputParams.maxLen = inputMax;
            mCircleParams.inputCounterChangeListener = onInputCounterChangeListener;
            return this;
        }

        public Builder setInputEmoji(boolean emoji) {

            newInputParams();
            mCircleParams.inputParams.isEmojiInput = emoji;
            return this;
        }

        public Builder configInput(ConfigInput configInput) {
            newInputParams();
            configInput.onConfig(mCircleParams.inputParams);
            return this;
        }



        public Builder setOnCreateInputListener(OnCreateInputListener createInputListener) {
            mCircleParams.createInputListener = createInputListener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener onClickListener) {
            // newPositiveParams also marks the button visible, so calling this shows it.
            newPositiveParams();
            mCircleParams.positiveParams.text = text;
            mCircleParams.clickPositiveListener = onClickListener;
            return this;
        }

        private void newPositiveParams() {
            if (mCircleParams.positiveParams == null) {
                mCircleParams.positiveParams = new ButtonParams();

            }
            // Runs on every call, not only on creation, so each positive setter forces VISIBLE
            // again. In configPositive the callback runs afterwards and can still change it.
            mCircleParams.positiveParams.visibility=View.VISIBLE;
        }

        public Builder setPositiveInput(String text, OnInputClickListener onInputClickListener) {
            newPositiveParams();
            mCircleParams.positiveParams.text = text;
            mCircleParams.inputListener = onInputClickListener;
            return this;
        }

        public Builder configPositive(ConfigButton configPositive) {
            newPositiveParams();
            configPositive.onConfig(mCircleParams.positiveParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener clickNegativeListener) {
            newNegativeParams();
            mCircleParams.negativeParams.text = text;
            mCircleParams.clickNegativeListener = clickNegativeListener;
            return this;
        }

        private void newNegativeParams() {
            if (mCircleParams.negativeParams == null) {
                mCircleParams.negativeParams = new ButtonParams();
                // The default negative text colour is set only on creation, so a later setNegative
                // never resets a colour changed through configNegative.
                mCircleParams.negativeParams.textColor = CircleColor.FOOTER_BUTTON_TEXT_NEGATIVE;

            }
        }

        public Builder configNegative(ConfigButton configNegative) {
            newNegativeParams();
            configNegative.onConfig(mCircleParams.negativeParams);
            return this;
        }

        public CommonDialog create() {
            if (mCircleDialog == null) {
                mCircleDialog = new CommonDialog();
            }
            // Passes the live params object, so the dialog and the Builder share it; calling
            // create twice yields the same instance with the same params.
            return mCircleDialog.create(mCircleParams);
        }
    }
}
