/*
 * Builds xUtils requests from a caller's map for two server styles, signs them and sends them
 * through one shared path. Each public method collects ordered parameters with otherParams or
 * dongParams, adds a Sign, sets timeouts and hands off to request. request wraps the xUtils call
 * in an Rx Observable and moves the answer to the main thread. It then closes the loading dialog,
 * writes the body or the error text into the caller's bean with recode 1 or -1, and calls complete
 * or error on the listener. The bean passed in is changed and handed back, not copied.
 */
package io.dcloud.H514D19D6.http;

import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Map-based requests, the form the presenters use: the caller passes a parameter map (from
 * HttpMapUtils) and an ObsResultBean naming the action, and gets the same bean back through
 * NewResultListener with the raw body in getResult().
 * <ul>
 * <li>*_Other: the new API, {@code HTTP_URLs + action}, signed with MD5(values + SignKey).</li>
 * <li>*_Dong: the legacy API, {@code domainUrl_Dong?Action=...}, with the fixed parameters
 * (UserID, TimeStamp, Ver, AppOS, AppID, AppVer, ODM) and MD5(SignKey + values + token).</li>
 * </ul>
 * Each request is one Rx subscription, kept in the caller's CompositeDisposable so that it ends
 * with the screen.
 */
public class NewObservable {
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile NewObservable instance;

    private NewObservable() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static NewObservable getInstance() {
        if (instance == null) {
            synchronized (NewObservable.class) {
                if (instance == null) {
                    instance = new NewObservable();
                }
            }
        }
        return instance;
    }

    // ====================================================================
    // new API
    // ====================================================================

    public void GetHttp_Other(NewResultListener<ObsResultBean> listener, CompositeDisposable disposables,
                              Map<String, ?> map, ObsResultBean bean) {
        RequestParams params = new RequestParams(otherUrl(bean));
        StringBuilder signs = new StringBuilder();
        // Values are signed in the map's iteration order. For example, {A="1 ", B="x"} signs "1x"
        // + SignKey, while the query still carries "1 " untrimmed.
        for (Map.Entry<String, String> e : otherParams(map, bean).entrySet()) {
            params.addQueryStringParameter(e.getKey(), e.getValue());
            signs.append(e.getValue().trim());
        }
        // Sign is added after the loop, so it is not part of its own input.
        params.addQueryStringParameter("Sign", Md5EncryptionHelper.getMD5(signs + Constants.SignKey));
        params.setConnectTimeout(10000);
        request(false, params, listener, disposables, bean);
    }

    public void PostHttp_Other(NewResultListener<ObsResultBean> listener, CompositeDisposable disposables,
                               Map<String, ?> map, ObsResultBean bean) {
        RequestParams params = new RequestParams(otherUrl(bean));
        JSONObject body = new JSONObject();
        StringBuilder signs = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : otherParams(map, bean).entrySet()) {
                body.put(e.getKey(), e.getValue());
                signs.append(e.getValue().trim());
            }
            body.put("Sign", Md5EncryptionHelper.getMD5(StringEscapeUtils.unescapeJava(signs.toString()) + Constants.SignKey));
        } catch (JSONException e) {
            // On a JSON failure the request is still sent, with the fields put before the failure
            // and possibly no Sign.
            LogUtil.e("PostHttp_Other: " + e);
        }
        String content = body.toString();
        params.setAsJsonContent(true);
        // Only when the bean asks for it is the serialized text unescaped, which undoes escape
        // sequences that JSONObject.toString wrote.
        params.setBodyContent(bean.isNeedUnescapeJava() ? StringEscapeUtils.unescapeJava(content) : content);
        params.setConnectTimeout(10000);
        request(true, params, listener, disposables, bean);
    }

    private String otherUrl(ObsResultBean bean) {
        String base = bean.isTestingEnvironment() ? bean.getTestDomain() : Constants.HTTP_URLs;
        return base + bean.getAction();
    }

    /** The caller's values (nulls as "") plus the TimeStamp the server expects. */
    private LinkedHashMap<String, String> otherParams(Map<String, ?> map, ObsResultBean bean) {
        // A LinkedHashMap keeps the caller's order, which fixes both the order of the sent fields
        // and the order of the signed values.
        LinkedHashMap<String, String> all = new LinkedHashMap<>();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                // A null value becomes "" and anything else its String.valueOf form, so an Integer
                // 5 is sent and signed as "5".
                all.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        // TimeStamp goes last, and only when the bean needs one and the caller did not supply its
        // own.
        if (bean.isNeedTimeStamp() && !all.containsKey("TimeStamp")) {
            all.put("TimeStamp", timeStamp());
        }
        return all;
    }

    // ====================================================================
    // legacy API
    // ====================================================================

    public void GetHttp_Dong(NewResultListener<ObsResultBean> listener, CompositeDisposable disposables,
                             Map<String, ?> map, ObsResultBean bean) {
        RequestParams params = new RequestParams(bean.getDomainUrl_Dong());
        for (Map.Entry<String, String> e : dongParams(map, bean).entrySet()) {
            params.addQueryStringParameter(e.getKey(), e.getValue());
        }
        // The signature is computed from params itself, so it must come after every other query
        // parameter has been added.
        params.addQueryStringParameter("Sign", Http.getSign(params));
        params.setConnectTimeout(10000);
        // Only the legacy GET retries, up to three times, and asks for no cached answer.
        params.setMaxRetryCount(3);
        params.setCacheMaxAge(0);
        request(false, params, listener, disposables, bean);
    }

    public void PostHttp_Dong(NewResultListener<ObsResultBean> listener, CompositeDisposable disposables,
                              Map<String, ?> map, ObsResultBean bean) {
        RequestParams params = new RequestParams(bean.getDomainUrl_Dong());
        HashMap<String, String> body = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                body.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        // A caller-supplied Action wins over the bean's action.
        if (!body.containsKey("Action")) {
            body.put("Action", bean.getAction());
        }
        // Adds the fixed fields and the signature and sets the JSON body.
        Http.addEndParams(body, params);
        request(true, params, listener, disposables, bean);
    }

    /** Action first, then the caller's values, then the fixed parameters not given already. */
    private LinkedHashMap<String, String> dongParams(Map<String, ?> map, ObsResultBean bean) {
        LinkedHashMap<String, String> all = new LinkedHashMap<>();
        // Action comes from the map when it holds a non-null one, otherwise from the bean; a null
        // result is sent as "".
        String action = map != null && map.get("Action") != null ? String.valueOf(map.get("Action")) : bean.getAction();
        all.put("Action", action == null ? "" : action);
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                if (!"Action".equals(e.getKey())) {
                    all.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
        }
        // Each fixed field is added only when the caller left it out, so a caller's own UserID or
        // Ver is kept.
        putIfAbsent(all, "UserID", Util.getUserId() + "");
        if (bean.isNeedTimeStamp()) {
            putIfAbsent(all, "TimeStamp", timeStamp());
        }
        putIfAbsent(all, "Ver", "1.0");
        putIfAbsent(all, "AppOS", Constants.OS);
        putIfAbsent(all, "AppID", Constants.AppID);
        putIfAbsent(all, "AppVer", Util.getVersionName(MyApplication.getContext()));
        putIfAbsent(all, "ODM", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        return all;
    }

    /**
     * Unlike Map.putIfAbsent, this treats a key mapped to null as present and leaves it alone.
     */
    private static void putIfAbsent(Map<String, String> map, String key, String value) {
        if (!map.containsKey(key)) {
            map.put(key, value);
        }
    }

    private static String timeStamp() {
        return TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
    }

    // ====================================================================
    // sending
    // ====================================================================

    private void request(final boolean post, final RequestParams params, final NewResultListener<ObsResultBean> listener,
                         CompositeDisposable disposables, final ObsResultBean bean) {
        // No subscribeOn is applied; the asynchronous xUtils call feeds the emitter from its
        // callback.
        Disposable disposable = io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("NewObservable--:" + bean.getAction() + "\n" + result);
                        // The guards drop an answer that arrives after the subscription was
                        // disposed, so it never reaches a finished observer.
                        if (!emitter.isDisposed()) {
                            // A null body is delivered as "", because RxJava 2 rejects null items.
                            emitter.onNext(result == null ? "" : result);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (!emitter.isDisposed()) {
                            // A cancelled request takes the same error path as a failure, with
                            // recode -1.
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                };
                if (post) {
                    x.http().post(params, callback);
                } else {
                    x.http().get(params, callback);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) {
                Util.dismissLoading();   // the answer closes the loading dialog its request showed
                // Recode 1 marks only that a body arrived; the body is passed on raw, so any
                // server-side code inside it is for the listener to check.
                bean.setResult(result).setRecode(1);
                if (listener != null) {
                    listener.complete(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.e("NewObservable--:" + bean.getAction() + " failed: " + throwable);
                Util.dismissLoading();
                // An exception without a message leaves the result as "".
                bean.setResult(TextUtils.isEmpty(throwable.getMessage()) ? "" : throwable.getMessage()).setRecode(-1);
                if (listener != null) {
                    listener.error(bean);
                }
            }
        });
        // Without a CompositeDisposable the subscription is not tracked and lives until the
        // request ends.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }
}
