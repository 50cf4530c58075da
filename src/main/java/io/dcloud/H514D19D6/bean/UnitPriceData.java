/*
 * Maps a Gson response with a status code, a message and a Result list whose entries have the same
 * fields as UnitData.Result. The two nested types are still separate classes and cannot be
 * assigned to each other. Fields bind through @SerializedName keys, and the accessors only read or
 * replace them.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitPriceData {

    /**
     * Unlike UnitData, this class keeps ReturnCode and Message, so a caller can inspect the status
     * before reading Result.
     */
    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * A missing key leaves this null and [] leaves it empty; handle both before indexing.
     */
    @SerializedName("Result")
    private List<Result> Result;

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

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * Copying entries from a UnitData response needs field-by-field mapping, since the two nested
     * Result classes share only their shape.
     */
    public static class Result {
        @SerializedName("Id")
        private int Id;
        @SerializedName("GameID")
        private String GameID;
        @SerializedName("GameType")
        private String GameType;
        @SerializedName("ServerType")
        private String ServerType;
        @SerializedName("STier")
        private String STier;
        /**
         * STier and ETier hold whatever strings arrive; a JSON number here is stored as its text,
         * so 7 becomes the string 7.
         */
        @SerializedName("ETier")
        private String ETier;
        @SerializedName("BasePrice")
        private double BasePrice;
        /**
         * StarCount and GameTypeId are ints, so a JSON value such as 3.5 in either one makes
         * Gson's parse fail instead of truncating.
         */
        @SerializedName("StarCount")
        private int StarCount;
        @SerializedName("GameTypeId")
        private int GameTypeId;
        /**
         * The SuperSort pair are doubles: a JSON integer such as 4 is stored as 4.0.
         */
        @SerializedName("SuperSort")
        private double SuperSort;
        @SerializedName("SuperSort1")
        private double SuperSort1;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getGameID() {
            return GameID;
        }

        public void setGameID(String gameID) {
            GameID = gameID;
        }

        public String getGameType() {
            return GameType;
        }

        public void setGameType(String gameType) {
            GameType = gameType;
        }

        public String getServerType() {
            return ServerType;
        }

        public void setServerType(String serverType) {
            ServerType = serverType;
        }

        public String getSTier() {
            return STier;
        }

        public void setSTier(String STier) {
            this.STier = STier;
        }

        public String getETier() {
            return ETier;
        }

        public void setETier(String ETier) {
            this.ETier = ETier;
        }

        public double getBasePrice() {
            return BasePrice;
        }

        public void setBasePrice(double BasePrice) {
            this.BasePrice = BasePrice;
        }

        public int getStarCount() {
            return StarCount;
        }

        public void setStarCount(int StarCount) {
            this.StarCount = StarCount;
        }

        public int getGameTypeId() {
            return GameTypeId;
        }

        public void setGameTypeId(int gameTypeId) {
            GameTypeId = gameTypeId;
        }

        public double getSuperSort() {
            return SuperSort;
        }

        public void setSuperSort(double superSort) {
            SuperSort = superSort;
        }

        public double getSuperSort1() {
            return SuperSort1;
        }

        public void setSuperSort1(double superSort1) {
            SuperSort1 = superSort1;
        }
    }
}
