/*
 * Shows a bottom dialog for picking a game tier and level, with tier groups in a left list, tier
 * headers and their levels in a right list, and a fuzzy text search over every "tier level" pair.
 * setDuanPopData must run before the view is built: it builds the search entries and the
 * two-column data for the given game id, then turns the current, start and end values into list
 * positions. onCreateView wires the search box and both lists from those fields. Clicks in the
 * left list swap the right list and, when both start and end values were given, pass range-marking
 * flags to the right adapter. A right-item click builds a display name, reports it through the
 * area listener and closes the dialog.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaRightEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AZListAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AreaLeftPopAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AreaRightPopAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.FuzzySearchAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.IFuzzySearchRuslt;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.PinyinUtil;
import io.dcloud.H514D19D6.activity.release.releasepopup.wight.TopSmoothScroller;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The xUtils ContentView annotation supplies the layout that x.view().inject inflates in
 * onCreateView.
 */
@ContentView(R.layout.activity_release_pop)
public class DwScreenPopup extends BaseDialogFragment {

    /**
     * Every ViewInject field stays null until x.view().inject runs in onCreateView, so no view may
     * be touched from setDuanPopData.
     */
    @ViewInject(R.id.recycleview_left)
    RecyclerView AreaLeftRecyclerView;
    @ViewInject(R.id.recycleview_right)
    RecyclerView AreaRightRecyclerView;
    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;
    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;
    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview;
    @ViewInject(R.id.tv_other)
    TextView tv_other;
    @ViewInject(R.id.iv_search)
    ImageView iv_search;
    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;//隐藏显示
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;//隐藏显示
    @ViewInject(R.id.rl_screen)
    RelativeLayout rl_screen;//隐藏显示
    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;

    @ViewInject(R.id.tv_pop_title)
    TextView title;// 标题

    private AZListAdapter mAdapter;
    /**
     * Built over duanItemEntityList, so fillData must already have run when onCreateView calls
     * initSarchView.
     */
    private FuzzySearchAdapter searchAdapter;

    /**
     * Selection holders shared by reference with the adapters: rightState holds the right header
     * index, rightItemState the chosen item, leftState the left group index.
     */
    private State<AreaRightEntity> rightState = new State();
    private State<AreaEntity> rightItemState = new State();
    private State<AreaEntity> leftState = new State();
    /**
     * Selects the build and display rules: 1 hides the two-column screen and lets tv_other show
     * after a search, while 3 and 4 switch on special tier layouts in initDuanData.
     */
    private int PopType = 3;
    /**
     * Only the value 3 changes anything here: it makes the left-click and initial marking code
     * compute currPiont.
     */
    private int Pro = 1;
    /**
     * Compared as a string throughout to choose how tiers are grouped, parsed and named.
     */
    private String GameID = "107"; //游戏ID
    /**
     * One search entry per tier and level pair, filled by fillData(5) in setDuanPopData.
     */
    private List<ItemEntity> duanItemEntityList;
    /**
     * Only forwarded to the right adapter's setNoPres call.
     */
    private boolean checkCutDw = false;

    /**
     * Current value as passed in; an empty string makes initAreaScreenView use curSelectRightPos
     * rather than mSelectRightPos.
     */
    private String cutDw = "";
    /**
     * Read only with game id 156, where 0 selects the fixed eight-title grouping.
     */
    private int dlype = 0;
    /**
     * Raw tier data that both fillData and initDuanData walk; it must be non-null before
     * setDuanPopData calls them.
     */
    private List<GameTierBean.TierListBean> mCurrentDuanTierList;

    private MyClickListener<ItemEntity> mGameOnClick;
    private MyAreaClickListener mAreaOnClick;

    /**
     * Positions of the current value, written by getValuePos with dType 1; dType 2 also overwrites
     * curSeletLeftPos.
     */
    private int curSeletLeftPos = 0;//左边默认选中
    private int curSelectRightPos = 0;//右边默认选中
    private int curSelectRightItemPos = 0;//右边item默认选中

    /**
     * The right-column list for the left group now on screen, always one element of allRightList.
     */
    private List<AreaRightEntity> AreaRightList; /* 右边列表数据 */
    /**
     * Indexed in step with LeftHeadTitleList: allRightList.get(i) holds the right headers for left
     * title i.
     */
    private List<List<AreaRightEntity>> allRightList;//全部右边数据
    private List<String> LeftHeadTitleList;//左边标题

    private String leftHead = "";
    private String rightHead = "";
    private String rightItem = "";

    /**
     * Start-value positions and heads, written by getValuePos with dType 2.
     */
    private int mSelectLeftPos = 0;//左边选中位置
    private int mSelectRightPos = 0;//右边选中位置
    private int mSelectRightItemPos = -1;//右边选中内容位置
    /**
     * Stays -1 until a start value is parsed, and then becomes a level index of 0 or more; range
     * marking needs both this and noRpos2 set.
     */
    private int noRpos = -1;//右边选中内容位置

    private String leftHead2 = "";
    private String rightHead2 = "";
    private String rightItem2 = "";

    /**
     * End-value positions, the dType 3 counterparts of the start fields above.
     */
    private int mSelectLeftPos2 = 0;//左边选中位置
    private int mSelectRightPos2 = 0;//右边选中位置
    private int mSelectRightItemPos2 = -1;//右边选中内容位置
    private int noRpos2 = -1;//右边选中内容位置

    /**
     * Scratch results shared by all getValuePos calls; they are not cleared per call, so a call
     * that assigns none of them keeps the previous call's text.
     */
    String leftH = "",rightH = "",rightItemH = "";

    /**
     * Returns a bare instance; setDuanPopData and setAreaOnClick still have to be called before
     * showing it.
     */
    public static DwScreenPopup creat() {
        return new DwScreenPopup();
    }


    /**
     * Order matters: fillData and initDuanData read GameID and mCurrentDuanTierList, and
     * getValuePos needs the built lists. Each non-empty value is parsed in turn, current (1),
     * start (2), then end (3), so a start value overrides the left position of the current one.
     */
    public void setDuanPopData(int PopType, int Pro, boolean checkCutDw, String GameID, List<GameTierBean.TierListBean> mCurrentDuanTierList, String cutDw, String duanEntity, String startValue, int dlype) {
        this.checkCutDw = checkCutDw;
        this.dlype      = dlype;
        this.PopType    = PopType;
        this.Pro        = Pro;
        this.GameID     = GameID;

        this.mCurrentDuanTierList = mCurrentDuanTierList;
        // Builds search entries from the raw tier list; the type 5 argument is the only one
        // fillData fills.
        duanItemEntityList = fillData(5);
        this.cutDw = cutDw;
        initDuanData();

        // Runs after initDuanData because getValuePos indexes LeftHeadTitleList and allRightList.
        if(!TextUtils.isEmpty(cutDw)){
            getValuePos(cutDw,1);
        }
        if(!TextUtils.isEmpty(duanEntity)){
            getValuePos(duanEntity,2);
        }
        if(!TextUtils.isEmpty(startValue)){
            getValuePos(startValue,3);
        }
    }

    /**
     * A no-title style with the custom theme is applied before the dialog is created.
     */
    public DwScreenPopup() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first; both init methods dereference injected views.
        View view = x.view().inject(this, inflater, container);
        initSarchView();
        initAreaScreenView();
        mEditSearchInput.setHint("搜索段位中英文或拼音");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so this overrides the VISIBLE set in
        // initAreaScreenView and hides the columns for PopType 1.
        rl_screen.setVisibility(PopType == 1 ? View.GONE : View.VISIBLE);
        // The result panel stays hidden until text is typed.
        rl_search.setVisibility(View.GONE);
    }

    private void initSarchView() {
        // Focus drives the keyboard and result panel; text changes drive filtering.
        mEditSearchInput.setOnFocusChangeListener(focusChangeListener);
        mEditSearchInput.addTextChangedListener(textWatcher);

        searchRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchAdapter = new FuzzySearchAdapter(duanItemEntityList);
        searchRecycleview.setAdapter(searchAdapter);
        // A result click only resets the box; clearing focus lets the focus listener close the
        // keyboard and hide the results, and no selection is reported from here.
        searchAdapter.setItemClick((MyClickListener<ItemEntity>) (entity, type) -> {
            mEditSearchInput.setText("");
            mEditSearchInput.clearFocus();
        });
        // The filter reports whether it matched; tv_other shows only when PopType is 1 and the
        // result is true.
        searchAdapter.setFilterRuslt(new IFuzzySearchRuslt() {
            @Override
            public void Ruslt(boolean filterResult) {
                tv_other.setVisibility(PopType == 1 && filterResult ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * Builds LeftHeadTitleList and allRightList in one of three ways: a fixed title list for game
     * 107, another for 156 with dlype 0, and otherwise one left entry per raw tier. In the first
     * two, a left title collects every tier whose name contains it, so a tier name containing two
     * titles shows up under both.
     */
    private void initDuanData() {
        // Seven fixed titles; each matched tier becomes one right header with its levels, and the
        // AreaEntity id fields stay empty.
        if(GameID.equals("107")){
            allRightList = new ArrayList<>();
            LeftHeadTitleList = Arrays.asList("青铜","白银","黄金","铂金","钻石","星耀","王者");

            for(String leftTitle:LeftHeadTitleList){
                List<AreaRightEntity> rightTitle = new ArrayList<>();
                for(GameTierBean.TierListBean tierBean:mCurrentDuanTierList){
                    if(tierBean.getTierName().contains(leftTitle)){
                        List<AreaEntity> levelList = new ArrayList<>();
                        for(GameTierBean.TierListBean.LevelListBean leveList:tierBean.getLevelList()){
                            levelList.add(new AreaEntity("","",leveList.getLevelName()));
                        }
                        rightTitle.add(new AreaRightEntity(tierBean.getTierName(),GameID, levelList));
                    }
                }
                allRightList.add(rightTitle);
            }
        } else if (GameID.equals("156") && dlype == 0){
            allRightList = new ArrayList<>();
            LeftHeadTitleList = Arrays.asList("黑铁","青铜","白银","黄金","铂金","翡翠","钻石","大师");

            for(String leftTitle:LeftHeadTitleList){
                List<AreaRightEntity> rightTitle = new ArrayList<>();
                for(GameTierBean.TierListBean tierBean:mCurrentDuanTierList){
                    if(tierBean.getTierName().contains(leftTitle)){
                        List<AreaEntity> levelList = new ArrayList<>();
                        String tierName = tierBean.getTierName();
                        for(GameTierBean.TierListBean.LevelListBean leveList:tierBean.getLevelList()){
                            levelList.add(new AreaEntity("",GameID,leveList.getLevelName()));
                        }
                        if(tierName.equals("大师")){
                            rightTitle.add(new AreaRightEntity(tierBean.getTierName(),GameID, levelList));
                        }else{
                            rightTitle.add(new AreaRightEntity(tierName,GameID, levelList));
                        }
                    }
                }
                allRightList.add(rightTitle);
            }
        } else {
            // Each raw tier yields exactly one left title and a right list holding exactly one
            // header, so right position 0 is the only header in every group.
            LeftHeadTitleList = new ArrayList<>();
            allRightList = new ArrayList<>();
            for (GameTierBean.TierListBean tierListMsg : mCurrentDuanTierList) {
                LeftHeadTitleList.add(tierListMsg.getTierName());

                List<AreaRightEntity> rightTitle = new ArrayList<>();
                List<AreaEntity> levelList = new ArrayList<>();
                // 获取 TierName
                String tierName = tierListMsg.getTierName();
                // With PopType 3, games 133 and 101 keep all levels and tag each with the game id.
                if(GameID.equals("133") && PopType == 3){
                    for(GameTierBean.TierListBean.LevelListBean leveList:tierListMsg.getLevelList()){
                        levelList.add(new AreaEntity("","133",leveList.getLevelName()));
                    }
                    rightTitle.add(new AreaRightEntity(tierName, GameID, levelList));
                } else  if(GameID.equals("101") && PopType == 3){
                    for(GameTierBean.TierListBean.LevelListBean leveList:tierListMsg.getLevelList()){
                        levelList.add(new AreaEntity("","101",leveList.getLevelName()));
                    }
                    rightTitle.add(new AreaRightEntity(tierName, GameID, levelList));
                } else if(GameID.equals("100") && tierName.equals("大师") && PopType == 3){
                    levelList.add(new AreaEntity("","","大师（包含大师/宗师/王者）"));
                    rightTitle.add(new AreaRightEntity(tierName, GameID, levelList));
                }  else if(GameID.equals("121") && tierName.equals("车神") && PopType == 3){
                    levelList.add(new AreaEntity("","","车神"));
                    rightTitle.add(new AreaRightEntity(tierName, GameID, levelList));
                }else if(GameID.equals("124") && tierName.equals("王牌") && PopType == 3){
                    levelList.add(new AreaEntity("","","王牌"));
                    rightTitle.add(new AreaRightEntity(tierName, GameID, levelList));
                }else if((GameID.equals("138") || GameID.equals("239")) && tierName.equals("大师") && PopType == 3){
                    levelList.add(new AreaEntity("",GameID,"大师"));
                    rightTitle.add(new AreaRightEntity(tierName, GameID, levelList));
                } else if(GameID.equals("136") && tierName.equals("大师") && PopType == 3){
                    for(GameTierBean.TierListBean.LevelListBean leveList:tierListMsg.getLevelList()){
                        levelList.add(new AreaEntity("","",leveList.getLevelName()));
                    }
                    rightTitle.add(new AreaRightEntity(tierListMsg.getTierName(), GameID, levelList));
                } else if(GameID.equals("110") && tierName.equals("超影") && PopType == 3){
                    levelList.add(new AreaEntity("","","超影"));
                    rightTitle.add(new AreaRightEntity(tierName, GameID, levelList));
                }else{
                    // Default case: all levels copied, and under PopType 4 a tier named "大师"
                    // outside games 136, 133 and 156 gets the suffix added to its header title.
                    for(GameTierBean.TierListBean.LevelListBean leveList:tierListMsg.getLevelList()){
                        levelList.add(new AreaEntity("","",leveList.getLevelName()));
                    }
                    // 其他形式
                    if (PopType == 4 && tierListMsg.getTierName().equals("大师")&& !GameID.equals("136") && !GameID.equals("133") && !GameID.equals("156")) {
                        rightTitle.add(new AreaRightEntity(tierListMsg.getTierName() + "（包含大师/宗师/王者）", GameID, levelList));
                    } else if(GameID.equals("136") && tierName.equals("大师") && PopType == 4){
                        rightTitle.add(new AreaRightEntity(tierListMsg.getTierName(), GameID, levelList));
                    } else{
                        rightTitle.add(new AreaRightEntity(tierListMsg.getTierName(), GameID, levelList));
                    }
                }
                allRightList.add(rightTitle);
            }
        }
    }

    //初始化左右布局
    private void initAreaScreenView() {
        // The alphabet side bar is not used for tiers.
        mSideBarView.setVisibility(View.GONE);
        title.setText("账号目前段位");

        AreaLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        AreaRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        AreaLeftPopAdapter areaLeftPopAdapter = new AreaLeftPopAdapter();
        AreaLeftRecyclerView.setAdapter(areaLeftPopAdapter);

        //右边布局
        AreaRightPopAdapter areaRightPopAdapter = new AreaRightPopAdapter(getContext(),rightItemState, leftState);
        AreaRightRecyclerView.setAdapter(areaRightPopAdapter);

        // Shown here; onViewCreated may hide it again for PopType 1.
        rl_screen.setVisibility(View.VISIBLE);

        // An empty cutDw opens at the default first positions. Otherwise the left column follows
        // curSeletLeftPos, which holds the start tier when one was given, and the right position
        // is the start one, 0 when no start value was given. No item is preselected in either case.
        if("".equals(cutDw)){
            leftState.setPos(curSeletLeftPos);
            leftState.setPostion(curSeletLeftPos+"");
            rightState.setPos(curSelectRightPos);
            rightItemState.setPos(-1);
        }else{
            leftState.setPos(curSeletLeftPos);
            leftState.setPostion(curSeletLeftPos+"");
            rightState.setPos(mSelectRightPos);
            rightItemState.setPos(-1);
        }
        // Falls back to group 0 if the left position is -1.
        AreaRightList = allRightList.get(curSeletLeftPos!=-1?curSeletLeftPos:0);
        areaLeftPopAdapter.setLists(LeftHeadTitleList,leftState);
        areaRightPopAdapter.setLists(AreaRightList,rightState);
        // Scrolls the right list to the start header position, which is 0 when no start value was
        // parsed.
        TopSmoothScroller scroller = new TopSmoothScroller(getActivity());
        scroller.setTargetPosition(mSelectRightPos);
        AreaRightRecyclerView.getLayoutManager().startSmoothScroll(scroller);
        //点击左边
        areaLeftPopAdapter.setOnClick(new MyClickListener<String>() {
            @Override
            public void onClick(String entity, int type) {
                DwScreenPopup.this.curSeletLeftPos = type;//切换下位置
                leftHead = entity;
                leftState.setPos(DwScreenPopup.this.curSeletLeftPos);

                areaRightPopAdapter.setLists(AreaRightList = allRightList.get(type), rightState);
                // True only when both a start and an end value were parsed, since getValuePos sets
                // noRpos and noRpos2 to levels of 0 or more.
                if (noRpos != -1 && noRpos2 != -1) {
                    int fillSignLeft = -1;
                    // fillSignLeft is 1 when the clicked group is the start group, 2 for the end
                    // group, 3 for neither, and 4 when start and end share a group; for example,
                    // start in group 2 and end in group 5 give 2 after clicking group 5.
                    if (mSelectLeftPos != mSelectLeftPos2) {
                        fillSignLeft = type == mSelectLeftPos ? 1 : type == mSelectLeftPos2 ? 2 : 3;
                    } else {//相等
                        fillSignLeft = 4;
                    }
                    int currPiont = -1;
                    // Only for Pro 3: currPiont is 1 on the start group, 2 on an earlier group,
                    // and -1 otherwise.
                    if (Pro == 3) {
                        if (leftState.getPos() == mSelectLeftPos) {//当前左边选中了开始位置左边
                            currPiont = 1;
                        } else if (leftState.getPos() < mSelectLeftPos) {
                            currPiont = 2;
                        }
                    }
                    areaRightPopAdapter.setNoPres(true, checkCutDw, Pro, fillSignLeft, currPiont,
                            mSelectRightPos, mSelectRightItemPos, mSelectRightPos2, mSelectRightItemPos2, GameID, rightItem, rightItem2);
                }
                // Redraws the left list so the new leftState position shows.
                areaLeftPopAdapter.notifyDataSetChanged();
            }
        });

        //点击右边
        areaRightPopAdapter.setOnClick((entity, type) -> {
            areaRightPopAdapter.notifyDataSetChanged();
            if (mAreaOnClick != null) {
                String  areaName = "";
                // By operator precedence this branch runs for any game except 107 and 156, and for
                // 156 only when the current header contains "钻石" or "大师"; game 107 and the rest of
                // 156 use "header level" with a space.
                if (!GameID.equals("107") && (!GameID.equals("156")
                || AreaRightList.get(rightState.getPos()).getHeadTitle().contains("钻石")
                || AreaRightList.get(rightState.getPos()).getHeadTitle().contains("大师"))) {
                    // In these cases the level name alone is the result; otherwise the left title
                    // and level are joined with no space, so title "T" and level "3" give "T3".
                    if(entity.getServerName().equals("大师") || entity.getServerName().contains("车神") || entity.getServerName().contains("超影") || (GameID.equals("133") && !entity.getServerName().contains("传奇")) || (GameID.equals("124") && entity.getServerName().contains("王牌"))){
                        areaName = entity.getServerName();
                    }else{
                        areaName = LeftHeadTitleList.get(leftState.getPos()) + entity.getServerName();
                    }

                }else{
                    areaName = AreaRightList.get(rightState.getPos()).getHeadTitle() + " " + entity.getServerName();
                }

                // The three positions come from the shared State objects, so the right item index
                // is whatever the right adapter stored in rightItemState.
                mAreaOnClick.onClick(entity, areaName,leftState.getPos(), rightState.getPos(), rightItemState.getPos());
            }
            dismissAllowingStateLoss();
        });
        // The same range-marking setup as a left click, done once at build time for the initial
        // left group.
        if (noRpos != -1 && noRpos2 != -1) {
            areaLeftPopAdapter.setNoPress(true, Pro, mSelectLeftPos, mSelectLeftPos2,GameID,leftHead,leftHead2);
            int fillSignLeft = -1;
            if (mSelectLeftPos != mSelectLeftPos2) {
                // Same 1/2/3/4 rule as in the left click, applied to the initially shown group.
                fillSignLeft = leftState.getPos() == mSelectLeftPos ? 1 : leftState.getPos() == mSelectLeftPos2 ? 2 : 3;
            } else {//相等
                fillSignLeft = 4;
            }
            int currPiont = -1;
            if(Pro == 3) {
                if (leftState.getPos() == mSelectLeftPos) {//当前左边选中了开始位置左边
                    currPiont = 1;
                } else if (leftState.getPos() < mSelectLeftPos) {
                    currPiont = 2;
                }
            }
            areaRightPopAdapter.setNoPres(true,checkCutDw, Pro, fillSignLeft, currPiont, mSelectRightPos, mSelectRightItemPos, mSelectRightPos2, mSelectRightItemPos2,GameID, rightItem,rightItem2);
        }
    }


    /** 段位数据填充 */
    private List<ItemEntity> fillData(int type) {
        List<ItemEntity> list = new ArrayList<>();
        String itemName = "";
        List<String> searchIndex = new ArrayList<>();
        String itemSearchName = "";
        List<String> serachNamePinyin = new ArrayList<>();
        List<String> searchIndexPinyin = new ArrayList<>();
        String sideIndex = "";

        if (type == 5) {
            for (GameTierBean.TierListBean tierListMsg : mCurrentDuanTierList) {
                for (GameTierBean.TierListBean.LevelListBean leveList : tierListMsg.getLevelList()) {
                    itemName = tierListMsg.getTierName() + " " + leveList.getLevelName();
                    itemSearchName = itemName;
                    searchIndex = new ArrayList<>();
                    searchIndex.add(itemSearchName);
                    serachNamePinyin = PinyinUtil.getPinYinList(itemName);
                    searchIndexPinyin = new ArrayList<>();
                    searchIndexPinyin.add(PinyinUtil.getPinYin(itemName));
                    if(serachNamePinyin != null && !serachNamePinyin.isEmpty()) {
                        // The side index is the upper-cased first letter of the first pinyin
                        // element when it is A to Z, else empty; a first element "huang", for
                        // example, gives "H".
                        String serachFirst = serachNamePinyin.get(0).substring(0, 1).toUpperCase();
                        if(serachFirst.matches("[A-Z]")){
                            sideIndex = serachFirst.toUpperCase();
                        }else{
                            sideIndex = "";
                        }
                    } else {
                        sideIndex = "";
                    }
                    ItemEntity gamesItemEntity = new ItemEntity(GameID,itemName, searchIndex, sideIndex, serachNamePinyin, searchIndexPinyin, type);
                    list.add(gamesItemEntity);
                }
            }
        }

        return list;
    }


//--------搜索Start-------

    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus){
                Util.getInstance().showKeyBoard(getActivity(),mEditSearchInput);
            }else{
                Util.closeKeyBoard(getActivity(),mEditSearchInput);
                rl_search.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Live search: text insertion reveals results, each non-empty change reruns the adapter
     * filter, and emptying the box drops focus.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after > 0 means characters are being inserted, so the panel appears before the
            // filter runs.
            if(after>0){
                // 开始搜索
                rl_search.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the box drops focus, and the focus listener then hides the results.
            if (s.length() == 0) {
                mEditSearchInput.clearFocus();
            }else {
                // This branch only runs with non-empty text, so the search icon is always hidden
                // and the delete button shown here.
                iv_search.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                ll_search_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // 根据搜索框内容筛选更新列表
                searchAdapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void SearchAreaClick(String itemName, String dvalue, boolean IsShowToast){

        String Value  = itemName;
        if(Value.contains(dvalue)){

            String[] leftHeadArray = Value.split(dvalue);
            String leftHead = leftHeadArray[0];
            String rightItem = leftHeadArray.length == 2 ? leftHeadArray[1] : "";

            // 传参不为空
            if (!TextUtils.isEmpty(leftHead)) {
                // 遍历
                if(GameID.equals("107")){
                    for(String leftTitle:LeftHeadTitleList){
                        if(leftHead.contains(leftTitle)){
                            mSelectLeftPos = LeftHeadTitleList.indexOf(leftTitle);
                            break;
                        }
                    }
                }else{
                    mSelectLeftPos = LeftHeadTitleList.indexOf(leftHead);
                }

            }

            AreaRightList = allRightList.get(mSelectLeftPos);
            for(AreaRightEntity rightEntity : AreaRightList){
                List<AreaEntity> levelList = rightEntity.getList();
                if(rightEntity.getHeadTitle().equals(leftHead)){
                    mSelectRightPos = AreaRightList.indexOf(rightEntity);
                }
                for(AreaEntity leve:levelList){
                    if(leve.getServerName().equals(rightItem)){
                        if(PopType == 2){
                            mSelectRightPos = AreaRightList.indexOf(rightEntity);
                        }
                        mSelectRightItemPos = levelList.indexOf(leve);
                        if(IsShowToast){
                            mAreaOnClick.onClick(leve, leftHead + "/" + rightItem,mSelectLeftPos, mSelectRightPos, mSelectRightItemPos);
                            dismissAllowingStateLoss();
                        }
                        return;
                    }
                }

            }
        }else if(GameID.equals("133") || GameID.equals("101")){
            LogUtil.e("Value" + Value);
            mSelectLeftPos = 0;
            mSelectRightPos = 0;
            AreaRightList = allRightList.get(0);
            for(AreaRightEntity rightEntity : AreaRightList){
                List<AreaEntity> levelList = rightEntity.getList();
                for(AreaEntity leve:levelList){
                    if(leve.getServerName().equals(Value)){
                        mSelectRightItemPos = levelList.indexOf(leve);
                        break;
                    }
                }
            }
        }else if(Value.equals("大师")){
            mSelectLeftPos = LeftHeadTitleList.indexOf("大师");
            mSelectRightPos = 0;
            mSelectRightItemPos = 0;
        }
    }

    /**
     * Turns a tier string into three indices, left group (tier), right header (star) and level,
     * each starting at 0 and staying 0 when nothing matches, and stores them by dType. Parsing
     * fills leftH, rightH and rightItemH first.
     */
    private void getValuePos(String value, int dType){
        int level = 0;
        int tier = 0;
        int star = 0;
        if(!TextUtils.isEmpty(value)){

            // For game 156 a value containing "钻石" uses that as the header and the remaining text
            // as the level.
            if(GameID.equals("156") && value.contains("钻石")){
                rightH = "钻石";
                rightItemH = value.replace(rightH,"");
            }

            // Splits at spaces and keeps the first two parts, so "A B" gives header "A" and level
            // "B"; this overrides the rule above when both apply.
            if((GameID.equals("107") || GameID.equals("156")) && value.contains(" ")){
                String[] newValue = value.split(" ");
                rightH = newValue[0];
                rightItemH = newValue[1];
            }

            // Game 101 keeps everything in group 0; the header text is fixed and the whole value
            // is the level name.
            if(GameID.equals("101")){
                leftH = "等级";
                rightH = "等级";
                rightItemH = value;
                AreaRightList = allRightList.get(0);
                for(AreaRightEntity rightEntity : AreaRightList){
                    List<AreaEntity> levelList = rightEntity.getList();
                    //外层的标题
                    if(rightEntity.getHeadTitle().equals(rightH)){
                        star = AreaRightList.indexOf(rightEntity);
                        LogUtil.e("右边标题位置:" + star);
                    }
                    //标题里的item
                    if(!TextUtils.isEmpty(rightItemH)){
                        for(AreaEntity leve:levelList){
                            if(leve.getServerName().equals(rightItemH)){
                                level = levelList.indexOf(leve);
                                LogUtil.e("右边内容位置:" + level);
                                break;
                            }
                        }
                    }
                }
            }else{

                // The first left title, in list order, contained in the value fixes the group; the
                // loop stops after that match.
                for(String head : LeftHeadTitleList){
                    if(value.contains(head)){
                        leftH = head;
                        tier = LeftHeadTitleList.indexOf(head);

                        // For games 107 and 156 the header and level already come from the splits
                        // above.
                        if(GameID.equals("107") || GameID.equals("156")){
                        } else{

                            rightH = leftH;
                            // For a start value, a title in the special lists is used as its own
                            // level name; otherwise every occurrence of the title is cut out, so
                            // value "T3" with title "T" gives level "3".
                            if(dType == 2){//开始段位
                                List<String> duan = Arrays.asList("王牌","传奇", "车神");
                                List<String> duans = Arrays.asList("王牌","大师", "传奇", "车神");
                                if(GameID.equals("136") && duan.contains(head)){
                                    rightItemH = head;
                                }else if(duans.contains(head)){
                                    rightItemH = head;
                                }else if(head.equals("大师")) {
                                    rightItemH = "";
                                }else {
                                    rightItemH = value.replace(rightH,"");
                                }
                            }else{
                                // Outside start values, "大师" gets an empty level, which skips the
                                // item search and leaves level at 0.
                                if(head.equals("大师")){
                                    rightItemH = "";
                                }else{
                                    rightItemH = value.replace(rightH,"");
                                }
                            }
                            LogUtil.e("右边标题:" + rightH);
                            LogUtil.e("右边列表内容:" + rightItemH);
                        }

                        // Headers are matched by exact title and levels by exact name; the inner
                        // break stops only one header's scan, so a later header with a matching
                        // level overwrites level.
                        AreaRightList = allRightList.get(tier);
                        for(AreaRightEntity rightEntity : AreaRightList){
                            List<AreaEntity> levelList = rightEntity.getList();
                            //外层的标题
                            if(rightEntity.getHeadTitle().equals(rightH)){
                                star = AreaRightList.indexOf(rightEntity);
                                LogUtil.e("右边标题位置:" + star);
                            }
                            //标题里的item
                            if(!TextUtils.isEmpty(rightItemH)){
                                for(AreaEntity leve:levelList){
                                    if(leve.getServerName().equals(rightItemH)){
                                        level = levelList.indexOf(leve);
                                        LogUtil.e("右边内容位置:" + level);
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        //当前段位
        if(dType == 1){
            curSeletLeftPos = tier;
            curSelectRightPos = star;
            curSelectRightItemPos = level;
        } else if(dType == 2){
            mSelectLeftPos = tier;
            curSeletLeftPos = tier;
            mSelectRightPos = star;
            mSelectRightItemPos = level;
            noRpos = level;

            leftHead = leftH;
            rightHead = rightH;
            rightItem = rightItemH;
            LogUtil.e("开始段位-leftHead:" + leftHead + " rightHead: " +rightHead + " rightItem: " + rightItem);
            LogUtil.e("开始段位-mSelectLeftPos:" + mSelectLeftPos + " mSelectRightPos: " +mSelectRightPos + "mSelectRightItemPos:"+ mSelectRightItemPos + "noRpos:" + noRpos);
        } else if(dType == 3){
            mSelectLeftPos2 = tier;
            mSelectRightPos2 = star;
            mSelectRightItemPos2 = level;
            noRpos2 = level;

            leftHead2 = leftH;
            rightHead2 = rightH;
            rightItem2 = rightItemH;
            LogUtil.e("结束段位-leftHead2:" + leftHead2 + " rightHead2: " +rightHead2 + " rightItem2: " + rightItem2);
            LogUtil.e("开始段位-mSelectLeftPos2:" + mSelectLeftPos2 + " mSelectRightPos2: " +mSelectRightPos2 + " mSelectRightItemPos2: "+ mSelectRightItemPos2 + "noRpos2:" + noRpos2);
        }
    }

//--------搜索End-------

    public void setGameOnClick(MyClickListener<ItemEntity> mGameOnClick) {
        this.mGameOnClick = mGameOnClick;
    }

    /**
     * Without this listener, a right-item click still closes the dialog but reports nothing.
     */
    public void setAreaOnClick(MyAreaClickListener mAreaOnClick) {
        this.mAreaOnClick = mAreaOnClick;
    }

    /**
     * xUtils binds these three view ids to this handler during injection.
     */
    @Event(value = {R.id.ll_delete,
            R.id.item,
            R.id.ll_search_delete
    })
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.item:
                dismissAllowingStateLoss();
                break;
            // While the result panel is on screen, this button clears the search rather than
            // closing the dialog.
            case R.id.ll_delete:
                if(rl_search.isShown()){
                    mEditSearchInput.setText("");
                    mEditSearchInput.clearFocus();
                }else{
                    dismissAllowingStateLoss();
                }
                break;
           // Clears the box and drops focus, then hides tv_other and the delete button, which the
           // text watcher never hides itself.
           case R.id.ll_search_delete:
              mEditSearchInput.setText("");
              mEditSearchInput.clearFocus();
               tv_other.setVisibility(View.GONE);
               ll_search_delete.setVisibility(View.GONE);
              break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists; the window is full width with wrapped height, y is set to
        // the display height in pixels, and the content behind is dimmed to 0.6.
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.x = 0;
        wlp.y = getResources().getDisplayMetrics().heightPixels;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.dimAmount = 0.6f;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(wlp);
        // A touch outside the window dismisses the dialog.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Type of the area-click callback; this class uses it raw, passing the clicked AreaEntity, the
     * built name and the left, right and item positions.
     */
    public interface MyAreaClickListener<T> {
        void onClick(T entity, String name, int leftPos, int rightPos, int rightItemPos);
    }
}
