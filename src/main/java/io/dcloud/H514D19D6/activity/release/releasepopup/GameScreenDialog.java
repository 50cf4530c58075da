/*
 * Lets the user pick a single game from an A–Z list of the cached games, with a header row on top
 * built from headStr and the user's recent games. onCreateView starts a background load that
 * parses the cached JSON, builds pinyin-sorted rows and puts the header in front, then sets up the
 * sidebar and list on the main thread. A tap on any row hands the item and its position to the
 * listener and closes the dialog. setHeadStr and setUserGameList feed the header and must be
 * called before show; setGameOnClick must be called before a row can be tapped.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.UserGameOrderEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AZListAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZTitleDecoration;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.LettersComparator;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.PinyinUtil;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 游戏筛选
 */
@ContentView(R.layout.dialog_game_screen)
public class GameScreenDialog extends BaseDialogFragment {

    /**
     * Holds the background load so onDestroy can cancel it; created anew in each onCreateView.
     */
    private CompositeDisposable compositeDisposable;
    @ViewInject(R.id.tv_pop_title)
    TextView title;
    /**
     * Sort letter of the header row, "" by default; if non-empty and not "近", its first character
     * joins the sidebar right after "近".
     */
    private String headStr = "";

    /**
     * Returns this for chaining; the value is read on the background thread during the load, so
     * set it before show.
     */
    public GameScreenDialog setHeadStr(String headStr) {
        this.headStr = headStr;
        return this;
    }

    /**
     * Written by fillData; after the load it holds one HeroEntity per distinct A–Z sort letter, in
     * alphabetical order, each created with false.
     */
    private List<HeroEntity> letters;

    //游戏筛选item容器
    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;

    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView;

    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;

    /**
     * Receives the tapped row and its adapter position; must be set before any tap.
     */
    private MyClickListener<ItemEntity> mGameOnClick;

    private AZListAdapter mAdapter;
    /**
     * Recent games for the header row; null or empty gives a header without recent games.
     */
    private List<UserGameOrderEntity.ResultDTO> userGameList;

    /**
     * Read inside the background load like headStr, so call it before show.
     */
    public GameScreenDialog setUserGameList(List<UserGameOrderEntity.ResultDTO> userGameList) {
        this.userGameList = userGameList;
        return this;
    }

    public GameScreenDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // Queues removal of this instance before super.show adds it again.
        ft.remove(this).commit();
        super.show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout and fills the injected views before the load, whose callback
        // uses them.
        View view = x.view().inject(this, inflater, container);
        compositeDisposable = new CompositeDisposable();
        assembleGameList();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //游戏搜索选择添加item容器界面
    private void initGameScreenView(List<ItemEntity> itemEntities) {
        gameItem.setVisibility(View.VISIBLE);
        title.setText("选择游戏");
        //添加排序样式
        mAdapter = new AZListAdapter(itemEntities, getActivity());
        //设置布局管理器
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //添加头部悬挂样式
        AZTitleDecoration az = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(getContext()));
        gameRecyclerView.addItemDecoration(az);
        gameRecyclerView.setAdapter(mAdapter);
        // Taps go to SearchGameOnlick; positions count the header row, so the first game is
        // position 1.
        mAdapter.setOnClick((o, position) -> SearchGameOnlick(o, position));
    }

    //侧边字母变化
    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = new AZWaveSideBarView.OnLetterChangeListener() {
        @Override
        public void onLetterChange(String letter) {
            // -1 means no row has this letter; otherwise that row is scrolled to the top.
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

    private void setSideBar(List<ItemEntity> entities) {

        mSideBarView.setOnLetterChangeListener(letterChangeListener);
        List<String> ctList = new ArrayList<String>();
        // "近" always heads the sidebar, followed by the first character of each row's sort letter,
        // including the header row. Duplicates and empty sort letters are skipped.
        ctList.add("近");
        for (ItemEntity entity : entities) {
            if (entity.getSortLetters().isEmpty()) {
                continue;
            }
            // Only the first character counts, so a multi-character headStr adds just its first
            // character.
            String item = entity.getSortLetters().substring(0, 1);
            if (ctList.contains(item)) {
                continue;
            }
            ctList.add(item);
        }
        mSideBarView.setLetters(ctList);
        mSideBarView.invalidate();
    }

    private void SearchGameOnlick(ItemEntity itemEntity, int position) {
        // Forwards the tapped row and then closes the dialog; mGameOnClick must be set by now.
        mGameOnClick.onClick(itemEntity, position);
        dismissAllowingStateLoss();
    }

    public void setGameOnClick(MyClickListener<ItemEntity> itemEntityMyClickListener) {
        mGameOnClick = itemEntityMyClickListener;
    }

    public String getGameData() {
        // mAdapter is assigned only in the load callback, so call this after the list has
        // appeared.
        return mAdapter.getGameData();
    }

    @Event({R.id.rl_back, R.id.ll_delete})
    private void popOnlick(View view) {
        // Back and the delete control both close the dialog without notifying the listener.
        dismissAllowingStateLoss();
    }


    /**
     * 填充数据
     *
     * @param list
     */
    private List<ItemEntity> fillData(List<GameZoneServerListBean> list) {
        // Builds game rows: the game name plus comma-separated aliases become search strings,
        // their pinyin goes into partList and linkList, and the sort letter is the first pinyin
        // character when it is A–Z, else "".
        List<ItemEntity> entities = new ArrayList<ItemEntity>();
        List<String> letters = new ArrayList<>();
        for (GameZoneServerListBean bean : list) {
            ItemEntity itemEntity;
            String item = "";
            String name = bean.getGameName();
            List<String> partList = new ArrayList<>();
            List<String> linkList = new ArrayList<>();
            List<String> searchList = new ArrayList<>();
            searchList.add(name);
            if (bean.getSearchName().contains(",")) {
                searchList.addAll(Arrays.asList(bean.getSearchName().split(",")));
            }

            if (!searchList.isEmpty()) {
                for (String s : searchList) {
                    partList.add(PinyinUtil.getPinYin(s));
                    linkList.addAll(PinyinUtil.getPinYinList(s));
                }
            }
            // 取第一个字符
            if (!linkList.isEmpty()) {
                // A first pinyin piece starting with "w" gives "W"; one starting with a digit
                // gives "" and no sidebar letter.
                item = linkList.get(0).substring(0, 1).toUpperCase();
                if (item.matches("[A-Z]")) {
                    item = item.toUpperCase();
                    if (!letters.contains(item)) {
                        letters.add(item);
                    }
                } else {
                    item = "";
                }
            }
            Collections.sort(letters);
            // this.letters is rebuilt from scratch for every bean, so only the pass for the last
            // bean sets its final contents.
            this.letters = new ArrayList<>();
            Collections.sort(letters);
            for (String letter : letters) {
                this.letters.add(new HeroEntity(letter, false));
            }

            itemEntity = new ItemEntity("" + bean.getGameID(), name, searchList, item, linkList, partList, bean.getICON(), 3, null, null);
            entities.add(itemEntity);
        }
        return entities;
    }

    /**
     * Maps each recent order entry to a GameEntity with its name, ID as text and icon, in the
     * given order; null or empty input yields an empty list.
     */
    private List<GameEntity> assembleRecentGameModel() {
        List<GameEntity> list = new ArrayList<>();
        if (userGameList != null && userGameList.size() > 0) {
            for (UserGameOrderEntity.ResultDTO resultDTO : userGameList) {
                list.add(new GameEntity(resultDTO.getGame(), resultDTO.getGameId() + "", resultDTO.getIcon()));
            }
        }
        return list;
    }

    public void assembleGameList() {
        // 使用 RxJava 处理耗时操作
        compositeDisposable.add(Observable.fromCallable(() -> {
                            // 1. 解析 JSON（子线程）
                            String json = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, "");
                            // Parsing runs on the IO thread; an exception is only logged and no
                            // list appears.
                            List<GameZoneServerListBean> gameList = GsonTools.fromJsonArray(json, GameZoneServerListBean.class);

                            // 2. 转换数据并排序（子线程）
                            List<ItemEntity> items = new ArrayList<>();
                            //添加近期信息
                            List<GameEntity> recentGames = assembleRecentGameModel();
                            // The header row carries headStr as its sort letter, the recent games,
                            // and 1 where game rows carry 3; it is added before the game rows so
                            // it stays at position 0.
                            items.add(new ItemEntity("", "", new ArrayList<>(), headStr, null, null, "", 1, null, recentGames));
                            List<ItemEntity> entities = fillData(gameList);
                            // Only the game rows are sorted; the header is already in items ahead
                            // of them.
                            Collections.sort(entities, new LettersComparator());
                            items.addAll(entities);
                            return items;
                        })
                        .subscribeOn(Schedulers.io()) // 在 IO 线程执行
                        .observeOn(AndroidSchedulers.mainThread()) // 在主线程更新 UI
                        .subscribe(
                                items -> {
                                    // The sidebar is built first, then the adapter its letter
                                    // listener scrolls through.
                                    setSideBar(items);
                                    initGameScreenView(items);
                                },
                                throwable -> {
                                    // 异常处理
                                    LogUtil.e("RxJava错误: " + throwable);
                                }
                        )
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // Clearing disposes a load in progress so its callback cannot reach destroyed views.
            compositeDisposable.clear(); // 清理订阅
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the window fill the screen, dims the activity behind by 0.6, applies the
        // attributes and lets a touch outside close the dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.dimAmount = 0.6f;
        wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(wl);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
