/*
 * Builds a filter screen where the user picks a rank window, optionally a team mode, and an
 * account-level requirement, each group shown as a header followed by options in a three-column
 * grid. Starting values come from intent extras and are checked before any list is built. For game
 * "100" the section list is filled only after an HTTP zone/server download succeeds; for other
 * games it is built at once, with a region group in front. Tapping keeps at most one selected
 * option per group. On confirm, getChoosed copies the picks into the string fields, which are then
 * returned as the activity result or sent as a room update.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.suke.widget.SwitchButton;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRowFilterAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRowFilterAdapter2;
import io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRowFilterAdapter3;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowFilter;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowFilterBean;
import io.dcloud.H514D19D6.activity.doublerow.entity.FilterSection;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.bean.GameDeviceData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @describe: 双排筛选
 */
@ContentView(R.layout.activity_double_row_fliter2)
public class DoubleRowFilterActivity2 extends BaseActivity {
    @ViewInject(R.id.ordertitle)
    TextView tv_ordertitle;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.switch_button)
    SwitchButton switchButton;
    @ViewInject(R.id.ll_filter)
    LinearLayout ll_filter;
    /**
     * Filter row shown only in type 0; initView hides it for type 1.
     */
    @ViewInject(R.id.rl_fliter)
    LinearLayout rl_fliter;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @ViewInject(R.id.ll_creat)
    LinearLayout ll_creat;
    /**
     * Zone grid, filled only by getZone; hidden for games other than "100".
     */
    @ViewInject(R.id.rl_qf)
    RecyclerView recyclerViewQF;
    /**
     * Server grid for the zone named in the intent title, also filled only by getZone.
     */
    @ViewInject(R.id.rl_qf2)
    RecyclerView recyclerViewQF2;
    /**
     * Clicking ll_filter forwards a click to this box through performClick.
     */
    @ViewInject(R.id.checkBox)
    CheckBox checkBox;
    @ViewInject(R.id.ll_qf)
    LinearLayout llQf;
    /**
     * Adapter over filterSections. Every builder mutates that list in place rather than replacing
     * it, so this adapter keeps pointing at the live data.
     */
    DoubleRowFilterAdapter doubleRowFilterAdapter;
    /**
     * Flat list of header and option sections in display order. Adapter positions index straight
     * into it in the click handler.
     */
    List<FilterSection> filterSections = new ArrayList<>();
    /**
     * The four group ids are stored in each DoubleRowFilter's type. The click handler and
     * getChoosed use them to tell groups apart.
     */
    private int DOUBLEROWFILTERLEVEL = 0;
    private int DOUBLEROWFILTERMODE = 1;
    private int DOUBLEROWFILTERDEMAND = 2;
    private int DOUBLEROWFILTERARARE = 3;
    /**
     * Mirrors the switch; seeded from isGo in initView and read when the result is built.
     */
    private boolean isCheck;
    private String canChooseArea;
    private String code = "";
    private String Segment;
    /**
     * Comes from the "Segment2" extra and holds the code of a previously chosen rank. The grading
     * builders select the option at that code plus one, or at the code itself in one branch of
     * getGradingData2.
     */
    private String segment3;
    private String TeamMode;
    private String LevelLimit;
    private RankingInentBean rankingInentBean;
    private FilterSection filterSection7;
    private int type;
    private String RoomNo;
    private String ordertitle;
    private String gameId = "";
    private String isGo;
    private String zone = "";
    private String server = "";
    private String ZoneType;
    /**
     * Copy of the incoming Segment. getChoosed restores Segment from it when 不限 is picked, so the
     * returned rank never becomes "-1".
     */
    private String Segment2 = "";
    /**
     * When true, the grading and requirement builders restore an earlier choice from segment3,
     * limit and levelLimit2 instead of picking a default.
     */
    private boolean isSelect;
    /**
     * "-1" if the chosen rank option was 不限, otherwise "1"; returned as the "Limit" extra.
     */
    private String noLimt = "";
    /**
     * "-1" means the earlier choice was 不限. Otherwise segment3 picks which rank option to
     * preselect.
     */
    private String limit;
    private String levelLimit2 = "";
    private String SearchType = "";
    /**
     * "0" when 不限 was chosen for rank, otherwise "1"; also feeds the SearchType decision.
     */
    private String LevelSearchTyp = "";

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        addSideslipClose = false;
        if (getIntent() != null) {
            RoomNo = getIntent().getStringExtra("RoomNo");

            // The bean supplies the area value, the zone-server title and a fallback order title.
            rankingInentBean = (RankingInentBean) getIntent().getSerializableExtra("DOUBLEROWBEAN");
            if (rankingInentBean != null) {
                canChooseArea = getIntent() == null ? "" : rankingInentBean.getDoublerowarea();
                String doublerowtitle = rankingInentBean.getDoublerowtitle();
                // The title is expected in zone-server form. split[1] needs at least one dash; for
                // example "A-B" gives zone "A" and server "B", which getZone matches against the
                // downloaded names.
                String[] split = doublerowtitle.split("-");
                zone = split[0];
                server = split[1];
            }
            Segment = getIntent().getStringExtra("Segment");
            // The "Segment2" extra lands in segment3, while Segment2 keeps a copy of the incoming
            // Segment.
            segment3 = getIntent().getStringExtra("Segment2");
            Segment2 = Segment;
            isSelect = getIntent().getBooleanExtra("isSelect", false);
            TeamMode = getIntent().getStringExtra("TeamMode");
            LevelLimit = getIntent().getStringExtra("LevelLimit");
            levelLimit2 = getIntent().getStringExtra("LevelLimit2");
            ordertitle = getIntent().getStringExtra("ordertitle");
            gameId = getIntent().getStringExtra("gameId");
            limit = getIntent().getStringExtra("limit");
            isGo = getIntent().getStringExtra("isGo");
            ZoneType = getIntent().getStringExtra("ZoneType");
            LogUtil.i("ZoneType：" + ZoneType);
            if (TextUtils.isEmpty(ordertitle)) {
                ordertitle = rankingInentBean.getAllTitle();
            }
            // Segment, TeamMode and LevelLimit must each be empty or numeric. Segment is later fed
            // to Integer.parseInt in the grading builders, so any other value toasts an error and
            // closes the screen before any list is built.
            if ((TextUtils.isEmpty(Segment) || Util.isNumeric(Segment)) && (TextUtils.isEmpty(TeamMode) || Util.isNumeric(TeamMode)) && (TextUtils.isEmpty(LevelLimit) || Util.isNumeric(LevelLimit))) {

            } else {
                ToastUtils.showShort("未知错误");
                finish();
                return;
            }
        }
        // Selects the screen variant: 0 returns filter values, 1 shows the create area, 2 sends a
        // room update on confirm. A missing extra counts as 0.
        this.type = getIntent() == null ? 0 : getIntent().getIntExtra("DOUBLEROWTYPE", 0);
        initView();
        recycleview.setLayoutManager(new GridLayoutManager(this, 3));
        doubleRowFilterAdapter = new DoubleRowFilterAdapter(R.layout.item_double_row_filter, R.layout.item_double_row_filter_head, filterSections);
        recycleview.setAdapter(doubleRowFilterAdapter);
        // Game "100" fills the sections asynchronously in getZone, so the grid stays empty until
        // that request succeeds. Every other game hides the zone and server views and builds its
        // sections synchronously.
        if (gameId.equals("100")) {
            getZone(100);
        } else {
            llQf.setVisibility(View.GONE);
            recyclerViewQF2.setVisibility(View.GONE);
            recyclerViewQF.setVisibility(View.GONE);
            initData();
        }
        // Single choice per group: a tapped option that is allowed is selected, and every other
        // non-header option with the same type that is not equal to it is cleared. Taps on headers
        // do nothing. Taps on options that cannot be chosen change no state but still refresh the
        // grid.
        doubleRowFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterSection filterSection = filterSections.get(position);
                if (!filterSections.get(position).isHeader) {
                    DoubleRowFilter mDoubleRowFilter = filterSections.get(position).t;
                    if (filterSection.isCanChoose()) {
                        filterSection.setSelected(true);
                        for (FilterSection mFilterSection : filterSections) {
                            if (!mFilterSection.isHeader && mFilterSection.t.getType() == mDoubleRowFilter.getType() && !mFilterSection.t.equals(mDoubleRowFilter)) {
                                mFilterSection.setSelected(false);
                            }
                        }
                    }
                    doubleRowFilterAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    private void initView() {
        // Type 0 shows the filter row, sets the switch from isGo ("1" turns it on) and dims the
        // bottom area. Type 1 hides the filter row and shows the create area. Type 2 leaves the
        // layout defaults.
        if (type == 0) {
            rl_fliter.setVisibility(View.VISIBLE);
            ll_filter.setVisibility(View.VISIBLE);
            LogUtil.e("LevelLimit2:" + isGo);
            // isGo must be set for type 0 screens, since equals is called on it directly.
            if (isGo.equals("1")) {
                isCheck = true;
                switchButton.setChecked(true);
            } else {
                isCheck = false;
                switchButton.setChecked(false);
            }
            rl_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_20));
            ll_creat.setVisibility(View.GONE);
        } else if (type == 1) {
            ll_filter.setVisibility(View.GONE);
            rl_fliter.setVisibility(View.GONE);
            rl_bottom.setBackgroundColor(getResources().getColor(R.color.white));
            ll_creat.setVisibility(View.VISIBLE);
        }
        // Keeps isCheck in step with the switch so that the confirm handler sees the latest state.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                LogUtil.e("isCheck" + isChecked);
                DoubleRowFilterActivity2.this.isCheck = isChecked;
            }
        });
    }

    /**
     * xUtils binds clicks on the four listed ids to this method.
     */
    @Event(value = {R.id.tv_sure, R.id.tv_reset, R.id.rl_bottom, R.id.ll_filter})
    private void clickEvent(View view) {
        switch (view.getId()) {
            // Reset and a tap on the bottom area both just leave the screen without setting a
            // result.
            case R.id.tv_reset:
            case R.id.rl_bottom:
                onBackPressed();
                break;
            case R.id.ll_filter:
                checkBox.performClick();
                break;
            // getChoosed must run first because it overwrites Segment, TeamMode and LevelLimit and
            // derives the search flags. Type 0 then returns every value as the result. Type 2
            // waits on the server. For type 1, confirm only updates the fields.
            case R.id.tv_sure:
                getChoosed();
                if (type == 0) {
                    LogUtil.e("isCheck2:" + isCheck);
                    setResult(RESULT_OK, new Intent()
                            .putExtra("Segment", Segment)
                            .putExtra("TeamMode", TeamMode)
                            .putExtra("LevelLimit", LevelLimit)
                            .putExtra("isGo", isCheck ? "1" : "0")
                            .putExtra("SearchType", SearchType)
                            .putExtra("Limit", noLimt)
                            .putExtra("LevelSearchTyp", LevelSearchTyp));
                    onBackPressed();
                } else if (type == 2) {
                    updateRoom();
                }
                break;
        }
    }

    /**
     * Exactly one of the two mode options gets both flags set. 单双排 gets them when the full order
     * title contains that text; otherwise 灵活组排 does. The other option is left with both flags
     * false.
     */
    private List<FilterSection> getModeData() {
        List<FilterSection> list = new ArrayList<>();
        if (rankingInentBean.getAllTitle().contains("单双排")) {
            FilterSection singleDouble = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERMODE, "单双排", "0"), true, true);
            FilterSection flexible = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERMODE, "灵活组排", "1"), false, false);
            list.add(singleDouble);
            list.add(flexible);
        } else {
            FilterSection singleDouble = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERMODE, "单双排", "0"), false, false);
            FilterSection flexible = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERMODE, "灵活组排", "1"), true, true);
            list.add(singleDouble);
            list.add(flexible);
        }
        return list;
    }

    /**
     * Builds 不限 plus seven rank options. The option with code c sits at index c + 1, so codes 0 to
     * 6 live at indices 1 to 7. Only 不限 starts with its first flag set. The loop then enables a
     * window of ranks around Segment and selects one. The areaName argument is not read.
     */
    private List<FilterSection> getGradingData(String areaName) {
        List<FilterSection> list = new ArrayList<>();
        FilterSection a0 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "不限", "-1"), true, false);
        FilterSection a1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "青铜", "0"), false, false);
        FilterSection a2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "白银", "1"), false, false);
        FilterSection a3 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "黄金", "2"), false, false);
        FilterSection a4 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "铂金", "3"), false, false);
        FilterSection a5 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "钻石", "4"), false, false);
        FilterSection a6 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "星耀", "5"), false, false);
        // Only the label of the top option (code 6) depends on the game.
        if (gameId.equals("100")) {
            filterSection7 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "大师/王者", "6"), false, false);
        } else {
            filterSection7 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "王者", "6"), false, false);
        }
        list.add(a0);
        list.add(a1);
        list.add(a2);
        list.add(a3);
        list.add(a4);
        list.add(a5);
        list.add(a6);
        list.add(filterSection7);
        // The loop runs i from 1 to 7 and acts only when i lands on the index tied to Segment.
        // When Segment is empty, nothing beyond 不限 is enabled.
        for (int i = 1; i <= list.size() - 1; i++) {
            if (!TextUtils.isEmpty(Segment)) {
                if (isSelect) {
                    // Segment 6 is the top rank, which has no option above it. The window is
                    // therefore just indices 6 and 7, codes 5 and 6, matched when i equals 6.
                    if (Integer.parseInt(Segment) == list.size() - 2) {
                        LogUtil.e("段位数据:" + Segment);
                        // In restore mode, a limit of "-1" selects 不限. Otherwise the option at
                        // segment3 plus one is selected.
                        if (limit.equals("-1")) {
                            list.get(0).setSelected(true);
                        }
                        if (Integer.parseInt(Segment) == i) {
                            if (limit.equals("-1")) {

                            } else {
                                list.get(Integer.parseInt(segment3) + 1).setSelected(true);
                            }
                            list.get(i + 1).setCanChoose(true);
                            list.get(i).setCanChoose(true);
                        }
                    } else {
                        // For any other Segment, i matches the rank's own index. For example,
                        // Segment "2" matches at i = 3, which enables indices 2, 3 and 4 (codes 1,
                        // 2 and 3). With Segment "0", the window's lower end is 不限 at index 0.
                        LogUtil.e("段位数据3:" + Segment + "," + segment3 + limit + i);
                        if (limit.equals("-1")) {
                            list.get(0).setSelected(true);
                        }
                        if (Integer.parseInt(Segment) + 1 == i) {
                            if (limit.equals("-1")) {

                            } else {
                                list.get(Integer.parseInt(segment3) + 1).setSelected(true);
                            }
                            list.get(i).setCanChoose(true);
                            list.get(i + 1).setCanChoose(true);
                            list.get(i - 1).setCanChoose(true);
                        }
                    }
                } else {
                    // Outside restore mode, the rank's own option is selected. For Segment "6",
                    // that is index 7, and indices 6 and 7 are enabled.
                    if (Integer.parseInt(Segment) == list.size() - 2) {
                        LogUtil.e("段位数据:" + Segment + LevelSearchTyp + SearchType);
                        if (Integer.parseInt(Segment) == i) {
                            list.get(i + 1).setSelected(true);
                            list.get(i + 1).setCanChoose(true);
                            list.get(i).setCanChoose(true);
                        }
                    } else {
                        // For example, Segment "4" matches at i = 5, which selects and enables
                        // code 4 and also enables codes 3 and 5.
                        if (Integer.parseInt(Segment) + 1 == i) {
                            LogUtil.e("段位数据2:" + Segment + LevelSearchTyp + SearchType);
                            list.get(i).setSelected(true);
                            list.get(i).setCanChoose(true);
                            list.get(i + 1).setCanChoose(true);
                            list.get(i - 1).setCanChoose(true);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same layout and index rule as getGradingData, with a rank list that starts at 黑铁 and tops
     * out at 大师/王者 for code 6. It adds a branch for Segment 7, which maps onto the top two
     * indices.
     */
    private List<FilterSection> getGradingData2(String areaName) {
        List<FilterSection> list = new ArrayList<>();
        FilterSection a0 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "不限", "-1"), true, false);
        FilterSection a1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "黑铁", "0"), false, false);
        FilterSection a2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "青铜", "1"), false, false);
        FilterSection a3 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "白银", "2"), false, false);
        FilterSection a4 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "黄金", "3"), false, false);
        FilterSection a5 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "铂金", "4"), false, false);
        FilterSection a6 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "钻石", "5"), false, false);
        filterSection7 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "大师/王者", "6"), false, false);
        list.add(a0);
        list.add(a1);
        list.add(a2);
        list.add(a3);
        list.add(a4);
        list.add(a5);
        list.add(a6);
        list.add(filterSection7);
        for (int i = 1; i <= list.size() - 1; i++) {
            if (!TextUtils.isEmpty(Segment)) {
                if (isSelect) {
                    // Segment 6: at i = 6, indices 6 and 7 are enabled. In restore mode with a
                    // limit other than "-1", the option at segment3 plus one is selected.
                    if (Integer.parseInt(Segment) == list.size() - 2) {
                        LogUtil.e("段位数据:" + Segment + segment3 + limit);
                        if (limit.equals("-1")) {
                            list.get(0).setSelected(true);
                        }
                        if (Integer.parseInt(Segment) == i) {
                            if (limit.equals("-1")) {

                            } else {
                                list.get(Integer.parseInt(segment3) + 1).setSelected(true);
                            }
                            list.get(i + 1).setCanChoose(true);
                            list.get(i).setCanChoose(true);
                        }
                    } else if (Integer.parseInt(Segment) == list.size() - 1) {
                        LogUtil.e("段位数据2:"+Segment+segment3+limit);
                        if (limit.equals("-1")) {
                            list.get(0).setSelected(true);
                        }
                            if (Integer.parseInt(Segment) == i) {
                                if (limit.equals("-1")) {

                                } else {
                                    list.get(Integer.parseInt(segment3)).setSelected(true);
                                }
                                list.get(i).setCanChoose(true);
                                list.get(i - 1).setCanChoose(true);
                        }

                    }else {
                        // General case: at i = Segment + 1, three neighbouring indices are
                        // enabled. In this branch, the 不限 selection for a limit of "-1" happens
                        // only on that matching iteration.
                        if (Integer.parseInt(Segment) + 1 == i) {
                            LogUtil.e("段位数据3:"+Segment+segment3+limit);
                            if (limit.equals("-1")) {
                                list.get(0).setSelected(true);
                            }
                            if (limit.equals("-1")) {

                            } else {
                                list.get(Integer.parseInt(segment3) + 1).setSelected(true);
                            }
                            list.get(i).setCanChoose(true);
                            list.get(i + 1).setCanChoose(true);
                            list.get(i - 1).setCanChoose(true);
                        }
                    }
                } else {
                    // Outside restore mode, Segments 6 and 7 both end up selecting index 7 (code
                    // 6) and enabling indices 6 and 7.
                    if (Integer.parseInt(Segment) == list.size() - 2) {
                            if (Integer.parseInt(Segment) == i) {
                                list.get(i + 1).setSelected(true);
                                list.get(i + 1).setCanChoose(true);
                                list.get(i).setCanChoose(true);
                            }


                    } else if (Integer.parseInt(Segment) == list.size() - 1) {
                        if (Integer.parseInt(Segment) == i) {
                            list.get(i).setSelected(true);
                            list.get(i).setCanChoose(true);
                            list.get(i - 1).setCanChoose(true);
                        }
                    } else {
                        // For example, Segment "1" matches at i = 2 and selects 青铜. It also
                        // enables 黑铁 and 白银 on either side.
                        if (Integer.parseInt(Segment) + 1 == i) {
                            list.get(i).setSelected(true);
                            list.get(i).setCanChoose(true);
                            list.get(i + 1).setCanChoose(true);
                            list.get(i - 1).setCanChoose(true);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Builds the two region options. Only the one whose code matches ZoneType ("1" or "2") gets
     * both flags set, so ZoneType must not be null here. getChoosed does not copy this group into
     * any field.
     */
    private List<FilterSection> getAare() {
        List<FilterSection> list = new ArrayList<>();
        FilterSection a0 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERARARE, "扣扣", "1"), ZoneType.equals("1"), ZoneType.equals("1"));
        FilterSection a1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERARARE, "WX", "2"), ZoneType.equals("2"), ZoneType.equals("2"));
        list.add(a0);
        list.add(a1);
        return list;
    }

    /**
     * Builds the four requirement options, codes 0 to 3. regionType decides how many are allowed:
     * "1" allows codes 0 and 1, "2" allows 0 to 2, and "3" allows all four.
     */
    private List<FilterSection> getRequireData(String regionType) {
        // Restore mode selects whichever option's code equals levelLimit2. With a regionType other
        // than "1", "2" or "3", this path returns an empty list.
        if (isSelect && !TextUtils.isEmpty(levelLimit2)) {
            List<FilterSection> list = new ArrayList<>();
            if ("2".equalsIgnoreCase(regionType)) {
                FilterSection a0 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", "0"), true, levelLimit2.equals("0"));
                FilterSection a1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "初级代练", "1"), true, levelLimit2.equals("1"));
                FilterSection a2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练", "2"), true, levelLimit2.equals("2"));
                FilterSection a3 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级代练", "3"), false, levelLimit2.equals("3"));
                list.add(a0);
                list.add(a1);
                list.add(a2);
                list.add(a3);
            } else if ("3".equalsIgnoreCase(regionType)) {
                FilterSection a0 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", "0"), true, levelLimit2.equals("0"));
                FilterSection a1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "初级代练", "1"), true, levelLimit2.equals("1"));
                FilterSection a2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练", "2"), true, levelLimit2.equals("2"));
                FilterSection a3 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级代练", "3"), true, levelLimit2.equals("3"));
                list.add(a0);
                list.add(a1);
                list.add(a2);
                list.add(a3);
            } else if ("1".equalsIgnoreCase(regionType)) {
                FilterSection a0 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", "0"), true, levelLimit2.equals("0"));
                FilterSection a1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "初级代练", "1"), true, levelLimit2.equals("1"));
                FilterSection a2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练", "2"), false, levelLimit2.equals("2"));
                FilterSection a3 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级代练", "3"), false, levelLimit2.equals("3"));
                list.add(a0);
                list.add(a1);
                list.add(a2);
                list.add(a3);
            }
            return list;
        } else {
            List<FilterSection> list = new ArrayList<>();
            if ("2".equalsIgnoreCase(regionType)) {
                FilterSection a0 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", "0"), true, false);
                FilterSection a1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "初级代练", "1"), true, false);
                FilterSection a2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练", "2"), true, true);
                FilterSection a3 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级代练", "3"), false, false);
                list.add(a0);
                list.add(a1);
                list.add(a2);
                list.add(a3);
            } else if ("3".equalsIgnoreCase(regionType)) {
                FilterSection a0 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", "0"), true, false);
                FilterSection a1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "初级代练", "1"), true, false);
                FilterSection a2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练", "2"), true, false);
                FilterSection a3 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级代练", "3"), true, true);
                list.add(a0);
                list.add(a1);
                list.add(a2);
                list.add(a3);
            } else {
                FilterSection a0 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", "0"), true, true);
                FilterSection a1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "初级代练", "1"), true, false);
                FilterSection a2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练", "2"), false, false);
                FilterSection a3 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级代练", "3"), false, false);
                list.add(a0);
                list.add(a1);
                list.add(a2);
                list.add(a3);
            }
            return list;
        }
    }


    /**
     * Walks the sections and copies each option that is both selected and allowed into the field
     * for its group, so a later match in the same group would overwrite an earlier one. Groups
     * with no such option keep their incoming values.
     */
    private void getChoosed() {
        for (FilterSection mFilterSection : filterSections) {
            if (!mFilterSection.isHeader) {
                DoubleRowFilter t = mFilterSection.t;
                if (mFilterSection.isSelected() && mFilterSection.isCanChoose()) {
                    if (t.getType() == DOUBLEROWFILTERLEVEL) {
                        //选项段位
                        Segment = t.getCode();
                    } else if (t.getType() == DOUBLEROWFILTERMODE) {
                        //选项模式
                        TeamMode = t.getCode();
                    } else if (t.getType() == DOUBLEROWFILTERDEMAND) {
                        //选项代练要求
                        LevelLimit = code = t.getCode();
                    }
                }
            }
        }

        LogUtil.e("筛选段位:"+Segment);
        // Segment must be non-null at this point. Picking 不限 yields "-1", which is turned into
        // noLimt "-1" and LevelSearchTyp "0", and Segment falls back to the original value kept in
        // Segment2.
        if (Segment.equals("-1")) {
            noLimt = "-1";
            LevelSearchTyp = "0";
            Segment = Segment2;
        }else {
            noLimt = "1";
            LevelSearchTyp = "1";
        }

        // SearchType is "0" only when the switch is off and both rank and requirement are 不限. For
        // example, 不限 rank, requirement "0" and the switch off gives "0". Turning the switch on,
        // or picking any rank, gives "1".
        if (isCheck) {
            SearchType = "1";
        }else {
            if (LevelSearchTyp.equals("0")&&LevelLimit.equals("0")) {
                SearchType = "0";
            }else {
                SearchType = "1";
            }
        }


        LogUtil.e("LevelLimit:" + LevelLimit);
    }

    /**
     * Builds the room title from a region prefix chosen by ZoneType ("1" gives 扣扣大区-, anything
     * else gives WX大区-) plus the wz_level entry at index Segment. Only Segment "0" to "6" are
     * mapped; any other value leaves just the prefix, so "3" appends wzLevel[3].
     */
    private String getRoomTitle() {
        String[] wzLevel = getResources().getStringArray(R.array.wz_level);
        String title = ZoneType.equals("1") ? "扣扣大区-" : "WX大区-";
        if ("0".equalsIgnoreCase(Segment)) {
            title += wzLevel[0];
        } else if ("1".equalsIgnoreCase(Segment)) {
            title += wzLevel[1];
        } else if ("2".equalsIgnoreCase(Segment)) {
            title += wzLevel[2];
        } else if ("3".equalsIgnoreCase(Segment)) {
            title += wzLevel[3];
        } else if ("4".equalsIgnoreCase(Segment)) {
            title += wzLevel[4];
        } else if ("5".equalsIgnoreCase(Segment)) {
            title += wzLevel[5];
        } else if ("6".equalsIgnoreCase(Segment)) {
            title += wzLevel[6];
        }
        return title;
    }

    /**
     * Sends the room number, rebuilt title and chosen values to UptRoom. Only a reply of 1 returns
     * the three values as the result and closes the screen; any other reply leaves the screen
     * open.
     */
    private void updateRoom() {
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().UptRoom(RoomNo, getRoomTitle(), Segment, TeamMode, LevelLimit), new ProgressSubscriber(new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer integer) {
                LogUtil.d("updateRoom:" + integer);
                if (integer == 1) {
                    setResult(RESULT_OK, new Intent()
                            .putExtra("Segment", Segment)
                            .putExtra("TeamMode", TeamMode)
                            .putExtra("LevelLimit", LevelLimit));
                    onBackPressed();
                }
            }
        }, this), this);
    }

    private void getZone(int gameID) {
        Http.GetHttpDL3(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {


                // An empty body, a parse failure (which leaves mList null) or no entry for gameID
                // all skip the rebuild, so the grid stays empty.
                if (!result.equals("")) {

                    List<GameDeviceData> mList = null;

                    try {
                        mList = GsonTools.fromJsonArray(result, GameDeviceData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (mList != null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            // Only the first entry whose id matches is used. The break after it
                            // ends the search even when that entry has no zones.
                            if (mList.get(i).getGameID() == gameID) {
                                if (mList.get(i).getZoneList() != null) {
                                    List<GameDeviceData.ZoneListBean2> zoneList = mList.get(i).getZoneList();
                                    if (zoneList.size() > 0) {

                                        List<DoubleRowFilterBean> mList_zone = new ArrayList<>();
                                        List<DoubleRowFilterBean> mList_server = new ArrayList<>();
                                        // Zones are collected in order until the first one named
                                        // 其它, and the break drops that zone and any after it. Only
                                        // the zone equal to the intent's zone is both selected and
                                        // allowed.
                                        for (int k = 0; k < zoneList.size(); k++) {
                                            String zoneName = zoneList.get(k).getZoneName();
                                            if (zoneName.equals("其它")) {
                                                break;
                                            } else {
                                                DoubleRowFilterBean bean = new DoubleRowFilterBean();
                                                bean.setName(zoneName);
                                                if (zoneName.equals(zone)) {
                                                    bean.setSelecte(true);
                                                    bean.setCanChoose(true);
                                                } else {
                                                    bean.setCanChoose(false);
                                                    bean.setSelecte(false);
                                                }
                                                mList_zone.add(bean);
                                            }

                                        }
                                        // The second scan stops at the same 其它 entry. It lists
                                        // servers only for the intent's zone: the server equal to
                                        // the intent's server gets both flags, and the others are
                                        // marked unselected.
                                        for (int k = 0; k < zoneList.size(); k++) {
                                            String zoneName = zoneList.get(k).getZoneName();
                                            if (zoneName.equals("其它")) {
                                                break;
                                            } else {
                                                if (zoneName.equals(zone)) {
                                                    for (int serverCount = 0; serverCount < zoneList.get(k).getServerList().size(); serverCount++) {
                                                        String serverName = zoneList.get(k).getServerList().get(serverCount).getServerName();
                                                        DoubleRowFilterBean bean = new DoubleRowFilterBean();
                                                        bean.setName(serverName);
                                                        if (serverName.equals(server)) {
                                                            bean.setCanChoose(true);
                                                            bean.setSelecte(true);
                                                        } else {
                                                            bean.setSelecte(false);
                                                            bean.setSelecte(false);
                                                        }
                                                        mList_server.add(bean);
                                                    }
                                                }
                                            }

                                        }

                                        // Zones are shown in three columns and servers in four,
                                        // each through its own adapter.
                                        GridLayoutManager manager_zone = new GridLayoutManager(DoubleRowFilterActivity2.this, 3);
                                        recyclerViewQF.setLayoutManager(manager_zone);

                                        DoubleRowFilterAdapter2 adapterZone = new DoubleRowFilterAdapter2();
                                        recyclerViewQF.setAdapter(adapterZone);
                                        adapterZone.setLists(mList_zone, null);

                                        GridLayoutManager manager_server = new GridLayoutManager(DoubleRowFilterActivity2.this, 4);
                                        recyclerViewQF2.setLayoutManager(manager_server);

                                        DoubleRowFilterAdapter3 adapterServer = new DoubleRowFilterAdapter3();
                                        recyclerViewQF2.setAdapter(adapterServer);
                                        adapterServer.setLists(mList_server, null);

                                        // Rebuilds the shared list in place so that
                                        // doubleRowFilterAdapter, which holds the same list, shows
                                        // the result after the notify below. On this path the
                                        // group order is rank, mode if the game is "100", then
                                        // requirement, with no region group.
                                        if (filterSections != null) {
                                            filterSections.clear();
                                            FilterSection a0 = new FilterSection(true, "选择你的段位", false, "（代练订单的当前段位）");
                                            filterSections.add(a0);
                                            if (gameId.equals("107")) {
                                                filterSections.addAll(getGradingData(canChooseArea));
                                            } else {
                                                filterSections.addAll(getGradingData2(canChooseArea));
                                            }

                                            //模式选择
                                            if (gameId.equals("100")) {
                                                FilterSection a1 = new FilterSection(true, "组队模式", false, "（订单的当前模式）");
                                                filterSections.add(a1);
                                                filterSections.addAll(getModeData());
                                            }

                                            // The game's SeniorLevel value chooses which
                                            // requirement options getRequireData allows.
                                            String regionType = Util.getInstance().SeniorLevel(gameId);
                                            FilterSection a2 = new FilterSection(true, "账号要求", false, "（低于要求的代练无法加入）");
                                            filterSections.add(a2);
                                            filterSections.addAll(getRequireData(regionType));
                                        }


                                        doubleRowFilterAdapter.notifyDataSetChanged();
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // Errors, cancellation and completion are ignored, so a failed request leaves the
            // sections empty.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {


            }
        });
    }

    /**
     * Synchronous build used for every game other than "100". It clears the shared list and then
     * appends the region, rank, optional mode and requirement groups, each behind its header. The
     * click handler depends on this order matching adapter positions.
     */
    private void initData() {
        if (filterSections != null) {
            filterSections.clear();
            FilterSection a = new FilterSection(true, "服务器选择", false, "（订单的当前区服)");
            filterSections.add(a);
            filterSections.addAll(getAare());

            FilterSection a0 = new FilterSection(true, "选择你的段位", false, "（代练订单的当前段位）");
            filterSections.add(a0);
            filterSections.addAll(getGradingData(canChooseArea));
            if (gameId.equals("100")) {
                //模式选择
                FilterSection mode = new FilterSection(true, "组队模式", false, "（订单的当前模式）");
                filterSections.add(mode);
                filterSections.addAll(getModeData());
            }
            // Same SeniorLevel lookup as in getZone, choosing which requirement options are
            // allowed.
            String regionType = Util.getInstance().SeniorLevel(gameId);
            FilterSection a2 = new FilterSection(true, "账号要求", false, "（低于要求的代练无法加入）");
            filterSections.add(a2);
            filterSections.addAll(getRequireData(regionType));
        }


    }


    @Override
    public void onPause() {
        super.onPause();

    }
}
