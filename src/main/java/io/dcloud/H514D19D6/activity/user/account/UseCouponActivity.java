/*
 * Lets the user pick one cash coupon, either for taking an order (Type 1) or for publishing one
 * (any other Type), and sends the choice back through EventBus before closing. The coupon rows
 * come from the "list" extra as given, or from ChooseAcceptTicket or ChoosePubTicket, which split
 * them into usable and unusable groups under subheading rows. When a "bean" extra is present, a
 * membership section is also drawn, and a built-in coupon with ID "0" for the chosen membership
 * tab is inserted right after the first subheading. Tapping a usable coupon first runs the server
 * lock check in SelectUserLock, and only then does clickok change the selection held in the shared
 * State and post the coupon.
 */
package io.dcloud.H514D19D6.activity.user.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrdVipTypeAdapter;
import io.dcloud.H514D19D6.activity.user.account.adapter.UseCouponAdapter;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.DropAnim;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 现金券选择页面
 */
@ContentView(R.layout.actiivty_use_coupon)
public class UseCouponActivity extends NewBaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerview;
    /**
     * Rows shown by the adapter, mixing subheading rows with coupons; after initRecycleView the
     * adapter holds this same list, so changes here show up once notifyDataSetChanged runs.
     */
    private List<CouponBean> UseCpList = new ArrayList<>();
    private UseCouponAdapter adapter;
    /**
     * ID of the coupon that arrives already selected; "0" is the ID given to the built-in
     * membership coupon.
     */
    private String modifyTicketID = "";
    /**
     * Shared with the adapter; getPostion holds the selected coupon ID, and an empty string means
     * nothing is selected.
     */
    private State state = new State<>();
    /**
     * Sent to ChoosePubTicketNew as a channel code: 0 or 4 become "0", 3 stays "3", and anything
     * else becomes "1".
     */
    int ispub = 1;
    /**
     * 1 means taking an order, so the choice goes to the pay dialog; other values mean publishing,
     * so it is posted on "CouponReleaseOrder".
     */
    private int Type;
    private String GameID="";
    private String price;
    private String IsInGoodprice;
    private String SerialNo;
    private String Goodprice;
    @ViewInject(R.id.tv_right)
    TextView tv_right;

    @ViewInject(R.id.rey_vip_cardtype)
    RecyclerView rey_vip_cardtype;
    @ViewInject(R.id.rl_empty)
    RelativeLayout rl_empty;
    @ViewInject(R.id.iv_empty)
    ImageView iv_empty;
    @ViewInject(R.id.money_rl1)
    RelativeLayout money_rl1;
    @ViewInject(R.id.money_tv1)
    TextView money_tv1;
    @ViewInject(R.id.money_tv2)
    TextView money_tv2;
    @ViewInject(R.id.txt4)
    TextView txt4;
    @ViewInject(R.id.txt6)
    TextView txt6;
    @ViewInject(R.id.txt12)
    TextView txt12;
    @ViewInject(R.id.money_rl4)
    RelativeLayout money_rl4;
    @ViewInject(R.id.money_tv4)
    TextView money_tv4;
    @ViewInject(R.id.money_tv5)
    TextView money_tv5;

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
    @ViewInject(R.id.vip_scroll)
    HorizontalScrollView vip_scroll;
    @ViewInject(R.id.iv_arrow_left)
    ImageView iv_arrow_left;
    @ViewInject(R.id.iv_arrow_right)
    ImageView iv_arrow_right;
    @ViewInject(R.id.iv_vip_arrow)
    ImageView iv_arrow;
    @ViewInject(R.id.rl_privilege)
    RelativeLayout rl_privilege;

    @ViewInject(R.id.rl_vip_open)
    RelativeLayout rl_vip_open;
    @ViewInject(R.id.txt_vip_cp_num)
    TextView txt_vip_cp_num;
    @ViewInject(R.id.txt_vip_cp_price)
    TextView txt_vip_cp_price;

    @ViewInject(R.id.txt_vip_hint)
    TextView txt_vip_hint;
    @ViewInject(R.id.txt_cp_hint)
    TextView txt_cp_hint;
    @ViewInject(R.id.txt_jszc_num)
    TextView txt_jszc_num;

    /**
     * Built-in membership coupon; setVipCpDatas builds a new instance each time a tab is chosen.
     */
    private CouponBean vipCp;

    /**
     * Selected membership tab: 0 is monthly, 1 is weekly, 2 is seasonal, which matches the order
     * of items in the type grid.
     */
    int checkTabPos = 0;
    /**
     * Price of the selected membership, set in setVipView from the new-user or discount price.
     */
    int vipPirce=0;
    /**
     * Gate in addVipCpDatas; no shown code sets it to false, so the membership coupon is added
     * whenever vipCp exists.
     */
    boolean checkVip = true;
    /**
     * True when the page opened with the membership coupon (ID "0") preselected; copied onto vipCp
     * and used to preselect it.
     */
    boolean checkVipcp = false;
    /**
     * Entry source; when it is "1", clickok turns down coupons of type 2.
     */
    private String pageSouce = "0";
    private VipTransmitEntity vipTransmitEntity;

    @Override
    protected void oncreatview(Bundle view) {
        title.setText(R.string.title_coupon);
        tv_right.setText("使用说明");
        tv_right.setVisibility(View.VISIBLE);

        modifyTicketID = getIntent().getStringExtra("modifyTicketID");
        pageSouce = getIntent().getStringExtra("pageSouce");
        List<CouponBean> list = (List<CouponBean>) getIntent().getSerializableExtra("list");
        // The membership section is built before any coupons load, so vipCp already exists when
        // setAdapterData calls addVipCpDatas.
        if (getIntent().getSerializableExtra("bean")!=null){
             vipTransmitEntity= (VipTransmitEntity) getIntent().getSerializableExtra("bean");
             checkVipcp = modifyTicketID.equals("0");
             checkTabPos=vipTransmitEntity.getCheckPos(); //0:一月度会员  1:周会员 2：季度会员
             initVipTypeRcy();
             setVipView();
        }

        Type = getIntent().getIntExtra("type", 1);
        ispub = getIntent().getIntExtra("ispub", 1);
        GameID = getIntent().getStringExtra("GameID");
        initRecycleView();
        // A list passed in the extra skips Recombination, so its first row must already be a
        // subheading of the form "（n张）" for addVipCpDatas to parse.
        if (list != null) {
            setAdapterData(list);
        } else {
            // Taking an order loads coupons by order serial number; publishing sends the release
            // price and good-price values to the server.
            if (Type == 1) {
                SerialNo = getIntent().getStringExtra("SerialNo");
                ChooseAcceptTicket();
            } else {
                IsInGoodprice= getIntent().getStringExtra("IsInGoodprice");
                price= getIntent().getStringExtra("releasePrice");
                Goodprice= getIntent().getStringExtra("Goodprice");
                ChoosePubTicket();
            }
        }
        LoadLocalImageUtil.getInstance().setAcResImg(this, iv_empty, R.mipmap.bg_empty_coupon);
        //滚动时切换左右箭头的显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setOnScrollChangeListener on a View needs API 23, so below that level the arrows
            // keep their layout visibility.
            vip_scroll.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Up to 10, only the right arrow shows; above 10, only the left one.
                iv_arrow_left.setVisibility(scrollX>10?View.VISIBLE:View.GONE);
                iv_arrow_right.setVisibility(scrollX<=10?View.VISIBLE:View.GONE);
            });
        }
        // showMore starts true, so the first call rotates the arrow with the arguments 0 and -180,
        // the same pair showPrivilege uses when it collapses the panel.
        iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(showMore ? 0 : -180, showMore ? -180 : 0));
    }

    private void initRecycleView() {
        adapter = new UseCouponAdapter(this);
        // Seeds the selection with the preselected ID, so the adapter can mark that coupon as soon
        // as rows arrive.
        state.setPostion(modifyTicketID);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        // A fresh list is created and handed to the adapter, and every later add, set or insert
        // goes into this shared instance.
        UseCpList = new ArrayList<>();
        adapter.setLists(UseCpList, state);
        adapter.setAdapterClick(adapterClick);
    }

    private void setVipView(){
        // The weekly tab has no arbitration perk, so ll_icon0 is hidden, and its money badges are
        // hidden too, leaving only the "￥4" prices.
        ll_icon0.setVisibility(checkTabPos==1?View.GONE:View.VISIBLE);
        txt6.setText(checkTabPos==1?"6":"7");
        if (checkTabPos==1){
            txt12.setText("15");
            money_rl1.setVisibility(View.INVISIBLE);
            money_tv2.setText("￥4");
            money_rl4.setVisibility(View.INVISIBLE);
            money_tv5.setText("￥4");
        }else if (checkTabPos==0){
            txt12.setText("50");
            money_rl1.setVisibility(View.VISIBLE);
            money_tv1.setText("￥2");
            money_tv2.setText("￥16");
            money_rl4.setVisibility(View.VISIBLE);
            money_tv4.setText("￥2");
            money_tv5.setText("￥8");
        }else if (checkTabPos==2){
            txt12.setText("134");
            money_rl1.setVisibility(View.VISIBLE);
            money_tv1.setText("￥6");
            money_tv2.setText("￥18");

            money_rl4.setVisibility(View.VISIBLE);
            money_tv4.setText("￥6");
            money_tv5.setText("￥12");
        }
        //开通会员弹窗信息修改
        rl_vip_open.setVisibility(View.VISIBLE);
        UserInfoListBean userInfoList = Util.getUserInfoList();
        VipSetingEntity.ResultDTO weekVip = vipTransmitEntity.getWeekVip();
        VipSetingEntity.ResultDTO monthVip = vipTransmitEntity.getMonthVip();
        VipSetingEntity.ResultDTO seasonVip = vipTransmitEntity.getSeasonVip();
        int isVip = userInfoList.getIsVip();
        // Coupon amount and count come from the DTO of the selected tab, for example the seasonal
        // DTO when checkTabPos is 2 and the weekly DTO when it is 1.
        int cpPrice=checkTabPos==2?seasonVip.getAmount():checkTabPos==0?monthVip.getAmount():weekVip.getAmount();
        int cpNum =checkTabPos==2?seasonVip.getNum():checkTabPos==0?monthVip.getNum():weekVip.getNum();

        txt_vip_hint.setText("红包已到账。点击“接手订单” 自动使用"+cpPrice+"元红包");
        Util.setTextColor(txt_vip_hint,cpPrice+"元","#E65050");
        txt_vip_cp_price.setText(""+cpPrice);
        txt_vip_cp_num.setText(""+cpNum);
        txt_jszc_num.setText(checkTabPos!=1?("加速仲裁"+(checkTabPos==0?1:3)+"次"):"");
        // Users who are not members (isVip 0) see the new-user price and members see the discount
        // price; for example, tab 2 with isVip 0 gives seasonVip.getNewUserPrice().
        vipPirce = checkTabPos==2?(isVip==0?seasonVip.getNewUserPrice():seasonVip.getDiscountPrice()):
                checkTabPos==0?(isVip==0?monthVip.getNewUserPrice():monthVip.getDiscountPrice()):(isVip==0?weekVip.getNewUserPrice():weekVip.getDiscountPrice());
        // The privilege panel starts collapsed, which matches showMore being true; showPrivilege
        // expands it.
        rl_privilege.setVisibility(View.GONE);
        txt_cp_hint.setText(checkTabPos==2||checkTabPos==0?"*每周生效1张，生效后7日内可用":"*发放一张，7日内有效");
        // Replaces vipCp with a new object, so any older instance already in UseCpList stays there
        // until the tab click handler swaps it.
        setVipCpDatas();
    }

    //会员类型 ：月度 周度 季度
    private void initVipTypeRcy(){
        rey_vip_cardtype.setLayoutManager(new GridLayoutManager(this,3));
        OrdVipTypeAdapter vipTypeAdapter = new OrdVipTypeAdapter();
        rey_vip_cardtype.setAdapter(vipTypeAdapter);

        // Grid positions 0, 1 and 2 are month, week and season, so the clicked position can be
        // used directly as checkTabPos.
        List<VipSetingEntity.ResultDTO> objects = Arrays.asList(vipTransmitEntity.getMonthVip(),vipTransmitEntity.getWeekVip(), vipTransmitEntity.getSeasonVip());
        State vipTypeState = new State<>();
        vipTypeState.setPos(checkTabPos);
        vipTypeAdapter.setLists(objects,vipTypeState);

        vipTypeAdapter.setItemClick(new MyClickListener<VipSetingEntity.ResultDTO>() {
            @Override
            public void onClick(VipSetingEntity.ResultDTO clickbean, int postion) {
                vipTypeState.setPos(postion);
                vipTypeAdapter.notifyDataSetChanged();
                // Keeps the old reference, because setVipView replaces vipCp and the old object is
                // what must be found in the list.
                CouponBean oldVipCp = vipCp;
                checkTabPos = postion;
                setVipView();
                // indexOf returns -1 when the membership coupon was never added, for example
                // before the coupon request has answered, and then only the header view changes.
                int oldIndex = UseCpList.indexOf(oldVipCp);
                if (oldIndex >= 0) {
                    UseCpList.set(oldIndex, vipCp);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    //会员权益勾选
    private void setEquityCheck(int id){
        // Two rounded backgrounds are built on each tap: a plain grey one for the other perks and
        // an orange-bordered one for the tapped perk.
        Drawable no = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 12))
                .setSolidColor(Color.parseColor("#FFF7F7F7"))
                .setStrokeColor(Color.parseColor("#FFF7F7F7"))
                .setStrokeWidth(1).build();
        Drawable checked = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 12))
                .setSolidColor(Color.parseColor("#FFFFFBF9"))
                .setStrokeColor(Color.parseColor("#FFFFB585"))
                .setStrokeWidth(1).build();
        ll_icon0.setBackground(id==R.id.ll_icon0?checked:no);
        ll_icon1.setBackground(id==R.id.ll_icon1?checked:no);
        ll_icon2.setBackground(id==R.id.ll_icon2?checked:no);
        ll_icon3.setBackground(id==R.id.ll_icon3?checked:no);
        ll_icon4.setBackground(id==R.id.ll_icon4?checked:no);
        ll_icon7.setBackground(id==R.id.ll_icon7?checked:no);
        // The toast text follows the tapped perk, and the SMS perk (ll_icon3) gives 3 messages on
        // the weekly tab and 20 on the others.
        ToastUtils.showShortCENTER(id==R.id.ll_icon0?"会员专享加速仲裁通道":
                id==R.id.ll_icon1?"专属会员客服,咨询快人一步":
                        id==R.id.ll_icon2?"享折扣购买接单现金券特权":
                                id==R.id.ll_icon3?(checkTabPos==1?"免费接单短信3条":"免费接单短信20条"):
                                        id==R.id.ll_icon4?"工作时间预计15分钟内到账\n其它时间预计12小时内到账\n(资金异常情况除外)":
                                                id==R.id.ll_icon7?"会员用户享购改名卡专属优惠":"满足条件享购接手陪练肥单特权");
    }
    //会员赠送的现金券
    private void setVipCpDatas(){
        VipSetingEntity.ResultDTO weekVip = vipTransmitEntity.getWeekVip();
        VipSetingEntity.ResultDTO monthVip = vipTransmitEntity.getMonthVip();
        VipSetingEntity.ResultDTO seasonVip = vipTransmitEntity.getSeasonVip();

        vipCp= new CouponBean();
        // ID "0" is how clickok and addVipCpDatas tell this built-in coupon apart from server
        // coupons.
        vipCp.setID("0");
        //vipType：月度=1，周度=3，季度=11
        vipCp.setVipType(checkTabPos==2?11:checkTabPos==1?3:1);
        int cpPrice=checkTabPos==2?seasonVip.getAmount():checkTabPos==0?monthVip.getAmount():weekVip.getAmount();
        vipCp.setAmount(cpPrice);
        vipCp.setComment("限接单使用，订单结算后直接发放余额");
        vipCp.setTitle("满5元返5元接单现金券");

        Date date = TimeUtil.timeFormatDate(TimeUtil.getStrNowDate());

        //有效期：当前日期至下月或下周
        vipCp.setExpiredDate(TimeUtil.getStrNowDate()+"-"+(checkTabPos==0?TimeUtil.nextMonthDate(date):TimeUtil.getNextWeekDate(date)));

        vipCp.setIsPublish(false);
        vipCp.setState("会员");
        vipCp.setUnUseReason("");
        // These flags are copied when the coupon is built, so later changes to checkVipcp or
        // checkVip do not reach an existing vipCp.
        vipCp.setCheckVipPos(checkTabPos);
        vipCp.setCheckVipCp(checkVipcp);
        vipCp.setCheckOpenVip(checkVip);
    }
    //添加会员赠送的现金券
    private void addVipCpDatas(){
        if (vipCp!=null&&checkVip){
            // With no server coupons, a usable-coupons subheading with a count of 1 is created, so
            // the coupon can still go at index 1.
            if (UseCpList.size()==0){
                CouponBean subtitleBean = new CouponBean();
                subtitleBean.setSubheading("可用现金券（1张）");
                UseCpList.add(subtitleBean);
            }else{
                CouponBean subtitleBean = UseCpList.get(0);

                String subheading = subtitleBean.getSubheading();
                // Reads the count between "（" and "张" from the first row, for example "可用现金券（3张）"
                // gives 3, which is then written back as 4.
                String substring = subheading.substring(subheading.indexOf("（")+1,subheading.indexOf("张"));
                useSize=Integer.parseInt(substring);
                subtitleBean.setSubheading("可用现金券（"+(useSize+1)+"张）");
            }

            // Preselects the membership coupon by putting its ID "0" into the shared selection.
            if (checkVipcp){
                state.setPostion("0");
            }

            // Index 1 puts the membership coupon first among usable coupons, directly under the
            // subheading at index 0.
            UseCpList.add(1,vipCp);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Last usable-coupon count parsed from the subheading in addVipCpDatas.
     */
    int useSize=0;
    /**
     * True while the privilege panel is collapsed; each call to showPrivilege flips it before
     * animating.
     */
    boolean showMore = true;

    //会员权益查看
    private void showPrivilege() {
        showMore=!showMore;
        if (showMore){
            // Collapses rl_privilege from 178 mm (converted to pixels) down to 0; the else branch
            // expands it the opposite way.
            DropAnim.getInstance().animateHeight(rl_privilege, AutoSizeUtils.mm2px(this,178),0,false);
        }else{
            DropAnim.getInstance().animateHeight(rl_privilege, 0,AutoSizeUtils.mm2px(this,178),true);
        }
        iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(showMore ? 0 : -180, showMore ? -180 : 0));
    }

    /**
     * xUtils binds these view IDs to this method, so a view added here also needs a matching case
     * in the switch.
     */
    @Event({R.id.tv_his_coupon,R.id.ll_left,R.id.ll_right,R.id.txt8,R.id.txt4,
            R.id.ll_icon0,R.id.ll_icon1,R.id.ll_icon2,R.id.ll_icon3,R.id.ll_icon4,R.id.ll_icon7})
    private void useCouponClick(View v){
        switch (v.getId()){
            case R.id.tv_his_coupon:
                startActivity(new Intent(UseCouponActivity.this, HistoryCouponActivity.class));
                break;
            case R.id.ll_left:
                // The back button also posts the current membership coupon on "CouponTakeOrder",
                // whether or not the user selected it.
                if (vipCp!=null) EventBus.getDefault().post(vipCp, "CouponTakeOrder");
                onBackPressed();
                break;
            case R.id.ll_right:
                startActivity(new Intent(this, InstructionsAc.class)
                        .putExtra("type",Type==1?0:Type==2?1:2));
                break;
            case R.id.txt4:
                ToastUtils.showShortCENTER("公共、优选频道可用");
                break;
            case R.id.txt8://会员权益查看
                showPrivilege();
                break;
            case R.id.ll_icon0:
            case R.id.ll_icon1:
            case R.id.ll_icon2:
            case R.id.ll_icon3:
            case R.id.ll_icon4:
            case R.id.ll_icon7:
                setEquityCheck(v.getId());
                break;

        }
    }

    private MyClickListener<CouponBean> adapterClick = new MyClickListener<CouponBean>() {
        @Override
        public void onClick(CouponBean clickbean, int postion) {
            // Only rows with an empty UnUseReason move on; unusable coupons ignore the tap.
            if (TextUtils.isEmpty(clickbean.getUnUseReason())){
                // Stored in a field because the lock check answers asynchronously and clickok then
                // reads clickbean.
                UseCouponActivity.this.clickbean=clickbean;
                SelectUserLock();
            }
        }
    };
    CouponBean clickbean;
    /**
     * Toggles the selection of the given coupon, sends it to whichever page opened this one, and
     * closes; the early returns for null or a refused coupon leave the page open.
     */
    void clickok(CouponBean bean) {
        if (bean==null) return;
        // From source "1", coupons of type 2 are refused with a toast, and the selection is left
        // unchanged.
        if ("1".equals(pageSouce)) {
            if (bean.getType() == 2) {
                ToastUtils.showShort("快捷支付暂时无法使用折扣券");
                return;
            }
        }
        boolean checkVip = bean.getVipType()!=0;
        boolean checkVipCp=bean.getID().equals("0");
        // True when the tapped coupon is already selected, in which case the selection is cleared
        // to "".
        boolean b = bean.getID().equals(state.getPostion());
        if (checkVip){
            if (checkVipCp){
                 // The membership coupon toggles between "0" and "", and it always goes to the pay
                 // dialog, whatever the Type.
                 state.setPostion(state.getPostion().equals("0")?"":"0");
                 vipCp.setCheckTicketID(state.getPostion());
                 eventBusToPayForDialog(vipCp);
            }else{
                // Tapping the selected coupon again posts it with an empty CheckTicketID, which is
                // how the receiver learns that the selection was cleared.
                state.setPostion(b ? "" : bean.getID());
                bean.setCheckTicketID(state.getPostion());
                if (Type != 1) {
                    EventBus.getDefault().post(bean, "CouponReleaseOrder"); //发布页面使用
                } else {
                     //收到后付款弹窗
                     eventBusToPayForDialog(bean);
                }
            }
        }else{
            LogUtil.e("现金券-"+bean.getID()+"\t"+bean.getTitle()+"\t"+bean.getAmount());
            state.setPostion(b ? "" : bean.getID());
            bean.setCheckTicketID(state.getPostion());
            if (Type != 1) {
                EventBus.getDefault().post(bean, "CouponReleaseOrder"); //发布页面使用
            } else {
                //收到后付款弹窗
                eventBusToPayForDialog(bean);
            }
        }
        // Runs after every path that does not return early, so each successful selection or
        // deselection closes the page.
        finish();
    }

    private void SelectUserLock() {
        // With no user ID, no request is sent, so the tapped coupon is never applied.
        if (Util.getUserId() == 0) return;
        Util.showDialog(getAppFragmentManager());
        String[] key = {"UserID", "ActionType", "TimeStamp"};
        List<String> val = new ArrayList<>();
        val.add(Util.getUserId() + "");
        val.add("Ticket");
        // The timestamp is the current time in seconds, sent along with UserID and the action name
        // "Ticket".
        val.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(0, "order/SelectUserLock", key, val);
    }

    /**
     * Sends a GET with paired keys and values; only the lock-check response is handled, and it
     * decides whether clickok runs.
     */
    public void GetHttp1(int type, String url, String[] key1, List<String> val1) {
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so
        // callbacks never reach a dead activity.
        Observable.getInstance().GetHttp(url, key1, val1)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // ReturnCode is read as an int here but compared as the string "1" in
                            // the coupon requests.
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                UserLockModel userLockModel = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").getString(0), UserLockModel.class);
                                String lockComment = userLockModel.getLockComment();
                                int isLock = userLockModel.getIsLock();
                                String orderSerialNo = userLockModel.getOrderSerialNo();
                                String repPrice = userLockModel.getRepPrice();
                                String butTxt = userLockModel.getButTxt();
                                // A locked account (isLock 1) only gets a toast, and the coupon is
                                // not applied.
                                if (isLock==1){
                                    ToastUtils.showShort("您已被禁止使用现金券");
                                }else{
                                    clickok(clickbean);
                                }
                            }else{
                                // Any ReturnCode other than 1 still applies the coupon; only a
                                // parse exception or a network error stops it.
                                clickok(clickbean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the loading dialog is dismissed, and no coupon is
                        // applied.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 收到后付款弹窗
     */
    private void eventBusToPayForDialog(CouponBean bean) {
        // Sends the coupon through EventBusNoticeUtil, with this class name as the sender and the
        // notice tag "vipCouponTakeOrder", for the post-payment dialog to pick up.
        EventBusNoticeUtil.getInstance().currencyNotice(UseCouponActivity.class.getSimpleName(),"evenbus_notice_pay_pass_dialog",
                                                                        EventBusTransfer.EventBusTransmitEntity.bulid().setCouponBean(bean).setNoticeTag("vipCouponTakeOrder"));
    }

    /**
     * 展开的所有可用的现金券（普通现金券、会员现金券）
     * @param list 优惠券列表
     */
    private void setAdapterData(List<CouponBean> list) {
        // Appends the rows to the shared list, and then addVipCpDatas may update the subheading
        // count and insert the membership coupon.
        UseCpList.addAll(list);
        addVipCpDatas();
        if (adapter != null) adapter.notifyDataSetChanged();
        // The empty view shows only when there are no rows at all; a subheading alone is enough to
        // hide it.
        rl_empty.setVisibility(UseCpList.size()==0?View.VISIBLE:View.GONE);
    }

    //重组现金券集合
    private List<CouponBean> Recombination(List<CouponBean> list) {
        // An empty or null list gives an empty result with no subheadings; otherwise it returns
        // the usable header, the usable coupons, the unusable header and the unusable coupons.
        List<CouponBean> listall = new ArrayList<>();
        if (list != null && list.size() > 0) {
            List<CouponBean> listyes = new ArrayList<>();
            List<CouponBean> listno = new ArrayList<>();
            for (CouponBean coupon : list) {
                if (TextUtils.isEmpty(coupon.getUnUseReason())) {
                    listyes.add(coupon);
                } else {
                    listno.add(coupon);
                }
            }
            CouponBean coupony = new CouponBean();
            coupony.setSubheading("可用现金券（" + listyes.size() + "张）");
            CouponBean couponn = new CouponBean();
            // For example, 5 coupons of which 2 have a reason give "（3张）" followed by three rows,
            // then "（2张）" followed by two; the unusable header is added even when its count is 0.
            couponn.setSubheading("不可用现金券（" + listno.size() + "张）");
            listall.add(coupony);
            listall.addAll(listyes);
            listall.add(couponn);
            listall.addAll(listno);
        }
        return listall;
    }

    //接单时获取优惠券接口
    private void ChooseAcceptTicket() {
        // Shows the loading dialog, which is dismissed in onNext, onError and onComplete, so every
        // ending closes it.
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().ChooseAcceptTicket(SerialNo).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                try {
                                    List<CouponBean> list = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), CouponBean.class);

                                    // A response with ReturnCode other than "1" leaves the list
                                    // empty and the empty view hidden, because setAdapterData
                                    // never runs.
                                    setAdapterData(Recombination(list));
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
                        // Dismissed again here because onComplete follows onNext; dismissing twice
                        // is harmless for these calls.
                        Util.dismissLoading();
                    }
                });
    }
    //发布时获取优惠卷接口
    private void ChoosePubTicket() {
        Util.showDialog(getSupportFragmentManager());
        // Passes modifyTicketID so that the server's result can reflect the coupon already in use,
        // and maps ispub to the channel code described at the field.
        Observable.getInstance().ChoosePubTicketNew("0",GameID,IsInGoodprice,price,modifyTicketID+"", ispub == 4 || ispub == 0 ? "0" : (ispub == 3 ? "3" : "1")
                ,"0", "0",Goodprice+"")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                try {
                                    List<CouponBean> list = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), CouponBean.class);
                                    setAdapterData(Recombination(list));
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
}
