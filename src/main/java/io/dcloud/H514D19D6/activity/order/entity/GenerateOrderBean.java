/*
 * Serializable response holding a return code, a message, an untyped Result1 and a list of order
 * rows. Each row carries a serial number, user id, title, game, zone and server strings, a double
 * price, an int time limit, two doubles named Ensure1 and Ensure2, status flags, a URL, a related
 * serial of any type, a long stamp and an int px. Every accessor is a plain getter or setter with
 * no validation, so numbers read 0 and objects null until set.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;
import java.util.List;

public class GenerateOrderBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Declared as Object, so the stored value keeps its runtime type; Java serialization of this
     * bean succeeds only if that value is Serializable too.
     */
    private Object Result1;
    /**
     * Null until set; nothing here substitutes an empty list, so callers must check before
     * iterating.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object result1) {
        Result1 = result1;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    public static class ResultBean implements Serializable {

        private String SerialNo;
        private int UserID;
        private String Title;
        private String Game;
        private String Zone;
        private String Server;
        private String ZoneServerID;
        /**
         * Kept as a double, so a price such as 19.9 keeps its fraction, unlike LevelOrderList's
         * getPrice, which truncates to an int.
         */
        private double Price;
        private int TimeLimit;
        private double Ensure1;
        private double Ensure2;
        private int Status;
        private int IsPub;
        private String Url;
        /**
         * Typed Object, so any value can be held; it must be Serializable for the enclosing row to
         * serialize.
         */
        private Object RelaSerialNo;
        /**
         * Stored as long, so it holds values past the int maximum of 2147483647 without overflow.
         */
        private long Stamp;
        /**
         * Plain int with a getter and setter, defaulting to 0; no other member here reads it.
         */
        private int px;

        public int getPx() {
            return px;
        }

        public void setPx(int px) {
            this.px = px;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String serialNo) {
            SerialNo = serialNo;
        }

        public String getZoneServerID() {
            return ZoneServerID;
        }

        public void setZoneServerID(String zoneServerID) {
            ZoneServerID = zoneServerID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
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

        public int getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            TimeLimit = timeLimit;
        }

        public double getEnsure1() {
            return Ensure1;
        }

        public void setEnsure1(double ensure1) {
            Ensure1 = ensure1;
        }

        public double getEnsure2() {
            return Ensure2;
        }

        public void setEnsure2(double ensure2) {
            Ensure2 = ensure2;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getIsPub() {
            return IsPub;
        }

        public void setIsPub(int isPub) {
            IsPub = isPub;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public Object getRelaSerialNo() {
            return RelaSerialNo;
        }

        public void setRelaSerialNo(Object relaSerialNo) {
            RelaSerialNo = relaSerialNo;
        }

        public long getStamp() {
            return Stamp;
        }

        public void setStamp(long stamp) {
            Stamp = stamp;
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
    }
}
