package io.dcloud.H514D19D6.activity.release;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.merchant.entity.ReceivOrderSetEntity;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.fragment.AppointFragment;
import io.dcloud.H514D19D6.activity.release.fragment.InsureFragment;
import io.dcloud.H514D19D6.activity.release.fragment.MultiPriceTypeFragment;
import io.dcloud.H514D19D6.activity.release.fragment.NewMultiPirceListFr;
import io.dcloud.H514D19D6.activity.release.fragment.OrderTaskTitleFr;
import io.dcloud.H514D19D6.activity.release.fragment.OtherGameFragment;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SpecialPopResultEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.HeroScreenPop;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.dcloud.H514D19D6.view.dialog.RechargeEntranceDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.wxapi.WXPayEntryActivity;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import com.umeng.analytics.MobclickAgent;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.presenters.SpaceFilter;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.UseCouponActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import java.io.Serializable;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import androidx.core.content.ContextCompat;
import io.dcloud.H514D19D6.activity.release.entity.OthRelsDetailsCacheEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.utils.PwdCheckUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import android.text.Html;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.entity.SpecifyListEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AnalysisExtEntity;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.activity.order.entity.RSucIntentBean;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;
import com.google.gson.GsonBuilder;
import android.view.Gravity;
import androidx.fragment.app.FragmentTransaction;
import java.math.BigDecimal;
import java.math.RoundingMode;
import org.json.JSONObject;
import android.util.Log;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.bean.RelsDeatilsAcCache;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import java.util.Arrays;
import java.util.Objects;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.merchant.activity.TakeoverSetActivity;
import io.dcloud.H514D19D6.activity.release.presenters.FloatingManager;
import io.dcloud.H514D19D6.activity.release.releasepopup.BountyPop;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.entity.CheckStrBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.xutils.view.annotation.Event;
import android.text.Editable;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.SpecialReqPop;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.eventbus.EvbusIntent;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.view.newdialog.entity.PayMarkEntity;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;

@ContentView(R.layout.activity_release_orders)
public class ReleaseOrderActivity extends BaseActivity implements TextWatcher, IimLoginView, ResultListener, NewResultListener<ObsResultBean> {
    //底部追加保障
    public String headTitle = "", additionalInsure = ""; //尾部文案
    //1代表发布的单是商家的订单
    public int IsMerchant = 0;// 对应的是接单设置中的是否是商家的值
    /**
     * Take-order setting id sent to TakeoverSetActivity. It comes from the edited order on a
     * merchant entrance and is replaced by each refresh_page event. It falls back to 0 when that
     * event carries no setting.
     */
    public int ReceiveOrderSetInfoId = 0;
    /**
     * Whether the order is marked as takeable from both mobile and PC. setSjzEndTitle turns it on
     * only for GameID 394 with LevelType2 "26", and isclickSjzIstake toggles it. sjpcEndTitle
     * mirrors it as a title suffix.
     */
    boolean sjz_istake=false;


    /**
     * Coupons returned by the server. judAvailable looks the chosen TicketID up here, and the list
     * size feeds the coupon counts in both payment dialogs. If this list and UseCpList are both
     * empty, tapping the coupon row opens CouponActivity instead of the picker.
     */
    public List<CouponBean> availableList = new ArrayList<>(); //存放后台获取的优惠卷list
    /**
     * Coupons usable for this order. When non-empty it goes to UseCouponActivity as it is.
     * showPayForDialog copies only its non-discount entries (type 2 skipped) into the mixed-pay
     * dialog.
     */
    public List<CouponBean> UseCpList = new ArrayList<>(); //存放有限可用优惠卷
    /**
     * Recharge options stored by ReChargeQuota and handed to RechargeEntranceDialog when
     * reuslRecChargeQuota gets the quota reply.
     */
    public ArrayList<RechareTypeModel> datalist;

    @ViewInject(R.id.txt_hero_addprice)
    public TextView txt_hero_addprice;

    //标题
    @ViewInject(R.id.rl_sy_switch)
    public RelativeLayout rl_sy_switch;
    @ViewInject(R.id.tv_title)
    public TextView title;
    @ViewInject(R.id.tv_release_order)
    public TextView tv_release_order;
    @ViewInject(R.id.img_question)
    public ImageView img_question;//追加问号
    @ViewInject(R.id.btn_left_tip)
    public TextView left_tip;//接单设置
    /**
     * Switch image for the dual-client option: open when sjz_istake is true, closed otherwise.
     */
    @ViewInject(R.id.iv_zhiding_switch)
    public ImageView iv_zhiding_switch;//追加开关
    @ViewInject(R.id.rl_bound)
    RelativeLayout rl_bound;
    @ViewInject(R.id.img_wz_settle)
    public ImageView imgWzSettle;
    @ViewInject(R.id.rl_wz_settle)
    public RelativeLayout rlWzSettle;
    @ViewInject(R.id.line1)
    View line1;
    @ViewInject(R.id.line2)
    View line2;

    //指定收货人
    @ViewInject(R.id.txt_name_click)
    public TextView txt_name_click;
    @ViewInject(R.id.txt_user_mobile_click)
    public TextView txt_user_mobile_click;

    //自定义订单要求
    @ViewInject(R.id.txt_spc_hint)
    TextView txt_spc_hint;
    @ViewInject(R.id.txt_else_hint)
    TextView txt_else_hint; //其他金额提示
    @ViewInject(R.id.ll_ms)
    LinearLayout ll_ms;
    @ViewInject(R.id.ll_dai)
    LinearLayout ll_dai;
    @ViewInject(R.id.ll1)
    LinearLayout ll1;
    @ViewInject(R.id.ll2)
    LinearLayout ll2;
    @ViewInject(R.id.et_ms_1)
    public EditText et_ms_1;
    @ViewInject(R.id.et_ms_2)
    public EditText et_ms_2;
    @ViewInject(R.id.et_ms_3)
    public EditText et_ms_3;
    @ViewInject(R.id.et_ms_4)
    public EditText et_ms_4;
    //大区
    @ViewInject(R.id.et_sprring_name)
    public EditText et_sprring_name; //英文名称
    @ViewInject(R.id.et_verification_moblie)
    public EditText et_verification_moblie; //手机验证号码
    @ViewInject(R.id.tv_game_phone)
    private TextView tv_game_phone;
    @ViewInject(R.id.tv_game_nickname)
    private TextView tv_game_nickname;
    @ViewInject(R.id.txt_sprring_name_click)
    public TextView txt_sprring_name_click;
    @ViewInject(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    @ViewInject(R.id.ll_qrcode_hint)
    LinearLayout ll_qrcode_hint;
    @ViewInject(R.id.txt_qrcode_title)
    TextView txt_qrcode_title;

    @ViewInject(R.id.ll_verification_moblie)
    LinearLayout ll_verification_moblie;
    @ViewInject(R.id.ll_sparring)
    LinearLayout ll_sparring;
    @ViewInject(R.id.ll_racing_name)
    LinearLayout ll_racing_name;

    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;

    //账号与密码
    @ViewInject(R.id.ll_game_pass)
    public LinearLayout ll_game_pass;
    @ViewInject(R.id.ll_account)
    public LinearLayout ll_account;
    @ViewInject(R.id.ll_game_ac)
    public LinearLayout ll_game_ac;
    //账号
    @ViewInject(R.id.et_account_number)
    public EditText et_account_number; //手游账号
    //密码
    @ViewInject(R.id.et_password)
    public EditText et_password;
    @ViewInject(R.id.txt_acnumber_click)
    public TextView txt_acnumber_click;
    @ViewInject(R.id.tv_account_title)
    TextView tv_account_title;
    //实名注册
    @ViewInject(R.id.et_name)
    public EditText et_name; //手机验证码密码
    @ViewInject(R.id.et_sender_moblie)
    public EditText et_sender_moblie;
    @ViewInject(R.id.txt_moblie_click)
    public TextView txt_moblie_click;

    @ViewInject(R.id.ll_sender_moblie)
    public LinearLayout ll_sender_moblie;
    //多价类型
    @ViewInject(R.id.fr_mutil_price)
    public FrameLayout fr_mutil_price; // 多个价格
    @ViewInject(R.id.fr_other_game)
    public FrameLayout fr_other_game;
    @ViewInject(R.id.fr_order_title)
    public FrameLayout fr_order_title;
    @ViewInject(R.id.fr_appoint)
    public FrameLayout fr_appoint;
    @ViewInject(R.id.fr_new_mutil_price)
    public FrameLayout fr_new_mutil_price;
    @ViewInject(R.id.fr_insurance)
    FrameLayout fr_insurance;
    /**
     * The six fragment fields stay null until the matching add*Fr method creates one and commits
     * it once, and code that uses them checks for null first. The custom-price click clears
     * multiPriceTypeFragment, so later PriceCheckType calls are skipped.
     */
    public NewMultiPirceListFr newMultiPirceListFr;
    public MultiPriceTypeFragment multiPriceTypeFragment; //多价格选择器
    public OtherGameFragment otherGameFragment;
    public OrderTaskTitleFr orderTaskTitleFr;
    public AppointFragment appointFragment;
    public InsureFragment insureFragment; //保险界面
    //价格文本定义&输入框
    @ViewInject(R.id.txt_guide_price)
    public TextView txt_guide_price; //引导单底部发布价格
    //接单金额
    @ViewInject(R.id.et_efficiency_price)
    public EditText et_efficiency_price; //效率保证金
    //保证金额
    @ViewInject(R.id.et_security_price)
    public EditText et_security_price; //安全保证金
    //用户手机号或角色名称
    //用户手机号码
    @ViewInject(R.id.et_user_mobile)
    public EditText et_user_mobile; //手机验证号码小号
    @ViewInject(R.id.txt_cus_right)
    public TextView txt_cus_right;
    //引导单底部高价订单描述
    @ViewInject(R.id.txt_additional_details)
    public TextView txt_additional_details;//追加描述
    @ViewInject(R.id.iv_arrow_title)
    public ImageView iv_arrow_title;
    @ViewInject(R.id.rl_hero_click)
    public RelativeLayout rl_hero_click;
    //英雄
    @ViewInject(R.id.txt_hero_hint)
    public TextView txt_hero_hint;
    //引导输入框右边
    @ViewInject(R.id.txt_guide_release)
    public TextView txt_guide_release;

    @ViewInject(R.id.txt_hero_head)
    public TextView txt_hero_head;
    @ViewInject(R.id.mask)
    public View mask;
    @ViewInject(R.id.rl_guide_release)
    public RelativeLayout rl_guide_release;

    @ViewInject(R.id.txt_bounty_hint)
    public TextView txt_bounty_hint;
    @ViewInject(R.id.rl_bounty_click)
    RelativeLayout rl_bounty_click;

    @ViewInject(R.id.txt_game_name_head)
    TextView txt_game_name_head;
    @ViewInject(R.id.txt_takeord_hint)
    public TextView txt_takeord_hint;
    @ViewInject(R.id.rl_take_ord_set)
    public RelativeLayout rl_take_ord_set;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Created on the first successful GameHeroes reply and reused afterwards; setCheckHeroName
     * updates its list and selection.
     */
    private HeroScreenPop heroScreenPop;
    /**
     * Currently chosen hero or role; empty means none. getOverflow stores it with the "指定" prefix
     * and heroClick without it. complete strips the prefix before passing the value to
     * HeroScreenPop.
     */
    private String checkHeroValue = ""; //选中的英雄
    /**
     * Index of the chosen entry in the hero pop, parsed from the part after "/" in the checkHero
     * event; -1 means none chosen.
     */
    private int checkItemPos = -1;
    /**
     * Taken from the third part of an auto-dispatch recode when its fourth part is "1". It is only
     * set on a new order and only while still empty. inspect compares it with GameID as text and
     * then enforces the base price.
     */
    public String IsRpriceMembers = ""; //自动分单中获知的达人ID
    /**
     * Controls both the mobile field's visibility and inspect's check for it. initParams sets it
     * true; for GameID 100, setChangeThugLoginType makes it follow QR login.
     */
    private boolean ShowMoblie = false; //是否显示验证手机
    /**
     * True for the listed GameIDs, and for GameID 394 unless LevelType2 is "24". setAboutQRcode
     * offers QR login only when it holds.
     */
    public boolean susQrGame = false; //是否是可以利用微信扫码的游戏

    public boolean susLadPGame = false; //是否能够代练 陪玩 代排的游戏
    public boolean isMsOdr = false; //魔兽世界
    /**
     * Help link built by setAboutQRcode from GameID and from the zone and server read off the
     * title. The to_qrcode click opens it in BaseWebActivity.
     */
    private String intentUrl = ""; //记录微信扫码的链接
    /**
     * GameID, GameName, area and gametype start with defaults. initParams overwrites them from the
     * request before any other setup step reads them.
     */
    public int GameID = 107; //游戏ID
    public String GameName = "王者荣耀"; //游戏名称
    public String area = ""; //默认游戏区域
    public int gametype = 1; //游戏类型
    /**
     * Prices are held as strings. currentPrice and optPrice start at "0" while releasePrice starts
     * empty, so any numeric parse of these fields must handle both forms.
     */
    //当前代练的价格
    //上一个界面带过来的实际价格
    //当前游戏基础价格
    public String currentPrice = "0";//推荐价
    /**
     * Time limit in hours as text. setReleasePriceAndTimes parses it after releasePrice is already
     * assigned. An empty value makes that parse throw inside its try, so releaseLimit stays as it
     * was while releasePrice is updated.
     */
    public String currentLimit = ""; //当前代练的限制条款
    /**
     * Optimal price and limit. resetSpcResultDatas restores them through PriceCheckType when a
     * recovered directed order, or an optimal order priced below MinPrice, needs its price choice
     * reset. addOrderSucDig compares optPrice with the base price for analytics.
     */
    public String optPrice = "0"; //价格选择 最优价
    public String optLimit; //app价格，进入爆单小时数
    //付款金额
    //发布价格
    //订单金额
    public String releasePrice = "";//发单价
    /**
     * releasePrice and releaseLimit are derived, not typed. setReleasePriceAndTimes recomputes
     * them from currentPrice, currentLimit, addPricePercent and addHour, and most payment paths
     * call it first so they read fresh values.
     */
    public String releaseLimit = ""; //发布爆单小时
    public String serSugPrice;
    public String serWrSugPrice;
    public boolean faultSugPrice;
    /**
     * Channel type the edited order had: 2 when the followed order carries a MembersID, otherwise
     * 1. nextRelease treats a difference from ChannelType as a change that needs payment again.
     */
    private int OriginallyCt = 1; //记录原订单渠道类型
    //加价比例
    public int addPricePercent = 0; //特殊要求累加加价百分比
    //加算时长
    private int addHour = 0; //累加加价小时
    //动态变化Title后缀文字大段
    //固定Title后缀小段
    //随机PC文案后缀小段
    //标题后缀
    public String suffixTitle = "", fixEndTitle = "", sjpcEndTitle = ""; //三角洲手机电脑标题后缀


    /**
     * getTaskTitle appends endTiltle only when the title lacks it; because String.contains("") is
     * true, an empty value adds nothing.
     */
    public String endTiltle = "";//尾部文字标题
    //游戏名 + 通道
    public String initTiltle = "";//尾部文字描述

    //其他特殊要求
    public String ExtStr = "", nonceStr = ""; //需要提交的Ext字段
    /**
     * Payment method of the current attempt. otherRecharge sets it, and payRueslt uses it to
     * choose the alipay or wxpay handling of the server reply.
     */
    private String alipay = "alipay", weixin = "wxpay", payType = "alipay";
    /**
     * Selects the goQuickPay path. "1" goes straight to the user-info refresh, "2" checks the
     * balance only for new users, and "3" always checks it.
     */
    public String value = "";


    /**
     * Order details used for sharing. getShareOrderContent and the poster page read it, and the
     * poster choice does nothing while it is null.
     */
    public OrderDeatilsBean orderDeatilsBean; // 编辑订单参数

    /**
     * Request that drives the whole screen. getIntentDatas sets it, and later steps write members,
     * master and master name into it as channels are chosen.
     */
    public ReleaseIntentEntity intentEntity;

    /**
     * Copied from each user-info reply; it only matters to goQuickPay when value is "2".
     */
    private int isNewUser = 0;
    /**
     * Set to 1 once the payment dialog is confirmed. While it is still 0, dismissing that dialog
     * asks whether to leave the unfinished order.
     */
    public int type2 = 0;

    //通道类型 1为正常流程 2为指定通道
    public int ChannelType = 1; //支付渠道
    public boolean isOtherGame = false;
    public boolean isHeroGame = false;
    //悬赏
    // 赏金任务
    public List<BountyPostEntity> bountyAddList = new ArrayList<>();
    //添加赏金金额
    //赏金价格
    public int bountyPrice = 0;//当前账号的悬赏订单总价
    /**
     * The price the bounty tasks were loaded for. Compared with releasePrice to tell whether the
     * tasks are stale.
     */
    //订单基础赏金 接口请求
    public String getBountyPrice = "";//判定的时候的初始价格
    //是否有赏金规则
    private boolean isBountyGame = false;//是否是悬赏游戏

    //保险
    //保险金额
    public String Insurance = "0", MaxClaimAmount = "20"; //追加保障
    /**
     * Insurer name; it is only used in the payment message text.
     */
    public String insuranceName = "中国人寿";
    /**
     * Agreement checkbox state. inspect refuses to release while it is false and Insurance is not
     * "0".
     */
    public boolean checkXieYi = true;
    /**
     * Copied into the success bean by setRSucIntentBean.
     */
    public String blackUser = "";
    /**
     * When non-empty, the release-success dialog shows this text in an extra dialog before running
     * the confirm or cancel action.
     */
    public String Msg = "";

    /**
     * Share target from ShareDialog. 1 opens WeChat after the detail dialog, 4 only copies the
     * text, and other values besides 0 and 3 open QQ.
     */
    int shareCheck = 1;
    /**
     * Serial number of the released or edited order. Sharing, the bounty batch calls and
     * LevelOrderDetail use it.
     */
    public String shareSerialNo;
    /**
     * Chooses onDestroy's branch. true clears drafts and stores the account history; false saves
     * the typed fields as a draft for the next visit.
     */
    public boolean relsSuccess = false;
    /**
     * Created in initParams. Price arithmetic (PremiumXPrice, deposits, game type) and payment
     * launching go through it, so it must exist before any of those run.
     */
    public RelsDatasUtils relsDatasUtils; //数据工具类


    /**
     * Created in initView before the request is read. The server requests of this screen go
     * through it, with this activity set as its result listener.
     */
    public RelsDetailsHttpManager relsDetailsHttpManager;

    /**
     * One-shot guard so that getIntentDatas runs only on the first window focus.
     */
    private boolean LoadView = true;
    /**
     * Share settings from the last shareRueslt; chooseClickListener reads its status.
     */
    private ShareOrderBean shareOrderBean;
    /**
     * User info read from SharedPreferences and replaced by each user-info reply. Its
     * NoDigitalPass flag configures the password dialog.
     */
    private UserInfoListBean userInfolistBean; //用户信息
    /**
     * Take-order setting returned from TakeoverSetActivity, or null for no restriction.
     */
    public ReceivOrderSetEntity.ResultDTO takeOrdSetBean;//主界面专属按钮接单设置评判
    //分装的保存Pop返回的数据
    public SpecialPopResultEntity resultEntity;//英雄专享集合状态
    //新的赏金规则
    public BountyEntity.ResultDTO bountyEntity;//由主界面传来的悬赏集合
    //主界面号码设置文本
    public String priceHintStr, elseHintStr;
    // 自定义的模块
    public BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel;//由主界面传来的悬赏对象
    //其它资源赏金列表
    public List<BountyEntity.ResultDTO.RewardOrderModelListDTO> otherBountyModels; // 除自定义外的其余模块
    /**
     * True for page types 102 and 103. Together with !isOtherLeveType it shows the custom-price
     * switch and changes the back button and the requirement hint.
     */
    public boolean isMerchantEntrance = false; // 是否从商家入口进来
    //相关标志
    public boolean isOtherLeveType = false; // 是否为其他接单界面跳过来的
    /************扫码登录与账号密码登录切换**************/
    public int ThugLoginType = 2;

    /**
     * Checked requirements with a non-zero AddPrice, rebuilt by getOverflow. getAddPriceHint and
     * getRechargeAddPriceHint list them.
     */
    private List<OrderRequireEntity.Result1DTO> addPriceList = new ArrayList<>(); //加价数组（包含请求的title和值）
    /**
     * Premium amounts as "N元" strings for the dialog highlight list. resetSpcResultDatas is the
     * only place that empties it. Each call of getAddPriceHint or getRechargeAddPriceHint appends
     * to it.
     */
    private List<String> addPriceKeys = new ArrayList<>(); //加价备注（加价数组元素 + 对应加价数）


    private boolean ReleaseSuccess = false;//判定什么时候跳转

    // 获取用户信息后的处理：1 进入支付流程，0 刷新用户信息
    private int Decision = 0;

    /**
     * HIGHT_PRICE while the price-list fragments show, CUSTOM_PRICE while OtherGameFragment shows.
     * judgeOtherGame treats CUSTOM_PRICE like an other-level order.
     */
    public enum PriceViewStatus {
        // 高价
        HIGHT_PRICE,
        // 自定义价格
        CUSTOM_PRICE
    }

    /**
     * Null until addMultiPriceFr sets HIGHT_PRICE. addOtherGameFr only switches to CUSTOM_PRICE
     * from HIGHT_PRICE, so an order that starts in OtherGameFragment keeps null here and relies on
     * isOtherLeveType.
     */
    public PriceViewStatus cutPriceViewStatus;
    private final int EDIT_TYPE = 10111;// 修改界面
    /**
     * True after the user accepts the suggested price raise, which changes the freeze message in
     * both payment-text builders. Declining the raise, a dialog cancel or the other-level path
     * sets it back to false.
     */
    private boolean MarkUp = false;

    /**
     * Current password payment dialog. CouponReleaseOrder updates its text only while it is set,
     * and the pay listener dismisses it before submitting.
     */
    private MyDialogHint myDialogHint;
    //   是否是正式
public int IsPrepare = 0;
    /**
     * Receives the alipay result (what == 1, obj is the result string) on the thread that created
     * the activity. It hides the loading dialog and lets relsDatasUtils show the outcome.
     * payRueslt hands this handler to relsDatasUtils.aliPay.
     */
    Handler mHandler = new Handler() {//支付宝支付返回处理消息
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Util.dismissLoading();
                PayResult payResult = new PayResult((String) msg.obj);
                relsDatasUtils.getPayResultHint(payResult);
            }
        }
    };
    /**
     * Registered statically in setListener. On success (type 0) it posts getUserInfo so user data
     * is reloaded; any other type only shows the message.
     */
    private WXPayEntryActivity.WxPay wxPay = new WXPayEntryActivity.WxPay() {
        @Override
        public void onWxPay(int type, String code) {
            if (type == 0) {
                ToastUtils.showShort(code);
                EventBus.getDefault().post(true, "getUserInfo");
            } else {
                ToastUtils.showShort(code);
            }
        }
    };
/**
 * True after resetBuntyTask(true) cleared the tasks for a refetch; showBountyPop sets it back to
 * false.
 */
public boolean resetBunty = false;
    /**
     * Appointed user id from setRecordAppointUID. A non-empty value makes the bounty request send
     * DemandType2 0.
     */
    String recordAppointUID = "";
    public boolean isCusPei = false;
    //优惠券
    public String TicketID = "0"; //券id号
    /**
     * TicketID, TicketType and DiscountAmount describe the chosen coupon. judAvailable and the
     * CouponReleaseOrder event set them. TicketID "0" with type "1" means no coupon.
     */
    public String TicketType = "1"; //券类型 1=现金券 2=折扣券
    public float DiscountAmount = 0.0F; //折扣券面值
    /**
     * Payment password from the confirm dialog, kept for ModifyRewardBatch after an edit succeeds.
     */
    protected String EditPass = "";
    /**
     * Handles each MyDialogHint that uses it by request code: 2025 payment, 1019 authentication,
     * 1018 pay-password setup, 10000 recharge and 2001 forgotten password. For 2025 the string is
     * either "coupon" or the typed password.
     */
    public MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int requestcode, String s) {
            if (requestcode == 2025) {//支付订单
                type2 = 1;
                if (s.equals("coupon")) {//使用优惠卷
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_209");
                    // With no coupons of either kind, the coupon center opens instead of the
                    // picker.
                    if (UseCpList.isEmpty() && availableList.isEmpty()) {
                        startActivity(new Intent(ReleaseOrderActivity.this, CouponActivity.class).putExtra("type", 1));
                    } else {
                        Intent intent = new Intent(ReleaseOrderActivity.this, UseCouponActivity.class);
                        if (UseCpList != null && !UseCpList.isEmpty()) {
                            intent.putExtra("list", (Serializable) UseCpList);
                        } else {
                            // The picker needs to know whether the order is at or above the base
                            // price. Example: releasePrice "120" and base "100" give IsInGoodprice
                            // "1". Other-level orders always send "0" with a base of "0".
                            String Goodprice = judgeOtherGame() ? "0" : intentEntity.getRecommendPrice().getBasePrice();
                            boolean IsInGoodprice = judgeOtherGame() ? false : Integer.parseInt(releasePrice) >= Integer.parseInt(Goodprice);
                            intent.putExtra("IsInGoodprice", IsInGoodprice ? "1" : "0");
                            intent.putExtra("releasePrice", releasePrice);
                            intent.putExtra("Goodprice", Goodprice);
                        }
                        intent.putExtra("type", 2);
                        intent.putExtra("modifyTicketID", TicketID);
                        // ispub is 3 for enter type 2 and 1 otherwise.
                        intent.putExtra("ispub", intentEntity.getEnterType() != 2 ? 1 : 3);
                        startActivity(intent);
                    }
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_210");
                    if(intentEntity.getKillers()!=null &&intentEntity.getKillers().size()>0){
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_pay");
                    }
                    EditPass = s;
                    // Editing a followed order whose zone server changed uses a dedicated modify
                    // call with the password. It returns before the dialog is dismissed or the
                    // normal modify runs.
                    if (intentEntity.getFollowInvoiceBean() != null && !intentEntity.getZoneServerID().equals(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getZoneServerID()) && intentEntity.getModifyOrder() != -1) {//修改发布的区服
                        String SerialNo = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getSerialNo();
                        relsDetailsHttpManager.LevelOrderModify_With_ZoneServer(SerialNo, s);
                        return;
                    }
                    if (myDialogHint != null) myDialogHint.dismissAllowingStateLoss();
                    // -1 marks a new order; any other value edits the existing one.
                    if (intentEntity.getModifyOrder() != -1) {
                        relsDetailsHttpManager.ModifyOrderRelease(s);
                    } else {
                        relsDetailsHttpManager.AddOrderRelease(s, 0);
                    }
                }
            } else if (requestcode == 1019) {//去认证
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_263");
                Intent authIntent = new Intent(ReleaseOrderActivity.this, AuthenticationActivity.class)
                        .putExtra("Status", "12")
                        .putExtra("channel", 3)
                        .putExtra("GameID", GameID);
                startActivity(authIntent);
            } else if (requestcode == 1018) {//设置支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_211");
                startActivity(new Intent(ReleaseOrderActivity.this, SetPayPsActivity.class));
            } else if (requestcode == 10000) {//充值
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_212");
                UserAction(UAParms.Menu_Order_Process,UAParms.Action_Order_Process11);
                startActivityForResult(new Intent(ReleaseOrderActivity.this, RechargeActivity.class), 259);
            } else if (requestcode == 2001) {//忘记密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_213");
                startActivity(new Intent(ReleaseOrderActivity.this, ForgetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int requestcode, String desc) {
            // Cancel on request 2001 means releasing at the full price. Prices are recomputed, and
            // the flow goes on to ticket choice, or for a directed channel straight to the payment
            // dialog. Cancel on any other request only drops the markup flag.
            if (requestcode == 2001) {//使用全款发布
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_214");
                setReleasePriceAndTimes();
                if (ChannelType != 2) {
                    getPubTicket();
                } else {
                    showPayForDialog(2);
                }
            } else {
                MarkUp = false;
            }
        }
    };
    /**
     * Handles ShareDialog choices. 0 goes to login or authentication, 3 opens the poster page, and
     * 4 copies the share text. Other choices report the share when needed and open
     * OrderDetailDialog. Each path except the last leaves the screen at once; the last leaves
     * through dialogListener.
     */
    public ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int i) {
            if (i == 0) {
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(ReleaseOrderActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(ReleaseOrderActivity.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 5)
                            .putExtra("GameID", GameID));
                }
                BackToOrderList();

            } else if (i == 3) {
                if (orderDeatilsBean != null) {
                    startActivity(new Intent(ReleaseOrderActivity.this, PhotoGenerateActivity.class)
                            .putExtra("type", 1).putExtra("IsPublish", 1).putExtra("bean", orderDeatilsBean));
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_217");
                }
                BackToOrderList();

            } else {
                // Status 1 means this share is reported to the server.
                if (shareOrderBean.getStatus() == 1) {
                    relsDetailsHttpManager.ShareOrderClick();
                }
                shareCheck = i;
                String ShareOrdercontent = relsDatasUtils.getShareOrderContent(orderDeatilsBean, shareOrderBean, releasePrice);
                if (i == 4) {
                    Util.setClipboard(ReleaseOrderActivity.this, ShareOrdercontent);
                    ToastUtils.showShort("复制到粘贴板成功");
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_219");
                    BackToOrderList();
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_218");
                // Detail dialog mode 2 for shareCheck 1, mode 3 otherwise.
                new OrderDetailDialog().build(ShareOrdercontent, shareCheck == 1 ? 2 : 3)
                        .setOnclickListener(dialogListener)
                        .show(getSupportFragmentManager(), "");
            }
        }
    };
    /**
     * Copies the share text, then opens WeChat for shareCheck 1 (or asks to install it) or QQ for
     * any other value. The screen is left in every case.
     */
    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String ShareOrdercontent) {
            Util.setClipboard(ReleaseOrderActivity.this, ShareOrdercontent);
            if (shareCheck == 1) {
                if (Util.isWeixinAvilible(ReleaseOrderActivity.this)) {
                    Util.openExternalApp(ReleaseOrderActivity.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装WX客户端");
                }
            } else Util.startQQ("com.tencent.mobileqq", ReleaseOrderActivity.this);
            BackToOrderList();

        }
    };
    /**
     * Runs when the payment dialog is dismissed. It asks whether to leave only if payment was not
     * confirmed (type2 != 1) and getModifyOrder() is not 1. Choosing to leave sets IsPrepare and
     * submits the order with an empty password and flag 1.
     */
    private MyDialogHint.OnClickListener onClickListener = new MyDialogHint.OnClickListener() {
        @Override
        public void onOutSideClick(String s) {
            if (intentEntity.getModifyOrder() != 1 && type2 != 1) {
                ConfirmationDialog.build()
                        .setTitle("提示")
                        .setContent("您的订单还未完成发布")
                        .setCancel("确认离开")
                        .setConfirm("继续发布")
                        .addCancelClick((dialog, v) -> {
                            IsPrepare = 1;
                            relsDetailsHttpManager.AddOrderRelease("", 1);
                        }).show(getAppFragmentManager(), "");
            }
        }
    };
    /**
     * Recharge choice 0 pays with wxpay and 1 with alipay. Both first consult the marketing
     * endpoint with releasePrice.
     */
    private RechargeEntranceDialog.ChooseClickListener mChooseListener = new RechargeEntranceDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            if (type == 0) {
                PayMarketingConsult(releasePrice, weixin);
            } else if (type == 1) {
                PayMarketingConsult(releasePrice, alipay);
            }
        }
    };
    /**
     * Confirming the edit-success dialog leaves the screen; cancel does nothing.
     */
    private MyDialogHint.MyDialogHintOnclickListener editOrderListener3 = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int requestcode, Object object) {
            BackToOrderList();
        }

        @Override
        public void dialogCancel(int requestcode, Object object) {

        }
    };

    /**
     * EventBus registration here pairs with the unregister in onDestroy. The manager must exist
     * before getIntentDatas runs on first focus, because initParams already issues requests
     * through it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        relsDetailsHttpManager = new RelsDetailsHttpManager(this);
        relsDetailsHttpManager.setResultListener(this);
        relsDetailsHttpManager.setSpcActivity(this);
        relsDetailsHttpManager.GetSysParam("1113");
        UserAction(UAParms.Menu_Order_Process,UAParms.Action_Order_Process7);
    }

    /**
     * SpaceFilter goes on the racing name input, and wxPay is registered as the static WX payment
     * callback.
     */
    @Override
    protected void setListener() {
        et_racing_name.setFilters(new InputFilter[]{new SpaceFilter()});
        WXPayEntryActivity.setWxPay(wxPay);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The request is read on the first focus rather than in initView. LoadView stops later
        // focus changes from loading it again.
        if (hasFocus && LoadView) {//设置view可见后执行方法
            LoadView = false;
            getIntentDatas(null);
        }
    }

    /**
     * Takes a new request or, with null, reads the "releaseIntent" extra. initParams runs first
     * because it creates relsDatasUtils and resultEntity and sets the flags that later steps read.
     * Any exception in the chain shows a toast and finishes the activity. A null request does
     * nothing.
     */
    public void getIntentDatas(ReleaseIntentEntity releaseIntentEntity2) {
        try {
            if (releaseIntentEntity2 == null) {
                intentEntity = (ReleaseIntentEntity) getIntent().getSerializableExtra("releaseIntent");

            } else {
                intentEntity = releaseIntentEntity2;
            }
            if (intentEntity != null) {
                initParams();
                setAboutQRcode();
                setAccount();
                setUserInfo();
                setAboutBond();
                getUserInfoLists(2);
                httpGameCertificationAdvertSwitch(intentEntity.getGameID() + "", intentEntity.getLevelType2());
                takeOrderSet();
                setOrderRequire();
                setSjzEndTitle();
                // isYxGame here depends only on isOtherLeveType and the optimal-game list, because
                // cutPriceViewStatus is still null on the first pass.
                if (isYxGame()) {
                    addMultiPriceFr();
                } else {
                    addOtherGameFr();
                }
                initFloationManager();
                addInsuranceFr();
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            ToastUtils.showShort("数据传递错误");
            finish();
        }
    }

    private void setSjzEndTitle() {
        // Only GameID 394 with LevelType2 "26" shows the switch. It starts open, with the
        // dual-client suffix set.
        if (intentEntity.getGameID() == 394 && intentEntity.getLevelType2().equals("26")) {
            rl_sy_switch.setVisibility(View.VISIBLE);
            sjz_istake = true;
            iv_zhiding_switch.setImageResource(R.mipmap.icon_small_switch_open);
            sjpcEndTitle = sjz_istake ? " 手游/PC双端可接" : "";
        }
    }

    public boolean is394Pei(){
       // True for GameID 394 with LevelType2 "24" unless enter type is 2. These orders ask for a
       // role name only, without account and password.
       return  intentEntity.getGameID() == 394 && intentEntity.getLevelType2().equals("24") && intentEntity.getEnterType() != 2;
    }

    private void initParams() {
        GameID = intentEntity.getGameID();
        // LevelType2 "14" or "0" marks an other-level order, which judgeOtherGame treats as custom
        // priced.
        isOtherLeveType = intentEntity.getLevelType2().equals("14") || intentEntity.getLevelType2().equals("0");
        userInfolistBean = SPHelper.getUserInfoList(MyApplication.getInstance());
        resultEntity = new SpecialPopResultEntity();
        relsDatasUtils = new RelsDatasUtils(this);
        area = intentEntity.getArea();
        GameName = intentEntity.getGameName();
        gametype = relsDatasUtils.getGameType(GameID);
        isMsOdr = (GameID == 101 || GameID == 150);
        ShowMoblie = true;
        susLadPGame = Util.getInstance().isPeiGame(GameID + "");
        isHeroGame = GameID == 107 || GameID == 156 || GameID == 100;
        // Games that support QR login. GameID 394 qualifies unless its LevelType2 is "24".
        susQrGame = (GameID == 107 || GameID == 156 || GameID == 100 || GameID == 124 || GameID == 121 || GameID == 138 || GameID == 470 || GameID == 424) || (GameID == 394 && !intentEntity.getLevelType2().equals("24"));
        ll_ms.setVisibility(isMsOdr ? View.VISIBLE : View.GONE);
        ll_racing_name.setVisibility(GameID == 136 ? View.VISIBLE : View.GONE);
        ll_verification_moblie.setVisibility(ShowMoblie ? View.VISIBLE : View.GONE);
        tv_release_order.setText(intentEntity.getModifyOrder() != -1 ? "保存订单" : "发布订单");
        ll_dai.setVisibility(intentEntity.getEnterType() == 1 ? View.VISIBLE : View.GONE);
        ll_sparring.setVisibility(intentEntity.getEnterType() == 2 ? View.VISIBLE : View.GONE);
        // A followed order with a members id was released on a directed channel, so it starts as
        // type 2 for nextRelease's comparison.
        if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getMembersID() != null && !TextUtils.isEmpty(intentEntity.getFollowInvoiceBean().getMembersID())) {
            OriginallyCt = 2;
        }
        isMerchantEntrance = (intentEntity.getPageType() == 102 || intentEntity.getPageType() == 103);
        if (isMerchantEntrance && !isOtherLeveType) {
            txt_cus_right.setVisibility(View.VISIBLE);
        }
        // GameID 101 with LevelType2 "14" starts with both deposits at 50.
        if (GameID == 101 && intentEntity.getLevelType2().equals("14")) {
            resultEntity.setPrice1("50");
            resultEntity.setPrice2("50");
        }
        if (isMerchantEntrance) {//商家入口
            IsMerchant = 1;//只有在商家情况下 才需要请求产品信息
            // Editing a merchant order keeps its take-order setting and reloads the setting list
            // for this game.
            if (intentEntity.getModifyOrder() != -1 && intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getOrderDeatilsBean() != null) {//此时当是个修改的时候
                ReceiveOrderSetInfoId = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getReceiveOrderSetInfoId();
                relsDetailsHttpManager.GetReceivOrderSetList(GameID);
            }
        }
        // TicketID1 takes precedence over DiscountID, giving TicketType "1" or "2". If both are 0,
        // TicketID and TicketType keep their starting values "0" and "1".
        if (intentEntity.getModifyOrder() != -1 && intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getOrderDeatilsBean() != null) {
            if (intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getTicketID1() != 0) {
                TicketID = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getTicketID1() + "";
                TicketType = "1";
            } else if (intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getDiscountID() != 0) {
                TicketID = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getDiscountID() + "";
                TicketType = "2";
            }
        }
        // The certification reply arrives in complete(ObsResultBean), which sets resultEntity's
        // ShowAuth from it.
        relsDetailsHttpManager.http_CheckWarcraftClassicCertification(this, compositeDisposable, intentEntity.getGameID());
        // PwdCheckUtil's input filters go on the password field for every game except 100.
        if (GameID != 100) {
            new PwdCheckUtil().edInputSetFilters(et_password);
        }
    }

    /************赏金**************/
    public void showBountyView() {
        // The bounty row shows only when the server's model list is non-empty. The custom model
        // (mode 14) and the other models are then split out. The hint reads "十杀赏金" for GameID 107
        // with LevelType2 "106".
        if (bountyEntity != null && bountyEntity.getRewardOrderModelList() != null && bountyEntity.getRewardOrderModelList().size() > 0) {
            rl_bounty_click.setVisibility(View.VISIBLE);
            isBountyGame = true;
            txt_bounty_hint.setText((GameID == 107 && intentEntity.getLevelType2().equals("106")) ? "十杀赏金" : "五杀赏金/连胜赏金等");
            getCusBountyModel(bountyEntity);
            getOtherBountyModels(bountyEntity);
        } else {
            isBountyGame = false;
            rl_bounty_click.setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order and the first match wins. Category 2 returns "4". One of the four
     * listed zone server IDs, or GameID 101, returns "2". Enter type 2 returns "3", and anything
     * else returns "1".
     */
    public String getPubType() {//发单类型
        if (intentEntity.getCategory() == 2) {
            return "4";//入门单
        } else if (intentEntity.getZoneServerID().equals("107103017699200") ||
                intentEntity.getZoneServerID().equals("107103117699300") ||
                intentEntity.getZoneServerID().equals("107103217699400") ||
                intentEntity.getZoneServerID().equals("107103317699500") ||
                GameID == 101) {
            return "2";
        } else if (intentEntity.getEnterType() == 2) {
            return "3";
        } else {
            return "1";
        }
    }

    /**
     * Type 1 shows the QR hint and hides the account and password rows; type 2 does the opposite.
     * The active tab title is bold, dark and 30 mm-units, the other is normal, grey and 26. For
     * GameID 100 the verification mobile shows only with QR login.
     */
    private void setChangeThugLoginType(int lood_type) {
        ThugLoginType = lood_type;
        line1.setVisibility(lood_type == 1 ? View.VISIBLE : View.GONE);
        line2.setVisibility(lood_type == 2 ? View.VISIBLE : View.GONE);
        ll_game_ac.setVisibility(lood_type == 1 ? View.GONE : View.VISIBLE);
        ll_game_pass.setVisibility(lood_type == 1 ? View.GONE : View.VISIBLE);
        txt_qrcode_title.setTextColor(lood_type == 1 ? ContextCompat.getColor(this, R.color.color_333) : ContextCompat.getColor(this, R.color.color_999));
        tv_account_title.setTextColor(lood_type == 2 ? ContextCompat.getColor(this, R.color.color_333) : ContextCompat.getColor(this, R.color.color_999));
        txt_qrcode_title.setTypeface(null, lood_type == 1 ? Typeface.BOLD : Typeface.NORMAL);
        tv_account_title.setTypeface(null, lood_type == 2 ? Typeface.BOLD : Typeface.NORMAL);
        txt_qrcode_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, lood_type == 1 ? 30.0f : 26.0f);
        tv_account_title.setTextSize(TypedValue.COMPLEX_UNIT_MM, lood_type == 2 ? 30.0f : 26.0f);
        ll1.setVisibility(lood_type == 2 ? View.VISIBLE : View.GONE);
        ll2.setVisibility(lood_type == 2 ? View.VISIBLE : View.GONE);
        ll_qrcode_hint.setVisibility(lood_type == 1 ? View.VISIBLE : View.GONE);
        if (GameID == 100) {
            ShowMoblie = (lood_type == 1);
            ll_verification_moblie.setVisibility(ShowMoblie ? View.VISIBLE : View.GONE);
        }
    }

    /*****************初始化王者荣耀胜类型的内容*****************/
    public void showWzSettleView() {//显示结算按钮是哪个类型
        // A recode containing "|-|" marks an auto-dispatched order, which never shows the settle
        // row. Otherwise GameID 107 shows it for LevelType2 "10" or "13", with a different image
        // for each.
        boolean isWzSettle = !TextUtils.isEmpty(intentEntity.getRecode()) && intentEntity.getRecode().contains("|-|");
        LogUtil.e("showWzSettleView-" + isWzSettle + "\tGameID" + GameID);
        if (GameID == 107 && !isWzSettle) {
            String ExamType = intentEntity.getLevelType2();
            if (ExamType.equals("10") || ExamType.equals("13")) {
                rlWzSettle.setVisibility(View.VISIBLE);
                imgWzSettle.setImageResource(ExamType.equals("10") ? R.mipmap.bg_rate_pws : R.mipmap.bg_rate_dfs);
            }
        }
    }

    private void setAboutQRcode() {//处理跟二维码相关的逻辑
        String title = intentEntity.getTitle();
        // Only QR-capable games with a non-empty title and enter type 1 get the QR section.
        if (susQrGame && !title.isEmpty()) {//支持微信扫码的游戏
            int mEnterType = intentEntity.getEnterType();
            if (mEnterType == 1) {
                ll_qrcode.setVisibility(View.VISIBLE);
                ll_game_ac.setVisibility(View.GONE);
                ll_game_pass.setVisibility(View.GONE);
                // The title decides zone and server. A title with "安卓" and "QQ" gives Android and
                // QQ; one with neither gives IOS and weixin.
                String zone = title.contains("安卓") ? "Android" : "IOS";
                String server = (title.contains("QQ") || title.contains("qq")) ? "QQ" : "weixin";//分为qq区和微信区
                intentUrl = "https://weixin.orders.example/?" + "GameID=" + GameID + "&Zone=" + zone + "&Server=" + server;
                // Editing an order whose saved password is not the "微信扫码" marker starts on account
                // login (2); otherwise QR login (1).
                setChangeThugLoginType((intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getOrderDeatilsBean() != null && !intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getGamePass().equals("微信扫码")) ? 2 : 1);
            }
        }
    }

    /*****************Activity内容赋值*****************/
    private void setAccount() {
        // Three sources can fill the account fields: a followed order, the saved draft, or a guide
        // order. For any followed order the actor name is copied first.
        if (intentEntity.getFollowInvoiceBean() != null) {
            et_name.setText(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getActor());
            et_name.setSelection(et_name.getText().length());
        }
        // FollowType 3 copies the account details from the old order. The "微信扫码" marker in account
        // or password is shown as an empty field.
        if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getFollowType() == 3) {//跟单加价
            OrderDeatilsBean orderDeatilsBean = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean();
            if (intentEntity.getEnterType() == 1) {
                if (is394Pei()) {
                    et_name.setText(orderDeatilsBean.getActor());
                    et_verification_moblie.setText(orderDeatilsBean.getGameMobile());
                    et_verification_moblie.setSelection(et_verification_moblie.getText().length());
                } else {
                    et_account_number.setText("微信扫码".equals(orderDeatilsBean.getGameAcc()) ? "" : orderDeatilsBean.getGameAcc());
                    et_password.setText("微信扫码".equals(orderDeatilsBean.getGamePass()) ? "" : orderDeatilsBean.getGamePass());
                    et_verification_moblie.setText(orderDeatilsBean.getGameMobile());
                    et_account_number.setSelection(et_account_number.getText().length());
                    et_verification_moblie.setSelection(et_verification_moblie.getText().length());
                }
            } else {
                et_sprring_name.setText(orderDeatilsBean.getActor());
                et_user_mobile.setText(orderDeatilsBean.getGameMobile());
                et_sprring_name.setSelection(et_sprring_name.getText().length());
                et_user_mobile.setSelection(et_user_mobile.getText().length());
            }
        } else {
            // Without a FollowType 3 order, the draft saved by onDestroy for this game and enter
            // type is restored. For other-level orders the cached price and limit also become
            // currentPrice and currentLimit when present.
            OthRelsDetailsCacheEntity OthRelsDetailsCacheEntity = RelsDBUtils.getInstance().getOthGameRlsCache(intentEntity.getGameID(), intentEntity.getEnterType());
            if (OthRelsDetailsCacheEntity != null) {
                if (GameID == 136) et_racing_name.setText(OthRelsDetailsCacheEntity.getCarName());
                if (judgeOtherGame()) {
                    if (!TextUtils.isEmpty(OthRelsDetailsCacheEntity.getOtherTaskePrice()))
                        currentPrice = OthRelsDetailsCacheEntity.getOtherTaskePrice();
                    if (!TextUtils.isEmpty(OthRelsDetailsCacheEntity.getOtherTaskeLimit()))
                        currentLimit = OthRelsDetailsCacheEntity.getOtherTaskeLimit();
                }
                if (intentEntity.getEnterType() == 1) {
                    et_account_number.setText(OthRelsDetailsCacheEntity.getAccount());
                    et_name.setText(OthRelsDetailsCacheEntity.getGameName());
                    et_verification_moblie.setText(OthRelsDetailsCacheEntity.getGameMolie());
                    et_account_number.setSelection(et_account_number.getText().length());
                    et_name.setSelection(et_name.getText().length());
                    et_verification_moblie.setSelection(et_verification_moblie.getText().length());
                } else {
                    et_sprring_name.setText(OthRelsDetailsCacheEntity.getGameName());
                    et_user_mobile.setText(OthRelsDetailsCacheEntity.getGameMolie());
                    et_sprring_name.setSelection(et_sprring_name.getText().length());
                    et_user_mobile.setSelection(et_user_mobile.getText().length());
                }
            }
            if (intentEntity.getEnterType() == 2) {
                tv_account_title.setText("陪练信息");
                tv_game_nickname.setText("游戏角色名");
                tv_game_phone.setText("号主手机");
            }

            if (is394Pei()) {
                tv_account_title.setText("陪练信息");
                txt_game_name_head.setText("陪练角色名");
                et_name.setHint("请输入陪练角色名");
                ll_game_ac.setVisibility(View.GONE);
                ll_game_pass.setVisibility(View.GONE);
            }
        }
        if (intentEntity.getFollowInvoiceBean() != null && isMsOdr) {//跟单过来时
            String CurrInfo = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getCurrInfo();
            // CurrInfo holds "label:value" lines separated by CRLF, and each known label fills its
            // field. Example: a line "阵营:X" puts "X" in et_ms_2. Text with no CRLF is ignored.
            if (!TextUtils.isEmpty(CurrInfo) && CurrInfo.contains("\r\n")) {
                String[] split = CurrInfo.split("\r\n");
                for (String line : split) {
                    if (line.contains("职业和天赋:"))
                        et_ms_4.setText(line.replace("职业和天赋:", ""));
                    if (line.contains("种族和性别:"))
                        et_ms_3.setText(line.replace("种族和性别:", ""));
                    if (line.contains("阵营:")) et_ms_2.setText(line.replace("阵营:", ""));
                    if (line.contains("分账号"))
                        et_ms_1.setText(line.replace("分账号:", ""));
                }
            }
        }
        // LevelType2 "40" or "34" allows QR login only, so the account tab is hidden.
        if (intentEntity.getLevelType2().equals("40") || intentEntity.getLevelType2().equals("34")) {//只有扫码
            ll_account.setVisibility(View.GONE);
            setChangeThugLoginType(1);
        }
        // Guide orders are filled in automatically. A "微信扫码" password means the order used QR
        // login, so only the name and mobile are copied.
        if (intentEntity.isGuideOrder() && intentEntity.getOrderDeatilsBean() != null) {//新手引导页面过来  需要自动填入信息
            OrderDeatilsBean orderDeatilsBean = intentEntity.getOrderDeatilsBean();
            if (orderDeatilsBean.getGamePass().equals("微信扫码")) {
                setChangeThugLoginType(1);
                et_name.setText(orderDeatilsBean.getActor());
                et_verification_moblie.setText(orderDeatilsBean.getGameMobile());
            } else {
                et_account_number.setText(orderDeatilsBean.getGameAcc());
                et_password.setText(orderDeatilsBean.getGamePass());
                et_name.setText(orderDeatilsBean.getActor());
                et_verification_moblie.setText(orderDeatilsBean.getGameMobile());
            }
        }
    }

    /**
     * Page type 102 always, and page type 103 unless LevelType2 is "14".
     */
    public boolean isMerchantPage() {
        return intentEntity.getPageType() == 102 || (intentEntity.getPageType() == 103 && !intentEntity.getLevelType2().equals("14"));
    }

    /**
     * 追加保证金
     */
    private void setAboutBond() {
        // Non-merchant pages hide the deposit row and skip the rest.
        if (isMerchantPage()) {
            rl_bound.setVisibility(View.VISIBLE);
        } else {
            rl_bound.setVisibility(View.GONE);
            return;
        }
        // Category 2 locks both deposits to the recommended values. Other categories watch both
        // fields, so the safety deposit can never stay "0".
        if (intentEntity.getCategory() == 2) {//代肝单时不能输入价格
            et_security_price.setFocusable(false);
            et_efficiency_price.setFocusable(false);
        } else {
            et_efficiency_price.addTextChangedListener(new ClassOfTextWatcher(et_efficiency_price));
            et_security_price.addTextChangedListener(new ClassOfTextWatcher(et_security_price));
        }
        et_security_price.setText(intentEntity.getRecommendPrice().getEnsure1());
        et_efficiency_price.setText(intentEntity.getRecommendPrice().getEnsure2());
        et_security_price.setSelection(et_security_price.getText().length());
        et_efficiency_price.setSelection(et_efficiency_price.getText().length());
        try {
            // A positive Result2 shows the extra frozen deposit, with the amount in red. Any
            // exception while reading it hides the note.
            if (intentEntity.getMultiPriceEntity() != null && intentEntity.getMultiPriceEntity().getResult2() > 0) {
                txt_else_hint.setVisibility(View.VISIBLE);
                txt_else_hint.setText("高价订单额外冻结" + intentEntity.getMultiPriceEntity().getResult2() + "元安全保证金");
                Util.setTextColor(txt_else_hint, intentEntity.getMultiPriceEntity().getResult2() + "元", "#E65050");
            } else {
                txt_else_hint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            txt_else_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Fills both contact fields from the bound mobile and hides the sender row on page type 101.
     * getIntentDatas runs it after setAccount, so it replaces any mobile that setAccount filled. A
     * user-info refresh with Decision 0 runs it again.
     */
    private void setUserInfo() {
        UserInfoListBean infoBean = Util.getUserInfoList();
        et_user_mobile.setText(infoBean.getBindMobile());
        et_verification_moblie.setText(infoBean.getBindMobile());
        ll_sender_moblie.setVisibility(intentEntity.getPageType() == 101 ? View.GONE : View.VISIBLE);
    }

    /**
     * 切换了其他游戏，需要根据其他游戏刷新的保证金
     */
    public void changeBondPrice(String orderTitle) {
        // Does nothing when the request says the deposits were already changed, or when the title
        // is empty. Otherwise both deposits get the same value from getOtherGameSuretyPrice.
        if (intentEntity.isChangeBondPrice() || TextUtils.isEmpty(orderTitle)) {
            return;
        }
        int price = relsDatasUtils.getOtherGameSuretyPrice(intentEntity, orderTitle);
        LogUtil.e("保证金被更改");
        resultEntity.setPrice1("" + price);
        resultEntity.setPrice2("" + price);
    }

    /**
     * popType:1代表由复制订单进入， 2是原发布流程
     */
    public void setPopResultEt(int popType, OrderRequireEntity bean) {
        // popType 1 rebuilds the requirement state from a copied or followed order; popType 2
        // takes the server's requirement reply. Both then rebuild ExtStr, add the appoint
        // fragment, update the hero row, and recompute price and title.
        if (popType == 1) {
            try {
                ChannelType = 2;//代表是定向单
                FollowInvoiceBean followInvoiceBean = intentEntity.getFollowInvoiceBean();
                OrderDeatilsBean orderDeatilsBean = followInvoiceBean.getOrderDeatilsBean();
                String extstr = orderDeatilsBean.getExtStr();
                String require = "";
                OrderRequireEntity.ResultDTO resultDTO = new OrderRequireEntity.ResultDTO();
                // ExtStr holds the JSON of AnalysisExtEntity. Without Content, the order's plain
                // Require text is used. Without ExtStr, a plain enabled entry in mode 0 is built.
                if (!TextUtils.isEmpty(extstr)) {
                    AnalysisExtEntity entity = GsonTools.changeGsonToBean(orderDeatilsBean.getExtStr(), AnalysisExtEntity.class);
                    if (TextUtils.isEmpty(entity.getContent())) {
                        require = followInvoiceBean.getOrderDeatilsBean().getRequire();
                    } else {
                        require = entity.getContent();
                        if (entity.getData() != null && !entity.getData().isEmpty()) {
                            resultEntity.setRequireList(entity.getData());
                            //如果传进来的entity中，带有选中的复合文本（checked==true），则去除文本中包含此项的该文案
                            for (OrderRequireEntity.Result1DTO result1DTO : entity.getData()) {
                                // Items marked IsDefault become checked, and the titles of checked
                                // Location 1 items are cut out of the free text so they do not
                                // appear twice. Example: require "A B" with a checked item titled
                                // "A" leaves " B".
                                if (result1DTO.getIsDefault() == 1) {
                                    result1DTO.setChecked(true);//默认选中
                                }
                                if (result1DTO.getChecked() && result1DTO.getLocation() == 1) {
                                    //删除已选择文案中的数据
                                    require = require.replace(result1DTO.getTitle(), "");
                                }
                            }
                        }
                    }
                    resultEntity.setEnable(entity.getIsEnable() == 0 ? false : true);
                    resultDTO.setIsEnable(entity.getIsEnable());
                    resultDTO.setMode(entity.getMode());
                    resultDTO.setContent(require);
                    resultEntity.setBean1(resultDTO); //单个备注的实体类
                } else {
                    require = followInvoiceBean.getOrderDeatilsBean().getRequire();
                    resultDTO.setMode(0);
                    resultDTO.setIsEnable(1);
                    resultDTO.setContent(require);
                    resultEntity.setBean1(resultDTO); //单个备注的实体类
                    resultEntity.setEnable(true);
                }
                resultEntity.setRequire(require); //即选中的单个备注文案回传
                resultEntity.setPrice1("" + orderDeatilsBean.getEnsure1());
                resultEntity.setPrice2("" + orderDeatilsBean.getEnsure2());
                String recode = orderDeatilsBean.getReCode();
                String follwMembers = intentEntity.getFollowInvoiceBean().getMembersID();

                // The channel is chosen by first match. An other-level order with FollowType 2
                // gets normal (1); an auto-dispatch recode gets channel 3; a follow members id
                // gets channel 0; otherwise normal. ChannelType stays 2 in the two middle cases.
                if (judgeOtherGame() && followInvoiceBean.getFollowType() == 2) {
                    ChannelType = 1;
                    resultEntity.setChannel(1);
                } else if (!TextUtils.isEmpty(recode) && recode.contains("|-|")) {
                    //自动分单速派渠道
                    String[] str = recode.split("\\|-\\|");
                    //(达人ID |-| 达人昵称 |-| 为以前系统订单 |-| 1免费派单)
                    String members = str[0];
                    // The recode reads "members|-|nickname|-|IsRpriceMembers|-|free flag".
                    // Example: "11|-|N|-|22|-|1" gives members "11" and nickname "N", and on a new
                    // order IsRpriceMembers "22".
                    String nickName = str[1];
                    String IsRpriceMembers = str[2];
                    String isFreeMembersStr = str[3];
                    if (intentEntity.getModifyOrder() == -1) {
                        //判断免费标识
                        if (isFreeMembersStr.equals("1") && TextUtils.isEmpty(this.IsRpriceMembers)) {
                            //保存免费达人
                            this.IsRpriceMembers = IsRpriceMembers;
                            resultEntity.setIsRpriceMembers(IsRpriceMembers);
                        }
                    }
                    intentEntity.setMasterName(nickName);
                    intentEntity.setMaster(orderDeatilsBean.getMaster());
                    intentEntity.setMembers(members);
                    resultEntity.setChannel(3);
                } else if (!TextUtils.isEmpty(follwMembers)) {
                    //跟随专属通道
                    intentEntity.setMaster(orderDeatilsBean.getMaster());
                    intentEntity.setMembers(follwMembers);
                    resultEntity.setChannel(0);
                } else {
                    ChannelType = 1;
                    resultEntity.setChannel(1);
                }
            } catch (Exception e) {
                LogUtil.e("解析错误：" + e.getMessage());
                setOrderRequire();
            }
        } else if (popType == 2) {
            // Only the first requirement entry is used.
            OrderRequireEntity.ResultDTO resultDTO = bean.getResult().get(0);  //单个备注的实体类
            resultEntity.setBean1(resultDTO);
            resultEntity.setRequire(resultDTO.getContent()); //即选中的单个备注文案回传
            //是否启用
            resultEntity.setEnable(resultDTO.getIsEnable() == 0 ? false : true);
            //保证金金额做特殊处理
            if (judgeOtherGame()) {
                // Other-level deposits follow the typed price. An empty price leaves both deposits
                // empty, which inspect then rejects.
                if (!TextUtils.isEmpty(currentPrice)) {
                    int otherSurePrice = relsDatasUtils.getOtherGameSuretyPrice(intentEntity, currentPrice);
                    resultEntity.setPrice1("" + otherSurePrice);
                    resultEntity.setPrice2("" + otherSurePrice);
                } else {
                    resultEntity.setPrice1("");
                    resultEntity.setPrice2("");
                }
            } else {
                resultEntity.setPrice1(intentEntity.getRecommendPrice().getEnsure1());
                resultEntity.setPrice2(intentEntity.getRecommendPrice().getEnsure2());
            }
            // Modes 1 and 2 with a Result1 list bring selectable items and set channel 1.
            if ((resultDTO.getMode() == 1 || resultDTO.getMode() == 2) && bean.getResult1() != null && bean.getResult1().size() > 0) {
                //多选 最新加上 单选 追加一个复合文本
                List<OrderRequireEntity.Result1DTO> list = bean.getResult1();
                resultEntity.setRequireList(list);
                resultEntity.setChannel(1);
            }
            // An auto-dispatch recode on the request switches to channel 3 with directed pricing
            // (ChannelType 2).
            if (!TextUtils.isEmpty(intentEntity.getRecode()) && intentEntity.getRecode().contains("|-|")) {
                //自动分单速派渠道
                String[] str = intentEntity.getRecode().split("\\|-\\|");
                //(达人ID |-| 达人昵称 |-| 为以前系统订单 |-| 1免费派单)
                String members = str[0];
                String nickName = str[1];
                String IsRpriceMembers = str[2];
                String isFreeMembersStr = str[3];
                if (intentEntity.getModifyOrder() == -1) {
                    //判断免费标识
                    if (isFreeMembersStr.equals("1") && TextUtils.isEmpty(this.IsRpriceMembers)) {
                        //保存免费达人
                        this.IsRpriceMembers = IsRpriceMembers;
                        resultEntity.setIsRpriceMembers(IsRpriceMembers);
                    }
                }
                intentEntity.setMasterName(nickName);
                intentEntity.setMembers(members);
                resultEntity.setChannel(3);
                ChannelType = 2;
            }
            //跟随-单独渠道-专线通道
            if (intentEntity.getKillers() != null && !intentEntity.getKillers().isEmpty()) {
                // Killers are joined with commas: their UIDs into master and their UserIDs into
                // members. Example: two killers with UIDs a and b and UserIDs 1 and 2 give master
                // "a,b" and members "1,2".
                String members = "";
                String master = "";
                for (KillerBean s : intentEntity.getKillers()) {
                    if (master.isEmpty()) {
                        master = s.getUID();
                    } else {
                        master += "," + s.getUID();
                    }
                    if (members.isEmpty()) {
                        members += s.getUserID();
                    } else {
                        members += "," + s.getUserID();
                    }
                }
                intentEntity.setMembers(members);
                intentEntity.setMaster(master);
                resultEntity.setChannel(4);
                ChannelType = 2;
            }
            //专属通道，单独设置
            if (intentEntity.getSpecifyUserList() != null && !intentEntity.getSpecifyUserList().isEmpty()) {
                // The specified users are joined the same way, but only members is written back to
                // the request.
                String members = "";
                String master = "";
                for (SpecifyListEntity s : intentEntity.getSpecifyUserList()) {
                    if (master.isEmpty()) {
                        master = s.getUID();
                    } else {
                        master += "," + s.getUID();
                    }
                    if (members.isEmpty()) {
                        members += s.getUserID();
                    } else {
                        members += "," + s.getUserID();
                    }
                }
                intentEntity.setMembers(members);
                resultEntity.setChannel(4);
                ChannelType = 2;
            }
            //跟随专属通道，需要单独赋值members
            if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getOrderDeatilsBean() != null) {
                // This step runs after the killers and the specified users, so for a followed
                // order its members id replaces theirs.
                intentEntity.setMembers(intentEntity.getFollowInvoiceBean().getMembersID());
            }
            //处理Pop返回的加价要求
            if (resultEntity.getRequireList() != null && !resultEntity.getRequireList().isEmpty()) {
                // Default items are checked before the title is rebuilt.
                for (OrderRequireEntity.Result1DTO result1DTO : resultEntity.getRequireList()) {
                    if (result1DTO.getIsDefault() == 1) {
                        result1DTO.setChecked(true);//默认选中
                    }
                }
                setOrderTitle();
            }
        }
        // resetSpcResultDatas below builds ExtStr again once the sums have changed.
        ExtStr = getExtStr(resultEntity);
        addAppointFr();//默认添加指定达人 || 保密分单选择Fr
        isShowHeroView();//是否显示选择指定英雄Layout
        resetSpcResultDatas();
    }

    /**
     * 是否显示选择指定英雄界面
     */
    private void isShowHeroView() {
        // Looks for the first item titled "指定英雄" or "指定角色" and shows the hero row for it. With no
        // list or no such item, the row is left as it is.
        if (resultEntity.getRequireList() == null || resultEntity.getRequireList().isEmpty()) return;
        for (OrderRequireEntity.Result1DTO result1DTO : resultEntity.getRequireList()) {
            if (result1DTO.getTitle().equals("指定英雄") || result1DTO.getTitle().equals("指定角色")) {
                // The premium label appears only for a non-zero AddPrice.
                if (result1DTO.getAddPrice() != 0) {
                    txt_hero_addprice.setText("(加价" + result1DTO.getAddPrice() + "%)");
                }
                checkHeroValue = result1DTO.getValue();//赋值
                rl_hero_click.setVisibility(View.VISIBLE);//显示英雄Layout
                txt_hero_head.setText(result1DTO.getTitle()); //修改标题
                // The question mark applies to heroes only; its click handler also returns early
                // for roles.
                img_question.setVisibility(result1DTO.getTitle().equals("指定英雄") ? View.VISIBLE : View.GONE);
                txt_hero_hint.setText(TextUtils.isEmpty(checkHeroValue) ? ("请选择" + result1DTO.getTitle()) : checkHeroValue);//设置默认图案或选中
                LogUtil.e("checkHeroValue" + checkHeroValue);
                return;
            }
        }
    }

    /**
     * 更新刷新英雄列表后的界面
     */
    private void upHeroViewDatas() {
        //更新显示英雄Layout
        if (resultEntity.getRequireList() != null && resultEntity.getRequireList().size() > 0) {
            // Writes the hero picked in HeroScreenPop into the matching item, checked only when a
            // value exists, then recomputes sums and title.
            for (OrderRequireEntity.Result1DTO result1DTO : resultEntity.getRequireList()) {
                if (result1DTO.getTitle().equals("指定英雄") || result1DTO.getTitle().equals("指定角色")) {
                    txt_hero_hint.setText(TextUtils.isEmpty(checkHeroValue) ? ("请选择" + result1DTO.getTitle()) : checkHeroValue);//设置默认图案或选中
                    result1DTO.setChecked(TextUtils.isEmpty(checkHeroValue) ? false : true);
                    result1DTO.setValue(checkHeroValue);
                    resetSpcResultDatas();
                    return;
                }
            }
        }
    }

    /**
     * 每次改变选中状态 重置所有的拼接文案
     */
    private void resetSpcResultDatas() {
        // All sums and title parts are cleared and rebuilt from the list, so calling this twice
        // gives the same result.
        suffixTitle = "";
        headTitle = "";
        addPricePercent = 0;
        addHour = 0;
        addPriceList = new ArrayList<>();
        addPriceKeys = new ArrayList<>();
        // Two cases reset the price choice to optPrice and optLimit: a recovered order on a
        // directed channel, and a normal-channel optimal order whose currentPrice is below
        // MinPrice (for example 80 against 100).
        if (resultEntity.isRecovery() && ChannelType == 2 && multiPriceTypeFragment != null) {
            //跟随重新发布 || 定向+价格不一 取消最优价的勾选
            multiPriceTypeFragment.PriceCheckType(optPrice, optLimit);
        }
        if (ChannelType == 1 && isYxGame() && Integer.parseInt(currentPrice) < Integer.parseInt(intentEntity.getRecommendPrice().getMinPrice()) && multiPriceTypeFragment != null) {
            multiPriceTypeFragment.PriceCheckType(optPrice, optLimit);
        }
        // getOverflow folds in each item. The title is rewritten only when a list exists.
        if (resultEntity.getRequireList() != null && !resultEntity.getRequireList().isEmpty()) {
            for (OrderRequireEntity.Result1DTO result1 : resultEntity.getRequireList()) {
                getOverflow(result1);
            }
            setOrderTitle();//发布对应的Title文案
        }
        //跟随复制，需要给Require设置默认备注（否则不能提交）
        if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getFollowInvoiceBean().getFollowType() == 2)
            intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().setRequire(resultEntity.getRequire());
        ExtStr = getExtStr(resultEntity);//重新赋值Ext字段
    }

    /**
     * 设置订单的float view 文案
     */
    private void setOrderTitle() {
        // Whichever title fragment exists shows headTitle, initTiltle, a space, suffixTitle, then
        // the fixed and dual-client suffixes. Example: "【直播】", "T", "有防沉迷" and " 手游/PC双端可接" give
        // "【直播】T 有防沉迷 手游/PC双端可接".
        if (multiPriceTypeFragment != null) {
            multiPriceTypeFragment.tv_order_title.setText(headTitle + initTiltle + " " + suffixTitle + fixEndTitle + sjpcEndTitle);
        }
        if (orderTaskTitleFr != null) {
            orderTaskTitleFr.tv_order_title.setText(headTitle + initTiltle + " " + suffixTitle + fixEndTitle + sjpcEndTitle);
        }
    }

    /**
     * 带价格加价 累计加价时间
     */
    public void setReleasePriceAndTimes() {
        // releasePrice is currentPrice plus the premium that PremiumXPrice returns for
        // addPricePercent; releaseLimit is currentLimit plus addHour. Example: currentPrice "100"
        // with a premium of 10, and currentLimit "24" with addHour 2, give "110" and "26". A parse
        // error is logged and leaves the values not yet assigned as they were.
        try {
            int premium = relsDatasUtils.PremiumXPrice(currentPrice, addPricePercent);
            releasePrice = "" + (Integer.parseInt(currentPrice) + premium);
            releaseLimit = "" + (addHour + Integer.parseInt(currentLimit));
            // Guide and one-touch orders show the price with insurance in the footer. Example: 110
            // with Insurance "5" shows 115.
            if (intentEntity.isGuideOrder() || intentEntity.isOneTouch()) {
                //引导单、一键发布页面，底部需要显示发布单价
                int price = Integer.parseInt(releasePrice) + Integer.parseInt(Insurance);
                // The "&yen" entity renders as the yen sign. The shown amount is releasePrice plus
                // Insurance, so both must be integer strings.
                txt_guide_price.setText(Html.fromHtml("&yen").toString() + price);
            }
        } catch (Exception e) {
            LogUtil.e("哎哟哎哟 小问题~");
        }
    }

    /**
     * 获取单价金额
     */
    public String getReleasePrice() {
        return releasePrice;
    }

    /**
     * 设置Guide单底部View的内容
     */
    public void setGuideBtnViewDatas() {
        // The footer line joins the premium text and additionalInsure with a comma, or shows
        // additionalInsure alone when there is no premium.
        setReleasePriceAndTimes();
        String promiseDetails = getAddPriceHint();
        txt_additional_details.setText(promiseDetails + (TextUtils.isEmpty(promiseDetails) ? "" : ",") + additionalInsure);
    }

    /**
     * 重置加价文案（累积加价）
     */
    private String getReleasePremiumHint(String releasePremiumDes) {
        // Joins the premium text and the bounty part with ";" inside "(订单金额…元;…)". Example:
        // currentPrice 100, "A加价10元" and a bounty of 20 give "(订单金额100元;A加价10元;赏金订单20元)". When
        // both parts are empty the result is "".
        boolean havePrize = haveBounty();
        String bountyHint = havePrize ? "赏金订单" + bountyPrice + "元" : "";
        String allHint = "";
        if (!TextUtils.isEmpty(releasePremiumDes)) allHint = "" + releasePremiumDes;
        if (!TextUtils.isEmpty(bountyHint)) {
            allHint += (TextUtils.isEmpty(allHint) ? "" : ";") + bountyHint;
        }
        return TextUtils.isEmpty(allHint) ? "" : ("(订单金额" + currentPrice + "元;" + allHint + ")");
    }

    /**
     * 获取加价文案
     */
    public String getAddPriceHint() {
        //加价文案
        if (addPriceList.size() > 0 && !judgeOtherGame()) {
            // Other-level orders never show premiums. Each item reads "<title>加价<n>元", items are
            // joined with commas, and each amount is also pushed onto addPriceKeys.
            String addPriceHint = "";
            for (OrderRequireEntity.Result1DTO result1DTO : addPriceList) {
                int premium = relsDatasUtils.PremiumXPrice(currentPrice, result1DTO.getAddPrice());
                String addecmsg = result1DTO.getTitle() + "加价" + premium + "元";
                addPriceHint = addPriceHint.equals("") ? addecmsg : addPriceHint + "," + addecmsg;
                addPriceKeys.add(premium + "元");
            }
            return addPriceHint;
        }
        return "";
    }

    /**
     * Lists the same items as getAddPriceHint, as models for the mixed-pay dialog. Each heading
     * shows the percent, for example "指定英雄加价10%", next to the computed amount.
     */
    public List<MixPayDetailsModel> getRechargeAddPriceHint() {
        List<MixPayDetailsModel> dataList = new ArrayList<>();
        if (addPriceList.size() > 0 && !judgeOtherGame()) {
            for (OrderRequireEntity.Result1DTO orderRequire : addPriceList) {
                int addAmount = relsDatasUtils.PremiumXPrice(currentPrice, orderRequire.getAddPrice());
                addPriceKeys.add(addAmount + "元");
                dataList.add(new MixPayDetailsModel()
                        .setPrice(addAmount)
                        .setHead(orderRequire.getTitle() + "加价" + orderRequire.getAddPrice() + "%"));
            }
        }
        return dataList;
    }

    private void getOverflow(OrderRequireEntity.Result1DTO result1DTO) {
        // Unchecked items add nothing. A checked item adds its AddPrice percent and its AddHour,
        // and only Location 0 items change the title.
        if (result1DTO.getChecked()) {
            addPricePercent += result1DTO.getAddPrice();
            addHour += result1DTO.getAddHour();
            if (result1DTO.getAddPrice() != 0) addPriceList.add(result1DTO);
            if (result1DTO.getLocation() == 0) {
                // Hero, role, position and map items add "指定<value>" to the suffix, and only when
                // a value is chosen; hero and role also set checkHeroValue. "号主位置" adds
                // "号主<value>", "防沉迷" adds "有防沉迷", "直播" becomes the "【直播】" head, and any other
                // title is added as it is. Suffix parts are separated by single spaces.
                if (result1DTO.getTitle().equals("指定英雄") || result1DTO.getTitle().equals("指定角色") || result1DTO.getTitle().equals("指定位置") || result1DTO.getTitle().equals("指定地图")) {
                    String value = result1DTO.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        value = "指定" + value;
                        if (result1DTO.getTitle().equals("指定英雄") || result1DTO.getTitle().equals("指定角色"))
                            checkHeroValue = value;
                        suffixTitle += (TextUtils.isEmpty(suffixTitle) ? "" : " ") + value;
                    }
                } else if (result1DTO.getTitle().equals("号主位置")) {
                    String value = result1DTO.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        value = "号主" + value;
                        suffixTitle += (TextUtils.isEmpty(suffixTitle) ? "" : " ") + value;
                    }
                } else if (result1DTO.getTitle().equals("防沉迷")) {
                    suffixTitle += (TextUtils.isEmpty(suffixTitle) ? "" : " ") + "有防沉迷";
                } else if (result1DTO.getTitle().equals("直播")) {
                    String start = "【";
                    String end = "】";
                    String value = result1DTO.getTitle();
                    headTitle = start + value + end;
                } else {
                    String value = result1DTO.getTitle();
                    suffixTitle += (TextUtils.isEmpty(suffixTitle) ? "" : " ") + value;
                }
            }
        }
        LogUtil.e("suffixTitle:" + suffixTitle);
        // Guide and one-touch footers are refreshed after each item, so the last call reflects the
        // complete sums.
        if (intentEntity.isGuideOrder() || intentEntity.isOneTouch())
            setGuideBtnViewDatas();
    }

    /**
     * Serialises bean1 with the requirement list. For the listed optimal-game GameID and
     * LevelType2 pairs it also attaches YSData; GameID 470 with LevelType2 "51" attaches it only
     * when non-empty. HTML escaping is off so characters such as < and = stay literal in the JSON.
     * Any exception, such as a missing bean1, returns an empty string.
     */
    private String getExtStr(SpecialPopResultEntity result) {
        try {
            result.getBean1().setData(result.getRequireList());
            if (GameID == 190 && isYxGame() && intentEntity.getLevelType2().equals("104")) {
                result.getBean1().setYsData(intentEntity.getYSData());
            }
            if (GameID == 394 && isYxGame() &&
                    (intentEntity.getLevelType2().equals("32") ||
                            intentEntity.getLevelType2().equals("28") ||
                            intentEntity.getLevelType2().equals("39"))) {
                result.getBean1().setYsData(intentEntity.getYSData());
            }
            if (GameID == 424 && isYxGame() &&
                    (intentEntity.getLevelType2().equals("52") ||
                            intentEntity.getLevelType2().equals("54"))) {
                result.getBean1().setYsData(intentEntity.getYSData());
            }
            if (GameID == 470 && isYxGame() &&
                    (intentEntity.getLevelType2().equals("50") ||
                            intentEntity.getLevelType2().equals("52") ||
                            intentEntity.getLevelType2().equals("27") ||
                            intentEntity.getLevelType2().equals("51") ||
                            intentEntity.getLevelType2().equals("53"))) {
                if (intentEntity.getLevelType2().equals("51")) {
                    if (!intentEntity.getYSData().isEmpty() && intentEntity.getYSData().size() > 0)
                        result.getBean1().setYsData(intentEntity.getYSData());
                } else {
                    result.getBean1().setYsData(intentEntity.getYSData());
                }

            }
            return new GsonBuilder().disableHtmlEscaping().create().toJson(result.getBean1());
        } catch (Exception e) {
            return "";
        }
    }

    // Validates the release form; toasts for most failures are shown only when flag == 1.
    private boolean inspect(int flag) {
        // Enter type 1 checks the login fields, name, mobile and game-specific fields. Other enter
        // types check the role name and a contact of at least 8 characters.
        if (intentEntity.getEnterType() == 1) {
            // Account and password are required only for account login (type 2), and never for
            // GameID 394 companion orders. Each needs at least 6 characters, so a five-character
            // account fails.
            if (!is394Pei() && ThugLoginType == 2) {
                if (TextUtils.isEmpty(et_account_number.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写游戏账号");
                    return false;
                }
                if (TextUtils.isEmpty(et_password.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写游戏密码");
                    return false;
                }
                if (et_account_number.getText().length() < 6) {
                    if (flag == 1) ToastUtils.showShort("游戏账号不能小于6位");
                    return false;
                }
                if (et_password.getText().length() < 6) {
                    if (flag == 1) ToastUtils.showShort("游戏密码不能小于6位");
                    return false;
                }
            }
            if (TextUtils.isEmpty(et_name.getText())) {
                if (flag == 1) ToastUtils.showShort(et_name.getHint().toString());
                return false;
            }
            if (ShowMoblie && TextUtils.isEmpty(et_verification_moblie.getText())) {
                if (flag == 1) ToastUtils.showShort("请填写号主联系方式");
                return false;
            }
            if (GameID == 136) {
                if (TextUtils.isEmpty(et_racing_name.getText())) {
                    ToastUtils.showShort("请输入您拥有的赛车车名");
                    return false;
                }
            }
            if (isMsOdr) {
                if (TextUtils.isEmpty(et_ms_1.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写分账号");
                    return false;
                }
                if (TextUtils.isEmpty(et_ms_2.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写阵营");
                    return false;
                }
                if (TextUtils.isEmpty(et_ms_3.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写种族和性别");
                    return false;
                }
                if (TextUtils.isEmpty(et_ms_4.getText())) {
                    if (flag == 1) ToastUtils.showShort("请填写职业和天赋");
                    return false;
                }
            }
            if (isMerchantPage()) {
                if (TextUtils.isEmpty(et_security_price.getText())) {
                    ToastUtils.showShort("请填写安全保证金");
                    return false;
                }
                if (TextUtils.isEmpty(et_efficiency_price.getText())) {
                    ToastUtils.showShort("请填写效率保证金");
                    return false;
                }
            }
            // For other-level orders with the fragment present, this block returns, so the appoint
            // and IsRpriceMembers checks below never run for them.
            if (judgeOtherGame()) {
                if (otherGameFragment != null) {
                    if (TextUtils.isEmpty(otherGameFragment.et_task_title.getText())) {
                        ToastUtils.showShort("请填写订单任务");
                        return false;
                    }
                    if (TextUtils.isEmpty(otherGameFragment.etOrderPrice.getText())) {
                        ToastUtils.showShort("请填写订单价格");
                        return false;
                    }
                    if (TextUtils.isEmpty(otherGameFragment.etOrderLimit.getText())) {
                        ToastUtils.showShort("请填写代练时限");
                        return false;
                    }
                    if (otherGameFragment.et_mxdj.isShown() && TextUtils.isEmpty(otherGameFragment.et_mxdj.getText())) {
                        ToastUtils.showShort("请填写订单时限");
                        return false;
                    }
                    if (TextUtils.isEmpty(resultEntity.getPrice1())) {
                        ToastUtils.showShort("请填写安全保证金");
                        return false;
                    }
                    if (TextUtils.isEmpty(resultEntity.getPrice2())) {
                        ToastUtils.showShort("请填写效率保证金");
                        return false;
                    }
                    if (intentEntity.getGameID() == 190 && TextUtils.isEmpty(otherGameFragment.et_mxdj.getText())) {
                        ToastUtils.showShort("请填写冒险等级");
                        return false;
                    }
                    if (intentEntity.getGameID() == 107 && TextUtils.isEmpty(otherGameFragment.et_mwdj.getText()) && otherGameFragment.ll_mwdj.isShown() && intentEntity.getPageType() == 100) {
                        ToastUtils.showShort("请填写铭文等级");
                        return false;
                    }
                    if (!checkXieYi && !Insurance.equals("0")) {
                        if (flag == 1) ToastUtils.showShort("请确认《保险须知》《代练安全险》");
                        return false;
                    }
                    return true;
                }
            }
        } else {
            if (TextUtils.isEmpty(et_sprring_name.getText())) {
                if (flag == 1) ToastUtils.showShort(et_sprring_name.getHint().toString());
                return false;
            }
            if (TextUtils.isEmpty(et_user_mobile.getText())) {
                if (flag == 1) ToastUtils.showShort(et_user_mobile.getHint().toString());
                return false;
            }
            if (et_user_mobile.getText().length() < 8) {
                if (flag == 1) ToastUtils.showShort("联系方式不能小于8位");
                return false;
            }
        }
        // With the appoint option checked, a member must have been chosen.
        if (appointFragment != null && appointFragment.checkDailian) {
            if (TextUtils.isEmpty(intentEntity.getMembers())) {
                ToastUtils.showShort("请选择代练");
                return false;
            }
        }
        // When IsRpriceMembers equals GameID as text and currentPrice is set, the price must reach
        // the base price. Example: 90 against a base of 100 fails.
        if (IsRpriceMembers.equals("" + GameID)) {
            String basePrice = intentEntity.getRecommendPrice().getBasePrice();
            if (!TextUtils.isEmpty(currentPrice)) {
                if (Integer.parseInt(currentPrice) < Integer.parseInt(basePrice)) {
                    if (flag == 1)
                        ToastUtils.showLong("指定成员已开启高级代练特权，发单价格不得低于优选价格");
                    return false;
                }
            }
        }
        if (!checkXieYi && !Insurance.equals("0")) {
            if (flag == 1) ToastUtils.showShort("请确认《保险须知》《代练安全险》");
            return false;
        }
        return true;
    }

    /**
     * Compares the free balance (SumBal minus FreezeBal) with what this release needs. A new order
     * needs the whole releasePrice, an edit only the increase over the old price, plus any bounty,
     * plus insurance on new orders. Example: balance 150, new price 110, bounty 20 and insurance 5
     * need 135 and pass. When short and isRecharge is not 1, showPayForDialog(1) opens.
     */
    public boolean judBalance(int isRecharge) {
        setReleasePriceAndTimes();
        UserInfoListBean userInfo = Util.getUserInfoList();
        float balance = userInfo.getSumBal() - userInfo.getFreezeBal();
        int difference = 0;
        if (intentEntity.getModifyOrder() != -1) {
            difference = Integer.parseInt(releasePrice) - intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getPrice();
        } else {
            difference = Integer.parseInt(releasePrice);
        }
        difference += haveBounty() ? bountyPrice : 0;
        difference += (Insurance.equals("0") || intentEntity.getModifyOrder() != -1) ? 0 : Integer.parseInt(Insurance);
        if (balance - difference >= 0) return true;
        if (isRecharge != 1) showPayForDialog(1);
        return false;
    }

    /**
     * Other-level orders use the typed task plus game-specific suffixes. Other orders start from
     * initTiltle, or the YS task title for GameID 190 type "10", and add the pieces still missing.
     * A piece is added only when not already contained, and an empty piece counts as contained.
     * Example: initTiltle "T" and suffixTitle "有防沉迷" alone give "T 有防沉迷".
     */
    public String getTaskTitle() {
        String title = "";
        String suffixStr = "";
        if (judgeOtherGame()) {
            if (GameID == 190)
                suffixStr = " 冒险等级" + otherGameFragment.et_mxdj.getText();
            if (GameID == 107) {
                String text = otherGameFragment.et_task_title.getText().toString();
                if (!text.contains("铭文") && !TextUtils.isEmpty(otherGameFragment.et_mwdj.getText()))
                    suffixStr = " 铭文" + otherGameFragment.et_mwdj.getText() + "级";
            }
            title = otherGameFragment.et_task_title.getText().toString().trim();
            if (!title.contains("陪") && intentEntity.getEnterType() == 2)
                title = "陪练 " + title;
            title = title + suffixStr;
            return title;
        }
        // GameID 110 adds the ninja count, prefixed with "忍者数量" when the value lacks it. GameID
        // 136 adds the car name.
        if (GameID == 110) {
            if (intentEntity.getRzsl().contains("忍者数量"))
                title = " " + intentEntity.getRzsl();
            else
                title = " 忍者数量" + intentEntity.getRzsl();
        }
        if (GameID == 136) {
            title = " " + et_racing_name.getText().toString().trim();
        }
        String title2;
        if ((GameID == 190) && (intentEntity.getLevelType2().equals("10"))) {
            title2 = intentEntity.getYsTaskTitle();
        } else {
            title2 = initTiltle;
        }
        if (!title2.contains(endTiltle)) title2 += endTiltle;
        if (!title2.contains(suffixTitle)) title2 += " " + suffixTitle;
        if (!title2.contains(title)) title2 += title;
        if (!title2.contains(headTitle)) title2 = headTitle + title2;
        if (!title2.contains(fixEndTitle)) title2 += fixEndTitle;
        if (!title2.contains(sjpcEndTitle)) title2 += sjpcEndTitle;
        if (judgeOtherGame() && !title2.contains("陪") && intentEntity.getEnterType() == 2)
            title2 = "陪练 " + title2;
        return title2.trim();
    }

    /**
     * An edit that moved the zone server sets RESULT_OK, posts the serial number and finishes.
     * Every other case tells the price page to finish, posts the success bean and finishes. Both
     * paths post closeKillerAc after finish().
     */
    public void BackToOrderList() {
        if (intentEntity.getFollowInvoiceBean() != null) {
            if (!intentEntity.getZoneServerID().equals(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getZoneServerID())) {
                if (intentEntity.getModifyOrder() != -1) {
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(shareSerialNo, " ModifyOrder");
                    finish();
                    EventBus.getDefault().post("closeKillerAc", "closeKillerAc");
                    return;
                }
            }
        }
        EventBus.getDefault().post(true, "finish_SugPriceActivity");
        EventBus.getDefault().post(setRSucIntentBean(), "ReleaseSuccess");
        finish();
        EventBus.getDefault().post("closeKillerAc", "closeKillerAc");
    }

    private RSucIntentBean setRSucIntentBean() {
        RSucIntentBean rbean = new RSucIntentBean();
        rbean.setBlackUser(blackUser);
        rbean.setGameId(GameID + "");
        // Type 0 for enter type 1, otherwise 1. An optimal order at or above the base price
        // overrides it with 2; for example currentPrice 120 with base 100 gives 2.
        int czlx = intentEntity.getEnterType() == 1 ? 0 : 1;
        czlx = isYxGame() && Integer.parseInt(currentPrice) >= Integer.parseInt(intentEntity.getRecommendPrice().getBasePrice()) ? 2 : czlx;
        rbean.setType(czlx);
        rbean.setPos(1);
        return rbean;
    }

    public void nextRelease() {
        // An edit with an unchanged price skips payment and saves directly with an empty password.
        // The exceptions are a changed zone server, a changed channel type, a changed or present
        // bounty. Those cases, any price change, and every new order go on to ticket choice.
        if (intentEntity.getModifyOrder() != -1) {
            setReleasePriceAndTimes();
            if (releasePrice.equals(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getPrice()+"")) {//订单金额没变
                if (!intentEntity.getZoneServerID().equals(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getZoneServerID())) {
                    getPubTicket();
                    return;
                }
                if (OriginallyCt != ChannelType) {
                    getPubTicket();
                    return;
                }
                if ((intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getRewardMoney() > 0 && bountyPrice != intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getRewardMoney()) || haveBounty()) {
                    getPubTicket();
                    return;
                }
                relsDetailsHttpManager.ModifyOrderRelease("");
            } else {
                setReleasePriceAndTimes();
                getPubTicket();
            }
        } else {
            setReleasePriceAndTimes();
            getPubTicket();
        }
    }

    public void ModifyRewardOrder() {
        // Only GameIDs 107 and 100 in optimal-price mode update their bounty tasks after an edit.
        if (GameID == 107 || GameID == 100) {
            if (isYxGame()) {
                relsDetailsHttpManager.ModifyRewardBatch(shareSerialNo, bountyAddList, cusBountyModel, EditPass);
            }
        }
    }

    // 判断是否跳转渠道
    private boolean isGetPubTicket() {
        // Four cases skip ticket choice and go straight to payment: directed channels, enter type
        // 2 on other-level orders of the four listed GameIDs, and other-level or custom-priced
        // orders of optimal games.
        if (ChannelType == 2) {
            return false;
        }
        if (intentEntity.getEnterType() == 2 && isOtherLeveType) {
            if (GameID == 107 || GameID == 100 || GameID == 156 || GameID == 124) {
                return false;
            }
        }
        if (judgeOtherGame()) {
            if (Util.getInstance().isOptGame("" + GameID)) {
                return false;
            }
        }
        return true;
    }

    public boolean judgeOtherGame() {
        // True for other-level orders, and for any order switched to the custom price view.
        return isOtherLeveType || cutPriceViewStatus == PriceViewStatus.CUSTOM_PRICE;
    }

    /**
     * 优选游戏
     */
    public boolean isYxGame() {
        // Optimal games use the recommended price fields (base, min, ensure). This becomes false
        // once custom pricing is on.
        return !judgeOtherGame() && Util.getInstance().isOptGame("" + GameID);
    }

    public boolean isYxGameCustom() {
        // Checks the same game list, but only while custom or other-level pricing is on.
        return judgeOtherGame() && Util.getInstance().isOptGame("" + GameID);
    }

    private void getPubTicket() {
        // The first argument says whether currentPrice reaches the base price: "1" for 100 against
        // 100, "0" for 99. Other-level orders send "0" with a base of "0".
        String maxPricde = "0";
        if (!judgeOtherGame()) {
            maxPricde = intentEntity.getRecommendPrice().getBasePrice();
        }
        if (isGetPubTicket()) {
            relsDetailsHttpManager.ChoosePubTicketNew(
                    !judgeOtherGame() && Integer.parseInt(currentPrice) >= Integer.parseInt(maxPricde) ? "1" : "0",
                    releasePrice, maxPricde);
        } else {
            showPayForDialog(2);
        }
    }

    public void goQuickPay() {
        setReleasePriceAndTimes();
        // Every path refreshes user info with Decision 1, except a short balance, which fetches
        // recharge options instead.
        if (value.equals("1")) {
            getUserInfoLists(1);
        } else if (value.equals("2")) {
            if (isNewUser == 1) {
                if (judBalance(1)) {
                    getUserInfoLists(1);
                } else {
                    relsDetailsHttpManager.GetRechargerice();
                }
            } else {
                getUserInfoLists(1);
            }
        } else if (value.equals("3")) {
            if (judBalance(1)) {
                getUserInfoLists(1);
            } else {
                relsDetailsHttpManager.GetRechargerice();
            }
        }
    }

    public void getUserInfoLists(int decision) {
        // Decision tells dispUserInfoDatas what to do with the reply: 1 continues toward payment,
        // 0 only refreshes the contact fields.
        Decision = decision;
        relsDetailsHttpManager.getUserInfoList();
    }

    public void httpGameCertificationAdvertSwitch(String gameId, String typeId) {
        relsDetailsHttpManager.GameCertificationAdvertSwitch(gameId, typeId);
    }

    private void takeOrderSet() {
        // Only merchant releases load the take-order game list.
        if (IsMerchant == 1) {
            relsDetailsHttpManager.GetReceivOrderGameList();
        }
    }

    private void setOrderRequire() {
        // Followed orders that carry ExtStr or Require text rebuild the state locally through
        // setPopResultEt(1) when they are other-level or not FollowType 2. Otherwise the server is
        // asked. The local enterType is first that popType 1, then becomes 3 for enter type 2 or
        // stays 1.
        txt_spc_hint.setText((isMerchantEntrance && !isOtherLeveType) ? "订单要求等" : "保证金/订单要求等");

        FollowInvoiceBean followInvoiceBean = intentEntity.getFollowInvoiceBean();
        int enterType = 1;
        if (followInvoiceBean != null) {
            OrderDeatilsBean orderDeatilsBean = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean();
            if (!TextUtils.isEmpty(orderDeatilsBean.getExtStr()) || !TextUtils.isEmpty(orderDeatilsBean.getRequire())) {//历史订单
                if (judgeOtherGame()) {
                    setPopResultEt(enterType, null);
                    return;
                }
                if (intentEntity.getFollowInvoiceBean().getFollowType() != 2) {//非追加
                    setPopResultEt(enterType, null);
                    return;
                }
            }
        }
        enterType = intentEntity.getEnterType() == 2 ? 3 : 1;

        // levelType3 is the number before "场" in NeedCang: "10场" gives 10, and a value without "场"
        // gives 5. Only category 2 keeps it; other categories send 0. GameID 394 with order mode
        // 34 sends QwPos instead, and other-level orders use mode 11.
        int levelType3 = intentEntity.getNeedCang().contains("场") ? Integer.parseInt(intentEntity.getNeedCang().replace("场", "")) : 5;
        if (intentEntity.getCategory() != 2) {
            levelType3 = 0;
        }
        int mode = judgeOtherGame() ? 11 : intentEntity.getOrderMode();
        // 394 游戏的 34 模式改用位置参数
        if (intentEntity.getGameID() == 394 && intentEntity.getOrderMode() == 34) {
            levelType3 = intentEntity.getQwPos_394();
        }
        relsDetailsHttpManager.GetOrderRequire("" + intentEntity.getGameID(), "" + enterType, "" + mode, "" + intentEntity.getCategory(), "" + levelType3);
    }

    /**
     * Finds TicketID in availableList and returns the amount it takes off. Cash coupons return
     * their amount. Discount coupons (type 2) return the price minus the discounted price rounded
     * up. Example: releasePrice 100 and floatAmount 8 give a factor of 0.8, so 100 minus 80 is 20
     * off. When the ticket is not found, TicketID is reset to "0", type to "1", and -1 is
     * returned.
     */
    private int judAvailable() {
        if (availableList.size() > 0) {
            for (CouponBean bean : availableList) {
                if (bean.getID().equals(TicketID)) {
                    int orgPrice = bean.getAmount();
                    if (bean.getType() == 2) {
                        float discount = (bean.getfloatAmount() / 10);
                        DiscountAmount = bean.getfloatAmount();
                        // The factor goes through Float.toString so that BigDecimal gets the short
                        // decimal, such as 0.85. Rounding UP on 99 times 0.85, which is 84.15,
                        // gives 85, so 14 is taken off.
                        orgPrice = Integer.parseInt(releasePrice) - new BigDecimal(releasePrice).multiply(new BigDecimal(Float.toString(discount))).setScale(0, RoundingMode.UP).intValue();
                        TicketType = "2";
                    } else {
                        TicketType = "1";
                        DiscountAmount = 0;
                    }
                    return orgPrice;
                }
            }
        }
        TicketType = "1";
        TicketID = "0";
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty nonceStr means an external payment was started. Returning to the screen asks
        // the server whether it completed.
        if (!TextUtils.isEmpty(nonceStr)) {
            relsDetailsHttpManager.OneScoreCheckPay(nonceStr);
        }
    }

    public void ReChargeQuota(ArrayList<RechareTypeModel> datalist) {
        this.datalist = datalist;
        relsDetailsHttpManager.ReChargeQuota(releasePrice);
    }

    public void reuslRecChargeQuota(String payScoreAmt, String result) {
        // The shown amount is releasePrice plus the score amount; for example 110 and "2.5" give
        // 112.5.
        RechargeEntranceDialog.create(Integer.parseInt(releasePrice) + Double.parseDouble(payScoreAmt), datalist, result)
                .setmChooseListener(mChooseListener)
                .show(getSupportFragmentManager(), "");
    }

    public void addInsuranceFr() {
        // Edits keep the order's existing insurance and claim limit and add no fragment, so
        // insureFragment stays null and priceChange does nothing. New orders get an InsureFragment
        // with the request as its argument.
        if (intentEntity.getModifyOrder() != -1) {
            Insurance = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getInsurance() + "";
            MaxClaimAmount = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getMaxClaimAmount() + "";
        } else {
            if (insureFragment == null) {
                insureFragment = new InsureFragment();
            }
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            insureFragment.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_insurance, insureFragment);
            ft.commit();
            fr_insurance.setVisibility(View.VISIBLE);
        }
    }

    public void addOtherGameFr() {
        // The fragment is committed only once. Switching from HIGHT_PRICE hides the price views,
        // marks CUSTOM_PRICE, and resets requirements and bounty. On first setup
        // cutPriceViewStatus is null, so no reset happens.
        suffixTitle = "";
        if (otherGameFragment == null) {
            otherGameFragment = new OtherGameFragment();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            otherGameFragment.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_other_game, otherGameFragment);
            ft.commit();
        }
        fr_other_game.setVisibility(View.VISIBLE);
        rl_hero_click.setVisibility(View.GONE);
        if (cutPriceViewStatus == PriceViewStatus.HIGHT_PRICE) {
            fr_mutil_price.setVisibility(View.GONE);
            fr_new_mutil_price.setVisibility(View.GONE);
            fr_order_title.setVisibility(View.GONE);
            cutPriceViewStatus = PriceViewStatus.CUSTOM_PRICE;
            resetOtherOrderParams();
        }
    }

    private void resetOtherOrderParams() {
        // Starts from a fresh result entity with empty sums, then recomputes the prices and
        // requests the requirements again for the new mode.
        resultEntity = new SpecialPopResultEntity();
        addPriceList = new ArrayList<>();
        suffixTitle = "";
        addPricePercent = 0;
        addHour = 0;
        resetBuntyTask(false);
        setReleasePriceAndTimes();
        setOrderRequire();
    }

    private void addOldPriceFr() {
        // The old single-list price fragment is committed once and afterwards only shown.
        if (multiPriceTypeFragment == null) {
            multiPriceTypeFragment = new MultiPriceTypeFragment();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            multiPriceTypeFragment.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_mutil_price, multiPriceTypeFragment);
            ft.commit();
        }
        fr_mutil_price.setVisibility(View.VISIBLE);
    }

    private void addNewPriceFr() {
        // The task-title fragment and the new price list are each committed once, and both
        // containers are shown.
        if (orderTaskTitleFr == null) {
            orderTaskTitleFr = new OrderTaskTitleFr();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            orderTaskTitleFr.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_order_title, orderTaskTitleFr);
            ft.commit();
        }

        if (newMultiPirceListFr == null) {
            newMultiPirceListFr = new NewMultiPirceListFr();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            newMultiPirceListFr.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_new_mutil_price, newMultiPirceListFr);
            ft.commit();
        }
        fr_new_mutil_price.setVisibility(View.VISIBLE);
        fr_order_title.setVisibility(View.VISIBLE);
    }

    public void addAppointFr() {
        // GameID 394 with LevelType2 "40" or "34" gets no appoint fragment, and an existing
        // fragment is never replaced.
        boolean isWzSpecial = intentEntity.getGameID() == 394 && (intentEntity.getLevelType2().equals("40") || intentEntity.getLevelType2().equals("34"));
        if (appointFragment == null && !isWzSpecial) {
            appointFragment = new AppointFragment();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", intentEntity);
            appointFragment.setArguments(mBundle);
            FragmentTransaction ft = getAppFragmentManager().beginTransaction();
            ft.replace(R.id.fr_appoint, appointFragment);
            ft.commit();
        }
    }

    public void addMultiPriceFr() {
        // Merchant pages always use the new fragments. Otherwise PriceType 1 selects the old list
        // and any other value the new one, and a missing multi-price entity adds neither. Coming
        // back from custom pricing resets the requirement state and requests it again.
        if (isMerchantPage()) {
            addNewPriceFr();
        } else {
            if (intentEntity.getMultiPriceEntity() != null) {
                if (intentEntity.getMultiPriceEntity().getResult1().getPriceType() == 1) {
                    addOldPriceFr();
                } else {
                    addNewPriceFr();
                }
            }
        }
        if (cutPriceViewStatus == PriceViewStatus.CUSTOM_PRICE || fr_other_game.isShown()) {
            fr_other_game.setVisibility(View.GONE);
            resultEntity = new SpecialPopResultEntity();
            cutPriceViewStatus = PriceViewStatus.HIGHT_PRICE;
            setOrderRequire();
            isShowHeroView();
        } else {
            cutPriceViewStatus = PriceViewStatus.HIGHT_PRICE;
        }
    }

    public void dispUserInfoDatas(UserInfoListBean result, String jsonObjData) {
        userInfolistBean = result;
        isNewUser = result.getIsNewUser();
        // The raw reply JSON is saved through SPHelper.
        SPHelper.saveUserInfoList(this, jsonObjData);
        // Decision 1 continues toward payment. Without a pay password the 1018 dialog offers
        // setup. Other-level orders skip the price-raise suggestion and go straight to the keyword
        // check.
        if (Decision == 1) {
            if (Util.getHavePayPass().equals("0")) {
                new MyDialogHint<>().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {
                if (judgeOtherGame()) {
                    MarkUp = false;
                    relsDetailsHttpManager.IsContainKeyWord();
                } else {
                    showAddPriceDialog();
                }
            }
        } else if (Decision == 0) {
            setUserInfo();
        }
    }

    public void payRueslt(String result) {
        // Alipay replies containing "禁止支付" stop with a toast. Other alipay replies go to
        // relsDatasUtils.aliPay together with mHandler.
        if (payType.equals(alipay)) {
            if (result.contains("禁止支付")) {
                ToastUtils.showShort(result);
                Util.dismissLoading();
                return;
            }
            relsDatasUtils.aliPay(result, this, mHandler);
        } else {
            try {
                // Wxpay replies are told apart by content. "MicroAppPay" opens the mini-program
                // payment, "Sign=WXPay" is parsed as JSON for the app payment, and anything else
                // goes to Util.toApp. Exceptions are ignored.
                if (result.contains("MicroAppPay")) {
                    relsDatasUtils.payWXApplet(releasePrice, this);
                } else if (result.contains("Sign=WXPay")) {
                    JSONObject jobj = new JSONObject(result);
                    relsDatasUtils.payWeixin(this, jobj);
                } else {
                    Util.toApp(this, result);
                }
            } catch (Exception e) {
            }
        }
    }

    public void shareRueslt(ShareOrderBean shareModel) {
        shareOrderBean = shareModel;
        // Phones whose type contains the listed marker skip the share dialog: the text is copied
        // and the screen closes. Other phones get ShareDialog in mode 2 for status 0, mode 1
        // otherwise.
        if (Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon")) {
            String content = relsDatasUtils.getShareOrderContent(orderDeatilsBean, shareModel, releasePrice);
            Util.setClipboard(ReleaseOrderActivity.this, content);
            ToastUtils.showShort("复制到粘贴板成功");
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_219");
            BackToOrderList();
        } else {
            ShareDialog.create(shareModel.getStatus() == 0 ? 2 : 1)
                    .setmChooseListener(chooseClickListener)
                    .show(getSupportFragmentManager(), ShareDialog.class.getName());
        }
    }

    public void editOrderSucDig(int type) {
        // Type 1 updates the existing bounty tasks with the saved password; other types add new
        // ones when any are set. The studio check and the success dialog follow either way.
        if (type == 1) {
            ModifyRewardOrder();
        } else {
            addBountyOrder();
        }
        relsDetailsHttpManager.IsStudioOrder(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getSerialNo());
        new MyDialogHint<>().create(1, 10111, "修改订单成功！", "-1", "确认").setmGravity(Gravity.CENTER).setMyDialogHintOnclickListener(editOrderListener3).show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    public void addBountyOrder() {//追加赏金
        if (haveBounty()) {
            relsDetailsHttpManager.AddRewardBatch(shareSerialNo, "10", bountyAddList, cusBountyModel);
        }
    }

    /**
     * 发单成功提示对话框
     */


    public void addOrderSucDig() {
        // Sends an analytics action for each order trait that applies (optimal, normal channel, at
        // base price, other-level, directed, category 2). The vendor channel is recorded when
        // PubType is set.
        Log.d("LevelOrderAddData", "LevelOrderAddData:" + intentEntity.getIsAutoTransferOrder());
        intentEntity.getIsAutoTransferOrder();

        UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process13);
        if (isYxGame() && ChannelType != 2) {
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process15);
        }
        if (isYxGame()) {
            String pPrice = optPrice;

            String bPrice = intentEntity.getRecommendPrice().getBasePrice();
            if (Integer.parseInt(pPrice) >= Integer.parseInt(bPrice)) {
                UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process14);
            }
        }
        if (judgeOtherGame()) {
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process16);
        }

        if (ChannelType == 2) {
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process17);
        }
        if (intentEntity.getCategory() == 2) {
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process18);
        }
        if (intentEntity.getPubType() != 0) {
            relsDetailsHttpManager.VendorBillChannelStatisticsSave(intentEntity.getPubType(), 2);
        }
        String con = "";
        String tie = "";
        String cant = "取消";
        String cca = "确认";
        List<String> showcoentons = Arrays.asList("请务必设置游戏内二级密码，以保障账号安全");
        // Dialog text depends on category: 2 and 1 have their own titles and texts with cancel and
        // confirm, and other categories offer "确认" and "分享". The security reminder, where present,
        // is highlighted in red. Category 1 also states the auto-delete time.
        if (intentEntity.getCategory() == 2) {
            tie = "全胜订单发布成功";
            con = "发布全胜订单成功，预计30分钟内会被接手，可前往”我的-我的订单-我发布的“中查看订单详情，请及时关注账号信息哦！\n请务必设置游戏内二级密码，以保障账号安全";
        } else if (intentEntity.getCategory() == 1) {
            tie = "限时订单发布成功";
            con = "发布限时订单成功，预计1小时内被接手，" +
                    "若订单" + TimeUtil.getSucOrderHintTime(intentEntity.getDeleteTime()) + "小时内未被接手，将会自动删除订单。\n" +
                    "可前往“我的-我的订单-我发布的”中查看订单详情分享订单会加快接手速度哦!\n请务必设置游戏内二级密码，以保障账号安全";
            cca = "确认";
            cant = "取消";
        } else {
            tie = "发布成功";
            con = "发布订单成功，预计3小时内被接手，可前往'我的-我的订单-我发布的'中查看订单详情\n分享订单会加快接手速度哦！" +
                    (GameID == 107 ? "\n请务必设置游戏内二级密码，以保障账号安全" : "");
            cant = "确认";
            cca = "分享";
        }
        ConfirmationDialog.build().setTitle(tie)
                .setContent(con)
                .setConfirm(cca)
                .setCancel(cant)
                .addContentKeys(showcoentons, 0xFFE65050)
                .addConfirmClick((dialogResultEntity, i) -> {
                    // A pending Msg is shown first, and its confirm then runs the same action.
                    if (!TextUtils.isEmpty(Msg)) {
                        showMsgDialog(1);
                    } else {
                        confirmClick();
                    }
                })
                .addCancelClick((dialogResultEntity, i) -> {
                    if (!TextUtils.isEmpty(Msg)) {
                        showMsgDialog(2);
                    } else {
                        cancelClick();
                    }
                })
                .show(getAppFragmentManager(), "");
    }

    /**
     * enterType 1 continues with confirmClick, any other value with cancelClick.
     */
    private void showMsgDialog(final int enterType) {
        ConfirmationDialog.build().setCancel("")
                .setConfirm("确认")
                .setTitle("")
                .setContent(Msg)
                .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                    @Override
                    public void onClick(DialogResultEntity obj, int position) {
                        if (enterType == 1) {
                            confirmClick();
                        } else {
                            cancelClick();
                        }
                    }
                }).show(getAppFragmentManager(), "");
    }

    private void cancelClick() {
        // Categories 1 and 2 only leave. Others log the event, load the order details with mode 2,
        // and leave.
        if (intentEntity.getCategory() == 1 || intentEntity.getCategory() == 2) {
            BackToOrderList();
        } else {
            //发布成功"取消"埋点(app-InsertAppInformationLog)
            InsertAppInformationLog();
            relsDetailsHttpManager.LevelOrderDetail(shareSerialNo, 2);
            BackToOrderList();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_216");
        }
    }

    private void confirmClick() {
        // Categories 1 and 2 leave. Others log the event, open the order manager with share set
        // for this serial, and leave.
        if (intentEntity.getCategory() == 1 || intentEntity.getCategory() == 2) {
            BackToOrderList();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_216");
        } else {
            //分享单子
            Util.showDialog(getSupportFragmentManager());
            //发布成功"分享"埋点(app-InsertAppInformationLog)
            InsertAppInformationLog();
            //分享单子
            startActivity(new Intent(this, OrderManagerActivity.class).putExtra("share", 1).putExtra("shareSerialNo", shareSerialNo));
            BackToOrderList();
        }
    }

    private void showAddPriceDialog() {
        // Suggests raising the price to the base price only when the gap is above 0 and at most
        // 10% of the base. Example: base 100 and current 95 give a gap of 5 and the dialog;
        // current 80 gives 20 and skips it. Every path ends in the keyword check, with MarkUp
        // telling whether the raise was accepted.
        int cprice = Integer.parseInt(currentPrice);
        int bprice = Integer.parseInt(intentEntity.getRecommendPrice().getBasePrice());
        int price = bprice - cprice;
        //弹框提醒用户是否加价发单
        if (price <= 0 || price > bprice * 0.1) {
            MarkUp = false;
            relsDetailsHttpManager.IsContainKeyWord();
            return;
        }
        new MyDialogHint().create(1, 2001, "建议加价" + price + "元发布优选订单，高级代练更效率更省心", "#E86161", price + "元",
                "残忍拒绝", "加价发布")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
            @Override
            public void dialogconfirm(int type, Object obj) {
                //确认加价
                MarkUp = true;
                // Accepting moves the price fragment to the base price with the current limit.
                // Without that fragment only MarkUp changes.
                if (multiPriceTypeFragment != null) {
                    multiPriceTypeFragment.PriceCheckType(bprice + "", currentLimit);
                }
                relsDetailsHttpManager.IsContainKeyWord();
            }

            @Override
            public void dialogCancel(int type, Object obj) {
                //取消加价
                MarkUp = false;
                relsDetailsHttpManager.IsContainKeyWord();
            }
        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    //检查是否能进行赏金订单发布
    private boolean haveBounty() {
        // True when any preset task is chosen, or when the custom model is checked; false when
        // neither.
        if (bountyAddList.size() > 0) return true;
        if (cusBountyModel == null) return false;
        else {
            return cusBountyModel.isIscheck();
        }
    }

    public void showPayForDialog(final int JumpType) {
        // Builds the amount the order freezes and opens the password dialog when the balance is
        // enough, the mixed-pay dialog otherwise. Example: price 100 with a bounty of 20 and a 10
        // coupon gives 110.
        int total = Integer.parseInt(releasePrice);
        List<String> typeList = new ArrayList<>();

        //赏金订单金额计算
        if (haveBounty()) {
            total = total + bountyPrice;
        }
        /*
         * 判断是否有内部人售卖
         * */
        boolean IsNeiBuSale = !(TextUtils.isEmpty(intentEntity.getMembers()) && TextUtils.isEmpty(intentEntity.getMaster()));
        // Coupons apply only for JumpType 1 and when neither member nor master is set. cType
        // carries the coupon amount or -1. cPrice is -1 when a coupon applies, otherwise the
        // available count, 0 when only usable coupons exist, and -2 when there are none.
        int cType = -1;
        int cPrice = -1;
        if (JumpType == 1 && !IsNeiBuSale) {
            int couponPrice = judAvailable();
            cType = couponPrice == -1 ? -1 : couponPrice;
            cPrice = couponPrice == -1 ? (!availableList.isEmpty() ? availableList.size() : (UseCpList.isEmpty() ? -2 : 0)) : -1;
            if (couponPrice != -1) {

                total = total - couponPrice;
            }
        }

        // typeList collects the amounts the dialog highlights: the total, insurance, the premiums
        // or the price, the bounty, currentPrice, and the total again when the balance suffices.
        typeList.add(total + "元");
        String msgIns = "";//保险
        String msg = "";//赏金订单
        String gmsg = "";//订单溢价
        String omsg = "";//其他加价
        // Insurance is only charged and mentioned on new orders.
        if (!Insurance.equals("0") && intentEntity.getModifyOrder() == -1) {
            msgIns = ",并支付"+insuranceName+"财险" + Insurance + "元。";
            typeList.add(Insurance+"元");
        }

        gmsg = getAddPriceHint();
        // With premiums the summary uses the combined premium text. Without them it mentions the
        // bounty only when one is set.
        if (!TextUtils.isEmpty(gmsg)) {
            //存在加价现象
            omsg = getReleasePremiumHint(gmsg);
            typeList.addAll(addPriceKeys);
        } else {
            msg = haveBounty() && bountyPrice > 0 ? "（订单金额" + releasePrice + "元;赏金订单" + bountyPrice + "元）" : "";
            typeList.add(releasePrice + "元");
        }
        if (!TextUtils.isEmpty(msg)) {
            typeList.add(bountyPrice + "元");
        }
        if (!TextUtils.isEmpty(omsg)) {
            typeList.add(currentPrice + "元");
        }

        String msg2 = "发布订单后，您的订单将被冻结" + total + "元" + msg + omsg + msgIns;
        // After an accepted raise, the message states the new price first.
        if (MarkUp) {
            msg2 = "订单价格修改为" + currentPrice + "元，发布订单后，您的帐号将被冻结" + total + "元" + ";" + msg + omsg + msgIns;
        }
        // judBalance(1) checks the balance without reopening this dialog.
        if (judBalance(1)) {
            typeList.add(total + "元");
            myDialogHint = new MyDialogHint().create(2, total, 2025, cPrice, cType,
                    msg2, 0, true, "#E86161", typeList, userInfolistBean.getNoDigitalPass(), true);
            myDialogHint.setNeiBu(IsNeiBuSale);
            myDialogHint.setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            myDialogHint.setOnDismissListener(onClickListener);
        } else {
            // With too little balance, the mixed-pay dialog gets the available balance, the
            // premium and bounty lines, and cash coupons only; discount coupons (type 2) are left
            // out.
            UserInfoListBean infolistBean = Util.getUserInfoList();
            float bal = infolistBean.getSumBal() - infolistBean.getFreezeBal();
            List<MixPayDetailsModel> addList = getRechargeAddPriceHint();
            if (haveBounty() && bountyPrice > 0) {
                addList.add(new MixPayDetailsModel().setHead("赏金订单").setPrice(bountyPrice));
            }
            boolean isFollow = intentEntity.getFollowInvoiceBean() != null && intentEntity.getModifyOrder() != -1;
            String startPrice = judgeOtherGame() ? "0" : intentEntity.getRecommendPrice().getBasePrice();
            // canJiaJia is "1" only for orders that are not other-level and whose releasePrice
            // reaches the base price.
            String canJiaJia = judgeOtherGame() || Integer.parseInt(releasePrice) < Integer.parseInt(startPrice) ? "0" : "1";
            List<CouponBean> avList = new ArrayList<>();
            List<CouponBean> useList = new ArrayList<>();
            if (!IsNeiBuSale) {
                if (availableList != null)
                    for (int i=0;i<availableList.size();i++){
                        CouponBean cou = availableList.get(i);
                        if (cou.getType() == 2) continue;
                        avList.add(cou);

                    }

                if (UseCpList != null) {
                    for (int i=0;i<UseCpList.size();i++){
                        CouponBean coux = UseCpList.get(i);
                        if (coux.getType() == 2) continue;
                        useList.add(coux);

                    }
                    // The first usable entry's heading is rewritten to count only cash coupons,
                    // for example "可用现金券（3张）".
                    if (useList.size() > 0 && useList.get(0).getSubheading() != null
                            && useList.get(0).getSubheading().startsWith("可用现金券")) {
                        useList.get(0).setSubheading("可用现金券（" + avList.size() + "张）");
                    }
                }
            }
            new PayDialogManage().showReleseOrderMixPayDialog(getAppFragmentManager(), isFollow ? "编辑订单" : "发布订单", intentEntity.getLevelType2(), Integer.parseInt(currentPrice)
                    , bal, cType, TicketID, !TextUtils.isEmpty(msgIns) ? Integer.parseInt(Insurance) : 0, intentEntity.getEnterType(), canJiaJia, startPrice, avList
                    , useList, addList, IsNeiBuSale, new PayDialogManage.IPayFor() {
                                @Override
                                public void PayForSuccess(PayDgResultEntity dgResultEntity, int status) {
                                    // Status 1 starts the chosen external payment with the full
                                    // recharge amount and the consult data.
                                    if (status == 1) {
                                        if (Objects.equals(dgResultEntity.getPayType(), alipay)) {
                                            otherRecharge(alipay, dgResultEntity.getAllRecharge() + "", dgResultEntity.getPreConsultId(), dgResultEntity.getPayOperationInfo());
                                        } else if (Objects.equals(dgResultEntity.getPayType(), weixin)) {
                                            otherRecharge(weixin, dgResultEntity.getAllRecharge() + "", dgResultEntity.getPreConsultId(), dgResultEntity.getPayOperationInfo());
                                        }
                                    }
                                }

                            }
            );

        }
    }

    private void addAcCache() {
        int gameType = intentEntity.getEnterType();


        // Stores typed fields as history for the user: kind 1 for the account, 2 for the name, 3
        // for the mobile. Enter type 2 stores the role name and contact mobile.
        if (gameType == 1) {
            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_account_number.getText().toString(), 1, Util.getUserId()));    //手游账号
            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_name.getText().toString(), 2, Util.getUserId()));// 手机号码验证密码
            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_verification_moblie.getText().toString(), 3, Util.getUserId()));//手机验证号码
        } else {
            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_sprring_name.getText().toString(), 2, Util.getUserId()));// 手游角色名
            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_user_mobile.getText().toString(), 3, Util.getUserId()));//手机验证号码
        }
    }

    /**
     * Click handler for the views listed in the annotation, dispatched by view id in the switch.
     */
    @Event(value = {2131364143, 2131366853, 2131363919, 2131363864, 2131362106, 2131363805, 2131366719, 2131363607,
            2131363611, 2131363603, 2131363604, 2131366022, 2131365918, 2131363595, 2131363926, 2131365339, 2131364925,
            2131367472, 2131365398, 2131365377, 2131365077, 2131363770, 2131367381, 2131363679, 2131363725, 2131363726})
    private void ReleaseOrderOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_196");
                // On a merchant entrance in custom pricing, back returns to the price list instead
                // of leaving.
                if (isMerchantEntrance && !isOtherLeveType) {
                    if (cutPriceViewStatus == PriceViewStatus.CUSTOM_PRICE) {
                        addMultiPriceFr();
                        txt_cus_right.setVisibility(View.VISIBLE);
                    } else onBackPressed();
                } else onBackPressed();
                break;
            case R.id.ll_click_switch1:// 开关按钮
                isclickSjzIstake();
                break;
            case R.id.ll_hero_question:
                // Role mode has no help text.
                if (txt_hero_head.getText().toString().equals("指定角色"))
                    return;
                ConfirmationDialog.build().setConfirm("确定").setCancel("").
                        setContent("被ban被抢情况上传截图至订单留言内，可支持接单者使用其他英雄")
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.rl_spc_click:// 点击指定
                special("");
                break;

            case R.id.ll_ensure1:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_221");
                new MyDialogHint<>().
                        create(1, 1, getResources().getString(R.string.s_ensure1_hint), "什么是安全保证金?", "确认", "-1")
                        .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.ll_ensure2:
                new MyDialogHint<>().
                        create(1, 2, getResources().getString(R.string.s_ensure2_hint), "什么是效率保证金", "确认", "-1")
                        .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.rl_hero_click:
                if (Fastclick.isFastClick()) {
                    Util.closeKeyBoard(ReleaseOrderActivity.this, rl_hero_click);
                    relsDetailsHttpManager.GameHeroes("" + intentEntity.getGameID(), "" + intentEntity.getOrderMode());
                }
                break;
            case R.id.tv_release_order:// 发布订单
            case R.id.txt_guide_release:
                // When bounty tasks exist but were loaded for another price, the user chooses to
                // release anyway or to reload the tasks. Otherwise release goes straight to the
                // keyword check.
                if (!getBountyPrice.equals(releasePrice) && isBountyGame && haveBounty()) {
                    ConfirmationDialog.build()
                            .setContent("因订单任务发生变化,请重新查看您的赏金任务")
                            .setConfirm("继续发布").setCancel("去查看")
                            .addConfirmClick((entity, postion) -> isViolation()// 继续发布
                            ).addCancelClick((entity, postion) -> {// 去查看
                        // 重置字段,并更新赏金任务
                        resetBuntyTask(true);
                        refreshRewardOrderModel();
                    }).show(getAppFragmentManager(), "");
                } else {
                    isViolation();
                }
                break;
            case R.id.rl_bounty_click:// 赏金模块
                // Stale tasks are cleared and fetched again for the current price instead of
                // opening the pop.
                if (!getBountyPrice.equals(releasePrice)) {// 将重新拉去赏金任务的
                    resetBuntyTask(true);
                    refreshRewardOrderModel();
                } else
                    showBountyPop();
                break;
            case R.id.ll_qrcode:// 扫码登录
                setChangeThugLoginType(1);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_186");
                break;
            case R.id.ll_account:// 账号登录
                setChangeThugLoginType(2);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_187");
                break;
            case R.id.to_qrcode:// 跳转二维码页面
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_189");
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("如何用二维码登录", intentUrl)));
                break;
            case R.id.mask:// 如果点击的是蒙版的话，直接清除动画即可
                FloatingManager.getInstance().hideCacheView();
                break;
            case R.id.rl_take_ord_set://接单设置
                startActivity(new Intent(ReleaseOrderActivity.this, TakeoverSetActivity.class).
                        putExtra("source", 2).putExtra("GameID", GameID).putExtra("ReceiveOrderSetInfoId", ReceiveOrderSetInfoId));
                break;
            case R.id.txt_cus_right://多选价格
                // Switching to custom pricing drops the old price fragment reference and shows
                // OtherGameFragment.
                multiPriceTypeFragment = null;
                fr_mutil_price.setVisibility(View.GONE);
                txt_cus_right.setVisibility(View.GONE);
                addOtherGameFr();
                break;

        }
    }

    /**
     * 重置赏金任务
     */
    private void resetBuntyTask(boolean resetBunty) {
        // Clears every bounty choice and the price they were loaded for, so the next release or
        // bounty tap treats them as stale.
        this.resetBunty = resetBunty;
        //重置所有赏金任务
        getBountyPrice = "";
        bountyPrice = 0;
        bountyAddList = new ArrayList<>();
        otherBountyModels = new ArrayList<>();
        cusBountyModel = null;
    }

    /**
     * 根据已有的赏金任务设置选中状态并累计赏金
     *
     * @param results
     */
    public void setPurchasedCheck(List<BountyDetail2.Result> results) {
        // Applies existing bounty tasks. Edits rebuild the models directly from the results, with
        // mode 14 as the custom model. New orders mark matching entries in the loaded models by
        // reward mode and session count. Each match adds its price to bountyPrice on top of its
        // current value. Null or empty results do nothing.
        if (results == null || results.size() <= 0) return;
        if (intentEntity.getFollowInvoiceBean() != null && intentEntity.getModifyOrder() != -1) {// 修改状态或者续单的情况下，将赏金任务添加到赏金列表即可
            List<BountyEntity.ResultDTO.RewardOrderModelListDTO> rewordRewardOrderModelListDTO = new ArrayList<>();
            BountyEntity.ResultDTO.RewardOrderModelListDTO listDTO2 = new BountyEntity.ResultDTO.RewardOrderModelListDTO();// 添加自定义价格
            for (BountyDetail2.Result result : results) {
                if (result.getOrderType() == 14) {
                    listDTO2.setIscheck(true);
                    List<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO> listDTOS2 = new ArrayList<>();
                    BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO rewardOrderModelNumberListDTO2 = new BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO();
                    rewardOrderModelNumberListDTO2.setRewardPrice(result.getPrice());
                    listDTOS2.add(rewardOrderModelNumberListDTO2);
                    listDTO2.setRewardOrderModelNumberList(listDTOS2);
                    listDTO2.setTitle("自定义赏金");
                    listDTO2.setCusContent(result.getTitle());
                    listDTO2.setIsNeedImg(result.getIsNeedImg());
                    listDTO2.setTaskType(result.getOrderType());
                    listDTO2.setRewardMode(result.getOrderType());
                    bountyPrice += (int) result.getPrice();
                    cusBountyModel = listDTO2;
                } else {
                    BountyEntity.ResultDTO.RewardOrderModelListDTO listDTO = new BountyEntity.ResultDTO.RewardOrderModelListDTO();
                    listDTO.setIscheck(true);
                    List<BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO> listDTOS = new ArrayList<>();
                    BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO rewardOrderModelNumberListDTO = new BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO();
                    rewardOrderModelNumberListDTO.setRewardPrice(result.getPrice());
                    rewardOrderModelNumberListDTO.setIsStart(1);
                    rewardOrderModelNumberListDTO.setSessionNumber(result.getRateNum());
                    listDTOS.add(rewardOrderModelNumberListDTO);
                    listDTO.setRewardOrderModelNumberList(listDTOS);
                    listDTO.setTitle(result.getTitle());
                    listDTO.setCusContent(result.getValue());
                    listDTO.setCheckPos(0);
                    listDTO.setRewardMode(result.getOrderType());
                    listDTO.setTaskType(result.getOrderType());
                    bountyPrice += (int) result.getPrice();
                    rewordRewardOrderModelListDTO.add(listDTO);// 添加进入列表中
                    otherBountyModels=rewordRewardOrderModelListDTO;
                }
            }
        } else {
            // 在已有的赏金模块中标记选中项
            boolean haveOtherModel = (otherBountyModels != null && otherBountyModels.size() > 0);
            boolean haveCusModel = cusBountyModel != null;
            for (BountyDetail2.Result result : results) {
                if (haveOtherModel) {
                    for (BountyEntity.ResultDTO.RewardOrderModelListDTO otherModel : otherBountyModels) {
                        if (result.getOrderType() == otherModel.getRewardMode()) {// 添加选择
                            for (BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO rewardOrderModelNumberListDTOMode : otherModel.getRewardOrderModelNumberList()) {
                                if (result.getRateNum() == rewardOrderModelNumberListDTOMode.getSessionNumber()) {
                                    otherModel.setIscheck(true);
                                    otherModel.setCheckPos(otherModel.getRewardOrderModelNumberList().indexOf(rewardOrderModelNumberListDTOMode));
                                    bountyPrice += rewardOrderModelNumberListDTOMode.getRewardPrice().intValue();
                                }
                            }

                        }
                    }
                }
                if (haveCusModel) {
                    if (result.getOrderType() == cusBountyModel.getRewardMode()) {// 设置自定义
                        cusBountyModel.setIsNeedImg(result.getIsNeedImg());
                        cusBountyModel.setCusContent(result.getTitle());
                        if (cusBountyModel.getRewardOrderModelNumberList() != null && cusBountyModel.getRewardOrderModelNumberList().size() > 0) {
                            cusBountyModel.setIscheck(true);
                            double cusPrice = result.getPrice();
                            cusBountyModel.getRewardOrderModelNumberList().get(0).setRewardPrice(cusPrice);
                            bountyPrice += (int) cusPrice;
                        }
                    }
                }
            }

        }
    }

    /**
     * 先传后台校验违规词，然后根据结果处理
     */
    private void isViolation() {
        // Sends the requirement text to the server's word check; the subscription is bound to the
        // activity's DESTROY event. A network error only shows a toast.
        Observable.getInstance().CheckStr(resultEntity.getRequire()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckStrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CheckStrBean result) {
                        // Return codes other than 3 and 1 end without releasing or showing a
                        // message.
                        if (result.getReturnCode() == 3)// 含有违规词汇
                        {
                            toUpdateViolation(result);
                        } else if (result.getReturnCode() == 1) {
                            releaseOrder();// 直接发布
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

    // 前往修改违规内容
    private void toUpdateViolation(CheckStrBean result) {
        // Confirming reopens the requirement pop with the server's message so the text can be
        // edited.
        new MyDialogHint().create(1, 1099, result.getMessage(), "前去修改").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
            @Override
            public void dialogconfirm(int flat, Object message) {
                special(result.getMessage());
            }

            @Override
            public void dialogCancel(int flat, Object message) {
            }
        }).show(getAppFragmentManager(), "");
    }

    public void showBountyPop() {// 点击赏金的弹出层
        // The pop gets the current models and total, and confirming replaces the three bounty
        // fields with its result.
        resetBunty = false;
        BountyPop.build().setCusBountyModel(cusBountyModel).
                setOtherBountyModels(otherBountyModels).
                setPrice(bountyPrice).
                setReleaseOrderType(intentEntity.getLevelType2()).
                setConfirmClick((bountyAddList, cusBountyModel, bountyPrice) -> {
                    this.bountyPrice = bountyPrice;
                    this.bountyAddList = bountyAddList;
                    this.cusBountyModel = cusBountyModel;
                })
                .show(getAppFragmentManager(), "BountyPop");
    }

    private void getCusBountyModel(BountyEntity.ResultDTO result) {// 判断是否具有自定义的赏金任务，如果有就记录下来
        if (result == null || result.getRewardOrderModelList() == null || result.getRewardOrderModelList().size() <= 0)
            return;
        // Keeps the first model with reward mode 14, or null when there is none. An empty result
        // leaves the old value untouched.
        cusBountyModel = null;// 先重置数据
        for (BountyEntity.ResultDTO.RewardOrderModelListDTO modelItem : result.getRewardOrderModelList()) {
            if (modelItem.getRewardMode() == 14) {
                cusBountyModel = modelItem;
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a successful release, the switches and drafts are cleared and the typed account
        // data goes to history. Otherwise the typed fields are saved as a draft for this game and
        // enter type.
        if (relsSuccess) {// 发单成功才清空
            SPHelper.putDefaultBoolean(ReleaseOrderActivity.this, "zhidingswitch", false);
            SPHelper.putDefaultBoolean(ReleaseOrderActivity.this, "zhuanfaswitch", false);
            SPHelper.putDefaultInt(ReleaseOrderActivity.this, "zhuanfapos", 0);
            addAcCache();
            if (GameID == 190) RelsDBUtils.getInstance().deleteAllYsDatas();// 清除下拉菜单数据
            if (GameID == 394) RelsDBUtils.getInstance().deleteAllSjzDatas();// 清除三角洲下拉菜单
            RelsDBUtils.getInstance().deleteOthGameCache();// 清除缓存
            RelsDBUtils.getInstance().deleteAllTaskCacheData(3);// 清除已经缓存积累的赏金任务数据
        } else {
            OthRelsDetailsCacheEntity cacheEntity = new OthRelsDetailsCacheEntity();
            cacheEntity.setOtherGameID(intentEntity.getGameID());
            cacheEntity.setOrderType(intentEntity.getEnterType());
            if (intentEntity.getEnterType() == 1) {
                cacheEntity.setGameMolie(et_verification_moblie.getText().toString());//保存验证手机号
                cacheEntity.setGameName(et_name.getText().toString());//保存游戏昵称
                cacheEntity.setAccount(et_account_number.getText().toString());//保存游戏账号
            } else {
                cacheEntity.setGameName(et_sprring_name.getText().toString());//保存游戏昵称
                cacheEntity.setAccount(et_user_mobile.getText().toString());//保存游戏手机号
            }
            if (GameID == 136) cacheEntity.setCarName(et_racing_name.getText().toString());
            RelsDBUtils.getInstance().SaveGameCache(cacheEntity);
        }
        EventBus.getDefault().unregister(this);// 注销eventbus
    }

    /**
     * Both callbacks hide the loading dialog; error also shows the message.
     */
    @Override
    public void error(String msg, int f) {
        Util.dismissLoading();
        ToastUtils.showLong(msg);
    }

    @Override
    public void success(String result, int f) {
        Util.dismissLoading();
    }

    /**
     * Requests that use this transformer are bound to the activity and end on DESTROY.
     */
    @Override
    public ObservableTransformer getObservableTransformer() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    public void initFloationManager() {
        // Enter type 1 wires the account, name and mobile fields; other types wire the role name
        // and mobile. The anchor frame is OtherGameFragment's container for custom or other-level
        // orders and the price list's container otherwise.
        FloatingManager.getInstance().initview(scrollView, this);
        if (intentEntity.getEnterType() == 1) {
            FloatingManager.getInstance().addListener(et_account_number, et_name, et_verification_moblie, txt_acnumber_click, txt_name_click, txt_moblie_click, mask,
                    judgeOtherGame() ? fr_other_game : fr_mutil_price);
        } else {
            FloatingManager.getInstance().addListener(et_sprring_name, et_user_mobile, txt_sprring_name_click, txt_user_mobile_click, mask
                    , judgeOtherGame() ? fr_other_game : fr_mutil_price);
        }

    }

    // 切换三角洲双端可接开关
    private void isclickSjzIstake() {
        // Toggles the dual-client flag, updates its icon and suffix, and redraws the title at
        // once.
        sjz_istake = !sjz_istake;
        iv_zhiding_switch.setImageResource(sjz_istake ? R.mipmap.icon_small_switch_open : R.mipmap.icon_small_switch_close);
        sjpcEndTitle = sjz_istake ? " 手游/PC双端可接" : "";
        setOrderTitle();
    }

    //保留奖励模式不是14的赏金模式
    private void getOtherBountyModels(BountyEntity.ResultDTO dto) {
        if (dto != null && dto.getRewardOrderModelList() != null && dto.getRewardOrderModelList().size() > 0) {
            // Rebuilds the list from each model whose reward mode is not 14. An empty or missing
            // list keeps the old one.
            otherBountyModels = new ArrayList<>();
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO model : dto.getRewardOrderModelList()) {
                if (model.getRewardMode().intValue() != 14) {
                    otherBountyModels.add(model);
                }
            }
        }
    }

    @Subscriber(tag = "shareDialogDismiss")
    private void shareDialogDismiss(String ev) {
        BackToOrderList();
    }

    /**
     * 接单设置页返回的结果
     */
    @Subscriber(tag = "refresh_page")
    private void refreshPage(EvbusIntent<ReceivOrderSetEntity.ResultDTO> event) {
        // Only events tagged with TakeoverSetActivity's name count. A setting shows score,
        // intervention rate and order count; for example 4.8, 30.5 and 10 give
        // "4.8以上、30%以下、10单以上", and a rate of 0 shows "不限". A null bean resets to no restriction.
        if (event.getTag().equals(TakeoverSetActivity.class.getSimpleName())) {
            if (event.getBean() != null) {
                takeOrdSetBean = event.getBean();
                ReceiveOrderSetInfoId = takeOrdSetBean.getId();
                double val = takeOrdSetBean.getInterventionRate();
                txt_takeord_hint.setText(takeOrdSetBean.getScore() + "以上" + "、" + (val > 0 ? ((int) val + "%以下") : "不限") + "、" + takeOrdSetBean.getOrderNum() + "单以上");
            } else {
                txt_takeord_hint.setText("无限制");
                ReceiveOrderSetInfoId = 0;
                takeOrdSetBean = null;
            }
        }
    }

    //使用券
    @Subscriber(tag = "CouponReleaseOrder")
    private void CouponReleaseOrder(CouponBean event) {
        // Recomputes the open payment dialog after a coupon is chosen. A discount coupon takes off
        // releasePrice minus the discounted price rounded up; 100 at 9 takes off 10. The frozen
        // amount is releasePrice minus that, plus any bounty: 100 minus 10 plus 20 is 110.
        if (myDialogHint != null) {
            List<String> strings = new ArrayList<>();
            String Instr = "";
            if (!Insurance.equals("0")) {
                Instr = "并支付" + insuranceName + "财险" + Insurance + "元。";
                strings.add(Insurance + "元");
            }
            TicketID = event.getID();
            int price = event.getAmount();
            if (event.getType() == 2) {//折扣
                TicketType = "2";
                float dep = event.getfloatAmount() / 10.0f;
                DiscountAmount = event.getfloatAmount();
                price = Integer.parseInt(releasePrice) - new BigDecimal(releasePrice).multiply(new BigDecimal(Float.toString(dep))).setScale(0, RoundingMode.UP).intValue();
            } else {
                TicketType = "1";
                DiscountAmount = 0;
            }
            // An empty ticket id shows the coupon count instead of the reduction.
            myDialogHint.setCouponPrice(TicketID.isEmpty() ? availableList.size() == 0 ? "无可用现金券" : availableList.size() + "张可用" : "已减" + price + "元");
            int rePrice = Integer.parseInt(releasePrice) - (!TextUtils.isEmpty(TicketID) ? price : 0);
            if (haveBounty()) {//有赏金
                rePrice += bountyPrice;
            }
            strings.add(rePrice + "元");
            String yEqu = "";
            String addPriceHint = getAddPriceHint();
            String bountyPriceStr = "";
            // addPriceHint 不为空，展示加价提示
            if (!TextUtils.isEmpty(addPriceHint)) {
                yEqu = getReleasePremiumHint(addPriceHint);
                strings.addAll(addPriceKeys);
            } else {
                if (haveBounty() && bountyPrice > 0) {
                    bountyPriceStr = "（订单金额" + releasePrice + "元;" + "赏金订单" + bountyPrice + "元" + "）";
                }
                strings.add(releasePrice + "元");
            }
            if (!TextUtils.isEmpty(yEqu)) {
                strings.add(currentPrice + "元");
            }
            if (!TextUtils.isEmpty(bountyPriceStr)) {//赏金金额
                strings.add(bountyPrice + "元");
            }
            String diff = MarkUp ?
                    "订单价格修改为" + currentPrice + "元，发布订单后，您的帐号将被冻结" + rePrice + "元;" + bountyPriceStr + yEqu + Instr
                    : "发布订单后，您的订单将被冻结" + rePrice + "元" + bountyPriceStr + yEqu + Instr;
            myDialogHint.setDialogContent(diff, rePrice + "", "#E86161", strings);
        }
    }

    /**
     * 发布订单
     */
    private void releaseOrder() {
        // Guarded by Fastclick.isFastClick(). Once inspect(1) passes, it shows loading and asks
        // for the ID card status.
        if (Fastclick.isFastClick()) {
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process10);
            if (inspect(1)) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_207");
                Util.showDialog(getSupportFragmentManager());
                if (intentEntity.getKillers() != null && intentEntity.getKillers().size() > 0) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_208");
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_release");
                }
                relsDetailsHttpManager.GetIDCardStatus();
            }
        }
    }

    /**
     * Watcher for the two deposit inputs. A safety deposit typed as "0" becomes "1", and the
     * watcher removes itself around setText so that change does not trigger it again. After every
     * change the cursor moves to the end.
     */
    class ClassOfTextWatcher implements TextWatcher {
        private EditText view;

        public ClassOfTextWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view.getId() == R.id.et_security_price) {//保证金不能为0
                et_security_price.removeTextChangedListener(this);
                if ("0".equals(et_security_price.getText().toString())) {
                    et_security_price.setText("1");
                }
                et_security_price.addTextChangedListener(this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (view.getId()) {
                case R.id.et_efficiency_price:
                    relsDatasUtils.toCursorEnd(et_efficiency_price);
                    break;
                case R.id.et_security_price:
                    relsDatasUtils.toCursorEnd(et_security_price);
                    break;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Caps the racing name through maxInputStr with the limit 105.
        relsDatasUtils.maxInputStr(et_racing_name, s, 105);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the cursor at the end of each credential field after any change.
        relsDatasUtils.toCursorEnd(et_password);
        relsDatasUtils.toCursorEnd(et_user_mobile);
        relsDatasUtils.toCursorEnd(et_sprring_name);
        relsDatasUtils.toCursorEnd(et_account_number);
        relsDatasUtils.toCursorEnd(et_verification_moblie);

    }

    public void refreshRewardOrderModel() {
        LogUtil.e("releasePrice=" + releasePrice);
        // Needs a releasePrice, and records it in getBountyPrice so later clicks can tell whether
        // the tasks are stale. DemandType2 is 0 with an appointed user, 3 for enter type 2, and 1
        // otherwise. Page type 100 sends 1, others 2.
        if (TextUtils.isEmpty(releasePrice)) {
            return;
        }
        setRecordAppointUID();
        int DemandType2 = 1;
        if (!TextUtils.isEmpty(recordAppointUID)) {
            DemandType2 = 0;
        } else if (intentEntity.getEnterType() == 2) {
            DemandType2 = 3;
        }

        getBountyPrice = releasePrice;
        relsDetailsHttpManager.SelectRewardOrderMode(GameID + "", getTaskTitle(), releasePrice, DemandType2, intentEntity.getLevelType2(), (intentEntity.getPageType() == 100 ? 1 : 2));
    }

    private void setRecordAppointUID() {
        // Master wins over members when both are set. With neither set, the old value stays.
        if (intentEntity != null) {
            if (!TextUtils.isEmpty(intentEntity.getMembers())) {
                recordAppointUID = intentEntity.getMembers();
            }
            if (!TextUtils.isEmpty(intentEntity.getMaster())) {
                recordAppointUID = intentEntity.getMaster();
            }
        }
    }

    /**
     * 特殊要求
     */
    private void special(String ext) {
        // Opens the requirement pop on the current state. Confirming replaces resultEntity,
        // recomputes sums and title, and refreshes the insurance price. A non-empty ext passes in
        // the word-check message.
        SpecialReqPop specialReqPop = new SpecialReqPop()
                .build(this, intentEntity, resultEntity);
        specialReqPop.setConfirmClick(new SpecialReqPop.PageClickListener() {
            @Override
            public void onClick(SpecialPopResultEntity entity) {
                resultEntity = entity;
                resetSpcResultDatas();
                LogUtil.e("特殊要求相关：" + intentEntity.isChangeBondPrice());
                LogUtil.e("特殊要求相关：" + ExtStr);
                LogUtil.e("特殊要求相关：标题后缀" + suffixTitle + "\t加价百分比" + addPricePercent);
                priceChange();
            }
        });

        if (!ext.isEmpty()) {
            specialReqPop.setExtStr(ext);
        }
        specialReqPop.show(getAppFragmentManager(), "");
    }

    /**
     * 价格变化后重新获取保险价格
     */
    public void priceChange() {
        // Asks InsureFragment for a price based on currentPrice plus the premium, with "1" when
        // currentPrice reaches the base price. Example: 100 with a premium of 10 against a base of
        // 100 sends "1" and "110". Without the fragment, as on edits, nothing happens.
        if (insureFragment != null) {
            try {
                Integer strInteger = Integer.parseInt(currentPrice);
                int XrightPrice =  relsDatasUtils.PremiumXPrice(currentPrice, addPricePercent);
                int rightPrice = strInteger + XrightPrice;
                String cEquall = "0";
                if (strInteger >= Integer.parseInt(intentEntity.getRecommendPrice().getBasePrice())) {
                    cEquall = "1";
                }

                insureFragment.GetinsurancePrice(cEquall + "", rightPrice + "", intentEntity.getGameID() + "", intentEntity.getZoneServerID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void otherRecharge(String string, String cost, String PreConsultId, String QuestionAnswer) {
        // A fresh nonceStr marks this attempt so onResume can check it. Wxpay goes through the H5
        // pay endpoint, alipay through GetPayInfo.
        Util.showDialog(getSupportFragmentManager());
        payType = string;
        nonceStr = Util.getInstance().getNonceStr();
        if (Objects.equals(payType, weixin)) {
            H5PayInfo(this, "wxpay", cost, nonceStr, PreConsultId, QuestionAnswer);
        } else if (Objects.equals(payType, alipay)) {
            GetPayInfo(this, payType, cost, nonceStr, PreConsultId, QuestionAnswer);
        }
    }

    private void PayMarketingConsult(String cost, String payType) {
        // The pay type travels in the result tag, so complete(ObsResultBean) knows which payment
        // to start.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().Action_PayMarketingConsult(cost),
                new ObsResultBean().setAction("applets/PayMarketingConsultV2").setTag(payType));
    }

    /**
     * Both pay-info requests use the action "GetPayInfo", so complete routes either reply to
     * payRueslt; the H5 variant only changes the domain.
     */
    public void GetPayInfo(NewResultListener listener, String PayCompany, String Cost, String NonceStr, String PreConsultId, String QuestionAnswer) {
        NewObservable.getInstance().GetHttp_Dong(listener, compositeDisposable, HttpMapUtils.getInstance().Action_GetPayInfo(PayCompany, Cost, NonceStr, PreConsultId, QuestionAnswer), ObsResultBean.build().setAction("GetPayInfo").setTag(PayCompany));
    }

    public void H5PayInfo(NewResultListener listener, String PayCompany, String Cost, String NonceStr, String PreConsultId, String QuestionAnswer) {
        NewObservable.getInstance().GetHttp_Dong(listener, compositeDisposable, HttpMapUtils.getInstance().Action_GetH5PayInfo(PayCompany, Cost, NonceStr, PreConsultId, QuestionAnswer), ObsResultBean.build().setAction("GetPayInfo").setDomainUrl_Dong(Constants.GetH5Pay_URL).setTag(PayCompany));
    }

    private void InsertAppInformationLog() {
        // Logs event 12. Every callback is empty, so failures are ignored.
        Http.InsertAppInformationLog(12, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Subscriber(tag = "checkHero")
    private void heroClick(String value/*英雄/位置*/) {
        // The event value is "name/position"; for example "指定X/3" sets checkItemPos to 3 and
        // checkHeroValue to "X". A value without "/" throws here.
        String[] split = value.split("/");
        LogUtil.e("checkHero:" + value);
        checkItemPos = Integer.parseInt(split[1]);
        checkHeroValue = split[0].replace("指定", "");
        LogUtil.e("checkHeroValue" + checkHeroValue);
        upHeroViewDatas();
    }

    @Override
    public void complete(String action, String result) {
        try {
            // Only GameHeroes replies are handled. A non-empty hero list opens the reused pop, or
            // refreshes it, with the current choice. Errors are logged.
            if (action.contains("GameHeroes")) {
                AllHeroEntity allHeroEntity = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                if (allHeroEntity.getReturnCode() == 1) {
                    if (allHeroEntity.getResult() != null && !(allHeroEntity.getResult().isEmpty())) {
                        List<String> heroStr = allHeroEntity.getResult();
                        if (heroScreenPop == null) {
                            heroScreenPop = new HeroScreenPop().build(heroStr, checkHeroValue.replace("指定", ""), "", checkItemPos, 7, null, "");
                        } else {
                            heroScreenPop.setCheckHeroName(heroStr, checkHeroValue.replace("指定", ""), checkItemPos, 1);
                        }
                        heroScreenPop.show(getAppFragmentManager(), "heroScreenPop");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    @Override
    public void error(String message) {
    }

    @Override
    public void complete(ObsResultBean obsResultBean) {
        try {
            // Dispatches by action string. Parse errors in any branch are swallowed.
            switch (obsResultBean.getAction()) {
                case "gameCertification/CheckWarcraftClassicCertification":
                    handlerCheckWarcraftClassicCertificationResult(obsResultBean);
                    break;
                case "GetPayInfo": {
                    payRueslt(obsResultBean.getResult());
                }
                break;
                // The marketing reply supplies the consult id and operation info for the chosen
                // pay type, and releasePrice is the amount paid.
                case "applets/PayMarketingConsultV2": {
                    PayMarkEntity entity = GsonTools.changeGsonToBean(obsResultBean.getResult(), PayMarkEntity.class);
                    if (obsResultBean.getTag().equals(weixin)) {
                        otherRecharge(weixin, releasePrice, entity.getResult().getPreConsultId(), Util.getInstance().getPayOperationInfo(entity.getResult().getPayOperationInfo()));
                    } else {
                        otherRecharge(alipay, releasePrice, entity.getResult().getPreConsultId(), Util.getInstance().getPayOperationInfo(entity.getResult().getPayOperationInfo()));
                    }
                }
                break;
            }
        } catch (Exception e) {

        }
    }

    public void handlerCheckWarcraftClassicCertificationResult(ObsResultBean result) {
        // ShowAuth is true only for return code 1.
        BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(result.getResult(), BasicsBean1.class);
        resultEntity.setShowAuth(basicsBean1.getReturnCode() == 1);
    }

    @Override
    public void error(ObsResultBean result) {
    }

    @Override
    protected void processLogic(Bundle bundle) {
    }
}
