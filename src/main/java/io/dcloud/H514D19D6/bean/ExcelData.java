/*
 * Parses a response whose Result list groups price rows by service. Each Result names a service by
 * ID and name with an Isb flag, and holds an AutomaticAcceptPrizeList of rows that pair a Dan
 * value with ChangePrice, GoodPrice and MinPrice. Gson fills all three levels from the annotated
 * keys. Every row value except Isb stays a String, so any arithmetic on prices needs an explicit
 * parse by the caller.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExcelData {

    /**
     * ReturnCode : 0
     * Message : 请求处理成功.
     * Result1 : bc5114c0399948b9b801bc1f28788d2b
     * Result2 : null
     * Result : [{"ServiceID":2,"ServiceName":"上号条","Isb":1,"AutomaticAcceptPrizeList":[{"ChangePrice":"0","Dan":"6","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"1","Dan":"7","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"2","Dan":"8","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"3","Dan":"9","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"4","Dan":"10","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"5","Dan":"11","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"6","Dan":"12","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"7","Dan":"13","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"8","Dan":"14","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"9","Dan":"15","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"10","Dan":"16","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"11","Dan":"17","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"12","Dan":"18","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"13","Dan":"19","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"14","Dan":"20","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"15","Dan":"21","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"16","Dan":"22","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"17","Dan":"23","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"18","Dan":"24","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"19","Dan":"25","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"20","Dan":"26","GoodPrice":"0","MinPrice":"10","Isb":1}]}]
     */

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * A String here, where the other envelopes use Object. Gson accepts a JSON string or number
     * for it, and null stays null, but an object or array in this position makes the parse throw
     * JsonSyntaxException.
     */
    @SerializedName("Result1")
    private String Result1;
    @SerializedName("Result2")
    private Object Result2;
    /**
     * Null when the key is absent, so check before iterating.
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

    public String getResult1() {
        return Result1;
    }

    public void setResult1(String Result1) {
        this.Result1 = Result1;
    }

    public Object getResult2() {
        return Result2;
    }

    public void setResult2(Object Result2) {
        this.Result2 = Result2;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * One service group. Isb appears both on this group and on each row as separate fields, so
     * setting the group's Isb does not change any row.
     */
    public static class Result {
        /**
         * ServiceID : 2
         * ServiceName : 上号条
         * Isb : 1
         * AutomaticAcceptPrizeList : [{"ChangePrice":"0","Dan":"6","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"1","Dan":"7","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"2","Dan":"8","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"3","Dan":"9","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"4","Dan":"10","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"5","Dan":"11","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"6","Dan":"12","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"7","Dan":"13","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"8","Dan":"14","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"9","Dan":"15","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"10","Dan":"16","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"11","Dan":"17","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"12","Dan":"18","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"13","Dan":"19","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"14","Dan":"20","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"15","Dan":"21","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"16","Dan":"22","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"17","Dan":"23","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"18","Dan":"24","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"19","Dan":"25","GoodPrice":"0","MinPrice":"10","Isb":1},{"ChangePrice":"20","Dan":"26","GoodPrice":"0","MinPrice":"10","Isb":1}]
         */

        @SerializedName("ServiceID")
        private int ServiceID;
        @SerializedName("ServiceName")
        private String ServiceName;
        @SerializedName("Isb")
        private int Isb;
        /**
         * Null if the key is absent. The rows keep the JSON array order, and nothing here sorts or
         * indexes them, so finding a row by Dan means scanning the list. In the sample,
         * ChangePrice runs from 0 with Dan 6 up to 20 with Dan 26.
         */
        @SerializedName("AutomaticAcceptPrizeList")
        private List<AutomaticAcceptPrizeList> AutomaticAcceptPrizeList;

        public int getServiceID() {
            return ServiceID;
        }

        public void setServiceID(int ServiceID) {
            this.ServiceID = ServiceID;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public int getIsb() {
            return Isb;
        }

        public void setIsb(int Isb) {
            this.Isb = Isb;
        }

        public List<AutomaticAcceptPrizeList> getAutomaticAcceptPrizeList() {
            return AutomaticAcceptPrizeList;
        }

        public void setAutomaticAcceptPrizeList(List<AutomaticAcceptPrizeList> AutomaticAcceptPrizeList) {
            this.AutomaticAcceptPrizeList = AutomaticAcceptPrizeList;
        }

        /**
         * One price row. All its price fields are Strings, so comparing them as text gives wrong
         * orders: "10" sorts before "6". Parse them with Integer.parseInt or similar first, and an
         * empty string would make that parse throw NumberFormatException.
         */
        public static class AutomaticAcceptPrizeList {
            /**
             * ChangePrice : 0
             * Dan : 6
             * GoodPrice : 0
             * MinPrice : 10
             * Isb : 1
             */

            @SerializedName("ChangePrice")
            private String ChangePrice;
            @SerializedName("Dan")
            private String Dan;
            @SerializedName("GoodPrice")
            private String GoodPrice;
            /**
             * A String here, while AutoZoneBean.Result keeps MinPrice as a double, so values must
             * be converted when moving between the two.
             */
            @SerializedName("MinPrice")
            private String MinPrice;
            /**
             * The only int in the row; a missing Isb reads as 0.
             */
            @SerializedName("Isb")
            private int Isb;

            public String getChangePrice() {
                return ChangePrice;
            }

            public void setChangePrice(String ChangePrice) {
                this.ChangePrice = ChangePrice;
            }

            public String getDan() {
                return Dan;
            }

            public void setDan(String Dan) {
                this.Dan = Dan;
            }

            public String getGoodPrice() {
                return GoodPrice;
            }

            public void setGoodPrice(String GoodPrice) {
                this.GoodPrice = GoodPrice;
            }

            public String getMinPrice() {
                return MinPrice;
            }

            public void setMinPrice(String MinPrice) {
                this.MinPrice = MinPrice;
            }

            public int getIsb() {
                return Isb;
            }

            public void setIsb(int Isb) {
                this.Isb = Isb;
            }
        }
    }
}
