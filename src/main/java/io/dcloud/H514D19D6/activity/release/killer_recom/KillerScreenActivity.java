/*
 * Shows a picker for heroes and, in some modes, positions. initView reads the intent extras and
 * starts getNewHeroList, which groups the names by their pinyin initial on an io thread. When the
 * list arrives on the main thread, onNext adds header rows and calls initCheckListView before
 * initHeroScreenView, because the second one uses checkAdapter. The picked items are kept in
 * checkHeroName, checkPosName and checkItemPos and copied into checkHeroList, which fills a
 * horizontal strip. Type 7 lets the user pick up to three heroes; other types allow one hero plus
 * an optional position. Confirm sets a result and posts the picked items on EventBus.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.HeroItemAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.HeroListAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZTitleDecoration;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_killer_screen)
public class KillerScreenActivity extends BaseActivity {

    //英雄列表数据集合
    private List<ItemHeroEntity> itemHeroEntities;
    /**
     * Holds the five position rows. They are shown under the position header only when type is
     * neither 1 nor 7.
     */
    private List<HeroEntity> goodAtPostions;
    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;
    @ViewInject(R.id.recyclerview)
    RecyclerView checkRcyclerView;
    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView;
    /**
     * Fades in once the list data has loaded. Tapping it closes the screen without setting a
     * result.
     */
    @ViewInject(R.id.mask)
    View mask;
    /**
     * Gets its top padding set to the status bar height once, in onWindowFocusChanged.
     */
    @ViewInject(R.id.content)
    RelativeLayout content;
    //适配器
    private HeroListAdapter mAdapter;
    /**
     * Adapter for the horizontal strip, backed by checkHeroList.
     */
    private HeroItemAdapter checkAdapter;
    //存储选中数据
    private String checkHeroName = "";
    /**
     * An empty string means no position is picked.
     */
    private String checkPosName = "";
    /**
     * Index of the picked hero row in itemHeroEntities, or -1 when there is none.
     */
    private int checkItemPos = -1;
    /**
     * Contents of the strip. In single mode it holds the position, then the hero. In type 7 it
     * holds up to three hero names.
     */
    private ArrayList<String> checkHeroList = new ArrayList<>();

    /**
     * Makes sure the status-bar padding in onWindowFocusChanged is applied only once.
     */
    boolean show = true;
    /**
     * Raw hero names from the "herolist" extra. If this is null or empty, nothing is built and
     * neither list gets an adapter.
     */
    private List<String> heroList;
    /**
     * Heroes already picked, from the "hero" extra. selectedHero appends them to the strip.
     */
    private ArrayList<String> heroNameList;
    /**
     * Defaults to -1. Type 7 is multi-select; types 1 and 7 both leave out the position section.
     */
    private int type;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and resets the immersion bar to light status-bar text.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
    }

    @Override
    protected void initView(Bundle bundle) {
        ImmersionBar.with(KillerScreenActivity.this).removeSupportAllView().init();
        heroList = (List) getIntent().getSerializableExtra("herolist");
        itemHeroEntities = new ArrayList<>();
        checkHeroName = getIntent().getStringExtra("checkHeroName");
        checkPosName = getIntent().getStringExtra("checkPosName");
        checkItemPos = getIntent().getIntExtra("checkItemPos", -1);
        type = getIntent().getIntExtra("type", -1);
        heroNameList = new ArrayList<>();
        // Replaces the empty list made on the line above. The result may be null, which
        // selectedHero checks for.
        heroNameList = getIntent().getStringArrayListExtra("hero");
        // Starts the async build. Both adapters are created only when it emits, not here.
        this.getNewHeroList();
        // Sets up TinyPinyin with its city-name lexicon before names are converted.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));

    }

    /**
     * Builds the main list adapter, applies any picks passed in, and wires the click handlers for
     * the current mode. It must run after initCheckListView, since refrshCheckAdapter and
     * selectedHero use checkAdapter.
     */
    private void initHeroScreenView() {
        mAdapter = new HeroListAdapter(itemHeroEntities, KillerScreenActivity.this);
            // A non-empty "otherhero" extra overrides checkHeroName. The first row whose value
            // matches it is marked checked and its index is stored; if no row matches,
            // checkItemPos keeps its earlier value.
            if(getIntent().getStringExtra("otherhero")!=null){
                String otherhero = getIntent().getStringExtra("otherhero");
                if(!TextUtils.isEmpty(otherhero)){
                    checkHeroName = otherhero;
                    for (ItemHeroEntity check:itemHeroEntities) {
                        if(check.getmValue().equals(otherhero)){
                            checkItemPos = itemHeroEntities.indexOf(check);
                            check.setmCheck(true);
                            break;
                        }
                    }
                    mAdapter.setCheckHero(checkHeroName, checkItemPos);
                }
            }
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(KillerScreenActivity.this, LinearLayoutManager.VERTICAL, false));
        // Draws the letter titles above each group of rows.
        AZTitleDecoration decoration = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(this));
        gameRecyclerView.addItemDecoration(decoration);
        gameRecyclerView.setAdapter(mAdapter);
        // Type 7 puts the adapter into multi-select mode. Other types highlight the position
        // passed in.
        if (this.type == 7) {
            mAdapter.setType(7);
        } else {
            mAdapter.setCheckPos(checkPosName);
        }
        // Applies the single-hero pick in every mode. In type 7, selectedHero then pushes the list
        // form.
        mAdapter.setCheckHero(checkHeroName, checkItemPos);
        // Rebuilds the strip from checkPosName and checkHeroName.
        refrshCheckAdapter();
        if (this.type == 7) {
            // In type 7, a hero tap goes to setHeroItemClick, which toggles the hero and caps the
            // picks at three.
            mAdapter.setMultiTypeClickListener(new HeroListAdapter.MultiTypeClickListener<HeroEntity>() {
                @Override
                public void onClick(HeroEntity entity) {
                    setHeroItemClick(entity.getName());
                }
            });
        } else {
            mAdapter.setLetterItemClick(new MyClickListener<String>() {

                @Override
                public void onClick(String val, int poss) {
                    // A poss of -2 marks a tap on a position row. Tapping the position that is
                    // already picked clears it: with "打野" picked, tapping "打野" gives "", while
                    // tapping "中单" gives "中单".
                    if (poss == -2) {
                        checkPosName = checkPosName.equals(val) ? "" : val;
                        mAdapter.setCheckPos(checkPosName);
                        refrshCheckAdapter();
                    } else {
                        // Toggles the hero in the same way. The index is stored even when the tap
                        // clears the pick.
                        checkHeroName = checkHeroName.equals(val) ? "" : val;
                        checkItemPos = poss;
                        mAdapter.setCheckHero(checkHeroName, checkItemPos);
                        refrshCheckAdapter();
                    }
                }
            });
            // Taps in a hero grid toggle the pick by name only and leave checkItemPos unchanged.
            mAdapter.setMultiTypeClickListener(new HeroListAdapter.MultiTypeClickListener<HeroEntity>() {
                @Override
                public void onClick(HeroEntity entity) {
                    checkHeroName = checkHeroName.equals(entity.getName()) ? "" : entity.getName();
                    mAdapter.setCheckHero(checkHeroName, checkItemPos);
                    refrshCheckAdapter();

                }
            });
        }
        mSideBarView.setOnLetterChangeListener(letterChangeListener);
        // Types 1 and 7 use a different sidebar letter array from the other types.
        if (this.type == 1 || this.type == 7) {
            mSideBarView.setLetters(Arrays.asList(getResources().getStringArray(R.array.slide_tru_screen_hero_list)));
        } else {
            mSideBarView.setLetters(Arrays.asList(getResources().getStringArray(R.array.slide_bar_screen_hero_list)));
        }
        selectedHero();

    }

    /**
     * Appends every preselected name to the strip, with no duplicate check and no three-hero cap.
     * These names come after anything refrshCheckAdapter has added, and the adapter is refreshed
     * after each name.
     */
    private void selectedHero() {
        if (heroNameList != null && heroNameList.size() > 0) {
            for (String n : heroNameList) {
                checkHeroList.add(n);
                checkAdapter.notifyDataSetChanged();
                mAdapter.setCheckHero(checkHeroList);
            }
        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle bundle) {

    }

    /**
     * Clears the strip and rebuilds it as the position first, then the hero. Any other entries,
     * such as those from selectedHero, are dropped.
     */
    private void refrshCheckAdapter() {
        checkHeroList.clear();
        checkAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(checkPosName)) {
            checkHeroList.add(checkPosName);
        }
        if (!TextUtils.isEmpty(checkHeroName)) {
            checkHeroList.add(checkHeroName);
        }
        checkAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the horizontal strip of picked items. It must run before initHeroScreenView, which
     * uses checkAdapter.
     */
    private void initCheckListView() {
        checkRcyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new HeroItemAdapter(this);
        checkAdapter.setLists(checkHeroList, null);
        checkRcyclerView.setAdapter(checkAdapter);
        // In type 7, tapping a strip item removes that hero and updates the main list.
        if (type == 7) {
            checkAdapter.setItemClick(new MyClickListener<String>() {
                @Override
                public void onClick(String str, int poss) {
                    removeHeroCheck(str);
                }
            });
        } else {
            checkAdapter.setItemClick(new MyClickListener<String>() {
                @Override
                public void onClick(String str, int poss) {
                    // In single mode, the tapped text clears whichever pick it matches. If the
                    // position and hero share the same text, both are cleared.
                    if (str.equals(checkPosName)) {
                        checkPosName = "";
                        mAdapter.setCheckPos("");
                    }
                    if (str.equals(checkHeroName)) {
                        checkHeroName = "";
                        mAdapter.setCheckHero("", -1);
                    }
                    // Removes only the first matching entry.
                    checkHeroList.remove(str);
                    checkAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Does nothing if the name is not in the strip. Otherwise it removes the name and updates both
     * adapters.
     */
    private void removeHeroCheck(String name) {
        if (checkHeroList.contains(name)) {
            checkHeroList.remove(name);
            checkAdapter.notifyDataSetChanged();
            mAdapter.setCheckHero(checkHeroList);
        }
    }

    //英雄item点击
    private void setHeroItemClick(String hero) {
        // Toggles a hero. With three heroes picked, a new name only shows a toast, but tapping a
        // hero that is already picked still removes it.
        if (checkHeroList.contains(hero)) {
            removeHeroCheck(hero);
        } else {
            if (checkHeroList.size() >= 3) {
                ToastUtils.showShort("最多只能选择3位英雄");
            } else {
                checkHeroList.add(hero);
                checkAdapter.notifyDataSetChanged();
                mAdapter.setCheckHero(checkHeroList);
            }
        }
    }

    /**
     * On the first focus gain, tries each status-bar height helper in turn until one returns a
     * non-zero value. If all return zero, it uses the navigation bar height. It then pads the
     * content by that height at the top and by 20 at the bottom.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (show) {
                int statusBarHeight1 = Util.getStatusBarHeight3(KillerScreenActivity.this);
                if (statusBarHeight1 == 0) {
                    statusBarHeight1 = Util.getStatusBarHeight(KillerScreenActivity.this);
                    if (statusBarHeight1 == 0) {
                        statusBarHeight1 = Util.getStatusBarHeight2(KillerScreenActivity.this);
                        if (statusBarHeight1 == 0) {
                            statusBarHeight1 = Util.getStatusBarHeight4(KillerScreenActivity.this);
                            if (statusBarHeight1 == 0) {
                                statusBarHeight1 = ImmersionBar.getNavigationBarHeight(KillerScreenActivity.this);
                            }
                        }
                    }
                }
                content.setPadding(0, statusBarHeight1, 0, 20);
                // Later focus changes, such as after a dialog, skip the padding.
                show = false;
            }
        }
    }

    /**
     * Scrolls to the first row of the letter's group. The adapter returns -1 when there is no such
     * group, and then nothing happens.
     */
    private void LetterClick(String str) {
        int position = mAdapter.getSortLettersFirstPosition(str);
        if (position != -1) {

            // With a LinearLayoutManager the group's row is placed at the top, not just scrolled
            // into view.
            if (gameRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) gameRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                gameRecyclerView.getLayoutManager().scrollToPosition(position);
            }
        }
    }

    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = (letter) -> {
        LetterClick(letter);
    };

    /**
     * Handles taps on the mask, which closes the screen, and on the confirm button.
     */
    @Event({R.id.mask, R.id.txt_define})
    private void screenOnlick(View v) {
        switch (v.getId()) {
            case R.id.mask:
                mask.setVisibility(View.INVISIBLE);
                onBackPressed();
                break;
            case R.id.txt_define:
                // Type 7 returns result code 2 with a new intent holding the list. Other types
                // return result 1, reusing the incoming intent with "heroName" added.
                if (type == 7) {
                    Intent i = new Intent();
                    i.putStringArrayListExtra("heroNames", checkHeroList);
                    setResult(2, i);
                } else {
                    setResult(1, getIntent().putExtra("heroName", checkHeroName));
                }
                // Posted in every mode under the "checkHero" tag, in the form
                // name/itemPos/posName/-1. With no hero, no index and "中单" picked, the string is
                // "/-1/中单/-1".
                EventBus.getDefault().post(checkHeroName + "/" + checkItemPos + "/" + checkPosName + "/" + "-1", "checkHero");
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On an io thread, turns each name into pinyin and takes the first letter. It then builds one
     * type-5 row per letter in sorted order, each holding that letter's heroes in heroList order.
     * Names whose initial is not A–Z get "" and end up in no group. The chain is bound to DESTROY,
     * so no result is delivered after the activity is destroyed.
     */
    private void getNewHeroList() {
        if (heroList != null && heroList.size() != 0) {
            Observable.just("")
                    .map((String s) -> {
                        List<ItemHeroEntity> newitemHeroEntities = new ArrayList<>();
                        List<String> letters = new ArrayList<>();
                        for (String heroname : heroList) {
                            List<String> pinyin = new ArrayList<>();
                            String sortLetters = "";
                            List<String> pinyinArray = new ArrayList<>();
                            List<String> nameList = new ArrayList<>();
                            nameList.add(heroname);
                            if (!nameList.isEmpty()) {
                                for (String name : nameList) {
                                    // This character is given the fixed spelling FEI instead of
                                    // going through Pinyin.
                                    if (name.equals("暃")) {
                                        pinyin.add("FEI");
                                        pinyinArray.addAll(Arrays.asList("FEI"));
                                    } else {
                                        pinyin.add(Pinyin.toPinyin(name, ""));
                                        // Joining with "," and then splitting gives one syllable
                                        // per character, so element 0 is the first character's
                                        // syllable.
                                        pinyinArray.addAll(Arrays.asList(Pinyin.toPinyin(name, ",").split(",")));
                                    }
                                }
                            }
                            if (!pinyinArray.isEmpty()) {
                                // A first syllable of "LI" gives "L". A name that starts with a
                                // digit keeps that digit, fails the [A-Z] test and gets "".
                                sortLetters = (pinyinArray.get(0)).substring(0, 1).toUpperCase();
                                if (sortLetters.matches("[A-Z]")) {
                                    sortLetters = sortLetters.toUpperCase();
                                    if (!letters.contains(sortLetters)) {
                                        letters.add(sortLetters);
                                    }
                                } else {
                                    sortLetters = "";
                                }
                            }
                            // A per-hero row used only to group the names; it is never added to
                            // the final list.
                            ItemHeroEntity item = new ItemHeroEntity(heroname, false, nameList, sortLetters, pinyinArray, pinyin, 4, null, null);
                            newitemHeroEntities.add(item);
                        }
                        // Groups run A–Z no matter what order heroList is in.
                        Collections.sort(letters);
                        List<ItemHeroEntity> newInfolist = new ArrayList<>();
                        for (String letter : letters) {
                            List<HeroEntity> heroNameList = new ArrayList<>();
                            for (ItemHeroEntity heroEntity : newitemHeroEntities) {
                                if (letter.equals(heroEntity.getSortLetters())) {
                                    heroNameList.add(new HeroEntity(heroEntity.getmValue(), false));
                                }
                            }
                            // One type-5 row per letter, carrying that letter's HeroEntity list.
                            ItemHeroEntity item = new ItemHeroEntity("", false, null, letter, null, null, 5, null, null, null, heroNameList);
                            newInfolist.add(item);
                        }
                        return newInfolist;
                    }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ItemHeroEntity>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<ItemHeroEntity> newInfolist) {
                            // Runs on the main thread. itemHeroEntities is empty at this point, so
                            // the header rows come first, followed by the letter groups.
                            goodAtPostions = new ArrayList<>();
                            goodAtPostions.add(new HeroEntity("上单", false));
                            goodAtPostions.add(new HeroEntity("打野", false));
                            goodAtPostions.add(new HeroEntity("中单", false));
                            goodAtPostions.add(new HeroEntity("辅助", false));
                            goodAtPostions.add(new HeroEntity("下路", false));
                            // Types 1 and 7 get only the hero header. Other types get the position
                            // header with its five rows, then the hero header.
                            if (type == 1 || type == 7) {
                                itemHeroEntities.add(new ItemHeroEntity("", false, new ArrayList<>(), "指定英雄", null, null, 3, null, null));
                            } else {
                                itemHeroEntities.add(new ItemHeroEntity("", false, new ArrayList<>(), "擅长位置", null, null, 2, null, goodAtPostions));
                                itemHeroEntities.add(new ItemHeroEntity("", false, new ArrayList<>(), "擅长英雄", null, null, 3, null, null));
                            }
                            itemHeroEntities.addAll(newInfolist);
                            // Checked for null before the fade-in animation.
                            if (mask != null) {
                                mask.setAnimation(AnimationUtil.appearAniation(500));
                                mask.setVisibility(View.VISIBLE);
                            }
                            // The strip adapter must exist before initHeroScreenView runs.
                            initCheckListView();
                            initHeroScreenView();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
