/*
 * Maps only the Result list of a Gson response; any status code or message keys in the JSON are
 * skipped, because no field here binds them. Each entry carries game and server type strings,
 * STier and ETier strings, a base price, a star count, a game type ID and two SuperSort values,
 * all filled through @SerializedName keys.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitData {

    /**
     * Null if the response omits Result; since no ReturnCode is kept, success cannot be checked
     * from this object.
     */
    @SerializedName("Result")
    private List<Result> Result;

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    public static class Result {

        @SerializedName("Id")
        private int Id;
        /**
         * GameID is a string while GameTypeId is an int, so a numeric JSON game ID arrives as
         * text; for example, 12 becomes the string 12.
         */
        @SerializedName("GameID")
        private String GameID;
        @SerializedName("GameType")
        private String GameType;
        @SerializedName("ServerType")
        private String ServerType;
        /**
         * STier and ETier are kept as strings, so any comparison or ordering between them is left
         * to callers.
         */
        @SerializedName("STier")
        private String STier;
        @SerializedName("ETier")
        private String ETier;
        /**
         * BasePrice and the SuperSort fields are doubles; a JSON 30 becomes 30.0, and a quoted
         * number string also parses into them.
         */
        @SerializedName("BasePrice")
        private double BasePrice;
        /**
         * StarCount is an int, so a fractional value such as 2.5 makes Gson's parse fail.
         */
        @SerializedName("StarCount")
        private int StarCount;
        @SerializedName("GameTypeId")
        private int GameTypeId;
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

        public void setGameTypeId(int GameTypeId) {
            this.GameTypeId = GameTypeId;
        }

        public double getSuperSort() {
            return SuperSort;
        }

        public void setSuperSort(double SuperSort) {
            this.SuperSort = SuperSort;
        }

        public double getSuperSort1() {
            return SuperSort1;
        }

        public void setSuperSort1(double SuperSort1) {
            this.SuperSort1 = SuperSort1;
        }
    }
}
