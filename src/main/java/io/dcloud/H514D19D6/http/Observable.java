package io.dcloud.H514D19D6.http;
import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.MyMemberList;
import io.dcloud.H514D19D6.activity.release.entity.RecentAcceptList;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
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

/**
 * Singleton that turns the xutils callback requests made through Http into RxJava Observables. The
 * returned Observables are raw, so subscribers receive Object items and must cast them. Some
 * methods emit a String, others a List.
 */
public class Observable {


    /**
     * volatile is required by the double-checked locking in getInstance. Without it, another
     * thread could see a non-null reference to an Observable whose construction is not yet
     * visible.
     */
    private volatile static Observable instance = null;
    private String TAG = "Observable";


    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both passed the first check from each creating an instance.
     */
    public static Observable getInstance() {
        if (instance == null) {
            synchronized (Observable.class) {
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
        // Only a Result equal to one of the three CommonCode login values sends onError. Any other
        // Result, a missing or null Result, or a body that is not a JSON object leaves the emitter
        // untouched, and the caller carries on. A parse failure is only printed, never forwarded.
        // A null emitter makes the method a no-op.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("Result")) {
                // optInt returns 0 when Result is present but not numeric. Such a response is
                // matched against the login codes as if it were 0.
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
            // Swallowed on purpose: this method only checks the login state. The caller parses the
            // same body again and reports its own JSON errors.
            e.printStackTrace();
        }
    }

    /**
     * Observable.create runs subscribe once per subscriber. Each subscription sends a new request,
     * and nothing is sent until something subscribes. The success value is the raw response body,
     * forwarded unchanged.
     */
    public io.reactivex.Observable PostJsonHttp(String uri, String[] keys,
                                                List<String> values) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                Http.PostJsonHttp(uri, keys, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The logged tag says PostJsonHttp even in the other wrappers that copy
                        // this block. Search the log by uri, not by tag.
                        LogUtil.w("PostJsonHttp--:" + uri + "\n" + s);
                        emitter.onNext(s);
                        emitter.onComplete();
                    }

                    // The second xutils argument is ignored, so every failure is forwarded the
                    // same way as the Throwable that xutils supplied.
                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // On a disposed emitter, RxJava 2 passes onError to RxJavaPlugins as an
                        // undeliverable error, which can end the app by default. The isDisposed
                        // check stops a late failure from reaching it after the subscriber has
                        // gone.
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

                    // Left empty because the emitter is already ended in onSuccess, onError or
                    // onCancelled, which xutils calls before onFinished.
                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }


    /**
     * Same contract as PostJsonHttp: one request per subscription, the raw body on success, and
     * failure or cancellation as onError. Only the Http method called differs.
     */
    public io.reactivex.Observable PostJsonHttp_aliauth(String uri, String[] keys,
                                                        List<String> values) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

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
        // Sends the whole add list and the custom bounty in one request and emits the raw response
        // body once. Nothing is logged on success, unlike the PostJsonHttp wrappers.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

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
     * Same single-emission contract as AddRewardBatch. PayPass is passed straight to Http and is
     * not logged here.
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
        // The JSONObject is handed to Http.PostType1 as built by the caller; nothing in this
        // method copies or changes it.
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
     * Same contract as PostJsonHttp, routed through Http.PostJsonHttpWx.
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
        // The lambda form has no declared item type, which is what lets this method emit either a
        // String or an ArrayList.
        return io.reactivex.Observable.create(emitter ->
                Http.GetHttp(uri, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        // An empty or null body, or exactly "[]", is emitted as an empty ArrayList
                        // instead of a String. For example, "[]" gives a list of size 0, while "
                        // []" or "[ ]" is emitted as the String itself. Subscribers must check the
                        // item type before parsing.
                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            LogUtil.w(TAG + "-" + uri + "\n" + s);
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
     * Unlike the other new-style wrappers, an empty or "[]" body is emitted as a String here, not
     * converted into a list.
     */
    public io.reactivex.Observable DGNewPostHttp(HashMap<String, String> map) {
        return io.reactivex.Observable.create(emitter -> Http.DGNewPost(map, new Callback.CommonCallback<String>() {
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
        }));
    }


    /**
     * Same empty-body rule as GetHttp: an empty body or exactly "[]" becomes an empty ArrayList,
     * and anything else is emitted as the String.
     */
    public io.reactivex.Observable newPostHttp(String uri, String[] params, List<String> values) {
        return io.reactivex.Observable.create(emitter ->
                Http.NewPost1(uri, params, values, new Callback.CommonCallback<String>() {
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
     * Same empty-body rule as newPostHttp, routed through Http.NewPost2.
     */
    public io.reactivex.Observable newPostHttp2(String uri, String[] params, List<String> values) {
        return io.reactivex.Observable.create(emitter ->
                Http.NewPost2(uri, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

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


    /**
     * Same empty-body rule as newPostHttp, routed through Http.NewImPost. The log tag reads
     * newpost- here as well.
     */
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


    /**
     * Same empty-body rule as newPostHttp, routed through Http.NewPost.
     */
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

    /**
     * Same empty-body rule as newPostHttp, routed through Http.NewPost3.
     */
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

    /**
     * Same empty-body rule as newPostHttp, routed through Http.NewGet, although the log tag still
     * reads newpost-.
     */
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
        // Overload of GetHttp that also passes Host. It keeps the same empty-body rule: an empty
        // body or exactly "[]" gives an empty ArrayList.
        return io.reactivex.Observable.create(emitter ->
                Http.GetHttp(uri, Host, params, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        if (TextUtils.isEmpty(s) || s.equals("[]")) {
                            emitter.onNext(new ArrayList());
                            emitter.onComplete();
                        } else {

                            // This log line names Host rather than uri.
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
        // Same contract as the Host overload of GetHttp, routed through Http.ZGetHttp.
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
        // Emits the raw body as a String with no empty-body conversion. An empty response arrives
        // as an empty String.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Http.GetHttpDL(action, keys, values, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                        // If the subscriber has already disposed, the response is dropped without
                        // logging or emitting anything.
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
     * get请求
     *
     * @param url
     * @param action
     * @param keys
     * @param values
     * @return Observable
     */
    public io.reactivex.Observable GetHttpDG(String url, String action, String[] keys, List<String> values) {
        // Overload that passes an explicit url to Http.GetHttpDL. Its behaviour otherwise matches
        // the two-argument GetHttpDG.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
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

        // Emits exactly one List of practice items per subscription. A missing RecordCount, a
        // RecordCount of 0 or less, or an empty body gives an empty list, so onNext always runs on
        // success. The only exception is a JSON error, which goes to onError.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<InternalPracticeBean>>() {

            @Override
            public void subscribe(ObservableEmitter<List<InternalPracticeBean>> emitter) throws Exception {
                Http.GetRecnetPracticeList(PageIndex, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {


                            try {
                                //判断登录状态
                                onResponse(s, emitter);

                                // If onResponse above has already sent onError, the emitter is
                                // terminated, and RxJava drops the onNext and onComplete calls
                                // that follow.
                                JSONObject object = new JSONObject(s);
                                // isNull is true both when RecordCount is absent and when it is
                                // JSON null. Either case gives an empty list.
                                if (!object.isNull("RecordCount")) {
                                    // getInt throws JSONException when RecordCount cannot be read
                                    // as an int, and that ends in onError below. For example,
                                    // {"RecordCount":0} gives an empty list, while
                                    // {"RecordCount":"x"} gives an error.
                                    if (object.getInt("RecordCount") > 0) {
                                        RecentAcceptList practiceList = GsonTools.changeGsonToBean(s, RecentAcceptList.class);
                                        LogUtil.w("内部订单:" + practiceList.getRecentAcceptList().size());
                                        // Emits the list parsed from the whole body, not a
                                        // count-limited slice, so its size can differ from
                                        // RecordCount.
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
                                // Only JSONException is caught here, so only JSON errors reach the
                                // subscriber through this path.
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

        // Same empty-list contract as GetRecnetPracticeList. This method does not run the
        // onResponse login check.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<InternalPracticeBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<InternalPracticeBean>> emitter) throws Exception {
                // The two trailing arguments are always passed as empty strings from this method.
                Http.GetMyMemberList(PageIndex, groupid, "", "", new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {


                            try {
                                JSONObject object = new JSONObject(s);
                                if (!object.isNull("RecordCount")) {
                                    if (object.getInt("RecordCount") > 0) {
                                        MyMemberList memberList = GsonTools.changeGsonToBean(s, MyMemberList.class);
                                        // Reads element 0 only for logging. This relies on
                                        // RecordCount > 0 meaning the parsed list is non-empty.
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
                                // Catches every Exception, so a Gson failure or the element-0
                                // access above also ends in onError rather than escaping into
                                // xutils.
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

                        // The loading indicator is dismissed here only on failure. This code does
                        // not dismiss it on the success or cancel paths.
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
        // Emits the raw response body once. A failure also dismisses the loading indicator, even
        // when the subscriber has already disposed.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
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
     * Takes no arguments and emits the raw response body once. Failure handling matches AddMember.
     */
    public io.reactivex.Observable UserAcceptLevel() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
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
        // Emits the raw response body for the given order number once. Failure handling matches
        // AddMember.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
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
        // Ispub is passed to Http.SameOrder unchanged, and the raw response body is emitted once.
        // Failure handling matches AddMember.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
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
        // IsPublish is passed to Http.LevelOrderDetail unchanged, and the raw response body is
        // emitted once. Failure handling matches AddMember.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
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
}
