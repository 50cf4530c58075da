/*
 * Shows one confirmation dialog whose layout, labels and input checks all depend on an integer
 * type code. The two static factories store price, hint and type in the fragment arguments, and
 * onCreate reads them back. onCreateView injects the views and sets them up for that type.
 * onActivityCreated sizes the window and blocks the back key and outside touches. hintOnlick
 * checks the input for the type, sends one string to the listener, then dismisses, except that
 * type 1002 uses two clicks, joined by the shared stratum and price fields.
 */
package io.dcloud.H514D19D6.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.ColorFontTextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.math.BigInteger;

@ContentView(R.layout.dialog_recharge)
public class RechargeDialog extends DialogFragment implements TextWatcher {

    /**
     * Receives the single string result of a confirming click. It is kept only in this field, not
     * in the arguments, and while it is null a confirm click just closes the dialog.
     */
    public RechargeDialog.RechargeOnclickListener listener;

    @ViewInject(R.id.tv_cancel)
    TextView tv_cancel;
    @ViewInject(R.id.tv_recharge)
    TextView tv_recharge;
    @ViewInject(R.id.check)
    CheckBox check;
    @ViewInject(R.id.tv_content)
    TextView tv_content;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.et_paypass)
    EditText et_paypass;
    @ViewInject(R.id.et_bushi)
    EditText et_bushi;
    @ViewInject(R.id.ll_check)
    LinearLayout ll_check;
    @ViewInject(R.id.tv_xieyi)
    TextView tv_xieyi;
    @ViewInject(R.id.et_delete_reason)
    EditText et_delete_reason;

    @ViewInject(R.id.ll_process_hints)
    LinearLayout ll_process_hints;
    @ViewInject(R.id.tv_head_hints)
    TextView tv_head_hints;
    @ViewInject(R.id.tv_process_hints)
    TextView tv_process_hints;
    @ViewInject(R.id.tv_price)
    ColorFontTextView tv_price;
    @ViewInject(R.id.tv_hint1)
    TextView tv_hint1;

    /**
     * Tracks the agreement checkbox for types 1005 and 1006. It starts true, so confirming is
     * allowed until the user unticks the box; hintOnlick reads it before checking the password.
     */
    boolean isCheck=true;
    /**
     * These values are per instance. They are read from the arguments that create stored, so a
     * restored dialog shows the same values.
     */
    private int mPrice;
    private int mType;
    private String mhint = "-1";

    public RechargeDialog() {
        // The style is set in the constructor so it is in place before the dialog window is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * Sets only price and type. mhint keeps its default value.
     */
    public static RechargeDialog create(int price, int type) {
        RechargeDialog dialog = new RechargeDialog();
        Bundle args = new Bundle();
        args.putInt("price", price);
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * Sets only hint and type. mPrice keeps its default value.
     */
    public static RechargeDialog create(String hint, int type) {
        RechargeDialog dialog = new RechargeDialog();
        Bundle args = new Bundle();
        args.putString("hint", hint);
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key. With no arguments at all, every field keeps
        // its default, and mType 0 falls to the last else branch in onCreateView.
        Bundle args = getArguments();
        if (args != null) {
            mPrice = args.getInt("price");
            mType = args.getInt("type");
            if (args.containsKey("hint"))
                mhint = args.getString("hint");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection binds every @ViewInject field and registers hintOnlick for its ids, so it must
        // run before any field below is touched.
        View view = x.view().inject(this, inflater, container);
        // Title and content are made visible as a base state, and the branches below then hide or
        // relabel them.
        if (!tv_title.isShown())
            tv_title.setVisibility(View.VISIBLE);
        if (!tv_content.isShown())
            tv_content.setVisibility(View.VISIBLE);

        // Types 1000 and 10000 swap the plain content for the process-hint block and show the
        // price with its digits passed to setTextStyle in red.
        if (mType == 1000 || mType == 10000) {
            ll_process_hints.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);

            // Example: mPrice 30 puts 30 in the sentence and passes "30" as the part to style.
            String mPriceStr = "可用资金不足，请充值 " + mPrice + " 元";
            tv_price.setTextStyle(mPriceStr, mPrice + "", "#ee6a6a").setTextStyle("18");
            tv_head_hints.setText(mType == 1000 ? "接单流程" : "发单流程");
            tv_process_hints.setText(mType == 1000 ? R.string.hint_recharge_receipt : R.string.hint_recharge_invoice);
        } else if (mType == 10) {
            et_delete_reason.setVisibility(View.VISIBLE);
            tv_title.setText("填写删除原因");
            tv_content.setText(mhint);
            tv_recharge.setText("确定删除");
            tv_cancel.setText("修改价格");
        }else if (mType == 1014) {
            tv_content.setText(mhint);
            tv_recharge.setText("去认证");
        }else if (mType == 1015) {
            tv_content.setText(mhint);
            tv_cancel.setVisibility(View.GONE);
            tv_recharge.setText("确认");
        }else if (mType == 1016) {
            tv_content.setText(mhint);
            tv_recharge.setText("呼叫");
        }else if (mType == 1017) {
            tv_content.setText(mhint);
            tv_recharge.setText("实名认证");
        }else if (mType == 1018) {
            tv_content.setText(mhint);
            tv_recharge.setText("去设置");
        }else if (mType == 1019) {
            tv_content.setText(mhint);
            tv_recharge.setText("绑定银行卡");
        }else if (mType == 1023) {
            tv_content.setText(mhint);
            tv_cancel.setText("等待");
            tv_recharge.setText("同意");
        }else if (mType == 1020) {
            tv_content.setText(mhint);
            tv_recharge.setText("找回密码");
        }else if (mType == 1021) {
            tv_content.setText(mhint);
            tv_recharge.setText("取消认证");
        }else if (mType == 1022) {
            tv_content.setText(mhint);
            tv_recharge.setText("继续发布");
        }else if (mType == 2001) {
            tv_title.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_hint1.setVisibility(View.VISIBLE);
            tv_hint1.setText(mhint);
            tv_recharge.setText("忘记密码");
            tv_cancel.setText("重新输入");
            Util.setTextColor(tv_cancel,"重新输入", "#444444");
        } else {
            tv_content.setText(mhint);
            tv_recharge.setText("确认");
            if (mType == 1) {
                Spannable spannable =new SpannableString(mhint);
                // The red span starts after the first fullwidth question mark. If there is none,
                // indexOf gives -1 and the span starts at 0, so the whole hint turns red. Example:
                // "A？B" colors index 2 to 3, the "B".
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), mhint.indexOf("？")+1, mhint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(spannable);
            } else if (mType == 15) {
                Spannable spannable =new SpannableString(mhint);
                // Same rule, split at the first fullwidth exclamation mark.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), mhint.indexOf("！")+1, mhint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(spannable);
                et_paypass.setHint("请输入支付密码");
                et_paypass.setVisibility(View.VISIBLE);
                // Type 15 adds the same masked password field as types 2 and 5.
                et_paypass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else if (mType == 16) {
                tv_recharge.setText("去上传");
            } else if (mType == 1001) {
                tv_cancel.setVisibility(View.GONE);
                // Type 1001 leaves a single confirm button.
                tv_recharge.setTextColor(ContextCompat.getColor(MyApplication.getInstance(),R.color.text_color_lord));
            } else if (mType == 2 || mType == 5) {
                et_paypass.setHint("请输入支付密码");
                et_paypass.setVisibility(View.VISIBLE);
                et_paypass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else if (mType == 8 || mType == 14 || mType == 11 || mType == 13) {
                et_paypass.setVisibility(View.VISIBLE);
                et_paypass.setHint("请输入原因");
                et_paypass.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (mType == 1002) {
                et_bushi.setVisibility(View.VISIBLE);
                et_paypass.setVisibility(View.VISIBLE);
                et_paypass.setHint("请输入补款金额");
                et_paypass.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_bushi.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (mType == 1004) {
                et_paypass.setVisibility(View.VISIBLE);
                et_paypass.setHint("请输入修改密码");
                et_paypass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else if (mType == 1005 || mType == 1006) {
                if (mType == 1005) {
                    tv_content.setText("接手订单后，您的帐号将被冻结" + mhint + "元,请输入支付密码,确定接手。");
                    tv_xieyi.setText("同意接单者协议");
                } else if (mType == 1006) {
                    tv_content.setText("发布订单后，您的帐号将被冻结" + mhint + "元,请输入支付密码,确定发布。");
                    tv_xieyi.setText("同意发单者协议");
                }
                ll_check.setVisibility(View.VISIBLE);
                check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                       isCheck=isChecked;
                    }
                });
                tv_xieyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens BaseWebActivity with a WebBean whose title and page are chosen by
                        // type.
                        startActivity(new Intent(getActivity(), BaseWebActivity.class)
                                .putExtra("bean", new WebBean(mType == 1005 ? "接单者协议" : "发单者协议"
                                        , "http://help.example/contents/" + (mType == 1005 ? "56/2096.html" : "55/2087.html"))));
                    }
                });
                // setFlags replaces every paint flag, so antialiasing has to be set again on the
                // next line.
                tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_xieyi.getPaint().setAntiAlias(true);
                et_paypass.setVisibility(View.VISIBLE);
                // highlight the frozen amount inside the content text
                Spannable spannable =new SpannableString(tv_content.getText());
                // Both prefixes before mhint are 14 characters long, so the span starts at the
                // amount. Example: mhint "100" colors index 14 to 18, the three digits plus the
                // one character after them.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EE6A6A")), 14, 15 + mhint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(spannable);
            } else if (mType == 1011 || mType == 1012) {
                et_paypass.setVisibility(View.VISIBLE);
                tv_content.setText(mhint);
                et_paypass.setHint(mType==1011?"验证密保":"验证手机");
                et_paypass.setInputType(mType==1011? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
            }
        }
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        //设置弹出框透明
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is then set again below to the full display width.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A low dim amount only lightly darkens the screen behind the dialog.
        params.dimAmount = 0.1f;
        /**background dim**/
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        //设置Dialog点击空白区域不消失
        getDialog().setCanceledOnTouchOutside(false);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthLan = dm.widthPixels;
        // Uses the display width, while the height is read back from the attributes, which were
        // set to MATCH_PARENT above.
        getDialog().getWindow().setLayout(widthLan, getDialog().getWindow().getAttributes().height);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Consumes every back-key event. With outside touches also disabled, only
                // hintOnlick can close the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK)

                    return true;
                else
                    return false;
            }
        });

    }

    /**
     * The string format depends on type: the trimmed input, "" for a plain confirm, "cancel", or
     * fields joined by "&~&" for type 1002.
     */
    public static interface RechargeOnclickListener {
        public void Recharge(String msg);
    }

    /**
     * Any failed check returns early and keeps the dialog open. Otherwise control reaches dismiss
     * at the end.
     */
    @Event(value = {R.id.tv_recharge, R.id.ll_item, R.id.tv_cancel})
    private void hintOnlick(View view) {
        if (view.getId() == R.id.tv_recharge) {
            String pass = et_paypass.getText().toString();
            if (listener != null) {
                // stratum is 1 for every type on the first click. Only the type 1002 branch sets
                // it to 2.
                if (stratum == 1) {
                    if (mType == 2 || mType == 5 || mType == 8 || mType == 11
                            || mType == 13 || mType == 14 || mType == 15
                            || mType == 1004 || mType == 1011 || mType == 1012) {
                        if (TextUtils.isEmpty(pass)) {
                            // The message is chosen by type. The last fallback covers 1012, the
                            // only remaining type in the list.
                            ToastUtils.showShort(mType == 2 || mType == 15 || mType == 5 ? "支付密码不能为空"
                                    : mType == 8 ? "请输入锁定的原因"
                                    : mType == 14 ? "请输入解锁的原因"
                                    : mType == 11 ? "请输入提交异常的原因"
                                    : mType == 13 ? "请输入取消异常的原因"
                                    : mType == 1004 ? "请输入修改密码"
                                    : mType == 1011 ? "请输入您的答案"
                                    : "请输入收到的验证码");
                            return;
                        }
                        listener.Recharge(pass.trim());
                    }else if (mType == 10){
                        String reason=et_delete_reason.getText().toString();
                        if (TextUtils.isEmpty(reason)){
                            ToastUtils.showShort("请填写删除原因");
                            return;
                        }
                        // Reasons flagged by Util.isNumeric or Util.isPhonticName are rejected
                        // with the same message.
                        if (Util.isNumeric(reason)){
                            ToastUtils.showShort("请如实填写删除原因");
                            return;
                        }
                        if (Util.isPhonticName(reason)){
                            ToastUtils.showShort("请如实填写删除原因");
                            return;
                        }
                        listener.Recharge(reason.trim());
                    }else if (mType == 1002){
                        String bushi=et_bushi.getText().toString().trim();
                        // Type 1002, step one: at least one field must be filled.
                        if (TextUtils.isEmpty(pass) && TextUtils.isEmpty(bushi)) {
                            ToastUtils.showShort("请输入正确的补款金额或者正确的补时数");
                            return;
                        } else if (!TextUtils.isEmpty(pass) && new BigInteger(pass).signum() != 0) {
                            stratum = 2;
                            price = pass;
                            tv_content.setText("您的帐号将被冻结" + pass + "元请输入支付密码:");
                            et_paypass.setText("");
                            et_paypass.setHint("请输入支付密码");
                            et_paypass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            et_paypass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            et_bushi.setVisibility(View.GONE);
                            return;
                        }
                        // Only a zero or empty amount reaches this point. Example: empty amount
                        // with bushi "3" sends "0&~&0&~&3", and amount "0" with empty bushi sends
                        // "0".
                        if (!TextUtils.isEmpty(bushi)) {
                            listener.Recharge((TextUtils.isEmpty(pass) ? "0" : pass) + "&~&" + "0" + "&~&" + bushi);
                        } else {
                            listener.Recharge(pass.trim());
                        }
                    }else if (mType == 1006 || mType == 1005){
                        // The agreement is checked before the password, so an unticked box blocks
                        // even a filled password.
                        if (!isCheck){
                            ToastUtils.showShort(mType == 1006 ? "请同意发单者协议后，再进行发布！" : "请同意接单者协议后，再进行接单！");
                            return;
                        }
                        if (TextUtils.isEmpty(pass)) {
                            ToastUtils.showShort("支付密码不能为空");
                            return;
                        }
                        listener.Recharge(pass.trim());
                    }else {
                        // Any other type confirms with an empty string.
                        listener.Recharge("");
                    }
                } else {
                    if (mType == 1002) {
                        String seurect = et_paypass.getText().toString();
                        if (TextUtils.isEmpty(seurect)) {
                            ToastUtils.showShort("支付密码不能为空");
                            return;
                        }
                        String et_bushi = this.et_bushi.getText().toString();
                        if (!TextUtils.isEmpty(et_bushi)) {
                            // et_bushi is hidden in step two but keeps its text from step one.
                            // Example: price "50", password "pw", bushi "3" sends "50&~&pw&~&3".
                            listener.Recharge(price + "&~&" + seurect+"&~&" + et_bushi);
                        } else
                            listener.Recharge(price + "&~&" + seurect);
                    }
                }
            }
        }
        // For types 10 and 2001, cancel tells the listener "cancel" first. It then falls through
        // to dismiss like any other cancel click.
        if (view.getId() == R.id.tv_cancel) {
            if (mType== 10 || mType==2001) {
                listener.Recharge("cancel");
            }
        }

        // ll_item closes the dialog only for types 10 and 2001. For other types the return leaves
        // it open.
        if (view.getId() == R.id.ll_item) {
            if (mType== 10 || mType==2001) {
                dismiss();
            }
            return;
        }
        // Reached by either button once no branch has returned.
        dismiss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the dialog so the call can be chained after create.
     */
    public RechargeDialog setRechargeOnclickListener(RechargeOnclickListener listener) {

        this.listener = listener;

        return this;

    }

    /**
     * Holds the step-one amount of type 1002 for the step-two message.
     */
    String price="";
    /**
     * 1 is the first click. 2 means type 1002 is waiting for the payment password.
     */
    int stratum = 1;

    /**
     * All three TextWatcher callbacks are empty, so implementing the interface adds no behavior in
     * this class.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
