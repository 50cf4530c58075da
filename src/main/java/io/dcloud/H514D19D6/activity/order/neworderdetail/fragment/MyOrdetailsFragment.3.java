package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import java.util.Objects;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

// Order detail fragment: fills the order detail screen with the order's values and sets its
// status, buttons and visibility.
@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {

    @ViewInject(R.id.rl_order_details)
    RelativeLayout rl_order_details;
    private int IsPublish = 0;  //是否是已发布详情,0 进行中 1已发布
    private OrderDeatilsBean orderDeatilsBean;
    @ViewInject(R.id.tv_details_number)
    TextView tv_details_number;
    @ViewInject(R.id.tv_follow)
    TextView tv_follow;
    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;
    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.tv_security_price)
    TextView tv_security_price;
    @ViewInject(R.id.tv_efficiency_price)
    TextView tv_efficiency_price;
    @ViewInject(R.id.tv_requirement)
    TextView tv_requirement;
    @ViewInject(R.id.tv_requirement_title)
    TextView tv_requirement_title;
    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state;
    @ViewInject(R.id.tv_release_time)
    TextView tv_release_time;
    @ViewInject(R.id.tv_complete_time)
    TextView tv_complete_time;
    @ViewInject(R.id.tv_take_time)
    TextView tv_take_time;
    @ViewInject(R.id.rl_message)
    RelativeLayout rl_message;
    @ViewInject(R.id.ll_fillin_money)
    LinearLayout ll_fillin_money;

    @ViewInject(R.id.tv_price_head)
    TextView tv_price_head;
    @ViewInject(R.id.ll_find_rank)
    LinearLayout ll_find_rank;  //查看排名
    private String[] statusArr;
    private String[] cancelstatus_arr;
    private int IsPub = 1; // 3、4=陪练, 其他=代练
    @ViewInject(R.id.tv_surplus_time)
    TextView tv_surplus_time;
    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance;

    private HTTPPresenters httpPresemters;

    private IntegralTaskPresenters taskPresenters;

    @ViewInject(R.id.rl_content)
    RelativeLayout rl_content;
    private AddPresenters addPresemter;
    @ViewInject(R.id.rl_opinion)
    RelativeLayout rl_opinion;
    @ViewInject(R.id.img_opinion_left)
    ImageView img_opinion_left;
    @ViewInject(R.id.rl_time)
    RelativeLayout rl_time;

    int IsReadInsurance;

    private int GameID;
    private String MembersID;
    private int path;
    private ImLoginPresenter imLoginPresenter;
    @ViewInject(R.id.icon_user)
    ImageView icon_user;
    @ViewInject(R.id.iv_taker_level)
    ImageView iv_taker_level;
    @ViewInject(R.id.iv_vip_pei)
    ImageView iv_vip_pei;
    @ViewInject(R.id.ll_details_game_message)
    LinearLayout ll_details_game_message;
    @ViewInject(R.id.ll_details_requirement)
    LinearLayout ll_details_requirement;
    @ViewInject(R.id.ll_photo)
    LinearLayout ll_photo;
    @ViewInject(R.id.ll_qq)
    LinearLayout ll_qq;
    @ViewInject(R.id.ll_touch_user)
    LinearLayout ll_touch_user;
    @ViewInject(R.id.ll_wx)
    LinearLayout ll_wx;
    @ViewInject(R.id.takers_mask)
    View takers_mask;
    @ViewInject(R.id.tv_game_message)
    TextView tv_game_message;
    @ViewInject(R.id.tv_game_name)
    TextView tv_game_name;
    @ViewInject(R.id.tv_see)
    TextView tv_see;


    @Override
    public void onStart() {
        super.onStart();
        // `getArguments` and `getResources` below need the fragment attached.
        if (!isAdded()) return;
        imLoginPresenter = new ImLoginPresenter(this);
        addPresemter = new AddPresenters(getActivity(), imLoginPresenter, getFragmentManager());
        orderDeatilsBean = (OrderDeatilsBean) getArguments().getSerializable("bean");
        IsPublish = getArguments().getInt("IsPublish", 0);
        path = getArguments().getInt("path", 0);
        statusArr = getResources().getStringArray(R.array.status_arr);
        cancelstatus_arr = getResources().getStringArray(R.array.cancelstatus_arr);
        // Arguments must carry a non-null "bean", or `getSerialNo` fails here.
        isStudioOrder(orderDeatilsBean.getSerialNo(), 0);
    }

    @Override
    protected void oncreadview(Bundle savedInstanceState) {
        taskPresenters = new IntegralTaskPresenters();
        httpPresemters = new HTTPPresenters(compositeDisposable, resultListener);
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initAdvListView();
    }

    @Override
    protected void onLazyLoadOnce() {
        // Reads `orderDeatilsBean` from `onStart`. `setDetails` returns on null, but the calls
        // after it dereference the bean directly.
        x.task().post(() -> {
            setDetails(orderDeatilsBean);
            GetSysParam();
            int game_type = SPHelper.getDefaultInt(MyApplication.getInstance(), "GAME_TYPE", 1);
            GetOrderAdvertising(orderDeatilsBean.getGameID(), game_type, orderDeatilsBean.getStatus());
            OrderDetailActivity(orderDeatilsBean.getSerialNo());
        });
    }

    private boolean isStudioOrder;

    public void setDetails(OrderDeatilsBean bean) {
        // A null bean or a detached fragment leaves every view untouched.
        if (bean == null || !isAdded()) return;
        if (IsPublish == 1) tv_see.setText("查看账号信息");
        else tv_see.setText("查看号主联系方式/登录账号信息");
        // The opinion bar needs a bargaining plan and an IsPub other than 0 or 4.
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
        setToElseTxt(bean);
        GameID = bean.getGameID();
        // Kept in a field because later branches and the top button read it.
        IsPub = bean.getIsPub();
        // Status 19 is the awaiting-payment state (see the state text below), which has no
        // insurance row.
        if (bean.getStatus() != 19) {
            setInsurance(bean);
        } else {
            rl_insurance.setVisibility(View.GONE);
        }
        setOrderTitle(bean.getTitle());
        tv_follow.setText(IsPublish == 0 ? "找相似" : "重发订单");
        tv_details_number.setText(getString(R.string.order_serialno, bean.getSerialNo()));
        // Game name falls back to the "game" argument, then to an empty string.
        String gameShop_Name = TextUtils.isEmpty(bean.getGame()) ? getArguments().getString("game") != null ? getArguments().getString("game") : "" : bean.getGame();
        tv_details_area.setText(Util.getInstance().DistrictTransformation(gameShop_Name, bean.getZone(), bean.getServer()));
        // For order type 4 a non-empty settle date replaces the time limit. `getGbSettleDate` must
        // not be null.
        if (orderDeatilsBean.getOrderType() == 4) {
            if (!orderDeatilsBean.getGbSettleDate().isEmpty()) {
                tv_details_time_limit.setText(TimeUtil.cmTimeFormats(orderDeatilsBean.getGbSettleDate()) + "完成");
                txt_limit_end.setText("");
            } else
                tv_details_time_limit.setText(String.valueOf(bean.getTimeLimit()));
        } else {
            // LevelType2 "21" shows a season-end limit and also hides the time row further down.
            // `getLevelType2` must not be null.
            if (orderDeatilsBean.getLevelType2().equals("21")) {
                tv_details_time_limit.setText("赛季结束");
                txt_limit_end.setText("");
            } else {
                tv_details_time_limit.setText(String.valueOf(bean.getTimeLimit()));
            }
        }
        tv_security_price.setText(String.valueOf(bean.getEnsure1()));
        tv_efficiency_price.setText(String.valueOf(bean.getEnsure2()));
        tv_price_head.setText(Html.fromHtml("&yen").toString());
        tv_price.setText(String.valueOf(bean.getPrice()));
        tv_requirement.setText(bean.getRequire());
        tv_requirement_title.setText((bean.getIsPub() != 3 && bean.getIsPub() != 4) ? "代练要求" : "陪练要求");
        boolean isSpecialGame = GameID == 101 || GameID == 150;
        tv_game_message.setText(bean.getCurrInfo());
        ll_details_requirement.setVisibility(TextUtils.isEmpty(bean.getRequire()) ? View.GONE : View.VISIBLE);
        // Game info is also hidden when it is the literal text "null", and always for games 101
        // and 150.
        ll_details_game_message.setVisibility((TextUtils.isEmpty(bean.getCurrInfo()) || "null".equals(bean.getCurrInfo()) || isSpecialGame) ? View.GONE : View.VISIBLE);
        int status = bean.getStatus();
        IsReadInsurance = bean.getIsReadInsurance();
        if (status == 19) tv_order_state.setText("待付款");
        else
            tv_order_state.setText(status == 20 ? "快速退款中" : status == 16 ? cancelstatus_arr[bean.getCancelStatus() - 10] : statusArr[status - 10]);
        rl_order_details.setVisibility(View.VISIBLE);
        if (orderDeatilsBean.getLevelType2().equals("21")) {
            rl_time.setVisibility(View.GONE);
        }
        // Visibility follows whether each date is empty; the text is set regardless.
        tv_release_time.setVisibility(TextUtils.isEmpty(bean.getCreateDate()) ? View.GONE : View.VISIBLE);
        tv_complete_time.setVisibility(TextUtils.isEmpty(bean.getEndDate()) ? View.GONE : View.VISIBLE);
        tv_take_time.setVisibility(TextUtils.isEmpty(bean.getStartDate()) ? View.GONE : View.VISIBLE);
        tv_release_time.setText("发布时间：" + bean.getCreateDate());
        tv_take_time.setText("接手时间：" + bean.getStartDate());
        rl_message.setVisibility((status == 11 || status == 19) ? View.GONE : View.VISIBLE);
        setLockingBtn(bean);
        // The first part reduces to status 17. Status 16 with cancel status 12, 15 or 16 is
        // treated as finished too; `setLockingBtn` excludes the same set, so change both together.
        if ((status != 16 && status == 17) || (status == 16 && (bean.getCancelStatus() == 12 || bean.getCancelStatus() == 15 || bean.getCancelStatus() == 16))) {
            // Completion time is shown only for finished orders. The other branch hides it,
            // overriding the check above.
            tv_complete_time.setText("完成时间：" + bean.getEndDate());
            tv_surplus_time.setVisibility(View.GONE);
            tv_game_name.setVisibility(View.GONE);
            txt_touch_pop.setText("聊天记录");
            icon_user.setVisibility(View.GONE);
            ll_touch_user.setVisibility(View.VISIBLE);

        } else {
            txt_touch_pop.setText(IsPublish == 0 ? "联系发单者" : "联系接单者");
            icon_user.setVisibility(View.VISIBLE);
            // Contact is hidden for statuses 11 and 19, matching the message row.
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

        // The top button needs the published side and a status other than 11 or 19, and is hidden
        // for IsPub 3.
        tv_zhiding.setVisibility((status == 11 || status == 19 || IsPublish != 1 || IsPub == 3) ? View.GONE : View.VISIBLE);
        boolean isCanShow = Util.getInstance().isShowDobRowEnter(GameID + "", orderDeatilsBean.getTitle(), orderDeatilsBean.getLevelType2(), orderDeatilsBean.getOrderType() + "");
        // INVISIBLE keeps the rank entry's space in the layout, unlike GONE.
        ll_find_rank.setVisibility(isCanShow && (status == 12) && IsPublish != 1 && (path != 1) ? View.VISIBLE : View.INVISIBLE);
        // Fill-in money is shown only on the published side for statuses 12 to 14.
        ll_fillin_money.setVisibility(status == 12 || status == 13 || status == 14 ? IsPublish == 1 ? View.VISIBLE : View.GONE : View.GONE);
        setCreaeType(bean);
        showFirstPhoto(status, bean.getCancelStatus());
        AccountMessage(orderDeatilsBean);
        // Taker badges apply only on the published side once the order is past statuses 11 and 19.
        boolean isTakeOrder = IsPublish == 1 && status != 11 && status != 19;
        int vipLevel = orderDeatilsBean.getVipLevel();
        if (isTakeOrder) {
            int acceptPowerLevel = orderDeatilsBean.getAcceptPowerLevel();
            iv_taker_level.setVisibility(View.VISIBLE);
            takers_mask.setVisibility(View.VISIBLE);
            if (vipLevel == 1) {
                // Acceptance levels 3 and 2 have their own icons; any other value uses the level 1
                // icon.
                iv_taker_level.setImageResource(acceptPowerLevel == 3 ? R.mipmap.icon_vip_3 : acceptPowerLevel == 2 ? R.mipmap.icon_vip_2 : R.mipmap.icon_vip_1);
            } else {
                iv_taker_level.setImageResource(acceptPowerLevel == 3 ? R.mipmap.icon_takers_level_3 : acceptPowerLevel == 2 ? R.mipmap.icon_takers_level_2 : R.mipmap.icon_takers_level_1);
            }
            // VIP level 2 swaps the level badge for the `iv_vip_pei` badge.
            if (vipLevel == 2) {
                iv_taker_level.setVisibility(View.GONE);
                iv_vip_pei.setVisibility(View.VISIBLE);
            }
        } else {
            iv_taker_level.setVisibility(View.GONE);
            takers_mask.setVisibility(View.GONE);
        }
        rl_content.setVisibility(View.VISIBLE);
        // Games without a keyword list pass null to `SimilarOrder`.
        String[] keyWord = GameID == 107 ? Util.keyWord107 : GameID == 100 ? Util.keyWord100 : GameID == 121 ? Util.keyWord121 : GameID == 124 ? Util.keyWord124 : GameID == 125 ? Util.keyWord125 : GameID == 126 ? Util.keyWord126 : null;

        SimilarOrder(keyWord, bean.getTitle());
        setFollowTxt(bean);
        Util.dismissLoading();
        addTipView();
        setZeroOrderView(bean);
        // The phone type is matched in both upper and lower case.
        boolean isOppoAbandon = Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon");
        if (isOppoAbandon) {
            ll_wx.setVisibility(View.GONE);
            ll_qq.setVisibility(View.GONE);
            ll_photo.setVisibility(View.GONE);
        }

        if (orderDeatilsBean.getRewardMoney() > 0) {
            int reward_type;
            int isPub = orderDeatilsBean.getIsPub();
            // IsPub 1 or 2 maps to reward type 1, IsPub 0 or 4 to type 0, and any other value to
            // type 3. The last argument is 2 for merchants and 1 otherwise.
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
        if (orderDeatilsBean.getOrderType() == 2) {
            txt_end_grade_hint.setVisibility(View.VISIBLE);
            // Order type 2 shows an end-tier hint, worded differently for each side.
            txt_end_grade_hint.setText(IsPublish==0?("(此订单最多达到"+orderDeatilsBean.getEndTier()+"段位)"):("(达到"+orderDeatilsBean.getEndTier()+"需结算全部费用)"));
        } else {
            txt_end_grade_hint.setVisibility(View.GONE);
        }
    }

    private void setZeroOrderView(OrderDeatilsBean bean) {
        // A zero-deposit order on the in-progress side hides both deposit rows and shows the
        // struck-through original total. `getNoEnsure` must not be null.
        if (bean.getNoEnsure().equals("1") && IsPublish == 0) {
            rl_safety.setVisibility(View.GONE);
            rl_efficiency.setVisibility(View.GONE);
            rl_zero_bzj.setVisibility(View.VISIBLE);
            // Java evaluates left to right, so two numeric deposits are added before being joined
            // to the empty string: 10 and 5 give "15", not "105".
            String price = bean.getEnsure1() + bean.getEnsure2() + "";
            txt_org_price.setText(price + "元");
            view_line1.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
            // `setFlags` replaces every paint flag, so anti-aliasing is passed again with
            // strike-through to keep the text smooth.
            txt_org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }


    //锁定标边的展示
    private void setLockingBtn(OrderDeatilsBean bean) {
        int status = bean.getStatus();
        int cancelStatus = bean.getCancelStatus();
        // Lock button only on the published side (`IsPublish != 0`). It is hidden for statuses 11,
        // 17 and 19, and for status 16 when the cancel status is 12, 15 or 16.
        boolean point = IsPublish != 0
                && (status != 16 || (cancelStatus != 16 && cancelStatus != 15 && cancelStatus != 12))
                && status != 11 && status != 19 && status != 17;
        if (point) {
            // Statuses 12 and 16 toggle the label on the lock flag. 15 always offers unlocking,
            // and 13, 14 and 20 always offer locking.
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

}
