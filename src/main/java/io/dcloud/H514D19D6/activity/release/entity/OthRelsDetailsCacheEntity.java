/*
 * Stores one set of order form values as a LitePal row, since it extends DataSupport, with each
 * field read and written through its own getter and setter. Unlike the JSON entities, it carries
 * no SerializedName keys and is not Serializable.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import org.litepal.crud.DataSupport;

public class OthRelsDetailsCacheEntity extends DataSupport {
    private int orderType;//下单类型
    /**
     * String fields start as the empty string, so a new record returns empty text rather than null
     * until a setter stores null.
     */
    private String account="";//绑定账号
    private String gameName="";//游戏名
    private String gameMolie="";//游戏区号
    private String otherGrade = "";
    private String carName = "";
    /**
     * The int fields orderType and otherGameID start at 0 and cannot be null, so 0 is what an
     * unset record reports.
     */
    private int otherGameID;
    private String otherTasketitle = "";
    /**
     * Price and limit are kept as text; nothing here parses or checks them.
     */
    private String otherTaskePrice = "";
    private String otherTaskeLimit = "";

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameMolie() {
        return gameMolie;
    }

    public void setGameMolie(String gameMolie) {
        this.gameMolie = gameMolie;
    }

    public String getOtherGrade() {
        return otherGrade;
    }

    public void setOtherGrade(String otherGrade) {
        this.otherGrade = otherGrade;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public int getOtherGameID() {
        return otherGameID;
    }

    public void setOtherGameID(int otherGameID) {
        this.otherGameID = otherGameID;
    }

    public String getOtherTasketitle() {
        return otherTasketitle;
    }

    public void setOtherTasketitle(String otherTasketitle) {
        this.otherTasketitle = otherTasketitle;
    }

    public String getOtherTaskePrice() {
        return otherTaskePrice;
    }

    public void setOtherTaskePrice(String otherTaskePrice) {
        this.otherTaskePrice = otherTaskePrice;
    }

    public String getOtherTaskeLimit() {
        return otherTaskeLimit;
    }

    public void setOtherTaskeLimit(String otherTaskeLimit) {
        this.otherTaskeLimit = otherTaskeLimit;
    }
}
