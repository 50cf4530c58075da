/*
 * Dialog fragment that lets the user pick a rank tier from a two-column picker: a left column of
 * tier titles and a right column of level groups, with a search list over it that is filtered as
 * the user types. Callers chain the setters, then initDuanData to build the left titles and the
 * right groups for each column from the tier list. After that come setGrade, which uses those
 * lists through getValuePos to find the current, start and end grades, and fillData for the search
 * entries; all of this must happen before the dialog's views are created. onCreateView injects the
 * views and wires the search panel and the picker. A tap on a right-column item builds a display
 * string, passes it with the selected positions to the GradeOnClickListener, and dismisses the
 * dialog. The State objects and the start/end position fields are shared by setup, the click
 * handlers and both adapters.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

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

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InputEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaRightEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AZListAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AreaLeftPopAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.AreaRightPopAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.FuzzySearchAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.IFuzzySearchRuslt;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.PinyinUtil;
import io.dcloud.H514D19D6.activity.release.releasepopup.wight.TopSmoothScroller;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_release_pop)
public class CutGradeScreenPop extends BaseDialogFragment {

    @ViewInject(R.id.search_recyclerview)
    RecyclerView searchRecycleview;
    @ViewInject(R.id.ll_search_delete)
    LinearLayout ll_search_delete;
    @ViewInject(R.id.rl_game_page)
    RelativeLayout gameItem;
    @ViewInject(R.id.bar_list)
    AZWaveSideBarView mSideBarView;
    @ViewInject(R.id.et_search)
    EditText mEditSearchInput;
    @ViewInject(R.id.iv_search)
    ImageView iv_search;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;
    @ViewInject(R.id.rl_screen)
    RelativeLayout rl_screen;
    @ViewInject(R.id.recycleview_left)
    RecyclerView AreaLeftRecyclerView;
    @ViewInject(R.id.recycleview_right)
    RecyclerView AreaRightRecyclerView;
    @ViewInject(R.id.tv_other)
    TextView tv_other;
    @ViewInject(R.id.tv_pop_title)
    TextView title;
    private AZListAdapter mAdapter;
    private FuzzySearchAdapter searchAdapter;
    /**
     * Given to FuzzySearchAdapter when the views are built; fillData replaces this reference, so
     * it must run before the dialog is shown for the search to see its entries.
     */
    private List<ItemEntity> duanItemEntityList = new ArrayList<>();//模糊filter 数据
    /**
     * Holds one entry per left-column title, at the same index as LeftHeadTitleList; each entry is
     * the list of right-column groups shown when that title is selected.
     */
    private List<List<AreaRightEntity>> allRightList;//所有右边数据的list集合
    /**
     * The right column's current groups. Left clicks, getValuePos and SearchAreaClick reassign it,
     * and the right-click handler reads head titles from it, so it must stay in step with
     * leftState.
     */
    private List<AreaRightEntity> AreaRightList;//单个左边的右边的list集合
    private List<String> LeftHeadTitleList;//左边标题数据
    /**
     * Given to the right adapter with each list; its pos picks the group whose head title the
     * right-click handler reads, and it is reported as the right position.
     */
    private State rightState = new State<AreaRightEntity>();
    /**
     * Passed into the right adapter's constructor and reset to -1 when the views are built; its
     * pos is reported as the last callback argument.
     */
    private State rightItemState = new State<AreaRightEntity>();
    /**
     * Shared with both adapters. Its pos is the selected left index, used to pick the title that
     * prefixes the composed text.
     */
    private State leftState = new State<AreaRightEntity>();
    /**
     * Source tiers that initDuanData and fillData iterate, so setCutList must come first. fillData
     * accepts null or empty; initDuanData needs a non-null list.
     */
    private List<GameTierBean.TierListBean> mCurrentDuanTierList;
    /**
     * Defaults to 3. In initDuanData, 3 turns on the per-game single-group cases and 4 the 大师
     * head-title case. 1 hides the picker and lets tv_other show for search results, and 2 changes
     * how SearchAreaClick resolves the group.
     */
    private int PopType = 3;
    /**
     * Forwarded to both adapters; here only the value 3 is checked, to compute the extra
     * restriction code when a left column is chosen.
     */
    private int Pro = 1;
    /**
     * Kept as a string because every branch compares it with equals against string literals;
     * defaults to "107".
     */
    private String GameID = "107";

    public static CutGradeScreenPop creat() {
        return new CutGradeScreenPop();
    }

    public CutGradeScreenPop setCutList(List<GameTierBean.TierListBean> CurrentDuanTierList) {
        this.mCurrentDuanTierList = CurrentDuanTierList;
        return this;
    }

    public CutGradeScreenPop setGameID(int GameID) {
        // Concatenation turns, for example, 156 into "156" so it matches the literal checks.
        this.GameID = GameID + "";
        return this;
    }

    public CutGradeScreenPop setPopType(int mPopType) {
        this.PopType = mPopType;
        return this;
    }

    public CutGradeScreenPop setPro(int Pro) {
        this.Pro = Pro;
        return this;
    }

    /**
     * With GameID "156", 0 selects the fixed eight-title layout in initDuanData, and 1 makes
     * getValuePos take the right head from the matched left title.
     */
    private int dlype = 0;

    public CutGradeScreenPop setDlype(int dlype) {
        this.dlype = dlype;
        return this;
    }

    /**
     * Only forwarded to the right adapter's setNoPres.
     */
    private boolean checkCutDw = false;

    public CutGradeScreenPop setCheckCutDw(boolean checkCutDw) {
        this.checkCutDw = checkCutDw;
        return this;
    }

    private String cutDw = "";

    /**
     * Turns three grade strings into positions through getValuePos with type 1 (current), 2
     * (start) and 3 (end), in that order. Type 2 also writes curSeletLeftPos, so a non-empty start
     * grade decides which left column opens. It reads the lists built by initDuanData, which must
     * already have run, and entity must be non-null. An empty string skips its call and leaves the
     * matching noRpos at -1.
     */
    public CutGradeScreenPop setGrade(String cutDw, InputEntity entity) {
        this.cutDw = cutDw;
        if (!TextUtils.isEmpty(cutDw))
            getValuePos(cutDw, 1);
        if (!TextUtils.isEmpty(entity.getStartGrade()))
            getValuePos(entity.getStartGrade(), 2);
        if (!TextUtils.isEmpty(entity.getEndGrade()))
            getValuePos(entity.getEndGrade(), 3);
        return this;
    }

    public CutGradeScreenPop() {
        super();
        // STYLE_NO_TITLE removes the dialog title bar; the custom theme is applied together with
        // it.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection must come first because both init calls below use injected views.
        View inflate = x.view().inject(this, inflater, container);
        initSarchView();
        initAreaScreenView();
        mEditSearchInput.setHint("搜索段位中英文或拼音");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so this replaces the VISIBLE set in
        // initAreaScreenView: PopType 1 hides the picker.
        rl_screen.setVisibility(PopType == 1 ? View.GONE : View.VISIBLE);
        // The results panel starts hidden; typing shows it again through the TextWatcher.
        rl_search.setVisibility(View.GONE);
    }

    private void initSarchView() {
        mEditSearchInput.setOnFocusChangeListener(focusChangeListener);
        mEditSearchInput.addTextChangedListener(textWatcher);
        searchRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchAdapter = new FuzzySearchAdapter(duanItemEntityList);
        searchRecycleview.setAdapter(searchAdapter);
        searchAdapter.setItemClick(new MyClickListener<ItemEntity>() {
            @Override
            public void onClick(ItemEntity info, int position) {
                // Picking a result only clears the input; the empty text reaches onTextChanged,
                // which clears focus and so hides the panel.
                mEditSearchInput.setText("");
                mEditSearchInput.clearFocus();
            }
        });
        searchAdapter.setFilterRuslt(new IFuzzySearchRuslt() {
            @Override
            public void Ruslt(boolean isResult) {
                // The extra text shows only for PopType 1 and when the filter reports matches.
                tv_other.setVisibility(PopType == 1 && isResult ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The left index the picker opens on. getValuePos types 1 and 2 write it, and so does each
     * left click.
     */
    private int curSeletLeftPos = 0;//当前左边点击的数据pos
    private int curSelectRightPos = 0;//当前点击的右边数据pos
    private int curSelectRightItemPos = 0;//当前点击的右边数据Itempos

    /**
     * Fills LeftHeadTitleList and the parallel allRightList from mCurrentDuanTierList. The result
     * depends on GameID, dlype and PopType, so their setters must run first, and setGrade must run
     * after this.
     */
    public CutGradeScreenPop initDuanData() {
        // Seven fixed titles. Each collects every tier whose name contains the title, with one
        // right group per tier holding its level names. A left entry can therefore have several
        // groups, or an empty list, which is still added so the indexes stay aligned.
        if (GameID.equals("107")) {
            allRightList = new ArrayList<>();
            LeftHeadTitleList = Arrays.asList("青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者");
            for (String s : LeftHeadTitleList) {
                List<AreaRightEntity> arearights = new ArrayList<>();
                for (GameTierBean.TierListBean mGameTierBean : mCurrentDuanTierList) {
                    if (mGameTierBean.getTierName().contains(s)) {
                        List<AreaEntity> serverList = new ArrayList<>(); //所欲右侧标题中所有的serverList
                        for (GameTierBean.TierListBean.LevelListBean server : mGameTierBean.getLevelList()) {
                            AreaEntity areaentity = new AreaEntity("", "", server.getLevelName());
                            serverList.add(areaentity);
                        }
                        AreaRightEntity bean = new AreaRightEntity(mGameTierBean.getTierName(), GameID, serverList);
                        arearights.add(bean);
                    }
                }
                allRightList.add(arearights);
            }
        } else if (GameID.equals("156") && dlype == 0) {
            allRightList = new ArrayList<>();
            LeftHeadTitleList = Arrays.asList("黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
            for (String s : LeftHeadTitleList) {
                List<AreaRightEntity> arearights = new ArrayList<>();
                for (GameTierBean.TierListBean mGameTierBean : mCurrentDuanTierList) {
                    if (mGameTierBean.getTierName().contains(s)) {
                        List<AreaEntity> serverList = new ArrayList<>(); //所欲右侧标题中所有的serverList
                        String TierName = mGameTierBean.getTierName();
                        for (GameTierBean.TierListBean.LevelListBean server : mGameTierBean.getLevelList()) {
                            AreaEntity areaentity = new AreaEntity("", GameID, server.getLevelName());
                            serverList.add(areaentity);
                        }
                        if (TierName.equals("大师")) {
                            AreaRightEntity bean = new AreaRightEntity(mGameTierBean.getTierName(), GameID, serverList);
                            arearights.add(bean);
                        } else {
                            AreaRightEntity bean = new AreaRightEntity(TierName, GameID, serverList);//正常标题
                            arearights.add(bean);
                        }
                    }
                }
                allRightList.add(arearights);
            }
        } else {
            // Every other case: one left entry per tier, in tier order, each holding exactly one
            // right group, so the left index equals the tier index.
            LeftHeadTitleList = new ArrayList<>();
            allRightList = new ArrayList<>();
            for (GameTierBean.TierListBean mGameTierBean : mCurrentDuanTierList) {
                // For GameID "100", a tier named 白金 is listed under the title 铂金 while its right
                // group keeps the tier's own name; getValuePos matches grade text against these
                // left titles.
                LeftHeadTitleList.add(mGameTierBean.getTierName().equals("白金") && GameID.equals("100") ? "铂金" : mGameTierBean.getTierName());
                List<AreaRightEntity> arearights = new ArrayList<>();
                List<AreaEntity> serverList = new ArrayList<>(); //所欲右侧标题中所有的serverList
                String TierName = mGameTierBean.getTierName();
                // The PopType 3 cases below each give one group. "133" and "101" list the levels
                // with the ID in the second field, and several named top tiers get a single fixed
                // item in place of their levels.
                if (GameID.equals("133") && PopType == 3) {
                    for (GameTierBean.TierListBean.LevelListBean server : mGameTierBean.getLevelList()) {
                        AreaEntity areaentity = new AreaEntity("", "133", server.getLevelName());
                        serverList.add(areaentity);
                    }
                    AreaRightEntity bean = new AreaRightEntity(TierName, GameID, serverList);//正常标题
                    arearights.add(bean);
                } else if (GameID.equals("101") && PopType == 3) {
                    for (GameTierBean.TierListBean.LevelListBean server : mGameTierBean.getLevelList()) {
                        AreaEntity areaentity = new AreaEntity("", "101", server.getLevelName());
                        serverList.add(areaentity);
                    }
                    AreaRightEntity bean = new AreaRightEntity(TierName, GameID, serverList);//正常标题
                    arearights.add(bean);
                } else if (GameID.equals("100") && TierName.equals("大师") && PopType == 3) {
                    AreaEntity areaentity = new AreaEntity("", "", "大师（包含大师/宗师/王者）");
                    serverList.add(areaentity);
                    AreaRightEntity bean = new AreaRightEntity(TierName, GameID, serverList);//正常标题
                    arearights.add(bean);
                } else if (GameID.equals("121") && TierName.equals("车神") && PopType == 3) {
                    AreaEntity areaentity = new AreaEntity("", "", "车神");
                    serverList.add(areaentity);
                    AreaRightEntity bean = new AreaRightEntity(TierName, GameID, serverList);//正常标题
                    arearights.add(bean);
                } else if (GameID.equals("124") && TierName.equals("王牌") && PopType == 3) {
                    AreaEntity areaentity = new AreaEntity("", "", "王牌");
                    serverList.add(areaentity);
                    AreaRightEntity bean = new AreaRightEntity(TierName, GameID, serverList);//正常标题
                    arearights.add(bean);
                } else if ((GameID.equals("138") || GameID.equals("239")) && TierName.equals("大师") && PopType == 3) {
                    AreaEntity areaentity = new AreaEntity("", GameID, "大师");
                    serverList.add(areaentity);
                    AreaRightEntity bean = new AreaRightEntity(TierName, GameID, serverList);//正常标题
                    arearights.add(bean);
                } else if (GameID.equals("136") && TierName.equals("大师") && PopType == 3) {
                    for (GameTierBean.TierListBean.LevelListBean server : mGameTierBean.getLevelList()) {
                        AreaEntity areaentity = new AreaEntity("", "", server.getLevelName());
                        serverList.add(areaentity);
                    }
                    AreaRightEntity bean = new AreaRightEntity(mGameTierBean.getTierName(), GameID, serverList);//正常标题
                    arearights.add(bean);
                } else if (GameID.equals("110") && TierName.equals("超影") && PopType == 3) {
                    AreaEntity areaentity = new AreaEntity("", "", "超影");
                    serverList.add(areaentity);
                    AreaRightEntity bean = new AreaRightEntity(TierName, GameID, serverList);//正常标题
                    arearights.add(bean);
                } else {
                    for (GameTierBean.TierListBean.LevelListBean server : mGameTierBean.getLevelList()) {
                        AreaEntity areaentity = new AreaEntity("", "", server.getLevelName());
                        serverList.add(areaentity);
                    }
                    // With PopType 4, a 大师 tier outside "136", "133" and "156" keeps its levels
                    // but gets a suffixed head title, so a head comparison against the bare tier
                    // name no longer matches.
                    if (PopType == 4 && mGameTierBean.getTierName().equals("大师") && !GameID.equals("136")
                            && !GameID.equals("133") && !GameID.equals("156")) {
                        String headTitle = mGameTierBean.getTierName() + "（包含大师/宗师/王者）";
                        AreaRightEntity bean = new AreaRightEntity(headTitle, GameID, serverList);//单个大师标题
                        arearights.add(bean);
                    } else if (GameID.equals("136") && TierName.equals("大师") && PopType == 4) {
                        AreaRightEntity bean = new AreaRightEntity(mGameTierBean.getTierName(), GameID, serverList);//正常标题
                        arearights.add(bean);
                    } else {
                        AreaRightEntity bean = new AreaRightEntity(mGameTierBean.getTierName(), GameID, serverList);//正常标题
                        arearights.add(bean);
                    }
                }
                allRightList.add(arearights);
            }
        }
        return this;
    }

    /**
     * Gaining focus opens the keyboard. Losing it closes the keyboard and hides the results panel,
     * which is why the code calls clearFocus to collapse the search.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) { //获得焦点
                Util.getInstance().showKeyBoard(getActivity(), mEditSearchInput);
            } else {//失去焦点
                Util.closeKeyBoard(getActivity(), mEditSearchInput);
                rl_search.setVisibility(View.GONE);
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after > 0 means characters are being inserted, so the panel appears on typing but
            // not on deletion.
            if (after > 0)
                rl_search.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final int length = s.length();
            // An empty input drops focus, and the focus listener then hides the panel and the
            // keyboard.
            if (length == 0) {
                mEditSearchInput.clearFocus();
                return;
            } else {
                // In this branch length is always positive: the search icon is hidden and the
                // clear button shown.
                iv_search.setVisibility(length > 0 ? View.GONE : View.VISIBLE);
                ll_search_delete.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                // Filtering runs through the adapter's Filter; its result callback toggles
                // tv_other.
                searchAdapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Builds both columns from the lists made by initDuanData and the positions from getValuePos,
     * then installs the click handlers. It is called from onCreateView, so initDuanData and
     * setGrade must already have run.
     */
    private void initAreaScreenView() {
        mSideBarView.setVisibility(View.GONE);
        title.setText("账号目前段位");
        AreaLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        AreaRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        AreaLeftPopAdapter areaLeftPopAdapter = new AreaLeftPopAdapter();
        AreaLeftRecyclerView.setAdapter(areaLeftPopAdapter);
        AreaRightPopAdapter areaRightPopAdapter = new AreaRightPopAdapter(getContext(), rightItemState, leftState);
        AreaRightRecyclerView.setAdapter(areaRightPopAdapter);
        rl_screen.setVisibility(View.VISIBLE);

        // With no current grade, the right selection comes from curSelectRightPos; otherwise it
        // comes from the start grade's mSelectRightPos. The item selection is cleared in both
        // cases.
        if ("".equals(cutDw)) {
            leftState.setPos(curSeletLeftPos);
            leftState.setPostion(curSeletLeftPos + "");
            rightState.setPos(curSelectRightPos);
            rightItemState.setPos(-1);
        } else {
            // The left column follows curSeletLeftPos, the column the right list opens on below.
            leftState.setPos(curSeletLeftPos);
            leftState.setPostion(curSeletLeftPos + "");
            rightState.setPos(mSelectRightPos);
            rightItemState.setPos(-1);
        }
        // -1 falls back to column 0; any other value must be a valid index into allRightList.
        AreaRightList = allRightList.get(curSeletLeftPos != -1 ? curSeletLeftPos : 0);
        areaLeftPopAdapter.setLists(LeftHeadTitleList, leftState);
        areaRightPopAdapter.setLists(AreaRightList, rightState);
        // Scrolls the right list toward mSelectRightPos, the start grade's group; this is 0 when
        // no start grade was given.
        TopSmoothScroller scroller = new TopSmoothScroller(getActivity());
        scroller.setTargetPosition(mSelectRightPos);
        AreaRightRecyclerView.getLayoutManager().startSmoothScroll(scroller);

        // Records the tapped column and swaps the right list to it. When both start and end grades
        // are known, it recomputes the restriction for the new column.
        areaLeftPopAdapter.setOnClick(new MyClickListener<String>() {
            @Override
            public void onClick(String info, int position) {
                curSeletLeftPos = position;
                leftHead = info;
                leftState.setPos(curSeletLeftPos);
                areaRightPopAdapter.setLists(AreaRightList = allRightList.get(position), rightState);
                // noRpos and noRpos2 leave -1 only after getValuePos types 2 and 3 have run, that
                // is, when both start and end grades were non-empty.
                if (noRpos != -1 && noRpos2 != -1) {
                    // Example: start column 1, end column 3. Tapping 1 gives 1, tapping 3 gives 2,
                    // tapping 0 gives 3. If start and end share a column the result is always 4.
                    int LNP = mSelectLeftPos != mSelectLeftPos2 ?
                            position == mSelectLeftPos ? 1 : position == mSelectLeftPos2 ? 2 : 3 : 4;//当前左边处于什么位置

                    int noRPu = -1;
                    // Only for Pro 3: 1 on the start column, 2 on a column before it, -1 after it.
                    // Example: with start 2, tapping 2 gives 1, 0 gives 2, and 5 gives -1.
                    if (Pro == 3) {  //从结束位置进来
                        if (leftState.getPos() == mSelectLeftPos) {
                            noRPu = 1;//可以选择小于自身的段位 外面或者里面
                        } else {
                            if (leftState.getPos() < mSelectLeftPos) {
                                noRPu = 2; //只能外面选择
                            } else
                                noRPu = -1;
                        }
                    }
                    areaRightPopAdapter.setNoPres(true, checkCutDw, Pro, LNP, noRPu, mSelectRightPos,
                            mSelectRightItemPos, mSelectRightPos2, mSelectRightItemPos2, GameID, rightItem, rightItem2);
                }
                // Redraws the left list so the new leftState pos is highlighted.
                areaLeftPopAdapter.notifyDataSetChanged();
            }
        });

        // Every right tap redraws, reports the choice when a listener is set, and dismisses the
        // dialog.
        areaRightPopAdapter.setOnClick(new MyClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity info, int position) {
                areaRightPopAdapter.notifyDataSetChanged();
                if (mGradeOnClick != null) {
                    String listContent = "";
                    // For "107", and for "156" heads that contain neither 钻石 nor 大师, the text is
                    // the group head, a space, then the item; for example head T and item L give
                    // "T L".
                    if (GameID.equals("107") || (GameID.equals("156") && !AreaRightList.get(rightState.getPos()).getHeadTitle().contains("钻石")
                            && !AreaRightList.get(rightState.getPos()).getHeadTitle().contains("大师"))) {
                        listContent = AreaRightList.get(rightState.getPos()).getHeadTitle() + " " + info.getServerName();
                    } else if (!info.getServerName().equals("大师")
                            && !info.getServerName().contains("车神")
                            && !info.getServerName().contains("超影")
                            && (!GameID.equals("133") || info.getServerName().contains("传奇"))
                            && (!GameID.equals("124") || !info.getServerName().contains("王牌"))
                    )
                        listContent = LeftHeadTitleList.get(leftState.getPos()) + info.getServerName();
                    else {
                        // Reached when the item name is exactly 大师, contains 车神 or 超影, is a non-传奇
                        // item under "133", or contains 王牌 under "124". The name is then used
                        // alone; the branch above instead joins left title A and item B with no
                        // separator, giving "AB".
                        listContent = info.getServerName();
                    }
                    // Positions come from leftState, rightState and rightItemState in that order.
                    mGradeOnClick.onClick(info, listContent, leftState.getPos(), rightState.getPos(), rightItemState.getPos());
                }
                dismissAllowingStateLoss();
            }
        });

        //切号，切单下点进来的有值，注意是否需要把选择器不可选择的
        if (noRpos != -1 && noRpos2 != -1) {
            // Applies at open time the same restriction the left-click handler recomputes. The
            // left adapter also gets both the start and end titles and columns.
            areaLeftPopAdapter.setNoPress(true, Pro, mSelectLeftPos, mSelectLeftPos2, GameID, leftHead, leftHead2);
            // Computed exactly as in the left-click handler, but for the column the picker opens
            // on.
            int LNP = mSelectLeftPos != mSelectLeftPos2 ?  //当前左边处于什么位置
                    leftState.getPos() == mSelectLeftPos ? 1 : leftState.getPos() == mSelectLeftPos2 ? 2 : 3 : 4;
            int NoP = -1;
            if (Pro == 3) {  //从结束位置进来
                if (leftState.getPos() == mSelectLeftPos) {
                    NoP = 1;//可以选择小于自身的段位 外面或者里面
                } else {
                    if (leftState.getPos() < mSelectLeftPos) {
                        NoP = 2; //只能外面选择
                    } else
                        NoP = -1;
                }
            }
            areaRightPopAdapter.setNoPres(true, checkCutDw, Pro, LNP, NoP, mSelectRightPos, mSelectRightItemPos,
                    mSelectRightPos2, mSelectRightItemPos2, GameID, rightItem, rightItem2);
        }
    }

    /**
     * Makes one search entry per tier and level pair with the text "tier level". The header is the
     * first character of the first pinyin syllable, upper-cased and kept only if it is A–Z,
     * otherwise empty. A null or empty tier list gives an empty search list.
     */
    public CutGradeScreenPop fillData() {
        List<ItemEntity> itemEntityList = new ArrayList<>();
        if (mCurrentDuanTierList != null && mCurrentDuanTierList.size() > 0) {
            for (GameTierBean.TierListBean mGameTierBean : mCurrentDuanTierList) {
                for (GameTierBean.TierListBean.LevelListBean server : mGameTierBean.getLevelList()) {
                    String duanItem = mGameTierBean.getTierName() + " " + server.getLevelName();
                    List<String> duanList = new ArrayList<>();
                    duanList.add(duanItem);
                    List<String> stringList = PinyinUtil.getPinYinList(duanItem);
                    List<String> list = new ArrayList<>();
                    list.add(PinyinUtil.getPinYin(duanItem));
                    String headerTitle = "";
                    if (stringList != null && !stringList.isEmpty()) {
                        headerTitle = stringList.get(0).substring(0, 1).toUpperCase();
                        if (headerTitle.matches("[A-Z]")) {
                            headerTitle = headerTitle.toUpperCase();
                        } else {
                            headerTitle = "";
                        }
                    }
                    ItemEntity itemEntity = new ItemEntity(GameID, duanItem, duanList, headerTitle, stringList, list, 5);
                    itemEntityList.add(itemEntity);
                }
            }
        }
        this.duanItemEntityList = itemEntityList;
        return this;
    }

    /**
     * Start-grade positions written by getValuePos type 2; the fields ending in 2 below hold the
     * end grade from type 3. Both sets are forwarded to the adapters' setNoPres/setNoPress.
     */
    private int mSelectLeftPos = 0;
    private int mSelectRightPos = 0;
    private int mSelectRightItemPos = -1;
    /**
     * Stays -1 until a start grade is resolved, then holds the item index, which is 0 when no item
     * matched.
     */
    private int noRpos = -1;
    private String leftHead = "";
    private String rightHead = "";
    private String rightItem = "";
    /**
     * Working values for getValuePos that persist across calls. A call that matches no title
     * leaves the previous values, and those are then copied into the start or end head fields.
     */
    String leftH = "";
    String rightH = "";
    String rightItemH = "";
    private int mSelectLeftPos2 = 0;
    private int mSelectRightPos2 = 0;
    private int mSelectRightItemPos2 = -1;
    private int noRpos2 = -1;
    private String leftHead2 = "";
    private String rightHead2 = "";
    private String rightItem2 = "";

    /**
     * Finds grade text s among the left titles and right groups and stores the positions and
     * titles in the slot chosen by type. Positions default to 0 when nothing matches, and an empty
     * s stores zeros.
     */
    public CutGradeScreenPop getValuePos(String s, int type) {
        int leftPos = 0;
        int rightPos = 0;
        int rightItemPos = 0;
        if (!TextUtils.isEmpty(s)) {
            // For "156", text containing 钻石 sets that head and uses the rest as the item; the
            // space split below may replace both.
            if (GameID.equals("156") && s.contains("钻石")) {
                rightH = "钻石";
                this.rightItemH = s.replace("钻石", "");
            }
            //107用空格区分开的
            if ((GameID.equals("107") || GameID.equals("156")) && s.contains(" ")) {
                if (s.contains("陪练 ")) s = s.replace("陪练 ", "");
                if (s.contains("陪练")) s = s.replace("陪练", "");
                String[] s1 = s.split(" ");
                rightH = s1[0];
                this.rightItemH = s1[1];
            }
            // "101" always uses column 0 with a fixed head, and the whole text is the item name.
            if (GameID.equals("101")) {
                leftH = "等级";
                rightH = "等级";
                this.rightItemH = s;

                AreaRightList = allRightList.get(0);
                // Scans all groups: rightPos is set where the head matches, and rightItemPos on
                // the first matching name in each group, so a match in a later group overwrites an
                // earlier one.
                for (AreaRightEntity right : AreaRightList) {
                    List<AreaEntity> list = right.getList();
                    if (right.getHeadTitle().equals(rightH)) {
                        rightPos = AreaRightList.indexOf(right);
                        LogUtil.e("右边标题位置:" + rightPos);
                    }
                    if (TextUtils.isEmpty(rightItemH)) {
                        continue;
                    }
                    for (AreaEntity areaEntity : list) {
                        if (areaEntity.getServerName().equals(rightItemH)) {
                            rightItemPos = list.indexOf(areaEntity);
                            LogUtil.e("右边内容位置:" + rightItemPos);
                            break;
                        }
                    }
                }
            } else {
                // The first title in list order that s contains wins; a title listed earlier that
                // is also contained in a later one takes precedence.
                for (String LeftTitle : LeftHeadTitleList) {
                    if (s.contains(LeftTitle)) {
                        leftH = LeftTitle;
                        leftPos = LeftHeadTitleList.indexOf(LeftTitle);
                        // Grouped as (not "107" and not "156") or ("156" and dlype 1). For these,
                        // the right head is the left title and the item is derived from s.
                        if (!GameID.equals("107") && !GameID.equals("156") || GameID.equals("156") && dlype == 1) {
                            rightH = leftH;

                            // For a start grade whose title is one of 王牌, 大师, 传奇 or 车神, the item
                            // equals the title itself. Otherwise the title is removed from s, so s
                            // "钻石3" under title 钻石 gives item "3".
                            if (type == 2) {  //起始
                                List<String> thsL1 = Arrays.asList("王牌", "传奇", "车神");
                                List<String> thsL2 = Arrays.asList("王牌", "大师", "传奇", "车神");
                                if (GameID.equals("136") && thsL1.contains(LeftTitle)) {
                                    this.rightItemH = LeftTitle;
                                } else if (thsL2.contains(LeftTitle)) {
                                    this.rightItemH = LeftTitle;
                                } else {
                                    if (LeftTitle.equals("大师")) {
                                        this.rightItemH = "";
                                    } else {
                                        this.rightItemH = s.replace(rightH, "");
                                    }
                                }
                            } else {//当前
                                // For current and end grades, 大师 gives an empty item, so the item
                                // scan below is skipped and the item index stays 0.
                                if (LeftTitle.equals("大师")) {
                                    this.rightItemH = "";
                                } else {
                                    this.rightItemH = s.replace(rightH, "");
                                }
                            }
                            LogUtil.e("右边标题:" + rightH);
                            LogUtil.e("右边列表内容:" + this.rightItemH);
                        }
                        // Searches only the matched column's groups; continue skips the item scan
                        // when the item is empty.
                        AreaRightList = allRightList.get(leftPos);
                        for (AreaRightEntity right : AreaRightList) {
                            List<AreaEntity> list = right.getList();
                            if (right.getHeadTitle().equals(rightH)) {
                                rightPos = AreaRightList.indexOf(right);
                                LogUtil.e("右边标题位置:" + rightPos);
                            }
                            if (TextUtils.isEmpty(rightItemH)) {
                                continue;
                            }
                            for (AreaEntity areaEntity : list) {
                                if (areaEntity.getServerName().equals(rightItemH)) {
                                    rightItemPos = list.indexOf(areaEntity);
                                    LogUtil.e("右边内容位置:" + rightItemPos);
                                    break;
                                }
                            }
                        }
                        // Stops after the first matching title.
                        break;
                    }
                }
            }
        }
        // Type 1 writes only the current fields; type 2 writes the start fields and also
        // curSeletLeftPos; type 3 writes the end fields. Any other type computes and discards the
        // result.
        if (type == 1) {//当前段位
            curSeletLeftPos = leftPos;
            curSelectRightPos = rightPos;
            curSelectRightItemPos = rightItemPos;
        } else if (type == 2) {//起始
            mSelectLeftPos = leftPos;
            curSeletLeftPos = leftPos;
            mSelectRightPos = rightPos;
            mSelectRightItemPos = rightItemPos;
            // Setting noRpos to a non-negative index is what enables the restriction in
            // initAreaScreenView.
            noRpos = rightItemPos;

            leftHead = leftH;
            rightHead = rightH;
            rightItem = rightItemH;
            LogUtil.e("开始段位-leftHead:" + leftHead + " rightHead: " + rightHead + " rightItem: " + rightItem);
            LogUtil.e("开始段位-mSelectLeftPos:" + mSelectLeftPos + " mSelectRightPos: " + mSelectRightPos + "mSelectRightItemPos:" + mSelectRightItemPos + "noRpos:" + noRpos);
        } else if (type == 3) {//结束
            mSelectLeftPos2 = leftPos;
            mSelectRightPos2 = rightPos;
            mSelectRightItemPos2 = rightItemPos;
            noRpos2 = rightItemPos;

            leftHead2 = leftH;
            rightHead2 = rightH;
            rightItem2 = rightItemH;
            LogUtil.e("结束段位-leftHead2:" + leftHead2 + " rightHead2: " + rightHead2 + " rightItem2: " + rightItem2);
            LogUtil.e("开始段位-mSelectLeftPos2:" + mSelectLeftPos2 + " mSelectRightPos2: " + mSelectRightPos2 + " mSelectRightItemPos2: " + mSelectRightItemPos2 + "noRpos2:" + noRpos2);
        }
        return this;
    }

    /**
     * Maps a search-result name to picker positions. The name is split around head: the part
     * before picks the left title, and the part after is matched against item names. With isOK,
     * the first match is reported as "before/after" and the dialog is dismissed.
     */
    private void SearchAreaClick(String name, String head, boolean isOK) {
        if (name.contains(head)) {
            // split treats head as a regex. When name ends with head there is one part, and
            // leftlong stays "".
            String[] leftName = name.split(head);
            String leftlong = "";
            String leftSlit = leftName[0];
            if (leftName.length == 2) {
                leftlong = leftName[1];
            }
            if (!TextUtils.isEmpty(leftSlit)) {
                if (GameID.equals("107")) {
                    for (String LeftTitle : LeftHeadTitleList) {
                        if (leftSlit.contains(LeftTitle)) {
                            mSelectLeftPos = LeftHeadTitleList.indexOf(LeftTitle);
                            break;
                        }
                    }
                } else {
                    // Games other than "107" need an exact title match here.
                    mSelectLeftPos = LeftHeadTitleList.indexOf(leftSlit);
                }
            }
            AreaRightList = allRightList.get(mSelectLeftPos);
            for (AreaRightEntity right : AreaRightList) {
                List<AreaEntity> list = right.getList();
                if (right.getHeadTitle().equals(leftSlit)) {
                    mSelectRightPos = AreaRightList.indexOf(right);
                }
                for (AreaEntity areaEntity : list) {
                    if (areaEntity.getServerName().equals(leftlong)) {
                        // For PopType 2, the group is the one containing the item rather than the
                        // one whose head equals leftSlit.
                        if (PopType == 2)
                            mSelectRightPos = AreaRightList.indexOf(right);
                        mSelectRightItemPos = list.indexOf(areaEntity);
                        if (isOK) {
                            mGradeOnClick.onClick(areaEntity, leftSlit + "/" + leftlong, mSelectLeftPos, mSelectRightPos, mSelectRightItemPos);
                            dismissAllowingStateLoss();
                        }
                        return;
                    }
                }
            }
        } else {
            // A name without head assumes column 0 and group 0 for "133"/"101" and finds the item
            // index by name. The break exits only the inner loop, so a match in a later group
            // overrides an earlier one.
            if (GameID.equals("133") || GameID.equals("101")) {
                LogUtil.e("Value" + name);
                mSelectLeftPos = 0;
                mSelectRightPos = 0;
                AreaRightList = allRightList.get(mSelectLeftPos);
                for (AreaRightEntity right : AreaRightList) {
                    List<AreaEntity> list = right.getList();
                    for (AreaEntity areaEntity : list) {
                        if (areaEntity.getServerName().equals(name)) {
                            mSelectRightItemPos = right.getList().indexOf(areaEntity);
                            break;
                        }
                    }
                }
            } else {
                // 大师 maps to that title's column, with its first group and first item.
                if (name.equals("大师")) {
                    mSelectLeftPos = LeftHeadTitleList.indexOf("大师");
                    mSelectRightPos = 0;
                    mSelectRightItemPos = 0;
                }
            }
        }
    }

    /**
     * xUtils binds clicks on these three view ids to this method during injection.
     */
    @Event({R.id.item, R.id.ll_search_delete, R.id.ll_delete})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.item:
                dismissAllowingStateLoss();
                break;
            case R.id.ll_delete:
                // While the search panel is shown, the close button first clears and collapses it;
                // otherwise it dismisses the dialog.
                if (rl_search.isShown()) {
                    mEditSearchInput.setText("");
                    mEditSearchInput.clearFocus();
                } else
                    dismissAllowingStateLoss();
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
     * data is the tapped item, ListFill the composed display text, then come the left, group and
     * item positions.
     */
    public interface GradeOnClickListener<T> {
        void onClick(T data, String ListFill, int leftPos, int rightPos, int ruithLeft);
    }

    /**
     * Raw type; the right-click and search handlers pass an AreaEntity as data.
     */
    private GradeOnClickListener mGradeOnClick;

    public CutGradeScreenPop setGradeOnClick(GradeOnClickListener onClick) {
        this.mGradeOnClick = onClick;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is adjusted once the dialog exists: full width, wrap-content height, y offset
        // set to the display height, and a 0.6 dim behind.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies the edited attributes to the dialog's window.
        getDialog().onWindowAttributesChanged(params);
        // A tap outside the window dismisses the dialog.
        getDialog().setCanceledOnTouchOutside(true);
    }
}
