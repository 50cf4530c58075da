/*
 * Shows a bottom-anchored dialog with one or two numeric fields and fills them from a list of
 * entities. The fields are edited only through an on-screen number keyboard. Each key press
 * appends to or trims a per-field text buffer, then writes it into whichever field last gained
 * focus. The confirm key checks that the fields are not empty, then applies either the per-game
 * rules or the min/max range. If the checks pass, it hands both strings to the listener and
 * dismisses. All setters must run before the dialog is shown, because onCreateView reads the item
 * list and validation later reads the game and order values.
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
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokeEditValueEntity;
import io.dcloud.H514D19D6.activity.release.presenters.GuideEditPopHintPresenters;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_edit_value)
public class RevokeEditValuePop extends BaseDialogFragment implements OnNumberKeyboardListener {

    /**
     * Row holding the second field; it stays hidden unless setItemDatas meets an entity that is
     * not type 1 or 3, and its visibility decides whether the second field is required and
     * checked.
     */
    @ViewInject(R.id.rl2)

    RelativeLayout rl2;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.tv_head1)
    TextView tv_head1;
    @ViewInject(R.id.tv_head2)
    TextView tv_head2;

    @ViewInject(R.id.et_price1)
    EditText et1;
    @ViewInject(R.id.et_price2)
    EditText et2;

    private GuideEditPopHintPresenters hintPresenters;
    private String head1 = "", head2 = "";
    private String hint1 = "", hint2 = "";
    /**
     * Bounds stay -1 until setItemDatas copies them from an entity; isOverSize compares against
     * them inclusively.
     */
    private int max1 = -1, min1 = -1, max2 = -1, min2 = -1;
    private String value1 = "", value2 = "";
    /**
     * Only 1 routes key presses to et1; any other value routes them to et2.
     */
    private int etCheckType = 1;//记录当前光标在哪个EditText上
    /**
     * Keyboard buffers start empty and are not seeded from the text set by setItemDatas, so the
     * first digit typed replaces any prefilled value.
     */
    private String input1 = "", input2 = "";

    private MyKeyboardClickListener mKeyboardOnClick;
    /**
     * These values and starPos/orderType are only forwarded to the hint presenter for the special
     * games in gameLimit1.
     */
    private String currentLeftValue;
    private String currentRightItemValue;
    private String targetRightItemValue;
    private int GameID;
    private int starPos;
    private List<RevokeEditValueEntity> list;
    private int orderType;

    public RevokeEditValuePop() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public RevokeEditValuePop setStarPos(int starPos) {
        this.starPos = starPos;
        return this;
    }

    public RevokeEditValuePop setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    public RevokeEditValuePop setCurrentLeftValue(String currentLeftValue) {
        this.currentLeftValue = currentLeftValue;
        return this;
    }

    public RevokeEditValuePop setCurrentRightItemValue(String currentRightItemValue) {
        this.currentRightItemValue = currentRightItemValue;
        return this;
    }

    public RevokeEditValuePop setTargetRightItemValue(String targetRightItemValue) {
        this.targetRightItemValue = targetRightItemValue;
        return this;
    }

    public RevokeEditValuePop setGameID(int gameID) {
        GameID = gameID;
        return this;
    }


    public RevokeEditValuePop setItemList(List<RevokeEditValueEntity> list) {
        this.list = list;
        return this;
    }


    /**
     * Returns a bare instance; configuration happens through the chained setters.
     */
    public static RevokeEditValuePop create() {
        RevokeEditValuePop fragment = new RevokeEditValuePop();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Injection must come first because every @ViewInject field is null until this call.
       View  view=  x.view().inject(this, inflater, container);
        keyboardView.setOnNumberKeyboardListener(this);
        hintPresenters = new GuideEditPopHintPresenters();
        // Focus tracking is how the keyboard knows its target field, since taps on a field move
        // focus but never feed the buffers.
        et1.setOnFocusChangeListener((v, hasFocus) -> {//et1焦点改变监听
            if (hasFocus) {
                etCheckType = 1;
            }
        });
        et2.setOnFocusChangeListener((v, hasFocus) -> {//et2焦点改变监听
            if (hasFocus) {
                etCheckType = 2;
            }
        });

        // Suppresses the system keyboard on both fields so digits arrive only through onNumberKey.
        Util.hideSystemSofeKeyboard(getContext(), et1);
        Util.hideSystemSofeKeyboard(getContext(), et2);
        // Fields are filled only if setItemList was called before the view was created; a later
        // call stores the list but never shows it.
        if (list!=null){
            setItemDatas(list);

        }
        return  view;
    }

    /**
     * 确定  判断是否合规
     */
    private void comit() {
        String s1 = et1.getText().toString();
        String s2 = et2.getText().toString();
        if (s1.isEmpty()) {
            // The field's hint doubles as the error prompt.
            ToastUtils.showLong(et1.getHint().toString());
            return;
        }
        if (s2.isEmpty() && rl2.isShown()) {
            ToastUtils.showLong(et2.getHint().toString());
            return;
        }

        if (isOverSize(s1, s2)) {
            return;
        }

        if (mKeyboardOnClick != null) {
            mKeyboardOnClick.onClick(s1, s2);
        }
        dismissAllowingStateLoss();
    }


    /**
     * Entities of type 1 or 3 fill the first row, and every other type reveals and fills the
     * second row. If two entities map to the same row, the later one overwrites it.
     */
    private void setItemDatas(List<RevokeEditValueEntity> datas) {
        for (RevokeEditValueEntity entity : datas) {
            if (entity.getItemType() == 1 || entity.getItemType() == 3) {
                head1 = entity.getHead();
                hint1 = entity.getHint();
                max1 = entity.getMaxInput();
                min1 = entity.getMinInput();
                et1.setText(entity.getValue());
                tv_head1.setText(head1);
                et1.setHint(hint1);
                if (TextUtils.isEmpty(value1)){
                    et1.setSelection(0);
                    et1.requestFocus();
                }
            } else {
                rl2.setVisibility(View.VISIBLE);
                head2 = entity.getHead();
                hint2 = entity.getHint();
                max2 = entity.getMaxInput();
                min2 = entity.getMinInput();
                et2.setText(entity.getValue());
                tv_head2.setText(head2);
                et2.setHint(hint2);
                // The second field takes focus only when the first already has text, so an empty
                // first field keeps the cursor.
                if (TextUtils.isEmpty(value2)&&!TextUtils.isEmpty(et1.getText())){
                    et2.setSelection(0);
                    et2.requestFocus();
                }
            }

        }
    }

    /**
     * 第二个参数 判断  主要针对  2个大于小于关系
     *
     * @param value1
     * @param value2
     */
    private boolean gameLimit2(int value1, int value2) {
        if (GameID == 107) {
            if (value2 < value1 + 20) {
                ToastUtils.showLong(head2 + "必须大于" + head1 + "20分");
                return true;
            }
        } else if (GameID == 100 || GameID == 138 || GameID == 239) {
            if (value2 < value1) {
                ToastUtils.showLong(head2 + "必须大于" + head1);
                return true;
            }
        }
        return false;

    }

    /**
     * 判断输入范围   与游戏需求
     *
     * @param s1
     * @param s2
     * @return
     */

    private boolean isOverSize(String s1, String s2) {

        // Buffers are capped at 8 digits, so keyboard input stays at most 99999999 and fits an
        // int.
        int value1 = Integer.parseInt(s1);

        // For these four games the presenter alone decides; the min/max range and the second field
        // are not checked.
        if (GameID == 133 || GameID == 110 || GameID == 124 || GameID == 121) {
            return gameLimit1(s1);
        }

        // Inclusive range: with min1 1 and max1 100, 0 and 101 are rejected and both 1 and 100
        // pass.
        if (value1 < min1 || value1 > max1) {
            ToastUtils.showLong("请输入" + min1 + "-" + max1 + "的" + head1);
            return true;
        }

        if (rl2.isShown()) {
            int value2 = Integer.parseInt(s2);
            // The cross-field rule is checked before the second field's own range, so its message
            // wins when both fail.
            if (gameLimit2(value1, value2)) return true;
            if (value2 < min2 || value2 > max2) {
                ToastUtils.showLong("请输入" + min2 + "-" + max2 + "的" + head2);
                return true;
            }
        }

        return false;
    }

    /**
     * 特殊游戏 的满足条件判断
     *
     * @param value
     * @return
     */
    private boolean gameLimit1(String value) {
        if (GameID == 110) {//hy
            return !hintPresenters.setHyGamenHint(value,starPos, currentLeftValue, currentRightItemValue, targetRightItemValue);
        }else if (GameID == 124) {//cj
            return !hintPresenters.setCJGamenHint(value,starPos,orderType, currentLeftValue, currentRightItemValue, targetRightItemValue);
        }else if (GameID == 133) {//cyhx
            return !hintPresenters.setcyhxGameHint(value, currentLeftValue, targetRightItemValue);
        }else if (GameID == 121) {
            return !hintPresenters.setGoGoCarGameHint(value,starPos, currentLeftValue, targetRightItemValue);
        }
        return false;
    }
    /**
     * 点击数字键盘按钮的触发函数，keyCode：点击按钮对应的keyCode，text：点击按钮上的文本
     */
    @Override
    public void onNumberKey(int keyCode, String text) {
        if (keyCode == -12) {
            NumberKeyDelNum();
        } else if (keyCode == -100) {

            comit();

        } else if (keyCode == -102 || keyCode == -101) {
            NumberKeyAddNum("0");
        } else {
            NumberKeyAddNum(text);
        }
    }

    @Event(R.id.close_dialog)
    private void MyOnclick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * 增加输入数字
     *
     * @param num
     */
    private void NumberKeyAddNum(String num) {
        if (etCheckType == 1) {

            if (input1.equals("0") && num.equals("0")) {
                return;
            } else if (input1.length() == 8) {
                return;
            } else if (input1.equals("0")) {
                input1 = "";
            }
            input1 = input1 + num;
            et1.setText(input1);
            et1.requestFocus();
            et1.setSelection(input1.length());

        } else {

            if (input2.equals("0") && num.equals("0")) {
                return;
            } else if (input2.length() == 8) {
                return;
            } else if (input2.equals("0")) {
                input2 = "";
            }
            input2 = input2 + num;
            et2.setText(input2);
            et2.requestFocus();
            et2.setSelection(input2.length());

        }


    }

    /**
     * Removes the last character of the active buffer; an empty buffer stays empty and the cursor
     * goes to 0.
     */
    private void NumberKeyDelNum() {
        if (etCheckType == 1) {

            if (!TextUtils.isEmpty(input1)) {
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
     * Both strings from comit are passed here on a successful confirm.
     */
    public RevokeEditValuePop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
        return this;
    }


    /**
     * Runs after the dialog exists so getDialog() is non-null. The window fills the screen, y is
     * pushed to the screen height, the background is dimmed to 0.6, and a tap outside cancels.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        params.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度
        params.dimAmount = 0.6f;//半透明
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景变暗
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);//点空白处消失
    }

    /**
     * Generic only in its declaration; comit always calls it with the two field strings.
     */
    public interface MyKeyboardClickListener<T> {
        void onClick(T first, T second);//确定
    }
}
