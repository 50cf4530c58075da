package io.dcloud.H514D19D6.http;
import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowBean;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList2;
import io.dcloud.H514D19D6.activity.user.shop.entity.WalletBean;
import io.dcloud.H514D19D6.http.base.BaseResponse;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * This class wraps the callback-based Http calls as RxJava Observables. Observable.create is cold,
 * so a request is sent only when something subscribes, and each new subscription sends it again.
 */
public class Observable {

    /**
     * Emits the raw response text once and then completes. Network errors and cancellation both
     * arrive as onError. The pay password is forwarded to Http as-is and is never logged here;
     * only the response is.
     */
    public io.reactivex.Observable<String> OrderPay(int ProductID, String ProductSkuSpec, final String PayPass, String CollectUserID, String version) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Http.OrderPay(ProductID, ProductSkuSpec, PayPass, CollectUserID, version, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The whole response body goes to the log before it is passed on.
                        LogUtil.w("onSuccess:"+result);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // RxJava sends onError on a disposed emitter to the global RxJavaPlugins
                        // error handler. Checking isDisposed first keeps a failure that arrives
                        // after the subscriber has left out of that handler.
                        if(emitter!=null && !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if(emitter!=null && !emitter.isDisposed()){
                            // A cancelled request is reported as an error carrying the
                            // CancelledException. Subscribers must treat it in onError, not expect
                            // a quiet completion.
                            emitter.onError(cex);
                        }
                    }

                    // Nothing to do here, because onSuccess, onError and onCancelled already end
                    // the stream.
                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * Same shape as OrderPay: one raw response string, then completion. The body is not parsed, so
     * ReturnCode handling is left to the subscriber.
     */
    public io.reactivex.Observable<String> GetProductSkuSpec(int ProductSkuID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
    /**
     * Same contract as GetProductSkuSpec. It emits the raw body for the given ProductSkuID and
     * leaves all parsing to the caller.
     */
    public io.reactivex.Observable<String> GetProductSkuSpecValue(int ProductSkuID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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

    /**
     * Emits the raw body without logging it. Errors and cancellation become onError when the
     * subscriber is still attached.
     */
    public io.reactivex.Observable<String> GetUserInfoList() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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

    /**
     * Identity details are forwarded to Http unchanged. Like GetUserInfoList, the response is
     * passed on raw and is not logged here.
     */
    public io.reactivex.Observable<String> AuthIDCard(String RealName, String IDCard, String Positive, int channel, String GameID) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
    /**
     * The gson string and the paging values index and size go to the request unchanged. Whatever
     * paging the server applies decides the response, and it is emitted raw.
     */
    public io.reactivex.Observable<String> GetBrowseBySerialNos(String gson,int index, int size) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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

    /**
     * Sends the given Status and emits the raw response. This layer applies no range check to
     * Status.
     */
    public io.reactivex.Observable<String> SetUserStatus(int Status) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
        // A null or empty body emits nothing and never completes. The subscriber then gets no item
        // and no terminal event from a successful request.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<WalletBean>() {
            @Override
            public void subscribe(final ObservableEmitter<WalletBean> emitter) throws Exception {
                Http.getWalletAdvertisement(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("result2:"+result);
                        if(result!=null && !result.equals("")){
                            // Emits the WalletBean that GsonTools builds from the full body. On a
                            // non-empty body there is exactly one item followed by completion.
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


    /**
     * Emits exactly one list on success. The list is empty when ReturnCode is missing, when
     * ReturnCode is not 1, or when Result is empty.
     */
    public io.reactivex.Observable<List<DoubleRowBean>> GetRoomInfo2(String RoomNo, String OperationType) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowBean>> emitter) throws Exception {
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
                                        // Result is expected to be a JSON array of DoubleRowBean.
                                        // It is reserialized and handed to GsonTools as text.
                                        list = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), DoubleRowBean.class);
                                    }
                                } else {
                                    // When ReturnCode is present but not 1, the server's Message
                                    // is shown to the user. The stream still receives the empty
                                    // list.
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

                    // Cancellation is ignored here, so a cancelled request leaves the subscriber
                    // without any terminal event.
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


    /**
     * Emits the server's ReturnCode, or 0 when the field is missing. A value of 1 means the user
     * has left the room, as the success toast below shows.
     */
    public io.reactivex.Observable<Integer> OutRoom2(final String RoomNo, String UserID, String Position, final int tag) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                Http.outRoom2(RoomNo, UserID, Position, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // 0 is the value emitted when the response has no ReturnCode. Callers must
                        // not treat 0 as a server-sent code.
                        int returnCode = 0;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                 returnCode= jsonObject.getInt("ReturnCode");
                                if (jsonObject.getInt("ReturnCode") == 1) {
                                    // The tag value 10 only suppresses the success toast. It is
                                    // not sent with the request, and the emitted ReturnCode is the
                                    // same either way.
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



    /**
     * Emits the ReturnCode from the response, or 0 when it is absent. The rest of the body is not
     * examined.
     */
    public io.reactivex.Observable<Integer> OutRoom3(int UserID, String JID, int JGameID, String Channel, String Token, final int type) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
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

    /**
     * Emits one page of rooms for page index Pindex. The filter strings are forwarded unchanged.
     * The page is empty when ReturnCode is missing or not 1, or when Result is null or empty.
     */
    public io.reactivex.Observable<List<DoubleRowList2>> GetRoomPageList2(String JGameID, int Pindex, String RoomStatus, String ZoneServerID, String GoodAtPosition, String HomeSegment, String Segment, String LevelLimitFilter, String OrderType, String IsGo, String SearchType, String LevelSearchType) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList2>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList2>> emitter) throws Exception {
                Http.GetRoomPageList2(JGameID,Pindex,RoomStatus,ZoneServerID,GoodAtPosition,HomeSegment,Segment,LevelLimitFilter,OrderType,IsGo,SearchType,LevelSearchType, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        List<DoubleRowList2> list=new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                int returnCode = jsonObject.getInt("ReturnCode");
                                if (returnCode == 1) {
                                    // Result is checked with isNull before getString. A missing or
                                    // JSON-null Result therefore keeps the empty list instead of
                                    // reaching getJSONArray.
                                    if (!jsonObject.isNull("Result")&&!TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                        list = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), DoubleRowList2.class);
                                    }
                                } else {
                                    // A ReturnCode other than 1 shows the server Message and still
                                    // emits the empty page, so list screens can clear.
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

                    // A network failure is only logged here. The subscriber receives no item,
                    // error or completion in that case.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.w("组排:"+ex.getMessage());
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


    /**
     * Emits either the full response text or an empty string. An empty string means the quick join
     * did not produce a Result.
     */
    public io.reactivex.Observable<String> QuicklyJoin2(String UserID, String JID, String JGameID, String GoodAtPosition, String HomeSegment, String Segment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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


                    // Network failure and cancellation produce no event at all. Subscribers only
                    // ever hear from this stream through onSuccess.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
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

    /**
     * Emits the raw response whatever ReturnCode it holds. The parsing below only logs the body
     * and confirms that ReturnCode reads as an int, so the caller interprets the outcome.
     */
    public io.reactivex.Observable<String> GoRoom2(String RoomID, String JID, String UserID, String JGameID, String GoodAtPosition, String HomeSegment, String Segment) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Http.GoRoom2(RoomID, JID, UserID, JGameID, GoodAtPosition, HomeSegment, Segment, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        BaseResponse baseResponse = new BaseResponse<>();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            LogUtil.w("result:"+result);
                            // The body is mapped onto BaseResponse only when both ReturnCode and
                            // Message are present. Otherwise baseResponse stays the empty
                            // instance, and it is only ever logged.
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

    /**
     * On ReturnCode 1 with a non-empty Result, this emits that Result as the room number. An empty
     * body, or a body without ReturnCode, emits an empty string. Any other code ends in onError
     * and a toast.
     */
    public io.reactivex.Observable<String> CreateRoom2(String Title, final String JID, String ZoneServerID, final String UserID, String JGameID, String GoodAtPosition, String HomeSegment, String Segment,String LevelLimit) {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Http.CreateRoom2(Title, JID, ZoneServerID, UserID, JGameID, GoodAtPosition, HomeSegment, Segment, LevelLimit,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        String RoomNo = "";
                        // An empty or null body skips JSON parsing entirely and yields an empty
                        // room number.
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
                                            // The error carries an empty message, so subscribers
                                            // cannot read the cause from it. The only user-facing
                                            // text is the toast below, which shows the server's
                                            // Message.
                                            emitter.onError(new Exception(""));
                                        }
                                        if(!jsonObject.isNull("ReturnCode")) {
                                            ToastUtils.showShort("" + jsonObject.getString("Message"));
                                        }else{
                                            ToastUtils.showShort("创建房间失败");
                                        }
                                    }
                                } else {
                                    // A response with no ReturnCode is treated like an empty body,
                                    // so subscribers see an empty room number rather than an
                                    // error.
                                    emitter.onNext("");
                                    emitter.onComplete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }

                        }else{
                            // An empty string here means no room was created. Subscribers must
                            // check for it before using the value as a room number.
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
                            // Cancellation is reported as an error carrying the
                            // CancelledException. The check here tests only for null, not for
                            // isDisposed.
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
