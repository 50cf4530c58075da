package io.dcloud.H514D19D6.http;

import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList;
import io.dcloud.H514D19D6.activity.doublerow.entity.Message;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageList;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

// Reactive wrappers that turn HTTP request callbacks into RxJava observables and parse their JSON replies.
public class Observable {

    /**
     * 发送消息
     *
     * @return ReturnCode
     */
    public io.reactivex.Observable SendMsg(final Message message) {
        // Only a message with non-empty Type, Msg, Nickname and RoomNo reaches the server. A null
        // message or any empty field gives an empty stream instead.
        if (message != null && !TextUtils.isEmpty(message.Type) && !TextUtils.isEmpty(message.Msg) && !TextUtils.isEmpty(message.Nickname) && !TextUtils.isEmpty(message.RoomNo)) {
            // The stream is cold. Each subscription calls Http.SendMsg again, so subscribing twice
            // sends the message twice. The item type is Integer even though the return type is
            // raw.
            return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                    // The server reply arrives on the xUtils callback below. Every branch ends the
                    // stream, so a subscriber sees exactly one terminal signal.
                    Http.SendMsg(message.RoomNo, message.Msg, message.Type, message.Nickname, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            LogUtil.d("SendMsg：" + result);
                            // This stays 0 when the reply has no "ReturnCode" or it is JSON null.
                            // Subscribers then get 0 rather than an error.
                            int ReturnCode = 0;
                            try {
                                JSONObject object = new JSONObject(result);
                                if (!object.isNull("ReturnCode")) {
                                    ReturnCode = object.getInt("ReturnCode");
                                    // Any code other than 1 shows the server's "Message" as a
                                    // toast. The code is still emitted, so callers must check for
                                    // 1 themselves.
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
                                // This runs after the catch as well. Once onError has been called,
                                // the create emitter ignores onNext and onComplete, so on a parse
                                // failure the subscriber sees only the error.
                                emitter.onNext(ReturnCode);
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // The isDisposed check avoids signalling a subscriber that has already
                            // left. A network failure ends the stream with the xUtils Throwable.
                            if (emitter != null && !emitter.isDisposed()) {
                                emitter.onError(ex);
                            }
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            // A cancelled request is reported as an error carrying the
                            // CancelledException, not as a plain completion. Subscribers must tell
                            // the two apart.
                            if (emitter != null && !emitter.isDisposed()) {
                                emitter.onError(cex);
                            }
                        }

                        // Nothing is held per request, so there is nothing to release once xUtils
                        // finishes.
                        @Override
                        public void onFinished() {

                        }
                    });
                }
            });
        } else {
            // With no item and an immediate onComplete, the subscriber gets no ReturnCode to act
            // on for an invalid message.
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
        // An empty or null RoomNo short-circuits to an empty Flowable, and no request is made.
        // With LATEST, only the newest pending list is kept if the subscriber lags.
        return TextUtils.isEmpty(RoomNo) ? Flowable.<List<MessageList>>empty() : Flowable.create(new FlowableOnSubscribe<List<MessageList>>() {
            @Override
            public void subscribe(final FlowableEmitter<List<MessageList>> emitter) throws Exception {
                Http.GetMsgListNew(RoomNo, SendDate, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The reply is parsed and emitted only while the subscriber has
                        // outstanding demand. If requested() is 0 when the reply arrives, it is
                        // dropped and no signal of any kind is sent for this subscription.
                        if (emitter.requested() != 0) {
                            LogUtil.d("GetMsgList：" + result);
                            List<MessageList> list = new ArrayList<>();
                            try {
                                JSONObject object = new JSONObject(result);
                                if (!object.isNull("ReturnCode")) {
                                    if (object.getInt("ReturnCode") == 1) {
                                        // getString returns the JSON text of an array, so an empty
                                        // array "[]" is not empty here. It parses to an empty
                                        // list. A missing "Result" key makes getString throw,
                                        // which the catch turns into onError.
                                        if (!TextUtils.isEmpty(object.getString("Result"))) {
                                            // The array is serialised back to a string and handed
                                            // to GsonTools. Element fields are mapped by Gson onto
                                            // MessageList.
                                            list = GsonTools.fromJsonArray(object.getJSONArray("Result").toString(), MessageList.class);
                                        }
                                    } else {
                                        // When the code is not 1, the list stays empty and is
                                        // still emitted after the toast. Callers cannot tell a
                                        // server refusal from an empty history by the item alone.
                                        ToastUtils.showShort(object.getString("Message"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (emitter != null) {
                                    emitter.onError(e);
                                }
                            } finally {
                                // An empty list is emitted when "ReturnCode" is absent or not 1.
                                // After an earlier onError in the catch, this onNext and
                                // onComplete are ignored.
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Flowable emitters expose isCancelled rather than isDisposed. The check
                        // keeps errors from reaching a subscriber that has already cancelled.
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
        // RoomNo is passed to Http.GetRoomInfo without a local check. Each subscription issues a
        // new request and emits a single List<DoubleRowList>.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList>> emitter) throws Exception {
                Http.GetRoomInfo(RoomNo, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The list starts empty, so every non-error path emits a list, never null.
                        List<DoubleRowList> list = new ArrayList<>();
                        try {
                            JSONObject object = new JSONObject(result);
                            if (!object.isNull("ReturnCode")) {
                                if (object.getInt("ReturnCode") == 1) {
                                    // As in GetMsgListNew, "[]" passes this check and yields an
                                    // empty list. A missing "Result" key throws and ends the
                                    // stream with the JSON exception.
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
        // This emits one Integer, the server's "ReturnCode", or 0 when that field is absent or
        // JSON null. All five arguments go to Http.UptRoom as given.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                Http.UptRoom(RoomNo, title, Segment, TeamMode, LevelLimit, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("SendMsg：" + result);
                        // 0 is never a success value here. Callers treat only 1 as success, and
                        // any other value has already shown the server "Message" as a toast.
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
     * @param SerialNo
     * @return ReturnCode
     */
    public io.reactivex.Observable IsRanking(final String SerialNo) {
        // This has the same contract as UptRoom: one Integer item, 1 for success, 0 when the reply
        // has no usable "ReturnCode", and an error for a network failure, a cancellation or an
        // unparseable body.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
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
        // The raw response body is emitted without parsing or a ReturnCode check. The caller must
        // decode it and handle server-side failures.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Http.ImgBase64Upload(base64, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // onSuccess does not check disposal first. The create emitter drops these
                        // signals itself once the subscriber has disposed.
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
     * This passes the base64 string to Http.ImgBase64Uploadnew and emits the raw response body as
     * a single String item.
     */
    public io.reactivex.Observable ImgBase64Uploadnew(final String base64) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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

    /**
     * All eleven arguments go to Http.addidcard in this order, with no local validation. The raw
     * response body is emitted unparsed.
     */
    public io.reactivex.Observable addidcard(final String base64, final String realName,
                                             final String idCard, final String verifyCode,
                                             final String userId, final String gameId,
                                             final String applySource,
                                             final String birthDay, final String address,
                                             final String action, final String sex) {
        // Each subscription submits the request again, so retrying by resubscribing repeats the
        // submission.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        // This emits the raw response body from Http.ImgBase64Uploads. As with the other upload
        // methods, parsing and success checks are left to the caller.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        // The integer list and ids go to Http.GeetestSubmitToken unchanged. The single item is the
        // raw response body.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        // This is the same as GeetestSubmitToken without SerialNo. It emits the raw response body
        // from Http.GeetestSubmit.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        // code goes to Http.SwitchApp unchanged, and the raw response body is emitted as one
        // String.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        // Name and IDCard go to the server unchanged. The raw response body is emitted, and the
        // caller must read any result fields from it.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        // No, SerialNo and route go to Http.ZhimaCustomerCertificationCertify in this order. The
        // raw response body is emitted unparsed.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        // This emits the raw response body for the given No. Network failures and cancellations
        // both arrive as onError.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        // This takes no arguments and emits the raw response body from Http.GetIDCardStatus1 as a
        // single String.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        // This takes no arguments and emits the raw response body from Http.CertificationQuery.
        // Each subscription sends a new query.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
}
