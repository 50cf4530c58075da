/*
 * Runs a full-screen picker in one of four modes read from the "PopType" intent extra: game choice
 * (1), zone and server choice (2), and current or target tier choice (3 and 4). The data setters
 * turn the incoming lists into a left column (AreaLeftList) and, for each left entry, a list of
 * titled groups (allRightList). They also store the starting selection in mSelectLeftPos,
 * mSelectRightPos and mSelectRightItemPos. The view setup then copies that selection into State
 * objects shared with the adapters, so the data must be built before the views. A pick from the
 * lists or from the fuzzy search box goes to mGameOnClick or mAreaOnClick, and the picker then
 * closes.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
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
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_pop)
public class ReleaseScreenAc extends BaseActivity {
    /**
     * Number of counted servers per right-hand group in zone mode. Set to 15 when GameID is "107"
     * and to 1000 otherwise, so other games rarely get more than one group per zone.
     */
    private int MaxSection = 15;
    private List<GameZoneServerListBean> GameZoneServerList;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    private List<GameTierBean.TierListBean> mCurrentDuanTierList;
    /**
     * gameItemEntities holds the sorted game rows before the header rows are added in front.
     * areaItemEntityList is the search source in zone mode.
     */
    private List<ItemEntity> gameItemEntities, areaItemEntityList;
    /**
     * Indexed like AreaLeftList: entry i is the list of titled groups shown on the right when left
     * row i is selected.
     */
    private List<List<AreaRightEntity>> allRightList;
    private List<GameEntity> PopularList, HisGameList;
    private List<AreaRightEntity> AreaRightList;
    private List<String> AreaLeftList;
    /**
     * Selection as left index, group index inside the right list, and item index inside that
     * group. The item index -1 means no item is chosen yet, and the setters treat it as a signal
     * to work out positions from text.
     */
    private int mSelectLeftPos = 0, mSelectRightPos = 0, mSelectRightItemPos = -1;
    /**
     * Fixed left-column names, used only in tier modes when GameID is "107". Each tier whose name
     * contains one of these names is grouped under it.
     */
    private String[] ArrayWZduan = {"青铜", "白银", "黄金", "铂金", "钻石", "星耀", "最强王者"};

    private MyClickListener<ItemEntity> mGameOnClick;
    private ReleaseScreenPopup.MyAreaClickListener mAreaOnClick;
    /**
     * rightState is handed to the right adapter through setLists. rightItemState and leftState go
     * to its constructor, so the adapters and this class read and write the same positions.
     */
    private State rightState = new State<AreaEntity>();
    private State rightItemState = new State<AreaEntity>();
    private State leftState = new State<String>();

    /**
     * PopType 1 游戏选择
     * PopType 2 区服选择
     * PopType 3 段位选择--当前段位
     * PopType 4 段位选择--目标段位
     */
    private int PopType = 1;
    /**
     * Compared against fixed ids throughout to pick layouts, group sizes and default tier text. It
     * is overwritten from the intent in every mode except game mode.
     */
    private String GameID = "107";

    /**
     * Builds and returns a new ReleaseScreenPopup. It does not read or change any state of this
     * activity.
     */
    public static ReleaseScreenPopup creat() {
        return new ReleaseScreenPopup();
    }

    /**
     * The full game-mode list: a history row, a hot-games row, then the letter-sorted games. It
     * feeds both the main list and the search adapter.
     */
    private List<ItemEntity> gameItemEntitys;

    /**
     * Switches to game mode and rebuilds all game lists. GameZoneServerList must be non-null,
     * because fillData(3) iterates it.
     */
    public void setGameScreenData(List<GameZoneServerListBean> list) {
        PopType = 1;
        this.GameZoneServerList = list;
        initGameScreenData();
    }

    /**
     * The previous choice as text, such as "left/right". It is used to find the starting selection
     * when no item position is given.
     */
    private String txtArea;

    /**
     * 段位数据
     *
     * @param gameID
     * @param popType
     * @param tierList
     */
    public void setDuanPopData(int popType, String gameID, List<GameTierBean.TierListBean> tierList, int leftPos, int rightPos, int rightItemPos, String txtArea) {
        // Sets up tier mode. It builds the search rows and the left and right lists, then picks
        // the starting selection in one of three ways: from existing text, from a default tier
        // text when no item position is given, or from the given positions.
        this.PopType = popType;
        this.GameID = gameID;
        this.mCurrentDuanTierList = tierList;
        this.txtArea = txtArea;
        // Must come after mCurrentDuanTierList is set, because fillData(5) iterates the tier list.
        duanItemEntityList = fillData(5);
        // Must run before the SearchAreaClick calls below, which look up AreaLeftList and
        // allRightList.
        initDuanData();

        if (!TextUtils.isEmpty(txtArea)) { //已有选中值时按其定位
            // Passing false for mustClick only sets the positions. No callback fires and the
            // picker stays open.
            SearchAreaClick(txtArea, "/", false);
        } else if (rightItemPos == -1) {
            // The defaults carry a trailing "/". "铂金/".split("/", 2) gives ["铂金", ""], so the right
            // part is "" and matches no item; only the left and group positions get set.
            String BJ = "白金/";//当前段位默认值
            String SX = "钻石/";//目标段位默认值
            // These game ids replace the default current-tier text. The id checked next replaces
            // the default target-tier text.
            if (GameID.equals("107") || GameID.equals("121") || GameID.equals("136")) {
                BJ = "铂金/";
            }
            if (GameID.equals("124")) {
                SX = "星钻/";
            }
            // Current-tier mode (3) uses BJ and target-tier mode (4) uses SX.
            SearchAreaClick(PopType == 3 ? BJ : SX, "/", false);
        } else {
            // These positions are used only when there is no text and a real item position was
            // passed in.
            this.mSelectLeftPos = leftPos;
            this.mSelectRightPos = rightPos;
            this.mSelectRightItemPos = rightItemPos;
        }
    }

    /**
     * Search source for the two tier modes.
     */
    private List<ItemEntity> duanItemEntityList;

    /**
     * 区服数据
     *
     * @param list
     * @param gameID
     * @param leftPos
     * @param rightPos
     * @param rightItemPos
     */
    public void setAreaScreenData(String gameID, List<GameZoneServerListBean.ZoneListBean> list, int leftPos, int rightPos, int rightItemPos, String txtArea) {
        // Zone-mode setup. initAreaScreenData runs fillData(4), which rebuilds AreaZoneList and
        // AreaLeftList. setAllRightList then walks that same adjusted AreaZoneList, so left row i
        // and allRightList entry i refer to the same zone.
        GameID = gameID;
        MaxSection = GameID.equals("107") ? 15 : 1000;
        PopType = 2;
        this.AreaZoneList = list;
        this.txtArea = txtArea;
        initAreaScreenData();
        setAllRightList();
        // The given positions win when there is no text or when an item position is already known.
        // Otherwise getAreaPos parses the text "zone/server".
        if (TextUtils.isEmpty(txtArea) || rightItemPos != -1) {
            this.mSelectLeftPos = leftPos;
            this.mSelectRightPos = rightPos;
            this.mSelectRightItemPos = rightItemPos;
        } else {
            getAreaPos(txtArea);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The default is 0 when the extra is missing. Each branch below hides the panels that its
        // mode does not use and loads the serialized "list" extra.
        PopType = getIntent().getIntExtra("PopType", 0);
        if (PopType == 1) {
            rl_screen.setVisibility(View.GONE);
            rl_search.setVisibility(View.GONE);
            List<GameZoneServerListBean> list = (List<GameZoneServerListBean>) getIntent().getSerializableExtra("list");
            setGameScreenData(list);
        } else if (PopType == 2) {
            gameItem.setVisibility(View.GONE);
            rl_search.setVisibility(View.GONE);
            GameID = getIntent().getStringExtra("GameID");
            txtArea = getIntent().getStringExtra("txtArea");
            List<GameZoneServerListBean.ZoneListBean> list = (List<GameZoneServerListBean.ZoneListBean>) getIntent().getSerializableExtra("list");
            MaxSection = GameID.equals("107") ? 15 : 1000;
            PopType = 2;
            this.AreaZoneList = list;
            initAreaScreenData();
            setAllRightList();
        } else if (PopType == 3 || PopType == 4) {
            gameItem.setVisibility(View.GONE);
            rl_search.setVisibility(View.GONE);
            List<GameTierBean.TierListBean> list = (List<GameTierBean.TierListBean>) getIntent().getSerializableExtra("list");
            // The current field values 0, 0 and -1 are passed in. The item position -1 means an
            // empty "txtArea" leads to the default tier text.
            setDuanPopData(PopType, getIntent().getStringExtra("GameID"), list, mSelectLeftPos, mSelectRightPos, mSelectRightItemPos, getIntent().getStringExtra("txtArea"));
        }
        // initSarchView must follow the data setup, because it picks the search source list by
        // PopType.
        show();
        initSarchView();
        if (PopType == 1) {
            initGameScreenView();
        } else {
            initAreaScreenView();
        }
    }

    @ViewInject(R.id.recycleview_left)
    RecyclerView AreaLeftRecyclerView;
    @ViewInject(R.id.recycleview_right)
    RecyclerView AreaRightRecyclerView;

    @ViewInject(R.id.tv_pop_title)
    TextView title;
    @ViewInject(R.id.rl_screen)
    RelativeLayout rl_screen;
    @ViewInject(R.id.content)
    RelativeLayout content;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;

    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;
    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView;
    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;
    @ViewInject(R.id.iv_search)
    ImageView iv_search;
    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;

    //search
    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview;
    private FuzzySearchAdapter searchAdapter;
    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;


    private void show() {
        // The appear animation is set on the content before it is made visible, so it plays when
        // the view shows.
        Animation animation = AnimationUtil.appearAnimationSet();
        content.setAnimation(animation);
        content.setVisibility(View.VISIBLE);
    }

    private void dismissAllowingStateLoss() {
        // Every selection or close path ends here. It hides the content with the disappear
        // animation and finishes the activity.
        Animation animation = AnimationUtil.disappearAnimationSet();
        content.setAnimation(animation);
        content.setVisibility(View.GONE);
        finish();
    }

    /**
     * Wires the search box. Picking a result clears the text and drops focus, and the focus
     * listener then hides the search panel and keyboard. The pick is then routed like a list tap:
     * games go to SearchGameOnlick, while zones and tiers go to SearchAreaClick with a space as
     * separator and mustClick true. That call fires the callback and closes only if a matching
     * item is found.
     */
    private void initSarchView() {
        mEditSearchInput.setOnFocusChangeListener(focusChangeListener);
        mEditSearchInput.addTextChangedListener(textWatcher);
        searchRecycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchAdapter = new FuzzySearchAdapter(PopType == 1 ? gameItemEntitys : PopType == 2 ? areaItemEntityList : duanItemEntityList);
        searchRecycleview.setAdapter(searchAdapter);
        searchAdapter.setItemClick(new MyClickListener<ItemEntity>() {
            @Override
            public void onClick(ItemEntity itemEntity, int pos) {
                mEditSearchInput.setText("");
                mEditSearchInput.clearFocus();
                if (PopType == 1) {
                    SearchGameOnlick(itemEntity, pos);
                } else {
                    SearchAreaClick(itemEntity.getValue(), " ", true);
                }
            }
        });
    }

    /**
     * PopularList must exist before fillData(3), because that method adds every hot game to it.
     * The two header rows carry item types 1 and 2, which SearchGameOnlick uses to tell the
     * history row and the hot row apart. The games are sorted by LettersComparator and placed
     * after both headers.
     */
    private void initGameScreenData() {
        PopularList = new ArrayList<>();
        HisGameList = new ArrayList<>();
        gameItemEntitys = new ArrayList<>();
        HisGameList = getHisGameList();
        gameItemEntities = fillData(3);
        gameItemEntitys.add(new ItemEntity(GameID, "", new ArrayList(), "历史", null, null, "", 1, null, HisGameList));
        gameItemEntitys.add(new ItemEntity(GameID, "", new ArrayList(), "热门游戏", null, null, "", 2, PopularList, null));
        Collections.sort(gameItemEntities, new LettersComparator());
        gameItemEntitys.addAll(gameItemEntities);
    }


    /**
     * Reverses the order DBUtils returns, so the entry stored last is shown first. This relies on
     * the returned list being mutable.
     */
    private List<GameEntity> getHisGameList() {
        List<GameEntity> allGameEntity = DBUtils.getAllGameEntity();
        Collections.reverse(allGameEntity);
        return allGameEntity;
    }

    private void saveHisGameList(GameEntity gameEntity) {
        // Stores the picked game through DBUtils. getHisGameList reads these entries back on the
        // next game-mode setup.
        DBUtils.addGameEntity(gameEntity);
    }


    /**
     * Builds the tier columns. For GameID "107" the left column is the fixed name array, and each
     * group on the right is one tier whose name contains that left name, with the tier's levels as
     * items. For example, every tier whose name contains "钻石" is grouped under the "钻石" row. For
     * every other game, each tier becomes its own left row with exactly one group holding its
     * levels.
     */
    private void initDuanData() {
        if (GameID.equals("107")) {
            allRightList = new ArrayList<>();
            AreaLeftList = Arrays.asList(ArrayWZduan);
            for (String itemName : AreaLeftList) {//category item
                List<AreaRightEntity> firstAreaRightList = new ArrayList<>(); //每个item，下的右侧数据
                for (GameTierBean.TierListBean itemTierBean : mCurrentDuanTierList) {
                    if (itemTierBean.getTierName().contains(itemName)) {
                        List<AreaEntity> listAreaRightItem = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean itemDuan : itemTierBean.getLevelList()) {
                            listAreaRightItem.add(new AreaEntity("", "", itemDuan.getLevelName()));
                        }
                        AreaRightEntity areaRightEntity = new AreaRightEntity(itemTierBean.getTierName(), GameID, listAreaRightItem);
                        firstAreaRightList.add(areaRightEntity);
                    }
                }
                allRightList.add(firstAreaRightList);//1维 大类名称 。2维 每个大类名称里边分别的小类名称
            }
        } else {
            AreaLeftList = new ArrayList<>();
            allRightList = new ArrayList<>();
            for (GameTierBean.TierListBean itemTierBean : mCurrentDuanTierList) {
                AreaLeftList.add(itemTierBean.getTierName());
                List<AreaRightEntity> firstAreaRightList = new ArrayList<>(); //每个item，下的右侧数据

                String name=itemTierBean.getTierName();
                List<AreaEntity> listAreaRightItem = new ArrayList<>();
                //部分游戏的特殊段位只保留一项
                if (GameID.equals("100")&&name.equals("大师")&&PopType==3) {
                    listAreaRightItem.add(new AreaEntity("", "", "大师（包含大师/宗师/王者）"));
                    AreaRightEntity areaRightEntity = new AreaRightEntity(name, GameID, listAreaRightItem);
                    firstAreaRightList.add(areaRightEntity);
                } else if (GameID.equals("121")&&name.equals("车神")&&PopType==3) {
                    listAreaRightItem.add(new AreaEntity("", "","车神"));
                    AreaRightEntity areaRightEntity = new AreaRightEntity(name, GameID, listAreaRightItem);
                    firstAreaRightList.add(areaRightEntity);
                }else if (GameID.equals("124")&&name.equals("王牌")&&PopType==3) {
                    listAreaRightItem.add(new AreaEntity("", "","王牌"));
                    AreaRightEntity areaRightEntity = new AreaRightEntity(name, GameID, listAreaRightItem);
                    firstAreaRightList.add(areaRightEntity);
                }else if (GameID.equals("138")&&name.equals("大师")&&PopType==3) {
                    listAreaRightItem.add(new AreaEntity("", "","大师"));
                    AreaRightEntity areaRightEntity = new AreaRightEntity(name, GameID, listAreaRightItem);
                    firstAreaRightList.add(areaRightEntity);
                }else if (GameID.equals("110")&&name.equals("超影")) {
                    listAreaRightItem.add(new AreaEntity("", "","超影"));
                    AreaRightEntity areaRightEntity = new AreaRightEntity(name, GameID, listAreaRightItem);
                    firstAreaRightList.add(areaRightEntity);
                } else {
                    for (GameTierBean.TierListBean.LevelListBean itemDuan : itemTierBean.getLevelList()) {
                        listAreaRightItem.add(new AreaEntity("", "", itemDuan.getLevelName()));
                    }
                    // In target mode a tier named "大师" keeps all its levels, but its group title
                    // gets a suffix. That title then no longer equals the plain left text compared
                    // in SearchAreaClick.
                    if(PopType==4&&itemTierBean.getTierName().equals("大师")){
                        AreaRightEntity areaRightEntity = new AreaRightEntity(itemTierBean.getTierName()+"（包含大师/宗师/王者）", GameID, listAreaRightItem);
                        firstAreaRightList.add(areaRightEntity);
                    }else{
                        AreaRightEntity areaRightEntity = new AreaRightEntity(itemTierBean.getTierName(), GameID, listAreaRightItem);
                        firstAreaRightList.add(areaRightEntity);
                    }
                }

                // Added once per tier, in the same order as AreaLeftList, so the two lists stay
                // index-aligned.
                allRightList.add(firstAreaRightList);//1维 大类名称 。2维 每个大类名称里边分别的小类名称
            }
        }

    }

    private void initAreaScreenData() {
        // Besides the search rows, fillData(4) replaces AreaZoneList and AreaLeftList. Code that
        // needs either list must run after this.
        areaItemEntityList = fillData(4);
    }

    private void initGameScreenView() {
        // Game mode shows a single list with sticky letter headers drawn by AZTitleDecoration. The
        // side bar jumps through letterChangeListener, which reads mAdapter, so the adapter is
        // created here first.
        title.setText("选择游戏");
        mSideBarView.setVisibility(View.VISIBLE);
        gameItem.setVisibility(View.VISIBLE);
        //创建recyclerView必须手动指定LayoutManager，否则无法显示
        mAdapter = new AZListAdapter(gameItemEntitys, this);
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        AZTitleDecoration.TitleAttributes titleAttributes =
                new AZTitleDecoration.TitleAttributes(this);
        //itemdecoration 实现悬浮
        gameRecyclerView.addItemDecoration(new AZTitleDecoration(titleAttributes));
        gameRecyclerView.setAdapter(mAdapter);
        //右侧字母
        mSideBarView.setOnLetterChangeListener(letterChangeListener);

        mAdapter.setOnClick(new MyClickListener<ItemEntity>() {
            @Override
            public void onClick(ItemEntity obj, int postion) {
                SearchGameOnlick(obj, postion);
            }
        });

    }

    private void initAreaScreenView() {
        title.setText(PopType == 2 ? "选择区服" : PopType == 3 ? "当前段位" : "目标段位");


        AreaLeftRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        AreaRightRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        AreaLeftPopAdapter areaLeftPopAdapter = new AreaLeftPopAdapter();
        AreaLeftRecyclerView.setAdapter(areaLeftPopAdapter);
        // The right adapter shares rightItemState and leftState from its construction, and gets
        // rightState with each setLists call.
        AreaRightPopAdapter areaRightPopAdapter = new AreaRightPopAdapter(this, rightItemState, leftState);
        AreaRightRecyclerView.setAdapter(areaRightPopAdapter);

        rl_screen.setVisibility(View.VISIBLE);

        // The selection goes into the State objects before the lists are bound, so the first draw
        // already highlights it. leftState also receives the position as a string.
        leftState.setPos(mSelectLeftPos);
        leftState.setPostion(mSelectLeftPos + "");
        rightState.setPos(mSelectRightPos);
        rightItemState.setPos(mSelectRightItemPos);

        // mSelectLeftPos must be a valid index into allRightList. The lookups reset it to 0 when a
        // left name is not found.
        AreaRightList = allRightList.get(mSelectLeftPos);
        areaLeftPopAdapter.setLists(AreaLeftList, leftState);
        areaRightPopAdapter.setLists(AreaRightList, rightState);

        // Scrolls the right list so the selected group, at index mSelectRightPos, comes to the
        // top.
        TopSmoothScroller smoothScroller = new TopSmoothScroller(this);
        smoothScroller.setTargetPosition(mSelectRightPos);
        AreaRightRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);

        areaLeftPopAdapter.setOnClick(new MyClickListener<String>() {
            @Override
            public void onClick(String obj, int postion) {
                leftState.setPos(postion);
                AreaRightList = allRightList.get(postion);
                areaRightPopAdapter.setLists(AreaRightList, rightState);

                areaLeftPopAdapter.notifyDataSetChanged();
            }
        });

        areaRightPopAdapter.setOnClick(new MyClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity obj, int postion) {
                areaRightPopAdapter.notifyDataSetChanged();
                if (mAreaOnClick != null) {
                    String value = "";
                    //段位多层时取右侧分组标题
                    if (GameID.equals("107") && (PopType == 3 || PopType == 4)) {
                        value = AreaRightList.get(rightState.getPos()).getHeadTitle() + "/" + obj.getServerName();
                    } else {
                        value = AreaLeftList.get(leftState.getPos()) + "/" + obj.getServerName();
                    }

                    mAreaOnClick.onClick(obj, value, leftState.getPos(), rightState.getPos(), rightItemState.getPos());
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Parses "zone/server". If the zone name is not in AreaLeftList it falls back to left 0 and
     * returns, leaving the group and item positions unchanged. Otherwise the first group holding a
     * server with that exact name sets both positions. For example, "Z/s3" gives the index of Z,
     * the group containing s3, and the position of s3 within that group.
     */
    private void getAreaPos(String txt) {
        if (txt.indexOf("/") != -1) {
            String mTxtLeft = "", mTxtRight = "";
            String[] split = txt.split("/");
            mTxtLeft = split[0];
            mTxtRight = split[1];
            mSelectLeftPos = AreaLeftList.indexOf(mTxtLeft);
            if (mSelectLeftPos == -1) { mSelectLeftPos = 0; return; }
            List<AreaRightEntity> areaRightList = allRightList.get(mSelectLeftPos);
            AreaRightList = areaRightList;
            OUT:
            for (AreaRightEntity areaEntity : areaRightList) {
                for (AreaEntity itemList : areaEntity.getList()) {
                    if (itemList.getServerName().equals(mTxtRight)) {
                        mSelectRightItemPos = areaEntity.getList().indexOf(itemList);
                        mSelectRightPos = AreaRightList.indexOf(areaEntity);
                        break OUT;
                    }
                }
            }
        }
    }

    /**
     * One group list per zone in AreaZoneList order, matching AreaLeftList, which fillData(4)
     * built from the same list.
     */
    private void setAllRightList() {
        allRightList = new ArrayList<>();
        for (int i = 0; i < AreaZoneList.size(); i++) {
            List<AreaRightEntity> areaRightList = setAreaRightList(i);
            allRightList.add(areaRightList);
        }
    }

    /**
     * 塞入每个区的 serverlist，这个是为了区服默认服，或区服数量特定的情况
     *
     * @param i
     * @return
     */
    private List<AreaRightEntity> setAreaRightList(int i) {

        // Splits one zone's servers into groups. A server named "默认服" gets a group of its own with
        // an empty title and is not counted. Each run of MaxSection counted servers closes a group
        // titled "first-last". For example, with MaxSection 15 and 30 counted servers there are
        // exactly two groups and no extra trailing group. Servers left over when the list ends
        // form a final group, titled only for GameID "107".
        List<AreaRightEntity> rightData = new ArrayList<>();
        List<AreaEntity> areaList = new ArrayList<>();

        List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverList = AreaZoneList.get(i).getServerList();
        // users counts the servers in the open group. ig starts at 1 and rises by one each time a
        // full group closes. The final-group title for "107" reads its first name from index (ig *
        // 15) - 14.
        int ig = 1;
        int users = 0;
        for (GameZoneServerListBean.ZoneListBean.ServerListBean itemServer : serverList) {
            String name = itemServer.getServerName();
            String code = itemServer.getCode();
            String serverName = itemServer.getServerName();
            AreaEntity areaEntity = new AreaEntity(name, code, serverName);
            if (itemServer.getServerName().equals("默认服")) {//单独留一个位置显示“默认服”
                areaList.add(areaEntity);
                rightData.add(new AreaRightEntity("", GameID, areaList));
                areaList = new ArrayList<>();
                continue;
            } else {
                users += 1;
            }

            if (users == MaxSection) {
                // The title runs from the first to the last server held in the group.
                String sectionName = (areaList.isEmpty() ? name : areaList.get(0).getServerName()) + "-" + name;
                areaList.add(areaEntity);
                rightData.add(new AreaRightEntity(sectionName, GameID, areaList));
                areaList = new ArrayList<>();
                ig++;
                users = 0;
            } else {
                areaList.add(areaEntity);
                // The end of the list is found by position, so the final partial group is closed
                // only when its last server is reached.
                if (serverList.indexOf(itemServer) == serverList.size() - 1) {
                    String sectionName = "";
                    if (GameID.equals("107")) {
                        sectionName = serverList.get((ig * 15) - 14).getServerName() + "-" + serverList.get(serverList.size() - 1).getServerName();
                    }
                    rightData.add(new AreaRightEntity(sectionName, GameID, areaList));
                    areaList = new ArrayList<>();
                }
            }
        }

        return rightData;
    }

    private AZListAdapter mAdapter;

    /**
     * Prepares data by type. Type 3 adds each game with getIsHot() == 1 to PopularList and builds
     * pinyin keys per game name. Type 4 adjusts AreaZoneList and rebuilds AreaLeftList. Type 5
     * builds keys from each "tier level" name. Type 3 needs GameZoneServerList and PopularList
     * set, and type 5 needs mCurrentDuanTierList set.
     */
    private List<ItemEntity> fillData(int type) {
        List<ItemEntity> fitlerList = new ArrayList<ItemEntity>();
        if (type == 3) {//游戏
            for (GameZoneServerListBean gameBean : GameZoneServerList) {
                //热门游戏
                if (gameBean.getIsHot() == 1) {
                    GameEntity popgameEntity = new GameEntity(gameBean.getGameName(), gameBean.getGameID() + "", gameBean.getICON());
                    PopularList.add(popgameEntity);
                }

                String gameBeanName = gameBean.getGameName();

                //忘记是因为什么，加这个可以搜
                List<String> lstFuzzy = new ArrayList<>();//text搜索 关键字的集合
                // For names containing these fragments, the pinyin of a longer alias is stored as
                // a second key beside the name's own pinyin.
                if (gameBeanName.indexOf("魔兽怀旧服") != -1) {
                    lstFuzzy.add(PinyinUtil.getPinYin(gameBeanName));
                    String strMoShouZhenDiAIName = "魔兽世界怀旧服";//魔兽游戏名称非常多，包括魔兽争霸3  同义词搜索不一样
                    lstFuzzy.add(PinyinUtil.getPinYin(strMoShouZhenDiAIName));
                } else if (gameBeanName.indexOf("魔兽正式服") != -1) {
                    lstFuzzy.add(PinyinUtil.getPinYin(gameBeanName));
                    String strMoShouZhenDiAIName = "魔兽世界正式服";//魔兽游戏名称非常多，包括魔兽争霸3  同义词搜索不一样
                    lstFuzzy.add(PinyinUtil.getPinYin(strMoShouZhenDiAIName));
                } else {
                    lstFuzzy.add(PinyinUtil.getPinYin(gameBeanName));//游戏名字
                }
                List<String> pinYinList = PinyinUtil.getPinYinList(gameBeanName); // 支持多音字

                //默认使用的
                if (pinYinList != null && !pinYinList.isEmpty()) {
                    // The group letter is the first character of the first pinyin reading,
                    // uppercased.
                    String groupCharacter = pinYinList.get(0).substring(0, 1).toUpperCase();//分组的字母。导航表里有这个字母，才会有联动
                    if (groupCharacter.matches("[A-Z]")) {
                        groupCharacter = groupCharacter.toUpperCase();
                    }
                }
            }
        } else if (type == 4) {//区服
            List<AreaEntity> list = new ArrayList<>();

            // The adjusted list replaces the field, so setAllRightList and any later step read the
            // same order as the left column built below.
            AreaZoneList = Util.getInstance().adjustmentAreaList(AreaZoneList);

            AreaLeftList = new ArrayList<>();
            for (GameZoneServerListBean.ZoneListBean zoneListBean : AreaZoneList) {
                String zoneName = zoneListBean.getZoneName();
                AreaLeftList.add(zoneName);
                // A zone with a null or empty server list still gets a left row, but it adds no
                // searchable names.
                if (zoneListBean.getServerList() != null) {
                    if (zoneListBean.getServerList().size() > 0) {
                        for (GameZoneServerListBean.ZoneListBean.ServerListBean itemServer : zoneListBean.getServerList()) {
                            // The searchable name is "zone server" with a single space.
                            // SearchAreaClick splits on that space and checks longer zone names
                            // first.
                            String name = zoneName + " " + itemServer.getServerName();
                            String code = itemServer.getCode();
                            String serverName = itemServer.getServerName();
                            list.add(new AreaEntity(name, code, serverName));
                        }
                    }
                }
            }

            for (AreaEntity gameBean : list) {
                String gameBeanName = gameBean.getZoneServerName();
                List<String> pinYinList = PinyinUtil.getPinYinList(gameBeanName); // 支持多音字
                //忘记是因为什么，加这个可以搜
                List<String> lstFuzzy = new ArrayList<>();//text搜索 关键字的集合
                lstFuzzy.add(PinyinUtil.getPinYin(gameBeanName));

                //默认使用的
                if (pinYinList != null && !pinYinList.isEmpty()) {
                    String groupCharacter = pinYinList.get(0).substring(0, 1).toUpperCase();//分组的字母。导航表里有这个字母，才会有联动
                    if (groupCharacter.matches("[A-Z]")) {
                        groupCharacter = groupCharacter.toUpperCase();
                    }
                }
            }

        } else if (type == 5) {
            //段位扫描（比较所有段位）
            for (GameTierBean.TierListBean itemTierBean : mCurrentDuanTierList) {
                for (GameTierBean.TierListBean.LevelListBean itemDuan : itemTierBean.getLevelList()) {
                    // Tier search names follow the same pattern, "tier level", so the same space
                    // split applies.
                    String strAllDuan = itemTierBean.getTierName() + " " + itemDuan.getLevelName();
                    List<String> pinYinList = PinyinUtil.getPinYinList(strAllDuan); // 支持多音字
                    //忘记是因为什么，加这个可以搜
                    List<String> lstFuzzy = new ArrayList<>();//text搜索 关键字的集合
                    lstFuzzy.add(PinyinUtil.getPinYin(strAllDuan));

                    //默认使用的
                    if (pinYinList != null && !pinYinList.isEmpty()) {
                        String groupCharacter = pinYinList.get(0).substring(0, 1).toUpperCase();//分组的字母。导航表里有这个字母，才会有联动
                        if (groupCharacter.matches("[A-Z]")) {
                            groupCharacter = groupCharacter.toUpperCase();
                        }
                    }
                }
            }
        }
        return fitlerList;
    }

    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                Util.getInstance().showKeyBoard(ReleaseScreenAc.this, mEditSearchInput);
            } else {
                Util.closeKeyBoard(ReleaseScreenAc.this, mEditSearchInput);
                rl_search.setVisibility(View.GONE);
            }
        }
    };
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after is the count of characters about to be inserted, so the panel appears on the
            // first typed or pasted text.
            if (after > 0) {
                rl_search.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // With text present the search icon hides and the delete button shows, and the reverse
            // when the box is empty. The adapter re-filters on every change.
            iv_search.setVisibility(charSequence.length() > 0 ? View.GONE : View.VISIBLE);
            ll_search_delete.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            searchAdapter.getFilter().filter(charSequence);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = new AZWaveSideBarView.OnLetterChangeListener() {
        @Override
        public void onLetterChange(String letter) {
            // The adapter gives the first row for the letter, or -1 when no row has it, in which
            // case nothing scrolls. An offset of 0 places that row at the top.
            int pos = mAdapter.getSortLettersFirstPosition(letter);
            if (pos != -1) {
                if (gameRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) gameRecyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                } else {
                    gameRecyclerView.getLayoutManager().scrollToPosition(pos);
                }

            }
        }
    };

    private void SearchGameOnlick(ItemEntity obj, int pos) {
        // The listener is told first, then history is saved. For the history row (type 1) pos
        // indexes its inner history list, and for the hot row (type 2) it indexes the hot list.
        // Any other row is stored as a new entry built from its own fields.
        mGameOnClick.onClick(obj, pos);
        //保存历史
        if (obj.getmItemType() == 1) {
            GameEntity gameEntity = obj.getmHisList().get(pos);
            saveHisGameList(gameEntity);
        } else if (obj.getmItemType() == 2) {//热门
            GameEntity gameEntity = obj.getmPopularList().get(pos);
            saveHisGameList(gameEntity);
        } else {
            saveHisGameList(new GameEntity(obj.getValue(), obj.getmGameID(), obj.getmUrl()));
        }
        dismissAllowingStateLoss();
    }

    /**
     * Splits areaStr at the first key. It then prefers the longest left name such that areaStr
     * starts with that name plus key, which handles zone names that contain the key. For example,
     * with key " " and left names "A" and "A B", "A B s1" first splits into "A" and "B s1", and
     * then becomes "A B" and "s1".
     */
    private void SearchAreaClick(String areaStr, String key, boolean mustClick) {
        String mTxtZoneLeft = "";
        String mTxtZoneRight = "";

        if (areaStr.indexOf(key) != -1) {

            String[] split = areaStr.split(key, 2);
            mTxtZoneLeft = split[0];
            mTxtZoneRight = split[1];
            for (String left : AreaLeftList) {
                if (left.length() > mTxtZoneLeft.length() && areaStr.startsWith(left + key)) {
                    mTxtZoneLeft = left;
                    mTxtZoneRight = areaStr.substring(left.length() + key.length());
                }
            }
            // For GameID "107" tier modes the left row is the first array name contained in the
            // left text. When none is contained, mSelectLeftPos keeps its earlier value.
            if (GameID.equals("107") && (PopType == 3 || PopType == 4)) {
                for (String lsAreaItem : AreaLeftList) {
                    if (mTxtZoneLeft.indexOf(lsAreaItem) != -1) {
                        mSelectLeftPos = AreaLeftList.indexOf(lsAreaItem);
                        break;
                    }
                }
            } else {
                mSelectLeftPos = AreaLeftList.indexOf(mTxtZoneLeft);
                if (mSelectLeftPos == -1) { mSelectLeftPos = 0; return; }
            }

            List<AreaRightEntity> areaRightEntities = allRightList.get(mSelectLeftPos);
            AreaRightList = areaRightEntities;
            OUT:
            for (AreaRightEntity areaRightEntity : areaRightEntities) {
                List<AreaEntity> areaEntityList = areaRightEntity.getList();
                if (PopType == 3 || PopType == 4) {
                    // In tier modes the group whose title equals the left text sets the group
                    // position even when no item matches. This is how the default tier text
                    // selects a group alone.
                    if (areaRightEntity.getHeadTitle().equals(mTxtZoneLeft)) {//段位针对水晶这种
                        mSelectRightPos = AreaRightList.indexOf(areaRightEntity);
                    }
                }
                for (AreaEntity area : areaEntityList) {
                    if (area.getServerName().equals(mTxtZoneRight)) {
                        // In zone mode the group is taken from where the server was found.
                        if (PopType == 2) {
                            mSelectRightPos = AreaRightList.indexOf(areaRightEntity);//兼容区服
                        }
                        mSelectRightItemPos = areaEntityList.indexOf(area);
                        // Only search picks pass true here. The reported text uses the parts found
                        // above, joined by "/", and the picker then closes.
                        if (mustClick) {
                            mAreaOnClick.onClick(area, mTxtZoneLeft + "/" + mTxtZoneRight, mSelectLeftPos, mSelectRightPos, mSelectRightItemPos);
                            dismissAllowingStateLoss();
                        }
                        break OUT;
                    }
                }
            }
        } else if (areaStr.equals("大师")) {//段位只有一个等级的
            // Handles a text without the key that equals "大师". It selects that left row, its first
            // group and the first item.
            mSelectLeftPos = AreaLeftList.indexOf("大师");
            mSelectRightPos = 0;
            mSelectRightItemPos = 0;
        }
    }

    public void setGameOnClick(MyClickListener<ItemEntity> gameOnClick) {
        mGameOnClick = gameOnClick;
    }

    public void setAreaOnClick(ReleaseScreenPopup.MyAreaClickListener areaOnClick) {
        mAreaOnClick = areaOnClick;
    }

    public interface MyAreaClickListener<T> {
        /**
         * Receives the picked item, the display text, and the three positions, which the caller
         * can pass back to the data setters to restore the selection.
         */
        void onClick(T obj, String value, int zoneLeftPos, int zoneRightPos, int zoneRightItemPos);
    }

    @Event({R.id.item, R.id.ll_search_delete, R.id.ll_delete})
    private void popOnlick(View v) {
        switch (v.getId()) {
            case R.id.item:
                dismissAllowingStateLoss();
                break;
            case R.id.ll_delete:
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
                break;
        }
    }

    @Override
    protected void setListener() {

    }

}
