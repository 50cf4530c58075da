/*
 * Shows a paged list of double-row rooms for one zone server and lets the user filter the list,
 * open a room, quick-join or create one. The base list activity asks getObservable for each page's
 * request and hands the rows back through onRefreshComplete and onLoadMoreComplete, which fill the
 * list the adapter shares. The filter fields start from the launching Intent in getIntentData and
 * are replaced by results from DoubleRowFilterActivity (request code 1007). getObservable, the
 * title and the join requests all read those fields. Opening a room through GoRoom or QuicklyJoin
 * starts DoubleRowChatActivity on success; other outcomes show a dialog, a toast or a reload.
 */
package io.dcloud.H514D19D6.activity.doublerow;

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

/**
 * 房间列表
 * 1,点击 每个Item直接进房
 * 2,右上角 筛选
 * 3,"创建"按钮
 * 4,"快速进入"按钮
 * 5,上拉/下拉加载
 */

@ContentView(R.layout.activity_double_row)
public class DoubleRowActivity extends BasePageListActivity<DoubleRowList> {

    @ViewInject(R.id.btn_left)
    ImageView btn_left;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_goto)
    TextView tv_goto;
    @ViewInject(R.id.tv_create)
    TextView tv_create;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.left_tip)
    TextView left_tip;

    /**
     * Text view inside the list footer, created in initRecyclerView and handed to the base class
     * through getEmtyView.
     */
    private TextView tv_empty;

    /**
     * The adapter is built on this same list. The two completion callbacks change it in place and
     * then notify, so the reference must stay the same object.
     */
    List<DoubleRowList> doubleRowLists = new ArrayList<>();
    DoubleRowAdapter doubleRowAdapter;


    /**
     * Read from the DOUBLEROWBEAN extra. Its zone server ID, serial number and publish flag go
     * into every request and into the chat screen Intent.
     */
    private RankingInentBean rankingInentBean;
    /**
     * Parsed with Integer.parseInt in initRecyclerView, so it must hold a numeric string.
     */
    private String pos;
    private String canChooseArea;
    private String titleStr;

    //筛选
    //区域
    private String Segment;
    //队伍属性
    private String TeamMode;
    //等级限制
    private String LevelLimit;
    //是否启用
    private String isGo;
    // 1 扣扣 2 微信
    private String ZoneType = "1";

    /**
     * getIntentData must run before initTitle and initRecyclerView, because both read ZoneType,
     * Segment and pos, which it sets.
     */
    @Override
    protected void initView( Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getIntentData();
        initTitle();
        initRecyclerView();
    }


    /**
     * Chooses which request getObservable builds. It stays false until a filter result arrives in
     * onActivityResult.
     */
    private boolean hasFiltered;
    @Override
    protected void processLogic( Bundle savedInstanceState) {

    }

    private void getIntentData(){
        Intent intent=getIntent();
        if(intent!=null){
            rankingInentBean= (RankingInentBean) intent.getSerializableExtra("DOUBLEROWBEAN");
            pos = rankingInentBean.getDoublerowpos();
            canChooseArea=rankingInentBean.getDoublerowarea();

            // Takes the four characters at indexes 3 to 6, so the server ID needs at least 7
            // characters. For example, "ABC1031X" gives "1031", which sets ZoneType to "2". Values
            // outside the four listed keep the default "1".
            String serverId = rankingInentBean.getZoneServerID().substring(3,7);
            if(serverId.equals("1030") || serverId.equals("1032")){
                ZoneType = "1";
            }else if(serverId.equals("1031") || serverId.equals("1033")){
                ZoneType = "2";
            }

        }
        // A two-part area such as "3,4" sets Segment to "3". Three or more parts leave Segment
        // null. An empty value, or one without a comma, sets Segment to "0".
        if (!TextUtils.isEmpty(canChooseArea) && canChooseArea.contains(",")){
            String[] split = canChooseArea.split(",");
            if (split != null){
                try {
                    if(split.length == 2){
                       Segment = split[0];
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else {
            Segment = "0";
        }
        // The other filter fields always start from these defaults, whatever the Intent holds.
        TeamMode = "1";
        LevelLimit = "";
        isGo = "0";
    }

    /**
     * Passing true hides the filter and back controls and shows a plain "取消" label with its
     * drawables removed. This is used just before the create screen opens. Passing false, from
     * every onResume, restores the normal bar and resets the filter text colour that clickEvent
     * turned blue.
     */
    private void changeTitleBack(boolean isShow){
        if (isShow) {
            tv_right.setVisibility(View.GONE);
            btn_left.setVisibility(View.GONE);
            left_tip.setText("取消");
            left_tip.setVisibility(View.VISIBLE);
            left_tip.setCompoundDrawables(null,null,null,null);
        } else {
            left_tip.setVisibility(View.GONE);
            btn_left.setVisibility(View.VISIBLE);
            tv_right.setTextColor(getResources().getColor(R.color.text_color_content));
            tv_right.setVisibility(View.VISIBLE);

        }
    }

    /**
     * A refresh replaces all rows, while load-more appends. Both pass canChooseArea to the adapter
     * again before notifying it.
     */
    @Override
    public void onRefreshComplete(List<DoubleRowList> entities) {
        doubleRowLists.clear();
        doubleRowLists.addAll(entities);
        LogUtil.e(doubleRowLists.toString());
        doubleRowAdapter.setCanChooseArea(canChooseArea);
        LogUtil.e("CanChooseArea:" + canChooseArea);
        LogUtil.e("ZoneType:" + ZoneType);
        doubleRowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete(List<DoubleRowList> entities) {
        doubleRowLists.addAll(entities);
        doubleRowAdapter.setCanChooseArea(canChooseArea);
        doubleRowAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the QuickJoinToast subscriber stops receiving
        // events once the activity is gone.
        EventBus.getDefault().unregister(this);
        hasFiltered = false;
    }

    @Override
    public Observable getObservable() {
        // Before any filter result, pos, Segment and LevelLimit go out as empty strings. TeamMode,
        // isGo and ZoneType still carry their defaults. The page index comes from the base class.
        if (!hasFiltered)
            return io.dcloud.H514D19D6.http.Observable.getInstance().GetRoomPageList(getCurrPageIndex(), "0", rankingInentBean.getZoneServerID(), "", canChooseArea, "", TeamMode, "", isGo, ZoneType);
        return io.dcloud.H514D19D6.http.Observable.getInstance().GetRoomPageList(getCurrPageIndex(), "0", rankingInentBean.getZoneServerID(), pos, canChooseArea, Segment, TeamMode, LevelLimit, isGo, ZoneType);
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
        tv_goto.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick() {

            }

            @Override
            protected void onSingleClick() {
                MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomQuickEnter");
                // A non-empty room number opens the chat for that room. An empty one offers a
                // dialog whose confirm button clicks tv_create, which leads into the create flow.
                BaseObserverHelper.getInstance().toSubscribe(io.dcloud.H514D19D6.http.Observable.getInstance().QuicklyJoin(rankingInentBean.getSerialNo(), pos, canChooseArea,Segment),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String Romno) {
                                if (!TextUtils.isEmpty(Romno)){
                                    LogUtil.d("进入房间成功");
                                    startActivity(new Intent(DoubleRowActivity.this, DoubleRowChatActivity.class)
                                            .putExtra("RoomNo",Romno)
                                            .putExtra("IsPublish",rankingInentBean.getPublish()));
                                } else {
                                    new MyDialogHint<>().create(1, 12, "没有可加入双排！", "取消", "创建双排")
                                            .setmGravity(Gravity.CENTER)
                                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                                @Override
                                                public void dialogconfirm(int tag, Object obj) {
                                                    tv_create.performClick();
                                                }

                                                @Override
                                                public void dialogCancel(int tag, Object obj) {

                                                }
                                            }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

                                }
                            }
                        },DoubleRowActivity.this),
                        DoubleRowActivity.this);
            }
        });
        // Starts the filter screen in create mode (DOUBLEROWTYPE 1). It uses the same request code
        // as the filter button, so a result from here is applied in onActivityResult exactly like
        // a filter result.
        tv_create.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick() {
                    changeTitleBack(true);
                    startActivityForResult(new Intent(DoubleRowActivity.this, DoubleRowFilterActivity.class)
                                    .putExtra("DOUBLEROWBEAN", rankingInentBean)
                                    .putExtra("DOUBLEROWTYPE", 1)
                                    .putExtra("ZoneType",ZoneType)
                            , 1007);
                    overridePendingTransition(0,0);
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
     * Builds the title from a zone prefix chosen by ZoneType, plus the wz_level entry at index
     * Segment. For example, ZoneType "2" with Segment "2" gives "WX大区-" followed by entry 2. A
     * null Segment, or any value other than "0" to "6", gives the prefix alone, since the literal
     * is always the receiver of equalsIgnoreCase.
     */
    private String getRoomTitle(){
        String[] stringArray = getResources().getStringArray(R.array.wz_level);
       String title = ZoneType.equals("1")?"扣扣大区-":"WX大区-";
        return title + ("0".equalsIgnoreCase(Segment) ? stringArray[0] :
                "1".equalsIgnoreCase(Segment) ? stringArray[1] :
                        "2".equalsIgnoreCase(Segment) ? stringArray[2] :
                                "3".equalsIgnoreCase(Segment) ? stringArray[3] :
                                        "4".equalsIgnoreCase(Segment) ? stringArray[4] :
                                                "5".equalsIgnoreCase(Segment) ? stringArray[5] :
                                                        "6".equalsIgnoreCase(Segment) ? stringArray[6] :"") ;
    }

    private void initRecyclerView() {
        // pos and ZoneType are both parsed to int here, so neither may be non-numeric.
        doubleRowAdapter = new DoubleRowAdapter(R.layout.item_double_row, doubleRowLists, Integer.parseInt(pos),"107");
        doubleRowAdapter.setZooneType(Integer.parseInt(ZoneType));
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(doubleRowAdapter);

        // The footer text starts hidden with a fixed "no more data" message. The base class
        // reaches it through getEmtyView.
        View fb = View.inflate(DoubleRowActivity.this, R.layout.layout_foot, null);
        doubleRowAdapter.addFooterView(fb);
        tv_empty = (TextView) fb.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多数据了");
        tv_empty.setVisibility(View.GONE);
        recycleview.addOnScrollListener(recyclerViewListener);

        doubleRowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into doubleRowLists, the same list the
                // adapter displays.
                DoubleRowList o = doubleRowLists.get(position);
                if (o!=null){
                    enterRoom(o.getRoomno(),rankingInentBean.getSerialNo(), pos,canChooseArea,Segment);
                }
            }
        });
    }

    private void enterRoom(String RoomNo,String serialNo,String pos,String canChooseArea,String Segment){
        // Codes 1 and 7 open the chat for the requested RoomNo. Code 6 reloads the list. Code 5
        // shows a fixed room-full dialog. Codes 4 and 9 to 12 show the server message in a dialog.
        // In both dialog cases, confirm clicks tv_goto to quick-join. Any other code shows the
        // message as a toast, and a null response does nothing.
        BaseObserverHelper.getInstance().toSubscribe(io.dcloud.H514D19D6.http.Observable.getInstance().GoRoom(RoomNo,serialNo, pos,canChooseArea,Segment),
                new ProgressSubscriber<>(new SubscriberOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                LogUtil.e("baseResponse:" + baseResponse);
                if (baseResponse == null) return ;
                switch (baseResponse.getReturnCode()){
                    case 7:
                    case 1:
                        LogUtil.d("进入房间成功");
                        startActivity(new Intent(DoubleRowActivity.this, DoubleRowChatActivity.class)
                                .putExtra("RoomNo",RoomNo)
                                .putExtra("IsPublish",rankingInentBean.getPublish()));
                        break;
                    case 6:
                        reLoadData();
                        break;
                    case 5:
                        new MyDialogHint<>().create(1, 11, "人数已满，无法加入双排！", "取消", "快速加入")
                                .setmGravity(Gravity.CENTER)
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int tag, Object obj) {
                                        tv_goto.performClick();
                                    }

                                    @Override
                                    public void dialogCancel(int tag, Object obj) {

                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        break;
                    case 4:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                      new MyDialogHint<>().create(1, 11, baseResponse.getMessage(), "取消", "快速加入")
                                .setmGravity(Gravity.CENTER)
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int tag, Object obj) {
                                        tv_goto.performClick();
                                    }

                                    @Override
                                    public void dialogCancel(int tag, Object obj) {

                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        break;
                    default:
                        ToastUtils.showShort(baseResponse.getMessage());
                        break;
                }
            }
        },this),this);
    }

    /**
     * xUtils routes these clicks here. tv_create and tv_goto have no branch in this switch; their
     * handlers are the ones set in setListener.
     */
    @Event(value = {R.id.rl_top, R.id.tv_right, R.id.ll_left, R.id.tv_create, R.id.tv_goto})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_top:
                recycleview.smoothScrollToPosition(0);
                break;
            case R.id.tv_right:
                MobclickAgent.onEvent(MyApplication.getInstance(),"DoubleRanking_RoomFilter");
                // Turns the filter text blue while the filter screen is open; onResume sets it
                // back through changeTitleBack(false).
                tv_right.setTextColor(getResources().getColor(R.color.text_color_blue));
                // Filter mode (DOUBLEROWTYPE 0) sends the current filter values so the filter
                // screen can show them.
                startActivityForResult(new Intent(DoubleRowActivity.this, DoubleRowFilterActivity.class)
                                .putExtra("DOUBLEROWBEAN", rankingInentBean)
                                .putExtra("Segment", Segment)
                                .putExtra("TeamMode", TeamMode)
                                .putExtra("LevelLimit", LevelLimit)
                                .putExtra("isGo", isGo)
                                .putExtra("ZoneType",ZoneType)
                                .putExtra("DOUBLEROWTYPE", 0)
                        , 1007);
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Each time the scroll state changes, the back-to-top button is shown once the first visible
     * row index exceeds 1, for example at index 2, and hidden otherwise.
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                toTop.setVisibility(firstVisibleItemPosition > 1 ? View.VISIBLE : View.GONE);
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        changeTitleBack(false);
    }

    /**
     * Receives an int posted on the "QuickJoinToast" tag. Code 5 means the room is full and 6
     * means it does not exist; every other code gets the generic cannot-join text.
     */
    @Subscriber(tag = "QuickJoinToast")
    private void QuickJoinToast(int code){
        String toase= "";
        if (code==5)
            toase="人数已满，无法加入双排！";
        else if (code==6)
            toase="房间不存在，无法加入双排！";
        else
            toase="无法加入双排！";

        ToastUtils.showShort(toase);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1007 result with RESULT_OK and data is applied. ZoneType and canChooseArea are
        // kept, while the four filter values are replaced; a missing extra becomes null. Setting
        // hasFiltered makes getObservable send these values from now on. The title is then rebuilt
        // and the list reloaded.
        if (requestCode==1007&&resultCode==RESULT_OK&&data!=null){
            Segment = data.getStringExtra("Segment");//区域
            TeamMode = data.getStringExtra("TeamMode");
            LevelLimit = data.getStringExtra("LevelLimit");
            isGo = data.getStringExtra("isGo");
            hasFiltered = true;
            title.setText(getRoomTitle());
            doubleRowAdapter.setCanChooseArea(canChooseArea);
            doubleRowAdapter.notifyDataSetChanged();
            reLoadData();
        }
    }
}
