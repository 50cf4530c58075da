/*
 * Collects a whole-number amount in a bottom sheet, using a custom number keyboard instead of the
 * system one. create() must be called on the instance before showing it: it sets the type, the
 * role, the hint, the starting price and the order. Key presses arrive in onNumberKey, which edits
 * the Price1 string and copies it into et_price1. The confirm key runs comit, which parses the
 * field and checks it against the order price (type 0) or the sum of both deposits (any other
 * type). Only after that check passes does it hand the text to the listener and close.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import java.lang.reflect.Method;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_pay_for_price)
public class PayForPricePop extends BaseDialogFragment implements OnNumberKeyboardListener {

    @ViewInject(R.id.tv_top)
    TextView tv_top;

    @ViewInject(R.id.tv_head1)
    TextView tv_head1;

    @ViewInject(R.id.et_price1)
    EditText et_price1;

    @ViewInject(R.id.txt_hint)
    TextView txt_hint;

    @ViewInject(R.id.txt_zerohint)
    TextView txt_zerohint;

    @ViewInject(R.id.tv_head2)
    TextView tv_head2;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;

    /**
     * 0 sends keypad input to Price1 and et_price1; it is reset to 0 whenever et_price1 gains
     * focus.
     */
    private int etCheckType = 0;

    private MyKeyboardClickListener mKeyboardOnClick;

    /**
     * Price1 drives the field: each key press edits this string and then rewrites et_price1 from
     * it.
     */
    private String Price1 = "";
    private String Price2 = "";
    /**
     * Role flag. Values 0 and 1 swap the income and expense wording in setHint; 0 also gates the
     * zero hint, and only a nonzero value takes the ticket amount.
     */
    private int IsPublish = 1;

    private int mtype = 0;
    private boolean isqsorder = false;
    private String hint = "";
    private OrderDeatilsBean orderDeatilsBean;

    public PayForPricePop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }



    /**
     * Instance method returning this, used as new PayForPricePop().create(...). A price1 of "0" is
     * replaced by price2; price1 must not be null, since equals is called on it. Example:
     * create(0, false, "", "0", "50", order, 1) starts the field at "50".
     */
    public PayForPricePop create(int type,boolean isqsorder,String hint,String price1,String price2,OrderDeatilsBean orderDeatilsBean,int IsPublish) {
        this.mtype = type;
        if(price1.equals("0")){
            price1 = price2;
        }
        Price1 = price1;
        this.orderDeatilsBean = orderDeatilsBean;
        this.IsPublish = IsPublish;
        this.isqsorder = isqsorder;
        this.hint = hint;

        return this;
    }

    public void setKeyboardOnClick(MyKeyboardClickListener OnClick) {
        this.mKeyboardOnClick = OnClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = x.view().inject(this,inflater, container);;
        // Restored by the system (e.g. after a rotation) without create(): the order and the
        // listener are gone, so the dialog closes instead of taking an amount it cannot pass on.
        if (orderDeatilsBean == null) {
            dismissAllowingStateLoss();
            return view;
        }
        keyboardView.setOnNumberKeyboardListener(this);
        tv_top.setVisibility(View.VISIBLE);
        // The zero hint is shown only when IsPublish is 0, the type is 1 and the order's NoEnsure
        // is "1".
        txt_zerohint.setVisibility((IsPublish==0&&mtype==1&&orderDeatilsBean.getNoEnsure().equals("1"))?View.VISIBLE:View.GONE);
        setHint();
        txt_hint.setVisibility(!TextUtils.isEmpty(hint)?View.VISIBLE:View.GONE);
        txt_hint.setText(hint);
        et_price1.setText(Price1);

        et_price1.requestFocus();
        // Puts the cursor after the starting text, so new digits append at the end.
        et_price1.setSelection(!TextUtils.isEmpty(Price1)?Price1.length():0);
        et_price1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    etCheckType = 0;
                }
            }
        });


        // Stops the system keyboard from appearing when the field takes focus, so text enters only
        // through the custom keyboard.
        disableShowInput(et_price1);

        et_price1.addTextChangedListener(mTextWatcher);

        return view;
    }




    /**
     * With IsPublish 0, type 0 reads as income and type 1 as expense; with IsPublish 1 the two
     * swap. The extra note is added only for IsPublish 0 with type 0, or IsPublish 1 with type 1.
     * This method also fills the limits that comit checks, so it must run before any confirm.
     */
    private void setHint(){
        String action = "";
        if(IsPublish==0){
            action = mtype==0?"收入":"支出";
        }else{
            action = mtype==0?"支出":"收入";
        }

        String action2 = "" ;

        if(IsPublish==0){
            if(mtype==0){
                action2 = "，保证金全部退回";
            }
        }else if(IsPublish==1){
            if(mtype==1){
                action2 =  "，代练费全部退回";
            }
        }


        tv_head2.setText(action+"金额");
        tv_top.setText("如对方同意撤销，您将"+action+"此金额"+action2);
        // Reset first, then taken from the order's first ticket only when that ticket ID is
        // nonzero and IsPublish is nonzero.
        TicketAmount = 0;
        if(orderDeatilsBean.getTicketID1()!=0&&IsPublish!=0){
            TicketAmount = orderDeatilsBean.getTicketAmount1();
        }
        // maxprice1 is the order price and maxprice2 is the two deposits added together; the field
        // hint shows whichever limit applies to the type.
        maxprice1 = orderDeatilsBean.getPrice();

        maxprice2 = orderDeatilsBean.getEnsure1()+orderDeatilsBean.getEnsure2();

        if(isqsorder){
            if(IsPublish==0){
            }
        }

        tv_head1.setText((action)+"金额");
        et_price1.setHint("请输入金额，最多"+(mtype==0?maxprice1:maxprice2)+"元");
    }


    /**
     * Key codes: -12 deletes, -100 confirms, -101 and -102 both enter "0", and any other code
     * appends the key's content string.
     */
    @Override
    public void onNumberKey(int n, String content) {
        if (n == -12) {// 退格
            NumberKeyDelNum();
        } else if (n == -100) {// 确定
            comit();
        } else if(n==-102||n==-101){
            NumberKeyAddNum("0");
        }else {// 正常数字
            NumberKeyAddNum(content);
        }
    }




    /**
     * A tap on this view closes the dialog without calling the listener.
     */
    @Event(value= {2131365234})
    private void MyOnclick(View v){
        dismissAllowingStateLoss();
    }



    int TicketAmount;
    int maxprice1 ;
    int maxprice2 ;
    /**
     * Empty input shows a toast and keeps the dialog open. Text built by the keypad holds only
     * digits, at most 8 of them, so it fits a long. Example: type 0 with an order price of 100
     * rejects 150 but accepts 100, since the check is strictly greater-than.
     */
    private void comit() {
        String price1 = et_price1.getText().toString();
        if (price1.isEmpty()) {
            ToastUtils.showShortCENTER("代练费不能为空");
            return;
        }
        long price = Long.parseLong(price1);

        if(mtype==0) {

            if (price > maxprice1) {
                ToastUtils.showShortCENTER("输入代练费金额不能超过订单价格" + maxprice1 + "元哦");
                return;
            }
        }else{
            if (price > maxprice2) {
                ToastUtils.showShortCENTER("输入的金额不能超过保证金" +maxprice2 + "元哦");
                return;
            }
        }

        // The listener receives the field's text rather than the parsed long.
        if (mKeyboardOnClick != null) {
            mKeyboardOnClick.onClick(et_price1.getText().toString());
        }

        dismissAllowingStateLoss();
    }

    /**
     * Example: Price1 "0" followed by key 5 gives "5", dropping the leading zero; "0" followed by
     * 0 stays "0"; once the string reaches 8 characters, further digits are ignored.
     */
    private void NumberKeyAddNum(String content) {
        if (etCheckType == 0) {
            if(Price1.equals("0")&&content.equals("0")){

            }else {
                if (Price1.length() == 8) {
                    return;
                }
                if(Price1.equals("0")){
                    Price1 = "";
                }
                Price1 += content;
                et_price1.setText(Price1);
                et_price1.setSelection(Price1.length());
            }
        } else {
            if(Price2.equals("0")&&content.equals("0")){

            }else {
                if (Price2.length() == 8) {
                    return;
                }
                if(Price2.equals("0")){
                    Price2 = "";
                }
                Price2 += content;

            }
        }

    }

    /**
     * Removes the last character. On empty input it only refreshes the field and the cursor.
     */
    private void NumberKeyDelNum() {
        if (etCheckType == 0) {
            if (!TextUtils.isEmpty(Price1)) {
                Price1 = Price1.substring(0, Price1.length() - 1);
            }
            if (TextUtils.isEmpty(Price1)) {
                Price1 = "";
            }
            et_price1.setText(Price1);
            et_price1.requestFocus();
            et_price1.setSelection(!TextUtils.isEmpty(Price1)?Price1.length():0);
        } else {
            if (!TextUtils.isEmpty(Price2)) {
                Price2 = Price2.substring(0, Price2.length() - 1);
            }

            if (TextUtils.isEmpty(Price2)) {
                Price2 = "";
            }
        }
    }

    /**
     * Calls setShowSoftInputOnFocus(false) through reflection. Any failure, such as the method not
     * being found, is swallowed, and the field keeps its default behaviour.
     */
    public void disableShowInput(EditText editText) {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {

        }

    }

    public interface MyKeyboardClickListener<T> {
        void onClick(T price);
    }




    @Override
    public  void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
        params.height = WindowManager.LayoutParams. WRAP_CONTENT; // 高度包裹内容
        params.dimAmount = 0.6f;//周围阴影的透明度
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        // Outside taps do not cancel, so the sheet closes only through a successful confirm or the
        // close view.
        getDialog().setCanceledOnTouchOutside(false);

    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {


        }


    };

}
