/*
 * Loads the signed-in user's medals, keeps only the active ones, and lets the user pick which to
 * wear through MedalSetDialog. The row the user taps sets how many can be picked: 3 or 1. Both
 * requests go through NewObservable with this activity as the listener. complete() routes each
 * response by its action string, so the action constants and the case labels must stay identical.
 * A successful set request reloads the list, which rebuilds activeMedals. When the screen is
 * opened with Source_Page 2, the dialog opens by itself after each non-empty load.
 */
package io.dcloud.H514D19D6.activity.medal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.medal.dialog.MedalSetDialog;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.activity_medal_admin)
public class MedalAdminActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {

    /**
     * These action paths are sent with each request and come back as the routing key in
     * complete(), whose case labels repeat the same literals.
     */
    private final String GetUserAchieveMedalList = "share/GetUserAchieveMedalList";
    private final String SetUpUserAchieveMedal = "share/SetUpUserAchieveMedal";

    /**
     * Stays empty until the first non-empty response arrives, so a tap before then only shows
     * Empty_Toast.
     */
    private List<UserAchieveMedalModel.ResultDTO> activeMedals = new ArrayList<>();

    // 从哪个页面跳转过来
    private final int Source_Page_MedalWallActivity = 1 ;
    private final int Source_Page_AcceptanceCodeListAc = 2 ;

    private final String Empty_Toast = "暂无勋章可佩戴哦" ;

    // 最多佩戴3个
    public static final int Wearing_Medal_Wall = 3 ;
    public static final int Wearing_Comment = 1 ;

    /**
     * Keeps the default of 1 when the intent has no "Source_Page" extra; only the value 2 makes
     * the dialog open automatically after a load.
     */
    private int Source_Page = Source_Page_MedalWallActivity ;
    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        Source_Page = getIntent().getIntExtra("Source_Page",Source_Page_MedalWallActivity);
        // The request is fired at once; its result arrives asynchronously in complete().
        http_GetUserAchieveMedalList();
    }

    @Event({R.id.ll_left, R.id.rl_medal_set_click1,R.id.rl_medal_set_click2})
    private void mOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left: {
                onBackPressed();
            }
            break;
            case R.id.rl_medal_set_click1: {
                // 访问勋章墙之前，默认佩戴3个
                showMedalSetDialog(Wearing_Medal_Wall);
            }

            break;
            case R.id.rl_medal_set_click2: {

                // 访问评论之前，默认佩戴1个
                showMedalSetDialog(Wearing_Comment);
            }
            break;
            default:
                break;
        }
    }
    /**
     * maxWearingMedal is passed to the dialog as the selection limit, for example 3 from the first
     * row and 1 from the second. The dialog is built only when at least one active medal exists.
     */
    private void showMedalSetDialog(int maxWearingMedal) {

        if (showEmtyToast()) {
            MedalSetDialog.build()
                    .setDataList(activeMedals)
                    .setMaxWearingMedal(maxWearingMedal)
                    .setConfirmListener(listener)
                    .show(getAppFragmentManager(), "MedalSet_wall");
        }

    }
    /**
     * Returns false and shows Empty_Toast when activeMedals is empty, and true otherwise; callers
     * go ahead only on true.
     */
    private boolean showEmtyToast (){

        if (activeMedals.size() == 0) {
            ToastUtils.showShort(Empty_Toast);
            return false;
        } else {

            return true ;
        }
    }
    /**
     * 获取用户的全部历史勋章
     */
    public void http_GetUserAchieveMedalList() {

        String methodName = GetUserAchieveMedalList;
        // The request carries the current user's ID under the key "UserID", so it always loads the
        // signed-in user's medals.
        HashMap<String, String> properties = HttpMapUtils.getInstance().currencyUserIDMaps("UserID");
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, properties, ObsResultBean.build().setAction(methodName));

    }

    /**
     * 修改勋章
     * id1,id2,id3
     */
    public void http_SetUpUserAchieveMedal(String medalId, int MaxNum) {

        String methodName = SetUpUserAchieveMedal;
        // The limit is passed before the ID string here, which is the reverse of this method's
        // parameter order.
        HashMap<String, String> properties = HttpMapUtils.getInstance().SetUpUserAchieveMedal(MaxNum,medalId);
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, properties, ObsResultBean.build().setAction(methodName));

    }

    /**
     * Receives the chosen medals and the limit in force, and joins the medal IDs with commas. For
     * example, IDs 5, 12 and 9 become "5,12,9". A null or empty selection sends no request.
     */
    MedalSetDialog.OnclickListener listener = (data, MaxNum) -> {

        if (data != null && !data.isEmpty()) {
            String idStr = "";
            // Streams and Collectors need API 24 (N); older devices build the same comma-separated
            // string with the loop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                idStr = data.stream().map(medal -> {
                    return medal.getMedalID() + "";
                }).collect(Collectors.joining(","));
            } else {
                StringBuilder sb = new StringBuilder();
                for (UserAchieveMedalModel.ResultDTO medal : data) {
                    // A comma goes before every item except the first, so the string never starts
                    // or ends with a separator.
                    if (sb.length() > 0) sb.append(",");
                    sb.append(medal.getMedalID());
                }
                idStr = sb.toString();
            }
            http_SetUpUserAchieveMedal(idStr, MaxNum);
        }

    };

    @Override
    public void complete(ObsResultBean resultBean) {

        // A null action makes the String switch throw; that, and any parsing exception, is caught
        // and printed, so a bad response leaves the current state untouched.
        try {
            switch (resultBean.getAction()) {
                case "share/GetUserAchieveMedalList"://用户所有勋章
                    handleUserAchieveMedalList(resultBean);
                    break;
                case "share/SetUpUserAchieveMedal"://设置勋章
                    handleUpUserAchieveMedal(resultBean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failed requests change nothing here; activeMedals keeps its previous contents and no message
     * is shown.
     */
    @Override
    public void error(ObsResultBean resultBean) {

    }

    /**
     * 勋章列表解析
     *
     * @param resultBean
     */
    private void handleUserAchieveMedalList(ObsResultBean resultBean) {
        UserAchieveMedalModel userMedals = GsonTools.changeGsonToBean(resultBean.getResult(), UserAchieveMedalModel.class);
        // A null or empty result list skips filtering. activeMedals then keeps its previous
        // contents, and the dialog does not open automatically.
        if (userMedals.getResult() != null && userMedals.getResult().size() > 0) {
            filterActiveMedals(userMedals.getResult());
        }
    }

    /**
     * 更换佩戴勋章
     *
     * @param resultBean
     */
    private void handleUpUserAchieveMedal(ObsResultBean resultBean) {
        BasicsBean basicsBean = GsonTools.changeGsonToBean(resultBean.getResult(), BasicsBean.class);
        // Only return code 1 triggers a reload. The server message is shown as a toast whether or
        // not the change succeeded.
        if (basicsBean.getReturnCode() == 1) {
            http_GetUserAchieveMedalList();
        }
        ToastUtils.showShort(basicsBean.getMessage());
    }

    /**
     * 过滤有效的勋章
     *
     * @param list
     */
    private void filterActiveMedals(List<UserAchieveMedalModel.ResultDTO> list) {
        // A new list is built on every load, so medals that are no longer active drop out instead
        // of piling up.
        activeMedals = new ArrayList<>();
        for (UserAchieveMedalModel.ResultDTO resultDTO : list) {
            // Only an IsActive value of exactly 1 counts as active; any other value is left out.
            if (resultDTO.getIsActive() == 1) {
                activeMedals.add(resultDTO);
            }
        }
        // Arriving from source page 2 opens the dialog with a limit of 3 as soon as the data is
        // ready. Because a successful set triggers a reload, the dialog opens again after every
        // successful change.
        if (Source_Page == Source_Page_AcceptanceCodeListAc) {
            // 访问勋章墙之前，默认佩戴3个
            showMedalSetDialog(Wearing_Medal_Wall);
        }
    }

}
