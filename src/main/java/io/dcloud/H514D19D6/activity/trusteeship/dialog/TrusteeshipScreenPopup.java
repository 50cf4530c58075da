/*
 * Shows a bottom dialog for choosing one hero from an alphabetised list with a letter side bar and
 * a search mode. setItemEntitys must run before the view is created, because onCreateView builds
 * the list adapter and the search adapter from the lists it stores. A tap on a list row, a search
 * result or a multi-type item puts one name into checkHeroList. selectok then sends that name
 * through the HeroMyClickListener given to setOnClick and dismisses the dialog. checkHero is
 * static, so the value from creat(String) is shared by every instance and is left unchanged by
 * creat().
 */
package io.dcloud.H514D19D6.activity.trusteeship.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.HeroListAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.HeroSearchAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZTitleDecoration;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.LettersComparator;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_hero_trusteeship)
public class TrusteeshipScreenPopup extends BaseDialogFragment {
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;

    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;

    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;
    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;

    @ViewInject(R.id.tv_other)
    TextView tv_other;

    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView;

    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;

    @ViewInject(R.id.iv_search)
    ImageView iv_search;

    @ViewInject(R.id.tv_pop_title)
    TextView title;

    private List<ItemHeroEntity> heroItemEntities;
    private List<String> letters;
    private List<ItemHeroEntity> searchItemEntitys;

    private List<HeroEntity> letterList;

    private HeroListAdapter mAdapter;
    private MyClickListener<ItemHeroEntity> mGameOnClick;


    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview;
    private HeroSearchAdapter searchAdapter;


    /**
     * Name to preselect. Being static, it carries over to later popups opened with creat().
     */
    private static String checkHero = "";
    /**
     * Index into heroItemEntities, where position 0 is the letter-index header, so hero rows start
     * at 1.
     */
    private int checkPos = -1;
    private String popTitle = "选择英雄";
    private String popEtSearchHint = "搜索英雄英文或拼音";

    /**
     * -1 leaves the adapter's own type untouched; any other value is passed to setType.
     */
    int itemType = -1;

    /**
     * Holds at most one name, because every pick handler clears it before adding.
     */
    private List<String> checkHeroList = new ArrayList<>();

    public TrusteeshipScreenPopup() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static TrusteeshipScreenPopup creat() {
        return new TrusteeshipScreenPopup();
    }

    public static TrusteeshipScreenPopup creat(String ckHero) {
        checkHero = ckHero;
        return new TrusteeshipScreenPopup();
    }

    public TrusteeshipScreenPopup setHint(String popTitle, String popEtSearchHint) {
        this.popTitle = popTitle;
        this.popEtSearchHint = popEtSearchHint;
        return this;
    }

    public TrusteeshipScreenPopup setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * Builds the list as one header row carrying letterList, followed by the heroes.
     * Collections.sort reorders the caller's list in place, and that same sorted list backs the
     * search adapter.
     */
    public void setItemEntitys(List<ItemHeroEntity> itemEntitys,List<HeroEntity> letterList) {
        heroItemEntities = new ArrayList<>();
        this.searchItemEntitys = itemEntitys;
        this.letterList = letterList;

        heroItemEntities.add(new ItemHeroEntity("", false, new ArrayList<>(), "字母索引", null, null, 1, this.letterList, null));
        Collections.sort(this.searchItemEntitys, new LettersComparator());

        heroItemEntities.addAll(searchItemEntitys);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View injection must come first; the calls below use the injected views.
        View view = x.view().inject(this, inflater, container);
        title.setText(popTitle);
        mEditSearchInput.setHint(popEtSearchHint);
        initSarchView();
        initHeroScreenView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initSarchView() {
        mEditSearchInput.setOnFocusChangeListener(focusChangeListener);
        mEditSearchInput.addTextChangedListener(textWatcher);
        searchRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The search adapter shares the sorted hero list. Its filter-result callback shows the
        // "other" entry when the result is true and hides it otherwise.
        searchAdapter = new HeroSearchAdapter(searchItemEntitys);
        searchRecycleview.setAdapter(searchAdapter);
        searchAdapter.setItemClick((MyClickListener<ItemHeroEntity>) (entity, i) -> setHeroItemClick(entity, i));
        searchAdapter.setFilterRuslt((boolean result) -> {
            tv_other.setVisibility(result ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * 英雄选择页
     */
    private void initHeroScreenView() {

        Util.setTextColor(tv_other, "其它", "#5190FF");
        gameItem.setVisibility(View.VISIBLE);

        mAdapter = new HeroListAdapter(heroItemEntities, getActivity());

        // Side-bar letters follow letterList order, one entry per HeroEntity name.
        ArrayList<String> letters = new ArrayList<>();
        for (HeroEntity entity : letterList
        ) {
            letters.add(entity.getName());
        }
        mSideBarView.setLetters(letters);

        // Marks the first entry whose value equals checkHero and remembers its index. If nothing
        // matches, setCheckHero still runs with checkPos at -1.
        if (!TextUtils.isEmpty(checkHero)) {
            for (ItemHeroEntity entity : heroItemEntities) {
                if (entity.getmValue().equals(checkHero)) {
                    checkPos = heroItemEntities.indexOf(entity);
                    entity.setmCheck(true);
                    break;
                }
            }
            mAdapter.setCheckHero(checkHero, checkPos);
        }

        gameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // Adds the decoration that draws the letter section titles over the list rows.
        AZTitleDecoration decoration = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(getContext()));
        gameRecyclerView.addItemDecoration(decoration);
        gameRecyclerView.setAdapter(mAdapter);

        // Row taps, search taps and multi-type taps all lead to selectok through setHeroItemClick.
        mAdapter.setOnClick((entity, i) -> setHeroItemClick(entity, i));

        mAdapter.setMultiTypeClickListener(entity -> setHeroItemClick(entity));

        if (itemType != -1) {
            mAdapter.setType(itemType);
        }
        // A letter tapped in the header row and a letter chosen on the side bar both scroll
        // through LetterClick.
        mAdapter.setLetterItemClick((string, i) -> LetterClick(string));
        mSideBarView.setOnLetterChangeListener(letterChangeListener);

        // Choosing "other" closes the popup without calling the selection listener.
        tv_other.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * The row index is not used; only the entity's value is reported.
     */
    private void setHeroItemClick(ItemHeroEntity entity, int i) {
        checkHeroList.clear();
        checkHeroList.add(entity.getmValue());
        selectok();
    }

    private void setHeroItemClick(HeroEntity entity) {
        checkHeroList.clear();
        checkHeroList.add(entity.getName());
        selectok();
    }

    public void setHeroPopOnClick(MyClickListener<ItemHeroEntity> mGameOnClick) {
        this.mGameOnClick = mGameOnClick;
    }

    /**
     * Gaining focus opens the system keyboard. Losing focus closes it and hides the search
     * overlay, which is how clearing the text leaves search mode.
     */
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

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // i2 is the length of the incoming text, so any insertion shows the search overlay.
            if (i2 > 0) {
                rl_search.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Emptying the box clears focus, and the focus listener then hides the overlay.
            // Non-empty text filters the search results.
            if (charSequence.length() == 0) {
                mEditSearchInput.clearFocus();
                iv_search.setVisibility(View.VISIBLE);
                ll_search_delete.setVisibility(View.GONE);
            } else {
                iv_search.setVisibility(View.GONE);
                ll_search_delete.setVisibility(View.VISIBLE);
                searchAdapter.getFilter().filter(charSequence);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = (string) -> LetterClick(string);

    /**
     * -1 means no row starts with that letter, so nothing scrolls. scrollToPositionWithOffset puts
     * the section's first row at the top edge.
     */
    private void LetterClick(String string) {
        int pos = mAdapter.getSortLettersFirstPosition(string);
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

    private HeroMyClickListener mOnClick;

    /**
     * The backdrop closes the popup. ll_delete clears the search when the overlay is showing and
     * closes otherwise. ll_search_delete clears the search and hides the "other" entry.
     */
    @Event({R.id.item, R.id.ll_delete, R.id.ll_search_delete})
    private void popOnlick(View view) {
        switch (view.getId()) {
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
                tv_other.setVisibility(View.GONE);
                ll_search_delete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Without a listener it returns and leaves the popup open. Names are joined with commas, e.g.
     * ["A","B"] gives "A,B", and pos is always sent as "".
     */
    public void selectok() {
        if (mOnClick == null) {
            return;
        }
        String str = "";
        String pos = "";
        if (!checkHeroList.isEmpty()) {
            for (String heroName : checkHeroList
            ) {
                if (TextUtils.isEmpty(str)) {
                    str = heroName;
                } else {
                    str = str + "," + heroName;
                }
            }
        }

        mOnClick.onClick(str, pos);
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置Dialog对齐屏幕底部
        Window window = getDialog().getWindow();
        // Same placement as the other dialogs: full width, pinned to the bottom by a screen-height
        // y offset, with a 0.6 dim behind.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置Dialog背景透明度
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        //设置Dialog点击外部区域关闭
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * selectok always passes an empty string as the second argument.
     */
    public interface HeroMyClickListener {
        void onClick(String heroName, String heroUrl);
    }
}
