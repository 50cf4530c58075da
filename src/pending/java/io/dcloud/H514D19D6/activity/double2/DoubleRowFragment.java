/*
 * Shows a list of rooms and lets a logged-in user create or join one. Each time the fragment is
 * shown, it starts an IM login and fetches page 1 of the room list. A successful reply is parsed
 * into DoubleRowList2 items and bound through a fresh roomAdapter. Both the create button and a
 * row tap first check the user id, and an id of 0 sends the user to the login screen. Joining
 * posts the room id and the user id, and a ReturnCode of 1 opens DoubleRowChatActivity3 with the
 * position taken from Result1.
 */
package io.dcloud.H514D19D6.activity.double2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2;
import io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRowAdapter2;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList2;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.base.BaseResponse;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
 *双排列表
 * */
@ContentView(R.layout.fragment_double_row)
public class DoubleRowFragment extends BaseFragment implements IimLoginView {
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.tv_create)
    TextView tv_create;
    @ViewInject(R.id.ll_search2)
    RelativeLayout llSearch7;
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;
    @ViewInject(R.id.tv_cancel)
    TextView tvCancel;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.et_search)
    EditText etSearch;
    @ViewInject(R.id.tv_goto)
    TextView tv_goto;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.btn_left)
    ImageView btn_left;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.line)
    ImageView line1;


    private TextView tv_empty;
    private String userId;
    private String roomId;
    private String gameID;
    private String role = "";
    private String pos;
    private String roomId2 = "";
    private String TeamMode;
    private String Segment;
    private String ZoneType = "1";
    private String roomno2;
    private int postion = 0;
    private RankingInentBean rankingInentBean;
    private String LevelLimit;
    private String titleStr;
    private String isGo;
    private AlertDialog dialog;
    private boolean showMessagePush;
    private boolean hasFiltered;
    private String canChooseArea;
    private int tag2 = 0;
    private String fzId = "";

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        btn_left.setVisibility(View.INVISIBLE);
        title.setText("双排");
        tv_create.setOnClickListener(v -> {


            // A user id of 0 means no one is logged in, so the login screen opens with the
            // LOGIN_Nodeal flag instead of the creation screen.
            if (io.dcloud.H514D19D6.utils.Util.getUserId() == 0) {

                //如果没有登录
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                return;
            } else {

                startActivity(new Intent(getActivity(), CreatDoubleRoomActivity.class));

            }


        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs when show or hide toggles this fragment, so the work below repeats on every return to
     * it rather than once in initView.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A fresh presenter is made on each visibility change, and it reports back through
            // success() and error() with the "login" tag.
            ImLoginPresenter presenter = new ImLoginPresenter(this);
            presenter.dltLogin("login");
            // The list request is sent alongside the login, not after it; nothing here waits for
            // success().
            getDoubleData();
        }

    }

    List<DoubleRowList2> doubleRowLists = new ArrayList<>();
    DoubleRowAdapter2 doubleRowAdapter;

    /**
     * Each load builds a new adapter and layout manager over the list just parsed. The click
     * listener below reads rows from that same list, so tap positions line up with what is shown.
     */
    private void initRecyclerView(List<DoubleRowList2> doubleRowList2) {


        roomAdapter   doubleRowAdapter= new roomAdapter(R.layout.item_room2, doubleRowList2);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(doubleRowAdapter);

        doubleRowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DoubleRowList2 doubleRowList = doubleRowList2.get(position);

                if (doubleRowList != null) {

                    // Login is checked again at tap time, so a user with id 0 goes to the login
                    // screen before any join request is sent.
                    if (Util.getUserId() == 0) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                        return;
                    }


                    // Appending "" turns the room id into the string that joinRoom expects.
                    joinRoom(doubleRowList.getRoomid() + "");


                }


            }
        });

    }

    /**
     * Asks the server to add the current user to the room, sending only the room id and the user
     * id with every other field empty.
     */
    private void joinRoom(String RoomId) {

        Http.GoRoom2(RoomId, "", Util.getUserId() + "", "", "", "", "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                BaseResponse baseResponse = new BaseResponse();
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                    LogUtil.e("result:" + result);


                    // A reply that lacks ReturnCode or Message is dropped without any message to
                    // the user.
                    if (!json.isNull("ReturnCode") && !json.isNull("Message")) {

                        // The parsed BaseResponse is used only for the log line further down.
                        baseResponse = GsonTools.changeGsonToBean(result, BaseResponse.class);

                        // Only ReturnCode 1 counts as joined; any other code shows the server's
                        // Message instead.
                        if (json.getInt("ReturnCode") == 1) {
                            // Result1 is read only for a successful join.
                            DoubleRowFragment.this . postion2 = json.getInt("Result1");

                         // type is "0" here, whereas CreateRoomCallback opens the same activity
                         // with type "1" and an OperationType. postion carries the Result1 value
                         // stored just above.
                         DoubleRowFragment.this .  startActivity(new Intent(getActivity(), DoubleRowChatActivity3.class)
                                    .putExtra("type", "0")
                                    .putExtra("postion",  DoubleRowFragment.this . postion2)
                                    .putExtra("RoomNo", RoomId));
                        } else {
                            ToastUtils.showShort(json.getString("Message"));
                        }

                        LogUtil.e("baseResponse:" + baseResponse);

                    }
                } catch (Exception e) {
                    // Malformed JSON, or a missing or non-numeric Result1, lands here, so no room
                    // opens and only a stack trace is printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the join request tells the user about network failures; the list load below
                // does not.
                ToastUtils.showShort("网络异常");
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
     * Holds the last Result1 returned by a successful join.
     */
    private int postion2;

    /**
     * Requests page 1 of rooms with fixed filter arguments, and replaces the shown list only when
     * ReturnCode is 1 and Result is present.
     */
    private void getDoubleData() {
        Http.GetRoomPageList2("", 1, "0", "",
                "", "", "", "", "0", "",


                "", "", new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        List<DoubleRowList2> roomList = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            if (!jsonObject.isNull("ReturnCode")) {
                                if (jsonObject.getInt("ReturnCode") == 1) {
                                    // getString on an empty array yields "[]", which is not empty.
                                    // An empty Result array therefore passes and shows an empty
                                    // list; only a missing, null or empty-string Result keeps the
                                    // old one.
                                    if (!jsonObject.isNull("Result") && !TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                        // getJSONArray throws if Result is not an array, and the
                                        // catch below then leaves the list unchanged.
                                        String result2 = jsonObject.getJSONArray("Result").toString();
                                        List<DoubleRowList2> doubleRowList2 = GsonTools.fromJsonArray(result2, DoubleRowList2.class);
                                        initRecyclerView(doubleRowList2);

                                    }
                                } else {
                                    // Any other ReturnCode shows the server's Message.
                                    ToastUtils.showShort(jsonObject.getString("Message"));
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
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

    private void enterRoom(String RoomId, String roomPassword, String memberId, String gameId, String zoneId, String teamMode, String Segment) {
        Http.GoRoom2(RoomId, roomPassword, memberId, gameId, zoneId, teamMode, Segment, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    LogUtil.e("result:" + result);
                    if (!json.isNull("ReturnCode") && !json.isNull("Message") && json.getInt("ReturnCode") == 1) {
                        DoubleRowFragment.this.startActivity(new Intent(getActivity(), DoubleRowChatActivity2.class)
                                .putExtra("DOUBLEROWBEAN", rankingInentBean)
                                .putExtra("type", "0")
                                .putExtra("role", role)
                                .putExtra("pos", pos)
                                .putExtra("gameId", gameID)
                                .putExtra("SerialNo", "")
                                .putExtra("postion", postion)
                                .putExtra("Segment", Segment)
                                .putExtra("ZoneType", ZoneType)
                                .putExtra("RoomNo", RoomId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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


    private void reLoadData() {


    }


    /**
     * IM login results from onHiddenChanged are not shown to the user here, unlike in
     * CreatDoubleRoomActivity.
     */
    @Override
    public void success(String tag, int code) {

    }

    @Override
    public void error(String tag, int code) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus drops this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        return null;
    }
}
