/*
 * Mutable state holder for a revoke page, set and read only through plain accessors. It carries
 * the order details, progress photos, a fragment manager, a system task result, edit and grade
 * inputs, price strings and several order-kind flags. The only method beyond accessors is
 * creatSpeedEntity, which builds a fresh match-count form model that callers can then store with
 * setSpeedVenueModel. Fields are declared in between the accessors, so scan the whole class before
 * adding one.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.entity.SystemTaskEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;

public class RevokePageModel {
    private SpeedVenueEntity speedVenueModel;
    /**
     * This field is package-private, like systemTaskEntity and rpTitleEntity, so classes in this
     * package can read it without the getter.
     */
    FragmentManager manager;
    SystemTaskEntity.ResultDTO systemTaskEntity;
    private InputEntity editGradeEntity;
    /**
     * GameID stays 0 until setGameID is called.
     */
    private int GameID;

    public FragmentManager getManager() {
        return manager;
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    public InputEntity getEditGradeEntity() {
        return editGradeEntity;
    }

    public void setEditGradeEntity(InputEntity editGradeEntity) {
        this.editGradeEntity = editGradeEntity;
    }

    public String getOldProStr() {
        return oldProStr;
    }

    public void setOldProStr(String oldProStr) {
        this.oldProStr = oldProStr;
    }

    /**
     * Starts as an empty string, like the other string fields here, so the getters return non-null
     * until a setter stores null.
     */
    private String oldProStr = "";
    //1为编辑  0为正常下单
    private int isEditOrder = 0;
    /**
     * LevelType stays 0 until setLevelType is called.
     */
    private int LevelType;
    /**
     * ISOPTGAME, isqsorder and isbaodian are independent flags, and nothing in this class stops
     * more than one of them from being true.
     */
    private boolean ISOPTGAME = false;
    private boolean isqsorder;
    //是否是保点单
    private boolean isbaodian = false;
    RepeatTitleEntity.ResultDTO rpTitleEntity;
    private boolean isTimeOrder = false;
    private String proValue = "";
    private String NewTitle = "";

    public int getIsPublish() {
        return IsPublish;
    }

    public void setIsPublish(int isPublish) {
        IsPublish = isPublish;
    }

    /**
     * Stored as a plain int, and the model does not check which values are allowed.
     */
    private int IsPublish;

    public RepeatTitleEntity.ResultDTO getRpTitleEntity() {
        return rpTitleEntity;
    }

    public void setRpTitleEntity(RepeatTitleEntity.ResultDTO rpTitleEntity) {
        this.rpTitleEntity = rpTitleEntity;
    }

    public String getNewTitle() {
        return NewTitle;
    }

    public void setNewTitle(String newTitle) {
        NewTitle = newTitle;
    }

    public boolean isTimeOrder() {
        return isTimeOrder;
    }

    public void setTimeOrder(boolean timeOrder) {
        isTimeOrder = timeOrder;
    }

    public String getPay1() {
        return pay1;
    }

    public void setPay1(String pay1) {
        this.pay1 = pay1;
    }

    public String getPay2() {
        return pay2;
    }

    public void setPay2(String pay2) {
        this.pay2 = pay2;
    }

    /**
     * Both default to the text "0" rather than an empty string. A caller that parses them as
     * numbers therefore gets 0 before any setter runs.
     */
    private String pay1 = "0", pay2 = "0";

    public boolean isIsbaodian() {
        return isbaodian;
    }

    public void setIsbaodian(boolean isbaodian) {
        this.isbaodian = isbaodian;
    }

    public SystemTaskEntity.ResultDTO getSystemTaskEntity() {
        return systemTaskEntity;
    }

    public void setSystemTaskEntity(SystemTaskEntity.ResultDTO systemTaskEntity) {
        this.systemTaskEntity = systemTaskEntity;
    }

    public int getIsEditOrder() {
        return isEditOrder;
    }

    public void setIsEditOrder(int isEditOrder) {
        this.isEditOrder = isEditOrder;
    }

    /**
     * Returns the same int as getIsEditOrder. Despite the is prefix it is not a boolean, so
     * compare it against the field's documented values.
     */
    public int isEditOrder() {
        return isEditOrder;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public void setGradeValue(String gradeValue) {
        this.gradeValue = gradeValue;
    }

    private String gradeValue = "";

    public SpeedVenueEntity getSpeedVenueModel() {
        return speedVenueModel;
    }

    public void setSpeedVenueModel(SpeedVenueEntity speedVenueModel) {
        this.speedVenueModel = speedVenueModel;
    }

    /**
     * Builds a new SpeedVenueEntity with two headers, one for games won and one for total games
     * played during the service, plus a hint asking for truthful figures. The values stay empty
     * and both limits stay at 3. The result is not stored in speedVenueModel, so call
     * setSpeedVenueModel to keep it.
     */
    public SpeedVenueEntity creatSpeedEntity() {
        return new SpeedVenueEntity().setHead1("代练期间胜利场次").setHead2("代练期间总场次")
                .setHint("请根据代练期间所产生的战绩场次情况如实填写，若存在恶意谎报战绩，官方核实后将做出相应处罚。");
    }

    public String getProValue() {
        return proValue;
    }

    public void setProValue(String proValue) {
        this.proValue = proValue;
    }

    public String getStartdw() {
        return startdw;
    }

    public void setStartdw(String startdw) {
        this.startdw = startdw;
    }

    public String getEnddw() {
        return enddw;
    }

    public void setEnddw(String enddw) {
        this.enddw = enddw;
    }

    /**
     * The start and end values default to empty strings.
     */
    private String startdw = "", enddw = "";

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        IsRecommend = isRecommend;
    }

    public OrderDeatilsBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderDeatilsBean orderBean) {
        this.orderBean = orderBean;
    }

    public LevelOrderProgressList getPhotoBean() {
        return photoBean;
    }

    public void setPhotoBean(LevelOrderProgressList photoBean) {
        this.photoBean = photoBean;
    }

    private OrderDeatilsBean orderBean;

    public boolean isISOPTGAME() {
        return ISOPTGAME;
    }

    public void setISOPTGAME(boolean ISOPTGAME) {
        this.ISOPTGAME = ISOPTGAME;
    }

    public boolean isIsqsorder() {
        return isqsorder;
    }

    public void setIsqsorder(boolean isqsorder) {
        this.isqsorder = isqsorder;
    }

    /**
     * IsRecommend stays 0 until setIsRecommend is called, and photoBean and orderBean stay null
     * until they are set.
     */
    private int IsRecommend = 0;
    private LevelOrderProgressList photoBean;

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int GameID) {
        this.GameID = GameID;
    }

    public int getLevelType() {
        return LevelType;
    }

    public void setLevelType(int levelType) {
        LevelType = levelType;
    }
}
