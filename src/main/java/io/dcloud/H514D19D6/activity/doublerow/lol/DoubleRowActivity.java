/*
 * Shows a paged, pull-to-refresh list of double-queue rooms for one game zone, from which the user
 * can enter a room, quick-join one, create one or filter the list. The bean passed in the
 * launching intent supplies zone, game, position and area, and getIntentData turns these into
 * Segment and TeamMode before initTitle and initRecyclerView parse them as integers. getObservable
 * builds each page request; it sends the unfiltered form until onActivityResult receives filter
 * values, sets hasFiltered and reloads. Room entry results branch on the return code into opening
 * the chat screen, reloading, or dialogs whose confirm button fires tv_goto (quick join). An empty
 * quick-join result in turn offers tv_create (create room).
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

import androidx.annotation.Nullable;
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

@ContentView(R.layout.activity_double_row)
public class DoubleRowActivity extends BasePageListActivity<DoubleRowList> {

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;
    @ViewInject(R.id.btn_left)
    ImageView btn_left;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_title)
    TextView title;
    DoubleRowAdapter doubleRowAdapter;
    /**
     * Same list instance the adapter is built with, so it is only cleared and refilled in place;
     * replacing it would leave the adapter showing a stale list.
     */
    List<DoubleRowList> doubleRowLists = new ArrayList<>();
    private String ZoneServer;//区服名称
    /**
     * Parsed as an int for the adapter and forwarded to both launches of the filter screen;
     * nothing here changes it.
     */
    private String ZoneType = "1";
    private String GameID = "100";  //游戏ID
    private String Segment;    //段位
    private String TeamMode;
    private String LevelLimit;   //等级限制
    private String isGo;
    private RankingInentBean rankingInentBean;
    /**
     * Must hold an integer string, because initRecyclerView parses it for the adapter; sent only
     * in filtered requests, quick join and room entry.
     */
    private String pos;
    /**
     * Comma-separated area value sent with every request; getIntentData takes Segment from its
     * first part.
     */
    private String canChooseArea;
    private String orderTitle = "";
    /**
     * Team mode for quick join and room entry; fixed from the title at start, unlike TeamMode,
     * which the filter screen can replace.
     */
    private String TeamModeFilter = "1";

    /**
     * Comes from the inflated footer in initRecyclerView, not from view injection.
     */
    private TextView tv_empty;
    @ViewInject(R.id.tv_goto)
    TextView tv_goto;
    @ViewInject(R.id.left_tip)
    TextView left_tip;
    @ViewInject(R.id.tv_create)
    TextView tv_create;


    /**
     * False until the filter screen returns OK; selects which parameter set getObservable sends.
     */
    private boolean hasFiltered;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets the tagged QuickJoinToast method receive events; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // Must run before initTitle and initRecyclerView, since those parse Segment and pos as
        // integers.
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
            // A title containing "灵活" gives "2"; any other title, or a null one, gives "1".
            TeamModeFilter = orderTitle != null && orderTitle.contains("灵活") ? "2" : "1";
        }
        // Segment comes from the first of exactly two comma-separated parts, e.g. "3,5" gives "3".
        // A comma with any other part count also gives "0". No comma gives "0". initTitle
        // parses Segment as an index, so it must be set to a number by this point.
        if (!TextUtils.isEmpty(canChooseArea)&&canChooseArea.contains(",")){
            String [] str =canChooseArea.split(",");
            if (str!=null){
                try {
                    if (str.length==2){
                        Segment =str[0];
                    } else {
                        Segment = "0";
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }else {
            Segment = "0";
        }
        // Same rule as TeamModeFilter, but the filter screen may overwrite this value later.
        TeamMode = orderTitle != null && orderTitle.contains("灵活") ? "2" : "1"; //设置默认值
        // LevelLimit and isGo start at these defaults and are passed to the filter screen, which
        // can send back new values.
        LevelLimit = "";
        isGo = "0";
    }

    /**
     * With true, hides the back icon and the filter button and shows a plain "取消" label, used
     * while the create screen opens; with false (from onResume) restores them and resets the
     * filter button colour set when it was tapped.
     */
    private void changeTitleBack(boolean close) {
        if (close) {
            tv_right.setVisibility(View.GONE);
            btn_left.setVisibility(View.GONE);
            left_tip.setText("取消");
            left_tip.setVisibility(View.VISIBLE);
            left_tip.setCompoundDrawables(null, null, null, null);
        } else {
            left_tip.setVisibility(View.GONE);
            btn_left.setVisibility(View.VISIBLE);
            tv_right.setTextColor(getResources().getColor(R.color.text_color_content));
            tv_right.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRefreshComplete(List<DoubleRowList> objects) {
        // Refresh replaces the whole list, while onLoadMoreComplete only appends the next page.
        doubleRowLists.clear();
        doubleRowLists.addAll(objects);
        LogUtil.e(doubleRowLists.toString());
        // The adapter is given canChooseArea again on every refresh, load-more and filter result.
        doubleRowAdapter.setCanChooseArea(canChooseArea);
        doubleRowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete(List<DoubleRowList> objects) {

        doubleRowLists.addAll(objects);
        doubleRowAdapter.setCanChooseArea(canChooseArea);
        doubleRowAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the filter flag so a later instance of this screen starts with the unfiltered
        // request.
        hasFiltered = false;

    }

    @Override
    public Observable getObservable() {
        // Unfiltered form sends empty pos, Segment and LevelLimit but still sends TeamMode and
        // isGo; for example, before filtering, with isGo "0" the request carries "" for those
        // three and "0" for isGo.
        if (!hasFiltered) {
            return io.dcloud.H514D19D6.http.Observable.getInstance().GetRoomPageList(GameID, getCurrPageIndex(), "0", rankingInentBean.getZoneServerID(), "", canChooseArea, "", TeamMode, "", isGo);

        } else {
            return io.dcloud.H514D19D6.http.Observable.getInstance().GetRoomPageList(GameID, getCurrPageIndex(), "0", rankingInentBean.getZoneServerID(), pos, canChooseArea, Segment, TeamMode, LevelLimit, isGo);

        }
    }

    @Override
    public TextView getEmtyView() {
        return tv_empty;
    }

    @Override
    public BGARefreshLayout getBGARefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected void setListener() {

        // Quick join asks the server for a room number; a non-empty number opens the chat screen,
        // and an empty one shows a dialog that offers room creation instead.
        tv_goto.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomQuickEnter");
                BaseObserverHelper.getInstance().toSubscribe(io.dcloud.H514D19D6.http.Observable.getInstance().QuicklyJoin(TeamModeFilter, GameID, rankingInentBean.getSerialNo(), pos, canChooseArea, Segment), new ProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String roomNo) {
                        if (!TextUtils.isEmpty(roomNo)) {
                            LogUtil.d("进入房间成功");
                            startActivity(new Intent(DoubleRowActivity.this, DoubleRowChatActivity.class)
                                    .putExtra("RoomNo", roomNo)
                                    .putExtra("IsPublish", rankingInentBean.getPublish())
                            );
                        } else {
                            new MyDialogHint<>().create(1, 12, "没有可加入双排！", "取消", "创建双排")
                                    .setmGravity(Gravity.CENTER)
                                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                        @Override
                                        public void dialogconfirm(int code, Object param) {
                                            // Reuses the create button's listener, so the title
                                            // bar change and filter-screen launch happen exactly
                                            // as on a direct tap.
                                            tv_create.performClick();
                                        }

                                        @Override
                                        public void dialogCancel(int code, Object param) {

                                        }
                                    }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        }
                    }
                }, DoubleRowActivity.this), DoubleRowActivity.this);
            }

            @Override
            protected void onFastClick() {

            }
        });

        tv_create.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                changeTitleBack(true);
                // Create mode uses the same request code 1007 as filtering and differs only by
                // DOUBLEROWTYPE 1, so a returned result is handled by the same branch in
                // onActivityResult.
                startActivityForResult(new Intent(DoubleRowActivity.this, DoubleRowFilterActivity.class)
                        .putExtra("DOUBLEROWBEAN", rankingInentBean)
                        .putExtra("DOUBLEROWTYPE", 1)
                        .putExtra("ordertitle", orderTitle)
                        .putExtra("ZoneServer", ZoneServer)
                        .putExtra("GameID", GameID)
                        .putExtra("ZoneType", ZoneType), 1007);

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
        String[] lol_title_list = getResources().getStringArray(R.array.lol_level);
        // Segment indexes the lol_level array, so it must parse as an int inside the array's
        // bounds; for example, Segment "3" gives the zone name, a dash and element 3.
        return ZoneServer + "-" + lol_title_list[Integer.parseInt(Segment)];
    }

    private void initRecyclerView() {

        // pos and ZoneType are converted here, so both must hold integer strings by this point.
        doubleRowAdapter = new DoubleRowAdapter(R.layout.item_double_row, doubleRowLists, Integer.parseInt(pos), GameID);
        doubleRowAdapter.setZooneType(Integer.parseInt(ZoneType));
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleview.setAdapter(doubleRowAdapter);
        // Footer holds the "no more data" text, hidden at first and handed to the base class
        // through getEmtyView.
        View view = View.inflate(this, R.layout.layout_foot, null);
        doubleRowAdapter.addFooterView(view);
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多数据了");
        tv_empty.setVisibility(View.GONE);
        recycleview.addOnScrollListener(recyclerViewListener);

        doubleRowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the shared list directly; a null entry skips the room request.
                DoubleRowList doubleRowList = doubleRowLists.get(position);
                if (doubleRowList != null) {
                    enterRoom(GameID, doubleRowList.getRoomno(), rankingInentBean.getSerialNo(), pos, canChooseArea, Segment);
                }
            }
        });


    }

    private void enterRoom(String gameID, String roomNo, String serialNo, String pos, String area, String segment) {
        // Room entry result is dispatched on the return code; a null response does nothing.
        BaseObserverHelper.getInstance().toSubscribe(io.dcloud.H514D19D6.http.Observable.getInstance().GoRoom(TeamModeFilter, gameID, roomNo, serialNo, pos, area, segment), new ProgressSubscriber<BaseResponse>(new SubscriberOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                LogUtil.e("baseResponse:" + baseResponse);
                if (baseResponse == null) return;
                switch (baseResponse.getReturnCode()) {
                    // Codes 1 and 7 both open the chat screen for the tapped room number.
                    case 1:
                    case 7:
                        LogUtil.d("进入房间成功");
                        startActivity(new Intent(DoubleRowActivity.this, DoubleRowChatActivity.class).putExtra("RoomNo", roomNo)
                                .putExtra("IsPublish", rankingInentBean.getPublish())
                        );
                        break;
                    case 6://房间不存在
                        // Code 6 reloads the list so the vanished room drops out.
                        reLoadData();
                        break;
                    case 5:
                        // Code 5 shows a fixed full-room message whose confirm button runs quick
                        // join through tv_goto.
                        new MyDialogHint<>().create(1, 11, "人数已满，无法加入双排！", "取消", "快速加入")
                                .setmGravity(Gravity.CENTER)
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int code, Object param) {
                                        tv_goto.performClick();
                                    }

                                    @Override
                                    public void dialogCancel(int code, Object param) {

                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    // Codes 4 and 9 to 13 show the server's own message, with the same quick-join
                    // option as code 5.
                    case 4:
                        new MyDialogHint<>().create(1, 11, baseResponse.getMessage(), "取消", "快速加入")
                                .setmGravity(Gravity.CENTER)
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int code, Object param) {
                                        tv_goto.performClick();
                                    }

                                    @Override
                                    public void dialogCancel(int code, Object param) {

                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        break;
                    default:
                        // Every other code only shows the server message as a toast.
                        ToastUtils.showShort(baseResponse.getMessage());
                        break;


                }
            }
        }, DoubleRowActivity.this), DoubleRowActivity.this);
    }

    /**
     * xUtils binds these three view ids to this method as click handlers.
     */
    @Event(value = {R.id.tv_right, R.id.rl_top, R.id.ll_left}, type = View.OnClickListener.class)
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomFilter");
                // Filter button turns blue while the filter screen is open; onResume sets it back
                // through changeTitleBack(false).
                tv_right.setTextColor(getResources().getColor(R.color.text_color_blue));
                // Filter mode (DOUBLEROWTYPE 0) passes the current filter values so the filter
                // screen can start from them.
                startActivityForResult(new Intent(DoubleRowActivity.this, DoubleRowFilterActivity.class)
                        .putExtra("DOUBLEROWBEAN", rankingInentBean)
                        .putExtra("Segment", Segment)
                        .putExtra("TeamMode", TeamMode)
                        .putExtra("LevelLimit", LevelLimit)
                        .putExtra("isGo", isGo)
                        .putExtra("ZoneType", ZoneType)
                        .putExtra("ordertitle", orderTitle)
                        .putExtra("GameID", GameID)
                        .putExtra("ZoneServer", ZoneServer)
                        .putExtra("DOUBLEROWTYPE", 0), 1007);
                overridePendingTransition(0, 0);
                break;
            case R.id.rl_top:
                recycleview.smoothScrollToPosition(0);
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        changeTitleBack(false);
    }

    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // Back-to-top button appears only once the first visible item is past position 1;
                // for example, position 2 shows it and position 1 hides it.
                toTop.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
            }
        }
    };


    @Subscriber(tag = "QuickJoinToast")
    private void QuickJoinToast(int whichCode) {
        String mes = "无法加入双排！";
        if (whichCode == 5) {
            mes = "人数已满，无法加入双排！";
        } else if (whichCode == 6) {
            mes = "房间不存在，无法加入双排！";
        }

        ToastUtils.showShort(mes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is handled; a cancelled filter leaves every parameter and
        // the list unchanged.
        if (requestCode == 1007 && resultCode == RESULT_OK && data != null) {
            Segment = data.getStringExtra("Segment");
            TeamMode = data.getStringExtra("TeamMode");
            LevelLimit = data.getStringExtra("LevelLimit");
            isGo = data.getStringExtra("isGo");
            // From here on getObservable sends pos, Segment and LevelLimit as well.
            hasFiltered = true; //改变请求参数

            // Title is rebuilt from the returned Segment, which therefore must also be an index
            // into lol_level.
            title.setText(getRoomTitle());

            doubleRowAdapter.setCanChooseArea(canChooseArea);
            doubleRowAdapter.notifyDataSetChanged();
            // Reload fetches the list again with the new filter values.
            reLoadData();
        }

    }
}
