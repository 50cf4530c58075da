/*
 * Wraps a response holding a return code, a message and two separate lists: ResultOrder for
 * entries with a SerialNo, and ResultColl for entries keyed by an int ID. Both entry types share
 * field names with AcceptCombinationBean. That class's type test, which picks ORDER for a
 * non-empty SerialNo, lines up with ResultBeanOrder carrying a SerialNo and ResultBeanColl having
 * none.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AcceptanceBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Both lists start as empty ArrayLists, so a fresh AcceptanceBean gives
     * getResultOrder().size() == 0 instead of null. Passing null to setResultOrder or
     * setResultColl replaces the list, and the getter then returns null.
     */
    private List<ResultBeanOrder> ResultOrder = new ArrayList<>();
    private List<ResultBeanColl> ResultColl = new ArrayList<>();

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<ResultBeanOrder> getResultOrder() {
        return ResultOrder;
    }

    public void setResultOrder(List<ResultBeanOrder> ResultOrder) {
        this.ResultOrder = ResultOrder;
    }

    public List<ResultBeanColl> getResultColl() {
        return ResultColl;
    }

    public void setResultColl(List<ResultBeanColl> ResultColl) {
        this.ResultColl = ResultColl;
    }

    /**
     * Order entry: a SerialNo with title, update date, price, and game, zone and server texts.
     */
    public static class ResultBeanOrder implements Serializable {

        private String SerialNo;
        private String Title;
        private String UpdateDate;
        /**
         * Price is an int here, while ResultBeanColl and AcceptCombinationBean keep a double, so
         * this price holds whole numbers only; copying it to a double widens 30 to 30.0.
         */
        private int Price;
        private String Game;
        private String Zone;
        private String Server;

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String game) {
            this.Game = game;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String zone) {
            this.Zone = zone;
        }

        public String getServer() {
            return Server;
        }

        public void setServer(String server) {
            this.Server = server;
        }
    }

    /**
     * Entry keyed by an int ID rather than a serial number, with title, introduction, image, sales
     * volume, an int Type, and two double values, Estimate and Senior.
     */
    public static class ResultBeanColl implements Serializable {

        private int ID;
        private String Title;
        private String Introduction;
        private double Price;
        private String Img;
        private int SalesVolume;
        /**
         * Type is a plain int with no constants here and is separate from AcceptCombinationBean's
         * ORDER/COLL view type, which depends only on SerialNo.
         */
        private int Type;
        private double Estimate;
        private double Senior;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public int getSalesVolume() {
            return SalesVolume;
        }

        public void setSalesVolume(int SalesVolume) {
            this.SalesVolume = SalesVolume;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public double getEstimate() {
            return Estimate;
        }

        public void setEstimate(double Estimate) {
            this.Estimate = Estimate;
        }

        public double getSenior() {
            return Senior;
        }

        public void setSenior(double Senior) {
            this.Senior = Senior;
        }
    }
}
