/*
 * Data holder for an order-details reply: a return code, a message and a list of records, each
 * with game, zone, server, character, rank, serial number, status, refund flag, server-day count
 * and start, end, create and update dates. The outer class and its nested record both implement
 * Serializable, so a whole instance can go through Java serialization as long as the list it holds
 * is serializable too. Field names keep their capitalised spelling, and a name-based JSON binder
 * such as Gson reads keys by those names, so renaming a field changes which key fills it.
 */
package io.dcloud.H514D19D6.activity.Insurance.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description:订单详情页数据
 */
public class InsuranceDetails implements Serializable {

    /**
     * Stays 0 when no value is ever assigned, so 0 can't be told apart from a missing code.
     */
    private int ReturnCode;
    private String Message;
    /**
     * Null until set. Callers must check it before iterating, and an empty list is a different
     * case from an absent one.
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
     * This must also be Serializable. Otherwise serializing the outer object fails as soon as the
     * list holds a record.
     */
    public static class ResultBean implements Serializable {

        /**
         * All dates are kept as raw strings. Nothing here parses or checks their format, so any
         * comparison or display formatting happens elsewhere.
         */
        private String UpdateDate;
        private String CreateDate;
        /**
         * An int flag, not a boolean. It defaults to 0 when absent.
         */
        private int IsRefund;
        private String Game;
        private String Zone;
        private String Server;
        /**
         * A raw numeric status code. No mapping to meanings exists in this class.
         */
        private int Status;
        private int ServerDay;
        private String NActor;
        private String GameAcc;
        private String Rank;
        private String SerialNo;
        private String StartDate;
        private String EndDate;

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String updateDate) {
            UpdateDate = updateDate;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public int getIsRefund() {
            return IsRefund;
        }

        public void setIsRefund(int IsRefund) {
            this.IsRefund = IsRefund;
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

        public void setServer(String server) {
            Server = server;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getServerDay() {
            return ServerDay;
        }

        public void setServerDay(int ServerDay) {
            this.ServerDay = ServerDay;
        }

        public String getNActor() {
            return NActor;
        }

        public void setNActor(String NActor) {
            this.NActor = NActor;
        }

        public String getGameAcc() {
            return GameAcc;
        }

        public void setGameAcc(String GameAcc) {
            this.GameAcc = GameAcc;
        }

        public String getRank() {
            return Rank;
        }

        public void setRank(String Rank) {
            this.Rank = Rank;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }
    }
}
