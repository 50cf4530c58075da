/*
 * Base fragment that only passes view setup on to the subclass hook oncreadview and leaves
 * processLogic and setListener empty. It also offers a fire-and-forget JSON POST tied to the
 * fragment's lifecycle, and routes getAppFragmentManager to the child fragment manager.
 */
package io.dcloud.H514D19D6.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.http.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class NewBaseFragment extends BaseFragment {
    @Override
    protected void initView(Bundle savedInstanceState) {
        oncreadview(savedInstanceState);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    protected abstract void oncreadview(Bundle savedInstanceState);

    /**
     * Posts the JSON request for action while this fragment lives; the answer is dropped here.
     * Subclasses that need it override this.
     */
    public void PostHttp(String action, String[] key, List<String> value) {
        // The request runs on the io scheduler, and bindUntilEvent(DESTROY) ends the subscription
        // when the fragment is destroyed, so a late answer is not delivered to it; errors are only
        // printed.
        Observable.getInstance().PostJsonHttp(action, key, value).subscribeOn(Schedulers.io())
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public FragmentManager getAppFragmentManager() {
        // Returns the child manager rather than the activity's, so anything shown through
        // getAppFragmentManager is nested in this fragment and goes away with it.
        return getChildFragmentManager();
    }

}
