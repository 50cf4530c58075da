/*
 * Lists the per-event WeChat reminder switches for one role and toggles them on the server. The
 * "type" extra from the launching Intent picks the role: 0 for posting, anything else for taking.
 * The role decides the title, the rows that initdata builds and the UserType sent with a toggle.
 * initView attaches the adapter, then OrderAssistantUserInfo loads the user's settings into
 * userInfoListBean, and initdata rebuilds the rows from them. Tapping a row sends the inverted
 * state through OrderAssistantSetRemind. A successful reply starts a fresh load, so the switches
 * always show the server's state rather than a local guess.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.adapter.WXPustSetTypeAdapter;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.WXPushSetTypeEntity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.WxpSHhtEntity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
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
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_wx_msgpush_set)
public class OrderWXMsgPushSetActitvity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView textView;

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;

    WXPustSetTypeAdapter adapter;
    int type = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // A missing extra defaults to 0. Any value other than 0 is handled like 1 in the title,
        // the rows and UserType.
        type = getIntent().getIntExtra("type", 0);//0发单提醒  1接单提醒

        if (type == 0) {
            textView.setText("发单提醒");
        } else {
            textView.setText("接单提醒");
        }
        adapter = new WXPustSetTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // listdata is still empty at this point. Rows appear only after initdata refills this same
        // list and calls notifyDataSetChanged, without calling setLists again.
        adapter.setLists(listdata, null);
        ll_left.setOnClickListener(v -> onBackPressed());
        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<WXPushSetTypeEntity>() {
            @Override
            public void onItemClick(int position, WXPushSetTypeEntity wxPushSetTypeEntity) {
                // Sends the row's type code with the opposite of its current state: "0" when the
                // switch is on, "1" when it is off. The row is not flipped locally, and its new
                // state arrives with the reload that follows a successful reply.
                OrderAssistantSetRemind(wxPushSetTypeEntity.getType() + "", wxPushSetTypeEntity.isOpen() ? "0" : "1");
            }
        });

        // Unlike the entry screen, this load runs only once, from initView, and not on every
        // resume.
        OrderAssistantUserInfo();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Event({R.id.layou1, R.id.layou2, R.id.layou3})
    private void myOnlick(View v) {
        if (v.getId() == R.id.layou1) {

        } else if (v.getId() == R.id.layou2) {

        }
    }

    List<WXPushSetTypeEntity> listdata = new ArrayList<>();

    /**
     * Reads userInfoListBean, so it must only run after a successful load has set that field. Each
     * row holds a switch (on when the server flag equals 1), a label and the RemindType code sent
     * on toggle. The posting role gets codes 1 to 7. The taking role gets six rows with codes 1
     * and 3 to 7, and no row for code 2.
     */
    void initdata() {
        // Clearing first stops each reload after a toggle from appending a second copy of every
        // row.
        listdata.clear();
        if (type == 0) {
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getPubType1() == 1, "公众号提醒开关", 1));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getPubType2() == 1, "订单被接手", 2));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getPubType3() == 1, "订单被申请验收", 3));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getPubType4() == 1, "订单状态异常", 4));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getPubType5() == 1, "订单被申请撤销", 5));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getPubType6() == 1, "订单被仲裁介入", 6));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getPubType7() == 1, "订单被快速退款", 7));
        } else {
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getAcceptType1() == 1, "公众号提醒开关", 1));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getAcceptType3() == 1, "订单验收成功", 3));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getAcceptType4() == 1, "订单被锁定", 4));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getAcceptType5() == 1, "订单被申请撤销", 5));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getAcceptType6() == 1, "订单被仲裁介入", 6));
            listdata.add(new WXPushSetTypeEntity(userInfoListBean.getAcceptType7() == 1, "接到指定订单", 7));
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * No dialog is opened here. When this runs as the reload after a toggle, the dismissLoading
     * calls in getHttp close the dialog that OrderAssistantSetRemind opened.
     */
    public void OrderAssistantUserInfo() {
        String[] params = {"UserCode", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        getHttp("WeChat/OrderAssistantUserInfo", params, values);
    }

    WxpSHhtEntity userInfoListBean;

    public void getHttp(String url, String[] params, List<String> values) {
        Observable.getInstance().GetHttp(url, params, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//解决RxJava内存泄露问题,如果离开页面就自动解除订阅
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.e("result:" + result);
                        Util.dismissLoading();
                        JSONObject jo;
                        try {
                            jo = new JSONObject(result);
                            if (!jo.isNull("ReturnCode")) {
                                // Only ReturnCode 1 updates the rows. Any other code, or a missing
                                // ReturnCode, leaves the list unchanged and shows no message.
                                if (jo.getInt("ReturnCode") == 1) {
                                    //处理结果
                                    userInfoListBean = GsonTools.changeGsonToBean(jo.getString("Result"), WxpSHhtEntity.class);
                                    initdata();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // Failing to load the settings shows a toast and leaves the rows as they
                        // were, which is empty on the first load.
                        ToastUtils.showLong("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置公众号提醒开关
     */
    private void OrderAssistantSetRemind(String type1, String status1) {
        // The dialog is closed in PostJsonHttp3's callbacks, and again by the reload if the toggle
        // succeeds.
        Util.showDialog(getAppFragmentManager());
        // The five names pair by position with the five values added below.
        String[] params = {"UserID", "UserType", "RemindType", "SetType", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        // UserType is "1" for the posting role and "2" otherwise. For example, tapping an enabled
        // "订单被锁定" row in taking mode sends UserType "2", RemindType "4" and SetType "0".
        values.add(type == 0 ? "1" : "2");
        values.add(type1 + "");
        values.add(status1 + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");


        PostJsonHttp3("WeChat/OrderAssistantSetRemind", params, values);
    }

    /**
     * 提交公众号提醒设置
     *
     * @param url    地址
     * @param parmas 参数名
     * @param values 参数值
     */
    public void PostJsonHttp3(String url, String[] parmas, List<String> values) {
        Observable.getInstance().PostJsonHttp(url, parmas, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//解决RxJava内存泄露问题,如果离开页面就自动解除订阅
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        // A null or empty result does nothing except close the dialog.
                        if (result != null) {
                            try {
                                if (!TextUtils.isEmpty(result)) {
                                    JSONObject json = new JSONObject(result);
                                    // On ReturnCode 1 the settings are reloaded to refresh the
                                    // switches; any other code shows the server's Message. A reply
                                    // without ReturnCode makes getInt throw, and the catch below
                                    // handles it.
                                    if (json.getInt("ReturnCode") == 1) {
                                        OrderAssistantUserInfo();
                                    } else {
                                        ToastUtils.showLong("" + json.getString("Message"));
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors close the dialog and are only logged. The switches
                                // stay as they were because no reload is triggered.
                                Util.dismissLoading();
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showLong("设置失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
