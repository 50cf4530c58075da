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

/**
 * Order details screen: view bindings and state fields.
 */
@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * This is a callback taking a single int. mOnClick holds the one registered instance, and it
     * is null until something assigns it.
     */
    public interface ChangeTabListener {
        void ChangeTab(int p0);
    }

    @ViewInject(R.id.takers_mask)
    View takers_mask;
    @ViewInject(R.id.ll_ad_shop)
    LinearLayout ll_ad_shop;
    @ViewInject(R.id.iv_ad_shop)
    ImageView iv_ad_shop;

    @ViewInject(R.id.tv_order_title_head)
    TextView tv_order_title_head;
    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state;
    /**
     * The field name differs from its id. This field is bound to R.id.tv_order_title, not to an id
     * named after the field, so search by the id when tracing layout changes. tv_order_title_head
     * is a separate view.
     */
    @ViewInject(R.id.tv_order_title)
    TextView tv_details_title;
    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit;
    @ViewInject(R.id.tv_details_number)
    TextView tv_details_number;
    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;
    @ViewInject(R.id.tv_game_name)
    TextView tv_game_name;
    @ViewInject(R.id.tv_requirement_title)
    TextView tv_requirement_title;
    @ViewInject(R.id.tv_requirement)
    TextView tv_requirement;
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.iv_bottom1)
    ImageView iv_bottom1;
    @ViewInject(R.id.iv_bottom2)
    ImageView iv_bottom2;
    @ViewInject(R.id.tv_bottom1)
    TextView tv_bottom1;
    @ViewInject(R.id.tv_bottom2)
    TextView tv_bottom2;
    @ViewInject(R.id.iv_red_hot)
    ImageView iv_red_hot;
    @ViewInject(R.id.tv_reminder)
    TextView tv_reminder;
    @ViewInject(R.id.iv_taker_level)
    ImageView iv_taker_level;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.tv_take_time)
    TextView tv_take_time;
    @ViewInject(R.id.tv_focused)
    TextView tv_focused;
    @ViewInject(R.id.tv_release_time)
    TextView tv_release_time;
    @ViewInject(R.id.tv_complete_time)
    TextView tv_complete_time;
    @ViewInject(R.id.tv_count_title)
    TextView tv_count_title;
    @ViewInject(R.id.tv_efficiency_price)
    TextView tv_efficiency_price;
    @ViewInject(R.id.tv_security_price)
    TextView tv_security_price;
    @ViewInject(R.id.tv_surplus_time)
    TextView tv_surplus_time;
    @ViewInject(R.id.tv_post_photo)
    TextView tv_post_photo;
    @ViewInject(R.id.ll_details_requirement)
    LinearLayout ll_details_requirement;
    @ViewInject(R.id.recycleview_similar)
    RecyclerView recycleview_similar;
    /**
     * The field name differs from its id. This field is bound to R.id.recycleview_add, so renaming
     * either side must keep the annotation and the layout id in step.
     */
    @ViewInject(R.id.recycleview_add)
    RecyclerView recycleview_adv;
    @ViewInject(R.id.tv_more_similar_order)
    TextView tv_more_similar_order;
    @ViewInject(R.id.tv_share_hint)
    TextView tv_share_hint;
    @ViewInject(R.id.tv_push_hint)
    TextView tv_push_hint;
    @ViewInject(R.id.tv_creat)
    TextView tv_creat;
    @ViewInject(R.id.tv_zhiding)
    TextView tv_zhiding;
    @ViewInject(R.id.tv_watch)
    TextView tv_watch;
    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance;
    @ViewInject(R.id.txt_modify_price)
    TextView txt_modify_price;
    @ViewInject(R.id.txt_lifeClaim)
    TextView txt_lifeClaim;
    @ViewInject(R.id.txt_surrender)
    TextView txt_surrender;
    @ViewInject(R.id.txt_insurance_state)
    TextView txt_insurance_state;
    @ViewInject(R.id.txt_insurance_price)
    TextView txt_insurance_price;
    @ViewInject(R.id.txt_insurance_time)
    TextView txt_insurance_time;
    @ViewInject(R.id.txt_insurance_sn)
    TextView txt_insurance_sn;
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
    LinearLayout ll_details_game_message;
    @ViewInject(R.id.ll_details_account)
    LinearLayout ll_details_account;
    @ViewInject(R.id.rl_game_ac)
    RelativeLayout rl_game_ac;
    @ViewInject(R.id.tv_game_message)
    TextView tv_game_message;
    @ViewInject(R.id.tv_account)
    TextView tv_account;
    @ViewInject(R.id.tv_password)
    TextView tv_password;
    @ViewInject(R.id.tv_qrcode)
    TextView tv_qrcode;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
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
     * The refresh layout reports pull-to-refresh and load-more gestures to its delegate. This
     * class implements BGARefreshLayoutDelegate so that it can be passed as that delegate.
     */
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.rl_order_details)
    RelativeLayout rl_order_details;
    @ViewInject(R.id.rl_content)
    RelativeLayout rl_content;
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
    @ViewInject(R.id.tv_state1)
    TextView tv_state1;
    @ViewInject(R.id.tv_state2)
    TextView tv_state2;
    @ViewInject(R.id.tv_state3)
    TextView tv_state3;
    @ViewInject(R.id.line3)
    View line3;
    @ViewInject(R.id.rl_message)
    RelativeLayout rl_message;
    @ViewInject(R.id.ll_fillin_money)
    LinearLayout ll_fillin_money;
    @ViewInject(R.id.ll_right_bottom)
    LinearLayout ll_right_bottom;
    @ViewInject(R.id.ll_focused)
    LinearLayout ll_focused;
    @ViewInject(R.id.ll_find_rank)
    LinearLayout ll_find_rank;
    @ViewInject(R.id.tv_follow)
    TextView tv_follow;
    @ViewInject(R.id.tv_showps)
    TextView tv_showps;

    @ViewInject(R.id.ll_isBack)
    LinearLayout ll_isBack;
    @ViewInject(R.id.tv_isBack)
    TextView tv_isBack;

    /**
     * Reference fields without an initializer start as null, and int fields start at 0. Only
     * messageList, IsPublish, IsPub, Max_MessageList and TAG get explicit starting values here, so
     * every other list or bean must be null-checked or assigned before use.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    int Status1;
    int Status2;
    int Status3;
    private List<OrderAdvertisingChild.ResultBean> advList;
    private String[] cancelstatus_arr;
    /**
     * A CountDownTimer is not tied to the fragment lifecycle. It keeps delivering ticks until it
     * finishes or cancel() is called, so each timer must be cancelled before the views it might
     * touch go away.
     */
    private CountDownTimer countDownTimer1;
    private CountDownTimer countDownTimer2;
    private FollowInvoiceBean followInvoiceBean;
    private List<GameZoneServerListBean> gameZoneServerList;
    private HighLight mHightLight;
    private ChangeTabListener mOnClick;
    private OrderDeatilsBean orderDeatilsBean;
    private int path;
    private LevelOrderProgressList photoBean;
    private ShareOrderBean shareOrderBean;
    ShowTipViewListener showTipViewListener;
    private String[] statusArr;
    private int userid;
    /**
     * The tag is taken from the class itself, so it reads "OrderDetailsFragment" and follows a
     * rename of the class. It is an instance field, so each fragment instance computes its own
     * copy.
     */
    private String TAG = OrderDetailsFragment.class.getSimpleName();

    private FullyLinearLayoutManager mLayoutManager;
    private SimilarOrderDetailsAdapter simailarAdapter;
    private OrderAdvAdapter advAdapter;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private int GameID;
    private String MembersID;
    private int count;
    /**
     * This list starts empty rather than null, so it can be iterated or cleared before any data
     * arrives.
     */
    private List<LevelOrderMessageList.LevelOrderMessageListBean> messageList = new ArrayList<>();
    private int IsPublish = 0;
    private int IsPub = 1;
    private int Max_MessageList = 5;
    /**
     * These are blank finals. Java requires each one to be assigned exactly once in every
     * constructor, and none can change after construction.
     */
    private final int GAME_ID_100;
    private final int GAME_ID_138;
    private final int GAME_ID_101;
    private final int GAME_ID_133;
    private final int GAME_ID_107;
    private final int GAME_ID_121;
    private final int GAME_ID_124;
    private final int GAME_ID_136;
    private final int GAME_ID_110;
    private int AdvPageSize;
    private int AdvPageIndex;
    private int AdvRecount;

    private String intentUrl;
    private int modifyInsuarancePrice;
    private String ps;
    private InsuranceDialog.OnclickListener dialogListener;
    List<String> screenReulst;
    String SearchStrs;
    int counter;
    private GoodAtLocationDialog.RechargeOnclickListener questionOnclickListener;
    int hintDiatype;
    public Handler mHandler;
    private int AreaLeft;
    private int Areacenter;
    int shareCheck;
    private ShareDialog.ChooseClickListener chooseClickListener;
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener;
    boolean modifyPsSucces;
    private int AppointType;
    private RuleDetailDialog.OnclickListener ruleLogListener;
    String OrderAdvertisingID;
    private boolean RefreshList;


}
