package io.dcloud.H514D19D6.activity.trusteeship.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.activity.trusteeship.TrusteeshipPublishAc;
import io.dcloud.H514D19D6.activity.trusteeship.presenters.TruGameSelectPresenters;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.StringUtils;
import io.dcloud.H514D19D6.utils.UAParms;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_tru_game)
public class TruGameSelectFragment extends BaseFragment {

    private AreaEntity areaEntity;

    @ViewInject(R.id.two_type_name)
    TextView two_type_name;
    private String gameId = "";
    private String gameName = "";
    private String gameTypeName = "";
    private String orderTypeName = "";

    private String cgameId = "";

    private String rankingType = "";

    private String fixedTitle = "";
    private String editTitle = "";

    private TruGameSelectPresenters acNewPresenters;
    private StringBuilder sb;
    private String ysHdMsg;
    public List<YsTaskEntity> yslist = new ArrayList<>();
    String requstMoney="";

    private void clickNextText() {
        cilckMenu();
        // Builds ysHdMsg before the checks below. A failure is logged and the flow continues.
        if(gameId.equals("190")&&gameTypeName.equals("任务/活动")){
            try{
                getYsActData();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (!filterRqust())
            return;

        StringBuilder sbTitle = new StringBuilder();

        String CurrInfo = "";
        // && binds tighter than ||, so this is (orderType 2 and game 100 or 107 with "段位") or
        // (game 100 with "定位赛"). The second branch sets the prefix for any orderType.
        if (acNewPresenters.orderType == 2 &&
                ((gameId.equals("100") || gameId.equals("107")) && orderTypeName.equals("段位")) ||
                (gameId.equals("100") && orderTypeName.equals("定位赛"))) {
            CurrInfo = "陪练 ";
        }
        // top has the shape zone&title&editTitle&type, e.g. "12&陪练 R fixed&edit&排位赛".
        sbTitle.append(areaEntity.getZoneServerID())
                .append("&");

        if (gameId.equals("100") || gameId.equals("124")||gameId.equals("133")) {
            sbTitle.append(CurrInfo).append(rankingType + " ").append(fixedTitle);
        } else if (gameId.equals("107")) {
            sbTitle.append(CurrInfo).append(fixedTitle);
        } else {
            sbTitle.append(fixedTitle);
        }
        sbTitle.append("&").append(editTitle).append("&");
        if (acNewPresenters.orderType == 1 || StringUtils.equals(cgameId, "314")) {
            // The title shortens "5V5排位赛" to "排位赛" only in this branch.
            sbTitle.append("5V5排位赛".equals(gameTypeName) ? "排位赛" : gameTypeName);
        } else {
            sbTitle.append(orderTypeName);
        }
        Intent intent = new Intent();
        String mRanking_Type = "";
        // The trailing space for games 100/124/133 matches the rankingType + " " spacing in the
        // title.
        if(two_type_name.getVisibility()== View.VISIBLE) {
            if (gameId.equals("100") || gameId.equals("124")||gameId.equals("133")) {
                mRanking_Type = two_type_name.getText() + " ";
            } else {
                mRanking_Type = two_type_name.getText().toString();
            }
        }
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~~ "+CurrInfo);
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~~ "+requstMoney);

        // The order is trim, then the rankingType prefix (orderType 2, game 100), then the "--"
        // collapse, then CurrInfo in front, e.g. " a--b " gives "陪练 R a-b".
        if(requstMoney!=null){
            requstMoney=requstMoney.trim();
            if(acNewPresenters.orderType == 2&&gameId.equals("100")){
                requstMoney=rankingType + " "+requstMoney;
            }
            requstMoney=CurrInfo+requstMoney.replace("--","-");
        }
        // Replaces each "--" once, left to right, so "a---b" becomes "a--b".
        String top = sbTitle.toString().replace("--","-");
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~ "+top);
        LogUtil.e("~~~~~~~~~~~~~~~~~~~~~~ "+requstMoney);
        // For game 190 this overrides the text composed above. "任务/活动" uses ysHdMsg in its place.
        if(gameId.equals("190")&&gameTypeName.equals("魔神任务")){
            requstMoney=gameTypeName +" "+getYsTxt(requstMoney);
            LogUtil.e("原神:"+requstMoney);
        }else if(gameId.equals("190")&&gameTypeName.equals("任务/活动")){
            requstMoney=ysHdMsg;
        }

        int LevelType = getLevlType();
        int orderMode = getOrderMode();
        MobclickAgent.onEvent(MyApplication.getInstance(),"Trusteeshipa_Next");
        intent.setClass(getContext(), TrusteeshipPublishAc.class)
                .putExtra("title", gameName + "/" + areaEntity.getServerName() + "/" + areaEntity.getValue())
                .putExtra("requstMoney", requstMoney)
                .putExtra("GameID", gameId)
                .putExtra("top", top)
                .putExtra("LevelType", LevelType)
                .putExtra("ranking_type", mRanking_Type)
                .putExtra("orderMode", orderMode)
                .putExtra("ordertype", acNewPresenters.orderType)
                .putExtra("gbTitle", "")
                .putExtra("CurrInfo",
                        "107".equals(gameId) && !gameTypeName.equals("荣耀战力") && acNewPresenters.orderType == 1 &&
                                !"0".equals(acNewPresenters.getInscriptionHeroes()) && !TextUtils.isEmpty(acNewPresenters.getInscriptionHeroes()) ?
                                "英雄数量" + acNewPresenters.getInscriptionHeroes() + "个"
                                : "");
        // The result for this publish screen comes back with request code 1001.
        startActivityForResult(intent, 1001);
    }

    private void cilckMenu() {
        // Game 107 is logged as TG_2 and 394 as TG_3. Every other game falls to TG_4.
        if (Objects.equals("107", gameId)) {
            UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_2);
        } else if (Objects.equals("394", gameId)) {
            UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_3);
        } else {
            UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_4);
        }
    }

    private void getYsActData(){
        String ysCache = SPHelper.getFixedString(getActivity(), "ysCache", "");
        if (!TextUtils.isEmpty(ysCache)) {
            try {
                // A parse failure is only logged, and yslist keeps its previous contents.
                yslist  = GsonTools.fromJsonArray(ysCache,YsTaskEntity.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // An empty list returns without touching ysHdMsg, so it keeps its earlier value, or null
        // on first use. Line 117 then passes that value on.
        if(yslist.size()==0){
            return;
        }
        sb =  new StringBuilder();
        for (int i = 0; i < yslist.size(); i++) {
            if(yslist.get(i).isCheck()){
                switch (yslist.get(i).getHeadTitle()){
                    // This case appends no "+" separator, unlike the others.
                    case "世界满探索":
                        sb.append(yslist.get(i).getCheckChildPopList()+"满探索");
                    break;
                    case "神樱之树":
                    case "梦之树":
                        sb.append(yslist.get(i).getHeadTitle()+yslist.get(i).getIntputValue1()
                                +"-"+yslist.get(i).getIntputValue2()
                                +""+yslist.get(i).getSuffix()+"+");
                        break;
                    case "冒险等级":
                        sb.append(yslist.get(i).getHeadTitle()+yslist.get(i).getIntputValue1()
                                +"-"+yslist.get(i).getIntputValue2()+"级+");
                        break;
                    case "神瞳":
                        sb.append(yslist.get(i).getCheckChildPopList()+"+");
                        break;
                    case "深境螺旋":
                        sb.append(yslist.get(i).getHeadTitle()+yslist.get(i).getIntputValue1()
                                +"-"+yslist.get(i).getIntputValue2()+"层"
                                +" 冒险等级"+yslist.get(i).getIntputValue3()+"+");
                        break;
                    case "日常委托":
                        sb.append(yslist.get(i).getHeadTitle()+yslist.get(i).getIntputValue1()+"天+");
                        break;
                    default:
                        sb.append(yslist.get(i).getHeadTitle()+yslist.get(i).getIntputValue1()
                                +"-"+yslist.get(i).getIntputValue2()+""+yslist.get(i).getSuffix()+"+");
                }

            }
        }
        // Trims, then strips one leading and one trailing "+", e.g. "冒险等级10-20级+日常委托5天+" becomes
        // "冒险等级10-20级+日常委托5天".
        ysHdMsg = sb.toString().trim().replaceAll("^\\+|\\+$", "");
    }
}
