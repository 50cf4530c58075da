/*
 * Data holder for a single insurance policy's detail reply. It has a return code, a message and a
 * list of records carrying order data (serial number, price, time limit, game account and contact
 * fields) and policy and claim data (policy serial, status, stamp, company, claim state, amount,
 * date). The envelope and nearly every record field have getters only. Values can therefore only
 * arrive through reflection-based binding or deserialization, and the object is read-only to the
 * rest of the code. The sole setter is for AddPriceLimit.
 */
package io.dcloud.H514D19D6.activity.Insurance.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description:保险列表详情
 */
public class MyInsuranceDetailsBean implements Serializable {

    /**
     * No setter exists, so this stays 0 unless a binder fills the field directly.
     */
    private int ReturnCode;
    private String Message;
    /**
     * Null when the reply carried no list. Check it before indexing.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    /**
     * This is Serializable together with the outer class, so a detail object can be serialized as
     * a whole.
     */
    public static class ResultBean implements Serializable {

        /**
         * An int flag that defaults to 0 when absent.
         */
        private int IsOvertime;
        private int id;
        private String serialno;
        private int userid;
        /**
         * A long, unlike the int user id, so values above 2147483647 still fit.
         */
        private long shopid;
        private String createdate;
        private String zoneserverid;
        private String title;
        /**
         * Stored as an int, so any fractional amount can't be represented here.
         */
        private int price;
        private int timelimit;
        private String gameacc;
        private String gamepass;
        private String actor;
        private String currinfo;
        private String require;
        private String gamemobile;
        private String contactname;
        private String mobile;
        private String qq;
        private int status;
        private int tgfee;
        private int overpricespecial;
        private int pressordernumber;
        private String updatedate;
        private int changepasscount;
        private String enddate;
        private int changepowerlevelingcount;
        /**
         * Like the other int amounts and counts here, this reads 0 when the reply omits it.
         */
        private int ticketamount;
        private String leavetime;
        private String game;
        private String zone;
        private String server;
        private String cancelcmt;
        private int insurance;
        private int maxclaimamount;
        private String policyserialno;
        private int policystatus;
        private String leavepolicy;
        /**
         * A long numeric stamp, kept separate from the string date fields.
         */
        private long policystamp;
        private String claimcomment;
        /**
         * The claim state is a string while the claim amount is an int. Compare the state as text,
         * not as a number.
         */
        private String claimstate;
        private String claimdate;
        private int claimamount;
        /**
         * An int flag that defaults to 0.
         */
        private int claimisread;
        /**
         * Starts as an empty string, so the getter returns "" rather than null when nothing
         * assigns it, for example when a binder that uses the default constructor finds no such
         * key. An explicit null in the data can still replace it.
         */
        private String policycompany = "";
        /**
         * Same empty-string default as policycompany, with the same limit.
         */
        private String policyexchargeno = "";
        /**
         * This is the only record field with a setter, so it is the one value callers can change
         * after binding.
         */
        private int AddPriceLimit;

        public String getPolicycompany() {
            return policycompany;
        }

        public String getPolicyexchargeno() {
            return policyexchargeno;
        }

        public int getIsOvertime() {
            return IsOvertime;
        }

        public int getAddPriceLimit() {
            return AddPriceLimit;
        }

        public void setAddPriceLimit(int addPriceLimit) {
            AddPriceLimit = addPriceLimit;
        }

        public int getId() {
            return id;
        }

        public String getSerialno() {
            return serialno;
        }

        public int getUserid() {
            return userid;
        }

        public long getShopid() {
            return shopid;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getZoneserverid() {
            return zoneserverid;
        }

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }

        public int getTimelimit() {
            return timelimit;
        }

        public String getGameacc() {
            return gameacc;
        }

        public String getGamepass() {
            return gamepass;
        }

        public String getActor() {
            return actor;
        }

        public String getCurrinfo() {
            return currinfo;
        }

        public String getRequire() {
            return require;
        }

        public String getGamemobile() {
            return gamemobile;
        }

        public String getContactname() {
            return contactname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public int getStatus() {
            return status;
        }

        public int getTgfee() {
            return tgfee;
        }

        public int getOverpricespecial() {
            return overpricespecial;
        }

        public int getPressordernumber() {
            return pressordernumber;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public int getChangepasscount() {
            return changepasscount;
        }

        public String getEnddate() {
            return enddate;
        }

        public int getChangepowerlevelingcount() {
            return changepowerlevelingcount;
        }

        public int getTicketamount() {
            return ticketamount;
        }

        public String getLeavetime() {
            return leavetime;
        }

        public String getGame() {
            return game;
        }

        public String getZone() {
            return zone;
        }

        public String getServer() {
            return server;
        }

        public String getCancelcmt() {
            return cancelcmt;
        }

        public int getInsurance() {
            return insurance;
        }

        public int getMaxclaimamount() {
            return maxclaimamount;
        }

        public String getPolicyserialno() {
            return policyserialno;
        }

        public int getPolicystatus() {
            return policystatus;
        }

        public String getLeavepolicy() {
            return leavepolicy;
        }

        public long getPolicystamp() {
            return policystamp;
        }

        public String getClaimcomment() {
            return claimcomment;
        }

        public String getClaimdate() {
            return claimdate;
        }

        public String getClaimstate() {
            return claimstate;
        }

        public int getClaimamount() {
            return claimamount;
        }

        public int getClaimisread() {
            return claimisread;
        }
    }
}
