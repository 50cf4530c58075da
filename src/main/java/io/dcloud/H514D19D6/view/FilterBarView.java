/*
 * A filter bar over an order list. It turns the user's choices of area, sort and label tab into
 * fields of a shared HomeParams, then asks its FilterBarListener to act by passing a method name
 * such as "RefreshList". The area picker is a three-column cascade: platform groups in the start
 * column, zones in the center column and servers in the right column. InitiList builds these
 * columns from GameZoneServerListBean data, and State objects track the chosen row in each column
 * as a position string. Label tabs are rebuilt for each game and login role into
 * homeParams.tabScreenList and toggled in screenTabClick. A bar can be paired with otherFilterBar
 * so that texts, the sort highlight and the label selection stay mirrored, and a tabviewType 1 bar
 * hands its drop-down panels to that partner.
 */
package io.dcloud.H514D19D6.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.recommend.OrderRecommendAc;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.adapter.HomeListAdapter;
import io.dcloud.H514D19D6.adapter.HomeSearchListAdapter;
import io.dcloud.H514D19D6.adapter.LableScreenItemAdapter;
import io.dcloud.H514D19D6.adapter.MobileGamesAreaAdapter;
import io.dcloud.H514D19D6.adapter.NewZeroOrderListAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaLeftAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaRightAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.entity.FilterBarTriggerEntity;
import io.dcloud.H514D19D6.fragment.homeorder.adapter.NewHomeListAdapter;
import io.dcloud.H514D19D6.fragment.homeorder.presenters.HomeParams;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.DropAnim;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.xutils.common.util.LogUtil;

/**
 * Setup is done through chained setters that return this: TransferPresenters, TransferControl,
 * TransferParams, addManager and setFilterBarListener. HomeParams and the listener must be in
 * place before any list load or click, because most methods dereference them directly.
 */
public class FilterBarView extends RelativeLayout {
    /**
     * Every constructor ends in initView, so all view fields are bound whichever constructor the
     * layout inflater picks.
     */
    public FilterBarView(Context context) {
        super(context);
        initView(context);
    }

    public FilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FilterBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FilterBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    public Context mContext;
    public FragmentManager manager;
    /**
     * Receives FilterBarTriggerEntity objects whose method name tells the host what to do:
     * "RefreshList", "RefreshListNoChange", "AlreadyOrderList", "gameClick", "SortButtonClick",
     * "GetHeroDatas" or "UserAction". Several handlers call it without a null check, so it must be
     * set before the bar is used.
     */
    public FilterBarListener filterBarListener;
    /**
     * Each TransferControl overload sets one of these three list adapters. The others keep their
     * earlier value and are null-checked wherever they are notified.
     */
    public HomeSearchListAdapter  homeSearchListAdapter;
    public NewHomeListAdapter  newHomeAdapter;
    public NewZeroOrderListAdapter  newZeroOrderListAdapter;

    /**
     * Null-checked before each use. setSortCheck tells it whether unit-price mode is on, and
     * screenTabClick refreshes it.
     */
    public HomeListAdapter adapter;
    /**
     * Created by initLabeScreentBtn. setGradeOrderNums skips the label update until it exists, but
     * screenTabClick and setLableState use it directly, and they also use the partner bar's copy.
     */
    public LableScreenItemAdapter lableScreenItemAdapter1;
    public RecyclerView labelRcview;


    /**
     * Names for the start column: "全部" at index 0, then one name per platform group. Whether this
     * list is empty decides, throughout the class, between the three-column mobile layout and the
     * two-column zone/server layout.
     */
    public List<String> MobileGamesArea =new ArrayList<>();//手游区服
    /**
     * Zones for games without platform groups. Index 0 is the synthetic "全部" head from
     * creatHeadBean, so a center position string indexes straight into this list.
     */
    public List<GameZoneServerListBean.ZoneListBean> AreaBoxList=new ArrayList<>();
    /**
     * Maps a platform group's PGType to its zones, each list starting with the "全部" head. The
     * start column's selected index is used as the key, and LinkedHashMap keeps the groups in
     * insertion order.
     */
    public Map<Integer,List<GameZoneServerListBean.ZoneListBean>> centerList=new LinkedHashMap<>();
    public List<GameZoneServerListBean.PGListBean> PgList=new ArrayList<>();
    /**
     * Servers of the chosen zone, with the "全部" head from creatRightHeadBean at index 0, so a
     * right position of 0 means the whole zone.
     */
    public List<GameZoneServerListBean.ZoneListBean.ServerListBean> rightList=new ArrayList<>();
    /**
     * Selected rows are stored as position strings, and "-1" means no row is chosen in that
     * column. The center head row is "0".
     */
    public State startState;
    public State centerState;
    public State rightState;
    public ImageView labelGifDbrow;
    public RelativeLayout rl_label;
    public RelativeLayout label_rl_adv_hint;
    public TextView labelText2,labelText3,labelText4,labelTxtAdvHint;
    public ImageView iv5,iv_2,iv_3;

    public LinearLayout ll_img;
    public LinearLayout ll_game, ll_area,ll_area_dialog;

    public RecyclerView recycleViewCenter,recycleviewStart, recyclerViewRight;
    public FrameLayout frameLayout;
    public LinearLayout  ll_sort,ll_dialog;
    public TextView  tv_game;
    public TextView tv_deposit_rise,tv_price_drop,tv_price_rise,tv_time_drop,tv_interventional_rise,tv_hint,tv_check_drop,tv_moren,tv_Price_Desc;
    public ScreenAreaLeftAdapter CenterAdapter;
    public MobileGamesAreaAdapter startAdapter;
    public ScreenAreaRightAdapter rightAdapter;
    public LinearLayoutManager rightAdapterManager ;

    public RelativeLayout rl_advhint_right, rl_Price_Desc;
    public RelativeLayout rl_pub_recommend1;
    public HomeParams homeParams;
    /**
     * Digits only, because initAreaParameters passes it to Integer.parseInt. "1" preselects the
     * first real platform group after "全部".
     */
    public String initialStartPosition = "1";
    public Activity activity;
    /**
     * Layout mode. setTabViewType hides the frameLayout for 1 and hides the label row for 2.
     * showMarquee and hideMarquee forward to otherFilterBar when the value is 1.
     */
    public int tabviewType = 1;
    /**
     * True while this bar has its area or sort panel open. showMarquee uses it to toggle, and a
     * type 1 bar reads its partner's flag.
     */
    public boolean showScreenView = false;
    /**
     * Background color for the label row and both panels. -1 as an ARGB int is 0xFFFFFFFF, which
     * is opaque white.
     */
    private int  bgTab = -1;
    public int gradeOrderNums = 0;
    /**
     * Partner bar that receives the same text, sort, label and hint updates. A type 1 bar also
     * delegates its panels to it.
     */
    public FilterBarView otherFilterBar;


    /**
     * Stores the HomeParams that every filter choice writes into. It is read or written by nearly
     * every method, so this call has to come first.
     */
    public FilterBarView TransferPresenters(HomeParams homeParams) {
        this.homeParams = homeParams;
        return this;
    }
    /**
     * Stores the activity used as the Intent context for launched screens, the partner bar, and
     * the list adapter to notify when "已被抢" clears the list.
     */
    public FilterBarView TransferControl(Activity activity ,FilterBarView otherFilterBar,HomeSearchListAdapter homeSearchListAdapter) {
        this.activity = activity;
        this.homeSearchListAdapter = homeSearchListAdapter;
        this.otherFilterBar = otherFilterBar;
        return this;
    }
    public FilterBarView TransferControl(Activity activity ,FilterBarView otherFilterBar, NewHomeListAdapter newHomeAdapter) {
        this.activity = activity;
        this.newHomeAdapter = newHomeAdapter;
        this.otherFilterBar = otherFilterBar;
        return this;
    }


    public FilterBarView addManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }
    public FilterBarView TransferControl(Activity activity ,FilterBarView otherFilterBar, NewZeroOrderListAdapter newZeroOrderListAdapter) {
        this.activity = activity;
        this.newZeroOrderListAdapter = newZeroOrderListAdapter;
        this.otherFilterBar = otherFilterBar;
        return this;
    }

    /**
     * Type 4 also swaps bgTab for a fixed opaque ARGB color before setTabViewType paints it. Other
     * types keep the current bgTab, which is -1 (white) unless set earlier.
     */
    public FilterBarView TransferParams(int tabviewType) {
        this.tabviewType = tabviewType;
        if (tabviewType == 4) {
            bgTab = 0xfff3f4f7;
        }
        setTabViewType();
        return this;
    }
    /**
     * Same as the one-argument form, but the caller supplies the background color for any type.
     */
    public FilterBarView TransferParams(int tabviewType,int bgTab) {
        this.tabviewType = tabviewType;
        this.bgTab = bgTab;
        setTabViewType();
        return this;
    }
    /**
     * Replaces the label tabs with the game row showing homeParams.GameName.
     */
    public FilterBarView showGameView() {
        setGameView();
        return this;
    }
    /**
     * Inflates view_filter_bar into this layout, binds the fields and sends every clickable cell
     * to headerLabClickListener. Cells that listener's switch does not name, which are the sort
     * options and the price-desc row, reach its default branch, handleSortOptionClick.
     */
    public void initView(Context context) {
        this.mContext = context;
        inflate(context, R.layout.view_filter_bar, this);
        ll_img = findViewById(R.id.ll5);
        rl_label = findViewById(R.id.rl_label);
        labelText2 = findViewById(R.id.tv2);
        labelText3 = findViewById(R.id.tv3);
        labelText4 = findViewById(R.id.tv4);
        labelGifDbrow = findViewById(R.id.gif_dbrow);
        labelRcview = findViewById(R.id.screen_recycleview);
        label_rl_adv_hint = findViewById(R.id.rl_adv_hint);
        rl_advhint_right = findViewById(R.id.rl_advhint_right);
        labelTxtAdvHint = findViewById(R.id.txt_adv_hint);
        frameLayout = findViewById(R.id.frameLayout);
        ll_sort = findViewById(R.id.ll_sort);
        tv_deposit_rise = findViewById(R.id.tv_deposit_rise);
        tv_price_drop = findViewById(R.id.tv_price_drop);
        tv_price_rise = findViewById(R.id.tv_price_rise);
        tv_time_drop = findViewById(R.id.tv_time_drop);
        tv_interventional_rise = findViewById(R.id.tv_interventional_rise);
        tv_hint = findViewById(R.id.tv_hint);
        tv_Price_Desc = findViewById(R.id.tv_Price_Desc);
        rl_Price_Desc = findViewById(R.id.rl_Price_Desc);
        tv_moren = findViewById(R.id.tv_moren);
        tv_check_drop = findViewById(R.id.tv_check_drop);
        rl_pub_recommend1 = findViewById(R.id.rl_pub_recommend);
        iv5 = findViewById(R.id.iv5);
        iv_2 = findViewById(R.id.iv_2);
        iv_3 = findViewById(R.id.iv3);
        iv_3  = findViewById(R.id.iv3);
        tv_game = findViewById(R.id.tv_game);
        ll_game = findViewById(R.id.ll_game);
        ll_area = findViewById(R.id.ll_area);
        ll_area_dialog  = findViewById(R.id.ll_area_dialog);
        recycleViewCenter = findViewById(R.id.recycleview_left);
        recycleviewStart = findViewById(R.id.recycleview_start);
        recyclerViewRight = findViewById(R.id.recycleview_right);
        ll_sort= findViewById(R.id.ll_sort);
        ll_dialog = findViewById(R.id.ll_dialog);
        tv_deposit_rise= findViewById(R.id.tv_deposit_rise);
        tv_price_drop= findViewById(R.id.tv_price_drop);
        tv_price_rise= findViewById(R.id.tv_price_rise);
        tv_time_drop= findViewById(R.id.tv_time_drop);
        tv_interventional_rise= findViewById(R.id.tv_interventional_rise);
        tv_hint= findViewById(R.id.tv_hint);
        tv_check_drop= findViewById(R.id.tv_check_drop);
        // The header cells ll2 to ll5 open or act on their panels, while ll_game, ll_area and
        // ll_sort go through their own cases in the listener.
        findViewById(R.id.ll_game).setOnClickListener(headerLabClickListener);
        findViewById(R.id.ll_area).setOnClickListener(headerLabClickListener);
        findViewById(R.id.ll_sort).setOnClickListener(headerLabClickListener);
        findViewById(R.id.ll2).setOnClickListener(headerLabClickListener);
        findViewById(R.id.ll3).setOnClickListener(headerLabClickListener);
        findViewById(R.id.ll4).setOnClickListener(headerLabClickListener);
        findViewById(R.id.ll5).setOnClickListener(headerLabClickListener);
        findViewById(R.id.click_close_adv).setOnClickListener(headerLabClickListener);
        findViewById(R.id.txt_adv_hint).setOnClickListener(headerLabClickListener);
        findViewById(R.id.click_close_adv).setOnClickListener(headerLabClickListener);
        findViewById(R.id.rl_pub_recommend).setOnClickListener(headerLabClickListener);

        // The sort option views below have no case of their own in the listener, so each one ends
        // in handleSortOptionClick with its view ID.
        findViewById(R.id.tv_moren).setOnClickListener(headerLabClickListener);
        findViewById(R.id.tv_price_rise).setOnClickListener(headerLabClickListener);
        findViewById(R.id.tv_deposit_rise).setOnClickListener(headerLabClickListener);
        findViewById(R.id.tv_price_drop).setOnClickListener(headerLabClickListener);
        findViewById(R.id.tv_time_drop).setOnClickListener(headerLabClickListener);
        findViewById(R.id.tv_interventional_rise).setOnClickListener(headerLabClickListener);
        findViewById(R.id.tv_check_drop).setOnClickListener(headerLabClickListener);
        findViewById(R.id.rl_Price_Desc).setOnClickListener(headerLabClickListener);
    }
    /**
     * Builds the center and right adapters. rightState starts at "-1" so that showMarquee does not
     * scroll the server list until a server has been picked. rightAdapterManager is kept so
     * showMarquee can use scrollToPositionWithOffset on it.
     */
    public void initAreaAdapter() {
        rightState = new State("-1");
        rightAdapterManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleViewCenter.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewRight.setLayoutManager(rightAdapterManager);
        CenterAdapter = new ScreenAreaLeftAdapter(false);
        recycleViewCenter.setAdapter(CenterAdapter);
        rightAdapter = new ScreenAreaRightAdapter();
        recyclerViewRight.setAdapter(rightAdapter);
        CenterAdapter.setOnClick(centerAdapterListener);
        rightAdapter.setOnClick(rightAdapterListener);
    }
    /**
     * Lazily creates the area adapters, then picks a layout. With platform groups, the start
     * column is shown, its adapter is made once and refilled on later calls with a fresh State
     * from initialStartPosition, and initStartData loads that group's zones. Without groups, the
     * start column is hidden and the center column shows AreaBoxList with the head selected. The
     * method ends by resetting the tab label strings.
     */
    public void initAreaParameters(){
        if (CenterAdapter == null || rightAdapter == null) {
            initAreaAdapter();
        }
        //手游
        if (!MobileGamesArea.isEmpty()) {
            recycleViewCenter.setVisibility(VISIBLE);
            recycleviewStart.setVisibility(VISIBLE);
            if (startAdapter == null){
                recycleviewStart.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                startAdapter = new MobileGamesAreaAdapter(false);
                recycleviewStart.setAdapter(startAdapter);
                startState = new State<>(initialStartPosition);
                startAdapter.setLists(MobileGamesArea, startState);
                startAdapter.setOnClick(startAdapterListener);
            }else {
                recycleViewCenter.setVisibility(VISIBLE);
                startState = new State<>(initialStartPosition);
                startAdapter.setLists(MobileGamesArea, startState);
            }
            // For example, "2" selects MobileGamesArea index 2 and loads centerList key 2 into the
            // center column.
            initStartData(Integer.parseInt(initialStartPosition));
        } else {
            if (!recycleViewCenter.isShown()) {
                recycleViewCenter.setVisibility(VISIBLE);
            }
            recycleviewStart.setVisibility(GONE);
            // The head row "0" is marked as chosen, matching the zero ZoneID and ServerID that a
            // fresh game implies.
            centerState = new State<>("0");
            CenterAdapter.setLists(AreaBoxList, centerState);
        }
        RestTabText();
    }
    //点击手游大区
    public void initStartData(int i){
        // Covers calls from setMorenArea that arrive before initAreaParameters has made the start
        // state.
        if (startState == null){
            startState = new State<>(initialStartPosition);
        }
        startState.setPostion(String.valueOf(i));
        centerState = new State<>("-1");
        if (i == 0) {
            rightList.clear();
            rightAdapter.notifyDataSetChanged();
            recycleViewCenter.setVisibility(VISIBLE);
            recycleViewCenter.setVisibility(GONE);
            int isPub = homeParams.IsPub;
            selecAllArea();
            homeParams.IsPub = isPub;
            homeParams.ServerID =  0;
            homeParams.ZoneID = 0;
            homeParams.PGType = 0;
            if (filterBarListener != null){
                filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("RefreshList"));
            }
            hideMarquee();
        } else {
            homeParams.PGType = i;
            rightList.clear();
            rightAdapter.notifyDataSetChanged();
            if (!recycleViewCenter.isShown()) {
                recycleViewCenter.setVisibility(VISIBLE);
            }
            centerState = new State<>("-1");
            List<GameZoneServerListBean.ZoneListBean> list = centerList.get(i);
            CenterAdapter.setLists(list ,centerState);
        }
        // Needs startAdapter, which only exists once initAreaParameters has run with platform
        // groups present.
        startAdapter.notifyDataSetChanged();
    }
    /**
     * Stores the count and, once the label adapter exists, writes it into the label State's type
     * and redraws the tabs.
     */
    public void setGradeOrderNums(int gradeOrderNums) {
        this.gradeOrderNums = gradeOrderNums;
        if (lableScreenItemAdapter1 != null) {
            homeParams.lableState.setType(this.gradeOrderNums);
            lableScreenItemAdapter1.notifyDataSetChanged();
        }
    }
    /**
     * Rebuilds the tab names for the current game and binds a new adapter. An existing lableState
     * is kept, so the selected tab survives the rebuild. A new one starts at -1, meaning no tab is
     * selected. The grid span equals the tab count so every tab fits in one row, for example 5
     * tabs give 5 columns. An empty list falls back to 4, because GridLayoutManager rejects a span
     * below 1.
     */
    public void initLabeScreentBtn() {
        setTabScreenList(homeParams.GameID);
        lableScreenItemAdapter1 = new LableScreenItemAdapter();
        lableScreenItemAdapter1.showYouZhi(homeParams.HIGHQUALITY);
        if (homeParams.lableState == null) {
            homeParams.lableState = new State();
            homeParams.lableState.setPos(-1);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, homeParams.tabScreenList.isEmpty() ? 4 : homeParams.tabScreenList.size());
        labelRcview.setLayoutManager(gridLayoutManager);
        labelRcview.setAdapter(lableScreenItemAdapter1);
        lableScreenItemAdapter1.setLists(homeParams.tabScreenList, homeParams.lableState);
        // Tab taps go to screenTabClick with the tab's text and position.
        lableScreenItemAdapter1.setOnClick((m, i) -> screenTabClick(m,i));
    }
    /**
     * Appends to tabScreenList instead of replacing it, so it relies on setTabScreenList having
     * just created an empty list.
     */
    public void setNotLoggedinBtn() {
        if (homeParams.HIGHQUALITY) {
            if (Objects.equals(homeParams.GameID,String.valueOf(107))) {
                homeParams.tabScreenList.addAll(Arrays.asList("优选订单", "悬赏订单", "标类订单", "已被抢"));
            } else {
                homeParams.tabScreenList.addAll(Arrays.asList("优选订单", "发单者推荐", "已被抢"));
            }
        }else {
            homeParams.tabScreenList.addAll(Arrays.asList("已被抢"));
        }
    }
    /**
     * Builds the tab row for the order-taking role in a fixed order. For example, GameID "394"
     * with HIGHQUALITY and showSjzGrade both true gives 优选订单, 悬赏订单, 等级专区, 发单者推荐, 我关注的. "接单码"
     * appears only when HIGHQUALITY is false.
     */
    public void setOrderRecipientBtn(boolean flag) {
        boolean QS_SWITCH = false;
        if (Objects.equals(homeParams.GameID,String.valueOf(107))) {
            QS_SWITCH =homeParams.QS_SWITCH;
        }
        boolean isOpenStand = Objects.equals(homeParams.GameID,String.valueOf(107));
        boolean isShowGrade = Objects.equals(homeParams.GameID,String.valueOf(394)) && homeParams.showSjzGrade;
        List<String> tabList = new ArrayList<>();
        if (homeParams.HIGHQUALITY) {
            tabList.add("优选订单");
        }
        if (Objects.equals(homeParams.GameID,String.valueOf(107)) ||
                Objects.equals(homeParams.GameID,String.valueOf(394)) ||
                Objects.equals(homeParams.GameID,String.valueOf(274)) ||
                Objects.equals(homeParams.GameID,String.valueOf(470))) {
            tabList.add("悬赏订单");
        }
        if (isOpenStand) {
            tabList.add("标类订单");
        }
        if (isShowGrade&&homeParams.HIGHQUALITY) {
            tabList.add("等级专区");
        }
        if (!Objects.equals(homeParams.GameID,String.valueOf(107))) {
            tabList.add("发单者推荐");
        }
        if(!homeParams.HIGHQUALITY) {
            tabList.add("接单码");
        }
        tabList.add( "我关注的");
        homeParams.tabScreenList.addAll(tabList);
    }
    /**
     * Builds the tab row for the order-publishing role. Compared with setOrderRecipientBtn, it
     * adds 已被抢 and ends with 发布订单 when HIGHQUALITY is false, and ends with 我关注的 otherwise. For
     * example, GameID "107" with HIGHQUALITY false gives 悬赏订单, 已被抢, 标类订单, 发布订单.
     */
    public void setIssuerBtn(boolean flag) {
        boolean QS_SWITCH = false;
        if (homeParams.GameID.equals("107")) {
            QS_SWITCH =homeParams.QS_SWITCH;
        }
        boolean isOpenStand = Objects.equals(homeParams.GameID,String.valueOf(107));
        boolean isShowGrade = Objects.equals(homeParams.GameID,String.valueOf(394)) && homeParams.showSjzGrade;
        List<String> tabList = new ArrayList<>();
        if (homeParams.HIGHQUALITY) {
            tabList.add("优选订单");
        }
        if (Objects.equals(homeParams.GameID,String.valueOf(107)) ||
                Objects.equals(homeParams.GameID,String.valueOf(394)) ||
                Objects.equals(homeParams.GameID,String.valueOf(274)) ||
                Objects.equals(homeParams.GameID,String.valueOf(470))) {
            tabList.add("悬赏订单");
        }
        if (!homeParams.HIGHQUALITY) {
            tabList.add("已被抢");
        }
        if (isOpenStand) {
            tabList.add("标类订单");
        }
        if (isShowGrade&&homeParams.HIGHQUALITY) {
            tabList.add("等级专区");
        }
        if (!Objects.equals(homeParams.GameID,String.valueOf(107))) {
            tabList.add("发单者推荐");
        }
        if(!homeParams.HIGHQUALITY) {
            tabList.add( "发布订单");
        } else {
            tabList.add(  "我关注的");
        }
        homeParams.tabScreenList.addAll(tabList);
    }

    /**
     * Chooses the tab set in this order: game "107" with IsPub 6 gets a fixed list, "394" depends
     * on IsPub 6, "274" gets the same list either way. For other games, a logged-out user (user ID
     * 0) gets the guest tabs. Power level "2" or "3" forces the order-taking tabs. Otherwise the
     * saved GAME_TYPE picks them: 0 means order-taking, anything else means publishing. gameID
     * must not be null because equals is called on it.
     */
    public void setTabScreenList(String gameID) {
        // Defaults to 1 when nothing is saved, which leads to the publishing tabs.
        int GAME_TYPE = SPHelper.getDefaultInt(mContext, "GAME_TYPE", 1);
        boolean QS_SWITCH = false;
        if (gameID.equals("100") || gameID.equals("107") || gameID.equals("124") || gameID.equals("156")) {
            QS_SWITCH = true;
        }

        // A new list on every call, because the helper methods only append to it.
        homeParams.tabScreenList = new ArrayList<>();

        boolean IS_PUBCANCEL = gameID.equals("107") && (homeParams.IsPub == 6);
        if (IS_PUBCANCEL) {
            homeParams.tabScreenList.addAll(Arrays.asList("优选订单", "悬赏订单", "我关注的"));
        } else {
            if (gameID.equals("394")){
                if (homeParams.IsPub ==6){
                    homeParams.tabScreenList.addAll(Arrays.asList("优选订单", "悬赏订单", "我关注的"));
                }else {
                    homeParams.tabScreenList.addAll(Arrays.asList("优选订单", "悬赏订单", "等级专区", "我关注的"));
                }
            }else if (gameID.equals("274")){
                if (homeParams.IsPub ==6){
                    homeParams.tabScreenList.addAll(Arrays.asList("优选订单", "悬赏订单", "发单者推荐", "发布订单"));
                }else {
                    homeParams.tabScreenList.addAll(Arrays.asList("优选订单", "悬赏订单", "发单者推荐", "发布订单"));
                }
            }else {
                if (Util.getUserId() == 0) { // 未登录
                    setNotLoggedinBtn();
                } else {
                    String mode_level = Util.getPowerLevel();
                    if (mode_level==null || TextUtils.isEmpty(mode_level)){
                        if (GAME_TYPE == 0) {
                            setOrderRecipientBtn(QS_SWITCH); // 接单者
                        } else {
                            setIssuerBtn(QS_SWITCH);//发单者
                        }
                    }else {
                        if("2".equals(mode_level) || "3".equals(mode_level)){
                            setOrderRecipientBtn(QS_SWITCH);//接单者模式
                        }else {
                            if (GAME_TYPE == 0) {
                                setOrderRecipientBtn(QS_SWITCH); // 接单者
                            } else {
                                setIssuerBtn(QS_SWITCH);//发单者
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Forces platform row 1, shows its zones with the head chosen and clears the server list and
     * the zone and server IDs. It needs startState, startAdapter and the center and right adapters
     * to exist already. It does not ask for a refresh.
     */
    public void setWzMorenArea() {
        startState.setPostion(String.valueOf(1));
        centerState = new State<>("-1");
        homeParams.PGType =1;
        rightList.clear();
        rightAdapter.notifyDataSetChanged();
        if (!recycleViewCenter.isShown()) {
            recycleViewCenter.setVisibility(VISIBLE);
        }
        centerState = new State<>("-1");
        List<GameZoneServerListBean.ZoneListBean> list = centerList.get(homeParams.PGType);
        CenterAdapter.setLists(list ,centerState);
        startAdapter.notifyDataSetChanged();
        leftHeadCheck();
        int isPub = homeParams.IsPub;
        selecAllArea();
        homeParams.IsPub = isPub;
        homeParams.ServerID =  0;
        homeParams.ZoneID = 0;
        // PGType was set to 1 above, so the label becomes "安卓".
        homeParams.Area = homeParams.PGType == 0 ? "全部区服" : 
                homeParams.PGType == 1 ? "安卓" : "苹果";
    }
    /**
     * Resets only the stored Sort, Area and Screen strings, and setTabText is what later writes
     * them into the TextViews. It also highlights the default sort option on both bars. Area
     * follows PGType: 0 gives "全部区服", 1 gives "安卓", anything else gives "苹果".
     */
    public void RestTabText(){
        homeParams.Sort = "排序";
        homeParams.Area = homeParams.PGType == 0 ? "全部区服" :
                homeParams.PGType == 1 ? "安卓" : "苹果";
        homeParams.Screen = "筛选";
        setSortCheck(R.id.tv_moren);
        if (otherFilterBar != null) {
            otherFilterBar.setSortCheck(R.id.tv_moren);
        }
    }
    /**
     * For IsPub 1 or 2, drops the label selection if it points at the "陪练订单" tab. When that tab is
     * absent, indexOf returns -1, so a selection already at -1 matches and is simply set to -1
     * again. Both bars' label adapters must exist.
     */
    public void setLableState(){
        if (homeParams.IsPub == 1 || homeParams.IsPub == 2){
            if (homeParams.lableState != null){
                if (homeParams.lableState.getPos() == homeParams.tabScreenList.indexOf("陪练订单")){
                    homeParams.lableState.setPos(-1);
                    lableScreenItemAdapter1.notifyDataSetChanged();
                    if (otherFilterBar != null) {
                        otherFilterBar.lableScreenItemAdapter1.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    /**
     * Restores the default area for the current list mode and refreshes. Under IsPub 6, mobile
     * games go through initStartData(0), which does its own refresh. Otherwise mobile games select
     * platform row 1 and then zero the zone and server. filterBarListener must be set.
     */
    public void setMorenArea() {
        if (homeParams.IsPub == 6) {
            if (!MobileGamesArea.isEmpty()) {
                initStartData(0);
            }else {
                homeParams.Area = "全部区服";
                setTabText(2);
                setMorenSort();
                filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("RefreshList"));
            }
        } else {
            if (!MobileGamesArea.isEmpty()) {
                initStartData(1);
                homeParams.ServerID =  0;
                homeParams.ZoneID = 0;
                // Inside this branch IsPub is not 6, so PGType becomes 1 for a mobile game, and
                // the label then reads "安卓".
                homeParams.PGType =(homeParams.IsPub != 6 && homeParams.isMoblieGame) ? 1 : 0;
                homeParams.Area = homeParams.PGType == 0 ? "全部区服" :
                        homeParams.PGType == 1 ? "安卓" : "苹果";
                setTabText(2);
            }else {
                homeParams.Area = "全部区服";
                setTabText(2);
            }
            setMorenSort();
            filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("RefreshList"));
        }
    }
    /**
     * Shows the price-desc sort option when the game is in suprGames. Under IsPub 6 the game must
     * also be in suprPeiGames.
     */
    public void showSupScreen() {
        boolean sup = homeParams.suprGames.contains(homeParams.GameID);
        if (sup && homeParams.IsPub == 6) {
            if (!homeParams.suprPeiGames.contains(homeParams.GameID)) {
                sup = false;
            }
        }
        addShortHeight(sup);
    }
    /**
     * Extra pixels added to the sort panel height when the price-desc row is shown, and 0 when it
     * is hidden. Opening and closing both add it, so the panel expands and collapses by the same
     * amount.
     */
    int addPriceDescHeight = 0;
    private void addShortHeight(boolean isAdd) {
        // AutoSizeUtils.mm2px converts 120 AutoSize mm units into pixels for this device.
        addPriceDescHeight = isAdd? AutoSizeUtils.mm2px(mContext, 120) : 0;
        rl_Price_Desc.setVisibility(isAdd? VISIBLE : GONE);
    }
    public void setDobleRowTab(boolean isShow,String gameID) {
    }
    private void setGameView() {
        labelRcview.setVisibility(GONE);
        ll_game.setVisibility(VISIBLE);
        tv_game.setText(homeParams.GameName);
    }
    /**
     * Hides the label tabs and the game row, makes the label row transparent and the area panel
     * white. A non-zero position becomes the center selection. Position 0, the head, leaves the
     * center selection as it is. CenterAdapter must exist whenever centerState does.
     */
    public void setDoubleRecommendListView(int postion) {
        labelRcview.setVisibility(GONE);
        ll_game.setVisibility(GONE);
        if (centerState!= null && postion != 0) {
            centerState.setPostion("" + postion);
            CenterAdapter.notifyDataSetChanged();
        }
        rl_label.setBackgroundColor(Color.parseColor("#00000000"));
        ll_area.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

    }
    /**
     * Type 1 shows labels and hides the frameLayout. Type 2 hides the label row and shows the
     * frameLayout. Other types show both. bgTab paints the label row and both panel containers.
     */
    private void setTabViewType() {
        rl_label.setVisibility(tabviewType == 2 ? GONE : VISIBLE);
        frameLayout.setVisibility(tabviewType == 1 ? GONE : VISIBLE);
        labelRcview.setVisibility(tabviewType == 2 ? GONE : VISIBLE);
        rl_label.setBackgroundColor(bgTab);
        ll_dialog.setBackgroundColor(bgTab);
        ll_area_dialog.setBackgroundColor(bgTab);
        invalidate();
    }
    /**
     * Takes effect on the next initAreaParameters, which reads it when building the start state.
     */
    public void setDristViewinitialStart(int pos) {
        initialStartPosition = "" + pos;
    }
    /**
     * Writes one stored label into this bar's TextView and its partner's: 2 is area, 3 is sort, 4
     * is filter. Other values change nothing. For 4, IsPub 7 with no price, search, PubCancel or
     * SettleHour filter resets Screen to "筛选" before it is shown.
     */
    public void setTabText(int type){
        if (type == 2) {
            labelText2.setText(homeParams.Area);
            if (otherFilterBar != null) {
                otherFilterBar.labelText2.setText(homeParams.Area);
            }
        }else if (type == 3) {
            labelText3.setText(homeParams.Sort.equals("排序") ? "排序" : homeParams.Sort);
            if (otherFilterBar != null) {
                otherFilterBar.labelText3.setText(homeParams.Sort.equals("排序") ? "排序" : homeParams.Sort);
            }
        }else if (type == 4) {
            if (homeParams.IsPub == 7 && TextUtils.isEmpty(homeParams.Price_Str) && TextUtils.isEmpty(homeParams.SearchStr) && homeParams.PubCancel == 0 && homeParams.SettleHour == 0) {
                homeParams.Screen = "筛选";
            }
            labelText4.setText(homeParams.Screen);
            if (otherFilterBar != null) {
                otherFilterBar.labelText4.setText(homeParams.Screen);
            }
        }
    }
    public void setTextColor(TextView textView, String color) {
        textView.setTextColor(Color.parseColor(color));
    }
    /**
     * rl_Price_Desc is a container, so it recolors its two child texts to their idle colors and
     * ignores the color argument. Other IDs are recolored only when findViewById finds them in
     * this bar.
     */
    public void updateTextColor(int rid,String color){
        if (rid == R.id.rl_Price_Desc) {
            updateTextColor(R.id.tv_Price_Desc,"#777777");
            updateTextColor(R.id.tv_hint,"#999999");
        }

        else {
            TextView textView = this.findViewById(rid);
            if (textView != null) {
                setTextColor(textView, color);
            }
        }
    }
    /**
     * Fills the hint text from advHintBean. The right-hand close area shows only when
     * getIsAppointUser() returns 0. The whole hint row then follows show.
     */
    public void showAdvHintView(boolean show) {
        if (homeParams.advHintBean != null) {
            labelTxtAdvHint.setText(homeParams.advHintBean.getComment());
            rl_advhint_right.setVisibility(homeParams.advHintBean.getIsAppointUser() == 0? VISIBLE: GONE);
        }
        label_rl_adv_hint.setVisibility(show ? VISIBLE: GONE);
    }
    /**
     * Marks the chosen sort option. The list adapters switch to unit-price mode only for
     * rl_Price_Desc. The previous choice in homeParams.SortCheck is set back to grey before
     * SortCheck is overwritten, so only one option stays blue. For example, going from
     * tv_price_rise to rl_Price_Desc greys tv_price_rise and turns tv_Price_Desc blue and tv_hint
     * light grey. Each call records an analytics event.
     */
    public void setSortCheck(int type) {
        if (adapter != null) {
            adapter.setUnitPrice(type == R.id.rl_Price_Desc);
        }
        if (newHomeAdapter != null) {
            newHomeAdapter.setUnitPrice(type == R.id.rl_Price_Desc);
        }
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_10");
        updateTextColor(homeParams.SortCheck,"#777777");
        switch (type) {
            case R.id.tv_price_rise://价格最低
            case R.id.tv_moren:
            case R.id.tv_deposit_rise:
            case R.id.tv_price_drop:
            case R.id.tv_time_drop:
            case R.id.tv_interventional_rise:
            case R.id.tv_check_drop:
                updateTextColor(type,"#72A5FF");
                break;
            case R.id.rl_Price_Desc:
                updateTextColor(R.id.tv_Price_Desc,"#72A5FF");
                updateTextColor(R.id.tv_hint,"#CCCCCC");
                break;
        }
        homeParams.SortCheck = type;
    }
    /**
     * Shows or hides the recommend row on both bars together.
     */
    public void showRecommendView(boolean show) {
        rl_pub_recommend1.setVisibility(show ? VISIBLE : GONE);
        if (otherFilterBar != null) {
            otherFilterBar.rl_pub_recommend1.setVisibility(show ? VISIBLE : GONE);
        }
    }
    /**
     * Resets the sort label and server key to the defaults, updates the sort tab text and
     * highlight. It does not ask for a refresh.
     */
    public void setMorenSort() {
        homeParams.Sort = "排序";
        homeParams.Sort_Str = "";
        setTabText(3);
        setSortCheck(R.id.tv_moren);
    }
    /**
     * Returns false only when a non-type-1 bar has no panel open. A type 1 bar forwards to its
     * partner and always returns true. Each open panel collapses from the same height showMarquee
     * used, 600 mm for the area panel and 560 mm plus addPriceDescHeight for the sort panel, while
     * its arrow rotates back.
     */
    public boolean hideMarquee() {
        if (tabviewType == 1) {
            if (otherFilterBar != null && otherFilterBar.showScreenView) {
                otherFilterBar.hideMarquee();
            }
        } else if (showScreenView == true) {
            showScreenView = false;
            if (ll_area.isShown()) {
                iv_2.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
                animateHeight(ll_area, AutoSizeUtils.mm2px(mContext, 600), 0, false);
            }
            if (ll_sort.isShown()) {
                iv_3.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
                int height = AutoSizeUtils.mm2px(mContext, 560) + addPriceDescHeight;
                animateHeight(ll_sort, height, 0, false);
            }
        }else {
            return false;
        }
        return true;
    }
    /**
     * Runs a DropAnim height animation from start to end. When showing, the view is made visible
     * first so the growth can be seen. When hiding, it is set to GONE only when the animation
     * ends. Type 1 and 2 bars then also hide the label row.
     */
    public void animateHeight(final View v, int start, int end, boolean show) {
        ValueAnimator anim = DropAnim.getInstance().createDropAnimator(v, start, end);
        if (show) v.setVisibility(VISIBLE);
        else {
            anim.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    v.setVisibility(GONE);
                    if (rl_label.isShown()){
                        if (tabviewType == 1 || tabviewType == 2){
                            rl_label.setVisibility(GONE);
                        }
                    }
                }
            });
        }
        anim.start();
    }
    /**
     * A type 1 bar makes its partner's label row visible and forwards the call. Otherwise, an open
     * panel is closed instead of opening another. ll2 opens the area panel and, if a server was
     * picked before, scrolls to it. With 10 servers, position 7 jumps there directly because 7 <
     * 8, while positions 8 and 9 smooth-scroll. ll3 opens the sort panel, including the price-desc
     * row's height.
     */
    public void showMarquee(int i) {
        if (tabviewType == 1) {
            if (otherFilterBar != null) {
                if (!otherFilterBar.rl_label.isShown()){
                    otherFilterBar.rl_label.setVisibility(VISIBLE);
                }
                otherFilterBar.showMarquee(i);
            }
        }
        else {
            if(showScreenView == true) {
                hideMarquee();
            } else {
                showScreenView = true;
                switch (i){
                    case R.id.ll2:
                        iv_2.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                        animateHeight(ll_area, 0, AutoSizeUtils.mm2px(mContext, 600), true);
                        // rightAdapter is only set by initAreaAdapter, which also sets rightState,
                        // so the position read is safe once the first check passes.
                        if (rightAdapter != null && !rightState.getPostion().equals("-1")) {
                            int position = Integer.parseInt(rightState.getPostion());
                            if (position < rightList.size() - 2) {
                                rightAdapterManager.scrollToPositionWithOffset(position, 0);
                            }else {
                                recyclerViewRight.smoothScrollToPosition(position);
                            }
                            rightAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.ll3:
                        iv_3.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                        int heights = AutoSizeUtils.mm2px(mContext, 560) + addPriceDescHeight;
                        animateHeight(ll_sort, 0, heights, true);
                        break;
                }
            }
        }

    }
    /**
     * Selects the center head and empties the server column. centerState must already exist.
     */
    public void leftHeadCheck(){
        centerState.setPostion("0");
        CenterAdapter.notifyDataSetChanged();
        rightList.clear();
        rightAdapter.notifyDataSetChanged();
    }
    /**
     * Finds the bean whose GameID matches homeParams.GameID, builds the column data from it and
     * redraws the picker. A null or empty list does nothing. If no bean matches, the lists from
     * the last build stay and are shown again.
     */
    public void InitiList(List<GameZoneServerListBean> beans) {
        if (beans != null && !beans.isEmpty()) {
            for (GameZoneServerListBean bean : beans) {
                if (homeParams.GameID.equals(String.valueOf(bean.getGameID()))) {
                    handleGameZoneServerBean(bean);
                    break;
                }
            }
            initAreaParameters();
        }
    }
    /**
     * A non-empty PG list means platform groups exist, which gives the three-column layout.
     */
    public void handleGameZoneServerBean(GameZoneServerListBean bean) {
        List<GameZoneServerListBean.PGListBean> PGListBeans = bean.getPGList();
        if (PGListBeans != null && !PGListBeans.isEmpty()) {
            handleMobileGames(bean);
        } else {
            handleNonMobileGames(bean);
        }
    }

    /**
     * Rebuilds the start column names, "全部" first and then the groups in PG list order. Each
     * group's servers are reordered in place before its zones are copied, behind a head, into
     * centerList under its PGType.
     */
    public void handleMobileGames(GameZoneServerListBean bean) {
        homeParams.isMoblieGame = true;
        MobileGamesArea.clear();
        PgList = bean.getPGList();
        MobileGamesArea.add("全部");
        for (GameZoneServerListBean.PGListBean pgListBean : PgList) {
            adjustmentAreaList(pgListBean.getZoneList());
            MobileGamesArea.add(pgListBean.getPGTypeName());
            List<GameZoneServerListBean.ZoneListBean> zoneListBeans = new ArrayList<>();
            zoneListBeans.add(creatHeadBean());
            zoneListBeans.addAll(pgListBean.getZoneList());
            centerList.put(pgListBean.getPGType(), zoneListBeans);
        }
    }
    /**
     * In each zone, moves the first server named "默认服" to index 0 by swapping. For example, [A, B,
     * 默认服, C] becomes [默认服, B, A, C]. Zones with a null server list, such as the synthetic heads,
     * are skipped, and the scan of a zone stops at the first match.
     */
    public void adjustmentAreaList(List<GameZoneServerListBean.ZoneListBean> zonelist) {
        for (GameZoneServerListBean.ZoneListBean zoneListBean : zonelist) {
            if (zoneListBean.getServerList() != null) {
                for (int j = 0; j < zoneListBean.getServerList().size(); j++) {
                    GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean = zoneListBean.getServerList().get(j);
                    if (serverListBean != null) {
                        if ("默认服".equals(serverListBean.getServerName())) {
                            if (j > 0) {
                                Collections.swap(zoneListBean.getServerList(), 0, j);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
    /**
     * Flat zone mode. The start column and server column are emptied and AreaBoxList becomes head
     * plus the bean's zones. The default-server reorder skips the head because its server list is
     * null.
     */
    public void handleNonMobileGames(GameZoneServerListBean bean) {
        homeParams.isMoblieGame = false;
        rightList.clear();
        MobileGamesArea.clear();
        AreaBoxList.clear();
        AreaBoxList.add(creatHeadBean());
        AreaBoxList.addAll(bean.getZoneList());
        adjustmentAreaList(AreaBoxList);
    }
    //创建区服头部
    public GameZoneServerListBean.ZoneListBean creatHeadBean(){
        GameZoneServerListBean.ZoneListBean  head = new GameZoneServerListBean.ZoneListBean();
        head.setZoneName("全部");
        head.setZoneID(-1);
        head.setServerList(null);
        return head;
    }
    /**
     * Clears only zone, server and the area label. IsPub and PGType are left as they are.
     */
    public void selecAllArea() {
        homeParams.ZoneID = 0;
        homeParams.ServerID = 0;
        homeParams.Area = "全部区服";
    }
    /**
     * ServerID -1 and an empty code mark this as the "全部" row of the server column.
     */
    public GameZoneServerListBean.ZoneListBean.ServerListBean creatRightHeadBean(){
        GameZoneServerListBean.ZoneListBean.ServerListBean ServerListBean = new GameZoneServerListBean.ZoneListBean.ServerListBean();
        ServerListBean.setServerName("全部");
        ServerListBean.setServerID(-1);
        ServerListBean.setCode("");
        return ServerListBean;
    }
    /**
     * A server tap closes the panel and refreshes. Row 0 ("全部") selects the whole zone, taking
     * ZoneID and name from the chosen center row, with ServerID 0. Other rows keep the zone's ID
     * and take ServerID and the label from the server. For example, in flat mode with center "3"
     * and server row 2, ZoneID is AreaBoxList[3]'s ID and Area is that server's name.
     */
    public  MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean> rightAdapterListener = new MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean>() {
        @Override
        public void onClick(GameZoneServerListBean.ZoneListBean.ServerListBean contentBean, int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_9");
            rightState.setPostion(String.valueOf(position));
            rightAdapter.notifyDataSetChanged();
            hideMarquee();
            // Platform row "1" reads centerList key 1 and row "2" reads key 2. Any other row
            // leaves ZoneID 0 (from selecAllArea) in the head case, or sets it to 0 in the server
            // case.
            Integer key_wz = 1;
            Integer key_ios = 2;
            if (position== 0) {
                selecAllArea();
                if (!MobileGamesArea.isEmpty()){
                    if (startState.getPostion().equals("1")){
                        homeParams.ZoneID = centerList.get(key_wz).get(Integer.parseInt(centerState.getPostion())).getZoneID();
                        homeParams.Area = centerList.get(key_wz).get(Integer.parseInt(centerState.getPostion())).getZoneName();
                    }else if (startState.getPostion().equals("2")){
                        homeParams.ZoneID = centerList.get(key_ios).get(Integer.parseInt(centerState.getPostion())).getZoneID();
                        homeParams.Area = centerList.get(key_ios).get(Integer.parseInt(centerState.getPostion())).getZoneName();
                    }
                }else {
                    homeParams.ZoneID =AreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneID();
                    homeParams.Area =AreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneName();
                }
                filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("RefreshList"));
            } else {
                if (MobileGamesArea.size() != 0) {
                    if (startState.getPostion().equals("1")){
                        homeParams.ZoneID = centerList.get(key_wz).get(Integer.parseInt(centerState.getPostion())).getZoneID();
                    }else if (startState.getPostion().equals("2")){
                        homeParams.ZoneID = centerList.get(key_ios).get(Integer.parseInt(centerState.getPostion())).getZoneID();
                    }else {
                        homeParams.ZoneID = 0;
                    }
                }else {
                    // A center position of "-1" means no zone is chosen, so ZoneID becomes 0.
                    homeParams.ZoneID = centerState.getPostion().equals("-1") ? 0 : AreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneID();
                }
                homeParams.ServerID = contentBean.getServerID();
                homeParams.Area = contentBean.getServerName();
                filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("RefreshList"));
            }
        }
    };
    /**
     * A zone tap. Row 0 ("全部") clears the zone and server and sets the label from PGType: "全部区服",
     * "安卓" or "苹果" for 0 to 2, else that platform's own name from the start list, for example row
     * 3's text. It then closes the panel and refreshes. Other rows fill the server column with a
     * head plus the zone's servers, preselect the head and wait for a server tap before
     * refreshing.
     */
    public MyClickListener<GameZoneServerListBean.ZoneListBean> centerAdapterListener  = new MyClickListener<GameZoneServerListBean.ZoneListBean>() {
        @Override
        public void onClick(GameZoneServerListBean.ZoneListBean contentBean,int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_9");
            centerState.setPostion(String.valueOf(position));
            if (position == 0) {
                leftHeadCheck();
                hideMarquee();
                int isPub = homeParams.IsPub;
                selecAllArea();
                homeParams.IsPub = isPub;
                homeParams.ServerID = 0;
                homeParams.ZoneID = 0;
                homeParams.Area = homeParams.PGType == 0 ? "全部区服" :
                        homeParams.PGType == 1 ? "安卓" :  homeParams.PGType == 2 ? "苹果" : startAdapter.getLists().get(homeParams.PGType);
                filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("RefreshList"));
            } else {
                if (!recyclerViewRight.isShown()) {
                    recyclerViewRight.setVisibility(VISIBLE);
                }
                rightState.setPostion("0");
                CenterAdapter.notifyDataSetChanged();
                rightList.clear();
                rightList.add(creatRightHeadBean());
                // ArrayList.addAll throws on a null list, so a real zone needs a non-null server
                // list here.
                rightList.addAll(contentBean.getServerList());
                rightAdapter.setLists(rightList, rightState);
                recyclerViewRight.smoothScrollToPosition(0);
            }
        }
    } ;
    /**
     * A platform row tap goes to initStartData with the row index.
     */
    public MyClickListener<String> startAdapterListener = new MyClickListener<String>() {
        @Override
        public void onClick(String s, int i) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_9");
            initStartData(i);
        }
    };

    /**
     * Closes any open panel, then asks the host to handle the game choice.
     */
    private void handleGameClick() {
        hideMarquee();
        filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("gameClick"));
    }
    /**
     * Dispatches every header and panel click. Tapping the panel containers ll_area or ll_sort
     * only closes the open panel. Each action that leads elsewhere closes the panel first. Unnamed
     * IDs are sort options and go to handleSortOptionClick.
     */
    public OnClickListener headerLabClickListener = view -> {
        switch (view.getId()){
            case R.id.ll_game:
                handleGameClick();
                break;
            //大区
            case R.id.ll2:
                handleAllButtonClick();
                break;
            case R.id.ll_area:
                //大区dialog
                hideMarquee();
                break;
            case R.id.click_close_adv:
                //关闭广告条
                hideMarquee();
                handleAdvHintViewClose();
                break;
            case R.id.ll_sort:
                //排序dialog
                hideMarquee();
                break;
            //排序
            case R.id.ll3:
                handleSortButtonClick();
                break;
            //筛选
            case R.id.ll4:
                handleFilterButtonClick();
                break;
            //双排
            case R.id.ll5:
                hideMarquee();
                toDoubleRowListAc();
                break;
            case R.id.txt_adv_hint:
                //广告条
                hideMarquee();
                handleAdvHintClick();
                break;
            case R.id.rl_pub_recommend:
                //推荐dialog
                hideMarquee();
                toOrderRecommendAc();
                break;
            default:
                handleSortOptionClick(view.getId());
                break;
        }
    };
    /**
     * Opens the recommend screen with the zone/server list, game ID and game name. The list is
     * passed through the Serializable overload of putExtra.
     */
    public void toOrderRecommendAc() {
        Intent intent = new Intent(activity, OrderRecommendAc.class)
                .putExtra("gameZoneServerList", (Serializable) homeParams.gameZoneServerList)
                .putExtra("GameID", homeParams.GameID)
                .putExtra("GameName", homeParams.GameName);
        activity.startActivity(intent);
    }

    /**
     * A logged-out user goes to login. Otherwise the double-row screen opens with the current game
     * when it is one of the four listed IDs, else with 107. For example, GameID "394" opens it
     * with 107. parseInt only ever sees the listed values.
     */
    public void toDoubleRowListAc() {
        Intent intent;
        if (Util.getUserId() == 0) {
            intent = new Intent(activity, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal);
        } else {
            int gameid;
            if (Arrays.asList("107", "100", "124", "156").contains(homeParams.GameID)) {
                gameid = Integer.parseInt(homeParams.GameID);
            } else {
                gameid = 107;
            }
            intent = new Intent(activity, NewDoubleRowActivity.class).putExtra("gameid", gameid);
        }
        activity.startActivity(intent);
    }
    private void handleAllButtonClick() {
        showMarquee(R.id.ll2);
        MobclickAgent.onEvent(MyApplication.getInstance(), "btn_area");
    }

    /**
     * Lets the host react first, with the game ID, then toggles the sort panel.
     */
    private void handleSortButtonClick() {
        if (filterBarListener != null) {
            filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("SortButtonClick").setParma1(homeParams.GameID));
        }
        showMarquee(R.id.ll3);
        MobclickAgent.onEvent(MyApplication.getInstance(), "btn_srot");
    }

    /**
     * Opens no panel here. The host is asked to fetch filter data for the game.
     */
    private void handleFilterButtonClick() {
        filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("GetHeroDatas").setParma1(homeParams.GameID));
        MobclickAgent.onEvent(MyApplication.getInstance(), "btn_screen");
    }

    /**
     * Hides the hint row on both bars so they stay in step.
     */
    private void handleAdvHintViewClose() {
        showAdvHintView(false);
        if (otherFilterBar != null) {
            otherFilterBar.showAdvHintView(false);
        }

    }

    /**
     * Text type 1 opens BaseWebActivity with a WebBean built from the hint's comment and text
     * value. Types 2 and 3 pass the bean to Util's joinQQGroup. Any other type does nothing.
     */
    private void handleAdvHintClick() {
        if (homeParams.advHintBean != null) {
            if (homeParams.advHintBean.getTextType() == 1) {
                mContext.startActivity(new Intent(activity, BaseWebActivity.class).putExtra("bean", new WebBean(homeParams.advHintBean.getComment(), homeParams.advHintBean.getTextVal())));
            } else if (homeParams.advHintBean.getTextType() == 2 || homeParams.advHintBean.getTextType() == 3) {
                Util.getInstance().joinQQGroup(MyApplication.getContext(), homeParams.advHintBean);
            }
        }
    }

    /**
     * Maps the tapped option to a display label and the sort key sent with the list request. For
     * example, tv_price_drop gives "价格最高" and "Price_DESC". Unknown IDs give empty strings. The
     * panel closes, both bars are highlighted, and then the list is refreshed. The price-desc row
     * also reports a user action.
     */
    private void handleSortOptionClick(int viewId) {
        String sort, sortStr;

        switch (viewId) {
            case R.id.rl_Price_Desc:
                sort = "超级排序";
                sortStr = "UnitPrice_DESC";
                break;
            case R.id.tv_moren:
                sort = "排序";
                sortStr = "";
                break;
            case R.id.tv_deposit_rise:
                sort = "保证金最少";
                sortStr = "Ensure_ASC";
                break;
            case R.id.tv_price_drop:
                sort = "价格最高";
                sortStr = "Price_DESC";
                break;
            case R.id.tv_time_drop:
                sort = "总时限最长";
                sortStr = "TimeLimit_DESC";
                break;
            case R.id.tv_price_rise:
                sort = "价格最低";
                sortStr = "Price_ASC";
                break;
            case R.id.tv_interventional_rise:
                sort = "介入率最低";
                sortStr = "PubCancelRate_ASC";
                break;
            case R.id.tv_check_drop:
                sort = "验收最快";
                sortStr = "SettleHour_ASC";
                break;
            default:
                sort = "";
                sortStr = "";
                break;
        }

        hideMarquee();
        homeParams.Sort = sort;
        homeParams.Sort_Str = sortStr;
        setSortCheck(viewId);

        if (otherFilterBar != null) {
            otherFilterBar.setSortCheck(viewId);
        }
        filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("RefreshList"));
        if (viewId == R.id.rl_Price_Desc) {
            filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("UserAction").setParma1(UAParms.Menu_Take_Order).setParma2(UAParms.Action_Take_Order7));
        }

    }

    /**
     * Label tab tap. First, every filter flag that belongs to a different tab is reset, so only
     * the tapped tab's filter can stay on. Then the tab's own case toggles its state. A second tap
     * on the selected tab (old position equals position) deselects it. Finally the refresh
     * request, optional user action and redraw of both bars' tabs follow.
     */
    public void screenTabClick(String s, int position) {
        hideMarquee();
        String methodName = "";
        String userAction = "";
        // Read before any change, so a repeated tap on the selected tab can be told apart from a
        // new selection.
        int oldPosition = homeParams.lableState.getPos();
        // OrderType is kept only for 全胜订单 and 悬赏订单, because each toggles it from its current
        // value.
        if (!s.equals("全胜订单") && !s.equals("悬赏订单")) {
            homeParams.OrderType = 0;
        }
        if (!s.equals("发单者推荐")) {
            homeParams.PubRecommend = 0;
        }
        if (!s.equals("我关注的")) {
            homeParams.Follow = "-1";
        }
        if (!s.equals("等级专区")) {
            homeParams.levelType = "";
        }
        if (!s.equals("标类订单")) {
            homeParams.StandardOrder = 0;
        }
        switch (s) {
            case "已被抢":
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_16");
                // The old orders are cleared and every known list adapter is redrawn before the
                // new request, so no stale rows show. The first tap switches to IsPub 9 with
                // "AlreadyOrderList". A second tap goes back to IsPub 1 without changing the list
                // layout.
                homeParams.list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (newHomeAdapter != null) {
                    newHomeAdapter.notifyDataSetChanged();
                }
                if (newZeroOrderListAdapter != null) {
                    newZeroOrderListAdapter.notifyDataSetChanged();
                }
                if (homeSearchListAdapter != null) {
                    homeSearchListAdapter.notifyDataSetChanged();
                }
                if (oldPosition == position) {
                    homeParams.IsPub = 1;
                    methodName = "RefreshListNoChange";
                } else {
                    homeParams.IsPub = 9;
                    methodName = "AlreadyOrderList";
                }
                break;
            case "我关注的":
                // IsPub 6 and 13 both fall back to 6, and everything else to 1. Follow is "1" when
                // the tab is selected and "-1" when it is deselected.
                homeParams.IsPub = (homeParams.IsPub == 6 || homeParams.IsPub == 13) ? 6 : 1;
                homeParams.Follow = oldPosition == position ? "-1" : "1";
                methodName = "RefreshList";
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_13");
                break;
            case "悬赏订单":
                LogUtil.e("screenTabClick:" + s +homeParams.OrderType);
                // OrderType 0 or 1 becomes 3, and 3 becomes 0. A first tap goes from 0 to 3 and a
                // second from 3 back to 0.
                homeParams.OrderType = (homeParams.OrderType == 0 || homeParams.OrderType == 1) ? 3 : 0;
                homeParams.IsPub = (homeParams.IsPub == 6 || homeParams.IsPub == 13) ? 6 : 1;
                methodName = "RefreshList";
                if (Objects.equals(homeParams.GameID,String.valueOf(107))) {
                    userAction = UAParms.Action_Take_Order_4;
                } else if (Objects.equals(homeParams.GameID,String.valueOf(394))) {
                    userAction = UAParms.Action_Take_Order_7;
                }
                break;
            case "全胜订单":
                // OrderType 0 or 3 becomes 1, and 1 becomes 0.
                homeParams.OrderType = (homeParams.OrderType == 0 || homeParams.OrderType == 3) ? 1 : 0;
                homeParams.IsPub = 1;
                methodName = "RefreshList";
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_12");
                break;
            case "优选订单":
                // Toggles within two pairs: 6 and 13 swap with each other. Otherwise 7 becomes 1
                // and any other value becomes 7. For example, 1 becomes 7, 7 becomes 1, 13 becomes
                // 6 and 9 becomes 7. The saved "CloseSwith" is 1 while the tab is on (7 or 13),
                // else 0.
                int isPub = homeParams.IsPub;
                if (isPub == 6 || homeParams.IsPub == 13) {
                    homeParams.IsPub = homeParams.IsPub == 13 ? 6 : 13;
                } else {
                    homeParams.IsPub = homeParams.IsPub == 7 ? 1 : 7;
                }
                SPHelper.putFixedInt(mContext, "CloseSwith", (homeParams.IsPub == 7 || homeParams.IsPub == 13) ? 1 : 0);
                methodName = "RefreshListNoChange";
                if (homeParams.IsPub == 7 || homeParams.IsPub == 13) {
                    userAction = UAParms.Action_Take_Order6;
                }
                // For games 107 and 394 these actions replace Action_Take_Order6, whether the tab
                // is being turned on or off.
                if (Objects.equals(homeParams.GameID, String.valueOf(107))) {//优选订单
                    userAction = UAParms.Action_Take_Order_3;
                } else if (Objects.equals(homeParams.GameID, String.valueOf(394))) {//优选订单
                    userAction = UAParms.Action_Take_Order_6;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_11");
                break;
            case "领券中心":
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_14");
                mContext.startActivity(new Intent(activity, CouponActivity.class).putExtra("type", 1));
                break;
            case "标类订单":
                homeParams.IsPub = 1;
                // StandardOrder flips between 0 and 1, and the list mode returns to IsPub 1.
                homeParams.StandardOrder = (homeParams.StandardOrder == 0) ? 1 : 0;
                methodName = "RefreshList";
                if (Objects.equals(homeParams.GameID,String.valueOf(107))) {
                    userAction = UAParms.Action_Take_Order_5;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_12");
                break;
            case "等级专区":
                // levelType flips between "" and "31".
                homeParams.levelType = (homeParams.levelType.equals("31")) ? "" : "31";
                homeParams.IsPub = 1;
                methodName = "RefreshList";
                if (Objects.equals(homeParams.GameID,String.valueOf(394))) {
                    userAction = UAParms.Action_Take_Order_8;
                }
                break;
            case "内部订单":
                // A repeat tap returns to IsPub 1, a new tap sets 2. Sort is reset in both cases.
                homeParams.IsPub = (oldPosition == position) ? 1 : 2;
                setMorenSort();
                methodName = "RefreshList";
                if (homeParams.IsPub == 2) {
                    userAction = UAParms.Action_Take_Order9;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_12");
                break;
            case "陪练订单":
                homeParams.IsPub = (oldPosition == position) ? 1: 6;
                setMorenSort();
                methodName = "RefreshList";
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_12");
                break;
            case "发布订单":
                // Returns right after launching login or the publish screen, so the label
                // selection, recommend row and list stay unchanged.
                if (Util.getUserId() == 0) {
                    mContext.startActivity(new Intent(activity, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_18");
                    int type = SPHelper.getDefaultInt(mContext, "ReleaseEv_TYPE", 1);
                    SPHelper.putDefaultString(mContext, "ScreenGameID", homeParams.GameID);
                    mContext.startActivity(new Intent(activity, SugPriceActivity.class).putExtra("type", type).putExtra("GameID", Integer.parseInt(homeParams.GameID)));
                }
                return;
            case "发单者推荐":
                // PubRecommend flips between 0 and 1 and clears Follow. The recommend row on both
                // bars follows the new value.
                homeParams.PubRecommend = (homeParams.PubRecommend == 0) ? 1 : 0;
                homeParams.Follow = "-1";
                homeParams.IsPub = 1;
                showRecommendView(homeParams.PubRecommend == 1);
                if (otherFilterBar != null) {
                    otherFilterBar.showRecommendView(homeParams.PubRecommend == 1);
                }
                methodName = "RefreshList";
                if (homeParams.PubRecommend == 1) {
                    userAction = UAParms.Action_Take_Order8;
                }
                break;
            case "接单码":
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_15");
                mContext.startActivity(new Intent(activity, AcceptanceCodeListAc.class));
                break;
        }

        // Tabs that only open another screen leave the selection alone. The others store the tab's
        // index in tabScreenList, or -1 when the selected tab was tapped again.
        if (!s.equals("领券中心") && !s.equals("接单码") && !s.equals("发布订单")) {
            homeParams.lableState.setPos((oldPosition == position) ? -1 : homeParams.tabScreenList.indexOf(s));
        }

        // PubRecommend was reset to 0 for every other tab, so the row is hidden to match.
        if (!s.equals("发单者推荐")) {
            showRecommendView(false);
        }

        // Empty for 领券中心 and 接单码, so those taps ask for no refresh.
        if (!TextUtils.isEmpty(methodName)) {
            filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName(methodName));
        }
        if (!TextUtils.isEmpty(userAction)) {
            filterBarListener.triggerType(FilterBarTriggerEntity.creat().setMethodName("UserAction").setParma1(UAParms.Menu_Take_Order).setParma2(userAction));
        }

        lableScreenItemAdapter1.notifyDataSetChanged();
        if (otherFilterBar != null) {
            otherFilterBar.lableScreenItemAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Needed before any click or default-area reset, since those paths call the listener directly.
     */
    public FilterBarView setFilterBarListener(FilterBarListener filterBarListener) {
        this.filterBarListener = filterBarListener;
        return this;
    }

    /**
     * Callback to the host. This class always passes a FilterBarTriggerEntity, built with creat()
     * and a method name plus optional parameters.
     */
    public interface FilterBarListener<T> {
        void triggerType(T key);
    }

}
