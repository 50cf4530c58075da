/*
 * Base fragment that fetches its data as soon as its view is set up. initView runs the subclass's
 * oncreadview hook and then loadData. loadData subscribes to the subclass's Observable through
 * BaseObserverHelper, with a ProgressSubscriber that passes the result to onDataComplete.
 */
package io.dcloud.H514D19D6.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
import io.reactivex.Observable;

public abstract class LoadDataBaseFragment<T> extends BaseFragment {

    @Override
    protected void initView(Bundle savedInstanceState) {
        oncreadview(savedInstanceState);
        loadData();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    protected abstract void oncreadview(Bundle savedInstanceState);

    public void loadData() {
        // getObservable is called twice, once for this check and once to subscribe, so a subclass
        // that builds a new Observable on each call creates two of them; a null one makes loadData
        // throw.
        if (getObservable() == null) {
            throw new RuntimeException();
        }
        BaseObserverHelper.getInstance().toSubscribe(getObservable(), new ProgressSubscriber<T>((SubscriberOnNextListener<T>) this::onDataComplete, this), this);
    }

    @Override
    public FragmentManager getAppFragmentManager() {
        return getChildFragmentManager();
    }

    public abstract Observable getObservable();

    public abstract void onDataComplete(T data);
}
