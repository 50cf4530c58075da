/*
 * Runs the chat room screen for a "double row" room. It shows a member panel and a message list,
 * and polls the server every five seconds for messages newer than the last one it holds. Join,
 * leave and data-change messages make it reload the room info and member list, and it closes when
 * the room owner leaves or when the user is removed. The room number comes either from the
 * launching intent or, when CharPush is set, from a server lookup of the user's current room.
 * Closing the screen sends a leave request unless a quick join has already left the room, and
 * resume and pause report the user's activity status.
 */
package io.dcloud.H514D19D6.activity.doublerow;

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
import io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowFilterActivity;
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

/**
 * 双排聊天界面
 */

@ContentView(R.layout.actiivty_double_row_chat)
public class DoubleRowChatActivity extends BaseActivity {
    @ViewInject(R.id.btn_left)
    ImageView btn_left;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_send)
    TextView tv_send;
    @ViewInject(R.id.et_message)
    EditText et_message;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.recycleviewInfo)
    RecyclerView recycleviewInfo;

    /**
     * Backing list for MessageListAdapter, filled only by addMessageList. Its last element's send
     * date is the cursor that each poll sends to the server.
     */
    List<MessageList> messageItems = new ArrayList<>();
    /**
     * Backing list for the member panel, rebuilt by initData on each reload with the current
     * user's entry first.
     */
    List<MultipleItem> multipleItems = new ArrayList<>();
    MessageListAdapter messageListAdapter;
    MultipleItemQuickAdapter multipleItemQuickAdapter;

    /**
     * Stays "1" unless the launching intent carries a ZoneType extra. It is only forwarded to the
     * settings screen.
     */
    private String ZoneType = "1";//区域
    private String ordertitle;
    /**
     * Segment, TeamMode and LevelLimit are strings built from the room info in initData. The
     * settings screen result can overwrite them, and the reload it triggers sets them again.
     */
    private String Segment;
    private String TeamMode;
    private String LevelLimit;
    /**
     * Set from the intent or by getRoom. Every room, member, message and leave request uses it.
     */
    private String RoomNo;
    /**
     * Read from the intent, defaulting to 0. It is passed on to the order detail request and to
     * the chat screen opened by a quick join.
     */
    private int IsPublish;
    private boolean CharPush;
    private String HomeSegment;
    /**
     * Serial number of the current room, used as the serialno argument of a quick join.
     */
    private String serialno;
    /**
     * Zero until initData finds a member flagged as owner. dealMsg compares leave messages against
     * it.
     */
    private int homeOwnerId;

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop:");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status 0 is sent on each resume and 1 on each pause. The response is only logged.
        SetUserStatus(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        SetUserStatus(1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        addSideslipClose = false;
        if (getIntent() != null) {
            RoomNo = getIntent().getStringExtra("RoomNo");
            if (getIntent().getStringExtra("ZoneType") != null) {
                ZoneType = getIntent().getStringExtra("ZoneType");
            }
            CharPush = getIntent().getBooleanExtra("CharPush", false);
            LogUtil.e("RoomNo:" + RoomNo + "\tCharPush:" + CharPush);
            IsPublish = getIntent().getIntExtra("IsPublish", 0);
            if (CharPush) {//找不到房间&&其他登录进入房间
                getRoom();
                return;
            } else {
                // An empty room number ends the screen before any adapter or request is created.
                if (TextUtils.isEmpty(RoomNo)) {
                    ToastUtils.showShort("房间号为空");
                    finish();
                    return;
                }
            }
        }

        // The settings button stays hidden until initData finds that the current user is the room
        // owner.
        tv_right.setVisibility(View.GONE);//默认隐藏设置
        tv_right.setText("设置");
        tv_right.setTextColor(getResources().getColor(R.color.text_color_lord));
        // Both adapters must exist before the two loads start, because their callbacks notify
        // these adapters.
        initRecyclerView();
        initMsgRecycleview();

        GetMemberListAndInfo(false);
        // Starts the message poll, which keeps running until the activity is destroyed or a new
        // poll replaces it.
        loadNewMsg();

    }

    /**
     * 获取最后一条消息
     *
     * @return
     */
    private MessageList getLastMsg() {
        // Throws on an empty list, so callers check the size first.
        return messageItems.get(messageItems.size() - 1);
    }

    /**
     * 获取时间戳
     *
     * @return
     */
    private synchronized long getLastTimeStamp() {
        // Converts the last message's send date to seconds through TimeUtil. It returns 0 when
        // there are no messages, and addMessageList reads 0 as the first load. It shares its
        // monitor with the synchronized block in addMessageList.
        if (messageItems == null || messageItems.size() == 0)
            return 0;
        if (getLastMsg() != null) {
            String time = getLastMsg().getSenddate();
            long TimeSeconds = TimeUtil.getSecondsFromDate(time);
            LogUtil.d("time:" + time);
            return TimeSeconds;
        }
        return 0;
    }

    /**
     * Reacts to one message by its type. Types 0 and 4 reload the room and members. Type 1 either
     * closes the screen or reloads. Every other type is ignored.
     */
    private void dealMsg(MessageList msg) {
        if (msg == null)
            return;
        if (msg.getType() == 0) {//进入房间
            GetMemberListAndInfo(true);
        } else if (msg.getType() == 1) {//退出房间或被踢
            // An owner leaving closes the screen for every member. The toast is skipped when this
            // screen has already left the room through a quick join.
            if (homeOwnerId != 0 && msg.getUserid() == homeOwnerId) {//房主不管是主动退出还是被踢，都要关闭页面
                if (!hasCloseRoom)
                    ToastUtils.showShort("房主退出房间");
                finish();
            } else if (Util.getUserId() != 0 && msg.getUserid() == Util.getUserId()) {//普通成员被踢
                ToastUtils.showShort("您已被请离双排");
                finish();
            } else {//除自己和房主以外其他人
                //刷新列表
                GetMemberListAndInfo(true);
            }
        } else if (msg.getType() == 4) {//数据变化
            GetMemberListAndInfo(true);
        }
    }

    /**
     * 初始化消息列表
     */
    private void initMsgRecycleview() {
        // The message list adapter shares messageItems, so any change to that list needs a notify
        // on this adapter.
        messageListAdapter = new MessageListAdapter(messageItems);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(messageListAdapter);
        messageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        MessageList message = messageItems.get(position);
                        // Type 2 messages carry a URL-encoded role name. It is decoded as UTF-8
                        // before it is copied to the clipboard.
                        if (message.getType() == 2) {//角色名消息
                            try {
                                Util.setClipboard(DoubleRowChatActivity.this, URLDecoder.decode(message.getMsg(), "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            ToastUtils.showShort("角色名复制成功");
                        }
                        break;
                    case R.id.tv_tips://点击快速加入房间
                        MessageList message1 = messageItems.get(position);
                        // Type 5 messages carry text and a room number separated by "|". For
                        // "abc|1234" the split gives ["abc","1234"], and 1234 is offered for a
                        // quick join. The -1 limit keeps a trailing empty field, so "abc|" yields
                        // an empty second part and no dialog.
                        if (message1.getType() == 5) {
                            if (!TextUtils.isEmpty(message1.getMsg()) && message1.getMsg().contains("|")) {
                                String[] message_split = message1.getMsg().split("\\|", -1);
                                if (!TextUtils.isEmpty(message_split[1]))
                                    showDialog(serialno, message_split[1]);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Any touch on the message list closes the keyboard. Returning false lets the list still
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
     * 获取房间数据和成员数据
     * Zip合并多个操作
     */
    private void GetMemberListAndInfo(boolean isRefresh) {
        // zip waits for one room info emission and one member list emission and pairs them.
        // assembleData puts the room info first, and initData depends on that order.
        BaseObserverHelper.getInstance()
                .toSubscribe(io.reactivex.Observable.zip(Observable.getInstance().GetRoomInfo(RoomNo), Observable.getInstance().GetMemberList(RoomNo), new BiFunction<List<DoubleRowList>, List<DoubleRowList>, List<DoubleRowList>>() {
                    @Override
                    public List<DoubleRowList> apply(List<DoubleRowList> rowList, List<DoubleRowList> rowList2) {
                        return assembleData(rowList, rowList2);
                    }
                }), new ProgressSubscriber<>(new SubscriberOnNextListener<List<DoubleRowList>>() {
                    @Override
                    public void onNext(List<DoubleRowList> SuperRoleId) {
                        initData(SuperRoleId);
                    }
                }, this, isRefresh), this);
    }

    /**
     * 组装数据
     *
     * @param rowList
     * @param rowList2
     * @return
     */
    private List<DoubleRowList> assembleData(List<DoubleRowList> rowList, List<DoubleRowList> rowList2) {
        // Takes only the first room info entry, followed by every member. For example, room info
        // [R] and members [A,B] give [R,A,B]. A null or empty list adds nothing.
        List<DoubleRowList> doubleRowLists = new ArrayList<>();
        if (rowList != null && rowList.size() > 0)
            doubleRowLists.add(0, rowList.get(0));
        if (rowList2 != null && rowList2.size() > 0)
            doubleRowLists.addAll(rowList2);
        return doubleRowLists;
    }

    @Override
    protected void setListener() {
        // CustomClickListener splits taps into single and fast clicks. Only a single click sends
        // the typed text, as message type "3".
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

        //监听键盘
        unregistrar = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // The scroll target is taken when the keyboard changes, and it is clamped to 0 for
                // an empty list.
                postion = messageItems.size() - 1;
                if (postion < 0)
                    postion = 0;
                if (isOpen) {
                    //隐藏
                    recycleviewInfo.setVisibility(View.GONE);
                    TranslateAnimation hide = AnimationUtil.hideTranslateView();
                    hide.setAnimationListener(new Animation.AnimationListener() {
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
                    recycleviewInfo.startAnimation(hide);
                } else {
                    //显示
                    recycleviewInfo.setVisibility(View.VISIBLE);
                }
                // Posting defers the scroll until the panel's visibility change has been laid out,
                // so the last message lands above the keyboard.
                recycleviewInfo.post(new Thread() {
                    @Override
                    public void run() {
                        recycleview.smoothScrollToPosition(postion);
                    }
                });
            }
        });
    }

    Unregistrar unregistrar;
    /**
     * Written by the keyboard callback and read by the posted scroll.
     */
    int postion;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Closing the screen is what leaves the room. A successful quick join has already left it,
        // so the leave is not sent twice.
        super.onDestroy();
        //非自动退出情况，才离开房间
        if (!hasCloseRoom)
            closeRoom();
        if (unregistrar != null)
            unregistrar.unregister();
    }

    /**
     * The current user's good-at position from the latest member list. It stays -1 until initData
     * finds the user, and a quick join is refused while it is -1.
     */
    private int pos = -1;

    /**
     * 删除成员
     *
     * @param userId
     */
    private void deleteMember(int userId) {
        // Sends a leave request for another member. A result of 1 reloads the member panel.
        BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().OutRoom(RoomNo, userId), new ProgressSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer Result) {
                if (Result == 1)
                    GetMemberListAndInfo(false);
            }
        }, this), this);
    }

    /**
     * Set only inside quitRoomAndQuickJoin: true when its leave request returned 1. onDestroy,
     * dealMsg and the quick join error handler read it.
     */
    private boolean hasCloseRoom = false;

    /**
     * 初始化数据
     *
     * @param doubleRowLists
     */
    private void initData(List<DoubleRowList> doubleRowLists) {
        // Element 0 is the room info and the rest are members. For members [A(owner), B(me)] the
        // panel becomes [B as MINE, A as OTHERS], and homeOwnerId becomes A's id.
        if (doubleRowLists == null || doubleRowLists.size() == 0)
            return;
        DoubleRowList roomInfo = doubleRowLists.get(0);//获取房间信息
        tv_title.setText(roomInfo.getTitle());
        Segment = roomInfo.getSegment() + "";
        TeamMode = roomInfo.getTeammode() + "";
        LevelLimit = roomInfo.getLevellimit() + "";
        HomeSegment = roomInfo.getHomeSegment();
        serialno = roomInfo.getSerialno();
        ordertitle = roomInfo.getOrdertitle();
        //remove房间提示
        //获取成员列表
        doubleRowLists.remove(0);
        multipleItems.clear();
        int userId = Util.getUserId();
        // With no logged-in user id the member list is left cleared and the rest of the update is
        // skipped.
        if (userId == 0)
            return;
        for (DoubleRowList doubleRowList : doubleRowLists) {
            if (doubleRowList.getUserid() == userId) {
                MultipleItem item = new MultipleItem(MultipleItem.MINE, MultipleItem.TEXT_SPAN_SIZE, doubleRowList);
                // Inserting at 0 keeps the current user's card at the top while others keep their
                // server order.
                multipleItems.add(0, item);
                pos = doubleRowList.getGoodatposition();//获取加入双排传入位置
            } else {
                MultipleItem multipleItem = new MultipleItem(MultipleItem.OTHERS, MultipleItem.TEXT_SPAN_SIZE, doubleRowList);
                multipleItems.add(multipleItem);
            }
            if (doubleRowList.getIshomeowner() == 1)
                homeOwnerId = doubleRowList.getUserid();
        }
        //判断房主
        boolean isHomeOwner = isHomeOwner(doubleRowLists);
        // Ownership only ever shows the settings button here; nothing in this method hides it
        // again.
        if (isHomeOwner)
            tv_right.setVisibility(View.VISIBLE);
        multipleItemQuickAdapter.setHomeOwner(isHomeOwner);
        multipleItemQuickAdapter.notifyDataSetChanged();
    }

    /**
     * 是否是房主
     *
     * @param doubleRowLists
     * @return
     */
    private boolean isHomeOwner(List<DoubleRowList> doubleRowLists) {
        // True only when a member flagged as owner has the logged-in user's id. The loop stops at
        // the first such match.
        boolean isHomeOwner = false;
        if (doubleRowLists != null & doubleRowLists.size() > 0) {
            for (DoubleRowList doubleRowList : doubleRowLists) {
                if (doubleRowList.getIshomeowner() == 1 &&
                        doubleRowList.getUserid() == Util.getUserId()) {
                    isHomeOwner = true;
                    break;
                }
            }
        }
        return isHomeOwner;
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        // Both the adapter and the span lookup read multipleItems, which initData refills in
        // place.
        multipleItemQuickAdapter = new MultipleItemQuickAdapter(multipleItems);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleviewInfo.setLayoutManager(manager);
        recycleviewInfo.setAdapter(multipleItemQuickAdapter);
        multipleItemQuickAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return multipleItems.get(position).getSpanSize();
            }
        });
        multipleItemQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The item is resolved by adapter position before the view id decides the action.
                final MultipleItem multipleItem = multipleItems.get(position);
                switch (view.getId()) {
                    case R.id.tv_mine://我的战绩
                        // The member's record needs a serial number before its order detail can be
                        // requested.
                        if (multipleItem.getDoubleRowList() == null ||
                                TextUtils.isEmpty(multipleItem.getDoubleRowList().getSerialno())) {
                            return;
                        }
                        MobclickAgent.onEvent(MyApplication.getInstance(),"DoubleRanking_RoomOrder");
                        LevelOrderDetail(multipleItem.getDoubleRowList().getSerialno(),IsPublish);

                        break;
                    case R.id.tv_send_name://发送角色名
                        if (multipleItem.getDoubleRowList() == null)
                            return;
                        MobclickAgent.onEvent(MyApplication.getInstance(),"DoubleRanking_RoomSendGameName");
                        // The role name is put into the input box and sent as message type "2".
                        // sendMsg then clears the box.
                        et_message.setText(multipleItem.getDoubleRowList().getNactor());
                        sendMsg("2");
                        break;
                    case R.id.ll_delete:
                        if (multipleItem.getDoubleRowList() == null)
                            return;
                        // Removing a member asks for confirmation first. Only the confirm button
                        // calls deleteMember.
                        new MyDialogHint<>().create(1, 4, "是否踢掉此成员？", false)
                                .setmGravity(Gravity.CENTER)
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int i, Object object) {
                                        LogUtil.d("删除成员id：" + multipleItem.getDoubleRowList().getUserid());
                                        deleteMember(multipleItem.getDoubleRowList().getUserid());
                                    }

                                    @Override
                                    public void dialogCancel(int i, Object object) {

                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 订单详情
     */
    private void LevelOrderDetail(String serialno,int IsPublish) {
        // Fetches the order as JSON. A Result equal to either login code sends the user to login.
        // Otherwise the JSON is parsed into OrderDeatilsBean and MyOrderDetailAc opens with it and
        // path 1. The request is dropped on DESTROY.
        Observable.getInstance().LevelOrderDetail(serialno,IsPublish)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        try {
                            Util.dismissLoading();
                            JSONObject object = new JSONObject(value);
                            // A response without Result skips the login check and goes straight to
                            // parsing.
                            if (!object.isNull("Result")) {
                                Util.dismissLoading();
                                if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(DoubleRowChatActivity.this,object.getInt("Result"));
                                    return;
                                }
                            }
                            OrderDeatilsBean storeDetalisEntity = GsonTools.changeGsonToBean(value,
                                    OrderDeatilsBean.class);


                            Intent i = new Intent();
                            i.setClass(DoubleRowChatActivity.this, MyOrderDetailAc.class);
                            i.putExtra("bean", storeDetalisEntity);
                            i.putExtra("IsPublish",IsPublish);//状态
                            i.putExtra("path", 1);
                            startActivity(i);
                        } catch (JSONException e) {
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
     * 设置用户活跃状态
     */
    private void SetUserStatus(int Status) {
        // The request is bound to DESTROY, so a pause request issued as the screen closes can be
        // cut off.
        Observable.getInstance().SetUserStatus(Status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        LogUtil.e("result:" + value);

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
     * 返回
     */
    public void back() {
        // Confirming only finishes the screen. Leaving the room happens afterwards in onDestroy.
        new MyDialogHint<>().create(1, 2000, "是否退出双排", "取消", "确认")
                .setmGravity(Gravity.CENTER)
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int i, Object object) {
                        MobclickAgent.onEvent(MyApplication.getInstance(),"DoubleRanking_RoomOut");
                        finish();
                    }

                    @Override
                    public void dialogCancel(int i, Object object) {

                    }
                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /**
     * 退出房间
     */
    private void closeRoom() {
        loadData(RoomNo, Util.getUserId());

    }

    /**
     * Sends the leave request without a lifecycle binding, so it is not disposed on DESTROY even
     * though onDestroy calls it. Success and failure are only logged.
     */
    private void loadData(String RoomNo, int UserId) {
        // No room number means the room was never entered, so there is nothing to leave.
        if (TextUtils.isEmpty(RoomNo))
            return;
        Observable.getInstance().OutRoom(RoomNo, UserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {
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
     * xUtils binds this method to the back area and the settings button by view id.
     */
    @Event(value = {R.id.ll_left, R.id.tv_right})
    private void clickEvent(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_left:
                //退出房间，页面关闭即退出房间
                back();
                break;
            case R.id.tv_right://设置
                MobclickAgent.onEvent(MyApplication.getInstance(),"DoubleRanking_RoomSetting");
                RankingInentBean rankingInentBean = new RankingInentBean(HomeSegment);
                // The settings screen gets the current room settings with DOUBLEROWTYPE 2. Request
                // code 1008 is matched in onActivityResult.
                startActivityForResult(new Intent(this, DoubleRowFilterActivity.class)
                        .putExtra("DOUBLEROWBEAN", rankingInentBean)
                        .putExtra("Segment", Segment)
                        .putExtra("TeamMode", TeamMode)
                        .putExtra("LevelLimit", LevelLimit)
                        .putExtra("RoomNo", RoomNo)
                        .putExtra("ordertitle",ordertitle)
                        .putExtra("ZoneType", ZoneType)
                        .putExtra("DOUBLEROWTYPE", 2), 1008);
                // Passing 0 for both arguments turns off the transition animation.
                overridePendingTransition(0, 0);
                break;
        }
    }


    /**
     * 点击发送发消息
     *
     * @param ChatType 发消息类型
     */
    private void sendMsg(String ChatType) {
        // The message is built from the input text before the box is cleared. Whitespace-only
        // input is therefore cleared and then rejected as empty.
        Message message = createMessage(ChatType);
        if (message == null) {
            ToastUtils.showShort("未知错误");
            return;
        }
        et_message.setText("");
        //消息类型设置
        if (message != null && TextUtils.isEmpty(message.Msg)) {
            ToastUtils.showShort("请不要发送空消息");
            return;
        }
        BaseObserverHelper.getInstance()
                .toSubscribe(Observable.getInstance().SendMsg(message), new ProgressSubscriber<>(new SubscriberOnNextListener<Integer>() {
                    @Override
                    public void onNext(Integer Result) {
                        // A result of 1 restarts polling, so the new message is fetched at once
                        // instead of at the next five-second tick.
                        if (Result == 1) {
                            loadNewMsg();
                        }
                    }
                }, this, true), this);

    }

    /**
     * 创建消息
     *
     * @param ChatType
     * @return
     */
    private Message createMessage(String ChatType) {
        // The text is trimmed. Nickname is set only when stored user info is available.
        Message message = new Message();
        message.Type = ChatType;
        message.RoomNo = RoomNo;
        message.Msg = et_message.getText().toString().trim();
        UserInfoListBean userInfoListBean = Util.getUserInfoList();
        if (userInfoListBean != null)
            message.Nickname = userInfoListBean.getNickName();
        return message;
    }

    /**
     * The live poll's subscription. loadNewMsg cancels it before starting a new poll so only one
     * poll runs.
     */
    private Subscription mSubscription;

    /**
     * 取消轮询
     */
    private void cancelRequestMsg() {
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }

    /**
     * 加载新消息
     */
    private void loadNewMsg() {
        cancelRequestMsg();
        // Ticks at 0 s and then every 5 s. Each poll is a request for messages after the last held
        // timestamp.
        Flowable.interval(0, 5, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .concatMap(new Function<Long, Publisher<List<MessageList>>>() {
                    @Override
                    public Publisher<List<MessageList>> apply(Long aLong) throws Exception {
                        // The timestamp is read when the tick is mapped. Because of the request(1)
                        // flow control, that happens after the previous batch has been appended.
                        return Observable.getInstance().GetMsgListNew(RoomNo, getLastTimeStamp());
                    }
                }).retryWhen(new RetryWithDelay(-2))
                .subscribeOn(Schedulers.newThread())//放到新的线程
                .compose(this.<List<MessageList>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())//转到主线程
                .subscribe(new Subscriber<List<MessageList>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one batch is requested at a time. The next request is made in
                        // onNext after the batch is applied.
                        s.request(1);
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(List<MessageList> messageLists) {
                        // The timestamp is taken before the append, so it is 0 only while the list
                        // is still empty.
                        addMessageList(messageLists, getLastTimeStamp());
                        mSubscription.request(1);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful 1008 result with data is used. It updates the three settings fields
        // and reloads the room.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            if (data != null) {
                Segment = data.getStringExtra("Segment");
                TeamMode = data.getStringExtra("TeamMode");
                LevelLimit = data.getStringExtra("LevelLimit");
                GetMemberListAndInfo(true);
            }
        }
    }

    /**
     * 加载新消息
     *
     * @param messageLists
     */
    private void addMessageList(List<MessageList> messageLists, long lastTimeStamp) {
        // An empty batch changes nothing and does not run dealMsg.
        if (messageLists == null || messageLists.size() == 0) {
            return;
        }
        synchronized (this) {
            // A batch that arrives while the list is empty replaces the list. Later batches are
            // appended.
            if (lastTimeStamp == 0) messageItems.clear();
            messageItems.addAll(messageLists);
        }
        messageListAdapter.notifyDataSetChanged();
        // After a batch of 2 lands on 3 held messages, the scroll target is 4.
        int position = messageItems.size() - 1;
        if (position < 0)
            position = 0;
        //处理消息
        dealMsg(messageItems.get(messageItems.size() - 1));
        recycleview.smoothScrollToPosition(position);
    }

    /**
     * Confirming needs the target room, this room's serial number, the user's position and both
     * segments. If any is missing, the user sees a failure toast instead.
     */
    private void showDialog(String serialno, String roomNO) {
        new MyDialogHint<>().create(1, 11, "发现同段位双排房间，快速加入", "取消", "快速加入")
                .setmGravity(Gravity.CENTER)
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int i, Object object) {
                        if (TextUtils.isEmpty(roomNO) || TextUtils.isEmpty(serialno)
                                || pos == -1 || TextUtils.isEmpty(HomeSegment)
                                || TextUtils.isEmpty(Segment)) {
                            ToastUtils.showShort("快速加入失败");
                            return;
                        }
                        quitRoomAndQuickJoin(roomNO, serialno, pos + "", HomeSegment, Segment);
                    }

                    @Override
                    public void dialogCancel(int i, Object object) {

                    }
                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /**
     * 退出房间&&快速加入房间
     *
     * @param roomNo
     * @param serialNo
     * @param GoodAtPosition
     * @param HomeSegment
     * @param Segment
     */
    private void quitRoomAndQuickJoin(String roomNo, String serialNo, String GoodAtPosition, String HomeSegment, String Segment) {
        // Leaves the current room (the RoomNo field, not the roomNo argument) and joins the target
        // room only after the leave returns 1. Otherwise an empty stream completes without calling
        // onNext, and nothing is shown.
        Observable.getInstance().OutRoom(RoomNo, Util.getUserId())
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(new Function<Integer, io.reactivex.Observable<BaseResponse>>() {
                    @Override
                    public io.reactivex.Observable<BaseResponse> apply(Integer Result) throws Exception {
                        if (Result == 1) {
                            hasCloseRoom = true;
                            return Observable.getInstance().GoRoom(roomNo, serialNo, GoodAtPosition, HomeSegment, Segment);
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
                    public void onNext(BaseResponse baseResponse) {
                        int Result = baseResponse.getReturnCode();
                        // Codes 1 and 7 open a new chat screen for the target room and finish this
                        // one. Codes 6, 5, 9, 10 and 11 show toasts. Any other code is ignored.
                        if (Result == 1 || Result == 7) {
                            LogUtil.d("进入房间成功");
                            startActivity(new Intent(DoubleRowChatActivity.this, DoubleRowChatActivity.class)
                                    .putExtra("RoomNo", roomNo).putExtra("IsPublish",IsPublish));
                            finish();
                        } else if (Result == 6) {
                            ToastUtils.showShort("房间不存在，无法加入双排！");
                        } else if (Result == 5) {
                            ToastUtils.showShort("人数已满，无法加入双排！");
                        } else if (Result == 9 || Result == 10 || Result == 11) {
                            ToastUtils.showShort("无法加入双排！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("快速加入失败");
                        // The screen closes on error only if the old room was already left, since
                        // staying would show a room the user is no longer in.
                        if (hasCloseRoom)
                            finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startCount() {
        // Emits 1 through 60 once per second, starting immediately, on the io scheduler. Both
        // handlers are empty.
        Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe();
    }

    private void getRoom() {
        // Asks the server for the room the user currently belongs to. A non-empty answer becomes
        // RoomNo and runs the same setup and loading as initView's normal path. An empty answer
        // leaves the screen without lists or polling.
        BaseObserverHelper.getInstance()
                .toSubscribe(Observable.getInstance().isRoomMember(),
                        new ProgressSubscriber(new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String RoomNo) {
                                if (!TextUtils.isEmpty(RoomNo)) {
                                    DoubleRowChatActivity.this.RoomNo = RoomNo;
                                    tv_right.setVisibility(View.GONE);//默认隐藏设置
                                    tv_right.setText("设置");
                                    tv_right.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    initRecyclerView();
                                    initMsgRecycleview();

                                    GetMemberListAndInfo(false);
                                    loadNewMsg();
                                }
                            }
                        }, this, true), this);
    }

}
