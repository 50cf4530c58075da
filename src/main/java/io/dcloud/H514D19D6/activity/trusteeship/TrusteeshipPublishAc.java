/*
 * Lets a user fill in, price and publish a game-leveling order, either as account handover
 * (ordertype 1) or as a companion order (ordertype 2; an incoming 3 becomes 2). initView parses
 * the intent extras, restores the cached form and requests recommended prices. That response fills
 * the price tiers in setData and calls TGCalFee, whose response selects the tier, recomputes
 * ReleasePrice and requests insurance offers. Submitting chains inspect, an ID check, a shop
 * check, a user refresh, a balance check and a coupon query into a pay-password or recharge dialog
 * that ends in TGOrderAdd. The form is cached on pause until an order succeeds.
 */
package io.dcloud.H514D19D6.activity.trusteeship;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.presenters.FloatingManager;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.trusteeship.entity.NewRecommendPrice;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TgSelectCacheModel2;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import java.util.List;
import java.util.Objects;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import android.graphics.Paint;
import android.text.Html;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.TruAccountSelectAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.UserPosAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TruGridSelectEntity;
import io.dcloud.H514D19D6.activity.trusteeship.entity.WXGroupSettingEntity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import java.util.ArrayList;
import java.util.Arrays;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TruAccountBean;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.H514D19D6.wight.ColorFontTextView;
import android.util.Log;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import android.content.Intent;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.UseCouponActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import java.io.Serializable;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.trusteeship.views.InsureOrdinaryView;
import io.dcloud.H514D19D6.activity.trusteeship.views.InsurePWView;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.entity.WebBean;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.Event;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.WxGroupDialog;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.xutils.x;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.HeroScreenPop;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGCalFeeBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGOrderAddBean;
import io.dcloud.H514D19D6.bean.RelsDeatilsAcCache;
import io.dcloud.H514D19D6.utils.CacheUtil;
import org.json.JSONObject;
import android.os.Message;
import android.text.Editable;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import io.dcloud.H514D19D6.activity.trusteeship.entity.WxGroupBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;
import java.util.Map;
import org.json.JSONException;

/**
 * 托管信息提交详情页面界面，根据不同游戏处理
 */
@ContentView(R.layout.actiivty_trusteeshipa_deatils)
public class TrusteeshipPublishAc extends BaseActivity implements TextWatcher,IimLoginView, NewResultListener<ObsResultBean> {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.ll_release_nei)
    LinearLayout ll_release_nei;
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    @ViewInject(R.id.txt_submit)
    TextView txt_submit;//提交按钮
    @ViewInject(R.id.iv_wupai)
    ImageView iv_wupai;
    @ViewInject(R.id.et_account_number)
    EditText et_account_number; //账号
    @ViewInject(R.id.et_password)
    EditText et_password; //密码
    @ViewInject(R.id.et_verification_moblie)
    EditText et_verification_moblie; //验证手机号
    @ViewInject(R.id.et_hero)
    EditText et_hero; //指定英雄
    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;
    @ViewInject(R.id.et_name)
    EditText et_name;
    //陪练专属
    @ViewInject(R.id.et_sprring_name)
    EditText et_sprring_name;
    @ViewInject(R.id.et_user_mobile)
    EditText et_user_mobile;
    /**
     * Tapping this overlay calls FloatingManager's hideCacheView (see Myonclick);
     * initFloationManager hands it to the manager together with the input fields it covers.
     */
    @ViewInject(R.id.mask)
    public View mask;
    @ViewInject(R.id.txt_name_click)
    public TextView txt_name_click;
    @ViewInject(R.id.txt_acnumber_click)
    public TextView txt_acnumber_click;
    @ViewInject(R.id.txt_moblie_click)
    public TextView txt_moblie_click;
    @ViewInject(R.id.txt_sprring_name_click)
    public TextView txt_sprring_name_click;
    @ViewInject(R.id.txt_user_mobile_click)
    public TextView txt_user_mobile_click;

    @ViewInject(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Shown only for game 394 with LevelType 26 (see initView); tapping it flips isAddpc through
     * rqswitchStutas.
     */
    @ViewInject(R.id.ll_addpc)
    public LinearLayout ll_addpc;

    /**
     * Holds editTitle plus CurrInfo for game 107 and stays hidden whenever that text is blank or a
     * gbTitle is present.
     */
    @ViewInject(R.id.tv_order_Explain)
    TextView tv_order_Explain;

    /**
     * rl12 and rl12_ are bound to the same view id, so both fields reach one layout;
     * initFloationManager passes rl12_ in the ordertype 1 branch and rl12 in the other.
     */
    @ViewInject(R.id.rl_12)
    RelativeLayout rl12;

    @ViewInject(R.id.rl_12)
    RelativeLayout rl12_;

    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList; //分区列表
    /**
     * Level category from the intent, 10 when absent. It is sent as LevelType to the price and
     * publish requests, though companion orders send 10 instead. With game 394, LevelType 26 shows
     * the PC switch; with game 107, values 19, 20, 21, 37 or 38 make the TGCalFee response hide
     * tiers 2 and 3.
     */
    private int LevelType;
    /**
     * Live-stream add-on for every case except game 107's 巅峰赛. While it is true the order title
     * carries the 【直播】 prefix, and getPremiumPirce adds the PremiumY surcharge.
     */
    private boolean checkZb = false;//是否选择装备
    /**
     * Decides whether getTaskTitle appends the two-platform note to game 394's 哈夫币 title. initView
     * sets it from the LevelType/GameID check, and rqswitchStutas toggles it.
     */
    private boolean isAddpc=true;
    /**
     * Publish-channel marker from the intent, 0 when absent; any non-zero value makes a successful
     * publish also send VendorBillChannelStatisticsSave(1, 2).
     */
    private int pubType=0;
    /**
     * The "&"-separated descriptor from the intent that splitString breaks into ZoneServerID,
     * fixedTitle, editTitle and gradeRune.
     */
    private String top;
    private RelsDatasUtils relsDatasUtils;
    /**
     * Set to true only after a publish returns result 1, so onPause stops writing the form back
     * into the cache that was just cleared.
     */
    private boolean cleanCache;

    /**
     * Model that saveCache fills on every pause; it is written to preferences under CACHNAME2.
     */
    private TgSelectCacheModel2 cacheModel2;
    /**
     * Model read back from preferences in initData; it stays null when nothing was cached, and
     * setData and the recommended-price response check for that.
     */
    private TgSelectCacheModel2 tgSelectCacheModel2;
    private ImLoginPresenter imLoginPresenter;

    /**
     * First "&" segment of top. It is sent as ZoneServerID, and GetinsurancePrice takes its
     * characters 3 to 6, so the value needs at least 7 characters there.
     */
    private String ZoneServerID="";
    /**
     * Fourth "&" segment of top; it is compared against mode names throughout and sent as
     * LevelingType. recommendPrice overwrites it with "0" for a 女神陪练 title.
     */
    private String gradeRune="";
    private String fixedTitle="";
    private String editTitle="";
    private String GameID="";
    private String CurrInfo = "";
    /**
     * Title text from the intent used to ask for recommended prices. For game 190, getTaskTitle
     * returns it as the order title, and the live toggle rewrites it with the visible title.
     */
    private String requstMoney;
    private String ranking_type = "";
    private boolean CheckAppoint = false; //指定英雄
    /**
     * Selected price tier. Tier 3 is requested from TGCalFee as type 5, and the TGCalFee response
     * maps load type 1 to tier 1, 2 to tier 2 and any other value to tier 3.
     */
    private int OrderPriceType = 1; //1=正常价，2=次价，3=卓尔特价
    /**
     * Set to true in initView; for game 100, setChangeThugLoginType overrides it so that only
     * login type 1 requires a verification phone in inspect.
     */
    private boolean ShowMoblie=false;
    //服务方式 1:托管登录，2：陪玩，
    //2=陪玩
    //1表示带练账号，2带练角色
    private int ordertype=1;//订单类型
    /**
     * Login type kept as text so it can be cached and compared with server entries;
     * setChangeThugLoginType rewrites it on every switch.
     */
    private String loginType="";

    /**
     * Restored from the cache in initData and written back by saveCache unchanged; the amount that
     * is actually billed lives in Insurance.
     */
    private String insurance = "";
    private String insurancePrice1="";

    /**
     * Selected owner position as an index into setUserLocation's list, where "" or "0" means no
     * limit; orderLocationData holds that entry's label.
     */
    private String orderLocation = ""; //下单定位
    private String orderLocationData = ""; //下单定位数据
    /**
     * "1" marks an order that arrived as ordertype 3. It hides the new add-on row and makes
     * TGOrderAdd send "4" in the IsPub slot.
     */
    private String showtype ="";

    /**
     * National-ranking title from the intent. When present it replaces the order title, and its
     * 大国标, 小国标 or 魔方 wording sets LevelType 19, 20 or 21 in requests.
     */
    private String gbTitle="";

    /**
     * First entry of the GetTGRecommendPrice result; setData and every later price calculation
     * read it, so they run only after that response.
     */
    NewRecommendPrice recommendPrice; //多档位价格解析继承类


    /**
     * Intent parsing comes before everything else. splitString must run before initData and the
     * title logic, since they test gradeRune, and ordertype must already be folded from 3 to 2
     * before initData checks it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        relsDatasUtils = new RelsDatasUtils(this);
        pubType = getIntent().getIntExtra("pubtype",0);
        cacheModel2 = new TgSelectCacheModel2();
        imLoginPresenter=new ImLoginPresenter(this);
        // The IM presenter's success callback compares the room id with "login2" and opens no room
        // for this login.
        imLoginPresenter.dltLogin("login2");
        ll_release_nei.setVisibility(View.GONE);
        title.setText("");
        AreaZoneList = (List<GameZoneServerListBean.ZoneListBean>)getIntent().getSerializableExtra("AreaZoneList");
        CurrInfo = getIntent().getStringExtra("CurrInfo");
        LevelType = getIntent().getIntExtra("LevelType",10);
        top = getIntent().getStringExtra("top");
        LogUtil.e("托管标题:"+top);
        // top must be present, because splitString calls split on it directly.
        splitString(top);
        GameID = getIntent().getStringExtra("GameID");
        ShowMoblie=true;
        requstMoney = getIntent().getStringExtra("requstMoney");
        ranking_type=getIntent().getStringExtra("ranking_type");
        ordertype=getIntent().getIntExtra("ordertype",1);
        gbTitle = getIntent().getStringExtra("gbTitle");
        int orderMode = getIntent().getIntExtra("orderMode",1);
        LogUtil.e("托管国标:"+gbTitle);
        // An ordertype of 3 is recorded as showtype "1" and then treated as a companion order (2),
        // so no later code ever sees 3.
        if (ordertype==3){
            LogUtil.e("托管国标女神:"+gbTitle);
            showtype ="1";
        }
        if (ordertype==3){
            ordertype=2;
        }
        initData();
        if (ranking_type==null){
          ranking_type="";
        }
        // For 10V10 ranked modes the grade name is put in front of the fixed title, and the same
        // prefix goes into the recommended-price title below.
        if(gradeRune.contains("10V10排位赛")){
            fixedTitle = gradeRune +" "+ fixedTitle;
        }

        getGameType();
        // The two-platform switch exists only for LevelType 26 of game 394; elsewhere isAddpc is
        // forced to false so getTaskTitle adds nothing.
        if(LevelType ==26 && GameID.equals("394")){
            ll_addpc.setVisibility(View.VISIBLE);
            isAddpc =true;
        }else{
            ll_addpc.setVisibility(View.GONE);
            isAddpc =false;
        }
        // The price lookup title is gbTitle when present, otherwise requstMoney, with gradeRune in
        // front for 10V10 modes; the response drives setData and the first TGCalFee.
        if (!TextUtils.isEmpty(gbTitle)){
            recommendPrice(gbTitle,ZoneServerID);
        }else{
            if(gradeRune.contains("10V10排位赛")){
                recommendPrice(gradeRune +" "+ requstMoney,ZoneServerID);
            }else{
                recommendPrice(""+ requstMoney,ZoneServerID);
            }
        }
        // Games 190, 314 and 126 (ranked) fetch their add-on definitions. The GetOrderRequireV2
        // branch of processResults then sets PremiumY and reveals the live-stream or
        // designated-hero rows.
        if (GameID.equals("190")){
            getOrderRequire(GameID, "1", "25", "0", "0");
        }
        if (GameID.equals("314")){
            getOrderRequire(GameID, "1", "1", "0", "0");
        }

        if(GameID.equals("126")&&Objects.equals(gradeRune, "排位赛")){
            getOrderRequire(GameID, "1", orderMode+"", "0", "0");
        }
        // Runs after initData has filled the fields, so the floating helper starts from the
        // restored values.
        initFloationManager();
        if (!TextUtils.isEmpty(gbTitle)){
            tv_order_Explain.setVisibility(View.GONE);
        }
        UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter19);
        // The login modes returned here reach initAccounSelect through complete(), which builds
        // the login-type selector.
        GetTGOrderLoginMode();
    }




    /**
     * Restores the last form from preferences; with no cache, every field keeps its default. Game
     * 126 stops after the account fields, so its designated-role choice and special requirement
     * are never restored.
     */
    private void initData() {
        String fixedString = SPHelper.getFixedString(this, TgSelectCacheModel2.CACHNAME2, "");
        if (!TextUtils.isEmpty(fixedString)) {
            LogUtil.e("托管二级缓存:"+fixedString);
            tgSelectCacheModel2 = GsonTools.changeGsonToBean(fixedString, TgSelectCacheModel2.class);
            orderLocation = tgSelectCacheModel2.getOrderLocation();
            orderLocationData =tgSelectCacheModel2.getOrderLocationData();
            insurance = tgSelectCacheModel2.getInsurance();
            insurancePrice1 = tgSelectCacheModel2.getInsurancePrice();
            et_account_number.setText(tgSelectCacheModel2.getGanmeAccount());
            et_password.setText(tgSelectCacheModel2.getGanmePassWord());
            et_sprring_name.setText(tgSelectCacheModel2.getGanmeRole());
            et_name.setText(tgSelectCacheModel2.getGanmeRole());


                // Game 126 returns before the designated-hero and special-requirement flags,
                // matching saveCache, which never persists for this game.
                if(Objects.equals(GameID, "126")){
                    return;
                }

                CheckAppoint = tgSelectCacheModel2.isCheckAppoint();
                //以下标题则不选择
                if (gradeRune.contains("荣耀战力")||gradeRune.contains("大国标")||gradeRune.contains("小国标")||gradeRune.contains("魔方")||gradeRune.contains("省标")||gradeRune.contains("市标")){
                    CheckAppoint= false;
                }

                if (CheckAppoint){
                    // Runs 500 ms later on the main thread, after the rest of initView.
                    // setPremiumChannel(2, true) only marks the icon as checked, because
                    // CheckAppoint is already true, and then requests the fee for the current
                    // tier.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPremiumChannel(2,true);
                            setReleasePriceAndTimes();//赋值
                        }
                    }, 500);

                }
                et_hero.setText(tgSelectCacheModel2.getAppointHero());
                // The 禁止养猪 requirement is restored only for game 107 companion orders, also on a
                // 500 ms delay, so the suffix is added to the title that setData has already
                // written.
                if (ordertype==2&&tgSelectCacheModel2.isSpecialRequirements()&&GameID.equals("107")){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            specialRequirements();
                        }
                    }, 500);

                }


        }
    }

    public void initFloationManager(){
        FloatingManager.getInstance().initview(scrollView,this);
        // Handover orders watch the account, role name and verification phone fields; companion
        // orders watch only the sparring name and user phone fields.
        if (ordertype==1){
            FloatingManager.getInstance().addListener(et_account_number,et_name,et_verification_moblie,txt_acnumber_click,txt_name_click,txt_moblie_click,mask,rl12_);
        }else{
            FloatingManager.getInstance().addListener(et_sprring_name,et_user_mobile,txt_sprring_name_click,txt_user_mobile_click,mask,rl12);
        }
    }

    /**
     * Unlike checkWupai, this always sets the flag and appends the suffix without checking the
     * current state, so it suits only a title that does not carry the suffix yet.
     */
    private void specialRequirements() {
        //特殊需求
        iv_wupai.setImageResource(R.mipmap.icon_check_img);
        String s = tv_order_title.getText().toString();
        tv_order_title.setText(s + " 禁止养猪");
        CheckWupai = true;
    }


    /**
     * Collects the visible form into cacheModel2. Phone and role come from the handover fields for
     * ordertype 1 and from the companion fields otherwise. Game 126 fills the model but returns
     * before writing preferences, so its forms are never cached.
     */
    private void saveCache() {
        cacheModel2.setGameId(GameID);
        cacheModel2.setGameType(ordertype+"");
        cacheModel2.setGanmeAccount(et_account_number.getText().toString().trim());
        cacheModel2.setGanmePassWord(et_password.getText().toString().trim());
        if (ordertype==1){
            cacheModel2.setPhoneNumber(et_verification_moblie.getText().toString().trim());
            cacheModel2.setGanmeRole(et_name.getText().toString().trim());
        }else{
            cacheModel2.setPhoneNumber(et_user_mobile.getText().toString().trim());
            cacheModel2.setGanmeRole(et_sprring_name.getText().toString().trim());
        }

        cacheModel2.setSpecialRequirements(CheckWupai);
        cacheModel2.setLoginType(loginType);
        cacheModel2.setCheckZb(checkZb);//是否选择装备

        cacheModel2.setCheckAppoint(CheckAppoint);
        // The tier is stored as text; the recommended-price response reads it back through
        // getPrice when the cached game type is "1".
        cacheModel2.setPrice("" + OrderPriceType);
        cacheModel2.setAppointHero(et_hero.getText().toString());
        cacheModel2.setInsurance(insurance);
        cacheModel2.setInsurancePrice(insurancePrice1);
        cacheModel2.setOrderLocation(orderLocation);// 订单定位
        cacheModel2.setOrderLocationData(orderLocationData);//订单定位数据
        if(Objects.equals(GameID, "126")){
            return;
        }
        SPHelper.putFixedString(this, TgSelectCacheModel2.CACHNAME2, GsonTools.createGsonString(cacheModel2));
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a successful publish cleanCache is true, so leaving the screen does not store the
        // submitted form again.
        if (!cleanCache) saveCache();
    }

    @Override
    protected void setListener() {
        // One TextWatcher, this activity, serves all watched fields, so any edit re-runs the space
        // stripping and name length check in onTextChanged.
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


        // The submit button is built with 1000, the value OnMultiClickListener takes. After local
        // validation passes, GetIDCardStatus starts the chain ID check, shop check, user info,
        // balance, coupons and payment dialog, all driven through processResults.
        txt_submit.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View view) {
                if (inspect()){
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Trusteeshipa_Submit");
                    cilckMenuOrder();
                    GetIDCardStatus();
                }
            }
        });

    }

    /**
     * Moves every cursor to the end of its text when an IME action fires; returning false leaves
     * the action's default handling in place.
     */
    private TextView.OnEditorActionListener onEditorActionListener =new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            setEdtxtSelection();
            return false;
        }
    };

    /**
     * Special-requirement (禁止养猪) flag; checkWupai and specialRequirements keep it in step with the
     * title suffix, and saveCache stores it.
     */
    private boolean CheckWupai = false;

    /**
     * Maps the "&" segments by position. For "A&B &C&D", ZoneServerID is "A", fixedTitle is "B"
     * after trim, editTitle is "C" and gradeRune is "D". Missing segments keep their "" defaults,
     * and any segment after the fourth is ignored.
     */
    private void splitString(String top) {
        String[] ss = top.split("&");
        for (int i=0;i<ss.length;i++){
            if (i == 0) {
                ZoneServerID = ss[0];
            } else if (i == 1) {
                fixedTitle = ss[1].trim();
                LogUtil.e("托管标题2:"+fixedTitle);
            } else if (i == 2) {
                editTitle = ss[2];
            }else if (i == 3) {
                gradeRune = ss[3];
            }
        }

        // Collapses the doubled rank wording, so "大师大师（包含大师…" becomes "大师…".
        if (fixedTitle.contains("大师大师（包含大师")){
            fixedTitle = fixedTitle.replace("大师大师（包含大师","大师");
        }

    }

    @ViewInject(R.id.moneyLayout_li_3)
    LinearLayout moneyLayout_li_3;

    @ViewInject(R.id.text_mes3)
    public TextView text_mes3;

    @ViewInject(R.id.txt_hour3)
    TextView txt_hour3;

    @ViewInject(R.id.ll_ms)
    LinearLayout ll_ms;

    @ViewInject(R.id.rc_Opt)
    RelativeLayout rc_Opt;

    @ViewInject(R.id.rc_Opt_pei)
    RelativeLayout rc_Opt_pei;

    @ViewInject(R.id.txt_hour1)
    TextView txt_hour1;

    @ViewInject(R.id.txt_hour2)
    TextView txt_hour2;

    @ViewInject(R.id.txt_pei_price)
    TextView txt_pei_price;

    @ViewInject(R.id.txt_price1)
    TextView txt_price1;

    @ViewInject(R.id.txt_pei_hour)
    TextView txt_pei_hour;

    @ViewInject(R.id.txt_price2)
    TextView txt_price2;

    @ViewInject(R.id.txt_price3)
    TextView txt_price3;

    @ViewInject(R.id.txt_priceyj)
    TextView txt_priceyj;

    @ViewInject(R.id.text_mes2)
    public TextView text_mes2;

    @ViewInject(R.id.text_mes1)
    public TextView text_mes1;

    @ViewInject(R.id.text_im1)
    ImageView text_im1;

    @ViewInject(R.id.ll_dai)
    LinearLayout ll_dai;

    @ViewInject(R.id.ll_sparring)
    LinearLayout ll_sparring;

    @ViewInject(R.id.img_group1)
    ImageView img_group1;

    @ViewInject(R.id.img_group2)
    ImageView img_group2;

    @ViewInject(R.id.img_group3)
    ImageView img_group3;

    @ViewInject(R.id.txt_order_pirce)
    TextView txt_order_pirce;

    @ViewInject(R.id.txt_price_prefix)
    TextView txt_price_prefix;

    @ViewInject(R.id.ll_packet_supplement)
    LinearLayout ll_packet_supplement;

    @ViewInject(R.id.ll_appoint)
    LinearLayout ll_appoint;

    @ViewInject(R.id.ll_verification_moblie)
    LinearLayout ll_verification_moblie;

    @ViewInject(R.id.ll_wupai)
    LinearLayout ll_wupai;

    @ViewInject(R.id.view_2)
    View view_2;

    @ViewInject(R.id.zconstalayout)
    ConstraintLayout zconstalayout;

    @ViewInject(R.id.ll_user_location)
    LinearLayout ll_user_location;

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    @ViewInject(R.id.ll_new_add)
    LinearLayout ll_new_add;

    /**
     * Built in initAccounSelect; accountState holds the selected position into accountSelect and
     * is passed to the adapter together with the list.
     */
    TruAccountSelectAdapter accountSelectAdapter;

    State accountState; //登录方式选中状态

    /**
     * First entry of the GetWXGroupSetting result. Its three switch flags decide, tier by tier,
     * whether the group login type is offered, and showWxGroupDialog reads its program settings.
     */
    WXGroupSettingEntity.ResultBean wxGroupSettingModel;

    /**
     * Help page address built in setData from the game and platform; the QR-code and group help
     * links open it.
     */
    private String intentUrl = "";

    /**
     * Base price of the chosen tier (OptPrice, MinPrice or eaPrice). The percentage surcharges are
     * computed from it, and ReleasePrice adds those and the fee.
     */
    private String FormPrice = "0";

    /**
     * Time limit of the chosen tier in hours; setReleasePriceAndTimes adds the game 100 extra
     * hours to it for ReleaseTime.
     */
    private String FormLimit = "0";

    /**
     * Tier 2 (middle) price from midprice; the text "0" means the server gave no suggestion and a
     * toast says so.
     */
    private String MinPrice = ""; //最低价

    /**
     * Tier 3 price from lowestprice; tier 3 is shown only when it is non-empty and not "0".
     */
    private String eaPrice = "0";

    /**
     * Tier 1 price: baseprice, lowered to goodprice when goodprice is smaller. It is also sent to
     * the coupon query and the recharge dialog.
     */
    private String OptPrice = "";

    /**
     * Service fee from the latest TGCalFee response, as integer text; it is added to ReleasePrice
     * and itemised in the pay dialogs.
     */
    private String chargePrice = "0";

    //发布价格
    private String ReleasePrice = ""; //发布价

    private String Insurance = "0"; //保价金额 ("0" = none until an insurance offer is chosen)

    /**
     * The exact " 号主…" suffix last added to the title, so setUserLocation can remove it before
     * adding a new one.
     */
    String locationKey = "";

    /**
     * Login types currently offered. accountSelectCp keeps every server entry, including group
     * (type 3) entries, from which this list is rebuilt.
     */
    List<TruGridSelectEntity> accountSelect = new ArrayList<>();

    List<TruGridSelectEntity> accountSelectCp = new ArrayList<>();

    /**
     * Runs once the recommended prices arrive. It fills the three tiers, sets the visibility of
     * mode-specific rows, composes the order title and explanation, loads add-on percentages and
     * phone numbers, and finally computes the total. It expects recommendPrice to be set.
     */
    private void setData() {
        String title1 = getIntent().getStringExtra("title");
        title.setText(title1);

        ll_verification_moblie.setVisibility(ShowMoblie?View.VISIBLE:View.GONE);
        MinPrice = recommendPrice.getMidprice();
        OptPrice = recommendPrice.getBaseprice();
        eaPrice = recommendPrice.getLowestprice();
        // The minprice2 figure starts out as the service fee until a TGCalFee response replaces
        // it.
        chargePrice = "" + recommendPrice.getMinprice2();
        if (TextUtils.isEmpty(recommendPrice.getLowestcontent())) {
            text_mes3.setText("30分钟左右上号，专属客服监管，安全省心");
        } else {
            text_mes3.setText("" + recommendPrice.getLowestcontent());
        }

        if (TextUtils.isEmpty(recommendPrice.getMidcontent())) {
            text_mes2.setText("15分钟左右上号，指派中、高级代练");
        } else {
            text_mes2.setText("" + recommendPrice.getMidcontent());
        }

        if (TextUtils.isEmpty(recommendPrice.getGoodcontent())) {
            text_mes1.setText("10分钟左右上号，指派高级代练，胜率保障");
        } else {
            text_mes1.setText("" + recommendPrice.getGoodcontent());
        }

        if (MinPrice.equals("0")) {
            ToastUtils.showShort("暂未提供建议价格");
        }
        try {
            // If the discounted goodprice is below baseprice, tier 1 uses goodprice and shows
            // baseprice struck through. For example, baseprice "120" and goodprice "100" show 100
            // with a struck 120. Non-numeric values are caught and leave OptPrice at baseprice.
            if (Integer.parseInt(OptPrice) > Integer.parseInt(recommendPrice.getGoodprice())) {
                text_im1.setVisibility(View.VISIBLE);
                OptPrice = recommendPrice.getGoodprice();
                txt_priceyj.setText(recommendPrice.getBaseprice() + "");
                // original price shown struck through
                txt_priceyj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            } else {
                text_im1.setVisibility(View.GONE);
                txt_priceyj.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Companion orders show one fixed price and time, the middle tier, instead of the tier
        // selector.
        if (ordertype == 2) {
            rc_Opt.setVisibility(View.GONE);
            rc_Opt_pei.setVisibility(View.VISIBLE);
            txt_pei_price.setText(recommendPrice.getMidprice());
            txt_pei_hour.setText(recommendPrice.getMidtimelimit());
        } else {
            // third price tier only when a lowest price is offered
            if(!TextUtils.isEmpty(eaPrice) && !eaPrice.equals("0")){
                moneyLayout_li_3.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.VISIBLE);
                zconstalayout.setBackgroundResource(R.mipmap.bg_release_price_check);
                txt_hour3.setText(recommendPrice.getTimelimit());
                txt_price3.setText(eaPrice);
            }else{
                moneyLayout_li_3.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                zconstalayout.setBackgroundResource(R.mipmap.bg_release_price_check1);
            }

        }

        txt_hour1.setText(recommendPrice.getYxtimelimit());
        txt_hour2.setText(recommendPrice.getMidtimelimit());
        txt_price1.setText(OptPrice);
        txt_price2.setText(MinPrice);

        // The packet supplement row appears only for game 100 ranked handover orders.
        if ((GameID.equals("100")) && "排位赛".equals(gradeRune) && ordertype != 2) {
            ll_packet_supplement.setVisibility(View.VISIBLE);
        }
        // initAccounSelect reads loginType to preselect a login mode, so it sees the cached choice
        // only if this response was handled before the login-mode response.
        if (null != tgSelectCacheModel2) {
            loginType = tgSelectCacheModel2.getLoginType();
        }

        // Platform and account type come from the screen title: a title containing 安卓 gives
        // Zone=Android, otherwise IOS; one containing QQ or qq gives Server=QQ, otherwise weixin.
        intentUrl = "https://wx.publisher.example/?" + "GameID=" + GameID + "&Zone=" + (title1.contains("安卓") ? "Android" : "IOS") + "&Server=" + (title1.contains("QQ") || title1.contains("qq") ? "QQ" : "weixin");
        LogUtil.e("intentUrl=" + intentUrl);

        if (!GameID.equals("107") && !GameID.equals("156")
                && !GameID.equals("100") && !GameID.equals("124")
                && !GameID.equals("190") && !GameID.equals("314")
                && !GameID.equals("194") && !GameID.equals("138")
                && !GameID.equals("121")
                && Objects.equals(GameID, "394") && LevelType != 24
        ) {
            title1.isEmpty();
        }

        // The four extra fields exist only for game 101; inspect requires them there, and
        // TGOrderAdd folds them into the CurrInfo slot.
        if (GameID.equals("101")) {
            ll_ms.setVisibility(View.VISIBLE);

        } else {
            ll_ms.setVisibility(View.GONE);

        }

        // Until a TGCalFee response selects a tier, totals are computed from tier 1.
        FormPrice = OptPrice;
        ReleasePrice = FormPrice;

        // Ranking-power, national, provincial, city and 魔方 modes of game 107, and the 代币 and 宝典
        // modes, have no designated-hero option.
        if ((GameID.equals("107")) && (fixedTitle.contains("战力") || fixedTitle.contains("大国标") || fixedTitle.contains("小国标")|| fixedTitle.contains("省标")|| fixedTitle.contains("市标") || fixedTitle.contains("魔方"))) {
            ll_appoint.setVisibility(View.GONE);
        }
        if ("代币".equals(gradeRune) || "宝典".equals(gradeRune)) {
            ll_appoint.setVisibility(View.GONE);
        }

        // With a gbTitle, game 107 shows gbTitle and other games show fixedTitle plus editTitle.
        // Without it, game 107 shows fixedTitle, game 190 puts gradeRune first, and the rest show
        // fixedTitle plus editTitle.
        if (!TextUtils.isEmpty(gbTitle)) {
            tv_order_title.setText(GameID.equals("107") ? gbTitle :fixedTitle + editTitle);
        }else{
            if (GameID.equals("107")) {
                tv_order_title.setText(fixedTitle);
            }else{
                if(GameID.equals("190")){
                    tv_order_title.setText(gradeRune + " " + fixedTitle);
                }else{
                    tv_order_title.setText(fixedTitle + editTitle );
                }

            }

        }

        String orderExplain = "";

        if (GameID.equals("107")) {
            orderExplain = editTitle + " " + CurrInfo ;
        }

        tv_order_Explain.setText(orderExplain);
        if(!TextUtils.isEmpty(gbTitle)){
            tv_order_Explain.setVisibility(View.GONE);
        }else{
            tv_order_Explain.setVisibility(orderExplain.trim().isEmpty()?View.GONE:View.VISIBLE);
        }

        // Game 107's 巅峰赛 uses fixed 30% surcharges from initSpecial. Games 107, 100 and 156
        // otherwise read their percentages from system parameter 1059; every other game keeps zero
        // surcharges unless GetOrderRequireV2 supplies PremiumY.
        if (Objects.equals("107", GameID) && Objects.equals(gradeRune,"巅峰赛")) {
            initSpecial();
        }else{
            if(GameID.equals("107") || GameID.equals("100") || GameID.equals("156") ){
                GetSysParam();
            }
        }

        String bindMobie = Util.getBindMobile();
        // A non-empty cached phone number wins over the account's bound mobile and fills both the
        // handover and the companion phone fields.
        if (null != tgSelectCacheModel2 && !tgSelectCacheModel2.getPhoneNumber().equals("")) {
            et_verification_moblie.setText(tgSelectCacheModel2.getPhoneNumber());
            et_user_mobile.setText(tgSelectCacheModel2.getPhoneNumber());
        } else {

            et_verification_moblie.setText(TextUtils.isEmpty(bindMobie)?"":bindMobie);

            et_user_mobile.setText( TextUtils.isEmpty(bindMobie) ? "" : bindMobie);
        }
        setOrderTotalPrice();
    }

    // toggles the " 禁止养猪" suffix on the order title
    private void checkWupai() {
        // Chooses the icon from the old flag value and then flips it. Unchecking removes every
        // occurrence of the suffix from the title, not just the last one.
        iv_wupai.setImageResource(CheckWupai ? R.mipmap.icon_gray_uncheck : R.mipmap.icon_check_img);
        CheckWupai = !CheckWupai;

        String orderTitle = tv_order_title.getText().toString();

        tv_order_title.setText(CheckWupai ? orderTitle + " 禁止养猪"  : orderTitle.replace(" 禁止养猪",""));
    }

    private void setOrderTotalPrice() {
        // ReleasePrice is recomputed first, so every displayed total reflects the current tier,
        // surcharges and fee.
        setReleasePriceAndTimes();
        txt_price_prefix.setText(Html.fromHtml("&yen").toString());
        // Companion orders show ReleasePrice alone. For game 107 they also reveal the
        // special-requirement row, the owner-position picker and, outside ranking-power or former
        // ordertype 3 orders, the add-on row.
        if (ordertype == 2) {
            txt_order_pirce.setText("" + ReleasePrice);
            LogUtil.e("保险1");
            setBtHint();
            ll_dai.setVisibility(View.GONE);
            ll_sparring.setVisibility(View.VISIBLE);

            if(GameID.equals("107")){
                ll_wupai.setVisibility(View.VISIBLE);
                if(!fixedTitle.contains("战力") && !"1".equals(showtype)){
                    ll_new_add.setVisibility(View.VISIBLE);
                }
                ll_user_location.setVisibility(View.VISIBLE);
                ll_appoint.setVisibility(View.GONE);
                ll_release_nei.setVisibility(View.GONE);

                setUserLocation();
            }

        } else {
            // Insurance is "0" (none) until an insurance offer is chosen.
            if (Insurance.equals("0")) {
                txt_order_pirce.setText(ReleasePrice);

            } else {
                // release price plus insurance
                txt_order_pirce.setText("" + (Integer.parseInt(ReleasePrice) + Integer.parseInt(Insurance)));

            }
        }
    }

    // position picker; the chosen position is appended to the order title
    private void setUserLocation() {

        // Builds a 4-column grid of six position labels, where index 0 means no limit. The title
        // carries at most one " 号主<label>" suffix: every change first strips locationKey and then
        // appends the new one.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        UserPosAdapter  adapter = new UserPosAdapter(this);

        State postState = new State<>();
        LogUtil.e("号主位置:" + orderLocation + "," + orderLocationData);
        // A cached non-zero position is preselected, and its suffix is added to the title straight
        // away.
        if (orderLocation.equals("") || orderLocation.equals("0")) {

            postState.setPos(0);
        } else {
            postState.setPos(Integer.parseInt(orderLocation));

            String orderTitle = tv_order_title.getText().toString();

            tv_order_title.setText(orderTitle.replace(locationKey,""));

            String orderTitle1 = tv_order_title.getText().toString();

            locationKey = " 号主" + orderLocationData;

            tv_order_title.setText(orderTitle1 + locationKey);

        }

        recyclerView.setAdapter(adapter);

        List<String> list = Arrays.asList("不限", "边路", "中路", "打野", "射手", "辅助");

        adapter.setLists(list, postState);

        adapter.setmOnRvItemClickListener((position,data) -> {

            String orderTitle = tv_order_title.getText().toString();

            tv_order_title.setText(orderTitle.replace(locationKey,""));

            String orderTitle1 = tv_order_title.getText().toString();

            // Tapping the selected position again, or 不限, clears the choice. For example, picking
            // 中路 (index 3) sets orderLocation "3" and appends " 号主中路"; tapping 中路 again removes it
            // and resets the position to 0.
            if (postState.getPos() == position || position == 0) {
                // same item again or "no limit": clear the selection
                orderLocation = "0";
                postState.setPos(0);

            } else {
                postState.setPos(position);
                orderLocation = position + "";
                orderLocationData = data;
                locationKey = " 号主" + orderLocationData;
                tv_order_title.setText(orderTitle1 + locationKey);

            }
            adapter.notifyDataSetChanged();

        });

    }

    /**
     * Each tier has its own switch for group login: tier 1 reads SwitchType3, tier 2 SwitchType2
     * and tier 3 SwitchType1. The matching icon is shown and the selector is rebuilt; with no
     * settings loaded, group login is withheld.
     */
    private void showGroupLogin() {

        if(wxGroupSettingModel!= null){
            boolean group3 = wxGroupSettingModel.getSwitchType3() == 1;
            boolean group2 = wxGroupSettingModel.getSwitchType2() == 1;
            boolean group1 = wxGroupSettingModel.getSwitchType1() == 1;
            img_group3.setVisibility(group3?View.VISIBLE:View.GONE);
            img_group2.setVisibility(group2?View.VISIBLE:View.GONE);
            img_group1.setVisibility(group1?View.VISIBLE:View.GONE);
            if (OrderPriceType == 1) {
                setaccountSelectAdapter(group3);
            } else if (OrderPriceType == 2) {
                setaccountSelectAdapter(group2);
            } else {
                setaccountSelectAdapter(group1);
            }
        }else{
            setaccountSelectAdapter(false);
        }

    }

    public void setaccountSelectAdapter(boolean checkGroup) {
        // accountState and accountSelectAdapter are created together in initAccounSelect, so this
        // check also means the adapter exists.
        if (accountState == null) return;

        // The currently selected login type is remembered before the list is rebuilt, so the
        // selection can follow it to its new position; -1 if the position is out of range.
        int selectedType = accountState.getPos() < accountSelect.size() ? accountSelect.get(accountState.getPos()).getThugLoginType() : -1;
        int selectPos = 0;
        accountSelect.clear();
        boolean group = checkGroup;
        // For example, with server entries [2, 1, 3], type 3 selected at position 2 and the group
        // flag off, the list becomes [2, 1] and the selection falls back to position 0 (type 2).
        // At least one entry must remain, or the get below fails.
        for (int i = 0; i < accountSelectCp.size(); i++) {
            // Type-3 entries stay in the list only when the group flag is set. When one is
            // dropped, a selection on it falls back to 0, and any other selection follows its
            // login type so it keeps indexing into accountSelect.
            if (accountSelectCp.get(i).getThugLoginType() == 3) {
                accountSelectCp.get(i).setIsshow(group);
                if (group) {
                    if (selectedType == 3) selectPos = accountSelect.size();
                    accountSelect.add(accountSelectCp.get(i));
                }
            } else {
                if (accountSelectCp.get(i).getThugLoginType() == selectedType) selectPos = accountSelect.size();
                accountSelect.add(accountSelectCp.get(i));
            }
        }
        accountState.setPos(selectPos);

        setChangeThugLoginType(accountSelect.get(accountState.getPos()).getThugLoginType());
        accountSelectAdapter.setLists(accountSelect, accountState);

    }

    /**
     * @param OptPriceType selected price tier 1, 2 or 3
     */
    private void PriceCheckType(int OptPriceType, int OptPriceShow) {
        // Applies the tier chosen by a TGCalFee response for handover orders. It refreshes the
        // group login option, sets FormPrice and FormLimit from the tier, recomputes totals and
        // requests insurance offers for the new price. Companion orders only refresh the fee hint.
        LogUtil.e("保险2");
        setBtHint();
        if (ordertype != 2) {
            showGroupLogin();
            if (OptPriceType == 1) {
                FormPrice = OptPrice;
                FormLimit = recommendPrice.getYxtimelimit();
                LogUtil.e("保险3");
            } else if (OptPriceType == 2) {
                FormPrice = MinPrice;
                FormLimit = recommendPrice.getMidtimelimit();
                LogUtil.e("保险4");
            } else {
                FormPrice = eaPrice;
                FormLimit = recommendPrice.getTimelimit();
                LogUtil.e("保险5");
            }
            setReleasePriceAndTimes();
            // The arguments line up with the request's IsGoodPrice and Price slots, so "1" goes as
            // IsGoodPrice and the tier price as Price.
            GetinsurancePrice("1", FormPrice, GameID);
        }
    }

    private void setUserInfo(UserInfoListBean userInfoListBean) {

        // The bound mobile fills the handover phone field in every case and also the companion
        // field for companion orders; processResults calls this only for GetUserInfoList load type
        // 0.
        if (ordertype == 2) {
            et_user_mobile.setText(userInfoListBean.getBindMobile());
        }

        et_verification_moblie.setText(userInfoListBean.getBindMobile());

    }

    @ViewInject(R.id.iv_anti_indulgence)
    ImageView iv_anti_indulgence; //防沉迷

    @ViewInject(R.id.iv_appoint)
    ImageView iv_appoint;  //指定英雄

    @ViewInject(R.id.iv_add_slight)
    ImageView iv_add_slight; //x50

    @ViewInject(R.id.iv_add_total)
    ImageView iv_add_total; //x100

    @ViewInject(R.id.ll_anti_indulgence)
    LinearLayout ll_anti_indulgence;  //防沉迷区域

    @ViewInject(R.id.tv_anti_indulgence)
    ColorFontTextView tv_anti_indulgence;

    @ViewInject(R.id.tv_appoint)
    TextView tv_appoint;

    @ViewInject(R.id.rcy_account)
    public RecyclerView rcy_account;  // 账号接单方式

    @ViewInject(R.id.ll_game_ac)
    LinearLayout ll_game_ac;

    @ViewInject(R.id.ll_game_pass)
    LinearLayout ll_game_pass;

    @ViewInject(R.id.ll_group_hint)
    LinearLayout ll_group_hint;

    @ViewInject(R.id.ll_qrcode_hint)
    LinearLayout ll_qrcode_hint;

    @ViewInject(R.id.ll_user_phone)
    LinearLayout ll_user_phone;

    @ViewInject(R.id.et_ms_1)
    EditText et_ms_1;

    @ViewInject(R.id.et_ms_2)
    EditText et_ms_2;

    @ViewInject(R.id.et_ms_3)
    EditText et_ms_3;

    @ViewInject(R.id.et_ms_4)
    EditText et_ms_4;

    //时间
    private String ReleaseTime = "";//发布时限

    /**
     * Anti-addiction add-on for game 107 (a percentage surcharge); for game 100 the same flag
     * means the extra-hours add-on.
     */
    private boolean CheckAntiIndulgence = false;//防沉迷

    private boolean CheckAddSlight = false; //X50

    private boolean CheckAddTotal = false;  //X100

    private boolean checkZb_107 = false;

    /**
     * Percentage for the anti-addiction or live add-on, or extra hours for game 100; it comes from
     * system parameter 1059 or initSpecial.
     */
    private int PremiumX; //防沉迷

    /**
     * Percentage for the designated hero or role, or for live streaming on game 190; it comes from
     * 1059, GetOrderRequireV2 or initSpecial.
     */
    private int PremiumY;//指定英雄

    private List<CouponBean> availableList = new ArrayList<>();

    private List<CouponBean> UseCpList = new ArrayList<>();

    /**
     * Selected coupon id, where "0" means none; judAvailable resets it to "0" whenever the id is
     * not among the available coupons.
     */
    private String TicketID = "0";

    /**
     * Defaults to 2, the mode that requires game account and password.
     */
    // 1 微信 ，2 账号密码  3 二维码
    private int ThugLoginType = 2; //LoginType 1:二维码，2：用户登录游戏，3：玩家进群，

    String publishPrice = "";//发布价

    int OverPriceSpecial = 0; //是否勾选超时赔付

    /**
     * Amount to top up, taken from the recharge dialog result and handed to the external payment.
     */
    private double rechargePrice = 0L;  //需要充值的金额

    /**
     * Set when an external payment starts. onResume uses it to ask whether the payment went
     * through, and it is cleared before the paid order is published.
     */
    private String nonceStr;

    private String alipay = "alipay";

    private String weixin = "wxpay";

    private String payType = alipay;

    /**
     * 校验信息提交
     */
    private boolean inspect() {
        // The tier layout is made visible by a tier-1 TGCalFee response; while it is gone, the
        // price data counts as not loaded.
        if (zconstalayout.getVisibility() == View.GONE) {
            ToastUtils.showShort("数据异常,请重试！");
            return false;
        }
        // Companion orders need only a role name, plus a phone unless the group login type is
        // chosen; none of the handover checks apply.
        if (ordertype == 2) {  //陪玩陪练逻辑处理
            if (TextUtils.isEmpty(et_sprring_name.getText())) {
                ToastUtils.showShort("请填写陪练角色名");
                return false;
            }
            if (TextUtils.isEmpty(et_user_mobile.getText()) && ThugLoginType != 3) {  //微信群接单这里不能填手机号
                ToastUtils.showShort("请填写手机号");
                return false;
            }
            return true;
        }
        // Game account and password are required only for the account login type; QR-code and
        // group logins publish placeholder text instead.
        if (ThugLoginType == 2) {//类型是user时才检验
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
        // For game 100 this flag follows the login type, so the phone is required only for login
        // type 1 there.
        if (ShowMoblie) {
            if (TextUtils.isEmpty(et_verification_moblie.getText())) {
                ToastUtils.showShort("请填写登录验证码的手机");
                return false;
            }
        }


        if (CheckAppoint) {
            if (TextUtils.isEmpty(et_hero.getText().toString())) {
                if (Objects.equals("126", GameID)) {
                    ToastUtils.showShort("请选择指定角色");
                } else {
                    ToastUtils.showShort("请填写指定英雄");
                }
                return false;
            }
        }
        if (GameID.equals("101")) {  //其他信息需要强校验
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

        return true;
    }

    /**
     * 初始化类型列表
     *
     * @param gameId
     * @param accountBeanList
     */
    public void initAccounSelect(int gameId, List<TruAccountBean.ResultBean> accountBeanList) {
        // Builds the login-type selector from the server list. It is called once per login-mode
        // response and appends without clearing. Group entries (type 3) go only into
        // accountSelectCp, hidden, and trigger GetWXGroupSetting, whose response may add them back
        // through showGroupLogin.
        if (accountBeanList != null && accountBeanList.size() > 0) {
            boolean isH5select = false;
            int selectTemp = 0;
            for (int n = 0; n < accountBeanList.size(); n++) {
                accountSelectCp.add(new TruGridSelectEntity(accountBeanList.get(n).getLoginType(), accountBeanList.get(n).getRemark()));
                if (accountBeanList.get(n).getLoginType() == 3) {
                    // Exactly one element is added to accountSelectCp on each pass, so index n
                    // addresses the element added for this entry.
                    accountSelectCp.get(n).setIsshow(false);
                    isH5select = true;
                } else {
                    accountSelect.add(new TruGridSelectEntity(accountBeanList.get(n).getLoginType(), accountBeanList.get(n).getRemark()));
                }
                // selectTemp is the adapter position of the last shown entry matching the
                // current loginType, or 0 if none match.
                if (Objects.equals("" + accountBeanList.get(n).getLoginType(), loginType) && accountBeanList.get(n).getLoginType() != 3) {
                    selectTemp = accountSelect.size() - 1;
                }
            }

            accountSelectAdapter = new TruAccountSelectAdapter(this);
            rcy_account.setLayoutManager(new LinearLayoutManager(TrusteeshipPublishAc.this, LinearLayoutManager.HORIZONTAL, false));
            rcy_account.setAdapter(accountSelectAdapter);
            rcy_account.setHasFixedSize(true);
            accountState = new State<>();
            accountState.setPos(selectTemp);
            // If every entry is a group entry, the shown list is empty; the login type then comes
            // from the first server entry, since selectTemp stays 0.
            setChangeThugLoginType(accountSelect.isEmpty() ? accountBeanList.get(selectTemp).getLoginType() : accountSelect.get(selectTemp).getThugLoginType());
            accountSelectAdapter.setLists(accountSelect, accountState);
            accountSelectAdapter.setOnClick(new TruAccountSelectAdapter.MyClickListener<TruGridSelectEntity>() {
                @Override
                public void onClick(TruGridSelectEntity truGridSelectEntity, int position, boolean sm) {
                    // The selected entry's login type switches the visible fields, and the
                    // position is stored so setaccountSelectAdapter can follow it.
                    setChangeThugLoginType(truGridSelectEntity.getThugLoginType());
                    accountState.setPos(position);
                    accountSelectAdapter.notifyDataSetChanged();
                }
            });
            if (isH5select) {
                GetWXGroupSetting();
            }
        }
    }

    /**
     * 发布方式切换
     */
    private void setChangeThugLoginType(int thugLoginType) {
        // Account and password rows appear only for type 2, the QR-code hint only for type 1 and
        // the group hint only for type 3. The verification phone and user phone rows are hidden
        // for group login.
        loginType = "" + thugLoginType;
        ThugLoginType = thugLoginType;
        ll_game_ac.setVisibility(thugLoginType == 2 ? View.VISIBLE : View.GONE);   //游戏账号和密码
        ll_game_pass.setVisibility(thugLoginType == 2 ? View.VISIBLE : View.GONE);
        ll_qrcode_hint.setVisibility(thugLoginType == 1 ? View.VISIBLE : View.GONE);  //二维码区域
        ll_group_hint.setVisibility(thugLoginType == 3 ? View.VISIBLE : View.GONE);   //微信群方式显示
        ll_verification_moblie.setVisibility(thugLoginType == 3 ? View.GONE : View.VISIBLE); //验证手机
        // Game 100 overrides the phone rule: the verification phone shows and is required only for
        // type 1.
        if (this.GameID.equals("100")) {
            this.ShowMoblie = thugLoginType == 1;  //是否显示验证手机
            this.ll_verification_moblie.setVisibility(thugLoginType == 1 ? View.VISIBLE : View.GONE);  //验证手机显示
        }
        ll_user_phone.setVisibility(ThugLoginType == 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * thugsChannel  1:防沉迷 2:指定英雄
     */
    private void setPremiumChannel(int thugsChannel, boolean isIconClick) {

        // Channel 1 toggles anti-addiction. Channel 2 toggles the designated hero, except that the
        // restore path (isIconClick) just checks the icon because CheckAppoint is already true.
        // Any other channel, 3 for the live add-on, changes nothing here. Each call then shows
        // loading and re-requests the fee for the current tier (tier 3 as 5).
        if (thugsChannel == 1) {  //防沉迷渠道
            iv_anti_indulgence.setImageResource(!this.CheckAntiIndulgence ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            CheckAntiIndulgence = !CheckAntiIndulgence;
        } else if (thugsChannel == 2) {
            if (!isIconClick) {   //非图标点击
                iv_appoint.setImageResource((thugsChannel == 2 && !CheckAppoint) ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);  //指定英雄
                CheckAppoint = !CheckAppoint;
                // Turning the designated hero on fetches the hero list, which opens a picker whose
                // choice comes back through the checkHero event.
                if (CheckAppoint) {
                    GetHeroDatas(this.GameID);
                }
            } else {
                iv_appoint.setImageResource(R.mipmap.icon_check_img);
            }
        }
        Util.showDialog(getSupportFragmentManager());
        TGCalFee(OrderPriceType == 3 ? 5 : OrderPriceType);  //增值服务修改价格获取

    }

    /**
     * The x50 (type 1) and x100 (any other value) add-ons exclude each other: toggling one clears
     * the other. The fee is then re-requested so the totals include the new SpointsPrice.
     */
    private void setAddBranch(int thugsBranch) {
        if (thugsBranch == 1) {
            CheckAddSlight = !CheckAddSlight;
            CheckAddTotal = false;
            iv_add_slight.setImageResource(CheckAddSlight ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            iv_add_total.setImageResource(R.mipmap.icon_gray_uncheck);
        } else {
            CheckAddTotal = !CheckAddTotal;
            CheckAddSlight = false;
            iv_add_total.setImageResource((thugsBranch == 2 && CheckAddTotal) ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
            iv_add_slight.setImageResource(R.mipmap.icon_gray_uncheck);
        }

        Util.showDialog(getSupportFragmentManager());
        TGCalFee(OrderPriceType == 3 ? 5 : OrderPriceType);  //增值服务修改价格获取

    }

    /**
     * 加价信息页面更新
     */
    private void setPremiumPrice(String Premiumx, String Premiumy) {

        // Shows the add-on percentages from system parameter 1059. Game 107 labels PremiumX as an
        // anti-addiction percentage surcharge; other games label it as extra hours. A value of "0"
        // drops the bracketed amount.
        if (this.GameID.equals("156")) {  //隐藏
            ll_anti_indulgence.setVisibility(View.GONE);
        }

        tv_anti_indulgence.setText(GameID.equals("107") ?
                !Premiumx.equals("0") ? "有防沉迷  (加价" + Premiumx + "%)" : "有防沉迷" :
                !Premiumx.equals("0") ? "有裁决之镰 （加时" + Premiumx + "小时）" : "有裁决之镰");
        String txt;
        if (tv_anti_indulgence.getText().toString().contains("防沉迷")) {
            txt = "(加价" + Premiumx + "%)";

        } else {
            txt = "（加时" + Premiumx + "小时）";

        }
        // The bracketed amount is drawn in grey.
        Util.setTextColor(tv_anti_indulgence, txt, "#cccccc");
        tv_appoint.setText(!Premiumy.equals("0") ? "(加价" + Premiumy + "%)" : "");
        // If Premiumx does not parse, neither field changes; if only Premiumy fails, PremiumX is
        // already updated.
        try {
            PremiumX = Integer.parseInt(Premiumx);
            PremiumY = Integer.parseInt(Premiumy);
        } catch (Exception e) {
            LogUtil.e("类型转换错误 Premiumx:" + Premiumx + " Premiumy:" + Premiumy);
        }

    }

    /**
     * Sums the integer surcharges on FormPrice. For example, FormPrice "99" on game 107 with
     * anti-addiction at X=10, a designated hero at Y=20 and x50 gives ceil(9.9)=10, ceil(19.8)=20
     * and ceil(49.5)=50, a total of 80.
     */
    private int getPremiumPirce() {
        int premiumpirce = 0;
        if (GameID.equals("107")) {
            if (CheckAntiIndulgence) {
                premiumpirce = PremiumXPrice();
            }
        }
        // The live add-on (checkZb) is charged at the same PremiumY rate as the designated hero;
        // when both are on it is still added once.
        if (CheckAppoint || checkZb) {
            premiumpirce += PremiumYPrice();  //指定英雄
        }
        if (CheckAddTotal || CheckAddSlight) {
            premiumpirce += SpointsPrice();
        }
        if (Objects.equals("107", GameID) && checkZb_107) {
            premiumpirce += countPrice(PremiumX);
        }
        return premiumpirce;
    }

    /**
     * x50/x100
     *
     * @return
     */
    private int SpointsPrice() {
        // The cast applies to 50 or 100 before the divisions, so the rate is 0.5 or 1.0. FormPrice
        // "99" with x50 gives ceil(49.5)=50. An empty FormPrice is rewritten to "0" as a side
        // effect.
        float ito = (float) (CheckAddTotal ? 100 : 50) * 100 / 100 / 100;
        FormPrice = TextUtils.isEmpty(FormPrice) ? "0" : FormPrice;
        return (int) Math.ceil(Integer.parseInt(FormPrice) * ito);
    }

    private int PremiumXPrice() {
        // PremiumX*100/100 is integer math and only the last division is in float, so X=15 gives
        // 0.15; FormPrice "99" then yields ceil(14.85)=15.
        float ph = PremiumX * 100 / 100 / 100.0F;
        FormPrice = TextUtils.isEmpty(FormPrice) ? "0" : FormPrice;
        return (int) Math.ceil(Integer.parseInt(FormPrice) * ph);
    }

    private int PremiumYPrice() {
        // Same rounding-up rule as PremiumXPrice, applied to PremiumY; for example Y=20 on "99"
        // gives 20.
        float p = PremiumY * 100 / 100 / 100.0F;  //指定英雄加价比例
        FormPrice = TextUtils.isEmpty(FormPrice) ? "0" : FormPrice;
        LogUtil.e("formPrice:" + FormPrice);
        return (int) Math.ceil(Integer.parseInt(FormPrice.trim()) * p);
    }

    private int countPrice(int x) {
        // General form of the same percentage rounding, used for the live surcharge and the
        // 274/394 add-ons at adddtMoney or addkebMoney percent.
        float ph = x * 100 / 100 / 100.0F;
        FormPrice = TextUtils.isEmpty(FormPrice) ? "0" : FormPrice;
        LogUtil.e("formPrice:" + FormPrice);
        return (int) Math.ceil(Integer.parseInt(FormPrice.trim()) * ph);
    }

    /**
     * 获取加时小时数
     *
     * @return
     */
    private int getPremiumTime() {
        // Only game 100's extra-hours add-on extends the time limit, and it adds PremiumX hours.
        int premiumpirce = 0;
        if (GameID.equals("100")) {
            if (CheckAntiIndulgence) {  //裁决之镰 加时
                premiumpirce = PremiumX;
            }
        }
        return premiumpirce;
    }

    /**
     * 统一发布订单入口
     */
    private void setReleasePriceAndTimes() {

        // For handover orders ReleasePrice = FormPrice + surcharges + fee and publishPrice leaves
        // out the fee. For example, "99" + 80 + 5 gives ReleasePrice "184" and publishPrice "179",
        // and FormLimit "24" with no extra hours gives ReleaseTime "24". Non-numeric text throws
        // NumberFormatException.
        if (ordertype == 1) {  //托管登录
            int premiumpirce = getPremiumPirce();
            int premiumTime = getPremiumTime();
            int addPirce = Integer.parseInt(chargePrice);
            LogUtil.e("托管价格:" + FormPrice + "," + premiumpirce + "," + addPirce);
            if (FormPrice.equals("")) {
                FormPrice = "0";
            }
            if (FormLimit.equals("")) {
                FormLimit = "0";
            }
            ReleasePrice = (Integer.parseInt(FormPrice) + premiumpirce + addPirce) + "";//发布价
            publishPrice = (Integer.parseInt(FormPrice) + premiumpirce) + "";
            ReleaseTime = (Integer.parseInt(FormLimit) + premiumTime) + "";//发布时限
            LogUtil.e("ReleasePrice:" + ReleasePrice + "\taddPrice=" + addPirce);
        } else {
            // Companion orders ignore tiers and surcharges: midprice plus the service fee.
            int addPirce = Integer.parseInt(chargePrice);
            ReleasePrice = (Integer.parseInt(recommendPrice.getMidprice()) + addPirce) + "";
            LogUtil.e("ReleasePrice=" + ReleasePrice + "\tchargePrice=" + chargePrice);
            publishPrice = recommendPrice.getMidprice();
        }
    }

    /**
     * 按计费类型取价格
     */
    private String TgcalfeeReleasePrice(int td) {
        // Before TGCalFee is sent, the requested type is mapped to its tier price (1 gives
        // OptPrice, 2 MinPrice, any other eaPrice), and OverPriceSpecial is recomputed on that
        // price. FormPrice changes here, before the response arrives.
        OverPriceSpecial = 0;
        if (td == 1) {
            this.FormPrice = OptPrice;
        } else if (td == 2) {
            FormPrice = MinPrice;
        } else {
            FormPrice = eaPrice;
        }
        OverPriceSpecial = getPremiumPirce();
        return FormPrice;
    }

    /**
     * 判断可用余额(余额-冻结的保证金)-发布时应冻结的价格（可能需要根据发布时所选的服务费去冻结不同的金额，所以需要计算发布时要冻结的金额）
     *
     * @return
     */
    private boolean judBalance() {
        // Available money is the balance minus frozen funds, compared with ReleasePrice plus any
        // insurance. For example, 190.5 available against 184 + 8 gives -1.5, so false; an exact
        // match counts as enough.
        setReleasePriceAndTimes();  //设置发布价格
        UserInfoListBean userinfo = Util.getUserInfoList();
        float balance = userinfo.getSumBal() - userinfo.getFreezeBal();  //可用余额
        int reprice = Integer.parseInt(ReleasePrice);  //得到最新的价格
        float DValue = balance - (Insurance.equals("0") ? reprice : (reprice + Integer.parseInt(Insurance)));
        return !(DValue < 0);
    }

    /**
     * 其他支付方式 需要 调用接口支付
     *
     * @param payType
     * @param price
     */
    private void otherRecharge(String payType, String price, String outTradeNo, String payOperationInfo) {
        // Starts an external payment. A fresh nonce is stored so onResume can check the payment
        // later. WeChat goes through the H5 pay endpoint and Alipay through the ordinary one; both
        // are tagged "GetPayInfo" for complete(). Any other payType sends nothing but leaves the
        // loading dialog shown.
        Util.showDialog(getAppFragmentManager());
        this.payType = payType;
        nonceStr = Util.getInstance().getNonceStr();
        if (Objects.equals(this.payType, weixin)) {
            H5PayInfo(payType, price, nonceStr, outTradeNo, payOperationInfo);
        } else if (Objects.equals(this.payType, alipay)) {
            GetPayInfo(payType, price, nonceStr, outTradeNo, payOperationInfo);
        }

    }

    /**
     * Opens the recharge dialog used when the balance is short. The base is the tier price
     * (midprice for companion orders), the lines are the add-on surcharges from
     * getRechargeAddPriceHint plus the service fee and insurance when non-zero, and the coupon
     * deduction comes from judAvailable.
     */
    public void showPayDialog() {
        UserInfoListBean userinfo = Util.getUserInfoList();  //可用余额
        float balance = userinfo.getSumBal() - userinfo.getFreezeBal();  //可用余额-冻结
        int available = judAvailable();//--计算优惠券抵扣

        List<MixPayDetailsModel> list = getRechargeAddPriceHint();

        int price = Integer.parseInt(ordertype == 1 ? FormPrice : recommendPrice.getMidprice());//价格
        // The charge line is added only when it is not "0", and the insurance line only when it is
        // non-empty and not "0".
        if (!chargePrice.equals("0")) {
            MixPayDetailsModel MixPayDetailsModel = new MixPayDetailsModel().setPrice(Integer.parseInt(chargePrice)).setHead("托管服务费");
            list.add(MixPayDetailsModel);
        }
        if (!TextUtils.isEmpty(Insurance) && !Insurance.equals("0")) {  //代练险基础保障
            MixPayDetailsModel MixPayDetailsModel_d = new MixPayDetailsModel().setPrice(Integer.parseInt(Insurance)).setHead("代练险基础保障");
            list.add(MixPayDetailsModel_d);
        }
        PayDialogManage payDialogManage = new PayDialogManage();
        String type = OrderPriceType == 1 ? "1" : "0";
        payDialogManage.showTGReleseOrderMixPayDialog(getAppFragmentManager(), "发布订单", ordertype == 2 ? "10" : LevelType + "", price, balance, available, TicketID, 1,
                type, OptPrice + "", availableList, UseCpList, list, new PayDialogManage.IPayFor() {
                    @Override
                    public void PayForSuccess(PayDgResultEntity pay, int pos) {

                        // Only dialog result 1 starts a payment; the chosen coupon is kept so the
                        // later coupon and publish steps use it.
                        if (pos == 1) {
                            rechargePrice = pay.getAllRecharge();   //充值金额
                            TicketID = pay.getTicketId();
                            if (Objects.equals(pay.getPayType(), alipay)) {
                                otherRecharge(alipay, rechargePrice + "", pay.getPreConsultId(), pay.getPayOperationInfo());
                            } else if (Objects.equals(pay.getPayType(), weixin)) {
                                otherRecharge(weixin, rechargePrice + "", pay.getPreConsultId(), pay.getPayOperationInfo());
                            }
                        }
                    }
                });
    }

    /**
     * Set by getGameType to 1 when the cached game has zones and 2 when it has none; it stays 0 if
     * the game is not in the cache.
     */
    private int GameType;

    /**
     * Filled by the GetUserInfoList response. TGOrderAdd and showPayForDialogNew read it, so they
     * can run only after that response.
     */
    private UserInfoListBean userInfolistBean;

    private String insuranceName;

    private String endTile = "";

    /**
     * Discount figure of the selected type-2 coupon, 0 for other coupons; set by judAvailable and
     * CouponReleaseOrder.
     */
    public float DiscountAmount = 0f;

    /**
     * Defaults to true, so game 274's 护航 title gets the 禁卡保底 note unless this flag is cleared.
     */
    private boolean huhangJk = true;

    private boolean huhangdt = false;

    /**
     * Surcharge percentages for the 274/394 add-ons: 20% for the designated option, 50% for the
     * currency or guaranteed-completion option.
     */
    private int adddtMoney = 20;

    private String huhangdtstr = "";

    private boolean huhangkeb = false;

    private int addkebMoney = 50;

    /**
     * Order amount shown in the pay-password dialog: FormPrice for handover orders, midprice for
     * companion orders; CouponReleaseOrder reuses it.
     */
    String tgPrice; //金额

    /** Answers the dialogs this screen opens: 1007 the pay dialog (the pay password publishes the order, "coupon" picks a
     *  coupon), 1018 set a pay password, 1019 real-name check, 2001 wrong pay password (confirm = forgot, cancel = retry). */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int code, String value) {
            // With no coupons at all the plain coupon page opens; otherwise the selection page
            // receives the grouped list and the current ticket, and reports back through the
            // CouponReleaseOrder event.
            if (code == 1007 && "coupon".equals(value)) {
                startActivity(UseCpList.isEmpty() && availableList.isEmpty()
                        ? new Intent(TrusteeshipPublishAc.this, CouponActivity.class).putExtra("type", 1)
                        : new Intent(TrusteeshipPublishAc.this, UseCouponActivity.class).putExtra("list", (Serializable) UseCpList)
                        .putExtra("type", 2).putExtra("modifyTicketID", TicketID).putExtra("ispub", 1));
            } else if (code == 1007) {
                // The value is the entered pay password; the nonce stays empty because no external
                // payment was made.
                if (myDialogHint != null) myDialogHint.dismissAllowingStateLoss();
                TGOrderAdd(value, "");
            } else if (code == 1018) {
                startActivity(new Intent(TrusteeshipPublishAc.this, SetPayPsActivity.class));
            } else if (code == 1019) {
                startActivity(new Intent(TrusteeshipPublishAc.this, AuthenticationActivity.class).putExtra("Status", "12")
                        .putExtra("channel", 3).putExtra("GameID", Integer.parseInt(GameID)));
            } else if (code == 2001) {
                startActivity(new Intent(TrusteeshipPublishAc.this, ForgetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int code, String value) {
            // Cancelling the wrong-password dialog means retry: the balance check and coupon query
            // run again, and they reopen a payment dialog.
            if (code == 2001) ChoosePubTicket(judBalance());
        }
    };

    private String hint2;

    private MyDialogHint myDialogHint;

    /**
     * 获取h5支付地址
     */
    private void H5PayInfo(String orderid, String coupaVal, String key, String BankID, String yCode) {
        // The pay type travels in the first slot and the amount in the second; the H5 domain is
        // used, but the action tag matches GetPayInfo so both are handled in one place in
        // complete().
        NewObservable.getInstance().GetHttp_Dong(TrusteeshipPublishAc.this, compositeDisposable,
                HttpMapUtils.getInstance().Action_GetH5PayInfo(orderid, coupaVal, key, BankID, yCode),
                ObsResultBean.build()
                        .setAction("GetPayInfo")
                        .setDomainUrl_Dong(Constants.GetH5Pay_URL));
    }

    /**
     * 获取支付信息
     */
    private void GetPayInfo(String orderid, String coupaVal, String key, String BankID, String yCode) {

        NewObservable.getInstance()
                .GetHttp_Dong(TrusteeshipPublishAc.this, compositeDisposable,
                        HttpMapUtils.getInstance().Action_GetPayInfo(orderid, coupaVal, key, BankID, yCode),
                        ObsResultBean.build()
                                .setAction("GetPayInfo"));
    }

    /**
     * Builds the itemised surcharge lines for the recharge dialog. Only one of the live (190),
     * designated-role (126 ranked) and designated-hero lines is added, and the anti-addiction line
     * exists only for game 107.
     */
    List<MixPayDetailsModel> getRechargeAddPriceHint() {
        List<MixPayDetailsModel> list = new ArrayList<>();

        if (this.checkZb_107 && PremiumX != 0) {
            if (GameID.equals("107")) {
                int priceall = countPrice(this.PremiumX);
                list.add(new MixPayDetailsModel().setPrice(priceall).setHead("直播加价" + PremiumX + "%"));

            }

        }
        if (GameID.equals("190") && checkZb) {
            if (PremiumY != 0) {
                list.add(new MixPayDetailsModel().setPrice(PremiumYPrice()).setHead("直播加价" + PremiumY + "%"));
            }

        } else if (GameID.equals("126") && Objects.equals(gradeRune, "排位赛") && CheckAppoint) {
            if (PremiumY != 0) {
                list.add(new MixPayDetailsModel().setPrice(PremiumYPrice()).setHead("指定角色加价" + PremiumY + "%"));
            }

        } else if (CheckAppoint) {
            if (PremiumY != 0) {
                list.add(new MixPayDetailsModel().setPrice(PremiumYPrice()).setHead("指定英雄加价" + PremiumY + "%"));
            }

        }
        if (CheckAntiIndulgence) {
            if (GameID.equals("107"))
                if (PremiumX != 0) {
                    list.add(new MixPayDetailsModel().setPrice(PremiumXPrice()).setHead("防沉迷加价" + PremiumX + "%"));
                }

        }
        // SpointsPrice is computed whether or not an x50/x100 add-on is on, and its value is used
        // only inside the two checks below.
        int spointsPrice = SpointsPrice();
        if (CheckAddSlight) {

            list.add(new MixPayDetailsModel().setPrice(spointsPrice).setHead("包补分加价"));

        }
        if (CheckAddTotal) {

            list.add(new MixPayDetailsModel().setPrice(spointsPrice).setHead("扣分多严重补分"));

        }

        // Games 274 and 394 add a line for their mode-specific option; the percentages come from
        // adddtMoney and addkebMoney.
        if (Objects.equals("274", GameID)) {
            if (Objects.equals(gradeRune, "护航")) {
                if (huhangdt) {
                    int priceall = countPrice(adddtMoney);
                    list.add(new MixPayDetailsModel().setPrice(priceall).setHead("指定" + this.huhangdtstr + "加价" + adddtMoney + "%"));
                }
            } else if (Objects.equals(gradeRune, "柯恩币")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    list.add(new MixPayDetailsModel().setPrice(priceall).setHead("纯柯恩币加价" + addkebMoney + "%"));
                }
            }
        }
        if (Objects.equals("394", GameID)) {
            if (Objects.equals(gradeRune, "护航")) {
                if (huhangdt) {
                    int priceall = countPrice(adddtMoney);
                    list.add(new MixPayDetailsModel().setPrice(priceall).setHead("指定" + this.huhangdtstr + "加价" + adddtMoney + "%"));
                }
            } else if (Objects.equals(gradeRune, "哈夫币")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    list.add(new MixPayDetailsModel().setPrice(priceall).setHead("纯哈夫币加价" + addkebMoney + "%"));
                }
            } else if (Objects.equals(gradeRune, "赛季3X3保险箱")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    list.add(new MixPayDetailsModel().setPrice(priceall).setHead("必完成加价" + addkebMoney + "%"));
                }
            }
        }


        return list;
    }

    private String RetainPrice(float v) {
        // Formats with two decimals; for example 5f becomes "5.00".
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(v);
    }

    /**
     * Builds and shows the pay-password dialog (code 1007) once coupons are known. The text states
     * the frozen amount and its parts, and priceList carries the amounts the dialog highlights.
     */
    private void showPayForDialogNew() {

        int premiumPirce = getPremiumPirce();
        int premiumTime = getPremiumTime();
        String add = "";
        String add3 = "";
        String add4 = "";

        // The first extra is the live surcharge for game 107's 巅峰赛; otherwise, with the add-on on,
        // it is game 100's extra hours.
        if (Objects.equals("107", GameID) && Objects.equals(gradeRune, "巅峰赛")) {
            if (this.PremiumX != 0 && this.checkZb_107) {
                int priceall = countPrice(this.PremiumX);
                add = "直播加价" + priceall + "元 ";
            }
        } else if (PremiumX != 0 && this.CheckAntiIndulgence) {
            add = "裁决之镰加时" + premiumTime + "小时 ";
        }

        if (GameID.equals("190")) {
            hint2 = checkZb && PremiumY != 0 ? "直播加价" + PremiumYPrice() + "元 " : "";

        } else if (GameID.equals("126") && Objects.equals(gradeRune, "排位赛")) {
            hint2 = CheckAppoint && PremiumY != 0 ? "指定角色加价" + PremiumYPrice() + "元 " : "";

        } else {
            hint2 = CheckAppoint && this.PremiumY != 0 ? "指定英雄加价" + PremiumYPrice() + "元 " : "";
        }

        if (GameID.equals("107")) {
            if (CheckAntiIndulgence) {
                if (CheckAppoint) {
                    add3 = "总计加价" + premiumPirce + "元 ";
                }

            }
        }

        int spointsPrice = SpointsPrice();
        if (CheckAddSlight || CheckAddTotal) {
            add4 = (CheckAddSlight ? "包补分加价" : "扣分多严重补分") + spointsPrice + "元 ";
        }

        if (ordertype == 1) {
            tgPrice = FormPrice;
        } else {
            tgPrice = recommendPrice.getMidprice();
        }

        LogUtil.e("托管价格:" + tgPrice);

        int type = ordertype;
        int releasePrice = Integer.parseInt(ReleasePrice);
        int irechargeprice = releasePrice;
        // judAvailable returns the selected coupon's deduction, or -1 with TicketID reset. For
        // example, ReleasePrice 184 with a 10-yuan coupon freezes 174.
        int i = judAvailable();


        if (i != -1) {
            irechargeprice = irechargeprice - i;
        }


        // Coupon state for the dialog: -1 when a coupon is applied, otherwise the number of usable
        // coupons, 0 when only unusable ones exist, and -2 when there are none.
        int ayvalCount = -2;
        if (i == -1) {
            if (availableList.size() != 0) {
                ayvalCount = availableList.size();
            } else if (UseCpList.size() == 0) {
                ayvalCount = -2;
            } else {
                ayvalCount = 0;
            }

        } else {
            ayvalCount = -1;
        }


        List<String> priceList = new ArrayList<>();
        String insuranceHint = "";
        // Insurance amounts go first in priceList, then any 274/394 amounts that getaddtitle
        // appends, then the fixed amounts below.
        if (!Insurance.equals("0")) {
            insuranceHint = "并支付" + insuranceName + Insurance + "元。";
            priceList.add(Insurance + "元");
        }

        String add5 = getaddtitle(priceList);

        int chargefee = Integer.parseInt(chargePrice);
        String payText;
        // Four wordings: with or without a service fee, each with "；" before the extras when any
        // exist. Insurance is described after the bracket.
        if (chargefee == 0) {
            payText = TextUtils.isEmpty(add + hint2 + add3 + add4 + add5) ? "托管订单后，您的帐号将被冻结" + irechargeprice + "元。(订单金额" + tgPrice + "元" + add + hint2 + add3 + add4 + add5 + ")，" + insuranceHint
                    : "托管订单后，您的帐号将被冻结" + irechargeprice + "元。(订单金额" + tgPrice + "元；" + add + hint2 + add3 + add4 + add5 + ")，" + insuranceHint;
        } else {
            payText = TextUtils.isEmpty(add + hint2 + add3 + add4 + add5) ? "托管订单后，您的帐号将被冻结" + irechargeprice + "元,(订单金额" + tgPrice + "元；" + add + hint2 + add3 + add4 + add5 + "服务费" + chargefee + "元。)" + insuranceHint
                    : "托管订单后，您的帐号将被冻结" + irechargeprice + "元,(订单金额" + tgPrice + "元；" + add + hint2 + add3 + add4 + add5 + "，服务费" + chargefee + "元。" + ")" + insuranceHint;
        }
        priceList.add(irechargeprice + "元");
        priceList.add(tgPrice + "元");
        priceList.add(PremiumXPrice() + "元");
        priceList.add(PremiumYPrice() + "元");
        priceList.add(premiumPirce + "元");
        priceList.add(spointsPrice + "元");
        priceList.add(chargefee + "元");
        myDialogHint = new MyDialogHint().create(2, irechargeprice, 1007
                , ayvalCount, i, payText
                , 0, true, "#E86161"
                , priceList, userInfolistBean.getNoDigitalPass(), true);

        myDialogHint.setMyDialogHintOnclickListener(listener);
        myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());


    }

    /**
     * Also appends each amount it describes to the given list, so the caller's priceList order
     * depends on this call.
     */
    String getaddtitle(List<String> list) {
        String add5 = "";
        if (Objects.equals("274", GameID)) {
            if (Objects.equals(gradeRune, "护航")) {
                if (huhangdt) {
                    int priceall = countPrice(adddtMoney);
                    add5 += "指定" + this.huhangdtstr + "加价" + priceall + "元 ";
                    list.add(priceall + "元");
                }
            } else if (Objects.equals(gradeRune, "柯恩币")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    add5 += "纯柯恩币加价" + priceall + "元 ";
                    list.add(priceall + "元");
                }

            }
        }
        if (Objects.equals("394", GameID)) {
            if (Objects.equals(gradeRune, "护航")) {
                if (huhangdt) {
                    int priceall = countPrice(adddtMoney);
                    add5 += "指定" + this.huhangdtstr + "加价" + priceall + "元 ";
                    list.add(priceall + "元");
                }
            } else if (Objects.equals(gradeRune, "哈夫币")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    add5 += "纯哈夫币加价" + priceall + "元 ";
                    list.add(priceall + "元");
                }
            } else if (Objects.equals(gradeRune, "赛季3X3保险箱")) {
                if (huhangkeb) {
                    int priceall = countPrice(addkebMoney);
                    add5 += "必完成加价" + priceall + "元 ";
                    list.add(priceall + "元");
                }
            }
        }
        return add5;

    }

    /**
     * Returns the yuan deduction of the selected coupon. A type-2 coupon stores a rate in tenths.
     * For example, floatAmount 9 gives 0.9, and ReleasePrice 184 gives 184 - ceil(165.6) = 18;
     * other coupons deduct their amount. Not found: TicketID becomes "0" and -1 is returned.
     */
    private int judAvailable() {
        if (availableList.size() > 0) {
            for (CouponBean avacp : availableList) {
                if (avacp.getID().equals(TicketID)) {
                    int iajivil = avacp.getAmount();

                    if (avacp.getType() == 2) {
                        float avilday = avacp.getfloatAmount() / 10;
                        DiscountAmount = avacp.getfloatAmount();
                        BigDecimal ajivilprice = new BigDecimal(ReleasePrice);
                        BigDecimal ajivildouble = new BigDecimal(String.valueOf(avilday));
                        // 保留整数
                        iajivil = Integer.parseInt(ReleasePrice) - ajivilprice.multiply(ajivildouble).setScale(0, RoundingMode.UP).intValue();
                    } else {
                        DiscountAmount = 0;
                    }
                    return iajivil;
                }
            }
        }

        TicketID = "0";
        return -1;
    }

    /**
     * Composes the title sent to TGCalFee and TGOrderAdd, trying in order: gbTitle, the visible
     * title for companion orders, requstMoney for 190, then the 274, 394 and 126-ranked rules,
     * else the generic form. The type argument is not read.
     */
    private String getTaskTitle(int type) {

        if (!TextUtils.isEmpty(gbTitle)) {
            return gbTitle;
        }
        if (ordertype == 2) {
            return tv_order_title.getText().toString();
        }

        if (GameID.equals("190")) {

            return requstMoney;

        } else if (GameID.equals("274")) {
            String hjfj = "";
            if (Objects.equals(gradeRune, "护航")) {
                if (huhangdt) {
                    hjfj += "指定" + huhangdtstr + " ";
                }
                if (huhangJk) {
                    hjfj += "禁卡保底 需撤离成功 ";
                }
                // Drops the trailing space, so "指定X 禁卡保底 需撤离成功 " becomes "指定X 禁卡保底 需撤离成功".
                if (hjfj.length() > 0) {
                    hjfj = hjfj.substring(0, hjfj.length() - 1);
                }

            } else if (Objects.equals(gradeRune, "大金")) {
                return this.fixedTitle;
            } else if (Objects.equals(gradeRune, "柯恩币")) {
                if (huhangkeb) {
                    hjfj += "不包含仓库价值";
                }
            }

            String hjTitle = fixedTitle;
            if (!TextUtils.isEmpty(hjfj)) {
                // For a title containing 保险, the note is inserted five characters before the end,
                // so fixedTitle must be at least five characters long there; other titles get it
                // appended after a space.
                if (this.fixedTitle.contains("保险")) {

                    StringBuffer fi = new StringBuffer(hjTitle);
                    fi.insert(hjTitle.length() - 5, hjfj + " ");
                    hjTitle = fi.toString();
                } else {
                    hjTitle += " " + hjfj;
                }
            }
            Log.e("~~", "fixedTitlec~~~~~~~~~~~~~" + hjTitle);
            return hjTitle;

        } else if (GameID.equals("394")) {
            String hffj = "";
            if (Objects.equals(gradeRune, "哈夫币")) {
                if (isAddpc) {
                    hffj += " 手游/PC双端可接";
                }
            }

            String hffTitle = fixedTitle + hffj;
            return hffTitle;

        } else if (GameID.equals("126") && Objects.equals(gradeRune, "排位赛")) {
            String TyTitlenew = fixedTitle;
            if (CheckAppoint) {

                TyTitlenew += " 指定角色" + et_hero.getText().toString().trim();
            }

            return TyTitlenew;
        } else {

            // Game 107 leaves editTitle out of the front and uses "editTitle CurrInfo" in the
            // middle instead. For example, fixedTitle "T", editTitle "E", CurrInfo "C" and the end
            // text "有防沉迷 " give "T E C 有防沉迷" after trim.
            String TyTitlenew = fixedTitle;
            if (!GameID.equals("107"))
                TyTitlenew += editTitle;

            String TyTitleEnd = "";

            TyTitleEnd = GameID.equals("107") ? editTitle + " " + CurrInfo : TyTitleEnd;
            endTile = getEndTitle();

            if (Objects.equals("107", GameID)) {

                if (this.checkZb_107) {
                    if (Objects.equals(gradeRune, "巅峰赛"))
                        endTile += " 直播";
                }
            }
            // Only game 136 appends the racing name, and it is appended after the trim with no
            // separator, as is the x50/x100 text.
            String et_racing_name2 = GameID.equals("136") ? et_racing_name.getText().toString().trim() : "";

            String add = "";
            if (CheckAddSlight || CheckAddTotal) {
                add = CheckAddSlight ? "包补分" : "包补分扣分多严重补分";

            }

            return (TyTitlenew + " " + TyTitleEnd + " " + endTile).trim() + et_racing_name2 + add;
        }


    }

    private String getEndTitle() {
        String TyTitleEnd;
        String add = "";
        // For example, anti-addiction on game 107 with hero "A" designated gives "有防沉迷 指定A"; game
        // 100 uses "有裁决 " instead.
        add += CheckAntiIndulgence && GameID.equals("107") ? "有防沉迷 " : "";
        add += CheckAntiIndulgence && GameID.equals("100") ? "有裁决 " : "";

        TyTitleEnd = CheckAppoint ? ("指定" + et_hero.getText().toString().trim()) : "";

        return add + TyTitleEnd;
    }

    private void getGameType() {
        // Looks the game up in the cached zone list; any parse or lookup failure is only printed,
        // leaving GameType as it was.
        try {
            String gameZoneServerLists = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, "");
            List<GameZoneServerListBean> gameZoneServerListBeans = GsonTools.fromJsonArray(gameZoneServerLists, GameZoneServerListBean.class);
            for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerListBeans) {
                if (GameID.equals(String.valueOf(gameZoneServerListBean.getGameID()))) {
                    GameType = (gameZoneServerListBean.getZoneList() != null && gameZoneServerListBean.getZoneList().size() > 0) ? 1 : 2;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ViewInject(R.id.insureOrdinaryView)
    InsureOrdinaryView insureOrdinaryView;

    @ViewInject(R.id.insurePWView)
    InsurePWView insurePWView; //陪玩保险

    @ViewInject(R.id.iv_appoint2)
    ImageView iv_appoint2;

    @ViewInject(R.id.switch_button)
    public ImageView switch_button;

    /**
     * xUtils routes clicks on all listed views here. Each add-on toggle changes its flag,
     * re-requests the fee and recomputes the totals; tier rows request TGCalFee for their type,
     * with tier 3 as 5.
     */
    @Event({R.id.ll_left, R.id.to_qrcode, R.id.to_group, R.id.mask, R.id.et_hero,
            R.id.ll_appoint, R.id.ll_slight_explain, R.id.ll_total_explain, R.id.ll_hero_question, R.id.ll_qrcode, R.id.ll_account,
            R.id.ll_add_total, R.id.ll_add_slight, R.id.ll_wupai, R.id.ll_kefu, R.id.moneyLayout_li_1, R.id.ll_appoint2, R.id.ll_addpc,
            R.id.moneyLayout_li_2, R.id.moneyLayout_li_3, R.id.ll_anti_indulgence, R.id.ll_Opt_edit, R.id.rl_wxqun})
    private void Myonclick(View v) {
        switch (v.getId()) {
            case R.id.ll_anti_indulgence:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_86");
                setPremiumChannel(1, false);
                setReleasePriceAndTimes();
                break;
            case R.id.ll_appoint2:
                // On game 107's 巅峰赛, the live option toggles checkZb_107 (charged at PremiumX).
                // Elsewhere it toggles checkZb, adds or removes the 【直播】 prefix and copies the new
                // title into requstMoney, which game 190 publishes as its title.
                if (Objects.equals(GameID, "107") && Objects.equals(gradeRune, "巅峰赛")) {
                    if (!checkZb_107) {
                        iv_appoint2.setImageResource(R.mipmap.icon_check_img);
                        checkZb_107 = true;
                    } else {
                        iv_appoint2.setImageResource(R.mipmap.icon_gray_uncheck);
                        checkZb_107 = false;
                    }
                    setPremiumChannel(3, false);
                } else {
                    if (!checkZb) {
                        iv_appoint2.setImageResource(R.mipmap.icon_check_img);
                        checkZb = true;
                        tv_order_title.setText("【直播】" + tv_order_title.getText().toString());
                        requstMoney = tv_order_title.getText().toString();
                    } else {
                        iv_appoint2.setImageResource(R.mipmap.icon_gray_uncheck);
                        checkZb = false;
                        String replace = tv_order_title.getText().toString().replace("【直播】", "");
                        tv_order_title.setText(replace);
                        requstMoney = tv_order_title.getText().toString();
                    }
                    setPremiumChannel(3, false);
                    setReleasePriceAndTimes();
                }
                break;
            case R.id.ll_appoint:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_87");
                setPremiumChannel(2, false);
                setReleasePriceAndTimes();
                break;
            case R.id.ll_add_total:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_85");
                setAddBranch(2);
                setReleasePriceAndTimes();
                break;
            case R.id.ll_add_slight:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_84");
                setAddBranch(1);
                setReleasePriceAndTimes();
                break;
            case R.id.ll_Opt_edit:
                Util.showDialog(getSupportFragmentManager());
                TGCalFee(1);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_81");
                break;
            // setChangeThugLoginType already sets loginType; the extra assignment leaves the same
            // value.
            case R.id.rl_wxqun:
                setChangeThugLoginType(3);
                loginType = "3";
                break;
            case R.id.ll_qrcode:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_82");
                setChangeThugLoginType(1);
                break;
            case R.id.ll_account:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_83");
                setChangeThugLoginType(2);
                loginType = "2";
                break;
            case R.id.ll_addpc:
                rqswitchStutas();
                break;
            case R.id.to_qrcode:
            case R.id.to_group:
                startActivity(new Intent(this, BaseWebActivity.class)
                        .putExtra("bean", new WebBean("如何用二维码登录", intentUrl)));
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_80");
                break;
            case R.id.ll_left:
                TrusteeshipPublishAc.this.onBackPressed();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_79");
                break;
            case R.id.ll_wupai:
                checkWupai();
                break;
            case R.id.ll_kefu:
                startActivity(new Intent(this, MyCusService.class).putExtra("DisplayType", "6"));
                break;
            case R.id.moneyLayout_li_1:
                TGCalFee(1);
                break;
            case R.id.moneyLayout_li_2:
                TGCalFee(2);
                break;
            case R.id.moneyLayout_li_3:
                TGCalFee(5);
                break;
            case R.id.mask:
                FloatingManager.getInstance().hideCacheView();
                break;
            case R.id.et_hero:
                GetHeroDatas(GameID);//获取英雄信息
                break;
            case R.id.ll_hero_question:
                MyDialogHint myDialogHint = new MyDialogHint().create(1, 1, "被ban被抢情况上传截图至订单留言内，可支持接单者使用其他英雄",
                        "提示", "确认", "-1");
                myDialogHint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int TYPE, Object OBJ) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_90");
                    }

                    @Override
                    public void dialogCancel(int TYPE, Object OBJ) {

                    }
                });
                myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.ll_slight_explain:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_88");
                MyDialogHint myDialogHint3 = new MyDialogHint().create(1, 1,
                        "上传同一段位3张胜场总加分≤60分的加分截图算补分（翡翠及以上段位是3张胜场≤48分的加分截图）",
                        "什么是包补分?", "确认", "-1");
                myDialogHint3.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int TYPE, Object OBJ) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_90");
                    }

                    @Override
                    public void dialogCancel(int TYPE, Object OBJ) {

                    }
                });
                myDialogHint3.show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.ll_total_explain:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_89");
                MyDialogHint myDialogHint4 = new MyDialogHint().create(1, 1,
                        "同一段位输分减加分≤14分算补分（翡翠及以上段位输分减加分≤10分算补分）",
                        "什么严重包补分?", "确认", "-1");
                myDialogHint4.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int TYPE, Object OBJ) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_91");
                    }

                    @Override
                    public void dialogCancel(int TYPE, Object OBJ) {

                    }
                });
                myDialogHint4.show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
        }
    }

    public void rqswitchStutas() {
        // The switch image follows the flag, which decides whether game 394's 哈夫币 title gets the
        // two-platform note.
        isAddpc = !isAddpc;
        if (isAddpc) {
            switch_button.setImageResource(R.mipmap.switch_button_ic1);
        } else {
            switch_button.setImageResource(R.mipmap.switch_button_ic0);
        }
    }

    private String heroName2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with result 1 delivers a hero name from a picker; it fills the hero field
        // and becomes the preselection for the next hero popup.
        if (requestCode == 0 && resultCode == 1) {
            heroName2 = data.getStringExtra("heroName");
            et_hero.setText(heroName2);
        }
    }

    /**
     * 输入变化时去除空格，并限制名称长度
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Strips spaces from account, password and role name. Each setText fires this watcher
        // again, and the repeat finds no spaces and stops.
        if (et_account_number.getText().toString().contains(" ")) {
            et_account_number.setText(et_account_number.getText().toString().replace(" ", ""));
        }
        if (et_password.getText().toString().contains(" ")) {
            et_password.setText(et_password.getText().toString().replace(" ", ""));
        }
        if (et_name.getText().toString().contains(" ")) {
            et_name.setText(et_name.getText().toString().replace(" ", ""));
        }
        String editable = et_name.getText().toString();
        int len = 0, len2 = 0;
        // Counts the role name in bytes (UTF-8 on Android, 3 per Chinese character). len2 ends at
        // the last index whose running total exceeds 30, so each pass drops one character and the
        // setText re-entry repeats it. For example, 12 Chinese characters (36 bytes) become 11
        // (33) and then 10 (30).
        for (int i = 0; i < editable.length(); i++) {
            String temp = editable.substring(i, i + 1);
            len += temp.getBytes().length;
            if (len > 30) {
                len2 = i;
            }
        }
        if (len > 30) {
            et_name.setText(editable.subSequence(0, len2));
            et_name.setSelection(et_name.getText().toString().length());
        }
    }

    private void setEdtxtSelection() {
        // Puts each cursor after its last character; called from the editor-action listener.
        et_account_number.setSelection(et_account_number.getText().length());
        et_password.setSelection(et_password.getText().length());
        et_verification_moblie.setSelection(et_verification_moblie.getText().length());
        et_hero.setSelection(et_hero.getText().length());
    }

    /**
     * 重置现金券
     */
    private void Recombination(List<CouponBean> mlistBean) {
        // Splits coupons into usable (no UnUseReason) and unusable ones. UseCpList gets a header
        // entry before each non-empty group; for example, 2 usable and 1 unusable give a list of
        // 5. A null or empty input leaves all lists empty.
        List<CouponBean> UnUseCpList = new ArrayList<>();
        UseCpList.clear();
        availableList.clear();
        UnUseCpList.clear();
        if (mlistBean != null && mlistBean.size() > 0) {
            for (CouponBean temporary : mlistBean) {
                if (TextUtils.isEmpty(temporary.getUnUseReason())) {
                    availableList.add(temporary);
                } else {
                    UnUseCpList.add(temporary);
                }
            }
            if (availableList.size() > 0) {
                CouponBean couponBean = new CouponBean();
                couponBean.setSubheading("可用现金券（" + availableList.size() + "张）");
                UseCpList.add(couponBean);
                UseCpList.addAll(availableList);
            }
            if (UnUseCpList.size() > 0) {
                CouponBean couponBean = new CouponBean();
                couponBean.setSubheading("不可用现金券（" + UnUseCpList.size() + "张）");
                UseCpList.add(couponBean);
                UseCpList.addAll(UnUseCpList);
            }
        }
    }

    /**
     * Receives the coupon picked on the coupon page while the pay-password dialog is open, and
     * rewrites its text and amounts with the same rules as showPayForDialogNew. The coupon goes
     * straight into TicketID without the availableList lookup.
     */
    @Subscriber(tag = "CouponReleaseOrder")
    private void CouponReleaseOrder(CouponBean selectBean) {
        if (myDialogHint != null) {
            String hint1 = "", hint3 = "", hint4 = "", hint5 = "";
            int Premiums = getPremiumPirce();
            int Premiums2 = getPremiumTime();
            boolean Y = Objects.equals(GameID, "107");
            if (PremiumX != 0) {
                if (Y){
                    hint1 = (checkZb_107 ? "直播加价" + countPrice(PremiumX) + "元 " : "");
                }else {
                    hint1 = (CheckAntiIndulgence ? "裁决之镰加时" + Premiums2 + "小时 " : "");
                }
            }
            if (GameID.equals("190")) {
                hint2 = (checkZb && PremiumY != 0 ? "直播加价" + PremiumYPrice() + "元 " : "");
            } else {
                hint2 = (CheckAppoint && PremiumY != 0 ? "指定英雄加价" + PremiumYPrice() + "元 " : "");
            }
            hint3 = (Y && CheckAntiIndulgence && CheckAppoint ? "总计加价" + Premiums + "元 " : "");
            int SPoints = SpointsPrice();// 补分加价
            hint4 = ((CheckAddSlight || CheckAddTotal ? (CheckAddSlight ? "包补分加价" : "扣分多严重补分") + SPoints + "元 " : ""));
            TicketID = selectBean.getID();
            List<String> priceList = new ArrayList<>();
            String mf = "";
            if (!Insurance.equals("0")) {
                mf = ("并支付" + insuranceName + Insurance + "元。");
                priceList.add(Insurance + "元");
            }
            // Type-2 coupons are rates in tenths, as in judAvailable. For example, 8.5 on 184
            // deducts 184 - ceil(156.4) = 27; other coupons deduct their amount.
            int price2 = selectBean.getAmount(), type1 = selectBean.getType();
            if (type1 == 2) {
                float discount = selectBean.getfloatAmount() / 10.0F;
                DiscountAmount = selectBean.getfloatAmount();
                BigDecimal driverReviewEpList = new BigDecimal(ReleasePrice);
                BigDecimal bigDecimal = driverReviewEpList.multiply(new BigDecimal(String.valueOf(discount)));
                price2 = Integer.parseInt(ReleasePrice) - bigDecimal.setScale(0, RoundingMode.UP).intValue();
            } else {
                DiscountAmount = 0.0f;
            }
            hint5 = (TicketID.isEmpty() ? (availableList.size() == 0 ? "无可用现金券" : availableList.size() + "张可用") : "已减" + price2 + "元");
            myDialogHint.setCouponPrice(hint5);

            // An empty TicketID means no deduction, so the frozen amount is the full ReleasePrice.
            int payPrice = Integer.parseInt(ReleasePrice) - (TextUtils.isEmpty(TicketID) ? 0 : price2);
            int chargePrice2 = Integer.parseInt(chargePrice);
            CharSequence charSequences = "";
            if (chargePrice2 == 0) {
                if (TextUtils.isEmpty(hint1 + hint2 + hint3 + hint4)) {
                    charSequences = ("托管订单后，您的帐号将被冻结" + payPrice + "元。(订单金额" + tgPrice + "元" + hint1 + hint2 + hint3 + hint4 + ")，" + mf);
                } else {
                    charSequences = ("托管订单后，您的帐号将被冻结" + payPrice + "元。(订单金额" + tgPrice + "元；" + hint1 + hint2 + hint3 + hint4 + ")，" + mf);
                }
            } else {
                if (TextUtils.isEmpty(hint1 + hint2 + hint3 + hint4)) {
                    charSequences = ("托管订单后，您的帐号将被冻结" + payPrice + "元,(订单金额" + tgPrice + "元；" + hint1 + hint2 + hint3 + hint4 + "服务费" + chargePrice2 + "元。)" + mf);
                } else {
                    charSequences = ("托管订单后，您的帐号将被冻结" + payPrice + "元,(订单金额" + tgPrice + "元；" + hint1 + hint2 + hint3 + hint4 + "，服务费" + chargePrice2 + "元。)" + mf);
                }
            }
            priceList.add(payPrice + "元");
            priceList.add(tgPrice + "元");
            priceList.add(PremiumXPrice() + "元");
            priceList.add(PremiumYPrice() + "元");
            priceList.add(Premiums + "元");
            priceList.add(SPoints + "元");
            priceList.add(chargePrice2 + "元");

            myDialogHint.setDialogContent2(charSequences.toString(), payPrice + "元", "#E65050", priceList);
        }
    }

    /**
     * isInsRm picks the insurer label used in the agreement text and hints ("1", "2", or any other
     * value for the default), and also the notice pages. Companion orders and 护航 titles use the
     * companion insurance view.
     */
    private void setInsTxtKey(String isInsRm) {
        this.isInsRm = isInsRm;
        if ("1".equals(isInsRm)) {
            insuranceName = "中国人民保险";
        } else if ("2".equals(this.isInsRm)) {
            insuranceName = "太平洋财险";
        } else {
            insuranceName = "中国人寿";
        }
        if (ordertype == 2 || tv_order_title.getText().toString().trim().contains("护航")) {
            insurePWView.setResult1(isInsRm);
        } else {
            insureOrdinaryView.setResult1(isInsRm);
        }
    }

    @ViewInject(R.id.txt_order_price_hint)
    TextView txt_order_price_hint;

    @ViewInject(R.id.txt_order_price_hint2)
    TextView txt_order_price_hint2;

    @ViewInject(R.id.rl_xieyi)
    RelativeLayout rl_xieyi;

    @ViewInject(R.id.txt_xieyi)
    MyTextView txt_xieyi;

    @ViewInject(R.id.check_xieyi)
    LinearLayout check_xieyi;

    @ViewInject(R.id.iv_check_xieyi)
    ImageView iv_check_xieyi;

    /**
     * Fee before any waiver from TGCalFee; with a zero fee and a non-zero value here, setBtHint
     * shows this amount struck through.
     */
    private int originalfee = 0;

    /**
     * Fixed shop id sent with the price, fee and publish requests.
     */
    private String ShopID = "228547114051833856";

    private String MaxClaimAmount;//赔偿单价

    private String isInsRm;//决定保险须知和安全险页面

    /**
     * Toggled by the agreement checkbox in setInsurance.
     */
    private boolean checkXieYi;//是否阅读协议

    /**
     * 保险列表
     *
     * @param isInsurance 是否能购买
     * @param lists
     */
    private void setInsurance(boolean isInsurance, List<InsPriceEntity.ResultBean> lists) {
        // With offers, shows the agreement text with two links whose pages depend on isInsRm, and
        // hands the offers to the companion or ordinary picker. Picking an offer sets Insurance
        // and MaxClaimAmount and refreshes the totals. Without offers, both are reset to "0".
        if (isInsurance) {
            rl_xieyi.setVisibility(View.VISIBLE);
            List<KeyBean> xieYis = new ArrayList<>();
            xieYis.add(new KeyBean("《保险须知》", "1"));
            xieYis.add(new KeyBean("《代练安全险》", "2"));
            txt_xieyi.insertData("本人与平台均有账号等安全保障需求，统一由平台作为投保人向" + insuranceName + "投保，本人承担相关费用。投保后订单曝光量更大，接手率更快！ 《保险须知》《代练安全险》", "", xieYis, new MyTextView.OnClick() {
                @Override
                public void OnClick(int type, KeyBean keyBean) {
                    if (keyBean.getHide_content().equals("1")) {
                        startActivity(new Intent(TrusteeshipPublishAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("保险须知",
                                "1".equals(isInsRm) ? "https://m.platform.example/lifeNoticeZGRM.html" : "2".equals(isInsRm) ? "https://m.platform.example/lifeNoticeTPY.html"
                                        : "https://m.platform.example/lifeNotice.html")));
                    } else if (keyBean.getHide_content().equals("2")) {
                        startActivity(new Intent(TrusteeshipPublishAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("代练安全险",
                                "1".equals(isInsRm) ? "https://m.platform.example/lifeSafety2.html" : "2".equals(isInsRm) ? "https://m.platform.example/lifeSafetyTPY.html"
                                        : "https://m.platform.example/lifeSafety.html")));
                    }
                }
            });
            // Set again on each call, replacing the earlier listener, so the checkbox keeps one
            // toggle.
            check_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkXieYi = !checkXieYi;
                    iv_check_xieyi.setImageResource(checkXieYi ? R.mipmap.icon_check_blue : R.mipmap.icon_uncheck_gray);
                }
            });
            if (ordertype == 2 || tv_order_title.getText().toString().trim().contains("护航")) {//护航或陪玩用陪玩保险
                setInsurancePW(lists);
            } else {
                insurePWView.setVisibility(View.GONE);
                insureOrdinaryView.setVisibility(View.VISIBLE);
                insureOrdinaryView.setmChooseListener(new InsureOrdinaryView.ChooseClickListener() {
                    @Override
                    public void select(String price, String claims, int position) {
                        Insurance = price + "";//保价金额
                        MaxClaimAmount = claims + "";//赔偿单价
                        setOrderTotalPrice();
                        setBtHint();
                    }
                });
                insureOrdinaryView.setLists(lists, GameID + "");
            }
        } else {
            insureOrdinaryView.setVisibility(View.GONE);
            insurePWView.setVisibility(View.GONE);
            rl_xieyi.setVisibility(View.GONE);
            Insurance = "0";//保价金额
            MaxClaimAmount = "0";//赔偿单价
        }

    }

    /**
     * 陪玩保险
     *
     * @param lists
     */
    private void setInsurancePW(List<InsPriceEntity.ResultBean> lists) {
        // Companion and 护航 orders use this picker; its selection drives the totals the same way as
        // the ordinary picker.
        insureOrdinaryView.setVisibility(View.GONE);
        insurePWView.setVisibility(View.VISIBLE);
        insurePWView.setmChooseListener(new InsurePWView.ChooseClickListener() {
            @Override
            public void select(String price, String claims) {
                Insurance = price;
                MaxClaimAmount = claims;
                setOrderTotalPrice();
                setBtHint();
            }
        });
        insurePWView.setLists(lists);
    }

    /**
     * 设置加价还是免服务费还是服务费
     */
    private void setBtHint() {
        // Three fee states: a positive fee is shown plainly, a zero fee with no original fee reads
        // 免服务费, and a waived fee shows the original struck through in price colour. Resetting the
        // paint flags first keeps an earlier strike-through from lingering. The insurance line
        // shows only when Insurance is not "0".
        LogUtil.e("保险" + Insurance);
        txt_order_price_hint.getPaint().setFlags(0); //取消设置的的划线
        txt_order_price_hint.setTextColor(getResources().getColor(R.color.color_999));
        if (chargePrice.equals("0")) {
            if (originalfee == 0) {
                txt_order_price_hint.setText("免服务费");
            } else {
                txt_order_price_hint.setTextColor(getResources().getColor(R.color.text_color_price));
                txt_order_price_hint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
                txt_order_price_hint.setText("服务费" + originalfee + "元");
            }
        } else {
            txt_order_price_hint.setText("服务费" + chargePrice + "元");
        }
        txt_order_price_hint.getPaint().setAntiAlias(true);//抗锯齿
        txt_order_price_hint2.setVisibility(View.GONE);
        // Insurance starts as "0" (none); setInsurance or a picker selection changes it.
        if (!Insurance.equals("0")) {
            txt_order_price_hint2.setVisibility(View.VISIBLE);
            txt_order_price_hint2.setText(insuranceName + Insurance + "元");
        }
    }

    /**
     * 获取保险年费
     */
    public void GetinsurancePrice(String ReleasePrice, String ReleaseTime, String GameID) {
        // POSTs the insurance price query. The endpoint depends on the same companion/护航 rule as
        // the pickers. The parameter names do not match the slots: ReleasePrice fills IsGoodPrice
        // and ReleaseTime fills Price. The zone value is ZoneServerID's characters 3 to 6.
        String domainName = "";
        if (ordertype == 2 || tv_order_title.getText().toString().trim().contains("护航")) {
            domainName = "revision/LifeInsurancePricePubPartner";
        } else {
            domainName = "revision/LifeInsurancePriceNew";
        }
        String[] names = {"UserID", "IsPub", "GameID", "IsGoodPrice", "Price", "ZoneID", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("1");
        values.add(GameID);
        values.add(ReleasePrice);
        values.add(ReleaseTime);
        values.add(ZoneServerID.substring(3, 7));
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Constants.OS);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(domainName, names, values);
    }

    /**
     * 查询需求
     */
    public void getOrderRequire(String gameId, String GgType, String Type, String CategoryId, String PubType) {
        // Requests the add-on definitions for a game, game type and mode; the GetOrderRequireV2
        // branch of processResults applies them.
        String[] names = {"GameID", "OrderType", "OrderMode", "Category", "Sessions", "TimeStamp"};
        String domainName = "share/" + "GetOrderRequireV2";
        List<String> values = new ArrayList<>();
        values.add(gameId + "");
        values.add(GgType + "");
        values.add(Type + "");
        values.add(CategoryId);
        values.add(PubType);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(-1, domainName, names, values);

    }

    /**
     * 获取推荐价格
     *
     * @param title 标题
     */
    private void recommendPrice(String title, String ZoneServerID) {
        // Requests recommended prices for the title. LevelingType carries gradeRune, and PriceType
        // is "1" for companion orders. gbTitle decides LevelType 19, 20 or 21; otherwise it is 10
        // for companion orders and LevelType for handover. GetHttp dismisses the loading dialog
        // when the response arrives.
        LogUtil.e("获取建议价标题=" + title + "\t" + ZoneServerID + "\tgradeRune=" + gradeRune);
        if (title.contains("女神陪练")) {
            gradeRune = "0";
        }
        Util.showDialog(getSupportFragmentManager());
        final String[] names = {"UserID", "Title", "ZoneServerID", "ShopID", "LevelingType", "PriceType", "LevelType", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(title);
        values.add(ZoneServerID);
        values.add(ShopID);
        values.add(gradeRune);
        values.add(ordertype == 2 ? "1" : "0");
        ///(19大国标,20小国标,21魔方)
        if (!TextUtils.isEmpty(gbTitle)) {
            if (gbTitle.contains("大国标")) {
                values.add("19");
            } else if (gbTitle.contains("小国标")) {
                values.add("20");
            } else if (gbTitle.contains("魔方")) {
                values.add("21");
            }
        } else {
            values.add(ordertype == 2 ? "10" : LevelType + "");
        }
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        LogUtil.e("托管价格:" + "escrowBilling/GetTGRecommendPrice" + "," + names + "," + values);
        GetHttp(-1, "escrowBilling/GetTGRecommendPrice", names, values);
    }

    /**
     * 获取英雄列表
     *
     * @param GameID
     */
    private void GetHeroDatas(String GameID) {
        // Closes the keyboard and fetches the game's heroes; the GameHeroes branch opens the
        // picker with the current hero preselected.
        Util.closeKeyBoard(this, ll_appoint);
        String domainName = "revision/" + "GameHeroes";
        String[] names = {"GameID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(GameID);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(-1, domainName, names, values);
    }

    /**
     * 获取系统参数1059（陪玩订单不请求）
     */
    private void GetSysParam() {
        // Companion orders skip system parameter 1059, so they keep zero anti-addiction and hero
        // percentages.
        if (ordertype == 2) {
            return;
        }
        Observable.getInstance().GetSysParam("1059")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())         //在工作线程执行网络访问
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程执行回调
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String content) {
                        processResults(-1, content, "GetSysParam");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /***
     * 托管费用
     */
    private void TGCalFee(int type) {
        // The type is passed back as the response's load type, which selects the tier. For
        // handover orders the price comes from TgcalfeeReleasePrice, which also updates FormPrice
        // and OverPriceSpecial; companion orders send midprice. An empty price is sent as "0".
        String domainName = "escrowBilling/" + "TGCalFee";
        final String[] names = {"ShopID", "ZoneServerID", "Title", "Price", "OverPriceSpecial", "OrderType", "TimeStamp"};
        String taskTitle = getTaskTitle(type);
        List<String> values = new ArrayList<>();
        values.add(ShopID);
        values.add(ZoneServerID);
        values.add(taskTitle);
        String midprice = ordertype == 2 ? recommendPrice.getMidprice() : TgcalfeeReleasePrice(type);
        if (TextUtils.isEmpty(midprice)) {
            values.add("0");
        } else {
            values.add(midprice);
        }
        values.add(OverPriceSpecial + "");
        values.add(ordertype == 1 ? "0" : "1");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(type, domainName, names, values);
    }

    /***
     * 发布订单
     * (1微信扫码登录，2账号密码,3二维码登录)
     * @param payPass
     * @param nonceStr
     */
    private void TGOrderAdd(String payPass, String nonceStr) {
        // Publishes the order. Values are positional and must stay in step with names: 30 each.
        // ReleasePrice is recomputed first, so Price, TimeLimit and the surcharge slot match the
        // current choices.
        Util.showDialog(getSupportFragmentManager());
        String domainName = "escrowBilling/" + "TGOrderAddByAppVer";
        final String[] names = {"UserID", "ShopID", "ZoneServerID", "Title", "Price", "TGFee", "OverPriceSpecial", "TimeLimit", "GameAcc", "GamePass", "Actor", "CurrInfo", "Require", "GameMobile", "ContactName", "Mobile", "QQ", "PayPass", "APPID", "LevelType", "TicketID", "OrderType", "PriceType", "Insurance", "MaxClaimAmount", "IsPub", "AppVer", "Channel", "NonceStr", "TimeStamp"};
        // QR-code and group logins send fixed text in place of the game account and password; only
        // the account login type sends the typed values.
        String Username = "";
        if (ThugLoginType == 1)
            Username = "微信扫码";
        else if (ThugLoginType == 3)
            Username = "二维码登录";
        String dpassword = "";
        if (ThugLoginType == 1)
            dpassword = "微信扫码";
        else if (ThugLoginType == 3)
            dpassword = "二维码登录";
        else {
            Username = et_account_number.getText().toString().trim();
            dpassword = et_password.getText().toString().trim();
        }
        String dactor = et_name.getText().toString().trim();
        setReleasePriceAndTimes();
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(ShopID);
        values.add(ZoneServerID);
        values.add(getTaskTitle(OrderPriceType == 3 ? 5 : OrderPriceType));
        values.add(ReleasePrice);
        values.add(chargePrice + "");

        // The OverPriceSpecial slot carries the surcharge total for handover orders and "0" for
        // companion orders.
        values.add(ordertype == 2 ? "0" : getPremiumPirce() + "");//超时赔付金额
        values.add(ordertype == 2 ? recommendPrice.getMidtimelimit() : ReleaseTime);
        values.add(ordertype == 2 ? (ThugLoginType == 3 ? "二维码登录" : "陪练订单") : Username);//账号
        values.add(ordertype == 2 ? (ThugLoginType == 3 ? "二维码登录" : "陪练订单") : dpassword);//密码
        values.add(ordertype == 2 ? et_sprring_name.getText().toString().trim() : dactor);//角色
        // This value fills the CurrInfo slot: empty for companion orders, the four labelled 101
        // fields joined with CRLF, or CurrInfo.
        values.add(ordertype == 2 ? "" : GameID.equals("101") ? "分账号:" + et_ms_1.getText().toString().trim() + "\r\n阵营:" + et_ms_2.getText().toString().trim() + "\r\n种族和性别:" + et_ms_3.getText().toString().trim() + "\r\n职业和天赋:" + et_ms_4.getText().toString().trim() : CurrInfo);//备注
        values.add("");//代练要求
        values.add(ordertype == 2 ? et_user_mobile.getText().toString().trim() : et_verification_moblie.getText().toString());//手机
        values.add("");//联系人
        values.add(userInfolistBean.getBindMobile());//平台绑定的手机号码
        values.add(TextUtils.isEmpty(userInfolistBean.getQQ()) ? "" : userInfolistBean.getQQ());//平台绑定的QQ号码
        values.add(payPass);
        values.add("21");
        ///(19大国标,20小国标,21魔方)
        if (!TextUtils.isEmpty(gbTitle)) {

            if (gbTitle.contains("大国标")) {
                values.add("19");
            } else if (gbTitle.contains("小国标")) {
                values.add("20");
            } else if (gbTitle.contains("魔方")) {
                values.add("21");
            }
        } else {
            values.add(ordertype == 2 ? "10" : LevelType + "");
        }
        values.add(TicketID + "");// 礼券,优惠券
        // OrderType is "1" for companion orders, "2" for tier 1 and "1" for tiers 2 and 3;
        // PriceType is the tier number, or "4" for companion orders.
        values.add(ordertype == 2 ? "1" : (OrderPriceType == 1 ? "2" : "1") + "");//陪练传1
        values.add(ordertype == 2 ? "4" : OrderPriceType + "");//发布价格类型，陪练传4
        values.add(Insurance + "");
        values.add(MaxClaimAmount + "");
        // This value fills the IsPub slot: "4" for orders that arrived as ordertype 3, "3" for
        // other companion orders and "1" for handover. The next three values fill AppVer, Channel
        // and NonceStr.
        if (showtype.equals("1"))
            values.add("4");//五邑
        else
            values.add(ordertype == 2 ? "3" : "1");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Constants.AppID);
        values.add(nonceStr + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(3, domainName, names, values);
    }

    /**
     * 渠道统计上报
     *
     * @param type 类型
     */
    public void VendorBillChannelStatisticsSave(int type, int channel) {
        // The parameters map to PubType and Type in that order; after a successful publish the
        // call sends (1, 2).
        final String[] names = {"UserID", "PubType", "Type", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(type + "");
        values.add(channel + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp("vendorBill/VendorBillChannelStatisticsSave", names, values);
    }

    /**
     * 获取店铺的信息
     */
    private void GetShopInfo() {
        // A shop status of 1 continues the submit chain with a user info refresh (load type 1);
        // any other status shows the shop's message and stops.
        String domainName = "escrowBilling/" + "GetShopInfo";
        final String[] names = {"ShopID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("228547114051833856");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(4, domainName, names, values);

    }

    /**
     * Needs wxGroupSettingModel, which exists once group login was offered. The dialog gets mode 2
     * when SwitchProgram is 1, otherwise 1, and either button moves on to the order list on the
     * main thread.
     */
    private void showWxGroupDialog(String orderId) {
        WxGroupDialog.bulid().addParams(orderId, wxGroupSettingModel.getProgramUrl(), wxGroupSettingModel.getSwitchProgram() == 1 ? 2 : 1)
                .setPopClickListener((integer, integer2) -> {
                    x.task().post(() -> toSucOrderList());

                }).show(getAppFragmentManager(), "");
    }

    @ViewInject(R.id.ll_appoint2)
    LinearLayout ll_appoint2;

    @ViewInject(R.id.ll_hero_question)
    LinearLayout ll_hero_question;

    @ViewInject(R.id.tv_appoint2)
    TextView tv_appoint2;

    @ViewInject(R.id.tv_appoint_title)
    TextView tv_appoint_title;

    @ViewInject(R.id.view_1)
    View view_1;

    private String gameType = "";

    private String price1 = "";

    private List<String> heroList;

    private String Msg;

    //是否显示指定关键字
    private boolean showAppointHero;

    @ViewInject(R.id.moneyLayout_li_2)
    LinearLayout moneyLayout_li_2;

    /**
     * 封装专门发送下单成功所需工作
     */
    private void toSucOrderList() {
        // Returns RESULT_OK, closes this screen and opens the order list with the server's
        // message, if any.
        setResult(RESULT_OK);
        //界面销毁
        onBackPressed();
        //跳转我的订单
        startActivity(new Intent(this, OrderManagerActivity.class).putExtra("Publish", 1)
                .putExtra("Msg", Msg));
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_92");
    }

    /**
     * 展示下单成功
     */
    private void showSucDialog() {
        // Shown after a non-group publish, or when group allocation yields no group; confirming
        // goes to the order list.
        new MyDialogHint<>().create(1, 3, "托管成功，代练期间可能需要您协助上号，还请您保持电话畅通哦！", "-1", "确定")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int code, Object tag) {
                        toSucOrderList();
                    }

                    @Override
                    public void dialogCancel(int code, Object tag) {

                    }
                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

    }

    /**
     * Central dispatcher for GetHttp, PostHttp, the user info callback and the RxJava calls,
     * matched by substring of the action, so "ChoosePubTicketNew2" and "GetIDCardStatus1" reach
     * their branches. Any exception shows a toast, and for load type 1 it re-applies the current
     * tier.
     */
    private void processResults(int loadType, String object, String api) {
        try {
            if (api.contains("TGCalFee")) {
                TGCalFeeBean bean = GsonTools.changeGsonToBean(object, TGCalFeeBean.class);

                if (bean.getReturnCode() == 1) {
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        // The fee is stored before the totals are recomputed; FormPrice was
                        // already switched by TgcalfeeReleasePrice when the request was built.
                        chargePrice = bean.getResult().get(0).getTgfee() + "";
                        originalfee = bean.getResult().get(0).getOriginalfee();
                        setOrderTotalPrice();

                        if (loadType == 1) {
                            OrderPriceType = 1;
                            if (zconstalayout.getVisibility() == View.GONE)
                                zconstalayout.setVisibility(View.VISIBLE);
                        } else if (loadType == 2) {
                            OrderPriceType = 2;
                        } else {
                            OrderPriceType = 3;
                        }
                        // Collision (撞车) and 双护 titles, and game 107 with LevelType 19, 20, 21, 37
                        // or 38, allow only tier 1: tiers 2 and 3 are hidden and the tier is
                        // forced back to 1 whatever was requested.
                        if (tv_order_title.getText().toString().startsWith("撞车") || ((LevelType == 19 || LevelType == 20 || LevelType == 21 || LevelType == 37 || LevelType == 38) && Objects.equals(GameID, "107")) || tv_order_title.getText().toString().startsWith("双护 打手选图 ")) {
                            moneyLayout_li_3.setVisibility(View.GONE);
                            view_2.setVisibility(View.GONE);
                            moneyLayout_li_2.setVisibility(View.GONE);
                            view_1.setVisibility(View.GONE);
                            OrderPriceType = 1;
                        }
                        // Updates the tier marks, then applies the tier's price, limit, group
                        // option and insurance query.
                        selettype();
                        PriceCheckType(OrderPriceType, 1);
                    }
                }

            } else if (api.contains("GetOrderRequireV2")) {
                OrderRequireEntity recommendPrice = GsonTools.changeGsonToBean(object, OrderRequireEntity.class);
                if (recommendPrice.getReturnCode() == 1) {
                    if (recommendPrice.getResult1() != null && recommendPrice.getResult1().size() > 0) {
                        List<OrderRequireEntity.Result1DTO> result1 = recommendPrice.getResult1();
                        // Each matching definition sets PremiumY and reveals its row: live
                        // streaming for 190 (replacing the hero row), designated hero for 314,
                        // designated role for 126, which also relabels the hero field.
                        for (int i = 0; i < result1.size(); i++) {
                            if (result1.get(i).getTitle().equals("直播") && GameID.equals("190")) {
                                PremiumY = result1.get(i).getAddPrice();
                                ll_new_add.setVisibility(View.VISIBLE);
                                ll_appoint2.setVisibility(View.VISIBLE);
                                ll_appoint.setVisibility(View.GONE);
                                tv_appoint2.setText("(加价" + PremiumY + "%)");
                            } else if (result1.get(i).getTitle().equals("指定英雄") && GameID.equals("314")) {
                                PremiumY = result1.get(i).getAddPrice();
                                showAppointHero = true;
                                ll_new_add.setVisibility(View.VISIBLE);
                                tv_appoint.setText("(加价" + PremiumY + "%)");

                            } else if (result1.get(i).getTitle().equals("指定角色") && GameID.equals("126")) {
                                PremiumY = result1.get(i).getAddPrice();
                                showAppointHero = true;
                                ll_hero_question.setVisibility(View.GONE);
                                et_hero.setHint("指定角色");
                                tv_appoint_title.setText("指定角色");
                                ll_new_add.setVisibility(View.VISIBLE);
                                tv_appoint.setText("(加价" + PremiumY + "%)");
                            }
                        }

                    }
                }
            } else if (api.contains("GetPantnerAd")) {
            } else if (api.contains("TGOrderAddByAppVer")) {
                Util.dismissLoading();
                TGOrderAddBean TGOrderAddBean = GsonTools.changeGsonToBean(object, TGOrderAddBean.class);
                if (TGOrderAddBean.getReturnCode() == 1) {
                    if (TGOrderAddBean.getResult() != null && !TGOrderAddBean.getResult().isEmpty()) {
                        int result = TGOrderAddBean.getResult().get(0).getResult();
                        // Result 1 is success: caches are cleared and flagged, the typed account,
                        // role and phone are saved to local history, and the flow ends in the
                        // group dialog or the success dialog. -11 means a wrong pay password
                        // (dialog 2001), -1 asks for the account lock details, and anything else
                        // shows Err.
                        if (result == 1) {
                            cleanCache = true;
                            EventBus.getDefault().post("", "cleanCache");
                            CacheUtil.clearAllTGCache(TrusteeshipPublishAc.this, 1);
                            if (ordertype == 1) {
                                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_account_number.getText().toString(), 1, Util.getUserId()));
                                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_name.getText().toString(), 2, Util.getUserId()));
                                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_verification_moblie.getText().toString(), 3, Util.getUserId()));
                            } else {
                                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_sprring_name.getText().toString(), 2, Util.getUserId()));
                                RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_user_mobile.getText().toString(), 3, Util.getUserId()));
                            }
                            if (!TextUtils.isEmpty(TGOrderAddBean.getResult().get(0).getMsg())) {
                                Msg = TGOrderAddBean.getResult().get(0).getMsg();
                            }
                            if (pubType != 0) {
                                VendorBillChannelStatisticsSave(1, 2);
                            }
                            if (ThugLoginType == 3) {
                                // For group login the Err field carries the order serial that
                                // AllocateWXGroup sends as SerialNo.
                                AllocateWXGroup(TGOrderAddBean.getResult().get(0).getErr());
                            } else {
                                showSucDialog();

                            }
                        } else if (result == -11) {
                            new MyDialogHint<>().create(6, -1, 2001, "支付密码不正确", "重新输入", "忘记密码").
                                    setMyDialogHintOnclickListener(listener).
                                    show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        } else if (result == -1) {
                            SelectUserLock();
                        } else {
                            ToastUtils.showShort(TGOrderAddBean.getResult().get(0).getErr());
                        }
                    }
                }
            } else if (api.contains("GetShopInfo")) {
                KeFuBean bean = GsonTools.changeGsonToBean(object, KeFuBean.class);
                if (bean.getReturnCode() == 1) {
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        KeFuBean.ResultBean resultBean = bean.getResult().get(0);
                        if (resultBean.getStatus() == 1) {
                            getUserInfoLists(1);
                        } else {
                            ToastUtils.showShort(resultBean.getMsg());
                        }
                    }
                }
            } else if (api.contains("GetUserInfoList")) {
                JSONObject jsonObject = new JSONObject(object);
                Util.dismissLoading();
                if (!jsonObject.isNull("Result")) {
                    int result = jsonObject.getInt("Result");
                    // An expired or logged-out session goes to login and stops the chain.
                    if (result == CommonCode.LOGIN_OUT || result == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLoginAndRetrun(TrusteeshipPublishAc.this, result);
                        return;
                    }
                }
                userInfolistBean = GsonTools.changeGsonToBean(object, UserInfoListBean.class);
                SPHelper.saveUserInfoList(this, object);
                // Load type 1 is the submit chain. When the balance suffices but no pay password
                // exists, the setup prompt appears, yet the coupon query still runs. A true result
                // leads to the pay-password dialog and a false one to the recharge dialog.
                if (loadType == 1) {
                    boolean isMorethan = judBalance();
                    if (isMorethan) {
                        if (Util.getHavePayPass().equals("0")) {
                            //请先设置支付密码后再进行操作
                            new MyDialogHint<>().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").
                                    setMyDialogHintOnclickListener(listener).
                                    show(getSupportFragmentManager(), MyDialogHint.class.getName());
                        }
                    }
                    ChoosePubTicket(isMorethan);
                } else if (loadType == 0) {
                    setUserInfo(userInfolistBean);
                }
            } else if (api.contains("GetIDCardStatus1")) {
                JSONObject jsonObject = new JSONObject(object);
                int ReturnCode = jsonObject.getInt("ReturnCode");
                String Message = jsonObject.getString("Message");
                // -2 requires real-name verification (dialog 1019), -3 only shows the message, and
                // any other code continues with the shop check.
                if (ReturnCode == -2) {
                    Util.dismissLoading();
                    //需要实名才能继续操作
                    new MyDialogHint<>().create(1, -1, 1019, Message, "取消", "去认证").
                            setMyDialogHintOnclickListener(listener).
                            show(getSupportFragmentManager(), MyDialogHint.class.getName());
                } else if (ReturnCode == -3) {
                    Util.dismissLoading();
                    new MyDialogHint<>().create(1, 2000, Message, "知道了").
                            setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int code, Object tag) {
                                }

                                @Override
                                public void dialogCancel(int code, Object tag) {
                                }
                            }).
                            show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    GetShopInfo();
                }
            } else if (api.contains("GetTGRecommendPrice")) {
                JSONObject jsonObject = new JSONObject(object);
                if (jsonObject.getInt("ReturnCode") == 1) {
                    List<NewRecommendPrice> newList = GsonTools.fromJsonArray(jsonObject.getString("Result"), NewRecommendPrice.class);
                    if (newList.size() > 0) {
                        recommendPrice = newList.get(0);
                        if (recommendPrice == null) {
                            return;
                        }
                        // setData runs first so the tiers exist before the fee is requested. A
                        // cached handover form with tier 2 or 3 requests that tier; a cached tier
                        // 1, a missing tier or any other case requests tier 2.
                        setData();
                        if (tgSelectCacheModel2 != null) {
                            gameType = tgSelectCacheModel2.getGameType();
                            price1 = tgSelectCacheModel2.getPrice();
                        }
                        if (!TextUtils.isEmpty(gameType) && gameType.equals("1")) {
                            if (!TextUtils.isEmpty(price1)) {
                                OrderPriceType = Integer.parseInt(price1);
                                if (OrderPriceType != 1) {
                                    TGCalFee(Integer.parseInt(price1));
                                } else {
                                    TGCalFee(2);
                                }
                            } else {
                                TGCalFee(2);
                            }
                        } else {
                            TGCalFee(2);
                        }
                        // Insurance is first priced on FormPrice, which setData left at the tier 1
                        // price.
                        GetinsurancePrice("1", FormPrice, GameID);
                    } else {
                        ToastUtils.showShort("请求错误，请稍后再试");
                        Util.dismissLoading();
                    }
                } else {
                    ToastUtils.showShort("请求错误，请稍后再试");
                    Util.dismissLoading();
                }
            } else if (api.contains("LifeInsurancePriceNew") || api.contains("LifeInsurancePricePubPartner")) {
                // An empty body or any failure hides insurance and resets the amounts to "0".
                if (TextUtils.isEmpty(object)) {
                    setInsurance(false, null);
                    return;
                }
                InsPriceEntity insPriceEntity = GsonTools.changeGsonToBean(object, InsPriceEntity.class);

                if (insPriceEntity.getReturnCode() == 1) {
                    if (insPriceEntity.getResult() != null && insPriceEntity.getResult().size() > 0) {
                        setInsTxtKey(insPriceEntity.getResult1());
                        setInsurance(true, insPriceEntity.getResult());
                    } else {
                        setInsurance(false, null);
                    }
                } else {
                    setInsurance(false, null);
                }

            } else if (api.contains("ChoosePubTicketNew")) {
                JSONObject jsonObject = new JSONObject(object);
                if (jsonObject.getString("ReturnCode").equals("1")) {
                    try {
                        String result = jsonObject.getJSONArray("Result").toString();
                        List<CouponBean> Coupon = GsonTools.fromJsonArray(result, CouponBean.class);
                        Recombination(Coupon);
                        // The coupons are grouped first, because the dialog reads availableList
                        // and UseCpList.
                        showPayForDialogNew();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (api.contains("GetSysParam")) {
                JSONObject jsonObject = new JSONObject(object);
                if (!jsonObject.isNull("Result")) {
                    if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLogin(TrusteeshipPublishAc.this, jsonObject.getInt("Result"));
                        finish();
                        return;
                    }
                }

                if (!jsonObject.isNull("Value")) {
                    String value = jsonObject.getString("Value");
                    // Value is a list of pipe groups, each of comma fields; groups 0, 2 and 4
                    // start with a game id and hold PremiumX in field 2, and the next group holds
                    // PremiumY. For example, with split[2] = "100,a,3" and split[3] = "100,b,0",
                    // game 100 gets setPremiumPrice("3", "0"). Fewer than six groups throws into
                    // the outer catch.
                    if (!TextUtils.isEmpty(value) && value.contains("|") && value.contains(",")) {
                        String[] split = value.split("\\|");
                        String number1 = split[0].split(",")[0];
                        String number2 = split[2].split(",")[0];
                        String number3 = split[4].split(",")[0];

                        if (GameID.equals(number1)) {
                            setPremiumPrice(split[0].split(",")[2], split[1].split(",")[2]);
                        } else if (GameID.equals(number2)) {
                            setPremiumPrice(split[2].split(",")[2], split[3].split(",")[2]);
                        } else if (GameID.equals(number3)) {
                            setPremiumPrice(split[4].split(",")[2], split[5].split(",")[2]);
                        }
                    }
                }
                // Decides the add-on row in order: shown for games with a designated hero or role,
                // hidden for game 100 token modes or when both percentages are 0, left as is for
                // the listed game 107 modes, otherwise shown.
                if (showAppointHero) {
                    ll_new_add.setVisibility(View.VISIBLE);
                } else if (GameID.equals("100") && (fixedTitle.contains("代币") || fixedTitle.contains("宝典"))) {
                    ll_new_add.setVisibility(View.GONE);
                } else if (PremiumX == 0 && PremiumY == 0) {
                    ll_new_add.setVisibility(View.GONE);
                } else if (GameID.equals("107") && (fixedTitle.contains("战力") || "1".equals(showtype) || fixedTitle.contains("大国标") || fixedTitle.contains("小国标") || fixedTitle.contains("魔方") || fixedTitle.contains("省标") || fixedTitle.contains("市标"))) {
                    // 这些类型保持当前显示状态
                } else {
                    ll_new_add.setVisibility(View.VISIBLE);
                }

            } else if (api.contains("GameHeroes")) {
                AllHeroEntity entity = GsonTools.changeGsonToBean(object, AllHeroEntity.class);
                if (entity.getReturnCode() == 1) {
                    if (entity.getResult() != null && entity.getResult().size() > 0) {
                        heroList = entity.getResult();
                        new HeroScreenPop().build(heroList, heroName2, "", -1, 7, null, "").show(getAppFragmentManager(), "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("网络数据异常");
            LogUtil.e(api + "处理数据异常" + e.getMessage() + "~~~~" + accountState);
            if (loadType == 1) {
                PriceCheckType(OrderPriceType, 0);
            }
        }
    }

    @ViewInject(R.id.moneyLayout_li_1)
    LinearLayout moneyLayout_li_1;

    @ViewInject(R.id.iv_check1)
    ImageView iv_check1;

    @ViewInject(R.id.iv_check2)
    ImageView iv_check2;

    @ViewInject(R.id.iv_check3)
    ImageView iv_check3;

    /**
     * Game 107's 巅峰赛 uses fixed 30% rates for both add-ons in place of the 1059 parameter, and
     * shows the live option.
     */
    void initSpecial(){
        if (Objects.equals("107", GameID)){
            ll_new_add.setVisibility(View.VISIBLE);
            ll_appoint2.setVisibility(View.VISIBLE);
            PremiumY = 30;
            tv_appoint.setText("(加价"+PremiumY+"%)");
            tv_appoint2.setText("(加价30%)");
            PremiumX = 30;
        }
    }

    private void GetPantnerAd() {
    }

    @Subscriber(tag = "checkHero")
    private void heroClick(String heroName) {
        // The event text is "name/…"; a first segment of "null" leaves the field unchanged, and
        // any other fills the hero field and the popup preselection.
        String[] strings = heroName.split("/");
        LogUtil.e("checkHero:" + heroName);
        if ("null".equals(strings[0])) {
        } else {
            this.heroName2 = strings[0];
            et_hero.setText(heroName2);
            LogUtil.e("checkHeroValue" + heroName2);
        }
    }

    /**
     * Handles the coupon query for the insufficient-balance path: grouped coupons feed the
     * recharge dialog. A failure shows a toast.
     */
    private void isshowpayprocessResults(int type, String result, String action) {
        try {
            if (action.contains("ChoosePubTicketNew")) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("ReturnCode").equals("1")) {
                    try {
                        String r = jsonObject.getJSONArray("Result").toString();
                        List<CouponBean> list = GsonTools.fromJsonArray(r, CouponBean.class);
                        Recombination(list);
                        showPayDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.showShort("网络数据异常");
            LogUtil.e("处理数据异常"+e.getMessage());
        }
    }

    private void ChoosePubTicket(final boolean isshowpay) {
        // The price sent excludes the service fee, so ReleasePrice 184 with fee 5 sends "179".
        // FreeOption is "1" only for tier 1, and OptionType is "1" for handover and "3" for
        // companion orders.
        int price = Integer.parseInt(ReleasePrice);
        int dayin = Integer.parseInt(chargePrice);
        String FreeOption;
        String OptionType;
        FreeOption = (OrderPriceType == 1) ? "1" : "0";
        OptionType = (ordertype == 1) ? "1" : "3";
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().ChoosePubTicketNew5(
                "0", GameID, FreeOption, (price - dayin )+ "", TicketID + "",
                OptionType, "1", "0", OptPrice+"")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        Util.dismissLoading();
                        // Enough balance leads to the pay-password dialog, otherwise to the
                        // recharge dialog; a failed query still opens the pay-password dialog,
                        // with the coupons of the last query.
                        if (isshowpay) {
                            processResults(-1, data, "ChoosePubTicketNew2");
                        } else {
                            isshowpayprocessResults(-1, data, "ChoosePubTicketNew2");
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

    private void SelectUserLock() {
        int userId = Util.getUserId();
        // A user id of 0 sends nothing.
        if (userId == 0) {
            return;
        }
        Util.showDialog(getAppFragmentManager());
            String[] Keys = new String[]{"UserID", "ActionType", "TimeStamp"};
            List<String> values = new ArrayList<String>();
            values.add(Util.getUserId() + "");
            values.add("PubOrder");
            values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            GetHttp1(0, "order/SelectUserLock", Keys, values);

    }

    /**
     * Used only for the account-lock query: a first result with IsLock 1 opens the lock dialog
     * with its comment, button text, order serial and amount. Parse failures are only printed.
     */
    public void GetHttp1(final int type, final String Action, String Keys[], List<String> Values) {
        Observable.getInstance().GetHttp(Action, Keys, Values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsStr = new JSONObject(o);
                            if (jsStr.getInt("ReturnCode") == 1) {
                                String models = jsStr.getJSONArray("Result").getString(0);
                                UserLockModel model = GsonTools.changeGsonToBean(models, UserLockModel.class);
                                String userLockComment = model.getLockComment();
                                int isLock = model.getIsLock();
                                String orderSerialNo = model.getOrderSerialNo();
                                String repPrice = model.getRepPrice();
                                String butTxt = model.getButTxt();
                                if (isLock == 1) {
                                    UserLockDialog.create(userLockComment, butTxt, orderSerialNo, repPrice).show(getSupportFragmentManager(), "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public Handler mHandler;

    /**
     * Passes load type 1, so a processing failure re-applies the current tier like a failed tier-1
     * fee request.
     */
    private void GetIDCardStatus() {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().GetIDCardStatus1()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String res) {
                        processResults(1, res, "GetIDCardStatus1");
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
     * Empty responses are dropped before dispatch, and errors are ignored, so a failed insurance
     * query leaves the previous insurance state.
     */
    public void PostHttp(final String Action, String Keys[], List<String> Values) {
        Observable.getInstance().PostJsonHttp(Action, Keys, Values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String res) {
                        if (res == null || TextUtils.isEmpty(res))
                            return;
                        processResults(-1, res, Action);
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
     * Loading is dismissed before dispatch. On error, a failed tier-1 fee request re-applies the
     * current tier with the old fee.
     */
    public void GetHttp(final int TYPE, final String Action, String Keys[], List<String> Values) {
        Observable.getInstance().GetHttp(Action, Keys, Values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        Util.dismissLoading();
                        processResults(TYPE, o, Action);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.e("异常:" + throwable.toString());
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");

                        if (Action.contains("TGCalFee")) {
                            if (TYPE == 1) PriceCheckType(OrderPriceType, 0);
                        } else if (Action.contains("LifeInsurancePrice1")) {
                            setInsurance(false, null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The body is kept in onSuccess and handled in onFinished only when no error occurred;
     * Decision becomes the load type, 1 in the submit chain.
     */
    public void getUserInfoLists(final int Decision) {
        Http.GetUserInfoList(new org.xutils.common.Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result;
            @Override
            public void onSuccess(String res) {
                if (res != null) {
                    result = res;
                    LogUtil.e(TAG + result);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (Decision != 1) {
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    processResults(Decision, result, "GetUserInfoList");
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * Records the tier choice for game 107 or 394 analytics, then marks the selected tier's check
     * icon and background.
     */
    public void selettype() {
        cilckMenu();
        iv_check1.setImageResource(OrderPriceType == 1 ? R.mipmap.icon_gou_check_blue : R.mipmap.icon_uncheck_gray);
        iv_check2.setImageResource(OrderPriceType == 2 ? R.mipmap.icon_gou_check_blue : R.mipmap.icon_uncheck_gray);
        iv_check3.setImageResource(OrderPriceType == 3 ? R.mipmap.icon_gou_check_blue : R.mipmap.icon_uncheck_gray);

        moneyLayout_li_1.setBackgroundResource(OrderPriceType == 1 ? R.mipmap.bg_trusteeshipa_check : R.color.white);
        moneyLayout_li_2.setBackgroundResource(OrderPriceType == 2 ? R.mipmap.bg_trusteeshipa_check : R.color.white);
        moneyLayout_li_3.setBackgroundResource(OrderPriceType == 3 ? R.mipmap.bg_trusteeshipa_check : R.color.white);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Tier selection events exist only for games 107 and 394, one per tier.
     */
    private void cilckMenu() {
        if (Objects.equals("107", GameID)){
            if (OrderPriceType == 1) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_5);
            } else if (OrderPriceType == 2) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_6);
            } else if (OrderPriceType == 3) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_7);
            }
        }else if (Objects.equals("394", GameID)) {
            if (OrderPriceType == 1) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_8);
            } else if (OrderPriceType == 2) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_9);
            } else if (OrderPriceType == 3) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_10);
            }
        }
    }

    /**
     * Submit events per tier, again only for games 107 and 394.
     */
    private void cilckMenuOrder() {
        if (Objects.equals("107", GameID)){
            if (OrderPriceType == 1) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_11);
            } else if (OrderPriceType == 2) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_12);
            } else if (OrderPriceType == 3) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_13);
            }
        }else if (Objects.equals("394", GameID)) {
            if (OrderPriceType == 1) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_14);
            } else if (OrderPriceType == 2) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_15);
            } else if (OrderPriceType == 3) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_16);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the coupon and hero events stop arriving after
        // destruction.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void error(String info, int code) {
        Util.dismissLoading();
        ToastUtils.showLong(info);
    }

    @Override
    public void error(ObsResultBean responseBean) {
        Util.dismissLoading();
    }

    /**
     * The IM login issued in initView reports "login2" and opens nothing; other room ids open the
     * chat room.
     */
    @Override
    public void success(String roomId, int type) {
        Util.dismissLoading();
        if (!roomId.equals("login2")) {
            ImRoomUtils.openRoomActivity(TrusteeshipPublishAc.this, roomId, 4);
        }
    }

    /**
     * Requests made through NewObservable use this to end with the activity's DESTROY event.
     */
    @Override
    public ObservableTransformer getObservableTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored nonce means an external payment was started; coming back checks it, and a
        // successful check publishes the order.
        if (!TextUtils.isEmpty(nonceStr)) {
            http_OneScoreCheckPay(nonceStr);
        }
    }

    private void http_OneScoreCheckPay(String nonceStr) {
        Map<String, String> mapJoin = HttpMapUtils.getInstance().Action_OneScoreCheckPay(nonceStr);
        ObsResultBean build = ObsResultBean.build().setAction("revision/OneScoreCheckPay");
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, mapJoin, build);
    }

    /**
     * 获取微信接单群配置
     */
    private void GetWXGroupSetting() {
        // The config type is 3 for companion orders and 1 otherwise; the first result becomes
        // wxGroupSettingModel and refreshes the login selector.
        Map<String, String> mapJoin = HttpMapUtils.getInstance().GetWXGroupSetting(ordertype == 2 ? 3 : 1,GameID);
        ObsResultBean build = ObsResultBean.build().setAction("WeChat/GetWXGroupSetting").setTestingEnvironment(true);
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, mapJoin, build);
    }

    /**
     * 分配接单微信群
     */
    private void AllocateWXGroup(String nonceStr) {
        // The parameter carries the order serial from the publish response, sent under the key
        // SerialNo.
        Map<String, String> mapJoin = HttpMapUtils.getInstance().currencyUserIDMaps("SerialNo", nonceStr);
        ObsResultBean build = ObsResultBean.build().setAction("WeChat/AllocateWXGroup").setTestingEnvironment(true);
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, mapJoin, build);
    }

    private void GetTGOrderLoginMode() {
        // Order type "1" is handover and "3" companion; the result builds the login-type selector.
        Map<String, String> mapJoin = HttpMapUtils.getInstance().GetTGOrderLoginMode(ordertype == 1 ? "1" : "3", GameID, LevelType + "");
        ObsResultBean build = ObsResultBean.build().setAction("WeChat/GetTGOrderLoginMode").setTestingEnvironment(true);
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, mapJoin, build);
    }

    @Override
    public void complete(ObsResultBean responseBean) {
        // Dispatcher for NewObservable responses by action name; any exception is swallowed
        // silently.
        try {
            String result = responseBean.getResult();
            String action = responseBean.getAction();
            switch (action) {
                case "WeChat/GetWXGroupSetting":
                    WXGroupSettingEntity arrayFromData = GsonTools.changeGsonToBean(result, WXGroupSettingEntity.class);
                    if (arrayFromData.getReturnCode() == 1) {
                        List<WXGroupSettingEntity.ResultBean> list = arrayFromData.getResult();
                        if (!list.isEmpty()) {
                            //微信接单群设置对象
                            wxGroupSettingModel = list.get(0);
                            showGroupLogin();
                        }
                    }
                    break;
                case "WeChat/AllocateWXGroup"://获取查询入群链接接口
                    WxGroupBean wxGroupBean = GsonTools.changeGsonToBean(result, WxGroupBean.class);
                    if (wxGroupBean.getReturnCode() == 1) {
                        List<WxGroupBean.ResultBean> list = wxGroupBean.getResult();
                        if (!list.isEmpty()) {
                            showWxGroupDialog(list.get(0).getQRCode());
                        } else {
                            showSucDialog();
                        }
                    }else {
                        showSucDialog();
                    }
                    break;
                case "WeChat/GetTGOrderLoginMode":
                    TruAccountBean recordData = GsonTools.changeGsonToBean(result, TruAccountBean.class);
                    if (recordData.getReturnCode() == 1) {
                        if (!recordData.getResult().isEmpty()) {
                            initAccounSelect(0, recordData.getResult());
                        }
                    }
                    break;
                case "GetPayInfo": {
                    if (Objects.equals(payType, weixin)) {
                        // WeChat results are told apart by content: a mini-program payment, an app
                        // payment JSON with "Sign=WXPay", or anything else, which goes to
                        // Util.toApp.
                        if (result.contains("MicroAppPay")) {
                            //小程序支付
                            relsDatasUtils.payWXApplet(rechargePrice + "", TrusteeshipPublishAc.this);
                        } else if (result.contains("Sign=WXPay")) {
                            //微信支付
                            JSONObject jsonObject = new JSONObject(result);
                            payWeixin(jsonObject);
                        } else {
                            Util.toApp(TrusteeshipPublishAc.this, result);
                        }
                    } else if (Objects.equals(payType, alipay)) {
                        // A blocked-payment message is shown as a toast and no payment starts.
                        if (result.contains("禁止支付")){
                            ToastUtils.showShort(responseBean.getResult());
                            Util.dismissLoading();
                            return;
                        }
                        aliPay(result, mHandler);
                    }
                    break;
                }
                case "revision/OneScoreCheckPay":
                    BasicsBean orderNewBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                    if (orderNewBean.getReturnCode() == 1) {
                        // The nonce is cleared before publishing, so a later onResume does not
                        // check or publish again; the order is sent with no password and the paid
                        // nonce.
                        String paidNonceStr = nonceStr;
                        nonceStr = "";
                        TGOrderAdd("", paidNonceStr);//新增代练单
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    //微信支付
    public void payWeixin(JSONObject jsonObject) {
        // Copies the server fields into a PayReq and hands it to the WeChat SDK; a missing field
        // shows an error toast and nothing is sent.
        PayReq request = new PayReq();
        try {
            request.appId = jsonObject.getString("appid");
            request.nonceStr = jsonObject.getString("noncestr");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.timeStamp = jsonObject.getString("timestamp");
            request.packageValue = jsonObject.getString("package");
            request.sign = jsonObject.getString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(TrusteeshipPublishAc.this, "YOUR_WX_APP_ID");
            api.registerApp("YOUR_WX_APP_ID");
            api.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }

    //支付宝支付
    public void aliPay(final String payInfo, final Handler mHandler) {
        // PayTask.pay blocks until Alipay returns, so it runs on a new thread; the result is
        // posted to the handler as message 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TrusteeshipPublishAc.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
