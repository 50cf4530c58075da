package io.dcloud.app.activity.order;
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

//订单详情
@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>, PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {
    /**
     * Matches the key the Android support library uses when it saves fragment state into the
     * activity's Bundle.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    private HTTPPresenters httpPresemters;
    /**
     * Each of the final Action_ strings below has no initializer, so every constructor must assign
     * each one exactly once or the class will not compile.
     */
    private final String Action_CheckGameCertification;
    private final String Action_SelectNewUserLevelAcceptCheck;
    private final String Action_FaceVerify_Check;
    private final String Action_GetIDCardStatus;
    private final String Action_GetSysParam;

    private final String Action_RewardDetail;
    private final String Action_GetOrderAdvertising;
    private final String Action_InsertAppInformationLog;
    private final String Action_CheckOrderBargainingSwitchControl;
    private final String Action_BargainingRecordAdd;
    private final String Action_SelectIsHangSignUser;

    private int GameID = 107;//游戏编号
    private int IsPub = 1;
    private int Focused = -1;//收藏状态
    private String nonceStr = "";
    private String SourceType = "0";
    private String listtype = "0";
    /**
     * Null until a value is assigned, so any code that reads it must allow for the order details
     * not being loaded yet.
     */
    private OrderDeatilsBean orderDeatilsBean;

    private String alipay = "alipay";
    private String weixin = "wxpay";
    /**
     * Starts out equal to the alipay string above, so a payment type is already set before any
     * choice is made.
     */
    private String payType = "alipay";
    private String value = "1";
    private String value2;
    private int isNewUser = 0;
    private boolean ZeroOrder = false;

    private String sort_Str;
    @ViewInject(R.id.iv_check)
    ImageView iv_check;

    @ViewInject(R.id.tv_release_time)
    TextView tv_release_time;//发布时间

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
    LinearLayout ll_details_game;

    @ViewInject(R.id.ll_details_requirement)
    LinearLayout ll_details_requirement;

    @ViewInject(R.id.scroll_view)
    PullableScrollView scroll_view;


    @ViewInject(R.id.ll_share)
    LinearLayout ll_share;

    @ViewInject(R.id.ll_wx)
    LinearLayout ll_wx;

    @ViewInject(R.id.ll_qq)
    LinearLayout ll_qq;

    private UserInfoListBean bean;
    /**
     * Like the other boolean flags here that have no initializer, this starts as false.
     */
    private boolean Already;


    private UserInfoListBean userInfoListBean;

    @ViewInject(R.id.iv_vip_arrow)
    ImageView iv_vip_arrow;

    @ViewInject(R.id.rl_opinion)
    RelativeLayout rl_opinion;

    @ViewInject(R.id.rl_opinion_text)
    TextView rl_opinion_text;

    @ViewInject(R.id.rl_opinion_image1)
    ImageView rl_opinion_image1;

    @ViewInject(R.id.rl_opinion_image2)
    ImageView rl_opinion_image2;


    @ViewInject(R.id.rl_vip_close)
    RelativeLayout rl_vip_close;

    @ViewInject(R.id.rl_vip_open)
    RelativeLayout rl_vip_open;


    @ViewInject(R.id.recycleview_similar)
    RecyclerView recycleview_similar;


    @ViewInject(R.id.vip_mask)
    View vip_mask;

    @ViewInject(R.id.txt_jszc_num)
    TextView txt_jszc_num;

    @ViewInject(R.id.tv_security_price)
    TextView tv_security_price;


    @ViewInject(R.id.ll_similar_order)
    LinearLayout ll_similar_order;


    private AddPresenters addPresemter;


    @ViewInject(R.id.ll_hint)
    LinearLayout ll_hint;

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

    @ViewInject(R.id.ll_ad_shop)
    LinearLayout ll_ad_shop;

    @ViewInject(R.id.iv_ad_shop)
    ImageView iv_ad_shop;

    @ViewInject(R.id.ll_biaolei_img_hint)
    LinearLayout ll_biaolei_img_hint;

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


    @ViewInject(R.id.jd_jq_im)
    ImageView jd_jq_im;


    @ViewInject(R.id.jd_jq_im2)
    ImageView jd_jq_im2;


    @ViewInject(R.id.rl_order_state)
    RelativeLayout rl_order_state;

    @ViewInject(R.id.line)
    View line;

    @ViewInject(R.id.txt_hint)
    TextView txt_hint;

    private AlertDialog dialog;

    @ViewInject(R.id.ll_order_bottom)
    LinearLayout ll_order_bottom;


    @ViewInject(R.id.iv_arrow_left)
    ImageView iv_arrow_left;

    @ViewInject(R.id.iv_arrow_right)
    ImageView iv_arrow_right;

    @ViewInject(R.id.ll_order_tip)
    LinearLayout ll_order_tip;

    @ViewInject(R.id.tv_release_similar)
    TextView tv_release_similar;

    private String sno;
    private String pass;

    @ViewInject(R.id.tv_current_message)
    TextView tv_current_message;


    @ViewInject(R.id.txt_org_price)
    TextView txt_org_price;


    @ViewInject(R.id.txt_vip_hint)
    TextView txt_vip_hint;

    @ViewInject(R.id.txt_vip_hint1)
    TextView txt_vip_hint1;


    @ViewInject(R.id.vip_scroll)
    HorizontalScrollView vip_scroll;

    @ViewInject(R.id.rey_vip_cardtype)
    RecyclerView rey_vip_cardtype;


    @ViewInject(R.id.txt_vip_cp_price)
    TextView txt_vip_cp_price;

    @ViewInject(R.id.txt_vip_cp_num)
    TextView txt_vip_cp_num;


    @ViewInject(R.id.rl_zero_bzj)
    RelativeLayout rl_zero_bzj;


    @ViewInject(R.id.txt12)
    TextView txt12;

    @ViewInject(R.id.txt6)
    TextView txt6;


    @ViewInject(R.id.txt_huodong)
    TextView txt_huodong;


    private boolean isAccepCode;

    VerificationDialog verificationDialog;

    MyDialogHint lockdialog;

    OrdVipTypeAdapter vipTypeAdapter;
    State vipTypeState;

    @ViewInject(R.id.tv_follow)
    TextView tv_follow;

    @ViewInject(R.id.tv_focused)
    TextView tv_focused;

    @ViewInject(R.id.tv_price)
    TextView tv_price;

    @ViewInject(R.id.tv_ispub_title)
    TextView tv_ispub_title;

    @ViewInject(R.id.tv_efficiency_price)
    TextView tv_efficiency_price;

    @ViewInject(R.id.tv_information1)
    TextView tv_information1;

    @ViewInject(R.id.tv_information2)
    TextView tv_information2;

    @ViewInject(R.id.tv_information3)
    TextView tv_information3;

    /**
     * These int prices, like every primitive field here without an initializer, start at 0. A
     * price of 0 therefore cannot be told apart from one that was never assigned.
     */
    private int monthPrice;
    private int seasonPrice;
    private int weekPrice;
    CouponBean couponBean;
    private String TicketID;
    private float couponDisPrice;
    private int checkCouponType;
    PayDgResultEntity mixPayResultEntity;
    private int InsurancePrice;
    private int InsCheckPos;
    private VipSetingEntity.ResultDTO monthVip;
    private VipSetingEntity.ResultDTO weekVip;
    private VipSetingEntity.ResultDTO seasonVip;
    private VipTransmitEntity intentVipEntity;
    private int checkVipPos;
    /**
     * Unlike the other state fields, these three are protected, so subclasses and other classes in
     * this package can read and write them.
     */
    protected String vipPs;
    protected String vipStamp;
    protected String vipSerialNo;


    private int vipPirce;

    private boolean vipOpen;
    private boolean checkVip;

    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state;//订单状态

    @ViewInject(R.id.mask)
    View mask;

    @ViewInject(R.id.view_line1)
    View view_line1; //分割线


    @ViewInject(R.id.tv_requirement)
    TextView tv_requirement;

    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;


    @ViewInject(R.id.tv_right)
    TextView tv_right;

    /**
     * The field name differs from the view id it is bound to. Search by the id tv_details_number
     * to find this view in the layout.
     */
    @ViewInject(R.id.tv_details_number)
    TextView tv_SerialNo; //订单号


    @ViewInject(R.id.rl_bounty)
    RelativeLayout rl_bounty;

    @ViewInject(R.id.rl_efficiency)
    RelativeLayout rl_efficiency;

    @ViewInject(R.id.rl_privilege)
    RelativeLayout rl_privilege;

    @ViewInject(R.id.rl_safety)
    RelativeLayout rl_safety;

    @ViewInject(R.id.tv_take_order)
    TextView tv_take_order;

    @ViewInject(R.id.tv_rune_query)
    TextView tv_rune_query;


    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit; //订单时限


    @ViewInject(R.id.txt_limit_end)
    TextView txt_limit_end;

    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;   //区服


    @ViewInject(R.id.recy_bounty)
    RecyclerView recy_bounty;


    private HintPopwindow hintPop;

    private FollowInvoiceBean followInvoiceBean;

    ShareOrderBean shareOrderBean;

    private SimilarOrderDetailsAdapter simailarAdapter;

    private Util util;

    private int killJumpType;

    private boolean youxuan;

    private TakeOrderCondition orderCondition;

    private int Entrance;

    private OrderDetailsPresenters orderDetailsPresenters;

    private boolean Similar;
    /**
     * Kept as a field so the running timer can be cancelled. A CountDownTimer that is never
     * cancelled keeps calling onTick and onFinish after the activity has finished.
     */
    private CountDownTimer countDownTimer;

    private PayDialogManage payDialogManage;
    private RelsDetailsHttpManager relOrderPresenters;

    @ViewInject(R.id.rl_vip_item)
    RelativeLayout rl_vip_item;

    boolean showMore;
    private int equityId;

    List<String> screenReulst;
    String SearchStrs;
    String STier;
    String ETier;

    private OnMultiClickListener onMultiClickListener;
    int BondPrice;
    /**
     * Balance and couponDisPrice are floats, while the other price fields here are ints. Any
     * arithmetic that mixes the two goes through float.
     */
    private float Balance;
    private String hinpr;
    private String payps;
    private MyDialogHint.MyDialogHintOnclickListener listener;
    private ShareDialog.ChooseClickListener chooseClickListener;
    int shareCheck;
    private boolean allowObtain;


    private boolean InputComplete;
    private boolean isshow;
    private long times;

    private long IMG_DOWNTIMER;
    private long OTHER_DOWNTIMER;
    /**
     * Both coupon lists stay null until assigned. Code that reads them must handle null separately
     * from an empty list.
     */
    private List<CouponBean> availableList;
    private List<CouponBean> UseCpList;
    private String Stamp;

    private boolean JumpVc;

    private String  alipayNo;
    private boolean ZhiMaVc;

    private  String Insurance;
    private  String MaxClaimAmount;


    boolean isAccpet;

    private String visitType;
    boolean AuthQuery;
    int nextType;


    boolean IsNeedImg;

    private RechargeEntranceDialog.ChooseClickListener mChooseListener;

    double rechargePrice;

    String preConsultId;

    String payOperationInfo;

    Handler mHandler2;


    boolean haveCard;

    String messagetext;

}
