/*
 * A bottom dialog lets the user edit an order's price and time limit with a number keyboard built
 * into the dialog, in place of the system input method. The caller builds it, passes starting
 * texts and minimums through chained setters, and then shows it. Focus decides which field the
 * keys edit: the focus listener sets etCheckType, and each digit or delete key rebuilds PriceNum
 * or LimitNum and writes it back into the matching field. The confirm key checks both fields
 * against minPrice and minLimit, passes both texts to the first listener and closes the dialog.
 */
package io.dcloud.H514D19D6.activity.release;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import java.lang.reflect.Method;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 创建订单时————修改价格
 */
@ContentView(R.layout.dialog_rls_order_price_edit)
public class RlsOrderPriceEditPop extends BaseDialogFragment implements OnNumberKeyboardListener {
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.et_price)
    EditText et_price;
    @ViewInject(R.id.et_limit)
    EditText et_limit;
    /**
     * 0 sends key presses to the price field and 1 to the limit field; only focusChangeListener
     * changes it, and it starts at 0 because the price field gets focus first.
     */
    private int etCheckType = 0;//选择数字type //0价格 1时限
    /**
     * Holds the digits shown in et_price and is rebuilt on every key press; it must not be null,
     * since onCreateView reads its length to place the cursor.
     */
    private String PriceNum = "";
    private String LimitNum = "";
    private int minPrice = 0;//最小价格
    private int maxPrice = -1;//最大价格
    private int minLimit = 2;//最小时限
    private RecommendPrice mRecommendPrice;


    public RlsOrderPriceEditPop() {
        int styleAnimation = R.style.MyCustomTheme;
        setStyle(STYLE_NO_TITLE, styleAnimation);

    }

    public static RlsOrderPriceEditPop build() {
        return new RlsOrderPriceEditPop();
    }

    /**
     * Call this before the dialog is shown, because onCreateView copies PriceNum and LimitNum into
     * the fields.
     */
    public RlsOrderPriceEditPop create(String PriceNum, String LimitNum, RecommendPrice mRecommendPrice) {
        this.PriceNum = PriceNum;
        this.LimitNum = LimitNum;
        this.mRecommendPrice = mRecommendPrice;
        return this;
    }

    /**
     * 设置最小价格
     */
    public RlsOrderPriceEditPop setPriceLimit(int minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    /**
     * 设置最小时限
     */
    public RlsOrderPriceEditPop setTimeLimit(int minLimit) {
        this.minLimit = minLimit;
        return this;
    }

    /**
     * Receives the confirmed price and limit from comit, as the two field texts.
     */
    private MyKeyboardClickListener mKeyboardOnClick;

    public RlsOrderPriceEditPop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
        return this;
    }

    public interface MyKeyboardClickListener<T> {
        void onClick(T priceMoney, T limitTime);
    }

    private MyKeyboardClickListener2 mKeyboardOnClick2;

    public void setKeyboardOnClick(RlsOrderPriceEditPop.MyKeyboardClickListener2 mKeyboardOnClick2) {
        this.mKeyboardOnClick2 = mKeyboardOnClick2;
    }

    public interface MyKeyboardClickListener2<T> {
        void onClick2(T priceMoney, T limitTime, T prompt, T imageIDName);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named by @ContentView and fills the @ViewInject fields, so
        // every view access below depends on this running first.
        View view = x.view().inject(this, inflater, container);
        //进入键盘接口
        keyboardView.setOnNumberKeyboardListener(this);

        et_price.setText(PriceNum);
        et_limit.setText(LimitNum);


        // Focusing the price field with the cursor at the end matches the starting etCheckType of
        // 0.
        et_price.requestFocus();
        et_price.setSelection(PriceNum.length());

        // Both fields share one listener, so tapping either field moves the keyboard's target to
        // it.
        et_limit.setOnFocusChangeListener(focusChangeListener);
        et_price.setOnFocusChangeListener(focusChangeListener);

        //禁用系统键盘
        disableShowInput(et_limit);
        disableShowInput(et_price);

        et_price.setHint("价格不能低于" + minPrice + "元哦");
        et_limit.setHint("时限不能低于" + minLimit + "小时哦");

        return view;
    }

    /**
     * 定制键盘接口实现
     */

    @Override
    public void onNumberKey(int key, String value) {
        // -12 deletes, -100 confirms, and any other key appends the text it carries to the field
        // in focus.
        if (key == -12) {
            //删除
            NumberKeyDelNum();

        } else if (key == -100) {
            //确定
            comit();
        } else {
            NumberKeyAddNum(value);
        }

    }

    @Event({R.id.rl_pop})
    private void MyOnclick(View v) {
        switch (v.getId()) {
            case R.id.rl_pop:
                dismissAllowingStateLoss();
                break;


        }
    }

    /**
     * The dialog stays open when validation fails; when it passes, the dialog closes even if no
     * listener was set.
     */
    private void comit() {
        if (conditionals() == true) {
            if (mKeyboardOnClick != null) {
                mKeyboardOnClick.onClick(et_price.getText().toString(), et_limit.getText().toString());
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * The checks run in order and the first failure shows a toast and returns false; for example,
     * with minPrice 10 and price "8", the toast reports the 10 minimum. Input is capped at six
     * characters, so parseInt stays far inside int range.
     */
    private boolean conditionals() {
        String s_price = et_price.getText().toString();
        String s_limit = et_limit.getText().toString();
        if (s_price.isEmpty()) {
            ToastUtils.showShortCENTER("订单价格不能为空哦");
            return false;
        }
        if (s_limit.isEmpty()) {
            ToastUtils.showShortCENTER("时限不能为空哦");
            return false;
        }
        if (Integer.parseInt(s_price) < minPrice) {
            ToastUtils.showShortCENTER("订单价格不能低于" + minPrice + "哦");
            return false;
        }

        if (Integer.parseInt(s_limit) < minLimit) {
            ToastUtils.showShortCENTER("订单时限不能低于" + minLimit + "哦");
            return false;
        }

        return true;
    }


    private void NumberKeyAddNum(String value) {
        if (etCheckType == 0) {
            // A second leading zero and a seventh character are both ignored; for example, "0"
            // plus "0" stays "0", and "123456" plus "7" stays "123456".
            if ((PriceNum.equals("0") && value.equals("0")) || (PriceNum.length() == 6)) {
                //多余的部分不能输入
                return;
            }

            // A lone zero is replaced, not extended, so "0" plus "5" becomes "5" and not "05".
            if (PriceNum.equals("0")) {
                PriceNum = "";
            }
            PriceNum += value;


            et_price.requestFocus();
            et_price.setText(PriceNum);
            et_price.setSelection(PriceNum.length());

        } else if (etCheckType == 1) {

            if ((LimitNum.equals("0") && value.equals("0")) || (LimitNum.length() == 6)) {
                //多余的部分不能输入
                return;
            }

            if (LimitNum.equals("0")) {
                LimitNum = "";
            }
            LimitNum += value;


            et_limit.setText(LimitNum);

            et_limit.requestFocus();
            et_limit.setSelection(LimitNum.length());
        }

    }

    private void NumberKeyDelNum() {
        if (etCheckType == 0) {
            //删除
            if (!TextUtils.isEmpty(PriceNum)) {
                // Removes the last character; on an empty value nothing happens and the field is
                // rewritten as empty.
                PriceNum = PriceNum.substring(0, PriceNum.length() - 1);
            }


            if (TextUtils.isEmpty(PriceNum)) {
                PriceNum = "";

            }

            et_price.setText(PriceNum);


            int length = (TextUtils.isEmpty(PriceNum) == true) ? 0 : PriceNum.length();
            et_price.setSelection(length);

            et_price.requestFocus();


        } else if (etCheckType == 1) {
            if (!TextUtils.isEmpty(LimitNum)) {
                LimitNum = LimitNum.substring(0, LimitNum.length() - 1);
            }


            if (TextUtils.isEmpty(LimitNum)) {
                LimitNum = "";

            }

            et_limit.setText(LimitNum);

            et_limit.requestFocus();

            int length = (TextUtils.isEmpty(LimitNum) == true) ? 0 : LimitNum.length();

            et_limit.setSelection(length);


        }

    }


    /**
     * 焦点改变监听
     */
    private View.OnFocusChangeListener focusChangeListener = (view, isFocus) -> {
        // Only gaining focus changes the target, so a field losing focus leaves etCheckType as the
        // newly focused field set it.
        if (isFocus) {
            if (view.getId() == R.id.et_price) {
                etCheckType = 0;
            } else if (view.getId() == R.id.et_limit) {
                etCheckType = 1;
            }
        }
    };


    /**
     * 禁用系统键盘
     */
    public void disableShowInput(EditText editText) {
        // Calls EditText's public setShowSoftInputOnFocus(false) through reflection, so tapping a
        // field does not raise the system keyboard. If the lookup or the call throws, the
        // exception is swallowed and the field keeps its default behaviour.
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog must already exist here, since its window is read and changed.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.x = 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Sets y to the screen height in pixels, with full width, height that wraps the content
        // and a 0.6 dim behind the dialog.
        p.y = dm.heightPixels;// 设置当前控件的位置
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度设置为全屏
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        p.dimAmount = 0.6f;
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // Pushes the edited attributes to the dialog window so the position, size and dim take
        // effect.
        getDialog().onWindowAttributesChanged(p);
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消   提示框外点击取消
    }
}
