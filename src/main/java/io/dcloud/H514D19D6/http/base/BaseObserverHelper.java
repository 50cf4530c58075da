package io.dcloud.H514D19D6.http.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes a request to its observer: the work runs on the io scheduler, the results arrive on
 * the main thread, and the subscription ends with the screen (activity or fragment) it is bound to.
 */
public class BaseObserverHelper {
    private static volatile BaseObserverHelper instance;

    private BaseObserverHelper() {
    }

    public static BaseObserverHelper getInstance() {
        if (instance == null) {
            synchronized (BaseObserverHelper.class) {
                if (instance == null) {
                    instance = new BaseObserverHelper();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> void toSubscribe(Observable<T> observable, Observer<T> observer, LifecycleProvider<?> lifecycle) {
        Observable<T> o = observable;
        if (lifecycle != null) {
            o = o.compose(lifecycle.<T>bindToLifecycle());
        }
        o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
