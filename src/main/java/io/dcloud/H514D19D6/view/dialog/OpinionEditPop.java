/*
 * A bottom-anchored dialog lets the user raise a price and a time with an in-dialog number keypad
 * instead of the system keyboard. The caller builds it, then passes the current values through
 * setParams and a result listener through setKeyboardOnClick before it is shown. Focus listeners
 * set etCheckType, which picks which of two digit buffers the keypad edits, and each key press
 * rewrites that buffer into its field. The done key runs comit, which rejects an entered value
 * below the current one and otherwise hands both field texts to the listener and closes.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

@ContentView(R.layout.dialog_edit_opinion)
public class OpinionEditPop extends BaseDialogFragment implements OnNumberKeyboardListener {

    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.et_price)
    EditText et_price;
    @ViewInject(R.id.et_time)
    EditText et_time;
    @ViewInject(R.id.txt_curt_price)
    TextView txt_curt_price;
    @ViewInject(R.id.txt_curt_time)
    TextView txt_curt_time;


    /**
     * comit calls this without a null check, so setKeyboardOnClick must be called before the user
     * can press the done key.
     */
    private MyKeyboardClickListener mKeyboardOnClick;

    /**
     * These are the lower bounds for the entered values; curtTime is kept as text and parsed with
     * Integer.parseInt at commit whenever et_time is non-empty.
     */
    private int curtPrice = 0;
    private String curtTime = "0";

    private String modifyPrice = "", modifyTime = "";
    /**
     * These buffers back et_price and et_time; keys edit the buffer and then copy it into the
     * field, so each keystroke builds on the buffer, not on what the field shows.
     */
    private String input1 = "";
    private String input2 = "";

    private int etCheckType = 0; //0时操作价格输入框，1时操作时间输入框

    public OpinionEditPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static OpinionEditPop build() {
        return new OpinionEditPop();
    }

    /**
     * This must run before the view is created, because onCreateView reads these values only once
     * to fill the two labels.
     */
    public OpinionEditPop setParams(int curtPrice, String curtTime) {
        this.curtPrice = curtPrice;
        this.curtTime = curtTime;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        keyboardView.setOnNumberKeyboardListener(this);
        txt_curt_price.setText(curtPrice + "元");
        txt_curt_time.setText(curtTime + "小时");
        // Focus decides the keypad target: tapping a field flips etCheckType, so the next key
        // edits that field's buffer; before any focus change, keys go to the price.
        et_price.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etCheckType = 0;
            }
        });
        et_time.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etCheckType = 1;
            }
        });
        // Both fields suppress the system keyboard so that only the keypad below feeds them.
        Util.hideSystemSofeKeyboard(getContext(), et_price);
        Util.hideSystemSofeKeyboard(getContext(), et_time);
        return view;
    }

    /**
     * Tapping the backdrop or the close button closes the dialog without calling the listener.
     */
    @Event({R.id.rl_pop, R.id.ibtn_close})
    private void MyOnclick(View v) {
        dismissAllowingStateLoss();
    }

    private void comit() {
        // An empty field skips its check and is passed on as an empty string; with curtPrice 50,
        // "30" shows the toast and keeps the dialog open, while "50" passes because equal is
        // allowed.
        if (!TextUtils.isEmpty(et_price.getText().toString()) && Integer.parseInt(et_price.getText().toString()) < curtPrice) {
            ToastUtils.showShort("不能低于当前价格或时间");
            return;
        }
        if (!TextUtils.isEmpty(et_time.getText().toString()) && Integer.parseInt(et_time.getText().toString()) < Integer.parseInt(curtTime)) {
            ToastUtils.showShort("不能低于当前价格或时间");
            return;
        }
        mKeyboardOnClick.onClick(et_price.getText().toString(), et_time.getText().toString());
        dismissAllowingStateLoss();
    }

    @Override
    public void onNumberKey(int position, String value) {
        // Any code other than -12, -100, -101 and -102 appends its value; -101 and -102 both
        // append "0".
        if (position == -12) {//删除
            NumberKeyDelNum();
        } else if (position == -100) {//完成
            comit();
        } else if (position != -102 && position != -101) {
            NumberKeyAddNum(value);
        } else {
            NumberKeyAddNum("0");
        }
    }

    /**
     * Each buffer holds at most 8 digits, so the largest value, 99999999, still fits the int parse
     * in comit. A lone "0" is replaced by the next digit ("0" then "5" gives "5"), and a second
     * "0" is ignored, so no leading zeros build up.
     */
    private void NumberKeyAddNum(String value) {
        if (etCheckType == 0) {
            if ((input1.equals("0") && value.equals("0")) || input1.length() == 8)
                return;
            if (input1.equals("0"))
                input1 = "";
            input1 = input1 + value;
            et_price.setText(input1);
            // Requesting focus fires the focus listener, which keeps etCheckType in step with the
            // field just edited.
            et_price.requestFocus();
            et_price.setSelection(input1.length());
        } else {
            if ((input2.equals("0") && value.equals("0")) || input2.length() == 8)
                return;
            if (input2.equals("0"))
                input2 = "";
            input2 = input2 + value;
            et_time.setText(input2);
            et_time.requestFocus();
            et_time.setSelection(input2.length());
        }
    }

    /**
     * This drops the last digit; on an empty buffer it only rewrites the empty field, and the
     * cursor is then put at the end.
     */
    private void NumberKeyDelNum() {
        if (etCheckType == 0) {
            if (!TextUtils.isEmpty(input1))
                input1 = input1.substring(0, input1.length() - 1);
            if (TextUtils.isEmpty(input1))
                input1 = "";
            et_price.setText(input1);
            et_price.requestFocus();
            et_price.setSelection(TextUtils.isEmpty(input1) ? 0 : input1.length());
        } else {
            if (!TextUtils.isEmpty(input2))
                input2 = input2.substring(0, input2.length() - 1);
            if (TextUtils.isEmpty(input2))
                input2 = "";
            et_time.setText(input2);
            et_time.requestFocus();
            et_time.setSelection(TextUtils.isEmpty(input2) ? 0 : input2.length());
        }
    }


    public OpinionEditPop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
        return this;
    }

    /**
     * The window settings run once the dialog exists: a transparent background, full width at the
     * bottom, height that wraps the content, half dimming behind, and closing on an outside touch.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window win = getDialog().getWindow();
        if (win != null) {
            win.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            win.setAttributes(params);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Both values arrive as raw digit strings, and either may be empty.
     */
    public interface MyKeyboardClickListener {
        void onClick(String price, String time);
    }
}
