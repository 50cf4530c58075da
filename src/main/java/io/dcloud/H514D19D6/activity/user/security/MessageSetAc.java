/*
 * Shows and edits the user's push-message preferences as a list of switch rows. initView wires the
 * adapter's click callback and calls GetUserSetting. Its reply passes through GetHttp and
 * distinguishLockOrder to assembleDatas, which copies the server flags into fields, appends the
 * notification, order/system and WeChat rows, and then calls GetSysParam to append an SMS row.
 * Each switch change updates the int flags and posts all of them with UserSetting, so the server
 * gets the full state rather than only the changed switch. onResume re-reads the system
 * notification permission into the first row, because that switch is only changed from the system
 * settings screen.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.security.adapter.SetMsAdapter;
import io.dcloud.H514D19D6.activity.user.security.entity.SetMsEntity;
import io.dcloud.H514D19D6.activity.user.security.entity.UserMesSetEntity;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushActitvity;
import io.dcloud.H514D19D6.activity.user.sendmsg.OrderWXMsgPushActitvity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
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
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 消息设置
 */
@ContentView(R.layout.actiivty_messageset)
public class MessageSetAc extends BaseActivity {


    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Copied from the server in assembleDatas and posted back unchanged by UserSetting; no switch
     * on this screen alters it.
     */
    private int IsLimitRecommend;
    /**
     * Server-side flags, 1 for on and 0 for off; they stay 1 until assembleDatas overwrites them,
     * and they are the values UserSetting posts.
     */
    private int OrderStatusMsg = 1;
    private int OrderMsg = 1;
    private int SystemMsg = 1;
    /**
     * State of the order/system master row: true when at least one of the three flags is 1.
     */
    private boolean allOpen = true;
    /**
     * Initial on state of the SMS row, set from the system parameter read in GetSysParam.
     */
    private boolean showGZH = false;

    private SetMsAdapter adapter;
    /**
     * Rows handed to the adapter in initView and filled later by assembleDatas and GetSysParam;
     * onResume and the click callback address rows by index, 0 being the notification row and 1
     * the order/system row.
     */
    private List<SetMsEntity> list = new ArrayList<>();


    private Util util;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("消息设置");
        util = Util.getInstance();
        adapter = new SetMsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The list is still empty here; rows are added only once GetUserSetting's reply arrives.
        adapter.setLists(list, null);
        // Rows are matched by heading first, so the SMS and WeChat rows open their own screens
        // whatever position is reported; the later branches read position as a code: 0 the
        // notification row, -1 a single child switch, 1 the order/system master switch.
        adapter.setOnClick((entity, position) -> {
            if ("短信提醒".equals(entity.getHead())) {
                //短信提醒
                startActivity(new Intent(MessageSetAc.this, MsgPushActitvity.class));
                return;
            } else if ("微信公众号提醒".equals(entity.getHead())) {
                //微信公众号提醒
                startActivity(new Intent(MessageSetAc.this, OrderWXMsgPushActitvity.class));
                return;
            } else if (position == 0) {
                // The notification permission is changed in system settings; onResume reflects the
                // result when the user returns, so nothing is posted here.
                util.goIntentSetting(this);
                return;
            } else if (position == -1) {
                //单项开关
                OrderStatusMsg = entity.getResultBeans().get(0).isOpen() ? 1 : 0;
                OrderMsg = entity.getResultBeans().get(1).isOpen() ? 1 : 0;
                SystemMsg = entity.getResultBeans().get(2).isOpen() ? 1 : 0;
            } else if (position == 1) {
                //订单/系统消息总开关
                int b = entity.isOpent() ? 1 : 0;
                OrderMsg = SystemMsg = OrderStatusMsg = b;
                list.get(position).getResultBeans().get(0).setOpen(b != 0);
                list.get(position).getResultBeans().get(1).setOpen(b != 0);
                list.get(position).getResultBeans().get(2).setOpen(b != 0);
                list.get(position).setOpent(b != 0);
            }
            // Reached by the -1 and 1 branches, and also by any other unmatched position, which
            // reposts the current flags unchanged.
            UserSetting();
            adapter.notifyDataSetChanged();
        });
        GetUserSetting();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while list is empty, as on the first resume before settings have loaded; after
        // that, row 0's switch follows the system permission.
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if ((list != null) && (list.size() > 0)) {
            list.get(0).setOpent(areNotificationsEnabled);
            adapter.notifyDataSetChanged();
        }
    }

    @Event({R.id.ll_left})
    private void myonlick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    private void UserSetting() {
        Util.showDialog(getSupportFragmentManager());
        // Keys and values are paired by index, so any addition must keep both in the same order.
        String[] keys = new String[]{"UserID", "IsLimitRecommend", "OrderStatusMsg", "OrderMsg", "SystemMsg", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(IsLimitRecommend + "");
        values.add(OrderStatusMsg + "");
        values.add(OrderMsg + "");
        values.add(SystemMsg + "");
        values.add(Util.getVersionName(this));
        values.add("Android");
        // TimeStamp is the current time in seconds as TimeUtil computes it from a formatted date
        // string.
        long secondsFromDate = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        values.add(secondsFromDate + "");
        PostJsonHttp("share/UserSetting", keys, values);
    }

    /**
     * Called once from initView; because assembleDatas appends rather than replaces rows, a second
     * call would duplicate them.
     */
    private void GetUserSetting() {
        Util.showDialog(getSupportFragmentManager());
        String[] keys = new String[]{"UserID", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(Util.getVersionName(this));
        values.add("Android");
        long l = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        values.add(l + "");
        GetHttp("share/GetUserSetting", keys, values);
    }

    private void assembleDatas(UserMesSetEntity.ResultBean resultBean) {
        IsLimitRecommend = resultBean.getIsLimitRecommend();
        OrderStatusMsg = resultBean.getOrderStatusMsg();
        OrderMsg = resultBean.getOrderMsg();
        SystemMsg = resultBean.getSystemMsg();
        List<SetMsEntity.ResultBean> setMsList = new ArrayList<>();
        setMsList.add(new SetMsEntity.ResultBean("订单状态", OrderStatusMsg == 1));
        setMsList.add(new SetMsEntity.ResultBean("订单留言", OrderMsg == 1));
        setMsList.add(new SetMsEntity.ResultBean("系统消息", SystemMsg == 1));
        SPHelper.getFixedBoolean(this, "switch_kf", true);
        SPHelper.getFixedBoolean(this, "notice_mus", true);
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // The subtitle is chosen once from the permission state at load time.
        list.add(new SetMsEntity(1, "接收通知总开关", areNotificationsEnabled ? "当前为打开状态，可自定义接收消息类型" : "当前为关闭状态，不可自定义接收消息类型", areNotificationsEnabled, null));
        // Example: flags 1, 0, 0 give true; only all three at 0 turn the master row off.
        allOpen = OrderStatusMsg == 1 || OrderMsg == 1 || SystemMsg == 1;
        list.add(new SetMsEntity(2, "订单/系统消息", "订单状态、订单留言以及系统消息", allOpen, setMsList));
        list.add(new SetMsEntity(3, "微信公众号提醒", "将订单状态改变通过公众号给发单者，接单者", false, null));
        adapter.notifyDataSetChanged();
        // Started only after the base rows are in place, so the SMS row is appended after them.
        GetSysParam();
    }

    /**
     * 区分返回的数据
     *
     * @param uri
     * @param json
     */
    private void distinguishLockOrder(String uri, String json) {
        // GetUserSetting must be tested first because that URI also contains UserSetting; the
        // reverse order would treat the load reply as a save result.
        if (uri.contains("GetUserSetting")) {
            UserMesSetEntity respTxt = GsonTools.changeGsonToBean(json, UserMesSetEntity.class);
            if (respTxt.getReturnCode() == 1) {
                // A failed or empty load leaves the list empty and shows no message; only the
                // first result entry is used.
                if (respTxt.getResult() != null && respTxt.getResult().size() > 0) {
                    assembleDatas(respTxt.getResult().get(0));
                }
            }
        } else if (uri.contains("UserSetting")) {
            BasicsBean basicsBean = GsonTools.changeGsonToBean(json, BasicsBean.class);
            if (basicsBean.getReturnCode() == 1) {
                ToastUtils.showShort("设置成功");
            } else {
                ToastUtils.showShort("设置失败");
            }
        }
    }

    public void PostJsonHttp(String uri, String[] keys, List<String> values) {
        // Bound to the activity lifetime, run on the IO scheduler and delivered on the main
        // thread, so distinguishLockOrder can update views.
        Observable.getInstance().PostJsonHttp(uri, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String json) {
                        // An empty body is ignored here, and closing the loading dialog is left to
                        // onComplete or onError.
                        if (json != null && (!TextUtils.isEmpty(json))) {
                            Util.dismissLoading();
                            distinguishLockOrder(uri, json);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    public void GetHttp(String uri, String[] keys, List<String> values) {
        // Same flow as PostJsonHttp but using the GET call; both pass the request URI to
        // distinguishLockOrder for routing.
        Observable.getInstance().GetHttp(uri, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String json) {
                        if (json != null && (!TextUtils.isEmpty(json))) {
                            Util.dismissLoading();
                            distinguishLockOrder(uri, json);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    //获取系统参数，添加短信提醒项
    private void GetSysParam() {
        Observable.getInstance().GetSysParam("1095")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObj = new JSONObject(s);
                                // When Value is null, or on a parse or network error, no SMS row
                                // is added.
                                if (!jsonObj.isNull("Value")) {
                                    //1是开启
                                    showGZH = jsonObj.getString("Value").equals("1");
                                    // Appended after the WeChat row, so it becomes the fourth row.
                                    list.add(new SetMsEntity(3, "短信提醒", "将订单状态改变通过短信提醒给号主、接单者、发单者", showGZH, null));
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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
}
