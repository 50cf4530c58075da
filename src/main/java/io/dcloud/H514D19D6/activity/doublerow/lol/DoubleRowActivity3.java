/*
 * Shows a paged list of two-player rooms for one game zone and lets the user filter the list,
 * enter a room, quick-join one or go on to create one. On launch, initView reads a serialized bean
 * from the intent and derives default team mode and segment from it, then builds the title and
 * list. The base class pulls each page through getObservable and hands the results back to
 * onRefreshComplete or onLoadMoreComplete. The filter screen is opened with request code 1007, and
 * its result rewrites the filter fields and sets hasFiltered, so later page requests carry the
 * full filter. Room entry and quick join call the server and route on what it returns.
 */
package io.dcloud.H514D19D6.activity.doublerow.lol;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BasePageListActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRowAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.BaseResponse;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
import io.dcloud.H514D19D6.listener.CustomClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_double_row2)
public class DoubleRowActivity3 extends BasePageListActivity<DoubleRowList> {

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Built in initRecyclerView around doubleRowLists. Every later list update mutates that same
     * list object and then notifies this adapter.
     */
    DoubleRowAdapter doubleRowAdapter;

    @ViewInject(R.id.btn_left)
    ImageView btn_left;
    @ViewInject(R.id.tv_create)
    TextView tv_create;
    @ViewInject(R.id.tv_goto)
    TextView tv_goto;
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;
    @ViewInject(R.id.left_tip)
    TextView left_tip;

    private TextView tv_empty;

    /**
     * Filter value sent with every page request. It starts as "0" and is replaced only by the
     * filter screen's result.
     */
    private String isGo;

    /**
     * Team mode sent with list requests. The filter screen's result can change it, unlike
     * TeamModeFilter.
     */
    private String TeamMode;
    private String LevelLimit;
    /**
     * Also used as an index into the lol_level string array for the title, so it must parse as a
     * valid index.
     */
    private String Segment;
    @ViewInject(R.id.tv_title)
    TextView title;

    /**
     * Fixed at "1" here. It is passed to the adapter as an int and to both filter launches.
     */
    private String ZoneType = "1";
    @ViewInject(R.id.tv_right)
    TextView tv_right;

    /**
     * Backing list of the adapter. It is cleared and refilled in place on refresh, never
     * reassigned.
     */
    List<DoubleRowList> doubleRowLists = new ArrayList<>();
    private String GameID = "100";
    private String pos;
    private String ZoneServer;

    private String orderTitle = "";
    private RankingInentBean rankingInentBean;
    /**
     * Team mode used for room entry and quick join. It is derived only from the launch title, so
     * later filter changes do not affect it.
     */
    private String TeamModeFilter = "1";
    private String canChooseArea;
    /**
     * False until a filter result arrives. It switches getObservable from the reduced request to
     * the full one.
     */
    private boolean hasFiltered;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for the QuickJoinToast subscriber below. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Must run before initTitle and initRecyclerView, because both parse Segment and pos,
        // which are set here.
        getIntentData();
        initTitle();
        initRecyclerView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            rankingInentBean = (RankingInentBean) intent.getSerializableExtra("DOUBLEROWBEAN");
            ZoneServer = rankingInentBean.getDoublerowtitle();
            GameID = rankingInentBean.getGameID();
            pos = rankingInentBean.getDoublerowpos();
            orderTitle = rankingInentBean.getAllTitle();
            canChooseArea = rankingInentBean.getDoublerowarea();
            LogUtil.e("ordertitle:" + orderTitle);
            // The mode is "2" when the title contains 灵活 and "1" otherwise, including when the
            // title is null. TeamMode below applies the same rule.
            TeamModeFilter = orderTitle != null && orderTitle.contains("灵活") ? "2" : "1";
        }
        //设置默认段位筛选
        if (!TextUtils.isEmpty(canChooseArea) && canChooseArea.contains(",")) {
            String[] strings = canChooseArea.split(",");
            if (strings != null) {
                try {
                    if (strings.length == 2) {
                        Segment = strings[0];
                    } else {
                        Segment = "0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Segment = "0";
        }

        TeamMode = orderTitle != null && orderTitle.contains("灵活") ? "2" : "1";
        LevelLimit = "";
        isGo = "0";
    }

    /**
     * Switches the title bar between two states. In the cancel state, used while the create flow
     * is open, the right button and back arrow are hidden and a plain text label is shown. In the
     * normal state, onResume restores the back arrow and resets the filter button from the
     * highlight colour set on click.
     */
    private void changeTitleBack(boolean isCancel) {
        if (isCancel) {
            tv_right.setVisibility(View.GONE);
            btn_left.setVisibility(View.GONE);
            left_tip.setText("取消");
            left_tip.setVisibility(View.VISIBLE);
            // Clears any icons on the label so only the text shows.
            left_tip.setCompoundDrawables(null, null, null, null);
        } else {
            left_tip.setVisibility(View.GONE);
            btn_left.setVisibility(View.VISIBLE);
            tv_right.setTextColor(getResources().getColor(R.color.text_color_content));
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onRefreshComplete(List<DoubleRowList> data) {
        // A refresh replaces the whole list, while onLoadMoreComplete below only appends.
        doubleRowLists.clear();
        doubleRowLists.addAll(data);
        LogUtil.e(doubleRowLists.toString());

        // The area string is re-pushed to the adapter before each notify.
        doubleRowAdapter.setCanChooseArea(canChooseArea);
        doubleRowAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadMoreComplete(List<DoubleRowList> data) {
        doubleRowLists.addAll(data);

        doubleRowAdapter.setCanChooseArea(canChooseArea);
        doubleRowAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        hasFiltered = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Observable getObservable() {

        // Before any filter has been applied, pos, Segment and LevelLimit are sent as empty
        // strings, so the default segment derived at launch does not narrow the first pages. Once
        // hasFiltered is set, all three are sent. TeamMode, isGo, the area string and the page
        // index from the base class are sent in both branches.
        if (!hasFiltered) {
            return io.dcloud.H514D19D6.http.Observable.getInstance().GetRoomPageList(GameID, getCurrPageIndex(), "0",
                    rankingInentBean.getZoneServerID(), "", canChooseArea,
                    "", TeamMode, "", isGo);
        } else {
            return io.dcloud.H514D19D6.http.Observable.getInstance().GetRoomPageList(GameID, getCurrPageIndex(), "0",
                    rankingInentBean.getZoneServerID(), pos, canChooseArea,
                    Segment, TeamMode, LevelLimit, isGo);
        }
    }

    @Override
    public TextView getEmtyView() {
        // The footer label created in initRecyclerView, handed to the base class.
        return tv_empty;
    }

    @Override
    public BGARefreshLayout getBGARefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected void setListener() {
        tv_goto.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomQuickEnter");
                // Asks the server for a room to join. The result is a room number string.
                BaseObserverHelper.getInstance().toSubscribe(io.dcloud.H514D19D6.http.Observable.getInstance().QuicklyJoin(TeamModeFilter, GameID, rankingInentBean.getSerialNo(), pos, canChooseArea, Segment), new ProgressSubscriber(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String roomNo) {
                        // A non-empty room number opens the chat screen directly. An empty one
                        // offers the create flow instead, and confirming simulates a tap on the
                        // create button so its listener runs.
                        if (!TextUtils.isEmpty(roomNo)) {
                            LogUtil.d("进入房间成功");
                            startActivity(new Intent(DoubleRowActivity3.this, DoubleRowChatActivity.class)
                                    .putExtra("RoomNo", roomNo)
                                    .putExtra("IsPublish", rankingInentBean.getPublish())
                            );
                        } else {
                            new MyDialogHint<String>().create(1, 12, "没有可加入双排！", "取消", "创建双排")
                                    .setmGravity(Gravity.CENTER)
                                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                        @Override
                                        public void dialogconfirm(int type, Object listBeen) {
                                            tv_create.performClick();
                                        }

                                        @Override
                                        public void dialogCancel(int type, Object listBeen) {

                                        }
                                    })
                                    .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        }
                    }
                }, DoubleRowActivity3.this), DoubleRowActivity3.this);
            }

            @Override
            protected void onFastClick() {

            }
        });
        tv_create.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The title bar is switched to the cancel state before the filter screen opens.
                // onResume switches it back when this screen returns.
                changeTitleBack(true);

                // Uses the same request code 1007 as the filter button but passes type 1. A result
                // from this screen is therefore handled by onActivityResult exactly like a filter
                // result.
                startActivityForResult(new Intent(DoubleRowActivity3.this, DoubleRowFilterActivity.class)
                                .putExtra("DOUBLEROWBEAN", rankingInentBean)
                                .putExtra("DOUBLEROWTYPE", 1)
                                .putExtra("ordertitle", orderTitle)
                                .putExtra("ZoneServer", ZoneServer)
                                .putExtra("GameID", GameID)
                                .putExtra("ZoneType", ZoneType)
                        , 1007);
                overridePendingTransition(0, 0);
            }

            @Override
            protected void onFastClick() {

            }
        });

    }

    private void initTitle() {
        title.setText(getRoomTitle());
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("筛选");
    }

    private String getRoomTitle() {
        String[] pos_lol = getResources().getStringArray(R.array.lol_level);
        // The title is the zone text plus the lol_level entry at the Segment index. For example,
        // Segment "2" gives the zone text, a dash and the third array entry.
        return ZoneServer + "-" + pos_lol[Integer.parseInt(Segment)];
    }

    private void initRecyclerView() {


        // pos is parsed as an int here, so it must be a numeric string from the launch bean.
        doubleRowAdapter = new DoubleRowAdapter(R.layout.item_double_row, doubleRowLists, Integer.parseInt(pos), GameID);
        doubleRowAdapter.setZooneType(Integer.parseInt(ZoneType));
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(doubleRowAdapter);

        // The footer holds the end-of-list label. It starts hidden and is exposed to the base
        // class through getEmtyView.
        View foot = View.inflate(this, R.layout.layout_foot, null);

        doubleRowAdapter.addFooterView(foot);
        tv_empty = (TextView) foot.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多数据了");
        tv_empty.setVisibility(View.GONE);
        recycleview.addOnScrollListener(recyclerViewListener);

        doubleRowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter displays.
                DoubleRowList doubleRowList = doubleRowLists.get(position);

                if (doubleRowList != null) {
                    enterRoom(GameID, doubleRowList.getRoomno(), rankingInentBean.getSerialNo(), pos, canChooseArea, Segment);
                }
            }
        });

    }

    /**
     * Asks the server to join a specific room, then acts on the numeric return code.
     */
    private void enterRoom(String gameId, String roomNo, String serialNo, String pos, String canChooseArea, String segment) {
        BaseObserverHelper.getInstance().toSubscribe(io.dcloud.H514D19D6.http.Observable.getInstance().GoRoom(TeamModeFilter, gameId, roomNo, serialNo, pos, canChooseArea, segment), new ProgressSubscriber(new SubscriberOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // 1、7进入成功；5人数已满；6重新加载列表
                LogUtil.e("baseResponse:" + baseResponse);
                // A null response is ignored without any message.
                if (baseResponse == null) return;
                int returnCode = baseResponse.getReturnCode();
                switch (returnCode) {
                    case 1:
                    case 7:
                        LogUtil.d("进入房间成功");
                        startActivity(new Intent(DoubleRowActivity3.this, DoubleRowChatActivity.class)
                                .putExtra("RoomNo", roomNo)
                                .putExtra("IsPublish", rankingInentBean.getPublish())
                        );
                        break;
                    case 6:
                        // Code 6 refreshes the list, so rooms that have changed on the server are
                        // reloaded.
                        reLoadData();
                        break;
                    case 5:
                        // Code 5 uses a fixed room-full message, and confirming the dialog falls
                        // back to quick join by tapping tv_goto.
                        new MyDialogHint<String>()
                                .create(1, 11,
                                        "人数已满，无法加入双排！", "取消", "快速加入")
                                .setmGravity(Gravity.CENTER)
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int type, Object listBeen) {
                                        tv_goto.performClick();
                                    }

                                    @Override
                                    public void dialogCancel(int type, Object listBeen) {

                                    }
                                })
                                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        break;
                    case 4:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        // These codes show the server's own message in the same quick-join dialog
                        // as code 5.
                        new MyDialogHint<String>()
                                .create(1, 11,
                                        baseResponse.getMessage(), "取消", "快速加入")
                                .setmGravity(Gravity.CENTER)
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int type, Object listBeen) {
                                        tv_goto.performClick();
                                    }

                                    @Override
                                    public void dialogCancel(int type, Object listBeen) {

                                    }
                                })
                                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        break;
                    default:
                        // Any other code, including ones not listed above, only shows the server
                        // message as a toast.
                        ToastUtils.showShort(baseResponse.getMessage());
                        break;
                }
            }
        }, this), this);
    }

    /**
     * Click handler bound through xUtils for the listed view ids. Only back, scroll-to-top and
     * filter have cases here.
     */
    @Event({R.id.ll_left, R.id.rl_top, R.id.tv_right, R.id.tv_goto, R.id.tv_create})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.rl_top:
                recycleview.smoothScrollToPosition(0);
                break;

            case R.id.tv_right:
                MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomFilter");
                // Highlights the filter button while the filter screen is open. onResume resets
                // the colour through changeTitleBack.
                tv_right.setTextColor(getResources().getColor(R.color.text_color_blue));

                // Passes the current filter values so the filter screen can start from them. Type
                // 0 separates this launch from the create flow.
                startActivityForResult(new Intent(DoubleRowActivity3.this, DoubleRowFilterActivity.class)
                                .putExtra("DOUBLEROWBEAN", rankingInentBean)
                                .putExtra("Segment", Segment)
                                .putExtra("TeamMode", TeamMode)
                                .putExtra("LevelLimit", LevelLimit)
                                .putExtra("isGo", isGo)
                                .putExtra("ZoneType", ZoneType)
                                .putExtra("ordertitle", orderTitle)
                                .putExtra("GameID", GameID)
                                .putExtra("ZoneServer", ZoneServer)
                                .putExtra("DOUBLEROWTYPE", 0)
                        , 1007);
                overridePendingTransition(0, 0);
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        changeTitleBack(false);
    }


    @Subscriber(tag = "QuickJoinToast")
    private void QuickJoinToast(int status) {
        String msg = "无法加入双排！";
        if (status == 5) {
            msg = "人数已满，无法加入双排！";
        } else if (status == 6) {
            msg = "房间不存在，无法加入双排！";
        }
        ToastUtils.showShort(msg);
    }

    /**
     * 第一个可见项超过1时显示回到顶部按钮
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                toTop.setVisibility(first > 1 ? View.VISIBLE : View.GONE);
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //筛选
        if (requestCode == 1007 && resultCode == RESULT_OK) {
            if (data != null) {
                // Each value is overwritten with whatever the result carries. The title below
                // parses the new Segment again.
                Segment = data.getStringExtra("Segment");
                TeamMode = data.getStringExtra("TeamMode");
                LevelLimit = data.getStringExtra("LevelLimit");
                isGo = data.getStringExtra("isGo");
                // From here on, getObservable sends the full filter.
                hasFiltered = true;
                title.setText(getRoomTitle());

                doubleRowAdapter.setCanChooseArea(canChooseArea);
                doubleRowAdapter.notifyDataSetChanged();
                // Reloads the list from the first page using the new filter values.
                reLoadData();
            }
        }
    }

}
