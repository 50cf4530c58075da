/*
 * Holds the values of one release form as strings and int positions, and every member is either a
 * field with an initial value or a plain getter or setter. All String fields start as non-null
 * strings, so a fresh instance returns null from a getter only after a setter has stored null. No
 * setter checks its argument, so callers own any range or null rules. Fields without a modifier
 * can be read and written directly by other classes in this package, bypassing the accessors; only
 * the nine select* positions are private.
 */
package io.dcloud.H514D19D6.activity.release.entity;

public class StroageReleasePeiBean {
    /**
     * This field and every other one up to orderTypePos is package-private, so same-package code
     * may change them without going through the setters.
     */
    String ZoneServerID = "";
    String CurrentTitle = "";
    String fixedTitle = "";
    String editTitle = "";
    String TargetTitle = "";
    /**
     * Both area positions start at 0, so a fresh bean cannot be told apart from one whose area was
     * set to the first position.
     */
    int AreaLeft = 0;
    int Areacenter = 0;
    String ETArea = "";
    String ETInscription = "";
    /**
     * CurrentDuan, Currentlevel, TargetDuan, Targetlevel, pai and pei start at -1, which lies
     * outside any zero-based index. Reading -1 back therefore means the field still holds its
     * initial value or was set back to it.
     */
    int CurrentDuan = -1;
    int Currentlevel = -1;
    String ETCurrentDuan = "";
    int TargetDuan = -1;
    int Targetlevel = -1;
    String ETTargetDuan = "";
    String ETPai = "";
    int pai = -1;
    /**
     * ETDai is the only String field that starts non-empty, so an empty-string test on a fresh
     * instance is false here and true for every other text field.
     */
    String ETDai = "排位赛";
    /**
     * dai starts at 0, not at the -1 used by pai and pei.
     */
    int dai = 0;
    String ETPoints = "";
    int pei = -1;
    String ETPei = "";
    int Scrseenings = 0;
    String GameName = "";
    int gamePos = 0;
    String orderType = "";
    int orderTypePos = 0;
    /**
     * Each of the three position groups (plain, CurrentDuan and TargetDuan) starts with its left
     * and right positions at 0 and its item position at -1. These nine fields are reachable only
     * through the accessors below.
     */
    private int selectLeftPos = 0;
    private int selectRihtPos = 0;
    private int selectRihtItemPos = -1;
    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;

    public int getSelectCurrentDuanLeftPos() {
        return selectCurrentDuanLeftPos;
    }

    /**
     * This setter and all the others store the value exactly as given, with no range check, so a
     * negative or oversized position passes straight through.
     */
    public void setSelectCurrentDuanLeftPos(int selectCurrentDuanLeftPos) {
        this.selectCurrentDuanLeftPos = selectCurrentDuanLeftPos;
    }

    public int getSelectCurrentDuanRihtPos() {
        return selectCurrentDuanRihtPos;
    }

    public void setSelectCurrentDuanRihtPos(int selectCurrentDuanRihtPos) {
        this.selectCurrentDuanRihtPos = selectCurrentDuanRihtPos;
    }

    public int getSelectCurrentDuanRihtItemPos() {
        return selectCurrentDuanRihtItemPos;
    }

    public void setSelectCurrentDuanRihtItemPos(int selectCurrentDuanRihtItemPos) {
        this.selectCurrentDuanRihtItemPos = selectCurrentDuanRihtItemPos;
    }

    public int getSelectTargetDuanLeftPos() {
        return selectTargetDuanLeftPos;
    }

    public void setSelectTargetDuanLeftPos(int selectTargetDuanLeftPos) {
        this.selectTargetDuanLeftPos = selectTargetDuanLeftPos;
    }

    public int getSelectTargetDuanRihtPos() {
        return selectTargetDuanRihtPos;
    }

    public void setSelectTargetDuanRihtPos(int selectTargetDuanRihtPos) {
        this.selectTargetDuanRihtPos = selectTargetDuanRihtPos;
    }

    public int getSelectTargetDuanRihtItemPos() {
        return selectTargetDuanRihtItemPos;
    }

    public void setSelectTargetDuanRihtItemPos(int selectTargetDuanRihtItemPos) {
        this.selectTargetDuanRihtItemPos = selectTargetDuanRihtItemPos;
    }

    public int getSelectLeftPos() {
        return selectLeftPos;
    }

    public void setSelectLeftPos(int selectLeftPos) {
        this.selectLeftPos = selectLeftPos;
    }

    public int getSelectRihtPos() {
        return selectRihtPos;
    }

    public void setSelectRihtPos(int selectRihtPos) {
        this.selectRihtPos = selectRihtPos;
    }

    public int getSelectRihtItemPos() {
        return selectRihtItemPos;
    }

    public void setSelectRihtItemPos(int selectRihtItemPos) {
        this.selectRihtItemPos = selectRihtItemPos;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        // The parameter differs from the field only in case, so the assignment reaches the field
        // without this. Naming the parameter GameName would shadow the field and make the setter
        // do nothing, and the same applies to the other capitalised fields.
        GameName = gameName;
    }

    public int getGamePos() {
        return gamePos;
    }

    public void setGamePos(int gamePos) {
        this.gamePos = gamePos;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getOrderTypePos() {
        return orderTypePos;
    }

    public void setOrderTypePos(int orderTypePos) {
        this.orderTypePos = orderTypePos;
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

    public int getScrseenings() {
        return Scrseenings;
    }

    public void setScrseenings(int scrseenings) {
        Scrseenings = scrseenings;
    }

    public int getPei() {
        return pei;
    }

    public void setPei(int pei) {
        this.pei = pei;
    }

    public String getETPei() {
        return ETPei;

    }

    public void setETPei(String ETPei) {
        this.ETPei = ETPei;
    }

    public String getZoneServerID() {
        return ZoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        ZoneServerID = zoneServerID;
    }

    public String getCurrentTitle() {
        return CurrentTitle;
    }

    public void setCurrentTitle(String currentTitle) {
        CurrentTitle = currentTitle;
    }

    public String getTargetTitle() {
        return TargetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        TargetTitle = targetTitle;
    }

    public int getAreaLeft() {
        return AreaLeft;
    }

    public void setAreaLeft(int areaLeft) {
        AreaLeft = areaLeft;
    }

    public int getAreacenter() {
        return Areacenter;
    }

    public void setAreacenter(int areacenter) {
        Areacenter = areacenter;
    }

    public String getETArea() {
        return ETArea;
    }

    public void setETArea(String ETArea) {
        this.ETArea = ETArea;
    }

    public String getETInscription() {
        return ETInscription;
    }

    public void setETInscription(String ETInscription) {
        this.ETInscription = ETInscription;
    }

    public int getCurrentDuan() {
        return CurrentDuan;
    }

    public void setCurrentDuan(int currentDuan) {
        CurrentDuan = currentDuan;
    }

    public int getCurrentlevel() {
        return Currentlevel;
    }

    public void setCurrentlevel(int currentlevel) {
        Currentlevel = currentlevel;
    }

    public String getETCurrentDuan() {
        return ETCurrentDuan;
    }

    public void setETCurrentDuan(String ETCurrentDuan) {
        this.ETCurrentDuan = ETCurrentDuan;
    }

    public int getTargetDuan() {
        return TargetDuan;
    }

    public void setTargetDuan(int targetDuan) {
        TargetDuan = targetDuan;
    }

    public int getTargetlevel() {
        return Targetlevel;
    }

    public void setTargetlevel(int targetlevel) {
        Targetlevel = targetlevel;
    }

    public String getETTargetDuan() {
        return ETTargetDuan;
    }

    public void setETTargetDuan(String ETTargetDuan) {
        this.ETTargetDuan = ETTargetDuan;
    }

    public String getETPai() {
        return ETPai;
    }

    public void setETPai(String ETPai) {
        this.ETPai = ETPai;
    }

    public int getPai() {
        return pai;
    }

    public void setPai(int pai) {
        this.pai = pai;
    }

    public String getETDai() {
        return ETDai;
    }

    public void setETDai(String ETDai) {
        this.ETDai = ETDai;
    }

    public int getDai() {
        return dai;
    }

    public void setDai(int dai) {
        this.dai = dai;
    }

    public String getETPoints() {
        return ETPoints;
    }

    public void setETPoints(String ETPoints) {
        this.ETPoints = ETPoints;
    }
}
