/*
 * Gson model of a response with two result lists. Entries in Result hold an end date, a VIP type
 * and three counters; entries in Result1 hold only a setting id. Every primitive field starts at
 * -1 and EndDate at an empty string, so a key missing from the JSON reads back as that default.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InfoListEntity implements Serializable {

    /**
     * Stored as a primitive int, so getReturnCode autoboxes it and never returns null; -1 remains
     * when the key is absent.
     */
    @SerializedName("ReturnCode")
    private int ReturnCode=-1;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;
    @SerializedName("Result1")
    private List<Result1DTO> Result1;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public List<Result1DTO> getResult1() {
        return Result1;
    }

    public static class ResultDTO implements Serializable {

        @SerializedName("EndDate")
        private String EndDate = "";
        @SerializedName("VipType")
        private int VipType = -1;
        @SerializedName("TicketCount")
        private int TicketCount = -1;
        @SerializedName("StatDate")
        private int StatDate = -1;
        @SerializedName("Num")
        private int Num = -1;

        public String getEndDate() {
            return EndDate;
        }

        public int getVipType() {
            return VipType;
        }

        public int getTicketCount() {
            return TicketCount;
        }

        public int getStatDate() {
            return StatDate;
        }

        public int getNum() {
            return Num;
        }
    }

    public static class Result1DTO implements Serializable {

        /**
         * The value -1 stands for a SettingId that was not sent.
         */
        @SerializedName("SettingId")
        private int SettingId=-1;

        public int getSettingId() {
            return SettingId;
        }
    }
}
