/*
 * Serializable record of ten string fields, filled through one all-argument constructor and then
 * read or replaced through plain getters and setters. The empty-string initializers never survive
 * construction, because the only constructor assigns every field from its arguments, so a null
 * argument leaves that field null.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.entity;

import java.io.Serializable;

/**
 * description：杀手意向
 */
public class KillIntentEntity implements Serializable {
    private String killCreatUserId = "";//杀手方发单人id
    private String killAcceptCount = "";//杀手方接单数量
    private String killCreatUserImg = "";//杀手方发单人头像
    private String killCreatUserName = "";//杀手方发单人名字
    private String killGradle = "";//杀手等级
    private String killLevel = "";//杀手星级
    private String killPic = ""; //杀手方图片
    private String killZone = "";//杀手方地区
    private String killUserId = ""; //杀手userid
    private String killName = ""; //杀手名字

    /**
     * All ten parameters are strings in field order, so swapping two arguments still compiles and
     * silently stores values in the wrong fields; callers must match the order exactly.
     */
    public KillIntentEntity( String killCreatUserId, String killAcceptCount, String killCreatUserImg, String killCreatUserName, String killGradle, String killLevel, String killPic, String killZone, String killUserId, String killName) {
        this.killCreatUserId = killCreatUserId;
        this.killAcceptCount = killAcceptCount;
        this.killCreatUserImg = killCreatUserImg;
        this.killCreatUserName = killCreatUserName;
        this.killGradle = killGradle;
        this.killLevel = killLevel;
        this.killPic = killPic;
        this.killZone = killZone;
        this.killUserId = killUserId;
        this.killName = killName;
    }

    /**
     * Getters and setters below do no conversion: counts, grade and level stay strings exactly as
     * given, and no setter rejects null or empty values.
     */
    public String getKillCreatUserId() {
        return killCreatUserId;
    }

    public void setKillCreatUserId(String killCreatUserId) {
        this.killCreatUserId = killCreatUserId;
    }

    public String getKillAcceptCount() {
        return killAcceptCount;
    }

    public void setKillAcceptCount(String killAcceptCount) {
        this.killAcceptCount = killAcceptCount;
    }

    public String getKillCreatUserImg() {
        return killCreatUserImg;
    }

    public void setKillCreatUserImg(String killCreatUserImg) {
        this.killCreatUserImg = killCreatUserImg;
    }

    public String getKillCreatUserName() {
        return killCreatUserName;
    }

    public void setKillCreatUserName(String killCreatUserName) {
        this.killCreatUserName = killCreatUserName;
    }

    public String getKillGradle() {
        return killGradle;
    }

    public void setKillGradle(String killGradle) {
        this.killGradle = killGradle;
    }

    public String getKillLevel() {
        return killLevel;
    }

    public void setKillLevel(String killLevel) {
        this.killLevel = killLevel;
    }

    public String getKillPic() {
        return killPic;
    }

    public void setKillPic(String killPic) {
        this.killPic = killPic;
    }

    public String getKillZone() {
        return killZone;
    }

    public void setKillZone(String killZone) {
        this.killZone = killZone;
    }

    public String getKillUserId() {
        return killUserId;
    }

    public void setKillUserId(String killUserId) {
        this.killUserId = killUserId;
    }

    public String getKillName() {
        return killName;
    }

    public void setKillName(String killName) {
        this.killName = killName;
    }
}
