/*
 * Builds the screen that publishes a paid game order. Launch extras supply the game, a zone and
 * title string, the order type (1 for an account order, 2 for the type the code marks 陪玩), the
 * user's token balance and a price multiplier. The screen fetches server-recommended price tiers
 * and lets the user pick a tier, premiums, a player lane and an insurance level before posting the
 * order. Every network reply, from GetHttp, PostHttp or the Rx calls, is routed into
 * processResults, which tells replies apart by a substring of the endpoint name and updates shared
 * pricing fields. Prices are kept as per-unit integer strings (FormPrice, ReleasePrice and the
 * tier prices) and multiplied by value only when shown or charged. Submitting runs a fixed chain:
 * inspect, ID-card status, shop info, user info, coupon list, payment dialog, then the order
 * request, whose reply clears caches and opens order management.
 */
package io.dcloud.H514D19D6.activity.zero;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.release.adapter.InsuranceChoiceAdapter;
import io.dcloud.H514D19D6.activity.release.entity.InsAddEntity;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.KillerScreenActivity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.FloatingManager;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruAccountCacheAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruPhoneNumberAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruRoleAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.UserPosAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.NewRecommendPrice;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGCalFeeBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGOrderAddBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TgSelectCacheModel2;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.UseCouponActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.bean.GameRole;
import io.dcloud.H514D19D6.bean.RelsDeatilsAcCache;
import io.dcloud.H514D19D6.bean.UserAccount;
import io.dcloud.H514D19D6.bean.UserPhoneNumber;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CacheUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.ColorFontTextView;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * xUtils injects the layout from the ContentView annotation and each view field from its
 * ViewInject id, so the fields are usable from initView onward. The activity also watches its own
 * text fields as a TextWatcher and receives IM login results as an IimLoginView.
 */
@ContentView(R.layout.activity_zero_deatils)
public class ZeroPublishAc extends BaseActivity implements TextWatcher, IimLoginView {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.line1)
    View line1;
    @ViewInject(R.id.line2)
    View line2;
    @ViewInject(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout Rlbottom;
    @ViewInject(R.id.ll_qrcode_hint)
    LinearLayout ll_qrcode_hint;
    @ViewInject(R.id.et_account_number)
    EditText et_account_number;
    @ViewInject(R.id.et_password)
    EditText et_password;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_sprring_name)
    EditText et_sprring_name;
    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie;
    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;
    @ViewInject(R.id.et_user_mobile)
    EditText et_user_mobile;
    @ViewInject(R.id.et_hero)
    EditText et_hero;
    @ViewInject(R.id.et_ms_1)
    EditText et_ms_1;
    @ViewInject(R.id.et_ms_2)
    EditText et_ms_2;
    @ViewInject(R.id.et_ms_3)
    EditText et_ms_3;
    @ViewInject(R.id.et_ms_4)
    EditText et_ms_4;
    @ViewInject(R.id.ll_game_pass)
    LinearLayout ll_game_pass;
    @ViewInject(R.id.ll_dai)
    LinearLayout ll_dai;
    @ViewInject(R.id.ll_game_ac)
    LinearLayout ll_game_ac;
    @ViewInject(R.id.tv_order_Explain)
    TextView tv_order_Explain;
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    @ViewInject(R.id.txt_order_pirce)
    TextView txt_order_pirce;
    @ViewInject(R.id.txt_price_prefix)
    TextView txt_price_prefix;
    @ViewInject(R.id.txt_pei_price)
    TextView txt_pei_price;
    @ViewInject(R.id.txt_pei_hour)
    TextView txt_pei_hour;
    @ViewInject(R.id.txt_order_price_hint)
    TextView txt_order_price_hint;
    @ViewInject(R.id.txt_submit)
    TextView txt_submit;
    @ViewInject(R.id.txt_hour3)
    TextView txt_hour3;
    @ViewInject(R.id.txt_hour2)
    TextView txt_hour2;
    @ViewInject(R.id.txt_hour1)
    TextView txt_hour1;
    @ViewInject(R.id.txt_price3)
    TextView txt_price3;
    @ViewInject(R.id.txt_price2)
    TextView txt_price2;
    @ViewInject(R.id.txt_price1)
    TextView txt_price1;
    @ViewInject(R.id.txt_end_hour2)
    TextView txt_end_hour2;
    @ViewInject(R.id.txt_end_hour1)
    TextView txt_end_hour1;
    @ViewInject(R.id.tv_Optprice_title)
    TextView tv_Optprice_title;
    @ViewInject(R.id.ll_ms)
    LinearLayout ll_ms;
    @ViewInject(R.id.rc_Opt)
    RelativeLayout rc_Opt;
    @ViewInject(R.id.rc_Opt_pei)
    RelativeLayout rc_Opt_pei;
    @ViewInject(R.id.moneyLayout_li_1)
    LinearLayout moneyLayout_li_1;
    @ViewInject(R.id.moneyLayout_li_2)
    LinearLayout moneyLayout_li_2;
    @ViewInject(R.id.moneyLayout_li_3)
    LinearLayout moneyLayout_li_3;
    @ViewInject(R.id.view_cz)
    View view_cz;
    @ViewInject(R.id.view_yx)
    View view_yx;
    @ViewInject(R.id.view_2)
    View view_2;
    @ViewInject(R.id.ll_release_nei)
    LinearLayout ll_release_nei;
    @ViewInject(R.id.text_title1)
    TextView text_title1;
    @ViewInject(R.id.text_title2)
    TextView text_title2;
    @ViewInject(R.id.tv_account_title)
    TextView tv_account_title;
    @ViewInject(R.id.txt_qrcode_title)
    TextView txt_qrcode_title;
    @ViewInject(R.id.ll_verification_moblie)
    LinearLayout ll_verification_moblie;
    @ViewInject(R.id.ll_appoint)
    LinearLayout ll_appoint;
    @ViewInject(R.id.view_cx)
    View view_cx;
    @ViewInject(R.id.tv3)
    TextView tv3;
    @ViewInject(R.id.zconstalayout)
    ConstraintLayout zconstalayout;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    @ViewInject(R.id.ll_packet_supplement)
    LinearLayout ll_packet_supplement;
    @ViewInject(R.id.mask)
    public View mask;//编辑对方账号密码全屏
    @ViewInject(R.id.txt_name_click)
    public TextView txt_name_click;//编辑对方账号密码全屏
    @ViewInject(R.id.txt_acnumber_click)
    public TextView txt_acnumber_click;//编辑对方账号密码全屏
    @ViewInject(R.id.txt_moblie_click)
    public TextView txt_moblie_click;
    @ViewInject(R.id.txt_user_mobile_click)
    public TextView txt_user_mobile_click;

    @ViewInject(R.id.txt_sprring_name_click)
    public TextView txt_sprring_name_click;
    /**
     * rl12_ and rl12 bind the same view id. initFloationManager passes rl12_ for account orders
     * and rl12 for the other order type.
     */
    @ViewInject(R.id.rl_12)
    RelativeLayout rl12_;
    @ViewInject(R.id.rl_12)
    RelativeLayout rl12;

    @ViewInject(R.id.ll_sparring)
    LinearLayout ll_sparring;//陪玩
    @ViewInject(R.id.iv_appoint)
    ImageView iv_appoint;
    @ViewInject(R.id.iv_anti_indulgence)
    ImageView iv_anti_indulgence;
    @ViewInject(R.id.ll_anti_indulgence)
    LinearLayout ll_anti_indulgence;
    @ViewInject(R.id.tv_anti_indulgence)
    ColorFontTextView tv_anti_indulgence;
    @ViewInject(R.id.tv_appoint)
    TextView tv_appoint;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.ll_user_location)
    LinearLayout ll_user_location;
    @ViewInject(R.id.iv_check1)
    ImageView iv_check1;
    @ViewInject(R.id.iv_check2)
    ImageView iv_check2;
    @ViewInject(R.id.iv_check3)
    ImageView iv_check3;
    @ViewInject(R.id.ll_new_add)
    LinearLayout ll_new_add;
    @ViewInject(R.id.iv_add_slight)
    ImageView iv_add_slight;
    @ViewInject(R.id.iv_add_total)
    ImageView iv_add_total;
    @ViewInject(R.id.ll_wupai)
    LinearLayout ll_wupai;
    @ViewInject(R.id.iv_wupai)
    ImageView iv_wupai;
    @ViewInject(R.id.iv_ad_shop)
    ImageView iv_ad_shop;
    @ViewInject(R.id.ll_ad_shop)
    LinearLayout ll_ad_shop;

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    @ViewInject(R.id.txt_xieyi)
    MyTextView txt_xieyi;

    @ViewInject(R.id.rl_renshou)
    RelativeLayout rl_renshou;
    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance;
    @ViewInject(R.id.iv_ins_rm)
    ImageView iv_ins_rm;


    @ViewInject(R.id.ll_cache)
    LinearLayout llCache;
    @ViewInject(R.id.rcy_cache)
    RecyclerView rcyCache;

    @ViewInject(R.id.check_xieyi)
    LinearLayout check_xieyi;
    @ViewInject(R.id.iv_check_xieyi)
    ImageView iv_check_xieyi;

    private ImLoginPresenter imLoginPresenter;   //im登陆服务器
    /**
     * Read from the LevelType extra with a default of 10 and sent as LevelType for account orders;
     * 陪玩 orders always send 10 instead.
     */
    private int LevelType;
    private String intentUrl = "";//二维码url
    private String ZoneServerID = "";
    private String gradeRune = "";
    private String fixedTitle = "";//固定标题
    private String editTitle = "";//可编辑标题
    private String GameID = "";
    /**
     * Launch extra shown after the editable title in the explanation line for game 107, and sent
     * as CurrInfo for account orders except game 101, which sends its four form fields instead.
     */
    private String CurrInfo = "";
    /**
     * Per-unit price of the selected tier as an integer string. Every premium percentage is
     * applied to it, so it must parse as an int before any premium or total is computed.
     */
    private String FormPrice = "0";//订单金额
    /**
     * Hours of the selected tier. It stays "0" until PriceCheckType picks a tier, so ReleaseTime
     * only carries the tier hours after that call.
     */
    private String FormLimit = "0";//时效
    private String MinPrice = "";//中价
    private String eaPrice = "0";//低价
    private String OptPrice = "";//优价
    private String endTile = "";//最后的补充标题
    /**
     * Fixed value sent as ShopID with the recommend-price request, the fee request and the order;
     * GetShopInfo sends the same literal.
     */
    private String ShopID = "228547114051833856";
    /**
     * Controls whether the verification-mobile row is visible and required by inspect. It starts
     * false only for game 138, and for game 100 setChangeThugLoginType sets it from the login
     * mode.
     */
    private boolean ShowMoblie = false;
    /**
     * The user's balance from the launch extra. setData compares it with the tier prices times
     * value to grey out tiers the balance cannot cover.
     */
    private float money2;
    private int zeroPrice;
    NewRecommendPrice recommendPrice;
    private boolean cleanCache;
    public boolean isOtherGame = false;//查看是否是其它游戏
    private String gameType = ""; //缓存中的订单类型
    private String price1 = ""; //缓存中的价格档位
    private boolean controlTag = false;//用户是否控制自己选择了，默认跟着系统走
    private String limit;
    private String price;

    private TgSelectCacheModel2 tgSelectCacheModel2;
    private TgSelectCacheModel2 cacheModel2;

    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    /**
     * Shared by four input fields. Returning false leaves the default IME action handling in place
     * after the cursors are moved to the end.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            setEdtxtSelection();

            return false;
        }
    };
    private boolean CheckWupai = false;

    /**
     * Per-unit total of the order: tier price plus premiums plus the zero service fee, computed by
     * setReleasePriceAndTimes. The coupon and payment code parse it with Integer.parseInt.
     */
    private String ReleasePrice = "";
    private String ReleaseTime = "";
    /**
     * Service fee per unit, fixed at "0". Every sum that adds it leaves the price unchanged, which
     * is why the hint always reads 免服务费.
     */
    private final String chargePrice = "0";//服务费
    /**
     * The exact suffix last appended to the order title for the player's lane. It is kept so
     * replace can remove it before a new suffix is appended.
     */
    String locationKey = "";
    /**
     * 1 means QR-code login and 2 means account and password. With the default 2, the account and
     * password fields are required until the QR option is chosen.
     */
    private int ThugLoginType = 2;
    /**
     * Per-unit price without the service fee, updated together with ReleasePrice.
     */
    String publishPrice = "";
    private boolean CheckAppoint = false;
    private boolean CheckAntiIndulgence = false;
    private boolean CheckAddSlight = false;
    private boolean CheckAddTotal = false;
    /**
     * Selected tier: 1 is the top price (OptPrice), 2 the middle (MinPrice), 3 the low (eaPrice).
     * TGCalFee encodes tier 3 as option 5, so callers convert with OrderPriceType == 3 ? 5 :
     * OrderPriceType.
     */
    private int OrderPriceType = 1;
    /**
     * Coupon ID used for the payment, "0" when none. judAvailable resets it to "0" when it no
     * longer matches an available coupon.
     */
    private String TicketID = "0";
    /**
     * Index of the chosen insurance level as a string, with insurancePrice1 holding its price.
     * Both are written by the insurance list click and stored by saveCache.
     */
    private String insurance = "";
    private String insurancePrice1 = "";
    /**
     * Selected lane position as a string, where "" or "0" means unrestricted; orderLocationData
     * holds its label. setUserLocation uses the pair to restore the selection and the title
     * suffix.
     */
    private String orderLocation = "";
    private String orderLocationData = "";
    private String AppointHero = "";

    /**
     * Runs the setup in a fixed order: register with EventBus (undone in onDestroy), start the IM
     * presenter, read the launch extras, split the title string, then request the recommended
     * price. The reply to that request drives setData and the first fee calculation. GameID must
     * be non-null and the value extra must be a numeric string, because both are used without
     * checks.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        cacheModel2 = new TgSelectCacheModel2();
        imLoginPresenter = new ImLoginPresenter(this);
        // The presenter's reply arrives in success or error near the end of the class.
        imLoginPresenter.dltLogin("login2");

        // AddPresenters later handles clicks on the partner ad shown under the insurance section.
        addPresemter = new AddPresenters(this, imLoginPresenter, getSupportFragmentManager());
        ll_release_nei.setVisibility(View.GONE);


        title.setText("");
        AreaZoneList = (List<GameZoneServerListBean.ZoneListBean>) getIntent().getSerializableExtra("AreaZoneList");
        CurrInfo = getIntent().getStringExtra("CurrInfo");
        // Defaults to 10 when the extra is absent.
        LevelType = getIntent().getIntExtra("LevelType", 10);
        String t = getIntent().getStringExtra("top");
        LogUtil.e("托管标题:" + t);
        splitString(t);
        GameID = getIntent().getStringExtra("GameID");
        // Game 138 hides and skips the verification mobile. For game 100 the login mode overrides
        // this flag later.
        ShowMoblie = !GameID.equals("138");
        requstMoney = getIntent().getStringExtra("requstMoney");
        ranking_type = getIntent().getStringExtra("ranking_type");
        // Order type decides which input fields, prices and request values are used throughout; it
        // defaults to 1, the account order.
        ordertype = getIntent().getIntExtra("ordertype", 1);
        money2 = getIntent().getFloatExtra("money2", 0);
        zeroPrice = getIntent().getIntExtra("zeroPrice", 0);
        // Multiplier applied to every per-unit price before it is shown or charged. A missing or
        // non-numeric extra throws NumberFormatException here.
        value = Integer.parseInt(getIntent().getStringExtra("value"));
        initData();
        if (ranking_type == null) {
            ranking_type = "";
        }
        // For the 陪玩 type the account tab title is relabelled 联系方式.
        if (ordertype == 2) {
            tv_account_title.setText("联系方式");
        }
        // Must run before any order is built, because TGOrderAdd reads GameType to decide whether
        // to send the verification mobile.
        getGameType();
        // requstMoney goes out under the Title key of the recommend-price request; processResults
        // handles the reply in its GetTGRecommendPrice branch.
        recommendPrice("" + requstMoney, ZoneServerID);
        initFloationManager();
    }

    /**
     * Account orders register the account, role and mobile fields with their overlay labels and
     * rl12_; the other order type registers the companion role and mobile fields with rl12. The
     * mask view passed in both cases is the one whose click later calls hideCacheView.
     */
    public void initFloationManager() {
        FloatingManager.getInstance().initview(scrollView, this);
        if (ordertype == 1) {
            FloatingManager.getInstance().addListener(et_account_number, et_name, et_verification_moblie, txt_acnumber_click, txt_name_click, txt_moblie_click, mask, rl12_);
        } else {
            FloatingManager.getInstance().addListener(et_sprring_name, et_user_mobile, txt_sprring_name_click, txt_user_mobile_click, mask, rl12);
        }

    }


    /**
     * When CacheData holds JSON, restores a saved selection: lane, insurance level, account fields
     * and hero. After a 500 ms delay on a main-thread Handler it re-applies the hero premium, and
     * for game 107 陪玩 orders the 禁止养猪 requirement.
     */
    private void initData() {
        SPHelper.getFixedString(this, TgSelectCacheModel2.CACHNAME2, "");
        // the stored cache is read but not used
        String CacheData = "";
        if (!TextUtils.isEmpty(CacheData)) {
            LogUtil.e("托管二级缓存:" + CacheData);
            tgSelectCacheModel2 = GsonTools.changeGsonToBean(CacheData, TgSelectCacheModel2.class);
            orderLocation = tgSelectCacheModel2.getOrderLocation();
            String orderLocationDatas = tgSelectCacheModel2.getOrderLocationData();
            orderLocationData = orderLocationDatas;
            insurance = tgSelectCacheModel2.getInsurance();
            insurancePrice1 = tgSelectCacheModel2.getInsurancePrice();
            et_account_number.setText(tgSelectCacheModel2.getGanmeAccount());
            et_password.setText(tgSelectCacheModel2.getGanmePassWord());
            et_sprring_name.setText(tgSelectCacheModel2.getGanmeRole());
            et_name.setText(tgSelectCacheModel2.getGanmeRole());
            CheckAppoint = (tgSelectCacheModel2.isCheckAppoint());

            // auto=true only sets the checked icon, because CheckAppoint is already true from the
            // cache; a manual toggle would flip it back off.
            if (CheckAppoint) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setPremiumChannel(2, true);
                        setReleasePriceAndTimes();
                    }
                }, 500);
            }
            et_hero.setText(tgSelectCacheModel2.getAppointHero());
            if (ordertype == 2 && tgSelectCacheModel2.isSpecialRequirements()&&GameID.equals("107")) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        specialRequirements();
                    }
                }, 500);
            }

        }
    }

    /**
     * Turns the requirement on and appends the suffix without checking whether it is already
     * there, unlike checkWupai, which toggles.
     */
    private void specialRequirements() {
        iv_wupai.setImageResource(R.mipmap.icon_check_img);
        String trim = tv_order_title.getText().toString();
        trim = trim + " 禁止养猪";
        tv_order_title.setText(trim);
        CheckWupai = true;
    }

    /**
     * Copies the current form into cacheModel2 and stores it as JSON under CACHNAME2. The phone
     * and role come from the account-order fields for order type 1 and from the companion fields
     * otherwise. The tier is saved as OrderPriceType.
     */
    private void saveCache() {
        cacheModel2.setGameId(GameID);
        cacheModel2.setGameType(ordertype + "");
        cacheModel2.setGanmeAccount(et_account_number.getText().toString().trim());
        cacheModel2.setGanmePassWord(et_password.getText().toString().trim());
        if (ordertype == 1) {
            cacheModel2.setPhoneNumber(et_verification_moblie.getText().toString().trim());
            cacheModel2.setGanmeRole(et_name.getText().toString().trim());
        } else {
            cacheModel2.setPhoneNumber(et_user_mobile.getText().toString().trim());
            cacheModel2.setGanmeRole(et_sprring_name.getText().toString().trim());
        }
        cacheModel2.setSpecialRequirements(CheckWupai);
        cacheModel2.setLoginType(loginType);
        cacheModel2.setCheckAppoint(CheckAppoint);
        cacheModel2.setPrice(OrderPriceType + "");
        cacheModel2.setAppointHero(et_hero.getText().toString());
        cacheModel2.setInsurance(insurance);
        cacheModel2.setInsurancePrice(insurancePrice1);
        cacheModel2.setOrderLocation(orderLocation);
        cacheModel2.setOrderLocationData(orderLocationData);
        SPHelper.putFixedString(this, TgSelectCacheModel2.CACHNAME2, GsonTools.createGsonString(cacheModel2));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    /**
     * All watched fields share one TextWatcher, so onTextChanged re-checks every field after a
     * keystroke in any of them.
     */
    @Override
    protected void setListener() {
        et_hero.addTextChangedListener(this);
        et_account_number.addTextChangedListener(this);
        et_password.addTextChangedListener(this);
        et_verification_moblie.addTextChangedListener(this);
        et_hero.addTextChangedListener(this);
        et_racing_name.addTextChangedListener(this);
        et_name.addTextChangedListener(this);

        et_account_number.setOnEditorActionListener(onEditorActionListener);
        et_password.setOnEditorActionListener(onEditorActionListener);
        et_verification_moblie.setOnEditorActionListener(onEditorActionListener);
        et_hero.setOnEditorActionListener(onEditorActionListener);

        // Submission starts only when inspect passes. The loading dialog shown here is dismissed
        // by whichever step of the ID-card, shop-info and user-info chain ends it.
        txt_submit.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (inspect()) {
                    Util.showDialog(getSupportFragmentManager());
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Trusteeshipa_Submit");
                    GetIDCardStatus();
                }
            }
        });

    }

    /**
     * Splits the top extra on "&" into up to four fields: zone-server ID, fixed title, editable
     * title and grade label. Extra fields are ignored and missing ones keep "". For example,
     * "Z1&Title&Sub&排位赛" fills the four fields in that order. The argument must be non-null.
     */
    private void splitString(String top) {
        String[] split = top.split("&");
        for (int i = 0; i <= split.length - 1; i++) {
            if (i == 0) {
                ZoneServerID = split[0];//区服ID
            } else if (i == 1) {
                fixedTitle = split[1];//固定标题
            } else if (i == 2) {
                editTitle = split[2];//可编辑标题
            } else if (i == 3) {
                gradeRune = split[3];//等级(段位、成就、战力、潜力值、人物等级、荣誉、战队等级、游戏等级等)
            }
        }
        // Collapses a duplicated 大师 phrase in the fixed title so it reads once.
        if (fixedTitle.contains("大师大师（包含大师")) {
            fixedTitle = fixedTitle.replace("大师大师（包含大师", "大师");
        }
    }

    /**
     * Fills the price tiers from recommendPrice, greys out tiers the balance cannot cover, sets up
     * the login section and the title, and ends with setOrderTotalPrice. Tier prices go through
     * Integer.parseInt, so the recommended prices must be integer strings.
     */
    private void setData() {
        String t = getIntent().getStringExtra("title");
        title.setText(t);
        // The mobile row's visibility follows ShowMoblie, which was set from GameID in initView.
        ll_verification_moblie.setVisibility(ShowMoblie ? View.VISIBLE : View.GONE);
        MinPrice = recommendPrice.getMidprice();
        OptPrice = recommendPrice.getBaseprice();
        eaPrice = recommendPrice.getLowestprice();
        // The 陪玩 type shows a single price-and-hours panel built from the middle price instead of
        // the three tier cards.
        if (ordertype == 2) {//陪玩
            rc_Opt.setVisibility(View.GONE);
            rc_Opt_pei.setVisibility(View.VISIBLE);
            txt_pei_price.setText(Integer.parseInt(recommendPrice.getMidprice()) * (value) + "");
            txt_pei_hour.setText(recommendPrice.getMidtimelimit() + "小时");

        } else {
            // With no low price (empty or "0") the third tier and its divider are hidden and a
            // two-tier background is used.
            if (TextUtils.isEmpty(eaPrice) || "0".equals(eaPrice)) {
                moneyLayout_li_3.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                zconstalayout.setBackgroundResource(R.mipmap.bg_release_price_check1);
            } else {
                moneyLayout_li_3.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.VISIBLE);
                zconstalayout.setBackgroundResource(R.mipmap.bg_release_price_check);
                txt_hour3.setText(recommendPrice.getTimelimit() + "小时");
                txt_price3.setText(Integer.parseInt(eaPrice) * (value) + "");
            }
        }
        txt_hour1.setText(recommendPrice.getYxtimelimit() + "小时");
        txt_hour2.setText(recommendPrice.getMidtimelimit() + "小时");
        txt_price1.setText(Integer.parseInt(OptPrice) * (value) + "");
        txt_price2.setText(Integer.parseInt(MinPrice) * (value) + "");
        // Thresholds compared with money2, each scaled by value: priceMin uses the low price,
        // priceCenter the top price and priceMax the middle price. Example with top 30, middle 20,
        // low 10 and value 2: 60, 40 and 20. A balance of 45 gives chosePrice 2 and disables tier
        // 1; 25 gives 3 and disables tiers 1 and 2; 60 or more gives 1. Below 20, chosePrice stays
        // 0 and no tier is requested automatically.
        int priceMin = Integer.parseInt(eaPrice) * (value) + Integer.parseInt(chargePrice) * (value);
        int priceCenter = Integer.parseInt(OptPrice) * (value);
        int priceMax = Integer.parseInt(MinPrice) * (value) + Integer.parseInt(chargePrice) * (value);
        if (money2 >= priceMax && money2 < priceCenter) {
            chosePrice = 2;
            moneyLayout_li_1.setClickable(false);
            txt_price1.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            view_yx.setVisibility(View.VISIBLE);
            txt_end_hour1.setVisibility(View.GONE);
            txt_hour1.setText("代币不足");
        } else if (money2 >= priceMin && money2 < priceMax) {
            chosePrice = 3;
            moneyLayout_li_1.setClickable(false);
            txt_price1.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            view_yx.setVisibility(View.VISIBLE);
            txt_end_hour1.setVisibility(View.GONE);
            txt_hour1.setText("代币不足");
            moneyLayout_li_2.setClickable(false);
            txt_price2.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            view_cz.setVisibility(View.VISIBLE);
            txt_end_hour2.setVisibility(View.GONE);
            txt_hour2.setText("代币不足");
        } else if (money2 >= priceCenter) {
            chosePrice = 1;
        }
        // Game 100 account orders whose grade label is 排位赛 show the supplement section.
        if (GameID.equals("100") && "排位赛".equals(gradeRune) && ordertype != 2) {
            ll_packet_supplement.setVisibility(View.VISIBLE);
        }
        // QR login is offered only for account orders of these games, and game 121 also needs a
        // non-empty title. The guide page query carries GameID, Zone set to Android when the title
        // contains 安卓 and to IOS otherwise, and Server set to QQ when the title contains QQ or qq
        // and to weixin otherwise.
        if ((GameID.equals("107") || GameID.equals("156") || GameID.equals("100") || GameID.equals("124") || (GameID.equals("121") && !t.isEmpty())) && ordertype == 1) {
            ll_qrcode.setVisibility(View.VISIBLE);
            intentUrl = "https://weixin.app.example/?" + "GameID=" + GameID + "&" + "Zone=" + (t.contains("安卓") ? "Android" : "IOS") + "&" + "Server=" + ((t.contains("QQ") || t.contains("qq")) ? "QQ" : "weixin");
            LogUtil.e("intentUrl=" + intentUrl);
            if (tgSelectCacheModel2 != null) {
                loginType = tgSelectCacheModel2.getLoginType();
            }
            // With no saved login mode, or for a non-account order, QR mode 1 is the default;
            // otherwise the saved mode is re-applied, and it must parse as an int.
            if (TextUtils.isEmpty(loginType) || ordertype != 1) {
                loginType = "1";
                setChangeThugLoginType(1);

            } else {
                setChangeThugLoginType(Integer.parseInt(loginType));

            }

        }
        if (GameID.equals("101")) {
            ll_ms.setVisibility(View.VISIBLE);
        } else {
            ll_ms.setVisibility(View.GONE);
        }
        // The top tier is the starting price until a fee reply selects another.
        ReleasePrice = FormPrice = OptPrice;
        if (GameID.equals("107") && fixedTitle.contains("战力")) {
            ll_appoint.setVisibility(View.GONE);
        }
        if ("代币".equals(gradeRune) || "宝典".equals(gradeRune)) {
            ll_appoint.setVisibility(View.GONE);
        }
        // Game 107 keeps the editable title and CurrInfo in a separate explanation line; other
        // games append the editable title to the order title. The explanation line hides when it
        // is blank.
        tv_order_title.setText(GameID.equals("107") ? fixedTitle : fixedTitle + editTitle);
        String s = GameID.equals("107") ? editTitle + " " + CurrInfo : "";
        tv_order_Explain.setText(s);
        tv_order_Explain.setVisibility(s.trim().isEmpty() ? View.GONE : View.VISIBLE);
        // Only these games fetch premium percentages, and GetSysParam itself returns early for the
        // 陪玩 type.
        if (GameID.equals("107") || GameID.equals("100") || GameID.equals("156")) {
            GetSysParam();
        }
        String mobile = Util.getBindMobile();


        // A cached phone number wins over the bound mobile; when neither exists, the fields are
        // left empty.
        if (tgSelectCacheModel2 != null && !tgSelectCacheModel2.getPhoneNumber().equals("")) {
            et_verification_moblie.setText(tgSelectCacheModel2.getPhoneNumber());
            et_user_mobile.setText(tgSelectCacheModel2.getPhoneNumber());
        } else {
            et_verification_moblie.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
            et_user_mobile.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
        }
        setOrderTotalPrice();
    }

    /**
     * The icon is chosen from the old state before the flag flips, so it ends up showing the new
     * state. The title suffix is added or removed to match.
     */
    private void checkWupai() {//点击国服无牌
        iv_wupai.setImageResource(CheckWupai ? R.mipmap.icon_gray_uncheck : R.mipmap.icon_check_img);
        CheckWupai = !CheckWupai;
        String trim = tv_order_title.getText().toString();
        trim = CheckWupai ? trim + " 禁止养猪" : trim.replace(" 禁止养猪", "");
        tv_order_title.setText(trim);
    }

    /**
     * Recomputes ReleasePrice first, then shows it times value. The 陪玩 type also switches to its
     * own sections, and for game 107 it shows the wupai option, the supplement options (unless the
     * title mentions 战力) and the lane picker.
     */
    private void setOrderTotalPrice() {
        //订单金额、服务费
        setReleasePriceAndTimes();
        // The yen HTML entity is decoded to the currency sign used as the price prefix.
        txt_price_prefix.setText(Html.fromHtml("&yen").toString());
        if (ordertype == 2) {//陪玩
            // ReleasePrice is per unit, so the displayed total is scaled by value; for example, 30
            // with value 2 shows 60.
            txt_order_pirce.setText(Integer.parseInt(ReleasePrice) * value + "");
            LogUtil.e("保险1");
            txt_order_price_hint.setText("免服务费");
            ll_dai.setVisibility(View.GONE);
            ll_sparring.setVisibility(View.VISIBLE);
            if (GameID.equals("107")) {
                ll_wupai.setVisibility(View.VISIBLE);
                if (!fixedTitle.contains("战力")) {
                    ll_new_add.setVisibility(View.VISIBLE);
                }
                ll_user_location.setVisibility(View.VISIBLE);
                ll_appoint.setVisibility(View.GONE);
                ll_release_nei.setVisibility(View.GONE);
                setUserLocation();
            }
        } else {
            txt_order_pirce.setText(Integer.parseInt(ReleasePrice) * value + "");

        }
    }

    /**
     * Shows six lane options in a four-column grid, with position 0 meaning 不限. A saved non-zero
     * position is reselected and its label appended to the title as locationKey; the saved
     * position must parse as an int.
     */
    private void setUserLocation() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        UserPosAdapter userPosAdapter = new UserPosAdapter(this);
        State state = new State();
        LogUtil.e("号主位置:" + orderLocation + "," + orderLocationData);
        if (orderLocation.equals("") || orderLocation.equals("0")) {
            state.setPos(0);
        } else {
            state.setPos(Integer.parseInt(orderLocation));
            String t = tv_order_title.getText().toString();
            t = t.replace(locationKey, "");
            t = t + (locationKey = " 号主" + orderLocationData);
            tv_order_title.setText(t);
        }
        recyclerView.setAdapter(userPosAdapter);
        userPosAdapter.setLists(Arrays.asList("不限", "边路", "中路", "打野", "射手", "辅助"), state);
        // Each tap first strips the old suffix. Tapping the selected lane or 不限 resets to 0; any
        // other lane is stored and its suffix appended. Example: title T, a tap on 中路 at position
        // 2 gives T 号主中路, and a second tap gives T again.
        userPosAdapter.setmOnRvItemClickListener(
                (pos, locationName) -> {
                    //订单标题
                    String t = tv_order_title.getText().toString();
                    tv_order_title.setText(t.replace(locationKey, ""));
                    //订单标题
                    String t2 = tv_order_title.getText().toString();
                    if (state.getPos() == pos || pos == 0) {
                        orderLocation = "0";
                        state.setPos(0);
                    } else {
                        state.setPos(pos);
                        orderLocation = pos + "";
                        orderLocationData = locationName;
                        locationKey = " 号主" + orderLocationData;
                        tv_order_title.setText(t2 + locationKey);
                    }
                    userPosAdapter.notifyDataSetChanged();
                });
    }




    /**
     * Applies a tier to FormPrice and FormLimit (1 top, 2 middle, anything else low) and
     * recomputes the totals; the 陪玩 type is left untouched. error 1, passed after a successful fee
     * reply, skips the insurance request. 0, passed on fee failures, requests insurance for the
     * new price.
     */
    private void PriceCheckType(int type, int error) {
        LogUtil.e("保险2");
        txt_order_price_hint.setText("免服务费");
        if (ordertype != 2) {//陪玩不需要选择时长
            switch (type) {
                case 1://优价
                    FormPrice = OptPrice;
                    FormLimit = recommendPrice.getYxtimelimit();
                    LogUtil.e("保险3");
                    txt_order_price_hint.setText("免服务费");
                    setBtHint();
                    break;
                case 2://中价
                    FormPrice = MinPrice;
                    FormLimit = recommendPrice.getMidtimelimit();
                    LogUtil.e("保险4");
                    txt_order_price_hint.setText("免服务费");
                    setBtHint();
                    break;
                default://低价
                    FormPrice = eaPrice;
                    FormLimit = recommendPrice.getTimelimit();
                    LogUtil.e("保险5");
                    txt_order_price_hint.setText("免服务费");
                    setBtHint();
                    break;
            }
            setReleasePriceAndTimes();
            // Only callers that pass a value other than 1 re-request insurance here.
            if (error != 1) {//不是请求错误，那么重新获取保险
                GetinsurancePrice("1", FormPrice, GameID); //请求保险
            }
        }
    }


    /**
     * Filled from the system parameter. PremiumX is a percentage markup for game 107 and an hour
     * count for game 100; PremiumY is the hero-choice percentage. Both stay 0 until GetSysParam
     * answers, and zero values keep the premium options hidden.
     */
    private int PremiumX;
    private int PremiumY;

    /**
     * Dispatches the annotated click targets by view id. The premium and supplement toggles change
     * flags and then start a fee request. The tier cards set controlTag, so a later insurance
     * reply does not restore the cached insurance choice.
     */
    @Event(value = {R.id.ll_left, R.id.ll_Opt_edit,
            R.id.mask,//全屏View 用以编辑
            R.id.ll_kefu, R.id.ll_appoint, R.id.ll_anti_indulgence, R.id.et_hero,
            R.id.moneyLayout_li_1, R.id.moneyLayout_li_2, R.id.moneyLayout_li_3, R.id.to_qrcode,
            R.id.ll_qrcode, R.id.ll_account, R.id.ll_slight_explain, R.id.ll_wupai, R.id.ll_hero_question,
            R.id.ll_total_explain, R.id.ll_add_slight, R.id.ll_add_total
    })
    private void Myonclick(View view) {
        switch (view.getId()) {
            case R.id.ll_hero_question:
                new MyDialogHint().create(1, 1, "被ban被抢情况上传截图至订单留言内，可支持接单者使用其他英雄", "提示", "确认", "-1")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int s, Object model) {
                                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_90");
                            }

                            @Override
                            public void dialogCancel(int s, Object model) {
                            }
                        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.ll_slight_explain:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_88");
                new MyDialogHint().create(1, 1, "情况一：上传同一段位3张胜场总加分≤60分的加分截图算补分（翡翠及以上段位是3张胜场≤48分的加分截图）\n情况二：同一段位输分减加分≤14分算补分（翡翠及以上段位输分减加分≤10分算补分）", "什么是包补分?", "确认", "-1")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int s, Object model) {
                                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_90");
                            }

                            @Override
                            public void dialogCancel(int s, Object model) {
                            }
                        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.ll_total_explain:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_89");
                new MyDialogHint().create(1, 1, "同一段位输分减加分大于等于10分", "什么严重包补分?", "确认", "-1")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int s, Object model) {
                                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_91");
                            }

                            @Override
                            public void dialogCancel(int s, Object model) {
                            }
                        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            // Recomputes the fee for the top tier; a successful reply also reveals the pricing
            // panel if it was hidden.
            case R.id.ll_Opt_edit://编辑价格
                Util.showDialog(getSupportFragmentManager());
                TGCalFee(1);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_81");
                break;
            // Switches to account login; loginType is the string that saveCache stores.
            case R.id.ll_account://点击账号
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_83");
                setChangeThugLoginType(2);
                loginType = "2";
                break;
            case R.id.ll_qrcode://点击二维码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_82");
                setChangeThugLoginType(1);

                break;
            // setReleasePriceAndTimes runs at once with the new flags, and the fee reply
            // recomputes the totals again.
            case R.id.ll_add_slight://点击了包补分
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_84");
                setAddBranch(1);
                setReleasePriceAndTimes();

                break;
            case R.id.ll_add_total://点击了包补分
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_85");
                setAddBranch(2);
                setReleasePriceAndTimes();
                break;

            case R.id.ll_anti_indulgence://防沉迷加价
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_86");
                setPremiumChannel(1, false);
                setReleasePriceAndTimes();

                break;
            case R.id.ll_appoint://指定英雄加价
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_87");
                setPremiumChannel(2, false);
                setReleasePriceAndTimes();
                break;
            case R.id.et_hero://点击指定英雄
                GetHeroDatas(GameID);
                break;
            case R.id.ll_left:
                onBackPressed();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_79");
                break;
            case R.id.ll_kefu://客服
                // Opens the customer-service screen with display type 5.
                startActivity(new Intent(this, MyCusService.class).putExtra("DisplayType", "5"));
                break;
            case R.id.ll_wupai://无牌
                checkWupai();
                break;
            case R.id.mask://编辑玩家对方信息时的全屏View
                // The full-screen mask is shown while a cached-value list is open over the form;
                // tapping it closes that list.
                FloatingManager.getInstance().hideCacheView();
                break;
            // The tier cards map 1, 2 and 3 to fee options 1, 2 and 5. Cards disabled in setData
            // are made unclickable.
            case R.id.moneyLayout_li_1://点击价格1
                TGCalFee(1);
                controlTag = true;
                break;
            case R.id.moneyLayout_li_2://点击价格2
                TGCalFee(2);
                controlTag = true;
                break;
            case R.id.moneyLayout_li_3://点击价格3
                TGCalFee(5);
                controlTag = true;
                break;
            case R.id.to_qrcode://去二维码
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("bean", new WebBean("如何用二维码登录", intentUrl));
                startActivity(intent);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_80");
                break;
            default:
                break;
        }
    }

    private String heroName2;

    /**
     * Request code 0 is the hero picker started from the GameHeroes reply; result code 1 carries
     * the chosen heroName.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            heroName2 = data.getStringExtra("heroName");
            et_hero.setText(heroName2);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Strips spaces from the account, password and role fields after a change in any watched
     * field, then limits the role name to 30 bytes. Each setText re-enters this watcher, which
     * then finds no space and stops.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (et_account_number.getText().toString().contains(" ")) {//去掉账号中的空格
            et_account_number.setText(et_account_number.getText().toString().replace(" ", ""));
        }
        if (et_password.getText().toString().contains(" ")) {//去掉密码中的空格
            et_password.setText(et_password.getText().toString().replace(" ", ""));
        }
        if (et_name.getText().toString().contains(" ")) {//去掉角色名中的空格
            et_name.setText(et_name.getText().toString().replace(" ", ""));
        }
        String editable = et_name.getText().toString();
        // Counts the role name in bytes of the platform default encoding (UTF-8 on Android), so an
        // ASCII letter counts 1 and a Chinese character 3; eleven Chinese characters give 33, over
        // the limit. del ends at the last index reached while over the limit, and the text is cut
        // to del characters.
        int len = 0;
        int del = 0;
        //限制字符长度
        for (int i = 0; i < editable.length(); i++) {
            String temp = editable.substring(i, i + 1);
            len += temp.getBytes().length;
            if (len > 30) {
                del = i;
            }
        }
        if (len > 30) {
            et_name.setText(s.subSequence(0, del));
            et_name.setSelection(et_name.getText().toString().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    //回车键后将光标移到末尾
    private void setEdtxtSelection() {
        et_account_number.setSelection(et_account_number.getText().length());
        et_password.setSelection(et_password.getText().length());
        et_verification_moblie.setSelection(et_verification_moblie.getText().length());
        et_hero.setSelection(et_hero.getText().length());
    }

    /**
     * Rebuilds the coupon lists from a server reply. Coupons with no unusable reason go to
     * availableList and the rest to a local list; UseCpList gets a header bean holding only a
     * subheading before each non-empty group. With three usable and one unusable coupon, UseCpList
     * holds six entries: header, three, header, one. A null or empty input leaves both lists
     * empty.
     */
    private void Recombination(List<CouponBean> AllUse) {
        List<CouponBean> UseNot = new ArrayList<>();
        UseCpList.clear();
        availableList.clear();
        UseNot.clear();
        if (AllUse != null && AllUse.size() > 0) {
            //拆分成,不能用的,单拆分
            for (CouponBean usBean : AllUse) {
                if (TextUtils.isEmpty(usBean.getUnUseReason())) {
                    availableList.add(usBean);
                } else {
                    UseNot.add(usBean);
                }
            }
            if (availableList.size() > 0) {
                CouponBean bean = new CouponBean();
                bean.setSubheading("可用现金券（" + availableList.size() + "张）");
                UseCpList.add(bean);
                UseCpList.addAll(availableList);
            }
            if (UseNot.size() > 0) {
                CouponBean bean2 = new CouponBean();
                bean2.setSubheading("不可用现金券（" + UseNot.size() + "张）");
                UseCpList.add(bean2);
                UseCpList.addAll(UseNot);
            }
        }
    }

    /**
     * EventBus handler for the CouponReleaseOrder tag, called when a coupon is chosen on another
     * screen; it acts only while a payment dialog exists. It stores the coupon ID and rewrites the
     * dialog's coupon label, text and breakdown, subtracting the coupon amount from ReleasePrice.
     */
    @Subscriber(tag = "CouponReleaseOrder")
    private void CouponReleaseOrder(CouponBean bean) {
        if (myDialogHint != null) {
            int OverPrice = getPremiumPirce();//加价金额
            int addPrice = getPremiumTime();//加时多少小时
            int addXrice = PremiumXPrice();//防沉迷加价多少钱
            int addYrice = PremiumYPrice();//指定英雄加价多少钱
            String nameX = "";//文案
            String nameY = "";//文案
            String total = "";//文案
            if (CheckAntiIndulgence && PremiumX != 0) {
                nameX = GameID.equals("107") ? "防沉迷加价" + addXrice + "元" + " " : "裁决之鹰加时" + addPrice + "小时" + " ";
            }
            if (CheckAppoint && PremiumY != 0) {
                nameY = "指定英雄加价" + addYrice + "元 ";
            }
            if (GameID.equals("107") && CheckAntiIndulgence && CheckAppoint) {//总计，LOL要显示
                total = "总计加价" + OverPrice + "元 ";
            }
            int addf = SpointsPrice();
            String sup = "";
            if (CheckAddSlight || CheckAddTotal) {
                sup = (CheckAddSlight ? "包补分加价" : "扣分多严重补分") + addf + "元 ";
            }

            TicketID = bean.getID();
            //备注
            myDialogHint.setCouponPrice(TicketID.isEmpty() ? (availableList.size() == 0 ? "无可用现金券" : (availableList.size() + "张可用")) : ("已减" + bean.getAmount() + "元"));
            List<String> data = new ArrayList<>();
            int amount = Integer.parseInt(ReleasePrice);
            // An empty TicketID subtracts nothing; any other ID subtracts the chosen coupon
            // amount. Example: ReleasePrice 50 with a 5 coupon gives amount and price 45, since
            // the fee is 0.
            int newPooralPrice = TextUtils.isEmpty(TicketID) ? 0 : bean.getAmount();
            amount = amount - newPooralPrice;
            int Serverice = 0;//加时费
            int price = amount - Serverice;
            String content = Serverice == 0 ?
                    TextUtils.isEmpty(nameX + nameY + total + sup) ? ("托管订单后，您的帐号将被冻结" + amount + "元。(订单金额" + price + "元" + nameX + nameY + total + sup + ")，") : ("托管订单后，您的帐号将被冻结" + amount + "元。(订单金额" + price + "元；" + nameX + nameY + total + sup + ")，")
                    : TextUtils.isEmpty(nameX + nameY + total + sup) ? ("托管订单后，您的帐号将被冻结" + amount + "元,(订单金额" + price + "元；" + nameX + nameY + total + sup + "服务费" + Serverice + "元。)") : ("托管订单后，您的帐号将被冻结" + amount + "元,(订单金额" + price + "元；" + nameX + nameY + total + sup + "，服务费" + Serverice + "元。)");
            // The breakdown entries follow the same order as in showPayForDialogNew: total, order,
            // anti-indulgence, hero, total premium, supplement, fee.
            data.add(amount + "元");
            data.add(price + "元");
            data.add(addXrice + "元");
            data.add(addYrice + "元");
            data.add(OverPrice + "元");
            data.add(addf + "元");
            data.add(Serverice + "元");
            myDialogHint.setDialogContent2(content, amount + "元", "#E65050", data);
        }
    }

    private String Msg = "";
    /**
     * Shared callback for the payment, set-password, recharge and wrong-password dialogs, told
     * apart by the code each dialog was created with: 1010 payment, 1018 set password, 10000
     * recharge, 2001 wrong password.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int s, String model) {//确定
            Log.e("~~", "~~~~~~~~~~~~~" + model + "   s:" + s);
            if (s == 1010) {//再次确定
                // In the payment dialog, model is either the literal coupon, meaning open the
                // coupon picker, or the entered payment password, which is passed to TGOrderAdd.
                if (model.equals("coupon")) {//点击优惠券
                    // With no coupons at all the plain coupon page opens. Otherwise the grouped
                    // list is passed along; when UseCpList is empty, the tier flag and price are
                    // sent instead.
                    if ((UseCpList.size() == 0 && availableList.size() == 0)) {//判断是否有优惠券
                        startActivity(new Intent(ZeroPublishAc.this, CouponActivity.class).putExtra("type", 1));
                    } else {
                        Intent intent2 = new Intent(ZeroPublishAc.this, UseCouponActivity.class);
                        if (UseCpList != null && UseCpList.size() > 0) {
                            intent2.putExtra("list", (Serializable) UseCpList);
                        } else {
                            intent2.putExtra("IsInGoodprice", OrderPriceType == 1 ? "1" : "0");
                            intent2.putExtra("ReleasePrice", ReleasePrice);
                        }
                        intent2.putExtra("type", 2);
                        intent2.putExtra("modifyTicketID", TicketID);
                        intent2.putExtra("ispub", 1);//重新发布选择优惠券
                        startActivity(intent2);
                    }
                } else {
                    // The dialog is closed before the order request so the reply's dialogs are not
                    // stacked over it.
                    if (myDialogHint != null) {
                        myDialogHint.dismissAllowingStateLoss();
                    }
                    TGOrderAdd(model);
                }
            } else if (s == 1018) {//设置支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_94");
                startActivity(new Intent(ZeroPublishAc.this, SetPayPsActivity.class));
            } else if (s == 10000) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_95");
                //去充值
                startActivityForResult(new Intent(ZeroPublishAc.this, RechargeActivity.class), 259);
            } else if (s == 2001) {//找回密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_96");
                startActivity(new Intent(ZeroPublishAc.this, ForgetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int s, String model) {
            // Retrying after a wrong password recomputes the total and fetches coupons again,
            // which reopens the payment dialog.
            if (s == 2001) {//重新输入支付密码
                setReleasePriceAndTimes();
                ChoosePubTicket();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_97");
            }
        }
    };

    private String ranking_type = "";
    private String loginType = "";
    private int ordertype = 1;
    private List<GameRole> gameRoleList;
    private List<UserAccount> userAccountList;
    private List<UserPhoneNumber> userPhoneNumberList;
    private UserInfoListBean userInfolistBean;
    private AddPresenters addPresemter;

    /**
     * Premium total computed in TgcalfeeReleasePrice and sent as OverPriceSpecial with the fee
     * request.
     */
    int OverPriceSpecial;
    String tgPrice = "";

    /**
     * Builds the payment dialog from the current flags. The coupon from judAvailable is subtracted
     * per unit before scaling by value, and the text lists each active premium. Example:
     * ReleasePrice 30, a 5 coupon and value 2 give an amount of 50.
     */
    private void showPayForDialogNew() {
        int OverPrice = getPremiumPirce();//加价金额
        int addPrice = getPremiumTime();//加时多少小时
        int addXrice = PremiumXPrice() * value;//防沉迷加价
        int addYrice = PremiumYPrice() * value;//指定英雄加价
        int Pay = OverPrice * value;
        String nameX = "";//文案
        String nameY = "";//文案
        String total = "";//文案
        if (CheckAntiIndulgence && PremiumX != 0) {
            nameX = GameID.equals("107") ? "防沉迷加价" + addXrice + "代币" + " " : "裁决之鹰加时" + addPrice + "小时" + " ";
        }
        if (CheckAppoint && PremiumY != 0) {
            nameY = "指定英雄加价" + addYrice + "代币";
        }
        if (GameID.equals("107") && CheckAntiIndulgence && CheckAppoint) {
            total = "总计加价" + Pay + "代币";
        }
        int addf = SpointsPrice() * value;
        String sup = "";
        if (CheckAddSlight || CheckAddTotal) {
            sup = (CheckAddSlight ? "包补分加价" : "扣分多严重补分") + addf + "代币";
        }
        // Account orders quote the selected tier price; the 陪玩 type quotes the middle price.
        if (ordertype == 1) {
            tgPrice = FormPrice;
        } else {
            tgPrice = recommendPrice.getMidprice();
        }
        LogUtil.e("托管价格:" + tgPrice);
        int ReleasePrice2 = Integer.parseInt(ReleasePrice);
        int newPooralPrice = judAvailable();
        if (newPooralPrice != -1) {
            ReleasePrice2 = ReleasePrice2 - newPooralPrice;
        }
        // Passes coupon state to the dialog: -1 when a coupon is applied; otherwise the number of
        // available coupons, 0 when only unusable ones exist, and -2 when there are none.
        int isAble = (newPooralPrice == -1) ? (availableList.size() == 0 ? (UseCpList.size() == 0 ? -2 : 0) : availableList.size()) : -1;
        List<String> data = new ArrayList<>();
        // Both branches evaluate to 0, so the content always uses the wording without a service
        // fee.
        int Serverice = ordertype == 1 ? Integer.parseInt(chargePrice) : Integer.parseInt("0");
        int amount = ReleasePrice2 * value;
        int price = Integer.parseInt(tgPrice) * value;
        String content =
                Serverice == 0 ?
                        TextUtils.isEmpty(nameX + nameY + total + sup) ? ("发布订单后，您的代币将被扣除" + amount + "个。(订单任务" + price + "代币；)") : ("发布订单后，您的代币将被扣除" + amount + "个。(订单任务" + price + "代币；" + nameX + nameY + total + sup + ")")
                        :
                        TextUtils.isEmpty(nameX + nameY + total + sup) ? ("发布订单后，您的代币将被扣除" + amount + "个,(订单任务" + Integer.parseInt(tgPrice) * value + "代币；服务费" + value * Serverice + "代币。)") : ("发布订单后，您的代币将被扣除" + amount + "个,(订单任务" + Integer.parseInt(tgPrice) * value + "代币；" + nameX + nameY + total + sup + "，服务费" + value * Serverice + "代币。)");

        data.add(amount + "个");
        data.add(Integer.parseInt(tgPrice) * value + "代币");
        data.add(addXrice + "代币");
        data.add(addYrice + "代币");
        data.add(Pay + "代币");
        data.add(addf + "代币");
        data.add(Serverice + "元");
        // userInfolistBean comes from the GetUserInfoList reply that precedes this dialog in the
        // submit chain; its NoDigitalPass flag is passed to the dialog.
        myDialogHint = new MyDialogHint().create(2, ReleasePrice2, 1010, isAble, newPooralPrice, content, 0, true, "#E86161", data, userInfolistBean.getNoDigitalPass(), true);
        myDialogHint.setMyDialogHintOnclickListener(listener)//发布托管订单
                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    private MyDialogHint myDialogHint;

    /**
     * Returns the amount of the available coupon whose ID equals TicketID. Otherwise it resets
     * TicketID to "0" and returns -1, so a coupon that is no longer available is dropped before
     * paying.
     */
    private int judAvailable() {
        if (availableList.size() > 0) {
            for (CouponBean cupBean : availableList) {
                if (cupBean.getID().equals(TicketID)) {
                    return cupBean.getAmount();
                }
            }
        }
        TicketID = "0";
        return -1;
    }

    /**
     * Key "1" switches the insurer name used in the agreement text, hides rl_renshou, shows the
     * alternate badge and the longer claim hint; isInsRm also selects which notice pages open. Any
     * other key only sets the shorter hint and keeps the default insurer name.
     */
    private final void setInsTxtKey(String key) {
        isInsRm = key.equals("1");
        if (isInsRm) {
            insuranceName = "中国人民保险";
            rl_renshou.setVisibility(View.GONE);
            iv_ins_rm.setVisibility(View.VISIBLE);
            tv3.setText("91.8%的用户会购买保险，代练封号、寻求第三方代练掉星等均可理赔。");
        } else {
            tv3.setText("91.8%的用户会购买保险，代练封号等均可理赔。");
        }
    }

    /**
     * Looks up the game in the cached zone-server list: GameType becomes 1 when the game has zones
     * and 2 when it has none. If the game is missing or the cache fails to parse, GameType keeps
     * its default 1.
     */
    private void getGameType() {
        try {
            String zoneListInfo = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, "");
            List<GameZoneServerListBean> GameZoneServerLists = GsonTools.fromJsonArray(zoneListInfo, GameZoneServerListBean.class);
            for (GameZoneServerListBean list : GameZoneServerLists) {
                if (GameID.equals(String.valueOf(list.getGameID()))) {
                    GameType = list.getZoneList() != null && list.getZoneList().size() > 0 ? 1 : 2;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For account orders, ReleasePrice is the tier price plus premiums plus the zero fee, and
     * ReleaseTime is the tier hours plus any added hours. Example for game 107: FormPrice 40, a
     * 15% anti-indulgence premium of 6 and a 50% supplement of 20 give 66. The 陪玩 type uses the
     * middle price and leaves ReleaseTime unchanged.
     */
    private void setReleasePriceAndTimes() {
        if (ordertype == 1) {
            int OverPrice = getPremiumPirce();//加价
            int addPrice = getPremiumTime();//加时
            int chargePriceNum = ordertype == 1 ? Integer.parseInt(chargePrice) : Integer.parseInt("0");
            ReleasePrice = (Integer.parseInt(FormPrice) + OverPrice + chargePriceNum) + "";//订单总价=报价+加价+服务费
            publishPrice = (Integer.parseInt(FormPrice) + OverPrice) + "";
            ReleaseTime = (Integer.parseInt(FormLimit) + addPrice) + "";//订单总时间
            LogUtil.e("ReleasePrice:" + ReleasePrice + "\t" + "addPrice=" + chargePriceNum);
        } else {//陪玩
            int chargePriceNum = ordertype == 1 ? Integer.parseInt(chargePrice) : Integer.parseInt("0");
            ReleasePrice = (Integer.parseInt(recommendPrice.getMidprice()) + chargePriceNum) + "";//订单标准总价=报价+默认服务费
            LogUtil.e("ReleasePrice=" + ReleasePrice + "\t" + "chargePrice=" + chargePrice);
            publishPrice = recommendPrice.getMidprice();
        }
    }

    /**
     * Sets FormPrice for the option (1 top, 2 middle, anything else low) and stores the matching
     * premium in OverPriceSpecial. TGCalFee calls this while filling its value list, so
     * OverPriceSpecial is updated just before it is read for the next entry.
     */
    private String TgcalfeeReleasePrice(int opts) {//计算发布价格、
        OverPriceSpecial = 0;
        if (opts == 1) {
            FormPrice = OptPrice;
        } else if (opts == 2) {
            FormPrice = MinPrice;
        } else {
            FormPrice = eaPrice;
        }
        int OverPrice = getPremiumPirce();//加价
        OverPriceSpecial = OverPrice;
        return FormPrice;
    }

    /**
     * Sums the active premiums for the current FormPrice: the anti-indulgence percentage only for
     * game 107, the hero percentage when chosen, and the supplement when either supplement flag is
     * set. Game 100's anti-indulgence adds hours instead, through getPremiumTime.
     */
    private int getPremiumPirce() {//加价金额
        int premiumXPriceResult = 0;
        int premiumYPriceResult = 0;
        int spointsPrice = 0;
        if (GameID.equals("107")) {//LOL防沉迷
            if (CheckAntiIndulgence) {//防沉迷
                premiumXPriceResult = PremiumXPrice();
            }
        }

        if (CheckAppoint) { //指定
            premiumYPriceResult = PremiumYPrice();
        }
        if (CheckAddTotal || CheckAddSlight) {//包补分加价
            spointsPrice = SpointsPrice();
        }
        return premiumXPriceResult + premiumYPriceResult + spointsPrice;
    }

    /**
     * Supplement premium: 100% of FormPrice for the severe option, otherwise 50%, rounded up.
     * Example: FormPrice 25 gives 12.5, so 13. The integer part 50*100/100 stays 50 before the
     * float division by 100.
     */
    private int SpointsPrice() {
        float addPrice = (CheckAddTotal ? 100 : 50) * 100 / 100 / 100f;
        return (int) Math.ceil(Integer.parseInt(FormPrice) * addPrice);
    }

    /**
     * PremiumX percent of FormPrice, rounded up: PremiumX 15 on a price of 30 gives 4.5, so 5.
     */
    private int PremiumXPrice() {
        float premiumx = PremiumX * 100 / 100 / 100f;
        return (int) Math.ceil(Integer.parseInt(FormPrice) * premiumx);
    }

    /**
     * The same rounding with PremiumY: 10 percent of 25 gives 2.5, so 3.
     */
    private int PremiumYPrice() {
        float premiumy = PremiumY * 100 / 100 / 100f;
        return (int) Math.ceil(Integer.parseInt(FormPrice) * premiumy);
    }

    /**
     * Only game 100 with anti-indulgence checked adds PremiumX as hours; every other case adds
     * none.
     */
    private int getPremiumTime() {//加时小时
        int Y = 0;
        if (GameID.equals("100") && CheckAntiIndulgence) {
            Y = PremiumX;
        }
        return Y;
    }

    /**
     * Joins the texts of the active premiums in the order supplement, anti-indulgence, hero,
     * total, each ending in a space. The total appears only for game 107 with both premiums on.
     */
    private String getReleasePremiumHint() {
        int OverPrice = getPremiumPirce();//加价
        int addPrice = getPremiumTime();//加时
        String hint1 = "";
        String namex = "";//文案
        String namey = "";//文案
        String total = "";//文案
        if (CheckAntiIndulgence && PremiumX != 0) {//判断加价
            namex = GameID.equals("107") ? "防沉迷加价" + PremiumXPrice() + "元 " : "裁决之鹰加时" + addPrice + "小时" + " ";
        }
        if (CheckAppoint && PremiumY != 0) {//判断加价
            namey = "指定英雄加价" + PremiumYPrice() + "元 ";
        }
        if (GameID.equals("107") && CheckAntiIndulgence && CheckAppoint) {//总计，LOL要显示
            total = "总计加价" + OverPrice + "元 ";
        }

        String nameAdd = "";

        if (CheckAddSlight || CheckAddTotal) {
            nameAdd = (CheckAddSlight ? "包补分加价" : "扣分多严重补分") + SpointsPrice() + "元 ";
        }
        hint1 = nameAdd + namex + namey + total;
        return hint1;
    }

    /**
     * Checks that the balance minus the frozen amount covers ReleasePrice. On a shortfall it shows
     * the recharge dialog (code 10000) with the shortfall rounded up to a whole unit. Example: a
     * shortfall of 10.30 becomes 11, while 10.00 stays 10.
     */
    private boolean judBalance() {
        setReleasePriceAndTimes();
        UserInfoListBean userInfoList = Util.getUserInfoList();
        float resultPrice = (userInfoList.getSumBal() - userInfoList.getFreezeBal() - Integer.parseInt(ReleasePrice));//订单金额
        if (resultPrice < 0) {//标准1
            float showp1 = Math.abs(resultPrice);
            String price1 = RetainPrice(showp1);
            int xx = (Float.parseFloat(price1) - (int) Float.parseFloat(price1)) > 0 ? (int) showp1 + 1 : (int) showp1;
            new MyDialogHint().create(3, xx, 10000, "", "知道了", "去充值")
                    .setMyDialogHintOnclickListener(listener)//商家充值
                    .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return false;
        }

        return true;
    }

    /**
     * Formats to two decimals, so a fraction below half a cent rounds away and does not raise the
     * shortfall shown in judBalance.
     */
    private String RetainPrice(float afterprice) {
        DecimalFormat fnum = new DecimalFormat("##0.00");
        return fnum.format(afterprice);
    }

    /**
     * Requests the user's account data through the xUtils callback. The body is kept in onSuccess
     * and handed to processResults only in onFinished, which xUtils calls last, and only when no
     * error occurred. s becomes the processResults type: 1 continues the submit chain and 0 fills
     * the mobile fields.
     */
    public void getUserInfoLists(int s) {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {

            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (s != 1) {

                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    processResults(s, result, "GetUserInfoList");
                }
            }
        });
    }

    /**
     * Central reply handler. The branch is chosen by which endpoint name Url contains, and type
     * carries the caller's context: the tier option for fee replies and 1 for the submit chain.
     * Any exception while parsing shows a data-error toast, and with type 1 it re-applies the
     * current tier and requests insurance.
     */
    private void processResults(final int type, String result, String Url) {
        try {
            //计算服务费、金额
            if (Url.contains("TGCalFee")) {
                TGCalFeeBean tgCalFeeBean = GsonTools.changeGsonToBean(result, TGCalFeeBean.class);
                // A successful fee reply confirms the option. Option 1 also reveals the pricing
                // panel that inspect requires, options 2 and higher map to tiers 2 and 3, and then
                // the tier icons and FormPrice and FormLimit are updated without a new insurance
                // request.
                if (tgCalFeeBean.getReturnCode() == 1 && tgCalFeeBean.getResult() != null && tgCalFeeBean.getResult().size() > 0) {
                    TGCalFeeBean.ResultBean resultBean = tgCalFeeBean.getResult().get(0);
                    setOrderTotalPrice();
                    if (type == 1) {
                        OrderPriceType = 1;
                        if (zconstalayout.getVisibility() == View.GONE) {
                            zconstalayout.setVisibility(View.VISIBLE);
                        }
                    } else if (type == 2) {
                        OrderPriceType = 2;
                    } else {
                        OrderPriceType = 3;
                    }
                    selettype();
                    PriceCheckType(OrderPriceType, 1);
                }
            } else if (Url.contains("GetPantnerAd")) {
                InsAddEntity insAddEntity = GsonTools.changeGsonToBean(result, InsAddEntity.class);
                // The partner ad is shown only for a successful, non-empty reply; its click is
                // handed to AddPresenters.
                if (insAddEntity.getReturnCode() == 1 && insAddEntity.getResult() != null && insAddEntity.getResult().size() > 0) {
                    InsAddEntity.ResultBean resultBean = insAddEntity.getResult().get(0);
                    ll_ad_shop.setVisibility(View.VISIBLE);
                    LoadLocalImageUtil.setUrlImg_Round_Activity(this, iv_ad_shop, resultBean.getImgUrl(), 10);
                    iv_ad_shop.setOnClickListener(v -> {
                        addPresemter.DistinguishIntent(resultBean);
                    });
                }
                //创建订单
            } else if (Url.contains("TGOrderAddByAppVer")) {
                TGOrderAddBean tgOrderAddBean = GsonTools.changeGsonToBean(result, TGOrderAddBean.class);
                if (tgOrderAddBean.getReturnCode() == 1 && tgOrderAddBean.getResult() != null && tgOrderAddBean.getResult().size() > 0) {
                    int resultCode = tgOrderAddBean.getResult().get(0).getResult();
                    // On success, clears the saved form, posts to cleanCache subscribers, and
                    // records the entered account, role and mobile under types 1, 2 and 3 for the
                    // current user.
                    if (resultCode == 1) {//成功
                        cleanCache = true;
                        EventBus.getDefault().post("", "cleanCache");
                        CacheUtil.clearAllTGCache(this, 1);
                        if (ordertype == 1) {
                            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_account_number.getText().toString(), 1, Util.getUserId()));
                            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_name.getText().toString(), 2, Util.getUserId()));
                            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_verification_moblie.getText().toString(), 3, Util.getUserId()));
                        } else {
                            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_sprring_name.getText().toString(), 2, Util.getUserId()));
                            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_user_mobile.getText().toString(), 3, Util.getUserId()));
                        }
                        if (!TextUtils.isEmpty(tgOrderAddBean.getResult().get(0).getMsg())) {
                            //成功但返回了msg时保存，跳转时带上
                            Msg = tgOrderAddBean.getResult().get(0).getMsg();
                        }
                        // Confirming sets RESULT_OK, closes this screen and opens order management
                        // with the Publish flag and any server message.
                        new MyDialogHint().create(1, 3, "发单成功，代练期间可能需要您协助上号，还请您保持电话畅通哦！", "-1", "确定")
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    public void dialogconfirm(int s, Object model) {
                                        ZeroPublishAc.this.setResult(RESULT_OK);
                                        ZeroPublishAc.this.onBackPressed();
                                        startActivity(new Intent(ZeroPublishAc.this, OrderManagerActivity.class).putExtra("Publish", 1).putExtra("Msg", Msg));
                                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_92");
                                    }

                                    public void dialogCancel(int s, Object model) {
                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                    } else if (resultCode == -11) {
                        // -11 reports a wrong payment password. The 2001 dialog offers a retry
                        // through its cancel path and password recovery through confirm.
                        new MyDialogHint().create(6, -1, 2001, "支付密码不正确", "重新输入", "忘记密码").setMyDialogHintOnclickListener(listener)//找回密码
                                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                    } else {
                        ToastUtils.showShort(tgOrderAddBean.getResult().get(0).getErr());
                    }
                }
            } else if (Url.contains("GetShopInfo")) {
                KeFuBean fuBean = GsonTools.changeGsonToBean(result, KeFuBean.class);
                if (fuBean.getReturnCode() == 1 && fuBean.getResult() != null && fuBean.getResult().size() > 0) {
                    KeFuBean.ResultBean KefuResBean = fuBean.getResult().get(0);
                    // Shop status 1 continues to the user-info step; any other status shows the
                    // server message and ends the chain.
                    if (KefuResBean.getStatus() == 1) {//成功
                        getUserInfoLists(1);
                    } else {
                        ToastUtils.showShort(KefuResBean.getMsg());
                    }
                }
                //获取用户信息
            } else if (Url.contains("GetUserInfoList")) {
                JSONObject object = new JSONObject(result);
                Util.dismissLoading();
                if (!object.isNull("Result")) {
                    int resultCode = object.getInt("Result");
                    // An expired or logged-out session sends the user to login and stops the chain
                    // here.
                    if (resultCode == CommonCode.LOGIN_OUT || resultCode == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLoginAndRetrun(this, resultCode);
                        return;
                    }
                }
                userInfolistBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                SPHelper.saveUserInfoList(this, result);
                // Type 1 is the submit chain. A missing payment password shows the set-password
                // dialog, and the coupon fetch runs in either case.
                if (type == 1) {
                    if (Util.getHavePayPass().equals("0")) {
                        new MyDialogHint().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!",
                                "取消", "去设置")
                                .setMyDialogHintOnclickListener(listener)//去设置支付密码
                                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                    }
                    ChoosePubTicket();
                } else if (type == 0) {
                    setUserInfo(userInfolistBean);
                }
                //查询实名
            } else if (Url.contains("GetIDCardStatus")) {
                JSONObject object = new JSONObject(result);
                int ReturnCode = object.getInt("ReturnCode");
                String message = object.getString("Message");
                // -2 means identity not verified and -3 a blocking message; any other code
                // proceeds to the shop check.
                if (ReturnCode == -2) {
                    Util.dismissLoading();
                    new MyDialogHint().create(1, -1, 1019, message, "取消", "去认证")
                            .setMyDialogHintOnclickListener(listener)//去实名
                            .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                } else if (ReturnCode == -3) {
                    Util.dismissLoading();
                    new MyDialogHint().create(1, 2000, message, "知道了")
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                public void dialogconfirm(int s, Object model) {
                                }

                                public void dialogCancel(int s, Object model) {
                                }
                            }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    GetShopInfo();
                }
            } else if (Url.contains("GetTGRecommendPrice")) {
                JSONObject object = new JSONObject(result);
                int ReturnCode = object.getInt("ReturnCode");
                if (ReturnCode == 1) {
                    List<NewRecommendPrice> newRecommendPriceList = GsonTools.fromJsonArray(object.getString("Result"), NewRecommendPrice.class);
                    if (newRecommendPriceList.size() > 0) {
                        recommendPrice = newRecommendPriceList.get(0);
                        // A null first entry returns early without setting up the tiers.
                        if (recommendPrice == null) return;
                        setData();
                        if (tgSelectCacheModel2 != null) {
                            gameType = tgSelectCacheModel2.getGameType();
                            price1 = tgSelectCacheModel2.getPrice();
                        }
                        // Cached account-order selections restore their tier. Otherwise the tier
                        // chosen from the balance in setData is requested, and chosePrice 0
                        // requests none.
                        if (!TextUtils.isEmpty(gameType) && gameType.equals("1")) {
                            if (!TextUtils.isEmpty(price1)) {
                                OrderPriceType = Integer.parseInt(price1);
                                if (OrderPriceType != 1) {
                                    TGCalFee(Integer.parseInt(price1));
                                } else {
                                    TGCalFee(1);
                                }
                            } else {
                                TGCalFee(1);
                            }
                        } else {
                            if (chosePrice == 1) {
                                TGCalFee(1);
                            } else if (chosePrice == 2) {
                                TGCalFee(2);
                            } else if (chosePrice == 3) {
                                TGCalFee(5);
                            }
                        }
                        // TGCalFee has already set FormPrice while building its request, so
                        // insurance is priced for the tier just chosen.
                        GetinsurancePrice("1", FormPrice, GameID); //请求保险
                    } else {
                        ToastUtils.showShort("请求错误，请稍后再试");
                        Util.dismissLoading();
                    }
                } else {
                    ToastUtils.showShort("请求错误，请稍后再试");
                    Util.dismissLoading();
                }
            } else if (Url.contains("LifeInsurancePriceNew")) {
                // An empty reply or an unsuccessful code hides the insurance section. On success
                // the insurer text is set before the options are built.
                if (TextUtils.isEmpty(result)) {
                    setInsurance(false, null);
                } else {
                    InsPriceEntity insPriceEntity = GsonTools.changeGsonToBean(result, InsPriceEntity.class);
                    if (insPriceEntity.getReturnCode() == 1 && insPriceEntity.getResult() != null && insPriceEntity.getResult().size() > 0) {
                        setInsTxtKey(insPriceEntity.getResult1());
                        setInsurance(true, insPriceEntity.getResult());
                    } else {
                        setInsurance(false, null);
                    }
                }
            } else if (Url.contains("ChoosePubTicketNew")) {
                // Here ReturnCode is read as a string. On "1" the lists are regrouped and the
                // payment dialog opens; a parsing error is only printed and no dialog appears.
                JSONObject object = new JSONObject(result);
                String ReturnCode = object.getString("ReturnCode");
                if (ReturnCode.equals("1")) {
                    try {
                        List<CouponBean> AllUse = GsonTools.fromJsonArray(object.getJSONArray("Result").toString(), CouponBean.class);
                        Recombination(AllUse);
                        showPayForDialogNew();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (Url.contains("GetSysParam")) {
                // Value must hold at least five |-separated segments, since all three game IDs are
                // read before matching, and six for the last game. Segments 0, 2 and 4 begin with
                // a game ID, and the third comma field of each segment pair gives x and y.
                // Example: with first segments G,a,15 and G,b,10 and GameID G, PremiumX becomes 15
                // and PremiumY 10.
                JSONObject obj = new JSONObject(result);
                if (!obj.isNull("Result")) {
                    int ResultCode = obj.getInt("Result");
                    if (ResultCode == CommonCode.LOGIN_OUT || ResultCode == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLogin(this, obj.getInt("Result"));
                        finish();
                        return;
                    }
                }
                if (!obj.isNull("Value")) {
                    String s = obj.getString("Value");
                    if (!TextUtils.isEmpty(s) && s.contains("|") && s.contains(",")) {
                        String[] split = s.split("\\|");
                        String gameID1 = split[0].split(",")[0];
                        String gameID2 = split[2].split(",")[0];
                        String gameID3 = split[4].split(",")[0];
                        if (GameID.equals(gameID1)) {
                            String s1 = split[0].split(",")[2];//x
                            String s2 = split[1].split(",")[2];//y
                            setPremiumPrice(s1, s2);
                        } else if (GameID.equals(gameID2)) {
                            String s1 = split[2].split(",")[2];//x
                            String s2 = split[3].split(",")[2];//y
                            setPremiumPrice(s1, s2);
                        } else if (GameID.equals(gameID3)) {
                            String s1 = split[4].split(",")[2];//x
                            String s2 = split[5].split(",")[2];//y
                            setPremiumPrice(s1, s2);
                        }
                    }
                }
                // The premium options hide for game 100 titles containing 代币 or 宝典 and whenever
                // either percentage is 0; game 107 also hides them for 战力 titles.
                if (GameID.equals("100") && (fixedTitle.contains("代币") || fixedTitle.contains("宝典"))) {
                    ll_new_add.setVisibility(View.GONE);
                } else if (PremiumX != 0 && PremiumY != 0) {
                    if (GameID.equals("107")) {
                        if (!fixedTitle.contains("战力")) {
                            ll_new_add.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_new_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_new_add.setVisibility(View.GONE);
                }
            } else if (Url.contains("GameHeroes")) {
                AllHeroEntity herolists = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                if (herolists.getReturnCode() == 1 && herolists.getResult() != null && herolists.getResult().size() > 0) {
                    // Opens the hero picker with request code 0, which onActivityResult matches.
                    heroList = herolists.getResult();
                    startActivityForResult(new Intent(this, KillerScreenActivity.class).putExtra("herolist", (Serializable) heroList).putExtra("checkHeroName", "")
                            .putExtra("checkPosName", "").putExtra("checkItemPos", -1).putExtra("type", 1), 0);
                }
            }
        } catch (Exception e) {
            ToastUtils.showShort("网络数据异常");
            LogUtil.e("处理数据异常" + e.getMessage());
            if (type == 1) {
                PriceCheckType(OrderPriceType, 0);
            }
        }
    }

    /**
     * UseCpList is the grouped coupon list with header entries passed to the coupon picker;
     * availableList holds only usable coupons and drives judAvailable.
     */
    private List<CouponBean> UseCpList = new ArrayList<>();
    private List<CouponBean> availableList = new ArrayList<>();

    /**
     * Fetches coupons for the current per-unit ReleasePrice minus a zero fee, flagging whether the
     * top tier is chosen and sending the current TicketID. Success regroups the coupons and opens
     * the payment dialog; a failure still opens it with the lists as they were. The request is
     * bound to the destroy event, so no callback runs after the screen is gone.
     */
    private void ChoosePubTicket() {//获取优惠券
        int newPooralPrice = Integer.parseInt(ReleasePrice);//订单金额
        int isPush = ordertype == 1 ? Integer.parseInt("0") : Integer.parseInt("0");//服务费
        String InPriceRange = OrderPriceType == 1 ? "1" : "0";
        newPooralPrice = newPooralPrice - isPush;
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().ChoosePubTicketNew("0", GameID, InPriceRange, newPooralPrice + "", TicketID + "", "1", "1", "0", OptPrice + "")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        LogUtil.e("0元:" + s);
                        Util.dismissLoading();
                        processResults(-1, s, "ChoosePubTicketNew");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("0元:" + e.toString());
                        showPayForDialogNew();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * First network step of the submit chain. Its reply goes to processResults with type 1, and an
     * error only dismisses loading.
     */
    private void GetIDCardStatus() {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance()
                .GetIDCardStatus1()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        processResults(1, s, "GetIDCardStatus");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * POSTs the paired key and value lists. Non-empty replies go to processResults with type -1
     * and errors are dropped, so a failed insurance request leaves that section as it was.
     */
    public void PostHttp(
            final String domainName, String[] header, List<String> valueStrings) {
        Observable.getInstance().
                PostJsonHttp(domainName, header, valueStrings)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        if (s != null && !TextUtils.isEmpty(s)) {
                            processResults(-1, s, domainName);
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
     * Header keys and values pair by position; PriceType is 1 for the 陪玩 type and 0 otherwise.
     */
    private void recommendPrice(String url, String zoneServerID) {
        LogUtil.e("获取建议价标题=" + url + "\t" + zoneServerID + "\tgradeRune=" + gradeRune);
        Util.showDialog(getSupportFragmentManager());
        String domainName = "escrowBilling/GetTGRecommendPrice";
        String[] header = new String[]{"Title", "ZoneServerID", "ShopID", "LevelingType", "PriceType", "TimeStamp"};
        List<String> valueStrings = new ArrayList<>();
        valueStrings.add(url);
        valueStrings.add(zoneServerID);
        valueStrings.add(ShopID);
        valueStrings.add(gradeRune);
        valueStrings.add(ordertype == 2 ? "1" : "0");
        valueStrings.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(-1, domainName, header, valueStrings);
    }

    /**
     * Requests the partner ad shown under the insurance section; it is called only after a
     * successful insurance reply.
     */
    private void GetPantnerAd() {
        String domainName = "share/" + "GetPantnerAd";
        String[] header = new String[]{"UserID", "ID", "Version", "OS", "TimeStamp"};
        List<String> valueStrings = new ArrayList<>();
        valueStrings.add(Util.getUserId() + "");
        valueStrings.add("202");
        valueStrings.add(Util.getVersionName(this));
        valueStrings.add(Constants.OS);
        valueStrings.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(-1, domainName, header, valueStrings);
    }

    private List<String> heroList;

    /**
     * Hero list request; its reply opens the hero picker.
     */
    private void GetHeroDatas(String gameId) {
        String domainName = "revision/" + "GameHeroes";
        String[] header = new String[]{"GameID", "TimeStamp"};
        List<String> valueStrings = new ArrayList<>();
        valueStrings.add(gameId);
        valueStrings.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(-1, domainName, header, valueStrings);
    }

    /**
     * Fetches system parameter 1059 and passes it to processResults. Errors are ignored, which
     * leaves PremiumX and PremiumY at 0.
     */
    private void GetSysParam() {
        if (ordertype == 2) {//陪玩
            return;
        }
        String Value = "1059";
        Observable.getInstance().GetSysParam(Value).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        processResults(-1, s, "GetSysParam");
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
     * Game 107 labels x as a percentage markup and other games as added hours, with the bracketed
     * part greyed; game 156 hides the option. A non-integer x or y is only logged, so earlier
     * values stay, though x is already applied when only y fails.
     */
    private void setPremiumPrice(String x, String y) {
        if (GameID.equals("156")) {
            ll_anti_indulgence.setVisibility(View.GONE);
        }
        tv_anti_indulgence.setText(GameID.equals("107") ? (x.equals("0") ? "有防沉迷" : ("有防沉迷  (加价" + x + "%)")) : (x.equals("0") ? "有裁决之镰" : ("有裁决之镰 （加时" + x + "小时）")));
        String s = tv_anti_indulgence.getText().toString().contains("防沉迷") ? ("(加价" + x + "%)") : ("（加时" + x + "小时）");
        Util.setTextColor(tv_anti_indulgence, s, "#cccccc");
        tv_appoint.setText(y.equals("0") ? "" : "(加价" + y + "%)");
        try {
            PremiumX = Integer.parseInt(x);//防沉迷加价
            PremiumY = Integer.parseInt(y);//指定英雄加价
        } catch (Exception e) {
            LogUtil.e("类型转换错误 Premiumx:" + x + " Premiumy:" + y);
        }
    }


    /**
     * Asks the server to price an option. For account orders, TgcalfeeReleasePrice changes
     * FormPrice and OverPriceSpecial while the list is built, before any reply arrives. opts comes
     * back as the processResults type: 1, 2, or 5 for the low tier.
     */
    private void TGCalFee(int opts) {
        String domainName = "escrowBilling/" + "TGCalFee";
        String[] header = new String[]{"ShopID", "ZoneServerID", "Title", "Price", "OverPriceSpecial", "OrderType", "TimeStamp"};
        String editStr = getTaskTitle(opts);
        List<String> valueStrings = new ArrayList<>();
        // ShopID, ZoneServerID, Title, Price 业务，OverPriceSpecial 加价，OrderType 订单类型
        valueStrings.add(ShopID);
        valueStrings.add(ZoneServerID);
        valueStrings.add(editStr);
        valueStrings.add(ordertype == 2 ? recommendPrice.getMidprice() : TgcalfeeReleasePrice(opts));//订单金额
        valueStrings.add(OverPriceSpecial + "");//加价
        // The order-type flag here is 0 for account orders and 1 for the 陪玩 type.
        valueStrings.add(ordertype == 1 ? "0" : 1 + "");//订单类型 0 号主订单，1陪玩订单
        valueStrings.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(opts, domainName, header, valueStrings);
    }

    /**
     * Builds the title sent with fee and order requests. For account orders it joins the fixed
     * title, the editable title (or, for game 107, the editable title plus CurrInfo) and the
     * premium suffix from getEndTitle, trims, then appends the racing name for game 136 and the
     * supplement tag. Example: game 100 with titles A and B and nothing checked gives AB.
     */
    private String getTaskTitle(int opts) {
        if (ordertype == 2) {
            return tv_order_title.getText().toString();
        }
        String title1 = fixedTitle;
        String title2 = GameID.equals("107") ? "" : editTitle;
        String title3 = GameID.equals("107") ? (editTitle + " " + CurrInfo) : "";
        endTile = getEndTitle();
        String nameXm = GameID.equals("136") ? et_racing_name.getText().toString().trim() : "";
        String sup = (CheckAddSlight || CheckAddTotal) ? (CheckAddSlight ? "包补分" : "包补分扣分多严重补分") : "";
        return (title1 + title2 + " " + title3 + " " + endTile).trim() + nameXm + sup;
    }

    /**
     * Posts the order with the entered payment password. The value list must match the 29 header
     * keys one-to-one by position, so a new field needs its key and value at the same index.
     * ReleasePrice is recomputed first so the price reflects the latest flags.
     */
    private void TGOrderAdd(String model) {
        String domainName = "escrowBilling/" + "TGOrderAddByAppVer";
        String[] header = new String[]{
                "UserID", "ShopID", "ZoneServerID",
                "Title", "Price", "TGFee",
                "OverPriceSpecial", "TimeLimit", "GameAcc",
                "GamePass", "Actor", "CurrInfo",
                "Require", "GameMobile", "ContactName",
                "Mobile", "QQ", "PayPass",
                "APPID", "LevelType", "TicketID", "OrderType", "PriceType",
                "Insurance", "MaxClaimAmount",
                "IsPub", "AppVer",
                "Channel", "TimeStamp"};

        // In QR mode, with the QR section on screen, the account and password are sent as the
        // placeholder 微信扫码.
        String acc = (ll_qrcode.isShown() && ThugLoginType == 1) ? "微信扫码" : et_account_number.getText().toString().trim();
        String psw = (ll_qrcode.isShown() && ThugLoginType == 1) ? "微信扫码" : et_password.getText().toString().trim();
        String nameType = et_name.getText().toString().trim();
        setReleasePriceAndTimes();
        List<String> valueStrings = new ArrayList<>();
        valueStrings.add(Util.getUserId() + "");
        valueStrings.add(ShopID);
        valueStrings.add(ZoneServerID);
        valueStrings.add(getTaskTitle(OrderPriceType == 3 ? 5 : OrderPriceType));
        valueStrings.add(ReleasePrice);//订单金额
        valueStrings.add(ordertype == 1 ? "0" : "0");
        valueStrings.add(ordertype == 2 ? 0 + "" : getPremiumPirce() + "");//加价，按订单金额百分比加价
        // 陪玩 orders take the middle tier's hours; account orders take ReleaseTime including any
        // added hours.
        valueStrings.add(ordertype == 2 ? recommendPrice.getMidtimelimit() : ReleaseTime);//订单时间
        valueStrings.add(ordertype == 2 ? "陪练订单" : acc);
        valueStrings.add(ordertype == 2 ? "陪练订单" : psw);
        valueStrings.add(ordertype == 2 ? et_sprring_name.getText().toString().trim() : nameType);
        // Game 101 sends its four form fields joined with CRLF line breaks in place of CurrInfo.
        valueStrings.add(ordertype == 2 ? "" : (GameID.equals("101") ?
                "分账号:" + et_ms_1.getText().toString().trim()
                        + "\r\n阵营:" + et_ms_2.getText().toString().trim()
                        + "\r\n种族和性别:" + et_ms_3.getText().toString().trim()
                        + "\r\n职业和天赋:" + et_ms_4.getText().toString().trim()
                : CurrInfo));
        valueStrings.add("");


        // GameMobile is the companion mobile for 陪玩 orders. For account orders it is the
        // verification mobile only for games without zones, game 101, or game 100 in QR mode, and
        // empty otherwise.
        valueStrings.add(ordertype == 2 ? et_user_mobile.getText().toString().trim() :
                (GameType == 2 || GameID.equals("101") || (GameID.equals("100") && ThugLoginType == 1)) ? et_verification_moblie.getText().toString() : //扫码登陆 手机
                        "");
        valueStrings.add("");//ContactName


        // The bound mobile and QQ come from userInfolistBean, loaded earlier in the submit chain.
        valueStrings.add(userInfolistBean.getBindMobile());//绑定手机
        valueStrings.add(userInfolistBean.getQQ());//绑定Q
        valueStrings.add(model);//支付密码
        valueStrings.add("21");
        valueStrings.add(ordertype == 2 ? "10" : LevelType + "");
        valueStrings.add(TicketID + "");//TicketID
        // OrderType is 1 for 陪玩 orders, otherwise 4 for the top tier and 3 for the others;
        // PriceType is 4 for 陪玩 orders, otherwise the tier number.
        valueStrings.add(ordertype == 2 ? "1" : ((OrderPriceType == 1 ? 4 : 3) + ""));//OrderType 陪玩固定为1
        valueStrings.add(ordertype == 2 ? "4" : (OrderPriceType + ""));
        valueStrings.add("0");
        valueStrings.add(MaxClaimAmount + "");//保额
        valueStrings.add(ordertype == 2 ? "3" : "1");
        valueStrings.add(Util.getVersionName(MyApplication.getContext()));
        valueStrings.add(Constants.AppID);
        valueStrings.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(3, domainName, header, valueStrings);
    }

    /**
     * Checks the shop status using the same literal ID as ShopID; its reply continues the submit
     * chain.
     */
    private void GetShopInfo() {
        String domainName = "escrowBilling/" + "GetShopInfo";
        String[] header = new String[]{"ShopID", "TimeStamp"};
        List<String> valueStrings = new ArrayList<>();
        valueStrings.add("228547114051833856");
        valueStrings.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(4, domainName, header, valueStrings);
    }

    /**
     * Suffix naming the checked premiums: 有防沉迷 for game 107, 有裁决 for game 100, and 指定 plus the
     * hero name when a hero is chosen.
     */
    private String getEndTitle() {
        return (CheckAntiIndulgence && GameID.equals("107") ? "有防沉迷 " : "") +
                (CheckAntiIndulgence && GameID.equals("100") ? "有裁决 " : "") +
                (CheckAppoint ? "指定" + et_hero.getText().toString().trim() : "");
    }

    /**
     * On success, copies the prices into insurancePrice and picks the entry flagged default, or
     * index 3 when none is flagged. A cached choice overrides it unless the user picked a tier.
     * MaxClaimAmount becomes 20 times the chosen price, and the option list and agreement links
     * are wired up. On failure the section hides and the claim is 0. Example: a chosen price of 10
     * gives 200.
     */
    private void setInsurance(boolean sucess, List<InsPriceEntity.ResultBean> insPriceEntity) {
        if (sucess) {
            GetPantnerAd();
            // The reply may hold at most four entries, the length of insurancePrice; a fifth would
            // throw.
            for (int i = 0; i < insPriceEntity.size(); i++) {
                InsPriceEntity.ResultBean resultBean = insPriceEntity.get(i);
                insurancePrice[i] = resultBean.getPrice();
                if (resultBean.getDefault() == 1) {
                    InsCheckPos = i;
                }
            }
            if (InsCheckPos == -1) {
                InsCheckPos = 3;
            }
            LogUtil.e("保险缓存:" + InsCheckPos + "," + controlTag);
            if (tgSelectCacheModel2 != null && !controlTag) {
                String insuranceCache = tgSelectCacheModel2.getInsurance();
                if (!insuranceCache.equals("")) {
                    InsCheckPos = Integer.parseInt(insuranceCache);
                }
            }
            MaxClaimAmount = insurancePrice[InsCheckPos] * 20 + "";
            setOrderTotalPrice();
            insuranceChoiceAdapter = new InsuranceChoiceAdapter(this);
            recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            insuranceState = new State();
            insuranceState.setPress(isInsRm);
            insuranceState.setPos(InsCheckPos);
            LogUtil.e("托管保险:" + InsCheckPos + "," + isInsRm + "," + GsonTools.createGsonString(insPriceEntity));
            recyclerview.setAdapter(insuranceChoiceAdapter);
            List<KeyBean> kList = new ArrayList<>();
            kList.add(new KeyBean("《保险须知》", "1"));
            kList.add(new KeyBean("《代练安全险》", "2"));
            // The agreement text makes two terms clickable, keyed "1" and "2", each opening its
            // notice page, or the alternate page when isInsRm is set.
            txt_xieyi.insertData("本人与平台均有账号等安全保障需求，统一由平台作为投保人向" + insuranceName + "投保，本人承担相关费用。投保后订单曝光量更大，接手率更快！ 《保险须知》" + "《代练安全险》", "", kList, new MyTextView.OnClick() {
                @Override
                public void OnClick(int position, KeyBean info) {
                    if (info.getHide_content().equals("1")) {
                        startActivity(new Intent(ZeroPublishAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("保险须知", isInsRm ? RMUrl : url)));
                    } else if (info.getHide_content().equals("2")) {
                        startActivity(new Intent(ZeroPublishAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("代练安全险", isInsRm ? RMUrl1 : url1)));
                    }
                }
            });
            check_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the agreement checkbox and its icon.
                    checkXieYi = !checkXieYi;
                    iv_check_xieyi.setImageResource(checkXieYi ? R.mipmap.icon_check_blue : R.mipmap.icon_uncheck_gray);
                }
            });
            setBtHint();
            insuranceChoiceAdapter.setLists(Arrays.asList(insurancePrice), insuranceState);
            insuranceChoiceAdapter.setItemClick(new MyClickListener<Integer>() {
                @Override
                public void onClick(Integer s, int pos) {
                    //统计
                    String key = pos == 0 ? "dlt_click_338" : (pos == 1 ? "dlt_click_339" : (pos == 2 ? "dlt_click_340" : ""));
                    if (pos != 3) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), key);
                    }
                    insurancePrice1 = s + "";
                    insurance = pos + "";
                    LogUtil.e("选择:" + pos + "," + s);
                    insuranceState.setPos(pos);
                    insuranceChoiceAdapter.setHintPos(pos);
                    // A new option changes the claim amount, for example a price of 50 gives 1000,
                    // and the total is recomputed.
                    MaxClaimAmount = s * 20 + "";
                    setOrderTotalPrice();
                    setBtHint();
                }
            });
        } else {
            rl_insurance.setVisibility(View.GONE);
            MaxClaimAmount = "0";
        }
    }

    private int chosePrice = 0;//默认1，用户选择过，第一档  2：代币不足，第二档，3：代币不足，第三档
    private TruPhoneNumberAdapter truPhoneNumberAdapter;
    /**
     * Default prices by option index, overwritten by the insurance reply and listed by
     * InsuranceChoiceAdapter.
     */
    private Integer[] insurancePrice = {1, 10, 50, 0};
    private final String Insurance = "0";//保险
    private String MaxClaimAmount = "20";//保额
    private String requstMoney;//页面传过来的价格
    private TruRoleAdapter truRoleAdapter;
    private TruAccountCacheAdapter accountCacheAdapter;

    /**
     * Price multiplier from the value extra; every displayed or charged per-unit amount is
     * multiplied by it.
     */
    private int value;

    /**
     * 1 when the game has zones and 2 otherwise, set by getGameType.
     */
    private int GameType = 1;
    /**
     * Agreement checkbox state toggled in setInsurance; it starts checked.
     */
    private boolean checkXieYi = true;

    /**
     * Always shows 免服务费, matching the zero chargePrice.
     */
    private void setBtHint() {
        LogUtil.e("保险0");
        txt_order_price_hint.setText("免服务费");
    }

    /**
     * which 1 toggles anti-indulgence. Otherwise it toggles the hero premium and fetches the hero
     * list when the premium turns on; with auto it only marks the icon checked. In every case it
     * re-requests the fee for the current tier, mapping tier 3 to option 5.
     */
    private void setPremiumChannel(int which, boolean auto) {
        if (which == 1) {
            iv_anti_indulgence.setImageResource(CheckAntiIndulgence ? R.mipmap.icon_gray_uncheck : R.mipmap.icon_check_img);
            CheckAntiIndulgence = !CheckAntiIndulgence;
        } else {
            if (!auto) {//手动关闭
                iv_appoint.setImageResource((which == 2 && !(CheckAppoint)) ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
                CheckAppoint = !CheckAppoint;
                if (CheckAppoint) {
                    GetHeroDatas(GameID);
                }
            } else {
                iv_appoint.setImageResource(R.mipmap.icon_check_img);
            }
        }
        Util.showDialog(getSupportFragmentManager());
        TGCalFee(OrderPriceType == 3 ? 5 : OrderPriceType);
    }

    /**
     * The two supplement options exclude each other: toggling one always clears the other, and
     * then the fee is re-requested.
     */
    private void setAddBranch(int which) {
        if (which == 1) {
            CheckAddSlight = !CheckAddSlight;
            CheckAddTotal = false;
            iv_add_slight.setImageResource(CheckAddSlight ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            iv_add_total.setImageResource(R.mipmap.icon_gray_uncheck);
        } else {
            CheckAddTotal = !CheckAddTotal;
            CheckAddSlight = false;
            iv_add_total.setImageResource((which == 2 && (CheckAddTotal)) ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            iv_add_slight.setImageResource(R.mipmap.icon_gray_uncheck);
        }
        Util.showDialog(getSupportFragmentManager());
        TGCalFee(OrderPriceType == 3 ? 5 : OrderPriceType);
    }

    /**
     * GET wrapper shared by the fee, recommend-price, shop, hero and ad requests; Decision becomes
     * the processResults type. On error it dismisses loading and shows a toast, and for a failed
     * option-1 fee request it re-applies the current tier and requests insurance.
     */
    public void GetHttp(final int Decision, final String Url, String[] Key, List<String> ValueStrings) {
        Observable.getInstance()
                .GetHttp(Url, Key, ValueStrings)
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
                        processResults(Decision, s, Url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("异常:" + e.toString());
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                        if (Url.contains("TGCalFee")) {//计算价格出错，重新请求保险
                            if (Decision == 1) {
                                PriceCheckType(OrderPriceType, 0);
                            }
                        } else if (Url.contains("LifeInsurancePrice1")) {//如果请求保险出错
                            setInsurance(false, null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Not sent for 陪玩 orders. The first argument goes out as IsGoodPrice and the second as Price,
     * where callers pass FormPrice. ZoneID is characters 3 to 6 of ZoneServerID, which must be at
     * least seven characters long.
     */
    public void GetinsurancePrice(String IsPub, String OverPriceSpecial, String GameId) {
        if (ordertype == 2) return;//陪玩
        String url = "revision/LifeInsurancePriceNew";
        String[] Token = {"UserID", "IsPub", "GameID", "IsGoodPrice", "Price", "ZoneID", "Version", "OS", "TimeStamp"};
        List<String> Value = new ArrayList<>();
        Value.add(Util.getUserId() + "");
        Value.add("1");
        Value.add(GameId);
        Value.add(IsPub);//IsGoodPrice
        Value.add(OverPriceSpecial + "");
        Value.add(ZoneServerID.substring(3, 7));
        Value.add(Util.getVersionName(MyApplication.getContext()));
        Value.add(Constants.OS);
        Value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(url, Token, Value);
    }

    private int oldPos, InsCheckPos = -1;
    private InsuranceChoiceAdapter insuranceChoiceAdapter;
    private State insuranceState;
    private final String url = "https://m.app.example/lifeNotice.html";
    private final String RMUrl = "https://m.app.example/lifeNoticeZGRM.html";
    private final String url1 = "https://m.app.example/lifeSafety.html";
    private final String RMUrl1 = "https://m.app.example/lifeSafety2.html";
    private String insuranceName = "中国人寿财险";
    private boolean isInsRm = false;

    /**
     * Validates before submitting and stops at the first missing field with a toast. The pricing
     * panel must be visible. 陪玩 orders need a role and a mobile. Account orders need account and
     * password only in account-login mode, a role, the mobile when ShowMoblie is set, a hero when
     * the hero premium is on, and for game 101 the four extra fields in order.
     */
    private boolean inspect() {

        if (zconstalayout.getVisibility() == View.GONE) {
            ToastUtils.showShort("数据异常,请重试！");
            return false;
        }

        if (ordertype == 2) {//陪玩
            if (TextUtils.isEmpty(et_sprring_name.getText())) {
                ToastUtils.showShort("请填写陪练角色名");
                return false;
            }
            if (TextUtils.isEmpty(et_user_mobile.getText())) {
                ToastUtils.showShort("请填写手机号");
                return false;
            }
        } else {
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

            if (ShowMoblie) {
                if (TextUtils.isEmpty(et_verification_moblie.getText())) {
                    ToastUtils.showShort("请填写登录验证码的手机");
                    return false;
                }
            }
            if (CheckAppoint) {
                if (TextUtils.isEmpty(et_hero.getText().toString())) {
                    ToastUtils.showShort("请填写指定英雄");
                    return false;
                }
            }
            if (GameID.equals("101")) {
                if (TextUtils.isEmpty(et_ms_1.getText())) {
                    ToastUtils.showShort("请填写分账号");
                    return false;
                } else if (TextUtils.isEmpty(et_ms_2.getText())) {
                    ToastUtils.showShort("请填写阵营");
                    return false;
                } else if (TextUtils.isEmpty(et_ms_3.getText())) {
                    ToastUtils.showShort("请填写种族和性别");
                    return false;
                } else if (TextUtils.isEmpty(et_ms_4.getText())) {
                    ToastUtils.showShort("请填写职业和天赋");
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Fills the mobile fields from the bound mobile; it is reached through getUserInfoLists with
     * type 0.
     */
    private void setUserInfo(UserInfoListBean userInfoList) {
        if (ordertype == 2) {
            et_user_mobile.setText(userInfoList.getBindMobile());
        }
        et_verification_moblie.setText(userInfoList.getBindMobile());
    }

    //切换登录
    private void setChangeThugLoginType(int ThugLoginType) {
        this.ThugLoginType = ThugLoginType;
        line1.setVisibility(ThugLoginType == 1 ? View.VISIBLE : View.GONE);
        line2.setVisibility(ThugLoginType == 2 ? View.VISIBLE : View.GONE);
        txt_qrcode_title.setTextColor(ThugLoginType == 1 ? ContextCompat.getColor(this, R.color.color_333) : ContextCompat.getColor(this, R.color.color_999));
        tv_account_title.setTextColor(ThugLoginType == 2 ? ContextCompat.getColor(this, R.color.color_333) : ContextCompat.getColor(this, R.color.color_999));
        txt_qrcode_title.setTypeface(null, ThugLoginType == 1 ? Typeface.BOLD : Typeface.NORMAL);
        tv_account_title.setTypeface(null, ThugLoginType == 2 ? Typeface.BOLD : Typeface.NORMAL);
        txt_qrcode_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, ThugLoginType == 1 ? 30 : 26);
        tv_account_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, ThugLoginType == 2 ? 30 : 26);
        ll_game_ac.setVisibility(ThugLoginType == 1 ? View.GONE : View.VISIBLE);
        ll_game_pass.setVisibility(ThugLoginType == 1 ? View.GONE : View.VISIBLE);
        ll_qrcode_hint.setVisibility(ThugLoginType == 1 ? View.VISIBLE : View.GONE);
        if (GameID.equals("100")) {
            ShowMoblie = ThugLoginType == 1;
            ll_verification_moblie.setVisibility((ThugLoginType == 1) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Marks the card matching OrderPriceType with the check icon and background and resets the
     * other two.
     */
    public void selettype() {
        iv_check1.setImageResource(OrderPriceType == 1 ? R.mipmap.zero_check : R.mipmap.zero_uncheck);
        iv_check2.setImageResource(OrderPriceType == 2 ? R.mipmap.zero_check : R.mipmap.zero_uncheck);
        iv_check3.setImageResource(OrderPriceType == 3 ? R.mipmap.zero_check : R.mipmap.zero_uncheck);
        moneyLayout_li_1.setBackgroundResource(OrderPriceType == 1 ? R.mipmap.bg_trusteeshipa_check : R.color.white);
        moneyLayout_li_2.setBackgroundResource(OrderPriceType == 2 ? R.mipmap.bg_trusteeshipa_check : R.color.white);
        moneyLayout_li_3.setBackgroundResource(OrderPriceType == 3 ? R.mipmap.bg_trusteeshipa_check : R.color.white);
    }

    /**
     * Unregisters from EventBus to match the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void error(String msg, int code) {
        Util.dismissLoading();
        ToastUtils.showLong(msg);
    }

    /**
     * A token equal to login2 only dismisses loading; any other token opens the chat room through
     * ImRoomUtils.
     */
    @Override
    public void success(String token, int type) {//登陆IM服务器
        Util.dismissLoading();
        if (!token.equals("login2")) {//正常返回token
            ImRoomUtils.openRoomActivity(this, token, 4);
        }
    }

    /**
     * Lets presenters bind their own requests to this activity's destroy event.
     */
    @Override
    public ObservableTransformer getObservableTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
