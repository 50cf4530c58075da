/*
 * Holds the state of a release form. It pairs the text for each field (the ET-prefixed Strings,
 * titles and grades) with the spinner indices and counters behind them. Some index fields start at
 * -1, which no list position can be, while the others start at 0, the first position. It has only
 * the default constructor and is not Serializable, so it is filled entirely through setters. No
 * setter checks or updates a related field, so an index and its text stay in step only if callers
 * set both.
 */
package io.dcloud.H514D19D6.activity.release.entity;

public class StroageReleaseBean {
    /**
     * Only the nine selectX position fields are private; all the others have package access and
     * can be read or written directly from the same package.
     */
    String ZoneServerID="";

    String CurrentTitle="";//当前段位
    /**
     * fixedTitle and editTitle are stored apart from CurrentTitle and TargetTitle; nothing here
     * copies one into another.
     */
    String fixedTitle = "";//临时记录固定段位
    String editTitle = "";//临时记录修改段位
    String TargetTitle="";//目标段位

    /**
     * AreaLeft and Areacenter start at 0, the first position, unlike the -1 defaults below.
     */
    int AreaLeft=0;

    int Areacenter=0;

    String ETArea="";//输入大区
    String ETInscription="";//输入铭文池

    /**
     * Both start at -1, which is never a valid list position, so a stored 0 is always a real first
     * entry.
     */
    int CurrentDuan=-1;//selectCurrentDuanLeft
    int Currentlevel=-1;//selectCurrentDuanRiht

    /**
     * Kept apart from the two indices above; setting an index leaves this text unchanged.
     */
    String ETCurrentDuan="";//提交输入的值

    /**
     * Same -1 start as the current pair, and equally independent of ETTargetDuan.
     */
    int TargetDuan=-1;//selectTargetDuanLeft
    int Targetlevel=-1;//selectTargetDuanRiht

    String ETTargetDuan="";//提交输入的值
    /**
     * heroCount, currentGrade and targetGrade are kept as raw Strings that start empty; this class
     * never parses or checks them.
     */
    String heroCount="";//提交输入的值
    String currentGrade="";//提交输入的值
    String targetGrade="";//提交输入的值

    String ETScrseenings="";//段位赛
    String ETlastseason="";//提交上赛季段位
    String ETNeedScrseenings="";//提交还需赛点
    String ETWins="";//提交本赛季胜场
    String ETFails="";//提交本赛季败场
    /**
     * Int counterparts of the ET strings above, all starting at 0; each int and its String are
     * stored independently.
     */
    int lastSeason=0;//上赛季段位 8
    int needsScreen=0;//还需赛点9
    int winsScreenings=0;//本赛季胜场10
    int failScreenings=0;//本赛季败场 11

    String ETPai="";//选择排位赛
    /**
     * pai starts at -1 while dai starts at 0, so the first has no position at first and the second
     * points at the first entry.
     */
    int pai=-1;//上赛季排位赛段位12 selectRihtspinner

    /**
     * The only ET text field with a non-empty default, matching dai = 0 just below, so this pair
     * starts filled.
     */
    String ETDai="排位赛";//排位赛 代练类型
    int dai=0; //排位赛代练类型 13

    String ETPoints="";//提交输入的安全分
    /**
     * pei starts at -1 and ETPei starts empty; neither setter fills the other.
     */
    int pei =-1;//陪练类型
    String ETPei="";//提交选择的陪练类型

    /**
     * No range check: any int passed to setWZdai is stored as given.
     */
    int WZdai=0;//0-代练 1 练英雄

    String GameName="";//游戏名
    /**
     * gamePos and orderTypePos start at 0, pointing at the first entry, while GameName and
     * orderType start empty.
     */
    int gamePos=0;//游戏名
    String orderType="";//订单类型
    int orderTypePos=0;//订单类型下标

    //用于纪录spinner选择的下标值
    private int selectLeftPos=0;
    /**
     * selectLeftPos, selectRihtPos and selectRihtItemPos form one group: the two positions start
     * at 0 and the item position at -1.
     */
    private int selectRihtPos=0;
    private int selectRihtItemPos=-1;

    //用于纪录spinner选择的下标值
    private int selectCurrentDuanLeftPos=0;
    /**
     * The current group repeats the same 0, 0, -1 starting pattern and is independent of the group
     * above.
     */
    private int selectCurrentDuanRihtPos=0;
    private int selectCurrentDuanRihtItemPos=-1;

    /**
     * The target group is set separately from the current group, so copying a whole selection from
     * one to the other takes all three setters.
     */
    private int selectTargetDuanLeftPos=0;
    private int selectTargetDuanRihtPos=0;
    private int selectTargetDuanRihtItemPos=-1;

    /**
     * Getters return exactly what the matching setter stored, including -1 or any out-of-range
     * value; nothing is clamped.
     */
    public int getSelectCurrentDuanLeftPos() {
        return selectCurrentDuanLeftPos;
    }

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

    /**
     * Accepts any int; passing -1 restores this field's starting value.
     */
    public void setSelectRihtItemPos(int selectRihtItemPos) {
        this.selectRihtItemPos = selectRihtItemPos;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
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

    public String getCurrentGrade() {
        return currentGrade;
    }

    public void setCurrentGrade(String currentGrade) {
        this.currentGrade = currentGrade;
    }

    public String getTargetGrade() {
        return targetGrade;
    }

    public void setTargetGrade(String targetGrade) {
        this.targetGrade = targetGrade;
    }

    public int getWZdai() {
        return WZdai;
    }

    public void setWZdai(int WZdai) {
        this.WZdai = WZdai;
    }

    public String getHeroCount() {
        return heroCount;
    }

    public void setHeroCount(String heroCount) {
        this.heroCount = heroCount;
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

    public String getETScrseenings() {
        return ETScrseenings;
    }

    public void setETScrseenings(String ETScrseenings) {
        this.ETScrseenings = ETScrseenings;
    }

    public String getETlastseason() {
        return ETlastseason;
    }

    public void setETlastseason(String ETlastseason) {
        this.ETlastseason = ETlastseason;
    }

    public String getETNeedScrseenings() {
        return ETNeedScrseenings;
    }

    public void setETNeedScrseenings(String ETNeedScrseenings) {
        this.ETNeedScrseenings = ETNeedScrseenings;
    }

    public String getETWins() {
        return ETWins;
    }

    public void setETWins(String ETWins) {
        this.ETWins = ETWins;
    }

    public String getETFails() {
        return ETFails;
    }

    public void setETFails(String ETFails) {
        this.ETFails = ETFails;
    }

    public int getLastSeason() {
        return lastSeason;
    }

    /**
     * Takes an int while ETlastseason holds text; setting one leaves the other unchanged.
     */
    public void setLastSeason(int lastSeason) {
        this.lastSeason = lastSeason;
    }

    public int getNeedsScreen() {
        return needsScreen;
    }

    public void setNeedsScreen(int needsScreen) {
        this.needsScreen = needsScreen;
    }

    public int getWinsScreenings() {
        return winsScreenings;
    }

    public void setWinsScreenings(int winsScreenings) {
        this.winsScreenings = winsScreenings;
    }

    public int getFailScreenings() {
        return failScreenings;
    }

    public void setFailScreenings(int failScreenings) {
        this.failScreenings = failScreenings;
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

    /**
     * Replacing ETDai does not change dai, and setting dai does not change ETDai, so restoring the
     * starting state means setting both back to their declared values.
     */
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

    /**
     * ETPoints is stored as raw text, with no numeric or range check here.
     */
    public void setETPoints(String ETPoints) {
        this.ETPoints = ETPoints;
    }
}
