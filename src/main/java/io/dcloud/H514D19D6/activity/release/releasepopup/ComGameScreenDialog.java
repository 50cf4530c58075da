/*
 * Loads a game list off the main thread and shows it as a full-screen picker with a grouped main
 * list, an A–Z side bar and a fuzzy-search overlay. The chained setters store the raw games and
 * the history-filter flags. onCreateView then starts assembleGameList, which builds a history
 * header row, a hot-games header row and the letter-sorted game rows, and hands them to the three
 * views on the main thread. Picking a game in either list passes it to the registered click
 * listener and closes the dialog. setGameList and setGameOnClick must be called before showing,
 * because loading reads pageList and every selection calls mGameOnClick directly.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AZListAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.FuzzySearchAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZTitleDecoration;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.LettersComparator;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.PinyinUtil;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.Util;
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

@ContentView(R.layout.dialog_com_game_screen)
public class ComGameScreenDialog extends BaseDialogFragment {

    private FuzzySearchAdapter searchAdapter;

    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView ;

    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview ;

    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;

    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;

    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;

    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;

    @ViewInject(R.id.tv_pop_title)
    TextView title;

    @ViewInject(R.id.iv_search)
    ImageView iv_search;

    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;

    private String headStr = "";
    /**
     * When true and saved history is non-empty, the history row keeps only games whose ID appears
     * in pageList; this is checked before pei.
     */
    private boolean isZeroOrder = false;
    /**
     * When true, isZeroOrder is false and history is non-empty, the history row keeps only games
     * that Util.isPeiGame accepts.
     */
    private boolean pei = false;
    /**
     * Source games, read on the IO thread by both fillData and getHisGameList.
     */
    private List<GameZoneServerListBean> pageList;
    private MyClickListener<ItemEntity> mGameOnClick;
    public ComGameScreenDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static ComGameScreenDialog bulid(){
        return new ComGameScreenDialog();
    }

    public ComGameScreenDialog setHeadStr(String head){
        headStr = head;
        return this;
    }

    public ComGameScreenDialog setZeroOrder(boolean flag){
        this.isZeroOrder = flag;
        return this;
    }

    public ComGameScreenDialog setPei(boolean flag){
        this.pei = flag;
        return this;
    }

    public ComGameScreenDialog setGameList(List<GameZoneServerListBean> gameList){
        this.pageList = gameList;
        return this;
    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Queues removal of this instance from the manager before show adds it, for when the same
        // dialog object is shown again.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }

    private AZListAdapter mAdapter ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inject = x.view().inject(this, inflater, container);
        // Must exist before assembleGameList adds its subscription; onDestroy clears it.
        compositeDisposable = new CompositeDisposable();
        assembleGameList();
        return inject;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs once per completed load with the full row list, headers included; AZTitleDecoration
     * draws the section titles and row clicks go to SearchGameOnlick.
     */
    private void initGameScreenView(List<ItemEntity> datas) {

        gameItem.setVisibility(View.VISIBLE);
        title.setText("选择游戏");
        mAdapter = new AZListAdapter(datas,getActivity());
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        AZTitleDecoration decoration = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(getContext()));
        gameRecyclerView.addItemDecoration(decoration);
        gameRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClick((value, pos) -> SearchGameOnlick(value,pos));

    }

    /**
     * Losing focus hides the keyboard and the search overlay, so any code that clears focus (empty
     * text, a picked result, the delete button) also closes the overlay.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                Util.getInstance().showKeyBoard(getActivity(), mEditSearchInput);
            } else {
                Util.closeKeyBoard(getActivity(), mEditSearchInput);
                rl_search.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The search adapter gets only game rows, never the two header rows. A picked result first
     * clears the text and focus, which closes the keyboard and overlay, then forwards the choice.
     */
    private void initSarchView(List<ItemEntity> datas) {

        mEditSearchInput.setOnFocusChangeListener(focusChangeListener);

        mEditSearchInput.addTextChangedListener(textWatcher);

        searchRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        searchAdapter = new FuzzySearchAdapter(datas);
        searchRecycleview.setAdapter(searchAdapter);

        searchAdapter.setItemClick((value, pos) -> {
            mEditSearchInput.setText("");
            mEditSearchInput.clearFocus();
            SearchGameOnlick(value, pos);
        });
    }

    /**
     * Filled by fillData with games whose getIsHot() is 1 and cleared at the start of each load;
     * this same list object is handed to the hot-games header row.
     */
    private List<GameEntity> PopularList = new ArrayList<>(); // 热门游戏

    /**
     * Holds the same sorted game rows as the main list, without headers; it feeds the search
     * adapter.
     */
    private List<ItemEntity> searchList = new ArrayList<>();

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any edit that removes (count > 0) or inserts (after > 0) characters shows the
            // overlay before the text changes.
            if(count > 0 || after > 0){
                rl_search.setVisibility(View.VISIBLE);
            }
        }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text only clears focus, and the focus listener then hides the overlay.
            // Otherwise s.length() is at least 1, so the search icon is always hidden, the delete
            // button always shown and the adapter filters on the current text.
            if (s.length() == 0){
                mEditSearchInput.clearFocus();
            }else {
                iv_search.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                ll_search_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                searchAdapter.getFilter().filter(s);
            }
         }

         @Override
         public void afterTextChanged(Editable s) {
         }
      };

    private List<HeroEntity> letters;
    /**
     * Collects the distinct first characters of each row's sort letters, in list order, and skips
     * rows whose sort letters are empty. With the two header rows at the front, the bar starts
     * with the first character of each header label, followed by the game letters in the order
     * they appear after sorting. The local list shadows the letters field.
     */
    private void setSideBar(List<ItemEntity> list) {
        // 设置右侧触摸监听
        mSideBarView.setOnLetterChangeListener(letterChangeListener);
        List<String> letters = new ArrayList<>();
        for (ItemEntity item : list) {
            if (item.getSortLetters().isEmpty()) {
                continue;
            }
            String firstLetter = item.getSortLetters().substring(0, 1);
            if (!letters.contains(firstLetter)) {
                letters.add(firstLetter);
            }
        }

        mSideBarView.setLetters(letters);
        mSideBarView.invalidate();
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even if the host state has already been
     * saved.
     */
    private void SearchGameOnlick(ItemEntity value, int pos){
        mGameOnClick.onClick(value,pos);
        dismissAllowingStateLoss();
    }

    private void scrollToPosition(int position) {
        // scrollToPositionWithOffset(position, 0) puts the row at the top of the list, whereas
        // plain scrollToPosition only brings it into view.
        if (gameRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) gameRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            gameRecyclerView.getLayoutManager().scrollToPosition(position);
        }
    }

    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = new AZWaveSideBarView.OnLetterChangeListener() {
        @Override
        public void onLetterChange(String letter) {
            // -1 means the adapter has no row for that letter, and the list stays where it is.
            int pos = mAdapter.getSortLettersFirstPosition(letter);
            if (pos != -1) {
                scrollToPosition(pos);
            }
        }
    };

    public ComGameScreenDialog setGameOnClick(MyClickListener<ItemEntity> gameOnClick){
        this.mGameOnClick = gameOnClick;
        return this;
    }

    /**
     * mAdapter is only set once the asynchronous load has finished, so this must not be called
     * before the list is shown.
     */
    public String getGameData(){
          return mAdapter.getGameData();
    }

    /**
     * The delete button clears the text and focus and hides itself; the other two bound views
     * close the dialog.
     */
    @Event(value = {R.id.ll_search_delete,R.id.item,R.id.rl_close})
    private void popOnlick(View v){
        if (v.getId() == R.id.ll_search_delete){
            mEditSearchInput.setText("");
            mEditSearchInput.clearFocus();
            ll_search_delete.setVisibility(View.GONE);
        }else {
            dismissAllowingStateLoss();
        }
    }


    /**
     * Turns each game into a row. Hot games are also copied into PopularList. The game name plus
     * its aliases are converted with PinyinUtil: mPinyin gets one string per name and mPinyins
     * gets every entry of each name's list. The sort letter comes from the first character of the
     * first mPinyins entry.
     */
    private List<ItemEntity> fillData(List<GameZoneServerListBean> datas) {
         List<ItemEntity> slist = new ArrayList<>();
         List<String> letterList = new ArrayList<>();
         String sortLetter;
         for (GameZoneServerListBean game : datas) {
              if(game.getIsHot() == 1){
                  PopularList.add(new GameEntity(game.getGameName(),game.getGameID()+"",game.getICON()));
              }

              String gameName = game.getGameName(); // 游戏名称
              List<String> mPinyin = new ArrayList<>();
              List<String> mPinyins = new ArrayList<>();
              List<String> mPinyinList = new ArrayList<>(); // 全名列表
              mPinyinList.add(gameName);
              // Aliases are added only when getSearchName contains a comma; for example "x,y" adds
              // x and y after the game name, but a single alias with no comma adds nothing.
              if (game.getSearchName().contains(",")){
                  mPinyinList.addAll(Arrays.asList(game.getSearchName().split(",")));
              }
                  if (!mPinyinList.isEmpty()) {
                      for (String pinyin : mPinyinList) {
                          String keyword = pinyin;
                          mPinyin.add(PinyinUtil.getPinYin(keyword));
                          mPinyins.addAll(PinyinUtil.getPinYinList(keyword));
                      }
                  }

              // A row gets an empty sort letter when there is no pinyin or its first character,
              // upper-cased, is not A–Z; setSideBar skips such rows.
              if (mPinyins.isEmpty() || ! (mPinyins.get(0).substring(0, 1).toUpperCase().matches(("[A-Z]")))) {
                  sortLetter = "";
              } else {
                  sortLetter = mPinyins.get(0).substring(0, 1).toUpperCase();
                  if (!letterList.contains(sortLetter.toUpperCase())) {
                      letterList.add(sortLetter.toUpperCase());
                  }
              }
             // The sorted letters field is rebuilt on every iteration, so after the loop it holds
             // one HeroEntity for each distinct letter seen.
             Collections.sort(letterList);
              // 排序
              letters = new ArrayList<>();
             Collections.sort(letterList);
              for (String letter : letterList) {
                  letters.add(new HeroEntity(letter, false));
              }

              // Game rows are built with type 3, against 1 for the history row and 2 for the hot
              // row in assembleGameList.
              ItemEntity item = new ItemEntity(game.getGameID()+"", gameName,mPinyinList,sortLetter,mPinyins, mPinyin, game.getICON(),3,null,null);
              slist.add(item);
          }
      return slist;
    }

    /**
     * Rows come back in the reverse of DBUtils' order. In the isZeroOrder branch the outer loop
     * walks pageList: with pageList IDs [5, 7] and history IDs [7, 5, 9], it collects [5, 7] and
     * returns [7, 5]. Empty history falls to the last branch, which reverses the DBUtils list in
     * place and returns it.
     */
    private List<GameEntity> getHisGameList(){
        List<GameEntity> allGameEntity = DBUtils.getAllGameEntity();
        if (isZeroOrder && !allGameEntity.isEmpty()){
            List<GameEntity> newEntity = new ArrayList<>();
            for (GameZoneServerListBean gameBean:pageList){
                for (GameEntity game:allGameEntity){
                    if (game.getGameID().equals(""+gameBean.getGameID())){
                        newEntity.add(game);
                    }
                }
            }
            Collections.reverse(newEntity);
            return  newEntity;
        }else  if (pei && !allGameEntity.isEmpty()){
            List<GameEntity> newEntity = new ArrayList<>();
            for (GameEntity game:allGameEntity){
                if (pei && Util.getInstance().isPeiGame(game.getGameID())){
                    newEntity.add(game);
                }
            }
            Collections.reverse(newEntity);
            return newEntity;
        }else {
            Collections.reverse(allGameEntity);
            return allGameEntity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing cancels a load still in progress, so its callback does not touch views after
        // destroy.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.clear();
        }
    }

    private CompositeDisposable compositeDisposable;

    /**
     * Clearing the shared lists first stops a repeated call from duplicating hot games or search
     * rows. fillData must run before the hot header is built, since it fills the PopularList that
     * header carries. The final order is history header, hot header, then games sorted by
     * LettersComparator. Errors are only logged, and the dialog then shows no lists.
     */
    public void assembleGameList(){
        compositeDisposable.add(
                Observable.fromCallable(() -> {
                    PopularList.clear();
                    searchList.clear();
                    List<ItemEntity> data = new ArrayList<>();

                    data.add(new ItemEntity("", "", new ArrayList<>(), "历史", null, null, "", 1,null,getHisGameList()));

                    List<ItemEntity> matchData = fillData(pageList);

                    data.add(new ItemEntity("", "", new ArrayList<>(), "热门游戏",null, null, "", 2,PopularList,null));

                    Collections.sort(matchData, new LettersComparator());
                    data.addAll(matchData);

                    searchList.addAll(matchData);

                    return data;
                })
                        .subscribeOn(Schedulers.io())  // 在IO线程中执行耗时操作
                        .observeOn(AndroidSchedulers.mainThread())  // 在主线程中处理结果
                        .subscribe(data -> {
                            // The side bar and main list get the full rows including headers,
                            // while search gets only the games.
                            initSarchView(searchList);
                            setSideBar(data);
                            initGameScreenView(data);
                        }, throwable -> {
                            // 处理异常情况
                            LogUtil.e("RxJava错误: " + throwable);
                        }));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the window to full width and height, places it with y at the screen height,
        // dims what is behind it and lets an outside touch cancel it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y =getResources().getDisplayMetrics().heightPixels;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.dimAmount = 0.6f;//背景透明0-1
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(attributes);
        getDialog().setCanceledOnTouchOutside(true);
    }



}
