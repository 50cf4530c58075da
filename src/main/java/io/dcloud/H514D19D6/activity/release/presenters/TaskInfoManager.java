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

/**
 * Form state for one SugPriceActivity. The activity and the helpers built in the constructor read
 * and write most fields directly, and nothing here synchronizes access.
 */
public class TaskInfoManager {
    public int isLimit = -1;
    public SugPriceActivity activity;
    public int GameID = 0;
    public String GameName = "";
    public int gameID3 = 0;
    public String clickHeroValue = "";
    private String currentDuan = "";
    private String zbLevel = "";
    public List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    public List<GameZoneServerListBean> gameZoneServerList;
    public String zoneServerID = "";
    public int tag;

    public CompositeDisposable compositeDisposable;
    public TaskResetDatasPs resetdataspts;
    public TaskHttpManager taskHttpManager;
    public RelsDetailsHttpManager relsDetailsHttpManager;

    /**
     * All field initializers run before this body, so the helpers below already see defaults such
     * as PAGE_VERSION 100 and the empty lists.
     */
    public TaskInfoManager(SugPriceActivity activity) {
        this.activity = activity;
        compositeDisposable = new CompositeDisposable();
        // TaskResetDatasPs and TaskHttpManager are handed this manager before the constructor
        // returns. Fields set later in the constructor are still unset at that point.
        resetdataspts = new TaskResetDatasPs(this);
        taskHttpManager = new TaskHttpManager(this);
        // This helper gets the activity, not the manager, so it cannot reach this form state.
        relsDetailsHttpManager = new RelsDetailsHttpManager(activity);
        // These run after the helpers exist and in this order. getIntentDatas comes last, so it
        // can rely on everything created before it.
        creadOrderModers();
        creadLeveTypes();
        creadReverseLeveTypes();
        getIntentDatas();
    }

    /**
     * Puts the rank positions, order and time fields and zbLevel back to their declared defaults.
     * Area fields stay as they are; clearArea resets those.
     */
    public void resetParms() {
        cduanPos1 = 0;
        cduanPos2 = 0;
        // The third positions go back to -1, outside any list index, while the first two go back
        // to 0.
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
     * Clears only the chosen area text and server ID. areaZoneList and gameZoneServerList stay
     * loaded.
     */
    public void clearArea() {
        zoneServerID = "";
        areaValue = "";
    }

    /**
     * Uses GameID as it is at call time, so set the game before asking for the rows.
     */
    public List<ItemTypeEntity> getDatas() {
        return resetdataspts.getDatas(this,GameID);
    }

    private int entrType;
    private String heroCount = "";
    private String heroName = "";
    private String area = "";

    private String spai = "";
    public String LevelType2 = "";
    private int OrderMode = 11;
    private String pei = "";

    private String OrderName = "";
    private String CurrInfo = "";

    public boolean tuogIn = false;
    public int typeOrder = 1;
    public int pubType = 0;
    public int typeDailian = 0;
    public String dailianValue = "";
    public String dlModel = "";
    public String areaValue = "";
    public int cduanPos1 = 0;  //选中的位置
    public int cduanPos2 = 0;
    /**
     * Starts at -1, unlike the first two positions. resetParms restores the same value.
     */
    public int cduanPos3 = -1;
    public int tduanPos1 = 0;
    public int tduanPos2 = 0;
    public int tduanPos3 = -1;
    public ItemTypeEntity clickBean;

    public String orderType = "";
    public int taskType = 0;
    public boolean showdfs = false;
    public boolean showdCJfs = false;
    public boolean showQcFen = false;
    public boolean showFen274 = false;
    public boolean showdqsd = false;

    public String endDay = "";
    public String endTime = "";
    public String deleteDay = "";
    public String deleteTime = "";

    public String checkTime = "";
    public boolean refrshHot = false;

    public MachGradeModel starModel;
    public MachGradeModel endModel;

    public int specificTypes = 0;
    public String isStudio = "0";

    private String isRecode = "";

    private String dailianType = "";
    private int modifyOrder;
    private int AutoAppoint = 0;
    private boolean showPriceEditor = true;//价格是否可编辑
    private int zhiding = -1;//是否置顶,默认为-1
    private String mwGrade = "";

    private int duanSessions;

    private String needCang = "";
    private String rzsl = "";


    public String zone = "";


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


    private boolean isKillerOrder;


    public List<String> takeTimes = new ArrayList<>();

    public String takeTime = "";

    private String killmsg = "";

    /**
     * Default shown until another value is picked.
     */
    public String branchOff = "随机分路";

    public List<HeroEntity> letters;//英雄列表
    public List<String> heroList;

    public FollowInvoiceBean followInvoiceBean;
    public RepeatTitleEntity.ResultDTO rpTitleEntity;
    public IntentEntity intentEntity;
    public List<KillerBean> killers;


    public String wzCurZhanli = "";//王者战力
    public String wzDfGrade = "";//王者段位
    public String wzBiaoCurGrade = "";//王者标准段号

    public List<GameTierBean> list1;
    public List<GameTierBean> list2;

    public List<GameTierBean.TierListBean> currentDuanTierList;

    public List<GameTierBean.TierListBean> targetDuanTierList;//目标段位

    public List<String> sjzAcList;
    public List<String> ysAcList;

    public int jdGame = 0;

    public final String RLS_CUSTOM_TYPE = "自定义发布";

    public String jmxrl_124 = "40";
    public String hhMode_124 = "";

    public String hhType_124 = "";

    public Map<String, Integer> leveTypes;
    public Map<Integer, String> reverseLeveTypes;

    public String peopelValue_124 = "";
    public String timeValue_124 = "";

    public String dtbValue_124 = "";
    public String wzValue_124 = "";
    public boolean ckCheck_124 = true;
    public boolean isNewLol;

    public List<List<AreaRightEntity>> popCurrentSgeList;//当前段位
    public List<List<AreaRightEntity>> popTargetSegList;//目标段位

    public String hfbNum = "";
    public String boxNum_274 = "2格";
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
    public boolean checkDb = true;
    public boolean ckCheck_274 = true;

    public String wzValue_394 = "";
    public String hfbValue_394 = "";
    public String hfbNum_394 = "";
    public String hyzlNum_394 = "";
    public String boxNum_394 = "2格";
    public String modelValue_394 = "";
    public String taskValue_394 = "";
    public String hhmodelValue_394 = "";
    public String hhmodelValue_394_Pei = "";

    public String qwValue_394 = "";
    public int qwValuePos_394 = 1;
    public String hhMapValue_394 = "";
    public String zchfbValue_394 = "";
    public String peopelValue_394 = "";
    public String timeValue_394 = "";
    public List<String> sjzTaskCheckValues = new ArrayList<>();

    public boolean ckCheck_394 = true;
    public boolean tcsnCheck_394 = true;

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

    public String modelValue_470 = "";
    public String taskInput1_470 = "";
    public String taskInput2_470 = "";
    public String taskInput3_470 = "";
    public String taskInput4_470 = "";

    public List<String> fjTasks_470 = new ArrayList<>();
    public List<String> cwNames_470 = new ArrayList<>();
    public List<String> clTasks_470 = new ArrayList<>();

    public GameTierBean.TierListBean taskMode_qiu_470;
    public GameTierBean.TierListBean taskMode_rc_470;
    public GameTierBean.TierListBean taskMode_dj_470;
    public GameTierBean.TierListBean taskMode_cl_470;
    public GameTierBean.TierListBean taskMode_cw_470;
    public List<GameTierBean.TierListBean> taskModes_jxts_424;

    public String taskNum2_424 = "";
    public String taskNum_424 = "";
    public boolean check1_424 = true;
    public boolean check2_424 = true;
    public boolean check3_424 = true;

    public String taskInput1_424 = "";
    public String taskInput2_424 = "";
    public List<String> rcTasks_424 = new ArrayList<>();

    public GameTierBean.TierListBean taskMode_rc_424;

    public List<SpecifyListEntity> specifyUserList;

    public String repriceTitle = "";
    public String fixedTitle = "";
    public String endTitle = "";

    public String editTitle = "";

    int isAutoTransferOrder = -1;

    public boolean dispIntentParms = false;
    public boolean dispTaskTitleDatas = true;

    /**
     * Arrays.asList returns a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException. Replace the list instead of editing it.
     */
    public List<String> jccGameModes = Arrays.asList(new String[]{"时空裂隙", "符文之地"});
    public List<String> sjzGameModes = new ArrayList<>();

    public GameTierBean.TierListBean taskTypeJmMode;
    public GameTierBean.TierListBean taskTypeZzModes;
    public GameTierBean.TierListBean taskTypeMode;
    public GameTierBean.TierListBean taskTypeDgzcMode = null;
    public GameTierBean.TierListBean taskTypeQwdMode = null;
    public GameTierBean.TierListBean taskTypeHddjMode = null;

    /**
     * Only 101, 102 and 103 change what isOptional and isWzShopRelease return. At the default 100
     * both are false.
     */
    public int PAGE_VERSION = 100;
    public boolean handChange = false;
    public boolean isMerchantEntrance = false;
    public boolean releaseGuoBiao = false;
    public List<DefaultAreaModel> defaultAreaModels = new ArrayList<>();


    /**
     * True only for game 107 with PAGE_VERSION 102 or 103. Every case that passes here also passes
     * isOptional.
     */
    public boolean isWzShopRelease() {
        return (PAGE_VERSION == 102 || PAGE_VERSION == 103) && GameID == 107;
    }

    private Map<String, Integer> orderMorders;

    public String checkProvinceName = "";
    public String checkCityName = "";


    /**
     * Unlike isWzShopRelease, this also accepts version 101. For example, GameID 107 with version
     * 101 is optional but not a shop release.
     */
    public boolean isOptional() {
        return (PAGE_VERSION == 101 || PAGE_VERSION == 102 || PAGE_VERSION == 103) && GameID == 107;
    }


    /**
     * A fixed-size list, like jccGameModes, so membership can only change by assigning a new list.
     */
    public List<Integer> noEmptySpaceGames = Arrays.asList(new Integer[]{107, 274, 156, 190, 126});

    /**
     * True for game 107 whatever PAGE_VERSION is.
     */
    public boolean sNewArea() {
        return GameID == 107;
    }
}
