/*
 * Shows a paged, pull-to-refresh list of chat rooms that can be narrowed by selectable tags, and
 * lets the user join a room from it. Tags load through getSmallTalk into results and show in two
 * horizontal tab strips and a popup; each toggle resets to page 1 and calls getPageList2, whose
 * response arrives in complete and either replaces or extends list. Tapping a room goes through
 * clickitem: if RoomData already holds a different room, a confirm dialog calls outChatRoom, which
 * then runs joinRoom after a delay or opens the password screen. The stamp and roomid fields carry
 * the chosen room across these asynchronous steps. A scroll listener derives a scroll distance
 * that shows or hides the sticky filter bar, the create button and the back-to-top button.
 */
package io.dcloud.H514D19D6.activity.doublerow.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowPwdActivity;
import io.dcloud.H514D19D6.activity.doublerow.MatchDoubleRowActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.GameListTab2Adapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowAdapter3;
import io.dcloud.H514D19D6.activity.doublerow.dialog.NewRoomScreenPop;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDobleRowListEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DbRowRoomUtil;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DoubleRowHttpManager;
import io.dcloud.H514D19D6.adapter.base.MySimpleRvAdapter;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.RcyUtils;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IRcCurrencyClickListener;
import io.dcloud.charroom.utils.ImRoomUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_dowble_row3)
public class DoubleRowFragment3 extends BaseFragment implements ResultListener {
    /**
     * Sent with every room request, join, exit and log call; nothing in this class reassigns it,
     * so it stays 0 unless set elsewhere.
     */
    private int GAMEID = 0;//游戏id
    private DoubleRowHttpManager httpManager;
    private RecyclerView seatrecyclerView;
    private NewDoubleRowAdapter3 adapter;
    /**
     * Rows currently loaded; the same list object is handed to the adapter, so appending to it and
     * calling notifyDataSetChanged updates the screen.
     */
    private List<NewDobleRowListEntity.ResultDTO> list;
    private TextView em_text2;
    /**
     * One-based page number; reset to 1 by refresh and by any filter change, and raised only by
     * load-more.
     */
    private int PageIndex = 1;//页下标
    private int PageSize = 20;//每页条数
    /**
     * Total room count reported by the server, parsed from the response's Message field in
     * complete and used to decide whether another page exists.
     */
    private int Count = 0;//总条数
    private int type = 0;
    private TextView tv_empty;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    @ViewInject(R.id.recyclerView2)
    private RecyclerView seatrecyclerView2;
    @ViewInject(R.id.smartRefreshLayout)
    private SmartRefreshLayout smartRefreshLayout;
    AlertDialog lockSeatDialog;
    /**
     * stamp and roomid hold the room the user last tapped, so that outChatRoom can still join it
     * after the exit request returns.
     */
    private long stamp;
    private int roomid;
    @ViewInject(R.id.rl_screen)
    private RelativeLayout rl_screen;
    @ViewInject(R.id.rl_num)
    private RelativeLayout rl_check_num1;
    @ViewInject(R.id.txt_num)
    private TextView txt_check_num1;
    @ViewInject(R.id.txt_sx)
    private TextView txt_screen1;
    @ViewInject(R.id.img_top)
    private ImageView img_top;
    @ViewInject(R.id.img_cread)
    private ImageView img_cread;
    @ViewInject(R.id.iv_arrow2)
    private ImageView iv_arrow2;
    @ViewInject(R.id.txt_sx2)
    private TextView txt_sx2;
    /**
     * Measured height of the header's button row, filled in after the first layout; until then it
     * is 0, which is why the scroll checks also test distance != 0.
     */
    private int headHeight;
    /**
     * Height of one tab bar in pixels (50dp), added per row in getDistance; at density 3 this is
     * 150.
     */
    private int screenHeight;
    private ScreenResultEntity resultEntity;

    /**
     * One adapter serves both the tab strip inside the list header and the sticky strip, so a
     * selection shows in both at once.
     */
    private GameListTab2Adapter tabadapter;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered so the tagged refresh subscriber can receive events; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        httpManager = new DoubleRowHttpManager(this, compositeDisposable);
        // initRcy must run first because getPageList2 writes to the adapter it creates.
        initRcy();
        getPageList2();
        resultEntity = new ScreenResultEntity();
        // At this point results is still empty, so the first page is requested with no filters;
        // false loads the tags without opening the popup.
        getSmallTalk(false);
    }

    private void getPageList2() {
        // On the first page a fresh empty list is given to the adapter at once, so old rows vanish
        // while the request is in flight.
        if (PageIndex == 1) {     //下拉刷新
            list = new ArrayList<>();
            adapter.setLists(list);
        }
        //性别筛选
        String ms_sex_list = "";
        String ms_other_list = "";
        String ms_Kind = "";
        // Selected tags split in two groups: type 1 entries (marked during getSmallTalk as the sex
        // group) and all others.
        if (results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                SmallTalkData.Result result = results.get(i);
                if (result.isIsselect()) {
                    if (result.getType() == 1) {
                        ms_sex_list += result.getKind() + ",";
                    } else ms_other_list += result.getKind() + ",";
                }
            }
        }
        // Drops the trailing comma; for example, selected kinds 2 and 5 build "2,5," and send
        // "2,5", while no selection sends an empty string.
        ms_Kind = TextUtils.isEmpty(ms_other_list) ? "" : ms_other_list.substring(0, ms_other_list.length() - 1);
        ms_sex_list = TextUtils.isEmpty(ms_sex_list) ? "" : ms_sex_list.substring(0, ms_sex_list.length() - 1);
        // Apart from the page, size and the two tag lists, every argument is fixed; the result
        // comes back through complete.
        httpManager.ChatRoomList3(PageIndex, PageSize, 0, "0", "0", "0", "0", "",
                "5", "0", "0", ms_Kind, 1, ms_sex_list);
    }

    private void initRcy() {
        //房间列表
        adapter = new NewDoubleRowAdapter3(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), RecyclerView.VERTICAL, false));
        smartRefreshLayout.setRefreshHeader(RcyUtils.getInstance().getHeader());
        smartRefreshLayout.setRefreshFooter(RcyUtils.getInstance().getFooter());


        // The header scrolls with the list and holds the first tab strip, the filter and arrow
        // buttons, the match and join icons, and the button row whose height sets headHeight.
        View headView = View.inflate(MyApplication.getContext(), R.layout.item_dobrow_headview3, null);
        seatrecyclerView = headView.findViewById(R.id.recyclerView);
        seatrecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tabadapter = new GameListTab2Adapter();
        seatrecyclerView.setAdapter(tabadapter);
        // The second strip sits outside the list, inside rl_screen, which onScrolled shows once
        // the header has scrolled away.
        seatrecyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        seatrecyclerView2.setAdapter(tabadapter);
        ImageView iv_arrow = headView.findViewById(R.id.iv_arrow);
        TextView txt_sx = headView.findViewById(R.id.txt_sx);
        iv_arrow.setOnClickListener(clickListener);
        txt_sx.setOnClickListener(clickListener);

        iv_arrow2.setOnClickListener(clickListener);
        txt_sx2.setOnClickListener(clickListener);
        RelativeLayout rl_btn = headView.findViewById(R.id.rl_btn);
        headView.findViewById(R.id.iv_screen).setOnClickListener(clickListener);
        headView.findViewById(R.id.iv_go).setOnClickListener(clickListener);
        img_cread.setOnClickListener(clickListener);
        img_top.setOnClickListener(clickListener);
        getHeadHeight(rl_btn);
        // Converts 50dp to pixels for getDistance.
        screenHeight = Util.dip2px(getActivity(), 50f);
        adapter.setHeaderView(headView);
        View footView = View.inflate(MyApplication.getContext(), R.layout.layout_foot, null);
        // The footer text is hidden on refresh and set visible by RcyUtils when no more pages
        // remain.
        tv_empty = RcyUtils.getInstance().setEmptyTxt(footView, "没有更多房间了");
        adapter.setFooterView(footView);
        View emptyView = View.inflate(MyApplication.getContext(), R.layout.doublerow_empy_layout, null);
        adapter.setEmptyView(emptyView);

        recyclerView.setAdapter(adapter);
        em_text2 = emptyView.findViewById(R.id.em_text2);
        em_text2.setOnClickListener(clickListener);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refrshList());
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks RcyUtils whether Count exceeds what PageIndex pages of PageSize rows cover;
            // only then is the next page requested, otherwise it handles the footer and the
            // load-more state.
            if (RcyUtils.getInstance().haveMore(Count, PageIndex, PageSize, smartRefreshLayout, tv_empty)) {
                PageIndex++;
                getPageList2();
            }
        });
        adapter.setItemClickListener(new IRcCurrencyClickListener() {
            @Override
            public void onItemClick(View view, int position, int Id, int type) {
                // The position passed here is used directly as an index into list.
                clickitem(list.get(position));
            }
        });
        recyclerView.addOnScrollListener(recyclerViewListener);


        //搜索词
        tabadapter.setmOnRvItemClickListener(new MySimpleRvAdapter.OnRvItemClickListener<SmallTalkData.Result>() {
            @Override
            public void onItemClick(int position, SmallTalkData.Result data) {
                // Any tag tap flips that tag's selection and reloads from page 1 with the new
                // filter.
                PageIndex = 1;
                if (results.get(position).isIsselect())
                    results.get(position).setIsselect(false);
                else
                    results.get(position).setIsselect(true);
                tabadapter.notifyDataSetChanged();
                getPageList2();
            }
        });
    }

    /**
     * The state callback sets the back-to-top and create buttons; onScrolled recomputes distance
     * and toggles the sticky filter bar.
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //获取到第一个可见的条目
            View topView = recyclerView.findChildViewUnder(0, 0);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager liLayoutManager = (LinearLayoutManager) layoutManager;
                //取到所看到的在最上面的那一项的下标，如果是0，即是第一个
                int pos = liLayoutManager.findFirstVisibleItemPosition();
                //设置回到顶部按钮显示与隐藏
                img_top.setVisibility(pos > 3 ? View.VISIBLE : View.INVISIBLE);
            }
            recyState = newState;//记录列表滚动状态
            // The create button shows only when the list is idle (state 0) and scrolled past the
            // header, so it hides during every scroll.
            if (distance >= headHeight && distance != 0 && recyState == 0) {
                img_cread.setVisibility(View.VISIBLE);
            } else {
                img_cread.setVisibility(View.GONE);
            }


        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            distance = getDistance();
            // Shows the sticky tab bar as soon as the scrolled distance reaches the header's
            // button-row height.
            if (distance >= headHeight && distance != 0) {//滚动距离大于等于头部高度时
                rl_screen.setVisibility(View.VISIBLE);
            } else {
                rl_screen.setVisibility(View.GONE);
            }
        }
    };
    private int distance;
    private int recyState;

    /**
     * Estimates how far the list has scrolled from the first visible child's height and bottom
     * edge and its adapter position, assuming rows above share that height; returns 0 when there
     * is no list or no child.
     */
    private int getDistance() {
        int distance = 0;
        if (recyclerView != null) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            View firstVisiableChildView = recyclerView.getChildAt(0);
            if (firstVisiableChildView != null) {
                int itemHeight = firstVisiableChildView.getHeight();

                int position = llm.findFirstVisibleItemPosition();

                int bottom = llm.getDecoratedBottom(firstVisiableChildView);
                // Beyond the first position, screenHeight is added for each row above. Example:
                // position 2, row height 100, screenHeight 150 and bottom 60 give 3 × 250 − 60 =
                // 690.
                if (position > 0) {
                    distance = (position + 1) * (itemHeight + screenHeight) - bottom;
                } else {
                    // At the top the header alone counts: with height 300 and bottom 200 the
                    // header has moved 300 − 200 = 100 pixels.
                    distance = (position + 1) * itemHeight - bottom;
                }
            }
        }
        return distance;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The go icon, the floating create button and the empty-view link share one action:
            // return to the room already held in RoomData, or open the chat screen with type "1"
            // for this game.
            if (view.getId() == R.id.iv_go
                    || view.getId() == R.id.img_cread
                    || view.getId() == R.id.em_text2) {
                if (!TextUtils.isEmpty(RoomData.getRoomId())) {
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {
                    startActivity(new Intent(getActivity(), DoubleRowChatActivity2.class).putExtra("type", "1").putExtra("gameId", GAMEID + ""));
                }
            } else if (view.getId() == R.id.iv_screen) {
                // The match screen receives the game id under the key "gameName".
                getActivity().startActivity(new Intent(getActivity(), MatchDoubleRowActivity.class).putExtra("screen", "").putExtra("gameName", GAMEID));
            } else if (view.getId() == R.id.txt_sx
                    || view.getId() == R.id.iv_arrow
                    || view.getId() == R.id.txt_sx2
                    || view.getId() == R.id.iv_arrow2) {
                // Filter taps open the popup at once if tags are loaded; otherwise the tags are
                // fetched first and getSmallTalk opens the popup itself.
                if (results.size() > 0) {
                    showPopWinDow(results);
                } else {
                    getSmallTalk(true);
                }
            } else if (view.getId() == R.id.img_top) {
                recyclerView.smoothScrollToPosition(0);
            }

        }
    };

    /**
     * Filter tags from getSmallTalk; isIsselect marks chosen ones and type 1 marks the sex group.
     * The list is replaced by getSmallTalk and by the popup's confirm action.
     */
    private List<SmallTalkData.Result> results = new ArrayList<>();

    /**
     * Both branches first store stamp and roomid, then choose by RoomData: same room re-enters it;
     * another room asks to leave it, passing 1 for locked or 0 for open rooms; no room goes to the
     * password screen if locked or joins directly if open.
     */
    private void clickitem(NewDobleRowListEntity.ResultDTO resultEntity) {
        int isLock = resultEntity.getIslock();
        if (isLock == 1) {//弹窗输入密码加入
            stamp = resultEntity.getStamp();
            roomid = resultEntity.getId();
            if (!TextUtils.isEmpty(RoomData.getRoomId())) {
                // RoomData keeps the id as a string, so the int id is turned into text before
                // comparing.
                if (RoomData.getRoomId().equals(roomid + "")) {
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {
                    showCloseRoomDialog(1);
                }
            } else {
                getActivity().startActivity(new Intent(getActivity(),
                        DoubleRowPwdActivity.class)
                        .putExtra("gameId", GAMEID)
                        .putExtra("roomId", resultEntity.getId())
                        .putExtra("stamp", resultEntity.getStamp()));
            }

        } else {//直接加入
            stamp = resultEntity.getStamp();
            roomid = resultEntity.getId();
            LogUtil.e("组排房间id:" + RoomData.getRoomId() + "," + roomid);
            if (!TextUtils.isEmpty(RoomData.getRoomId())) {
                if (RoomData.getRoomId().equals(roomid + "")) {
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {
                    showCloseRoomDialog(0);
                }
            } else {
                // An access log is sent before joining; its reply is only logged.
                log();
                joinRoom(0, stamp, roomid);
            }
        }
    }

    /**
     * Builds a confirm dialog; the type argument goes on to outChatRoom to choose between joining
     * directly (0) and the password screen (1) after leaving.
     */
    private void showCloseRoomDialog(int type) {
        View viewRule = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = viewRule.findViewById(R.id.tv_content);
        TextView tv_ok = viewRule.findViewById(R.id.tv_ok);
        TextView tv_cancel = viewRule.findViewById(R.id.tv_cancel);
        // The button labels are swapped relative to their ids: tv_ok reads "cancel" and only
        // closes, while tv_cancel reads "confirm" and leaves the current room.
        tv_ok.setText("取消");
        tv_cancel.setText("确定");
        tv_content.setText("是否退出当前房间并加入他人房间？");

        lockSeatDialog = new AlertDialog.Builder(getActivity()).create();
        lockSeatDialog.setCancelable(true);

        //注意：必须先show()，然后再设置dialog宽高，否则不起作用
        lockSeatDialog.setView(viewRule);

        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        lockSeatDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The width change below is applied after show(); the dialog's layout params are set only
        // once it is showing.
        lockSeatDialog.show();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;

        WindowManager.LayoutParams layoutParams = lockSeatDialog.getWindow().getAttributes();
        // Dialog width is 80% of the screen, so a 1080-pixel-wide display gives 864.
        layoutParams.width = (int) (widthPixels * 0.8);
        lockSeatDialog.getWindow().setAttributes(layoutParams);
        viewRule.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        viewRule.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
            // Leaves the room stored in RoomData; the target room is read later from the stamp and
            // roomid fields.
            outChatRoom(RoomData.getRoomId(), type);
        });
    }

    /*加入房间*/
    private void joinRoom(int Password, long Stamp, int RoomId) {
        // Sends the join request with the user token and the app's channel meta-data; network
        // errors and cancellations are silently ignored.
        String token = Util.getUserToken();
        Http.GoChatRoom(0, RoomId, Password, Stamp, 0, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排加入房间:" + result);
                if (!TextUtils.isEmpty(result)) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int returnCode = jsonObject.getInt("ReturnCode");
                        // ReturnCode 1 means success, and Result then holds the string id passed
                        // on as wyRoomId; 0 means the user is still in another room, whose numeric
                        // id Result then carries.
                        if (returnCode == 1) {

                            String wyRoomId = jsonObject.getString("Result");
                            LogUtil.e("组排加入:" + RoomId + "," + GAMEID);
                            getActivity().startActivity(new Intent(getActivity(), DoubleRowChatActivity2.class).putExtra("type", "0").putExtra("gameId", GAMEID + "").putExtra("wyRoomId", wyRoomId)
                                    .putExtra("roomId", RoomId + ""));
                        } else if (returnCode == 0) {


                            // Leaves that other room with type 0, so outChatRoom retries this join
                            // after it succeeds.
                            int roomId = jsonObject.getInt("Result");
                            outChatRoom(roomId + "", 0);
                        } else {
                            // Any other code shows the server's Message as a toast; a malformed
                            // reply only prints the parse error.
                            ToastUtils.showShort(jsonObject.getString("Message"));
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

    /*日志*/
    private void log() {
        // Fire-and-forget log call for this game with fixed value 1; the reply is only logged and
        // failures are ignored.
        String token = Util.getUserToken();
        String Source = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.ChatRoomLog(GAMEID, 1, Source, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排日志:" + result);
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

    /*退出聊天室*/
    private void outChatRoom(String RoomId, int type) {
        // Exit request for the current user; only ReturnCode 1 leads anywhere, and other codes,
        // errors and parse failures do nothing visible.
        String token = Util.getUserToken();
        String source = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.OutRoom3(Util.getUserId(), RoomId, GAMEID, source, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int returnCode = jsonObject.getInt("ReturnCode");
                        if (returnCode == 1) {
                            // After a successful exit the list reloads from page 1 and the stored
                            // room id is cleared, so later taps see no current room.
                            refrshList();
                            RoomData.setRoomId("");
                            // Stops the service tied to the room that was just left.
                            ImRoomUtils.stopSeparateDltService();
                            if (type == 0) {//直接加入
                                // The join is retried 500 ms later with the room stored in stamp
                                // and roomid by clickitem.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        joinRoom(0, stamp, roomid);
                                    }
                                }, 500);

                            } else {//输入密码加入
                                // Locked rooms go to the password screen rather than joining here.
                                getActivity().startActivity(new Intent(getActivity(), DoubleRowPwdActivity.class).putExtra("gameId", GAMEID).putExtra("roomId", roomid).putExtra("stamp", stamp));
                            }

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

    //下拉刷新
    private void refrshList() {
        // Resets to page 1 and hides the "no more rooms" footer before reloading; used by
        // pull-to-refresh, the event subscriber and a successful exit.
        PageIndex = 1;
        tv_empty.setVisibility(View.GONE);
        getPageList2();
    }

    private void getSmallTalk(boolean isFilter) {
        // Loads the tag groups. A non-1 ReturnCode or empty reply leaves results as they were.
        Http.getRoomInfoSelectWhereList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("!~~~" + result);
                if (TextUtils.isEmpty(result)) return;
                JsonArray jsonArraydata=new JsonArray();
                JsonParser jsp=new JsonParser();
                JsonObject jsonObject = jsp.parse(result).getAsJsonObject();
                int returnCode = jsonObject.get("ReturnCode").getAsInt();
                if(returnCode!=1){
                    return;
                }else
                    jsonArraydata = jsonObject.get("Result").getAsJsonArray();

                // Each group's DictList becomes tag entries; entries from the group named "性别" get
                // type 1 so getPageList2 sends them as ms_sex_list, while all others go to
                // ms_Kind.
                results = new ArrayList<>();
                for (int i = 0; i < jsonArraydata.size(); i++) {
                    JsonObject asJsonObject = jsonArraydata.get(i).getAsJsonObject();
                    String name = asJsonObject.get("Name").getAsString();
                    try {
                        List<SmallTalkData.Result> list = GsonTools.fromJsonArray(asJsonObject.get("DictList").toString(), SmallTalkData.Result.class);
                        if (Objects.equals(name, "性别")) {
                            for (int j = 0; j < list.size(); j++) {
                                SmallTalkData.Result result1 = list.get(j);
                                result1.setType(1);
                                results.add(result1);
                            }
                        } else {
                            results.addAll(list);
                        }
                    } catch (Exception e) {
                        // A group that cannot be parsed is rethrown as a RuntimeException instead
                        // of being skipped.
                        throw new RuntimeException(e);
                    }
                }

                // Replaces the tab adapter's data; any earlier selections are lost because the
                // entries are new objects.
                tabadapter.setLists(results);
                // true only when a filter tap arrived before tags were loaded, so the popup opens
                // once they are.
                if (isFilter) {
                    showPopWinDow(results);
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

    private void showPopWinDow(List<SmallTalkData.Result> result) {
        // The popup gets its own ArrayList, though it holds the same tag objects as results.
        NewRoomScreenPop create = NewRoomScreenPop.create(new ArrayList<>(result));
        create.setmChooseListener(new NewRoomScreenPop.ChooseClickListener() {
            @Override
            public void click(int type, ArrayList<SmallTalkData.Result> data) {
                // Type 0 clears every selection; any other type adopts the popup's returned list
                // as results. Both reload from page 1.
                if (type == 0) {
                    //清空
                    PageIndex = 1;
                    for (int i = 0; i < results.size(); i++) {
                        results.get(i).setIsselect(false);
                    }
                    tabadapter.notifyDataSetChanged();
                    getPageList2();
                } else {
                    PageIndex = 1;
                    results = data;
                    tabadapter.notifyDataSetChanged();
                    getPageList2();
                }
            }
        }).show(getChildFragmentManager(), "");
    }


    private void showNum(boolean show) {
        if (show) {
            txt_screen1.setTextColor(getResources().getColor(R.color.color_new_blue));
            rl_check_num1.setVisibility(View.VISIBLE);
            txt_check_num1.setText("1");
        } else {
            txt_screen1.setTextColor(getResources().getColor(R.color.color_333));
            rl_check_num1.setVisibility(View.GONE);
            txt_check_num1.setText("0");
        }
    }

    //获取头部高度
    private void getHeadHeight(RelativeLayout view) {
        // Waits for the header's first layout to read its measured height into headHeight.
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        //监听View树的变化
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                //这里的代码做过处理，保证只被调用一次，onGlobalLayout()会被调用多次
                viewTreeObserver.removeGlobalOnLayoutListener(this);
                //获取到内容宽度
                final int contentWidth = view.getMeasuredWidth();
                // The listener removes itself above, so headHeight is captured once, from the
                // first layout pass.
                headHeight = view.getMeasuredHeight();
                LogUtil.e(getResources().getDisplayMetrics().widthPixels + "\t" + headHeight);
            }
        });
    }


    /**
     * Refreshes only when the event's game id matches GAMEID; events for other games are ignored.
     */
    @Subscriber(tag = "refrshDbrowAbout")
    private void refrshList(int gamdId) {
        LogUtil.e("refrshDbrowAbout:" + gamdId);
        if (GAMEID == gamdId) refrshList();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void error(String from) {

    }

    @Override
    public void complete(String from, String json) {
        try {
            // Only room-list responses are handled; other sources fall through untouched.
            if (from.equals("doubleRoomTwo/ChatRoomList2")) {//房间列表
                LogUtil.e("组排列表:" + json);
                NewDobleRowListEntity entity = GsonTools.changeGsonToBean(json, NewDobleRowListEntity.class);
                if (entity.getReturnCode() == 1) {
                    // Count comes from the Message field; if it is not a number, the catch below
                    // still ends the refresh and load-more animations.
                    this.Count = Integer.parseInt(entity.getMessage());
                    // Page 1 replaces list with the response rows; later pages append to the
                    // existing list.
                    if (PageIndex == 1) {     //下拉刷新
                        list = entity.getResult();
                        adapter.setLists(list);
                    } else {
                        list.addAll(entity.getResult());
                        adapter.notifyDataSetChanged();
                    }

                    // With no rows the footer stays hidden, so only the empty view shows;
                    // otherwise RcyUtils updates the footer and load-more state, and its return
                    // value is not used.
                    if (list == null || list.size() == 0) {
                        tv_empty.setVisibility(View.GONE);
                    } else {
                        boolean more = RcyUtils.getInstance().haveMore(Count, PageIndex, PageSize, smartRefreshLayout, tv_empty);
                    }
                }
                // Refresh and load-more animations end on every room-list reply, even when
                // ReturnCode is not 1.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus holds no reference after destruction.
        EventBus.getDefault().unregister(this);
    }
}
