/*
 * Loads a user's medals from the server and shapes them for the medal wall, and also requests user
 * details. Each request is tagged with an action string, and the response returns through
 * complete, which routes on that tag to a handler. The medal handler groups the list into six type
 * buckets and collects the recent medal, the lit medals and the counts. It then passes everything
 * to IMedalWallView in a single call. adjustUserDetailsLayout toggles the wall's header between
 * left-aligned and centred.
 */
package io.dcloud.H514D19D6.activity.medal.presenter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.activity.medal.entity.OrganizeMedalModel;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedalWallPresenter implements NewResultListener<ObsResultBean> {


    /**
     * The view receives the recent medal (it may be null), every active medal, one bucket per
     * type, the total medal count and the active count.
     */
    public interface IMedalWallView {
        void setAdapterList(UserAchieveMedalModel.ResultDTO medalRecently, List<UserAchieveMedalModel.ResultDTO> allActiveMedals, List<OrganizeMedalModel> typeMedalList, int total, int activeNum);
    }


    private CompositeDisposable compositeDisposable;
    private IMedalWallView medalWallView;

    public MedalWallPresenter(CompositeDisposable compositeDisposable, IMedalWallView medalWallView) {
        this.compositeDisposable = compositeDisposable;
        this.medalWallView = medalWallView;
    }

    /**
     * These constants act both as request tags and as the case labels in complete. Being final
     * with literal values makes them compile-time constants that switch accepts.
     */
    private final String GetUserAchieveMedalList = "share/GetUserAchieveMedalList";
    private final String UserInfoList = "UserInfoList";

    /**
     * 获取徽章列表
     *
     */
    public void http_GetUserAchieveMedalList(String UserID) {
        // This sends the UserID map with the POST helper. The reply reaches complete under the
        // GetUserAchieveMedalList action.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().currencyUserIDMaps("UserID", UserID), ObsResultBean.build().setAction(GetUserAchieveMedalList));
    }

    /**
     * 获取用户具体信息
     *
     */
    public void http_GetUserInfoList() {
        // This uses the GET helper, and its reply is routed by the UserInfoList action.
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable, HttpMapUtils.getInstance().UserInfoList(), ObsResultBean.build().setAction(UserInfoList));
    }

    /**
     * 处理用户信息
     *
     * @param obsResultBean
     */
    private void handleUserInfoList(ObsResultBean obsResultBean){
        UserInfoListBean userInfoListBean = GsonTools.changeGsonToBean(obsResultBean.getResult(), UserInfoListBean.class);
    }
    /**
     * 获取徽章列表后 布局居左还是居中
     *
     * @param isLeft
     * @param wallRecent
     */
    public void adjustUserDetailsLayout(boolean isLeft, LinearLayout wallRecent, LinearLayout userDetails, LinearLayout activeDetails) {
        // The cast needs wallRecent's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wallRecent.getLayoutParams();
        if (isLeft) {
            //居左
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,0);
            wallRecent.setGravity(Gravity.START);
        } else {
            //居中
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
            wallRecent.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        wallRecent.setLayoutParams(layoutParams);
        // The user and active-detail rows are shown only in centred mode.
        userDetails.setVisibility(isLeft ? View.GONE : View.VISIBLE);
        activeDetails.setVisibility(isLeft ? View.GONE : View.VISIBLE);
    }

    /**
     * 处理勋章列表
     *
     * @param obsResultBean
     */
    private void handleUserAchieveMedalList(ObsResultBean obsResultBean) {
        UserAchieveMedalModel userAchieveMedalModel = GsonTools.changeGsonToBean(obsResultBean.getResult(), UserAchieveMedalModel.class);
        // An empty or missing list leads to no view call, so the wall keeps whatever it showed
        // before.
        if (userAchieveMedalModel.getResult() != null && userAchieveMedalModel.getResult().size() > 0) {
            List<OrganizeMedalModel> typeMedalList = organizeByType(userAchieveMedalModel.getResult());
            // The other four arguments are fields that organizeByType has just filled in during
            // the previous line.
            medalWallView.setAdapterList(medalRecently, allActiveMedals, typeMedalList, medalCount, activeNum);
        }
    }

    /**
     * Reset on each call. If no item has isRecently 1, it stays null; if several
     * do, the last one wins.
     */
    private UserAchieveMedalModel.ResultDTO medalRecently;
    //所有已点亮的勋章
    private List<UserAchieveMedalModel.ResultDTO> allActiveMedals;
    private int medalCount = 0;
    private int activeNum =0;
    private  final int MEDAL_TYPE_COUNT = 6;
    /**
     * organizeByType resets the recent, active and count fields, then fills one bucket for each
     * type from 1 to 6. Items of any other type count toward medalCount and can still be recent or
     * active, but they land in no bucket. Example: types [1, 3, 9] give medalCount 3, and bucket 1
     * and bucket 3 hold one item each. The result always has six entries, empty lists included, in
     * HashMap key iteration order.
     */
    public List<OrganizeMedalModel> organizeByType(List<UserAchieveMedalModel.ResultDTO> data) {
        allActiveMedals = new ArrayList<>();
        activeNum = 0;
        medalRecently = null;
        Map<Integer, List<UserAchieveMedalModel.ResultDTO>> map = new HashMap<>();
        //根据类型区分
        for (int i = 1; i <= MEDAL_TYPE_COUNT; i++) {
            map.put(i, new ArrayList<>());
        }
        // The total counts every item, including types outside the six buckets.
        medalCount = data.size();
        for (UserAchieveMedalModel.ResultDTO item : data) {
            int type = item.getType();
            if (map.containsKey(type)) {
                List<UserAchieveMedalModel.ResultDTO> list = map.get(type);
                list.add(item);
            }
            if (item.getIsRecently()==1){
                medalRecently = item;
            }
            // The active count always equals the size of allActiveMedals, since both are updated
            // together.
            if (item.getIsActive() ==1){
                allActiveMedals.add(item);
                activeNum++;
            }

        }
        ///返回list
        List<OrganizeMedalModel> typeMedalModels = new ArrayList<>();
        for (int key : map.keySet()) {
            OrganizeMedalModel typeMedalModel = new OrganizeMedalModel();
            typeMedalModel.setType(key);
            List<UserAchieveMedalModel.ResultDTO> list = map.get(key);
            typeMedalModel.setList(list);
            typeMedalModels.add(typeMedalModel);
        }
        return typeMedalModels;
    }


    @Override
    public void complete(ObsResultBean obsResultBean) {
        try {
            switch (obsResultBean.getAction()) {
                case GetUserAchieveMedalList:
                    handleUserAchieveMedalList(obsResultBean);
                    break;
                case UserInfoList:
                    handleUserInfoList(obsResultBean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(ObsResultBean obsResultBean) {

    }
}
