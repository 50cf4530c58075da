/*
 * Carries the whole state of one order-release flow in a single mutable, Serializable object. That
 * state covers title pieces, game and zone identifiers, price sources, chosen killers and
 * specified users, guild and host data, scheduling strings, and a set of integer mode codes and
 * boolean flags. Nearly every member is a plain field with a getter and setter. The exceptions are
 * getCategory, which turns the stored label into a numeric code, and setWzNumValue, which returns
 * the instance. Fields are neither linked nor validated against each other, so keeping values such
 * as OrderMode, pageType and pubType consistent is up to the code that fills the object.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.TaskGuieanceEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.KillIntentEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AnalysisExtEntity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each non-null nested bean and list
 * element must itself be Serializable. Otherwise writing the object throws
 * NotSerializableException.
 */
public class ReleaseIntentEntity implements Serializable {


    /**
     * Strings in this class start as "" rather than null, so their getters return non-null text
     * until some setter is handed null.
     */
    private String title = "";

    private String area = "";
    private String LevelType2 = "";
    private String GbSettleDate = "";

    /**
     * Starts at -1, as do modifyOrder, isAutoTransferOrder and qwPos_394, whereas GameID,
     * duanSessions and pageType start at the int default 0.
     */
    private int zhiding = -1;

    /**
     * Defaults to the first code of the table below; setOrderMode stores any int without checking
     * it against that table.
     */
    private int OrderMode = 1;
    //发单    指定   施法   改单    修改  喊话
    //1       2     3       4     5    6


    private int GameID;

    private String zoneServerID = "";

    private String merchant_add_suffixTitle = "";//商家 添加、修改后缀 标题 (商家其他游戏查询游戏大区)

    /**
     * The three title parts are stored separately and never joined here; title is an independent
     * field that holds whatever full text a caller sets.
     */
    private String fixedTitle = "";//服务器 固定部分

    private String editTitle = "";//服务器 修改部分

    private String endTitle = "";//服务器 后缀

    private String gradeRune = "";

    private String heroName = "";


    /**
     * Null until setMerchantPriceList is called; the getter returns this same list object, so
     * changes made through it change this entity.
     */
    private List<MerchantPriceList.ResultDTO> merchantPriceList;

    //商家价格
    private MultiPriceEntity multiPriceEntity;

    /**
     * Kept alongside multiPriceEntity and merchantPriceList with no precedence between them;
     * choosing which price source applies is left to callers.
     */
    private RecommendPrice recommendPrice;//推荐价格

    private String CurrInfo = "";

    private int modifyOrder = -1;

    /**
     * The default 1 matches the merchant entry in the note; other codes pass through the setter
     * unchecked.
     */
    private int enterType = 1;// 0 客户 1商家 2云游服 ---911 云游客户端---指定选人

    private String zbLevel = "";// 打手基础信息 -- 等级

    private String Recode = "";//订单编码

    /**
     * The accessors drop the Is prefix: read with isDiamonds() and write with
     * setDiamonds(boolean).
     */
    private boolean IsDiamonds;//订单金额单位是否是钻石

    private int AutoAppoint = 0;//是否分发给、指定打手接单

    private boolean showPriceEditor;//是否展示改价

    /**
     * The field and its getter share the name isKillerOrder, which Java allows because fields and
     * methods live in separate namespaces; the setter is setKillerOrder.
     */
    private boolean isKillerOrder = false;//是否为刺客订单

    /**
     * Holds the label text, not a code. getCategory returns an int while setCategory takes a
     * String, so a value read back cannot be passed straight to the setter.
     */
    private String category = "普通订单";//订单类型

    private List<KillerBean> killers;//用户所选择的刺客

    /**
     * A String whose default is the text "0", so checks against it must compare strings, not ints.
     */
    private String isStudio = "0";


    private List<GameZoneServerListBean> gameZoneServerList;//游戏大区列表

    private List<GameZoneServerListBean.ZoneListBean> areaZoneList;//区

    private String rzsl = "";//有数据，上传后不全清除
    private String needCang = "";//有数据，上传后不全清除 ，单独给到点击刷新使用
    /**
     * deleteTime and endTime are plain text; no date parsing or ordering check between them
     * happens in this class.
     */
    private String deleteTime = "";
    private String endTime = "";
    private String wzNumValue = "";

    private String killmsg = "";//刺客参数

    private String guiidId = "";//所属公会id

    private String hostId = "";//指定主播id，为空时代表无指定主播，

    /**
     * Stored as text, so a caller must parse it into a number; nothing here enforces the 0 to 1
     * range given in the note.
     */
    private String feeRate = "";//公会arpu占比，0-1 例如:0.2代表arpu 20%给公会

    private String guildUserId = "";//公会长id

    private String chatRoomId = "";//公会组建的群聊id

    private int duanSessions;//段位最高上限页面赛季

    /**
     * 青蛙赛季设置(如果为 8 代表上赛季，9 代表所有赛季);
     */
    private int qwPos_394 = -1;


    private KillIntentEntity killIntentEntity;


    /**
     * 系统呼叫抢单三个标识
     */
    private boolean isRoomP2p = false;
    /**
     * guideOrder and oneTouch default to false and change only through their setters.
     */
    private boolean guideOrder = false;
    private boolean oneTouch = false;

    public OrderDeatilsBean getOrderDeatilsBean() {
        return orderDeatilsBean;
    }

    public void setOrderDeatilsBean(OrderDeatilsBean orderDeatilsBean) {
        this.orderDeatilsBean = orderDeatilsBean;
    }

    /**
     * Declared after its accessors, which Java permits; null until setOrderDeatilsBean runs.
     */
    private OrderDeatilsBean orderDeatilsBean;

    /**
     * 搜索过来的服务器 大区
     */
    private String lefeHead = "";

    private String ysTaskTitle = "";
    private String subYsTaskTitle = "";

    /**
     * Null until setYSData is called; getYSData hands back the same list reference.
     */
    private List<AnalysisExtEntity.YsEntity> YSData;

    public List<AnalysisExtEntity.YsEntity> getYSData() {
        return YSData;
    }

    public void setYSData(List<AnalysisExtEntity.YsEntity> YSData) {
        this.YSData = YSData;
    }

    public String getSubYsTaskTitle() {
        return subYsTaskTitle;
    }

    public void setSubYsTaskTitle(String subYsTaskTitle) {
        this.subYsTaskTitle = subYsTaskTitle;
    }

    public String getYsTaskTitle() {
        return ysTaskTitle;
    }

    public void setYsTaskTitle(String ysTaskTitle) {
        this.ysTaskTitle = ysTaskTitle;
    }

    public boolean isOneTouch() {
        return oneTouch;
    }

    public void setOneTouch(boolean oneTouch) {
        this.oneTouch = oneTouch;
    }

    public TaskGuieanceEntity.ResultDTO getTaskGuidBean() {
        return taskGuidBean;
    }

    public String getLefeHead() {
        return lefeHead;
    }

    public void setLefeHead(String lefeHead) {
        this.lefeHead = lefeHead;
    }

    public void setTaskGuidBean(TaskGuieanceEntity.ResultDTO taskGuidBean) {
        this.taskGuidBean = taskGuidBean;
    }

    //神级代练参数
    private TaskGuieanceEntity.ResultDTO taskGuidBean;


    public boolean isGuideOrder() {
        return guideOrder;
    }

    public void setGuideOrder(boolean guideOrder) {
        this.guideOrder = guideOrder;
    }

    public String getNeedCang() {
        return needCang;
    }

    public void setNeedCang(String needCang) {
        this.needCang = needCang;
    }

    public String getRzsl() {
        return rzsl;
    }

    public void setRzsl(String rzsl) {
        this.rzsl = rzsl;
    }

    public String getKillmsg() {
        return killmsg;
    }

    public void setKillmsg(String killmsg) {
        this.killmsg = killmsg;
    }

    public KillIntentEntity getKillIntentEntity() {
        return killIntentEntity;
    }

    public void setKillIntentEntity(KillIntentEntity killIntentEntity) {
        this.killIntentEntity = killIntentEntity;
    }

    public String getIsStudio() {
        return isStudio;
    }

    public void setIsStudio(String isStudio) {
        this.isStudio = isStudio;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }


    private String GameName = "";


    /**
     * Compares the stored label with String.equals in a fixed order. "全胜订单" yields 2, "限时订单"
     * yields 1, and anything else yields 0, including the default "普通订单", an empty string or a
     * label with extra spaces. Because equals is called on the field, a category set to null makes
     * this method throw NullPointerException.
     */
    public int getCategory() {
        if (category.equals("全胜订单")) {
            return 2;
        } else if (category.equals("限时订单")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Stores the label as given; an unrecognised label is accepted here and later reads back from
     * getCategory as 0.
     */
    public void setCategory(String category) {
        this.category = category;
    }


    public RecommendPrice getRecommendPrice() {
        return recommendPrice;
    }

    public void setRecommendPrice(RecommendPrice recommendPrice) {
        this.recommendPrice = recommendPrice;
    }

    public MultiPriceEntity getMultiPriceEntity() {
        return multiPriceEntity;
    }

    public void setMultiPriceEntity(MultiPriceEntity multiPriceEntity) {
        this.multiPriceEntity = multiPriceEntity;
    }

    public FollowInvoiceBean getFollowInvoiceBean() {
        return followInvoiceBean;
    }

    public void setFollowInvoiceBean(FollowInvoiceBean followInvoiceBean) {
        this.followInvoiceBean = followInvoiceBean;
    }

    /**
     * 跟单，要带入发订单的信息
     */
    private FollowInvoiceBean followInvoiceBean;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsAutoTransferOrder() {
        return isAutoTransferOrder;
    }

    public void setIsAutoTransferOrder(int isAutoTransferOrder) {
        this.isAutoTransferOrder = isAutoTransferOrder;
    }

    public String getLevelType2() {
        return LevelType2;
    }

    public void setLevelType2(String levelType2) {
        LevelType2 = levelType2;
    }

    /**
     * Has no access modifier, so classes in the same package can read or change it directly
     * without the accessors; it starts at -1.
     */
    int isAutoTransferOrder = -1;

    public String getGbSettleDate() {
        return GbSettleDate;
    }

    public void setGbSettleDate(String gbSettleDate) {
        GbSettleDate = gbSettleDate;
    }

    public int getZhiding() {
        return zhiding;
    }

    public void setZhiding(int zhiding) {
        this.zhiding = zhiding;
    }

    public int getOrderMode() {
        return OrderMode;
    }

    public void setOrderMode(int orderMode) {
        OrderMode = orderMode;
    }

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int gameID) {
        GameID = gameID;
    }

    public String getZoneServerID() {
        return zoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        this.zoneServerID = zoneServerID;
    }

    public String getFixedTitle() {
        return fixedTitle;
    }

    public void setFixedTitle(String fixedTitle) {
        this.fixedTitle = fixedTitle;
    }

    public String getEditTitle() {
        return editTitle;
    }

    public void setEditTitle(String editTitle) {
        this.editTitle = editTitle;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public String getGradeRune() {
        return gradeRune;
    }

    public void setGradeRune(String gradeRune) {
        this.gradeRune = gradeRune;
    }

    public String getHeroName() {
        return heroName;
    }

    public void setHeroName(String heroName) {
        this.heroName = heroName;
    }

    public String getCurrInfo() {
        return CurrInfo;
    }

    public void setCurrInfo(String currInfo) {
        CurrInfo = currInfo;
    }

    public int getModifyOrder() {
        return modifyOrder;
    }

    public void setModifyOrder(int modifyOrder) {
        this.modifyOrder = modifyOrder;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public String getZbLevel() {
        return zbLevel;
    }

    public void setZbLevel(String zbLevel) {
        this.zbLevel = zbLevel;
    }

    public String getRecode() {
        return Recode;
    }

    public void setRecode(String recode) {
        Recode = recode;
    }

    public boolean isDiamonds() {
        return IsDiamonds;
    }

    public void setDiamonds(boolean diamonds) {
        IsDiamonds = diamonds;
    }

    public int getAutoAppoint() {
        return AutoAppoint;
    }

    public void setAutoAppoint(int autoAppoint) {
        AutoAppoint = autoAppoint;
    }

    public boolean isShowPriceEditor() {
        return showPriceEditor;
    }

    public void setShowPriceEditor(boolean showPriceEditor) {
        this.showPriceEditor = showPriceEditor;
    }

    public boolean isKillerOrder() {
        return isKillerOrder;
    }

    public void setKillerOrder(boolean killerOrder) {
        isKillerOrder = killerOrder;
    }

    /**
     * Returns the live list, or null before setKillers; callers that modify it modify this
     * entity's selection.
     */
    public List<KillerBean> getKillers() {
        return killers;
    }

    public void setKillers(List<KillerBean> killers) {
        this.killers = killers;
    }

    public List<GameZoneServerListBean> getGameZoneServerList() {
        return gameZoneServerList;
    }

    public void setGameZoneServerList(List<GameZoneServerListBean> gameZoneServerList) {
        this.gameZoneServerList = gameZoneServerList;
    }

    public List<GameZoneServerListBean.ZoneListBean> getAreaZoneList() {
        return areaZoneList;
    }

    public void setAreaZoneList(List<GameZoneServerListBean.ZoneListBean> areaZoneList) {
        this.areaZoneList = areaZoneList;
    }

    public String getGuiidId() {
        return guiidId;
    }

    public void setGuiidId(String guiidId) {
        this.guiidId = guiidId;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public String getGuildUserId() {
        return guildUserId;
    }

    public void setGuildUserId(String guildUserId) {
        this.guildUserId = guildUserId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public int getDuanSessions() {
        return duanSessions;
    }

    public void setDuanSessions(int duanSessions) {
        this.duanSessions = duanSessions;
    }

    /**
     * Returns -1 until set, a value that is neither of the 8 and 9 codes described at the field.
     */
    public int getQwPos_394() {
        return qwPos_394;
    }

    public void setQwPos_394(int qwPos_394) {
        this.qwPos_394 = qwPos_394;
    }


    /**
     * specifyUserList is also a public field, so code may assign it directly instead of calling
     * this setter. Both paths store the same reference, and it is null until one of them runs.
     */
    public List<SpecifyListEntity> getSpecifyUserList() {
        return specifyUserList;
    }

    public void setSpecifyUserList(List<SpecifyListEntity> specifyUserList) {
        this.specifyUserList = specifyUserList;
    }

    /**
     * 指定接单人列表
     */
    public List<SpecifyListEntity> specifyUserList;


    /**
     * 是否是表雷订单
     */
    private boolean isBiaoLei = false;

    public boolean isBiaoLei() {
        return isBiaoLei;
    }

    public void setBiaoLei(boolean biaoLei) {
        isBiaoLei = biaoLei;
    }

    /**
     * 动态默认使用，区分动态订单跳转
     */
    private int orderType = 1;

    /**
     * orderType is separate from OrderMode and starts at 1; neither setter touches the other
     * field.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderName() {
        return OrderName;
    }

    public void setOrderName(String orderName) {
        OrderName = orderName;
    }

    private String OrderName = "";


    //分组发单
    private String members = "";

    /**
     * TransTime and members are plain strings with "" defaults; no countdown is computed from
     * TransTime in this class.
     */
    public String getTransTime() {
        return TransTime;
    }

    public void setTransTime(String transTime) {
        TransTime = transTime;
    }

    /**
     * 指定分组发单倒计时时间
     */

    private String TransTime = "";

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    /**
     * master and masterName are set independently, so nothing keeps the two in step.
     */
    private String master = "";
    private String masterName = "";



    public boolean isChangeBondPrice() {
        return changeBondPrice;
    }

    public void setChangeBondPrice(boolean changeBondPrice) {
        this.changeBondPrice = changeBondPrice;
    }

    private boolean changeBondPrice = false;

    public String getWzNumValue() {
        return wzNumValue;
    }

    /**
     * This is the only setter here that returns this, so its result can be used in an expression,
     * such as handing entity.setWzNumValue(v) directly to a method. The other setters return void,
     * so a chain cannot continue past them.
     */
    public ReleaseIntentEntity setWzNumValue(String wzNumValue) {
        this.wzNumValue = wzNumValue;
        return this;
    }


    public void setMerchantPriceList(List<MerchantPriceList.ResultDTO> merchantPriceList) {
        this.merchantPriceList = merchantPriceList;
    }

    public String getMerchant_add_suffixTitle() {
        return merchant_add_suffixTitle;
    }

    public void setMerchant_add_suffixTitle(String merchant_add_suffixTitle) {
        this.merchant_add_suffixTitle = merchant_add_suffixTitle;
    }

    public List<MerchantPriceList.ResultDTO> getMerchantPriceList() {
        return merchantPriceList;
    }


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns 0 until set, and the field note ties 0 to a specific entry page, so an unset value
     * cannot be told apart from that case.
     */
    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    private int pageType;//0  首页单人发布进来 1首页多人  2动态页进来  3战讯页

    public int getPubType() {
        return pubType;
    }

    public void setPubType(int pubType) {
        this.pubType = pubType;
    }

    /**
     * Starts at 0, the first mode in the note; the setter accepts any int.
     */
    private int pubType = 0;//0 实时发单 1 定时发单

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }
}
