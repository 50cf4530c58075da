/*
 * Shows a bottom dialog with its own number keyboard for entering an order price and a time limit.
 * When tag is 1 it also takes efficiency and safety deposit amounts, and those fields display a
 * leading ¥. Callers chain build(), one of the create overloads and the setters before the
 * fragment is shown, because onCreateView reads those fields once to fill the inputs and derive
 * MIN_NUM. Focus listeners record the active input in etCheckType. Each key press then goes
 * through onNumberKey, which appends to or trims the matching string buffer and rewrites that
 * field. The confirm key runs comit, which validates the fields, passes their text to whichever
 * listeners are set, and dismisses the dialog.
 */
package io.dcloud.H514D19D6.activity.release;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import java.lang.reflect.Method;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 自定义键盘弹窗
 */

@ContentView(R.layout.dialog_keyboard)
public class KeyboardPop extends BaseDialogFragment implements OnNumberKeyboardListener {

    /**
     * The view fields are bound by xUtils injection in onCreateView, so every one of them is null
     * before that call.
     */
    @ViewInject(R.id.et_price)
    EditText et_price;
    @ViewInject(R.id.et_limit)
    EditText et_limit;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.rl_limit)
    RelativeLayout rl_limit;
    @ViewInject(R.id.et_safety)
    EditText et_safety;
    @ViewInject(R.id.et_efficiency)
    EditText et_efficiency;
    @ViewInject(R.id.tv_safety)
    TextView tvSafeTy;
    @ViewInject(R.id.tv_efficiency)
    TextView tvEfficiency;
    @ViewInject(R.id.tv_price)
    TextView tvPrice;
    @ViewInject(R.id.rl_safety_money)
    RelativeLayout rlSafetyMoney;
    @ViewInject(R.id.rl_efficiency_money)
    RelativeLayout rlEfficiencyMoney;
    /**
     * Index of the input that keys go to: 0 is price, 1 is limit, 2 is efficiency and 3 is safety.
     * Only the focus listeners set up in onCreateView write it.
     */
    private int etCheckType = 0;
    /**
     * Buffers that mirror the characters typed into each field. NumberKeyAddNum and
     * NumberKeyDelNum edit these and then copy them into the EditText, so while typing the buffer,
     * not the field, decides the text.
     */
    private String PriceNum = "";
    private String LimitNum = "";
    private String safeNum = "";
    private String efficienNum = "";


    /**
     * Price floor checked in comit. onCreateView overwrites it from mRecommendPrice unless the
     * module type is PRICE_MERCHANT.
     */
    private int MIN_NUM = 0;
    /**
     * -1 means no ceiling, and comit checks the upper bound only when this differs from -1.
     */
    private int MAX_NUM = -1;
    /**
     * Applies only to the price and limit buffers in NumberKeyAddNum.
     */
    private int max_lenght = 6;
    private int ChannelType = 1;//渠道为抢单
    private boolean isTimeOrd = false;//判断是否为时限单，1  是 0 不是.
    /**
     * When 1, the deposit rows are shown and fields display a ¥ prefix. Hardware keys are also
     * consumed, and comit reports through MyKeyboardClickListener2 as well.
     */
    private int tag = 0;//输入键盘类型
    private RecommendPrice mRecommendPrice;
    private final int PRICE_MODULE_SING = 1;//右上角是一个的模块
    private final int PRICE_MODULE_MULIT = 2;//右上角是多个的模块
    private final int PRICE_MERCHANT = 3;//商家发单
    /**
     * Chooses whether MIN_NUM comes from mRecommendPrice and which price-floor message comit
     * shows. PRICE_MODULE_MULIT also sets the recommendation hints.
     */
    private int PRICE_MODULE_TYPE = PRICE_MODULE_SING;
    /**
     * Together with isTimeOrd, decides whether the limit row is visible and whether an empty limit
     * is rejected.
     */
    private boolean showLimit=true;

    public KeyboardPop() {
        // The style must be set before the dialog is created, so it is applied in the constructor.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static KeyboardPop build() {
        return new KeyboardPop();
    }

    /**
     * @param tOrD       是否为时限单，1  是 0 不是
     * @param PriceNum   订单价格
     * @param Limit      订单时限
     * @param RecomPrice 推荐模块关联对象
     * @param channel    渠道为抢单
     * @param priceType  模块类型 例如：发单哪里的抢单只有一个价格，推荐模块有多个
     * @return
     */
    public KeyboardPop create(String PriceNum, String Limit, RecommendPrice RecomPrice, int channel, boolean tOrD, int priceType) {
        // This overload also stores mRecommendPrice, so onCreateView will replace MIN_NUM with the
        // recommended minimum unless priceType is PRICE_MERCHANT.
        this.isTimeOrd = tOrD;
        this.PriceNum = PriceNum;
        this.LimitNum = Limit;
        this.mRecommendPrice = RecomPrice;
        ChannelType = channel;
        PRICE_MODULE_TYPE = priceType;
        return this;
    }
    /**
     * @param min 最小价
     * @return
     */
    public KeyboardPop setMerchantMinPrice(int min) {
        this.MIN_NUM = min;
        return this;
    }
    /**
     * @param max 最大价
     * @return
     */
    public KeyboardPop setMerchantMaxPrice(int max) {
        this.MAX_NUM = max;
        return this;
    }

    public KeyboardPop showLimit(boolean show){
        showLimit=show;
        return this;
    }
    /**
     * @param tOrD       是否为时限单，1  是 0 不是
     * @param PriceNum   订单价格
     * @param Limit      订单时限
     * @param RecomPrice 最低价
     * @return
     */
    public KeyboardPop create(String PriceNum, String Limit, int RecomPrice, boolean tOrD) {
        // MIN_NUM set here is kept by onCreateView only while mRecommendPrice is null or the
        // module type is PRICE_MERCHANT.
        this.isTimeOrd = tOrD;
        this.PriceNum = PriceNum;
        this.LimitNum = Limit;
        this.MIN_NUM = RecomPrice;
        return this;
    }

    /**
     * @param PriceNum
     * @param Limit
     * @param safeNum
     * @param efficienNum
     * @param tag         判断adapter 是级别发单(普通单, 返岗发单)还是抢单
     * @return
     */
    public KeyboardPop create(String PriceNum, String Limit, String safeNum, String
            efficienNum, int channel, int tag) {
        // With tag 1, the strings passed here may already carry the ¥ prefix. NumberKeyAddNum then
        // shows them as they are rather than adding a second one.
        this.PriceNum = PriceNum;
        this.LimitNum = Limit;
        this.safeNum = safeNum;
        this.efficienNum = efficienNum;
        this.ChannelType = channel;
        this.tag = tag;
        return this;
    }

    public KeyboardPop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
        return this;
    }

    /**
     * Unlike the other setters it returns nothing, so it cannot sit inside a build chain.
     */
    public void setKeyboardOnClick(MyKeyboardClickListener2 mKeyboardOnClick2) {
        this.mKeyboardOnClick2 = mKeyboardOnClick2;
    }


    public interface MyKeyboardClickListener<T> {
        void onClick(T PriceNum, T LimitNum);
    }

    public interface MyKeyboardClickListener2<T> {
        void onClick2(T safeNum, T efficienNum, T safety, T efficienc);
    }

    private MyKeyboardClickListener mKeyboardOnClick;
    private MyKeyboardClickListener2 mKeyboardOnClick2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run first, because every view field used below is null until it returns.
        View view = x.view().inject(this, inflater, container);
        keyboardView.setOnNumberKeyboardListener(this);
        et_price.setText(PriceNum);
        et_limit.setText(LimitNum);
        if (isTimeOrd ||!showLimit) rl_limit.setVisibility(View.GONE);

        if (tag == 1) {
            et_safety.setText(safeNum);
            et_efficiency.setText(efficienNum);
            setclicklist();
        }
        // With tag 1 no field is focused here, so etCheckType keeps its default 0. Keys then go to
        // the price buffer until the user taps a field.
        if (tag != 1) {
            et_price.requestFocus();
        }

        // Places the cursor after the preset price. PriceNum must be non-null at this point.
        et_price.setSelection(PriceNum.length());

        // These four listeners are the only writers of etCheckType, tying each key press to the
        // field that last gained focus.
        et_limit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etCheckType = 1;
                }
            }
        });
        et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etCheckType = 0;
                }
            }
        });

        et_efficiency.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etCheckType = 2;
                }
            }
        });

        et_safety.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etCheckType = 3;
                }
            }
        });
        // Runs after injection and before any key press, so comit always sees the final floor.
        if (mRecommendPrice != null && PRICE_MODULE_TYPE != PRICE_MERCHANT)
            MIN_NUM = getMinOrderPrice();
        // Stops the system keyboard from opening when these fields take focus. The deposit fields
        // get the same treatment only in the tag 1 branch.
        disableShowInput(et_limit);
        disableShowInput(et_price);
        if (tag == 1) {
            et_price.setHint("¥0.00");
            et_limit.setHint("0.00");
            et_limit.setHintTextColor(getResources().getColor(R.color.text_color_new_gay));
            et_price.setHintTextColor(getResources().getColor(R.color.text_color_new_gay));
            et_efficiency.setHintTextColor(getResources().getColor(R.color.text_color_new_gay));
            et_safety.setHintTextColor(getResources().getColor(R.color.text_color_new_gay));
            et_efficiency.setHint("¥0.00");
            et_safety.setHint("¥0.00");
            rlSafetyMoney.setVisibility(View.VISIBLE);
            rlEfficiencyMoney.setVisibility(View.VISIBLE);
            disableShowInput(et_efficiency);
            disableShowInput(et_safety);
        }

        // The hint shows the recommended minimum as text; the enforced floor is the parsed MIN_NUM
        // set above.
        if (mRecommendPrice != null && PRICE_MODULE_TYPE == PRICE_MODULE_MULIT) {
            et_price.setHint("价格不能低于" + mRecommendPrice.getMinPrice() + "元哦");//最低价格根据推荐模块返回数据设置.
            et_limit.setHint("时限不能低于2小时哦");
        }
        // Hides any system keyboard that is already showing when the dialog opens.
        Util.hideSystemSofeKeyboard(MyApplication.getContext(), et_limit);
        return view;
    }

    /**
     * 价格不能低于推荐发单模块
     *
     * @return
     */
    private int getMinOrderPrice() {
        String minOrderPrice;
        // With tag 1 the price text carries a ¥ prefix and comit skips the floor, so no floor is
        // computed.
        if (tag == 1) {
            return 0;
        }
        if (mRecommendPrice == null) {
            return 0;
        }
        minOrderPrice = mRecommendPrice.getMinPrice();
        // Example: a recommended minimum of "30" gives 30, while an empty string gives 0, which
        // means no effective floor.
        return TextUtils.isEmpty(minOrderPrice) ? 0 : Integer.parseInt(minOrderPrice);
    }

    @Override
    public void onNumberKey(int keyCode, String keyText) {
        // Key code -12 deletes one character and -100 confirms. Every other key's text is appended
        // to the active field.
        if (keyCode == -12) {
            NumberKeyDelNum();
        } else if (keyCode == -100) {
            comit();
        } else {
            NumberKeyAddNum(keyText);
        }
    }

    /**
     * Bound through xUtils event injection. Tapping the rl_pop area closes the dialog without
     * calling any listener.
     */
    @Event(value = {R.id.rl_pop})
    private void MyOnclick(View v) {
        switch (v.getId()) {
            case R.id.rl_pop:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 确定key，提交参数
     */
    private void comit() {
        long numpat = 0;
        String comitPriceNum = et_price.getText().toString();
        String comitLimit = et_limit.getText().toString();

        // Checks run in order and stop at the first failure, showing a centred toast and leaving
        // the dialog open.
        if (comitPriceNum.isEmpty()) {
            ToastUtils.showShortCENTER("订单价格不能为空");
            return;
        }

        // An empty limit is accepted for time-limited orders or when the limit row is hidden.
        if (comitLimit.isEmpty() && !isTimeOrd && showLimit) {
            ToastUtils.showShortCENTER("订单时限不能为空");
            return;
        }
        if (tag == 1) {
            String efficienn = et_efficiency.getText().toString();
            String safey = et_safety.getText().toString();
            if (efficienn.isEmpty()) {
                ToastUtils.showShortCENTER("效率保证金不能为空");
                return;
            } else if (safey.isEmpty()) {
                ToastUtils.showShortCENTER("安全保证金不能为空");
                return;
            } else if (safey.length() > 1 && safey.substring(1).equals("0")) {
                ToastUtils.showShortCENTER("安全保证金最低为1元");
                return;
            }
        }
        // Price text containing ¥ (tag 1) skips both the floor and the ceiling; otherwise the
        // digits are parsed as a long. Example with MIN_NUM 30 and price "25": the merchant type
        // gets the merchant message, while other types reject it only when ChannelType is 1.
        if (!comitPriceNum.contains("¥")) {
            numpat=Long.parseLong(comitPriceNum);
            //价格不能低于限定价格
            if (PRICE_MODULE_TYPE == PRICE_MERCHANT) {
                if ((numpat) < MIN_NUM){
                    LogUtil.e("价格:"+MIN_NUM+","+numpat);
                    ToastUtils.showShortCENTER("订单发布价格不能低于" + MIN_NUM + "元哦");
                    return;
                }
            } else if ((numpat) < MIN_NUM && ChannelType == 1) {
                LogUtil.e("价格:"+MIN_NUM+","+numpat);
                ToastUtils.showShortCENTER("价格不能低于" + MIN_NUM + "元哦");
                return;
            }
        }

        // Example: with MAX_NUM 500, a price of "600" is rejected. With MAX_NUM -1 the check is
        // skipped.
        if (MAX_NUM != -1 && !comitPriceNum.contains("¥") && Long.parseLong(comitPriceNum) > MAX_NUM) {
            //不能超过允许最高价格
            ToastUtils.showShort("价格不能高于" + MAX_NUM + "元哦");
            return;
        }
        // The first listener receives the raw field text, including any ¥ prefix.
        if (mKeyboardOnClick != null) {
            mKeyboardOnClick.onClick(et_price.getText().toString(), et_limit.getText().toString());
        }
        // With tag 1 both listeners can fire for a single confirm.
        if (tag == 1) {
            String safetyNum = et_price.getText().toString().trim();
            String kt_safetyNum = et_safety.getText().toString().trim();
            String et_efficienNum = et_efficiency.getText().toString().trim();

            // Drops the first character of each field, which is the ¥ added while typing. The
            // arguments go out as price, limit, safety, efficiency, whatever the interface
            // parameter names say.
            safetyNum = safetyNum.substring(1, safetyNum.length());
            kt_safetyNum = kt_safetyNum.substring(1, kt_safetyNum.length());
            et_efficienNum = et_efficienNum.substring(1, et_efficienNum.length());

            if (mKeyboardOnClick2 != null) {
                mKeyboardOnClick2.onClick2(safetyNum, et_limit.getText().toString(), kt_safetyNum, et_efficienNum);
            }
        }
        // The dialog is dismissed only after all checks pass and the listeners have run.
        this.dismissAllowingStateLoss();
    }

    /**
     * Each listener returns true, consuming every hardware key event so only the custom keyboard
     * changes these fields. onCreateView installs them only for tag 1.
     */
    public void setclicklist() {

        et_price.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return true;
            }
        });

        et_safety.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return true;
            }
        });

        et_efficiency.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return true;
            }
        });

        et_limit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    private void NumberKeyAddNum(String num) {
        if (etCheckType == 0) {

            // && binds tighter than ||, so a second 0 after a lone 0 is ignored. Nothing is added
            // once the buffer holds six characters. Example: "0" followed by "7" replaces the
            // zero, giving "7".
            if (PriceNum.equals("0") && num.equals("0") || PriceNum.length() == max_lenght)
                return;
            if (PriceNum.equals("0")) PriceNum = "";
            PriceNum = PriceNum + num;
            et_price.requestFocus();
            if (tag == 1) {

                // A buffer that already holds the ¥ (from create) is shown as is. Otherwise it is
                // prefixed, and the cursor moves one further to sit after the added symbol.
                // Example: an empty buffer plus "5" displays "¥5" with the cursor at 2.
                if (PriceNum.contains("¥")) {
                    et_price.setText(PriceNum);
                    et_price.setSelection(PriceNum.length());
                } else {
                    et_price.setText("¥" + PriceNum);
                    et_price.setSelection(PriceNum.length() + 1);
                }
            } else {
                et_price.setText(PriceNum);
                et_price.setSelection(PriceNum.length());
            }

        } else if (etCheckType == 1) {

            if (LimitNum.equals("0") && num.equals("0") || LimitNum.length() == max_lenght)
                return;
            if (LimitNum.equals("0")) LimitNum = "";
            LimitNum = LimitNum + num;
            et_limit.setText(LimitNum);
            et_limit.requestFocus();
            et_limit.setSelection(LimitNum.length());
        } else if (etCheckType == 2) {
            // The deposit buffers skip the zero and length rules that apply to price and limit.
            efficienNum = efficienNum + num;
            if (efficienNum.contains("¥")) {
                et_efficiency.setText(efficienNum);
                et_efficiency.setSelection(efficienNum.length());
            } else {
                et_efficiency.setText("¥" + efficienNum);
                et_efficiency.setSelection(efficienNum.length() + 1);
            }
            et_efficiency.requestFocus();
        } else if (etCheckType == 3) {
            safeNum = safeNum + num;
            if (safeNum.contains("¥")) {
                et_safety.setText(safeNum);
                et_safety.setSelection(safeNum.length());
            } else {
                et_safety.setText("¥" + safeNum);
                et_safety.setSelection(safeNum.length() + 1);
            }

            et_safety.requestFocus();
        }
    }

    private void NumberKeyDelNum() {
        if (etCheckType == 0) {
            // Removes the last character; an empty buffer is left unchanged.
            if (!TextUtils.isEmpty(PriceNum)) PriceNum = PriceNum.substring(0, PriceNum.length() - 1);
            LogUtil.e("生成订单:"+PriceNum);
            if (TextUtils.isEmpty(PriceNum)) PriceNum = "";
            if (tag == 1) {

                // If only the ¥ remains after deleting, both the buffer and the field are cleared
                // so the next key starts fresh. Example: "¥5" plus delete leaves "¥", which
                // becomes "".
                if (PriceNum.equals("")) {
                    et_price.setText(PriceNum);
                } else if (PriceNum.equals("¥")) {
                    PriceNum = "";
                    et_price.setText("");
                } else if (PriceNum.contains("¥")) {
                    et_price.setText(PriceNum);
                } else {
                    et_price.setText("¥" + PriceNum);
                }
                // The cursor goes to the end of the displayed text, which can be one longer than
                // the buffer because of the prefix.
                et_price.setSelection(TextUtils.isEmpty(PriceNum) ? 0 : et_price.getText().length());
            } else {
                et_price.setText(PriceNum);
                et_price.setSelection(TextUtils.isEmpty(PriceNum) ? 0 : PriceNum.length());
            }
            et_price.requestFocus();
        } else if (etCheckType == 1) {
            if (!TextUtils.isEmpty(LimitNum)) LimitNum = LimitNum.substring(0, LimitNum.length() - 1);
            if (TextUtils.isEmpty(LimitNum)) LimitNum = "";
            et_limit.setText(LimitNum);
            et_limit.requestFocus();
            et_limit.setSelection(TextUtils.isEmpty(LimitNum) ? 0 : LimitNum.length());
        } else if (etCheckType == 2) {
            // Uses the same trimming and ¥ handling as the tag 1 price branch.
            if (!TextUtils.isEmpty(efficienNum))
                efficienNum = efficienNum.substring(0, efficienNum.length() - 1);
            if (TextUtils.isEmpty(efficienNum)) efficienNum = "";

            if (efficienNum.equals("")) {
                et_efficiency.setText(efficienNum);
            } else if (efficienNum.equals("¥")) {
                efficienNum = "";
                et_efficiency.setText("");
            } else if (efficienNum.contains("¥")) {
                et_efficiency.setText(efficienNum);
            } else {
                et_efficiency.setText("¥" + efficienNum);
            }
            et_efficiency.requestFocus();
            et_efficiency.setSelection(TextUtils.isEmpty(efficienNum) ? 0 : et_efficiency.getText()
                    .length());
        } else if (etCheckType == 3) {
            if (!TextUtils.isEmpty(safeNum))
                safeNum = safeNum.substring(0, safeNum.length() - 1);
            if (TextUtils.isEmpty(safeNum)) safeNum = "";

            if (safeNum.equals("")) {
                et_safety.setText(safeNum);
            } else if (safeNum.equals("¥")) {
                safeNum = "";
                et_safety.setText("");
            } else if (safeNum.contains("¥")) {
                et_safety.setText(safeNum);
            } else {
                et_safety.setText("¥" + safeNum);
            }

            et_safety.requestFocus();
            et_safety.setSelection(
                    TextUtils.isEmpty(safeNum) ? 0 : et_safety.getText().length());
        }
    }

    /**
     * Calls setShowSoftInputOnFocus(false) by reflection so that focusing the field does not bring
     * up the system keyboard. If the lookup or the call fails, the exception is swallowed and the
     * field keeps its default behaviour.
     */
    public void disableShowInput(EditText mSearchView) {
        Class<EditText> cls = EditText.class;
        Method method;
        try {
            method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(mSearchView, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getDialog() is used here because the dialog exists by the time onActivityCreated runs,
        // unlike in the constructor.
        android.view.WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        //根据x，y坐标设置窗口需要显示的位置
        wl.x = 0;

        //重点：先将屏幕校准到顶部，让y坐标可以从0和屏幕最顶部出现坐标间隔
        wl.y = getResources().getDisplayMetrics().heightPixels;

        //设置悬浮窗口长宽
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // FLAG_DIM_BEHIND is what makes the 0.6 dim amount darken the screen behind the dialog.
        wl.dimAmount = 0.6f;
        wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies the modified attributes to the dialog window.
        getDialog().onWindowAttributesChanged(wl);
        // 设置点击外围解散
        getDialog().setCanceledOnTouchOutside(true);
    }

}
