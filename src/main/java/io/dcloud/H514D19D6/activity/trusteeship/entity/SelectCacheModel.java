/*
 * Holds one user's in-progress filter selections for a game as a single mutable object with plain
 * getters and setters. setGame is the entry point when the chosen game changes. It records the new
 * game identity and area, then clears the per-game picks so choices made for the previous game are
 * not carried over. Callers read and write every other field one at a time, and a static name
 * string sits beside the instance state.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectRequstMode;

public class SelectCacheModel {

    private String gameId;
    private String gameName;
    /**
     * orderTypeName starts empty and orderType starts at 1. setGame touches neither, so the order
     * type survives a game switch.
     */
    private String orderTypeName = "";
    private int orderType = 1;
    private String gameTypeName;
    /**
     * duancang and the four *str fields below start at 0 or empty. Of these, setGame replaces only
     * gamestr; the others keep their values across game switches.
     */
    private int duancang = 0;
    private String gamestr = "";
    private String pwtypestr = "";
    private String rwstr = "";
    private String jsstr = "";
    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    /**
     * checkTask uses -1 as its unselected value, unlike the two boolean task flags beside it, and
     * setGame puts it back to -1.
     */
    private int checkTask = -1;
    private boolean checkActivity1 = false;
    private boolean checkActivity2 = false;
    private String inscriptionNum = "";
    private AreaEntity areaEntity;

    /**
     * setGame does not clear inscriptionHeroes, although it does empty inscriptionNum.
     */
    private String inscriptionHeroes = "";

    public String getInscriptionHeroes() {
        return inscriptionHeroes;
    }

    public void setInscriptionHeroes(String inscriptionHeroes) {
        this.inscriptionHeroes = inscriptionHeroes;
    }

    /**
     * These two fields are public and also have getters and setters, so code can change them
     * either way. setGame sets both back to empty.
     */
    public String zldfsfens = "";
    public String xmfyaoq = "";

    /**
     * setGame does not reset this, so a delta request object set for one game stays attached after
     * switching to another.
     */
    private TruDeltaSelectRequstMode truDeltaSelectRequstMode;

    /**
     * hyrz has no initializer and is null on a fresh instance, but setGame sets it to an empty
     * string. Readers should therefore handle both null and empty.
     */
    private String hyrz;

    public TruDeltaSelectRequstMode getTruDeltaSelectRequstMode() {
        return truDeltaSelectRequstMode;
    }

    public void setTruDeltaSelectRequstMode(TruDeltaSelectRequstMode truDeltaSelectRequstMode) {
        this.truDeltaSelectRequstMode = truDeltaSelectRequstMode;
    }

    /**
     * This field is static, so every instance shares it and it is not part of each object's state.
     * The second cache model holds a different value here.
     */
    public static String CACHNAME ="tru_Cache_game";


    /**
     * The five gb* fields start null, and setGame clears none of them, so each keeps its last
     * value until its setter changes it.
     */
    private String gbHero;
    private String gbTime;
    private String gbZL;
    private String gbDw;
    private String gbMW;


    public String getGbHero() {
        return gbHero;
    }

    public void setGbHero(String gbHero) {
        this.gbHero = gbHero;
    }

    public String getGbTime() {
        return gbTime;
    }

    public void setGbTime(String gbTime) {
        this.gbTime = gbTime;
    }

    public String getGbZL() {
        return gbZL;
    }

    public void setGbZL(String gbZL) {
        this.gbZL = gbZL;
    }

    public String getGbDw() {
        return gbDw;
    }

    public void setGbDw(String gbDw) {
        this.gbDw = gbDw;
    }

    public String getGbMW() {
        return gbMW;
    }

    public void setGbMW(String gbMW) {
        this.gbMW = gbMW;
    }

    /**
     * Stores the new game's id, names, gamestr and area exactly as passed, with no null checks. It
     * then resets the selection state listed below. For example, checkTask goes from 2 back to -1,
     * and hyrz goes from a chosen value to empty.
     */
    public void setGame(String gameId, String gameName, String gameTypeName, String gamestr,AreaEntity areaEntity) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameTypeName = gameTypeName;
        this.gamestr = gamestr;
        this.areaEntity = areaEntity;
        //切换游戏时重置已选的数据
        checkTask1 = false;
        checkTask2 = false;
        checkTask = -1;
        checkActivity1 = false;
        checkActivity2 = false;
        hyrz = "";
        inscriptionNum = "";

        zldfsfens = "";
        xmfyaoq = "";
        cugameType = "";
        cpmess = "";
        zlData = "";
    }

    public int getDuancang() {
        return duancang;
    }

    public void setDuancang(int duancang) {
        this.duancang = duancang;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public AreaEntity getAreaEntity() {
        return areaEntity;
    }

    public void setAreaEntity(AreaEntity areaEntity) {
        this.areaEntity = areaEntity;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameTypeName() {
        return gameTypeName;
    }

    public void setGameTypeName(String gameTypeName) {
        this.gameTypeName = gameTypeName;
    }

    public String getGamestr() {
        return gamestr;
    }

    public void setGamestr(String gamestr) {
        this.gamestr = gamestr;
    }

    public String getPwtypestr() {
        return pwtypestr;
    }

    public void setPwtypestr(String pwtypestr) {
        this.pwtypestr = pwtypestr;
    }

    public String getRwstr() {
        return rwstr;
    }

    public void setRwstr(String rwstr) {
        this.rwstr = rwstr;
    }

    public String getJsstr() {
        return jsstr;
    }

    public void setJsstr(String jsstr) {
        this.jsstr = jsstr;
    }

    public boolean isCheckTask1() {
        return checkTask1;
    }

    public void setCheckTask1(boolean checkTask1) {
        this.checkTask1 = checkTask1;
    }

    public boolean isCheckTask2() {
        return checkTask2;
    }

    public void setCheckTask2(boolean checkTask2) {
        this.checkTask2 = checkTask2;
    }

    public int getCheckTask() {
        return checkTask;
    }

    public void setCheckTask(int checkTask) {
        this.checkTask = checkTask;
    }

    public boolean isCheckActivity1() {
        return checkActivity1;
    }

    public void setCheckActivity1(boolean checkActivity1) {
        this.checkActivity1 = checkActivity1;
    }

    public boolean isCheckActivity2() {
        return checkActivity2;
    }

    public void setCheckActivity2(boolean checkActivity2) {
        this.checkActivity2 = checkActivity2;
    }

    public String getHyrz() {
        return hyrz;
    }

    public void setHyrz(String hyrz) {
        this.hyrz = hyrz;
    }

    public String getInscriptionNum() {
        return inscriptionNum;
    }

    public void setInscriptionNum(String inscriptionNum) {
        this.inscriptionNum = inscriptionNum;
    }

    public String getZldfsfens() {
        return zldfsfens;
    }

    public void setZldfsfens(String zldfsfens) {
        this.zldfsfens = zldfsfens;
    }

    public String getXmfyaoq() {
        return xmfyaoq;
    }

    public void setXmfyaoq(String xmfyaoq) {
        this.xmfyaoq = xmfyaoq;
    }

    public String getCugameType() {
        return cugameType;
    }

    public void setCugameType(String cugameType) {
        this.cugameType = cugameType;
    }

    public String getCpmess() {
        return cpmess;
    }

    public void setCpmess(String cpmess) {
        this.cpmess = cpmess;
    }

    public String getZlData() {
        return zlData;
    }

    public void setZlData(String zlData) {
        this.zlData = zlData;
    }

    /**
     * These fields are declared after the methods that use them; Java lets instance methods such
     * as setGame reach a field wherever it appears in the class. cugameType is public while cpmess
     * and zlData are private. All three start empty, and setGame empties them again.
     */
    public String cugameType = "";
    private String cpmess = "";
    private String zlData = "";



}
