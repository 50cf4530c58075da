/*
 * Collects two related scores through an in-dialog number keyboard, and the focused field decides
 * where each key goes. A caller chains create(), setInputLimit, setEditHint and setKeyboardOnClick
 * before showing the dialog, since onCreateView copies the headers and hints into the views once.
 * input1 and input2 hold each field's digits and are written back after every key. Confirm
 * requires both fields, checks the first against MIN1..MAX1 when both bounds are set, and checks
 * the second between MIN1 and the first value. It then passes both values with "分" appended.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_detecion_grade)
public class DetectionGradePop extends BaseDialogFragment implements OnNumberKeyboardListener {
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.edit1)
    EditText edit1;
    @ViewInject(R.id.tv_head1)
    TextView tv_head1;
    @ViewInject(R.id.edit2)
    EditText edit2;
    @ViewInject(R.id.tv_head2)
    TextView tv_head2;

    private MyKeyboardClickListener mKeyboardOnClick;
    /**
     * 当前获得焦点的输入框，0-edit1，1-edit2
     */
    private int etCheckType = 0;

    /**
     * Each mirrors the digits in its field and is pushed into that field after every change.
     */
    private String input1 = "";
    private String input2 = "";


    /**
     * -1 means unset. The first field is checked only when both bounds are set, but the second
     * field's lower bound uses MIN1 even at -1, where no entered number falls below it.
     */
    private int MAX1 = -1, MIN1 = -1;


    /**
     * Static factory returning a fresh dialog so that the setters can be chained from it.
     */
    public static DetectionGradePop create() {
        return new DetectionGradePop();
    }

    public DetectionGradePop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * These bounds apply to the first field, and MIN1 also serves as the second field's lower
     * bound in comit.
     */
    public DetectionGradePop setInputLimit(int min, int max) {
        this.MAX1 = max;
        this.MIN1 = min;
        return this;
    }

    /**
     * These default to empty strings, so the headers, hints and empty-field toasts are blank
     * unless setEditHint is called.
     */
    String head1 = "", head2 = "";
    String hint1 = "", hint2 = "";

    public DetectionGradePop setEditHint(String head1, String head2, String hint1, String hint2) {
        this.head1 = head1;
        this.head2 = head2;
        this.hint1 = hint1;
        this.hint2 = hint2;
        return this;
    }

    public DetectionGradePop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        //注册数字键盘点击事件，重写onNumberKey（）方法，实现数字事件监听
        keyboardView.setOnNumberKeyboardListener(this);

        edit1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etCheckType = 0;
            }
        });
        edit2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etCheckType = 1;
            }
        });
        Util.hideSystemSofeKeyboard(getContext(), edit1);
        Util.hideSystemSofeKeyboard(getContext(), edit2);

        edit1.setHint(hint1);
        edit2.setHint(hint2);

        tv_head1.setText(head1);
        tv_head2.setText(head2);


        return view;
    }


    //数字键盘按键事件
    @Override
    public void onNumberKey(int i, String s) {
        if (i == -12) {//回退按键
            NumberKeyDelNum();
        } else if (i == -100) {
            comit();
        } else if (i == -101 || i == -102) {
            NumberKeyAddNum("0");
        } else {
            NumberKeyAddNum(s);
        }
    }

    @Event({R.id.rl_pop,})
    private void MyOnclick(View view) {
        switch (view.getId()) {
            case R.id.rl_pop: {
                dismissAllowingStateLoss();
            }
            break;
            default: {

            }
            break;
        }
    }

    private void comit() {

        String trim1 = edit1.getText().toString();
        if (trim1.isEmpty()) {
            // The field's hint text is reused as the toast message for a missing value.
            ToastUtils.showShortCENTER(hint1);
            return;
        }
        String trim2 = edit2.getText().toString();
        if (trim2.isEmpty()) {
            ToastUtils.showShortCENTER(hint2);
            return;
        }
        // Inclusive range check on the first value: with MIN1 0 and MAX1 100, "120" is rejected
        // and "100" passes. With either bound unset, this block is skipped.
        if (MIN1 != -1 && MAX1 != -1) {
            long parseLong = Long.parseLong(trim1);
            if (parseLong < MIN1) {
                ToastUtils.showShortCENTER(head1+"必须大于" + MIN1 + "哦");
                return;
            } else if (parseLong > MAX1) {
                ToastUtils.showShortCENTER(head1+"必须小于" + MAX1 + "哦");
                return;
            }

        }

        // The second value may not exceed the first: a first value of 80 and a second of 90 is
        // rejected with a message naming 80, while 80 and 80 passes.
        long parseLong2 = Long.parseLong(trim2);
        long parseLong = Long.parseLong(trim1);

        if (parseLong2 < MIN1) {
            ToastUtils.showShortCENTER(head2+"必须大于" + MIN1 + "哦");
            return;
        } else if (parseLong2 > parseLong) {
            ToastUtils.showShortCENTER(head2+"必须小于" + parseLong + "哦");
            return;
        }

        // Without a listener nothing is sent and the dialog stays open.
        if (mKeyboardOnClick != null) {
            // Each value goes out with "分" appended, for example "80分" and "60分".
            mKeyboardOnClick.onClick(edit1.getText().toString() + "分", edit2.getText().toString() + "分");
            dismissAllowingStateLoss();
        }


    }

    private void NumberKeyAddNum(String content) {

        // The same rules apply to each field, and each field has its own 8-character cap. A
        // repeated leading zero is ignored and a lone "0" is replaced, so "0" then "7" gives "7".
        if (etCheckType == 0) {
            if (input1.equals("0") && content.equals("0")) {
                return;
            }
            if (input1.length() == 8) {
                return;
            }
            if (input1.equals("0")) {
                input1 = "";
            }
            input1 = input1 + content;
            edit1.setText(input1);
            //保持光标靠在最后面
            edit1.requestFocus();
            edit1.setSelection(input1.length());
        } else if (etCheckType == 1) {

            if (input2.equals("0") && content.equals("0")) {
                return;
            }
            if (input2.length() == 8) {
                return;
            }
            if (input2.equals("0")) {
                input2 = "";
            }
            input2 = input2 + content;
            edit2.setText(input2);
            edit2.requestFocus();
            edit2.setSelection(input2.length());
        }
    }

    /**
     * Removes the last digit of the focused field only. An empty field stays "" and its cursor
     * goes to 0.
     */
    private void NumberKeyDelNum() {
        if (etCheckType == 0) {

            if (!TextUtils.isEmpty(input1)) {
                input1 = input1.substring(0, input1.length() - 1);
            }
            if (TextUtils.isEmpty(input1)) {
                input1 = "";
            }
            edit1.setText(input1);
            edit1.requestFocus();
            edit1.setSelection(!TextUtils.isEmpty(input1) ? input1.length() : 0);
        } else if (etCheckType == 1) {

            if (!TextUtils.isEmpty(input2)) {
                input2 = input2.substring(0, input2.length() - 1);
            }
            if (TextUtils.isEmpty(input2)) {
                input2 = "";
            }
            edit2.setText(input2);
            edit2.requestFocus();
            edit2.setSelection(!TextUtils.isEmpty(input2) ? input2.length() : 0);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Same bottom placement as the single-field keyboard dialog: full width, content height, a
        // y offset equal to the screen height, and a 0.6 dim behind.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;//设置x坐标
        params.y = getResources().getDisplayMetrics().heightPixels;//设置y坐标
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);

    }

    /**
     * Unlike the listener in CombatGradePop, this one takes both field values as Strings.
     */
    public interface MyKeyboardClickListener {
        void onClick(String content1, String content2);
    }

}
