/*
 * Bundles zone data around GameZoneServerListBean: a list of those beans, one separate bean, and
 * lists of its nested ZoneListBean, PGListBean and ServerListBean types. It also holds a string
 * GameID and an int GameType that starts at 10. Every getter hands back the stored reference and
 * every setter stores the one it is given, so caller and object share the same lists.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZoneData implements Serializable {
    /**
     * A fixed id keeps earlier serialized copies readable after compatible field changes, such as
     * adding a field, which then reads back as its default.
     */
    private static final long serialVersionUID = -5998003581695083981L;
    /**
     * Has no initializer, so it and gameZoneServerListBean are null until set, whereas the lists
     * below start empty.
     */
    private List<GameZoneServerListBean> gameZoneServerList;
    private GameZoneServerListBean gameZoneServerListBean;
    /**
     * 手游游戏区
     */
    private List<String> MobileGamesArea = new ArrayList<>();
    /**
     * 区段
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaBoxList = new ArrayList<>();
    /**
     * 安卓区段
     */
    private List<GameZoneServerListBean.ZoneListBean> AndroidAreaBoxList = new ArrayList<>();
    /**
     * 苹果区段
     */
    private List<GameZoneServerListBean.ZoneListBean> AppleAreaBoxList = new ArrayList<>();
    /**
     * 平台列表
     */
    private List<GameZoneServerListBean.PGListBean> PgList = new ArrayList<>();
    /**
     * 右侧列表
     */
    private List<GameZoneServerListBean.ZoneListBean.ServerListBean> rightList = new ArrayList<>();
    /**
     * 游戏类型
     */
    private int GameType = 10;

    public GameZoneServerListBean getGameZoneServerListBean() {
        return gameZoneServerListBean;
    }

    public void setGameZoneServerListBean(GameZoneServerListBean gameZoneServerListBean) {
        this.gameZoneServerListBean = gameZoneServerListBean;
    }

    /**
     * Returns 10 until setGameType is called, because the field is initialised to that value.
     */
    public int getGameType() {
        return GameType;
    }

    public void setGameType(int gameType) {
        GameType = gameType;
    }

    /**
     * The GameID field is declared further down, after this method; Java allows that, and the
     * field starts null.
     */
    public String getGameID() {
        return GameID;
    }

    public void setGameID(String gameID) {
        GameID = gameID;
    }

    /**
     * 游戏id
     */
    private String GameID;
    public List<GameZoneServerListBean> getGameZoneServerList() {
        return gameZoneServerList;
    }

    public void setGameZoneServerList(List<GameZoneServerListBean> gameZoneServerList) {
        this.gameZoneServerList = gameZoneServerList;
    }

    public List<String> getMobileGamesArea() {
        return MobileGamesArea;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show here.
     * Passing null makes getMobileGamesArea return null instead of the empty default.
     */
    public void setMobileGamesArea(List<String> mobileGamesArea) {
        MobileGamesArea = mobileGamesArea;
    }

    public List<GameZoneServerListBean.ZoneListBean> getAreaBoxList() {
        return AreaBoxList;
    }

    public void setAreaBoxList(List<GameZoneServerListBean.ZoneListBean> areaBoxList) {
        AreaBoxList = areaBoxList;
    }

    public List<GameZoneServerListBean.ZoneListBean> getAndroidAreaBoxList() {
        return AndroidAreaBoxList;
    }

    public void setAndroidAreaBoxList(List<GameZoneServerListBean.ZoneListBean> androidAreaBoxList) {
        AndroidAreaBoxList = androidAreaBoxList;
    }

    public List<GameZoneServerListBean.ZoneListBean> getAppleAreaBoxList() {
        return AppleAreaBoxList;
    }

    public void setAppleAreaBoxList(List<GameZoneServerListBean.ZoneListBean> appleAreaBoxList) {
        AppleAreaBoxList = appleAreaBoxList;
    }

    public List<GameZoneServerListBean.PGListBean> getPgList() {
        return PgList;
    }

    public void setPgList(List<GameZoneServerListBean.PGListBean> pgList) {
        PgList = pgList;
    }

    /**
     * Returns the live list, so adding to the result changes this object's contents directly.
     */
    public List<GameZoneServerListBean.ZoneListBean.ServerListBean> getRightList() {
        return rightList;
    }

    public void setRightList(List<GameZoneServerListBean.ZoneListBean.ServerListBean> rightList) {
        this.rightList = rightList;
    }
}
