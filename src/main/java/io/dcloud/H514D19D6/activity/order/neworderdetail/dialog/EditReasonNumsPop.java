/*
 * A bottom-anchored dialog that collects one or two whole numbers through an on-screen number
 * keyboard, not the system keyboard, and hands them to a caller-supplied listener. A create
 * overload sets pageType before the dialog is shown. Type 1 takes its title and hint from a
 * ListExtend, type 2 shows a second input row with fixed labels, and any other type reads from an
 * OrderRevokeRuleBean. Key presses arrive in onNumberKey, which edits the num or num2 buffer for
 * whichever field last gained focus and copies it into that field. The confirm key runs comit,
 * which validates by pageType, calls the listener and dismisses.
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
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.OrderRevokeEntity;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_edit_reason_nums)
public class EditReasonNumsPop extends BaseDialogFragment implements OnNumberKeyboardListener {

    @ViewInject(R.id.tv_head)
    TextView tv_head;

    @ViewInject(R.id.tv_head2)
    TextView tv_head2;

    @ViewInject(R.id.et_nums)
    EditText et_nums;

    @ViewInject(R.id.et_num2)
    EditText et_num2;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView              keyboardView;
    private MyKeyboardClickListener   mKeyboardOnClick;
    /**
     * etCheckType routes keyboard input: 0 edits num and et_nums, 1 edits num2 and et_num2. The
     * focus listeners set it, and losing focus never resets it. pageType defaults to 1, so a
     * dialog built without create runs the ListExtend branch.
     */
    private int mtype,pageType=1,etCheckType=0;//0代表点的num,1代表2
    String typeName="",tiltle="";
    private OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend listExtend;
    private OrderRevokeEntity.ResultBean.OrderRevokeRuleBean mBean;
    /**
     * Digit buffers that the keyboard methods build up and write into the two EditTexts; both
     * start empty.
     */
    private String num = "";
    private String num2 = "";

    /**
     * Both limits are replaced in onCreateView by pageType. NumberKeyAddNum stops appending once a
     * buffer's length equals its limit.
     */
    private int maxintput1=8;//最大输入位数
    private int maxintput2=8;//最大输入位数
    public EditReasonNumsPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);

    }



    /**
     * Sets up pageType 1. Call it before the view is created, because onCreateView reads
     * listExtend. It returns this for chaining.
     */
    public EditReasonNumsPop create(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend listExtend) {
        this.listExtend=listExtend;
        this.pageType=1;
        return this;
    }

    /**
     *
     * @param mtype 页面类型
     * @param bean 弹框所需的对象
     */
    public EditReasonNumsPop create(int mtype,OrderRevokeEntity.ResultBean.OrderRevokeRuleBean bean) {
        // mtype becomes pageType. onCreateView and comit treat 1 and 2 specially, and every other
        // value takes the branch that reads mBean, so bean must be non-null then.
        this.pageType=mtype;
        this.mBean=bean;
        return this;
    }

    public void setKeyboardOnClick(MyKeyboardClickListener keyoard) {
        this.mKeyboardOnClick = keyoard;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= x.view().inject(this, inflater, container);


        // Each field records itself as the keyboard target when it gains focus, so tapping a field
        // redirects later key presses to it.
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




        // Sets digit limits and labels. For example, pageType 2 caps both counts at 3 digits, so
        // the largest accepted value is 999.
        if(pageType==1){
            maxintput1=4;
            tv_head.setText(listExtend.getPopupTitle());
            et_nums.setHint(listExtend.getPopupDescribe());

        }else if(pageType==2){
            maxintput1=3;
            maxintput2=3;
            rl2.setVisibility(View.VISIBLE);
            tv_head.setText("未使用指定场次");
            tv_head2.setText("已代练总场次");
            et_nums.setHint("请输入场次,不包括被ban被抢");
            et_num2.setHint("请输入已代练场次");
        }else {//pageType==3
            maxintput1=4;

            et_nums.setHint(mBean.getPopupDescribe());
            tv_head.setText(mBean.getPopupTitle());
        }
        // Runs after the pageType branch, so for any of these six titles it overrides that
        // branch's limit and allows up to 9 digits in the first field. That is at most
        // 999,999,999, which still fits in an int for parseInt.
        List<String> goldlist=  Arrays.asList("使用金币","使用钻石","使用点券","分解铭文碎片","升级铭文碎片","使用英雄或皮肤碎片");
        if(goldlist.contains(tv_head.getText().toString())){
            maxintput1=9;
        }
        // Keeps the system keyboard hidden on both fields so that keyboardView is the only input
        // source.
        Util.hideSystemSofeKeyboard(getContext(),et_nums);
        Util.hideSystemSofeKeyboard(getContext(),et_num2);
        keyboardView.setOnNumberKeyboardListener(this);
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
        // -12 deletes, -100 confirms, and both -101 and -102 type a zero. Any other code appends
        // the key's text unchanged.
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
     * Bound by xUtils to the view with this id. It dismisses without calling the listener, so
     * nothing is returned.
     */
    @Event(2131365234)
    private void MyOnclick(View view) {
        this.dismissAllowingStateLoss();
    }


    private void comit(){
        String nums=et_nums.getText().toString();

        if(pageType==1){
            String nums1=et_nums.getText().toString();
            if (nums1.isEmpty()) {
                ToastUtils.showShortCENTER("数量不能为空");
                return;
            }   if ((tv_head.getText().equals("荣誉被锁")||tv_head.getText().equals("荣誉掉级") )&&(Integer.parseInt(nums1)>5||Integer.parseInt(nums1)<1) ){
                ToastUtils.showShort(tv_head.getText()+"限制1-5级");
                return;
            }
            if (mKeyboardOnClick != null) {
                // Sends the number joined to the ListExtend unit text, with an empty second
                // argument. For example, "3" plus the unit becomes "3" followed by that unit.
                mKeyboardOnClick.onClick(et_nums.getText().toString()+listExtend.getUnitType(),"");
            }
        }else   if(pageType==2) {

            String nums1 = et_nums.getText().toString();
            String nums2 = et_num2.getText().toString();

            if (nums1.isEmpty()) {
                ToastUtils.showShortCENTER("未使用指定场次不能为空");
                return;
            }
            if (nums2.isEmpty()) {
                ToastUtils.showShortCENTER("已代练总场次不能为空");
                return;
            }
            // The first count must not exceed the second. For example, 5 and 3 is rejected, while
            // 3 and 3 passes.
            if (Integer.parseInt(nums1) > Integer.parseInt(nums2)) {
                ToastUtils.showShortCENTER("已代练总场次不能小于未使用指定场次");
                return;
            }
            // Both counts go to the listener as raw digit strings, with no unit added.
            this.mKeyboardOnClick.onClick(nums1, nums2);
        }else {//pageType==3
            if(nums.isEmpty()){
                ToastUtils.showShortCENTER(typeName+"不能为空");
                return;
            }
            if ((tv_head.getText().equals("荣誉被锁")||tv_head.getText().equals("荣誉掉级")) &&(Integer.parseInt(nums)>5||Integer.parseInt(nums)<1) ){
                ToastUtils.showShort(tv_head.getText()+"限制1-5级");
                return;
            }



            // The unit suffix comes from mBean here, not from listExtend.
            String type=mBean.getUnitType();
            this.mKeyboardOnClick.onClick(nums+type,"");
        }
        // Reached only after validation passes. Every failed check returns early and leaves the
        // dialog open for correction.
        this.dismissAllowingStateLoss();
    }



    //小键盘的快捷键输入
    private void NumberKeyAddNum(String num1) {
        if(etCheckType==0){
            // Rejects a second zero, so the buffer never becomes "00".
            if (num.equals("0") && num1.equals("0")) {
                return;
            }
            // Checked before the lone-zero replacement below. With a full buffer the key is
            // dropped even if that buffer were "0".
            if (num.length() == maxintput1) {
                return;
            }
            // Replaces a lone zero, so "0" then "7" gives "7", not "07".
            if (num.equals("0")) {
                num = "";
            }
            num = num + num1;
            et_nums.setText(num);
            // Refocusing and moving the caret to the end keep the visible cursor after the last
            // digit.
            et_nums.requestFocus();
            et_nums.setSelection(num.length());
        }else{
            if (num2.equals("0") && num1.equals("0")) {
                return;
            }
            if (num2.length() == maxintput2) {
                return;
            }
            if (num2.equals("0")) {
                num2 = "";
            }
            num2 = num2 + num1;
            et_num2.setText(num2);
            et_num2.requestFocus();
            et_num2.setSelection(num2.length());
        }

    }

    //小键盘的删除键快捷删除
    private void NumberKeyDelNum() {
        if(etCheckType==0){
            // Removes the last digit if there is one. Deleting from an empty buffer leaves it
            // empty.
            if (!TextUtils.isEmpty(num)) {
                num = num.substring(0, num.length() - 1);
            }
            if (TextUtils.isEmpty(num)) {
                num = "";
            }
            et_nums.setText(num);
            et_nums.requestFocus();
            // Caret goes to the end, or to 0 when the buffer is empty.
            et_nums.setSelection(!TextUtils.isEmpty(num) ? num.length() : 0);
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
     * Calls setShowSoftInputOnFocus(false) by reflection so that focusing the field does not open
     * the system keyboard. Any exception, for example if the method is missing, is swallowed.
     */
    public void disableShowInput(EditText editText) {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
            // Ignore
        }
    }
    /**
     * For pageType 1 and 3, t is the number plus its unit and t2 is empty. For pageType 2, t and
     * t2 are the two counts.
     */
    public interface MyKeyboardClickListener<T>{
        void onClick(T t, T t2);
    }
    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Setting y to the screen height pushes the window to the bottom edge. It spans the full
        // width and dims whatever is behind it to 0.6.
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

}
