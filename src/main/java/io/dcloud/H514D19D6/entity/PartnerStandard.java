/*
 * Holds an available balance and partner count as text, plus one PartnerInfoBean per game. Each
 * entry has a status code, its display name and a settle figure. Field names match the keys in the
 * sample JSON above, and every accessor passes values through unchanged.
 */
package io.dcloud.H514D19D6.entity;

import java.util.List;

/**
 * 伙伴抽象实体类
 */
public class PartnerStandard {


    /**
     * AvailableBal : 0.00
     * PartnerCount : 0
     * PartnerInfo : [{"GameID":107,"Status":"1","StatusName":"认证","SettleCount":""},{"GameID":117,"Status":"0","StatusName":"申请","SettleCount":"57%"}]
     */

    private String AvailableBal;
    /**
     * Kept as a String even though the sample value is numeric, so callers must parse it
     * themselves before doing arithmetic.
     */
    private String PartnerCount;
    /**
     * Returned as stored; null is not replaced with an empty list.
     */
    private List<PartnerInfoBean> PartnerInfo;

    public String getAvailableBal() {
        return AvailableBal;
    }

    public void setAvailableBal(String availableBal) {
        AvailableBal = availableBal;
    }

    public String getPartnerCount() {
        return PartnerCount;
    }

    public void setPartnerCount(String partnerCount) {
        PartnerCount = partnerCount;
    }

    public List<PartnerInfoBean> getPartnerInfo() {
        return PartnerInfo;
    }

    public void setPartnerInfo(List<PartnerInfoBean> partnerInfo) {
        PartnerInfo = partnerInfo;
    }

    /**
     * Unlike the outer fields, GameID here is an int, matching the unquoted number in the sample.
     */
    public static class PartnerInfoBean {
        /**
         * GameID : 107
         * Status : 1
         * StatusName : 认证
         * SettleCount :
         */

        private int GameID;
        private String Status;
        private String StatusName;
        /**
         * Free text that the sample shows either empty or as a percentage such as "57%", so it
         * cannot be parsed as a plain number.
         */
        private String SettleCount;

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }

        public String getSettleCount() {
            return SettleCount;
        }

        public void setSettleCount(String settleCount) {
            SettleCount = settleCount;
        }
    }
}
