/*
 * Shows a confirmation dialog whose title, text, buttons and input fields are picked by an integer
 * type given to a static factory, and reports the user's answer back as one string through
 * RechargeOnclickListener. The factories write the static hint, price and type fields and copy
 * them into the fragment arguments. onCreate restores those values, onCreateView sets up the
 * injected views for the type, and onActivityCreated sizes the window and stops the back key and
 * outside touches from closing it. Clicks go to hintOnlick, which checks the visible input, calls
 * the listener and dismisses, or keeps the dialog open when a check fails. Type 1002 alone has two
 * steps: a nonzero amount turns the same field into a payment-password prompt before anything is
 * sent.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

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

/**
 * @description： 充值
 */
@ContentView(R.layout.dialog_recharge)
public class RechargeDialog extends DialogFragment implements TextWatcher {
    /**
     * These are static and shared, so each instance restores its own values from its arguments in
     * onCreate. create(int, int) leaves mhint at whatever an earlier call set.
     */
    private static String mhint = "-1";
    private static int mPrice;
    private static int mType;
    /**
     * Only hintOnlick reads this. When it is null the confirm logic is skipped, but the click
     * still dismisses the dialog.
     */
    public RechargeOnclickListener listener;
    @ViewInject(R.id.check)
    CheckBox check;
    @ViewInject(R.id.ll_check)
    LinearLayout ll_check;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_content)
    TextView tv_content;
    @ViewInject(R.id.tv_hint1)
    TextView tv_hint1;
    @ViewInject(R.id.et_paypass)
    EditText et_paypass;
    @ViewInject(R.id.et_bushi)
    EditText et_bushi;
    @ViewInject(R.id.et_delete_reason)
    EditText et_delete_reason;
    @ViewInject(R.id.tv_recharge)
    TextView tv_recharge;
    @ViewInject(R.id.tv_xieyi)
    TextView tv_xieyi;
    @ViewInject(R.id.tv_cancel)
    TextView tv_cancel;
    @ViewInject(R.id.tv_price)
    ColorFontTextView tv_price;
    @ViewInject(R.id.ll_process_hints)
    LinearLayout ll_process_hints;
    @ViewInject(R.id.tv_head_hints)
    TextView tv_head_hints;
    @ViewInject(R.id.tv_process_hints)
    TextView tv_process_hints;
    /**
     * Read only for types 1005 and 1006. It starts true, so the agreement counts as accepted until
     * the checkbox is actually unchecked.
     */
    boolean isCheck = true;
    /**
     * Step of the type 1002 flow: 1 asks for the amount, 2 asks for the payment password. It
     * becomes 2 only in hintOnlick, so all other types stay at 1.
     */
    int stratum = 1;//1，2
    /**
     * Holds the amount entered in step 1 of type 1002, so step 2 can prefix it once et_paypass has
     * been cleared for the password.
     */
    String price = "";

    public RechargeDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * Writes the static price and type and then snapshots all three statics into arguments, so a
     * fragment the system recreates shows the same values.
     */
    public static RechargeDialog create(int Price, int type) {
        RechargeDialog dialog = new RechargeDialog();
        mPrice = Price;
        mType = type;
        dialog.setArguments(buildArgs());
        return dialog;
    }

    /**
     * Same as the int overload, but it sets the hint and leaves mPrice at whatever an earlier call
     * stored.
     */
    public static RechargeDialog create(String hint, int type) {
        RechargeDialog dialog = new RechargeDialog();
        mhint = hint;
        mType = type;
        dialog.setArguments(buildArgs());
        return dialog;
    }

    private static Bundle buildArgs() {
        Bundle args = new Bundle();
        args.putString("hint", mhint);
        args.putInt("price", mPrice);
        args.putInt("type", mType);
        return args;
    }

    /**
     * Arguments survive fragment recreation, so reading them back here restores the statics for
     * this instance. A missing key keeps the current static value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mhint = args.getString("hint", mhint);
            mPrice = args.getInt("price", mPrice);
            mType = args.getInt("type", mType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and binds the @ViewInject fields and
        // @Event click handler. Every later view access depends on this running first.
        View view = x.view().inject(this, inflater, container);
        // Title and content are forced visible first, so each type branch below only needs to hide
        // what it does not use.
        if (!tv_title.isShown()) {
            tv_title.setVisibility(View.VISIBLE);
        }
        if (!tv_content.isShown()) {
            tv_content.setVisibility(View.VISIBLE);
        }

        // Types 1000 and 10000 return early. They show the shortfall amount and a process
        // description instead of the content text and never reach the per-type input setup.
        if (mType == 1000 || mType == 10000) {
            ll_process_hints.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            String priceHint = "可用资金不足，请充值 " + mPrice + " 元";
            // The price substring inside the sentence is styled red and sized through the custom
            // ColorFontTextView.
            tv_price.setTextStyle(priceHint, "" + mPrice, "#ee6a6a")
                    .setTextStyle("18");
            String headHints = mType == 1000 ? "接单流程" : "发单流程";
            tv_head_hints.setText(headHints);
            int process_hints = mType == 1000 ? R.string.hint_recharge_receipt : R.string.hint_recharge_invoice;
            tv_process_hints.setText(process_hints);
            return view;
        } else {
            // Each branch below sets the content to the hint and relabels the buttons. Types not
            // listed fall into the final else, which shows the hint with a confirm button and may
            // add input fields.
            if (mType == 10) {
                //删除订單
                et_delete_reason.setVisibility(View.VISIBLE);
                tv_title.setText("填写删除原因");
                tv_content.setText(mhint);
                tv_recharge.setText("确定删除");
                tv_cancel.setText("修改价格");

            } else if (mType == 1014) {
                tv_content.setText(mhint);
                tv_recharge.setText("去认证");

            } else if (mType == 1015) {
                tv_content.setText(mhint);
                tv_cancel.setVisibility(View.GONE);
                tv_recharge.setText("确认");

            } else if (mType == 1016) {
                tv_content.setText(mhint);
                tv_recharge.setText("呼叫");

            } else if (mType == 1017) {
                tv_content.setText(mhint);
                tv_recharge.setText("实名认证");

            } else if (mType == 1018) {
                tv_content.setText(mhint);
                tv_recharge.setText("去设置");

            } else if (mType == 1019) {
                tv_content.setText(mhint);
                tv_recharge.setText("绑定银行卡");
            } else if (mType == 1023) {
                tv_content.setText(mhint);
                tv_cancel.setText("等待");
                tv_recharge.setText("同意");
            } else if (mType == 1020) {
                tv_content.setText(mhint);
                tv_recharge.setText("找回密码");
            } else if (mType == 1021) {
                tv_content.setText(mhint);
                tv_recharge.setText("取消认证");
            } else if (mType == 1022) {
                tv_content.setText(mhint);
                tv_recharge.setText("继续发布");
            } else if (mType == 2001) {
                // Type 2001 replaces title and content with the separate tv_hint1 line. Its cancel
                // button is relabelled and recoloured, and in hintOnlick it reports "cancel".
                tv_title.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                tv_hint1.setVisibility(View.VISIBLE);
                tv_hint1.setText(mhint);
                tv_recharge.setText("忘记密码");
                tv_cancel.setText("重新输入");
                Util.setTextColor(tv_cancel, "重新输入", "#444444");
            } else {
                tv_content.setText(mhint);
                tv_recharge.setText("确认");
                if (mType == 1) {
                    Spannable form = new SpannableString(mhint);
                    // Red text starts after the first full-width question mark. If there is none,
                    // indexOf gives -1, so the span starts at 0 and the whole hint turns red.
                    form.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), mhint.indexOf("？") + 1, mhint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_content.setText(form);

                } else if (mType == 15) {
                    Spannable form = new SpannableString(mhint);
                    // Same red-tail rule as type 1, but split at the full-width exclamation mark.
                    // This type also asks for a payment password.
                    form.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), mhint.indexOf("！") + 1, mhint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_content.setText(form);
                    et_paypass.setHint("请输入支付密码");
                    et_paypass.setVisibility(View.VISIBLE);
                    et_paypass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                } else if (mType == 16) {
                    tv_recharge.setText("去上传");
                } else if (mType == 1001) {
                    tv_cancel.setVisibility(View.GONE);
                    // The colour is resolved from the application context, so this works without
                    // relying on the fragment's own context.
                    tv_recharge.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_lord));
                } else if (mType == 2 || mType == 5) {
                    et_paypass.setHint("请输入支付密码");
                    et_paypass.setVisibility(View.VISIBLE);
                    et_paypass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else if (mType == 8 || mType == 14 || mType == 11 || mType == 13) {
                    et_paypass.setVisibility(View.VISIBLE);
                    et_paypass.setHint("请输入原因");
                    et_paypass.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (mType == 1002) {
                    // Type 1002 shows two numeric fields, the amount in et_paypass and the second
                    // value in et_bushi. hintOnlick accepts either one alone.
                    et_bushi.setVisibility(View.VISIBLE);
                    et_paypass.setVisibility(View.VISIBLE);
                    et_paypass.setHint("请输入补款金额");
                    et_paypass.setInputType(InputType.TYPE_CLASS_NUMBER);
                    et_bushi.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (mType == 1004) {
                    et_paypass.setVisibility(View.VISIBLE);
                    et_paypass.setHint("请输入修改密码");
                    // The visible-password variation keeps the entry readable while still turning
                    // off suggestions.
                    et_paypass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else if (mType == 1005 || mType == 1006) {
                    String Content = "";
                    if (mType == 1005) {
                        // Here the hint is an amount placed into a fixed sentence rather than
                        // shown as is. The span at the end of this branch depends on that sentence
                        // layout.
                        Content = "接手订单后，您的帐号将被冻结" + mhint + "元,请输入支付密码,确定接手。";
                        tv_xieyi.setText("同意接单者协议");
                    } else if (mType == 1006) {
                        Content = "发布订单后，您的帐号将被冻结" + mhint + "元,请输入支付密码,确定发布。";
                        tv_xieyi.setText("同意发单者协议");
                    }
                    tv_content.setText(Content);
                    ll_check.setVisibility(View.VISIBLE);
                    // The checkbox only updates isCheck. The check itself happens when confirm is
                    // clicked.
                    check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        isCheck = isChecked;
                    });
                    // Opens BaseWebActivity with a WebBean carrying the agreement title and page
                    // that match the type.
                    tv_xieyi.setOnClickListener(v ->
                            startActivity(new Intent(getActivity(), BaseWebActivity.class)
                                    .putExtra("bean", new WebBean(
                                                    mType == 1005 ? "接单者协议" : "发单者协议"
                                            , mType == 1005 ? "https://m.agreements.example/page/agreement.html?AppID=android"
                                            : "https://m.agreements.example/page/agreement_pub.html?AppID=android"))
                            ));
                    // setFlags replaces the paint flags with underline only. The next line adds
                    // antialiasing back.
                    tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv_xieyi.getPaint().setAntiAlias(true);
                    et_paypass.setVisibility(View.VISIBLE);
                    Spannable content = new SpannableString(tv_content.getText());
                    // Both prefixes are 14 characters long, so index 14 is where the amount
                    // begins. The end 15 + length also covers the unit character after it. For
                    // hint "50" the span is 14 to 17 and colours "50元".
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#EE6A6A")), 14, 15 + mhint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_content.setText(content);
                } else if (mType == 1011 || mType == 1012) {
                    et_paypass.setVisibility(View.VISIBLE);
                    tv_content.setText(mhint);
                    // 1011 takes a text answer to a security question and 1012 a numeric code. The
                    // matching empty-input toasts are in hintOnlick.
                    et_paypass.setHint(mType == 1011 ? "验证密保" : "验证手机");
                    et_paypass.setInputType(mType == 1011 ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
                }
            }
        }
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Drawing behind the system bars exists from API 21, so the flag is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // An empty ColorDrawable is transparent, which replaces the theme's dialog background so
        // only the layout is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 0f为全透明
        attributes.dimAmount = 0.1f;
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(attributes);
        // Together with the key listener below, this means the dialog closes only through its own
        // click handlers.
        getDialog().setCanceledOnTouchOutside(false);
        // 获取屏幕的宽度
        final DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // 设置Dialog的宽度为占满全屏
        getDialog().getWindow().setLayout(metric.widthPixels, getDialog().getWindow().getAttributes().height);
        // Returning true for BACK consumes the key, so the back button never closes the dialog.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
    }

    /**
     * Early returns skip the dismiss at the end, so failed checks and the switch to step 2 of type
     * 1002 leave the dialog open.
     */
    @Event({R.id.tv_recharge, R.id.tv_cancel, R.id.ll_item})
    private void hintOnlick(View view) {
        if (view.getId() == R.id.tv_recharge) {
            String price = et_paypass.getText().toString();
            if (listener != null) {
                if (stratum == 1) {
                    // These types need et_paypass to be non-empty. The toast picks its message by
                    // type, and the trimmed text is what the listener receives.
                    if (mType == 2 || mType == 5 || mType == 8 || mType == 11 || mType == 13 || mType == 14 || mType == 15 || mType == 1004 || mType == 1011 || mType == 1012) {
                        if (TextUtils.isEmpty(price)) {
                            String hint = mType == 2 || mType == 15 || mType == 5 ? "支付密码不能为空"
                                    : mType == 8 ? "请输入锁定的原因" :
                                    mType == 14 ? "请输入解锁的原因" :
                                            mType == 11 ? "请输入提交异常的原因" :
                                                    mType == 13 ? "请输入取消异常的原因" :
                                                            mType == 1004 ? "请输入修改密码"
                                                                    : mType == 1011 ? "请输入您的答案"
                                                                            : "请输入收到的验证码";
                            ToastUtils.showShort(hint);
                            return;
                        }
                        listener.Recharge(price.trim());
                    } else if (mType == 10) {
                        String reason = et_delete_reason.getText().toString();
                        // A reason that is empty, or that Util.isNumeric or Util.isPhonticName
                        // accepts, is rejected with a toast and the dialog stays open.
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtils.showShort("请填写删除原因");
                            return;
                        } else if (Util.isNumeric(reason)) {
                            ToastUtils.showShort("请如实填写删除原因");
                            return;
                        } else if (Util.isPhonticName(reason)) {
                            ToastUtils.showShort("请如实填写删除原因");
                            return;
                        }
                        listener.Recharge(reason.trim());
                    } else if (mType == 1002) {
                        String bUshi = et_bushi.getText().toString().trim();
                        if (TextUtils.isEmpty(price) && TextUtils.isEmpty(bUshi)) {
                            ToastUtils.showShort("请输入正确的补款金额或者正确的补时数");
                            return;
                        }
                        // The zero check expects the digits-only input that type 1002 sets on
                        // et_paypass.
                        if (TextUtils.isEmpty(price) || (!TextUtils.isEmpty(price) && TextUtils.isEmpty(price.replace("0", "")))) {
                            if (!TextUtils.isEmpty(bUshi)) {
                                listener.Recharge((TextUtils.isEmpty(price) ? "0" : price) + "&~&0&~&" + bUshi);
                            } else {
                                listener.Recharge(price.trim());
                            }
                        } else {
                            // 补款金额不为0时，进入第二步输入支付密码
                            stratum = 2;
                            this.price = price;
                            tv_content.setText("您的帐号将被冻结" + price + "元请输入支付密码:");
                            et_paypass.setText("");
                            et_paypass.setHint("请输入支付密码");
                            et_paypass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            et_paypass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            et_bushi.setVisibility(View.GONE);
                            return;
                        }

                    } else if (mType == 1005 || mType == 1006) {
                        // Used for both 1005 and 1006; the toast names the agreement that
                        // matches the type.
                        if (!isCheck) {
                            ToastUtils.showShort(mType == 1006 ? "请同意发单者协议后，再进行发布！" : "请同意接单者协议后，再进行接单！");
                            return;
                        }
                        // The agreement check comes first, so an unchecked box gets its own toast
                        // even when the password is empty.
                        if (TextUtils.isEmpty(price)) {
                            ToastUtils.showShort("支付密码不能为空");
                            return;
                        }
                        listener.Recharge(price.trim());
                    } else {
                        // Types with no input to collect still call the listener, with an empty
                        // string.
                        listener.Recharge("");
                    }

                } else {
                    // Step 2 sends amount, password and, if present, the second value, joined by
                    // "&~&": amount 50, password p, second value 3 gives "50&~&p&~&3". The hidden
                    // et_bushi still holds its text from step 1.
                    if (mType == 1002) {
                        String paypsaa = et_paypass.getText().toString();
                        if (TextUtils.isEmpty(paypsaa)) {
                            ToastUtils.showShort("支付密码不能为空");
                            return;
                        }
                        String bUshi = et_bushi.getText().toString();
                        if (!TextUtils.isEmpty(bUshi)) {
                            listener.Recharge(this.price + "&~&" + paypsaa + "&~&" + bUshi);
                        } else {
                            listener.Recharge(this.price + "&~&" + paypsaa);
                        }
                    }
                }

            }

        }

        if (view.getId() == R.id.tv_cancel) {
            // Only types 10 and 2001 report cancel to the listener, as the string "cancel". Cancel
            // in other types just dismisses.
            if (mType == 10 || mType == 2001) {
                listener.Recharge("cancel");
            }
        }
        // A tap on ll_item closes the dialog only for types 10 and 2001. Any other click that
        // reaches this point always dismisses.
        if (view.getId() == R.id.ll_item) {
            if (mType == 10 || mType == 2001) {
                dismiss();
            }
        } else {
            dismiss();
        }


    }

    /**
     * Returns this, so it can be chained directly after create.
     */
    public RechargeDialog setRechargeOnclickListener(RechargeOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The TextWatcher callbacks do nothing. Input is read only when a button is clicked.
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


    /**
     * The string depends on the type: trimmed input, a delete reason, an empty string, "cancel",
     * or the "&~&"-joined fields of type 1002.
     */
    public interface RechargeOnclickListener {
        void Recharge(String price);
    }

}
