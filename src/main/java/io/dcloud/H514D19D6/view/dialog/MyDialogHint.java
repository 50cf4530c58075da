/*
 * Shows a configurable prompt and payment-password dialog. A layout code (LayoutType) and a dialog
 * code (mType) choose its content, buttons and input mode. The create overloads and most setters
 * only store fields; onCreateView then injects the views, and setLayout reads those fields once to
 * choose visible sections, texts and colors, so that configuration has to happen before show.
 * Input comes either from the et_other field or from the number keyboard, whose digits build
 * inputStr and are mirrored as filled dots in rcy_security. ConfirmClick, CancelClick and
 * hintOnlick check the input, may verify the password or move to a second step, and report to
 * MyDialogHintOnclickListener with mType and a payload, closing through dismissDialog.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;
import com.xnumberkeyboard.android.XNumberKeyboardView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InsurancePriceBean;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.NoPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SecurityActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.adapter.SecurityKeyAdapter;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.wight.ColorFontTextView;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_mydialoghit)
public class MyDialogHint<T>  extends BaseDialogFragment implements TextWatcher, OnNumberKeyboardListener {
    /**
     * Account balance used by setInsCheck and setInsurance to decide whether the price plus an
     * insurance fee can be paid. It is set only through setBalance and stays 0 otherwise, so any
     * positive price plus fee then counts as unaffordable.
     */
    private float Balance;
    @ViewInject(R.id.ll_content)
    RelativeLayout ll_content;
    @ViewInject(R.id.tv_content)
    ColorFontTextView tv_content;
    @ViewInject(R.id.tv_xieyi)
    MyTextView tv_xieyi;
    @ViewInject(R.id.tv_xieyi2)
    MyTextView tv_xieyi2;
    @ViewInject(R.id.tv_cancel)
    TextView tv_cancel;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.ll_cancel)
    LinearLayout ll_cancel;
    @ViewInject(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    @ViewInject(R.id.ll_type4)
    LinearLayout ll_type4;
    @ViewInject(R.id.rl_type3)
    RelativeLayout rl_type3;
    @ViewInject(R.id.rl_type4)
    RelativeLayout rl_type4;
    @ViewInject(R.id.tv_bxhint)
    ColorFontTextView tv_bxhint;
    @ViewInject(R.id.tv_step_hint)
    ColorFontTextView tv_step_hint;
    @ViewInject(R.id.rl_check)
    RelativeLayout rl_check;
    @ViewInject(R.id.ll_confirm_hint)
    LinearLayout ll_confirm_hint;
    @ViewInject(R.id.txt_confirm_hint)
    TextView txt_confirm_hint;
    @ViewInject(R.id.tv_send_ems)
    TextView tv_send_ems;
    @ViewInject(R.id.tv_share_title)
    TextView tv_share_title;
    @ViewInject(R.id.tv_share_content)
    TextView tv_share_content;
    @ViewInject(R.id.ll_type1)
    LinearLayout ll_type1;
    @ViewInject(R.id.ll_type2)
    LinearLayout ll_type2;
    @ViewInject(R.id.mask)
    View mask;
    @ViewInject(R.id.rl_8)
    RelativeLayout rl_8;
    @ViewInject(R.id.check)
    CheckBox check;
    @ViewInject(R.id.txt_vip_hint)
    TextView txt_vip_hint;
    @ViewInject(R.id.iv_bg_vip)
    ImageView iv_bg_vip;
    @ViewInject(R.id.tv_coupon_type)
    TextView tv_coupon_type;
    @ViewInject(R.id.tv_coupon_size)
    TextView tv_coupon_size;
    @ViewInject(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @ViewInject(R.id.tv_coupon_size2)
    TextView tv_coupon_size2;
    @ViewInject(R.id.rl_coupon2)
    RelativeLayout rl_coupon2;
    @ViewInject(R.id.rl_type1)
    RelativeLayout rl_type1;
    @ViewInject(R.id.et_other)
    TextView et_other;
    @ViewInject(R.id.et2)
    EditText et2;
    @ViewInject(R.id.ll_aqhint)
    LinearLayout ll_aqhint;
    private SecurityKeyAdapter adapter;
    @ViewInject(R.id.et1)
    TextView et1;
    @ViewInject(R.id.et3)
    EditText et3;
    @ViewInject(R.id.et4)
    EditText et4;
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;
    @ViewInject(R.id.ll_delete_pay)
    LinearLayout ll_delete_pay;
    @ViewInject(R.id.tv_delete_pay)
    ImageView tv_delete_pay;
    @ViewInject(R.id.keyboard_view)
    RelativeLayout keyboard_view;
    @ViewInject(R.id.iv_gt)
    ImageView iv_gt;
    @ViewInject(R.id.iv_gt5)
    ImageView iv_gt5;
    @ViewInject(R.id.iv_nogt)
    ImageView iv_nogt;
    @ViewInject(R.id.iv_ins_rm)
    ImageView iv_ins_rm;
    @ViewInject(R.id.rl_safety)
    RelativeLayout rl_safety;
    @ViewInject(R.id.tv_ins_hint5)
    TextView tv_ins_hint5;
    @ViewInject(R.id.rl_renshou)
    RelativeLayout rl_renshou;
    @ViewInject(R.id.rl_aqcheck)
    RelativeLayout rl_aqcheck;
    @ViewInject(R.id.rl_aqcheck5)
    RelativeLayout rl_aqcheck5;
    @ViewInject(R.id.rcy_security)
    RecyclerView rcy_security;
    /**
     * Number keyboard whose key presses arrive in onNumberKey; onCreateView registers this dialog
     * as its listener before setLayout runs.
     */
    @ViewInject(R.id.view_keyboard)
    XNumberKeyboardView keyboardView;

    /**
     * Receives confirm and cancel results. ConfirmClick and CancelClick check it for null, but the
     * coupon tap, the content unlock tap, MyHandler and the password check call it directly, so it
     * has to be set whenever those paths can run.
     */
    public MyDialogHintOnclickListener listener;
    /**
     * Picks the branch of setLayout, from 1 to 8; any other value leaves the layout as inflated.
     */
    public int LayoutType = 1;
    /**
     * Dialog code that selects most branches in setLayout, ConfirmClick and CancelClick, and is
     * passed back as the first listener argument.
     */
    public int mType;
    /**
     * -1 means no price. In layout 2 the price is colored in the content, and for types 1002 and
     * 10002 the amount parsed in the first step replaces it.
     */
    public int mPrice = -1;
    /**
     * When not -1 this value is used instead of mPrice for the price coloring in layout 2.
     */
    public double mDbPrice = -1;
    public String mStringPrice = "";
    /**
     * Body text. Layout 6 shows it as the title, and onDismiss passes it to mOnClickListener.
     */
    public String mContent = "-1";
    /**
     * The text "-1" hides the cancel button: onCreateView then never shows ll_cancel, and layout 1
     * also hides tv_cancel.
     */
    public String mCancel = "取消";
    /**
     * In layout 1 the text "-1" hides the whole bottom bar and shows the ll_delete close control
     * instead.
     */
    public String mConfirm = "确认";
    /**
     * When non-empty in layout 1, tv_confirm is hidden and ll_confirm_hint with this text takes
     * its place; both run ConfirmClick.
     */
    public String mConfirmHint = "";
    public String mHint = "请输入支付密码";
    /**
     * Input type given to et_other in text mode. The default combines the text class with the
     * password variation, so typed characters are masked.
     */
    public int mInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;//129
    /**
     * Visibility applied to rl_check in layout 2; the default 8 equals View.GONE, so the agreement
     * checkbox row is hidden unless a caller passes View.VISIBLE.
     */
    public int mVisible = 8;
    public boolean mShowUnderline = false;
    public String mEmptyTip = "支付密码不能为空";
    /**
     * Turns on the two-step flow for types 1002 and 10002: first an amount, then the password.
     * ConfirmClick clears it when it moves to the second step.
     */
    public boolean mHasMoreStep = false;
    public String mTitle = "提示";
    /**
     * 61 means keep the layout height; any other value resizes et_other in layout 2 to that many
     * pixels and top-aligns its text.
     */
    private int etHeiht = 61;
    /**
     * The three color fields use "-1" for the layout default. Any other value goes through
     * Color.parseColor, so it must be a color string such as "#E65050".
     */
    public String mCancelColor = "-1";
    public String mConfirmColor = "-1";
    public String mContentColor = "-1";
    /**
     * Substring of the content that gets mContentColor. The default full-width question mark
     * rarely matches, so nothing is colored unless a caller sets a key.
     */
    public String mKey = "？";
    /**
     * Extra substrings painted with mContentColor by setTxtColor and by setDialogContent.
     */
    public List<String> mKeys = new ArrayList<>();
    public int mGravity = Gravity.LEFT;
    /**
     * Coupon state shown in layout 2: -1 shows the discount amount, -2 an offer to claim a coupon,
     * -3 a used member coupon, 0 no coupon, and a positive count the number available.
     */
    public int mCouponSize = -1;
    /**
     * Fees for the two insurance options (indices 1 and 2 in setInsCheck); the balance checks and
     * the confirmed payload use these values.
     */
    public int InsurancePrice = 2;
    public int InsurancePrice2 = 5;
    public int InsCheckPos = 0;
    public int mCouponPrice = -1;
    /**
     * When 1 the txt_hint line under the password dots is shown (see setPaypsHint).
     */
    public int NoDigitalPass = 0;
    /**
     * Chooses the password dots and number keyboard (true) over the et_other field (false). It
     * also makes dismissDialog hide the keyboard and wait 300 ms before closing.
     */
    private boolean isKeyBoard = false;
    private String vipHint = "";
    /**
     * Text for the second coupon row shown by setMmi; three exact texts also decide which screen a
     * tap on that row opens.
     */
    private String hinpr = "";
    private boolean shuffleKeyboard = false;
    /**
     * When true, tapping confirm disables tv_confirm; ConfirmClick turns it back on only for a
     * missing agreement or empty input in layout 2.
     */
    public boolean Enabled = false;//是否重复点击
    /**
     * Hides the coupon row in setVipCouponPrice when true.
     */
    private boolean isNeiBu = false;//是否是内部账号
    /**
     * Interval in milliseconds given to both OnMultiClickListener instances in onCreateView.
     */
    private int time = 1500;
    public int tag = 0;
    /**
     * Holds the insurance price subscription so onDestroy can clear it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String bxHint = "";
    private String rechHint = "";
    /**
     * Created only for type 10086 in layout 1, so the countdown paths that use it run only in that
     * setup.
     */
    private MyHandler mHandler;
    private CountDownTimer countDownTimer;
    /**
     * Digits typed on the number keyboard, 0 to 6 characters, or the text of a field chosen by
     * changeFrame. It is cleared when a password step starts and when a wrong password is retried.
     */
    String inputStr = "";
    /**
     * One flag per password dot; true draws that dot filled. setRcySecurityAdapter appends six
     * false entries.
     */
    private List<Boolean> booleans = new ArrayList<>();
    /**
     * Seconds of the countdown for type 10086; CountDownTimer acts only while the content text
     * contains this number.
     */
    private int cdTime = 60;
    private String head = "";
    private String end = "";
    int checkEidtextPos = 1;//选中的输入框位置  当存在两个输入框时 需要确定选中的输入框
    /**
     * Set by setInsCheck: InsHint is empty when no insurance is chosen, and CutInsPrice holds the
     * chosen fee. A verified password is sent as CutInsPrice + "&&" + password when InsHint is not
     * empty.
     */
    private String InsHint = "";
    private String CutInsPrice = "0";
    /**
     * An insurance price request is made for types 1005, 1008 and 10005 only when this is not 3 or
     * 4; GameId is sent with that request. Both come from setParms.
     */
    private int IsPub = 1;
    private String GameId = "";

    /**
     * A dialog with no title bar and the scale animation theme; configuration then comes from
     * create and the setters.
     */
    public MyDialogHint() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);

    }

    /**
     * Payload handed back unchanged to the listener for the types that report mData on confirm or
     * cancel.
     */
    public MyDialogHint setmData(T mData) {
        this.mData = mData;
        return this;
    }

    private T mData;
    private boolean sendSuccess;

    /**
     * Same as the constructor, for chained configuration.
     */
    public static MyDialogHint create() {
        return new MyDialogHint();
    }

    /**
     * Base overload that the shorter overloads delegate to. It only copies its arguments into
     * fields and touches no view, so it must run before the dialog is shown for the values to take
     * effect.
     */
    public MyDialogHint create(int type, int price, int dialogType, String content, String hint, int inputType, String cancel, String confirm, int visible, boolean showUnderline
            , String emptyTip, boolean hasMoreStep, String cancelColor, String contentColor, String key, String title, int etHeiht) {
        this.LayoutType = type;
        this.mPrice = price;
        this.mType = dialogType;
        this.mContent = content;
        this.mHint = hint;
        this.mInputType = inputType;
        this.mCancel = cancel;
        this.mConfirm = confirm;
        this.mVisible = visible;
        this.mShowUnderline = showUnderline;
        this.mEmptyTip = emptyTip;
        this.mHasMoreStep = hasMoreStep;
        this.mCancelColor = cancelColor;
        this.mContentColor = contentColor;
        this.mKey = key;
        this.mTitle = title;
        this.etHeiht = etHeiht;

        return this;
    }

    /**
     * Same as the base overload, but also replaces mKeys with the given list.
     */
    public MyDialogHint create(int type, List<String> keys, int price, int dialogType, String content, String hint, int inputType, String cancel, String confirm, int visible, boolean showUnderline
            , String emptyTip, boolean hasMoreStep, String cancelColor, String contentColor, String key, String title, int etHeiht) {
        this.LayoutType = type;
        this.mKeys = keys;
        this.mPrice = price;
        this.mType = dialogType;
        this.mContent = content;
        this.mHint = hint;
        this.mInputType = inputType;
        this.mCancel = cancel;
        this.mConfirm = confirm;
        this.mVisible = visible;
        this.mShowUnderline = showUnderline;
        this.mEmptyTip = emptyTip;
        this.mHasMoreStep = hasMoreStep;
        this.mCancelColor = cancelColor;
        this.mContentColor = contentColor;
        this.mKey = key;
        this.mTitle = title;
        this.etHeiht = etHeiht;
        return this;
    }

    /**
     * Same as the base overload, but also sets cdTime for the type 10086 countdown.
     */
    public MyDialogHint create(int type, int price, int dialogType, int cdTime, String content, String hint, int inputType, String cancel, String confirm, int visible, boolean showUnderline
            , String emptyTip, boolean hasMoreStep, String cancelColor, String contentColor, String key, String title, int etHeiht) {
        this.LayoutType = type;
        this.cdTime = cdTime;
        this.mPrice = price;
        this.mType = dialogType;
        this.mContent = content;
        this.mHint = hint;
        this.mInputType = inputType;
        this.mCancel = cancel;
        this.mConfirm = confirm;
        this.mVisible = visible;
        this.mShowUnderline = showUnderline;
        this.mEmptyTip = emptyTip;
        this.mHasMoreStep = hasMoreStep;
        this.mCancelColor = cancelColor;
        this.mContentColor = contentColor;
        this.mKey = key;
        this.mTitle = title;
        this.etHeiht = etHeiht;
        return this;
    }

    /**
     * Takes a list of keys in place of the single key, so mKey keeps its earlier value.
     */
    public MyDialogHint create(int type, int price, int dialogType, String content, String hint, int inputType, String cancel, String confirm, int visible, boolean showUnderline
            , String emptyTip, boolean hasMoreStep, String cancelColor, String contentColor, List<String> keys, String title, int etHeiht) {
        this.LayoutType = type;
        this.mPrice = price;
        this.mType = dialogType;
        this.mContent = content;
        this.mHint = hint;
        this.mInputType = inputType;
        this.mCancel = cancel;
        this.mConfirm = confirm;
        this.mVisible = visible;
        this.mShowUnderline = showUnderline;
        this.mEmptyTip = emptyTip;
        this.mHasMoreStep = hasMoreStep;
        this.mCancelColor = cancelColor;
        this.mContentColor = contentColor;
        this.mKeys = keys;
        this.mTitle = title;
        this.etHeiht = etHeiht;
        return this;
    }

    /**
     * Price as a double, stored in mDbPrice; mPrice is left unchanged, so layout 2 colors this
     * value instead.
     */
    public MyDialogHint create(int type, double dbprice, int dialogType, String content, String hint, int inputType, String cancel, String confirm, int visible, boolean showUnderline
            , String emptyTip, boolean hasMoreStep, String cancelColor, String contentColor, List<String> keys, String title, int etHeiht) {
        this.LayoutType = type;
        this.mDbPrice = dbprice;
        this.mType = dialogType;
        this.mContent = content;
        this.mHint = hint;
        this.mInputType = inputType;
        this.mCancel = cancel;
        this.mConfirm = confirm;
        this.mVisible = visible;
        this.mShowUnderline = showUnderline;
        this.mEmptyTip = emptyTip;
        this.mHasMoreStep = hasMoreStep;
        this.mCancelColor = cancelColor;
        this.mContentColor = contentColor;
        this.mKeys = keys;
        this.mTitle = title;
        this.etHeiht = etHeiht;
        return this;
    }

    /**
     * Price as text in mStringPrice; mPrice is not changed, and layouts 1 and 2 color this text in
     * the content.
     */
    public MyDialogHint create(int type, String stringPrice, int dialogType, String content, String hint, int inputType, String cancel, String confirm, int visible, boolean showUnderline
            , String emptyTip, boolean hasMoreStep, String cancelColor, String contentColor, String key, String title, int etHeiht) {
        this.LayoutType = type;
        this.mStringPrice = stringPrice;
        this.mContent = content;
        this.mType = dialogType;
        this.mHint = hint;
        this.mInputType = inputType;
        this.mCancel = cancel;
        this.mConfirm = confirm;
        this.mVisible = visible;
        this.mShowUnderline = showUnderline;
        this.mEmptyTip = emptyTip;
        this.mHasMoreStep = hasMoreStep;
        this.mCancelColor = cancelColor;
        this.mContentColor = contentColor;
        this.mKey = key;
        this.mTitle = title;
        this.etHeiht = etHeiht;
        return this;
    }

    /**
     * Horizontal alignment applied to tv_content in layout 1 only.
     */
    public MyDialogHint setmGravity(int mGravity) {
        this.mGravity = mGravity;
        return this;
    }

    /**
     * The price argument becomes the content text, the confirm text becomes empty, the dialog code
     * -1 and rl_check visibility -1; stringPrice is emptied.
     */
    public MyDialogHint create(int type, String price, boolean isKeyBoard) {
        this.isKeyBoard = isKeyBoard;
        return create(type, "", -1, price, mHint, mInputType, mCancel, "", -1, false, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }


    /**
     * Stores the insurance fee, coupon values and password hint flag, and copies isKeyBoard into
     * both keyboard fields, then delegates with the stored hint, texts and colors.
     */
    public MyDialogHint create(int type, int price, int dialogType, int insPrice, int insCheckPos, int mCouponSize, int mCouponPrice, String content, String confirm, int visible, boolean showUnderline, int NoDigitalPass, boolean shuffleKeyboard, boolean isKeyBoard) {
        this.InsurancePrice = insPrice;
        this.InsCheckPos = insCheckPos;
        this.mCouponSize = mCouponSize;
        this.mCouponPrice = mCouponPrice;
        this.NoDigitalPass = NoDigitalPass;
        this.isKeyBoard = isKeyBoard;
        this.shuffleKeyboard = isKeyBoard;
        return create(type, price, dialogType, content, mHint, mInputType, mCancel, confirm, visible, showUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Forces the content color to "#E65050" before delegating, so every key in the list is painted
     * in that color. vipHint and hinpr feed the two coupon rows of layout 2.
     */
    public MyDialogHint create(int type, List<String> keys, int price, int dialogType, int insPrice, int insCheckPos, int mCouponSize, int mCouponPrice, String content, String confirm, int visible, boolean showUnderline, int NoDigitalPass,String vipHint, boolean shuffleKeyboard, String hinpr) {
        this.InsurancePrice = insPrice;
        this.InsCheckPos = insCheckPos;
        this.mCouponSize = mCouponSize;
        this.mCouponPrice = mCouponPrice;
        this.NoDigitalPass = NoDigitalPass;
        this.isKeyBoard = shuffleKeyboard;
        this.shuffleKeyboard = shuffleKeyboard;
        this.vipHint = vipHint;
        this.mContentColor = "#E65050";
        this.hinpr = hinpr;
        return create(type, keys, price, dialogType, content, mHint, mInputType, mCancel, confirm, visible, showUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }


    /**
     * Text-price variant for layout 2 that also stores the password hint flag.
     */
    public MyDialogHint create(int type, String stringPrice, int dialogType, String content, String confirm, int visible, boolean showUnderline, int NoDigitalPass) {
        this.NoDigitalPass = NoDigitalPass;
        return create(type, stringPrice, dialogType, content, mHint, mInputType, mCancel, confirm, visible, showUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Keeps the current confirm text and stores the coupon values; showPayboard selects the
     * keyboard input.
     */
    public MyDialogHint create(int type, int price, int dialogType, int mCouponSize, int mCouponPrice, String content, int visible, boolean showUnderline, int NoDigitalPass, boolean showPayboard) {
        this.mCouponSize = mCouponSize;
        this.mCouponPrice = mCouponPrice;
        this.NoDigitalPass = NoDigitalPass;
        this.isKeyBoard = showPayboard;
        return create(type, price, dialogType, content, mHint, mInputType, mCancel, mConfirm, visible, showUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Like the previous overload, but also sets the content color and a single highlighted key.
     */
    public MyDialogHint create(int type, int price, int dialogType, int mCouponSize, int mCouponPrice, String content, int visible, boolean showUnderline, String contentColor, String key, int NoDigitalPass, boolean showPayboard) {
        this.mCouponSize = mCouponSize;
        this.mCouponPrice = mCouponPrice;
        this.NoDigitalPass = NoDigitalPass;
        this.isKeyBoard = showPayboard;
        return create(type, price, dialogType, content, mHint, mInputType, mCancel, mConfirm, visible, showUnderline, mEmptyTip, mHasMoreStep, mCancelColor, contentColor, key, mTitle, etHeiht);
    }

    /**
     * Like the previous overload, but with a list of highlighted keys instead of one.
     */
    public MyDialogHint create(int type, int price, int dialogType, int mCouponSize, int mCouponPrice, String content, int visible, boolean showUnderline, String contentColor, List<String> l, int NoDigitalPass, boolean showPayboard) {
        this.mCouponSize = mCouponSize;
        this.mCouponPrice = mCouponPrice;
        this.NoDigitalPass = NoDigitalPass;
        this.isKeyBoard = showPayboard;
        return create(type, price, dialogType, content, mHint, mInputType, mCancel, mConfirm, visible, showUnderline, mEmptyTip, mHasMoreStep, mCancelColor, contentColor, l, mTitle, etHeiht);
    }
    /**
     * Double price version of the previous overload; the value goes to mDbPrice.
     */
    public MyDialogHint create(int type, double price, int dialogType, int mCouponSize, int mCouponPrice, String content, int visible, boolean showUnderline, String contentColor, List<String> l, int NoDigitalPass, boolean showPayboard) {
        this.mCouponSize = mCouponSize;
        this.mCouponPrice = mCouponPrice;
        this.NoDigitalPass = NoDigitalPass;
        this.isKeyBoard = showPayboard;
        return create(type, price, dialogType, content, mHint, mInputType, mCancel, mConfirm, visible, showUnderline, mEmptyTip, mHasMoreStep, mCancelColor, contentColor, l, mTitle, etHeiht);
    }

    /**
     * Like the int price list overload, but also stores tag.
     */
    public MyDialogHint create(int type, int price, int dialogType, int mCouponSize, int mCouponPrice, String content, int visible, boolean showUnderline, String contentColor, List<String> l, int NoDigitalPass, boolean showPayboard, int tag) {
        this.mCouponSize = mCouponSize;
        this.mCouponPrice = mCouponPrice;
        this.NoDigitalPass = NoDigitalPass;
        this.isKeyBoard = showPayboard;
        this.tag = tag;
        return create(type, price, dialogType, content, mHint, mInputType, mCancel, mConfirm, visible, showUnderline, mEmptyTip, mHasMoreStep, mCancelColor, contentColor, l, mTitle, etHeiht);
    }

    /**
     * Fixes rl_check visibility to 8 (GONE) and turns underlined agreement text off.
     */
    public MyDialogHint create(int type, int price, int dialogType, String content, String contentColor, List<String> l, int NoDigitalPass, boolean showPayboard) {
        this.NoDigitalPass = NoDigitalPass;
        this.isKeyBoard = showPayboard;
        return create(type, price, dialogType, content, mHint, mInputType, mCancel, mConfirm, 8, false, mEmptyTip, mHasMoreStep, mCancelColor, contentColor, l, mTitle, etHeiht);
    }

    /**
     * Keeps every stored text and color and sets only layout, price, type, content, checkbox
     * visibility and underline.
     */
    public MyDialogHint create(int LayoutType, int price, int type,
                               String content, int visible, boolean shadowunderline) {
        return create(LayoutType, price, type,
                content, mHint, mInputType, mCancel,
                mConfirm, visible, shadowunderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);

    }

    /**
     * Title, confirm and cancel texts go to their own fields; price and hint keep their stored
     * values.
     */
    public MyDialogHint create(int type, int dialogType, String content, String title, String confirm, String cancel) {
        return create(type, mPrice, dialogType, content, mHint, mInputType, cancel, confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, title, etHeiht);
    }

    /**
     * Arguments map by position: key becomes the cancel text, stringPrice the highlighted key
     * mKey, and cancel the title.
     */
    public MyDialogHint create(int type, String stringPrice, int dialogType, String content, String cancel, String confirm, String key) {
        return create(type, mPrice, dialogType, content, mHint, mInputType, key, confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, stringPrice, cancel, etHeiht);
    }

    /**
     * The key and cancel color are stored and also passed on, so the base overload writes the same
     * values again.
     */
    public MyDialogHint create(int type, int dialogType, String content, String title, String confirm, String cancel, String key, String cancelColor) {
        this.mKey = key;
        this.mCancelColor = cancelColor;
        return create(type, mPrice, dialogType, content, mHint, mInputType, cancel, confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, key, title, etHeiht);
    }

    /**
     * Only the content and confirm text change; the other fields keep their stored values.
     */
    public MyDialogHint create(int type, int dialogType, String content, String confirm) {
        return create(type, mPrice, dialogType, content, mHint, mInputType, mCancel, confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * The only short overload that passes its own hint, input type and et_other height through.
     */
    public MyDialogHint create(int type, int dialogType, String content, String title, String hint, int etHeight, int inputType, String confirm, String cancel, boolean shuffleKeyboard) {
        this.isKeyBoard = shuffleKeyboard;
        return create(type, mPrice, dialogType, content, hint, inputType, cancel, confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, title, etHeight);
    }

    /**
     * When the keyboard is requested, the password hint flag is read from Util.getUserInfoList()
     * instead of being passed in.
     */
    public MyDialogHint create(int type, int dialogType, String content, boolean shuffleKeyboard) {
        this.isKeyBoard = shuffleKeyboard;
        if (shuffleKeyboard){
            this.NoDigitalPass = Util.getUserInfoList().getNoDigitalPass();
        }
        return create(type, mPrice, dialogType, content, mHint, mInputType, mCancel, mConfirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Only the content color and highlighted key are taken from the arguments; the input type
     * passed to the base overload is the stored mInputType.
     */
    public MyDialogHint create(int type, int dialogType, String content, int inputType, String contentColor, String key) {
        return create(type, mPrice, dialogType, content, mHint, mInputType, mCancel, mConfirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, contentColor, key, mTitle, etHeiht);
    }

    /**
     * Same as the previous overload, plus cancel and confirm texts.
     */
    public MyDialogHint create(int type, int dialogType, String content, String contentColor, String key, String cancel, String confirm) {
        return create(type, mPrice, dialogType, content, mHint, mInputType, cancel, confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, contentColor, key, mTitle, etHeiht);
    }

    /**
     * Arguments map by position: title becomes the et_other hint and confirm becomes the
     * empty-input message, while the confirm button keeps mConfirm.
     */
    public MyDialogHint create(int type, int dialogType, String content, String title, String confirm, int inputType, boolean shuffleKeyboard) {
        this.isKeyBoard = shuffleKeyboard;
        return create(type, mPrice, dialogType, content, title, inputType, mCancel, mConfirm, mVisible, mShowUnderline, confirm, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Same mapping as the previous overload, plus underline and checkbox visibility.
     */
    public MyDialogHint create(int type, int dialogType, String content, String title, String confirm, int inputType, boolean shuffleKeyboard, boolean showUnderline, int visible) {
        this.isKeyBoard = shuffleKeyboard;
        this.mShowUnderline = showUnderline;
        this.mVisible = visible;
        return create(type, mPrice, dialogType, content, title, inputType, mCancel, mConfirm, mVisible, mShowUnderline, confirm, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Same mapping as the two overloads above, but with a cancel text and cancel color passed
     * through.
     */
    public MyDialogHint create(int type, int dialogType, String content, String title, String confirm, int inputType, String cancel, String cancelColor, boolean shuffleKeyboard) {
        this.isKeyBoard = shuffleKeyboard;
        return create(type, mPrice, dialogType, content, title, inputType, cancel, mConfirm, mVisible, mShowUnderline, confirm, mHasMoreStep, cancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Sets keyboard mode and the password hint flag and passes the input type to et_other.
     */
    public MyDialogHint create(int type, int dialogType, String content, int inputType, int NoDigitalPass, boolean shuffleKeyboard) {
        this.isKeyBoard = shuffleKeyboard;
        this.NoDigitalPass = NoDigitalPass;
        return create(type, mPrice, dialogType, content, mHint, inputType, mCancel, mConfirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Arguments map by position: title becomes the cancel text and cancel the confirm text;
     * goCharge and limitDialog rely on this order.
     */
    public MyDialogHint create(int type, int price, int dialogType, String content, String title, String cancel) {
        return create(type, price, dialogType, content, mHint, mInputType, title, cancel, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Stores the insurance notice and fee that layout 3 shows and colors in tv_bxhint.
     */
    public MyDialogHint create(String bxHint, int insPrice, int type, int price, int dialogType, String content, String title, String cancel) {
        this.bxHint = bxHint;
        this.InsurancePrice = insPrice;
        return create(type, price, dialogType, content, mHint, mInputType, title, cancel, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Adds a recharge text that replaces the default body text in layout 3.
     */
    public MyDialogHint create(String bxHint, String rechHint, int insPrice, int type, int price, int dialogType, String content, String title, String cancel) {
        this.bxHint = bxHint;
        this.rechHint = rechHint;
        this.InsurancePrice = insPrice;
        return create(type, price, dialogType, content, mHint, mInputType, title, cancel, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Countdown version; as in the overload above, title becomes the cancel text and cancel the
     * confirm text.
     */
    public MyDialogHint create(int type, int price, int dialogType, int cdTime, String content, String title, String cancel) {
        return create(type, price, dialogType, cdTime, content, mHint, mInputType, title, cancel, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    public MyDialogHint create(int type, int price, int dialogType, String content, String key, String contentColor, String cancel, String confirm) {
        return create(type, price, dialogType, content, mHint, mInputType, cancel, confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, contentColor, key, mTitle, etHeiht);
    }

    public MyDialogHint create(int type, int dialogType, String content, String cancel, String confirm) {
        return create(type, mPrice, dialogType, content, mHint, mInputType, cancel, confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Sets the repeat-tap interval; title becomes the cancel text.
     */
    public MyDialogHint create(int type, int dialogType, String content, String title, String confirm, int time) {
            this.time = time;
        return create(type, mPrice, dialogType, content, mHint, mInputType, title, confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Text price first; title becomes the cancel text.
     */
    public MyDialogHint create(String stringPrice, int type, int dialogType, String content, String title, String confirm) {
        return create(type, stringPrice, dialogType, content, mHint, mInputType, title, confirm, mVisible, mShowUnderline, mEmptyTip, mHasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    /**
     * Sets the repeat-tap guard, the password hint flag and the two-step flag together; the hint
     * argument becomes the et_other hint.
     */
    public MyDialogHint create(int type, int dialogType, String content, String confirm, String cancel, String hint, boolean hasMoreStep, boolean Enabled, int NoDigitalPass) {
        this.Enabled = Enabled;
        this.NoDigitalPass = NoDigitalPass;
        return create(type, mPrice, dialogType, content, hint, mInputType, cancel, confirm, mVisible, mShowUnderline, mEmptyTip, hasMoreStep, mCancelColor, mContentColor, mKey, mTitle, etHeiht);
    }

    public MyDialogHint setKey(String keys) {
        this.mKey = keys;
        return this;
    }

    /**
     * Sets the content color used for keys, not for tv_content as a whole.
     */
    public MyDialogHint setKeyColor(String color) {
        this.mContentColor = color;
        return this;
    }

    public MyDialogHint setConfirmColor(String color) {
        this.mConfirmColor = color;
        return this;
    }

    public MyDialogHint setCancelColor(String color) {
        this.mCancelColor = color;
        return this;
    }


    /**
     * No extra setup; the window style comes from the constructor.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection fills the view fields, so every step below that touches a view must come after
        // it.
        View dialogView = x.view().inject(this, inflater, container);
        if (!mCancel.equals("-1")) {
            ll_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(mCancel);
        }
        tv_confirm.setText(mConfirm);
        tv_title.setText(mTitle);
        // The keyboard listener is registered before setLayout, so keyboard mode can show the
        // keyboard through delayed.
        keyboardView.setOnNumberKeyboardListener(this);
        setLayout(LayoutType);
        // For types 1002 and 10002 the button stays enabled; in their two-step flow the first tap
        // only validates the amount and switches to the password step.
        tv_confirm.setOnClickListener(new OnMultiClickListener(time) {
            @Override
            public void onMultiClick(View v) {
                if (Enabled) {
                    if (mType != 1002 && mType != 10002)
                        tv_confirm.setEnabled(false);
                }
                ConfirmClick();
            }
        });
        // The hint variant of the confirm button, shown in layout 1 when mConfirmHint is set, runs
        // the same confirm path.
        ll_confirm_hint.setOnClickListener(new OnMultiClickListener(time) {
            @Override
            public void onMultiClick(View v) {
                ConfirmClick();
            }
        });
        return dialogView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the window fill the screen with a light dim and a plain background, and turns off
        // closing on outside taps, so the dialog closes only through its own controls.
        Window dialogWndow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWndow.getAttributes();
        dialogWndow.setBackgroundDrawable(new ColorDrawable());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.1f;//背景昏暗度
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(layoutParams);
        getDialog().setCanceledOnTouchOutside(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is taken from the display metrics; height keeps the MATCH_PARENT set just above.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
        //屏蔽物理返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //不执行任何操作
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Touches views directly, so it only works after onCreateView. The member hint replaces the
     * coupon text, and the coupon row is hidden for internal accounts.
     */
    public void setVipCouponPrice(String vipCoupon) {
        txt_vip_hint.setVisibility(View.VISIBLE);
        iv_bg_vip.setVisibility(View.VISIBLE);
        tv_coupon_size.setVisibility(View.GONE);
        rl_coupon.setVisibility(isNeiBu ? View.GONE : View.VISIBLE);
        txt_vip_hint.setText(vipCoupon);
    }
    /**
     * Unlike setContent(String), this also redraws tv_content and its colors at once, so it can be
     * used while the dialog is visible.
     */
    public void setContent(String content, List<String> keys) {
        mContent=content;
        tv_content.setText(content);
        mKeys = keys;
        setTxtColor();
    }

    /**
     * With a content color set, the text is reset and then painted: mKey through
     * Util.setTextLastColor, and each key in mKeys through both Util.setTextColor and
     * Util.setTextLastColor. With color "-1" only the plain text is shown.
     */
    private void setTxtColor() {
        if (!mContentColor.equals("-1")) {
            tv_content.setText(mContent);
            if (mContent.contains(mKey)) {
                Util.setTextLastColor(tv_content, mKey, mContentColor);
            }
            if (mKeys != null && mKeys.size() > 0) {
                for (String k : mKeys) {
                    if (mContent.contains(k)) {
                        Util.setTextColor(tv_content, k, mContentColor);
                        Util.setTextLastColor(tv_content, k, mContentColor);

                    }
                    // This one phrase is painted "#E65050" when it is in mKeys, whatever the
                    // content color, and it is not first checked against the content.
                    if (k.equals("“顶一顶”可提升订单曝光哦")) {
                        Util.setTextColor(tv_content, k, "#E65050");
                        Util.setTextLastColor(tv_content, k, "#E65050");
                    }
                }
            }
        } else {
            tv_content.setText(mContent);
        }
    }

    /**
     * Touches views and replaces the member hint with a plain coupon text; setCouponPrice(int)
     * only stores a field.
     */
    public void setCouponPrice(String text) {
        tv_coupon_size.setText(text);
        tv_coupon_size.setVisibility(View.VISIBLE);
        txt_vip_hint.setVisibility(View.GONE);
        iv_bg_vip.setVisibility(View.GONE);

    }

    //密码框金额样式
    public void setDialogContent(String content, String key, String color, List<String> keys) {
        tv_content.setText(content);
        Util.setLastTextColor(tv_content, key, getResources().getColor(R.color.text_color_price));
        if (keys != null) {
            this.mContentColor = color;
            this.mKeys = keys;
            if (keys.size() > 0)
                for (String k : mKeys) {
                    if (content.contains(k)) {
                        Util.setTextColor(tv_content, k, mContentColor);
                    }
                }
        }
    }

    /**
     * Unlike setDialogContent, every key is colored without first checking that the content
     * contains it. The log line prints the stored mContent, not the content argument.
     */
    public void setDialogContent2(String content, String key, String color, List<String> keys) {
        tv_content.setText(content);
        Util.setLastTextColor(tv_content, key, getResources().getColor(R.color.text_color_price));
        if (keys != null) {
            this.mContentColor = color;
            this.mKeys = keys;
            if (keys.size() > 0) {
                LogUtil.e("托管发单卷:" + mContent);
                for (String k : mKeys) {
                        Util.setTextColor(tv_content, k, mContentColor);
                }
            }
        }
    }

    /**
     * Shows the keyboard after a 300 ms delay on a Handler bound to the calling thread's looper,
     * which gives the dialog time to appear first.
     */
    private void delayed() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                showKeyboard(true);
            }
        };
        handler.postDelayed(runnable, 300);
    }

    @Override
    public void onNumberKey(int keyCode, String keyLabel) {
        // Key code -12 removes the last digit: "123" becomes "12". It does nothing when inputStr
        // is empty or the dot grid is hidden.
        if (keyCode == -12) {
            int inputLen = inputStr.length() - 1;
            if (inputLen < 0) {
                return;
            }

            if(!rcy_security.isShown())
                return;
            inputStr=inputStr.substring(0, inputLen);
            refrshRcySecurity(inputStr);
        } else {
            // Other keys append their label until six characters are reached; extra keys are
            // ignored. The sixth digit runs ConfirmClick on its own, for example "12345" plus "6".
            if (inputStr.length() == 6) {
                return;
            }
            inputStr=inputStr+keyLabel;
            refrshRcySecurity(inputStr);
            if (inputStr.length() == 6) {
                ConfirmClick();
            }
        }
    }
    private void dismissDialog() {
        // In keyboard mode the keyboard slides out first and the dialog closes 300 ms later, so
        // the animation can play. Type 1111 reports dialogCancel with "-1" here, including after a
        // confirm that closes through this method. dismissAllowingStateLoss does not throw if the
        // activity state has already been saved.
        if ((isKeyBoard)) {
            if (mType==1111) {
                listener.dialogCancel(mType,"-1");
            }
            showKeyboard(false);
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    dismissAllowingStateLoss();
                }
            };
            handler.postDelayed(runnable, 300);

        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Builds the six-column dot grid backed by booleans. The adapter gets the same list object, so
     * refrsh can change the flags and only notify.
     */
    private void setRcySecurityAdapter() {
        for (int i = 0; i < 6; i++) {
            booleans.add(false);
        }
        adapter = new SecurityKeyAdapter(getActivity());
        rcy_security.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        rcy_security.setAdapter(adapter);
        adapter.setLists(booleans, null);
    }

    private void refrshRcySecurity(String key) {
        //更新控件状态
        if (key.length() > 0) {
            // The first key.length() flags become true and the rest false; for "123" that gives
            // true, true, true, false, false, false.
            for (int i = 0; i < booleans.size(); i++) {
                if (i < key.length()) {
                    booleans.set(i, true);
                } else {
                    booleans.set(i, false);
                }
            }
        } else {
            for (int i = 0; i < booleans.size(); i++) {
                booleans.set(i, false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Showing starts the move-in animation before making the keyboard visible; hiding sets the
     * disappear animation and makes it GONE.
     */
    private void showKeyboard(boolean isshow) {
        if (isshow) {
            TranslateAnimation animation = AnimationUtil.moveToViewLocation();
            keyboard_view.startAnimation(animation);
            keyboard_view.setVisibility(View.VISIBLE);
        } else {
            keyboard_view.setAnimation(AnimationUtil.disappearAnimationSet());
            keyboard_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal, not only outside taps, and passes the current content text to
        // mOnClickListener.
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onOutSideClick(mContent);
        }
    }

    /**
     * Optional listener called from onDismiss; set through setOnDismissListener.
     */
    OnClickListener mOnClickListener;

    public void setOnDismissListener(OnClickListener onDismissListener) {
        mOnClickListener = onDismissListener;
    }

    public interface OnClickListener {
        void onOutSideClick(String data);
    }

    /**
     * type is normally mType (the content unlock tap sends 10086). data depends on the path: the
     * password or typed text, an amount and password joined by "&~&", "coupon", "ZhiMaCheck",
     * "continueOrder", or mData.
     */
    public interface MyDialogHintOnclickListener<T> {
        void dialogCancel(int type, T data);

        void dialogconfirm(int type, T data);
    }

    private void setContentRule() {
        // Hides the password dots and centers ll_content with 100 px side margins; the new params
        // replace any earlier layout params of ll_content.
        rcy_security.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(100, 0, 100, 0);
        ll_content.setLayoutParams(params);
    }

    private void setLayout(int type) {
        // Each case shows one group of views and fills it from the stored fields; it runs once,
        // from onCreateView.
        switch (type) {
            case 1:
                tv_content.setGravity(mGravity);
                if (mCancel.equals("-1")) {
                    tv_cancel.setVisibility(View.GONE);
                }
                if (mType == 1033) {
                    ll_aqhint.setVisibility(View.VISIBLE);
                }
                // Type 6 colors one fixed notice red when it appears in the content; otherwise
                // mKey is colored when a color is set and the content contains it.
                if (mType == 6) {
                    if (mContent.contains("请说明订单当前进度并上传相关截图，以便仲裁处理订单！")) {
                        tv_content.setText(mContent);
                        Util.setTextColor(tv_content, "请说明订单当前进度并上传相关截图，以便仲裁处理订单！", "#E65050");
                    } else {
                        tv_content.setText(mContent);
                    }
                } else if (!mContentColor.equals("-1") && mContent.contains(mKey)) {
                    tv_content.setText(mContent);
                    Util.setTextColor(tv_content, mKey, mContentColor);
                } else {
                    tv_content.setText(mContent);
                }
                if (mContent.contains("请务必设置游戏内二级密码，以保障账号安全")) {
                    tv_content.setText(mContent);
                    Util.setTextColor(tv_content, "请务必设置游戏内二级密码，以保障账号安全", "#E65050");
                }
                // A text price or red key set through setRedKey is colored "#E65050" when the
                // content contains it.
                if (!TextUtils.isEmpty(mStringPrice)){
                    if (mContent.contains(mStringPrice)) {
                        Util.setTextColor(tv_content, mStringPrice, "#E65050");
                    }
                }

                setContentRule();
                // Starts the type 10086 countdown. The handler must exist first, because
                // CountDownTimer posts to it.
                if (mType == 10086) {
                    mHandler = new MyHandler();
                    CountDownTimer(mContent, cdTime);
                }
                // mContent is a list of words separated by "、". Each word is found inside the full
                // sentence and colored red; for "A、B" both A and B get a span.
                if (mType == 1099) {
                    String string="订单要求有违规词汇“" + mContent + "“，请修改后再发布！";
                    SpannableString spannableString = new SpannableString(string);
                    String[] split = mContent.split("、");
                    for (String k : split) {
                        int i = string.indexOf(k);
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED),i,i + k.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    tv_content.setText(spannableString);
                }
                // A confirm text of "-1" swaps the bottom buttons for the ll_delete close control.
                if (mConfirm.equals("-1")) {
                    ll_bottom.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(mConfirmHint)) {
                    tv_confirm.setVisibility(View.GONE);
                    ll_confirm_hint.setVisibility(View.VISIBLE);
                    txt_confirm_hint.setText(mConfirmHint);
                }
                if (!mCancelColor.equals("-1")) {
                    tv_cancel.setTextColor(Color.parseColor(mCancelColor));
                }
                if (!mConfirmColor.equals("-1")) {
                    tv_confirm.setTextColor(Color.parseColor(mConfirmColor));
                }
                break;
            case 2:
                // Only type 10 keeps the close control in the input layout.
                if (mType == 10) {
                    ll_delete.setVisibility(View.VISIBLE);
                } else {
                    ll_delete.setVisibility(View.GONE);
                }
                // Builds the keyboard or text input first, so the coupon and agreement parts below
                // are added on top of it.
                setPayContent(isKeyBoard);
                rl_type1.setVisibility(View.VISIBLE);
                rl_check.setVisibility(mVisible);
                // The coupon row shows when either value is set. Examples with price 5: size -1 on
                // type 1010 gives "已减5元", size -1 on type 1005 gives "5元", size -3 gives
                // "已使用会员券5元", size 3 gives "3张可用".
                if (mCouponSize != -1||mCouponPrice!= -1) {
                    rl_coupon.setVisibility(View.VISIBLE);
                    tv_coupon_type.setText(mType == 1005||mType == 1008 ? "结算返现" : "发单立减");
                    if (mCouponSize == -3) {
                        tv_coupon_size.setText("已使用会员券" + mCouponPrice + "元");
                    } else {
                        tv_coupon_size.setText(mCouponSize == -1 ? (mType == 1005||mType == 1008 ? "" : "已减") + mCouponPrice + "元" : mCouponSize == -2 ? "领取现金券" : mCouponSize == 0 ? "无可用现金券" : mCouponSize + "张可用");
                    }
                }
                setMmi();
                // A member hint replaces the coupon text and label and turns it red; a hint
                // containing "会员此单" uses the member style from setVipCouponPrice.
                if (!TextUtils.isEmpty(vipHint)) {
                    rl_coupon.setVisibility(View.VISIBLE);
                    tv_coupon_type.setText("结算返现");
                    if (vipHint.contains("会员此单")) {
                        setVipCouponPrice(vipHint);
                    }else {
                        tv_coupon_size.setText(vipHint);
                    }
                    tv_coupon_size.setTextColor(Color.parseColor("#F33C3C"));

                }
                // Type 1010 hides the coupon row even if coupon values or a member hint were set
                // above.
                if (mType == 1010) {
                    rl_coupon.setVisibility(View.GONE);
                }
                // Chooses the agreement label by type; 1089 overrides it with its own label. Type
                // 1008 keeps the text without the underline.
                if (mShowUnderline) {
                    tv_xieyi.setText(mType==2025?"发单者协议、发票服务":(mType == 1005||mType == 1008) ? "接单者协议" : "发单者协议");
                    if (mType==1089){
                        tv_xieyi.setText("《免密服务协议》");
                    }
                    if (mType != 1008) {
                        tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
                        tv_xieyi.getPaint().setAntiAlias(true);
                        tv_xieyi2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
                        tv_xieyi2.getPaint().setAntiAlias(true);
                    }
                    // Type 2025 shows two agreement names in one text, and insertData makes each
                    // name open its own page.
                    if (mType==2025){
                        ArrayList<KeyBean> list=new ArrayList<>();
                        list.add(new KeyBean("发单者协议",""));
                        list.add(new KeyBean("发票服务",""));
                        tv_xieyi.insertData("发单者协议、发票服务", "", list, (p, keyBean) -> {
                            if (keyBean.getContent().equals("发单者协议")) {
                                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                                        new WebBean("发单者协议", "https://m.app.example/page/agreement_pub.html?AppID=android")));
                            }else if (keyBean.getContent().equals("发票服务")) {
                                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                                        new WebBean("发票服务", "https://m.app.example/page/agreement_invoice.html?AppID=android")));
                            }
                        });
                    }
                    // Types 1005, 1008 and 10005 use tv_xieyi2 with links; 10005 shows only the
                    // first agreement. The other two also fetch insurance prices unless IsPub is 3
                    // or 4, so setParms and setBalance must come before show.
                    if (mType == 1005||mType == 1008||mType == 10005) {
                        tv_xieyi2.setVisibility(View.VISIBLE);
                        tv_xieyi.setVisibility(View.GONE);
                        String string=mType==10005?"《接单者协议》":"《接单者协议》《保险须知》《接单保险》";
                        tv_xieyi2.setText(string);
                        ArrayList<KeyBean> list=new ArrayList<>();
                        list.add(new KeyBean("《接单者协议》",""));
                        if (mType!=10005){
                            list.add(new KeyBean("《保险须知》",""));
                            list.add(new KeyBean("《接单保险》",""));
                        }
                        tv_xieyi2.insertData(string, "", list, (p, keyBean) -> {
                            if (keyBean.getContent().equals("《保险须知》")) {
                                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                                        new WebBean("保险须知", "https://m.app.example/lifeNotice.html")));
                            }else if (keyBean.getContent().equals("《接单保险》")) {
                                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                                        new WebBean("接单保险", "https://m.app.example/lifeSafetyAcc.html")));
                            }else if (keyBean.getContent().equals("《接单者协议》")) {
                                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                                        new WebBean("接单者协议", "https://m.app.example/page/agreement.html?AppID=android")));
                            }
                        });
                        if (IsPub != 3 && IsPub != 4) {
                            LifeInsurancePriceNew1(GameId, mPrice + "");
                        }
                    }
                }

                // A View keeps one OnClickListener, so this one replaces any listener set earlier
                // on tv_xieyi, and a tap here opens the agreement without closing the dialog.
                if (mType!=2025)
                tv_xieyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mType==1089){
                            startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                                    new WebBean("免密服务协", "https://m.app.example/page/confidentialityFreeAgreement.html?AppID=android")));
                        }else {

                            startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                                    new WebBean(mType == 1005 || mType == 1008 ? "接单者协议" : "发单者协议", mType == 1005 || mType == 1008 ?
                                            "https://m.app.example/page/agreement.html?AppID=android" :
                                            "https://m.app.example/page/agreement_pub.html?AppID=android")));
                        }
                    }
                });
                if (etHeiht != 61) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, etHeiht);
                    et_other.setGravity(Gravity.START);
                    et_other.setPadding(12, 17, 12, 17);
                    et_other.setLayoutParams(params);
                }
                // The conditional mixes int and double, so its value is a double: mPrice 30 gives
                // the key "30.0" and mDbPrice 12.5 gives "12.5". The text price is colored next.
                Util.setLastTextColor(tv_content, "" + (mDbPrice == -1 ? mPrice : mDbPrice), getResources().getColor(R.color.text_color_price));
                Util.setLastTextColor(tv_content, mStringPrice, getResources().getColor(R.color.text_color_price));
                et_other.setHint(mHint);
                // In two-step mode type 10002 asks only for a number amount. Other types show a
                // second number field for extra time, and both fields may be left blank.
                if (mHasMoreStep) {
                    if (mType == 10002) {
                        et_other.setHint("请输入补款金额");
                        et2.setVisibility(View.GONE);
                        et_other.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {

                        et2.setVisibility(View.VISIBLE);
                        et2.setInputType(InputType.TYPE_CLASS_NUMBER);
                        et_other.setInputType(InputType.TYPE_CLASS_NUMBER);
                        et_other.setHint("请输入补款金额,若不加钱可不填");
                        et2.setHint("请输入加时时间,若不加时可不填");
                    }
                } else {
                    et2.setVisibility(View.GONE);
                }
                // Runs after the price coloring, so when mContentColor is set, setTxtColor resets
                // the text and those price colors are lost.
                setTxtColor();

                if (mType == 2) {

                    // Colors from just after the first "收入" through the first "元". For "预计收入20元"
                    // that is "20元"; the payout case runs from after "支付" to the last "元".
                    if (mContent.contains("收入")) {
                        Util.setTextColor(tv_content, mContent.indexOf("收入") + 2, mContent.indexOf("元") + 1, "#E65050");
                    } else if (mContent.contains("获赔")) {
                        Util.setTextColor(tv_content, mContent.indexOf("支付") + 2, mContent.lastIndexOf("元") + 1, "#E65050");
                    }
                    if (mContent.contains("请谨慎操作")) {
                        Util.setTextColor(tv_content, "申请撤销订单后将无法继续代练，请谨慎操作！", "#E65050");
                    } else if (mContent.contains("必要的损失")) {
                        Util.setTextColor(tv_content, "申请撤销订单后请及时顶号并修改密码，以避免造成不必要的损失！", "#E65050");
                    }
                }
                if (mContent.equals("申请售后订单后请及时上号并修改登录密码，以避免造成不必要的损失")) {
                    Util.setTextColor(tv_content, mContent, "#E65050");
                }
                // Type 5 colors one of two fixed warnings, chosen by whether the content mentions
                // "支付代练费".
                if (mType == 5) {
                    String content=mContent.contains("支付代练费")?"一旦确定撤销资金将直接收入支出，请确认后再输入支付密码！":"一旦点击确定资金将直接收入支出，请确认后再输入支付密码！";
                            Util.setTextColor(tv_content, content, "#E65050");
                }
                // Type 1314 hides the agreement checkbox, so ConfirmClick skips the agreement
                // check.
                if (mType==1314) {
                    rl_check.setVisibility(View.GONE);
                }


                break;
            case 3:
                setContentRule();
                // The recharge text replaces the default body when set; otherwise the body shows
                // the default text with mPrice filled in.
                if (!"".equals(rechHint)) {
                    tv_content.setText(rechHint);
                } else {
                    tv_content.setText("可用资金不足，请充值" + mPrice + "元");
                }
                if (!"".equals(bxHint)) {
                    tv_bxhint.setText(bxHint);
                    Util.setTextColor(tv_bxhint, InsurancePrice + "", getResources().getColor(R.color.text_color_price));
                    tv_bxhint.setVisibility(View.VISIBLE);

                }
                // The whole body is first reset to the dialog text color, then the price digits
                // are colored; for mPrice 12 the key is "12".
                Util.setTextColor(tv_content, tv_content.getText().toString(), getResources().getColor(R.color.dialog_text));
                Util.setTextColor(tv_content, mPrice + "", getResources().getColor(R.color.text_color_price));

                // Any type other than -1 also shows the step hint row with mContent, and colors
                // either "接单流程" or "发单流程".
                if (mType != -1) {
                    rl_type4.setVisibility(View.VISIBLE);
                    tv_step_hint.setText(mContent);
                    String string = mContent.contains("接单流程") ? "接单流程" : "发单流程";
                    Util.setTextColor(tv_step_hint, string, getResources().getColor(R.color.dialog_text));
                }
                break;
            case 4:
                // Shows the code input row with et3; type 1012 also shows tv_send_ems.
                setContentRule();
                ll_type4.setVisibility(View.VISIBLE);
                tv_content.setText(mContent);
                if (et3.isShown()) {
                    Util.getInstance().showKeyBoard(getActivity(), et3);
                }
                et3.setHint(mHint);
                if (mType == 1012) {
                    tv_send_ems.setVisibility(View.VISIBLE);
                }

                break;
            case 5:
                setContentRule();
                ll_type1.setVisibility(View.GONE);
                ll_type2.setVisibility(View.VISIBLE);
                tv_share_content.setText(mContent);
                break;
            case 6:
                // Layout 6 shows the content as the title and hides both the body text and the
                // input area.
                mCancel.equals("仲裁介入");
                setContentRule();
                tv_content.setVisibility(View.GONE);
                tv_title.setText(mContent);
                rl_type1.setVisibility(View.GONE);
                break;
            case 7:
                // Share layout with fixed labels for both buttons and a fixed cancel color.
                setContentRule();
                tv_cancel.setTextColor(Color.parseColor("#72A5FF"));
                tv_cancel.setText("去QQ粘贴");
                tv_confirm.setText("去微信粘贴");
                tv_share_title.setText("活动分享");
                ll_type1.setVisibility(View.GONE);
                ll_type2.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_share_content.setText(mContent);
                break;
            case 8:
                // Replaces the content block with rl_8 and fades in the mask.
                setContentRule();
                ll_content.setVisibility(View.GONE);
                rl_8.setVisibility(View.VISIBLE);
                mask.startAnimation(AnimationUtil.appearAniation());
                mask.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setMmi() {
        // The row appears only when hinpr has text. A tap opens NoPsActivity for the first text
        // and SecurityActivity for the two limit texts, and closes this dialog in every case.
        if (!TextUtils.isEmpty(hinpr)) {
            rl_coupon2.setVisibility(View.VISIBLE);
            tv_coupon_size2.setText(hinpr);
            rl_coupon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("免密支付，接单更快捷".equals(hinpr)){
                        startActivity(new Intent(getActivity(), NoPsActivity.class));
                    } else if("您的免密次数已达今日上限".equals(hinpr)){
                        startActivity(new Intent(getActivity(), SecurityActivity.class));
                    } else if("该笔订单保证金超出免密额度".equals(hinpr)){
                        startActivity(new Intent(getActivity(), SecurityActivity.class));
                    }
                    dismiss();
                }
            });
        }
    }

    private void setPayContent(boolean shuffleKeyboard) {
        // Keyboard mode: replaces the title and buttons with the password dots, shows the hint and
        // slides the keyboard in after 300 ms. An empty content hides the body.
        if (shuffleKeyboard) {
            tv_title.setText("请输入支付密码");
            ll_bottom.setVisibility(View.GONE);
            if ("".equals(mContent)) {
                tv_content.setVisibility(View.GONE);
            }
            ll_delete_pay.setVisibility(View.VISIBLE);
            rcy_security.setVisibility(View.VISIBLE);
            setRcySecurityAdapter();
            setPaypsHint();
            delayed();
            // Uses the smaller screen side in dp. 411 by 891 keeps the default size, while 800 by
            // 1280 enlarges the password box, texts and delete icon.
            int w_screen = Math.max(getResources().getConfiguration().screenWidthDp,getResources().getConfiguration().screenHeightDp);
            int h_screen = Math.min(getResources().getConfiguration().screenWidthDp,getResources().getConfiguration().screenHeightDp);
            // 较大屏幕上放大支付密码框
            if (h_screen > 500){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ll_content.getLayoutParams());
                params.bottomMargin = 130;
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);

                ll_content.setLayoutParams(params);
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                ViewGroup.LayoutParams params1=tv_delete_pay.getLayoutParams();
                params1.width=40;
                params1.height=40;
                tv_delete_pay.setLayoutParams(params1);
                txt_hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            }


        } else {
            // Text mode: hides the dots, shows et_other with mInputType and asks Util to show the
            // soft keyboard for it.
            ll_delete_pay.setVisibility(View.GONE);
            rcy_security.setVisibility(View.GONE);
            et_other.setVisibility(View.VISIBLE);
            et_other.setInputType(mInputType);
            setContentRule();
            Util.getInstance().showKeyBoard(getActivity(), et_other);
        }


    }

    /**
     * Acts only while the content contains cdTime as text. A nonzero value posts message 1 after
     * one second, which makes MyHandler report "ZhiMaCheck"; vcRefresh then runs this again with
     * new values. Zero posts message 2, which runs timeOver.
     */
    private void CountDownTimer(String content, int cdTime) {
        if (content.contains("" + cdTime)) {
            if (cdTime != 0) {
                tv_content.setText(content);
                LogUtil.e("继续等待" + cdTime + "秒");
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessageDelayed(message, 1000);
            } else {
                mHandler.sendEmptyMessage(2);
            }
        }

    }

    /**
     * Only the confirm labels "人脸验证" and "继续等待" are replaced with "立即接手" and an unlocked message;
     * other labels are shown again unchanged.
     */
    private void timeOver() {
        if (mConfirm.equals("人脸验证") || mConfirm.equals("继续等待")) {
            mConfirm = "立即接手";
            mContent = "订单已解除锁定，请确定是否接手订单";
        }
        tv_content.setText(mContent);
        tv_confirm.setText(mConfirm);

    }

    /**
     * Created on the UI thread in setLayout, so its messages run there; onDestroy removes pending
     * ones.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listener.dialogconfirm(mType, "ZhiMaCheck");
                    break;
                case 2:
                    timeOver();
                    break;
            }
        }
    }

    /**
     * Called by the owner on each countdown step: it updates the texts and passes the new content
     * and seconds to CountDownTimer, which needs mHandler from type 10086.
     */
    public void vcRefresh(String content, int cdTime, String cancel, String confirm) {
        this.mContent = content;
        this.cdTime = cdTime;
        this.mCancel = cancel;
        this.mConfirm = confirm;
        tv_content.setText(content);
        tv_cancel.setText(this.mCancel);
        tv_confirm.setText(this.mConfirm);

        CountDownTimer(content, cdTime);
    }

    /**
     * Records which of the two fields is selected, loads its text into inputStr and gives only
     * that field the checked background.
     */
    private void changeFrame(int checkEidtextPos) {
        this.checkEidtextPos = checkEidtextPos;
        inputStr = checkEidtextPos == 1 ? et_other.getText().toString() : et2.getText().toString();
        et_other.setBackground(getResources().getDrawable(checkEidtextPos == 1 ? R.drawable.dialog_edittext_check_bg : R.drawable.dialog_edittext_bg));
        et2.setBackground(getResources().getDrawable(checkEidtextPos == 2 ? R.drawable.dialog_edittext_check_bg : R.drawable.dialog_edittext_bg));
    }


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
     * xUtils binds taps on these ids to hintOnlick. tv_xieyi is listed too, but setLayout may
     * replace its listener in layout 2.
     */
    @Event(value = {
            R.id.tv_cancel, R.id.tv_content, R.id.ll_delete, R.id.ll_delete_pay, R.id.tv_ins_details,
            R.id.relayout, R.id.tv_xieyi, R.id.ll_gt, R.id.ll_nogt, R.id.ll_gt5, R.id.rl_coupon,R.id.ll_content,
            R.id.et_other,R.id.et2,R.id.ll_delete1,

    })
    private void hintOnlick(View view) {
        // Cases that return keep the dialog open: insurance choice, coupon tap, the delete buttons
        // (which dismiss themselves), a type-10 cancel without a valid deletion reason, and taps
        // on the content or input fields. Cases that break fall through to the dismissDialog
        // below.
        switch (view.getId()) {
            // The three insurance rows select none, the first fee or the second fee, and keep the
            // dialog open.
            case R.id.ll_nogt:
                setInsCheck(0);
                return;
            case R.id.ll_gt:
                setInsCheck(1);
                return;
            case R.id.ll_gt5:
                setInsCheck(2);
                return;
            case R.id.tv_cancel:
                if (!CancelClick()) {
                    return;
                }
                break;
            // For layout 5 this first posts "shareDialogDismiss" on EventBus. Types 3, 4, 1230 and
            // 10111 report a confirm with mData before the dialog closes.
            case R.id.relayout:
                if (LayoutType == 5) {
                    EventBus.getDefault().post("", "shareDialogDismiss");
                }
                if (null != listener && (mType == 3 || mType == 4|| mType == 1230||mType == 10111)) {
                    listener.dialogconfirm(mType,mData);
                }
                break;
            case R.id.ll_delete:
            case R.id.ll_delete1:
            case R.id.ll_delete_pay:
                dismissDialog();
                return;
            case R.id.rl_coupon:
                // Reports "coupon" and keeps the dialog open; the listener is not checked for null
                // here.
                listener.dialogconfirm(mType, "coupon");
                return;
            case R.id.ll_content:
            case R.id.et_other:
            case R.id.et2:
                return;
            case R.id.tv_xieyi:
                // Chooses the agreement page by type: 1089 its own page, 1005, 1008 and 1007 the
                // receiver page, and all others the publisher page; the dialog then closes.
                if (mType==1089){
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                            new WebBean("免密服务协", "https://m.app.example/page/confidentialityFreeAgreement.html?AppID=android")));
                }else {

                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                            new WebBean(mType == 1005 || mType == 1008 ? "接单者协议" : mType == 1007 ? "同意托管协议" : "发单者协议", mType == 1005 || mType == 1008 || mType == 1007 ?
                                    "https://m.app.example/page/agreement.html?AppID=android" :
                                    "https://m.app.example/page/agreement_pub.html?AppID=android")));
                }
                break;
            case R.id.tv_ins_details:
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                        new WebBean("接单保险", "https://m.app.example/lifeSafetyAcc.html")));
                return;
            // A body that contains "点击解锁>>" sends code 10086 whatever mType is, and the dialog
            // then closes.
            case R.id.tv_content:
                if (!TextUtils.isEmpty(tv_content.getText())
                        && tv_content.getText().toString().contains("点击解锁>>")) {
                    listener.dialogconfirm(10086, "点击解锁>>");
                }
                break;
        }
        dismissDialog();
    }

    private void setInsCheck(int type) {
        // Choice 0 clears the fee and colors the text between the first "结" and the first "元". For
        // "冻结10元" that is "10".
        if (type == 0) {
            InsHint = "";
            CutInsPrice = "0";
            iv_gt.setImageResource(R.mipmap.icon_gray_uncheck);
            iv_nogt.setImageResource(R.mipmap.icon_gray_check);
            iv_gt5.setImageResource(R.mipmap.icon_gray_uncheck);
            SpannableString s = new SpannableString(mContent);
            int index = mContent.indexOf("结");
            int index1 = mContent.indexOf("元");
            s.setSpan(new ForegroundColorSpan(Color.RED), index+1,index1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_content.setText(s);
        } else {
            // Not enough balance switches back to no insurance and opens a recharge prompt for the
            // shortfall: balance 10, price 9, fee 2 gives -1, so 2 is asked; balance 10.5 gives
            // -0.5, so 1 is asked.
            float m = type == 1 ? Balance - mPrice - InsurancePrice : Balance - mPrice - InsurancePrice2;
            if (m < 0) {
                int mx = (int) m;
                int n = 1 + Math.abs(mx);
                setInsCheck(0);
                goCharge(n);
                return;
            }
            String content="";
            if (type==1){
                CutInsPrice = InsurancePrice + "";
                InsHint = "并支付保险" + InsurancePrice + "元。";
                content=mContent+InsHint;
                iv_nogt.setImageResource(R.mipmap.icon_gray_uncheck);
                iv_gt.setImageResource(R.mipmap.icon_gray_check);
                iv_gt5.setImageResource(R.mipmap.icon_gray_uncheck);
            }else {
                CutInsPrice = InsurancePrice2 + "";
                InsHint = "并支付保险" + InsurancePrice2 + "元。";
                content=mContent+InsHint;
                iv_nogt.setImageResource(R.mipmap.icon_gray_uncheck);
                iv_gt5.setImageResource(R.mipmap.icon_gray_check);
                iv_gt.setImageResource(R.mipmap.icon_gray_uncheck);
            }
            // The fee sentence is appended, and a second span runs from after "险" to the last "元".
            // For "冻结10元并支付保险2元。" the two spans are "10" and "2".
            SpannableString s = new SpannableString(content);
            int index = content.indexOf("结");
            int index1 = content.indexOf("元");
            s.setSpan(new ForegroundColorSpan(Color.RED), index+1,index1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int index2 = content.indexOf("险");
            int index3 = content.lastIndexOf("元");
            s.setSpan(new ForegroundColorSpan(Color.RED), index2+1,index3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_content.setText(s);
        }
    }
    /**
     * Opens a layout 3 dialog with type 1000 for the amount m; by the overload's argument order
     * "知道了" is the cancel text and "去充值" the confirm text. Confirm starts RechargeActivity for a
     * result with request code 0x103.
     */
    private void goCharge(int m){
        new MyDialogHint().create(3, m, 1000,
                MyApplication.getContext().getResources().getString(R.string.hint_recharge_receipt), "知道了", "去充值")
                .setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {

                    @Override
                    public void dialogconfirm(int type, Object data) {
                        startActivityForResult(new Intent(getActivity(), RechargeActivity.class), 0x103);
                    }

                    @Override
                    public void dialogCancel(int type, Object data) {

                    }
                }).show(getFragmentManager(), MyDialogHint.class.getName());
    }

    /**
     * 取消事件处理
     */
    private boolean CancelClick() {
        // Type 10 needs a deletion reason that is non-empty, not only digits, and that passes
        // neither Util.isNumeric nor Util.isPhonticName. Only the listed types report a cancel to
        // the listener. Others just close through hintOnlick. False keeps the dialog open.
        if (null != listener) {
            if (mType == 10) {
                // The reason comes from the typed digits in keyboard mode, otherwise from
                // et_other.
                String confirm =isKeyBoard?inputStr: et_other.getText().toString();
                if (TextUtils.isEmpty(confirm)) {
                    ToastUtils.showShort("请填写删除原因");
                    return false;
                }
                if (Util.isNumeric(confirm)) {
                    ToastUtils.showShort("请如实填写删除原因");
                    return false;
                }
                if (Util.isPhonticName(confirm)) {
                    ToastUtils.showShort("请如实填写删除原因");
                    return false;
                }
                listener.dialogCancel(mType, confirm);
            } else if (mType == 1000 && mCancel.equals("去充值")) {
                listener.dialogCancel(mType, mData);
            } else if (mType == 2019 || mType == 2020 || mType == 2001 || mType == 3 || mType == 4 || mType == 6 || mType == 7 || mType == 16||mType==1231||mType==1232) {
                listener.dialogCancel(mType,mData);
            }
        }
        // Layout 5 also posts "shareDialogDismiss" on EventBus, even when there is no listener.
        if (LayoutType == 5) {
            EventBus.getDefault().post("", "shareDialogDismiss");
        }
        return true;
    }

    /**
     * 确认事件处理
     */
    private void ConfirmClick() {
        // With no listener the dialog just closes. Every path that returns early keeps it open,
        // except those that call dismissDialog themselves.
        if (null != listener) {
            if (!mHasMoreStep) {
                // The countdown dialog reports its current confirm label and stays open; timeOver
                // can change that label later.
                if (mType == 10086) {
                    listener.dialogconfirm(mType, mConfirm);
                    return;
                }
                if (LayoutType == 2) {
                    // While the dots are visible, the typed digits are the input; otherwise the
                    // et_other text is.
                    String data =rcy_security.isShown()?inputStr: et_other.getText().toString();
                    // With the checkbox row visible, an unchecked box shows a type-specific
                    // message and turns the confirm button back on.
                    if (rl_check.getVisibility() == View.VISIBLE) {
                        if (!check.isChecked()) {
                            if (mType == 1010) {
                                ToastUtils.showShort("请同意发单者协议后，再进行发单！");
                            } else if (mType == 1991) {
                                ToastUtils.showShort("请同意发单者协议后，才可以申请撤销");
                            } else if (mType == 1089) {
                                ToastUtils.showShort("请同意免密服务协");
                            } else {
                                ToastUtils.showShort("请同意" + (mType == 1005 || mType == 10005 || mType == 1008 ? "接单者" : mType == 1007 ? "托管" : "发单者") + "协议后，再进行" + (mType == 1005 || mType == 10005 || mType == 1008 || mType == 1007 ? "接单" : "发单") + "！");
                            }
                            tv_confirm.setEnabled(true);
                            return;
                        }
                    }
                    // Empty input stops here except for type 10.
                    if (TextUtils.isEmpty(data)) {
                        if (mType != 10) {
                            ToastUtils.showShort(mEmptyTip);
                            tv_confirm.setEnabled(true);
                            return;
                        }
                    }
                    // Of the types in both tests, 1005, 10005, 1008, 1314 and 0 go to
                    // VerifyPayPass and leave the dialog open until it answers; the others
                    // continue below.
                    if (((mType == 1005 || mType == 10005 || mType == 1008 || mType == 1006)
                            ||(mType == 2025|| mType == 1007 || mType == 1111|| mType == 1314)
                            ||(mType==0))) {
                        // 只有这些类型需要先校验支付密码
                        if (mType == 1005 || mType == 10005 || mType == 1008 || mType == 1314|| mType == 0
                               ||mType==1991) {
                            VerifyPayPass(data.trim());
                            return;
                        }
                    }
                    // In the password step of 1002 and 10002 the payload is price, password and
                    // optional time joined by "&~&": price 50, password "123456" and time "3" give
                    // "50&~&123456&~&3".
                    if (mType == 1002 || mType == 10002) {
                        String input = inputStr;
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils.showShort("支付密码不能为空");
                            return;
                        }
                        if (mType == 1002) {
                            String m = et2.getText().toString();
                            if (!TextUtils.isEmpty(m)) {
                                listener.dialogconfirm(mType, mPrice + "&~&" + input + "&~&" + m);
                            } else {
                                listener.dialogconfirm(mType, mPrice + "&~&" + input);
                            }
                        } else if (mType == 10002) {
                            listener.dialogconfirm(mType, mPrice + "&~&" + input);
                        }
                        dismissDialog();
                        return;
                    }
                    // All other layout 2 types report the trimmed input and close.
                    listener.dialogconfirm(mType, data.trim());
                    dismissDialog();
                    return;
                } else {
                    // Outside layout 2, type 1000 with the label "继续接单" reports "continueOrder";
                    // other cases fall through to the mData report below.
                    if (mType == 1000 && mConfirm.equals("继续接单")) {
                        listener.dialogconfirm(mType, "continueOrder");
                        dismissDialog();
                        return;
                    }
                }
            } else {
                if (mType == 1002) {
                    String price = et_other.getText().toString().trim();
                    String day = et2.getText().toString().trim();
                    if (!TextUtils.isEmpty(price) || !TextUtils.isEmpty(day)) {
                        // First step of type 1002. At least one field must be filled. A blank or
                        // zero amount confirms at once: with a duration, as
                        // "amount&~&0&~&duration" (for example "0&~&0&~&3"), and without one, as
                        // the amount text. An amount that is no int (above 2147483647) only
                        // shows the toast.
                        int amount = 0;
                        if (!TextUtils.isEmpty(price)) {
                            try {
                                amount = Integer.parseInt(price);
                            } catch (NumberFormatException e) {
                                ToastUtils.showShort("请输入正确的补款金额或者正确的补时数");
                                return;
                            }
                        }
                        if (amount == 0) {
                            if (!TextUtils.isEmpty(day)) {
                                if (Enabled)
                                    tv_confirm.setEnabled(false);
                                listener.dialogconfirm(mType, (TextUtils.isEmpty(price) ? "0" : price) + "&~&" + "0" + "&~&" + day);
                            } else {
                                if (Enabled)
                                    tv_confirm.setEnabled(false);
                                listener.dialogconfirm(mType, price.trim());
                            }
                            dismissDialog();
                            return;
                        } else {
                            // A nonzero amount starts the password step: the flag is cleared so
                            // the sixth digit takes the layout 2 branch above. This relies on
                            // LayoutType 2, and price "50" shows a notice that 50 will be frozen.
                            mHasMoreStep = false;
                            mPrice = amount;
                            String content = "补款成功后，您的账号将被冻结" + price + "元";
                            tv_content.setText(content);
                            et2.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                            et_other.setVisibility(View.GONE);
                            Util.closeKeyBoard(MyApplication.getContext(), et_other);
                            inputStr = "";
                            ll_delete_pay.setVisibility(View.VISIBLE);
                            rcy_security.setVisibility(View.VISIBLE);
                            tv_title.setText("请输入支付密码");
                            setRcySecurityAdapter();
                            txt_hint.setVisibility(Util.getUserInfoList().getNoDigitalPass() == 1 ? View.VISIBLE : View.GONE);
                            delayed();
                            return;
                        }
                    } else {
                        ToastUtils.showShort("请输入正确的补款金额或者正确的补时数");
                        return;
                    }
                } else if (mType == 10002) {
                    String price = et_other.getText().toString().trim();
                    if (!TextUtils.isEmpty(price)) {
                        int amount;
                        try {
                            amount = Integer.parseInt(price);
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("请输入正确的补款金额");
                            return;
                        }
                        if (amount != 0) {
                            mHasMoreStep = false;
                            mPrice = amount;
                            String content = "补款成功后，您的账号将被冻结" + price + "元";

                            tv_content.setText(content);
                            ll_bottom.setVisibility(View.GONE);
                            et_other.setVisibility(View.GONE);
                            Util.closeKeyBoard(MyApplication.getContext(), et_other);
                            inputStr = "";
                            ll_delete_pay.setVisibility(View.VISIBLE);
                            rcy_security.setVisibility(View.VISIBLE);
                            tv_title.setText("请输入支付密码");
                            setRcySecurityAdapter();
                            txt_hint.setVisibility(Util.getUserInfoList().getNoDigitalPass() == 1 ? View.VISIBLE : View.GONE);
                            delayed();
                        } else {
                            ToastUtils.showShort("请输入正确的补款金额");
                        }
                    } else {
                        ToastUtils.showShort("请输入正确的补款金额");
                    }
                    return;
                }
            }
            // Default path: report mData and close. Layout 2 never reaches it, because every
            // layout 2 branch returns.
            LogUtil.e("Confirm");
            listener.dialogconfirm(mType, mData);

        }
        dismissDialog();
    }

    /**
     * 校验支付密码
     */
    private boolean limitDialog(String data) {
        if (data.length() < 5) {
            Util.dismissLoading();
            new MyDialogHint().create(1, -1, 1000, "支付密码格式错误，请修改支付密码后再接手订单", "取消", "修改支付密码").setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {

                @Override
                public void dialogconfirm(int type, Object data) {
                    startActivity(new Intent(getActivity(), SetPayPsActivity.class));
                    dismissDialog();
                }

                @Override
                public void dialogCancel(int type, Object data) {
                    dismissDialog();
                }
            }).show(getFragmentManager(), "");
            return false;
        }
        return true;
    }

    private void VerifyPayPass(final String str) {
        // xUtils calls onSuccess or onError and then onFinished; the response is kept in a field
        // and handled only in onFinished, which does nothing after an error.
        Http.VerifyPayPass(str, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(MyDialogHint.class.getSimpleName() + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (hasError) {
                    return;
                }
                if (result != null) {
                    JSONObject object;
                    try {
                        object = new JSONObject(result);
                        // Result 1 means the password was accepted. After the length check the
                        // listener receives either the password or CutInsPrice + "&&" + password,
                        // and the dialog closes without the keyboard delay.
                        if (!object.isNull("Result")) {
                            int i = object.getInt("Result");
                            if (i == 1) {
                                if (limitDialog(str)) {
                                    if (!TextUtils.isEmpty(InsHint)){
                                        listener.dialogconfirm(mType,CutInsPrice+"&&"+ str);
                                    }else {
                                        listener.dialogconfirm(mType,  str);
                                    }
                                    dismissAllowingStateLoss();
                                }
                            } else {
                                // A wrong password opens a layout 6 prompt of type 2001, where
                                // "重新输入" is cancel and "忘记密码" confirm. Retry clears inputStr and
                                // the dots and closes only the prompt; forgot password opens
                                // ForgetPayPsActivity and closes this dialog too.
                                MyDialogHint dg = new MyDialogHint().create(6, 2001, "支付密码不正确", "重新输入", "忘记密码");
                                dg.setMyDialogHintOnclickListener(new MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int type, Object data) {
                                        startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
                                        dismissDialog();
                                    }

                                    @Override
                                    public void dialogCancel(int type, Object data) {
                                        inputStr="";
                                        if (adapter!=null){
                                            refrshRcySecurity(inputStr);
                                        }
                                        dg.dismissDialog();
                                    }
                                }).show(getFragmentManager(), MyDialogHint.class.getName());
                                Util.dismissLoading();
                            }
                        }
                    } catch(JSONException e){
                        e.printStackTrace();
                    } catch(Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Read by layout 2 for types 1005, 1008 and 10005, so it must be called before show.
     */
    public void setParms(String gameId, int isPub) {
        IsPub = isPub;
        GameId = gameId;
    }

    /**
     * Must be set before show, since setInsurance compares it with the price and fees.
     */
    public void setBalance(float balance) {
        Balance = balance;
    }

    private void LifeInsurancePriceNew1(String GameId,String Price) {
        // Field names and values are matched by position, so both lists must keep the same order
        // and length.
        String[] Field = {"UserID","IsPub","GameID","IsGoodPrice","Price","ZoneID","Version","OS","TimeStamp"};
        List<String> Value = new ArrayList<>();
        Value.add(Util.getUserId() + "");
        Value.add("0");
        Value.add(GameId);
        Value.add("0");
        Value.add(Price);
        Value.add("1030");
        Value.add(Util.getVersionName(MyApplication.getContext()));
        Value.add(Constants.OS);
        Value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // The request runs on the io scheduler and its result arrives on the main thread, where it
        // may touch views. A parse failure or request error leaves the insurance section hidden.
        Observable.getInstance().PostJsonHttp("revision/LifeInsurancePriceNew1", Field, Value)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(String json) {
                    try {
                        InsurancePriceBean insurancePriceBean = GsonTools.changeGsonToBean(json, InsurancePriceBean.class);
                        if (insurancePriceBean.getReturnCode() == 1) {
                            if (insurancePriceBean.getResult() != null && insurancePriceBean.getResult().size() > 0) {
                                setInsurance(insurancePriceBean);
                            }
                        }
                    }catch (Exception e){

                    }
                    LogUtil.e(json);

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    /**
     * A result with price 2 drives the first row and any other price the second; a Default of 1
     * makes that row the initial choice. If the balance cannot cover the price plus either fee,
     * for example balance 10, price 7 and fee 5, no insurance is selected. Result1 equal to 0
     * shows rl_renshou.
     */
    public void setInsurance(InsurancePriceBean insurancePriceBean){
        rl_safety.setVisibility(View.VISIBLE);

        List<InsurancePriceBean.ResultDTO> result1s=insurancePriceBean.getResult();
        int InsHandleCheck=0;
        // An empty result list hides both insurance rows and leaves the current choice unchanged.
        if (result1s.size() == 0) {
            rl_aqcheck.setVisibility(View.GONE);
            rl_aqcheck5.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < result1s.size(); i++) {
                InsurancePriceBean.ResultDTO resultDTO=result1s.get(i);
                if (resultDTO.getPrice()==2){
                    rl_aqcheck.setVisibility(View.VISIBLE);
                    if (resultDTO.getDefault() == 1) {
                        InsHandleCheck=1;
                    }
                } else {
                    rl_aqcheck5.setVisibility(View.VISIBLE);
                    if (resultDTO.getDefault() == 1) {
                        InsHandleCheck=2;
                    }
                }
            }
            if (Balance - mPrice - InsurancePrice < 0||Balance - mPrice - InsurancePrice2 < 0) {
                setInsCheck(0);
            } else {

                setInsCheck(InsHandleCheck);
            }
        }
        if (insurancePriceBean.getResult1() == 0){
            rl_renshou.setVisibility(View.VISIBLE);
            iv_ins_rm.setVisibility(View.GONE);
        }else {
            rl_renshou.setVisibility(View.GONE);
            iv_ins_rm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending handler messages stops a countdown tick from calling the listener
        // after the dialog is gone; clearing the disposables drops the insurance request.
        if (countDownTimer!=null) {
            countDownTimer.cancel();
        }
        if (mHandler!=null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (compositeDisposable!=null&&!compositeDisposable.isDisposed()){
            compositeDisposable.clear();
        }
    }

    /**
     * Touches txt_hint directly, so it only works once the view exists; setPayContent calls it
     * during layout.
     */
    public MyDialogHint setPaypsHint() {
        txt_hint.setVisibility(NoDigitalPass == 1 ? View.VISIBLE : View.GONE);
        return this;
    }


    public MyDialogHint setMyDialogHintOnclickListener(MyDialogHintOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public MyDialogHint setNeiBu(boolean neiBu) {
        isNeiBu = neiBu;
        return this;
    }

    public MyDialogHint setLayoutType(int layoutType) {
        LayoutType = layoutType;
        return this;
    }

    /**
     * Sets the same isKeyBoard field as setIsKeyBoard.
     */
    public MyDialogHint setShowPayboard(boolean isKeyBoard) {
        this.isKeyBoard = isKeyBoard;
        return this;
    }

    public MyDialogHint setDialogType(int mType) {
        this.mType = mType;
        return this;
    }
    public MyDialogHint setPrice(int mPrice) {
        this.mPrice = mPrice;
        return this;
    }
    public MyDialogHint setNoDigitalPass(int NoDigitalPass) {
        this.NoDigitalPass = NoDigitalPass;
        return this;
    }
    public MyDialogHint setIsKeyBoard(boolean isKeyBoard) {
        this.isKeyBoard = isKeyBoard;
        return this;
    }
    public MyDialogHint setKeys(List<String> keys) {
        this.mKeys = keys;
        return this;
    }

    public MyDialogHint setShowUnderline(boolean showUnderline) {
        this.mShowUnderline = showUnderline;
        return this;
    }

    /**
     * Only stores the value for layout 2; setCouponPrice(String) changes the visible row instead.
     */
    public MyDialogHint setCouponPrice(int couponPrice) {
        this.mCouponPrice = couponPrice;
        return this;
    }

    /**
     * Only stores the text for setLayout; unlike setContent(String, List), it does not redraw a
     * dialog already shown.
     */
    public MyDialogHint setContent(String content) {
        this.mContent = content;
        return this;
    }
    /**
     * The text is colored "#E65050" in layout 1 and with the price color in layout 2.
     */
    public MyDialogHint setRedKey(String redKey) {
        this.mStringPrice = redKey;
        return this;
    }
    public MyDialogHint setContentColor(String contentColor) {
        this.mContentColor = contentColor;
        return this;
    }

    public MyDialogHint setCancel(String cancel) {
        this.mCancel = cancel;
        return this;
    }
    public MyDialogHint setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public MyDialogHint setConfirm(String Confirm) {
        this.mConfirm = Confirm;
        return this;
    }
    /**
     * A non-empty hint makes layout 1 use ll_confirm_hint in place of the confirm button.
     */
    public MyDialogHint setConfirmHint(String confirmHint) {
        this.mConfirmHint = confirmHint;
        return this;
    }

}
