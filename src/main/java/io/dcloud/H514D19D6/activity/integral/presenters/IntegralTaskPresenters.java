/*
 * Turns a tapped user task into navigation, and builds the ExternalXml payload that reports a task
 * action. startTask chooses a screen from the task's UrlType. For some types it first stores
 * Parame4 as the "tasktime" default int and posts an EventBus message. Ad and group-play tasks are
 * launched through the caller's ActivityResultLauncher, so their result comes back to the caller.
 * getExternalXml produces the string that TaskIntegralAction in IntegralHttpPresenters sends as
 * ExternalXml, with fields chosen by action type. The class holds no state.
 */
package io.dcloud.H514D19D6.activity.integral.presenters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.history.HomeSearchActivity;
import io.dcloud.H514D19D6.activity.integral.IntegralAdvertisementActivity;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.entity.UserTaskEt;
import io.dcloud.H514D19D6.activity.officialgroup.OfficialGroupActivity;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.entity.SearchBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class IntegralTaskPresenters {


    public void startTask(Activity activity, UserTaskEt.ResultDTO item, ActivityResultLauncher<Intent> mActivityResultLauncher) {
        // UrlType values not listed here, such as 2, 3, 13 or 14, do nothing, the same as -1.
        switch (item.getUrlType()){
            case -1:
                break;
            case 0:
                if (!TextUtils.isEmpty(item.getParame4())) {
                    // Parame4 must be numeric when non-empty; for example "30" stores 30, while
                    // text such as "abc" makes parseInt throw NumberFormatException.
                    SPHelper.putDefaultInt(MyApplication.getContext(), "tasktime", Integer.parseInt(item.getParame4()));
                }
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and finishes
                // the activities above it.
                activity.startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Posts the parsed Parame4, or -1 when it is empty, under the tag
                // "replaceFrforintegral". Case 7 repeats this branch.
                EventBus.getDefault().post(TextUtils.isEmpty(item.getParame4()) ? -1 : Integer.parseInt(item.getParame4()), "replaceFrforintegral");
                break;
            case 1:
                String urlString=item.getUrlText();
                Intent intent;
                // UrlText is read as "gameId|search text": for example "12|skins" opens the search
                // with game "12" and text "skins". Without a "|" nothing opens.
                if(urlString.contains("|")){
                    String[] str = urlString.split("\\|");
                    String gameId = str[0];
                    SearchBean itSearchBean = assembleSearchBean(str[1], gameId);
                    intent = new Intent(activity, HomeSearchActivity.class).putExtra("bean", itSearchBean);
                    activity.startActivity(intent);
                }
                break;
            case 4:
                intent = new Intent(activity, SugPriceActivity.class);
                activity.startActivity(intent);
                break;
            case 5:
                intent = new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // Posts 0 under the tag "replaceFr" after bringing MainActivity forward.
                EventBus.getDefault().post(0, "replaceFr");
                break;
            case 6:
                intent = new Intent(activity, RechargeActivity.class);
                activity.startActivity(intent);
                break;
            case 7:
                if (!TextUtils.isEmpty(item.getParame4())) {
                    SPHelper.putDefaultInt(MyApplication.getContext(), "tasktime", Integer.parseInt(item.getParame4()));
                }
                intent = new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                EventBus.getDefault().post(TextUtils.isEmpty(item.getParame4()) ? -1 : Integer.parseInt(item.getParame4()), "replaceFrforintegral");
                break;
            case 8:
                intent = new Intent(activity, AcceptanceCodeListAc.class);
                activity.startActivity(intent);
                break;
            case 9:
                if (!TextUtils.isEmpty(item.getParame4())){
                    SPHelper.putDefaultInt(MyApplication.getContext(),"tasktime",Integer.parseInt(item.getParame4()));
                }
                // The start time in seconds is taken just before launch and passed as "startDate".
                // Cases 9, 10 and 11 differ only in adType, which is 1, 3 and 2 respectively.
                String startDate9= "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
                intent = new Intent(activity, IntegralAdvertisementActivity.class) .putExtra("adType",1).putExtra("startDate",startDate9);
                // Launched through the caller's launcher rather than startActivity, so the ad
                // screen's result returns to the caller.
                mActivityResultLauncher.launch(intent);
                break;
            case 10:
                if (!TextUtils.isEmpty(item.getParame4())){
                    SPHelper.putDefaultInt(MyApplication.getContext(),"tasktime",Integer.parseInt(item.getParame4()));
                }
                String startDate10= "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
                intent = new Intent(activity, IntegralAdvertisementActivity.class) .putExtra("adType",3).putExtra("startDate",startDate10);
                mActivityResultLauncher.launch(intent);
                break;
            case 11:
                if (!TextUtils.isEmpty(item.getParame4())){
                    SPHelper.putDefaultInt(MyApplication.getContext(),"tasktime",Integer.parseInt(item.getParame4()));
                }
                String startDate11= "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
                intent = new Intent(activity, IntegralAdvertisementActivity.class) .putExtra("adType",2).putExtra("startDate",startDate11);
                mActivityResultLauncher.launch(intent);
                break;
            case 12:
                String params = item.getParame4();
                showDoublePage(activity,item,params,mActivityResultLauncher);
                break;
            case 15:
                activity.startActivity(new Intent(activity, OfficialGroupActivity.class));
        }
    }

    //组排
    private void showDoublePage(Activity activity,UserTaskEt.ResultDTO item,String params,ActivityResultLauncher<Intent> launcher){
        // For action type 25, params is split on "|": "20|4|35" yields time "20", peopleNum "4"
        // and games "35". It must hold at least three parts, or the array access throws.
        String itParmes = params;//"20|4|35"
        LogUtil.e("组排参数:" + itParmes);
        // Action type 26 opens group play with only gameid "0". Type 25 adds signType 1 and the
        // split values. Any other action type opens nothing.
        if (item.getActionType() == 26) {
            Intent intent = new Intent(activity, NewDoubleRowActivity.class).putExtra("gameid", "0");
            launcher.launch(intent);
        } else if (item.getActionType() == 25) {
            String[] str = itParmes.split("\\|");
            String time = str[0];
            String peopleNum = str[1];
            String games = str[2];
            Intent intent = new Intent(activity, NewDoubleRowActivity.class).putExtra("gameid", "0")
                    .putExtra("signType", 1)
                    .putExtra("time", time)
                    .putExtra("peopleNum", peopleNum)
                    .putExtra("games", games);
            launcher.launch(intent);
        }

    }



    /**
     * Fills the search bean that task type 1 passes to HomeSearchActivity, with FilterType fixed
     * at 0 and searchType "tasksearchtype".
     */
    public SearchBean assembleSearchBean(String searchStr, String gameId) {

        SearchBean searchBean = new SearchBean();
        searchBean.SearchStr = searchStr;
        searchBean.GameID = gameId;
        searchBean.FilterType = 0;
        searchBean.searchType = "tasksearchtype";
        return searchBean;
    }
    public String getExternalXml(int actionType, ExternalXmlEntity externalXmlEntity) {
        String externalXml = "";
        // Each listed action type chooses its own parameter set; every case puts UserId first.
        switch (actionType){
            case 1:
            case 6:
            case 7:
                // Action types 1, 6 and 7 send UserId, StartDate, RoomId and Sign.
                externalXml = "<External><Parameter><Name>UserId</Name><Value>" + externalXmlEntity.getUserId() + "</Value></Parameter><Parameter><Name>StartDate</Name><Value>" + externalXmlEntity.getStartDate() + "</Value></Parameter><Parameter><Name>RoomId</Name><Value>" + externalXmlEntity.getRoomId() + "</Value></Parameter><Parameter><Name>Sign</Name><Value>" + externalXmlEntity.getSign() + "</Value></Parameter></External>";
                break;
            case 2:
            case 3:
                // Action types 2 and 3 send UserId, ExternalId, Platform and Version.
                externalXml = "<External><Parameter><Name>UserId</Name><Value>" + externalXmlEntity.getUserId() + "</Value></Parameter><Parameter><Name>ExternalId</Name><Value>" + externalXmlEntity.getExternalId() + "</Value></Parameter><Parameter><Name>Platform</Name><Value>" + externalXmlEntity.getPlatform() + "</Value></Parameter><Parameter><Name>Version</Name><Value>" + externalXmlEntity.getVersion() + "</Value></Parameter></External>";
                break;
            case 4:
                // Action type 4 sends UserId, StartDate and Sign.
                externalXml="<External><Parameter><Name>UserId</Name><Value>" + externalXmlEntity.getUserId() + "</Value></Parameter><Parameter><Name>StartDate</Name><Value>" + externalXmlEntity.getStartDate() + "</Value></Parameter><Parameter><Name>Sign</Name><Value>" + externalXmlEntity.getSign() + "</Value></Parameter></External>";
                break;
            case 5:
                // Action type 5 sends UserId and ExternalId.
                externalXml="<External><Parameter><Name>UserId</Name><Value>" + externalXmlEntity.getUserId() + "</Value></Parameter><Parameter><Name>ExternalId</Name><Value>" + externalXmlEntity.getExternalId() + "</Value></Parameter></External>";
                break;
            case 10:
                // Action type 10 sends only UserId.
                externalXml="<External><Parameter><Name>UserId</Name><Value>" + externalXmlEntity.getUserId() + "</Value></Parameter></External>";
                break;
        }
        // Action types without a case, such as 8 or 9, return the empty string.
        return externalXml;
    }
}
