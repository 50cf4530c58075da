/*
 * Holds the state of an order-publishing form and turns it into a suggested-price request and a
 * launch of the next screen. The constructor builds helpers and lookup maps, then reads the launch
 * Intent into GameID, typeOrder and PAGE_VERSION. When zones arrive, reusltServerList resolves
 * zones and tier lists and has the activity rebuild its rows. setMorenParams, setCenterList and
 * getOrderDaiList supply defaults and choices; getRpriceParamens builds a title from
 * activity.list; toReleaseAc packs the state into an Intent. Most methods share dailianValue,
 * typeDailian, orderType and typeOrder, so the category must be chosen before tiers, pickers or
 * titles are built.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.DefaultAreaModel;
import io.dcloud.H514D19D6.activity.release.entity.IntentEntity;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.activity.release.entity.SpecifyListEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaRightEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import android.text.TextUtils;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import java.util.Objects;
import org.xutils.common.util.LogUtil;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import java.util.Collections;
import android.view.View;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.utils.ToastUtils;
import java.util.Iterator;
import android.os.Build;
import java.util.stream.Collectors;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import java.util.HashMap;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.CityCheckDialog;
import android.content.Intent;
import com.umeng.analytics.MobclickAgent;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceCacheEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.KillIntentEntity;
import io.dcloud.H514D19D6.activity.trusteeship.TrusteeshipPublishAc;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.alibaba.fastjson.JSON;
import io.dcloud.H514D19D6.activity.release.adapter.SelectinfomationAdapter;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AnalysisExtEntity;

/**
 * Fields are public, and this instance is handed to TaskResetDatasPs and TaskHttpManager at
 * construction, so the values here act as shared form state rather than encapsulated data.
 * Changing one field can alter the choices, titles and codes that several methods below compute.
 */
public class TaskInfoManager {
    /**
     * Stays -1 when the launch Intent has no "isLimit" extra; only getIntentDatas writes it.
     */
    public int isLimit = -1;
    public SugPriceActivity activity;
    /**
     * 0 means no game yet. getIntentDatas replaces 0 with the last stored game for the order type,
     * or 107 by default, so after construction most code can treat it as set. Nearly every branch
     * below keys on this value.
     */
    public int GameID = 0; //游戏编号
    public String GameName = ""; //游戏名称
    /**
     * Read from the "gameID" extra and -1 when absent; it is kept apart from GameID, which has its
     * own sources.
     */
    public int gameID3 = 0;
    /**
     * Compared with "随机英雄" when a "标类" title is built; that test decides whether current and
     * ranking power are added to the title.
     */
    public String clickHeroValue = ""; //点中英雄
    //当前段位
    private String currentDuan = "";
    private String zbLevel = ""; //装备等级
    /**
     * Set during zone processing to the zone list of the entry whose id matches GameID.
     * setMoreZoneID and getAreaZoneServerID read it. When areaValue is empty, setMoreZoneID needs
     * at least one zone holding one server.
     */
    public List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    public List<GameZoneServerListBean> gameZoneServerList;
    /**
     * When this is empty, getRpriceParamens returns before any price request is made.
     */
    public String zoneServerID = ""; // 区服ID
    public int tag;

    public CompositeDisposable compositeDisposable;
    public TaskResetDatasPs resetdataspts;
    public TaskHttpManager taskHttpManager;
    public RelsDetailsHttpManager relsDetailsHttpManager;

    /**
     * The helpers receive this instance before getIntentDatas runs, so at that moment GameID is
     * still 0 and typeOrder is 1. The three maps are filled before the Intent is read because
     * setFollowMorenParams, distinguishPage and setGameLevelType look them up without null checks.
     */
    public TaskInfoManager(SugPriceActivity activity) {
        this.activity = activity;
        compositeDisposable = new CompositeDisposable();
        resetdataspts = new TaskResetDatasPs(this);
        taskHttpManager = new TaskHttpManager(this);
        relsDetailsHttpManager = new RelsDetailsHttpManager(activity);
        creadOrderModers();
        creadLeveTypes();
        creadReverseLeveTypes();
        // Reads activity.getIntent(), so the activity must already hold its launch Intent when
        // this manager is built.
        getIntentDatas();
    }

    /**
     * Returns the per-selection fields to their defaults before a tab or game switch. A -1 in
     * cduanPos3 or tduanPos3 marks "no tier picked", which setMorenParams tests before copying
     * cached positions. typeOrder, GameID, PAGE_VERSION, showFen274 and the per-game fields with
     * numeric suffixes are left untouched.
     */
    public void resetParms() {
        cduanPos1 = 0;
        cduanPos2 = 0;
        cduanPos3 = -1;
        tduanPos1 = 0;
        tduanPos2 = 0;
        tduanPos3 = -1;
        dailianValue = "";
        dlModel = "";
        typeDailian = 0;
        showdfs = false;
        showdCJfs = false;
        showQcFen = false;
        showdqsd = false;
        taskType = 0;
        checkTime = "";
        refrshHot = false;
        orderType = "";
        deleteTime = "";
        deleteDay = "";
        endDay = "";
        endTime = "";
        zbLevel = "";
    }

    /**
     * Clears only the text and the id. areaZoneList stays, so the next setMoreZoneID call picks
     * the first zone again.
     */
    public void clearArea() {
        zoneServerID = "";
        areaValue = "";
    }

    /**
     * Passes the current GameID, so the rows returned follow whichever game is selected at the
     * moment of the call.
     */
    public List<ItemTypeEntity> getDatas() {
        return resetdataspts.getDatas(this,GameID);
    }

    /**
     * Raw "type" extra, default 1. It picks the launch branch in getIntentDatas, and
     * reusltServerList checks it for 11 to restore the copied order's area.
     */
    private int entrType;
    private String heroCount = "";
    private String heroName = "";
    //区服
    private String area = "";

    private String spai = ""; //段位
    public String LevelType2 = "";
    /**
     * setGameOrderMode overwrites this before a non-custom release; 11 is also the fixed mode that
     * toReleaseOthers sends.
     */
    private int OrderMode = 11;
    /**
     * Value of the item-type-35 row, captured in setItemParmValues; setGameOrderMode uses it only
     * when typeOrder is 2.
     */
    private String pei = ""; //地域

    /**
     * setGameOrderMode sets this to pei only for "女神陪练"; it is sent with the release.
     */
    private String OrderName = "";
    /**
     * Built at the end of setItemParmValues. It stays empty unless the game is 107, the order type
     * is the first one, and a hero count exists.
     */
    private String CurrInfo = ""; //当前角色信息

    public boolean tuogIn = false;
    // 1 接单，其他为陪玩
    //1代练 2陪练
    public int typeOrder = 1; //代练==1，陪练==2
    /**
     * Copied from the IntentEntity on launch type 11 and forwarded unchanged to the next screen.
     */
    public int pubType = 0; //发布类型
    /**
     * Usually the index of dailianValue in getOrderDaiList(GameID); for game 100 without the new
     * style, 1 means "晋级赛". It is -1 when a cached or copied category is missing from that list.
     * setCenterList, setDuanValue and getRpriceParamens compare it with fixed numbers, so the list
     * order must not change.
     */
    public int typeDailian = 0;
    //当前选择的代练的类型
    //代练指数
//    用于判断代练属性
    public String dailianValue = ""; //代练值
    /**
     * Value of the item-type-52 row. It is set to "求生" when no cached rows exist, and for game 126
     * "排位赛" it picks OrderMode through orderMorders.
     */
    public String dlModel = ""; //模式
    public String areaValue = "";
    /**
     * Picker positions of the current tier; a cached row's positions are copied only when its
     * third position is not -1. For game 100 promotion titles, cduanPos1 + 1 indexes the next tier
     * in currentDuanTierList.
     */
    public int cduanPos1 = 0;  //选中的位置
    public int cduanPos2 = 0;
    public int cduanPos3 = -1;
    public int tduanPos1 = 0;
    public int tduanPos2 = 0;
    public int tduanPos3 = -1;
    /**
     * The row being edited. step2 and RepeatTitleNext point it at the first row, and setDuanValue
     * writes the chosen tier into it, so it must be non-null before a tier is picked.
     */
    public ItemTypeEntity clickBean;

    /**
     * Sub-type chosen from setCenterList(4), such as "全胜订单" or "限时订单". getOrderType,
     * setGameLevelType, setGameOrderMode and many title branches switch on it.
     */
    public String orderType = ""; //订单类型
    /**
     * Becomes 1 when the item-type-22 row holds "铭文" or "盗贼开锁"; setCenterList(23) then offers only
     * "1-375点" for typeDailian 1.
     */
    public int taskType = 0; //specificTypes  只是代步2 和   特殊发单
    /**
     * setMorenParams sets showdfs when a cached tier text contains "王者" for game 107, and
     * showQcFen when it contains "车神" for game 121.
     */
    public boolean showdfs = false;
    public boolean showdCJfs = false;
    public boolean showQcFen = false;
    public boolean showFen274 = false;
    public boolean showdqsd = false;

    /**
     * Used only when orderType is "限时订单". toReleaseAc sends endDay and endTime joined by a space,
     * and prefixes deleteDay with the current year.
     */
    public String endDay = ""; //结束日期
    public String endTime = ""; //结束时间
    public String deleteDay = ""; //删除日期
    public String deleteTime = ""; //删除时间

    /**
     * Taken from the otherValue of the item-type-37 row and sent as the settlement date.
     */
    public String checkTime = ""; // 国标专用- 到账时间
    /**
     * distinguishPage sets this for page versions other than 100, so the next reusltServerList
     * rebuilds the hot game list even when one already exists.
     */
    public boolean refrshHot = false;

    /**
     * Both are reset to null whenever handlerGameZoneAndGradeDatas rebuilds the tier lists.
     */
    public MachGradeModel starModel;
    public MachGradeModel endModel;

    /**
     * Becomes 1 only on launch type 10.
     */
    public int specificTypes = 0;
    /**
     * Stays "0" unless a launch of type 5 carries an "IsStudio" extra.
     */
    public String isStudio = "0";

    /**
     * Re-dispatch code, copied from the followed order or from the "Recode" extra. On launch type
     * 5, a value containing "|-|" is split and its third part is parsed as GameID, so
     * "a|-|b|-|124" gives 124.
     */
    private String isRecode = "";

    /**
     * Value of the item-type-3 row, read in setItemParmValues; setGameLevelType compares it with
     * "标类" to give "万战订单" its own code.
     */
    private String dailianType = "";
    /**
     * -1 when the extra is absent. A value of 1 narrows setCenterList(2) to the current order
     * type, and on re-dispatch any value other than -1 copies the followed order's AutoAppoint.
     */
    private int modifyOrder;
    private int AutoAppoint = 0;
    /**
     * Cleared only on launch type 6, then forwarded as the price-editor flag.
     */
    private boolean showPriceEditor = true;//价格是否可编辑
    //是否置顶
    private int zhiding = -1;//是否置顶,默认为-1
    private String mwGrade = "";

    //所在段位场次
    private int duanSessions;

    /**
     * Value of the item-type-17 row, forwarded as NeedCang.
     */
    private String needCang = "";
    /**
     * Value of the item-type-31 row, forwarded unchanged.
     */
    private String rzsl = "";


    /**
     * getStringExtra returns null when the extra is missing, so this field can be null rather than
     * empty.
     */
    public String zone = "";


    /**
     * The kill fields are read from extras only when the "type2" extra equals "killmsg". They are
     * then passed, in this order, to the KillIntentEntity constructor.
     */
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


    /**
     * From the "isKillerOrder" extra, default false; forwarded as the killer-order flag.
     */
    private boolean isKillerOrder; //是否是接单页派单


    public List<String> takeTimes = new ArrayList<>();

    public String takeTime = "";

    private String killmsg = "";

    /**
     * The default "随机分路" is treated as no lane and is left out of the "标类" title.
     */
    public String branchOff = "随机分路"; //分路

    public List<HeroEntity> letters;//英雄列表
    public List<String> heroList;

    /**
     * Set on re-dispatch (types 3 and 4) and on type 11. When non-null it supplies category, area
     * and title data and is forwarded to the next screen.
     */
    public FollowInvoiceBean followInvoiceBean; //适配进行中订单详情传值
    /**
     * From the "bean2" extra on type 11; its memo2 is added as a title suffix for merchant orders
     * of game 100.
     */
    public RepeatTitleEntity.ResultDTO rpTitleEntity;
    /**
     * Type 11 takes this from the extra, and merchant re-dispatch builds one around a
     * UseGamesEntity. distinguishPage dereferences it whenever PAGE_VERSION is not 100, so those
     * pages need it set.
     */
    public IntentEntity intentEntity;
    /**
     * From the "kills" extra on type 6. When non-null, toReleaseAc forwards it with the full zone
     * list and logs a "Killer_click_next" event.
     */
    public List<KillerBean> killers;


    public String wzCurZhanli = "";//王者战力
    public String wzDfGrade = "";//王者段位
    public String wzBiaoCurGrade = "";//王者标准段号

    /**
     * Both lists come from the same stored tier JSON, each through its own parse call.
     * currentDuanTierList is taken from list1 and targetDuanTierList from list2, so the filters
     * that edit one set of tiers work on separately parsed data.
     */
    public List<GameTierBean> list1;
    public List<GameTierBean> list2;

    /**
     * Tier choices for the starting point; processGameTierList replaces it, and so does
     * getCurrentDuanTierListList for game 100.
     */
    public List<GameTierBean.TierListBean> currentDuanTierList;

    public List<GameTierBean.TierListBean> targetDuanTierList;//目标段位

    public List<String> sjzAcList;
    public List<String> ysAcList;

    /**
     * From the "JDGame" extra, -1 when absent.
     */
    public int jdGame = 0;

    /**
     * Same text as the literal used in the branches below, which compare with the literal
     * directly.
     */
    public final String RLS_CUSTOM_TYPE = "自定义发布";

    /**
     * Default crate capacity in the game-124 "地铁币" title: with dtbValue_124 "500万" and ckCheck_124
     * true, the title is "地铁模式 500万纯地铁币 40容量加密箱".
     */
    public String jmxrl_124 = "40";
    public String hhMode_124 = "";

    public String hhType_124 = "";

    /**
     * Both are built once in the constructor. leveTypes maps a category or sub-type name to a
     * level code, and reverseLeveTypes maps a code back to a name.
     */
    public Map<String, Integer> leveTypes;
    public Map<Integer, String> reverseLeveTypes;

    public String peopelValue_124 = "";
    public String timeValue_124 = "";

    public String dtbValue_124 = "";
    public String wzValue_124 = "";
    public boolean ckCheck_124 = true;
    public boolean isNewLol = false;

    /**
     * Built only for game 107; it groups tiers for the segmented picker.
     */
    public List<List<AreaRightEntity>> popCurrentSgeList;//当前段位
    public List<List<AreaRightEntity>> popTargetSegList;//目标段位

    public String hfbNum = "";
    //这是一堆端游上一次的缓存记录：
    public String boxNum_274 = "2格";
    /**
     * Values for game 274, seeded from cached rows in setMorenParams and read when titles are
     * built. resetParms does not clear them, so they persist across tab changes.
     */
    public String dlTaskNum_274 = "1个";
    public String speacilNum_274 = "";
    public String bdwz_274 = "";
    public String keb_bdwz_274 = "";
    public String keb_ckjz_274 = "";
    public String hhmodelValue_274 = "";
    public String hhMapValue_274 = "";
    public String zdMapValue_274 = "";
    public String peopelValue_274 = "";
    public String timeValue_274 = "";
    public String modelValue_274 = "";
    /**
     * Read back from the item-type-54 row for game 274 and from the "是否解锁传送点" row for game 424. It
     * adds " 打手包损耗" to the 274 tier title and " 主线解锁传送点" to 424 titles.
     */
    public boolean checkDb = true;
    public boolean ckCheck_274 = true; //是否纯柯恩币, 是否主线解锁传送点/打手包损耗

    /**
     * Values for game 394, seeded from cached rows or set by the rows, then read when titles,
     * level codes and order modes are built. modelValue_394 and taskValue_394 pick the sub-layout
     * inside each category.
     */
    public String wzValue_394 = "";
    public String hfbValue_394 = "";
    public String hfbNum_394 = "";
    public String hyzlNum_394 = "";
    public String boxNum_394 = "2格";
    public String modelValue_394 = "";
    //    用于判断任务类型
    public String taskValue_394 = "";
    public String hhmodelValue_394 = "";
    public String hhmodelValue_394_Pei = "";

    public String qwValue_394 = "";
    /**
     * Forwarded as QwPos_394.
     */
    public int qwValuePos_394 = 1;
    public String hhMapValue_394 = "";
    public String zchfbValue_394 = "";
    public String peopelValue_394 = "";
    public String timeValue_394 = "";
    /**
     * In the "赛季3X3" "任务单做" title, these are joined with "+" after a "赛季任务:" prefix.
     */
    public List<String> sjzTaskCheckValues = new ArrayList<>();

    /**
     * ckCheck_394 adds " 打手包损耗" to "赛季3X3" and "部门任务" titles; tcsnCheck_394 adds " 未出不结算" to the
     * "天才少年" title.
     */
    public boolean ckCheck_394 = true; // ckCheck:是否打手包损耗, tcsn:未出不结算
    public boolean tcsnCheck_394 = true;

    /**
     * Values for game 442, read when titles are built. getTierList also reads gradeTypeValue_442
     * to choose between the "段位模式" sub-entries.
     */
    public String mapValue_442 = "";
    public String taskValue_442 = "";
    public String wqValue_442 = "";
    public String taskNum_442 = "";
    public String taskGradeFen_442 = "";
    public String taskGradeJjFen_442 = "";
    public String chaJianNum_442 = "";
    public String miZangNum_442 = "";
    public String taskXianJin_442 = "";
    public String gradeType_442 = "";
    public String tuoguanType_442 = "";
    public String tuoguanInput_442 = "";
    public String tuoguanZtInput_442 = "";
    public String gradeTypeValue_442 = "";
    public String gradeInputValue_442 = "";
    public String gradeInputSjValue_442 = "";

    //    用于判断类型
    public String modelValue_470 = "";
    public String taskInput1_470 = "";
    public String taskInput2_470 = "";
    public String taskInput3_470 = "";
    public String taskInput4_470 = "";

    /**
     * Selections for game 470 tasks, pets and materials. getJointOtherContent marks a level title
     * "true" when the list for the current category contains it.
     */
    public List<String> fjTasks_470 = new ArrayList<>();
    public List<String> cwNames_470 = new ArrayList<>();
    public List<String> clTasks_470 = new ArrayList<>();

    /**
     * Found by exact tier name in processGameTierList and null until then. getMultipleChoice,
     * getRptMultipleChoice and getJointOtherContent read their level lists to build choices.
     */
    public GameTierBean.TierListBean taskMode_qiu_470; //470 精灵球段位标题信息
    public GameTierBean.TierListBean taskMode_rc_470; //470 日常段位标题信息
    public GameTierBean.TierListBean taskMode_dj_470;
    public GameTierBean.TierListBean taskMode_cl_470;
    public GameTierBean.TierListBean taskMode_cw_470;
    /**
     * The tier list of the id-4241 entry, set only when GameID is 424; getMultipleChoice reads it
     * for "稷下探索" without a null check.
     */
    public List<GameTierBean.TierListBean> taskModes_jxts_424;

    /**
     * Values for game 424; rcTasks_424 is the selection that getJointOtherContent matches against
     * the "日常委托" tier levels.
     */
    public String taskNum2_424 = "";
    public String taskNum_424 = "";
    public boolean check1_424 = true;
    public boolean check2_424 = true;
    public boolean check3_424 = true;

    public String taskInput1_424 = "";
    public String taskInput2_424 = "";
    public List<String> rcTasks_424 = new ArrayList<>();

    public GameTierBean.TierListBean taskMode_rc_424;

    /**
     * Set only on launch type 12 and forwarded as is.
     */
    public List<SpecifyListEntity> specifyUserList; //指定派单的人员信息

    /**
     * Only the "荣耀战力" branch sets this. When non-empty it replaces fixedTitle in the price
     * request, which leaves out the hero prefix that fixedTitle carries.
     */
    public String repriceTitle = ""; //修改建议价标题
    //标题
    public String fixedTitle = "";
    /**
     * getRpriceParamens resets fixedTitle, editTitle and endTitle on each run. The price request
     * appends editTitle to the chosen title, and the release forwards all three.
     */
    public String endTitle = ""; //结尾标题

    public String editTitle = "";

    /**
     * From the "isAutoTransferOrder" extra, -1 when absent; both release paths forward it.
     */
    int isAutoTransferOrder = -1;

    /**
     * Set on launch types 3, 4 and 11. setFollowMorenParams clears it on entry, so the copied
     * order's values are applied only once.
     */
    public boolean dispIntentParms = false; //是否需要重载参数
    /**
     * While true, a copied order whose level type is not "0" or "14" makes reusltServerList ask
     * for a repeat title instead of refreshing rows at once.
     */
    public boolean dispTaskTitleDatas = true;

    public List<String> jccGameModes = Arrays.asList(new String[]{"时空裂隙", "符文之地"});
    /**
     * Replaced from the server's comma-separated game mode for game 394.
     */
    public List<String> sjzGameModes = new ArrayList<>();

    /**
     * Tiers found by exact name for game 394 in processGameTierList; null until a matching tier is
     * seen.
     */
    public GameTierBean.TierListBean taskTypeJmMode;
    public GameTierBean.TierListBean taskTypeZzModes;
    public GameTierBean.TierListBean taskTypeMode;
    public GameTierBean.TierListBean taskTypeDgzcMode = null; //物品类型段位信息
    public GameTierBean.TierListBean taskTypeQwdMode = null;
    public GameTierBean.TierListBean taskTypeHddjMode = null; //道具段位信息

    /**
     * 100 is the default page. 101 forces game 107 in the first order type and releases through
     * TrusteeshipPublishAc. 102 and 103 are merchant pages, and 103 always uses "自定义发布".
     */
    public int PAGE_VERSION = 100; //页面级别
    /**
     * While false, setMorenParams on pages 102 and 103 replaces a cached category with that page's
     * default.
     */
    public boolean handChange = false;
    public boolean isMerchantEntrance = false; //是否是商家入口
    public boolean releaseGuoBiao = false;
    /**
     * Rebuilt each time zones are processed; only game 107 fills it.
     */
    public List<DefaultAreaModel> defaultAreaModels = new ArrayList<>();


    /**
     * True only for game 107 on pages 102 or 103.
     */
    public boolean isWzShopRelease() {
        return (PAGE_VERSION == 102 || PAGE_VERSION == 103) && GameID == 107;
    }

    private Map<String, Integer> orderMorders;

    public String checkProvinceName = "";
    public String checkCityName = "";


    /**
     * True only for game 107 on pages 101, 102 or 103.
     */
    public boolean isOptional() {
        return (PAGE_VERSION == 101 || PAGE_VERSION == 102 || PAGE_VERSION == 103) && GameID == 107;
    }


    /**
     * Tier titles for these games keep their spaces; other games have spaces removed before titles
     * are built.
     */
    public List<Integer> noEmptySpaceGames = Arrays.asList(new Integer[]{107, 274, 156, 190, 126});

    /**
     * Only game 107 counts here. It makes moveDefaultServerToFirst record default servers and
     * makes toReleaseOthers append "/默认服" to the title.
     */
    public boolean sNewArea() {
        return GameID == 107;
    }

    /**
     * Copies cached rows into the shared fields, or seeds defaults when there are none. Rows are
     * handled in list order and later rows overwrite earlier ones, so the item-type-4 row uses
     * whatever dailianValue the rows before it left. Any exception ends the work silently, and
     * fields set by earlier rows keep their values.
     */
    public void setMorenParams(List<ItemTypeEntity> list) {
        try {
            //处理缓存 或入参（参数的提取和参数的有无处理）
            if (!list.isEmpty()) {
                for (ItemTypeEntity entity : list) {
                    int itemType = entity.getItemType();
                    String currentValue = entity.getValue();
                    // Category row. Magic-cube, national-standard and custom values keep their
                    // text with index 0. Any other value takes its index in the row's content
                    // list; the index is -1 when the value is missing, while dailianValue keeps
                    // the cached text.
                    if (itemType == 3) {
                        if (!TextUtils.isEmpty(currentValue)) {
                            //针对代练、代肝等进行防守 视图显示类型复位
                            if (currentValue.contains("魔方") || currentValue.contains("国标")) {
                                typeDailian = 0;
                                dailianValue = currentValue;
                            } else if (currentValue.equals("自定义发布")){
                                dailianValue=currentValue;
                                typeDailian = 0;
                            }else {
                                int position = TextUtils.isEmpty(currentValue) ? 0 : entity.getContentList().indexOf(currentValue);
                                typeDailian = position;
                                if (position == 0)
                                    dailianValue = entity.getContentList().get(typeDailian);
                                else {
                                    dailianValue = currentValue;
                                }
                            }

                            // Unless handChange is set, page 102 swaps a cached custom category
                            // for the row's first entry, and page 103 forces custom. The new value
                            // is written back into the row so it is displayed.
                            if ( PAGE_VERSION == 102){
                                if (dailianValue.equals("自定义发布") && !handChange){
                                    List<String> daiLianFenLeiList=entity.getContentList();
                                    typeDailian=0;
                                    dailianValue=daiLianFenLeiList.get(typeDailian);
                                    entity.setValue(dailianValue);
                                }
                            }

                            if (PAGE_VERSION == 103){//日常陪玩需要和其他的分离 分类只允许陪玩独有的
                                if (!dailianValue.equals("自定义发布") && !handChange ){
                                    dailianValue="自定义发布";
                                    entity.setValue(dailianValue);
                                }
                            }
                        }else {
                            // No cached category: page 103 takes custom, and other pages take the
                            // first entry of the row's list.
                            if (PAGE_VERSION == 103){
                                dailianValue="自定义发布";
                            }else {
                                List<String> daiLianFenLeiList=entity.getContentList();
                                typeDailian=0;
                                dailianValue=daiLianFenLeiList.get(typeDailian);
                            }
                        }

                        LogUtil.e("根据缓存="+itemType+"\t"+dailianValue);
                    }else if (itemType ==51){
                        // Box count is cached here only for game 394; the 274 box count arrives
                        // through item type 666.
                        if (!TextUtils.isEmpty(currentValue)) {
                            if (GameID ==394){
                                boxNum_394 = currentValue;
                            }
                        }
                    }else if (itemType ==666){
                        // Multi-field row, dispatched by its top title into the _274 fields
                        // whatever the game is. An empty cached value leaves the field at its
                        // default.
                        if (!TextUtils.isEmpty(currentValue)) {
                            if (entity.getTopTitle().equals("保险格数")){
                                boxNum_274=currentValue;
                            }else if (entity.getTopTitle().equals("护航模式")) {
                                hhmodelValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("护航地图")){
                                hhMapValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("指定地图")){
                                zdMapValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("护航人数")){
                                peopelValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("时长")){
                                timeValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("代练模式")){
                                modelValue_274=currentValue;
                            }else if (entity.getTopTitle().equals("代练任务")){
                                dlTaskNum_274=currentValue;
                            }
                        }
                    } else if (itemType == 52) {
                        dlModel = entity.getValue();
                    }else if (itemType == 5) {
                        LogUtil.e("缓存：区服名称："+  entity.getValue()+"\tid:"+  entity.getZoneServerID());
                        zoneServerID = entity.getZoneServerID();
                        areaValue = entity.getValue();
                    } else if (itemType == 555) {//手游区服
                        // Mobile zone rows change the zone only when both the id and the text are
                        // cached, unlike type 5, which copies even empty values.
                        if (!TextUtils.isEmpty(entity.getZoneServerID()) && !TextUtils.isEmpty(entity.getValue())){
                            LogUtil.e("缓存-zoneServerID="+zoneServerID+"\tareaValue="+areaValue);
                            zoneServerID = entity.getZoneServerID();
                            areaValue = entity.getValue();
                        }
                    } else if (itemType == 2) {
                        // Index 0 means the first order type and anything else the second. With
                        // choices ["代练", "陪练"], "陪练" gives index 1 and typeOrder 2; a value
                        // missing from the list gives -1 and also typeOrder 2.
                        int position = TextUtils.isEmpty(currentValue) ? 0 : setCenterList(2).indexOf(currentValue);
                        typeOrder = position == 0 ? 1 : 2;
                    }
                    else if (itemType == 37) {
                        checkTime=entity.getOtherValue();
                    }else if (itemType == 35) {
                        // Second-order-type row. Page 103 keeps a cached value or takes the first
                        // choice. On other pages an empty row inherits dailianValue, or gets a
                        // default written back to the row: "段位" for type-DC games ("场次" for 156)
                        // and "场次" for the rest.
                        List<String> levels = setCenterList(itemType);
                        boolean isDCGame = Util.getInstance().isTypeDcGame(GameID + "");
                        if ( PAGE_VERSION == 103){
                            if (TextUtils.isEmpty(currentValue)) {
                                dailianValue = levels.get(0);
                                entity.setValue(dailianValue);
                            }else {
                                dailianValue = currentValue;
                            }
                        }else {
                            if (isDCGame) {
                                if (TextUtils.isEmpty(currentValue)) {
                                    if (TextUtils.isEmpty(dailianValue)) {
                                        dailianValue = (GameID == 156) ? "场次" : "段位";
                                        entity.setValue(dailianValue);
                                    } else {
                                        entity.setValue(dailianValue);
                                    }
                                } else {
                                    dailianValue = currentValue;
                                }
                            } else {
                                if (TextUtils.isEmpty(currentValue)) {
                                    if (TextUtils.isEmpty(dailianValue)) {
                                        dailianValue = "场次";
                                        entity.setValue(dailianValue);
                                    } else {
                                        entity.setValue(dailianValue);
                                    }
                                } else {
                                    dailianValue = currentValue;
                                }
                            }
                        }
                    }
                    else if (itemType == 4) {
                        // Uses setCenterList(4), which depends on the value dailianValue holds at
                        // this point in the loop.
                        if (TextUtils.isEmpty(currentValue)) {
                            orderType = setCenterList(4).get(0);
                        }else
                            orderType = currentValue;
                    }else if (itemType == 44) {
                        // Combined current/target tier row. Cached positions are copied only when
                        // the current third position is not -1, and target positions only when
                        // both third positions are set. Text containing "车神" or "王者" turns on the
                        // matching score flag.
                        if (!TextUtils.isEmpty(entity.getValue1())){
                            if (GameID==121 && entity.getValue1().contains("车神"))
                                showQcFen =true;
                            if (GameID==107 && entity.getValue1().contains("王者"))
                                showdfs =true;
                            if (entity.getCpos3()!=-1) {
                                cduanPos1 = entity.getCpos1();
                                cduanPos2 = entity.getCpos2();
                                cduanPos3 = entity.getCpos3();
                            }
                        }
                        if (!TextUtils.isEmpty(entity.getValue2())){
                            if (entity.getCpos3()!=-1 && entity.getTpos3()!=-1){
                                tduanPos1 = entity.getTpos1();
                                tduanPos2 = entity.getTpos2();
                                tduanPos3 = entity.getTpos3();
                            }
                        }
                    }else if (itemType == 6) {
                        if (!TextUtils.isEmpty(entity.getValue())){
                            if (GameID==121 && entity.getValue().contains("车神"))
                                showQcFen =true;
                            if (GameID==107 && entity.getValue().contains("王者"))
                                showdfs =true;
                        }
                            if (entity.getCpos3()!=-1) {
                            cduanPos1 = entity.getCpos1();
                            cduanPos2 = entity.getCpos2();
                            cduanPos3 = entity.getCpos3();
                        }
                    }else if (itemType == 7) {
                        // Target tier row; copies the three target positions.
                        if (entity.getCpos3()!=-1){
                            tduanPos1 = entity.getTpos1();
                            tduanPos2 = entity.getTpos2();
                            tduanPos3 = entity.getTpos3();
                        }
                    } else if (itemType== 22){
                        // A null cached value throws here, and the surrounding catch absorbs it.
                        taskType=currentValue.equals("铭文")||currentValue.equals("盗贼开锁")?1:0;
                    }
                }
                // Fills a category the rows left empty. For the second order type it takes the
                // second choice unless the list has one entry or the game is 156; for GameID 124,
                // ["段位", "时长"] gives "时长".
                if (TextUtils.isEmpty(dailianValue)){
                    if (typeOrder == 2){
                        List<String> levels = setCenterList(35);
                        int index = (levels.size() == 1||GameID==156) ? 0 : 1;
                        dailianValue =  levels.get(index);
                    }else{
                        List<String> daiLianFenLeiList=getOrderDaiList(GameID);
                        typeDailian=0;
                        dailianValue = daiLianFenLeiList.get(typeDailian);
                    }
                    LogUtil.e("根据缓存="+dailianValue);
                }

            } else {//都没有。。
                // No cached rows. For game 100 on page 100 in the first order type, typeDailian 1
                // selects "晋级赛" in the old list, and 0 selects "排位赛" in the new-style list.
                List<String> daiLianFenLeiList=null;
                if (getOrderDaiList(GameID)!=null)
                    daiLianFenLeiList = getOrderDaiList(GameID);
                if ( GameID ==100 && PAGE_VERSION==100  && typeOrder==1 && TextUtils.isEmpty(dailianValue) && !Objects.equals(dailianValue,"自定义发布")){
                    typeDailian = isNewLol? 0:1;
                   if (daiLianFenLeiList!=null)
                    dailianValue = daiLianFenLeiList.get(typeDailian);
                }
                if (TextUtils.isEmpty(dlModel))
                    dlModel = "求生";
                // Pages 100 and 102 take the first choice, or the second for game 156, where
                // ["段位", "场次", "时长"] gives "场次". Page 103 takes custom.
                if (typeOrder == 2) {
                    List<String> levels = setCenterList(35);
                    if  (PAGE_VERSION == 100||PAGE_VERSION == 102){
                        if (TextUtils.isEmpty(dailianValue) && levels != null && !levels.isEmpty()) {
                            int index = GameID==156?1:0;
                            dailianValue = levels.get(index);
                        }
                    }else if (PAGE_VERSION == 103){
                        if (TextUtils.isEmpty(dailianValue))
                            dailianValue = "自定义发布";
                    }
                } else {
                    // A preset category keeps its index when it is in the list; otherwise both
                    // index and text fall back to the first entry.
                    if(daiLianFenLeiList!=null) {
                        if (!TextUtils.isEmpty(dailianValue)) {
                            if (daiLianFenLeiList.contains(dailianValue))
                                typeDailian = daiLianFenLeiList.indexOf(dailianValue);
                            else {
                                typeDailian = 0;
                                dailianValue = daiLianFenLeiList.get(0);
                            }
                        } else {
                            typeDailian = 0;
                            dailianValue = daiLianFenLeiList.get(0);
                        }
                    }
                }
            }
            LogUtil.e("dailianValue=" + dailianValue);
        }catch (Exception e){}
    }

    /**
     * Reads the launch extras, lets the launch type decide game and order type, then settles
     * GameID. Page 101 forces 107. A GameID still 0 is loaded from preferences keyed by the order
     * type (defaults 1, 107 and "王者荣耀"), and any other GameID is stored for the next launch.
     */
    private void getIntentDatas() {
        entrType = activity.getIntent().getIntExtra("type",1);
        // New-style flag from the fixed preference "styleSwitch". When it is "1", game 100 uses
        // the shorter category list, which shifts typeDailian indices.
        isNewLol =SPHelper.getFixedString(MyApplication.getContext(),"styleSwitch","0").equals("1");
        typeOrder = entrType;

        //入参 百搭页面 选择的页面 页面还不止一个 需要兼容  还有的页面是进行中订单的重新派单  再者就是 指定人
        isKillerOrder = activity.getIntent().getBooleanExtra("isKillerOrder", false);
        modifyOrder = activity.getIntent().getIntExtra("modifyOrder", -1);
        zhiding = activity.getIntent().getIntExtra("zhiding", -1);
        tuogIn = activity.getIntent().getBooleanExtra("tuoguan", false);
        zone = activity.getIntent().getStringExtra("zone");
        tag = activity.getIntent().getIntExtra("tag",-1);
        jdGame= activity.getIntent().getIntExtra("JDGame",-1);
        gameID3= activity.getIntent().getIntExtra("gameID",-1);
        isLimit = activity.getIntent().getIntExtra("isLimit",-1);
        isAutoTransferOrder = activity.getIntent().getIntExtra("isAutoTransferOrder",-1);
        switch (entrType) {
            // Re-dispatch of an existing order: 3 maps to the first order type and 4 to the
            // second. Stored rows for this game and order type are deleted before the form is
            // rebuilt. A "bean" extra is required, since its order details are read at once.
            case 3:
            case 4://重新派单
                typeOrder = entrType == 3 ? 1 : 2;
                followInvoiceBean = (FollowInvoiceBean) activity.getIntent().getSerializableExtra("bean");
                if (!TextUtils.isEmpty(followInvoiceBean.getOrderDeatilsBean().getReCode()))
                    isRecode = followInvoiceBean.getOrderDeatilsBean().getReCode();
                if (modifyOrder!=-1)
                    AutoAppoint = followInvoiceBean.getOrderDeatilsBean().getAutoAppoint();
                GameID = Integer.parseInt(followInvoiceBean.getGameID());
                dispIntentParms = true;
                RelsDBUtils.getInstance().deleteTaskForOrderTypeData(GameID, typeOrder);
                // Merchant orders: level type "14" selects page 103 and any other selects 102. The
                // IntentEntity carries the level type as the game type id, or 14 when it is empty.
                if (followInvoiceBean.getOrderDeatilsBean().getIsMerchant() == 1) {
                    if (followInvoiceBean.getLevetype().equals("14")){
                        PAGE_VERSION = 103;
                    }else {
                        PAGE_VERSION = 102;
                    }
                    isMerchantEntrance = true;
                    intentEntity = new IntentEntity();
                    UseGamesEntity useGamesEntity = new UseGamesEntity().setGametypeId(TextUtils.isEmpty(followInvoiceBean.getLevetype()) ?
                            14 : Integer.parseInt(followInvoiceBean.getLevetype()));
                    intentEntity.setGamesEntity(useGamesEntity);
                }
                break;
            // The "Recode" extra is required here, since contains is called on it. Without "|-|",
            // GameID stays 0 and the stored game is used.
            case 5:
                isRecode = activity.getIntent().getStringExtra("Recode");
                AutoAppoint = activity.getIntent().getIntExtra("AutoAppoint",0);
                if (isRecode.contains("|-|")){
                    GameID = Integer.parseInt(isRecode.split("\\|-\\|")[2]);
                }
                typeOrder = 1;
                killmsg = activity.getIntent().getStringExtra("type2");
                if (!TextUtils.isEmpty(killmsg) && killmsg.equals("killmsg")){
                    killCreatUserId = activity.getIntent().getStringExtra("killCreatUserId");
                    killAcceptCount = activity.getIntent().getStringExtra("killAcceptCount");
                    killCreatUserImg = activity.getIntent().getStringExtra("killCreatUserImg");
                    killCreatUserName = activity.getIntent().getStringExtra("killCreatUserName");
                    killGradle = activity.getIntent().getStringExtra("killGradle");
                    killLevel = activity.getIntent().getStringExtra("killLevel");
                    killPic = activity.getIntent().getStringExtra("killPic");
                    killZone = activity.getIntent().getStringExtra("killZone");
                    killUserId = activity.getIntent().getStringExtra("killUserId");
                    killName = activity.getIntent().getStringExtra("killName");
                }
                if (activity.getIntent().getStringExtra("IsStudio") != null)
                    isStudio = activity.getIntent().getStringExtra("IsStudio");
                break;
            // GameID defaults to 107 and AutoAppoint to 2 when the extras are absent, and the
            // price editor is locked.
            case 6:
                GameID = activity.getIntent().getIntExtra("GameID",107);
                AutoAppoint = activity.getIntent().getIntExtra("AutoAppoint",2);
                killers = (List<KillerBean>) activity.getIntent().getSerializableExtra("kills");
                showPriceEditor =false;
                typeOrder = 1;
                break;
            case 10:
                GameID = activity.getIntent().getIntExtra("GameID",107);
                typeOrder = 2;
                specificTypes =1;
                break;
            // Everything comes from the "intententity" extra, which must be present. dailianValue
            // is cleared so that the later default steps choose the category.
            case 11:
                intentEntity = (IntentEntity) activity.getIntent().getSerializableExtra("intententity");
                followInvoiceBean = (FollowInvoiceBean) activity.getIntent().getSerializableExtra("bean");
                rpTitleEntity = (RepeatTitleEntity.ResultDTO)activity.getIntent().getSerializableExtra("bean2");
                typeOrder = intentEntity.getOrderType();
                GameID = intentEntity.getGameID();
                PAGE_VERSION=intentEntity.getType();
                pubType=intentEntity.getPubType();
                dispIntentParms = true;
                dailianValue="";
                isMerchantEntrance=PAGE_VERSION == 102 || PAGE_VERSION == 103;
                break;
            case 12:
                specifyUserList = (List<SpecifyListEntity>) activity.getIntent().getSerializableExtra("specifyUserList");
                break;
            case 13://发布国标
                releaseGuoBiao=true;
                GameID=107;
                dailianValue="标类";
                typeOrder=1;
                break;
        }

        // Page 101 resets order type and game whatever the launch said. Otherwise the last game is
        // read from or written to preferences, with separate keys per order type, matching
        // saveCurtGame.
        if (PAGE_VERSION==101){//直接清除默认值
            typeOrder = 1;
            GameID=107;
            GameName="王者荣耀";
        }else {
            if (GameID==0) {
                typeOrder = SPHelper.getDefaultInt(MyApplication.getContext(), "task_chek_order_type", 1);
                GameID=SPHelper.getDefaultInt(MyApplication.getContext(),typeOrder==1?"task_chek_gameid":"task_chek_gameid_for_pei",107);
                GameName=SPHelper.getDefaultString(MyApplication.getContext(),typeOrder==1?"task_chek_gamename":"task_chek_gamename_for_pei","王者荣耀");
            }else {
                SPHelper.putDefaultInt(MyApplication.getContext(), "task_chek_order_type", typeOrder);
                SPHelper.putDefaultInt(MyApplication.getContext(),typeOrder==1?"task_chek_gameid":"task_chek_gameid_for_pei",GameID);
            }
        }
    }

    /**
     * Page 100 only asks the activity to switch tabs. Other pages clear the zone and selection
     * fields, set refrshHot, choose the category from the IntentEntity's game type id, and then
     * reload zones.
     */
    public void distinguishPage() {
       if (PAGE_VERSION == 100) //手动点击选项卡距离的刷新
            activity.changeTabForDatas(typeOrder);
        else {
            clearArea();
            resetParms();
            refrshHot=true;
            //这块是根据选项卡 给对应的默认值
           if (this.intentEntity.getGamesEntity() != null) {
                UseGamesEntity entity = this.intentEntity.getGamesEntity();
                if (PAGE_VERSION==103){
                    dailianValue="自定义发布";
                }else {
                    if (typeOrder == 2) {
                        // For the second order type, a mapped name outside setCenterList(35) falls
                        // back to the first choice, and so does an id with no mapping.
                        String value = reverseLeveTypes.get(entity.getGametypeId());
                        List<String> levels = setCenterList(35);
                        //分类不在列表中时取第一个
                        if (levels.contains(value)) {
                            dailianValue = value;
                        } else {
                            dailianValue = levels.get(0);
                        }
                    } else {
                        // For the first order type, id 13 maps to "巅峰赛". In game 107's list
                        // ["5V5排位赛", "巅峰赛", ...] that gives typeDailian 1, or 2 when the 10V10
                        // switch adds an entry.
                        dailianValue = reverseLeveTypes.get(entity.getGametypeId());
                        List<String> daiLianFenLeiList = getOrderDaiList(GameID);
                        if (!daiLianFenLeiList.contains(dailianValue))
                            dailianValue = daiLianFenLeiList.get(0);
                        if (daiLianFenLeiList.contains(dailianValue)) {
                            typeDailian = daiLianFenLeiList.indexOf(dailianValue);
                        }else
                            typeDailian = 0;
                    }
                }
            }else {
               // No game type id: page 103 uses custom, and other pages clear the category so the
               // default steps pick it later.
               if (PAGE_VERSION == 103)
                   dailianValue="自定义发布";
                else
                 dailianValue = "";
           }
            GetZoneSerlist(2);
        }
    }

    /**设置-仿单中默认参数*/
    public void setFollowMorenParams(){
        // The flag is cleared first, so the copied order is applied once. The copy is skipped when
        // the IntentEntity's channel is 1.
        if (dispIntentParms){
            dispIntentParms = false;
            if (PAGE_VERSION == 103){
                dailianValue = "自定义发布";
            }
            if (followInvoiceBean != null && (intentEntity == null || intentEntity.getChannel()!=1)){
                OrderDeatilsBean deatilsBean = followInvoiceBean.getOrderDeatilsBean();
                String levetype = followInvoiceBean.getLevetype();
                // Level types "0" and "14" mean no category and give custom. Game 107 maps "10"
                // directly to "5V5排位赛", because several names share code 10 and getKey's pick
                // among them depends on HashMap order. typeDailian is -1 when the mapped name is
                // not in the list.
                if (!TextUtils.isEmpty(levetype) && !levetype.equals("14") && !levetype.equals("0")) {//0、14 视为无代练层次
                    if (GameID == 107 && levetype.equals("10")){
                        dailianValue = "5V5排位赛";
                    }else {
                        dailianValue = getKey(this.leveTypes, Integer.parseInt(levetype));
                    }
                    List<String> dlConfig = getOrderDaiList(GameID);
                    typeDailian = dlConfig.indexOf(dailianValue);
                    // "全胜订单" is restored only when the copied title contains it and the order's
                    // type is 1.
                    if (deatilsBean.getTitle().contains("全胜订单") && deatilsBean.getOrderType() == 1){
                        orderType = "全胜订单";
                    }
                }else {
                    dailianValue = "自定义发布";//没有代练层次的订单
                }
                // The area is restored as "zone/server" only when both parts exist.
                if (!TextUtils.isEmpty(deatilsBean.getZone()) && !TextUtils.isEmpty(deatilsBean.getServer())){
                    areaValue = deatilsBean.getZone() + "/" + deatilsBean.getServer();
                    zoneServerID = deatilsBean.getZoneServerID();
                }
            }
        }
    }

    /**缓存当前填单项到数据库*/
    public void cacheCurrentItem(ItemTypeEntity entity){
        // Writes one row to the local cache; setMorenParams reads such rows back on the next
        // visit.
        LogUtil.e("数据库xx：需缓存数据-" + entity.getGameID() + (entity.getOrderType() == 1 ? "代练" : "陪练") + "\t类型:" + entity.getItemType() + "\t" + entity.getHeadStr() + "=" + entity.getValue());
        RelsDBUtils.getInstance().upTaskItem(entity);
    }

    //是否需要陪练挡位
    public boolean isNeedPeiCusGame(){
        // True only for the second order type when the page is 103 or Util marks the game;
        // setCenterList(35) then adds the custom choice.
        boolean flag = Util.getInstance().isPeiCusGame("" + GameID);
        if((PAGE_VERSION == 103 ||  flag) && typeOrder == 2 ){//陪练不显示 代练挡位
            return true;
        }
        return false;
    }

    //获取服务器id
    public void setMoreZoneID() {
        // Finds the id that matches areaValue. Zone matches take the first server's code, which is
        // the "默认服" entry after moveDefaultServerToFirst. With no areaValue, the first zone's
        // first server is used, shown as the zone name or the server name depending on the game's
        // list form.
        LogUtil.e("当前-区服名称：" + areaValue + "\tid:" + zoneServerID);
        if (!TextUtils.isEmpty(areaValue)) {
            for (int i = 0; i < areaZoneList.size(); i++) {
                GameZoneServerListBean.ZoneListBean itemZone = areaZoneList.get(i);
                if (TextUtils.isEmpty(areaValue)){//数据库中没缓存
                    zoneServerID = itemZone.getServerList().get(0).getCode();
                    areaValue = itemZone.getZoneName();
                    break;
                }
                //第二次进该界面=用上次数据,刷新区服id
                if (areaValue.equals("PC") && GameID == 394 && zoneServerID.equals("") == false) {
                    for (GameZoneServerListBean.ZoneListBean.ServerListBean itemServer : itemZone.getServerList()) {
                        if (itemServer.getCode().equals(zoneServerID)) {
                            areaValue = itemServer.getServerName();
                            zoneServerID = itemServer.getCode();
                            break;
                        }
                    }
                }

                // "Wegame" and "Steam" are server names for game 394, so they are matched against
                // the servers in each zone. The loop ends after any zone pass that leaves
                // zoneServerID non-empty.
                if ((areaValue.equals("Wegame") || areaValue.equals("Steam")) && GameID == 394) {//特殊处理 Wegame/Steam 平台
                    for (GameZoneServerListBean.ZoneListBean.ServerListBean itemServer : itemZone.getServerList()) {
                        if (itemServer.getServerName().equals(areaValue)) {
                            zoneServerID = itemServer.getCode();
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(zoneServerID) == false) {
                        break;
                    }
                } else {//区服全部
                    if (itemZone.getZoneName().equals(areaValue)) {
                        zoneServerID = itemZone.getServerList().get(0).getCode();
                        break;
                    }
                }

            }
        } else {//默认取第一个区服
            zoneServerID = areaZoneList.get(0).getServerList().get(0).getCode();
            if (Util.getInstance().isNewGameListForm("" + GameID)) {//选完区服后，是否显示区服/游戏服，独立区服
                areaValue = areaZoneList.get(0).getZoneName();
            } else {
                areaValue = areaZoneList.get(0).getServerList().get(0).getServerName();
            }
        }
        LogUtil.e("当前-区服名称：" + areaValue + "\tid:" + zoneServerID);
    }

    //获取游戏区服
    public List<String> getAreaList() {
        // Lists zone names, except that game 394's "PC" zone is expanded into its servers other
        // than "默认服". It also calls setMoreZoneID, so building the list refreshes the current id.
        List<String> areaList = new ArrayList<>();
        for (int i = 0; i < areaZoneList.size(); i++) {
            GameZoneServerListBean.ZoneListBean zoneListBean = areaZoneList.get(i);
            if (zoneListBean.getZoneName().equals("PC") && GameID == 394) {//处理特殊游戏 PC区
                for (GameZoneServerListBean.ZoneListBean.ServerListBean serverBean : zoneListBean.getServerList()) {
                    if (!serverBean.getServerName().equals("默认服")) {
                        areaList.add(serverBean.getServerName());
                    }
                }
            } else {
                areaList.add(zoneListBean.getZoneName());
            }
        }
        setMoreZoneID();
        return areaList;
    }

    //获取区服id，[点击区服item，获取ID]
    public String getAreaZoneServerID(String serverName) {
        // Returns "" for an empty name or for a name that matches no zone.
        if (!TextUtils.isEmpty(serverName)) {
            for (GameZoneServerListBean.ZoneListBean itemZone : areaZoneList) {
                if (Objects.equals(itemZone.getZoneName(), serverName)) {
                    return itemZone.getServerList().get(0).getCode();
                }
            }
        }
        return "";
    }

    /****
     * 设置选择器中的待选数据
     */
    public List<String> setCenterList(int type) {
        // Picker choices for one item type; unknown types return an empty list. Cases built with
        // Arrays.asList or Collections.singletonList return lists that cannot grow, so callers
        // must copy them before adding.
        List<String> mCenterCuDatas = new ArrayList<String>();
        switch (type) {
            case 2:
                // Only these four games offer both order types; modifyOrder 1 locks the picker to
                // the current one.
                if (GameID == 100 || GameID == 156||GameID==107||GameID==124) {
                    if(modifyOrder == 1){
                        if(typeOrder == 1){
                            mCenterCuDatas = Arrays.asList("代练");
                        }else{
                            mCenterCuDatas = Arrays.asList("陪练");
                        }
                    }else{
                        mCenterCuDatas = Arrays.asList("代练", "陪练");
                    }
                } else {
                    mCenterCuDatas = Arrays.asList("代练");
                }
                break;
            case 3:
                mCenterCuDatas = getOrderDaiList(GameID);
                break;
            case 4:
                // "标类" builds its choices from six preference switches and is empty when none is
                // "1". Other categories always start with "普通订单"; "5V5排位赛" with the full-win
                // switch off gives ["普通订单", "限时订单"].
                if (dailianValue.equals("标类")) {
                    String openBig = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenBig, "0");
                    String openSmall = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenSmall, "0");
                    String openMF = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenMF, "0");
                    String openProvince = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenProvince, "0");
                    String openCity = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenCity, "0");
                    String openWz = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenWz, "0");
                    if (openBig.equals("1")) {
                        mCenterCuDatas.add("大国标");
                    }
                    if (openSmall.equals("1")) {
                        mCenterCuDatas.add("小国标");
                    }
                    if (openProvince.equals("1")) {
                        mCenterCuDatas.add("省标");
                    }
                    if (openCity.equals("1")) {
                        mCenterCuDatas.add("市标");
                    }
                    if (openMF.equals("1")) {
                        mCenterCuDatas.add("魔方");
                    }
                    if (openWz.equals("1")) {
                        mCenterCuDatas.add("万战订单");
                    }
                } else {
                    mCenterCuDatas.add("普通订单");
                    if (dailianValue.contains("排位赛")) {
                        mCenterCuDatas.add("限时订单");
                    }
                    if (SPHelper.getFixedString(MyApplication.getContext(), CommonCode.QS_SWITCH, "0").equals("1")) {
                        mCenterCuDatas.add("全胜订单");
                    }
                    if (dailianValue.equals("巅峰赛")) {
                        mCenterCuDatas.add("巅峰包时");
                    }
                }
                break;
            // Steps of 100 from "+100" to "+10000", 100 entries; the "荣耀战力" title adds the chosen
            // step to the current power.
            case 15:
                mCenterCuDatas = new ArrayList<>();
                for (int i = 100; i <= 10000; i++) {
                    if (i % 100 == 0)
                        mCenterCuDatas.add("+" + i);
                }
                break;
            // Branches are checked in order, so games 138, 239, 314 and new-style 100 get five
            // match counts before the game-100 second-order-type check is reached.
            case 17:
                if (GameID == 138||GameID == 239||GameID == 314||(GameID==100&&isNewLol)) {
                    mCenterCuDatas = Arrays.asList("1场", "2场", "3场", "4场", "5场");
                } else if (GameID == 100&&typeOrder==2) {
                    mCenterCuDatas = Arrays.asList("1场", "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场");
                } else if (GameID == 430) {
                    mCenterCuDatas = Arrays.asList("1场", "2场", "3场");
                } else if (GameID == 107&&orderType.equals("全胜订单")) {
                    mCenterCuDatas = Arrays.asList("5场", "6场", "7场", "8场", "9场", "10场");
                } else {
                    mCenterCuDatas = Arrays.asList("1场", "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场");
                }
                break;
            case 20:
                if (GameID == 100 || GameID == 156) {
                    mCenterCuDatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
                } else if(GameID == 314){
                    mCenterCuDatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "超凡", "神话", "无畏战魂");
                }  else {
                    mCenterCuDatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师");
                }
                break;
            case 22:
                mCenterCuDatas = Arrays.asList("急救", "烹饪", "锻造", "珠宝", "采矿", "钓鱼", "采药/剥皮", "裁缝/附魔/工程/制皮/炼金", "铭文", "盗贼开锁");
                break;
            // Choices follow typeDailian, with taskType narrowing the first case; other indices
            // give an empty list.
            case 23:
                if (typeDailian == 1) {
                    if (taskType == 0) {
                        mCenterCuDatas = Arrays.asList("1-300点", "300-375点", "1-375点");
                    } else {
                        mCenterCuDatas = Collections.singletonList("1-375点");
                    }
                } else if (typeDailian == 2) {
                    mCenterCuDatas = Arrays.asList("联盟荣耀堡/部落萨尔玛声望崇敬", "塞纳里奥远征军声望崇敬", "平民窟声望崇敬", "沙塔尔声望崇敬", "时光之穴声望崇敬");
                } else if (typeDailian == 3) {
                    mCenterCuDatas = Arrays.asList("卡拉赞开门", "破碎大厅开门钥匙", "暗影迷宫开门钥匙", "禁魔监狱开门钥匙");
                } else {
                    mCenterCuDatas = new ArrayList<>();
                }
                break;
            case 24:
                if (GameID == 124){
                    if(typeOrder==2){
                        mCenterCuDatas = Arrays.asList("第一人称双排", "第一人称四排", "第三人称双排", "第三人称四排");
                    }else {
                        mCenterCuDatas = Arrays.asList("第一人称单排", "第一人称双排", "第一人称四排", "第三人称单排", "第三人称双排", "第三人称四排");
                    }
                } else if(GameID==133){
                    mCenterCuDatas = Arrays.asList("自由排位", "职业排位");
                }
                else  {
                    mCenterCuDatas = Arrays.asList("单双排", "灵活组排");
                }
                break;
            case 25:
            case 26:
                mCenterCuDatas = Arrays.asList("0场", "1场");
                break;
            case 27:
                if (GameID == 239) {
                    // For game 239 the modes come from jccGameModes, which starts with two modes
                    // and is replaced by the server's game modes once they arrive.
                    mCenterCuDatas = jccGameModes;
                } else {
                    if (typeDailian == 3) {
                        mCenterCuDatas = Arrays.asList("不限模式", "禁止排位", "仅限匹配", "仅限云顶");
                    } else {
                        mCenterCuDatas = Arrays.asList("不限模式", "仅限匹配");
                    }
                }
                break;
            case 28:
                if (GameID == 314) {
                    mCenterCuDatas = Arrays.asList("已有通行证", "没有通行证");
                } else {
                    mCenterCuDatas = Arrays.asList("已有通行证", "已有点券");
                }
                break;
            // Steps of 100 from "+300" to "+5000", 48 entries.
            case 30:
                mCenterCuDatas = new ArrayList<>();
                for (int i = 300; i <= 5000; i++) {
                    if (i % 100 == 0)
                        mCenterCuDatas.add("+" + i);
                }
                break;
            case 32:
                mCenterCuDatas = Arrays.asList("周胜20", "日常+活跃100");
                break;
            case 33:
                mCenterCuDatas = Arrays.asList("1次叛忍", "2次叛忍", "3次叛忍");
                break;
            case 34:
                mCenterCuDatas = Arrays.asList("要塞50分", "天地拿称号");
                break;
            // Games 107, 124, 156, 100 (with the switch) and 314 are matched before the order type
            // is checked, so their lists serve both order types. The custom choice is added when
            // isNeedPeiCusGame holds or when nothing else matched, and at most once; game 124 in
            // the second order type on page 103 gives ["段位", "时长", "自定义发布"].
            case 35:
                List<String> datalsit = new ArrayList<>();
                String nsplSwitch = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.NSPL_SWITCH,"0");
                if(GameID == 107){
                    if(nsplSwitch.equals("1")){
                        // The "女神陪练" choice depends on the fixed NSPL_SWITCH preference, which is
                        // read on every call.
                        datalsit = new ArrayList<>(Arrays.asList("段位", "场次", "女神陪练"));
                    }else{
                        datalsit = new ArrayList<>(Arrays.asList("段位", "场次"));
                    }
                }else if(GameID == 124){
                    datalsit = new ArrayList<>(Arrays.asList("段位", "时长"));
                }else if(GameID == 156){
                    datalsit = new ArrayList<>(Arrays.asList("段位", "场次","时长"));
                }else if(GameID == 100 && nsplSwitch.equals("1")){
                    datalsit = new ArrayList<>(Arrays.asList("场次", "定位赛", "女神陪练"));
                }else if(GameID == 314){
                    datalsit = new ArrayList<>(Arrays.asList("排位赛","定位赛"));
                }else if(typeOrder == 2){
                    if(Util.getInstance().isPeiTypeGame(""+GameID)){
                        datalsit = new ArrayList<>(Arrays.asList("场次","定位赛"));
                    }
                }else{
                    if(Util.getInstance().isOptGame(""+GameID)){
                        datalsit = new ArrayList<>(Arrays.asList("场次","定位赛"));
                    }
                }

                if(isNeedPeiCusGame()){
                   datalsit.add("自定义发布");
                }
                if(datalsit.size()==0){
                    datalsit.add("自定义发布");
                }
                mCenterCuDatas = datalsit;
                break;
            case 36:
                mCenterCuDatas = Arrays.asList("2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时", "9小时", "10小时");
                break;
            case 37:
                mCenterCuDatas = Arrays.asList("1月1日", "2月2日");
                break;
            // "标类" offers "随机分路" only outside "魔方", and "巅峰赛" offers "不限"; other categories list
            // only the five lanes.
            case 39:
            case 63:
                if (dailianValue.equals("标类") && !orderType.equals("魔方")) {
                    mCenterCuDatas = Arrays.asList("随机分路", "对抗路", "游走", "中路", "发育路", "打野");
                } else if (dailianValue.equals("巅峰赛")) {
                    mCenterCuDatas = Arrays.asList("不限", "对抗路", "游走", "中路", "发育路", "打野");
                } else {
                    mCenterCuDatas = Arrays.asList("对抗路", "游走", "中路", "发育路", "打野");
                }
                break;
            case 51:
                if (GameID == 274) {
                    mCenterCuDatas = Arrays.asList("2格", "4格", "6格");
                } else {
                    mCenterCuDatas = Arrays.asList("2格", "4格", "6格", "9格");
                }
                break;
            case 52:
                mCenterCuDatas = Arrays.asList("求生","监管", "五排");
                break;
            default:
                break;
        }

        return mCenterCuDatas;
    }

    /**
     * Category list for a game; the parameter hides the field of the same name. "自定义发布" is
     * appended last except on page 101, so a game with no case gets only that entry, or an empty
     * list on page 101. Branches compare typeDailian with indices into this list, so inserting an
     * entry shifts them.
     */
    public List<String> getOrderDaiList(int GameID) {
        List<String> list = new ArrayList<>();
        switch (GameID){
            case 100:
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
                // "标类" appears only when one of five preference switches is "1", and "10V10排位赛"
                // only under its own switch, so the indices after "5V5排位赛" move with that switch.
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
        if(PAGE_VERSION != 101){
            list.add("自定义发布");
        }

        return list;
    }

    public void GetZoneSerlist(int pageId) {
        taskHttpManager.getCashList();
    }

    /**
     *
     * @param list 区服原始数据
     */
    public void reusltServerList(List<GameZoneServerListBean> list){
        // Stores the zone list and sets the header art for the page mode. The hot game list is
        // rebuilt when absent or when refrshHot is set. handlerGameZoneAndGradeDatas runs before
        // any branch refreshes rows, so areaZoneList and the tier lists are current when the
        // activity rebuilds them.
        gameZoneServerList=list;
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

        if(activity.hotGameList==null||refrshHot){
            activity.initHotGameList(gameZoneServerList,typeOrder);
            activity.changeTabForView(typeOrder);

        }

        handlerGameZoneAndGradeDatas();

        // Type 11 restores the copied order's zone and refreshes at once. A copied order with a
        // real level type and dispTaskTitleDatas set asks for a repeat title first. Every other
        // case refreshes directly.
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

    /**
     * Requires activity.list to hold at least one row after the refresh.
     */
    public void step2(){
        activity.refreshData();
        clickBean=activity.list.get(0);
        activity.retrievalAllRv();
    }

    /**
     * Same steps as step2 but with the activity's repeat-title refresh; activity.list must hold a
     * row afterwards.
     */
    public void RepeatTitleNext(){
        activity.repeatTitleRefreshData();
        clickBean=activity.list.get(0);
        activity.retrievalAllRv();
    }

    /**
     * Games that Util does not mark as optional get only their zones; the others also load tiers.
     * Game 107's current picker groups are built before target filtering, its target groups after
     * "0星"/"0钻" levels are removed, and the top current tier is collapsed last. Any exception is
     * logged, and the remaining steps are skipped.
     */
    public void handlerGameZoneAndGradeDatas() {
        try {
            if (!Util.getInstance().isOptGame(GameID+"")) {
                processDefaultGameZoneServerList();
            } else {
                //处理区服数据
                processGameZoneServerList();
                // Game 190 also requests its activity data once its zones are set.
                if(GameID==190){
                    taskHttpManager.SelectYuanShenActivity();
                }

                //处理段位分级数据
                processGameTierList();

                if(GameID==107){
                    popCurrentSgeList = getPopSegList(1);
                }
                filterTargetDuanTierList();
                if(!targetDuanTierList.isEmpty()){
                    if(GameID==107){
                        popTargetSegList = getPopSegList(2);
                    }

                }
                /*当前*/
                filterCurrentDuanTierList();
                starModel = null;
                endModel = null;
            }
        }catch (Exception e){
            LogUtil.e("获取段位区服数据错误"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Uses the first entry whose id equals GameID. For games 394 and 239, a comma-separated mode
     * string becomes the mode list, so "A,B" gives ["A", "B"] and "A" gives ["A"].
     * defaultAreaModels is reset before default servers are moved, so that the first one found can
     * set the zone.
     */
    private void processGameZoneServerList() {
        for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
            if (GameID == gameZoneServerListBean.getGameID()) {
                GameName = gameZoneServerListBean.getGameName();
                areaZoneList = gameZoneServerListBean.getZoneList();

                if(!TextUtils.isEmpty(gameZoneServerListBean.getGameMode())){
                    if (GameID == 394){
                        if(gameZoneServerListBean.getGameMode().contains(",")){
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

    /**
     * Moves the first "默认服" server to the front in place, so [A, 默认服, B] becomes [默认服, A, B] and
     * get(0) yields the default server's code. For game 107 each such zone is recorded, and the
     * first one found also sets areaValue and zoneServerID. The server list must allow add and
     * remove.
     */
    private void moveDefaultServerToFirst(GameZoneServerListBean.ZoneListBean zoneListBean) {
        for (int j = 0; j < zoneListBean.getServerList().size(); j++) {
            GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean = zoneListBean.getServerList().get(j);
            if (serverListBean.getServerName().equals("默认服")) {
                if(sNewArea()){
                    if(defaultAreaModels.isEmpty()){
                        areaValue=zoneListBean.getZoneName();
                        zoneServerID=serverListBean.getCode();
                    }
                    defaultAreaModels.add(new DefaultAreaModel(zoneListBean.getZoneName(),serverListBean.getCode()));
                }

                zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(j));
                break;
            }
        }
    }

    /**
     * Parses the stored tier JSON twice and picks each list through getTierList. getTierList
     * depends on dailianValue, so the category must be set first. Parse errors propagate to the
     * caller's catch. Named tiers are matched exactly, and a later tier with the same name
     * replaces an earlier one.
     */
    public void processGameTierList() throws Exception {

        String gameTierJson = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        list1 = GsonTools.fromJsonArray(gameTierJson, GameTierBean.class);
        list2 = GsonTools.fromJsonArray(gameTierJson, GameTierBean.class);
        if (GameID == 190) {
            //去掉段位名称中的空格
            cleanTierNames(list1);
            cleanTierNames(list2);
        }
        currentDuanTierList = getTierList(list1);
        targetDuanTierList = getTierList(list2);
        // Reads every list1 entry with id 4241, so the last such entry wins.
        if(GameID == 424){
            for (GameTierBean gameTierBean : list1) {
                if(gameTierBean.getGameID()==4241){
                    taskModes_jxts_424 = gameTierBean.getTierList();
                }
            }
        }

        if (GameID==394 || GameID==470 || GameID==424){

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


        // Renames only the first match in each list, so that options2Items and getPopSegList,
        // which look for "王者", find it.
        if (GameID == 107) {
            //将“最强王者”改名为“王者”
            renameTier("最强王者", "王者", currentDuanTierList);
            renameTier("最强王者", "王者", targetDuanTierList);
        }
    }

    /**
     * Level names of the first current tier with that name and at least one level; an empty list
     * otherwise.
     */
    public List<String> get442TaskTypeList(String tier) {
        if(!currentDuanTierList.isEmpty()){
            for (GameTierBean.TierListBean tierListBean : currentDuanTierList) {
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
     * Collects every current tier name in list order; returns an empty list when there are no
     * tiers.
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

    /**
     * Strips spaces only in the first entry whose id equals GameID.
     */
    private void cleanTierNames(List<GameTierBean> tierBeans) {
        for (GameTierBean tierBean : tierBeans) {
            if (GameID == tierBean.getGameID()) {
                for (GameTierBean.TierListBean tierListBean : tierBean.getTierList()) {
                    tierListBean.setTierName(tierListBean.getTierName().replace(" ", ""));
                }
                break;
            }
        }
    }

    /**
     * Returns the tier list of the first entry, in list order, that matches a rule; each rule
     * joins its conditions with && and the rules with ||. Game 156 picks 1560 or 1561 by category.
     * Game 394 uses 394, except for "烽火/战场", which takes 3940 or 3941, whichever comes first. Game
     * 442 picks by category, and for "段位模式" also by gradeTypeValue_442, where "机甲排位" gives 4424.
     * The generic rule excludes 156 and 442, so those get an empty list when no rule fits.
     */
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

            if (GameID == tierBean.getGameID() && tierBean.getGameID() != 156 && tierBean.getGameID() != 442) {
                return tierBean.getTierList();
            }
        }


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

    // 去掉目标段位中的 "0星" 和 "0钻" 等级
    private void filterTargetDuanTierList() {
        for (GameTierBean.TierListBean bean : targetDuanTierList) {
            // Uses the iterator's remove, because removing through the list inside a for-each
            // would throw ConcurrentModificationException; the level lists must therefore support
            // removal.
            for (Iterator<GameTierBean.TierListBean.LevelListBean> iterator = bean.getLevelList().iterator(); iterator.hasNext(); ) {

                GameTierBean.TierListBean.LevelListBean deleteBean = iterator.next();

                if (deleteBean.getLevelName().equals("0星") || deleteBean.getLevelName().equals("0钻")) {
                    iterator.remove();
                }
            }
        }
    }

    // 最高段位只保留一个与段位同名的等级
    private void filterCurrentDuanTierList() {
        // The top tier is "无畏战魂" for 314, "传说" for 156 and "传奇" otherwise. Only the first tier
        // with that name has its levels replaced by one level of the same name, so a 314 tier
        // "无畏战魂" with several levels ends with ["无畏战魂"].
        if (!currentDuanTierList.isEmpty()) {
            for (GameTierBean.TierListBean bean : currentDuanTierList) {
                String tierStr = GameID == 314 ? "无畏战魂" : (GameID == 156 ? "传说":"传奇");
                if (bean.getTierName().equals(tierStr)) {
                    List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList();
                    GameTierBean.TierListBean.LevelListBean bean2 = new GameTierBean.TierListBean.LevelListBean();
                    bean2.setLevelName(tierStr);
                    levelList.add(bean2);
                    bean.setLevelList(levelList);
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds currentDuanTierList from the id-100 entry of list1. For typeDailian 1 each tier
     * gets one level "1", or "" for "大师", so [黄金, 大师] becomes 黄金:"1" and 大师:"". Otherwise the raw
     * tier list is used. Does nothing when list1 is null or empty.
     */
    public void getCurrentDuanTierListList() {
        if (list1 == null || list1.isEmpty()) {
            return;
        }
        for (GameTierBean bean : list1) {
            if (bean.getGameID() == 100) {
                if (typeDailian == 1) {
                    List<GameTierBean.TierListBean> newTierList = new ArrayList<>();
                    for (GameTierBean.TierListBean bean1 : bean.getTierList()) {
                        GameTierBean.TierListBean bean2 = new GameTierBean.TierListBean();
                        List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
                        GameTierBean.TierListBean.LevelListBean levelbean = new GameTierBean.TierListBean.LevelListBean();
                        String level = bean1.getTierName().equals("大师") ? "" : "1";
                        levelbean.setLevelName(level);
                        levelList.add(levelbean);
                        bean2.setLevelList(levelList);
                        bean2.setTierName(bean1.getTierName());
                        newTierList.add(bean2);
                    }
                    currentDuanTierList = newTierList;
                } else {
                    currentDuanTierList = bean.getTierList();
                }
            }
        }
    }

    /**
     * Builds one sub-list per tier: "4" down to "1", or empty for "新号", "大师", "宗师" and "王者".
     * ["黄金", "大师"] gives [["4","3","2","1"], []].
     */
    public List<List<String>> options2Items(List<String> popItems) {

        List<List<String>> mcurrentDuanItems = new ArrayList<>();
        for (String item : popItems) {
            ArrayList<String> classA1 = new ArrayList<>();
            if (!(item.equals("新号") || item.equals("大师") || item.equals("宗师") || item.equals("王者"))) {
                for (int i = 4; i > 0; i--) {
                    classA1.add("" + i + "");
                }
            }
            mcurrentDuanItems.add(classA1);
        }
        return mcurrentDuanItems;
    }

    /**
     * Seven groups in the fixed order of all_logo. A tier goes into every group whose key its name
     * contains, and a tier that contains no key is left out. states 1 reads the current tiers; any
     * other value reads the target tiers.
     */
    private List<List<AreaRightEntity>> getPopSegList(int states) {
        String[] all_logo = {"青铜","白银","黄金","铂金","钻石","星耀","王者"};

        List keys = Arrays.asList(all_logo);

        List<List<AreaRightEntity>> options2Items = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            List<AreaRightEntity> options3items_01 = new ArrayList<>();
            for (GameTierBean.TierListBean beans : states == 1 ? currentDuanTierList : targetDuanTierList) {
                String duanName = beans.getTierName();
                if (duanName.contains((String) keys.get(i))) {
                    List<AreaEntity> options3items_01_01 = new ArrayList<>();
                    for (GameTierBean.TierListBean.LevelListBean levelListBean : beans.getLevelList()) {
                        options3items_01_01.add(new AreaEntity("", "", levelListBean.getLevelName()));
                    }
                    options3items_01.add(new AreaRightEntity(beans.getTierName(), GameID + "", options3items_01_01));
                }
            }
            options2Items.add(options3items_01);
        }
        return options2Items;
    }

    /**
     * describe: 大师，宗师，王者不能参加晋级赛
     **/
    private boolean setpromotionLimit(String duanName) {
        // Shows a toast and returns false for a name containing "大师", "宗师" or "王者".
        if (duanName.contains("大师") || duanName.contains("宗师") || duanName.contains("王者")) {
            ToastUtils.showShort(duanName + "没有晋级赛");
            return false;
        }
        return true;
    }

    /**
     * describe:段位值的特殊处理
     **/
    public boolean setDuanValue(int states, String mDuanName, MachGradeModel model) {
        // Writes the chosen tier into clickBean: value is what is stored and sugtitle is what
        // titles use. states 1 means the current tier; anything else means the target. It returns
        // false only when game 100 promotion (typeDailian 1) picks a "大师" current tier. A "/" is
        // first turned into a space, so "黄金/1" for game 138 stores "黄金 1" and shows "黄金1".
        String mDuanNameShow = mDuanName;
        if (states == 1) {
            if (mDuanNameShow.contains("/")) {
                mDuanNameShow = mDuanNameShow.replace("/", " ");
            }
            String value = mDuanNameShow;
            // Collapsing names store the same text in both fields; for game 124, "王牌 3星" gives
            // "王牌".
            if (GameID == 124 && (mDuanNameShow.contains("王牌") || mDuanNameShow.contains("战神"))) {
                mDuanNameShow = "王牌";
                value = "王牌";
            } else if (GameID == 394 && mDuanNameShow.contains("三角洲巅峰")) {
                mDuanNameShow = "三角洲巅峰";
                value = "三角洲巅峰";
            } else if (GameID == 442 && mDuanNameShow.contains("巅峰战神")) {
                mDuanNameShow = "巅峰战神";
                value = "巅峰战神";
            }else if (GameID == 442 && mDuanNameShow.contains("战神") && !mDuanNameShow.contains("巅峰")) {
                mDuanNameShow = "战神";
                value = "战神";
            } else if (GameID == 394 && mDuanNameShow.contains("统帅")) {
                mDuanNameShow = "统帅";
                value = "统帅";
            } else if (GameID == 274 && mDuanNameShow.contains("暗区传说50星")) {
                mDuanNameShow = "暗区传说50星";
                value = "暗区传说50星";
            }
            else if ((GameID == 442 && model.getGradeCheckModel().getSupCheckValue().equals("战神"))) {
                // Reaching this test for game 442 requires model and its check model to be
                // non-null; game 133 reads them below as well.
                mDuanNameShow = "战神";
                value = "战神";
            } else {
                if (GameID == 100 && mDuanNameShow.contains("大师")) {
                    if (typeDailian == 1) {
                        if (!setpromotionLimit(mDuanNameShow))
                            return false;
                    }
                    value = mDuanNameShow = "大师";
                } else if (GameID == 138) {
                    if(typeDailian == 0) {
                        if (mDuanNameShow.contains("大师")) {
                            value = mDuanNameShow = "大师";
                        }
                    }
                } else if (GameID == 239) {
                    if(typeDailian==0){
                        if (mDuanNameShow.contains("大师")) {
                            value = mDuanNameShow = "大师";
                        }
                    }
                }else if (GameID == 121) {
                    if (mDuanNameShow.contains("车神")) {
                        value = mDuanNameShow = "车神";
                    }
                } else if (GameID == 133) {
                    mDuanNameShow = model.getGradeCheckModel().getSecChildCheckValue();
                    value = mDuanNameShow;
                } else if (GameID == 101) {
                    //去掉"等级"二字
                    if (mDuanNameShow.contains("等级")) {
                        mDuanNameShow = mDuanNameShow.replace("等级", "");
                    }
                    value = mDuanNameShow;
                } else if (GameID == 110) {
                    if (mDuanNameShow.contains("超影")) {
                        value = mDuanNameShow = "超影";
                    }
                }else if (GameID == 314) {
                    //无畏战魂
                    if (mDuanNameShow.contains("无畏战魂")) {
                        value = mDuanNameShow = "无畏战魂";
                    }
                }else if (GameID == 156) {
                    // For game 156 promotion, "钻石 1" keeps "钻石 1" as the value and shows "钻石1".
                    if(typeDailian==1) {
                        if (mDuanNameShow.contains("传说")) {
                            value = mDuanNameShow = "传说";
                        }
                        if (mDuanNameShow.contains(" ")) {
                            value = mDuanNameShow;
                            mDuanNameShow = mDuanNameShow.replace(" ", "");
                        }
                    }
                }
            }
            //去除空格
            if (mDuanNameShow.contains(" ")) {
                // Only the shown text loses its spaces; value keeps them.
                if (!noEmptySpaceGames.contains(GameID))  //些游戏携带空格
                    mDuanNameShow = mDuanNameShow.replace(" ", "");
            }

            clickBean.setValue(value);
            clickBean.setSugtitle(mDuanNameShow);

        } else {
            // Target tiers of game 133 other than "传奇" use the check model's second child value.
            if (GameID == 133 && !mDuanNameShow.contains("传奇")) {
                mDuanNameShow = model.getGradeCheckModel().getSecChildCheckValue();
            }
            if (mDuanNameShow.contains("/")) {
                mDuanNameShow = mDuanNameShow.replace("/", " ");
            }

            // For game 101 this removes "等级"; for other games the empty search string leaves the
            // text unchanged.
            mDuanNameShow = mDuanNameShow.replace(GameID == 101 ? "等级" : "", "");
            String value = mDuanNameShow;

            LogUtil.e("TargetTitle=" + mDuanNameShow);

            if (mDuanNameShow.contains(" ")) {
                //去除空格
                if (!noEmptySpaceGames.contains(GameID))  //些游戏携带空格
                    mDuanNameShow = mDuanNameShow.replace(" ", "");
                // Game 156 is in noEmptySpaceGames, but promotion still strips spaces from the
                // shown text.
                if (this.GameID == 156 && typeDailian == 1) {
                    mDuanNameShow = mDuanNameShow.replace(" ", "");
                }
            }
            LogUtil.e("TargetTitle=" + mDuanNameShow);

            clickBean.setSugtitle(mDuanNameShow);

            clickBean.setValue(value);
        }
        return true;
    }

    /**
     * describe: 拿到点击的游戏名和gameId
     **/
    public boolean getGame(ItemEntity entity, int position) {
        // Item type 1 reads from the history list, type 2 from the popular list, and any other
        // type from the entity itself; a non-numeric id throws NumberFormatException. The new game
        // is stored for the current order type, and the method always returns true.
        String gameName;
        int gameID;
        if (entity.getmItemType() == 1) {//历史游戏
            gameName = entity.getmHisList().get(position).getName();
            gameID = Integer.parseInt(entity.getmHisList().get(position).getGameID());
        } else if (entity.getmItemType() == 2) {//热门游戏
            gameName = entity.getmPopularList().get(position).getName();
            gameID = Integer.parseInt(entity.getmPopularList().get(position).getGameID());
        } else {
            gameName = entity.getValue();
            gameID = Integer.parseInt(entity.getmGameID());
        }
        GameName = gameName;
        GameID = gameID;
        saveCurtGame(GameID, GameName);
        return true;
    }

    /**
     * The keys differ by order type and are the same keys getIntentDatas reads, so each order type
     * remembers its own last game.
     */
    public void saveCurtGame(int GameID, String GameName) {
        LogUtil.e("缓存-saveCurtGame" + "-typeOrder="+typeOrder+"\tGameID=" + GameID + "\tGameName=" + GameName);
        SPHelper.putDefaultInt(MyApplication.getContext(), typeOrder == 1 ? "task_chek_gameid" : "task_chek_gameid_for_pei", GameID);
        SPHelper.putDefaultString(MyApplication.getContext(), typeOrder == 1 ? "task_chek_gamename" :   "task_chek_gamename_for_pei", GameName);
    }

    //重新计算建议价
    public void getRpriceParamens() {
        // Works in two passes. The first walks activity.list and copies row values into locals,
        // later rows overwriting earlier ones. The second picks a title template by order type,
        // game and category. The composed title plus editTitle is then sent for a suggested price,
        // or page 101 shows its multi-price view; nothing is sent when zoneServerID is empty.
        fixedTitle = "";
        repriceTitle = "";//修改建议价标题
        // A raw List because it may hold a row's content list or its list value. Entries of the
        // form "name✿✿count✿✿checked" are split further below.
        List rankList = new ArrayList<>();//代练任务列表
        List<String> rankList2 = new ArrayList<>();
        int centerIndex = 0;//陪练类型下标
        boolean checkEnd = false;

        String value2 = "", value3 = "", value11 = "", value9 = "", value10 = "", value4 = "", value24 = "";
        String title1 = "", title2 = "", modeType = "", value6 = "", value12 = "", value14 = "", value8 = "", editHint = "";

        for (ItemTypeEntity entity : activity.list) {
            // Combined tier rows prefer the shown titles over the stored values. Spaces are then
            // dropped for games outside noEmptySpaceGames, and always for game 156 promotion.
            if (entity.getItemType() == 44) {
                if (!TextUtils.isEmpty(entity.getSugtitle1())) {
                    title1 = entity.getSugtitle1();
                } else {
                    title1 = entity.getValue1();
                }
                if (!TextUtils.isEmpty(entity.getSugtitle2())) {
                    title2 = entity.getSugtitle2();
                } else {
                    title2 = entity.getValue2();
                }
                if (!noEmptySpaceGames.contains(GameID))
                    title1 = title1.replace(" ", "");
                if (!noEmptySpaceGames.contains(GameID))
                title2 = title2.replace(" ", "");
                if (GameID == 156 && typeDailian == 1)
                    title1 = title1.replace(" ", "");
                if (GameID == 156 && typeDailian == 1)
                    title2 = title2.replace(" ", "");
            } else {
                // Single rows check for null rather than empty, so an empty shown title still
                // replaces the stored value.
                if (entity.getItemType() == 6) {
                    if (entity.getSugtitle() == null) title1 = entity.getValue();
                    else title1 = entity.getSugtitle();
                    if (GameID != 107 && GameID != 156&&GameID!=190)
                        title1 = title1.replace(" ", "");
                }
                if (entity.getItemType() == 7) {
                    if (entity.getSugtitle() == null) title2 = entity.getValue();
                    else title2 = entity.getSugtitle();
                    if (GameID != 107 && GameID != 156&&GameID!=190)
                        title2 = title2.replace(" ", "");
                    if (GameID == 156 && typeDailian == 1)
                        title2 = title2.replace(" ", "");
                }

            }


            // The inscription level is read from row types 8, 4040, 38 or 3838. Game 107 titles
            // outside "标类" later add " 铭文<level>级".
            if (typeOrder == 1) {//代练
                if (entity.getItemType() == 8 || entity.getItemType() == 4040)
                    editHint = entity.getValue();
                if (entity.getItemType() == 38)
                    editHint = entity.getValue1();
                if (entity.getItemType() == 3838) {
                    if (!TextUtils.isEmpty(entity.getValue1()))
                        editHint = entity.getValue1();
                }
                if (GameID == 274) {
                    if (entity.getItemType() == 45) {
                        value2 = entity.getValue1();
                        value3 = entity.getValue2();
                    } else if (entity.getItemType() == 77) {
                        value2 = entity.getValue();
                    } else if (entity.getItemType() == 51) {
                        value3 = entity.getValue();
                    } else if (entity.getItemType() == 54) {
                        checkDb = entity.isCheckEnd();//是否打手包
                    } else if (entity.getItemType() == 12) {
                        value2 = entity.getValue();//游戏等级
                    }
                } else if (GameID == 394) {
                    if (entity.getItemType() == 53 || entity.getItemType() == 77
                            || entity.getItemType() == 4501 || entity.getItemType() == 4502
                            || entity.getItemType() == 44) {
                        value2 = entity.getValue();//数量
                    }
                    if (entity.getItemType() == 12 || entity.getItemType() == 60
                            || entity.getItemType() == 61 ) {
                        value8 = entity.getValue();//当前积分
                    }
                    // Game 394 multi-field rows: the list-type rows fill rankList, and amount rows
                    // are read only in the mode that shows them.
                    if (entity.getItemType() == 666) {
                        if (entity.getTopTitle().equals("物品类型") || entity.getTopTitle().equals("道具") || entity.getTopTitle().equals("打包类型")) {
                            rankList = entity.getContentList();
                        }else if(entity.getTopTitle().equals("哈夫币数量") && modelValue_394.equals("哈夫币")){
                            value2 = entity.getValue();
                        }else if(entity.getTopTitle().equals("纯哈夫币数量") && modelValue_394.equals("哈夫币") && dailianValue.equals("撞车")){
                            value2 = entity.getValue();
                        }else if(entity.getTopTitle().equals("保险格数") && modelValue_394.equals("哈夫币")){
                            value3 = entity.getValue();
                        }
                    }
                    if (entity.getItemType() == 51) {
                        value3 = entity.getValue();//保险格数量
                    }
                } else if (GameID == 470) {
                    // Game 470 uses the task row's content list, except in "材料", where the row's
                    // selected values are used, as for the extra-task and pet rows.
                    if (entity.getTopTitle().equals("代练任务") && !dailianValue.equals("材料")) {
                        rankList = entity.getContentList();
                    }
                    if (entity.getTopTitle().equals("附加任务") || entity.getTopTitle().equals("宠物名称") || (entity.getTopTitle().equals("代练任务") && dailianValue.equals("材料"))) {
                        rankList = entity.getListValue();
                    }
                    if (entity.getTopTitle().equals("代练模式")) {//模式类型
                        modeType = entity.getValue();
                    }
                    if (entity.getHeadStr().equals("代练任务")) {
                        value2 = entity.getValue();
                    }
                    if (entity.getItemType() == 54) {
                        checkEnd = entity.isCheckEnd();
                    }
                } else if (GameID == 424) {
                    if (entity.getTopTitle().equals("代练任务") && dailianValue.equals("日常委托") ) {
                        rankList = entity.getListValue();
                    }
                    if (entity.getTopTitle().equals("代练任务") && dailianValue.equals("稷下探索") ) {
                        rankList = entity.getContentList();
                    }

                    if (entity.getTopTitle().equals("可购买体力次数")) {
                        value2 = entity.getValue();
                    }
                    if (entity.getHeadStr().equals("等级任务") || entity.getHeadStr().equals("委托天数") ){
                        value3 = entity.getValue();
                    }
                    if (entity.getHeadStr().equals("是否解锁传送点")) {
                        checkDb = entity.isCheckEnd();
                    }
                } else if (GameID == 126) {
                    if (dailianValue.equals("排位赛")) {
                        if (entity.getItemType() == 52) {//模式类型
                            dlModel = entity.getValue();
                        }
                    } else if (dailianValue.equals("认知分")) {
                        if (entity.getItemType() == 16) {
                            value9 = entity.getValue();
                        }
                        if (entity.getItemType() == 45) {
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                    } else if (dailianValue.equals("推理积分")) {//Type=37
                        if (entity.getItemType() == 37) {
                            value2 = entity.getValue();
                        }
                    }
                } else if (GameID == 442) {
                    if (entity.getItemType() == 45) {
                        value2 = entity.getValue1();
                        value3 = entity.getValue2();
                    }
                } else if (GameID == 156) {
                    if (entity.getItemType() == 20)//原等级
                        value2 = entity.getValue();
                    if (entity.getItemType() == 12)
                        value12 = entity.getValue();
                    if (entity.getItemType() == 21)
                        value12 = entity.getValue();
                    if (entity.getItemType() == 17)//目标
                        value3 = entity.getValue();
                    if (entity.getItemType() == 45) {
                        value2 = entity.getValue1();
                        value3 = entity.getValue2();
                    }
                } else if (GameID == 121) {
                    if (entity.getItemType() == 12)
                        value2 = entity.getValue();
                } else if (GameID == 133) {
                    if (entity.getItemType() == 12)
                        value2 = entity.getValue();
                } else if (GameID == 124) {

                    if (entity.getItemType() == 12)
                        value2 = entity.getValue();
                    if (entity.getItemType() == 24)
                        value24 = entity.getValue();
                } else if (GameID == 101) {

                    if (entity.getItemType() == 22)//原等级
                        value2 = entity.getValue();
                    if (entity.getItemType() == 23)//目标等级
                        value3 = entity.getValue();
                } else if (GameID == 239) {
                    if (entity.getItemType() == 27)
                        modeType = entity.getValue();
                    if (dailianValue.equals("标准排位") || dailianValue.equals("双人排位")) {
                        if (entity.getItemType() == 21)
                            value12 = entity.getValue();

                    } else if (dailianValue.equals("定位赛")) {
                        if (entity.getItemType() == 17)//目标值
                            value3 = entity.getValue();
                    } else if (dailianValue.equals("宝典")) {
                        if (entity.getItemType() == 45) {//原始宝典等级-目标宝典等级
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 28)
                            value6 = entity.getValue();
                    }
                } else if (GameID == 110) {
                    if (typeDailian==1) {
                        if (entity.getItemType() == 32)
                            rankList = entity.getListValue();
                        if (entity.getItemType() == 33)
                            value2 = entity.getValue();
                        if (entity.getItemType() == 34)
                            rankList2 = entity.getListValue();
                    }else{
                        if (entity.getItemType() == 12)
                            value2 = entity.getValue();
                    }
                } else if (GameID == 138) {
                    if (typeDailian == 0) {
                        if (entity.getItemType() == 21)
                            value12 = entity.getValue();
                    } else if (typeDailian == 1) {
                        if (entity.getItemType() == 20)
                            value2 = entity.getValue();
                        if (entity.getItemType() == 17)
                            value3 = entity.getValue();
                    } else if (typeDailian == 2) {
                        if (entity.getItemType() == 45) {//原始宝典等级-目标宝典等级
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 27)
                            modeType = entity.getValue();
                        if (entity.getItemType() == 28)
                            value6 = entity.getValue();
                    }
                } else if (GameID == 107) {
                    if (dailianValue.equals("巅峰赛")) {
                        if (entity.getItemType() == 39) {
                            value11 = entity.getValue0();
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 12)
                            value2 = entity.getValue();
                        if (orderType.equals("全胜订单")) {
                            if (entity.getItemType() == 17)//目标
                                value3 = entity.getValue();
                        } else {
                            if (entity.getItemType() == 13)//目标
                                value3 = entity.getValue();
                        }
                    } else if (dailianValue.equals("荣耀战力")) {
                        if (entity.getItemType() == 39) {
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 16)
                            value9 = entity.getValue();
                        if (entity.getItemType() == 14)
                            value2 = entity.getValue();
                        // Target power is the current power plus the chosen step without "+", so
                        // value2 "5000" with "+300" gives "5300". The item-type-14 row must come
                        // first, or parsing an empty value2 throws NumberFormatException.
                        if (entity.getItemType() == 15)
                            value3 = Integer.parseInt(value2)+Integer.parseInt(entity.getValue().replace("+","")) + "";
                        if (entity.getItemType() == 18)//巅峰赛分数
                            value10 = entity.getValue();

                    } else if (dailianValue.equals("标类")) {
                        if (orderType.equals("小国标") || orderType.equals("大国标")|| orderType.equals("市标")|| orderType.equals("省标")|| orderType.equals("万战订单")) {
                            if (entity.getItemType() == 37)
                                value2 = entity.getValue();
                            if (entity.getItemType() == 16)
                                value9 = entity.getValue();
                            if (entity.getItemType() == 77)
                                value4 = entity.getValue();
                            // A type-40 row with a second value supplies current power and peak
                            // score; otherwise its single value is the current power.
                            if (entity.getItemType() == 40) {
                                if (TextUtils.isEmpty(entity.getValue2())) {
                                    value3 = entity.getValue();
                                } else {
                                    value3 = entity.getValue1();
                                    value10 = entity.getValue2();
                                }
                            }
                            if (entity.getItemType() == 65)
                                value14 = entity.getValue();
                            if (entity.getItemType() == 66)
                                value14 = entity.getValue();
                        } else if (orderType.equals("魔方")) {
                            if (entity.getItemType() == 18)//巅峰赛分数
                                value10 = entity.getValue();
                            if (entity.getItemType() == 63)
                                value2 = entity.getValue();
                        }
                    } else {
                        if (orderType.equals("限时订单")) {
                            if (entity.getItemType() == 42)
                                value2 = entity.getValue();
                            if (entity.getItemType() == 43)
                                value3 = entity.getValue();
                        }
                        if (orderType.equals("全胜订单")) {
                            if (entity.getItemType() == 17)
                                value2 = entity.getValue();//目标
                        }
                        if (dailianValue.contains("10V10排位赛")&& entity.getItemType() == 12) {
                           value8 = entity.getValue();
                        }
                    }
                } else if (GameID == 100) {
                    if (entity.getItemType() == 21)//游戏胜点
                        value12 = entity.getValue();
                    // The new-style list has no "晋级赛", so every index after 0 moves up by one to
                    // line up with the old list. New-style typeDailian 1 ("定位赛") becomes 2, which
                    // is "定位赛" in the old list.
                    int typeIfd=typeDailian;
                    if(isNewLol) {//判断是否使用新lol
                        if(typeIfd==0) typeIfd=0;
                        else typeIfd++;
                    }
                    if (typeIfd == 1) {
                        if (entity.getItemType() == 25) {
                            // "2场" becomes "2胜" for wins, and "1场" becomes "1负" for losses.
                            value2 = entity.getValue().replace("场", "胜");
                        }
                        if (entity.getItemType() == 26) {
                            value3 = entity.getValue().replace("场", "负");
                        }
                    } else if (typeIfd == 2) {
                        if (entity.getItemType() == 20)
                            value2 = entity.getValue();
                        if (entity.getItemType() == 17)
                            value3 = entity.getValue();
                        if (entity.getItemType() == 24)
                            value24 = entity.getValue();
                    } else if (typeIfd == 3 || typeIfd == 4) {
                        if (entity.getItemType() == 45) {
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                    }
                    if (entity.getItemType() == 27)
                        modeType = entity.getValue();
                    if (entity.getItemType() == 28)
                        value6 = entity.getValue();
                } else if (GameID == 314 || GameID == 430) {
                    if (dailianValue.equals("排位赛")) {
                        if (entity.getItemType() == 21)
                            value2 = entity.getValue();
                    } else if (dailianValue.equals("定位赛")) {
                        if (entity.getItemType() == 20)
                            value2 = entity.getValue();
                        if (entity.getItemType() == 17)
                            value3 = entity.getValue();
                    } else if (dailianValue.equals("通行证")) {
                        if (entity.getItemType() == 45) {
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 28)
                            value6 = entity.getValue();
                    }
                }
            } else {
                // For the second order type, centerIndex is the position of the category within
                // setCenterList(35), or 0 when it is not there; the templates below branch on it.
                if (entity.getItemType() == 35) {
                    List<String> list = setCenterList(entity.getItemType());
                    centerIndex = list.contains(entity.getValue()) ? list.indexOf(entity.getValue()) : 0;
                }
                if (entity.getItemType() == 17)
                    value2 = entity.getValue();
                if (entity.getItemType() == 20)
                    value3 = entity.getValue();
                if (entity.getItemType() == 36)
                    value2 = entity.getValue();
                if (entity.getItemType() == 12)
                {
                    value2 = entity.getValue();
                    value8 = entity.getValue();
                }
                if (entity.getItemType() == 24)
                    value24 = entity.getValue();
                if (entity.getItemType() == 21)
                    value12 = entity.getValue();
                if (GameID == 394) {
                    if (entity.getItemType() == 53 || entity.getItemType() == 77
                            || entity.getItemType() == 4501 || entity.getItemType() == 4502
                            || entity.getItemType() == 44) {
                        value2 = entity.getValue();//数量
                    }
                    if (entity.getItemType() == 12 || entity.getItemType() == 60
                            || entity.getItemType() == 61 ) {
                        value8 = entity.getValue();//当前积分
                    }
                }else if(GameID==314){
                    if (dailianValue.equals("排位赛")) {
                        if (entity.getItemType() == 21)
                            value2 = entity.getValue();

                    } else if (dailianValue.equals("定位赛")) {
                        if (entity.getItemType() == 20)
                            value4= entity.getValue();
                        if (entity.getItemType() == 17)
                            value3 = entity.getValue();

                    } else if (dailianValue.equals("通行证")) {
                        if (entity.getItemType() == 45) {
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 28)
                            value6 = entity.getValue();
                    }
                }
            }
        }

        repriceTitle = "";
        editTitle = "";
        endTitle = "";
        // Game 424 "日常委托" with tasks ["A", "B"], value3 "3", value2 "0次" and checkDb true gives
        // "A+B 3天 不可购买体力 主线解锁传送点"; an empty task list leaves fixedTitle empty.
        if (typeOrder == 1 && GameID == 424) {
            String jingtiao = "", itemString = "", jmxfs = "";
            String itemString1 = "";
            if (dailianValue.equals("日常委托")) {
                if (!rankList.isEmpty() && rankList.size() > 0) {
                    jmxfs = "";
                    if (checkDb) jingtiao = " 主线解锁传送点";
                    jmxfs = value2.equals("0次") ? " 不可购买体力" : " 可购买体力" + value2;
                    itemString = String.join("+", rankList);
                    itemString1 = value3 + "天";
                    fixedTitle = itemString + " " + itemString1 + jmxfs + jingtiao;
                }
            } else if (dailianValue.equals("元流等级")) {
                jmxfs = "";
                jingtiao = "";
                jmxfs = value2.equals("0次") ? " 不可购买体力" : " 可购买体力" + value2;
                if (checkDb) {
                    jingtiao = " 主线解锁传送点";
                }
                fixedTitle = dailianValue + value3 + "级" + jmxfs + jingtiao;
            } else if (dailianValue.equals("稷下探索")) {
                StringBuilder result = new StringBuilder();
                if (!rankList.isEmpty()) {
                    // Only entries whose third part is "true" are used, so "X✿✿2✿✿true" adds
                    // "【X】2"; strings without the marker are skipped.
                    for (Object image : rankList) {
                        String string = (String) image;
                        if (string.contains("✿✿")) {
                            String[] split = string.split("✿✿");
                            if (split[2].equals("true")) {
                                if (result.length() > 0) {
                                    result.append("+");
                                }
                                result.append("【" + split[0] + "】").append(split[1]);
                            }
                        }
                    }
                }
                if (checkDb) jingtiao = " 主线解锁传送点";
                fixedTitle = result + jingtiao;
            }

        } else if (typeOrder == 1 && GameID == 470) {
            // Level 10 with extra tasks ["A", "B"] gives "10级+A+B".
            if (dailianValue.equals("等级")) {
                if (!rankList.isEmpty() && rankList.size() > 0) {
                    fixedTitle = value2 + "级+" + String.join("+", rankList);
                } else {
                    fixedTitle = value2 + "级";
                }
            } else if (dailianValue.equals("宠物")) {
                String str = "";
                if (checkEnd) {
                    str = " 打手包损耗";
                }
                if (modeType.equals("图鉴")) {
                    fixedTitle = "世界图鉴 " + value2 + str;
                } else if (modeType.equals("特定宠物")) {
                    fixedTitle = "特定宠物" + value2 + "只" + str + " 接单后沟通";
                } else if (modeType.equals("特定异色")) {
                    fixedTitle = "特定异色" + value2 + "只" + str + " 接单后沟通";
                } else if (modeType.equals("热门宠物")) {
                    // Streams need API 24, so older devices join with a loop. Example: ["X","Y"]
                    // with str "" gives "X1只+Y1只".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fixedTitle = (String) rankList.stream().map(rank -> rank + "1只").collect(Collectors.joining("+")) + str;
                    } else {
                        StringBuilder sb = new StringBuilder();
                        for (Object rank : rankList) {
                            if (sb.length() > 0) sb.append("+");
                            sb.append(rank).append("1只");
                        }
                        fixedTitle = sb + str;
                    }
                }
            } else if (dailianValue.equals("精灵球")) {
                // Checked entries become "name count个" joined by "+", so "X✿✿3✿✿true" gives "X
                // 3个".
                String end = "";
                StringBuilder builder = new StringBuilder();
                if (!rankList.isEmpty()) {
                    for (String string : (List<String>) rankList) {
                        if (!string.contains("✿✿")) {
                            continue;
                        }
                        String[] split = string.split("✿✿");
                        if (!split[2].equals("true")) {
                            continue;
                        }
                        if (builder.length() > 0) {
                            builder.append("+");
                        }
                        builder.append(split[0] + " " + split[1] + "个");
                    }
                    end = builder.toString();
                    fixedTitle = end;
                }
            } else if (dailianValue.equals("日常")) {
                String end = "";
                StringBuilder builder = new StringBuilder();
                if (!rankList.isEmpty()) {
                    for (String string : (List<String>) rankList) {
                        if (!string.contains("✿✿")) {
                            continue;
                        }
                        String[] split = string.split("✿✿");
                        if (!split[2].equals("true")) {
                            continue;
                        }
                        if (builder.length() > 0) {
                            builder.append("+");
                        }
                        // The "日常委托" entry adds its day count, as in "日常委托3天"; other checked
                        // entries add only their name.
                        if (split[0].equals("日常委托")) {
                            builder.append(split[0] + split[1] + "天");
                        } else {
                            builder.append(split[0]);
                        }
                    }
                    end = builder.toString();
                    fixedTitle = end;
                }
            } else if (dailianValue.equals("材料")) {
                fixedTitle = String.join("+", rankList);
            }
        } else if (typeOrder == 1 && GameID == 394) {
            // A "0格" box count adds nothing; value2 "500万" with value3 "4格" in "跑刀" mode gives
            // "500万纯哈夫币 4格保险".
            if (dailianValue.equals("哈夫币")) {
                String hql = "";
                if (value3.equals("0格")) {
                    hql = "";
                } else {
                    hql = " " + value3 + "保险";
                }
                if (modelValue_394.equals("跑刀")) {
                    fixedTitle = value2 + "纯哈夫币" + hql;
                } else if (modelValue_394.equals("直播猛攻")) {
                    fixedTitle = "直播猛攻 " + value2 + "纯哈夫币"  + hql;
                }
            } else if (dailianValue.equals("撞车")) {
                if (modelValue_394.equals("哈夫币")) {
                    fixedTitle = "撞车 " + value2 + "纯哈夫币 " + value3 + "保险";
                } else if (modelValue_394.equals("道具")) {
                    // Each entry is split without a marker check, so every entry must have three
                    // parts. Checked entries become name plus count plus "个", joined by "+".
                    String value7 = "";
                    if (!rankList.isEmpty()) {
                        for (String string : (List<String>) rankList) {
                            String[] split0 = string.split("✿✿");
                            if (Boolean.parseBoolean(split0[2])) {
                                if (value7.equals("")) {
                                    value7 = split0[0] + split0[1] + "个";
                                } else {
                                    value7 = value7 + "+" + split0[0] + split0[1] + "个";
                                }
                            }
                        }
                    }
                    fixedTitle = dailianValue + " " + value7;
                }
            } else if (dailianValue.equals("护航(陪)")) {
                // A "不限" mode adds nothing. The map is named only when the mode is "绝密" and the
                // map is set and not "不限".
                String model = "";
                if (hhmodelValue_394.equals("不限")) {
                    model = "";
                } else {
                    model = hhmodelValue_394;
                }
                if (modelValue_394.equals("时长")) {
                    fixedTitle = "护航 " + peopelValue_394 + " " + model + timeValue_394 + (!TextUtils.isEmpty(hhMapValue_394) && !hhMapValue_394.equals("不限") && model.equals("绝密") ? (" 指定" + hhMapValue_394) : "");
                } else if (modelValue_394.equals("物资")) {
                    fixedTitle = "护航 " + peopelValue_394 + " " + model + value2 + "物资" + (!TextUtils.isEmpty(hhMapValue_394) && !hhMapValue_394.equals("不限") && model.equals("绝密") ? (" 指定" + hhMapValue_394) : "");
                } else if (modelValue_394.equals("趣味单")) {
                    fixedTitle = "双护 打手选图 " + qwValue_394;
                }
            } else if (dailianValue.equals("赛季3X3")) {
                if (modelValue_394.equals("任务打包")) {
                    String treasureStr = "";
                    StringBuilder builder = new StringBuilder();
                    if (!rankList.isEmpty()) {
                        for (String string : (List<String>) rankList) {
                            String[] split = string.split("✿✿");
                            if (Boolean.parseBoolean(split[2])) {
                                String tag;
                                // "行动计划" becomes "行动计划打完阶段4(<count>)", and other packages become
                                // "name任务数量<count>".
                                if (split[0].equals("行动计划")) {
                                    tag = (split[0] + "打完阶段4(" + split[1] + ")");
                                } else {
                                    tag = split[0] + "任务数量" + split[1];
                                }
                                if (builder.length() == 0) {
                                    builder = new StringBuilder(tag);
                                } else {
                                    builder.append("+");
                                    builder.append(tag);
                                }
                            }
                        }
                    }
                    treasureStr = builder + (ckCheck_394 ? " 打手包损耗" : "");
                    fixedTitle = "赛季3X3保险箱 " + treasureStr;
                } else if (modelValue_394.equals("任务单做")) {
                    String taskStr = "";
                    if (!sjzTaskCheckValues.isEmpty()) {
                        for (String taskS : sjzTaskCheckValues) {
                            if (TextUtils.isEmpty(taskStr)) {
                                taskStr = "赛季任务:" + taskS;
                            } else {
                                taskStr = taskStr + "+" + taskS;
                            }
                        }
                    }
                    fixedTitle = taskStr + (ckCheck_394 ? " 打手包损耗" : "");
                }
            } else if (dailianValue.equals("烽火/战场")) {
                if (modelValue_394.equals("烽火段位")) {
                    fixedTitle = "烽火段位 " + value2.replace(" ","") + "(已有" + value8 + "分)";
                } else if (modelValue_394.equals("烽火等级")) {
                    fixedTitle = "烽火等级 " + value2;
                } else if (modelValue_394.equals("战场段位")) {
                    fixedTitle = "战场段位 " + value2.replace(" ","") + "(已有" + value8 + "分)";
                } else if (modelValue_394.equals("战场等级")) {
                    fixedTitle = "战场等级 " + value2;
                }
            } else if (dailianValue.equals("部门任务")) {
                String ckStr = "";
                ckStr = ckCheck_394 ? " 打手包损耗" : "";
                // Joins the checked stored department rows through getSjzRepriceTitle, then adds
                // the loss suffix.
                fixedTitle = getSjzRepriceTitle(1) + ckStr;

            } else if (dailianValue.equals("道具/称号")) {
                if (taskValue_394.equals("活动道具")) {
                    String value5 = "";
                    if (!rankList.isEmpty()) {
                        for (String string : (List<String>) rankList) {//名称, 数量, 是否勾选
                            String[] split = string.split("✿✿");
                            if (Boolean.parseBoolean(split[2])) {
                                if (value5.equals("")) {
                                    value5 = split[0] + " 数量" + split[1];
                                } else {
                                    value5 = value5 + "+" + split[0] + " 数量" + split[1];
                                }
                            }
                        }
                    }
                    fixedTitle = taskValue_394 + " " + value5;
                } else if (taskValue_394.equals("非洲之心")) {
                    fixedTitle = "代肝" + taskValue_394 + "1个 未出则保底" + value2 + "纯哈夫币";
                } else if (taskValue_394.equals("海洋之泪")) {
                    fixedTitle = "代肝" + taskValue_394 + "1个 未出则保底" + value2 + "纯哈夫币";
                } else if (taskValue_394.equals("天才少年")) {
                    fixedTitle = taskValue_394 + "称号" + (tcsnCheck_394 ? " 未出不结算" : "");
                }
            }
            // Game 394 titles carry no edit suffix.
            editTitle = "";
        } else if (typeOrder == 1 && GameID == 442) {
            if (dailianValue.equals("猎场模式") || dailianValue.equals("塔防模式")) {
                String mod1 = "";
                mod1 = dailianValue.equals("猎场模式") ? "猎场 " : "塔防 ";
                // "折磨" and "炼狱" runs count rounds; with map "不限" the mode prefix is replaced by
                // "任意地图".
                if (taskValue_442.equals("折磨") || taskValue_442.equals("炼狱")) {
                    if (mapValue_442.equals("不限")) {
                        fixedTitle = "任意地图 " + taskValue_442 + taskNum_442 + "局";
                    } else {
                        fixedTitle = mod1 + mapValue_442 + " " + taskValue_442 + taskNum_442 + "局";
                    }
                } else if (taskValue_442.equals("包出陷阱")) {
                    fixedTitle = mod1 + mapValue_442 + " " + "包出" + taskXianJin_442;
                } else {
                    fixedTitle = mod1 + mapValue_442 + " " + taskValue_442;
                }
            }else if(dailianValue.equals("等级代练")){
                if (gradeType_442.equals("通行证等级")){
                    fixedTitle = gradeType_442 + " " + gradeInputValue_442 + "级";
                }else if(gradeType_442.equals("赛季等级")){
                    fixedTitle = gradeType_442 + " " + gradeInputSjValue_442 + "级";
                }
            }else if(dailianValue.equals("账号托管")){
                String typeStr = "";
                typeStr = tuoguanType_442.equals("每日任务")?"天":"周";
                if(typeStr.equals("天")){
                    fixedTitle = tuoguanType_442 + " " + tuoguanInput_442 + typeStr;
                }else if (typeStr.equals("周")){
                    fixedTitle = tuoguanType_442 + " " + tuoguanZtInput_442 + typeStr;
                }
            }else if(dailianValue.equals("武器/插件/秘藏")){
                if(taskValue_442.equals("包出金色武器")){
                    fixedTitle = taskValue_442 + " " + wqValue_442 ;
                }else if(taskValue_442.equals("金色插件")){
                    fixedTitle = taskValue_442 + chaJianNum_442 + "个";
                }else if (taskValue_442.equals("钛金跃迁秘藏")){
                    fixedTitle = taskValue_442 + miZangNum_442 + "个";
                }
            }else if(dailianValue.equals("段位模式")){
                if(gradeTypeValue_442.equals("猎场竞速")){
                    // A target containing "战神" is a score, so "分" follows it; the score already
                    // reached is appended in brackets.
                    if (title2.contains("战神")){
                        fixedTitle =  gradeTypeValue_442 + " " + title1 + "-" + title2 + "分(已有" + taskGradeFen_442 + "分)";
                    }else {
                        fixedTitle =  gradeTypeValue_442 + " " + title1 + "-" + title2 + "(已有" + taskGradeFen_442 + "分)";
                    }

                }else if(gradeTypeValue_442.equals("机甲排位")){
                    if (title2.contains("战神")){
                        fixedTitle =  gradeTypeValue_442 + " " + title1 + "-" + title2 + "分(已有" + taskGradeJjFen_442 + "分)";
                    }else {
                        fixedTitle =  gradeTypeValue_442 + " " + title1 + "-" + title2 + "(已有" + taskGradeJjFen_442 + "分)";
                    }
                }
            }
        } else if (typeOrder == 1 && GameID == 274) {
            if (dailianValue.equals("柯恩币")) {
                if (ckCheck_274) {
                    fixedTitle = value2 + "纯柯恩币" + " " + boxNum_274 + "保险";
                } else {
                    fixedTitle = value2 + "仓库价值" + " " + boxNum_274 + "保险";
                }
            } else if (dailianValue.equals("护航(陪)")) {
                // "强化封锁区" names the specific map unless that map is "不限". Other maps get " 指定",
                // and a "不限" map adds nothing.
                String MapStr = "";
                if (hhMapValue_274.equals("不限")) {
                    MapStr = "";
                } else if (hhMapValue_274.equals("强化封锁区")) {
                    MapStr = "指定" + (zdMapValue_274.equals("不限") ? hhMapValue_274 : zdMapValue_274);
                } else {
                    MapStr = " 指定" + hhMapValue_274;
                }
                String peopleStr = "";
                if (peopelValue_274.equals("不限")) {
                    peopleStr = "";
                } else {
                    peopleStr = " " + peopelValue_274;
                }
                if (hhmodelValue_274.equals("物资")) {
                    fixedTitle = "护航" + peopleStr + " " + "保底" + bdwz_274 + " " + MapStr;
                } else if (hhmodelValue_274.equals("时长")) {
                    fixedTitle = "护航" + " " + timeValue_274 + peopleStr + " " + MapStr;
                }
            } else if (dailianValue.equals("段位")) {
                // "暗区传说" tiers are scores and get "分"; "(已有N分)" appears only when a current score
                // is set.
                String mjStr = "", ckStr = "";
                ckStr = checkDb ? " 打手包损耗" : "";
                if (title1.contains("暗区传说")) {
                    mjStr = "分";
                }
                fixedTitle = title1 + "-" + title2 + mjStr + (TextUtils.isEmpty(value2) ? "" : ("(已有" + value2 + "分)")) + ckStr;


            } else if (dailianValue.equals("等级")) {
                fixedTitle = "游戏等级 " + value2 + "-" + value3 + "级";
            } else if (dailianValue.equals("赛季手册")) {
                fixedTitle = "赛季手册 " + value2 + "-" + value3 + "级";
            } else if (dailianValue.equals("大金")) {
                // The fallback text follows speacilNum_274 and the prefix follows modelValue_274;
                // any other model leaves fixedTitle empty.
                String keckStr = "";
                if (speacilNum_274.equals("未出则保底纯柯恩币")) {
                    keckStr = "未出则保底" + keb_bdwz_274 + "纯柯恩币";
                } else if (speacilNum_274.equals("未出则保底仓库价值")) {
                    keckStr = "未出则保底" + keb_bdwz_274 + "仓库价值";
                } else {
                    keckStr = "未出0结算";
                }
                if (modelValue_274.equals("代练")) {
                    fixedTitle = "代肝大金" + dlTaskNum_274 + " " + keckStr + " " + boxNum_274 + "保险";
                } else if (modelValue_274.equals("护航(陪)")) {
                    fixedTitle = "护航大金" + dlTaskNum_274 + " " + keckStr + " " + boxNum_274 + "保险";
                }
            }
        } else if (typeOrder == 1 && GameID == 126) {
            if (dailianValue.equals("排位赛")) {
                fixedTitle = dlModel + " " + title1 + "-" + title2;
            } else if (dailianValue.equals("认知分")) {
                fixedTitle = value9 + " " + "认知分" + value2 + "-" + value3 + " " + title1;
            } else if (dailianValue.equals("推理积分")) {
                fixedTitle = "推理积分周上限" + (value2.contains("-") ? (" " + value2) : "");
            }
        } else if (typeOrder == 1 && GameID == 107) {
            // Full-win, time-package and ordinary peak titles use different layouts; a "不限" lane
            // gets "分路" after it.
            if (dailianValue.equals("巅峰赛")) {
                if (orderType.equals("全胜订单")) {
                    fixedTitle = "全胜订单" + " " + "巅峰赛" + " " + value2 + "分 " + value3;
                } else if (orderType.equals("巅峰包时")) {
                    fixedTitle = "巅峰赛" + " " + value2 + "分 " + value11 + (value11.equals("不限") ? "分路" : "") + " 包时" + value3 + "小时";
                } else {
                    fixedTitle = "巅峰赛" + " " + value11 + (value11.equals("不限") ? "分路" : "") + " " + value2 + "分-" + value3 + "分";
                }
            } else if (dailianValue.equals("荣耀战力")) {
                // repriceTitle drops the hero prefix held in value9, so the price request ignores
                // the hero while fixedTitle keeps it. "王者" tiers also include the peak score.
                if (title1.contains("王者")) {
                    fixedTitle = value9 + " 战力" + value2 + "分-" + value3 + "分" + " " + title1 + " " + "巅峰赛" + value10 + "分";
                    repriceTitle = "战力" + value2 + "分-" + value3 + "分" + " " + title1 + " " + "巅峰赛" + value10 + "分";
                } else {
                    fixedTitle = value9 + " 战力" + value2 + "分-" + value3 + "分" + " " + title1;
                    repriceTitle = "战力" + value2 + "分-" + value3 + "分" + " " + title1;
                }
            } else if (dailianValue.contains("排位赛")) {
                // Matches both "5V5排位赛" and "10V10排位赛"; the full-win and time-limited sub-types
                // take precedence over the 10V10 layout.
                if (orderType.equals("全胜订单")) {
                    fixedTitle = "全胜订单" + " " + title1 + " " + value2;
                }
                else if (orderType.equals("限时订单")) {
                    fixedTitle = "限时订单 当前" + title1 + " " + value2 + "终止";
                }
                else if (dailianValue.contains("10V10")){
                    fixedTitle = "10V10排位赛 " + title1 + "-" + title2 + "(已有" + value8 + "分)" ;
                } else {
                    fixedTitle = title1 + "-" + title2;
                }
            } else if (dailianValue.equals("标类")) {
                // value5 marks a "王者" tier, which adds a peak score. value7 marks a random hero,
                // which takes that score from value4 and drops the power figures. Lane "随机分路" adds
                // nothing.
                boolean value5 = title1.contains("王者");
                boolean value7 = clickHeroValue.equals("随机英雄");

                String branchOffStr = branchOff.equals("随机分路") ? "" : branchOff; //分路
                String gzpkfs = value5 ? ("巅峰" + (value7 ? value4 : value10) + " ") : "";
                String dqzl_szbz = value7 ? "" : (" 当前战力" + value3 + " 上榜战力" + value4);
                if (orderType.equals("大国标") || orderType.equals("小国标")) {
                    fixedTitle = value2 + " " + branchOffStr + value9 + " " + orderType + dqzl_szbz + " " + gzpkfs + title1;
                }
                else if (orderType.equals("省标")||orderType.equals("市标")) {
                    fixedTitle = value2 + " " + branchOffStr + value9 + " " + value14 + (orderType.equals("市标") ? " " : "") + orderType + dqzl_szbz + " " + gzpkfs + title1;
                }
                else if (orderType.equals("魔方")) {
                    fixedTitle = "赛季小魔方 " + value2 + " 巅峰" + value10 + "分";
                }else if(orderType.equals("万战订单")){
                    String pkfs = title1.contains("王者") ? ("巅峰分数" + value4 + " ") : "";
                    fixedTitle = clickHeroValue + " " + orderType + " " + pkfs + "当前战力" + value3 + " " + title1;
                }
                editTitle = "";
            }
            if (!TextUtils.isEmpty(editHint)) {
                if (!dailianValue.equals("标类")) {
                    editTitle = (" " + "铭文" + editHint + "级");
                }
            }
        } else if (typeOrder == 1 && GameID == 100) {
            int typeIfd=typeDailian;
            if(isNewLol) {//判断是否使用新lol
                if(typeIfd==0) typeIfd=0;
                else typeIfd++;
            }

            if (typeIfd == 0) {
                if (title1.contains("大师")) {
                    fixedTitle = title1 + value12 + "胜点-" + title2 + "胜点";
                }
                else {
                    fixedTitle = title1 +  "-" + title2 + "(已有" + value12 + "胜点)";
                }
            } else if (typeIfd == 1) {
                // The promotion target is the tier after cduanPos1, so the current tier must not
                // be the last one. With title1 "黄金1", next tier "铂金", value2 "1胜" and value3 "0负",
                // the title is "黄金1-铂金4晋级赛已1胜0负".
                String title2_1 = currentDuanTierList.get(cduanPos1 + 1).getTierName();
                fixedTitle = title1 + "-" +title2_1 + (title2_1.contains("大师") ? "" : "4") + "晋级赛已" + value2 + value3;
            } else if (typeIfd ==2 ) {
                fixedTitle = value2 + " 定位赛" + value3;
            } else if (typeIfd == 3) {
                // value3 is parsed as an int, so "050" prints as "50" and a non-numeric value
                // throws.
                fixedTitle = "代币" + value2 + "个-" + Integer.parseInt(value3) + "个" + " " + value6 + " " + modeType;
            } else if (typeIfd == 4) {
                fixedTitle = "宝典" + value2 + "级-" + value3 + "级" + " " + value6 + " " + modeType;
            }

        } else if (typeOrder == 1 && GameID == 110) {
            // Parts are appended in a fixed order, each followed by a space.
            if (typeDailian == 1) {
                fixedTitle = "";
                if (rankList.contains("周胜20")) {
                    fixedTitle += "周胜20" + " ";
                }
                if (rankList.contains("日常+活跃100")) {
                    fixedTitle += "日常+活跃100" + " ";
                }
                if (!"".equals(value2)) {
                    fixedTitle += value2 + " ";
                }
                if (rankList2.contains("要塞50分")) {
                    fixedTitle += "要塞50分 ";
                }
                if (rankList2.contains("天地拿称号")) {
                    fixedTitle += "天地拿称号 ";
                }
            } else {
                fixedTitle = title1 +   "-" + title2 + " " + "(已有" + value2 + "分)" ;
            }
        } else if (typeOrder == 1 && GameID == 190) {
            // Category 0 joins the stored task rows; otherwise equal endpoints give a single tier
            // name.
            if (typeDailian == 0) {
                fixedTitle = getYsRepriceTitle(1);
            } else {
                if(title1.equals(title2))
                    fixedTitle = "魔神任务" + " " + title1;
                else
                    fixedTitle = "魔神任务" + " " + title1 + "-" + title2;
            }

        } else if (typeOrder == 1 && GameID == 124) {
            if (dailianValue.equals("排位赛")) {
                fixedTitle = title1 +   "-" + title2 ;
                editTitle =  "(已有" + value2 + "分)";
            } else if (dailianValue.equals("地铁币")) {
                String MapStr = "";
                MapStr = ckCheck_124 ? "纯地铁币" : "物资";
                fixedTitle = "地铁模式 " + dtbValue_124 + MapStr + " " + jmxrl_124 + "容量加密箱";
                editTitle = "";
            } else if (dailianValue.equals("护航(陪)")) {
                String mode = "";
                if (hhMode_124.equals("不限")) {
                    mode = "";
                } else {
                    mode = hhMode_124 + " ";
                }
                if (hhType_124.equals("时长")) {
                    fixedTitle = "地铁模式 护航 " + mode + peopelValue_124 + timeValue_124;
                } else if (hhType_124.equals("物资")) {
                    fixedTitle = "地铁模式 护航 " + mode + peopelValue_124 + " 保底" + wzValue_124;
                }
                editTitle = "";
            }
        } else if (typeOrder == 1 && GameID == 239) {
            if (dailianValue.contains("排位")) {
                if (title1.equals("大师")) {
                    fixedTitle = modeType + " " + dailianValue + " " + title1 + value12 + "胜点-" + title2 + "胜点";
                }
                else {
                    String title2_1 = title2.contains("大师") ? title2 + "胜点" : title2;
                    fixedTitle = modeType + " " + dailianValue + " " + title1 + "-" + title2_1 + " " + "(已有" + value12 + "胜点)";
                }
            } else if (dailianValue.equals("定位赛")) {
                fixedTitle = modeType + " 定位赛" + value3;
            } else if (dailianValue.equals("宝典")) {
                fixedTitle = "宝典" + " " + value2 + "级-" + value3 + "级" + " " + value6;
            }
        } else if (typeOrder == 1 && GameID == 138) {
            if (typeDailian == 0) {
                if (title1.equals("大师")) {
                    fixedTitle = title1 + value12 + "胜点-" + title2 + "胜点";
                }
                else {
                    String title2_1 = title2.contains("大师") ? title2 + "胜点" : title2;
                    fixedTitle = title1 + "-" + title2_1 +  " " + "(已有" + value12 + "胜点)";
                }
            } else if (typeDailian == 1) {
                fixedTitle = value2 + " 定位赛" + value3;
            } else if (typeDailian == 2) {
                fixedTitle = "宝典" + " " + value2 + "级-" + value3 + "级" + " " + value6 + " " + modeType;
            }
        } else if (typeOrder == 1 && GameID == 136) {
            fixedTitle = title1 + "-" + title2;
        } else if (typeOrder == 1 && GameID == 133) {
            fixedTitle = title1 + "-" + title2 + " ";
            editTitle = "(已有" + value2 + "分)";
        } else if (typeOrder == 1 && GameID == 121) {
            // A current score puts "分" after both tiers; otherwise only a "车神" target gets it.
            if (!TextUtils.isEmpty(value2)) {
                fixedTitle = title1 + value2 + "分-" + title2 + "分";
            } else {
                fixedTitle = title1 + "-" + title2 + (title2.contains("车神") ? "分" : "");
            }
        } else if (typeOrder == 1 && GameID == 156) {
            if (dailianValue.equals("排位赛")) {
                fixedTitle = title1 + "-" + title2;
            } else if (dailianValue.equals("峡谷之巅")) {
                fixedTitle = "峡谷之巅 " + value2 + "分-" + value3 + "分";
            }
        } else if (typeOrder == 1 && GameID == 101) {
            if (typeDailian == 0) {
                fixedTitle = title1 + "-" + title2;
            } else if (typeDailian == 1) {
                fixedTitle = "专业" + " " + value2 + " " + value3;
            } else if (typeDailian == 2 || typeDailian == 3) {
                fixedTitle = value3;
            }
        }
        else if(typeOrder == 1 && GameID == 314){
            if (dailianValue.equals("排位赛")) {
                // A score of "0" means none, so the title is just the tier range; "无畏战魂" tiers use
                // scores on both ends.
                if (!value2.equals("0")) {
                    if(title1.contains("无畏战魂")){
                        fixedTitle = title1 + value2 + "分-" + title2 + "分";
                    } else {
                        fixedTitle = title1  + "-" + title2 + " (已有" + value2 + "分)";
                    }
                } else {
                    fixedTitle = title1+ "-" + title2 ;
                }
            }
            else if (dailianValue.equals("定位赛")) {
                fixedTitle = value2 + " 定位赛" + value3;
            }
            else if (dailianValue.equals("通行证")) {
                fixedTitle = "通行证" + value2 + "级-" + value3 + "级 (" + value6 +")";
            }
        }
        else if(typeOrder == 1 && GameID == 430){
            if (dailianValue.equals("排位赛")) {
                if (!value2.equals("0")) {
                    if(title1.contains("无畏战魂")){
                        fixedTitle = title1 + value2 + "分-" + title2 + "分";
                    } else {
                        fixedTitle = title1  + "-" + title2 + " (已有" + value2 + "分)";
                    }
                } else {
                    fixedTitle = title1+ "-" + title2 ;
                }
            }
            else if (dailianValue.equals("定位赛")) {
                fixedTitle = value2 + " 定位赛" + value3;
            }
            else if (dailianValue.equals("通行证")) {
                fixedTitle = "通行证" + value2 + "级-" + value3 + "级 (" + value6 +")";
            }
        }

        //陪练
        else if (typeOrder != 1) {
            // Second order type. Games 100, 314 and 394 have their own layouts, and the rest
            // branch on centerIndex.
            if (GameID == 100) {
                if (dailianValue.equals("场次")) {
                    fixedTitle = value24 + " " + title1 + " " + "陪练" + value2;
                } else if (dailianValue.equals("定位赛")) {
                    fixedTitle = "陪练 " + value24 + " " + value3 + " " + "定位赛" + value2;
                } else if (dailianValue.equals("女神陪练")) {
                    fixedTitle = value24 + " " + title1 + " " + "女神陪练" + value2;
                }
            } else if (GameID == 314) {
                if (dailianValue.equals("排位赛")) {
                    if (!value2.equals("0")) {
                        if(title1.contains("无畏战魂")){
                            fixedTitle = "陪练 " +title1 + value2 + "分-" + title2 + "分" ;
                        } else {
                            fixedTitle = "陪练 " +title1  + "-" + title2 + " (已有" + value2 + "分)";
                        }
                    } else {
                        fixedTitle = "陪练 " +title1+ "-" + title2  ;
                    }
                } else if (dailianValue.equals("定位赛")) {
                    fixedTitle = "陪练 " +value4 + " 定位赛" +value3 ;
                } else if (dailianValue.equals("通行证")) {
                    fixedTitle = "陪练 " +"通行证" + value2 + "级-" + value3 + "级 (" + value6 +")";
                }
            }
            else if (GameID == 394) {
                String jysStr = "";
                if (hhmodelValue_394.equals("不限")) {
                    jysStr = "";
                } else {
                    jysStr = hhmodelValue_394;
                }
                if (hhmodelValue_394_Pei.equals("时长")) {
                    fixedTitle = "护航" + " " + peopelValue_394 + " " + jysStr + timeValue_394 + (!TextUtils.isEmpty(hhMapValue_394) && !hhMapValue_394.equals("不限") && jysStr.equals("绝密") ? (" 指定" + hhMapValue_394) : "");
                } else if (hhmodelValue_394_Pei.equals("物资")) {
                    fixedTitle = "护航" + " " + peopelValue_394 + " " + jysStr + value2 + "物资" + (!TextUtils.isEmpty(hhMapValue_394) && !hhMapValue_394.equals("不限") && jysStr.equals("绝密") ? (" 指定" + hhMapValue_394) : "");
                } else if (hhmodelValue_394_Pei.equals("趣味单")) {
                    fixedTitle = "双护 打手选图 " + qwValue_394;
                }
            }
            else {
                // centerIndex 0 is the first choice and 2 the third; any other index, such as 1,
                // uses the session template.
                if (centerIndex == 0) {
                    if (GameID == 107) {
                        fixedTitle = "陪练" + " " + title1 + "-" + title2;
                    } else if (GameID == 124) {
                        fixedTitle = "【陪练" + " " + value24 + "】" + title1 + "-" + title2 + "(已有" + value2 + "分)";
                    } else if (GameID == 156) {
                        fixedTitle = "陪练 " + title1 + "-" + title2;
                    }
                } else if (centerIndex == 2) {
                    if (GameID == 107) {
                        fixedTitle = title1 + " 女神陪练" + value2;
                    } else if (GameID == 156) {
                        fixedTitle = title1 + " 陪练" + value2;
                    }
                } else {
                    if (GameID == 124) {
                        if (title1.contains("王牌")) {
                            fixedTitle = value24 + " " + title1 + value8 + " 陪练" + value2;
                        } else {
                            fixedTitle = value24 + " " + title1 + " 陪练" + value2;
                        }
                    } else {
                        fixedTitle = (GameID == 100 ? (value24 + " ") : "") + title1 + " 陪练" + value2;
                    }
                }
            }
        }
        // A non-empty repriceTitle wins over fixedTitle; editTitle is appended in either case.
        String title =!TextUtils.isEmpty(repriceTitle) ? repriceTitle : fixedTitle;

        LogUtil.w("获取建议价-标题：" + title + editTitle + "\t区服ID：" + zoneServerID);

        if (TextUtils.isEmpty(zoneServerID)) return;
        // Page 101 shows the multi-price view instead of requesting a single price.
        if (PAGE_VERSION==101) {
            activity.sugHintPrs.setMultiPriceType();
        } else {
            taskHttpManager.RecommendPrice(title + editTitle, zoneServerID);
        }
    }

    /**
     * Turns one task row into title text. noAttr 1 and 2 come from the price-title and task-title
     * calls, and 3 from the subtitle call. Type-1 rows print input ranges according to their input
     * layout. Type-2 rows list their selected children, with full-collection wording for noAttr 1.
     * Type-3 rows give the head title, and unknown combinations give "".
     */
    private String getYsItemCheckValue(YsTaskEntity entitie, int noAttr) {
        String ziyuanvalue = "";

        if (entitie.getType() == 1) {
            if (noAttr == 3) { //无属性
                ziyuanvalue = entitie.getHeadTitle();
            } else if (entitie.getIntputShowLine() == 2) {
                ziyuanvalue = entitie.getHeadTitle() + entitie.getIntputValue1() +
                        "-" + entitie.getIntputValue2() +
                        entitie.getSuffix();
            } else if (entitie.getIntputShowLine() == 1) {
                ziyuanvalue = entitie.getHeadTitle() + entitie.getIntputValue1() +
                        entitie.getSuffix();
            } else if (entitie.getIntputShowLine() == 3) {
                ziyuanvalue = entitie.getHeadTitle() + entitie.getIntputValue1()
                        + "-" + entitie.getIntputValue2()
                        + entitie.getSuffix()
                        + " " + entitie.getHeadTitle3() + entitie.getIntputValue3();
            }
        } else if (entitie.getType() == 2) {

            if (noAttr == 1) { //满探索 / 神瞳全收集
                String itemsList = entitie.getCheckChildPopList();
                if (entitie.getHeadTitle().equals("神瞳")) {
                    // Each child is shortened by getChildSubTitle, so "雷神瞳全收集、风神瞳全收集" gives
                    // "雷、风神瞳全收集".
                    if (itemsList.contains("、")) {
                        String[] split = itemsList.split("、");
                        for (String item : split) {
                            String currItem = getChildSubTitle(item);
                            if (TextUtils.isEmpty(ziyuanvalue)) {
                                ziyuanvalue = currItem;
                            } else {
                                ziyuanvalue += "、" + currItem;
                            }
                        }
                    } else {
                        ziyuanvalue = getChildSubTitle(itemsList);
                    }
                    ziyuanvalue += "神瞳全收集";
                } else {
                    ziyuanvalue = itemsList + "满探索";
                }
            } else if (noAttr == 2) {
                if (entitie.getHeadTitle().equals("神瞳")) {
                    ziyuanvalue = entitie.getCheckChildPopList();
                } else {
                    ziyuanvalue = entitie.getCheckChildPopList() + "满探索";
                }
            } else { //显示头的值
                ziyuanvalue = entitie.getHeadTitle();

            }
        } else if (entitie.getType() == 3) {
            ziyuanvalue = entitie.getHeadTitle();
        }
        return ziyuanvalue;
    }

    /**
     * Only type-1 rows give text, with "部门" removed from the head. Head "战斗部门" with inputs "1" and
     * "3" in layout 2 gives "战斗1-3" followed by the row's suffix. Other types give "", which
     * getSjzRepriceTitle skips.
     */
    private String getSjzItemCheckValue(SjzTaskEntity entitie, int noAttr) {
        String ziyuanvalue = "";

        if (entitie.getType() == 1) {
            if (noAttr == 3) { //无属性
                ziyuanvalue = entitie.getHeadTitle();
            } else if (entitie.getIntputShowLine() == 2) {
                ziyuanvalue = entitie.getHeadTitle().replace("部门", "") + entitie.getIntputValue1() +
                        "-" + entitie.getIntputValue2() +
                        entitie.getSuffix();
            } else if (entitie.getIntputShowLine() == 1) {
                ziyuanvalue = entitie.getHeadTitle().replace("部门", "") + entitie.getIntputValue1() +
                        entitie.getSuffix();
            } else if (entitie.getIntputShowLine() == 3) {
                ziyuanvalue = entitie.getHeadTitle().replace("部门", "") + entitie.getIntputValue1()
                        + "-" + entitie.getIntputValue2()
                        + entitie.getSuffix()
                        + " " + entitie.getHeadTitle3() + entitie.getIntputValue3();
            }
        }

        return ziyuanvalue;
    }

    /**
     * Unknown names give "", so such a child adds nothing to the joined text.
     */
    private String getChildSubTitle(String childPop) {
        String childSubTitle = "";
        if (childPop.equals("雷神瞳全收集")) {
            childSubTitle = "雷";

        } else if (childPop.equals("草神瞳全收集")) {
            childSubTitle = "草";

        } else if (childPop.equals("风神瞳全收集")) {
            childSubTitle = "风";

        } else if (childPop.equals("岩神瞳全收集")) {
            childSubTitle = "岩";

        } else if (childPop.equals("水神瞳全收集")) {
            childSubTitle = "水";

        } else if (childPop.equals("火神瞳全收集")) {
            childSubTitle = "火";
        }

        return childSubTitle;
    }

    /**
     * Checked in this order: "全胜订单" gives 4 and "限时订单" gives 6, and both come before the
     * order-type test, so they apply to both order types. Then come the second order type (2),
     * four listed zone ids of game 107 (3), any category containing "标类" (5), the game-394 modes
     * (8, 7 and 9), and "巅峰包时" (10); anything else gives 1.
     */
    public int getOrderType() {
        int ordertype = 1;
        if (orderType.equals("全胜订单")) {
            ordertype = 4;
        } else if (orderType.equals("限时订单")) {
            ordertype = 6;
        } else if (typeOrder == 2) {
            return 2;
        } else if (GameID == 107 && (zoneServerID.equals("107103017699200") || zoneServerID.equals("107103117699300") || zoneServerID.equals("107103217699400") || zoneServerID.equals("107103317699500"))) {
            return 3;
        }else if (dailianValue.contains("标类")){
            return 5;
        }else if (GameID==394&&dailianValue.equals("撞车")){
            return 8;
        }else if (GameID==394&&dailianValue.equals("赛季3X3")) {
            return  7;
        }else if (GameID==394&&dailianValue.equals("护航(陪)")&& modelValue_394.equals("趣味单")) {
            return  9;
        }else if (GameID==107&&dailianValue.equals("巅峰赛")&&orderType.equals("巅峰包时")) {
            return  10;
        }
        return ordertype;
    }

    /**
     * Maps a category name to an order mode; "限时订单" shares 1 with the ranked categories.
     */
    private void creadOrderModers() {
        orderMorders = new HashMap<>();
        orderMorders.put("排位赛", 1);
        orderMorders.put("5V5排位赛", 1);
        orderMorders.put("巅峰赛", 2);
        orderMorders.put("荣耀战力", 3);
        orderMorders.put("晋级赛", 4);
        orderMorders.put("定位赛", 5);
        orderMorders.put("代币", 6);
        orderMorders.put("宝典", 7);
        orderMorders.put("峡谷之巅", 8);
        orderMorders.put("等级", 9);
        orderMorders.put("任务/日常", 10);
        orderMorders.put("自定义发布", 11);
        orderMorders.put("限时订单", 1);
        orderMorders.put("大国标", 12);
        orderMorders.put("小国标", 13);
        orderMorders.put("魔方", 14);
        orderMorders.put("省标", 15);
        orderMorders.put("市标", 16);
        orderMorders.put("段位", 21);
        orderMorders.put("时长", 22);
        orderMorders.put("场次", 23);
        orderMorders.put("通行证", 24);
        orderMorders.put("魔神任务", 25);
        orderMorders.put("护航", 30);
        orderMorders.put("哈夫币", 32);
        orderMorders.put("赛季3X3保险箱", 33);
        orderMorders.put("求生", 40);
        orderMorders.put("监管", 41);
        orderMorders.put("五排", 42);
        orderMorders.put("认知分", 43);
        orderMorders.put("推理积分", 44);
        orderMorders.put("10V10排位赛", 26);
        orderMorders.put("任务/活动", 104);
        orderMorders.put("趣味单",34);
        orderMorders.put("万战订单",27);



    }

    //平台查询项目类型
    public void creadLeveTypes() {
        // Several names share a code, such as 10 for "排位赛", "5V5排位赛", "标准排位" and "限时订单", so
        // turning a code back into a name through getKey is ambiguous.
        leveTypes = new HashMap<>();
        leveTypes.put("排位赛", 10);
        leveTypes.put("5V5排位赛", 10);
        leveTypes.put("晋级赛", 11);
        leveTypes.put("定位赛", 12);
        leveTypes.put("巅峰赛", 13);
        leveTypes.put("荣耀战力", 15);
        leveTypes.put("代币", 16);
        leveTypes.put("宝典", 17);
        leveTypes.put("峡谷之巅", 18);
        leveTypes.put("大国标", 19);
        leveTypes.put("小国标", 20);
        leveTypes.put("魔方", 21);
        leveTypes.put("魔神任务", 22);
        leveTypes.put("通行证", 23);
        leveTypes.put("段位", 100);
        leveTypes.put("场次", 101);
        leveTypes.put("女神陪练", 103);
        leveTypes.put("时长", 103);
        leveTypes.put("任务/活动", 104);
        leveTypes.put("任务/日常", 105);
        leveTypes.put("10V10排位赛", 106);
        leveTypes.put("物资护航", 24);
        leveTypes.put("物资大金", 25);
        leveTypes.put("物资柯恩币", 26);
        leveTypes.put("物资非洲之心", 25);
        leveTypes.put("物资哈夫币", 26);
        leveTypes.put("游戏等级", 27);
        leveTypes.put("赛季3X3", 28);
        leveTypes.put("部门任务", 32);
        leveTypes.put("等级", 27);
        leveTypes.put("赛季手册", 28);
        leveTypes.put("认知分", 29);
        leveTypes.put("推理积分", 30);
        leveTypes.put("称号", 33);
        leveTypes.put("标准排位", 10);
        leveTypes.put("双人排位", 107);
        leveTypes.put("地铁币", 26);
        leveTypes.put("省标", 37);
        leveTypes.put("市标", 38);
        leveTypes.put("限时订单", 10);
        leveTypes.put("趣味单", 24);

    }

    /**
     * Later puts replace earlier ones for the same key, so 10 ends as "标准排位", 103 as "时长" and 27
     * as "游戏等级". Ids with no entry give null.
     */
    public void creadReverseLeveTypes() {
        reverseLeveTypes = new HashMap<>();
        reverseLeveTypes.put(10, "排位赛");
        reverseLeveTypes.put(10, "5V5排位赛");
        reverseLeveTypes.put(11, "晋级赛");
        reverseLeveTypes.put(12, "定位赛");
        reverseLeveTypes.put(13, "巅峰赛");
        reverseLeveTypes.put(14, "自定义发布");
        reverseLeveTypes.put(15, "荣耀战力");
        reverseLeveTypes.put(16, "代币");
        reverseLeveTypes.put(17, "宝典");
        reverseLeveTypes.put(18, "峡谷之巅");
        reverseLeveTypes.put(19, "大国标");
        reverseLeveTypes.put(20, "小国标");
        reverseLeveTypes.put(21, "魔方");
        reverseLeveTypes.put(22, "魔神任务");
        reverseLeveTypes.put(23, "通行证");
        reverseLeveTypes.put(24, "物资护航");
        reverseLeveTypes.put(25, "物资大金");
        reverseLeveTypes.put(26, "物资柯恩币");
        reverseLeveTypes.put(27, "等级");
        reverseLeveTypes.put(29, "认知分");
        reverseLeveTypes.put(30, "推理积分");
        reverseLeveTypes.put(100, "段位");
        reverseLeveTypes.put(101, "场次");
        reverseLeveTypes.put(103, "女神陪练");
        reverseLeveTypes.put(103, "时长");
        reverseLeveTypes.put(104, "任务/活动");
        reverseLeveTypes.put(105, "任务/日常");
        reverseLeveTypes.put(106, "10V10排位赛");
        reverseLeveTypes.put(27, "游戏等级");
        reverseLeveTypes.put(28, "赛季3X3保险箱");
        reverseLeveTypes.put(32, "部门任务");
        reverseLeveTypes.put(33, "称号");
        reverseLeveTypes.put(10, "标准排位");
        reverseLeveTypes.put(107, "双人排位");

    }

    /**
     * Returns the last key, in HashMap iteration order, whose value matches, or null when none
     * does. With shared codes, which key is chosen is not fixed.
     */
    public String getKey(Map<String, Integer> map, Integer value) {
        String key = null;
        for (String getKey : map.keySet()) {
            if (map.get(getKey) == value) {
                key = getKey;
            }
        }
        return key;
    }

    /**
     * Blocks the release only for game 107 when the category is "小国标" or "大国标" and a recommended
     * price exists with base price "0".
     */
    private boolean nextCLickHint() {
        if (GameID == 107) {
            if (activity.taskInfo.dailianValue.equals("小国标") || activity.taskInfo.dailianValue.equals("大国标")) {
                if (taskHttpManager.recommendPrice != null && taskHttpManager.recommendPrice.getBasePrice().equals("0")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Starts from the category's code, or "10" when it has none, then applies per-game overrides.
     * For game 107 in the first order type the code comes from orderType instead, so "巅峰赛" with
     * "普通订单" ends as "10" and "大国标" as "19". "巅峰包时" gives "49", and "万战订单" under "标类" gives "48".
     * Page 101 parses the result as an int.
     */
    public void setGameLevelType() {
        LevelType2 = leveTypes.get(dailianValue) == null ? "10" : "" + leveTypes.get(dailianValue);

        // Game 274 overrides by category; "段位" gets "36" although leveTypes maps "段位" to 100.
        if (GameID == 274) {
            if (dailianValue.equals("护航(陪)")) {
                LevelType2 = "24";
            } else if (dailianValue.equals("大金")) {
                LevelType2 = "25";
            } else if (dailianValue.equals("柯恩币")) {
                LevelType2 = "26";
            } else if (dailianValue.equals("等级")) {
                LevelType2 = "27";
            } else if (dailianValue.equals("赛季手册")) {
                LevelType2 = "28";
            } else if (dailianValue.equals("段位")) {
                LevelType2 = "36";
            }
        }
        if (GameID == 470) {
            if (dailianValue.equals("等级")) {
                LevelType2 = "27";
            } else if (dailianValue.equals("精灵球")) {
                LevelType2 = "50";
            } else if (dailianValue.equals("宠物")) {
                LevelType2 = "51";
            } else if (dailianValue.equals("日常")) {
                LevelType2 = "52";
            } else if (dailianValue.equals("材料")) {
                LevelType2 = "53";
            }
        }

        if (GameID == 424) {
            if (dailianValue.equals("元流等级")) {
                LevelType2 = "27";
            } else if (dailianValue.equals("日常委托")) {
                LevelType2 = "52";
            } else if (dailianValue.equals("稷下探索")) {
                LevelType2 = "54";
            }
        }
        if (GameID == 442) {
            if (dailianValue.equals("猎场模式")) {
                LevelType2 = "44";
            } else if (dailianValue.equals("塔防模式")) {
                LevelType2 = "45";
            } else if (dailianValue.equals("武器/插件/秘藏")) {
                LevelType2 = "46";
            } else if (dailianValue.equals("等级代练")) {
                LevelType2 = "27";
            } else if (dailianValue.equals("账号托管")) {
                LevelType2 = "47";
            } else if (dailianValue.equals("段位模式")) {
                LevelType2 = "10";
            }
        }
        if (GameID == 124) {
            if (dailianValue.equals("护航(陪)")) {
                LevelType2 = "24";
            } else if (dailianValue.equals("地铁币")) {
                LevelType2 = "26";
            }
        }

        if (GameID == 394) {
            if (dailianValue.equals("哈夫币")) {
                LevelType2 = "26";
            } else if (dailianValue.equals("护航(陪)")) {
                if (modelValue_394.equals("趣味单")) {
                    LevelType2 = "24";
                } else {
                    LevelType2 = "24";
                }
            } else if (dailianValue.equals("赛季3X3")) {
                LevelType2 = "28";
            } else if (dailianValue.equals("撞车")) {
                if (modelValue_394.equals("哈夫币")) {
                    LevelType2 = "40";
                } else if (modelValue_394.equals("道具")) {
                    LevelType2 = "34";
                }
            } else if (dailianValue.equals("烽火/战场")) {
                if (modelValue_394.equals("烽火段位")) {
                    LevelType2 = "35";
                } else if (modelValue_394.equals("烽火等级")) {
                    LevelType2 = "31";
                } else if (modelValue_394.equals("战场段位")) {
                    LevelType2 = "36";
                } else if (modelValue_394.equals("战场等级")) {
                    LevelType2 = "27";
                }
            } else if (dailianValue.equals("部门任务")) {
                LevelType2 = "32";
            } else if (dailianValue.equals("道具/称号")) {
                if (taskValue_394.equals("海洋之泪")) {
                    LevelType2 = "41";
                } else if (taskValue_394.equals("非洲之心")) {
                    LevelType2 = "25";
                } else if (taskValue_394.equals("天才少年")) {
                    LevelType2 = "33";
                } else if (taskValue_394.equals("活动道具")) {
                    LevelType2 = "39";
                }
            }
        }

        // Game 101 always sends "10", whatever the category.
        if (GameID == 101) {
            LevelType2 = "10";
        }
        if (GameID == 107) {
            if (typeOrder == 1) {
                Integer integer = leveTypes.get(orderType);
                if (integer != null) {
                    LevelType2 = "" + integer;
                } else {
                    LevelType2 = "10";
                }
                if (dailianValue.equals("巅峰赛") && orderType.equals("巅峰包时")) {
                    LevelType2 = "49";
                }
                // dailianType is the category captured by setItemParmValues, so a call made before
                // that sees the previous value or "".
                if (dailianType.equals("标类") && orderType.equals("万战订单")) {
                    LevelType2 = "48";
                }
                LogUtil.w("setGameLevelType:" + (integer != null) + "\t" + integer + "\t" + LevelType2);
            }
        }
    }

    /**
     * Must run after setGameLevelType, since game 190 reads LevelType2. Game 107 uses orderType
     * for "标类" and time-limited orders, so "大国标" gives 12. The second order type uses pei, with
     * "女神陪练" mapped to the "时长" mode 22. The final branch gives 1 for an empty or unknown
     * category, and "代币" gives 6.
     */
    private void setGameOrderMode() {
        if (GameID == 101) {
            OrderMode = 8;
        } else if (GameID == 190 && LevelType2.equals("10")) {
            OrderMode = 10;
        } else if (GameID == 424) {
            if (dailianValue.equals("日常委托")) {
                OrderMode = 10;
            } else if (dailianValue.equals("稷下探索")) {
                OrderMode = 19;
            } else if (dailianValue.equals("元流等级")) {
                OrderMode = 20;
            }

        } else if (GameID == 274) {
            if (dailianValue.equals("护航(陪)")) {
                OrderMode = 30;
            } else if (dailianValue.equals("柯恩币")) {
                OrderMode = 31;
            } else {
                OrderMode = 1;
            }
        } else if (GameID == 394) {
            if (dailianValue.equals("哈夫币")) {
                OrderMode = 32;
            }else  if (dailianValue.equals("护航(陪)")) {
                if (modelValue_394.equals("趣味单")) {
                    OrderMode = 34;
                } else {
                    OrderMode = 30;
                }
            }else  if (dailianValue.equals("赛季3X3")) {
                    OrderMode = 33;
            }else {
                OrderMode = 1;
            }
        } else if (GameID == 126) {

            // Game 126 "排位赛" maps the mode row, so "监管" gives 41 and an unknown mode gives 1;
            // other categories map themselves, with "认知分" giving 43.
            if (dailianValue.equals("排位赛")) {
                OrderMode = orderMorders.get(dlModel) != null ? orderMorders.get(dlModel) : 1;
            } else {
                OrderMode = orderMorders.get(dailianValue) != null ? orderMorders.get(dailianValue) : 1;

            }
        } else if (GameID == 107 && typeOrder == 1) {
            if (dailianValue.equals("标类") || orderType.equals("限时订单")) {
                Integer integer = orderMorders.get(orderType);
                if (integer != null) {
                    OrderMode = integer;
                } else {
                    OrderMode = 1;
                }
            } else if (dailianValue.equals("巅峰赛") && orderType.equals("巅峰包时")) {
                OrderMode = 18;
            } else {
                Integer integer = orderMorders.get(dailianValue);
                if (integer != null) {
                    OrderMode = integer;
                } else {
                    OrderMode = 1;
                }
            }
        } else if (typeOrder == 2) {
            if (pei.equals("女神陪练")) {
                OrderMode = orderMorders.get("时长");
                OrderName = pei;
            } else {
                // An empty pei gives 11, the custom mode, and an unknown one gives 1.
                OrderMode = "".equals(pei) ? 11 : orderMorders.get(pei) != null ? orderMorders.get(pei) : 1;
            }
        } else {
            OrderMode = "".equals(dailianValue) ? 1 : orderMorders.get(dailianValue) != null ? orderMorders.get(dailianValue) : 1;
        }
    }

    // 读取已选条目的值，再计算 LevelType2、OrderMode 和 CurrInfo
    private void setItemParmValues() {
        // Copies row values into fields, the last row of each type winning; mobile zones get
        // "/默认服" appended. In game 107's first order type, a hero count of "30" makes CurrInfo
        // "英雄数量30个", except for "荣耀战力" and national-standard categories.
        for (ItemTypeEntity typeEntity : activity.list) {
            int itemType = typeEntity.getItemType();
            if (itemType == 3) {
                dailianType = typeEntity.getValue();
            } else if (itemType == 16 && GameID == 107) {
                heroName = typeEntity.getValue();
            } else if (itemType == 24) {
                spai = typeEntity.getValue();
            } else if (itemType == 8 || itemType == 4040) {
                mwGrade = typeEntity.getValue();
            } else if (itemType == 5) {
                area = typeEntity.getValue();
            } else if (itemType == 555) {
                area = typeEntity.getValue() + "/默认服";
            } else if (itemType == 35) {
                if (Util.getInstance().isTypeDcGame(GameID + "")) {
                    List<String> list = setCenterList(itemType);
                    duanSessions = list.contains(typeEntity.getValue()) ? list.indexOf(typeEntity.getValue()) : 0;
                }
                pei = typeEntity.getValue();
            } else if (itemType == 17) {
                needCang = typeEntity.getValue();
            } else if (itemType == 6) {
                currentDuan = typeEntity.getValue();
            } else if (itemType == 21 && (GameID == 121 || GameID == 136 || GameID == 101)) {
                zbLevel = typeEntity.getValue();
            } else if (itemType == 38 || itemType == 3838) {
                mwGrade = typeEntity.getValue1();
                heroCount = typeEntity.getValue2();
            } else if (itemType == 3939) {
                heroCount = typeEntity.getValue();
            } else if (itemType == 9) {
                heroCount = typeEntity.getValue();
            } else if (itemType == 31) {
                rzsl = typeEntity.getValue();
            }
        }
        setGameLevelType();
        setGameOrderMode();
        CurrInfo = (GameID == 107 && typeOrder == 1) && !dailianValue.equals("荣耀战力") && !dailianValue.contains("国标") && !TextUtils.isEmpty(heroCount) ? "英雄数量" + heroCount + "个" : "";
    }

    /**
     * pageType 66 keeps province plus city as one string, and other page types keep only the
     * province; the result is passed to the activity.
     */
    public void showCityDialog(int pageType) {
        CityCheckDialog creat = CityCheckDialog.creat();
        creat.setPageType(pageType);
        creat.setHint("请选择拿标省市", "搜索省份/城市");
        creat.setOnClick((checkProvinceName1, s) -> {
            if (pageType == 66)
                checkCityName = checkProvinceName1 + s;
            else
                checkProvinceName = checkProvinceName1;
            activity.cityClick(pageType == 66 ? checkCityName : checkProvinceName);
        });
        creat.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Stops with a hint dialog when nextCLickHint fails, then logs the user actions. Custom orders
     * go through toReleaseOthers. Other orders first run setItemParmValues, which sets LevelType2,
     * OrderMode, area and CurrInfo. It then starts TrusteeshipPublishAc on page 101 or
     * ReleaseOrderActivity otherwise, both with request code 1001.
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

        // Only non-custom categories use the computed codes; custom goes to toReleaseOthers with
        // fixed codes.
        if (!dailianValue.equals("自定义发布")) {
            setItemParmValues();
            Intent intent = new Intent();
            intent.setClass(activity, ReleaseOrderActivity.class);
            if (PAGE_VERSION == 101) {
                int enterType = typeOrder;
                // Joins zone id, title plus ending, edit text and category (pei for the second
                // order type) with "&", as in "id&title&edit&排位赛". Text containing "&" would shift
                // the parts.
                String str_list = zoneServerID + "&" + (fixedTitle + endTitle) + "&" + editTitle + "&" + (typeOrder == 1 ? dailianValue : pei);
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
                // Merchant price data is sent only from merchant pages that have a loaded price
                // list.
                if (isMerchantEntrance && !Objects.equals(dailianValue, "自定义发布") && taskHttpManager.merchantPriceList != null) {
                    intentEntity.setMerchantPriceList(taskHttpManager.merchantPriceList.getResult());
                }
                if (isMerchantEntrance && !Objects.equals(dailianValue, "自定义发布") && rpTitleEntity != null && GameID == 100 && !TextUtils.isEmpty(rpTitleEntity.getMemo2())) {
                    intentEntity.setMerchant_add_suffixTitle(rpTitleEntity.getMemo2());
                }
                if (taskHttpManager.multiPriceEntity != null) {
                    if (!taskHttpManager.multiPriceEntity.getResult().isEmpty()) {
                        // Multi-price entries are numbered from 1, in result order.
                        for (int i = 0; i < taskHttpManager.multiPriceEntity.getResult().size(); i++) {
                            resetdataspts.resetMutilPriceEt(i + 1, 1, taskHttpManager.multiPriceEntity.getResult().get(i), intentEntity);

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
                // Built as the current four-digit year, a dash, deleteDay, a space and deleteTime.
                intentEntity.setDeleteTime(orderType.equals("限时订单") ? new SimpleDateFormat("yyyy")
                        .format(new Date()) + "-" + deleteDay + " " + deleteTime : "");
                // Game 107 sends the inscription level. Games 124, 133 and 100 send the ranked
                // type unless editTitle mentions "代币" or "宝典". Other games send "".
                intentEntity.setGradeRune(GameID == 107 ? mwGrade : ((GameID == 124 || GameID == 133 || GameID == 100) && !(editTitle.contains("代币") || editTitle.contains("宝典")) ? spai : ""));


                // Game 190 task orders carry the joined task titles and every stored task row, and
                // CurrInfo is cleared for them.
                if (GameID == 190 && dailianValue.equals("任务/活动")) {
                    intentEntity.setYsTaskTitle(getYsRepriceTitle(2));
                    intentEntity.setSubYsTaskTitle(getYsRepriceTitle(3));
                    intentEntity.setYSData(getJointContent());
                    CurrInfo = "";
                }
                // Game 394 always sends getJointSjzContent, which is empty when no row matches the
                // category.
                if (GameID == 394) {
                    intentEntity.setYSData(getJointSjzContent());
                }
                if (GameID == 470 && (dailianValue.equals("精灵球") || dailianValue.equals("日常"))) {
                    intentEntity.setYSData(getJointSjzContent());
                }
                // Game 470 and 424 categories choose between the marked-string rows and the
                // tier-level selection lists.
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
                // True only for game 156 when the current tier contains "钻石" or "大师".
                intentEntity.setDiamonds(GameID == 156 && (currentDuan.contains("钻石") || currentDuan.contains("大师")) ? true : false);
                intentEntity.setAutoAppoint(AutoAppoint);
                intentEntity.setShowPriceEditor(showPriceEditor);
                intentEntity.setKillerOrder(isKillerOrder);
                intentEntity.setNeedCang(needCang);
                // Kill data goes along only for the killmsg launch, and the killer list only when
                // the "kills" extra supplied one.
                if (!TextUtils.isEmpty(killmsg) && killmsg.equals("killmsg")) {
                    intentEntity.setKillmsg(killmsg);
                    intentEntity.setKillIntentEntity(setKillIntentEntity());
                }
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
     * Custom release. The first row's value is used as the area, so activity.list must not be
     * empty. For the second order type, "陪练" is added to GameName once, which changes the field
     * itself. Level type "14", mode 11 and category "普通订单" are fixed.
     */
    public void toReleaseOthers() {

        Intent intent = new Intent();
        ReleaseIntentEntity intentEntity = new ReleaseIntentEntity();
        if (typeOrder == 2 && !GameName.contains("陪练")) {
            GameName = GameName + "陪练";
        }
        // Only game 107 appends "/默认服" after the area, the same suffix setItemParmValues adds for
        // mobile zones.
        String changeArea = sNewArea() ? "/默认服" : "";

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

    /**
     * Arguments follow the constructor's order, so moving one here changes which value lands in
     * which slot.
     */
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

    /**
     * Builds the five department rows as "name✿✿v1✿✿v2✿✿checked", with empty inputs shown as "0",
     * for example "战斗部门✿✿1✿✿3✿✿true". Stored rows are used only when the number of matching rows
     * equals the five names.
     */
    public List<String> getTaskTypeList() {
        List<SjzTaskEntity> stringList = RelsDBUtils.getInstance().getAllDatasForSjzTask();
        List<String> listStr = new ArrayList<>();
        List<String> listTile = Arrays.asList(new String[]{"战斗部门", "医疗部门", "战术部门", "后勤部门", "研发部门"});
        if (!stringList.isEmpty()) {
            for (SjzTaskEntity player : stringList) {
                if (listTile.contains(player.getHeadTitle())) {
                    String s1 = TextUtils.isEmpty(player.getIntputValue1()) ? "0" : player.getIntputValue1();
                    String s2 = TextUtils.isEmpty(player.getIntputValue2()) ? "0" : player.getIntputValue2();
                    listStr.add(player.getHeadTitle() + "✿✿" + s1 + "✿✿" + s2 + "✿✿" + player.isCheck());
                }
            }
            if (listStr.size() == listTile.size()) return listStr;
        }

        // Otherwise listStr is cleared to hold only the default rows and stored rows are replaced,
        // with inputs ranging from 1 to 4.
        listStr.clear();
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

    /**
     * Titles come from the tier or fixed list that matches gameType, with "个" as the suffix only
     * for "物品类型". "稷下探索" reads taskModes_jxts_424 before checking it, so it must be non-null.
     * Stored rows in "name✿✿count✿✿checked" form are used only when their count equals the title
     * count. Otherwise each title defaults to count 0, unchecked, and fresh rows are saved.
     */
    public List<String> getMultipleChoice(String gameType) {
        List<SjzTaskEntity> stringList = RelsDBUtils.getInstance().getAllDatasForSjzTask();
        List<String> listStr = new ArrayList<>();
        List<String> listTile = new ArrayList<>();
        List<SjzTaskEntity> listSql = new ArrayList<>();

        String top = "";

        if (gameType.equals("物品类型")) {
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
        // Nothing is read or saved when no titles were found.
        if (listTile.isEmpty()) return new ArrayList<>();
        if (!stringList.isEmpty()) {
            for (SjzTaskEntity player : stringList) {
                if (listTile.contains(player.getHeadTitle())) {
                    String s1 = TextUtils.isEmpty(player.getIntputValue1()) ? "0" : "" + player.getIntputValue1();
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

    /**
     * Limits are 3 to 100 for "行动计划", 1 to 2 for "收集者" and "命运契约", and 1 to 600 for everything
     * else. The hint embeds them, as in "请输入可选数量，限制3-100".
     */
    public SjzTaskEntity creatSjzTaskEntity(String suffix, String headTitle) {
        String inputHead = "物品数量";
        if (headTitle.equals("行动计划") || headTitle.equals("收集者") || headTitle.equals("命运契约"))
            inputHead = "可选数量";
        int max = 600;
        int mix = 1;
        if (headTitle.equals("行动计划")) {
            max = 100;
            mix = 3;
        } else if (headTitle.equals("收集者") || headTitle.equals("命运契约")) max = 2;
        return SjzTaskEntity.build()
                .setType(4).setHeadTitle(headTitle)
                .setIntputShowLine(1).setInputHead1(inputHead)
                .setInputHint1("请输入" + inputHead + "，限制" + mix + "-" + max)
                .setInputMax(max).setInputMix(mix).setSuffix(suffix);
    }

    //    添加任务项进 本地数据库
    public List<String> getRptMultipleChoice(String keys, String contentValues) {
        // Restores choices from a copied order's JSON. The suffix is "个" for "物品类型" and "精灵球", "天"
        // for "日常", and "" otherwise. With no YS data, titles come from tier modes with count "0",
        // unchecked. Otherwise each value loses "任务数量" and the suffix, so "任务数量2" gives "2" and
        // "3天" under "日常" gives "3"; an entry is checked when its value is non-empty. The built
        // rows are saved either way.
        AnalysisExtEntity analysisExtEntity = GsonTools.changeGsonToBean(contentValues, AnalysisExtEntity.class);
        List<AnalysisExtEntity.YsEntity> rptCheckList = analysisExtEntity.getYSData();
//        添加进 本地数据库
        List<SjzTaskEntity> taskList = new ArrayList<>();
        List<String> contentList = new ArrayList<>();
//        判断后缀
        String suffix = keys.equals("物品类型") ? "个" : keys.equals("日常") ? "天" : keys.equals("精灵球") ? "个" : "";
        if (rptCheckList.isEmpty()) {
            List<String> titles = new ArrayList<>();
            if (keys.equals("物品类型") && taskTypeDgzcMode != null) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskTypeDgzcMode.getLevelList()) {
                    titles.add(levelListBean.getLevelName());
                }
            } else if (keys.equals("道具") && taskTypeHddjMode != null) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskTypeHddjMode.getLevelList()) {
                    titles.add(levelListBean.getLevelName());
                }
            } else if (keys.equals("打包类型"))
                titles = Arrays.asList("行动计划", "收集者", "命运契约");
            else if (keys.equals("日常") && taskMode_rc_470 != null) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_rc_470.getLevelList()) {
                    titles.add(levelListBean.getLevelName());
                }
            } else if (keys.equals("精灵球") && taskMode_qiu_470 != null) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_qiu_470.getLevelList()) {
                    titles.add(levelListBean.getLevelName());
                }
            } else if (keys.equals("稷下探索")) {
                if (taskModes_jxts_424 != null)
                    for (GameTierBean.TierListBean tierListBean : taskModes_jxts_424) {
                        titles.add(tierListBean.getTierName());
                    }
            }
            // Unknown keys or missing tiers return an empty list without saving anything.
            if (titles.isEmpty()) return new ArrayList<>();

            for (String title : titles) {
                contentList.add(title + "✿✿" + "0" + "✿✿" + "false");
                taskList.add(creatSjzTaskEntity(suffix, title));
            }
        } else {
//        兼容
            AnalysisExtEntity.YsEntity content;
            for (int i = 0; i < rptCheckList.size(); i++) {
                content = rptCheckList.get(i);
                contentList.add(content.getCheckTitle() + "✿✿" +
                        (TextUtils.isEmpty(content.getCheckValue()) ? "0" :
                                content.getCheckValue().replace("任务数量", "").replace(suffix, ""))
                        + "✿✿" + !TextUtils.isEmpty(content.getCheckValue()));
                taskList.add(creatSjzTaskEntity(suffix, content.getCheckTitle()));
            }
            LogUtil.w(contentList.toString());
        }

        RelsDBUtils.getInstance().saveAllDatasForSjzTask(taskList);
        return contentList;
    }

//    设置数据
    public void setNewSjcContentList(SelectinfomationAdapter selectinfomationAdapter, SjzTaskEntity taskEntity, ItemTypeEntity itemTypeEntity, String inputValue1, String inputValue2, int position, boolean isCheck) {
        // Matching uses contains, so every entry whose text includes the head title is replaced.
        // The list is then saved, the row redrawn, and the next row activated.
        List<String> contentList = new ArrayList<>();
        String keyStr = "";
        for (int i = 0; i < itemTypeEntity.getContentList().size(); i++) {
            keyStr = itemTypeEntity.getContentList().get(i);
            if (keyStr.contains(taskEntity.getHeadTitle()))
                keyStr = taskEntity.getHeadTitle() + "✿✿" + inputValue1 + "✿✿" + inputValue2 + "✿✿" + isCheck;
            contentList.add(keyStr);
        }
        itemTypeEntity.setContentList(contentList);
        saveSjzCheckList(contentList);
        selectinfomationAdapter.notifyItemChanged(position);
        activity.processNextItem();
    }

    //    设置数据 多选添加项数量
    public void setSjcMultipleContentList(SelectinfomationAdapter selectinfomationAdapter, SjzTaskEntity taskEntity, ItemTypeEntity itemTypeEntity, String inputValue1, int position, boolean isCheck) {
        // A count of "0" or "" is stored as an empty count, and the save routine is chosen by
        // game.
        List<String> contentList = new ArrayList<>();
        String keyStr = "";
        String currentHead = taskEntity.getHeadTitle();
        for (int i = 0; i < itemTypeEntity.getContentList().size(); i++) {
            keyStr = itemTypeEntity.getContentList().get(i);
            if (keyStr.contains(currentHead)) {
                keyStr = currentHead + "✿✿" + (inputValue1.equals("0") || inputValue1.isEmpty() ? "" : inputValue1 + "")
                        + "✿✿" + isCheck;
            }
            contentList.add(keyStr);
        }

        itemTypeEntity.setContentList(contentList);
        if (GameID == 470) {
            saveLkwgMultipleCheckList(contentList, itemTypeEntity);
        } else if (GameID == 424) {
            saveWzrysjMultipleCheckList(contentList);
        } else saveSjzMultipleCheckList(contentList, itemTypeEntity);
        selectinfomationAdapter.notifyItemChanged(position);
        activity.processNextItem();
    }

    /**
     * String.split drops only trailing empty parts, so an empty middle count still yields three
     * parts; a count of "0" is stored as empty. Each entry is saved as type 4 with the row's
     * limits.
     */
    public void saveSjzMultipleCheckList(List<String> contentList, ItemTypeEntity itemTypeEntity) {
        List<SjzTaskEntity> entityList = new ArrayList<>();
        String str;
        for (String content : contentList) {
            str = content;
            String[] splits1 = str.split("✿✿");
            entityList.add(SjzTaskEntity.build().setHeadTitle(splits1[0]).setType(4)
                    .setIntputValue1(splits1[1].equals("0") ? "" : splits1[1])
                    .setCheck(Boolean.parseBoolean(splits1[2]))
                    .setIntputShowLine(1)
                    .setInputHead1(itemTypeEntity.getHeadHint()).setInputHint1(itemTypeEntity.getEditHint1())
                    .setInputMax(itemTypeEntity.getLimitNum()).setInputMix(itemTypeEntity.getMixInput())
            );
        }
        RelsDBUtils.getInstance().saveAndDeletAllDatasForSjzTask(entityList);
    }

    /**
     * Same as the type-4 save, but stored as type 2.
     */
    public void saveLkwgMultipleCheckList(List<String> contentList, ItemTypeEntity itemTypeEntity) {
        List<SjzTaskEntity> entityList = new ArrayList<>();
        String str;
        for (String content : contentList) {
            str = content;
            String[] splits1 = str.split("✿✿");
            entityList.add(SjzTaskEntity.build().setHeadTitle(splits1[0]).setType(2)
                    .setIntputValue1(splits1[1].equals("0") ? "" : splits1[1])
                    .setCheck(Boolean.parseBoolean(splits1[2]))
                    .setIntputShowLine(1)
                    .setInputHead1(itemTypeEntity.getHeadHint()).setInputHint1(itemTypeEntity.getEditHint1())
                    .setInputMax(itemTypeEntity.getLimitNum()).setInputMix(itemTypeEntity.getMixInput())
            );
        }
        RelsDBUtils.getInstance().saveAndDeletAllDatasForSjzTask(entityList);
    }

    /**
     * Saves only titles, counts and check states, without type or limits.
     */
    public void saveWzrysjMultipleCheckList(List<String> contentList) {
        List<SjzTaskEntity> entityList = new ArrayList<>();
        String str;
        for (String content : contentList) {
            str = content;
            String[] splits1 = str.split("✿✿");
            entityList.add(SjzTaskEntity.build().setHeadTitle(splits1[0])
                    .setIntputValue1(splits1[1].equals("0") ? "" : splits1[1])
                    .setCheck(Boolean.parseBoolean(splits1[2])));
        }
        RelsDBUtils.getInstance().saveAndDeletAllDatasForSjzTask(entityList);
    }

    //    每项格式：标题✿✿值1✿✿值2✿✿是否选中
    private void saveSjzCheckList(List<String> contentList) {
        // Each entry must split into four parts; rows are saved as type 1 with inputs limited to 1
        // to 4.
        List<SjzTaskEntity> entityList = new ArrayList<>();
        String str;
        for (String content : contentList) {
            str = content;
            String[] splits1 = str.split("✿✿");
            entityList.add(SjzTaskEntity.build().setHeadTitle(splits1[0]).setType(1)
                    .setIntputValue1(splits1[1].equals("0") ? "" : splits1[1])
                    .setIntputValue2(splits1[2].equals("0") ? "" : splits1[2])
                    .setCheck(Boolean.parseBoolean(splits1[3])).setInputMax(4).setInputMix(1)
            );
        }
        RelsDBUtils.getInstance().saveAndDeletAllDatasForSjzTask(entityList);
    }

    /**
     * Joins the text of checked stored rows with "+" in stored order, skipping rows that give "";
     * checkNums is only logged.
     */
    private String getYsRepriceTitle(int id) {
        List<YsTaskEntity> taskEntityList = RelsDBUtils.getInstance().getAllDatasForYsTask();
        String currentTitle = "";
        if (!taskEntityList.isEmpty()) {
            String childTitle;
            int checkNums = 0;
            YsTaskEntity taskEntity;
            for (int i = 0; i < taskEntityList.size(); i++) {
                taskEntity = taskEntityList.get(i);
                if (taskEntity.isCheck()) {
                    ++checkNums;
                    childTitle = getYsItemCheckValue(taskEntity, id);
                    if (!TextUtils.isEmpty(childTitle)) {
                        if ("".equals(currentTitle)) {
                            currentTitle = childTitle;
                        } else
                            currentTitle = currentTitle + "+" + childTitle;
                    }
                }
            }
            LogUtil.e("任务：" + "checkNums=" + checkNums);
        }
        return currentTitle;
    }

    /**
     * Same joining, over the stored department rows.
     */
    private String getSjzRepriceTitle(int id) {
        List<SjzTaskEntity> taskEntityList = RelsDBUtils.getInstance().getAllDatasForSjzTask();
        String currentTitle = "";
        if (!taskEntityList.isEmpty()) {
            String childTitle;
            int checkNums = 0;
            SjzTaskEntity taskEntity;
            for (int i = 0; i < taskEntityList.size(); i++) {
                taskEntity = taskEntityList.get(i);
                if (taskEntity.isCheck()) {
                    ++checkNums;
                    childTitle = getSjzItemCheckValue(taskEntity, id);
                    if (!TextUtils.isEmpty(childTitle)) {
                        if ("".equals(currentTitle)) {
                            currentTitle = childTitle;
                        } else currentTitle = currentTitle + "+" + childTitle;
                    }
                }
            }
            LogUtil.e("任务：" + "checkNums=" + checkNums);
        }

        return currentTitle;
    }

    /**
     * Turns every stored task row, checked or not, into an entry. Type 2 keeps its child list.
     * Type 1 fills a value only when the needed inputs exist: "10" and "20" with suffix "级" in
     * layout 2 give "10-20级", and layout 3 adds " 冒险等级" and the third input. Type 3 stores "1" or
     * "0" plus its name.
     */
    private List<AnalysisExtEntity.YsEntity> getJointContent() {
        List<AnalysisExtEntity.YsEntity> list = new ArrayList<>();
        List<YsTaskEntity> taskEntityList = RelsDBUtils.getInstance().getAllDatasForYsTask();
        YsTaskEntity taskEntity;
        if (!taskEntityList.isEmpty()) {
            for (int i = 0; i < taskEntityList.size(); i++) {
                taskEntity = taskEntityList.get(i);

                AnalysisExtEntity.YsEntity ysEntity = new AnalysisExtEntity.YsEntity()
                        .setCheckTitle(taskEntity.getHeadTitle())
                        .setCheckType(taskEntity.getType() + "");
                if (taskEntity.getType() == 2) {
                    ysEntity.setCheckValue(taskEntity.getCheckChildPopList());
                } else if (taskEntity.getType() == 1) {
                    if (taskEntity.getIntputShowLine() == 3) {
                        ysEntity.setCheckValue(
                                !TextUtils.isEmpty(taskEntity.getIntputValue1()) &&
                                        !TextUtils.isEmpty(taskEntity.getIntputValue2()) ?
                                        taskEntity.getIntputValue1() + "-" + taskEntity.getIntputValue2() + taskEntity.getSuffix()
                                                + " 冒险等级" + taskEntity.getIntputValue3()
                                        : "");
                    } else
                        ysEntity.setCheckValue(taskEntity.getIntputShowLine() == 2 ?
                                !TextUtils.isEmpty(taskEntity.getIntputValue1()) &&
                                        !TextUtils.isEmpty(taskEntity.getIntputValue2()) ?
                                        taskEntity.getIntputValue1() + "-" + taskEntity.getIntputValue2() + taskEntity.getSuffix()
                                        : ""
                                :
                                !TextUtils.isEmpty(taskEntity.getIntputValue1()) ?
                                        taskEntity.getIntputValue1() + taskEntity.getSuffix() : ""
                        );
                } else if (taskEntity.getType() == 3) {
                    ysEntity.setCheckValue(taskEntity.isCheck() ? "1" : "0");
                    ysEntity.setName(taskEntity.getHeadTitle());
                }
                list.add(ysEntity);
            }
        }
        if (!list.isEmpty()) LogUtil.w(JSON.toJSONString(list));
        return list;
    }

    /**
     * Creates one entry per level of the tier that matches the category. Its value is "true" when
     * the matching selection list contains the title and "" otherwise. Other categories give an
     * empty list.
     */
    private List<AnalysisExtEntity.YsEntity> getJointOtherContent() {
        List<AnalysisExtEntity.YsEntity> list = new ArrayList<>();

//        刷新部分
        List<String> currentTitles = new ArrayList<>();
        List<String> taskChecks = new ArrayList<>();
        if (dailianValue.equals("等级")) {
            if (taskMode_dj_470 != null && !taskMode_dj_470.getLevelList().isEmpty()) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_dj_470.getLevelList()) {
                    currentTitles.add(levelListBean.getLevelName());
                }
            }
            taskChecks = fjTasks_470;
        } else if (dailianValue.equals("材料")) {
            if (taskMode_cl_470 != null && !taskMode_cl_470.getLevelList().isEmpty()) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_cl_470.getLevelList()) {
                    currentTitles.add(levelListBean.getLevelName());
                }
            }
            taskChecks = clTasks_470;
        }  else if (dailianValue.equals("宠物") && modelValue_470.equals("热门宠物")) {
            if (taskMode_cw_470 != null && !taskMode_cw_470.getLevelList().isEmpty()) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_cw_470.getLevelList()) {
                    currentTitles.add(levelListBean.getLevelName());
                }
            }
            taskChecks = cwNames_470;
        }else if (dailianValue.equals("日常委托") && GameID == 424) {
            if (taskMode_rc_424 != null && !taskMode_rc_424.getLevelList().isEmpty()) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_rc_424.getLevelList()) {
                    currentTitles.add(levelListBean.getLevelName());
                }
            }
            taskChecks = rcTasks_424;
        }



        AnalysisExtEntity.YsEntity ysEntity;
        String title;
        if (!currentTitles.isEmpty() && currentTitles.size() > 0) {
            for (int i = 0; i < currentTitles.size(); i++) {
                title = currentTitles.get(i);
                ysEntity = new AnalysisExtEntity.YsEntity().setCheckTitle(title).setCheckType("1")
                        .setCheckValue(taskChecks.contains(title) ? "true" : "");
                list.add(ysEntity);
            }
        }
        return list;
    }

    /**
     * Takes the content list of the row whose top title fits the category, the last matching row
     * winning, together with a suffix. "部门任务" entries become "v1-v2级", so "战斗部门✿✿1✿✿3✿✿true" gives
     * "1-3级". "日常" sends days for "日常委托" and "true" for other checked entries. All other entries
     * send count plus suffix, so "X✿✿5✿✿true" with "个" gives "5个"; a count of "0" sends "".
     */
    private List<AnalysisExtEntity.YsEntity> getJointSjzContent() {
        List<AnalysisExtEntity.YsEntity> list = new ArrayList<>();
//        子项
        List<String> contentList = new ArrayList<>();
        String suffix = "级";
        if (!activity.list.isEmpty()) {
            for (ItemTypeEntity itemTypeEntity : activity.list) {
                if (dailianValue.equals("部门任务") && itemTypeEntity.getTopTitle().equals("部门类型")) {
                    contentList = itemTypeEntity.getContentList();
                } else if (dailianValue.equals("撞车") && modelValue_394.equals("道具") &&
                        itemTypeEntity.getTopTitle().equals("物品类型")) {
                    contentList = itemTypeEntity.getContentList();
                    suffix = "个";
                } else if (dailianValue.equals("道具/称号")) {
                    // For "道具/称号", only the "道具" row counts, and only in "活动道具"; continue skips
                    // every other row for this category.
                    if (!taskValue_394.equals("活动道具") || !itemTypeEntity.getTopTitle().equals("道具")) {
                        continue;
                    }
                    contentList = itemTypeEntity.getContentList();
                    suffix = "";
                } else if (dailianValue.equals("赛季3X3") &&
                        itemTypeEntity.getTopTitle().equals("打包类型")) {
                    contentList = itemTypeEntity.getContentList();
                    suffix = "";
                } else {
                    if (itemTypeEntity.getTopTitle().equals("代练任务") &&
                            (dailianValue.equals("精灵球") ||
                                    dailianValue.equals("日常"))) {
                        contentList = itemTypeEntity.getContentList();
                        suffix = dailianValue.equals("精灵球") ? "个" : "天";
                    } else if (itemTypeEntity.getTopTitle().equals("代练任务") && dailianValue.equals("稷下探索")) {
                        contentList = itemTypeEntity.getContentList();
                        suffix = "";
                    }
                }
            }
        }

//        刷新部分
        AnalysisExtEntity.YsEntity ysEntity;
        String[] contentStr;
        for (int i = 0; i < contentList.size(); i++) {
            // Every entry needs at least three parts after splitting, since the branches below
            // read up to index 2.
            contentStr = contentList.get(i).split("✿✿");

            ysEntity = new AnalysisExtEntity.YsEntity()
                    .setCheckTitle(contentStr[0])
                    .setCheckType("1");
            if (dailianValue.equals("部门任务")) {
                ysEntity.setCheckValue(contentStr[1].equals("0") ? "" : contentStr[1] + "-" + contentStr[2] + suffix);
                list.add(ysEntity);
            } else if (dailianValue.equals("日常")) {
                if (contentStr[0].equals("日常委托")) {
                    ysEntity.setCheckValue(contentStr[1].equals("0") ? "" : contentStr[1] + suffix);
                    list.add(ysEntity);
                } else {
                    ysEntity.setCheckValue(contentStr[2].equals("true") ? "true" : "");
                    list.add(ysEntity);
                }
            } else {
                ysEntity.setCheckValue(contentStr[1].equals("0") ? "" : contentStr[1] + suffix);
                list.add(ysEntity);
            }
        }

        if (!list.isEmpty())
            LogUtil.w(JSON.toJSONString(list));

        return list;
    }
}
