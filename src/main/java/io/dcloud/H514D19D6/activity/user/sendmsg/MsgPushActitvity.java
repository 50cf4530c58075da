/*
 * Shows an order-reminder settings menu whose visible rows depend on the "CreatUserId" extra: it
 * may be absent or empty (tag 2), equal to the logged-in user (tag 3), or another user (tag 1). On
 * start the screen registers with EventBus and fetches the user's push settings. The first
 * returned entry is cached in resultBean and checked against the available balance. Tapping a row
 * turns its index into a type through tag and opens the settings editor with that type and the
 * cached bean, fetching first when nothing is cached yet. A "GetUserSetting" event refetches
 * without opening anything.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_msgpush)
public class MsgPushActitvity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView textView;
    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;

    @ViewInject(R.id.layoutmain)
    LinearLayout layoutmain;

    @ViewInject(R.id.layout1)
    LinearLayout layout1;
    @ViewInject(R.id.layout2)
    LinearLayout layout2;
    @ViewInject(R.id.layout3)
    LinearLayout layout3;
    @ViewInject(R.id.layout4)
    LinearLayout layout4;

    /**
     * Set once in initView to 1, 2 or 3; only tag 1 changes the type that setclick sends.
     */
    private int tag;
    private String creatUserId = "";

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * First entry of the latest non-empty fetch; null until a fetch succeeds, which makes setclick
     * fetch before opening the editor.
     */
    UserPushSetEntity.ResultBean resultBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView so the destroyed activity stops receiving
        // "GetUserSetting" events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        textView.setText("订单提醒");
        // A missing extra gives null, which falls into the same branch as an empty string (tag 2,
        // all rows shown).
        creatUserId = getIntent().getStringExtra("CreatUserId");
        if (null != creatUserId && !creatUserId.equals("")) {
            LogUtil.e("短信提醒:" + Util.getUserId() + "," + creatUserId);
            // Both sides are compared as text, with the numeric user id turned into a string by
            // concatenation.
            if ((Util.getUserId() + "").equals(creatUserId)) {
                //回购
                tag = 3;
                layout3.setVisibility(View.GONE);
            } else {
                //成交
                tag = 1;
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
            }
            // Whenever a creator id is present, layout4 and layoutmain are hidden as well, so the
            // phone-notice row is only reachable under tag 2.
            layout4.setVisibility(View.GONE);
            layoutmain.setVisibility(View.GONE);
        } else {
            //发单
            tag = 2;
        }

        ll_left.setOnClickListener(v -> onBackPressed());
        UserAction(UAParms.Menu_Mes, UAParms.Action_Mes1);//进入设置
        // -1 tells GetUserSetting to refresh the cache only and not open the editor.
        GetUserSetting(-1);
    }

    @Event(
            {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4}
    )
    private void myOnlick(View view) {
        if (view.getId() == R.id.layout1) {
            UserAction(UAParms.Menu_Mes, UAParms.Action_Mes2);//吃单提示
            setclick(0);
        } else if (view.getId() == R.id.layout2) {
            UserAction(UAParms.Menu_Mes, UAParms.Action_Mes3);//回购通知
            setclick(1);
        } else if (view.getId() == R.id.layout3) {
            UserAction(UAParms.Menu_Mes, UAParms.Action_Mes4);//发单提示
            setclick(2);
        } else if (view.getId() == R.id.layout4) {
            UserAction(UAParms.Menu_Mes, UAParms.Action_MASSGE_3);//电话通知
            startActivity(new Intent(this, MsgPhConfigActitvity.class));
        }
    }


    /**
     * parms is the row index, 0 to 2. Once settings are loaded, tag 1 shifts it by 2. Only layout3
     * is visible there, so parms 2 becomes type 4. While settings are not loaded, the fetch opens
     * the screen with the same type.
     */
    public void setclick(int parms) {
        // Under tag 3 layout3 is hidden, so only types 0 and 1 arrive here; under tag 2 all three
        // indexes pass through unchanged.
        int type = tag == 1 ? parms + 2 : parms;
        if (resultBean == null) {
            GetUserSetting(type);
        } else {
            startActivity(new Intent(this, MsgPushSetActitvity.class).putExtra("type", type).putExtra("resultBean",
                    resultBean));
        }
    }

    /**
     * Gates the low-balance toast; refresh clears it, and nothing sets it back to true.
     */
    boolean showToast = true;

    /**
     * Available funds are SumBal minus FreezeBal; e.g. 5.00 minus 4.95 gives 0.05, which is below
     * 0.1, so the toast shows if any of the three SMS flags equals 1.
     */
    private void balance(UserPushSetEntity.ResultBean resultBean) {
        UserInfoListBean infoList = Util.getUserInfoList();
        if ((infoList.getSumBal() - infoList.getFreezeBal() < 0.1)) {
            if (resultBean.getSmsHost() == 1 || resultBean.getSmsPubTotal() == 1 || resultBean.getSmsAcceptTotal() == 1) {
                if (showToast) {
                    showToast = true;
                    ToastUtils.showLong("可用资金不足，待账户有可用资金后，短信将正常发送。");
                }
            }
        }
    }

    @Subscriber(tag = "GetUserSetting")
    private void refresh(String event) {
        // Cleared before refetching, so event-driven reloads, and every fetch after them on this
        // instance, never show the low-balance toast.
        showToast = false;
        GetUserSetting(-1);
    }

    /**
     * parms is the editor type to open after a successful fetch, or -1 to only refresh resultBean
     * and run the balance check.
     */
    public void GetUserSetting(int parms) {
        Util.showDialog(getSupportFragmentManager());
        // Names are paired with the values in p by position, so both lists must keep the same
        // order.
        String[] params = new String[]{"UserID", "Version", "OS", "TimeStamp",};
        List<String> p = new ArrayList<>();
        p.add(Util.getUserId() + "");
        p.add(Util.getVersionName(this));
        p.add("Android");
        p.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");//加入时间戳
        // bindUntilEvent(DESTROY) stops results from being delivered once the activity is
        // destroyed.
        Observable.getInstance()
                .GetHttp("share/GetUserSetting", params, p).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("短信开关:" + s);
                        UserPushSetEntity userPushSetEntity = GsonTools.changeGsonToBean(s, UserPushSetEntity.class);
                        // A missing or empty result list leaves the previous resultBean in place
                        // and opens nothing; the loading dialog is still closed in onComplete.
                        if (userPushSetEntity.getResult() != null && userPushSetEntity.getResult().size() > 0) {
                            resultBean = userPushSetEntity.getResult().get(0);
                            balance(resultBean);
                            if (parms != -1)
                                startActivity(new Intent(MsgPushActitvity.this, MsgPushSetActitvity.class).putExtra("type", parms).putExtra("resultBean",
                                        resultBean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is closed on both the error and the completion path,
                        // so it never stays up after the request ends.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }
}
