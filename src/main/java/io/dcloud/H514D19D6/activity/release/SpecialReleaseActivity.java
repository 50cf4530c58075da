/*
 * Drives the screen for publishing an order from a special price set: it loads the set by id,
 * fills the form, and computes the displayed total from the unit price, an optional hero
 * surcharge, a hosting fee and insurance. Each presenter request reports back through complete(),
 * which dispatches on the action name to a handle method, so the screen moves through chained
 * callbacks rather than direct returns. Publishing validates the form, then checks the balance. It
 * then places either a hosted order (channel 0) or a normal order, paying by password or through
 * an external payment that onResume confirms. After a normal order succeeds, a share chain fetches
 * the order detail and share data, and closeAc broadcasts the success before finishing.
 */
package io.dcloud.H514D19D6.activity.release;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.order.entity.RSucIntentBean;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.SpecialPriceSetEntity;
import io.dcloud.H514D19D6.activity.release.fragment.InsureSpecialFragment;
import io.dcloud.H514D19D6.activity.release.fragment.SpecialGameInforFr;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.release.presenters.SpaceFilter;
import io.dcloud.H514D19D6.activity.release.presenters.SpecialGamePresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.PracticeResultEt;
import io.dcloud.H514D19D6.activity.release.releasepopup.SpecialTaskEditPop;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGCalFeeBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGOrderAddBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.bean.RelsDeatilsAcCache;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CacheUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.PwdCheckUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.H514D19D6.view.newdialog.presenters.QuickPaymentPresenters;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Views are bound by the xUtils annotations, and the activity is its own NewResultListener, so
 * every presenter call made with this reports its outcome to complete() on this instance.
 */
@ContentView(R.layout.ac_special_release)
public class SpecialReleaseActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    @ViewInject(R.id.txt_special_price)
    TextView txt_special_price;
    @ViewInject(R.id.txt_price_hint)
    TextView txt_price_hint;
    @ViewInject(R.id.tv_account_title)
    TextView tv_account_title;
    @ViewInject(R.id.txt_qrcode_title)
    TextView txt_qrcode_title;
    @ViewInject(R.id.txt_total_price)
    TextView txt_total_price;
    @ViewInject(R.id.txt_taske_limit)
    TextView txt_taske_limit;
    @ViewInject(R.id.txt_security_price)
    TextView txt_security_price;
    @ViewInject(R.id.txt_efficiency_price)
    TextView txt_efficiency_price;
    @ViewInject(R.id.txt_special_task_hint)
    TextView txt_special_task_hint;
    @ViewInject(R.id.txt_task_title)
    TextView txt_task_title;
    @ViewInject(R.id.img_gameicon)
    ImageView img_gameicon;
    @ViewInject(R.id.line1)
    View line1;
    @ViewInject(R.id.line2)
    View line2;
    @ViewInject(R.id.fr_insurance)
    FrameLayout fr_insurance;
    @ViewInject(R.id.fr_spc_info)
    FrameLayout fr_spc_info;

    @ViewInject(R.id.ll_qrcode_info)
    LinearLayout ll_qrcode_info;
    @ViewInject(R.id.ll_account_info)
    LinearLayout ll_account_info;
    //角色名
    @ViewInject(R.id.et_sprring_name)
    EditText et_sprring_name;
    //游戏账号
    @ViewInject(R.id.et_account_number)
    EditText et_account_number;
    //游戏密码
    @ViewInject(R.id.et_password)
    EditText et_password;
    //游戏角色名
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_user_mobile)
    EditText et_user_mobile;
    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie;

    @ViewInject(R.id.img_tuoguan_tag)
    ImageView img_tuoguan_tag;

    @ViewInject(R.id.ll_bond)
    LinearLayout ll_bond;
    @ViewInject(R.id.ll_require)
    LinearLayout ll_require;
    @ViewInject(R.id.txt_require)
    TextView txt_require;
    @ViewInject(R.id.rl_nei_click)
    RelativeLayout rl_nei_click;
    @ViewInject(R.id.txt_nei_value)
    TextView txt_nei_value;

    @ViewInject(R.id.ll_racing_name)
    LinearLayout ll_racing_name;
    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;

    @ViewInject(R.id.et_ms_1)
    public EditText et_ms_1;
    @ViewInject(R.id.et_ms_2)
    public EditText et_ms_2;
    @ViewInject(R.id.et_ms_3)
    public EditText et_ms_3;
    @ViewInject(R.id.et_ms_4)
    public EditText et_ms_4;

    @ViewInject(R.id.ll_ms)
    LinearLayout ll_ms;

    @ViewInject(R.id.ll_sender_moblie)
    LinearLayout ll_sender_moblie;
    @ViewInject(R.id.et_sender_moblie)
    EditText et_sender_moblie;
    @ViewInject(R.id.ll_qrcode)
    LinearLayout ll_qrcode;

    private ShareOrderBean shareOrderBean;
    /**
     * Stays null until the first SpecialPriceById response arrives. Price, title, fee and order
     * methods all read it, so they can only run after handleSpecialPriceById has filled it.
     */
    public SpecialPriceSetEntity.ResultDTO spcPriceSetModel;
    private SpecialGameInforFr gameInfoFr;
    private int shareCheck;
    private OrderDeatilsBean orderDeatilsBean;

    //1二维码 2游戏账号
    private int acType = 1;
    //选中的成员Id，逗号分隔
    public String Members = "";
    private int GameID;
    public int specialId;
    //总支付价格
    public int specialTotalPrice = 0;
    public int bxPrice = 0;
    public String bxHint = "";
    /**
     * The price shown and charged before surcharge and fees. When sourceType is 1 it is the
     * discounted price, and specPriceCp keeps the undiscounted one for the new-user hosted order.
     */
    public int specPrice = 0;
    public int specPriceCp = 0;
    private PayDialogManage tkManage;
    private SpecialGamePresenters gamePresenters;
    private RSucIntentBean rSucIntentBean;
    /**
     * Read from the launching intent. It selects the discount branch in the price handlers, the
     * new-user branch in addTgOrder, and which analytics event is sent on publish.
     */
    public int sourceType = 0;
    private InsureSpecialFragment insureFragment;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // Registration lets chooseRusult receive the member selection posted under the tag
        // chooseint_result.
        EventBus.getDefault().register(this);
        specialId = getIntent().getIntExtra("id", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        // Both presenters are given the activity's compositeDisposable, so their subscriptions
        // share its lifetime.
        gamePresenters = new SpecialGamePresenters().setCompositeDisposable(compositeDisposable);
        tkManage = new PayDialogManage();
        quickPaymentPresenters = new QuickPaymentPresenters().setCompositeDisposable(compositeDisposable);
        // Everything else on the screen waits for this response, which is routed through
        // complete() to handleSpecialPriceById.
        gamePresenters.http_SpecialPriceById(specialId, sourceType,this);

        new PwdCheckUtil().edInputSetFilters(et_password);
        //过滤空格输入
        et_racing_name.setFilters(new InputFilter[]{new SpaceFilter()});
    }

    /**
     * 切换账号信息
     *
     * @param acType 1二维码 2游戏账号
     */
    private void changeAccountInforType(int acType) {
        // Type 1 shows the QR-code section and type 2 shows the account section. The selected
        // title is bold at size 30 and the other is normal at 28, both in millimetre units.
        this.acType = acType;
        line1.setVisibility(acType == 1 ? View.VISIBLE : View.INVISIBLE);
        line2.setVisibility(acType == 2 ? View.VISIBLE : View.INVISIBLE);
        ll_account_info.setVisibility(acType == 2 ? View.VISIBLE : View.GONE);
        ll_qrcode_info.setVisibility(acType == 1 ? View.VISIBLE : View.GONE);
        txt_qrcode_title.setTypeface(null, acType == 1 ? Typeface.BOLD : Typeface.NORMAL);
        tv_account_title.setTypeface(null, acType == 2 ? Typeface.BOLD : Typeface.NORMAL);
        txt_qrcode_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, acType == 1 ? 30 : 28.0f);
        tv_account_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, acType == 2 ? 30 : 28.0f);
    }

    /**
     * true为价格+ 30%
     */
    public boolean haveHeroAddPrice() {
        // Returns true only when gameInfoFr exists, the level type is one of the four listed
        // values, and the fragment has a non-empty checkHeroName. The callers use it to add the
        // 30% surcharge.
        int levelType = spcPriceSetModel.getLevelType();
        return !(gameInfoFr == null || (levelType != 10 && levelType != 106 && levelType != 13 && levelType != 49)) && !TextUtils.isEmpty(gameInfoFr.checkHeroName);
    }

    /**
     * Written by upTotalPrice and read by showQuickDialog and handleUserInfoList to itemize the
     * hero surcharge. It keeps the value from the latest upTotalPrice run.
     */
    private int addPrice = 0;

    /**
     * Recomputes specialTotalPrice and addPrice and refreshes the unit price, total and hint
     * texts. The price handlers, the fee handler and handleUserInfoList call it, so the total
     * always reflects the latest specPrice, Tgfee and insurance choice.
     */
    public void upTotalPrice() {
        bxPrice = 0;
        String insHint = "";
        if (insureFragment != null) {
            // Insurance is parsed as an integer string, so the fragment must hold a numeric value
            // here. A value of 0 means no insurance, and both hints are then cleared.
            bxPrice = Integer.parseInt(insureFragment.Insurance);
            if (bxPrice != 0) {
                // isInsRm selects one of three insurer names: "1" picks the first, "2" the second,
                // and any other value the third. The amount in yuan is appended, and the same text
                // is reused as bxHint in the pay dialog.
                bxHint = ("1".equals(insureFragment.isInsRm) ? "中国人民保险" : "2".equals(insureFragment.isInsRm) ? "太平洋财险" : "中国人寿保险") + bxPrice + "元";
                insHint = "含" + bxHint;
            } else {
                bxHint = "";
                insHint = "";
            }
        } else {
            bxHint = "";
            insHint = "";
        }

        addPrice = 0;
        if (haveHeroAddPrice()) {
            // The surcharge is rounded up. For example, specPrice 95 gives ceil(28.5) = 29, so
            // with Tgfee 5 the total is 95 + 29 + 5 = 129, and with bxPrice 3 the displayed total
            // is 132.
            addPrice = (int) Math.ceil(specPrice * 30 / 100.0);
            specialTotalPrice = specPrice + addPrice + Tgfee;
            txt_special_price.setText(specPrice + "");
            txt_total_price.setText((specialTotalPrice + bxPrice) + "");
        } else {
            specialTotalPrice = specPrice + Tgfee;
            txt_special_price.setText(specPrice + "");
            txt_total_price.setText((specialTotalPrice + bxPrice) + "");
        }
        // A zero Tgfee with a non-zero originalfee means the fee was waived. handleTgCalFeeResult
        // has then set the hint to the original fee text, which is shown struck through in the
        // price color.
        if (Tgfee == 0 && originalfee != 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            //添加删除线
            if (!TextUtils.isEmpty(tgCalFeeHint)) {
                SpannableString orgFeeSp = new SpannableString(tgCalFeeHint);
                StrikethroughSpan span = new StrikethroughSpan();
                orgFeeSp.setSpan(span, 0, tgCalFeeHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan_Red = new ForegroundColorSpan(getResources().getColor(R.color.text_color_price));
                orgFeeSp.setSpan(colorSpan_Red, 0, tgCalFeeHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(orgFeeSp);
            }
            // The separator is added only when both parts are present. For example, a fee hint and
            // an insurance hint are joined by a full-width comma, and a lone part is shown as it
            // is.
            if (!TextUtils.isEmpty(tgCalFeeHint) && !TextUtils.isEmpty(insHint)) {
                ssb.append("，");
            }
            if (!TextUtils.isEmpty(insHint)) {

                ssb.append(insHint);
            }
            txt_price_hint.setText(ssb);
        } else {
            // Plain-text form of the same joining, such as the fee-free hint followed by the comma
            // and the insurance hint, or just one of them.
            txt_price_hint.setText(tgCalFeeHint + ((!TextUtils.isEmpty(tgCalFeeHint) && !TextUtils.isEmpty(insHint)) ? "，" : "") + (TextUtils.isEmpty(insHint) ? "" : insHint));
        }
    }

    /**
     * Set only by handleTgCalFeeResult, so it stays 0 for non-hosted sets and before the fee
     * response arrives.
     */
    private int Tgfee = 0;
    private int originalfee = 0;
    /**
     * For hosted sets (channel 0) it starts as the fee-free text when the price set loads.
     * handleTgCalFeeResult later replaces it with the computed fee text.
     */
    public String tgCalFeeHint = "";

    public void addGameInfoFr() {
        // The same fragment instance is reused across price-set reloads, so its selections such as
        // checkHeroName remain readable from this activity.
        if (gameInfoFr == null) {
            gameInfoFr = new SpecialGameInforFr();
        }
        Bundle bundle = new Bundle();
        // The fragment receives the loaded price set under the key "bean".
        bundle.putSerializable("bean", spcPriceSetModel);
        gameInfoFr.setArguments(bundle);

        FragmentTransaction trans = getAppFragmentManager().beginTransaction();
        trans.replace(R.id.fr_spc_info, gameInfoFr);
        trans.commit();
        fr_spc_info.setVisibility(View.VISIBLE);
    }

    public void addInsuranceFr() {
        if (insureFragment == null) {
            insureFragment = new InsureSpecialFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", spcPriceSetModel);
        // Reads the zone from gameInfoFr.specInfoModel, so the game info fragment and its model
        // must be populated before this is called.
        bundle.putSerializable("zoneId", gameInfoFr.specInfoModel.getZoneServerID());
        insureFragment.setArguments(bundle);

        FragmentTransaction trans = getAppFragmentManager().beginTransaction();
        trans.replace(R.id.fr_insurance, insureFragment);
        trans.commit();
        fr_insurance.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a bottom editor limited to inputMin..inputMax and writes the confirmed value back to
     * one of the two deposit fields.
     */
    private void showEditPop(String head, String hint, String value, int inputMax, int inputMin) {
        //保证金 底部编辑弹框
        new SpecialTaskEditPop().setHead(head).setHint(hint).setInputMax(inputMax).setInputMin(inputMin).setValue(value).setKeyboardOnClick((SpecialTaskEditPop.MyKeyboardClickListener<String>) s -> {
            // The target field is chosen by comparing the head text, so the head passed by mclick
            // must match one of these two strings exactly.
            if (Objects.equals("安全保证金", head)) {
                txt_security_price.setText(s);
            } else if (Objects.equals("效率保证金", head)) {
                txt_efficiency_price.setText(s);
            }
        }).show(getAppFragmentManager(), "showEditpop");
    }

    /**
     * nonceStr is non-empty only after otherRecharge started an external payment. Returning to
     * this screen asks whether that payment settled, and handleOneScoreCheckPayResult then places
     * the order. It is cleared once the payment is confirmed and the order is placed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(nonceStr)) {
            quickPaymentPresenters.http_OneScoreCheckPay(this, nonceStr);
        }
    }

    //快捷支付的 快捷支付业务
    private QuickPaymentPresenters quickPaymentPresenters;
    //快捷支付的 快捷支付dialog
    private PayDgResultEntity quickPayDialogResultBean;
    //快捷微信标识
    private String alipay = "alipay";
    /**
     * payType holds one of these two markers. otherRecharge and handleGetPayInfoResult branch on
     * it, and a type matching neither starts no payment request.
     */
    private String weixin = "wxpay";
    private String payType = alipay;
    /**
     * A fresh nonce from otherRecharge marks a pending external payment. It is also sent with the
     * order requests, and handleOneScoreCheckPayResult clears it after placing the order.
     */
    private String nonceStr = "";
    /**
     * Total recharged through the external payment. The payWXApplet branch sends it as the amount.
     */
    private double rechargePrice = 0d;
    private String preConsultId = "";
    private String payOperationInfo = "";

    private void otherRecharge(String Type, String totlePrice) {
        // A loading dialog is shown here and dismissed by later result handlers, for example when
        // payment is refused.
        Util.showDialog(getSupportFragmentManager());
        payType = Type;
        // Generating the nonce before the request ties the payment to this attempt. onResume then
        // uses the same value to check whether the payment settled.
        nonceStr = Util.getInstance().getNonceStr();
        if (Objects.equals(payType, weixin)) {
            quickPaymentPresenters.H5PayInfo(this, payType, totlePrice, nonceStr, preConsultId, payOperationInfo);
        } else if (Objects.equals(payType, alipay)) {
            quickPaymentPresenters.GetPayInfo(this, payType, totlePrice, nonceStr, preConsultId, payOperationInfo);
        }
    }

    /**
     * 余额不足
     */
    private void showQuickDialog(UserInfoListBean bean) {
        // The available balance is the total balance minus the frozen balance, for example 200 -
        // 50 = 150. The mixed-payment dialog uses this to work out how much must be recharged.
        float able = bean.getSumBal() - bean.getFreezeBal();
        List<MixPayDetailsModel> payDetailLists = new ArrayList<>();
        // The hero surcharge is listed as a separate line only when the last upTotalPrice computed
        // one.
        if (addPrice > 0) {
            MixPayDetailsModel payDetailsModel = new MixPayDetailsModel();
            payDetailsModel.setPrice(addPrice).setHead("指定英雄加价30%");
            payDetailLists.add(payDetailsModel);
        }

        // The dialog receives the level type, unit price, available balance, insurance and hosting
        // fee separately and builds the payment breakdown from them.
        tkManage.showSpecialReleaseMixPayDialog(getAppFragmentManager(), "发布订单", spcPriceSetModel.getLevelType() + "", specPrice, able, bxPrice, Tgfee, payDetailLists, (resultbean, code) -> {
            // 1 其它支付
            if (code == 1) {
                // The dialog result is kept so that handleOneScoreCheckPayResult can place the
                // order with its getResult() value after the external payment returns.
                quickPayDialogResultBean = resultbean;
                preConsultId = resultbean.getPreConsultId();
                payOperationInfo = resultbean.getPayOperationInfo();
                rechargePrice = resultbean.getAllRecharge();
                otherRecharge(resultbean.getPayType(), resultbean.getAllRecharge() + "");
            }
        });
    }

    /**
     * 支付密码没有设置
     */
    private void showPayPsSetDialog() {
        // Confirming opens SetPayPsActivity. Cancelling only closes the dialog, so the user must
        // tap publish again afterwards.
        ConfirmationDialog.build().setContent("您还没有设置支付密码，请先设置支付密码后再进行操作!").setCancel("取消").setConfirm("去设置").addConfirmClick((dgbean, position) -> startActivity(new Intent(SpecialReleaseActivity.this, SetPayPsActivity.class))).show(getAppFragmentManager(), "");
    }

    private void showPayErrDialog() {
        ConfirmationDialog.build().setTitle("支付密码不正确").setContent("").setCancel("重新输入").setConfirm("忘记密码").addConfirmClick((dgbean, position) -> startActivity(new Intent(SpecialReleaseActivity.this, ForgetPayPsActivity.class))).addCancelClick(new MyClickListener<DialogResultEntity>() {
            @Override
            public void onClick(DialogResultEntity dgbean, int position) {
                // Re-entering the password re-fetches user info. handleUserInfoList then repeats
                // the balance check and reopens the pay dialog.
                gamePresenters.http_GetUserInfoList(SpecialReleaseActivity.this);
            }
        }).show(getAppFragmentManager(), "");
    }

    //发布成功后弹出的dialog
    private void showReleaseSucDialog() {
        // Only GameID 107 gets the extra line about the in-game secondary password.
        String hitn = GameID == 107 ? "\n请务必设置游戏内二级密码，以保障账号安全" : "";
        ConfirmationDialog.build().setTitle("发布成功").setConfirm("分享").setCancel("确认").setContent("发布订单成功，预计3小时内被接手，可前往'我的-我的订单-我发布的'中查看订单详情\n分享订单会加快接手速度哦！" + hitn).addCancelClick(new MyClickListener<DialogResultEntity>() {
            @Override
            public void onClick(DialogResultEntity dgbean, int position) {
                gamePresenters.InsertAppInformationLog();
                // Passes share=1 with the saved serial number to the order list, and closeAc then
                // broadcasts the success and closes this screen.
                startActivity(new Intent(SpecialReleaseActivity.this, OrderManagerActivity.class).putExtra("share", 1).putExtra("shareSerialNo", shareSerialNo));
                closeAc();
            }
        }).addConfirmClick((dgbean, position) -> {
            gamePresenters.InsertAppInformationLog();
            // Instead of closing, this starts the share chain. The detail result leads to
            // handleShareResult, and the final share choice calls closeAc.
            gamePresenters.http_LevelOrderDetail(SpecialReleaseActivity.this, shareSerialNo, 2);
        }).show(getAppFragmentManager(), "");

    }

    private void closeAc() {
        //发送信息 刷新
        EventBus.getDefault().post(rSucIntentBean, "ReleaseSuccess");
        finish();
    }

    @Event(value = {R.id.ll_ensure1, R.id.ll_ensure2, R.id.ll_left, R.id.ll_account, R.id.ll_qrcode, R.id.txt_security_price, R.id.txt_efficiency_price, R.id.txt_special_release, R.id.rl_nei_click})
    private void mclick(View view) {
        // Dispatches taps on the help texts, back, account-type tabs, deposit fields, team
        // invitation and publish button listed in the @Event annotation.
        switch (view.getId()) {
            //什么是安全保证金
            case R.id.ll_ensure1:
                ConfirmationDialog.build().setTitle("什么是安全保证金").setConfirm("确认").setCancel("").setContent(getResources().getString(R.string.s_ensure1_hint)).show(getAppFragmentManager(), "");
                break;
            //什么是效率保证金
            case R.id.ll_ensure2:
                ConfirmationDialog.build().setTitle("什么是效率保证金").setConfirm("确认").setCancel("").setContent(getResources().getString(R.string.s_ensure2_hint)).show(getAppFragmentManager(), "");
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_account:
                //游戏账号
                changeAccountInforType(2);
                break;
            case R.id.ll_qrcode:
                //游戏二维码
                changeAccountInforType(1);
                break;
            case R.id.txt_security_price:
                //安全保证金
                showEditPop("安全保证金", "请输入安全保证金", txt_security_price.getText().toString(), 99999, 0);
                break;
            case R.id.txt_efficiency_price:
                //效率保证金
                showEditPop("效率保证金", "请输入效率保证金", txt_efficiency_price.getText().toString(), 99999, 0);
                break;
            case R.id.rl_nei_click:
                //团队邀请
                toInternalPractice();
                break;
            case R.id.txt_special_release:
                // For new-user sets the entry event is logged before validation, so it is sent
                // even when the form is incomplete. The normal-source event is logged only after
                // validation.
                if (sourceType == 1) {
                    if (gamePresenters.GameID == 107) {
                        UserAction(UAParms.Menu_Order_Enter, UAParms.Action_NEWUSER_4);
                    } else if (gamePresenters.GameID == 394) {
                        UserAction(UAParms.Menu_Order_Enter, UAParms.Action_NEWUSER_5);
                    }
                }
                //发布
                if (!detectionEmpty())
                    break;
                if (sourceType == 0) {
                    UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter17);
                }
                // Reports the click, then fetches user info. handleUserInfoList continues the
                // publish flow from the balance check, so no order is placed here directly.
                gamePresenters.http_SpecialPriceClick(this, specialId, 2);
                //判断余额
                gamePresenters.http_GetUserInfoList(this);
                break;
        }
    }

    /**
     * 发布数据时候 检查是否有未填项
     */
    private boolean detectionEmpty() {


        //游戏信息的检查
        if (gameInfoFr == null)
            return false;
        // Passing true lets the fragment run its full check, including its own messages. TGCalFee
        // passes false for a check that only decides whether a fee can be computed.
        if (!gameInfoFr.detectionEmpty(true))
            return false;
        // The fields checked follow acType: the role name for QR login, or account, password and
        // role name for account login.
        if (acType == 1) {
            if (Objects.equals("", et_sprring_name.getText().toString())) {
                ToastUtils.showShort("请输入您的游戏角色名");
                return false;
            }
        } else {
            if (Objects.equals("", et_account_number.getText().toString())) {
                ToastUtils.showShort("请输入您的游戏账号");
                return false;
            }
            if (Objects.equals("", et_password.getText().toString())) {
                ToastUtils.showShort("请输入您的游戏密码");
                return false;
            }
            if (Objects.equals("", et_name.getText().toString())) {
                ToastUtils.showShort("请输入您的游戏角色名");
                return false;
            }
        }
        // Games 136 and 101 each require extra fields, which are shown only for those games in
        // handleSpecialPriceById.
        if (GameID == 136) {
            if (TextUtils.isEmpty(et_racing_name.getText())) {
                ToastUtils.showShort("请输入您拥有的赛车车名");
                return false;
            }
        }
        if (GameID == 101) {
            if (TextUtils.isEmpty(et_ms_1.getText())) {
                ToastUtils.showShort("请填写分账号");
                return false;
            }
            if (TextUtils.isEmpty(et_ms_2.getText())) {
                ToastUtils.showShort("请填写阵营");
                return false;
            }
            if (TextUtils.isEmpty(et_ms_3.getText())) {
                ToastUtils.showShort("请填写种族和性别");
                return false;
            }
            if (TextUtils.isEmpty(et_ms_4.getText())) {
                ToastUtils.showShort("请填写职业和天赋");
                return false;
            }
        }
        // The verification mobile is read from the field of the active section, matching the
        // choice made later in addOrder and addTgOrder.
        if (acType == 1) {
            if (Objects.equals("", et_user_mobile.getText().toString())) {
                ToastUtils.showShort("请输入您的登录验证手机");
                return false;
            }
        } else {
            if (Objects.equals("", et_verification_moblie.getText().toString())) {
                ToastUtils.showShort("请输入您的登录验证手机");
                return false;
            }
        }
        if (Objects.equals("", txt_security_price.getText().toString())) {
            ToastUtils.showShort("请输入安全保证金");
            return false;
        }
        if (Objects.equals("", txt_efficiency_price.getText().toString())) {
            ToastUtils.showShort("请输入效率保证金");
            return false;
        }
        // The agreement check applies only when an insurance amount other than "0" is selected.
        if (insureFragment != null && !insureFragment.checkXieYi && !insureFragment.Insurance.equals("0")) {
            ToastUtils.showShort("请确认《保险须知》《代练安全险》");
            return false;
        }
        return true;
    }

    /**
     * 发布订单
     *
     * @param nonStr
     */
    private void addOrder(String nonStr) {
        //如果有群号则是非公开
        String IsChannel = "";
        // An empty member list publishes the order as PUBLIC. Any selected members leave IsChannel
        // empty, which limits the order to them.
        if (TextUtils.isEmpty(Members))
            IsChannel = "PUBLIC";

        String mobile = "";
        if (acType == 1) {
            mobile = et_user_mobile.getText().toString();
        } else {
            mobile = et_verification_moblie.getText().toString();
        }
        String sendmobile = et_sender_moblie.getText().toString();
        // The presenter builds the account description from whichever fields the current acType
        // uses.
        String GameType = gamePresenters.getActor(this, acType, et_sprring_name, et_name, et_account_number, et_password, txt_require);
        String GameName = gamePresenters.getReleaseTitle(spcPriceSetModel, gameInfoFr);

        // For GameID 136 the trimmed car name is appended to the title after a space, for example
        // "title CarName".
        if (GameID == 136) {
            String trim = et_racing_name.getText().toString().trim();
            GameName += " " + trim;
        }

        // Sends specialTotalPrice, which excludes insurance, while the insurance amount and claim
        // limit go as separate arguments. Both the pay-dialog value nonStr and the payment nonce
        // nonceStr are passed, and the response returns as LevelOrderAdd.
        gamePresenters.LevelOrderAdd(
                this,
                gameInfoFr.specInfoModel.getZoneServerID(),
                GameName,
                specialTotalPrice + "",
                spcPriceSetModel.getTimeLimit() + "",
                txt_security_price.getText().toString(),
                txt_efficiency_price.getText().toString(),
                mobile,
                nonStr,
                sendmobile,
                Util.getUserQQ(),
                "0",
                "0",
                "",
                "",
                "",
                IsChannel,
                GameType,
                "",
                0,
                Members,
                "0",
                "",
                "0",
                spcPriceSetModel.getLevelType() + "",
                0,
                "",
                insureFragment.Insurance,
                insureFragment.MaxClaimAmount,
                "",
                "",
                "", "", "", "0", "0", "0",
                nonceStr,
                0,
                "",
                "",
                0,0,"0",spcPriceSetModel.getId()+""
        );
    }

    /**
     * 发布托管订单
     *
     * @param nonStr
     */
    private void addTgOrder(String nonStr) {
        String mobile = "";
        if (acType == 1) {
            mobile = et_user_mobile.getText().toString();
        } else {
            mobile = et_verification_moblie.getText().toString();
        }
        String GameName = gamePresenters.getReleaseTitle(spcPriceSetModel, gameInfoFr);
        // New-user sets use a separate request that also carries the user layer. It sends the
        // undiscounted price and the discounted specialTotalPrice as separate arguments.
        if (sourceType == 1) {
            //新人下单接口
            int addPrice = 0;
            if (haveHeroAddPrice()) {
                // The surcharge is recomputed from the undiscounted price. For example,
                // specPriceCp 100 gives 30, so with Tgfee 5 the price sent is 135.
                addPrice = (int) Math.ceil(specPriceCp * 30 / 100.0);
            }

            gamePresenters.TGOrderAddNewUser(this, this, nonStr, acType, et_sprring_name, et_name, et_account_number,
                    et_password, gameInfoFr.specInfoModel.getZoneServerID(),
                    GameName, (specPriceCp + addPrice + Tgfee) + "", Tgfee + "", spcPriceSetModel.getTimeLimit() + "", mobile,
                    spcPriceSetModel.getLevelType() + "", insureFragment.Insurance,
                    insureFragment.MaxClaimAmount, spcPriceSetModel.getId() + "", nonceStr,
                    spcPriceSetModel.getUserLayer() + "", specialTotalPrice + "");
            return;
        }
        //下单接口
        gamePresenters.TGOrderAdd(this, this, nonStr, acType, et_sprring_name, et_name, et_account_number,
                et_password, gameInfoFr.specInfoModel.getZoneServerID(),
                GameName, specialTotalPrice + "", Tgfee + "", spcPriceSetModel.getTimeLimit() + "", mobile,
                spcPriceSetModel.getLevelType() + "", insureFragment.Insurance, insureFragment.MaxClaimAmount,
                spcPriceSetModel.getId() + "", nonceStr);


    }

    /**
     * 托管计算代练费
     */
    public void TGCalFee() {
        // Asks for either the recommended price or the hosting fee once enough game info is filled
        // in. Hosted sets (channel 0) always end in a fee request, while other sets only refresh
        // the recommended price for level types 19 and 20.
        int levelType = spcPriceSetModel.getLevelType();
        //托管的时候 才会进行代练费的计算
        if (spcPriceSetModel.getChannel() == 0) {
            //计算代练费
            String GameName = "";
            // For level type 12 with GameID 314, 239 or 138, the title is built without the
            // fragment check. Every other case builds it only after detectionEmpty(false) passes.
            if (levelType == 12 && (GameID == 314 || GameID == 239 || GameID == 138)) {
                GameName = gamePresenters.getReleaseTitle(spcPriceSetModel, gameInfoFr);
            } else {
                if (gameInfoFr.detectionEmpty(false))
                    GameName = gamePresenters.getReleaseTitle(spcPriceSetModel, gameInfoFr);
            }

            // The request is skipped until both a title and a zone id exist, which avoids
            // computing a fee for an incomplete selection.
            if (!TextUtils.isEmpty(GameName) && !TextUtils.isEmpty(gameInfoFr.specInfoModel.getZoneServerID())) {
                //等级类型 19、20 先计算推荐价格
                if (levelType == 19 || levelType == 20) {
                    // Sets with isAnyHero skip the recommended-price step, and the fee for them is
                    // not requested here.
                    if (spcPriceSetModel.isAnyHero())
                        return;
                    //先计算代练费在计算托管代练费
                    gamePresenters.http_RecommendPrice(this, gameInfoFr.specInfoModel.getZoneServerID(), GameName);
                } else {
                    // Fixed-price hosted sets compute the fee straight from the set's price and
                    // id.
                    gamePresenters.http_TGCalFee(this, gameInfoFr.specInfoModel.getZoneServerID(), GameName, spcPriceSetModel.getPrice() + "", spcPriceSetModel.getId() + "");
                }
            }
        } else {
            if (levelType == 19 || levelType == 20) {
                //刷新价格
                if (gameInfoFr.detectionEmpty(false)) {
                    if (spcPriceSetModel.isAnyHero())
                        return;

                    String GameName = gamePresenters.getReleaseTitle(spcPriceSetModel, gameInfoFr);
                    gamePresenters.http_RecommendPrice(this, gameInfoFr.specInfoModel.getZoneServerID(), GameName);
                }
            }
        }
    }

    /**
     * 跳转到团队邀请
     */
    private void toInternalPractice() {
        Intent intent = new Intent();
        intent.setClass(SpecialReleaseActivity.this, InternalPracticeActivity.class);
        // Preselected ids are passed from the comma-joined Members. For example, "12,34" becomes
        // [12, 34] and "12" becomes [12].
        if (!TextUtils.isEmpty(Members)) {
            ArrayList<String> selectListId = new ArrayList<>();
            if (Members.contains(",")) {
                String[] split = Members.split(",");
                for (String uid : split) {
                    selectListId.add(uid);
                }
            } else {
                selectListId.add(Members);
            }
            intent.putExtra("chooseinternallist", selectListId);
        }
        intent.putExtra("gameid", GameID + "");
        // Request code 18 is used for the team invitation screen. The chosen members arrive
        // through the chooseint_result event handled by chooseRusult.
        startActivityForResult(intent, 18);
    }

    //保存服务器返回的订单号
    private String shareSerialNo = "";

    @Override
    public void complete(ObsResultBean result) {
        try {
            // Each presenter action string maps to one handler, and both SpecialPriceById variants
            // and both TGOrderAdd variants share a handler. A parsing exception in any handler is
            // caught here, so the screen stays in its current state.
            switch (result.getAction()) {
                case "RecommendPrice":
                    handleRecommendPriceResult(result);
                    break;
                case "GetPayInfo":
                    handleGetPayInfoResult(result);
                    break;
                case "revision/OneScoreCheckPay":
                    handleOneScoreCheckPayResult(result);
                    break;
                case "newUser/SpecialPriceById":
                case "revision/SpecialPriceById":
                    handleSpecialPriceById(result);
                    break;
                case "UserInfoList":
                    handleUserInfoList(result);
                    break;
                case "LevelOrderAdd":
                    handleOrderAddResult(result);
                    break;
                case "escrowBilling/TGOrderAddNew4":
                case "escrowBilling/TGOrderAddByAppVer":
                    handleTgOrderAddResult(result);
                    break;
                case "LevelOrderDetail":
                    handleLevelOrderDetailResult(result);
                    break;
                case "share/ShareOrder":
                    handleShareResult(result);
                    break;
                case "escrowBilling/TGCalFee":
                    handleTgCalFeeResult(result);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set when a hosted order is rejected with -1, so the next handleSpecialPriceById also re-runs
     * TGCalFee.
     */
    boolean isRefresh = false;

    /**
     * Used by OrderDetailDialog after the user picks a share target. It copies the given text,
     * opens the target app chosen by shareCheck, then closes this screen.
     */
    private OrderDetailDialog.OnclickListener OnclickListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String index) {
            Util.setClipboard(SpecialReleaseActivity.this, index);
            // shareCheck 1 opens the app for the com.tencent.mm package if it is installed, and
            // otherwise shows a toast. Any other index starts the app for the com.tencent.mobileqq
            // package.
            if (shareCheck == 1) {
                if (Util.isWeixinAvilible(SpecialReleaseActivity.this)) {
                    Util.openExternalApp(SpecialReleaseActivity.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装WX客户端");
                }
            } else {
                Util.startQQ("com.tencent.mobileqq", SpecialReleaseActivity.this);
            }
            closeAc();
        }
    };

    /**
     * 分享接口
     */
    public ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int index) {
            // Index 0 leads to login or authentication, 3 to a poster, 4 to a copy of the share
            // text, and any other index to a preview dialog. Every branch except the preview ends
            // with closeAc.
            if (index == 0) {
                //没登录则弹出登录框
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(SpecialReleaseActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(SpecialReleaseActivity.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 5).putExtra("GameID", GameID));
                }
                closeAc();
            } else if (index == 3) {
                if (orderDeatilsBean != null) {
                    startActivity(new Intent(SpecialReleaseActivity.this, PhotoGenerateActivity.class).putExtra("type", 1).putExtra("IsPublish", 1).putExtra("bean", orderDeatilsBean));
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_217");
                }
                closeAc();
            } else {
                // A share status of 1 is reported to the server before the share text is built.
                if (shareOrderBean.getStatus() == 1) {
                    gamePresenters.http_ShareOrderClick(SpecialReleaseActivity.this);
                }
                // Saved for OnclickListener, which reads it after the preview dialog is confirmed.
                shareCheck = index;
                RelsDatasUtils relsDatasUtils = new RelsDatasUtils(SpecialReleaseActivity.this);
                String contzhuli = relsDatasUtils.getShareOrderContent(orderDeatilsBean, shareOrderBean, specialTotalPrice + "");

                if (index == 4) {
                    //直接复制
                    Util.setClipboard(SpecialReleaseActivity.this, contzhuli);
                    ToastUtils.showShort("复制到粘贴板成功");
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_219");
                    closeAc();
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_218");
                    // Index 1 opens the preview in mode 2, and other indexes use mode 3.
                    new OrderDetailDialog().build(contzhuli, index == 1 ? 2 : 3).setOnclickListener(OnclickListener).show(getSupportFragmentManager(), "");
                }
            }
        }
    };


    public void handleLevelOrderDetailResult(ObsResultBean result) throws JSONException {
        JSONObject json = new JSONObject(result.getResult());

        // A detail response without a Result field is treated as order data, and the share data
        // for it is requested next. An explicit Result is only checked for the two login codes.
        if (json.isNull("Result")) {
            orderDeatilsBean = GsonTools.changeGsonToBean(result.getResult(), OrderDeatilsBean.class);
            gamePresenters.http_ShareOrder(this, orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub());
        } else {
            if (json.getInt("Result") == CommonCode.LOGIN_OUT || json.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                Util.ToLogin(this, json.getInt("Result"));
            }
        }
    }

    private void handleShareResult(ObsResultBean result) throws JSONException {
        JSONObject json = new JSONObject(result.getResult());

        // The share dialog opens only when ReturnCode is "1" and the Result array has at least one
        // entry. Otherwise the flow stops and the screen stays open.
        if (!json.isNull("ReturnCode"))
            if (json.getString("ReturnCode").equals("1"))
                if (json.getJSONArray("Result").length() > 0) {
                    RelsDatasUtils relsDatasUtils = new RelsDatasUtils(SpecialReleaseActivity.this);
                    shareOrderBean = GsonTools.changeGsonToBean(json.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                    //这类机型不弹分享框 直接复制内容到粘贴板
                    if (Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon")) {
                        String contzhuli = relsDatasUtils.getShareOrderContent(orderDeatilsBean, shareOrderBean, specialTotalPrice + "");
                        Util.setClipboard(SpecialReleaseActivity.this, contzhuli);
                        ToastUtils.showShort("复制到粘贴板成功");
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_219");
                        closeAc();
                    } else {
                        // ShareDialog uses mode 2 when the share status is 0 and mode 1 otherwise.
                        ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1).setmChooseListener(chooseClickListener).show(getSupportFragmentManager(), ShareDialog.class.getName());
                    }
                }
    }

    private void handleTgOrderAddResult(ObsResultBean result) {
        TGOrderAddBean addBean = GsonTools.changeGsonToBean(result.getResult(), TGOrderAddBean.class);
        // Only the first result entry is read, and its Result code selects the branch.
        if (addBean.getReturnCode() == 1 && addBean.getResult() != null && addBean.getResult().size() > 0) {
            int resultBk = addBean.getResult().get(0).getResult();
            if (resultBk == 1) {
                // On success, cached hosting data is cleared both by an event and directly. The
                // account, role name and verification mobile are then stored locally under types
                // 1, 2 and 3 for the current user id.
                EventBus.getDefault().post("", "cleanCache");
                //账号界面 清除缓存
                CacheUtil.clearAllTGCache(this, 1);
                //用本地数据库缓存账号信息
                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_account_number.getText().toString(), 1, Util.getUserId()));
                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_name.getText().toString(), 2, Util.getUserId()));
                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_verification_moblie.getText().toString(), 3, Util.getUserId()));
                String Msg = "";
                if (!TextUtils.isEmpty(addBean.getResult().get(0).getMsg())) {
                    Msg = addBean.getResult().get(0).getMsg();
                }
                String finalMsg = Msg;
                // The server's Msg is captured in a final local so the dialog callback can pass it
                // to the order list.
                ConfirmationDialog.build().setTitle("托管成功").setContent("托管成功，代练期间可能需要您协助上号，还请您保持电话畅通哦！").setConfirm("确定").setCancel("").addConfirmClick((dgbean, position) -> {
                    // The confirm handler first runs onBackPressed, then opens the order list with
                    // Publish=1.
                    onBackPressed();
                    startActivity(new Intent(SpecialReleaseActivity.this, OrderManagerActivity.class).putExtra("Publish", 1).putExtra("Msg", finalMsg));
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_92");
                }).show(getAppFragmentManager(), ConfirmationDialog.class.getSimpleName());
            } else if (resultBk == -11) {
                showPayErrDialog();
            } else if (resultBk == -1) {
                ToastUtils.showShort("" + addBean.getResult().get(0).getErr());
                // This flag makes the reloaded price set run TGCalFee again.
                isRefresh = true;
                if (gamePresenters != null)
                    gamePresenters.http_SpecialPriceById(specialId, sourceType, this);
            } else {
                ToastUtils.showShort(addBean.getResult().get(0).getErr());
            }
        }
    }

    private void handleOrderAddResult(ObsResultBean result) throws JSONException {
        // The loading dialog is dismissed first so every branch below, including the early return,
        // leaves the screen usable.
        Util.dismissLoading();
        JSONObject json = new JSONObject(result.getResult());

        if (!json.isNull("Result")) {
            // An empty Result string means the server sent only an error message in Err.
            if (TextUtils.isEmpty(json.getString("Result"))) {
                ToastUtils.showShort(json.getString("Err"));
                return;
            } else if (json.getInt("Result") == 1) {
                String redCon = "";
                if (!TextUtils.isEmpty(json.getString("Msg")))
                    redCon = json.getString("Msg");
                String blackUser = "";
                if (!TextUtils.isEmpty(json.getString("BlackUser")))
                    blackUser = json.getString("BlackUser");
                // On success, Err carries the new order's serial number, which the success dialog
                // uses for the order list and the share chain.
                shareSerialNo = json.getString("Err");
                rSucIntentBean = setRSucIntentBean(redCon, blackUser);
                UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process13);

                showReleaseSucDialog();
            } else if (json.getInt("Result") != CommonCode.LOGIN_OUT && json.getInt("Result") != CommonCode.LOGIN_Be_verdue) {
                if (json.getString("Result").equals("-2")) {
                    gamePresenters.http_GetUserInfoList(this);
                } else if (json.getString("Result").equals("-3") || json.getString("Result").equals("-6")) {
                    showPayErrDialog();
                } else if (json.getString("Result").equals("-1")) {
                    SelectUserLock();
                } else {
                    ToastUtils.showShort(json.getString("Err"));
                }
            }
        }
    }

    private void handleSpecialPriceById(ObsResultBean result) {
        SpecialPriceSetEntity priceBean = GsonTools.changeGsonToBean(result.getResult(), SpecialPriceSetEntity.class);
        // Only the first entry of a successful response is used. Other responses leave the screen
        // unchanged.
        if (priceBean.getReturnCode() == 1 && priceBean.getResult() != null && priceBean.getResult().size() > 0) {
            spcPriceSetModel = priceBean.getResult().get(0);
            double price = spcPriceSetModel.getPrice();
            if (sourceType == 1) {
                //代练费处理
                specPrice = (int) Math.ceil(spcPriceSetModel.getDiscount() * price / 10.0);
                specPriceCp = (int) price;
            } else {
                specPrice = (int) price;
            }
            GameID = spcPriceSetModel.getGameId();
            gamePresenters.setGameID(GameID);

            // Games that support QR login show that tab and start on it. Other games hide it and
            // start on account login.
            boolean qrcodeGame = Util.getInstance().isQrcodeGame(GameID + "");
            ll_qrcode.setVisibility(qrcodeGame ? View.VISIBLE : View.GONE);
            changeAccountInforType(qrcodeGame ? 1 : 2);

            // 刷新单价
            txt_special_price.setText(specPrice + "");
            LoadLocalImageUtil.setUrlImg_Activity(SpecialReleaseActivity.this, img_gameicon, spcPriceSetModel.getIcon());
            txt_taske_limit.setText("代练时限：" + spcPriceSetModel.getTimeLimit() + "小时");
            txt_security_price.setText(PriceTextUtil.getInstance().formatPrice(spcPriceSetModel.getEnsure1(), 0));
            txt_efficiency_price.setText(PriceTextUtil.getInstance().formatPrice(spcPriceSetModel.getEnsure2(), 0));
            txt_special_task_hint.setText(spcPriceSetModel.getContent());
            txt_task_title.setText(spcPriceSetModel.getTitle());
            // Channel 0 marks a hosted set. It shows the hosting tag and hides the team invitation
            // and deposit sections.
            img_tuoguan_tag.setVisibility(spcPriceSetModel.getChannel() == 0 ? View.VISIBLE : View.GONE);
            rl_nei_click.setVisibility(spcPriceSetModel.getChannel() == 0 ? View.GONE : View.VISIBLE);
            ll_bond.setVisibility(spcPriceSetModel.getChannel() == 0 ? View.GONE : View.VISIBLE);
            // Hosted sets start with the fee-free hint until handleTgCalFeeResult replaces it.
            tgCalFeeHint = spcPriceSetModel.getChannel() == 0 ? "免服务费" : "";

            ll_racing_name.setVisibility(GameID == 136 ? View.VISIBLE : View.GONE);
            ll_ms.setVisibility(GameID == 101 ? View.VISIBLE : View.GONE);
            ll_sender_moblie.setVisibility(spcPriceSetModel.getChannel() == 1 ? View.VISIBLE : View.GONE);
            et_sender_moblie.setText(spcPriceSetModel.getChannel() == 0 ? "" : Util.getBindMobile());
            ll_require.setVisibility(TextUtils.isEmpty(spcPriceSetModel.getRequire()) ? View.GONE : View.VISIBLE);
            txt_require.setText(spcPriceSetModel.getRequire());
            // Totals are computed before the game fragment is added, so the first display uses the
            // loaded price with the current Tgfee.
            upTotalPrice();
            addGameInfoFr();
            // The flag is cleared once the fee recalculation is requested.
            if (isRefresh) {
                isRefresh = false;
                TGCalFee();
            }
        }
    }

    private void handleUserInfoList(ObsResultBean result) throws JSONException {
        JSONObject json = new JSONObject(result.getResult());

        Util.dismissLoading();
        // Expired or logged-out sessions go to login, and the publish flow stops here.
        if (!json.isNull("Result")) {
            int res = json.getInt("Result");
            if (res == CommonCode.LOGIN_OUT || res == CommonCode.LOGIN_Be_verdue) {
                Util.ToLoginAndRetrun(this, res);
                return;
            }
        }

        // Totals are refreshed before the balance check, so judBalance and the dialogs use the
        // current specialTotalPrice and addPrice.
        upTotalPrice();
        UserInfoListBean userInfo = GsonTools.changeGsonToBean(result.getResult(), UserInfoListBean.class);
        SPHelper.saveUserInfoList(SpecialReleaseActivity.this, result.getResult());
        // Publishing needs HaveRealName "1". Any other value shows an authentication prompt, and
        // the flow ends.
        if (!userInfo.getHaveRealName().equals("1")) {
            //未实名认证的弹框
            MyDialogHint<Object> myDialogHint = new MyDialogHint<>();
            myDialogHint.create(1, -1, 1017, "您还没有实名认证哦，请实名认证！", "取消", "实名认证").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                @Override
                public void dialogconfirm(int requestCode, Object object) {
                    if (requestCode == 1017) {
                        String status = "10";
                        // The authentication status sent depends on the value: "0" maps to "12",
                        // and any other value maps to "10".
                        if (userInfo.getHaveRealName().equals("0")) {
                            status = "12";
                        } else if (userInfo.getHaveRealName().equals("1")) {
                            status = "11";
                        } else {
                            status = "10";
                        }
                        startActivity(new Intent(SpecialReleaseActivity.this, AuthenticationActivity.class).putExtra("Status", status).putExtra("channel", 1));
                    }
                }

                @Override
                public void dialogCancel(int requestCode, Object object) {

                }
            }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return;
        }

        // A result other than -1 opens the mixed-payment dialog. On -1 the password path runs, and
        // the value is also passed to the pay dialog.
        int type = gamePresenters.judBalance(userInfo, specialTotalPrice);
        if (type != -1) {
            showQuickDialog(userInfo);
        } else {
            // A stored HavePayPass of "0" means no payment password is set, so the user is sent to
            // set one first.
            if (Util.getHavePayPass().equals("0")) {
                showPayPsSetDialog();
            } else {
                //最后走发布接口
                List<String> totlePriceHks = new ArrayList<>();
                // Builds the freeze notice. For example, specPrice 95, surcharge 29 and fee 5 give
                // "129元", and then "(订单金额95元；指定英雄加价29元;服务费5元;)". The highlight list holds 129元,
                // 95元, 29元 and 5元.
                String totlePriceHk1 = "发布订单后，您的订单将被冻结" + (specPrice + Tgfee + addPrice) + "元";
                totlePriceHks.add((specPrice + Tgfee + addPrice) + "元");
                totlePriceHks.add(specPrice + "元");
                String totlePriceHk2 = "";
                String totlePricePs = "";
                if (Tgfee > 0 || addPrice > 0) {
                    totlePriceHk2 = "(订单金额" + specPrice + "元；";
                    if (addPrice > 0) {
                        totlePriceHk2 += "指定英雄加价" + addPrice + "元;";
                        totlePriceHks.add(addPrice + "元");
                    }
                    if (Tgfee > 0) {
                        totlePriceHk2 += "服务费" + Tgfee + "元;";
                        totlePriceHks.add(Tgfee + "元");
                    }
                    totlePriceHk2 += ")";
                }
                // Insurance is paid on top of the frozen amount, so it is added as a separate
                // clause and highlight.
                if (bxPrice != 0) {
                    totlePricePs = "，并支付" + bxHint;
                    totlePriceHks.add(bxPrice + "元");
                }

                String content = totlePriceHk1 + totlePriceHk2 + totlePricePs;

                // Position 1 means the payment was confirmed. Its result goes to the hosted or
                // normal order request, chosen by channel.
                tkManage.showSpecialReleasePayDialog(getAppFragmentManager(), type, content, totlePriceHks, (resultbean, position) -> {
                    if (position == 1) {
                        if (spcPriceSetModel.getChannel() == 0) {
                            addTgOrder(resultbean.getResult());
                        } else {
                            addOrder(resultbean.getResult());
                        }
                    }
                });
            }
        }
    }

    private void handleTgCalFeeResult(ObsResultBean result) {
        TGCalFeeBean bean = GsonTools.changeGsonToBean(result.getResult(), TGCalFeeBean.class);
        // Tgfee is the fee charged, and originalfee is the fee before any waiver.
        if (bean.getReturnCode() == 1 && bean.getResult() != null && bean.getResult().size() > 0) {
            Tgfee = bean.getResult().get(0).getTgfee();
            originalfee = bean.getResult().get(0).getOriginalfee();
            // The hint has three cases: Tgfee 6 gives "服务费6元", Tgfee 0 with originalfee 8 gives
            // "服务费8元" (which upTotalPrice strikes through), and both zero give "免服务费".
            tgCalFeeHint = Tgfee > 0 ? ("服务费" + Tgfee + "元") : originalfee == 0 ? "免服务费" : "服务费" + originalfee + "元";
            upTotalPrice();
        }
    }

    private void handleGetPayInfoResult(ObsResultBean result) throws JSONException {
        String base64 = result.getResult();
        // The wxpay response is inspected for markers. MicroAppPay starts a mini-program payment,
        // Sign=WXPay is parsed as JSON for an app payment, and anything else is passed to
        // Util.toApp.
        if (Objects.equals(payType, weixin)) {
            if (base64.contains("MicroAppPay")) {
                //调用微信小程序支付
                quickPaymentPresenters.payWXApplet(SpecialReleaseActivity.this, rechargePrice + "");
            } else if (base64.contains("Sign=WXPay")) {
                //调用微信app支付
                JSONObject result1 = new JSONObject(base64);
                quickPaymentPresenters.payWeixin(SpecialReleaseActivity.this, result1);
            } else {
                Util.toApp(this, base64);
            }
        } else if (Objects.equals(payType, alipay)) {
            //真正调用接口
            if (base64.contains("禁止支付")) {
                ToastUtils.showShort(result.getResult());
                Util.dismissLoading();
                return;
            }
            quickPaymentPresenters.aliPay(base64, SpecialReleaseActivity.this);
        }
    }

    private void handleRecommendPriceResult(ObsResultBean result) {
        RecommendPrice recommend = GsonTools.changeGsonToBean(result.getResult(), RecommendPrice.class);
        // The base price is scaled by PriceRate percent and rounded up. For example, base 150 at
        // rate 120 gives 180.
        int orderPrice = (int) Math.ceil(Integer.parseInt(recommend.getBasePrice()) * spcPriceSetModel.getPriceRate() / 100.0);
        LogUtil.e("BasePrice=" + Integer.parseInt(recommend.getBasePrice()) + "PriceRate=" + spcPriceSetModel.getPriceRate() + "orderPrice=" + orderPrice);
        //代练费处理
        if (sourceType == 1) {
            // New users get the set's discount on top of that. For example, 180 at discount 8
            // gives ceil(144.0) = 144, while specPriceCp keeps 180.
            specPrice = (int) Math.ceil(orderPrice * spcPriceSetModel.getDiscount() / 10.0);
            specPriceCp = orderPrice;
        } else {
            specPrice = orderPrice;
        }
        //托管单 再去计算托管代练费
        if (spcPriceSetModel.getChannel() == 0) {
            // The fee request uses the undiscounted orderPrice. It uses the result tag as the
            // title, which is the title sent with the recommended-price request.
            gamePresenters.http_TGCalFee(this, gameInfoFr.specInfoModel.getZoneServerID(), result.getTag(), orderPrice + "", spcPriceSetModel.getId() + "");
        } else {
            upTotalPrice();
        }
    }

    private void handleOneScoreCheckPayResult(ObsResultBean result) {
        BasicsBean bean = GsonTools.changeGsonToBean(result.getResult(), BasicsBean.class);
        // Only a confirmed payment places the order, using the value kept from the mixed-payment
        // dialog. Otherwise nonceStr stays set, and the next onResume checks it again.
        if (bean.getReturnCode() == 1) {
            if (spcPriceSetModel.getChannel() == 0) {
                addTgOrder(quickPayDialogResultBean.getResult());
            } else {
                addOrder(quickPayDialogResultBean.getResult());
            }
            // Cleared after the order call so the request can still read the nonce while later
            // resumes skip the check.
            nonceStr = "";
        }
    }

    private void SelectUserLock() {
        // Without a logged-in user there is nothing to query, so the lock check is skipped.
        if (Util.getUserId() == 0)
            return;

        Util.showDialog(getAppFragmentManager());

        // key and its value list are matched by position: user id, action PubOrder, and the
        // current time in seconds.
        String[] key = new String[]{"UserID", "ActionType", "TimeStamp"};
        List<String> hashMap = new ArrayList<>();
        hashMap.add(Util.getUserId() + "");
        hashMap.add("PubOrder");
        hashMap.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp1(0, "order/SelectUserLock", key, hashMap);
    }

    public void GetHttp1(int m, String url, String[] key, List<String> hashMap) {
        // The request is tied to the activity's DESTROY event. It runs on the io scheduler and
        // delivers on the main thread, so the views can be touched in onNext.
        Observable.getInstance().GetHttp(url, key, hashMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            int ReturnCode = json.getInt("ReturnCode");
                            // Only the first Result entry is read, and the lock dialog appears
                            // only when IsLock is 1.
                            if (ReturnCode == 1) {
                                JSONArray jsonArray = json.getJSONArray("Result");

                                UserLockModel lockModel = GsonTools.changeGsonToBean(jsonArray.getString(0), UserLockModel.class);
                                String lockComment = lockModel.getLockComment();
                                int isLock = lockModel.getIsLock();
                                String orderSerialNo = lockModel.getOrderSerialNo();
                                String repPrice = lockModel.getRepPrice();
                                String butTxt = lockModel.getButTxt();
                                if (isLock == 1) {
                                    UserLockDialog.create(lockComment, butTxt, orderSerialNo, repPrice).show(SpecialReleaseActivity.this.getSupportFragmentManager(), "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only dismiss the loading dialog shown by SelectUserLock.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void error(ObsResultBean result) {

    }

    private RSucIntentBean setRSucIntentBean(String redCon, String blackUser) {
        RSucIntentBean rSucIntentBean = new RSucIntentBean();

        // The server message is appended on a new line after the bean's existing red content.
        if (!TextUtils.isEmpty(redCon))
            rSucIntentBean.setRedContent(rSucIntentBean.getRedContent() + "\n" + redCon);
        rSucIntentBean.setBlackUser(blackUser);
        rSucIntentBean.setGameId(GameID + "");
        rSucIntentBean.setType(0);
        rSucIntentBean.setPos(1);
        return rSucIntentBean;
    }

    /**
     * 接受内部陪练选中的结果
     * @param te
     *
     */
    @Subscriber(tag = "chooseint_result")
    private void chooseRusult(PracticeResultEt te) {
        try {
            // The selection is rebuilt from scratch, so the new event fully replaces the previous
            // member list.
            Members = "";
            List<InternalPracticeBean> practiceBeans = te.getPracticeBeanArrayList();
            for (InternalPracticeBean mbeans : practiceBeans) {
                // Users whose IsMember is "0" are added to the team first. Every selected user's
                // MemberUserID is then comma-joined, for example "12,34".
                if ("0".equals(mbeans.getIsMember())) {
                    //未加入的成员先添加
                    gamePresenters.http_AddMember(this, mbeans.getUID());
                }

                if (TextUtils.isEmpty(Members)) {
                    Members = mbeans.getMemberUserID();
                } else {
                    Members += "," + mbeans.getMemberUserID();
                }
            }
            // The label shows the number of selected entries, for example "已选2位".
            txt_nei_value.setText("已选" + practiceBeans.size() + "位");
        } catch (Exception e) {

        }
    }
}
