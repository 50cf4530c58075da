package io.dcloud.H514D19D6.activity.release.presenters;

import android.content.Intent;
import android.text.TextUtils;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceCacheEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.activity.release.entity.SpecifyListEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.KillIntentEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.trusteeship.TrusteeshipPublishAc;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Holds the selections made on the price page and turns them into the launch intent for the
 * release screen. Both targets use request code 1001, so the caller handles results from either in
 * one place.
 */
public class TaskInfoManager {
    public int pubType = 0;//发布类型

    public String dailianValue = "";//代练指数
    public String orderType = "";//订单类型
    public String endDay = "";//结束日期
    public String endTime = "";//结束时间
    public String deleteDay = "";//删除日期
    public String deleteTime = "";//删除时间

    public String isStudio="0";
    public List<SpecifyListEntity> specifyUserList;
    private String isRecode = "";
    private int AutoAppoint = 0;
    public int typeOrder = 1;//1代练 2陪练
    private int modifyOrder;
    private String spai;//段位
    private String rzsl;
    private boolean showPriceEditor = true;
    private int zhiding = -1;//是否置顶
    private boolean isKillerOrder;
    private String killCreatUserId = "";
    private String killAcceptCount = "";
    private String killCreatUserImg = "";
    private String killCreatUserName = "";
    private String killGradle = "";
    private String killLevel = "";
    private String killPic = "";
    private String killZone = "";
    private String killUserId = "";
    private String killName = "";
    private String killmsg = "";

    public boolean isMerchantEntrance;//是否是商家入口


    public int GameID = 0;//游戏编号
    public String GameName = "";//游戏名称

    public String zoneServerID = "";// 区服ID
    public String fixedTitle = "";
    public String editTitle = "";
    public String endTitle = "";//结尾标题
    public String checkTime = "";// 国标专用- 到账时间
    public List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    public RepeatTitleEntity.ResultDTO rpTitleEntity;
    public int qwValuePos_394;
    public List<GameZoneServerListBean> gameZoneServerList;
    public List<GameTierBean> list2;
    public List<GameTierBean.TierListBean> taskModes_jxts_424;
    public List<KillerBean> killers;
    public boolean releaseGuoBiao;
    public String modelValue_470;
    private String heroName;
    public GameTierBean.TierListBean taskMode_qiu_470;//470 精灵球段位标题信息
    public GameTierBean.TierListBean taskMode_rc_470;//470 日常段位标题信息
    public GameTierBean.TierListBean taskTypeDgzcMode;//物品类型段位信息
    public GameTierBean.TierListBean taskTypeHddjMode;//道具段位信息
    private String CurrInfo;//当前角色信息
    private String zbLevel;//装备等级
    private String pei;//地域
    private String mwGrade;
    private String area;
    public FollowInvoiceBean followInvoiceBean;
    public SugPriceActivity activity;
    public TaskResetDatasPs resetdataspts;
    public TaskHttpManager taskHttpManager;


    int isAutoTransferOrder;
    public int PAGE_VERSION;
    private String currentDuan;
    public String LevelType2;
    private int OrderMode;
    private String OrderName;
    private String needCang;


    /**
     * Entry point for the next step. It stops with a hint dialog when nextCLickHint fails, so no
     * analytics are logged in that case. Otherwise it logs the game and order kind, then routes by
     * release type.
     */
    public void toReleaseAc() {
        if (!nextCLickHint()) {
            MyDialogHint.create().setTitle("温馨提示").setContent("当前未更新优选建议价格，无法获取准确系统报价，建议等待价格更新后发布或选择自定义发布订单")
                    .setCancel("-1").setConfirm("知道了").show(activity.getAppFragmentManager(), "");
            return;
        }
        if (GameID == 107) {
            activity.UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process2);
        } else if (GameID == 100) {
            activity.UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process3);
        } else {
            activity.UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process4);
        }
        if (releaseGuoBiao) {
            activity.UserAction(UAParms.Menu_Order_Enter, UAParms.Action_GuoBiao_3);
        }
        if (typeOrder == 1) {
            activity.UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process5);//代练完成进入下完单
        } else if (typeOrder == 2) {
            activity.UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process6);//陪练完成进入下完单
        }

        // The custom-release choice skips the selection fields and goes to toReleaseOthers.
        // setItemParmValues runs before any field below is read.
        if (!dailianValue.equals("自定义发布")) {
            setItemParmValues();
            Intent intent = new Intent();
            intent.setClass(activity, ReleaseOrderActivity.class);
            // Page version 101 goes to the trusteeship publish screen and builds only its own
            // extras; the ReleaseIntentEntity path is not used.
            if (PAGE_VERSION == 101) {
                int enterType = typeOrder;
                // The "top" extra is positional and joined by "&": zone ID, full title (fixed plus
                // ending), edit title, then the order-type value for 代练 or the region for 陪练. Zone
                // "12", fixed "A", end "B", edit "C", type "D" gives "12&AB&C&D".
                String str_list = zoneServerID + "&" + (fixedTitle + endTitle) + "&" + editTitle + "&" + (typeOrder == 1 ? dailianValue : pei);
                // Under the key "requstMoney", game 110 gets its name prefixed to the fixed title.
                String reTitle = GameID == 110 ? "火影忍者" + fixedTitle : fixedTitle;

                Intent intent2 = new Intent();
                intent2.setClass(activity, TrusteeshipPublishAc.class);
                intent2.putExtra("title", GameName + "/" + area)
                        .putExtra("requstMoney", reTitle)
                        .putExtra("GameID", GameID + "")//游戏ID
                        .putExtra("list", new ArrayList(areaZoneList))
                        .putExtra("top", str_list)//服务器+标题+代练类型+陪练地域
                        .putExtra("pubtype", pubType)//发布类型
                        .putExtra("LevelType", Integer.parseInt(LevelType2))
                        .putExtra("ranking_type", spai)
                        .putExtra("orderMode", OrderMode)//订单模式
                        .putExtra("ordertype", typeOrder)
                        .putExtra("gbTitle", "")
                        .putExtra("CurrInfo", CurrInfo)
                ;
                activity.startActivityForResult(intent2, 1001);
            } else {
                ReleaseIntentEntity intentEntity = new ReleaseIntentEntity();
                // Merchant price data and the game 100 suffix title are forwarded only on the
                // merchant entrance and only when their sources are present.
                if (isMerchantEntrance && !Objects.equals(dailianValue, "自定义发布") && taskHttpManager.merchantPriceList != null) {
                    intentEntity.setMerchantPriceList(taskHttpManager.merchantPriceList.getResult());
                }
                if (isMerchantEntrance && !Objects.equals(dailianValue, "自定义发布") && rpTitleEntity != null && GameID == 100 && !TextUtils.isEmpty(rpTitleEntity.getMemo2())) {
                    intentEntity.setMerchant_add_suffixTitle(rpTitleEntity.getMemo2());
                }
                if (taskHttpManager.multiPriceEntity != null) {
                    if (!taskHttpManager.multiPriceEntity.getResult().isEmpty()) {
                        for (int i = 0; i < taskHttpManager.multiPriceEntity.getResult().size(); i++) {
                            // The reset index is 1-based, so three cached prices are reset as 1, 2
                            // and 3.
                            resetdataspts.resetMutilPriceEt(i + 1, 1, (MultiPriceCacheEntity) taskHttpManager.multiPriceEntity.getResult().get(i), intentEntity);

                        }
                    }
                    intentEntity.setMultiPriceEntity(taskHttpManager.multiPriceEntity);
                }

                intentEntity.setPubType(pubType);
                intentEntity.setOrderType(getOrderType());
                intentEntity.setPageType(PAGE_VERSION);
                intentEntity.setRecommendPrice(activity.sugHintPrs.recommendPrice);
                intentEntity.setArea(area);
                intentEntity.setTitle(GameName + (typeOrder == 1 ? "代练" : "陪练") + "/" + area);
                intentEntity.setGameName(GameName);
                intentEntity.setLevelType2(LevelType2);
                intentEntity.setBiaoLei(dailianValue.equals("标类"));
                intentEntity.setGbSettleDate(checkTime);
                intentEntity.setZhiding(zhiding);
                intentEntity.setOrderMode(OrderMode);
                intentEntity.setOrderName(OrderName);
                intentEntity.setGameID(GameID);

                intentEntity.setAreaZoneList(areaZoneList);
                intentEntity.setZoneServerID(zoneServerID);
                intentEntity.setFixedTitle(fixedTitle);
                intentEntity.setEditTitle(editTitle);
                intentEntity.setEndTitle(endTitle);
                intentEntity.setQwPos_394(qwValuePos_394);
                intentEntity.setEndTime(orderType.equals("限时订单") ? endDay + " " + endTime : "");
                // The year always comes from the device clock when the intent is built, and is
                // prefixed to the stored month-day delete date; both times stay empty unless the
                // order is 限时订单.
                intentEntity.setDeleteTime(orderType.equals("限时订单") ? new SimpleDateFormat("yyyy")
                        .format(new Date()) + "-" + deleteDay + " " + deleteTime : "");
                // Rune grade by game: 107 sends mwGrade; 124, 133 and 100 send spai unless the
                // edit title mentions 代币 or 宝典; every other case sends an empty string.
                intentEntity.setGradeRune(GameID == 107 ? mwGrade : ((GameID == 124 || GameID == 133 || GameID == 100) && !(editTitle.contains("代币") || editTitle.contains("宝典")) ? spai : ""));


                if (GameID == 190 && dailianValue.equals("任务/活动")) {
                    intentEntity.setYsTaskTitle(getYsRepriceTitle(2));
                    intentEntity.setSubYsTaskTitle(getYsRepriceTitle(3));
                    intentEntity.setYSData(getJointContent());
                    // CurrInfo is cleared after game 190 task data is built, so the CurrInfo sent
                    // below is empty, and the field stays empty for later submits.
                    CurrInfo = "";
                }
                // The YS data source depends on the game and on the order-type value. The
                // conditions do not overlap, so at most one setter runs per submit.
                if (GameID == 394) {
                    intentEntity.setYSData(getJointSjzContent());
                }
                if (GameID == 470 && (dailianValue.equals("精灵球") || dailianValue.equals("日常"))) {
                    intentEntity.setYSData(getJointSjzContent());
                }
                // modelValue_470 is read only when the type is 宠物, so it must be non-null by then.
                if (GameID == 470 && (dailianValue.equals("等级") || dailianValue.equals("材料") || (dailianValue.equals("宠物") && modelValue_470.equals("热门宠物")))) {
                    intentEntity.setYSData(getJointOtherContent());
                }
                if (GameID == 424) {
                    if (dailianValue.equals("日常委托")) {
                        intentEntity.setYSData(getJointOtherContent());
                    } else if (dailianValue.equals("稷下探索")) {
                        intentEntity.setYSData(getJointSjzContent());
                    }
                }
                intentEntity.setHeroName(heroName);
                intentEntity.setCurrInfo(CurrInfo);
                intentEntity.setModifyOrder(modifyOrder);
                intentEntity.setEnterType(typeOrder);
                intentEntity.setCategory(orderType);
                intentEntity.setRzsl(rzsl);
                intentEntity.setIsStudio(isStudio);
                if (followInvoiceBean != null) {
                    intentEntity.setFollowInvoiceBean(followInvoiceBean);
                }
                if (!"".equals(zbLevel)) {
                    intentEntity.setZbLevel(zbLevel);
                }
                intentEntity.setRecode(isRecode);
                // currentDuan must be non-null whenever GameID is 156; other games never read it.
                intentEntity.setDiamonds(GameID == 156 && (currentDuan.contains("钻石") || currentDuan.contains("大师")) ? true : false);
                intentEntity.setAutoAppoint(AutoAppoint);
                intentEntity.setShowPriceEditor(showPriceEditor);
                intentEntity.setKillerOrder(isKillerOrder);
                intentEntity.setNeedCang(needCang);
                // The kill payload is attached only when killmsg is exactly the text "killmsg".
                if (!TextUtils.isEmpty(killmsg) && killmsg.equals("killmsg")) {
                    intentEntity.setKillmsg(killmsg);
                    intentEntity.setKillIntentEntity(setKillIntentEntity());
                }
                // A non-null list fires the analytics event even if the list is empty.
                if (killers != null) {
                    intentEntity.setKillers(killers);
                    intentEntity.setGameZoneServerList(gameZoneServerList);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_next");
                }
                intentEntity.setIsAutoTransferOrder(isAutoTransferOrder);
                if (specifyUserList != null) {
                    intentEntity.setSpecifyUserList(specifyUserList);
                }
                intent.putExtra("releaseIntent", intentEntity);
                activity.startActivityForResult(intent, 1001);
            }
        } else {
            toReleaseOthers();
        }

    }

    /**
     * Custom release sends fixed mode, category and level type whatever was selected on the page.
     */
    public void toReleaseOthers() {

        Intent intent = new Intent();
        ReleaseIntentEntity intentEntity = new ReleaseIntentEntity();
        // The contains check keeps repeated calls from appending 陪练 twice, since GameName itself
        // is changed.
        if (typeOrder == 2 && !GameName.contains("陪练")) {
            GameName = GameName + "陪练";
        }
        String changeArea = sNewArea() ? "/默认服" : "";

        // activity.list must hold at least one item; the first item's value names the area.
        intentEntity.setTitle(GameName + "/" + activity.list.get(0).getValue() + changeArea);
        intentEntity.setModifyOrder(modifyOrder);
        intent.setClass(activity, ReleaseOrderActivity.class);
        intentEntity.setZoneServerID(intentEntity.getZoneServerID());
        intentEntity.setAreaZoneList(areaZoneList);
        intentEntity.setGameID(GameID);
        intentEntity.setAutoAppoint(AutoAppoint);
        intentEntity.setZoneServerID(zoneServerID);
        intentEntity.setEnterType(typeOrder);
        intentEntity.setOrderMode(11);
        intentEntity.setRecode(isRecode);
        intentEntity.setCategory("普通订单");
        intentEntity.setDuanSessions(0);
        intentEntity.setLevelType2("14");
        intentEntity.setIsAutoTransferOrder(isAutoTransferOrder);

        if (followInvoiceBean != null) {
            intentEntity.setFollowInvoiceBean(followInvoiceBean);
        }
        intent.putExtra("releaseIntent", intentEntity);
        activity.startActivityForResult(intent, 1001);
    }

    private KillIntentEntity setKillIntentEntity() {
        KillIntentEntity intentEntity = new KillIntentEntity(killCreatUserId,
                killAcceptCount,
                killCreatUserImg,
                killCreatUserName,
                killGradle,
                killLevel,
                killPic,
                killZone,
                killUserId,
                killName);
        return intentEntity;
    }

    public List<String> getTaskTypeList() {
        // Reads the saved department rows so earlier inputs survive reopening the page.
        List<SjzTaskEntity> stringList = RelsDBUtils.getInstance().getAllDatasForSjzTask();
        List<String> listStr = new ArrayList<>();
        List<String> listTile = Arrays.asList(new String[]{"战斗部门", "医疗部门", "战术部门", "后勤部门", "研发部门"});
        if (!stringList.isEmpty()) {
            for (SjzTaskEntity player : stringList) {
                if (listTile.contains(player.getHeadTitle())) {
                    // An empty input is sent as "0". Each entry has the form
                    // "title✿✿value1✿✿value2✿✿checked".
                    String s1 = TextUtils.isEmpty(player.getIntputValue1()) ? "0" : player.getIntputValue1();
                    String s2 = TextUtils.isEmpty(player.getIntputValue2()) ? "0" : player.getIntputValue2();
                    listStr.add(player.getHeadTitle() + "✿✿" + s1 + "✿✿" + s2 + "✿✿" + player.isCheck());
                }
            }
            // Stored rows are used only if the count of rows with a known department title equals
            // five. The check compares counts only, not that each title appears once.
            if (listStr.size() == listTile.size()) return listStr;
        }

        // Otherwise the default rows are appended to listStr and stored rows are replaced, with
        // inputs ranging from 1 to 4.
        listStr.add("战斗部门" + "✿✿" + "0" + "✿✿" + "0" + "✿✿" + "false");
        listStr.add("医疗部门" + "✿✿" + "0" + "✿✿" + "0" + "✿✿" + "false");
        listStr.add("战术部门" + "✿✿" + "0" + "✿✿" + "0" + "✿✿" + "false");
        listStr.add("后勤部门" + "✿✿" + "0" + "✿✿" + "0" + "✿✿" + "false");
        listStr.add("研发部门" + "✿✿" + "0" + "✿✿" + "0" + "✿✿" + "false");

        List<SjzTaskEntity> listSql = new ArrayList<>();
        listSql.add(SjzTaskEntity.build().setType(1).setHeadTitle("战斗部门").setInputMax(4).setInputMix(1));
        listSql.add(SjzTaskEntity.build().setType(1).setHeadTitle("医疗部门").setInputMax(4).setInputMix(1));
        listSql.add(SjzTaskEntity.build().setType(1).setHeadTitle("战术部门").setInputMax(4).setInputMix(1));
        listSql.add(SjzTaskEntity.build().setType(1).setHeadTitle("后勤部门").setInputMax(4).setInputMix(1));
        listSql.add(SjzTaskEntity.build().setType(1).setHeadTitle("研发部门").setInputMax(4).setInputMix(1));
        RelsDBUtils.getInstance().saveAllDatasForSjzTask(listSql);

        return listStr;
    }


    public List<String> getMultipleChoice(String gameType) {
        List<SjzTaskEntity> stringList = RelsDBUtils.getInstance().getAllDatasForSjzTask();
        List<String> listStr = new ArrayList<>();
        List<String> listTile = new ArrayList<>();
        List<SjzTaskEntity> listSql = new ArrayList<>();

        String top = "";

        if (gameType.equals("物品类型")) {
            // Only 物品类型 rows get the unit "个" when default entities are created.
            top = "个";
        }
        if (gameType.equals("物品类型") && taskTypeDgzcMode != null) {
            for (GameTierBean.TierListBean.LevelListBean bean : taskTypeDgzcMode.getLevelList()) {
                listTile.add(bean.getLevelName());
            }
        } else if (gameType.equals("道具") && taskTypeHddjMode != null) {
            for (GameTierBean.TierListBean.LevelListBean bean : taskTypeHddjMode.getLevelList()) {
                listTile.add(bean.getLevelName());
            }
        } else if (gameType.equals("精灵球") && taskMode_qiu_470 != null) {
            for (GameTierBean.TierListBean.LevelListBean bean : taskMode_qiu_470.getLevelList()) {
                listTile.add(bean.getLevelName());
            }
        } else if (gameType.equals("日常") && taskMode_rc_470 != null) {
            for (GameTierBean.TierListBean.LevelListBean bean : taskMode_rc_470.getLevelList()) {
                listTile.add(bean.getLevelName());
            }
        } else if (gameType.equals("打包类型")) {
            listTile = Arrays.asList("行动计划", "收集者", "命运契约");
        } else if (gameType.equals("稷下探索") && !taskModes_jxts_424.isEmpty() && taskModes_jxts_424.size() > 0) {
            for (GameTierBean.TierListBean bean : taskModes_jxts_424) {
                listTile.add(bean.getTierName());
            }
        }
        // An unknown type, or a tier with no levels, yields an empty list and stores nothing.
        if (listTile.isEmpty()) return new ArrayList<>();
        if (!stringList.isEmpty()) {
            for (SjzTaskEntity player : stringList) {
                if (listTile.contains(player.getHeadTitle())) {
                    String s1 = TextUtils.isEmpty(player.getIntputValue1()) ? "0" : "" + player.getIntputValue1();
                    // Entries here carry one value, unlike the two in getTaskTypeList:
                    // "title✿✿value✿✿checked".
                    listStr.add(player.getHeadTitle() + "✿✿" + s1 + "✿✿" + player.isCheck());
                }
            }
            if (listStr.size() == listTile.size()) return listStr;
        }

        // defaults are returned in a fresh list, without the partially matched entries
        List<String> defaultList = new ArrayList<>();
        for (String o : listTile) {
            defaultList.add(o + "✿✿" + 0 + "✿✿" + "false");
            listSql.add(creatSjzTaskEntity(top, o));
        }
        RelsDBUtils.getInstance().saveAllDatasForSjzTask(listSql);

        return defaultList;
    }

}
