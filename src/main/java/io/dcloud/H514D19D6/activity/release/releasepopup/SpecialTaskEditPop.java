/*
 * Shows a bottom dialog with one numeric field filled by a custom number keyboard instead of the
 * system keyboard. Key presses build input1 one character at a time and mirror it into the field.
 * The confirm key rejects empty text and values outside min1 to max1, passes the text to the
 * listener and closes. pageType 1 accepts a decimal point and parses as float; any other value
 * accepts integers only. Setters are chained on the instance from creat() before it is shown.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_edit_takeset)
public class SpecialTaskEditPop extends BaseDialogFragment implements OnNumberKeyboardListener {

    @ViewInject(R.id.et_price1)
    EditText et1;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.end)
    TextView end;
    @ViewInject(R.id.tv_head1)
    TextView tv_head1;
    private MyKeyboardClickListener mKeyboardOnClick;

    /**
     * Both stay -1 until set, and isOverSize compares against them inclusively.
     */
    private int max1 = -1;
    private int min1 = -1;
    /**
     * 1 means decimal input; any other value means integer input.
     */
    private int pageType = 1;

    /**
     * input is only shown when the view is created. Typing builds input1, which starts empty, so
     * the first key press replaces the text set here.
     */
    private String input = "";
    private String head = "";
    private String hint = "";
    // 私有参数 方便控制
    private String input1 = "";
    /**
     * Receives the confirmed text as typed.
     */
    public interface MyKeyboardClickListener<T> {
        void onClick(T v);
    }

    public SpecialTaskEditPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static SpecialTaskEditPop creat() {
        return new SpecialTaskEditPop();
    }

    public SpecialTaskEditPop setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    public SpecialTaskEditPop setValue(String input) {
        this.input = input;
        return this;
    }

    public SpecialTaskEditPop setHead(String head) {
        this.head = head;
        return this;
    }

    public SpecialTaskEditPop setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public SpecialTaskEditPop setInputMax(int max1) {
        this.max1 = max1;
        return this;
    }

    public SpecialTaskEditPop setInputMin(int min1) {
        this.min1 = min1;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        tv_head1.setText(head);
        et1.setHint(hint);
        et1.setText(input);
        end.setVisibility(View.GONE);
        keyboardView.setOnNumberKeyboardListener(this);
        //这只系统的软键盘
        Util.hideSystemSofeKeyboard(getContext(), et1);
        return view;
    }

    /**
     * An empty field shows its hint as the toast. An out-of-range value keeps the dialog open. A
     * valid value reaches the listener, if one is set, before dismissing.
     */
    private void comit() {
        String s1 = et1.getText().toString();
        if (s1.isEmpty()) {
            ToastUtils.showLong(et1.getHint().toString());
            return;
        }
        if(isOverSize(s1)){
            return;
        }
        if (mKeyboardOnClick != null) {
            mKeyboardOnClick.onClick(s1);
        }
        dismissAllowingStateLoss();
    }
    /**
     * Passes only when min1 <= value <= max1. With min1 1 and max1 4, "5" shows the range toast
     * and returns true, while "4" returns false.
     */
    private boolean isOverSize(String s1){
        float num;
        if (pageType == 1) {
            num = Float.parseFloat(s1);
        } else {
            num = Integer.parseInt(s1);
        }
        if (num < min1 || num > max1) {
            ToastUtils.showLong("请输入" + min1 + "-" + max1 + "的" + tv_head1.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onNumberKey(int keyCode, String keyName) {
        LogUtil.e("onNumberKey=" + keyCode + "\t" + keyName);
        // Routes -12 to delete, -100 to confirm and -101 to the decimal point; every other key
        // appends its name.
        if (keyCode == -12) {
            NumberKeyDelNum();
        } else if (keyCode == -100) {
            comit();
        } else if (keyCode == -101) {//仅限于输入小数点时
            // 整数输入时不接受小数点
            if (pageType == 1) {
                NumberKeyAddNum(".");
            }
        } else {
            NumberKeyAddNum(keyName);
        }

    }

    @Event({R.id.rl})
    private void MyOnclick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * 一个输入框是数字输入
     */
    private void NumberKeyAddNum(String num) {
        // A second leading zero is ignored, so "0" followed by "0" stays "0".
        if (input1.equals("0") && num.equals("0")) {
            return;
        }
        // Input is capped at 8 characters; further keys are ignored.
        if (input1.length() == 8) {
            return;
        }
        // A lone "0" is replaced by the next digit, so "0" then "5" gives "5", while "0" then "."
        // gives "0.".
        if (input1.equals("0") && !num.equals(".")) {
            input1 = "";
        }
        // A point typed first gets a leading zero, so "" then "." gives "0.".
        if (input1.isEmpty() && num.equals(".")) {
            input1 = "0";
        }
        input1 += num;
        et1.setText(input1);
        et1.requestFocus();
        //设置输入框光标位置
        et1.setSelection(input1.length());

    }

    /**
     * Removes the last character if there is one, then shows the result with the cursor at its
     * end.
     */
    private void NumberKeyDelNum() {
        if (!TextUtils.isEmpty(input1)) {
            input1 = input1.substring(0, input1.length() - 1);
        }
        if (TextUtils.isEmpty(input1)) {
            input1 = "";
        }
        et1.setText(input1);
        et1.requestFocus();
        //设置输入框光标位置
        et1.setSelection(TextUtils.isEmpty(input1) ? 0 : input1.length());
    }

    /**
     * The listener is stored raw; comit passes it the field text as a String.
     */
    public SpecialTaskEditPop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Full width and content height, with the content behind dimmed by 0.6 and an outside
        // touch cancelling the dialog.
        android.view.WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.x = 0;
        lp.y = dm.heightPixels;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

}
