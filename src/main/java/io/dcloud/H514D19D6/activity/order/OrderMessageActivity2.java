/*
 * Runs the message screen for one order, identified by the SerialNo extra. It merges the server's
 * stored order messages with live custom notifications from the NIM SDK into one chat list. Order
 * details come either from a serialized "data" extra or from a detail request. They decide which
 * side the current user is on, whose name heads the screen and which account outgoing
 * notifications are addressed to. Sending text first stores it on the server and then notifies the
 * other side, and many events end in a full rebuild of the list from the server. Gifts, image
 * uploads, SMS reminders, a progress-confirmation popup and a feedback entry share the same state,
 * with observers and EventBus subscriptions registered in initView and removed in onDestroy.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.CustomActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.dialog.GiftDialog;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftData;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftSendData;
import io.dcloud.H514D19D6.activity.order.adapter.ChatAdapter;
import io.dcloud.H514D19D6.activity.order.entity.GiftBean;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeePhotoAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.ProblemDeatilsAc;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.help.FeedBackActivity;
import io.dcloud.H514D19D6.activity.user.help.HcDetailActivity;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushActitvity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.NotificationUtils2;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.view.SvgaPlayer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_ordermessage3)
public class OrderMessageActivity2 extends BaseActivity implements TextWatcher, IimLoginView {
    @ViewInject(R.id.recycle)
    RecyclerView recyclerView;
    /**
     * The adapter is built around the same list instance as personChatList. Every change therefore
     * goes into that list and is followed by a notify call, mostly through setRecyclerView.
     */
    private ChatAdapter chatAdapter;
    /**
     * Created in initView after the order data request has started. LevelOrderMessageList clears
     * and rebuilds it; incoming notifications and successful sends append to it. Each entry's
     * isMeSend string is set to one of mine, her, sys, cancel, kf or dx.
     */
    private List<PersonChat> personChatList;
    @ViewInject(R.id.tv_content)
    TextView tvContent;
    @ViewInject(R.id.tv_head)
    TextView tvHead;
    @ViewInject(R.id.tv_area)
    TextView tvArea;
    @ViewInject(R.id.et_message)
    EditText et_message;
    @ViewInject(R.id.tv_send)
    TextView tv_send;
    @ViewInject(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @ViewInject(R.id.tv_title1)
    TextView tv_title1;
    @ViewInject(R.id.tv_title2)
    TextView tv_title2;
    @ViewInject(R.id.tv_order_detail)
    Button tvOrderDetail;
    @ViewInject(R.id.tv_yx)
    TextView tvYX;
    /**
     * Shown or hidden only on the data-extra path, and shown only when the current user created
     * the order and the order has an accept mobile. The fetch path leaves it as the layout defines
     * it.
     */
    @ViewInject(R.id.sms_ll)
    LinearLayout sms_ll;
    /**
     * Container handed to SvgaPlayer.create the first time a gift animation has to play.
     */
    @ViewInject(R.id.rl_svga)
    View rl_svga;
    /**
     * Visibility is decided by getSysParamRule from the order's status and cancel status; clicking
     * it opens feedback.
     */
    @ViewInject(R.id.txt_feed)
    TextView txt_feed;
    private String image;
    /**
     * The order's IconUrl, used as the avatar on bubbles built from incoming notifications.
     */
    private String iconUrl;
    /**
     * Last messageType read from an incoming notification; 1 builds a text bubble and 2 an image
     * bubble.
     */
    private int type;
    /**
     * 1 when the current user created the order. It is set in getIntentData or when the fetched
     * detail arrives.
     */
    private int IsPublish;
    private String creatUserImg, accetpUserImg;
    private String myPic;

    /**
     * creatUserId and acceptUserId hold numeric user ids as strings. createUID and acceptUID are
     * the order's separate UID values: they are shown in the header and compared with
     * Util.getUid() when choosing a gift recipient.
     */
    private String creatUserId, acceptUserId, createUID, acceptUID;
    private boolean isCompleted = false;
    private int intenType;
    private int killType;
    private String createUserName = "";
    private String acceptUserName = "";
    private String title = "";
    private String zone = "";
    private String server = "";
    private String game = "";
    private String account = "";
    /**
     * Order serial number from the intent. Every server call here uses it, and text notifications
     * are accepted only when their SerialNo equals it.
     */
    private String SerialNo;
    /**
     * Title from the intent, used only in the offline push parameters. Outgoing notification
     * bodies use title, which comes from the order detail.
     */
    private String OrderTitle;
    private ImLoginPresenter presenter;
    /**
     * Built while the activity is constructed on the main thread, so upload results posted by
     * OSSonSuccess are handled on the main thread.
     */
    private Handler mHandler = new MyHandler();
    /**
     * 1 from initView until onDestroy. While it is 1, every rebuild of the list ends with the dx
     * entry.
     */
    private int firstJoin;
    private String otherName = "";
    private String myName = "";
    private int jumpType;
    /**
     * The order's IsPub value as a string. setOrderTitle parses it, so it has to be set before
     * that call.
     */
    private String IsPub;
    /**
     * Recipient picked for the gift dialog. Both branches in getGiftList pick the party opposite
     * the current user's UID.
     */
    private String uid2, userName2, userId2;
    private GiftDialog giftDialog;
    private SvgaPlayer svgaDialog;
    /**
     * Last value getTime2 parsed successfully. It is returned again when a later parse fails, and
     * it is 0 before any success.
     */
    private long time2;
    /**
     * Timestamp handed to the gift dialog. It is set when the screen opens and again after a gift
     * whose type is 2 has been sent.
     */
    private long giftTime;
    private long sendTime = 0;
    private List<GiftData.Result> giftList;
    /**
     * Null until the data extra is read or the detail request succeeds. The feedback click and the
     * SMS send read it without a null check, so they rely on it being set.
     */
    private OrderDeatilsBean orderDeatilsBean;
    private String gameImg = "";
    /**
     * When 1, gameImg is not taken from the order on either data path.
     */
    private int jumpType3;
    private int jumpType5;
    /**
     * Fields of the last gift sent from this device. They are filled by the sendGift2 subscriber
     * and read by sendGift() when it builds the notification.
     */
    private int giftId = 0;
    private String svgStr = "";
    private String acceptNames;
    private int giftNum;
    private String sendName;
    private String giftName;
    private String giftUrl;

    /**
     * 云信回调
     */
    Observer<CustomNotification> customNotification = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Runs for each custom notification the NIM SDK delivers while this observer is
            // registered. The content is JSON, and msgType picks the branch. Only the non-gift
            // branch compares SerialNo with this order. A missing key or unparsable content throws
            // JSONException, which is caught at the end, so a malformed notification leaves the
            // list unchanged.
            String content = message.getContent();
            LogUtil.e("网易消息12:" + content);
            try {
                JSONObject json = new JSONObject(content);
                int noticeType = json.getInt("msgType");
                // A msgType 5 gift does not animate from its own payload. The list is reloaded
                // instead, and that reload plays the newest unread gift sent by the other user.
                if (noticeType == 5) {
                    //礼物弹幕
                    int giftId = json.getInt("giftId");
                    String svgStr = json.getString("svgStr");
                    LevelOrderMessageList(SerialNo, 0, 0, 0);
                } else {
                    // Kept in the content field so that the text and image branches can both read
                    // it; for messageType 2 it holds the image address.
                    OrderMessageActivity2.this.content = json.getString("content");
                    String SerialNo = json.getString("SerialNo");
                    LogUtil.e("订单留言:" + SerialNo + "," + OrderMessageActivity2.this.SerialNo + "," + message.getFromAccount() + "," + Util.getUserId());
                    // Example: SerialNo equal to this screen's SerialNo with msgType 1 and
                    // messageType 1 appends a her text bubble. A different SerialNo falls through
                    // with nothing changed.
                    if (SerialNo.equals(OrderMessageActivity2.this.SerialNo)) {
                        if (noticeType == 1) {
                            type = json.getInt("messageType");
                            if (type == 1) {
                                LogUtil.e("网易消息1:" + OrderMessageActivity2.this.content);
                                PersonChat personChat = new PersonChat();
                                personChat.setChatMessage(OrderMessageActivity2.this.content);
                                personChat.setIsMeSend("her");
                                personChat.setHeadPortrait(iconUrl);
                                personChat.setName(otherName);
                                personChat.setText(true);
                                // Same minute-precision pattern as getTime and getTime2, so
                                // setRecyclerView can compare this bubble's time with server
                                // dates.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                String time = sdf.format(new Date(message.getTime()));
                                personChat.setTime(time);
                                personChatList.add(personChat);
                                // setRecyclerView repeats the time-hiding pass over the whole
                                // list, notifies the adapter and scrolls to the new last item.
                                setRecyclerView(personChatList);
                            } else if (type == 2) {
                                PersonChat personChat = new PersonChat();
                                personChat.setImage(OrderMessageActivity2.this.content);
                                personChat.setIsMeSend("her");
                                personChat.setHeadPortrait(iconUrl);
                                personChat.setName(otherName);
                                personChat.setText(false);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                String time = sdf.format(new Date(message.getTime()));
                                personChat.setTime(time);
                                personChatList.add(personChat);
                                setRecyclerView(personChatList);
                            }
                        } else if (noticeType == 2 || noticeType == 3) {
                            // msgType 2 or 3 empties the list at once and reloads it from the
                            // server half a second later.
                            personChatList.clear();
                            chatAdapter.notifyDataSetChanged();
                            final TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    LogUtil.e("刷新订单");
                                    LevelOrderMessageList(OrderMessageActivity2.this.SerialNo, 0, 0, 0);
                                }
                            };
                            // The delay runs on a new java.util.Timer thread. The task only starts
                            // the request; the list is changed in that request's callbacks.
                            Timer timer = new Timer();
                            timer.schedule(task, 500);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void error(String s, int i) {
        // A login failure from the presenter is only logged; nothing is retried here.
        LogUtil.e("Im登陆失败,请退出重新登陆");
    }

    @Override
    public void success(String accid, int type) {
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        // No transformer is supplied to the presenter.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtil.e("账号:" + Util.getUserId());
        // giftTime starts at the moment the screen opens.
        giftTime = getCurrentTimeInMillis();
        firstJoin = 1;
        // Starts the NIM login through the presenter; its outcome arrives in success or error
        // above.
        presenter = new ImLoginPresenter(this);
        presenter.dltLogin("login");
        Util.setStatusTextColor(true, this);
        // Registered before any request starts, so that the sendGift2, showOrderMsg and
        // permission_result_tag_dlt subscribers reach this instance. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // tag 1 makes the first onResume skip a reload, because initView requests the list itself
        // a few lines below.
        tag = 1;
        killType = getIntent().getIntExtra("killType", 0);
        // The current user's avatar, used on bubbles for this device's own sends.
        myPic = SPHelper.getUserInfoList(this).getIconUrl();
        SerialNo = getIntent().getStringExtra("SerialNo");
        LogUtil.e("SerialNo:" + SerialNo);
        OrderTitle = getIntent().getStringExtra("OrderTitle");
        isCompleted = getIntent().getBooleanExtra("showUpImg", false);
        intenType = getIntent().getIntExtra("type", -1);
        jumpType = getIntent().getIntExtra("JumpType", 0);
        jumpType3 = getIntent().getIntExtra("jumpType3", 0);
        jumpType5 = getIntent().getIntExtra("jumpType5", 0);
        LogUtil.e("jumpType:" + jumpType);
        // With a "data" extra, the bean is used directly: IsPublish, sms_ll and the feedback rule
        // are set up. Without it, the detail is fetched instead; orderDeatilsBean and IsPublish
        // are set when it arrives, and getSysParamRule is not called.
        if (getIntent().getSerializableExtra("data") != null) {
            orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("data");
            creatUserId = orderDeatilsBean.getCreateUserID() + "";
            getIntentData();
        } else {
            getLevelOrderDetail(SerialNo, 2);
        }
        et_message.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // This activity's onTextChanged swaps the picture and send buttons as the text empties or
        // fills.
        et_message.addTextChangedListener(this);
        // account is filled at this point only on the data-extra path. On the fetch path it still
        // holds its initial value when the history query starts.
        getHistoryMsg();
        personChatList = new ArrayList<>();
        chatAdapter = new ChatAdapter(personChatList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Items start at the top; setRecyclerView scrolls to the last item after each change
        // instead.
        manager.setStackFromEnd(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(chatAdapter);
        chatAdapter.setOnItemClickListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String title) {
                // The title string passed by the adapter picks the detail screen; titles not
                // listed do nothing. Example: 协商撤销中 also passes the clicked entry's ID as msgid,
                // and 仲裁介入中 opens the screen under the title 仲裁介入.
                switch (title) {
                    case "仲裁介入中":
                        jumpProblemAct("仲裁介入");
                        break;
                    case "后台客服":
                        HelpCenter();
                        break;
                    case "锁定订单":
                    case "订单异常中":
                    case "仲裁已处理":
                    case "协商已处理":
                        jumpProblemAct(title);
                        break;
                    case "客服强制处理":
                        jumpProblemAct("强制撤销详情");
                        break;
                    case "协商撤销中":
                        jumpProblemAct(title, personChatList.get(id).getID());
                        break;
                }
            }
        });
        // First load of the message list. Later loads come from onResume, notifications, sends,
        // gifts and the popup answer.
        LevelOrderMessageList(SerialNo, 0, 0, 0);
        tvOrderDetail.setOnClickListener(view -> {
            LogUtil.e("跳转订单详情");
            // Posts 1 on the OrderMessage tag before opening the detail; btn_left posts 0 or 2 on
            // the same tag.
            EventBus.getDefault().post(1, "OrderMessage");
            startActivity(new Intent(this, MyOrderDetailAc.class)
                    .putExtra("intentFlag", 2)
                    .putExtra("path", 2)
                    .putExtra("JumpType", jumpType)
                    .putExtra("jumpType5", jumpType5)
                    .putExtra("SerialNo", SerialNo));
        });
        chatAdapter.setOnItemClickListener2(new ChatAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick2(int id, String personChat) {
                // A list with a single image, opened at position 0.
                List<String> urls = new ArrayList<>();
                urls.add(personChat);
                //跳转看图
                startActivity(new Intent(OrderMessageActivity2.this, NewSeePhotoAc.class)
                        .putExtra("title", "")
                        .putExtra("list", (Serializable) urls)
                        .putExtra("pos", 0));
            }
        });
        // true registers the observer. onDestroy passes false with the same instance to remove it,
        // so the field must stay the one registered here.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotification, true);
        chatAdapter.setOnItemClickListener3(new ChatAdapter.OnItemClickListener3() {
            @Override
            public void onItemClick3(int id) {
                // Opens the message-push screen with the order creator's user id.
                startActivity(new Intent(OrderMessageActivity2.this, MsgPushActitvity.class).putExtra("CreatUserId", creatUserId));
            }
        });
        // Asks the server whether the progress confirmation popup should be shown for this order.
        selectOrderAutomaticCancelPopup(SerialNo);
    }

    /**
     * Opens the problem detail screen with the order bean and the role flag. Both are whatever has
     * arrived so far, so the bean is null if the order data has not loaded yet.
     */
    private void jumpProblemAct(String Title) {
        startActivity(new Intent(this, ProblemDeatilsAc.class)
                .putExtra("Title", Title)
                .putExtra("bean", orderDeatilsBean)
                .putExtra("IsPublish", IsPublish)
        );
    }

    /**
     * Same as the single-argument form, plus the system message ID passed as msgid.
     */
    private void jumpProblemAct(String Title, int ID) {
        startActivity(new Intent(this, ProblemDeatilsAc.class)
                .putExtra("Title", Title)
                .putExtra("msgid", ID)
                .putExtra("bean", orderDeatilsBean)
                .putExtra("IsPublish", IsPublish)
        );
    }

    /**
     * Copies the order's parties and game fields into this activity and sets the header from the
     * other party's point of view. Example: if Util.getUserId() equals CreateUserID, the header
     * shows the accept user's name and UID, and account becomes AcceptUserID; otherwise everything
     * flips to the creator.
     */
    private void getIntentData() {
        LogUtil.e("~~~~~~gameMobile:" + orderDeatilsBean.getGameMobile());
        if (jumpType3 != 1)
            gameImg = orderDeatilsBean.getICON();
        creatUserId = orderDeatilsBean.getCreateUserID() + "";
        acceptUserId = orderDeatilsBean.getAcceptUserID() + "";
        createUID = orderDeatilsBean.getCreateUID();
        acceptUID = orderDeatilsBean.getAcceptUID();
        iconUrl = orderDeatilsBean.getIconUrl();
        createUserName = orderDeatilsBean.getCreateUserName();
        acceptUserName = orderDeatilsBean.getAcceptUserName();
        zone = orderDeatilsBean.getZone();
        server = orderDeatilsBean.getServer();
        title = orderDeatilsBean.getTitle();
        game = orderDeatilsBean.getGame();
        // Joins game, zone and server with hyphens; game G, zone Z and server S show as G-Z-S.
        tvArea.setText(game + "-" + zone + "-" + server);
        IsPub = orderDeatilsBean.getIsPub() + "";
        if (Util.getUserId() == orderDeatilsBean.getCreateUserID()) {
            IsPublish = 1;
            tv_title1.setText(acceptUserName);
            tv_title2.setText(acceptUID);
            creatUserImg = myPic;
            accetpUserImg = iconUrl;
            // account is the session id for every sendCustomNotification here. Both branches set
            // it to the other party's user id.
            account = orderDeatilsBean.getAcceptUserID() + "";
            otherName = acceptUserName;
            myName = createUserName;
            if (!TextUtils.isEmpty(orderDeatilsBean.getAcceptMobile())) {
                sms_ll.setVisibility(View.VISIBLE);
            } else {
                sms_ll.setVisibility(View.GONE);
            }
        } else {
            IsPublish = 0;
            creatUserImg = iconUrl;
            accetpUserImg = myPic;
            tv_title1.setText(createUserName);
            tv_title2.setText(createUID);
            account = orderDeatilsBean.getCreateUserID() + "";
            otherName = createUserName;
            myName = acceptUserName;
        }
        // Needs IsPub, which is set above, because setOrderTitle parses it.
        setOrderTitle(title);
        getSysParamRule();
    }

    /**
     * 订单详情
     */
    private void getLevelOrderDetail(String ordersn, int flag) {
        // In this callback onSuccess only stores the body. Parsing waits for onFinished, which
        // xUtils also calls after an error, so hasError is needed to stop it there.
        Http.LevelOrderDetail(ordersn, flag, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onFinished() {
                if (hasError) return;
                if (result != null) {
                    try {
                        // Maps the response field by field, just as getIntentData does, so a
                        // change to one mapping belongs in both. An exception partway through is
                        // caught and leaves the fields already set in place.
                        OrderDeatilsBean bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                        orderDeatilsBean = bean;
                        if (jumpType3 != 1)
                            gameImg = bean.getICON();
                        creatUserId = bean.getCreateUserID() + "";
                        acceptUserId = bean.getAcceptUserID() + "";
                        createUID = bean.getCreateUID();
                        acceptUID = bean.getAcceptUID();
                        iconUrl = bean.getIconUrl();
                        createUserName = bean.getCreateUserName();
                        acceptUserName = bean.getAcceptUserName();
                        zone = bean.getZone();
                        server = bean.getServer();
                        title = bean.getTitle();
                        game = bean.getGame();
                        tvArea.setText(game + "-" + zone + "-" + server);
                        IsPub = bean.getIsPub() + "";
                        if (Util.getUserId() == bean.getCreateUserID()) {
                            IsPublish = 1;
                            tv_title1.setText(acceptUserName);
                            tv_title2.setText(acceptUID);
                            creatUserImg = myPic;
                            accetpUserImg = iconUrl;
                            account = bean.getAcceptUserID() + "";
                            otherName = acceptUserName;
                            myName = createUserName;
                        } else {
                            IsPublish = 0;
                            creatUserImg = iconUrl;
                            accetpUserImg = myPic;
                            tv_title1.setText(createUserName);
                            tv_title2.setText(createUID);
                            account = bean.getCreateUserID() + "";
                            otherName = createUserName;
                            myName = acceptUserName;
                        }
                        setOrderTitle(title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }

    /**
     * The badge colour and label both come from IsPub. Example: IsPub 4 gives background
     * red_color, label 内部 and text colour home_color_red. IsPub 0 gives the same background and
     * label but home_color_org. Any value outside 0, 1, 2 and 4 takes the last branch of each
     * chain.
     */
    private void setOrderTitle(String titles) {
        int type = Integer.parseInt(IsPub);
        int background;
        if (type == 1) {
            //公共市场
            background = ContextCompat.getColor(this, R.color.text_color_blue2);
        } else if (type == 0 || type == 4) {
            //内部订单
            background = ContextCompat.getColor(this, R.color.red_color);
        } else if (type == 2) {
            //优质号
            background = ContextCompat.getColor(this, R.color.text_color_red);
        } else {
            //陪练
            background = ContextCompat.getColor(this, R.color.text_color_red2);
        }
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 2))
                .setSolidColor(background)
                .build();
        // setBackground exists from API 16 on; on older versions the badge keeps its layout
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvHead.setBackground(drawable);
        }
        if (type == 1) {
            tvHead.setText("公共");
        } else if (type == 0 || type == 4) {
            tvHead.setText("内部");
        } else if (type == 2) {
            tvHead.setText("优质");
        } else {
            tvHead.setText("陪练");
        }
        if (type == 1) {
            tvHead.setTextColor(getResources().getColor(R.color.home_color_blu));
        } else if (type == 4) {
            tvHead.setTextColor(getResources().getColor(R.color.home_color_red));
        } else {
            tvHead.setTextColor(getResources().getColor(R.color.home_color_org));
        }
        tvContent.setText("　　　 " + titles);
        ImmersionBar.with(this).removeSupportAllView().init();
    }

    /**
     * 1 only between initView and the first onResume.
     */
    private int tag;

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first reloads the list, so messages that arrived while another
        // screen was on top appear.
        if (tag != 1) {
            LevelOrderMessageList(SerialNo, 0, 0, 0);
        }
        tag = 0;
        // Resets the status bar to dark icons on every resume, because setOrderTitle and other
        // screens may have changed it.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void setListener() {
        // On each keyboard open or close, scrolls to the last entry; an empty list scrolls to
        // position 0 instead of -1.
        KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                int position = personChatList.size() - 1;
                if (position < 0) {
                    position = 0;
                }
                recyclerView.smoothScrollToPosition(position);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Clears this order's unread count once the screen's logic starts.
        ClearUnReadCountSN(SerialNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        firstJoin = 0;
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        EventBus.getDefault().unregister(this);
        // intenType 2 sends the user to MainActivity as this screen closes.
        if (intenType == 2) {
            startActivity(new Intent(OrderMessageActivity2.this, MainActivity.class));
        }
        // Removes the observer registered in initView.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotification, false);
    }

    /**
     * xUtils wires clicks on these ids to this method.
     */
    @Event({R.id.tv_send_sms, R.id.btn_left, R.id.iv_add_pic, R.id.tv_send, R.id.item, R.id.tv_order_detail, R.id.iv_gift, R.id.txt_feed})
    private void OrderMessageOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // jumpType5 1 returns to MainActivity without posting on OrderMessage.
                if (jumpType5 == 1) {
                    startActivity(new Intent(this, MainActivity.class));
                    onBackPressed();
                    return;
                }
                // Subscribers of OrderMessage receive 2 when jumpType is 1 and 0 otherwise.
                if (jumpType == 1) {
                    EventBus.getDefault().post(2, "OrderMessage");
                } else {
                    EventBus.getDefault().post(0, "OrderMessage");
                }
                onBackPressed();
                break;
            case R.id.tv_send:
                // Text made only of whitespace is not sent. The untrimmed text is stored on the
                // server, while sendMsg later sends the trimmed text to the other party.
                if (et_message.getText().toString().trim().length() == 0) {
                    return;
                }
                LevelOrderMessageAdd(SerialNo, et_message.getText().toString(), 1);
                break;
            case R.id.item:
                Util.closeKeyBoard(this, et_message);
                break;
            case R.id.iv_add_pic:
                // Asks for permission and picks an image. The result returns through the
                // permission_result_tag_dlt subscriber and is matched by EventBus_Tag.
                PermissionImgUtil.build().toPermissionsTransferAc(this, 2, EventBus_Tag);
                break;
            case R.id.tv_order_detail:
                LogUtil.e("跳转订单详情1");
                break;
            case R.id.iv_gift:
                //发送礼物
                getGiftList();
                break;
            case R.id.tv_send_sms:
                sendsms();
                break;
            case R.id.txt_feed:
                int s = 0;
                // Example: status 16 with cancel status 12 passes type 100, status 16 with cancel
                // status 15 passes 101, and any other pair passes 0. orderDeatilsBean must already
                // be set.
                if (orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 12) {
                    s = 100;
                } else if (orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 15) {
                    s = 101;
                }
                startActivity(new Intent(OrderMessageActivity2.this, FeedBackActivity.class)
                        .putExtra("Channels", 5)
                        .putExtra("type",s)
                        .putExtra("IsPublish", IsPublish)
                        .putExtra("ODSerialNo", orderDeatilsBean.getSerialNo() + "")
                        .putExtra("title", orderDeatilsBean.getTitle() + ""));
                break;
        }
    }

    private void sendsms() {
        // The SMS preview embeds the order's serial number.
        String msg = "您接手的代练订单（订单号：" + orderDeatilsBean.getSerialNo() + "）出现异常，请您查看订单留言并尽快联系发单者处理。（短信0.1元/条）";
        new PayDialogManage().showDefaultPayDialog(getAppFragmentManager(),
                "短信内容",
                Arrays.asList(new String[]{"短信0.1元/条"}),
                msg,
                (entity, yesOrNo) -> {
                    // Only a dialog answer of 1 sends. The text sent is what the dialog returns in
                    // entity.getResult(), and the number is the order's accept mobile.
                    if (yesOrNo == 1) {
                        http_SendAliMsg(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getAcceptMobile() + "", entity.getResult());
                    }
                });
    }

    /**
     * 组排礼物
     */
    private void getGiftList() {
        // Fetches the gift list with argument 1 and opens the gift dialog addressed to the other
        // party. Errors and empty bodies open nothing.
        Http.getGiftList(1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("组排礼物:" + s);
                if (!TextUtils.isEmpty(s)) {
                    GiftData data = GsonTools.changeGsonToBean(s, GiftData.class);
                    giftList = data.getResult();
                    giftDialog = new GiftDialog();
                    // Example: if the current UID equals acceptUID, the creator receives the gift.
                    // Any other UID, including the creator's own, targets the acceptor.
                    if (Util.getUid().equals(acceptUID)) {
                        uid2 = createUID;
                        userId2 = creatUserId;
                        userName2 = createUserName;
                    } else {
                        uid2 = acceptUID;
                        userId2 = acceptUserId;
                        userName2 = acceptUserName;
                    }
                    // giftTime goes to the dialog along with the recipient, the order's serial
                    // number and the fetched list.
                    GiftDialog.create(1, userName2, uid2, userId2, SerialNo, giftList, OrderMessageActivity2.this, giftTime).show(getAppFragmentManager(), "");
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

    private long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Plays the chosen gift locally, records its fields and then notifies the other party through
     * sendGift(). The player is created once and reused, and put is keyed by the gift id with the
     * SVGA string. An exception anywhere skips the notification.
     */
    @Subscriber(tag = "sendGift2")
    private void sendGift(GiftSendData data) {
        LogUtil.e("礼物消息11");
        try {
            if (svgaDialog == null)
                svgaDialog = SvgaPlayer.create(this, rl_svga);
            giftId = data.getGiftId();
            svgStr = data.getGiftSvg();
            acceptNames = data.getAcceptName();
            giftNum = data.getGiftNum();
            sendName = data.getSendUserName();
            giftName = data.getGiftName();
            giftUrl = data.getGiftImg();
            svgaDialog.put(giftId + "", svgStr);
            // A gift of type 2 restarts the timestamp that the next gift dialog receives.
            if (data.getGiftType() == 2) {
                giftTime = getCurrentTimeInMillis();
            }
            sendGift();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "showOrderMsg")
    private void showOrderMsg(String msg) {
        // Shows a local notification only when MyApplication.getAppState() returns false.
        if (!MyApplication.getInstance().getAppState()) {
            NotificationUtils2 notificationUtils = new NotificationUtils2(this);
            notificationUtils.showNotification(msg);
        }
    }


    /**
     * 添加华为推送参数
     */
    private void addHwPushMsg(CustomNotification notification, String msgType, String content, int SessionType, String SessionId) {
        // Attaches the offline push payload: three vendor sections under hwField, vivoField and
        // oppoField, plus session, order and content fields at the top level. Each section carries
        // sessionID (the sender's user id), sessionType, SerialNo, OrderTitle, jumpType3 1,
        // msgType and content. The form differs by section: a JSON string in action_parameters, a
        // query URI inside an intent URI, or a deep link inside an intent URI.
        Map<String, Object> oppoMap = new HashMap<>();
        oppoMap.put("click_action_type", 4);
        oppoMap.put("channel_id", "16000");
        Intent vivoIntent = new Intent(Intent.ACTION_VIEW);
        String oppoStr = String.format("command://oppopush/message?sessionID=%s&sessionType=%s&SerialNo=%s&OrderTitle=%s&jumpType3=%s&msgType=%s&content=%s",
                Util.getUserId() + "", SessionTypeEnum.P2P.getValue(), SerialNo, OrderTitle, "1", msgType, content);
        JSONObject Extraparams = new JSONObject();
        try {
            Extraparams.putOpt("sessionID", Util.getUserId() + "");
            Extraparams.putOpt("sessionType", SessionType);
            Extraparams.putOpt("SerialNo", SerialNo);
            Extraparams.putOpt("OrderTitle", OrderTitle);
            Extraparams.putOpt("jumpType3", "1");
            Extraparams.putOpt("msgType", msgType);
            Extraparams.putOpt("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // action_parameters holds the JSON as text, not as a nested object.
        oppoMap.put("action_parameters", Extraparams.toString());
        oppoMap.put("click_action_activity", getPackageName() + ".activity.CustomActivity");
        Map<String, Object> vivoMap = new HashMap<>();
        vivoMap.put("classification", 1);
        vivoMap.put("category", "IM");
        vivoMap.put("skipType", 3);
        vivoMap.put("notifyType", 4);
        Intent intent = new Intent(this, CustomActivity.class);
        // OrderTitle and content are Uri.encode'd so that characters such as & or spaces cannot
        // split the query string.
        intent.setData(Uri.parse(String.format("vpushscheme://com.vivo.push.notifysdk/detail?sessionID=%s&sessionType=%s&SerialNo=%s&OrderTitle=%s&jumpType3=%s&msgType=%s&content=%s",
                Util.getUserId() + "", SessionTypeEnum.P2P.getValue(), SerialNo, Uri.encode(OrderTitle), "1", msgType, Uri.encode(content))));
        String vivoUri = intent.toUri(Intent.URI_INTENT_SCHEME);
        String packageName = getPackageName();
        String skipContent;
        // Example: for package a.b, the component a.b/.activity.CustomActivity in the intent URI
        // becomes a.b.dream/.activity.CustomActivity. A package already containing .dream gets
        // only the component string, not the full URI.
        if (!packageName.contains(".dream"))
            skipContent = vivoUri.replace(packageName + "/.activity.CustomActivity", packageName + ".dream/.activity.CustomActivity");
        else
            skipContent = packageName + "/.activity.CustomActivity";
        LogUtil.e("跳转链接:" + vivoUri);
        vivoMap.put("skipContent", skipContent);
        //华为推送
        Intent intent2 = new Intent(Intent.ACTION_VIEW);
        String oppoStr2 = String.format("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&SerialNo=%s&OrderTitle=%s&jumpType3=%s&msgType=%s&content=%s",
                Util.getUserId() + "", SessionTypeEnum.P2P.getValue(), SerialNo, Uri.encode(OrderTitle), "1", msgType, Uri.encode(content));
        intent2.setData(Uri.parse(oppoStr2));
        // The flag is encoded into the intent URI, so it takes effect when a tapped push opens the
        // app.
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String intentUri = intent2.toUri(Intent.URI_INTENT_SCHEME);
        LogUtil.e("华为推送参数:" + intentUri);
        JSONObject clickAction = new JSONObject();
        JSONObject androidConfig = new JSONObject();
        JSONObject hwField = new JSONObject();
        try {
            clickAction.putOpt("type", 1).putOpt("intent", intentUri);
            hwField.putOpt("importance", "NORMAL");
            hwField.putOpt("click_action", clickAction);
            androidConfig.putOpt("category", "IM");
            hwField.putOpt("androidConfig", androidConfig);
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("hwField", hwField);
            objectMap.put("vivoField", vivoMap);
            objectMap.put("oppoField", oppoMap);
            LogUtil.e("华为推送:" + hwField + "," + vivoMap + "," + oppoMap);
            objectMap.put("sessionID", Util.getUserId() + "");
            objectMap.put("sessionType", SessionType);
            objectMap.put("SerialNo", SerialNo);
            objectMap.put("OrderTitle", OrderTitle);
            objectMap.put("pushTitle", OrderTitle);
            objectMap.put("jumpType3", "1");
            // The top-level msgType is always the string 1, while the URIs and action_parameters
            // carry the msgType argument.
            objectMap.put("msgType", "1");
            objectMap.put("content", content);
            LogUtil.e("离线推送:" + GsonTools.createGsonString(objectMap));
            // Only attaches the map; the caller sends the notification afterwards.
            notification.setPushPayload(objectMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //礼物弹幕
    private void sendGift() {
        // Sends a gift notice with msgType 5 to account, to online users only, so an offline
        // recipient gets no notice. The receiving observer answers by reloading its own list, and
        // a successful send reloads this side's list too.
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(account);
        notification.setSessionType(sessionType);
        notification.setFromAccount(Util.getUserId() + "");
        JSONObject object = new JSONObject();
        try {
            // All these keys are written, but the receiving observer reads only msgType, giftId
            // and svgStr.
            object.put("msgType", 5);
            object.put("giftId", giftId);
            object.put("svgStr", svgStr);
            object.put("sendName", sendName);
            object.put("giftNum", giftNum);
            object.put("giftName", giftName);
            object.put("giftImg", giftUrl);
            notification.setApnsText(Util.getNickName());
            notification.setContent(object.toString());
            LogUtil.e("发送账号:" + Util.getUserId() + "," + account + "," + object.toString());
            notification.setSendToOnlineUserOnly(true);
            NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    LogUtil.e("网易消息发送成功");
                    LevelOrderMessageList(SerialNo, 0, 0, 0);
                }

                @Override
                public void onFailed(int code) {
                    LogUtil.e("网易消息发送失败:" + code);
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //文本消息
    private void sendMsg(String msg) {
        // Sends a text notice whose keys match what customNotification reads: SerialNo, msgType 1,
        // messageType 1 and content. The bubble is appended only after the send succeeds. After a
        // failed send the text is stored on the server but absent from the list until the next
        // reload.
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(account);
        notification.setSessionType(sessionType);
        notification.setFromAccount(Util.getUserId() + "");
        JSONObject object = new JSONObject();
        try {
            object.put("SerialNo", SerialNo);
            object.put("msgType", 1);
            object.put("OrderTitle", title);
            object.put("messageType", 1);
            object.put("content", msg);
            object.put("NickName", Util.getNickName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notification.setApnsText(Util.getNickName() + ":" + msg);
        notification.setContent(object.toString());
        // The push payload has to be attached before the send call below, since the payload
        // travels with the notification.
        addHwPushMsg(notification, "1", msg, sessionType.getValue(), account);
        LogUtil.e("发送账号:" + Util.getUserId() + "," + account + "," + object.toString());
        // Also kept for recipients who are offline at send time. The push payload added above
        // is what lets an offline device show a notification.
        notification.setSendToOnlineUserOnly(false);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.e("网易消息发送成功");
                PersonChat personChat = new PersonChat();
                personChat.setHeadPortrait(myPic);
                personChat.setIsMeSend("mine");
                personChat.setChatMessage(msg);
                personChat.setName(myName);
                personChat.setText(true);
                personChat.setTime(getTime());
                personChatList.add(personChat);
                setRecyclerView(personChatList);
                // type 1 rebuilds the list only if the server's newest message contains the phrase
                // that LevelOrderMessageList checks. Otherwise the locally appended bubble stays
                // as it is.
                LevelOrderMessageList(SerialNo, 0, 0, 1);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e("网易消息发送失败:" + code);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Same shape as sendMsg, but messageType is 2 and content is the image address. It is
     * delivered to online users only, and the success callback appends an image bubble without a
     * reload.
     */
    private void sendImagMessage(String img) {
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(account);
        notification.setSessionType(sessionType);
        notification.setFromAccount(Util.getUserId() + "");
        JSONObject object = new JSONObject();
        try {
            object.put("SerialNo", SerialNo);
            object.put("OrderTitle", title);
            object.put("messageType", 2);
            object.put("msgType", 1);
            object.put("content", img);
            object.put("NickName", Util.getNickName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notification.setApnsText(Util.getNickName() + ":图片");
        addHwPushMsg(notification, "1", img, sessionType.getValue(), account);
        notification.setContent(object.toString());
        notification.setSendToOnlineUserOnly(true);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.e("网易消息发送成功");
                PersonChat personChat = new PersonChat();
                personChat.setHeadPortrait(myPic);
                personChat.setIsMeSend("mine");
                personChat.setImage(image);
                personChat.setName(myName);
                personChat.setText(false);
                personChat.setTime(getTime());
                personChatList.add(personChat);
                setRecyclerView(personChatList);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e("网易消息发送失败:" + code);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    private void getHistoryMsg() {
        // Uses an empty anchor message at the current time to pull up to 50 earlier messages of
        // the P2P session with account. The result is only logged.
        IMMessage startMessage = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, System.currentTimeMillis());
        NIMClient.getService(MsgService.class).pullMessageHistory(startMessage, 50, false).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                for (int i = 0; i < param.size(); i++) {
                    IMMessage message = param.get(i);
                }
                LogUtil.e("查询历史消息成功:" + GsonTools.createGsonString(param));
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e("查询历史消息失败:" + code);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // 1001 carries a picked file's path in the url bundle key, and an empty path is
            // ignored. 1002 reports a permission result other than 1.
            switch (msg.what) {
                case 1001:
                    String url = msg.getData().getString("url");
                    if (!TextUtils.isEmpty(url)) {
                        // UpImg keeps the path until dispReuslt stores it as an order message
                        // after the progress entry has been added.
                        UpImg = url;
                        LevelOrderProgressAdd(SerialNo, url);
                    }
                    break;
                case 1002:
                    Util.dismissLoading();
                    ToastUtils.showShort("图片上传失败，请重试。");
                    break;
            }
        }
    }

    private String getTime() {
        // Minute precision in the pattern setRecyclerView compares. Two sends in the same minute
        // get equal times, so the second one's time is hidden.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = simpleDateFormat.format(date);
        return time;
    }

    public void ClearUnReadCountSN(String SerialNo) {
        // On ReturnCode 1, posts an empty string on RefreshOrderMsg. bindUntilEvent ends the
        // subscription at destroy, so no result reaches a finished screen.
        Observable.getInstance().ClearUnReadCountSN(SerialNo)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("result：" + s);
                        try {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                EventBus.getDefault().post("", "RefreshOrderMsg");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Latest content read from an incoming notification.
     */
    private String content;
    /**
     * Action name passed with the SMS request.
     */
    private final String Action_SendAliMsg = "share/SendAliMsg2";

    @Override
    public void onTextChanged(CharSequence values, int start, int before, int count) {
        // Example: typing the first character hides iv_add_pic and shows tv_send, and deleting the
        // last one restores the picture button. Spaces count toward the length, so text made only
        // of spaces shows tv_send, which then ignores the click.
        int length = et_message.getText().length();
        iv_add_pic.setVisibility(length == 0 ? View.VISIBLE : View.GONE);
        tv_send.setVisibility(length == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    //后台---代练订单进展新增
    public void GetDGHttp(String action, String[] postKey, List<String> postVaule) {
        // Generic request used here only for the progress add. It runs on the IO scheduler,
        // delivers on the main thread and stops at destroy.
        Observable.getInstance().GetHttpDG(action, postKey, postVaule).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (result != null && !TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Result defaults to 1 when absent. Example: Result "5" with Err
                                // "x" gives 5 and x; a body without Result gives 1 and an empty
                                // message. A non-numeric Result, or a missing Err next to a
                                // Result, throws and is caught, so dispReuslt is never reached.
                                int returnCode = 1;
                                String returnMessage = "";
                                if (!jsonObject.isNull("Result")) {
                                    String resultCode = jsonObject.getString("Result");
                                    if (!TextUtils.isEmpty(resultCode)) returnCode = Integer.parseInt(resultCode);
                                    returnMessage = jsonObject.getString("Err");
                                }
                                dispReuslt(action, returnCode, returnMessage, jsonObject, result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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
     * Login-out and overdue codes hide the loading and go to login. Apart from those two, the code
     * is not examined before the uploaded image is added as an order message of type 2. Exceptions
     * are swallowed.
     */
    private void dispReuslt(String action, int returnCode, String returnMessage, JSONObject jsonObject, String msg) {
        try {
            if (returnCode == CommonCode.LOGIN_OUT || returnCode == CommonCode.LOGIN_Be_verdue) {
                Util.dismissLoading();
                Util.ToLogin(this, returnCode);
                return;
            }
            if (action.equals(Constants.Action_LevelOrderProgressAdd)) {
                //2：图片 1：文字
                LevelOrderMessageAdd(SerialNo, UpImg, 2);
            }
        } catch (Exception e) {

        }
    }

    String UpImg = "";

    @Subscriber(tag = "permission_result_tag_dlt")
    private void OSSonSuccess(PermissionResult result) {
        // Every screen subscribed to permission_result_tag_dlt receives this event, so a result
        // whose tag is not this class's simple name is dropped. A recode other than 1 becomes
        // message 1002; otherwise the file path goes through the handler as 1001.
        if (!result.getTag().equals(EventBus_Tag)) return;
        if (result.getPermissions_recode() != 1) {
            mHandler.sendEmptyMessage(1002);
            return;
        }
        Message message = new Message();
        Bundle data = new Bundle();
        data.putString("url", result.getFilepath());
        message.setData(data);
        message.what = 1001;
        // A delay of 0 still queues the message, so the upload chain starts only after this
        // subscriber returns.
        mHandler.sendMessageDelayed(message, 0);
    }

    /**
     * 上传进展图
     */
    private void LevelOrderProgressAdd(String ODSerialNo,String Img) {
        // Keys and values match by position: ODSerialNo, then Msg set to 留言, then Img.
        String[] PostKey = {"ODSerialNo", "Msg","Img"};
        List<String> PostVaule = new ArrayList<>();
        PostVaule.add(ODSerialNo);
        PostVaule.add("留言");
        PostVaule.add(Img);
        GetDGHttp(Constants.Action_LevelOrderProgressAdd, PostKey, PostVaule);
    }
    int count =0;
    /**
     * The simple class name. It is used both when requesting an image and when filtering the
     * result, so the two must stay equal.
     */
    private final String EventBus_Tag = OrderMessageActivity2.class.getSimpleName();

    /**
     * 留言接口
     */
    private void LevelOrderMessageAdd(String ODSerialNo, String content, int falg) {
        // Stores a message on the server. falg 1 means typed text: on Result 1 it is also sent to
        // the other party through sendMsg. falg 2 means an uploaded image, which is only stored.
        // In both cases the editor is cleared on Result 1.
        Http.LevelOrderMessageAdd(ODSerialNo, content, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onFinished() {
                // Loading is hidden first, so errors and empty bodies also hide it.
                Util.dismissLoading();
                if (hasError) return;
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == 1) {
                                if (falg == 1) {
                                    // sendMsg reads the editor before setText clears it below.
                                    // Reversing these two lines would send empty text.
                                    sendMsg(et_message.getText().toString().trim());//网易消息
                                }
                                et_message.setText("");
                            } else {
                                // Login codes go to login, and any other failure shows Err. A body
                                // without Result does nothing at all.
                                if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(OrderMessageActivity2.this, jsonObject.getInt("Result"));
                                    return;
                                } else {
                                    ToastUtils.showShort(jsonObject.getString("Err"));
                                }
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });

    }

    /**
     * 后台代练进展
     */
    private void selectOrderAutomaticCancelPopup(String SerialNo) {
        // TimeStamp is the current time in seconds from TimeUtil, matched to its key by position
        // like the other values.
        String[] PostKey = {"SerialNo", "UserID", "TimeStamp"};
        List<String> PostVaule = new ArrayList<>();
        PostVaule.add(SerialNo);
        PostVaule.add(Util.getUserId() + "");
        PostVaule.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetDGHttp2("order/SelectOrderAutomaticCancelPopup", PostKey, PostVaule);
    }

    public void GetDGHttp2(String action, String[] postKey, List<String> postVaule) {
        // Shared by the popup query and the popup answer. The action string picks how Result is
        // handled, and only ReturnCode 1 reaches either branch. Loading is hidden on every
        // response and on error.
        Observable.getInstance().GetHttp(action, postKey, postVaule).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())                //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (result != null && !TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (!jsonObject.isNull("ReturnCode")) {
                                    if (jsonObject.getInt("ReturnCode") == 1) {
                                        if ("order/SelectOrderAutomaticCancelPopup".equals(action)) {
                                            JSONObject json = jsonObject.getJSONObject("Result");
                                            ishowpup(json);
                                        } else if ("order/UpdateOrderAutomaticCancelPopup".equals(action)) {
                                            JSONObject json = jsonObject.getJSONObject("Result");
                                            // types holds the answer sent by the latest
                                            // UpdateOrderAutomaticCancelPopup: 1 reloads the list,
                                            // and any other answer shows MessageTxt.
                                            if (types.equals("1")) {
                                                LevelOrderMessageList(SerialNo, 0, 0, 0);
                                            } else {
                                                ToastUtils.showShort(json.getString("MessageTxt") + "");
                                            }

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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


    void ishowpup(JSONObject json) throws JSONException {
        // The dialog appears only when Isb is 1. The cancel-side button 确认无误 sends 1, and the
        // confirm-side button 进度不符 sends 0.
        if (json.getInt("Isb") == 1) {
            ConfirmationDialog.build()
                    .setTitle("代练进度确认")
                    .setContent(json.getString("MessageTxt") + "")
                    .setCancel("确认无误")
                    .setConfirm("进度不符")
                    .setIsImageClose(true)
                    .setConfirmColor(Color.parseColor("#FFEE6A6A"))
                    .addCancelClick(new MyClickListener<DialogResultEntity>() {
                        @Override
                        public void onClick(DialogResultEntity value, int id) {
                            UpdateOrderAutomaticCancelPopup(SerialNo, "1");
                        }
                    })
                    .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                        @Override
                        public void onClick(DialogResultEntity value, int id) {
                            UpdateOrderAutomaticCancelPopup(SerialNo, "0");
                        }
                    })
                    .show(getAppFragmentManager(), "ishowpup");
        }
    }

    /**
     * Written before each update request and read when its response arrives.
     */
    String types = "0";

    private void UpdateOrderAutomaticCancelPopup(String SerialNo, String type) {
        types = type;
        // The loading shown here is hidden by GetDGHttp2 on response or error.
        Util.showDialog(getAppFragmentManager());
        String[] PostKey = {"SerialNo", "UserID", "PopupType", "Token", "OS", "TimeStamp"};
        List<String> PostVaule = new ArrayList<>();
        PostVaule.add(SerialNo);
        PostVaule.add(Util.getUserId() + "");
        PostVaule.add(type + "");
        PostVaule.add(Util.getUserToken() + "");
        PostVaule.add("Android");
        PostVaule.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetDGHttp2("order/UpdateOrderAutomaticCancelPopup", PostKey, PostVaule);

    }

    /**
     * 根据系统参数控制反馈入口显示
     */
    private void getSysParamRule() {
        // Reads system parameter 1229, whose Value is a comma list of flags. Each position enables
        // the feedback entry for one group of order states; the groups are checked in order and
        // the first match wins. Example: Value 0,1,0,0 with status 11 shows txt_feed, while the
        // same Value with status 14 hides it.
        Observable.getInstance().GetSysParam("1229")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())                //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                String value = new JSONObject(result).getString("Value");
                                if (TextUtils.isEmpty(value)) {
                                    txt_feed.setVisibility(View.GONE);
                                } else {
                                    String[] split = value.split(",");
                                    // Without an order bean, visibility is left as it was.
                                    if (orderDeatilsBean != null) {
                                        // && binds tighter than ||, so each status 16 test is
                                        // paired with its own cancel status.
                                        if (Objects.equals(split[0], "1")
                                                && (orderDeatilsBean.getStatus() == 17
                                                || orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 12
                                                || orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 15
                                                || orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 16)) {
                                            txt_feed.setVisibility(View.VISIBLE);
                                        } else if (Objects.equals(split[1], "1")
                                                && (orderDeatilsBean.getStatus() == 12
                                                || orderDeatilsBean.getStatus() == 11
                                                || orderDeatilsBean.getStatus() == 13)) {
                                            txt_feed.setVisibility(View.VISIBLE);
                                        } else if (Objects.equals(split[2], "1")
                                                && (orderDeatilsBean.getStatus() == 14
                                                || orderDeatilsBean.getStatus() == 15)) {
                                            txt_feed.setVisibility(View.VISIBLE);
                                        } else if (Objects.equals(split[3], "1")
                                                && (orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 11
                                                || orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 14)) {
                                            txt_feed.setVisibility(View.VISIBLE);
                                        } else {
                                            txt_feed.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                txt_feed.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the entry.
                        txt_feed.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 消息接口
     */
    private void LevelOrderMessageList(String ODSerialNo, int ListId, int IsDown, int type) {
        // Fetches the whole message list and rebuilds personChatList from it. ListId and IsDown
        // are passed to the server unchanged, and type 1 makes the rebuild depend on the newest
        // message. A body that contains Result is treated as an error and only shows Err.
        Http.LevelOrderMessageList(ODSerialNo, ListId, IsDown, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e("订单消息2:" + Util.getUserId());
                    LogUtil.e("订单消息\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onFinished() {
                if (hasError) return;
                if (result != null) {
                    // Loading is hidden only when a body arrived.
                    Util.dismissLoading();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            ToastUtils.showShort(jsonObject.getString("Err"));
                        } else {
                            List<GiftBean> gifs = new ArrayList<>();
                            List<LevelOrderMessageList.LevelOrderMessageListBean> otherbean = new ArrayList<LevelOrderMessageList.LevelOrderMessageListBean>();
                            LevelOrderMessageList orderMessageList = GsonTools.changeGsonToBean(result, LevelOrderMessageList.class);
                            otherbean = orderMessageList.getLevelOrderMessageList();
                            // Example: after sendMsg, a newest server message containing
                            // 如有疑问请联系在线客服 rebuilds the list. Any other newest message keeps the
                            // list with its locally appended bubble.
                            if (type == 1) {
                                if (!otherbean.get(otherbean.size() - 1).getMsg().contains("如有疑问请联系在线客服")) {
                                    return;
                                }
                            }
                            // The removal is announced before the rebuild, so the adapter is not
                            // left expecting the old count against a cleared list.
                            if (personChatList.size() > 0) {
                                int size = personChatList.size();
                                personChatList.clear();
                                chatAdapter.notifyItemRangeRemoved(0, size);
                            }
                            // After the clear above the list is empty, so this loop always runs.
                            // Each server message becomes one or more entries, in server order.
                            if (personChatList.size() == 0) {
                                for (int i = 0; otherbean.size() > i; i++) {
                                    // msgType 11 is a user message. The sender id decides between
                                    // mine and her, and the text decides between a plain bubble,
                                    // an image bubble and the tagged forms split below.
                                    if (otherbean.get(i).getMsgType() == 11) {
                                        if (otherbean.get(i).getUserID() == Util.getUserId()) {
                                            PersonChat personChat = new PersonChat();
                                            String msg = otherbean.get(i).getMsg();
                                            // Text without any of the five quoted markers becomes
                                            // a plain bubble, unless it contains http; in that
                                            // case the whole message is used as one image address.
                                            if (!msg.contains("完单图") && !msg.contains("首图") && !msg.contains("五杀赏金") && !msg.contains("连胜赏金") && !msg.contains("胜率赏金")) {
                                                if (!otherbean.get(i).getMsg().contains("https") && !otherbean.get(i).getMsg().contains("http")) {
                                                    personChat.setText(true);
                                                    personChat.setChatMessage(msg);
                                                    personChat.setIsMeSend("mine");
                                                    personChat.setTime(otherbean.get(i).getCreateDate());
                                                    personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                    personChat.setID(otherbean.get(i).getID());
                                                    personChat.setName(otherbean.get(i).getNickName());
                                                    personChatList.add(personChat);
                                                } else {
                                                    personChat.setText(false);
                                                    personChat.setImage(otherbean.get(i).getMsg());
                                                    personChat.setIsMeSend("mine");
                                                    personChat.setTime(otherbean.get(i).getCreateDate());
                                                    personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                    personChat.setID(otherbean.get(i).getID());
                                                    personChat.setName(otherbean.get(i).getNickName());
                                                    personChatList.add(personChat);
                                                }
                                            } else {
                                                // Tagged bounty messages are pipe-separated. With
                                                // more than 3 parts, every part is scanned: comma
                                                // lists are split into image entries, and each other
                                                // part may add an image and a label. Example: 连胜赏金,
                                                // x and two comma-joined http addresses make 3
                                                // parts, so split[0] becomes a label and split[2]
                                                // yields two images.
                                                if (msg.contains("|") && (msg.contains("五杀赏金") || msg.contains("连胜赏金") || msg.contains("胜率赏金"))) {
                                                    String[] split = msg.split("\\|");
                                                    if (split.length > 3) {
                                                        for (String s : split) {
                                                            if (s.contains(",")) {
                                                                String[] split2 = s.split(",");
                                                                for (String s2 : split2) {
                                                                    if (s2.contains("https") || s2.contains("http")) {
                                                                        PersonChat personChat1 = new PersonChat();
                                                                        personChat1.setText(false);
                                                                        personChat1.setImage(s2);
                                                                        personChat1.setIsMeSend("mine");
                                                                        personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                        personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                        personChat1.setID(otherbean.get(i).getID());
                                                                        personChat1.setName(otherbean.get(i).getNickName());
                                                                        personChatList.add(personChat1);
                                                                    }
                                                                }
                                                            } else {
                                                                if (s.contains("https") || s.contains("http")) {
                                                                    PersonChat personChat1 = new PersonChat();
                                                                    personChat1.setText(false);
                                                                    personChat1.setImage(s);
                                                                    personChat1.setIsMeSend("mine");
                                                                    personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                    personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                    personChat1.setID(otherbean.get(i).getID());
                                                                    personChat1.setName(otherbean.get(i).getNickName());
                                                                    personChatList.add(personChat1);
                                                                }
                                                                if (s.contains("五杀赏金") || s.contains("连胜赏金") || s.contains("胜率赏金")) {
                                                                    PersonChat personChat1 = new PersonChat();
                                                                    personChat1.setText(true);
                                                                    personChat1.setChatMessage(s);
                                                                    personChat1.setIsMeSend("mine");
                                                                    personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                    personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                    personChat1.setID(otherbean.get(i).getID());
                                                                    personChat1.setName(otherbean.get(i).getNickName());
                                                                    personChatList.add(personChat1);
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        if (split[0].equals("五杀赏金") || split[0].equals("连胜赏金") || split[0].equals("胜率赏金")) {
                                                            PersonChat personChat2 = new PersonChat();
                                                            personChat2.setText(true);
                                                            personChat2.setChatMessage(split[0]);
                                                            personChat2.setIsMeSend("mine");
                                                            personChat2.setTime(otherbean.get(i).getCreateDate());
                                                            personChat2.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                            personChat2.setID(otherbean.get(i).getID());
                                                            personChat2.setName(otherbean.get(i).getNickName());
                                                            personChatList.add(personChat2);
                                                        }
                                                        // split[2] without a comma is used as one image
                                                        // address. With fewer than 3 parts split[2] throws,
                                                        // and the outer catch then ends the whole rebuild
                                                        // before the adapter is notified.
                                                        if (split[2].contains(",")) {
                                                            String[] split2 = split[2].split(",");
                                                            for (String s2 : split2) {
                                                                if (s2.contains("https") || s2.contains("http")) {
                                                                    PersonChat personChat1 = new PersonChat();
                                                                    personChat1.setText(false);
                                                                    personChat1.setImage(s2);
                                                                    personChat1.setIsMeSend("mine");
                                                                    personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                    personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                    personChat1.setID(otherbean.get(i).getID());
                                                                    personChat1.setName(otherbean.get(i).getNickName());
                                                                    personChatList.add(personChat1);
                                                                }
                                                            }
                                                        } else {
                                                            personChat.setText(false);
                                                            personChat.setImage(split[2]);
                                                            personChat.setIsMeSend("mine");
                                                            personChat.setTime(otherbean.get(i).getCreateDate());
                                                            personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                            personChat.setID(otherbean.get(i).getID());
                                                            personChat.setName(otherbean.get(i).getNickName());
                                                            personChatList.add(personChat);
                                                        }
                                                    }
                                                } else if (msg.contains("|") && (msg.contains("完单图") || msg.contains("首图"))) {
                                                    // Completion-image messages follow the same split
                                                    // without comma lists. With more than 3 parts, each
                                                    // http part becomes an image and each part holding a
                                                    // marker becomes a label. Otherwise split[0] may add
                                                    // a label and split[2] is one image.
                                                    String[] split = msg.split("\\|");
                                                    LogUtil.e("完单图:" + split.length);
                                                    if (split.length > 3) {
                                                        for (String s : split) {
                                                            if (s.contains("https") || s.contains("http")) {
                                                                PersonChat personChat1 = new PersonChat();
                                                                personChat1.setText(false);
                                                                personChat1.setImage(s);
                                                                personChat1.setIsMeSend("mine");
                                                                personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                personChat1.setID(otherbean.get(i).getID());
                                                                personChat1.setName(otherbean.get(i).getNickName());
                                                                personChatList.add(personChat1);
                                                            }
                                                            if (s.contains("完单图") || s.contains("首图")) {
                                                                PersonChat personChat1 = new PersonChat();
                                                                personChat1.setText(true);
                                                                personChat1.setChatMessage(s);
                                                                personChat1.setIsMeSend("mine");
                                                                personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                personChat1.setID(otherbean.get(i).getID());
                                                                personChat1.setName(otherbean.get(i).getNickName());
                                                                personChatList.add(personChat1);
                                                            }
                                                        }
                                                    } else {
                                                        if (split[0].equals("完单图") || split[0].equals("首图")) {
                                                            PersonChat personChat2 = new PersonChat();
                                                            personChat2.setText(true);
                                                            personChat2.setChatMessage(split[0]);
                                                            personChat2.setIsMeSend("mine");
                                                            personChat2.setTime(otherbean.get(i).getCreateDate());
                                                            personChat2.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                            personChat2.setID(otherbean.get(i).getID());
                                                            personChat2.setName(otherbean.get(i).getNickName());
                                                            personChatList.add(personChat2);
                                                        }
                                                        personChat.setText(false);
                                                        personChat.setImage(split[2]);
                                                        personChat.setIsMeSend("mine");
                                                        personChat.setTime(otherbean.get(i).getCreateDate());
                                                        personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                        personChat.setID(otherbean.get(i).getID());
                                                        personChat.setName(otherbean.get(i).getNickName());
                                                        personChatList.add(personChat);
                                                    }
                                                } else {
                                                    // Marked text with no pipe is shown as plain text.
                                                    personChat.setText(true);
                                                    personChat.setChatMessage(msg);
                                                    personChat.setIsMeSend("mine");
                                                    personChat.setTime(otherbean.get(i).getCreateDate());
                                                    personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                    personChat.setID(otherbean.get(i).getID());
                                                    personChat.setName(otherbean.get(i).getNickName());
                                                    personChatList.add(personChat);
                                                }
                                            }
                                        } else {
                                            // Messages from the other party follow the same rules
                                            // as above as her entries. Many of these entries also
                                            // carry creatUserId.
                                            PersonChat personChat = new PersonChat();
                                            String msg = otherbean.get(i).getMsg();
                                            if (!msg.contains("完单图") && !msg.contains("首图") && !msg.contains("五杀赏金") && !msg.contains("连胜赏金") && !msg.contains("胜率赏金")) {
                                                if (!otherbean.get(i).getMsg().contains("https") && !otherbean.get(i).getMsg().contains("http")) {
                                                    personChat.setText(true);
                                                    personChat.setChatMessage(msg);
                                                    personChat.setIsMeSend("her");
                                                    personChat.setTime(otherbean.get(i).getCreateDate());
                                                    personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                    personChat.setID(otherbean.get(i).getID());
                                                    personChat.setName(otherbean.get(i).getNickName());
                                                    personChat.setCreatUserId(creatUserId);
                                                    personChatList.add(personChat);
                                                } else {
                                                    personChat.setText(false);
                                                    personChat.setImage(otherbean.get(i).getMsg());
                                                    personChat.setIsMeSend("her");
                                                    personChat.setTime(otherbean.get(i).getCreateDate());
                                                    personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                    personChat.setID(otherbean.get(i).getID());
                                                    personChat.setName(otherbean.get(i).getNickName());
                                                    personChat.setCreatUserId(creatUserId);
                                                    personChatList.add(personChat);
                                                }
                                            } else {
                                                if (msg.contains("|") && (msg.contains("五杀赏金") || msg.contains("连胜赏金") || msg.contains("胜率赏金"))) {
                                                    String[] split = msg.split("\\|");
                                                    if (split.length > 3) {
                                                        for (String s : split) {
                                                            if (s.contains(",")) {
                                                                String[] split2 = s.split(",");
                                                                for (String s2 : split2) {
                                                                    if (s2.contains("https") || s2.contains("http")) {
                                                                        PersonChat personChat1 = new PersonChat();
                                                                        personChat1.setText(false);
                                                                        personChat1.setImage(s2);
                                                                        personChat1.setIsMeSend("her");
                                                                        personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                        personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                        personChat1.setID(otherbean.get(i).getID());
                                                                        personChat1.setName(otherbean.get(i).getNickName());
                                                                        personChatList.add(personChat1);
                                                                    }
                                                                }
                                                            } else {
                                                                if (s.contains("https") || s.contains("http")) {
                                                                    PersonChat personChat1 = new PersonChat();
                                                                    personChat1.setText(false);
                                                                    personChat1.setImage(s);
                                                                    personChat1.setIsMeSend("her");
                                                                    personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                    personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                    personChat1.setID(otherbean.get(i).getID());
                                                                    personChat1.setName(otherbean.get(i).getNickName());
                                                                    personChatList.add(personChat1);
                                                                }
                                                                if (s.contains("五杀赏金") || s.contains("连胜赏金") || s.contains("胜率赏金")) {
                                                                    PersonChat personChat1 = new PersonChat();
                                                                    personChat1.setText(true);
                                                                    personChat1.setChatMessage(s);
                                                                    personChat1.setIsMeSend("her");
                                                                    personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                    personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                    personChat1.setID(otherbean.get(i).getID());
                                                                    personChat1.setName(otherbean.get(i).getNickName());
                                                                    personChatList.add(personChat1);
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        if (split[0].equals("五杀赏金") || split[0].equals("连胜赏金") || split[0].equals("胜率赏金")) {
                                                            PersonChat personChat2 = new PersonChat();
                                                            personChat2.setText(true);
                                                            personChat2.setChatMessage(split[0]);
                                                            personChat2.setIsMeSend("her");
                                                            personChat2.setTime(otherbean.get(i).getCreateDate());
                                                            personChat2.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                            personChat2.setID(otherbean.get(i).getID());
                                                            personChat2.setName(otherbean.get(i).getNickName());
                                                            personChatList.add(personChat2);
                                                        }
                                                        if (split[2].contains(",")) {
                                                            String[] split2 = split[2].split(",");
                                                            for (String s2 : split2) {
                                                                if (s2.contains("https") || s2.contains("http")) {
                                                                    PersonChat personChat1 = new PersonChat();
                                                                    personChat1.setText(false);
                                                                    personChat1.setImage(s2);
                                                                    personChat1.setIsMeSend("her");
                                                                    personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                    personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                    personChat1.setID(otherbean.get(i).getID());
                                                                    personChat1.setName(otherbean.get(i).getNickName());
                                                                    personChatList.add(personChat1);
                                                                }
                                                            }
                                                        } else {
                                                            personChat.setText(false);
                                                            personChat.setImage(split[2]);
                                                            personChat.setIsMeSend("her");
                                                            personChat.setTime(otherbean.get(i).getCreateDate());
                                                            personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                            personChat.setID(otherbean.get(i).getID());
                                                            personChat.setName(otherbean.get(i).getNickName());
                                                            personChatList.add(personChat);
                                                        }
                                                    }
                                                } else if (msg.contains("|") && (msg.contains("完单图") || msg.contains("首图"))) {
                                                    String[] split = msg.split("\\|");
                                                    LogUtil.e("完单图:" + split.length);
                                                    if (split.length > 3) {
                                                        for (String s : split) {
                                                            if (s.contains("https") || s.contains("http")) {
                                                                PersonChat personChat1 = new PersonChat();
                                                                personChat1.setText(false);
                                                                personChat1.setImage(s);
                                                                personChat1.setIsMeSend("her");
                                                                personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                personChat1.setID(otherbean.get(i).getID());
                                                                personChat1.setName(otherbean.get(i).getNickName());
                                                                personChat1.setCreatUserId(creatUserId);
                                                                personChatList.add(personChat1);
                                                            }
                                                            if (s.contains("完单图") || s.contains("首图")) {
                                                                PersonChat personChat1 = new PersonChat();
                                                                personChat1.setText(true);
                                                                personChat1.setChatMessage(s);
                                                                personChat1.setIsMeSend("her");
                                                                personChat1.setTime(otherbean.get(i).getCreateDate());
                                                                personChat1.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                                personChat1.setID(otherbean.get(i).getID());
                                                                personChat1.setName(otherbean.get(i).getNickName());
                                                                personChatList.add(personChat1);
                                                            }
                                                        }
                                                    } else {
                                                        if (split[0].equals("完单图") || split[0].equals("首图")) {
                                                            PersonChat personChat2 = new PersonChat();
                                                            personChat2.setText(true);
                                                            personChat2.setChatMessage(split[0]);
                                                            personChat2.setIsMeSend("her");
                                                            personChat2.setTime(otherbean.get(i).getCreateDate());
                                                            personChat2.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                            personChat2.setID(otherbean.get(i).getID());
                                                            personChat2.setName(otherbean.get(i).getNickName());
                                                            personChatList.add(personChat2);
                                                        }
                                                        personChat.setText(false);
                                                        personChat.setImage(split[2]);
                                                        personChat.setIsMeSend("her");
                                                        personChat.setTime(otherbean.get(i).getCreateDate());
                                                        personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                        personChat.setID(otherbean.get(i).getID());
                                                        personChat.setName(otherbean.get(i).getNickName());
                                                        personChat.setCreatUserId(creatUserId);
                                                        personChatList.add(personChat);
                                                    }
                                                } else {
                                                    personChat.setText(true);
                                                    personChat.setChatMessage(msg);
                                                    personChat.setIsMeSend("her");
                                                    personChat.setTime(otherbean.get(i).getCreateDate());
                                                    personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                                    personChat.setID(otherbean.get(i).getID());
                                                    personChat.setName(otherbean.get(i).getNickName());
                                                    personChat.setCreatUserId(creatUserId);
                                                    personChatList.add(personChat);
                                                }
                                            }
                                        }
                                    } else if (otherbean.get(i).getMsgType() == 10) {
                                        // System messages lose their line breaks and br tags.
                                        // Example: line1, a br tag, a newline, then line2 becomes
                                        // line1line2.
                                        String replace = otherbean.get(i).getMsg();
                                        replace = replace.replaceAll("\\r|\\n", "").replaceAll("<br\\s*/?>", "");
                                        PersonChat personChat = new PersonChat();
                                        personChat.setChatMessage(replace);
                                        personChat.setTime(otherbean.get(i).getCreateDate());
                                        personChat.setID(otherbean.get(i).getID());
                                        personChat.setUserId(otherbean.get(i).getUserID() + "");
                                        personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                        personChat.setMsg1(otherbean.get(i).getMsg1());
                                        personChat.setName(otherbean.get(i).getNickName());
                                        // Operate 申请撤销 makes a cancel entry, and any other operate
                                        // a sys entry. The operate text also becomes the entry's
                                        // title, which the item click listener switches on.
                                        if ("申请撤销".equals(otherbean.get(i).getOperate())) {
                                            personChat.setIsMeSend("cancel");
                                        } else
                                            personChat.setIsMeSend("sys");
                                        personChat.setIsShowDetail(otherbean.get(i).getIsShowDetail());
                                        personChat.setTitle(otherbean.get(i).getOperate());
                                        personChat.setCreatUserId(creatUserId);
                                        personChatList.add(personChat);
                                    } else if (otherbean.get(i).getMsgType() == 15) {
                                        String msgsvg = otherbean.get(i).getMsg();
                                        // Gift messages split on |#| into at least five parts: [0]
                                        // is the key and [1] the animation address for the player,
                                        // [2] the image, [3] the count and [4] the label. Fewer
                                        // parts throw and end the rebuild through the outer catch.
                                        String[] split = msgsvg.split("\\|\\#\\|");
                                        String img = split[2];
                                        String num = split[3];
                                        String giftLabel = split[4];
                                        final GiftBean giftBean = new GiftBean();
                                        giftBean.setGiftName(split[0] + "");
                                        // 0未读、1已读
                                        giftBean.setRead(otherbean.get(i).getIsRead());
                                        giftBean.setUrl(split[1]);
                                        giftBean.setUserId(otherbean.get(i).getUserID());
                                        gifs.add(giftBean);

                                        if (otherbean.get(i).getUserID() == Util.getUserId()) {
                                            PersonChat personChat = new PersonChat();
                                            personChat.setText(true);
                                            personChat.setChatMessage("");
                                            personChat.setIsMeSend("mine");
                                            personChat.setTime(otherbean.get(i).getCreateDate());
                                            personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                            personChat.setID(otherbean.get(i).getID());
                                            // If the current nickname equals acceptUserName the
                                            // entry is named createUserName, otherwise
                                            // acceptUserName. The comparison is by nickname, not
                                            // by id.
                                            if (Util.getNickName().equals(acceptUserName)) {
                                                personChat.setName(createUserName);
                                            } else {
                                                personChat.setName(acceptUserName);
                                            }
                                            personChat.setGiftImg(img);
                                            personChat.setGiftName(giftLabel);
                                            personChat.setGiftNum(num);
                                            personChatList.add(personChat);
                                        } else {
                                            PersonChat personChat = new PersonChat();
                                            personChat.setText(true);
                                            personChat.setChatMessage("");
                                            personChat.setIsMeSend("her");
                                            personChat.setTime(otherbean.get(i).getCreateDate());
                                            personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                            personChat.setID(otherbean.get(i).getID());
                                            if (Util.getNickName().equals(acceptUserName)) {
                                                personChat.setName(createUserName);
                                            } else {
                                                personChat.setName(acceptUserName);
                                            }
                                            personChat.setGiftImg(img);
                                            personChat.setGiftName(giftLabel);
                                            personChat.setGiftNum(num);
                                            personChatList.add(personChat);
                                        }
                                    } else {
                                        // Any other msgType is an operation entry. Operate 后台客服
                                        // makes a kf entry; anything else makes a sys entry with
                                        // its detail flag and the creator id.
                                        PersonChat personChat = new PersonChat();
                                        personChat.setTitle(otherbean.get(i).getOperate());
                                        personChat.setChatMessage(otherbean.get(i).getMsg());
                                        personChat.setTime(otherbean.get(i).getCreateDate());
                                        personChat.setID(otherbean.get(i).getID());
                                        if ("后台客服".equals(otherbean.get(i).getOperate())) {
                                            personChat.setIsMeSend("kf");
                                        } else {
                                            personChat.setIsShowDetail(otherbean.get(i).getIsShowDetail());
                                            personChat.setIsMeSend("sys");
                                            personChat.setCreatUserId(creatUserId);
                                        }
                                        personChat.setUserId(otherbean.get(i).getUserID() + "");
                                        personChat.setHeadPortrait(otherbean.get(i).getIconUrl());
                                        personChat.setMsg1(otherbean.get(i).getMsg1());
                                        personChat.setName(otherbean.get(i).getNickName());
                                        personChatList.add(personChat);
                                    }
                                }
                            }

                            // Only the newest gift is checked. It plays if IsRead is 0 and another
                            // user sent it, so reloading on the sender's side does not replay that
                            // sender's own gift.
                            if (gifs.size() > 0) {
                                GiftBean giftBean = gifs.get(gifs.size() - 1);
                                if (giftBean.isRead() == 0 && giftBean.getUserId() != Util.getUserId()) {
                                    try {
                                        if (svgaDialog == null)
                                            svgaDialog = SvgaPlayer.create(OrderMessageActivity2.this, rl_svga);
                                        LogUtil.e("礼物消息33");
                                        svgaDialog.put(giftBean.getGiftName(), giftBean.getUrl());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // While the screen is open, every rebuild appends the dx entry last,
                            // stamped with the current time to the second.
                            if (firstJoin == 1) {
                                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String time = formatter.format(curDate);
                                PersonChat personChat = new PersonChat();
                                personChat.setTime(time);
                                personChat.setIsMeSend("dx");
                                personChat.setChatMessage("试试短信提醒");
                                personChatList.add(personChat);
                            }
                            LogUtil.e("完单图3:" + GsonTools.createGsonString(personChatList));
                            setRecyclerView(personChatList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });

    }

    private void setRecyclerView(List<PersonChat> personChatList) {
        // Hides an entry's time when it is less than one minute after the entry before it.
        // Example: 10:00 followed by 10:00 hides the second time, but 10:00 followed by 10:01
        // differs by 60000 ms and keeps it. The flag is only ever set to true here.
        if (personChatList.size() > 1) {
            for (int i = 0; i < personChatList.size(); i++) {
                LogUtil.e("聊天时间:" + personChatList.get(i).getTime());
                if (i < personChatList.size() - 1) {
                    if (getTime2(personChatList.get(i + 1).getTime()) - getTime2(personChatList.get(i).getTime()) < 60 * 1000) {
                        personChatList.get(i + 1).setHideTime(true);
                    }
                } else if (i == personChatList.size() - 1) {
                    if (getTime2(personChatList.get(i).getTime()) - getTime2(personChatList.get(i - 1).getTime()) < 60 * 1000) {
                        personChatList.get(i).setHideTime(true);
                    }
                }
            }
        }
        chatAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(personChatList.size() - 1);
    }

    private long getTime2(String time) {
        // Parses with minute precision. DateFormat.parse reads from the start of the text, so a
        // trailing :ss, as on the dx entry, is ignored. On failure the previous time2 is returned,
        // or 0 if nothing has parsed yet.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            long l = format.parse(time).getTime();
            time2 = l;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time2;
    }

    /**
     * 发送短信接口
     */
    private void http_SendAliMsg(String SerialNo, String mobileNo, String Msg) {
        // Sends the SMS text to the given mobile number through SendAliMsg and toasts the server's
        // message. Loading is hidden on both outcomes, and a body that fails to parse shows
        // nothing.
        Util.showDialog(getSupportFragmentManager());
        NewObservable.getInstance().GetHttp_Other(
                new NewResultListener<ObsResultBean>() {
                    @Override
                    public void complete(ObsResultBean result) {
                        Util.dismissLoading();
                        try {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(result.getResult(), BasicsBean.class);
                            ToastUtils.showShort(basicsBean.getMessage());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void error(ObsResultBean result) {
                        Util.dismissLoading();
                    }
                },
                compositeDisposable,
                HttpMapUtils.getInstance().SendAliMsg(SerialNo, mobileNo, Msg),
                ObsResultBean.build()
                        .setAction(Action_SendAliMsg)
        );

    }


    /**
     * 开启帮助中心--跳转后台客服
     */
    public void HelpCenter() {
        // Loads help categories with DisplayType 1 and opens the child 关于保证金的含义 of the first
        // category titled 仲裁规则. With no match it shows 跳转错误. An empty array or a ReturnCode other
        // than 1 does nothing beyond hiding the loading.
        Util.showDialog(getAppFragmentManager());
        List<String> strings = new ArrayList<>();
        String nameSpace = Constants.HelpCenter;
        String[] key = new String[]{"DisplayType", "TimeStamp"};
        strings.add("1");
        strings.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(Constants.HTTP_URLs, nameSpace, key, strings)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())                //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int returnCode = jsonObject.getInt("ReturnCode");
                            if (returnCode == 1) {
                                String resultArray = jsonObject.getString("Result");
                                JSONArray nArray = new JSONArray(resultArray);
                                if (nArray.length() > 0) {
                                    List<HelpCenterBean> list = GsonTools.fromJsonArray(nArray.toString(), HelpCenterBean.class);

                                    HelpCenterBean.Children newH = null;
                                    HelpCenterBean newB;
                                    for (HelpCenterBean bean :
                                            list) {
                                        newB = bean;
                                        if ("仲裁规则".equals(newB.getTitle())) {
                                            List<HelpCenterBean.Children> newChildrens = newB.getChildrens();
                                            for (HelpCenterBean.Children bean2 :
                                                    newChildrens) {
                                                if ("关于保证金的含义".equals(bean2.getTitle())) {
                                                    newH = bean2;
                                                    break;
                                                }
                                            }
                                            // 只查找第一个仲裁规则分类
                                            break;
                                        }
                                    }
                                    if (newH == null) {
                                        ToastUtils.showLong("跳转错误");
                                        return;
                                    }
                                    startActivity(new Intent(OrderMessageActivity2.this, HcDetailActivity.class).putExtra("bean", newH));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showLong("请求错误");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }
}
