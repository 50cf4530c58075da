/*
 * Base screen that loads one result when created. onCreate runs loadData, which subscribes the
 * subclass's Observable through a ProgressSubscriber and passes each emitted value, cast to T, to
 * onDataComplete.
 */
package io.dcloud.H514D19D6.activity;

import android.os.Bundle;

import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.reactivex.Observable;

public abstract class BaseLoadDataActivity<T> extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadData();
    }

    public void loadData()
    {
        // Subclasses must return a non-null Observable; otherwise loading fails with a
        // RuntimeException.
        if(getObservable()==null){
            throw new RuntimeException();
        }
        ProgressSubscriber progressSubscriber=new ProgressSubscriber<T>(t -> onDataComplete((T) t),this);
        BaseObserverHelper.getInstance().toSubscribe(getObservable(),progressSubscriber,this);
    }

    public abstract Observable getObservable();
    public abstract void onDataComplete(T t);
}
