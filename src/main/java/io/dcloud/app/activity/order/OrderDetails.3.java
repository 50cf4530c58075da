package io.dcloud.app.activity.order;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.noober.background.drawable.DrawableCreator;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.aliauth.entity.AliAuthResult;
import io.dcloud.H514D19D6.activity.order.adapter.OrdVipTypeAdapter;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.PullableScrollView;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>,
        PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {

    @ViewInject(R.id.rey_vip_cardtype)
    RecyclerView rey_vip_cardtype;
    @ViewInject(R.id.iv_arrow_left)
    ImageView iv_arrow_left;
    @ViewInject(R.id.iv_arrow_right)
    ImageView iv_arrow_right;
    @ViewInject(R.id.vip_scroll)
    HorizontalScrollView vip_scroll;
    @ViewInject(R.id.ll_photo)
    LinearLayout ll_photo;
    @ViewInject(R.id.ll_wx)
    LinearLayout ll_wx;
    @ViewInject(R.id.ll_qq)
    LinearLayout ll_qq;
    @ViewInject(R.id.iv_check)
    ImageView iv_check;
    @ViewInject(R.id.txt_vip_hint)
    TextView txt_vip_hint;
    @ViewInject(R.id.txt_vip_hint1)
    TextView txt_vip_hint1;
    @ViewInject(R.id.txt_cp_hint)
    TextView txt_cp_hint;
    @ViewInject(R.id.txt_vip_cp_price)
    TextView txt_vip_cp_price;
    @ViewInject(R.id.txt_vip_cp_num)
    TextView txt_vip_cp_num;
    @ViewInject(R.id.txt_jszc_num)
    TextView txt_jszc_num;
    @ViewInject(R.id.txt6)
    TextView txt6;
    @ViewInject(R.id.txt12)
    TextView txt12;
    @ViewInject(R.id.money_rl1)
    RelativeLayout money_rl1;
    @ViewInject(R.id.money_tv1)
    TextView money_tv1;
    @ViewInject(R.id.money_tv2)
    TextView money_tv2;
    @ViewInject(R.id.money_rl4)
    RelativeLayout money_rl4;
    @ViewInject(R.id.money_tv4)
    TextView money_tv4;
    @ViewInject(R.id.money_tv5)
    TextView money_tv5;
    @ViewInject(R.id.scroll_view)
    PullableScrollView scroll_view;
    @ViewInject(R.id.recy_icons)
    RecyclerView recy_icons;
    @ViewInject(R.id.tv_follow)
    TextView tv_follow;
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    @ViewInject(R.id.tv_release_similar)
    TextView tv_release_similar;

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
    MyDialogHint lockdialog;
    private int killJumpType;
    private int Entrance;
    private String sort_Str;
    private String listtype = "0";
    private UserInfoListBean userInfoListBean;
    private OrderDeatilsBean orderDeatilsBean;
    private PayDialogManage payDialogManage;
    private HTTPPresenters httpPresemters;
    private AddPresenters addPresemter;

    private boolean Already;
    private boolean Similar;
    private boolean youxuan;
    private boolean ZeroOrder = false;
    private boolean isAccepCode;
    private Util util;
    private OrderDetailsPresenters orderDetailsPresenters;
    private TakeOrderCondition orderCondition;
    private String SourceType = "0";
    private int checkCouponType;
    private RelsDetailsHttpManager relOrderPresenters;
    private int InsurancePrice;
    private int InsCheckPos;

    State vipTypeState;

    private OnMultiClickListener onMultiClickListener;
    OrdVipTypeAdapter vipTypeAdapter;
    private int checkVipPos;
    private VipSetingEntity.ResultDTO monthVip;
    private VipSetingEntity.ResultDTO weekVip;
    private VipSetingEntity.ResultDTO seasonVip;
    private int monthPrice;
    private int weekPrice;
    private int seasonPrice;
    private int vipPirce;
    private int equityId;
    private boolean vipOpen;
    private boolean checkVip;
    private String Stamp;
    private boolean JumpVc;
    private boolean ZhiMaVc;

    @Override
    protected void initView(Bundle savedInstanceState) {
        UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order10);
        payDialogManage = new PayDialogManage(this);
        orderDetailsPresenters = new OrderDetailsPresenters(this);
        orderCondition = new TakeOrderCondition(this);
        // Only the fully upper-case and fully lower-case spellings match. Mixed-case variants keep
        // the share options visible.
        if (Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon")) {
            ll_wx.setVisibility(View.GONE);
            ll_qq.setVisibility(View.GONE);
            ll_photo.setVisibility(View.GONE);
        }
        addSpaceConsumer(scroll_view);
        httpGetSysParam("1131");

        // Registration is needed for the @Subscriber methods below to receive events.
        EventBus.getDefault().register(this);
        httpPresemters = new HTTPPresenters(compositeDisposable, this);
        httpPresemters.MyCardList("0");
        addPresemter = new AddPresenters(OrderDetails.this, getSupportFragmentManager());
        orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        killJumpType = getIntent().getIntExtra("killJumpType", 0);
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
        getUserInfoList(5);
        // The null check comes first because getStringExtra returns null when the extra is absent.
        if (getIntent().getStringExtra("route") != null && getIntent().getStringExtra("route").equals("dltandroid")) {
            ZhimaCustomerStatusQuery();
        }
        relOrderPresenters = new RelsDetailsHttpManager(this);
        relOrderPresenters.SetChannelVersion(orderDeatilsBean.getSerialNo());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener only exists from API 23, so below that the arrows
            // keep their layout visibility. The left arrow shows once scrollX passes 10. The right
            // arrow shows only while scrollX is under 10, and at exactly 10 both are hidden.
            vip_scroll.setOnScrollChangeListener((view, i, i1, i2, i3) -> {
                iv_arrow_left.setVisibility(i > 10 ? View.VISIBLE : View.GONE);
                iv_arrow_right.setVisibility(i < 10 ? View.VISIBLE : View.GONE);
            });
        }
        // setDetails, the VIP check and the bargaining switch all key off the serial number of the
        // bean passed in the intent.
        if (orderDeatilsBean != null) {
            setDetails(orderDeatilsBean);
            httpPresemters.UserVipCheck(orderDeatilsBean.getSerialNo(), Entrance);
            http_CheckOrderBargainingSwitchControl(orderDeatilsBean.getSerialNo());
        }
        // Zero-price orders hide the follow and release-similar actions.
        if (ZeroOrder) {
            tv_follow.setVisibility(View.GONE);
            tv_release_similar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        oneScoreCheckPay();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
        // Re-queries the auth status when returning to this screen after a jump, so an auth
        // finished elsewhere is picked up.
        if (JumpVc) ZhimaCustomerStatusQuery();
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
        // Results carry the tag of the screen that started the auth, so results meant for other
        // screens are ignored.
        if (aliAuthResult.getTag().equals(OrderDetails.class.getSimpleName())) {
            // Only recode 1 continues the flow. A zero-price order re-checks the balance, while
            // any other order marks the auth as passed and resumes quick pay. The hint toast below
            // is shown for every result with this tag.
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
        finish();
    }


    //设置保险
    private void setInsurance(boolean flag, List<InsPriceEntity.ResultBean> ResultBean) {
        if(flag) {
            // Only the first entry is used, so a true flag requires a non-empty list. A default of
            // 0 gives position 0, and any other value gives 1.
            InsurancePrice = ResultBean.get(0).getPrice();
            InsCheckPos = ResultBean.get(0).getDefault() == 0 ? 0 : 1;
        }
    }

    private void resetData(List<VipSetingEntity.ResultDTO> lists) {
        List<VipSetingEntity.ResultDTO> monthlist = new ArrayList<>();
        List<VipSetingEntity.ResultDTO> weeklist = new ArrayList<>();
        List<VipSetingEntity.ResultDTO> seasonlist = new ArrayList<>();
        // The base types are matched with separate ifs and the add-on types with an else-if chain.
        // If a base type appears twice, the later entry wins.
        for (VipSetingEntity.ResultDTO setingEntity:lists) {
            if(setingEntity.getType() == 1) monthVip = setingEntity;
            if (setingEntity.getType() == 3) weekVip = setingEntity;
            if(setingEntity.getType() == 11) seasonVip = setingEntity;
            if (setingEntity.getType() == 2) monthlist.add(setingEntity);
            else if (setingEntity.getType() == 4) weeklist.add(setingEntity);
            else if (setingEntity.getType() == 12) seasonlist.add(setingEntity);
        }
        // Needs one entry each of type 1, 3 and 11 in the list. The base price is amount times
        // num, and the type 2, 4 and 12 add-ons are then summed on top. For example, a month entry
        // of 5 × 4 plus one add-on of 3 × 2 gives monthPrice 26.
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
        initVipTypeRcy();
        setVipView();
    }
    private void initVipTypeRcy() {
        rey_vip_cardtype.setLayoutManager(new GridLayoutManager(this, 3));
        vipTypeAdapter = new OrdVipTypeAdapter();
        rey_vip_cardtype.setAdapter(vipTypeAdapter);
        //1月 3周 11季
        List<VipSetingEntity.ResultDTO> lists = Arrays.asList(monthVip, weekVip, seasonVip);
        vipTypeState = new State();
        vipTypeState.setPos(0);
        vipTypeAdapter.setLists(lists,vipTypeState);
        vipTypeAdapter.setItemClick((result, pos) -> {
            vipTypeState.setPos(pos);
            vipTypeAdapter.notifyDataSetChanged();
            checkVipPos = pos;
            setVipView();
        });
    }

    private void setVipView() {
        // The week plan has no arbitration benefit, so its icon and the arbitration count text are
        // hidden or empty.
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
        // Reads userInfoListBean directly, so the user info must be loaded before any plan is
        // shown or selected.
        int vipState = userInfoListBean.getIsVip();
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
        // A user whose getIsVip is 0 gets the plan's new-user price. Any other state gets the
        // discount price.
        vipPirce = checkVipPos == 2 ? (vipState == 0 ? seasonVip.getNewUserPrice():seasonVip.getDiscountPrice()) : checkVipPos == 0 ? (vipState == 0 ? monthVip.getNewUserPrice():monthVip.getDiscountPrice()):(vipState == 0 ? weekVip.getNewUserPrice():weekVip.getDiscountPrice());
        txt_cp_hint.setText(
                checkVipPos == 2 || checkVipPos ==0 ?"*每周生效1张，生效后7日内可用":"*发放一张，7日内有效"
        );
        // Re-applies the stored selection so the highlight survives switching plans, then rebuilds
        // the pay entity with the new position.
        setEquityCheck(equityId);
        creatVipEntity();
    }

    //创建VIP所需实体类
    private void creatVipEntity() {
        // Hands over the current plan, checkbox and coupon state. It is rerun on every plan change
        // so the pay dialog never uses a stale selection.
        payDialogManage.creatVipEntity(seasonVip, monthVip, weekVip, checkVip, vipOpen, checkVipPos, checkCouponType);
    }

    private void setEquityCheck(int id) {
        equityId = id;
        // For the unselected look, stroke and fill share one colour, so no border is visible.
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

        // Only an id equal to one of these six views gets the highlighted background. Any other
        // value, such as the initial 0, leaves all six unselected.
        ll_icon0.setBackground(equityId == R.id.ll_icon0 ? drawable1 : drawable0);
        ll_icon1.setBackground(equityId == R.id.ll_icon1 ? drawable1 : drawable0);
        ll_icon2.setBackground(equityId == R.id.ll_icon2 ? drawable1 : drawable0);
        ll_icon3.setBackground(equityId == R.id.ll_icon3 ? drawable1 : drawable0);
        ll_icon4.setBackground(equityId == R.id.ll_icon4 ? drawable1 : drawable0);
        ll_icon7.setBackground(equityId == R.id.ll_icon7 ? drawable1 : drawable0);
    }

    private void showVipClickHint(int id) {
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
        // vipTransmitEntity exists only after creatVipEntity has run. Until then only the checkbox
        // icon changes.
        if (payDialogManage.vipTransmitEntity != null) {
            payDialogManage.vipTransmitEntity.setCheckVip(checkVip);
        }
        iv_check.setImageResource(checkVip ? R.mipmap.icon_vip_check : R.mipmap.icon_vip_uncheck);
    }

}
