/*
 * A bottom-anchored dialog fragment that lets the user choose a game, a zone/server or a
 * tier/level, depending on PopType. Callers first call one of the setGameScreenData,
 * setAreaScreenData or setDuanPopData overloads, plus the click-listener setters. These build the
 * list data and the preselected positions into fields before the fragment is shown. onCreateView
 * injects the views and then builds either the lettered game list or the two-column left/right
 * picker from those fields. A search box filters a flat list that fillData builds for the current
 * mode. A pick is passed back through mGameOnClick or mAreaOnClick, and then the dialog is
 * dismissed.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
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
public class ReleaseScreenPopup extends BaseDialogFragment {


    @ViewInject(R.id.tv_pop_title)
    TextView title;
    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview;
    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView;
    @ViewInject(R.id.recycleview_left)
    RecyclerView AreaLeftRecyclerView;
    @ViewInject(R.id.recycleview_right)
    RecyclerView AreaRightRecyclerView;
    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;
    @ViewInject(R.id.tv_clean)
    TextView tvClean;
    /**
     * Both delete buttons go through popOnlick. While the search overlay is showing they clear the
     * search; otherwise they dismiss the dialog.
     */
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    @ViewInject(R.id.ll_delete2)
    LinearLayout ll_delete2;
    /**
     * The game page is visible only when PopType is 1, and rl_screen only in the other modes (see
     * onViewCreated).
     */
    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;
    @ViewInject(R.id.rl_screen)
    RelativeLayout rl_screen;
    /**
     * This overlay holds the fuzzy-search results. The text watcher shows it, and losing focus on
     * the search box hides it again.
     */
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;
    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;
    @ViewInject(R.id.iv_search)
    ImageView iv_search;
    @ViewInject(R.id.ll_search)
    RelativeLayout ll_search;
    @ViewInject(R.id.tv_zimu)
    TextView tvZiMu;
    @ViewInject(R.id.recy_zimu)
    RecyclerView recyZiMu;
    @ViewInject(R.id.ll_zimu)
    LinearLayout llZimu;

    /*每个分区包含的区服数量*/
    private int MaxSection = 15;

    /*记录页面选中的位置*/
    private int mSelectLeftPos = 0;
    /**
     * mSelectRightPos is the index of a section within the right column. mSelectRightItemPos is
     * the index of an item inside that section.
     */
    private int mSelectRightPos = 0;
    /**
     * A value of -1 means no item is chosen. setDuanPopData reads this value left over from an
     * earlier call on the same instance to decide whether to apply a default tier.
     */
    private int mSelectRightItemPos = -1;

    /**
     * Built in initSarchView over the flat list for the current mode. PopType 3 and 4 both search
     * duanItemEntityList.
     */
    private FuzzySearchAdapter searchAdapter;
    /**
     * Called from SearchGameOnlick without a null check, so it must be set before a game can be
     * picked.
     */
    private MyClickListener<ItemEntity> mGameOnClick;
    private MyAreaClickListener mAreaOnClick;
    /**
     * Filled as a side effect of fillData(3) with every game flagged hot. In pei mode it is then
     * pruned to four game IDs.
     */
    private List<GameEntity> PopularList;
    private List<GameEntity> HisGameList;
    /**
     * Indexed in parallel with AreaLeftList. Entry i holds the right-column sections for left
     * entry i, and each section holds its selectable items.
     */
    private List<List<AreaRightEntity>> allRightList;


    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;//总区服数据
    private List<GameZoneServerListBean> GameZoneServerList;

    /**
     * The plain game entries returned by fillData(3), which are sorted by initial letter.
     */
    private List<ItemEntity> gameItemEntities;
    /**
     * The list shown and searched in game mode: a history header, a popular header, then every
     * entry of gameItemEntities.
     */
    private List<ItemEntity> gameItemEntitys;
    private List<ItemEntity> areaItemEntityList;
    private List<ItemEntity> duanItemEntityList;
    /**
     * Only read when tag is 1. Each entry's ICount string is parsed as an int and summed for the
     * title.
     */
    private List<LevelOrderCountGameBean> orderCountGame;
    /**
     * Rebuilt by fillData(3) as one HeroEntity per distinct initial letter A–Z, in sorted order.
     * It backs the letter grid in initZiMu.
     */
    private List<HeroEntity> letters;
    AreaLeftPopAdapter areaLeftPopAdapter;
    AreaRightPopAdapter areaRightPopAdapter;
    private List<String> AreaLeftList;
    private List<AreaRightEntity> AreaRightList;

    /**
     * When not empty, it is appended in parentheses to the zone-picker title.
     */
    private String gameName = "";

    //当前筛选的状态
    private int PopType = 1;//1.游戏，2.区服，3.当前段位，4.目标段位
    //当前游戏ID
    private String GameID = "107";

    /**
     * Scrolls the right column so that the preselected section is brought to the top when the
     * picker opens.
     */
    TopSmoothScroller mTopScroller;
    private AZListAdapter mAdapter;
    private List<GameTierBean.TierListBean> mCurrentDuanTierList;//当前段位信息

    /*右侧选中状态信息*/
    private State rightState = new State();
    //右侧item选中信息
    private State rightItemState = new State();

    //左侧选中状态信息
    private State leftState = new State();
    /**
     * A value of 1 switches the game page into order-count mode: the title shows a total, the
     * letter grid appears and ll_delete2 replaces ll_delete.
     */
    private int tag = -1;
    private int count2 = 0;

    /**
     * Holds the result of the last zone-restriction check in the right-column click handler. Being
     * a field, it keeps its value between clicks.
     */
    private boolean isNext = true;
    /**
     * Set through setZeroOrder. When true, getHisGameList keeps only history games that also
     * appear in GameZoneServerList.
     */
    private boolean isZeroOrder = false;
    /**
     * When true, history is limited to games for which Util reports isPeiGame, the popular list is
     * pruned, and the side bar is built from the list's own initials.
     */
    private boolean pei = false;

    /**
     * The dialog style is fixed in the constructor so that it applies before the dialog is
     * created.
     */
    public ReleaseScreenPopup() {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static ReleaseScreenPopup creat() {
        return new ReleaseScreenPopup();
    }

    /**
     * A removal of this fragment is committed before super.show queues the add. Because the
     * transactions run in order, showing an instance that is still attached removes it first
     * instead of adding it twice.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        LogUtil.e("removeShow");
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }

    /**
     * Sets game mode and builds the game list at once. Any exception is swallowed and the instance
     * is still returned for chaining. pei is stored before initGameScreenData because
     * getHisGameList and fillData read it.
     */
    public ReleaseScreenPopup setGameScreenData(List<GameZoneServerListBean> gameZoneServerList, List<GameZoneServerListBean.ZoneListBean> areaZoneList, boolean pei) {
        try {
            this.PopType = 1;
            this.GameZoneServerList = gameZoneServerList;
            this.AreaZoneList = areaZoneList;
            this.pei = pei;
            this.initGameScreenData(0);
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Same as above, but also stores the order counts and tag. A tag of 1 makes initGameScreenView
     * show the order totals and the letter grid.
     */
    public void setGameScreenData(List<GameZoneServerListBean> gameZoneServerList, List<LevelOrderCountGameBean> orderCountGame, int tag) {
        try {
            this.PopType = 1;
            this.GameZoneServerList = gameZoneServerList;
            this.orderCountGame = orderCountGame;
            this.tag = tag;
            this.initGameScreenData(0);
        } catch (Exception e) {
        }
    }

    /**
     * Game mode, with the zone list kept as well. Exceptions during setup are swallowed.
     */
    public void setGameScreenData(List<GameZoneServerListBean> gameZoneServerList, List<GameZoneServerListBean.ZoneListBean> areaZoneList) {
        try {
            this.PopType = 1;
            this.GameZoneServerList = gameZoneServerList;
            this.AreaZoneList = areaZoneList;
            this.initGameScreenData(0);
        } catch (Exception e) {
        }
    }

    /**
     * Game mode with only the game list.
     */
    public void setGameScreenData(List<GameZoneServerListBean> gameZoneServerList) {
        try {
            this.PopType = 1;
            this.GameZoneServerList = gameZoneServerList;
            this.initGameScreenData(0);
        } catch (Exception e) {
        }
    }

    //零首单
    public void setZeroOrder(boolean zeroOrder) {
        // Must be called before a setGameScreenData overload, because the history list is read and
        // filtered during that call.
        isZeroOrder = zeroOrder;
    }

    /***
     * @param GameID     //游戏ID
     * @param AreaList   //当前游戏的区服列表
     * @param leftIndex  //大区下标
     * @param rightIndex //分区下标
     * @param itemIndex  //子item下标
     */
    public void setAreaScreenData(String GameID, List<GameZoneServerListBean.ZoneListBean> AreaList, int leftIndex, int rightIndex, int itemIndex, String areaName) {
        // Zone mode. Game "107" groups servers into sections of 15, and every other game uses
        // 1000. initAreaScreenData runs before setAllRightList because fillData(4) may replace
        // AreaZoneList and rebuilds AreaLeftList, and the sections must be built from that same
        // list so that the indexes line up.
        this.GameID = GameID;
        this.MaxSection = GameID.equals("107") ? 15 : 1000;
        this.PopType = 2;
        this.AreaZoneList = AreaList;
        this.initAreaScreenData();
        this.setAllRightList();
        // A name without an item index is resolved to positions by getAreaPos. In that case the
        // index arguments are ignored.
        if (!TextUtils.isEmpty(areaName) && itemIndex == -1) {
            getAreaPos(areaName);
            return;
        }
        this.mSelectLeftPos = leftIndex;
        this.mSelectRightPos = rightIndex;
        this.mSelectRightItemPos = itemIndex;

    }

    /***
     * @param GameID     //游戏ID
     * @param GameName   //游戏名称
     * @param AreaList   //当前游戏的区服列表
     * @param leftIndex  //大区下标
     * @param rightIndex //分区下标
     * @param itemIndex  //子item下标
     */
    public void setAreaScreenData(String GameID, String GameName, List<GameZoneServerListBean.ZoneListBean> AreaList, int leftIndex, int rightIndex, int itemIndex, String areaName) {
        // Same as the overload above, but also stores the game name for the title and logs timings
        // around each step.
        this.GameID = GameID;
        this.gameName = GameName;
        this.MaxSection = GameID.equals("107") ? 15 : 1000;
        this.PopType = 2;
        this.AreaZoneList = AreaList;
        this.initAreaScreenData();
        Log.d("showareaRelease", "time:" + System.currentTimeMillis());
        this.setAllRightList();
        Log.d("showareaRelease", "time:" + System.currentTimeMillis());
        if (!TextUtils.isEmpty(areaName) && itemIndex == -1) {
            Log.d("showareaRelease", "1time:" + System.currentTimeMillis());
            getAreaPos(areaName);
        } else {
            this.mSelectLeftPos = leftIndex;
            this.mSelectRightPos = rightIndex;
            this.mSelectRightItemPos = itemIndex;
        }
        Log.d("showareaRelease", "time:" + System.currentTimeMillis());
    }

    /***
     * @param GameID     //游戏ID
     * @param AreaList   //当前游戏的区服列表
     * @param leftIndex  //大区下标
     * @param rightIndex //分区下标
     * @param itemIndex  //子item下标
     */
    private String zone;
    /**
     * The entries of this list are checked when tag2 is 2. Only those whose getGameID1 equals
     * gameId and whose zone is not empty take part.
     */
    private List<KillerBean> killers;
    private int tag2;
    private int jdGame;
    private int gameId;
    /**
     * Zone mode with optional order restrictions. When isLimit is 1, a tag2 of 1 checks the chosen
     * zone against the zone string given here, and a tag2 of 2 checks it against each KillerBean's
     * zone. Returns this for chaining.
     */
    public ReleaseScreenPopup setAreaScreenData(String GameID, List<GameZoneServerListBean.ZoneListBean> AreaList, int leftIndex, int rightIndex, int itemIndex, String areaName, int tag2, int jdGame, int gameId, List<KillerBean> killers, String zone, int isLimit) {
        this.isLimit = isLimit;
        this.zone = zone;
        this.killers = killers;
        this.GameID = GameID;
        this.MaxSection = GameID.equals("107") ? 15 : 1000;
        this.PopType = 2;
        this.AreaZoneList = AreaList;
        this.tag2 = tag2;
        this.jdGame = jdGame;
        this.gameId = gameId;
        this.initAreaScreenData();
        this.setAllRightList();
        if (!TextUtils.isEmpty(areaName) && itemIndex == -1) {
            getAreaPos(areaName);
        } else {
            this.mSelectLeftPos = leftIndex;
            this.mSelectRightPos = rightIndex;
            this.mSelectRightItemPos = itemIndex;
        }
        // The allowed-zone string is split on "|" if it has one, otherwise on spaces, otherwise it
        // is kept whole. For example, "A|B" gives ["A","B"]. An empty or null zone gives a single
        // empty string. zoneList3 is refilled for each killer during a click.
        zoneList2 = new ArrayList<>();
        zoneList3 = new ArrayList<>();
        if (!TextUtils.isEmpty(this.zone)) {
            if (this.zone.contains("|")) {
                String[] category = this.zone.split("\\|");
                for (int i = 0; i < category.length; i++) {
                    zoneList2.add(category[i]);

                }
            } else if (this.zone.contains(" ")) {
                String[] category = this.zone.split(" ");
                for (int i = 0; i < category.length; i++) {
                    zoneList2.add(category[i]);
                }
            } else {
                zoneList2.add(this.zone);
            }
        } else {
            zoneList2.add("");
        }
        return this;
    }

    private List<String> zoneList2;
    private List<String> zoneList3;
    /**
     * A value of 1 turns on the zone restrictions in the right-column click handler.
     */
    private int isLimit;

    /***
     * @param levelList  //当前游戏的段位列表
     * @param leftIndex  //大段位
     * @param rightIndex //小段位
     */
    private int dlype = 0;
    /**
     * Tier mode, with PopType 3 or 4. fillData(5) builds the flat search list and initDuanData
     * builds the two columns. The preselection then comes from a name, from explicit indexes, or
     * from a default tier. dlype values of 10 and 11 only change the title, and game "156" uses
     * its grouped layout only when dlype is 0.
     */
    public void setDuanPopData(int PopType, String GameID, List<GameTierBean.TierListBean> levelList, int leftIndex, int rightIndex, int itemIndex, String areaName, int zone1, int feeId, int dlype) {
        this.dlype = dlype;
        this.PopType = PopType;
        this.GameID = GameID;
        this.mCurrentDuanTierList = levelList;
        this.duanItemEntityList = fillData(5);
        this.initDuanData();
        // A given name is resolved by SearchAreaClick with a space separator and no click, so it
        // only sets the positions.
        if (!TextUtils.isEmpty(areaName)) {
            SearchAreaClick(areaName, " ", false);
            return;
        }
        if (itemIndex != -1) {
            this.mSelectLeftPos = leftIndex;
            this.mSelectRightPos = rightIndex;
            this.mSelectRightItemPos = itemIndex;

        } else {
            //如果当前已选分区item为-1，则直接默认选中相应段位
            if (this.mSelectRightItemPos == -1) {
                // With a fee ID, the left column is taken from zone1 and shifted: one step down
                // for PopType 3, and one step up for the other type. For example, with 7 left
                // entries, zone1=3 gives 2 or 4, zone1=0 stays 0 for PopType 3, and zone1=6 stays
                // 6 otherwise.
                if (feeId != -1) {
                    if (this.PopType == 3) {
                        this.mSelectLeftPos = zone1 == 0 ? zone1 : zone1 - 1;
                    } else {
                        this.mSelectLeftPos = zone1 < allRightList.size() - 1 ? zone1 + 1 : zone1;

                    }
                    this.mSelectRightItemPos = -1;
                    return;
                }
                // The default tier names end in a space, so SearchAreaClick takes its separator
                // branch with an empty level. This selects the left column and heading without
                // choosing an item.
                String defaultOption = GameID.equals("107") ? "钻石 " : GameID.equals("156") ? "黄金 " : GameID.equals("133") ? "专家 " : GameID.equals("101") ? "等级 " : GameID.equals("110") ? "中忍 " : (GameID.equals("121") || GameID.equals("136")) ? "铂金 " : GameID.equals("239") ? "黄金 " : "白金 ";
                String def = GameID.equals("107") ? "王者 " : GameID.equals("156") ? "翡翠 " : GameID.equals("124") ? "星钻 " : GameID.equals("133") ? "大师 " : GameID.equals("101") ? "等级 " : GameID.equals("110") ? "暗部 " : "钻石 ";

                SearchAreaClick(this.PopType == 3 ? defaultOption : def, " ", false);

            } else {
                this.mSelectLeftPos = leftIndex;
                this.mSelectRightPos = rightIndex;
                this.mSelectRightItemPos = itemIndex;

            }
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must happen first, because initSarchView and both view builders use the
        // injected widgets. PopType 0 and 1 get the game page, and zone and tier modes share the
        // two-column picker.
        View view = x.view().inject(this, inflater, container);
        initSarchView();
        switch (PopType) {

            case 1:
            case 0:
                initGameScreenView();
                break;
            default:
                initAreaScreenView();
        }
        mEditSearchInput.setHint(PopType == 1 ? "搜索游戏中英文或拼音" : (PopType == 2 ? "搜索区服中英文或拼音" : "搜索段位中英文或拼音"));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The visibility is set again after injection, and the search overlay starts hidden until
        // the user types.
        gameItem.setVisibility(PopType == 1 ? View.VISIBLE : View.GONE);
        rl_screen.setVisibility(PopType == 1 ? View.GONE : View.VISIBLE);
        rl_search.setVisibility(View.GONE);
    }

    private void initSarchView() {
        mEditSearchInput.setOnFocusChangeListener(focusChangeListener);
        mEditSearchInput.addTextChangedListener(textWatcher);
        searchRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The list handed to the adapter is chosen by PopType at this moment, so the setter for
        // the mode must have run before the view is created.
        searchAdapter = new FuzzySearchAdapter(PopType == 1 ? gameItemEntitys : PopType == 2 ? areaItemEntityList : duanItemEntityList);

        /*绑定到RecyclerView*/
        searchRecycleview.setAdapter(searchAdapter);
        // Clearing the text runs the watcher with empty input, and clearing the focus hides the
        // overlay. Then game picks go to SearchGameOnlick, and other picks are split on their
        // first space and fired with isclick true.
        searchAdapter.setItemClick((entity, position) -> {
            mEditSearchInput.setText("");
            mEditSearchInput.clearFocus();
            if (PopType == 1) {
                SearchGameOnlick(entity, position);
            } else {
                SearchAreaClick(entity.getValue(), " ", true);
            }
        });

    }

    /**
     * A value of 0 for onClickOrUsed attaches the history list to the history header, and any
     * other value leaves it null. PopularList is created before fillData(3) because that call adds
     * the hot games to it.
     */
    private void initGameScreenData(int onClickOrUsed
    ) {
        PopularList = new ArrayList<>();
        HisGameList = new ArrayList<>();
        gameItemEntitys = new ArrayList<>();

        //获取历史选取的游戏列表
        HisGameList = getHisGameList();
        gameItemEntities = fillData(3);
        /*添加头信息*/
        if (onClickOrUsed == 0) {
            // The header entries use item types 1 for history and 2 for popular. SearchGameOnlick
            // uses these types to decide which list the clicked position indexes.
            gameItemEntitys.add(new ItemEntity(GameID, "", new ArrayList<>(), "历史", null, null, "", 1, null, HisGameList));
        } else {
            gameItemEntitys.add(new ItemEntity(GameID, "", new ArrayList<>(), "历史", null, null, "", 1, null, null));
        }
        gameItemEntitys.add(new ItemEntity(GameID, "", new ArrayList<>(), "热门游戏", null, null, "", 2, PopularList, null));
        /*根据拼音首字母对游戏列表进行排序*/
        Collections.sort(gameItemEntities, new LettersComparator());
        /*添加游戏列表信息*/
        gameItemEntitys.addAll(gameItemEntities);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("showareaRelease", "time:" + System.currentTimeMillis());
    }

    /**
     * Shows an eight-column grid of initial letters. Tapping one scrolls the game list so that the
     * first entry whose sort letters contain that letter sits at the top.
     */
    private void initZiMu() {
        llZimu.setVisibility(View.VISIBLE);
        recyZiMu.setVisibility(View.VISIBLE);
        tvZiMu.setVisibility(View.VISIBLE);
        recyZiMu.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        ZiMuAdapter ziMuAdapter = new ZiMuAdapter(letters);
        recyZiMu.setAdapter(ziMuAdapter);
        ziMuAdapter.setOnRecycleViewListener(new ZiMuAdapter.OnRecycleViewListener() {
            @Override
            public void onItemClick(View v, int position, List<HeroEntity> letters) {
                int posss = -1;
                for (int i = 0; i < gameItemEntitys.size(); i++) {
                    if (gameItemEntitys.get(i).getSortLetters().contains(letters.get(position).getName())) {
                        posss = i;
                        break;
                    }
                }
                if (gameRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) gameRecyclerView.getLayoutManager()).scrollToPositionWithOffset(posss, 0);
                }
            }
        });
    }

    /*获取历史选取游戏列表*/
    private List<GameEntity> getHisGameList() {
        // The stored games are reversed before being returned, so the last entries DBUtils returns
        // come first.
        List<GameEntity> allGameEntity = DBUtils.getAllGameEntity();
        if (isZeroOrder) {
            if (allGameEntity != null && allGameEntity.size() > 0) {
                List<GameEntity> lists = new ArrayList<>();

                // In zero-order mode the outer loop runs over GameZoneServerList, so the kept
                // games follow that list's order before the reversal.
                for (GameZoneServerListBean hots : GameZoneServerList) {

                    for (GameEntity list : allGameEntity) {
                        if (list.getGameID().equals("" + hots.getGameID())) {
                            lists.add(list);
                        }
                    }

                }
                Collections.reverse(lists);
                return lists;
            }
        } else if (pei) {
            // The pei filter applies only when the zero-order filter is off. When the stored list
            // is null or empty in either mode, control falls through to the plain reversal below.
            if (allGameEntity != null && allGameEntity.size() > 0) {
                List<GameEntity> lists = new ArrayList<>();
                for (GameEntity list : allGameEntity) {
                    if (pei) {
                        if (Util.getInstance().isPeiGame(list.getGameID())) {
                            lists.add(list);
                        }
                    }
                }
                Collections.reverse(lists);
                return lists;
            }
        }
        Collections.reverse(allGameEntity);
        return allGameEntity;
    }

    /*保持历史选取游戏*/
    private void saveHisGameList(GameEntity entity) {
        DBUtils.addGameEntity(entity);
    }

    /**
     * Fixed left-column tier names exist only for games "107" and "156". For any other ID the list
     * is empty, and initDuanData builds its own left column instead.
     */
    private List<String> getLeftList(String gameID) {
        if (gameID.equals("107")) {
            return Arrays.asList("青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者");
        } else if (gameID.equals("156")) {
            return Arrays.asList("黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");

        }
        return new ArrayList<>();
    }

    /*初始化所选段位信息*/
    private void initDuanData() {
        if (GameID.equals("107")) {
            allRightList = new ArrayList<>();
            AreaLeftList = getLeftList(GameID);
            for (String left : AreaLeftList) {

                List<AreaRightEntity> AreaRight = new ArrayList<>();

                for (GameTierBean.TierListBean item : mCurrentDuanTierList) {

                    // The match is a substring test, so one tier can fall under more than one left
                    // name if their names overlap.
                    if (item.getTierName().contains(left)) {
                        List<AreaEntity> List = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean lev : item.getLevelList()) {
                            List.add(new AreaEntity("", "", lev.getLevelName()));
                        }
                        AreaRight.add(new AreaRightEntity(item.getTierName(), GameID, List));
                    }
                }
                allRightList.add(AreaRight);
            }
        } else if (GameID.equals("156") && dlype == 0) {
            allRightList = new ArrayList<>();
            AreaLeftList = getLeftList(GameID);
            for (String left : AreaLeftList) {
                List<AreaRightEntity> AreaRight = new ArrayList<>();
                for (GameTierBean.TierListBean item : mCurrentDuanTierList) {

                    if (item.getTierName().contains(left)) {
                        List<AreaEntity> List = new ArrayList<>();
                        String tierName = item.getTierName();
                        for (GameTierBean.TierListBean.LevelListBean lev : item.getLevelList()) {
                            List.add(new AreaEntity("", GameID, lev.getLevelName()));
                        }
                        if (tierName.equals("大师")) {
                            AreaRight.add(new AreaRightEntity(item.getTierName(), GameID, List));
                        } else {
                            AreaRight.add(new AreaRightEntity(tierName, GameID, List));
                        }

                    }
                }
                allRightList.add(AreaRight);
            }
        } else {
            AreaLeftList = new ArrayList<>();
            allRightList = new ArrayList<>();
            for (GameTierBean.TierListBean item : mCurrentDuanTierList) {
                // For game "100", a tier named "白金" is shown under the label "铂金" in the left
                // column and, further down, as its section title.
                if (GameID.equals("100") && item.getTierName().equals("白金")) {
                    AreaLeftList.add("铂金");
                } else {
                    AreaLeftList.add(item.getTierName());
                }
                List<AreaRightEntity> AreaRight = new ArrayList<>();
                List<AreaEntity> List = new ArrayList<>();
                String tierName = item.getTierName();
                // In current-tier mode (PopType 3), several game/tier pairs collapse into a single
                // item named after the tier instead of listing its levels.
                if (GameID.equals("133") && PopType == 3) {
                    for (GameTierBean.TierListBean.LevelListBean lev : item.getLevelList()) {
                        List.add(new AreaEntity("", GameID, lev.getLevelName()));
                    }
                    if (tierName.equals("大师")) {
                        AreaRight.add(new AreaRightEntity(item.getTierName(), GameID, List));
                    } else {
                        AreaRight.add(new AreaRightEntity(tierName, GameID, List));
                    }
                } else if (GameID.equals("101") && PopType == 3) {

                    for (GameTierBean.TierListBean.LevelListBean lev : item.getLevelList()) {
                        List.add(new AreaEntity("", GameID, lev.getLevelName()));
                    }
                    AreaRight.add(new AreaRightEntity(tierName, GameID, List));
                } else if (GameID.equals("100") && tierName.equals("大师") && PopType == 3) {

                    AreaRightEntity rightEntity = new AreaRightEntity(tierName, GameID, List);
                    // Item type 1 marks this single combined item for the right adapter.
                    rightEntity.setItemType(1);
                    List.add(new AreaEntity("", GameID, "大师（包含大师/宗师/王者）"));
                    AreaRight.add(rightEntity);
                } else if (GameID.equals("121") && tierName.equals("车神") && PopType == 3) {
                    List.add(new AreaEntity("", GameID, "车神"));
                    AreaRight.add(new AreaRightEntity(tierName, GameID, List));
                } else if (GameID.equals("124") && tierName.equals("王牌") && PopType == 3) {
                    List.add(new AreaEntity("", GameID, "王牌"));
                    AreaRight.add(new AreaRightEntity(tierName, GameID, List));
                } else if ((GameID.equals("138") || GameID.equals("239")) && tierName.equals("大师") && PopType == 3) {
                    List.add(new AreaEntity("", GameID, "大师"));
                    AreaRight.add(new AreaRightEntity(tierName, GameID, List));
                } else if (GameID.equals("314") && tierName.equals("无畏契约") && PopType == 3) {
                    List.add(new AreaEntity("", GameID, "无畏契约"));
                    AreaRight.add(new AreaRightEntity(tierName, GameID, List));
                } else if (GameID.equals("136") && tierName.equals("大师") && PopType == 3) {
                    for (GameTierBean.TierListBean.LevelListBean lev : item.getLevelList()) {
                        List.add(new AreaEntity("", GameID, lev.getLevelName()));
                    }
                    AreaRight.add(new AreaRightEntity(item.getTierName(), GameID, List));
                } else if (GameID.equals("110") && tierName.equals("超影") && PopType == 3) {
                    List.add(new AreaEntity("", GameID, "超影"));
                    AreaRight.add(new AreaRightEntity(tierName, GameID, List));
                } else {
                    for (GameTierBean.TierListBean.LevelListBean lev : item.getLevelList()) {
                        List.add(new AreaEntity("", GameID, lev.getLevelName()));
                    }
                    // In target-tier mode (PopType 4), the "大师" section title gets an inclusive
                    // suffix, except for games "156", "136" and "133".
                    if (PopType == 4 && item.getTierName().equals("大师")) {
                        if (!GameID.equals("156") && !GameID.equals("136") && !GameID.equals("133")) {
                            AreaRight.add(new AreaRightEntity(item.getTierName() + "（包含大师/宗师/王者）", GameID, List));

                        } else {
                            AreaRight.add(new AreaRightEntity(item.getTierName(), GameID, List));
                        }
                    } else if (GameID.equals("100") && tierName.equals("白金")) {
                        AreaRight.add(new AreaRightEntity("铂金", GameID, List));
                    } else if ((GameID.equals("156") || GameID.equals("136") || GameID.equals("133")) && tierName.equals("大师") && PopType == 4) {
                        AreaRight.add(new AreaRightEntity(item.getTierName(), GameID, List));
                    } else {
                        AreaRight.add(new AreaRightEntity(item.getTierName(), GameID, List));
                    }
                }

                allRightList.add(AreaRight);
            }
        }
    }


    /*初始化分区筛选信息*/
    private void initAreaScreenData() {
        // Also replaces AreaZoneList and rebuilds AreaLeftList as side effects of fillData(4).
        areaItemEntityList = fillData(4);
    }

    private void initGameScreenView() {
        gameItem.setVisibility(View.VISIBLE);
        // In order-count mode, each ICount is parsed and summed. For example, counts "3" and "5"
        // give a total of 8 and the title "当前8个订单", while a total of 0 falls back to the plain
        // title.
        if (tag == 1) {
            int total = 0;
            for (int i = 0; i < orderCountGame.size(); i++) {
                count2 = Integer.parseInt(orderCountGame.get(i).getICount());
                total += count2;
            }
            tvClean.setVisibility(View.VISIBLE);
            title.setText(total != 0 ? "当前" + total + "个订单" : "选择游戏");
            mAdapter = new AZListAdapter(gameItemEntitys, orderCountGame, getActivity(), 1, letters);
            initZiMu();
            ll_search.setVisibility(View.GONE);
            ll_delete.setVisibility(View.GONE);
            ll_delete2.setVisibility(View.VISIBLE);
        } else {
            title.setText("选择游戏");
            mAdapter = new AZListAdapter(gameItemEntitys, getActivity());
        }
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        AZTitleDecoration mDecoration = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(getContext()));
        gameRecyclerView.addItemDecoration(mDecoration);
        gameRecyclerView.setAdapter(mAdapter);
        // The side bar jumps the list to the first entry for the touched letter through
        // letterChangeListener.
        mSideBarView.setOnLetterChangeListener(letterChangeListener);
        // In pei mode, the side bar shows only the first characters of the entries' sort letters,
        // deduplicated in list order. Entries with empty sort letters are skipped.
        if (pei) {
            if (gameItemEntitys != null) {
                List<String> letters = new ArrayList<>();
                List<String> arrays = Arrays.asList(getContext().getResources().getStringArray(R.array.slide_bar_value_list));
                for (ItemEntity item : gameItemEntitys) {
                    if (TextUtils.isEmpty(item.getSortLetters())) {
                        continue;
                    }
                    String header = item.getSortLetters().substring(0, 1);
                    if (letters.contains(header)) {
                        continue;
                    }
                    letters.add(header);
                }
                // The side bar receives the letters derived above instead of its default letter
                // set.
                mSideBarView.setPei(true);
                mSideBarView.setLetters(letters);

            }
        }
        mAdapter.setOnClick((entity, position) -> SearchGameOnlick(entity, position));

        // Clears the history shown by the adapter and deletes each history game from the database
        // by ID.
        tvClean.setOnClickListener(v -> {
            if (HisGameList.size() > 0) {
                mAdapter.cleanHis();
                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < HisGameList.size(); i++) {
                    DBUtils.deleteGameEntity(HisGameList.get(i).getGameID());
                }
            }
        });
        // The clean button stays visible only while the first visible row is position 0, the
        // history header.
        gameRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int index = ((LinearLayoutManager) gameRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (index > 0) {
                    tvClean.setVisibility(View.INVISIBLE);
                } else {
                    tvClean.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Builds the two-column picker used for both zones and tiers. The State objects are shared
     * with the adapters, and the click handler reads the chosen positions back from them.
     */
    private void initAreaScreenView() {
        LogUtil.e("mSelectLeftPos=" + mSelectLeftPos + "\tmSelectRightPos=" + mSelectRightPos + "\tmSelectRightItemPos=" + mSelectRightItemPos);
        mSideBarView.setVisibility(View.GONE);
        if (dlype == 10) {
            title.setText("最低段位");

        } else if (dlype == 11) {
            title.setText("最高段位");

        } else {
            title.setText(PopType == 2 ? "选择区服" + (TextUtils.isEmpty(gameName) ? "" : "(" + gameName + ")") : (PopType == 3 ? "当前段位" : "目标段位"));

        }
        AreaLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        AreaRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //初始化左侧列表
        areaLeftPopAdapter = new AreaLeftPopAdapter();
        AreaLeftRecyclerView.setAdapter(areaLeftPopAdapter);
        //初始化右侧列表
        areaRightPopAdapter = new AreaRightPopAdapter(getContext(), rightItemState, leftState);
        AreaRightRecyclerView.setAdapter(areaRightPopAdapter);
        rl_screen.setVisibility(View.VISIBLE);
        // Clamps a left index past the end to the last column, for example after a stored index
        // from a longer list.
        if (mSelectLeftPos >= allRightList.size()) {
            mSelectLeftPos = allRightList.size() - 1;
        }
        leftState.setPos(mSelectLeftPos);
        leftState.setPostion(mSelectLeftPos + "");
        rightState.setPos(mSelectRightPos);
        rightItemState.setPos(mSelectRightItemPos);

        AreaRightList = allRightList.get(mSelectLeftPos);
        areaLeftPopAdapter.setLists(AreaLeftList, leftState);
        areaRightPopAdapter.setLists(AreaRightList, rightState);

        mTopScroller = new TopSmoothScroller(getActivity());
        mTopScroller.setTargetPosition(mSelectRightPos);
        // Tapping a left entry swaps the right column to that entry's sections. rightState is left
        // as it is.
        areaLeftPopAdapter.setOnClick(new MyClickListener<String>() {
            @Override
            public void onClick(String s, int position) {
                leftState.setPos(position);
                areaRightPopAdapter.setLists(AreaRightList = allRightList.get(position), rightState);
                areaLeftPopAdapter.notifyDataSetChanged();
            }
        });
        areaRightPopAdapter.setOnClick((entity, position) -> {
            areaRightPopAdapter.notifyDataSetChanged();
            String leftTitle = "";
            // In tier modes for "156" and "107", one left entry groups several tiers, so the title
            // uses the section heading instead of the left name. For example, a heading "H" and
            // item "L" give "H/L".
            if (GameID.equals("156") && (PopType == 3 || PopType == 4)) {

                leftTitle = AreaRightList.get(rightState.getPos()).getHeadTitle() + "/" + entity.getServerName();
            } else if (GameID.equals("107") && (PopType == 3 || PopType == 4)) {
                leftTitle = AreaRightList.get(rightState.getPos()).getHeadTitle() + "/" + entity.getServerName();
            } else {
                leftTitle = AreaLeftList.get(leftState.getPos()) + "/" + entity.getServerName();
            }


            if (mAreaOnClick != null) {
                String[] split = leftTitle.split("/");
                // The restriction applies only when isLimit is 1 and jdGame equals gameId. "苹果微信"
                // and "安卓微信" are reduced to their first two characters. Every character outside
                // U+4E00–U+9FA5 is then stripped before the lookup. The lookup does not depend on
                // i, so every pass gives the same answer, while the loop also builds the
                // allowed-zone text for the toast.
                if (tag2 == 1 && isLimit == 1) {
                    if (jdGame == gameId) {
                        StringBuilder zone = new StringBuilder();
                        for (int i = 0; i < zoneList2.size(); i++) {
                            zone.append(zoneList2.get(i) + " ");
                            String type = "";
                            if (split[0].equals("苹果微信")) {
                                type = "苹果";
                            } else if (split[0].equals("安卓微信")) {
                                type = "安卓";
                            }
                            if (!type.equals("")) {
                                split[0] = type;
                            }
                            LogUtil.e("区服选择" + zoneList2.toString() + "," + split[0].replaceAll("[^\u4e00-\u9fa5]", "") + zoneList2.contains("电信"));
                            if (zoneList2.contains(split[0].replaceAll("[^\u4e00-\u9fa5]", ""))) {
                                isNext = true;
                            } else {
                                isNext = false;
                            }
                        }
                        // A rejected pick shows the allowed zones and returns before dismissing,
                        // so the dialog stays open.
                        if (!isNext) {
                            ToastUtils.showShort("用户已设置接单区服为:" + zone);
                            return;
                        }
                    }
                } else if (tag2 == 2 && isLimit == 1) {
                    // Each killer's zone string is split like the zone string in
                    // setAreaScreenData. Only killers for this gameId with a non-empty zone are
                    // tested. The first mismatch sets isNext to false, puts that killer's zones in
                    // the toast, and stops. When no killer applies, isNext keeps its earlier
                    // value.
                    StringBuilder zone = new StringBuilder();
                    for (int i = 0; i < killers.size(); i++) {
                        String zone1 = killers.get(i).getZone();
                        zoneList3.clear();
                        if (!TextUtils.isEmpty(zone1)) {
                            if (zone1.contains("|")) {
                                String[] category = zone1.split("\\|");
                                for (int j = 0; j < category.length; j++) {
                                    zoneList3.add(category[j]);
                                }
                            } else if (zone1.contains(" ")) {
                                String[] category = zone1.split(" ");
                                for (int j = 0; j < category.length; j++) {
                                    zoneList3.add(category[j]);
                                }
                            } else {
                                zoneList3.add(zone1);

                            }
                        } else {
                            zoneList3.add("");
                        }
                        if (killers.get(i).getGameID1() == gameId && !TextUtils.isEmpty(zone1)) {
                            String type = "";
                            if (split[0].equals("苹果微信")) {
                                type = "苹果";
                            } else if (split[0].equals("安卓微信")) {
                                type = "安卓";
                            }
                            if (!type.equals("")) {
                                split[0] = type;
                            }
                            if (!zoneList3.contains(split[0].replaceAll("[^\u4e00-\u9fa5]", ""))) {
                                isNext = false;
                                if (zone1.contains("|")) {
                                    String[] category = zone1.split("\\|");
                                    for (int j = 0; j < category.length; j++) {

                                        zone.append(category[j] + " ");
                                    }
                                } else {
                                    zone.append(zone1);

                                }
                                break;
                            }
                            isNext = true;
                        }

                    }
                    if (!isNext) {
                        ToastUtils.showShort("用户已设置接单区服为:" + zone);
                        return;
                    }
                }
                LogUtil.e("mSelectLeftPos=" + mSelectLeftPos + "\tmSelectRightPos=" + mSelectRightPos + "\tmSelectRightItemPos=" + mSelectRightItemPos);
                // The listener gets the item, a "left/item" title, and the three positions, which
                // callers can pass back later to restore the selection.
                mAreaOnClick.onClick(entity, leftTitle, leftState.getPos(), rightState.getPos(), rightItemState.getPos());
            }

            // Dismissal happens even when no listener is set. Only a failed restriction check
            // returns earlier.
            dismissAllowingStateLoss();
        });

        // Any failure while starting the scroll is swallowed, so the picker still opens.
        try {
            AreaRightRecyclerView.getLayoutManager().startSmoothScroll(mTopScroller);
        } catch (Exception e) {
        }


    }

    /**
     * Resolves a "zone/server" name to positions. For example, "Z/S" selects left entry Z and then
     * the first section holding an item named S. A name without "/", or with an unknown zone,
     * leaves all positions unchanged.
     */
    private void getAreaPos(String areaName) {
        if (areaName.indexOf("/") != -1) {
            String[] split = areaName.split("/");
            String zoneName = split[0];
            String serverName = split[1];

            if (!AreaLeftList.contains(zoneName)) {
                return;
            }
            mSelectLeftPos = AreaLeftList.indexOf(zoneName);
            AreaRightList = allRightList.get(mSelectLeftPos);
            for (AreaRightEntity rightEntity : AreaRightList) {
                List<AreaEntity> allList = rightEntity.getList();
                for (AreaEntity entity : allList) {
                    if (entity.getServerName().equals(serverName)) {
                        mSelectRightItemPos = allList.indexOf(entity);
                        mSelectRightPos = AreaRightList.indexOf(rightEntity);
                        return;
                    }
                }
            }

        }
    }

    /**
     * One section list is built per zone, in AreaZoneList order, so allRightList.get(i) matches
     * AreaLeftList.get(i).
     */
    private void setAllRightList() {
        allRightList = new ArrayList<>();
        for (int i = 0; i < AreaZoneList.size(); i++) {
            List<AreaRightEntity> areaRightList = setAreaRightList(i);
            allRightList.add(areaRightList);
        }
    }

    /**
     * Splits one zone's servers into sections of MaxSection. For example, with 15 and 32 servers,
     * sections close after the 15th and 30th server, and the remaining 2 form a last section.
     * Every server named "默认服" forms its own untitled section and does not count towards
     * MaxSection.
     */
    private List<AreaRightEntity> setAreaRightList(int a) {
        List<AreaRightEntity> list = new ArrayList<>();
        List<AreaEntity> list2 = new ArrayList<>();
        List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverList = AreaZoneList.get(a).getServerList();
        /*设置分区数量*/
        int zone = 1;
        int count = 0;
        for (GameZoneServerListBean.ZoneListBean.ServerListBean allServer : serverList) {
            String serverName = allServer.getServerName();
            String code = allServer.getCode();
            String name = allServer.getServerName();
            AreaEntity rightItem = new AreaEntity(serverName, code, name);
            //（名称，参数）
            if (allServer.getServerName().equals("默认服")) {
                list2.add(rightItem);
                list.add(new AreaRightEntity("", GameID, list2));
                list2 = new ArrayList<>();
                continue;
            }
            count++;


            /*到达分区数量*/
            if (count == MaxSection) {
                // Section titles run from the first to the last server name held in the section.
                String start = list2.isEmpty() ? serverName : list2.get(0).getServerName();
                String end = serverName;
                String formatName = start + "-" + end;
                list2.add(rightItem);
                list.add(new AreaRightEntity(formatName, GameID, list2));
                zone++;
                list2 = new ArrayList<>();
                count = 0;
            } else {
                list2.add(rightItem);
                /*最后一个也要进行添加*/
                if (serverList.indexOf(allServer) == serverList.size() - 1) {
                    /*固定命名*/
                    int sectionNum2 = 15 * zone - 14;
                    String formatName2 = "";
                    if (GameID.equals("107")) {
                        int startIndex = sectionNum2 < serverList.size() ? sectionNum2 : serverList.size() - 1;
                        int endIndex = sectionNum2 + list2.size();
                        if (endIndex >= serverList.size()) {
                            endIndex = serverList.size() - 1;
                        }
                        String start2 = serverList.get(startIndex).getServerName();
                        String end2 = serverList.get(endIndex).getServerName();
                        formatName2 = start2 + "-" + end2;
                    }
                    list.add(new AreaRightEntity(formatName2, GameID, list2));
                    list2 = new ArrayList<>();
                }
            }
        }
        return list;
    }

    /*初始化数据源*/
    private List<ItemEntity> fillData(int PopType) {
        List<ItemEntity> list = new ArrayList();
        if (PopType == 3) {

            List<String> mHisFirstLettersList = new ArrayList<>();


            for (int i = 0; i < GameZoneServerList.size(); i++) {

                /*获取游戏*/
                GameZoneServerListBean gameZoneServerListBean = GameZoneServerList.get(i);
                // PopularList must already exist, so this branch depends on initGameScreenData
                // creating it first.
                if (gameZoneServerListBean.getIsHot() == 1) {
                    PopularList.add(new GameEntity(gameZoneServerListBean.getGameName(), gameZoneServerListBean.getGameID() + "", gameZoneServerListBean.getICON()));
                }
                String name = gameZoneServerListBean.getGameName();
                List<String> mPyList = new ArrayList<>();
                List<String> mSel = new ArrayList<>();
                List<String> province = new ArrayList<>();

                /*将游戏名及搜索名转换成拼音*/
                province.add(name);
                // The search-name string is split into extra aliases only when it contains a
                // comma. Every name and alias is then converted to pinyin for the fuzzy search.
                if (gameZoneServerListBean.getSearchName().contains(",")) {
                    province.addAll(Arrays.asList(gameZoneServerListBean.getSearchName().split(",")));
                }
                if (!province.isEmpty()) {
                    for (String province1 : province) {

                        mSel.add(PinyinUtil.getPinYin(province1));
                        mPyList.addAll(PinyinUtil.getPinYinList(province1));

                    }
                }
                String t = "";
                String n = "";
                if (!mPyList.isEmpty()) {
                    // The initial is the first letter of the first pinyin form, in upper case. A
                    // first character outside A–Z leaves the initial empty, so the entry has no
                    // letter.
                    t = mPyList.get(0).substring(0, 1).toUpperCase();//取第一个拼音的首字母
                    //不在A-Z中则首字母为空
                    if (t.matches("[A-Z]")) {
                        n = t.toUpperCase();
                        if (!mHisFirstLettersList.contains(n)) {
                            mHisFirstLettersList.add(n);
                        }
                    }
                }
                // The letter list is rebuilt on each pass from the accumulated initials, so after
                // the loop it holds every distinct initial in sorted order.
                Collections.sort(mHisFirstLettersList);
                letters = new ArrayList<>();
                Collections.sort(mHisFirstLettersList);
                for (String letter : mHisFirstLettersList) {
                    letters.add(new HeroEntity(letter, false));
                }
                //设置列表新数据实体
                list.add(new ItemEntity(gameZoneServerListBean.getGameID() + "", name, province, n, mPyList, mSel, gameZoneServerListBean.getICON(), PopType, null, null));
            }
            // In pei mode, only the popular games "107", "100", "156" and "124" are kept. The
            // index steps back after each removal so that the next element is not skipped.
            if (pei) {
                for (int i = 0; i < PopularList.size(); i++) {
                    if (PopularList.get(i).getGameID().equals("107") || PopularList.get(i).getGameID().equals("100") || PopularList.get(i).getGameID().equals("156") || PopularList.get(i).getGameID().equals("124")) {

                    } else {
                        PopularList.remove(i);
                        i--;
                    }
                }
            }
        } else if (PopType == 4) {
            //收集所有区服信息
            List<AreaEntity> list1 = new ArrayList<>();

            // Util may return a reordered zone list, which replaces the field. AreaLeftList is
            // rebuilt from it so that later section building lines up by index.
            AreaZoneList = Util.getInstance().adjustmentAreaList(AreaZoneList);
            AreaLeftList = new ArrayList<>();
            for (GameZoneServerListBean.ZoneListBean areaItem : AreaZoneList) {
                String zonename = areaItem.getZoneName();
                AreaLeftList.add(zonename);
                if (areaItem.getServerList() != null && areaItem.getServerList().size() > 0) {

                    for (GameZoneServerListBean.ZoneListBean.ServerListBean item : areaItem.getServerList()) {
                        // Each search entry is "zone server" joined by a space. SearchAreaClick
                        // splits it on that space after a search pick.
                        list1.add(new AreaEntity(zonename + " " + item.getServerName(), item.getCode(), item.getServerName()));
                    }
                }
            }
            for (AreaEntity entity : list1) {
                List<String> mPyList = new ArrayList<>();
                List<String> mSel = new ArrayList<>();
                List<String> province = new ArrayList<>();
                AreaEntity provinceBean = entity;

                mPyList = PinyinUtil.getPinYinList(provinceBean.getZoneServerName());
                /*将区服名转换成拼音*/
                province.add(entity.getZoneServerName());
                mSel.add(PinyinUtil.getPinYin(entity.getZoneServerName()));
                String t = "";
                if (!mPyList.isEmpty()) {
                    t = mPyList.get(0).substring(0, 1).toUpperCase();//取第一个拼音的首字母
                    //不在A-Z中则首字母为空
                    if (t.matches("[A-Z]")) {
                        t = t.toUpperCase();
                    } else {
                        t = "";
                    }
                }
                list.add(new ItemEntity(GameID, provinceBean.getZoneServerID(), provinceBean.getZoneServerName(), province, t, mPyList, mSel, PopType));
            }
        } else if (PopType == 5) {

            // Each level becomes one search entry, named "tier level" with a space between the two
            // parts.
            for (GameTierBean.TierListBean item : mCurrentDuanTierList) {

                String tier = item.getTierName();
                for (GameTierBean.TierListBean.LevelListBean lev : item.getLevelList()) {

                    String name = tier + " " + lev.getLevelName();

                    List<String> mPyList = new ArrayList<>();
                    List<String> mSel = new ArrayList<>();
                    List<String> province = new ArrayList<>();

                    province.add(name);
                    mPyList = PinyinUtil.getPinYinList(name);
                    /*将段位名转换成拼音*/
                    mSel.add(PinyinUtil.getPinYin(name));
                    String t = "";
                    if (mPyList != null && !mPyList.isEmpty()) {
                        t = mPyList.get(0).substring(0, 1).toUpperCase();//取第一个拼音的首字母
                        //不在A-Z中则首字母为空
                        if (t.matches("[A-Z]")) {
                            t = t.toUpperCase();
                        } else {
                            t = "";
                        }
                    }
                    list.add(new ItemEntity(GameID, name, province, t, mPyList, mSel, PopType));
                }
            }

        }
        return list;
    }

    /**
     * The listener runs before the history is saved. History header clicks use the position within
     * the history list, popular header clicks use the position within the popular list, and any
     * other entry is saved as a new GameEntity.
     */
    private void SearchGameOnlick(ItemEntity entity, int position) {
        LogUtil.e("SearchGameOnlick:" + entity.getmGameName());
        mGameOnClick.onClick(entity, position);
        if (entity.getmItemType() == 1) {
            saveHisGameList(entity.getmHisList().get(position));
        } else if (entity.getmItemType() == 2) {
            saveHisGameList(entity.getmPopularList().get(position));
        } else {
            saveHisGameList(new GameEntity(entity.getValue(), entity.getmGameID(), entity.getmUrl()));
        }
        dismissAllowingStateLoss();
    }

    /**
     * Resolves a value such as "zone server" to left, section and item positions. With isclick
     * true, a match also fires mAreaOnClick and dismisses the dialog. Without a match, nothing
     * fires.
     */
    private void SearchAreaClick(String value, String code, boolean isclick) {
        // The value is split once on code as a regex; " " matches literally. A trailing space, as
        // in "钻石 ", leaves serverName empty, so no item matches and only the left column and
        // section heading are chosen.
        if (value.contains(code)) {
            String[] split = value.split(code, 2);
            String zoneName = split[0];
            String serverName = split[1];
            for (String left : AreaLeftList) {
                // The longest left name that is a prefix of the value wins, so zone names that
                // contain the separator still resolve. For example, "A B C" first splits into "A"
                // and "B C", but a left entry "A B" turns this into zone "A B" and server "C".
                if (left.length() > zoneName.length() && value.startsWith(left + code)) {
                    zoneName = left;
                    serverName = value.substring(left.length() + code.length());
                }
            }

            if (!TextUtils.isEmpty(zoneName)) {
                // In tier modes for "107" and "156", the left names are substrings of tier names,
                // so the first left name contained in the zone name is chosen.
                if (GameID.equals("107") || GameID.equals("156")) {
                    if (PopType == 3 || PopType == 4) {
                        for (String left : AreaLeftList) {
                            if (zoneName.contains(left)) {
                                mSelectLeftPos = AreaLeftList.indexOf(left);
                                break;
                            }
                        }
                    } else {
                        mSelectLeftPos = AreaLeftList.indexOf(zoneName);
                    }
                } else {
                    mSelectLeftPos = AreaLeftList.indexOf(zoneName);
                }
            }
            // An unknown zone falls back to the first left entry.
            if (mSelectLeftPos == -1) {
                mSelectLeftPos = 0;
            }
            AreaRightList = allRightList.get(mSelectLeftPos);
            for (AreaRightEntity rightEntity : AreaRightList) {
                List<AreaEntity> allList = rightEntity.getList();
                // In tier modes the section is picked by its heading, so a value with an empty
                // level, such as a default tier, still selects a section.
                if (PopType == 3 || PopType == 4) {
                    if (rightEntity.getHeadTitle().equals(zoneName)) {
                        mSelectRightPos = AreaRightList.indexOf(rightEntity);
                    }
                }
                for (AreaEntity entity : allList) {
                    if (entity.getServerName().equals(serverName)) {
                        if (PopType == 2) {
                            mSelectRightPos = AreaRightList.indexOf(rightEntity);
                        }
                        mSelectRightItemPos = allList.indexOf(entity);
                        if (isclick) {
                            LogUtil.e("mSelectLeftPos=" + mSelectLeftPos + "\tmSelectRightPos=" + mSelectRightPos + "\tmSelectRightItemPos=" + mSelectRightItemPos);

                            mAreaOnClick.onClick(entity, zoneName + "/" + serverName, mSelectLeftPos, mSelectRightPos, mSelectRightItemPos);
                            this.dismissAllowingStateLoss();
                        }
                        return;
                    }
                }
            }
        } else if (GameID.equals("133") || GameID.equals("101")) {
            mSelectLeftPos = 0;
            mSelectRightPos = 0;
            AreaRightList = allRightList.get(0);
            for (AreaRightEntity rightEntity : AreaRightList) {
                List<AreaEntity> allList = rightEntity.getList();
                for (AreaEntity entity : allList) {
                    if (entity.getServerName().equals(value)) {
                        mSelectRightItemPos = allList.indexOf(entity);
                        break;
                    }
                }
            }
        } else {
            // For any other game, only the exact value "大师" is handled. It selects that left entry
            // with its first section and first item.
            if (value.equals("大师")) {
                mSelectLeftPos = AreaLeftList.indexOf("大师");
                mSelectRightPos = 0;
                mSelectRightItemPos = 0;
            }
        }
    }

    /*搜索框焦点状态改变监听*/
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus closes the keyboard and hides the search overlay, which is how clearing
            // the search box returns to the picker.
            if (hasFocus) {
                //获取焦点弹出输入法
                Util.getInstance().showKeyBoard(getActivity(), mEditSearchInput);
            } else {
                //失去焦点隐藏输入法
                Util.closeKeyBoard(getActivity(), mEditSearchInput);
                rl_search.setVisibility(View.GONE);

            }
        }
    };
    /*搜索框内容变化监听*/
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            // The overlay appears as soon as any text is about to be inserted.
            if (after > 0) {
                rl_search.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty input drops the focus, which lets the focus listener hide the overlay.
            // Otherwise the search icon gives way to the clear button and the adapter filters on
            // the text.
            if (s.length() == 0) {
                //界面无输入
                mEditSearchInput.clearFocus();
            } else {
                /*根据输入内容调整筛选列表*/
                iv_search.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                ll_search_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                searchAdapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = new AZWaveSideBarView.OnLetterChangeListener() {
        @Override
        public void onLetterChange(String letter) {
            /*该字母首次出现的位置*/
            int postion = mAdapter.getSortLettersFirstPosition(letter);
            if (postion != -1) {
                if (gameRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) gameRecyclerView.getLayoutManager()).scrollToPositionWithOffset(postion, 0);
                } else {
                    gameRecyclerView.getLayoutManager().scrollToPosition(postion);
                }
            }
        }
    };
    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;

    /**
     * Reads from the game-list adapter, which exists only after initGameScreenView has run in game
     * mode.
     */
    public String getGameData() {
        /*获取当前游戏列表数据*/
        return mAdapter.getGameData();
    }

    /**
     * Returns this so that it can be chained after the data setters.
     */
    public ReleaseScreenPopup setGameOnClick(MyClickListener<ItemEntity> gameOnClick) {
        this.mGameOnClick = gameOnClick;
        return this;
    }

    /**
     * Without this listener, a right-column tap only dismisses the dialog, and a search pick in
     * zone or tier mode cannot be delivered.
     */
    public ReleaseScreenPopup setAreaOnClick(MyAreaClickListener areaOnClick) {
        this.mAreaOnClick = areaOnClick;
        return this;
    }

    @Event({R.id.item, R.id.ll_delete, R.id.ll_search_delete, R.id.ll_delete2})
    private void popOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_delete:
            case R.id.ll_delete2:
                // With the search overlay showing, the delete buttons clear the search instead of
                // closing the dialog.
                if (rl_search.isShown()) {
                    mEditSearchInput.setText("");
                    mEditSearchInput.clearFocus();
                } else {
                    dismissAllowingStateLoss();
                }
                break;

            case R.id.item:
                dismissAllowingStateLoss();
                break;
            case R.id.ll_search_delete:
                mEditSearchInput.setText("");
                mEditSearchInput.clearFocus();
                ll_search_delete.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The window fills the screen, with its y offset set to the display height, and dims what
        // lies behind it by 0.6.
        super.onActivityCreated(savedInstanceState);
        // 设置DialogFragment在底部
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        // 显示在底部
        wlp.x = 0;
        wlp.y = getResources().getDisplayMetrics().heightPixels;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.dimAmount = 0.6f;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(wlp);
        /*设置是否可以触摸外部取消*/
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Receives the chosen item (an AreaEntity at both call sites), a "left/item" title, and the
     * left, section and item positions that setAreaScreenData and setDuanPopData accept to restore
     * a selection.
     */
    public interface MyAreaClickListener<T> {
        void onClick(T pos, String Title, int leftPos, int rightPos, int rightItemPos);
    }
}
