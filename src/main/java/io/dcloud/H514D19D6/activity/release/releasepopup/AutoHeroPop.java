/*
 * Shows a bottom dialog for picking heroes: an alphabetical list with letter headers and a side
 * letter bar, a filterable search list, and a horizontal strip previewing at most three chosen
 * names. The caller builds it with creat, must call setItemEntitys before the view is created, and
 * registers a HeroMyClickListener through setOnClick to receive the result. Every add, remove,
 * select-all or clear rewrites one selection list (checkHeroList), rebuilds the three-name
 * preview, pushes the selection to both hero adapters and refreshes the confirm count and the
 * select-all label. A separate isselectyx flag drives the toggle icon and is handed back, with the
 * comma-joined names, when confirm is pressed.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup;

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

import androidx.annotation.NonNull;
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
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *  描述：用于显示指定英雄弹窗
 */
@ContentView(R.layout.auto_appoint_hero)
public class AutoHeroPop extends BaseDialogFragment {

    @ViewInject(R.id.tv_pop_title)
    TextView title;
    @ViewInject(R.id.jj_linear)
    LinearLayout jj_linear;//竞技按钮
    @ViewInject(R.id.layoutzd_imge)
    ImageView layoutzd_imge;
    @ViewInject(R.id.game_recycleview)
    RecyclerView gameRecyclerView;//游戏栏目
    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;//游戏选择页面
    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;//字母索引
    @ViewInject(R.id.recyclerview)
    RecyclerView checkRcyclerView;//已选英雄列表
    @ViewInject(R.id.tv_all)
    TextView tv_all;//选择所有按钮
    @ViewInject(R.id.txt_define)
    TextView txt_define;//确定英雄按钮
    @ViewInject(R.id.tv_other)
    TextView tv_other;
    @ViewInject(R.id.tv_hero)
    TextView tv_hero;
    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview;//搜索界面
    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;//搜索清空按钮
    @ViewInject(R.id.iv_search)
    ImageView iv_search;//搜索图标
    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Main alphabetical list; created in initHeroScreenView, so it stays null until the view
     * exists.
     */
    private HeroListAdapter mAdapter;
    private List<String> letters;//所有字母数组
    private HeroMyClickListener mOnClick;
    private List<ItemHeroEntity> heroItemEntities;
    private MyClickListener<ItemHeroEntity> mGameOnClick;
    /**
     * Mirrors the toggle icon; only setisselectyx changes it, so the icon and the flag never drift
     * apart.
     */
    private boolean isselectyx = false;//存储选择指定英雄是否选择
    private List<HeroEntity> letterList;//包含字母的英雄集合
    private HeroSearchAdapter searchAdapter;
    /**
     * List behind the search results; setItemEntitys sorts it in place, and the caller's list is
     * that same object.
     */
    private List<ItemHeroEntity> searchItemEntitys;//搜索集合
    /**
     * The full current selection, in the order heroes were picked; its size is what the confirm
     * button shows.
     */
    private List<String> checkHeroList = new ArrayList<>();
    /**
     * Preview of at most the first three selected names for the horizontal strip; it is cleared
     * and refilled on each single pick or removal.
     */
    private List<String> checkHeroList2 = new ArrayList<>();
    /**
     * Every hero name; select-all copies this list wholesale into the selection.
     */
    private List<String> heroList2;
    private HeroItemAdapter checkAdapter;
    /**
     * Selection count above which a single pick shows the "等N位英雄" label; it does not limit how
     * many heroes can be picked.
     */
    int maxCheckHero = 3;

    /**
     * The flag goes into the arguments Bundle so onCreateView can read it back; building the
     * dialog another way leaves getArguments null there.
     */
    public static AutoHeroPop creat(boolean isselectyx) {
        AutoHeroPop autoHeroPop = new AutoHeroPop();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isselectyx", isselectyx);
        autoHeroPop.setArguments(bundle);
        return autoHeroPop;
    }

    public void setMaxCheckHero(int maxCheckHero) {
        this.maxCheckHero = maxCheckHero;
    }

    /**
     * Names preselected when the dialog opens, as one comma-separated string; read once by
     * addCheckHero.
     */
    private String checkHeros;

    /**
     * Must be called before the dialog's view is created, because the init methods build their
     * adapters from these fields. It makes a fresh list, puts a letter-index entry first and
     * appends the caller's items after it, so the caller's item list is never changed.
     */
    public void setItemEntitys(List<ItemHeroEntity> itemEntities, List<HeroEntity> letterList, List<ItemHeroEntity> searchItemEntitys,
                               List<String> heroItemEntities1, String checkHeros) {
        this.heroItemEntities = new ArrayList<>();
        this.searchItemEntitys = searchItemEntitys;
        this.letterList = letterList;
        this.heroList2 = heroItemEntities1;
        this.checkHeros = checkHeros;
        // This leading entry carries the letter-grouped heroes; the select-all branch later logs
        // its getMultiHeroList.
        heroItemEntities.add(new ItemHeroEntity("",false,new ArrayList<>(),"字母索引",null,null,1,this.letterList,null));

        Collections.sort(this.searchItemEntitys, new LettersComparator());
        heroItemEntities.addAll(itemEntities);
    }

    /**
     * Sets a dialog style with no title bar and the app's custom theme, before any window exists.
     */
    public AutoHeroPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills every @ViewInject field, so all view
        // fields are null before this line.
        View view = x.view().inject(this, inflater, container);
        isselectyx = getArguments().getBoolean("isselectyx", false);
        // The order matters: the preselection must be parsed before the preview strip is built.
        // initSarchView must run before initCheckListView, which calls searchAdapter, and
        // initHeroScreenView must also run first so mAdapter is not null when it gets the
        // selection.
        addCheckHero();
        initSarchView();
        initHeroScreenView();
        initCheckListView();
        // The side bar takes its letters from a string-array resource, not from the heroes that
        // are actually loaded.
        mSideBarView.setLetters(Arrays.asList(getContext().getResources().getStringArray(R.array.slide_tru_screen_hero_list)));
        // Runs after injection because it sets the icon on layoutzd_imge.
        setisselectyx(isselectyx);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Turns the preselection string into list entries. For example, "A,B" gives [A, B] and the
     * confirm button reads "确定(2)"; "A" gives [A]. With no preselection, nothing is added and the
     * labels keep their layout defaults.
     */
    private void addCheckHero() {
        if (!TextUtils.isEmpty(checkHeros)) {
            if (checkHeros.contains(",")) {
                String[] split = checkHeros.split(",");
                checkHeroList.addAll(Arrays.asList(split));
            } else {
                checkHeroList.add(checkHeros);
            }
            // A non-empty selection means the select-all button now acts as "cancel all"; its text
            // is what the tv_all click branch tests.
            tv_all.setText("取消");
            tv_all.setTextColor(getResources().getColor(R.color.FF56));
            txt_define.setText("确定" + "(" + checkHeroList.size() + ")");
        }
    }

    private void initSarchView() {
        // Focus shows the soft keyboard; losing focus hides it and the search overlay.
        mEditSearchInput.setOnFocusChangeListener(focusChangeListener);
        mEditSearchInput.addTextChangedListener(textWatcher);
        searchRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchAdapter = new HeroSearchAdapter(searchItemEntitys);//自带过滤功能，可传入搜索字符串过滤
        searchRecycleview.setAdapter(searchAdapter);
        // A tap on a search result goes through the same add-or-remove toggle as a tap in the main
        // list.
        searchAdapter.setItemClick((MyClickListener<ItemHeroEntity>) (myClickListener, pos) -> {
            setHeroItemClick(myClickListener.getmValue());
        });
        // The adapter reports whether filtering produced a result, and the "其它" text is shown only
        // then.
        searchAdapter.setFilterRuslt(isReuslt ->
                tv_other.setVisibility(isReuslt?View.VISIBLE:View.GONE)
         );
    }

    /**
     * Sets up the alphabetical list: header decoration, hero taps leading to the toggle, letter
     * taps and side-bar moves leading to the scroll, and the "其它" text closing the dialog.
     */
    private void initHeroScreenView() {
        title.setText("选择指定英雄");
        Util.setTextColor(tv_other,"其它","#5190FF");
        gameItem.setVisibility(View.VISIBLE);
        mAdapter = new HeroListAdapter(heroItemEntities, getActivity());
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        gameRecyclerView.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(getContext())));
        gameRecyclerView.setAdapter(mAdapter);
        mAdapter.setMultiTypeClickListener(new HeroListAdapter.MultiTypeClickListener<HeroEntity>() {
            @Override
            public void onClick(HeroEntity myClickListener) {
                setHeroItemClick(myClickListener.getName());
            }
        });
        // Tapping a letter cell in the index row scrolls the main list exactly as the side bar
        // does.
        mAdapter.setLetterItemClick((myClickListener, pos) -> LetterClick(myClickListener));
        mSideBarView.setOnLetterChangeListener(letterChangeListener);
        tv_other.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Builds the horizontal preview. For five preselected heroes it shows the first three and the
     * label "等5位英雄"; for three or fewer it shows them all with no label.
     */
    private void initCheckListView() {
        checkRcyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new HeroItemAdapter(getContext());
        if (checkHeroList.size() > 3) {
            checkAdapter.setLists(checkHeroList.subList(0, 3), null);
            tv_hero.setText("等" + checkHeroList.size() + "位英雄");
        } else {
            checkAdapter.setLists(checkHeroList, null);
        }
        checkRcyclerView.setAdapter(checkAdapter);
        checkAdapter.setItemClick((MyClickListener<String>) (myClickListener, pos) -> {
            removeHeroCheck(myClickListener);
        });
        // Hands the full selection to both adapters so they can mark the chosen heroes.
        if(mAdapter != null){
            mAdapter.setCheckHero(checkHeroList);
        }
        searchAdapter.setCheckItemValue(checkHeroList);
    }

    /**
     * Does nothing when the name is not selected. Otherwise it removes it, recomputes the preview
     * and the labels, and clears the toggle flag when the selection becomes empty.
     */
    private void removeHeroCheck(String heroName) {
        if (checkHeroList.contains(heroName)) {
            // Cleared first so the rebuilt preview never keeps names from before the removal.
            checkHeroList2.clear();
            checkHeroList.remove(heroName);
            if(checkHeroList.size() > 0){
                txt_define.setText("确定" + "(" + checkHeroList.size() + ")");
                setisselectyx(true);
            }else{
                txt_define.setText("确定");
                setisselectyx(false);
            }

            // With, say, five heroes left, the preview takes the first three and the label reads
            // "等5位英雄"; with three or fewer, the label is blanked.
            if (checkHeroList.size() > 3) {
                checkHeroList2.addAll(checkHeroList.subList(0, 3));
            } else {
                checkHeroList2.addAll(checkHeroList);
            }
            checkAdapter.setLists(checkHeroList2, null);
            mAdapter.setCheckHero(checkHeroList);
            searchAdapter.setCheckItemValue(checkHeroList);
            if (checkHeroList.size() <= 3) {
                tv_hero.setText("");
            } else {
                tv_hero.setText("等" + checkHeroList.size() + "位英雄");
            }
            // An empty selection turns the button back into "全选" so the next tap selects every
            // hero.
            if (checkHeroList.size()>0){
                tv_all.setText("取消");
                tv_all.setTextColor(getResources().getColor(R.color.FF56));
            }else{
                tv_all.setText("全选");
                tv_all.setTextColor(getResources().getColor(R.color.color_5190FF));
            }
        }
    }


    /**
     * Toggles one hero: a selected name goes through removeHeroCheck, and an unselected one is
     * appended and all views are refreshed.
     */
    private void setHeroItemClick(String heroName) {
        if (checkHeroList.contains(heroName)) {
            removeHeroCheck(heroName);
        } else {
            checkHeroList2.clear();
            checkHeroList.add(heroName);
            searchAdapter.setCheckItemValue(checkHeroList);
            // Compares against maxCheckHero, but the preview is always cut to three names.
            if (checkHeroList.size() > maxCheckHero) {
                tv_hero.setText("等" + checkHeroList.size() + "位英雄");
                checkHeroList2.addAll(checkHeroList.subList(0, 3));
            } else {
                checkHeroList2.addAll(checkHeroList);
                tv_hero.setText("");
            }
            LogUtil.e("选中英雄:" + checkHeroList2);
            checkAdapter.setLists(checkHeroList2, null);
            mAdapter.setCheckHero(checkHeroList);
            // After an append the list holds at least one name, so this branch sets the confirm
            // count, switches tv_all to "取消" and turns the flag on.
            if(checkHeroList.size() > 0){
                txt_define.setText("确定" + "(" + checkHeroList.size() + ")");
                tv_all.setText("取消");
                tv_all.setTextColor(getResources().getColor(R.color.FF56));
                setisselectyx(true);
            }else{
                txt_define.setText("确定");
                tv_all.setText("全选");
                tv_all.setTextColor(getResources().getColor(R.color.color_5190FF));
                setisselectyx(false);
            }

        }
    }

    public void setHeroPopOnClick(MyClickListener<ItemHeroEntity> myClickListener) {
        this.mGameOnClick = myClickListener;
    }

    /**
     * @param letter 字母列表滑动点击
     */
    private void LetterClick(String letter) {
        // The adapter returns -1 when no hero starts with that letter, and then the list does not
        // move.
        int position = mAdapter.getSortLettersFirstPosition(letter);
        if (position != -1) {
            // scrollToPositionWithOffset with offset 0 puts the letter's first row at the very
            // top, while plain scrollToPosition only brings it into view.
            if (gameRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) (gameRecyclerView.getLayoutManager())).
                        scrollToPositionWithOffset(position, 0);
            } else {
                Objects.requireNonNull(gameRecyclerView.getLayoutManager()).scrollToPosition(position);
            }
        }

    }


    /**
     * Side-bar letter changes reuse the same scroll logic as letter taps.
     */
    AZWaveSideBarView.OnLetterChangeListener letterChangeListener = this::LetterClick;

    /**
     * 设置是否选择指定英雄
     */
    public void setisselectyx(boolean isselectyx) {
        // Keeps the flag and the icon in step; it is also called from the selection code, so
        // picking or clearing heroes turns it on or off.
        this.isselectyx = isselectyx;
        if (isselectyx) {
            layoutzd_imge.setImageResource(R.mipmap.lc_new_select_1);
        } else {
            layoutzd_imge.setImageResource(R.mipmap.lc_new_select_0);
        }
    }

    /**
     * Without a listener, the confirm button does nothing and the dialog stays open.
     */
    public void setOnClick(HeroMyClickListener onClick) {
        mOnClick = onClick;
    }

    //英雄搜索设置
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        // Losing focus also hides the search overlay, so clearing focus is how the code leaves
        // search mode.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                Util.getInstance().showKeyBoard(getActivity(),mEditSearchInput);
            } else {
                Util.closeKeyBoard(getActivity(),mEditSearchInput);
                rl_search.setVisibility(View.GONE);
            }
        }
    };
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The overlay appears as soon as text is about to be inserted, before the filter runs.
            if (after > 0) rl_search.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text clears focus, which through the focus listener closes the keyboard and
            // hides the overlay.
            if (s.length() == 0){
                mEditSearchInput.clearFocus();
                iv_search.setVisibility(View.VISIBLE);
                ll_search_delete.setVisibility(View.GONE);
            }else {
                iv_search.setVisibility(View.GONE);
                ll_search_delete.setVisibility(View.VISIBLE);
                // Filtering is done by the search adapter's own Filter, which reports back through
                // setFilterRuslt.
                searchAdapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * xUtils sends clicks on these view IDs to this method; the method may be private because it
     * is called by reflection.
     */
    @Event({R.id.item, R.id.jj_linear, R.id.ll_delete, R.id.ll_search_delete, R.id.tv_all, R.id.txt_define})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.item://空白处点击
                dismissAllowingStateLoss();
                break;
            // The close button first leaves search mode when the overlay is visible, and only
            // closes the dialog if it is not.
            case R.id.ll_delete:
                if (rl_search.isShown()) {
                    mEditSearchInput.setText("");
                    mEditSearchInput.clearFocus();
                } else {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.jj_linear://竞技复选开关
                // Turning the flag off needs confirmation in a hint dialog, and only its confirm
                // button clears it; turning it on happens at once.
                if (isselectyx) {
                    MyDialogHint myDialogHint = new MyDialogHint<>();
                    myDialogHint.create(1, 1, "取消后会接手指定英雄未加价的订单", "提示", "确认", "返回")
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int position, Object data) {
                                    setisselectyx(false);
                                }

                                @Override
                                public void dialogCancel(int position, Object data) {

                                }
                            })
                            .show(getChildFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    setisselectyx(true);
                }
                break;
            case R.id.ll_search_delete://搜索清空按钮
                mEditSearchInput.setText("");
                mEditSearchInput.clearFocus();
                tv_other.setVisibility(View.GONE);
                ll_search_delete.setVisibility(View.GONE);
                break;
            case R.id.tv_all: //英雄全选按钮
                LogUtil.e("指定英雄:" + GsonTools.createGsonString(heroItemEntities.get(0).getMultiHeroList()));
                // The branch is chosen by the button's displayed text, so that text must stay
                // exactly "全选" or "取消" everywhere it is set.
                if (tv_all.getText().toString().equals("全选")) {
                    if(checkHeroList.size() > 0){
                            checkHeroList.clear();
                    }
                    tv_all.setText("取消");
                    tv_all.setTextColor(getResources().getColor(R.color.FF56));
                    // Replaces any earlier selection with every name in heroList2.
                    checkHeroList.addAll(heroList2);
                    tv_hero.setText("等" + checkHeroList.size() + "位英雄");
                    searchAdapter.setCheckItemValue(checkHeroList);
                    LogUtil.e("指定英雄:" + checkHeroList.size());
                    // The preview takes the first three of the full list.
                    checkHeroList2.addAll(checkHeroList.subList(0, 3));
                    checkAdapter.setLists(checkHeroList2, null);
                    mAdapter.setCheckHero(checkHeroList);
                    txt_define.setText("确定" + "(" + checkHeroList.size() + ")");
                    setisselectyx(true);
                } else {
                    // Clears the whole selection and preview, resets the labels and turns the flag
                    // off.
                    tv_hero.setText("");
                    checkHeroList.clear();
                    checkHeroList2.clear();
                    tv_all.setText("全选");
                    tv_all.setTextColor(getResources().getColor(R.color.color_5190FF));
                    searchAdapter.setCheckItemValue(checkHeroList);
                    checkAdapter.setLists(checkHeroList2, null);
                    mAdapter.setCheckHero(checkHeroList);
                    txt_define.setText("确定");
                    setisselectyx(false);
                }
                break;
            case R.id.txt_define://弹窗确定按钮
                if (mOnClick != null) {
                    // Joins the selection with commas and no spaces. For example, [A, B, C] gives
                    // "A,B,C", and an empty selection sends "".
                    String checkHeroValue = "";
                    if (checkHeroList.size() > 0) {
                        for (String values : checkHeroList) {
                            if (TextUtils.isEmpty(checkHeroValue)) {
                                checkHeroValue = values;
                            } else {
                                checkHeroValue += "," + values;
                            }
                        }
                    }
                    // The second argument is always "" from this dialog; the third is the current
                    // toggle flag.
                    mOnClick.onClick(checkHeroValue, "", isselectyx);
                    dismissAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window attributes are set here because the dialog's window exists only after creation.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.x = 0;
        // Setting y to the full screen height pushes the window down against the bottom edge.
        layoutParams.y = getResources().getDisplayMetrics().heightPixels;
        // A full-width sheet sized to its content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 0.6 dims the screen behind the sheet to 60 percent; FLAG_DIM_BEHIND is what makes
        // dimAmount take effect.
        layoutParams.dimAmount = 0.6f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(layoutParams);
        // A tap outside the sheet closes it without reporting any selection.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Receives the comma-joined hero names, a second string (always "" from this dialog) and the
     * toggle flag.
     */
    public interface HeroMyClickListener {
        void onClick(String name, String nameid, boolean b);
    }
}
