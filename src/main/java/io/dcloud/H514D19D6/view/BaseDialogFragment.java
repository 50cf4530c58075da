package io.dcloud.H514D19D6.view;

import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's dialogs: a lifecycle-aware dialog fragment (BaseRxDialogFragment, whose
 * show() tolerates a saved state) that can record user actions like the screens do.
 */
public class BaseDialogFragment extends BaseRxDialogFragment {
    private final CompositeDisposable actionDisposable = new CompositeDisposable();

    private final NewResultListener<ObsResultBean> actionListener = new NewResultListener<ObsResultBean>() {
        @Override
        public void complete(ObsResultBean succ) {
        }

        @Override
        public void error(ObsResultBean error) {
        }
    };

    /** Records a user action (statistics). */
    public void UserAction(String url, String params) {
        NewObservable.getInstance().PostHttp_Other(actionListener, actionDisposable,
                HttpMapUtils.getInstance().UserAction(url, params),
                ObsResultBean.build().setAction("statistics/UserAction"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        actionDisposable.clear();
    }
}
