/*
 * Wraps the app's callback-based Http requests in RxJava 2 streams, so screens subscribe to
 * results instead of handling xUtils callbacks. Most methods build an Observable with create, and
 * its subscribe starts one Http call. The callback's onSuccess emits the reply, either as raw text
 * or parsed into a bean or list, and then completes. onError and onCancelled end the stream with
 * that throwable. Because the request starts inside subscribe, nothing is sent until someone
 * subscribes, and each subscription sends its own request. One shared instance comes from
 * getInstance. The other shared state is the SPHelper cache, which dealZoneData reads and
 * GetMallInfo writes. Several parsers also show toasts, dismiss loading or open login straight
 * from the callback.
 */
package io.dcloud.H514D19D6.http;
import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.MyMemberList;
import io.dcloud.H514D19D6.activity.release.entity.RecentAcceptList;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import android.app.Activity;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList;
import io.dcloud.H514D19D6.entity.CheckStrBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ZoneData;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.http.base.BaseResponse;
import io.dcloud.H514D19D6.activity.doublerow.entity.Message;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageList;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.HisCouponBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.GameListBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MaliAdBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MaliInfoBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MallProSpuBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MyShopDeatilsBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopAccount;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopDetailBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopOrderListBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopRecommendBean;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowBean;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList2;
import io.dcloud.H514D19D6.activity.user.shop.entity.WalletBean;

/**
 * Holds no per-request state. Every request method builds a fresh stream and a fresh callback
 * object, so one instance can serve any number of screens and overlapping calls. The only fields
 * are the singleton reference and the log tag.
 */
public class Observable {


    /**
     * volatile makes a thread that passes the unlocked null check in getInstance see a fully
     * constructed object once another thread has published it; without it, double-checked locking
     * could hand out a half-built instance.
     */
    private volatile static Observable instance = null;
    /**
     * Log prefix used by the GET and NewPost style wrappers below. The key/value POST wrappers log
     * under their own literal prefix instead.
     */
    private String TAG = "Observable";


    public static Observable getInstance() {
        // The first check skips the lock on every call after the instance exists, which is the
        // common case.
        if (instance == null) {
            synchronized (Observable.class) {
                // This second check runs under the class lock. It stops two threads that both saw
                // null above from each creating an instance; the second one to enter finds it
                // already set.
                if (instance == null) {
                    instance = new Observable();
                }
            }
        }
        return instance;
    }

    /**
     * 判断登录状态
     */
    private void onResponse(String response, ObservableEmitter emitter) {
        // Only the Result field is examined. A value equal to one of the three login codes in
        // CommonCode ends the stream with a LoginException carrying that code. Any other value, a
        // missing or JSON-null Result, or unparsable text leaves the emitter untouched. Nothing is
        // returned, so the caller keeps parsing after an error has been signalled. Its only caller
        // here is GetRecnetPracticeList.
        try {
            JSONObject jsonObject = new JSONObject(response);
            // isNull is true both for a missing key and for an explicit JSON null, so either one
            // skips all three code checks.
            if (!jsonObject.isNull("Result")) {
                // optInt yields 0 when Result is not a number and cannot be coerced, so such a
                // value matches a code only if that code is 0. A numeric string such as "5" is
                // coerced and compared as 5.
                if (jsonObject.optInt("Result") == CommonCode.LOGIN_OUT) {
                    if (emitter != null) {
                        emitter.onError(new LoginException(CommonCode.LOGIN_OUT));
                    }
                } else if (jsonObject.optInt("Result") == CommonCode.LOGIN_Be_verdue) {
                    if (emitter != null) {
                        emitter.onError(new LoginException(CommonCode.LOGIN_Be_verdue));
                    }
                } else if (jsonObject.optInt("Result") == CommonCode.LOGIN_BE_ERROR) {
                    if (emitter != null) {
                        emitter.onError(new LoginException(CommonCode.LOGIN_BE_ERROR));
                    }
                }

            }

        } catch (JSONException e) {
            // Malformed JSON is only printed here. The caller parses the same text again and
            // handles the failure through its own catch.
            e.printStackTrace();
        }
    }

    /**
     * mallTwo/GetProductSkuInfo: an ordinary product's details (a code merchant's product comes
     * from GetOrderCodeProductSkuInfo). Only the first product of a successful reply is passed
     * on; a reply without one passes nothing on.
     */
    public io.reactivex.Observable GetProductSkuInfo(int CategoryID, int ProductSkuID) {
        // keys and values are parallel. Each value below is added at the same position as its key,
        // so the five adds must stay in this order. Adding a key means adding its value at the
        // matching place.
        String[] keys = {"CategoryID", "ProductSkuID", "UserID", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        // The ids are sent as their decimal text, e.g. CategoryID 3 goes as "3".
        values.add(CategoryID + "");
        values.add(ProductSkuID + "");
        values.add(Util.getUserId() + "");
        // Version is the fixed text 1.0 for this request, whatever the app version is.
        values.add("1.0");
        // TimeUtil formats the current time as a string and turns it back into seconds, which are
        // then sent as decimal text.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");//时间戳
        // The cast holds because PostJsonHttp builds its stream from an
        // ObservableOnSubscribe<String>. The reply text is parsed into ShopDetailBean. The filter
        // keeps it only when ReturnCode is exactly 1 and Result is a non-null, non-empty list;
        // otherwise the stream completes with no item and no error. If the parse yields null,
        // RxJava 2's map signals a NullPointerException as the error instead of an item.
        return ((io.reactivex.Observable<String>) PostJsonHttp("mallTwo/GetProductSkuInfo", keys, values))
                .map(result -> GsonTools.changeGsonToBean(result, ShopDetailBean.class))
                .filter(data -> data.getReturnCode() == 1 && data.getResult() != null && data.getResult().size() > 0)
                .map(data -> data.getResult().get(0));
    }

    /**
     * Generic key/value POST. Http.PostJsonHttp sends keys and values to uri, and the raw reply
     * text is logged and emitted as the single item before completion. Callers that need a bean
     * parse it themselves, as GetProductSkuInfo does with map and filter.
     */
    public io.reactivex.Observable PostJsonHttp(String uri, String[] keys,
                                                List<String> values) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                // The request starts only now, inside subscribe. Building this Observable without
                // subscribing sends nothing, and subscribing twice sends two requests.
                Http.PostJsonHttp(uri, keys, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The whole reply is logged at warn level together with the uri, whatever
                        // its content.
                        LogUtil.w("PostJsonHttp--:" + uri + "\n" + s);
                        // No disposed check is needed before emitting. An RxJava 2 create emitter
                        // silently drops onNext and onComplete once the subscriber has disposed.
                        emitter.onNext(s);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // onError is guarded because RxJava 2 routes an error raised after
                        // disposal to RxJavaPlugins.onError, whose default handler passes it to
                        // the thread's uncaught-exception handler. The guard drops such late
                        // errors instead.
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        // A cancelled request is reported as an error, not a completion.
                        // Subscribers see cancellation the same way as a network failure and must
                        // check the exception type to tell them apart.
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    // Left empty. The stream has already been ended by whichever of the three
                    // callbacks above ran.
                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }


    public io.reactivex.Observable PostJsonHttp_aliauth(String uri, String[] keys,
                                                        List<String> values) {
        // Same flow as PostJsonHttp, but the request goes through Http.PostJsonHttp_aliauth. The
        // log line uses the same PostJsonHttp prefix, so the two wrappers cannot be told apart in
        // logs except by uri.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                // keys and values are handed over untouched. Their pairing and encoding are
                // decided inside Http.PostJsonHttp_aliauth.
                Http.PostJsonHttp_aliauth(uri, keys, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.w("PostJsonHttp--:" + uri + "\n" + s);
                        emitter.onNext(s);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }


    /**
     * 批量添加悬赏
     *
     * @param SerialNo       悬赏单单号
     * @param Status         状态
     * @param addList        添加的悬赏列表
     * @param cusBountyModel 自定义悬赏
     * @return
     */
    public io.reactivex.Observable AddRewardBatch(String SerialNo, String Status, List<BountyPostEntity> addList, BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel) {
        // Hands the serial number, status, bounty list and custom bounty model straight to
        // Http.AddRewardBatch and emits the raw reply, neither parsed nor logged. Whether the
        // server accepted the batch has to be read from the reply by the subscriber.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                // The same addList instance is passed on every subscription, so the request uses
                // the list's contents as they are when subscribe runs, not as they were when this
                // Observable was built.
                Http.AddRewardBatch(SerialNo, Status, addList, cusBountyModel, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        emitter.onNext(s);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }




    /**
     * Like AddRewardBatch but with no status and with PayPass. PayPass goes only to
     * Http.ModifyRewardBatch and is never logged here. The reply is emitted raw for the subscriber
     * to judge.
     */
    public io.reactivex.Observable ModifyRewardBatch(String SerialNo, List<BountyPostEntity> addList,
                                                     BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel, String PayPass) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Http.ModifyRewardBatch(SerialNo, addList, cusBountyModel, PayPass, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        emitter.onNext(s);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }


    /**
     * 回调Post请求
     *
     * @param uri
     * @param jsonObject 请求参数
     * @return Observable
     */
    public io.reactivex.Observable PostForCb(String uri, JSONObject jsonObject) {
        // Posts a ready-built JSONObject through Http.PostType1 instead of key/value arrays, then
        // logs and emits the raw reply. The same JSONObject instance is handed over on every
        // subscription.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                Http.PostType1(uri, jsonObject, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.w("PostJsonHttp--:" + uri + "\n" + s);
                        emitter.onNext(s);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }


    /**
     * Same key/value flow and log prefix as PostJsonHttp, sent through Http.PostJsonHttpWx. The
     * reply is passed on unparsed.
     */
    public io.reactivex.Observable PostJsonHttpWx(String uri, String[] keys,
                                                  List<String> values) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                Http.PostJsonHttpWx(uri, keys, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.w("PostJsonHttp--:" + uri + "\n" + s);
                        emitter.onNext(s);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }


    /**
     * get请求
     *
     * @param uri
     * @param params
     * @param values
     * @return
     */
    public io.reactivex.Observable GetHttp(String uri, String[] params,
                                           List<String> values) {
        // Unlike the POST wrappers, an empty body or the literal text [] is emitted as an empty
        // ArrayList instead of a string. The item is therefore either a String or a List, and
        // subscribers must check which before casting. For example, body "[]" gives an empty list
        // and writes no log, while body {"a":1} is logged and passed on as text.
        return io.reactivex.Observable.create(emitter ->
                Http.GetHttp(uri, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        // TextUtils.isEmpty treats null and "" alike, so a null body also becomes
                        // an empty list. Only the exact text [] counts; "[ ]" with a space is
                        // passed on as a string.
                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            // The log happens only for non-empty replies, under TAG followed by
                            // the uri.
                            LogUtil.w(TAG + "-" + uri + "\n" + s);
                            emitter.onNext(s);
                            emitter.onComplete();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                        if (emitter != null && !emitter.isDisposed()) {
                            // The same disposal guard as the POST wrappers: a failure after the
                            // subscriber left is dropped rather than reported to RxJavaPlugins.
                            emitter.onError(throwable);
                        }

                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }

                    }

                    @Override
                    public void onFinished() {
                    }
                }));
    }


    public io.reactivex.Observable DGNewPostHttp(HashMap<String, String> map) {
        // Sends the map through Http.DGNewPost and emits the reply text as is. Unlike the
        // neighbouring newPost wrappers, there is no empty-body rule and no log. An empty reply
        // arrives as an empty string.
        return io.reactivex.Observable.create(emitter -> Http.DGNewPost(map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                // Emission needs no disposal check; the create emitter ignores it after disposal.
                emitter.onNext(s);
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                if (emitter != null && !emitter.isDisposed()) {

                    emitter.onError(throwable);
                }
            }

            @Override
            public void onCancelled(CancelledException e) {
                if (emitter != null && !emitter.isDisposed()) {

                    emitter.onError(e);
                }

            }

            @Override
            public void onFinished() {

            }
        }));
    }


    public io.reactivex.Observable newPostHttp(String uri, String[] params, List<String> values) {
        return io.reactivex.Observable.create(emitter ->
                Http.NewPost1(uri, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            // The log prefix is TAG plus "newpost-", the same prefix NewIMPost,
                            // NewPost, NewPost3 and NewGet use.
                            LogUtil.w(TAG + "newpost-" + uri + "\n" + s);
                            emitter.onNext(s);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                }));
    }


    public io.reactivex.Observable newPostHttp2(String uri, String[] params, List<String> values) {
        return io.reactivex.Observable.create(emitter ->
                Http.NewPost2(uri, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        // The empty-reply rule matches the other NewPost wrappers: null, "" or []
                        // becomes an empty list.
                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            LogUtil.w(TAG + "newpost2-" + uri + "\n" + s);
                            emitter.onNext(s);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                }));
    }


    public io.reactivex.Observable NewIMPost(String uri, String[] params, List<String> values) {
        return io.reactivex.Observable.create(emitter ->
                Http.NewImPost(uri, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            LogUtil.w(TAG + "newpost-" + uri + "\n" + s);
                            emitter.onNext(s);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                }));
    }


    public io.reactivex.Observable NewPost(String uri, String[] params, List<String> values) {
        return io.reactivex.Observable.create(emitter ->
                Http.NewPost(uri, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            LogUtil.w(TAG + "newpost-" + uri + "\n" + s);
                            emitter.onNext(s);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                }));
    }

    public io.reactivex.Observable NewPost3(String uri, String[] params, List<String> values) {
        return io.reactivex.Observable.create(emitter ->
                Http.NewPost3(uri, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            LogUtil.w(TAG + "newpost-" + uri + "\n" + s);
                            emitter.onNext(s);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(e);
                        }

                    }

                    @Override
                    public void onFinished() {

                    }
                }));
    }

    public io.reactivex.Observable NewGet(String uri, String[] params, List<String> values) {
        return io.reactivex.Observable.create(emitter ->
                Http.NewGet(uri, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            LogUtil.w(TAG + "newpost-" + uri + "\n" + s);
                            emitter.onNext(s);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(e);
                        }

                    }

                    @Override
                    public void onFinished() {

                    }
                }));
    }


    /**
     * get请求
     *
     * @param uri
     * @param Host
     * @param params
     * @param values
     * @return Observable
     */
    public io.reactivex.Observable GetHttp(String uri, String Host, String[] params, List<String> values) {
        return io.reactivex.Observable.create(emitter ->
                Http.GetHttp(uri, Host, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            // Host, not uri, is what appears here, so logs from different uris on
                            // the same host look alike.
                            LogUtil.w(TAG + "newpost-" + Host + "\n" + s);
                            emitter.onNext(s);
                            emitter.onComplete();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                }));
    }

    /**
     * get请求
     *
     * @param uri
     * @param Host
     * @param params
     * @param values
     * @return Observable
     */
    public io.reactivex.Observable ZGetHttp(String uri, String Host, String[] params, List<String> values) {
        return io.reactivex.Observable.create(emitter ->
                Http.ZGetHttp(uri, Host, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            LogUtil.w(TAG + "newpost-" + Host + "\n" + s);
                            emitter.onNext(s);
                            emitter.onComplete();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                }));
    }

    /**
     * get请求
     *
     * @param action
     * @param keys
     * @param values
     * @return Observable
     */
    public io.reactivex.Observable GetHttpDG(String action, String[] keys, List<String> values) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Goes through Http.GetHttpDL with action as the first argument. There is no
                // empty-body rule; whatever text arrives is passed on.
                Http.GetHttpDL(action, keys, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        // A reply arriving after the subscriber has disposed returns here, so it
                        // is neither logged nor emitted. The other raw wrappers still log in that
                        // case.
                        if (emitter == null || emitter.isDisposed()) {
                            return;
                        }
                        // The log shows the action name, not a full address.
                        LogUtil.w("GetHttpDG--:" + action + "\n" + s);
                        emitter.onNext(s);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }

    /**
     * get请求
     *
     * @param url
     * @param action
     * @param keys
     * @param values
     * @return Observable
     */
    public io.reactivex.Observable GetHttpDG(String url, String action, String[] keys, List<String> values) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Overload that passes url ahead of action to Http.GetHttpDL. The early return on
                // disposal and the raw emission are the same as in the shorter form. The log still
                // names only action.
                Http.GetHttpDL(url, action, keys, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        if (emitter == null || emitter.isDisposed()) {
                            return;
                        }
                        LogUtil.w("GetHttpDG--:" + action + "\n" + s);
                        emitter.onNext(s);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }


    /**
     * @param PageIndex
     * @return 最新接单单子列表
     */
    public io.reactivex.Observable GetRecnetPracticeList(int PageIndex) {

        // Emits a List for page PageIndex, not raw text. The list is empty when the body is empty,
        // when RecordCount is missing or JSON-null, or when RecordCount is 0 or less. Otherwise it
        // is the list parsed through RecentAcceptList. For example, {"RecordCount":3,...} is
        // parsed, while {"RecordCount":0} yields an empty list without parsing.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<InternalPracticeBean>>() {

            @Override
            public void subscribe(ObservableEmitter<List<InternalPracticeBean>> emitter) throws Exception {
                Http.GetRecnetPracticeList(PageIndex, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        // An empty or null body skips both the login check and parsing, and goes
                        // straight to the empty list at the end.
                        if (!TextUtils.isEmpty(s)) {


                            try {
                                //判断登录状态
                                onResponse(s, emitter);

                                // Parsing continues after onResponse. If onResponse has already
                                // signalled a LoginException, the emitter drops the items emitted
                                // below, so the subscriber sees only the login error.
                                JSONObject object = new JSONObject(s);
                                if (!object.isNull("RecordCount")) {
                                    // getInt throws JSONException when RecordCount is not a
                                    // number. The catch below turns that into onError.
                                    if (object.getInt("RecordCount") > 0) {
                                        // Gson parses the full reply text again, since the
                                        // JSONObject was only used to read RecordCount.
                                        RecentAcceptList practiceList = GsonTools.changeGsonToBean(s, RecentAcceptList.class);
                                        LogUtil.w("内部订单:" + practiceList.getRecentAcceptList().size());
                                        // The item is the list held by RecentAcceptList, not the
                                        // wrapper bean.
                                        emitter.onNext(practiceList.getRecentAcceptList());
                                        emitter.onComplete();

                                    } else {
                                        emitter.onNext(new ArrayList<>());
                                        emitter.onComplete();
                                    }
                                } else {
                                    emitter.onNext(new ArrayList<>());
                                    emitter.onComplete();
                                }
                            } catch (JSONException e) {
                                // The stack trace is printed, and the same exception is then
                                // passed on so the subscriber can stop its loading state.
                                e.printStackTrace();
                                emitter.onError(e);
                            }


                        } else {
                            emitter.onNext(new ArrayList<>());
                            emitter.onComplete();
                        }


                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }


    /**
     * @param PageIndex
     * @param groupid
     * @return
     */

    public io.reactivex.Observable GetMyMemberListList(int PageIndex, String groupid) {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<InternalPracticeBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<InternalPracticeBean>> emitter) throws Exception {
                // Paging works as in GetRecnetPracticeList, but through Http.GetMyMemberList with
                // groupid and two empty strings as further arguments. There is no login check. An
                // empty body, missing RecordCount or RecordCount of 0 or less gives an empty list.
                Http.GetMyMemberList(PageIndex, groupid, "", "", new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {


                            try {
                                // catch below takes any Exception, not only JSONException, so
                                // failures while parsing or reading the list also end the stream
                                // with an error.
                                JSONObject object = new JSONObject(s);
                                if (!object.isNull("RecordCount")) {
                                    if (object.getInt("RecordCount") > 0) {
                                        MyMemberList memberList = GsonTools.changeGsonToBean(s, MyMemberList.class);
                                        // Reading the first member for the log means a RecordCount
                                        // above 0 with an empty list throws here. The broad catch
                                        // routes that to onError.
                                        LogUtil.w("我的内部代练:" + memberList.getMyMemberList().get(0).getIsRecommendedPrice());
                                        emitter.onNext(memberList.getMyMemberList());
                                        emitter.onComplete();

                                    } else {
                                        emitter.onNext(new ArrayList<>());
                                        emitter.onComplete();

                                    }
                                } else {
                                    emitter.onNext(new ArrayList<>());
                                    emitter.onComplete();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }

                        } else {
                            emitter.onNext(new ArrayList<>());
                            emitter.onComplete();

                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                        // Util.dismissLoading runs outside the guard, so whatever Util shows as
                        // loading is closed on any network failure, even when the subscriber has
                        // already disposed. On success, dismissing is left to the subscriber.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }


    /**
     * @param MemberUID
     * @return
     */

    public io.reactivex.Observable AddMember(String MemberUID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Sends MemberUID through Http.AddMember and emits the raw reply. Whether the
                // member was added is read from that reply by the subscriber.
                Http.AddMember(MemberUID, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {


                        emitter.onNext(s);
                        emitter.onComplete();


                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                        // Loading is dismissed on network failure whether or not the stream is
                        // still alive, matching the other member and order calls in this group.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable UserAcceptLevel() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Takes no arguments; Http.UserAcceptLevel builds the request itself. The raw
                // reply is emitted, and loading is dismissed on network failure.
                Http.UserAcceptLevel(new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {


                        emitter.onNext(s);
                        emitter.onComplete();


                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                        Util.dismissLoading();
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }


    /**
     * @param ODSerialNo 订单号
     * @return
     */
    public io.reactivex.Observable LevelOrderRightInfo(String ODSerialNo) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Sends ODSerialNo through Http.LevelOrderRightInfo and emits the raw reply. A
                // network failure also dismisses loading.
                Http.LevelOrderRightInfo(ODSerialNo, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {


                        emitter.onNext(s);
                        emitter.onComplete();


                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                        Util.dismissLoading();
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }


    /**
     * @param SearchTxt
     * @param GameID
     * @param Ispub
     * @return
     */
    public io.reactivex.Observable SameOrder(String SearchTxt, String GameID, int Ispub) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // SearchTxt, GameID and the int Ispub go to Http.SameOrder in that order. The
                // reply is emitted raw, and a network failure dismisses loading.
                Http.SameOrder(SearchTxt, GameID, Ispub, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        emitter.onNext(s);
                        emitter.onComplete();

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                        Util.dismissLoading();
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }


    /**
     * 订单详情
     *
     * @param ODSerialNo 订单号
     * @param IsPublish
     * @return
     */
    public io.reactivex.Observable LevelOrderDetail(String ODSerialNo, int IsPublish) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Sends ODSerialNo and IsPublish through Http.LevelOrderDetail and emits the raw
                // detail reply for the subscriber to parse. Loading is dismissed on network
                // failure.
                Http.LevelOrderDetail(ODSerialNo, IsPublish, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        emitter.onNext(s);
                        emitter.onComplete();

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                        if (emitter != null && !emitter.isDisposed()) {

                            emitter.onError(throwable);
                        }

                        Util.dismissLoading();
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 请求接单列表
     */
    public io.reactivex.Observable LevelOrderList(String PageIndex,String PageSize,String IsPub,String GameID,String ZoneID,String ServerID, String SearchStr, String Sort_Str, String Price_Str, String PubCancel, String SettleHour, int FilterType, int PGType, String Follow, String STier, String ETier, String levelType, String score1, String score2, String AcceptLevel, String OrderType, String PubRecommend , String ShowNoEnsure) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // The full form with all 23 filters; the 20-argument overload delegates here.
                // Every argument is positional, so swapping two adjacent String filters still
                // compiles but sends each value as the wrong filter. FilterType and PGType are the
                // only ints.
                Http.LevelOrderList(PageIndex,PageSize,IsPub,GameID,ZoneID,ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour, FilterType, PGType, Follow, STier, ETier,levelType,score1,score2,AcceptLevel, OrderType, PubRecommend, ShowNoEnsure, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed())
                            emitter.onError(ex);
                        // Loading is dismissed on network failure even after disposal. A
                        // successful reply leaves it to the subscriber.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

   public io.reactivex.Observable LevelOrderList(String PageIndex,String PageSize,String IsPub,String GameID,String ZoneID,String ServerID, String SearchStr, String Sort_Str, String Price_Str, String PubCancel, String SettleHour, int FilterType, int PGType, String Follow, String STier, String ETier, String PubRecommend) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // The 17-argument form. levelType, score1, score2 and AcceptLevel go as empty
                // strings, OrderType and ShowNoEnsure as "0", and PubRecommend is the caller's. It
                // calls Http.LevelOrderList directly with its own callback rather than delegating,
                // so a change to the full form's callback has to be repeated here.
                Http.LevelOrderList(PageIndex,PageSize,IsPub,GameID,ZoneID,ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour, FilterType, PGType, Follow, STier, ETier,"","","","","0", PubRecommend, "0", new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed())
                            emitter.onError(ex);
                        Util.dismissLoading();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }
                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 请求接单列表：OrderType、PubRecommend、ShowNoEnsure 取 "0"
     */
    public io.reactivex.Observable LevelOrderList(String PageIndex,String PageSize,String IsPub,String GameID,String ZoneID,String ServerID, String SearchStr, String Sort_Str, String Price_Str, String PubCancel, String SettleHour, int FilterType, int PGType, String Follow, String STier, String ETier, String levelType, String score1, String score2, String AcceptLevel) {
        // Delegating means this form shares the full form's callback, logging and loading
        // behaviour exactly.
        return LevelOrderList(PageIndex,PageSize,IsPub,GameID,ZoneID,ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour, FilterType, PGType, Follow, STier, ETier,levelType,score1,score2,AcceptLevel,"0","0","0");
    }

    /**
     * 新公告列表：ReturnCode 为 1 时发出 Result 中的公告，否则发出空列表
     */
    public io.reactivex.Observable<List<io.dcloud.H514D19D6.entity.Notice>> GetNoticeUnion(String IsApp, String GameID, String level, String advertisingSpace) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<io.dcloud.H514D19D6.entity.Notice>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<io.dcloud.H514D19D6.entity.Notice>> emitter) throws Exception {
                // The only typed wrapper in this group: the declared item is a List of Notice
                // rather than raw text. IsApp, GameID, level and advertisingSpace are passed
                // unchanged.
                Http.GetNoticeUnion(IsApp, GameID, level, advertisingSpace, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The list starts empty, so any reply that does not meet the check below
                        // still emits an empty list rather than nothing.
                        List<io.dcloud.H514D19D6.entity.Notice> notices = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt gives 0 for a missing ReturnCode, and optJSONArray gives null
                            // when Result is absent or not an array. Either case falls through to
                            // the empty list instead of an error. Example:
                            // {"ReturnCode":1,"Result":"x"} emits an empty list.
                            if (jsonObject.optInt("ReturnCode") == 1 && jsonObject.optJSONArray("Result") != null) {
                                notices = GsonTools.changeGsonToList(jsonObject.getJSONArray("Result").toString(), io.dcloud.H514D19D6.entity.Notice.class);
                            }
                        } catch (Exception e) {
                            // A parse failure ends the stream with that exception, and the return
                            // keeps the empty list from following the error.
                            if (!emitter.isDisposed())
                                emitter.onError(e);
                            return;
                        }
                        emitter.onNext(notices);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed())
                            emitter.onError(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 订单留言板列表
     */
    public io.reactivex.Observable LevelOrderMessageList(String ODSerialNo,int max,int sid) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // ODSerialNo, max and sid are passed on unchanged. The message-board reply is
                // emitted raw, and a network failure also dismisses loading.
                Http.LevelOrderMessageList(ODSerialNo,max,sid,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result2) {
                        emitter.onNext(result2);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed())
                            emitter.onError(ex);
                        Util.dismissLoading();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }
                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 添加浏览记录
     */
    public io.reactivex.Observable AddBrowse(String SerialNo) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Sends SerialNo through Http.AddBrowse and emits the raw reply. No loading is
                // dismissed on failure, unlike the order calls above.
                Http.AddBrowse(SerialNo,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result2) {
                        emitter.onNext(result2);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed())
                            emitter.onError(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }
                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 敏感词
     */
    public io.reactivex.Observable CheckStr(String Str) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<CheckStrBean>() {
            @Override
            public void subscribe(final ObservableEmitter<CheckStrBean> emitter) throws Exception {
                // Sends Str through Http.CheckStr.
                Http.CheckStr(Str,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The reply is parsed into CheckStrBean, and no return code is checked
                        // here. The subscriber decides from the bean's fields whether the text
                        // passed.
                        CheckStrBean checkStrBean = GsonTools.changeGsonToBean(result, CheckStrBean.class);
                        emitter.onNext(checkStrBean);
                        emitter.onComplete();
                    }
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed())
                            emitter.onError(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }
                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 删除浏览记录
     */
    public io.reactivex.Observable WholeDelBrowse() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Takes no arguments and emits the raw reply from Http.WholeDelBrowse.
                Http.WholeDelBrowse(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }
                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 获取配置参数
     */
    public io.reactivex.Observable GetSysParam(String SPID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Sends SPID through Http.GetSysParam and emits the raw parameter reply.
                Http.GetSysParam(SPID,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }
                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable LevelOrderCancelReason(int type) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // type is sent as its decimal text, e.g. 2 becomes "2". The raw list of cancel
                // reasons is emitted.
                Http.LevelOrderCancelReason(type+"",new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }
                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //发送短信
    public io.reactivex.Observable SendEms(final Activity activity, boolean isReg,
                                           final String phone, int UseType,
                                           int SmsStyle, String UserID2) {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Reads Result here and acts on it, instead of leaving that to the subscriber.
                // Result "1" emits the reply and completes. "-5" toasts a too-frequent message. A
                // login code opens login when an activity is given. "-99" emits "-1", completes
                // and toasts Err. Anything else toasts Err. Only "1" and "-99" emit, so the other
                // branches give the subscriber no item and no completion.
                Http.sendsms(phone, UseType, SmsStyle, UserID2, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("SendEms:" + result);
                        // Loading is dismissed before the reply is read, so it closes on every
                        // branch that follows, a JSON failure included.
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A reply without Result, or with JSON-null Result, skips every branch
                            // and emits nothing.
                            if (!jsonObject.isNull("Result")) {
                                // getString turns a numeric Result into text, so {"Result":1} and
                                // {"Result":"1"} both match here.
                                if (jsonObject.getString("Result").equals("1")) {//发送短信正常
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                } else if (jsonObject.getString("Result").equals("-5")) {
                                    // The rate-limit toast is the whole response to -5. No item is
                                    // emitted, so a subscriber waiting for an item to start a
                                    // countdown does not start one.
                                    ToastUtils.showShort("操作频繁，请稍后再进行操作！");
                                } else if (activity != null && (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue)) {//账号异常
                                    // The -5 test runs before this getInt, so a rate-limit reply
                                    // never reaches it. When activity is null, the login codes
                                    // fall through to the later branches. getInt throws for a
                                    // non-numeric Result, and the catch below only prints it.
                                    Util.ToLogin(activity, jsonObject.getInt("Result"));
                                } else if (jsonObject.getString("Result").equals("-99")) {

                                    // Subscribers receive the text "-1" instead of the reply, so
                                    // they can tell this case from success by the item alone.
                                    emitter.onNext("-1");
                                    emitter.onComplete();
                                    // The toast comes after completion and shows the server's Err
                                    // text.
                                    ToastUtils.showShort(jsonObject.getString("Err"));

                                } else {
                                    ToastUtils.showShort(jsonObject.getString("Err"));
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only printed. The stream is neither fed nor
                            // ended.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed())
                            emitter.onError(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 获取某一个订单类型的游戏列表
     */
    public io.reactivex.Observable GetShowOrderGame() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Takes no arguments and emits the raw game list from Http.GetShowOrderGame.
                Http.GetShowOrderGame(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 查询区服信息
     */
    public io.reactivex.Observable GameZoneServerList() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Fetches the zone and server data as raw text. dealZoneData reads a cached copy
                // from SPHelper under CommonCode.T_GameZoneServerLists, and nothing in this method
                // writes that cache.
                Http.GameZoneServerList(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        // Cancellation is forwarded whenever the emitter is non-null, without the
                        // disposal check used in onError.
                        if (emitter != null) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 查询区服信息
     */
    public io.reactivex.Observable GameZoneServerLists() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same raw zone and server fetch as GameZoneServerList, sent through
                // Http.GameZoneServerLists.
                Http.GameZoneServerLists(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**********************公用方法***************************/
    /**
     * 从缓存的区服信息中整理出指定游戏的区服数据
     */
    public io.reactivex.Observable dealZoneData(String GameID) {
        // Runs synchronously on the subscribing thread. It reads the cached zone list text, parses
        // it, and emits exactly one ZoneData before completing. With no cache, the ZoneData is
        // bare, without even GameID. With a cache but no entry matching GameID, it carries only
        // the parsed list and GameID.
        return io.reactivex.Observable.create(emitter -> {
            // Uses MyApplication's context, so no activity is needed. The default is "" when
            // nothing is cached, which the empty check below catches.
            String GameZone = SPHelper.getFixedString(MyApplication.getInstance(),CommonCode.T_GameZoneServerLists,"");
            // A fresh ZoneData per call, so results from earlier calls never leak into this one.
            ZoneData zoneData = new ZoneData();
                if (!TextUtils.isEmpty(GameZone)) {
                    List<GameZoneServerListBean> gameZoneServerLists = new ArrayList<>();
                    // The initial empty list is replaced at once by the parse result.
                    gameZoneServerLists = GsonTools.fromJsonArray(GameZone, GameZoneServerListBean.class);
                    zoneData.setGameZoneServerList(gameZoneServerLists);
                    zoneData.setGameID(GameID);
                    // An empty parsed list skips the search, and the ZoneData goes out with only
                    // the list and GameID.
                    if (zoneData.getGameZoneServerList().size() > 0) {
                        for (GameZoneServerListBean gameZoneServerListBean : zoneData.getGameZoneServerList()) {
                            // GameID is compared as text with the decimal form of the entry's int
                            // id, so "7" matches 7 but "07" and " 7" do not.
                            if (zoneData.getGameID().equals(String.valueOf(gameZoneServerListBean.getGameID()))) {
                                zoneData.setGameZoneServerListBean(gameZoneServerListBean);
                                // The code marks value 12 as a mobile game. Those games split
                                // further on whether PGList is present.
                                if (gameZoneServerListBean.getGameType() == 12) {//手游
                                    zoneData.getMobileGamesArea().clear();
                                    // With PGList, the area tabs become "全部" followed by each
                                    // platform type's name in list order, and zones are kept per
                                    // platform instead of in AreaBoxList. Example: entries of
                                    // PGType 1 and 2 give three tabs, with the Android list from
                                    // the first and the Apple list from the second.
                                    if (gameZoneServerListBean.getPGList() != null) {//手机网游获取PGList
                                        zoneData.setGameType(gameZoneServerListBean.getGameType());
                                        zoneData.setPgList(gameZoneServerListBean.getPGList());
                                        // "全部" is added first, so the tab at index 0 always covers
                                        // every platform and the platform tabs start at index 1.
                                        zoneData.getMobileGamesArea().add("全部");
                                        if (zoneData.getPgList() != null && zoneData.getPgList().size() > 0) {
                                            for (GameZoneServerListBean.PGListBean pgListBean : zoneData.getPgList()) {
                                                // Each platform's zone list is reordered before it
                                                // is stored, so default servers come first in both
                                                // lists.
                                                adjustmentAreaList(pgListBean.getZoneList());
                                                zoneData.getMobileGamesArea().add(pgListBean.getPGTypeName());
                                                // A PGType other than 1 or 2 still adds its tab name
                                                // above, but its zones are stored in neither
                                                // platform list.
                                                if (pgListBean.getPGType() == 1) {//安卓
                                                    zoneData.setAndroidAreaBoxList(pgListBean.getZoneList());
                                                } else if (pgListBean.getPGType() == 2) {//苹果
                                                    zoneData.setAppleAreaBoxList(pgListBean.getZoneList());
                                                }
                                            }
                                        }
                                        // The single-list fields are emptied, so a screen reading
                                        // this ZoneData for this game sees only the per-platform
                                        // lists.
                                        zoneData.getAreaBoxList().clear();
                                        zoneData.getRightList().clear();
                                    } else {//手机游戏获取ZoneList
                                        // Without PGList, a game typed 12 is recorded as type 10
                                        // and its zones are handled as one list, like the branch
                                        // for other games below.
                                        zoneData.setGameType(10);
                                        zoneData.getRightList().clear();
                                        zoneData.getMobileGamesArea().clear();
                                        zoneData.getAndroidAreaBoxList().clear();
                                        zoneData.getAppleAreaBoxList().clear();
                                        zoneData.setAreaBoxList(gameZoneServerListBean.getZoneList());
                                        adjustmentAreaList(zoneData.getAreaBoxList());
                                    }
                                } else {
                                    // Other game types do not get GameType set here. Their zone
                                    // list is used as one list, with default servers moved first.
                                    zoneData.getRightList().clear();
                                    zoneData.getMobileGamesArea().clear();
                                    zoneData.getAndroidAreaBoxList().clear();
                                    zoneData.getAppleAreaBoxList().clear();
                                    zoneData.setAreaBoxList(gameZoneServerListBean.getZoneList());
                                    adjustmentAreaList(zoneData.getAreaBoxList());
                                }
                                // The search stops at the first matching entry, and later entries
                                // with the same GameID are ignored.
                                break;
                            }
                        }
                    }
                }
            // Emitted on every path, so subscribers always get exactly one ZoneData, even when
            // nothing matched.
            emitter.onNext(zoneData);
            emitter.onComplete();
        });

    }

    /***
     * 将各区的默认服调整到服务器列表首位
     */
    public void adjustmentAreaList(List<GameZoneServerListBean.ZoneListBean> zoneList) {
        // Mutates each zone's server list in place, so the lists inside the caller's beans are
        // reordered. Example: [A, B, 默认服, C] becomes [默认服, A, B, C] when j is 2. With two such
        // servers the later one ends up first: [A, 默认服, B, 默认服] becomes [默认服, 默认服, A, B].
        for (GameZoneServerListBean.ZoneListBean zoneListBean : zoneList) {
            // The size is re-read each pass, but a move keeps the size unchanged, so the loop
            // still visits every position once.
            for (int j = 0; j < zoneListBean.getServerList().size(); j++) {
                // Only an exact match counts. A name with extra spaces or a suffix is left where
                // it is.
                if (zoneListBean.getServerList().get(j).getServerName().equals("默认服")) {//将默认服放置到第一位
                    // Moving an item to index 0 shifts the earlier items right by one. The item
                    // now at j was already checked and j+1 is untouched, so no server is skipped
                    // or checked twice.
                    zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(j));
                }
            }
        }
    }

    /**
     * 获取两排样式的布局
     */
    public io.reactivex.Observable GameDoubleRowList() {
        // Makes no request. It emits one new empty list and completes on whichever thread
        // subscribes.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList>> emitter) throws Exception {
                List<DoubleRowList> doubleRowLists = new ArrayList<>();
                emitter.onNext(doubleRowLists);
                emitter.onComplete();
            }
        });
    }

    /**
     * 创建房间
     */
    public io.reactivex.Observable CreateRoom(String Title,String RoomStatus,String SerialNo,String ZoneServerID,String GoodAtPosition,String Segment,String TeamMode,String LevelLimit,String HomeSegment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Turns the create-room reply into a room number. ReturnCode 1 with a non-empty
                // Result emits that Result. Another ReturnCode ends the stream with an Exception
                // whose message is empty and toasts the server's Message. A reply without
                // ReturnCode, or an empty body, emits an empty string.
                Http.CreateRoom(Title,RoomStatus,SerialNo,ZoneServerID,GoodAtPosition,Segment,TeamMode,LevelLimit,HomeSegment,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // roomNo stays "" unless a successful reply carries a room number.
                        String roomNo = "";
                        if(!TextUtils.isEmpty(result)){
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if(!jsonObject.isNull("ReturnCode")){
                                    // getInt throws for a non-numeric ReturnCode, and the catch
                                    // below turns that into onError if the subscriber is still
                                    // there.
                                    if(jsonObject.getInt("ReturnCode") == 1) {
                                        // isNull and the empty check together skip a missing,
                                        // JSON-null or empty Result. In that case a ReturnCode of
                                        // 1 emits nothing from this branch.
                                        if(!jsonObject.isNull("Result") && !TextUtils.isEmpty(jsonObject.getString("Result"))){
                                            roomNo = jsonObject.getString("Result");
                                            emitter.onNext(roomNo);
                                            emitter.onComplete();
                                        }
                                    }else{
                                        // The error carries an empty message, so the toast below
                                        // is the only place the server's Message reaches the user.
                                        if (emitter != null && !emitter.isDisposed())
                                            emitter.onError(new Exception(""));
                                        if(!jsonObject.isNull("ReturnCode"))
                                            ToastUtils.showShort(""+jsonObject.getString("Message"));
                                        else
                                            ToastUtils.showShort("创建房间失败");
                                    }
                                }else{
                                    // A reply with no ReturnCode is not treated as failure. The
                                    // subscriber gets an empty room number and has to check for
                                    // it.
                                    emitter.onNext("");
                                    emitter.onComplete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (!emitter.isDisposed())
                                    emitter.onError(e);
                            }
                        }else{
                            emitter.onNext("");
                            emitter.onComplete();
                        }
                        emitter.onNext(roomNo);
                        emitter.onComplete();
                    }
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed())
                            emitter.onError(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 创建房间
     */
    public io.reactivex.Observable CreateRoom(String GameID,String Title,String RoomStatus,String SerialNo,String ZoneServerID,String GoodAtPosition,String Segment,String TeamMode,String LevelLimit,String HomeSegment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same reply handling as the overload without GameID; here GameID goes first to
                // Http.CreateRoom.
                Http.CreateRoom(GameID,Title,RoomStatus,SerialNo,ZoneServerID,GoodAtPosition,Segment,TeamMode,LevelLimit,HomeSegment,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        String roomNo = "";
                        if(!TextUtils.isEmpty(result)){
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if(!jsonObject.isNull("ReturnCode")){
                                    if(jsonObject.getInt("ReturnCode") == 1) {
                                        if(!jsonObject.isNull("Result") && !TextUtils.isEmpty(jsonObject.getString("Result"))){
                                            roomNo = jsonObject.getString("Result");
                                            emitter.onNext(roomNo);
                                            emitter.onComplete();
                                        }
                                    }else{
                                        if (emitter != null && !emitter.isDisposed())
                                            emitter.onError(new Exception(""));
                                        if(!jsonObject.isNull("ReturnCode"))
                                            ToastUtils.showShort(""+jsonObject.getString("Message"));
                                        else
                                            ToastUtils.showShort("创建房间失败");
                                    }
                                }else{
                                    emitter.onNext("");
                                    emitter.onComplete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }
                        }else{
                            emitter.onNext("");
                            emitter.onComplete();
                        }
                        emitter.onNext(roomNo);
                        emitter.onComplete();
                    }
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed())
                            emitter.onError(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 房间列表
     */
    public io.reactivex.Observable<List<DoubleRowList>> GetRoomPageList(final int PageIndex, String RoomStatus, String ZoneServerID
            , String GoodAtPosition, String HomeSegment, String Segment,String TeamModeFilter,String LevelLimitFilter,String IsGoGame,String TypeFilter) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList>>() {

            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList>> emitter) throws Exception {
                // Emits one page of rooms as DoubleRowList items. The ten filters go to
                // Http.GetRoomPageList in this order, and TypeFilter is the last.
                Http.GetRoomPageList(PageIndex, RoomStatus, ZoneServerID, GoodAtPosition, HomeSegment, Segment,TeamModeFilter,LevelLimitFilter,IsGoGame,TypeFilter, new Callback.CommonCallback<String>() {

                    // The list is a field of this callback object. A new callback is built per
                    // subscription, so each request starts from its own empty list.
                    List<DoubleRowList> hotRecommendRooms=new ArrayList<>();

                    @Override
                    public void onSuccess(String result) {
                        try {
                            //data最外层是对象
                            JSONObject jsonObject = new JSONObject(result);
                            // A reply without ReturnCode skips parsing, and the finally block
                            // emits the still-empty list.
                            if (!jsonObject.isNull("ReturnCode")) {
                                int code = jsonObject.getInt("ReturnCode");
                                if (code == 1) {
                                    if (!jsonObject.isNull("Result")) {
                                        // getString on a present Result gives its text. An empty
                                        // string means no rooms and keeps the empty list; any
                                        // other text has to be a JSON array for getJSONArray to
                                        // succeed.
                                        if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                        } else {
                                            hotRecommendRooms = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result")
                                                    .toString(), DoubleRowList.class);
                                        }
                                    }
                                } else {
                                    // A code other than 1 toasts the server's Message, and the
                                    // finally block then emits the empty list, so the screen sees
                                    // no rooms rather than an error.
                                    ToastUtils.showShort(jsonObject.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        }finally {
                            // finally emits on every parse path, so success with rooms, success
                            // without rooms, a non-1 code and a reply without ReturnCode all end
                            // with one list.
                            emitter.onNext(hotRecommendRooms);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 房间列表
     */
    public io.reactivex.Observable<List<DoubleRowList>> GetRoomPageList(final String GameId,final int PageIndex, String RoomStatus, String ZoneServerID
            , String GoodAtPosition, String HomeSegment, String Segment,String TeamModeFilter,String LevelLimitFilter,String IsGoGame) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList>>() {

            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList>> emitter) throws Exception {
                // Same parsing as the overload above. Here GameId comes first and there is no
                // TypeFilter argument.
                Http.GetRoomPageList(GameId,PageIndex, RoomStatus, ZoneServerID, GoodAtPosition, HomeSegment, Segment,TeamModeFilter,LevelLimitFilter,IsGoGame, new Callback.CommonCallback<String>() {

                    List<DoubleRowList> hotRecommendRooms=new ArrayList<>();

                    @Override
                    public void onSuccess(String result) {
                        try {
                            //data外层是对象
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                int code = jsonObject.getInt("ReturnCode");
                                if (code == 1) {
                                    if (!jsonObject.isNull("Result")) {
                                        if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                        } else {
                                            hotRecommendRooms = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result")
                                                    .toString(), DoubleRowList.class);
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(jsonObject.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        }finally {
                            emitter.onNext(hotRecommendRooms);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 进入房间
     */
    public io.reactivex.Observable<BaseResponse> GoRoom(String RoomNo,String SerialNo, String GoodAtPosition
            , String HomeSegment, String Segment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<BaseResponse>() {

            @Override
            public void subscribe(final ObservableEmitter<BaseResponse> emitter) throws Exception {
                // Sends the join request and emits a BaseResponse rather than text.
                Http.GoRoom(RoomNo,SerialNo, GoodAtPosition, HomeSegment, Segment,
                        new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Starts as an empty BaseResponse. That empty bean is emitted when the
                        // reply lacks ReturnCode or Message.
                        BaseResponse baseResponse = new BaseResponse<>();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            LogUtil.w("result:" + result);
                            //data外层是对象
                            if (!jsonObject.isNull("ReturnCode")&&!jsonObject.isNull("Message")) {
                                // Gson parses the bean only when both ReturnCode and Message are
                                // present and non-null. The code is not judged here; the
                                // subscriber reads it from the bean.
                                baseResponse = GsonTools.changeGsonToBean(result,BaseResponse.class);
                                int code = jsonObject.getInt("ReturnCode");
                                if (code != 1) {
                                    int returnCode = jsonObject.getInt("ReturnCode");
                                }
                                LogUtil.w("baseResponse:" + baseResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        }finally {
                            emitter.onNext(baseResponse);
                            emitter.onComplete();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 进入房间
     */
    public io.reactivex.Observable<BaseResponse> GoRoom(String TeamModeFilter,String GameId,String RoomNo,String SerialNo, String GoodAtPosition
            , String HomeSegment, String Segment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<BaseResponse>() {

            @Override
            public void subscribe(final ObservableEmitter<BaseResponse> emitter) throws Exception {
                // Same handling as the shorter GoRoom. TeamModeFilter and GameId go ahead of
                // RoomNo in the call to Http.GoRoom.
                Http.GoRoom(TeamModeFilter,GameId,RoomNo,SerialNo, GoodAtPosition, HomeSegment, Segment,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                BaseResponse baseResponse = new BaseResponse<>();
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    LogUtil.w("result:" + result);
                                    //data外层是对象
                                    if (!jsonObject.isNull("ReturnCode")&&!jsonObject.isNull("Message")) {
                                        baseResponse = GsonTools.changeGsonToBean(result,BaseResponse.class);
                                        int code = jsonObject.getInt("ReturnCode");
                                        if (code != 1) {
                                            int returnCode = jsonObject.getInt("ReturnCode");
                                        }
                                        LogUtil.w("baseResponse:" + baseResponse);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (emitter != null) {
                                        emitter.onError(e);
                                    }
                                }finally {
                                    emitter.onNext(baseResponse);
                                    emitter.onComplete();
                                }

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(ex);
                                }

                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    /**
     * 房间成员列表
     */
    public io.reactivex.Observable<List<DoubleRowList>> GetMemberList(final String RoomNo) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList>>() {

            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList>> emitter) throws Exception {
                // Emits the members of RoomNo as DoubleRowList items, or an empty list.
                Http.GetMemberList(RoomNo, new Callback.CommonCallback<String>() {
                    List<DoubleRowList> doubleRowLists=new ArrayList<>();
                    @Override
                    public void onSuccess(String result) {
                        try {
                            //data外层是对象
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                int code = jsonObject.getInt("ReturnCode");
                                if (code == 1) {
                                    // Unlike GetRoomPageList there is no isNull check on Result.
                                    // With ReturnCode 1 and no Result, getString throws and the
                                    // catch turns that into onError.
                                    if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                    } else {
                                        doubleRowLists = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), DoubleRowList.class);
                                    }
                                } else {
                                    // A code other than 1 toasts the server's Message, and finally
                                    // then emits the empty list.
                                    ToastUtils.showShort(jsonObject.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            emitter.onNext(doubleRowLists);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 退出房间
     */
    public io.reactivex.Observable<Integer> OutRoom(String RoomNo, int UserId) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                // Emits the reply's ReturnCode as an Integer, or 0 when ReturnCode is missing or
                // JSON-null.
                Http.OutRoom(RoomNo, UserId, new org.xutils.common.Callback.CommonCallback<String>() {
                    // A field of the callback, so it keeps its 0 default until a reply sets it. A
                    // new callback per subscription means a new 0 each time.
                    int ReturnCode = 0;

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            //data外层是对象
                            if (!jsonObject.isNull("ReturnCode")) {
                                // getInt coerces numeric text, so {"ReturnCode":"1"} emits 1 as
                                // well.
                                ReturnCode = jsonObject.getInt("ReturnCode");
                                if (ReturnCode != 1) {
                                    int returnCode = jsonObject.getInt("ReturnCode");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            // Sent from finally, so a reply that never sets the code still emits
                            // 0.
                            emitter.onNext(ReturnCode);
                            emitter.onComplete();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 快速加入
     */
    public io.reactivex.Observable<String> QuicklyJoin(String TeamModeFilter,String GameId,String SerialNo, String GoodAtPosition
            , String HomeSegment, String Segment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Emits the Result text when ReturnCode is 1 and Result is non-empty, otherwise an
                // empty string. No toast is shown, so an empty item is the subscriber's only sign
                // that joining failed.
                Http.QuicklyJoin(TeamModeFilter,GameId,SerialNo, GoodAtPosition, HomeSegment, Segment,
                        new Callback.CommonCallback<String>() {
                            // A field of the callback that defaults to ""; the subscriber receives
                            // this value unless a successful reply replaces it.
                            String result = "";

                            @Override
                            public void onSuccess(String mresult) {
                                try {
                                    JSONObject jsonObject = new JSONObject(mresult);
                                    if (!jsonObject.isNull("ReturnCode")) {
                                        int code = jsonObject.getInt("ReturnCode");
                                        // A code other than 1 leaves result empty with no toast,
                                        // unlike isRoomMember, which shows Message.
                                        if (code == 1) {
                                            if (!jsonObject.isNull("Result")) {
                                                if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                                } else {
                                                    result = jsonObject.getString("Result");
                                                }
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (emitter != null) {
                                        emitter.onError(e);
                                    }
                                } finally {
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(ex);
                                }

                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    /**
     * 快速加入
     */
    public io.reactivex.Observable<String> QuicklyJoin(String SerialNo, String GoodAtPosition
            , String HomeSegment, String Segment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same rule as the overload above, without TeamModeFilter and GameId: the Result
                // text or an empty string.
                Http.QuicklyJoin(SerialNo, GoodAtPosition, HomeSegment, Segment,
                        new Callback.CommonCallback<String>() {
                            String result = "";

                            @Override
                            public void onSuccess(String mresult) {
                                try {
                                    JSONObject jsonObject = new JSONObject(mresult);
                                    if (!jsonObject.isNull("ReturnCode")) {
                                        int code = jsonObject.getInt("ReturnCode");
                                        if (code == 1) {
                                            if (!jsonObject.isNull("Result")) {
                                                if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                                } else {
                                                    result = jsonObject.getString("Result");
                                                }
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (emitter != null) {
                                        emitter.onError(e);
                                    }
                                } finally {
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(ex);
                                }

                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    /**
     * 是否满足该房间
     */
    public io.reactivex.Observable<String> IsMeetTheRoom(String SerialNo, String GoodAtPosition
            , String HomeSegment, String Segment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same rule as QuicklyJoin. The Result text is emitted when ReturnCode is 1 and
                // Result is non-empty, otherwise an empty string, with no toast.
                Http.IsMeetTheRoom(SerialNo, GoodAtPosition, HomeSegment, Segment,
                        new Callback.CommonCallback<String>() {
                            String result = "";

                            @Override
                            public void onSuccess(String mresult) {
                                try {
                                    JSONObject jsonObject = new JSONObject(mresult);
                                    if (!jsonObject.isNull("ReturnCode")) {
                                        int code = jsonObject.getInt("ReturnCode");
                                        if (code == 1) {
                                            if (!jsonObject.isNull("Result")) {
                                                if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                                } else {
                                                    result = jsonObject.getString("Result");
                                                }
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (emitter != null) {
                                        emitter.onError(e);
                                    }
                                } finally {
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(ex);
                                }

                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    /**
     * 用户是否在房间信息，判断是否在多人开黑房的接口
     */
    public io.reactivex.Observable<String> isRoomMember() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same empty-or-Result rule as QuicklyJoin, but a ReturnCode other than 1 also
                // toasts the server's Message.
                Http.isRoomMember(new Callback.CommonCallback<String>() {
                    String result = "";

                    @Override
                    public void onSuccess(String mresult) {
                        // The raw reply is logged at debug level before parsing, so it appears in
                        // logs even when parsing fails.
                        LogUtil.d("isRoomMember：" + mresult);
                        try {
                            JSONObject jsonObject = new JSONObject(mresult);
                            if (!jsonObject.isNull("ReturnCode")) {
                                int code = jsonObject.getInt("ReturnCode");
                                if (code == 1) {
                                    if (!jsonObject.isNull("Result")) {
                                        if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                        } else {
                                            result = jsonObject.getString("Result");
                                        }
                                    }
                                } else {
                                    // This toast is shown from the callback, so it appears even
                                    // when the subscriber has already disposed.
                                    ToastUtils.showShort(jsonObject.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 发送消息
     *
     * @return ReturnCode
     */
    public io.reactivex.Observable SendMsg(final Message message) {
        // Validates before any request is built. With a null message, or an empty Type, Msg,
        // Nickname or RoomNo, it returns an empty Observable, which completes at once with no item
        // and sends nothing.
        if (message != null && !TextUtils.isEmpty(message.Type) && !TextUtils.isEmpty(message.Msg) && !TextUtils.isEmpty(message.Nickname) && !TextUtils.isEmpty(message.RoomNo)) {
            // The item is the reply's ReturnCode as an Integer, not text.
            return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                    Http.SendMsg(message.RoomNo, message.Msg, message.Type, message.Nickname, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            LogUtil.d("SendMsg：" + result);
                            // Stays 0 when the reply has no ReturnCode, so 0 means either no code
                            // or a server code of 0.
                            int ReturnCode = 0;
                            try {
                                JSONObject object = new JSONObject(result);
                                if (!object.isNull("ReturnCode")) {
                                    ReturnCode = object.getInt("ReturnCode");
                                    // Only a code other than 1 shows a toast; success is silent
                                    // and left to the subscriber.
                                    if (object.getInt("ReturnCode") != 1) {
                                        ToastUtils.showShort(object.getString("Message"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (emitter != null) {
                                    emitter.onError(e);
                                }
                            } finally {
                                emitter.onNext(ReturnCode);
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            if (emitter != null && !emitter.isDisposed()) {
                                emitter.onError(ex);
                            }
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            if (emitter != null && !emitter.isDisposed()) {
                                emitter.onError(cex);
                            }
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            });
        } else {
            // Subscribers must treat plain completion without an item as a message that was not
            // sent.
            return io.reactivex.Observable.empty();
        }

    }

    /**
     * 获取房间消息记录
     *
     * @param RoomNo
     * @param SendDate
     * @return List<MessageList>
     */
    public Flowable GetMsgListNew(final String RoomNo, final long SendDate) {
        // A Flowable, unlike the other methods. An empty RoomNo returns Flowable.empty, which
        // completes without a request. SendDate is passed on as given, and
        // BackpressureStrategy.LATEST keeps only the newest list if the subscriber lags.
        return TextUtils.isEmpty(RoomNo) ? Flowable.<List<MessageList>>empty() : Flowable.create(new FlowableOnSubscribe<List<MessageList>>() {
            @Override
            public void subscribe(final FlowableEmitter<List<MessageList>> emitter) throws Exception {
                Http.GetMsgListNew(RoomNo, SendDate, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // requested() is the subscriber's outstanding demand. At 0 the reply is
                        // not parsed or emitted, and the stream is not ended either.
                        if (emitter.requested() != 0) {
                            LogUtil.d("GetMsgList：" + result);
                            List<MessageList> list = new ArrayList<>();
                            try {
                                JSONObject object = new JSONObject(result);
                                if (!object.isNull("ReturnCode")) {
                                    if (object.getInt("ReturnCode") == 1) {
                                        // getString throws when Result is missing, and the catch
                                        // then signals the error. An empty Result keeps the empty
                                        // list.
                                        if (!TextUtils.isEmpty(object.getString("Result"))) {
                                            list = GsonTools.fromJsonArray(object.getJSONArray("Result").toString(), MessageList.class);
                                        }
                                    } else {
                                        ToastUtils.showShort(object.getString("Message"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (emitter != null) {
                                    emitter.onError(e);
                                }
                            } finally {
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The Flowable emitter reports disposal through isCancelled, the
                        // counterpart of isDisposed on the Observable emitters.
                        if (emitter != null && !emitter.isCancelled()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isCancelled()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * 获取房间信息
     *
     * @param RoomNo
     */
    public io.reactivex.Observable GetRoomInfo(final String RoomNo) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList>> emitter) throws Exception {
                // Parses Result into DoubleRowList items for RoomNo. With a code other than 1 it
                // toasts Message, and finally emits the empty list.
                Http.GetRoomInfo(RoomNo, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        List<DoubleRowList> list = new ArrayList<>();
                        try {
                            JSONObject object = new JSONObject(result);
                            if (!object.isNull("ReturnCode")) {
                                if (object.getInt("ReturnCode") == 1) {
                                    if (!TextUtils.isEmpty(object.getString("Result"))) {
                                        list = GsonTools.fromJsonArray(object.getJSONArray("Result").toString(), DoubleRowList.class);
                                    }
                                } else {
                                    ToastUtils.showShort(object.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 更新房间信息
     *
     * @param RoomNo
     */
    public io.reactivex.Observable UptRoom(final String RoomNo, final String title, final String Segment, final String TeamMode, final String LevelLimit) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                // Sends the new title, Segment, TeamMode and LevelLimit for RoomNo and emits
                // ReturnCode, or 0 when it is missing.
                Http.UptRoom(RoomNo, title, Segment, TeamMode, LevelLimit, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("SendMsg：" + result);
                        int ReturnCode = 0;
                        try {
                            JSONObject object = new JSONObject(result);
                            if (!object.isNull("ReturnCode")) {
                                ReturnCode = object.getInt("ReturnCode");
                                // Only the failure branch has an effect here: a code other than 1
                                // toasts the server's Message.
                                if (object.getInt("ReturnCode") == 1) {
                                    ReturnCode = object.getInt("ReturnCode");
                                } else {
                                    ToastUtils.showShort(object.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            emitter.onNext(ReturnCode);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * @param SerialNo
     * @return ReturnCode
     */
    public io.reactivex.Observable IsRanking(final String SerialNo) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                // Sends SerialNo and emits ReturnCode, 0 when absent. A code other than 1 also
                // toasts the server's Message.
                Http.IsRanking(SerialNo, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("SendMsg：" + result);
                        int ReturnCode = 0;
                        try {
                            JSONObject object = new JSONObject(result);
                            if (!object.isNull("ReturnCode")) {
                                ReturnCode = object.getInt("ReturnCode");
                                if (object.getInt("ReturnCode") == 1) {
                                    ReturnCode = object.getInt("ReturnCode");
                                } else {
                                    ToastUtils.showShort(object.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            emitter.onNext(ReturnCode);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 图片base64上传
     *
     * @return String
     */
    @Deprecated
    public io.reactivex.Observable ImgBase64Upload(final String base64) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Sends the base64 text through Http.ImgBase64Upload and emits the raw reply.
                // ImgBase64Uploadnew and ImgBase64Uploads have the same shape and go through their
                // own Http methods.
                Http.ImgBase64Upload(base64, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable ImgBase64Uploadnew(final String base64) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same raw upload wrapper as ImgBase64Upload, sent through
                // Http.ImgBase64Uploadnew.
                Http.ImgBase64Uploadnew(base64, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable addidcard(final String base64, final String realName,
                                             final String idCard, final String verifyCode,
                                             final String userId, final String gameId,
                                             final String applySource,
                                             final String birthDay, final String address,
                                             final String action, final String sex) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // All eleven values go to Http.addidcard in this order, and the raw reply is
                // emitted unread. Nothing here checks the name, id number or code; any check
                // happens in Http or on the server.
                Http.addidcard(base64, realName, idCard, verifyCode, userId, gameId, applySource, birthDay,
                        address, action, sex, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                emitter.onNext(result);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    /**
     * 图片base64上传
     *
     * @return String
     */
    public io.reactivex.Observable ImgBase64Uploads(final String base64) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same raw upload wrapper as ImgBase64Upload, sent through Http.ImgBase64Uploads.
                Http.ImgBase64Uploads(base64, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 极验提交数据
     *
     * @return String
     */
    public io.reactivex.Observable GeetestSubmitToken(final ArrayList<Integer> integers, final String SerialNo, final String UserID, final String ID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Forwards the integer list together with SerialNo, UserID and ID, and emits the
                // raw reply. The same list instance is passed on every subscription.
                Http.GeetestSubmitToken(integers, SerialNo, UserID, ID, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 极验提交数据
     *
     * @return String
     */
    public io.reactivex.Observable GeetestSubmit(final ArrayList<Integer> integers, final String UserID, final String ID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same as GeetestSubmitToken without SerialNo: the list, UserID and ID go on, and
                // the raw reply comes back.
                Http.GeetestSubmit(integers, UserID, ID, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * @return String
     */
    public io.reactivex.Observable SwitchApp(final String code) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Sends code through Http.SwitchApp and emits the raw reply for the subscriber to
                // act on.
                Http.SwitchApp(code, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 芝麻实名认证
     *
     * @return String
     */
    public io.reactivex.Observable ZhimaCustomerCertificationInitialize(final String Name, final String IDCard) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Sends Name and IDCard and emits the raw reply. Reading the verification outcome
                // from it is left to the subscriber.
                Http.ZhimaCustomerCertificationInitialize(Name, IDCard, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 唤起芝麻实名认证
     *
     * @return String
     */
    public io.reactivex.Observable ZhimaCustomerCertificationCertify(final String No, final String SerialNo, final String route) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Sends No, SerialNo and route in that order and emits the raw reply.
                Http.ZhimaCustomerCertificationCertify(No, SerialNo, route, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 查询身份证状态
     * @return String
     */
    public io.reactivex.Observable GetIDCardStatus(final String No) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Sends No and emits the raw status reply unparsed.
                Http.GetIDCardStatus(No, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 查询身份证状态
     * @return String
     */
    public io.reactivex.Observable GetIDCardStatus1() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same status query as GetIDCardStatus but with no argument; Http.GetIDCardStatus1
                // supplies whatever it needs.
                Http.GetIDCardStatus1(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * 认证查询
     * @return String
     */
    public io.reactivex.Observable CertificationQuery() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Takes no arguments and emits the raw certification reply.
                Http.CertificationQuery(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //预计完成时间
    public io.reactivex.Observable EstimatedTime() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The emitter is named e here. Its behaviour matches the other raw wrappers: the
                // reply as text, then completion.
                Http.EstimatedTime(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //首页最近搜索
    public io.reactivex.Observable GetListKeywordStatus() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter1) throws Exception {
                // Takes no arguments and emits the raw keyword reply from
                // Http.GetListKeywordStatus.
                Http.GetListKeywordStatus(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter1.onNext(result);
                        emitter1.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter1 != null && !emitter1.isDisposed()) {
                            emitter1.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter1 != null && !emitter1.isDisposed()) {
                            emitter1.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable Invitation(String IsPublish) {
            return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter1) throws Exception {
                    // Sends IsPublish through Http.Invitation and emits the raw reply.
                    Http.Invitation(IsPublish,new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            emitter1.onNext(result);
                            emitter1.onComplete();
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            if (emitter1 != null && !emitter1.isDisposed()) {
                                emitter1.onError(ex);
                            }
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            if (emitter1 != null && !emitter1.isDisposed()) {
                                emitter1.onError(cex);
                            }
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            });
    }

    public io.reactivex.Observable InsertInvite(String IsPublish) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter1) throws Exception {
                // Sends IsPublish through Http.InsertInvite and emits the raw reply.
                Http.InsertInvite(IsPublish,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter1.onNext(result);
                        emitter1.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter1 != null && !emitter1.isDisposed()) {
                            emitter1.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter1 != null && !emitter1.isDisposed()) {
                            emitter1.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //新增工单
    public io.reactivex.Observable ChoosePubTicketNew(String GroomAge, String Weight, String StartCityStr, String EndCityStr, String ServiceDateTime, String UseCategory, String FeederInfo, String Remark, String IsQuick) {
        return io.reactivex.Observable.create(emitter -> {
            // Sends the nine fields in order and decides the outcome here. A reply with success
            // true emits its text with quotes removed. Otherwise it is parsed into
            // NormalResultBean: ReturnCode 1 emits the bean's Result, and other codes end with an
            // error whose type and content depend on the code.
            Http.ChoosePubTicketNew(GroomAge, Weight, StartCityStr, EndCityStr, ServiceDateTime, UseCategory, FeederInfo, Remark, IsQuick, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The reply is parsed twice for this test. A reply without a success key, or
                    // with success false, goes on to the NormalResultBean path.
                    if (GsonTools.toJsonObject(result).containsKey("success") && GsonTools.toJsonObject(result).getBoolean("success")){
                        // Every double quote is removed, not only the outer ones, so
                        // {"success":true} becomes {success:true}.
                        emitter.onNext(result.replace("\"",""));
                        emitter.onComplete();
                        return;
                    }
                    NormalResultBean bean = GsonTools.changeGsonToBean(result,NormalResultBean.class);
                    // A reply that does not parse into a bean returns here with no item and no
                    // completion.
                    if(bean ==null){
                        return;
                    }
                    // Codes other than 1 become errors that subscribers tell apart by type and
                    // content. LOGIN_BE_ERROR, SOS_MAX_ERROR_IS_SURE and UN_SOS_ERROR give a
                    // LoginException carrying the code. NO_SOS_ERROR and SOS_MAX_ERROR give a
                    // plain Exception whose message is the code as text. Any other code gives a
                    // plain Exception with the server's Message.
                    if (bean.getReturnCode() != 1 ) {
                        if (bean.getReturnCode() == CommonCode.LOGIN_BE_ERROR){
                            emitter.onError(new LoginException(bean.getReturnCode()));
                        }else if (bean.getReturnCode() == CommonCode.NO_SOS_ERROR){
                            // String.valueOf gives the decimal code, so a code of 7 would give the
                            // message "7". Subscribers can compare that message with the
                            // constant's text.
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR_IS_SURE){
                            emitter.onError(new LoginException(CommonCode.SOS_MAX_ERROR_IS_SURE));
                        }else if (bean.getReturnCode() == CommonCode.UN_SOS_ERROR){
                            emitter.onError(new LoginException(CommonCode.UN_SOS_ERROR));
                        }else
                        {
                            emitter.onError(new Exception(bean.getMessage()));
                        }
                        return;
                    }
                    // Code 1 emits the bean's Result, not the reply text, so the item type depends
                    // on what Result holds.
                    emitter.onNext(bean.getResult());
                    emitter.onComplete();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(ex);
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(cex);
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        });
    }

    //新增工单
    public io.reactivex.Observable ChoosePubTicketNew5(String GroomAge, String Weight, String StartCityStr, String EndCityStr, String ServiceDateTime, String UseCategory, String FeederInfo, String Remark, String IsQuick) {
        return io.reactivex.Observable.create(emitter -> {
            // Same handling as ChoosePubTicketNew, sent through Http.ChoosePubTicketNew5 with the
            // same nine fields in the same order.
            Http.ChoosePubTicketNew5(GroomAge, Weight, StartCityStr, EndCityStr, ServiceDateTime, UseCategory, FeederInfo, Remark, IsQuick, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (GsonTools.toJsonObject(result).containsKey("success") && GsonTools.toJsonObject(result).getBoolean("success")){
                        emitter.onNext(result.replace("\"",""));
                        emitter.onComplete();
                        return;
                    }
                    NormalResultBean bean = GsonTools.changeGsonToBean(result,NormalResultBean.class);
                    if(bean ==null){
                        return;
                    }
                    if (bean.getReturnCode() != 1 ) {
                        if (bean.getReturnCode() == CommonCode.LOGIN_BE_ERROR){
                            emitter.onError(new LoginException(bean.getReturnCode()));
                        }else if (bean.getReturnCode() == CommonCode.NO_SOS_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR_IS_SURE){
                            emitter.onError(new LoginException(CommonCode.SOS_MAX_ERROR_IS_SURE));
                        }else if (bean.getReturnCode() == CommonCode.UN_SOS_ERROR){
                            emitter.onError(new LoginException(CommonCode.UN_SOS_ERROR));
                        }else
                        {
                            emitter.onError(new Exception(bean.getMessage()));
                        }
                        return;
                    }
                    emitter.onNext(bean.getResult());
                    emitter.onComplete();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(ex);
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(cex);
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        });
    }

    //选择发单优惠券，发出服务器原始回复
    public io.reactivex.Observable ChoosePubTicket(String GameID, String IsInGoodprice, String Price, String TicketID, String IsPub) {
        // The callback handling is in EmitterCallback, which receives this instance and the
        // emitter, instead of an inline callback.
        return io.reactivex.Observable.create(emitter -> Http.ChoosePubTicket(GameID, IsInGoodprice, Price, TicketID, IsPub, new EmitterCallback(this, emitter)));
    }

    //聊天入住
    public io.reactivex.Observable ChoosePubTicketChat(String GroomAge, String GroomCount, String StartCityStr, String EndCityStr, String ServiceDateTime, String UseCategory, String FeederInfo, String Remark) {
        return io.reactivex.Observable.create(emitter -> {
            // Same outcome rules as ChoosePubTicketNew: a success-flag shortcut, then
            // NormalResultBean codes. The request carries GroomCount where the other form has
            // Weight, and has no IsQuick.
            Http.ChoosePubTicketChat(GroomAge, GroomCount, StartCityStr, EndCityStr, ServiceDateTime, UseCategory, FeederInfo, Remark, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (GsonTools.toJsonObject(result).containsKey("success") && GsonTools.toJsonObject(result).getBoolean("success")){
                        emitter.onNext(result.replace("\"",""));
                        emitter.onComplete();
                        return;
                    }
                    NormalResultBean bean = GsonTools.changeGsonToBean(result,NormalResultBean.class);
                    if(bean ==null){
                        return;
                    }
                    if (bean.getReturnCode() != 1 ) {
                        if (bean.getReturnCode() == CommonCode.LOGIN_BE_ERROR){
                            emitter.onError(new LoginException(bean.getReturnCode()));
                        }else if (bean.getReturnCode() == CommonCode.NO_SOS_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR_IS_SURE){
                            emitter.onError(new LoginException(CommonCode.SOS_MAX_ERROR_IS_SURE));
                        }else if (bean.getReturnCode() == CommonCode.UN_SOS_ERROR){
                            emitter.onError(new LoginException(CommonCode.UN_SOS_ERROR));
                        }else
                        {
                            emitter.onError(new Exception(bean.getMessage()));
                        }
                        return;
                    }
                    emitter.onNext(bean.getResult());
                    emitter.onComplete();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(ex);
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(cex);
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        });
    }

    //可选热毛
    public io.reactivex.Observable Ticket() {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Takes no arguments and emits the raw reply from Http.Ticket.
                Http.Ticket(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //分页获取历史热毛
    public io.reactivex.Observable HistoryTicket(int pageIndex, int pageSize) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<CouponBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CouponBean>> emitter) throws Exception {
                // Emits one page of history as a list. ReturnCode 1 emits the bean's Result.
                // LOGIN_BE_ERROR ends with a LoginException. Any other code, or a reply that did
                // not parse, ends with an Exception carrying the server's Message, or an empty
                // message when the bean is null.
                Http.HistoryTicket(pageIndex, pageSize, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Gson parses the whole reply. A null bean skips the first two branches
                        // and reaches the last one.
                        HisCouponBean bean = GsonTools.changeGsonToBean(result, HisCouponBean.class);
                        if (bean != null && bean.getReturnCode() == 1) {
                            emitter.onNext(bean.getResult());
                            emitter.onComplete();
                        }else if(bean != null && bean.getReturnCode() == CommonCode.LOGIN_BE_ERROR){
                            if (emitter != null){
                                emitter.onError(new LoginException(CommonCode.LOGIN_BE_ERROR));
                            }
                        }else {
                            if (emitter != null){
                                // This is the only branch where the bean can be null, and a null
                                // bean gives an empty error message.
                                emitter.onError(new Exception(bean == null ? "" : bean.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }

    //正在抢的热毛
    public io.reactivex.Observable ChooseAcceptTicket(String SerialNo) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Sends SerialNo through Http.ChooseAcceptTicket and emits the raw reply.
                Http.ChooseAcceptTicket(SerialNo, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //发票信息
    public io.reactivex.Observable InvoiceImg() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Takes no arguments and emits the raw invoice reply.
                Http.InvoiceImg(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //广告
    public io.reactivex.Observable Sider() {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Logs the reply, then emits it raw.
                Http.Sider(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("result;"+result);
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //新广告
    public io.reactivex.Observable Sider1() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Same as Sider, but through Http.Sider1; the reply is logged and emitted raw.
                Http.Sider1(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("result;" + result);
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable EnterPage() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Logs the reply, then emits it raw. Choosing a page from it is left to the
                // subscriber.
                Http.EnterPage(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("判断用户类型 选择进入页面:"+result);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable StartPage() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Takes no arguments and emits the raw reply from Http.StartPage.
                Http.StartPage(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable UserOnline()   {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Takes no arguments and emits the raw reply from Http.UserOnline.
                Http.UserOnline(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable MailList(String CreateUserID, final int pageSize, final int pageIndex) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // pageSize comes before pageIndex, both here and in the Http call. HistoryTicket
                // takes them the other way round.
                Http.MailList(CreateUserID, pageSize, pageIndex, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable UnReadCount() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Takes no arguments and emits the raw unread-count reply; reading the number from
                // it is left to the subscriber.
                Http.UnReadCount(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });}

    public io.reactivex.Observable ClearUnReadCount() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Takes no arguments and emits the raw reply from Http.ClearUnReadCount.
                Http.ClearUnReadCount(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });}

    public io.reactivex.Observable ClearUnReadCountSN(String SN) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Same as ClearUnReadCount but scoped by SN, which is passed through unchanged.
                Http.ClearUnReadCountSN(SN, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });}

    public io.reactivex.Observable OrderMsgList() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Takes no arguments and emits the raw message list reply.
                Http.OrderMsgList(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }



                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //手动推送
    public io.reactivex.Observable PushMsg(String Title, String Content, String Para) {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Sends Title, Content and Para in that order and emits the raw reply.
                Http.PushMsg(Title, Content, Para, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }



                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取自动结算时间
    public io.reactivex.Observable GetAutoSettleHour(String GameID, String PType) {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Sends GameID and PType and emits the raw reply, from which the subscriber reads
                // the hours.
                Http.GetAutoSettleHour(GameID, PType, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable LevelOrderCheck(String ODSerialNo, String Stamp) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Sends ODSerialNo and Stamp and emits the raw check reply.
                Http.LevelOrderCheck(ODSerialNo, Stamp, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取钱包列表
    public io.reactivex.Observable GetMallInfo() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<MaliInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<MaliInfoBean> e) throws Exception {
                // Emits a MaliInfoBean rather than text, with rules applied here.
                Http.GetMallInfo( new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w(result);
                        // The raw reply is stored under Json_WalletImgUrl before it is parsed, so
                        // every reply overwrites the cache, error replies included.
                        SPHelper.putFixedString(MyApplication.getContext(), "Json_WalletImgUrl", result);
                        MaliInfoBean data = GsonTools.changeGsonToBean(result, MaliInfoBean.class);
                        // A LOGIN_OUT reply ends the stream with a LoginException that carries
                        // LOGIN_Be_verdue, not LOGIN_OUT, so subscribers see the overdue code for
                        // both cases.
                        if (data.getReturnCode() == CommonCode.LOGIN_OUT) {
                            e.onError(new LoginException(CommonCode.LOGIN_Be_verdue));
                        } else {
                            if (data.getReturnCode() == 1) {
                                e.onNext(data);
                                e.onComplete();
                            } else {
                                // Any other code toasts the server's Message and completes with no
                                // item. The subscriber sees completion only, with no error.
                                ToastUtils.showShort(data.getMessage());
                                e.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //商城跳转
    public io.reactivex.Observable GoMall(int MallID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Sends MallID and logs and emits the raw reply for the subscriber to follow.
                Http.GoMall(MallID, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w(result);
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取AD信息
    public io.reactivex.Observable GetMallAD(int AdvertisingSpace) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<MaliAdBean>() {
            @Override
            public void subscribe(ObservableEmitter<MaliAdBean> e) throws Exception {
                // Parses the reply into MaliAdBean and emits it only when ReturnCode is 1. Other
                // codes end quietly, with no toast and no error.
                Http.GetMallAD(AdvertisingSpace, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w(result);
                        MaliAdBean data = GsonTools.changeGsonToBean(result, MaliAdBean.class);
                        if (data.getReturnCode() == 1) {
                            e.onNext(data);
                        }
                        // onComplete is sent on both branches, so a subscriber always sees the
                        // stream end after at most one item.
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取游戏
    public io.reactivex.Observable GetGameList(int MallID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<GameListBean>() {
            @Override
            public void subscribe(ObservableEmitter<GameListBean> e) throws Exception {
                // Same shape as GetMallAD. The GameListBean is emitted only for ReturnCode 1, and
                // completion follows either way.
                Http.GetGameList(MallID, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w(result);
                        GameListBean data = GsonTools.changeGsonToBean(result, GameListBean.class);
                        if (data.getReturnCode() == 1) {
                            e.onNext(data);
                        }
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取游戏或者商城产品列表
    public io.reactivex.Observable GetProductPageList(int pageIndex,
                                                             int pageSize,
                                                             int CategoryID,
                                                             String BrandID,
                                                             String ExternalSource,
                                                             String SpuID,
                                                             String SearchInfo,
                                                             String OrderType,
                                                             String IsCollection,
                                                             int UserID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ShopBean>() {
            @Override
            public void subscribe(ObservableEmitter<ShopBean> e) throws Exception {
                // All ten filters go to Http.GetProductPageList in this order. pageIndex,
                // pageSize, CategoryID and UserID are ints, and BrandID, SpuID and the other
                // filters are strings.
                Http.GetProductPageList(pageIndex,
                        pageSize,
                        CategoryID,
                        BrandID,
                        ExternalSource,
                        SpuID,
                        SearchInfo,
                        OrderType,
                        IsCollection,
                        UserID,
                        new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("onSuccess:" + result);
                        // Gson parses the whole reply into ShopBean before the code check below.
                        ShopBean data = GsonTools.changeGsonToBean(result, ShopBean.class);
                        // A return code other than 1 shows the server message as a toast before
                        // signalling no data as an error, on which the list screen stops its
                        // spinner. That toast is the only place the message reaches the user.
                        if (data.getReturnCode() == 1) {
                            e.onNext(data);
                        }else{
                            ToastUtils.showShort(data.getMessage());
                            e.onError(new Exception(data.getMessage()));
                        }
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取商城Spu产品列表
    public io.reactivex.Observable GetMallProductSpu(int CategoryID,
                                                             String BrandID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<MallProSpuBean.ResultBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MallProSpuBean.ResultBean>> e) throws Exception {
                // Emits the Result list when ReturnCode is 1 and the list is non-empty.
                Http.GetMallProductSpu( CategoryID,BrandID,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                MallProSpuBean data = GsonTools.changeGsonToBean(result, MallProSpuBean.class);
                                if (data.getReturnCode() == 1) {
                                    if(data.getResult()!=null&&data.getResult().size()>0){
                                        e.onNext(data.getResult());
                                    }else{
                                        if(e==null)
                                            return;
                                        e.onNext(null);
                                    }
                                }else{
                                    // A code other than 1 toasts the server's Message before
                                    // emitting.
                                    ToastUtils.showShort(data.getMessage());
                                    e.onNext(null);
                                }
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //获取订单列表
    public io.reactivex.Observable GetOrderPageList(int pageIndex,
                                                             int pageSize,
                                                             String Title) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ShopOrderListBean>() {
            @Override
            public void subscribe(ObservableEmitter<ShopOrderListBean> e) throws Exception {
                // Code 1 emits the whole ShopOrderListBean, not only its list. Other codes toast
                // the server's Message first.
                Http.GetOrderPageList(pageIndex,
                        pageSize,
                        Title,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                ShopOrderListBean data = GsonTools.changeGsonToBean(result, ShopOrderListBean.class);
                                if (data.getReturnCode() == 1) {
                                    e.onNext(data);
                                }else{
                                    ToastUtils.showShort(data.getMessage());
                                    e.onNext(null);
                                }
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //获取购买商品的详情
    public io.reactivex.Observable GetOrderCodeProductSkuInfo(int CategoryID,
                                                                int ProductSkuID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ShopDetailBean.ResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<ShopDetailBean.ResultBean> e) throws Exception {
                // Counterpart of GetProductSkuInfo for products fetched through
                // Http.GetOrderCodeProductSkuInfo. Only the first Result entry is used, and a code
                // other than 1 toasts the server's Message.
                Http.GetOrderCodeProductSkuInfo(CategoryID,ProductSkuID,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                ShopDetailBean data = GsonTools.changeGsonToBean(result, ShopDetailBean.class);
                                if (data.getReturnCode() == 1) {
                                    if(data.getResult()!=null&&data.getResult().size()>0){
                                        e.onNext(data.getResult().get(0));
                                    }else{
                                        e.onNext(null);
                                    }
                                }else{
                                    ToastUtils.showShort(data.getMessage());
                                    e.onNext(null);
                                }
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //产品分享记录
    public io.reactivex.Observable ProductShareRecord(int ProductSkuID,
                                                                   int CategoryID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // ProductSkuID comes first here, while GenerateProductShareUrl takes CategoryID
                // first. Both are ints, so a swap compiles silently.
                Http.ProductShareRecord(ProductSkuID,CategoryID,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                e.onNext(result);
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //生成产品分享链接
    public io.reactivex.Observable GenerateProductShareUrl(int CategoryID,
                                                                  int ProductSkuID,
                                                                  String Title,
                                                                  int ShareType) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // CategoryID, ProductSkuID, Title and ShareType go in that order, and the raw
                // reply carrying the link is emitted.
                Http.GenerateProductShareUrl(CategoryID,ProductSkuID,Title,ShareType,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                e.onNext(result);
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //获取订单详情
    public io.reactivex.Observable GetOrderInfo(String OrderCode) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<MyShopDeatilsBean.ResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<MyShopDeatilsBean.ResultBean> e) throws Exception {
                // No ReturnCode is checked. When the parsed Result has entries, the first one is
                // used.
                Http.GetOrderInfo(OrderCode,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                // An empty reply skips Gson altogether.
                                if(!TextUtils.isEmpty(result)) {
                                    MyShopDeatilsBean data = GsonTools.changeGsonToBean(result, MyShopDeatilsBean.class);
                                    if (data.getResult() != null && data.getResult().size() > 0) {
                                        e.onNext(data.getResult().get(0));
                                    } else {
                                        e.onNext(null);
                                    }
                                }else{
                                    e.onNext(null);
                                }
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //获取订单详情中的销售账户方信息
    public io.reactivex.Observable GetOrderAccountInfo(String OrderCode) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ShopAccount.ResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<ShopAccount.ResultBean> e) throws Exception {
                // Same rule as GetOrderInfo: no code check, and the first Result entry of
                // ShopAccount is used.
                Http.GetOrderAccountInfo(OrderCode,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                if(!TextUtils.isEmpty(result)) {
                                    ShopAccount data = GsonTools.changeGsonToBean(result, ShopAccount.class);
                                    if (data.getResult() != null && data.getResult().size() > 0) {
                                        e.onNext(data.getResult().get(0));
                                    } else {
                                        e.onNext(null);
                                    }
                                }else{
                                    e.onNext(null);
                                }
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //商城首页推荐产品
    public io.reactivex.Observable GetRecommendProduct(int CategoryID,int Type) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<ShopRecommendBean.ResultBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ShopRecommendBean.ResultBean>> e) throws Exception {
                // Emits the whole Result list, not only the first entry, and checks no code.
                Http.GetRecommendProduct(CategoryID,Type,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                if(!TextUtils.isEmpty(result)) {
                                    ShopRecommendBean data = GsonTools.changeGsonToBean(result, ShopRecommendBean.class);
                                    if (data.getResult() != null && data.getResult().size() > 0) {
                                        e.onNext(data.getResult());
                                    } else {
                                        e.onNext(null);
                                    }
                                }else{
                                    e.onNext(null);
                                }
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //根据订单号删除订单信息
    public io.reactivex.Observable DelOrderByOrderCode(String OrderCode) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Sends OrderCode and logs and emits the raw reply.
                Http.DelOrderByOrderCode(OrderCode,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                e.onNext(result);
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    public io.reactivex.Observable<String> OrderPay(int ProductID, String ProductSkuSpec, final String PayPass, String CollectUserID, String version) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // PayPass is passed to Http.OrderPay. Only the reply is logged here, never the
                // arguments.
                Http.OrderPay(ProductID, ProductSkuSpec, PayPass, CollectUserID, version, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("onSuccess:"+result);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<String> GetProductSkuSpec(int ProductSkuID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Sends ProductSkuID and logs and emits the raw spec reply.
                Http.GetProductSkuSpec(ProductSkuID, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("onSuccess:"+result);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<String> GetProductSkuSpecValue(int ProductSkuID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same as GetProductSkuSpec, through Http.GetProductSkuSpecValue.
                Http.GetProductSkuSpecValue(ProductSkuID, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("onSuccess:"+result);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<String> GetUserInfoList() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Takes no arguments and emits the raw reply without logging it.
                Http.GetUserInfoList(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<String> AuthIDCard(String RealName, String IDCard, String Positive, int channel, String GameID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // channel is the only int argument. RealName, IDCard, Positive and GameID go as
                // given, and the raw reply comes back.
                Http.AuthIDCard(RealName, IDCard, Positive, channel, GameID, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<String> GetBrowseBySerialNos(String gson,int index, int size) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // gson is a ready JSON string passed on as is, with index and size for paging. The
                // reply is logged and emitted raw.
                Http.GetBrowseBySerialNos(gson, index, size, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("result:"+result);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<String> SetUserStatus(int Status) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Sends the int Status and emits the raw reply.
                Http.SetUserStatus(Status, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /***
     * 余额页广告页数据
     */
    public io.reactivex.Observable<WalletBean> getWalletAdvertisement() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<WalletBean>() {
            @Override
            public void subscribe(final ObservableEmitter<WalletBean> emitter) throws Exception {
                // Parses into WalletBean with no code check.
                Http.getWalletAdvertisement(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("result2:"+result);
                        // A null or empty reply emits nothing, and the stream is not ended either.
                        if(result!=null && !result.equals("")){
                            WalletBean changeGsonToBean = GsonTools.changeGsonToBean(result, WalletBean.class);
                            emitter.onNext(changeGsonToBean);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<List<DoubleRowBean>> GetRoomInfo2(String RoomNo, String OperationType) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowBean>> emitter) throws Exception {
                // Like GetRoomInfo, but with an OperationType and DoubleRowBean items. A code
                // other than 1 toasts Message, and finally emits the empty list.
                Http.GetRoomInfo2(RoomNo, OperationType, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        List<DoubleRowBean> list = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                int returnCode = jsonObject.getInt("ReturnCode");
                                if (returnCode == 1) {
                                    if (!TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                        list = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), DoubleRowBean.class);
                                    }
                                } else {
                                    ToastUtils.showShort(jsonObject.getString("Message"));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }

                        } finally {
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<Integer> OutRoom2(final String RoomNo, String UserID, String Position, final int tag) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                // Emits ReturnCode, or 0 when missing. On code 1 a success toast is shown unless
                // tag is 10; tag is used for nothing else.
                Http.outRoom2(RoomNo, UserID, Position, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        int returnCode = 0;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                 returnCode= jsonObject.getInt("ReturnCode");
                                if (jsonObject.getInt("ReturnCode") == 1) {
                                    // Example: tag 10 with code 1 emits 1 silently, while tag 0
                                    // with code 1 toasts and emits 1.
                                    if (tag != 10) {
                                        ToastUtils.showShort("退出房间成功");
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            emitter.onNext(returnCode);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<Integer> OutRoom3(int UserID, String JID, int JGameID, String Channel, String Token, final int type) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                // Emits ReturnCode, or 0 when missing, and shows no toast, unlike OutRoom2.
                Http.OutRoom3(UserID, JID, JGameID, Channel, Token, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        int retun=0;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                retun= jsonObject.getInt("ReturnCode");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            emitter.onNext(retun);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<List<DoubleRowList2>> GetRoomPageList2(String JGameID, int Pindex, String RoomStatus, String ZoneServerID, String GoodAtPosition, String HomeSegment, String Segment, String LevelLimitFilter, String OrderType, String IsGo, String SearchType, String LevelSearchType) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList2>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList2>> emitter) throws Exception {
                // One page of rooms as DoubleRowList2. The twelve filters go to
                // Http.GetRoomPageList2 in this order.
                Http.GetRoomPageList2(JGameID,Pindex,RoomStatus,ZoneServerID,GoodAtPosition,HomeSegment,Segment,LevelLimitFilter,OrderType,IsGo,SearchType,LevelSearchType, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        List<DoubleRowList2> list=new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                int returnCode = jsonObject.getInt("ReturnCode");
                                if (returnCode == 1) {
                                    // Unlike GetRoomPageList, Result is also checked for null
                                    // here, so a missing Result keeps the empty list instead of
                                    // reaching the catch.
                                    if (!jsonObject.isNull("Result")&&!TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                        list = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), DoubleRowList2.class);
                                    }
                                } else {
                                    ToastUtils.showShort(jsonObject.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                    }

                    // A network failure is logged and then passed on to the subscriber as an
                    // error.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.w("组排:"+ex.getMessage());
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<String> QuicklyJoin2(String UserID, String JID, String JGameID, String GoodAtPosition, String HomeSegment, String Segment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Unlike the older QuicklyJoin, the item on success is the whole reply text, not
                // just Result.
                Http.QuicklyJoin2(UserID, JID, JGameID, GoodAtPosition, HomeSegment, Segment, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("快速加入房间:" + result);
                        // the whole response is passed on only when it carries a non-empty Result
                        String joinResult = "";
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode") && jsonObject.getInt("ReturnCode") == 1
                                    && !jsonObject.isNull("Result") && !TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                joinResult = result;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            emitter.onNext(joinResult);
                            emitter.onComplete();
                        }

                    }


                    // Network failure and cancellation are passed on to the subscriber as an
                    // error.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<String> GoRoom2(String RoomID, String JID, String UserID, String JGameID, String GoodAtPosition, String HomeSegment, String Segment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Http.GoRoom2(RoomID, JID, UserID, JGameID, GoodAtPosition, HomeSegment, Segment, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        // Parsed only for the log line below. The item emitted is the raw reply.
                        BaseResponse baseResponse = new BaseResponse<>();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            LogUtil.w("result:"+result);
                            if (!jsonObject.isNull("ReturnCode")&&!jsonObject.isNull("Message")) {
                                baseResponse = GsonTools.changeGsonToBean(result, BaseResponse.class);

                                // throws if ReturnCode is not a number
                                jsonObject.getInt("ReturnCode");
                                LogUtil.w("baseResponse:"+baseResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        } finally {
                            // The subscriber gets the reply text and has to parse it again for any
                            // field.
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable<String> CreateRoom2(String Title, final String JID, String ZoneServerID, final String UserID, String JGameID, String GoodAtPosition, String HomeSegment, String Segment,String LevelLimit) {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Same reply rule as CreateRoom. ReturnCode 1 with a non-empty Result emits the
                // room number. Another code ends with an Exception of empty message and toasts
                // Message. A reply without ReturnCode, or an empty body, emits an empty string.
                Http.CreateRoom2(Title, JID, ZoneServerID, UserID, JGameID, GoodAtPosition, HomeSegment, Segment, LevelLimit,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        String RoomNo = "";
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (!jsonObject.isNull("ReturnCode")) {
                                    int returnCode = jsonObject.getInt("ReturnCode");
                                    if (returnCode == 1) {
                                        //房间创建成功
                                        if (!jsonObject.isNull("Result")&&!TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                            RoomNo = jsonObject.getString("Result");

                                            emitter.onNext(RoomNo);
                                            emitter.onComplete();
                                        }
                                    } else {
                                        if(emitter!=null && !emitter.isDisposed()){
                                            emitter.onError(new Exception(""));
                                        }
                                        if(!jsonObject.isNull("ReturnCode")) {
                                            ToastUtils.showShort("" + jsonObject.getString("Message"));
                                        }else{
                                            ToastUtils.showShort("创建房间失败");
                                        }
                                    }
                                } else {
                                    emitter.onNext("");
                                    emitter.onComplete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }

                        }else{
                            emitter.onNext("");
                            emitter.onComplete();
                        }

                        emitter.onNext(RoomNo);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null){
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }
}
