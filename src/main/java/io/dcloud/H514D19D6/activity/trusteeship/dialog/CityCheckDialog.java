/*
 * Lets the user pick a province, or a province and then a city, from a lettered list fetched from
 * the server, and reports the pick through HeroMyClickListener. onCreateView injects the views and
 * starts the request. resultListener parses the reply, and getNewCityList builds pinyin keys and
 * letter groups on an IO thread; initHeroScreenView then binds the grouped provinces and the side
 * bar on the main thread. pageType picks the mode: 0x41 reports a province, and any other value
 * steps from the provinces into the chosen province's cities. A search field filters the shared
 * searchItemEntitys list, which holds the provinces first and that province's cities later.
 */
package io.dcloud.H514D19D6.activity.trusteeship.dialog;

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

import com.github.promeg.pinyinhelper.Pinyin;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.CityCheckAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.HeroSearchAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZTitleDecoration;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.activity.trusteeship.entity.CityEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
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

@ContentView(R.layout.dialog_city_check)
public class CityCheckDialog extends BaseDialogFragment {
    /**
     * Receives (province, city). It is called directly when a choice completes, so setOnClick must
     * be called before the user can tap a row.
     */
    private HeroMyClickListener mOnClick;
    @ViewInject(R.id.tv_pop_title)
    TextView title;
    @ViewInject(R.id.tv_other)
    TextView tv_other;
    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView;
    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;
    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview;
    @ViewInject(R.id.iv_search)
    ImageView iv_search;
    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;
    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;
    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;


    //城市提示 仅为城市选择页使用
    @ViewInject(R.id.ll_city_check_hint)
    LinearLayout ll_city_check_hint;
    @ViewInject(R.id.txt_city_hint)
    TextView txt_city_hint;
    @ViewInject(R.id.txt_province_hint)
    TextView txt_province_hint;
    /**
     * Preset choice from setCheckValue. In province mode checkCityName is returned unchanged next
     * to the tapped province; in city mode the first tapped province overwrites checkProvinceName.
     */
    private String checkProvinceName = "";
    private String checkCityName = "";

    private CityCheckAdapter mAdapter;
    private HeroSearchAdapter searchAdapter;
    /**
     * Rows grouped by first letter, with one row per letter holding all its names. cityList stays
     * null until filterCityList runs, and itemClick relies on that null to tell the province step
     * from the city step.
     */
    private List<ItemHeroEntity> provinceList, cityList;
    private CompositeDisposable compositeDisposable;
    /**
     * Side-bar letters: allPLetterList for the provinces, allCityLetterList for every city of
     * every province, and cLetterList for the cities of the chosen province only.
     */
    private List<String> allCityLetterList, allPLetterList, cLetterList;
    /**
     * searchItemEntitys is the same list object handed to the search adapter, so it is only
     * changed in place and never reassigned.
     */
    private List<ItemHeroEntity> allCitySortList, searchItemEntitys = new ArrayList<>();
    private String popTitle = "请选择拿标省市", popEtSearchHint = "搜索省份/城市";
    /**
     * 0x41 selects province mode; itemClick and initHeroScreenView treat every other value as city
     * mode.
     */
    public int pageType = 0x41;// 0x41为province页面显示

    public CityCheckDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static CityCheckDialog creat() {
        return new CityCheckDialog();
    }

    /**
     * Title and hint are applied in onCreateView, so this call has an effect only before the view
     * is created.
     */
    public CityCheckDialog setHint(String title, String et_hint) {
        this.popTitle = title;
        this.popEtSearchHint = et_hint;
        return this;
    }

    public CityCheckDialog setCheckValue(String provinceName, String cityName) {
        this.checkProvinceName = provinceName;
        this.checkCityName = cityName;
        return this;
    }

    public CityCheckDialog setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    private final String Action_SelectProvince = "order/SelectProvince";

    /**
     * 城市&省份获取接口
     */
    public void SelectProvince() {
        // The reply goes to resultListener. compositeDisposable is passed in, so onCreateView
        // creates it before calling this method.
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().currencyUserIDMaps("UserID"),
                ObsResultBean.build().setAction(Action_SelectProvince));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = x.view().inject(this, inflater, container);
        // Created before SelectProvince, which receives it.
        compositeDisposable = new CompositeDisposable();
        title.setText(popTitle);
        mEditSearchInput.setHint(popEtSearchHint);

        // The request starts before the search field is wired up; the main list is built only
        // later, once the reply has been parsed.
        SelectProvince();
        initSarchView();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initSarchView() {
        mEditSearchInput.setOnFocusChangeListener(focusChangeListener);
        mEditSearchInput.addTextChangedListener(textWatcher);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        searchRecycleview.setLayoutManager(lm);
        searchAdapter = new HeroSearchAdapter(searchItemEntitys);
        searchRecycleview.setAdapter(searchAdapter);
        searchAdapter.setItemClick(new MyClickListener<ItemHeroEntity>() {
            @Override
            public void onClick(ItemHeroEntity entity, int position) {
                // A found row is taken as the same row tapped in the list; the search closes.
                mEditSearchInput.setText("");
                itemClick(entity.getmValue());
            }
        });
        // The adapter's boolean callback shows tv_other when true and hides it when false.
        searchAdapter.setFilterRuslt(tag -> tv_other.setVisibility(tag ? View.VISIBLE : View.GONE));
    }

    /**
     * 初始化省份列表
     */
    private void initHeroScreenView() {
        Util.setTextColor(tv_other, "其它", "#5190FF");
        gameItem.setVisibility(View.VISIBLE);
        mAdapter = new CityCheckAdapter(provinceList, getActivity());
        // Marks the preset entry: the province name in province mode, the city name otherwise.
        mAdapter.setCheckHero(pageType == 0x41 ? checkProvinceName : checkCityName);
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        AZTitleDecoration mAzTitleDecoration = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(getContext()));
        // Adds the letter-title decoration. This method runs once for each successfully parsed
        // reply, and each run adds another decoration.
        gameRecyclerView.addItemDecoration(mAzTitleDecoration);
        gameRecyclerView.setAdapter(mAdapter);
        // 点击事件
        mAdapter.setOnClick(new MyClickListener<String>() {
            @Override
            public void onClick(String string, int position) {
                LogUtil.w("OnClick:" + string);
                itemClick(string);
            }
        });

        // 滑动click
        mSideBarView.setOnLetterChangeListener(letterChangeListener);

        //其他
        tv_other.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closes the dialog without calling mOnClick, so the caller receives no choice.
                dismissAllowingStateLoss();
            }
        });

        // The provinces are set again after the constructor received them, together with the
        // province letters for the side bar.
        mAdapter.setDataList(provinceList);
        mSideBarView.setLetters(allPLetterList);
    }

    /**
     * Province mode reports the tapped province with the preset city and closes. City mode with no
     * province set, or still showing provinces, stores the tapped province and narrows the list to
     * its cities. Once the city list is shown, the tapped value is reported as the city.
     */
    private void itemClick(String string) {
        // Example in city mode with no preset province: tapping a province stores it and swaps the
        // list to that province's cities, and tapping a city then reports (province, city) and
        // closes. If a province is preset but cityList is still null, the first tap still replaces
        // the province.
        if (pageType == 0x41) {// province页面
            mOnClick.onClick(string, checkCityName);
            dismissAllowingStateLoss();
        } else {//city页面
            ll_city_check_hint.setVisibility(View.VISIBLE);
            txt_province_hint.setText(string);
            if (TextUtils.isEmpty(checkProvinceName) || cityList == null) {// 尚未选择省份
                checkProvinceName = string;
                filterCityList(string);
            } else {
                mOnClick.onClick(checkProvinceName, string);
                dismissAllowingStateLoss();
            }
        }
    }

    //获取在 A-Z 中选中的条目
    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = s -> LetterClick(s);

    private void LetterClick(String tag) {
        // The adapter returns -1 when no row has this letter, and the list then stays where it is;
        // otherwise the first such row is scrolled to the top with no offset.
        int pos = mAdapter.getSortLettersFirstPosition(tag);
        if (pos != -1) {
            if (gameRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) gameRecyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
            } else {
                gameRecyclerView.getLayoutManager().scrollToPosition(pos);
            }
        }
    }

    public void setOnClick(HeroMyClickListener mOnClick) {
        this.mOnClick = mOnClick;
    }

    /**
     * Gaining focus opens the soft keyboard; losing it closes the keyboard and hides the search
     * results panel.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                Util.getInstance().showKeyBoard(getActivity(), mEditSearchInput);
            } else {//无焦点
                Util.closeKeyBoard(getActivity(), mEditSearchInput);
                rl_search.setVisibility(View.GONE);
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after is the length of the incoming text, so clearing the field with setText("")
            // does not show the results panel, while typing does.
            if (after > 0) {
                rl_search.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text clears focus, which makes focusChangeListener hide the panel and the
            // keyboard. Non-empty text swaps the search icon for the delete button and runs the
            // filter.
            if (s.length() == 0) {
                mEditSearchInput.clearFocus();
                iv_search.setVisibility(View.VISIBLE);
                ll_search_delete.setVisibility(View.GONE);
            } else {
                iv_search.setVisibility(View.GONE);
                ll_search_delete.setVisibility(View.VISIBLE);
                searchAdapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Event(value = {R.id.item, R.id.ll_delete, R.id.ll_search_delete})
    private void popOnlick(View v) {
        switch (v.getId()) {
            case R.id.item:
                dismissAllowingStateLoss();
                break;
            // The delete button first closes an open search; only when no search is shown does it
            // close the dialog.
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
                tv_other.setVisibility(View.GONE);
                ll_search_delete.setVisibility(View.GONE);
                break;
        }
    }

    NewResultListener resultListener = new NewResultListener<ObsResultBean>() {
        @Override
        public void complete(ObsResultBean data) {
            try {
                // A reply whose code is not 1, or one that fails to parse, is dropped silently,
                // and the list is never built.
                CityEntity homePageBean = GsonTools.changeGsonToBean(data.getResult(), CityEntity.class);
                if (homePageBean.getReturnCode() == 1) {
                    List<CityEntity.Result> cityList = homePageBean.getResult();
                    getNewCityList(cityList);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void error(ObsResultBean data) {
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets full width, content height, a 0.6 dim behind the dialog and a y offset equal to the
        // display height; taps outside the dialog cancel it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;   // (0.0-1.0)
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    private void getNewCityList(List<CityEntity.Result> cityList) {
        // just("") runs the map body once on the IO thread. It writes allCityLetterList,
        // allCitySortList and allPLetterList, which the main thread reads only after onNext, and
        // fills searchItemEntitys with the provinces.
        Observable.just("").map(s -> {
            List<ItemHeroEntity> allHeroList = new ArrayList<>();
            List<String> allLetterList = new ArrayList<>();
            allCityLetterList = new ArrayList<>();
            allCitySortList = new ArrayList<>();
            // Each province yields one searchable entry, and its city loop yields one entry per
            // city.
            for (CityEntity.Result result : cityList) {
                List<String> mFullPinySearchKey = new ArrayList<>();
                List<String> mFuzzySearchKey = new ArrayList<>();
                List<String> mAlias = new ArrayList<>();
                String mValue = result.getProvincesName();//显示的值

                mAlias.add(mValue);
                // The full key is the pinyin joined with no separator, and the fuzzy keys are its
                // syllables. For example, pinyin 'he,bei' gives fuzzy keys [he, bei], full key
                // 'hebei' and sort letter H.
                mFullPinySearchKey.add(Pinyin.toPinyin(mValue, ""));
                String pinyin = Pinyin.toPinyin(mValue, ",");
                String[] mfuzzyList = pinyin.split(",");
                mFuzzySearchKey.addAll(Arrays.asList(mfuzzyList));

                String sortLetter = "";
                if (!mFuzzySearchKey.isEmpty()) {
                    sortLetter = mFuzzySearchKey.get(0).substring(0, 1).toUpperCase();
                    // A first character outside A-Z leaves the sort letter empty. Such an entry
                    // falls into no letter group and so is missing from the grouped list, though
                    // it can still be searched.
                    if (sortLetter.matches("[A-Z]")) {
                        sortLetter = sortLetter.toUpperCase();
                        if (!allLetterList.contains(sortLetter)) {
                            allLetterList.add(sortLetter);
                        }
                    } else {
                        sortLetter = "";
                    }
                }

                allHeroList.add(new ItemHeroEntity().setmValue(mValue)
                        .setmAlias(mAlias)
                        .setmSortLetters(sortLetter)
                        .setmFuzzySearchKey(mFuzzySearchKey)
                        .setmFullPinySearchKey(mFullPinySearchKey)
                        .setmItemType(7));

                // 城市列表
                if (!result.getCitysList().isEmpty()) {
                    // getCitysList() is dereferenced directly, so the reply must carry a list for
                    // every province, which may be empty.
                    for (CityEntity.Result.City city : result.getCitysList()) {
                        List<String> cityFullPinySearchKey = new ArrayList<>();
                        List<String> cityFuzzySearchKey = new ArrayList<>();
                        List<String> cityAlias = new ArrayList<>();
                        String cityValue = city.getCitiesName();//显示的值

                        cityAlias.add(cityValue);
                        cityFullPinySearchKey.add(Pinyin.toPinyin(cityValue, ""));
                        String cityPinyin = Pinyin.toPinyin(cityValue, ",");
                        String[] cityFuzzyList = cityPinyin.split(",");
                        cityFuzzySearchKey.addAll(Arrays.asList(cityFuzzyList));
                        String citySortLetter = "";

                        if (!cityFuzzySearchKey.isEmpty()) {
                            citySortLetter = cityFuzzySearchKey.get(0).substring(0, 1).toUpperCase();
                            if (citySortLetter.matches("[A-Z]")) {
                                citySortLetter = citySortLetter.toUpperCase();
                                if (!allCityLetterList.contains(citySortLetter)) {
                                    allCityLetterList.add(citySortLetter);
                                }
                            } else {
                                citySortLetter = "";
                            }
                        }

                        // mPValue keeps the name of the owning province; filterCityList matches
                        // cities to the chosen province by equality on this value.
                        allCitySortList.add(new ItemHeroEntity().setmValue(cityValue)
                                .setmPValue(mValue) // 省
                                .setmAlias(cityAlias)
                                .setmSortLetters(citySortLetter)
                                .setmFuzzySearchKey(cityFuzzySearchKey)
                                .setmFullPinySearchKey(cityFullPinySearchKey)
                                .setmItemType(7));
                    }
                }
                // Sorting after each province keeps the letter list in order; only the last sort
                // matters for the result.
                Collections.sort(allCityLetterList);
            }
            Collections.sort(allLetterList);// 给首字母排序
            allPLetterList = allLetterList;
            // The search adapter keeps this list as its source: it finds the provinces first.
            searchItemEntitys.addAll(allHeroList);
            // Builds one row per sorted letter, holding that letter's provinces in server order;
            // for example, letters [A, B] give two rows. These rows become provinceList in onNext.
            List<ItemHeroEntity> allSortList = new ArrayList<>();
            for (String letter : allLetterList) {
                List<HeroEntity> mutilHeroList = new ArrayList<>();  //该字母下所有的省份
                for (ItemHeroEntity heroEntity : allHeroList) {
                    if (letter.equals(heroEntity.getSortLetters())) {
                        mutilHeroList.add(new HeroEntity(heroEntity.getmValue(), false));
                    }
                }
                allSortList.add(new ItemHeroEntity().setmSortLetters(letter).setmItemType(7).setMultiHeroList(mutilHeroList));
            }
            return allSortList;
        }).subscribeOn(Schedulers.io())// 当 Observable 被订阅时，在 IO 线程执行第一个 Function（即 map 变换代码）
                .observeOn(AndroidSchedulers.mainThread())// 在主线程接收结果
                .subscribe(new Observer<List<ItemHeroEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<ItemHeroEntity> itemHeroEntities) {
                        // Runs on the main thread, so the views can be bound here.
                        provinceList = itemHeroEntities;
                        initHeroScreenView();
                    }

                    // Errors thrown in the mapping, such as from a missing city list, end here and
                    // leave the list unbuilt.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Collects the cities of pName, then groups them in the order of allCityLetterList, which is
     * sorted. cLetterList therefore also comes out sorted and holds only letters that have cities.
     */
    private void filterCityList(String pName) {
        cityList = new ArrayList<>();
        cLetterList = new ArrayList<>();
        List<ItemHeroEntity> mList = new ArrayList<>();
        for (ItemHeroEntity itemHeroEntity : allCitySortList) {
            if (itemHeroEntity.getmPValue().equals(pName)) {
                mList.add(itemHeroEntity);
            }
        }
        for (String letter : allCityLetterList) {
            List<HeroEntity> mutilHeroList = new ArrayList<>();  //该字母下所有的城市
            for (ItemHeroEntity heroEntity : mList) {
                if (letter.equals(heroEntity.getSortLetters())) {
                    mutilHeroList.add(new HeroEntity(heroEntity.getmValue(), false));
                    if (!cLetterList.contains(letter)) {
                        cLetterList.add(letter);
                    }
                }
            }
            // Letters with no city in this province get no row.
            if (!mutilHeroList.isEmpty()) {
                cityList.add(new ItemHeroEntity().setmSortLetters(letter).setmItemType(7).setMultiHeroList(mutilHeroList));
            }
        }
        if (!cityList.isEmpty()) {
            // Once the cities show, the search finds the province's cities.
            searchItemEntitys.clear();
            searchItemEntitys.addAll(mList);
            // The main list and the side bar switch to the province's cities.
            mAdapter.setDataList(cityList);
            mSideBarView.setLetters(cLetterList);
        } else {
            // A province with no cities is reported at once with the preset city name, and the
            // dialog closes.
            mOnClick.onClick(pName, checkCityName);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the held subscriptions but leaves the container usable.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * 选择省市回调方法
     */
    public interface HeroMyClickListener {
        /**
         * cName may be the preset value from setCheckValue, which is empty by default, rather than
         * a tapped city.
         */
        public void onClick(String pName, String cName);
    }
}
