/*
 * Shows a grid of selectable options for a grouped ranking room (server zone, rank tier and
 * account requirement) and uses the choices in one of three ways: it returns filter values to the
 * caller, creates a new room or updates an existing one. initView copies intent extras into
 * fields, initData builds the sectioned list, and the item click handler keeps at most one option
 * selected per filter type. On confirm, getChoosed copies the selected codes back into Segment,
 * TeamMode and LevelLimit, and clickEvent sends them through setResult, createRoom2, uptRoom or
 * updateRoom depending on type and sourceType. The intent values therefore act both as the initial
 * selection and, after getChoosed, as the output.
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
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowFilter;
import io.dcloud.H514D19D6.activity.doublerow.entity.FilterSection;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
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
 * Describe：创建房间 -- 筛选条件
 */
@ContentView(R.layout.activity_double_row_fliter6)
public class DoubleRowFilterActivity6 extends BaseActivity {

    /**
     * Backing list shared with the adapter, holding section headers and options in display order;
     * initData clears and rebuilds it, and the click handler changes selection flags on its items
     * in place before refreshing the adapter.
     */
    List<FilterSection> filterSections = new ArrayList<>();

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.checkBox)
    CheckBox checkBox;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.tv_reset)
    TextView tvReset;
    @ViewInject(R.id.ordertitle)
    TextView tv_ordertitle;
    @ViewInject(R.id.et_title)
    EditText etTitle;
    @ViewInject(R.id.ll_filter)
    LinearLayout ll_filter;
    @ViewInject(R.id.ll_creat)
    LinearLayout ll_creat;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @ViewInject(R.id.rl_fliter)
    LinearLayout rl_fliter;
    DoubleRowFilterAdapter doubleRowFilterAdapter;
    private String Segment;
    private String TeamMode;
    private String LevelLimit;
    private String isGo;
    /**
     * Type codes stored in each DoubleRowFilter; the click handler deselects by comparing these
     * codes, and getChoosed decides which output field an option writes to by the same comparison.
     */
    private int DOUBLEROWFILTERLEVEL = 0;   //等级
    private int DOUBLEROWFILTERMODE = 1;   //模式
    private int DOUBLEROWFILTERDEMAND = 2;   //报名要求
    private int DOUBLEROWFILTERARARE = 3;   //大区
    /**
     * Read from the DOUBLEROWTYPE extra with default 0; initView switches layouts only for 0 and
     * 1, while the confirm button acts only for 0 and 2.
     */
    private int type;// 0：筛选报名条件，1：创建房间，2：修改房间条件
    private int sourceType;// 来源界面，为1时修改已有房间，不显示"服务器选择"选项
    private RankingInentBean rankingInentBean;
    /**
     * For example "2,4" lets only the tiers at indices 2 to 4 be chosen in getGradingData;
     * createRoom2 refuses to send a request when it is empty.
     */
    private String canChooseArea;// 可选段位区间，格式 "最低,最高"
    private String ordertitle;
    private String RoomNo;
    private String ZoneType = "";
    private String pos1 = "";
    private String gameId;
    private String role = "";
    private String title = "";
    private String roomId = "";

    /**
     * Describe：初始化基础配置
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        addSideslipClose = false;
        // Default 0; only the value 1 changes behaviour: it prefills the title, drops the server
        // section and makes the create button update the room instead.
        sourceType = getIntent().getIntExtra("sourceType", 0);
        if (getIntent() != null) {
            RoomNo = getIntent().getStringExtra("RoomNo");
            rankingInentBean = (RankingInentBean) getIntent().getSerializableExtra("DOUBLEROWBEAN");
            if (rankingInentBean != null) {
                // The range comes from the passed bean, so without DOUBLEROWBEAN it stays null and
                // no tier becomes selectable.
                canChooseArea = getIntent() == null ? "" : rankingInentBean.getDoublerowarea();
                role=rankingInentBean.getRole();
            }


            title = getIntent().getStringExtra("title");
            // When editing an existing room the old name is shown for editing; otherwise the field
            // starts empty.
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
            pos1= getIntent().getStringExtra("pos");
            gameId= getIntent().getStringExtra("gameId");

            ZoneType = getIntent().getStringExtra("ZoneType");
            LogUtil.i("ZoneType：" + ZoneType);
            // Falls back to the bean's title only when no ordertitle extra was given.
            if (TextUtils.isEmpty(ordertitle) && rankingInentBean != null) {
                ordertitle = rankingInentBean.getAllTitle();
            }

            // Any of the three codes that is present but rejected by Util.isNumeric ends the
            // screen at once, since these codes are later matched as numbers and Segment is passed
            // to Integer.parseInt in getGradingData.
            if (((!TextUtils.isEmpty(Segment) && !Util.isNumeric(Segment)) || (!TextUtils.isEmpty(TeamMode) && !Util.isNumeric(TeamMode)) || (!TextUtils.isEmpty(LevelLimit) && !Util.isNumeric(LevelLimit)))) {
                ToastUtils.showShort("未知错误");
                finish();
                return;
            }
        }
        // type must be set before initView below, which branches on it.
        type = getIntent() == null ? 0 : getIntent().getIntExtra("DOUBLEROWTYPE", 0);
        initView();
        recycleview.setLayoutManager(new GridLayoutManager(this, 3));
        doubleRowFilterAdapter = new DoubleRowFilterAdapter(R.layout.item_double_row_filter, R.layout.item_double_row_filter_head, filterSections);
        recycleview.setAdapter(doubleRowFilterAdapter);
        // The list is filled after the adapter already holds a reference to it, so the adapter
        // must be notified on the next line.
        initData();
        doubleRowFilterAdapter.notifyDataSetChanged();

        doubleRowFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header clicks are ignored, and clicking an option that cannot be chosen changes
                // nothing. A choosable option becomes selected and every other option of the same
                // filter type (compared with equals) is cleared, which gives radio-button
                // behaviour per type.
                FilterSection filterSection = filterSections.get(position);
                if (!filterSections.get(position).isHeader) {
                    DoubleRowFilter filter = filterSections.get(position).t;
                    if (filterSection.isCanChoose()) {
                        filterSection.setSelected(true);
                        for (FilterSection filterSection1 : filterSections) {
                            if (!filterSection1.isHeader) {
                                if (filterSection1.t.getType() == filter.getType() && !filterSection1.t.equals(filter)) {
                                    filterSection1.setSelected(false);
                                }

                            }
                        }

                    }


                    // The whole list is refreshed because several items of the clicked type may
                    // have changed state.
                    doubleRowFilterAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void initView() {
        // Type 0 shows the filter bar with the checkbox restored from isGo and hides the create
        // area; type 1 does the reverse; any other type leaves the layout defaults.
        if (type == 0) {
            rl_fliter.setVisibility(View.VISIBLE);
            ll_filter.setVisibility(View.VISIBLE);
            checkBox.setChecked(isGo.equalsIgnoreCase("1"));
            rl_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_20));
            ll_creat.setVisibility(View.GONE);
        } else if (type == 1) {
            ll_filter.setVisibility(View.GONE);
            rl_fliter.setVisibility(View.GONE);
            rl_bottom.setBackgroundColor(getResources().getColor(R.color.white));
            ll_creat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Describe：初始化数据
     */
    private void initData() {
        // Builds the list in order: the server section (skipped when sourceType is 1), the tier
        // section, then the account requirement header and options. The requirement header appears
        // only for levels "2" or "3"; for any other level getRequireData returns an empty list, so
        // neither header nor options show.
        if (filterSections != null) {
            filterSections.clear();
            if (sourceType != 1) {
                FilterSection fr0 = new FilterSection(true, "服务器选择", false, "");
                filterSections.add(fr0);
                filterSections.addAll(getAare());
            }

            FilterSection fr = new FilterSection(true, "选择你的段位", false, "（上分订单的当前段位）");
            filterSections.add(fr);
            filterSections.addAll(getGradingData(canChooseArea));
            String requirement = Util.getInstance().SeniorLevel("107");
            FilterSection fb = new FilterSection(true, "账号要求", false, "（低于要求的上分无法加入）");

            if ("2".equalsIgnoreCase(requirement) || "3".equalsIgnoreCase(requirement)) {
                filterSections.add(fb);
            }
            // Added without a check, since for levels other than "2" and "3" the list is empty.
            filterSections.addAll(getRequireData(requirement));

        }
    }


    /**
     * Builds seven tiers whose codes "0" to "6" equal their list index; this index-equals-code
     * rule lets the loop below compare Segment and the range bounds directly with the index.
     */
    private List<FilterSection> getGradingData(String range) {
        List<FilterSection> grading = new ArrayList<>();
        FilterSection f1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "青铜", "0"), false, false);
        FilterSection f2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "白银", "1"), false, false);
        FilterSection f3 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "黄金", "2"), false, false);
        FilterSection f4 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "铂金", "3"), false, false);
        FilterSection f5 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "钻石", "4"), false, false);
        FilterSection f6 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "星耀", "5"), false, false);
        FilterSection f7 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERLEVEL, "王者", "6"), false, false);

        grading.add(f1);
        grading.add(f2);
        grading.add(f3);
        grading.add(f4);
        grading.add(f5);
        grading.add(f6);
        grading.add(f7);

        // With no valid range both bounds stay -1, so every index fails the check in the loop and
        // no tier becomes choosable.
        int min = -1, max = -1;
        // Parses "min,max": "2,4" gives min 2, max 4. Any other number of parts, a parse failure
        // or min greater than max returns the tiers with none choosable.
        if (!TextUtils.isEmpty(range) && range.contains(",")) {
            String[] strings = range.split(",");
            try {
                if (strings != null && strings.length == 2) {
                    min = Integer.parseInt(strings[0]);
                    max = Integer.parseInt(strings[1]);
                } else return grading;
                if (min > max)//最低段位大于最高段位，不可选择任何段位
                {
                    return grading;
                }
            } catch (Exception e) {
                return grading;
            }
        }

        // Example: range "2,4" with Segment "3" makes indices 2, 3 and 4 choosable and selects 3;
        // with Segment empty, index 2 (the minimum) is selected instead.
        for (int index = 0; index <= grading.size() - 1; index++) {
            if (index < min || index > max)//设置了段位范围
                continue;

            if (!TextUtils.isEmpty(Segment))//当前用户的段位。
            {
                // If the given Segment lies outside the range, no tier is selected even though the
                // range stays choosable.
                if (Integer.parseInt(Segment) == index)
                    grading.get(index).setSelected(true);

            } else//段位为空，默认选中区间最小值
            {
                if (index == min)
                    grading.get(index).setSelected(true);

            }
            grading.get(index).setCanChoose(true);
        }


        return grading;
    }

    /**
     * Builds one mode option with code "1", created selected and choosable; a non-empty TeamMode
     * keeps it selected only when the code matches.
     */
    private List<FilterSection> getModeData() {
        List<FilterSection> grading = new ArrayList<>();
        FilterSection f1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERMODE, "双排", "1"), true, true);
        grading.add(f1);
        if (!TextUtils.isEmpty(TeamMode)) {
            for (FilterSection fs : grading) {
                if (fs.isHeader || !fs.t.getCode().equalsIgnoreCase(TeamMode) || !fs.isCanChoose()) {
                    fs.setSelected(false);
                } else {
                    fs.setSelected(true);
                }
            }
        }
        return grading;
    }

    /**
     * Both flags of each zone option follow ZoneType: with ZoneType "2" only the second option is
     * selected and choosable, so the user cannot switch zones. getChoosed does not read zone
     * options, and ZoneType keeps its intent value.
     */
    private List<FilterSection> getAare() {
        List<FilterSection> grading = new ArrayList<>();
        FilterSection f1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERARARE, "扣扣", "1"), ZoneType.equals("1"), ZoneType.equals("1"));
        FilterSection f2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERARARE, "WX", "2"), ZoneType.equals("2"), ZoneType.equals("2"));
        grading.add(f1);
        grading.add(f2);
        return grading;
    }


    /**
     * "不限" has an empty code and is selected by default; the other levels start unselected.
     */
    private List<FilterSection> getRequireData(String requirement) {
        List<FilterSection> requires = new ArrayList<>();
        FilterSection f1;
        FilterSection f2;
        FilterSection f3;
        if ("2".equalsIgnoreCase(requirement)) {
            f1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", ""), true, true);
            f2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级上分", "2"), true, false);
            requires.add(f1);
            requires.add(f2);
        } else if ("3".equalsIgnoreCase(requirement)) {
            f1 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "不限", ""), true, true);
            f2 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "中级上分", "2"), true, false);
            f3 = new FilterSection(new DoubleRowFilter(DOUBLEROWFILTERDEMAND, "高级上分", "3"), true, false);
            requires.add(f1);
            requires.add(f2);
            requires.add(f3);
        }
        // A preset LevelLimit other than "1" moves the selection: for example "3" selects "高级上分"
        // and clears "不限". An empty value or "1" keeps the default.
        if (!TextUtils.isEmpty(LevelLimit) && !"1".equalsIgnoreCase(LevelLimit)) {
            for (FilterSection fs : requires) {
                if (fs.isHeader || !fs.isCanChoose() || !fs.t.getCode().equalsIgnoreCase(LevelLimit)) {
                    fs.setSelected(false);
                } else {
                    fs.setSelected(true);
                }
            }
        }

        return requires;
    }

    /**
     * Copies the code of each selected, choosable option into the field for its type; a field
     * keeps its intent value when no option of that type is selected, as happens for TeamMode
     * since no mode options are added.
     */
    private void getChoosed() {
        for (FilterSection f : filterSections) {

            if (!f.isHeader) {
                DoubleRowFilter filter = f.t;
                if (f.isSelected() && f.isCanChoose()) {
                    if (filter.getType() == DOUBLEROWFILTERLEVEL) {
                        Segment = filter.getCode();
                    } else if (filter.getType() == DOUBLEROWFILTERMODE) {
                        TeamMode = filter.getCode();
                    } else if (filter.getType() == DOUBLEROWFILTERDEMAND) {
                        LevelLimit = filter.getCode();
                    }
                }
            }
        }
        // An empty LevelLimit (for example when "不限" with code "" is chosen) stays empty for
        // filtering, but becomes "1" when creating or updating a room.
        if (TextUtils.isEmpty(LevelLimit)) {
            if (type == 0)
                LevelLimit = "";
            else
                LevelLimit = "1";
        }


    }


    @Event(value = {R.id.tv_reset, R.id.tv_sure, R.id.iv_back, R.id.tv_cancel, R.id.tv_create, R.id.ll_left, R.id.ll_filter}
            , type = View.OnClickListener.class)
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                // Tapping the whole filter row toggles the checkbox, so the row acts as its label.
                checkBox.performClick();
                break;
            case R.id.tv_sure:
                getChoosed();
                if (type == 0)
                {
                    // Returns the chosen codes and the checkbox state as "1" or "0" to the caller.
                    setResult(RESULT_OK, new Intent().putExtra("Segment", Segment)
                            .putExtra("TeamMode", TeamMode)
                            .putExtra("LevelLimit", LevelLimit)
                            .putExtra("isGo", checkBox.isChecked() ? "1" : "0"));
                    onBackPressed();
                } else if (type == 2) {
                    updateRoom();
                }
                break;

            case R.id.tv_cancel:
            case R.id.tv_reset:
                onBackPressed();
                break;
            case R.id.iv_back:
            case R.id.ll_left:
                onBackPressed();
                break;


            case R.id.tv_create:
                getChoosed();
                if (sourceType == 1) {
                    // Editing an existing room sends the trimmed name and the chosen tier and
                    // requirement.
                    uptRoom(roomId, etTitle.getText().toString().trim(), Util.getUserId() + "", Segment, LevelLimit);
                } else {
                    // New rooms pass the bean's position value in the Role slot and the allowed
                    // tier range from the intent.
                    createRoom2(etTitle.getText().toString(), rankingInentBean.getSerialNo(), rankingInentBean.getZoneServerID()
                            , Util.getUserId() + "", rankingInentBean.getGameID(),
                            rankingInentBean.getDoublerowpos(), canChooseArea, Segment, LevelLimit);
                    // The analytics event is logged right after the request is submitted, before
                    // any server result arrives.
                    MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomCreate");
                }
                break;


        }


    }


    /**
     * Refuses to send a request when any of the eight values is empty. On a non-empty room number
     * it opens DoubleRowChatActivity and closes this screen; an empty reply leaves the screen open
     * without a message.
     */
    private void createRoom(String title, String ZoneSerialNo, String ZoneID, String UserID, String GameID
            , String Role, String MinDan, String MinRank) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(ZoneSerialNo) || TextUtils.isEmpty(ZoneID) || TextUtils.isEmpty(UserID)
                || TextUtils.isEmpty(GameID) || TextUtils.isEmpty(Role) || TextUtils.isEmpty(MinDan) || TextUtils.isEmpty(MinRank)) {
            ToastUtils.showShort("创建失败,请退出界面重试");
            return;
        }
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().CreateRoom(title, ZoneSerialNo, ZoneID
                , UserID, GameID, Role, MinDan, MinRank, canChooseArea), new ProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String roomNo) {
                if (!TextUtils.isEmpty(roomNo)) {
                    LogUtil.d("创建房间成功");
                    startActivity(new Intent(DoubleRowFilterActivity6.this, DoubleRowChatActivity.class)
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
     * Requires all nine values, including the tier range, to be non-empty. A missing title gets
     * its own prompt, while any other gap shows a generic failure message.
     */
    private void createRoom2(String title, String ZoneSerialNo, String ZoneID, String UserID, String GameID
            , String Role, String canChooseArea, String MinDan, String MinRank) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(ZoneSerialNo) || TextUtils.isEmpty(UserID) || TextUtils.isEmpty(ZoneID)
                || TextUtils.isEmpty(Role) || TextUtils.isEmpty(MinDan) || TextUtils.isEmpty(GameID) || TextUtils.isEmpty(MinRank) || TextUtils.isEmpty(canChooseArea)) {
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showShort("请输入要创建的房间名");
            } else {
                ToastUtils.showShort("创建失败,请退出界面重试");
            }
            return;
        }
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().CreateRoom2(title, ZoneSerialNo, ZoneID
                , UserID, GameID, Role, canChooseArea, MinDan, MinRank), new ProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String roomNo) {
                // Only a non-empty room number counts as success; the chat screen then receives
                // the bean and the intent values it needs, and this screen closes.
                if (!TextUtils.isEmpty(roomNo)) {

                    startActivity(new Intent(DoubleRowFilterActivity6.this, DoubleRowChatActivity2.class)
                            .putExtra("RoomNo", roomNo)
                            .putExtra("IsPublish", rankingInentBean.getPublish())
                            .putExtra("OperationType", "1")
                            .putExtra("type", "1")
                            .putExtra("pos", pos1)
                            .putExtra("role",role)
                            .putExtra("title", title)
                            .putExtra("gameId", gameId)
                            .putExtra("SerialNo", rankingInentBean.getSerialNo())
                            .putExtra("DOUBLEROWBEAN", rankingInentBean)
                            .putExtra("ZoneType", ZoneType));

                    ToastUtils.showShort("创建房间成功");
                    finish();
                }
            }
        }, this), this);
    }

    /**
     * Sends the changes through Http.uptRoom2 and parses the reply as JSON. Only ReturnCode 1
     * returns the current title to the caller and closes the screen; any other code or malformed
     * JSON leaves it open.
     */
    public void uptRoom(String DoublerowRoomId, String RoomName, String userId, String MinDan, String MinRank) {
        Http.uptRoom2(DoublerowRoomId, RoomName, userId, MinDan, MinRank, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("ReturnCode");
                        if (code == 1) {
                            // Reuses the incoming intent as the result, so the caller gets back
                            // its original extras plus the new title.
                            Intent intent = getIntent();
                            intent.putExtra("title", etTitle.getText().toString());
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
     * Builds a name from the zone prefix and the tier name: ZoneType "2" with Segment "4" gives
     * "WX大区-" followed by wz_level[4]. Any ZoneType other than "1" uses the WX prefix, and a
     * Segment outside "0" to "6" leaves only the prefix.
     */
    private String getRoomTitle() {
        String[] wz_level = getResources().getStringArray(R.array.wz_level);
        String segment = ZoneType.equals("1") ? "扣扣大区-" : "WX大区-";
        if ("0".equalsIgnoreCase(Segment)) {
            segment += wz_level[0];
        } else if ("1".equalsIgnoreCase(Segment)) {
            segment += wz_level[1];
        } else if ("2".equalsIgnoreCase(Segment)) {
            segment += wz_level[2];
        } else if ("3".equalsIgnoreCase(Segment)) {
            segment += wz_level[3];
        } else if ("4".equalsIgnoreCase(Segment)) {
            segment += wz_level[4];
        } else if ("5".equalsIgnoreCase(Segment)) {
            segment += wz_level[5];
        } else if ("6".equalsIgnoreCase(Segment)) {
            segment += wz_level[6];
        }
        return segment;
    }

    private void updateRoom() {
        // Sends the room number, the generated title and the three chosen codes. A reply of 1
        // returns those codes to the caller and closes the screen; any other value leaves the
        // screen open.
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().UptRoom(RoomNo, getRoomTitle(), Segment, TeamMode, LevelLimit)
                , new ProgressSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        LogUtil.d("updateRoom:" + integer);
                        if (integer == 1) {
                            setResult(RESULT_OK, new Intent().putExtra("Segment", Segment)
                                    .putExtra("TeamMode", TeamMode)
                                    .putExtra("LevelLimit", LevelLimit));


                            onBackPressed();
                        }
                    }
                }, this)
                , this);
    }

    /**
     * Describe：关闭页面切换动画
     */
    @Override
    public void onPause() {
        super.onPause();
        // Turns off the transition animation when this screen is left.
        overridePendingTransition(0, 0);
    }


    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Override
    protected void setListener() {

    }

}
