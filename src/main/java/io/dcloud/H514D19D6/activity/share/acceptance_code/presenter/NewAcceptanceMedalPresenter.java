/*
 * Loads a user's achievement medals and gives the view up to three of those marked for centre
 * display. http_GetUserAchieveMedalList posts through NewObservable with this presenter as the
 * result listener and the caller's CompositeDisposable, so the response arrives in complete or
 * error. complete parses the result string and keeps entries whose CenterShow is 1, in server
 * order, until it has three.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.presenter;

import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class NewAcceptanceMedalPresenter implements NewResultListener<ObsResultBean> {

    /**
     * Action path sent with the medal list request.
     */
    private final String GetUserAchieveMedalList = "share/GetUserAchieveMedalList";

    private INewAcceptanceMedalView iNewAcceptanceMedalView;
    /**
     * Supplied by the caller and passed to each request, so the caller decides when pending
     * requests are disposed.
     */
    private CompositeDisposable compositeDisposable;

    public NewAcceptanceMedalPresenter(CompositeDisposable compositeDisposable, INewAcceptanceMedalView iNewAcceptanceMedalView) {
        this.compositeDisposable = compositeDisposable;
        this.iNewAcceptanceMedalView = iNewAcceptanceMedalView;
    }

    public interface INewAcceptanceMedalView {
        void onzdok(List<UserAchieveMedalModel.ResultDTO> data);

        void onCommentfei();
    }

    @Override
    public void complete(ObsResultBean data) {
        UserAchieveMedalModel modelMessage = GsonTools.changeGsonToBean(data.getResult(), UserAchieveMedalModel.class);
        // A null or empty result gives no view callback. Example: CenterShow values 1,0,1,1,1 keep
        // the first, third and fourth entries, and the fifth is skipped because the list already
        // holds three.
        if (modelMessage.getResult() != null && modelMessage.getResult().size() > 0) {
            List<UserAchieveMedalModel.ResultDTO> list = modelMessage.getResult();
            List<UserAchieveMedalModel.ResultDTO> mlist = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                UserAchieveMedalModel.ResultDTO resultDTO = list.get(i);
                if (resultDTO.getCenterShow() == 1) {
                    if (mlist.size() < 3) {
                        mlist.add(resultDTO);
                    }
                }
            }

            if (iNewAcceptanceMedalView != null) {
                iNewAcceptanceMedalView.onzdok(mlist);
            }
        }
    }

    @Override
    public void error(ObsResultBean data) {
    }

    /**
     * Clears the view so that a later complete skips onzdok.
     */
    public void onDestroy() {
        iNewAcceptanceMedalView = null;
    }

    /**
     * 获取勋章列表
     */
    public void http_GetUserAchieveMedalList(String LoginUserID) {
        // The parameter map holds LoginUserID under the key "UserID".
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().currencyUserIDMaps("UserID", LoginUserID),
                ObsResultBean.build().setAction(GetUserAchieveMedalList));
    }
}
