/*
 * Drives the game and order-task selection screen of a release-order fragment. It restores a
 * cached selection into the view and loads the stored game and zone list. It then runs chains of
 * picker wheels, tier popups and input dialogs that turn the user's choices (tiers, points,
 * scores, levels, counts) into display text for view.selectzl, selectGrade, setCliclroleInfo and
 * setleftviewData. Steps in a chain share state through fields: the start and end AreaEntity,
 * their popup positions, GameID, type, SelectType, and staged text such as olddw or
 * inscriptionNum_c that a later step reads. A tier range runs in this order: a server query with
 * SelectType "0" opens the start popup, the start pick sends a query with SelectType "1", and that
 * reply opens the target popup, whose pick is checked and then finished by type. destroy saves six
 * fields to the cache and clears view, so nothing that uses view may run after it.
 */
package io.dcloud.H514D19D6.activity.onereleaseorder.presenters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.promeg.pinyinhelper.Pinyin;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.onereleaseorder.entity.OneMGradeEntity;
import io.dcloud.H514D19D6.activity.onereleaseorder.fragments.OneMoneyGameSelectFragment;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.DwScreenPopup;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrusteeshipScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class OneCheckGamePresenters {
    /**
     * Set only by initCache when stored JSON is non-empty; while it stays null, initcacheDate
     * restores nothing.
     */
    private SelectCacheModel cacheModel;
    /**
     * Assigned in the constructor and set to null in destroy. Almost every method dereferences it
     * directly; initcacheDate is the only method here that checks it for null first.
     */
    private OneMoneyGameSelectFragment view;
    /**
     * Filled by GetHttp only when the hero response has ReturnCode 1 and a non-empty result;
     * getNewHeroList reads it on an io thread.
     */
    private List<String> heroList;
    /**
     * Built once in init from lastSeasonWheeldatas; the getter and setter let the fragment read or
     * replace it.
     */
    private List<GameTierBean.TierListBean> newlastSeasonDatas;
    /**
     * Its order decides the order of games that initGameName returns.
     */
    private List<String> gameIdList;
    /**
     * Two options for the "lol_tx" and "jcc_tx" pickers; the chosen index is looked up here to get
     * the text sent to setCliclroleInfo.
     */
    private List<String> tongxlistdata;
    /**
     * Fixed option lists built in init. Picker listeners turn a selected index back into text by
     * calling get(options1) on the same list, so list order and picker order must stay aligned.
     */
    private List<String> gameModeDatas, gameModejccDatas, gameModeDatas2, lastSeasonWheeldatas, needsWheeldatas, screenings1, screenings2, needsWheeldatas2, lastlolsyWheeldatas;
    /**
     * Game IDs are compared as strings against the gameid arguments; they choose layouts, picker
     * types and which validation branch runs.
     */
    public static final String GAME_ID_239 = "239";
    public static final String GAME_ID_156 = "156";
    public static final String GAME_ID_107 = "107";
    public static final String GAME_ID_121 = "121";
    public static final String GAME_ID_136 = "136";
    public static final String GAME_ID_133 = "133";
    public static final String GAME_ID_124 = "124";
    /**
     * Options for the second step of the "loljcc_d" chain (last-season tier).
     */
    private List<String> lastjccWheeldatas;
    public static final String GAME_ID_110 = "110";
    public static final String GAME_ID_101 = "101";
    public static final String GAME_ID_100 = "100";
    public static final String GAME_ID_138 = "138";
    /**
     * Set by the "syrzsm" input dialog, written to the cache in destroy and read back in
     * initcacheDate.
     */
    private String hyrz = "";
    /**
     * Shared by several flows (points entered, score, inscription level), so it holds whatever the
     * most recently completed flow stored; destroy persists it.
     */
    private String inscriptionNum = "";
    /**
     * Holds the inscription level from "wzry1" until the follow-up "wzry2" dialog is confirmed,
     * then is copied into inscriptionNum.
     */
    private String inscriptionNum_c = "";
    private String inscriptionHeroes = "";
    /**
     * Last-season tier text kept between the first and second picker of a placement chain; the
     * second step puts it in front of "定位赛" and the match count.
     */
    private String olddw = "";

    /**
     * Sorted initial letters for the hero popup. getNewHeroList rebuilds it on an io thread before
     * its list is emitted, so onNext reads the matching set.
     */
    private List<HeroEntity> letters;
    /**
     * Tier list for the start popup after modifyCutlist has processed it.
     */
    private List<GameTierBean.TierListBean> startList;
    /**
     * endList is rebuilt from startList through wzlist each time the target popup opens;
     * TargetDuanTierList is filled from stored tier data by setTargetDuanTierList.
     */
    private List<GameTierBean.TierListBean> endList, TargetDuanTierList;
    /**
     * Start pick from the start popup. Many later handlers dereference it, so they rely on the
     * start popup having been confirmed first.
     */
    private AreaEntity startareaEntity;
    private AreaEntity endareaEntity;
    /**
     * Position triple of the start pick: left is the tier index, right the level index, item a
     * third index reported by the popup. compareDuan compares it against the target triple in that
     * order.
     */
    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    /**
     * Item positions start at -1, which lies below any real index the popup reports.
     */
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;
    /**
     * Index of the win-count option stored as text. In lists that begin with "0场" the index equals
     * the count, so index 2 reads as two wins.
     */
    private String winnerNum = "";
    /**
     * zldfsfens_c stages a peak score typed in "wzry3_2"; it is copied into zldfsfens only when
     * the "wzry3_1" level is accepted.
     */
    public String zldfsfens = "";
    public String zldfsfens_c = "";
    /**
     * cugameType_c holds the mode picked in the "lol4"/"lol5" picker; cugameType receives it only
     * when the following edit dialog is accepted.
     */
    public String cugameType = "";
    public String cugameType_c = "";
    /**
     * Mode picked from gameModejccDatas; it becomes the prefix of every "loljcc" display string.
     */
    public String jccgameType = "";
    /**
     * Range text built by mychooseclick, for example "10个-20个" or "5级-30级"; it is persisted in
     * destroy.
     */
    public String xmfyaoq = "";
    /**
     * GameID and type are saved by initduanCurrentReleaseScreenPopup so that popups opened later
     * from network callbacks know which game and flow they serve.
     */
    private String GameID="";
    /**
     * Grade names from the range query. startGrade is later overwritten with the user's start
     * pick, which is then sent as Stier in the end-range query.
     */
    private String startGrade="";
    private String endGrade="";
    private String type="";
    /**
     * Either "0" or "1". PostHttp's reply handler reads it to decide between the start and target
     * popup; it is a single field, so only the most recent query's mode is remembered.
     */
    private String SelectType="";

    public String getHyrz() {
        return hyrz;
    }

    public List<GameTierBean.TierListBean> getNewlastSeasonDatas() {
        return newlastSeasonDatas;
    }

    public AreaEntity getStartareaEntity() {
        return startareaEntity;
    }

    public AreaEntity getEndareaEntity() {
        return endareaEntity;
    }

    public List<String> getGameModeDatas2() {
        return gameModeDatas2;
    }

    public List<String> getGameModejccDatas() {
        return gameModejccDatas;
    }

    public List<String> getLastlolsyWheeldatas() {
        return lastlolsyWheeldatas;
    }

    public void setNewlastSeasonDatas(List<GameTierBean.TierListBean> newlastSeasonDatas) {
        this.newlastSeasonDatas = newlastSeasonDatas;
    }

    public String getInscriptionNum() {
        return inscriptionNum;
    }

    public String getInscriptionHeroes() {
        return inscriptionHeroes;
    }

    public List<String> getGameModeDatas() {
        return gameModeDatas;
    }

    /**
     * init runs right away, and it calls view.bindUntilEvent to load the game list, so the
     * fragment must be usable when the presenter is built.
     */
    public OneCheckGamePresenters(OneMoneyGameSelectFragment view) {
        this.view = view;
        init();
    }

    /**
     * Reads the saved selection JSON. An empty string leaves cacheModel as it was (null on first
     * use), and initcacheDate then returns without doing anything.
     */
    public void initCache() {
        String json = SPHelper.getFixedString(MyApplication.getInstance(),
                SelectCacheModel.CACHNAME, "");
        if (!TextUtils.isEmpty(json)) {
            cacheModel = GsonTools.changeGsonToBean(json, SelectCacheModel.class);
        }
        initcacheDate();
    }

    /**
     * Clears the flow text fields so a new game choice does not carry old values into destroy's
     * cache. The staging fields (the _c fields, jccgameType, winnerNum) are not reset here.
     */
    public void reInitDate() {
        cugameType = "";
        xmfyaoq = "";
        zldfsfens = "";
        cugameType = "";
        xmfyaoq = "";
        hyrz = "";
        inscriptionNum = "";
        inscriptionHeroes = "";
        olddw = "";
    }

    /**
     * Pushes cached text back into the view in a fixed order: game name first, then sub-type, task
     * and technician text, then setCache, and finally restores the persisted fields that destroy
     * saved.
     */
    private void initcacheDate() {
        if (cacheModel == null) return;
        if (!TextUtils.isEmpty(cacheModel.getGamestr())) {
            // This prompt text is saved when no game was chosen; restoring it would show the
            // prompt as if it were a selection, so the method stops.
            if ("请选择游戏/区服/代练类型".equals(cacheModel.getGamestr())) return;
            if (view == null) return;
            // The game name is set before the game-110 early return, so that branch still shows
            // the game.
            view.setgamename(cacheModel.getGameId(), cacheModel.getGameName(),
                    cacheModel.getGameTypeName(), cacheModel.getGamestr(), cacheModel.getAreaEntity());
            // For game 110 outside 排位赛 only the task is restored. The field values below are not
            // reloaded.
            if ("110".equals(cacheModel.getGameId()) &&
                    !"排位赛".equals(cacheModel.getGameTypeName())) {
                view.chechTask(cacheModel);
                return;
            }
            // Each optional text is applied only when non-empty, so the view keeps its default
            // hint otherwise.
            if (!TextUtils.isEmpty(cacheModel.getPwtypestr())) {
                view.settwotypename(cacheModel.getPwtypestr());
            }
            if (!TextUtils.isEmpty(cacheModel.getRwstr())) {
                view.setjsText(cacheModel.getRwstr());
            }
            if (!TextUtils.isEmpty(cacheModel.getJsstr())) {
                view.setjstextcm(cacheModel.getJsstr());
            }
            view.setCache(cacheModel);
            // Mirror of destroy: these six fields are the only presenter state that survives
            // between sessions.
            hyrz = cacheModel.getHyrz();
            inscriptionNum = cacheModel.getInscriptionNum();
            inscriptionHeroes = cacheModel.getInscriptionHeroes();
            zldfsfens = cacheModel.getZldfsfens();
            cugameType = cacheModel.getCugameType();
            xmfyaoq = cacheModel.getXmfyaoq();

        }
    }

    /**
     * Builds the fixed wheel lists, then the last-season tiers, then the game id list, and finally
     * starts the async zone-list load that ends in view.initComplete.
     */
    public void init() {
        lastSeasonWheeldatas = Arrays.asList(
                "新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师", "宗师", "王者");
        needsWheeldatas = Arrays.asList("1场", "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场");
        needsWheeldatas2 = Arrays.asList("1场", "2场", "3场", "4场", "5场"
        );
        screenings1 = Arrays.asList("0场", "1场", "2场");
        screenings2 = Arrays.asList("0场", "1场");
        gameModeDatas = Arrays.asList("不限模式", "禁止排位", "仅限匹配", "仅限云顶");
        gameModeDatas2 = Arrays.asList(
                "不限模式", "仅限匹配");
        gameModejccDatas = Arrays.asList(
                "时空裂隙", "符文之地");

        tongxlistdata = Arrays.asList(
                "已有通行证",
                "已有点券");
        lastlolsyWheeldatas = Arrays.asList(
                "新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
        lastjccWheeldatas = Arrays.asList(
                "新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师");
        // Must stay after the assignment of lastSeasonWheeldatas, because GetLastSeasonTierList
        // iterates that list.
        newlastSeasonDatas = GetLastSeasonTierList();
        gameIdList = Util.getInstance().GetOneMoneyGameList();
        getGameZoneServerList();
    }

    /**
     * Keeps only the stored games whose ID is in gameIdList, ordered by gameIdList because the id
     * loop is the outer one. For example, ids ["107","100"] and stored games 100, 107, 999 give
     * [107, 100]. A null or empty input gives an empty list, and duplicates in either list are
     * kept.
     */
    private List<GameZoneServerListBean> initGameName(List<GameZoneServerListBean> requestList) {
        List<GameZoneServerListBean> list = new ArrayList<>();
        if (requestList != null && requestList.size() > 0) {
            for (String gameid : gameIdList) {
                for (GameZoneServerListBean bean : requestList) {
                    if (gameid.equals(bean.getGameID() + "")) {
                        list.add(bean);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Reads the cached zone-list JSON on an io thread, parses and filters it, and delivers the
     * list to view.initComplete on the main thread. A parse failure goes to onError, which takes
     * no action, so initComplete is not called.
     */
    private void getGameZoneServerList() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Emits exactly one value and never signals completion; the chain ends when the
                // fragment is destroyed.
                emitter.onNext(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""));
            }
        }).map(new Function<String, List<GameZoneServerListBean>>() {
            @Override
            public List<GameZoneServerListBean> apply(String s) throws Exception {
                return initGameName(GsonTools.fromJsonArray(s, GameZoneServerListBean.class));
            }
        }).compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> list) {
                        try {
                            // Exceptions thrown by the view while building from the list are
                            // caught here so they do not reach the stream.
                            view.initComplete(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 通过游戏id返回布局
     */
    public List<String> getLlwraplayout(String selectGameId) {
        // ID 101 gets a single "等级" entry and every other listed ID gets "排位赛". An unknown ID gets
        // an empty list, and a null ID throws because equals is called on it.
        List<String> datas = new ArrayList<>();
        if (selectGameId.equals(GAME_ID_156)) {
            datas = Arrays.asList(
                    "排位赛");
        } else if (selectGameId.equals(GAME_ID_239)) {
            datas = Arrays.asList(
                    "排位赛");
        } else if (selectGameId.equals(GAME_ID_100)) {
            datas = Arrays.asList(
                    "排位赛");
        } else if (selectGameId.equals(GAME_ID_107)) {
            datas = Arrays.asList(
                    "排位赛"
            );
        } else if (selectGameId.equals(GAME_ID_101)) {
            datas = Arrays.asList(
                    "等级");
        } else if (selectGameId.equals(GAME_ID_110)) {
            datas = Arrays.asList(
                    "排位赛");
        } else if (selectGameId.equals(GAME_ID_121)) {
            datas = Arrays.asList(
                    "排位赛");
        } else if (selectGameId.equals(GAME_ID_124)) {
            datas = Arrays.asList(
                    "排位赛");
        } else if (selectGameId.equals(GAME_ID_133)) {
            datas = Arrays.asList(
                    "排位赛");
        } else if (selectGameId.equals(GAME_ID_136)) {
            datas = Arrays.asList(
                    "排位赛");
        } else if (selectGameId.equals(GAME_ID_138)) {
            datas = Arrays.asList(
                    "排位赛");
        }
        return datas;
    }

    /**
     * Fills a picker and shows it. With a null dataList (and a type other than "loljcc") the
     * options are two-level: tiers with their levels, or, when tierList is null, zones with their
     * servers. A non-null dataList gives a single level. Only a newly built picker gets the
     * listener, which dispatches on type. Many branches call this method again with a new type,
     * forming chains such as "loljcc_d" → "loljcc_d_next" → "loljcc_cc" → view.selectzl.
     */
    public void initOptionPicker(OptionsPickerView pickerView, List<String> dataList, final List<GameTierBean.TierListBean> tierList,
                                 List<GameZoneServerListBean.ZoneListBean> zoneList,
                                 int currentDuanLeftPos, int currentDuanRihtPos, final String type, final String title, final String gameid) {
        //选项选择器
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        if (dataList == null && !"loljcc".equals(type)) {
            if (tierList != null) {
                for (GameTierBean.TierListBean bean : tierList) {
                    options1Items.add(bean.getTierName());
                    ArrayList<String> options2Items_01 = new ArrayList<>();
                    // For "CurrentDuan" the named top tiers get one blank sub-item instead of
                    // their levels. For game 136, tiers containing "大师" and tiers named "王者" keep
                    // their levels, while "宗师", "王牌", "战神" and "车神" collapse for every game.
                    if (type.equals("CurrentDuan") &&
                            (!gameid.equals(GAME_ID_136) && bean.getTierName().contains("大师") || bean.getTierName().equals("宗师")
                                    || !gameid.equals(GAME_ID_136) && bean.getTierName().equals("王者") || bean.getTierName().equals("王牌") || bean.getTierName().equals("战神") || bean.getTierName().equals("车神"))) {
                        options2Items_01.add("");
                    } else {
                        for (GameTierBean.TierListBean.LevelListBean levelListBean : bean.getLevelList()) {
                            options2Items_01.add(levelListBean.getLevelName());
                        }
                    }
                    // options2Items stays index-aligned with options1Items, one sub-list per top
                    // entry, which the linked wheel needs.
                    options2Items.add(options2Items_01);
                }
            } else if (zoneList != null) {
                for (GameZoneServerListBean.ZoneListBean bean : zoneList) {
                    options1Items.add(bean.getZoneName());
                    ArrayList<String> options2Items_01 = new ArrayList<>();
                    for (GameZoneServerListBean.ZoneListBean.ServerListBean bean02 : bean.getServerList()) {
                        options2Items_01.add(bean02.getServerName());
                    }
                    options2Items.add(options2Items_01);
                }
            }
        } else {
            options1Items.addAll(dataList);
        }
        // A picker passed in keeps its own listener and styling and only receives new items below.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(view.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Single-step types forward the chosen text straight to the view.
                    if ("lol".equals(type) || "hpjy".equals(type) || "cfhx".equals(type)) {
                        view.setleftviewData(dataList.get(options1));
                    } else if (type.contains("loljcc")) {
                        if ("loljcc_p".equals(type)) {
                            jccgameType = gameModejccDatas.get(options1);
                            // Continues into the tier range flow. modifyCutlist returns the list
                            // unchanged here, because "loljcc_p" neither contains "lolsy_p" nor
                            // equals "loljcc".
                            initduanCurrentReleaseScreenPopup(tierList, gameid, "当前段位", type);
                        } else if ("loljcc_d".equals(type)) { //上赛季段位
                            jccgameType = gameModejccDatas.get(options1);
                            // type + "_next" makes the next step's type "loljcc_d_next".
                            initOptionPicker(null, lastjccWheeldatas, null,
                                    null, 0, -1, type + "_next", "上赛季段位", gameid);
                        } else if ("loljcc_d_next".equals(type)) {
                            olddw = dataList.get(options1);
                            initOptionPicker(null, needsWheeldatas, null,
                                    null, 0, -1, "loljcc_cc", "需要打的场次", gameid);
                        } else if ("loljcc_cc".equals(type)) { //需要打的场次
                            // Example: mode "时空裂隙", olddw "黄金", option "3场" give "时空裂隙 黄金 定位赛 3场".
                            view.selectzl(jccgameType + " " + olddw + " 定位赛 " + dataList.get(options1), type);
                        }
                    } else if ("jcc_tx".equals(type)) {
                        view.setCliclroleInfo(tongxlistdata.get(options1), "jcc_tx");
                    } else if ("lol2".equals(type)) {
                        // The index is stored instead of the text; the next picker uses
                        // screenings1, whose index likewise equals its loss count.
                        winnerNum = options1 + "";
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_65");
                        initOptionPicker(null, screenings1, null,
                                null, 0, -1, "lol2_1", "当前负场", gameid);
                    } else if ("lol2_1".equals(type)) {
                        // Needs both area entities from an earlier tier pick. Example: end "黄金" +
                        // "1", winnerNum "2", loss index 1 give "黄金1晋级赛已2胜1负".
                        view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(),
                                endareaEntity.getServerName() + endareaEntity.getValue() + "晋级赛已"
                                        + winnerNum + "胜" + options1 + "负", type, "");
                    } else if ("lolsy_d".equals(type)) {
                        //上赛季段位
                        olddw = dataList.get(options1);
                        initOptionPicker(null, needsWheeldatas, null,
                                null, 0, -1, "lolsy_d_c", "需要打的场次", gameid);
                    } else if ("lol3".equals(type)) {
                        //上赛季段位
                        GameTierBean.TierListBean bean = tierList.get(options1);
                        String duanwei = "";
                        if (bean.getLevelList() != null && bean.getLevelList().size() > 0) {
                            duanwei = bean.getLevelList().get(options2).getLevelName();
                        }
                        olddw = bean.getTierName() + duanwei;
                        initOptionPicker(null, needsWheeldatas, null,
                                null, 0, -1, "lol3_1", "需要打的场次", gameid);
                    } else if ("lolsy_d_c".equals(type)) {
                        //需要打的场次
                        view.selectzl(olddw + " 定位赛 " + dataList.get(options1), type);
                    } else if ("lol3_1".equals(type)) {
                        //需要打的场次
                        view.selectzl(olddw + " 定位赛" + dataList.get(options1), type);
                    } else if ("lol4".equals(type)) {
                        //代币代练
                        cugameType_c = gameModeDatas.get(options1);
                        // The mode is only staged in cugameType_c; if the dialog is dismissed
                        // without accepting, cugameType keeps its earlier value.
                        TrurwEditDialog.create("请输入当前代币数量", "请输入目标代币数量", "当前代币",
                                "目标代币", "lol4").setmChooseListener(mychooseclick).show(view.getChildFragmentManager(), "lol4");
                    } else if ("lol5".equals(type)) {
                        //英雄联盟等级代练
                        cugameType_c = gameModeDatas2.get(options1);
                        // Same staging as "lol4", with modes taken from gameModeDatas2.
                        TrurwEditDialog.create("请输入当前等级", "请输入目标等级", "当前等级", "目标等级", "lol5").setmChooseListener(mychooseclick).show(view.getChildFragmentManager(), "lol5");
                    } else if ("lol_tx".equals(type)) {
                        view.setCliclroleInfo(tongxlistdata.get(options1), "lol_tx");
                    } else if ("ydzy2".equals(type)) {
                        //上赛季段位
                        GameTierBean.TierListBean bean = tierList.get(options1);
                        String duanwei = "";
                        if (bean.getLevelList() != null && bean.getLevelList().size() > 0) {
                            duanwei = bean.getLevelList().get(options2).getLevelName();
                        }
                        olddw = bean.getTierName() + duanwei;
                        // Same as "lol3", but the follow-up offers only 1 to 5 matches
                        // (needsWheeldatas2).
                        initOptionPicker(null, needsWheeldatas2, null,
                                null, 0, -1, "ydzy2_1", "需要打的场次", gameid);
                    } else if ("ydzy2_1".equals(type)) {
                        view.selectzl(olddw + " 定位赛" + dataList.get(options1), type);
                    } else {
                        // Types not listed hand the raw indices back to the view to interpret.
                        view.setOptionsValues(options1, options2, type);
                    }
                }
            }).setContentTextSize(15)
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(Color.WHITE)
                    .setSelectOptions(currentDuanLeftPos, currentDuanRihtPos)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.parseColor("#444444"))
                    .setCancelColor(Color.parseColor("#666666"))
                    .setSubmitColor(Color.parseColor("#666666"))
                    .setTextColorCenter(Color.parseColor("#444444"))
                    .setTextColorOut(Color.parseColor("#999999"))
                    .isCenterLabel(false)
                    .setTitleText(title)
                    .build();
        }
        // Without second-level lists the picker is shown as one wheel; otherwise the two lists are
        // linked by index.
        if (options2Items.size() == 0) { //不做多级联动
            pickerView.setPicker(options1Items);
        } else {
            pickerView.setPicker(options1Items, options2Items);
        }
        pickerView.show();
    }

    /**
     * First step of a tier range. It resets the target positions so compareDuan never compares
     * against a previous target, stores the game and type for later popups, prepares startList,
     * and asks the server for the start range. No popup appears unless the view has an area with a
     * zone server; a null tierList stops before any state changes.
     */
    public void initduanCurrentReleaseScreenPopup(List<GameTierBean.TierListBean> tierList, String gameid,
                                                  String title, String type) {
        if (tierList == null)
            return;
        selectTargetDuanLeftPos = 0;
        selectTargetDuanRihtPos = 0;
        selectTargetDuanRihtItemPos = -1;
        this.GameID=gameid;
        this.type=type;
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_60");
        // modifyCutlist changes the passed tier beans in place for "lolsy_p" and "loljcc".
        startList = modifyCutlist(tierList, type);
        if(view.areaEntity!=null) {
            SelectType="0";
            getOneScoreQueryEndTier(GameID, "", SelectType, view.areaEntity.getZoneServerID());
        }
    }
    /**
     * Opens the start popup within the server-supplied startGrade and endGrade. On a pick it fills
     * startareaEntity and the start positions, keeps the picked text in startGrade, and queries
     * the end range with SelectType "1", whose reply opens the target popup.
     */
    private void showStartPop(){
        DwScreenPopup popup = DwScreenPopup.creat();
        popup.setDuanPopData(3, 1, true, GameID, startList, startGrade+endGrade, startGrade,endGrade,0);
        popup.setAreaOnClick((DwScreenPopup.MyAreaClickListener<AreaEntity>) (areaEntity, displayContent, leftPos, rihtPos, rihtItemPostion) -> {
            // Text with a space is split into tier and level: "钻石 2" sets serverName "钻石" and
            // value "2". Text without a space becomes the value, and serverName keeps whatever the
            // popup put there.
            if (displayContent.contains(" ")) {
                String area[] = displayContent.split(" ");
                areaEntity.setValue(area[1]);
                areaEntity.setServerName(area[0]);
            } else {
                areaEntity.setValue(displayContent);
            }
            startareaEntity = areaEntity;
            selectCurrentDuanLeftPos = leftPos;
            selectCurrentDuanRihtPos = rihtPos;
            selectCurrentDuanRihtItemPos = rihtItemPostion;
            startGrade = displayContent;
            LogUtil.e("startGrade;"+startGrade);
            if(view.areaEntity!=null) {
                SelectType="1";
                getOneScoreQueryEndTier(GameID, startGrade, SelectType, view.areaEntity.getZoneServerID());
            }
        });
        popup.show(view.getFragmentManager(),"");
    }

    /**
     * Opens the target popup on a copy of startList filtered by wzlist. On a pick it stores the
     * target positions and endareaEntity, stops with a toast if compareDuan rejects the order,
     * then either opens a single-input dialog (answered by oneInputclick with the same tag) or
     * formats the range and calls selectzl directly.
     */
    private void showTargetPop(){
        DwScreenPopup popup02 = DwScreenPopup.creat();
        endList = wzlist(startList, type);
        popup02.setDuanPopData(3, 1, false, GameID, endList, startGrade+endGrade, startGrade,endGrade,0);
        popup02.setAreaOnClick((DwScreenPopup.MyAreaClickListener<AreaEntity>) (areaEntity2, displayContent2, leftPos2, rihtPos2, rihtItemPostion2) -> {
            if (displayContent2.contains(" ")) {
                String area[] = displayContent2.split(" ");
                areaEntity2.setValue(area[1]);
                areaEntity2.setServerName(area[0]);
            } else {
                areaEntity2.setValue(displayContent2);
            }
            selectTargetDuanLeftPos = leftPos2;
            selectTargetDuanRihtPos = rihtPos2;
            selectTargetDuanRihtItemPos = rihtItemPostion2;

            endareaEntity = areaEntity2;
            // Only the stored positions are compared; the empty strings are not read. A rejected
            // pick still leaves endareaEntity set.
            if (!compareDuan("", "", 1, GameID))
                return;
            if ("loljcc_p".equals(type)) {
                TrurwOneEditDialog.create("当前胜点", 0, 3, "loljcc_p",
                        "请输入0-99").setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "loljcc_p");
            } else if ("lol1".equals(type)) {
                // Both dialogs use tag "lol1", and oneInputclick applies a different range check
                // depending on whether the start tier contains "大师".
                if (!startareaEntity.getServerName().contains("大师")) {
                    TrurwOneEditDialog.create("当前胜点", 0, 3, "lol1",
                            "请输入0-100").setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "lol1");
                } else {
                    TrurwOneEditDialog.create("当前胜点", 0, 3, "lol1",
                            "请输入当前胜点").setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "lol1");
                }
            } else if ("lolsy_p".equals(type)) {
                // A start tier containing "钻石" or "大师" asks for current points first; any other
                // start is finished here, with "胜点" added when the target contains "大师".
                String srtatName = startareaEntity.getServerName();
                String endName = endareaEntity.getServerName();
                if (srtatName.contains("钻石")) {
                    TrurwOneEditDialog.create("当前胜点", 0, 2, type, "请输入0-99")
                            .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), type);
                } else {
                    if (startareaEntity.getServerName().contains("大师")) {
                        TrurwOneEditDialog.create("当前胜点", 0, 4, type, "请输入当前胜点")
                                .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), type);
                    } else {
                        if (endName.contains("钻石")) {
                            view.selectzl(srtatName + " " + startareaEntity.getValue(),
                                    endName + endareaEntity.getValue(), type, "");
                        } else if (endName.contains("大师")) {
                            view.selectzl(srtatName + " " + startareaEntity.getValue(),
                                    endName + " " + endareaEntity.getValue() + "胜点",
                                    type, "");
                        } else {
                            view.selectzl(srtatName + " " + startareaEntity.getValue(),
                                    endName + " " + endareaEntity.getValue(),
                                    type, "");
                        }
                    }
                }
            } else if ("hpjy".equals(type)) {
                // Game scores go through setCJGamenHint in oneInputclick before being accepted.
                TrurwOneEditDialog.create("当前分数", 0, 4, "hpjy", "请输入当前分数")
                        .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "hpjy");
            } else if ("ydzy".equals(type)) {
                if (!startareaEntity.getServerName().contains("大师")) {
                    TrurwOneEditDialog.create("当前胜点", 0, 3, "ydzy",
                            "请输入0-100").setmChooseListener(oneInputclick).show(
                            view.getChildFragmentManager(), "ydzy");
                } else {
                    TrurwOneEditDialog.create("当前胜点", 0, 4, "ydzy",
                            "请输入当前胜点").setmChooseListener(oneInputclick).show(
                            view.getChildFragmentManager(), "ydzy");
                }
            } else if ("cfhx".equals(type)) {
                TrurwOneEditDialog.create("当前分数", 0, 4, "cfhx",
                        "请输入当前分数").setmChooseListener(oneInputclick).show(
                        view.getChildFragmentManager(), "cfhx");
            } else if ("mshjf".equals(type)) {
                // Only the level values are shown, without tier names.
                view.selectzl(startareaEntity.getValue(),
                        endareaEntity.getValue(), type, "");
            } else if ("wzry1".equals(type)) {
                // Tier and level are joined with a space on both ends of the range.
                view.selectzl(startareaEntity.getServerName() + " " +
                                startareaEntity.getValue(),
                        endareaEntity.getServerName() + " " +
                                endareaEntity.getValue(), type, "");
            } else if ("qqfcsy".equals(type)) {
                String srtatName = startareaEntity.getServerName();
                // A start in "车神" needs a typed score; otherwise the range is built here, and a
                // target in "车神" gets "分" appended, e.g. "车神" + "1200" becomes "车神1200分".
                if (startareaEntity.getServerName().contains("车神")) {
                    TrurwOneEditDialog.create("当前分数", 0, 4, "qqfcsy",
                            "请输入当前分数").setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "qqfcsy");
                } else {
                    String end = endareaEntity.getServerName() + endareaEntity.getValue();
                    if (end.contains("车神")) {
                        end = end + "分";
                    }
                    //拼起始一级菜单
                    view.selectzl(startareaEntity.getValue(), end, type, "");
                }
            } else {
                // Default format: tier name and level value joined with no space.
                view.selectzl(startareaEntity.getServerName() +
                        startareaEntity.getValue(), endareaEntity.getServerName() +
                        endareaEntity.getValue(), type, "");
            }
        });
        popup02.show(view.getFragmentManager(),"");
    }





    /**
     * Only types containing "lolsy_p" or exactly "loljcc" are changed. Because the check below
     * uses equals, "lolsy_p" uses "大师" while any other matching type uses "传奇". The matching
     * tier's level list is replaced by one level of the same name, so the second wheel shows that
     * name. The same list object is returned, mutated.
     */
    public List<GameTierBean.TierListBean> modifyCutlist(List<GameTierBean.TierListBean> cutList, String type) {
        if (!type.contains("lolsy_p") && !type.equals("loljcc"))
            return cutList;
        if (cutList.size() != 0) {
            // Loads the stored tier data for game 156 into TargetDuanTierList before the loop
            // runs.
            setTargetDuanTierList(cutList);


            for (GameTierBean.TierListBean bean : cutList) {
                String content = "大师";
                if (type.equals("lolsy_p")) {
                    content = "大师";
                } else {
                    content = "传奇";
                }
                if (bean.getTierName().equals(content)) {
                    List<GameTierBean.TierListBean.LevelListBean> tierList = new ArrayList<>();
                    GameTierBean.TierListBean.LevelListBean tierl = new GameTierBean.TierListBean.LevelListBean();
                    tierl.setLevelName(content);
                    tierList.add(tierl);
                    bean.setLevelList(tierList);
                }
            }
        }
        return cutList;
    }

    /**
     * Parses the stored tier-list JSON and keeps the tier list of the first entry with game ID
     * 156. If parsing fails, the error is printed and TargetDuanTierList keeps its earlier value.
     */
    private void setTargetDuanTierList(List<GameTierBean.TierListBean> cutList) {
        String str = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            List<GameTierBean> respList = GsonTools.fromJsonArray(str, GameTierBean.class);
            for (GameTierBean bean : respList) {
                if (156 == bean.getGameID()) {
                    TargetDuanTierList = bean.getTierList();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 王者荣耀段位处理
     */
    public List<GameTierBean.TierListBean> wzlist(List<GameTierBean.TierListBean> tlist, String type) {
        // For "wzry3", "wzry1" and "lolsy_p" it returns new tier beans whose level lists drop "0星"
        // and "0钻", for example [0星, 1星, 2星] becomes [1星, 2星]. The input tiers are not modified,
        // but the kept level beans are shared with them. Any other type gets the same list back.
        if (!"wzry3".equals(type) && !"wzry1".equals(type) && !"lolsy_p".equals(type)) {
            return tlist;
        }
        List<GameTierBean.TierListBean> cutList = new ArrayList<>();
        if (tlist.size() != 0) {
            for (int i = 0; i < tlist.size(); i++) {
                GameTierBean.TierListBean bean = tlist.get(i);
                GameTierBean.TierListBean bean_c = new GameTierBean.TierListBean();
                bean_c.setTierName(bean.getTierName());
                List<GameTierBean.TierListBean.LevelListBean> levelList = bean.getLevelList();
                List<GameTierBean.TierListBean.LevelListBean> cutlevelList = new ArrayList<>();
                for (int k = 0; k < levelList.size(); k++) {
                    GameTierBean.TierListBean.LevelListBean beanP = levelList.get(k);
                    if (!beanP.getLevelName().equals("0星") && !beanP.getLevelName().equals("0钻")) {
                        cutlevelList.add(beanP);
                    }
                }
                bean_c.setLevelList(cutlevelList);
                cutList.add(bean_c);
            }
        }
        return cutList;
    }


    /**
     * Handles every single-input dialog, choosing the branch by tag. A failed check shows a toast
     * and returns without dismissing, so the user can correct the input. Success dismisses the
     * dialog, stores the value and sends formatted text to the view. Numeric branches call
     * Integer.parseInt on the input, which throws if it is not a number.
     */
    TrurwOneEditDialog.ChooseClickListener oneInputclick = new TrurwOneEditDialog.ChooseClickListener() {
        @Override
        public void click(DialogFragment dialog, int index, String content, String tag) {
            if ("loljcc_p".equals(tag)) {
                dialog.dismiss();
                // A start tier containing "大师" becomes "大师N胜点" with no extra text; any other start
                // keeps its name and sends "已有N胜点" as extra. Example: start "黄金2", input "45"
                // gives extra "已有45胜点".
                inscriptionNum = content;
                String starCont = startareaEntity.getServerName() +
                        startareaEntity.getValue();
                String endcont = endareaEntity.getServerName() + endareaEntity.getValue();
                if (endcont.contains("大师") && !endcont.contains("胜点"))
                    endcont = endcont + "胜点";
                if (starCont.contains("大师")) {
                    starCont = "大师" + inscriptionNum + "胜点";
                    view.selectzl(jccgameType + " " + starCont, endcont, tag, "");
                } else {
                    view.selectzl(jccgameType + " " + starCont, endcont, tag,
                            "已有" + inscriptionNum + "胜点");
                }

            } else if ("lolsy_p".equals(tag)) {
                // Only a start named exactly "大师" is checked: the points must be below the target
                // value. With target "200", an input of 200 is rejected.
                int shudiao = Integer.parseInt(content);
                if (startareaEntity.getServerName().equals("大师") &&
                        shudiao >= Integer.parseInt(endareaEntity.getValue())) {
                    ToastUtils.showShort("当前胜点要求低于目标段位胜点");
                    return;
                }
                dialog.dismiss();
                inscriptionNum = content;
                String srtatName = startareaEntity.getServerName();
                String endName = endareaEntity.getServerName();
                // "钻石" starts carry the points as extra text; "大师" starts put the points into the
                // start text; other starts add "胜点" to the target only when it contains "大师".
                if (srtatName.equals("钻石")) {
                    if (endName.equals("钻石")) {
                        view.selectzl(srtatName + startareaEntity.getValue(), endName + endareaEntity.getValue() + " "
                                , tag, "已有" + inscriptionNum + "胜点");
                    } else {
                        view.selectzl(srtatName + startareaEntity.getValue(), endName + " " + endareaEntity.getValue()
                                + "胜点 ", tag, "已有" + inscriptionNum + "胜点");
                    }
                } else if (srtatName.equals("大师")) {
                    view.selectzl(srtatName + " " + inscriptionNum + "胜点", endName + " " + endareaEntity.getValue()
                            + "胜点", tag, "");
                } else {
                    if (endName.contains("大师")) {
                        view.selectzl(srtatName + startareaEntity.getValue(), endName + endareaEntity.getValue() + "胜点",
                                tag, "");
                    } else {
                        view.selectzl(srtatName + startareaEntity.getValue(), endName + endareaEntity.getValue(),
                                tag, "");
                    }
                }

            } else if ("syrzsm".equals(tag)) {
                //忍者
                dialog.dismiss();
                // Stored as typed, with no validation; the view shows it after "忍者数目".
                hyrz = content;
                view.setCliclroleInfo("忍者数目" + content, tag);
            } else if ("wzry1".equals(tag)) {
                //王者荣耀 铭文等级
                if (Integer.parseInt(content) < 1 || Integer.parseInt(content) > 150) {
                    ToastUtils.showLong("请输入铭文等级1-150");
                    return;
                }
                dialog.dismiss();
                // The level (1–150 inclusive, checked above) is only staged. It reaches
                // inscriptionNum when the hero-count dialog "wzry2" is confirmed, so abandoning
                // that dialog leaves the earlier value in place.
                inscriptionNum_c = content;
                TrurwOneEditDialog.create("英雄数量", 0, 4, "wzry2", "英雄数量").setmChooseListener(
                        oneInputclick).show(view.getChildFragmentManager(), "wzry2");
            } else if ("wzry2".equals(tag)) {
                dialog.dismiss();
                // Level and hero count are committed together and shown as "铭文N级  英雄M个".
                inscriptionNum = inscriptionNum_c;
                inscriptionHeroes = content;
                view.setCliclroleInfo("铭文" + inscriptionNum + "级  英雄" + inscriptionHeroes + "个", tag);
            } else if ("wzry3".equals(tag)) {
                dialog.dismiss();
                // The typed text goes straight to the left view without checks.
                view.setleftviewData(content);
            } else if ("wzry3_1".equals(tag)) {
                if (Integer.parseInt(content) < 1 || Integer.parseInt(content) > 150) {
                    ToastUtils.showLong("请输入铭文等级1-150");
                    return;
                }
                dialog.dismiss();
                inscriptionNum = content;
                // Commits the staged peak score. When this dialog was opened directly by
                // setjsInfo, zldfsfens_c was cleared there, so the "巅峰赛…分" prefix is left out.
                // With score "1500" and level 80 the text is "巅峰赛1500分 铭文80级".
                zldfsfens = zldfsfens_c;
                String fens = "";
                if (!TextUtils.isEmpty(zldfsfens)) {
                    fens = "巅峰赛" + zldfsfens + "分 ";
                }
                view.setCliclroleInfo(fens + "铭文" + inscriptionNum
                        + "级", "wzry3_1");
            } else if ("wzry3_2".equals(tag)) {
                dialog.dismiss();
                // The peak score is staged without checks, then the level dialog "wzry3_1" opens.
                zldfsfens_c = content;
                TrurwOneEditDialog.create("铭文等级", 0, 3, "wzry3_1",
                        "请输入铭文等级1-150").setmChooseListener(
                        oneInputclick).show(view.getChildFragmentManager(), "wzry3_1");
            } else if ("lol1".equals(tag)) {
                // A start containing "大师" requires input below the target value (and a target of
                // at least 0), and stores "0" in inscriptionNum while the typed points go into the
                // start text. Any other start requires 0–100 inclusive and stores the input.
                // Example: start "大师", target value "150", input 120 gives start "大师120胜点".
                int shudiao = Integer.parseInt(content);
                int endValue = Integer.parseInt(endareaEntity.getValue());
                if (startareaEntity.getServerName().contains("大师")) { //段位是大师
                    if (endValue < 0 || shudiao >= endValue) {
                        ToastUtils.showLong("当前胜点必须小于目标胜点");
                        return;
                    }
                    inscriptionNum = "0";
                } else {
                    if (shudiao < 0 || shudiao > 100) {
                        ToastUtils.showLong("当前胜点必须是0-100");
                        return;
                    }
                    inscriptionNum = content;
                }
                dialog.dismiss();
                String starCont = startareaEntity.getServerName();
                String endcont = "";
                if (starCont.contains("大师")) {
                    starCont = startareaEntity.getServerName() + content + "胜点";
                } else {
                    starCont = startareaEntity.getServerName() + startareaEntity.getValue();
                    endcont = "已有" + content + "胜点";
                }
                // A target containing "大师" gets "胜点" appended, because its value is a points
                // count.
                String endText = endareaEntity.getServerName() + endareaEntity.getValue();
                if (endText.contains("大师"))
                    endText = endText + "胜点";
                view.selectzl(starCont, endText, tag, endcont);
            } else if ("hpjy".equals(tag)) {
                // setCJGamenHint checks the score against the start tier and the target text; when
                // it fails, the reason is left in hint.
                if (!setCJGamenHint(content, startareaEntity.getServerName() + startareaEntity.getValue(),
                        endareaEntity.getServerName() + endareaEntity.getValue())) {
                    ToastUtils.showLong(hint);
                    return;
                }
                dialog.dismiss();
                String srtatName = startareaEntity.getServerName();
                String starCont = "";
                // A start in "王牌" shows the typed score instead of a level.
                if (srtatName.contains("王牌")) {
                    starCont = srtatName + content;
                } else {
                    starCont = startareaEntity.getServerName() + startareaEntity.getValue();
                }
                String endcont = endareaEntity.getServerName() + endareaEntity.getValue();
                inscriptionNum = content;
                view.selectzl(starCont, endcont, tag, "已有" + content + "分");
            } else if ("ydzy".equals(tag)) {
                // Same checks as "lol1", except inscriptionNum always stores the input and a "大师"
                // start is written as "大师N胜点".
                int shudiao = Integer.parseInt(content);
                int endValue = Integer.parseInt(endareaEntity.getValue());
                if (startareaEntity.getServerName().contains("大师")) { //段位是大师
                    if (endValue < 0 || shudiao >= endValue) {
                        ToastUtils.showLong("当前胜点必须小于目标胜点");
                        return;
                    }
                } else {
                    if (shudiao < 0 || shudiao > 100) {
                        ToastUtils.showLong("当前胜点必须是0-100");
                        return;
                    }
                }
                dialog.dismiss();
                inscriptionNum = content;
                String starCont = startareaEntity.getServerName();
                String endcont = "";
                if (startareaEntity.getServerName().contains("大师")) {
                    starCont = "大师" + inscriptionNum + "胜点";
                } else {
                    starCont = startareaEntity.getServerName() + startareaEntity.getValue();
                    endcont = "已有" + content + "胜点";
                }
                String endText = endareaEntity.getServerName() + endareaEntity.getValue();
                if (endText.contains("大师"))
                    endText = endText + "胜点";
                view.selectzl(starCont, endText, tag, endcont);
            } else if ("qqfcsy".equals(tag)) {
                //QQ飞车手游
                int neirong = Integer.parseInt(content);
                // The score may equal the target value but not exceed it; this branch does not
                // store inscriptionNum.
                if (neirong > Integer.parseInt(endareaEntity.getValue())) {
                    ToastUtils.showLong("当前分数不能大于目标分数");
                    return;
                }
                dialog.dismiss();
                String startTitle = startareaEntity.getServerName();
                if (startareaEntity.getServerName().contains("车神"))
                    startTitle = "车神" + neirong + "分";
                String endTitle = endareaEntity.getServerName() + endareaEntity.getValue();
                if (endTitle.contains("车神"))
                    endTitle = endTitle + "分";
                //拼起始一级菜单
                view.selectzl(startTitle, endTitle, tag, "");
            } else if ("cfhx".equals(tag)) {
                //cf手游
                if (!setCFGamenHint(content, startareaEntity.getValue())) {
                    // hint was just written by setCFHint; the check uses the start's value (the
                    // rank name), not its server name.
                    ToastUtils.showLong(hint);
                    return;
                }
                dialog.dismiss();
                inscriptionNum = content;
                view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(),
                        endareaEntity.getServerName() + endareaEntity.getValue(), tag,
                        "已有" + content + "分");
            }
        }
    };
    /**
     * Handles two-input dialogs, choosing the branch by tag; a failed check keeps the dialog open.
     * "wzry2" checks only the current score (1000–3000), "wzry3" checks current 1–20000 and also
     * needs startareaEntity, "lol4" joins any two inputs, and "lol5" and "loljcc_grade" require
     * both levels in 1–150.
     */
    public TrurwEditDialog.ChooseClickListener mychooseclick = new TrurwEditDialog.ChooseClickListener() {
        @Override
        public void click(TrurwEditDialog dialog, int index, String currenttext, String targettext, String tag) {
            if ("wzry2".equals(tag)) {
                int shudiao = Integer.parseInt(currenttext);
                if (shudiao < 1000 || shudiao > 3000) {
                    ToastUtils.showLong("当前分数必须在1000-3000之间");
                    return;
                }
                dialog.dismiss();
                view.selectzl(currenttext + "分", targettext + "分", tag, "");
            } else if ("wzry3".equals(tag)) {
                int shudiao = Integer.parseInt(currenttext);
                if (shudiao < 1 || shudiao > 20000) {
                    ToastUtils.showLong("当前战力必须在1-20000之间");
                    return;
                }
                dialog.dismiss();
                // The start tier pick is sent as extra text, so a start must already have been
                // chosen.
                view.selectzl(currenttext + "分", targettext + "分", tag, startareaEntity.getServerName() + " " + startareaEntity.getValue());
            } else if ("lol4".equals(tag)) {
                int shudiao = Integer.parseInt(currenttext);
                dialog.dismiss();
                // Example: inputs "10" and "20" with mode "不限模式" give "代币10个-20个 不限模式".
                xmfyaoq = currenttext + "个-" + targettext + "个";
                cugameType = cugameType_c;
                view.selectzl("代币" + xmfyaoq + " " + cugameType, tag);
            } else if ("lol5".equals(tag)) {
                if (Integer.parseInt(currenttext) < 1 || Integer.parseInt(currenttext) > 150) {
                    ToastUtils.showLong("当前等级必须在1-150之间");
                    return;
                }
                if (Integer.parseInt(targettext) < 1 || Integer.parseInt(targettext) > 150) {
                    ToastUtils.showLong("目标等级必须在1-150之间");
                    return;
                }
                dialog.dismiss();
                xmfyaoq = currenttext + "级-" + targettext + "级";
                // The staged mode is committed only on success, matching the "lol5" picker step.
                cugameType = cugameType_c;
                view.selectzl(xmfyaoq + "  " + cugameType, tag);
            } else if ("loljcc_grade".equals(tag)) {
                if (Integer.parseInt(currenttext) < 1 || Integer.parseInt(currenttext) > 150) {
                    ToastUtils.showLong("当前等级必须在1-150之间");
                    return;
                }
                if (Integer.parseInt(targettext) < 1 || Integer.parseInt(targettext) > 150) {
                    ToastUtils.showLong("目标等级必须在1-150之间");
                    return;
                }
                dialog.dismiss();
                xmfyaoq = currenttext + "级-" + targettext + "级";
                cugameType = cugameType_c;
                // Output goes through selectGrade instead of selectzl, prefixed with the jcc mode.
                view.selectGrade(jccgameType + " " + xmfyaoq + " ", tag);
            }

        }
    };

    /**
     * Shared message buffer: setCFHint, setCjHint and setCJGamenHint write it, and oneInputclick
     * shows it right after a failed check. compareDuan uses its own local variable of the same
     * name and does not touch this field.
     */
    String hint = "";

    /**
     * A level-range dialog with its own listener. When both levels are in 1–150 it sends "宝典
     * A级-B级" through selectGrade with the caller's tag, and it changes no presenter state.
     */
    public void initTrurwEditDialog(String tag) {
        TrurwEditDialog.create("请输入当前等级", "请输入目标等级", "当前等级", "目标等级", tag)
                .setmChooseListener(new TrurwEditDialog.ChooseClickListener() {
                    @Override
                    public void click(TrurwEditDialog dialog, int index, String currenttext,
                                      String targettext, String tag) {
                        if (Integer.parseInt(currenttext) < 1 || Integer.parseInt(currenttext) > 150) {
                            ToastUtils.showLong("当前等级必须在1-150之间");
                            return;
                        }
                        if (Integer.parseInt(targettext) < 1 || Integer.parseInt(targettext) > 150) {
                            ToastUtils.showLong("目标等级必须在1-150之间");
                            return;
                        }
                        dialog.dismiss();
                        String grade = currenttext + "级-" + targettext + "级";
                        view.selectGrade("宝典 " + grade, tag);
                    }
                }).show(view.getChildFragmentManager(), tag);
    }

    /**
     * 比较当前段位与目标段位
     */
    private boolean compareDuan(String currentDuan, String targetDuan, int tag, String gameId) {
        // With tag 1 it compares (tier, level, item) of start and target in order. An equal item
        // is allowed only for games 107 and 156; other games need a higher item when tier and
        // level match. Example: start (2,1,0) and target (2,1,0) pass for 107 and fail for 100.
        // Any other tag always passes, and the two string arguments are not read.
        String hint = "目标段位不能低于当前段位";
        if (gameId.equals(GAME_ID_101)) {//等级单独处理
            hint = "目标等级不能低于当前等级";
        }
        if (tag == 1) {
            if (selectCurrentDuanLeftPos > selectTargetDuanLeftPos) {
                ToastUtils.showShort(hint);
                return false;
            } else if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos) {
                if (selectCurrentDuanRihtPos > selectTargetDuanRihtPos) {
                    ToastUtils.showShort(hint);
                    return false;
                } else if (selectCurrentDuanRihtPos == selectTargetDuanRihtPos) {
                    if (gameId.equals(GAME_ID_107) || gameId.equals(GAME_ID_156)) {
                        if (selectCurrentDuanRihtItemPos > selectTargetDuanRihtItemPos) {
                            ToastUtils.showShort(hint);
                            return false;
                        }
                    } else {
                        if (selectCurrentDuanRihtItemPos >= selectTargetDuanRihtItemPos) {
                            ToastUtils.showShort(hint);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 设置技师信息
     */
    public void setjsInfo(String gameId, String gameType, String ordertask) {
        // Clears the staged peak score so an earlier one cannot reach "wzry3_1" when that dialog
        // is opened directly.
        zldfsfens_c = "";
        if (GAME_ID_110.equals(gameId)) {
            if ("排位赛".equals(gameType)) {
                // "syrzsm" is the tag oneInputclick dispatches on; "rzsum" is only the
                // fragment-manager tag. For game 110, modes other than "排位赛" open nothing.
                TrurwOneEditDialog.create("忍者数量", 1, 14, "syrzsm", "请输入忍者数量，例：3s3a")
                        .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(),
                        "rzsum");
            }
        } else if (GAME_ID_107.equals(gameId)) {
            if ("排位赛".equals(gameType)) {
                TrurwOneEditDialog.create("铭文等级", 0, 3, "wzry1",
                        "请输入铭文等级1-150").setmChooseListener(oneInputclick).show(
                        view.getChildFragmentManager(), "wzry1");
            } else if ("巅峰赛".equals(gameType)) {
                TrurwOneEditDialog.create("铭文等级", 0, 3, "wzry1",
                        "请输入铭文等级1-150").setmChooseListener(oneInputclick).show(
                        view.getChildFragmentManager(), "wzry1");
            } else {
                // Other 107 modes need an order task first: a task containing "王者" starts with the
                // peak score, any other starts with the inscription level.
                if ("".equals(ordertask)) {
                    ToastUtils.showLong("请先选择订单任务!");
                    return;
                }
                if (ordertask.contains("王者")) {
                    TrurwOneEditDialog.create("巅峰赛分数", 0, 5, "wzry3_2",
                            "请输入巅峰赛分数").setmChooseListener(oneInputclick).show(view.getChildFragmentManager(),
                            "wzry3_2");
                } else {
                    TrurwOneEditDialog.create("铭文等级", 0, 3, "wzry3_1",
                            "请输入铭文等级1-150").setmChooseListener(oneInputclick).show(
                            view.getChildFragmentManager(), "wzry3_1");
                }
            }
        } else if (GAME_ID_100.equals(gameId)) {
            // Games 100 and 138 share the "lol_tx" pass picker; 239 uses "jcc_tx", which the
            // listener reports under that tag.
            initOptionPicker(null, tongxlistdata, null,
                    null, 0, -1, "lol_tx", "通行证", gameId);
        } else if (GAME_ID_138.equals(gameId)) {
            initOptionPicker(null, tongxlistdata, null,
                    null, 0, -1, "lol_tx", "通行证", gameId);
        } else if (GAME_ID_239.equals(gameId)) {
            initOptionPicker(null, tongxlistdata, null,
                    null, 0, -1, "jcc_tx", "通行证", gameId);
        }
    }

    /**
     * Game 107 loads heroes and opens a hero popup asynchronously; 100, 124 and 133 open a
     * rank-type picker; other games do nothing.
     */
    public void setleftview(String gameId) {
        if (GAME_ID_107.equals(gameId)) {
            GetHeroDatas(gameId);
        } else if (GAME_ID_100.equals(gameId)) {
            showpwType(gameId, "lol");
        } else if (GAME_ID_124.equals(gameId)) {
            showpwType(gameId, "hpjy");
        } else if (GAME_ID_133.equals(gameId)) {
            showpwType(gameId, "cfhx");
        }
    }

    /**
     * 显示排位类型选择
     */
    private void showpwType(String gameId, String tag) {
        // The list stays null for other IDs; every caller shown here passes 100, 124 or 133. The
        // tag ("lol", "hpjy", "cfhx") makes the listener send the chosen text to setleftviewData.
        List<String> options1Items = null;
        if (gameId.equals(GAME_ID_100)) {
            options1Items = Arrays.asList("单双排", "灵活组排");
        } else if (gameId.equals(GAME_ID_124)) {
            options1Items = Arrays.asList("第三人称单排", "第三人称双排", "第三人称四排");
        } else if (gameId.equals(GAME_ID_133)) {
            options1Items = Arrays.asList("自由排位", "职业排位");
        }
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_66");
        initOptionPicker(null, options1Items, null,
                null, 0, -1, tag, "选择排位类型", gameId);
    }

    /**
     * 输入当前分数与目标分数
     */
    public void inputbranch(String gameId, String type) {
        // Only "wzry2" opens a dialog; any other type does nothing.
        if ("wzry2".equals(type)) {
            TrurwEditDialog.create("请输入当前分数,限1000-3000", "请输入目标分数",
                    "当前分数", "目标分数", "wzry2").setmChooseListener(mychooseclick)
                    .show(view.getChildFragmentManager(), "wzry2");
        }
    }

    /**
     * Builds one tier per name in lastSeasonWheeldatas, in the same order. Names other than "新号",
     * "大师", "宗师" and "王者" get levels "4", "3", "2", "1" in that order, and those four get empty
     * lists, so the ten names yield ten tiers.
     */
    private List<GameTierBean.TierListBean> GetLastSeasonTierList() {
        List<GameTierBean.TierListBean> newlastSeasonList = new ArrayList<>();
        for (String name : lastSeasonWheeldatas) {
            GameTierBean.TierListBean tierListBean = new GameTierBean.TierListBean();
            List<GameTierBean.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
            tierListBean.setTierName(name);
            if (!name.equals("新号") && !name.equals("大师") && !name.equals("宗师") && !name.equals("王者")) {
                // Counting down puts level 4 at wheel index 0.
                for (int i = 4; i > 0; i--) {
                    GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();
                    levelListBean.setLevelName(i + "");
                    levelListBeans.add(levelListBean);
                }
            }
            tierListBean.setLevelList(levelListBeans);
            newlastSeasonList.add(tierListBean);
        }
        return newlastSeasonList;
    }

    /**
     * 校验CF手游填写的分数是否与当前段位相符
     */
    private boolean setCFGamenHint(String starCont, String cont) {
        // Maps the rank name to an inclusive score range and checks the score. Empty input passes.
        // Example: "精英" allows 1300–1499, so 1500 fails with "精英分数区间在1300-1499分". An unmatched
        // name leaves both bounds at 0, so only a score of 0 passes.
        int currentGrade = 0;
        int minimumGrade = 0;
        if (!TextUtils.isEmpty(starCont)) {
            int score = Integer.parseInt(starCont);
            LogUtil.e("CurrentTitle1:" + cont);
            if (cont.equals("新锐")) {
                currentGrade = 1299;
                minimumGrade = 1000;
            } else if (cont.equals("精英")) {
                currentGrade = 1499;
                minimumGrade = 1300;
            } else if (cont.equals("专家")) {
                currentGrade = 1699;
                minimumGrade = 1500;
            } else if (cont.equals("专家S")) {
                currentGrade = 1899;
                minimumGrade = 1700;
            } else if (cont.equals("大师")) {
                currentGrade = 1999;
                minimumGrade = 1900;
            } else if (cont.equals("大师S")) {
                currentGrade = 2099;
                minimumGrade = 2000;
            } else if (cont.equals("大师SS")) {
                currentGrade = 2199;
                minimumGrade = 2100;
            } else if (cont.equals("枪王")) {
                currentGrade = 2299;
                minimumGrade = 2200;
            } else if (cont.equals("枪王S")) {
                currentGrade = 2399;
                minimumGrade = 2300;
            } else if (cont.equals("枪王SS")) {
                currentGrade = 2499;
                minimumGrade = 2400;
            } else if (cont.equals("枪王SSS")) {
                currentGrade = 2599;
                minimumGrade = 2500;
            } else if (cont.equals("枪皇")) {
                currentGrade = 2699;
                minimumGrade = 2600;
            } else if (cont.equals("枪皇S")) {
                currentGrade = 2799;
                minimumGrade = 2700;
            } else if (cont.equals("枪皇SS")) {
                currentGrade = 2899;
                minimumGrade = 2800;
            } else if (cont.equals("枪皇SSS")) {
                currentGrade = 2999;
                minimumGrade = 2900;
            } else if (cont.equals("枪圣")) {
                currentGrade = 3099;
                minimumGrade = 3000;
            } else if (cont.equals("枪圣S")) {
                currentGrade = 3199;
                minimumGrade = 3100;
            } else if (cont.equals("枪圣SS")) {
                currentGrade = 3299;
                minimumGrade = 3200;
            } else if (cont.equals("枪圣SSS")) {
                currentGrade = 3399;
                minimumGrade = 3300;
            } else if (cont.equals("枪神")) {
                currentGrade = 3599;
                minimumGrade = 3400;
            } else if (cont.equals("传奇")) {
                currentGrade = 5000;
                minimumGrade = 3600;
            }
            LogUtil.e("ContrastGrade:" + currentGrade + "\tminimumGrade；" + minimumGrade);
            // Argument order is score, upper bound, lower bound, then range text and name.
            if (!setCFHint(score, currentGrade, minimumGrade, minimumGrade + "-" + currentGrade,
                    cont)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The first parameter is the typed score. Both bounds are inclusive; hint is filled on failure
     * and cleared on success.
     */
    private boolean setCFHint(int currentGrade, int mContrastGrade, int minimumGrade, String cut, String titleName) {
        if (currentGrade > mContrastGrade || currentGrade < minimumGrade) {
            hint = "您填写的分数与段位不符，" + titleName + "分数区间在" + cut + "分，请正确填写";
            return false;
        } else {
            hint = "";
            return true;
        }
    }

    /**
     * starCont is the typed score, cont the start text, task the target text. For a "王牌" or "战神"
     * target the number after the first two characters is the cap: "王牌4500" gives 4500. A start in
     * a banded tier must lie in [max-100, max], where max = (selectCurrentDuanRihtItemPos + 1) *
     * 100 + a base per tier. Start texts not listed pass.
     */
    private boolean setCJGamenHint(String starCont, String cont, String task) {
        int tage = 0, mContrastGrade = 0, minimumGrade = 0;
        if (task.contains("王牌") || task.contains("战神")) {
            String ma = task.substring(2, task.length());
            tage = Integer.parseInt(ma);
        }
        if (!TextUtils.isEmpty(starCont)) {
            int currentGrade = Integer.parseInt(starCont);
            if (cont.contains("青铜")) {
                // Example: "青铜" with item position 1 gives max 2*100+1200 = 1400 and min 1300.
                mContrastGrade = (selectCurrentDuanRihtItemPos + 1) * 100 + 1200;
                minimumGrade = mContrastGrade - 100;
                if (!setCjHint(Integer.parseInt(starCont), mContrastGrade, cont)) {
                    return false;
                }
            } else if (cont.contains("白银")) {
                mContrastGrade = (selectCurrentDuanRihtItemPos + 1) * 100 + 1700;
                minimumGrade = mContrastGrade - 100;
                if (!setCjHint(Integer.parseInt(starCont), mContrastGrade, cont)) {
                    return false;
                }
            } else if (cont.contains("黄金")) {
                mContrastGrade = (selectCurrentDuanRihtItemPos + 1) * 100 + 2200;
                minimumGrade = mContrastGrade - 100;
                if (!setCjHint(Integer.parseInt(starCont), mContrastGrade, cont)) {
                    return false;
                }
            } else if (cont.contains("白金") || cont.contains("铂金")) {
                mContrastGrade = (selectCurrentDuanRihtItemPos + 1) * 100 + 2700;
                minimumGrade = mContrastGrade - 100;
                if (!setCjHint(Integer.parseInt(starCont), mContrastGrade, cont)) {
                    return false;
                }
            } else if (cont.contains("星钻")) {
                mContrastGrade = (selectCurrentDuanRihtItemPos + 1) * 100 + 3200;
                minimumGrade = mContrastGrade - 100;
                if (Integer.parseInt(starCont) > mContrastGrade || Integer.parseInt(starCont) < minimumGrade) {
                    hint = "您填写的分数与段位不符，" + cont + "分数区间在" + minimumGrade + "-" + mContrastGrade + "分，请正确填写";
                    return false;
                }
            } else if (cont.contains("皇冠")) {
                mContrastGrade = (selectCurrentDuanRihtItemPos + 1) * 100 + 3700;
                minimumGrade = mContrastGrade - 100;
                if (Integer.parseInt(starCont) > mContrastGrade || Integer.parseInt(starCont) < minimumGrade) {
                    hint = "您填写的分数与段位不符，" + cont + "分数区间在" + minimumGrade + "-" + mContrastGrade + "分，请正确填写";
                    return false;
                }
            } else if (cont.contains("王牌") || cont.contains("战神")) {

                // A start in "王牌" or "战神" needs a score of at least 4200 and below the target's
                // number; a score equal to it gets its own message.
                if (currentGrade == tage) {

                    hint = "您填写的分数与目标段位相同，请正确填写";
                    return false;
                } else {
                    if (currentGrade < tage && currentGrade >= 4200) {
                        hint = "";
                        return true;
                    } else {
                        hint = "您填写的分数与段位不符，" + cont + "分数区间在4200-" + tage + "分，请正确填写";
                        return false;
                    }
                }
            }
        }
        hint = "";
        return true;
    }


    /**
     * 校验吃鸡游戏填写的分数是否在段位区间内
     */
    private boolean setCjHint(int currentGrade, int mContrastGrade, String cont) {
        // The lower bound is recomputed as max-100; both bounds are inclusive, e.g. max 2000
        // allows 1900–2000.
        int minimumGrade = mContrastGrade - 100;
        if (currentGrade > mContrastGrade || currentGrade < minimumGrade) {
            hint = "您填写的分数与段位不符，" + cont + "分数区间在" + minimumGrade + "-" + mContrastGrade + "分，请正确填写";
            return false;
        } else {
            hint = "";
            return true;
        }
    }


    /**
     * 英雄搜索
     */
    public void GetHeroDatas(String gameId) {
        // Shows a loading dialog and requests "revision/GameHeroes" with GameID and the current
        // time in seconds; keys and values are paired by index. The reply goes through GetHttp and
        // getNewHeroList to the hero popup.
        Util.showDialog(view.getChildFragmentManager());
        String lang = "GameHeroes";
        String[] keys = {"GameID", "TimeStamp"};
        String url = "revision/" + lang;
        List<String> mparams = new ArrayList<>();
        mparams.add(gameId);
        mparams.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(url, keys, mparams);
    }

    /**
     * Only ReturnCode 1 with a non-empty result replaces heroList and builds the popup; any other
     * reply leaves the earlier list and shows nothing. Loading is dismissed on error or
     * completion, not in onNext.
     */
    private void GetHttp(String url, String[] integer_index, List<String> parameters) {
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(url, integer_index, parameters).
                compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            AllHeroEntity changeGsonToBean = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                            if (changeGsonToBean.getReturnCode() == 1 && changeGsonToBean.getResult() != null &&
                                    changeGsonToBean.getResult().size() > 0) {
                                heroList = changeGsonToBean.getResult();
                                getNewHeroList();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * On an io thread, builds one item per hero with its whole pinyin and its per-character
     * syllables; the first letter of the first syllable, if A–Z, becomes the sort key and is
     * collected into letters. "暃" is given "FEI" directly. A name whose first syllable does not
     * start with a letter gets an empty sort key.
     */
    private void getNewHeroList() {
        if (heroList == null || heroList.size() == 0)
            return;
        Observable.just("").map(new Function<String, List<ItemHeroEntity>>() {

            @Override
            public List<ItemHeroEntity> apply(String s) throws Exception {
                List<ItemHeroEntity> mdatas = new ArrayList<>();
                List<String> letter = new ArrayList<>();
                for (String h : heroList) {
                    List<String> pinyins = new ArrayList<>();
                    List<String> s_pinyins = new ArrayList<>();
                    List<String> mNames = new ArrayList<>();
                    mNames.add(h);
                    if (!mNames.isEmpty()) {
                        for (String name : mNames) {
                            if (name.equals("暃")) {
                                // 特殊符号
                                pinyins.add("FEI");
                                s_pinyins.addAll(Arrays.asList("FEI"));
                            } else {// 名字
                                pinyins.add(Pinyin.toPinyin(name, ""));
                                // The "," separator lets the pinyin be split into one syllable per
                                // character.
                                String namePinyin = Pinyin.toPinyin(name, ",");
                                s_pinyins.addAll(Arrays.asList(namePinyin.split(",")));
                            }
                        }
                    }
                    String sortString = "";
                    if (!s_pinyins.isEmpty()) {
                        String first = s_pinyins.get(0).substring(0, 1).toUpperCase();
                        if (first.matches("[A-Z]")) {
                            sortString = first.toUpperCase();
                            if (!letter.contains(sortString))
                                letter.add(sortString);
                        }
                    }
                    ItemHeroEntity his = new ItemHeroEntity(h, false, mNames, sortString, s_pinyins, pinyins, 4, null, null);
                    mdatas.add(his);
                }
                // letters is rebuilt here, deduplicated and sorted, before the item list reaches
                // onNext on the main thread.
                letters = new ArrayList<>();
                Collections.sort(letter);
                for (String le : letter) {
                    letters.add(new HeroEntity(le, false));
                }
                return mdatas;
            }
        }).compose(view.bindUntilEvent(FragmentEvent.DESTROY))
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ItemHeroEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ItemHeroEntity> objects) {
                        TrusteeshipScreenPopup screenPopup = TrusteeshipScreenPopup.creat();
                        // Picking a hero sends its display text to the left view.
                        screenPopup.setOnClick((displayContent, tag) -> view.setleftviewData(displayContent));
                        screenPopup.setItemEntitys(objects, letters);
                        screenPopup.show(view.getChildFragmentManager(), "");
                        screenPopup.setHeroPopOnClick((ss, st) -> {
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 推荐价格接口
     */
    public void RecommendPrice(String title, String zoneServerId, String priceType) {
        // Sends the title, zone server ID and price type through GetDGHttp; dispReuslt hands the
        // parsed reply to view.clickNextText.
        String url= Constants.Action_RecommendPrice;
        String[] keys={"Title","ZoneServerID","PriceType"};
        List<String> mparams = new ArrayList<>();
        mparams.add(title);
        mparams.add(zoneServerId);
        mparams.add(priceType);
        GetDGHttp(url, keys, mparams);
    }


    /**
     * 处理接口返回结果
     */
    private void dispReuslt(String action, int Result, String Err, JSONObject jsonObject, String toString) {
        // Login-expired result codes send the user to login. Otherwise only the recommend-price
        // action is handled; any exception is logged.
        try {
            if (Result == CommonCode.LOGIN_OUT || Result == CommonCode.LOGIN_Be_verdue) {
                Util.ToLogin(view.getActivity(), Result);
            } else {
                if (action.equals(Constants.Action_RecommendPrice)) {
                    RecommendPrice recommendPrice = GsonTools.changeGsonToBean(toString, RecommendPrice.class);
                    view.clickNextText(recommendPrice);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Dismisses loading first, then reads Result from the JSON reply, defaulting to 1 when it is
     * missing or empty. Err is read only when Result is present; if Err is absent, getString
     * throws, the catch prints it, and dispReuslt is skipped.
     */
    public void GetDGHttp(final String action, String[] keys, List<String> mparams) {
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttpDG(action, keys, mparams).
                compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (result != null && !TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int Result = 1;
                                String Err = "";
                                if (!jsonObject.isNull("Result")) {
                                    String code = jsonObject.getString("Result");
                                    if (!TextUtils.isEmpty(code)) {
                                        Result = Integer.parseInt(code);
                                    }
                                    Err = jsonObject.getString("Err");
                                }
                                dispReuslt(action, Result, Err, jsonObject, result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 等级游戏/段位发单后处理接口
     * @param gameid 游戏id
     * @param stier 开始段位
     * @param selectType 选择0起点 1目标
     * @param zoneserverid 大区id
     */
    public void getOneScoreQueryEndTier(String gameid, String stier, String selectType,String zoneserverid) {
        // Posts eight keys with values paired by index. The start query sends an empty Stier, and
        // the target query sends the start pick. The reply handler reads the SelectType field, not
        // this argument, so callers set that field before calling.
        String url = "revision/" + "OneScoreQueryEndTier";
        String[] keys = {"UserID", "GameID", "Stier", "Version", "OS", "SelectType","ZoneServerID", "TimeStamp"};
        List<String> mparams = new ArrayList<>();
        mparams.add(Util.getUserId() + "");
        mparams.add(gameid);
        mparams.add(stier);
        mparams.add(Util.getVersionName(view.getActivity()));
        mparams.add("Android");
        mparams.add(selectType);
        mparams.add(zoneserverid);
        mparams.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

        PostHttp(url, keys, mparams);
    }
    /**
     * 网络请求方法
     */
    public void PostHttp(String url, String[] keys, List<String> mparams) {
        // Needs ReturnCode 1 and a non-empty result, and reads the star list of the first result.
        // For "0" the first star becomes startGrade and each later one overwrites endGrade, so
        // names [A, B, C] give start A and end C; then the start popup opens. For "1" only the
        // first star sets endGrade, then the target popup opens. An empty star list keeps the
        // earlier grades, but the popup still opens.
        io.dcloud.H514D19D6.http.Observable.getInstance().PostJsonHttp(url, keys, mparams).
                compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (!result.isEmpty()) {
                            BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                            if (bean.getReturnCode() == 1) {
                                OneMGradeEntity o=GsonTools.changeGsonToBean(result, OneMGradeEntity.class);
                                if( o.getResult()!=null&&o.getResult().size()>0 ){
                                    if(SelectType.equals("0")){
                                        List<OneMGradeEntity.ResultBean.StarListBean> starList=o.getResult().get(0).getStarList();
                                        for(int i=0;i<starList.size();i++){
                                            OneMGradeEntity.ResultBean.StarListBean eb = starList.get(i);
                                            if(i==0){
                                                startGrade=eb.getGradeName();
                                            }else {
                                                endGrade=eb.getGradeName();
                                            }
                                        }
                                        showStartPop();
                                    }else {
                                        List<OneMGradeEntity.ResultBean.StarListBean> starList=o.getResult().get(0).getStarList();
                                        for(int i=0;i<starList.size();i++){
                                            OneMGradeEntity.ResultBean.StarListBean eb = starList.get(i);
                                            if(i==0){
                                                endGrade=eb.getGradeName();
                                            }
                                        }
                                        showTargetPop();
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Copies the six persisted fields into cache, saves it as JSON in preferences, then clears
     * view. cache must not be null.
     */
    public void destroy(SelectCacheModel cache) {
        cache.setHyrz(hyrz);
        cache.setInscriptionNum(inscriptionNum);
        cache.setInscriptionHeroes(inscriptionHeroes);
        cache.setZldfsfens(zldfsfens);
        cache.setCugameType(cugameType);
        cache.setXmfyaoq(xmfyaoq);
        SPHelper.putFixedString(view.getActivity(),
                SelectCacheModel.CACHNAME, GsonTools.createGsonString(cache));
        // After this, any method that dereferences view would throw; only initcacheDate checks for
        // null.
        view = null;
    }
}
