/*
 * A bottom-anchored picker dialog that, depending on PopType, lets the user choose a game (type 0
 * or 1), a zone and server (2), or a current or target rank tier (3 or 4), with pinyin fuzzy
 * search over the same items. Chained setters supply the raw lists and settings before show, and
 * builder calls (initParms, setAllRightList or setDuanData, then setCheckValue) turn them into
 * gameItemEntitys, AreaLeftList and allRightList. onCreateView then wires either the A–Z game
 * list, with history and hot sections, or a two-pane left/right picker that reads those lists. A
 * game pick is reported through mGameOnClick and saved to history. A zone or tier pick may first
 * be checked against zone limits and is then reported through taskClick with a "left/right" string
 * and three positions.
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

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaRightEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AZListAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AreaLeftPopAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AreaRightPopAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.FuzzySearchAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZTitleDecoration;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.LettersComparator;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.PinyinUtil;
import io.dcloud.H514D19D6.activity.release.releasepopup.wight.TopSmoothScroller;
import io.dcloud.H514D19D6.adapter.ZiMuAdapter;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.LevelOrderCountGameBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_release_pop)
public class TaskRelatedPop extends BaseDialogFragment {
    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;
    @ViewInject(R.id.iv_search)
    ImageView iv_search;
    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView;
    @ViewInject(R.id.recycleview_left)
    RecyclerView AreaLeftRecyclerView;
    @ViewInject(R.id.recycleview_right)
    RecyclerView AreaRightRecyclerView;
    @ViewInject(R.id.tv_pop_title)
    TextView title;
    @ViewInject(R.id.tv_clean)
    TextView tvClean;
    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;
    @ViewInject(R.id.rl_screen)
    RelativeLayout rl_screen;//筛选条件
    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;//搜索框删除选择
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;//搜索结果
    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;
    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview;
    @ViewInject(R.id.recy_zimu)
    RecyclerView recyZiMu;
    @ViewInject(R.id.ll_zimu)
    LinearLayout llZimu;
    @ViewInject(R.id.tv_zimu)
    TextView tvZiMu;
    
    private FuzzySearchAdapter searchAdapter;//搜索adapter
    private List<ItemEntity> gameItemEntitys;//筛选+搜索 条目
    private List<ItemEntity> areaItemEntityList;//区服条目
    private List<ItemEntity> duanItemEntityList;//段位条目
    private List<GameZoneServerListBean> GameZoneServerList = new ArrayList<>();//接口上拉的列表
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;//接口上拉的列表
    private List<GameTierBean.TierListBean> mCurrentDuanTierList;
    private List<String> AreaLeftList;
    private List<AreaRightEntity> AreaRightList;
    private List<List<AreaRightEntity>> allRightList;
    private List<KillerBean> killers;//赏金单
    private List<HeroEntity> letters;//赏金单游戏首字母排列

    /**
     * Group size used by setAreaRightList to split a zone's servers into headed groups; setGameID
     * sets it to 15 for game "107" and 1000 for any other ID.
     */
    private int MaxSection = 15;//最大分段数
    /**
     * Selected index in the left column; initAreaScreenView clamps it to the last group of
     * allRightList before use.
     */
    private int mSelectLeftPos = 0;
    private int mSelectRightPos = 0;
    /**
     * -1 means no server or level is preselected inside the right group.
     */
    private int mSelectRightItemPos = -1;
    private String gameName = "";//游戏名
    /**
     * Position holders shared with the area adapters: leftState and rightItemState go into
     * AreaRightPopAdapter's constructor, and leftState and rightState are passed through setLists,
     * so the dialog and the adapters read the same selection.
     */
    private State rightState = new State<>();
    private State rightItemState = new State<>();
    private State leftState = new State<>();
    /**
     * onCreateView also treats 0 as the game screen, but the search hint and onViewCreated check
     * for 1 alone.
     */
    private int PopType = 1;//1=筛选游戏 2=筛选区服 3=当前段位 4=目标段位
    private String GameID = "107";

    private List<GameEntity> PopularList;//热门
    private List<GameEntity> HisGameList;//历史
    private List<ItemEntity> gameItemEntities;//游戏展示条目
    

    private MyClickListener<ItemEntity> mGameOnClick;//游戏点击接口
    private MyTaskClickListener taskClick;//区服点击
    private AZListAdapter mAdapter;
    private List<LevelOrderCountGameBean> orderCountGame;//可接单数量
    private List<String> zoneList2 = new ArrayList<>();//临时用区，比较接单限制
    private List<String> zoneList3 = new ArrayList<>();//临时用区，比较接单限制
    /**
     * Limit-check context: gameId and jdGame are set by setRoomParms, and the right-list click
     * compares them before checking zoneList2.
     */
    private int tag = -1;
    private int gameId;
    private int jdGame;
    private int isLimit;
    private String zone;
    /**
     * Result of the zone-limit check in the right-list click; false blocks the pick and shows a
     * toast.
     */
    private boolean isNext = true;
    private boolean isZeroOrder = false;
    private boolean pei = false;//是否陪练
    private boolean showOrderNums = false;//是否显示可接单数量
    private int dlype=0;//加价词条弹窗是否代练
    private boolean close = true;//点击代练后是否关闭弹窗
    /**
     * Together with otherCheckValue this enables the range rule (see isRangeRule); 1 leaves the
     * chosen tier and the tiers after it pressable, and other values leave the tiers up to it.
     */
    private int checkGradeType = -1;
    private String otherCheckValue = "";
    private String mytitle="";
    /**
     * Replaces the computed title in initAreaScreenView when non-empty; the game screen sets its
     * own title and ignores it.
     */
    public void setTitle(String title){
        mytitle=title;
    }

    /**
     * s is expected as "leftLabel rightLabel" separated by a space, which setLeftRankClick splits
     * to find the range boundary.
     */
    public TaskRelatedPop setCheckGradeType(int type, String s) {
        checkGradeType = type;
        otherCheckValue = s;
        return this;
    }

    /**
     * No-title style with the app's custom theme; the window is positioned later in
     * onActivityCreated.
     */
    public TaskRelatedPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        initSarchView();
        if (PopType == 1 || PopType == 0) {
            //筛选游戏
            initGameScreenView();
        } else {
            //筛选区服、段位
            initAreaScreenView();
        }
        // Only PopType 1 gets the game hint and 2 the zone hint; every other value gets the tier
        // hint.
        mEditSearchInput.setHint(PopType == 1 ? "搜索游戏中英文或拼音" :
                (PopType == 2 ? "搜索区服中英文或拼音" : "搜索段位中英文或拼音"));

        return view;
    }

    /**
     * The game page is shown for PopType 1 alone, the two-pane filter for any other type, and
     * search results start hidden until text is typed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gameItem.setVisibility(PopType == 1 ? View.VISIBLE : View.GONE);
        rl_screen.setVisibility(PopType == 1 ? View.GONE : View.VISIBLE);
        rl_search.setVisibility(View.GONE);
    }

    
    //初始化搜索数据源
    private void initSarchView() {
        // Gaining focus opens the keyboard; losing it closes the keyboard and hides results, which
        // is how clearing the text also dismisses the result panel.
        mEditSearchInput.setOnFocusChangeListener(focusChangeListener);
        mEditSearchInput.addTextChangedListener(textWatcher);
        searchRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Games search gameItemEntitys, zones search areaItemEntityList, and tiers search
        // duanItemEntityList, so the matching builder must run before the dialog is shown.
        searchAdapter = new FuzzySearchAdapter(PopType == 1 ? gameItemEntitys : PopType == 2 ? areaItemEntityList : duanItemEntityList);
        searchRecycleview.setAdapter(searchAdapter);
        // Clearing the text first triggers onTextChanged with length 0, which clears focus and
        // hides the result panel before the pick is handled.
        searchAdapter.setItemClick((data, pos) -> {
            mEditSearchInput.setText("");
            mEditSearchInput.clearFocus();
            if (PopType == 1) {
                SearchGameOnlick(data, pos);
            } else {
                // Zone and tier items carry "left right" values joined by a space (see fillData),
                // so the space is passed as separator and showResult true makes SearchAreaClick
                // report the pick and close.
                SearchAreaClick(data.getValue(), " ", true);
            }
        });
    }


    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                Util.getInstance().showKeyBoard(getActivity(), mEditSearchInput);
            } else {
                Util.closeKeyBoard(getActivity(), mEditSearchInput);
                rl_search.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Drives the result panel: inserting text shows it, emptying the field clears focus so the
     * focus listener hides it, and any non-empty text is passed to the adapter's filter.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after is the number of characters about to be inserted, so deletions never reveal
            // the result panel here.
            if (after > 0) {
                rl_search.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field only clears focus; the delete button and the search icon are not
            // touched in this branch.
            if (s.length() == 0) {
                mEditSearchInput.clearFocus();
            } else {
                // Inside this branch the length is above zero, so the search icon is hidden and
                // the delete button shown.
                iv_search.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                ll_search_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                //开始搜索
                searchAdapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Builds the full game list in display order: a history header (type 1), a hot-games header
     * (type 2), then one entry per game (type 3) sorted by LettersComparator. order 0 attaches the
     * history list to its header; any other value leaves that header with a null list. PopularList
     * must be a fresh list before fillData(3), because fillData appends hot games to it and the
     * hot header keeps this same reference.
     */
    private void initGameScreenData(int order) {
        PopularList = new ArrayList<>();
        HisGameList = new ArrayList<>();
        gameItemEntitys = new ArrayList<>();
        //历史
        HisGameList = getHisGameList();

        //从区服里排游戏数据
        gameItemEntities = fillData(3);

        if (order == 0) {
            gameItemEntitys.add(new ItemEntity(GameID, "", new ArrayList<>(), "历史", null, null, "", 1, null, HisGameList));
        } else {
            gameItemEntitys.add(new ItemEntity(GameID, "", new ArrayList<>(), "历史", null, null, "", 1, null, null));
        }
        gameItemEntitys.add(new ItemEntity(GameID, "", new ArrayList<>(), "热门游戏", null, null, "", 2, PopularList, null));
        Collections.sort(gameItemEntities, new LettersComparator());
        //排名的游戏
        gameItemEntitys.addAll(gameItemEntities);
    }

    /**
     * Shows the letter grid used with order counts, eight letters per row, built from the letters
     * collected by fillData(3).
     */
    private void initZiMu() {
        llZimu.setVisibility(View.VISIBLE);
        recyZiMu.setVisibility(View.VISIBLE);
        tvZiMu.setVisibility(View.VISIBLE);
        //字母排序
        recyZiMu.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        ZiMuAdapter ziMuAdapter = new ZiMuAdapter(letters);
        recyZiMu.setAdapter(ziMuAdapter);
        ziMuAdapter.setOnRecycleViewListener(new ZiMuAdapter.OnRecycleViewListener() {
            @Override
            public void onItemClick(View view, int position, List<HeroEntity> letters) {
                //获取字母滑动需要的position
                int position2 = -1;
                // Linear scan from the top; the two headers come first but carry "历史" and "热门游戏"
                // as sort letters, so a single letter normally matches the first game under it.
                for (int i = 0; i < gameItemEntitys.size(); i++) {
                    if (gameItemEntitys.get(i).getSortLetters().contains(letters.get(position).getName())) {
                        position2 = i;
                        break;
                    }
                }
                if (gameRecyclerView.getLayoutManager() instanceof LinearLayoutManager){
                    LinearLayoutManager layoutManager = (LinearLayoutManager)gameRecyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(position2,0);
                }
            }
        });
    }


    //历史数据list
    private List<GameEntity> getHisGameList() {
        List<GameEntity> list = DBUtils.getAllGameEntity();
        //逆序
        if (isZeroOrder && list != null && list.size() > 0) {
            List<GameEntity> gameList = new ArrayList<>();
            for (GameZoneServerListBean bean : GameZoneServerList) {
                for (GameEntity entity : list) {
                    // Server-list IDs are numeric while stored history IDs are strings, hence the
                    // + "" conversion before comparing.
                    if (entity.getGameID().equals(bean.getGameID() + "")) {
                        gameList.add(entity);
                    }
                }
            }
            Collections.reverse(gameList);
            return gameList;
        } else {
            Collections.reverse(list);
            return list;
        }


    }

    //历史数据
    private void saveHisGameList(GameEntity gameEntity) {
        // History writes go straight to the database; the in-memory HisGameList is not updated
        // here.
        DBUtils.addGameEntity(gameEntity);
    }


    /**
     * local
     *
     * @return 段位
     */
    private List<String> getLeftList(String id) {
        if (id.equals("107")) {
            return Arrays.asList("青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者");
        } else if (id.equals("156")) {
            return Arrays.asList("黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
        }
        return new ArrayList<>();
    }

    /**
     * @return 根据段位数据定制
     */

    public TaskRelatedPop setDuanData() {
        duanItemEntityList = fillData(5);
        if (GameID.equals("107")) {
            allRightList = new ArrayList<>();
            AreaLeftList = getLeftList(GameID);
            for (String s : AreaLeftList) {
                List<AreaRightEntity> a = new ArrayList<>();
                for (GameTierBean.TierListBean tierListBean : mCurrentDuanTierList) {
                    // Containment rather than equality lets several server tiers fall under one
                    // fixed label, so one left entry can show more than one right header.
                    if (tierListBean.getTierName().contains(s)) {
                        List<AreaEntity> list = new ArrayList<>();
                        for (int i = 0; i < tierListBean.getLevelList().size(); i++) {
                            list.add(new AreaEntity("", "", tierListBean.getLevelList().get(i).getLevelName()));
                        }
                        a.add(new AreaRightEntity(tierListBean.getTierName(), GameID, list));
                    }
                }
                allRightList.add(a);
            }
        } else if (GameID.equals("156")&&dlype==0) {
            allRightList = new ArrayList<>();
            AreaLeftList = getLeftList(GameID);
            //重新过滤
            for (String s : AreaLeftList) {
                List<AreaRightEntity> a = new ArrayList<>();
                for (GameTierBean.TierListBean tierListBean : mCurrentDuanTierList) {
                    if (tierListBean.getTierName().contains(s)) {
                        List<AreaEntity> list = new ArrayList<>();
                        String tier = tierListBean.getTierName();
                        for (int i = 0; i < tierListBean.getLevelList().size(); i++) {
                            list.add(new AreaEntity("", GameID, tierListBean.getLevelList().get(i).getLevelName()));
                        }
                        if (tier.equals("大师")) {
                            a.add(new AreaRightEntity(tierListBean.getTierName(), GameID, list));
                        } else {
                            a.add(new AreaRightEntity(tier, GameID, list));
                        }
                    }
                }
                allRightList.add(a);
            }
        } else {
            AreaLeftList = new ArrayList<>();
            allRightList = new ArrayList<>();
            for (GameTierBean.TierListBean tierListBean : mCurrentDuanTierList) {
                // For game "100" the tier "白金" is shown on the left as "铂金"; the right header is
                // renamed the same way further down so both panes agree.
                if(GameID.equals("100")){
                    if(tierListBean.getTierName().equals("白金")){
                        AreaLeftList.add("铂金");
                    }else{
                        AreaLeftList.add(tierListBean.getTierName());
                    }
                }else{
                    AreaLeftList.add(tierListBean.getTierName());
                }
                
                List<AreaRightEntity> a = new ArrayList<>();
                List<AreaEntity> list1 = new ArrayList<>();
                String tier = tierListBean.getTierName();
                // With PopType 3 (current tier), several games collapse their top tier into a
                // single fixed level entry instead of the server's level list, as handled case by
                // case below.
                if (GameID.equals("133") && PopType == 3) {
                    for (int i = 0; i < tierListBean.getLevelList().size(); i++) {
                        list1.add(new AreaEntity("", GameID, tierListBean.getLevelList().get(i).getLevelName()));
                    }
                    if (tier.equals("大师")) {
                        a.add(new AreaRightEntity(tierListBean.getTierName(), GameID, list1));
                    } else {
                        a.add(new AreaRightEntity(tier, GameID, list1));
                    }
                } else if (GameID.equals("101") && PopType == 3) {
                    for (int i = 0; i < tierListBean.getLevelList().size(); i++) {
                        list1.add(new AreaEntity("", GameID, tierListBean.getLevelList().get(i).getLevelName()));

                    }
                    a.add(new AreaRightEntity(tier, GameID, list1));
                } else if (GameID.equals("100") && tier.equals("大师") && PopType == 3) {
                    AreaRightEntity areaRightEntity = new AreaRightEntity(tier, GameID, list1);
                    areaRightEntity.setItemType(1);
                    list1.add(new AreaEntity("", GameID, "大师（包含大师/宗师/王者）"));
                    a.add(areaRightEntity);//特殊item样式
                } else if (GameID.equals("121") && tier.equals("车神") && PopType == 3) {
                    list1.add(new AreaEntity("", GameID, "车神"));
                    a.add(new AreaRightEntity(tier, GameID, list1));
                } else if (GameID.equals("124") && tier.equals("王牌") && PopType == 3) {
                    list1.add(new AreaEntity("", GameID, "王牌"));
                    a.add(new AreaRightEntity(tier, GameID, list1));
                } else if ((GameID.equals("138") || GameID.equals("239")) && tier.equals("大师") && PopType == 3) {
                    list1.add(new AreaEntity("", GameID, "大师"));
                    a.add(new AreaRightEntity(tier, GameID, list1));
                } else if (GameID.equals("136") && tier.equals("大师") && PopType == 3) {
                    for (int i = 0; i < tierListBean.getLevelList().size(); i++) {
                        list1.add(new AreaEntity("", GameID, tierListBean.getLevelList().get(i).getLevelName()));
                    }
                    a.add(new AreaRightEntity(tierListBean.getTierName(), GameID, list1));
                } else if (GameID.equals("110") && tier.equals("超影") && PopType == 3) {
                    list1.add(new AreaEntity("", GameID, "超影"));
                    a.add(new AreaRightEntity(tier, GameID, list1));
                } else {

                    for (int i = 0; i < tierListBean.getLevelList().size(); i++) {
                        list1.add(new AreaEntity("", GameID, tierListBean.getLevelList().get(i).getLevelName()));

                    }
                    // For the target-tier popup (PopType 4), the master header is renamed to the
                    // combined label for all games except "156", "136" and "133".
                    if (PopType == 4 && tierListBean.getTierName().equals("大师") && !GameID.equals("156") && !GameID.equals("136") && !GameID.equals("133")) {
                        a.add(new AreaRightEntity("大师（包含大师/宗师/王者）", GameID, list1));
                    } else if(GameID.equals("100") && tier.equals("白金")){
                        a.add(new AreaRightEntity("铂金", GameID, list1));
                    } else {
                        if ((GameID.equals("156") || GameID.equals("136") || GameID.equals("133")) && tier.equals("大师") && PopType == 4) {
                            a.add(new AreaRightEntity(tierListBean.getTierName(), GameID, list1));
                        } else {
                            a.add(new AreaRightEntity(tierListBean.getTierName(), GameID, list1));
                        }

                    }
                }
                allRightList.add(a);
            }
        }
        return this;
    }


    /**
     * fillData(4) also rebuilds AreaLeftList and replaces AreaZoneList with its adjusted form, so
     * it must run before allRightList is built from AreaZoneList.
     */
    private void initAreaScreenData() {
        //筛选区服
        areaItemEntityList = fillData(4);
    }

    /**
     * Sets up the game list; gameItemEntitys must already be built by initParms. With
     * showOrderNums, orderCountGame must be non-null, its counts are summed into the title, and
     * the letter grid is shown. Otherwise a plain list titled for game choice is used.
     */
    private void initGameScreenView() { 
        //筛选游戏
        gameItem.setVisibility(View.VISIBLE);
        if(showOrderNums){
            int orderAllCount = 0;
            for (int i = 0; i < orderCountGame.size(); i++) {
                // Counts arrive as strings; Integer.parseInt throws NumberFormatException on a
                // non-numeric value. Example: counts "3" and "5" give the title "当前8个订单".
                count2 = Integer.parseInt(orderCountGame.get(i).getICount());
                orderAllCount += count2;
            }
            tvClean.setVisibility(View.VISIBLE);
            title.setText("当前"+orderAllCount+"个订单");
            mAdapter = new AZListAdapter(gameItemEntitys, orderCountGame, getActivity(), 1 ,letters);
            initZiMu();
        }else {
            title.setText("选择游戏");
            mAdapter = new AZListAdapter(gameItemEntitys, getActivity());
        }
        
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        AZTitleDecoration mTitleDecoration = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(getContext()));
        gameRecyclerView.addItemDecoration(mTitleDecoration);
        gameRecyclerView.setAdapter(mAdapter);
        //侧边字母栏滑动
        mSideBarView.setOnLetterChangeListener(letterChangeListener);
        //根据a-z排序，获取拼音首字母的list
        if(pei&&gameItemEntitys!=null){
            List<String> letters = new ArrayList<>();
            List<String> letterList1 = Arrays.asList(getContext().getResources().getStringArray(R.array.slide_bar_value_list));
            for (ItemEntity bean : gameItemEntitys) {
                if (TextUtils.isEmpty(bean.getSortLetters())) {
                    continue;
                }
                String letter = bean.getSortLetters().substring(0, 1);
                if (!letters.contains(letter)) {
                    letters.add(letter);
                }
            }
            mSideBarView.setPei(true);
            mSideBarView.setLetters(letters);
        }
        mAdapter.setOnClick((data, pos) -> SearchGameOnlick(data, pos));
        // Clearing history empties the adapter's history row and deletes each stored game by ID;
        // it does nothing when the history list is empty.
        tvClean.setOnClickListener(v -> {
            if (HisGameList.size() > 0) {
                mAdapter.cleanHis();
                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < HisGameList.size(); i++) {
                    DBUtils.deleteGameEntity(HisGameList.get(i).getGameID());
                }
            }
        });
        // The clear button is visible only while the first row, the history header, is at the top;
        // it turns invisible once any later row is first.
        gameRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = ((LinearLayoutManager) gameRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (position > 0) {
                    tvClean.setVisibility(View.INVISIBLE);
                } else {
                    tvClean.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Smooth scroller that brings the previously selected right group (mSelectRightPos) to the top
     * when the two-pane picker opens.
     */
    TopSmoothScroller mTopScroller;

    /**
     * 筛选区服
     */
    private void initAreaScreenView() {

        LogUtil.e("mSelectLeftPos=" + mSelectLeftPos + "\tmSelectRightPos=" + mSelectRightPos + "\tmSelectRightItemPos=" + mSelectRightItemPos);
        mSideBarView.setVisibility(View.GONE);
        title.setText(PopType == 2 ? "选择区服" + (TextUtils.isEmpty(gameName) ? "" : "(" + gameName + ")") :
                (PopType == 3 ? "当前段位" : "目标段位"));
        if(!"".equals(mytitle)){
            title.setText(mytitle);
        }
        AreaLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        AreaRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        areaLeftPopAdapter = new AreaLeftPopAdapter();
        AreaLeftRecyclerView.setAdapter(areaLeftPopAdapter);//区服筛选 左
        areaRightPopAdapter = new AreaRightPopAdapter(getContext(), rightItemState, leftState);
        AreaRightRecyclerView.setAdapter(areaRightPopAdapter);//区服筛选 右
    
        rl_screen.setVisibility(View.VISIBLE);
        if (mSelectLeftPos >= allRightList.size()) {
            mSelectLeftPos = allRightList.size() - 1;

        }
        leftState.setPos(mSelectLeftPos);
        leftState.setPostion(mSelectLeftPos+"");
        rightState.setPos(mSelectRightPos);
        rightItemState.setPos(mSelectRightItemPos);
        AreaRightList = allRightList.get(mSelectLeftPos);
        areaLeftPopAdapter.setLists(AreaLeftList, leftState);
        areaRightPopAdapter.setLists(AreaRightList, rightState);
        mTopScroller = new TopSmoothScroller(getActivity());
        mTopScroller.setTargetPosition(mSelectRightPos);
        // Switching the left column replaces AreaRightList but keeps rightState, so the right
        // group index carries over to the new list.
        areaLeftPopAdapter.setOnClick(new MyClickListener<String>() {
            @Override
            public void onClick(String data, int pos) {
                mSelectLeftPos = pos;
                leftState.setPos(pos);
                areaRightPopAdapter.setLists(AreaRightList = allRightList.get(pos), rightState);
                areaLeftPopAdapter.notifyDataSetChanged();
                // Under the range rule, left positions on the allowed side of leftStartPos pass 1
                // and the rest pass 4 to setRightAdapterNpress. With checkGradeType 1, pos 3 and
                // leftStartPos 2 pass 1, and pos 1 passes 4.
                if (isRangeRule()) {
                    //上下不可点
                    if (checkGradeType == 1) {
                        // 可点上方 不可点下方
                        setRightAdapterNpress(pos >= leftStartPos ? 1 : 4);
                    } else {
                        setRightAdapterNpress(pos <= leftStartPos ? 1 : 4);
                    }

                }
            }
        });
        areaRightPopAdapter.setOnClick((data, pos) -> {
            //区服数据
            areaRightPopAdapter.notifyDataSetChanged();
            // For tier picks in games "156" and "107" the result reads "rightHeader/item", because
            // one left label can hold several headers. In all other cases it reads
            // "leftLabel/item"; for example left "电信" and server "一区" give "电信/一区".
            String s1 = (GameID.equals("156") && (PopType == 3 || PopType == 4)) ? (AreaRightList.get(rightState.getPos()).getHeadTitle() + "/" + data.getServerName())
                    : ((GameID.equals("107") && (PopType == 3 || PopType == 4)) ? (AreaRightList.get(rightState.getPos()).getHeadTitle() + "/" + data.getServerName()) : (AreaLeftList.get(leftState.getPos()) + "/" + data.getServerName()));
            if (taskClick != null) {
                // split[0] is the left or header part, which is then compared with the user's
                // allowed zones.
                String[] split = s1.split("/");
                // tag2 comes from setRoomParms; 1 checks against zoneList2 when the job game
                // equals gameId, and 2 checks against each killer's zone list for that game.
                if (tag2 == 1) {
                    if (isLimit == 1) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        if (jdGame == gameId) {
                            for (int i = 0; i < zoneList2.size(); i++) {
                                stringBuilder2.append(zoneList2.get(i) + " ");
                                String name = "";
                                // The two WeChat platform labels are reduced to their platform
                                // name before comparison, so they can match zones stored under
                                // that shorter name.
                                if (split[0].equals("苹果微信")) {
                                    name = "苹果";
                                } else if (split[0].equals("安卓微信")) {
                                    name = "安卓";
                                }
                                if (!name.equals("")) {
                                    split[0] = name;
                                }
                                LogUtil.e("区服选择"+zoneList2.toString() +","+ split[0].replaceAll("[^\u4e00-\u9fa5]", "") + zoneList2.contains("电信"));
                                // replaceAll strips every character outside the common CJK range,
                                // so a label like "电信1区" is compared as "电信区".
                                if (zoneList2.contains(split[0].replaceAll("[^\u4e00-\u9fa5]", ""))) {
                                    isNext = true;
                                } else {
                                    isNext = false;
                                }
                            }
                            if (isNext == false) {
                                ToastUtils.showShort("用户已设置接单区服为:" + stringBuilder2);
                                // Returning here skips both the listener call and closeDialog, so
                                // the dialog stays open after the toast.
                                return;
                            }
                        }


                    }
                } else if (tag2 == 2) {
                    if (isLimit == 1) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        for (int j = 0; j < killers.size(); j++) {
                            String str = killers.get(j).getZone();
                            // zoneList3 is rebuilt for each killer: a zone string split on "|",
                            // else on spaces, else taken whole, and an empty string when the zone
                            // is empty.
                            zoneList3.clear();
                            if (!TextUtils.isEmpty(str)) {
                                if (str.contains("|")) {
                                    String[] mStrings3 = str.split("\\|");
                                    for (int i = 0; i < mStrings3.length; i++) {
                                        zoneList3.add(mStrings3[i]);
                                    }
                                } else if (str.contains(" ")) {
                                    String[] mStrings3 = str.split(" ");
                                    for (int i = 0; i < mStrings3.length; i++) {
                                        zoneList3.add(mStrings3[i]);
                                    }
                                } else {
                                    zoneList3.add(str);
                                }
                            } else {
                                zoneList3.add("");
                            }
                            // Only killers for this game with a non-empty zone are checked; the
                            // first mismatch adds that killer's zones to the toast text and stops
                            // the loop.
                            if (killers.get(j).getGameID1() == gameId && !TextUtils.isEmpty(str)) {
                                String name = "";
                                if (split[0].equals("苹果微信")) {
                                    name = "苹果";
                                } else if (split[0].equals("安卓微信")) {
                                    name = "安卓";
                                }
                                if (!name.equals("")) {
                                    split[0] = name;
                                }
                                if (zoneList3.contains(split[0].replaceAll("[^\u4e00-\u9fa5]", ""))) {
                                    isNext = true;
                                } else {
                                    isNext = false;
                                    if (str.contains("|")) {
                                        String[] mStrings4 = str.split("\\|");
                                        for (int i = 0; i < mStrings4.length; i++) {
                                            stringBuilder2.append(mStrings4[i] + " ");
                                        }
                                    } else {
                                        stringBuilder2.append(str);
                                    }
                                    break;
                                }

                            }
                        }
                        if (isNext == false) {
                            ToastUtils.showShort("用户已设置接单区服为:" + stringBuilder2);
                            return;
                        }
                    }


                }

                // The chosen item is annotated with its left label, right header and item name
                // before being handed to the listener together with the three positions.
                data.setLeftValue(areaLeftPopAdapter.getLists().get(mSelectLeftPos));
                data.setRightHeadValue(AreaRightList.get(rightState.getPos()).getHeadTitle());
                data.setRightItemValue(data.getServerName());
                LogUtil.e("areaLeft:" + data.getLeftValue() + "\tRightHead:" + data.getRightHeadValue() + "\tRightItem:" + data.getRightItemValue());
                taskClick.onClick(data, s1, leftState.getPos(), rightState.getPos(), rightItemState.getPos());
            }
            // The dialog closes after any accepted pick, even when no taskClick listener is set.
            if (close) {
                closeDialog();
            }
        });
    

        // The left side is set first because setLeftRankClick replaces AreaRightList, which
        // setRightListRangeClick then scans.
        if (isRangeRule()) {
            setLeftRankClick();
            setRightListRangeClick();
        }
        // Any exception from starting the scroll is ignored, so the dialog still opens without the
        // initial scroll.
        try {
            AreaRightRecyclerView.getLayoutManager().startSmoothScroll(mTopScroller);
        } catch (Exception e) {
        }


    }

    /**
     * Right-side range boundary: the group index and item index inside it, filled by
     * setRightListRangeClick when the header and level named in otherCheckValue are found;
     * otherwise they keep 0 and 5.
     */
    int rangeRight1 = 0;
    int rangeRight2 = 5;
    int leftStartPos = 0;
    String leftValue = "";
    String rightValue = "";

    /**
     * The range rule applies only when a grade type was given and the check value holds a space
     * separating the left and right parts.
     */
    private boolean isRangeRule() {
        return checkGradeType != -1 && !TextUtils.isEmpty(otherCheckValue) && otherCheckValue.contains(" ");
    }

    /**
     * Splits otherCheckValue at its spaces into leftValue and rightValue and selects the first
     * left label contained in leftValue. With labels [青铜, 白银, 黄金] and a leftValue containing "黄金",
     * index 2 is selected. Type 1 marks positions 2 to the end for the left adapter; other types
     * mark 0 to 2. With no match, leftStartPos keeps its earlier value and the range runs over the
     * whole list.
     */
    private void setLeftRankClick() {
        int leftEndPos = AreaLeftList.size() - 1;
        //不可点区间的起点，只在checkGradeType == 1时从选中段位开始
        int noPressStartPos = 0;

        String[] split = otherCheckValue.split(" ");
        leftValue = split[0];
        rightValue = split[1];
        //设置左边
        for (int i = 0; i < AreaLeftList.size(); i++) {
            if (leftValue.contains(AreaLeftList.get(i))) {
                leftStartPos = i;
                mSelectLeftPos = i;
                if (checkGradeType == 1) {
                    //可点上方 不可点下方
                    leftEndPos = AreaLeftList.size() - 1;
                    noPressStartPos = i;
                } else {
                    leftEndPos = i;
                }
                break;
            }
        }
        leftState.setPos(mSelectLeftPos);
        areaLeftPopAdapter.setNoPress(true, checkGradeType, noPressStartPos, leftEndPos, GameID, "", "");
        areaLeftPopAdapter.notifyDataSetChanged();
        areaRightPopAdapter.setLists(AreaRightList = allRightList.get(mSelectLeftPos), rightState);
    }

    /**
     * Finds the right group whose header equals leftValue and, inside it, the level equal to
     * rightValue. A later matching header overwrites an earlier one because the outer loop does
     * not stop. It then applies the pressable range with mode 1.
     */
    private void setRightListRangeClick() {
        if (AreaRightList != null && AreaRightList.size() > 0) {
            for (int i = 0; i < AreaRightList.size(); i++) {
                AreaRightEntity rightEntity = AreaRightList.get(i);
                if (leftValue.equals(rightEntity.getHeadTitle())) {
                    //设置右边head
                    rangeRight1 = i;
                    //设置右边item
                    for (int j = 0; j < rightEntity.getList().size(); j++) {
                        if (rightEntity.getList().get(j).getServerName().equals(rightValue)) {
                            rangeRight2 = j;
                            break;
                        }
                    }
                }
            }
            setRightAdapterNpress(1);
        }
    }

    /**
     * pos is the mode computed by the caller; the other limits are passed as fixed values
     * alongside the range from setRightListRangeClick.
     */
    private void setRightAdapterNpress(int pos) {
        areaRightPopAdapter.setNoPres(true, false, checkGradeType, pos, -1, rangeRight1, rangeRight2, 99, 99, GameID, "", "");
    }

    /**
     * Honors setCloseDialog(false), which keeps the dialog open after a pick;
     * dismissAllowingStateLoss also works after the host's state has been saved.
     */
    private void closeDialog() {
        if (close) {
            dismissAllowingStateLoss();
        }
    }

    /***
     * 返回所有右边list数据,单个单个返回
     */
    public TaskRelatedPop setAllRightList() {
        initAreaScreenData();
        allRightList = new ArrayList<>();
        for (int i = 0; i < AreaZoneList.size(); i++) {
            allRightList.add(setAreaRightList(i));
        }
        return this;
    }

    /***
     * 返回单个list数据，根据分段切割 , 107 每段15，其他1000
     */
    private List<AreaRightEntity> setAreaRightList(int k) {
        List<AreaRightEntity> areaRightEntityList = new ArrayList<>();
        List<AreaEntity> areaEntityList = new ArrayList<>();
        List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverList = AreaZoneList.get(k).getServerList();
        int a = 1;//设置headTile
        int b = 0;//分段截取值
        for (GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean : serverList) {
            AreaEntity zoneServerListBean = new AreaEntity(serverListBean.getServerName(), serverListBean.getCode(), serverListBean.getServerName());
            if (serverListBean.getServerName().equals("默认服")) {
                areaEntityList.add(zoneServerListBean);
                //视为特殊模式合集
                areaRightEntityList.add(new AreaRightEntity("", GameID, areaEntityList));
                areaEntityList = new ArrayList<>();
                continue;
            }
            ++b;
            // b counts servers in the current group, so the MaxSection-th server closes it and a
            // counts the groups closed so far.
            if (b == MaxSection) {
                //区间模式
                String headtitle = (areaEntityList.isEmpty() ? serverListBean.getServerName() : areaEntityList.get(0).getServerName()) + "-" + serverListBean.getServerName();
                areaEntityList.add(zoneServerListBean);
                areaRightEntityList.add(new AreaRightEntity(headtitle, GameID, areaEntityList));
                ++a;//记录截取的层
                areaEntityList = new ArrayList<>();
                b = 0;
            } else {
                areaEntityList.add(zoneServerListBean);
                // The trailing partial group is flushed when the last server of the list is
                // reached, found by comparing indexOf with the last index.
                if (serverList.indexOf(serverListBean) == serverList.size() - 1) {
                    String headtitle = "";
                    if (GameID.equals("107")) {
                        //107 专属head title规则
                        int l = a * 15 - 14;
                        int s = areaEntityList.size();//缺失个数
                        int length1 = l < serverList.size() ? l : (serverList.size() - 1);
                        int length2 = (l + s) < serverList.size() ? (l + s) : (serverList.size() - 1);
                        headtitle = serverList.get(length1).getServerName() + "-" + serverList.get(length2).getServerName();
                    }
                    areaRightEntityList.add(new AreaRightEntity(headtitle, GameID, areaEntityList));
                    areaEntityList = new ArrayList<>();
                }
            }
        }
        return areaRightEntityList;
    }

    public TaskRelatedPop setAreaZoneList(List<GameZoneServerListBean.ZoneListBean> list) {
        AreaZoneList = list;
        return this;
    }

    /*重新拼接数据，分片处理*/
    private List<ItemEntity> fillData(int datatype) {
        List<ItemEntity> list = new ArrayList<>();
        if (datatype == 3) {
            //排名的
            List<String> mLetters = new ArrayList<>();
            for (GameZoneServerListBean gameZoneServerListBean : GameZoneServerList) {
                // Hot games are appended to the shared PopularList, which initGameScreenData must
                // have created beforehand.
                if (gameZoneServerListBean.getIsHot() == 1) {
                    GameEntity hotBean = new GameEntity(gameZoneServerListBean.getGameName(), gameZoneServerListBean.getGameID() + "", gameZoneServerListBean.getICON());
                    PopularList.add(hotBean);
                }
                String gameName = gameZoneServerListBean.getGameName();
                List<String> gamePinYin = new ArrayList<>();
                List<String> gamePinYinList = new ArrayList<>();
                List<String> searchNameList = new ArrayList<>(); //支持搜索多维度
                // A comma-separated search name gives one search entry per part; otherwise the
                // display name is the only search entry.
                if (gameZoneServerListBean.getSearchName().contains(",")) {
                    String[] searchName = gameZoneServerListBean.getSearchName().split(",");
                    searchNameList.addAll(Arrays.asList(searchName));
                } else {
                    searchNameList.add(gameName);
                }
                //填充拼音首字母list 和搜索list
                if (!searchNameList.isEmpty()) {
                    for (String s : searchNameList) {
                        gamePinYin.add(PinyinUtil.getPinYin(s));
                        gamePinYinList.addAll(PinyinUtil.getPinYinList(s));
                    }
                }

                String firstLetter = "";
                if (!gamePinYinList.isEmpty()) {
                    String substring = gamePinYinList.get(0).substring(0, 1).toUpperCase();
                    if (substring.matches("[A-Z]")) {
                        firstLetter = substring.toUpperCase();
                        if (!mLetters.contains(firstLetter)) {
                            mLetters.add(firstLetter);
                        }
                    }
                }
                Collections.sort(mLetters);
                // The letters list used by the letter grid is rebuilt from the sorted,
                // de-duplicated first letters on each pass, so after the loop it covers every
                // game.
                letters = new ArrayList<>();
                Collections.sort(mLetters);
                for (String letter : mLetters) {
                    letters.add(new HeroEntity(letter, false));
                }

                list.add(new ItemEntity(gameZoneServerListBean.getGameID() + "", gameName, searchNameList, firstLetter, gamePinYinList, gamePinYin, gameZoneServerListBean.getICON(), datatype, null, null));
            }
            // In companion mode PopularList keeps only the four listed game IDs; i-- compensates
            // for the shift after removal so that the next element is not skipped.
            if (pei) {
                //陪玩热门只保留这几个游戏
                for (int i = 0; i < PopularList.size(); i++) {
                    if (PopularList.get(i).getGameID().equals("107") || PopularList.get(i).getGameID().equals("100")||PopularList.get(i).getGameID().equals("156")||PopularList.get(i).getGameID().equals("124")) {
                    } else {
                        PopularList.remove(i);
                        i--;
                    }
                }
            }
        } else if (datatype == 4) {
            //区服
            List<AreaEntity> a = new ArrayList<>();
            // The adjusted zone list replaces AreaZoneList, and AreaLeftList is rebuilt from it,
            // one label per zone, including zones without servers.
            AreaZoneList = Util.getInstance().adjustmentAreaList(AreaZoneList);
            AreaLeftList = new ArrayList<>();
            for (GameZoneServerListBean.ZoneListBean zoneListBean : AreaZoneList) {
                String zoneName = zoneListBean.getZoneName();
                AreaLeftList.add(zoneName);
                if (zoneListBean.getServerList() != null && zoneListBean.getServerList().size() > 0) {
                    for (GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean : zoneListBean.getServerList()) {
                        // Zone and server are joined with a space; SearchAreaClick splits search
                        // picks on that same space to recover both parts.
                        String area = zoneName + " " + serverListBean.getServerName();
                        a.add(new AreaEntity(area, serverListBean.getCode(), serverListBean.getServerName()));
                    }
                }

            }
            for (AreaEntity entity : a) {
                List<String> gamePinYinList = PinyinUtil.getPinYinList(entity.getZoneServerName());
                List<String> gamePinYin = new ArrayList<>();
                List<String> searchNameList = new ArrayList<>();
                searchNameList.add(entity.getZoneServerName());
                gamePinYin.add(PinyinUtil.getPinYin(entity.getZoneServerName()));
                String letters = "";
                if (gamePinYinList != null && !gamePinYinList.isEmpty()) {
                    String substring = gamePinYinList.get(0).substring(0, 1).toUpperCase();
                    if (substring.matches("[A-Z]")) {
                        letters = substring.toUpperCase();

                    }
                }
                list.add(new ItemEntity(GameID, entity.getZoneServerID(), entity.getZoneServerName(), searchNameList, letters, gamePinYinList, gamePinYin, datatype));
            }
        } else if (datatype == 5) {
            //段位
            for (GameTierBean.TierListBean tierListBean : mCurrentDuanTierList) {
                for (GameTierBean.TierListBean.LevelListBean leveListBean : tierListBean.getLevelList()) {
                    // Tier and level are joined with a space, matching the separator that
                    // SearchAreaClick and setCheckValue use.
                    String duan = tierListBean.getTierName() + " " + leveListBean.getLevelName();
                    List<String> gamePinYin = new ArrayList<>();
                    gamePinYin.add(duan);
                    List<String> gamePinYinList = PinyinUtil.getPinYinList(duan);
                    List<String> searchNameList = new ArrayList<>();
                    searchNameList.add(PinyinUtil.getPinYin(duan));
                    String letters = "";
                    if (gamePinYinList != null && !gamePinYinList.isEmpty()) {
                        String substring = gamePinYinList.get(0).substring(0, 1).toUpperCase();
                        if (substring.matches("[A-Z]")) {
                            letters = substring.toUpperCase();

                        }
                    }
                    ItemEntity itemEntity;
                    list.add(itemEntity = new ItemEntity(GameID, duan, gamePinYin, letters, gamePinYinList, searchNameList, datatype));
                }
            }
        }
        return list;
    }


    /**
     * 点击进入区服页面（继续）
     */
    private void SearchGameOnlick(ItemEntity data, int pos) {
        LogUtil.e("SearchGameOnlick:" + data.getmGameName());
        mGameOnClick.onClick(data, pos);//游戏接口点击
        if (data.getmItemType() == 1) {
            //保存历史数据
            saveHisGameList(data.getmHisList().get(pos));
        } else if (data.getmItemType() == 2) {
            saveHisGameList(data.getmPopularList().get(pos));
        } else {
            saveHisGameList(new GameEntity(data.getValue(), data.getmGameID(), data.getmUrl()));
        }
        closeDialog();
    }

    
    /***
     * 点击进入区
     */
    private void SearchAreaClick(String s, String stag, boolean showResult) {
        if (s.contains(stag)) {
            // The first split uses the first separator; the loop then prefers the longest left
            // label that s starts with plus stag. With labels [A, A B] and s "A B C", the result
            // is left "A B" and right "C".
            String[] split = s.split(stag, 2);
            String s2 = split[0];//区
            String s3 = split[1];//服务器
            for (String left : AreaLeftList) {
                if (left.length() > s2.length() && s.startsWith(left + stag)) {
                    s2 = left;
                    s3 = s.substring(left.length() + stag.length());
                }
            }
            if (!TextUtils.isEmpty(s2)) {
                // Tier picks for "107" and "156" use the first left label contained in the tier
                // name, because their left labels group several tiers; all other cases need an
                // exact label.
                if ((GameID.equals("107") || GameID.equals("156")) && (PopType == 3 || PopType == 4)) {
                    for (String s1 : AreaLeftList) {
                        if (s2.contains(s1)) {
                            mSelectLeftPos = AreaLeftList.indexOf(s1);
                            break;
                        }
                    }
                } else {
                    mSelectLeftPos = AreaLeftList.indexOf(s2);
                }
            }
            // An unknown left label falls back to the first column. An empty left part leaves the
            // previous mSelectLeftPos in place.
            if (mSelectLeftPos == -1) {
                mSelectLeftPos = 0;
            }
            AreaRightList = allRightList.get(mSelectLeftPos);
            for (AreaRightEntity rightBean : AreaRightList) {
                List<AreaEntity> list = rightBean.getList();
                // In tier modes the header equal to the left part selects the right group; in zone
                // mode the group holding the matching server does (see below).
                if ((PopType == 3 || PopType == 4) && rightBean.getHeadTitle().equals(s2)) {
                    mSelectRightPos = AreaRightList.indexOf(rightBean);
                }
                for (AreaEntity item : list
                ) {
                    if (item.getServerName().equals(s3)) {
                        if (PopType == 2) {
                            mSelectRightPos = AreaRightList.indexOf(rightBean);
                        }
                        mSelectRightItemPos = list.indexOf(item);
                        if (showResult) {
                            item.setLeftValue(s2);
                            item.setRightHeadValue(AreaRightList.get(mSelectRightPos).getHeadTitle());
                            item.setRightItemValue(s3);
                            LogUtil.e("areaLeft:" + s2 + "\tRightHead:" + AreaRightList.get(mSelectRightPos).getHeadTitle() + "\tRightItem:" + s3);
                            taskClick.onClick(item, s2 + "/" + s3, mSelectLeftPos, mSelectRightPos, mSelectRightItemPos);
                            closeDialog();
                        }
                        // Stops at the first item whose name equals the right part, so later
                        // duplicates are never chosen.
                        return;
                    }
                }
            }
        } else {
            // A value without the separator is looked up as a level name across all groups of the
            // first column for games "133" and "101". Each group keeps scanning after a match, so
            // a match in a later group overwrites the item index.
            if (GameID.equals("133") || GameID.equals("101")) {
                mSelectLeftPos = 0;
                mSelectRightPos = 0;
                AreaRightList = allRightList.get(mSelectLeftPos);
                for (AreaRightEntity rightBean : AreaRightList) {
                    List<AreaEntity> list = rightBean.getList();
                    for (AreaEntity item : list
                    ) {
                        if (item.getServerName().equals(s)) {
                            mSelectRightItemPos = rightBean.getList().indexOf(item);
                            break;
                        }
                    }

                }
            } else if (s.equals("大师")) {
                //默认大师
                mSelectLeftPos = AreaLeftList.indexOf("大师");
                mSelectRightPos = 0;
                mSelectRightItemPos = 0;
            }


        }
        LogUtil.e("pos1=" + mSelectLeftPos + "\tpos2=" + mSelectRightPos + "\tpos3=" + mSelectRightItemPos);

    }

    private AreaRightPopAdapter areaRightPopAdapter;
    private AreaLeftPopAdapter areaLeftPopAdapter;

    public void setGameOnClick(MyClickListener<ItemEntity> lis) {
        mGameOnClick = lis;
    }

    /**
     * Delegates to the game adapter, so it works only after the game screen has been created.
     */
    public String getGameData() {
        return mAdapter.getGameData();
    }

    /**
     * str is the "left/right" text of the pick; pos1, pos2 and pos3 are the left, right-group and
     * item indices.
     */
    public interface MyTaskClickListener<T> {
        void onClick(T item, String str, int pos1, int pos2, int pos3);
    }

    public TaskRelatedPop setTaskOnClick(MyTaskClickListener lis) {
        taskClick = lis;
        return this;
    }

    /**
     * Side-bar letter changes scroll the game list so the first item with that letter sits at the
     * top; -1 means no item has the letter and nothing moves.
     */
    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = new AZWaveSideBarView.OnLetterChangeListener() {
        @Override
        public void onLetterChange(String s) {
            int position = mAdapter.getSortLettersFirstPosition(s);
            if (position != -1) {
                if (gameRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) gameRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    gameRecyclerView.getLayoutManager().scrollToPosition(position);
                }
            }
        }
    };

    /**
     * xUtils binds these click handlers to the listed view IDs during injection.
     */
    @Event({R.id.item, R.id.ll_delete, R.id.ll_search_delete})
    private void popOnlick(View view) {
        switch (view.getId()) {
            //取消按钮
            case R.id.item:
                dismissAllowingStateLoss();
                break;

            //搜索框X按钮
            case R.id.ll_delete:
                // While results are visible the delete button only clears the search; otherwise it
                // closes the dialog.
                if (rl_search.isShown()) {
                    mEditSearchInput.setText("");
                    mEditSearchInput.clearFocus();
                } else {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.ll_search_delete:
                mEditSearchInput.setText("");
                mEditSearchInput.clearFocus();
                ll_search_delete.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after the dialog exists; a y equal to the screen height combined with
        // WRAP_CONTENT height pushes the window to the bottom edge.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;//设置Dialog距离底部的距离
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度填满屏
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        params.dimAmount = 0.6f;//设置对话框之外的屏幕的模糊度
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public static TaskRelatedPop creat() {
        return new TaskRelatedPop();
    }

    public TaskRelatedPop setGameZoneServerList(List<GameZoneServerListBean> list) {
        GameZoneServerList = list;
        return this;
    }

    public TaskRelatedPop setCurrentDuanTierList(List<GameTierBean.TierListBean> tierList) {
        mCurrentDuanTierList = tierList;
        return this;
    }

    public TaskRelatedPop setPopType(int Type) {

        PopType = Type;
        return this;
    }

    public TaskRelatedPop isPei(boolean pei) {
        this.pei = pei;
        return this;
    }

    public TaskRelatedPop isZeroOrder(boolean zeroOrder) {
        this.isZeroOrder = zeroOrder;
        return this;
    }

    public TaskRelatedPop showOrderNums(boolean showOrderNums) {
        this.showOrderNums = showOrderNums;
        return this;
    }

    public TaskRelatedPop setOrderCountGame(List<LevelOrderCountGameBean> list) {
        orderCountGame = list;
        return this;
    }

    /**
     * Preselects positions without reporting or closing, so call it after setAllRightList or
     * setDuanData has built the lists it searches.
     */
    public TaskRelatedPop setCheckValue(String valueString) {
        SearchAreaClick(valueString, " ", false);
        return this;
    }

    /**
     * MaxSection is derived here, so setGameID must come before setAllRightList for the grouping
     * to use the right size.
     */
    public TaskRelatedPop setGameID(String s) {
        GameID = s;
        MaxSection = GameID.equals("107") ? 15 : 1000;
        return this;
    }
    public TaskRelatedPop setDailiantype(int type) {
        dlype = type;
        return this;
    }

    /**
     * @param flag 点击场景之后是否关闭弹窗（防止多级弹窗 造成尴尬情况）
     * @return
     */
    public TaskRelatedPop setCloseDialog(boolean flag) {
        close = flag;
        return this;
    }


    /**
     * Restores a previous selection; initAreaScreenView clamps the left index and scrolls the
     * right list to pos2.
     */
    public TaskRelatedPop setCheckPos(int pos1, int pos2, int pos3) {
        mSelectLeftPos = pos1;
        mSelectRightPos = pos2;
        mSelectRightItemPos = pos3;
        return this;
    }
    /**
     * tag selects the zone-limit check mode used by the right-list click (1 or 2); jd_game and
     * game are compared in mode 1.
     */
    public TaskRelatedPop setRoomParms(int tag, int jd_game, int game) {
        this.tag2 = tag;
        this.jdGame = jd_game;
        this.gameId = game;
        return this;
    }
    /**
     * Holds the current item's parsed count while initGameScreenView sums order counts.
     */
    private int count2=0;
    private int tag2;
    /**
     * Builds the game list including history; required before showing PopType 1 because
     * initGameScreenView reads gameItemEntitys.
     */
    public TaskRelatedPop initParms() {
        initGameScreenData(0);
        return this;
    }
    
    @Override
    public void show(FragmentManager manager, String tag) {
        LogUtil.e("removeShow");
        // A separate transaction removes this fragment from the manager before show adds it again
        // under the given tag.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }
}
