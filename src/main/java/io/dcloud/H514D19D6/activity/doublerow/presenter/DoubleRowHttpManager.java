/*
 * Fetches a game's zone list from a locally cached JSON string and sends several chat-room POST
 * requests. The zone list is posted on the default EventBus under the "resultAreaList" tag. Each
 * request method fills a key array and a value list in the same order and passes both to PostHttp.
 * PostHttp runs the call on an IO thread, observes it on the main thread, and reports a non-empty
 * body or a failure to the ResultListener along with the API path. Every subscription adds its
 * Disposable to the caller's CompositeDisposable, so disposing that container cancels all pending
 * work.
 */
package io.dcloud.H514D19D6.activity.doublerow.presenter;

import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DoubleRowHttpManager {
    /**
     * Supplied by the caller, who keeps ownership; disposing or clearing it cancels every
     * subscription started here.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Receives the body or failure on the main thread, along with the API path, so one listener
     * can tell the responses apart.
     */
    private ResultListener resultListener;

    public DoubleRowHttpManager(ResultListener resultListener, CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        this.resultListener = resultListener;
    }

    //获取发布房间大区
    public void getAreaList(int GameID) {
        // The argument to just() is evaluated right away, so this preference read runs on the
        // calling thread; only the parsing in map runs on the IO scheduler.
        Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""))
                .map(s -> {
                    // Linear search where the first entry with a matching GameID wins; e.g. GameID
                    // 107 over entries [100, 107] returns the second entry's zones, and any later
                    // duplicates are ignored.
                    List<GameZoneServerListBean> gameZoneServerLists = GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                    for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerLists) {
                        if (GameID == gameZoneServerListBean.getGameID()) {
                            return gameZoneServerListBean.getZoneList();
                        }
                    }
                    // When no game matches, an empty list is still emitted, so subscribers get an
                    // event they can use to clear stale zones.
                    return new ArrayList<GameZoneServerListBean.ZoneListBean>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean.ZoneListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean.ZoneListBean> s) {
                        // Results go through EventBus instead of resultListener, so a receiver
                        // must subscribe with exactly this tag.
                        EventBus.getDefault().post(s, "resultAreaList");
                    }

                    // Failures, including JSON parse errors in map, are swallowed and nothing is
                    // posted.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取聊天大厅列表
    public void ChatRoomList(int PageIndex,
                             int PageSize,
                             int GameID,
                             String ZoneServerId,
                             String Segment,
                             String LevelLimit,
                             String Mode,
                             String RoomID,
                             String RankCount,
                             String Positions,
                             String Require) {
        // The path is relative; the http singleton resolves it, and the same string is echoed back
        // to the listener.
        String path = "doubleRoomTwo/ChatRoomList";
        // Keys pair with values by index, so this order must match the list.add calls below: 17
        // keys and 17 values.
        String[] keys = new String[]{"PageIndex", "PageSize", "UserID", "GameID",
                "ZoneServerId", "Segment", "LevelLimit", "Mode",
                "RoomID", "RankCount", "Positions", "Require", "APPID",
                "Version", "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(PageIndex + "");
        list.add(PageSize + "");
        // UserID comes from the stored login and not from a parameter, unlike in GoChatRoom.
        list.add(Util.getUserId() + "");
        list.add(GameID + "");
        list.add(ZoneServerId);
        list.add(Segment);
        list.add(LevelLimit);
        list.add(Mode);
        list.add(RoomID);
        list.add(RankCount);
        list.add(Positions);
        list.add(Require);
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        list.add(Util.getUserToken());
        // The current time is formatted to a string and parsed back, giving a TimeStamp with
        // one-second resolution.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(path, keys, list);
    }

    //获取聊天大厅列表
    public void ChatRoomList2(int PageIndex,
                              int PageSize,
                              int GameID,
                              String ZoneServerId,
                              String Segment,
                              String LevelLimit,
                              String Mode,
                              String RoomID,
                              String RankCount,
                              String Positions,
                              String Require,
                              int type,
                              int Recommend) {
        // Same fields as ChatRoomList, with Type and Recommend inserted before TimeStamp, for 19
        // keys and 19 values, sent to a different endpoint.
        String path = "doubleRoomTwo/ChatRoomList1";
        String[] keys = new String[]{"PageIndex", "PageSize", "UserID", "GameID",
                "ZoneServerId", "Segment", "LevelLimit", "Mode",
                "RoomID", "RankCount", "Positions", "Require", "APPID",
                "Version", "Channel", "Token", "Type", "Recommend",
                "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(PageIndex + "");
        list.add(PageSize + "");
        list.add(Util.getUserId() + "");
        list.add(GameID + "");
        list.add(ZoneServerId);
        list.add(Segment);
        list.add(LevelLimit);
        list.add(Mode);
        list.add(RoomID);
        list.add(RankCount);
        list.add(Positions);
        list.add(Require);
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        list.add(Util.getUserToken());
        list.add(type + "");
        list.add(Recommend + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(path, keys, list);

    }

    //获取聊天大厅列表3
    public void ChatRoomList3(int PageIndex,
                              int PageSize,
                              int GameID,
                              String ZoneServerId,
                              String Segment,
                              String LevelLimit,
                              String Mode,
                              String RoomID,
                              String RankCount,
                              String Positions,
                              String Require,
                              String type,
                              int Recommend,
                              String sex) {
        // Adds Sex after Recommend, for 20 keys and 20 values; type and sex are Strings here, so a
        // null becomes the text "null" through string concatenation.
        String path = "doubleRoomTwo/ChatRoomList2";
        String[] keys = new String[]{"PageIndex", "PageSize", "UserID", "GameID",
                "ZoneServerId", "Segment", "LevelLimit", "Mode",
                "RoomID", "RankCount", "Positions", "Require", "APPID",
                "Version", "Channel", "Token", "Type", "Recommend",
                "Sex", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(PageIndex + "");
        list.add(PageSize + "");
        list.add(Util.getUserId() + "");
        list.add(GameID + "");
        list.add(ZoneServerId);
        list.add(Segment);
        list.add(LevelLimit);
        list.add(Mode);
        list.add(RoomID);
        list.add(RankCount);
        list.add(Positions);
        list.add(Require);
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        list.add(Util.getUserToken());
        list.add(type + "");
        list.add(Recommend + "");
        list.add(sex + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(path, keys, list);

    }

    //进入聊天房间（核对密码）UserID，GameID，RoomID，Pwd，Stamp，APPID，Version，Channel，Token，TimeStamp
    public void GoChatRoom(int UserID, int GameID, int RoomID, String Pwd, String Stamp, String APPID, String Version, String Channel) {
        // Unlike the list calls, UserID, APPID, Version and Channel come from the caller; only
        // Token and TimeStamp are filled in here, for 10 keys and values.
        String path = "doubleRoomTwo/GoChatRoom";
        String[] keys = new String[]{"UserID", "GameID", "RoomID", "Pwd", "Stamp",
                "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(UserID + "");
        list.add(GameID + "");
        list.add(RoomID + "");
        list.add(Pwd);
        list.add(Stamp);
        list.add(APPID);
        list.add(Version);
        list.add(Channel);
        list.add(Util.getUserToken());
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(path, keys, list);

    }

    /**
     * Shared by all the request methods; the request Observable comes from the app's own http
     * Observable singleton and not from RxJava's Observable.
     */
    public void PostHttp(final String API_uri, String[] key, List<String> list) {
        io.dcloud.H514D19D6.http.Observable.getInstance().PostJsonHttp(API_uri, key, list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // A null or empty body triggers no callback at all, neither complete nor
                        // error, so a listener waiting on it gets no signal.
                        if (s != null&&!TextUtils.isEmpty(s)) {
                            resultListener.complete(API_uri, s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the path is passed on, so the listener cannot see the cause of the
                        // failure.
                        resultListener.error(API_uri);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike PostHttp, failures never reach resultListener; the global loading indicator is
     * dismissed on both error and completion.
     */
    private void GetHttp(final String uri, String[] key, List<String> list) {

        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(uri, key, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            resultListener.complete(uri, s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Same flow as GetHttp, but the request comes from the singleton's GetHttpDG.
     */
    private void GetHttpDG(final String uri, String[] key, List<String> list) {

        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttpDG(uri, key, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            resultListener.complete(uri, s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

}
