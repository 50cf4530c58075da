/*
 * Shows one order's detail screen and runs the actions offered on it, either from the publisher's
 * side (IsPublish 1) or from the taker's side (IsPublish 0). onStart reads the order bean, the
 * side and the entry path from the fragment arguments. onLazyLoadOnce then calls setDetails, which
 * fills every section and starts the reward, similar-order, advert and activity-banner requests.
 * Taps reach the two @Event handlers. Many of them open MyDialogHint prompts whose callbacks come
 * back to rechargeOnclickListener, with the request code chosen at create() selecting the case.
 * After a successful server action the code posts the "refresh" event through refresh(), or
 * reloads the bean through getLevelOrderDetail so that setDetails redraws from fresh data. The
 * callbacks share fields such as orderDeatilsBean, IsPub, GameID, MembersID, count and the reward
 * model lists, so the order of those requests matters.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceApplyAc;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceDeatilsAc;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAdvAdapter;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvertisingChild;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.entity.MessageData;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.adapter.SimilarOrderDetailsAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.listener.ShowTipViewListener;
import io.dcloud.H514D19D6.view.dialog.InsuranceDialog;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.umeng.analytics.MobclickAgent;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowActivity3;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.QuickRefundAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.QkPriceBtnEntity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.GoodAtLocationDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RuleDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import org.xutils.common.util.LogUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import com.bumptech.glide.Glide;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import java.util.Objects;
import org.simple.eventbus.EventBus;
import org.xutils.x;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.BountyMissionActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.UpPhotoActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.InsurancePop;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.bean.BountyPicLis;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import io.dcloud.H514D19D6.activity.BountyMissionBillActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeeAccountAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.OpinionActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import org.xutils.view.annotation.Event;
import android.view.ViewTreeObserver;
import androidx.core.content.ContextCompat;
import io.dcloud.H514D19D6.activity.order.neworderdetail.AppllyRevokeActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.OrderCheckTypeAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.ProblemDeatilsAc;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import java.io.Serializable;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import androidx.recyclerview.widget.GridLayoutManager;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import java.util.Arrays;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.trello.rxlifecycle2.android.FragmentEvent;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import com.gyf.immersionbar.ImmersionBar;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.OrderGuidePop;
import io.reactivex.Observer;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import io.dcloud.H514D19D6.activity.release.entity.KillOrderBean;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.BountyDetailsAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.BountyForeignDetailsAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.PayPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.BountyPop;
import io.dcloud.H514D19D6.activity.share.SemActivity;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalScrollBarColorDecoration;
import io.reactivex.annotations.NonNull;
import java.util.Collections;
import me.jessyan.autosize.utils.AutoSizeUtils;
import android.net.Uri;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderRightInfo;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.activity.order.entity.ActivityEntity;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.reactivex.ObservableTransformer;

@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {


    @ViewInject(R.id.img_opinion_left)
    ImageView img_opinion_left;
    @ViewInject(R.id.rl_opinion)
    RelativeLayout rl_opinion;
    @ViewInject(R.id.txt_opinion_hint)
    TextView txt_opinion_hint;

    @ViewInject(R.id.tv_order_title)
    TextView tv_details_title;
    @ViewInject(R.id.tv_order_title_head)
    TextView tv_order_title_head;
    @ViewInject(R.id.tv_price_head)
    TextView tv_price_head;


    @ViewInject(R.id.tv_price)
    TextView tv_price;

    @ViewInject(R.id.tv_creat)
    TextView tv_creat;
    @ViewInject(R.id.tv_account)
    TextView tv_account;
    @ViewInject(R.id.tv_password)
    TextView tv_password;

    @ViewInject(R.id.rl_time)
    RelativeLayout rl_time;
    @ViewInject(R.id.tv_surplus_time)
    TextView tv_surplus_time;
    @ViewInject(R.id.tv_efficiency_price)
    TextView tv_efficiency_price;
    @ViewInject(R.id.tv_game_name)
    TextView tv_game_name;
    @ViewInject(R.id.tv_game_message)
    TextView tv_game_message;

    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;
    @ViewInject(R.id.tv_reminder)
    TextView tv_reminder;
    @ViewInject(R.id.tv_requirement)
    TextView tv_requirement;
    @ViewInject(R.id.tv_requirement_title)
    TextView tv_requirement_title;
    @ViewInject(R.id.ll_details_game_message)
    LinearLayout ll_details_game_message;
    @ViewInject(R.id.rl_message)
    RelativeLayout rl_message;
    @ViewInject(R.id.rl_safety)
    RelativeLayout rl_safety;
    @ViewInject(R.id.rl_bounty)
    RelativeLayout rl_bounty;
    @ViewInject(R.id.rl_zero_bzj)
    RelativeLayout rl_zero_bzj;
    @ViewInject(R.id.rl_information)
    RelativeLayout rl_information;
    @ViewInject(R.id.ll_details_requirement)
    LinearLayout ll_details_requirement;

    @ViewInject(R.id.tv_locking)
    TextView tv_locking;
    @ViewInject(R.id.txt_org_price)
    TextView txt_org_price;
    @ViewInject(R.id.txt_modify_price)
    TextView txt_modify_price;
    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit;
    @ViewInject(R.id.tv_zhiding)
    TextView tv_zhiding;
    @ViewInject(R.id.ll_wx)
    LinearLayout ll_wx;
    @ViewInject(R.id.ll_qq)
    LinearLayout ll_qq;
    @ViewInject(R.id.tv_isBack)
    TextView tv_isBack;
    @ViewInject(R.id.ll_isBack)
    LinearLayout ll_isBack;
    @ViewInject(R.id.ll_details_account)
    LinearLayout ll_details_account;
    @ViewInject(R.id.tv_take_time)
    TextView tv_take_time;
    @ViewInject(R.id.rl_content)
    RelativeLayout rl_content;
    @ViewInject(R.id.tv_details_number)
    TextView tv_details_number;
    @ViewInject(R.id.ll_touch_user)
    LinearLayout ll_touch_user;
    @ViewInject(R.id.ll_photo)
    LinearLayout ll_photo;
    @ViewInject(R.id.tv_showps)
    TextView tv_showps;
    @ViewInject(R.id.tv_see)
    TextView tv_see;
    @ViewInject(R.id.tv_watch)
    TextView tv_watch;

    @ViewInject(R.id.tv_follow)
    TextView tv_follow;

    @ViewInject(R.id.ll_find_rank)
    LinearLayout ll_find_rank; //查看排名

    @ViewInject(R.id.tv_focused)
    TextView tv_focused;
    @ViewInject(R.id.ll_focused)
    LinearLayout ll_focused;
    @ViewInject(R.id.ll_apply)
    LinearLayout ll_apply;
    @ViewInject(R.id.tv_complete_time)
    TextView tv_complete_time;
    @ViewInject(R.id.rl_efficiency)
    RelativeLayout rl_efficiency;
    @ViewInject(R.id.rl_game_ac)
    RelativeLayout rl_game_ac;
    @ViewInject(R.id.txt_ac_content)
    MyTextView txt_ac_content;
    @ViewInject(R.id.takers_mask)
    View takers_mask;

    @ViewInject(R.id.iv_state)
    ImageView iv_state;
    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state;
    @ViewInject(R.id.txt_surrender)
    TextView txt_surrender;
    @ViewInject(R.id.txt_limit_end)
    TextView txt_limit_end;


    /**
     * Holds the progress list last posted on the "LevelOrderProgressList" event tag. It stays null
     * until that event arrives and is passed unchanged as "photoBean" to the revoke,
     * abnormal-check and problem-detail screens opened from newlyAddClick.
     */
    private LevelOrderProgressList photoBean;

    /**
     * EevnBusRefreshMessage replaces this only with a non-empty list, so an empty update keeps the
     * previous messages. newlyAddClick passes it to ProblemDeatilsAc as the "messagelist" extra.
     */
    private List<LevelOrderMessageList.LevelOrderMessageListBean> messageList = new ArrayList<>();

    @ViewInject(R.id.recy_bounty)
    RecyclerView recy_bounty;

    @ViewInject(R.id.txt_bounty_state)
    TextView txt_bounty_state;

    private SimilarOrderDetailsAdapter simailarAdapter;

    @ViewInject(R.id.iv_taker_level)
    ImageView iv_taker_level;
    @ViewInject(R.id.iv_vip_pei)
    ImageView iv_vip_pei;
    @ViewInject(R.id.iv_head)
    ImageView iv_head;
    @ViewInject(R.id.txt_rm_sn)
    TextView txt_rm_sn;
    @ViewInject(R.id.txt_rm_sn_head)
    TextView txt_rm_sn_head;
    @ViewInject(R.id.txt_see_phone)
    TextView txt_see_phone;

    @ViewInject(R.id.view_line1)
    View view_line1;
    @ViewInject(R.id.view_line2)
    View view_line2;
    @ViewInject(R.id.line_hint)
    View line_hint;
    @ViewInject(R.id.rl_qrcode)
    RelativeLayout rl_qrcode;
    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance;
    @ViewInject(R.id.icon_user)
    ImageView icon_user;
    @ViewInject(R.id.line3)
    View line3;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    @ViewInject(R.id.ll_information2)
    LinearLayout ll_information2;
    @ViewInject(R.id.line4)
    View line4;
    @ViewInject(R.id.txt_insurance_price)
    TextView txt_insurance_price;
    @ViewInject(R.id.txt_insurance_sn)
    TextView txt_insurance_sn;
    @ViewInject(R.id.txt_insurance_state)
    TextView txt_insurance_state;
    @ViewInject(R.id.txt_lifeClaim)
    TextView txt_lifeClaim;
    @ViewInject(R.id.txt_insurance_time)
    TextView txt_insurance_time;
    @ViewInject(R.id.txt_ins_hint)
    TextView txt_ins_hint;
    @ViewInject(R.id.tv_information1)
    TextView tv_information1;
    @ViewInject(R.id.tv_ms1)
    TextView tv_ms1;
    @ViewInject(R.id.tv_ms2)
    TextView tv_ms2;
    @ViewInject(R.id.tv_ms3)
    TextView tv_ms3;
    @ViewInject(R.id.tv_ms4)
    TextView tv_ms4;
    @ViewInject(R.id.tv_information2)
    TextView tv_information2;
    @ViewInject(R.id.tv_information3)
    TextView tv_information3;
    @ViewInject(R.id.tv_information4)
    TextView tv_information4;
    @ViewInject(R.id.tv_information5)
    TextView tv_information5;
    @ViewInject(R.id.tv_share_hint)
    TextView tv_share_hint;
    @ViewInject(R.id.ll_bounty_hint)
    LinearLayout ll_bounty_hint;
    @ViewInject(R.id.rl_ms)
    RelativeLayout rl_ms;
    @ViewInject(R.id.iv_ad_shop)
    ImageView iv_ad_shop;
    @ViewInject(R.id.ll_ad_shop)
    LinearLayout ll_ad_shop;
    @ViewInject(R.id.rl_activity)
    RelativeLayout rl_acv;
    @ViewInject(R.id.recycleview_add)
    RecyclerView recycleview_adv;
    @ViewInject(R.id.ll_fillin_money)
    LinearLayout ll_fillin_money;
    @ViewInject(R.id.tv_count_title)
    TextView tv_count_title;
    @ViewInject(R.id.recy_icons)
    RecyclerView recy_icons;
    @ViewInject(R.id.txt_end_grade_hint)
    TextView txt_end_grade_hint;
    @ViewInject(R.id.txt_order_end_state)
    TextView txt_end_state;
    @ViewInject(R.id.txt_touch_pop)
    TextView txt_touch_pop;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;


    /**
     * Read from the "path" argument in onStart, with 0 as the default. When it equals 1,
     * setDetails keeps the find-rank entry invisible.
     */
    private int path;
    /**
     * Built by getUserInfoBySerialNo from the first studio-info entry. The edit branch posts it to
     * the "AddOrder" tag at once. The delete branch only prepares it, and LevelOrderDelSelf posts
     * it after a successful delete while isStudioOrder is true.
     */
    private MessageData messageData;
    /**
     * Rebuilt on every AccountMessage run from GameID and the order's zone text. The QR-code help
     * row opens it in BaseWebActivity, so it reflects the bean drawn most recently.
     */
    private String intentUrl = "";

    /**
     * Loaded in onStart and indexed by CancelStatus minus 10 whenever status is 16, so
     * CancelStatus 15 reads element 5. A CancelStatus below 10 or past the array's end throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] cancelstatus_arr;
    /**
     * Set only from a "SelectRewardOrderMode" response with ReturnCode 1, right before
     * rewardDetail is called. setPurchasedCheck dereferences it, so purchased rewards must not be
     * processed until this holds the reward settings.
     */
    private BountyEntity.ResultDTO bountySetModel;
    //悬赏详情
    private List<BountyEntity.ResultDTO.RewardOrderModelListDTO> allBountyModels;
    /**
     * Filled lazily by setOtherBountyModels with every model whose mode is not 14. The fill runs
     * only while this is null, so it keeps the first set of models it saw.
     */
    public List<BountyEntity.ResultDTO.RewardOrderModelListDTO> otherBountyModels;
    /**
     * The mode-14 (custom reward) model found by setCusBountyModel. Once found it is kept and
     * handed to every later BountyPop.
     */
    public BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel;
    /**
     * judgeFristPic clears this before each screenshot-list request and sets it when an OrderType
     * 12 entry carries the comment "首图".
     */
    private boolean haveFristPic;
    /**
     * Response of the most recent getShareOrder call from ShareOrder or CopyShareContent. toShare,
     * getShareOrderContent and ruleLogListener read its status and link, so one of those requests
     * must have succeeded first.
     */
    private ShareOrderBean shareOrderBean;

    /**
     * Comma-joined user IDs sent to SugPriceActivity inside FollowInvoiceBean. InternalDecision
     * and LevelOrderRightInfo clear it. It is then filled either with the accepting user's ID or
     * with IDs taken from right entries and member-list lookups.
     */
    private String MembersID;

    /**
     * Created in oncreadview. LifeInsuranceReBuy uses it to build the external XML for the
     * "Insurance" integral task.
     */
    private IntegralTaskPresenters taskPresenters;//任务
    /**
     * Built in onStart around imLoginPresenter. Advert-grid clicks and the shop banner both route
     * through its DistinguishIntent.
     */
    private AddPresenters addPresemter;
    /*************************************
     * http模块
     **********************************/
    private HTTPPresenters httpPresemters;
    /**
     * The bean most recently produced by getFollowInvoiceBean. MembersID is written into it just
     * before SugPriceActivity is opened.
     */
    private FollowInvoiceBean followInvoiceBean;
    /**
     * Loaded in onStart and indexed by status minus 10, so status 12 reads element 2. Status 16,
     * 19 and 20 are handled before the lookup. Any other status outside the array's range throws.
     */
    private String[] statusArr;

    /**
     * Set by rewardDetail2 when any reward entry has OrderType 12. It decides whether the
     * first-picture check runs before the mission screen opens.
     */
    private boolean haveRate;
    /**
     * The order being shown. onStart resets it from the "bean" argument each time the fragment
     * starts. refreshDetails and getLevelOrderDetail replace it with newer data before redrawing.
     */
    private OrderDeatilsBean orderDeatilsBean; //订单数据
    /**
     * Defaults to 1, so the order is public unless this is changed.
     */
    // 3、4=陪练, 其他=代练
    //公共频道
    //1.主动接单 2.邀请接单 3.被邀请
    //1、公共频道，2、优选频道，0\4、内部频道
    private int IsPub = 1;//是否公开
    /**
     * Defaults to 0, so contact details are not published unless this is changed.
     */
    //是否是已发布详情,0 进行中 1已发布
    private int IsPublish = 0;//是否公开联系方式
    /**
     * Set from the boolean Result of the isStudioOrder response. LevelOrderDelSelf posts
     * messageData only while this is true.
     */
    private boolean isStudioOrder;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Paging state for the order-advert grid. AdvPageIndex starts at 1 and grows by one per
     * load-more, AdvPageSize items come per page, and AdvRecount is the server's total. With a
     * total of 45, pages 2 and 3 load, because 1×20 and 2×20 are below 45 while 3×20 is not.
     */
    private int AdvPageSize = 20;
    private int AdvPageIndex = 1;
    private int AdvRecount = 0;
    /**
     * Created in initAdvListView before any advert response arrives, because setAdvChildList
     * writes into it.
     */
    private OrderAdvAdapter advAdapter;
    private List<OrderAdvertisingChild.ResultBean> advList;
    /**
     * Running total of bought reward prices. Each price is truncated to int before it is added, so
     * 9.9 adds 9. BountyPop displays it, and a confirmed purchase overwrites it with the price the
     * pop reports.
     */
    private int bountyPrice = 0; //全部已购悬赏金额
    /**
     * creatBountState fills it with labels for statuses 10 to 19. put replaces existing keys, so
     * repeated calls do not grow the map.
     */
    private HashMap<Integer, String> bountyState = new HashMap<>(); //悬赏状态
    //region Area业务
    private List<GameZoneServerListBean> gameZoneServerList;
    /**
     * Zone list for the current GameID. getTop fills it lazily from cached JSON and moves each
     * zone's "默认服" server to the front.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    /**
     * Each timer belongs to one reveal. Timer 1 runs the phone and account reveal, timer 2 the
     * password reveal and timer 3 the QR phone text. Each is cancelled before it is replaced, and
     * onDestroy cancels timers 1 and 2.
     */
    private CountDownTimer countDownTimer1;
    private CountDownTimer countDownTimer2;
    private CountDownTimer countDownTimer3;
    /**
     * Number of GetMyMemberList lookups still pending. LevelOrderRightInfo sets it to the number
     * of level IDs. Each Handler message 0 takes one off, and reaching zero triggers
     * getFollowInvoiceBean.
     */
    private int count;
    /**
     * Copied from the bean by setDetails. It chooses the similar-order keyword table, hides the
     * plain game-message block for 101 and 150, and picks the ranking screen.
     */
    private int GameID;
    /**
     * Created in onStart and handed to AddPresenters. onDestroy releases it.
     */
    private ImLoginPresenter imLoginPresenter;
    int IsReadInsurance;
    /**
     * addTipView calls this only when it is non-null, so the guide overlay appears only if a
     * listener has been supplied.
     */
    ShowTipViewListener showTipViewListener;
    /**
     * Copied from bean.getPolicyCompany in setInsurance. It also selects the terms page that the
     * insurance-name link opens on the publisher side, with "1" and "2" each having a page of
     * their own.
     */
    String isRmbx = "0"; //0中国人寿财险，1中国人民保险，其他为太平洋保险
    /**
     * Last position passed to showInsPop. With 1, the pop's account action always reloads the
     * order; with other values it first tries to dial the owner's phone.
     */
    private int clickPos = 1;
    /**
     * Besides the price, judBalance sends ten times this value as MaxClaimAmount. A new price of
     * 20 goes out as Price "20" and MaxClaimAmount "200".
     */
    private int modifyInsuarancePrice = 0; //需要改保的新价格


    /**
     * Implemented by the host screen. The only call is ChangeTab(2) when a type 16 prompt is
     * confirmed, and mOnClick is used there without a null check, so the host must pass a listener
     * through ChangeTab() first.
     */
    public interface ChangeTabListener {

        //id 为页卡目标Id
        public void ChangeTab(int id);
    }

    private ChangeTabListener mOnClick;

    /**
     * Text returned by InsuranceDialog type 3. judBalance sends it in the PayPass field of
     * LifeInsuranceModify.
     */
    private String  ps = "";

    // type 1: cancel the policy, type 2: open claim apply / claim details, type 3: modify the insured price
    private InsuranceDialog.OnclickListener dialogListener = new InsuranceDialog.OnclickListener() {
        @Override
        public void btnClick(int type, int action, int price, String content) {
            // Type 1 acts only on action 1. It sends the entered reason with the policy serial and
            // stamp as LifeInsuranceCancel type 2, whose response PostHttp handles.
            if (type == 1) {
                if (action == 1) {
                    MyOrdetailsFragment.this.LifeInsuranceCancel(2, orderDeatilsBean.getPolicySerialNo(), content,
                            orderDeatilsBean.getPolicyStamp());
                }
            } else if (type == 2) {
                // For claims, action 1 opens the apply screen only when the claim state is neither
                // "0" nor "1". Any other action opens the details only when it is "0" or "1". So
                // state "2" with action 1 opens apply, while state "0" with action 1 does nothing.
                String claimState = orderDeatilsBean.getClaimState();
                if (action == 1) {
                    if (!claimState.equals("0") && !claimState.equals("1")) {
                        startActivity(new Intent(getActivity(), InsuranceApplyAc.class).putExtra("bean", orderDeatilsBean));
                    }
                } else if (claimState.equals("0") || claimState.equals("1")) {
                    startActivity(new Intent(getActivity(), InsuranceDeatilsAc.class).putExtra("bean", orderDeatilsBean));
                }
            } else if (type == 3 && action == 2) {
                // Keeps the reason text and new price, then fetches fresh user info with type 1.
                // That lets judBalance compare the price against the current balance before
                // LifeInsuranceModify is sent.
                ps = content;
                modifyInsuarancePrice = price;
                getUserInfoList(1);
            }
        }
    };

    /**
     * 相似单检测
     */
    List<String> screenReulst = new ArrayList<>();

    /**
     * Space-joined keywords matched by SimilarOrder, such as "A C". tv_follow and the more-similar
     * link pass it to SimilarOrderActvity.
     */
    String SearchStrs = "";

  /**
   * Receives the fee text and game ID chosen in GoodAtLocationDialog. getDuanSection turns the
   * matched keywords into "section1,section2", and one of two ranking screens opens; game IDs
   * other than "107" and "100" start nothing. getDuanSection reads the first keyword, so
   * screenReulst must hold at least one entry, which IsRanking checks before showing the dialog.
   */
  private GoodAtLocationDialog.RechargeOnclickListener questionOnclickListener = new GoodAtLocationDialog.RechargeOnclickListener() {

    @Override
    public void Recharge(String DepositOrSupplyFee, String GameID) {
      String DuanSection = getDuanSection(screenReulst, GameID);

      if (orderDeatilsBean == null || TextUtils.isEmpty(DepositOrSupplyFee) || TextUtils.isEmpty(DuanSection))
        return;
      MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_Find");
      //排位
      if (GameID.equals("107")) {
        // The area text differs by game. "107" joins game and zone with a "大区" suffix, while "100"
        // joins zone and server. Both carry the order serial, zone-server ID and title, with 0 as
        // the last argument.
        startActivity(new Intent(getActivity(), DoubleRowActivity3.class)
          .putExtra("DOUBLEROWBEAN", new RankingInentBean(GameID,
            orderDeatilsBean.getSerialNo(),orderDeatilsBean.getZoneServerID(),
            String.format("%s-%s大区",orderDeatilsBean.getGame(),orderDeatilsBean.getZone()),
            DepositOrSupplyFee, DuanSection, orderDeatilsBean.getTitle(), 0)));
      } else if (GameID.equals("100")) {
        startActivity(new Intent(getActivity(), io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowActivity3.class)
          .putExtra("DOUBLEROWBEAN", new RankingInentBean(GameID,
            orderDeatilsBean.getSerialNo(),orderDeatilsBean.getZoneServerID(),
          String.format("%s-%s",orderDeatilsBean.getZone(),orderDeatilsBean.getServer()),
            DepositOrSupplyFee, DuanSection, orderDeatilsBean.getTitle(), 0)));
      }
    }
  };

  public Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message message) {
      // Message 0 counts down member lookups and message 1000 dismisses the loading dialog, so
      // background callbacks dismiss through one place. onDestroy removes pending messages so none
      // runs after teardown.
      switch (message.what) {
        case 0:
          // With count 3 from LevelOrderRightInfo, three lookups each send one message. The third
          // brings count to 0, and only then is getFollowInvoiceBean called, so MembersID already
          // holds every appended ID.
          count--;
          if (count == 0)
            getFollowInvoiceBean();
          break;
        case 1000:
          Util.dismissLoading();
          break;
      }
    }
  };

  /**
   * Stays -1 until getTop matches the order's zone. getTop then sets it to 0, sets Areacenter to
   * the server's index within that zone, and writes both into its '&'-joined result.
   */
  private int AreaLeft = -1;

  private int Areacenter = -1;

  /**
   * The share channel last handed to toShare's dialog branch. The field is overwritten there
   * before the share text is built.
   */
  int shareCheck = 1;

  /**
   * Passes the ShareDialog choice unchanged to toShare, which reads 0 as verification, 3 as
   * picture, 4 as copy, and 1 or 2 as paste channels.
   */
  private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
    @Override
    public void click(int position) {
      toShare(position);
    }
  };

  /**
   * Shared callback for most MyDialogHint prompts. The request code given to create() selects the
   * case, and result is the text the dialog returns: a reason, an amount, a password or a combined
   * string. Nothing runs when no order bean is loaded.
   */
  private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
    @Override
    public void dialogconfirm(int type, String result) {
      if (orderDeatilsBean == null) return;

      switch (type) {
        case 4:
          // Cases 4 and 7 send the same cancel request: Flag "1", zero reasons and no picture.
          LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
          break;

        case 5:
          // CancelCmt is read as two space-separated tokens; the value after the first colon of
          // each token is sent, and a missing token or colon gives "0". IsPublish swaps which
          // token feeds which argument. For "A:10 B:5" with IsPublish 0 the third argument is "5"
          // and the fourth "10"; with IsPublish 1 they are "10" and "5".
          String[] cmt = orderDeatilsBean.getCancelCmt().split(" ");
          String cmt0 = cmt.length > 0 && cmt[0].split(":").length > 1 ? cmt[0].split(":")[1] : "0";
          String cmt1 = cmt.length > 1 && cmt[1].split(":").length > 1 ? cmt[1].split(":")[1] : "0";
          LevelOrderCancel(orderDeatilsBean.getSerialNo(), "2",
            IsPublish == 0 ? cmt1 : cmt0,
            IsPublish == 0 ? cmt0 : cmt1,
            "", result);
          break;

        case 1016:
          // Dials the order's contact mobile. This is the confirm path of the call prompt opened
          // from the contact-phone line in AccountMessage.
          Util.getInstance().CallPhone(getActivity(), orderDeatilsBean.getMobile());
          break;

        case 10:
          if (orderDeatilsBean != null) {
            // AppointType 3 marks the follow flow as an order modification. SugPriceActivity then
            // receives modifyOrder 1, and the FollowInvoiceBean gets FollowType 3.
            UserAction(UAParms.Menu_Release, UAParms.Action_Release5);
            AppointType = 3;
            InternalDecision();
          }
          break;

        case 15:
          // Case 15 ends the order with flag "1" and the typed remark, case 9 with flag "2" and no
          // remark, and case 1 with flag "0". Only flags "0" and "1" lead to the rating prompt
          // after a success.
          LevelOrderOver(orderDeatilsBean.getSerialNo(), "1", result);
          break;

        case 9:
          LevelOrderOver(orderDeatilsBean.getSerialNo(), "2", "");
          break;

        case 16:
          // Asks the host to switch to tab id 2. mOnClick must already be set through ChangeTab().
          mOnClick.ChangeTab(2);
          break;
        case 11:
          // Cases 11 and 13 send the typed text as the abnormal reason, with confirm "1" and "0"
          // respectively. LevelOrderAbnormal records a different user action for each.
          LevelOrderAbnormal(orderDeatilsBean.getSerialNo(), result, "1");
          break;
        case 13:
          LevelOrderAbnormal(orderDeatilsBean.getSerialNo(), result, "0");
          break;
        case 14:
          // Cases 14 and 8 send the typed text as the second argument of LevelOrderLock. Locked
          // "0" unlocks; Locked "1" locks and sends a chat notice to the accepting user.
          LevelOrderLock(orderDeatilsBean.getSerialNo(), result, "0");
          break;
        case 1:
          LevelOrderOver(orderDeatilsBean.getSerialNo(), "0", "");
          break;

        case 1023:
          // Opens a second password prompt with request code 5. The password typed there arrives
          // in case 5 as result and becomes the last argument of LevelOrderCancel. The extra
          // warning about changing the game password appears only on the publisher side.
          new MyDialogHint<>().create(2, 5,
              "(请仔细确认金额是否和协商结果一致！"
                + (IsPublish == 1 ? "请在确认撤销之前启动游戏顶号并修改密码！避免不必要的损失。" : "")
                + ")请输入支付密码：", true)
            .setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
          break;

        case 1002://补款、补时弹窗
          // Result is either a single number, treated as hours and sent as Type "1", or parts
          // joined by "&~&": amount, password and optional hours. "50&~&pw&~&2" notifies both and
          // sends Type "0" with addTime "2", which chains the hours request after success.
          // "0&~&pw&~&3" sends only hours. "50&~&pw&~&0" sends money with no chat notice.
          // "50&~&pw" sends money with a notice. Numeric parts must be integer text, because
          // Integer.parseInt throws on anything else.
          LogUtil.e("补款补时:" + result);
          if (!result.contains("&~&")) {
            if (Integer.parseInt(result) == 0) {
              ToastUtils.showShort("操作成功！");
            } else {
              LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", result, "", "");
            }
          } else {
            String[] split = result.split("&~&");
            if (split.length > 2) {
              if (!(Integer.parseInt(split[2]) == 0 && Integer.parseInt(split[0]) == 0)) {
                if (Integer.parseInt(split[2]) != 0 && Integer.parseInt(split[0]) != 0) {
                  LogUtil.e("补款补时2");
                  sendSysMsg(split[0], split[2], 2);
                  LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "0", split[0], split[1], split[2]);

                } else if (Integer.parseInt(split[0]) == 0) {//补款为0
                  sendSysMsg(split[2], "", 1);
                  LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", split[2], "", "");
                }

                if (Integer.parseInt(split[2]) == 0) {
                  LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "0", split[0], split[1], "");
                }

              } else {
                ToastUtils.showShort("操作成功！");
              }
            } else {
              if (Integer.parseInt(split[0]) == 0) {//补款为0
                ToastUtils.showShort("操作成功！");
              } else {
                sendSysMsg(split[0], "", 0);
                LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "0", split[0], split[1], "");
              }
            }
          }
          break;

        case 7:
          LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
          break;

        case 1001:
          // Shows the real account and password, then starts a 30-second countdown on tv_showps
          // whose finish masks them again.
          setAccountAndPs(orderDeatilsBean, true);
          timerForWatchPass(30, tv_showps);//密码显示定时器
          break;
        case 2001://忘记密码
          startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
          break;
        case 1004:
          String suggestion = result;

          // The flag acts as a one-shot latch. It is cleared before the Type "2" request so
          // further confirms send nothing, and LevelOrderModifySpecial sets it back only in
          // onError for Type "2".
          if (modifyPsSucces) {
            modifyPsSucces = false;
            LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "2", suggestion, "", "");
          }
          break;

        case 1017://实名认证
          // Maps the stored real-name state to the status AuthenticationActivity expects: "0"
          // becomes "12", "1" becomes "11", and anything else becomes "10". The channel is 2.
          String Status= Util.getHaveRealName();
          if(Status.equals("0")){
            Status = "12";
          }else if(Status.equals("1")){
            Status = "11";
          } else {
            Status = "10";
          }
          startActivity(new Intent(getActivity(), AuthenticationActivity.class).putExtra("Status", Status).putExtra("channel", 2));
          break;

        case 1022:
          // Confirm of the rating prompt shown by Invitation. It opens this app's market page and
          // then records the invite.
          OpenMarket();
          InsertInvite();
          break;

        case 8:
          LevelOrderLock(orderDeatilsBean.getSerialNo(), result, "1");
          break;
      }
    }

    @Override
    public void dialogCancel(int type, String value) {
      if (type == 10) {
        UserAction(UAParms.Menu_Release, UAParms.Action_Release6);
        // The delete text is written before LevelOrderDelSelf so that a successful delete on a
        // studio order posts "删除订单" to the "AddOrder" tag.
        messageData.setMsg("删除订单");
        messageData.setMsgInfo("用户已删除订单88888");
        LevelOrderDelSelf(orderDeatilsBean.getSerialNo(), value);

      } else if (type == 2001) {
        // Code 2001 comes from the wrong-password prompt in LevelOrderModifySpecial. Its second
        // button reopens the 1002 prompt so the amount and password can be entered again; its
        // confirm path opens forgot-password.
        new MyDialogHint<>().create(2, 1002,
          getString(R.string.hint_type1002), "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass())
          .setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());

      } else if (type == 6) {
        UserAction(UAParms.Menu_Take, UAParms.Action_Take7);
        LevelOrderRequestArbitration(orderDeatilsBean.getSerialNo());

      } else if (type == 16) {
        if (orderDeatilsBean == null) return;

        // Only game 107 with an IsPub other than 3 opens problem entry 25. Other games close the
        // prompt without an action.
        if (GameID == 107 && orderDeatilsBean.getIsPub() != 3) {
          startActivity(new Intent(getActivity(), OrderProblemActivity.class).putExtra("problemID", 25).putExtra("title", "首图完单图"));
        }
      }
    }
  };

    //修改订单
  boolean modifyPsSucces = true;

  /**
   * Label chosen by setBountyStatus. ll_bounty_right_click compares its exact text: "查看截图" opens
   * the bill screen and "上传截图" starts rewardDetail2.
   */
  private String bountyStatusHint = "";

  /**
   * 1 means appoint (tv_zhiding), 2 re-publish (tv_follow on the publisher side), 3 modify (prompt
   * 10), and 4 is set by addMember for internal orders. It is read when the SugPriceActivity
   * extras and FollowType are built, so it must be set before InternalDecision.
   */
  private int AppointType = 0;

  /**
   * "close" opens ShareDialog type 2 when the share bean's status is 0 and type 1 otherwise;
   * "intent" opens SemActivity. Both need shareOrderBean for the close path.
   */
  private RuleDetailDialog.OnclickListener ruleLogListener = new RuleDetailDialog.OnclickListener() {
    @Override
    public void Onclick(String tag) {
      if (tag.equals("close")) {
        int type = 1;
        if(shareOrderBean.getStatus()==0){
          type = 2;
        }
        ShareDialog
          .create(type)
          .setmChooseListener(chooseClickListener)
          .show(getFragmentManager(), ShareDialog.class.getName());

      } else if (tag.equals("intent")) {
        getExtensionDatas();
      }
    }
  };

  /**
   * Empty until GetOrderAdvertising receives an advert. The load-more handler requests further
   * pages only when this is non-empty.
   */
  String OrderAdvertisingID = "";

  /**
   * Set to true when a non-empty ReadInsurance response arrives through GetHttp type 10.
   */
  boolean clickShowAc = false;

  /**
   * Set to true after each successful order-changing request. onDestroy posts its value on the
   * "RefreshList" tag.
   */
  private boolean RefreshList = false; //列表是否刷新

  /**
   * Receives HTTPPresenters responses and identifies the endpoint by a substring of the name. Any
   * parse or null failure is swallowed by the catch, leaving the screen as it was.
   */
  private ResultListener resultListener = new ResultListener() {
    @Override
    public void complete(String name, String result) {
      try {
        if (name.contains("SelectRewardOrderMode")) {
          BountyEntity bountyEntity = GsonTools.changeGsonToBean(result, BountyEntity.class);
          // Only ReturnCode 1 stores the settings and then fetches purchased rewards. The order
          // matters because setPurchasedCheck matches purchases against these settings.
          if (bountyEntity.getReturnCode() == 1) {
            bountySetModel = bountyEntity.getResult();
            rewardDetail();
          }

        } else if (name.contains("ModifyRewardBatch")) {
          BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
          if (basicsBean.getReturnCode() == 1) {
            ToastUtils.showShort(basicsBean.getMessage());
            RefreshList = true;
            // After a successful batch purchase, the reward settings are requested again with the
            // same channel mapping as setDetails: IsPub 1 or 2 gives 1, 0 or 4 gives 0, and any
            // other value gives 3. The local IsPublish here holds the order's IsPub, not the
            // field.
            int PlanType = 3;
            int IsPublish = orderDeatilsBean.getIsPub();
            if (IsPublish == 1 || IsPublish == 2) {
              PlanType = 1;
            } else if (IsPublish == 0 || IsPublish == 4) {
              PlanType = 0;
            }
            httpPresemters.SelectRewardOrderMode(orderDeatilsBean.getGameID() + "", orderDeatilsBean.getTitle(),
              orderDeatilsBean.getPrice() + "", PlanType, orderDeatilsBean.getLevelType2(), orderDeatilsBean.getIsMerchant() == 1 ? 2 : 1);
          } else {
            ToastUtils.showShort(basicsBean.getMessage());
          }

        } else if (name.contains("GetQuickRefundBtn")) {
          QkPriceBtnEntity qkpriceEntity = GsonTools.changeGsonToBean(result, QkPriceBtnEntity.class);
          if (qkpriceEntity.getReturnCode() == 1) {
            // Only the first entry of the result list is examined, and its inner Result 1 opens
            // QuickRefundAc. An empty list throws IndexOutOfBoundsException, which the outer catch
            // swallows.
            if (qkpriceEntity.getResult().get(0).getResult() == 1) {
              QkPriceBtnEntity.ResultDTO bean = qkpriceEntity.getResult().get(0);
              startActivity(new Intent(getActivity(), QuickRefundAc.class).putExtra("bean", orderDeatilsBean).putExtra("qkbean", bean));
            }
          }
        }

      } catch (Exception e) {
      }
    }

    @Override
    public void error(String error) {
    }
  };

    @ViewInject(R.id.rl_order_details)
    RelativeLayout rl_order_details;

    @ViewInject(R.id.tv_security_price)
    TextView tv_security_price;

    @ViewInject(R.id.tv_release_time)
    TextView tv_release_time;

    /**
     * Runs on every start, so returning to this fragment replaces orderDeatilsBean with the
     * argument bean and re-reads IsPublish and path, dropping any bean loaded since. The "bean"
     * argument must be present, because isStudioOrder dereferences it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!isAdded()) return;
        imLoginPresenter = new ImLoginPresenter(this);
        addPresemter = new AddPresenters(getActivity(), imLoginPresenter, getFragmentManager());
        orderDeatilsBean = (OrderDeatilsBean) getArguments().getSerializable("bean");
        IsPublish = getArguments().getInt("IsPublish", 0);
        path = getArguments().getInt("path", 0);
        statusArr = getResources().getStringArray(R.array.status_arr);
        cancelstatus_arr = getResources().getStringArray(R.array.cancelstatus_arr);
        // Type 0 means that, for a studio order, the delete notice is only prepared here and
        // posted later by LevelOrderDelSelf.
        isStudioOrder(orderDeatilsBean.getSerialNo(), 0);
    }

    /**
     * Registers with EventBus here; onDestroy unregisters. The refresh layout and advert grid are
     * set up before any advert response can arrive.
     */
    @Override
    protected void oncreadview(Bundle savedInstanceState) {
        taskPresenters = new IntegralTaskPresenters();
        httpPresemters = new HTTPPresenters(compositeDisposable, resultListener);
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initAdvListView();
    }

    /**
     * First full draw, plus independent requests for the share hint, the order adverts (user type
     * from the "GAME_TYPE" preference, default 1) and the activity banner.
     */
    @Override
    protected void onLazyLoadOnce() {
        x.task().post(() -> {
            setDetails(orderDeatilsBean);
            GetSysParam();
            int game_type = SPHelper.getDefaultInt(MyApplication.getInstance(), "GAME_TYPE", 1);
            GetOrderAdvertising(orderDeatilsBean.getGameID(), game_type, orderDeatilsBean.getStatus());
            OrderDetailActivity(orderDeatilsBean.getSerialNo());
        });
    }

    /**
     * Redraws every section from bean and returns when bean is null or the fragment is detached.
     * Callers pass the field itself or assign it first, so bean and orderDeatilsBean name the same
     * order here.
     */
    public void setDetails(OrderDeatilsBean bean) {
        if (bean == null || !isAdded()) return;
        if (IsPublish == 1) tv_see.setText("查看账号信息");
        else tv_see.setText("查看号主联系方式/登录账号信息");
        // The opinion row needs a non-empty bargaining plan and an IsPub other than 0 and 4.
        // IsDiscussionTime "1" picks the second icon.
        if (!TextUtils.isEmpty(bean.getBargainingPlan())
                && orderDeatilsBean.getIsPub() != 0
                && orderDeatilsBean.getIsPub() != 4
        ) {
            rl_opinion.setVisibility(View.VISIBLE);
            txt_opinion_hint.setText(bean.getBargainingPlan());
            if (Objects.equals(bean.getIsDiscussionTime(), "1")) {
                img_opinion_left.setImageResource(R.mipmap.icon_opinion2);
            } else {
                img_opinion_left.setImageResource(R.mipmap.icon_opinion);
            }
        } else {
            rl_opinion.setVisibility(View.GONE);
        }
        // setToElseTxt reads only IsPublish, so it may run before GameID and IsPub are copied.
        // setInsurance, AccountMessage, SimilarOrder and the visibility rules below read those
        // copies, so the assignments must stay ahead of them.
        setToElseTxt(bean);
        GameID = bean.getGameID();
        IsPub = bean.getIsPub();
        // Status 19 ("待付款") has no insurance section, so the row is hidden instead of filled.
        if (bean.getStatus() != 19) {
            setInsurance(bean);
        } else {
            rl_insurance.setVisibility(View.GONE);
        }
        setOrderTitle(bean.getTitle());
        // The same IsPublish split decides what tv_follow does in oldClick: the taker side
        // searches for similar orders and the publisher side re-publishes.
        tv_follow.setText(IsPublish == 0 ? "找相似" : "重发订单");
        tv_details_number.setText(getString(R.string.order_serialno, bean.getSerialNo()));
        // Falls back to the "game" argument when the bean has no game name, and to an empty string
        // when that is absent too.
        String gameShop_Name = TextUtils.isEmpty(bean.getGame()) ? getArguments().getString("game") != null ? getArguments().getString("game") : "" : bean.getGame();
        tv_details_area.setText(Util.getInstance().DistrictTransformation(gameShop_Name, bean.getZone(), bean.getServer()));
        // OrderType 4 with a settle date shows the formatted date followed by "完成" and clears the
        // limit suffix. LevelType2 "21" shows "赛季结束" instead of a number. Every other case shows
        // TimeLimit.
        if (orderDeatilsBean.getOrderType() == 4) {
            if (!orderDeatilsBean.getGbSettleDate().isEmpty()) {
                tv_details_time_limit.setText(TimeUtil.cmTimeFormats(orderDeatilsBean.getGbSettleDate()) + "完成");
                txt_limit_end.setText("");
            } else
                tv_details_time_limit.setText(String.valueOf(bean.getTimeLimit()));
        } else {
            if (orderDeatilsBean.getLevelType2().equals("21")) {
                tv_details_time_limit.setText("赛季结束");
                txt_limit_end.setText("");
            } else {
                tv_details_time_limit.setText(String.valueOf(bean.getTimeLimit()));
            }
        }
        tv_security_price.setText(String.valueOf(bean.getEnsure1()));
        tv_efficiency_price.setText(String.valueOf(bean.getEnsure2()));
        // Html.fromHtml decodes the "&yen" entity into the yen sign used as the currency prefix.
        tv_price_head.setText(Html.fromHtml("&yen").toString());
        tv_price.setText(String.valueOf(bean.getPrice()));
        tv_requirement.setText(bean.getRequire());
        tv_requirement_title.setText((bean.getIsPub() != 3 && bean.getIsPub() != 4) ? "代练要求" : "陪练要求");
        // Games 101 and 150 show CurrInfo in the rl_ms panel built by AccountMessage, so the plain
        // game-message block is hidden for them.
        boolean isSpecialGame = GameID == 101 || GameID == 150;
        tv_game_message.setText(bean.getCurrInfo());
        ll_details_requirement.setVisibility(TextUtils.isEmpty(bean.getRequire()) ? View.GONE : View.VISIBLE);
        ll_details_game_message.setVisibility((TextUtils.isEmpty(bean.getCurrInfo()) || "null".equals(bean.getCurrInfo()) || isSpecialGame) ? View.GONE : View.VISIBLE);
        int status = bean.getStatus();
        IsReadInsurance = bean.getIsReadInsurance();
        // 19 and 20 have fixed labels, 16 reads cancelstatus_arr at CancelStatus minus 10, and
        // every other status reads statusArr at status minus 10. Status 13 shows statusArr[3],
        // while status 16 with CancelStatus 12 shows cancelstatus_arr[2].
        if (status == 19) tv_order_state.setText("待付款");
        else
            tv_order_state.setText(status == 20 ? "快速退款中" : status == 16 ? cancelstatus_arr[bean.getCancelStatus() - 10] : statusArr[status - 10]);
        rl_order_details.setVisibility(View.VISIBLE);
        if (orderDeatilsBean.getLevelType2().equals("21")) {
            rl_time.setVisibility(View.GONE);
        }
        // Each time line is hidden when its date is empty. The prefixed text is still written, but
        // it is not visible.
        tv_release_time.setVisibility(TextUtils.isEmpty(bean.getCreateDate()) ? View.GONE : View.VISIBLE);
        tv_complete_time.setVisibility(TextUtils.isEmpty(bean.getEndDate()) ? View.GONE : View.VISIBLE);
        tv_take_time.setVisibility(TextUtils.isEmpty(bean.getStartDate()) ? View.GONE : View.VISIBLE);
        tv_release_time.setText("发布时间：" + bean.getCreateDate());
        tv_take_time.setText("接手时间：" + bean.getStartDate());
        // Orders in status 11 or 19 have no message row.
        rl_message.setVisibility((status == 11 || status == 19) ? View.GONE : View.VISIBLE);
        setLockingBtn(bean);
        // Finished orders are status 17, or status 16 with CancelStatus 12, 15 or 16; the first
        // clause reduces to status == 17. Finished orders show "聊天记录" and drop the countdown and
        // role name.
        if ((status != 16 && status == 17) || (status == 16 && (bean.getCancelStatus() == 12 || bean.getCancelStatus() == 15 || bean.getCancelStatus() == 16))) {
            tv_complete_time.setText("完成时间：" + bean.getEndDate());
            tv_surplus_time.setVisibility(View.GONE);
            tv_game_name.setVisibility(View.GONE);
            txt_touch_pop.setText("聊天记录");
            icon_user.setVisibility(View.GONE);
            ll_touch_user.setVisibility(View.VISIBLE);

        } else {
            // For open orders the label names the other side: the taker side contacts the poster
            // and the publisher side contacts the taker. The avatar loads with a default image
            // while loading and on error.
            txt_touch_pop.setText(IsPublish == 0 ? "联系发单者" : "联系接单者");
            icon_user.setVisibility(View.VISIBLE);
            ll_touch_user.setVisibility((status == 11 || status == 19) ? View.GONE : View.VISIBLE);
            Glide.with(this)
                    .load(orderDeatilsBean.getIconUrl())
                    .error(R.mipmap.bg_dlt_default)
                    .placeholder(R.mipmap.bg_dlt_default)
                    .into(icon_user);
            tv_complete_time.setVisibility(View.GONE);
            tv_game_name.setVisibility(View.VISIBLE);
            tv_game_name.setText(IsPub == 3 || IsPub == 4 ? MyApplication.getContext().getResources().getString(R.string.s_pei_game_actor, bean.getActor()) : MyApplication.getContext().getResources().getString(R.string.s_game_actor, bean.getActor()));
            if (status != 11 && status != 19) {
                tv_surplus_time.setVisibility(View.VISIBLE);
                tv_surplus_time.setText(MyApplication.getContext().getResources().getString(R.string.s_leavetime, bean.getLeaveTime()));
            }
        }

        // Appointing is offered only on the publisher side, outside statuses 11 and 19, and for
        // IsPub other than 3.
        tv_zhiding.setVisibility((status == 11 || status == 19 || IsPublish != 1 || IsPub == 3) ? View.GONE : View.VISIBLE);
        boolean isCanShow = Util.getInstance().isShowDobRowEnter(GameID + "", orderDeatilsBean.getTitle(), orderDeatilsBean.getLevelType2(), orderDeatilsBean.getOrderType() + "");
        // The find-rank entry needs a supported game and title, status 12, the taker side and a
        // path other than 1. INVISIBLE keeps its layout space.
        ll_find_rank.setVisibility(isCanShow && (status == 12) && IsPublish != 1 && (path != 1) ? View.VISIBLE : View.INVISIBLE);
        // Fill-in money appears only on the publisher side, for status 12, 13 or 14.
        ll_fillin_money.setVisibility(status == 12 || status == 13 || status == 14 ? IsPublish == 1 ? View.VISIBLE : View.GONE : View.GONE);
        setCreaeType(bean);
        showFirstPhoto(status, bean.getCancelStatus());
        AccountMessage(orderDeatilsBean);
        // The taker badge shows on the publisher side once the order has a taker. VipLevel 1 uses
        // the VIP icon set and other levels the plain set, with AcceptPowerLevel 3 or 2 picking
        // its icon and anything else level 1. VipLevel 2 swaps the badge for iv_vip_pei.
        boolean isTakeOrder = IsPublish == 1 && status != 11 && status != 19;
        int vipLevel = orderDeatilsBean.getVipLevel();
        if (isTakeOrder) {
            int acceptPowerLevel = orderDeatilsBean.getAcceptPowerLevel();
            iv_taker_level.setVisibility(View.VISIBLE);
            takers_mask.setVisibility(View.VISIBLE);
            if (vipLevel == 1) {
                iv_taker_level.setImageResource(acceptPowerLevel == 3 ? R.mipmap.icon_vip_3 : acceptPowerLevel == 2 ? R.mipmap.icon_vip_2 : R.mipmap.icon_vip_1);
            } else {
                iv_taker_level.setImageResource(acceptPowerLevel == 3 ? R.mipmap.icon_takers_level_3 : acceptPowerLevel == 2 ? R.mipmap.icon_takers_level_2 : R.mipmap.icon_takers_level_1);
            }
            if (vipLevel == 2) {
                iv_taker_level.setVisibility(View.GONE);
                iv_vip_pei.setVisibility(View.VISIBLE);
            }
        } else {
            iv_taker_level.setVisibility(View.GONE);
            takers_mask.setVisibility(View.GONE);
        }
        rl_content.setVisibility(View.VISIBLE);
        // Games without a keyword table get null, which makes SimilarOrder return without touching
        // SearchStrs.
        String[] keyWord = GameID == 107 ? Util.keyWord107 : GameID == 100 ? Util.keyWord100 : GameID == 121 ? Util.keyWord121 : GameID == 124 ? Util.keyWord124 : GameID == 125 ? Util.keyWord125 : GameID == 126 ? Util.keyWord126 : null;

        SimilarOrder(keyWord, bean.getTitle());
        setFollowTxt(bean);
        Util.dismissLoading();
        addTipView();
        setZeroOrderView(bean);
        // When the phone-type string contains the abandon marker in upper or lower case, the share
        // entries are removed.
        boolean isOppoAbandon = Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon");
        if (isOppoAbandon) {
            ll_wx.setVisibility(View.GONE);
            ll_qq.setVisibility(View.GONE);
            ll_photo.setVisibility(View.GONE);
        }

        // Reward settings are fetched only when the order carries reward money. The reply
        // continues in resultListener, then rewardDetail, then justBountyDatas.
        if (orderDeatilsBean.getRewardMoney() > 0) {
            int reward_type;
            int isPub = orderDeatilsBean.getIsPub();
            if (isPub == 1 || isPub == 2) {
                reward_type = 1;
            } else if (isPub == 0 || isPub == 4) {
                reward_type = 0;
            } else {
                reward_type = 3;
            }
            httpPresemters.SelectRewardOrderMode(orderDeatilsBean.getGameID() + "",
                    orderDeatilsBean.getTitle(), orderDeatilsBean.getPrice() + "", reward_type,
                    orderDeatilsBean.getLevelType2(), orderDeatilsBean.getIsMerchant() == 1 ? 2 : 1);
        }
        // OrderType 2 shows the end-tier limit. The taker side reads it as the highest tier
        // reachable, and the publisher side as the tier at which full payment is due.
        if (orderDeatilsBean.getOrderType() == 2) {
            txt_end_grade_hint.setVisibility(View.VISIBLE);
            txt_end_grade_hint.setText(IsPublish==0?("(此订单最多达到"+orderDeatilsBean.getEndTier()+"段位)"):("(达到"+orderDeatilsBean.getEndTier()+"需结算全部费用)"));
        } else {
            txt_end_grade_hint.setVisibility(View.GONE);
        }
    }

    private void setZeroOrderView(OrderDeatilsBean bean) {
        // A no-deposit order seen from the taker side replaces both deposit rows with the
        // zero-deposit row and strikes through the old total. Left-to-right evaluation adds
        // numeric ensure values before "" turns the sum into text.
        if (bean.getNoEnsure().equals("1") && IsPublish == 0) {
            rl_safety.setVisibility(View.GONE);
            rl_efficiency.setVisibility(View.GONE);
            rl_zero_bzj.setVisibility(View.VISIBLE);
            String price = bean.getEnsure1() + bean.getEnsure2() + "";
            txt_org_price.setText(price + "元");
            view_line1.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
            txt_org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    //锁定标边的展示
    private void setLockingBtn(OrderDeatilsBean bean) {
        // The lock button shows only on the publisher side and never for statuses 11, 17 and 19 or
        // for cancel states 12, 15 and 16. Status 12 or 16 toggles between lock and unlock by
        // isOrderLocked, 13, 14 and 20 offer locking, and 15 offers unlocking.
        int status = bean.getStatus();
        int cancelStatus = bean.getCancelStatus();
        boolean point = IsPublish != 0
                && (status != 16 || (cancelStatus != 16 && cancelStatus != 15 && cancelStatus != 12))
                && status != 11 && status != 19 && status != 17;
        if (point) {
            if (status == 12) {
                tv_locking.setText(!bean.isOrderLocked() ? "锁定账号" : "解除锁定");
            } else if (status == 13 || status == 14 || status == 20) {
                tv_locking.setText("锁定账号");
            } else if (status == 15) {
                tv_locking.setText("解除锁定");
            } else if (status == 16) {
                tv_locking.setText(!bean.isOrderLocked() ? "锁定账号" : "解除锁定");
            }
        }
        tv_locking.setVisibility(point ? View.VISIBLE : View.GONE);
    }

    @ViewInject(R.id.txt_apply_claims)
    TextView txt_apply_claims;

    @ViewInject(R.id.tv_phone)
    TextView tv_phone;

    private void setInsurance(final OrderDeatilsBean bean){
        // An Insurance amount of 0 hides the whole section. Otherwise the policy company code
        // decides whether the exchange-number row shows ("1" only) and which underwriter hint is
        // written.
        if(bean.getInsurance() != 0) {
            rl_insurance.setVisibility(View.VISIBLE);
            isRmbx = bean.getPolicyCompany();
            txt_rm_sn.setVisibility(View.GONE);
            txt_rm_sn_head.setVisibility(View.GONE);
            if ("0".equals(isRmbx)) {
                txt_ins_hint.setText("本账号代练保障险由中国人寿财险承保");
            } else if ("1".equals(isRmbx)) {
                txt_rm_sn.setVisibility(View.VISIBLE);
                txt_rm_sn_head.setVisibility(View.VISIBLE);
                txt_ins_hint.setText("本账号代练保障险由中国人民保险承保");
            } else {
                txt_ins_hint.setText("本账号代练保障险由太平洋保险承保");
            }
            txt_rm_sn.setText(bean.getPolicyExChargeNo());
            txt_insurance_price.setText(bean.getInsurance() + "元(最高赔付"+bean.getMaxClaimAmount()+"元)");
            txt_insurance_sn.setText(bean.getPolicySerialNo());
            String state = bean.getPolicyStatus();
            // Policy status "10" to "13" map to protected, claim in progress, claimed and ended.
            // Any other value leaves the state text empty.
            txt_insurance_state.setText(state.equals("10") ? "账号保障中" : (state.equals("11") ? "理赔申请中"
                    : (state.equals("12") ? "已理赔" : (state.equals("13") ? "账号保障已结束" : ""))));
            if(!TextUtils.isEmpty(bean.getLeavePolicy()))
                txt_insurance_time.setText(bean.getLeavePolicy());

            String claimState = bean.getClaimState();
            int status = bean.getStatus();
            String priceStr = "";
            // "申请退保" appears when the side-specific cancel flag is on: "1" on the publisher side
            // or 1 on the taker side. "重新购保" appears for an ended policy on a status-11 order seen
            // by the publisher. An empty label hides the button.
            if((("1").equals(bean.getIsShowCancelInsurance()) && IsPublish == 1) || (bean.getIsShowCancelInsuranceAccept() == 1 && IsPublish == 0)){
                priceStr = "申请退保";
            }else if(state.equals("13") && status == 11 && IsPublish != 0){
                priceStr = "重新购保";
            }

            txt_modify_price.setText(priceStr);
            txt_modify_price.setVisibility(("").equals(priceStr) ? View.GONE : View.VISIBLE);
            // The claim button applies while the policy is protected or ended, and shows details
            // otherwise. It is visible only for finished or cancelled orders (17, or 16 with
            // CancelStatus 11, 12, 15 or 16) whose policy has not ended.
            txt_apply_claims.setText((state.equals("10") || state.equals("13")) ? "申请理赔" : "查看理赔详情");
            int cancelStatus = bean.getCancelStatus();
            if ((status == 17 || (status == 16 && (cancelStatus == 16 || cancelStatus == 11 || cancelStatus == 12 || cancelStatus == 15))) && !state.equals("13")) {
                txt_apply_claims.setVisibility(View.VISIBLE);
            } else {
                txt_apply_claims.setVisibility(View.GONE);
            }
            line3.setVisibility(((bean.getIsShowCancelInsurance().equals("1") && IsPublish == 1) ||
                    (bean.getIsShowCancelInsuranceAccept() == 1 && IsPublish == 0)) ? View.VISIBLE : View.GONE);
            // A claim in state "1" or "2" that is still unread pops the claim dialog.
            // showInsuranceDialog marks it read on the server first, so the dialog stops appearing
            // once a reload reports it read.
            if((claimState.equals("1") || claimState.equals("2")) && bean.getClaimIsRead().equals("0")){
                showInsuranceDialog(2, bean);
            }

            txt_apply_claims.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only while the button is visible. Applying needs real-name state "1";
                    // otherwise getUserInfoList(2) fetches the current state and shows the
                    // matching prompt.
                    String type = txt_apply_claims.getText().toString();
                    if(!txt_apply_claims.isShown()) return;
                    if(type.equals("申请理赔")){
                        if(Util.getHaveRealName().equals("1")){
                            startActivity(new Intent(getActivity(), InsuranceApplyAc.class).putExtra("bean", bean));
                        }else getUserInfoList(2);
                    }else if(type.equals("查看理赔详情")){
                        startActivity(new Intent(getActivity(), InsuranceDeatilsAc.class).putExtra("bean", bean));
                    }
                }
            });

            txt_lifeClaim.setText(IsPublish == 0 ? "接单保险" : "代练安全险");

            // Tapping the insurance name opens its terms page. The taker side has one page, and
            // the publisher side chooses by the policy company code "1", "2" or other.
            txt_lifeClaim.setOnClickListener(v ->
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                            new WebBean(IsPublish == 0 ? "接单保险" : "代练安全险",
                    IsPublish == 0 ? "https://m.order-app.example/lifeSafetyAcc.html": "1".equals(isRmbx) ?
                                    "https://m.order-app.example/lifeSafety2.html" : ("2".equals(isRmbx) ?
                                    "https://m.order-app.example/lifeSafetyTPY.html" :
                                    "https://m.order-app.example/lifeSafety.html")))));

            // Re-buying opens a password prompt whose confirm buys again at the original amounts.
            // The cancel label opens InsuranceDialog type 1, which leads to LifeInsuranceCancel.
            txt_modify_price.setOnClickListener(v -> {
                String types = txt_modify_price.getText().toString();
                if(!txt_modify_price.isShown() || TextUtils.isEmpty(types)) return;
                if(types.equals("重新购保")){
                    new MyDialogHint().create(2,0,
                            "请支付"+bean.getInsurance()+"元",129,Util.getUserInfoList().getNoDigitalPass(),true)
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int requestCode, Object passWord) {
                                    PublisSureOrderXq(bean.getSerialNo(), (String) passWord);
                                }
                                @Override
                                public void dialogCancel(int requestCode, Object passWord) {

                                }
                            }).
                            show(getFragmentManager(),MyDialogHint.class.getSimpleName());
                }else showInsuranceDialog(1, bean);
            });

            // Opens customer service with display type "8" and the order's channel, side and
            // serial.
            txt_surrender.setOnClickListener(view1 -> {
                startActivity(new Intent(getActivity(), MyCusService.class).putExtra("DisplayType", "8").
                        putExtra("Ispub",bean.getIsPub()).putExtra("Ispublish", IsPublish)
                                .putExtra("SerialNo", bean.getSerialNo()));
            });
        }else {
            rl_insurance.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the label of txt_order_end_state, and newlyAddClick decides its action from that
     * exact text. On the taker side, 12 and 13 offer abnormal/revoke, 14 cancel abnormal and 15
     * lock details. On the publisher side, 14 shows abnormal details and 12, 13 and 15 apply to
     * revoke. Status 16 maps each cancel state to its detail label.
     */
    private void setToElseTxt(OrderDeatilsBean bean){
        int status = bean.getStatus();
        int cancelStatus = bean.getCancelStatus();

        txt_end_state.setVisibility(status == 17 || status == 11 || status == 19 ? View.GONE : View.VISIBLE);
        String txtstr = "";
        if (status == 12 || status == 13 || status == 14 || status == 15) {
            if (IsPublish == 0) {
                if (status == 12 || status == 13)
                    txtstr = "异常/撤销订单";
                else if (status == 15)
                    txtstr = "查看锁定详情";
                else txtstr = "取消异常";
            } else {
                if (status == 14) txtstr = "查看异常详情";
                else txtstr = "申请撤销";
            }
        } else if (status == 16 && cancelStatus == 11) {
            txtstr = "查看撤销详情";
        } else if (status == 16 && cancelStatus == 14) {
            txtstr = "查看仲裁介入详情";
        } else if (status == 16 && cancelStatus == 15) {
            txtstr = "查看仲裁详情";
        } else if (status == 16 && cancelStatus == 16) {
            txtstr = "查看强制撤销详情";
        } else if (status == 16 && cancelStatus == 12) {
            txtstr = "查看协商详情";
        }

        // The separate apply button is shown only to the taker for status 14, alongside "取消异常".
        ll_apply.setVisibility(IsPublish == 0 && status == 14 ? View.VISIBLE : View.GONE);

        // Status 20 overrides the label and the earlier hiding, so the refund-detail entry is
        // always visible for it.
        if(status == 20) {
            txtstr = "查看退款详情";
            txt_end_state.setVisibility(View.VISIBLE);
        }
        txt_end_state.setText(txtstr);
    }

    /**
     * Reloads the order in mode 3. If the status changed, the screen redraws; otherwise the
     * "[0x10]" message is posted, and its success opens NewSeeAccountAc.
     */
    private void showInsurancePop(int pos){
        getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 3);
    }

    /**
     * Only the taker on a status-12 order whose pass field is "微信扫码" reloads, and only while the
     * shown phone still contains "*".
     */
    private void showDaiPhone() {
        //号码被隐藏时重新获取订单详情
        int status = orderDeatilsBean.getStatus();
        String gamePass = orderDeatilsBean.getGamePass();
        if (IsPublish == 0 && status == 12 && "微信扫码".equals(gamePass)) {
            String mobile = tv_phone.getText().toString();
            if (mobile.contains("*")) {
                getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 3);
            }
        }

    }

    /**
     * Other labels returned by the pop buy insurance: s1 and s2 become price and maximum payout,
     * and s is sent as the pay password.
     */
    private void showInsPop(int pos){
        this.clickPos = pos;
        InsurancePop insurancePop = new InsurancePop().create(clickPos, GameID, orderDeatilsBean);
        insurancePop.setKeyboardOnClick((InsurancePop.MyKeyboardClickListener<String>) (s, s1, s2) -> {
            if(s.equals("查看账号密码")){
                if (clickPos == 1) {
                    getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 3);
                } else {
                    //号码未隐藏时直接拨打
                    String mobile = tv_phone.getText().toString();
                    if (mobile.contains("*")) {
                        getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 3);
                    } else {
                        Util.getInstance().CallPhone(getActivity(), orderDeatilsBean.getGameMobile());
                    }
                }
            }else LifeInsuranceAdd(orderDeatilsBean.getSerialNo(), s1, s2, s);
        });
        insurancePop.show(getFragmentManager(), "insurancePop");
    }

    //赏金详情
    private void rewardDetail2() {
        // Looks for any entry with OrderType 12. With none, the mission screen opens directly;
        // otherwise judgeFristPic checks for the first picture before allowing uploads.
        haveRate = false;
        String loginCode = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        String token = Util.getUserToken();
        Http.rewardDetail(orderDeatilsBean.getSerialNo(), loginCode, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金详情:" + result);
                if (!TextUtils.isEmpty(result)) {
                    BountyDetail2 details = GsonTools.changeGsonToBean(result, BountyDetail2.class);
                    List<BountyDetail2.Result> resultData = details.getResult();
                    for (int i = 0; i < resultData.size(); i++) {
                        if (resultData.get(i).getOrderType() == 12) {
                            haveRate = true;
                        }
                    }

                    if (!haveRate) {
                        startActivity(new Intent(getActivity(), BountyMissionActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()).putExtra("game", orderDeatilsBean.getGameID() + ""));
                    } else {
                        //已有赏金详情时，判断是否已上传首图
                        judgeFristPic();
                    }

                }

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

    private void judgeFristPic() {
        // A first picture is an entry with OrderType 12 whose comment equals "首图". Only ReturnCode
        // 1 lists are scanned; any other code ends in the upload prompt.
        haveFristPic = false;
        String loginCode = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        String token = Util.getUserToken();
        Http.rewardProgressImgList(orderDeatilsBean.getSerialNo(), loginCode, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金截图:" + result);
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ReturnCode");
                        if (resultCode == 1) {
                            BountyPicLis bountyPicLis = GsonTools.changeGsonToBean(result, BountyPicLis.class);
                            List<BountyPicLis.Result> results = bountyPicLis.getResult();

                            for (int j = 0; j < results.size(); j++) {
                                if (results.get(j).getOrderType() == 12) {
                                    if (results.get(j).getComment().equals("首图")) {
                                        haveFristPic = true;
                                    }
                                }
                            }
                        }
                        if (haveFristPic) {
                            startActivity(new Intent(getActivity(), BountyMissionActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()).putExtra("game", orderDeatilsBean.getGameID() + ""));
                        } else {
                            showTs();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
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

    private void showTs() {
        // The confirm button opens UpPhotoActivity with uptype 1 so the first picture can be
        // uploaded.
        MyDialogHint myDialogHint = new MyDialogHint();
        myDialogHint.create(1, 1, "请先上传首图后再上传赏金截图", "提示", "上传首图", "取消").
                setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int requestCode, Object object) {
                        startActivity(new Intent(getActivity(), UpPhotoActivity.class).putExtra("bean", orderDeatilsBean).putExtra("uptype", 1).putExtra("IsPublish", IsPublish));
                    }

                    @Override
                    public void dialogCancel(int requestCode, Object object) {

                    }
                }).show(getActivity().getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    // Click handling for the order detail screen: routes each tapped view to its action
    @Event(value = {2131367213, 2131366293, 2131363838, 2131363762, 2131363993, 2131363692, 2131366952, 2131367169, 2131366055,
            2131366765, 2131366405, 2131363729, 2131366662, 2131366240, 2131362708, 2131363731, 2131364921, 2131366387,
            2131364067, 2131363989, 2131363925, 2131363905, 2131363735, 2131363792, 2131363927, 2131367365, 2131366778,
            2131363641, 2131367728, 2131366905, 2131365199})
    private void oldClick(View v) {
        // Dispatches on the clicked view's id; only views registered by the annotation above reach
        // this switch.
        switch (v.getId()) {
            case R.id.txt_see_phone:
                showDaiPhone();
                break;
            case R.id.txt_copy_sn:
                Util.setClipboard(getActivity(), txt_insurance_sn.getText().toString());
                ToastUtils.showShort("已复制到粘贴板");
                break;
            case R.id.tv_creat:
            // Both views open the acceptance-code list for the other party: the creator's ID on
            // the taker side and the accepter's ID on the publisher side.
            case R.id.icon_user:
                //查看验收码
                startActivity(new Intent(getActivity(),AcceptanceCodeListAc.class).putExtra("type",1)
                        .putExtra("userid",IsPublish==0?orderDeatilsBean.getCreateUserID():orderDeatilsBean.getAcceptUserID()));
                break;
            case R.id.tv_see:
                //点击查看账号密码，验证通过才能查看
                if (orderDeatilsBean == null)
                    return;
                // The taker may view account data only in status 12 and does so by posting the
                // "[0x10]" message; the screen opens when that succeeds. The publisher opens
                // NewSeeAccountAc directly.
                if (IsPublish == 0) {
                    if (orderDeatilsBean.getStatus() != 12) {
                        ConfirmationDialog.build()
                                .setContent("订单状态非“正在代练”时，无法查看账号密码等信息哦!")
                                .setCancel("").show(getAppFragmentManager(),"");
                    } else {
                        LevelOrderMessageAdd(orderDeatilsBean.getSerialNo(), "[0x10]");
                    }
                } else {
                    Intent seeAccountIntent = new Intent(getActivity(), NewSeeAccountAc.class);
                    seeAccountIntent.putExtra("orderDeatilsBean", orderDeatilsBean);
                    seeAccountIntent.putExtra("IsPublish",IsPublish);
                    startActivity(seeAccountIntent);
                }
                break;
            case R.id.ll_copy://点击复制
                if (orderDeatilsBean == null)
                    return;
                // Fetches the share link first; CopyShareContent then copies the composed text.
                // The analytics event name depends on the side.
                CopyShareContent(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub());
                MobclickAgent.onEvent(MyApplication.getInstance(), IsPublish == 1?"order_copy_fa":"order_copy_jie");
                break;
            case R.id.tv_details_number:
                if (orderDeatilsBean == null)
                    return;
                CopyShareContent(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub());
                break;
            case R.id.ll_find_rank:
                //查托
                if (orderDeatilsBean != null) {
                    startActivity(new Intent(getActivity(), NewDoubleRowActivity.class).putExtra("gameid", GameID));
                }
                break;
            case R.id.ll_bounty_right_click://右下角点击事件，通过hint控制文案
                // The text set by setBountyStatus decides the action. "未完成" does nothing.
                if (bountyStatusHint.equals("查看截图")) {
                    startActivity(new Intent(getActivity(), BountyMissionBillActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()));
                } else if (bountyStatusHint.equals("上传截图")) {
                    int status = orderDeatilsBean.getStatus();
                    int CancelStatus = orderDeatilsBean.getCancelStatus();
                    rewardDetail2();
                }
                break;

            case R.id.ll_guarantee_definition://什么是保证金
                startActivity(new Intent(getActivity(), OrderProblemActivity.class).putExtra("problemID", 8).putExtra("title", "保证金定义"));
                break;
            case R.id.tv_watch:
                showInsurancePop(1);
                break;
            case R.id.ll_wx:
                if (orderDeatilsBean == null)
                    return;
                // Each share entry fetches the share bean and then passes its action code, 1 to 4,
                // to toShare.
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(),1);
                break;
            case R.id.ll_qq:
                if (orderDeatilsBean == null)
                    return;
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(),2);
                break;
            case R.id.ll_photo:
                if (orderDeatilsBean == null)
                    return;
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(),3);
                break;
            case R.id.ll_share_copy:
                if (orderDeatilsBean == null)
                    return;
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(),4);
                break;
            case R.id.ll_showps:
                UserAction(UAParms.Menu_Release, UAParms.Action_Release4);
                // Code 1004 routes the typed text to a Type "2" LevelOrderModifySpecial, guarded
                // by modifyPsSucces.
                MyDialogHint passwordHint = new MyDialogHint().create(2, 1004, getString(R.string.hint_type1004), "请输入修改密码", "请输入修改密码", 145, false);
                passwordHint.setMyDialogHintOnclickListener(rechargeOnclickListener);
                passwordHint.show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case R.id.tv_game_name://游戏角色名
                String game_name = tv_game_name.getText().toString();
                // Copies only the part after the full-width colon, so "label：abc" puts "abc" on
                // the clipboard. Text without that colon copies nothing.
                if (game_name.contains("：")) {
                    game_name = game_name.substring(game_name.indexOf("：") + 1, game_name.length());
                    Util.setClipboard(getActivity(), game_name);
                    ToastUtils.showShort("游戏角色名复制成功！");
                }

                break;
            case R.id.tv_account://游戏账号
                String account = tv_account.getText().toString();
                // Masked values containing "***" are never copied; the tap simply returns.
                if (account.contains("***")) {
                    return;
                } else if (account.contains("：")) {
                    account = account.substring(account.indexOf("：") + 1, account.length());
                    Util.setClipboard(getActivity(), account);
                    ToastUtils.showShort("游戏账号复制成功！");
                }
                break;
            case R.id.tv_password://游戏密码
                String pwd = tv_password.getText().toString();
                if (pwd.contains("***")) {
                    return;
                } else if (pwd.contains("：")) {
                    pwd = pwd.substring(pwd.indexOf("：") + 1, pwd.length());
                    Util.setClipboard(getActivity(), pwd);
                    ToastUtils.showShort("游戏密码复制成功！");
                }
                break;
            case R.id.tv_phone:
                if (!tv_phone.getText().toString().contains("*")) {
                    Util.getInstance().CallPhone(getActivity(), orderDeatilsBean.getGameMobile());
                }
                break;
            case R.id.ll_isBack:
                //点击黑名单

                if (orderDeatilsBean == null)
                    return;
                // The add-to-blacklist prompt acts on its second button (the dialogCancel path).
                // The target is the accepter on the publisher side and the creator on the taker
                // side. An already blacklisted user is removed at once with operation 5.
                if (orderDeatilsBean.getIsBlack() == 0) {
                    MyDialogHint hint = new MyDialogHint().create(1, 2020, "您不能看到黑名单用户发布的订单，黑名单用户也不能接手您发布的订单，请确定是否将" + orderDeatilsBean.getCreateUserName() + "加入黑名单", "确定", "取消");
                    hint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int requestCode, Object o) {
                        }

                        @Override
                        public void dialogCancel(int requestCode, Object o) {
                            //加入黑名单
                            UserOperation(4, IsPublish==1?orderDeatilsBean.getAcceptUserID()+"":""+orderDeatilsBean.getCreateUserID());
                        }
                    });
                    hint.show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    //移出黑名单
                    UserOperation(5, IsPublish==1?orderDeatilsBean.getAcceptUserID()+"":""+orderDeatilsBean.getCreateUserID());
                }
                break;
            case R.id.ll_focused:
                //点击关注
                if (orderDeatilsBean == null)
                    return;
                int Action = 2;
                // An unfollowed user gets operation 2 (follow), and a followed user gets 3
                // (unfollow).
                if (orderDeatilsBean.getFocused() == 0) {
                    Action = 2;
                } else {
                    Action = 3;
                }
                UserOperation(Action, IsPublish==1?orderDeatilsBean.getAcceptUserID()+"":""+orderDeatilsBean.getCreateUserID());
                break;
            case R.id.ll_fillin_money://点击补款
                // Uses request code 1002, whose result string rechargeOnclickListener splits into
                // amount, password and hours.
                MyDialogHint hint = new MyDialogHint().create(2, 1002, getString(R.string.hint_type1002), "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass());
                hint.setMyDialogHintOnclickListener(rechargeOnclickListener);
                hint.show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case R.id.rl_opinion:
                //订单意见
                Intent intent = new Intent(getActivity(), OpinionActivity.class);
                intent.putExtra("bean", orderDeatilsBean);
                intent.putExtra("entrance", 1);
                startActivity(intent);
                break;
            case R.id.tv_zhiding:
                //点击指定
                MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Appoint");
                // AppointType 1 makes InternalDecision follow the appoint path and sets zhiding 1
                // for SugPriceActivity.
                AppointType = 1;
                InternalDecision();
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter8);
                break;
            case R.id.tv_follow:
                //点击跟进
                if (IsPublish == 0) {
                    Intent intent1 = new Intent(getActivity(), SimilarOrderActvity.class);
                    intent1.putExtra("SearchStrs", SearchStrs);
                    intent1.putExtra("GameID", GameID + "");
                    intent1.putExtra("IsPub", IsPub);
                    intent1.putExtra("SourceOrder", orderDeatilsBean.getTitle());
                    startActivity(intent1);
                } else {
                    //用户端的同游戏重发
                    if (orderDeatilsBean != null) {
                        AppointType = 2;
                        InternalDecision();
                        UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter7);
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Repeat");
                    }
                }
                break;
            case R.id.tv_more_similar_order:
                startActivity(new Intent(getActivity(), SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs).putExtra("GameID", "" + GameID).putExtra("IsPub", IsPub).putExtra("SourceOrder", orderDeatilsBean.getTitle()));
                break;
            case R.id.ll_qrcode_click:
                // Opens the URL assembled in AccountMessage, so it matches the zone last drawn.
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("如何用二维码登录", intentUrl)));
                break;
            case R.id.rl_bottom_message://底部留言按钮
                if (orderDeatilsBean == null)
                    return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_LeaveMessage");
                // Opens the message screen with request code 1 and both parties' IDs and names.
                // IsPub is passed as an int here, while ll_message and txt_touch_pop pass it as
                // text.
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity2.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()).putExtra("OrderTitle", orderDeatilsBean.getTitle())
                        .putExtra("IsPub", orderDeatilsBean.getIsPub())
                        .putExtra("showUpImg", Util.getInstance().getShowUpImg(orderDeatilsBean))
                        .putExtra("IsPublish", IsPublish)
                        .putExtra("CreateUID", orderDeatilsBean.getCreateUID())
                        .putExtra("AcceptUID", orderDeatilsBean.getAcceptUID())
                        .putExtra("CreateUserName", orderDeatilsBean.getCreateUserName())
                        .putExtra("AcceptUserName", orderDeatilsBean.getAcceptUserName())
                        .putExtra("title", orderDeatilsBean.getTitle())
                        .putExtra("data", orderDeatilsBean)
                        .putExtra("IconUrl", orderDeatilsBean.getIconUrl())
                        , 1);
                break;
            case R.id.ll_message:
                //进入新的留言界面
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity2.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()).putExtra("showUpImg",
                        Util.getInstance().getShowUpImg(orderDeatilsBean)).putExtra("OrderTitle", this.orderDeatilsBean.getTitle()).putExtra("data", orderDeatilsBean).putExtra("IsPub", orderDeatilsBean.getIsPub() + "").putExtra("IsPublish", IsPublish), 1);
                break;
        }
    }

    @Event(value = {
            R.id.ll_apply,
            R.id.txt_order_end_state,
            R.id.tv_locking,
            R.id.txt_touch_pop
    })
    private void newlyAddClick(View view) {
        // A second click handler registered with R.id constants for the apply, end-state, lock and
        // contact views.
        switch (view.getId()) {
            case R.id.ll_apply:
                //申请撤销
                startActivity(new Intent(getActivity(), AppllyRevokeActivity.class)
                        .putExtra("bean", orderDeatilsBean)
                        .putExtra("IsPublish", IsPublish)
                        .putExtra("photoBean", photoBean)
                );
                break;
            case R.id.tv_locking:
                // The button text decides the direction: unlocking uses prompt 14 and locking uses
                // prompt 8, which carries a red warning line.
                if (tv_locking.getText().toString().equals("解除锁定")) {
                    new MyDialogHint<>().create(2, 14,
                            getString(R.string.hint_type14),
                            "请输入原因",
                            "请输入解锁的原因", 1, false)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener).
                            show(getFragmentManager(), MyDialogHint.class.getName());
                } else {
                    new MyDialogHint<>().create(2, 8,
                            getString(R.string.hint_type8),
                            "请输入原因",
                            "请输入锁定的原因", 1, "#E65050", "若要终止代练，请务必登录游戏顶号并修改密码！", false)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener).
                            show(getFragmentManager(), MyDialogHint.class.getName());
                }
                break;
            case R.id.txt_order_end_state:
                //异常/撤销
                if (txt_end_state.getText().equals("异常/撤销订单")) {
                    startActivity(new Intent(getActivity(), OrderCheckTypeAc.class)
                            .putExtra("Title", txt_end_state.getText().toString())
                            .putExtra("bean", orderDeatilsBean)
                            .putExtra("IsPublish", IsPublish)
                            .putExtra("photoBean", photoBean)
                    );
                } else if (txt_end_state.getText().equals("取消异常")) {
                    //取消异常
                    new MyDialogHint<>().create(2, 13,
                            getString(R.string.hint_type13),
                            "请输入原因",
                            "请输入取消异常的原因", 1, false)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener).
                            show(getFragmentManager(), MyDialogHint.class.getName());
                } else if (txt_end_state.getText().equals("申请撤销")) {
                    //申请撤销
                    startActivity(new Intent(getActivity(), AppllyRevokeActivity.class)
                            .putExtra("bean", orderDeatilsBean)
                            .putExtra("IsPublish", IsPublish)
                            .putExtra("photoBean", photoBean)
                    );
                } else if (txt_end_state.getText().equals("查看退款详情")) {
                    //申请撤销-查看退款详情
                    httpPresemters.GetQuickRefundBtn(orderDeatilsBean.getSerialNo());
                } else {
                    startActivity(new Intent(getActivity(), ProblemDeatilsAc.class)
                            .putExtra("Title", txt_end_state.getText().toString())
                            .putExtra("bean", orderDeatilsBean)
                            .putExtra("IsPublish", IsPublish)
                            .putExtra("photoBean", photoBean)
                            .putExtra("messagelist", (Serializable) messageList)
                            .putExtra("Titile2", tv_details_title.getText().toString().trim())
                    );
                }
                break;
            case R.id.txt_touch_pop:
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity2.class)
                        .putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                        .putExtra("OrderTitle", orderDeatilsBean.getTitle())
                        .putExtra("showUpImg", Util.getInstance().getShowUpImg(orderDeatilsBean))
                        .putExtra("IsPub", "" + orderDeatilsBean.getIsPub())
                        .putExtra("data", orderDeatilsBean)
                        .putExtra("IsPublish", IsPublish), 1
                );
                break;
        }

    }

    /**
     * 跳转充值
     */
    private void judBalance(UserInfoListBean userinfobean) {
        // Available money is the total balance minus the frozen balance; a total of 100 with 30
        // frozen gives 70. A new price of 50 proceeds, provided a pay password exists, while 90
        // opens the top-up prompt for the shortfall of 20.
        float myBalance = userinfobean.getSumBal() - userinfobean.getFreezeBal();
        if (myBalance - modifyInsuarancePrice >= 0) {
            if (Util.getHavePayPass().equals("0")) {
                mHandler.sendEmptyMessage(1000);
                new MyDialogHint<>().create(1, 1018,
                        "您还没有设置支付密码，请先设置支付密码后再进行操作!",
                        "取消",
                        "去设置")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int what, Object obj) {
                                startActivity(new Intent(getActivity(), SetPayPsActivity.class));
                            }

                            @Override
                            public void dialogCancel(int what, Object obj) {

                            }
                        }).show(getFragmentManager(), MyDialogHint.class.getName());
                return;
            }
            LifeInsuranceModify(3, orderDeatilsBean.getPolicySerialNo(), modifyInsuarancePrice + "", modifyInsuarancePrice * 10 + "", ps, orderDeatilsBean.getPolicyStamp() + "");

        } else {
            mHandler.sendEmptyMessage(1000);
            // The shortfall is rounded to the nearest whole number, and 0 is raised to 1, so a
            // shortfall of 0.3 still asks for 1.
            int temp2 = (int) Math.rint(modifyInsuarancePrice - myBalance);
            int what = temp2 == 0 ? 1 : temp2;
            String rechargeReceipt = MyApplication.getContext().getResources().getString(R.string.hint_recharge_receipt);
            new MyDialogHint<>().create(3, what, 1000, rechargeReceipt, "知道了", "去充值")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int what, Object obj) {
                            //去充值
                            startActivityForResult(new Intent(getActivity(), RechargeActivity.class), 0x103);
                        }

                        @Override
                        public void dialogCancel(int what, Object obj) {

                        }
                    }).show(getFragmentManager(), MyDialogHint.class.getName());
        }
    }

    /**
     * 展示保险相关dialog
     */
    private void showInsuranceDialog(int type, OrderDeatilsBean orderDeatilsBean) {
        if (type == 2) {
            // Type 2 marks the claim result as read on the server before the dialog shows, which
            // keeps setInsurance from popping it again after a reload.
            LifeInsuranceClaimReadModify(orderDeatilsBean.getPolicySerialNo());
        }
        InsuranceDialog insuranceDialog = new InsuranceDialog().build(type, orderDeatilsBean);
        insuranceDialog.setBtnOnclickListener(dialogListener);
        insuranceDialog.show(getFragmentManager(), "");
    }

    /**
     * 设置订单标题前的标签
     */
    private void setOrderTitle(String state) {

        // Delegates the order's tag icons and the title text to OrderPrefixTagUtil; the state
        // argument is not used.
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(2, getContext(), recy_icons, null, null, null
                , orderDeatilsBean, null, tv_details_title, false);

    }

    /**
     * 设置关注、拉黑状态
     */
    private void setFollowTxt(OrderDeatilsBean orderDeatilsBean) {
        int Focused = orderDeatilsBean.getFocused();
        int IsBlack = orderDeatilsBean.getIsBlack();
        tv_focused.setText(Focused == 0 ? "关注" : "已关注");
        tv_isBack.setText(IsBlack == 0 ? "加入黑名单" : "已加入黑名单");
        int status = orderDeatilsBean.getStatus();
        int cancelReason = orderDeatilsBean.getCancelStatus();
        // The blacklist row appears only on the taker side for an unfollowed poster in a final
        // state. The follow row is hidden for statuses 11 and 19 and once the user is blacklisted.
        boolean guanzhuVisible =
                IsPublish == 0 && Focused == 0 && (status == 17 || (status == 16 && cancelReason == 12) || cancelReason == 15 || cancelReason == 16);
        boolean hiddenGz = (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19);
        ll_isBack.setVisibility(guanzhuVisible ? View.VISIBLE : View.GONE);
        ll_focused.setVisibility(!hiddenGz && IsBlack == 0 ? View.VISIBLE : View.GONE);
        tv_focused.setTextColor(ContextCompat.getColor(getActivity(), Focused == 0 ?
                R.color.text_color_blue : R.color.text_color_new_gay));
        tv_isBack.setTextColor(ContextCompat.getColor(getActivity(), IsBlack == 0 ?
                R.color.text_color_blue : R.color.text_color_new_gay));
    }

    /**
     * 顶账号密码新手引导页
     */
    private void addTipView() {
        //添加引导层
        if (tv_watch.isShown()) {
            // The listener's third argument is 0 when the watch button reads "查看账号密码" and 1
            // otherwise.
            if (showTipViewListener != null) {
                showTipViewListener.addTipView(tv_watch, rl_content,
                        !"查看账号密码".equals(tv_watch.getText()) ? 1 : 0);
            }
        }
        //布局加载完成
        rl_content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first so the tip view is shown once per addTipView call,
                        // after the next layout pass.
                        rl_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (showTipViewListener != null) {
                            showTipViewListener.showTipView();
                        }
                    }
                }
        );
    }

    private void SimilarOrder(String[] mostCommonKW, String Title) {
        // Runs only on the taker side for boosting channels, and fills screenReulst with at most
        // two keywords. With keywords [A, B, C] and a title containing A once and C once, the
        // result is [A, C] and SearchStrs becomes "A C". A keyword found twice in the title is
        // added twice and ends the scan, giving [A, A].
        if (IsPublish == 0) {
            if (mostCommonKW == null) return;
            if (IsPub == 3 || IsPub == 4) return;
//            一堆的筛选匹配
            screenReulst.clear();
            SearchStrs = "";
            for (String kw : mostCommonKW) {
                int a = Title.indexOf(kw);
                if (a == -1) continue;
                if (screenReulst.size() >= 2) continue;
                screenReulst.add(kw);
//                上面显示的是关键字出现的位置 后面需要＋1
                if (screenReulst.size() < 2 && Title.indexOf(kw, a + 1) != -1) {
                    screenReulst.add(kw);
                    break;
                }

            }
//            匹配为空
            if (screenReulst.size() == 0) {

                SearchStrs = "";
                return;
            }

            for (String result : screenReulst) {
                if (TextUtils.isEmpty(SearchStrs)) {
                    SearchStrs = result;
                } else {
                    SearchStrs += " " + result;

                }


            }

        }


    }

    private void setCreaeType(OrderDeatilsBean orderBean) {

        // Shows the creator's nickname on the taker side and the accepter's on the publisher side;
        // the line is hidden when that name is empty.
        tv_creat.setVisibility(TextUtils.isEmpty(IsPublish == 0 ? orderBean.getCreateUserName() : orderBean.getAcceptUserName()) ? View.GONE : View.VISIBLE);
        tv_creat.setText(IsPublish == 0 ? "发单者昵称：" + orderBean.getCreateUserName() : "接单者昵称：" + orderBean.getAcceptUserName());

    }

    /**
     * 温馨提醒
     */
    private void Reminder(int status) {
        String s = "";
        // Builds the reminder for statuses 13 to 16. The verification hours come from LeaveVerify,
        // and status 16 shows CancelCmt verbatim. Empty text hides the line.
        if (status == 13) {
            if (IsPublish == 0) {
                s = "请耐心等待发单者验收，勿做其他操作。系统也会" + orderDeatilsBean.getLeaveVerify() + "小时后自动结算。";
            } else if (IsPublish == 1) {
                s = "接单者已提交完单，请及时登录游戏核实！系统将在" + orderDeatilsBean.getLeaveVerify() + "小时后自动确认验收！";
            }
        } else if (status == 14) {
            s = "请发单者通过查看“留言信息”了解情况，并尽快处理。";
        } else if (status == 15) {
            if (IsPublish == 0) {
                s = "请查看留言信息获悉锁定原因，尽量与发布者协商沟通解决！";
            }
        } else if (status == 16) {
            s = orderDeatilsBean.getCancelCmt();
        }

        tv_reminder.setText(s);
        tv_reminder.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    private void showFirstPhoto(int status, int status1) {

        // Final states hide the trading-relationship warning. Otherwise only the taker side sets
        // it visible, and the publisher side leaves its visibility unchanged.
        if (status == 17 || (status == 16 && (status1 == 12 || status1 == 15 || status1 == 16))) {
            tv_hint.setVisibility(View.GONE);
            line_hint.setVisibility(View.GONE);

        } else {
            if (IsPublish == 0) {
                tv_hint.setVisibility(View.VISIBLE);
                line_hint.setVisibility(View.VISIBLE);
                tv_hint.setText("您仅与发单者达成交易关系，未经发单者同意切勿私自联系号主，如有任何问题请联系发单者解决。");
            }
        }


    }

    /**数据源转化界面**/
    private void AccountMessage(OrderDeatilsBean orderDeatilsBean) {
        //显示命盘信息

        int GameIDZ = GameID == 101 || GameID == 150? 1 : 0;

        // Games 101 and 150 split CurrInfo on CRLF into up to four lines. Each line fills its slot
        // only when the whole text contains that slot's header; for example, "分账号…\r\n阵营…" fills
        // tv_ms1 and tv_ms2. Text without CRLF leaves the rows as they were.
        if(GameIDZ==1 && !TextUtils.isEmpty(orderDeatilsBean.getCurrInfo())){

            rl_ms.setVisibility(View.VISIBLE);//显示命盘信息版块

            String CurrInfo = orderDeatilsBean.getCurrInfo();


            if (CurrInfo.contains("\r\n")){

                String[] CurrInfos = CurrInfo.split("\r\n");//数据源去掉换行转化数组 进行取值

                if (CurrInfos.length > 3 && CurrInfo.contains("职业和天赋")){
                    tv_ms4.setText( CurrInfos[3]);
                }

                if (CurrInfos.length > 2 && CurrInfo.contains("种族和性别")){
                    tv_ms3.setText( CurrInfos[2]);
                }

                if (CurrInfos.length > 1 && CurrInfo.contains("阵营")){
                    tv_ms2.setText( CurrInfos[1]);
                }

                if (CurrInfos.length > 0 && CurrInfo.contains("分账号")){
                    tv_ms1.setText( CurrInfos[0]);
                }


            }



        }else{
            rl_ms.setVisibility(View.GONE);//隐藏命盘信息
        }

        // A pass field of "微信扫码" marks QR login. The publisher may see the phone when it is set
        // and not "0000", and the taker only in status 12.
        boolean isPhone = "微信扫码".equals(orderDeatilsBean.getGamePass());
        int status = this.orderDeatilsBean.getStatus();
        boolean  watch = !TextUtils.isEmpty(orderDeatilsBean.getGameMobile()) && !"0000".equals(orderDeatilsBean.getGameMobile());
        if (IsPublish == 0){
            watch = status == 12;
        }
        boolean is_show_watch = (!TextUtils.isEmpty(orderDeatilsBean.getGamePass()) && orderDeatilsBean.getStatus() == 12) || (IsPublish == 1 && !TextUtils.isEmpty(orderDeatilsBean.getGamePass()) && !"微信扫码".equals(orderDeatilsBean.getGamePass()));
        rl_qrcode.setVisibility(isPhone && IsPub!=3 && IsPub!=4 ? View.VISIBLE : View.GONE);//显示二维码


        String gameMobile = orderDeatilsBean.getGameMobile();
        // The taker side sees the owner's phone masked: "12345678901" becomes "123****8901".
        // "0000" is left as it is.
        if (gameMobile.length() >= 4 && IsPublish == 0 && !"0000".equals(gameMobile)) {
            gameMobile = gameMobile.substring(0, 3) + "****" + gameMobile.substring(gameMobile.length() - 4);
        }

        // The zone parameter is "Android" when the zone text contains "安卓" and "IOS" otherwise.
        intentUrl = "https://weixin.orders.example/?" +
                "GameID=" + GameID +
                "&Zone=" + (orderDeatilsBean.getZone().contains("安卓") ? "Android" : "IOS") + "&" +
                "Server=" + (orderDeatilsBean.getZone().contains("QQ") ? "QQ" : "weixin");
        //没有二维码就显示账号密码



        tv_count_title.setText(IsPub==3 || IsPub==4 ? "陪练信息" : isPhone ? "二维码登录" : "账号信息");//根据条件改标题
        tv_watch.setVisibility(!isPhone && (IsPublish == 0 && IsPub == 3 || (IsPublish == 0 && is_show_watch)) ? View.VISIBLE : View.GONE);
        if (tv_watch.isShown())
            tv_watch.setText(IsPub==3 || IsPub==4 ? "查看号主手机" : "查看账号密码");

        tv_phone.setVisibility(watch ? View.VISIBLE : View.GONE);//显示手机号码
        txt_see_phone.setVisibility(isPhone && this.orderDeatilsBean.getStatus() != 20 && watch && IsPublish == 0 ? View.VISIBLE : View.GONE);

        if (tv_phone.isShown()) {

            tv_phone.setText((IsPub==3 || IsPub==4 ? "号主手机：" : "验证手机：") + gameMobile);//手机号码
            if (IsPublish == 0 && isPhone) {

                Util.setTextColor(tv_phone, gameMobile, "#72A5FF");
            }

        }

        // Order-state labels for which the show-password button stays hidden; they are compared
        // with tv_order_state's text, so setDetails must have set that label first.
        List<String> strings = Arrays.asList("已结算", "协商已处理", "仲裁已处理", "客服强制撤销");


        /**账号密码是否显示 **/
        tv_showps.setVisibility(IsPublish == 1 && IsPub!=3 && IsPub!=4 && is_show_watch && !strings.contains(tv_order_state.getText().toString()) && !isPhone ? View.VISIBLE : View.GONE);//查看账密

        if ((IsPub == 3 || IsPub == 4)) {
            rl_game_ac.setVisibility(View.GONE);
            tv_watch.setVisibility(watch && (IsPub == 3 || IsPub == 4) && IsPublish == 0 ? View.VISIBLE : View.GONE);

        } else if (orderDeatilsBean.getGameAcc().equals("111") && orderDeatilsBean.getGamePass().equals("222") || !is_show_watch) {
            rl_game_ac.setVisibility(View.GONE);
            tv_watch.setVisibility(View.GONE);
        } else {
            rl_game_ac.setVisibility(isPhone ? View.GONE : View.VISIBLE);
            setAccountAndPs(orderDeatilsBean, IsPublish != 0);

        }

        tv_watch.setVisibility(View.GONE);
        tv_phone.setVisibility(View.GONE);
        rl_game_ac.setVisibility(View.GONE);
        txt_see_phone.setVisibility(View.GONE);//查看手机隐藏


        ll_details_account.setVisibility(View.GONE);

        if (!tv_game_name.isShown() && !tv_surplus_time.isShown() && !tv_phone.isShown() && !rl_game_ac.isShown()) {
            ll_details_account.setVisibility(View.GONE);
        }

        // The counterpart statistics row is hidden for the publisher while nobody has taken the
        // order. Otherwise the publisher sees the taker's counts and the taker sees the poster's
        // counts.
        if (IsPublish == 1 && (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19)) {
            rl_information.setVisibility(View.GONE);
        } else {
            rl_information.setVisibility(View.VISIBLE);
            LogUtil.e("不显示：" + (IsPublish == 1 ? "接手订单:" + orderDeatilsBean.getAcceptCount() + "单" : "发布订单:" + orderDeatilsBean.getPubCount() + "单"));
            tv_information1.setText(IsPublish == 1 ? "接手订单:" + orderDeatilsBean.getAcceptCount() + "单" : "发布订单:" + orderDeatilsBean.getPubCount() + "单");
            tv_information2.setText(IsPublish == 1 ? "协商撤单:" + orderDeatilsBean.getAcceptConsultCancel() + "单" : "仲裁介入率:" + orderDeatilsBean.getPubCancel());

            tv_information3.setText(IsPublish == 1 ? "介入撤单:" + orderDeatilsBean.getAcceptCancel() + "单" : "结算时间:" + orderDeatilsBean.getSettleHour() + "小时内");

            int status1 = orderDeatilsBean.getStatus();
            int CancelStatus = orderDeatilsBean.getCancelStatus();



            // The poster's contact details show on the taker side except for games 100 and 138,
            // status 17 and cancel states 12, 15 and 16. Both values must contain fewer than three
            // "*": "12****89" has four and stays hidden.
            if (IsPublish == 0 && GameID!=100 && GameID!=138 && status1!=17 && CancelStatus!=12 && CancelStatus!=15 && CancelStatus!=16){
                String QQ = orderDeatilsBean.getQQ() ;
                String MOBILE = orderDeatilsBean.getMobile();
                int qqXing = countStr(QQ, "*"  , 0);
                int moXing = countStr(MOBILE,"*" ,0);

                if (qqXing<3 && moXing<3){
                    ll_information2.setVisibility(View.VISIBLE);
                    tv_information4.setText("联系扣扣:"+ QQ);
                    tv_information5.setText("联系电话:" + MOBILE);

                    Util.setTextColor(tv_information4, QQ,"#72A5FF");
                    Util.setTextColor(tv_information5, MOBILE,"#72A5FF");
                }

                if (!TextUtils.isEmpty(MOBILE)) {
                    // Tapping the phone opens the 1016 prompt, whose confirm dials the order's
                    // mobile through rechargeOnclickListener.
                    tv_information5.setOnClickListener(new OnMultiClickListener(1000) {
                        @Override
                        public void onMultiClick(View v) {
                            new MyDialogHint<>().create(1, 1016, "是否呼叫：" + MOBILE, "呼叫").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());


                        }
                    });
                }

                if (!TextUtils.isEmpty(QQ)) {
                    tv_information4.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            Util.toQQ(getActivity(), QQ);
                        }
                    });
                }

            }

        }

    }

    /**
     * 统计 ch 在 full 中出现的次数，从 i 开始累加
     */
    public int countStr(String full, String ch ,  int i) {
        // Counts non-overlapping occurrences by recursing on the rest after each match. ("a*b*c",
        // "*", 0) recurses with "b*c" and count 1, then "c" and count 2, and returns 2. ch must be
        // non-empty; an empty ch always matches and the recursion never ends.
        if (full.contains(ch)) {
            i ++;
            //截取第一次出现 ch 之后的字符串
            full = full.substring(full.indexOf(ch) + ch.length() ,full.length());
            //递归统计剩余部分
            return countStr(full,ch , i);
        }
        return i;
    }

    private void watchPhone(boolean b) {
        // true shows the real phone in colour and reveals account data, while false masks the
        // phone with ten asterisks in the content colour and masks the account too.
        if (b) {
            tv_phone.setText(IsPub==3 || IsPub==4 ? "号主手机：" + orderDeatilsBean.getGameMobile() : "验证手机：" + orderDeatilsBean.getGameMobile());
            Util.setTextColor(tv_phone, orderDeatilsBean.getGameMobile(), "#72A5FF");
        } else {
            tv_phone.setText((IsPub==3 || IsPub==4 ? "号主手机：" : "验证手机：") + "**********");
            tv_phone.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color_content));
        }
        setAccountAndPs(orderDeatilsBean, b);
    }

    private void setAccountAndPs(OrderDeatilsBean orderDeatilsBean, boolean b) {
        // Revealed values are coloured only after the full-width colon, so "账号：abc" colours "abc".
        // Masked lines are greyed in full. Without a colon, indexOf gives -1 and the colouring
        // starts at 0.
        tv_account.setText(MyApplication.getContext().getResources().getString(R.string.s_account, b ? orderDeatilsBean.getGameAcc() : "**********"));
        tv_password.setText(MyApplication.getContext().getResources().getString(R.string.s_password, b ? orderDeatilsBean.getGamePass() : "**********"));

        String replace = tv_account.getText().toString();
        String replace1 = tv_password.getText().toString();
        if (b) {
            setTextColor(tv_account, replace.indexOf("：") + 1, replace.length(), "#72A5FF");
            setTextColor(tv_password, replace1.indexOf("：") + 1, replace1.length(), "#72A5FF");

        } else {
            setTextColor(tv_account, 0, replace.length(), "#8f8f8f");
            setTextColor(tv_password, 0, replace1.length(), "#8f8f8f");
        }
    }

    private void setTextColor(TextView textView, int start, int end, String cl) {
        // Rebuilds the text as a Spannable and colours [start, end). The bounds must lie within
        // the current text, or setSpan throws.
        Spannable spannable = new SpannableString(textView.getText());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(cl));
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    public void share(int type) {
        // Public entry for hosts: fetches the share bean and then runs toShare with the given
        // action code.
        if (orderDeatilsBean != null) {
            ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), type);
        }
    }

    private void initAdvListView() {
        // Two-column grid. A tap records an advert-click statistic and then routes by the advert's
        // type, value and title.
        advList = new ArrayList<>();
        advAdapter = new OrderAdvAdapter(getActivity());
        recycleview_adv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycleview_adv.setAdapter(advAdapter);
        advAdapter.setMyOnlickClick((bean, position) -> {
            AddStatistics(bean.getId()+"");
            //点击广告跳转
            addPresemter.DistinguishIntent(bean.getType(),bean.getValue(),bean.getTitle());

        });
    }

    private void setAdvChildList(OrderAdvertisingChild orderAdvertisingChild) {
        // Message carries the total item count as text, with empty meaning 0. Page 1 replaces the
        // list and ends pull refresh, while later pages append and end load-more. An empty page
        // leaves the list unchanged.
        AdvRecount = orderAdvertisingChild.getMessage().isEmpty() ? 0 : Integer.parseInt(orderAdvertisingChild.getMessage());
        if (!orderAdvertisingChild.getResult().isEmpty()) {
            if (AdvPageIndex == 1) {
                advList = orderAdvertisingChild.getResult();
                advAdapter.setLists(advList, null);
                mRefreshLayout.endRefreshing();
            } else {
                advList.addAll(orderAdvertisingChild.getResult());
                advAdapter.notifyDataSetChanged();
                mRefreshLayout.endLoadingMore();
            }
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {

        // Load-more is driven by the delegate below, with its footer view turned off.
        mRefreshLayout.setDelegate(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(mApp, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(false);


    }

    public void beginRefreshing() {
        // Public triggers that let a host start pull-to-refresh or load-more on this layout.
        mRefreshLayout.beginRefreshing();
    }

    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh has no work of its own here, so it ends at once.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests the next page only when an advert ID exists and earlier pages have not covered
        // AdvRecount. The method returns true in every path.
        if (!OrderAdvertisingID.isEmpty()) {//广告有数据进行请求
            if (AdvRecount != 0 && AdvPageIndex * AdvPageSize < AdvRecount) {

                AdvPageIndex = AdvPageIndex + 1;

                try {
                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Util.showDialog(getFragmentManager());
                GetOrderAdvertisingChild(1, AdvPageIndex, AdvPageSize, OrderAdvertisingID);
                return true;
            } else {
                mRefreshLayout.endLoadingMore();
            }
        } else {
            refreshLayout.endLoadingMore();
        }

        return true;
    }

    /***
     * 判断搜词是否已经包含已有关键词
     */
    private void IsRanking(String rankingKey, String GameID) {
        // Asks the server whether the key is a ranking key. A reply of 1 recomputes the keywords
        // for game 107 or 100 and shows the position dialog only when at least one keyword
        // matched, which getDuanSection relies on.
        Observable.getInstance().IsRanking(rankingKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Util.showCancleDialog(MyOrdetailsFragment.this.getFragmentManager(), true);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 1) {
                            if (GameID.equals("107")) {
                                screenReulst = Util.getInstance().SimilarOrder(Util.keyWord107, orderDeatilsBean.getTitle());
                            } else if (GameID.equals("100")) {
                                screenReulst = Util.getInstance().SimilarOrder(Util.keyWord100, orderDeatilsBean.getTitle());
                            }
                            if (screenReulst.size() > 0) {
                                String[] stringarry = MyApplication.getContext().getResources().getStringArray(R.array.pos);
                                List<String> strings = new ArrayList<>();
                                for (String s : stringarry) {
                                    strings.add(s);
                                }
                                GoodAtLocationDialog.create(strings, GameID)
                                        .setRechargeOnclickListener(questionOnclickListener)
                                        .show(getFragmentManager(), "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissCancleLoading();

                    }

                    @Override
                    public void onComplete() {
                        Util.dismissCancleLoading();
                    }
                });
    }

    /**
     * 根据关键词匹配到分段
     */
    private String getDuanSection(List<String> points, String GameID) {
        // Maps each matched keyword's index in the game table to a tier. Game "107" matches at
        // indexes 4 and 8 give "1,3", and a single match fills both sides, as in "1,1". points
        // must be non-empty, because points.get(0) is read on every pass.
        String[] keyWord;
        if (GameID.equals("107")) {
            keyWord = Util.keyWord107;
        } else {
            keyWord = Util.keyWord100;
        }
        int position1 = 0;
        int section1 = 0, section2 = 0;

        for (position1 = 0; position1 < keyWord.length; position1++) {
            String str = keyWord[position1];
            if (points.size() == 2) {
                if (points.get(1).equals(str)) {
                    if (GameID.equals("107")) {
                        section2 = getDuanLocationWz(position1);
                    } else {
                        section2 = getDuanLocationLOL(position1);
                    }
                }
            }
            if (points.get(0).equals(str)) {
                if (GameID.equals("107")) {
                    section1 = getDuanLocationWz(position1);
                } else {
                    section1 = getDuanLocationLOL(position1);
                }
                if (points.size() == 1) {
                    section2 = section1;
                }
            }
        }

        return section1 + "," + section2;
    }

    private void InternalDecision() {
        // Internal channels (IsPub 0 or 4) with an untaken order fetch right info, and taken
        // orders target the accepter. Other channels appointing an untaken order add the accepter
        // as a member when needed. Re-publish and modify go straight to the follow bean.
        MembersID = "";
        if (orderDeatilsBean != null) {
            Util.showDialog(getFragmentManager());

            if (IsPub == 0 || IsPub == 4) {
                if (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19) {
                    //是否加入内部
                    LevelOrderRightInfo(orderDeatilsBean.getSerialNo());
                } else {
                    MembersID = orderDeatilsBean.getAcceptUserID() + "";
                    getFollowInvoiceBean();

                }
            } else {
                if (AppointType == 1) {//指定
                    if (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19) {
                        if (orderDeatilsBean.getIsMember() == 0) {
                            addMember(orderDeatilsBean.getAcceptUID(), orderDeatilsBean.getSerialNo());//加入内部账号
                        } else {
                            MembersID = orderDeatilsBean.getAcceptUserID() + "";
                            getFollowInvoiceBean();
                        }
                    } else {

                        MembersID = orderDeatilsBean.getAcceptUserID() + "";
                        getFollowInvoiceBean();
                    }
                } else {

                    getFollowInvoiceBean();
                }

            }
        }
    }

    private void getFollowInvoiceBean() {
        // Builds the FollowInvoiceBean on the io scheduler and opens SugPriceActivity on the main
        // thread. The type is 4 for IsPub 3 or 4 and 3 otherwise, modifyOrder is 1 only for
        // AppointType 3, and zhiding is 1 only for AppointType 1. MembersID is read when onNext
        // runs.
        io.reactivex.Observable.just("").map(new Function<Object, FollowInvoiceBean>() {
            @Override
            public FollowInvoiceBean apply(Object o) throws Exception {
                return gefollowInvoiceBean();
            }
        })
                .compose(this.<FollowInvoiceBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<FollowInvoiceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FollowInvoiceBean followInvoiceBean1) {
                        followInvoiceBean = followInvoiceBean1;
                        followInvoiceBean.setMembersID(MembersID);
                        startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("type", (IsPub ==3||IsPub==4?4:3)).putExtra("modifyOrder", AppointType == 3 ? 1 : -1).putExtra("zhiding", AppointType == 1 ? 1 : -1).putExtra("bean", followInvoiceBean).putExtra("LevelType2", orderDeatilsBean.getLevelType2()).putExtra("AutoAppoint",orderDeatilsBean.getAutoAppoint()));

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

    private String getTop() {
        // Builds "ZoneServerID&Zone/Server&AreaLeft&Areacenter&Title", for example "88&Z/S&0&2&T".
        // The zone list comes from cache and is replaced by the matching game's list before
        // positions are searched.
        if (AreaZoneList == null) {
            AreaZoneList = getAreaZoneList();
        }
        for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
            if (GameID == gameZoneServerListBean.getGameID()) {
                AreaZoneList = gameZoneServerListBean.getZoneList();
                for (GameZoneServerListBean.ZoneListBean zoneListBean : gameZoneServerListBean.getZoneList()) {
                    for (int j = 0; j < zoneListBean.getServerList().size(); j++) {
                        // Moves a server named "默认服" to index 0 of its zone's list.
                        if (zoneListBean.getServerList().get(j).getServerName().equals("默认服")) {
                            zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(j));
                        }
                    }
                }
                break;
            }
        }

        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < AreaZoneList.size(); index++) {
            // Positions are searched only while AreaLeft is still -1; the first matching zone name
            // sets it.
            if (AreaLeft == -1) {//还未定位 默认第一顺位的区
                if (AreaZoneList.get(index).getZoneName().equals(orderDeatilsBean.getZone())) {
                    AreaLeft = 0;
                    for (int j = 0; j < AreaZoneList.get(index).getServerList().size(); j++) {
                        if (AreaZoneList.get(index).getServerList().get(j).getServerName().equals(orderDeatilsBean.getServer())) {
                            Areacenter = j;
                            break;
                        }
                    }
                }
            }
        }

        return builder.append(orderDeatilsBean.getZoneServerID()).append("&").append(orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer()).append("&").append(AreaLeft).append("&").append(Areacenter).append("&").append(orderDeatilsBean.getTitle()).toString();
    }

    private FollowInvoiceBean gefollowInvoiceBean() {
        // Copies area, title, level type, game and zone-server ID from the order. FollowType is 3
        // for modifications and 1 otherwise; page title and EnterType treat only IsPub 3 as
        // practice.
        FollowInvoiceBean followInvoiceBean = new FollowInvoiceBean();
        followInvoiceBean.setArea(orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer());
        followInvoiceBean.setOrderDeatilsBean(orderDeatilsBean);
        followInvoiceBean.setTitle(orderDeatilsBean.getTitle());

        followInvoiceBean.setLevetype(orderDeatilsBean.getLevelType2());
        followInvoiceBean.setFollowType((AppointType == 3) ? 3 : 1);//1跟进 否则进价
        followInvoiceBean.setPageTitle(orderDeatilsBean.getGame() + (orderDeatilsBean.getIsPub() != 3 ? "代练" : "陪练"));
        followInvoiceBean.setGameID(GameID + "");
        followInvoiceBean.setZoneServerID(orderDeatilsBean.getZoneServerID());
        followInvoiceBean.setEnterType(orderDeatilsBean.getIsPub() == 3 ? 2 : 1);
        return followInvoiceBean;
    }

    private List<GameZoneServerListBean.ZoneListBean> getAreaZoneList() {
        // Parses the cached zone-server JSON. It returns the zones of the current game, or null
        // when no game matches or parsing fails.
        try {
            gameZoneServerList = GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""), GameZoneServerListBean.class);
            for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList)
                if (GameID == gameZoneServerListBean.getGameID()) {
                    return gameZoneServerListBean.getZoneList();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //endregion
    public void timerForWatchPhone(int OutTime) {
        // Disables the watch button, reveals phone and account, and ticks every second with the
        // remaining whole seconds; millisecond remainders are truncated. On finish it restores the
        // label, masks again and re-enables the button.
        if (countDownTimer1 != null) countDownTimer1.cancel();
        tv_watch.setEnabled(false);
        watchPhone(true);
        final String textHead = orderDeatilsBean.getIsPub() == 3 ? "查看号主手机" : "查看账号密码";
        final String phone = orderDeatilsBean.getGameMobile();//号主手机号码
        final String phoneHead = IsPub == 3 || IsPub == 4 ? "号主手机：" : "验证手机：";
        countDownTimer1 = new CountDownTimer(OutTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_watch.setText(textHead + millisUntilFinished / 1000);
                String str = phone + "   " + millisUntilFinished / 1000;
                tv_phone.setText(phoneHead + str);

                Util.setTextColor(tv_phone, str, Color.parseColor("#5F97F5"));
            }

            @Override
            public void onFinish() {
                tv_watch.setText(textHead);
                watchPhone(false);
                tv_watch.setEnabled(true);
            }
        }.start();

    }

    /**
     * 显示密码
     */
    public void timerForWatchPass(int OutTime, TextView tv_show_psw) {

        // Shows the remaining seconds on the given view and masks the account and password when
        // the countdown ends; the view stays disabled until then.
        if (countDownTimer2 != null) countDownTimer2.cancel();
        tv_show_psw.setEnabled(false);
        countDownTimer2 = new CountDownTimer(OutTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_show_psw.setText("显示密码(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {

                tv_show_psw.setText("显示密码");
                setAccountAndPs(orderDeatilsBean, false);
                tv_show_psw.setEnabled(true);
            }
        }.start();

    }

    public void timerForWatchWxPhone(int OutTime, TextView tv_show_psw, String phone) {

        // The view's current text is captured before the countdown starts and restored on finish.
        if (countDownTimer3 != null) countDownTimer3.cancel();
        String  creatStr=tv_show_psw.getText().toString();
        countDownTimer3 = new CountDownTimer(OutTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_show_psw.setText("验证手机：" + phone + "  " + millisUntilFinished / 1000+"s");

            }

            @Override
            public void onFinish() {
                tv_show_psw.setText(creatStr);
            }
        }.start();

    }

    /**
     * 通知刷新订单
     */
    private void refresh() {
        // Broadcasts the "refresh" tag so subscribers reload; this fragment does not redraw itself
        // here.
        EventBus.getDefault().post("刷新订单", "refresh");
    }

    /**
     * 重新加载订单详情界面
     */
    private void refresh(String SerialNo) {
        // Reloads this order in mode 1 with the current side, and the callback then redraws
        // through setDetails.
        getLevelOrderDetail(SerialNo, IsPublish, 1);
    }

    //region 分享
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the exact package name in the literal; it returns
        // false when the list is null or has no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void startQQ(String qqUrl) {
        try {
            // Any exception, including a null launch intent for an uninstalled package, is turned
            // into an install toast.
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(qqUrl);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("请安装扣扣客户端");
        }
    }

    private void openExternalApp(String packageName, String activityName) {
        // Explicit launcher intent for the given component. The new-task flag lets it start as a
        // task of its own.
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(packageName, activityName);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        startActivity(intent);
    }

    /**
     * 获取分享的订单内容
     */
    private String getShareOrderContent() {
        // Needs shareOrderBean. The pass token is the part of the link after its last "/", so a
        // link ending in "/abc123" embeds "abc123" between two yen signs. The channel label maps
        // IsPub 1, 0 or 4, 2, and other values.
        String channel = orderDeatilsBean.getIsPub() == 1 ? "公共频道" : orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4 ? "内部频道" : orderDeatilsBean.getIsPub() == 2 ? "优选频道" : "陪练频道";
        int status = orderDeatilsBean.getStatus();
        String statusstr = status == 20 ? "快速退款中" : status == 16 ? cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10] : statusArr[status - 10];
        return orderDeatilsBean.getGame() + "/" + orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer() + "\n" + orderDeatilsBean.getSerialNo() + "\n" + channel + ":" + statusstr + "\n订单任务:" + orderDeatilsBean.getTitle()
                + "\n订单价格:" + orderDeatilsBean.getPrice() + "元" + "\n" + shareOrderBean.getLink() + "\n点击链接或复制这条信息" +
                Html.fromHtml("&yen") + shareOrderBean.getLink().substring(shareOrderBean.getLink().lastIndexOf("/") + 1, shareOrderBean.getLink().length()) + Html.fromHtml("&yen").toString() + "打开【代练通】即可查看";
    }

    /**
     * 分享
     * shareCheck 0认证，1分享微信，2分享到qq，3生成图片，4复制口令
     */
    private void toShare(int shareCheck) {

        // Code 0 opens login when no user is signed in and verification otherwise, 3 generates a
        // picture, and 4 copies the text and stops. Other codes show the paste dialog; a share
        // bean with status 1 records a share click first.
        if (shareCheck == 0) {
            if (Util.getUserId() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 5).putExtra("GameID", GameID));
            }
        } else if (shareCheck == 3) {
            if (orderDeatilsBean == null) return;
            Intent intent1 = new Intent(getActivity(), PhotoGenerateActivity.class).putExtra("type", 1).putExtra("IsPublish", IsPublish).putExtra("bean", orderDeatilsBean);
            startActivity(intent1);
        } else {
            if (shareOrderBean.getStatus() == 1) {
                ShareOrderClick();
            }
            this.shareCheck = shareCheck;
            String str = getShareOrderContent();
            if (shareCheck == 4) {
                Util.setClipboard(getActivity(), str);//复制到粘贴板
                ToastUtils.showShort("复制到粘贴板成功");
                return;//复制口令了仅此而已
            }
            MyDialogHint myDialogHint = new MyDialogHint();
            myDialogHint.create(5, -1, shareCheck, str, "-1", shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴")
                    .setmData(str)
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                        @Override
                        public void dialogconfirm(int ID, String callData) {
                            // Dialog ID 1 or 2 copies the text. ID 1 then launches the app checked
                            // by util.isWeixinAvilible, showing an install toast when it is
                            // absent, and ID 2 calls util.startQQ.
                            if (ID == 1 || ID == 2) {
                                Util.setClipboard(getActivity(), callData);//复制到粘贴板
                                if (ID == 1) {
                                    //区分点击的哪个
                                    if (util.isWeixinAvilible(getActivity())) {
                                        util.openExternalApp(getActivity(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    } else {
                                        ToastUtils.showShort("请安装WX客户端");
                                    }
                                } else {
                                    util.startQQ("com.tencent.mobileqq", getActivity());//扣扣
                                }


                            }
                        }

                        @Override
                        public void dialogCancel(int ID, String callData) {

                        }
                    })
                    .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
        }
    }

    public void ChangeTab(ChangeTabListener onClick){
        // The host supplies the listener used by the type 16 prompt confirm.
        this.mOnClick=onClick;
    }

    @Subscriber(tag = " ModifyOrder")
    private void ModifyOrder(String serialNo) {
        // The tag includes a leading space, so posters must use " ModifyOrder" exactly. An empty
        // serial or "-1" broadcasts a general refresh, and any other serial reloads this order.
        if (TextUtils.isEmpty(serialNo) || serialNo.equals("-1"))
            refresh();
        else refresh(serialNo);
    }

    public void refreshDetails(OrderDeatilsBean orderDeatilsBean) {
        // Lets a host push a newer bean. The field is replaced before setDetails so helpers that
        // read the field agree with the argument.
        this.orderDeatilsBean = orderDeatilsBean;
        setDetails(orderDeatilsBean);
    }

    @Subscriber(tag = "LevelOrderProgressList")
    private void LevelOrderProgressList(LevelOrderProgressList beans) {
        // Stores the latest progress list for the revoke and problem screens.
        this.photoBean = beans;
    }

    @Subscriber(tag = "refreshMessage")
    private void EevnBusRefreshMessage(LevelOrderMessageList bean){
        // Ignores null or empty lists, keeping the last non-empty messages.
        if (bean.getLevelOrderMessageList() != null && bean.getLevelOrderMessageList().size() > 0 ){
            messageList = bean.getLevelOrderMessageList();
        }
    }

    //引导
    @Subscriber(tag = "orderGuide")
    private void onOrderGuide(String type) {

        //代理手机显示
        if ("1".equals(type)) {
            // Guide "1" points at the phone button and guides "2" and "3" at the watch button;
            // each returns when its target is not visible. Top is the view's screen y minus the
            // status-bar height, and right is the screen width minus the view's right edge, so a
            // width of 1080 and a right edge of 1000 give 80.
            if (txt_see_phone.getVisibility() != View.VISIBLE) return;
            int[] location = new int[2];
            txt_see_phone.getLocationOnScreen(location);
            int top = location[1] - ImmersionBar.getStatusBarHeight(getContext());
            int right = Util.getScreenWidth(getContext()) - txt_see_phone.getRight();
            OrderGuidePop.create(0, right, top).setmChooseListener(new OrderGuidePop.ChooseClickListener() {
                @Override
                public void click(int position) {
                    showDaiPhone();
                }
            }).show(getChildFragmentManager(), "");
        } else if ("2".equals(type)) {
            if (tv_watch.getVisibility() != View.VISIBLE) return;
            int[] location = new int[2];
            tv_watch.getLocationOnScreen(location);
            int top = location[1] - ImmersionBar.getStatusBarHeight(getContext());
            int right = Util.getScreenWidth(getContext()) - tv_watch.getRight();
            OrderGuidePop.create(1, right, top).setmChooseListener(new OrderGuidePop.ChooseClickListener() {
                @Override
                public void click(int position) {
                    showInsurancePop(1);
                }
            }).show(getChildFragmentManager(), "");
        } else if ("3".equals(type)) {

            if (tv_watch.getVisibility() != View.VISIBLE) return;
            int[] location = new int[2];
            tv_watch.getLocationOnScreen(location);
            int top = location[1] - ImmersionBar.getStatusBarHeight(getContext());
            int right = Util.getScreenWidth(getContext()) - tv_watch.getRight();
            OrderGuidePop.create(2, right, top).setmChooseListener(new OrderGuidePop.ChooseClickListener() {
                @Override
                public void click(int position) {
                    showInsurancePop(1);
                }
            }).show(getChildFragmentManager(), "");
        }

    }

    private void rewardDetail() {

        // Non-1 return codes and exceptions both show the section from an empty list. An empty
        // response string changes nothing.
        Http.rewardDetail(orderDeatilsBean.getSerialNo(),
                Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"),
                Util.getUserToken(),
                new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            LogUtil.e("赏金详情:" + result);
                            if (!TextUtils.isEmpty(result)) {
                                BountyDetail2 bountyDetail = GsonTools.changeGsonToBean(result, BountyDetail2
                                        .class);
                                if (bountyDetail.getReturnCode() == 1) {
                                    List<BountyDetail2.Result> bountyList = bountyDetail.getResult();
                                    LogUtil.e("赏金详情：" + bountyList.size());
                                    justBountyDatas(bountyList);
                                } else {
                                    justBountyDatas(new ArrayList<>());
                                }
                            }
                        } catch (Exception e) {
                            justBountyDatas(new ArrayList<>());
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

    private void getLevelOrderDetail(String SerialNo, int type, int isPub) {
        // The third parameter is a mode. Mode 1 redraws, mode 2 opens OrderDetails for the fetched
        // bean, and any other mode compares statuses, redrawing on a change or posting "[0x10]"
        // otherwise. The response is stored in onSuccess and processed in onFinished only when no
        // error occurred.
        Http.LevelOrderDetail(SerialNo, type, new CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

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
                    LogUtil.e("this.result:" + result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            // The two login-expired codes send the user to login and stop before
                            // any parsing of the order.
                            if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), obj.getInt("Result"));
                                return;
                            }
                        }
                        if (isPub == 1) {//普通加载
                            orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            setDetails(orderDeatilsBean);
                        } else if (isPub == 2) {
                            Util.dismissLoading();
                            OrderDeatilsBean Bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            startActivity(new Intent(getActivity(), OrderDetails.class).putExtra("bean", Bean).putExtra("type", IsPub == 3 ? "pei" : "dai"));
                        } else {
                            OrderDeatilsBean Bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            if (orderDeatilsBean.getStatus() != Bean.getStatus()) {
                                orderDeatilsBean = Bean;
                                ToastUtils.showShort("订单状态改变，已为您刷新订单。");
                                setDetails(orderDeatilsBean);
                            } else {
                                LevelOrderMessageAdd(orderDeatilsBean.getSerialNo(), "[0x10]");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 订单取消
     */
    private void LevelOrderCancel(String SerialNo, String Flag, String reason, String ReasonDetail, String PicUrl, String PicName) {
        // Result 1 counts as success: it shows the server's Err text, marks the list for refresh
        // and broadcasts "refresh". Flag "2" also posts the serial on "showTaskGuidance". Other
        // results toast Err when it is present.
        Http.LevelOrderCancel(SerialNo, Flag, reason, ReasonDetail, PicUrl, PicName, new CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") != 1) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), obj.getInt("Result"));
                                    return;
                                }
                                if (!obj.isNull("Err")) {
                                    ToastUtils.showShort(obj.getString("Err"));
                                }

                            } else {
                                ToastUtils.showShort(obj.getString("Err"));
                                RefreshList = true;
                                if (Flag.equals("2")) {
                                    EventBus.getDefault().post(orderDeatilsBean.getSerialNo(), "showTaskGuidance");
                                }
                                refresh();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 结束订单
     */
    private void LevelOrderOver(String SerialNo, String Flag, final String Remark) {
        // Success refreshes and, for flags "0" and "1", asks whether to show the rating prompt.
        // Err is toasted for success and for non-login failures.
        Http.LevelOrderOver(SerialNo, Flag, Remark, new CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") != 1) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), obj.getInt("Result"));
                                    return;
                                }

                            } else {

                                RefreshList = true;
                                refresh();
                                if (Flag.equals("0") || Flag.equals("1")) {
                                    Invitation();
                                }
                            }
                            ToastUtils.showShort(obj.getString("Err"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void GetSysParam() {
        // Reads system parameter "1060" and shows its Value as the share hint. A missing Value
        // leaves the hint unchanged.
        Observable.getInstance().GetSysParam("1060")
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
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
                                JSONObject obj = new JSONObject(s);
                                if (!obj.isNull("Value")) {
                                    tv_share_hint.setText(obj.getString("Value"));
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
     * 请求仲裁
     */
    private void LevelOrderRequestArbitration(String SerialNo) {
        // Success marks the list for refresh and broadcasts "refresh"; the server's Err text is
        // toasted in both cases.
        Http.LevelOrderRequestArbitration(SerialNo, new CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") != 1) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), obj.getInt("Result"));
                                    return;
                                }

                            } else {

                                RefreshList = true;
                                refresh();
                            }
                            ToastUtils.showShort(obj.getString("Err"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }  catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 锁定订单
     */
    private void LevelOrderLock(String SerialNo, String UserID, final String Locked/*是否锁定*/) {
        // Locked "1" sends a chat notice to the accepting user through the "SendSysMsg" tag. Both
        // directions record their own user action, refresh and show the success string.
        Http.LevelOrderLock(SerialNo, UserID, Locked, new CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") != 1) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), obj.getInt("Result"));
                                    return;
                                }
                                ToastUtils.showShort(obj.getString("Err"));
                            } else {
                                if (Locked.equals("1")) {
                                    UserAction(UAParms.Menu_Release, UAParms.Action_Release10);
                                    PersonChat chat = new PersonChat();
                                    chat.setTitle("锁定订单");
                                    chat.setChatMessage("您接手的订单已被锁定，请尽快查看处理");
                                    chat.setAccount(orderDeatilsBean.getAcceptUserID() + "");
                                    chat.setSerialNo(orderDeatilsBean.getSerialNo());
                                    EventBus.getDefault().post(chat, "SendSysMsg");
                                } else {
                                    UserAction(UAParms.Menu_Release, UAParms.Action_Release11);
                                }
                                RefreshList = true;
                                refresh();
                                ToastUtils.showShort(getString(R.string.hint_succeed));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }  catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    private void LevelOrderAbnormal(String SerialNo, String reason, final String confirm) {
        // Confirm "1" and "0" record different user actions on success. The server's Err text is
        // toasted after either outcome unless login has expired.
        Http.LevelOrderAbnormal(SerialNo, reason, confirm, new CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") != 1) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), obj.getInt("Result"));
                                    return;
                                }

                            } else {
                                if (confirm.equals("1")) {
                                    UserAction(UAParms.Menu_Take, UAParms.Action_Take3);
                                } else {
                                    UserAction(UAParms.Menu_Take, UAParms.Action_Take5);
                                }
                                RefreshList = true;
                                refresh();
                            }
                            ToastUtils.showShort(obj.getString("Err"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    //删除/作废订单，等级接单
    private void LevelOrderDelSelf(String SerialNo, String Cause) {
        // Success posts the studio notice when applicable, marks the list for refresh and leaves
        // the screen with onBackPressed; Err is toasted afterwards as well.
        Http.LevelOrderDelSelf(SerialNo, Cause, new Callback.CommonCallback<String>() {
            private boolean hasError = false;
            private String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e("删除订单1:" + result);
                    LogUtil.e(TAG + "\t" + result);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

                if (!hasError && result != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == 1) {//操作成功
                                if (isStudioOrder) {
                                    EventBus.getDefault().post(messageData, "AddOrder");//发给系统消息
                                }
                                RefreshList = true;
                                getActivity().onBackPressed();
                            } else if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), object.getInt("Result"));
                                return;
                            }
                            ToastUtils.showShort(object.getString("Err"));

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

    //查询等级接单详情
    private void getUserInfoBySerialNo(String SerialNo, int type) {
        // Uses only the first studio-info entry, so an empty list throws inside onSuccess. Type 0
        // prepares the delete notice for a later post, and any other type posts the edit notice at
        // once.
        Http.GetUserInfoBySerialNo(SerialNo, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null && !TextUtils.isEmpty(result)) {
                    LogUtil.e("工作室信息:" + result);
                    List<KillOrderBean.ResultBean> result1 = GsonTools.changeGsonToBean(result, KillOrderBean.class).getResult();
                    messageData = new MessageData();
                    messageData.setKillCreatUserId(result1.get(0).getUserID() + "");
                    messageData.setKillAcceptCount(result1.get(0).getAcceptCount() + "");
                    messageData.setKillCreatUserImg(result1.get(0).getCreateUserImg());
                    messageData.setKillGradle(result1.get(0).getScore() + "");
                    messageData.setKillLevel(result1.get(0).getPowerLevel());
                    messageData.setKillName(result1.get(0).getNickName());
                    messageData.setKillPic(result1.get(0).getHeadPortrait());
                    messageData.setKillZone(result1.get(0).getZone());
                    messageData.setKillUserId(result1.get(0).getAcceptUserID() + "");
                    messageData.setKillCreatUserName(result1.get(0).getCreateUserName());
                    messageData.setSerialNo(orderDeatilsBean.getSerialNo());
                    messageData.setServerName(result1.get(0).getServerName());
                    messageData.setTitle(result1.get(0).getTitle());
                    messageData.setChatMode("1");
                    messageData.setChatType("2");
                    messageData.setGameImg("");
                    messageData.setMsgType("10");//通知发布方
                    messageData.setInGoodPrice(result1.get(0).getInGoodPrice() + "");
                    messageData.setIsPub("0");
                    messageData.setMsgInfo2("");


                    if (type == 0) {
                        messageData.setMsg("删除订单");
                        messageData.setMsgInfo("用户已删除订单88888");

                    } else {
                        messageData.setMsg("编辑订单");
                        messageData.setMsgInfo("用户已编辑订单88888");
                        EventBus.getDefault().post(messageData, "AddOrder");//发给系统消息

                    }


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

    private void LevelOrderModifySpecial(String SerialNo, final String Type, String remark, String password, final String addTime) {
        // Type "0" adds money, "1" adds hours and "2" changes the password. A success with addTime
        // chains a Type "1" request whose own addTime is empty, so the chain stops after one step.
        // Result -3 opens the wrong-password prompt 2001.
        Http.LevelOrderModifySpecial(SerialNo, Type, remark, password, new Callback.CommonCallback<String>() {
            private boolean hasError = false;
            private String result = null;


            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                // Re-arms the password latch only when the request itself failed, so a second try
                // is possible.
                if (Type.equals("2")) {
                    modifyPsSucces = true;
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

                if (!hasError && result != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == 1) {//操作成功
                                if (Type.equals("0") || Type.equals("1")) {//编辑成功
                                    UserAction(UAParms.Menu_Release, UAParms.Action_Release9);
                                }
                                ToastUtils.showShort(object.getString("Err"));
                                if (!TextUtils.isEmpty(addTime)) {//加价的同时加时
                                    LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", addTime, "", "");//加钱同时加工时
                                }
                                // Type 1 re-checks the studio status so that studio orders post
                                // the edit notice.
                                isStudioOrder(orderDeatilsBean.getSerialNo(), 1);//1:编辑订单


                                refresh();

                            } else if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), object.getInt("Result"));
                            } else if (object.getInt("Result") == -3) {
                                new MyDialogHint<>()
                                        .create(6, 2001, "支付密码不正确", "重新输入", "忘记密码")
                                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                        .show(getFragmentManager(), MyDialogHint.class.getName());
                            } else
                                ToastUtils.showShort(object.getString("Err"));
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
     * 调用im接口，向订单接单方发送消息
     *
     * @param str
     */
    private void sendSysMsg(String str, String hour, int type) {
        // Type 1 reports added hours using str, type 0 reports added money using str, and any
        // other type reports hour hours plus str money. The notice goes to the accepting user for
        // this order.
        PersonChat personChat = new PersonChat();
        if (type == 1) {
            personChat.setTitle("补时");
            personChat.setChatMessage("您接手的订单已补时" + str + "小时");
        } else if (type == 0) {
            personChat.setTitle("补款");
            personChat.setChatMessage("您接手的订单已补款" + str + "元");
        } else {
            personChat.setTitle("补款补时");
            personChat.setChatMessage("您接手的订单已补时" + hour + "小时并加款" + str + "元");
        }
        personChat.setAccount(orderDeatilsBean.getAcceptUserID() + "");
        personChat.setSerialNo(orderDeatilsBean.getSerialNo());
        EventBus.getDefault().post(personChat, "SendSysMsg");
    }

    private void creatBountState() {

        // Fixed labels for reward statuses 10 to 19. put overwrites, so calling this on every
        // redraw is harmless.
        bountyState.put(10, "未完成");
        bountyState.put(11, "审核中");
        bountyState.put(12, "已通过");
        bountyState.put(13, "未通过");
        bountyState.put(14, "未通过异常");
        bountyState.put(15, "客服介入中");
        bountyState.put(16, "客服已通过");
        bountyState.put(17, "客服未通过");
        bountyState.put(18, "待付款");
        bountyState.put(19, "已结束");


    }

    private void justBountyDatas(List<BountyDetail2.Result> results) {
        // setPurchasedCheck runs on the io scheduler because it walks both lists. Its boolean is
        // true in the fallback cases. An exception there reaches the empty onError and leaves the
        // section as it was.
        io.reactivex.Observable.just(results)
                .map(s -> {
                    boolean listIsNull = setPurchasedCheck(results);
                    return listIsNull;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean listIsNull) {
                        boolean hasValue = false;
                        if (results != null && results.size() > 0) hasValue = true;
                        // The section hides only when the fallback applies and there are no
                        // purchase records. Otherwise labels, status and list are built.
                        if (listIsNull && !hasValue) {//没有待处理与分数表
                            rl_bounty.setVisibility(View.GONE);
                        } else {
                            creatBountState();
                            setBountyStatus(results);
                            setBountyView(listIsNull, results);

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
     * 设置悬赏状态&&显示状态
     *
     * @param datas
     */
    private void setBountyStatus(List<BountyDetail2.Result> datas) {
        // Any entry whose status is not 10 or 18 counts as progress. The publisher then sees
        // "查看截图", the taker always sees "上传截图", and a publisher without progress sees a grey "未完成"
        // with no arrow.
        boolean isCompleted = false;//悬赏状态
        for (BountyDetail2.Result result : datas) {
            if (!(result.getStatus() == 10 || result.getStatus() == 18)) {
                isCompleted = true;
                break;
            }
        }

        if (isCompleted && IsPublish == 1) {
            bountyStatusHint = "查看截图";
        } else if (IsPublish == 0) {
            bountyStatusHint = "上传截图";
        } else {
            bountyStatusHint = "未完成";

        }
        txt_bounty_state.setText(bountyStatusHint);
        iv_state.setVisibility(bountyStatusHint.equals("未完成") ? View.GONE : View.VISIBLE);
        txt_bounty_state.setTextColor(bountyStatusHint.equals("未完成") ? Color.parseColor("#8f8f8f") : Color.parseColor("#5190FF"));

    }

    //悬赏
    private boolean setPurchasedCheck(List<BountyDetail2.Result> results) {
        // Returns true (fallback) when the purchases are empty, the settings are empty or a
        // purchase has no setting of the same mode. Otherwise it marks matching models as checked,
        // bought and added, fills their prices and adds them to bountyPrice. A mode-12 purchase
        // with RateNum 3 against sessions [1, 3, 5] sets CheckPos 1 and that session's price.
        allBountyModels = new ArrayList<>();
        boolean listIsNull; //悬赏列表是否非空
        boolean bountySetIsNull; //悬赏设置是否非空

        boolean isPurchased;
        // Despite its name, listIsNull is true when results has entries.
        listIsNull = !(results == null || results.size() <= 0);
        bountySetIsNull = !(bountySetModel.getRewardOrderModelList() == null || bountySetModel.getRewardOrderModelList().size() <= 0);

        if (!listIsNull || !bountySetIsNull) {//设置列表、公示列表任一为空
            return true;
        }
        for (BountyDetail2.Result result : results) {//悬赏视图，遍历悬赏分数表results
            isPurchased = false;
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO model : bountySetModel.getRewardOrderModelList()) {
                if (result.getOrderType() == model.getRewardMode()) {//订单Type匹配
                    isPurchased = true;
                    break;
                }
            }
            // One unmatched purchase is enough for the fallback, which shows the raw purchase list
            // instead.
            if (!isPurchased) return true;
        }

        allBountyModels = new ArrayList<>();

        allBountyModels.addAll(bountySetModel.getRewardOrderModelList());

        // allBountyModels holds the same model objects as the settings, so these flags also change
        // bountySetModel's entries.
        for (BountyDetail2.Result result : results) {//先遍历分数表找OrderType类型 相同的
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO model : allBountyModels) {
                if (result.getOrderType() == model.getRewardMode()) {//订单Type匹配

                    model.setIscheck(true);
                    model.setBuy(true);
                    model.setAdd(true);//添加
                    // Mode 14 (custom) takes the purchase's title, image flag and price, and
                    // writes the price into its first number entry, which must exist.
                    if (result.getOrderType() == 14) {
                        model.setIsNeedImg(result.getIsNeedImg());
                        model.setCusContent(result.getTitle());
                        model.setTitle("自定义赏金");
                        double price = result.getPrice();
                        bountyPrice += (int) price;
                        model.getRewardOrderModelNumberList().get(0).setRewardPrice(price);
                    } else {
                        // Other modes match the purchase's RateNum against each session number and
                        // store that session's index and price.
                        for (BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO modelNumberListDTO : model.getRewardOrderModelNumberList()) {
                            if (result.getRateNum() == modelNumberListDTO.getSessionNumber()) {
                                model.setCheckPos(model.getRewardOrderModelNumberList().indexOf(modelNumberListDTO));
                                modelNumberListDTO.setRewardPrice(result.getPrice());
                                double price = modelNumberListDTO.getRewardPrice();
                                bountyPrice += (int) price;
                            }
                        }
                    }

                }

            }
        }
        LogUtil.e("已购赏金金额：" + bountyPrice);
        return false;
    }

    /**
     * 获取已购悬赏列表
     */
    private List<BountyEntity.ResultDTO.RewardOrderModelListDTO> getIsBuyBtyList() {
        // Collects models flagged as bought. A null or empty model list gives an empty result.
        List<BountyEntity.ResultDTO.RewardOrderModelListDTO> isBuyBtyList = new ArrayList<>();
        if (allBountyModels != null && allBountyModels.size() > 0)
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO model : allBountyModels) {
                if (model.isBuy()) {
                    isBuyBtyList.add(model);
                }
            }
        return isBuyBtyList;
    }

    private void setBountyView(boolean is, List<BountyDetail2.Result> resultList) {
        // More than two items use a horizontal list with a scrollbar decoration, and two or fewer
        // use a two-column grid. Decorations are added on each call.
        rl_bounty.setVisibility(View.VISIBLE);
        ll_bounty_hint.setVisibility(IsPublish == 1 ? View.VISIBLE : View.GONE);
        LinearLayoutManager mGridLayoutManager = new GridLayoutManager(MyApplication.getContext(), 2);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,
                false);
        boolean isNotEmpty = resultList != null && resultList.size() > 0;
        // The fallback shows raw purchase entries through the foreign adapter; the other path
        // shows setting models.
        if (is && isNotEmpty) {
            recy_bounty.setLayoutManager((resultList.size() > 2) ? mLinearLayoutManager : mGridLayoutManager);
            if (resultList.size() > 2) {
                recy_bounty.addItemDecoration(new HorizontalItemDecoration(15));
                recy_bounty.addItemDecoration(new HorizontalScrollBarColorDecoration(requireActivity(), 6.0f, 66f, 28f,
                        0xFFDEDEDF, 0xFFBBBBBD));
            } else {
                recy_bounty.addItemDecoration(new GridDividerItemDecoration(2, AutoSizeUtils.mm2px(requireActivity(),
                        15f), 0, 0));
            }
            BountyForeignDetailsAdapter mAdapter = new BountyForeignDetailsAdapter(requireActivity());
            recy_bounty.setAdapter(mAdapter);
            mAdapter.setLists(resultList, null);
        } else {
            List<BountyEntity.ResultDTO.RewardOrderModelListDTO> btyList = getIsBuyBtyList();
            // The publisher sees every setting model, bought ones first, and can tap to open
            // BountyPop. The taker sees only bought ones.
            boolean isList = IsPublish == 1 ? allBountyModels.size() > 2 : btyList.size() > 2;
            recy_bounty.setLayoutManager(isList ? mLinearLayoutManager : mGridLayoutManager);
            if (isList) {
                recy_bounty.addItemDecoration(new HorizontalItemDecoration(15));
                recy_bounty.addItemDecoration(new HorizontalScrollBarColorDecoration(requireActivity(), 6.0f, 66f, 28f,
                        0xFFDEDEDF, 0xFFBBBBBD));
            } else {
                recy_bounty.addItemDecoration(new GridDividerItemDecoration(2, AutoSizeUtils.mm2px(getContext(),
                        15f), 0, 0));
            }
            BountyDetailsAdapter mAdapter = new BountyDetailsAdapter(requireActivity());
            recy_bounty.setAdapter(mAdapter);
            mAdapter.setItemClick((dto, position) -> {
                if (IsPublish == 1) {
                    showBountyPop();
                }
            });
            if (IsPublish == 1) {
                mAdapter.setLists(compareBountyModels(), null);
            } else {
                mAdapter.setLists(btyList, null);
            }
        }
    }

    private List<BountyEntity.ResultDTO.RewardOrderModelListDTO> compareBountyModels() {
        // Collections.sort is stable, so added models move to the front while each group keeps its
        // original order.
        List<BountyEntity.ResultDTO.RewardOrderModelListDTO> lists = new ArrayList<>();
        if (allBountyModels != null && allBountyModels.size() > 0) {
            lists.addAll(allBountyModels);
            Collections.sort(lists, (o1, o2) -> Boolean.compare(o2.isAdd(), o1.isAdd()));
        }
        return lists;
    }

    private void setCusBountyModel() {
        // Runs once: after a model is found, later calls keep it even if allBountyModels is
        // rebuilt.
        if (allBountyModels != null && allBountyModels.size() > 0 && cusBountyModel == null) {
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO orderModel : allBountyModels) {
                if (orderModel.getRewardMode() == 14) {
                    cusBountyModel = orderModel;
                    break;
                }
            }
        }
    }

    private void setOtherBountyModels() {
        // Also runs once, so it keeps the list built from the models present at the first call.
        if (allBountyModels != null && allBountyModels.size() > 0 && otherBountyModels == null) {
            otherBountyModels = new ArrayList<>();
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO orderModel : allBountyModels) {
                if (orderModel.getRewardMode() != 14) {
                    otherBountyModels.add(orderModel);
                }
            }
        }
    }

    //显示订单悬赏弹窗
    public void showBountyPop() {
        // Rewards can be changed only in status 11 or 12. PayPresenters code 1 opens pay-password
        // setup, 2 opens top-up with request 259, and 3 submits the batch and records the new
        // total.
        if (orderDeatilsBean.getStatus() != 11 && orderDeatilsBean.getStatus() != 12) return;
        setCusBountyModel();
        setOtherBountyModels();
        BountyPop.build().setPrice(bountyPrice)
                .setOrderDeatilsBean(orderDeatilsBean)
                .setCusBountyModel(cusBountyModel)
                .setOtherBountyModels(otherBountyModels)
                .setConfirmClick((integerIntegerMap, chargeBAL, price) -> {
                    PayPresenters.build().setActivity(getActivity())
                            .setFragmentManager(getAppFragmentManager())
                            .setPayResultListener((PayPresenters.PayResultListener<String>) (resultCode, payWd) -> {
                                if (resultCode == 1) {
                                    Intent intent = new Intent(getActivity(), SetPayPsActivity.class);
                                    startActivity(intent);
                                } else if (resultCode == 2) {
                                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                                    startActivityForResult(intent, 259);
                                } else if (resultCode == 3) {
                                    bountyPrice = price;
                                    httpPresemters.ModifyRewardBatch(orderDeatilsBean.getSerialNo(),
                                            integerIntegerMap, chargeBAL, payWd);
                                }
                            })
                            .judBalance(integerIntegerMap, chargeBAL);
                })
                .show(getAppFragmentManager(), "BountyPop");
    }

    //获取定制工作室订单始终方单
    private void isStudioOrder(String SerialNo, int IsPub) {
        // The second parameter is the notice type handed to getUserInfoBySerialNo: 0 from onStart
        // and 1 after an edit. A Result of true also fetches studio info.
        String osn = SerialNo;
        LogUtil.e("工作室:" + osn);
        Http.isStudioOrder(osn, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("工作室订单:" + result);
                if (result == null || TextUtils.isEmpty(result)) return;
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ReturnCode") == 1) {
                        isStudioOrder = object.getBoolean("Result");
                        if (isStudioOrder) {
                            getUserInfoBySerialNo(SerialNo, IsPub);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

    public void ShareOrder(String OrderSerialNo, int ShareChannel, int action) {
        // Loading shows until onFinished. Only the first result entry is used. Action 8 opens
        // ShareDialog, 9 copies the share text, and other codes go to toShare.
        Util.showDialog(getFragmentManager());
        Http.getShareOrder(OrderSerialNo, ShareChannel, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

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
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (hasError) return;
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                if (jsonObject.getJSONArray("Result").length() > 0) {
                                    shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                    if (action == 8) {
                                        ShareDialog
                                                .create(shareOrderBean.getStatus() == 0 ? 2 : 1)
                                                .setmChooseListener(chooseClickListener)
                                                .show(getFragmentManager(), ShareDialog.class.getName());
                                    } else if (action == 9) {
                                        Util.setClipboard(getActivity(), getShareOrderContent());
                                        ToastUtils.showShort("复制到粘贴板成功");

                                    } else {
                                        toShare(action);
                                    }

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

    public void CopyShareContent(String OrderSerialNo, int ShareChannel) {
        // Builds the same text as getShareOrderContent, inline, and copies it.
        Util.showDialog(getFragmentManager());
        Http.getShareOrder(OrderSerialNo, ShareChannel, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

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
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (hasError) return;
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                if (jsonObject.getJSONArray("Result").length() > 0) {
                                    shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                    String Pdao;
                                    if (orderDeatilsBean.getIsPub() == 1) {
                                        Pdao = "公共频道";
                                    } else if (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4) {
                                        Pdao = "内部频道";
                                    } else if (orderDeatilsBean.getIsPub() == 2) {
                                        Pdao = "优选频道";
                                    } else {
                                        Pdao = "陪练频道";
                                    }
                                    String status = "";
                                    if (orderDeatilsBean.getStatus() == 20)
                                        status = "快速退款中";
                                    else if (orderDeatilsBean.getStatus() == 16)
                                        status = cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10];
                                    else
                                        status = statusArr[orderDeatilsBean.getStatus() - 10];
                                    String content =
                                            orderDeatilsBean.getGame() + "/" + orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer() + "\n" + orderDeatilsBean.getSerialNo() + "\n" +
                                                    Pdao + ":" + status + "\n" +
                                                    "订单任务:" + orderDeatilsBean.getTitle() + "\n" +
                                                    "订单价格:" + orderDeatilsBean.getPrice() + "元" + "\n" +
                                                    shareOrderBean.getLink() + "\n" +
                                                    "点击链接或复制这条信息" +
                                                    Html.fromHtml("&yen") + shareOrderBean.getLink()
                                                    .substring(shareOrderBean.getLink().lastIndexOf("/") + 1,
                                                            shareOrderBean.getLink().length()) +
                                                    Html.fromHtml("&yen").toString() +
                                                    "打开【代练通】即可查看";
                                    Util.setClipboard(getActivity(), content);
                                    ToastUtils.showShort("复制到粘贴板成功");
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

    public void ShareOrderClick() {
        // Records a share click; the response is only logged.
        Http.ShareOrderClick(new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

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
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void LevelOrderMessageAdd(String OrderSerialNo, String Content) {
        // A Result of 1 opens the account screen, a missing Result shows a failure toast, and
        // other Result values do nothing.
        Http.LevelOrderMessageAdd(OrderSerialNo, Content, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                ToastUtils.showShort("显示失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (hasError) return;
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == 1) {
                                Intent intent = new Intent(getActivity()
                                        , NewSeeAccountAc.class);
                                intent.putExtra("orderDeatilsBean", orderDeatilsBean);
                                intent.putExtra("IsPublish", IsPublish);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showShort("显示失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getExtensionDatas() {
        Intent intent = new Intent(getActivity(), SemActivity.class);
        startActivity(intent);
    }

    //添加工作室成员
    private void addMember(String memberSerialNo, String orderSerialNo) {
        // Result 1 or -2 is treated as success. Internal channels then fetch right info with
        // AppointType 4, while others target the accepter directly.
        Observable.getInstance().AddMember
                (memberSerialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull String result) {
                        if (TextUtils.isEmpty(result)) return;
                        try {
                            JSONObject object = new JSONObject(result);
                            int resultCode = object.getInt("Result");
                            if (resultCode == 1 || resultCode == -2) {
                                //成功
                                if (IsPub == 0 || IsPub == 4) {
                                    AppointType = 4;
                                    LevelOrderRightInfo(orderSerialNo);
                                } else {
                                    MembersID = orderDeatilsBean.getAcceptUserID() + "";
                                    getFollowInvoiceBean();
                                }
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort("指定发单失败");
                            }
                        } catch (JSONException e) {
                            Util.dismissLoading();
                            ToastUtils.showShort("指定发单失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("指定发单失败");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    private void LevelOrderRightInfo(String OrderSerialNo) {
        // Clears MembersID and count before the request so a previous run's IDs are not carried
        // over.
        MembersID = "";
        count = 0;
        Observable.getInstance().LevelOrderRightInfo(OrderSerialNo)
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)){
                            org.xutils.common.util.LogUtil.e("result:"+result);
                            try {
                                JSONObject jsonObject=new JSONObject(result);
                                // A non-null Result means no right list, so the follow bean is
                                // built with no members.
                                if(!jsonObject.isNull("Result")){
                                    MembersID="";
                                    getFollowInvoiceBean();
                                    return;
                                }
                                // An empty array runs getFollowInvoiceBean with no members.
                                if (jsonObject.getJSONArray("LevelOrderRightInfo").length()>0){
                                    try {
                                        List<LevelOrderRightInfo> levs= GsonTools.fromJsonArray(jsonObject.getJSONArray("LevelOrderRightInfo")+"",LevelOrderRightInfo.class);
                                        List<String> leves=new ArrayList<>();
                                        // RightType 0 entries are level IDs to expand later; other
                                        // entries are user IDs appended at once. Entries 0:"7",
                                        // 1:"42", 0:"9" give MembersID "42", count 2 and lookups
                                        // for "7" and "9".
                                        for (LevelOrderRightInfo lev:levs){
                                            if(lev.getRightType()==0){
                                                leves.add(lev.getRelaID()+"");
                                            }else {
                                                if(TextUtils.isEmpty(MembersID))
                                                    MembersID=lev.getRelaID();
                                                else
                                                    MembersID+=","+lev.getRelaID();
                                            }
                                        }
                                        if(leves.size()>0){
                                            count=leves.size();
                                            for (int i=0;i<leves.size();i++){
                                                GetMyMemberList(leves.get(i));
                                            }
                                        }else{
                                            getFollowInvoiceBean();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    getFollowInvoiceBean();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissCancleLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void GetMyMemberList(String LevelID){
        // Asks for the members of one level and appends their user IDs in response order.
        Observable.getInstance().GetMyMemberListList(1,LevelID)
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<List<InternalPracticeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(List<InternalPracticeBean> result) {
                        if(null!=result&&result.size()>0){
                            for (InternalPracticeBean bean:result){
                                if(TextUtils.isEmpty(MembersID))
                                    MembersID=bean.getMemberUserID();
                                else
                                    MembersID+=","+bean.getMemberUserID();
                            }
                        }
                        // One message 0 is sent per level lookup, with or without members, after
                        // its IDs have been appended to MembersID.
                        mHandler.sendEmptyMessage(0);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Util.dismissCancleLoading();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 预计申请仲裁时间
     */
    private void EstimatedTime() {
        // ReturnCode "1" with an empty Result uses the game-specific wording, game 100 or other. A
        // time value is quoted in hours. The dialog's type 6 cancel callback sends the arbitration
        // request.
        Util.showDialog(getFragmentManager());
        Observable.getInstance().EstimatedTime()
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))//销毁时取消订阅
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                String time = jsonObject.getString("Result");
                                if (TextUtils.isEmpty(time)) {
                                    new MyDialogHint().create(1, 6, (GameID == 100 ? getString(R.string.hint_type6_1) : getString(R.string.hint_type6_2)) + "\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！",
                                            "仲裁介入", "取消").setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getName());
                                } else {
                                    new MyDialogHint().create(1, 6, "您的订单申请仲裁介入后，预计" + time + "小时处理完成！\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！",
                                            "仲裁介入", "取消").setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getName());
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

    /**
     * 完单后提示去评价
     */
    private void Invitation() {
        // A true Result shows the rating prompt 1022.
        Util.showDialog(getFragmentManager());
        Observable.getInstance().Invitation(IsPublish+"")
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))//销毁时取消订阅
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            JSONObject jObj = new JSONObject(result);
                            if ("1".equals(jObj.getString("ReturnCode"))) {
                                if (jObj.getBoolean("Result")) {
                                    new MyDialogHint().create(1, 1022, "恭喜顺利完单，抽空给个好评吧！", "取消", "去评价")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(),MyDialogHint.class.getName());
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

    private void InsertInvite() {
        // Records the invite for the current side; the response is parsed only for ReturnCode.
        Util.showDialog(getFragmentManager());
        Observable.getInstance().InsertInvite(IsPublish+"")
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))//销毁时取消订阅
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            JSONObject jObj = new JSONObject(result);
                            jObj.getString("ReturnCode");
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

    private void OpenMarket(){
        // Opens this app's store page through a market details URI built from the package name. A
        // toast appears when no store can handle it.
        org.xutils.common.util.LogUtil.e("PackageName"+getActivity().getPackageName());
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){
            ToastUtils.showShort("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    /**
     * 根据订单的游戏和状态 获取不同的广告
     * @param GameID 所属游戏
     * @param UserType 自己的身份
     * @param OrderStatus 订单状态
     */
    public void GetOrderAdvertising(int GameID,int UserType,int OrderStatus){
        // Parameter names and values are matched by position, so both lists must keep the same
        // order. ReturnCode 1 with a result shows the banner for the first entry and loads its
        // first page of children.
        String[] paramsName = new String[]{"GameID","UserType", "OrderStatus","Platform","Version","TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(""+GameID);
        value.add(""+UserType);
        value.add(""+OrderStatus);
        value.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        value.add(Util.getVersionName(MyApplication.getContext()));
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        Observable.getInstance().PostJsonHttp("mallTwo/GetOrderAdvertising",paramsName,value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))//销毁时取消订阅
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if(result!=null) {
                            try {
                                ShopAdBean shopBean= GsonTools.changeGsonToBean(result,ShopAdBean.class);
                                if(shopBean.getReturnCode()==1&&null!=shopBean.getResult()&&shopBean.getResult().size()>0){
                                    ll_ad_shop.setVisibility(View.VISIBLE);
                                    ShopAdBean.ResultBean resultBean=shopBean.getResult().get(0);
                                    // OrderAdvertisingID is assigned inside the call, which turns
                                    // on load-more paging for later pages.
                                    GetOrderAdvertisingChild(1,AdvPageIndex,AdvPageSize,OrderAdvertisingID=""+resultBean.getId());
                                    // Banner width is 750 screen-adapted units converted to
                                    // pixels, and its height is a quarter of the width.
                                    int MaxWidth= AutoSizeUtils.mm2px(getActivity(),750);
                                    int AdHeight= MaxWidth/4;
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MaxWidth, AdHeight);
                                    iv_ad_shop.setLayoutParams(params);
                                    ImageLoader.getInstance().displayImage(resultBean.getImgurl(), iv_ad_shop, util.getDisplayImageOptions());
                                    iv_ad_shop.setOnClickListener(v->{
                                        addPresemter.DistinguishIntent(resultBean);
                                    });
                                }
                            }catch (Exception e){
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

    private void UserOperation(int TypeEnum, String FocusUserID) {
        // 2 follows with channel "1" and the order serial, 3 unfollows, 4 blacklists, and any
        // other value removes from the blacklist. Values are appended in the same order as the
        // names.
        Util.showDialog(getFragmentManager());
        String[] paramsName = new String[]{"UserID", "FocusUserID", "TimeStamp"};
        //关注
        String InterfaceName="";
        switch (TypeEnum){
            case 3:
                InterfaceName="CancelFocus";
                break;
            case 4:
                InterfaceName="BlackMember";
                break;
            case 2:
                InterfaceName="FocusNew";
                paramsName = new String[]{"UserID", "FocusUserID","Channel","SerialNo", "TimeStamp"};
                break;
            default:
                InterfaceName="CancelBlackMember";
                break;
        }
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(FocusUserID+"");
        if(TypeEnum==2) {
            value.add("1");
            value.add(orderDeatilsBean.getSerialNo());
        }
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(TypeEnum, "revision/"+InterfaceName, paramsName, value);
    }

    private void LifeInsuranceClaimReadModify(String SerialNo) {
        // Marks the claim result as read. GetHttp type 9 ignores the response.
        Util.showDialog(getFragmentManager());
        String[] paramsName = new String[]{"SerialNo", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(SerialNo+"");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(9, "revision/LifeInsuranceClaimReadModify", paramsName, value);
    }

    /**
     * @param SerialNo 订单号
     */
    private void ReadInsurance(String SerialNo) {
        // Reports that insurance was read. GetHttp type 10 sets clickShowAc when the reply is
        // non-empty.
        Util.showDialog(getFragmentManager());
        String[] paramsName = new String[]{"SerialNo", "UserID","Version","OS", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(SerialNo+"");
        value.add(Util.getUserId()+"");
        value.add(Util.getVersionName(getContext()));
        value.add(Constants.OS);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(10, "revision/ReadInsurance", paramsName, value);
    }

    /**
     * @param SerialNo 订单号
     */
    private void OrderDetailActivity(String SerialNo) {
        // Requests the activity banner; PostHttp type -1 shows its first entry or hides the row.
        String[] paramsName = new String[]{"UserID","SerialNo","Version", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(SerialNo);
        value.add("1.0");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp(-1, "revision/OrderDetailActivity", paramsName, value);
    }

    /**
     * 获取订单广告的子项列表
     * @param pageIndex
     * @param pageSize
     */
    private void GetOrderAdvertisingChild(int TypeEnum, int pageIndex, int pageSize,String OrderAdvertisingID) {
        // Requests one page of advert children. PostHttp type 1 hands a ReturnCode 1 reply to
        // setAdvChildList.
        String[] paramsName = new String[]{"PageIndex","PageSize","OrderAdvertisingID","Version","TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(""+pageIndex);
        value.add(""+pageSize);
        value.add(OrderAdvertisingID);
        value.add("1.0");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp(TypeEnum, "mallTwo/GetOrderAdvertisingChild", paramsName, value);
    }

    /**
     * @param OrderDetailID 订单Id
     * @param Price 保险金额
     * @param MaxPrice 最大赔付金额
     * @param PayPass 密码
     */
    private void PublisSureOrderXq(String SerialNo, String PayPass) {
        //重新购保：按订单原保险金额与最高赔付金额重新购买
        LifeInsuranceAdd(SerialNo, (int) orderDeatilsBean.getInsurance() + "", (int) orderDeatilsBean.getMaxClaimAmount() + "", PayPass);
    }

    private void LifeInsuranceAdd(String OrderDetailID, String Price, String MaxPrice, String PayPass) {
        // Loading shows until onFinished. Success reports insurance as read, toasts and records
        // the integral task, while failure shows the server message for longer.
        Util.showDialog(getFragmentManager());
        String[] paramsName = new String[]{"UserID", "SerialNo", "Price","MaxPrice", "PayPass", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(OrderDetailID);
        value.add(Price);
        value.add(MaxPrice);
        value.add(PayPass);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        Http.PostJsonHttp("revision/LifeInsuranceAdd", paramsName, value, new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                        // Only ReturnCode 1 counts as a purchase; other codes show the server's
                        // message.
                        if (bean.getReturnCode() == 1) {
                            ReadInsurance(orderDeatilsBean.getSerialNo());
                            ToastUtils.showShort("购买成功");
                            taskIntegral();
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
            }
        });
    }

    /**
     * @param OrderDetailID 订单Id
     * @param Price 保险金额
     * @param MaxPrice 最大赔付金额
     * @param PayPass 密码
     * @param Stamp
     */
    private void LifeInsuranceModify(int TypeEnum,String OrderDetailID, String Price, String MaxPrice, String PayPass, String Stamp) {
        // Sent with PostHttp type 3, where ReturnCode 1 refreshes and -3 offers a password retry.
        String[] paramsName = new String[]{"SerialNo", "Price","MaxClaimAmount", "PayPass","Stamp", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(OrderDetailID);
        value.add(Price);
        value.add(MaxPrice);
        value.add(PayPass);
        value.add(Stamp);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp(TypeEnum, "revision/LifeInsuranceModify", paramsName, value);
    }

    /**
     * @param OrderDetailID 订单Id
     * @param Reason 撤销原因
     * @param Stamp
     */
    private void LifeInsuranceCancel(int TypeEnum,String OrderDetailID, String Reason, String Stamp) {
        // Sent with PostHttp type 2, where success records a user action and refreshes.
        Util.showDialog(getFragmentManager());
        String[] paramsName = new String[]{"SerialNo", "Reason", "Stamp", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(OrderDetailID);
        value.add(Reason);
        value.add(Stamp);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp(TypeEnum, "revision/LifeInsuranceCancel",paramsName, value);
    }

    private void taskIntegral(){
        // Records the insurance integral task for the current user and policy serial.
        ExternalXmlEntity externalXmlEntity=new ExternalXmlEntity(Util.getUserId()+"",orderDeatilsBean.getPolicySerialNo());
        IntegralTaskPresenters presenters=new IntegralTaskPresenters();
        TaskIntegralAction("Insurance",presenters.getExternalXml(5,externalXmlEntity));
    }

    public void GetHttp(int type, String md, String[] keys, List<String> values) {

        // Dismisses loading and acts only on a non-empty reply. Type 9 ignores it, 10 sets
        // clickShowAc, and others toast and refresh on ReturnCode 1.
        Observable.getInstance().GetHttp(md, keys, values).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {

                if (value != null && !TextUtils.isEmpty(value)) {

                    Util.dismissLoading();
                    switch (type) {
                        case 9:
                            break;
                        case 10:
                            clickShowAc = true;
                            break;
                        default:
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                ToastUtils.showShort(basicsBean.getMessage());
                                refresh();
                            }

                            break;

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

    public void PostHttp(int type, String md, String[] keys, List<String> values) {

        // Always sends message 1000 first so loading is dismissed. Type 1 loads adverts, 2 handles
        // cancelled insurance, 3 handles modified insurance and -1 shows the activity banner;
        // other types only dismiss loading.
        Observable.getInstance().PostJsonHttp(md, keys, values).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                mHandler.sendEmptyMessage(1000);
                if (value != null && !TextUtils.isEmpty(value)) {

                    if (type == 1) {
                        OrderAdvertisingChild child = GsonTools.changeGsonToBean(value, OrderAdvertisingChild.class);
                        if (child.getReturnCode() == 1) {
                            setAdvChildList(child);
                        }

                    } else if (type == 2) {
                        BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                        if (basicsBean.getReturnCode() == 1) {
                            UserAction(UAParms.Menu_Release, UAParms.Action_Release7);
                            refresh();

                        }
                        ToastUtils.showShort(basicsBean.getMessage());

                    } else if (type == 3) {
                        BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                        if (basicsBean.getReturnCode() == 1) {

                            refresh();
                        } else if (basicsBean.getReturnCode() == -1) {
                        } else if (basicsBean.getReturnCode() == -3) {
                            new MyDialogHint<>().create(6, -1, 2001, "支付密码不正确", "重新输入", "忘记密码")
                                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {

                                        @Override
                                        public void dialogCancel(int requestCode, Object obj) {
                                            showInsuranceDialog(3, orderDeatilsBean);
                                        }

                                        @Override
                                        public void dialogconfirm(int requestCode, Object obj) {
                                            startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
                                        }
                                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                        }


                        ToastUtils.showShort(basicsBean.getMessage());
                    } else if (type == -1) {
                        ActivityEntity entity = GsonTools.changeGsonToBean(value, ActivityEntity.class);
                        if (entity.getReturnCode() == 1 && entity.getResult() != null && entity.getResult().size() > 0) {
                            setTxtAc(entity.getResult().get(0));
                        } else {
                            rl_acv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
                mRefreshLayout.endLoadingMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setTxtAc(final ActivityEntity.ResultBean resultBean) {
        // The keyword is inserted after eight spaces. A tap with TextType 0 shows the content in a
        // dialog, and any other type opens the content as a web page.
        rl_acv.setVisibility(View.VISIBLE);
        LoadLocalImageUtil.getInstance().setFrUrlImg(this, iv_head, resultBean.getActivityIcon());
        txt_ac_content.setText(resultBean.getTextContent());
        List<KeyBean> list = new ArrayList<KeyBean>();
        list.add(new KeyBean(resultBean.getTextSetting(), "", resultBean.getTextSetting()));
        txt_ac_content.insertData("        " + resultBean.getTextTitle(), "",
                list, new MyTextView.OnClick() {
                    @Override
                    public void OnClick(int postion, KeyBean key) {
                        if (resultBean.getTextType() == 0) {
                            new MyDialogHint<>().create(1, 1, resultBean.getTextContent(), "提示", "确认", "-1")
                                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {

                                        @Override
                                        public void dialogconfirm(int requestCode, Object obj) {
                                        }

                                        @Override
                                        public void dialogCancel(int requestCode, Object obj) {
                                        }
                                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                        } else {
                            startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("活动", resultBean.getTextContent())));
                        }
                    }
                });
    }

    public void getUserInfoList(final int type) {
        // Loading shows first. Type 1 continues to judBalance, and other types drive the claim
        // flow from the real-name state: "0" prompts for verification, "1" opens the claim form,
        // and anything else reports review in progress.
        Util.showDialog(getFragmentManager());
        Http.GetUserInfoList(new org.xutils.common.Callback.CommonCallback<String>() {

            public String result;

            public boolean hasError = false;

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
                mHandler.sendEmptyMessage(1000);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (hasError || result == null) return;
                try {

                    JSONObject obj = new JSONObject(result);
                    // A null Result means a normal user-info reply, which is cached before use.
                    if (obj.isNull("Result")) {
                        UserInfoListBean userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                        SPHelper.saveUserInfoList(getActivity(), result);
                        if (type == 1) {
                            judBalance(userInfoListBean);
                        } else {
                            mHandler.sendEmptyMessage(1000);

                            String s = userInfoListBean.getHaveRealName();
                            if (s.equals("0")) {
                                new MyDialogHint<>().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再申请理赔！", "取消", "实名认证")
                                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                        .show(getFragmentManager(), MyDialogHint.class.getSimpleName());

                            } else if (s.equals("1")) {
                                startActivity(new Intent(getActivity(), InsuranceApplyAc.class).putExtra("bean", orderDeatilsBean));
                            } else {
                                new MyDialogHint<>().create(1, -1, 1019, "实名认证审核中，实名认证成功后才能申请理赔，请您耐心等待", "取消", "知道了")
                                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                        .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                            }
                        }
                    } else {
                        // A non-null Result is treated as signed out: it shows the matching hint,
                        // clears preferences and opens login.
                        mHandler.sendEmptyMessage(1000);
                        if (obj.getInt("Result") == CommonCode.LOGIN_OUT) {
                            ToastUtils.showShort(getString(R.string.hint_login102));
                        } else if (obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            ToastUtils.showShort(getString(R.string.hint_login103));
                        }
                        SPHelper.clearSp(MyApplication.getInstance());
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // The RefreshList value is posted before unregistering, so subscribers learn whether
        // anything changed while this screen was open.
        super.onDestroy();
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        if (imLoginPresenter != null) {
            imLoginPresenter.onDestroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().post(RefreshList, "RefreshList");
        EventBus.getDefault().unregister(this);
    }

    /**
     * 续保
     */
    public void LifeInsuranceReBuy(final String serialNo, String payPass) {
        // Success records a side-specific user action and the insurance integral task, then
        // refreshes; the server's message is shown in every case.
        String k[] = new String[]{"UserID", "SerialNo", "PayPass", "TimeStamp"};
        List<String> val = new ArrayList<>();
        val.add(Util.getUserId() + "");
        val.add(serialNo);
        val.add(payPass);
        val.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/LifeInsuranceReBuy", k, val).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                Util.dismissLoading();
                BasicsBean entity = GsonTools.changeGsonToBean(value, BasicsBean.class);
                if (entity.getReturnCode() == 1) {
                    if (IsPublish == 0) {
                        //我在接
                        UserAction(UAParms.Menu_Take, UAParms.Action_Take11);
                    } else {
                        //我在发
                        UserAction(UAParms.Menu_Release, UAParms.Action_Release8);
                    }


                    //积分
                    TaskIntegralAction("Insurance", taskPresenters.getExternalXml(5, new ExternalXmlEntity(Util.getUserId() + "", serialNo)));


                    refresh();
                    ToastUtils.showShort(entity.getMessage());

                } else {
                    ToastUtils.showShort(entity.getMessage());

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

    public void TaskIntegralAction(String Action, String ExternalXml) {
        // Sent with PostHttp type 5, which has no branch, so the only effect is dismissing
        // loading.
        String key[] = {"Action", "ExternalXml", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Action);
        values.add(ExternalXml);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(5, "share/TaskIntegralAction",
                key, values);
    }

    @Override
    public void error(String msg, int requestCode) {
        // IimLoginView error path: dismisses loading and shows the message longer.
        Util.dismissLoading();
        ToastUtils.showLong(msg);
    }

    @Override
    public void success(String result, int requestCode) {
        Util.dismissLoading();
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        // Binds IM requests to this fragment's DESTROY event so they stop with it.
        return this.<String>bindUntilEvent(FragmentEvent.DESTROY);
    }

    public void AddStatistics(String AdvertisingId) {
        // IsLogin is "1" whenever a user ID is set; the response is only logged.
        String k[] = new String[]{"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> val = new ArrayList<>();
        val.add(AdvertisingId);
        val.add("8");
        val.add(Util.getUserId() == 0 ? "0" : "1");
        val.add("21");
        Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick",
                k, val).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                LogUtil.e("广告统计:" + value);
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

    // Groups a rank index into its tier position
    private int getDuanLocationWz(int duan) {
        // Index ranges map to tiers: 0–2 give 0, 3–4 give 1, 5–6 give 2, 7–9 give 3, 10–12 give 4,
        // 13, 14 and 17 give 5, and 15–16 give 6. Any other index gives 0, so index 8 gives 3.
        int i = 0;
        switch (duan) {
            case 0:
            case 1:
            case 2:
                i = 0;
                break;
            case 3:
            case 4:
                i = 1;

                break;
            case 5:
            case 6:
                i = 2;

                break;
            case 7:
            case 8:
            case 9:
                i = 3;
                break;
            case 10:
            case 11:
            case 12:
                i = 4;
                break;
            case 13:
            case 14:
            case 17:
                i = 5;
                break;
            case 15:
            case 16:
                i = 6;
                break;
        }

        return i;
    }

    private void setInsurance(boolean result, List<Integer> insuranceList) {
        // Defaults 1, 10 and 50 are overwritten from the front by the list. [5, 20] gives [5, 20,
        // 50], and a list longer than three throws ArrayIndexOutOfBoundsException.
        if (result) {
            Integer[] duans = new Integer[3];
            duans[0] = 1;
            duans[1] = 10;
            duans[2] = 50;
            for (int i = 0; i < insuranceList.size(); i++) {
                duans[i] = insuranceList.get(i);
            }
            new InsuranceDialog().build(3, orderDeatilsBean, duans).setBtnOnclickListener(dialogListener).show(getFragmentManager(), "");
        } else {
            ToastUtils.showLong("修改失败!");
        }
    }

    // Groups a rank index into its tier position
    private int getDuanLocationLOL(int Status) {
        // Index ranges map to tiers: 0 gives 0, 1–3 give 1, 4–5 give 2, 6–7 give 3, 8–10 give 4,
        // 11–12 give 5, and 13–16 give 6. Any other index gives 0.
        int i = 0;
        switch (Status) {
            case 0:
                i = 0;
                break;
            case 1:
            case 2:
            case 3:
                i = 1;
                break;
            case 4:
            case 5:
                i = 2;
                break;
            case 6:
            case 7:
                i = 3;
                break;
            case 8:
            case 9:
            case 10:
                i = 4;
                break;
            case 11:
            case 12:
                i = 5;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                i = 6;
                break;
        }
        return i;
    }
}
