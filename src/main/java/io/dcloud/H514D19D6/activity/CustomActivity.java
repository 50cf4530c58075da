/*
 * Handles taps on push notifications by reading message fields either from Intent extras or from
 * the query of the Intent's data URI. It then routes by msgType to the main screen, a web page,
 * order messages, order details or the system message list, finishing itself on each of those
 * routes. GetHttp fetches contact data through the app's HTTP Observable and hands the first
 * entry's value to TOKF, which picks between Util.toQQ and Util.toKeFu. A BehaviorSubject carries
 * the DESTROY event so requests end when onDestroy runs, and EventBus registration is paired
 * across onCreate and onDestroy.
 */
package io.dcloud.H514D19D6.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class CustomActivity extends Activity {
    private String sessionID;
    private String serialNo;
    private String orderTitle;
    private String jumpType3;
    private String msgType, content;

    /**
     * Last contact value read from a GetShopInfo reply; it is empty until one arrives.
     */
    private String Kefu = "";
    /**
     * Only onDestroy emits into this subject, and only DESTROY, which is the event bindUntilEvent
     * waits for.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        EventBus.getDefault().register(this);
        getData(getIntent());
    }

    private void getData(Intent intent) {
        if (intent != null) {
            intent.getData();
            Bundle bundle =intent.getExtras();
            // Extras are used only when they carry sessionID. Otherwise every field is read from
            // the data URI query, so a URI ending in ?msgType=1&SerialNo=X yields msgType "1" and
            // serialNo "X".
            if( bundle == null || bundle.get("sessionID") == null){
                if (bundle != null) {
                    LogUtil.e("跳转:" + bundle.get("sessionID") + "," + bundle.get("SerialNo") + "," + bundle.get("OrderTitle") + "," + bundle.get("jumpType3") + "," + bundle.get("msgType") + "," + bundle.get("content"));
                }
                sessionID = intent.getData().getQueryParameter("sessionID");
                serialNo = intent.getData().getQueryParameter("SerialNo");
                orderTitle = intent.getData().getQueryParameter("OrderTitle");
                // Appending an empty string turns a missing jumpType3 parameter into the text
                // "null" rather than null.
                jumpType3 = intent.getData().getQueryParameter("jumpType3") + "";
                msgType = intent.getData().getQueryParameter("msgType");
                content = intent.getData().getQueryParameter("content");
            } else {
                LogUtil.e("跳转1:" + bundle.get("sessionID") + "," + bundle.get("SerialNo") + "," + bundle.get("OrderTitle") + "," + bundle.get("jumpType3") + "," + bundle.get("msgType") + "," + bundle.get("content"));
                sessionID = (String) bundle.get("sessionID");
                serialNo = (String) bundle.get("SerialNo");
                orderTitle = (String) bundle.get("OrderTitle");
                jumpType3 = (String) bundle.get("jumpType3") ;
                msgType = (String) bundle.get("msgType");
                content = (String) bundle.get("content");
            }
            // msgType selects the target screen. Routes 4 and 5 return early and skip the closing
            // log, and a value matching no branch leaves this screen open.
            if (msgType.equals("4")) {//跳转主页
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return;
            } else if (msgType.equals("5")) {//跳转H5
                // The Url is taken from the data URI whenever one is attached, even if the other
                // fields were read from extras.
                String Url = intent.getData() != null ? intent.getData().getQueryParameter("Url") : (String) bundle.get("Url");
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("", Url)));
                finish();
                return;
            } else if (msgType.equals("1")) {//跳转订单消息
                startActivity(new Intent(this, OrderMessageActivity2.class).putExtra("SerialNo", serialNo).putExtra("OrderTitle", orderTitle).putExtra("jumpType5", 1).putExtra("JumpType", 1).putExtra("jumpType3", 1));
                finish();
            } else if (msgType.equals("2")) {
                // Only these exact notification texts open the order detail screen. Any other type
                // 2 text falls back to order messages.
                if (content.equals("接单者已同意您的撤销请求，请查看") || content.equals("您接手的订单已被验收，请查看") || content.equals("发单者已同意您的撤销请求，请查看")
                        || content.equals("您的订单已被客服强制撤销，请查看") || content.equals("您的订单已被仲裁处理，请查看") || content.equals("您的订单已自动验收，请查看")) {
                    startActivity(new Intent(this, MyOrderDetailAc.class).putExtra("intentFlag", 2).putExtra("path", 2).putExtra("JumpType", 5).putExtra("SerialNo", serialNo));
                    finish();
                } else {
                    startActivity(new Intent(this, OrderMessageActivity2.class).putExtra("SerialNo", serialNo).putExtra("OrderTitle", orderTitle).putExtra("jumpType5", 1).putExtra("JumpType", 1).putExtra("jumpType3", 1));
                    finish();
                }
            } else if (msgType.equals("3")) {
                // Type 3 accepts a shorter list of texts for the detail screen, and the rest open
                // order messages.
                if (content.equals("您的订单已被客服强制撤销，请查看") || content.equals("您的订单已被仲裁处理，请查看") || content.equals("您的订单已自动验收，请查看")) {
                    startActivity(new Intent(this, MyOrderDetailAc.class).putExtra("intentFlag", 2).putExtra("path", 2).putExtra("JumpType", 5).putExtra("SerialNo", serialNo));
                    finish();
                } else {
                    startActivity(new Intent(this, OrderMessageActivity2.class).putExtra("SerialNo", serialNo).putExtra("OrderTitle", orderTitle).putExtra("jumpType5", 1).putExtra("JumpType", 1).putExtra("jumpType3", 1));
                    finish();
                }
            } else if (msgType.equals("6") || msgType.equals("7")) { //跳转消息中心
                startActivity(new Intent(this, SytemsMesActivity.class).putExtra("type", "0").putExtra("JumpType", 1));
                finish();
            }
            LogUtil.e("网易推送:" + serialNo + "," + orderTitle + "," + jumpType3 + "," + msgType);
        }
    }

    /**
     * Picks a contact route from a pipe-separated value. Without a pipe the whole value goes to
     * Util.toQQ. With a pipe, a non-empty first field goes to Util.toQQ; otherwise fields 1, 2 and
     * 4 are parsed as integers (-1 when empty), and a field 3 equal to "0" turns isOpenAi off. For
     * example, "|123|234|0|66" gives userId 123, servicerCode 234, GroupCode 66 and isOpenAi
     * false.
     */
    private void TOKF(String url) {
        // 123456|123|234|0|66
        if (TextUtils.isEmpty(url)) {
            // An empty value falls back to a fixed number passed to Util.toQQ.
            url = "100000001";
            Util.toQQ(this, url);
        } else {
            if (url.indexOf("|") != -1) {
                // The -1 limit keeps trailing empty fields, so "|1|2|0|" still yields five entries
                // with an empty last one. Since the code reads up to index 4, a value with an
                // empty first field needs five fields.
                String str[] = url.split("\\|", -1);
                if (!TextUtils.isEmpty(str[0])) {
                    Util.toQQ(this, str[0]);
                } else {
                    int userId = -1;
                    if (!TextUtils.isEmpty(str[1])) {
                        userId = Integer.parseInt(str[1]);
                    }

                    int servicerCode = -1;
                    if (!TextUtils.isEmpty(str[2])) {
                        servicerCode = Integer.parseInt(str[2]);
                    }
                    boolean isOpenAi = true;
                    if (str[3].equals("0")) {
                        isOpenAi = false;
                    }
                    int GroupCode = -1;
                    if (!TextUtils.isEmpty(str[4])) {
                        GroupCode = Integer.parseInt(str[4]);
                    }
                    String title = "当前版本：" + Util.getVersionName(this) + "安卓原生代练通 来源页：通通保首页";
                    Util.toKeFu(this, title, userId, servicerCode, GroupCode, isOpenAi);
                }
            } else {
                Util.toQQ(this, url);
            }
        }
    }


    private void GetShopInfo() {
        // Builds the GetShopInfo request with a fixed ShopID and the current time in seconds as
        // TimeStamp. Values are added in the same order as params.
        String urlPost = "escrowBilling/" + "GetShopInfo";
        String[] params = {"ShopID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("228547114051833856");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(urlPost, params, values);
    }

    public void GetHttp(String urlPost, String[] params, List<String> values) {
        // The stream is bound to DESTROY, runs on the io scheduler and delivers on the main
        // thread, so the callbacks below may touch the UI.
        Observable.getInstance().GetHttp(urlPost, params, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Loading is dismissed only for a non-empty reply; an empty reply leaves
                        // any loading indicator as it was.
                        if (null != s && !TextUtils.isEmpty(s)) {
                            Util.dismissLoading();
                            KeFuBean bj = GsonTools.changeGsonToBean(s, KeFuBean.class);
                            // Only ReturnCode 1 with at least one result proceeds, and the first
                            // entry's Qq value goes to TOKF.
                            if (bj.getReturnCode() == 1) {//查询成功
                                if (bj.getResult() != null && bj.getResult().size() > 0) {
                                    Kefu = bj.getResult().get(0).getQq();
                                    TOKF(Kefu);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ends the wrapped stream once lifecycleSubject emits the given event.
     */
    private <T> ObservableTransformer<T, T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    protected void onDestroy() {
        // Emitted before super.onDestroy so pending requests are cut off before the activity is
        // torn down.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
