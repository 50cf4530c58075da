/*
 * Loads the data for the escrow order home screen and routes the user to support. Construction
 * calls init, which starts three requests at once. They fetch an advertisement list, the
 * GetReleaseOrder list and the GetBillingUser count, and each reply goes to its own callback on
 * the view. getKeFuValue fetches a support contact into the Kefu field, and TOKF later reads that
 * field to open either a QQ chat or the in-app support chat. destroy clears the view reference,
 * and getfbnum's reply checks for that before touching the view.
 */
package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.activity.trusteeship.TrusteeshipaAcNew;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.fragment.entity.NoticeTruBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrusteeshipaAcNewPresenters {
    private TrusteeshipaAcNew view;
    /**
     * Support contact taken from the last successful GetShopInfo reply. It stays empty until then,
     * which makes TOKF use its fallback. It holds either a plain QQ number or a pipe-separated
     * record that TOKF reads field by field.
     */
    private String Kefu = "";
    public TrusteeshipaAcNewPresenters(TrusteeshipaAcNew view) {
        this.view = view;

        // Requests start from the constructor, so the view passed in must already be able to bind
        // to its lifecycle.
        init();
    }

    public void init() {
        GetAdvertising();
        getsider();
        getfbnum();
    }

    /**
     * Runs a GET, and when the reply has return code 1 and at least one result, stores the Qq
     * value of the first result in Kefu. An empty reply or a failed request leaves Kefu unchanged.
     * Both paths dismiss the loading indicator.
     */
    public void GetHttp(int type, String actionUrl, String[] key, List<String> value) {
        // bindUntilEvent ties the request to the activity so it is disposed on DESTROY. The work
        // runs on the io scheduler and the callbacks run on the main thread, which the view
        // updates rely on.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(actionUrl, key, value)
                .compose(view.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String body) {
                        Util.dismissLoading();

                        if (!body.isEmpty()) {
                            KeFuBean kefu = GsonTools.changeGsonToBean(body, KeFuBean.class);
                                if (kefu.getReturnCode() == 1 && kefu.getResult() != null && kefu.getResult().size() > 0) {
                                    Kefu = kefu.getResult().get(0).getQq();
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
     * Asks for the shop info of a fixed shop ID, stamped with the current time in seconds. GetHttp
     * then fills Kefu from the reply.
     */
    public void getKeFuValue() {
        String url = "escrowBilling/" + "GetShopInfo";
        String[] key = new String[]{"ShopID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add("228547114051833856");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(2, url, key, value);

    }
    //跳转客服
    public void TOKF() {
        // With no contact loaded yet, a fixed fallback QQ number is opened instead.
        if(TextUtils.isEmpty(Kefu)){
            Util.toQQ(view, "100000001");
            return;
        }
        String kefuStr =  Kefu;
        int type = -1;
        // A value without a pipe is taken as a QQ number as it stands.
        if (kefuStr.indexOf("|") == -1) {
            Util.toQQ(view, kefuStr);
        } else {
            // split takes a regex, so the pipe must be escaped. The -1 limit keeps trailing empty
            // fields, so an empty field 4 gives -1.
            String[] split = kefuStr.split("\\|", -1);
            // A non-empty first field wins, and the remaining fields are ignored.
            if (!TextUtils.isEmpty(split[0])) {
                Util.toQQ(view, split[0]);
            } else {
                // From here the record is read as five fields, so it must have at least five. For
                // example "|3|1|0|7" gives type 3, chat_type 1, check false and id 7. Non-numeric
                // text in field 1, 2 or 4 makes parseInt throw.
                if (TextUtils.isEmpty(split[1])) {
                    type = -1;
                } else {
                    type = Integer.parseInt(split[1]);
                }

                int chat_type = -1;
                if (TextUtils.isEmpty(split[2])) {
                    chat_type = -1;
                } else {
                    chat_type = Integer.parseInt(split[2]);
                }

                boolean check = true;
                // Only the exact text "0" turns check off; an empty field or any other text keeps
                // it on.
                if (split[3].equals("0")) {
                    check = false;
                } else {
                    check = true;
                }


                int id = -1;
                if (TextUtils.isEmpty(split[4])) {
                    id = -1;
                } else {
                    id = Integer.parseInt(split[4]);
                }

                String gameInfo = "";

                // The support chat receives the app version name and the page it was opened from.
                gameInfo = "当前版本：" + Util.getVersionName(view)
                        + "安卓原生星游 " + "来源页：托管发单首页";

                Util.toKeFu(view, gameInfo, type, chat_type, id, check);
            }

        }

    }


    /**
     * Posts the advertisement query as JSON with position 5, the current user ID, game 0, an empty
     * platform and version "2.0". Only a reply with return code 1 and a non-empty result reaches
     * view.getadvComplete, passed as a new list holding those results.
     */
    public void GetAdvertising() {
        String[] params = new String[]{"Position", "UserID", "GameID", "Platform", "Version", "TimeStamp"};
        List<String> vals = new ArrayList<>();

        vals.add("5");
        vals.add(Util.getUserId() + "");
        vals.add("0");
        vals.add("");
        vals.add("2.0");
        vals.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        Observable.getInstance().PostJsonHttp("share/GetAdvertising", params, vals)
                .compose(view.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String body) {
                        if (body != null) {
                            // A parse failure is printed and only dismisses the loading indicator;
                            // nothing is sent to the view.
                            try {
                                ShopAdBean shoptopBean = GsonTools.changeGsonToBean(body, ShopAdBean.class);
                                if (shoptopBean.getReturnCode() == 1) {
                                    List<ShopAdBean.ResultBean> shopTopListS = new ArrayList<>();
                                    if (shoptopBean.getResult() != null && shoptopBean.getResult().size() > 0) {
                                        shopTopListS.addAll(shoptopBean.getResult());
                                        view.getadvComplete(shopTopListS);

                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Util.dismissLoading();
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

    //获取发单人员
    public void  getsider(){
        // Fetches GetReleaseOrder from the Constants.HTTP_URLs host, sending only a timestamp. A
        // reply with return code 1 and at least one entry goes to view.getNoticeBeanComplete; any
        // other reply is dropped.
        String[] key = new String[]{"TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add( TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(Constants.HTTP_URLs, "escrowBilling/GetReleaseOrder", key, value)
                .compose(view.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String body) {

                        // Parse errors are caught and printed, so a bad body neither reaches the
                        // view nor dismisses the loading indicator.
                        try {
                            NoticeTruBean noticeTruBean= GsonTools.changeGsonToBean(body,NoticeTruBean.class);
                            if (noticeTruBean!=null){
                                if (noticeTruBean.getReturnCode()==1){
                                    if (noticeTruBean.getResult()!= null &&  noticeTruBean.getResult().size() > 0){
                                        view.getNoticeBeanComplete(noticeTruBean.getResult());
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();}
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

    //获取发单数
    public void getfbnum(){
        // Fetches GetBillingUser from the same host and hands the Result text to view.setokNum.
        String[] key = new String[]{"TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add( TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(Constants.HTTP_URLs, "escrowBilling/GetBillingUser", key, value)
                .compose(view.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String body) {

                        // view is null once destroy has run, so the reply is dropped rather than
                        // written to a released screen.
                        if (view==null||body.isEmpty()){
                            return;
                        }
                        // The reply is read as a plain JSON object rather than a bean. Only a
                        // present, non-null, non-empty Result is passed on, and always as a
                        // string, so a number such as 12 arrives as "12".
                        JsonParser gJsonParser=new JsonParser();
                        JsonObject gJsonElement;
                        gJsonElement=gJsonParser.parse(body).getAsJsonObject();
                        if(gJsonElement.has("Result") && !gJsonElement.get("Result").isJsonNull() && !TextUtils.isEmpty(gJsonElement.get("Result").getAsString())){
                            view.setokNum(gJsonElement.get("Result").getAsString()+"");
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
     * Drops the screen reference so the presenter no longer holds it; getfbnum's reply checks for
     * this null.
     */
    public void destroy() {
        view = null;

    }
}
