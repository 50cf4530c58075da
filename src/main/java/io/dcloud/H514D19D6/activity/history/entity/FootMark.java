/*
 * LitePal record: extending DataSupport lets an instance be saved and queried, with its fields
 * stored as table columns. Most values are strings, while InGoodPrice, IsPub, OrderType and UserID
 * are ints, which save as 0 when never set. Every field has a setter, so a record can be built
 * field by field before it is saved. LevelType2 and UserID have setters but no getters, so an
 * instance can be given these values but callers cannot read them back from it.
 */
package io.dcloud.H514D19D6.activity.history.entity;

import java.io.Serializable;
import org.litepal.crud.DataSupport;

public class FootMark extends DataSupport implements Serializable {
    private String Ensure;
    private String Game;
    private String GameID;
    private int InGoodPrice;
    private int IsPub;
    private String NActor;
    private int OrderType;
    private String PriPartner;
    /**
     * Price is kept as text while InGoodPrice is an int. A query that sorts or compares on Price
     * therefore compares strings, where "10" comes before "9".
     */
    private String Price;
    private String SerialNo;
    private String Server;
    private String Status;
    private String TimeLimit;
    private String Title;
    private String Zone;
    /**
     * Starts false. It is a plain boolean field like the others, so it is stored as a column with
     * them.
     */
    private boolean check;
    private String LevelType2;
    private int UserID;

    public String getEnsure() {
        return Ensure;
    }

    public void setEnsure(String ensure) {
        Ensure = ensure;
    }

    public String getGame() {
        return Game;
    }

    public void setGame(String game) {
        Game = game;
    }

    public String getGameID() {
        return GameID;
    }

    public void setGameID(String gameID) {
        GameID = gameID;
    }

    public int getInGoodPrice() {
        return InGoodPrice;
    }

    public void setInGoodPrice(int inGoodPrice) {
        InGoodPrice = inGoodPrice;
    }

    public int getIsPub() {
        return IsPub;
    }

    public void setIsPub(int isPub) {
        IsPub = isPub;
    }

    public String getNActor() {
        return NActor;
    }

    public void setNActor(String nactor) {
        NActor = nactor;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getPriPartner() {
        return PriPartner;
    }

    public void setPriPartner(String priPartner) {
        PriPartner = priPartner;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getServer() {
        return Server;
    }

    public void setServer(String server) {
        Server = server;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        TimeLimit = timeLimit;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getZone() {
        return Zone;
    }

    public void setZone(String zone) {
        Zone = zone;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setLevelType2(String levelType2) {
        LevelType2 = levelType2;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
