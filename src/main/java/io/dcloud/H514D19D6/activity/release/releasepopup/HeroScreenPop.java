/*
 * Shows a right-anchored dialog where the user picks a hero, and for most types also a preferred
 * position, from a list of heroes grouped by letter, then posts the choice on the event bus. build
 * stores the hero names and the current selection and must run before the view is created, because
 * onCreateView reads heroList. onCreateView starts getNewHeroList, which groups heroes by the
 * first pinyin letter off the main thread. Its result callback adds the header rows, then creates
 * the selected-items strip and the grouped list, in that order, because the grouped list refreshes
 * the strip's adapter. Taps update checkHeroName, checkPosName and checkItemPos, which both
 * adapters mirror, and confirming posts them as one slash-joined string tagged "checkHero".
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.HeroItemAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.HeroListAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZTitleDecoration;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_killer_screen)
public class HeroScreenPop extends BaseDialogFragment {
    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView;
    @ViewInject(R.id.recyclerview)
    RecyclerView checkRcyclerView;
    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;
    @ViewInject(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @ViewInject(R.id.content)
    RelativeLayout content;
    private HeroListAdapter mAdapter;//英雄adapter
    private List<String> heroList;
    private CompositeDisposable compositeDisposable;
    private List<ItemHeroEntity> itemHeroEntities;
    private List<HeroEntity> goodAtPostions;//擅长位置Postion
    private int type;
    private ArrayList<String>heroNameList;
    private String otherhero="";
    /**
     * Only records the arguments, since no view exists yet; initHeroScreenView later configures
     * the adapters from these fields. A non-empty otherhero replaces CheckHeroname once the list
     * is built.
     */
    private HeroScreenPop creat(List<String> heroList, String CheckHeroname, String CheckGoodAtPos, int itemPos,int type,ArrayList<String>heroNameList,String otherhero) {
        this.heroList = heroList;
        this.checkHeroName = CheckHeroname;
        this.checkPosName = CheckGoodAtPos;
        this.checkItemPos = itemPos;
        this.type = type;
        this.heroNameList=heroNameList;
        this.otherhero=otherhero;
        return this;
    }

    public HeroScreenPop build(List<String> heroList, String checkheroname, String checkGoodAtPos, int itemPos, int type,
                               ArrayList<String>heroNameList,String otherhero){
        return creat(heroList,checkheroname, checkGoodAtPos, itemPos, type,heroNameList,otherhero);
    }
    /**
     * Works only after the list has been built, because it calls mAdapter directly; it sets the
     * selected hero and then rebuilds the strip.
     */
    public void setCheckHeroName(List<String> heroList, String checkheroname, int itemPos,int type){
        this.checkItemPos=itemPos;
        this.checkHeroName=checkheroname;
        mAdapter.setCheckHero(checkheroname, itemPos);
        refrshCheckAdapter();
    }

    private int pageType=1;
    private boolean haveTop=false;
    private boolean multiple = true;
    boolean show = true;
    public HeroScreenPop() {
        setStyle(STYLE_NO_TITLE, R.style.RightAnimCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        compositeDisposable=new CompositeDisposable();
        itemHeroEntities=new ArrayList<>();
        //转化包含英雄的列表
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(MyApplication.getContext())));
        getNewHeroList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the immersion bar each time the dialog resumes, so the status bar uses dark text
        // while the dialog is shown.
        ImmersionBar.with(HeroScreenPop.this).reset()
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Runs only from onNext, after itemHeroEntities holds the header rows and letter groups.
     * initCheckListView must already have created checkAdapter, which refrshCheckAdapter uses.
     */
    private void initHeroScreenView() {
        mAdapter = new HeroListAdapter(itemHeroEntities, MyApplication.getContext());
        // When a hero was passed as otherhero, it becomes the checked hero, and checkItemPos takes
        // the index of the first row whose value equals it, if there is such a row.
        if(!"".equals(otherhero)&&!TextUtils.isEmpty(otherhero)){
            checkHeroName=otherhero;
            for (ItemHeroEntity entity:itemHeroEntities
                 ) {
                if(entity.getmValue().equals(otherhero)){
                    this.checkItemPos = itemHeroEntities.indexOf(entity);
                    entity.setmCheck(true);
                    break;
                }
            }
            mAdapter.setCheckHero(checkHeroName, checkItemPos);
        }
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        // The title decoration draws the letter headers over the vertical list.
        AZTitleDecoration azTitleDecoration = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(MyApplication.getContext()));
        gameRecyclerView.addItemDecoration(azTitleDecoration);
        gameRecyclerView.setAdapter(mAdapter);

        // Type 7 puts the adapter in its own mode and reports a tap at once; every other type
        // shows the position row, so the current position is passed in.
        if(type==7){
            mAdapter.setType(7);
        }else{
            mAdapter.setCheckPos(checkPosName);
        }
        mAdapter.setCheckHero(checkHeroName, checkItemPos);
        refrshCheckAdapter();

        if(type==7) {
            // In type 7, a single tap posts the tapped name with the current item position and
            // position name, then closes the dialog without waiting for confirm.
            mAdapter.setMultiTypeClickListener(new HeroListAdapter.MultiTypeClickListener<HeroEntity>() {
                @Override
                public void onClick(HeroEntity entiry) {
                    EventBus.getDefault().post(entiry.getName() + "/" + checkItemPos + "/" + checkPosName + "/" +"-1", "checkHero");
                    dismissAllowingStateLoss();
                }
            });

        }else{
            // An isheroPos of -2 marks a tap in the position row; any other value is the tapped
            // hero's position. Tapping the selected entry again clears it: with checkHeroName "A",
            // tapping "A" stores "" and the strip drops it, while tapping "B" replaces it.
            mAdapter.setLetterItemClick((itemString, isheroPos) -> {
                if (isheroPos == -2) {//擅长位置
                    //设置adapter
                    if(checkPosName.equals(itemString)) {
                        itemString="";
                    }
                    this.checkPosName=itemString;
                    mAdapter.setCheckPos(itemString);
                    refrshCheckAdapter();
                } else {
                    if(checkHeroName.equals(itemString)){
                        itemString="";
                    }
                    this.checkHeroName=itemString;
                    this.checkItemPos=isheroPos;


                    mAdapter.setCheckHero(itemString, isheroPos);
                    refrshCheckAdapter();
                }

            });
        }
        mSideBarView.setOnLetterChangeListener(letterChangeListener);
        // Types 1 and 7 use one letter array for the side bar and every other type uses another;
        // the same types also got a single header row in onNext.
        if(type==1||type==7){
            mSideBarView.setLetters(Arrays.asList(getResources().getStringArray(R.array.slide_tru_screen_hero_list)));
        }else{
            mSideBarView.setLetters(Arrays.asList(getResources().getStringArray(R.array.slide_bar_screen_hero_list)));
        }
        // Preselected names are added after refrshCheckAdapter has rebuilt the strip, so they stay
        // in it.
        selectedHero();
    }

    /**
     * Appends every name in heroNameList to the strip and pushes the whole list to the hero
     * adapter after each append. Null or empty input changes nothing.
     */
    private void selectedHero() {
        if(heroNameList!=null&&heroNameList.size()>0){
            for (String heroname:heroNameList
                 ) {

                checkHeroList.add(heroname);
                checkAdapter.notifyDataSetChanged();
                mAdapter.setCheckHero(checkHeroList);
            }
        }

    }

    /**
     * Hold the current selection. Both names use "" for none, and checkItemPos is -1 when no hero
     * is selected.
     */
    private String checkHeroName = "";
    private String checkPosName = "";
    private int checkItemPos = -1;
    private ArrayList<String> checkHeroList = new ArrayList<>();
    private HeroItemAdapter checkAdapter;//已选择列表

    /**
     * Rebuilds the strip from the two selection fields, position first and then hero: with
     * checkPosName "打野" and checkHeroName "", it shows only "打野". Anything added to checkHeroList
     * by other means is lost on each call.
     */
    private void refrshCheckAdapter(){
        checkHeroList.clear();
        checkAdapter.notifyDataSetChanged();
        if(!TextUtils.isEmpty(checkPosName)){
            checkHeroList.add(checkPosName);
        }
        if(!TextUtils.isEmpty(checkHeroName)){
            checkHeroList.add(checkHeroName);
        }
        checkAdapter.notifyDataSetChanged();
    }

    /**
     * The horizontal strip shares checkHeroList with checkAdapter, so a change to that list shows
     * only after notifyDataSetChanged is called.
     */
    private void initCheckListView() {
        checkRcyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new HeroItemAdapter(MyApplication.getContext());
        checkAdapter.setLists(checkHeroList, null);
        checkRcyclerView.setAdapter(checkAdapter);
        if(type==7){
            // In type 7, tapping a strip item removes that name through removeHeroCheck.
            checkAdapter.setItemClick((MyClickListener<String>) (heroName, position) -> {
                removeHeroCheck(heroName);
            });
        }else{
            // In other types, tapping a strip item clears whichever selection field equals it,
            // including the adapter's mark, then drops the item from the strip.
            checkAdapter.setItemClick((MyClickListener<String>) (heroName, position) -> {
                if(heroName.equals(checkPosName)) {
                    checkPosName = "";
                    mAdapter.setCheckPos("");
                }
                if(heroName.equals(checkHeroName)){
                    checkHeroName="";
                    mAdapter.setCheckHero("",-1);
                }
                checkHeroList.remove(heroName);
                checkAdapter.notifyDataSetChanged();
            });
        }

    }

    /**
     * 删除已选中的英雄，并且更新列表
     *
     * @param heroName
     */
    private void removeHeroCheck(String heroName) {
        // List.remove drops only the first equal entry. checkHeroName is cleared only when it
        // equals the removed entry.
        if (checkHeroList.contains(heroName)) {
            checkHeroList.remove(heroName);
            if(heroName.equals(checkHeroName)){
                checkHeroName="";
            }
            checkAdapter.notifyDataSetChanged();
            mAdapter.setCheckHero(checkHeroList);
        }
    }

    /**
     * 设置选中英雄
     *
     * @param heroName
     */
    private void setHeroItemClick(String heroName) {
        // Toggles a name. An existing name is removed, and a new one is added only while fewer
        // than three are selected, so with three in the strip a fourth tap shows a toast and
        // changes nothing.
        if (checkHeroList.contains(heroName)) {
            removeHeroCheck(heroName);
        } else {
            if (checkHeroList.size() >= 3) {
                ToastUtils.showShort("最多只能选择3位英雄");
            } else {
                checkHeroList.add(heroName);
                checkAdapter.notifyDataSetChanged();
                mAdapter.setCheckHero(checkHeroList);
            }

        }
    }

    private void LetterClick(String letter) {
        // getSortLettersFirstPosition gives -1 when no group matches the letter, and the list is
        // then left where it is.
        int position = mAdapter.getSortLettersFirstPosition(letter);
        if (position != -1) {
            // scrollToPositionWithOffset with offset 0 puts the group at the top of the list,
            // while plain scrollToPosition only brings it into view.
            if(gameRecyclerView.getLayoutManager()instanceof LinearLayoutManager){
                ((LinearLayoutManager)gameRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }else{
                gameRecyclerView.getLayoutManager().scrollToPosition(position)
                ;
            }

        }
    }

    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = s -> LetterClick(s);


    @Event(value = {R.id.txt_define, R.id.img_close})
    private void screenOnlick(View view) {
        // The confirm button posts the same slash-joined string as a type-7 tap, for example
        // "A/5/打野/-1"; both buttons then close the dialog.
        if (view.getId() == R.id.txt_define) {//确定
            EventBus. getDefault().post(checkHeroName+"/"+checkItemPos+"/"+checkPosName+"/"+"-1","checkHero");
        }
        dismissAllowingStateLoss();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the disposables keeps a hero grouping that is still running from reaching
        // onNext after the fragment is destroyed, where it would build views that no longer exist.
        if(compositeDisposable!=null&&!compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }

    private void getNewHeroList(){
        // With no heroes the stream never starts, so onNext, which builds both lists, does not
        // run.
        if(heroList==null||heroList.size()==0)return;
        // just("") triggers the mapping once; the map runs on the io scheduler and its result is
        // delivered on the main thread.
        Observable.just("").map(new Function<String, List<ItemHeroEntity>>() {
            @Override
            public List<ItemHeroEntity> apply(String s) throws Exception {
                List<ItemHeroEntity>data=new ArrayList<>();
                List<String> sortLetters = new ArrayList<>();
                for (String item : heroList) {
                    List<String> pinyinList = new ArrayList<>();
                    List<String> pinyinSenceList = new ArrayList<>();
                    List<String> list = new ArrayList<>();
                    list.add(item);
                    if (!list.isEmpty()) {
                        for (String c : list) {
                            // The character "暃" is mapped to "FEI" directly instead of going
                            // through Pinyin.
                            if (c.equals("暃")) {
                                pinyinList.add("FEI");
                                pinyinSenceList.addAll(Arrays.asList("FEI"));
                            } else {
                                // With "" as separator the syllables are joined into one string,
                                // and with "," they are split into a list; only the first letter
                                // of the first syllable is used to group the hero.
                                pinyinList.add(Pinyin.toPinyin(c, ""));
                                pinyinSenceList.addAll(Arrays.asList(Pinyin.toPinyin(c, ",").split(",")));
                            }
                        }
                    }
                    String substring;
                    String uppercaseHeader;
                    // A hero whose first character converts to anything other than A–Z gets an
                    // empty letter. No group has that letter, so the hero is left out of the
                    // result.
                    if (!pinyinSenceList.isEmpty() && (substring = pinyinSenceList.get(0).substring(0, 1).toUpperCase()).matches("[A-Z]")) {
                        uppercaseHeader = substring.toUpperCase();
                        if (!sortLetters.contains(uppercaseHeader)) {
                            sortLetters.add(uppercaseHeader);
                        }
                    } else {
                        uppercaseHeader = "";
                    }
                    ItemHeroEntity hero = new ItemHeroEntity(item,false,list,uppercaseHeader
                            ,pinyinSenceList,pinyinList,4,null,null);
                    data.add(hero);
                }
                // The letters are sorted, and each one becomes a single view-type-5 row that holds
                // that letter's heroes in input order. For example, "李白", "露娜" and "鲁班" all fall
                // under "L".
                Collections.sort(sortLetters);
                List<ItemHeroEntity>totalList=new ArrayList<>();
                for (String letter:sortLetters
                     ) {
                    List<HeroEntity>list=new ArrayList<>();
                    for (ItemHeroEntity bean:data
                         ) {
                        if(letter.equals(bean.getSortLetters())){
                            HeroEntity heroEntity=new HeroEntity(bean.getmValue(),false);
                            list.add(heroEntity);
                        }
                    }
                    ItemHeroEntity itemHeroEntity=new ItemHeroEntity("",false,null,letter
                            ,null,null,5,null,null,null,list);
                    totalList.add(itemHeroEntity);
                }

                return totalList;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ItemHeroEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ItemHeroEntity> letterGroups) {
                        // The header rows go first, so the letter groups start after index 0 for
                        // types 1 and 7 and after index 1 for every other type.
                        goodAtPostions = new ArrayList<>();
                        goodAtPostions.add(new HeroEntity("上单",false));
                        goodAtPostions.add(new HeroEntity("打野",false));
                        goodAtPostions.add(new HeroEntity("中单",false));
                        goodAtPostions.add(new HeroEntity("辅助",false));
                        goodAtPostions.add(new HeroEntity("下路",false));
                        if(type==1||type==7){
                            itemHeroEntities.add(new ItemHeroEntity("", false, new ArrayList<>(), "指定英雄", null, null, 3, null, null));
                        }else{
                            itemHeroEntities.add(new ItemHeroEntity("", false, new ArrayList<>(), "擅长位置", null, null, 2, null, goodAtPostions));
                            itemHeroEntities.add(new ItemHeroEntity("", false, new ArrayList<>(), "擅长英雄", null, null, 3, null, null));
                        }


                        itemHeroEntities.addAll(letterGroups);

                        // initCheckListView must run first, because initHeroScreenView calls
                        // refrshCheckAdapter, which uses checkAdapter.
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
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window gets a transparent background, full width and content height, sits at the
        // bottom right and dims what is behind it by half; a tap outside closes it.
        Window window = getDialog().getWindow();
        if (window != null) {
            //透明背景
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            //设置窗口位置和大小
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            params.x = 0;
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;
            //背景变暗
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            getDialog().setCanceledOnTouchOutside(true);

        }
    }

}
