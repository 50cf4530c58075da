/*
 * Builds and submits a paid escrow order for a game account: it fetches a recommended price, lets
 * the user pick one of up to three price tiers and optional add-ons, and freezes the total from
 * the user's balance when the order is placed. On start, initView splits the "top" extra into
 * zone, titles and play mode and requests the recommended price. That reply runs setData, then a
 * fee request (TGCalFee) and an insurance-price request. Tier taps and add-on toggles rerun
 * TGCalFee; its reply stores the service fee, selects the tier and recomputes ReleasePrice as tier
 * price plus add-on markup plus fee. Submitting runs a chain: inspect, GetShopInfo,
 * getUserInfoLists(1) with a balance check, ChoosePubTicket for coupons, the confirmation dialog,
 * and finally TGOrderAdd with the pay password typed there.
 */
package io.dcloud.H514D19D6.activity.trusteeship;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.release.adapter.InsuranceChoiceAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.NewRecommendPrice;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGCalFeeBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGOrderAddBean;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.UseCouponActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.ColorFontTextView;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The layout comes from the ContentView annotation, and the same injection library binds the
 * ViewInject fields below to views in it; clicks on many of those views reach Myonclick through
 * its Event annotation.
 */
@ContentView(R.layout.actiivty_trusteeshipa_deatils)
public class TrusteeshipaDeatilsAc extends BaseActivity implements TextWatcher {
    /**
     * Help page opened by the to_qrcode link. It stays empty unless setData switches to scan login
     * for GameID 107, where it picks one of two pages depending on whether fixedTitle contains the
     * Android marker.
     */
    private String intentUrl = "";

    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;

    /**
     * Taken from segment 0 of the "top" extra by splitString; sent as ZoneServerID with the
     * recommend-price, fee and order requests.
     */
    private String ZoneServerID = "";//小区id
    /**
     * Segment 3 of "top". It is sent as LevelingType to the price API and compared with fixed mode
     * names to hide the appoint row and the package-supplement row, and to force the extra-charge
     * block visible.
     */
    private String gradeRune = "";//玩法

    /**
     * Segment 1 of "top"; it is the base of the order title in getTaskTitle, and setData tests it
     * for the Android marker and for 战力.
     */
    private String fixedTitle = "";//固定标题
    /**
     * Segment 2 of "top"; appended to the title for most games, but for GameID 107 moved into the
     * explanation line together with CurrInfo.
     */
    private String editTitle = "";//编辑标题
    private String GameID = "";
    /**
     * Intent extra. For GameID 107 it joins the explanation text, and it is sent as the order's
     * CurrInfo for every game except 101, which sends its four form fields instead.
     */
    private String CurrInfo = "";

    /**
     * Base price of the selected tier as whole-number text. setData starts it at the preferred
     * tier, and PriceCheckType and TgcalfeeReleasePrice switch it; every add-on markup is a
     * percentage of it.
     */
    private String FormPrice = "0";
    /**
     * Hour limit copied from the recommend reply; ReleaseTime adds the add-on hours to it.
     */
    private String FormLimit = "";
    /**
     * Ordinary-tier price, read from getLowestprice in setData.
     */
    private String MinPrice = "";
    /**
     * Low-price tier. When it is empty or "0", setData hides the third tier and its divider.
     */
    private String eaPrice = "0";
    /**
     * Preferred-tier price from getBaseprice; it is also sent to the coupon query as its last
     * argument.
     */
    private String OptPrice = "";
    /**
     * Holds the last suffix built by getEndTitle while getTaskTitle composes a title.
     */
    private String endTile = "";

    /**
     * Whole-number fee text. setData seeds it from getMinprice2, and each successful fee reply
     * replaces it with tgfee; it is added into ReleasePrice and shown as the fee in the
     * confirmation text.
     */
    private String chargePrice = "0";//服务费
    /**
     * Amount frozen for the order: FormPrice plus markup plus fee, recomputed by
     * setReleasePriceAndTimes. Insurance is added for display only and is not stored here.
     */
    private String ReleasePrice = "";
    /**
     * FormLimit plus add-on hours, sent as TimeLimit with the order.
     */
    private String ReleaseTime = "";

    /**
     * Appoint-hero toggle. When set, inspect requires et_hero, the title gains the hero name, and
     * PremiumY percent of the price is added.
     */
    private boolean CheckAppoint = false;
    /**
     * Anti-indulgence toggle. Its cost depends on the game: GameID 107 adds PremiumX percent of
     * the price, while GameID 100 adds PremiumX hours instead.
     */
    private boolean CheckAntiIndulgence = false;
    /**
     * Mutually exclusive with CheckAddTotal through setAddBranch; either one adds SpointsPrice to
     * the markup and compensation text to the title.
     */
    private boolean CheckAddSlight = false;//加分少轻微补分
    private boolean CheckAddTotal = false;//扣分多严重补分

    /**
     * Set only by a successful fee reply in GetHttp. Requests use 5 for the third tier, so callers
     * map 3 to 5 before calling TGCalFee and getTaskTitle.
     */
    private int OrderPriceType = 1;  //1=优选2=普通3=低价尝鲜
    /**
     * Intent extra defaulting to 10, passed through unchanged as the order's LevelType.
     */
    private int LevelType;
    /**
     * Fixed shop ID sent with the recommend-price, fee, shop-info and order requests.
     */
    private String ShopID = "228547114051833856";

    /**
     * False for GameID 100 and 138; controls whether the verification-mobile row is shown and
     * required by inspect.
     */
    private boolean ShowMoblie = false;

    /**
     * Coupons with an empty UnUseReason, rebuilt by Recombination; judAvailable searches it for
     * TicketID.
     */
    private List<CouponBean> availableList = new ArrayList<>();

    /**
     * Display list for the coupon picker: an available header, the available coupons, an
     * unavailable header, then the unavailable coupons, with a header only for a non-empty group.
     */
    private List<CouponBean> UseCpList = new ArrayList<>();

    /**
     * "0" means no coupon. CouponReleaseOrder sets it from the chosen coupon, and judAvailable
     * resets it to "0" when it matches no available coupon, so an unmatched ID is cleared before
     * the confirmation dialog is built.
     */
    private String TicketID = "0";

    /**
     * Prefix for the low-price tier title; a missing extra becomes "" in initView.
     */
    private String ranking_type="";

    @ViewInject(R.id.tv_title)
    TextView title;

    @ViewInject(R.id.et_name)
    EditText et_name;

    @ViewInject(R.id.et_account_number)
    EditText et_account_number;

    @ViewInject(R.id.tv_account_title)
    TextView tv_account_title;

    @ViewInject(R.id.et_password)
    EditText et_password;

    @ViewInject(R.id.txt_submit)
    TextView txt_submit;

    @ViewInject(R.id.iv_anti_indulgence)//防沉迷
            ImageView iv_anti_indulgence;

    @ViewInject(R.id.iv_appoint)//指定英雄
            ImageView iv_appoint;

    @ViewInject(R.id.iv_add_slight)//加分少轻微补分
            ImageView iv_add_slight;

    @ViewInject(R.id.iv_add_total)//扣分多严重补分
            ImageView iv_add_total;

    /**
     * Tab for scan login. setData shows it for eligible GameID 107 titles, and its click calls
     * setChangeThugLoginType(1).
     */
    @ViewInject(R.id.ll_qrcode)
    LinearLayout ll_qrcode;

    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie;

    @ViewInject(R.id.tv_Optprice_title)
    TextView tv_Optprice_title;

    @ViewInject(R.id.tv_Optprice_time)
    TextView tv_Optprice_time;

    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;

    @ViewInject(R.id.tv_order_Explain)
    TextView tv_order_Explain;

    @ViewInject(R.id.txt_qrcode_title)
    TextView txt_qrcode_title;

    @ViewInject(R.id.line1)
    View line1;

    @ViewInject(R.id.line2)
    View line2;

    /**
     * Account and password rows; setChangeThugLoginType shows them only in account mode
     * (ThugLoginType 2).
     */
    @ViewInject(R.id.ll1)
    LinearLayout ll1;

    @ViewInject(R.id.ll2)
    LinearLayout ll2;

    @ViewInject(R.id.ll_ms)
    LinearLayout ll_ms;
    /**
     * view层级控制=================
     **/

    @ViewInject(R.id.ll_release_nei)
    LinearLayout ll_release_nei;

    @ViewInject(R.id.ll_verification_moblie)
    LinearLayout ll_verification_moblie;

    @ViewInject(R.id.ll_appoint)
    LinearLayout ll_appoint;

    @ViewInject(R.id.ll_packet_supplement)
    LinearLayout ll_packet_supplement;

    @ViewInject(R.id.ll_qrcode_hint)
    LinearLayout ll_qrcode_hint;

    /**
     * Holds the price tiers. inspect refuses to submit while it is GONE, and a successful fee
     * reply for the preferred tier makes it visible.
     */
    @ViewInject(R.id.zconstalayout)
    ConstraintLayout zconstalayout;

    /**
     * GetSysParam shows it when both premium rates are non-zero, and forces it visible for the
     * modes 代币 and MSI助威宝典.
     */
    @ViewInject(R.id.ll_new_add)
    LinearLayout ll_new_add;    //新增额外收费板块


    @ViewInject(R.id.moneyLayout_li_1)//优选托管
            LinearLayout moneyLayout_li_1;

    @ViewInject(R.id.moneyLayout_li_2)//普通托管
            LinearLayout moneyLayout_li_2;

    @ViewInject(R.id.moneyLayout_li_3)//低价尝鲜
            LinearLayout moneyLayout_li_3;

    @ViewInject(R.id.view_2)//低价尝鲜
            View view_2;

    @ViewInject(R.id.moneyLayout_img_1)//优选托管
            ImageView moneyLayout_img_1;

    @ViewInject(R.id.moneyLayout_img_2)//普通托管
            ImageView moneyLayout_img_2;

    @ViewInject(R.id.moneyLayout_img_3)//低价尝鲜
            ImageView moneyLayout_img_3;

    @ViewInject(R.id.text_title1)//优选托管
            TextView text_title1;

    @ViewInject(R.id.text_title2)//普通托管
            TextView text_title2;

    @ViewInject(R.id.text_title3)//低价尝鲜
            TextView text_title3;

    @ViewInject(R.id.text_mes1)//优选托管
            TextView text_mes1;

    @ViewInject(R.id.text_mes2)//普通托管
            TextView text_mes2;

    @ViewInject(R.id.text_mes3)//低价尝鲜
            TextView text_mes3;

    @ViewInject(R.id.text_my1)//优选托管
            TextView text_my1;

    @ViewInject(R.id.text_my1_1)//优选托管
            TextView text_my1_1;

    @ViewInject(R.id.text_my1_2)//普通托管
            TextView text_my1_2;

    @ViewInject(R.id.text_my1_3)//低价尝鲜
            TextView text_my1_3;

    @ViewInject(R.id.text_my2)//普通托管
            TextView text_my2;

    @ViewInject(R.id.text_my3)//低价尝鲜
            TextView text_my3;
    /*============================================*/

    @ViewInject(R.id.et_ms_1)
    EditText et_ms_1;
    @ViewInject(R.id.et_ms_2)
    EditText et_ms_2;
    @ViewInject(R.id.et_ms_3)
    EditText et_ms_3;
    @ViewInject(R.id.et_ms_4)
    EditText et_ms_4;

    /**
     * Shows ReleasePrice plus the chosen insurance premium.
     */
    @ViewInject(R.id.txt_order_pirce)
    TextView txt_order_pirce;

    @ViewInject(R.id.et_hero)
    EditText et_hero;

    /**
     * Agreement text whose two linked phrases open web pages; setInsurance fills it.
     */
    @ViewInject(R.id.txt_xieyi)
    MyTextView txt_xieyi;

    @ViewInject(R.id.tv_anti_indulgence)
    ColorFontTextView tv_anti_indulgence;

    @ViewInject(R.id.tv_appoint)
    TextView tv_appoint;

    /**
     * Receives the yen sign decoded from an HTML entity in setOrderTotalPrice.
     */
    @ViewInject(R.id.txt_price_prefix)
    TextView txt_price_prefix;

    //保险选择=============================

    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance;

    /**
     * Horizontal list of insurance prices, looked up inside rl_insurance.
     */
    @ViewInject(value = R.id.recyclerview, parentId = R.id.rl_insurance)
    RecyclerView recyclerview;
    /**
     * Recreated on every setInsurance call that has prices.
     */
    private InsuranceChoiceAdapter insuranceChoiceAdapter;
    /**
     * Selected insurance position shared with the adapter; setInsurance preselects index 0.
     */
    private State insuranceState;
    //保险费
    private Integer[] insurancePrice = {1, 10, 50, 0};
    /**
     * Chosen premium as whole-number text. "0" means no insurance, which skips the agreement check
     * and leaves the displayed total unchanged.
     */
    private String Insurance = "0";

    @ViewInject(R.id.txt_order_price_hint)
    TextView txt_order_price_hint;


    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;

    //需求最大理赔金额
    private String MaxClaimAmount = "10";

    /**
     * Agreement checkbox row; its click listener is attached in setInsurance.
     */
    @ViewInject(R.id.check_xieyi)
    LinearLayout check_xieyi;

    @ViewInject(R.id.iv_check_xieyi)
    ImageView iv_check_xieyi;

    //订单确认弹框相关
    private MyDialogHint myDialogHint;
    /**
     * Agreement state, starting checked. inspect blocks submission only when it is unchecked and a
     * non-zero premium is chosen.
     */
    private boolean checkXieYi = true;

    /**
     * Set from the user-info reply in getUserInfoLists. The confirmation dialog reads
     * NoDigitalPass from it and the order reads BindMobile and QQ, so both depend on that reply
     * having arrived.
     */
    private UserInfoListBean userInfolistBean;

    /**
     * First element of the recommend reply; setData and getTaskTitle read prices, limit and titles
     * from it.
     */
    NewRecommendPrice recommendPrice;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets the tagged CouponReleaseOrder subscriber receive the coupon picked on
        // another screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        ll_release_nei.setVisibility(View.GONE);
        title.setText("");
        AreaZoneList = (List<GameZoneServerListBean.ZoneListBean>) getIntent().getSerializableExtra("AreaZoneList");
        CurrInfo = getIntent().getStringExtra("CurrInfo");
        LevelType = getIntent().getIntExtra("LevelType", 10);
        // "top" is split on '&'. For example "12&T&E&M" gives ZoneServerID 12, fixedTitle T,
        // editTitle E and gradeRune M. This must run before recommendPrice, which sends
        // ZoneServerID and gradeRune.
        String str = getIntent().getStringExtra("top");
        splitString(str);

        GameID = getIntent().getStringExtra("GameID");
        // Hides the mobile row for GameID 100 and 138.
        ShowMoblie = !(GameID.equals("100") || GameID.equals("138"));
        requstMoney =  getIntent().getStringExtra("requstMoney");
        ranking_type = getIntent().getStringExtra("ranking_type");

        if(ranking_type == null){
            ranking_type = "";
        }

        // Sets GameType from the cached game list; TGOrderAdd later uses it to decide whether
        // GameMobile is sent.
        getGameType();
        // Starts the data flow: the recommend reply drives setData, the first fee request and the
        // insurance request. requstMoney is sent as the Title parameter.
        recommendPrice("" + requstMoney, ZoneServerID);

    }

    @Override
    protected void setListener() {
        et_hero.addTextChangedListener(this);
        et_account_number.addTextChangedListener(this);
        et_password.addTextChangedListener(this);
        et_verification_moblie.addTextChangedListener(this);
        et_hero.addTextChangedListener(this);
        et_racing_name.addTextChangedListener(this);

        // Pressing the keyboard action in these fields moves every field's cursor to the end of
        // its text.
        et_account_number.setOnEditorActionListener(onEditorActionListener);
        et_password.setOnEditorActionListener(onEditorActionListener);
        et_verification_moblie.setOnEditorActionListener(onEditorActionListener);
        et_hero.setOnEditorActionListener(onEditorActionListener);

        // Submit starts the order chain. inspect validates first, then GetShopInfo runs; its
        // status-1 reply calls getUserInfoLists(1), which checks balance and pay password and
        // leads to ChoosePubTicket and the confirmation dialog.
        txt_submit.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (inspect()) {
                    // The loading indicator shown here is dismissed when the shop-info reply
                    // arrives or the request fails.
                    Util.showDialog(getSupportFragmentManager());
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Trusteeshipa_Submit");
                    GetShopInfo();
                }
            }
        });
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false leaves the event to the default editor handling, such as moving
            // focus or closing the keyboard.
            setEdtxtSelection();
            return false;
        }
    };

    /**
     * Assigns segments by position. Missing segments keep their "" defaults, and segments past
     * index 3 are ignored.
     */
    private void splitString(String str) {
        String[] split = str.split("&");
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                ZoneServerID = split[0];
            } else if (i == 1) {
                fixedTitle = split[1];
            } else if (i == 2) {
                editTitle = split[2];
            } else if (i == 3) {
                gradeRune = split[3];
            }
        }
    }

    /**
     * Runs once the recommend reply has arrived. It copies the tier prices, decides which optional
     * rows show for the game and mode, resets FormPrice to the preferred tier and refreshes the
     * total before the fee reply arrives.
     */
    private void setData() {
        String intentTitle = getIntent().getStringExtra("title");
        title.setText(intentTitle);

        MinPrice = recommendPrice.getLowestprice();
        OptPrice = recommendPrice.getBaseprice();
        // Placeholder fee until the first fee reply replaces it.
        chargePrice = recommendPrice.getMinprice2() + "";
        eaPrice = recommendPrice.getEaprice();
        // The third tier appears only when there is a usable low price; the container background
        // changes to match the two- or three-tier layout.
        if(!TextUtils.isEmpty(eaPrice) && !"0".equals(eaPrice)){
            text_mes3.setText(recommendPrice.getEatitle());
            text_my3.setText(recommendPrice.getEaprice() + "");
            moneyLayout_li_3.setVisibility(View.VISIBLE);
            view_2.setVisibility(View.VISIBLE);
            zconstalayout.setBackgroundResource(R.mipmap.bg_release_price_check);
        }else{
            moneyLayout_li_3.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            zconstalayout.setBackgroundResource(R.mipmap.bg_release_price_check1);
        }

        tv_Optprice_time.setText( recommendPrice.getTimelimit()+"小时");
        text_my1.setText(OptPrice+"");
        text_my2.setText(MinPrice+"");

        // The package-supplement row is shown for GameID 100 unless gradeRune is one of the four
        // listed modes.
        if (GameID.equals("100")
                && !gradeRune.equals("定位赛")
                && !gradeRune.equals("晋级赛")
                && !gradeRune.equals("代币")
                && !gradeRune.equals("MSI助威宝典")) {
            ll_packet_supplement.setVisibility(View.VISIBLE);
        }

        // Scan login is offered only for GameID 107 when the title contains either of the two
        // checked words. It also switches the form to scan mode, which hides the account and
        // password rows.
        if (GameID.equals("107") && !intentTitle.isEmpty() && (intentTitle.contains("WX") || intentTitle.contains("微信"))) {
            ll_qrcode.setVisibility(View.VISIBLE);
            intentUrl = fixedTitle.contains("安卓") ? "https://weixin.shop.example/Android.html" : "https://weixin.shop.example/IOS.html";
            setChangeThugLoginType(1);
        }

        // Extra form for GameID 101; inspect and TGOrderAdd apply the same check.
        ll_ms.setVisibility(GameID.equals("101") ? View.VISIBLE : View.GONE);

        // The preferred tier becomes the starting selection, matching the TGCalFee(1) request that
        // follows setData.
        FormPrice = OptPrice;
        ReleasePrice = FormPrice;
        // limit feeds the time label in PriceCheckType; FormLimit feeds ReleaseTime.
        limit = recommendPrice.getTimelimit();
        FormLimit = limit;

        // The appoint-hero row is removed for GameID 107 titles containing 战力 and, just below, for
        // the modes 代币 and MSI助威宝典.
        if (GameID.equals("107") && fixedTitle.contains("战力")) {
            ll_appoint.setVisibility(View.GONE);
        }
        if(gradeRune.equals("代币")||gradeRune.equals("MSI助威宝典")){
            ll_appoint.setVisibility(View.GONE);
        }

        String orderTitle = "";
        // GameID 107 shows fixedTitle as the title and editTitle plus CurrInfo as a second line.
        // Other games join both titles and hide the explanation because it is empty after
        // trimming.
        orderTitle = GameID.equals("107") ? fixedTitle : (fixedTitle + editTitle);
        tv_order_title.setText(orderTitle);
        String orderExplain = "";
        orderExplain = GameID.equals("107") ? (editTitle + " " + CurrInfo) : "";
        tv_order_Explain.setText(orderExplain);
        tv_order_Explain.setVisibility(orderExplain.trim().isEmpty() ? View.GONE : View.VISIBLE);

        // Premium rates come only from GetSysParam, so for other games PremiumX and PremiumY stay
        // 0 and the two add-ons cost nothing.
        if(GameID.equals("107") || GameID.equals("100")) {
            GetSysParam();
        }

        ll_verification_moblie.setVisibility(ShowMoblie ? View.VISIBLE : View.GONE);
        // Prefills the verification mobile with the bound number, or clears it if none is stored.
        String bindMobile = Util.getBindMobile();
        et_verification_moblie.setText(TextUtils.isEmpty(bindMobile) ? "" : bindMobile);

        setOrderTotalPrice();
    }

    /**
     * Displays the total. Example: ReleasePrice "120" with Insurance "10" shows 130; with
     * Insurance "0" it shows 120.
     */
    private void setOrderTotalPrice() {
        txt_price_prefix.setText(Html.fromHtml("&yen").toString());
        if (Insurance.equals("0")) {//不买保险
            txt_order_pirce.setText(ReleasePrice);
        } else {
            txt_order_pirce.setText(Integer.parseInt(ReleasePrice) + Integer.parseInt(Insurance) + "");
        }
    }

    /**
     * Applies a fee reply to the UI for tier 1, 2 or 3. It sets the tier label, the fee hint and
     * FormPrice, recomputes ReleasePrice and ReleaseTime, then refetches insurance prices for the
     * new base price. GetHttp's onError also calls it to redraw the current tier.
     */
    private void PriceCheckType(int checkType) {
        tv_Optprice_time.setText(limit + "小时");
        // 免服务费 (no service fee) is shown when the fee is "0"; the branches below then set the text
        // for their own tier.
        txt_order_price_hint.setText( chargePrice.equals("0") ? "免服务费" : checkType == 1 ? ("优选托管，服务费" + chargePrice + "元") : ("普通托管，服务费" + chargePrice + "元"));
        if (checkType == 1) {//优选托管
            tv_Optprice_title.setText("优选托管");
            FormPrice = OptPrice;
            txt_order_price_hint.setText( chargePrice.equals("0") ? "免服务费" : checkType == 1 ? ("优选托管，服务费" + chargePrice + "元") : ("普通托管，服务费" + chargePrice + "元"));
        } else if (checkType == 2) {//普通托管
            FormPrice = MinPrice;
            tv_Optprice_title.setText("普通托管");
            txt_order_price_hint.setText( chargePrice.equals("0") ? "免服务费" : ("普通托管，服务费" + chargePrice + "元"));
        } else {//低价尝鲜
            FormPrice = eaPrice;
            tv_Optprice_title.setText("低价尝鲜");
            txt_order_price_hint.setText( chargePrice.equals("0") ? "免服务费" : ("低价尝鲜，服务费" + chargePrice + "元"));
        }
        setReleasePriceAndTimes();
        GetinsurancePrice("1", FormPrice, GameID);
    }

    /**
     * Used by Decision 0 of getUserInfoLists to fill the verification mobile.
     */
    private void setUserInfo(UserInfoListBean result) {
        et_verification_moblie.setText(result.getBindMobile());
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. Account and
     * password are required only in account mode, the mobile only when ShowMoblie, the hero only
     * when appoint is checked, four extra fields only for GameID 101, and the agreement only when
     * insurance is chosen.
     */
    private boolean inspect() {

        // The tier container becomes visible on a successful preferred-tier fee reply; while it is
        // hidden there is no confirmed price to submit.
        if(zconstalayout.getVisibility() == View.GONE){
            ToastUtils.showShort("数据异常,请重试！");
            return false;
        }
        if (ThugLoginType == 2) {
            if (TextUtils.isEmpty(et_account_number.getText())) {
                ToastUtils.showShort("请填写游戏账号");
                return false;
            }
            if (TextUtils.isEmpty(et_password.getText())) {
                ToastUtils.showShort("请填写游戏密码");
                return false;
            }
        }
        if (TextUtils.isEmpty(et_name.getText())) {
            ToastUtils.showShort("请填写角色名");
            return false;
        }
        if (ShowMoblie && TextUtils.isEmpty(et_verification_moblie.getText())) {
            ToastUtils.showShort("请填写登录验证码的手机");
            return false;
        }
        if (CheckAppoint && TextUtils.isEmpty(et_hero.getText().toString())) {
            ToastUtils.showShort("请填写指定英雄");
            return false;
        }
        if (GameID.equals("101")) {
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
        if(!checkXieYi && !Insurance.equals("0")){//需要勾选
            ToastUtils.showShort("请确认《保险须知》《代练安全险》");
            return false;
        }
        return true;
    }

    /**
     * Receives the coupon chosen on the coupon screen and updates the open confirmation dialog's
     * coupon label and body; with no dialog open the event is ignored.
     */
    @Subscriber(tag = "CouponReleaseOrder")
    private void CouponReleaseOrder(CouponBean obj) {
        if (myDialogHint != null) {
            TicketID = obj.getID();
            // Label: with an empty TicketID it shows either 无可用现金券 (none usable) or the usable
            // count; with a chosen ID it shows the amount taken off.
            myDialogHint.setCouponPrice(TicketID.isEmpty() ? (availableList.size() == 0 ? "无可用现金券" : availableList.size() + "张可用") : ("已减" + obj.getAmount() + "元"));
            String colorHint = "";
            List<String> list = new ArrayList<>();
            if (!Insurance.equals("0")) {
                colorHint = "并支付人寿财险" + Insurance + "元。";
                list.add(Insurance + "元");
            }

            // Frozen amount after the coupon. Example: ReleasePrice 120, coupon 10 and fee 5 give
            // 110, described as an order amount of 105 plus a fee of 5.
            int a = Integer.parseInt(ReleasePrice) - (TextUtils.isEmpty(TicketID) ? 0 : obj.getAmount());
            int chargeHint = Integer.parseInt(chargePrice);
            String s = chargeHint == 0 ? getReleasePremiumHint()+"托管订单后，您的帐号将被冻结" + a + "元。" + colorHint :
                    getReleasePremiumHint()+"托管订单后，您的帐号将被冻结" + a + "元,（订单金额" + (a - chargeHint) + "元,服务费" + chargeHint + "元。)" + colorHint;
            list.add(a + "元");
            myDialogHint.setDialogContent(s, a + "元", "", null);
        }
    }

    /**
     * Switches between scan login (1) and account login (2). The chosen tab gets its underline and
     * a bold, darker, larger title; the account and password rows show only for 2, and the scan
     * hint only for 1.
     */
    private void setChangeThugLoginType(int type) {
        ThugLoginType = type;
        line1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        line2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        txt_qrcode_title.setTextColor(type == 1 ? ContextCompat.getColor(this, R.color.color_333) : ContextCompat.getColor(this, R.color.color_999));
        tv_account_title.setTextColor(type == 2 ? ContextCompat.getColor(this, R.color.color_333) : ContextCompat.getColor(this, R.color.color_999));
        txt_qrcode_title.setTypeface(null, type == 1 ? Typeface.BOLD : Typeface.NORMAL);
        tv_account_title.setTypeface(null, type == 2 ? Typeface.BOLD : Typeface.NORMAL);
        // Sizes are in millimetre units: 30 for the chosen tab and 26 for the other.
        txt_qrcode_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, type == 1 ? 30 : 26);
        tv_account_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, type == 2 ? 30 : 26);
        ll1.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        ll2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        ll_qrcode_hint.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles anti-indulgence (type 1) or appoint hero (type 2). The icon is picked from the state
     * before the flip, so a false flag gets the checked icon and then becomes true. The fee is
     * then re-requested for the current tier because the title and markup have changed.
     */
    private void setPremiumChannel(int type) {
        if (type == 1) {//防沉迷
            iv_anti_indulgence.setImageResource(CheckAntiIndulgence ? R.mipmap.icon_gray_uncheck : R.mipmap.icon_check_img);
            CheckAntiIndulgence = !CheckAntiIndulgence;
        } else {//指定英雄
            iv_appoint.setImageResource(type == 2 && !CheckAppoint ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            CheckAppoint = !CheckAppoint;
        }
        Util.showDialog(getSupportFragmentManager());
        // Tier 3 is requested as type 5, which GetHttp maps back to 3.
        TGCalFee(OrderPriceType == 3 ? 5 : OrderPriceType);
    }

    /**
     * Type 1 toggles the slight option and type 2 the serious one. Selecting either clears the
     * other, and tapping the selected one again leaves both off.
     */
    private void setAddBranch(int type) {
        if (type == 1) {//加分补分
            CheckAddSlight = !CheckAddSlight;
            CheckAddTotal = false;
            iv_add_slight.setImageResource(CheckAddSlight ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            iv_add_total.setImageResource(R.mipmap.icon_gray_uncheck);
        } else {//扣分补分
            CheckAddTotal = !CheckAddTotal;
            CheckAddSlight = false;
            iv_add_total.setImageResource(type == 2 && CheckAddTotal ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            iv_add_slight.setImageResource(R.mipmap.icon_gray_uncheck);
        }
        Util.showDialog(getSupportFragmentManager());
        TGCalFee(OrderPriceType == 3 ? 5 : OrderPriceType);
    }
    // 防沉迷与指定英雄的额外收费显示
    private void setPremiumPrice(String Premiumx, String Premiumy) {
        // For GameID 107 the label shows a percentage markup; for other games it shows extra
        // hours. A "0" value drops the bracketed part, and the bracketed part is then greyed.
        tv_anti_indulgence.setText(GameID.equals("107") ? (Premiumx.equals("0") ? "有防沉迷" : ("有防沉迷" + "  (加价" + Premiumx + "%)")) : Premiumx.equals("0") ? "有裁决之镰" : ("有裁决之镰 （加时" + Premiumx + "小时）"));
        String s = tv_anti_indulgence.getText().toString().contains("防沉迷") ? ("(加价" + Premiumx + "%)") : ("（加时" + Premiumx + "小时）");
        Util.setTextColor(tv_anti_indulgence, s, "#cccccc");
        tv_appoint.setText( Premiumy.equals("0") ? "" : ("(加价" + Premiumy + "%)"));
        // If a value is not an integer, the error is logged and the fields keep their old values;
        // a failure on Premiumx leaves both unchanged, while a failure on Premiumy still updates
        // PremiumX.
        try {
            PremiumX = Integer.parseInt(Premiumx);
            PremiumY = Integer.parseInt(Premiumy);
        } catch (Exception e) {
            LogUtil.e("类型转换错误 Premiumx:" + Premiumx + " Premiumy:" + Premiumy);
        }
    }

    /**
     * Percentage markup for GameID 107, or extra hours for GameID 100; it stays 0 until
     * GetSysParam sets it.
     */
    private int PremiumX = 0; //防沉迷
    /**
     * Percentage markup for appoint hero; it stays 0 until GetSysParam sets it.
     */
    private int PremiumY = 0; //指定英雄
    private String AppointHero = "";

    //加价额
    private int getPremiumPirce() {
        // Sums the add-on markups in currency units. Example: FormPrice 100, PremiumX 10, PremiumY
        // 5, GameID 107 with both toggles and slight compensation gives 10 + 5 + 50 = 65.
        int a = 0;
        if (GameID.equals("107") && CheckAntiIndulgence) {//防沉迷
            a = PremiumXPrice();
        }
        if (CheckAppoint) {//指定英雄
            a += PremiumYPrice();
        }
        a = CheckAddTotal || CheckAddSlight ? a + SpointsPrice() : a;
        return a;
    }

    /**
     * Compensation markup: half of FormPrice for slight and all of it for serious, rounded up.
     * Example: FormPrice 33 with slight gives ceil(16.5) = 17.
     */
    private int SpointsPrice() {
        float f2 = (CheckAddTotal ? 100f : 50f) * 100 / 100 / 100f;
        return (int) Math.ceil((Integer.parseInt(FormPrice) * f2));
    }

    /**
     * PremiumX percent of FormPrice, rounded up; the integer part 1 * PremiumX * 100 / 100 reduces
     * to PremiumX before dividing by 100f. Example: PremiumX 15 and FormPrice 99 give ceil(14.85)
     * = 15.
     */
    private int PremiumXPrice() {
        float f = 1 * PremiumX * 100 / 100 / 100f;
        return (int) Math.ceil((Integer.parseInt(FormPrice) * f));
    }

    /**
     * Same rule with PremiumY. Example: PremiumY 5 and FormPrice 30 give ceil(1.5) = 2.
     */
    private int PremiumYPrice() {
        float f1 = 1 * PremiumY * 100 / 100 / 100f;
        return (int) Math.ceil((Integer.parseInt(FormPrice) * f1));
    }

    //加小时
    private int getPremiumTime() {
        // PremiumX counts as hours only for GameID 100 with anti-indulgence checked; every other
        // case adds no time.
        int b = 0;
        if (GameID.equals("100")) {
            if (CheckAntiIndulgence) {//防沉迷
                b = PremiumX;
            }
        }
        return b;
    }

    /**
     * Prefix for the confirmation text that lists each add-on's cost. Compensation comes first,
     * then anti-indulgence, appoint hero, and a combined total for GameID 107 when both toggles
     * are on. A line break follows when any price or hour is added.
     */
    private String getReleasePremiumHint() {
        int premiumPirce = getPremiumPirce();
        int premiumTime = getPremiumTime();
        // Anti-indulgence reads as a markup for GameID 107 and as extra hours otherwise.
        String a = (CheckAntiIndulgence && PremiumX != 0) ? (GameID.equals("107") ?  ("防沉迷加价" + PremiumXPrice() + "元 ") : ("裁决之镰加时" + premiumTime + "小时 ")) : "";
        String b = (CheckAppoint && PremiumY != 0) ? ("指定英雄加价" + PremiumYPrice() + "元 ") : "";
        String c =  (GameID.equals("107") && CheckAntiIndulgence && CheckAppoint) ? ("总计加价" + premiumPirce + "元 ") : "";
        String d = (CheckAddSlight || CheckAddTotal) ? ((CheckAddSlight ? "加分少轻微补分加价" : "扣分多严重补分") + SpointsPrice() + "元 ") : "";
        a = d + a + b + c + (premiumPirce != 0 || premiumTime != 0 ? "\n" : "");
        return a;
    }

    /**
     * Recomputes the frozen amount and time. Example: FormPrice 100, markup 15 and fee 5 give
     * ReleasePrice 120; FormLimit 24 plus 0 hours gives 24. Called before the balance check and
     * the order so both use the current selections.
     */
    private void setReleasePriceAndTimes() {
        int pirceHint = getPremiumPirce();
        int timeHint = getPremiumTime();
        int chargeHint = Integer.parseInt(chargePrice);
        ReleasePrice = ((Integer.parseInt(FormPrice) + pirceHint + chargeHint) + "");
        ReleaseTime = ((Integer.parseInt(FormLimit) + timeHint) + "");
        setOrderTotalPrice();
    }

    /**
     * Sets FormPrice for the requested tier first, because the markup is a percentage of it, then
     * stores that markup in OverPriceSpecial. Any type other than 1 or 2, including 5, picks the
     * low price.
     */
    private String TgcalfeeReleasePrice(int checkType) {
        OverPriceSpecial = 0;
        if (checkType == 1) {//优选托管
            FormPrice = OptPrice;
        } else if (checkType == 2) {//普通托管
            FormPrice = MinPrice;
        } else {//低价尝鲜
            FormPrice = eaPrice;
        }
        OverPriceSpecial = getPremiumPirce();
        return FormPrice;
    }

    /**
     * Shared handler for the confirmation, pay-password and recharge dialogs, told apart by
     * request code: 1007 confirm order, 1018 set pay password, 10000 recharge, 2001 wrong pay
     * password.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int s, String value) {
            Log.e("~~","~~~~~~~~~~~~~   s:"+s);
            if (s == 1007) {//订单确认回调
                // The confirmation dialog reports "coupon" for its coupon row; any other value is
                // the typed pay password, which is passed to TGOrderAdd.
                if(value.equals("coupon")){//确定的话跳转到使用现金券界面
                    // With no coupons at all, the general coupon screen opens. Otherwise the
                    // picker gets the grouped list, or the tier flag and price when that list is
                    // empty, plus the current TicketID.
                    if(UseCpList.size()==0&&availableList.size()==0){
                        startActivity(new Intent(TrusteeshipaDeatilsAc.this, CouponActivity.class).putExtra("type", 1));
                    }else{
                        Intent intent = new Intent(TrusteeshipaDeatilsAc.this, UseCouponActivity.class);
                        if(UseCpList!=null&&UseCpList.size()>0){
                            intent.putExtra("list", (Serializable) UseCpList);
                        }else{
                            intent.putExtra("IsInGoodprice", OrderPriceType == 1 ? "1" : "0");
                            intent.putExtra("ReleasePrice", ReleasePrice);
                        }
                        intent.putExtra("type", 2);
                        intent.putExtra("modifyTicketID", TicketID);
                        intent.putExtra("ispub", 1);
                        startActivity(intent);
                    }
                }else{
                    if (myDialogHint != null) {
                        myDialogHint.dismissAllowingStateLoss();
                    }
                    TGOrderAdd(value);
                }
            } else if (s == 1018) {//设置支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_94");
                startActivity(new Intent(TrusteeshipaDeatilsAc.this, SetPayPsActivity.class));
            } else if (s == 10000) {//充值
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_95");
                // Started for a result with request code 259.
                startActivityForResult(new Intent(TrusteeshipaDeatilsAc.this, RechargeActivity.class), 259);
            } else if (s == 2001) {//忘记支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_96");
                startActivity(new Intent(TrusteeshipaDeatilsAc.this, ForgetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int s, String value) {
            // Cancelling the wrong-password dialog recomputes the price and reloads coupons, which
            // reopens the confirmation dialog.
            if (s == 2001) {
                setReleasePriceAndTimes();
                ChoosePubTicket();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_97");
            }
        }
    };

    /**
     * Checks that the free balance (SumBal minus FreezeBal) covers ReleasePrice. If it does not,
     * it shows a recharge dialog with the shortfall rounded up to a whole amount and returns
     * false.
     */
    private boolean judBalance() {
        setReleasePriceAndTimes();
        UserInfoListBean infoList = Util.getUserInfoList();
        float Balprice = (infoList.getSumBal() - infoList.getFreezeBal()) - Integer.parseInt(ReleasePrice);
        if (Balprice < 0) {

            // Example: a free balance of 100.5 against 120 leaves -19.5; "19.50" has a fraction,
            // so 20 is suggested. A shortfall of 19.001 formats as "19.00", has no fraction and
            // suggests 19.
            float abs = Math.abs(Balprice);
            float price = Float.parseFloat(RetainPrice(abs));
            int rechargeAmount = 0;
            if (price - ((int) price) > 0){
                rechargeAmount = ((int) abs) + 1;
            }else{
                rechargeAmount = (int) abs;
            }

            new MyDialogHint<>().create(3, rechargeAmount, 10000, "", "知道了", "去充值")
                    .setMyDialogHintOnclickListener(listener)
                    .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return false;
        }
        return true;
    }

    /**
     * Two fixed decimal places with at least one integer digit, so 19.5 becomes "19.50"; rounding
     * follows DecimalFormat's default half-even mode.
     */
    private String RetainPrice(float f) {
        String temp = "##0.00";
        DecimalFormat decimalFormat = new DecimalFormat(temp);
        return decimalFormat.format(f);
    }

    /**
     * Builds the confirmation dialog from three values: the price after a matched coupon, a
     * coupon-position code, and body text naming the add-ons, frozen amount, fee and insurance. It
     * reads userInfolistBean, which the user-info reply sets earlier in the chain.
     */
    private void showPayForDialogNew() {

        int payPrice = Integer.parseInt(ReleasePrice);
        int cpPrice = judAvailable();
        payPrice = cpPrice != -1 ? (payPrice - cpPrice) : payPrice;
        //此刻使用的优惠券
        int usePosition = 0;
        // usePosition is -1 when TicketID matched. Otherwise it is the available count, or, when
        // nothing is available, 0 if unusable coupons exist and -2 if there are none.
        if(cpPrice == -1){
            usePosition = availableList.size()==0?(UseCpList.size() == 0 ? -2 :0):(availableList.size());
        }else{
            usePosition = -1;
        }
        String colorHint = "";
        List<String> list = new ArrayList<>();
        if (!Insurance.equals("0")) {
            colorHint = "并支付人寿财险" + Insurance + "元。";
            list.add(Insurance + "元");
        }
        int chargeHint = Integer.parseInt(chargePrice);
         String showTitle =  chargeHint == 0 ? getReleasePremiumHint()+"托管订单后，您的帐号将被冻结" + payPrice + "元。" + colorHint :
                getReleasePremiumHint()+"托管订单后，您的帐号将被冻结" + payPrice + "元,（订单金额" + (payPrice - chargeHint) + "元,服务费" + chargeHint + "元。)" + colorHint;
        list.add(payPrice + "元");
       myDialogHint = new MyDialogHint<>().create(2, payPrice, 1007, usePosition, cpPrice, showTitle, 0, true, "#E86161", list,userInfolistBean.getNoDigitalPass(),true);
        myDialogHint.setMyDialogHintOnclickListener(listener)
                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    /**
     * Returns the amount of the available coupon whose ID equals TicketID. When none matches, it
     * resets TicketID to "0" and returns -1.
     */
    private int judAvailable() {
        if (availableList.size() > 0) {
            for (CouponBean bean : availableList) {
                if (bean.getID().equals(TicketID)) {
                    return bean.getAmount();
                }
            }
        }
        TicketID = "0";
        return -1;
    }

    /**
     * Composes the title sent with fee and order requests. Example: GameID 100, fixedTitle A,
     * editTitle B and hero X checked give ("AB" + " " + "" + " " + "指定X").trim() = "AB  指定X". Type
     * 5 replaces the base with ranking_type plus the low-price title.
     */
    private String getTaskTitle(int checkType) {
        String str = fixedTitle;
        if(checkType==5){
            str = ranking_type+recommendPrice.getEatitle();
        }else{
            str = !GameID.equals("107") ? (str + editTitle) : str;
        }
        String explain = GameID.equals("107") ? (editTitle + " " + CurrInfo) : "";
        endTile = getEndTitle();
        // The racing name is appended only for GameID 136, and the compensation text follows it.
        String zhaniName = GameID.equals("136") ? et_racing_name.getText().toString().trim() : "";
        String xiangxi = CheckAddSlight || CheckAddTotal ? (CheckAddSlight ? "包补分加分少轻微补分" : "包补分扣分多严重补分") : "";
        str = (str + " " + explain + " " + endTile).trim()+zhaniName + xiangxi;
        return str;
    }

    /**
     * Suffix for add-ons: the anti-indulgence text differs for GameID 107 and 100, and 指定 plus the
     * hero name follows when appoint is checked.
     */
    private String getEndTitle() {
        String huoTitle = (CheckAntiIndulgence && GameID.equals("107")) ? "有防沉迷 " : "";
        String huoWeiWang = (CheckAntiIndulgence && GameID.equals("100")) ? "有裁决 " : "";
        String appointTitle = CheckAppoint ? ("指定" + et_hero.getText().toString().trim()) : "";
        return huoTitle + huoWeiWang + appointTitle;
    }

    /**
     * 1 when the cached entry for GameID has a non-empty zone list, otherwise 2; it stays 1 when
     * the game is not found or the cache fails to parse. TGOrderAdd sends GameMobile only for 2.
     */
    private int GameType = 1;
    /**
     * Message from a successful order reply, passed on to the order list screen.
     */
    private String Msg = "";

    private void getGameType() {
        try {
            // Reads the cached JSON game list; any exception keeps GameType at its default.
            String obj1 = SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerLists, "");
            List<GameZoneServerListBean> gameZoneServerListBeans = GsonTools.fromJsonArray(obj1, GameZoneServerListBean.class);
            for (GameZoneServerListBean bean : gameZoneServerListBeans) {
                if (GameID.equals(String.valueOf(bean.getGameID()))) {
                    GameType = bean.getZoneList() != null && bean.getZoneList().size() > 0 ? 1 : 2;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hour limit from the recommend reply, shown by PriceCheckType.
     */
    private String limit;
    /**
     * Intent extra sent as Title to the recommend-price API.
     */
    private String requstMoney;
    /**
     * Starts in account mode; setData switches to scan mode for eligible titles.
     */
    private int ThugLoginType = 2;  //扫码=1,账号=2

    /**
     * Markup computed by TgcalfeeReleasePrice for the requested tier and sent with the fee
     * request.
     */
    int OverPriceSpecial = 0;

    /**
     * Click dispatcher bound by the Event annotation. Add-on taps recompute ReleasePrice at once
     * with the current fee, and the fee reply started inside them recomputes it again. Tier taps
     * only request a fee; the tier becomes selected when that reply succeeds.
     */
    @Event({R.id.ll_slight_explain, R.id.to_qrcode, R.id.ll_left, R.id.ll_qrcode, R.id.ll_account, R.id.ll_total_explain,
            R.id.ll_anti_indulgence, R.id.ll_appoint, R.id.ll_add_slight, R.id.ll_add_total,
            R.id.ll_Opt_edit, R.id.moneyLayout_li_1, R.id.moneyLayout_li_2,R.id.moneyLayout_li_3})
    private void Myonclick(View view) {
        int id = view.getId();
        if (id == R.id.ll_slight_explain) {//轻微补分点击
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_88");
            // The explanation dialogs only log an analytics event when confirmed.
            new MyDialogHint<>().create(1, 1, "上传同一段位3张胜场总加分低于40分的加分截图；宗师大师王者段位需3张胜场总加分小于等于25分的加分截图。", "什么轻微补分?", "确认", "-1").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                @Override
                public void dialogconfirm(int requestCode, Object value) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_90");
                }

                @Override
                public void dialogCancel(int requestCode, Object value) {
                }
            }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
        } else if (id == R.id.ll_total_explain) {//严重补分点击
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_89");
            new MyDialogHint<>().create(1, 1, "同一段位输分减加分大于等于10分", "什么严重补分?", "确认", "-1").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                @Override
                public void dialogconfirm(int requestCode, Object value) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_91");
                }

                @Override
                public void dialogCancel(int requestCode, Object value) {
                }
            }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
        } else if (id == R.id.to_qrcode) {//二维码文本点击
            startActivity(new Intent(this, BaseWebActivity.class)
                    .putExtra("bean", new WebBean("如何用二维码登录", intentUrl)));
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_80");
        } else if (id == R.id.ll_left) {
            onBackPressed();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_79");
        } else if (id == R.id.ll_Opt_edit) {
            Util.showDialog(getSupportFragmentManager());
            TGCalFee(1);
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_81");
        } else if (id == R.id.ll_qrcode) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_82");
            setChangeThugLoginType(1);
        } else if (id == R.id.ll_account) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_83");
            setChangeThugLoginType(2);
        } else if (id == R.id.ll_add_slight) {//加分补分
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_84");
            setAddBranch(1);
            setReleasePriceAndTimes();
        } else if (id == R.id.ll_add_total) {//扣分补分
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_85");
            setAddBranch(2);
            setReleasePriceAndTimes();
        } else if (id == R.id.ll_anti_indulgence) {//防沉迷
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_86");
            setPremiumChannel(1);
            setReleasePriceAndTimes();
        } else if (id == R.id.ll_appoint) {//指定英雄
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_87");
            // The keyboard opens only when appoint is about to be turned on, since the flag is
            // read before setPremiumChannel flips it.
            if (!CheckAppoint) {
                new Util().showKeyBoard(TrusteeshipaDeatilsAc.this, et_hero);
            }
            setPremiumChannel(2);
            setReleasePriceAndTimes();
        } else if (id == R.id.moneyLayout_li_1) {//优选
            TGCalFee(1);
        } else if (id == R.id.moneyLayout_li_2) {//普通
            TGCalFee(2);
        }else if (id == R.id.moneyLayout_li_3) {//低价尝鲜
            TGCalFee(5);
        }

    }


    /**
     * Loads system parameter 1059, which holds the add-on rates for GameID 107 and 100. A
     * login-expiry result sends the user to login and closes the screen.
     */
    private void GetSysParam() {
        Observable.getInstance().GetSysParam("1059")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (!jsonObject.isNull("Result")) {
                                    if (jsonObject.getInt("Result") == Constants.LOGIN_OUT||jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                        Util.ToLogin(TrusteeshipaDeatilsAc.this, jsonObject.getInt("Result"));
                                        finish();
                                        return;
                                    }
                                }
                                if (!jsonObject.isNull("Value")) {
                                    String value = jsonObject.getString("Value");
                                    if (!TextUtils.isEmpty(value)) {
                                        // Value holds '|'-separated records of comma-separated
                                        // fields; field 0 is a game ID and field 2 a rate. Records
                                        // 0 and 1 give PremiumX and PremiumY for the game in
                                        // record 0, and records 2 and 3 do the same for the game
                                        // in record 2. Example: "107,a,10|107,b,5|100,c,2|100,d,8"
                                        // with GameID 100 gives 2 and 8.
                                        String[] strings = value.split("\\|");
                                        if (value.contains("|")&&value.contains(",")) {
                                            String zong = strings[0].split(",")[0];
                                            String anxia = strings[2].split(",")[0];
                                            if (GameID.equals(zong)){
                                                setPremiumPrice(strings[0].split(",")[2],strings[1].split(",")[2]);
                                            }else if (GameID.equals(anxia)){
                                                setPremiumPrice(strings[2].split(",")[2],strings[3].split(",")[2]);
                                            }
                                        }
                                    }
                                }

                                // The extra-charge block shows only when both rates are non-zero,
                                // and it is forced visible for the two named modes.
                                if(PremiumX==0||PremiumY==0){
                                    ll_new_add.setVisibility(View.GONE);//新增额外收费板
                                }else{
                                    ll_new_add.setVisibility(View.VISIBLE);//新增额外收费板
                                }

                                if(gradeRune.equals("代币")||gradeRune.equals("MSI助威宝典")){
                                    ll_new_add.setVisibility(View.VISIBLE);//新增额外收费板
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @param checkType 1=优选 2=普通 其余=低价尝鲜
     */
    private void TGCalFee(int checkType) {
        // The tier type doubles as the reply type, so GetHttp knows which tier to select;
        // parameter names and arguments pair up by position.
        int nType = checkType;
        String api = "escrowBilling/";
        String tgCalFee = api + "TGCalFee";
        String[] param = {"ShopID", "ZoneServerID", "Title", "Price", "OverPriceSpecial", "TimeStamp"};
        String title = getTaskTitle(checkType);
        List<String> argument = new ArrayList<>();
        argument.add(ShopID);
        argument.add(ZoneServerID);
        argument.add(title);
        // Must stay before the next line, because TgcalfeeReleasePrice sets OverPriceSpecial for
        // this tier.
        argument.add(TgcalfeeReleasePrice(checkType));
        argument.add(OverPriceSpecial + "");
        // Current time in seconds.
        argument.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(nType, tgCalFee, param, argument);
    }

    /**
     * @param PayPass 支付密码
     */
    private void TGOrderAdd(String PayPass) {
        // Sends the order. Type 3 makes GetHttp show the success dialog, the wrong-password dialog
        // or the server's error.
        int nType = 3;
        String api = "escrowBilling/";
        String TGorderAdd = api + "TGOrderAdd";
        String[] param = {"UserID", "ShopID", "ZoneServerID", "Title", "Price", "TGFee", "OverPriceSpecial",
                "TimeLimit", "GameAcc", "GamePass", "Actor", "CurrInfo", "Require",
                "GameMobile", "ContactName", "Mobile", "QQ", "PayPass", "APPID", "LevelType",
                "TicketID", "OrderType", "Insurance", "MaxClaimAmount", "TimeStamp"};

        String account = "";
        String password = "";
        // Scan login for GameID 107 sends fixed scan text in place of credentials; every other
        // case sends the trimmed fields.
        if (GameID.equals("107")) {
            if (ThugLoginType == 1) {
                account = "微信扫码";
                password = "微信扫码";
            }else{
                account = et_account_number.getText().toString().trim();
                password = et_password.getText().toString().trim();
            }
        } else {
            account = et_account_number.getText().toString().trim();
            password = et_password.getText().toString().trim();
        }
        String role = et_name.getText().toString().trim();//角色名
        // Refreshes ReleasePrice and ReleaseTime so the order carries the current selections.
        setReleasePriceAndTimes();
        List<String> argument = new ArrayList<>();
        argument.add(Util.getUserId() + "");
        argument.add(ShopID);
        argument.add(ZoneServerID);
        argument.add(getTaskTitle(OrderPriceType  == 3 ? 5 : OrderPriceType));
        // Price includes the fee, which is also sent separately as TGFee; OverPriceSpecial carries
        // the markup alone.
        argument.add(ReleasePrice);
        argument.add(chargePrice + "");
        argument.add(getPremiumPirce() + "");
        argument.add(ReleaseTime + "");
        argument.add(account);
        argument.add(password);
        argument.add(role);
        // GameID 101 sends its four form fields joined by CRLF in place of CurrInfo.
        argument.add(GameID.equals("101") ?
                "分账号:" + et_ms_1.getText().toString().trim() + "\r\n" + "阵营:" + et_ms_2.getText().toString().trim() + "\r\n" +
                        "种族和性别:" + et_ms_3.getText().toString().trim() + "\r\n" + "职业和天赋:" + et_ms_4.getText().toString().trim() :
                CurrInfo);//其他信息
        argument.add(""); //Require
        // GameMobile is sent only for GameType 2.
        argument.add(GameType == 2 ? et_verification_moblie.getText().toString() : "");//GameMobile
        argument.add("");//ContactName
        argument.add(userInfolistBean.getBindMobile());//手机联系
        argument.add(userInfolistBean.getQQ());//QQ
        argument.add(PayPass);//PayPass
        argument.add("21");//APPID
        argument.add(LevelType + "");//LevelType
        argument.add(TicketID + "");//TicketID
        // OrderType is 2 for the preferred tier and 1 for the others.
        argument.add((OrderPriceType == 1 ? 2 : 1) + "");//OrderType
        argument.add(Insurance + "");//保险
        argument.add(MaxClaimAmount + "");//最大理赔金额
        argument.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(nType, TGorderAdd, param, argument);
    }

    /**
     * First request of the submit chain. A status-1 reply continues with getUserInfoLists(1); any
     * other status shows the server message.
     */
    private void GetShopInfo() {
        int nType = 4;
        String api = "escrowBilling/";
        String GetShopInfo = api + "GetShopInfo";
        String[] param = {"ShopID", "TimeStamp"};
        List<String> argument = new ArrayList<>();
        argument.add(ShopID);
        argument.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(nType, GetShopInfo, param, argument);
    }

    /**
     * Shared request runner whose type picks the reply handling: 1, 2 and 5 are fee replies, 3 an
     * order reply and 4 a shop-info reply. The subscription ends with the activity's destroy
     * event.
     */
    public void GetHttp(int type, String subUrl,
                        String[] parameter, List<String> argument) {
        Observable.getInstance().GetHttp(subUrl, parameter, argument)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        if (result != null && !TextUtils.isEmpty(result)) {
                            Util.dismissLoading();
                            // A fee reply stores tgfee as the fee, maps the type to OrderPriceType
                            // (5 becomes 3), highlights the tier and reprices. A non-1 return code
                            // or an empty result list leaves the price state unchanged.
                            if (type == 1||type==2||type==5) {//佣金重算
                                TGCalFeeBean calFeeBeans = GsonTools.changeGsonToBean(result, TGCalFeeBean.class);
                                if (calFeeBeans.getReturnCode() == 1 && calFeeBeans.getResult() != null && calFeeBeans.getResult().size() > 0) {
                                    TGCalFeeBean.ResultBean bean = calFeeBeans.getResult().get(0);
                                    chargePrice = bean.getTgfee() + "";
                                    if(type==1){
                                        OrderPriceType = 1;
                                        // The first successful preferred-tier reply reveals the
                                        // tier container, which inspect requires.
                                        if(zconstalayout.getVisibility()==View.GONE){
                                            zconstalayout.setVisibility(View.VISIBLE);
                                        }
                                    }else if(type == 2){
                                        OrderPriceType = 2;
                                    }else{
                                        OrderPriceType = 3;
                                    }
                                    selettype(OrderPriceType);
                                    PriceCheckType(OrderPriceType);
                                }
                            } else if (type == 3) {//添加订单
                                TGOrderAddBean calAddBeans = GsonTools.changeGsonToBean(result, TGOrderAddBean.class);
                                if (calAddBeans.getReturnCode() == 1 && calAddBeans.getResult() != null && calAddBeans.getResult().size() > 0) {
                                    int resultType = calAddBeans.getResult().get(0).getResult();
                                    // Result 1 is success, -11 is a wrong pay password handled by
                                    // the shared listener with code 2001, and any other value
                                    // shows the server's error text.
                                    if (resultType == 1) {
                                        if(!TextUtils.isEmpty(calAddBeans.getResult().get(0).getMsg())){
                                            Msg = calAddBeans.getResult().get(0).getMsg();
                                        }

                                        MyDialogHint myDialogHint1 = new MyDialogHint<>().create(1, 3, "托管成功，代练期间可能需要您协助上号，还请您保持电话畅通哦！", "-1", "确定")
                                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                                    @Override
                                                    public void dialogconfirm(int requestCode, Object value) {
                                                        // On success, hands RESULT_OK back, leaves this
                                                        // screen and opens the order list with Msg.
                                                        setResult(RESULT_OK);
                                                        onBackPressed();
                                                        startActivity(new Intent(TrusteeshipaDeatilsAc.this, OrderManagerActivity.class).putExtra("Publish", 1).putExtra("Msg",Msg));
                                                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_92");
                                                    }

                                                    @Override
                                                    public void dialogCancel(int requestCode, Object value) {

                                                    }
                                                });
                                        myDialogHint1.show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                    } else if (resultType == -11) {
                                        new MyDialogHint<>().create(6, -1, 2001, "支付密码不正确", "重新输入", "忘记密码")
                                                .setMyDialogHintOnclickListener(listener)
                                                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                    } else {
                                        ToastUtils.showShort(calAddBeans.getResult().get(0).getErr());
                                    }
                                }
                            } else if (type == 4) {//店铺信息
                                KeFuBean keFuBeans = GsonTools.changeGsonToBean(result, KeFuBean.class);
                                if (keFuBeans.getReturnCode() == 1 && keFuBeans.getResult() != null && keFuBeans.getResult().size() > 0) {
                                    KeFuBean.ResultBean resultBean = keFuBeans.getResult().get(0);
                                    if (resultBean.getStatus() == 1) {
                                        getUserInfoLists(1);
                                    } else {
                                        ToastUtils.showShort(resultBean.getMsg());
                                    }
                                }
                            }
                        }
                    }

                    // A network failure shows a toast; for the preferred tier it also redraws with
                    // the current tier so labels and totals stay consistent.
                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                        if (type == 1) {//佣金重算
                            PriceCheckType(OrderPriceType);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //订单确认提交
    public void getUserInfoLists(final int Decision) {
        // Fetches user info, and Decision picks the follow-up: 0 fills the mobile field, 1
        // continues the submit chain. The callback stores the reply in onSuccess and acts on it in
        // onFinished only when no error occurred.
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

                hasError = true;
                Util.dismissLoading();
                switch (Decision) {
                    case 1:
                        // Only HTTP and timeout errors get a toast; other failures just dismiss
                        // the loading indicator.
                        if (throwable instanceof HttpException) { // 网络错误
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (throwable instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                        break;
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        Util.dismissLoading();
                        if (!object.isNull("Result")) {
                            int resultType = object.getInt("Result");
                            // An expired login hands off to the login flow and stops here.
                            if (resultType == Constants.LOGIN_OUT||resultType == Constants.LOGIN_Be_verdue) {
                                Util.ToLoginAndRetrun(TrusteeshipaDeatilsAc.this, resultType);
                                return;
                            }
                        }
                        // The parsed bean is kept for the dialog and the order, and the raw reply
                        // is cached.
                        userInfolistBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                        SPHelper.saveUserInfoList(TrusteeshipaDeatilsAc.this, result);
                        switch (Decision) {
                            case 0:
                                setUserInfo(userInfolistBean);
                                break;
                            case 1:
                                // With enough balance, coupons are loaded and the confirmation
                                // follows. If no pay password is set, the set-password dialog is
                                // shown and coupon loading still runs.
                                if (judBalance()) {
                                    if (!Util.getHavePayPass().equals("0")) {
                                        ChoosePubTicket();
                                    } else {
                                        MyDialogHint myDialogHint1 = new MyDialogHint<>().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                                                .setMyDialogHintOnclickListener(listener);
                                        myDialogHint1.show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                        ChoosePubTicket();
                                    }
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Moves each field's cursor to the end of its text.
     */
    private void setEdtxtSelection() {
        et_account_number.setSelection(et_account_number.getText().length());
        et_password.setSelection(et_password.getText().length());
        et_verification_moblie.setSelection(et_verification_moblie.getText().length());
        et_hero.setSelection(et_hero.getText().length());
    }

    /**
     * Queries coupons for the amount without the fee; for example, ReleasePrice 120 and fee 5
     * query 115. A ReturnCode of "1" rebuilds the coupon lists and opens the confirmation dialog,
     * and a network error opens the dialog with the previous lists.
     */
    private void ChoosePubTicket() {
        int releasePrice = Integer.parseInt(ReleasePrice);
        int dlfee = Integer.parseInt(chargePrice);
        String isInGoodprice = OrderPriceType == 1 ? "1" : "0";
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().ChoosePubTicketNew("0", GameID,
                isInGoodprice,
                (releasePrice - dlfee) + "",
                TicketID + "",
                "1",
                "1",
                "0", OptPrice + "")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String returnCode = jsonObject.getString("ReturnCode");
                            if (returnCode.equals("1")) {
                                try {
                                    List<CouponBean> list = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), CouponBean.class);
                                    Recombination(list);
                                    showPayForDialogNew();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showPayForDialogNew();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Splits coupons by whether UnUseReason is empty and builds UseCpList with a header item per
     * non-empty group. Example: three coupons, one with a reason, give [可用（2张）, c1, c2, 不可用（1张）,
     * c3]. Null or empty input leaves all three lists empty.
     */
    private void Recombination(List<CouponBean> useCouponList) {
        List<CouponBean> UnuseCpList = new ArrayList<>();
        UseCpList.clear();
        availableList.clear();
        UnuseCpList.clear();
        if (useCouponList != null && useCouponList.size() > 0) {
            for (CouponBean bean : useCouponList) {
                if (TextUtils.isEmpty(bean.getUnUseReason())) {
                    availableList.add(bean);
                } else {
                    UnuseCpList.add(bean);
                }
            }

            if (availableList.size() > 0) {
                CouponBean bean = new CouponBean();
                bean.setSubheading("可用现金券（" + availableList.size() + "张）");
                UseCpList.add(bean);
                UseCpList.addAll(availableList);
            }
            if (UnuseCpList.size() > 0) {
                CouponBean bean = new CouponBean();
                bean.setSubheading("不可用现金券（" + UnuseCpList.size() + "张）");
                UseCpList.add(bean);
                UseCpList.addAll(UnuseCpList);
            }
        }
    }

    //保险选择
    private void setInsurance(final boolean isHave, List<Integer> list) {
        // With prices, the first one is preselected, its claim cap set and the total redrawn, and
        // the picker, agreement links and checkbox are wired. Without prices, the section is
        // hidden and both values reset to "0".
        if (isHave) {
            for (int i = 0; i < list.size(); i++){
                insurancePrice[i] = list.get(i);
            }
            Insurance = insurancePrice[0] + "";
            MaxClaimAmount = (insurancePrice[0] * 20) + "";
            txt_order_pirce.setText(Integer.parseInt(ReleasePrice) + Integer.parseInt(Insurance) + "");

            rl_insurance.setVisibility(View.VISIBLE);
            insuranceChoiceAdapter = new InsuranceChoiceAdapter(TrusteeshipaDeatilsAc.this);
            recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            insuranceState = new State<>();
            insuranceState.setPos(0);
            recyclerview.setAdapter(insuranceChoiceAdapter);

            ArrayList<KeyBean> arrayList = new ArrayList<>();
            arrayList.add(new KeyBean("《保险须知》","1"));
            arrayList.add(new KeyBean("《代练安全险》","2"));
            txt_xieyi.insertData("确认购买即已阅读并同意《保险须知》《代练安全险》",
                    "", arrayList, new MyTextView.OnClick() {
                        @Override
                        public void OnClick(int position, KeyBean bean) {
                            if(bean.getHide_content().equals("1")){
                                startActivity(new Intent(TrusteeshipaDeatilsAc.this, BaseWebActivity.class)
                                        .putExtra("bean", new WebBean("保险须知", "https://m.shop.example/lifeNotice.html")));
                            }else if(bean.getHide_content().equals("2")){
                                startActivity(new Intent(TrusteeshipaDeatilsAc.this, BaseWebActivity.class)
                                        .putExtra("bean", new WebBean("代练安全险", "https://m.shop.example/lifeSafety.html")));
                            }
                        }
                    });
            check_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkXieYi=!checkXieYi;
                    iv_check_xieyi.setImageResource(checkXieYi?R.mipmap.icon_check_blue:R.mipmap.icon_uncheck_gray);
                }
            });

            // Arrays.asList wraps the array itself, so later writes to insurancePrice show in the
            // adapter.
            insuranceChoiceAdapter.setLists(Arrays.asList(insurancePrice), insuranceState);
            insuranceChoiceAdapter.setItemClick(new MyClickListener<Integer>() {
                @Override
                public void onClick(Integer data, int position) {
                   // Tapping a zero price applies it at once below, then offers a dialog whose
                   // confirm switches back to the first price and its twenty-fold claim cap.
                   if(data==0){
                       MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_337");
                       new MyDialogHint<>()
                               .create(1,-1,1013,"因打击代练原因封号也可获赔订单,接手后可在3小时内犹豫期申请退保,未接手成功不收取任何保险费用。", "暂不投保","确认投保")
                               .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                           @Override
                           public void dialogconfirm(int requestCode, Object value) {
                               Insurance = String.valueOf(insurancePrice[0]);
                               MaxClaimAmount = (insurancePrice[0] * 20) + "";
                               insuranceState.setPos(0);
                               insuranceChoiceAdapter.notifyDataSetChanged();
                               txt_order_pirce.setText(Integer.parseInt(ReleasePrice) + insurancePrice[0] + "");
                           }

                           @Override
                           public void dialogCancel(int requestCode, Object value) {

                           }
                       }).show(getSupportFragmentManager(),
                               MyDialogHint.class.getSimpleName());
                   }
                    insuranceState.setPos(position);
                    insuranceChoiceAdapter.notifyDataSetChanged();
                    Insurance = data+"";
                    // A tapped price sets a claim cap of twenty times itself. Example: 10 gives 200.
                    MaxClaimAmount = (data * 20) + "";
                    txt_order_pirce.setText(Integer.parseInt(ReleasePrice) + data + "");
                }
            });
        } else {
            rl_insurance.setVisibility(View.GONE);
            Insurance = "0";
            MaxClaimAmount = "0";
        }
    }

    /**
     * Requests the premium list for the given price. An empty reply, an unparsable or missing
     * Result, an empty list or a network error each hide the insurance section. An empty price is
     * sent as "0"; GameID here is the parameter, which shadows the field.
     */
    public void GetinsurancePrice(final String IsInGoodprice, final String prie, final String GameID) {
        String[] param = {"IsGoodPrice", "Price", "GameID", "TimeStamp"};
        List<String> argument = new ArrayList<>();
        argument.add(IsInGoodprice);
        argument.add(TextUtils.isEmpty(prie) ? "0" : prie);
        argument.add(GameID);
        argument.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("/revision/LifeInsurancePrice", param,
                argument)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        if (TextUtils.isEmpty(s)) {
                            setInsurance(false, null);
                        } else {
                            JsonParser jsonParser = new JsonParser();
                            JsonObject jsonElements = jsonParser.parse(s).getAsJsonObject();
                            List<Integer> price = new ArrayList<>();
                            try {
                                price.addAll(GsonTools.fromJsonArray(jsonElements.get("Result").getAsJsonArray().toString(), Integer.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (price.size() > 0) {
                                //有保险
                                setInsurance(true, price);
                            } else {
                                //没有保险
                                setInsurance(false, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setInsurance(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the recommended price. The loading shown here stays up on success until the fee
     * reply arrives; gradeRune goes as LevelingType and PriceType is "0".
     */
    private void recommendPrice(String title, String ZoneServerID) {
        Util.showDialog(getSupportFragmentManager());
        String api = "escrowBilling/";
        String recommendPrice = api + "GetTGRecommendPrice";
        String[] param = {"Title", "ZoneServerID", "ShopID", "LevelingType", "PriceType", "TimeStamp"};
        List<String> argument = new ArrayList<>();
        argument.add(title);
        argument.add(ZoneServerID);
        argument.add(ShopID);
        argument.add(gradeRune);
        argument.add("0");
        argument.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(1, recommendPrice, param, argument);
    }

    /**
     * Handles the recommend reply. ReturnCode 1 with at least one item runs setData, requests the
     * preferred-tier fee and fetches insurance for the preferred price; other replies or parse
     * errors dismiss loading with a toast, and a null first item returns without action.
     */
    public void GetHttp1(int type, String subUrl,
                        String[] parameter, List<String> argument) {
        Observable.getInstance().GetHttp(subUrl, parameter, argument)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        if (result != null && !TextUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                if (object.getInt("ReturnCode") == 1) {
                                    List<NewRecommendPrice> recommendPriceList = GsonTools
                                            .fromJsonArray(object.getString("Result"), NewRecommendPrice.class);
                                    if (recommendPriceList.size() > 0) {
                                         recommendPrice = recommendPriceList.get(0);
                                        if(recommendPrice == null){
                                            return;
                                        }
                                        setData();
                                        TGCalFee(1);
                                        GetinsurancePrice("1", FormPrice, GameID);
                                    } else {
                                        ToastUtils.showShort("请求错误，请稍后再试");
                                        Util.dismissLoading();
                                    }
                                } else {
                                    ToastUtils.showShort("请求错误，请稍后再试");
                                    Util.dismissLoading();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Util.dismissLoading();
                                ToastUtils.showShort("请求错误，请稍后再试");
                            } catch (Exception e) {
                                e.printStackTrace();
                                Util.dismissLoading();
                                ToastUtils.showShort("请求错误，请稍后再试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Highlights the tier held in OrderPriceType and greys the other two: the chosen tier gets its
     * marker, a blue bold title and message, and the price colour.
     */
    public void selettype(int selectType){
        if (OrderPriceType == 1) {
            moneyLayout_img_1.setVisibility(View.VISIBLE);
            text_title1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_new_blue));
            text_mes1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_new_blue));
            text_my1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_price));
            text_my1_1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_price));

            text_mes1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            text_title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            moneyLayout_img_2.setVisibility(View.INVISIBLE);
            text_title2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_mes2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_999));
            text_my2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_my1_2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));

            text_mes2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            text_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


            moneyLayout_img_3.setVisibility(View.INVISIBLE);
            text_title3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_mes3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_999));
            text_my3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_my1_3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));

            text_mes3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            text_title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (OrderPriceType == 2) {
            moneyLayout_img_1.setVisibility(View.INVISIBLE);
            text_title1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_mes1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_999));
            text_my1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_my1_1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));

            text_mes1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            text_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            moneyLayout_img_2.setVisibility(View.VISIBLE);
            text_title2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_new_blue));
            text_mes2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_new_blue));
            text_my2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_price));
            text_my1_2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_price));

            text_mes2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            text_title2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            moneyLayout_img_3.setVisibility(View.INVISIBLE);
            text_title3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_mes3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_999));
            text_my3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_my1_3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));

            text_mes3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            text_title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else{
            moneyLayout_img_1.setVisibility(View.INVISIBLE);
            text_title1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_mes1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_999));
            text_my1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_my1_1.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));

            text_mes2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            text_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            moneyLayout_img_2.setVisibility(View.INVISIBLE);
            text_title2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_mes2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_999));
            text_my2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));
            text_my1_2.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.color_666));

            text_mes1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            text_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            moneyLayout_img_3.setVisibility(View.VISIBLE);
            text_title3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_new_blue));
            text_mes3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_new_blue));
            text_my3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_price));
            text_my1_3.setTextColor(ContextCompat.getColor(TrusteeshipaDeatilsAc.this, R.color.text_color_price));

            text_mes3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            text_title3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus to match the registration in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The three TextWatcher callbacks are empty, so typing into the watched fields changes no
     * state here; the values are read when validating and submitting.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void afterTextChanged(Editable s) {

    }
}
