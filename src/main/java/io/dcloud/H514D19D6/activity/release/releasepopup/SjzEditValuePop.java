/*
 * Shows a dialog where the user types one or two whole numbers, such as a current and a target
 * level, on a custom number keyboard instead of the system one. setItemDatas reads labels, hints,
 * starting values and bounds from the entity. A second row appears when the entity's show-line
 * value is not 1. Key presses change the string buffer of the focused field, clamping at its
 * maximum, and copy the buffer into the field. The submit key checks that the fields are filled
 * in, within range and in order, passes the texts to the listener, then closes the dialog.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_edit_value)
public class SjzEditValuePop extends BaseDialogFragment implements OnNumberKeyboardListener {

    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.et_price1)
    EditText et1;
    @ViewInject(R.id.et_price2)
    EditText et2;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;

    @ViewInject(R.id.tv_head1)
    TextView tv_head1;

    @ViewInject(R.id.tv_head2)
    TextView tv_head2;

    private String head1 = "";
    private String head2 = "";
    private String hint1 = "";
    private String hint2 = "";
    /**
     * These stay -1 until setItemDatas fills them. The second pair is set only when the second row
     * is shown.
     */
    private int max1 = -1, min1 = -1, max2 = -1, min2 = -1;
    /**
     * Marks which field key presses go to. The focus listeners below update it, so each
     * requestFocus call in this class also moves where typing goes.
     */
    private int etCheckType = 1;//默认选中第一个输入框
    /**
     * Text buffers for the keyboard path, seeded from the entity's starting values. The key
     * handlers rebuild each field's text from these buffers rather than from the field itself.
     */
    private String input1 = "", input2 = "", input3 = "";
    private SjzTaskEntity ysTaskEntity;
    private MyKeyboardClickListener mKeyboardOnClick;

    public SjzEditValuePop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public SjzEditValuePop setYsTaskEntity(SjzTaskEntity ysTaskEntity) {
        this.ysTaskEntity = ysTaskEntity;
        return this;
    }

    public static SjzEditValuePop create() {
        return new SjzEditValuePop();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = x.view().inject(this, inflater, container);
        keyboardView.setOnNumberKeyboardListener(this);
        et1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) etCheckType = 1;
        });
        et2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) etCheckType = 2;
        });
        Util.hideSystemSofeKeyboard(getContext(), et1);
        Util.hideSystemSofeKeyboard(getContext(), et2);
        if (ysTaskEntity != null)
            setItemDatas(ysTaskEntity);
        return rootView;
    }

    //提交
    private void comit() {
        // Validation runs in this order: field 1 empty, then field 2 empty (checked only when its
        // row is shown), then ranges. The first failure shows its hint or message and keeps the
        // dialog open.
        String input1S = et1.getText().toString();
        String input2S = et2.getText().toString();
        if (input1S.isEmpty()) {
            ToastUtils.showLong(et1.getHint().toString());
            return;
        }
        if (input2S.isEmpty() && rl2.isShown()) {
            ToastUtils.showLong(et2.getHint().toString());
            return;
        }
        if (isOverSize(input1S, input2S, input3)) return;
        if (mKeyboardOnClick != null)
            mKeyboardOnClick.onClick(input1S, input2S, input3);
        dismissAllowingStateLoss();
    }

    private void setItemDatas(SjzTaskEntity ysTaskEntity) {
        head1 = "当前" + (ysTaskEntity.getHeadTitle().equals("世界满探索") ? "探索度" : ysTaskEntity.getHeadTitle() + ysTaskEntity.getInputSuffix());
        hint1 = "请输入当前" + (ysTaskEntity.getHeadTitle().equals("世界满探索") ? "探索度" : ysTaskEntity.getInputSuffix());
        max1 = ysTaskEntity.getInputMax();
        min1 = ysTaskEntity.getInputMix();
        head1 = "当前等级";
        hint1 = "请输入当前" + ysTaskEntity.getHeadTitle() + "，最低" + min1 + ysTaskEntity.getSuffix();

        if (!TextUtils.isEmpty(ysTaskEntity.getInputHint1())) hint1 = ysTaskEntity.getInputHint1();
        if (!TextUtils.isEmpty(ysTaskEntity.getInputHead1())) head1 = ysTaskEntity.getInputHead1();

        et1.setText(ysTaskEntity.getIntputValue1());
        input1 = et1.getText().toString();
        tv_head1.setText(head1);
        et1.setHint(hint1);
        // With no starting value, field 1 takes focus, so typing starts there.
        if (TextUtils.isEmpty(ysTaskEntity.getIntputValue1())) {
            et1.setSelection(0);
            et1.requestFocus();
        }
        if (ysTaskEntity.getIntputShowLine() != 1) {
            max2 = ysTaskEntity.getInputMax();
            // The target's lower bound is one above the current's lower bound. With entity bounds
            // 1 and 90, field 1 accepts 1 to 90 and field 2 accepts 2 to 90.
            min2 = ysTaskEntity.getInputMix() + 1;
            rl2.setVisibility(View.VISIBLE);
            head2 = "目标等级";
            hint2 = "请输入目标" + ysTaskEntity.getHeadTitle() + "，最高" + max2 + ysTaskEntity.getSuffix();
            et2.setText(ysTaskEntity.getIntputValue2());
            input2 = et2.getText().toString();
            tv_head2.setText(head2);
            et2.setHint(hint2);
            // Focus goes to field 2 when field 1 already has a value: the cursor goes to the start
            // if field 2 is empty and to the end if both are filled.
            if (TextUtils.isEmpty(ysTaskEntity.getIntputValue2()) && !TextUtils.isEmpty(ysTaskEntity.getIntputValue1())) {
                et2.setSelection(0);
                et2.requestFocus();
            }
            if (!TextUtils.isEmpty(ysTaskEntity.getIntputValue1()) && !TextUtils.isEmpty(ysTaskEntity.getIntputValue2())) {
                et2.setSelection(ysTaskEntity.getIntputValue2().length());
                et2.requestFocus();
            }
        }
    }

    /**
     * Returns true, after showing a message, when the target is not strictly greater than the
     * current. For example, 30 and 30 is rejected.
     */
    private boolean gameLimit2(int edit1, int edit2) {
        if (edit2 <= edit1) {
            ToastUtils.showLong(head2 + "必须大于" + head1);
            return true;
        } else return false;
    }

    //判断范围是否超出
    private boolean isOverSize(String in1, String in2, String in3) {
        // Returns true on the first failed check. With bounds 1 to 90 and the second row shown,
        // current 20 and target 91 pass the order check but fail the 2 to 90 range.
        int input1 = Integer.parseInt(in1), input2 = 0;
        if (input1 < min1 || input1 > max1) {
            ToastUtils.showLong("请输入" + min1 + "-" + max1 + "的" + head1);
            return true;
        }
        if (rl2.isShown()) {
            input2 = Integer.parseInt(in2);
            if (gameLimit2(input1, input2)) return true;
            if (input2 < min2 || input2 > max2) {
                ToastUtils.showLong("请输入" + min2 + "-" + max2 + "的" + head2);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNumberKey(int keyCode, String number) {
        // Key codes: -12 deletes, -100 submits, and -101 and -102 both type "0". Any other code
        // types the number string the keyboard passes.
        if (keyCode == -12)
            NumberKeyDelNum();//删除
        else if (keyCode == -100)
            comit();//提交
        else if (keyCode == -102 || keyCode == -101)
            NumberKeyAddNum("0");//增加0
        else
            NumberKeyAddNum(number);//增加数字0-9
    }

    @Event({R.id.tv_comit})
    private void MyOnclick(View view) {
        // This button only closes the dialog. Results reach the listener only through the submit
        // key.
        dismissAllowingStateLoss();
    }


    private void NumberKeyAddNum(String number) {
        //etCheckType 默认选择第一个输入框input1
        if (etCheckType == 1) {
            // Typed digits are clamped rather than refused. With max1 = 90 and buffer "9",
            // pressing 5 gives "95", which is over the limit, so the buffer becomes "90".
            if (Integer.parseInt(input1 + number) > max1)
                input1 = max1 + "";
            else
                input1 += number;
            et1.setText(input1);
            et1.requestFocus();
            et1.setSelection(input1.length());
        } else if (etCheckType == 2) {
            if (Integer.parseInt(input2 + number) > max2)
                input2 = max2 + "";
            else
                input2 += number;
            et2.setText(input2);
            et2.requestFocus();
            et2.setSelection(input2.length());
        }
    }

    private void NumberKeyDelNum() {
        //etCheckType 默认选择第一个输入框input1
        if (etCheckType == 1) {
            // Removes the last character of the focused buffer and puts the cursor at the end, or
            // at 0 once the buffer is empty.
            if (!TextUtils.isEmpty(input1))
                input1 = input1.substring(0, input1.length() - 1);
            if (TextUtils.isEmpty(input1))
                input1 = "";
            et1.setText(input1);
            et1.requestFocus();
            et1.setSelection(TextUtils.isEmpty(input1) ? 0 : input1.length());
        } else if (etCheckType == 2) {
            if (!TextUtils.isEmpty(input2))
                input2 = input2.substring(0, input2.length() - 1);
            if (TextUtils.isEmpty(input2))
                input2 = "";
            et2.setText(input2);
            et2.requestFocus();
            et2.setSelection(TextUtils.isEmpty(input2) ? 0 : input2.length());
        }
    }

    public SjzEditValuePop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
        return this;
    }


    /**
     * The class uses this interface without a type argument and calls it with the two field texts
     * and input3.
     */
    public interface MyKeyboardClickListener<T> {
        void onClick(T t1, T t2, T t3);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog window to full width and height, dims the screen behind it to 0.6,
        // and lets a touch outside the window cancel it.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

}
