/*
 * Shows one order's details and lets the user act on it. initView reads the serialized order, the
 * IsPublish flag and path from the arguments and wires the three state buttons; onLazyLoadOnce
 * then renders the order with setDetails and starts the progress, share-hint and advertising
 * requests. setDetails copies GameID and IsPub from the order into fields and fills every section,
 * and StatusSorting turns status and cancel status into three button codes that Statushandling
 * switches on when a button is tapped. Most actions open a MyDialogHint whose callbacks in
 * rechargeOnclickListener send a request, and success usually calls refresh, which fetches the
 * order again and re-runs setDetails. Republish, edit and appoint go through InternalDecision,
 * which may add a member or gather member ids before getFollowInvoiceBean opens a release screen.
 */
package io.dcloud.H514D19D6.activity.order.fragment;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAdvAdapter;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvertisingChild;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.adapter.SimilarOrderDetailsAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.ShowTipViewListener;
import io.dcloud.H514D19D6.view.dialog.GoodAtLocationDialog;
import io.dcloud.H514D19D6.view.dialog.InsuranceDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RuleDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.wight.FullyLinearLayoutManager;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import zhy.com.highlight.HighLight;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import com.umeng.analytics.MobclickAgent;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowActivity;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceApplyAc;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceDeatilsAc;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import android.os.Bundle;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.help.InsuranceCusService;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import org.simple.eventbus.EventBus;
import org.xutils.x;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewTreeObserver;
import androidx.core.content.ContextCompat;
import com.noober.background.drawable.DrawableCreator;
import io.dcloud.H514D19D6.utils.SPHelper;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import androidx.recyclerview.widget.GridLayoutManager;
import io.dcloud.H514D19D6.activity.AddActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.user.shop.ProductListActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import java.util.Arrays;
import org.xutils.common.util.LogUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;
import io.dcloud.H514D19D6.http.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.xutils.view.annotation.Event;
import io.dcloud.H514D19D6.activity.order.OrderAbnormalActivity;
import io.dcloud.H514D19D6.activity.order.OrderRevocationActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseEvaluationActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseOthersActiviy;
import io.reactivex.functions.Function;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import android.content.ComponentName;
import android.text.Html;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.http.Http;
import java.net.SocketTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import android.net.Uri;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderRightInfo;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.share.SemActivity;
import io.dcloud.H514D19D6.activity.share.entity.ShareBounsBean;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.utils.TimeUtil;
import java.io.Serializable;
import org.json.JSONArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.dcloud.H514D19D6.entity.BasicsBean;

/**
 * Order details screen: view bindings and state fields.
 */
@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Single callback used by the dialog dispatcher: confirming a type-16 dialog calls
     * ChangeTab(2), so a listener must have been set through ChangeTab(ChangeTabListener) before
     * that dialog can be confirmed.
     */
    public interface ChangeTabListener {
        void ChangeTab(int p0);
    }

    /**
     * Each view field below is filled by xUtils view injection from the id in its annotation;
     * takers_mask is shown and hidden together with iv_taker_level in setDetails.
     */
    @ViewInject(R.id.takers_mask)
    View takers_mask; //接手代练等级下的线
    @ViewInject(R.id.ll_ad_shop)
    LinearLayout ll_ad_shop;
    @ViewInject(R.id.iv_ad_shop)
    ImageView iv_ad_shop;

    @ViewInject(R.id.tv_order_title_head)
    TextView tv_order_title_head;
    /**
     * setDetails writes the status text here, and AccountMessage later reads it back to decide
     * whether tv_showps appears, so the text must be set before AccountMessage runs.
     */
    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state; //订单的状态
    @ViewInject(R.id.tv_order_title)
    TextView tv_details_title;
    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit; //代练时限
    @ViewInject(R.id.tv_details_number)
    TextView tv_details_number; //订单编号
    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area; //游戏区服
    @ViewInject(R.id.tv_game_name)
    TextView tv_game_name; //代练的昵称
    @ViewInject(R.id.tv_requirement_title)
    TextView tv_requirement_title; //订单要求的title
    @ViewInject(R.id.tv_requirement)
    TextView tv_requirement; //订单的要求
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    /**
     * The labels of tv_bottom1 and tv_bottom2 double as action keys: setLeftBottom writes them and
     * toNext compares them to decide what a tap on rl1 or rl2 does.
     */
    @ViewInject(R.id.iv_bottom1)
    ImageView iv_bottom1;
    @ViewInject(R.id.iv_bottom2)
    ImageView iv_bottom2;
    @ViewInject(R.id.tv_bottom1)
    TextView tv_bottom1;
    @ViewInject(R.id.tv_bottom2)
    TextView tv_bottom2;
    /**
     * Red dot shown or hidden only by RedHotMsg, according to the serial list kept in the
     * "TakeOverMsg" preference.
     */
    @ViewInject(R.id.iv_red_hot)
    ImageView iv_red_hot;
    @ViewInject(R.id.tv_reminder)
    TextView tv_reminder;
    @ViewInject(R.id.iv_taker_level)
    ImageView iv_taker_level; //接手代练等级
    @ViewInject(R.id.tv_price)
    TextView tv_price; //价格
    @ViewInject(R.id.tv_take_time)
    TextView tv_take_time; //接收时间
    @ViewInject(R.id.tv_focused)
    TextView tv_focused;
    @ViewInject(R.id.tv_release_time)
    TextView tv_release_time; //发布时间
    @ViewInject(R.id.tv_complete_time)
    TextView tv_complete_time; //完成时间
    @ViewInject(R.id.tv_count_title)
    TextView tv_count_title;
    @ViewInject(R.id.tv_efficiency_price)
    TextView tv_efficiency_price; //效率保证金
    @ViewInject(R.id.tv_security_price)
    TextView tv_security_price; //安全保证金
    /**
     * Its visibility is read by AccountMessage, together with tv_game_name, tv_phone and
     * rl_game_ac, to decide whether the whole account block is hidden.
     */
    @ViewInject(R.id.tv_surplus_time)
    TextView tv_surplus_time; //剩余时间
    @ViewInject(R.id.tv_post_photo)
    TextView tv_post_photo;
    @ViewInject(R.id.ll_details_requirement)
    LinearLayout ll_details_requirement; //订单要求的外层布局
    @ViewInject(R.id.recycleview_similar)
    RecyclerView recycleview_similar;
    @ViewInject(R.id.recycleview_add)
    RecyclerView recycleview_adv;
    @ViewInject(R.id.tv_more_similar_order)
    TextView tv_more_similar_order;
    @ViewInject(R.id.tv_share_hint)
    TextView tv_share_hint;
    @ViewInject(R.id.tv_push_hint)
    TextView tv_push_hint; //加价提示文字
    @ViewInject(R.id.tv_creat)
    TextView tv_creat;
    @ViewInject(R.id.tv_zhiding)
    TextView tv_zhiding; //置顶的标识
    /**
     * Label compared in addTipView to pick the tip type, and disabled while timerForWatchPhone
     * counts down.
     */
    @ViewInject(R.id.tv_watch)
    TextView tv_watch;
    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance; //立即代练险布局
    @ViewInject(R.id.txt_modify_price)
    TextView txt_modify_price; //修改保费
    @ViewInject(R.id.txt_lifeClaim)
    TextView txt_lifeClaim; //代练安全险说明
    @ViewInject(R.id.txt_surrender)
    TextView txt_surrender;
    @ViewInject(R.id.txt_insurance_state)
    TextView txt_insurance_state; //账号保障中
    @ViewInject(R.id.txt_insurance_price)
    TextView txt_insurance_price; //保费
    @ViewInject(R.id.txt_insurance_time)
    TextView txt_insurance_time; //距保障结束
    @ViewInject(R.id.txt_insurance_sn)
    TextView txt_insurance_sn; //保单号
    @ViewInject(R.id.rl_insurance_bottom)
    RelativeLayout rl_insurance_bottom;
    @ViewInject(R.id.ll_information2)
    LinearLayout ll_information2;
    @ViewInject(R.id.rl_information)
    RelativeLayout rl_information;
    @ViewInject(R.id.rl_ms)
    RelativeLayout rl_ms;
    @ViewInject(R.id.ll_similar_order)
    LinearLayout ll_similar_order;
    @ViewInject(R.id.ll_details_game_message)
    LinearLayout ll_details_game_message; //游戏信息
    @ViewInject(R.id.ll_details_account)
    LinearLayout ll_details_account;
    @ViewInject(R.id.rl_game_ac)
    RelativeLayout rl_game_ac;
    @ViewInject(R.id.tv_game_message)
    TextView tv_game_message;
    @ViewInject(R.id.tv_account)
    TextView tv_account;
    /**
     * Text read back by the click handler; while masked it contains "***", which blocks the copy
     * to the clipboard.
     */
    @ViewInject(R.id.tv_password)
    TextView tv_password;
    @ViewInject(R.id.tv_qrcode)
    TextView tv_qrcode;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Shown only for finished orders other than status 11 by setLeftBottom, and opens the message
     * screen when tapped.
     */
    @ViewInject(R.id.rl_bottom_message)
    RelativeLayout rl_bottom_message;
    @ViewInject(R.id.tv_ms1)
    TextView tv_ms1;
    @ViewInject(R.id.tv_ms2)
    TextView tv_ms2;
    @ViewInject(R.id.tv_ms3)
    TextView tv_ms3;
    @ViewInject(R.id.tv_ms4)
    TextView tv_ms4;

    /**
     * Pull-down ends at once without reloading; load-more pages the advertising child list
     * instead.
     */
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.rl_order_details)
    RelativeLayout rl_order_details; //订单详情外层布局
    @ViewInject(R.id.rl_content)
    RelativeLayout rl_content; //相似订单的布局
    @ViewInject(R.id.tv_information1)
    TextView tv_information1;
    @ViewInject(R.id.tv_information2)
    TextView tv_information2;
    @ViewInject(R.id.tv_information3)
    TextView tv_information3;
    @ViewInject(R.id.tv_information4)
    TextView tv_information4;
    @ViewInject(R.id.tv_information5)
    TextView tv_information5;
    /**
     * The three state buttons; what each one does is not stored on the view but in Status1,
     * Status2 and Status3, read at tap time.
     */
    @ViewInject(R.id.tv_state1)
    TextView tv_state1; //订单状态第一条
    @ViewInject(R.id.tv_state2)
    TextView tv_state2; //订单状态第二条
    @ViewInject(R.id.tv_state3)
    TextView tv_state3; //订单状态第三条
    @ViewInject(R.id.line3)
    View line3; //修改保费和申请退保中间的线
    @ViewInject(R.id.rl_message)
    RelativeLayout rl_message; //订单信息
    @ViewInject(R.id.ll_fillin_money)
    LinearLayout ll_fillin_money; //补单
    @ViewInject(R.id.ll_right_bottom)
    LinearLayout ll_right_bottom;
    @ViewInject(R.id.ll_focused)
    LinearLayout ll_focused;
    @ViewInject(R.id.ll_find_rank)
    LinearLayout ll_find_rank; //查询排名
    /**
     * Reads "找相似" for the acceptor and "重发订单" for the publisher; the tap handler branches on
     * IsPublish in the same way.
     */
    @ViewInject(R.id.tv_follow)
    TextView tv_follow; //找相似/重发订单按钮
    /**
     * Countdown label for the revealed password; visible only for the publisher on a non-companion
     * order with account data, outside the finished states.
     */
    @ViewInject(R.id.tv_showps)
    TextView tv_showps;

    @ViewInject(R.id.ll_isBack)
    LinearLayout ll_isBack;
    @ViewInject(R.id.tv_isBack)
    TextView tv_isBack;

    /**
     * Reference fields without an initializer start as null, and int fields start at 0.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    /**
     * Action codes for the left, middle and right state buttons, written only by setBtnStatus; -1
     * means hidden. Statushandling switches on the code of the tapped button, and case 4 refuses
     * while any of them is 7.
     */
    int Status1;
    int Status2;
    int Status3;
    /**
     * Advertising child items shown in the two-column grid; replaced on page 1 and appended on
     * later pages by setAdvChildList.
     */
    private List<OrderAdvertisingChild.ResultBean> advList; //广告列表
    /**
     * Indexed by cancelStatus - 10 when status is 16, while statusArr is indexed by status - 10;
     * for example cancel status 14 reads index 4 and status 13 reads index 3, so both codes must
     * be at least 10.
     */
    private String[] cancelstatus_arr;
    /**
     * Timer that keeps the phone and account visible; a new timerForWatchPhone call cancels the
     * previous one, and onDestroy cancels it so no tick touches views after destruction.
     */
    private CountDownTimer countDownTimer1; //显示手机号
    private CountDownTimer countDownTimer2; //显示密码
    /**
     * Built on an io thread by gefollowInvoiceBean, then given MembersID on the main thread and
     * passed as an extra to the release screen.
     */
    private FollowInvoiceBean followInvoiceBean;
    /**
     * Filled only by getAreaZoneList from the stored zone-server JSON; getTop iterates it, so
     * getAreaZoneList must have run first, which getTop ensures while AreaZoneList is null.
     */
    private List<GameZoneServerListBean> gameZoneServerList;
    private HighLight mHightLight;
    private ChangeTabListener mOnClick;
    /**
     * The order currently shown; refresh replaces it with each type-1 detail result, while a
     * type-3 result replaces it only when the status differs.
     */
    private OrderDeatilsBean orderDeatilsBean;
    //订单的path
    private int path;
    /**
     * Progress list from LevelOrderProgressList or from the "ProgressList" event; Statushandling
     * case 1 picks its dialog by whether this holds fewer than two entries.
     */
    private LevelOrderProgressList photoBean;
    /**
     * Set by a successful ShareOrder or CopyShareContent; toShare and ruleLogListener read its
     * status and link, so a share request must have succeeded before either runs.
     */
    private ShareOrderBean shareOrderBean;
    ShowTipViewListener showTipViewListener;
    private String[] statusArr;
    /**
     * Compared as text against the arbitration and cancel user ids in StatusSorting to choose
     * between the 6/7 and 4/5 button codes.
     */
    private int userid; //用户id
    private String TAG = OrderDetailsFragment.class.getSimpleName();

    /**
     * Created in initView from the application context.
     */
    private FullyLinearLayoutManager mLayoutManager; //线性布局管理器
    private SimilarOrderDetailsAdapter simailarAdapter;
    private OrderAdvAdapter advAdapter;
    /**
     * Header view holder given to mRefreshLayout in initRefreshLayout.
     */
    private BGANormalRefreshViewHolder refreshViewHolder;
    //游戏ID
    private int GameID; //游戏id
    //接单人员ID
    private String MembersID; //如果是指定代练设置为当前的MembersID
    /**
     * Number of GetMyMemberList replies still pending; LevelOrderRightInfo sets it and each
     * handler message 0 lowers it, so with three focus ids the third reply reaches 0 and starts
     * getFollowInvoiceBean once.
     */
    private int count;
    private List<LevelOrderMessageList.LevelOrderMessageListBean> messageList = new ArrayList<>();
    /**
     * Also decides which user, creator or acceptor, the follow and blacklist operations target.
     */
    //0:是捡单，1是发单
    //标识当前用户发单还是接单 1代表发单，0代表接单
    /**
     * Sent as "0" or "1" text in the invitation and rating requests.
     */
    //是否是发单人
    private int IsPublish = 0; //0为接手的订单，1为发布的订单
    /**
     * Default channel value of 1. The hint-type choice in LevelOrderMessageAdd reads it.
     */
    //是否可以转单
    private int IsPub = 1; //标识当前用户发单还是接单 1代表发单，0代表接单,2解约广播，3修改订单广播,4找人广播
    private int Max_MessageList = 5;
    /**
     * GAME_ID_107 and GAME_ID_100 choose which ranking activity questionOnclickListener opens, and
     * GAME_ID_107 gates the example page in the type-16 cancel callback.
     */
    private final int GAME_ID_100 = 100; //英雄联盟
    private final int GAME_ID_138 = 138;
    private final int GAME_ID_101 = 101;
    private final int GAME_ID_133 = 133;
    private final int GAME_ID_107 = 107;
    private final int GAME_ID_121 = 121;
    private final int GAME_ID_124 = 124;
    private final int GAME_ID_136 = 136;
    private final int GAME_ID_110 = 110;
    //每页大小
    private int AdvPageSize = 20; //每页条数  当前页码  总条数
    private int AdvPageIndex = 1; //页码
    private int AdvRecount = 0;

    /**
     * Help page chosen in AccountMessage from whether the zone name contains the Android marker;
     * tv_qrcode opens it.
     */
    private String intentUrl = "";
    /**
     * Premium and password typed in the insurance dialog; they are stored here because
     * getUserInfoList answers asynchronously and judBalance reads them afterwards.
     */
    private int modifyInsuarancePrice = 0;
    private String ps = "";
    /**
     * Routes InsuranceDialog buttons: type 1 with subType 1 cancels the policy using the typed
     * reason, type 2 opens claim details or the claim form, and type 3 with subType 2 stores the
     * new premium and password and then checks the balance.
     */
    private InsuranceDialog.OnclickListener dialogListener = new InsuranceDialog.OnclickListener() {
        @Override
        public void btnClick(int type, int subType, int insurancePrice, String ps) {
            switch (type) {
                case 1:
                    if (subType == 1)
                        LifeInsuranceCancel(2, orderDeatilsBean.getPolicySerialNo(), ps, orderDeatilsBean.getPolicyStamp());
                    break;
                case 2:
                    // Claim state is compared with equals, so the order must carry a non-null
                    // value; "0" and "1" mean a claim exists and lead to details, any other value
                    // to the claim form.
                    String claimState = orderDeatilsBean.getClaimState();
                    if (subType == 1) {
                        if (!claimState.equals("0")&&!claimState.equals("1"))
                            startActivity(new Intent(getActivity(), InsuranceApplyAc.class)
                                    .putExtra("bean", orderDeatilsBean));
                    } else {
                        if (claimState.equals("0")||claimState.equals("1"))
                            startActivity(new Intent(getActivity(), InsuranceDeatilsAc.class)
                                    .putExtra("bean", orderDeatilsBean));
                    }
                    break;
                case 3:
                    if (subType == 2) {
                        // The field assignments must come before getUserInfoList(1), whose
                        // callback passes the user info to judBalance, which reads ps and
                        // modifyInsuarancePrice.
                        OrderDetailsFragment.this.ps = ps;
                        OrderDetailsFragment.this.modifyInsuarancePrice = insurancePrice;
                        getUserInfoList(1);
                    }
                    break;
            }

        }
    };
    /**
     * Keywords matched in the order title, filled by SimilarOrder or by IsRanking; getDuanSection
     * reads the first and, when present, the second entry.
     */
    List<String> screenReulst = new ArrayList<>();
    /**
     * Space-joined keywords sent as the "SearchStrs" extra to the similar-order screen; it keeps
     * its old value when SimilarOrder skips its work.
     */
    String SearchStrs = "";
    int counter = 0;
    /**
     * Receives the rank and game id chosen in GoodAtLocationDialog and opens the ranking screen
     * for game 107 or game 100 with a RankingInentBean; other ids do nothing.
     */
    private GoodAtLocationDialog.RechargeOnclickListener questionOnclickListener = new GoodAtLocationDialog.RechargeOnclickListener() {
        @Override
        public void Recharge(String db, String regionLogID) {
            // getDuanSection turns the matched keywords into "start,end" segment numbers, for
            // example "1,3", which become part of the ranking request.
            String duanSection = getDuanSection(screenReulst, regionLogID);
            if (orderDeatilsBean == null) return;
            // Both the chosen rank and the segment text must be non-empty; only then is the
            // analytics event sent and an activity opened.
            if (!TextUtils.isEmpty(db) && !TextUtils.isEmpty(duanSection)) {
                //友盟统计
                MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_Find");
                // Game 107 labels the area as game-zone plus "大区", while game 100 uses
                // zone-server, and each opens a different DoubleRowActivity class.
                if (regionLogID.equals(GAME_ID_107 + ""))
                    startActivity(new Intent(getActivity(), DoubleRowActivity.class).putExtra("DOUBLEROWBEAN", new RankingInentBean(regionLogID,
                            orderDeatilsBean.getSerialNo(),
                            orderDeatilsBean.getZoneServerID(),
                            orderDeatilsBean.getGame() + "-" + orderDeatilsBean.getZone() + "大区",
                            db,
                            duanSection,
                            orderDeatilsBean.getTitle(), 0)));
                else if (regionLogID.equals(GAME_ID_100 + ""))
                    startActivity(new Intent(getActivity(), io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowActivity.class).putExtra("DOUBLEROWBEAN", new RankingInentBean(regionLogID,
                            orderDeatilsBean.getSerialNo(),
                            orderDeatilsBean.getZoneServerID(),
                            orderDeatilsBean.getZone() + "-" + orderDeatilsBean.getServer(),
                            db,
                            duanSection,
                            orderDeatilsBean.getTitle(), 0)));
            }
        }
    };
    /**
     * Set while the message-add dialog is built: 6 for IsPub 3 or 4, otherwise 7.
     */
    int hintDiatype = -1;
    /**
     * Message 0 counts down pending member-list replies and starts the release flow at zero;
     * message 1000 calls Util.dismissLoading from request callbacks. onDestroy clears all pending
     * messages.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only the decrement that lands exactly on 0 starts getFollowInvoiceBean, so extra
                // messages drive the count negative without a second start.
                case 0:
                    count--;
                    if (count == 0) {
                        getFollowInvoiceBean();
                    }
                    break;
                case 1000:
                    Util.dismissLoading();
                    break;
            }
        }
    };
    /**
     * Zone index and server index found by getTop, -1 until then; once AreaLeft is set getTop
     * skips the search on later calls, and Areacenter stays -1 when no server name matches.
     */
    private int AreaLeft = -1;
    private int Areacenter = -1;
    /**
     * Channel code last passed to toShare other than 0, 3 and the copy-only 4; a value of 1
     * selects the first paste label in the share dialog, any other the second.
     */
    int shareCheck = 1;
    /**
     * Forwards the channel picked in ShareDialog to toShare.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            toShare(type);
        }
    };
    /**
     * Central dispatcher for MyDialogHint callbacks: type is the code given to create() and Kind
     * carries what the user typed, such as a reason, an amount or a pay password. Nothing happens
     * on confirm while no order is loaded.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int type, String Kind) {
            if(orderDeatilsBean==null)return;
            switch (type) {
                // modifyPsSucces is a one-shot guard: it is cleared here and set again when the
                // kind-"2" modify request errors or finishes, so a second confirm during the
                // request is ignored.
                case 1004:
                    if (modifyPsSucces) {
                        modifyPsSucces = false;
                        LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "2", Kind, "");
                    }
                    break;
                case 1016:
                    new Util().CallPhone(getActivity(),orderDeatilsBean.getMobile());
                    break;
                case 1017://实名认证
                    // Maps the stored real-name flag to the Status extra: "0" gives "12", "1"
                    // gives "11" and any other value "10".
                    String Status = Util.getHaveRealName().equals("0") ? "12" : Util.getHaveRealName().equals("1") ? "11" : "10";
                    startActivity(new Intent(getActivity(), AuthenticationActivity.class).putExtra("Status", Status).putExtra("channel", 2));
                    break;
                // Confirm of the rating prompt shown after completion: opens the app store page,
                // then records the invitation.
                case 1022:
                    OpenMarket();
                    InsertInvite();
                    break;
                // Reopens the pay-password dialog as type 5 so that its confirm runs the
                // agree-to-cancel case; the extra warning is added only for the publisher.
                case 1023:
                    new MyDialogHint<>().create(2, 5, "(请仔细确认金额是否和协商结果一致！" + (IsPublish == 1 ? "请在确认撤销之前启动游戏顶号并修改密码！避免不必要的损失。" : "") + ")请输入支付密码：", true)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getFragmentManager(), MyDialogHint.class.getName());
                    break;
                // Withdraws a cancel request: reason "1" with both amounts "0" and no password.
                case 4:
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
                    break;
                case 2001://跳转忘记支付密码页面
                    startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
                    break;
                case 5:

                    // Reads getCancelCmt() as two space-separated "label:value" tokens; a missing
                    // token or colon gives "0", as in the preview. The value halves swap with
                    // IsPublish. For "a:10 b:5" with IsPublish 0, the third argument is "5" and
                    // the fourth is "10". With IsPublish 1 they are "10" and "5".
                    String[] cmtSplit = orderDeatilsBean.getCancelCmt().split(" ");
                    String cmt0 = cmtSplit.length > 0 && cmtSplit[0].split(":").length > 1 ? cmtSplit[0].split(":")[1] : "0";
                    String cmt1 = cmtSplit.length > 1 && cmtSplit[1].split(":").length > 1 ? cmtSplit[1].split(":")[1] : "0";
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(), "2", IsPublish == 0 ? cmt1 : cmt0,
                            IsPublish == 0 ? cmt0 : cmt1, "", Kind);
                    break;
                // Reveals account and password, then starts a 30-second countdown on tv_showps
                // whose finish masks them again.
                case 1001:
                    setAccountAndPs(orderDeatilsBean, true);
                    timerForWatchPass(30, tv_showps);
                    break;
                // Kind is either a plain amount or three integer parts joined by "&~&"; parts that
                // are not integers make Integer.parseInt throw NumberFormatException.
                case 1002:
                    if (Kind.contains("&~&")) {
                        String[] split = Kind.split("&~&");
                        boolean UpDown = split.length > 2 && Integer.parseInt(split[2]) != 0;

                        // "0&~&0&~&5" sends kind "1" with "5"; "30&~&2&~&5" skips this and sends
                        // kind "0" with "30" and "2"; "0&~&0&~&0" only shows the success toast.
                        if (UpDown && Integer.parseInt(split[0]) == 0) {
                            LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", split[2], "");
                            return;
                        }
                        boolean success = !UpDown;
                        if (Integer.parseInt(split[0]) == 0) {
                            if (success)
                                ToastUtils.showShort("操作成功！");
                        } else {
                            LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "0", split[0], split[1]);
                        }
                    } else {
                        // Plain form: "0" only toasts, while any other amount such as "20" is sent
                        // as a kind-"1" modify with that amount.
                        if (Integer.parseInt(Kind) == 0) {
                            ToastUtils.showShort("操作成功！");
                        } else {
                            LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", Kind, "");
                        }
                    }
                    break;
                // Completion confirm; LevelOrderOver with flag "0" or "1" also asks whether to
                // invite a rating on success.
                case 1:
                    LevelOrderOver(orderDeatilsBean.getSerialNo(), "0", "");
                    break;
                // Confirm of the delete dialog goes to the edit path: AppointType 3 makes the
                // release screen open with modifyOrder 1.
                case 10:
                    if (orderDeatilsBean != null) {
                        AppointType = 3;
                        InternalDecision();
                    }
                    break;
                // Sends the same cancel-withdrawal request as type 4.
                case 7:
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
                    break;
                // The typed reason goes in the second argument, with "1" for the lock dialog and
                // "0" for the unlock dialog (type 14) in the third.
                case 8:
                    LevelOrderLock(orderDeatilsBean.getSerialNo(), Kind, "1");
                    break;
                case 9:
                    LevelOrderOver(orderDeatilsBean.getSerialNo(), "2", "");
                    break;
                case 16:
                    mOnClick.ChangeTab(2);
                    break;
                // Abnormal report and its withdrawal share one request, told apart by "1" (type
                // 11) and "0" (type 13).
                case 11:
                    LevelOrderAbnormal(orderDeatilsBean.getSerialNo(), Kind, "1");
                    break;
                case 13:
                    LevelOrderAbnormal(orderDeatilsBean.getSerialNo(), Kind, "0");
                    break;
                case 14:
                    LevelOrderLock(orderDeatilsBean.getSerialNo(), Kind, "0");
                    break;
                // Final confirmation carries the typed password as remark with flag "1", which
                // also triggers the rating invitation on success.
                case 15:
                    LevelOrderOver(orderDeatilsBean.getSerialNo(), "1", Kind);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void dialogCancel(int type, String Kind) {
            if (type == 10) {
                LevelOrderDelSelf(orderDeatilsBean.getSerialNo(), Kind);
            } else if (type == 2001) {
                new MyDialogHint<>().create(2, 1002, getString(R.string.hint_type1002), "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass())
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getFragmentManager(), MyDialogHint.class.getName());
            } else if (type == 6) {

                LevelOrderRequestArbitration(orderDeatilsBean.getSerialNo());
            } else if (type == 16) {
                if (orderDeatilsBean == null) return;
                if (GameID == GAME_ID_107) {
                    if (orderDeatilsBean.getIsPub() != 3)
                        startActivity(new Intent(getActivity(), OrderProblemActivity.class).putExtra("problemID", 25).putExtra("title", "首图完单图"));
                }
            }

        }
    };
    boolean modifyPsSucces = true;
    /**
     * Read by InternalDecision to tell an appointment from a renewal.
     */
    // 1代表指定，2代表抢单，3代表修改订单
    //调用意图
    private int AppointType = 0; //1制定 2续单
    /**
     * Handles the rule dialog: "close" opens ShareDialog in mode 2 when the share status is 0 and
     * mode 1 otherwise, and "intent" loads the share-bonus data; both need shareOrderBean set.
     */
    private RuleDetailDialog.OnclickListener ruleLogListener = new RuleDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String type) {
            if (type.equals("close")) {
                ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1)
                        .setmChooseListener(chooseClickListener)
                        .show(getFragmentManager(), ShareDialog.class.getName());
            } else if (type.equals("intent")) {
                getExtensionDatas();
            }
        }
    };
    /**
     * Empty until GetOrderAdvertising finds a banner; load-more refuses to page while it is empty.
     */
    String OrderAdvertisingID = ""; //广告对应的ID
    /**
     * Set true after any request that changed the order, then posted with tag "RefreshList" in
     * onDestroy so subscribers learn whether this screen changed it.
     */
    private boolean RefreshList = false;

    /**
     * Reads the order and flags from the arguments; "bean" must be present because onLazyLoadOnce
     * calls methods on it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        userid = Util.getUserId();
        orderDeatilsBean = (OrderDeatilsBean) getArguments().getSerializable("bean");
        IsPublish = getArguments().getInt("IsPublish", 0);
        path = getArguments().getInt("path",0);
        // Status text arrays indexed from 10, used here for the status label and later for share
        // text.
        statusArr = getResources().getStringArray(R.array.status_arr);
        cancelstatus_arr=getResources().getStringArray(R.array.cancelstatus_arr);
        mLayoutManager = new FullyLinearLayoutManager(MyApplication.getInstance());
        // Each listener reads the StatusN field at tap time, so new codes from setBtnStatus take
        // effect without registering again; OnMultiClickListener gets 1000 as its argument.
        tv_state1.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                Statushandling(Status1);//状态点击事件
            }
        });
        tv_state2.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                Statushandling(Status2);//状态点击事件
            }
        });
        tv_state3.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                Statushandling(Status3);//状态点击事件
            }
        });
        initRefreshLayout();//初始化刷新控件
        initAdvListView();//广告位
    }

    /**
     * Renders first and then starts the progress, system-parameter and advertising requests;
     * unlike setDetails, the later calls need orderDeatilsBean to be non-null.
     */
    @Override
    protected void onLazyLoadOnce() {
        x.task().post(new Runnable() {
            @Override
            public void run() {
                setDetails(orderDeatilsBean);
                LevelOrderProgressList(orderDeatilsBean.getSerialNo());//获取订单进度
                GetSysParam();
                GetOrderAdvertising(orderDeatilsBean.getGameID(), IsPublish, orderDeatilsBean.getStatus());
            }
        });
    }

    /**
     * 加载立即代练界面内容
     *
     * @param orderDeatilsBean 订单详情
     */
    public void setDetails(final OrderDeatilsBean orderDeatilsBean) {
        // GameID and IsPub are copied into fields first because setInsurance, setOrderTitle and
        // the helpers below read the fields rather than the bean.
        if (orderDeatilsBean != null) {
            GameID = orderDeatilsBean.getGameID();
            IsPub=orderDeatilsBean.getIsPub();
            setInsurance(orderDeatilsBean);
            setOrderTitle(orderDeatilsBean.getTitle());
            // Same choice as the tv_follow tap: find-similar for the acceptor, republish for the
            // publisher.
            tv_follow.setText(IsPublish==0?"找相似":"重发订单");
            if (!TextUtils.isEmpty(orderDeatilsBean.getUpPriceTip())) {
                tv_push_hint.setText(orderDeatilsBean.getUpPriceTip());
                tv_push_hint.setVisibility(View.VISIBLE);
            } else {
                tv_push_hint.setVisibility(View.GONE);
                tv_push_hint.setText("");
            }
            tv_details_number.setText(getString(R.string.order_serialno, orderDeatilsBean.getSerialNo()));
            tv_details_area.setText(new Util().DistrictTransformation(orderDeatilsBean.getGame(),
                    orderDeatilsBean.getZone(),
                    orderDeatilsBean.getServer()));
            tv_details_time_limit.setText(String.valueOf(orderDeatilsBean.getTimeLimit()));
            tv_security_price.setText(String.valueOf(orderDeatilsBean.getEnsure1()));
            tv_efficiency_price.setText(String.valueOf(orderDeatilsBean.getEnsure2()));
            tv_price.setText(String.valueOf(orderDeatilsBean.getPrice()));

            tv_requirement.setText(orderDeatilsBean.getRequire());
            tv_requirement_title.setText(orderDeatilsBean.getIsPub()==3?"订单要求":"代练要求");
            boolean showMsg = false;
            // For games 101 and 150 the plain game-info block stays hidden, and AccountMessage
            // shows the split rl_ms rows instead.
            if (GameID==101||GameID==150) {//这两个游戏不显示游戏信息
                showMsg = true;
            }
            tv_game_message.setText(orderDeatilsBean.getCurrInfo());
            ll_details_requirement.setVisibility(TextUtils.isEmpty(orderDeatilsBean.getRequire()) ? View.GONE : View.VISIBLE);
            ll_details_game_message.setVisibility(TextUtils.isEmpty(orderDeatilsBean.getCurrInfo())
                    || showMsg ? View.GONE : View.VISIBLE);
            int status = orderDeatilsBean.getStatus();
            // Status 16 reads the cancel status array, for example cancel status 12 reads index 2;
            // any other status reads statusArr[status - 10].
            tv_order_state.setText(status == 16 ? cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10] : statusArr[status - 10]);
            rl_order_details.setVisibility(View.VISIBLE);
            tv_release_time.setVisibility(TextUtils.isEmpty(orderDeatilsBean.getCreateDate()) ? View.GONE : View.VISIBLE);
            tv_complete_time.setVisibility(TextUtils.isEmpty(orderDeatilsBean.getEndDate()) ? View.GONE : View.VISIBLE);
            tv_take_time.setVisibility(TextUtils.isEmpty(orderDeatilsBean.getStartDate()) ? View.GONE : View.VISIBLE);
            tv_release_time.setText("发布时间：" + orderDeatilsBean.getCreateDate());
            tv_take_time.setText("接手时间：" + orderDeatilsBean.getStartDate());
            // The order-information block is hidden for status 11.
            rl_message.setVisibility(status == 11 ? View.GONE : View.VISIBLE);
            // && binds tighter than ||, so this reads (status 16 with cancel status 12, 15 or 16)
            // or status 17; those orders show the end time and hide remaining time and role name.
            if (status == 16 && (orderDeatilsBean.getCancelStatus() == 12
                    || orderDeatilsBean.getCancelStatus() == 15 || orderDeatilsBean.getCancelStatus() == 16)
                    || status==17) {
                tv_complete_time.setText("完成时间：" + orderDeatilsBean.getEndDate());
                tv_surplus_time.setVisibility(View.GONE);
                tv_game_name.setVisibility(View.GONE);
            } else {
                tv_complete_time.setVisibility(View.GONE);
                tv_game_name.setVisibility(View.VISIBLE);
                // IsPub 3 and 4 use the companion form of the role-name string.
                tv_game_name.setText(IsPub==3||IsPub==4? getResources().getString(R.string.s_pei_game_actor, orderDeatilsBean.getActor()) : getResources().getString(R.string.s_game_actor, orderDeatilsBean.getActor()));
                // Remaining time is left untouched for status 11, and the role name stays visible.
                if (status != 11) {
                    tv_surplus_time.setVisibility(View.VISIBLE);
                    tv_surplus_time.setText(getResources().getString(R.string.s_leavetime, orderDeatilsBean.getLeaveTime()));
                }
            }
            // Appoint marker only for the publisher of a non-companion order outside status 11.
            tv_zhiding.setVisibility(status != 11 && IsPublish == 1&&IsPub!=3  ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the layout space; the button appears only for the acceptor on games
            // 107 or 100 in status 12 when path is not 1, and never for IsPub 3 or 4.
            ll_find_rank.setVisibility(IsPub == 3||IsPub==4?
                    View.INVISIBLE:(((GameID == 107 || GameID == 100) && status == 12 && IsPublish != 1&&path!=1) ?
                    View.VISIBLE : View.INVISIBLE));
            // Top-up entry only for the publisher in statuses 12 to 14.
            ll_fillin_money.setVisibility((status == 12 || status == 13 || status == 14)&& IsPublish == 1? View.VISIBLE : View.GONE);
            // setLeftBottom sets the bottom labels, StatusSorting the state buttons;
            // AccountMessage runs after the status text is set because it reads tv_order_state.
            setCreaeType(orderDeatilsBean);//发布类型
            setLeftBottom(status, orderDeatilsBean);//订单状态
            StatusSorting(orderDeatilsBean);//状态整理
            Reminder(status);
            showFirstPhoto(status, orderDeatilsBean.getCancelStatus());
            AccountMessage(this.orderDeatilsBean);
            // The acceptor's level icon is shown to the publisher outside status 11: level 0 gives
            // icon 1, level 1 icon 2, any other value icon 3.
            boolean showLevel = IsPublish == 1 && status != 11;
            if (showLevel) {
                int acceptPowerLevel = this.orderDeatilsBean.getAcceptPowerLevel();
                iv_taker_level.setVisibility(View.VISIBLE);
                takers_mask.setVisibility(View.VISIBLE);
                iv_taker_level.setImageResource(acceptPowerLevel == 0 ? R.mipmap.icon_takers_level_1 :
                        acceptPowerLevel == 1 ? R.mipmap.icon_takers_level_2 : R.mipmap.icon_takers_level_3);
            } else {
                iv_taker_level.setVisibility(View.GONE);
                takers_mask.setVisibility(View.GONE);
            }
            rl_content.setVisibility(View.VISIBLE);//相似订单的视图
            //按游戏选择相似订单的关键字
            String[] keyword = null;
            if (GameID == 107) {
                keyword = Util.keyWord107;
            } else if (GameID == 100) {
                keyword = Util.keyWord100;
            } else if (GameID == 121) {
                keyword = Util.keyWord121;
            } else if (GameID == 124) {
                keyword = Util.keyWord124;
            } else if (GameID == 125) {
                keyword = Util.keyWord125;
            }else if(GameID==126){
                keyword = Util.keyWord126;
            }
            SimilarOrder(keyword, orderDeatilsBean.getTitle());
            setFollowTxt(orderDeatilsBean);

            // addTipView runs last because it checks tv_watch.isShown(), which AccountMessage has
            // just decided.
            Util.dismissLoading();
            addTipView();
        }

    }

    /**
     * 立即代练险的业务逻辑
     *
     * @param orderDeatilsBean 订单详情
     */
    private void setInsurance(final OrderDeatilsBean orderDeatilsBean) {

        // The insurance block appears only to the publisher and only when the order has a non-zero
        // premium.
        if (orderDeatilsBean.getInsurance() == 0 || IsPublish != 1) {
            rl_insurance.setVisibility(View.GONE);
        } else {
            rl_insurance.setVisibility(View.VISIBLE);
            txt_insurance_price.setText("" + orderDeatilsBean.getInsurance() + "元(最高赔付" + orderDeatilsBean.getMaxClaimAmount() + "元)");
            txt_insurance_sn.setText(orderDeatilsBean.getPolicySerialNo());//保单号
            String policyStatus = orderDeatilsBean.getPolicyStatus();
            // Policy status "10" to "13" map to four texts; any other value clears the label.
            txt_insurance_state.setText(policyStatus.equals("10") ? "账号保障中" :
                    policyStatus.equals("11") ? "理赔申请中" :
                            policyStatus.equals("12") ? "已理赔" :
                                    policyStatus.equals("13") ? "账号保障结束" : "");
            // An empty remaining-cover text leaves the previous label in place.
            if (!TextUtils.isEmpty(orderDeatilsBean.getLeavePolicy()))
                txt_insurance_time.setText(orderDeatilsBean.getLeavePolicy());
            String claimState = orderDeatilsBean.getClaimState();
            int status = orderDeatilsBean.getStatus();
            // Status 11 offers surrender; otherwise claim state "0" or "1" offers claim details
            // and any other value a new claim; the button is hidden once policy status is "13".
            txt_modify_price.setText(status == 11 ? "申请退保" : (claimState.equals("0") || claimState.equals("1")) ? "查看理赔详情" : "申请理赔");
            txt_modify_price.setVisibility(policyStatus.equals("13") ? View.GONE : View.VISIBLE);
            line3.setVisibility(orderDeatilsBean.getIsShowCancelInsurance().equals("1") ? View.VISIBLE : View.GONE);
            // An unread result for claim state "1" or "2" opens the insurance dialog, which also
            // reports the result as read.
            if ((claimState.equals("1") || claimState.equals("2")) && orderDeatilsBean.getClaimIsRead().equals("0"))
                showInsuranceDialog(2, orderDeatilsBean);//理赔结果未读时显示弹窗
            // Listeners are set again on every render, so each captures the order passed to that
            // call.
            txt_lifeClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), BaseWebActivity.class)
                            .putExtra("bean", new WebBean("代练安全险","https://m.orderhost.example/lifeSafety.html" )));
                }
            });
            txt_modify_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index 3 means status 11 and opens the surrender dialog; index 2 leads to
                    // claim details or the claim form.
                    int index = orderDeatilsBean.getStatus() == 11 ? 3 : 2;
                    if (index == 2) {
                        String claimState = orderDeatilsBean.getClaimState();
                        if (claimState.equals("0") || claimState.equals("1"))
                            startActivity(new Intent(getActivity(), InsuranceDeatilsAc.class).putExtra("bean", orderDeatilsBean));
                        else {
                            //先判断是否有实名认证
                            if (Util.getHaveRealName().equals("1"))
                                startActivity(new Intent(getActivity(), InsuranceApplyAc.class).putExtra("bean", orderDeatilsBean));
                            else
                                getUserInfoList(2);//实名认证
                        }
                    } else {
                        showInsuranceDialog(1, orderDeatilsBean);
                    }

                }
            });
            txt_surrender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), InsuranceCusService.class));
                }
            });
        }


    }

    /**
     * 判断余额是否充足
     *
     * @param userInfoListBean 用户信息
     */
    private void judBalance(UserInfoListBean userInfoListBean) {
        // Available balance is total minus frozen; for example 100 - 30 = 70 covers a premium of
        // 50.
        float balance = userInfoListBean.getSumBal() - userInfoListBean.getFreezeBal();
        if (balance - modifyInsuarancePrice >= 0.00f) {
            //余额充足
            //先判断是否设置了支付密码
            if (Util.getHavePayPass().equals("0")) {
                // Message 1000 closes the loading view opened by getUserInfoList before the prompt
                // appears.
                mHandler.sendEmptyMessage(1000);
                new MyDialogHint<>().create(1,
                        1018,
                        "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int requestCode, Object object) {
                                startActivity(new Intent(getActivity(),
                                        SetPayPsActivity.class));
                            }

                            @Override
                            public void dialogCancel(int requestCode, Object object) {

                            }
                        }).show(getFragmentManager(), MyDialogHint.class.getName());
            } else {
                // The maximum claim sent is ten times the premium, so 5 becomes "5" and "50"; type
                // 3 lets PostHttp refresh on success or offer password recovery on -3.
                LifeInsuranceModify(3,
                        orderDeatilsBean.getPolicySerialNo(),
                        modifyInsuarancePrice + "",
                        (modifyInsuarancePrice*10) + "",
                        ps, orderDeatilsBean.getPolicyStamp() + "");
            }


        } else {
            mHandler.sendEmptyMessage(1000);
            // Shortfall rounded by Math.rint, at least 1: premium 10 with 7.6 available gives 2.4
            // and then 2, while 9.7 available gives 0.3, then 0, then 1; 9.5 gives 0.5, which rint
            // rounds to 0, then 1.
            int price = (int) Math.rint(modifyInsuarancePrice - balance);
            if (price == 0) price = 1;
            //余额不足
            new MyDialogHint<>()
                    .create(3,
                            price,
                            1000,
                            getResources().getString(R.string.hint_recharge_receipt),
                            "知道了",
                            "去充值")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int requestCode, Object object) {
                            // Recharge screen opened for a result with request code 259.
                            startActivityForResult(new Intent(getActivity(),
                                    RechargeActivity.class), 259);
                        }

                        @Override
                        public void dialogCancel(int requestCode, Object object) {

                        }
                    })
                    .show(getFragmentManager(), MyDialogHint.class.getName());
        }
    }

    /**
     * Hands tv_watch to the listener with tip type 0 for the phone label and 1 for the account
     * label, then waits for the next layout of rl_content; the listener removes itself so
     * showTipView runs once after measurement.
     */
    private void addTipView() {
        if (tv_watch.isShown() && showTipViewListener != null)
            showTipViewListener.addTipView(tv_watch, rl_content, "显示号主手机".equals(tv_watch.getText()) ? 0 : 1);
        ViewTreeObserver vto = rl_content.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (showTipViewListener != null)
                    showTipViewListener.showTipView();
            }
        });
    }

    /**
     * Listener used by addTipView; without one, no tip is added or shown.
     */
    public void setShowTipViewListener(ShowTipViewListener showTipViewListener) {
        this.showTipViewListener = showTipViewListener;
    }

    /**
     * Mode 2 first reports the claim result as read, then every mode shows the dialog with
     * dialogListener handling its buttons.
     */
    private void showInsuranceDialog(int status, OrderDeatilsBean orderDeatilsBean) {
        if (status == 2) {
            LifeInsuranceClaimReadModify(orderDeatilsBean.getPolicySerialNo());
        }
        InsuranceDialog insuranceDialog = new InsuranceDialog().build(status, orderDeatilsBean);
        insuranceDialog.setBtnOnclickListener(dialogListener);
        insuranceDialog.show(getFragmentManager(), "");
    }

    /**
     * IsPub picks badge colour and text: 1 is blue "公共", 0 or 4 yellow "内部", 2 red "优质", anything
     * else the companion colour and "陪练".
     */
    private void setOrderTitle(final String s) {
        //订单来源说明
        int bgColor = IsPub == 1 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : (IsPub == 0 || IsPub == 4) ? ContextCompat.getColor(getActivity(), R.color.yellow_color) : IsPub == 2 ? ContextCompat.getColor(getActivity(), R.color.text_color_red) : ContextCompat.getColor(getActivity(), R.color.pei_color);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(getActivity(), 2))
                .setSolidColor(bgColor)
                .build();
        // View.setBackground exists from API 16, so older devices keep the default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv_order_title_head.setBackground(drawable);
        }
        tv_order_title_head.setText(IsPub == 1 ? "公共" : (IsPub == 0 || IsPub == 4) ? "内部" : IsPub == 2 ? "优质" : "陪练");
        tv_details_title.setText("　　 " + s);
    }

    /**
     * Blacklist is offered only to the acceptor who is not following, in a finished state; cancel
     * status 15 or 16 counts whatever the status. Follow is offered outside status 11 unless the
     * user is blacklisted.
     */
    private void setFollowTxt(OrderDeatilsBean orderDeatilsBean) {
        int focused = orderDeatilsBean.getFocused();
        int isBlack = orderDeatilsBean.getIsBlack();
        tv_focused.setText(focused == 0 ? "关注" : "已关注");
        tv_isBack.setText(isBlack == 0 ? "加入黑名单" : "已加入黑名单");
        int status = orderDeatilsBean.getStatus();
        int cancelStatus = orderDeatilsBean.getCancelStatus();
        //显示加入黑名单按钮
        boolean flagBlackBtn = false;
        if ((IsPublish == 0 && focused == 0)
                && (status == 17 || (status == 16 && cancelStatus == 12) || cancelStatus == 15 || cancelStatus == 16))
            flagBlackBtn = true;
        //显示关注按钮
        boolean flagFollowBtn = false;

        if (orderDeatilsBean.getStatus() != 11 && isBlack == 0)
            flagFollowBtn = true;

        ll_isBack.setVisibility(flagBlackBtn ? View.VISIBLE : View.GONE);
        ll_focused.setVisibility(flagFollowBtn ? View.VISIBLE : View.GONE);
        tv_focused.setTextColor(ContextCompat.getColor(getActivity(), focused == 0 ? R.color.text_color_blue : R.color.text_color_new_gay));
        tv_isBack.setTextColor(ContextCompat.getColor(getActivity(), isBlack == 0 ? R.color.text_color_blue : R.color.text_color_new_gay));
    }

    /**
     * The "TakeOverMsg" preference holds serials each followed by "|". For the acceptor a listed
     * serial shows the dot, and any a other than 1 hides it and removes "serial|", so "A1|B2|"
     * becomes "B2|" for A1.
     */
    private void RedHotMsg(int a) {
        if (IsPublish == 0) {
            String takeOverMsg = SPHelper.getDefaultString(getActivity(), "TakeOverMsg", "");
            if (TextUtils.isEmpty(takeOverMsg))
                return;
            if (!takeOverMsg.contains(orderDeatilsBean.getSerialNo()))
                return;
            if (a == 1) {
                iv_red_hot.setVisibility(View.VISIBLE);
            } else {
                iv_red_hot.setVisibility(View.GONE);
                String value = takeOverMsg.replace(orderDeatilsBean.getSerialNo() + "|", "");
                SPHelper.putDefaultString(getActivity(), "TakeOverMsg", value);
            }
        } else {
            // For the publisher the logic is reversed: the dot shows only in status 12 while the
            // serial is not stored, and any a other than 1 hides it and appends the serial.
            String takeOverMsg = SPHelper.getDefaultString(getActivity(), "TakeOverMsg", "");
            if (orderDeatilsBean.getStatus() != 12 || takeOverMsg.contains(orderDeatilsBean.getSerialNo()))
                return;
            if (a == 1) {
                iv_red_hot.setVisibility(View.VISIBLE);
            } else {
                iv_red_hot.setVisibility(View.GONE);
                // In this branch this order's serial plus "|" is appended to the stored value.
                SPHelper.putDefaultString(getActivity(), "TakeOverMsg", takeOverMsg + orderDeatilsBean.getSerialNo() + "|");
            }
        }
    }

    /**
     * Finished orders and status 11 get "分享" in slot 2; others get "留言" in slot 1. The empty slot
     * then gets "找相似" for the acceptor or "重发" for the publisher, so status 12 as acceptor gives
     * 留言/找相似 and status 17 as publisher 重发/分享.
     */
    private void setLeftBottom(int status, OrderDeatilsBean orderDeatilsBean) {
        tv_bottom1.setText("");
        tv_bottom2.setText("");
        if (status == 17 || status == 11 || (status == 16 && (orderDeatilsBean.getCancelStatus() == 12 || orderDeatilsBean.getCancelStatus() == 15 || orderDeatilsBean.getCancelStatus() == 16))) {
            tv_bottom2.setText("分享");

            iv_bottom2.setBackgroundResource(R.mipmap.icon_bottom_share);
            // The bottom message entry appears for finished orders but not for status 11.
            if (status != 11)
                rl_bottom_message.setVisibility(View.VISIBLE);
        } else {
            // Any value other than 2 shows the dot where RedHotMsg's serial check allows it.
            RedHotMsg(1);
            tv_bottom1.setText("留言");
            tv_bottom1.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_blue));
            iv_bottom1.setBackgroundResource(R.mipmap.icon_bottom_message);
            rl_bottom_message.setVisibility(View.GONE);
        }

        if (IsPublish == 0) {
            if ("留言".equals(tv_bottom1.getText().toString())) {
                iv_bottom2.setBackgroundResource(R.mipmap.icon_find_similar_order);
                // path 1 hides the find-similar slot.
                if (path == 1) {
                    rl2.setVisibility(View.GONE);
                }
                tv_bottom2.setText("找相似");
            } else {
                iv_bottom1.setBackgroundResource(R.mipmap.icon_find_similar_order);
                tv_bottom1.setText("找相似");
                tv_bottom1.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_content));
                if (path == 1) {
                    rl1.setVisibility(View.GONE);
                }
            }
        } else {
            if ("留言".equals(tv_bottom1.getText().toString())) {
                iv_bottom2.setBackgroundResource(R.mipmap.icon_repeat_order);
                tv_bottom2.setText("重发");
            } else {
                iv_bottom1.setBackgroundResource(R.mipmap.icon_repeat_order);
                tv_bottom1.setText("重发");
                tv_bottom1.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_content));
            }
        }
    }

    // Collects up to two keywords from str that occur in Name and joins them into SearchStrs
    private void SimilarOrder(String[] str, String Name) {
        // Runs only for the acceptor of a non-companion order with a keyword list. With keywords b
        // and c and a title holding b once and c once, b is added, no second b is found, then c
        // fills the second place, giving "b c"; a title holding b twice gives "b b".
        if (IsPublish == 0 && str != null && IsPub != 3 && IsPub != 4) {
            screenReulst.clear();
            SearchStrs = "";
            for (String value : str) {
                int firstIndex = Name.indexOf(value);
                if (firstIndex != -1 && screenReulst.size() < 2) {
                    screenReulst.add(value);
                    if (screenReulst.size() < 2) {
                        int lastIndex = Name.indexOf(value, firstIndex + 1);
                        if (lastIndex != -1) {
                            screenReulst.add(value);
                            break;
                        }
                    }
                }
            }
            if (screenReulst.size() != 0) {
                for (String value : screenReulst) {
                    if (TextUtils.isEmpty(SearchStrs)) {
                        SearchStrs = value;
                    } else {
                        SearchStrs = SearchStrs + " " + value;
                    }
                }
            } else {
                SearchStrs = "";
            }
        }
    }

    /**
     * The acceptor sees the publisher's nickname and the publisher the acceptor's; the line is
     * hidden when that name is empty.
     */
    private void setCreaeType(OrderDeatilsBean orderDeatilsBean) {
        tv_creat.setVisibility(TextUtils.isEmpty(IsPublish == 0 ? orderDeatilsBean.getCreateUserName() : orderDeatilsBean.getAcceptUserName()) ? View.GONE : View.VISIBLE);
        tv_creat.setText(IsPublish == 0 ? "发单者昵称：" + orderDeatilsBean.getCreateUserName() : "接单者昵称：" + orderDeatilsBean.getAcceptUserName());
    }

    /**
     * Status 13 texts include the hours until automatic settlement; status 15 has text only for
     * the acceptor; status 16 shows the cancel comment; an empty text hides the line.
     */
    private void Reminder(int status) {//提示留言
        String text = "";
        if (status == 13) {
            text = IsPublish == 0 ? "请耐心等待发单者验收，勿做其他操作。系统也会" + orderDeatilsBean.getLeaveVerify() + "小时后自动结算。" :
                    IsPublish == 1 ? "接单者已提交完单，请及时登录游戏核实！系统将在" + orderDeatilsBean.getLeaveVerify() + "小时后自动确认验收！" : "";
        } else if (status == 14) {
            text = "请发单者通过查看“留言信息”了解情况，并尽快处理。";
        } else if (status == 15) {
            text = IsPublish == 0 ? "请查看留言信息获悉锁定原因，尽量与发布者协商沟通解决！" : "";
        } else if (status == 16)
            text = orderDeatilsBean.getCancelCmt();

        tv_reminder.setText(text);
        tv_reminder.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only for the acceptor. Game 107, game 138 and companion orders show the first-photo hint in
     * statuses 12, 14 and 15 or in status 16 with cancel status 11 or 14, and hide it otherwise.
     */
    private void showFirstPhoto(int status, int CancelStatus) {// 首图提示
        if (IsPublish == 0) {
            if ((GameID == 107) || (IsPub == 3 || IsPub == 4) || GameID == 138) {
                if (status == 12 || status == 14 || status == 15 || (status == 16 && (CancelStatus == 11 || CancelStatus == 14))) {
                    if (GameID == 138) {
                        tv_post_photo.setText("第一次上号必须上传首图哦！");
                        tv_post_photo.setVisibility(View.VISIBLE);
                    } else {
                        String s = "第一次上号必须上传首图哦！什么是首图？";
                        // The first sentence is 13 characters long, so the underline starts at
                        // index 13 and covers only the trailing question, which opens help page
                        // 25.
                        Util.setUnderline(tv_post_photo, s, 13, s.length());
                        tv_post_photo.setVisibility(View.VISIBLE);
                        tv_post_photo.setEnabled(true);
                        tv_post_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), OrderProblemActivity.class).putExtra("problemID", 25).putExtra("title", "首图完单图"));
                            }
                        });
                    }
                } else {
                    tv_post_photo.setVisibility(View.GONE);
                }
            } else if ((GameID == 100 || GameID == 103) && (orderDeatilsBean.getGameType().equals("10"))) {
                tv_post_photo.setText("请在电脑上使用代练通登录游戏");
                tv_post_photo.setVisibility(View.VISIBLE);
                tv_post_photo.setEnabled(false);
            }
        }
    }

    private void AccountMessage(OrderDeatilsBean result) {
        boolean isMS = (GameID == 101 || GameID == 150);
        if (isMS && !TextUtils.isEmpty(result.getCurrInfo())) {

            rl_ms.setVisibility(View.VISIBLE);

            String currInfo = result.getCurrInfo();
            if(currInfo.contains("\r\n")){
                String[] split = currInfo.split("\r\n");

                if(split.length > 3 && currInfo.contains("职业和天赋")){
                    tv_ms4.setText(split[3]);
                }

                if(split.length > 2 && currInfo.contains("种族和性别")){
                    tv_ms3.setText(split[2]);
                }

                if(split.length > 1 && currInfo.contains("阵营")){
                    tv_ms2.setText(split[1]);
                }

                if(split.length > 0 && currInfo.contains("分账号")){
                    tv_ms1.setText(split[0]);
                }
            }
        } else {
            rl_ms.setVisibility(View.GONE);
        }

        // A fixed marker string in the password field means scan login: the account rows are
        // hidden and the help link is shown.
        final boolean isQrCode = "微信扫码".equals(result.getGamePass());
        boolean showPhone = !TextUtils.isEmpty(result.getGameMobile());
        // Account data is shown when a password exists in status 12, or for the publisher whenever
        // a real, non-scan password exists.
        boolean showAcc = (!TextUtils.isEmpty(result.getGamePass()) && (result.getStatus() == 12)) || (IsPublish == 1 && !TextUtils.isEmpty(result.getGamePass()) && !"微信扫码".equals(result.getGamePass()));

        tv_qrcode.setVisibility(isQrCode ? View.VISIBLE : View.GONE);
        // The acceptor sees ten asterisks unless scan login is used; the publisher sees the
        // number.
        String temp = (IsPublish == 0 && !isQrCode) ? "**********" : result.getGameMobile();
        intentUrl = result.getZone().contains("安卓") ? "https://mobile.orderhub.example/Android.html" : "https://mobile.orderhub.example/IOS.html";
        tv_count_title.setText((IsPub == 3 || IsPub == 4) ? "陪练信息" : isQrCode ? "二维码登录" : "账号信息");
        tv_watch.setVisibility(isQrCode ? View.GONE : ((IsPublish == 0 && IsPub == 3) || (IsPublish == 0 && showAcc)) ? View.VISIBLE : View.GONE);
        // isShown also needs every ancestor visible, so the label is set only when the button is
        // actually on screen.
        if (tv_watch.isShown()) {
            tv_watch.setText((IsPub == 3 || IsPub == 4) ? "显示号主手机" : "点击显示账号密码");
        }
        tv_phone.setVisibility(showPhone ? View.VISIBLE : View.GONE);
        if (tv_phone.isShown()) {
            tv_phone.setText(new StringBuilder().append((IsPub == 3 || IsPub == 4) ? "号主手机：" : "验证手机：").append(temp).toString());
        }
        // The status label set in setDetails is compared against four finished-state texts to hide
        // the password countdown.
        String orderState = tv_order_state.getText().toString();
        List<String> tempStr = Arrays.asList("已结算","协商已处理","客服已处理","客服强制撤销");
        tv_showps.setVisibility((IsPublish == 1 && !(IsPub == 3 || IsPub == 4) && showAcc && !tempStr.contains(orderState) && !isQrCode) ? View.VISIBLE : View.GONE);

        // Companion orders, and game 103 for the acceptor, never show account rows; the reveal
        // button stays only for a companion order with a phone seen by the acceptor.
        if ((IsPub == 3 || IsPub == 4 || (IsPublish == 0 && GameID == 103))) {
            rl_game_ac.setVisibility(View.GONE);
            if ((IsPub == 3 || IsPub == 4) && showPhone && IsPublish == 0) {
                tv_watch.setVisibility(View.VISIBLE);
            } else {
                tv_watch.setVisibility(View.GONE);
            }
        } else {
            // The account "111" with password "222", or no account data to show, hides the rows;
            // otherwise they are masked for the acceptor and plain for the publisher.
            if ((result.getGameAcc().equals("111") && result.getGamePass().equals("222")) || !showAcc) {
                rl_game_ac.setVisibility(View.GONE);
                tv_watch.setVisibility(View.GONE);
            } else {
                rl_game_ac.setVisibility(isQrCode ? View.GONE : View.VISIBLE);
                setAccountAndPs(result, IsPublish != 0);
            }
        }
        // The whole account section is hidden when none of its four children is shown.
        if (!tv_game_name.isShown() && !tv_surplus_time.isShown() && !tv_phone.isShown() && !rl_game_ac.isShown()) {
            ll_details_account.setVisibility(View.GONE);
        }
        // The publisher of a status-11 order sees no counterpart statistics.
        if (IsPublish == 1 && result.getStatus() == 11) {
            rl_information.setVisibility(View.GONE);
        } else {
            rl_information.setVisibility(View.VISIBLE);
            LogUtil.e("不显示：" + ((IsPublish == 1) ? "接手订单:" + result.getAcceptCount() + "单" : "发布订单:" + result.getPubCount() + "单"));
            // The publisher sees the acceptor's counts and the acceptor the publisher's rates.
            tv_information1.setText((IsPublish == 1) ? "接手订单:" + result.getAcceptCount() + "单" : "发布订单:" + result.getPubCount() + "单");

            tv_information2.setText((IsPublish == 1) ? "协商撤单:" + result.getAcceptConsultCancel() + "单" : "客服介入率:" + result.getPubCancel());
            tv_information3.setText((IsPublish == 1) ? "介入撤单:" + result.getAcceptCancel() + "单" : "结算时间:" + result.getSettleHour() + "小时内");

            int status = result.getStatus();
            int CancelStatus = result.getCancelStatus();
            // Contact details are considered only for the acceptor, outside games 100 and 138 and
            // outside finished states.
            if (IsPublish == 0
                    && (GameID != 100 && GameID != 138)
                    && status != 17 && CancelStatus != 12 && CancelStatus != 15 && CancelStatus != 16) {
                String QQ = result.getQQ();
                String MOBILE = result.getMobile();
                // Shown only when each value holds fewer than three asterisks, so "12***89" with
                // three stays hidden.
                int x1 = countStr(QQ,"*",0);
                int x2 = countStr(MOBILE,"*",0);
                if (x1 < 3 && x2 < 3) {
                    ll_information2.setVisibility(View.VISIBLE);
                    tv_information4.setText("联系扣扣:" + QQ);
                    tv_information5.setText("联系电话:" + MOBILE);
                    Util.setTextColor(tv_information4, QQ, "#72A5FF");
                    Util.setTextColor(tv_information5, MOBILE, "#72A5FF");
                }
                // A tap on the phone asks for confirmation with type 1016, whose confirm places
                // the call.
                if (!TextUtils.isEmpty(MOBILE)) {
                    tv_information5.setOnClickListener(new OnMultiClickListener(1000) {

                        @Override
                        public void onMultiClick(View v) {
                            MyDialogHint<Object> myDialogHint = new MyDialogHint<Object>();
                            myDialogHint.create(1, 1016, "是否呼叫：" + MOBILE, "呼叫")
                                    .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                    .show(getFragmentManager(), MyDialogHint.class.getName());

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

    // Counts the occurrences of target in str, starting from count.
    public int countStr(String str, String target, int count) {

        // Each recursive call drops the text through the first match and adds one, so "a*b*c"
        // returns 2; str must be non-null.
        LogUtil.e("counter:"+count);

        if(str.contains(target)){
            int i = str.indexOf(target)+target.length();
            return countStr(str.substring(i),target,count + 1);
        }else {
            return count;
        }

    }

    /**
     * true reveals the real phone in colour and false masks it; either way the account and
     * password follow the same flag.
     */
    private void watchPhone(boolean isFor) {
        boolean flag = isFor;
        if (flag) {
            tv_phone.setText(new StringBuilder().append((IsPub == 3 || IsPub == 4) ? "号主手机：" : "验证手机：").append(orderDeatilsBean.getGameMobile()).toString());
            Util.setTextColor(tv_phone, orderDeatilsBean.getGameMobile(), "#72A5FF");
        } else {
            tv_phone.setText(new StringBuilder().append((IsPub == 3 || IsPub == 4) ? "号主手机：" : "验证手机：").append("**********").toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tv_phone.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_content));
            }
        }
        setAccountAndPs(orderDeatilsBean, flag);
    }

    /**
     * A revealed value is coloured from just after the full-width colon to the end; a masked line
     * is grey throughout. Without a colon, indexOf gives -1, so colouring starts at 0.
     */
    private void setAccountAndPs(OrderDeatilsBean result, boolean isFor) {
        tv_account.setText(getResources().getString(R.string.s_account, (isFor ? result.getGameAcc() : "**********")));
        tv_password.setText(getResources().getString(R.string.s_password, (isFor ? result.getGamePass() : "**********")));
        String accc = tv_account.getText().toString();
        String pass = tv_password.getText().toString();
        if (isFor) {
            setTextColor(tv_account, accc.indexOf("：") + 1, accc.length(), "#72A5FF");
            setTextColor(tv_password, pass.indexOf("：") + 1, pass.length(), "#72A5FF");
        } else {
            setTextColor(tv_account, 0, accc.length(), "#8f8f8f");
            setTextColor(tv_password, 0, pass.length(), "#8f8f8f");
        }
    }

    /**
     * Builds a SpannableString from the current text, so earlier spans are kept and the new one is
     * added over start..end.
     */
    private void setTextColor(TextView textView, int start, int end, String color) {
        Spannable spannable = new SpannableString(textView.getText());
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Code 8 makes ShareOrder open the channel chooser instead of sharing directly.
     */
    public void share() {
        if (orderDeatilsBean != null) {
            ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(),8);
        }
    }

    /**
     * Decides by the slot's label text, so it always matches what setLeftBottom wrote; messages
     * open with request code 1.
     */
    private void toNext(int type) {
        String text = (type == 1 ? tv_bottom1 : tv_bottom2).getText().toString();
        if ("找相似".equals(text)) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "similar_order");
            startActivity(new Intent(getActivity(), SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs).putExtra("GameID", GameID + "").putExtra("IsPub", IsPub).putExtra("SourceOrder", orderDeatilsBean.getTitle()));
        } else if ("留言".equals(text)) {
            RedHotMsg(2);
            MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_LeaveMessage");
            startActivityForResult(new Intent(getActivity(), OrderMessageActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()).putExtra("OrderTitle", orderDeatilsBean.getTitle()).putExtra("IsPub", IsPub + ""), 1);
        } else if ("重发".equals(text)) {
            if (orderDeatilsBean != null) {
                AppointType = 2;
                InternalDecision();
                MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Repeat");
            }
        } else if ("分享".equals(text)) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Share");
            share();
        }
    }

    /**
     * Two-column grid; a tap opens the item's target and then reports the click for statistics.
     */
    private void initAdvListView() {
        advList = new ArrayList<>();
        advAdapter = new OrderAdvAdapter(getActivity());
        recycleview_adv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recycleview_adv.setAdapter(advAdapter);
        advAdapter.setMyOnlickClick((bean, position) -> {
            DistinguishIntent(bean.getType(), bean.getValue(), bean.getTitle());
            AddStatistics(bean.getId()+"");
        });

    }

    /**
     * Type 0 asks for an update, 1 opens a web page, 2 a product, 3 to 5 a product list with that
     * type, 6 a plain content page; other types do nothing.
     */
    private void DistinguishIntent(int type, String value, String title) {
        switch (type) {
            case 0:
                ToastUtils.showShort("请更新到最新版本后再使用此功能");
                break;
            case 1:
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(title,value)));
                break;
            case 2:
                int ProductSkuID = -1;
                if(!TextUtils.isEmpty(value)) {
                    // "x|123" gives 123 and "45" gives 45; an empty value keeps -1, and text that
                    // is not an integer throws NumberFormatException.
                    if (value.contains("|")){
                        ProductSkuID = Integer.parseInt(value.substring(value.indexOf("|") + 1));
                    }else {
                        ProductSkuID = Integer.parseInt(value);
                    }
                }
                startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("ProductSkuID",ProductSkuID).putExtra("CategoryID",-1));
                break;
            case 3:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value",value).putExtra("type",3));
                break;
            case 4:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value",value).putExtra("type",4));
                break;
            case 5:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value",value).putExtra("type",5));
                break;
            case 6:
                startActivity(new Intent(getActivity(), AddActivity.class).putExtra("title",title).putExtra("body",value));
                break;
        }
    }

    //更新广告列表
    private void setAdvChildList(OrderAdvertisingChild data) {
        // Message holds the total count as text, empty meaning 0; page 1 replaces the list and
        // ends refreshing, later pages append and end loading more.
        AdvRecount = data.getMessage().isEmpty() ? 0 : Integer.parseInt(data.getMessage());
        if (!data.getResult().isEmpty()) {
            if (AdvPageIndex == 1) {
                advList = data.getResult();
                advAdapter.setLists(advList, null);
                mRefreshLayout.endRefreshing();
            } else {
                advList.addAll(data.getResult());
                advAdapter.notifyDataSetChanged();
                mRefreshLayout.endLoadingMore();
            }
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        // The second constructor argument is true.
        refreshViewHolder = new BGANormalRefreshViewHolder(mApp, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The load-more footer view is turned off.
        mRefreshLayout.setIsShowLoadingMoreView(false);
    }

    public void beginRefreshing() {
        mRefreshLayout.beginRefreshing();
    }

    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Another page is requested only once a banner id exists and AdvPageSize * AdvPageIndex is
        // below the total; the index is raised before the request so it asks for the new page.
        if (!OrderAdvertisingID.isEmpty() && AdvRecount != 0 && AdvPageSize * AdvPageIndex < AdvRecount) {
            AdvPageIndex = AdvPageIndex + 1;
            try {
                // Pauses one second before showing the dialog and sending the request.
                Thread.sleep(1000);//延时1秒
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Util.showDialog(getFragmentManager());
            GetOrderAdvertisingChild(1, AdvPageIndex, AdvPageSize, OrderAdvertisingID);
        } else {
            refreshLayout.endLoadingMore();
        }
        // Returning true keeps the layout in loading-more state until endLoadingMore is called.
        return true;
    }

    /**
     * xUtils routes clicks on every listed id to this method, which switches on the clicked view's
     * id.
     */
    @Event(value = {R.id.tv_more_similar_order, R.id.tv_follow, R.id.txt_copy_sn, R.id.ll_fillin_money, R.id.rl_bottom_message, R.id.ll_message,
            R.id.tv_details_number, R.id.ll_copy, R.id.ll_photo, R.id.ll_qq, R.id.ll_wx, R.id.ll_share_copy, R.id.ll_showps, R.id.ll_find_rank, R.id.ll_guarantee_definition,
            R.id.ll_isBack, R.id.ll_focused, R.id.tv_watch, R.id.tv_qrcode, R.id.tv_account, R.id.tv_password, R.id.tv_game_name, R.id.rl1, R.id.rl2, R.id.tv_zhiding}
    )
    private void orderdetailsfragmentOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_similar_order:
                startActivity(new Intent(getActivity(), SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs)
                        .putExtra("GameID", GameID + "").putExtra("IsPub", IsPub).putExtra("SourceOrder", orderDeatilsBean.getTitle()));
                break;
            // The acceptor goes to similar orders; the publisher republishes with AppointType 2.
            case R.id.tv_follow:
                if (IsPublish == 0) {
                    startActivity(new Intent(getActivity(), SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs)
                            .putExtra("GameID", GameID + "").putExtra("IsPub", IsPub).putExtra("SourceOrder", orderDeatilsBean.getTitle()));
                } else {
                    if (orderDeatilsBean != null) {
                        AppointType = 2;
                        InternalDecision();
                        MobclickAgent.onEvent(MyApplication.getInstance(),"Orderdetails_Repeat");
                    }
                }
                break;
            case R.id.txt_copy_sn:
                // Copies the policy number shown in the insurance block.
                Util.setClipboard(getActivity(), txt_insurance_sn.getText().toString());
                ToastUtils.showShort("已复制到粘贴板");
                break;
            // Top-up amount dialog; its confirm lands in case 1002 of the dispatcher.
            case R.id.ll_fillin_money:
                //显示您可以补款了
                new MyDialogHint<>().create(2, 1002, getString(R.string.hint_type1002)
                        , "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass())
                        .setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case R.id.rl_bottom_message:
                if (orderDeatilsBean == null) {
                    return;
                }
                RedHotMsg(2);
                MobclickAgent.onEvent(MyApplication.getInstance(),"Orderdetails_LeaveMessage");
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                        .putExtra("OrderTitle",orderDeatilsBean.getTitle()).putExtra("IsPub", IsPub + ""), 1);
                break;
            case R.id.ll_message:
                RedHotMsg(2);
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                        .putExtra("OrderTitle",orderDeatilsBean.getTitle()).putExtra("IsPub", IsPub + ""), 1);
                break;

            // Fetches the share link and copies the order summary to the clipboard.
            case R.id.tv_details_number:
                if (orderDeatilsBean == null) {
                    return;
                }
                CopyShareContent(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub());
                break;
            case R.id.ll_copy:
                if (orderDeatilsBean == null) {
                    return;
                }
                CopyShareContent(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub());
                MobclickAgent.onEvent(MyApplication.getInstance(),IsPublish == 1?"order_copy_fa":"order_copy_jie");
                break;
            case R.id.ll_photo:
                if (orderDeatilsBean == null) {
                    return;
                }
                // Channel codes 3, 2, 1 and 4 go to toShare once the share link is fetched: 3
                // makes an image, 4 copies text, and the others open the paste dialog.
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 3);
                break;
            case R.id.ll_qq:
                if (orderDeatilsBean == null) {
                    return;
                }
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 2);
                break;
            case R.id.ll_wx:
                if (orderDeatilsBean == null) {
                    return;
                }
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 1);
                break;
            case R.id.ll_share_copy:
                if (orderDeatilsBean == null) {
                    return;
                }
                ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), 4);
                break;
            case R.id.ll_showps:
                // Password change dialog; confirm sends a kind-"2" modify with the typed password.
                new MyDialogHint<>().create(2, 1004, getString(R.string.hint_type1004)
                        , "请输入修改密码", "请输入修改密码", 145, false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case R.id.ll_find_rank:
                if (orderDeatilsBean != null) {
                    IsRanking(orderDeatilsBean.getSerialNo(), GameID + "");
                }
                break;
            case R.id.ll_guarantee_definition:
                startActivity(new Intent(getActivity(), OrderProblemActivity.class).putExtra("problemID", 8)
                        .putExtra("title", "保证金定义"));
                break;
            case R.id.ll_isBack:
                if (orderDeatilsBean == null) {
                    return;
                }
                // Adding asks first, and the second button sends operation 4; removing sends
                // operation 5 at once. The target is the acceptor for the publisher and the
                // creator otherwise.
                if (orderDeatilsBean.getIsBlack() == 0) {
                    new MyDialogHint<>().create(1, 2020, "您不能看到黑名单用户发布的订单，黑名单用户也不能接手您发布的订单，请确定是否将" + orderDeatilsBean.getCreateUserName() + "加入黑名单"
                            , "确定", "取消").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                        @Override
                        public void dialogCancel(int type, Object data) {
                            UserOperation(4, IsPublish == 1 ? orderDeatilsBean.getAcceptUserID() + "" : orderDeatilsBean.getCreateUserID() + "");
                        }

                        @Override
                        public void dialogconfirm(int type, Object data) {

                        }
                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    UserOperation(5, IsPublish == 1 ? orderDeatilsBean.getAcceptUserID() + "" : orderDeatilsBean.getCreateUserID() + "");
                }
                break;
            case R.id.ll_focused:
                if (orderDeatilsBean == null) {
                    return;
                }
                // Operation 2 follows and 3 unfollows, depending on the current flag.
                UserOperation(orderDeatilsBean.getFocused() == 0 ? 2 : 3, IsPublish == 1 ? orderDeatilsBean.getAcceptUserID() + "" : orderDeatilsBean.getCreateUserID() + "");
                break;
            case R.id.tv_watch:
                // Type 3 re-checks the order: a changed status re-renders, otherwise the message
                // request leads to the reveal dialog and the 30-second timer.
                getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 3);
                break;
            case R.id.tv_qrcode:
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("如何用二维码登录", intentUrl)));
                break;
            case R.id.tv_account:
                String account = tv_account.getText().toString();
                // Copies only the text after the full-width colon, and only when the value is not
                // masked.
                if (!account.contains("***") && account.contains("：")) {
                    Util.setClipboard(getActivity(), account.substring(account.indexOf("：") + 1, account.length()));
                    ToastUtils.showShort("游戏账号复制成功！");
                }
                break;
            case R.id.tv_password:
                String password = tv_password.getText().toString();
                if (!password.contains("***") && password.contains("：")) {
                    Util.setClipboard(getActivity(), password.substring(password.indexOf("：") + 1, password.length()));
                    ToastUtils.showShort("游戏密码复制成功！");
                }
                break;
            case R.id.tv_game_name:
                String nickName = tv_game_name.getText().toString();
                if (nickName.contains("：")) {
                    Util.setClipboard(getActivity(), nickName.substring(nickName.indexOf("：") + 1, nickName.length()));
                    ToastUtils.showShort("游戏角色名复制成功！");
                }
                break;
            case R.id.rl1:
                toNext(1);
                break;
            case R.id.rl2:
                toNext(2);
                break;
            case R.id.tv_zhiding:
                //1制定 2续单
                MobclickAgent.onEvent(MyApplication.getInstance(),"Orderdetails_Appoint");
                // AppointType 1 marks an appointment, so InternalDecision may add the acceptor as
                // a member first.
                AppointType = 1;
                InternalDecision();
                break;
        }
    }

    /**
     * The server returns 1 when ranking is allowed; keywords are taken again from the title, and
     * only when at least one matches does the position dialog open, its choice going to
     * questionOnclickListener.
     */
    private void IsRanking(String serialNo, String GameID) {
        Observable.getInstance()
                .IsRanking(serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Util.showCancleDialog(getFragmentManager(), true);
                    }

                    @Override
                    public void onNext(Integer s) {
                        if (s == 1) {
                            //1是显示
                            if (GameID.equals("107")) {
                                screenReulst = new Util().SimilarOrder(Util.keyWord107, orderDeatilsBean.getTitle());
                            } else if (GameID.equals("100")) {
                                screenReulst = new Util().SimilarOrder(Util.keyWord100, orderDeatilsBean.getTitle());
                            }
                            if (screenReulst.size() > 0) {
                                List<String> traspots = new ArrayList<>();
                                String[] strArray = getResources().getStringArray(R.array.pos);
                                for (String it : strArray) {
                                    traspots.add(it);
                                }
                                GoodAtLocationDialog.create(traspots, GameID).setRechargeOnclickListener(questionOnclickListener).show(getFragmentManager(), "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and completion both close the cancellable loading opened in
                        // onSubscribe.
                        Util.dismissCancleLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissCancleLoading();
                    }
                });
    }

    //根据用户打标截取新的游戏坐标
    private String getDuanSection(List<String> list, String GameID) {
        // Looks up the positions of the chosen keywords in the game's list and maps them to
        // segments; for game "107", keywords at indices 3 and 8 give 1 and 3, so "1,3", and one
        // keyword at 5 gives "2,2". Unmatched stays 0, and list must not be empty.
        String[] strings = {};
        if (GameID.equals("107")) {
            strings = Util.keyWord107;
        } else {
            // Every id other than "107" uses the game-100 keywords and segment table.
            strings = Util.keyWord100;
        }
        int one = 0, end = 0;// one起始点，end结束点
        for (int i = 0; i < strings.length; i++) {
            String it = strings[i];
            if (list.size() == 2 && list.get(1).equals(it)) {
                end = GameID.equals("107") ? getDuanLocationWz(i) : getDuanLocationLOL(i);
            }
            if (list.get(0).equals(it)) {
                one = GameID.equals("107") ? getDuanLocationWz(i) : getDuanLocationLOL(i);
                if (list.size() == 1) {
                    end = one;
                }
            }
        }
        return one + "," + end;
    }

    private void InternalDecision() {
        // MembersID is cleared on every call so ids from an earlier flow are not reused.
        MembersID = "";
        if (orderDeatilsBean != null) {
            // The loading view opened here is closed when getFollowInvoiceBean completes or fails,
            // or by the error paths of addMember and the rights query.
            Util.showDialog(getFragmentManager());
            // For IsPub other than 0 and 4, an appointment on a status-11 order by a non-member
            // adds the member first; other appointments use the acceptor id, and republish or edit
            // sends no member id.
            if (IsPub != 0 && IsPub != 4) {
                if (AppointType == 1) {
                    if (orderDeatilsBean.getStatus() == 11) {
                        if (orderDeatilsBean.getIsMember() == 0) {
                            addMember(orderDeatilsBean.getAcceptUID(), orderDeatilsBean.getSerialNo());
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
            } else {
                // For IsPub 0 or 4, status 11 gathers member ids from the rights query; any other
                // status uses the acceptor id.
                if (orderDeatilsBean.getStatus() == 11) {
                    LevelOrderRightInfo(orderDeatilsBean.getSerialNo());
                } else {
                    MembersID = orderDeatilsBean.getAcceptUserID() + "";
                    getFollowInvoiceBean();
                }
            }
        }
    }

    /**
     * Receives the code of the tapped state button, as set by setBtnStatus.
     */
    private void Statushandling(int Status) {
        switch (Status) {
            case 16:
                if (orderDeatilsBean != null) {
                    AppointType = 3;
                    InternalDecision();
                }
                break;
            case 1:
                if (orderDeatilsBean == null)
                    return;
                // The left button of the upload prompt reads "示例图" only for game 107 outside IsPub
                // 3.
                boolean b = GameID == 107 && orderDeatilsBean.getIsPub() != 3;
                if (photoBean != null) {
                    // Fewer than two progress entries, or none loaded, opens the upload prompt
                    // (type 16); otherwise the completion confirm (type 1).
                    if (photoBean.getLevelOrderProgressList().size() < 2) {
                        new MyDialogHint().create(1, 16, getString(R.string.hint_type1_2), b ? "示例图" : "取消", "去上传").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                    } else {
                        new MyDialogHint().create(1, 1, getString(R.string.hint_type1_1), -1, "#ff0000", "？").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                    }
                } else {
                    new MyDialogHint().create(1, 16, getString(R.string.hint_type1_2), b ? "示例图" : "取消", "去上传").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                }
                break;
            case 2:
                // The acceptor in status 12 is warned first, and the second button opens the
                // cancel screen with the progress list; other cases open it directly.
                if (orderDeatilsBean != null && IsPublish == 0 && orderDeatilsBean.getStatus() == 12 ) {
                    new MyDialogHint().create(1,2019,"若非账号原因导致无法继续代练，请勿中途撤销订单，否则发单者有权要求赔偿！","继续","取消")
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int tag, Object obj) {

                                }

                                @Override
                                public void dialogCancel(int tag, Object obj) {
                                    startActivity(new Intent(getActivity(), OrderRevocationActivity.class).putExtra("GameID", GameID).putExtra("bean", orderDeatilsBean).putExtra("Flag", "0")
                                            .putExtra("IsPublish", IsPublish).putExtra("photoBean", photoBean));
                                }
                            })
                            .show(getFragmentManager(),MyDialogHint.class.getSimpleName());
                } else {
                    startActivity(new Intent(getActivity(), OrderRevocationActivity.class).putExtra("GameID", GameID).putExtra("bean", orderDeatilsBean).putExtra("Flag", "0")
                            .putExtra("IsPublish", IsPublish));
                }
                break;
            case 4:
                // Cancel withdrawal is refused while a button still offers code 7.
                if (Status1 == 7 || Status2 == 7||Status3 == 7) {
                    ToastUtils.showShort("请先取消客服介入，方可进行取消撤销");
                    return;
                }
                new MyDialogHint().create(1, 4, getString(R.string.hint_type4), false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 9:
                new MyDialogHint().create(1, 9, getString(R.string.hint_type9), false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 6:
                // Orders whose price and both deposits are zero cannot ask for arbitration.
                if (orderDeatilsBean.getEnsure1() == 0 && orderDeatilsBean.getEnsure2() == 0 && orderDeatilsBean.getPrice() == 0) {
                    ToastUtils.showShort("本订单代练费用及保证金均为0，不可申请客服介入~");
                    return;
                }
                // 申请客服介入
                if (orderDeatilsBean.getIntervention().equals("1")) {
                    EstimatedTime();
                } else {
                    new MyDialogHint().create(1, 6, getString(GameID == 100 ? R.string.hint_type6_1 : R.string.hint_type6_2), "客服介入", "我知道了").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                }
                break;
            case 8:
                new MyDialogHint().create(2, 8, getString(R.string.hint_type8), "请输入原因", "请输入锁定的原因", 1, "#E65050", "若要终止代练，请务必登录游戏顶号并修改密码！", false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 5:
                // With cancel status 14 the user may wait or agree; agreeing reopens the
                // pay-password dialog as type 5.
                if (orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 14) {
                    new MyDialogHint().create(1, 1023, "订单在客服介入中，您可以等待官方处理。若您同意对方发起的撤销，可继续点击同意。", "等待", "同意").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                    return;
                }
                String s = "";
                String te = "";
                String Income = "";
                String cancelCmt = orderDeatilsBean.getCancelCmt();
                // The comment holds two space-separated tokens; the +3 skips each three-character
                // label, so "支出:10 收入:5" gives 10 and 5.
                if (cancelCmt.contains(" ")) {
                    String[] split = cancelCmt.split(" ");
                    if (split.length > 1) {
                        if (split[0].contains("支出:")) {
                            te = split[0].substring(split[0].indexOf("支出:") + 3, split[0].length());
                        }
                        if (split[1].contains("收入:")) {
                            Income = split[1].substring(split[1].indexOf("收入:") + 3, split[1].length());
                        }
                    }
                }
                s = IsPublish==1?"一旦确定撤销资金将直接收入支出，请确认后再输入支付密码！":"一旦点击确定资金将直接收入支出，请确认后再输入支付密码！";
                String s1 = IsPublish == 1 ? ("同意撤销后，您将支付代练费" + te + "元，获赔保证金") : ("同意撤销后，您将赔偿保证金" + te + "元，收入代练费");
                String message = s1 + Income + "元\n" + s;
                // Confirming sends the agree-to-cancel request with the typed pay password.
                new MyDialogHint().create(2, 5, message, true).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 7:
                new MyDialogHint().create(1, 7, getString(R.string.hint_type7), false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 10:
                // Delete dialog: the second button deletes with the reason, the first goes to edit
                // through case 10.
                new MyDialogHint().create(2, 10, getString(R.string.hint_type10), "填写删除原因", "请您认真填写，我们一定改进！", 120, 1, "修改价格", "确定删除", false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 11:
                startActivity(new Intent(getActivity(), OrderAbnormalActivity.class).putExtra("GameID", GameID).putExtra("bean", orderDeatilsBean).putExtra("Flag", "1")
                        .putExtra("IsPublish", IsPublish));
                break;
            case 13:
                new MyDialogHint().create(2, 13, getString(R.string.hint_type13), "请输入原因", "请输入取消异常的原因", 1, false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 14:
                new MyDialogHint().create(2, 14, getString(R.string.hint_type14), "请输入原因", "请输入解锁的原因", 1, false).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 15:
                new MyDialogHint().create(2, 15, getString(R.string.hint_type15), -1, "#ff0000", "！").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                break;
        }
    }

    private void getFollowInvoiceBean() {
        // gefollowInvoiceBean reads stored zone data, so it runs on an io thread; the
        // bindUntilEvent transformer disposes the subscription when the fragment is destroyed.
        io.reactivex.Observable.just("").map(new Function<Object, FollowInvoiceBean>() {

            @Override
            public FollowInvoiceBean apply(Object object) throws Exception {
                return gefollowInvoiceBean();
            }
        }).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new io.reactivex.Observer<FollowInvoiceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowInvoiceBean invoiceBean) {
                        followInvoiceBean = invoiceBean;
                        // For the listed games, appointments and orders whose InGoodPrice is not 2
                        // open the evaluation form; InGoodPrice 2 and all other games open the
                        // other release form. Companion orders use type 4 or 2.
                        if (GameID == 107 || GameID == 100 || GameID == 124 || GameID == 121 || GameID == 110 || GameID == 136 || GameID == 138 || GameID == 101 || GameID == 133) {
                            if (AppointType == 1) {//指定代练
                                followInvoiceBean.setMembersID(MembersID);
                                startActivityForResult(new Intent(getActivity(), ReleaseEvaluationActivity.class).putExtra("type", IsPub == 3 || IsPub == 4 ? 4 : 3).putExtra("modifyOrder", -1).putExtra("zhiding", 1).putExtra("bean", followInvoiceBean)
                                        .putExtra("AutoAppoint", orderDeatilsBean.getAutoAppoint()), 17);
                            } else {
                                if (orderDeatilsBean.getInGoodPrice() == 2) {
                                    followInvoiceBean.setMembersID(MembersID);
                                    // modifyOrder is 1 only for edits (AppointType 3) and zhiding
                                    // 1 only for appointments; the result returns with request
                                    // code 17.
                                    startActivityForResult(new Intent(getActivity(), ReleaseOthersActiviy.class).putExtra("type", IsPub == 3 || IsPub == 4 ? 2 : 1).putExtra("modifyOrder", AppointType == 3 ? 1 : -1)
                                            .putExtra("zhiding", AppointType == 1 ? 1 : -1).putExtra("followInvoiceBean", followInvoiceBean).putExtra("AutoAppoint", orderDeatilsBean.getAutoAppoint()), 17);
                                } else {
                                    followInvoiceBean.setMembersID(MembersID);
                                    startActivityForResult(new Intent(getActivity(), ReleaseEvaluationActivity.class).putExtra("type", IsPub == 3 || IsPub == 4 ? 4 : 3).putExtra("modifyOrder", AppointType == 3 ? 1 : -1).putExtra("zhiding", AppointType == 1 ? 1 : -1).putExtra("bean", followInvoiceBean)
                                            .putExtra("AutoAppoint", orderDeatilsBean.getAutoAppoint()), 17);
                                }
                            }
                        } else {
                            followInvoiceBean.setMembersID(MembersID);
                            startActivityForResult(new Intent(getActivity(), ReleaseOthersActiviy.class).putExtra("type", IsPub == 3 || IsPub == 4 ? 2 : 1).putExtra("modifyOrder", AppointType == 3 ? 1 : -1)
                                    .putExtra("zhiding", AppointType == 1 ? 1 : -1).putExtra("followInvoiceBean", followInvoiceBean).putExtra("AutoAppoint", orderDeatilsBean.getAutoAppoint()), 17);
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
     * Moves the server named "默认服" to the front of each zone, then finds the order's zone and
     * server. Returns "ZoneServerID&zone/server&AreaLeft&Areacenter&title", such as
     * "123&Z/S&0&2&T".
     */
    private String getTop() {
        if (AreaZoneList == null)
            AreaZoneList = getAreaZoneList();
        for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
            if (GameID == gameZoneServerListBean.getGameID()) {
                AreaZoneList = gameZoneServerListBean.getZoneList();
                // 把"默认服"移到每个区的首位
                for (GameZoneServerListBean.ZoneListBean zoneListBean : AreaZoneList) {
                    for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                        if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                            zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(i));
                        }
                    }
                }
                break;
            }
        }
        StringBuilder AreaALL = new StringBuilder();

        for (int i = 0; i < AreaZoneList.size(); i++) {
            // The search runs only while AreaLeft is -1, so later calls keep the earlier indices;
            // Areacenter is found after the default server was moved first.
            if (AreaLeft == -1) if (AreaZoneList.get(i).getZoneName().equals(orderDeatilsBean.getZone())) {
                AreaLeft = 0;
                for (int k = 0; k < AreaZoneList.get(i).getServerList().size(); k++) {
                    if (AreaZoneList.get(i).getServerList().get(k).getServerName().equals(orderDeatilsBean.getServer())) {
                        Areacenter = k;
                        break;
                    }
                }
                break;
            }
        }
        AreaALL.append(orderDeatilsBean.getZoneServerID() + "&" + (orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer()) + "&" + AreaLeft + "&" + Areacenter + "&" + orderDeatilsBean.getTitle());

        return AreaALL.toString();
    }

    /**
     * getTop runs first because it sets AreaLeft and Areacenter, which are copied on the next
     * lines.
     */
    private FollowInvoiceBean gefollowInvoiceBean() {
        FollowInvoiceBean followInvoiceBean = new FollowInvoiceBean();
        followInvoiceBean.setTop(getTop());
        followInvoiceBean.setAreacenter(Areacenter);
        followInvoiceBean.setAreaLeft(AreaLeft);
        followInvoiceBean.setArea(orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer());
        followInvoiceBean.setOrderDeatilsBean(orderDeatilsBean);
        followInvoiceBean.setTitle(orderDeatilsBean.getTitle());
        followInvoiceBean.setPageTitle(orderDeatilsBean.getGame() + (orderDeatilsBean.getIsPub() != 3 ? "代练" : "陪练"));
        followInvoiceBean.setGameID(GameID + "");
        followInvoiceBean.setAreaZoneList(AreaZoneList);
        followInvoiceBean.setZoneList(AreaZoneList);
        followInvoiceBean.setZoneServerID(orderDeatilsBean.getZoneServerID());
        String require = "";
        // An empty requirement falls back to a game-specific hint for games 107 and 124 and to a
        // general one otherwise.
        if (TextUtils.isEmpty(orderDeatilsBean.getRequire())) {
            if (GameID == 107)
                require = getString(R.string.s_release_hint);
            else if (GameID == 124)
                require = getString(R.string.s_release_hint_124);
            else
                require = getString(R.string.s_training_requirements);
        } else {
            require = orderDeatilsBean.getRequire();
        }
        followInvoiceBean.setRequire(require);
        // Companion orders use enter type 2 and page title "陪练"; all others use 1 and "代练".
        followInvoiceBean.setEnterType(orderDeatilsBean.getIsPub() != 3 ? 1 : 2);
        return followInvoiceBean;
    }

    private List<GameZoneServerListBean.ZoneListBean> getAreaZoneList() {
        List<GameZoneServerListBean.ZoneListBean> getgameZoneServerList = null;
        try {
            // Parses the stored JSON and returns the zones of the current game; any exception is
            // printed and null is returned, and null is also returned when no game matches.
            String gameInfosStr = SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, "");
            gameZoneServerList = GsonTools.fromJsonArray(gameInfosStr, GameZoneServerListBean.class);
            for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
                if (GameID == gameZoneServerListBean.getGameID()) {
                    getgameZoneServerList = gameZoneServerListBean.getZoneList();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return getgameZoneServerList;
    }

    /**
     * @param timer 秒
     *              显示手机号点击事件
     */
    public void timerForWatchPhone(int timer) {
        // Cancels any running reveal timer, disables the button and reveals phone and account;
        // each tick shows the label with whole seconds left, and the finish masks again and
        // re-enables the button.
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        tv_watch.setEnabled(false);
        watchPhone(true);
        String str = orderDeatilsBean.getIsPub() == 3 ? "显示号主手机" : "点击显示账号密码";

        countDownTimer1 = new CountDownTimer(timer * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tv_watch.setText(str + (int) (l / 1000));
            }

            @Override
            public void onFinish() {
                tv_watch.setText(str);
                watchPhone(false);
                tv_watch.setEnabled(true);
            }
        }.start();
    }

    public void timerForWatchPass(final int timer, final TextView view) {
        // Same pattern for the password label; the caller reveals the values first, and the finish
        // masks account and password again.
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        view.setEnabled(false);
        countDownTimer2 = new CountDownTimer(timer * 1000, 1000) {
            @Override
            public void onTick(long l) {
                view.setText("显示密码(" + l / 1000 + "s)");


            }

            @Override
            public void onFinish() {
                view.setText("显示密码");
                setAccountAndPs(orderDeatilsBean, false);
                view.setEnabled(true);
            }
        }.start();
    }

    /**
     * @param orderDeatilsBean 订单详情
     *                         状态  判断按钮
     */
    private void StatusSorting(OrderDeatilsBean orderDeatilsBean) {
        // Maps status and the user's role to three button codes and labels; -1 hides a slot. For
        // example status 12 as acceptor gives 11, 2 and 1, and as publisher 2 then 8 or 14
        // depending on the lock.
        switch (orderDeatilsBean.getStatus()) {
            case 10:
                setBtnStatus(-1, -1, -1, "", "", "");
                break;
            case 11:
                // Status 11 gives the publisher delete (10) and edit (16), and the acceptor one
                // middle button with code 12.
                setBtnStatus(IsPublish == 1 ? 10 : -1, IsPublish == 0 ? 12 : 16, -1, IsPublish == 1 ? "删除订单" : "", IsPublish == 0 ? "接手订单" : "编辑订单", "");
                break;
            case 12:
                if (IsPublish == 0) {
                    setBtnStatus(11, 2, 1, "提交异常", "申请撤销", "申请完单");
                } else {
                    setBtnStatus(2, !orderDeatilsBean.isOrderLocked() ? 8 : 14, -1, "申请撤销", !orderDeatilsBean.isOrderLocked() ? "锁定账号" : "解除锁定", "");
                }
                break;
            case 13:
                if (IsPublish == 0) {
                    setBtnStatus(9, 2, -1, "取消完单", "申请撤销", "");
                } else {
                    setBtnStatus(8, 2, 15, "锁定帐号", "申请撤销", "确认完单");
                }
                break;
            case 14:
                if (IsPublish == 0) {
                    setBtnStatus(2, 13, -1, "申请撤销", "取消异常", "");
                } else {
                    setBtnStatus(2, 8, -1, "申请撤销", "锁定帐号", "");
                }
                break;
            case 15:
                if (IsPublish == 0) {
                    setBtnStatus(2, -1, -1, "申请撤销", "", "");
                } else {
                    setBtnStatus(2, 14, -1, "申请撤销", "解除锁定", "");
                }
                break;
            case 16://撤销中: 取消撤销4 同意撤销5 客服介入6 取消客服介入7
                switch (orderDeatilsBean.getCancelStatus()) {
                    case 11:
                        if (IsPublish == 0)
                        {

                            int setOrderCancelTextViewPosition2 = -1;
                            // The user who asked for arbitration gets 7, others 6; the user who
                            // started the cancel gets 4, others 5.
                            if (String.valueOf(userid).equals(orderDeatilsBean.getArbitrationUserID()))//当前用户等于仲裁人
                            {
                                setOrderCancelTextViewPosition2 = 7;//取消客服介入7
                            } else {
                                setOrderCancelTextViewPosition2 = 6;//客服介入6
                            }
                            int setOrderCancelTextViewPosition3 = 5;//同意撤销5
                            if (String.valueOf(userid).equals(orderDeatilsBean.getCancelUserID()))//当前用户等于取消人
                            {
                                setOrderCancelTextViewPosition3 = 4; //取消撤销 4
                            }

                            // The arbitration code takes the right slot when it is 7; otherwise
                            // the withdraw code 4 does, otherwise agree 5. A non-arbitrating
                            // canceller sees 6 and 4.
                            if (setOrderCancelTextViewPosition2 == 7) {
                                setBtnStatus(-1, setOrderCancelTextViewPosition3, setOrderCancelTextViewPosition2, "", setOrderCancelTextViewPosition3 == 4 ? "取消撤销" : "同意撤销", "取消客服介入");
                            } else if (setOrderCancelTextViewPosition3 == 4) {
                                setBtnStatus(-1, setOrderCancelTextViewPosition2, setOrderCancelTextViewPosition3, "", "客服介入", "取消撤销");
                            } else {
                                setBtnStatus(-1, setOrderCancelTextViewPosition2, setOrderCancelTextViewPosition3, "", "客服介入", "同意撤销");
                            }

                        } else {
                            // The publisher also gets the lock code 8 or 14; for example a
                            // non-arbitrating, non-cancelling publisher of a locked order sees 6,
                            // 5 and 14.
                            int startOrderCancelProcessing1 = -1;
                            if (String.valueOf(userid).equals(orderDeatilsBean.getArbitrationUserID()))//当前用户等于仲裁人
                            {
                                startOrderCancelProcessing1 = 7;//取消客服介入
                            } else {
                                startOrderCancelProcessing1 = 6;//客服介入
                            }

                            int setOrderCancelTextViewPosition3 = 5;//同意撤销5
                            if (String.valueOf(userid).equals(orderDeatilsBean.getCancelUserID()))//当前用户等于取消人
                            {
                                setOrderCancelTextViewPosition3 = 4; //取消撤销 4
                            }

                            int setOrderlockAccountTextViewPosition2 = !orderDeatilsBean.isOrderLocked() ? 8 : 14; //锁定账号8 解除锁定14
                            if (startOrderCancelProcessing1 == 7)
                            {
                                setBtnStatus(setOrderlockAccountTextViewPosition2, setOrderCancelTextViewPosition3, startOrderCancelProcessing1, setOrderlockAccountTextViewPosition2 == 14 ? "解除锁定" : "锁定账号", setOrderCancelTextViewPosition3 == 4 ? "取消撤销" : "同意撤销", "取消客服介入");
                            } else if (setOrderCancelTextViewPosition3 == 4) {
                                setBtnStatus(setOrderlockAccountTextViewPosition2, startOrderCancelProcessing1, setOrderCancelTextViewPosition3, setOrderlockAccountTextViewPosition2 == 14 ? "解除锁定" : "锁定账号", "客服介入", "取消撤销");
                            } else if (setOrderlockAccountTextViewPosition2 == 14) {
                                setBtnStatus(startOrderCancelProcessing1, setOrderCancelTextViewPosition3, setOrderlockAccountTextViewPosition2, "客服介入", "同意撤销", "解除锁定");
                            } else {
                                setBtnStatus(startOrderCancelProcessing1, setOrderCancelTextViewPosition3, setOrderlockAccountTextViewPosition2, "客服介入", "同意撤销", "锁定账号");
                            }
                        }

                        break;
                    case 13:
                        setBtnStatus(-1, -1, -1, "", "", "");
                        break;
                    case 12:
                        setBtnStatus(-1, -1, -1, "", "", "");
                        break;
                    case 14:
                        // With cancel status 14 the arbitration slot appears only for the user who
                        // asked for it; others see just the agree or withdraw button.
                        if (IsPublish == 0) {
                            int startOrderCancelProcessing1 = -1;
                            if (String.valueOf(userid).equals(orderDeatilsBean.getArbitrationUserID()))//当前用户等于仲裁人
                            {
                                startOrderCancelProcessing1 = 7;//取消客服介入
                            } else {
                                startOrderCancelProcessing1 = -1;
                            }

                            int setOrderCancelTextViewPosition3 = 5;//同意撤销5
                            if (String.valueOf(userid).equals(orderDeatilsBean.getCancelUserID()))//当前用户等于取消人
                            {
                                setOrderCancelTextViewPosition3 = 4; //取消撤销 4
                            }

                            if (startOrderCancelProcessing1 == 7) {
                                setBtnStatus(-1, setOrderCancelTextViewPosition3, startOrderCancelProcessing1, "", setOrderCancelTextViewPosition3 == 4 ? "取消撤销" : "同意撤销", "取消客服介入");
                            } else if (setOrderCancelTextViewPosition3 == 4) {
                                setBtnStatus(-1, -1, setOrderCancelTextViewPosition3, "", "", "取消撤销");
                            } else {
                                setBtnStatus(-1, -1, setOrderCancelTextViewPosition3, "", "", "同意撤销");
                            }
                        } else {
                            int startOrderCancelProcessing1 = -1;
                            if (String.valueOf(userid).equals(orderDeatilsBean.getArbitrationUserID()))//当前用户等于仲裁人
                            {
                                startOrderCancelProcessing1 = 7;//取消客服介入
                            } else {
                                startOrderCancelProcessing1 = -1;
                            }

                            int setOrderCancelTextViewPosition3 = 5;//同意撤销5
                            if (String.valueOf(userid).equals(orderDeatilsBean.getCancelUserID()))//当前用户等于取消人
                            {
                                setOrderCancelTextViewPosition3 = 4; //取消撤销 4
                            }

                            int setOrderlockAccountTextViewPosition2 = !orderDeatilsBean.isOrderLocked() ? 8 : 14;
                            if (startOrderCancelProcessing1 == 7) {
                                setBtnStatus(setOrderlockAccountTextViewPosition2, setOrderCancelTextViewPosition3, startOrderCancelProcessing1, setOrderlockAccountTextViewPosition2 == 14 ? "解除锁定" : "锁定账号", setOrderCancelTextViewPosition3 == 4 ? "取消撤销" : "同意撤销", "取消客服介入");
                            } else if (setOrderCancelTextViewPosition3 == 4) {
                                setBtnStatus(-1, setOrderlockAccountTextViewPosition2, setOrderCancelTextViewPosition3, "", setOrderlockAccountTextViewPosition2 == 14 ? "解除锁定" : "锁定账号", "取消撤销");
                            } else if (setOrderlockAccountTextViewPosition2 == 14) {
                                setBtnStatus(-1, setOrderCancelTextViewPosition3, setOrderlockAccountTextViewPosition2, "", "同意撤销", "解除锁定");
                            } else {
                                setBtnStatus(-1, setOrderCancelTextViewPosition3, setOrderlockAccountTextViewPosition2, "", "同意撤销", "锁定账号");
                            }
                        }

                        break;
                    case 15:
                        setBtnStatus(-1, -1, -1, "", "", "");
                        break;
                    case 16:
                        setBtnStatus(-1, -1, -1, "", "", "");
                        break;
                }
                break;
            case 17:
                setBtnStatus(-1, -1, -1, "", "", "");
                break;
            default:
                setBtnStatus(-1, -1, -1, "", "", "");
                break;
        }

    }

    /**
     * @param Status1    按钮状态 左
     * @param Status2    按钮状态 中
     * @param Status3    按钮状态 右
     * @param StatusTv1  按钮文字 左
     * @param StatusTv2  按钮文字 中
     * @param StatusTv3  按钮文字 右
     */
    private void setBtnStatus(int Status1, int Status2, int Status3, String StatusTv1, String StatusTv2, String StatusTv3) {
        // Stores the codes read later by Statushandling; a -1 code hides its button, though its
        // label is still written.
        this.Status1 = Status1;
        this.Status2 = Status2;
        this.Status3 = Status3;
        tv_state1.setVisibility(Status1 == (-1) ? View.GONE : View.VISIBLE);
        tv_state2.setVisibility(Status2 == (-1) ? View.GONE : View.VISIBLE);
        tv_state3.setVisibility(Status3 == (-1) ? View.GONE : View.VISIBLE);
        tv_state1.setText(StatusTv1);
        tv_state2.setText(StatusTv2);
        tv_state3.setText(StatusTv3);

        // Only the rightmost visible slot is examined, and it is highlighted when its code is 7,
        // 4, 14, 15, 1 or 13; with codes 2, 8 and -1 no button is highlighted.
        if (Status3 != (-1)) {
            switch (Status3) {
                case 7:
                case 4:
                case 14:
                case 15:
                case 1:
                case 13:
                    setStateTxtColor(3);
                    break;

                default:
                    setStateTxtColor(-1);
                    break;
            }
        } else if (Status2 != (-1)) {
            switch (Status2) {
                case 7:
                case 4:
                case 14:
                case 15:
                case 1:
                case 13:
                    setStateTxtColor(2);
                    break;
                default:
                    setStateTxtColor(-1);
                    break;
            }
        } else if (Status1 != (-1)) {
            switch (Status1) {
                case 7:
                case 4:
                case 14:
                case 15:
                case 1:
                case 13:
                    setStateTxtColor(1);
                    break;
                default:
                    setStateTxtColor(-1);
                    break;
            }
        }
        // When all three labels are empty the whole button bar is hidden.
        if (TextUtils.isEmpty(StatusTv1) && TextUtils.isEmpty(StatusTv2) && TextUtils.isEmpty(StatusTv3)) {
            ll_right_bottom.setVisibility(View.GONE);
        } else {
            ll_right_bottom.setVisibility(View.VISIBLE);
        }

        // An edit button with a price tip is painted blue after highlighting, overriding any
        // earlier colour.
        if (orderDeatilsBean != null && !TextUtils.isEmpty(orderDeatilsBean.getUpPriceTip()) && StatusTv2.equals("编辑订单")) {
            tv_state2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.text_color_blue));
            tv_state2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
    }

    /**
     * @param position 高亮按钮的位置 1左 2中 3右, 其他值不高亮
     */
    private void setStateTxtColor(int position) {
        // Position 1 to 3 highlights that button and resets the others; -1 resets all three.
        tv_state1.setBackgroundColor(position == 1 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.transparent));
        tv_state2.setBackgroundColor(position == 2 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.transparent));
        tv_state3.setBackgroundColor(position == 3 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.transparent));
        tv_state1.setTextColor(position == 1 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.text_color_content));
        tv_state2.setTextColor(position == 2 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.text_color_content));
        tv_state3.setTextColor(position == 3 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.text_color_content));
    }

    private void refresh() {
        // Type 1 replaces the current order with the fetched one and renders it again; IsPublish
        // is sent as the second argument.
        getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 1);

    }

    private void refresh(String serialNo) {
        // Fetches the given serial, which then replaces the current order.
        getLevelOrderDetail(serialNo, IsPublish, 1);


    }

    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for one fixed package name.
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

    /**
     * 启动指定包名的应用
     *
     * @param packageName 应用包名
     */
    public void startQQ(String packageName) {
        // Any exception while resolving or starting the launch intent is caught and shown as the
        // install toast.
        try {
            Intent it = getActivity().getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            startActivity(it);
        } catch (Exception e) {
            ToastUtils.showShort("请安装扣扣客户端");
        }
    }

    private void openExternalApp(String PackageName, String target) {
        // Builds an explicit launcher intent for the given component in a new task; nothing is
        // caught here.
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(PackageName, target);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        //如果指定了package和class, 则调用一个明确的activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        startActivity(intent);
    }

    private void toShare(int check) {
        // Code 0 opens login for a logged-out user (id 0) and the verification screen otherwise;
        // code 3 opens image generation for the order.
        if (check == 0) {
            if (Util.getUserId() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 5).putExtra("GameID", GameID));
            }
        } else if (check == 3) {
            if (orderDeatilsBean != null) {
                startActivity(new Intent(getActivity(), PhotoGenerateActivity.class).putExtra("type", 1).putExtra("IsPublish", IsPublish).putExtra("bean", orderDeatilsBean));
            }
        } else {
            // Share status 1 also reports the click to the server before the text is built.
            if (shareOrderBean.getStatus() == 1) {
                ShareOrderClick();
            }
            shareCheck = check;
            String ChannelName = orderDeatilsBean.getIsPub() == 1 ? "公共频道" : (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4) ? "内部频道" : (orderDeatilsBean.getIsPub() == 2) ? "优选频道" : "陪练频道", payStatus = "";
            if (orderDeatilsBean.getStatus() == 16) {
                // Same indexing as the status label: cancel status - 10 for status 16, status - 10
                // otherwise.
                payStatus = cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10];
            } else {
                payStatus = statusArr[orderDeatilsBean.getStatus() - 10];
            }
            // The text ends with the last path segment of the link between two
            // Html.fromHtml("&yen") results; for a link ending in "/abc123" the segment is
            // "abc123".
            final String text = orderDeatilsBean.getGame() + "/" + orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer() + "\n" + orderDeatilsBean.getSerialNo() + "\n" + ChannelName + ":" + payStatus + "\n订单任务:" + orderDeatilsBean.getTitle() + "\n订单价格:" + orderDeatilsBean.getPrice() + "元\n" + shareOrderBean.getLink() + "\n点击链接或复制这条信息" + Html.fromHtml("&yen") + shareOrderBean.getLink().substring(shareOrderBean.getLink().lastIndexOf("/") + 1, shareOrderBean.getLink().length()) + Html.fromHtml("&yen").toString() + "打开【代练通】即可查看";
            // Code 4 copies at once; any other code opens the paste dialog for that channel.
            if (check == 4) {
                Util.setClipboard(getActivity(), text);
                ToastUtils.showShort(R.string.copy_success);
            } else {
                new MyDialogHint<String>().create(5, -1, shareCheck, text, "-1", shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴").setmData(text).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                    @Override
                    public void dialogconfirm(int which, String s) {
                        // Buttons 1 and 2 both copy the text and store "showorder"; 1 opens the
                        // first app if installed, 2 starts the second.
                        if (which == 1 || which == 2) {
                            SPHelper.putDefaultBoolean(MyApplication.getInstance(), "showorder", true);
                            Util.setClipboard(getActivity(), s);
                            if (which == 1) {
                                if (util.isWeixinAvilible(getActivity())) {
                                    util.openExternalApp(getActivity(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                } else {
                                    ToastUtils.showShort("请安装WX客户端");
                                }
                            } else {
                                util.startQQ("com.tencent.mobileqq", getActivity());
                            }
                        }
                    }

                    @Override
                    public void dialogCancel(int which, String s) {

                    }
                }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
            }
        }
    }

    /**
     * 订单主动刷新
     */
    @Subscriber(tag = " ModifyOrder")
    private void ModifyOrder(String OrderNo) {
        // The tag has a leading space, so posters must use exactly " ModifyOrder"; an empty value
        // or "-1" re-fetches the current order, any other serial is fetched and shown instead.
        if (TextUtils.isEmpty(OrderNo) || OrderNo.equals("-1")) {
            refresh();
        } else {
            refresh(OrderNo);
        }
    }

    @Subscriber(tag = "refresh")
    private void EevnBusRefresh(String s) {
        // Any post on "refresh" re-fetches the current order whatever the payload.
        refresh();
    }

    public void ChangeTab(ChangeTabListener mOnClick) {
        this.mOnClick = mOnClick;
    }

    /**
     * 接收订单进度列表
     */
    @Subscriber(tag = "ProgressList")
    private void ProgressList(LevelOrderProgressList photoBean) {
        // Overwrites the progress list used by the upload prompt.
        this.photoBean = photoBean;
    }

    private void getLevelOrderDetail(String orderNo, int ErrTip, final int type) {
        // onSuccess only stores the text; xUtils then calls onFinished, where it is parsed only if
        // no error occurred.
        Http.LevelOrderDetail(orderNo, ErrTip, new Callback.CommonCallback<String>() {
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
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    LogUtil.e("this.result:" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Both login result codes send the user to login instead of handling the
                        // order.
                        if (!jsonObject.isNull("Result") && (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue)) {
                            Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                        } else {
                            if (type == 1) {//订单详情
                                orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                                setDetails(orderDeatilsBean);
                            } else if (type == 2) {
                                Util.dismissLoading();
                                OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                                // Type 2 opens a new detail screen, marked "pei" for IsPub 3 and
                                // "dai" otherwise.
                                startActivity(new Intent(getActivity(), OrderDetails.class).putExtra("bean", orderDeatilsBean).putExtra("type", IsPub == 3 ? "pei" : "dai"));
                            } else {
                                OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                                // Type 3 re-renders and tells the user when the status changed;
                                // with an unchanged status it posts the fixed message, whose
                                // success opens the reveal dialog.
                                if (OrderDetailsFragment.this.orderDeatilsBean.getStatus() != orderDeatilsBean.getStatus()) {
                                    OrderDetailsFragment.this.orderDeatilsBean = orderDeatilsBean;
                                    ToastUtils.showShort("订单状态改变，已为您刷新订单。");
                                    setDetails(OrderDetailsFragment.this.orderDeatilsBean);
                                } else {
                                    LevelOrderMessageAdd(OrderDetailsFragment.this.orderDeatilsBean.getSerialNo(), "[0x10]");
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * 代练通订单取消
     */
    private void LevelOrderCancel(String SerialNo, String CancelReason, String CancelRemark, String Details, String Phone, String BankNo) {
        // Used both to withdraw (reason "1", amounts "0") and to agree (reason "2", the two
        // amounts and the pay password last); Result 1 shows the server message, marks RefreshList
        // and re-fetches.
        Http.LevelOrderCancel(SerialNo, CancelReason, CancelRemark, Details, Phone, BankNo, new Callback.CommonCallback<String>() {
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
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == 1) {
                                ToastUtils.showShort(jsonObject.getString("Err"));
                                RefreshList = true;
                                refresh();
                            } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                    || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                            } else if (!jsonObject.isNull("Err")) {
                                ToastUtils.showShort(jsonObject.getString("Err"));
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

    /**
     * 代练通订单接单或者交单
     */
    private void LevelOrderOver(String SerialNo, String Flag, String Remark) {
        // Result 1 re-fetches and, for flags "0" and "1", asks whether to invite a rating; the
        // server message is shown on success and on any non-login failure.
        Http.LevelOrderOver(SerialNo, Flag, Remark, new Callback.CommonCallback<String>() {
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
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == 1) {
                                RefreshList = true;
                                refresh();
                                //邀请好友
                                if (Flag.equals("0") || Flag.equals("1")) {
                                    Invitation();
                                }
                            } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                    || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                return;
                            }
                            ToastUtils.showShort(jsonObject.getString("Err"));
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

    /**
     * 请求客服仲裁单订单
     */
    private void LevelOrderRequestArbitration(String SerialNo) {
        // Result 1 marks the change and re-fetches; the server message is shown on success and on
        // any non-login failure.
        Http.LevelOrderRequestArbitration(SerialNo, new Callback.CommonCallback<String>() {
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
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == 1) {
                                RefreshList = true;
                                refresh();
                            } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                    || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                return;
                            }
                            ToastUtils.showShort(jsonObject.getString("Err"));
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

    /**
     * 请求客服锁定或者解锁订单
     */
    private void LevelOrderLock(String SerialNo, String LockType, String Remark) {
        // Success shows a fixed success text instead of the server message; other non-login
        // results show the server message.
        Http.LevelOrderLock(SerialNo, LockType, Remark, new Callback.CommonCallback<String>() {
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
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == 1) {
                                RefreshList = true;
                                refresh();
                                ToastUtils.showShort(getString(R.string.hint_succeed));
                            } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                    || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                return;
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Err"));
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

    private void GetSysParam() {
        // The value field of the returned parameter becomes the share hint; JSON errors are
        // printed and request errors ignored.
        Observable observable = Observable.getInstance();
        observable.GetSysParam("1060").compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String o) {
                        if (!TextUtils.isEmpty(o)) {
                            try {
                                JSONObject jsonObject = new JSONObject(o);
                                if (!jsonObject.isNull("Value")) {
                                    tv_share_hint.setText(jsonObject.getString("Value"));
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

    private void LevelOrderAbnormal(String OrderNo, String Type, String Msg) {
        // Result 1 marks the change and re-fetches; the server message is shown in every non-login
        // case.
        Http.LevelOrderAbnormal(OrderNo, Type, Msg, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                if (jsonObject.getInt("Result") == 1) {
                                    RefreshList = true;
                                    refresh();
                                } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                    return;
                                }
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            }

        });
    }

    private void LevelOrderDelSelf(String OrderNo, String Desc) {
        // Success marks the change and leaves the screen through onBackPressed, then still shows
        // the server message.
        Http.LevelOrderDelSelf(OrderNo, Desc, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;

                    LogUtil.e(TAG + "\t" + result);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                if (jsonObject.getInt("Result") == 1) {
                                    RefreshList = true;
                                    getActivity().onBackPressed();
                                } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                    return;
                                }
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            }

        });
    }

    private void LevelOrderModifySpecial(String OrderNo, final String Kind, String Source, String Target) {
        // For kind "2" the password guard is reset in onError and again in onFinished, so a later
        // password dialog can send once more.
        Http.LevelOrderModifySpecial(OrderNo, Kind, Source, Target, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
                if (Kind.equals("2")) {
                    modifyPsSucces = true;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (Kind.equals("2")) {
                    modifyPsSucces = true;
                }
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            if (!object.isNull("Result")) {
                                if (object.getInt("Result") == 1) {
                                    ToastUtils.showShort(object.getString("Err"));
                                    refresh();
                                } else if (object.getInt("Result") == Constants.LOGIN_OUT || object.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), object.getInt("Result"));
                                } else if (object.getInt("Result")==-3) {
                                    (new MyDialogHint<>().create(6, 2001, "支付密码不正确", "重新输入", "忘记密码")).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                                } else {
                                    ToastUtils.showShort(object.getString("Err"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }

    private void LevelOrderProgressList(String OrderNo) {
        // Parsed only when LevelOrderProgressList is non-empty; a missing key throws
        // JSONException, which is caught. The loading view is closed on error and on finish.
        Http.LevelOrderProgressList(OrderNo, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(OrderPhotoFragment.class.getSimpleName() + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) {
                    HttpException httpEx = (HttpException) ex;
                    httpEx.getCode();
                    httpEx.getMessage();
                    httpEx.getResult();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!TextUtils.isEmpty(jsonObject.getString("LevelOrderProgressList"))) {
                                photoBean = GsonTools.changeGsonToBean(result, LevelOrderProgressList.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }

    public void ShareOrderClick() {
        // Reports a share click; the response is only logged.
        Http.ShareOrderClick(new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void LevelOrderMessageAdd(String OrderNo, String Content) {
        // Result 1 opens the reveal hint, whose confirm reveals for 30 seconds; a response without
        // Result shows the failure toast and other results do nothing.
        Http.LevelOrderMessageAdd(OrderNo, Content, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + "\t" + result);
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
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                if (jsonObject.getInt("Result") == 1) {
                                    // A zone name containing the fixed marker drops the password
                                    // hint line and uses the other hint text.
                                    boolean isWxType = orderDeatilsBean.getZone().contains("微信");
                                    (new MyDialogHint<>().create(
                                            isWxType ? "" : "若提示登录密码错误，请多次尝试手动输入",
                                            1,
                                            hintDiatype = IsPub == 3 || IsPub == 4 ? 6 : 7,
                                            getString(IsPub == 3 || IsPub == 4 ? R.string.hint_type_6 : isWxType ? R.string.hint_type_8 : R.string.hint_type_7)
                                            , "-1", "知道了"
                                    )).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                        @Override
                                        public void dialogconfirm(int requestCode, Object obj) {
                                            timerForWatchPhone(30);
                                        }

                                        @Override
                                        public void dialogCancel(int requestCode, Object obj) {

                                        }
                                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                                }
                            } else {
                                ToastUtils.showShort("显示失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void ShareOrder(final String orderNo, int isPub, final int shareCheck) {
        // Only ReturnCode "1" with at least one result is used; the first item becomes
        // shareOrderBean.
        Util.showDialog(getFragmentManager());
        Http.getShareOrder(orderNo, isPub, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode"))
                                if (jsonObject.getString("ReturnCode").equals("1")) {
                                    if (jsonObject.getJSONArray("Result").length() > 0) {
                                        shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                        // 8 opens the channel chooser, any other value shares directly
                                        if (shareCheck == 8) {
                                            (ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1)
                                                    .setmChooseListener(chooseClickListener))
                                                    .show(getFragmentManager(), ShareDialog.class.getName());
                                        } else {
                                            toShare(shareCheck);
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
            }
        });
    }

    public void CopyShareContent(final String orderNo, int isPub) {
        // Fetches the share link like ShareOrder, then copies the same summary that toShare
        // builds.
        Util.showDialog(getFragmentManager());
        Http.getShareOrder(orderNo, isPub, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode"))
                                if (jsonObject.getString("ReturnCode").equals("1")) {
                                    if (jsonObject.getJSONArray("Result").length() > 0) {
                                        shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                        String channel = orderDeatilsBean.getIsPub() == 1 ? "公共频道" : orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4 ? "内部频道" : orderDeatilsBean.getIsPub() == 2 ? "优选频道" : "陪练频道";
                                        String status;
                                        // 16 is the cancelled state, which has its own status texts
                                        if (orderDeatilsBean.getStatus() == 16) {
                                            status = cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10];
                                        } else {
                                            status = statusArr[orderDeatilsBean.getStatus() - 10];
                                        }
                                        Util.setClipboard(
                                                getActivity(),
                                                orderDeatilsBean.getGame()
                                                        + "/" + orderDeatilsBean.getZone()
                                                        + "/" + orderDeatilsBean.getServer()
                                                        + "\n" + orderDeatilsBean.getSerialNo()
                                                        + "\n" + channel + ":" + status
                                                        + "\n订单任务:" + orderDeatilsBean.getTitle()
                                                        + "\n订单价格:" + orderDeatilsBean.getPrice() + "元\n"+shareOrderBean.getLink()
                                                        + "\n点击链接或复制这条信息"
                                                        + Html.fromHtml("&yen")+ shareOrderBean.getLink().substring(shareOrderBean.getLink().lastIndexOf("/") +1, shareOrderBean.getLink().length())+Html.fromHtml("&yen").toString()
                                                        + "打开【代练通】即可查看"
                                        );
                                        ToastUtils.showShort(R.string.copy_success);
                                    }
                                }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    //分享获得分享红包和红包转钻
    private void getExtensionDatas() {
        // ReturnCode 1 with results opens the bonus screen with the first item; any other code
        // shows the server message.
        Util.showDialog(getFragmentManager());
        Http.getIndex(new Callback.CommonCallback<String>() {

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
            public void onError(Throwable e, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (e instanceof HttpException) {

                    HttpException httpEx = (HttpException) e;

                    httpEx.getCode();

                    httpEx.getMessage();
                    httpEx.getResult();
                }
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("ReturnCode")) {
                            if (obj.getInt("ReturnCode") == 1) {
                                //分享红包获得红包和红包转钻
                                ShareBounsBean instance = GsonTools.changeGsonToBean(obj.toString(), ShareBounsBean.class);
                                if (instance.getResult().size() != 0) {
                                    startActivity(new Intent(getActivity(), SemActivity.class).putExtra("bounsBean", (Serializable) instance.getResult().get(0)));
                                }
                            } else {
                                ToastUtils.showShort(obj.getString("Message"));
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

    /**
     * 添加人员
     */
    private void addMember(String MemberUserID, final String SerialNo) {
        // Result 1 or -2 continues: IsPub 0 or 4 switch to AppointType 4 and query rights, other
        // orders use the acceptor id and open the release form.
        Observable.getInstance().AddMember(MemberUserID)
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
                                int result = obj.getInt("Result");
                                if (result == 1 || result == -2) {
                                    if (IsPub == 0 || IsPub == 4) {
                                        AppointType = 4;
                                        LevelOrderRightInfo(SerialNo);
                                    } else {
                                        //指定发单
                                        MembersID = orderDeatilsBean.getAcceptUserID() + "";
                                        getFollowInvoiceBean();
                                    }
                                } else {
                                    // Any other result, parse error or request error closes
                                    // loading and reports the failure.
                                    Util.dismissLoading();
                                    ToastUtils.showShort("指定发单失败");
                                }
                            } catch (JSONException e) {
                                Util.dismissLoading();
                                ToastUtils.showShort("指定发单失败");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("指定发单失败");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 查询订单权限信息
     */
    private void LevelOrderRightInfo(final String SerialNo) {
        // Clears MembersID and count so this query starts fresh before sending.
        MembersID = "";//接单人员ID
        count = 0;
        Observable.getInstance().LevelOrderRightInfo(SerialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            LogUtil.e("result:" + s);
                            try {
                                JSONObject object = new JSONObject(s);
                                // A non-null Result means there is no rights list, so the query
                                // runs with MembersID empty, as it does for an empty
                                // LevelOrderRightInfo array.
                                if (!object.isNull("Result")) {
                                    //返回Result时直接查询
                                    MembersID = "";
                                    getFollowInvoiceBean();
                                } else {
                                    JSONArray jsonArray = object.getJSONArray("LevelOrderRightInfo");
                                    if (jsonArray.length() > 0) {
                                        try {
                                            List<LevelOrderRightInfo> levelOrderRightInfos = GsonTools.fromJsonArray(jsonArray.toString(), LevelOrderRightInfo.class);
                                            List<String> laCounts = new ArrayList<String>();
                                            for (int i = 0; i < levelOrderRightInfos.size(); i++) {
                                                LevelOrderRightInfo levelOrderRightInfo = levelOrderRightInfos.get(i);
                                                // Rights of type 0 hold a focus user whose members
                                                // must be fetched; other types add their id
                                                // directly, so [type 0 id 5, type 1 id 8, type 1 id
                                                // 9] gives MembersID "8,9" and one lookup.
                                                if (levelOrderRightInfo.getRightType() == 0) {
                                                    laCounts.add("" + levelOrderRightInfo.getRelaID());
                                                } else if (TextUtils.isEmpty(MembersID)) {
                                                    MembersID = levelOrderRightInfo.getRelaID();
                                                } else {
                                                    MembersID += "," + levelOrderRightInfo.getRelaID();
                                                }
                                            }
                                            if (laCounts.size() > 0) {
                                                // count is set before the lookups start, so the
                                                // handler countdown reaches 0 only after every
                                                // reply.
                                                count = laCounts.size();
                                                for (int i = 0; i < laCounts.size(); i++) {
                                                    GetMyMemberList(laCounts.get(i));
                                                }
                                            } else {
                                                getFollowInvoiceBean();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        getFollowInvoiceBean();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors in the rights query close the loading dialogs without any toast.
                        Util.dismissCancleLoading();
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据收藏的老板查询老板所聘的人员
     */
    private void GetMyMemberList(String FocusUserID) {
        // Adds each returned member id comma-separated, then sends message 0 to count this reply
        // down.
        Observable.getInstance().GetMyMemberListList(1, FocusUserID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InternalPracticeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<InternalPracticeBean> myMemberListBeans) {
                        if (myMemberListBeans != null && myMemberListBeans.size() > 0) {
                            for (int i = 0; i < myMemberListBeans.size(); i++) {
                                InternalPracticeBean myMemberListBean = myMemberListBeans.get(i);
                                if (TextUtils.isEmpty(MembersID)) {
                                    MembersID = myMemberListBean.getMemberUserID();
                                } else {
                                    MembersID += "," + myMemberListBean.getMemberUserID();
                                }
                            }
                        }
                        //发送查询
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissCancleLoading();
                        // A failed lookup still counts down, so the release flow starts once every
                        // lookup has answered.
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void EstimatedTime() {
        // ReturnCode "1" opens the arbitration prompt, naming the hours when Result is non-empty;
        // its second button (type 6) sends the arbitration request.
        Util.showDialog(getFragmentManager());
        Observable.getInstance().EstimatedTime()
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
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
                            JSONObject object = new JSONObject(s);
                            if (object.getString("ReturnCode").equals("1")) {
                                //成功
                                String result = object.getString("Result");
                                if (TextUtils.isEmpty(result)) {
                                    new MyDialogHint<>().create(1, 6, "" + (GameID == 100 ? getString(R.string.hint_type6_1) : getString(R.string.hint_type6_2)) + "\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！", "客服介入", "取消")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getName());
                                } else {
                                    new MyDialogHint<>().create(1, 6, "您的订单申请客服介入后，预计" + result + "小时处理完成！\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！", "客服介入", "取消")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getName());

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 邀请评价(app打分规则)
     */
    private void Invitation() {
        // Asks whether to invite a rating; Result true opens the prompt, whose confirm opens the
        // store and records the invitation.
        Util.showDialog(getFragmentManager());
        Observable.getInstance().Invitation("" + IsPublish)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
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
                            JSONObject object = new JSONObject(s);
                            if (object.getString("ReturnCode").equals("1")) {
                                //成功
                                if (object.getBoolean("Result")) {
                                    new MyDialogHint<>().create(1, 1022, "恭喜顺利完单，抽空给个好评吧！", "取消", "去评价")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getName());

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * APP好评写入表
     */
    private void InsertInvite() {
        // Records the invitation; the response is parsed but not used further.
        Util.showDialog(getFragmentManager());
        Observable.getInstance().InsertInvite("" + IsPublish)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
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
                            JSONObject object = new JSONObject(s);
                            if (object.getString("ReturnCode").equals("1")) {
                                //成功
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 跳转好评接口
     */
    private void OpenMarket() {
        // Opens the market page for this package; when no app handles the market URI the exception
        // is caught and a toast shown.
        LogUtil.e("PackageName" + getActivity().getPackageName());
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    /**
     * 订单滚动广告查询
     */
    public void GetOrderAdvertising(final int GameID, final int IsPublish, final int Status) {
        // Keys and values are matched by position, so both lists must keep the same order and
        // length; the platform falls back to "moren" when no channel is stored.
        String[] Key = {"GameID", "UserType", "OrderStatus", "Platform", "Version", "TimeStamp"};
        List<String> Count = new ArrayList<String>();
        Count.add("" + GameID);
        Count.add("" + IsPublish);
        Count.add("" + Status);
        Count.add("" + SPHelper.getFixedString(getContext(), Constants.UMENG_CHANNEL, "moren"));
        Count.add("2.0");
        Count.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        Observable.getInstance().PostJsonHttp("mallTwo/GetOrderAdvertising", Key, Count)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        if (response != null) {
                            ShopAdBean getToast = GsonTools.changeGsonToBean(response, ShopAdBean.class);
                            if (getToast.getReturnCode() == 1) {
                                if (getToast.getResult() != null && getToast.getResult().size() > 0) {
                                    ll_ad_shop.setVisibility(View.VISIBLE);
                                    final ShopAdBean.ResultBean resultBean = getToast.getResult().get(0);
                                    //请求滚动广告子项
                                    GetOrderAdvertisingChild(1, AdvPageIndex, AdvPageSize, OrderAdvertisingID = resultBean.getId() + "");

                                    // Banner width is screen width minus 30 dp and height a
                                    // quarter of it; 1080 px at density 3 gives 990 by 247.
                                    int widthPixels = getResources().getDisplayMetrics().widthPixels;
                                    int width = widthPixels - Util.dip2px(getActivity(), 30.0F);
                                    int height = width / 4;
                                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
                                    iv_ad_shop.setLayoutParams(param);
                                    //加载广告图片
                                    ImageLoader.getInstance().displayImage(resultBean.getImgurl(), iv_ad_shop, util.getDisplayImageOptions());
                                    iv_ad_shop.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DistinguishIntent(resultBean.getType(), resultBean.getValue(), resultBean.getTitle());
                                        }
                                    });
                                }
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

    /**
     * 点击后更改用户关系
     *
     * @param ID     标识
     * @param FUDsen 用户ID
     */
    private void UserOperation(int ID, String FUDsen) {
        // ID 2 follows, 3 unfollows, 4 blacklists and any other value removes from the blacklist;
        // only follow adds the channel "1" and serial, so its value list has five entries.
        Util.showDialog(getFragmentManager());
        String Methodname = "revision/";
        String[] Key;
        if (ID == 2) {
            Methodname += "FocusNew";
            Key = new String[]{"UserID", "FocusUserID", "Channel", "SerialNo", "TimeStamp",};
        } else if (ID == 3) {
            Methodname += "CancelFocus";
            Key = new String[]{"UserID", "FocusUserID", "TimeStamp",};
        } else if (ID == 4) {
            Methodname += "BlackMember";
            Key = new String[]{"UserID", "FocusUserID", "TimeStamp",};
        } else {
            Methodname += "CancelBlackMember";
            Key = new String[]{"UserID", "FocusUserID", "TimeStamp",};
        }
        List<String> Count = new ArrayList<String>();
        Count.add(Util.getUserId() + "");
        Count.add(FUDsen + "");
        if (ID == 2) {
            Count.add("1");
            Count.add(orderDeatilsBean.getSerialNo());
        }
        Count.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // The ID doubles as GetHttp's type, so success shows the server message and re-fetches.
        GetHttp(ID, Methodname, Key, Count);
    }

    /**
     * 保险理赔已阅
     */
    private void LifeInsuranceClaimReadModify(String SerialNo) {
        //向服务器发送信息
        Util.showDialog(getFragmentManager());
        // Type 9 tells GetHttp not to toast or refresh after the read receipt.
        String[] Key = {"SerialNo", "TimeStamp"};
        List<String> Count = new ArrayList<String>();
        Count.add("" + SerialNo);
        Count.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(9, "revision/LifeInsuranceClaimReadModify", Key, Count);
    }

    /**
     * 滚动广告子项查询及点击回馈
     *
     * @param IsPublish 传给PostHttp的请求类型
     */
    private void GetOrderAdvertisingChild(final int IsPublish, final int PageIndex, final int PageSize, final String OrderAdvertisingID) {
        // The first parameter is the PostHttp type; callers pass 1, whose response is parsed
        // without further action.
        String[] Key = {"PageIndex", "PageSize", "OrderAdvertisingID", "Version", "TimeStamp"};
        List<String> Count = new ArrayList<String>();
        Count.add("" + PageIndex);
        Count.add("" + PageSize);
        Count.add(OrderAdvertisingID);
        Count.add("1.0");
        Count.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(IsPublish, "mallTwo/GetOrderAdvertisingChild", Key, Count);
    }

    
    /**
     * 取消保险
     */
    private void LifeInsuranceCancel(int type, String SerialNo, String Reason, String Stamp) {
        // Type 2 re-fetches on success and always shows the server message.
        Util.showDialog(getFragmentManager());
        String[] key = {"SerialNo", "Reason", "Stamp", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(SerialNo);
        value.add(Reason);
        value.add(Stamp);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(type, "revision/LifeInsuranceCancel", key, value);
    }

    
    /**
     * 保险修改
     */
    private void LifeInsuranceModify(int type, String SerialNo, String Price, String MaxClaimAmount, String PayPass, String Stamp) {
        // Type 3 re-fetches on success and offers password recovery when the result is -3.
        String[] key = {"SerialNo", "Price", "MaxClaimAmount", "PayPass", "Stamp", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(SerialNo);
        value.add(Price);
        value.add(MaxClaimAmount);
        value.add(PayPass);
        value.add(Stamp);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(type, "revision/LifeInsuranceModify", key, value);
    }

    public void GetHttp(int type, String url, String[] key, final List<String> value) {
        Observable.getInstance().GetHttp(url, key, value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // An empty response returns before the loading view is closed.
                        if (value == null || TextUtils.isEmpty(value)) {
                            return;
                        }
                        Util.dismissLoading();
                        // Type 9 is the read receipt and is ignored; others re-fetch when
                        // ReturnCode is 1.
                        if (type != 9) {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                ToastUtils.showShort(basicsBean.getMessage());
                                refresh();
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

    public void PostHttp(int type, String url, String[] key, List<String> value) {
        Observable.getInstance().PostJsonHttp(url, key, value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // Message 1000 closes loading before the empty check, so it closes even
                        // for an empty response.
                        mHandler.sendEmptyMessage(1000);
                        if (value == null || TextUtils.isEmpty(value)) {
                            return;
                        }
                        if (type == 1) {
                            OrderAdvertisingChild basicsBean = GsonTools.changeGsonToBean(value, OrderAdvertisingChild.class);
                            if (basicsBean.getReturnCode() == 1) {
                            }
                        } else if (type == 2) {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                refresh();
                            }
                            ToastUtils.showShort(basicsBean.getMessage());
                        } else if (type == 3) {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(value, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                refresh();
                            } else if (basicsBean.getReturnCode() == -1) {

                            } else if (basicsBean.getReturnCode() == -3) {
                                // The second button reopens the insurance dialog in mode 3 so the
                                // premium can be entered again.
                                new MyDialogHint().create(6, -1, 2001, "支付密码不正确",
                                        "重新输入", "忘记密码")
                                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                            @Override
                                            public void dialogconfirm(int code, Object object) {
                                                startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
                                            }

                                            @Override
                                            public void dialogCancel(int code, Object object) {
                                                showInsuranceDialog(3, orderDeatilsBean);
                                            }
                                        }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                            }
                            ToastUtils.showShort(basicsBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // A failed request also ends load-more, since advertising pages come
                        // through here.
                        mRefreshLayout.endLoadingMore();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getUserInfoList(int type) {
        Util.showDialog(getFragmentManager());
        // A missing Result means a user-info object, which is saved and then checked: type 1
        // checks the balance, any other type the real-name status.
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            private boolean hasError = false;
            private String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                mHandler.sendEmptyMessage(1000);
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.isNull("Result")) {
                            UserInfoListBean mainPageList = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            SPHelper.saveUserInfoList(getActivity(), result);

                            if (type == 1) {
                                judBalance(mainPageList);
                            } else {
                                mHandler.sendEmptyMessage(1000);
                                String hasversion = mainPageList.getHaveRealName();  //0未实名认证 1实名认证审批成功  .2 实名认证次数待审核中
                                // "0" offers verification (1017), "1" opens the claim form, and
                                // any other value shows the pending notice (1019).
                                if (hasversion.equals("0")) {
                                    new MyDialogHint().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再申请理赔！",
                                            "取消", "实名认证")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                                } else if (hasversion.equals("1")) {
                                    startActivity(new Intent(getActivity(), InsuranceApplyAc.class).putExtra("bean", orderDeatilsBean));
                                } else {
                                    new MyDialogHint().create(1, -1, 1019, "实名认证审核中，实名认证成功后才能申请理赔，请您耐心等待",
                                            "取消", "知道了")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                                }
                            }
                        } else {
                            mHandler.sendEmptyMessage(1000);
                            // A Result value means the login is no longer valid: the matching
                            // toast is shown, preferences are cleared and login opens.
                            if (object.getInt("Result") == Constants.LOGIN_OUT) { //在别处登录了
                                ToastUtils.showShort(getString(R.string.hint_login102));
                            } else if (object.getInt("Result") == Constants.LOGIN_Be_verdue) { //登录过期
                                ToastUtils.showShort(getString(R.string.hint_login103));
                            }
                            SPHelper.clearSp(MyApplication.getInstance());
                            startActivity(new Intent(getActivity(), LoginActivity.class)
                                    .putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_ORDERDEAILSAC));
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
    public void onDestroy() {
        // Both timers and all handler messages are cleared so no callback touches views
        // afterwards, then RefreshList is posted.
        super.onDestroy();
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().post(RefreshList, "RefreshList");
    }

    /**
     * 广告统计
     */
    public void AddStatistics(String AdvertisingId) {
        // Values follow the key order; IsLogin is "1" for a non-zero user id, and the response is
        // only logged.
        String[] key = {"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> value = new ArrayList<>();
        value.add(AdvertisingId);
        value.add("8");
        value.add(Util.getUserId() == 0 ? "0" : "1");
        value.add("21");
        Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick", key, value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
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

    /**
     * 保险获取接口
     */
    public void GetinsurancePrice(String IsGoodPrice, String Price, String GameID) {
        // An empty price is sent as "0"; the returned integer list fills the premium choices, and
        // an empty or failed response shows the failure toast.
        Util.showDialog(getChildFragmentManager());
        String[] key = {"IsGoodPrice", "Price", "GameID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(IsGoodPrice);
        value.add(TextUtils.isEmpty(Price) ? "0" : Price);
        value.add(GameID);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("/revision/LifeInsurancePrice", key, value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        if (TextUtils.isEmpty(value)) {
                            setInsurance(false, null);
                            return;
                        }
                        JsonParser parser = new JsonParser();
                        JsonObject json = parser.parse(value).getAsJsonObject();
                        List<Integer> list = new ArrayList<>();
                        try {
                            list.addAll(GsonTools.fromJsonArray(json.get("Result").getAsJsonArray().toString(), Integer.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (list.size() > 0) {
                            setInsurance(true, list);
                        } else {
                            setInsurance(false, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setInsurance(false, null);
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    private void setInsurance(boolean isOrderInsuranced, List<Integer> list) {
        // Default premiums 1, 10 and 50 are replaced position by position, so [2, 20] gives 2, 20,
        // 50; the list may hold at most three values.
        if (isOrderInsuranced) {
            // default amounts, replaced by the ones returned from the server
            Integer[] lists = new Integer[3];
            lists[0] = 1;
            lists[1] = 10;
            lists[2] = 50;
            for (int i = 0; i < list.size(); i++) {
                lists[i] = list.get(i);
            }
            new InsuranceDialog().build(3, orderDeatilsBean, lists)
                    .setBtnOnclickListener(dialogListener)
                    .show(getFragmentManager(), "");
        } else {
            ToastUtils.showLong("修改失败!");
        }
    }

    @Subscriber(tag = "refreshMessage")
    private void EevnBusRefreshMessage(int code) {
        
    }

    /**
     * Maps a keyword index to a segment: 0 gives 0, 1-3 give 1, 4-5 give 2, 6-7 give 3, 8-10 give
     * 4, 11-12 give 5, 13-16 give 6, and any other index 0; index 9 gives 4.
     */
    private int getDuanLocationLOL(int RifleLevel) {
        int LOL_RIFLEID = 0;
        if (RifleLevel == 0) {
            LOL_RIFLEID = 0;
        } else if (RifleLevel == 1
                || RifleLevel == 2
                || RifleLevel == 3) {
            LOL_RIFLEID = 1;
        } else if (RifleLevel == 4
                || RifleLevel == 5) {
            LOL_RIFLEID = 2;
        } else if (RifleLevel == 6
                || RifleLevel == 7) {
            LOL_RIFLEID = 3;
        } else if (RifleLevel == 8
                || RifleLevel == 9
                || RifleLevel == 10) {
            LOL_RIFLEID = 4;
        } else if (RifleLevel == 11
                || RifleLevel == 12) {
            LOL_RIFLEID = 5;
        } else if (RifleLevel == 13
                || RifleLevel == 14
                || RifleLevel == 15
                || RifleLevel == 16) {
            LOL_RIFLEID = 6;
        }
        return LOL_RIFLEID;
    }

    /**
     * Maps a keyword index to a segment: 0-2 give 0, 3-4 give 1, 5-6 give 2, 7-9 give 3, 10-12
     * give 4, 13, 14 and 17 give 5, 15-16 give 6, and any other index 0.
     */
    private int getDuanLocationWz(int RifleLevel) {
        int CFPUBG_RIFLEID = 0;
        if (RifleLevel == 0
                || RifleLevel == 1
                || RifleLevel == 2) {
            CFPUBG_RIFLEID = 0;
        } else if (RifleLevel == 3
                || RifleLevel == 4) {
            CFPUBG_RIFLEID = 1;
        } else if (RifleLevel == 5
                || RifleLevel == 6) {
            CFPUBG_RIFLEID = 2;
        } else if (RifleLevel == 7
                || RifleLevel == 8
                || RifleLevel == 9) {
            CFPUBG_RIFLEID = 3;
        } else if (RifleLevel == 10
                || RifleLevel == 11
                || RifleLevel == 12) {
            CFPUBG_RIFLEID = 4;
        } else if (RifleLevel == 13
                || RifleLevel == 14
                || RifleLevel == 17) {
            CFPUBG_RIFLEID = 5;
        } else if (RifleLevel == 15
                || RifleLevel == 16) {
            CFPUBG_RIFLEID = 6;
        }
        return CFPUBG_RIFLEID;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }
}
