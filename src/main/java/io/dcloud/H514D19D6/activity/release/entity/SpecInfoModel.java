/*
 * Keeps the choices made on one specification form: template title, hero, grade names, combat
 * info, three area positions, a zone server id, a boolean flag and several text values. It is a
 * plain mutable holder with getters and setters and no logic, and unlike the reply beans it does
 * not implement Serializable. Most strings start as "", but mwdj starts with text, and the
 * position ints start at 0 or -1.
 */
package io.dcloud.H514D19D6.activity.release.entity;

/**
 * Does not implement Serializable, so ObjectOutputStream rejects an instance with
 * NotSerializableException.
 */
public class SpecInfoModel {


    /**
     * 模板标题
     */
    private String gradeTitle = "";

    /**
     * 英雄名称
     */
    private String checkHeroValue = "";
    /**
     * 段位 名称
     */
    private String checkCutValue = "";

    public String getCutZhanli() {
        return cutZhanli;
    }

    public void setCutZhanli(String cutZhanli) {
        this.cutZhanli = cutZhanli;
    }

    /**
     * 战力信息
     */
    private String cutZhanli = "";


    /**
     * 选中服务器模板位置
     */
    private int checkItemPos = -1;


    /**
     * 绑定段位区分字段
     */
    private String paiType = "";
    private String dateTime = "";


    public String getEndGrade() {
        return endGrade;
    }

    public void setEndGrade(String endGrade) {
        this.endGrade = endGrade;
    }

    private String endGrade = "";

    public String getWzblShunt() {
        return wzblShunt;
    }

    public void setWzblShunt(String wzblShunt) {
        this.wzblShunt = wzblShunt;
    }

    public String getWzdfShunt() {
        return wzdfShunt;
    }

    public void setWzdfShunt(String wzdfShunt) {
        this.wzdfShunt = wzdfShunt;
    }

    private String wzdfShunt = "";
    private String wzblShunt = "";


    /**
     * Returns "" when nothing was set. Falling back to the currently chosen grade, as the field
     * note describes, does not happen here and is up to the caller.
     */
    public String getGuoGrade() {
        return guoGrade;
    }

    public void setGuoGrade(String guoGrade) {
        this.guoGrade = guoGrade;
    }

    /**
     * 选中段位 可不填 默认为当前选择的段位
     */
    private String guoGrade = "";

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * checkBx and bxian are separate fields; setting the flag does not clear or fill the text.
     */
    public boolean isCheckBx() {
        return checkBx;
    }

    public void setCheckBx(boolean checkBx) {
        this.checkBx = checkBx;
    }

    public String getBxian() {
        return bxian;
    }

    public void setBxian(String bxian) {
        this.bxian = bxian;
    }

    /**
     * areaPos1 and areaPos2 start at 0, already a valid first position, while areaPos3 starts at
     * -1. Only the third level therefore starts outside the non-negative range and can be told
     * apart from a real choice.
     */
    public int getAreaPos1() {
        return areaPos1;
    }

    public void setAreaPos1(int areaPos1) {
        this.areaPos1 = areaPos1;
    }

    public int getAreaPos2() {
        return areaPos2;
    }

    public void setAreaPos2(int areaPos2) {
        this.areaPos2 = areaPos2;
    }

    public int getAreaPos3() {
        return areaPos3;
    }

    public void setAreaPos3(int areaPos3) {
        this.areaPos3 = areaPos3;
    }

    /**
     * Set independently of the area positions; nothing here keeps the id and the positions in
     * step.
     */
    public String getZoneServerID() {
        return zoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        this.zoneServerID = zoneServerID;
    }

    public String getCheckAreaValue() {
        return checkAreaValue;
    }

    public void setCheckAreaValue(String checkAreaValue) {
        this.checkAreaValue = checkAreaValue;
    }

    /**
     * 区分专属服
     */

    private boolean checkBx = false;
    private String bxian = "";


    /**
     * 区服 位置
     */
    private int areaPos1 = 0;
    private int areaPos2 = 0;
    private int areaPos3 = -1;

    /**
     * 区服id
     */
    private String zoneServerID = "";
    private String checkAreaValue = "";


    public String getCheckHeroValue() {
        return checkHeroValue;
    }

    public void setCheckHeroValue(String checkHeroValue) {
        this.checkHeroValue = checkHeroValue;
    }

    /**
     * Returns -1 until set; a caller using it as a list index must check first, because
     * List.get(-1) throws IndexOutOfBoundsException.
     */
    public int getCheckItemPos() {
        return checkItemPos;
    }

    public void setCheckItemPos(int checkItemPos) {
        this.checkItemPos = checkItemPos;
    }

    public String getGradeTitle() {
        return gradeTitle;
    }

    public void setGradeTitle(String gradeTitle) {
        this.gradeTitle = gradeTitle;
    }

    public String getCheckCutValue() {
        return checkCutValue;
    }

    public void setCheckCutValue(String checkCutValue) {
        this.checkCutValue = checkCutValue;
    }

    private String zbdj = "";

    public String getPaiType() {
        return paiType;
    }

    public void setPaiType(String paiType) {
        this.paiType = paiType;
    }

    /**
     * 铭文等级
     */
    private String mwdj = "铭文150级";

    /**
     * The only string here with a non-empty default, so an untouched instance already reports this
     * value instead of "".
     */
    public String getMwdj() {
        return mwdj;
    }

    public void setMwdj(String mwdj) {
        this.mwdj = mwdj;
    }

    /**
     * 大乱斗 分数
     */
    private String dfsFen = "";

    /**
     * The score is kept as text, so callers parse it before any arithmetic.
     */
    public String getDfsFen() {
        return dfsFen;
    }

    public void setDfsFen(String dfsFen) {
        this.dfsFen = dfsFen;
    }


    public String getZbdj() {
        return zbdj;
    }

    public void setZbdj(String zbdj) {
        this.zbdj = zbdj;
    }

}
