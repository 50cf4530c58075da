/*
 * Plain response holder: a return code, a message, and a list of order records. Each record is a
 * ResultBean with identity, title, game region, deposit, time limit, status, price and publisher
 * fields. It contains no logic, and every field is read and written only through its getter and
 * setter.
 */
package io.dcloud.H514D19D6.activity.history.entity;

import java.util.List;

public class FootMarkState {

    /**
     * Carries the result code as sent. Nothing here checks it, so callers decide which values
     * count as success.
     */
    private int ReturnCode;
    private String Message;
    /**
     * Stays null until set, so callers should test for null before iterating.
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
     * Static nested class, so records can be created on their own without an outer FootMarkState
     * instance.
     */
    public static class ResultBean {

        /**
         * ID is an int and SerialNo is separate text, and neither is checked for uniqueness here.
         */
        private int ID;
        private String SerialNo;
        private String Title;
        private int IsPub;
        private int GameID;
        private String Game;
        private String Zone;
        private String Server;
        /**
         * Deposit is kept as text while Price is a double, so the two need different formatting
         * when shown.
         */
        private String Ensure;
        /**
         * Time limit is a whole number, and this class does not fix its unit.
         */
        private int TimeLimit;
        private String Status;
        private double Price;
        private String NActor;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getIsPub() {
            return IsPub;
        }

        public void setIsPub(int IsPub) {
            this.IsPub = IsPub;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int GameID) {
            this.GameID = GameID;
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

        public String getEnsure() {
            return Ensure;
        }

        public void setEnsure(String Ensure) {
            this.Ensure = Ensure;
        }

        public int getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(int TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getNActor() {
            return NActor;
        }

        public void setNActor(String NActor) {
            this.NActor = NActor;
        }
    }
}
