/*
 * Wraps a reply made of a return code, a message, an untyped Result1 and a list of ResultBean
 * entries. Each entry is a flat Serializable record of ids, names, a URL string and integer
 * counts. Field names serve unchanged as keys, so the capitalised envelope names and the lowercase
 * entry names must match the data exactly for a name-based mapper to fill them.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets the whole reply travel in a Bundle or Intent, which also requires
 * ResultBean and whatever Result1 holds to be serializable.
 */
public class DoubleRowBean2 implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Result1 is Object, so its runtime type depends on how the bean was filled; check it before
     * casting.
     */
    private Object Result1;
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

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Static and Serializable, so entries serialize along with the outer list without needing an
     * outer instance.
     */
    public static class ResultBean implements Serializable {

        /**
         * Int fields read 0 when a key is missing or never set, and the String fields read null.
         */
        private int id;
        private int roomno;
        private String serialno;
        private int userid;
        private String nickname;
        private String nactor;
        private String iconurl;
        private int ishomeowner;
        private int goodatposition;
        private int powerlevel;
        private int acceptcount;
        private int orderrate;
        private int segment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRoomno() {
            return roomno;
        }

        public void setRoomno(int roomno) {
            this.roomno = roomno;
        }

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNactor() {
            return nactor;
        }

        public void setNactor(String nactor) {
            this.nactor = nactor;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public int getIshomeowner() {
            return ishomeowner;
        }

        public void setIshomeowner(int ishomeowner) {
            this.ishomeowner = ishomeowner;
        }

        public int getGoodatposition() {
            return goodatposition;
        }

        public void setGoodatposition(int goodatposition) {
            this.goodatposition = goodatposition;
        }

        public int getPowerlevel() {
            return powerlevel;
        }

        public void setPowerlevel(int powerlevel) {
            this.powerlevel = powerlevel;
        }

        public int getAcceptcount() {
            return acceptcount;
        }

        public void setAcceptcount(int acceptcount) {
            this.acceptcount = acceptcount;
        }

        public int getOrderrate() {
            return orderrate;
        }

        public void setOrderrate(int orderrate) {
            this.orderrate = orderrate;
        }

        public int getSegment() {
            return segment;
        }

        public void setSegment(int segment) {
            this.segment = segment;
        }
    }
}
