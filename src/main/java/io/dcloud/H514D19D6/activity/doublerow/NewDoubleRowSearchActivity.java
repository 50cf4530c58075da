/*
 * Searches one game's chat rooms by room ID and lets the user enter a tapped room. Each edit of
 * the search box, each pull-to-refresh and each load-more asks DoubleRowHttpManager for a page of
 * rooms. complete then fills or extends the adapter, and PageIndex and Count drive the paging.
 * Tapping a locked room opens the password screen. Tapping an open room first leaves any other
 * room recorded in RoomData, then joins, and a successful join opens the chat screen. The stamp
 * and roomid fields carry the tapped room across the leave-then-join callbacks, so they must be
 * set before outChatRoom runs.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDobleRowListEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DbRowRoomUtil;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DoubleRowHttpManager;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.RcyUtils;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_new_double_row_search)
public class NewDoubleRowSearchActivity extends BaseActivity implements ResultListener {
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    @ViewInject(R.id.smartRefreshLayout)
    private SmartRefreshLayout smartRefreshLayout;
    private TextView tv_empty;
    private NewDoubleRowAdapter doubleRowAdapter;
    /**
     * Starts at 107 and is overwritten in initView from the "GameID" extra, with the same default
     * when the extra is missing.
     */
    private int GAMEID = 107;
    /**
     * One-based page number. It is reset to 1 by a new search or a refresh, and complete treats
     * page 1 as a replace and any other page as an append.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Total number of rooms from the last successful list reply, read with PageIndex and PageSize
     * by haveMore.
     */
    private int Count = 0;
    /**
     * Search text sent as the room filter, or "0" when the box is empty.
     */
    private String RoomID = "0";
    private List<NewDobleRowListEntity.ResultDTO> list = new ArrayList<>();
    @ViewInject(R.id.edit_1)
    EditText editText;
    @ViewInject(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * roomid and stamp hold the last tapped unlocked room, so the callback in outChatRoom can join
     * it after the old room has been left.
     */
    private int roomid;
    private long stamp;

    private DoubleRowHttpManager httpManager;
    private AlertDialog dialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        GAMEID = getIntent().getIntExtra("GameID", 107);
        // The manager receives this activity, whose complete and error callbacks handle the list
        // reply; compositeDisposable comes from BaseActivity.
        httpManager = new DoubleRowHttpManager(NewDoubleRowSearchActivity.this, compositeDisposable);
        tvCancel.setOnClickListener((view) -> {
            onBackPressed();
        });
        initRecy();
        editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box sends "0" rather than an empty string, the same value used for the
                // other unused filters.
                if (s.toString().length() > 0) {
                    RoomID = s.toString();
                } else {
                    RoomID = "0";
                }
                // The page is reset so the reply replaces the previous query's results instead of
                // being appended to them. Every keystroke sends a request.
                PageIndex = 1;
                getPageList();
            }
        });
    }

    private void getPageList() {
        // Only the page, size, game and RoomID vary; every other filter argument is fixed at "0".
        httpManager.ChatRoomList(PageIndex, PageSize, GAMEID, "0", "0", "0", "0", RoomID, "0", "0", "0");
    }

    private void initRecy() {
        doubleRowAdapter = new NewDoubleRowAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(doubleRowAdapter);
        smartRefreshLayout.setRefreshHeader(RcyUtils.getInstance().getHeader());
        smartRefreshLayout.setRefreshFooter(RcyUtils.getInstance().getFooter());
        View inflate = View.inflate(MyApplication.getContext(), R.layout.layout_foot, null);
        // The footer label is kept in tv_empty so paging code can show or hide the end-of-list
        // text.
        tv_empty = RcyUtils.getInstance().setEmptyTxt(inflate, "没有更多房间了");
        doubleRowAdapter.addfooter(inflate);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            // Hidden on refresh because page 1 is being reloaded and more pages may follow.
            tv_empty.setVisibility(View.GONE);
            getPageList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // haveMore, given the total Count and the pages loaded so far, gates the increment;
            // when it returns false, PageIndex stays unchanged and no request is sent.
            if (RcyUtils.getInstance().haveMore(Count, PageIndex, PageSize, smartRefreshLayout, tv_empty)) {
                PageIndex++;
                getPageList();
            }
        });
        doubleRowAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<NewDobleRowListEntity.ResultDTO>() {
            @Override
            public void onItemClick(int position, NewDobleRowListEntity.ResultDTO resultDTO) {
                // A locked room (islock 1) goes to the password screen with its id and stamp, and
                // no join is attempted here.
                if (resultDTO.getIslock() == 1) {
                    startActivity(new Intent(NewDoubleRowSearchActivity.this, DoubleRowPwdActivity.class)
                            .putExtra("gameId", GAMEID)
                            .putExtra("roomId", resultDTO.getId())
                            .putExtra("stamp", resultDTO.getStamp()));
                } else {

                    // Stored in fields rather than passed along, because outChatRoom's success
                    // callback reads them later to join.
                    stamp = resultDTO.getStamp();
                    roomid = resultDTO.getId();
                    if (!TextUtils.isEmpty(RoomData.getRoomId())) {
                        // RoomData keeps the id as a string, so the tapped int id is turned into
                        // text for the comparison. For the same room, enterRoom is called with no
                        // new join request.
                        if (RoomData.getRoomId().equals("" + roomid)) {
                            DbRowRoomUtil.enterRoom(MyApplication.getContext());
                        } else {
                            // The user is recorded in a different room: leave it first, and the
                            // join happens in outChatRoom's callback.
                            outChatRoom(RoomData.getRoomId());
                        }
                    } else {
                        joinRoom(0, stamp, roomid);
                    }
                }
            }
        });

    }


    /**
     * Leaves OldRoomId for the current user. Only ReturnCode 1 moves on: page 1 is reloaded,
     * RoomData is cleared, and the stored roomid and stamp are joined. Any other code, a JSON
     * failure or onError leaves things as they were, with no message.
     */
    private void outChatRoom(String OldRoomId) {
        String SessionKey = Util.getUserToken();
        String qudao = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.OutRoom3(Util.getUserId(), OldRoomId, GAMEID, qudao, SessionKey, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            PageIndex = 1;
                            getPageList();
                            // Cleared before joining so a later tap is not treated as being inside
                            // the room just left.
                            RoomData.setRoomId("");
                            joinRoom(0, stamp, roomid);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * ispwd is 0 at every call in this class. The roomid parameter shadows the field of the same
     * name, and the stored roomid is not changed here.
     */
    private void joinRoom(int ispwd, long str_stamp, int roomid) {
        String SessionKey = Util.getUserToken();
        String qudao = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.GoChatRoom(GAMEID, roomid, ispwd, str_stamp, 0, qudao, SessionKey, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排加入房间:" + result);
                if (!TextUtils.isEmpty(result)) {


                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            // On success Result is read as a string and sent as "wyRoomId", while
                            // the tapped id goes as "roomId". The game id and the room id are both
                            // passed as strings.
                            String roomId = jsonObject.getString("Result");
                            startActivity(new Intent(NewDoubleRowSearchActivity.this, DoubleRowChatActivity2.class)
                                    .putExtra("type", "0")
                                    .putExtra("gameId", GAMEID + "")
                                    .putExtra("wyRoomId", roomId)
                                    .putExtra("roomId", roomid + ""));
                        } else if (jsonObject.getInt("ReturnCode") == 0) {
                            // ReturnCode 0 carries, as an int in Result, a room the user must
                            // leave first. outChatRoom leaves it and on success rejoins from the
                            // stamp and roomid fields. Example: tap room 12 with RoomData empty,
                            // join replies 0 with Result 7, leave 7, then join 12 again. This
                            // repeats for as long as the server keeps answering 0.
                            String roomId = jsonObject.getInt("Result") + "";
                            outChatRoom(roomId);
                        } else {
                            // Any other code shows the server's Message as a toast.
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Leaves roomid through the Observable API, running on the io thread and returning on the main
     * thread. A result of 1 shows a success toast, any other value shows a failure toast with that
     * value, and errors are only logged.
     */
    private void outRoom(String roomid) {
        Observable.getInstance().OutRoom2(roomid, Util.getUserId() + "", "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 1) {
                            ToastUtils.showShort("退出房间成功");
                        } else {
                            ToastUtils.showShort("退出房间失败:" + result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("OutRoom:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void complete(String key, String info) {
        try {
            // Only the ChatRoomList key is handled. Replies with other keys stop neither
            // indicator.
            if (key.equals("doubleRoomTwo/ChatRoomList")) {
                NewDobleRowListEntity zoneServerListBean = GsonTools.changeGsonToBean(info, NewDobleRowListEntity.class);
                if (zoneServerListBean.getReturnCode() == 1) {
                    // Message carries the total room count. A non-numeric value throws into the
                    // catch, which still stops both indicators.
                    Count = Integer.parseInt(zoneServerListBean.getMessage());
                    // Page 1 replaces the list reference and hands it to the adapter. Later pages
                    // are appended to the field and notifyDataSetChanged is called, so they show
                    // only if the adapter reads this same list.
                    if (PageIndex == 1) {
                        list = zoneServerListBean.getResult();
                        doubleRowAdapter.setLists(list, null);
                    } else {
                        list.addAll(zoneServerListBean.getResult());
                        doubleRowAdapter.notifyDataSetChanged();
                    }
                    // Checked again with the new Count, so paging reflects the reply just applied.
                    RcyUtils.getInstance().haveMore(Count, PageIndex, PageSize, smartRefreshLayout, tv_empty);
                }
                // Both indicators are stopped whether or not ReturnCode was 1.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            // Also covers a Gson failure or a null Result, so the spinners never stay on after a
            // bad reply.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void error(String key) {
        // A failed request only ends the spinners; the list and PageIndex stay as they were.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }


}
