package io.dcloud.H514D19D6.http;

import android.app.Activity;
import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList;
import io.dcloud.H514D19D6.entity.CheckStrBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ZoneData;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * Wraps the callback-based Http calls as RxJava Observables. Each subscription sends a new
 * request, and most methods emit the raw response text and complete.
 */
public class Observable {
    /**
     * 请求接单列表
     */
    public io.reactivex.Observable LevelOrderList(String PageIndex,String PageSize,String IsPub,String GameID,String ZoneID,String ServerID, String SearchStr, String Sort_Str, String Price_Str, String PubCancel, String SettleHour, int FilterType, int PGType, String Follow, String STier, String ETier, String levelType, String score1, String score2, String AcceptLevel, String OrderType, String PubRecommend , String ShowNoEnsure) {
        // The request is sent inside subscribe, so it runs on the thread subscribeOn chooses, once
        // per subscriber.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Http.LevelOrderList(PageIndex,PageSize,IsPub,GameID,ZoneID,ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour, FilterType, PGType, Follow, STier, ETier,levelType,score1,score2,AcceptLevel, OrderType, PubRecommend, ShowNoEnsure, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // An error is forwarded only while the subscriber is still attached. After
                        // disposal, RxJava would hand it to the global RxJavaPlugins error handler
                        // instead.
                        if (emitter != null && !emitter.isDisposed())
                            emitter.onError(ex);
                        // Loading is dismissed only on failure. On success the caller has to
                        // dismiss it.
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
    }   public io.reactivex.Observable LevelOrderList(String PageIndex,String PageSize,String IsPub,String GameID,String ZoneID,String ServerID, String SearchStr, String Sort_Str, String Price_Str, String PubCancel, String SettleHour, int FilterType, int PGType, String Follow, String STier, String ETier, String PubRecommend) {
        // Shorter form of the call above. levelType, score1, score2 and AcceptLevel are sent
        // empty, and OrderType and ShowNoEnsure are sent as "0".
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // The positional order must match Http.LevelOrderList, since the inserted defaults
                // sit between ETier and PubRecommend.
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
     * 订单留言板列表
     */
    public io.reactivex.Observable LevelOrderMessageList(String ODSerialNo,int max,int sid) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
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
                Http.AddBrowse(SerialNo,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result2) {
                        emitter.onNext(result2);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Unlike the order list calls, this does not dismiss loading on failure.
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
                Http.CheckStr(Str,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Emits the parsed bean instead of the raw text. If parsing yields null,
                        // RxJava 2 turns the onNext into a NullPointerException error.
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
                // The int type is sent as its decimal text, so 3 becomes "3".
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
                Http.sendsms(phone, UseType, SmsStyle, UserID2, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("SendEms:" + result);
                        // Loading is dismissed on every successful response, before the body is
                        // parsed.
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Without a Result field nothing is emitted, and the stream neither
                            // completes nor fails.
                            if (!jsonObject.isNull("Result")) {
                                // Result is compared as text. Only "1" passes the raw response
                                // body on to the subscriber.
                                if (jsonObject.getString("Result").equals("1")) {//发送短信正常
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                } else if (jsonObject.getString("Result").equals("-5")) {
                                    // For "-5" only a toast is shown, and the subscriber gets no
                                    // signal.
                                    ToastUtils.showShort("操作频繁，请稍后再进行操作！");
                                } else if (activity != null && (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue)) {//账号异常
                                    Util.ToLogin(activity, jsonObject.getInt("Result"));
                                } else if (jsonObject.getString("Result").equals("-99")) {

                                    // For "-99" the literal "-1" is emitted instead of the body,
                                    // so subscribers must treat "-1" as a separate outcome. The
                                    // toast is shown after completion.
                                    emitter.onNext("-1");
                                    emitter.onComplete();
                                    ToastUtils.showShort(jsonObject.getString("Err"));

                                } else {
                                    // Any other code only shows the Err text and emits nothing. A
                                    // missing Err field throws and is caught below.
                                    ToastUtils.showShort(jsonObject.getString("Err"));
                                }
                            }
                        } catch (JSONException e) {
                            // Parse failures are only printed, and the subscriber is left without
                            // a terminal event.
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
                        // On cancellation the emitter is only checked for null, not for disposal.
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
        // Reads only the cached JSON stored under CommonCode.T_GameZoneServerLists and makes no
        // request. It always emits exactly one ZoneData and then completes. With an empty cache,
        // that ZoneData is new and nothing in it is set, not even the GameID.
        return io.reactivex.Observable.create(emitter -> {
            String GameZone = SPHelper.getFixedString(MyApplication.getInstance(),CommonCode.T_GameZoneServerLists,"");
            ZoneData zoneData = new ZoneData();
                if (!TextUtils.isEmpty(GameZone)) {
                    List<GameZoneServerListBean> gameZoneServerLists = new ArrayList<>();
                    gameZoneServerLists = GsonTools.fromJsonArray(GameZone, GameZoneServerListBean.class);
                    zoneData.setGameZoneServerList(gameZoneServerLists);
                    zoneData.setGameID(GameID);
                    if (zoneData.getGameZoneServerList().size() > 0) {
                        for (GameZoneServerListBean gameZoneServerListBean : zoneData.getGameZoneServerList()) {
                            // GameID is compared as text against the bean's numeric ID, so "5"
                            // matches 5 but "05" does not. Only the first matching game is used,
                            // because of the break below.
                            if (zoneData.getGameID().equals(String.valueOf(gameZoneServerListBean.getGameID()))) {
                                zoneData.setGameZoneServerListBean(gameZoneServerListBean);
                                // GameType 12 marks a mobile game. This branch fills either the
                                // per-platform lists (when PGList is present) or the flat area
                                // list (when it is not).
                                if (gameZoneServerListBean.getGameType() == 12) {//手游
                                    zoneData.getMobileGamesArea().clear();
                                    if (gameZoneServerListBean.getPGList() != null) {//手机网游获取PGList
                                        zoneData.setGameType(gameZoneServerListBean.getGameType());
                                        zoneData.setPgList(gameZoneServerListBean.getPGList());
                                        // The platform tab list always starts with "全部", followed
                                        // by each PG type name in server order. For example,
                                        // platforms Android and iOS give ["全部", Android, iOS].
                                        zoneData.getMobileGamesArea().add("全部");
                                        if (zoneData.getPgList() != null && zoneData.getPgList().size() > 0) {
                                            for (GameZoneServerListBean.PGListBean pgListBean : zoneData.getPgList()) {
                                                adjustmentAreaList(pgListBean.getZoneList());
                                                zoneData.getMobileGamesArea().add(pgListBean.getPGTypeName());
                                                // PGType 1 fills the Android list and 2 fills the
                                                // Apple list. Any other PGType shows up only as a
                                                // tab name and gets no area list.
                                                if (pgListBean.getPGType() == 1) {//安卓
                                                    zoneData.setAndroidAreaBoxList(pgListBean.getZoneList());
                                                } else if (pgListBean.getPGType() == 2) {//苹果
                                                    zoneData.setAppleAreaBoxList(pgListBean.getZoneList());
                                                }
                                            }
                                        }
                                        // In the per-platform layout the flat area list and the
                                        // right list are emptied, so only the platform lists carry
                                        // zones.
                                        zoneData.getAreaBoxList().clear();
                                        zoneData.getRightList().clear();
                                    } else {//手机游戏获取ZoneList
                                        // A mobile game without PGList has its GameType rewritten
                                        // to 10 and is treated as a single flat zone list. All
                                        // platform data is cleared.
                                        zoneData.setGameType(10);
                                        zoneData.getRightList().clear();
                                        zoneData.getMobileGamesArea().clear();
                                        zoneData.getAndroidAreaBoxList().clear();
                                        zoneData.getAppleAreaBoxList().clear();
                                        zoneData.setAreaBoxList(gameZoneServerListBean.getZoneList());
                                        adjustmentAreaList(zoneData.getAreaBoxList());
                                    }
                                } else {
                                    // For non-mobile games the GameType is not copied into
                                    // zoneData, so it keeps whatever ZoneData starts with.
                                    zoneData.getRightList().clear();
                                    zoneData.getMobileGamesArea().clear();
                                    zoneData.getAndroidAreaBoxList().clear();
                                    zoneData.getAppleAreaBoxList().clear();
                                    zoneData.setAreaBoxList(gameZoneServerListBean.getZoneList());
                                    adjustmentAreaList(zoneData.getAreaBoxList());
                                }
                                break;
                            }
                        }
                    }
                }
            emitter.onNext(zoneData);
            emitter.onComplete();
        });

    }

    /***
     * 将各区的默认服调整到服务器列表首位
     */
    public void adjustmentAreaList(List<GameZoneServerListBean.ZoneListBean> zoneList) {
        // Reorders the lists in place, so the beans inside zoneData change too. A null zone list
        // or server list throws.
        for (GameZoneServerListBean.ZoneListBean zoneListBean : zoneList) {
            for (int j = 0; j < zoneListBean.getServerList().size(); j++) {
                // Each server named "默认服" is moved to index 0 and everything before it shifts
                // right by one. For example, [A, 默认服, B] becomes [默认服, A, B]. With two matches,
                // the later one ends up first: [D1, A, D2] becomes [D2, D1, A].
                if (zoneListBean.getServerList().get(j).getServerName().equals("默认服")) {//将默认服放置到第一位
                    zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(j));
                }
            }
        }
    }

    /**
     * 获取两排样式的布局
     */
    public io.reactivex.Observable GameDoubleRowList() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<DoubleRowList>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DoubleRowList>> emitter) throws Exception {
                List<DoubleRowList> doubleRowLists = new ArrayList<>();
                // Always emits one empty list and completes, without a request.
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
                Http.CreateRoom(Title,RoomStatus,SerialNo,ZoneServerID,GoodAtPosition,Segment,TeamMode,LevelLimit,HomeSegment,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        String roomNo = "";
                        if(!TextUtils.isEmpty(result)){
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if(!jsonObject.isNull("ReturnCode")){
                                    if(jsonObject.getInt("ReturnCode") == 1) {
                                        // Success needs both ReturnCode 1 and a non-empty Result.
                                        // The Result text is the room number that gets emitted.
                                        if(!jsonObject.isNull("Result") && !TextUtils.isEmpty(jsonObject.getString("Result"))){
                                            roomNo = jsonObject.getString("Result");
                                            emitter.onNext(roomNo);
                                            emitter.onComplete();
                                        }
                                    }else{
                                        // Any ReturnCode other than 1 fails the stream with an
                                        // exception that has an empty message, and shows the
                                        // server's Message text.
                                        if (emitter != null && !emitter.isDisposed())
                                            emitter.onError(new Exception(""));
                                        if(!jsonObject.isNull("ReturnCode"))
                                            ToastUtils.showShort(""+jsonObject.getString("Message"));
                                        else
                                            ToastUtils.showShort("创建房间失败");
                                    }
                                }else{
                                    // A response without ReturnCode emits an empty room number
                                    // instead of failing.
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
                        // This runs on every path. Once the emitter has completed or failed it
                        // drops later events, so this only reaches the subscriber when nothing
                        // above has terminated. For example, ReturnCode 1 with an empty Result
                        // emits "" here.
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
        // Same flow as the CreateRoom above, with GameID sent first.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Http.CreateRoom(GameID,Title,RoomStatus,SerialNo,ZoneServerID,GoodAtPosition,Segment,TeamMode,LevelLimit,HomeSegment,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Same rules as the overload without GameID: ReturnCode 1 with a non-empty
                        // Result emits the room number, another ReturnCode fails, and a missing
                        // ReturnCode or empty body emits "".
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
                        // This only reaches the subscriber when no branch above has already
                        // completed or failed. For example, ReturnCode 1 with an empty Result
                        // emits "".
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



}
