package io.dcloud.H514D19D6.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

import org.xutils.x;

/**
 * Base of the app's fragments, the fragment side of BaseActivity: the layout comes from the
 * xUtils @ContentView annotation and the @ViewInject fields are bound before the hooks run in
 * the order initView, setListener, processLogic. Requests go into compositeDisposable, which is
 * cleared with the fragment. onLazyLoadOnce runs the first time the fragment is shown to the
 * user, onVisibleToUser every time.
 */
public abstract class BaseFragment extends RxFragment {
    public String TAG = getClass().getSimpleName();
    public CompositeDisposable compositeDisposable;
    public MyApplication mApp;
    public Util util;
    private boolean firstVisible = true;

    private final NewResultListener<ObsResultBean> newResultListener = new NewResultListener<ObsResultBean>() {
        @Override
        public void complete(ObsResultBean succ) {
        }

        @Override
        public void error(ObsResultBean error) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = MyApplication.getInstance();
        util = Util.getInstance();
        compositeDisposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    /** The manager for dialogs and child fragments shown from this fragment. */
    public FragmentManager getAppFragmentManager() {
        return getChildFragmentManager();
    }

    /** Binds a request to this fragment's view: it is disposed when the view is destroyed. */
    public ObservableTransformer getObservableTransformer() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (firstVisible) {
            firstVisible = false;
            onLazyLoadOnce();
        }
        onVisibleToUser();
    }

    /** Runs once, the first time the fragment is visible. */
    protected void onLazyLoadOnce() {
    }

    /** Runs each time the fragment becomes visible. */
    protected void onVisibleToUser() {
    }

    /** Records a user action (statistics). */
    public void UserAction(String url, String params) {
        NewObservable.getInstance().PostHttp_Other(newResultListener, compositeDisposable,
                HttpMapUtils.getInstance().UserAction(url, params),
                ObsResultBean.build().setAction("statistics/UserAction"));
    }

    /** Records a click on a VIP entry (statistics). */
    public void http_VipClick(String channelid) {
        NewObservable.getInstance().PostHttp_Other(newResultListener, compositeDisposable,
                HttpMapUtils.getInstance().vipClick(channelid),
                ObsResultBean.build().setAction("vip/Click"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
