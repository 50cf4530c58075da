/*
 * Runs the chat screen of a two-person team room. It shows a member panel (recycleviewInfo) above
 * a message list (recycleview). initView takes the room number from the intent, or, when CharPush
 * is set, getRoom asks the server for it. Both adapters are created before any loading starts.
 * GetMemberListAndInfo zips room info with the member list and hands the result to initData.
 * loadNewMsg polls for messages every five seconds, passing the send time of the last message
 * held. The newest message of each batch may trigger a member reload or close the screen.
 * onDestroy leaves the room through OutRoom unless the quick-join flow has already done so.
 */
package io.dcloud.H514D19D6.activity.doublerow.lol;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.MessageListAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.MultipleItemQuickAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList;
import io.dcloud.H514D19D6.activity.doublerow.entity.Message;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageList;
import io.dcloud.H514D19D6.activity.doublerow.entity.MultipleItem;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.http.RetryWithDelay;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.BaseResponse;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
import io.dcloud.H514D19D6.listener.CustomClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_double_row_chat)
public class DoubleRowChatActivity extends BaseActivity {
    /**
     * Subscription of the running polling stream. loadNewMsg cancels it before starting a new
     * stream, and the subscriber uses it to request one message batch at a time.
     */
    private Subscription mSubscription;
    MessageListAdapter messageListAdapter;
    MultipleItemQuickAdapter multipleItemQuickAdapter;
    @ViewInject(R.id.btn_left)
    ImageView btn_left;

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.tv_right)
    TextView tv_right;

    @ViewInject(R.id.et_message)
    EditText et_message;

    @ViewInject(R.id.tv_send)
    TextView tv_send;

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    @ViewInject(R.id.recycleviewInfo)
    RecyclerView recycleviewInfo;
    /**
     * Backing list of messageListAdapter. addMessageList appends to it, or replaces its contents
     * when the previous last timestamp was 0. Its last element supplies the timestamp sent with
     * each poll.
     */
    List<MessageList> messageItems = new ArrayList<>();

    /**
     * Backing list of the member adapter. initData rebuilds it with the current user's entry at
     * index 0 and the other members after it in server order.
     */
    List<MultipleItem> multipleItems = new ArrayList<>();
    private String RoomNo;

    /**
     * User id of the member flagged as owner in the latest member load. It stays 0 until a load
     * finishes, and dealMsg skips the owner check while it is 0.
     */
    private int homeOwnerId;

    /**
     * Segment, TeamMode and LevelLimit come from the room info in initData and are replaced by the
     * filter screen's result. Together with HomeSegment and serialno they are forwarded to the
     * filter screen and to quick join.
     */
    private String Segment;
    private String TeamMode;
    private String LevelLimit;
    private String HomeSegment;
    private String serialno;
    /**
     * Preferred position of the current user, taken from their own member entry. -1 means the user
     * was not found in a member load, and showDialog then refuses the quick join.
     */
    private int pos = -1;

    /**
     * Set true once OutRoom for this room succeeded during quick join. onDestroy then skips a
     * second leave, and dealMsg suppresses the owner-left toast.
     */
    private boolean hasCloseRoom = false;

    /**
     * Fixed game id passed to the filter screen and to GoRoom.
     */
    private String GameID="100";
    private boolean CharPush;

    private String ordertitle;
    /**
     * Team mode sent with GoRoom. initView derives it from ordertitle.
     */
    private String TeamModeFilter="1";//1标准 2灵活
    /**
     * Zone type from the intent, empty when the extra is absent. It is only forwarded to the
     * filter screen.
     */
    private String ZoneType="";

    /**
     * Handle from the keyboard listener registration, released in onDestroy.
     */
    Unregistrar unregistrar;
    /**
     * Scroll target set by the keyboard listener and read later by the posted runnable, so it must
     * be a field rather than a local.
     */
    int postion;

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop:");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports status 0 to the server whenever the screen becomes visible.
        SetUserStatus(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports status 1 when the screen leaves the foreground. Together with onResume this
        // pairs every visible period.
        SetUserStatus(1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        addSideslipClose = false;

        if (getIntent() != null){

            RoomNo = getIntent().getStringExtra("RoomNo");
            if (getIntent().getStringExtra("ZoneType")!=null){

                 ZoneType = getIntent().getStringExtra("ZoneType");
            }
            CharPush = getIntent().getBooleanExtra("CharPush",false);
            ordertitle = getIntent().getStringExtra("ordertitle");
            LogUtil.e("ordertitle:"+ordertitle);
            // Any ordertitle containing "灵活" gives "2", and anything else, including null or
            // empty, gives "1". For example, "某区-灵活" becomes "2".
            TeamModeFilter = !TextUtils.isEmpty(ordertitle) ? ordertitle.contains("灵活") ? "2" : "1" : "1";
            LogUtil.e("RoomNo:" + RoomNo+"\tCharPush:"+CharPush);
            // Forwarded to LevelOrderDetail and to the new chat screen after a quick join.
            IsPublish = getIntent().getIntExtra("IsPublish", 0);

            // In this mode the room number is resolved by the server, and getRoom repeats the
            // setup steps below once the result arrives.
            if (CharPush){
                //先查询所在的房间号，再初始化界面
                getRoom();
                return;
            }

            // Without a room number none of the requests can run, so the screen closes at once.
            if (TextUtils.isEmpty(RoomNo)){
                ToastUtils.showShort("房间号为空");
                finish();
                return;
            }
        }

        tv_right.setVisibility(View.GONE);
        tv_right.setText("设置");
        tv_right.setTextColor(getResources().getColor(R.color.text_color_lord));

        // Both adapters must exist before loading starts, because the load callbacks call
        // notifyDataSetChanged on them.
        initRecyclerView();

        initMsgRecycleview();
        GetMemberListAndInfo(false);

        loadNewMsg();

    }

    /**
     * Converts the last message's send date to seconds with TimeUtil. It returns 0 for an empty
     * list, and addMessageList reads 0 as "replace the list" rather than "append".
     */
    private long getLastTimeStamp() {
        if (messageItems == null || messageItems.size() == 0 || getLastMsg() == null) return 0;
        String time = getLastMsg().getSenddate();
        long times = TimeUtil.getSecondsFromDate(time);
        LogUtil.d("time:" + time);
        return times;
    }

    /**
     * Assumes a non-empty list, so callers check the size first.
     */
    private MessageList getLastMsg() {
        return messageItems.get(messageItems.size() - 1);
    }

    private void initMsgRecycleview() {
        messageListAdapter = new MessageListAdapter(messageItems);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(messageListAdapter);
        messageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        // Tapping the text of a type-2 message (a sent role name) copies its
                        // URL-decoded text to the clipboard. A decoding failure is only printed,
                        // and the success toast still appears.
                        MessageList message = messageItems.get(position);
                        if (message.getType() == 2) {
                            try {
                                Util.setClipboard(DoubleRowChatActivity.this, URLDecoder.decode(message.getMsg(), "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            ToastUtils.showShort("角色名复制成功");
                        }
                        break;
                    case R.id.tv_tips:
                        MessageList message1 = messageItems.get(position);
                        // Type-5 messages carry text and a room number separated by "|". The split
                        // escapes the pipe because split takes a regex. For example, "match|R88"
                        // gives str[1] = "R88", which opens the quick-join dialog for room R88.
                        if (message1.getType() == 5) {
                            if (!TextUtils.isEmpty(message1.getMsg()) && message1.getMsg().contains("|")) {
                                String[] str = message1.getMsg().split("\\|");
                                if (str.length > 1 && !TextUtils.isEmpty(str[1])) {
                                    showDialog(serialno, str[1]);
                                }
                            }
                        }
                        break;
                }
            }
        });

        // Any touch on the message list hides the keyboard. Returning false lets the list still
        // scroll.
        recycleview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.closeKeyBoard(DoubleRowChatActivity.this, et_message);
                return false;
            }
        });
    }

    /**
     * zip emits only after both GetRoomInfo and GetMemberList have emitted, so initData always
     * sees a merged list. IsLoading is passed through to ProgressSubscriber.
     */
    private void GetMemberListAndInfo(boolean IsLoading) {
        BaseObserverHelper.getInstance().toSubscribe(io.reactivex.Observable.zip(Observable.getInstance().GetRoomInfo(RoomNo), Observable.getInstance().GetMemberList(RoomNo), new BiFunction<List<DoubleRowList>, List<DoubleRowList>, List<DoubleRowList>>() {
            @Override
            public List<DoubleRowList> apply(List<DoubleRowList> roomInfo, List<DoubleRowList> membersInfo) throws Exception {
                return assembleData(roomInfo, membersInfo);
            }
        }), new ProgressSubscriber(new SubscriberOnNextListener<List<DoubleRowList>>() {
            @Override
            public void onNext(List<DoubleRowList> roomInfo) {
                initData(roomInfo);
            }
        }, DoubleRowChatActivity.this, IsLoading), DoubleRowChatActivity.this);
    }

    /**
     * Puts the first room-info entry at index 0 and the members after it, because initData reads
     * index 0 as the room. For example, room [R] and members [A, B] give [R, A, B].
     */
    private List<DoubleRowList> assembleData(List<DoubleRowList> roomInfo, List<DoubleRowList> membersInfo) {
        List<DoubleRowList> list = new ArrayList<>();
        if (roomInfo != null && roomInfo.size() > 0)
            list.add(0, roomInfo.get(0));
        if (membersInfo != null && membersInfo.size() > 0)
            list.addAll(membersInfo);

        return list;
    }

    @Override
    protected void setListener() {
        // Single clicks send the input as a type-3 message. Clicks that CustomClickListener judges
        // too fast only show a toast.
        tv_send.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                sendMsg("3");
            }

            @Override
            protected void onFastClick() {
                ToastUtils.showShort("发送过快");
            }
        });

        //输入框监听
        unregistrar = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Target is the last message, clamped to 0 for an empty list so
                // smoothScrollToPosition gets a valid index.
                postion = messageItems.size() - 1;
                if (postion < 0) postion = 0;

                // While the keyboard is open, the member panel is hidden with a slide animation to
                // leave room for the chat. It is hidden again when the animation ends and shown
                // again once the keyboard closes.
                if (isOpen) {
                    recycleviewInfo.setVisibility(View.GONE);
                    TranslateAnimation tra = AnimationUtil.hideTranslateView();
                    tra.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            recycleviewInfo.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    recycleviewInfo.startAnimation(tra);
                } else {
                    recycleviewInfo.setVisibility(View.VISIBLE);
                }
                // Posting defers the scroll until after the layout change caused by the keyboard.
                // The Thread object is only used as a Runnable, so run executes on the main
                // thread.
                recycleviewInfo.post(new Thread() {
                    @Override
                    public void run() {
                        recycleview.smoothScrollToPosition(postion);
                    }
                });
            }
        });
    }

    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        // Leaves the room unless quick join already did, then drops the keyboard listener. finish
        // from back, dealMsg or quick join all end up here.
        super.onDestroy();

        if (!hasCloseRoom) {
            closeRoom();
        }
        if (unregistrar != null)
            unregistrar.unregister();
    }

    /**
     * 踢出成员
     *
     * @param userId
     */
    private void deleteMember(int userId) {
        // Removes another member by user id. Only result 1 triggers a member reload, and other
        // results are ignored.
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().OutRoom(RoomNo, userId), new ProgressSubscriber(new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer result) {
                if (result == 1) {
                    GetMemberListAndInfo(false);
                }
            }
        }, DoubleRowChatActivity.this), DoubleRowChatActivity.this);
    }

    /**
     * Reads the room fields from index 0, then removes that entry so the loop and isHomeOwner see
     * members only. The member panel is rebuilt only when a user id is known. For example, members
     * [A, Me, B] become [Me, A, B].
     */
    private void initData(List<DoubleRowList> roomInfo) {
        if (roomInfo != null && roomInfo.size() != 0) {
            DoubleRowList doubleRow = roomInfo.get(0);
            tv_title.setText(doubleRow.getTitle());
            Segment = doubleRow.getSegment() + "";
            TeamMode = doubleRow.getTeammode() + "";
            LevelLimit = doubleRow.getLevellimit() + "";
            HomeSegment = doubleRow.getHomeSegment();
            serialno = doubleRow.getSerialno();
            ordertitle=doubleRow.getOrdertitle();
            roomInfo.remove(0);
            int mineId = Util.getUserId();
            if (mineId != 0) {
                multipleItems.clear();
                DoubleRowList member;

                for (int i = 0; i < roomInfo.size(); i++) {
                    member = roomInfo.get(i);
                    if (member.getUserid() == mineId) {
                        multipleItems.add(0, new MultipleItem(MultipleItem.MINE, MultipleItem.TEXT_SPAN_SIZE, member));
                        // Kept for quick join, which sends it as GoodAtPosition.
                        pos = member.getGoodatposition();
                    } else {
                        multipleItems.add(new MultipleItem(MultipleItem.OTHERS, MultipleItem.TEXT_SPAN_SIZE, member));

                    }

                    // If several members carry the owner flag, the last one wins.
                    if (member.getIshomeowner() == 1) {
                        homeOwnerId = member.getUserid();
                    }
                }

                boolean ishomeowner = isHomeOwner(roomInfo);

                // Only the owner gets the settings button. This method never hides it again.
                if (ishomeowner) {
                    tv_right.setVisibility(View.VISIBLE);
                }
                multipleItemQuickAdapter.setHomeOwner(ishomeowner);
                multipleItemQuickAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * 是否为房主
     *
     * @param roomInfo
     * @return
     */
    private boolean isHomeOwner(List<DoubleRowList> roomInfo) {
        // Returns true only when one entry is both flagged as owner and belongs to the current
        // user.
        boolean ishomeowner = false;
        if (roomInfo != null & roomInfo.size() > 0) {
            for (DoubleRowList room : roomInfo) {
                if (room.getIshomeowner() == 1 && room.getUserid() == Util.getUserId()) {
                    ishomeowner = true;
                    break;
                }
            }
        }

        return ishomeowner;
    }

    private void initRecyclerView() {
        multipleItemQuickAdapter = new MultipleItemQuickAdapter(multipleItems);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleviewInfo.setLayoutManager(manager);
        recycleviewInfo.setAdapter(multipleItemQuickAdapter);

        //布局管理，占位
        multipleItemQuickAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // Span sizes come from each item's own getSpanSize.
                return multipleItems.get(i).getSpanSize();
            }
        });

        //house成员的按钮点击
        multipleItemQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MultipleItem multipleItem = multipleItems.get(i);
                switch (view.getId()) {
                    // Puts the member's role name into the input and sends it as type "2". That is
                    // the type the message list later copies to the clipboard on tap.
                    case R.id.tv_send_name: //发送角色名
                        if (multipleItem.getDoubleRowList() != null) {
                            MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomSendGameName");
                            et_message.setText(multipleItem.getDoubleRowList().getNactor());
                            sendMsg("2");
                        }
                        break;
                    // Opens the team order of that member when it has a serial number, passing
                    // this screen's IsPublish.
                    case R.id.tv_mine: //查看车队单
                        if (multipleItem.getDoubleRowList() != null && !TextUtils.isEmpty(multipleItem.getDoubleRowList().getSerialno())) {
                            MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomOrder");
                            LevelOrderDetail(multipleItem.getDoubleRowList().getSerialno(), IsPublish);
                        }
                        break;
                    // Asks for confirmation first, and only on confirm sends OutRoom with that
                    // member's user id.
                    case R.id.ll_delete: // 踢出去
                        if (multipleItem.getDoubleRowList() != null) {
                            new MyDialogHint().create(1, 4, "是否踢掉此成员？", false).setmGravity(Gravity.CENTER)
                                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                        @Override
                                        public void dialogconfirm(int currentDialogType, Object data) {
                                            LogUtil.d("删除成员id：" + multipleItem.getDoubleRowList().getUserid());
                                            deleteMember(multipleItem.getDoubleRowList().getUserid());
                                        }

                                        @Override
                                        public void dialogCancel(int currentDialogType, Object data) {

                                        }
                                    })
                                    .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

                        }
                        break;
                }
            }
        });
    }

    /**
     * 车队详情
     *
     * @param s
     */
    private void LevelOrderDetail(String s, int type) {
        // Fetches order detail as raw JSON on the io thread and handles it on the main thread. The
        // request is bound to DESTROY so the callback does not run after the screen is gone.
        Observable.getInstance().LevelOrderDetail(s, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            Util.dismissLoading();

                            JSONObject jsonObject = new JSONObject(s);
                            // A present Result equal to either login code sends the user to login
                            // and stops. Otherwise, or when Result is absent, the JSON is parsed
                            // into OrderDeatilsBean and opened in MyOrderDetailAc with path 1.
                            if (!jsonObject.isNull("Result")) {
                                Util.dismissLoading();
                                if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT
                                        || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(DoubleRowChatActivity.this, jsonObject.getInt("Result"));
                                    return;
                                }
                            }

                            OrderDeatilsBean orderDeatils = GsonTools.changeGsonToBean(s, OrderDeatilsBean.class);


                            //点击查看别人的车队订单，直接进入站内详情
                            Intent intent = new Intent();
                            intent.setClass(DoubleRowChatActivity.this, MyOrderDetailAc.class);
                            intent.putExtra("bean", orderDeatils);
                            intent.putExtra("IsPublish", type);
                            intent.putExtra("path", 1);

                            startActivity(intent);
                        } catch (JSONException e) {
                            // Both parse and any other errors are only printed, so a bad response
                            // silently opens nothing.
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Publish flag from the intent, 0 when the extra is missing.
     */
    private int IsPublish = 0;

    /**
     * Fire-and-forget status report. The response is only logged, and an error just dismisses any
     * loading indicator.
     */
    private void SetUserStatus(int UserStatus) {
        Observable.getInstance().SetUserStatus(UserStatus).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("result:" + s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * xUtils binds this handler to the back area and the settings button through the annotation.
     */
    @Event(value = {R.id.ll_left, R.id.tv_right})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_left://返回
                // Back only asks for confirmation, and leaving the room happens in onDestroy after
                // finish.
                back();
                break;
            case R.id.tv_right:
                MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomSetting");
                RankingInentBean DOUBLEROWBEAN=new RankingInentBean(HomeSegment);
                String zoneserver = "";
                // The zone/server part is everything before the last "-" of ordertitle, and it is
                // taken only when both the title and ordertitle contain "-". For example, "A-B-C"
                // gives "A-B".
                if (tv_title.getText().toString().contains("-") && ordertitle != null && ordertitle.contains("-")){

                    zoneserver = ordertitle.substring(0,ordertitle.lastIndexOf("-"));
                }

                // Request code 1008 is matched in onActivityResult to pick up the new filter
                // values.
                startActivityForResult(new Intent(this, DoubleRowFilterActivity.class)
                        .putExtra("DOUBLEROWBEAN",DOUBLEROWBEAN)
                        .putExtra("RoomNo", RoomNo)
                        .putExtra("Segment", Segment)
                        .putExtra("TeamMode", TeamMode)
                        .putExtra("LevelLimit", LevelLimit)
                        .putExtra("ZoneType", ZoneType)
                        .putExtra("ordertitle", ordertitle)
                        .putExtra("GameID", GameID)
                        .putExtra("ZoneServer", zoneserver)
                        .putExtra("DOUBLEROWTYPE", 2),1008);
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * Builds the message from the input and clears the field before the empty check, so a rejected
     * send still empties the input.
     */
    private void sendMsg(String Type) {
        Message message = createMessage(Type);
        if (message == null) {
            ToastUtils.showShort("未知错误");
            return;
        }
        et_message.setText("");
        // Text is trimmed in createMessage, so input made only of spaces is rejected here.
        if (message != null && TextUtils.isEmpty(message.Msg)){
            ToastUtils.showShort("请不要发送空消息");
            return;
        }
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().SendMsg(message), new ProgressSubscriber(new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer result) {
                if (result == 1) {
                    // Restarting the poll makes its first tick fire immediately, so the sent
                    // message shows up without waiting up to five seconds.
                    loadNewMsg();
                }
            }
        }, this, true), this);
    }

    /**
     * Nickname stays unset when no stored user info is available.
     */
    private Message createMessage(String Type) {
        Message message = new Message();
        message.Type = Type;
        message.RoomNo = RoomNo;
        message.Msg = et_message.getText().toString().trim();
        UserInfoListBean infoListBean = Util.getUserInfoList();
        if (infoListBean != null) {
            message.Nickname = infoListBean.getNickName();
        }
        return message;
    }

    private void cancelRequestMsg() {
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }

    /**
     * Ticks at 0 seconds and then every 5 seconds on the main thread. onBackpressureDrop discards
     * ticks while a batch is still outstanding, and concatMap runs one GetMsgListNew at a time.
     * The timestamp is read at each tick, so every request asks relative to the newest message
     * held. The stream is bound to DESTROY.
     */
    private void loadNewMsg() {
        cancelRequestMsg();
        Flowable.interval(0, 5, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).onBackpressureDrop().concatMap(new Function<Long, Publisher<List<MessageList>>>() {
            @Override
            public Publisher<List<MessageList>> apply(Long aLong) throws Exception {
                return Flowable.fromPublisher(Observable.getInstance().GetMsgListNew(RoomNo, getLastTimeStamp())).subscribeOn(Schedulers.io());
            }
        }).retryWhen(new RetryWithDelay(-2))
                .subscribeOn(Schedulers.newThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<MessageList>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one batch is requested up front, and each further one is requested
                        // after the previous batch has been applied.
                        s.request(1);
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(List<MessageList> list) {
                        // The timestamp is taken before the batch is added, so a 0 here means the
                        // list was empty and is replaced.
                        addMessageList(list, getLastTimeStamp());
                        mSubscription.request(1);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable err) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the filter screen with data updates the filter values. The
        // members are then reloaded with a loading indicator.
        if (requestCode==1008&&resultCode==RESULT_OK){
            if (data!=null){
                Segment = data.getStringExtra("Segment");
                TeamMode = data.getStringExtra("TeamMode");
                LevelLimit = data.getStringExtra("LevelLimit");
                GetMemberListAndInfo(true);
            }
        }
    }

    /**
     * Empty batches change nothing. Otherwise the batch is appended, or replaces the list on the
     * first load, then the newest message is inspected and the list scrolls to the bottom.
     */
    private void addMessageList(List<MessageList> list, long LastTimeStamp) {
        if (list == null || list.size() == 0) return;
        if (LastTimeStamp == 0) {
            messageItems.clear();
        }
        messageItems.addAll(list);
        messageListAdapter.notifyDataSetChanged();
        int lastPos = messageItems.size() - 1;
        if (lastPos < 0) lastPos = 0;
        // Only the last message of the batch is inspected, so an earlier join or leave in the same
        // batch is covered only by that message's reload.
        dealMsg(messageItems.get(messageItems.size() - 1));

        recycleview.smoothScrollToPosition(lastPos);
    }

    /**
     * Types 0 and 4, and type 1 from an ordinary member, reload the member list. Type 1 from the
     * owner closes the screen. Type 1 carrying the current user's id means this user was removed,
     * so the screen also closes.
     */
    private void dealMsg(MessageList lastMsg) {
        if (lastMsg == null) return;
        if (lastMsg.getType() == 0) {
            GetMemberListAndInfo(true);
        } else if (lastMsg.getType() == 1) {
            if (homeOwnerId != 0 && lastMsg.getUserid() == homeOwnerId) {
                if (!hasCloseRoom)
                    ToastUtils.showShort("房主退出房间");
                finish();
            } else if (Util.getUserId() != 0 && lastMsg.getUserid() == Util.getUserId()) {
                ToastUtils.showShort("您已被请离双排");
                finish();
            } else {
                GetMemberListAndInfo(true);
            }
        } else if (lastMsg.getType() == 4) {
            GetMemberListAndInfo(true);
        }
    }

    /**
     * 弹窗提示
     *
     * @param serialno
     * @param RoomNo
     */
    private void showDialog(final String serialno, final String RoomNo) {
        // The parameters shadow the fields: RoomNo here is the room to join, taken from the type-5
        // message, not this room.
        new MyDialogHint().create(1, 11, "发现同段位双排房间，快速加入", "取消", "快速加入").setmGravity(Gravity.CENTER)
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int currentDialogType, Object data) {
                        // Quick join needs the target room, this room's serial number, the user's
                        // position and both segments, all of which exist only after a member load.
                        if (!TextUtils.isEmpty(RoomNo) && !TextUtils.isEmpty(serialno) && pos != -1
                                && !TextUtils.isEmpty(HomeSegment) && !TextUtils.isEmpty(Segment))
                            //点击之后，先退出房间，再进入快速匹配的房间，不用刷新
                            quitRoomAndQuickJoin(GameID, RoomNo, serialno, pos + "", HomeSegment, Segment);
                        else ToastUtils.showShort("快速加入失败");
                    }

                    @Override
                    public void dialogCancel(int currentDialogType, Object data) {

                    }
                })
                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /**
     * 退出当前房间再加入匹配的房间
     *
     * @param gameID
     * @param RoomNo
     * @param serialno
     * @param GoodAtPosition
     * @param HomeSegment
     * @param Segment
     */
    private void quitRoomAndQuickJoin(String gameID, String RoomNo, String serialno, String GoodAtPosition, String HomeSegment, String Segment) {
        //TeamModeFilter 1 标准 2 灵活

        Observable.getInstance().OutRoom(this.RoomNo, Util.getUserId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(new Function<Integer, io.reactivex.Observable<BaseResponse>>() {
                    @Override
                    public io.reactivex.Observable<BaseResponse> apply(Integer result) throws Exception {
                        // The current room is left first. Only on result 1 is the target room
                        // joined with GoRoom, and hasCloseRoom is set so onDestroy does not leave
                        // again. Any other result completes empty with no message to the user.
                        if (result == 1) {
                            hasCloseRoom = true;
                            return Observable.getInstance().GoRoom(TeamModeFilter, gameID, RoomNo, serialno, GoodAtPosition, HomeSegment, Segment);
                        } else {
                            hasCloseRoom = false;
                            return io.reactivex.Observable.empty();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        int returnCode = result.getReturnCode();
                        // Codes 1 and 7 open a new chat screen for the target room and close this
                        // one. Codes 5 and 6 and the listed failure codes show toasts, and any
                        // unlisted code does nothing.
                        if (returnCode == 1 || returnCode == 7) {
                            // 进入房间
                            LogUtil.d("进入房间成功");
                            startActivity(new Intent(DoubleRowChatActivity.this, DoubleRowChatActivity.class)
                                    .putExtra("RoomNo", RoomNo).putExtra("IsPublish", IsPublish));
                            finish();
                        } else if (returnCode == 6) {
                            // 房间不存在
                            ToastUtils.showShort("房间不存在，无法加入双排！");
                        } else if (returnCode == 5) {
                            // 人数已满
                            ToastUtils.showShort("人数已满，无法加入双排！");
                        } else if (returnCode == 4 || returnCode == 9 || returnCode == 10 || returnCode == 11 || returnCode == 12 || returnCode == 13) {
                            // 添加失败
                            ToastUtils.showShort("无法加入双排！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("无法加入双排！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void closeRoom() {
        // Leaves the current room as the current user.
        loadData(RoomNo, Util.getUserId());
    }

    private void loadData(final String RoomNo, final int UserId) {
        // With no room number there is nothing to leave.
        if (TextUtils.isEmpty(RoomNo)) return;
        // This call is not bound to the activity lifecycle, so it still runs after the onDestroy
        // that starts it. Its result is only logged.
        Observable.getInstance().OutRoom(RoomNo, UserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer aBoolean) {
                        LogUtil.d("退出房间成功");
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

    /**
     * 返回点击事件
     */
    public void back() {
        // Finishing only after confirmation keeps an accidental back tap from leaving the room,
        // because onDestroy sends OutRoom.
        new MyDialogHint().create(1, 2000, "是否退出双排", "取消", "确认").setmGravity(Gravity.CENTER)
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int currentDialogType, Object data) {
                        //友盟统计
                        MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomOut");
                        finish();
                    }

                    @Override
                    public void dialogCancel(int currentDialogType, Object data) {

                    }
                })
                .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    private void startCount() {
        // Emits 1 to 60, one per second starting immediately. Both the tick and completion
        // handlers are empty.
        Flowable.intervalRange(1, 60,0,1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                //结束
            }
        })
                .subscribe();
    }

    /**
     * 判断是否是房间成员
     */
    private void getRoom(){
        // Asks the server for the room the current user belongs to. A non-empty answer becomes
        // RoomNo and runs the same setup as initView's normal path, while an empty one leaves the
        // lists unset.
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().isRoomMember(), new ProgressSubscriber(new SubscriberOnNextListener<String>(){
            @Override
            public void onNext(String RoomNoResult) {
                if (!TextUtils.isEmpty(RoomNoResult)){
                    RoomNo = RoomNoResult;
                    tv_right.setVisibility(View.GONE);
                    tv_right.setText("设置");
                    tv_right.setTextColor(getResources().getColor(R.color.text_color_lord));

                    initRecyclerView();

                    initMsgRecycleview();
                    GetMemberListAndInfo(false);

                    loadNewMsg();
                }
            }
        },this,true),this);
    }
}
