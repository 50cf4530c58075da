/*
 * Bottom dialog for editing one numeric take-order setting. Page type 1 is a score requirement,
 * where decimals are allowed; any other page type is a settlement order count, which must be an
 * integer. Callers configure it through the chained setters before showing it. onCreateView then
 * labels the field, shows the preset value, enables the point key for scores and calls
 * Util.hideSystemSofeKeyboard on the field. Each key press arrives in onNumberKey, which edits the
 * buffer input1 and mirrors it into et1. The confirm key checks the text against min1 and max1,
 * then hands it to the listener and dismisses.
 */
package io.dcloud.H514D19D6.activity.merchant.dialog;

import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * 编辑接单设置，使用自定义数字键盘代替系统键盘
 */
@ContentView(R.layout.dialog_edit_takeset)
public class EditTakeOrderSetPop extends BaseDialogFragment implements OnNumberKeyboardListener {
    @ViewInject(R.id.tv_head1)
    TextView tv_head1;
    @ViewInject(R.id.et_price1)
    EditText et1;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    private int pageType = 1;//1：评分要求  其他：结算数，输入类型不一样
    /**
     * Preset text, shown only by onCreateView; it is not copied into input1, so typing starts from
     * an empty buffer and the first key replaces what is shown.
     */
    private String input = "";
    /**
     * Buffer built by the keyboard callbacks; et1 is set to it after every add or delete.
     */
    private String input1 = "";

    private MyKeyboardClickListener mKeyboardOnClick;

    /**
     * Inclusive bounds used by isOverSize; both stay -1 unless setInputMax and setInputMin are
     * called.
     */
    private double max1 = -1;
    private int min1 = -1;


    public EditTakeOrderSetPop() {
        this.setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static EditTakeOrderSetPop creat() {
        return new EditTakeOrderSetPop();
    }

    public EditTakeOrderSetPop setPageType(int type) {
        this.pageType = type;
        return this;
    }

    public EditTakeOrderSetPop setValue(String value) {
        this.input = value;
        return this;
    }

    public EditTakeOrderSetPop setInputMax(double max) {
        max1 = max;
        return this;
    }

    public EditTakeOrderSetPop setInputMin(int min) {
        min1 = min;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields marked @ViewInject are filled only by this inject call, so every view access
        // below must come after it.
        View view1 = x.view().inject(this, inflater, container);
        tv_head1.setText(pageType == 1 ? "评分要求" : "结算数");
        et1.setHint(pageType == 1 ? "请输入评分要求" : "请输入结算订单数");
        et1.setText(input);
        if (pageType == 1) {
            keyboardView.setShowPoint(true);
        }
        keyboardView.setOnNumberKeyboardListener(this);
        Util.hideSystemSofeKeyboard(getContext(), et1);
        return view1;
    }

    private void comit() {
        String param = et1.getText().toString();
        if (param.isEmpty()) {
            ToastUtils.showLong(et1.getHint().toString());
            return;
        }
        // isOverSize shows its own toast, so input that fails leaves the dialog open with nothing
        // sent.
        if (isOverSize(param)) return;
        if (mKeyboardOnClick != null) {
            mKeyboardOnClick.onClick(param);
        }
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws once the
        // host's state has been saved.
        this.dismissAllowingStateLoss();
    }

    private boolean isOverSize(String param) {
        float num;
        try {
            // Scores parse as float and counts with parseInt, so text such as 3.5 on a count page
            // fails here and shows the range toast.
            if (pageType == 1) {
                num = Float.parseFloat(param);
            } else {
                num = Integer.parseInt(param);
            }
        } catch (NumberFormatException e) {
            ToastUtils.showLong("请输入" + min1 + "-" + max1 + "的" + tv_head1.getText().toString());
            return true;
        }
        // Example: with min 0 and max 5.0, input 4.5 passes, while 5.5 shows 请输入0-5.0的评分要求,
        // because max1 is a double and prints with .0.
        if (num < min1 ||num>max1) {
            ToastUtils.showLong("请输入" + min1 + "-" + max1 + "的" + tv_head1.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onNumberKey(int type, String value) {
        LogUtil.e("onNumberKey=" + type + "\t" + value);
        // Code -12 deletes the last character and -100 confirms. Code -101 adds a point only on
        // the score page. Every other code, including -101 on a count page, appends the key's
        // value string.
        if (type == -12) {
            NumberKeyDelNum();
        } else if (type == -100) {
            comit();
        } else if (type == -101 && pageType == 1) {
            NumberKeyAddNum(".");
        } else {
            NumberKeyAddNum(value);
        }
    }


    @Event(R.id.tv_cancle1)
    private void MyOnclick(View v) {
        this.dismissAllowingStateLoss();
    }


    private void NumberKeyAddNum(String num) {
        // Rejects a second leading zero and stops at 8 characters. A lone 0 is dropped before
        // appending, so pressing 0 then 7 gives 7, not 07.
        if ((input1.equals("0") && num.equals("0")) || input1.length() == 8) {
            return;
        }
        if (input1.equals("0")) {
            input1 = "";
        }
        input1 = input1 + num;
        et1.setText(input1);
        // Focus and cursor are moved to the end so the caret follows the rebuilt text.
        et1.requestFocus();
        et1.setSelection(input1.length());
    }

    private void NumberKeyDelNum() {
        if (!TextUtils.isEmpty(input1)) {
            // Removes the last character; on an empty buffer nothing is removed and the field is
            // just reset to empty.
            input1 = input1.substring(0, input1.length() - 1);
        }
        if (TextUtils.isEmpty(input1)) {
            input1 = "";
        }
        et1.setText(input1);
        et1.requestFocus();
        et1.setSelection(TextUtils.isEmpty(input1) ? 0 : input1.length());
    }

    public EditTakeOrderSetPop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
        return this;
    }

    /**
     * comit passes the field's text, so the listener receives a String.
     */
    public interface MyKeyboardClickListener<T> {
        void onClick(T t);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is available here because onCreateView has already run. The window is set to
        // full width and content height, with x at 0, y at the screen height and a 60% dim behind.
        WindowManager.LayoutParams attrParams = getDialog().getWindow().getAttributes();
        attrParams.x = 0;////初始化x坐标
        // y坐标设为屏幕高度
        attrParams.y = getResources().getDisplayMetrics().heightPixels;
        attrParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrParams.dimAmount = 0.6f;
        attrParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//需要设置这个才能设置灰度
        getDialog().onWindowAttributesChanged(attrParams);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
