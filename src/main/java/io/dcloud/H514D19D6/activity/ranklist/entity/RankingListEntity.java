/*
 * Maps the ranking response from Gson: a return code, a message, a Result1 summary block and a
 * Result list of ranking rows. Every field is a boxed type, so JSON keys that are missing stay
 * null rather than becoming 0. The classes have getters but no setters and no constructor
 * arguments, so values arrive only through Gson reflection on the private fields. Each class
 * implements Serializable, so instances can be put into an Intent or Bundle.
 */
package io.dcloud.H514D19D6.activity.ranklist.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RankingListEntity implements Serializable {
    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public Result1DTO getResult1() {
        return Result1;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * Each annotation repeats its field's name, so a field can be renamed safely only if its
     * annotation keeps the JSON key.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result1")
    private Result1DTO Result1;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    /**
     * Summary block that comes with the list, holding a number, its description and text, and rule
     * text.
     */
    public static class Result1DTO implements Serializable {
        @SerializedName("Number")
        private Integer Number;
        @SerializedName("NumberDescribe")
        private String NumberDescribe;
        @SerializedName("NumberTxt")
        private String NumberTxt;
        @SerializedName("RuleTxt")
        private String RuleTxt;

        public Integer getNumber() {
            return Number;
        }

        public String getNumberTxt() {
            return NumberTxt;
        }

        public String getNumberDescribe() {
            return NumberDescribe;
        }

        public String getRuleTxt() {
            return RuleTxt;
        }
    }

    /**
     * One ranking row; RankingListAdapter reads the name, icon, income, IncomeNumber and IsShow
     * from it.
     */
    public static class ResultDTO implements Serializable{

        public Integer getNumber() {
            return Number;
        }

        public String getNickName() {
            return NickName;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public Double getIncome() {
            return Income;
        }

        public Integer getIncomeNumber() {
            return IncomeNumber;
        }

        public Integer getId() {
            return Id;
        }

        public Integer getIsShow() {
            return IsShow;
        }

        public Integer getUserId() {
            return UserId;
        }

        @Override
        public String toString() {
            // Concatenation prints any null field as "null", so a partly filled row can still be
            // logged.
            return "ResultDTO{" +
                    "Number=" + Number +
                    ", NickName='" + NickName + '\'' +
                    ", IconUrl='" + IconUrl + '\'' +
                    ", Income=" + Income +
                    ", IncomeNumber=" + IncomeNumber +
                    ", Id=" + Id +
                    ", IsShow=" + IsShow +
                    ", UserId=" + UserId +
                    '}';
        }

        @SerializedName("Number")
        private Integer Number;
        @SerializedName("NickName")
        private String NickName;
        @SerializedName("IconUrl")
        private String IconUrl;
        @SerializedName("Income")
        private Double Income;
        @SerializedName("IncomeNumber")
        private Integer IncomeNumber;
        @SerializedName("Id")
        private Integer Id;
        /**
         * The adapter treats 1 as liked and any other value as not liked.
         */
        @SerializedName("IsShow")
        private Integer IsShow;
        @SerializedName("UserId")
        private Integer UserId;
    }
}
