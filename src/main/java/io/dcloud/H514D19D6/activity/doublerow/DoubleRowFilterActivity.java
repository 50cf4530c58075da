/*
 * Shows a three-column grid of grouped duo-room options (server area, rank, team mode, account
 * requirement) and turns the picked options into an activity result, a create-room request or an
 * update-room request. initView reads the intent extras, rejects non-numeric values, sets the
 * layout for the mode in `type`, and then initData fills the shared filterSections list with a
 * header and its entries for each group, preselecting from the incoming values. Tapping an enabled
 * entry selects it and clears the other entries of its group. On confirm or create, getChoosed
 * must run first: it copies the selected codes back into Segment, TeamMode and LevelLimit, which
 * the result intent, createRoom and updateRoom then read.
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
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_double_row_fliter)
public class DoubleRowFilterActivity extends BaseActivity {
    @ViewInject(R.id.ll_filter)
    LinearLayout ll_filter;
    @ViewInject(R.id.ll_creat)
    LinearLayout ll_creat;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.checkBox)
    CheckBox checkBox;
    @ViewInject(R.id.ordertitle)
    TextView tv_ordertitle;
    @ViewInject(R.id.rl_fliter)
    LinearLayout rl_fliter;
    @ViewInject(R.id.rl_bottom)
     RelativeLayout rl_bottom ;
    /**
     * Room to update when type is 2; it is sent as is to UptRoom.
     */
    private String RoomNo;
    /**
     * Rank range as a "min,max" string taken from the intent bean; getGradingData uses it to
     * enable ranks, and createRoom also sends it to the server.
     */
    private String canChooseArea;
    /**
     * Rank code "0" to "6"; it arrives from the intent and getChoosed overwrites it with the
     * selected rank.
     */
    private String Segment;
    private String TeamMode;
    private String LevelLimit;
    DoubleRowFilterAdapter doubleRowFilterAdapter;
    /**
     * One flat list of headers and entries in display order, so an adapter position is also an
     * index into this list; initData clears and refills it in place.
     */
    List<FilterSection> filterSections = new ArrayList<>();
    private String ordertitle;
    private String isGo;
    private int type;
    private RankingInentBean rankingInentBean;
    private String ZoneType;
    /**
     * Group ids stored in each DoubleRowFilter; the click handler and getChoosed compare them to
     * keep one selection per group and to route codes to fields.
     */
    private int DOUBLEROWFILTERLEVEL = 0 ;
    private int DOUBLEROWFILTERMODE = 1;
    private int DOUBLEROWFILTERDEMAND = 2 ;
    private int DOUBLEROWFILTERARARE = 3 ;

    @Override
    protected void setListener() {

    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts empty so that, when the intent is missing, getModeData skips preselection.
        TeamMode = "" ;
        addSideslipClose = false ;
        if (getIntent() != null) {
            RoomNo = getIntent().getStringExtra("RoomNo");
            rankingInentBean = (RankingInentBean) getIntent().getSerializableExtra("DOUBLEROWBEAN");
            if(rankingInentBean!=null){
                canChooseArea = getIntent() == null ? "" : rankingInentBean.getDoublerowarea();
            }
            Segment = getIntent().getStringExtra("Segment");
            TeamMode = getIntent().getStringExtra("TeamMode");
            LevelLimit = getIntent().getStringExtra("LevelLimit");
            ordertitle = getIntent().getStringExtra("ordertitle");
            isGo = getIntent().getStringExtra("isGo");
            ZoneType = getIntent().getStringExtra("ZoneType");
            LogUtil.i("ZoneType："+ZoneType);
            // With no title extra, the title comes from the intent bean.
            if(TextUtils.isEmpty(ordertitle)){
                ordertitle = rankingInentBean.getAllTitle();
            }
            // Any non-empty Segment, TeamMode or LevelLimit must be numeric; for example Segment
            // "abc" shows a toast and closes the screen, which keeps the later
            // Integer.parseInt(Segment) in getGradingData from failing.
            if((!TextUtils.isEmpty(Segment)&&!Util.isNumeric(Segment))||(!TextUtils.isEmpty(TeamMode)&&!Util.isNumeric(TeamMode))||
                    (!TextUtils.isEmpty(LevelLimit)&&!Util.isNumeric(LevelLimit))){
                ToastUtils.showShort("未知错误");//abort when a passed filter value is not numeric
                finish();
                return ;
            }
        }
        // 0 returns the filter as an activity result, 1 creates a room and 2 updates RoomNo; a
        // missing intent falls back to 0.
        type = getIntent() == null ? 0 : getIntent().getIntExtra("DOUBLEROWTYPE", 0);
        initView() ;
        recycleview.setLayoutManager(new GridLayoutManager(this, 3));
        doubleRowFilterAdapter = new DoubleRowFilterAdapter(R.layout.item_double_row_filter, R.layout.item_double_row_filter_head, filterSections);
        recycleview.setAdapter(doubleRowFilterAdapter);
        // initData fills the list after the adapter is created, so the adapter is refreshed right
        // afterwards.
        initData();
        doubleRowFilterAdapter.notifyDataSetChanged();
        doubleRowFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterSection filterSection = filterSections.get(position);
                // Headers are not selectable, so taps on them are ignored.
                if(filterSections.get(position).isHeader)return;
                DoubleRowFilter doubleRowFilter = filterSections.get(position).t;
                // Entries that cannot be chosen stay unchanged, which keeps ranks outside the
                // allowed range and unavailable areas from being picked.
                if(filterSection.isCanChoose()){
                    filterSection.setSelected(true);
                    // Clears every other entry with the same group id, so each group ends with at
                    // most one selected entry; the tapped entry is matched with equals and left
                    // selected.
                    for(FilterSection r:filterSections){
                        if(!r.isHeader&&r.t.getType()==doubleRowFilter.getType()){
                            if(r.t.equals(doubleRowFilter)){
                                continue;
                            }
                            r.setSelected(false);
                        }
                    }
                }
                doubleRowFilterAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Type 0 shows the filter row with the checkbox and a translucent bottom; type 1 hides it and
     * shows the create button on white. Type 2 keeps the layout's own visibility.
     */
    private void initView() {
        if(type==0){
            rl_fliter.setVisibility(View.VISIBLE);
            ll_filter.setVisibility(View.VISIBLE);
            // The checkbox starts checked only when isGo is "1"; its state goes back as isGo when
            // confirming in type 0.
            checkBox.setChecked(isGo.equalsIgnoreCase("1"));
            rl_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_20));
            ll_creat.setVisibility(View.GONE);
        }else if(type==1){
            ll_filter.setVisibility(View.GONE);
            rl_fliter.setVisibility(View.GONE);
            rl_bottom.setBackgroundColor(getResources().getColor(R.color.white));
            ll_creat.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        if(filterSections!=null){
            filterSections.clear();
            // Group order in the grid: area, rank, team mode, and then account requirement.
            FilterSection filterSection_level = new FilterSection(true, "服务器选择",false,"");
            filterSections.add(filterSection_level);
            filterSections.addAll(getAare());
            FilterSection filterSection_mode = new FilterSection(true, "选择你的段位",false,"（代练订单的当前段位）");
            filterSections.add(filterSection_mode);
            filterSections.addAll(getGradingData(canChooseArea));
            FilterSection filterSection_demand = new FilterSection(true, "组队模式",false,"");
            filterSections.add(filterSection_demand);
            filterSections.addAll(getModeData());
            // The value returned for "107" decides the requirement group: "2" gives two entries,
            // "3" gives three, and any other value adds neither the header nor any entries.
            String hasLevel = Util.getInstance().SeniorLevel("107");
            FilterSection filterSection_grading = new FilterSection(true, "账号要求",false,"（低于要求的代练无法加入）");
            if("2".equalsIgnoreCase(hasLevel)||"3".equalsIgnoreCase(hasLevel)){
                filterSections.add(filterSection_grading);
            }
            filterSections.addAll(getRequireData(hasLevel));
        }
    }

    /**
     * Builds the seven rank entries, which start neither selected nor enabled, and then enables
     * only the indexes inside the "min,max" range in code. Example: code "2,5" enables indexes 2
     * to 5; with Segment empty, index 2 is preselected, and with Segment "4", index 4 is.
     */
    private List<FilterSection> getGradingData(String code) {
        List<FilterSection> filterSections = new ArrayList<>();
        DoubleRowFilter d = new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "青铜", "0") ;
        DoubleRowFilter d1 = new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "白银", "1") ;
        DoubleRowFilter d2 = new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "黄金", "2") ;
        DoubleRowFilter d3 = new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "铂金", "3") ;
        DoubleRowFilter d4 = new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "钻石", "4") ;
        DoubleRowFilter d5 = new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "星耀", "5") ;
        DoubleRowFilter d6 = new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "王者", "6") ;
        FilterSection filterSection = new FilterSection(d, false, false);
        FilterSection filterSection1 = new FilterSection(d1, false, false);
        FilterSection filterSection2 = new FilterSection(d2, false, false);
        FilterSection filterSection3 = new FilterSection(d3, false, false);
        FilterSection filterSection4 = new FilterSection(d4, false, false);
        FilterSection filterSection5 = new FilterSection(d5, false, false);
        FilterSection filterSection6 = new FilterSection(d6, false, false);
        filterSections.add(filterSection);
        filterSections.add(filterSection1);
        filterSections.add(filterSection2);
        filterSections.add(filterSection3);
        filterSections.add(filterSection4);
        filterSections.add(filterSection5);
        filterSections.add(filterSection6);
        // Both stay -1 when code is empty or has no comma; then every index is above max and no
        // rank is enabled.
        int min  = -1;
        int max  = -1;
        if(!TextUtils.isEmpty(code)&&code.contains(",")){
            String[] strings = code.split(",");
            try {
                // A split that does not give exactly two parts, such as "1,2,3", also leaves both
                // at -1.
                if(strings!=null&&strings.length==2){
                    min = Integer.parseInt(strings[0]);
                    max = Integer.parseInt(strings[1]);
                }
            }catch (Exception r){
                return filterSections;
            }
            // A reversed range such as "5,2" also returns with no rank enabled.
            if(min>max)return filterSections;
        }
        for(int i=0;i<=filterSections.size()-1;i++){
            if(i<min||i>max)continue;
            // An incoming Segment takes priority; if it is outside the range, nothing in the range
            // is selected, but the range is still enabled.
            if(!TextUtils.isEmpty(Segment)){
                if(Integer.parseInt(Segment)==i){
                    filterSections.get(i).setSelected(true);
                }
            }else if(i==min){
                filterSections.get(i).setSelected(true);
            }
            filterSections.get(i).setCanChoose(true);
        }
        LogUtil.e("双排筛选:"+GsonTools.createGsonString(filterSections));
        return filterSections;
    }

    /**
     * One team-mode entry with code "1". A non-empty TeamMode selects it only if its code matches
     * and it can be chosen; any other TeamMode clears it.
     */
    private List<FilterSection> getModeData() {
        List<FilterSection> filterSections = new ArrayList<>();
        DoubleRowFilter d = new DoubleRowFilter(DOUBLEROWFILTERMODE, "双排", "1") ;
        FilterSection filterSection = new FilterSection(d, true, true);
        filterSections.add(filterSection);
        if(!TextUtils.isEmpty(TeamMode)){
            for(FilterSection filterSection1:filterSections){
                if(filterSection1.isHeader||!filterSection1.t.getCode().equalsIgnoreCase(TeamMode)||!filterSection1.isCanChoose()){
                    filterSection1.setSelected(false);
                    continue;
                }
                filterSection1.setSelected(true);
            }
        }
        return filterSections;
    }

    /**
     * The two area entries have both flags set from ZoneType, so only the area whose code equals
     * ZoneType ("1" or "2") is active; getChoosed never reads this group.
     */
    private List<FilterSection> getAare() {
        List<FilterSection> filterSections = new ArrayList<>();
        DoubleRowFilter d = new DoubleRowFilter(DOUBLEROWFILTERARARE, "扣扣", "1") ;
        DoubleRowFilter d1 = new DoubleRowFilter(DOUBLEROWFILTERARARE, "WX", "2") ;
        FilterSection filterSection = new FilterSection(d, ZoneType.equals("1"), ZoneType.equals("1"));
        FilterSection filterSection1 = new FilterSection(d1, ZoneType.equals("2"), ZoneType.equals("2"));
        filterSections.add(filterSection);
        filterSections.add(filterSection1);
        return filterSections;
    }
    /**
     * Builds the requirement entries for level "2" or "3", with the entry whose code is empty
     * flagged as the default. A LevelLimit other than empty or "1" selects only the enabled entry
     * with that code; for example "3" selects the code-"3" entry and clears the others.
     */
    private List<FilterSection> getRequireData(String code) {
        List<FilterSection> filterSections = new ArrayList<>();
        if("2".equalsIgnoreCase(code)){
            DoubleRowFilter d = new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", "") ;
            DoubleRowFilter d1 = new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练", "2") ;
            FilterSection filterSection = new FilterSection(d, true, true);
            FilterSection filterSection1 = new FilterSection(d1, true, false);
            filterSections.add(filterSection);
            filterSections.add(filterSection1);
        }else if("3".equalsIgnoreCase(code)){
            DoubleRowFilter d = new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", "") ;
            DoubleRowFilter d1 = new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级代练", "2") ;
            DoubleRowFilter d2 = new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级代练", "3") ;
            FilterSection filterSection = new FilterSection(d, true, true);
            FilterSection filterSection1 = new FilterSection(d1, true, false);
            FilterSection filterSection2 = new FilterSection(d2, true, false);
            filterSections.add(filterSection);
            filterSections.add(filterSection1);
            filterSections.add(filterSection2);
        }
        if(!TextUtils.isEmpty(LevelLimit)&&!"1".equalsIgnoreCase(LevelLimit)){
            for(FilterSection filterSection:filterSections){
                if(filterSection.isHeader||!filterSection.isCanChoose()||!filterSection.t.getCode().equalsIgnoreCase(LevelLimit)){
                    filterSection.setSelected(false);
                    continue;
                }
                filterSection.setSelected(true);
            }
        }
        return filterSections;
    }
    /**
     * Copies the code of each selected and enabled entry into Segment, TeamMode or LevelLimit by
     * group id. A group with nothing selected leaves its field at the incoming value.
     */
    private void getChoosed() {
        for(FilterSection filterSection:filterSections){
            if(filterSection.isHeader)continue;
            DoubleRowFilter doubleRowFilter = filterSection.t ;
            if(!filterSection.isSelected()||!filterSection.isCanChoose())continue;
            if(doubleRowFilter.getType()==DOUBLEROWFILTERLEVEL){
                Segment = doubleRowFilter.getCode() ;
            }else if(doubleRowFilter.getType()==DOUBLEROWFILTERMODE){
                TeamMode = doubleRowFilter.getCode() ;
            }else if(doubleRowFilter.getType()==DOUBLEROWFILTERDEMAND){
                LevelLimit = doubleRowFilter.getCode() ;
            }
        }
        // The requirement entry with an empty code leaves LevelLimit empty; the result for type 0
        // keeps it empty, while room requests get "0", which lets createRoom's non-empty check
        // pass.
        if(TextUtils.isEmpty(LevelLimit)){
            LevelLimit = type==0?"":"0" ;
        }
    }
    @Event(value = {R.id.tv_reset, R.id.tv_sure, R.id.ll_filter, R.id.rl_bottom,R.id.tv_create, R.id.ll_left})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                // Tapping the whole filter row toggles the checkbox the same way a direct tap
                // would.
                checkBox.performClick();
                break ;
            case R.id.tv_reset:
                onBackPressed();
                break;
            case R.id.tv_create:
                getChoosed();
                // The game zone is always "0"; the serial number, zone server id and position come
                // from the intent bean, and the fields just refreshed by getChoosed supply rank,
                // mode and requirement.
                createRoom(getRoomTitle(), "0", rankingInentBean.getSerialNo(), rankingInentBean.getZoneServerID(), rankingInentBean.getDoublerowpos(), Segment, TeamMode, LevelLimit);
                MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomCreate");
                break;
            case R.id.ll_left:
                finish() ;
                break;
            case R.id.tv_sure:
                getChoosed();
                // Type 1 has no action here because it uses the create button instead.
                if (type == 0) {
                    setResult(RESULT_OK, new Intent().putExtra("Segment", Segment).putExtra("TeamMode", TeamMode).putExtra("LevelLimit", LevelLimit).putExtra("isGo",checkBox.isChecked()?"1":"0"));
                    onBackPressed();
                }else if (type == 2) {
                   updateRoom() ;
                }
                break;
            case R.id.rl_bottom:
                 onBackPressed();
                break;
            default:
                break;
        }
    }
    /**
     * Refuses the request when any argument is empty, for example when no rank was selected
     * because the range enabled none.
     */
    private void createRoom(String Title, String GameZone, String GameId,String zoneServerID,String doublerowpos,String Level,String TeamMode,String LevelDesc) {
        if (TextUtils.isEmpty(Title) || TextUtils.isEmpty(GameZone) || TextUtils.isEmpty(GameId) || TextUtils.isEmpty(zoneServerID) || TextUtils.isEmpty(doublerowpos)
                 ||TextUtils.isEmpty(Level)||TextUtils.isEmpty(TeamMode)||TextUtils.isEmpty(LevelDesc)) {
            ToastUtils.showShort("创建失败,请退出界面重试");
            return;
        }
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().CreateRoom(Title, GameZone, GameId,zoneServerID,doublerowpos,Level,TeamMode,LevelDesc,canChooseArea), new ProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String roomNo) {
                // An empty room number is ignored, and the screen stays open.
                if(TextUtils.isEmpty(roomNo))return;
                LogUtil.d("创建房间成功");
                // Opens the chat for the new room, passing the publish flag and area, and then
                // closes this screen.
                startActivity(new Intent(DoubleRowFilterActivity.this, DoubleRowChatActivity.class).putExtra("RoomNo", roomNo).putExtra("IsPublish",rankingInentBean.getPublish()).putExtra("ZoneType",ZoneType));
                ToastUtils.showShort("创建房间成功");
                finish();
            }
        }, this), this);
    }
    /**
     * Builds "area prefix + rank name": ZoneType "1" gives the first prefix, any other value the
     * second, and Segment "0" to "6" picks that index of wz_level. For example ZoneType "2" with
     * Segment "3" gives the second prefix plus entry 3, and any other Segment adds an empty
     * string.
     */
    private String getRoomTitle() {
        String[] stringArray = getResources().getStringArray(R.array.wz_level);
        return new StringBuilder().append(ZoneType.equals("1")?"扣扣大区-":"WX大区-").append(
         "0".equalsIgnoreCase(Segment)?stringArray[0]:
                "1".equalsIgnoreCase(Segment)?stringArray[1]:
                        "2".equalsIgnoreCase(Segment)?stringArray[2]:
                                "3".equalsIgnoreCase(Segment)?stringArray[3]:
                                        "4".equalsIgnoreCase(Segment)?stringArray[4]:
                                                "5".equalsIgnoreCase(Segment)?stringArray[5]:
                                                        "6".equalsIgnoreCase(Segment)?stringArray[6]:
                                                        "").toString();
    }
    /**
     * Sends the new title and the selections for RoomNo. Only a reply of 1 returns them as the
     * result and closes the screen; any other reply is only logged.
     */
    private void updateRoom() {
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().UptRoom(RoomNo, getRoomTitle(),Segment,TeamMode,LevelLimit), new ProgressSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer message) {
                LogUtil.d("updateRoom:" + message);
                if (message==1) {
                    setResult(RESULT_OK, new Intent().putExtra("Segment", Segment).putExtra("TeamMode", TeamMode).putExtra("LevelLimit", LevelLimit));
                    onBackPressed();
                }
            }
        }, this), this);
    }
    @Override
    public void onPause() {
        super.onPause();
    }
}
