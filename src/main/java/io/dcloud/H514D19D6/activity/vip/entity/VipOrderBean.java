/*
 * Order record with many fields: ids, game, zone and server text, status and cancellation state,
 * prices and guarantees, hide rules, tags and publisher statistics. Fields are declared in several
 * places between the accessors, which Java allows. Each getter returns its field as stored, with
 * two exceptions: getOrderType substitutes "0" for a null or empty value, and getPrice truncates
 * the float price to an int.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;

import java.io.Serializable;
import java.util.List;

public class VipOrderBean implements Serializable {
    /**
     * Instances built through this constructor start with IsPub 1, with Cmt, BrowseNum, Tags,
     * PriPartner and OrderType as empty strings, and SysOrderType 0; every other field has its
     * Java default.
     */
    public VipOrderBean() {
    }

    private String ID; //总订单号
    private int IsPub=1;//1：接单 2：发布
    private String SerialNo; //发布时：子订单号
    private String Cmt="";
    private String ZoneServerID;//陪玩时：子订单号 接单：主订单号
    private String Title; //游戏
    private String BrowseNum = "";
    private String Tags = "";
    private int CancelStatus; //1:交易中 2：申请取消中 3：干预中 4：取消成功 5 干预成功 6取消失败 7干预失败
    private String CancelCmt; //取消原因
    private String Game; //游戏
    private String Zone; //分区 QQ 微信
    private String Server;//服务器
    private String IconUrl;//头像
    private int VIPCardID;//VIP卡ID
    private int SpecialPriceId;//特价订单标记值
    private int HasTrends;//集成ID
    private int HideSend;//隐藏数量:多个隐藏发布方金额。例:1,2则指第1个与第2个隐藏。
    private String HideTime;//隐藏时间:时间到后即使有发布方价格仍必须显示。格式:无秒级
    private int IsTG;//加急:1/2/3/4
    private int LevelType;
    private String PriPartner = "";
    /**
     * PriPartner has a getter but no setter; it starts as an empty string.
     */
    public String getPriPartner() {
        return PriPartner;
    }

    public String getTimeLimit() {
        return TimeLimit;
    }

    private String TimeLimit;//游戏截图时间限制
    private int RewardMoney;
    /**
     * The element type is the nested RewardOrderListBean from LevelOrderList, so changes to that
     * class change what this list holds.
     */
    private List<LevelOrderList.LevelOrderListBean.RewardOrderListBean> RewardOrderList;

    /**
     * Kept as a string, not a number; getBargainingCount returns it unchanged.
     */
    private String BargainingCount;//议价数量

    public String getBargainingCount() {
        return BargainingCount;
    }

    public String getID() {
        return ID;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public int getSpecialPriceId() {
        return SpecialPriceId;
    }

    public int getHasTrends() {
        return HasTrends;
    }

    public void setHasTrends(int hasTrends) {
        HasTrends = hasTrends;
    }

    public String getHideTime() {
        return HideTime;
    }

    public int getHideSend() {
        return HideSend;
    }

    public int getSysOrderType() {
        return SysOrderType;
    }

    public String getLevelType2() {
        return LevelType2;
    }

    public String getTagsTxt() {
        return TagsTxt;
    }


    public void setTagsTxt(String tagsTxt) {
        TagsTxt = tagsTxt;
    }

    /**
     * TagsTxt and LevelType2 are declared below their accessors; both are plain strings with no
     * validation.
     */
    public void setLevelType2(String levelType2) {
        LevelType2 = levelType2;
    }

    private String TagsTxt;//标签中文描述
    private String LevelType2;//开车等订单标识 1 2 表示

    public int getRewardMoney() {
        return RewardMoney;
    }

    public List<LevelOrderList.LevelOrderListBean.RewardOrderListBean> getRewardOrderList() {
        return RewardOrderList;
    }

    public int getVIPCardID() {
        return VIPCardID;
    }

    public int getSeconds() {
        return Seconds;
    }

    public void setSeconds(int seconds) {
        Seconds = seconds;
    }

    private int Seconds;//阶梯价步骤设置金额

    public int getLevelType() {
        return LevelType;
    }

    public void setLevelType(int levelType) {
        LevelType = levelType;
    }

    public int getIsTG() {
        return IsTG;
    }

    public void setIsTG(int isTG) {
        IsTG = isTG;
    }

    //服务开始时间
    public String getPrepareStr() {
        return PrepareStr;
    }

    public void setPrepareStr(String prepareStr) {
        PrepareStr = prepareStr;
    }

    private String PrepareStr;


    /**
     * The default empty string is reported by getOrderType as "0".
     */
    private String OrderType = ""; //单子分类 91陪练 90代练  0交友区普通
    private int SysOrderType = 0; //0武侠 1王者

    /**
     * Null and empty both map to "0"; any other value, including whitespace such as " ", is
     * returned unchanged. Example: null gives "0", and "91" gives "91".
     */
    public String getOrderType() {
        return OrderType == null || OrderType.equals("") ? "0" : OrderType;
    }

    /**
     * InGoodPrice, GoodPrice, StartDate, PolicySerialNo and PolicyStatus have getters only, so
     * nothing in this class writes them after construction.
     */
    private int InGoodPrice;

    public int getInGoodPrice() {
        return InGoodPrice;
    }

    private double GoodPrice;

    public double getGoodPrice() {
        return GoodPrice;
    }

    private String StartDate;

    public String getStartDate() {
        return StartDate;
    }

    private String PolicySerialNo;
    private String PolicyStatus;

    public String getPolicySerialNo() {
        return PolicySerialNo;
    }

    public String getPolicyStatus() {
        return PolicyStatus;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }


    public String getBrowseNum() {
        return BrowseNum;
    }

    public void setBrowseNum(String browseNum) {
        BrowseNum = browseNum;
    }

    public String getGame() {
        return Game;
    }

    public void setGame(String game) {
        Game = game;
    }

    public String getZone() {
        return Zone;
    }

    public void setZone(String zone) {
        Zone = zone;
    }

    public String getServer() {
        return Server;
    }

    public void setServer(String server) {
        Server = server;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getCancelCmt() {
        return CancelCmt;
    }

    public void setCancelCmt(String cancelCmt) {
        CancelCmt = cancelCmt;
    }

    public String getLeaveVerify() {
        return LeaveVerify;
    }

    public void setLeaveVerify(String leaveVerify) {
        LeaveVerify = leaveVerify;
    }

    private String LeaveVerify;//表示谁申请，谁确认，谁同意了
    private String Actor; //执行终止对象 1：客户申请中 2：小二干预中 3：商家申请中
    private String LeaveTime;  //交易中终止请求时剩余时间与请求面板秒数 格式01:38:02|299

    public String getActor() {
        return Actor;
    }

    public void setActor(String actor) {
        Actor = actor;
    }

    public String getLeaveTime() {
        return LeaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        LeaveTime = leaveTime;
    }

    /**
     * overdays is the only field whose name starts lowercase; its accessors are getOverdays and
     * setOverdays.
     */
    private String overdays;
    private String EndDate;
    private int Status; //1：待执行订单 2：执行中 99：执行成功待审核（等待客户评价） 5：已完结、审核成功、客户评价完毕
    /**
     * Held as a float; getPrice exposes only its integer part.
     */
    private float Price; //金额
    private double Ensure1;
    private double Ensure2;
    private String NickName;    //商家的昵称
    /**
     * PubCount is a string while PubCancelRate is an int; neither is converted here.
     */
    private String PubCount; //商家的有用发布总次数
    private int PubCancelRate; //商家的取消率

    public String getOverdays() {
        return overdays;
    }

    public void setOverdays(String overdays) {
        this.overdays = overdays;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    /**
     * IsPub starts at 1, so a new bean is in the 1 case until setIsPub changes it.
     */
    public int getIsPub() {
        return IsPub;
    }

    public void setIsPub(int isPub) {
        IsPub = isPub;
    }

    public String getZoneServerID() {
        return ZoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        ZoneServerID = zoneServerID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Status and CancelStatus are plain ints; their setters accept any value, not only the codes
     * listed on the fields.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getCancelStatus() {
        return CancelStatus;
    }

    public void setCancelStatus(int cancelStatus) {
        CancelStatus = cancelStatus;
    }

    /**
     * The cast truncates toward zero: 12.9 gives 12, 99.99 gives 99, -3.7 gives -3, NaN gives 0,
     * and values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE. The
     * fractional part is always lost.
     */
    public int getPrice() {
        try {
            return (int) Price;
        } catch (Exception e) {
            return 0;
        }
    }

    public double getEnsure1() {
        return Ensure1;
    }

    public void setEnsure1(double ensure1) {
        Ensure1 = ensure1;
    }

    public double getEnsure2() {
        return Ensure2;
    }

    public void setEnsure2(double ensure2) {
        Ensure2 = ensure2;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getPubCount() {
        return PubCount;
    }

    public void setPubCount(String pubCount) {
        PubCount = pubCount;
    }

    public int getPubCancelRate() {
        return PubCancelRate;
    }

    public void setPubCancelRate(int pubCancelRate) {
        PubCancelRate = pubCancelRate;
    }

}
