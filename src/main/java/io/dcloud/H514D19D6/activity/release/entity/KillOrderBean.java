/*
 * Plain data holder for a response made of a numeric return code, a message, a typed list of
 * ResultBean records and a second, untyped list. Each ResultBean is a flat record of user IDs and
 * names, a title, a price, a score, an accept count, and zone, server and level text. There is no
 * logic; values move in and out only through the getters and setters.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.util.List;

public class KillOrderBean {

    /**
     * Field names start with a capital and carry no serialization annotations, so a mapper that
     * binds by field name must see keys spelled exactly this way.
     */
    private int ReturnCode;
    private String Message;
    /**
     * Stays null until set; getResult does not substitute an empty list.
     */
    private List<ResultBean> Result;
    /**
     * The element type is left open as a wildcard, so elements read from getResult1 are only
     * Objects and the caller must cast them.
     */
    private List<?> Result1;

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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    public List<?> getResult1() {
        return Result1;
    }

    public void setResult1(List<?> result1) {
        Result1 = result1;
    }

    /**
     * A static nested class, so it can be instantiated on its own without an enclosing
     * KillOrderBean.
     */
    public static class ResultBean {

        /**
         * int fields read 0 when never set, so an absent value and a real 0 look the same. IsPub
         * is an int flag rather than a boolean.
         */
        private int UserID;
        private int AcceptUserID;
        private String Title;
        private int InGoodPrice;
        private int IsPub;
        private String createUserName;
        private String createUserUID;
        private String createUserImg;
        private String nickName;
        private String killUserUID;
        private String headPortrait;
        /**
         * Score is the only fractional field. Prices and counts are whole ints, and PowerLevel is
         * text rather than a number.
         */
        private double Score;
        private String Zone;
        private int AcceptCount;
        private String ServerName;
        private String PowerLevel;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public int getAcceptUserID() {
            return AcceptUserID;
        }

        public void setAcceptUserID(int acceptUserID) {
            AcceptUserID = acceptUserID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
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

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getCreateUserUID() {
            return createUserUID;
        }

        public void setCreateUserUID(String createUserUID) {
            this.createUserUID = createUserUID;
        }

        public String getCreateUserImg() {
            return createUserImg;
        }

        public void setCreateUserImg(String createUserImg) {
            this.createUserImg = createUserImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getKillUserUID() {
            return killUserUID;
        }

        public void setKillUserUID(String killUserUID) {
            this.killUserUID = killUserUID;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            Score = score;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String zone) {
            Zone = zone;
        }

        public int getAcceptCount() {
            return AcceptCount;
        }

        public void setAcceptCount(int acceptCount) {
            AcceptCount = acceptCount;
        }

        public String getServerName() {
            return ServerName;
        }

        public void setServerName(String serverName) {
            ServerName = serverName;
        }

        public String getPowerLevel() {
            return PowerLevel;
        }

        public void setPowerLevel(String powerLevel) {
            PowerLevel = powerLevel;
        }
    }
}
