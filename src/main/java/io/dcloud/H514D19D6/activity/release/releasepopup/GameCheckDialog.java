/*
 * Lets the user pick several games from an A–Z list of the cached games, or switch to pick-all
 * mode with exclusions, and hands the result to a listener on confirm. onCreateView starts a
 * background load that reads the cached JSON and builds pinyin-sorted rows. On the main thread it
 * then sets up the sidebar, the main list and the strip of picked games, and restores earlier
 * picks. Selection lives in shared lists: checkGames holds explicit picks, or a single "全部游戏"
 * placeholder in pick-all mode, and cancelledGames holds exclusions made in pick-all mode.
 * showCheckGames backs the strip and is refilled from checkGames. build and setGameOnClick are
 * expected before the dialog is shown and confirmed.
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
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AZGameCheckListAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.GameChecksAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZTitleDecoration;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.LettersComparator;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.PinyinUtil;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserSmsGameSetEntity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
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
@ContentView(R.layout.dialog_game_checks)
public class GameCheckDialog extends BaseDialogFragment {
    /**
     * Adapter for the horizontal strip of picked games; created in initCheckGameView once the list
     * has loaded.
     */
    GameChecksAdapter checksAdapter;
    /**
     * Holds the background load so onDestroy can cancel it; a fresh one is made in each
     * onCreateView.
     */
    private CompositeDisposable compositeDisposable;
    @ViewInject(R.id.tv_pop_title)
    TextView title;
    //游戏筛选item容器
    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;
    @ViewInject(R.id.rcy_check_games)
    RecyclerView rcyCheckGames;
    @ViewInject(R.id.rcy_game_list)
    RecyclerView rcyGamelist;

    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;
    @ViewInject(R.id.txt_define)
    TextView txt_define;
    @ViewInject(R.id.txt_game_nums)
    TextView txt_game_nums;
    @ViewInject(R.id.txt_left)
    TextView txt_left;

    /**
     * Games chosen earlier, matched by game ID against the loaded list in showAreayGameCheck; it
     * is read only after the load finishes and must be non-null by then.
     */
    List<UserSmsGameSetEntity.ResultBean> userCheckModels = new ArrayList<>();
    private MyClickListener<List<ItemEntity>> mGameOnClick;
    /**
     * Full sorted game list, replaced by the loaded rows in initGameScreenView; counts in pick-all
     * mode are taken against its size.
     */
    private List<ItemEntity> gameItemEntitys = new ArrayList<>();
    /**
     * Explicit picks in normal mode; entering pick-all mode leaves only the "全部游戏" placeholder
     * with ID "0" here.
     */
    private List<ItemEntity> checkGames = new ArrayList<>();
    private List<ItemEntity> showCheckGames = new ArrayList<>();
    private AZGameCheckListAdapter mAdapter;
    /**
     * While true, taps on rows toggle exclusions instead of picks.
     */
    boolean isCheckAll = false;
    /**
     * Games excluded in pick-all mode; the confirmed count is the full list size minus the size of
     * this list.
     */
    private List<ItemEntity> cancelledGames = new ArrayList<>();

    /**
     * Stores the caller's earlier picks and returns this for chaining; call it before show,
     * because the load callback reads the list.
     */
    public GameCheckDialog build(List<UserSmsGameSetEntity.ResultBean> userCheckModels) {
        this.userCheckModels = userCheckModels;
        return this;
    }

    public GameCheckDialog() {
        // Full-screen style without a title bar; the window is adjusted further in
        // onActivityCreated.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // Queues removal of this instance before super.show adds it, so showing the same instance
        // again first takes it off the manager.
        ft.remove(this).commit();
        super.show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields and the @Event
        // handler; the load starts after this because its callback touches those views.
        View view = x.view().inject(this, inflater, container);
        // Created before assembleGameList, which adds its subscription here.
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
        gameItemEntitys = itemEntities;
        gameItem.setVisibility(View.VISIBLE);
        title.setText("选择游戏");
        //添加排序样式
        mAdapter = new AZGameCheckListAdapter(gameItemEntitys, checkGames, cancelledGames, isCheckAll, getActivity());
        //设置布局管理器
        rcyGamelist.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //添加头部悬挂样式
        AZTitleDecoration az = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(getContext()));
        rcyGamelist.addItemDecoration(az);
        // The adapter receives isCheckAll as a copy of the boolean, so later mode changes reach it
        // only through upAllCheckStauts.
        rcyGamelist.setAdapter(mAdapter);
        // Row taps go to SearchGameOnlick, which updates the selection lists and refreshes this
        // adapter.
        mAdapter.setOnClick((o, position) -> SearchGameOnlick(o, position));
    }


    private void initCheckGameView() {
        // Needs mAdapter to exist already, since removing a chip redraws the main list; the load
        // callback therefore calls initGameScreenView first.
        rcyCheckGames.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        checksAdapter = new GameChecksAdapter();
        rcyCheckGames.setAdapter(checksAdapter);
        checksAdapter.setLists(showCheckGames, null);
        // Tapping a chip unpicks that game: it leaves checkGames, the list redraws, the strip
        // refills from the remaining picks and the counts update.
        checksAdapter.setCheckClick((o, position) -> {
            checkGames.remove(o);
            mAdapter.notifyDataSetChanged();
            setShowCheckGames();
            setCheckGameNums();
        });
    }

    //显示之前已选择游戏
    private void showAreayGameCheck() {
        // An empty list of earlier picks leaves the dialog in normal mode with nothing picked.
        if (!userCheckModels.isEmpty()) {
            for (UserSmsGameSetEntity.ResultBean entity : userCheckModels) {
                for (ItemEntity item : gameItemEntitys) {
                    // IDs are compared as strings, the earlier pick's numeric ID turned into text;
                    // an earlier ID with no matching row is skipped, and break stops at the first
                    // match.
                    if (item.getmGameID().equals(entity.getGameID() + "")) {
                        checkGames.add(item);
                        showCheckGames.add(item);
                        break;
                    }
                }
            }
            // Example: 2 earlier picks against 20 loaded games stay in normal mode and show
            // "确定（2)"; only when every loaded game was matched does the dialog switch to pick-all
            // mode, keeping the real items in checkGames rather than the placeholder.
            if (checkGames.size() == gameItemEntitys.size()) {
                isCheckAll = true;
                mAdapter.upAllCheckStauts(isCheckAll);
                txt_left.setText("清空");
                txt_left.setTextColor(0xff666666);
            }

            mAdapter.notifyDataSetChanged();
            checksAdapter.notifyDataSetChanged();
            setCheckGameNums();
        }
    }

    /**
     * Refills the strip with the first three entries of checkGames in pick order; five picks show
     * the first three, and no picks leave it empty.
     */
    private void setShowCheckGames() {
        showCheckGames.clear();
        checksAdapter.notifyDataSetChanged();
        if (!checkGames.isEmpty()) {
            for (ItemEntity temp : checkGames) {
                if (showCheckGames.size() < 3)
                    showCheckGames.add(temp);
            }
        }
        checksAdapter.notifyDataSetChanged();
    }

    private void setCheckGameNums() {

        // Pick-all mode with exclusions: k counts the games still included, so 20 games with 3
        // excluded give "确定（17)" and "等17个游戏", and the strip is emptied; without exclusions both
        // labels drop the count.
        if (isCheckAll) {
            if (cancelledGames != null && cancelledGames.size() > 0) {
                int k = gameItemEntitys.size() - cancelledGames.size();
                txt_define.setText("确定（" + k + ")");
                txt_game_nums.setText("等" + k + "个游戏");
                showCheckGames.clear();
                checksAdapter.notifyDataSetChanged();
            } else {
                txt_game_nums.setText("");
                txt_define.setText("确定");
            }
        } else {
            // Normal mode counts checkGames directly; zero picks show plain "确定" and no count
            // text.
            txt_game_nums.setText(checkGames.size() == 0 ? "" : "等" + checkGames.size() + "个游戏");
            txt_define.setText(checkGames.size() == 0 ? "确定" : "确定（" + checkGames.size() + ")");
        }
    }

    //侧边字母变化
    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = new AZWaveSideBarView.OnLetterChangeListener() {
        @Override
        public void onLetterChange(String letter) {
            // -1 means no row has this letter and the list stays put; otherwise the first row for
            // the letter is scrolled to the top with no offset.
            int pos = mAdapter.getSortLettersFirstPosition(letter);
            if (pos != -1) {
                if (rcyGamelist.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) rcyGamelist.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                } else {
                    rcyGamelist.getLayoutManager().scrollToPosition(pos);
                }
            }
        }
    };

    /**
     * Builds the sidebar from the first character of each row's sort letter, once per character
     * and in list order, so it follows the sorted rows; rows with an empty sort letter add
     * nothing.
     */
    private void setSideBar(List<ItemEntity> entities) {
        mSideBarView.setOnLetterChangeListener(letterChangeListener);
        List<String> ctList = new ArrayList<String>();
        for (ItemEntity entity : entities) {
            if (entity.getSortLetters().isEmpty()) {
                continue;
            }
            String item = entity.getSortLetters().substring(0, 1);
            if (ctList.contains(item)) {
                continue;
            }
            ctList.add(item);
        }
        mSideBarView.setLetters(ctList);
        mSideBarView.invalidate();
    }

    /**
     * In pick-all mode a tap toggles the game in cancelledGames and leaves the strip alone; in
     * normal mode it toggles the game in checkGames and rebuilds the strip. Membership uses the
     * lists' contains and remove, so it depends on ItemEntity equality.
     */
    private void SearchGameOnlick(ItemEntity itemEntity, int position) {
        if (isCheckAll) {
            if (cancelledGames.contains(itemEntity)) {
                cancelledGames.remove(itemEntity);
            } else {
                cancelledGames.add(itemEntity);
            }
        } else {
            if (checkGames.contains(itemEntity)) {
                checkGames.remove(itemEntity);
            } else {
                checkGames.add(itemEntity);
            }
            setShowCheckGames();
        }
        setCheckGameNums();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The listener receives the confirmed games and the mode flag from popOnlick.
     */
    public void setGameOnClick(MyClickListener<List<ItemEntity>> itemEntityMyClickListener) {
        mGameOnClick = itemEntityMyClickListener;
    }

    public String getGameData() {
        // mAdapter is assigned only when the load callback runs, so call this after the list has
        // appeared.
        return mAdapter.getGameData();
    }

    //消息游戏设置确定或全选
    @Event({R.id.txt_define, R.id.ll_delete, R.id.rl_back})
    private void popOnlick(View view) {
        // Confirm, the pick-all toggle and back share this handler; only confirm and back reach
        // the dismiss at the end.
        int id = view.getId();
        if (id == R.id.txt_define) {
            // Check-all with exclusions returns the games left, as a normal pick.
            List<ItemEntity> games = checkGames;
            if (isCheckAll && !cancelledGames.isEmpty()) {
                games = new ArrayList<>(gameItemEntitys);
                games.removeAll(cancelledGames);
            }
            // An empty result, whether nothing was picked or every game was excluded, shows a
            // toast and keeps the dialog open.
            if (games.isEmpty()) {
                ToastUtils.showShort("至少选择一个游戏");
                return;
            }
            // The second argument is -1 for a normal pick and 0 for check-all without exclusions,
            // so the listener can tell them apart. mGameOnClick must be set before confirm is
            // tapped.
            mGameOnClick.onClick(games, games == checkGames && isCheckAll ? 0 : -1);
        } else if (view.getId() == R.id.ll_delete) {
            // Leaving pick-all mode clears picks and exclusions, returning to an empty normal
            // selection.
            if (isCheckAll) {
                isCheckAll = false;
                cancelledGames.clear();
                checkGames.clear();
                setShowCheckGames();
                mAdapter.upAllCheckStauts(isCheckAll);
            } else {
                // Entering pick-all mode drops earlier picks and adds the "全部游戏" placeholder with
                // ID "0", so checkGames is non-empty and a confirm without exclusions passes the
                // empty check and sends just that placeholder.
                isCheckAll = true;
                checkGames.clear();
                cancelledGames.clear();
                setShowCheckGames();
                mAdapter.notifyDataSetChanged();
                ItemEntity it = new ItemEntity("全部游戏", "0");
                checkGames.add(it);
                setShowCheckGames();
                mAdapter.upAllCheckStauts(isCheckAll);
            }
            // The label shows what the next tap does: "清空" in pick-all mode, "全选" otherwise.
            txt_left.setText(isCheckAll ? "清空" : "全选");
            txt_left.setTextColor(isCheckAll ? 0xff666666 : 0xff5491fc);
            setCheckGameNums();
            // Returns so the dialog stays open after the toggle.
            return;
        }
        dismissAllowingStateLoss();
    }


    /**
     * 填充数据
     *
     * @param list
     */
    private List<ItemEntity> fillData(List<GameZoneServerListBean> list) {
        // Turns each cached game into a row: the game name and its comma-separated aliases become
        // search strings, each adding its full pinyin to partList and its pinyin pieces to
        // linkList.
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
            // A search name without a comma adds no alias, so only the game name is searched then.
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
                // The sort letter is the first character of the first pinyin piece, upper-cased: a
                // piece starting with "w" gives "W", while one starting with a digit gives "" and
                // the row gets no sidebar letter.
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
            itemEntity = new ItemEntity("" + bean.getGameID(), name, searchList, item, linkList, partList, bean.getICON(), 3, null, null);
            entities.add(itemEntity);
        }
        return entities;
    }


    public void assembleGameList() {
        // 使用 RxJava 处理耗时操作
        compositeDisposable.add(Observable.fromCallable(() -> {
                            // 1. 解析 JSON（子线程）
                            String json = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, "");
                            // Reading and parsing run inside fromCallable off the main thread; an
                            // exception goes to the error callback, which only logs, leaving the
                            // dialog without a list.
                            List<GameZoneServerListBean> gameList = GsonTools.fromJsonArray(json, GameZoneServerListBean.class);

                            // 2. 转换数据并排序（子线程）
                            List<ItemEntity> items = new ArrayList<>();
                            List<ItemEntity> entities = fillData(gameList);
                            // Sorting before the sidebar is built is what makes the sidebar
                            // letters come out in list order.
                            Collections.sort(entities, new LettersComparator());
                            items.addAll(entities);
                            return items;
                        })
                        .subscribeOn(Schedulers.io()) // 在 IO 线程执行
                        .observeOn(AndroidSchedulers.mainThread()) // 在主线程更新 UI
                        .subscribe(
                                items -> {
                                    // The sidebar and main adapter come first, the strip next
                                    // because its handler uses mAdapter, and earlier picks last
                                    // because they refresh both adapters.
                                    setSideBar(items);
                                    initGameScreenView(items);
                                    initCheckGameView();
                                    //显示上次选择的游戏
                                    showAreayGameCheck();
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
            // Clearing disposes a load still in progress, so its callback cannot touch views after
            // the dialog is destroyed.
            compositeDisposable.clear(); // 清理订阅
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the dialog window fill the screen, dims the activity behind by 0.6, pushes the
        // edited attributes to the window and lets a touch outside close it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.dimAmount = 0.6f;
        // FLAG_DIM_BEHIND is what makes dimAmount take effect.
        wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(wl);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
