/*
 * Collects one to three integers for a task through an in-dialog number keyboard and returns them
 * as strings. Callers chain create(), setYsTaskEntity() and setKeyboardOnClick() before showing
 * it. onCreateView then uses setItemDatas to decide how many rows appear and to set each row's
 * label, hint, range and starting text. Focus listeners record in etCheckType which field the
 * keyboard writes to, and onNumberKey appends, deletes or commits through the per-field buffers
 * input1 to input3. Commit requires every shown field to be filled and in range, then passes all
 * three strings to the listener and dismisses.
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

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_edit_value)
public class YsEditValuePop extends BaseDialogFragment implements OnNumberKeyboardListener {

    @ViewInject(R.id.et_price1)
    EditText et1;
    @ViewInject(R.id.et_price2)
    EditText et2;
    @ViewInject(R.id.et_price3)
    EditText et3;

    @ViewInject(R.id.tv_head1)
    TextView tv_head1;
    @ViewInject(R.id.tv_head2)
    TextView tv_head2;
    @ViewInject(R.id.tv_head3)
    TextView tv_head3;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.rl3)
    RelativeLayout rl3;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;

    /**
     * Row labels, also used in the range and ordering error toasts.
     */
    private String head1 = "",head2 = "",head3 = "";
    private String hint1 = "",hint2 = "",hint3 = "";
    /**
     * Allowed range per row. A row's bounds stay -1 until setItemDatas configures that row, and
     * isOverSize reads them only when the row is shown.
     */
    private int max1 = -1,min1 = -1,max2 = -1,min2 = -1,max3 = -1,min3 = -1;
    private YsTaskEntity ysTaskEntity;
    public YsEditValuePop(){
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);//设置样式
    }

    public YsEditValuePop setYsTaskEntity(YsTaskEntity entity){
        this.ysTaskEntity = entity;
        return this;
    }

    public static YsEditValuePop create(){
        return new YsEditValuePop();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Every key of the custom keyboard arrives in onNumberKey. The system soft keyboard is
        // hidden below for all three fields.
        keyboardView.setOnNumberKeyboardListener(this);
        // Each field sets etCheckType when it gains focus, so keys go to whichever field was
        // focused last.
        et1.setOnFocusChangeListener((view1, b) -> {
            if (b){
                etCheckType = 1;
            }
        });
        et2.setOnFocusChangeListener((view1, b) -> {
            if (b){
                etCheckType = 2;
            }
        });
        et3.setOnFocusChangeListener((view1, b) -> {
            if (b){
                etCheckType = 3;
            }
        });
        Util.hideSystemSofeKeyboard(getContext(),et1);
        Util.hideSystemSofeKeyboard(getContext(),et2);
        Util.hideSystemSofeKeyboard(getContext(),et3);
        // Rows, labels and ranges come only from the entity, so setYsTaskEntity must be called
        // before the dialog is shown.
        if (ysTaskEntity != null){
            setItemDatas(ysTaskEntity);
        }
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stretches the dialog window over the whole screen with a 0.6 dim behind it, and lets a
        // touch outside cancel it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount=0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    private void comit(){
        String input1 = et1.getText().toString();
        String input2 = et2.getText().toString();
        String input3 = et3.getText().toString();
        // Empty checks run in row order 1, 2, 3 and toast that field's hint. Fields 2 and 3 count
        // only when their rows are shown, so a one-row dialog needs only field 1.
        if (input1.isEmpty()){
            ToastUtils.showLong(et1.getHint().toString());
            return;
        }else if (input2.isEmpty() && rl2.isShown()){
            ToastUtils.showLong(et2.getHint().toString());
            return;
        }
        else if (input3.isEmpty() && rl3.isShown()){
            ToastUtils.showLong(et3.getHint().toString());
            return;
        }

        // Range and ordering checks run only after every shown field is filled, so isOverSize can
        // parse each shown field.
        if (isOverSize(input1,input2,input3)){
            return;
        }
        // The listener gets all three strings, including empty ones for hidden rows. With no
        // listener set, the dialog just closes.
        if (mKeyboardOnClick != null)
            mKeyboardOnClick.onClick(input1,input2,input3);

        dismissAllowingStateLoss();
    }

    private void setItemDatas(YsTaskEntity ysEntity){
        // l is the number of rows: field 1 always, field 2 when l is at least 2, and field 3 when
        // l is 3.
        int l = ysEntity.getIntputShowLine();
        if (l == 3){
            rl3.setVisibility(View.VISIBLE);
            head3 = "当前"+ysEntity.getHeadTitle3();
            hint3 = ysEntity.getHint3()+ "*限"+ysEntity.getInputMax3();
            min3 = ysEntity.getInputMix3();
            max3 = ysEntity.getInputMax3();
            et3.setText(ysEntity.getIntputValue3());
            // Keeps the keyboard buffer in step with the preset text, so key presses extend the
            // saved value instead of starting over.
            input3 = et3.getText().toString();
            tv_head3.setText(head3);
            et3.setHint(hint3);
            if (TextUtils.isEmpty(ysEntity.getIntputValue3())){
                et3.setSelection(0);
                et3.requestFocus();
            }
        }
        head1 = "当前"+(ysEntity.getHeadTitle().equals("世界满探索")?"探索度":ysEntity.getHeadTitle()+ysEntity.getInputSuffix());
        hint1 = "请输入当前"+(ysEntity.getHeadTitle().equals("世界满探索")?"探索度":ysEntity.getInputSuffix());
        max1 = ysEntity.getInputMax();
        // With two rows, field 1 stops one below the maximum and field 2 starts one above the
        // minimum, so a target above the current value is always possible. For example, min 0 and
        // max 90 give 0 to 89 for field 1 and 1 to 90 for field 2.
        if (l==2){//输入2行
            max1 = ysEntity.getInputMax() - 1;
        }
        min1 = ysEntity.getInputMix();
        et1.setText(ysEntity.getIntputValue1());
        input1 = et1.getText().toString();
        tv_head1.setText(head1);
        et1.setHint(hint1);
        // Later requestFocus calls win. With three rows, focus goes to field 3 while it is empty;
        // otherwise to field 2 when field 1 is filled and field 2 is empty; otherwise to field 1.
        // With two rows, it goes to field 1 when field 1 is empty, to field 2 when only field 2 is
        // empty, and nowhere when both are filled.
        if (TextUtils.isEmpty(ysEntity.getIntputValue1()) && l==2
                || l==3 && !TextUtils.isEmpty(et3.getText())){
            et1.setSelection(0);
            et1.requestFocus();
        }

        if (l >=2){
            rl2.setVisibility(View.VISIBLE);
            head2 = "目标"+ysEntity.getHeadTitle()+ysEntity.getInputSuffix();
            hint2 = "请输入目标"+ysEntity.getInputSuffix()+"*限"+ysEntity.getInputMax();
            max2 = ysEntity.getInputMax();
            min2 = ysEntity.getInputMix()+1;
            et2.setText(ysEntity.getIntputValue2());
            input2 = et2.getText().toString();
            tv_head2.setText(head2);
            et2.setHint(hint2);
            if (TextUtils.isEmpty(ysEntity.getIntputValue2()) && (l==2 && !TextUtils.isEmpty(et1.getText())
                    || (l==3 && !TextUtils.isEmpty(et1.getText()) && !TextUtils.isEmpty(et3.getText())))){
                et2.setSelection(0);
                et2.requestFocus();
            }
        }
    }

    /**
     * Returns true after a toast when the target v2 is not greater than the current v1. For
     * example, 50 and 50 is rejected, while 50 and 51 passes.
     */
    private boolean gameLimit2(int v1,int v2){
        boolean run = false;
        if (v2 <= v1){
            ToastUtils.showLong(head2 + "必须大于" +head1);
            run = true;
        }
        return run;

    }

    /**
     * Shows one toast for the first failing check and returns true. The checks run in this order:
     * field 3's range, field 1's range, then, only when field 1 passes and row 2 is shown, field 2
     * exceeding field 1, and finally field 2's own range.
     */
    private boolean isOverSize(String input1, String input2,String input3){
        boolean run = false;
        if (rl3.isShown()){
            int v3 = Integer.parseInt(input3);
            if (v3 < min3 || v3 > max3){
                ToastUtils.showLong("请输入"+ min3+"-"+max3+"的"+ head3);
                return true;
            }
        }

        int v1 = Integer.parseInt(input1);
        if (v1 < min1 || v1 > max1){
            ToastUtils.showLong("请输入"+ min1+"-"+max1+"的"+ head1);
            run = true;
        }else if (rl2.isShown()){
            int v2 = Integer.parseInt(input2);
            if (gameLimit2(v1,v2)){
                run = true;
            }else if (v2 < min2 || v2 > max2){
                ToastUtils.showLong("请输入"+ min2+"-"+max2+"的"+ head2);
                run = true;
            }
        }

        return run;
    }

    @Override
    public void onNumberKey(int i, String s) {
        if (i == -12) {
            NumberKeyDelNum();
        }else if (i == -100){//点击✔
            comit();
        }else if(i != -102
                && i != -101){//其余按键显示num
            NumberKeyAddNum(s);
        }else {//-101、-102 输入0
            NumberKeyAddNum("0");
        }
    }

    /**
     * Starts at 1, so keys go to field 1 until another field gains focus.
     */
    private int etCheckType = 1;//1-左边输入，2-中间输入，3-右边输入
    /**
     * Per-field digit buffers. The keyboard edits these rather than the EditText text, and setText
     * pushes them to the fields after each key.
     */
    private String input1 = "",input2 = "",input3 = "";

    /**
     * Tapping this view closes the dialog without calling the listener.
     */
    @Event(2131365234)
    private void MyOnclick(View view) {
        dismissAllowingStateLoss();
    }


    /**
     * 数字键盘点击，添加1位数
     */
    private  void NumberKeyAddNum(String numInput) {
        // A digit that would leave the range is replaced by the bound itself. With max1 89 and
        // buffer "9", key "5" gives 95, so the field becomes "89". A value below min is replaced
        // only when no further digit could bring it into range: with min1 5 and max1 9, key "3"
        // on an empty buffer gives "5".
        if (etCheckType == 1){
            String tempInput = input1 +numInput;
            if (Integer.parseInt(tempInput) > max1){
                input1 = max1+"";
            }else if (Integer.parseInt(tempInput) < min1 && (Integer.parseInt(tempInput) * 10L > max1 || Integer.parseInt(tempInput) == 0)){
                input1 = min1+"";
            }else {
                input1 = input1 +numInput;
            }
            et1.setText(input1);
            et1.requestFocus();
            et1.setSelection(input1.length());
        }else if (etCheckType == 2){
            // Field 2 is clamped only at the top. Values below min2 are left for isOverSize to
            // reject on commit.
            String tempInput = input2 +numInput;
            if (Integer.parseInt(tempInput) >max2){
                input2 = max2+"";
            }
            else {
                input2 = input2 +numInput;
            }
            et2.setText(input2);
            et2.requestFocus();
            et2.setSelection(input2.length());
        }else {
            String tempInput = input3 +numInput;
            // Same clamping as field 1, against field 3's bounds.
            if (Integer.parseInt(tempInput) > max3){
                input3 = max3+"";
            }else if (Integer.parseInt(tempInput) < min3 && (Integer.parseInt(tempInput) * 10L > max3 || Integer.parseInt(tempInput) == 0)){
                input3 = min3+"";
            }else {
                input3 = input3 +numInput;
            }
            et3.setText(input3);
            et3.requestFocus();
            et3.setSelection(input3.length());
        }

    }


    /**
     * 数字键盘点击，删除1位数
     */
    private  void NumberKeyDelNum() {
        // Deleting from an empty buffer leaves it empty. The caret goes back to the end of
        // whatever remains.
        if (etCheckType == 1){
            if (!TextUtils.isEmpty(input1)){
                input1 = input1.substring(0, input1.length() - 1);
            }
            if (TextUtils.isEmpty(input1)){
                input1 = "";
            }
            et1.setText(input1);
            et1.requestFocus();
            et1.setSelection(TextUtils.isEmpty(input1) ? 0 : input1.length());
        }else if (etCheckType == 2){
            if (!TextUtils.isEmpty(input2)){
                input2 = input2.substring(0, input2.length() - 1);
            }
            if (TextUtils.isEmpty(input2)){
                input2 = "";
            }
            et2.setText(input2);
            et2.requestFocus();
            et2.setSelection(TextUtils.isEmpty(input2) ? 0 : input2.length());
        }else {
            if (!TextUtils.isEmpty(input3)){
                input3 = input3.substring(0, input3.length() - 1);
            }
            if (TextUtils.isEmpty(input3)){
                input3 = "";
            }
            et3.setText(input3);
            et3.requestFocus();
            et3.setSelection(TextUtils.isEmpty(input3) ? 0 : input3.length());
        }

    }


    /**
     * comit always calls this with Strings, one per field, in row order.
     */
    public interface MyKeyboardClickListener<T> {
        void onClick(T input1, T input2, T input3);
    }
    /**
     * Optional, because comit skips the call when it is null.
     */
    private MyKeyboardClickListener mKeyboardOnClick;
    public YsEditValuePop setKeyboardOnClick(MyKeyboardClickListener clickListener) {
        this.mKeyboardOnClick = clickListener;
        return this;
    }

}
