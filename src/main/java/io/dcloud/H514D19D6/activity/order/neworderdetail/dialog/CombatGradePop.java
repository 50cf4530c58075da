/*
 * Collects one score through an in-dialog number keyboard instead of the system keyboard. create
 * sets the type, the starting digits and the bounds. PriceNum holds the digits and is written into
 * et_price after every key press that is routed through onNumberKey. The confirm key checks the
 * text against MIN and MAX and, when a listener is set, passes the text to it and closes the
 * dialog. In onActivityCreated the window is stretched to full width and moved toward the bottom
 * of the screen.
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
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import java.lang.reflect.Method;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_combat_grade)
public class CombatGradePop extends BaseDialogFragment implements OnNumberKeyboardListener {
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.et_price)
    EditText et_price;
    @ViewInject(R.id.tv_head)
    TextView tv_head;

    private MyKeyboardClickListener mKeyboardOnClick;
    /**
     * 当前获得焦点的输入框，0-et_price
     */
    private int etCheckType = 0;

    /**
     * Must not be null, because onCreateView calls length() on it; create therefore needs a
     * non-null priceNum.
     */
    private String PriceNum = "";//当前输入的数字

    /**
     * comit compares against these without a -1 check, so create must supply real bounds. With the
     * defaults, any entered number exceeds MAX and confirm shows the too-high toast.
     */
    private int MAX = -1, MIN = -1;
    private int TYPE = 1; //1 战力 2巅峰 4 胜点 其他 分数

    public CombatGradePop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public CombatGradePop create(int type, String priceNum, int min, int max) {
        this.PriceNum = priceNum;
        this.MAX = max;
        this.MIN = min;
        this.TYPE = type;
        return this;
    }

    public void setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        //注册数字键盘点击事件，重写onNumberKey（）方法，实现数字事件监听
        keyboardView.setOnNumberKeyboardListener(this);

        et_price.setText(PriceNum);
        et_price.requestFocus();
        et_price.setSelection(PriceNum.length());
        // Type 4 gets its own hint, and every other type shares the score hint. The header has
        // separate text for types 1, 2 and 4 and a shared fallback for the rest.
        et_price.setHint(TYPE == 4 ? "请输入账号目前胜点" : "请输入账号目前分数");
        tv_head.setText(TYPE == 1 ? "账号目前战力分数" : TYPE == 2 ? "账号目前巅峰赛分数" : TYPE == 4 ? "账号目前胜点" : "账号目前分数");
        et_price.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etCheckType = 0;
            }
        });
        // Keeps the system keyboard from opening when et_price takes focus, so digits come from
        // keyboardView.
        disableShowInput(et_price);
        return view;
    }


    //数字键盘按键事件
    @Override
    public void onNumberKey(int i, String s) {
        // Code -12 deletes a digit and -100 confirms; every other code appends the key's string s.
        if (i == -12) {//回退按键
            NumberKeyDelNum();
        } else if (i == -100) {
            comit();
        } else {
            NumberKeyAddNum(s);
        }
    }

    @Event({R.id.rl_pop,})
    private void MyOnclick(View view) {
        switch (view.getId()) {
            case R.id.rl_pop: {
                // Tapping rl_pop closes the dialog without calling the listener.
                dismissAllowingStateLoss();
            }
            break;
            default: {

            }
            break;
        }
    }

    private void comit() {
        String trim2 = et_price.getText().toString();
        if (trim2.isEmpty()) {
            ToastUtils.showShortCENTER("分数不能为空哦");
            return;
        } else {
            // Bounds are inclusive: with MIN 0 and MAX 3000, "3000" passes, while "3500" shows the
            // too-high toast and keeps the dialog open. The 8-digit cap in NumberKeyAddNum keeps
            // parseLong well inside the long range for keyboard input.
            long parseLong = Long.parseLong(trim2);
            if (parseLong < MIN) {
                ToastUtils.showShortCENTER("分数不能低于" + MIN + "哦");
                return;
            } else if (parseLong > MAX) {
                ToastUtils.showShortCENTER("分数不能高于" + MAX + "哦");
                return;
            }

        }

        // Without a listener the checks still run, but nothing is sent and the dialog stays open.
        if (mKeyboardOnClick != null) {
            mKeyboardOnClick.onClick(et_price.getText().toString());
            dismissAllowingStateLoss();
        }


    }

    private void NumberKeyAddNum(String content) {
        if (etCheckType == 0) {
            // A second leading zero is ignored, input stops at 8 characters, and a lone "0" is
            // replaced. So "0" then "5" gives "5", while "12" then "3" gives "123".
            if (PriceNum.equals("0") && content.equals("0")) {
                return;
            }
            if (PriceNum.length() == 8) {
                return;
            }
            if (PriceNum.equals("0")) {
                PriceNum = "";
            }
            PriceNum = PriceNum + content;
            et_price.setText(PriceNum);
            //保持光标靠在最后面
            et_price.requestFocus();
            et_price.setSelection(PriceNum.length());

        }
    }

    private void NumberKeyDelNum() {
        if (etCheckType == 0) {
            if (!TextUtils.isEmpty(PriceNum)) {
                // Deleting from an empty value leaves "" instead of throwing.
                PriceNum = PriceNum.substring(0, PriceNum.length() - 1);
            }
            if (TextUtils.isEmpty(PriceNum)) {
                PriceNum = "";
            }
            et_price.setText(PriceNum);
            et_price.requestFocus();
            // The cursor goes after the last remaining digit, or to 0 when nothing is left.
            et_price.setSelection(!TextUtils.isEmpty(PriceNum) ? PriceNum.length() : 0);
        }
    }

    public void disableShowInput(EditText editText) {
        try {
            // Looks up setShowSoftInputOnFocus by reflection and calls it with false. Any
            // exception is swallowed, so on failure the field keeps its default keyboard
            // behaviour.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;//设置x坐标
        // A y offset equal to the full screen height pushes the window toward the bottom edge, and
        // the WRAP_CONTENT height lets the keyboard layout decide its size.
        params.y = getResources().getDisplayMetrics().heightPixels;//设置y坐标
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);

    }

    /**
     * setKeyboardOnClick takes the raw type, and comit passes the field text as a String.
     */
    public interface MyKeyboardClickListener<T> {
        void onClick(T content);
    }

}
