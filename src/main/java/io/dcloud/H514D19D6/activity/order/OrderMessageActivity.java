/*
 * Shows the message thread for a single order, identified by the SerialNo extra, and lets the user
 * send text, quick replies or an image. On start it loads the whole thread, clears the unread
 * count and fetches the quick-reply texts. Every successful send reloads messages from the ID of
 * the last one shown and appends the new ones at the bottom. An image follows its own chain: a
 * permission/upload screen returns a file path over EventBus, a progress entry is posted with that
 * image, and the image path is then sent as a message. Screen behaviour depends on the type, IsPub
 * and IsPublish extras.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderMessagerAdapter;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.QuickListBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeePhotoAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.QuickMsAdapter;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.fragment.entity.OrderMsgBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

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
 * 类描述：订单留言详情页
 */

@ContentView(R.layout.activity_ordermessage)
public class OrderMessageActivity extends BaseActivity implements TextWatcher {
    /**
     * Title bar text; always set to the order-message title string in initView.
     */
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.iv_right)
    ImageView iv_right;
    /**
     * Hidden by default and shown only when the IsPublish extra equals 0.
     */
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.tv_send)
    TextView tv_send;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.et_message)
    EditText et_message;
    @ViewInject(R.id.iv_add_pic)
    ImageView iv_add_pic;
    /**
     * Link to the order detail screen, shown only for entry types 1 and 2.
     */
    @ViewInject(R.id.rl_to_orderdetail)
    RelativeLayout rl_to_orderdetail;

    //快捷回复自定义
    @ViewInject(R.id.rl_quick_ms)
    RelativeLayout rl_quick_ms;
    /**
     * Quick-reply list; its visibility is the open/closed state that the rl_quick_ms click reads
     * back through isShown.
     */
    @ViewInject(R.id.recy_quick_ms)
    RecyclerView recy_quick_ms;
    @ViewInject(R.id.iv_arrow)
    ImageView iv_arrow;
    @ViewInject(R.id.txt_content)
    TextView txt_content;
    /**
     * Quick-reply adapter, filled by GetHttp with reply texts only.
     */
    private QuickMsAdapter adapter;

    /**
     * Message list adapter; its data is messageList, set on first load and grown in place
     * afterwards.
     */
    private OrderMessagerAdapter orderMessagerAdapter;
    /**
     * Order serial number from the launching intent, passed to every request on this screen.
     */
    private String SerialNo;
    private String OrderTitle;
    /**
     * Normalised in initView to "2" when the extra was "3" and to "1" otherwise, and sent as the
     * quick-reply list type.
     */
    private String IsPub;
    /**
     * Path of the last uploaded image; set from a successful permission result and sent as message
     * text once the progress entry succeeds.
     */
    private String UpImg;
    private int IsPublish;
    /**
     * Entry type from the intent: 1 or 2 shows the order-detail link, and 2 also reopens
     * MainActivity when this screen is destroyed.
     */
    private int intenType;

    /**
     * Messages shown, oldest first; it holds exactly what the adapter has been given and is the
     * source of the last ID used for incremental reloads.
     */
    private List<LevelOrderMessageList.LevelOrderMessageListBean> messageList = new ArrayList<>();
    private boolean isCompleted = false;//是否显示进度信息，默认不显示

    /**
     * Styles the quick-reply toggle: open gives blue text and border with the downward triangle,
     * closed gives dark text, grey border and the upward triangle, always with 15dp corners.
     */
    private void setBtnBg(boolean isShow) {
        int textColor = isShow ? Color.parseColor("#5190FF") : Color.parseColor("#333333");
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 15))
                .setStrokeColor(Color.parseColor(isShow ? "#5190FF" : "#AAAAAA"))
                .setStrokeWidth(1)
                .build();
        int arrowId = isShow ? R.mipmap.icon_triangle_bot : R.mipmap.icon_triangle_up;

        rl_quick_ms.setBackground(drawable);
        iv_arrow.setImageResource(arrowId);
        txt_content.setTextColor(textColor);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusTextColor(true, this);
        EventBus.getDefault().register(this);
        iv_right.setImageResource(R.mipmap.icon_right_kefu);
        iv_right.setVisibility(View.VISIBLE);
        // The extras are read before any view setup that depends on them; IsPub must be present
        // because equals is called on it directly.
        SerialNo = getIntent().getStringExtra("SerialNo");
        OrderTitle = getIntent().getStringExtra("OrderTitle");
        IsPub = getIntent().getStringExtra("IsPub");
        isCompleted = getIntent().getBooleanExtra("showUpImg", false);
        IsPublish = getIntent().getIntExtra("IsPublish", -1);
        // Maps the caller's IsPub value to the quick-reply type, e.g. "3" gives "2", while "1",
        // "2" or any other value gives "1".
        IsPub = IsPub.equals("3") ? "2" : "1";
        intenType = getIntent().getIntExtra("type", -1);
        if (intenType == 1 || intenType == 2) {
            rl_to_orderdetail.setVisibility(View.VISIBLE);
        }
        if (IsPublish == 0) {
            rl1.setVisibility(View.VISIBLE);
        }
        tv_title.setText(R.string.ordermessage_title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        orderMessagerAdapter = new OrderMessagerAdapter(this);
        recycleview.setAdapter(orderMessagerAdapter);
        // A tap on an image inside a message opens the photo viewer with the image list, title and
        // tapped index; the list is passed as a Serializable extra.
        orderMessagerAdapter.setImgClick((list, title, pos) -> {
            startActivity(new Intent(this, NewSeePhotoAc.class).putExtra("title", title).putExtra("list", (Serializable) list).putExtra("pos", pos));
        });
        // A tap on any message item hides the soft keyboard.
        orderMessagerAdapter.setItemOnlick((item, position) -> Util.closeKeyBoard(this, et_message));

        // Sets the keyboard action to Send; mEditorActionListener handles the action.
        et_message.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // The activity watches its own input so it can swap the add-picture and send buttons.
        et_message.addTextChangedListener(this);
        initQuickMs();
    }

    /**
     * Builds the quick-reply panel. Tapping a reply closes the panel and sends the reply text at
     * once as a message, without touching the input box; the reply list is then requested for the
     * normalised IsPub type.
     */
    private void initQuickMs() {
        adapter = new QuickMsAdapter(this);
        recy_quick_ms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_quick_ms.setAdapter(adapter);
        adapter.setMyOnlickClick((content, position) -> {
            showQuickms(false);
            LevelOrderMessageAdd(SerialNo, content);
        });
        QuickReplyList(IsPub);
    }

    @Override
    protected void setListener() {
        et_message.setOnEditorActionListener(mEditorActionListener);
        // Whenever the keyboard opens or closes, the list scrolls to the newest message. The index
        // is clamped to 0 so an empty thread does not pass -1.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                int isEnd = messageList.size() - 1;
                if (isEnd < 0) {
                    isEnd = 0;
                }
                recycleview.smoothScrollToPosition(isEnd);
            }
        });
    }

    /**
     * Requests the full thread (page 0, minID 0) and clears the unread count, which in turn asks
     * other screens to refresh.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //网络请求
        LevelOrderMessageList(SerialNo, 0, 0);
        //消除未读
        ClearUnReadCountSN(SerialNo);
    }



    /**
     * One xUtils click handler for all listed views, dispatched on the view ID.
     */
    @Event({ R.id.ll_left, R.id.iv_add_pic, R.id.ll_right, R.id.tv_send, R.id.rl_to_orderdetail,R.id.rl_quick_ms,R.id.quick_item,R.id.item})
    private void OrderMessageOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.iv_add_pic:
                // Opens the permission/upload flow tagged with EventBus_Tag; the result comes back
                // in OSSonSuccess.
                PermissionImgUtil.build().toPermissionsTransferAc(this, 2, EventBus_Tag);
                break;
            case R.id.tv_send:
                // Blank or whitespace-only input is rejected with a toast. Otherwise the text is
                // sent untrimmed, so leading and trailing spaces are kept.
                if (et_message.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort("添加失败");
                    return;
                }
                LevelOrderMessageAdd(SerialNo, et_message.getText().toString());
                break;
            case R.id.ll_right:
                //客服
                startActivity(new Intent(this, MyCusService.class).putExtra("DisplayType", "2").putExtra("SerialNo", SerialNo));
                break;
            case R.id.rl_to_orderdetail: {
                //进入订单详情
                startActivity(new Intent(this, MyOrderDetailAc.class)
                        .putExtra("intentFlag", 2)
                        .putExtra("path", 2).putExtra("SerialNo", SerialNo));
            }
            break;
            case R.id.quick_item: {
                showQuickms(false);
                break;
            }
            case R.id.rl_quick_ms: {
                // Toggles the quick-reply panel based on whether the list is on screen right now.
                showQuickms(!(recy_quick_ms.isShown()));
                break;
            }
            case R.id.item:
                Util.closeKeyBoard(this, et_message);
                break;
            default:
                break;
        }
    }

    /**
     * Last calendar date that received a header. It is kept across calls to setFirstDate so a
     * batch appended later gets no repeated header for a day already shown.
     */
    String date = "";

    /**
     * For entry type 2, closing this screen also starts MainActivity. Unregistering from EventBus
     * here pairs with the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (intenType == 2) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads the full current text length instead of the change counts. Empty text shows the
     * picture button and hides send; any text does the opposite.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = et_message.getText().length();
        iv_add_pic.setVisibility(length == 0 ? View.VISIBLE : View.GONE);
        tv_send.setVisibility(length == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Marks the first message of each calendar day with a header date taken from CreateDate before
     * the first space. Example: with date empty and messages dated "A 10:00", "A 12:00", "B
     * 09:00", the first and third get headers A and B and date ends as B. A CreateDate with no
     * space is used whole.
     */
    private void setFirstDate(List<LevelOrderMessageList.LevelOrderMessageListBean> list) {
        for (LevelOrderMessageList.LevelOrderMessageListBean obj : list) {
            String[] createDates = obj.getCreateDate().split(" ");
            if (!date.equals(createDates[0])) {
                date = createDates[0];
                //设置topCreateDate
                obj.setTopCreateDate(createDates[0]);
            }
        }
    }

    /**
     * Receives every permission/upload result on this tag and ignores those for other screens. A
     * result code other than 1 clears UpImg. Otherwise it stores the file path and posts it as an
     * order progress entry; the message send follows in dispReuslt.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void OSSonSuccess(PermissionResult baseResult) {
        if (!baseResult.getTag().equals(EventBus_Tag)) return;
        if (baseResult.getPermissions_recode() != 1) {
            UpImg = "";
            return;
        }
        UpImg = baseResult.getFilepath();
        LevelOrderProgressAdd(SerialNo, UpImg);
    }


    /**
     * Runs for any editor action, not only Send, with the same blank check as the send button. It
     * returns false in every case, so the editor's default action handling still runs.
     */
    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (et_message.getText().toString().trim().length() == 0) {
                ToastUtils.showShort("添加失败");
                return false;
            }
            LevelOrderMessageAdd(SerialNo, et_message.getText().toString());
            return false;
        }
    };

    /**
     * Sends a request through GetHttpDG, which is disposed when the activity is destroyed, and
     * delivers on the main thread. A missing Result defaults the code to 1 with an empty error,
     * and an empty Result also gives 1. Parse errors are printed and dropped.
     */
    public void GetDGHttp(final String action, final String[] paNames, List<String> paValues) {
        Observable.getInstance().GetHttpDG(action, paNames, paValues).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final String result) {
                if (result == null || TextUtils.isEmpty(result))
                    return;
                try {
                    JSONObject json_result = new JSONObject(result);
                    int intResult = 1;
                    String strErr = "";
                    if (!json_result.isNull("Result")) {
                        String ret = json_result.getString("Result");
                        // Example: "Result":"" gives 1 and "Result":"-3" gives -3. A non-numeric
                        // value throws and is caught below.
                        intResult = !TextUtils.isEmpty(ret) ? Integer.parseInt(ret) : 1;
                        strErr = json_result.getString("Err");
                    }
                    dispReuslt(action, intResult, strErr, json_result, result);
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
     * Handles the parsed response: a logged-out or expired-login code sends the user to login.
     * After a progress-add request, any other code sends the stored image path as a message, which
     * completes the image chain begun in OSSonSuccess.
     */
    private void dispReuslt(String URL, int result, String err, JSONObject ret, String data) {
        try {
            if (result == CommonCode.LOGIN_OUT || result == CommonCode.LOGIN_Be_verdue) {
                Util.dismissLoading();
                Util.ToLogin(this, result);
                return;
            }
            if (URL.equals(Constants.Action_LevelOrderProgressAdd)) {
                LevelOrderMessageAdd(SerialNo, UpImg);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Loads the quick-reply list. On ReturnCode 1 with a non-empty result, the reply texts are
     * collected in order and shown; an empty or failed response leaves the panel as it was. The
     * loading dialog is dismissed on both success and error.
     */
    public void GetHttp(final String action, final String[] paNames, List<String> paValues) {
        Observable.getInstance().GetHttp(action, paNames, paValues).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final String result) {
                Util.dismissLoading();
                if (!result.isEmpty()) {
                    QuickListBean bean = GsonTools.changeGsonToBean(result, QuickListBean.class);
                    if (bean.getReturnCode() == 1) {
                        if (bean.getResult() != null && bean.getResult().size() > 0) {
                            List<String> list = new ArrayList();
                            for (QuickListBean.ResultBean resultBean : bean.getResult()) {
                                list.add(resultBean.getReplyContent());
                            }
                            adapter.setLists(list, null);
                        }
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
     * Loads messages with xUtils: onSuccess only stores the body, and onError sets a flag, so all
     * handling happens in onFinished. A JSON body that contains "Result" means an error, and its
     * Err text is toasted; otherwise the body is a message list.
     */
    private void LevelOrderMessageList(String SerialNo, int Pno, int minID) {
        Http.LevelOrderMessageList(SerialNo, Pno, minID, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        Util.dismissLoading();
                        try {
                            JSONObject json_result = new JSONObject(result);
                            if (!json_result.isNull("Result")) {
                                String err = json_result.getString("Err");
                                ToastUtils.showShort(err);
                            } else {
                                LevelOrderMessageList levelOrderMessageList = GsonTools.changeGsonToBean(result, LevelOrderMessageList.class);
                                List<LevelOrderMessageList.LevelOrderMessageListBean> list = levelOrderMessageList.getLevelOrderMessageList();
                                // Headers are set before the list is shown so the adapter sees
                                // them on the first bind.
                                setFirstDate(list);
                                // First load: messageList becomes the returned list, the adapter
                                // is given it, and the view jumps to the last item.
                                if (messageList.size() == 0) {
                                    messageList = list;
                                    orderMessagerAdapter.setLists(messageList, null);
                                    recycleview.scrollToPosition(list.size() - 1);
                                } else {
                                    // Later loads append in place and notify only the new range,
                                    // e.g. 10 shown plus 3 returned gives an insert at 10 of 3
                                    // items, then a scroll to index 12.
                                    int start = messageList.size();
                                    messageList.addAll(list);
                                    orderMessagerAdapter.notifyItemRangeInserted(start, list.size());
                                    recycleview.scrollToPosition(messageList.size() - 1);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts an order progress entry with the fixed message "留言" and the image URL through
     * GetDGHttp, whose result handling sends the image as a message.
     */
    private void LevelOrderProgressAdd(String serialNo, String imgurl) {
        String[] paNames = new String[]{"ODSerialNo", "Msg", "Img"};
        List<String> paValues = new ArrayList<>();
        paValues.add(serialNo);
        paValues.add("留言");
        paValues.add(imgurl);
        GetDGHttp(Constants.Action_LevelOrderProgressAdd, paNames, paValues);
    }

    /**
     * Requests quick replies of the given type, stamped with the client's current time in seconds
     * as a decimal string.
     */
    private void QuickReplyList(String type) {
        String[] paNames = new String[]{"type", "TimeStamp"};
        List<String> paValues = new ArrayList<>();
        paValues.add(type);
        //客户端当前时间戳(秒)
        paValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("share/QuickReplyList", paNames, paValues);
    }

    /**
     * Sends one message. On Result 1 it clears the input and reloads from the ID of the last shown
     * message, or 0 when none is shown, so new items are appended. Login codes go to login, any
     * other code toasts Err, and a body without Result does nothing.
     */
    private void LevelOrderMessageAdd(String SerialNo, String Message) {
        Http.LevelOrderMessageAdd(SerialNo, Message, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // The loading dialog is dismissed first, whether or not the request failed.
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject json_result = new JSONObject(result);
                            if (!json_result.isNull("Result")) {
                                if (json_result.getInt("Result") == 1) {
                                    et_message.setText("");
                                    LevelOrderMessageList(SerialNo, 0, messageList.size() != 0 ? messageList.get(messageList.size() - 1).getID() : 0);
                                } else if (json_result.getInt("Result") == CommonCode.LOGIN_OUT || json_result.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(OrderMessageActivity.this, json_result.getInt("Result"));
                                } else {
                                    String err = json_result.getString("Err");
                                    ToastUtils.showShort(err);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Handle returned by the keyboard visibility registration in setListener.
     */
    Unregistrar unregistrar;
    /**
     * The simple class name, used to match permission results to this screen.
     */
    private final String EventBus_Tag = OrderMessageActivity.class.getSimpleName();

    /**
     * 推送消息
     */
    public void PushMsg(String from, String to, String content) {
        // Posts a message from one user to another, bound to the activity's lifetime. The response
        // is logged and parsed into OrderMsgBean; parse failures are printed.
        Observable.getInstance().PushMsg(from, to, content).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final String result) {
                        LogUtil.e("result:" + result);
                        try {
                            OrderMsgBean orderMsgBean = GsonTools.changeGsonToBean(result, OrderMsgBean.class);
                            orderMsgBean.getReturnCode().intValue();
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
     * 消除未读数量
     */
    public void ClearUnReadCountSN(String SerialNo) {
        // Clears the order's unread count. On ReturnCode 1 it posts an empty string on the
        // "RefreshOrderMsg" tag so subscribers can refresh; failures are printed or ignored.
        Observable.getInstance().ClearUnReadCountSN(SerialNo).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final String result) {
                        LogUtil.e("result：" + result);
                        try {
                            BasicsBean resultCode = GsonTools.changeGsonToBean(result, BasicsBean.class);
                            if (resultCode.getReturnCode() == 1) {
                                //通知刷新我的订单列表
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
     * Returns the items that appear once in total across both lists, in HashMap iteration order,
     * and matches items by the bean's equals and hashCode. Example: list1 [a,b] and list2 [b,c]
     * count a=1, b=2, c=1, giving a and c. A duplicate inside list1 still counts once, but a
     * duplicate inside list2 counts twice and is dropped.
     */
    public static List<LevelOrderMessageList.LevelOrderMessageListBean> getDiffrent(List<LevelOrderMessageList.LevelOrderMessageListBean> list1, List<LevelOrderMessageList.LevelOrderMessageListBean> list2) {
        System.nanoTime();
        Map<LevelOrderMessageList.LevelOrderMessageListBean, Integer> map = new HashMap<>(list1.size() + list2.size());
        List<LevelOrderMessageList.LevelOrderMessageListBean> list;

        list = new ArrayList<>();

        for (LevelOrderMessageList.LevelOrderMessageListBean string : list1) {
            map.put(string, 1);

        }

        for (LevelOrderMessageList.LevelOrderMessageListBean string : list2) {
            Integer cc = map.get(string);
            if (cc != null) {
                map.put(string, ++cc);
                continue;
            }
            map.put(string, 1);
        }

        for (Map.Entry<LevelOrderMessageList.LevelOrderMessageListBean, Integer> entry : map.entrySet()) {
            if (entry.getValue() == 1) {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    /**
     * Shows or hides the quick-reply list and restyles its toggle button to match.
     */
    private void showQuickms(boolean boo) {
        recy_quick_ms.setVisibility(boo ? View.VISIBLE : View.GONE);
        setBtnBg(boo);
    }
}
