package io.dcloud.H514D19D6.activity.release.presenters;
import android.text.TextUtils;
import android.view.View;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.DefaultAreaModel;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaRightEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class TaskInfoManager {
    public SugPriceActivity activity;
    public List<GameZoneServerListBean> gameZoneServerList;
    public ItemTypeEntity clickBean;
    public TaskHttpManager taskHttpManager;
    public int GameID=0;
    public int typeOrder=1;
    public String dailianValue="";
    public String areaValue="";
    public String zoneServerID="";
    public String GameName="";
    public int PAGE_VERSION;//页面级别
    public boolean refrshHot = false;
    public FollowInvoiceBean followInvoiceBean;
    public boolean releaseGuoBiao;

    public boolean dispTaskTitleDatas;
    public boolean isNewLol;

    public List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    public List<DefaultAreaModel> defaultAreaModels;
    public List<List<AreaRightEntity>> popCurrentSgeList;
    public List<List<AreaRightEntity>> popTargetSegList;
    public String gradeTypeValue_442;
    public List<GameTierBean> list1, list2;
    public List<GameTierBean.TierListBean> currentDuanTierList,targetDuanTierList;
    public MachGradeModel starModel,endModel;
    private int entrType;
    public List<String> sjzGameModes;

    public List<String> jccGameModes;
    public GameTierBean.TierListBean taskMode_dj_470;
    public GameTierBean.TierListBean taskMode_cw_470;
    public GameTierBean.TierListBean taskMode_cl_470,taskMode_rc_470;
    public GameTierBean.TierListBean taskMode_qiu_470;
    public GameTierBean.TierListBean taskMode_rc_424;
    public GameTierBean.TierListBean taskTypeMode;
    public GameTierBean.TierListBean taskTypeJmMode;
    public GameTierBean.TierListBean taskTypeDgzcMode;
    public GameTierBean.TierListBean taskTypeZzModes;
    public GameTierBean.TierListBean taskTypeQwdMode;
    public GameTierBean.TierListBean taskTypeHddjMode;
    public List<GameTierBean.TierListBean> taskModes_jxts_424;

    public List<String> getOrderDaiList(int GameID) {
        List<String> list = new ArrayList<>();
        switch (GameID){
            case 100:
                // With isNewLol set, "晋级赛" is left out.
                if(isNewLol){
                    list.addAll(Arrays.asList("排位赛","定位赛","代币","宝典"));
                }else {
                    list.addAll(Arrays.asList("排位赛","晋级赛","定位赛","代币","宝典"));
                }
                break;
            case 101:
                list.addAll(Arrays.asList("等级","专业","声望崇敬","副本开门任务"));
                break;
            case 107:
                // Each switch counts as on only when its stored value is exactly "1". A missing
                // value defaults to "0", which means off.
                String bigBrother = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenBig, "0");
                String lessBrother = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenSmall, "0");
                String equalityBrother = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenMF, "0");
                String superBrother = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenProvince, "0");
                String legendBrother = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenCity, "0");
                String ten_switch = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.Ten_SWITCH, "0");

                list.add("5V5排位赛");
                if(ten_switch.equals("1")){
                    list.add("10V10排位赛");
                }
                list.add("巅峰赛");
                list.add("荣耀战力");
                // "标类" appears if any one of the five switches is on.
                if (equalityBrother.equals("1")||lessBrother.equals("1")||bigBrother.equals("1")||superBrother.equals("1")||legendBrother.equals("1")) {
                    list.add("标类");
                }
                break;
            case 110:
                list.addAll(Arrays.asList("排位赛","任务/日常"));
                break;
            case 121:
            case 133:
            case 136:
                list.addAll(Arrays.asList("排位赛"));
                break;
            case 124:
                list.addAll(Arrays.asList("排位赛","地铁币","护航(陪)"));
                break;
            case 126:
                list.addAll(Arrays.asList("排位赛","认知分","推理积分"));
                break;
            case 138:
                list.addAll(Arrays.asList("排位赛","定位赛","宝典"));
                break;
            case 156:
                list.addAll(Arrays.asList("排位赛","峡谷之巅"));
                break;
            case 190:
                list.addAll(Arrays.asList("任务/活动","魔神任务"));
                break;
            case 239:
                list.addAll(Arrays.asList("标准排位","双人排位","定位赛","宝典"));
                break;
            case 274:
                list.addAll(Arrays.asList("柯恩币","护航(陪)","段位","等级","大金","赛季手册"));
                break;
            case 314:
            case 430:
                // PAGE_VERSION 101 drops "通行证" for these two games.
                if (PAGE_VERSION == 101) {
                    list.addAll(Arrays.asList("排位赛","定位赛"));
                } else {
                    list.addAll(Arrays.asList("排位赛","定位赛","通行证"));
                }
                break;
            case 394:
                list.addAll(Arrays.asList("哈夫币","赛季3X3","撞车","护航(陪)","道具/称号","烽火/战场","部门任务"));
                break;
            case 424:
                list.addAll(Arrays.asList("日常委托","元流等级","稷下探索"));
                break;
            case 442:
                list.addAll(Arrays.asList("猎场模式","塔防模式","等级代练","账号托管","武器/插件/秘藏","段位模式"));
                break;
            case 470:
                list.addAll(Arrays.asList("等级","宠物","精灵球","日常","材料"));
                break;
        }
        // "自定义发布" is appended for every game unless PAGE_VERSION is 101. An unlisted GameID
        // therefore yields only that entry, or an empty list when PAGE_VERSION is 101.
        if(PAGE_VERSION != 101){
            list.add("自定义发布");
        }

        return list;
    }

    /**
     * pageId is not used.
     */
    public void GetZoneSerlist(int pageId) {
        taskHttpManager.getCashList();
    }

    /**
     *
     * @param list 区服原始数据
     */
    public void reusltServerList(List<GameZoneServerListBean> list){
        gameZoneServerList=list;
        // releaseGuoBiao takes priority over PAGE_VERSION and also hides the game picker rows.
        if(releaseGuoBiao){
            activity.setBgTop(R.mipmap.bg_task_biaolei);

            activity.recy_game.setVisibility(View.GONE);
            activity.rl_more_game.setVisibility(View.GONE);
            activity.rl_tab.setVisibility(View.GONE);
            activity.line.setVisibility(View.GONE);
            activity.top_rounded.setVisibility(View.VISIBLE);

        }else if(PAGE_VERSION==101){
            activity.setBgTop(R.mipmap.bg_merchant_2);
        }else if(PAGE_VERSION==102||
                PAGE_VERSION==103){
            activity.setBgTop(R.mipmap.bg_release_merchant_high);
        }

        // The hot game list is built once and rebuilt only when refrshHot is set.
        if(activity.hotGameList==null||refrshHot){
            activity.initHotGameList(gameZoneServerList,typeOrder);
            activity.changeTabForView(typeOrder);

        }

        // This runs before the follow-order branch below, so with entrType 11 the default area it
        // picks is overwritten by the order's zone, server and ZoneServerID.
        handlerGameZoneAndGradeDatas();

        // This branch order decides priority. entrType 11 with a follow bean goes straight to
        // step2. A follow bean with dispTaskTitleDatas, whose Levetype is neither "0" nor "14",
        // requests repeat titles instead, and step2 is not called in that branch.
        if(entrType==11&&followInvoiceBean!=null){
            areaValue=followInvoiceBean.getOrderDeatilsBean().getZone()+"/"+followInvoiceBean.getOrderDeatilsBean().getServer();
            zoneServerID=followInvoiceBean.getOrderDeatilsBean().getZoneServerID();
            step2();
        }else if(followInvoiceBean!=null&&dispTaskTitleDatas&&
                !followInvoiceBean.getLevetype().equals("0")&&
                !followInvoiceBean.getLevetype().equals("14")){
            taskHttpManager.SelectRepeatTitle(followInvoiceBean);
        }else {
            step2();
        }

    }

    public void step2(){
        activity.refreshData();
        // This needs activity.list to be non-empty after refreshData. An empty list throws
        // IndexOutOfBoundsException.
        clickBean=activity.list.get(0);
        activity.retrievalAllRv();
    }
    public void RepeatTitleNext(){
        activity.repeatTitleRefreshData();
        clickBean=activity.list.get(0);
        activity.retrievalAllRv();
    }

    public void handlerGameZoneAndGradeDatas() {
        // Any exception thrown by the steps below is logged and swallowed. The remaining steps are
        // skipped, and starModel and endModel keep their previous values.
        try {
            if (!Util.getInstance().isOptGame(GameID+"")) {
                processDefaultGameZoneServerList();
            } else {
                //处理区服数据
                processGameZoneServerList();
                if(GameID==190){
                    taskHttpManager.SelectYuanShenActivity();
                }

                //处理段位分级数据
                processGameTierList();

                if(GameID==107){
                    popCurrentSgeList = getPopSegList(1);
                }
                filterTargetDuanTierList();
                // popTargetSegList is rebuilt only when the target list is non-empty. Otherwise it
                // keeps its previous value.
                if(!targetDuanTierList.isEmpty()){
                    if(GameID==107){
                        popTargetSegList = getPopSegList(2);
                    }

                }
                /*当前*/
                filterCurrentDuanTierList();
                // The selected start and end grades are cleared after every successful reload,
                // because the tier lists they came from were replaced.
                starModel = null;
                endModel = null;
            }
        }catch (Exception e){
            LogUtil.e("获取段位区服数据错误"+e.getMessage());
            e.printStackTrace();
        }
    }

    private void processGameZoneServerList() {
        for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
            if (GameID == gameZoneServerListBean.getGameID()) {
                GameName = gameZoneServerListBean.getGameName();
                areaZoneList = gameZoneServerListBean.getZoneList();

                if(!TextUtils.isEmpty(gameZoneServerListBean.getGameMode())){
                    if (GameID == 394){
                        if(gameZoneServerListBean.getGameMode().contains(",")){
                            // Arrays.asList gives a fixed-size list, so adding to the mode list
                            // throws. For example, "a,b" gives [a, b], and "a" gives [a].
                            sjzGameModes = Arrays.asList(gameZoneServerListBean.getGameMode().split(","));
                        } else {
                            sjzGameModes = Arrays.asList(gameZoneServerListBean.getGameMode());
                        }
                    }

                    if (GameID == 239){
                        if(gameZoneServerListBean.getGameMode().contains(",")){
                            jccGameModes = Arrays.asList(gameZoneServerListBean.getGameMode().split(","));
                        } else {
                            jccGameModes = Arrays.asList(gameZoneServerListBean.getGameMode());
                        }
                    }
                }

                // This is reset only when an entry matches GameID. With no match,
                // defaultAreaModels, GameName and areaZoneList keep their earlier values.
                defaultAreaModels=new ArrayList<>();

                for (GameZoneServerListBean.ZoneListBean zoneListBean : areaZoneList) {
                    moveDefaultServerToFirst(zoneListBean);

                }
                break;
            }
        }
    }

    private void processDefaultGameZoneServerList() {
        defaultAreaModels=new ArrayList<>();
        for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
            if (GameID == gameZoneServerListBean.getGameID()) {
                GameName = gameZoneServerListBean.getGameName();
                areaZoneList = gameZoneServerListBean.getZoneList();

                for (GameZoneServerListBean.ZoneListBean zoneListBean : areaZoneList) {
                    moveDefaultServerToFirst(zoneListBean);
                }
                break;
            }
        }
    }

    private void moveDefaultServerToFirst(GameZoneServerListBean.ZoneListBean zoneListBean) {
        for (int j = 0; j < zoneListBean.getServerList().size(); j++) {
            GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean = zoneListBean.getServerList().get(j);
            if (serverListBean.getServerName().equals("默认服")) {
                if(sNewArea()){
                    // Only the first zone that has a default server sets areaValue and
                    // zoneServerID. Later zones are only added to defaultAreaModels.
                    if(defaultAreaModels.isEmpty()){
                        areaValue=zoneListBean.getZoneName();
                        zoneServerID=serverListBean.getCode();
                    }
                    defaultAreaModels.add(new DefaultAreaModel(zoneListBean.getZoneName(),serverListBean.getCode()));
                }

                // remove(j) followed by add(0, …) keeps the other servers in their relative order.
                // The break is required because the list was just changed under the index loop,
                // and it means only the first "默认服" is moved.
                zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(j));
                break;
            }
        }
    }

    public void processGameTierList() throws Exception {

        String gameTierJson = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        list1 = GsonTools.fromJsonArray(gameTierJson, GameTierBean.class);
        // Parsing the same JSON twice gives list1 and list2 separate object graphs, so current and
        // target tier lists can be renamed or cleaned without affecting each other.
        list2 = GsonTools.fromJsonArray(gameTierJson, GameTierBean.class);
        if (GameID == 190) {
            //去掉段位名称中的空格
            cleanTierNames(list1);
            cleanTierNames(list2);
        }
        currentDuanTierList = getTierList(list1);
        targetDuanTierList = getTierList(list2);
        if(GameID == 424){
            // There is no break here, so if several beans have ID 4241, the last one wins.
            for (GameTierBean gameTierBean : list1) {
                if(gameTierBean.getGameID()==4241){
                    taskModes_jxts_424 = gameTierBean.getTierList();
                }
            }
        }

        if (GameID==394 || GameID==470 || GameID==424){

            // Each field takes the last tier whose name matches. A name that is absent leaves its
            // field at its earlier value.
            for (GameTierBean.TierListBean tierListBean : currentDuanTierList) {
                if (GameID==394){
                    if(tierListBean.getTierName().equals("赛季3X3")){
                        taskTypeMode = tierListBean;
                    }
                    if(tierListBean.getTierName().equals("绝密")){
                        taskTypeJmMode = tierListBean;
                    }
                    if(tierListBean.getTierName().equals("代肝撞车")){
                        taskTypeDgzcMode = tierListBean;
                    }
                    if(tierListBean.getTierName().equals("撞车哈夫币")){
                        taskTypeZzModes = tierListBean;
                    }
                    if(tierListBean.getTierName().equals("护航趣味单")){
                        taskTypeQwdMode = tierListBean;
                    }
                    if(tierListBean.getTierName().equals("活动道具")){
                        taskTypeHddjMode = tierListBean;
                    }
                }

                if (GameID==470){
                    if(tierListBean.getTierName().equals("精灵")){
                        taskMode_qiu_470=tierListBean;
                    }
                    if(tierListBean.getTierName().equals("等级任务")){
                        taskMode_dj_470=tierListBean;
                    }
                    if(tierListBean.getTierName().equals("热门宠物")){
                        taskMode_cw_470=tierListBean;
                    }
                    if(tierListBean.getTierName().equals("日常")){
                        taskMode_rc_470=tierListBean;
                    }
                    if(tierListBean.getTierName().equals("材料")){
                        taskMode_cl_470=tierListBean;
                    }
                }

                if (GameID==424){
                    if(tierListBean.getTierName().equals("日常委托")){
                        taskMode_rc_424=tierListBean;
                    }
                }
            }
        }


        // Both lists are renamed because they hold separate objects. Only the first match in each
        // list is renamed.
        if (GameID == 107) {
            //将“最强王者”改名为“王者”
            renameTier("最强王者", "王者", currentDuanTierList);
            renameTier("最强王者", "王者", targetDuanTierList);
        }
    }

    public List<String> get442TaskTypeList(String tier) {
        if(!currentDuanTierList.isEmpty()){
            for (GameTierBean.TierListBean tierListBean : currentDuanTierList) {
                // A tier with a matching name but no levels is skipped, and the search continues
                // to the next tier with that name.
                if(tierListBean.getTierName().equals(tier)&&!tierListBean.getLevelList().isEmpty()){
                    List<String> list=new ArrayList<>();
                    for (GameTierBean.TierListBean.LevelListBean levelListBean : tierListBean.getLevelList()) {
                        list.add(levelListBean.getLevelName());
                    }
                    return list;
                }
            }

        }
        return new ArrayList<>();
    }
    /**
     * gradeValue is not used. This returns every tier name of the current list in order, or an
     * empty list.
     */
    public List<String> get442MapValueList(String gradeValue) {
        if(!currentDuanTierList.isEmpty()){
            List<String>list=new ArrayList<>();
            for (GameTierBean.TierListBean tierListBean : currentDuanTierList) {
                list.add(tierListBean.getTierName());
            }
            return list;
        }
        return new ArrayList<>();
    }

    private void cleanTierNames(List<GameTierBean> tierBeans) {
        for (GameTierBean tierBean : tierBeans) {
            if (GameID == tierBean.getGameID()) {
                for (GameTierBean.TierListBean tierListBean : tierBean.getTierList()) {
                    // This removes plain spaces only, for example "a b" becomes "ab". Only the
                    // first bean with a matching GameID is cleaned.
                    tierListBean.setTierName(tierListBean.getTierName().replace(" ", ""));
                }
                break;
            }
        }
    }

    public List<GameTierBean.TierListBean> getTierList(List<GameTierBean> list) {

        for (GameTierBean tierBean : list) {
            if (GameID == 156
                    && dailianValue.equals("排位赛")
                    && tierBean.getGameID() == 1560
                    ||GameID == 156
                    && dailianValue.equals("峡谷之巅")
                    && tierBean.getGameID() == 1561) {
                return tierBean.getTierList();
            }

            // Checks run in order and the first match returns. For GameID 394 the bean with ID 394
            // wins unless dailianValue is "烽火/战场"; then bean 3940 or 3941 is used, whichever comes
            // first in the list.
            if (GameID == 394
                    && tierBean.getGameID() == 394
                    && !dailianValue.equals("烽火/战场")) {
                return tierBean.getTierList();
            }

            if (GameID == 394
                    && dailianValue.equals("烽火/战场")
                    && tierBean.getGameID() == 3940
                    || GameID == 394
                    && dailianValue.equals("烽火/战场")
                    && tierBean.getGameID() == 3941) {
                return tierBean.getTierList();
            }

            // gradeTypeValue_442 is read only when dailianValue is "段位模式", and it must be non-null
            // by then.
            if (GameID == 442
                    && dailianValue.equals("猎场模式")
                    && tierBean.getGameID() == 4423
                    || GameID == 442
                    && dailianValue.equals("塔防模式")
                    && tierBean.getGameID() == 4421
                    || GameID == 442
                    && dailianValue.equals("武器/插件/秘藏")
                    && tierBean.getGameID() == 4422
                    || GameID == 442
                    && dailianValue.equals("段位模式")
                    && gradeTypeValue_442.equals("猎场竞速")
                    && tierBean.getGameID() == 442
                    || GameID == 442
                    && dailianValue.equals("段位模式")
                    && gradeTypeValue_442.equals("机甲排位")
                    && tierBean.getGameID() == 4424) {
                return tierBean.getTierList();
            }

            // GameID 156 and 442 are excluded here because they must pick a sub-ID by
            // dailianValue. So 156 with any other dailianValue, or 442 with an unmatched mode,
            // falls through to the empty list.
            if (GameID == tierBean.getGameID() && tierBean.getGameID() != 156 && tierBean.getGameID() != 442) {
                return tierBean.getTierList();
            }
        }


        // No match gives an empty list, never null. Callers test isEmpty on the result.
        return new ArrayList<>();
    }

    private void renameTier(String oldName, String newName, List<GameTierBean.TierListBean> tierList) {
        for (GameTierBean.TierListBean tierListBean : tierList) {
            if (tierListBean.getTierName().equals(oldName)) {
                tierListBean.setTierName(newName);
                break;
            }
        }
    }

}
