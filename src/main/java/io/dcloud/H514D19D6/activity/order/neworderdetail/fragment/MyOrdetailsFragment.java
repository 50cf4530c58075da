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
    LinearLayout ll_find_rank;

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


    private LevelOrderProgressList photoBean;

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


    private int path;
    private MessageData messageData;
    private String intentUrl = "";

    private String[] cancelstatus_arr;
    private BountyEntity.ResultDTO bountySetModel;
    private List<BountyEntity.ResultDTO.RewardOrderModelListDTO> allBountyModels;
    public List<BountyEntity.ResultDTO.RewardOrderModelListDTO> otherBountyModels;
    public BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel;
    private boolean haveFristPic;
    private ShareOrderBean shareOrderBean;

    private String MembersID;

    private IntegralTaskPresenters taskPresenters;//任务
    private AddPresenters addPresemter;
    private HTTPPresenters httpPresemters;
    private FollowInvoiceBean followInvoiceBean;
    private String[] statusArr;

    private boolean haveRate;
    private OrderDeatilsBean orderDeatilsBean;
    /**
     * Defaults to 1, so the order is public unless this is changed.
     */
    private int IsPub = 1;//是否公开
    /**
     * Defaults to 0, so contact details are not published unless this is changed.
     */
    private int IsPublish = 0;//是否公开联系方式
    private boolean isStudioOrder;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Advertisement paging starts at page 1 with 20 items per page. The record count stays 0 until
     * a page has been loaded.
     */
    private int AdvPageSize = 20;
    private int AdvPageIndex = 1;
    private int AdvRecount = 0;
    private OrderAdvAdapter advAdapter;
    private List<OrderAdvertisingChild.ResultBean> advList;
    private int bountyPrice = 0;
    /**
     * Maps an integer bounty state to its display text. Lookups for states that were never added
     * return null.
     */
    private HashMap<Integer, String> bountyState = new HashMap<>();
    private List<GameZoneServerListBean> gameZoneServerList;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    /**
     * A CountDownTimer keeps ticking after its views are gone unless cancel() is called, so each
     * of these timers needs cancelling when the view is torn down.
     */
    private CountDownTimer countDownTimer1;
    private CountDownTimer countDownTimer2;
    private CountDownTimer countDownTimer3;
    private int count;
    private int GameID;
    private ImLoginPresenter imLoginPresenter;
    int IsReadInsurance;
    ShowTipViewListener showTipViewListener;
    /**
     * Kept as the string "0" rather than an int or boolean, so comparisons against it must use
     * string values.
     */
    String isRmbx = "0";
    private int clickPos = 1;
    /**
     * The new insured price chosen in the dialog (type 3, action 2). It stays 0 until that dialog
     * path runs.
     */
    private int modifyInsuarancePrice = 0;


    /**
     * Callback used to switch the parent's tab. The caller passes the id of the target tab.
     */
    public interface ChangeTabListener {

        //id 为页卡目标Id
        public void ChangeTab(int id);
    }

    private ChangeTabListener mOnClick;

    /**
     * The text entered in the type 3 insurance dialog, saved together with modifyInsuarancePrice.
     */
    private String  ps = "";

    // type 1: cancel the policy, type 2: open claim apply / claim details, type 3: modify the insured price
    private InsuranceDialog.OnclickListener dialogListener = new InsuranceDialog.OnclickListener() {
        @Override
        public void btnClick(int type, int action, int price, String content) {
            if (type == 1) {
                // Only action 1 cancels the policy; any other action for type 1 is ignored. The
                // policy serial number and stamp come from the loaded order, and the dialog text
                // is passed along with them.
                if (action == 1) {
                    MyOrdetailsFragment.this.LifeInsuranceCancel(2, orderDeatilsBean.getPolicySerialNo(), content,
                            orderDeatilsBean.getPolicyStamp());
                }
            } else if (type == 2) {
                // orderDeatilsBean must already be loaded when the dialog calls back, and
                // getClaimState() must return a non-null string because equals is called on it
                // directly.
                String claimState = orderDeatilsBean.getClaimState();
                if (action == 1) {
                    // Action 1 opens the claim application only when the claim state is neither
                    // "0" nor "1"; any other action opens the claim details only when the state is
                    // "0" or "1". Each state reaches only one of the two screens, and a mismatched
                    // action and state does nothing.
                    if (!claimState.equals("0") && !claimState.equals("1")) {
                        startActivity(new Intent(getActivity(), InsuranceApplyAc.class).putExtra("bean", orderDeatilsBean));
                    }
                } else if (claimState.equals("0") || claimState.equals("1")) {
                    startActivity(new Intent(getActivity(), InsuranceDeatilsAc.class).putExtra("bean", orderDeatilsBean));
                }
            } else if (type == 3 && action == 2) {
                // Only action 2 updates the insured price. The dialog text and the new price are
                // stored on the fragment before getUserInfoList(1) runs, so both values are still
                // available after this callback returns.
                ps = content;
                modifyInsuarancePrice = price;
                getUserInfoList(1);
            }
        }
    };

    List<String> screenReulst = new ArrayList<>();

    String SearchStrs = "";

}
