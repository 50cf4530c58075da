/*
 * Wipes local user state on a background thread, as a singleton configured through chained
 * setters. A caller sets the context, clear type and a CompositeDisposable, then subscribes to
 * clearCache. Type 1 runs the logout routine and type 2 the privacy reset. Both clear caches, ask
 * the server to clear the client id, empty SharedPreferences, log out of the Unicorn and Umeng
 * profiles, and delete release DB data. Logout additionally posts EventBus refresh notices.
 * Because the instance is shared, the last clearType and context stay set until they are changed.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Context;

import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CacheUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;

import org.simple.eventbus.EventBus;

public class CacheManager {
    private Context context;

    //清除类型  1 退出登录清除缓存 2 清除隐私相关缓存
    private int clearType = 1;

    /**
     * Handed to the ClearClientId request and set to null once that request completes or fails, so
     * it must be supplied again before each clear.
     */
    private CompositeDisposable compositeDisposable;

    private CacheManager() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and once, on first call to getInstance.
     */
    private static class CacheManagerHolder {
        private final static CacheManager INSTANCE = new CacheManager();
    }

    public static CacheManager getInstance() {
        return CacheManagerHolder.INSTANCE;
    }


    /**
     * The setters only store values; clearCache reads them when the runnable runs, so set them
     * before subscribing.
     */
    public CacheManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public CacheManager setClearType(int clearType) {
        this.clearType = clearType;
        return this;
    }

    public CacheManager addCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        return this;
    }

    /**
     * Nothing happens until subscription, and the work then runs on the io scheduler. A clearType
     * other than 1 or 2 completes without doing anything.
     */
    public Completable clearCache() {
        return Completable.fromRunnable(() -> {
            if (clearType == 1) {
                loginOut();
            } else if (clearType == 2) {
                privacyClear();
            }
        }).subscribeOn(Schedulers.io());
    }


    private void privacyClear() {
        // Resets the flag BasicFunctionalModeAc reads, plus the AgreenAgreement flag, to false.
        SPHelper.putFixedBoolean(context, "basic_functional_mode", false);
        SPHelper.putFixedBoolean(context, "AgreenAgreement", false);
        CacheUtil.clearAllTGCache(context, 0);
        ClearClientId();
        SPHelper.clearSp(context);
        Unicorn.clearCache();
        Unicorn.logout();
        MobclickAgent.onProfileSignOff();
        RelsDBUtils.getInstance().outLoginDeleteDatas();
    }

    private void loginOut() {
        CacheUtil.clearAllTGCache(context, 0);
        ClearClientId();
        SPHelper.clearSp(context);
        Unicorn.clearCache();
        Unicorn.logout();
        MobclickAgent.onProfileSignOff();
        //通知刷新发布页
        EventBus.getDefault().post("", "refreshReleaseFr");
        //通知首页刷新接单页
        EventBus.getDefault().post(
                new EventBusTransfer()
                        .setTAG(UserSettingActivity.class.getSimpleName())
                        .setEntity(EventBusTransfer.EventBusTransmitEntity.bulid().setNoticeTag("refreshTakeOrderFr"))
                , "evenbus_notice_home");

        // Subscribers tagged "cleanCache" receive an empty-string event.
        EventBus.getDefault().post("", "cleanCache");
        RelsDBUtils.getInstance().outLoginDeleteDatas();
    }

    /**
     * 通知服务器清除ClientId
     */
    private void ClearClientId() {
        // The user id is sent as a string under "UserID" in an untyped LinkedHashMap.
        LinkedHashMap hashMap = new LinkedHashMap();
        hashMap.put("UserID", Util.getUserId() + "");
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, hashMap,
                ObsResultBean.build().setAction("revision/ClearClientId"));
    }

    /**
     * Both outcomes only drop the disposable reference; the server reply itself is ignored.
     */
    NewResultListener<ObsResultBean> resultListener = new NewResultListener<ObsResultBean>() {
        @Override
        public void complete(ObsResultBean entity) {
            compositeDisposable = null;
        }

        @Override
        public void error(ObsResultBean entity) {
            compositeDisposable = null;
        }
    };

}
