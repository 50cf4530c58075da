/*
 * Shows a paged, pull-to-refresh list of group chat rooms for one game, with a filter popup, a
 * create/enter button, and joining or switching between rooms. initView reads the game id and
 * builds the filter entity: at once for most games, or for game 100 only when the resultAreaList
 * event supplies zones. getPageList sends that filter through DoubleRowHttpManager, and results
 * come back through complete and error, which share PageIndex, Count and list. clickitem stores
 * roomid and stamp first, because leaving the current room in outChatRoom reuses them to rejoin or
 * to open the password screen. A scroll listener uses an estimated scroll distance against the
 * measured header height to show a floating filter bar and the create and back-to-top buttons.
 */
package io.dcloud.H514D19D6.activity.doublerow.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowPwdActivity;
import io.dcloud.H514D19D6.activity.doublerow.MatchDoubleRowActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowAdapter;
import io.dcloud.H514D19D6.activity.doublerow.dialog.DoubleRowScreenPop;
import io.dcloud.H514D19D6.activity.doublerow.entity.GameEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDobleRowListEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DbRowRoomUtil;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DoubleRowHttpManager;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.RcyUtils;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.utils.ImRoomUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Implements ResultListener so httpManager can hand list responses to complete and failures to
 * error; also subscribes to three tagged EventBus events.
 */
@ContentView(R.layout.fr_dowble_row)
public class DoubleRowFragment extends BaseFragment implements ResultListener {

    @ViewInject(R.id.smartRefreshLayout)
    private SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    private NewDoubleRowAdapter adapter;
    /**
     * Header copies of the filter label, badge count and badge container, found in the inflated
     * header view in initRcy; the fields ending in 1 are their twins in the floating rl_screen
     * bar.
     */
    private TextView txt_screen, txt_check_num;
    private RelativeLayout rl_check_num;
    @ViewInject(R.id.img_cread)
    private ImageView img_cread;
    @ViewInject(R.id.img_top)
    private ImageView img_top;

    /**
     * Floating-bar twins of the header filter views; showPopDialog keeps both sets in step, and
     * the iv_screen and jumpActivity paths read only these.
     */
    @ViewInject(R.id.txt_sx)
    private TextView txt_screen1;
    @ViewInject(R.id.txt_num)
    private TextView txt_check_num1;
    @ViewInject(R.id.rl_num)
    private RelativeLayout rl_check_num1;

    @ViewInject(R.id.rl_screen)
    private RelativeLayout rl_screen;
    /**
     * Set once, after the header's rl_btn is first laid out; it stays 0 until then.
     */
    private int headHeight;
    /**
     * Holds 50dp in pixels, which getDistance adds to each row's height once the first visible
     * position is past 0.
     */
    private int screenHeight;

    /**
     * Stays null for game 100 until the zone list arrives; getPageList then only stops the
     * spinners and showPopDialog does nothing.
     */
    private ScreenResultEntity resultEntity;
    private TextView tv_empty;

    /**
     * The default is overwritten from the fragment arguments in initView.
     */
    private int GAMEID = 107;
    private int PageIndex = 1;
    private int PageSize = 20;

    /**
     * Total room count, parsed from the Message field of a successful list response and passed to
     * haveMore.
     */
    private int Count = 0;

    /**
     * The same list object given to the adapter on page 1; later pages are appended to it in
     * place.
     */
    private List<NewDobleRowListEntity.ResultDTO> list;

    private DoubleRowHttpManager httpManager;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must pair with the unregister in onDestroy; the three private @Subscriber methods below
        // receive events only while registered.
        EventBus.getDefault().register(this);
        httpManager = new DoubleRowHttpManager(this, compositeDisposable);
        // Requires a GameEntity under the "GAME" argument key.
        GAMEID = ((GameEntity) getArguments().getSerializable("GAME")).getGAMEID();
        LogUtil.e("组排gameid" + GAMEID);
        // For game 100 no page is requested here; the first load happens in setResultEntity when
        // resultAreaList delivers the zones.
        if (GAMEID == 100) {
            httpManager.getAreaList(GAMEID);
        } else {
            setResultEntity(null);
        }
        initRcy();
    }


    /**
     * Builds a new filter that holds only the game id and the optional zone list, so earlier popup
     * choices are dropped, then requests the current PageIndex.
     */
    private void setResultEntity(List<GameZoneServerListBean.ZoneListBean> list) {
        resultEntity = new ScreenResultEntity();
        resultEntity.setGameID(GAMEID);
        if (list != null) {
            resultEntity.setList(list);
        }
        getPageList();
    }

    private void getPageList() {
        // Without this the refresh header or load-more footer would keep spinning while no filter
        // exists yet.
        if (resultEntity == null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        }
        // Every filter field is sent as a separate argument; the last two are always 0 here.
        httpManager.ChatRoomList2(PageIndex, PageSize, GAMEID, resultEntity.getZoneType(), resultEntity.getSegment(), resultEntity.getLevelLimit()
                , resultEntity.getTeamMode(), resultEntity.getRoomID(), resultEntity.getRowType(), resultEntity.getShunt(), resultEntity.getRoomAsk(), 0, 0);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }


    private void initRcy() {
        adapter = new NewDoubleRowAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(RcyUtils.getInstance().getHeader());
        smartRefreshLayout.setRefreshFooter(RcyUtils.getInstance().getFooter());
        // The header row is inflated by hand and added through the adapter, so its views are wired
        // here with clickListener and not by view injection.
        View view = View.inflate(MyApplication.getContext(), R.layout.item_dobrow_headview, null);
        txt_screen = view.findViewById(R.id.txt_sx);
        txt_check_num = view.findViewById(R.id.txt_num);
        rl_check_num = view.findViewById(R.id.rl_num);
        txt_screen.setOnClickListener(clickListener);
        rl_check_num.setOnClickListener(clickListener);

        RelativeLayout rl_btn = view.findViewById(R.id.rl_btn);
        view.findViewById(R.id.iv_screen).setOnClickListener(clickListener);
        view.findViewById(R.id.iv_go).setOnClickListener(clickListener);

        img_cread.setOnClickListener(clickListener);

        img_top.setOnClickListener(clickListener);


        // The header is measured asynchronously, so headHeight is 0 until the first layout pass.
        getHeadHeight(rl_btn);
        // For example, at a density of 3 this gives 150 px.
        screenHeight = Util.dip2px(getActivity(), 50);
        adapter.addHeader(view);
        View footView = View.inflate(MyApplication.getContext(), R.layout.layout_foot, null);
        tv_empty = RcyUtils.getInstance().setEmptyTxt(footView, "没有更多房间了");
        adapter.addfooter(footView);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refrshList());

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // PageIndex advances only when haveMore allows it; error() steps it back if that
            // page's request fails.
            if (RcyUtils.getInstance().haveMore(Count, PageIndex, PageSize, smartRefreshLayout, tv_empty)) {
                PageIndex++;
                getPageList();
            }
        });

        // Both adapter click hooks lead to clickitem, so a row behaves the same whichever one
        // fires.
        adapter.setItemClick(new MyClickListener<NewDobleRowListEntity.ResultDTO>() {
            @Override
            public void onClick(NewDobleRowListEntity.ResultDTO resultDTO, int position) {
                clickitem(resultDTO);
            }
        });

        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<NewDobleRowListEntity.ResultDTO>() {
            @Override
            public void onItemClick(int position, NewDobleRowListEntity.ResultDTO item) {
                clickitem(item);
            }
        });
        recyclerView.addOnScrollListener(recyclerViewListener);
    }

    /**
     * Saves stamp and roomid before branching, because outChatRoom's follow-up reads these fields.
     * If the user is already in this room it is re-entered; if in another room, the dialog type 1
     * (locked) or 0 (open) decides what happens after leaving. With no current room, a locked row
     * opens the password screen and an open row is logged and joined directly.
     */
    private void clickitem(NewDobleRowListEntity.ResultDTO resultDTO) {
        if (resultDTO.getIslock() == 1) {
            stamp = resultDTO.getStamp();
            roomid = resultDTO.getId();
            // A non-empty RoomData id means the user is already in a room; it is compared as text
            // against the int id.
            if (!TextUtils.isEmpty(RoomData.getRoomId())) {
                if (RoomData.getRoomId().equals("" + roomid)) {
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {
                    showCloseRoomDialog(1);
                }
            } else {
                getActivity().startActivity(new Intent(getActivity(), DoubleRowPwdActivity.class).putExtra("gameId", GAMEID).putExtra("roomId", resultDTO.getId()).putExtra("stamp", resultDTO.getStamp()));
            }

        } else {
            stamp = resultDTO.getStamp();
            roomid = resultDTO.getId();
            LogUtil.e("组排房间id:" + RoomData.getRoomId() + "," + roomid);
            if (!TextUtils.isEmpty(RoomData.getRoomId())) {
                if (RoomData.getRoomId().equals("" + roomid)) {
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {
                    showCloseRoomDialog(0);
                }
            } else {
                log();
                joinRoom(0, stamp, roomid);

            }

        }
    }

    /**
     * Kept in a field so the button lambdas can dismiss it; set to null after each dismissal.
     */
    AlertDialog lockSeatDialog;

    /**
     * Asks whether to leave the current room and join the chosen one. tv_ok is labelled cancel and
     * only closes the dialog, while tv_cancel is labelled confirm and leaves the room, passing
     * type on to outChatRoom.
     */
    private void showCloseRoomDialog(int type) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_ok.setText("取消");
        tv_cancel.setText("确定");
        tv_content.setText("是否退出当前房间并加入他人房间？");
        lockSeatDialog = new AlertDialog.Builder(getActivity()).create();
        lockSeatDialog.setCancelable(true);

        lockSeatDialog.setView(inflate);
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        lockSeatDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        lockSeatDialog.show();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = lockSeatDialog.getWindow().getAttributes();
        // Sized after show() so the window attributes are applied: on a 1080 px wide screen the
        // dialog is 864 px wide.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        lockSeatDialog.getWindow().setAttributes(attributes);
        inflate.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
            outChatRoom(RoomData.getRoomId(), type);
        });
    }

    /**
     * The listener removes itself on its first call, so headHeight is read once, from the first
     * completed layout of the header's button row.
     */
    private void getHeadHeight(RelativeLayout btn_layout) {
        btn_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                btn_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                btn_layout.getMeasuredWidth();
                headHeight = btn_layout.getMeasuredHeight();
                LogUtil.e(getResources().getDisplayMetrics().widthPixels + "\t" + headHeight);

            }
        });
    }


    /**
     * iv_go and img_cread share one action: enter the current room if there is one, otherwise open
     * the chat screen with type "1". iv_screen opens matching, txt_sx and rl_num open the filter
     * popup, and img_top scrolls to the top.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_go || v.getId() == R.id.img_cread) {
                if (!TextUtils.isEmpty(RoomData.getRoomId())) {
                    DbRowRoomUtil.enterRoom(MyApplication.getContext());
                } else {
                    startActivity(new Intent(getActivity(), DoubleRowChatActivity2.class).putExtra("type", "1").putExtra("gameId", "" + GAMEID));
                }

            } else if (v.getId() == R.id.iv_screen) {
                // The filter is sent as JSON only when the floating badge is showing a non-zero
                // count; otherwise an empty string is sent.
                if (txt_check_num1.getVisibility() == View.VISIBLE && !"0".equals(txt_check_num1.getText().toString())) {
                    matchData = GsonTools.createGsonString(resultEntity);
                } else {
                    matchData = "";
                }

                // The "gameName" extra carries the int game id.
                getActivity().startActivity(new Intent(getActivity(), MatchDoubleRowActivity.class).putExtra("screen", matchData).putExtra("gameName", GAMEID));

            } else if (v.getId() == R.id.txt_sx || v.getId() == R.id.rl_num) {
                showPopDialog();
            } else if (v.getId() == R.id.img_top) {
                recyclerView.smoothScrollToPosition(0);
            }

        }
    };


    /**
     * distance is updated in onScrolled and read again in onScrollStateChanged, so the idle check
     * uses the last computed offset.
     */
    private int recyState;
    private int distance;
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            //更新 recyclerView当前显示的数据中第一个view的索引
            recyclerView.findChildViewUnder(0, 0);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                // Position 0 is the header, so the back-to-top button appears once the fifth
                // adapter position is the first one visible.
                img_top.setVisibility(firstVisibleItemPosition > 3 ? View.VISIBLE : View.INVISIBLE);
            }


            //添加滚动停留检测
            recyState = newState;
            // The create button shows only when scrolling has stopped past the header. The
            // distance != 0 check keeps it hidden at the top, because before measurement
            // headHeight is 0 and 0 >= 0 would pass.
            if (distance >= headHeight && distance != 0 && recyState == RecyclerView.SCROLL_STATE_IDLE) {
                img_cread.setVisibility(View.VISIBLE);
            } else {
                img_cread.setVisibility(View.GONE);
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            distance = getDistance();

            // The floating filter bar replaces the header's filter row once that row has scrolled
            // out of view.
            if (distance >= headHeight && distance != 0) {
                rl_screen.setVisibility(View.VISIBLE);
            } else {
                rl_screen.setVisibility(View.GONE);
            }
        }

    };

    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible child. For
     * example, position 0 with height 400 and bottom 250 gives 1*400-250 = 150. Position 2 with
     * height 200, screenHeight 150 and bottom 100 gives itemHeight 350, so 3*350-100 = 950.
     */
    private int getDistance() {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            View vi = recyclerView.getChildAt(0);
            // With no attached child, as in an empty list, the offset is treated as 0, which hides
            // the floating bar.
            if (vi == null) {
                return 0;
            }
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            int firstItemHeight = vi.getHeight(); // 第一项的高度
            int firstItemBottom = layoutManager.getDecoratedBottom(vi); // 第一项的底部位置
            int itemHeight = firstItemPosition > 0 ? firstItemHeight + screenHeight : firstItemHeight;
            int distance = (firstItemPosition + 1) * itemHeight - firstItemBottom;
            return distance;
        }
        return 0;
    }

    /**
     * Posts a chat-room log entry with action 1, the channel meta-data and the user token; only
     * the response is logged, and failures are ignored.
     */
    private void log() {
        String token = Util.getUserToken();
        String mUM = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");

        Http.ChatRoomLog(GAMEID, 1, mUM, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("组排日志:" + response);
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
     * Handles the same ids as clickListener, but these are bound by injection to the fragment
     * layout's floating bar views and not to the header copies.
     */
    @Event({R.id.txt_sx, R.id.rl_num})
    private void monclick(View view) {
        if (view.getId() == R.id.txt_sx || view.getId() == R.id.rl_num) {
            showPopDialog();
        }
    }

    /**
     * Hides the "no more rooms" footer text so it does not linger after a fresh first page loads.
     */
    private void refrshList() {
        PageIndex = 1;
        tv_empty.setVisibility(View.GONE);
        getPageList();
    }


    /**
     * The room last tapped in clickitem; outChatRoom reads these to rejoin or to open the password
     * screen after leaving the current room.
     */
    private int roomid;
    private long stamp;

    /**
     * On ReturnCode 1, Result is the chat room number, and the chat screen opens with type "0". On
     * ReturnCode 0, Result is the id of a room the user is still in, which is left with type 0 so
     * the stored target is joined afterwards. Any other code shows Message, and JSON errors are
     * only printed.
     */
    private void joinRoom(int LockType, long lUserStamp, int roomId) {
        String token = Util.getUserToken();
        String mUM = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");

        Http.GoChatRoom(GAMEID, roomId, LockType, lUserStamp, 0, mUM, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("组排加入房间:" + response);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            String roomNumber = jsonObject.getString("Result");
                            LogUtil.e("组排加入:" + roomId + "," + GAMEID);
                            // The reply can arrive after the fragment is detached, in which case
                            // nothing is started.
                            if (getActivity() != null) {
                                getActivity().startActivity(new Intent(getActivity(), DoubleRowChatActivity2.class).putExtra("type", "0").putExtra("gameId", "" + GAMEID).putExtra("wyRoomId", roomNumber).putExtra("roomId", "" + roomId));
                            }
                        } else {
                            if (jsonObject.getInt("ReturnCode") == 0) {
                                String room = "" + jsonObject.getInt("Result");
                                outChatRoom(room, 0);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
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

    /**
     * Only ReturnCode 1 acts. It reloads page 1, clears the stored room id and stops the separate
     * service. Then type 0 rejoins the stored room after 500 ms and type 1 opens the password
     * screen for it. Other codes and network failures do nothing visible.
     */
    private void outChatRoom(String roomId, int type) {
        String token = Util.getUserToken();
        String mUM = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.OutRoom3(Util.getUserId(), roomId, GAMEID, mUM, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            refrshList();
                            // Clearing the id before rejoining means a later clickitem no longer
                            // sees the room just left as current.
                            RoomData.setRoomId("");
                            ImRoomUtils.stopSeparateDltService();
                            if (type == 0) {
                                // The rejoin uses the roomid and stamp fields, not this method's
                                // roomId argument, which names the room being left.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            joinRoom(0, stamp, roomid);
                                        }
                                    }
                                }, 500);
                            } else if (getActivity() != null) {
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

    /**
     * Proceeds only when Fastclick.isFastClick() returns true and a filter exists. The popup
     * starts from the current filter, and its result replaces resultEntity and updates the header
     * and floating labels and badges together.
     */
    private void showPopDialog() {
        if (Fastclick.isFastClick()) {
            if (resultEntity != null) {
                DoubleRowScreenPop screeningPop = new DoubleRowScreenPop().create(resultEntity);
                screeningPop.setPopClick(new MyClickListener<ScreenResultEntity>() {
                    @Override
                    public void onClick(ScreenResultEntity bean, int position) {
                        resultEntity = bean;
                        // With no selections both badges are hidden and reset to "0", so the
                        // matching screen then gets an empty filter.
                        if (bean.getCheckNums() == 0) {
                            txt_screen.setTextColor(getResources().getColor(R.color.color_333));
                            rl_check_num.setVisibility(View.GONE);
                            txt_check_num.setText("0");
                            txt_screen1.setTextColor(getResources().getColor(R.color.color_333));
                            rl_check_num1.setVisibility(View.GONE);
                            txt_check_num1.setText("0");
                        } else {
                            txt_screen.setTextColor(getResources().getColor(R.color.color_new_blue));
                            rl_check_num.setVisibility(View.VISIBLE);
                            txt_check_num.setText("" + bean.getCheckNums());
                            txt_screen1.setTextColor(getResources().getColor(R.color.color_new_blue));
                            rl_check_num1.setVisibility(View.VISIBLE);
                            txt_check_num1.setText("" + bean.getCheckNums());


                        }

                        // The new filter is requested from the first page.
                        PageIndex = 1;
                        getPageList();

                    }
                });
                screeningPop.show(getAppFragmentManager(), "doubrow");
            }
        }
    }

    /**
     * Only the "doubleRoomTwo/ChatRoomList1" reply is handled. On ReturnCode 1, page 1 replaces
     * the adapter's list and later pages append to it. The spinners are finished on every path,
     * including a parse failure such as a non-numeric Message.
     */
    @Override
    public void complete(String apiName, String returnStr) {
        try {
            if (apiName.equals("doubleRoomTwo/ChatRoomList1")) {
                NewDobleRowListEntity newDobleRowListEntity = GsonTools.changeGsonToBean(returnStr, NewDobleRowListEntity.class);
                if (newDobleRowListEntity.getReturnCode() == 1) {
                    Count = Integer.parseInt(newDobleRowListEntity.getMessage());
                    if (PageIndex == 1) {
                        list = newDobleRowListEntity.getResult();
                        adapter.setLists(list, null);
                    } else {
                        list.addAll(newDobleRowListEntity.getResult());
                        adapter.notifyDataSetChanged();
                    }
                    // Called again with the fresh Count after each page; its return value is not
                    // used here.
                    RcyUtils.getInstance().haveMore(Count, PageIndex, PageSize, smartRefreshLayout, tv_empty);
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

        } catch (Exception e) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void error(String msg) {
        // Stepping back means the next load-more asks for the same page again; page 1 is never
        // lowered below 1.
        if (PageIndex > 1) {
            PageIndex--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.showShort("网络异常，请稍后再试");
    }

    /**
     * Zones are applied only for game 100; setResultEntity then builds the filter and loads the
     * current page.
     */
    @Subscriber(tag = "resultAreaList")
    private void resultAreaList(List<GameZoneServerListBean.ZoneListBean> list) {
        if (GAMEID == 100) {
            setResultEntity(list);
        }
    }

    /**
     * A refresh is triggered only when the event's game type matches this fragment's game.
     */
    @Subscriber(tag = "refrshDbrowAbout")
    private void refrshList(int gameType) {
        LogUtil.e("refrshDbrowAbout:" + gameType);
        if (GAMEID == gameType) {
            refrshList();
        }

    }

    /**
     * Filled by the iv_screen click, either with filter JSON or an empty string, just before the
     * matching screen opens.
     */
    private String matchData;

    /**
     * The game id sent here comes from the event's gameType and not from GAMEID; getActivity()
     * must be non-null when the event arrives.
     */
    @Subscriber(tag = "jumpActivty")
    private void jumpActivity(int gameType) {
        // Like the iv_screen path, this checks the floating badge count to decide if a filter is
        // sent.
        getActivity().startActivity(new Intent(getActivity(), MatchDoubleRowActivity.class).putExtra("screen", (txt_check_num1.getVisibility() == View.VISIBLE && !"0".equals(txt_check_num1.getText().toString())) ? GsonTools.createGsonString(resultEntity) : "").putExtra("gameName", gameType));
    }

    /**
     * Unregistering here stops the tagged events from reaching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
