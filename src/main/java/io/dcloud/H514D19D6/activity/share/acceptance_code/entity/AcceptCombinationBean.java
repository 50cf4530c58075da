/*
 * Holds one list entry of either the ORDER or the COLL kind, with the fields of
 * AcceptanceBean.ResultBeanOrder and AcceptanceBean.ResultBeanColl under the same names. Through
 * MultiItemEntity it reports its own view type to a multi-type adapter. A non-empty SerialNo makes
 * it ORDER and anything else makes it COLL, so filling SerialNo alone decides which kind the entry
 * is.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AcceptCombinationBean implements MultiItemEntity {

    /**
     * The only two view-type codes getItemType can return.
     */
    public static final int ORDER = 1;
    public static final int COLL = 2;
    private String SerialNo;
    private String UpdateDate;
    private String Game;
    private String Zone;
    private String Server;

    private int ID;
    private String Introduction;
    private String Img;
    private int SalesVolume;
    private int Type;
    private double Estimate;
    private double Senior;
    private String Title;
    /**
     * Price is a double here, as in ResultBeanColl, while ResultBeanOrder keeps an int price, so
     * an order price stored here is widened: 30 becomes 30.0.
     */
    private double Price;

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getGame() {
        return Game;
    }

    public void setGame(String game) {
        Game = game;
    }

    public String getZone() {
        return Zone;
    }

    public void setZone(String zone) {
        Zone = zone;
    }

    public String getServer() {
        return Server;
    }

    public void setServer(String server) {
        Server = server;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public int getSalesVolume() {
        return SalesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        SalesVolume = salesVolume;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public double getEstimate() {
        return Estimate;
    }

    public void setEstimate(double estimate) {
        Estimate = estimate;
    }

    public double getSenior() {
        return Senior;
    }

    public void setSenior(double senior) {
        Senior = senior;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    @Override
    public int getItemType() {
        return getMineItemType();
    }

    /**
     * The type is worked out again on each call, so changing SerialNo later changes what later
     * calls return. For example, SerialNo null or "" gives COLL (2), while "A123" gives ORDER (1).
     */
    private int getMineItemType() {
        if (this.SerialNo != null && !TextUtils.isEmpty(SerialNo)) {
            return ORDER;
        } else {
            return COLL;
        }
    }
}
