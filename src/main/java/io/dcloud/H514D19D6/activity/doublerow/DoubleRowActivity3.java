/*
 * Shows a paged, pull-to-refresh list of double-row rooms for the zone and position carried in the
 * intent, and lets the user enter a room, quick-join one, or open the filter or create screen.
 * initView registers on EventBus, reads the intent into the filter fields, sets the title and
 * builds the adapter around doubleRowLists. getObservable builds the request for the current page,
 * and onRefreshComplete and onLoadMoreComplete take its results. The filter fields and ZoneType
 * are shared by the list request, the title, quick join and room entry; a result for request 1007
 * replaces them and reloads. onDestroy unregisters from EventBus and can post a showMessagePush
 * event.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

@ContentView(R.layout.activity_double_row2)
public class DoubleRowActivity3 extends BasePageListActivity<DoubleRowList> {
    @ViewInject(R.id.tv_goto)
    TextView tv_goto;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.btn_left)
    ImageView btn_left;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.left_tip)
    TextView left_tip;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.tv_create)
    TextView tv_create;
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;

    /**
     * The adapter is built on this same list instance, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    List<DoubleRowList> doubleRowLists = new ArrayList<>();
    DoubleRowAdapter doubleRowAdapter;

    /**
     * Read from the intent; when true, onDestroy posts the "showMessagePush" event on the way out.
     */
    private boolean showMessagePush;

    private RankingInentBean rankingInentBean;
    /**
     * Position value from the intent; initRecyclerView parses it with Integer.parseInt, so it must
     * be a decimal string or the activity fails while building the list.
     */
    private String pos;
    private String canChooseArea;
    /**
     * Selected segment, sent to quick join and room entry and used as the wz_level index in the
     * title. It may stay null when the area string has a comma but does not split into exactly two
     * parts.
     */
    private String Segment;
    private String TeamMode;
    private String LevelLimit;
    private String isGo;
    private String titleStr;


    /**
     * Defaults to "1" and is kept when the server id slice matches none of the four known values,
     * so it is always "1" or "2" and always parses as an int.
     */
    private String ZoneType="1";
    private TextView tv_empty;


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed for the QuickJoinToast subscriber below and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        getIntentData();
        initTitle();
        initRecyclerView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Only the intent is null-checked; the bean is dereferenced straight away, so a missing
        // DOUBLEROWBEAN extra throws here.
        if (intent != null) {
            showMessagePush = intent.getBooleanExtra("showMessagePush", false);
            rankingInentBean = (RankingInentBean) intent.getSerializableExtra("DOUBLEROWBEAN");
            pos = rankingInentBean.getDoublerowpos();
            canChooseArea = rankingInentBean.getDoublerowarea();
            // the zone type is taken from characters 3..7 of the server id
            String zoneServerID = rankingInentBean.getZoneServerID().substring(3, 7);
            // substring(3, 7) yields four characters and throws if the id is shorter than 7
            // characters.
            if (zoneServerID.equals("1030")|| zoneServerID.equals("1032")){
                ZoneType="1";
            }else if(zoneServerID.equals("1031")||zoneServerID.equals("1033")){

                ZoneType="2";
            }

        }


        // Example: an area of "3,4" splits into two parts and gives Segment "3". An area of
        // "3,4,5" splits into three parts and leaves Segment null. An empty area, or one without a
        // comma, gives "0".
        if (!TextUtils.isEmpty(canChooseArea)&&canChooseArea.contains(",")){
            String[] split = canChooseArea.split(",");
            if(split!=null){
                try {
                    if (split.length==2){
                        Segment=split[0];
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        }else {
            Segment="0";
        }
        // The starting filter state; the filter screen can overwrite all four values through
        // onActivityResult.
        TeamMode="1";
        LevelLimit="";
        isGo ="0";
    }

    /**
     * When true, the bar shows only a plain "取消" label with its drawables cleared, as used while
     * the create screen is open. When false, it restores the back icon and a content-coloured
     * filter button; onResume passes false, so this undoes both the cancel mode and the blue tint
     * from tv_right.
     */
    private void changeTitleBack(boolean show) {
        if (show) {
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
    public void onRefreshComplete(List<DoubleRowList> list) {
        // A refresh replaces the whole list, while onLoadMoreComplete below only appends a page.
        doubleRowLists.clear();
        doubleRowLists.addAll(list);
        LogUtil.e(doubleRowLists.toString());
        doubleRowAdapter.setCanChooseArea(canChooseArea);
        LogUtil.e("CanChooseArea:"+canChooseArea);
        LogUtil.e("ZoneType:"+ZoneType);
        doubleRowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete(List<DoubleRowList> list) {
        doubleRowLists.addAll(list);
        doubleRowAdapter.setCanChooseArea(canChooseArea);
        doubleRowAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag so getObservable returns to the unfiltered request.
        hasFiltered = false;
        if (showMessagePush) {
            EventBus.getDefault().post("", "showMessagePush");
        }
        EventBus.getDefault().unregister(this);
    }

    private boolean hasFiltered;

    /**
     * Before any filter result arrives, pos, Segment and LevelLimit are sent as empty strings.
     * After one arrives, their current values are sent. The page index, "0", zone server id, area,
     * TeamMode, isGo and ZoneType go in both forms.
     */
    @Override
    public Observable getObservable() {
        if (!hasFiltered)
            return io.dcloud.H514D19D6.http.Observable.getInstance().GetRoomPageList(getCurrPageIndex(), "0", rankingInentBean.getZoneServerID(), "", canChooseArea, "", TeamMode, "", isGo,ZoneType);
        else
            return io.dcloud.H514D19D6.http.Observable.getInstance().GetRoomPageList(getCurrPageIndex(), "0", rankingInentBean.getZoneServerID(), pos, canChooseArea, Segment, TeamMode, LevelLimit, isGo,ZoneType);
    }

    @Override
    public TextView getEmtyView() {
        // The footer label created in initRecyclerView, so this is null until that has run.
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
                // A non-empty result string is used as the room number to open. An empty one shows
                // a dialog whose confirm button triggers tv_create, the create flow.
                BaseObserverHelper.getInstance().toSubscribe(io.dcloud.H514D19D6.http.Observable.getInstance().QuicklyJoin(rankingInentBean.getSerialNo(), pos, canChooseArea, Segment), new ProgressSubscriber(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            LogUtil.d("进入房间成功");
                            startActivity(new Intent(DoubleRowActivity3.this, DoubleRowChatActivity.class).putExtra("RoomNo", data).putExtra("IsPublish", rankingInentBean.getPublish()));
                        } else {
                            new MyDialogHint<>().create(1, 12,"没有可加入双排！", "取消", "创建双排").setmGravity(Gravity.CENTER)
                                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                        @Override
                                        public void dialogconfirm(int requestCode, Object object) {

                                            tv_create.performClick();

                                        }

                                        @Override
                                        public void dialogCancel(int requestCode, Object object) {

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
                // Switches the bar to cancel mode before the create screen opens; onResume
                // restores it when this activity returns.
                changeTitleBack(true);
                // DOUBLEROWTYPE 1 marks the create flow. It shares request code 1007 with the
                // filter button, so an OK result from either screen is handled by the same branch
                // of onActivityResult.
                startActivityForResult(new Intent(DoubleRowActivity3.this, DoubleRowFilterActivity6.class).putExtra("DOUBLEROWBEAN", rankingInentBean).putExtra("DOUBLEROWTYPE", 1).putExtra("ZoneType",ZoneType), 1007);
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

    /**
     * Only Segment "0" to "6" maps to an entry of R.array.wz_level, which needs at least seven
     * items. Any other value, null included, gives an empty suffix. Example: ZoneType "2" and
     * Segment "3" give "WX大区-" followed by stringArray[3].
     */
    private String getRoomTitle() {
        String[] stringArray = getResources().getStringArray(R.array.wz_level);
        String titleStr= ZoneType.equals("1")?"扣扣大区-":"WX大区-";
        return   titleStr + ("0".equalsIgnoreCase(Segment) ? stringArray[0] :
                "1".equalsIgnoreCase(Segment) ? stringArray[1] :
                "2".equalsIgnoreCase(Segment) ? stringArray[2] :
                "3".equalsIgnoreCase(Segment) ? stringArray[3] :
                "4".equalsIgnoreCase(Segment) ? stringArray[4] :
                "5".equalsIgnoreCase(Segment) ? stringArray[5] :
                "6".equalsIgnoreCase(Segment) ? stringArray[6] : "");
    }

    private void initRecyclerView() {
        // Integer.parseInt throws NumberFormatException if pos is null or not numeric.
        doubleRowAdapter = new DoubleRowAdapter(R.layout.item_double_row, doubleRowLists, Integer.parseInt(pos), "107");
        doubleRowAdapter.setZooneType(Integer.parseInt(ZoneType));
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(doubleRowAdapter);
        // The footer holds the tv_empty label that getEmtyView hands back. It starts hidden with
        // its "no more data" text already set.
        View view = View.inflate(this, R.layout.layout_foot, null);
        doubleRowAdapter.addFooterView(view);
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多数据了");
        tv_empty.setVisibility(View.GONE);
        recycleview.addOnScrollListener(recyclerViewListener);
        doubleRowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from doubleRowLists, the list that backs the adapter, and enters the room
                // with the current filter values.
                DoubleRowList doubleRowList = doubleRowLists.get(position);
                if (doubleRowList != null) {
                    enterRoom(doubleRowList.getRoomno(), rankingInentBean.getSerialNo(), pos, canChooseArea, Segment);
                }
            }
        });
    }

    /**
     * The parameters share names with the fields and hide them inside this method; callers pass
     * the field values.
     */
    private void enterRoom(String RoomNo, String serialNo, String pos, String canChooseArea, String Segment) {
        BaseObserverHelper.getInstance().toSubscribe(io.dcloud.H514D19D6.http.Observable.getInstance().GoRoom(RoomNo, serialNo, pos, canChooseArea, Segment), new ProgressSubscriber<BaseResponse>(new SubscriberOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                LogUtil.e("baseResponse:" + baseResponse);
                // A null response does nothing: no navigation, dialog or toast.
                if (baseResponse == null) return;
                int code = baseResponse.getReturnCode();
                switch (code) {
                    // Codes 1 and 7 both open the chat with the room number passed in, not one
                    // taken from the response.
                    case 1:
                    case 7:
                        LogUtil.d("进入房间成功");
                        startActivity(new Intent(DoubleRowActivity3.this, DoubleRowChatActivity.class).
                                putExtra("RoomNo", RoomNo).putExtra("IsPublish", rankingInentBean.getPublish()));
                        break;
                    // Reloads the list without any message.
                    case 6:
                        reLoadData();
                        break;
                    // Fixed "room full" text. Confirming performs a click on tv_goto, which runs
                    // the quick-join request from setListener.
                    case 5:

                        new MyDialogHint<>().create(1, 11,"人数已满，无法加入双排！", "取消", "快速加入").setmGravity(Gravity.CENTER)
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int requestCode, Object object) {
                                        tv_goto.performClick();

                                    }

                                    @Override
                                    public void dialogCancel(int requestCode, Object object) {

                                    }
                                })

                                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        break;
                    // these codes show the server message and offer a quick join
                    case 4:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        new MyDialogHint<>().create(1, 11, baseResponse.getMessage(), "取消", "快速加入").setmGravity(Gravity.CENTER)
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int requestCode, Object object) {
                                        tv_goto.performClick();

                                    }

                                    @Override
                                    public void dialogCancel(int requestCode, Object object) {

                                    }
                                })

                                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        break;
                    // Any code not listed above only shows the server message as a toast.
                    default:
                        ToastUtils.showShort(baseResponse.getMessage());
                        break;
                }

            }
        }, this), this);
    }


    /**
     * tv_create and tv_goto are listed here but have no case in the switch; their clicks are
     * handled by the listeners set in setListener.
     */
    @Event({R.id.ll_left, R.id.rl_top, R.id.tv_create, R.id.tv_right,R.id.tv_goto})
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
                // Tints the filter button blue while the filter screen is open;
                // changeTitleBack(false) in onResume resets the colour.
                tv_right.setTextColor(getResources().getColor(R.color.text_color_blue));
                // DOUBLEROWTYPE 0 marks the filter flow, and the current Segment, TeamMode,
                // LevelLimit, isGo and ZoneType go along so that screen can start from them.
                startActivityForResult(new Intent(this, DoubleRowFilterActivity6.class).putExtra("DOUBLEROWBEAN", rankingInentBean).putExtra("Segment",Segment)
                        .putExtra("TeamMode",TeamMode).putExtra("LevelLimit",LevelLimit).putExtra("isGo",isGo).putExtra("ZoneType",ZoneType)
                        .putExtra("DOUBLEROWTYPE", 0), 1007);
                overridePendingTransition(0, 0);
                break;
        }
    }
    /**
     * Visibility is only updated when the scroll state changes, not on each scroll step. Example:
     * first visible position 2 shows the back-to-top bar, while 0 or 1 hides it.
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                toTop.setVisibility(first > 1 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        changeTitleBack(false);
    }

    /**
     * Receives an int posted on EventBus with tag "QuickJoinToast". Code 5 means the room is full,
     * 6 means the room does not exist, and any other code gets the generic message.
     */
    @Subscriber(tag = "QuickJoinToast")
    private void QuickJoinToast(int code) {
        String text;
        if (code == 5)
            text = "人数已满，无法加入双排！";
        else if (code == 6)
            text = "房间不存在，无法加入双排！";
        else
            text = "无法加入双排！";

        ToastUtils.showShort(text);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is applied; a cancel or null data leaves the filters and
        // list as they were.
        if (requestCode == 1007) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Each value is copied as returned. A missing extra becomes null, and a null
                    // Segment blanks the title suffix.
                    Segment = data.getStringExtra("Segment");
                    TeamMode = data.getStringExtra("TeamMode");
                    LevelLimit = data.getStringExtra("LevelLimit");
                    isGo = data.getStringExtra("isGo");
                    // From now on getObservable sends pos, Segment and LevelLimit. The title is
                    // rebuilt from the new Segment before the list reloads.
                    hasFiltered = true;
                    title.setText(getRoomTitle());
                    doubleRowAdapter.setCanChooseArea(canChooseArea);
                    doubleRowAdapter.notifyDataSetChanged();
                    reLoadData();
                }
            }
        }
    }
}
