/*
 * Reply envelope with a Message, a ReturnCode and a Result list, read-only. Each entry describes
 * one record: game, zone, server and their combined zoneserverid, actor, title, an int price, an
 * int status, a separate policy status string, and two serial numbers.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;
import java.util.List;

public class TrusteeshipaListBean implements Serializable {
    private String Message;
    private List<ResultBean> Result;
    private int ReturnCode;

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private String actor;
        private String game;
        private String policyserialno;
        private String policystatus;
        /**
         * Price is a whole number; no unit or scaling is applied here.
         */
        private int price;
        private String server;
        /**
         * The int status and the string policystatus are separate values and are not derived from
         * each other.
         */
        private int status;
        private String title;
        private String zone;
        private String zoneserverid;
        /**
         * The record's own serial number, kept apart from policyserialno.
         */
        private String serialno;

        public String getActor() {
            return actor;
        }

        public String getGame() {
            return game;
        }

        public String getPolicyserialno() {
            return policyserialno;
        }

        public String getPolicystatus() {
            return policystatus;
        }

        public int getPrice() {
            return price;
        }

        public String getServer() {
            return server;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getZone() {
            return zone;
        }

        public String getZoneserverid() {
            return zoneserverid;
        }

        public String getSerialno() {
            return serialno;
        }
    }
}
