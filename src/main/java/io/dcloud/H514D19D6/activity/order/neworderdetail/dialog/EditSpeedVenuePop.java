/*
 * The same keyboard-driven dialog as a fixed two-field form, with labels, digit limits and
 * starting values taken from a SpeedVenueEntity. Before showing, chain build, putEnity and
 * setKeyboardOnClick: onCreateView reads the entity and comit calls the listener. On confirm, both
 * values must be present and the first must not exceed the second. They are then written back into
 * the same entity, which is passed to the listener before the dialog dismisses.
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
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.SpeedVenueEntity;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_edit_speed_venue)
public class EditSpeedVenuePop extends BaseDialogFragment implements OnNumberKeyboardListener {

    @ViewInject(R.id.tv_head)
    TextView tv_head;

    @ViewInject(R.id.tv_head2)
    TextView tv_head2;

    @ViewInject(R.id.et_nums)
    EditText et_nums;

    @ViewInject(R.id.et_num2)
    EditText et_num2;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView              keyboardView;
    private MyKeyboardClickListener   mKeyboardOnClick;
    /**
     * 0 sends keyboard input to num1 and et_nums, 1 sends it to num2 and et_num2. The focus
     * listeners in onCreateView switch it.
     */
    private int etCheckType=0;//0代表点的num1,1代表2
    private SpeedVenueEntity dialogEntity;
    /**
     * Buffers that the keyboard methods append to and copy into the fields. Both start empty.
     */
    private String num1 = "",num2="";

    /**
     * Defaults only; onCreateView replaces both with the entity's limits.
     */
    private int maxintput1=3;//最大输入位数
    private int maxintput2=3;//最大输入位数
    public EditSpeedVenuePop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);

    }

    public static EditSpeedVenuePop build() {
        return new EditSpeedVenuePop();
    }


      /**
       * Keeps a reference to the caller's entity. comit later writes the confirmed values into
       * this same object.
       */
      public   EditSpeedVenuePop putEnity(SpeedVenueEntity dialogEntity) {
        this.dialogEntity=dialogEntity;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= x.view().inject(this, inflater, container);

        et_nums.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etCheckType=0;
                }
            }
        });

        et_num2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etCheckType=1;
                }
            }
        });





            // Limits and headers both come from the entity. Each hint is the header text with a
            // fixed prefix.
            maxintput1=dialogEntity.getMaxLen1();
            maxintput2=dialogEntity.getMaxLen2();
            tv_head.setText(dialogEntity.getHead1());
            tv_head2.setText(dialogEntity.getHead2());

            et_nums.setHint("请输入"+dialogEntity.getHead1());
            et_num2.setHint("请输入"+dialogEntity.getHead2());



        Util.hideSystemSofeKeyboard(getContext(),et_nums);
        Util.hideSystemSofeKeyboard(getContext(),et_num2);
        keyboardView.setOnNumberKeyboardListener(this);
        // Shows the entity's current values in the fields when the dialog opens.
        et_nums.setText(dialogEntity.getValue1());
        et_num2.setText(dialogEntity.getValue2());
        return view;
    }

    /**
     * 数字键盘回调
     * keycode -12 删除键 -100 确定键 -101或-102 输入0
     * @param number keycode
     * @param key 按键文字
     */
    @Override
    public void onNumberKey(int number, String key) {
        // -12 deletes, -100 confirms, and -101 or -102 type a zero. Any other code appends the key
        // text.
        switch (number) {
            case -12://删除
                NumberKeyDelNum();
                break;
            case -100: //确定
                comit();
                break;
            case -101:
            case -102:
                NumberKeyAddNum("0");
                break;
            default:
                NumberKeyAddNum(key);
                break;
        }
    }


    /**
     * Bound by xUtils to the view with this id. It closes the dialog without changing the entity
     * or calling the listener.
     */
    @Event(2131365234)
    private void MyOnclick(View view) {
        this.dismissAllowingStateLoss();
    }


    private void comit(){

            String nums1 = et_nums.getText().toString();
            String nums2 = et_num2.getText().toString();

            if (nums1.isEmpty()) {
                ToastUtils.showShortCENTER(dialogEntity.getHead1()+"不能为空");
                return;
            }
            if (nums2.isEmpty()) {
                ToastUtils.showShortCENTER(dialogEntity.getHead2()+"不能为空");
                return;
            }
            // Messages are built from the entity headers. For example, 10 and 8 is rejected with a
            // message that the second header may not be less than the first.
            if (Integer.parseInt(nums1) > Integer.parseInt(nums2)) {
                ToastUtils.showShortCENTER(dialogEntity.getHead2() + "不能小于"+dialogEntity.getHead1());
                return;
            }
        // Values are stored before the callback, so the listener sees the updated entity and the
        // caller's own reference changes too.
        this.dialogEntity.setValue1(nums1);
        this.dialogEntity.setValue2(nums2);
            this.mKeyboardOnClick.onClick(this.dialogEntity);

        this.dismissAllowingStateLoss();
    }



    //小键盘的快捷键输入
    private void NumberKeyAddNum(String num) {
        if(etCheckType==0){
            // Same rules as in the other keyboard dialog: no second leading zero, a stop at the
            // digit limit, and a lone zero replaced by the next digit.
            if (num1.equals("0") && num.equals("0")) {
                return;
            }
            if (num1.length() == maxintput1) {
                return;
            }
            if (num1.equals("0")) {
                num1 = "";
            }
            num1 = num1 + num;
            et_nums.setText(num1);
            et_nums.requestFocus();
            et_nums.setSelection(num1.length());
        }else{
            if (num2.equals("0") && num.equals("0")) {
                return;
            }
            if (num2.length() == maxintput2) {
                return;
            }
            if (num2.equals("0")) {
                num2 = "";
            }
            num2 = num2 + num;
            et_num2.setText(num2);
            et_num2.requestFocus();
            et_num2.setSelection(num2.length());
        }

    }

    //小键盘的删除键快捷删除
    private void NumberKeyDelNum() {
       // Removes the last digit when one exists, then rewrites the field and puts the caret at its
       // end.
       if(etCheckType==0){
           if (!TextUtils.isEmpty(num1)) {
               num1 = num1.substring(0, num1.length() - 1);
           }
           if (TextUtils.isEmpty(num1)) {
               num1 = "";
           }
           et_nums.setText(num1);
           et_nums.requestFocus();
           et_nums.setSelection(!TextUtils.isEmpty(num1) ? num1.length() : 0);
       }else{
           if (!TextUtils.isEmpty(num2)) {
               num2 = num2.substring(0, num2.length() - 1);
           }
           if (TextUtils.isEmpty(num2)) {
               num2 = "";
           }
           et_num2.setText(num2);
           et_num2.requestFocus();
           et_num2.setSelection(!TextUtils.isEmpty(num2) ? num2.length() : 0);
       }

    }


    /**
     * The single argument is the updated SpeedVenueEntity.
     */
    public interface MyKeyboardClickListener<T>{
        void onClick(T t);
    }
    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        WindowManager.LayoutParams params=getDialog().getWindow().getAttributes();
        params.x=0;
        params.y=getResources().getDisplayMetrics().heightPixels;
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount=0.6f;
        params.flags = params.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消

    }

    /**
     * Returns this so the call can end a build chain.
     */
    public EditSpeedVenuePop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;

        return this;
    }


}
