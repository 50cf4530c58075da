/*
 * Holds a parsed server reply made of an integer return code, a message and a list of order rows.
 * Each row is a set of text fields plus an integer publish flag. Setters store values and getters
 * return them unchanged. The one exception is the price, whose getter truncates it to a whole
 * number on every read while the stored text stays as it was set.
 */
package io.dcloud.H514D19D6.activity.share.entity;

import android.text.TextUtils;

import java.util.List;

public class HPOrderBean {

    /**
     * A primitive int, so it reads 0 until set, while the String fields stay null.
     */
    private int ReturnCode;
    private String Message;
    /**
     * Nothing initialises this list, so it is null until setResult runs and callers must check
     * before iterating.
     */
    private List<ResultBean> Result;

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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One order row. Every field except IsPub is text, so numeric values such as the price stay
     * strings until something parses them.
     */
    public static class ResultBean {

        private String InGoodPrice;
        private String Price;
        private String Ensure;
        private String PostNickName;

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String serialNo) {
            SerialNo = serialNo;
        }

        private String SerialNo;
        private String Actor;
        private String Title;
        private String Game;
        private String Zone;
        private String Server;

        public int getIsPub() {
            return IsPub;
        }

        public void setIsPub(int isPub) {
            IsPub = isPub;
        }

        /**
         * A primitive int, so a value that was never set reads as 0 rather than null.
         */
        private int IsPub;
        private String Status;

        public String getZoneServerID() {
            return ZoneServerID;
        }

        public void setZoneServerID(String zoneServerID) {
            ZoneServerID = zoneServerID;
        }

        private String ZoneServerID;
        private String TimeLimit;

        public String getPostNickName() {
            return PostNickName;
        }

        public void setPostNickName(String PostNickName) {
            this.PostNickName = PostNickName;
        }

        public String getActor() {
            return Actor;
        }

        public void setActor(String Actor) {
            this.Actor = Actor;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * Truncates toward zero through a double-to-int cast, so "12.9" gives "12" and "-3.5"
         * gives "-3". Text that is not a number makes parseDouble throw NumberFormatException out
         * of this getter. A value outside the int range is clamped by the cast to
         * Integer.MAX_VALUE or Integer.MIN_VALUE.
         */
        public String getPrice() {
            if (!TextUtils.isEmpty(Price)){
                // drop the fractional part of the price
                int intPrice = (int) Double.parseDouble(Price);
                String value =  intPrice+"";
                return String.valueOf(value);
            }
            // Reached only when the price is null or empty, and that value is returned as it is.
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getEnsure() {
            return Ensure;
        }

        public void setEnsure(String Ensure) {
            this.Ensure = Ensure;
        }

        public String getInGoodPrice() {
            return InGoodPrice;
        }

        public void setInGoodPrice(String InGoodPrice) {
            this.InGoodPrice = InGoodPrice;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(String TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String Game) {
            this.Game = Game;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String Zone) {
            this.Zone = Zone;
        }

        public String getServer() {
            return Server;
        }

        public void setServer(String Server) {
            this.Server = Server;
        }
    }
}
