/*
 * Provides a number-entry dialog with one or two fields that are fed by an on-screen number
 * keyboard instead of the system keyboard. create supplies an InputEntity (hints, headings, dialog
 * type and limits), the grade the user chose and a game id; onCreateView reads these, so create
 * must come first. Keys arrive in onNumberKey, which edits the input1/input2 buffer for whichever
 * field last took focus and writes it back into that field. The done key runs comit, which checks
 * for empty fields and ranges, hands both texts to the listener and dismisses. The tv_confirm view
 * only dismisses, without reporting anything.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InputEntity;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import java.lang.reflect.Method;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value = R.layout.dialog_pay_for_price)
public class InputGradePop extends BaseDialogFragment implements OnNumberKeyboardListener {

    private MyKeyboardClickListener mKeyboardOnClick;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.et_price1)
    EditText et1;
    @ViewInject(R.id.et_price2)
    EditText et2;


    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.tv_top)
    TextView tv_top;
    /**
     * 0 means the first field and 1 the second. The focus listeners set it, and the add and delete
     * methods read it.
     */
    private int etCheckType = 0;//区分当前点击哪个输入框
    /**
     * A value of 2 shows the second field and turns on its checks; any other value uses the
     * single-field rules.
     */
    public int dialogType = 1;//dialog类型
    private InputEntity inputEntity;
    @ViewInject(R.id.tv_head1)
    TextView tv_head1;
    @ViewInject(R.id.tv_head2)
    TextView tv_head2;

    /**
     * These buffers hold what the number keys have built. Each key press rewrites the matching
     * field from its buffer.
     */
    private String input1 = "";
    private String input2 = "";
    private String checkCt="";//用户选择段位
    private int GameID;

    public InputGradePop() {
        super();
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public InputGradePop create(InputEntity inputEntity,String checkCt,int GameID) {
        this.inputEntity = inputEntity;
        this.checkCt = checkCt;
        this.GameID=GameID;
        return this;
    }

    public void setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClickListener) {
        this.mKeyboardOnClick = mKeyboardOnClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = x.view().inject(this, inflater, container);
        // Throws if create was not called, since inputEntity would still be null.
        dialogType = inputEntity.getDialogType();
        keyboardView.setOnNumberKeyboardListener(this);
        et1.setHint(inputEntity.getHint1());
        tv_head1.setText(inputEntity.getHead1());
        if (dialogType == 2) {
            et2.setHint(inputEntity.getHint2());
            tv_head2.setText(inputEntity.getHead2());
            rl2.setVisibility(View.VISIBLE);
        }
        et1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                etCheckType = 0;
        });
        et2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)

                etCheckType = 1;
        });
        // Both fields stop the system keyboard from appearing, leaving keyboardView as the input
        // source.
        disableShowInput(et2);
        disableShowInput(et1);
        return rootView;
    }

    @Override
    public void onNumberKey(final int keyCode, String text) {
        // -12 deletes, -100 commits, -101 and -102 both enter "0", and any other code appends the
        // key's text.
        if (keyCode == -12)//删除一例
            NumberKeyDelNum();
        else if (keyCode == -100)//完成
            comit();
        else if (keyCode == -102 || keyCode == -101)
            NumberKeyAddNum("0");
        else//数字键0-9
            NumberKeyAddNum(text);
    }

    @Event(value = {R.id.tv_confirm})
    private void MyOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismissAllowingStateLoss();
                break;
        }
    }

    //确定操作
    private void comit() {
        String text1 = et1.getText().toString();
        String text2 = et2.getText().toString();
        if (text1.isEmpty()) {
            ToastUtils.showShortCENTER(inputEntity.getHint1());
            return;
        }

        // The second field is required only in two-field mode.
        if (text2.isEmpty() && dialogType == 2) {
            ToastUtils.showShortCENTER(inputEntity.getHint2());
            return;
        }
        if (isOverSize(text1, text2))//判断是否超出范围
            return;
        if (null != mKeyboardOnClick)
            mKeyboardOnClick.onClick(text1, text2);
        dismissAllowingStateLoss();
    }

    //判断数字是否超出范围
    private boolean isOverSize(String text1, String text2) {
        if (dialogType == 2) {
            // parseInt cannot overflow here, because the buffers hold at most 8 digits (99999999
            // fits in an int). A maximum of 0 turns its check off.
            if (inputEntity.getMaxInput2() != 0 && Integer.parseInt(text2) > inputEntity.getMaxInput2()) {
                ToastUtils.showShortCENTER(inputEntity.getHead2() + "不能超过" + inputEntity.getMaxInput2());
                return true;
            }
            if (inputEntity.getMaxInput1() != 0 && Integer.parseInt(text1) > inputEntity.getMaxInput1()) {
                ToastUtils.showShortCENTER(inputEntity.getHead1() + "不能超过" + inputEntity.getMaxInput1());
                return true;
            }
            // In two-field mode the minimum applies to the second field, and -1 turns it off.
            if (inputEntity.getMixInput() != -1 && inputEntity.getMixInput() > Integer.parseInt(text2)) {
                ToastUtils.showShortCENTER(inputEntity.getHint2() + "不能低于" + inputEntity.getMixInput());
                return true;
            }
            // The sum check has no off value. For example, 30 and 80 with a maximum count of 100
            // give 110, which is rejected.
            if (Integer.parseInt(text1) + Integer.parseInt(text2) > inputEntity.getMaxCount()) {
                ToastUtils.showShortCENTER(inputEntity.getHead1() + inputEntity.getHead2() + "总和不能超过" + inputEntity.getMaxCount());
                return true;
            }
        } else {
            //表示胜点
            if(inputEntity.getEndKey1().equals("胜点")){
                LogUtil.e("标题当前段位："+inputEntity.getStartGrade()+"\t用户选择当前段位："+checkCt);
                // The 99 cap applies only when the chosen grade differs from the start grade and
                // the choice is not a 大师 grade in game 138 or 239. Even then, only games 100, 239,
                // 314 and 138 are capped; other games pass. For example, game 100 with "120" shows
                // the toast and returns true. Matching grades use the range check instead.
                if(!inputEntity.getStartGrade().equals(checkCt)&&!((GameID==138||GameID==239)&&checkCt.contains("大师"))) {
                    if(GameID==100||GameID==239||GameID==314||GameID==138) {
                        int sheng = TextUtils.isEmpty(text1) ? 0 : Integer.parseInt(text1);
                        if (sheng > 99) {
                            ToastUtils.showShort(inputEntity.getHead1() + "不能超过99胜点");
                            return true;
                        }
                    }
                }else{
                    return  overSizeForPro();
                }
            }else {
                return  overSizeForPro();
            }
        }
        return false;
    }
    /**
     * Reads the input1 buffer rather than et1, and checks only when both the minimum and the first
     * maximum differ from -1. For example, a minimum of 1, a maximum of 50 and input "0" gives 0 <
     * 1, so the hint is shown and true is returned.
     */
    private boolean overSizeForPro(){
        int text1_1 = TextUtils.isEmpty(input1) ? 0 : Integer.parseInt(input1);
        if (inputEntity.getMixInput() != -1 && inputEntity.getMaxInput1() != -1) {
            if (text1_1 < inputEntity.getMixInput() || text1_1 > inputEntity.getMaxInput1()) {
                showHint();
                return true;
            }
        }
        return  false;
    }
    //提示内容
    private void showHint() {
        ToastUtils.showShortCENTER("请输入" + inputEntity.getHead1() + inputEntity.getMixInput() + "-" + inputEntity.getMaxInput1());
    }

    /**
     * 输入数字
     *
     * @param s
     */
    private void NumberKeyAddNum(String s) {
        if (etCheckType == 0) {
            // A second leading zero is ignored, and input stops at 8 characters.
            if ((input1.equals("0") && s.equals("0")) || input1.length() == 8) {
                return;
            }
            // A lone "0" is replaced by the next digit, so "0" followed by "5" becomes "5" rather
            // than "05".
            if (input1.equals("0")) {
                input1 = "";
            }
            // The compound assignment updates the buffer and passes the new value to the field in
            // one step.
            et1.setText(input1 += s);
            et1.requestFocus();
            // Keeps the cursor after the last digit.
            et1.setSelection(input1.length());
        } else {
            if ((input2.equals("0") && s.equals("0")) || input2.length() == 8) {
                return;
            }
            if (input2.equals("0")) {
                input2 = "";
            }
            et2.setText(input2 += s);
            et2.requestFocus();
            et2.setSelection(input2.length());
        }
    }

    /**
     * 删除一列
     */
    private void NumberKeyDelNum() {
        if (etCheckType == 0) {
            if (!TextUtils.isEmpty(input1)) {
                // Removes the last character; an empty buffer stays empty.
                input1 = input1.substring(0, input1.length() - 1);
            }
            if (TextUtils.isEmpty(input1)) {
                input1 = "";
            }
            et1.setText(input1);
            et1.requestFocus();
            et1.setSelection(!TextUtils.isEmpty(input1) ? input1.length() : 0);
        } else {
            if (!TextUtils.isEmpty(input2)) {
                input2 = input2.substring(0, input2.length() - 1);
            }
            if (TextUtils.isEmpty(input2)) {
                input2 = "";
            }
            et2.setText(input2);
            et2.requestFocus();
            et2.setSelection(!TextUtils.isEmpty(input2) ? input2.length() : 0);
        }
    }

    /**
     * 当前editText点击禁止弹出软件盘
     * 通过反射的方式，实例化 editText 的 setShowSoftInputOnFocus , invoke 方法，防止软键盘弹出
     *
     * @param editText
     */
    public void disableShowInput(EditText editText) {
        try {
            // Looks up the public setter by reflection. Any exception is ignored, which leaves the
            // field's default behaviour in place.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        // 如效果不理想，自行设置高度
        p.x = 0;  // 新位置X坐标
        p.y = getResources().getDisplayMetrics().heightPixels;  // 新位置Y坐标
        p.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        // The height wraps the content here, so the dialog is only as tall as the fields and
        // keyboard.
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        p.dimAmount = 0.6f; // 设置Dialog 透明度
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(p); // 设置生效
        getDialog().setCanceledOnTouchOutside(true); // 点击外部区域关闭
    }

    /**
     * Receives the texts of both fields. In single-field mode et2 stays hidden, so the second
     * value is normally empty.
     */
    public interface MyKeyboardClickListener<T> {
        void onClick(T entity, T entity2);
    }

}
