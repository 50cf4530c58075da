/*
 * Models a response whose Result is a list of listing records: title, game, zone, server, status
 * flags, price, three date strings and a message. The fields are private with no setters and no
 * constructors, so outside code can fill them only through reflection, as JSON parsers do. The
 * list is exposed as getList even though its key is Result.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.entity;

import java.io.Serializable;
import java.util.List;

public class WeekOrderEntity implements Serializable{

    /**
     * ReturnCode : 1
     * Message : ok
     * Result : [{"Title":"阿斯蒂芬","Game":"绝地求生：全军出击","Zone":"安卓","Server":"华硕","Status":-1,"CancelStatus":1,
     * "Price":10,"UpdateDate":"2020-07-18 21:41:51","StartDate":"2020-07-18 21:41","EndDate":"2020-07-17 21:41:44","Msg":""}]
     * Result1 : null
     */
    private int ReturnCode;
    /**
     * Starts as an empty string, so getMessage returns "" rather than null on an instance where
     * Message was never written.
     */
    private String Message = "";
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }


    public String getMessage() {
        return Message;
    }

    /**
     * Returns the stored list itself, which is null when no Result was filled.
     */
    public List<ResultBean> getList() {
        return Result;
    }

    public static class ResultBean implements Serializable {
        /**
         * Title : 阿斯蒂芬
         * Game : 绝地求生：全军出击
         * Zone : 安卓
         * Server : 华硕
         * Status : -1
         * IsPub : 0
         * CancelStatus : 1
         * Price : 10.0
         * UpdateDate : 2020-07-18 21:41:51
         * StartDate : 2020-07-18 21:41
         * EndDate : 2020-07-17 21:41:44
         * Msg : 备注
         * px  //排序字段
         */

        private String Title;
        private String Game;
        private String Zone;
        private String Server;
        private int Status;// -1：已下架 0：待审核；1：已上架；
        private int IsPub;//0：没有接单；1：已接单；
        private int CancelStatus;//是否可以下架：0：不可下架；1：可以下架
        /**
         * Stored as a double, so the sample's 10 reads back as 10.0.
         */
        private double Price;
        /**
         * All three dates are kept as strings in the formats the sample shows, with and without
         * seconds, so no parsing or ordering check happens here.
         */
        private String UpdateDate;
        private String StartDate;
        private String EndDate;
        private String Msg;
        private int px;

        public int getPx() {
            return px;
        }

        public int getIsPub() {
            return IsPub;
        }

        public String getTitle() {
            return Title;
        }

        public String getGame() {
            return Game;
        }

        public String getZone() {
            return Zone;
        }

        public String getServer() {
            return Server;
        }

        public int getStatus() {
            return Status;
        }

        public int getCancelStatus() {
            return CancelStatus;
        }

        public double getPrice() {
            return Price;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getMsg() {
            return Msg;
        }
    }
}
