/*
 * Restores a list filter from intent extras, lets the user change it, and posts the result through
 * EventBus under the caller's enterType. SettleIntentData stores the extras and queues handler
 * message 1, which builds option lists on a worker thread in InitializationScreenData. That method
 * queues message 2, and setDatas then wires the lists to ScreenItemAdapter grids on the main
 * thread. Taps, text watchers and reset all rewrite shared State positions and fields such as
 * Price_Str, Initial, Target, cerindex and heroNameList. Complete normalises the typed ranges,
 * encodes the positions as a "##" string for the next visit, posts the result and closes.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.suke.widget.SwitchButton;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.KillerScreenActivity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroBean2;
import io.dcloud.H514D19D6.adapter.ScreenItemAdapter;
import io.dcloud.H514D19D6.adapter.ThreeHeroAdapter;
import io.dcloud.H514D19D6.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_screen)
public class ScreenActivity extends BaseActivity {

    /**
     * Backdrop view. initView shows it 150 ms after start. Tapping it, like handler message 3,
     * hides it and closes the screen without posting anything.
     */
    @ViewInject(R.id.mask)
    View mask;
    @ViewInject(R.id.tv_title0)
    TextView tv_title0;
    @ViewInject(R.id.tv_title1)
    TextView tv_title1;
    @ViewInject(R.id.tv_title2)
    TextView tv_title2;
    @ViewInject(R.id.tv_title3)
    TextView tv_title3;
    @ViewInject(R.id.tv_title4)
    TextView tv_title4;
    @ViewInject(R.id.tv_title5)
    TextView tv_title5;
    @ViewInject(R.id.tv_title6)
    TextView tv_title6;
    @ViewInject(R.id.tv_title66)
    TextView tv_title66;
    @ViewInject(R.id.scrollview)
    ScrollView rl_content;
    @ViewInject(R.id.recycler0)
    RecyclerView recycler0;
    @ViewInject(R.id.recycler1)
    RecyclerView recycler1;
    @ViewInject(R.id.recycler2)
    RecyclerView recycler2;
    @ViewInject(R.id.recycler3)
    RecyclerView recycler3;
    @ViewInject(R.id.recycler4)
    RecyclerView recycler4;
    @ViewInject(R.id.recycler5)
    RecyclerView recycler5;
    @ViewInject(R.id.recycler6)
    RecyclerView recycler6;
    @ViewInject(R.id.recycler7)
    RecyclerView recycler7;
    @ViewInject(R.id.tv_content1)
    TextView tv_content1;
    @ViewInject(R.id.tv_content2)
    TextView tv_content2;
    @ViewInject(R.id.ll_2)
    LinearLayout ll_2;
    @ViewInject(R.id.ll_3)
    LinearLayout ll_3;
    @ViewInject(R.id.ll_4)
    LinearLayout ll_4;
    @ViewInject(R.id.ll_5)
    LinearLayout ll_5;
    @ViewInject(R.id.ll_6)
    LinearLayout ll_6;
    @ViewInject(R.id.ll_0)
    LinearLayout ll_0;
    @ViewInject(R.id.line2)
    View lin2;
    @ViewInject(R.id.line3)
    View lin3;

    /**
     * Shown only while GameID "107" is in order type 2 (score) or 3 (power). In those modes the
     * range typed in money_rgstart_edt2 and money_rgend_edt2 becomes score1 and score2.
     */
    @ViewInject(R.id.ll6)
    LinearLayout ll6;
    /**
     * Typed price range. priceStrInit reads both fields on completion and orders them, so the
     * bounds may be entered either way round.
     */
    @ViewInject(R.id.money_range_layout)
    LinearLayout money_range_layout;
    @ViewInject(R.id.money_rgend_edt)
    EditText money_rgend_edt;
    @ViewInject(R.id.money_rgstart_edt)
    EditText money_rgstart_edt;

    /**
     * Preset grid for score or power ranges. Its highlight follows the typed values through
     * moneyfractionTextWatcher.
     */
    @ViewInject(R.id.ry_fraction)
    RecyclerView ry_fraction;
    @ViewInject(R.id.money_rgend_edt2)
    EditText money_rgend_edt2;
    @ViewInject(R.id.money_rgstart_edt2)
    EditText money_rgstart_edt2;

    @ViewInject(R.id.tv_cencel)
    TextView tv_cencel;
    @ViewInject(R.id.tv_complete)
    TextView tv_complete;


    @ViewInject(R.id.et_star1)
    EditText et_star1;
    @ViewInject(R.id.et_star2)
    EditText et_star2;
    @ViewInject(R.id.ll_star1)
    LinearLayout ll_star1;
    @ViewInject(R.id.ll_star2)
    LinearLayout ll_star2;

    @ViewInject(R.id.recycler_hero)
    RecyclerView recycler_hero;
    @ViewInject(R.id.rl_hero)
    RelativeLayout rlHero;

    @ViewInject(R.id.ll_hero6)
    RelativeLayout llHero6;
    @ViewInject(R.id.iv_open)
    ImageView iv_open;
    @ViewInject(R.id.tv_open)
    TextView tvOpen;

    @ViewInject(R.id.ll_swith)
    LinearLayout ll_swith;  //控制开关显隐
    @ViewInject(R.id.switch_button)
    SwitchButton switch_button;  //控制开关flag

    /**
     * Mirrors switch_button and the persisted "FilterSwitch" preference. Every toggle writes it
     * back and broadcasts it.
     */
    private boolean FilterSwitch; //开关状态flag

    /**
     * Channel options. A tap on index 0 sets Publish 1 and a tap on index 1 sets Publish 2, while
     * InitializationScreenData highlights position Publish - 1.
     */
    String[] sType0 = {"公共频道", "内部频道"};
    String[] sType5 = {"不限", "我关注的", "不关注的"};  /// 关注
    /**
     * Order types for GameID "107". The tapped index becomes cerindex, which initzl turns into
     * levelType: 1 gives "10", 2 gives "13", 3 gives "15" and 0 gives "-1".
     */
    String[] sType_wz = {"不限", "排位赛", "巅峰赛","荣耀战力"};  /// 订单类型
    /**
     * Order types for GameID "100". A tap maps to cerindex 0, 1, 5 (index 2) or 6 (index 3). On
     * the way in, levelType "16", "12" and "10" restore positions 3, 2 and 1.
     */
    String[] sType_lol={"不限","排位赛","定位赛","代币"};

    /**
     * Order types for GameID "156". Index 2 switches the rank grids to sYxgzd and sets cerindex 7,
     * which initzl turns into levelType "18".
     */
    String[] sType_sy={"不限","排位赛","峡谷之巅"};
    /**
     * Price labels, index-aligned with Price_Strs; index 0 is no limit.
     */
    String[] sType1 = {"不限", "1-20元", "21-50元", "51-100元", "101-300元", "300元以上"};///价格


    String[] sType2 = {"不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师"};///初始段位
    String[] sTypeWZ = {"不限", "青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者"};///初始段位
    /**
     * Arbitration-rate labels. The number before "%" becomes PubCancel, e.g. index 3, "30%", gives
     * 30.
     */
    String[] sType3 = {"不限", "10%", "20%", "30%", "50%"};
    /**
     * Settle-time labels. The number before "小" becomes SettleHour, e.g. index 2, "12小时", gives
     * 12.
     */
    String[] sType4 = {"不限", "6小时", "12小时", "24小时", "48小时"};///结算时间


    String content1 = "(不显示仲裁介入率超过 __ %的发单者)";
    String content2 = "(不显示平均结算时间超过 __ %小时的发单者)";

    /**
     * Section titles by index: 0 price, 1 initial rank, 2 target rank, 3 arbitration, 4 settle
     * time, 5 channel.
     */
    String[] titles = new String[]{"价格", "初始段位", "目标段位", "仲裁介入", "结算时间", "频道"};
    /**
     * Price ranges as "min_max", aligned with sType1 and compared exactly with Price_Str to find
     * the highlighted cell. "0" at index 0 means no filter, the same value priceStrInit writes
     * when both fields are empty or zero.
     */
    String[] Price_Strs = new String[]{"0", "1_20", "21_50", "51_100", "101_300", "301_10000"};
    String[] sYdb = new String[]{"不限", "禁止排位", "仅限匹配", "仅限云顶"};
    String[] sYjj = new String[]{"不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师"};
    String[] sYsdj = new String[]{"不限", "新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师"};
    String[] sYxgzd = new String[]{"不限", "开拓者", "挑战者", "超越者", "征服者", "不灭者", "传说"};///峡谷之巅

    /**
     * Initial and target rank labels for GameID "156" outside mode 7. The tapped index reads its
     * label into Initial or Target, and index 0 leaves that label empty.
     */
    String[] sYxc = {"不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师"};///峡谷排位初始段位
    String[] sYxm = {"不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师"};//峡谷排位目标段位
    String[] sYxm2 = {"不限", "新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师"};//峡谷排位目标段位
    /**
     * Score presets (cerindex 2) and power presets (cerindex 3). Each label lines up with
     * fractiond1_str or fractiond2_str, and setCheckFraction must match the same ranges.
     */
    String[] fractiond1 = {"不限", "1200-1400分", "1401-1600分", "1601-1800分", "1801-2000分", "2001分以上"};
    String[] fractiond2 = {"不限", "2000分以内", "2001-5000分", "5001-7500分", "7501-9999分", "10000分以上"};
    String fra_Str = "";

    /**
     * Ranges written into the score fields when a preset is tapped, e.g. fractiond1_str[2] fills
     * 1401 and 1600.
     */
    String[] fractiond1_str = new String[]{"0_0", "1200_1400", "1401_1600", "1601_1800", "1801_2000", "2001_3000"};
    String[] fractiond2_str = new String[]{"0_0", "0_2000", "2001_5000", "5001_7500", "7501_9999", "10000_30000"};


    private List<Object> screenList = new ArrayList();
    /**
     * From the "listType" extra, default 2. Values 1 and 2 show the rank sections, 2 and 3 show
     * the arbitration and settle-time sections, so 2 shows both.
     */
    private int type;
    private ScreenItemAdapter adapter0;
    private ScreenItemAdapter adapter1;
    private ScreenItemAdapter adapter2;  //初始段位
    private ScreenItemAdapter adapter3; //目标段位
    private ScreenItemAdapter adapter4;
    private ScreenItemAdapter adapter5;
    private ScreenItemAdapter adapter6;
    private ScreenItemAdapter adapter7;
    private ArrayList<String> yxSyList;


    /**
     * Each State holds a selected cell position as a numeric string. The position is also parsed
     * and used directly as an index into the matching label array, so it must stay a valid index
     * there. "-1" matches no cell and is the value used once a typed price stops matching a
     * preset.
     */
    private State statePrice;  /// 价格范围
    private State stateFollow;  /// 关注范围
    private State stateInitial;  /// 初级段位
    private State stateTarget;  /// 目标范围
    private State statePubCancel;  /// 仲裁介入
    private State stateSettleHour;  /// 结算时间
    private State stateWz;
    private State stateLol;

    /**
     * Position in the score/power preset grid; setCheckFraction recomputes it from the typed
     * range.
     */
    private State fraction;
    private State statePublish;  //频道
    /**
     * EventBus tag for every result post. "MAINSEARCH_SCREEN" hides the rank sections,
     * "HomeScreenNotice" receives a ScreenResultEntity, and any value containing "bean" gets an
     * entity on reset. It must be non-null because it is compared with equals.
     */
    private String enterType;  //类型
    /**
     * Earlier selection as six "##"-separated positions (follow, price, initial, target,
     * arbitration, settle), or "-1" for defaults. The complete branch of screenOnlick builds it in
     * the same order.
     */
    private String state;
    private String heros;
    private String GameID = "";

    private String levelType = "";
    private String score1 = "";
    private String score2 = "";

    /**
     * Earlier order-type mode and initial-rank position sent by the caller. They restore modes 4
     * to 7 and mode 7 of GameID "156", and reset sets both to "".
     */
    private String cerindex3;
    private String index3;
    private String search = "";

    /**
     * Hero names preselected by the caller. When present, initThreeHeroAdapter makes heroNameList
     * the very same list object.
     */
    private ArrayList checkHeroList;  //已选择英雄

    String Price_Str = "";
    private boolean tag;
    /**
     * Channel from the "Publish" extra. -1 hides the channel row, 2 hides the filter switch, and 3
     * hides order types and heroes. Taps set it to 1 or 2, and it is posted with the result.
     */
    private int Publish; /// 频道
    ArrayList<String> PublishList;

    ArrayList<String> FollowList; /// 关注的
    ArrayList<String> PriceList; /// 价格范围

    ArrayList<String> fractionList;
    ArrayList<String> WzOrderTypeList;
    ArrayList<String> lolOrderTypeList;

    ArrayList<String> InitialLevelList; /// 初始段位
    ArrayList<String> TargetLevelList; /// 目标段位
    ArrayList<String> ServiceList; /// 平台介入比
    ArrayList<String> TimeList; /// 结算时间

    String SearchStr = "";
    String Initial = "";
    String Target = "";
    String Follow = "-1";
    int PubCancel = 0;
    int SettleHour = 0;

    /**
     * Current order-type mode, read by the rank and score handlers. initzl maps 1 to "10", 2 to
     * "13", 3 to "15", 4 to "11", 5 to "12", 6 to "16", 7 to "18" and anything else to "-1".
     */
    private int cerindex = 0;

    /**
     * Last initial-rank position tapped for GameID "156" or "100". Completion posts it with
     * cerindex as "cerindex,index2".
     */
    private int index2;
    private List<HeroBean2> heroBean2List;
    /**
     * check and check2 are the number of picked heroes plus one, for the collapsed and the
     * expanded grid. A value above 3 means three are chosen, so further picks are refused until
     * one is removed.
     */
    private int check=1;
    private int check2=1;
    /**
     * The "search" extra. A value of 1 keeps the rank rows hidden when GameID "107" switches to
     * order type 0 or 1.
     */
    private int tag1=-1;
    /**
     * All hero names from the "herolist" extra. The grids take the first 9 or 18 rows built from
     * it, so it needs at least 9 names.
     */
    private List<String> heroList2;
    private ArrayList heroNameList5;
    /**
     * HeroBean2 rows for the grids. initThreeHeroAdapter builds it once from heroList2, and each
     * expand in openHero appends heroList2 to it again.
     */
    private List<HeroBean2> data;
    private ThreeHeroAdapter threeHeroAdapter;
    private ThreeHeroAdapter threeHeroAdapter2;

    /**
     * Reapplies dark status-bar text every time the screen comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    /**
     * Reads the extras first, because SettleIntentData queues the data build and the switch
     * visibility below depends on GameID and Publish.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {  //启动接口
        addSideslipClose = false;
        ImmersionBar.with(this).removeSupportAllView().init();
        SettleIntentData();
         FilterSwitch=SPHelper.getDefaultBoolean(this,"FilterSwitch",false);
         switch_button.setChecked(FilterSwitch);
        SPHelper.getFixedInt(ScreenActivity.this, "CloseSwith", 0);
        boolean judgeSeniorLevel = Util.getInstance().judgeSeniorLevel(GameID);//判断显示王者和代练等级
        // The switch is hidden for user id 0, when judgeSeniorLevel(GameID) is true, or for
        // channel 2.
        if (Util.getUserId() == 0 || judgeSeniorLevel ||Publish==2) {

            ll_swith.setVisibility(View.INVISIBLE);
        }

        // Starts with no heroes picked. initThreeHeroAdapter may later replace the list with the
        // caller's preselection.
        if (heroNameList!=null&&heroNameList.size()>0){
            heroNameList.clear();
        }

        // The backdrop appears 150 ms after start, using AnimationUtil.appearAniation(500).
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                mask.setAnimation(AnimationUtil.appearAniation(500));
                mask.setVisibility(View.VISIBLE);
            }
        }, 150);

    }

    /**
     * String extras that were not sent are null. enterType, state, GameID, levelType and, in
     * several branches, index3 are later compared with equals, so callers must send them.
     */
    private void SettleIntentData() {  //接受启动参数
        cerindex3 = getIntent().getStringExtra("cerindex");
        index3 = getIntent().getStringExtra("index");
        Publish = getIntent().getIntExtra("Publish", -1);  //频道
        LogUtil.e("筛选" + Publish);
        type = getIntent().getIntExtra("listType", 2);
        enterType = getIntent().getStringExtra("enterType");
        state = getIntent().getStringExtra("state");
        SearchStr = getIntent().getStringExtra("SearchStr");
        Price_Str = getIntent().getStringExtra("Price_Str");
        GameID = getIntent().getStringExtra("GameID");
        levelType = getIntent().getStringExtra("levelType");
        LogUtil.e("传入levelType=" + levelType);
        score1 = getIntent().getStringExtra("score1");
        score2 = getIntent().getStringExtra("score2");
        tag1 = getIntent().getIntExtra("search",-1);
        checkHeroList=new ArrayList<>();
        // The assignment replaces the new empty list with the extra, so checkHeroList is null when
        // "hero" is absent. Later uses of checkHeroList test it for null first.
        if ((checkHeroList=getIntent().getStringArrayListExtra("hero"))!=null){
            LogUtil.e("英雄1"+checkHeroList.toString());
        }
        // Message 1 is handled only after the current main-thread work returns, so the section
        // hiding below always happens before the lists are built.
        mHandler.sendEmptyMessage(1);

        recycler0.setVisibility(View.GONE);
        tv_title0.setVisibility(View.GONE);
        // For the main search, the initial and target rank sections and their divider lines are
        // hidden.
        if (enterType.equals("MAINSEARCH_SCREEN")) {
            tv_title2.setVisibility(View.GONE);
            recycler2.setVisibility(View.GONE);
            tv_title3.setVisibility(View.GONE);
            recycler3.setVisibility(View.GONE);
            lin2.setVisibility(View.GONE);
            lin3.setVisibility(View.GONE);
        }


    }

    @Override
    protected void setListener() {
        // Persists each toggle and broadcasts it twice: through EventBus on "refreshHome", and
        // through EventBusNoticeUtil to "evenbus_notice_home".
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                FilterSwitch = isChecked;
                SPHelper.putDefaultBoolean(ScreenActivity.this, "FilterSwitch", FilterSwitch);
                EventBus.getDefault().post(FilterSwitch,"refreshHome");
                EventBusNoticeUtil.getInstance().setParamBoolean(FilterSwitch).currencyNotice(ScreenActivity.class.getSimpleName(), "refreshHome", "evenbus_notice_home");

            }
        });
    }

    /**
     * Runs on the worker thread started by handler message 1. It only fills lists and State
     * objects and leaves all view work to setDatas, reached through message 2.
     */
    private void InitializationScreenData(int type) {  //初始化数据
        String Default_Value = "-1";
        int state_Code = 0;
        // Publish 3 gives position "-1", a missing channel extra (-1) gives "0", and any other
        // value gives Publish - 1. For example, Publish 2 highlights index 1, "内部频道".
        statePublish = new State(Publish == 3 ? Default_Value + "" : Publish == -1 ? state_Code + "" : (Publish - 1) + "");
        fraction = new State("-1");

        // state "-1" means there was no earlier selection; anything else is the six-position
        // string built on completion.
        if (state.equals("-1")) {
            statePrice = new State(0 + "");
            stateFollow = new State(0 + "");
            stateInitial = new State(0 + "");
            stateTarget = new State(0 + "");
            PubCancel = 0;
            statePubCancel = new State(PubCancel + "");
            SettleHour = 0;
            stateSettleHour = new State(SettleHour + "");
        } else {
            // Example: "0##2##3##0##2##1" restores follow 0, price 2, initial 3, target 0,
            // arbitration position 2 and settle position 1. For a game other than "107", "100" and
            // "156", initial 3 restores Initial as sType2[3]. PubCancel and SettleHour hold the
            // raw positions until the end of this branch converts them.
            String[] strs = state.split("##");
            Follow = strs[0];
            stateFollow = new State(Follow + "");
            statePrice = new State(strs[1] + "");
            stateInitial = new State(strs[2] + "");
            stateTarget = new State(strs[3] + "");
            PubCancel = Integer.parseInt(strs[4]);
            statePubCancel = new State(PubCancel + "");
            SettleHour = Integer.parseInt(strs[5]);
            stateSettleHour = new State(SettleHour + "");

            // Rank labels come from the array that matches game and mode. "156" uses sYxgzd in
            // mode 7, otherwise sYxc and sYxm. "100" picks sYjj, sYsdj or sYdb for cerindex3 4, 5
            // or 6 and clears Target; without cerindex3 it sets only Target. "107" uses sTypeWZ,
            // and other games use sType2.
            if (GameID.equals("156")) {
                if (cerindex3!=null&&cerindex3.equals("7")) {
                    Initial = stateInitial.getPostion().equals("0") ? "" : sYxgzd[Integer.parseInt(stateInitial.getPostion())];
                    Target = stateTarget.getPostion().equals("0") ? "" : sYxgzd[Integer.parseInt(stateTarget.getPostion())];
                }else {
                    Initial = stateInitial.getPostion().equals("0") ? "" : sYxc[Integer.parseInt(stateInitial.getPostion())];
                    Target = stateTarget.getPostion().equals("0") ? "" : sYxm[Integer.parseInt(stateTarget.getPostion())];
                }
            } else if(GameID.equals("100")){
                if (cerindex3!=null){
                    if (cerindex3.equals("4")){
                        Initial = stateInitial.getPostion().equals("0") ? "" : sYjj[Integer.parseInt(stateInitial.getPostion())];
                        Target = "";
                    }else if (cerindex3.equals("5")){
                        Initial = stateInitial.getPostion().equals("0") ? "" : sYsdj[Integer.parseInt(stateInitial.getPostion())];
                        Target = "";
                    }else if (cerindex3.equals("6")){
                        Initial = stateInitial.getPostion().equals("0") ? "" : sYdb[Integer.parseInt(stateInitial.getPostion())];
                        Target = "";
                    }
                    LogUtil.e("cerindex3="+cerindex3);
                }else {
                    Target = stateTarget.getPostion().equals("0") ? "" : sYjj[Integer.parseInt(stateTarget.getPostion())];
                }
            }else{
                Initial = stateInitial.getPostion().equals("0") ? "" : GameID.equals("107") ? sTypeWZ[Integer.parseInt(stateInitial.getPostion())] : sType2[Integer.parseInt(stateInitial.getPostion())];
                Target = stateTarget.getPostion().equals("0") ? "" : GameID.equals("107") ? sTypeWZ[Integer.parseInt(stateTarget.getPostion())] : sType2[Integer.parseInt(stateTarget.getPostion())];
            }

            // A non-empty Price_Str wins over the stored position: the cell whose Price_Strs entry
            // equals it is highlighted. A typed range matching no preset, such as "5_8", leaves
            // "-1". Without Price_Str, a stored "-1" is reset to 0 and Price_Str is rebuilt from
            // the position.
            if (!TextUtils.isEmpty(Price_Str)) {
                statePrice.setPostion(Default_Value + "");
                for (int i = 0; i < Price_Strs.length; i++) {
                    if (Price_Strs[i].equals(Price_Str)) {
                        statePrice.setPostion(i + "");
                    }
                }
            } else {
                if (Default_Value.equals(statePrice.getPostion()))
                    statePrice.setPostion(state_Code + "");

                Price_Str = statePrice.getPostion().equals("0") ? "" : Price_Strs[Integer.parseInt(statePrice.getPostion())];
            }

            // Turns positions into values: position 2 is "20%" giving 20, and position 1 is "6小时"
            // giving 6.
            PubCancel = statePubCancel.getPostion().equals("0") ? 0 : Integer.parseInt(sType3[Integer.parseInt(statePubCancel.getPostion())].split("%")[0]);
            SettleHour = stateSettleHour.getPostion().equals("0") ? 0 : Integer.parseInt(sType4[Integer.parseInt(stateSettleHour.getPostion())].split("小")[0]);
        }

        WzOrderTypeList = new ArrayList<>();
        lolOrderTypeList=new ArrayList<>();
        PublishList = new ArrayList<>(); /// 频道
        FollowList = new ArrayList<>();
        PriceList = new ArrayList<>();
        fractionList = new ArrayList<>();
        InitialLevelList = new ArrayList<>();
        TargetLevelList = new ArrayList<>();
        ServiceList = new ArrayList<>();
        TimeList = new ArrayList<>();
        yxSyList=new ArrayList<>();
        // stateWz exists only for GameID "107". Other code reads it only after checking GameID or
        // testing it for null.
        if (GameID.equals("107")) {
            stateWz = new State("0");
            if (Publish != 3){
                WzOrderTypeList.addAll(Arrays.asList(sType_wz));
            }
        }
        // Order-type position from levelType. For "100", "16", "12" and "10" give 3, 2 and 1; for
        // "156", "18" and "10" give 2 and 1; anything else gives 0. levelType must be non-null
        // here.
        if (GameID.equals("100")||GameID.equals("156")) {
            stateLol = new State();
            if (GameID.equals("100")){
                stateLol.setPostion(levelType.equals("16")?"3":levelType.equals("12")?"2":levelType.equals("10")?"1":"0");
            }else {
                stateLol.setPostion(levelType.equals("18")?"2":levelType.equals("10")?"1":"0");
            }
            // Publish 3 leaves the order-type list empty, matching the hidden order-type row.
            if (Publish!=3) {
                String[] sType = GameID.equals("100") ? sType_lol : sType_sy;
                lolOrderTypeList.addAll(Arrays.asList(sType));
            }
        }
        // The channel list is filled only when a channel extra was sent.
        if (Publish != -1)
            PublishList.addAll(Arrays.asList(sType0));
        FollowList.addAll(Arrays.asList(sType5));
        PriceList.addAll(Arrays.asList(sType1));
        if (type == 1 || type == 2) {
            if (GameID.equals("107")) {
                InitialLevelList.addAll(Arrays.asList(sTypeWZ));
                TargetLevelList.addAll(Arrays.asList(sTypeWZ));
            } else {
                InitialLevelList.addAll(Arrays.asList(sType2));
                TargetLevelList.addAll(Arrays.asList(sType2));
            }
        }

        if (type == 2 || type == 3) {
            ServiceList.addAll(Arrays.asList(sType3));
            TimeList.addAll(Arrays.asList(sType4));
            // For GameID "156", this replaces the rank lists with sYxc and sYxm and fills
            // yxSyList, the list its order-type grid shows. With list type 1, yxSyList stays
            // empty.
            if (GameID.equals("156")){
                InitialLevelList.clear();
                TargetLevelList.clear();
                InitialLevelList.addAll(Arrays.asList(sYxc));
                TargetLevelList.addAll(Arrays.asList(sYxm));
                if (Publish!=3) {
                    stateLol=new State();
                    stateLol.setPostion(levelType.equals("18")?"2":levelType.equals("10")?"1":"0");
                    yxSyList.addAll(Arrays.asList(sType_sy));
                }
            }

        }
        // Rendering touches views, so it is queued on mHandler, which was created on the main
        // thread with the activity.
        mHandler.sendEmptyMessage(2);

    }

    /**
     * Installs the expand/collapse toggle on llHero6. The label reads "不限" while expanded, and
     * tapping then collapses to the first 9 heroes. Otherwise the tap appends heroList2 to data
     * again and shows 18 cells: cell 0 clears the picks and cell 17 opens KillerScreenActivity.
     * Both grids share heroNameList.
     */
    private void openHero() {
        LogUtil.e("英雄:"+heroNameList.toString());
        if (heroNameList!=null&&heroNameList.size()>0){
            heroNameList.clear();
        }
        llHero6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (tvOpen.getText().toString().equals("不限")) {
                    //折叠
                    tvOpen.setText("展开");
                    iv_open.setImageDrawable(getResources().getDrawable(R.drawable.down_icon));
                    tvOpen.setTextColor(getResources().getColor(R.color.color_666));
                    // Collapsing builds a fresh adapter, so earlier picks are reapplied from
                    // heroNameList and check is recomputed; two names give check 3.
                    GridLayoutManager gridManager = new GridLayoutManager(ScreenActivity.this, 3);
                    recycler_hero.setLayoutManager(gridManager);
                    threeHeroAdapter = new ThreeHeroAdapter(data.subList(0, 9), ScreenActivity.this);
                    threeHeroAdapter.isOpen(false);
                    recycler_hero.setAdapter(threeHeroAdapter);
                    if (heroNameList != null && heroNameList.size() > 0) {
                        threeHeroAdapter.check(heroNameList);
                        check=heroNameList.size()+1;
                    } else {
                        check=1;
                    }
                    threeHeroAdapter.setOnRecycleViewListener(new ThreeHeroAdapter.OnRecycleViewListener() {
                        @Override
                        public void onItemClick(View view, int position, List<HeroBean2> mList) {
                            LogUtil.e("check:" + check);
                            ImageView iv_check8 = view.findViewById(R.id.iv_check8);
                            // Limit of three. From check 3 (two picked), a new tap adds a third
                            // name and check becomes 4. After that only deselection works, and an
                            // unchecked tap shows the limit toast. The removal loop drops entries
                            // equal to the tapped name.
                            if (check>3) {
                                if (iv_check8.isShown()) {
                                    for (int i = 0; i < heroNameList.size(); i++) {
                                        if (heroNameList.get(i).equals(mList.get(position).getName())) {
                                            heroNameList.remove(i);
                                        }
                                    }
                                    check--;
                                    iv_check8.setVisibility(View.GONE);
                                } else {
                                    ToastUtils.showShort("最多只能选择三个英雄");
                                }
                            }else {
                                if (iv_check8.isShown()) {
                                    for (int i = 0; i < heroNameList.size(); i++) {
                                        if (heroNameList.get(i).equals(mList.get(position).getName())) {
                                            heroNameList.remove(i);
                                        }
                                    }
                                    check--;
                                    iv_check8.setVisibility(View.GONE);
                                } else {
                                    heroNameList.add(mList.get(position).getName());
                                    check++;
                                    iv_check8.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                } else {
                    //展开
                    if (heroList2 == null||heroList2.isEmpty()) {
                        // There is nothing to expand without the full hero list.
                        return;
                    }
                    for (String s : heroList2) {
                        HeroBean2 heroBean2 = new HeroBean2();
                        heroBean2.setName(s);
                        data.add(heroBean2);
                    }
                    tvOpen.setText("不限");
                    tvOpen.setTextColor(getResources().getColor(R.color.blue9));
                    iv_open.setImageDrawable(getResources().getDrawable(R.drawable.up_icon));
                    GridLayoutManager gridManager = new GridLayoutManager(ScreenActivity.this, 3);
                    recycler_hero.setLayoutManager(gridManager);
                    // The expanded grid needs at least 18 rows in data. The appended copy of
                    // heroList2 supplies them when heroList2 has 9 or more names.
                    threeHeroAdapter2 = new ThreeHeroAdapter(data.subList(0, 18), ScreenActivity.this);
                    threeHeroAdapter2.isOpen(true);
                    recycler_hero.setAdapter(threeHeroAdapter2);
                    if (heroNameList != null && heroNameList.size() > 0) {
                        threeHeroAdapter2.check(heroNameList);
                        check2=heroNameList.size()+1;
                    }
                    threeHeroAdapter2.setOnRecycleViewListener(new ThreeHeroAdapter.OnRecycleViewListener() {
                        @Override
                        public void onItemClick(View view, int position, List<HeroBean2> mList) {
                            ImageView iv_check8 = view.findViewById(R.id.iv_check8);
                            // Cell 0 is the no-limit choice. Selecting it clears heroNameList,
                            // resets check2 to 1 and refreshes cells 1 to 17 with payload 10086
                            // for ThreeHeroAdapter.
                            if (position==0){
                                if (iv_check8.isShown()){
                                    iv_check8.setVisibility(View.GONE);
                                }else {
                                    if (heroNameList!=null&&heroNameList.size()>0){
                                        heroNameList.clear();
                                    }
                                    LogUtil.e("英雄:"+heroNameList.toString());
                                    check2=1;
                                    threeHeroAdapter2.notifyItemRangeChanged(1,17,10086);
                                    iv_check8.setVisibility(View.VISIBLE);
                                }
                            }
                            // Any ordinary cell refreshes cell 0 with payload 10088, then applies
                            // the same three-hero limit as the collapsed grid.
                            if (position!=0&&position!=17) {
                                threeHeroAdapter2.notifyItemChanged(0,10088);
                                if (check2 > 3) {
                                    if (iv_check8.isShown()) {
                                        for (int i = 0; i < heroNameList.size(); i++) {
                                            if (heroNameList.get(i).equals(mList.get(position).getName())) {
                                                heroNameList.remove(i);
                                            }
                                        }
                                        check2--;
                                        iv_check8.setVisibility(View.GONE);
                                    } else {
                                        ToastUtils.showShort("最多只能选择三个英雄");
                                    }
                                } else {
                                    if (iv_check8.isShown()) {
                                        for (int i = 0; i < heroNameList.size(); i++) {
                                            if (heroNameList.get(i).equals(mList.get(position).getName())) {
                                                heroNameList.remove(i);
                                            }
                                        }
                                        check2--;
                                        iv_check8.setVisibility(View.GONE);
                                    } else {
                                        heroNameList.add(mList.get(position).getName());
                                        check2++;
                                        iv_check8.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else if (position==17){
                                ArrayList<String> hero=new ArrayList<>();
                                for (String s : heroNameList) {
                                    hero.add(s);
                                }
                                startActivityForResult(new Intent(ScreenActivity.this, KillerScreenActivity.class).putExtra("herolist", (Serializable) heroList2).
                                        putExtra("checkHeroName", "").putExtra("checkPosName", "").putExtra("checkItemPos", -1).putExtra("type",7).putStringArrayListExtra("hero",hero),0);
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Here data is the result Intent, not the hero row list. Result code 2 replaces heroNameList
     * and marks the names in the expanded grid. threeHeroAdapter2 exists because the only
     * request-code-0 launch comes from that grid. check2 becomes size plus one, so three names
     * give 4 and block further picks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==0&&resultCode==2){
            heroNameList=data.getStringArrayListExtra("heroNames");
            ArrayList<String> list=new ArrayList<>();
            for (String s : heroNameList) {
                list.add(s);
            }
            threeHeroAdapter2.check(list);
            check2=heroNameList.size()+1;
            threeHeroAdapter2.notifyItemRangeChanged(0,17,10089);
            LogUtil.e("返回英雄:"+list.toString());
        }
    }

    /**
     * Called from setDatas. With a non-empty "herolist" extra, it installs the toggle, builds data
     * and shows the collapsed 9-cell grid with the caller's heroes pre-checked. Without it, the
     * hero area and ll_3 are hidden. Publish 3 hides the hero area either way.
     */
    private void initThreeHeroAdapter() {
        if (Publish == 3) {
            rlHero.setVisibility(View.GONE);
            recycler_hero.setVisibility(View.GONE);
        }
        final ArrayList<String> herolist = getIntent().getStringArrayListExtra("herolist");
        if (herolist != null&&herolist.size() > 0)
            heroList2 = herolist;


        if (heroList2 != null && heroList2.size() > 0) {
            openHero();
            data = new ArrayList<>();
            if (heroList2 == null||heroList2.isEmpty()) {
                return;
            }
            for (String s : heroList2) {
                HeroBean2 heroBean2 = new HeroBean2();
                heroBean2.setName(s);
                data.add(heroBean2);
            }
            GridLayoutManager gridManager = new GridLayoutManager(this, 3);
            recycler_hero.setLayoutManager(gridManager);
            threeHeroAdapter = new ThreeHeroAdapter(data.subList(0, 9), this);
            threeHeroAdapter.isOpen(false);
            recycler_hero.setAdapter(threeHeroAdapter);
            // heroNameList becomes the same list object as checkHeroList, so later picks change
            // both. check starts at size plus one.
            if (checkHeroList!=null&&checkHeroList.size()>0){
                threeHeroAdapter.check(checkHeroList);
                check=checkHeroList.size()+1;
                heroNameList=checkHeroList;
            }
            threeHeroAdapter.setOnRecycleViewListener(new ThreeHeroAdapter.OnRecycleViewListener() {
                @Override
                public void onItemClick(View view, int position, List<HeroBean2> mList) {
                    LogUtil.e("check:" + check);
                    ImageView iv_check8 = view.findViewById(R.id.iv_check8);
                    if (check>3) {
                        if (iv_check8.isShown()) {
                            for (int i = 0; i < heroNameList.size(); i++) {
                                if (heroNameList.get(i).equals(mList.get(position).getName())) {
                                    heroNameList.remove(i);
                                }
                            }

                            check--;
                            iv_check8.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showShort("最多只能选择三个英雄");
                        }
                    }else {
                        if (iv_check8.isShown()) {
                            for (int i = 0; i < heroNameList.size(); i++) {
                                if (heroNameList.get(i).equals(mList.get(position).getName())) {
                                    heroNameList.remove(i);
                                }
                            }

                            check--;
                            iv_check8.setVisibility(View.GONE);
                        } else {
                            heroNameList.add(mList.get(position).getName());
                            check++;
                            iv_check8.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            rlHero.setVisibility(View.GONE);
            recycler_hero.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
        }
    }

    /**
     * what 1 builds the lists on a worker thread, 2 renders them on the main thread, and 3 hides
     * the backdrop and closes.
     */
    public Handler mHandler = new Handler() {  //消息监听
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            InitializationScreenData(type);
                        }
                    }).start();
                    break;
                case 2:
                    setDatas(type);
                    break;
                case 3:
                    mask.setVisibility(View.INVISIBLE);
                    onBackPressed();
                    break;
            }
        }
    };

    /**
     * Picked hero names, shared by both grids, the picker result, reset and the completion step.
     */
    List<String> heroNameList = new ArrayList<>();

    /**
     * Runs on the main thread once the lists exist. The order-type click handlers for GameID "156"
     * and "100" call adapter2 and adapter3, which this method creates further down in the rank
     * section.
     */
    private void setDatas(int type) {  //渲染数据
        if (Publish != -1) {
            ll_0.setVisibility(View.VISIBLE);
            recycler0.setLayoutManager(new GridLayoutManager(this, 3));
            adapter0 = new ScreenItemAdapter();  //频道
            recycler0.setAdapter(adapter0);
            tv_title0.setText(titles[5]);
            adapter0.setLists(PublishList, statePublish);
            adapter0.setOnClick(new MyClickListener<String>() {
                @Override
                public void onClick(String item, int index) {
                    if (index == 0) {
                        Publish = 1;  //公共频道
                    } else if (index == 1) {
                        Publish = 2;  //内部频道
                    } else if (index == 2) {
                        Publish = 6;
                    }
                    // Moves the highlight: refresh the old cell, store the new position, then
                    // refresh the new cell.
                    adapter0.notifyItemChanged(Integer.parseInt(statePublish.getPostion()));
                    statePublish.setPostion(index + "");
                    adapter0.notifyItemChanged(index);
                }
            });
        }

        initThreeHeroAdapter();


        if (GameID.equals("107") || GameID.equals("156")|| GameID.equals("100")) {
            if (GameID .equals("156")){
                if (!enterType.equals("MAINSEARCH_SCREEN")) {
                    if (Publish!=3) {
                        ll_6.setVisibility(View.VISIBLE);
                        tv_title6.setText("订单类型");
                        recycler6.setVisibility(View.VISIBLE);
                    }
                    recycler6.setLayoutManager(new GridLayoutManager(this, 3));
                    adapter6 = new ScreenItemAdapter();
                    recycler6.setAdapter(adapter6);
                    // Recomputes the position from levelType the same way InitializationScreenData
                    // does.
                    stateLol.setPostion(levelType.equals("18")?"2":levelType.equals("10")?"1":"0");
                    adapter6.setLists(yxSyList, stateLol);
                    adapter6.setOnClick(new MyClickListener<String>() {
                        @Override
                        public void onClick(String item, int index) {
                            stateLol.setPostion(index+"");
                            // Index 2 switches both rank grids to sYxgzd and sets tag, so the rank
                            // handlers read labels from it; index3 restores the earlier initial
                            // position. Other indexes switch back to sYxm and clear the target.
                            // They restore index3 only when cerindex3 is set and is not "7", so
                            // index3 must be non-null.
                            if (index == 2) {
                                cerindex = 7;
                                ll_3.setVisibility(View.VISIBLE);
                                recycler3.setVisibility(View.VISIBLE);
                                tv_title2.setText("初始段位");//峡谷之巅
                                InitialLevelList.clear();
                                InitialLevelList.addAll(Arrays.asList(sYxgzd));
                                adapter2.setLists(InitialLevelList, stateInitial);
                                tv_title3.setText("目标段位");  //目标段位
                                TargetLevelList.clear();
                                TargetLevelList.addAll(Arrays.asList(sYxgzd));
                                adapter3.setLists(TargetLevelList, stateTarget);
                                Initial="";
                                Target="";
                                if (!index3.equals("")) {  //峡谷之巅
                                    stateInitial.setPostion(index3);
                                }else {
                                    stateInitial.setPostion(0+"");
                                }
                                adapter2.notifyDataSetChanged();
                                tag = true;
                            } else {
                                cerindex = index;
                                tag = false;
                                tv_title2.setText("初始段位");//峡谷排位
                                ll_3.setVisibility(View.VISIBLE);
                                recycler3.setVisibility(View.VISIBLE);
                                InitialLevelList.clear();
                                InitialLevelList.addAll(Arrays.asList(sYxm)); //峡谷排位
                                adapter2.setLists(InitialLevelList, stateInitial);
                                Initial="";
                                TargetLevelList.clear();
                                TargetLevelList.addAll(Arrays.asList(sYxm));
                                adapter3.setLists(TargetLevelList, stateTarget);
                                Target="";
                                stateTarget.setPostion(0+"");
                                adapter3.notifyDataSetChanged();
                                if (cerindex3 == null||cerindex3.equals("7")) {
                                    stateInitial.setPostion(0+"");
                                }else if (!index3.equals("")){
                                    stateInitial.setPostion(index3);
                                }else {
                                    stateInitial.setPostion(0+"");
                                }
                                adapter2.notifyDataSetChanged();
                            }
                            adapter6.notifyDataSetChanged();
                        }
                    });

                }

            } else if (GameID .equals("100")) {
                // GameID "100": index 2 shows last-season ranks (sYsdj, cerindex 5) and index 3
                // shows game modes (sYdb, cerindex 6, heroes hidden). Both hide the target row and
                // set tag. Other indexes restore sYxm with cerindex equal to the index.
                if (!enterType.equals("MAINSEARCH_SCREEN")) {  //搜索不需要的view
                    if (Publish!=3) {
                        ll_6.setVisibility(View.VISIBLE);
                        tv_title6.setText("订单类型");
                        recycler6.setVisibility(View.VISIBLE);
                    }
                    recycler6.setLayoutManager(new GridLayoutManager(this, 3));
                    adapter6 = new ScreenItemAdapter();
                    recycler6.setAdapter(adapter6);
                    stateLol.setPostion(levelType.equals("16")?"3":levelType.equals("12")?"2":levelType.equals("10")?"1":"0");
                    adapter6.setLists(lolOrderTypeList, stateLol);
                    adapter6.setOnClick(new MyClickListener<String>() {
                        @Override
                        public void onClick(String item, int index) {
                            stateLol.setPostion(index+"");
                            int position=0;
                            if (index==2){
                                if (Publish != 3) {
                                    rlHero.setVisibility(View.VISIBLE);
                                    recycler_hero.setVisibility(View.VISIBLE);
                                }
                                position=5;
                                cerindex = position;
                                ll_3.setVisibility(View.GONE);
                                recycler3.setVisibility(View.GONE);
                                tv_title2.setText("上赛季段位");
                                InitialLevelList.clear();
                                InitialLevelList.addAll(Arrays.asList(sYsdj));
                                adapter2.setLists(InitialLevelList, stateInitial);
                                Initial="";
                                Target="";
                                stateInitial.setPostion(0+"");
                                adapter2.notifyDataSetChanged();
                                tag = true;
                            }else if (index==3){
                                rlHero.setVisibility(View.GONE);
                                recycler_hero.setVisibility(View.GONE);
                                position=6;
                                cerindex = position;
                                ll_3.setVisibility(View.GONE);
                                recycler3.setVisibility(View.GONE);
                                tv_title2.setText("游戏模式");
                                InitialLevelList.clear();
                                InitialLevelList.addAll(Arrays.asList(sYdb));
                                adapter2.setLists(InitialLevelList, stateInitial);
                                Initial="";
                                Target="";
                                stateInitial.setPostion(0+"");
                                adapter2.notifyDataSetChanged();
                                tag = true;
                            }else {
                                if (Publish != 3) {
                                    rlHero.setVisibility(View.VISIBLE);
                                    recycler_hero.setVisibility(View.VISIBLE);
                                }
                                position=index;
                                cerindex = position;
                                tag = false;
                                tv_title2.setText("初始段位");
                                ll_3.setVisibility(View.VISIBLE);
                                recycler3.setVisibility(View.VISIBLE);
                                InitialLevelList.clear();
                                InitialLevelList.addAll(Arrays.asList(sYxm));
                                adapter2.setLists(InitialLevelList, stateInitial);
                                Initial="";
                                stateInitial.setPostion(0+"");
                                adapter2.notifyDataSetChanged();
                            }

                            adapter6.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                if (Publish != 3) {
                    ll_6.setVisibility(View.VISIBLE);
                    tv_title6.setText("订单类型");
                    recycler6.setVisibility(View.VISIBLE);
                    recycler6.setLayoutManager(new GridLayoutManager(this, 3));
                }
                // GameID "107": initfraction attaches the score watchers before setfractionData
                // and before the score restore below, so writing score1 and score2 back re-derives
                // the preset highlight.
                initfraction();
                // levelType "13" restores score mode (cerindex 2), "15" power mode (cerindex 3)
                // and "10" rank mode (cerindex 1). Anything else clears the level filter and
                // scores.
                if ("13".equals(levelType)) {
                    cerindex = 2;
                    money_rgstart_edt2.setHint("最低分数");
                    money_rgend_edt2.setHint("最高分数");
                    stateWz.setPostion(2 + "");
                    ll6.setVisibility(View.VISIBLE);
                    ll_2.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                    recycler2.setVisibility(View.GONE);
                    recycler3.setVisibility(View.GONE);
                } else if ("15".equals(levelType)) {
                    cerindex = 3;
                    money_rgstart_edt2.setHint("最低战力");
                    money_rgend_edt2.setHint("最高战力");
                    stateWz.setPostion(3 + "");
                    ll6.setVisibility(View.VISIBLE);
                    ll_2.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                    recycler2.setVisibility(View.GONE);
                    recycler3.setVisibility(View.GONE);
                } else if ("10".equals(levelType)) {
                    cerindex = 1;
                    stateWz.setPostion(1 + "");
                    ll6.setVisibility(View.GONE);
                    ll_2.setVisibility(View.VISIBLE);
                    recycler2.setVisibility(View.VISIBLE);
                    ll_3.setVisibility(View.VISIBLE);
                    recycler3.setVisibility(View.VISIBLE);
                    if (adapter2!=null)
                    adapter2.setFlag(0);
                    if (adapter3!=null)
                    adapter3.setFlag(0);
                    Target = "";
                    Initial = "";
                    if (adapter2!=null)
                    adapter2.notifyDataSetChanged();
                    if (adapter3!=null)
                    adapter3.notifyDataSetChanged();
                } else {
                    levelType = "";
                    score1 = "";
                    score2 = "";
                    cerindex = 0;
                    stateWz.setPostion(0 + "");
                    ll6.setVisibility(View.GONE);
                }


                // setfractionData clears both fields at its end, and the watcher answers with "-1"
                // in modes 2 and 3, so the saved scores are written back afterwards. Example in
                // mode 2: "1401" gives "-1" while the end field is still empty, then "1600" gives
                // position 2.
                setfractionData();
                if (!TextUtils.isEmpty(score1)) {
                    money_rgstart_edt2.setText(score1);
                }
                if (!TextUtils.isEmpty(score2)) {
                    money_rgend_edt2.setText(score2);
                }

                adapter6 = new ScreenItemAdapter();
                recycler6.setAdapter(adapter6);
                adapter6.setLists(WzOrderTypeList, stateWz);
                // Index 0 or 1 hides the range panel. Indexes 2 and 3 show it with score or power
                // hints and reset both rank positions. setfractionData then swaps in the preset
                // list for the new cerindex.
                adapter6.setOnClick(new MyClickListener<String>() {
                    @Override
                    public void onClick(String item, int index) {
                        LogUtil.e("index:" + index);
                        ll6.setVisibility((index == 0||index == 1) ? View.GONE : View.VISIBLE);
                        stateWz.setPostion(index + "");
                        tv_title66.setText(index == 2 ? "分数范围" : index == 3 ? "战力范围" : "");
                        cerindex = index;
                        if (index == 2) {
                            money_rgstart_edt2.setHint("最低分数");
                            money_rgend_edt2.setHint("最高分数");
                            ll6.setVisibility(View.VISIBLE);
                            ll_2.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                            recycler2.setVisibility(View.GONE);
                            recycler3.setVisibility(View.GONE);
                            stateInitial.setPostion(0 + "");
                            stateTarget.setPostion(0 + "");
                        } else if (index == 3) {
                            money_rgstart_edt2.setHint("最低战力");
                            money_rgend_edt2.setHint("最高战力");
                            ll6.setVisibility(View.VISIBLE);
                            ll_2.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                            recycler2.setVisibility(View.GONE);
                            recycler3.setVisibility(View.GONE);
                            stateInitial.setPostion(0 + "");
                            stateTarget.setPostion(0 + "");
                        } else {
                            // With the "search" extra at 1, the rank rows stay hidden; otherwise
                            // they are shown and both rank labels are cleared.
                            if (tag1==1){
                                ll_2.setVisibility(View.GONE);
                                recycler2.setVisibility(View.GONE);
                                ll_3.setVisibility(View.GONE);
                                recycler3.setVisibility(View.GONE);
                            }else {
                                ll6.setVisibility(View.GONE);
                                ll_2.setVisibility(View.VISIBLE);
                                recycler2.setVisibility(View.VISIBLE);
                                ll_3.setVisibility(View.VISIBLE);
                                recycler3.setVisibility(View.VISIBLE);
                                if (adapter2!=null)
                                adapter2.setFlag(0);
                                if (adapter3!=null)
                                adapter3.setFlag(0);
                                Target = "";
                                Initial = "";
                                if (adapter2!=null)
                                adapter2.notifyDataSetChanged();
                                if (adapter3!=null)
                                adapter3.notifyDataSetChanged();
                            }
                        }
                        adapter6.notifyDataSetChanged();

                        setfractionData();
                    }
                });
            }
        }




        // Prefills the typed price from Price_Str, so "21_50" gives 21 and 50. This runs before
        // initPriceEdit attaches the watcher, so the highlighted cell survives.
        if (!TextUtils.isEmpty(Price_Str) && !"0".equals(Price_Str)) {
            String str[] = Price_Str.split("_");
            if (str.length >= 2) {
                money_rgstart_edt.setText(str[0]);
                money_rgend_edt.setText(str[1]);
            }

        }
        recycler1.setLayoutManager(new GridLayoutManager(this, 3));
        adapter1 = new ScreenItemAdapter();
        recycler1.setAdapter(adapter1);
        tv_title1.setText(titles[0]);
        adapter1.setLists(PriceList, statePrice);
        // The watcher is detached while the fields are filled from the preset. Its onTextChanged
        // would otherwise set the price position to "-1" and lose the tapped cell. It is attached
        // again at the end.
        adapter1.setOnClick((item, index) -> {
            Price_Str = index == 0 ? "" : Price_Strs[index];
            remPricEdit();
            if (index == 0) {
                money_rgstart_edt.setText("");
                money_rgend_edt.setText("");
            } else {  ////1 ~ 6 有值
                String str[] = Price_Str.split("_");
                if (str.length >= 2) {
                    money_rgstart_edt.setText(str[0]);
                    money_rgend_edt.setText(str[1]);
                }
            }
            adapter1.notifyItemChanged(Integer.parseInt(statePrice.getPostion()));
            statePrice.setPostion(index + "");  //改变价格位置标识符
            adapter1.notifyItemChanged(index);
            initPriceEdit();

        });
        initPriceEdit();
        LogUtil.e("可见:"+type+","+GameID);
        // Rank section: shown for list types 1 and 2 and always for GameID "156". GameID "107" in
        // score or power mode keeps the rows hidden.
        if (type == 1 || type == 2||GameID.equals("156")) {
            if (GameID.equals("107")&&(stateWz.getPostion().equals("2")||stateWz.getPostion().equals("3"))){
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
            }else {
                ll_2.setVisibility(View.VISIBLE);
                ll_3.setVisibility(View.VISIBLE);
            }
            recycler2.setLayoutManager(new GridLayoutManager(this, 3));
            adapter2 = new ScreenItemAdapter();
            recycler2.setAdapter(adapter2);
            tv_title2.setText(titles[1]);
            adapter2.setLists(InitialLevelList, stateInitial);
            // Returning to GameID "156" in mode 7 with a saved position restores the sYxgzd lists
            // and tag. stateInitial already holds that position from the state string.
            if (GameID.equals("156")){
                if (cerindex3!=null&&cerindex3.equals("7")&&!index3.equals("")){
                    cerindex = 7;
                    stateLol .setPostion("2");
                    ll_3.setVisibility(View.VISIBLE);
                    recycler3.setVisibility(View.VISIBLE);
                    tv_title2.setText("初始段位");//峡谷之巅
                    InitialLevelList.clear();
                    InitialLevelList.addAll(Arrays.asList(sYxgzd));
                    adapter2.setLists(InitialLevelList, stateInitial);
                    TargetLevelList.clear();
                    TargetLevelList.addAll(Arrays.asList(sYxgzd));
                    Log.e("Initial2",Initial);
                    adapter2.notifyDataSetChanged();
                    tag = true;

                }
            }else if (GameID.equals("100")) {
                if ("16".equals(levelType)) {
                    cerindex = 6;
                    ll_3.setVisibility(View.GONE);
                    recycler3.setVisibility(View.GONE);
                    tv_title2.setText("游戏模式");
                    InitialLevelList.clear();
                    InitialLevelList.addAll(Arrays.asList(sYdb));
                    adapter2.setLists(InitialLevelList, stateInitial);
                    Initial="";
                    Target = "";
                    if (!index3.equals("")) {
                        stateInitial.setPostion(index3);
                    }else {
                        stateInitial.setPostion(0+"");
                    }
                    adapter2.notifyDataSetChanged();
                    tag = true;
                }else if ("11".equals(levelType)) {
                    cerindex = 4;
                    ll_3.setVisibility(View.GONE);
                    recycler3.setVisibility(View.GONE);
                    tv_title2.setText("当前段位");
                    InitialLevelList.clear();
                    InitialLevelList.addAll(Arrays.asList(sYjj));
                    adapter2.setLists(InitialLevelList, stateInitial);
                    Initial="";
                    Target = "";
                    if (!index3.equals("")) {
                        stateInitial.setPostion(index3);
                    }else {
                        stateInitial.setPostion(0+"");
                    }
                    adapter2.notifyDataSetChanged();
                    tag = true;
                }else if ("12".equals(levelType)){
                    cerindex = 5;
                    ll_3.setVisibility(View.GONE);
                    recycler3.setVisibility(View.GONE);
                    tv_title2.setText("上赛季段位");
                    InitialLevelList.clear();
                    InitialLevelList.addAll(Arrays.asList(sYsdj));
                    adapter2.setLists(InitialLevelList, stateInitial);
                    Initial="";
                    Target = "";
                    if (!index3.equals("")) {
                        stateInitial.setPostion(index3);
                    }else {
                        stateInitial.setPostion(0+"");
                    }
                    adapter2.notifyDataSetChanged();
                    tag = true;
                }

            }
            // Reads the label for the tapped index from the array of the current game and mode,
            // e.g. GameID "100" in mode 5 with index 3 gives sYsdj[3], "青铜". Index 0 leaves
            // Initial empty in every branch.
            adapter2.setOnClick((item, index) -> {
                adapter2.setFlag(1);
                if (!GameID.equals("107") && !GameID.equals("156")&& !GameID.equals("100"))
                    Initial = index == 0 ? "" : sType2[index];
                else if (GameID.equals("156")) {
                    if (tag) {
                        Initial = index == 0 ? "" : sYxgzd[index];
                    } else {
                        Initial = index == 0 ? "" : sYxc[index];
                    }
                    index2=index;
                } else if(GameID.equals("100")){
                    if (tag){
                        if (cerindex==4){
                            Initial = index == 0 ? "" : sYjj[index];
                        }else if (cerindex==5){
                            Initial = index == 0 ? "" : sYsdj[index];
                        }else if (cerindex==6){
                            Initial = index == 0 ? "" : sYdb[index];
                        }else {
                            Initial = index == 0 ? "" : sYjj[index];
                        }
                    }else {
                        Initial = index == 0 ? "" : sYjj[index];
                    }
                    index2=index;

                }
                else {
                    Initial = index == 0 ? "" : sTypeWZ[index];
                }

                LogUtil.e("点击:GameID:" + GameID + " Initial:" + Initial);
                stateInitial.setPostion(index + "");
                adapter2.notifyDataSetChanged();
            });
            recycler3.setLayoutManager(new GridLayoutManager(this, 3));
            adapter3 = new ScreenItemAdapter();
            recycler3.setAdapter(adapter3);
            tv_title3.setText(titles[2]);
            adapter3.setLists(TargetLevelList, stateTarget);
            LogUtil.e("cerindex3="+cerindex3);
            // A saved cerindex3 of "3" clears any restored target.
            if (cerindex3!=null&&cerindex3.equals("3")){
                Target = "";
                stateTarget.setPostion(0 + "");
                adapter3.notifyDataSetChanged();
            }
            // Target labels: GameID "107" uses sTypeWZ, "156" uses sYxgzd or sYxm according to
            // tag, and every other game, "100" included, uses sType2.
            adapter3.setOnClick((item, index) -> {
                adapter3.setFlag(1);
                if (!GameID.equals("107") && !GameID.equals("156")) {
                    Target = index == 0 ? "" : sType2[index];
                } else if (GameID.equals("156")) {
                    if (tag) {
                        Target = index == 0 ? "" : sYxgzd[index];
                    } else {
                        Target = index == 0 ? "" : sYxm[index];
                    }
                } else {
                    Target = index == 0 ? "" : sTypeWZ[index];
                }
                LogUtil.e("点击:" + Target+","+GameID);
                stateTarget.setPostion(index + "");
                adapter3.notifyDataSetChanged();
            });

        }
        // Arbitration and settle-time sections, shown for list types 2 and 3.
        if (type == 2 || type == 3) {
            ll_4.setVisibility(View.VISIBLE);
            ll_5.setVisibility(View.VISIBLE);
            tv_content1.setVisibility(View.VISIBLE);
            tv_content2.setVisibility(View.VISIBLE);
            recycler4.setLayoutManager(new GridLayoutManager(this, 3));
            adapter4 = new ScreenItemAdapter();
            recycler4.setAdapter(adapter4);
            tv_content1.setText(content1);
            tv_title4.setText(titles[3]);
            adapter4.setLists(ServiceList, statePubCancel);
            adapter4.setOnClick(new MyClickListener<String>() {
                @Override
                public void onClick(String item, int index) {
                    // e.g. index 4 is "50%", giving PubCancel 50.
                    PubCancel = index == 0 ? 0 : Integer.parseInt(sType3[index].split("%")[0]);
                    adapter4.notifyItemChanged(Integer.parseInt(statePubCancel.getPostion()));
                    statePubCancel.setPostion(index + "");
                    adapter4.notifyItemChanged(index);
                }
            });
            recycler5.setLayoutManager(new GridLayoutManager(this, 3));
            adapter5 = new ScreenItemAdapter();
            recycler5.setAdapter(adapter5);
            tv_title5.setText(titles[4]);
            tv_content2.setText(content2);
            adapter5.setLists(TimeList, stateSettleHour);
            adapter5.setOnClick(new MyClickListener<String>() {
                @Override
                public void onClick(String item, int index) {
                    // e.g. index 4 is "48小时", giving SettleHour 48.
                    SettleHour = index == 0 ? 0 : Integer.parseInt(sType4[index].split("小")[0]);
                    adapter5.notifyItemChanged(Integer.parseInt(stateSettleHour.getPostion()));
                    stateSettleHour.setPostion(index + "");
                    adapter5.notifyItemChanged(index);
                }
            });

        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    public void search(String str) {
        search = str;
        LogUtil.e("search:" + str);
    }

    /**
     * 分数筛选adaper
     */
    private ScreenItemAdapter ryFractionAdapter;

    /**
     * Creates the preset grid and attaches moneyfractionTextWatcher to both score fields. The grid
     * starts on PriceList; setfractionData swaps in the mode's list for modes 2 and 3.
     */
    public void initfraction() {
        ry_fraction.setLayoutManager(new GridLayoutManager(this, 3));
        ryFractionAdapter = new ScreenItemAdapter();
        ry_fraction.setAdapter(ryFractionAdapter);

        ryFractionAdapter.setLists(PriceList, fraction);
        ryFractionAdapter.setOnClick(new MyClickListener<String>() {
            @Override
            public void onClick(String item, int index) {
                // fra_Str first takes its value from Price_Strs. Modes 2 and 3 replace it with
                // their own range, e.g. mode 3 with index 2 gives "2001_5000".
                fra_Str = index == 0 ? "" : Price_Strs[index];
                // Clearing the fields fires the watcher, which sets "-1", so the position is
                // stored afterwards to keep cell 0 highlighted.
                if (index == 0) {
                    money_rgstart_edt2.setText("");  //初始分数段
                    money_rgend_edt2.setText("");
                    ryFractionAdapter.notifyItemChanged(Integer.parseInt(fraction.getPostion()));
                    fraction.setPostion(index + "");
                    ryFractionAdapter.notifyItemChanged(index);
                } else {  ////1 ~ 6
                    if (2 == cerindex) {
                        fra_Str = fractiond1_str[index];
                    } else if (cerindex == 3) {
                        fra_Str = fractiond2_str[index];
                    }

                    // Watchers are detached so the two setText calls do not re-derive the
                    // highlight while only one field has changed. The tapped index is stored
                    // directly instead.
                    money_rgstart_edt2.removeTextChangedListener(moneyfractionTextWatcher);
                    money_rgend_edt2.removeTextChangedListener(moneyfractionTextWatcher);
                    String str[] = fra_Str.split("_");
                    if (str.length >= 2) {
                        money_rgstart_edt2.setText(str[0]);
                        money_rgend_edt2.setText(str[1]);
                    }
                    ryFractionAdapter.notifyItemChanged(Integer.parseInt(fraction.getPostion()));
                    fraction.setPostion(index + "");
                    ryFractionAdapter.notifyItemChanged(index);
                    money_rgstart_edt2.addTextChangedListener(moneyfractionTextWatcher);
                    money_rgend_edt2.addTextChangedListener(moneyfractionTextWatcher);
                }
            }
        });
        money_rgstart_edt2.addTextChangedListener(moneyfractionTextWatcher);
        money_rgend_edt2.addTextChangedListener(moneyfractionTextWatcher);

    }

    /**
     * Rebuilds fractionList for cerindex 2 or 3 and leaves it empty for other modes. The position
     * is derived from score1 and score2 before the fields are cleared, and the clearing fires the
     * watcher again.
     */
    public void setfractionData() {  //设置初始分数段
        fra_Str = "";
        fractionList.clear();
        ryFractionAdapter.notifyDataSetChanged();
        if (2 == cerindex) {
            for (int i = 0; i < fractiond1.length; i++) {
                fractionList.add(fractiond1[i]);
            }
            setCheckFraction(score1, score2);
            ryFractionAdapter.setLists(fractionList, fraction);
        } else if (cerindex == 3) {
            fractionList.clear();
            ryFractionAdapter.notifyDataSetChanged();
            for (int i = 0; i < fractiond2.length; i++) {
                fractionList.add(fractiond2[i]);
            }
            fraction.setPostion("-1");
            setCheckFraction(score1, score2);  //初始分数区间
            ryFractionAdapter.setLists(fractionList, fraction);
        }

        ryFractionAdapter.notifyDataSetChanged();
        money_rgstart_edt2.setText("");
        money_rgend_edt2.setText("");
    }


    /**
     * Any edit to either score field re-derives the highlight from the pair of texts.
     */
    TextWatcher moneyfractionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setCheckFraction(money_rgstart_edt2.getText().toString(), money_rgend_edt2.getText().toString());
            ryFractionAdapter.notifyDataSetChanged();

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    /**
     * 根据分数区间设置选中项
     */
    private void setCheckFraction(String start, String end) {

        // Matches the exact preset strings, so "01200" or a range such as 1200 to 1500 gives "-1".
        // In modes other than 2 and 3 the position is left unchanged.
        if (cerindex == 2) {  // 1200 ~ 3000
            if (start.equals("1200") && end.equals("1400")) {
                fraction.setPostion("1");
            } else if (start.equals("1401") && end.equals("1600")) {
                fraction.setPostion("2");
            } else if (start.equals("1601") && end.equals("1800")) {
                fraction.setPostion("3");
            } else if (start.equals("1801") && end.equals("2000")) {
                fraction.setPostion("4");
            } else if (start.equals("2001") && end.equals("3000")) {
                fraction.setPostion("5");
            } else {
                fraction.setPostion("-1");
            }
        } else if (cerindex == 3) {  // 0 ~ 30000
            if (start.equals("0") && end.equals("2000")) {
                fraction.setPostion("1");
            } else if (start.equals("2001") && end.equals("5000")) {
                fraction.setPostion("2");
            } else if (start.equals("5001") && end.equals("7500")) {
                fraction.setPostion("3");
            } else if (start.equals("7501") && end.equals("9999")) {
                fraction.setPostion("4");
            } else if (start.equals("10000") && end.equals("30000")) {
                fraction.setPostion("5");
            } else {
                fraction.setPostion("-1");
            }
        }
    }

    /**
     * Attaches the typed-price watcher. The price click handler pairs it with remPricEdit, so the
     * watcher stays attached once.
     */
    private void initPriceEdit() {  //初始化价格范围
        money_rgstart_edt.addTextChangedListener(moneyRgendTextWatcher);
        money_rgend_edt.addTextChangedListener(moneyRgendTextWatcher);
    }

    private void remPricEdit() {
        money_rgstart_edt.removeTextChangedListener(moneyRgendTextWatcher);
        money_rgend_edt.removeTextChangedListener(moneyRgendTextWatcher);

    }

    TextWatcher moneyRgendTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A typed price may match no preset, so any edit removes the highlight. priceStrInit
            // later normalises the text, and the next visit re-matches it: typing 50 and 21 yields
            // "21_50", highlighted as index 2.
            statePrice.setPostion("-1");
            adapter1.notifyDataSetChanged();

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    /**
     * 筛选页 重置方法初始化筛选器
     */
    private void reset() {
        // Resets every position, the typed price, the hero picks and the mode fields, then posts a
        // cleared result on enterType at once without closing. Callers with "bean" in enterType
        // get a ScreenResultEntity with data false; others get "-1&&" followed by Publish.
        index3="";
        cerindex3="";
        cerindex=0;
        ll6.setVisibility(View.GONE);
        money_rgstart_edt.setText("");
        money_rgend_edt.setText("");
        stateFollow.setPostion(0 + "");
        statePublish.setPostion(0 + "");
        statePrice.setPostion(0 + "");
        stateInitial.setPostion(0 + "");
        stateTarget.setPostion(0 + "");
        if (stateWz!=null)
        stateWz.setPostion(0 + "");
        PubCancel = 0;
        statePubCancel.setPostion(PubCancel + "");
        SettleHour = 0;
        stateSettleHour.setPostion(SettleHour + "");

        if (adapter0!=null)
            adapter0.notifyDataSetChanged();
        if (adapter7!=null)
            adapter7.notifyDataSetChanged();
        if (adapter1!=null)
            adapter1.notifyDataSetChanged();
        if (adapter3!=null)
            adapter3.notifyDataSetChanged();
        if (adapter2!=null)
            adapter2.notifyDataSetChanged();
        if (adapter4!=null)
            adapter4.notifyDataSetChanged();
        if (adapter5!=null)
            adapter5.notifyDataSetChanged();
        if (adapter6!=null)
            adapter6.notifyDataSetChanged();
        if (checkHeroList!=null&&checkHeroList.size()>0)
            checkHeroList.clear();
        if (heroNameList!=null&&heroNameList.size()>0)
            heroNameList.clear();
        // Tells listeners on both channels to clear their heroes, then refreshes both hero grids
        // with payloads 10087 and 10086.
        EventBus.getDefault().post(0, "CleanAllHero");
        EventBusNoticeUtil.getInstance().setParamInterger(0).currencyNotice(ScreenActivity.class.getSimpleName(), "CleanAllHero", "evenbus_notice_home");
        check=1;
        check2=1;
        if (threeHeroAdapter!=null)
            threeHeroAdapter.notifyItemRangeChanged(0,9,10087);
        if (threeHeroAdapter2!=null)
            threeHeroAdapter2.notifyItemRangeChanged(0,17,10086);

        if (enterType.contains("bean")) {
            ScreenResultEntity screenResultEntity = new ScreenResultEntity();
            screenResultEntity.setData(false);
            EventBus.getDefault().post(screenResultEntity, enterType);
        } else {
            EventBus.getDefault().post("-1" + "&&" + Publish, enterType);
        }

        // The main search keeps its rank sections hidden, so only its labels are cleared; other
        // callers get the initial rank list rebuilt by rest.
        if (enterType.equals("MAINSEARCH_SCREEN")) {
            Initial = "";
            SearchStr = "";
        } else {
            rest();
        }
    }

    /**
     * Restores the default initial-rank title and list. It runs under the same condition as the
     * rank section in setDatas, where adapter2 is created.
     */
    private void rest() {
        if (type==1||type==2||GameID.equals("156")) {
            tv_title2.setText("初始段位");
            ll_3.setVisibility(View.VISIBLE);
            recycler3.setVisibility(View.VISIBLE);
            if (InitialLevelList != null) {
                InitialLevelList.clear();
                adapter2.notifyDataSetChanged();
            } else {
                InitialLevelList = new ArrayList<>();
            }
            if (GameID.equals("156"))
                InitialLevelList.addAll(Arrays.asList(sYxm));
            else if (GameID.equals("107"))
                InitialLevelList.addAll(Arrays.asList(sTypeWZ));
            else
                InitialLevelList.addAll(Arrays.asList(sType2));
            Initial = "";
            stateInitial.setPostion(0 + "");
            adapter2.setLists(InitialLevelList, stateInitial);

        }
    }

    /**
     * Backdrop closes without posting; cancel resets and keeps the screen open; complete posts the
     * filter and closes.
     */
    @Event(value = {R.id.tv_cencel, R.id.tv_complete, R.id.mask}) /// 取消筛选
    private void screenOnlick(View v) {
        switch (v.getId()) {

            case R.id.mask:
                mask.setVisibility(View.INVISIBLE);
                onBackPressed();
                break;
            case R.id.tv_cencel:
                reset();
                break;
            case R.id.tv_complete:  //完成
                mask.setVisibility(View.INVISIBLE);
                // priceStrInit and initzl run first, so Price_Str, levelType, score1 and score2
                // reflect the typed fields before they are tested and posted.
                priceStrInit();  //价格范围
                initzl();  //初始化目标段位，初始段位
                if ("0".equals(Price_Str)&&statePrice.getPostion().equals("0")
                        &&stateInitial.getPostion().equals("0")&&stateTarget.getPostion().equals("0")
                        &&statePubCancel.getPostion().equals("0")&&stateSettleHour.getPostion().equals("0")
                        &&stateFollow.getPostion().equals("0")&&TextUtils.isEmpty(levelType)){
                    ScreenResultEntity screenResultEntity = new ScreenResultEntity();
                    screenResultEntity.setIsPub(Publish);
                    screenResultEntity.setData(false);
                    EventBus.getDefault().post("-1" + "&&" + Publish, enterType);
                }else {
                    LogUtil.e("score1:"+score1);
                    LogUtil.e("score2:"+score2);
                    LogUtil.e("levelType:"+levelType);
                    // Posts the mode and the last initial-rank position as "cerindex,index2", e.g.
                    // "5,3", on "10086" and to the home notice channel.
                    EventBus.getDefault().post(cerindex+","+index2, "10086");
                    EventBusNoticeUtil.getInstance().setParamStr(cerindex+","+index2).currencyNotice(ScreenActivity.class.getSimpleName(), "refrshHeroIndex", "evenbus_notice_home");

                    // SearchStr joins the rank labels: both give "黄金 钻石", only a target gives
                    // "-钻石", and only an initial gives "黄金".
                    if (!TextUtils.isEmpty(Initial) && !TextUtils.isEmpty(Target)) {
                        SearchStr = Initial + " " + Target;
                    } else if (TextUtils.isEmpty(Initial) && !TextUtils.isEmpty(Target)) {
                        SearchStr = "-" + Target;
                    } else if (!TextUtils.isEmpty(Initial) && TextUtils.isEmpty(Target)) {
                        SearchStr = Initial;
                    } else {
                        SearchStr = "";
                    }
                    LogUtil.e("Initial:" + Initial+"Target:"+Target+"," + SearchStr);
                    // Uses the same six-field order that InitializationScreenData splits on the
                    // next visit, e.g. "0##2##3##0##2##1". A typed price leaves "-1" in the price
                    // field, which InitializationScreenData resolves from Price_Str or resets to
                    // 0.
                    String state = stateFollow.getPostion() + "##" + statePrice.getPostion() + "##" + stateInitial.getPostion() + "##" + stateTarget.getPostion() + "##" + statePubCancel.getPostion() + "##" + stateSettleHour.getPostion();  //状态位置符号
                    ScreenResultEntity screenResultEntity = new ScreenResultEntity();
                    screenResultEntity.setPrice_Str("0".equals(Price_Str) ? "" : Price_Str);
                    // Heroes are joined with spaces; the grids cap picks at three. An empty pick
                    // list also tells listeners to clear their heroes.
                    if (!heroNameList.isEmpty()) {
                        if (heroNameList.size()==3){
                            heros=heroNameList.get(0)+" "+heroNameList.get(1)+" "+heroNameList.get(2);
                        }else if (heroNameList.size()==2){
                            heros=heroNameList.get(0)+" "+heroNameList.get(1);
                        }else {
                            heros=heroNameList.get(0);
                        }
                        screenResultEntity.setHreos(heros); //英雄名称
                    }else {
                        screenResultEntity.setHreos("");
                        EventBus.getDefault().post(0, "CleanAllHero");
                        EventBusNoticeUtil.getInstance().setParamInterger(0).currencyNotice(ScreenActivity.class.getSimpleName(), "CleanAllHero", "evenbus_notice_home");
                    }
                    screenResultEntity.setSearchStr(SearchStr);
                    screenResultEntity.setPubCancel(PubCancel); //仲裁介入率
                    screenResultEntity.setSettleHour(SettleHour); //结算时间
                    screenResultEntity.setIsPub(Publish); //频道
                    screenResultEntity.setScreen(state);
                    screenResultEntity.setLevelType(levelType);
                    screenResultEntity.setScore1(score1);
                    screenResultEntity.setScore2(score2);
                    screenResultEntity.setData(true);

                    // The home caller gets the entity, plus the hero list when it is non-empty.
                    // Every other caller gets one "&&"-joined string: price, SearchStr, PubCancel,
                    // SettleHour, Publish, state, levelType, score1, score2.
                    if (enterType.equals("HomeScreenNotice")) {
                        if (heroNameList.size()>0) {
                            EventBusNoticeUtil.getInstance().setParamInterger(1).currencyNotice(ScreenActivity.class.getSimpleName(), "CleanAllHero", "evenbus_notice_home");
                            EventBusNoticeUtil.getInstance().setParamListStr(heroNameList).currencyNotice(ScreenActivity.class.getSimpleName(), "hero", "evenbus_notice_home");

                        }
                        EventBusNoticeUtil.getInstance().setScreenResultEntity(screenResultEntity).currencyNotice(ScreenActivity.class.getSimpleName(), "HomeScreenNotice", "evenbus_notice_home");
                        EventBus.getDefault().post(screenResultEntity, enterType);
                    } else {
                        EventBus.getDefault().post((!"0".equals(Price_Str) ? Price_Str : "") + "&&" + SearchStr + "&&" + PubCancel + "&&" + SettleHour + "&&" + Publish +
                                "&&" + state+"&&"+levelType+"&&"+score1+"&&"+score2, enterType);
                    }
                }
                onBackPressed();
                break;

        }
    }

    /**
     * Maps cerindex to levelType. Modes 1 and 2 and the default branch reset both scores to "-1".
     * Modes 2 and 3 then read the typed range through zltrInit, and modes 4 to 7 leave the scores
     * as they were.
     */
    private void initzl() {
        if (cerindex==1){
            levelType="10";
            score1="-1";
            score2="-1";
        }else if (cerindex==2){
            levelType="13";
            score1="-1";
            score2="-1";
            zltrInit();
        }else if (cerindex==3){
            levelType="15";
            zltrInit();
        }else if (cerindex==7){
            levelType="18";  //峡谷之巅
        }else if (cerindex==4){
            levelType="11";  //当前段位
        }else if (cerindex==5){
            levelType="12";  //上赛季段位
        }else if (cerindex==6){
            levelType="16";  //游戏模式
        }else {
            levelType="-1";
            score1="-1";
            score2="-1";
        }
    }

    /**
     * 段位战力初始化
     */
    public void zltrInit() {
        // Empty or unparsable fields count as 0, and both at 0 means no range ("-1", "-1").
        // Otherwise the smaller value goes to score1: 3000 and 1200 give "1200" and "3000". An
        // empty minimum with 2000 gives "0" and "2000", which matches fractiond2_str[1] on return.
        long mins = money_rgstart_edt2.getText().toString().isEmpty() ? 0 : getlong(money_rgstart_edt2.getText().toString());
        long maxs = money_rgend_edt2.getText().toString().isEmpty() ? 0 : getlong(money_rgend_edt2.getText().toString());
        if (mins == 0 && maxs == 0) {
            score1 = "-1";
            score2 = "-1";
        } else {
            if (mins > maxs) {
                score1 = "" + maxs;  //小
                score2 = "" + mins;  //最大
            } else {
                score1 = "" + mins;  //小
                score2 = "" + maxs;  //最大
            }
        }
    }

    /**
     * 价格初始化
     */
    public void priceStrInit() {
        // Same normalisation for price: both at 0 gives "0", anything else gives "min_max" in
        // ascending order. For example, 300 and 101 give "101_300", which matches Price_Strs[4].
        long mins = money_rgstart_edt.getText().toString().isEmpty() ? 0 : getlong(money_rgstart_edt.getText().toString());
        long maxs = money_rgend_edt.getText().toString().isEmpty() ? 0 : getlong(money_rgend_edt.getText().toString());
        if (mins == 0 && maxs == 0) {
            Price_Str = "0";
        } else {
            if (mins > maxs) {
                Price_Str = maxs + "_" + mins;  //小
            } else {
                Price_Str = mins + "_" + maxs;  //最大
            }
        }
    }

    /**
     * Returns 0 when the text is not a long, e.g. "12a" or a value beyond Long.MAX_VALUE; the
     * exception is only printed.
     */
    private long getlong(String number) {
        long numbers = 0;
        try {
            numbers = Long.parseLong(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numbers;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        // Drops queued handler messages so that a pending render or close does not run after
        // destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
