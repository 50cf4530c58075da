/*
 * Builds the form rows, order titles and request parameters for a special-price order release
 * screen, and sends the screen's network requests. Callers chain setCompositeDisposable, setGameID
 * and addDatasSucListener first, because nearly every method reads GameID and the request and Rx
 * methods add their subscriptions to the shared compositeDisposable. Zone data flows from
 * getCashList through processGameZoneServerList to the listener as Type_ZoneDataSuc. That zone
 * list then feeds getGameModels, which builds rows off the main thread and returns them as
 * Type_PageDataSuc. The insert methods later add or remove dependent rows in the adapter's list as
 * the user edits values. Request results reach a NewResultListener tagged with one of the action
 * constants.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.SpecialReleaseActivity;
import io.dcloud.H514D19D6.activity.release.adapter.MultiGameInforAdapter;
import io.dcloud.H514D19D6.activity.release.entity.SpecInfoModel;
import io.dcloud.H514D19D6.activity.release.entity.SpecialGameInfoModel;
import io.dcloud.H514D19D6.activity.release.entity.SpecialPriceSetEntity.ResultDTO;
import io.dcloud.H514D19D6.activity.release.fragment.SpecialGameInforFr;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean.ZoneListBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewHttpUtil;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * Holds no view of its own; the screen passes in views, fragments and adapters, and most outputs
 * depend on the GameID field set beforehand.
 */
public class SpecialGamePresenters {
    /**
     * Action names attached to each request's ObsResultBean so a single NewResultListener can tell
     * which call a result belongs to; some carry a path prefix and some are bare names.
     */
    public static final String Action_TGOrderAddNew4 = "escrowBilling/TGOrderAddNew4";
    public static final String Action_SpecialPriceById = "revision/SpecialPriceById";
    public static final String Action_ShareOrder = "share/ShareOrder";
    public static final String Action_ShareOrderClick = "share/ShareOrderClick";
    public static final String Action_UserInfoList = "UserInfoList";
    public static final String Action_SpecialPriceClick = "revision/SpecialPriceClick";
    //推荐价格
    public static final String Action_RecommendPrice = "RecommendPrice";
    public static final String Action_TGCalFee = "escrowBilling/TGCalFee";
    public static final String Action_GameHeroes = "revision/GameHeroes";
    public static final String Action_AddMember = "AddMember";
    public static final String Action_OrderAdd = "LevelOrderAdd";
    public static final String Action_LevelOrderDetail = "LevelOrderDetail";
    public static final String Action_TGOrderAddByAppVer = "escrowBilling/TGOrderAddByAppVer";
    /**
     * Chosen by http_SpecialPriceById in place of Action_SpecialPriceById when isNewUser is 1; the
     * request parameters are the same either way.
     */
    public static final String Action_NewUserSpecialPriceById = "newUser/SpecialPriceById";
    public static final String Action_SelectOrderDate = "share/SelectOrderDate";
    public static final String Action_SpecialPriceTargetTier = "revision/SpecialPriceTargetTier";
    /**
     * Selects every per-game branch in this class; while it is still 0, no numbered case matches
     * and each switch takes its default or falls through.
     */
    public int GameID;
    /**
     * Each request and Rx task adds its subscription here; getGameModels, getCashList and the
     * onSubscribe in PostHttpDG call add on it directly, so they throw NullPointerException if it
     * was never set.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Set by addDatasSucListener; getGameModels and processGameZoneServerList call it on the main
     * thread and do not check it for null.
     */
    public GameInfoPageListener listener;
    /**
     * Both lists are assigned only inside creatGameInfo, so they stay null until the first row
     * build has run.
     */
    public List<String> editItemHeads;
    public List<String> gradeItemHeads;
    private HashMap<Integer,String> reverseLeveTypes;//反向映射等级类型
    /**
     * Mode names indexed by pubType - 1 in getReleaseTitle; processGameZoneServerList replaces
     * this default with the server's comma-separated modes for game 239.
     */
    public List<String> jccGameModes = Arrays.asList("时空裂隙", "符文之地");
    /**
     * Maps each displayed zone or server name to its server code; setAreaList replaces it with a
     * fresh map on every call and hands that map to the row.
     */
    Map<String, String> areaListMap = new HashMap<>();


    /**
     * Returns this so the setters can be chained when the presenter is created.
     */
    public SpecialGamePresenters setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        return this;
    }

    public SpecialGamePresenters setGameID(int gameID) {
        GameID = gameID;
        return this;
    }

    public void http_SpecialPriceClick(NewResultListener resultListener, int gameId, int levelType) {
        // POST request whose parameters come from HttpMapUtils; the response or error reaches
        // resultListener tagged with Action_SpecialPriceClick.
        NewObservable.getInstance().PostHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().SpecialPriceClick(gameId, levelType),
                ObsResultBean.build().setAction(Action_SpecialPriceClick));
    }

    public void http_LevelOrderDetail(NewResultListener resultListener, String orderId, int shopType) {
        // Goes through the GetHttp_Dong path rather than GetHttp_Other, like UserInfoList,
        // RecommendPrice and AddMember below.
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().LevelOrderDetail(orderId, shopType),
                ObsResultBean.build().setAction(Action_LevelOrderDetail));
    }

    public void http_ShareOrderClick(NewResultListener resultListener) {
        // Sends only the default user parameters from HttpMapUtils, with no order-specific values.
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().UserDefaultParameters(),
                ObsResultBean.build().setAction(Action_ShareOrderClick));
    }

    //分享订单
    public void http_ShareOrder(NewResultListener resultListener, String shopId, int GameID) {
        // The GameID parameter shadows the field, so the value passed in is sent, not the
        // presenter's current GameID.
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().ShareOrder(shopId, GameID),
                ObsResultBean.build().setAction(Action_ShareOrder));
    }

    public void http_GetUserInfoList(NewResultListener resultListener) {
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().UserInfoList(),
                ObsResultBean.build().setAction(Action_UserInfoList));
    }

    public void http_GameHeroes(NewResultListener resultListener) {
        // Unlike the share and date requests, this one reads the GameID field, so setGameID must
        // run first.
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().GameHeroes(GameID),
                ObsResultBean.build().setAction(Action_GameHeroes));
    }

    public void http_TGCalFee(NewResultListener resultListener, String maxGrade, String minGrade, String orderPrice, String tggrade) {
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().TGCalFee(maxGrade, minGrade, orderPrice, tggrade),
                ObsResultBean.build().setAction(Action_TGCalFee));
    }

    /*
     *   价格推荐
     * */
    public void http_RecommendPrice(NewResultListener resultListener, String uid, String tag) {
        // HttpMapUtils.RecommendPrice takes tag before uid, the reverse of this method's order;
        // tag is also stored on the result bean so a caller issuing several recommendations can
        // match each reply to its request.
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().RecommendPrice(tag, uid),
                ObsResultBean.build().setAction(Action_RecommendPrice).setTag(tag));
    }

    /**
     * 添加成员
     * @param resultListener
     * @param  memberUid 成员UID
     */
    public void http_AddMember(NewResultListener resultListener,String memberUid) {
        // Built inline instead of through HttpMapUtils; the LinkedHashMap keeps Action as the
        // first entry, followed by MemberUID.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("Action", Action_AddMember);
        map.put("MemberUID",memberUid);
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable,
                map,
                ObsResultBean.build().setAction(Action_AddMember));
    }

    public void http_SpecialPriceById(int id, int isNewUser, NewResultListener resultListener) {
        // isNewUser equal to 1 tags the result with the new-user action; 0 or any other value uses
        // the normal one.
        NewObservable.getInstance().PostHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().SpecialPriceById(id),
                ObsResultBean.build().setAction(isNewUser == 1 ? Action_NewUserSpecialPriceById : Action_SpecialPriceById));
    }

    public void http_SelectOrderDate(int GameID, int time, NewResultListener resultListener) {
        // Both arguments shadow nothing but the GameID field; the passed GameID and time are what
        // get sent.
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().SelectOrderDate(GameID, time),
                ObsResultBean.build().setAction(Action_SelectOrderDate));
    }

    public void http_SpecialPriceTargetTier(int GameID, String PubTier, NewResultListener resultListener) {
        // POST with the game and the published tier; the reply is tagged
        // Action_SpecialPriceTargetTier.
        NewObservable.getInstance().PostHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().SpecialPriceTargetTier(GameID, PubTier),
                ObsResultBean.build().setAction(Action_SpecialPriceTargetTier));
    }

    /**
     * Builds the ordered form rows for the current GameID and the level type in gradeDatas. The
     * area or server row always comes first, and game-specific rows follow. For cases 15, 48, 13
     * and 49 of game 107, a non-numeric StartTier or EndTier makes Integer.parseInt throw. Inside
     * getGameModels that failure is only logged.
     */
    private List<SpecialGameInfoModel> creatGameInfo(ResultDTO gradeDatas, List<ZoneListBean> zoneList, int pubType) {
        int levelType = gradeDatas.getLevelType();
        List<SpecialGameInfoModel> strings = new ArrayList<>();
        if (GameID == 314) {
            SpecialGameInfoModel build = SpecialGameInfoModel.Build().setHeadStr("游戏区服").setRightHint("请选择" + "游戏区服");
            strings.add(build);
        } else if (GameID == 394) {
            // For game 394 the area row is a check list (layout type 4) whose options and codes
            // come from zoneList through setAreaList.
            SpecialGameInfoModel build = SpecialGameInfoModel.Build().setRightLayType(4).setHeadStr("游戏区服").setRightHint("请选择" + "游戏区服");
            setAreaList(zoneList, build);
            strings.add(build);
        } else {
            SpecialGameInfoModel build = SpecialGameInfoModel.Build().setHeadStr("游戏区服").setRightHint("请选择" + "游戏区服");
            strings.add(build);
        }
        // Reassigned on every call, so the head lists always describe the most recent build.
        editItemHeads = Arrays.asList("铭文等级", "当前分数", "当前战力", "巅峰赛分数", "装备等级");
        gradeItemHeads = Arrays.asList("当前段位", "当前章节", "当前等级");
        switch (GameID) {
            case 107://王者荣耀
                String pickerWz;
                switch (levelType) {
                    case 10:
                    case 106://10v10 和10一样
                        pickerWz = "当前段位";
                        strings.add(SpecialGameInfoModel.Build().setHeadStr(pickerWz).setRightHint("请选择" + pickerWz));
                        // Rune level row is prefilled with 150 and bounded 1 to 150; the same row
                        // is reused in several level types below.
                        strings.add(SpecialGameInfoModel.Build().setRightLayType(2).setHeadStr("铭文等级").setRightHint("请输入铭文等级").setValue("150")
                                .setMaxInput(150).setMixInput(1));//铭文等级
                        // The hero row is flagged with a question mark and a 30 percent add-on,
                        // and starts with an empty value.
                        strings.add(SpecialGameInfoModel.Build().setHeadStr("指定英雄").setHaveQuestion(true)
                                .setAddPricePercent(30).setRightHint("请选择" + "指定英雄").setValue(""));
                        break;
                    case 15:
                        // Power bounds come from the server's tier strings, e.g. StartTier "5000"
                        // and EndTier "12000" give an input range of 5000 to 12000.
                        int heroZLMin = Integer.parseInt(gradeDatas.getStartTier());//战力
                        int heroZLMax = Integer.parseInt(gradeDatas.getEndTier());//战力
                        SpecialGameInfoModel build = SpecialGameInfoModel.Build().setRightLayType(2).setHeadStr("当前战力").setRightHint("请输入当前战力").setMaxInput(heroZLMax)
                                .setMixInput(heroZLMin);
                        strings.add(build);
                        strings.add(SpecialGameInfoModel.Build().setHeadStr("当前段位").setRightHint("请选择当前段位"));
                        strings.add(SpecialGameInfoModel.Build().setRightLayType(2).setHeadStr("铭文等级").setRightHint("请输入铭文等级").setValue("150")
                                .setMaxInput(150).setMixInput(1));//铭文等级
                        // The hero row is prefilled with the hero fixed by the server, or left
                        // empty when none is given.
                        String fixedHero = gradeDatas.getHero();//英雄
                        strings.add(SpecialGameInfoModel.Build().setHeadStr("指定英雄")
                                .setRightHint("请选择" + "指定英雄").setValue(!TextUtils.isEmpty(fixedHero) ? fixedHero : ""));
                        break;
                    case 19://大国标
                    case 20://小国标
                        String wzsjStr = "拿标时间";
                        // An EndDate, when present, becomes the initial value of the time row
                        // after formatting by TimeUtil.cmTimeFormats; otherwise the value stays
                        // empty.
                        String wzYjTime = !TextUtils.isEmpty(gradeDatas.getEndDate()) ? TimeUtil.cmTimeFormats(gradeDatas.getEndDate()) : "";
                        strings.add(SpecialGameInfoModel.Build().setHeadStr(wzsjStr).setRightHint("请选择" + wzsjStr).setValue(wzYjTime));
                        String pickerWzType = "当前段位";
                        strings.add(SpecialGameInfoModel.Build().setHeadStr(pickerWzType).setRightHint("请选择" + pickerWzType));
                        String rangHero = gradeDatas.getHero();//英雄
                        // The power and hero rows are added only when the price is not for any
                        // hero; for any-hero prices the title uses the self-chosen-hero wording
                        // instead.
                        if (!gradeDatas.isAnyHero()) {
                            //当前战力
                            SpecialGameInfoModel build1 = SpecialGameInfoModel.Build().setRightLayType(2).setHeadStr("当前战力").setRightHint("请输入当前战力")
                                    .setMaxInput(30000).setMixInput(1);
                            strings.add(build1);
                            strings.add(SpecialGameInfoModel.Build().setHeadStr("指定英雄")
                                    .setRightHint("请选择" + "指定英雄").setValue(!TextUtils.isEmpty(rangHero) ? rangHero : ""));
                        }
                        // A path row is added only when the server marks the price as needing a
                        // path; getReleaseTitle reads the chosen path through getWzblShunt.
                        if (gradeDatas.getIsRoad()) {
                            //是否有分路
                            strings.add(SpecialGameInfoModel.Build().setHeadStr("分路选择")
                                    .setRightHint("请选择" + "分路"));
                        }
                        // In this case the rune row comes last, after the optional power, hero and
                        // path rows.
                        strings.add(SpecialGameInfoModel.Build().setRightLayType(2).setHeadStr("铭文等级").setRightHint("请输入铭文等级").setValue("150")
                                .setMaxInput(150).setMixInput(1));//铭文等级

                        break;
                    case 48:
                        // Same row layout as case 15, but without the rune row, which matches
                        // getReleaseTitle leaving rune level out of the title for level type 48.
                        int heroZLMin2 = Integer.parseInt(gradeDatas.getStartTier());
                        int heroZLMax2 = Integer.parseInt(gradeDatas.getEndTier());
                        SpecialGameInfoModel build2 = SpecialGameInfoModel.Build().setRightLayType(2).setHeadStr("当前战力").setRightHint("请输入当前战力").setMaxInput(heroZLMax2)
                                .setMixInput(heroZLMin2);
                        strings.add(build2);
                        strings.add(SpecialGameInfoModel.Build().setHeadStr("当前段位").setRightHint("请选择当前段位"));
                        String fixedHero2 = gradeDatas.getHero();//英雄
                        strings.add(SpecialGameInfoModel.Build().setHeadStr("指定英雄")
                                .setRightHint("请选择" + "指定英雄").setValue(!TextUtils.isEmpty(fixedHero2) ? fixedHero2 : ""));
                        break;
                    case 13:
                    case 49://巅峰赛
                        // The path row comes first here, before the score row.
                        strings.add(SpecialGameInfoModel.Build().setHeadStr("巅峰分路").setRightHint("请选择" + "巅峰分路"));
                        int heroDfsZLMin = Integer.parseInt(gradeDatas.getStartTier());
                        int heroDfsZLMax = Integer.parseInt(gradeDatas.getEndTier());
                        // The upper bound is set one below EndTier, e.g. StartTier "1200" and
                        // EndTier "1500" give bounds of 1200 and 1499.
                        SpecialGameInfoModel build6 = SpecialGameInfoModel.Build().setRightLayType(2).setHeadStr("当前分数").setRightHint("请输入当前分数")
                                .setMaxInput(heroDfsZLMax - 1).setMixInput(heroDfsZLMin);
                        strings.add(build6);
                        strings.add(SpecialGameInfoModel.Build().setRightLayType(2).setHeadStr("铭文等级").setRightHint("请输入铭文等级").setValue("150")
                                .setMaxInput(150).setMixInput(1));//铭文等级
                        strings.add(SpecialGameInfoModel.Build().setHeadStr("指定英雄").setHaveQuestion(true)
                                .setAddPricePercent(30).setRightHint("请选择" + "指定英雄").setValue(""));
                        break;
                }
                // A level type of game 107 not listed above adds nothing beyond the area row.
                break;
            case 100:
                strings.add(SpecialGameInfoModel.Build().setHeadStr("排位类型").setRightHint("请选择" + "排位类型"));
                // Only level type 10 adds a current-tier row; other level types get just the
                // ranking-type row.
                if (levelType == 10) {
                    strings.add(SpecialGameInfoModel.Build().setHeadStr("当前段位").setRightHint("请选择" + "当前段位"));
                }
                break;
            case 101:
                strings.add(SpecialGameInfoModel.Build().setHeadStr("当前等级").setRightHint("请选择" + "当前等级"));
                // The equipment row has bounds 1 to 999 but no layout type set, unlike the other
                // numeric rows.
                strings.add(SpecialGameInfoModel.Build().setHeadStr("装备等级").setRightHint("请输入装备等级").setMaxInput(999).setMixInput(1));
                break;
            case 110:
            case 156:
            case 136:
            case 124:
            case 121:
                strings.add(SpecialGameInfoModel.Build().setHeadStr("当前段位").setRightHint("请选择" + "当前段位"));
                break;
            case 133:
                strings.add(SpecialGameInfoModel.Build().setHeadStr("排位类型").setRightHint("请选择" + "排位类型"));
                strings.add(SpecialGameInfoModel.Build().setHeadStr("当前段位").setRightHint("请选择" + "当前段位"));
                break;
            case 190:
                strings.add(SpecialGameInfoModel.Build().setHeadStr("当前章节").setRightHint("请选择" + "当前章节"));
                break;
            case 138:
            // Game 314 lands here too; its area row was already added by the first branch of the
            // method.
            case 314:
            case 239://金铲铲
                if (levelType == 10) {
                    strings.add(SpecialGameInfoModel.Build().setHeadStr("当前段位").setRightHint("请选择" + "当前段位"));
                }
                break;
            case 274:
                // Layout type 3 row with no hint; insertInsNums watches this row to add or drop
                // the insurance-slots row.
                strings.add(SpecialGameInfoModel.Build().setHeadStr("是否有保险").setRightLayType(3));
                break;
            case 394:
                // For game 394 the slot picker is added only for level type 26, with options 2, 4,
                // 6 and 9.
                if (gradeDatas.getLevelType() == 26) {
                    strings.add(SpecialGameInfoModel.Build().setRightLayType(4).setRightHint("请选择保险格数").setHeadStr("保险格数").setCheckList(Arrays.asList("2格", "4格", "6格", "9格")));
                }
                break;
        }
        return strings;
    }

    //处理区服选项
    public void setAreaList(List<ZoneListBean> zoneList, SpecialGameInfoModel build) {
        // Zones named "PC" are flattened into their servers, skipping "默认服", while every other
        // zone becomes one entry mapped to its first server's code. Example: PC{默认服:a, S1:b} and
        // Z{x:c} give options [S1, Z] and the map S1→b, Z→c. A non-PC zone with no servers throws
        // IndexOutOfBoundsException. A repeated name appears twice in the list but keeps only its
        // last code.
        List<String> zoneStrs = new ArrayList<>();
        areaListMap = new HashMap<>();
        for (int i = 0; i < zoneList.size(); i++) {
            ZoneListBean zoneListBean = zoneList.get(i);
            if (zoneListBean.getZoneName().equals("PC")) {
                for (int j = 0; j < zoneListBean.getServerList().size(); j++) {
                    ZoneListBean.ServerListBean serverListBean = zoneListBean.getServerList().get(j);
                    if (!serverListBean.getServerName().equals("默认服")) {
                        zoneStrs.add(serverListBean.getServerName());
                        areaListMap.put(serverListBean.getServerName(), serverListBean.getCode());
                    }
                }
            } else {
                zoneStrs.add(zoneListBean.getZoneName());
                // Because moveDefaultServerToFirst has already run on zones fetched through
                // getCashList, index 0 is the default server whenever a zone has one.
                areaListMap.put(zoneListBean.getZoneName(), zoneListBean.getServerList().get(0).getCode());
            }
        }
        build.setCheckList(zoneStrs);
        build.setMaps(areaListMap);
    }

    //各游戏的排位类型或分路选项
    public List<String> getPickerList() {
        // The returned lists from Arrays.asList are fixed-size; games without a case get a new
        // empty ArrayList.
        switch (GameID) {
            case 100:
                return Arrays.asList("单双排", "灵活组排");
            case 107://王者荣耀
                return Arrays.asList("不限", "对抗路", "游走", "中路", "发育路", "打野");
            case 124:
                return Arrays.asList("第一人称双排", "第一人称四排", "第三人称双排", "第三人称四排");
            case 133:
                return Arrays.asList("自由排位", "职业排位");
        }
        return new ArrayList<>();
    }

    /**
     * Builds the range part of a title from the chosen values. Any game or level type not handled
     * below falls back to "current-target". For example, cut "钻石" and end "星耀" give "钻石-星耀". Null
     * values are concatenated as the text "null".
     */
    public String combinationOrderTitle(ResultDTO resultDTO, SpecInfoModel specInfoModel) {
        int levelType = resultDTO.getLevelType();
        String endGradeStr = specInfoModel.getEndGrade();
        String cutValueStr = specInfoModel.getCheckCutValue();
        String wzFwStr = specInfoModel.getCutZhanli();
        String mwStr = specInfoModel.getPaiType();
        String endContent = "";
        switch (GameID) {
            case 100:
                if (levelType == 10) {
                    // The ranking type, when chosen, leads the range, e.g. "单双排 " followed by the
                    // current and target values.
                    endContent = endContent + (TextUtils.isEmpty(mwStr) ? "" : (mwStr + " ")) + cutValueStr + "-" + endGradeStr;
                }
                break;
            case 101:
                endContent = cutValueStr + "-" + endGradeStr + "级";
                break;
            case 107://王者荣耀
                //汇总 拼装 标题
                if (levelType == 10 || levelType == 106) //10v10 和10一样
                {
                    // Level type 106 gets a 10V10 prefix and 10 does not; otherwise both produce
                    // the same range.
                    endContent = endContent + (levelType == 106 ? "10V10排位赛 " : "") + cutValueStr + "-" + endGradeStr;
                } else if (levelType == 15)
                {
                    endContent = endContent + "战力" + wzFwStr + "分-" + endGradeStr + "分";
                } else if (levelType == 13)//巅峰赛
                {
                    // Peak-match level type 13 puts the chosen path between the prefix and the
                    // score range.
                    endContent = "巅峰赛 " + specInfoModel.getWzdfShunt() + " " + cutValueStr + "分" + "-" + endGradeStr + "分";
                } else if (levelType == 48)
                {
                    endContent = "当前战力" + wzFwStr;
                } else if (levelType == 49)//巅峰赛-包时
                {
                    // Level type 49 shows one starting score and the hours from the server step,
                    // e.g. step 3 ends with "包时3小时".
                    endContent = "巅峰赛 " + cutValueStr + "分" + " " + specInfoModel.getWzdfShunt() + " 包时" + resultDTO.getStep() + "小时";
                }
                break;
            case 124:
                if (levelType == 10) {
                    endContent = cutValueStr + "-" + endGradeStr + "";
                }
                break;
            case 314:
                if (levelType == 10) {
                    endContent = cutValueStr + "-" + endGradeStr + "";
                }
                break;
        }
        // The 124 and 314 cases produce exactly the fallback text, so their result does not depend
        // on reaching this line.
        return TextUtils.isEmpty(endContent) ? cutValueStr + "-" + endGradeStr : endContent;
    }

    /**
     * Builds the release title in two passes. The first switch handles games whose title is fixed
     * by the server data. When that leaves the title empty, including unhandled level types of
     * games 239, 100 and 314, the second switch builds it. Game 107 is assembled from the form
     * values and every other game uses the grade title. The result is logged before it is
     * returned.
     */
    public String getReleaseTitle(ResultDTO resultDTO, SpecialGameInforFr fragment) {
        SpecInfoModel specInfoModel = fragment.specInfoModel;
        int levelTypeInt = resultDTO.getLevelType();
        String consistT = "";
        switch (GameID) {
            case 239://金铲铲
                // pubType 1 picks the first mode; a pubType of 0, or one larger than the list,
                // throws IndexOutOfBoundsException before the level type is checked.
                String pubB6B = jccGameModes.get(resultDTO.getPubType() - 1);//游戏模式
                if (levelTypeInt == 10) {
                    // For level type 10 the title is the mode name, a space, then the grade title
                    // from the form.
                    consistT = pubB6B + " " + specInfoModel.getGradeTitle();
                } else if (levelTypeInt == 12) {
                    // The target tier also appears in this title, after the mode name.
                    consistT = pubB6B + " " + resultDTO.getEndTier() + " " + "定位赛" + resultDTO.getStep() + "场";
                }
                break;
            case 101:
                // Game 101 always gets a title here, e.g. grade title "G" with equipment level 60
                // gives "G 装备等级60级".
                consistT = specInfoModel.getGradeTitle() + " " + "装备等级" + specInfoModel.getZbdj() + "级";
                break;
            case 100:
                if (levelTypeInt == 12) {
                    // pubType 1 maps to single/double queue; any other value maps to flexible
                    // queue.
                    String pubTyes = resultDTO.getPubType() == 1 ? "单双排" : "灵活组排";
                    consistT = pubTyes + " " + resultDTO.getEndTier() + " " + "定位赛" + resultDTO.getStep() + "场";
                }
                break;
            case 314:
                if (levelTypeInt == 12) {
                    // Game 314 placement titles carry only the target tier and match count, with
                    // no mode name.
                    consistT = resultDTO.getEndTier() + " " + "定位赛" + resultDTO.getStep() + "场";
                }
                break;
            case 394:
                String insuranceName = "";
                if (!TextUtils.isEmpty(specInfoModel.getBxian())) {
                    insuranceName = " " + specInfoModel.getBxian() + "保险";
                }
                // The server title is used as is, with the insurance suffix only when one was
                // chosen, e.g. title "T" and "4格" give "T 4格保险".
                consistT = resultDTO.getTitle() + insuranceName;//直接用后台的标题
                break;
            case 274:
                String ep4 = "";
                // The insurance part is added only when the checkbox is on and a value was
                // entered.
                if (specInfoModel.isCheckBx() && !(TextUtils.isEmpty(specInfoModel.getBxian()))) {
                    ep4 = " 保险:" + specInfoModel.getBxian();
                }
                consistT = resultDTO.getEndTier() + "柯恩币" + ep4;
                break;
        }
        if (TextUtils.isEmpty(consistT)) {
            switch (GameID) {
                case 107://王者荣耀
                    // Starts from the grade title, which each branch below either prefixes or
                    // replaces.
                    consistT = specInfoModel.getGradeTitle();
                    if (levelTypeInt == 15) {
                        // Level type 15 puts the hero first, then the grade title and current
                        // tier, with the peak score appended only when one was entered.
                        consistT = specInfoModel.getCheckHeroValue() + " " + consistT + " " + specInfoModel.getCheckCutValue();
                        if (!TextUtils.isEmpty(specInfoModel.getDfsFen())) {//显示当前分数
                            consistT = consistT + " " + specInfoModel.getDfsFen();
                        }
                    } else if (levelTypeInt == 48) {
                        if (!TextUtils.isEmpty(specInfoModel.getDfsFen())) {//显示当前分数
                            // Level type 48 puts a fixed order label after the hero, and the peak
                            // score comes before the grade title when present.
                            consistT = specInfoModel.getCheckHeroValue() + " " + "万战订单" + " " + "巅峰分数" + specInfoModel.getDfsFen() + " " + consistT + " " + specInfoModel.getCheckCutValue();
                        } else {
                            consistT = specInfoModel.getCheckHeroValue() + " " + "万战订单" + " " + consistT + " " + specInfoModel.getCheckCutValue();
                        }
                    }
                    // Four title forms arise from whether a path is needed and whether any hero is
                    // allowed. Every form ends with the rune level. The peak score is included
                    // only when the current tier contains "王者".
                    if (levelTypeInt == 19 || levelTypeInt == 20) {//大国标 小国标
                        if (resultDTO.getIsRoad()) {//需要分路
                            if (!resultDTO.isAnyHero()) {
                                // With a path, the date and path come first, separated by spaces;
                                // the fixed-hero variant also states current power in points.
                                consistT = specInfoModel.getDateTime() + " " + specInfoModel.getWzblShunt() + " " + specInfoModel.getCheckHeroValue() +
                                        (levelTypeInt == 19 ? "大国标" : "小国标") + " " + "当前战力" + specInfoModel.getGuoGrade() + "分" + " " + specInfoModel.getCheckCutValue() +
                                        (specInfoModel.getCheckCutValue().contains("王者") ? " " + specInfoModel.getDfsFen() : "") + " " + specInfoModel.getMwdj();
                            } else {
                                consistT = specInfoModel.getDateTime() + " " + specInfoModel.getWzblShunt() + " " + specInfoModel.getCheckHeroValue() +
                                        (levelTypeInt == 19 ? "大国标" : "小国标") + "（自选英雄）" + specInfoModel.getCheckCutValue() +
                                        (specInfoModel.getCheckCutValue().contains("王者") ? " " + specInfoModel.getDfsFen() : "") + " " + specInfoModel.getMwdj();
                            }
                        } else {
                            if (!resultDTO.isAnyHero()) {
                                // Without a path the date is joined straight to the hero value
                                // with no space between them.
                                consistT = specInfoModel.getDateTime() + specInfoModel.getCheckHeroValue() + (levelTypeInt == 19 ? "大国标" : "小国标") + " " + "当前战力" + specInfoModel.getGuoGrade() + "分" + " " + specInfoModel.getCheckCutValue() +
                                        (specInfoModel.getCheckCutValue().contains("王者") ? " " + specInfoModel.getDfsFen() : "") + " " + specInfoModel.getMwdj();
                            } else {
                                consistT = specInfoModel.getDateTime() + specInfoModel.getCheckHeroValue() + (levelTypeInt == 19 ? "大国标" : "小国标") + "（自选英雄）" + specInfoModel.getCheckCutValue() +
                                        (specInfoModel.getCheckCutValue().contains("王者") ? " " + specInfoModel.getDfsFen() : "") + " " + specInfoModel.getMwdj();
                            }
                        }
                    } else if (levelTypeInt == 49) {//巅峰赛 包时
                        // Level type 49 appends the hero picked on the fragment, when there is
                        // one, and then the rune level.
                        consistT = consistT + ((TextUtils.isEmpty(fragment.checkHeroName) ? "" : " 指定" + fragment.checkHeroName) + " " + specInfoModel.getMwdj());
                    } else {
                        // Level types 10, 106 and 13 add the picked hero. Level type 15 also
                        // reaches this branch and gets no hero here, because its hero was already
                        // placed at the front.
                        if ((levelTypeInt == 10 || levelTypeInt == 106 || levelTypeInt == 13) && !TextUtils.isEmpty(fragment.checkHeroName)) {
                            consistT = consistT + " 指定" + fragment.checkHeroName;
                        }
                        // Rune level is added for every level type reaching this branch except 48,
                        // whose form has no rune row.
                        if (levelTypeInt != 48) {
                            consistT = consistT + " " + specInfoModel.getMwdj();
                        }
                    }
                    break;
                default:
                    // Games with no title in the first pass simply use the grade title from the
                    // form.
                    consistT = specInfoModel.getGradeTitle();
                    break;
            }
        }
        LogUtil.e("发布标题" + consistT);
        return consistT;
    }

    /**
     * Converts a displayed grade into the value sent on: game 101 gets a "等级 " prefix and game 107
     * has every "最强" removed; other games pass through unchanged.
     */
    public String machiningTransmitRangValue(String consistT1) {
        if (GameID == 101) {
            consistT1 = "等级" + " " + consistT1;
        } else if (GameID == 107) {
            consistT1 = consistT1.replace("最强", "");
        }
        return consistT1;
    }

    /**
     * Converts a server grade value back for display: game 101 drops "等级", and game 107 prefixes
     * "最强" to any value containing "王者", e.g. "王者" becomes "最强王者". Other 107 values fall out of
     * the switch unchanged.
     */
    public String machiningResultGradeValue(String value) {
        switch (GameID) {
            case 101:
                return value.replace("等级", "");
            case 107:
                if (value.contains("王者")) {
                    return "最强" + value;
                }

        }
        return value;
    }

    //防止用户切换类型再切回来 需要单独处理 当前段位为王者时 需要加上巅峰赛分数
    public void insertDfsForWz(MultiGameInforAdapter gameInforAdaper, List<SpecialGameInfoModel> strings, int levelType) {
        // Only game 107 with level types 15, 48, 19 or 20 is handled; the && chain binds tighter
        // than ||, so the level-type test is one grouped condition.
        if (GameID != 107 || strings == null || strings.isEmpty() || levelType != 15 && levelType != 48 && levelType != 19 && levelType != 20) {
            return;
        }
        // Both positions stay -1 when no matching row is found; when several rank rows hold a "王者"
        // value, the last one wins.
        int cutPosi = -1;//当前段位位置
        int dfsfenShu = -1;
        for (SpecialGameInfoModel gameModel : strings) {
            if (Objects.equals("当前段位", gameModel.getHeadStr()) && !TextUtils.isEmpty(gameModel.getValue()) && gameModel.getValue().contains("王者")) {
                cutPosi = strings.indexOf(gameModel);
            }
            if (Objects.equals("巅峰赛分数", gameModel.getHeadStr())) {
                dfsfenShu = strings.indexOf(gameModel);
            }
        }
        //为了防止切回的时候 user输入的值被覆盖 所以用的add 和remove  判断段位后面是否有巅峰赛分数 没有就加上
        if (cutPosi != -1 && dfsfenShu == -1) {
            //add
            cutPosi = cutPosi + 1;
            // The score row goes right after the rank row, with bounds 1000 to 3000. Example: rows
            // [area, power, rank=王者…, rune] give a rank position of 2, so the new row lands at
            // index 3. When both rows exist, or neither does, the list is left as it is, so a
            // score already entered is kept.
            SpecialGameInfoModel specialGameInfoModel = SpecialGameInfoModel.Build().setRightLayType(2).setHeadStr("巅峰赛分数").setRightHint("请输入巅峰赛分数").setMaxInput(3000).setMixInput(1000);
            strings.add(cutPosi, specialGameInfoModel);
        } else if (cutPosi == -1 && dfsfenShu != -1) {//段位不是王者但还有巅峰赛分数  用户切回去的 就删掉
            //remove
            strings.remove(dfsfenShu);
        }
        // The adapter is notified after every call that passes the guard, even when nothing was
        // added or removed.
        gameInforAdaper.notifyDataSetChanged();
    }

    //适用于保险格数
    public void insertInsNums(MultiGameInforAdapter gameInforAdaper, List<SpecialGameInfoModel> strings, int levelType) {
        // Only games 274 and 394 are handled; the levelType argument plays no part in the
        // decision.
        if (GameID != 274 && GameID != 394 || strings == null || strings.isEmpty()) {
            return;
        }
        // The trigger is a "是否有保险" row whose value is still empty, and the slots row is tracked
        // separately.
        int cutPosi = -1;//是否有保险位置
        int dfsfenShu = -1;
        for (SpecialGameInfoModel gameModel : strings) {
            if (Objects.equals("是否有保险", gameModel.getHeadStr()) && TextUtils.isEmpty(gameModel.getValue())) {
                cutPosi = strings.indexOf(gameModel);
            }
            if (Objects.equals("保险格数", gameModel.getHeadStr())) {
                dfsfenShu = strings.indexOf(gameModel);
            }
        }
        //为了防止切回的时候 user输入的值被覆盖 所以用的add 和remove  判断后面是否有保险格数 没有就加上
        if (cutPosi != -1 && dfsfenShu == -1) {
            //add
            SpecialGameInfoModel specialGameInfoModel;
            // The slot options depend on the game: 394 offers 2, 4, 6 or 9 and 274 offers 1
            // through 6; both use layout type 4.
            if (GameID == 394) {
                specialGameInfoModel = SpecialGameInfoModel.Build().setRightLayType(4).setRightHint("请选择保险格数").setHeadStr("保险格数").setCheckList(Arrays.asList("2格", "4格", "6格", "9格"));
            } else {
                specialGameInfoModel = SpecialGameInfoModel.Build().setRightLayType(4).setRightHint("请选择保险格数").setHeadStr("保险格数").setCheckList(Arrays.asList("1格", "2格", "3格", "4格", "5格", "6格"));
            }
            strings.add(cutPosi + 1, specialGameInfoModel);
        } else if (cutPosi == -1 && dfsfenShu != -1) {//不需要保险格数了 就删掉
            //remove
            strings.remove(dfsfenShu);
        }
        // Called after either change, and also when the list already matches the expected layout.
        gameInforAdaper.notifyDataSetChanged();
    }

    //判断余额是否超出
    public int judBalance(UserInfoListBean userInfo, int price) {
        // The available amount is the total balance minus the frozen part.
        float balance = userInfo.getSumBal() - userInfo.getFreezeBal();//实际余额
        int balanceNum = (int) Math.ceil(price - balance);
        // Returns -1 when the available amount covers the price. Otherwise it returns the
        // shortfall rounded up to a whole unit, e.g. available 97.3 against a price of 100 gives
        // ceil(2.7), which is 3. A rounded result of 0 is reported as 1.
        return (balance - price) >= 0 ? -1 : balanceNum == 0 ? 1 : balanceNum;
    }

    public void getGameModels(ResultDTO resultDTO, List<ZoneListBean> zoneList, int pubType) {
        // creatGameInfo runs on an io thread, and the rows are delivered on the main thread with a
        // null zone list. If the build throws, only a log line is written and the listener never
        // hears back.
        compositeDisposable.add(Observable.fromCallable(() -> {
                    return creatGameInfo(resultDTO, zoneList, pubType);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(curDataList -> {
                    listener.onGradePageResult(null, curDataList, GameInfoType.Type_PageDataSuc);
                }, throwable -> {
                    LogUtil.e("RxJava错误: " + throwable);
                }));
    }

    public void getCashList() {
        compositeDisposable.add(Observable.fromCallable(() -> {
                    // The zone and server list is read from locally saved JSON, not fetched here.
                    // A null result from parsing reaches the error handler, because RxJava 2
                    // rejects null from fromCallable.
                    String fixedString = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, "");
                    return GsonTools.fromJsonArray(fixedString, GameZoneServerListBean.class);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> {
                    // Runs on the main thread, so the listener callback made further down also
                    // runs there.
                    reusltServerList(categories);
                }, throwable -> {
                    LogUtil.e("RxJava错误: " + throwable);
                }));
    }

    private void processGameZoneServerList(List<GameZoneServerListBean> categories) {
        // Only the first entry whose game ID equals GameID is used. Its zones are reordered in
        // place and sent to the listener, and the loop then stops. With no match, the listener is
        // never called.
        for (GameZoneServerListBean gameBean : categories) {
            if (GameID != gameBean.getGameID()) {
                continue;
            }
            for (ZoneListBean zoneBean : gameBean.getZoneList()) {
                moveDefaultServerToFirst(zoneBean);
            }
            // A mode string such as "A,B,C" becomes [A, B, C]; a string without a comma keeps the
            // current modes.
            if (GameID == 239 && gameBean.getGameMode().contains(",")) {
                jccGameModes = Arrays.asList(gameBean.getGameMode().split(","));
            }
            listener.onGradePageResult(gameBean.getZoneList(), null, GameInfoType.Type_ZoneDataSuc);
            break;
        }
    }

    /**
     * Passes straight through to processGameZoneServerList.
     */
    private void reusltServerList(List<GameZoneServerListBean> categories) {
        processGameZoneServerList(categories);
    }

    private void moveDefaultServerToFirst(ZoneListBean zoneBean) {
        // Only the first "默认服" is moved to index 0 and the other servers keep their order, e.g.
        // [S1, S2, 默认服] becomes [默认服, S1, S2].
        for (int i = 0; i < zoneBean.getServerList().size(); i++) {
            if (zoneBean.getServerList().get(i).getServerName().equals("默认服")) {
                zoneBean.getServerList().add(0, zoneBean.getServerList().remove(i));
                break;
            }
        }
    }

    /**
     * Returns this so it can end the setter chain.
     */
    public SpecialGamePresenters addDatasSucListener(GameInfoPageListener fragment) {
        listener = fragment;
        return this;
    }

    /**
     * One callback carries both kinds of result: zone results pass null rows and page results pass
     * a null zone list, with gameInfoType telling which argument is filled.
     */
    public interface GameInfoPageListener {
        void onGradePageResult(List<ZoneListBean> zoneListBean, List<SpecialGameInfoModel> strings, GameInfoType gameInfoType);
    }

    public enum GameInfoType {
        Type_ZoneDataSuc,//游戏区服
        Type_PageDataSuc,//页面数据
    }

    /**
     * 发布订单的POST请求
     *
     * @param resultListener
     */
    public void PostHttpDG(NewResultListener resultListener, String domainName, HashMap<String, String> requestParams) {
        // Only a non-null, non-empty response reaches the listener's complete; empty bodies are
        // dropped, and a failed request reaches its error. The subscription joins
        // compositeDisposable, so clearing it cancels the request.
        io.dcloud.H514D19D6.http.Observable.getInstance().DGNewPostHttp(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Uses the app's own http.Observable class, which is written fully qualified
                    // because RxJava's Observable is imported; domainName becomes the action on
                    // both the success and the error result.
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }


                    @Override
                    public void onNext(String s) {
                        if (s != null && !android.text.TextUtils.isEmpty(s)) {
                            resultListener.complete(ObsResultBean.build().setAction(domainName).setResult(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only recode -1 and the action are passed on, so the listener sees no
                        // exception details.
                        resultListener.error(ObsResultBean.build().setAction(domainName).setRecode(-1));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void InsertAppInformationLog() {
        // Sends a log entry with code 12, and every callback is empty, so neither success nor
        // failure changes anything here.
        Http.InsertAppInformationLog(12, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public String getActor(SpecialReleaseActivity activity, int isWeChat, EditText etWeChat, EditText etQqScan,
                           EditText etGameIds, EditText etGamePass, TextView etOther) {
        // Joins five fields with "|*|": account, password, contact, game 101 character details,
        // and other notes. Example for a game other than 101, with account a1, password p1, QQ q1
        // and empty notes: "a1|*|p1|*|q1|*||*|".
        StringBuilder actorSb = new StringBuilder();
        String gameNumStr;
        String gameAccountStr;
        // When isWeChat is 1, the account and password are the fixed WeChat-scan text and the
        // contact comes from the WeChat field. Otherwise all three come from the account, password
        // and QQ fields.
        if (isWeChat == 1) {
            gameNumStr = "微信扫码";
            gameAccountStr = "微信扫码";
        } else {
            gameNumStr = etGameIds.getText().toString();
            gameAccountStr = etGamePass.getText().toString();
        }
        String phoneStr = (isWeChat == 1) ? etWeChat.getText() + "" : etQqScan.getText() + "";
        String cureEquipStr = "";
        if (GameID == 101) {
            // For game 101 the four character fields are trimmed and joined with \r\n under their
            // labels; other games leave this field empty.
            cureEquipStr = "分账号:" + activity.et_ms_1.getText().toString().trim() + "\r\n" + "阵营:" + activity.et_ms_2
                    .getText().toString().trim() + "\r\n" + "种族和性别:" + activity.et_ms_3.getText().toString().trim()
                    + "\r\n" + "职业和天赋:" + activity.et_ms_4.getText().toString().trim();
        }

        String otherStr = "";
        // The notes are not trimmed, unlike the first three fields.
        if (!TextUtils.isEmpty(etOther.getText())) {
            otherStr = etOther.getText().toString();
        }
        actorSb.append(gameNumStr.trim()).append("|*|").append(gameAccountStr.trim()).append("|*|").
                append(phoneStr.trim()).append("|*|").append(cureEquipStr).append("|*|").append(otherStr);
        return actorSb.toString();

    }


    /*
     *
     *  普通订单发布
     * */
    public void LevelOrderAdd(
            NewResultListener resultListener,
            String regionId,
            String mTitle,
            String editPrice,
            String hourS,
            String etSafeMoneyUser,
            String etSafeMoneyTG,
            String editGameNum,
            String editPaypass,
            String etPhone,
            String editQQ,
            String mustAcc,
            String minPrice,
            String zhiyeId,
            String zhiyeid,
            String memo,
            String groupchat,
            String mActors,
            String sameCity,
            int isOne,
            String etmPlrPrice,
            String ticketId,
            String jiageChaogu,
            String chaojidanStr,
            String levelType,
            int autoAppoint,
            String applyuserid,
            String insurance,
            String maxClaimAmount,
            String guildId,
            String hostId,
            String feeRate,
            String guildUserId,
            String chatroomId,
            String isRPrice,
            String orderType,
            String isStudioBtnClick,
            String sign,
            int isPerpare,
            String gbSettleDate,
            String extStr,
            int withStudio,
            int changeValue,
            String discountId,
            String specialPriceId
    ) {
        // A plain HashMap, so entry order is not kept; optional keys below are added only when
        // their value is non-empty. editPaypass, editGameNum, etPhone, editQQ and orderType have
        // equals or trim called on them, so each must be non-null.
        HashMap<String, String> mapRequest = new HashMap<String, String>();
        mapRequest.put("Action", Constants.Action_LevelOrderAdd);
        mapRequest.put("NonceStr", sign);
        mapRequest.put("IsPrepare", isPerpare + "");
        mapRequest.put("ZoneServerID", regionId);
        mapRequest.put("Title", mTitle);
        mapRequest.put("Price", editPrice);//价格

        mapRequest.put("TimeLimit", hourS);
        mapRequest.put("Ensure1", etSafeMoneyUser);

        mapRequest.put("Ensure2", etSafeMoneyTG);

        mapRequest.put("GameMobile", editGameNum.trim());//游戏账号

        // PayPass is sent empty when no password was entered or when a sign is present. Only when
        // there is a password and no sign is the trimmed password encrypted with the user's UID.
        if (editPaypass.equals("")) {
            mapRequest.put("PayPass", "");
        } else {
            if (!TextUtils.isEmpty(sign)) {
                mapRequest.put("PayPass", "");
            } else {
                mapRequest.put("PayPass", NewHttpUtil.bulid().encryptionPs(editPaypass.trim(), Util.getUid()));//密码
            }
        }
        mapRequest.put("Mobile", etPhone.trim());
        mapRequest.put("QQ", editQQ.trim());

        mapRequest.put("LimitAccept", mustAcc);
        mapRequest.put("BasePrice", minPrice);
        mapRequest.put("Label1", zhiyeId);
        mapRequest.put("Label2", zhiyeid);
        mapRequest.put("Memo", memo);
        mapRequest.put("Groups", groupchat);
        mapRequest.put("RePublish", isOne + "");
        mapRequest.put("Members", etmPlrPrice);
        mapRequest.put("IsStudio", isStudioBtnClick);
        // The actor string is Base64-encoded from the platform's default charset bytes, without
        // line wrapping.
        mapRequest.put("Actors", Base64.encodeToString(mActors.getBytes(), Base64.NO_WRAP));
        if (!android.text.TextUtils.isEmpty(sameCity)) {
            mapRequest.put("SameCity", sameCity);
        }
        if (!android.text.TextUtils.isEmpty(ticketId)) {
            mapRequest.put("TicketID", ticketId);
        }
        if (!android.text.TextUtils.isEmpty(jiageChaogu)) {
            mapRequest.put("ReCode", jiageChaogu);
        }
        mapRequest.put("OverPrice", chaojidanStr);
        mapRequest.put("LevelType2", levelType);//等级类型
        mapRequest.put("AutoAppoint", "" + autoAppoint);
        mapRequest.put("Master", applyuserid);
        mapRequest.put("Insurance", insurance);
        mapRequest.put("MaxClaimAmount", maxClaimAmount);
        if (!android.text.TextUtils.isEmpty(guildId)) {//是否是公会订单
            mapRequest.put("GuildId", "" + guildId);
        }
        if (!android.text.TextUtils.isEmpty(hostId)) {
            mapRequest.put("HostId", "" + hostId);
        }
        if (!android.text.TextUtils.isEmpty(feeRate)) {
            mapRequest.put("FeeRate", "" + feeRate);
        }
        if (!android.text.TextUtils.isEmpty(guildUserId)) {
            mapRequest.put("guildUserId", "" + guildUserId);
        }
        if (!android.text.TextUtils.isEmpty(chatroomId)) {//聊天室id
            mapRequest.put("chatRoomId", "" + chatroomId);
        }
        mapRequest.put("IsRpriceMembers", isRPrice);
        //订单类型 1和2互换
        orderType = orderType.equals("1") ? "2" : orderType.equals("2") ? "1" : orderType;
        // orderType was swapped just above: "1" is sent as "2", "2" as "1", and any other value
        // unchanged.
        mapRequest.put("OrderType", orderType);
        if (!android.text.TextUtils.isEmpty(gbSettleDate)) {
            mapRequest.put("GbSettleDate", gbSettleDate);
        }
        mapRequest.put("ExtStr", extStr);
        mapRequest.put("IsMerchant", withStudio + "");

        mapRequest.put("ReceiveOrderSetInfoId", "" + changeValue);
        // These values are concatenated, so a null discount or special-price ID is sent as the
        // text "null".
        mapRequest.put("DiscountID", "" + discountId);
        mapRequest.put("SpecialPriceId", "" + specialPriceId);
        // The map's Action comes from Constants, while the result handed to resultListener is
        // tagged with Action_OrderAdd.
        PostHttpDG(resultListener, Action_OrderAdd, mapRequest);
    }

    /**
     * Builds a fixed-order parameter map for an escrow order and sends it as a GET, tagged
     * Action_TGOrderAddByAppVer. The account, password, contact and game 101 details are chosen
     * exactly as in getActor, but they are sent as separate parameters instead of one joined
     * string.
     */
    public void TGOrderAdd(SpecialReleaseActivity activity, NewResultListener resultListener, String editPP,
                           int isOne,
                           EditText weixinScan, EditText etQqScan, EditText etGameIds, EditText etGamePass,
                           String mChooseServer, String mTitle, String etOrderPrice, String etTgMoney,
                           String hourS, String editGameNum, String budts, String baoxianEtg,
                           String maxbaoxianEtg, String priceType, String sign) {
        String gameNumStr;
        String gameAccountStr;
        if (isOne == 1) {//微信扫码
            gameNumStr = "微信扫码";
            gameAccountStr = "微信扫码";
        } else {
            gameNumStr = etGameIds.getText().toString();
            gameAccountStr = etGamePass.getText().toString();
        }
        String phoneStr = (isOne == 1) ? weixinScan.getText() + "" : etQqScan.getText() + "";
        String cureEquipStr = "";
        if (GameID == 101) {
            cureEquipStr = "分账号:" + activity.et_ms_1.getText().toString().trim() + "\r\n" + "阵营:" + activity.et_ms_2
                    .getText().toString().trim() + "\r\n" + "种族和性别:" + activity.et_ms_3.getText().toString().trim() + "\r\n" + "职业和天赋:" + activity.et_ms_4.getText().toString().trim();
        }
        String[] parameterNames = {"UserID", "ShopID", "ZoneServerID", "Title", "Price", "TGFee", "OverPriceSpecial", "TimeLimit", "GameAcc", "GamePass"
                , "Actor", "CurrInfo", "Require", "GameMobile", "ContactName", "Mobile", "QQ", "PayPass", "APPID", "LevelType", "TicketID", "OrderType",
                "PriceType", "Insurance", "MaxClaimAmount", "IsPub", "AppVer", "Channel", "TimeStamp",};
        // A LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("UserID", Util.getUserId() + "");
        params.put("ShopID", "228547114051833856");
        params.put("ZoneServerID", mChooseServer);//区服
        params.put("Title", mTitle);
        params.put("Price", etOrderPrice);//订单价格
        params.put("TGFee", etTgMoney);//TG费
        params.put("OverPriceSpecial", "0");
        params.put("TimeLimit", hourS);//时限
        params.put("GameAcc", gameNumStr);//账号
        params.put("GamePass", gameAccountStr);//密码

        params.put("Actor", phoneStr);
        params.put("CurrInfo", cureEquipStr);
        params.put("Require", "");
        params.put("GameMobile", editGameNum);//手机
        params.put("ContactName", "");
        params.put("Mobile", editGameNum);
        // QQ comes from the stored user data rather than a form field, and GameMobile and Mobile
        // both carry editGameNum.
        params.put("QQ", Util.getUserQQ());
        if (!TextUtils.isEmpty(sign)) {
            params.put("PayPass", "");
        } else {
            // Unlike LevelOrderAdd, the password is encrypted without trimming and even when it is
            // empty, as long as no sign is present.
            params.put("PayPass", NewHttpUtil.bulid().encryptionPs(editPP, Util.getUid()));
        }
        // APPID, TicketID, OrderType and IsPub are fixed values here, so callers cannot change
        // them.
        params.put("APPID", "21");

        params.put("LevelType", budts);
        params.put("TicketID", "0");
        params.put("OrderType", "2");
        params.put("PriceType", priceType);//价格类型

        params.put("Insurance", baoxianEtg);//是否有保险
        params.put("MaxClaimAmount", maxbaoxianEtg);//保险价格
        params.put("IsPub", "1");//是否公开
        params.put("AppVer", Util.getVersionName(MyApplication.getContext()));//版本号
        params.put("Channel", Constants.AppID);
        // NonceStr is added only when a sign exists, which is the same case in which PayPass is
        // left empty.
        if (!TextUtils.isEmpty(sign)) {
            params.put("NonceStr", sign);
        }
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, params,
                ObsResultBean.build().setAction(Action_TGOrderAddByAppVer));
    }

    /**
     * Same parameters and rules as TGOrderAdd, with isAccountAccount playing the part of isOne. It
     * adds UserLayer and DiscountPrice at the end, and the result is tagged Action_TGOrderAddNew4.
     */
    public void TGOrderAddNewUser(SpecialReleaseActivity activity, NewResultListener resultListener, String editPP,
                                  int isAccountAccount,
                                  EditText weixinScan, EditText etQqScan, EditText etGameIds, EditText etGamePass,
                                  String mChooseServer, String mTitle, String etOrderPrice, String etTgMoney,
                                  String hourS, String editGameNum, String budts, String baoxianEtg,
                                  String maxbaoxianEtg, String priceType, String sign, String userBalance,
                                  String disCountPriceId) {
        String gameNumStr;
        String gameAccountStr;
        if (isAccountAccount == 1) {//微信扫码
            gameNumStr = "微信扫码";
            gameAccountStr = "微信扫码";
        } else {
            gameNumStr = etGameIds.getText().toString();
            gameAccountStr = etGamePass.getText().toString();
        }
        String phoneStr = (isAccountAccount == 1) ? weixinScan.getText() + "" : etQqScan.getText() + "";
        String cureEquipStr = "";
        if (GameID == 101) {
            cureEquipStr = "分账号:" + activity.et_ms_1.getText().toString().trim() + "\r\n" + "阵营:" + activity.et_ms_2
                    .getText().toString().trim() + "\r\n" + "种族和性别:" + activity.et_ms_3.getText().toString().trim() + "\r\n" + "职业和天赋:" + activity.et_ms_4.getText().toString().trim();
        }
        String[] parameterNames = {"UserID", "ShopID", "ZoneServerID", "Title", "Price", "TGFee", "OverPriceSpecial", "TimeLimit", "GameAcc", "GamePass"
                , "Actor", "CurrInfo", "Require", "GameMobile", "ContactName", "Mobile", "QQ", "PayPass", "APPID", "LevelType", "TicketID", "OrderType",
                "PriceType", "Insurance", "MaxClaimAmount", "IsPub", "AppVer", "Channel", "TimeStamp",};
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("UserID", Util.getUserId() + "");
        params.put("ShopID", "228547114051833856");
        params.put("ZoneServerID", mChooseServer);//区服
        params.put("Title", mTitle);
        params.put("Price", etOrderPrice);//订单价格
        params.put("TGFee", etTgMoney);//TG费
        params.put("OverPriceSpecial", "0");
        params.put("TimeLimit", hourS);//时限
        params.put("GameAcc", gameNumStr);//账号
        params.put("GamePass", gameAccountStr);//密码

        params.put("Actor", phoneStr);
        params.put("CurrInfo", cureEquipStr);
        params.put("Require", "");
        params.put("GameMobile", editGameNum);//手机
        params.put("ContactName", "");
        params.put("Mobile", editGameNum);
        params.put("QQ", Util.getUserQQ());
        if (!TextUtils.isEmpty(sign)) {
            params.put("PayPass", "");
        } else {
            params.put("PayPass", NewHttpUtil.bulid().encryptionPs(editPP, Util.getUid()));
        }
        params.put("APPID", "21");

        params.put("LevelType", budts);
        params.put("TicketID", "0");
        params.put("OrderType", "2");
        params.put("PriceType", priceType);//价格类型

        params.put("Insurance", baoxianEtg);//是否有保险
        params.put("MaxClaimAmount", maxbaoxianEtg);//保险价格
        params.put("IsPub", "1");//是否公开
        params.put("AppVer", Util.getVersionName(MyApplication.getContext()));//版本号
        params.put("Channel", Constants.AppID);
        if (!TextUtils.isEmpty(sign)) {
            params.put("NonceStr", sign);
        }
        // These two keys come after NonceStr, so they are the last entries in the map's order.
        params.put("UserLayer", userBalance);//玩家等级
        params.put("DiscountPrice", disCountPriceId);//优惠后价格
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, params,
                ObsResultBean.build().setAction(Action_TGOrderAddNew4));
    }
}
