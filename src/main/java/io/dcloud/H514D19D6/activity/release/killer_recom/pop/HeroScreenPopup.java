/*
 * Dialog, pushed to the bottom of the screen, for picking a limited number of heroes from an A–Z
 * list with a letter side bar, a searchable result list and a horizontal strip of current picks.
 * The caller creates it, passes the entities through setItemEntitys and sets the confirm listener
 * before showing it, since onCreateView builds every adapter from those fields. List rows and
 * search results both go through one toggle that edits checkHeroList and pushes it to the strip,
 * the list adapter and the search adapter; tapping the strip only removes. Confirming reports the
 * picks as one comma-joined string.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.pop;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.HeroItemAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.HeroListAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.adapter.HeroSearchAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZTitleDecoration;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.LettersComparator;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * xUtils inflates this layout and fills the ViewInject fields in onCreateView; they are null until
 * then.
 */
@ContentView(R.layout.activity_hero_pop)
public class HeroScreenPopup extends BaseDialogFragment {
    @ViewInject(R.id.iv_search)
    ImageView iv_search;
    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;
    @ViewInject(R.id.tv_other)
    TextView tv_other;
    @ViewInject(R.id.tv_pop_title)
    TextView title;
    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;
    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;
    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView;
    @ViewInject(R.id.recyclerview)
    RecyclerView checkRcyclerView;

    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview;
    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;
    private HeroListAdapter mAdapter;
    private HeroSearchAdapter searchAdapter;
    private List<ItemHeroEntity> heroItemEntities;
    private List<HeroEntity> letterList;
    private List<ItemHeroEntity> searchItemEntitys;
    private List<String> letters;
    /**
     * Picked hero names in the order chosen; this same list object is handed to the strip adapter
     * and to both other adapters on every change.
     */
    private List<String> checkHeroList = new ArrayList<>();
    private HeroItemAdapter checkAdapter;
    private HeroMyClickListener mOnClick;
    private MyClickListener<ItemHeroEntity> mGameOnClick;
    /**
     * Upper bound on picks, 3 unless setMaxCheckHero is called before the user starts choosing;
     * with 0 every new pick is refused.
     */
    int maxCheckHero=3;
    public void setMaxCheckHero(int maxCheckHero) {
        this.maxCheckHero = maxCheckHero;
    }

    public static HeroScreenPopup creat() {
        return new HeroScreenPopup();
    }

    /**
     * Builds a fresh list for the A–Z adapter: a header row of type 1 carrying letterList, then
     * the caller's items, so adapter positions are one higher than in the caller's list. The
     * search list is kept by reference and sorted in place with LettersComparator, which reorders
     * the caller's list; a null search list throws NullPointerException.
     */
    public void setItemEntitys(List<ItemHeroEntity> heroItemEntities, List<HeroEntity> letterList, List<ItemHeroEntity> searchItemEntitys) {
        this.heroItemEntities = new ArrayList<>();
        this.searchItemEntitys = searchItemEntitys;
        this.letterList = letterList;
        this.heroItemEntities.add(new ItemHeroEntity("", false, new ArrayList<>(), "字母索引", null, null, 1, this.letterList, null));
        Collections.sort(this.searchItemEntitys, new LettersComparator());
        this.heroItemEntities.addAll(heroItemEntities);
    }

    /**
     * DialogFragment styles must be set before the dialog is created, so the constructor applies
     * the no-title style and custom theme.
     */
    public HeroScreenPopup() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run first: the init methods below touch the injected views and would hit
        // null fields otherwise.
        View view = x.view().inject(this, inflater, container);
        initSarchView();
        initHeroScreenView();
        initCheckListView();
        // Side bar letters come from a resource array, not from the heroes present; LetterClick
        // ignores letters with no matching row.
        mSideBarView.setLetters(Arrays.asList(getContext().getResources().getStringArray(R.array.slide_bar_screen_hero_list)));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initSarchView() {
        mEditSearchInput.setOnFocusChangeListener(focusChangeListener);
        mEditSearchInput.addTextChangedListener(textWatcher);
        searchRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchAdapter = new HeroSearchAdapter(searchItemEntitys);
        searchRecycleview.setAdapter(searchAdapter);
        // Search results are keyed by getmValue while list rows use HeroEntity.getName, so both
        // must yield the same string for a hero to toggle correctly from either place.
        searchAdapter.setItemClick((MyClickListener<ItemHeroEntity>) (entity, position) -> {
            setHeroItemClick(entity.getmValue());
        });
        // Shows tv_other when the filter callback reports true and hides it otherwise.
        searchAdapter.setFilterRuslt(res -> {
            tv_other.setVisibility(res ? View.VISIBLE : View.GONE);
        });

    }

    private void initHeroScreenView() {
        title.setText("选择擅长英雄");
        Util.setTextColor(tv_other, "其它", "#5190FF");
        gameItem.setVisibility(View.VISIBLE);
        mAdapter = new HeroListAdapter(heroItemEntities, getActivity());
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        AZTitleDecoration decoration = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(getContext()));
        gameRecyclerView.addItemDecoration(decoration);
        gameRecyclerView.setAdapter(mAdapter);
        mAdapter.setMultiTypeClickListener(new HeroListAdapter.MultiTypeClickListener<HeroEntity>() {
            @Override
            public void onClick(HeroEntity entity) {
                setHeroItemClick(entity.getName());
            }
        });
        // Tapping a letter inside the header row scrolls exactly like the side bar.
        mAdapter.setLetterItemClick((item, position) -> {
            LetterClick(item);
        });
        mSideBarView.setOnLetterChangeListener(letterChangeListener);
        // Dismisses without calling the confirm listener, so current picks are not reported.
        tv_other.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismissAllowingStateLoss();
            }
        });

    }

    private void initCheckListView() {
        checkRcyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new HeroItemAdapter(getContext());
        // The strip is given checkHeroList, and each later edit to that list is followed by
        // notifyDataSetChanged on this adapter.
        checkAdapter.setLists(checkHeroList, null);
        checkRcyclerView.setAdapter(checkAdapter);
        checkAdapter.setItemClick((MyClickListener<String>) (item, position) -> {
            removeHeroCheck(item);
        });
    }



    /**
     * Does nothing when the name is not picked; otherwise removes it and refreshes all three views
     * so their checked marks match.
     */
    private void removeHeroCheck(String item) {
        if(checkHeroList.contains(item)){
            checkHeroList.remove(item);
            checkAdapter.notifyDataSetChanged();
            mAdapter.setCheckHero(checkHeroList);
            searchAdapter.setCheckItemValue(checkHeroList);
        }
    }

    /**
     * Toggle with a cap: a picked name is removed, and a new name is refused with a toast once the
     * list holds maxCheckHero entries. With the default cap 3 and picks [A, B, C], tapping D only
     * shows the toast, while tapping B leaves [A, C].
     */
    private void setHeroItemClick(String value) {
        if(checkHeroList.contains(value)){
            removeHeroCheck(value);
         return;
        }
        if(checkHeroList.size()>=maxCheckHero){
            ToastUtils.showShort("最多只能选择"+maxCheckHero+"位英雄");
            return;
        }
        checkHeroList.add(value);
        checkAdapter.notifyDataSetChanged();
        searchAdapter.setCheckItemValue(checkHeroList);
        mAdapter.setCheckHero(checkHeroList);
    }
    public void setHeroPopOnClick(MyClickListener<ItemHeroEntity> onClick) {
        mGameOnClick = onClick;
    }

    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = letter -> {
        LetterClick(letter);
    };

    /**
     * getSortLettersFirstPosition returns -1 when no row has that letter, and the scroll is then
     * left unchanged; otherwise the first matching row is scrolled to the top with zero offset.
     */
    private void LetterClick(String s) {
        int position = mAdapter.getSortLettersFirstPosition(s);
        if (position == -1) {
            return;
        }
        if (gameRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) gameRecyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(position, 0);
        } else {
            // Reached only when another layout manager was set; a null one throws here.
            Objects.requireNonNull(gameRecyclerView.getLayoutManager())
                    .scrollToPosition(position);
        }
    }

    public void setOnClick(HeroMyClickListener onClick) {
        mOnClick = onClick;
    }

    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus also hides the search panel, so clearing focus elsewhere closes the
            // results and the keyboard together.
            if (hasFocus) {
                Util.getInstance().showKeyBoard(
                        getActivity(),
                        mEditSearchInput);
            } else {
                Util.closeKeyBoard(getActivity(),
                        mEditSearchInput);
                rl_search.setVisibility(View.GONE);
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after above zero means characters are about to be inserted, so the result panel
            // opens before filtering starts.
            if (after > 0) {
                rl_search.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the field clears focus, which through focusChangeListener hides the
            // keyboard and the search panel.
            if (s.length() == 0) {
                mEditSearchInput.clearFocus();
                iv_search.setVisibility(View.VISIBLE);
                ll_search_delete.setVisibility(View.GONE);
            } else {
                iv_search.setVisibility(View.GONE);
                ll_search_delete.setVisibility(View.VISIBLE);
                // Android's Filter matches off the main thread and publishes results later, so the
                // list updates after this call returns.
                searchAdapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Event({R.id.item, R.id.txt_define, R.id.ll_delete, R.id.ll_search_delete})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.item:
                dismissAllowingStateLoss();
                break;
            // Joins picks in selection order with commas, so [A, B] gives "A,B" and no picks give
            // an empty string; the second callback argument is always empty. With no listener set,
            // confirm neither reports nor closes.
            case R.id.txt_define:
                if (mOnClick != null) {
                    String heroValue = "";
                    if (checkHeroList.size() > 0) {
                        for (String findEntity : checkHeroList) {
                            if (TextUtils.isEmpty(heroValue)) {
                                heroValue = findEntity;
                            } else {
                                heroValue = heroValue + "," + findEntity;
                            }
                        }
                    }
                    mOnClick.onClick(heroValue, "");
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.ll_delete:
                // The same button first closes an open search, and closes the dialog only when no
                // search panel is showing.
                if (rl_search.isShown()) {
                    mEditSearchInput.setText("");
                    mEditSearchInput.clearFocus();
                } else {
                    dismissAllowingStateLoss();
                }
                break;
            // Clears the query and hides both the tv_other link and the clear button.
            case R.id.ll_search_delete:
                mEditSearchInput.setText("");
                mEditSearchInput.clearFocus();
                tv_other.setVisibility(View.GONE);
                ll_search_delete.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window attributes are set once the dialog exists: full width, wrap-content height, y set
        // to the screen height to push the window down, and 0.6 dimming behind it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * key receives the comma-joined picks; the popup always passes an empty item.
     */
    public interface HeroMyClickListener {
        void onClick(String key, String item);
    }
}
