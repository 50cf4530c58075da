/*
 * Shows the entry screen for WeChat official-account reminders. It reads system parameter 1216
 * once, and that value gates every tile tap. On each resume it asks the server whether the current
 * user has bound the account and writes the answer into tv_but. GetSysParam sets isopen.
 * OrderAssistantUserInfo builds the request that getHttp sends, and getHttp's handler updates the
 * label. Both requests are bound to the DESTROY event, so a reply that arrives after the activity
 * is destroyed is not delivered. The layou2 and layou3 tiles open OrderWXMsgPushSetActitvity with
 * a "type" extra of 0 or 1.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.AutoOrderIntroducegActivity2;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.http.Observable;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_wx_msgpush)
public class OrderWXMsgPushActitvity extends BaseActivity {


    @ViewInject(R.id.layou1)
    LinearLayout layou1;

    @ViewInject(R.id.layou2)
    LinearLayout layou2;

    @ViewInject(R.id.layou2)
    LinearLayout layou3;

    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;

    @ViewInject(R.id.tv_title)
    TextView textView;

    @ViewInject(R.id.tv_but)
    TextView tv_but;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the activity is removed from the default
        // EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        textView.setText("微信公众号提醒");
        ll_left.setOnClickListener(v -> onBackPressed());

        // Runs once per creation and not on resume, so isopen keeps the value fetched when the
        // screen was first built.
        GetSysParam();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }


    /**
     * xUtils binds this single handler to all three listed ids, and the branches below tell the
     * tiles apart by id.
     */
    @Event({R.id.layou1, R.id.layou2, R.id.layou3})
    private void myOnlick(View v) {
            // isopen starts false and turns true only when parameter 1216 answers "1". Until then,
            // or after an empty or failed reply, every tap only shows the closed toast.
            if(!isopen){
                ToastUtils.showShort("公众号提醒功能已暂时关闭，请您耐心等待下次开启。");
                return;
            }
            if (v.getId() == R.id.layou1) {
                //跳到教程介绍界面
            UserAction(UAParms.Menu_Mes, UAParms.Action_MASSGE_2);
            startActivity(new Intent(this, AutoOrderIntroducegActivity2.class));
        } else if (v.getId() == R.id.layou2) {
                Intent intent = new Intent(this, OrderWXMsgPushSetActitvity.class);
                // Type 0 opens the settings list for order-posting reminders, and type 1 opens the
                // list for order-taking reminders.
                intent.putExtra("type", 0);
                startActivity(intent);
        } else if (v.getId() == R.id.layou3) {
                Intent intent = new Intent(this, OrderWXMsgPushSetActitvity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so the binding label is
        // re-queried each time the screen returns to the foreground.
        OrderAssistantUserInfo();
    }

    public void OrderAssistantUserInfo() {
        // The loading dialog opened here is closed in getHttp's onNext or onError.
        Util.showDialog(getSupportFragmentManager());
        // Names and values are matched by position, so the values.add calls below must follow the
        // same order as this array.
        String[] params = {"UserCode", "TimeStamp"};
        List<String> values = new ArrayList<>();

        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        getHttp("WeChat/OrderAssistantUserInfo", params, values);
    }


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
                            // If ReturnCode is missing, the label falls back to the unbound text.
                            // If it is present but not 1, the label keeps whatever it showed
                            // before.
                            if (!jo.isNull("ReturnCode")) {
                                // ReturnCode 1 means success. Result is itself a JSON string and
                                // is parsed a second time. Any non-zero UserID in it counts as
                                // bound, for example UserID 0 gives "立即去绑定".
                                if (jo.getInt("ReturnCode") == 1) {
                                    //处理结果
                                    JSONObject jojo = new JSONObject(jo.getString("Result"));
                                    //这时候判断是否绑定公众号
                                    if(jojo.getInt("UserID")!=0){
                                        tv_but.setText("已绑定");
                                    }else {
                                        tv_but.setText("立即去绑定");
                                    }
                                }
                            } else {
                                tv_but.setText("立即去绑定");


                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only logged, and the label keeps
                            // its previous text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the dialog and leaves the label unchanged.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //1216系统参数控制公众号提醒开关，值为1时启用
    boolean isopen=false;
    /**
     * Asks for system parameter 1216. A reply whose Value is "1" sets isopen to true, and any
     * other Value sets it to false. A reply without Value, or one that is empty or not JSON,
     * leaves isopen as it was.
     */
    private void GetSysParam() {
        Observable.getInstance().GetSysParam("1216")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//解决RxJava内存泄露问题,如果离开页面就自动解除订阅
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jo;
                            try {
                                jo = new JSONObject(result);
                                if (!jo.isNull("Value")) {
                                    isopen=jo.getString("Value").equals("1");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    // Errors are ignored, so isopen stays at its initial false and every tile tap
                    // shows the closed toast.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
