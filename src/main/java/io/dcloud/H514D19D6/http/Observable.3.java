package io.dcloud.H514D19D6.http;

import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList;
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

// Reactive wrappers around the Http calls for room paging, joining and leaving rooms,
// membership checks, and result parsing.
public class Observable {

    /**
     * 房间列表
     */
    public io.reactivex.Observable<List<DoubleRowList>> GetRoomPageList(final int PageIndex, String RoomStatus, String ZoneServerID
            , String GoodAtPosition, String HomeSegment, String Segment,String TeamModeFilter,String LevelLimitFilter,String IsGoGame,String TypeFilter) {
        // This is cold: nothing is sent until subscription, and each subscription fires a new
        // request with these filters.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList>>() {

            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList>> emitter) throws Exception {
                Http.GetRoomPageList(PageIndex, RoomStatus, ZoneServerID, GoodAtPosition, HomeSegment, Segment,TeamModeFilter,LevelLimitFilter,IsGoGame,TypeFilter, new Callback.CommonCallback<String>() {

                    // This is created once per subscription, because the callback is built inside
                    // subscribe. It starts empty so that a non-1 code, a null Result or an empty
                    // Result still emit an empty list rather than null.
                    List<DoubleRowList> hotRecommendRooms=new ArrayList<>();

                    @Override
                    public void onSuccess(String result) {
                        try {
                            //data最外层是对象
                            JSONObject jsonObject = new JSONObject(result);
                            // A body without ReturnCode gives neither an error nor a toast. It
                            // falls through and emits the empty list.
                            if (!jsonObject.isNull("ReturnCode")) {
                                int code = jsonObject.getInt("ReturnCode");
                                if (code == 1) {
                                    if (!jsonObject.isNull("Result")) {
                                        // Only a literal empty string skips parsing. Any other
                                        // non-array value makes getJSONArray throw, and the stream
                                        // ends in onError.
                                        if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                        } else {
                                            hotRecommendRooms = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result")
                                                    .toString(), DoubleRowList.class);
                                        }
                                    }
                                } else {
                                    // A non-1 code shows the server Message and still emits the
                                    // empty list. If Message is absent, getString throws and the
                                    // stream errors instead.
                                    ToastUtils.showShort(jsonObject.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        }finally {
                            // This runs on every path. If the catch above already called onError,
                            // the emitter is disposed, so this onNext and onComplete reach no one.
                            // Otherwise the subscriber always gets exactly one list, which is
                            // empty when nothing was parsed, followed by completion.
                            emitter.onNext(hotRecommendRooms);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The isDisposed check keeps a failure that arrives after the subscriber
                        // has disposed from being sent to RxJavaPlugins as undeliverable.
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        // Cancellation is reported as an error. Subscribers can tell it apart from
                        // a network failure only by checking for CancelledException.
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
        // The parsing matches the overload above. This one sends GameId and no TypeFilter.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList>>() {

            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList>> emitter) throws Exception {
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
                                            // As above, a non-empty Result that is not a JSON
                                            // array throws here and ends in onError.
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
                            // When the catch has run, the emitter is already disposed and these
                            // two calls do nothing. Otherwise the subscriber gets one list,
                            // possibly empty.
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
                Http.GoRoom(RoomNo,SerialNo, GoodAtPosition, HomeSegment, Segment,
                        new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // This default is what gets emitted when the body lacks those keys, so its
                        // fields may be unset.
                        BaseResponse baseResponse = new BaseResponse<>();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // This logs the full raw response at warning level on every call.
                            LogUtil.w("result:" + result);
                            //data外层是对象
                            if (!jsonObject.isNull("ReturnCode")&&!jsonObject.isNull("Message")) {
                                // Gson maps the whole body whatever the code is. A non-1 code
                                // therefore still arrives as a normal BaseResponse, and callers
                                // must inspect it themselves.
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
                            // This emits the mapped response or the blank default. After a parse
                            // failure the emitter is disposed, so nothing more is delivered.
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
        // This overload also sends TeamModeFilter and GameId. Its response handling is identical
        // to the overload above.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<BaseResponse>() {

            @Override
            public void subscribe(final ObservableEmitter<BaseResponse> emitter) throws Exception {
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
                                    // This emits one BaseResponse and completes, unless onError
                                    // has already ended the stream.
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
        // This emits the member list of RoomNo, or an empty list when the code is not 1.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList>>() {

            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList>> emitter) throws Exception {
                Http.GetMemberList(RoomNo, new Callback.CommonCallback<String>() {
                    // This is per subscription. It stays empty for a non-1 code, a missing
                    // ReturnCode or an empty Result string.
                    List<DoubleRowList> doubleRowLists=new ArrayList<>();
                    @Override
                    public void onSuccess(String result) {
                        try {
                            //data外层是对象
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode")) {
                                int code = jsonObject.getInt("ReturnCode");
                                if (code == 1) {
                                    // There is no isNull guard on Result here. A missing key makes
                                    // getString throw, so the stream ends in onError rather than
                                    // emitting an empty list.
                                    if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                    } else {
                                        doubleRowLists = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), DoubleRowList.class);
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
                            // This emits one list and completes, unless the catch already
                            // signalled an error.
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
                Http.OutRoom(RoomNo, UserId, new org.xutils.common.Callback.CommonCallback<String>() {
                    // 0 means no code was read. Example: a body of {"ReturnCode":1} emits 1, while
                    // {} emits 0. It also stays 0 when parsing fails before the assignment.
                    int ReturnCode = 0;

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            //data外层是对象
                            if (!jsonObject.isNull("ReturnCode")) {
                                // The code is passed through unchanged, and the caller decides
                                // what counts as success. The other calls here treat only 1 as
                                // success.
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
                            // This emits the raw code, or 0, and completes. After a parse failure
                            // the emitter is disposed and this is ignored.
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
                Http.QuicklyJoin(TeamModeFilter,GameId,SerialNo, GoodAtPosition, HomeSegment, Segment,
                        new Callback.CommonCallback<String>() {
                            // An empty string is the "no result" value. It is emitted for a non-1
                            // code, a missing ReturnCode, or a null or empty Result.
                            String result = "";

                            @Override
                            public void onSuccess(String mresult) {
                                try {
                                    JSONObject jsonObject = new JSONObject(mresult);
                                    if (!jsonObject.isNull("ReturnCode")) {
                                        int code = jsonObject.getInt("ReturnCode");
                                        // Unlike the list calls, a non-1 code here shows no toast,
                                        // so the caller only sees an empty string.
                                        if (code == 1) {
                                            if (!jsonObject.isNull("Result")) {
                                                if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                                } else {
                                                    // Result is handed over as raw text, and callers
                                                    // parse it themselves.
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
                                    // This always emits one string, empty when nothing matched,
                                    // unless onError came first.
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
        // This shorter overload has no TeamModeFilter or GameId. It handles the response in the
        // same way.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
                                                    // The raw Result text is returned. A non-1 code
                                                    // leaves the empty string in place without a toast.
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
                                    // This emits one string and completes, unless the catch
                                    // already errored the stream.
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
        // This emits the raw Result text when the code is 1 and Result is non-empty, and an empty
        // string in every other case, with no toast.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
                                                    // The value is returned unparsed, so its format is
                                                    // defined by the server.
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
                                    // This emits one string and completes, unless onError already
                                    // disposed the emitter.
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
        // This takes no arguments, so the request decides which user is checked.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Http.isRoomMember(new Callback.CommonCallback<String>() {
                    // The empty string means no membership data. Callers cannot tell it apart from
                    // a non-1 code without the toast.
                    String result = "";

                    @Override
                    public void onSuccess(String mresult) {
                        // This logs every raw membership response at debug level.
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
                                    // This check, like the list calls, toasts the server Message
                                    // on a non-1 code and still emits an empty string. A missing
                                    // Message throws and errors the stream.
                                    ToastUtils.showShort(jsonObject.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (emitter != null) {
                                emitter.onError(e);
                            }
                        } finally {
                            // This emits one string and completes, unless the catch already ended
                            // the stream.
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


}
