/*
 * Shows a three-column grid of options (server zone, segment, team mode and account requirement)
 * and, depending on the launch type, either returns the choices as a filter, creates a room or
 * updates a room. initView(Bundle) reads earlier choices from the intent, builds filterSections
 * through initData and the helper builders, and wires a click handler that keeps one selection per
 * option type. When a button is tapped, getChoosed copies the selected codes back into the
 * Segment, TeamMode and LevelLimit fields, and the filter result, createRoom or updateRoom then
 * sends them on. Those fields are shared state, so initData must run after the intent is read and
 * getChoosed must run before any send.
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
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRowFilterAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowFilter;
import io.dcloud.H514D19D6.activity.doublerow.entity.FilterSection;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_double_row_fliter6)
public class DoubleRowFilterActivity6 extends BaseActivity {

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.ll_creat)
    LinearLayout ll_creat;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @ViewInject(R.id.ll_filter)
    LinearLayout ll_filter;
    @ViewInject(R.id.rl_fliter)
    LinearLayout rl_fliter;
    @ViewInject(R.id.checkBox)
    CheckBox checkBox;
    @ViewInject(R.id.ordertitle)
    TextView tv_ordertitle;
    DoubleRowFilterAdapter doubleRowFilterAdapter;
    /**
     * Flat list of headers and items in display order. The adapter gets this exact list and the
     * click handler indexes it by adapter position, so initData clears and refills it in place
     * rather than replacing it.
     */
    List<FilterSection> filterSections = new ArrayList<>();

    /**
     * Incoming previous choices, later overwritten by getChoosed with the codes the user selected;
     * Segment holds an index from "0" to "6" into the segment list.
     */
    private String Segment;
    private String TeamMode;
    private String LevelLimit;
    private String RoomNo;

    /**
     * Launch mode from the DOUBLEROWTYPE extra: 0 shows the filter layout and returns a result, 1
     * shows the create-room layout, and 2 sends an update for RoomNo when confirmed.
     */
    private int type;
    private RankingInentBean rankingInentBean;
    /**
     * Two comma-separated segment indices such as "2,3", giving the inclusive range of segments
     * that can be chosen; it is also forwarded unchanged to CreateRoom.
     */
    private String canChooseArea;
    private String isGo;
    private String ordertitle;
    private String ZoneType;
    /**
     * Type tags stored in each DoubleRowFilter; the click handler and getChoosed compare against
     * them to group items, so each must stay distinct.
     */
    private int DOUBLEROWFILTERLEVEL = 0;
    private int DOUBLEROWFILTERMODE = 1;
    private int DOUBLEROWFILTERDEMAND = 2;
    private int DOUBLEROWFILTERARARE = 3;


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        addSideslipClose = false;
        if (getIntent() != null) {
            RoomNo = getIntent().getStringExtra("RoomNo");
            rankingInentBean = (RankingInentBean) getIntent().getSerializableExtra("DOUBLEROWBEAN");
            if (rankingInentBean != null)
                canChooseArea = getIntent() == null ? "" : rankingInentBean.getDoublerowarea();
            Segment = getIntent().getStringExtra("Segment");
            TeamMode = getIntent().getStringExtra("TeamMode");
            LevelLimit = getIntent().getStringExtra("LevelLimit");
            ordertitle = getIntent().getStringExtra("ordertitle");
            isGo = getIntent().getStringExtra("isGo");
            ZoneType = getIntent().getStringExtra("ZoneType");
            LogUtil.i("ZoneType：" + ZoneType);
            if (TextUtils.isEmpty(ordertitle) && rankingInentBean != null)
                ordertitle = rankingInentBean.getAllTitle();
            // A non-numeric value in any of the three incoming choices aborts the screen before
            // anything is built; for example Segment "abc" toasts and finishes, while an empty
            // Segment passes.
            if ((!TextUtils.isEmpty(Segment) && !Util.isNumeric(Segment)) || (!TextUtils.isEmpty(TeamMode) && !Util.isNumeric(TeamMode)) || (!TextUtils.isEmpty(LevelLimit) && !Util.isNumeric(LevelLimit))) {
                ToastUtils.showShort("未知错误");
                finish();
                return;
            }
        }
        // A missing extra defaults to 0, the filter mode.
        type = getIntent() == null ? 0 : getIntent().getIntExtra("DOUBLEROWTYPE", 0);
        initView();
        // Three columns per row; headers and items share this grid, and the adapter is given a
        // separate header layout.
        recycleview.setLayoutManager(new GridLayoutManager(this, 3));
        doubleRowFilterAdapter = new DoubleRowFilterAdapter(R.layout.item_double_row_filter, R.layout.item_double_row_filter_head, filterSections);
        recycleview.setAdapter(doubleRowFilterAdapter);
        initData();
        doubleRowFilterAdapter.notifyDataSetChanged();
        doubleRowFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Headers are ignored. A click on an item that can't be chosen still refreshes the
                // grid but changes no state.
                FilterSection filterSection = filterSections.get(position);
                if (!filterSections.get(position).isHeader) {
                    DoubleRowFilter filter = filterSections.get(position).t;
                    if (filterSection.isCanChoose()) {
                        //可以选择，才可以做数据变更
                        filterSection.setSelected(true);
                        // Clears every other item of the same type, so each group (segment, mode,
                        // requirement, zone) keeps at most one selected item.
                        for (FilterSection section : filterSections) {
                            if (!section.isHeader && section.t.getType() == filter.getType() && !section.t.equals(filter))
                                section.setSelected(false);
                        }
                    }
                    doubleRowFilterAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void initView() {
        // Type 2 matches neither branch, so the layout stays as the XML defines it.
        if (type == 0) {
            //筛选
            rl_fliter.setVisibility(View.VISIBLE);
            ll_filter.setVisibility(View.VISIBLE);
            // The checkbox mirrors the incoming isGo extra, where "1" means checked; clickEvent
            // writes it back as "1" or "0".
            checkBox.setChecked(isGo.equalsIgnoreCase("1"));
            rl_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_20));
            ll_creat.setVisibility(View.GONE);
            return;
        }
        if (type == 1) {
            //建房
            ll_filter.setVisibility(View.GONE);
            rl_fliter.setVisibility(View.GONE);
            rl_bottom.setBackgroundColor(getResources().getColor(R.color.white));
            ll_creat.setVisibility(View.VISIBLE);
            return;
        }
    }

    private void initData() {
        if (filterSections != null) {
            filterSections.clear();
        } else {
            return;
        }
        // Group order is zone, segment, mode, then requirement; the click handler doesn't depend
        // on this order, but the grid shows it as built.
        FilterSection head1 = new FilterSection(true, "服务器选择", false, "");
        filterSections.add(head1);
        filterSections.addAll(getAare());
        FilterSection head2 = new FilterSection(true, "选择你的段位", false, "（上分订单的当前段位）");
        filterSections.add(head2);
        filterSections.addAll(getGradingData(canChooseArea));
        FilterSection head3 = new FilterSection(true, "组队模式", false, "");
        filterSections.add(head3);
        filterSections.addAll(getModeData());
        // This local value shadows the LevelLimit field: it holds the account's level from Util,
        // while the field holds the earlier requirement choice that getRequireData matches
        // against.
        String LevelLimit = Util.getInstance().SeniorLevel("107");
        FilterSection head4 = new FilterSection(true, "账号要求", false, "（低于要求的上分无法加入）");
        // getRequireData returns an empty list for any level other than "2" or "3", so the header
        // is added only when items will follow it.
        if ("2".equalsIgnoreCase(LevelLimit) || "3".equalsIgnoreCase(LevelLimit)) {
            filterSections.add(head4);
        }
        filterSections.addAll(getRequireData(LevelLimit));
    }

    /**
     *
     * @param canChooseArea 段位字符串，eg:"2,3"
     * @return
     */
    private List<FilterSection> getGradingData(String canChooseArea) {
        // List position equals the segment code ("青铜" at index 0 with code "0" through "王者" at
        // index 6 with code "6"), and the range check below relies on that.
        List<FilterSection> list = new ArrayList<>();
        FilterSection filterSection01 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "青铜", "0"), false, false);
        FilterSection filterSection02 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL,"白银", "1"), false, false);
        FilterSection filterSection03 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL,"黄金", "2"), false, false);
        FilterSection filterSection04 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL,"铂金", "3"), false, false);
        FilterSection filterSection05 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL,"钻石", "4"), false, false);
        FilterSection filterSection06 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL,"星耀", "5"), false, false);
        FilterSection filterSection07 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL,"王者", "6"), false, false);
        list.add(filterSection01);
        list.add(filterSection02);
        list.add(filterSection03);
        list.add(filterSection04);
        list.add(filterSection05);
        list.add(filterSection06);
        list.add(filterSection07);
        // With no valid range both ends stay -1 and the loop enables nothing. That happens when
        // the string is empty, has no comma, or splits into other than two parts, such as "1,2,3".
        int left = -1;
        int right = -1;
        if (!TextUtils.isEmpty(canChooseArea) && canChooseArea.contains(",")) {
            String[] split = canChooseArea.split(",");
            if (split != null && split.length == 2) {
                try {
                    left = Integer.parseInt(split[0]);
                    right = Integer.parseInt(split[1]);
                } catch (Exception e) {
                    //无法选择
                    return list;
                }
                //不规范的范围也无法选择
                if (left > right)
                    return list;
            }

        }
        //设置可以选择的段位
        for (int i = 0; i <= list.size() - 1; i++) {
            // Example: canChooseArea "2,3" with an empty Segment enables indices 2 and 3 and
            // selects 2; with Segment "3" it selects 3 instead; with Segment "5" both stay enabled
            // but neither is selected.
            if (i >= left && i <= right) {
                if (!TextUtils.isEmpty(Segment)) {
                    if (Integer.parseInt(Segment) == i)
                        //显示上次记录或者当前创房段位的选项
                        list.get(i).setSelected(true);
                } else {
                    //不在上次记录且默认左端点可选为选中状态
                    if (i == left)
                        list.get(i).setSelected(true);
                }
                list.get(i).setCanChoose(true);//显示可以选择
            }
        }
        return list;
    }

    /**
     * 组队模式
     * @return
     */
    private List<FilterSection> getModeData() {
        List<FilterSection> list = new ArrayList<>();
        // The only mode is created with both flags set, so it is preselected by default.
        FilterSection filterSection01 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERMODE, "双排", "1"), true, true);
        list.add(filterSection01);
        //默认数据，没有选过的话就取第一个，选过就是选过的那个
        if (!TextUtils.isEmpty(TeamMode)) {
            // A remembered TeamMode other than "1" deselects the single mode, which leaves the
            // mode group with nothing selected.
            for (FilterSection section : list) {
                if (!section.isHeader && section.t.getCode().equalsIgnoreCase(TeamMode) && section.isCanChoose())
                    section.setSelected(true);
                else
                    section.setSelected(false);
            }
        }
        return list;
    }

    /**
     * 获取服务器数据
     * @return
     */
    private List<FilterSection> getAare() {
        List<FilterSection> list = new ArrayList<>();
        // Each zone entry gets both flags from whether ZoneType equals its code, so only the
        // launch zone is shown selected and choosable; the other can't be picked.
        FilterSection filterSection01 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERARARE, "扣扣", "1"), ZoneType.equals("1"), ZoneType.equals("1"));
        FilterSection filterSection02 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERARARE, "WX", "2"), ZoneType.equals("2"), ZoneType.equals("2"));
        list.add(filterSection01);
        list.add(filterSection02);
        return list;
    }

    /**
     * 要求
     * @param LevelLimit 当前账号的上分等级，"2"或"3"时才有可选的要求
     * @return
     */
    private List<FilterSection> getRequireData(String LevelLimit) {
        List<FilterSection> list = new ArrayList<>();
        if ("2".equalsIgnoreCase(LevelLimit)) {
            // "不限" has an empty code and starts with both flags set, making it the default choice;
            // getChoosed later turns that empty code into "" or "1".
            FilterSection filterSection03 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", ""), true, true);
            FilterSection filterSection01 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级上分", "2"), true, false);
            list.add(filterSection03);
            list.add(filterSection01);
        } else if ("3".equalsIgnoreCase(LevelLimit)) {
            FilterSection filterSection03 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", ""), true, true);
            FilterSection filterSection01 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级上分", "2"), true, false);
            FilterSection filterSection02 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级上分", "3"), true, false);
            list.add(filterSection03);
            list.add(filterSection01);
            list.add(filterSection02);
        }
        //有上次选择的要求时，只选中与之相同的选项
        if (!TextUtils.isEmpty(this.LevelLimit) && !"1".equalsIgnoreCase(this.LevelLimit)) {
            for (FilterSection section : list) {
                if (!section.isHeader && section.isCanChoose() && section.t.getCode().equalsIgnoreCase(this.LevelLimit))
                    section.setSelected(true);
                else
                    section.setSelected(false);
            }

        }
        return list;
    }

    /**
     * 读取已经选择了的数据
     */
    private void getChoosed() {
        // Only selected, choosable items count. Zone items (type 3) are never copied out, and if a
        // group has several selected items the last one in list order wins.
        for (FilterSection section : filterSections) {
            if (!section.isHeader) {
                DoubleRowFilter filter = section.t;
                if (section.isSelected() && section.isCanChoose()) {
                    // The fields are not reset first, so a group with no selected item keeps the
                    // value that came from the intent.
                    if (filter.getType() == DOUBLEROWFILTERLEVEL)
                        Segment = filter.getCode();
                    else if (filter.getType() == DOUBLEROWFILTERMODE)
                        TeamMode = filter.getCode();
                    else if (filter.getType() == DOUBLEROWFILTERDEMAND)
                        LevelLimit = filter.getCode();
                }
            }
        }
        /**
         * 没有选择要求时，筛选默认为“”，其他情况默认为“1”
         */
        if (TextUtils.isEmpty(LevelLimit)) {
            // Example: choosing "不限" sets LevelLimit to "", which becomes "" in filter mode and
            // "1" otherwise. That keeps createRoom's empty-argument check from rejecting it.
            if (type == 0) LevelLimit = "";
            else LevelLimit = "1";
        }
    }

    @Event(value = {R.id.ll_left, R.id.tv_create, R.id.rl_bottom, R.id.tv_sure, R.id.tv_reset, R.id.ll_filter})
    private void clickEvent(View view) {
        // Tapping the dimmed bottom area, back or reset all just leave without setting a result.
        switch (view.getId()) {
            case R.id.rl_bottom:
            case R.id.ll_left:
            case R.id.tv_reset:
                onBackPressed();
                break;
            case R.id.tv_sure:
                getChoosed();
                // Type 1 does nothing here; in that mode a room is created only through tv_create.
                if (type == 0) {
                    setResult(RESULT_OK, new Intent()
                            .putExtra("Segment", Segment)
                            .putExtra("TeamMode", TeamMode)
                            .putExtra("LevelLimit", LevelLimit)
                            .putExtra("isGo", checkBox.isChecked() ? "1" : "0")
                    );
                    onBackPressed();
                } else if (type == 2) {
                    updateRoom();
                }
                break;
            case R.id.tv_create:
                getChoosed();
                // The password is always "0". Serial number, zone server and position come from
                // the intent bean, and the segment, mode and requirement come from getChoosed.
                createRoom(getRoomTitle(), "0", rankingInentBean.getSerialNo(), rankingInentBean.getZoneServerID(), rankingInentBean.getDoublerowpos(), Segment, TeamMode, LevelLimit);
                //统计分析
                MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomCreate");
                break;
            case R.id.ll_filter:
                // Lets a tap anywhere on the row toggle the checkbox, with the same effect as
                // tapping the box itself.
                checkBox.performClick();
                break;
        }
    }

    private void createRoom(String roomTitle, String roomPwd, String martialType, String ZoneServerID, String pos, String segment, String TeamMode, String LevelLimit) {
        // Any empty argument, such as a missing segment when no segment is enabled, stops creation
        // with a toast before the request is sent.
        if (TextUtils.isEmpty(roomTitle) || TextUtils.isEmpty(roomPwd) || TextUtils.isEmpty(martialType) || TextUtils.isEmpty(ZoneServerID) || TextUtils.isEmpty(pos) || TextUtils.isEmpty(segment) || TextUtils.isEmpty(TeamMode) || TextUtils.isEmpty(LevelLimit)) {
            ToastUtils.showShort("创建失败,请退出界面重试");
            return;
        }

        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().CreateRoom(roomTitle, roomPwd, martialType, ZoneServerID, pos, segment, TeamMode, LevelLimit, canChooseArea), new ProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String roomNo) {
                // An empty room number is ignored, so the screen stays open without a message.
                if (!TextUtils.isEmpty(roomNo)) {
                    LogUtil.d("创建房间成功");
                    // Opens the chat screen for the new room, passing its number, the bean's
                    // publish flag and the zone, then closes this screen.
                    startActivity(new Intent(DoubleRowFilterActivity6.this, DoubleRowChatActivity.class)
                        .putExtra("RoomNo", roomNo)
                        .putExtra("IsPublish", rankingInentBean.getPublish())
                        .putExtra("ZoneType", ZoneType)
                    );
                    ToastUtils.showShort("创建房间成功");
                    finish();
                }
            }
        }, this), this);
    }

    private String getRoomTitle() {
        String[] stringArray = getResources().getStringArray(R.array.wz_level);
        // Builds a zone prefix plus a segment name from the wz_level array. For example, ZoneType
        // "2" and Segment "4" give "WX大区-" plus element 4; a Segment outside "0" to "6" leaves the
        // name empty. Any ZoneType other than "1" gets the WX prefix.
        return (ZoneType.equals("1") ? "扣扣大区-" : "WX大区-") + ("0".equalsIgnoreCase(Segment) ? stringArray[0] : "1".equalsIgnoreCase(Segment) ? stringArray[1] : "2".equalsIgnoreCase(Segment) ? stringArray[2] : "3".equalsIgnoreCase(Segment) ? stringArray[3] :
                "4".equalsIgnoreCase(Segment) ? stringArray[4] : "5".equalsIgnoreCase(Segment) ? stringArray[5] : "6".equalsIgnoreCase(Segment) ? stringArray[6] : "");
    }

    private void updateRoom() {
        // Sends whatever getChoosed left in the fields, so it must be called after getChoosed, as
        // the tv_sure case does.
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().UptRoom(
                RoomNo,
                getRoomTitle(),
                Segment,
                TeamMode,
                LevelLimit
        ), new ProgressSubscriber(new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer o) {
                LogUtil.d("updateRoom:" + o);
                // Only a reply of 1 returns the new choices and closes the screen; any other value
                // leaves it open.
                if (o == 1) {
                    setResult(RESULT_OK, new Intent()
                            .putExtra("Segment", Segment)
                            .putExtra("TeamMode", TeamMode)
                            .putExtra("LevelLimit", LevelLimit)
                    );
                    onBackPressed();
                }
            }
        }, this), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition for this screen's exit or switch.
        overridePendingTransition(0, 0);//关闭过渡动画
    }
}
