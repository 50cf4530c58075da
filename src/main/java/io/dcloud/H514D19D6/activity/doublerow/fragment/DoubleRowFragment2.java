/*
 * Shows a pull-to-refresh, paged list of group rooms and handles entering them. Pages are
 * requested through DoubleRowHttpManager, and the replies come back to complete(), which fills the
 * adapter. A header row and a floating bar, shown or hidden by the scroll listener, hold the topic
 * filter, its badge and the entry buttons. Tapping a room checks RoomData: the same room is
 * re-entered, a different room first asks to leave through outChatRoom, and otherwise joinRoom is
 * called. The fields stamp and roomid keep the pending room between these asynchronous steps, and
 * PageIndex, Count and type hold the paging and filter state.
 */
package io.dcloud.H514D19D6.activity.doublerow.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowPwdActivity;
import io.dcloud.H514D19D6.activity.doublerow.MatchDoubleRowActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowAdapter2;
import io.dcloud.H514D19D6.activity.doublerow.adapter.SmallTalkAdapter2;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDobleRowListEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DbRowRoomUtil;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DoubleRowHttpManager;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.RcyUtils;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.utils.ImRoomUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Implements ResultListener so that DoubleRowHttpManager can report list responses back through
 * complete and error.
 */
@ContentView(R.layout.fr_dowble_row2)
public class DoubleRowFragment2 extends BaseFragment implements ResultListener {
    public DoubleRowFragment2(){
    }
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    @ViewInject(R.id.smartRefreshLayout)
    private SmartRefreshLayout smartRefreshLayout;
    private NewDoubleRowAdapter2 adapter;
    /**
     * Not reassigned anywhere in this class, so 0 is what gets sent in every request, put in every
     * intent extra and compared in the EventBus handler.
     */
    private int GAMEID = 0;
    @ViewInject(R.id.img_cread)
    private ImageView img_cread;
    @ViewInject(R.id.img_top)
    private ImageView img_top;
    @ViewInject(R.id.rl_screen)
    private RelativeLayout rl_screen;
    /**
     * Footer text created in initRcy; refrshList hides it, and it is handed to RcyUtils.haveMore
     * together with the paging numbers.
     */
    private TextView tv_empty;
    /**
     * Pages are 1-based; refresh and a confirmed topic filter both reset this to 1 so that
     * complete replaces the list instead of appending.
     */
    private int PageIndex=1;
    private int PageSize=20;
    /**
     * Total room count from the server, parsed from the Message field of the list reply.
     */
    private int Count=0;
    /**
     * Set to the first page's result; later pages are appended to this same list and only
     * notifyDataSetChanged is called, so they show only if the adapter displays this list
     * instance.
     */
    private List<NewDobleRowListEntity.ResultDTO> list;
    private DoubleRowHttpManager httpManager;
    /**
     * Header-row copies of the filter label and count badge; the fragment-layout copies injected
     * further down are kept in step by showNum.
     */
    private TextView txt_screen;
    private RelativeLayout rl_check_num;
    private TextView txt_check_num;
    /**
     * Latest estimate from getDistance, refreshed on every onScrolled and read again in
     * onScrollStateChanged.
     */
    private int distance;
    /**
     * Measured height of the header's rl_btn; it stays 0 until the first layout pass reports it.
     */
    private int headHeight;
    /**
     * Topic kind sent with every list request; set by a popup item click, back to 0 on reset, and
     * kept for refresh and load-more.
     */
    private int type = 0;
    private List<SmallTalkData.Result> smallList;
    /**
     * Its theme holds the value of the selected topic; an empty theme means nothing is chosen yet,
     * so the popup preselects the first item.
     */
    private ScreenResultEntity resultEntity;
    @ViewInject(R.id.txt_sx)
    private TextView txt_screen1;
    @ViewInject(R.id.rl_num)
    private RelativeLayout rl_check_num1;
    @ViewInject(R.id.txt_num)
    private TextView txt_check_num1;
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered so the "refrshDbrowAbout" subscriber below receives events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        httpManager=new DoubleRowHttpManager(this,compositeDisposable);
        initRcy();
        // Must follow initRcy, because complete uses adapter, smartRefreshLayout and tv_empty.
        getPageList2(0);
        // Created here, before any popup can read its theme in showPopWinDow.
        resultEntity = new ScreenResultEntity();
    }

    /**
     * 按话题类型获取房间列表
     */
    private void getPageList2(int type) {
        // Sends the page, the page size and the topic kind; every other argument is fixed.
        // complete handles the reply under the url key it checks.
        httpManager.ChatRoomList2(PageIndex,PageSize,0,"0", "0","0", "0", "","5","0","0",type,1);
    }

    @Override
    public void error(String url) {

    }

    @Override
    public void complete(String url, String resulte) {
        try {
            // Replies under any other url are ignored.
            if (url.equals("doubleRoomTwo/ChatRoomList1")) {
                LogUtil.e("组排列表:"+resulte);
                NewDobleRowListEntity entity = GsonTools.changeGsonToBean(resulte, NewDobleRowListEntity.class);
                // ReturnCode 1 is success; a Message that is not numeric throws, and the catch
                // block below still stops the refresh animations.
                if (entity.getReturnCode() == 1) {
                    Count=Integer.parseInt(entity.getMessage());
                    //列表刷新
                    if (PageIndex==1){
                        list=entity.getResult();
                        adapter.setLists(list,null);
                    }else{
                        list.addAll(entity.getResult());
                        adapter.notifyDataSetChanged();
                    }
                    // Gives RcyUtils the total, the page and the size together with the layout and
                    // footer text; the load-more listener also uses its boolean result to decide
                    // whether to fetch more.
                    RcyUtils.getInstance().haveMore(Count,PageIndex,PageSize, smartRefreshLayout,tv_empty);
                }
                // Both animations are stopped whatever the ReturnCode, so a failed reply does not
                // leave a spinner running.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void initRcy(){
        adapter=new NewDoubleRowAdapter2(getActivity());
        // getDistance casts the layout manager to LinearLayoutManager without checking, so a
        // different manager here would throw while scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(),RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);
         smartRefreshLayout.setRefreshHeader(RcyUtils.getInstance().getHeader());
        smartRefreshLayout.setRefreshFooter(RcyUtils.getInstance().getFooter());
        // Inflated with no parent; the header carries its own filter label, badge and buttons, all
        // sharing clickListener.
        View header=View.inflate(MyApplication.getContext(),R.layout.item_dobrow_headview,null);
        txt_screen = header.findViewById(R.id.txt_sx);
        TextView txt1 = header.findViewById(R.id.txt1);
        txt1.setText("一起玩");
        txt_check_num = header.findViewById(R.id.txt_num);
        rl_check_num = header.findViewById(R.id.rl_num);
        txt_screen.setOnClickListener(clickListener);
        rl_check_num.setOnClickListener(clickListener);
        RelativeLayout rl_btn = header.findViewById(R.id.rl_btn);
        header.findViewById(R.id.iv_screen).setOnClickListener(clickListener);
        header.findViewById(R.id.iv_go).setOnClickListener(clickListener);
        // These two buttons belong to the fragment layout rather than the header but go through
        // the same listener.
        img_cread.setOnClickListener(clickListener);
        img_top.setOnClickListener(clickListener);
        // headHeight is only filled in after layout, so early scroll checks compare against 0.
        getHeadHeight(rl_btn);
        // 50dp converted to pixels, for example 150 px at density 3; getDistance adds it per row
        // once the first row has scrolled away.
        screenHeight = Util.dip2px(getActivity(), 50);
        adapter.addHeader(header);
        View footer = View.inflate(MyApplication.getContext(), R.layout.layout_foot, null);
        tv_empty= RcyUtils.getInstance().setEmptyTxt(footer, "没有更多房间了");
        adapter.addfooter(footer);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh reloads from page 1 with the current topic kind.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refrshList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request so that complete sees PageIndex greater than
            // 1 and appends the results.
            if (RcyUtils.getInstance().haveMore(Count,PageIndex,PageSize, smartRefreshLayout,tv_empty)){
                PageIndex++;
                getPageList2(type);
            }
        });
        //列表点击事件
        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<NewDobleRowListEntity.ResultDTO>() {
            @Override
            public void onItemClick(int position, NewDobleRowListEntity.ResultDTO data) {
                clickitem(data);
            }
        });
        // Drives the scroll-to-top button, the floating filter bar and img_cread.
        recyclerView.addOnScrollListener(recyclerViewListener);
    }

    /**
     * Last scroll state; 0 is RecyclerView.SCROLL_STATE_IDLE.
     */
    private int recyState;


    /**
     * 滑动监听
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            View view = recyclerView.findChildViewUnder(0,0);
            RecyclerView.LayoutManager manager= recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                // The scroll-to-top button appears once the first visible adapter position is 4 or
                // more.
                img_top.setVisibility(position > 3 ? View.VISIBLE : View.INVISIBLE);
            }
            recyState = newState;
            //在recyclerView滑动状态变化的时候，距离大于第一个item的距离，重新布局参数
            if (distance>=headHeight&&distance!=0&&recyState==0) {
                img_cread.setVisibility(View.VISIBLE);
            }else{
                img_cread.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The floating bar rl_screen replaces the header controls once they have scrolled
            // past, with the same threshold as img_cread but without waiting for idle.
            distance = getDistance();
            if (distance>=headHeight&&distance!=0){
                rl_screen.setVisibility(View.VISIBLE);
            }else{
                rl_screen.setVisibility(View.GONE);
            }
        }
    };

    private int screenHeight;//筛选高度
    /**
     * Estimates how far the list has scrolled by treating every row above as the same height as
     * the first visible one. Example: at position 2 with a 100 px row, screenHeight 150 and a
     * decorated bottom of 60, the result is 3 × 250 − 60 = 690. At position 0 with a 300 px row
     * and a bottom of 200, it is 300 − 200 = 100.
     */
    private int getDistance() {
        //滑动距离
        int distance = 0;
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            // The first attached child is taken as the first visible row; with no children the
            // result stays 0.
            View firstVisibalView = recyclerView.getChildAt(0);
            if (firstVisibalView != null) {//首个item没有则滑动距离为0.
                //第一个可见view
                int firstVisibleViewPos = layoutManager
                        .findFirstVisibleItemPosition();
                //item高度
                int visibalItemHeight = firstVisibalView.getHeight();
                //第一个consume完全消失的高度
                int firstVisibleViewHeight = layoutManager
                        .getDecoratedBottom(firstVisibalView);

                int totalItemHeight = firstVisibleViewPos > 0 ? (visibalItemHeight + screenHeight) : visibalItemHeight;
                //第一个item消失，后面的所有item下去的高度
                distance = (1 + firstVisibleViewPos) * totalItemHeight - firstVisibleViewHeight;
            }

        }
        return distance;
    }

    /**
     * stamp and roomid hold the room the user last tapped, so that outChatRoom can continue to it
     * after leaving the current room.
     */
    private long stamp;
    private int roomid;

    /**
     * 进入房间
     * @param data
     */
    private void clickitem(NewDobleRowListEntity.ResultDTO data) {
        //需要输入密码
        if (data.getIslock() == 1) {
            stamp = data.getStamp();
            roomid = data.getId();
            // A non-empty RoomData id means the user is already in a room; it is compared as a
            // string with the tapped id.
            if (!TextUtils.isEmpty(RoomData.getRoomId())) {//在方组排房间
                if (RoomData.getRoomId().equals(roomid + "")) {//是同一个房间 直接进入
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {//不是同一个房间则弹出弹框
                    // Dialog type 1 makes outChatRoom open the password screen after leaving.
                    showCloseRoomDialog(1);

                }
            } else {//不是在房间内
                getActivity().startActivity(new Intent(getActivity(), DoubleRowPwdActivity.class).putExtra("gameId", GAMEID).putExtra("roomId",  data.getId()).putExtra("stamp", data.getStamp()));
            }

        } else {
            stamp = data.getStamp();
            roomid = data.getId();
            LogUtil.e("组排房间id:" +RoomData.getRoomId()+","+roomid);
            if (!TextUtils.isEmpty(RoomData.getRoomId())) {//在方组排房间
                if (RoomData.getRoomId().equals(roomid + "")) {//是同一个房间 直接进入
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {//不是同一个房间 则弹出弹框 提示是否退出当前房间并进入新房间
                    // Dialog type 0 makes outChatRoom join the pending room directly after
                    // leaving.
                    showCloseRoomDialog(0);
                }
            } else {
                // Unlocked room while outside any room: a log request is sent, then the join
                // request.
                log();
                joinRoom(0, stamp, roomid);
            }
        }
    }

    AlertDialog lockSeatDialog;

    /**
     * 提示退出组排房间
     */
    private void showCloseRoomDialog(int type) {//0不带密码 1带密码
        //创建dialog布局和相关控件
        View view = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView msgTV = view.findViewById(R.id.tv_content);
        TextView ok_tv = view.findViewById(R.id.tv_ok);
        TextView cancel_tv = view.findViewById(R.id.tv_cancel);
        // The ids and labels are crossed: tv_ok shows the cancel text and only closes, while
        // tv_cancel shows the confirm text and triggers leaving.
        ok_tv.setText("取消");
        cancel_tv.setText("确定");
        msgTV.setText("是否退出当前房间并加入他人房间？");
        //创建dialog
        lockSeatDialog = (new AlertDialog.Builder(getActivity())).create();
        lockSeatDialog.setCancelable(true);
        lockSeatDialog.setView(view);
        Window window = lockSeatDialog.getWindow();
        // A transparent window background lets only the inflated layout's own look show.
        window.setBackgroundDrawableResource(R.color.transparent);
        lockSeatDialog.show();
        //在dialog.show()后调整宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams lp = lockSeatDialog.getWindow().getAttributes();
        // Width can only be set once the dialog is shown; it becomes 80% of the screen, for
        // example 864 px on a 1080 px display.
        lp.width = (int) (screenWidth * 0.8);
        lockSeatDialog.getWindow().setAttributes(lp);

        //给dialog中的两个按钮添加点击事件
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            //关闭dialog
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
            //调用退出房接口
            outChatRoom(RoomData.getRoomId(), type);
        });
    }

    /**
     * 进入房间
     * @param type
     * @param stamp
     * @param roomId
     */
    private void joinRoom(int type, long stamp, int roomId) {

        String usertoken = Util.getUserToken();
        // Sends the room id, join type, stamp, the UMENG_CHANNEL meta-data value and the user
        // token.
        Http.GoChatRoom(0, roomId, type, stamp,0, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), usertoken, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("组排加入房间:" + s);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // On ReturnCode 1, Result is the chat room id passed as wyRoomId to
                        // DoubleRowChatActivity2 along with type "0".
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            String wyRoomId = jsonObject.getString("Result");
                            LogUtil.e("组排加入:" + roomId + "," + GAMEID);
                            getActivity().startActivity(new Intent(getActivity(), DoubleRowChatActivity2.class).putExtra("type", "0").putExtra("gameId", GAMEID + "").putExtra("wyRoomId", wyRoomId).putExtra("roomId", roomId + ""));
                        } else if (jsonObject.getInt("ReturnCode") == 0) {
                            String sameType = jsonObject.getInt("Result") + "";
                            //调用退出房接口
                            outChatRoom(sameType, 0);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Message"));
                        }

                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //房间日志
    private void log() {
        String usertoken = Util.getUserToken();
        String qudao = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        // Sends GAMEID, the value 1, the channel and the token; the reply is only logged.
        Http.ChatRoomLog(GAMEID, 1, qudao, usertoken, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("组排日志:" + s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Leaves room wyId. Only ReturnCode 1 continues: the list is refreshed, RoomData is cleared so
     * later taps treat the user as outside any room, the separate service is stopped, and the
     * pending room is entered. Any other code does nothing.
     */
    private void outChatRoom(String wyId, int type) {
        String usertoken = Util.getUserToken();
        String qudao = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.OutRoom3(Util.getUserId(), wyId, GAMEID, qudao, usertoken, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        int returnCode = new JSONObject(s).getInt("ReturnCode");
                        if (returnCode == 1) {
                            //退出成功
                            refrshList();
                            RoomData.setRoomId("");
                            ImRoomUtils.stopSeparateDltService();
                            if (type == 0) {//退出房间之后进入该房间
                                // Joins the pending room 500 ms after the successful exit, using
                                // the stamp and roomid saved by clickitem.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        joinRoom(0, stamp, roomid);
                                    }
                                }, 500);

                            } else {
                                // Locked target: the password screen gets the same gameId, roomId
                                // and stamp extras as a direct tap on a locked room.
                                getActivity().startActivity(new Intent(getActivity(), DoubleRowPwdActivity.class).putExtra("gameId", GAMEID).putExtra("roomId", roomid).putExtra("stamp", stamp));
                            }
                        }

                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 刷新列表
     */
    private void refrshList() {
        // Also hides the "no more rooms" footer so that it does not stay from the previous result.
        PageIndex = 1;
        tv_empty.setVisibility(View.GONE);
        getPageList2(type);
    }
    /**
     * 点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Header iv_go and floating img_cread act alike: re-enter the current room if RoomData
            // has one, otherwise open DoubleRowChatActivity2 with type "1".
            if (view.getId() == R.id.iv_go || view.getId() == R.id.img_cread) {
                if (!TextUtils.isEmpty(RoomData.getRoomId())) {
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {
                    startActivity(new Intent(getActivity(), DoubleRowChatActivity2.class)
                            .putExtra("type", "1").putExtra("gameId", GAMEID + ""));
                }
            } else if (view.getId() == R.id.iv_screen) {//删选
                // Opens MatchDoubleRowActivity with an empty "screen" extra and GAMEID under
                // "gameName".
                getActivity().startActivity(new Intent(getActivity(), MatchDoubleRowActivity.class).putExtra("screen", "").putExtra("gameName", GAMEID));
            } else if (view.getId() == R.id.txt_sx || view.getId() == R.id.rl_num) {
                //获取小话题 显示dialog
                getSmallTalk();
            } else if (view.getId() == R.id.img_top) {
                // Animated scroll back to position 0, the header row.
                recyclerView.smoothScrollToPosition(0);
            }
        }
    };
    /**
     * 获取小话题
     */
    private void getSmallTalk() {
        // The topic list is fetched again each time the filter is opened; the popup opens only on
        // ReturnCode 1 with a non-empty body.
        Http.getDictList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    SmallTalkData data = GsonTools.changeGsonToBean(result, SmallTalkData.class);
                    if (data.getReturnCode() == 1) {
                        List<SmallTalkData.Result> list = data.getResult();
                        showPopWinDow(list);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Set by the confirm button when the chosen topic is not the "不限" (no limit) entry; passed to
     * showNum.
     */
    private boolean showFlag;//是否点确定过；

    /**
     * 筛选话题
     */
    private void showPopWinDow(List<SmallTalkData.Result> list) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.dialog_doble_row2, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        int heights = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.doubleRowPopWinDow);

        popupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);

        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        // smallList is reused across openings: it is cleared and refilled with the newly fetched
        // topics.
        if (null == smallList) {
            smallList = new ArrayList<>();
        }
        smallList.clear();

        // With no theme stored, the first topic is selected and its value stored. Otherwise only
        // the topic whose value equals the stored theme is selected, and none is selected if
        // nothing matches.
        if (resultEntity.getTheme().equals("")) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    resultEntity.setTheme(list.get(0).getValue());
                    list.get(0).setEnable(true);
                } else {
                    list.get(i).setEnable(false);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (resultEntity.getTheme().equals(list.get(i).getValue())) {
                    list.get(i).setEnable(true);
                } else {
                    list.get(i).setEnable(false);
                }
            }
        }

        smallList.addAll(list);
        SmallTalkAdapter2 smallTalkAdapter2 = new SmallTalkAdapter2(getActivity());
        // Topics are laid out three per row.
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycleview.setAdapter(smallTalkAdapter2);
        smallTalkAdapter2.setLists(smallList, null);

        //重置
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            //重置话题
            resultEntity.setTheme("");
            showNum(false);
            for (int i = 0; i < smallList.size(); i++) {
                if (i == 0) {
                    smallList.get(0).setEnable(true);
                } else {
                    smallList.get(i).setEnable(false);
                }
            }
            type = 0;
            smallTalkAdapter2.notifyDataSetChanged();
        });

        //确定
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {

            // The badge shows only if the selected topic is not "不限"; the list then reloads from
            // page 1 with the current type.
            showFlag = false;
            for (int i = 0; i < smallList.size(); i++) {
                if (smallList.get(i).isEnable() && !smallList.get(i).getValue().equals("不限")) {
                    showNum(true);
                    showFlag = true;
                }
            }


            showNum(showFlag);
            PageIndex = 1;
            getPageList2(type);
            popupWindow.dismiss();
        });
        //退出
        view.findViewById(R.id.ll_close).setOnClickListener(v -> popupWindow.dismiss());

        //话题改变
        smallTalkAdapter2.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<SmallTalkData.Result>() {
            @Override
            public void onItemClick(int po, SmallTalkData.Result data) {
                // Single-select toggle: the tapped topic becomes selected only if it was
                // unselected, and all others are cleared. Tapping the selected topic clears all
                // selections but keeps the theme.
                for (int i = 0; i < smallList.size(); i++) {
                    if (data.getValue().equals(smallList.get(i).getValue()) && !smallList.get(i).isEnable()) {//选择
                        resultEntity.setTheme(data.getValue());
                        smallList.get(i).setEnable(true);
                    } else {
                        smallList.get(i).setEnable(false);
                    }
                }
                // type takes the tapped topic's kind even when the tap cleared the selection.
                type = data.getKind();
                smallTalkAdapter2.notifyDataSetChanged();
            }
        });

    }

    /**
     * 设置显示标签的数量
     */
    private void showNum(boolean showFlag) {
        // Updates both the header and floating-bar copies; the count is always "1" because at most
        // one topic can be selected.
        if (showFlag) {
            txt_screen.setTextColor(getResources().getColor(R.color.color_new_blue));
            rl_check_num.setVisibility(View.VISIBLE);
            txt_check_num.setText("1");

            txt_screen1.setTextColor(getResources().getColor(R.color.color_new_blue));
            rl_check_num1.setVisibility(View.VISIBLE);
            txt_check_num1.setText("1");
        } else {
            txt_screen.setTextColor(getResources().getColor(R.color.color_333));
            rl_check_num.setVisibility(View.GONE);
            txt_check_num.setText("0");

            txt_screen1.setTextColor(getResources().getColor(R.color.color_333));
            rl_check_num1.setVisibility(View.GONE);
            txt_check_num1.setText("0");
        }
    }

    /**
     * 获取头部的高度
     */
    private void getHeadHeight(RelativeLayout view) {
        // Measured on the first global layout; the listener removes itself, so headHeight is set
        // only once.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeGlobalOnLayoutListener is the deprecated name of
                // removeOnGlobalLayoutListener.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int measuredWidth = view.getMeasuredWidth();
                headHeight = view.getMeasuredHeight();
                LogUtil.e(getResources().getDisplayMetrics().widthPixels + "\t" + headHeight);
            }
        });
    }

    /**
     * Receives "refrshDbrowAbout" events carrying a game id and refreshes only when it equals
     * GAMEID.
     */
    @Subscriber(tag = "refrshDbrowAbout")
    private void refrshList(int gameId) {
        LogUtil.e("refrshDbrowAbout:" + gameId);
        if (GAMEID == gameId) {
            refrshList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
