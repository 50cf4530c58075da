/*
 * Lets the user pick room settings (rank, team mode, account requirement, and for one game also
 * region and server). The result is either returned as a filter, used to update an existing room,
 * or used to start creating one. initView reads all inputs from the launching Intent. It then
 * fills the shared filterSections list that backs a sectioned three-column grid: for GameID "100",
 * getZone first downloads the region and server catalogue and rebuilds the list in its callback,
 * while other games get the list from initData at once. Grid taps keep at most one selection per
 * filter type among enabled items. On confirm, getChoosed copies the chosen codes into Segment,
 * TeamMode and LevelLimit, and clickEvent returns them, calls updateRoom or uptRoom, or opens the
 * chat screen, depending on type and sourceType.
 */
package io.dcloud.H514D19D6.activity.doublerow.lol;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 双排筛选界面
 */
@ContentView(R.layout.activity_double_row_fliter)
public class DoubleRowFilterActivity extends BaseActivity {
    /**
     * Built over filterSections, so after that list is changed in place the code calls
     * notifyDataSetChanged on this adapter instead of handing it a new list.
     */
    DoubleRowFilterAdapter doubleRowFilterAdapter;
    /**
     * Header and option rows for the main grid, in display order. initData and the getZone
     * callback clear and refill it; the click listener and getChoosed scan it. Keeping one list
     * means selection state lives on the FilterSection objects themselves.
     */
    List<FilterSection> filterSections = new ArrayList<>();
    /**
     * Filter type codes stored in each DoubleRowFilter. The click listener compares them to keep
     * one choice per type, and getChoosed uses them to route a chosen code into Segment, TeamMode
     * or LevelLimit. Area items (type 3) are shown but never copied out.
     */
    private int DOUBLEROWFILTERLEVEL = 0;
    private int DOUBLEROWFILTERMODE = 1;
    private int DOUBLEROWFILTERDEMAND = 2;
    private int DOUBLEROWFILTERARARE = 3;
    private int DOUBLEROWFILTERARARE2 = 4;
    /**
     * Read from the Intent in initView. getAare preselects the option whose code equals it ("1" or
     * "2"), and getRoomTitle picks its prefix from whether it equals "1".
     */
    private String ZoneType = "";
    /**
     * Hold the incoming values as digit strings, are checked in initView, then are overwritten by
     * getChoosed with the user's picks. Segment is also an index 0 to 6 into the rank list and the
     * wz_level array.
     */
    private String Segment;
    private String TeamMode;
    private String LevelLimit;
    /**
     * Top rank item of the most recent getGradingData or getGradingData2 call; each call replaces
     * it.
     */
    private FilterSection filterSection7;
    /**
     * Bean passed as "DOUBLEROWBEAN". It supplies zone and server, role, the area flag, the full
     * title used for the mode default, and the serial number, zone-server id, game id and position
     * sent when creating a room.
     */
    private RankingInentBean rankingInentBean;
    /**
     * Taken from the bean's getDoublerowarea; forwarded to the rank builders and to createRoom2.
     */
    private String canChooseArea;
    private String pos1 = "";
    private String gameId;
    private String isGo;
    private String ordertitle;
    @ViewInject(R.id.rl_fliter)
    LinearLayout rl_fliter;

    @ViewInject(R.id.ordertitle)
    TextView tv_ordertitle;
    @ViewInject(R.id.checkBox)
    CheckBox checkBox;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.tv_reset)
    TextView tvReset;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @ViewInject(R.id.ll_creat)
    LinearLayout ll_creat;
    @ViewInject(R.id.et_title)
    EditText etTitle;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.ll_qf)
    LinearLayout llQf;
    @ViewInject(R.id.ll_filter)
    LinearLayout ll_filter;
    /**
     * Region grid, three columns, filled only by getZone; hidden with llQf and recyclerViewQF2 for
     * games other than "100".
     */
    @ViewInject(R.id.rl_qf)
    RecyclerView recyclerViewQF;
    /**
     * Server grid, four columns, filled only by getZone with the servers of the preselected
     * region.
     */
    @ViewInject(R.id.rl_qf2)
    RecyclerView recyclerViewQF2;
    /**
     * Existing room number; updateRoom sends it when type is 2.
     */
    private String RoomNo;
    private String zone = "";
    private String server = "";
    private String role = "";
    /**
     * 1 means the screen edits an existing room. The title field is prefilled, the heading reads
     * "设置组排房间", initData leaves out the area section, and the create button calls uptRoom instead
     * of createRoom2.
     */
    private int sourceType;
    private String title = "";
    /**
     * Room id handed to uptRoom when sourceType is 1.
     */
    private String roomId = "";

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        addSideslipClose = false;
        // Defaults to 0 when the extra is absent, so only an explicit 1 switches to edit mode.
        sourceType = getIntent().getIntExtra("sourceType", 0);
        if (getIntent() != null) {
            RoomNo = getIntent().getStringExtra("RoomNo");
            rankingInentBean = (RankingInentBean) getIntent().getSerializableExtra("DOUBLEROWBEAN");
            if (rankingInentBean != null) {
                this.canChooseArea = getIntent() == null ? "" : rankingInentBean.getDoublerowarea();
                this.role = rankingInentBean.getRole();
                // The title is split on "-" into zone and server. For example "A-B" gives zone "A"
                // and server "B"; getZone later marks the matching region and server. The title
                // needs at least one hyphen, or roles[1] is out of range.
                String[] roles = rankingInentBean.getDoublerowtitle().split("-");
                zone = roles[0];
                server = roles[1];
            }
            title = getIntent().getStringExtra("title");
            if (sourceType == 1) {
                etTitle.setText(title);
                tvTitle.setText("设置组排房间");
            } else {
                tvTitle.setText("创建组排房间");
            }
            Segment = getIntent().getStringExtra("Segment");
            TeamMode = getIntent().getStringExtra("TeamMode");
            LevelLimit = getIntent().getStringExtra("LevelLimit");
            ordertitle = getIntent().getStringExtra("ordertitle");
            roomId = getIntent().getStringExtra("roomId");
            isGo = getIntent().getStringExtra("isGo");
            pos1 = getIntent().getStringExtra("pos");
            gameId = getIntent().getStringExtra("GameID");
            ZoneType = getIntent().getStringExtra("ZoneType");
            LogUtil.e("gameId：" + GsonTools.createGsonString(rankingInentBean));
            // When no ordertitle extra was passed, the bean's full title is used instead, so the
            // bean must be present here.
            if (TextUtils.isEmpty(ordertitle)) {
                ordertitle = rankingInentBean.getAllTitle();
            }
            // Leaves the screen with a toast if any of Segment, TeamMode or LevelLimit is
            // non-empty but rejected by Util.isNumeric. Empty values pass. This check runs before
            // the rank builders call Integer.parseInt on Segment.
            if (!(!TextUtils.isEmpty(Segment) && !Util.isNumeric(Segment)
                    || !TextUtils.isEmpty(TeamMode) && !Util.isNumeric(TeamMode)
                    || !TextUtils.isEmpty(LevelLimit) && !Util.isNumeric(LevelLimit))) {
            } else {
                ToastUtils.showShort("未知错误");
                finish();
                return;
            }
        }
        // 0 returns the picks as a filter result, 2 updates the room via updateRoom. The value
        // also decides which rows initView shows and what getChoosed puts in an empty LevelLimit.
        type = getIntent() != null ? getIntent().getIntExtra("DOUBLEROWTYPE", 0) : 0;
        initView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycleview.setLayoutManager(gridLayoutManager);
        // The two layouts are for option cells and section headers; FilterSection's isHeader tells
        // the adapter which one a row uses.
        doubleRowFilterAdapter = new DoubleRowFilterAdapter(R.layout.item_double_row_filter, R.layout.item_double_row_filter_head, filterSections);
        recycleview.setAdapter(doubleRowFilterAdapter);
        // Only game "100" loads regions and servers over the network, and its grid is filled later
        // in the callback. Other games hide the region and server views and build the list
        // synchronously.
        if (gameId.equals("100")) {
            getZone(100);
        } else {
            recyclerViewQF2.setVisibility(View.GONE);
            llQf.setVisibility(View.GONE);
            recyclerViewQF.setVisibility(View.GONE);
            initData();
        }

        // Selection is single-choice per filter type. A tap on a header row does nothing.
        doubleRowFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterSection filterSection = filterSections.get(position);
                if (!filterSections.get(position).isHeader) {
                    DoubleRowFilter bean = filterSections.get(position).t;
                    // Items not marked choosable ignore taps, yet the list is still refreshed. For
                    // ranks this confines the user to the incoming rank and its direct neighbours.
                    if (filterSection.isCanChoose()) {
                        filterSection.setSelected(true);
                        // Clears every other non-header item of the same type. For example,
                        // tapping "黄金" deselects the other ranks but leaves the mode and
                        // requirement picks alone. Items are compared with DoubleRowFilter.equals.
                        for (FilterSection f : filterSections) {
                            if (!f.isHeader && f.t.getType() == bean.getType()) {
                                if (!f.t.equals(bean)) {
                                    f.setSelected(false);
                                }
                            }
                        }
                    }
                    // 刷新列表
                    doubleRowFilterAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the filter row and its checkbox only for type 0; other types keep the layout's default
     * visibility.
     */
    private void initView() {
        if (type == 0) {
            rl_fliter.setVisibility(View.VISIBLE);
            ll_filter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Downloads the game catalogue and builds three things: the region grid, the server grid for
     * the preselected zone, and the main filter list. Everything happens in onSuccess, so the main
     * grid stays empty until the response arrives.
     */
    private void getZone(int gameID) {
        Http.GetHttpDL3(new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body, a parse failure or an empty array leaves every grid as it was,
                // without a message.
                if (!result.equals("")) {
                    List<GameDeviceData> gameDeviceData = null;
                    try {
                        gameDeviceData = GsonTools.fromJsonArray(result, GameDeviceData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (gameDeviceData == null || gameDeviceData.size() <= 0) {
                        return;
                    }
                    // Uses the first catalogue entry whose GameID matches and stops after it
                    // through the break at the end of the if, whether or not that entry has zones.
                    for (int i = 0; i < gameDeviceData.size(); i++) {
                        if (gameDeviceData.get(i).getGameID() == gameID) {
                            if (gameDeviceData.get(i).getZoneList() != null) {

                                List<GameDeviceData.ZoneListBean2> zoneListBeans2 = gameDeviceData.get(i).getZoneList();
                                if (zoneListBeans2.size() > 0) {
                                    List<DoubleRowFilterBean> doubleRowFilterBean = new ArrayList<>();
                                    List<DoubleRowFilterBean> doubleRowFilterBeans = new ArrayList<>();
                                    //获取大区数据
                                    for (int j = 0; j < zoneListBeans2.size(); j++) {

                                        // Builds region cells in catalogue order, stopping at the
                                        // first zone named "其它" so that zone and everything after
                                        // it are left out. Only the region equal to zone is marked
                                        // selected and choosable; every other region is disabled.
                                        String zoneName = zoneListBeans2.get(j).getZoneName();

                                        if (zoneName.equals("其它")) {
                                            break;
                                        }
                                        DoubleRowFilterBean doubleRowFilterBea = new DoubleRowFilterBean();
                                        doubleRowFilterBea.setName(zoneName);
                                        if (zoneName.equals(zone)) {
                                            doubleRowFilterBea.setSelecte(true);
                                            doubleRowFilterBea.setCanChoose(true);
                                        } else {
                                            doubleRowFilterBea.setCanChoose(false);
                                            doubleRowFilterBea.setSelecte(false);
                                        }
                                        doubleRowFilterBean.add(doubleRowFilterBea);
                                    }

                                    // Walks the same zones with the same cutoff to find the
                                    // preselected zone. Only its servers become cells.
                                    for (int j = 0; j < zoneListBeans2.size(); j++) {
                                        String zoneName = zoneListBeans2.get(j).getZoneName();

                                        if (zoneName.equals("其它")) {
                                            break;
                                        }
                                        if (zoneName.equals(zone)) {

                                            //获取服务器
                                            for (int k = 0; k < zoneListBeans2.get(j).getServerList().size(); k++) {

                                                String serverName = zoneListBeans2.get(j).getServerList().get(k).getServerName();
                                                DoubleRowFilterBean doubleRowFilterBea = new DoubleRowFilterBean();
                                                doubleRowFilterBea.setName(serverName);
                                                // The server matching the one parsed from the bean
                                                // title is selected and choosable. Others are only
                                                // set unselected here, leaving the choosable flag at
                                                // the bean's default.
                                                if (serverName.equals(server)) {
                                                    doubleRowFilterBea.setCanChoose(true);
                                                    doubleRowFilterBea.setSelecte(true);
                                                } else {
                                                    doubleRowFilterBea.setSelecte(false);
                                                    doubleRowFilterBea.setSelecte(false);
                                                }
                                                doubleRowFilterBeans.add(doubleRowFilterBea);
                                            }
                                        }
                                    }

                                    // Region and server grids get fresh adapters on each response;
                                    // setLists is passed null as its second argument.
                                    GridLayoutManager gridLayoutManager1 = new GridLayoutManager(DoubleRowFilterActivity.this, 3);
                                    recyclerViewQF.setLayoutManager(gridLayoutManager1);
                                    DoubleRowFilterAdapter2 doubleRowFilterAdapter2 = new DoubleRowFilterAdapter2();
                                    recyclerViewQF.setAdapter(doubleRowFilterAdapter2);
                                    doubleRowFilterAdapter2.setLists(doubleRowFilterBean, null);

                                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(DoubleRowFilterActivity.this, 4);
                                    recyclerViewQF2.setLayoutManager(gridLayoutManager2);
                                    DoubleRowFilterAdapter3 doubleRowFilterAdapter3 = new DoubleRowFilterAdapter3();
                                    recyclerViewQF2.setAdapter(doubleRowFilterAdapter3);
                                    doubleRowFilterAdapter3.setLists(doubleRowFilterBeans, null);

                                    // Rebuilds the main list without an area section, since the
                                    // region and server grids replace it. Order: rank header and
                                    // items, mode for "100", then the requirement section.
                                    if (filterSections != null) {
                                        filterSections.clear();
                                        FilterSection filterSection = new FilterSection(true, "选择你的段位", false, "（代练订单的当前段位）");
                                        filterSections.add(filterSection);
                                        // "107" uses the seven-rank list that starts at "青铜"; any
                                        // other id uses getGradingData2, which starts at "黑铁".
                                        if (gameId.equals("107")) {
                                            filterSections.addAll(getGradingData(canChooseArea));
                                        } else {
                                            filterSections.addAll(getGradingData2(canChooseArea));
                                        }


                                        if (gameId.equals("100")) {
                                            filterSection = new FilterSection(true, "组队模式", false, "（订单的当前模式）");
                                            filterSections.add(filterSection);
                                            filterSections.addAll(getModeData());
                                        }
                                        // Util's SeniorLevel result for this game decides which
                                        // requirement is preselected and which are enabled in
                                        // getRequireData.
                                        String seniorLevel = Util.getInstance().SeniorLevel(gameId);
                                        filterSection = new FilterSection(true, "账号要求", false, "（低于要求的代练无法加入）");
                                        filterSections.add(filterSection);
                                        filterSections.addAll(getRequireData(seniorLevel));

                                    }
                                    // Needed because filterSections was changed in place after the
                                    // adapter was attached.
                                    doubleRowFilterAdapter.notifyDataSetChanged();
                                }
                            }
                            break;
                        }
                    }
                }
            }


            // Returning false declines the cached copy, so the list is built from the network
            // response in onSuccess.
            @Override
            public boolean onCache(String result) {
                return false;
            }

            // Any network failure ends the screen, since rooms for this game cannot be set up
            // without region and server data.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("获取区服失败,请退出界面重试");
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    // 填充数据
    private void initData() {
        // Builds the main list for games other than "100", in order: area (only when not editing),
        // rank, mode (only for "100"), requirement. Each section is a header row followed by the
        // items from the matching builder.
        if (filterSections != null) {
            filterSections.clear();
            // Editing an existing room skips the area section; otherwise getAare preselects the
            // area from ZoneType.
            if (sourceType != 1) {
                FilterSection filterSection = new FilterSection(true, "服务器选择", false, "（订单的当前区服）");
                filterSections.add(filterSection);
                filterSections.addAll(getAare());
            }
            FilterSection filterSection = new FilterSection(true, "选择你的段位", false, "（代练订单的当前段位）");
            filterSections.add(filterSection);
            filterSections.addAll(getGradingData(canChooseArea));

            if (gameId.equals("100")) {
                filterSection = new FilterSection(true, "组队模式", false, "（订单的当前模式）");
                filterSections.add(filterSection);
                filterSections.addAll(getModeData());
            }
            String seniorLevel = Util.getInstance().SeniorLevel(gameId);
            filterSection = new FilterSection(true, "账号要求", false, "（低于要求的代练无法加入）");
            filterSections.add(filterSection);
            filterSections.addAll(getRequireData(seniorLevel));

        }
    }

    /**
     * 筛选段位
     *
     * @param canChoose
     * @return
     */
    private List<FilterSection> getGradingData(String canChoose) {
        // Builds seven rank items with codes "0" to "6" in ascending order; the top label depends
        // on whether the game is "100". Only the rank equal to Segment is selected. It and its
        // direct neighbours become choosable, so the user can move one step at most.
        List<FilterSection> grading = new ArrayList<>();

        FilterSection filterSection = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "青铜", "0"), false, false);
        FilterSection filterSection2 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "白银", "1"), false, false);
        FilterSection filterSection3 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "黄金", "2"), false, false);
        FilterSection filterSection4 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "铂金", "3"), false, false);
        FilterSection filterSection5 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "钻石", "4"), false, false);
        FilterSection filterSection6 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "星耀", "5"), false, false);
        if (gameId.equals("100")) {
            filterSection7 = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "大师/王者", "6"), false, false);
        } else {
            filterSection7 = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "王者", "6"), false, false);
        }
        grading.add(filterSection);
        grading.add(filterSection2);
        grading.add(filterSection3);
        grading.add(filterSection4);
        grading.add(filterSection5);
        grading.add(filterSection6);
        grading.add(filterSection7);

        // Examples: Segment "3" selects index 3 and enables 2, 3 and 4. Segment "0" selects 0 and
        // enables 0 and 1. Segment "6" equals size minus one, so it selects 6 and enables 5 and 6.
        // An empty Segment, or one outside 0 to 6, matches no index and leaves every rank
        // unselected and disabled.
        for (int i = 0; i <= grading.size() - 1; i++) {
            if (!TextUtils.isEmpty(Segment)) {
                // The first and last ranks get their own branches so grading.get(i - 1) and
                // grading.get(i + 1) stay within the seven items.
                if (i == 0 && Integer.parseInt(Segment) == 0) {
                    grading.get(i).setSelected(true);
                    grading.get(i).setCanChoose(true);
                    grading.get(i + 1).setCanChoose(true);
                } else if (Integer.parseInt(Segment) == grading.size() - 1) {
                    if (Integer.parseInt(Segment) == i) {
                        grading.get(i).setSelected(true);
                        grading.get(i).setCanChoose(true);
                        grading.get(i - 1).setCanChoose(true);
                    }
                } else {
                    if (Integer.parseInt(Segment) == i) {
                        grading.get(i).setSelected(true);
                        grading.get(i).setCanChoose(true);
                        grading.get(i + 1).setCanChoose(true);
                        grading.get(i - 1).setCanChoose(true);
                    }
                }
            }

        }
        return grading;
    }

    /**
     * Same selection rules as getGradingData, over a different seven-rank ladder whose lowest item
     * is "黑铁" and whose top item is always "大师/王者". Codes stay "0" to "6", so Segment indexes
     * either ladder the same way.
     */
    private List<FilterSection> getGradingData2(String canChoose) {
        List<FilterSection> grading = new ArrayList<>();

        FilterSection filterSection = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "黑铁", "0"), false, false);
        FilterSection filterSection2 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "青铜", "1"), false, false);
        FilterSection filterSection3 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "白银", "2"), false, false);
        FilterSection filterSection4 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "黄金", "3"), false, false);
        FilterSection filterSection5 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "铂金", "4"), false, false);
        FilterSection filterSection6 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "钻石", "5"), false, false);
        filterSection7 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "大师/王者", "6"), false, false);
        grading.add(filterSection);
        grading.add(filterSection2);
        grading.add(filterSection3);
        grading.add(filterSection4);
        grading.add(filterSection5);
        grading.add(filterSection6);
        grading.add(filterSection7);

        for (int i = 0; i <= grading.size() - 1; i++) {
            if (!TextUtils.isEmpty(Segment)) {
                if (i == 0 && Integer.parseInt(Segment) == 0) {
                    grading.get(i).setSelected(true);
                    grading.get(i).setCanChoose(true);
                    grading.get(i + 1).setCanChoose(true);
                } else if (Integer.parseInt(Segment) == grading.size() - 1) {
                    if (Integer.parseInt(Segment) == i) {
                        grading.get(i).setSelected(true);
                        grading.get(i).setCanChoose(true);
                        grading.get(i - 1).setCanChoose(true);
                    }
                } else {
                    if (Integer.parseInt(Segment) == i) {
                        grading.get(i).setSelected(true);
                        grading.get(i).setCanChoose(true);
                        grading.get(i + 1).setCanChoose(true);
                        grading.get(i - 1).setCanChoose(true);
                    }
                }
            }

        }
        return grading;
    }


    /**
     * 筛选模式
     *
     * @return
     */
    private List<FilterSection> getModeData() {
        // Offers two modes and fixes the choice by the bean's full title. If it contains "单双排",
        // that item (code "") gets both flags; otherwise "灵活组排" (code "1") does. The other item
        // gets neither flag, so a tap cannot switch modes.
        List<FilterSection> modes = new ArrayList<>();
        if (rankingInentBean.getAllTitle().contains("单双排")) {
            FilterSection filterSection = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERMODE, "单双排", ""), true, true);
            FilterSection filterSection2 = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERMODE, "灵活组排", "1"), false, false);
            modes.add(filterSection);
            modes.add(filterSection2);
        } else {
            FilterSection filterSection = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERMODE, "单双排", ""), false, false);
            FilterSection filterSection2 = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERMODE, "灵活组排", "1"), true, true);
            modes.add(filterSection);
            modes.add(filterSection2);
        }
        return modes;
    }

    /**
     * 区服选择
     *
     * @return
     */
    private List<FilterSection> getAare() {
        // Two area items, codes "1" and "2". Each gets both flags only when ZoneType equals its
        // code. Any other ZoneType leaves both off, and getChoosed never reads area items anyway.
        List<FilterSection> aares = new ArrayList<>();
        FilterSection filterSection = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERARARE, "扣扣", "1"), ZoneType.equals("1"), ZoneType.equals("1"));
        FilterSection filterSection2 = new FilterSection(
                new DoubleRowFilter(DOUBLEROWFILTERARARE, "WX", "2"), ZoneType.equals("2"), ZoneType.equals("2"));
        aares.add(filterSection);
        aares.add(filterSection2);
        return aares;
    }

    /**
     * 需要的代练质量
     *
     * @return
     */
    private List<FilterSection> getRequireData(String seniorLevel) {
        // Three requirement levels with codes "", "2" and "3". The SeniorLevel value decides the
        // flags. Under "2", "不限" and "中级代练及以上" get the first flag and only the latter gets both.
        // Under "3", all three get the first flag and only "高级代练" gets both. Any other value gives
        // both flags to "不限" and none to the rest.
        List<FilterSection> require = new ArrayList<>();
        if ("2".equalsIgnoreCase(seniorLevel)) {
            FilterSection filterSection = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", ""), true, false);
            FilterSection filterSection2 = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练及以上", "2"), true, true);
            FilterSection filterSection3 = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级代练", "3"), false, false);
            require.add(filterSection);
            require.add(filterSection2);
            require.add(filterSection3);
        } else if ("3".equalsIgnoreCase(seniorLevel)) {
            FilterSection filterSection = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", ""), true, false);
            FilterSection filterSection2 = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练及以上", "2"), true, false);
            FilterSection filterSection3 = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级代练", "3"), true, true);
            require.add(filterSection);
            require.add(filterSection2);
            require.add(filterSection3);
        } else {
            FilterSection filterSection = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", ""), true, true);
            FilterSection filterSection2 = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练及以上", "2"), false, false);
            FilterSection filterSection3 = new FilterSection(
                    new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级代练", "3"), false, false);
            require.add(filterSection);
            require.add(filterSection2);
            require.add(filterSection3);
        }

        return require;
    }

    /**
     * Copies the code of each item that is both selected and choosable into the field for its
     * type. Types with no such item keep the value from the Intent. Area items (type 3) are
     * skipped.
     */
    private void getChoosed() {
        for (FilterSection filterSection : filterSections) {
            if (!filterSection.isHeader) {
                DoubleRowFilter doubleRowFilter = filterSection.t;
                if (filterSection.isSelected() && filterSection.isCanChoose()) {
                    if (doubleRowFilter.getType() == DOUBLEROWFILTERLEVEL) {
                        Segment = doubleRowFilter.getCode();
                    } else if (doubleRowFilter.getType() == DOUBLEROWFILTERMODE) {
                        TeamMode = doubleRowFilter.getCode();
                    } else if (doubleRowFilter.getType() == DOUBLEROWFILTERDEMAND) {
                        LevelLimit = doubleRowFilter.getCode();
                    }
                }
            }
        }
        LogUtil.e("创建房间:" + LevelLimit);
        // An empty result, such as after choosing "不限" whose code is "", becomes "" for the filter
        // result (type 0) and "0" for other types.
        if (TextUtils.isEmpty(LevelLimit)) {
            if (type == 0) {
                LevelLimit = "";
            } else {
                LevelLimit = "0";
            }
        }
    }

    /**
     * Value of the "DOUBLEROWTYPE" extra, 0 when absent; see initView.
     */
    private int type;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Event(value = {R.id.tv_cancel,
            R.id.tv_create,
            R.id.ll_filter,
            R.id.iv_back,
            R.id.ll_left,
            R.id.tv_sure,
            R.id.tv_reset}
    )
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_filter:
                // Tapping anywhere on the filter row toggles the checkbox, whose state becomes the
                // isGo extra.
                checkBox.performClick();
                break;
            // The reset button leaves the screen like back, without clearing any selection.
            case R.id.tv_reset:
                onBackPressed();
                break;
            // Confirm first collects the picks. Type 0 returns Segment, TeamMode, LevelLimit and
            // isGo ("1" when checked, else "0"). Type 2 sends them to the server. Any other type
            // only updates the fields.
            case R.id.tv_sure:
                getChoosed();
                if (type == 0) {
                    LogUtil.e("双排筛选:" + LevelLimit);
                    setResult(RESULT_OK, new Intent()
                            .putExtra("Segment", Segment)
                            .putExtra("TeamMode", TeamMode)
                            .putExtra("LevelLimit", LevelLimit)
                            .putExtra("isGo", checkBox.isChecked() ? "1" : "0"));
                    onBackPressed();
                } else if (type == 2) {
                    updateRoom();
                }
                break;
            case R.id.tv_cancel:
                onBackPressed();

                break;
            // In edit mode, pushes the trimmed title and chosen rank and requirement to uptRoom.
            // Otherwise hands the bean's room data to createRoom2 and records an analytics event.
            case R.id.tv_create:
                getChoosed();
                if (sourceType == 1) {
                    uptRoom(roomId, etTitle.getText().toString().trim(), Util.getUserId() + "", Segment, LevelLimit);
                } else {
                    createRoom2(etTitle.getText().toString(), rankingInentBean.getSerialNo(),
                            rankingInentBean.getZoneServerID(), Util.getUserId() + "",
                            rankingInentBean.getGameID(), rankingInentBean.getDoublerowpos(),
                            canChooseArea,
                            Segment, LevelLimit);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomCreate");
                }

                break;

        }
    }

    /**
     * Builds a room on the server from the given values and, on success, opens the chat screen for
     * it. Any empty argument stops with a toast before a request is made.
     */
    private void createRoom(String roomTitle, String serialNo,
                            String zoneServerID, String userId, String gameId, String role, String canChooseArea, String segment) {
        if (TextUtils.isEmpty(roomTitle) || TextUtils.isEmpty(serialNo) ||
                TextUtils.isEmpty(zoneServerID) || TextUtils.isEmpty(userId) ||
                TextUtils.isEmpty(gameId) || TextUtils.isEmpty(role) ||
                (TextUtils.isEmpty(canChooseArea)) || TextUtils.isEmpty(segment)
                ) {
            ToastUtils.showShort("创建失败,请退出界面重试");
            return;
        }
        // The field canChooseArea is passed after segment, in addition to the canChooseArea
        // parameter.
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().CreateRoom(roomTitle,
                serialNo, zoneServerID, userId, gameId, role, canChooseArea, segment,
                this.canChooseArea
        ), new ProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String roomNo) {
                // An empty room number leaves the screen open without a message; a non-empty one
                // opens the chat screen with the room number, the bean's publish flag and
                // ZoneType, then closes this screen.
                if (!TextUtils.isEmpty(roomNo)) {
                    LogUtil.d("创建房间成功");
                    startActivity(new Intent(DoubleRowFilterActivity.this,
                            DoubleRowChatActivity.class)
                            .putExtra("RoomNo", roomNo)
                            .putExtra("IsPublish", rankingInentBean.getPublish())
                            .putExtra("ZoneType", ZoneType));
                    ToastUtils.showShort("创建房间成功");

                    finish();
                }
            }
        }, this), this);
    }

    /**
     * Opens DoubleRowChatActivity2 with type "1" and this screen's gameId field. It does not
     * finish this screen.
     */
    private void createRoom2(String roomTitle, String serialNo,
                             String zoneServerID, String userId, String gameId, String role, String canChooseArea, String segment, String levelLimit) {
        startActivity(new Intent(this, DoubleRowChatActivity2.class)
                .putExtra("type", "1")
                .putExtra("gameId", this.gameId));
    }

    /**
     * @param id
     * @param title
     * @param uid
     * @param segment   段位
     * @param levelLimit 要求
     */
    public void uptRoom(final String id, String title, final String uid, final String segment, final String levelLimit) {

        // Sends the room id, title, user id, rank and requirement through Http.uptRoom2. Only
        // ReturnCode 1 returns the launching Intent with the new title and closes the screen.
        Http.uptRoom2(id, title, uid, segment, levelLimit, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                if (!result.equals("")) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Other return codes, unparsable bodies and network errors leave the
                        // screen open without a message.
                        if (object.getInt("ReturnCode") == 1) {
                            Intent intent = getIntent();
                            intent.putExtra("title", etTitle.getText().toString().trim());
                            setResult(RESULT_OK, intent);
                            ToastUtils.showShort("房间信息修改成功");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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
     * Builds the title sent by updateRoom: a prefix that depends on whether ZoneType is "1", plus
     * the wz_level entry at the Segment index. For example, Segment "2" appends wz_level[2]. A
     * Segment outside "0" to "6" appends nothing. wz_level must have at least seven entries.
     */
    private String getRoomTitle() {
        String[] wz_level = getResources().getStringArray(R.array.wz_level);
        StringBuilder roomTitle = new StringBuilder(ZoneType.equals("1") ? "扣扣大区-" : "WX大区-");
        roomTitle.append("0".equalsIgnoreCase(Segment) ? wz_level[0] :
                "1".equalsIgnoreCase(Segment) ? wz_level[1] :
                        "2".equalsIgnoreCase(Segment) ? wz_level[2] :
                                "3".equalsIgnoreCase(Segment) ? wz_level[3] :
                                        "4".equalsIgnoreCase(Segment) ? wz_level[4] :
                                                "5".equalsIgnoreCase(Segment) ? wz_level[5] :
                                                        "6".equalsIgnoreCase(Segment) ? wz_level[6] : "");
        return roomTitle.toString();
    }

    /**
     * Used when type is 2. Sends RoomNo, the derived title and the three picks. Only a result of 1
     * returns Segment, TeamMode and LevelLimit and leaves the screen; any other result keeps it
     * open.
     */
    private void updateRoom() {
        BaseObserverHelper.getInstance()
                .toSubscribe(Observable.getInstance().UptRoom(RoomNo, getRoomTitle(), Segment, TeamMode, LevelLimit),
                        new ProgressSubscriber(new SubscriberOnNextListener<Integer>() {
                            @Override
                            public void onNext(Integer result) {
                                LogUtil.d("updateRoom:" + result);
                                if (result == 1) {
                                    setResult(RESULT_OK, new Intent()
                                            .putExtra("Segment", Segment)
                                            .putExtra("TeamMode", TeamMode)
                                            .putExtra("LevelLimit", LevelLimit));
                                    onBackPressed();
                                }
                            }
                        }, this), this);
    }
}
