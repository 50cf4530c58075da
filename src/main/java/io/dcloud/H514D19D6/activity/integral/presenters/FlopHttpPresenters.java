/*
 * Sends the two shuffle requests for the flop screen, each carrying UserID and TimeStamp paired by
 * index with their keys. GetHttp runs the request on an RxJava IO thread and handles the reply on
 * the main thread. It also adds the Disposable to the shared CompositeDisposable, so the owner can
 * cancel the request. dispRuslt checks each reply's ReturnCode, and either matches the url to its
 * request or shows the server's message.
 */
package io.dcloud.H514D19D6.activity.integral.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.activity.integral.FlopActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class FlopHttpPresenters {


    FlopActivity activity;
    /**
     * Supplied by the caller, which holds every subscription made here and can dispose of them
     * together.
     */
    CompositeDisposable compositeDisposable;

    public FlopHttpPresenters(FlopActivity activity, CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        this.activity = activity;
    }

    /**
     * 高级洗牌
     */
    public void SelectUserFlopRefresh() {
        String url = "share/" + "SelectUserFlopRefresh";
        // keys[i] is sent with value.get(i), so both lists must keep the same order.
        String[] keys = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(url, keys, value);
    }
    /**
     * 初级洗牌
     */
    public void SelectUserFlopFirst() {
        String url = "share/" + "SelectUserFlopFirst";
        String[] keys = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(url, keys, value);
    }



    /**
     * 处理接口返回数据
     */
    private void dispRuslt(String url, String result) {
        // Any parse or handling exception is caught and logged, so a malformed reply never reaches
        // the caller.
        try {
            BasicsBean resultBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
            // A ReturnCode of 1 means success. Any other value shows the server's message as a
            // toast.
            if (resultBean.getReturnCode() == 1) {
                // The url tells which request this reply belongs to, and neither name contains the
                // other.
                if (url.contains("SelectUserFlopRefresh")) { //高级洗牌
                } else if (url.contains("SelectUserFlopFirst")) {//初级洗牌

                }

            } else {
                ToastUtils.showShort(resultBean.getMessage());
            }
        } catch (Exception e) {
            LogUtil.e("接口错误：" + e.getMessage());
        }

    }

    private void GetHttp(String url, String[] keys, List<String> values) {
        io.reactivex.Observable<String> observable = Observable.getInstance()
                .GetHttp(url, keys, values);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // An empty body is dropped without any message.
                        if (!TextUtils.isEmpty(result))
                            dispRuslt(url, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onError and onComplete hide the loading dialog, so it closes
                        // whether or not the request succeeds.
                        Util.dismissLoading();
                        ToastUtils.showShort("洗牌失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }
}
