/*
 * Serializable response shaped like GenerateOrderBean, with a return code, a message, an Object
 * Result1 and a list of rows, whose rows add a string UID, a nickname, a mobile string and one
 * field bound through a Gson annotation, but lack the int px. The outer and row classes are
 * separate types from GenerateOrderBean's, so rows of one cannot be stored in the other's list
 * even where the fields match. Every accessor just reads or writes its field, with no checks.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenerateOrderDetailBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Any runtime value can sit here; serializing the bean requires that value to be Serializable
     * as well.
     */
    private Object Result1;
    /**
     * Null until deserialization or setResult fills it; callers see null and an empty list as
     * different results.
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
        /**
         * The string UID is separate from the int UserID below; nothing here keeps the two in
         * step.
         */
        private String UID;
        private int UserID;
        private String Title;
        private String Game;
        private String Zone;
        private String Server;
        private String ZoneServerID;
        /**
         * Double price, matching GenerateOrderBean rather than the float stored in LevelOrderList.
         */
        private double Price;
        private int TimeLimit;
        private double Ensure1;
        private double Ensure2;
        private int Status;
        private int IsPub;
        private String Url;
        private Object RelaSerialNo;
        private String NickName;
        private String Mobile;

        /**
         * The annotation binds the JSON key written in it, which differs in case from the field
         * name; renaming the field keeps the binding, while changing the annotation string changes
         * which key fills it.
         */
        @SerializedName("QQ")
        private String qq;
        /**
         * A long stamp holds values beyond 2147483647, the int maximum, without overflow.
         */
        private long Stamp;

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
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

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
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
