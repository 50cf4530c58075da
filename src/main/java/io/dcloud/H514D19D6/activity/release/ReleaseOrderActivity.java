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

@ContentView(R.layout.activity_release_orders)
public class ReleaseOrderActivity extends BaseActivity implements TextWatcher, IimLoginView, ResultListener, NewResultListener<ObsResultBean> {
    public String headTitle = "", additionalInsure = "";
    public int IsMerchant = 0;// 对应的是接单设置中的是否是商家的值
    public int ReceiveOrderSetInfoId = 0;
    boolean sjz_istake=false;


    /**
     * Both coupon lists start empty rather than null, so they can be iterated at once; datalist
     * has no initializer and starts null.
     */
    public List<CouponBean> availableList = new ArrayList<>();
    public List<CouponBean> UseCpList = new ArrayList<>();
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
    TextView txt_else_hint;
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
    @ViewInject(R.id.et_sprring_name)
    public EditText et_sprring_name;
    @ViewInject(R.id.et_verification_moblie)
    public EditText et_verification_moblie;
    /**
     * These two views are private yet still injected, because xUtils sets annotated fields by
     * reflection and needs no setter.
     */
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
    @ViewInject(R.id.et_account_number)
    public EditText et_account_number;
    @ViewInject(R.id.et_password)
    public EditText et_password;
    @ViewInject(R.id.txt_acnumber_click)
    public TextView txt_acnumber_click;
    @ViewInject(R.id.tv_account_title)
    TextView tv_account_title;
    //实名注册
    @ViewInject(R.id.et_name)
    public EditText et_name;
    @ViewInject(R.id.et_sender_moblie)
    public EditText et_sender_moblie;
    @ViewInject(R.id.txt_moblie_click)
    public TextView txt_moblie_click;

    @ViewInject(R.id.ll_sender_moblie)
    public LinearLayout ll_sender_moblie;
    //多价类型
    @ViewInject(R.id.fr_mutil_price)
    public FrameLayout fr_mutil_price;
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
     * These fragment references start null and must be checked before use until each fragment is
     * created.
     */
    public NewMultiPirceListFr newMultiPirceListFr;
    public MultiPriceTypeFragment multiPriceTypeFragment;
    public OtherGameFragment otherGameFragment;
    public OrderTaskTitleFr orderTaskTitleFr;
    public AppointFragment appointFragment;
    public InsureFragment insureFragment;
    //价格文本定义&输入框
    @ViewInject(R.id.txt_guide_price)
    public TextView txt_guide_price;
    @ViewInject(R.id.et_efficiency_price)
    public EditText et_efficiency_price;
    @ViewInject(R.id.et_security_price)
    public EditText et_security_price;
    @ViewInject(R.id.et_user_mobile)
    public EditText et_user_mobile;
    @ViewInject(R.id.txt_cus_right)
    public TextView txt_cus_right;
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
    private HeroScreenPop heroScreenPop;
    private String checkHeroValue = "";
    /**
     * -1 lies outside every valid list index, so it can be tested to tell that no item has been
     * picked yet.
     */
    private int checkItemPos = -1;
    public String IsRpriceMembers = "";
    private boolean ShowMoblie = false;
    public boolean susQrGame = false;

    public boolean susLadPGame = false;
    public boolean isMsOdr = false;
    private String intentUrl = "";
    public int GameID = 107;
    public String GameName = "王者荣耀";
    public String area = "";
    public int gametype = 1;
    /**
     * Prices are held as strings. currentPrice and optPrice start at "0" while releasePrice starts
     * empty, so any numeric parse of these fields must handle both forms.
     */
    public String currentPrice = "0";//推荐价
    public String currentLimit = "";
    public String optPrice = "0";
    /**
     * Unlike its neighbours this has no initializer and starts as null rather than "" or "0", so
     * every read must check for null first.
     */
    public String optLimit;
    public String releasePrice = "";//发单价
    public String releaseLimit = "";
    /**
     * Both suggested prices start as null, not as empty strings, so string methods on them need a
     * null check first.
     */
    public String serSugPrice;
    public String serWrSugPrice;
    public boolean faultSugPrice;
    private int OriginallyCt = 1;
    public int addPricePercent = 0;
    private int addHour = 0;
    public String suffixTitle = "", fixEndTitle = "", sjpcEndTitle = "";


    public String endTiltle = "";//尾部文字标题
    public String initTiltle = "";//尾部文字描述

    public String ExtStr = "", nonceStr = "";
    /**
     * payType starts as the same text as alipay; compare it with equals against alipay or weixin.
     */
    private String alipay = "alipay", weixin = "wxpay", payType = "alipay";
    public String value = "";


    public OrderDeatilsBean orderDeatilsBean;

    public ReleaseIntentEntity intentEntity;

    private int isNewUser = 0;
    public int type2 = 0;

    public int ChannelType = 1;
    public boolean isOtherGame = false;
    public boolean isHeroGame = false;
    //悬赏
    public List<BountyPostEntity> bountyAddList = new ArrayList<>();
    public int bountyPrice = 0;//当前账号的悬赏订单总价
    public String getBountyPrice = "";//判定的时候的初始价格
    private boolean isBountyGame = false;//是否是悬赏游戏

    //保险
    public String Insurance = "0", MaxClaimAmount = "20";
    public String insuranceName = "中国人寿";
    public boolean checkXieYi = true;
    public String blackUser = "";
    public String Msg = "";

    int shareCheck = 1;
    public String shareSerialNo;
    public boolean relsSuccess = false;
    public RelsDatasUtils relsDatasUtils;


    public RelsDetailsHttpManager relsDetailsHttpManager;

    private boolean LoadView = true;
    private ShareOrderBean shareOrderBean;
    private UserInfoListBean userInfolistBean;
    public ReceivOrderSetEntity.ResultDTO takeOrdSetBean;//主界面专属按钮接单设置评判
    public SpecialPopResultEntity resultEntity;//英雄专享集合状态
    public BountyEntity.ResultDTO bountyEntity;//由主界面传来的悬赏集合
    //主界面号码设置文本
    public String priceHintStr, elseHintStr;
    public BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel;//由主界面传来的悬赏对象
    public List<BountyEntity.ResultDTO.RewardOrderModelListDTO> otherBountyModels;
    public boolean isMerchantEntrance = false;
    //相关标志
    public boolean isOtherLeveType = false;
    public int ThugLoginType = 2;

    /**
     * Both lists start empty rather than null.
     */
    private List<OrderRequireEntity.Result1DTO> addPriceList = new ArrayList<>();
    private List<String> addPriceKeys = new ArrayList<>();


    private boolean ReleaseSuccess = false;//判定什么时候跳转

    private int Decision = 0;

    /**
     * The two price display states; cutPriceViewStatus records which one is current.
     */
    public enum PriceViewStatus {
        HIGHT_PRICE,
        CUSTOM_PRICE
    }

    /**
     * Null until a status is assigned; a switch over a null enum value throws
     * NullPointerException.
     */
    public PriceViewStatus cutPriceViewStatus;
    /**
     * A blank final: Java requires every constructor to assign it exactly once, and no code can
     * change it afterwards.
     */
    private final int EDIT_TYPE;// 修改界面
    private boolean MarkUp;

    private MyDialogHint myDialogHint;
    //   是否是正式
public int IsPrepare;
    /**
     * Null until assigned; posting to it before then throws NullPointerException.
     */
    Handler mHandler;
    private WXPayEntryActivity.WxPay wxPay;
public boolean resetBunty;
    String recordAppointUID;
    public boolean isCusPei;
    //优惠券
    public String TicketID;
    public String TicketType;
    /**
     * Defaults to 0.0; TicketID and TicketType have no initializer and start null.
     */
    public float DiscountAmount;
    protected String EditPass;
    /**
     * These listener fields start null and must be assigned before anything invokes them.
     */
    public MyDialogHint.MyDialogHintOnclickListener listener;
    public ShareDialog.ChooseClickListener chooseClickListener;
    private OrderDetailDialog.OnclickListener dialogListener;
    private MyDialogHint.OnClickListener onClickListener;
    private RechargeEntranceDialog.ChooseClickListener mChooseListener;
    private MyDialogHint.MyDialogHintOnclickListener editOrderListener3;

}
