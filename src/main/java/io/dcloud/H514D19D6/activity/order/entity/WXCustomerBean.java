/*
 * A data holder for a game ID, a two-dimension code string, a WX customer string, a publish flag
 * and a default marker. The int fields use -1 to mean not yet set.
 */
package io.dcloud.H514D19D6.activity.order.entity;

public class WXCustomerBean {

    private int GameID = -1;
    private String TwoDimensionCode = "";
    private String WXCustomer = "";
    /**
     * Here -1 means unset. getIsPublish turns it into 0, so an unset flag reads as 0 and a flag
     * set to 1 reads as 1.
     */
    private int IsPublish = -1;
    private String IsDefault = "";

    public int getIsPublish() {
        return IsPublish == -1 ? 0 : IsPublish;
    }

    public void setIsPublish(int isPublish) {
        IsPublish = isPublish;
    }

    /**
     * Unlike IsPublish, the -1 default is returned as it is.
     */
    public int getGameID() {
        return GameID;
    }

    public void setGameID(int GameID) {
        this.GameID = GameID;
    }

    public String getTwoDimensionCode() {
        return TwoDimensionCode;
    }

    public void setTwoDimensionCode(String TwoDimensionCode) {
        this.TwoDimensionCode = TwoDimensionCode;
    }

    public String getWXCustomer() {
        return WXCustomer;
    }

    public String getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(String isDefault) {
        IsDefault = isDefault;
    }

    public void setWXCustomer(String WXCustomer) {
        this.WXCustomer = WXCustomer;
    }
}
