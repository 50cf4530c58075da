/*
 * Data holder for an insurance order-list reply: a return code, a message and a list of summary
 * rows. Each row has its own serial number plus a separate ODSerialNo, along with game, zone,
 * server, rank, status, server-day count, character, dates and a decimal px value. Getters and
 * setters are plain field access with no checks.
 */
package io.dcloud.H514D19D6.activity.Insurance.entity;

import java.util.List;

/**
 * Description:订单列表
 */
public class MyInsuranceListBean {

    /**
     * Defaults to 0 when it is never set.
     */
    private int ReturnCode;
    private String Message;
    /**
     * Null until set or bound. An empty reply and a missing list are different states.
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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    public static class ResultBean {

        private String SerialNo;
        /**
         * Kept apart from SerialNo, so a row carries two distinct serial strings.
         */
        private String ODSerialNo;
        private String Game;
        private String Zone;
        private String Server;
        private String Rank;
        /**
         * A raw int status that defaults to 0. No meaning is attached in this class.
         */
        private int Status;
        private int ServerDay;
        private String NActor;
        /**
         * Dates are plain strings and are not parsed here.
         */
        private String CreateDate;
        private String UpdateDate;
        /**
         * The only decimal and lowercase-named field in the row. A name-based binder fills it from
         * a lowercase key, unlike its capitalised siblings.
         */
        private double px;

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String serialNo) {
            SerialNo = serialNo;
        }

        public String getODSerialNo() {
            return ODSerialNo;
        }

        public void setODSerialNo(String ODSerialNo) {
            this.ODSerialNo = ODSerialNo;
        }

        public double getPx() {
            return px;
        }

        public void setPx(double px) {
            this.px = px;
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

        public String getRank() {
            return Rank;
        }

        public void setRank(String rank) {
            Rank = rank;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getServerDay() {
            return ServerDay;
        }

        public void setServerDay(int serverDay) {
            ServerDay = serverDay;
        }

        public String getNActor() {
            return NActor;
        }

        public void setNActor(String NActor) {
            this.NActor = NActor;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String updateDate) {
            UpdateDate = updateDate;
        }
    }
}
