/*
 * Searches a room list handed in through the intent extras and lets the user join or leave a room
 * from the matches. Each edit of the search box runs assemblyData, which filters the list by room
 * number and rebuilds the RecyclerView adapter through initRecy. A tapped row whose nickname
 * equals the current user's goes through outRoomWY, which closes the room's state over HTTP before
 * outRoom sends the exit request. Any other row goes to enterRoom, whose reply decides whether the
 * chat screen opens. The pos, SerialNo, canChooseArea and segment extras read at start are reused
 * as the join parameters.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRowAdapter2;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList2;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
import io.dcloud.H514D19D6.utils.GsonTools;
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

@ContentView(R.layout.activity_double_row_search)
public class DoubleRowSearchActivity extends BaseActivity {
    /**
     * Full room list from the "data" extra; it is the only search source, and filtering reads it
     * without altering it.
     */
    private List<DoubleRowList2> doubleRowLists;

    @ViewInject(R.id.tv_cancel)
    TextView tvCancel;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;

    @ViewInject(R.id.edit_1)
    EditText editText;
    private String pos = "";
    private String serialNo = "";
    private String canChooseArea = "";
    private String segment = "";
    private AlertDialog dialog;
    /**
     * Current matches shown in the list; replaced by a new list on each non-empty query and
     * emptied when the box is cleared.
     */
    private List<DoubleRowList2> dataList;
    private RankingInentBean rankingInentBean;
    /**
     * Slot number taken from the join reply's Result1 and forwarded to the chat screen as
     * "postion"; it keeps its previous value when Result1 is null.
     */
    private int postion;
    private DoubleRowAdapter2 doubleRowAdapter;
    private String zoneType;
    private String uid = "";
    private String role = "";

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras must not return null here; the keys below are read once and reused for every
        // later join.
        Bundle data = getIntent().getExtras();
        doubleRowLists = (List<DoubleRowList2>) data.getSerializable("data");
        rankingInentBean = (RankingInentBean) data.getSerializable("DOUBLEROWBEAN");
        pos = data.getString("pos");
        serialNo = data.getString("SerialNo");
        canChooseArea = data.getString("canChooseArea");
        segment = data.getString("segment");
        zoneType = data.getString("ZoneType");
        role = data.getString("role");


        tvCancel.setOnClickListener(v -> onBackPressed());

        // Puts the cursor in the search box as soon as the screen opens.
        editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text runs a fresh filter on every keystroke; clearing the box empties
                // the current matches and rebinds an empty adapter, so no stale results stay on
                // screen.
                if (s.toString().length() > 0) {
                    assemblyData(doubleRowLists, s.toString());
                } else {
                    dataList.clear();
                    initRecy(dataList);
                }
            }
        });
    }

    /**
     * Creates a new adapter on every call instead of updating the old one; pos must be a decimal
     * integer string, or parseInt throws. The click listener reads rows from the list passed in,
     * which shadows the field of the same name.
     */
    private void initRecy(List<DoubleRowList2> dataList) {
        doubleRowAdapter = new DoubleRowAdapter2(R.layout.item_double_row2, dataList, Integer.parseInt(pos), "107");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(doubleRowAdapter);
        doubleRowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list bound to this adapter, so it is valid only while that
                // list is unchanged.
                DoubleRowList2 doubleRowList = dataList.get(position);
                if (doubleRowList != null) {
                    LogUtil.e("加入双排参数:" + pos + "," + canChooseArea + "," + segment);
                    // Tapping one's own room leaves it instead of joining
                    if (Util.getNickName().equals(doubleRowList.getNickname())) {
                        outRoomWY("" + doubleRowList.getRoomid());
                    } else {
                        LogUtil.e("房间列表:" + GsonTools.createGsonString(dataList));
                        // Joins with the stored serial number, the current user id and the row's
                        // game id, passing the pos, canChooseArea and segment extras as the zone,
                        // count and segment arguments.
                        enterRoom("" + dataList.get(position).getRoomid(), serialNo, "" + Util.getUserId(), "" + doubleRowList.getGameid(), pos, canChooseArea, segment);
                    }

                }
            }
        });
    }

    /**
     * The close-state request must succeed before outRoom runs. Errors and cancellation show a
     * failure message.
     */
    private void outRoomWY(String roomId) {
        Http.ToggleCloseStat(roomId, "" + Util.getUserId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                outRoom(roomId);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("ToggleCloseStat:" + ex.getMessage());
                ToastUtils.showShort("退出房间失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                ToastUtils.showShort("退出房间失败");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void outRoom(String roomId) {
        // Sends the exit on an io thread and delivers the Integer status on the main thread, where
        // the toast is shown.
        Observable.getInstance().OutRoom2(roomId, "" + Util.getUserId(), "", 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer object) {
                // Status 1 means the exit succeeded; any other status is appended to the failure
                // text, so 0 yields the message followed by ":0".
                if (object == 1) {
                    ToastUtils.showShort("退出房间成功");
                } else {
                    ToastUtils.showShort("退出房间失败:" + object);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are only logged, so the user sees no toast in this case.
                LogUtil.e("OutRoom:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void enterRoom(String RoomID, String SerialNO, String UID, String GameID, String zoneName, String CanNum, String Segment) {
        // The ProgressSubscriber wraps the listener with this activity as its context, and the
        // helper subscribes with this activity as well.
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().GoRoom2(RoomID, SerialNO, UID, GameID, zoneName, CanNum, Segment),
                new ProgressSubscriber(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String object) {
                        // A null reply is dropped without any feedback.
                        if (object == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            int returnCode = jsonObject.getInt("ReturnCode");
                            if (!jsonObject.isNull("Result1")) {
                                postion = jsonObject.getInt("Result1");
                            }
                            // ReturnCode 1 opens the chat screen with the room and join data and
                            // finishes this screen, so back skips the search. Code 8 means the
                            // user is already in that room. Any other code shows the server's
                            // Message text.
                            if (returnCode == 1) {
                                startActivity(new Intent(DoubleRowSearchActivity.this, DoubleRowChatActivity2.class)
                                        .putExtra("DOUBLEROWBEAN", rankingInentBean)
                                        .putExtra("type", "0")
                                        .putExtra("role", role)
                                        .putExtra("pos", pos)
                                        .putExtra("gameId", rankingInentBean.getGameID())
                                        .putExtra("SerialNo", rankingInentBean.getSerialNo()).putExtra("postion", postion)
                                        .putExtra("Segment", Segment)
                                        .putExtra("ZoneType", zoneType)
                                        .putExtra("RoomNo", RoomID));
                                finish();
                            } else if (returnCode == 8) {
                                ToastUtils.showLong("您已在该房间内,请重新加入或创建房间");
                            } else {
                                String msg = jsonObject.getString("Message");
                                ToastUtils.showShort(msg);
                            }
                        } catch (JSONException e) {
                            // A malformed reply, or one missing ReturnCode or Message, ends here
                            // with only a stack trace.
                            e.printStackTrace();
                        }
                    }
                }, this), this);

    }


    private void showDialog(String content) {
        View view = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tvRight = view.findViewById(R.id.tv_ok);
        tvRight.setText("快速加入");
        tv_content.setText(content);
        dialog = new AlertDialog.Builder(this).create();

        dialog.setCancelable(true);
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (width * 0.8);
        dialog.getWindow().setAttributes(params);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
        });
        tvRight.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Each call builds a new list by matching the query as a substring of the lowercased room
     * number. For rooms 1023 and 2310, the query "23" keeps both and "102" keeps only 1023. With a
     * null or empty source list initRecy is skipped, and the list on screen stays as it was.
     */
    private void assemblyData(List<DoubleRowList2> lists, String s) {
        dataList = new ArrayList<>();
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                String roomno = "" + lists.get(i).getRoomno();
                String nickname = lists.get(i).getNickname();
                if (lists.get(i).getUid() != null) {
                    uid = "" + lists.get(i).getUid();
                }
                LogUtil.e("搜索房间:" + roomno.toLowerCase() + "," + s);
                if (roomno.toLowerCase().contains(s)) {
                    dataList.add(lists.get(i));
                }
            }
            initRecy(dataList);
        }
    }
}
