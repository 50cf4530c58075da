/*
 * Shows one order, passed in under the intent extra "bean", and runs the long, callback-driven
 * flow a user goes through to take it. initView reads the intent flags and calls setDetails, which
 * fills the views and fires side requests for bounty, coupons, insurance price, adverts,
 * bargaining, skill hints and similar orders. Replies come back through per-request Rx or xUtils
 * callbacks, or through the two complete overloads, which route by URL or action string. Tapping
 * the take button walks a chain of checks (sign rules, level check, ID and face verification,
 * order locking, balance, no-password settings) that ends in the pay dialog, PayForSuccess,
 * LevelOrderAccept and accpeptOrder. Many fields, such as Stamp, TicketID, checkVip, payps,
 * nonceStr, InputComplete and allowObtain, are set by one step and read by a later one, so the
 * steps must run in that order.
 */
package io.dcloud.H514D19D6.activity.order;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrdVipTypeAdapter;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;
import io.dcloud.H514D19D6.adapter.SimilarOrderDetailsAdapter;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.HintPopwindow;
import io.dcloud.H514D19D6.view.PullableScrollView;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RechargeEntranceDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.view.dialog.VerificationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import com.umeng.analytics.MobclickAgent;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.dllevle.ActingTrainingLevelAc;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import java.util.ArrayList;
import org.xutils.common.util.LogUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.recyclerview.widget.GridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.noober.background.drawable.DrawableCreator;
import io.dcloud.H514D19D6.activity.aliauth.entity.AliAuthResult;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import java.util.Arrays;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import android.graphics.Paint;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.wight.DropAnim;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.autosize.utils.AutoSizeUtils;
import org.json.JSONObject;
import android.view.Gravity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.AcceptOrdersSkillActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.AcceptProblemActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.SharedImagerDialog;
import io.dcloud.H514D19D6.activity.tgp.RuneQueryActivity;
import io.dcloud.H514D19D6.activity.user.ReportCenterActivity;
import io.dcloud.H514D19D6.view.dialog.OpinionEditPop;
import io.dcloud.H514D19D6.view.dialog.OpinionOnewEditPop;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import org.xutils.view.annotation.Event;
import android.text.Html;
import io.dcloud.H514D19D6.activity.order.entity.VerificationImg;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import java.util.Objects;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.entity.NewAlipayMode;
import io.dcloud.H514D19D6.activity.order.entity.OrderGetSettingModel;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.VerificationEntity;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.utils.GsonTools;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.vip.ArbitateCardAc;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import org.xutils.common.Callback;
import io.dcloud.H514D19D6.activity.order.entity.RSucIntentBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import org.json.JSONException;
import android.content.res.Configuration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserSetBean;
import io.dcloud.H514D19D6.activity.share.entity.AuthResultBean;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import org.json.JSONArray;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import io.dcloud.H514D19D6.activity.order.entity.SelectGbOrderTxtEt;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.BountyForeignDetailsAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.MyCardListEntity;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.entity.GetUserZeroAcceptRightBean;
import io.dcloud.H514D19D6.entity.VipCheckEntity;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalScrollBarColorDecoration;
import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.fragment.dialog.RewardManualDialog;
import io.dcloud.H514D19D6.fragment.entity.IsHangSignUserModel;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;

//订单详情
@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>, PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {
    /**
     * Holds the same key that onCreate and onSaveInstanceState remove as a string literal; those
     * methods do not read this constant.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    /**
     * Built in initView with this activity as its listener; complete(String, String) handles the
     * URLs its calls use here: card list, VIP check, VIP settings, GB order tip, VIP purchase and
     * the coupon query that follows a purchase.
     */
    private HTTPPresenters httpPresemters;
    /**
     * The action strings in these fields equal the literals passed to setAction in the http
     * helpers and matched in complete(ObsResultBean) and error; those places use the literals, so
     * editing a field alone changes no routing.
     */
    private final String Action_CheckGameCertification = "gameCertification/CheckGameCertification";
    //开启委托单认证检测
    private final String Action_SelectNewUserLevelAcceptCheck = "revision/SelectNewUserLevelAcceptCheck";
    private final String Action_FaceVerify_Check = "FaceVerify_Check";
    private final String Action_GetIDCardStatus = "share/GetIDCardStatus";
    private final String Action_GetSysParam = "GetSysParam";

    private final String Action_RewardDetail = "order/RewardDetail";
    private final String Action_GetOrderAdvertising = "mallTwo/GetOrderAdvertising";
    private final String Action_InsertAppInformationLog = "share/InsertAppInformationLog";
    private final String Action_CheckOrderBargainingSwitchControl = "orderBargainingSwitch/CheckOrderBargainingSwitchControl";
    private final String Action_BargainingRecordAdd = "orderBargainingSwitch/BargainingRecordAddV2";
    private final String Action_SelectIsHangSignUser = "order/SelectIsHangSignUser";

    /**
     * Defaults to 107 until setDetails copies the order's game ID; it picks the similar-order
     * keyword list and is sent to the authentication, similar-order and follow-order screens.
     */
    private int GameID = 107;//游戏编号
    /**
     * Channel code copied from the order in setDetails; getShareOrderContent names 1 public, 0 and
     * 4 internal, 2 preferred and anything else companion, and LevelOrderList maps it to a
     * different code for its query.
     */
    private int IsPub = 1;
    /*关注状態*/
    private int Focused = -1;//收藏状态
    /**
     * Made by Util.getNonceStr when GetPayInfo or GetH5Payparams starts a top-up; while it is
     * non-empty, onResume asks the server whether that payment finished, and accpeptOrder sends it
     * with the accept request and then empties it.
     */
    private String nonceStr = "";
    /**
     * Replaced in initView by the "SourceType" extra, which yields null when the extra is absent;
     * it is only forwarded to the accept request.
     */
    private String SourceType = "0";
    /**
     * Replaced by the "listtype" extra; a value of "1" makes a successful accept close the double
     * recommend list by event instead of posting ReleaseSuccess.
     */
    private String listtype = "0";
    /**
     * Read from the intent in initView and replaced wholesale by getLevelOrderDetail(10, ...)
     * before a re-lock, so code that runs after that refresh sees the server's latest copy.
     */
    private OrderDeatilsBean orderDeatilsBean;

    /**
     * These two strings are the pay-type ids compared against the mix-pay dialog result and passed
     * to GetPayInfo; payType keeps whichever was used last.
     */
    private String alipay = "alipay"; //支付类型
    private String weixin = "wxpay";
    private String payType = "alipay";
    /**
     * Gate for goQuickPay, which continues only while this is "1"; SysParamResult replaces it when
     * system parameter 1113 returns.
     */
    private String value = "1";
    /**
     * Holds the last value returned for system parameters 1131 and 1149.
     */
    private String value2;
    /**
     * Set from the user info fetched with type 3.
     */
    private int isNewUser = 0;
    /**
     * Intent flag for a no-deposit order: judBalance counts a deposit of 0 but needs a prior
     * recharge, the follow and release-similar buttons are hidden, and several steps branch to
     * system parameters 1137 and 1124.
     */
    private boolean ZeroOrder = false;

    /**
     * Sort key from the opening list; "UnitPrice_DESC" turns visitType into "1" for the accept
     * request.
     */
    private String sort_Str;
    /**
     * Checkbox icon for buying VIP along with this order; checkview swaps its image to match
     * checkVip.
     */
    @ViewInject(R.id.iv_check)
    ImageView iv_check;

    @ViewInject(R.id.tv_release_time)
    TextView tv_release_time;//发布时间

    //发单者
    @ViewInject(R.id.tv_creat)
    TextView tv_creat;//创建时间

    @ViewInject(R.id.ll_photo)
    LinearLayout ll_photo;

    @ViewInject(R.id.view_line2)
    View view_line2;

    @ViewInject(R.id.recy_icons)
    RecyclerView recy_icons;

    @ViewInject(R.id.txt_cp_hint)
    TextView txt_cp_hint;

    @ViewInject(R.id.ll_details_game)
    LinearLayout ll_details_game; //当前情况

    @ViewInject(R.id.ll_details_requirement)
    LinearLayout ll_details_requirement;

    @ViewInject(R.id.scroll_view)
    PullableScrollView scroll_view;


    //头部区域
    @ViewInject(R.id.ll_share)
    LinearLayout ll_share;

    @ViewInject(R.id.ll_wx)
    LinearLayout ll_wx;

    @ViewInject(R.id.ll_qq)
    LinearLayout ll_qq;

    /**
     * Set by judBalance from the user info it is given.
     */
    private UserInfoListBean bean;
    /**
     * Intent flag; when true, setDetails hides the order-state row.
     */
    private boolean Already;


    /**
     * Filled only when the xUtils user-info request in getUserInfoList returns and null until
     * then; setVipView, judBalance and the upgrade dialog read IsVip, balances and recharge state
     * from it.
     */
    private UserInfoListBean userInfoListBean; //用戶實體

    @ViewInject(R.id.iv_vip_arrow)
    ImageView iv_vip_arrow;

    /**
     * Bargaining entry, shown only when the bargaining switch reply allows it; the text plus first
     * image and the second image are its two variants.
     */
    @ViewInject(R.id.rl_opinion)
    RelativeLayout rl_opinion;

    @ViewInject(R.id.rl_opinion_text)
    TextView rl_opinion_text;

    @ViewInject(R.id.rl_opinion_image1)
    ImageView rl_opinion_image1;

    @ViewInject(R.id.rl_opinion_image2)
    ImageView rl_opinion_image2;


    /**
     * Closed VIP bar and expanded VIP panel; expandShrinkVip shows exactly one of the two.
     */
    @ViewInject(R.id.rl_vip_close)
    RelativeLayout rl_vip_close;

    // VIP区域
    @ViewInject(R.id.rl_vip_open)
    RelativeLayout rl_vip_open;


    @ViewInject(R.id.recycleview_similar)
    RecyclerView recycleview_similar;


    @ViewInject(R.id.vip_mask)
    View vip_mask;

    @ViewInject(R.id.txt_jszc_num)
    TextView txt_jszc_num;

    //订单属性
    //安全保证金
    @ViewInject(R.id.tv_security_price)
    TextView tv_security_price;


    @ViewInject(R.id.ll_similar_order)
    LinearLayout ll_similar_order;


    /**
     * Turns a tapped shop advert into navigation through DistinguishIntent.
     */
    private AddPresenters addPresemter;


    @ViewInject(R.id.ll_hint)
    LinearLayout ll_hint; //保险提示

    @ViewInject(R.id.ll_icon0)
    LinearLayout ll_icon0;

    @ViewInject(R.id.ll_icon1)
    LinearLayout ll_icon1;

    @ViewInject(R.id.ll_icon2)
    LinearLayout ll_icon2;

    @ViewInject(R.id.ll_icon3)
    LinearLayout ll_icon3;

    @ViewInject(R.id.ll_icon4)
    LinearLayout ll_icon4;

    @ViewInject(R.id.ll_icon7)
    LinearLayout ll_icon7;

    @ViewInject(R.id.txt_bounty_state)
    TextView txt_bounty_state;

    @ViewInject(R.id.ll_bottom_right)
    LinearLayout ll_bottom_right;

    /**
     * Advert row, shown only when GetOrderAdvertising returns at least one entry; the image is
     * sized to the screen width.
     */
    @ViewInject(R.id.ll_ad_shop)
    LinearLayout ll_ad_shop;

    @ViewInject(R.id.iv_ad_shop)
    ImageView iv_ad_shop;

    @ViewInject(R.id.ll_biaolei_img_hint)
    LinearLayout ll_biaolei_img_hint; // 标签提示

    @ViewInject(R.id.money_rl4)
    RelativeLayout money_rl4;

    @ViewInject(R.id.money_rl1)
    RelativeLayout money_rl1;

    @ViewInject(R.id.money_tv1)
    TextView money_tv1;

    @ViewInject(R.id.money_tv2)
    TextView money_tv2;

    @ViewInject(R.id.money_tv4)
    TextView money_tv4;

    @ViewInject(R.id.money_tv5)
    TextView money_tv5;


    /**
     * Hint icon for accepting skills; CheckAcceptSkill shows it only on a positive reply.
     */
    @ViewInject(R.id.jd_jq_im)
    ImageView jd_jq_im; //接单技能


    /**
     * Hint icon for order problems; CheckAcceptOrderProblem shows it only on a positive reply.
     */
    @ViewInject(R.id.jd_jq_im2)
    ImageView jd_jq_im2; //订单问题


    @ViewInject(R.id.rl_order_state)
    RelativeLayout rl_order_state;

    @ViewInject(R.id.line)
    View line;

    /**
     * Shown when the SetChannelVersion reply's Result is "1".
     */
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;

    private AlertDialog dialog;

    @ViewInject(R.id.ll_order_bottom)
    LinearLayout ll_order_bottom; // 底部总体布局


    /**
     * Scroll hints for the VIP card row, toggled by the scroll listener set in initView.
     */
    @ViewInject(R.id.iv_arrow_left)
    ImageView iv_arrow_left;

    @ViewInject(R.id.iv_arrow_right)
    ImageView iv_arrow_right;

    /**
     * Shown when the order's ShowTip is 1.
     */
    @ViewInject(R.id.ll_order_tip)
    LinearLayout ll_order_tip;

    //发布相似的订单
    @ViewInject(R.id.tv_release_similar)
    TextView tv_release_similar;

    /**
     * Serial number and payment password staged by the non-VIP branch of LevelOrderAccept and read
     * by accpeptOrder once system parameter 1149 returns.
     */
    private String sno = "";
    private String pass = "";

    //当前情况
    @ViewInject(R.id.tv_current_message)
    TextView tv_current_message;


    //原保证金
    @ViewInject(R.id.txt_org_price)
    TextView txt_org_price;


    @ViewInject(R.id.txt_vip_hint)
    TextView txt_vip_hint;

    @ViewInject(R.id.txt_vip_hint1)
    TextView txt_vip_hint1;


    /**
     * Horizontal row holding the VIP cards; its scroll position drives the two arrow hints.
     */
    @ViewInject(R.id.vip_scroll)
    HorizontalScrollView vip_scroll;

    /**
     * Three-column grid of VIP tiers built by initVipTypeRcy.
     */
    @ViewInject(R.id.rey_vip_cardtype)
    RecyclerView rey_vip_cardtype;


    /**
     * Coupon amount and count of the chosen VIP tier, written by setVipView.
     */
    @ViewInject(R.id.txt_vip_cp_price)
    TextView txt_vip_cp_price;

    @ViewInject(R.id.txt_vip_cp_num)
    TextView txt_vip_cp_num;


    /**
     * Crossed-out deposit row shown only for no-deposit orders.
     */
    @ViewInject(R.id.rl_zero_bzj)
    RelativeLayout rl_zero_bzj;


    /**
     * Counters whose text setVipView fixes per tier: txt12 reads 15, 50 or 134 and txt6 reads 5
     * for the week tier and 6 otherwise.
     */
    @ViewInject(R.id.txt12)
    TextView txt12;

    @ViewInject(R.id.txt6)
    TextView txt6;


    //提示区域
    @ViewInject(R.id.txt_huodong)
    TextView txt_huodong; //活动提示


    /**
     * Intent flag for designated-order mode: share, bottom bar and divider are hidden, similar
     * orders are not loaded, and the follow buttons open the designation settings through
     * getUserSet instead of the follow flow.
     */
    private boolean isAccepCode; //是否御用

    /**
     * Picture-check dialog from newCustomVerity; GetHttp type 8 refreshes its images and a passing
     * GeetestSubmitToken dismisses it.
     */
    VerificationDialog verificationDialog;

    /**
     * Single order-lock dialog reused across lock replies; confirmClick sets it to null on cancel
     * so the next showOrderLockDialog builds a new one with a fresh listener.
     */
    MyDialogHint lockdialog;

    OrdVipTypeAdapter vipTypeAdapter;
    /**
     * Its pos marks the highlighted VIP card; initVipTypeRcy starts it at 0 and taps move it.
     */
    State vipTypeState;

    @ViewInject(R.id.tv_follow)
    TextView tv_follow;

    // 底部布局
    @ViewInject(R.id.tv_focused)
    TextView tv_focused; //下方关注

    // 价格
    @ViewInject(R.id.tv_price)
    TextView tv_price; // 预算

    @ViewInject(R.id.tv_ispub_title)
    TextView tv_ispub_title; //左侧规则

    //接单效率保证金
    @ViewInject(R.id.tv_efficiency_price)
    TextView tv_efficiency_price;

    @ViewInject(R.id.tv_information1)
    TextView tv_information1; //发布订单

    @ViewInject(R.id.tv_information2)
    TextView tv_information2; //仲裁

    @ViewInject(R.id.tv_information3)
    TextView tv_information3; //结算时间

    /**
     * Total value of each VIP tier, computed in resetData as amount times count of the tier's base
     * entry plus all its extra entries.
     */
    private int monthPrice;
    private int seasonPrice;
    private int weekPrice;
    CouponBean couponBean;
    //优惠券信息
    private String TicketID = "0"; //优惠卷
    /**
     * Discount of the chosen coupon, reset to 0 by showPayForDialog and set from each pay dialog
     * result.
     */
    private float couponDisPrice = 0; //优惠券信息
    /**
     * Coupon choice type from the pay dialog: -1 before any choice and 0 when the result carries
     * no VIP data. After a VIP purchase, a non-zero value for a VIP user makes complete look for a
     * VIP coupon before accepting.
     */
    private int checkCouponType = -1; //优惠券选择类型
    /**
     * Last result of the mix-pay dialog, read for the pre-consult id, operation info, insurance
     * price and pay type.
     */
    PayDgResultEntity mixPayResultEntity;
    //保险信息
    private int InsurancePrice = 2; //保险价格
    /**
     * Insurance price and default choice from the first entry of the insurance reply; a failed or
     * empty reply leaves the earlier values, 2 and 0 at start.
     */
    private int InsCheckPos = 0;
    //vip信息
    private VipSetingEntity.ResultDTO monthVip = null; //会员
    /**
     * Tier entries picked by resetData from the VIP setting list by type (1 month, 3 week, 11
     * season); a later entry of the same type replaces an earlier one. They stay null until that
     * list arrives, and resetData and setVipView read all three.
     */
    private VipSetingEntity.ResultDTO weekVip = null; //周会员
    private VipSetingEntity.ResultDTO seasonVip = null; //季会员
    private VipTransmitEntity intentVipEntity = null; //跳转会员实体
    /**
     * Index of the chosen VIP tier in the card grid, whose list order is month, week, season: 0
     * month, 1 week, 2 season.
     */
    private int checkVipPos = 0; //周会员 月会员 季会员 哪一个会员
    /**
     * Accept arguments saved by the VIP branch of LevelOrderAccept, so the accept can resume after
     * the VIP purchase and the coupon query return.
     */
    protected String vipPs = "";
    protected String vipStamp = ""; //vip优惠券stamp
    protected String vipSerialNo = ""; //vip优惠券serno


    /**
     * Price of the chosen tier from setVipView: the new-user price when the user's IsVip is 0,
     * otherwise the discount price; judBalance adds it to the needed funds only while checkVip is
     * true.
     */
    private int vipPirce = 0; //所选的vip会员的价格

    /**
     * True when UserVipCheck says a VIP offer applies to this order; together with checkVip it
     * decides whether an empty TicketID is sent as "0".
     */
    private boolean vipOpen = false; //是否购买会员
    /**
     * Whether VIP is bought with this order; when true, LevelOrderAccept buys VIP first, and a
     * successful purchase clears it before the accept runs.
     */
    private boolean checkVip = false; //该单是否选择的会员

    //状态
    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state;//订单状态

    /**
     * Overlay shown while checkVip is true after the VIP check.
     */
    @ViewInject(R.id.mask)
    View mask;

    @ViewInject(R.id.view_line1)
    View view_line1; //分割线


    //订单要求详细
    @ViewInject(R.id.tv_requirement)
    TextView tv_requirement;

    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;


    /**
     * setDetails always labels it 跟发 and hides it for IsPub 0, 3 and 4.
     */
    @ViewInject(R.id.tv_right)
    TextView tv_right; // 跟发

    /**
     * The field name differs from the view id it is bound to. Search by the id tv_details_number
     * to find this view in the layout.
     */
    //订单编号
    @ViewInject(R.id.tv_details_number)
    TextView tv_SerialNo; //订单号


    @ViewInject(R.id.rl_bounty)
    RelativeLayout rl_bounty;

    @ViewInject(R.id.rl_efficiency)
    RelativeLayout rl_efficiency;

    /**
     * Privilege list inside the VIP panel, opened and closed by showPrivilege.
     */
    @ViewInject(R.id.rl_privilege)
    RelativeLayout rl_privilege;

    //保证金区域
    @ViewInject(R.id.rl_safety)
    RelativeLayout rl_safety;

    /**
     * Take button, shown only for status 11; no-deposit orders relabel it in setZeroOrderView.
     */
    @ViewInject(R.id.tv_take_order)
    TextView tv_take_order; //接单

    /**
     * Hidden for game 100 when the order is not waiting for a taker.
     */
    @ViewInject(R.id.tv_rune_query)
    TextView tv_rune_query; //符文查询


    //时限
    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit; //订单时限


    /**
     * Suffix after the time limit: empty for season-end orders and 完成 for orders with a settle
     * date.
     */
    @ViewInject(R.id.txt_limit_end)
    TextView txt_limit_end; //完成

    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;   //区服


    /**
     * Bounty list; setBountyView chooses its layout by item count.
     */
    @ViewInject(R.id.recy_bounty)
    RecyclerView recy_bounty;


    /**
     * Insurance hint popup, built on the first tap of ll_hint and reused after.
     */
    private HintPopwindow hintPop;

    /**
     * Built fresh by getFollowInvoiceBean on each follow-order tap.
     */
    private FollowInvoiceBean followInvoiceBean;

    /**
     * Share data from the last ShareOrder reply; chooseClickListener reads it, so the share menu
     * must come from that reply.
     */
    ShareOrderBean shareOrderBean;

    /**
     * Created in setDetails only for statuses that load recommendations; LevelOrderList attaches
     * it once cards arrive.
     */
    private SimilarOrderDetailsAdapter simailarAdapter;

    /**
     * Shared Util instance used for app checks, opening WeChat or QQ and image options.
     */
    private Util util;

    private int killJumpType;

    /**
     * Passed with Similar to orderCondition.isShowSeiorDialog before the accept check.
     */
    private boolean youxuan;

    private TakeOrderCondition orderCondition;

    /**
     * Extra "Entrance" with default 2, sent to UserVipCheck.
     */
    private int Entrance;

    /**
     * Handles results routed from complete(ObsResultBean) and holds userIDCardName and userIDCard,
     * which ZhiMaLock and the face-verification calls read.
     */
    private OrderDetailsPresenters orderDetailsPresenters;

    /**
     * True when this screen was opened from a similar-order card; getLevelOrderDetail(String, int)
     * sets it on the new screen.
     */
    private boolean Similar;
    /**
     * Countdown started by countdown(); onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Shows the take-order pay dialogs and receives the VIP state from creatVipEntity; this
     * activity is its IPayFor, so PayForSuccess receives the dialog's result.
     */
    private PayDialogManage payDialogManage;
    /**
     * Its SetChannelVersion reply arrives in complete(String, String) and toggles txt_hint.
     */
    private RelsDetailsHttpManager relOrderPresenters;

    @ViewInject(R.id.rl_vip_item)
    RelativeLayout rl_vip_item;

    //折叠控件
    //是否展开特权菜单
    boolean showMore = true;
    /**
     * Id of the highlighted privilege tile, re-applied by setVipView after a tier change may hide
     * ll_icon0.
     */
    private int equityId = R.id.ll_icon0;

    // 筛查点
    List<String> screenReulst = new ArrayList<>();
    // 搜索关键字
    String SearchStrs = "";
    /**
     * Search text and the first and last tier keywords built by SimilarOrder; SearchStrs goes to
     * the similar-order screen and STier and ETier to LevelOrderList.
     */
    String STier = "";
    String ETier = "";

    /**
     * Shared by tv_right and tv_follow from setListener. Outside designated-order mode both open
     * the follow-order price screen after a login check; in that mode both open the designation
     * settings, and only tv_follow refuses an order whose accept user is the current user.
     */
    private OnMultiClickListener onMultiClickListener = new OnMultiClickListener(200) {
        @Override
        public void onMultiClick(View view) {
            switch (view.getId()) {
                case R.id.tv_follow:
                    if (!isAccepCode) {
                        if (Util.getUserId() == 0) {
                            Util.dismissLoading();
                            startActivity(new Intent(OrderDetails.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                        } else {
                            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_271");
                            if (orderDeatilsBean != null) {
                                getFollowInvoiceBean();
                            }
                        }
                    } else {
                        if (orderDeatilsBean != null) {
                            // Both ids become strings before comparing, so the check works
                            // whatever numeric types the two getters return.
                            if (("" + orderDeatilsBean.getAcceptUserID()).equals("" + Util.getUserId())) {
                                ToastUtils.showShort("抱歉！不能指定发单给自己。");
                            } else {
                                getUserSet(orderDeatilsBean);
                            }
                        }
                    }
                    break;
                case R.id.tv_right:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_270");
                    if (!isAccepCode) {
                        if (Util.getUserId() == 0) {
                            Util.dismissLoading();
                            startActivity(new Intent(OrderDetails.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                        } else {
                            if (orderDeatilsBean != null) {
                                getFollowInvoiceBean();
                            }
                        }
                    } else {
                        getUserSet(orderDeatilsBean);
                    }
                    break;
            }
        }
    };
    int BondPrice = 0;
    private float Balance = 0;
    private String hinpr = "";
    private String payps = "";
    /**
     * Shared handler for MyDialogHint dialogs opened with it; the dialog code picks the action:
     * 1000 recharge or continue, 1014 level page, 1017 and 1019 real-name, 1018 set pay password,
     * 1020 face verification, 2001 forgotten password, 1 and 2 paste targets.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int code, String content) {
            if (code == 1000) {
                // "continueOrder" restarts the take flow without VIP: checkVip is cleared and
                // shown, then a no-deposit order goes back to the ID status check while others
                // re-run the title check.
                if ((content != null && content.equals("continueOrder"))) {
                    checkVip = false;
                    checkview();
                    if (ZeroOrder) {
                        getUserInfoList(1);
                    } else {
                        clickTakeBtn();
                    }
                } else {
                    //第一个参数表示 菜单：接单  第二个表示按钮：接单12
                    UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order12);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_260");
                    startActivity(new Intent(OrderDetails.this, RechargeActivity.class));
                }
            } else if (code == 1014) {
                startActivity(new Intent(OrderDetails.this, ActingTrainingLevelAc.class).putExtra("bean", orderDeatilsBean));
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_261");
            } else if (code == 1018) {//去设置支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_262");
                startActivity(new Intent(OrderDetails.this, SetPayPsActivity.class));
            } else if (code == 1017) {//去实名认证
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_263");
                // Channel 6 for no-deposit orders and 3 otherwise, the same split
                // httpGetIDCardStatus sends as its type.
                startActivity(new Intent(OrderDetails.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", ZeroOrder ? 6 : 3).putExtra("GameID", GameID));
            } else if (code == 1019) {//去实名认证
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_263");
                startActivity(new Intent(OrderDetails.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", ZeroOrder ? 6 : 3).putExtra("GameID", GameID));
            } else if (code == 1020) {//芝麻授权
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_264");
                // Starts the older Alipay certification with the ID name and number the presenter
                // holds.
                ZhimaCustomerCertificationInitialize(orderDetailsPresenters.userIDCardName, orderDetailsPresenters.userIDCard);
            } else if (code == 2001) {//找回支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_265");
                Intent intent2 = new Intent(OrderDetails.this, ForgetPayPsActivity.class);
                startActivity(intent2);
            } else if (code == 1 || code == 2) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_266");
                Util.setClipboard(OrderDetails.this, content);
                if (code == 1) {
                    if (util.isWeixinAvilible(OrderDetails.this)) {//判断是否安装微信
                        util.openExternalApp(OrderDetails.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    } else {
                        ToastUtils.showShort("请安装微信客户端");
                    }
                } else {
                    util.startQQ("com.tencent.mobileqq", OrderDetails.this);
                }
            }
        }

        @Override
        public void dialogCancel(int code, String content) {
            // On the wrong-password dialog the cancel button reopens the pay dialog; on the
            // balance dialog it opens recharge.
            if (code == 2001) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_267");
                showPayForDialog();
            } else if (code == 1000) {//去充值
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_260");
                Intent intent = new Intent(OrderDetails.this, RechargeActivity.class);
                startActivity(intent);
            }
        }
    };
    /**
     * Share-menu choice: 0 real-name (or login when logged out), 3 picture, 4 copy, others the
     * WeChat or QQ paste dialog. A share link with status 1 also reports the share click.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int shareCheck) {
            if (shareCheck == 0) {//实名认证
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(OrderDetails.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(OrderDetails.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", ZeroOrder ? 6 : 3).putExtra("GameID", GameID));
                }
            } else if (shareCheck == 3) {//生成图片
                toPhotoGenerateActivity();
            } else {
                if (shareOrderBean.getStatus() == 1) {
                    ShareOrderClick();
                }
                String content = getShareOrderContent(orderDeatilsBean, shareOrderBean);
                if (shareCheck == 4) {//复制
                    CopyToClipboard(content);
                } else {
                    OrderDetails.this.shareCheck = shareCheck;
                    new MyDialogHint<>().create(5, -1, OrderDetails.this.shareCheck, content, "-1", OrderDetails.this.shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴")
                            .setmData(content)
                            .setMyDialogHintOnclickListener(listener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                }
            }
        }
    };
    /**
     * Paste target, 1 WeChat or 2 QQ, kept for the paste dialog's button text.
     */
    int shareCheck = 1;
    /**
     * False while a pay countdown runs and true once it ends; PayForSuccess accepts at once only
     * when this is true, otherwise the countdown's onFinish does it.
     */
    private boolean allowObtain = false;


    /**
     * InputComplete marks that the password came back before the countdown ended; isshow keeps the
     * loading dialog from being shown twice; times holds the running countdown length and is 0
     * when none runs.
     */
    private boolean InputComplete = false;
    private boolean isshow = false;
    private long times = 0;

    // 图像验证码倒计时
    private long IMG_DOWNTIMER = 5000;
    /**
     * Countdown before accepting when no picture check is needed, in milliseconds; with a picture
     * check the 5000 ms length is used instead.
     */
    private long OTHER_DOWNTIMER = 3000;
    /**
     * Coupons built by Recombination: availableList holds usable coupons only, UseCpList the
     * usable and unusable ones under heading rows for the pay dialog.
     */
    private List<CouponBean> availableList = new ArrayList<>();
    private List<CouponBean> UseCpList = new ArrayList<>();
    /**
     * Order stamp sent with the lock and accept requests; starts as the bean's stamp and is
     * replaced by Result1 of each ZhiMaLock or ZhiMaCheck reply.
     */
    private String Stamp = "";

    /**
     * Set before leaving for Alipay or face verification; onResume clears it and queries the
     * verification status once on return.
     */
    private boolean JumpVc = false;

    /**
     * Serial number sent to the Alipay register requests; toAliAuth sets it, so on a fresh screen
     * it is still empty.
     */
    private String  alipayNo = "";
    private boolean ZhiMaVc = false;

    /**
     * Insurance amount and maximum claim from the pay result, sent with the accept request.
     */
    private  String Insurance = "0";
    private  String MaxClaimAmount = "0";


    /**
     * Set by SysParamResult just before accpeptOrder; while true the non-VIP branch of
     * LevelOrderAccept returns at once, and the accept callbacks clear it.
     */
    boolean isAccpet = false;

    /**
     * "1" when the list was sorted by unit price, otherwise "0".
     */
    private String visitType = "";
    boolean AuthQuery = false;
    /**
     * Step passed to lastStep after the settings and GB-order checks; every assignment here is 0,
     * which opens the pay dialog.
     */
    int nextType = 0; //受单类型


    boolean IsNeedImg = false;

    /**
     * Recharge-entrance choice: 0 pays the deposit sum by WeChat, 1 by Alipay.
     */
    private RechargeEntranceDialog.ChooseClickListener mChooseListener = new RechargeEntranceDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            if (type == 0) {//微信
                payType = weixin;
                GetH5Payparams(orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2());
            } else if (type == 1) {//支付宝
                GetPayInfo(payType = alipay, orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2());
            }
        }
    };

    /**
     * Amount of the last top-up request; payWXApplet puts it into the mini program path.
     */
    double rechargePrice = 0;

    /**
     * Pre-consult id and operation info from the mix-pay result, forwarded to the pay-info
     * request.
     */
    String preConsultId = "";

    String payOperationInfo = "";

    // 支付宝支付结果
    Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Built while the activity is constructed, so it runs on the main looper; only what 1,
            // posted by aliPay, is handled. Status 9000 shows nothing here and every other status
            // a toast.
            if (msg.what == 1) {
                Util.dismissLoading();
                LogUtil.d("error:" + msg.obj);
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (!TextUtils.equals(resultStatus, "9000")) {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("用户中途取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.showShort("网络连接出错");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastUtils.showShort("重复请求");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                }
            }
        }
    };


    /**
     * True when the card list holds a card of type 7; both pay dialogs receive it.
     */
    boolean haveCard = false;

    /**
     * Remaining-bargain text from the bargaining switch reply, shown by the one-price bargaining
     * dialog.
     */
    String messagetext = "";

    // 恢复时清除已保存的 Fragment 状态
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // clearFragmentsTag returns true for this screen, so saved fragment state is dropped
        // before super.onCreate and no fragment is restored from it.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Removes the fragment state after super has written it, matching what onCreate drops.
        if (outState != null && clearFragmentsTag()) {
            outState.remove("android:support:fragments");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order10);
        // The pay, order and condition presenters are built first because setDetails,
        // getUserInfoList and the take flow call into them.
        payDialogManage = new PayDialogManage(this);
        orderDetailsPresenters = new OrderDetailsPresenters(this);
        orderCondition = new TakeOrderCondition(this);
        // On devices whose phone type contains OPPO_ABANDON the WeChat, QQ and picture share tiles
        // are hidden; the same test sends the other share buttons to plain copy (ShareOrder code
        // 5).
        if (Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon")) {
            ll_wx.setVisibility(View.GONE);
            ll_qq.setVisibility(View.GONE);
            ll_photo.setVisibility(View.GONE);
        }
        addSpaceConsumer(scroll_view);
        // System parameter 1131 only stores its result in value2.
        httpGetSysParam("1131");

        EventBus.getDefault().register(this);
        httpPresemters = new HTTPPresenters(compositeDisposable, this);
        // The reply arrives in complete as vip/MyCardList and sets haveCard.
        httpPresemters.MyCardList("0");
        addPresemter = new AddPresenters(OrderDetails.this, getSupportFragmentManager());
        orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        killJumpType = getIntent().getIntExtra("killJumpType", 0);
        // The "bean" extra is required: its stamp and footmark are read here, before the null
        // check further down.
        Stamp = "" + orderDeatilsBean.getStamp();
        DBUtils.addFootMark(orderDeatilsBean);
        youxuan = getIntent().getBooleanExtra("youxuan", false);
        Similar = getIntent().getBooleanExtra("Similar", false);
        Already = getIntent().getBooleanExtra("Already", false);
        ZeroOrder = getIntent().getBooleanExtra("ZeroOrder", false);
        isAccepCode = getIntent().getBooleanExtra("isAccepCode", false);
        sort_Str = getIntent().getStringExtra("Sort_Str");
        SourceType = getIntent().getStringExtra("SourceType");
        listtype = getIntent().getStringExtra("listtype");
        Entrance = getIntent().getIntExtra("Entrance", 2);

        util = Util.getInstance();
        // Type 5 only fetches and saves the user info, filling userInfoListBean for later steps.
        getUserInfoList(5);
        // Arriving through the "dltandroid" route, the route ZhimaCustomerCertify passes, queries
        // the face-verification status straight away.
        if (getIntent().getStringExtra("route") != null && getIntent().getStringExtra("route").equals("dltandroid")) {
            ZhimaCustomerStatusQuery();
        }
        relOrderPresenters = new RelsDetailsHttpManager(this);
        relOrderPresenters.SetChannelVersion(orderDeatilsBean.getSerialNo());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener only exists from API 23, so below that the arrows
            // keep their layout visibility. The left arrow shows once scrollX passes 10. The right
            // arrow shows while scrollX is 10 or under.
            vip_scroll.setOnScrollChangeListener((view, i, i1, i2, i3) -> {
                iv_arrow_left.setVisibility(i > 10 ? View.VISIBLE : View.GONE);
                iv_arrow_right.setVisibility(i <= 10 ? View.VISIBLE : View.GONE);
            });
        }
        if (orderDeatilsBean != null) {
            setDetails(orderDeatilsBean);
            // UserVipCheck's reply sets the VIP checkbox and then loads user info with type 3,
            // which may request the VIP settings that build the tier grid.
            httpPresemters.UserVipCheck(orderDeatilsBean.getSerialNo(), Entrance);
            http_CheckOrderBargainingSwitchControl(orderDeatilsBean.getSerialNo());
        }
        if (ZeroOrder) {
            tv_follow.setVisibility(View.GONE);
            tv_release_similar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes a pending top-up; it only does work while nonceStr is set by a payment started
        // here.
        oneScoreCheckPay();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
        // Returning from Alipay or face verification queries the result once.
        if (JumpVc) {
            JumpVc = false;
            ZhimaCustomerStatusQuery();
        }
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_right).setOnClickListener(onMultiClickListener);
        findViewById(R.id.tv_follow).setOnClickListener(onMultiClickListener);
    }

    private void setOrderTitle() {
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(2, this, recy_icons, null, null, null, orderDeatilsBean, null, tv_order_title, false);
    }

    @Subscriber(tag = "ali_auth_result_tag")
    private void aliauthresult(AliAuthResult aliAuthResult) {
        // Only results tagged with this class are handled; a successful one either rechecks the
        // balance for a no-deposit order or closes the lock dialog and continues to quick pay. The
        // hint is shown whatever the result code.
        if (aliAuthResult.getTag().equals(OrderDetails.class.getSimpleName())) {
            if (aliAuthResult.getRecode() == 1) {
                if (ZeroOrder) {
                    judBalance(userInfoListBean);
                } else {
                    ZhiMaVc = true;
                    if (lockdialog != null) {
                        lockdialog.dismiss();
                    }
                    goQuickPay();
                }
            }
            ToastUtils.showShort(aliAuthResult.getHint());
        }
    }

    @Subscriber(tag = "HeelOrder")
    private void HeelOrder(String o) {
        // The "HeelOrder" event closes this screen.
        finish();
    }

    //设置保险
    private void setInsurance(boolean flag, List<InsPriceEntity.ResultBean> ResultBean) {
        // A false flag leaves the earlier insurance values; a true flag needs a non-empty list and
        // reads only its first entry. A Default of 0 selects position 0, anything else position 1.
        if(flag) {
            InsurancePrice = ResultBean.get(0).getPrice();
            InsCheckPos = ResultBean.get(0).getDefault() == 0 ? 0 : 1;
        }
    }

    private void resetData(List<VipSetingEntity.ResultDTO> lists) {
        // Types 1, 3 and 11 are the base entries of month, week and season; types 2, 4 and 12 are
        // their extras. For example, a month base of amount 5 and count 4 plus one type-2 extra of
        // amount 3 and count 2 gives monthPrice 5*4 + 3*2 = 26. A list without one of the base
        // types leaves that field null and the price lines throw, which the catch in
        // complete(String, String) logs.
        List<VipSetingEntity.ResultDTO> monthlist = new ArrayList<>();
        List<VipSetingEntity.ResultDTO> weeklist = new ArrayList<>();
        List<VipSetingEntity.ResultDTO> seasonlist = new ArrayList<>();
        for (VipSetingEntity.ResultDTO setingEntity:lists) {
            if(setingEntity.getType() == 1) monthVip = setingEntity;
            if (setingEntity.getType() == 3) weekVip = setingEntity;
            if(setingEntity.getType() == 11) seasonVip = setingEntity;
            if (setingEntity.getType() == 2) monthlist.add(setingEntity);
            else if (setingEntity.getType() == 4) weeklist.add(setingEntity);
            else if (setingEntity.getType() == 12) seasonlist.add(setingEntity);
        }
        monthPrice = monthVip.getAmount() * monthVip.getNum();
        weekPrice = weekVip.getAmount() * weekVip.getNum();
        seasonPrice = seasonVip.getAmount() * seasonVip.getNum();
        for (VipSetingEntity.ResultDTO month:monthlist) {
            monthPrice += month.getAmount() * month.getNum();
        }
        for (VipSetingEntity.ResultDTO week:weeklist) {
            weekPrice += week.getAmount() * week.getNum();
        }
        for (VipSetingEntity.ResultDTO season:seasonlist) {
            seasonPrice += season.getAmount() * season.getNum();
        }
        // The grid is built before setVipView, which reads the tier fields and refreshes the
        // labels.
        initVipTypeRcy();
        setVipView();
    }

    private void initVipTypeRcy() {
        // Three columns, one per tier; the list order month, week, season is what gives
        // checkVipPos its 0, 1, 2 meaning.
        rey_vip_cardtype.setLayoutManager(new GridLayoutManager(this, 3));
        vipTypeAdapter = new OrdVipTypeAdapter();
        rey_vip_cardtype.setAdapter(vipTypeAdapter);
        //1月 3周 11季
        List<VipSetingEntity.ResultDTO> lists = Arrays.asList(monthVip, weekVip, seasonVip);
        vipTypeState = new State();
        vipTypeState.setPos(0);
        vipTypeAdapter.setLists(lists,vipTypeState);
        // A tap moves the highlight, records the tier and redraws the labels and price for it.
        vipTypeAdapter.setItemClick((result, pos) -> {
            vipTypeState.setPos(pos);
            vipTypeAdapter.notifyDataSetChanged();
            checkVipPos = pos;
            setVipView();
        });
    }

    private void setVipView() {
        // The labels and prices below are fixed per tier, not read from the settings. For the week
        // tier (1) the first privilege tile and two price rows are hidden; month (0) and season
        // (2) show them with their own figures.
        ll_icon0.setVisibility(checkVipPos == 1 ? View.GONE:View.VISIBLE);
        if (checkVipPos == 1) {
            txt12.setText("15");
            money_rl1.setVisibility(View.INVISIBLE);
            money_tv2.setText("￥" + 4);
            money_rl4.setVisibility(View.INVISIBLE);
            money_tv5.setText("￥" + 4);

        } else if (checkVipPos == 0) {
            txt12.setText("50");
            money_rl1.setVisibility(View.VISIBLE);
            money_tv1.setText("￥" + 2);
            money_tv2.setText("￥" + 16);
            money_rl4.setVisibility(View.VISIBLE);
            money_tv4.setText("￥" + 2);
            money_tv5.setText("￥"+ 8);
        } else if (checkVipPos == 2) {
            txt12.setText("134");
            money_rl1.setVisibility(View.VISIBLE);
            money_tv1.setText("￥" + 6);
            money_tv2.setText("￥" + 18);
            money_rl4.setVisibility(View.VISIBLE);
            money_tv4.setText("￥" + 6);
            money_tv5.setText("￥"+ 12);
        }

        txt6.setText(checkVipPos == 1? "5":"6");
        int vipState = userInfoListBean.getIsVip();
        // Amount and count come from the chosen tier; for a tier with amount 8 and count 4 the
        // hint reads 此单多赚8元 and the counters 8 and 4.
        int amount = checkVipPos == 2 ? seasonVip.getAmount():checkVipPos == 0 ? monthVip.getAmount():weekVip.getAmount();
        int num = checkVipPos == 2 ? seasonVip.getNum():checkVipPos == 0 ? monthVip.getNum():weekVip.getNum();
        txt_vip_hint1.setText("此单多赚"+amount+"元");
        Util.setTextColor(txt_vip_hint1, "" + amount + "元", "#E65050");
        txt_vip_hint.setText("红包已到账。点击“接手订单” 自动使用" + amount + "元红包");
        Util.setTextColor(txt_vip_hint, "" + amount + "元", "#FF4822");
        txt_vip_cp_price.setText(""+amount);
        txt_vip_cp_num.setText(""+num);
        txt_jszc_num.setText(
                checkVipPos == 1 ? "":"加速仲裁"+(checkVipPos == 0 ? "1":"3")+"次"
        );
        // Example: checkVipPos 0 with IsVip 0 gives monthVip's new-user price; with IsVip 1 it
        // gives monthVip's discount price.
        vipPirce = checkVipPos == 2 ? (vipState == 0 ? seasonVip.getNewUserPrice():seasonVip.getDiscountPrice()) : checkVipPos == 0 ? (vipState == 0 ? monthVip.getNewUserPrice():monthVip.getDiscountPrice()):(vipState == 0 ? weekVip.getNewUserPrice():weekVip.getDiscountPrice());
        txt_cp_hint.setText(
                checkVipPos == 2 || checkVipPos ==0 ?"*每周生效1张，生效后7日内可用":"*发放一张，7日内有效"
        );
        // The highlight is re-applied because ll_icon0 may have just been hidden, and the new tier
        // is pushed to the pay dialog manager.
        setEquityCheck(equityId);
        creatVipEntity();
    }

    //创建VIP所需实体类
    private void creatVipEntity() {
        // Hands all three tiers and the current choice to payDialogManage, which the pay dialogs
        // read.
        payDialogManage.creatVipEntity(seasonVip, monthVip, weekVip, checkVip, vipOpen, checkVipPos, checkCouponType);
    }

    private void setEquityCheck(int id) {
        // Two backgrounds are built on each call: grey for idle tiles and orange-stroked for the
        // selected one, so one tile is orange when id names one of the six.
        equityId = id;
        Drawable drawable0 = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(OrderDetails.this, 12f))
                .setSolidColor(Color.parseColor("#FFF7F7F7"))
                .setStrokeColor(Color.parseColor("#FFF7F7F7"))
                .setStrokeWidth(1f)
                .build();
        Drawable drawable1 = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(OrderDetails.this, 12f))
                .setSolidColor(Color.parseColor("#FFFFFBF9"))
                .setStrokeColor(Color.parseColor("#FFFFB585"))
                .setStrokeWidth(1f)
                .build();

        ll_icon0.setBackground(equityId == R.id.ll_icon0 ? drawable1 : drawable0);
        ll_icon1.setBackground(equityId == R.id.ll_icon1 ? drawable1 : drawable0);
        ll_icon2.setBackground(equityId == R.id.ll_icon2 ? drawable1 : drawable0);
        ll_icon3.setBackground(equityId == R.id.ll_icon3 ? drawable1 : drawable0);
        ll_icon4.setBackground(equityId == R.id.ll_icon4 ? drawable1 : drawable0);
        ll_icon7.setBackground(equityId == R.id.ll_icon7 ? drawable1 : drawable0);
    }

    private void showVipClickHint(int id) {
        // Text is picked by tile id; tile 3's SMS count depends on the tier (3 for week, 20
        // otherwise), and an id matching none of the six falls to the last text.
        ToastUtils.showShortCENTER(
                id == R.id.ll_icon0?"会员专享加速仲裁通道":
                        id == R.id.ll_icon1?"专属会员客服,咨询快人一步":
                                id == R.id.ll_icon2?"享折扣购买接单现金券特权":
                                        id == R.id.ll_icon3?checkVipPos == 1?"免费接单短信3条":"免费接单短信20条":
                                                id == R.id.ll_icon4?"工作时间预计15分钟内到账\n其它时间预计12小时内到账\n(资金异常情况除外)":
                                                        id == R.id.ll_icon7?"会员用户享购改名卡专属优惠":"满足条件享购接手陪练肥单特权"

        );
    }

    private void checkview() {
        // The manager's VIP entity, when it exists, is kept in step so the pay dialog shows the
        // same choice.
        if (payDialogManage.vipTransmitEntity != null) {
            payDialogManage.vipTransmitEntity.setCheckVip(checkVip);
        }
        iv_check.setImageResource(checkVip ? R.mipmap.icon_vip_check : R.mipmap.icon_vip_uncheck);
    }

    /**
     * VIP订单展开收起
     */
    private void expandShrinkVip(boolean show) {
        // show true collapses the panel to the closed bar, as the mask tap does; false expands it
        // from 0 to the 830 height. Only expanding reports a VIP click with "2".
        if (show) {
            DropAnim.getInstance().animateHeight(rl_vip_open, AutoSizeUtils.mm2px(this, 830f), 0, false);
            vip_mask.startAnimation(AnimationUtil.disappearAniation());
        } else {
            http_VipClick("2");
            DropAnim.getInstance().animateHeight(rl_vip_open, 0, AutoSizeUtils.mm2px(this, 830f), true);
            vip_mask.startAnimation(AnimationUtil.appearAniation());
        }
        rl_vip_open.setVisibility(show ? View.GONE : View.VISIBLE);
        rl_vip_close.setVisibility(show ? View.VISIBLE : View.GONE);
        vip_mask.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * 展开收起特权说明
     */
    private void showPrivilege() {
        // The assignment flips showMore and tests the new value. Expanding gives the privilege
        // list 178 and the panel 830; collapsing brings the panel to 652, which is 830 minus the
        // 178 list.
        if (showMore = !showMore) {
            AnimationUtil.expand(rl_privilege, AutoSizeUtils.mm2px(this, 178f), rl_vip_open, AutoSizeUtils.mm2px(this, 830f));
        } else {
            AnimationUtil.collapse(rl_privilege, rl_vip_open, AutoSizeUtils.mm2px(this, 652f));
        }
        // The arrow turns from -180 to 0 when opening and back when closing.
        iv_vip_arrow.startAnimation(AnimationUtil.RotateAnimationSet(showMore ? -180 : 0, showMore ? 0 : -180));
        rl_privilege.setVisibility(showMore ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置订单详情
     */
    private void setDetails(OrderDeatilsBean detailsBean) {
        // Status 18 is a delisted order: the screen closes at once and nothing else loads.
        if (detailsBean.getStatus() == 18) {
            ToastUtils.showShort("该订单已下架");
            finish();
            return;
        }
        // Bounty details are requested only when the order carries a reward.
        if (detailsBean.getRewardMoney() > 0) {
            httpRewardDetail(orderDeatilsBean.getSerialNo());
        }
        // Views are recorded only for logged-in users.
        if (Util.getUserId() != 0) {
            AddBrowse(detailsBean.getSerialNo());
        }
        int mSate = detailsBean.getStatus();
        String[] array = getResources().getStringArray(R.array.status_arr);
        String[] array2 = getResources().getStringArray(R.array.cancelstatus_arr);
        GameID = detailsBean.getGameID();
        // Status text: 20 has its own label, 16 uses the cancel-status array at CancelStatus - 10,
        // others the status array at status - 10. For example status 11 reads entry 1; a status or
        // cancel status outside the arrays' range throws.
        tv_order_state.setText(mSate == 20 ? "快速退款中" : mSate != 16 ? array[mSate - 10] : array2[detailsBean.getCancelStatus() - 10]);
        IsPub = detailsBean.getIsPub();

        // 头部标签提示
        ll_biaolei_img_hint.setVisibility(orderDeatilsBean.getOrderType() == 4 ? View.VISIBLE : View.GONE);
        // 保险提示
        ll_hint.setVisibility(detailsBean.getIsBuyInsurance() == 1 ? View.VISIBLE : View.GONE);
        // 等待接单
        if (mSate == 11) {
            // Only orders waiting for a taker (status 11) show the take button and its
            // bottom-right area.
            ll_bottom_right.setVisibility(View.VISIBLE);
            tv_take_order.setVisibility(View.VISIBLE);
        } else {
            tv_take_order.setVisibility(View.GONE);
            ll_bottom_right.setVisibility(View.GONE);
            if (GameID == 100) tv_rune_query.setVisibility(View.GONE);
        }

        // 设置订单标题
        setOrderTitle();
        // Example: IsPub 3 with GameID 100 gives 陪玩规则, IsPub 4 with another game 订单要求, IsPub 1
        // 代练要求.
        tv_ispub_title.setText((IsPub == 3 || IsPub == 4) && GameID == 100 ? "陪玩规则" : (IsPub == 3 || IsPub == 4) ? "订单要求" : "代练要求");
        // 右上角跟发
        tv_right.setText("跟发");
        tv_right.setVisibility(IsPub == 0 || IsPub == 3 || IsPub == 4 ? View.INVISIBLE : View.VISIBLE);

        if (Already) {
            rl_order_state.setVisibility(View.GONE);
        }

        tv_price.setText(String.valueOf(detailsBean.getPrice()));
        //订单区服
        tv_details_area.setText(Util.getInstance().DistrictTransformation(detailsBean.getGame(), detailsBean.getZone(), detailsBean.getServer()));
        // 时限
        if (detailsBean.getOrderType() == 4) {
            // Type-4 orders: level type "21" shows season end with no suffix, a settle date shows
            // as a formatted date with 完成, otherwise the time limit is shown.
            if (detailsBean.getLevelType2().equals("21")) {
                tv_details_time_limit.setText("赛季结束");
                txt_limit_end.setText("");
            } else if (!detailsBean.getGbSettleDate().isEmpty()) {
                tv_details_time_limit.setText(TimeUtil.cmTimeFormats(detailsBean.getGbSettleDate()));
                txt_limit_end.setText("完成");
            } else {
                tv_details_time_limit.setText(String.valueOf(detailsBean.getTimeLimit()));
            }
        } else {
            tv_details_time_limit.setText(String.valueOf(detailsBean.getTimeLimit()));
        }

        tv_security_price.setText(String.valueOf(detailsBean.getEnsure1()));
        tv_efficiency_price.setText(String.valueOf(detailsBean.getEnsure2()));
        tv_SerialNo.setText("订单编号：" + detailsBean.getSerialNo());
        tv_release_time.setText("发布时间：" + detailsBean.getCreateDate());
        tv_creat.setText("发单者：" + detailsBean.getCreateUserName());
        tv_current_message.setText(detailsBean.getCurrInfo());
        tv_requirement.setText(detailsBean.getRequire());
        //代练要求有值在显示
        ll_details_requirement.setVisibility(TextUtils.isEmpty(detailsBean.getRequire()) ? View.GONE : View.VISIBLE);
        ll_details_game.setVisibility(TextUtils.isEmpty(detailsBean.getCurrInfo()) ? View.GONE : View.VISIBLE);
        tv_information1.setText("发布订单:" + detailsBean.getPubCount() + "单");
        tv_information2.setText("仲裁介入率:" + detailsBean.getPubCancel());
        tv_information3.setText("结算时间:" + detailsBean.getSettleHour() + "小时内");
        // 展示Tip提示
        ll_order_tip.setVisibility(detailsBean.getShowTip() == 1 ? View.VISIBLE : View.GONE);
        // Designated-order mode hides sharing, the bottom bar and its divider.
        ll_share.setVisibility(!isAccepCode ? View.VISIBLE : View.GONE);
        ll_order_bottom.setVisibility(!isAccepCode ? View.VISIBLE : View.GONE);
        line.setVisibility(!isAccepCode ? View.VISIBLE : View.GONE);

        // Focused starts at -1, so tv_focused taps do nothing until this value is copied in.
        int mFocused = detailsBean.getFocused();
        Focused = mFocused;
        tv_focused.setText(mFocused == 0 ? "关注" : "已关注");
        tv_focused.setTextColor(Color.parseColor(Focused == 0 ? "#5190FF" : "#999999"));

        // 相似订单
        if (!isAccepCode) {
            // Each game has its own keyword list; games without one pass null, and SimilarOrder
            // then searches by zone alone.
            SimilarOrder(GameID == 107 ? Util.keyWord107 : (GameID == 100 || GameID == 156) ? Util.keyWord100 : GameID == 121 ? Util.keyWord121 : GameID == 124 ? Util.keyWord124 : GameID == 125 ? Util.keyWord125 : GameID == 126 ? Util.keyWord126 : null, orderDeatilsBean.getTitle());
            // Recommendations load only for these statuses, and after SimilarOrder, because
            // LevelOrderList reads the tiers it just set.
            if (mSate == 11 || mSate == 12 || mSate == 13 || mSate == 15 || mSate == 16 || mSate == 17 ) {
                // 显示推荐订单
                simailarAdapter = new SimilarOrderDetailsAdapter(OrderDetails.this);
                recycleview_similar.setNestedScrollingEnabled(false);//不滑动
                recycleview_similar.setLayoutManager(new LinearLayoutManager(OrderDetails.this, RecyclerView.VERTICAL, false));
                simailarAdapter.setPayClick(new MyClickListener<OrderListBean.LevelOrderListBean>() {
                    @Override
                    public void onClick(OrderListBean.LevelOrderListBean value, int index) {
                        getLevelOrderCheck(value.getSerialNo(), value.getStamp());
                    }
                });
                LevelOrderList(STier, ETier);
            }
        }

        //活动提示显示
        if (!TextUtils.isEmpty(detailsBean.getTags())) {
            // An order with tags asks for the active banners; GetHttp type 1 shows the matching
            // one.
            ActivityTag();
        } else {
            txt_huodong.setVisibility(View.GONE);
        }
        //关闭加载框
        Util.dismissLoading();
        // Loads the coupons the pay dialogs list, through Recombination.
        ChooseAcceptTicket(detailsBean.getSerialNo());
        // Insurance price for public orders only; the good-order flag goes as the id and the price
        // as "0".
        if (orderDeatilsBean.getIsPub() == 1) {
            GetinsurancePrice(detailsBean.getIsGoodOrder() + "", "0", GameID + "");
        }
        // The game ID fills the page parameter and the stored GAME_TYPE (default 1) the
        // result-size parameter.
        int type = SPHelper.getDefaultInt(this, "GAME_TYPE", 1);
        httpGetOrderAdvertising(orderDeatilsBean.getGameID(), type, orderDeatilsBean.getStatus());
        // 零保证金
        setZeroOrderView(detailsBean);
        // Each check shows its hint icon only on a positive reply.
        CheckAcceptSkill(orderDeatilsBean.getSerialNo(),orderDeatilsBean.getGameID()+"");
        CheckAcceptOrderProblem(orderDeatilsBean.getSerialNo(),orderDeatilsBean.getGameID()+"");

    }

    public void CheckAcceptSkill(final String Serialno, String GameID){
        // Names and values are parallel: the n-th name goes with the n-th value, so additions must
        // keep both in the same order.
        String[] str = {"UserID", "GameID", "SerialNo", "APPID", "Version", "Channel", "Token","TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(GameID + "");
        list.add(Serialno + "");
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add(Util.getUserToken() + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // bindUntilEvent(DESTROY) drops the reply once the screen is destroyed, and observeOn
        // delivers it on the main thread where the icon is changed.
        Observable.getInstance().PostJsonHttp("revision/CheckAcceptSkill",str,list)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Shown only for ReturnCode 1 with Result 1; a parse error hides it
                            // and a network error leaves it as it was.
                            if (jsonObject.getInt("ReturnCode") == 1 && jsonObject.getInt("Result") == 1){
                                jd_jq_im.setVisibility(View.VISIBLE);
                            }else{
                                jd_jq_im.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            jd_jq_im.setVisibility(View.GONE);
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

    public void CheckAcceptOrderProblem(final String Serialno, String GameID){
        // Same request shape and rules as CheckAcceptSkill, driving jd_jq_im2.
        String[] str = {"UserID", "GameID", "SerialNo", "APPID", "Version", "Channel", "Token","TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(GameID + "");
        list.add(Serialno + "");
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add(Util.getUserToken() + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        Observable.getInstance().PostJsonHttp("revision/CheckAcceptOrderProblem",str,list)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("ReturnCode") == 1 && jsonObject.getInt("Result") == 1){
                                jd_jq_im2.setVisibility(View.VISIBLE);
                            }else{
                                jd_jq_im2.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            jd_jq_im2.setVisibility(View.GONE);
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

    private void setZeroOrderView(OrderDeatilsBean detailsBean) {
        // Normal orders keep the deposit rows; no-deposit orders hide them and show the combined
        // deposit struck through, e.g. deposits 10 and 5 show 15元.
        if (!ZeroOrder) return;
        rl_safety.setVisibility(View.GONE);
        rl_efficiency.setVisibility(View.GONE);
        rl_zero_bzj.setVisibility(View.VISIBLE);
        String is = detailsBean.getEnsure1() + detailsBean.getEnsure2() + "";
        txt_org_price.setText(is + "元");
        view_line1.setVisibility(View.GONE);
        view_line2.setVisibility(View.GONE);
        txt_org_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_take_order.setText(ZeroOrder ? "免保证金接单" : "接手订单");
    }

    /**
     * 关键字搜索
     */
    private void SimilarOrder(String[] strArr, String mTitle) {
        // Up to two keywords are kept in list order, and a keyword found twice in the title counts
        // twice. Example: title 钻石1到钻石3 with 钻石 in the list gives [钻石, 钻石]; title 钻石到星耀 with both
        // listed gives both. STier is the first, ETier the second, and SearchStrs joins them with
        // a space.
        LogUtil.e("搜索:" + mTitle);
        // A null list leaves the earlier search fields and only appends the zone.
        if (strArr != null) {
            screenReulst.clear();
            SearchStrs = "";
            STier = "";
            ETier = "";
            for (String s : strArr) {
                int index = mTitle.indexOf(s);
                if (index != -1) {
                    if (screenReulst.size() < 2) screenReulst.add(s);
                    if (screenReulst.size() >= 2) break;
                    if (mTitle.indexOf(s, index + 1) != -1) screenReulst.add(s);
                }
            }
            if (screenReulst.size() != 0) {
                for (String s1 : screenReulst) {
                    if (TextUtils.isEmpty(SearchStrs)) {
                        SearchStrs = s1;
                        STier = s1;
                        continue;
                    }
                    ETier = s1;
                    SearchStrs += " " + s1;
                }
            } else {
                SearchStrs = "";
                STier = "";
                ETier = "";
            }

        }
        // The zone is appended; when no keyword matched it becomes the whole text. If both are
        // empty, SearchStrs ends as a single space.
        if ("".equalsIgnoreCase(SearchStrs) && !orderDeatilsBean.getZone().equals("")) {
            SearchStrs = orderDeatilsBean.getZone();
        } else {
            SearchStrs += " " + orderDeatilsBean.getZone();
        }
        LogUtil.e("SearchStrs:" + SearchStrs + "\tSTier:" + STier + "\tETier:" + ETier);

    }

    private void getFollowInvoiceBean() {
        // Public orders enter with type 1 and others 2, and the price screen gets type 4 for IsPub
        // 3 or 4 and 3 otherwise. The screen starts with request code 17; onActivityResult closes
        // this one when the result code is 17.
        followInvoiceBean = new FollowInvoiceBean();
        followInvoiceBean.setOrderDeatilsBean(orderDeatilsBean);
        followInvoiceBean.setGameID(GameID+"");
        followInvoiceBean.setTitle(orderDeatilsBean.getTitle());
        followInvoiceBean.setLevetype(orderDeatilsBean.getLevelType2());
        followInvoiceBean.setFollowType(2);
        followInvoiceBean.setZoneServerID(orderDeatilsBean.getZoneServerID());
        followInvoiceBean.setEnterType(orderDeatilsBean.getIsPub() == 1?1:2);
        Intent intent = new Intent(this, SugPriceActivity.class)
                .putExtra("type", orderDeatilsBean.getIsPub() == 3 || orderDeatilsBean.getIsPub() == 4 ? 4 : 3)
                .putExtra("bean",followInvoiceBean);
        startActivityForResult(intent, 17);
    }

    // True when the title names a settlement amount below the order's minimum price
    private boolean judgeTitle(String s) {
        // Example: title 结算80元 with a minimum price of 100 gives digits 80, and 80 < 100 returns
        // true. A title with the keyword but no digits after it returns false; a digit run too
        // long for int makes Integer.parseInt throw out of this method.
        String key = getKey(s);
        if (key != null) {
            String nums = getNums(key, s);
            if (!TextUtils.isEmpty(nums) && Integer.parseInt(nums) < orderDeatilsBean.getMinPrice()) {
                return true;
            }
        }
        return false;
    }

    // Returns the keyword in the title that precedes the amount, or null if none is present
    private String getKey(String s) {
        // Priority is 结算, then 打完给, then 此单: a title holding both 打完给 and 此单 but not 结算 returns
        // 打完给.
        String s1 = "结算";
        if (!s.contains("结算") && !s.contains("打完给") && !s.contains("此单")) {
            return null;
        }
        return !s.contains("结算") ? s.contains("打完给") ? "打完给" : "此单" : s1;
    }

    // Collects the digits that directly follow the keyword
    private String getNums(String key, String title) {
        // Reads one character at a time from just after the first occurrence of key and stops at
        // the first non-digit or the end of the title. Example: key 此单 in 此单60元 starts at index 2,
        // collects 6 and 0, and stops at 元.
        String nums = "";
        for (int i = 0; i < title.length(); i++) {
            int start = title.indexOf(key) + key.length() + i;
            int end = start + 1;
            if (end > title.length()) {
                break;
            }
            String digit = title.substring(start, end);
            if (!Util.isNumeric(digit)) {
                break;
            }
            nums = nums + digit;
        }
        return nums;
    }

    /**
     * The annotation lists view ids as integer literals while the switch matches R.id names; a
     * click reaches a case only when its id is in both.
     */
    @Event({2131366240, 2131364843, 2131364846, 2131365602, 2131366888, 2131363621, 2131365296, 2131365020, 2131366293,
            2131363692, 2131366952, 2131366662, 2131363925, 2131364067, 2131363989, 2131363905, 2131367043, 2131366385,
            2131366855, 2131366868, 2131363773, 2131365435, 2131368030, 2131364939, 2131363779, 2131363780, 2131363781,
            2131363782, 2131363783, 2131367251, 2131367247, 2131363641, 2131363784, 2131363785, 2131363346, 2131363347,
            2131365202, 2131365200, 2131365201, 2131362782, 2131362783, 2131362784})
    private void OrderDetailsOnlick(View view) {
        switch (view.getId()) {
            case R.id.jd_jq_im2:
                if (orderDeatilsBean == null) {
                    return;
                }
                // Both hint icons open their page with the order's status, game and cancel status
                // as extras.
                Intent intent2 = new Intent(this, AcceptProblemActivity.class);
                intent2.putExtra("status", orderDeatilsBean.getStatus() + "");
                intent2.putExtra("gameid", orderDeatilsBean.getGameID());
                intent2.putExtra("CancelStatus", orderDeatilsBean.getCancelStatus() + "");
                startActivity(intent2);
                break;
            case R.id.jd_jq_im:
                if (orderDeatilsBean == null) {
                    return;
                }
                Intent intent = new Intent(this, AcceptOrdersSkillActivity.class);
                intent.putExtra("status", orderDeatilsBean.getStatus() + "");
                intent.putExtra("gameid", orderDeatilsBean.getGameID());
                intent.putExtra("CancelStatus",  orderDeatilsBean.getCancelStatus() + "");
                startActivity(intent);

                break;
            case R.id.ll_back:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_255");
                onBackPressed();
                break;
            case R.id.ll_hint:
                // The popup is built once and closes itself when its content loses focus.
                if (null == hintPop) {
                    hintPop = new HintPopwindow(OrderDetails.this, Util.dip2px(OrderDetails.this, 145), Util.dip2px(OrderDetails.this, 200));
                    hintPop.getContentView().setOnFocusChangeListener((v, hasFocus) -> {
                        if (!hasFocus) {
                            hintPop.dismiss();
                        }
                    });
                }
                hintPop.setFocusable(true);
                hintPop.showAsDropDown(ll_hint, -165, 0, Gravity.LEFT);
                hintPop.update();
                break;
            case R.id.img_biaolei1:
                ConfirmationDialog.build()
                        .setTitle("无标赔付·拿标保障")
                        .setContent("接单者未在规定时间内完成订单任务将赔付效率金，并且全额退款，以保障您的发单拿标权益。")
                        .setCancel("")
                        .setConfirm("我知道了")
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.img_biaolei2:
                ConfirmationDialog.build()
                        .setTitle("额外安全金·账号保障")
                        .setContent("为了提高并保障您的账号安全，对于标类订单发布将额外冻结接单者对应保证金。")
                        .setCancel("")
                        .setConfirm("我知道了")
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.img_biaolei3:
                ConfirmationDialog.build()
                        .setTitle("协议代练·绝活大神")
                        .setContent("您发布的拿标订单均由已经签署对应标单协议的大神打手进行代练，进一步提高拿标稳定性。")
                        .setCancel("")
                        .setConfirm("我知道了")
                        .show(getAppFragmentManager(), "");
                break;
            // Copying the order number and the copy tile both fetch share data and copy the text
            // (ShareOrder code 3); WeChat is 1, QQ 2, picture 4.
            case R.id.ll_copy:
            case R.id.tv_details_number:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_256");
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 3);
                break;
            case R.id.ll_wx:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_244");
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 1);
                break;
            case R.id.ll_qq:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_245");
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 2);
                break;
            case R.id.ll_share_copy:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_246");
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 3);
                break;
            case R.id.ll_photo:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_247");
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 4);
                break;
            case R.id.ll_bounty_right_click:
                MyDialogHint<Object> mHintDialog = new MyDialogHint<>();
                mHintDialog.create(1, 1, "赏金任务指发单者在订单内的额外任务，完成不同任务可获得相应奖励哦", "赏金说明", "-1", "-1")
                        .show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.txt8:
                showPrivilege();
                break;
            case R.id.txt4:
                ToastUtils.showShortCENTER("公共、优选频道可用");
                break;
            case R.id.tv_focused:
                // Following is only allowed on a status-11 order: the order is fetched again and,
                // if still 11, the publisher is followed (UserOperation 2); an already followed
                // publisher is unfollowed (3). While Focused is -1 nothing happens.
                if (Focused == 0) {
                        if (orderDeatilsBean.getStatus() == 11) {
                            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_248");
                            getLevelOrderDetail(11, orderDeatilsBean.getSerialNo());
                        } else {
                            ToastUtils.showShort("订单状态已改变，关注失败");
                        }
                } else if (Focused == 1) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_249");
                    UserOperation(3, orderDeatilsBean.getCreateUserID() + "");
                }
                break;
            case R.id.tv_rune_query:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_254");
                startActivity(new Intent(this, RuneQueryActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()));
                break;
            case R.id.rl1:
                //相似的订单
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_250");
                // Both similar-order entries pass SearchStrs, GameID, IsPub and the title; this
                // one also passes the zone.
                startActivity(new Intent(this, SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs).putExtra("GameID", GameID + "")
                        .putExtra("IsPub", IsPub).putExtra("SourceOrder",orderDeatilsBean.getTitle()).putExtra("ZoneID",orderDeatilsBean.getZone()));

                break;
            case R.id.rl2:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_251");
                if (Util.getPhoneType().contains("OPPO_ABANDON") ||
                        Util.getPhoneType().contains("oppo_abandon")) {
                     ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 5);
                    return;
                }
                // Code 0 opens the share menu once the share data arrives.
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 0);
                break;
            case R.id.tv_release_similar:
                if(!isAccepCode) {
                    if (Util.getUserId() == 0) {
                        Util.dismissLoading();
                        startActivity(new Intent(this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                        return;
                    }
                    if (orderDeatilsBean != null) {
                        getFollowInvoiceBean();
                    }
                }else{
                    if(orderDeatilsBean != null) {
                        getUserSet(orderDeatilsBean);
                    }
                }
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter4);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_240");
                break;
            case  R.id.share:
                if(!isAccepCode) {
                    if (Util.getPhoneType().contains("OPPO_ABANDON") ||
                            Util.getPhoneType().contains("oppo_abandon")) {
                        ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 5);
                        return;
                    }
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_252");
                    // After the picture dialog, every choice leads to the share menu (ShareOrder
                    // code 0).
                    SharedImagerDialog.create()
                            .setmChooseListener(new SharedImagerDialog.ChooseClickListener() {
                                @Override
                                public void click(int value) {
                                    ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 0);
                                }
                            }).show(getAppFragmentManager(), "");
                }
                break;
            case R.id.tv_more_similar_order:
                //看更多相似的订单
                //相似的订单
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_253");
                startActivity(new Intent(this, SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs).putExtra("GameID", GameID + "")
                        .putExtra("IsPub", IsPub).putExtra("SourceOrder",orderDeatilsBean.getTitle()));
                break;
            case R.id.ll_icon0:
            case R.id.ll_icon1:
            case R.id.ll_icon2:
            case R.id.ll_icon3:
            case R.id.ll_icon4:
            case R.id.ll_icon7:
                setEquityCheck(view.getId());
                showVipClickHint(view.getId());
                break;
            // 展示关于报备的功能，点击跳转到某个界面
            case R.id.tv_report:
                if (orderDeatilsBean == null) {
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_322");
                Intent intent1 = new Intent(this, ReportCenterActivity.class);
                intent1.putExtra("orderId", orderDeatilsBean.getSerialNo());
                startActivity(intent1);
                break;
            case R.id.rl_check:
                checkVip = !checkVip;
                checkview();
                break;
            case R.id.rl_opinion_text:
            case R.id.rl_opinion_image1:
                OpinionEditPop.build()
                        .setParams(orderDeatilsBean.getPrice(), orderDeatilsBean.getTimeLimit())
                        .setKeyboardOnClick((mOrderPrice, mOrderTime) -> {
                            // An empty field falls back to the order's own price or time limit;
                            // with both empty nothing is sent.
                            if (!TextUtils.isEmpty(mOrderPrice) || !TextUtils.isEmpty(mOrderTime)) {
                                String price;
                                String timeLimit;
                                price = TextUtils.isEmpty(mOrderPrice) ? orderDeatilsBean.getPrice() + "" : mOrderPrice;
                                timeLimit = TextUtils.isEmpty(mOrderTime) ? orderDeatilsBean.getTimeLimit() : mOrderTime;
                                http_BargainingRecordAdd(orderDeatilsBean.getSerialNo(), price, timeLimit, "0", "", orderDeatilsBean.getStamp() + "");
                            }
                        })
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.rl_opinion_image2:
                OpinionOnewEditPop.build()
                        .setParams(orderDeatilsBean.getPrice(), "您本周剩余议价次数：" + messagetext)
                        .setKeyboardOnClick((mPrice, mAuto, mTimeStamp) -> {
                            if (!TextUtils.isEmpty(mPrice) ) {
                                String price;
                                String timeLimit;
                                price = TextUtils.isEmpty(mPrice) ? orderDeatilsBean.getPrice() + "" : mPrice;
                                timeLimit=orderDeatilsBean.getTimeLimit();
                                http_BargainingRecordAdd(orderDeatilsBean.getSerialNo(), price, timeLimit, mAuto? "1":"0", mTimeStamp, orderDeatilsBean.getStamp() + "");
                            }
                        })
                        .show(getAppFragmentManager(), "");
                break;
            case R.id.tv_take_order:
                if(orderDeatilsBean==null) {
                    return;
                }
                if(ZeroOrder) {
                    UserAction(UAParms.Menu_Order_Process,UAParms.Action_NoDeposit_6);
                }else{
                    UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order11);
                }
                // The take flow starts with the sign-rule check; its reply reaches
                // handleSelectIsHangSignUserResult, which ends in takeOrderClick when all rules
                // pass.
                SelectIsHangSignUser(orderDeatilsBean.getGameID()+"");
                break;
            case R.id.vip_mask:
                // The mask tap collapses the panel and the closed bar expands it.
                expandShrinkVip(true);
                break;
            case R.id.rl_vip_close:
                expandShrinkVip(false);
                break;
            case R.id.rl_safety:
            case R.id.rl_efficiency:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_257");
                startActivity(new Intent(OrderDetails.this, OrderProblemActivity.class)
                        .putExtra("problemID", 8)
                        .putExtra("title", "保证金定义"));
                break;
            default:
                break;
        }
    }

    private void takeOrderClick(){
        // Limited-time orders (type 2) need the user to confirm the end tier first. After that,
        // no-deposit orders ask system parameter 1137 (1 goes through the ID status check,
        // anything else straight to user info type 2), and other orders go to clickTakeBtn.
        if(orderDeatilsBean.getOrderType() == 2) {
            new MyDialogHint()
                    .setTitle("提示")
                    .setCancel("取消")
                    .setConfirm("确定")
                    .setContent("本限时订单需达到" + orderDeatilsBean.getEndTier() + "才能得到全部费用，请仔细阅读限时订单规则后再接手。")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int type, Object obj) {
                            if (ZeroOrder)
                                httpGetSysParam("1137");
                            else clickTakeBtn();
                        }

                        @Override
                        public void dialogCancel(int type, Object obj) {

                        }
                    })
                    .show(getAppFragmentManager(), "");
        }else {
            if (ZeroOrder)
                httpGetSysParam("1137");
            else clickTakeBtn();
        }
    }

    private void clickTakeBtn(){
        // A title that names an amount below the minimum price needs a confirmation first;
        // cancelling only logs.
        if(orderDeatilsBean != null) {
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_241");
            if (!judgeTitle(orderDeatilsBean.getTitle())) {
                takeOrder();
            }else{
                ConfirmationDialog.build()
                        .setTitle("提示")
                        .setContent("此单结算金额以标题为准，请确定是否接手订单")
                        .setCancel("取消")
                        .setConfirm("确定接手")
                        .addConfirmClick((entity, position) -> {
                            takeOrder();
                            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_242");// - 数据统计 - 点击确定接手
                        }).addCancelClick((entity, position) -> {
                    MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_243");// - 数据统计 - 点击取消
                }).show(getAppFragmentManager(),"");
            }
        }

    }

    private void takeOrder(){
        // When isShowSeiorDialog returns true the flow stops here; otherwise the server accept
        // check runs.
        if(!orderCondition.isShowSeiorDialog(Similar,youxuan)){
            LevelOrderAcceptCheck(orderDeatilsBean.getSerialNo());
        }
    }

    private void judBalance(UserInfoListBean bean){
        // Example: balance 100 with 20 frozen gives 80; deposits 30 and 20 make BondPrice 50; a
        // ticked VIP at 25 needs 75, leaving 5, so the requirement steps start. A VIP at 40 would
        // leave -10 and open the mixed-pay dialog instead. A no-deposit order counts 0 deposit but
        // first needs IsRecharge 1.
        this.bean = bean;
        Balance = bean.getSumBal() - bean .getFreezeBal();
        if (null != orderDeatilsBean )
          {
           if (ZeroOrder)
              BondPrice = 0;
           else
              BondPrice = orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2();

          int VipValue = checkVip ? vipPirce :0;

              if (ZeroOrder && (bean.getIsRecharge()!=1)){
                  Util.dismissLoading();
                  ConfirmationDialog.build().setConfirm("去充值")
                          .setContent("请先完成充值再接手免押金订单哦！")
                          .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                              @Override
                              public void onClick(DialogResultEntity o, int type) {
                                  startActivity(new Intent(OrderDetails.this, RechargeActivity.class));
                              }
                          })
                          .show(getAppFragmentManager(),"");
                  return;
              }

           if ((Balance - BondPrice - VipValue) >= 0) {
               Util.dismissLoading();
               RequirementsStep(0);
           } else {
                showRechargeDialog();
           }
       }
    }

    private void showRechargeDialog(){
        // An empty TicketID becomes "0" while a VIP is offered and ticked.
        if (TextUtils.isEmpty(TicketID) && vipOpen && checkVip)
        {
            TicketID = "0";
        }
        payDialogManage.showTakeOrderMixPayDialog(getAppFragmentManager(),haveCard,BondPrice,Balance,
                couponDisPrice,ZeroOrder,hinpr,TicketID,availableList,UseCpList
                ,orderDeatilsBean,(dialogResultEntity, Requfire) -> {
                    // The dialog result replaces coupon and VIP choices. When Requfire is 1 the
                    // top-up amount goes to Alipay or WeChat by pay type, and the claim cap is 20
                    // times the insurance price, e.g. 3 gives 60, or 999 when the insurance is
                    // free.
                    mixPayResultEntity = dialogResultEntity;
                    TicketID = dialogResultEntity.getTicketId();
                    couponDisPrice = dialogResultEntity.getCouponDisPrice();
                    if (dialogResultEntity.getVipTransmitEntity() != null) {
                        VipTransmitEntity vipTransmitEntity = dialogResultEntity.getVipTransmitEntity();
                        checkCouponType = vipTransmitEntity.getCheckCouponType();
                        checkVipPos = vipTransmitEntity.getCheckPos();
                        checkVip = vipTransmitEntity.isCheckVip();
                        setVipView();
                    }else {
                        checkCouponType = 0;
                    }
                    if (Requfire == 1) {
                            preConsultId = mixPayResultEntity.getPreConsultId();
                            payOperationInfo = mixPayResultEntity.getPayOperationInfo();
                            InputComplete = true;
                            Insurance =  mixPayResultEntity.getInsNeedPayPrice() + "";
                            if (mixPayResultEntity.isFree)
                                MaxClaimAmount = "999";
                            else
                                MaxClaimAmount =  mixPayResultEntity.getInsNeedPayPrice() * 20 + "";
                            if (Objects.equals(mixPayResultEntity.getPayType(), alipay)) {
                                payType = alipay;
                                GetPayInfo(payType, mixPayResultEntity.getAllRecharge());
                            } else if (Objects.equals(mixPayResultEntity.getPayType(), weixin)) {
                                payType = weixin;
                                GetH5Payparams(mixPayResultEntity.getAllRecharge());
                            }
                    }


                });
    }

    private void SequentiaRequirementStep0() {
        // No pay password ("0") stops with the set-password dialog (code 1018).
        if (Util.getHavePayPass().equals("0")){
            new MyDialogHint().create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消","去设置")
                    .setMyDialogHintOnclickListener(listener)
                    .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return;
        }

        // Level types 19 and 20 go through the GB order tip, whose reply either asks to continue
        // into step 1 or jumps to lastStep, skipping steps 1 and 2; other orders run the new-user
        // level check, whose error also leads to step 1.
        if (orderDeatilsBean.getLevelType2().equals("19") || orderDeatilsBean.getLevelType2().equals("20")){
            nextType = 0;
            httpPresemters.SelectGbOrderTxt(orderDeatilsBean.getSerialNo());
        }else {
            String gameCode =orderDeatilsBean.getGameID()+"";
            httpSelectNewUserLevelAcceptCheck(gameCode, orderDeatilsBean.getSerialNo());

        }
    }

    private void SequentiaRequirementStep1() {
        // Game account certification; its reply goes to orderDetailsPresenters.handlerAuthResult.
        httpCheckGameCertification();
    }

    private void SequentiaRequirementsStep2() {
          // GetSetting's reply decides the no-password hint and then opens the pay dialog.
          GetSetting();
    }

    private String getShareOrderContent(OrderDeatilsBean orderDeatilsBean, ShareOrderBean shareOrderBean) {
        // Channel names and status text follow the same rules as IsPub and setDetails.
        int status = orderDeatilsBean.getStatus();

        String IsPubName;
        if (orderDeatilsBean.getIsPub() == 1) {
            IsPubName = "公共频道";
        } else if (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4) {
            IsPubName = "内部频道";
        } else if (orderDeatilsBean.getIsPub() == 2) {
            IsPubName = "优选频道";
        } else {
            IsPubName = "陪练频道";
        }

        String[] stringArray = this.getResources().getStringArray(R.array.status_arr);
        String[] cancelStatusArray = this.getResources().getStringArray(R.array.cancelstatus_arr);
        String status1;
        if (status == 20)
            status1 = "快速退款中";
        else if (status != 16)
            status1 = stringArray[status - 10];
        else
            status1 = cancelStatusArray[orderDeatilsBean.getCancelStatus() - 10];

        // The link's code is the part after its last slash, e.g. a link ending /abc gives abc,
        // wrapped in two yen signs made by Html.fromHtml; a link without a slash uses the whole
        // link.
        String content =  orderDeatilsBean.getGame() + "/" +
                orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer() + "\n" +
                orderDeatilsBean.getSerialNo() + "\n" +
                IsPubName + ":" + status1 + "\n" +
                "订单任务:" + orderDeatilsBean.getTitle() + "\n" +
                "订单价格:" + orderDeatilsBean.getPrice() + "元" + "\n"+ shareOrderBean.getLink()+
                "\n点击链接或复制这条信息" + Html.fromHtml("&yen").toString() + shareOrderBean.getLink()
                .substring(shareOrderBean.getLink().lastIndexOf("/") + 1, shareOrderBean.getLink()
                .length()) + Html.fromHtml("&yen").toString() + "打开【代练通】即可查看";

        return content;
    }

    private void toPhotoGenerateActivity(){
        // Opens the picture share page with the order; nothing happens without one.
        if(null != orderDeatilsBean)
            startActivity(new Intent(this, PhotoGenerateActivity.class).putExtra("type",1).putExtra("IsPublish", 3).putExtra("bean",orderDeatilsBean));
    }

    private void CopyToClipboard(String content){
        Util.setClipboard(this, content);
        ToastUtils.showShort("复制到粘贴板成功");
    }

    private void DisVerification(int verifcation,String err){
        // No-deposit orders skip these codes and ask system parameter 1124: 1 checks the face flag
        // through user info type 4, anything else goes straight to user info type 2.
        Util.dismissLoading();
        if (ZeroOrder)
            httpGetSysParam("1124");
        else  {
            // Code 1 passes. Game 126 public orders over 100 and good orders outside internal
            // channels go through ZhiMaCheck and the lock flow; orders needing a picture check get
            // one; everything else continues to quick pay.
            if (verifcation == 1) {
                int isPub = orderDeatilsBean.getIsPub();
                int isGoodOrder = orderDeatilsBean.getIsGoodOrder();
                int isNeedImg = orderDeatilsBean.getIsNeedImg();
                if (orderDeatilsBean.getGameID() == 126 && isPub == 1 && orderDeatilsBean.getPrice() > 100) {
                    ZhiMaCheck();
                } else if (isPub != 0 && isPub != 4 && isGoodOrder == 1) {
                    ZhiMaCheck();
                } else if (isNeedImg == 1) {
                    IsNeedImg = true;
                    GeetestInit1(7, orderDeatilsBean.getSerialNo());
                }else {
                    goQuickPay();
                }
            } else if (verifcation == 2 || verifcation == 4) { // 未实名认证
                new MyDialogHint().create(1, -1, 1019, "您还没有实名认证，不能接手WX区订单哦！", "取消", "去认证")
                        .setMyDialogHintOnclickListener(listener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else if (verifcation == 3 || verifcation == 6 || verifcation == 7 ||verifcation==9||verifcation==8) {// 需要人脸验证
                String message = "";
                if (verifcation == 7||verifcation==9)
                    message = "检测到您在异地登录，请在人脸验证后再接手WX订单！";
                else
                    message = "请在人脸验证后接手微信订单！";

                new MyDialogHint().create(1, -1, 1020, message, "取消", "去验证")
                        .setMyDialogHintOnclickListener(listener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else if (verifcation == 5||verifcation==10) {
                ToastUtils.showShort(err);
            } else {
                ToastUtils.showShort(err);
            }
        }
    }

    private void showPayForDialog(){
        // The coupon choice resets each time; the 3-second countdown starts only when none is
        // running and no picture check is needed, since the picture check starts its own.
        TicketID = "";
        couponDisPrice = 0;
        if (times==0){
            if (orderDeatilsBean.getIsNeedImg() ==0)
                countdown(OTHER_DOWNTIMER);
        }
        showNewPayForDialog();
    }

    private void showNewPayForDialog(){
        // Both pay dialogs receive the same balance, deposit, coupon and hint state.
        if (TextUtils.isEmpty(TicketID) && vipOpen && checkVip)
        {
            TicketID = "0";
        }
        payDialogManage.showTakeOrderPayDialog(getAppFragmentManager(),haveCard,BondPrice,Balance,
                couponDisPrice,ZeroOrder,hinpr,TicketID,availableList,UseCpList
                ,orderDeatilsBean);

    }

    @Subscriber(tag = "getUserInfo")
    private void RefreshBalance(boolean refresh){
        getUserInfoList(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code, not the request code, decides: 17 closes this screen and 259 refreshes
        // the user info.
        if (resultCode == 17) {
            finish();
        }else if (resultCode==259){
            Util.getInstance().getUserInfoListss();
        }


    }

    private void UserOperation(int type,String id){
        Util.showDialog(getSupportFragmentManager());
        String[] param;
        // Type 2 follows, 3 unfollows, 4 blacklists and anything else cancels the blacklist. Only
        // a follow adds channel "1" and the serial number, keeping names and values in step; the
        // reply goes to GetHttp with the same type.
        String action = type == 2 ? "FocusNew" : type == 3 ? "CancelFocus" : type == 4 ? "BlackMember" : "CancelBlackMember";
        if (type==2)
            param =  new String[]{"UserID","FocusUserID","Channel","SerialNo","TimeStamp"};
        else
            param =  new String[]{"UserID","FocusUserID","TimeStamp"};

        List<String> value =new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(id+"");
        if (type==2)
        {
            value.add("1");
            value.add(orderDeatilsBean.getSerialNo());
        }
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(type, "revision/"+action, param,value);
    }

    private void countdown(long times) {
        // Flags reset so only a password entered during this countdown counts.
        allowObtain = false;
        InputComplete = false;
        isshow = false;
        this.times = times;
        countDownTimer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.e("倒计时(" + millisUntilFinished / 1000 + ")");
                // A password entered before the end shows the loading dialog once and waits.
                if (InputComplete) {
                    if (!isshow) {
                        isshow = true;
                        Util.showDialog(getSupportFragmentManager());
                    }
                }
            }

            @Override
            public void onFinish() {
                // Example: with a 3000 ms countdown and a password at 1 s, PayForSuccess sees
                // allowObtain false and only sets InputComplete; at 3 s this accepts with the
                // stored password.
                allowObtain = true;
                OrderDetails.this.times = 0;
                if (InputComplete) {
                    LogUtil.e("倒计时结束 -接手订单");
                    lastStep(1);
                }
            }
        };
        countDownTimer.start();
    }

    private void newCustomVerity(VerificationImg geetestList) {
        verificationDialog = new VerificationDialog();
        // Uses the first image of the result list; an empty list throws here.
        verificationDialog.setDatas(geetestList.getResult1(), geetestList.getResult().get(0));
        verificationDialog.setMyDialogHintOnclickListener(new VerificationDialog.MyDialogHintOnclickListener<Integer>() {
            @Override
            public void dialogRefesh(int type, Integer integer) {
                GeetestInit1(8, orderDeatilsBean.getSerialNo());
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_268"); //- 数据统计 - 验证选择页面：点击刷新
            }

            @Override
            public void dialogconfirm(int type, ArrayList<Integer> list) {
                //直接提交
               MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_269");  // - 数据统计 - 验证选择页面：点击提交验证
                GeetestSubmitToken(list, orderDeatilsBean.getSerialNo(), Util.getUserId() + "", type + "");
            }
        });
        verificationDialog.show(getSupportFragmentManager(), "");
        // Starts the 5-second countdown with the picture check; while it runs, times is non-zero,
        // so showPayForDialog does not start another.
        countdown(IMG_DOWNTIMER);
    }

    private void Recombination(List<CouponBean> couponBeen){
        // Coupons with no UnUseReason are usable. Example: three coupons with one unusable give
        // [heading 可用现金券（2张）, two coupons, heading 不可用现金券（1张）, the third]. Both lists are cleared
        // first, so null or empty input leaves them empty.
        List<CouponBean> couponBeenMis = new ArrayList<>();
        UseCpList.clear();
        availableList.clear();
        if (couponBeen != null && couponBeen.size() > 0) {
            for (CouponBean couponBean : couponBeen) {
                if (TextUtils.isEmpty(couponBean.getUnUseReason()))
                    availableList.add(couponBean);
                else couponBeenMis.add(couponBean);
            }
            if (availableList.size() > 0) {
                CouponBean availableBean = new CouponBean();
                availableBean.setSubheading("可用现金券（" + availableList.size() + "张）");
                UseCpList.add(availableBean);
                UseCpList.addAll(availableList);
            }
            if (couponBeenMis.size() > 0) {
                CouponBean unavailableBean = new CouponBean();
                unavailableBean.setSubheading("不可用现金券（" + couponBeenMis.size() + "张）");
                UseCpList.add(unavailableBean);
                UseCpList.addAll(couponBeenMis);
            }
        }
    }

    private void showOrderLockDialog(int type, int time) {
        String cancel = "取消";
        String content = "";
        final String tag;
        // The type comes from lock replies: 1 locked for this user, 2 locked by someone else, 3
        // content changed, 4 unlocked, 5 taken or deleted, 7 face failure, -3 and -4 bans.
        // Unlisted types get an empty button label.
        if (type == 1) {          // 1:订单未锁定，则锁定该订单
            content = "已为您锁定订单，请" + time + "秒内人脸验证并输入支付密码，否则接单失败";
            tag = "人脸验证";
            cancel = "取消";
        } else if (type == 2) {   //  2：已被别人锁定  提示锁定时间,继续等待下一个
            content = "该订单已有人锁定，若" + time + "秒后仍未成功接手，您将有接单机会";
            tag = "继续等待";
            cancel = "取消";
        } else if (type == 3) {
            content = "本单内容已变化，请刷新后再操作";
            tag = "刷新订单";
            cancel = "取消";
        } else if (type == 4) { //4：订单已解锁
            content = "订单已解除锁定，请确定是否接手订单";
            tag = "立即接手";
            cancel = "取消";
        } else if (type == 5) {  //5：该单已被他人接手或已删除
            content = "本单已被他人接手或已删除！";
            tag = "返回列表";
        } else if (type == 7) {  //7：人脸验证失败
            content = "人脸验证失败，请重新验证";
            tag = "重新验证";
            cancel = "取消";
        } else if (type == -3) { //被禁止接手优选3次 当日禁止接手优选订单
            content = "已被禁止接手优选3次，当日禁止接手优选订单！";
            cancel = "-1";
            tag = "知道了";
        } else if (type == -4) {  //人脸识别失败3次 禁止接手优选单 60分钟
            content = "人脸识别失败3次，禁止接手优选订单60分钟！";
            cancel = "-1";
            tag = "知道了";
        } else {
            tag = "";
        }
        // A new dialog is built when none exists or its Dialog is gone; otherwise only types 1, 2
        // and 4 update its text before it is shown again. The listener keeps the type from the
        // call that built it.
        if (lockdialog == null || lockdialog.getDialog() == null) {
            lockdialog = new MyDialogHint().create(1, -1, 10086, time, content, cancel, tag).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                @Override
                public void dialogconfirm(int code, String from) {
                    confirmClick(from);
                }

                @Override
                public void dialogCancel(int code, String from) {
                    if (type == 5) {
                        confirmClick("返回列表");
                    } else {
                        confirmClick("取消");
                    }
                }
            });
        } else if (type == 1 || type == 2 || type == 4) {
            if (lockdialog != null) {
                lockdialog.vcRefresh(content, time, cancel, tag);
            }
        }

        lockdialog.show(getSupportFragmentManager(), "");
    }

    private void confirmClick(String tag2) {
        // Maps the button label to the next step: face check, re-fetch and re-lock, go back, or
        // forget the dialog.
        if (tag2.equals("人脸验证") || tag2.equals("重新验证")) {
            toAliAuth();
        } else if (tag2.equals("立即接手") || tag2.equals("刷新订单")) {
            getLevelOrderDetail(10, orderDeatilsBean.getSerialNo());
        } else if (tag2.equals("ZhiMaCheck")) {
            ZhiMaCheck2();
        } else if (tag2.equals("返回列表")) {
            onBackPressed();
        } else if (tag2.equals("取消") || tag2.equals("知道了")) {
            lockdialog = null;
        }
    }

    private boolean victoryOrderJudge(OrderDeatilsBean orderDeatilsBean) {//全胜大单判断，true 普通处理 不是大单，false 是处理过大单，判断后再接手或提示
        // Applies only to type-1 orders outside IsPub 0 and 4. Example: limit 10 with 7 accepted
        // names a shortfall of 3 and links to public orders; 10 or more accepted shows the rules
        // with a button that continues to judBalance. Both cases return false so the caller stops.
        if (orderDeatilsBean.getOrderType() == 1 && orderDeatilsBean.getIsPub() != 4 && orderDeatilsBean.getIsPub() != 0) {
            Util.dismissLoading();
            if (orderDeatilsBean.getAcceptOverCount() >= orderDeatilsBean.getVictoryLimitCount()) {
                MyDialogHint myDialogHint = new MyDialogHint().create(1, -1,
                        1019, "全胜订单需100%胜率才能得到全部费用，请仔细阅读全胜规则后再接手", "取消", "接手订单");
                myDialogHint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int code, Object from) {
                        judBalance(userInfoListBean);
                    }

                    @Override
                    public void dialogCancel(int code, Object from) {

                    }
                });
                myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {
                String content = "当前游戏限制须接手订单≥" + orderDeatilsBean.getVictoryLimitCount() + "单方可接手全胜订单，您目前还差" + (orderDeatilsBean.getVictoryLimitCount() - orderDeatilsBean.getAcceptOverCount()) + "单才可接手此类订单";
                MyDialogHint myDialogHint = new MyDialogHint().create(1, -1,
                        1019, content, "取消", "去接手公共订单");
                myDialogHint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int code, Object from) {
                        startActivity(new Intent(OrderDetails.this, MainActivity.class).putExtra("isPublish", 0));
                    }

                    @Override
                    public void dialogCancel(int code, Object from) {

                    }
                });
                myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
            return false;
        }
        return true;
    }

    private void ZhiMaLock() {
        // The ID name and number come from orderDetailsPresenters; missing either opens the
        // real-name dialog instead of locking.
        if (TextUtils.isEmpty(orderDetailsPresenters.userIDCardName) || TextUtils.isEmpty(orderDetailsPresenters.userIDCard)) {
            new MyDialogHint().create(1, -1, 1019, "您还没有实名认证，不能接手优选订单哦！", "取消", "去认证").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
        } else {
            String[] key = {"UserID", "SerialNo", "Stamp", "Version", "OS", "Token", "TimeStamp"};
            List<String> value = new ArrayList<>();
            value.add(Util.getUserId() + "");
            value.add(orderDeatilsBean.getSerialNo());
            value.add(Stamp);
            value.add(Util.getVersionName(this));
            value.add("Android");
            value.add(Util.getUserToken());
            value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            // Reply type 11 goes to distinguishLockOrder's ZhiMaLock branch.
            GetHttp(11, "share/ZhiMaLock", key, value);
        }
    }

    private void ZhiMaCheck() {
        String[] key = {"UserID", "SerialNo", "Stamp", "Version", "OS", "Token", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(orderDeatilsBean.getSerialNo());
        value.add(Stamp);
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(Util.getUserToken());
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Reply type 10 is not parsed; GetHttp calls ZhiMaLock directly.
        GetHttp(10, "share/ZhiMaCheck", key, value);
    }

    private void ZhiMaCheck2() {
        String[] key = {"UserID", "SerialNo", "Stamp", "Version", "OS", "Token", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(orderDeatilsBean.getSerialNo());
        value.add(Stamp);
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(Util.getUserToken());
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Reply type 18 is parsed in distinguishLockOrder's ZhiMaCheck branch.
        GetHttp(18, "share/ZhiMaCheck", key, value);
    }

    private void toAliAuth() {
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"UserID", "SerialNo", "TimeStamp"};
        // Stored so the later status query checks the same order.
        alipayNo = orderDeatilsBean.getSerialNo();
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(alipayNo);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Type 101 hands the Alipay scheme reply to distinguishLockOrder, which opens Alipay.
        rlNewGetHttp(101, "User/GetAlipayRegisterSchemaNew", key, value);
    }

    private void ZhimaCustomerInit() {
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"Name", "IDCard", "UserId", "Version", "OS", "SerialNo", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(orderDetailsPresenters.userIDCardName);
        value.add(orderDetailsPresenters.userIDCard);
        value.add(Util.getUserId() + "");
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(orderDeatilsBean.getSerialNo());
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // The path is passed as the key, and distinguishLockOrder matches it with contains;
        // success continues to ZhimaCustomerCertify with route "dltandroid".
        PostJsonHttp("share/ZhimaCustomerInit", key, value);
    }

    private void ZhimaCustomerCertify(String certifyId, String route) {
        String[] key = {"CertifyId", "SerialNo", "Route", "IsPublish", "Version", "OS", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(certifyId);
        value.add(orderDeatilsBean.getSerialNo());
        value.add(route);
        value.add("2");
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp("share/ZhimaCustomerCertify", key, value);
    }

    private void ZhimaCustomerStatusQuery() {   //查询
        // Closes the lock dialog before querying; type 102 routes the reply to the status branch.
        if (lockdialog != null) {
            lockdialog.dismissAllowingStateLoss();
        }
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"UserID", "SerialNo", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(alipayNo);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        rlNewGetHttp(102, "User/GetAlipayRegisterStatusNew", key, value);
    }

    private void GeetestInit1(int from, String serialNo) {
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"UserID", "OS", "SerialNo", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add("Android");
        value.add(serialNo);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // from 7 opens the picture dialog and 8 refreshes it when GetHttp handles the reply.
        GetHttp(from, "share/GeetestInit2", key, value);
    }

    private void GetSetting() {
        String[] key = {"UserID", "Entrance", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        // Entrance is always "1" here.
        value.add("1");
        value.add(Constants.APPID);
        value.add(Util.getVersionName(this));
        value.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        value.add(Util.getUserToken());
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp("user/GetSetting", key, value);
    }

    private void distinguishLockOrder(String key, String data) { // 按请求路径分别处理锁单、认证和设置的返回结果
        if (key.contains("ZhiMaLock")) {
            VerificationEntity verificationEntity = GsonTools.changeGsonToBean(data, VerificationEntity.class);
            int code = verificationEntity.getReturnCode();
            boolean isNowUser = verificationEntity.getLockID().equals(Util.getUserId() + "");
            // Stamp is replaced before branching, so later lock and accept calls send the server's
            // stamp. Codes: 1 locked for this user, -1 already locked (dialog 1 if by this user,
            // else 2), -2 and -5 changed, -6 no lock needed, -3 and -4 bans, others the server
            // message.
            Stamp = verificationEntity.getResult1() + "";
            if (code == 1) {
                showOrderLockDialog(1, verificationEntity.getTime());
            } else if (code == -1) {
                showOrderLockDialog(isNowUser ? 1 : 2, verificationEntity.getTime());
            } else if (code == -2 || code == -5) {
                showOrderLockDialog(3, -1);
            } else if (code == -6) {
                // With no lock needed, a picture check runs if the order asks for one; otherwise
                // quick pay.
                if (orderDeatilsBean.getIsNeedImg() == 1) {
                    GeetestInit1(7, orderDeatilsBean.getSerialNo());
                } else {
                    goQuickPay();
                }
            } else if (code == -3 || code == -4) {
                showOrderLockDialog(code, -1);
            } else {
                ToastUtils.showShort(verificationEntity.getMessage());
            }
        } else if (key.contains("ZhiMaCheck")) {
            VerificationEntity verificationEntity = GsonTools.changeGsonToBean(data, VerificationEntity.class);
            int code = verificationEntity.getReturnCode();
            boolean isNowUser = verificationEntity.getLockID().equals(Util.getUserId() + "");
            Stamp = verificationEntity.getResult1() + "";
            if (code == 1) {
                // Same codes as ZhiMaLock except 1, which here opens the unlocked dialog (type 4)
                // offering to take the order.
                showOrderLockDialog(4, verificationEntity.getTime());
            } else if (code == -1) {
                showOrderLockDialog(isNowUser ? 1 : 2, verificationEntity.getTime());
            } else if (code == -2 || code == -5) {
                showOrderLockDialog(3, -1);
            } else if (code == -6) {
                if (orderDeatilsBean.getIsNeedImg() == 1) {
                    GeetestInit1(7, orderDeatilsBean.getSerialNo());
                } else {
                    goQuickPay();
                }
            } else if (code == -3 || code == -4) {
                showOrderLockDialog(code, -1);
            } else {
                ToastUtils.showShort(verificationEntity.getMessage());
            }
        } else if (key.contains("GetAlipayRegisterSchemaNew")) {
            NewAlipayMode newAlipayMode = GsonTools.changeGsonToBean(data, NewAlipayMode.class);
            // Tag 1 opens Alipay with JumpVc set so onResume checks the outcome.
            if (newAlipayMode.getTag() == 1) {
                JumpVc = true;
                startAliPay(newAlipayMode.getData());
            } else {
                ToastUtils.showShort(newAlipayMode.getMessage());
            }
        } else if (key.contains("GetAlipayRegisterStatusNew")) {
            NewAlipayMode newAlipayMode = GsonTools.changeGsonToBean(data, NewAlipayMode.class);
            // Tag 1 means verified: no-deposit orders recheck the balance, others mark the check
            // passed and continue to quick pay.
            if (newAlipayMode.getTag() == 1) {
                if (ZeroOrder) {
                    judBalance(userInfoListBean);
                } else {
                    ZhiMaVc = true;
                    if (lockdialog != null) {
                        lockdialog.dismiss();
                    }
                    goQuickPay();
                }
            } else {
                ToastUtils.showShort(newAlipayMode.getMessage());
            }
        } else if (key.contains("ZhimaCustomerInit")) {
            BasicsBean1 basicsBean = GsonTools.changeGsonToBean(data, BasicsBean1.class);
            if (basicsBean.getReturnCode() == 1) {   //1 成功
                ZhimaCustomerCertify(basicsBean.getResult(), "dltandroid");
            } else if (basicsBean.getReturnCode() == 10) {   //10 该身份证已加入黑名单，无法进行支付宝身份认证！
                ToastUtils.showLong("该身份证已加入黑名单，无法进行支付宝身份认证！");
            } else {
                ToastUtils.showShort(basicsBean.getMessage());
            }
        } else if (key.contains("ZhimaCustomerCertify")) {
            BasicsBean1 basicsBean = GsonTools.changeGsonToBean(data, BasicsBean1.class);
            if (basicsBean.getReturnCode() == 1) {   //1 成功
                JumpVc = true;
                Util.getInstance().doVerify(OrderDetails.this, basicsBean.getResult());
            }
        } else if (key.contains("ZhimaCustomerStatusQuery")) {
            BasicsBean1 basicsBean = GsonTools.changeGsonToBean(data, BasicsBean1.class);
            if (basicsBean.getReturnCode() == 1) {   //1 成功
                if (ZeroOrder) {
                    judBalance(userInfoListBean);
                } else {
                    ZhiMaVc = true;
                    if (lockdialog != null) {
                        lockdialog.dismiss();
                    }
                    goQuickPay();
                }
            } else { //重新认证的方法
                ZhiMaVc = false;
                ConfirmationDialog.build().setContent("验证失败，请重新验证").setContent("取消").setConfirm("重新验证").addConfirmClick(new MyClickListener<DialogResultEntity>() {
                    @Override
                    public void onClick(DialogResultEntity baseEntity, int dialog) {
                        ZhimaCustomerInit();
                    }
                }).show(getAppFragmentManager(), "");
            }
        } else if (key.contains("GetSetting")) {
            OrderGetSettingModel model = GsonTools.changeGsonToBean(data, OrderGetSettingModel.class);
            // orderMi: 0 no-password off, 1 no-password allowed, 2 daily count used up (the
            // default), 3 deposit above the no-password balance. Example: switch on, deposits 50
            // and balance 40 give 3; balance 100 with 2 of 5 uses gives 1; 5 of 5 stays 2. A
            // failed or empty reply counts as 0.
            int orderMi = 2;
            if (model.getReturnCode() == 1 && model.getResult() != null && model.getResult().size() > 0) {
                //返回的分别是：当前设置（1开启，0关闭），单品免密次数  ，单品免密余额
                OrderGetSettingModel.ResultDTO entity = model.getResult().get(0);
                if (entity.getNoPwdOnOff() == 1) {//在当前设置为免密下单的情况
                    if (orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2() > entity.getNoPwdBal()) {//订单金额超出免密余额
                        orderMi = 3;
                    } else { //订单金额小于余额，是否超出单次的免密次数
                        if (entity.getNoPwdTodayCount() < entity.getNoPwdCount()) {
                            orderMi = 1;
                        }
                    }
                } else {//免密未开启
                    orderMi = 0;
                }
                if (orderMi == 1) {//提示，则展示弹窗
                    // Only the allowed case goes to the presenter's hint dialog; the others set a
                    // hint and open the pay dialog.
                    orderDetailsPresenters.showMiHintDialog();
                } else {
                    setMiHint(orderMi);
                }
            } else {
                setMiHint(0);
            }
        }
    }

    void startAliPay(String orderString) {
        Intent alipayIntent = new Intent();
        alipayIntent.setAction(Intent.ACTION_VIEW);
        alipayIntent.setData(Uri.parse(orderString + "&thirdPartSchema=schemedlt://orderdetails"));//支付后通过该 scheme 回到订单详情
        startActivity(alipayIntent);
    }

    private void setMiHint(int type) {
        // Type 1 sets no hint here. Every call resets nextType and opens the pay dialog.
        if (type == 0)
            hinpr = "免密支付，接单更快捷";
        else if (type == 2)
            hinpr = "您的免密次数已达今日上限";
        else if (type == 3)
            hinpr = "该笔订单保证金超出免密额度";
        nextType = 0;
        lastStep(0);
    }

    /*新获取Z-PostJsonHttp*/
    public void PostJsonHttp(String type, String[] paramsName, List<String> paramsValue) {
        // An empty reply leaves any loading dialog up and routes nothing; a network error only
        // hides the loading dialog.
        Observable.getInstance().PostJsonHttp(type, paramsName, paramsValue)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定的是上游发送事件的线程
                .observeOn(AndroidSchedulers.mainThread())//指定的是下游接收事件的线程.
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        if (value != null && !TextUtils.isEmpty(value)) {
                            Util.dismissLoading();
                            distinguishLockOrder(type, value);
                        }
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

    /*新获取Z-GetRLHttp*/
    public void rlNewGetHttp(int type, String method, String[] key, List<String> value) {
        // Uses the HTTP_URLs2 base address and routes by the method path.
        Observable.getInstance().ZGetHttp(Constants.HTTP_URLs2, method, key, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定的是上游发送事件的线程
                .observeOn(AndroidSchedulers.mainThread())//指定的是下游接收事件的线程.
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String t) {
                        Util.dismissLoading();
                        try {
                            if (t != null && !TextUtils.isEmpty(t)) {
                                // Only types 101 and 102 are handled, both the same way; other
                                // types are ignored, and an exception is logged and reported.
                                if (type == 101)
                                    distinguishLockOrder(method, t);
                                else if (type == 102)
                                    distinguishLockOrder(method, t);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("数据异常，请重试");
                        }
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

    /*新获取Z-GetHttp*/
    public void GetHttp(int type, String method, String[] key, List<String> value) {
        // Reply handling is picked by type: 1 banners, 7 and 8 picture check, 4 ignored, 10 lock,
        // 11, 18 and 101 lock results, anything else a follow or blacklist result.
        Observable.getInstance().GetHttp(method, key, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定的是上游发送事件的线程
                .observeOn(AndroidSchedulers.mainThread())//指定的是下游接收事件的线程.
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String t) {
                        try {
                            if (t != null && !TextUtils.isEmpty(t)) {
                                Util.dismissLoading();
                                if (type == 1) {
                                    TagsBean tagsBean = GsonTools.changeGsonToBean(t, TagsBean.class);
                                    if (tagsBean.getReturnCode() == 1)
                                        if (tagsBean.getResult() != null && tagsBean.getResult().size() > 0) {
                                            String Tages = orderDeatilsBean.getTags();
                                            for (TagsBean.ResultBean resultBean : tagsBean.getResult()) {
                                                // Tags match when the order's Tags string equals the
                                                // banner ID; with several matches the last one
                                                // stays.
                                                if (Tages.equals("" + resultBean.getID())) {
                                                    txt_huodong.setVisibility(View.VISIBLE);
                                                    txt_huodong.setText(resultBean.getContent());
                                                    txt_huodong.setOnClickListener(new OnMultiClickListener() {
                                                        @Override
                                                        public void onMultiClick(View v) {
                                                            startActivity(new Intent(OrderDetails.this, BaseWebActivity.class).putExtra("bean", new WebBean(resultBean.getContent(), resultBean.getLinkUrl())).putExtra("type", "tag").putExtra("SerialNo", orderDeatilsBean.getSerialNo()));
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                } else if (type == 7) {
                                    VerificationImg verificationImg = GsonTools.changeGsonToBean(t, VerificationImg.class);
                                    if (verificationImg.getReturnCode() == 1) {
                                        newCustomVerity(verificationImg);
                                    } else ToastUtils.showShort(verificationImg.getMessage());
                                } else if (type == 8) {
                                    VerificationImg verificationImg = GsonTools.changeGsonToBean(t, VerificationImg.class);
                                    if (verificationImg.getReturnCode() == 1 && verificationDialog != null) {
                                        // The refresh uses the first image of the result list; an
                                        // empty list throws and ends in the catch below.
                                        verificationDialog.refesh(verificationImg.getResult1(), verificationImg.getResult().get(0));
                                    } else ToastUtils.showShort(verificationImg.getMessage());
                                } else if (type != 4) {
                                    if (type == 10)
                                        ZhiMaLock();
                                    else if (type == 18)
                                        distinguishLockOrder(method, t);
                                    else if (type == 11) distinguishLockOrder(method, t);
                                    else if (type == 101)
                                        distinguishLockOrder(method, t);
                                    else {
                                        BasicsBean bean = GsonTools.changeGsonToBean(t, BasicsBean.class);
                                        if (bean.getReturnCode() == 1) {
                                            // Only type 2 sets followed; every other successful
                                            // type sets not followed. The message toast shows
                                            // whatever the return code.
                                            tv_focused.setText(type == 2 ? "已关注" : "关注");
                                            Focused = type == 2 ? 1 : 0;
                                            tv_focused.setTextColor(ContextCompat.getColor(OrderDetails.this, type == 3 ? R.color.text_color_new_blue : R.color.text_color_new_gay));
                                        }
                                        ToastUtils.showShort(bean.getMessage());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Type 1 failures show no toast.
                            if (type != 1) ToastUtils.showShort("数据异常，请重试");
                        }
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

    /*提交token验证码*/
    private void GeetestSubmitToken(ArrayList<Integer> OrderList, String token, String validate, String veritytype) {
        // Arguments go by position: the serial number, user id and picture type. Success dismisses
        // the dialog and continues with user info type 2 only while verificationDialog exists;
        // failure refreshes the picture. Parse errors are dropped.
        Observable.getInstance().GeetestSubmitToken(OrderList, token, validate, veritytype)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定的是上游发送事件的线程
                .observeOn(AndroidSchedulers.mainThread())//指定的是下游接收事件的线程.
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        try {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                if (verificationDialog != null) {
                                    verificationDialog.dismissAllowingStateLoss();
                                    /*验证通过，直接发送下单*/
                                    getUserInfoList(2);
                                }
                            } else {
                                /*验证失败，刷新验证图*/
                                GeetestInit1(8, orderDeatilsBean.getSerialNo());
                                ToastUtils.showShort(basicsBean.getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 接手单判断等级类型
     *
     * @param serialNo
     */
    private void LevelOrderAcceptCheck(String serialNo) {
        // The reply goes to GetHttpDG, where Result "1" continues to the ID status check.
        String[] paramsName = new String[]{"ODSerialNo"};
        List<String> paramsValue = new ArrayList<>();
        paramsValue.add(serialNo);
        GetHttpDG("LevelOrderAcceptCheck", paramsName, paramsValue);
    }

    public void GetHttpDG(String type, String[] paramsName, List<String> paramsValue) {
        Observable.getInstance().GetHttpDG(type, paramsName, paramsValue)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//指定的是上游发送事件的线程
                .observeOn(AndroidSchedulers.mainThread())//指定的是下游接收事件的线程.
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // Result codes: "1" continues, -102 and -103 log in again, -101 and -100
                        // show showDialog2, others an upgrade dialog. No Result does nothing, and
                        // a network error continues as if the check passed.
                        Util.dismissLoading();
                        if (value != null && !TextUtils.isEmpty(value)) {
                            try {
                                Util.dismissLoading();
                                JSONObject jsonObject = new JSONObject(value);
                                if (!jsonObject.isNull("Result")) {
                                    if (jsonObject.getString("Result").equals("1")) getUserInfoList(1);
                                    else if (jsonObject.getString("Result").equals("-102")
                                            || jsonObject.getString("Result").equals("-103")) {
                                        /*重新登陆*/
                                        Util.ToLoginAndRetrun(OrderDetails.this, -102);
                                    } else if (jsonObject.getString("Result").equals("-101"))
                                        showDialog2(jsonObject.getString("Err"), 1);
                                    else if (jsonObject.getString("Result").equals("-100")) {
                                        showDialog2(jsonObject.getString("Err"), 2);
                                    } else {
                                        String msg = jsonObject.getString("Err");
                                        int ktppreInt = 1;
                                        ktppreInt = jsonObject.getString("Result").equals("-2") ? 3 : ktppreInt;
                                        MyDialogHint.create().setCancel("好的").setConfirm("如何升级").setKeyColor("#5F97F5")
                                                .setContent(msg).setLayoutType(1).setDialogType(-1)
                                                .setPrice(-1).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                            @Override
                                            public void dialogconfirm(int type, Object content) {
                                                // Code 10086 opens the VIP card page, passing the
                                                // month tier to non-VIP users (null if the tiers
                                                // never loaded); other codes open the level page.
                                                if (type == 10086) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(OrderDetails.this, ArbitateCardAc.class);
                                                    /*非会员时带上月度会员信息*/
                                                    if (userInfoListBean.getIsVip() != 1) {
                                                        intent.putExtra("monthvip", monthVip);
                                                    }
                                                    intent.putExtra("isVip", Util.getUserInfoList().getIsVip());
                                                    intent.putExtra("viptype", Util.getUserInfoList().getVipType().equals("1") ? 0 : 1);
                                                    startActivity(intent);
                                                } else
                                                    startActivity(new Intent(OrderDetails.this, ActingTrainingLevelAc.class).putExtra("bean", orderDeatilsBean));
                                            }

                                            @Override
                                            public void dialogCancel(int type, Object content) {
                                            }
                                        }).show(getAppFragmentManager(), "");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        getUserInfoList(1);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

  /*提示窗*/

    private void showDialog2(String msg, int from) {
        //填充布局文件弹出窗口
        View contentView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView title = (TextView) contentView.findViewById(R.id.tv_content);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);
        // from 1: the button reads 关闭, both buttons continue and it also turns off automatic
        // accept. from 2: cancel only closes, continue carries on.
        if (from == 1) {
            ok.setText("关闭");
        } else {
            ok.setText("继续");
        }
        title.setText(msg);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(contentView);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
// ---设置对话框的大小
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 80% of the screen, e.g. 1080 px gives 864 px.
        layoutParams.width = (int) (width * 0.8);
        dialog.getWindow().setAttributes(layoutParams);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (from == 1) getUserInfoList(1);
            dialog.dismiss();
        });
        ok.setOnClickListener(view -> {
            if (from == 1) {
                getUserInfoList(1);
                /*关闭自动接单*/
                stopOrder();
            } else {
                getUserInfoList(1);
            }
            dialog.dismiss();
        });
    }

    /*调用接口关闭自动接单*/
    private void stopOrder() {
        // Turns off automatic accept; the reply is only logged.
        Http.updateAutomaticAccept(Util.getUserId(), "0", 0, "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("自动:" + result);
            }

            @Override
            public void onError(Throwable ex, boolean isError) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Differs from the (int, String) overload by argument order. It opens a new detail screen for
     * the fetched order, marked Similar; a Result field in the reply means an error, and only
     * login codes act on it.
     */
    private void getLevelOrderDetail(String serial, int isPub) {
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderDetail(serial, isPub, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) result = s;
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        Util.dismissLoading();
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT
                                    || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue
                            ) {
                                Util.ToLoginAndRetrun(OrderDetails.this, jsonObject.getInt("Result"));
                            }
                            return;
                        }
                        OrderDeatilsBean data = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                        // IsPub 3 is passed as "pei", every other channel as "dai".
                        startActivity(new Intent(OrderDetails.this, OrderDetails.class).putExtra("bean", data).putExtra("type", IsPub == 3 ? "pei" : "dai").putExtra("Similar", true));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getLevelOrderDetail(int from, String serial) {
        Util.showDialog(getSupportFragmentManager());
        // Always asks with channel 2. from 11 follows the publisher if the order is still status
        // 11; from 10 replaces orderDeatilsBean and locks again.
        Http.LevelOrderDetail(serial, 2, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) result = s;
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        Util.dismissLoading();
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT
                                    || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue
                            ) {
                                Util.ToLoginAndRetrun(OrderDetails.this, jsonObject.getInt("Result"));
                            }
                            return;
                        }
                        if (from == 11) {
                            OrderDeatilsBean data = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            if (data.getStatus() == 11)
                                UserOperation(2, data.getCreateUserID() + "");
                            else ToastUtils.showShort("订单状态已改变，关注失败");
                        } else if (from == 10) {
                            orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            ZhiMaLock();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void sendSysMsg() {
        // Posts a system chat message event telling the publisher the order was taken.
        PersonChat data = new PersonChat();
        data.setTitle("接手订单");
        data.setChatMessage("您发布的订单已被接手");
        data.setAccount(orderDeatilsBean.getCreateUserID() + "");
        data.setSerialNo(orderDeatilsBean.getSerialNo());
        EventBus.getDefault().post(data, "SendSysMsg");
    }

    /**
     * 接手单逻辑
     *
     * @param vipSerialNo
     * @param vipStamp
     * @param vipPs
     */
    private void LevelOrderAccept(String vipSerialNo, String vipStamp, String vipPs) {


        // VIP branch: saves the accept arguments and buys the chosen tier: season (2) "11", week
        // (1) "3", month (0) "1". Its reply in complete clears checkVip and re-queries coupons,
        // which calls this method again down the non-VIP branch.
        if (checkVip) {
            this.vipPs = vipPs;
            this.vipStamp = vipStamp;
            this.vipSerialNo = vipSerialNo;
            Util.showDialog(getAppFragmentManager());
            String payType = "1";
            if (checkVipPos == 2) {
                payType = "11";
            } else if (checkVipPos != 0) {
                payType = "3";
            }
            httpPresemters.BuyVip(payType, vipPs, "", orderDeatilsBean.getSerialNo(), 1);
        } else {
            // An accept already in flight is not sent twice.
            if (isAccpet) {
                return;
            }
            visitType = "0";
            if ("UnitPrice_DESC".equals(sort_Str)) {
                visitType = "1";
            }
            sno = vipSerialNo;
            pass = vipPs;
            // System parameter 1149's result picks mtype for accpeptOrder, 1 when it is "1".
            httpGetSysParam("1149");
        }
    }

    /**
     * 接手订单
     *
     * @param mtype
     */
    private void accpeptOrder(int mtype) {
        // The stored "wx_accept_order_sn" value decides the flag: equal to this serial gives 1,
        // anything else clears the stored value and gives 0.
        String hint = SPHelper.getDefaultString(this, "wx_accept_order_sn", "");
        int type;
        if (!TextUtils.isEmpty(hint) && hint.equals(sno)) {
            type = 1;
        } else {
            SPHelper.putDefaultString(MyApplication.getContext(), "wx_accept_order_sn", "");
            type = 0;
        }
        Http.LevelOrderAccept(sno, Stamp, pass, TicketID, visitType, Insurance, MaxClaimAmount, nonceStr, ZeroOrder ? "1" : "0", mtype, type, SourceType, new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String o) {
                if (o != null) {
                    this.result = o;
                    isAccpet = false;
                    LogUtil.e(o);
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                isAccpet = false;
            }

            @Override
            public void onFinished() {
                isAccpet = false;
                Util.dismissLoading();
                if (!this.hasError && result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (!json.isNull("Result")) {
                            int resultCode;
                            // Success logs, notifies the publisher, remembers the serial as
                            // TakeOverMsg, closes the source list and this screen.
                            if ((resultCode = json.getInt("Result")) == 1) {
                                httpInsertAppInformationLog();
                                sendSysMsg();
                                SPHelper.putDefaultString(OrderDetails.this, "TakeOverMsg", orderDeatilsBean.getSerialNo());
                                ToastUtils.showLong("订单接手成功。" + json.getString("Msg"));
                                boolean isRealYibi = Util.getInstance().isShowDobRowEnter("" + GameID, orderDeatilsBean.getTitle(), orderDeatilsBean.getLevelType2(), orderDeatilsBean.getOrderType() + "");
                                if (isRealYibi) {
                                    SPHelper.putDefaultBoolean(OrderDetails.this, "showRankingHint", true);
                                }
                                UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order14);
                                if ("1".equals(listtype)) {
                                    EventBus.getDefault().post("", "DoubleRecommendListActivity_close");
                                } else {
                                    EventBus.getDefault().post(new RSucIntentBean(0), "ReleaseSuccess");
                                }
                                finish();

                            } else {
                                if (resultCode == -13) {// 标签筛选后检查不匹配
                                    ConfirmationDialog.build().setContent("非常抱歉，您暂不满足此单接手条件，已为您开启仅看可接手的订单，请重新选择合适订单再接手。").setConfirm("去接单").setCancel("好的").addConfirmClick(new MyClickListener<DialogResultEntity>() {
                                        @Override
                                        public void onClick(DialogResultEntity dialogResultEntity, int which) {
                                            SPHelper.putDefaultBoolean(OrderDetails.this, "FilterSwitch", true);
                                            //刷新首页
                                            EventBusNoticeUtil.getInstance().setParamInterger(0).currencyNotice(OrderDetails.class.getSimpleName(), "refresh_connected_order", "evenbus_notice_home");
                                            finish();
                                        }
                                    }).show(getAppFragmentManager(), "");
                                } else if (resultCode == -23) {
                                    // -23 opens the level page on confirm (1014), -16 opens
                                    // real-name (1017), and -4 offers re-entry or the
                                    // forgotten-password page (2001).
                                    new MyDialogHint<>().create(1, 1014, json.getString("Err"), "好的", "如何升级").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                } else if (resultCode == -16) {
                                    new MyDialogHint<>().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再接手该区服订单！", "取消", "实名认证").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                } else if (resultCode == -4) {
                                    new MyDialogHint<>().create(6, 2001, "支付密码不正确", "重新输入", "忘记密码").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                } else if (resultCode == -1) {// 被限制接单，返回-1
                                    SelectUserLock();
                                } else if (resultCode == -27) {
                                    String err = json.getString("Err");
                                    new MyDialogHint<>().create(1, 2019, json.getString("Err"), "取消", "联系客服").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                        @Override
                                        public void dialogconfirm(int requestCode, Object data) {
                                            String merchantQQ;
                                            if (err.contains("QQ")) {
                                                // The QQ id is the Err text from "QQ" to its end;
                                                // without "QQ" the button does nothing.
                                                merchantQQ = err.substring(err.indexOf("QQ"), err.length());
                                                Util.toQQ(OrderDetails.this, merchantQQ);
                                            }
                                        }

                                        @Override
                                        public void dialogCancel(int requestCode, Object data) {
                                        }
                                    }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                } else if (resultCode == CommonCode.LOGIN_OUT || resultCode == CommonCode.LOGIN_Be_verdue) {
                                    if (resultCode == CommonCode.LOGIN_OUT) {
                                        ToastUtils.showShort(getString(R.string.hint_login102));
                                    } else if (resultCode == CommonCode.LOGIN_Be_verdue) {
                                        ToastUtils.showShort(getString(R.string.hint_login103));
                                    }
                                    SPHelper.clearSp(MyApplication.getInstance());
                                    startActivity(new Intent(OrderDetails.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                                } else if (resultCode == -17) {
                                    // -17 on public orders turns on the filter and refreshes the
                                    // home list.
                                    if (orderDeatilsBean.getIsPub() == 1) {
                                        SPHelper.putDefaultBoolean(OrderDetails.this, "FilterSwitch", true);
                                        EventBus.getDefault().post(true, "refreshHome");
                                        EventBusNoticeUtil.getInstance().setParamBoolean(true).currencyNotice(OrderDetails.class.getSimpleName(), "refreshHome", "evenbus_notice_home");
                                    }
                                    if (!json.isNull("Err")) {
                                        ToastUtils.showShort(json.getString("Err"));
                                    }
                                } else if (!json.isNull("Err")) {
                                    ToastUtils.showShort(json.getString("Err"));
                                }
                            }
                        } else if (!json.isNull("Err")) {
                            ToastUtils.showShort(json.getString("Err"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                isAccpet = false;
            }
        });
        // Cleared right after the request is sent, not when its reply arrives, so onResume no
        // longer polls this payment.
        nonceStr = "";
    }

    private void SelectUserLock() {
        // Logged-out users get nothing.
        if (Util.getUserId() == 0) return;
        String[] param = new String[]{"UserID", "ActionType", "TimeStamp"};
        List<String> paramValue = new ArrayList<>();
        paramValue.add(Util.getUserId() + "");
        paramValue.add("AcceptOrder");
        paramValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(0, "order/SelectUserLock", param, paramValue);
    }

    public void GetHttp1(int mwhat, String href, String[] param, List<String> paramValue) {
        Observable.getInstance().GetHttp(href, param, paramValue).compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("账号已被禁止接单，请联系客服");
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getInt("ReturnCode") == 1) {
                                // The first element of Result is a JSON string; IsLock 1 shows the
                                // lock dialog and other values show nothing. Other return codes
                                // and errors show the ban toast.
                                UserLockModel userLockModel = GsonTools.changeGsonToBean(json.getJSONArray("Result").getString(0), UserLockModel.class);
                                String lockComment = userLockModel.getLockComment();
                                int isLock = userLockModel.getIsLock();
                                String orderSerialNo = userLockModel.getOrderSerialNo();
                                String repPrice = userLockModel.getRepPrice();
                                String butTxt = userLockModel.getButTxt();
                                if (isLock == 1) {
                                    UserLockDialog.create(lockComment, butTxt, orderSerialNo, repPrice).show(getSupportFragmentManager(), "");
                                }
                            }else{
                                ToastUtils.showShort("账号已被禁止接单，请联系客服");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("账号已被禁止接单，请联系客服");
                        }

                    }

                });
    }

    public void getUserInfoList(int type) {
        // Types: 1 no fetch, goes to the ID status check; 2 fetch, save, victory check, balance; 3
        // reads new-user and VIP flags only; 4 like 2 unless the face check is missing, then
        // Alipay verification; 5 save only.
        if (type == 1) {
            httpGetIDCardStatus();
            return;
        }
        Util.showDialog(getSupportFragmentManager());
        Http.GetUserInfoList(new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String o) {
                if (o != null) {
                    this.result = o;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                this.hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!this.hasError && result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // A Result field means a login problem: prefs are cleared and login opens.
                        if (!json.isNull("Result")) {
                            Util.dismissLoading();
                            if (json.getInt("Result") == CommonCode.LOGIN_OUT) {
                                ToastUtils.showShort(getString(R.string.hint_login102));
                            } else if (json.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                ToastUtils.showShort(getString(R.string.hint_login103));
                            }
                            SPHelper.clearSp(MyApplication.getInstance());
                            startActivity(new Intent(OrderDetails.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                            return;
                        }
                        userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);

                        if (type == 4 && userInfoListBean.getIsHumanFace() == 0) {
                            SPHelper.saveUserInfoList(OrderDetails.this, result);
                            toAliAuth();
                            return;
                        }
                        // Type 3 does not save the user info; non-VIP users load the VIP tiers.
                        if (type == 3) {
                            isNewUser = userInfoListBean.getIsNewUser();
                            if (userInfoListBean.getIsVip() != 1) {
                                httpPresemters.GetVipSetting();
                            }
                            return;
                        }
                        SPHelper.saveUserInfoList(OrderDetails.this, result);
                        if (type == 5) {
                            return;
                        }

                        if (!victoryOrderJudge(orderDeatilsBean)) {
                            return;
                        }
                        judBalance(userInfoListBean);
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
     * 分享内容
     */
    public void ShareOrder(String serialno, int action, int onclick) {
        Util.showDialog(getSupportFragmentManager());
        Http.getShareOrder(serialno, action, new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String o) {
                if (o != null) {
                    this.result = o;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                this.hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!this.hasError && result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (!json.isNull("ReturnCode") && json.getString("ReturnCode").equals("1") && json.getJSONArray("Result").length() > 0) {
                            shareOrderBean = GsonTools.changeGsonToBean(json.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                            // onclick: 0 share menu (type 2 when the link status is 0, else 1), 3
                            // and 5 copy, 4 picture, 1 and 2 paste dialogs.
                            if (onclick == 5) {
                                String shareOrderContent = getShareOrderContent(orderDeatilsBean, shareOrderBean);
                                CopyToClipboard(shareOrderContent);
                            }
                            // 分享
                            else if (onclick == 0) {
                                ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1).setmChooseListener(chooseClickListener).show(getSupportFragmentManager(), ShareDialog.class.getName());
                            }
                            // 生成图片
                            else if (onclick == 4) {
                                toPhotoGenerateActivity();
                            } else {
                                String shareOrderContent = getShareOrderContent(orderDeatilsBean, shareOrderBean);
                                // 复制口令
                                if (onclick == 3) {
                                    CopyToClipboard(shareOrderContent);
                                }
                                // 去微信或者QQ
                                else {
                                    shareCheck = onclick;
                                    new MyDialogHint<>().create(5, -1, shareCheck, shareOrderContent, "-1", shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴").setmData(shareOrderContent).setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                }
                            }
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

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Clears the stored WeChat accept serial, so a new screen starts with accept flag 0.
        SPHelper.putDefaultString(MyApplication.getContext(),"wx_accept_order_sn","");

        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void GetinsurancePrice(String Id, String price, String gameid) {
        String[] name = {"UserID", "IsPub", "GameID", "IsGoodPrice", "Price", "ZoneID", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        // IsPub is always sent as "0", and the good-order flag goes under IsGoodPrice.
        values.add("0");
        values.add(gameid);
        values.add(Id);
        values.add(price);
        // The zone id is the characters at positions 3 to 6 of ZoneServerID; a shorter id throws
        // here.
        values.add(orderDeatilsBean.getZoneServerID().
                substring(3, 7));
        values.add(Util.getVersionName(this));
        values.add(Constants.OS);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/LifeInsurancePriceNew", name, values)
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

                            InsPriceEntity entity = GsonTools.changeGsonToBean(s, InsPriceEntity.class);
                            if (entity.getReturnCode() == 1 && entity.getResult() != null && entity.getResult().size() > 0) {
                                setInsurance(true, entity.getResult());
                            } else {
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

    private void ChooseAcceptTicket(String serialNo) {

        Util.showDialog(getSupportFragmentManager());
        // This query fills the coupon lists; httpPresemters.ChooseAcceptTicket, used after a VIP
        // purchase, continues the accept in complete instead.
        Observable.getInstance().ChooseAcceptTicket(serialNo)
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
                            JSONObject jo = new JSONObject(s);
                            if(jo.getString("ReturnCode").equals("1")){
                                try {
                                    JSONArray jsonArray = jo.getJSONArray("Result");
                                    List<CouponBean> judgeBeen = GsonTools.fromJsonArray(jsonArray.toString(), CouponBean.class);
                                    Recombination(judgeBeen);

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
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    public void ShareOrderClick() {

        // Records a share click; the reply is not read.
        Http.ShareOrderClick(new org.xutils.common.Callback.CommonCallback<String>() {

            public boolean hasError = false;
            public String result = null;

            @Override
            public void onSuccess(String result) {
                if (null != result) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;

                Util.dismissLoading();

            }

            @Override
            public void onFinished() {
                if (hasError) {

                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void AddBrowse(String OrderNo) {

        // Records the view; the reply is not read.
        Observable.getInstance().AddBrowse(OrderNo)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //最后在主线程中执行
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void LevelOrderList(String schoolId, String Type) {
        String serverId = "";
        // Channel code for the list query: 3 becomes 6, 0 and 4 become 2, 2 becomes 3, 1 stays 1.
        // The adapter still gets the original IsPub.
        int IsPub=this.IsPub;
        if(IsPub==3){IsPub=6;}
        else {
            if (IsPub == 0 || IsPub == 4) {
                IsPub = 2;
            } else {
                if (IsPub == 2) {
                    IsPub = 3;
                }
            }
        }


        // Titles with 巅峰赛 ask for server 13, with 战力 for 15, others none.
        if (orderDeatilsBean != null) {
            if (orderDeatilsBean.getTitle().contains("巅峰赛")) {
                serverId = "13";
            } else {
                if (orderDeatilsBean.getTitle().contains("战力")) {
                    serverId = "15";
                }
            }
        }

        Http.LevelOrderList_Similar(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getTitle(), IsPub + "", GameID + "", schoolId, Type, serverId, new Callback.CommonCallback<String>() {

            public boolean hasError = false;
            public String result = null;

            @Override
            public void onSuccess(String result) {
                if (null != result) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;

                Util.dismissLoading();
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && null != result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // A Result field means an error, and -102 clears the prefs; cards show
                        // only when RecordCount and the list are both positive.
                        if (!obj.isNull("Result")) {
                            if (obj.getString("Result").equals("-102")) {

                                SPHelper.clearSp(MyApplication.getInstance());
                            }
                            return;
                        }
                        if (obj.getInt("RecordCount") > 0) {

                            final OrderListBean orderListBean = GsonTools.changeGsonToBean(result, OrderListBean.class);
                            if (orderListBean.getLevelOrderList().size() > 0) {
                                recycleview_similar.setAdapter(simailarAdapter);
                                simailarAdapter.setIsPub(OrderDetails.this.IsPub);
                                simailarAdapter.setLists(orderListBean.getLevelOrderList(), null);
                                ll_similar_order.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void getLevelOrderCheck(String SerialNo, long Stamp) {

        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderCheck(SerialNo, Stamp + "", new Callback.CommonCallback<String>() {

            public boolean hasError = false;
            public String result = null;

            @Override
            public void onSuccess(String result) {
                if (null != result) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onFinished() {
                if (!hasError && null != result) {
                    try {

                        JSONObject object = new JSONObject(result);

                        if (!object.isNull("Result")) {
                            // Result 1 opens the detail screen for that order; any other Result
                            // reports a status change.
                            if (object.getInt("Result") == 1) {
                                getLevelOrderDetail(SerialNo, 2);

                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort("订单状态已改变");
                            }

                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void ZhimaCustomerCertificationInitialize( String customergender ,final String certno) {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().ZhimaCustomerCertificationInitialize(customergender, certno)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // 1 continues to certify, 10 means a blacklisted ID, others a failed
                            // start; the loading dialog stays up on success until the certify call
                            // completes.
                            if (object.getString("ReturnCode").equals("1")) {
                                String result = object.getString("Result");
                                ZhimaCustomerCertificationCertify(result);
                            } else if (object.getString("ReturnCode").equals("10")) {
                                Util.dismissLoading();
                                ToastUtils.showShort("该身份证已加入黑名单，无法进行支付宝身份认证！");
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort("初始化认证失败，请重新认证！");
                            }

                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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

    private void ActivityTag() {

        String URL = "activity/" + "ActivityTag";
        String[] names = new String[]{"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Reply type 1 is handled in GetHttp.
        GetHttp(1, URL, names, values);

    }

    private void ZhimaCustomerCertificationCertify(String bizno) {
        // Passes "1" as the third argument and opens face verification with the returned id.
        Observable.getInstance().ZhimaCustomerCertificationCertify(bizno,orderDeatilsBean.getSerialNo(),"1")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("ReturnCode").equals("1")) {
                                String result = object.getString("Result");
                                Util.getInstance().doVerify(OrderDetails.this, result);
                            } else {
                                ToastUtils.showShort("初始化认证失败，请重新认证！");
                            }

                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    private  void CertificationQuery(){

        // Marks that a query ran and toasts the first result's status.
        AuthQuery=true;
        Observable.getInstance().CertificationQuery()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            if(obj.getInt("ReturnCode")==1){
                                JSONArray    jsonArray = obj.getJSONArray("Result");
                                if(jsonArray.length()>0){
                                    AuthResultBean authResultBean= GsonTools.changeGsonToBean(jsonArray.get(0).toString(),AuthResultBean.class);
                                    ToastUtils.showShort(authResultBean.getStatus()==1?"认证成功":"认证失败");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                        Util.dismissLoading();
                    }
                });
    }

    private void UserReadInfoget() {
        Util.showDialog(getSupportFragmentManager());
        String URL = "share/" + "GetUserReadInfo";
        String[] names = new String[]{"UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Type 4 replies only hide the loading dialog in GetHttp.
        GetHttp(4, URL, names, values);

    }

    private void getUserSet(final OrderDeatilsBean bean) {
        Util.showDialog(getSupportFragmentManager());
        String[] name = {"UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/Setting", name, values)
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
                        if (TextUtils.isEmpty(s)) {

                        } else {
                            UserSetBean childListBeans = GsonTools.changeGsonToBean(s, UserSetBean.class);
                            if (childListBeans.getReturnCode() == 1 && childListBeans.getResult() != null && childListBeans.getResult().size() > 0) {
                                UserSetBean.ResultBean childListBean = childListBeans.getResult().get(0);

                                // Recode packs the accept user id, accept user name, game id and
                                // recommended-price flag with "|-|" between, e.g.
                                // 123|-|name|-|107|-|true.
                                String extebcode = bean.getAcceptUserID() + "|-|" + bean.getAcceptUserName() + "|-|" + childListBean.getGameID() + "|-|" + childListBean.isIsRecommendedPrice();

                                int astGameId = childListBean.getGameID();

                                Intent intent = new Intent(OrderDetails.this, SugPriceActivity.class)
                                        .putExtra("type", 5)
                                        .putExtra("GameID", astGameId)
                                        .putExtra("bean", childListBean)
                                        .putExtra("Recode", extebcode);

                                startActivity(intent);
                            }
                        }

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

    private void lastStep(int type) {
        // 0 opens the pay dialog; anything else accepts with the stored password payps.
        if (type == 0) {
            showPayForDialog();

        }

        else {
            LevelOrderAccept(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getStamp() + "",payps);

        }
    }

    public void GetRechargerice(final int price) {
        Util.showDialog(getSupportFragmentManager());
        String[] name = {"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Loads the recharge types, then asks ReChargeQuota for the amount.
        Observable.getInstance().GetHttp("/share/RechargeDesc", name, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if ("1".equals(object.getString("ReturnCode"))) {
                                ArrayList<RechareTypeModel> datalist = new Gson().fromJson(object.getJSONArray("Result").toString(),
                                        new TypeToken<ArrayList<RechareTypeModel>>() {}.getType());
                                ReChargeQuota(price, datalist);
                            } else {
                                ToastUtils.showShort(object.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showLong("支付异常");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    public void ReChargeQuota(int price, ArrayList<RechareTypeModel> datalist) {
        Util.showDialog(getSupportFragmentManager());
        String[] params = {"UserID", "Bal", "Version", "OS", "TimeStamp"};
        List<String> param = new ArrayList<>();
        param.add(Util.getUserId() + "");
        param.add(price + "");
        param.add(Util.getVersionName(this));
        param.add("Android");
        param.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/ReChargeQuota", params, param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if ("1".equals(object.getString("ReturnCode"))) {
                                String string = object.getString("Message");
                                String string1 = object.getString("Result");
                                // The dialog amount is price plus Result, e.g. 50 and "5.5" give
                                // 55.5; a non-numeric Result throws into the catch.
                                RechargeEntranceDialog.create(price + Double.parseDouble(string1), datalist, string).setmChooseListener(mChooseListener).show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtils.showShort(object.getString("Message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showLong("支付异常");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    private void GetPayInfo(String PayID, double rechargePrice) {
        this.rechargePrice = rechargePrice;
        Util.showDialog(getSupportFragmentManager());
        // A new nonce for each top-up, sent to the server and later polled by onResume.
        nonceStr = Util.getInstance().getNonceStr();
        Http.GetPayInfo2(PayID, rechargePrice + "", nonceStr, preConsultId, payOperationInfo, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        LogUtil.d(TAG + result);
                        // Alipay replies containing 禁止支付 are shown; others go to the SDK. WeChat
                        // replies parse as JSON; MicroAppPay opens the mini program, anything else
                        // app pay.
                        if (PayID.equals(alipay)) {
                            String substring = result.lastIndexOf("&") >= 0 ? result.substring(0, result.lastIndexOf("&")) : result;
                            if (result.contains("禁止支付")) {
                                ToastUtils.showShort(result);
                                Util.dismissLoading();
                            } else {
                                aliPay(result);
                            }
                        } else {
                            JSONObject wechat = new JSONObject(result);
                            Util.dismissLoading();
                            if (wechat.toString().contains("MicroAppPay")) {//微信小程序支付
                                payWXApplet();
                            } else {
                                payWeixin(wechat);
                            }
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

    private void GetH5Payparams(double rechargePrice) {
        this.rechargePrice = rechargePrice;
        Util.showDialog(getSupportFragmentManager());
        nonceStr = Util.getInstance().getNonceStr();
        Http.GetPayInfo2("wxpay", rechargePrice + "", nonceStr, preConsultId, payOperationInfo, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String res) {
                if (res != null) {
                    result = res;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        LogUtil.d(TAG + result);
                        Util.dismissLoading();
                        // Three forms: MicroAppPay, a Sign=WXPay JSON for app pay, or any other
                        // string handed to Util.toApp.
                        if (result.contains("MicroAppPay")) {//微信小程序支付
                            payWXApplet();
                        } else if (result.contains("Sign=WXPay")) {
                            JSONObject wechat = new JSONObject(result);
                            payWeixin(wechat);
                        } else {
                            Util.toApp(OrderDetails.this, result);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void payWeixin(JSONObject wechat) {
        // Each field comes from a lowercase key; a missing key throws JSONException and shows the
        // error toast without sending.
        PayReq payReq = new PayReq();
        try {
            payReq.appId = wechat.getString("appid");
            payReq.nonceStr = wechat.getString("noncestr");
            payReq.partnerId = wechat.getString("partnerid");
            payReq.prepayId = wechat.getString("prepayid");
            payReq.timeStamp = wechat.getString("timestamp");
            payReq.packageValue = wechat.getString("package");
            payReq.sign = wechat.getString("sign");
            // 在支付之前，如果应用没有注册到微信，应该先调用IWXAPI.registerApp将应用注册到微信
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
            iwxapi.registerApp("WECHAT_APP_ID");
            iwxapi.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }

    public void payWXApplet() {
        // The path carries the user's uid and the last top-up amount.
        String path = "pages/index/pay?uid=" + Util.getUid() + "&amount=" + rechargePrice;
        String appid = "WECHAT_MINI_PROGRAM_APP_ID";//微信小程序appid
        String original_id = "WECHAT_MINI_PROGRAM_ORIGINAL_ID";//微信小程序的原始id
        IWXAPI api = WXAPIFactory.createWXAPI(this, appid);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = original_id;//小程序的原始id
        req.path = path;//拉起小程序页面的可带参路径
        req.miniprogramType = 0; // 可选打开，开发版，体验版和正式版
        api.sendReq(req);

    }

    private void aliPay(String orderInfo) {
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetails.this);
                // Runs the SDK call on this new thread and posts its result string to mHandler2
                // with what 1, where the status is read on the main thread.
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler2.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void oneScoreCheckPay() {
        // Nothing to check unless a payment started here.
        if (TextUtils.isEmpty(nonceStr)) {
            return;
        }
        Http.oneScoreCheckPay(nonceStr, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("快捷支付:" + result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ReturnCode") == 1) {//如果为1需要自动支付完成后进行受单
                        LevelOrderAccept(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getStamp() + "", "");//受单
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void goQuickPay() {
        // value is "1" unless system parameter 1113 changed it; otherwise quick pay stops here.
        if (value.equals("1")) {
            getUserInfoList(2);
        }
    }

    @Override
    public void complete(String url_, String resultStr) {
        // Routed by URL: channel hint, card list, VIP check, GB tip, zero-accept right, VIP tiers,
        // VIP purchase and coupons. Any exception is logged and hides the loading dialog.
        try {
            if (url_.contains("SetChannelVersion")) {
                BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(resultStr, BasicsBean1.class);
                txt_hint.setVisibility(basicsBean1.getResult().equals("1") ? View.VISIBLE : View.GONE);
            } else if (url_.equals("vip/MyCardList")) {
                MyCardListEntity myCardListEntity = GsonTools.changeGsonToBean(resultStr, MyCardListEntity.class);
                if (myCardListEntity.getReturnCode() == 1) {
                    if (myCardListEntity.getResult() == null || myCardListEntity.getResult().isEmpty()) {
                        return;
                    }
                    for (MyCardListEntity.ResultDTO resultDTO : myCardListEntity.getResult()) {
                        if (resultDTO.getCardType() == 7) {
                            haveCard = true;
                            break;
                        }
                    }
                }
            } else if (url_.contains("UserVipCheck")) {
                VipCheckEntity vipCheckEntity = GsonTools.changeGsonToBean(resultStr, VipCheckEntity.class);
                // When the VIP offer applies, the box starts ticked except on no-deposit orders.
                if (vipCheckEntity.getReturnCode() == 1 && vipCheckEntity.getResult().getResult() == 1) {
                    vipOpen = true;
                    if (ZeroOrder) {
                        checkVip = false;
                    } else {
                        checkVip = true;
                    }
                } else {
                    checkVip = false;
                    vipOpen = false;
                }
                checkview();
                mask.setVisibility(checkVip ? View.VISIBLE : View.GONE);
                rl_vip_close.setVisibility(vipOpen ? View.VISIBLE : View.GONE);
                // User info type 3 follows, so non-VIP users get the tiers.
                getUserInfoList(3);
            } else if (url_.contains("SelectGbOrderTxt")) {
                Util.dismissLoading();
                SelectGbOrderTxtEt selectGbOrderTxtEt = GsonTools.changeGsonToBean(resultStr, SelectGbOrderTxtEt.class);
                // IsTips 1 asks before continuing to step 1; otherwise the flow jumps to lastStep.
                if (selectGbOrderTxtEt.getReturnCode() == 1 && selectGbOrderTxtEt.getResult().getIsTips() == 1) {//提示弹框
                    new MyDialogHint<>().create(1, 2000, selectGbOrderTxtEt.getResult().getMessage(), "继续接手")
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int id, Object object) {
                                    SequentiaRequirementStep1();
                                }

                                @Override
                                public void dialogCancel(int id, Object object) {
                                    Util.dismissLoading();
                                }
                            }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    lastStep(nextType);
                }
            } else if (url_.contains("GetUserZeroAcceptRight")) {
                GetUserZeroAcceptRightBean getUserZeroAcceptRightBean = GsonTools.changeGsonToBean(resultStr, GetUserZeroAcceptRightBean.class);
                // The zero-accept right passes with ReturnCode "1" and continues to user info type
                // 4.
                if ("1".equals(getUserZeroAcceptRightBean.getReturnCode())) {
                    getUserInfoList(4);
                } else {
                    ToastUtils.showShort(getUserZeroAcceptRightBean.getMessage());
                }
            } else if (url_.contains("GetVipSetting")) {
                VipSetingEntity vipSetingEntity = GsonTools.changeGsonToBean(resultStr, VipSetingEntity.class);
                if (vipSetingEntity.getReturnCode() == 1 && vipSetingEntity.getResult() != null && vipSetingEntity.getResult().size() > 0) {
                    resetData(vipSetingEntity.getResult());
                }
            } else if (url_.contains("vip/BuyNew")) {//支付接口
                BasicsBean basicsBean = GsonTools.changeGsonToBean(resultStr, BasicsBean.class);
                // After a purchase, checkVip is cleared first so the re-entered LevelOrderAccept
                // takes the non-VIP branch.
                if (basicsBean.getReturnCode() == 1) {
                    checkVip = false;
                    getUserInfoList(3);
                    httpPresemters.ChooseAcceptTicket(orderDeatilsBean.getSerialNo());//查询我的优惠券列表
                } else {
                    Util.dismissLoading();
                    ToastUtils.showShort(basicsBean.getMessage());
                }
            } else if (url_.contains("share/ChooseAcceptTicket")) {//查询我的优惠券列表
                JSONObject jsonObject = new JSONObject(resultStr);
                if (jsonObject.getString("ReturnCode").equals("1")) {
                    // VIP users with a non-zero coupon type get the first usable VIP coupon
                    // (VipType 1) as TicketID; without one the accept goes ahead with the current
                    // TicketID. A return code other than "1" ends the flow silently.
                    if (checkCouponType != 0 && userInfoListBean.getIsVip() == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Result");
                        List<CouponBean> couponBeans = GsonTools.fromJsonArray(jsonArray.toString(), CouponBean.class);
                        for (CouponBean couponBean : couponBeans) {
                            if (TextUtils.isEmpty(couponBean.getUnUseReason()) && couponBean.getVipType() == 1) {
                                TicketID = couponBean.getID();//优惠券ID
                                checkCouponType = 0;
                                LevelOrderAccept(vipSerialNo, vipStamp, vipPs);
                                return;
                            }
                        }
                        LevelOrderAccept(vipSerialNo, vipStamp, vipPs);
                    } else {
                        checkVip = false;
                        LevelOrderAccept(vipSerialNo, vipStamp, vipPs);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            Util.dismissLoading();
        }
    }

    /** 设置悬赏 */
    private void setBountyView(List<BountyDetail2.Result> result) {
        // More than two bounties use a horizontal list with a scroll bar; one or two use a
        // two-column grid. Example: 3 items give the horizontal list.
        if (result != null && result.size() > 0) {
            rl_bounty.setVisibility(View.VISIBLE);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(MyApplication.getContext(), 2);

            LinearLayoutManager linearLayoutManager_h = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            boolean isHorizontal = result.size() > 2;

            recy_bounty.setLayoutManager(isHorizontal ? linearLayoutManager_h : linearLayoutManager);
            if (isHorizontal) {
                recy_bounty.addItemDecoration(new HorizontalItemDecoration(15));
                recy_bounty.addItemDecoration(new HorizontalScrollBarColorDecoration(
                        this, 6f, 66f, 28f, 0xffdededf, 0xffbbbbbd));
            } else {
                recy_bounty.addItemDecoration(new GridDividerItemDecoration(2, AutoSizeUtils.mm2px(this, 15), 0, 0));
            }

            BountyForeignDetailsAdapter adapter = new BountyForeignDetailsAdapter(this);
            recy_bounty.setAdapter(adapter);

            adapter.setLists(result, null);
        } else {
            rl_bounty.setVisibility(View.GONE);
        }
    }

    /** 处理悬赏请求 */
    private void handlerRewardDetailResult(ObsResultBean obsResultBean) {
        // An empty result or a return code other than 1 leaves the bounty area as laid out.
        if (!TextUtils.isEmpty(obsResultBean.getResult())) {
            BountyDetail2 result = GsonTools.changeGsonToBean(obsResultBean.getResult(), BountyDetail2.class);
            if (result.getReturnCode() == 1) {
                setBountyView(result.getResult());
            }
        }
    }

    /**
     * 处理议价开关请求，控制议价意见入口的显示
     */
    private void handlerCheckOrderBargainingSwitchControlResult(ObsResultBean obsResultBean) {
        try {
            // The entry shows only for ReturnCode and Result "1". Message 与发单者商量议价议时 selects the
            // text-and-image entry, any other message the one-price image entry. MessageTxt is
            // kept for that dialog; its absence leaves messagetext unchanged.
            JSONObject jsonObject = new JSONObject(obsResultBean.getResult());
            if (Objects.equals(jsonObject.getString("ReturnCode"), "1") && Objects.equals(jsonObject.getString("Result"), "1")) {
                rl_opinion.setVisibility(View.VISIBLE);
                if ("与发单者商量议价议时".equals(jsonObject.getString("Message"))) {
                    rl_opinion_text.setVisibility(View.VISIBLE);
                    rl_opinion_image1.setVisibility(View.VISIBLE);
                    rl_opinion_image2.setVisibility(View.GONE);
                } else {
                    rl_opinion_text.setVisibility(View.GONE);
                    rl_opinion_image1.setVisibility(View.GONE);
                    rl_opinion_image2.setVisibility(View.VISIBLE);
                }

                try {
                    messagetext = jsonObject.getJSONObject("Result1").getString("MessageTxt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                rl_opinion.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean clearFragmentsTag() {
        // Returning true makes onCreate and onSaveInstanceState drop saved fragments.
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    public void handleSelectIsHangSignUserResult(ObsResultBean results) {
        IsHangSignUserModel model = GsonTools.changeGsonToBean(results.getResult(), IsHangSignUserModel.class);
        // Any flag value other than 1 counts as 0.
        int InGoodPrice = 0, InHangSign = 0, InGoodSignOpen = 0, IsHangSignOpen = 0, InMark = 0;
        if (model.getResult().getInGoodPrice() == 1) {
            InGoodPrice = 1;
        }
        if (model.getResult().getInHangSign() == 1) {
            InHangSign = 1;
        }
        if (model.getResult().getInGoodSignOpen() == 1) {
            InGoodSignOpen = 1;
        }
        if (model.getResult().getIsHangSignOpen() == 1) {
            IsHangSignOpen = 1;
        }
        if (model.getResult().getInMark() == 1) {
            InMark = 1;
        }
        // Type-4 orders need InMark; without it the reward dialog opens with entry 7 and the flow
        // stops.
        if (orderDeatilsBean.getOrderType() == 4) {
            if (InMark == 0) {
                RewardManualDialog.build().addParams(7, false, orderDeatilsBean.getGameID() + "").show(getAppFragmentManager(), RewardManualDialog.class.getSimpleName());
                return;
            }
        }
        //签约订单
        if (orderDeatilsBean.getIsGoodOrder() == 1) {
            // Good orders need InGoodPrice: with signing open the dialog opens with entry 5 (IsPub
            // 3) or 2; with signing closed a toast asks for an upgrade.
            if (InGoodPrice == 0 && InGoodSignOpen != 0) {
                RewardManualDialog.build().addParams(orderDeatilsBean.getIsPub() == 3 ? 5 : 2, false, orderDeatilsBean.getGameID() + "").show(getAppFragmentManager(), RewardManualDialog.class.getSimpleName());
                return;
            } else if (InGoodPrice == 0 && InGoodSignOpen == 0) {
                ToastUtils.showShort("您不满足签约条件，请升级代练等级至高级。");
                return;
            }
        }
        //中级
        if (orderDeatilsBean.getOrderType() == 3) {
            // A user with either InGoodPrice or InHangSign passes this check. Only the 悬赏 switch
            // (IsHangSignOpen) opens the dialog: entry 1 signs only while that switch is on.
            if (InGoodPrice == 0 && InHangSign == 0 && (IsHangSignOpen != 0 || IsHangSignOpen != 0)) {
                RewardManualDialog.build().addParams(1, false, orderDeatilsBean.getGameID() + "").show(getAppFragmentManager(), RewardManualDialog.class.getSimpleName());
                return;
            } else if (InGoodPrice == 0 && InHangSign == 0 && (IsHangSignOpen == 0 || InGoodSignOpen == 0)) {
                ToastUtils.showShort("您不满足签约条件，请升级代练等级至中级。");
                return;
            }
        }
        // Every rule passed, so the take flow goes on.
        takeOrderClick();
    }

    private void handlerBargainingRecordAddResult(ObsResultBean results) {
        BasicsBean1 model = GsonTools.changeGsonToBean(results.getResult(), BasicsBean1.class);
        // Result "1" reloads the switch so the remaining count updates; the message shows either
        // way.
        if (Objects.equals(model.getResult(), "1")) {
            http_CheckOrderBargainingSwitchControl(orderDeatilsBean.getSerialNo());
        }
        ToastUtils.showShort(model.getMessage());
    }

    private void handlerGetOrderAdvertisingResult(ObsResultBean results) {
        ShopAdBean model = GsonTools.changeGsonToBean(results.getResult(), ShopAdBean.class);
        if (model.getReturnCode() == 1 && model.getResult() != null && model.getResult().size() > 0) {
            ll_ad_shop.setVisibility(View.VISIBLE);
            ShopAdBean.ResultBean resultBean = model.getResult().get(0);

            // Example: a 1080 px screen and 30 dp at density 3 give 990 px width and 990 / 4 = 247
            // px height.
            int jgw = getResources().getDisplayMetrics().widthPixels - Util.dip2px(this, 30);
            LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(jgw, jgw / 4);
            iv_ad_shop.setLayoutParams(parames);
            ImageLoader.getInstance().displayImage(resultBean.getImgurl(), iv_ad_shop, util.getDisplayImageOptions());
            iv_ad_shop.setOnClickListener((View) -> {
                addPresemter.DistinguishIntent(resultBean);
            });
        }
    }

    /**
     * 根据key值获取的系统默认值
     *
     * @param key
     */
    public void httpGetSysParam(String key) {
        // The key is also the tag, which SysParamResult uses to tell replies apart.
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable, HttpMapUtils.getInstance().GetSysParam(key),
                ObsResultBean.build().setAction("GetSysParam").setTag(key));
    }

    //获取要约
    public void http_CheckOrderBargainingSwitchControl(String serialNo) {
        // Internal channels (IsPub 0 and 4) never show bargaining.
        if (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4) return;
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().CheckOrderBargainingSwitchControl(serialNo),
                ObsResultBean.build().setAction("orderBargainingSwitch/CheckOrderBargainingSwitchControl"));
    }

    //提交要约
    public void http_BargainingRecordAdd(String serialNo, String orderPrice, String isPayDeposit, String remark, String stamp, String onePrice) {
        // onePrice moves ahead of remark and stamp when the request map is built.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().BargainingRecordAdd(serialNo, orderPrice, isPayDeposit,
                onePrice, remark, stamp), ObsResultBean.build().setAction("orderBargainingSwitch/BargainingRecordAddV2"));
    }

    public void SelectIsHangSignUser(String serialNo) {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().SelectOrderRule(serialNo),
                ObsResultBean.build().setAction("order/SelectIsHangSignUser"));
    }

    private void httpRewardDetail(String serialNo) {
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().rewardDetail(serialNo),
                ObsResultBean.build().setAction("order/RewardDetail"));
    }

    private void httpGetOrderAdvertising(int page, int resultSize, int OrderState) {
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().GetOrderAdvertising(page, resultSize, OrderState),
                ObsResultBean.build().setAction("mallTwo/GetOrderAdvertising"));
    }

    private void httpInsertAppInformationLog() {
        // Logs event code 11 after a successful accept.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().InsertAppInformationLog(11),
                ObsResultBean.build().setAction("share/InsertAppInformationLog"));
    }

    /**
     * 新用户等级接单检查
     */
    private void httpSelectNewUserLevelAcceptCheck(String serialNo, String remark) {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().SelectNewUserLevelAcceptCheck(serialNo, remark),
                ObsResultBean.build().setAction("revision/SelectNewUserLevelAcceptCheck"));
    }

    /**
     * 验证是否绑定游戏账号
     */
    private void httpCheckGameCertification() {
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().CheckGameCertification(orderDeatilsBean.getSerialNo()),
                ObsResultBean.build().setAction("gameCertification/CheckGameCertification").setType(orderDeatilsBean.getGameID()));
    }

    /**
     * 人脸验证检查
     */
    private void httpFaceVerify_Check() {
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable, HttpMapUtils.getInstance().FaceVerify_Check(orderDeatilsBean.getGameID()),
                ObsResultBean.build().setAction("FaceVerify_Check"));
    }

    /**
     * 查询是否实名认证
     */
    private void httpGetIDCardStatus() {
        Util.showDialog(getSupportFragmentManager());
        // Type 6 for no-deposit orders and 3 otherwise travels with the reply to the presenter.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().GetIDCardStatus(orderDeatilsBean.getSerialNo()),
                ObsResultBean.build().setAction("share/GetIDCardStatus").setType(ZeroOrder ? 6 : 3));
    }

    @Override
    public void handlerVerification(int position, String stamp) {
        // position is the verification code and stamp the error text shown for unknown codes.
        DisVerification(position, stamp);
    }

    @Override
    public void SysParamResult(String giveTag, String result) {
        // Tags: 1149 starts the accept, 1131 and 1113 store values, 1124 picks user info type 4 or
        // 2, and 1137 picks type 1 or 2.
        if (Objects.equals("1149", giveTag)) {
            value2 = result;
            isAccpet = true;
            accpeptOrder(result.equals("1") ? 1 : 0);
        } else if (Objects.equals("1131", giveTag)) {
            value2 = result;
        } else if (Objects.equals("1113", giveTag)) {
            value = result;
        } else if (Objects.equals("1124", giveTag)) {
            if (result.equals("1")) {
                getUserInfoList(4);
            } else {
                getUserInfoList(2);
            }
        } else if (Objects.equals("1137", giveTag)) {
            if (result.equals("1")) {
                getUserInfoList(1);
            } else {
                getUserInfoList(2);
            }
        }
    }

    @Override
    public void RequirementsStep(int Step) {
        // Steps 0, 1 and 2 are the pay password with GB or level check, game certification and
        // settings; other values do nothing.
        if (Step == 0) {
            SequentiaRequirementStep0();
        } else if (Step == 1) {
            SequentiaRequirementStep1();
        } else if (Step == 2) {
            SequentiaRequirementsStep2();
        }
    }

    @Override
    public void OrderAccept(int type) {
        // Only type 1 accepts, with no password.
        if (type == 1) {
            LevelOrderAccept(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getStamp() + "", "");
        }
    }

    @Override
    public OrderDeatilsBean getOrderBean() {
        return orderDeatilsBean;
    }

    @Override
    public FragmentManager getFm() {
        return getAppFragmentManager();
    }

    @Override
    public void error(ObsResultBean baseVo) {
        // Only a failed new-user level check is handled: it moves on to step 1.
        switch (baseVo.getAction()) {
            case "revision/SelectNewUserLevelAcceptCheck":
                SequentiaRequirementStep1();
                break;
        }
    }

    @Override
    public void complete(ObsResultBean baseVo) {
        try {
            switch (baseVo.getAction()) {
                case "gameCertification/CheckGameCertification":
                    orderDetailsPresenters.handlerAuthResult(baseVo);
                    break;
                case "share/GetIDCardStatus":
                    orderDetailsPresenters.handlerGetIDCardStatusResult(baseVo);
                    break;
                case "FaceVerify_Check":
                    orderDetailsPresenters.handlerFaceVerifyCheckResult(baseVo);
                    break;
                case "revision/SelectNewUserLevelAcceptCheck":
                    orderDetailsPresenters.handlerNewUserAcCheck(baseVo);
                    break;
                case "GetSysParam":
                    orderDetailsPresenters.handlerSysParamResult(baseVo);
                    break;
                case "order/RewardDetail":
                    handlerRewardDetailResult(baseVo);
                    break;
                case "mallTwo/GetOrderAdvertising":
                    handlerGetOrderAdvertisingResult(baseVo);
                    break;
                case "orderBargainingSwitch/CheckOrderBargainingSwitchControl":
                    handlerCheckOrderBargainingSwitchControlResult(baseVo);
                    break;
                case "orderBargainingSwitch/BargainingRecordAddV2":
                    handlerBargainingRecordAddResult(baseVo);
                    break;
                case "order/SelectIsHangSignUser":
                    handleSelectIsHangSignUserResult(baseVo);
                    break;
            }
        } catch (Exception e) {
            // Parse failures fall back: the level check moves to step 1, the ID status counts as
            // verified (code 1), and system parameter 1149 accepts with mtype 0.
            switch (baseVo.getAction()) {
                case "revision/SelectNewUserLevelAcceptCheck":
                    SequentiaRequirementStep1();
                    break;
                case "share/GetIDCardStatus":
                    DisVerification(1, "");
                    break;
                case "GetSysParam":
                    if (Objects.equals("1149", baseVo.getTag())) {
                        accpeptOrder(0);
                    }
                    break;

            }
            e.printStackTrace();
        }

    }

    @Override
    public void error(String error) {

    }

    @Override
    public Activity getAc() {
        return this;
    }

    @Override
    public void PayForSuccess(PayDgResultEntity entity, int pos) {
        // Coupon and VIP choices come back first; pos 1 means the password was entered. It accepts
        // at once only after the countdown has ended; otherwise InputComplete lets onFinish
        // accept.
        TicketID = entity.getTicketId();
        couponDisPrice = entity.getCouponDisPrice();
        if (entity.getVipTransmitEntity() != null) {
            VipTransmitEntity vipTransmitEntity = entity.getVipTransmitEntity();
            checkCouponType = vipTransmitEntity.getCheckCouponType();
            checkVipPos = vipTransmitEntity.getCheckPos();
            checkVip = vipTransmitEntity.isCheckVip();
            setVipView();
        } else {
            checkCouponType = 0;
        }
        if (pos == 1) {
            payps = entity.getResult();
            InputComplete = true;
            Insurance = "" + entity.getInsNeedPayPrice();
            if (entity.isFree) {
                MaxClaimAmount = "999";
            } else {
                MaxClaimAmount = "" + entity.getInsNeedPayPrice() * 20;
            }
            if (allowObtain) {
                LevelOrderAccept(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getStamp() + "", entity.getResult());
            }
        }
    }

    @Override
    public void AliFaceVerify() {
        // Starts Alipay face verification with the ID name and number the presenter holds.
        ZhimaCustomerInit();
    }
}
