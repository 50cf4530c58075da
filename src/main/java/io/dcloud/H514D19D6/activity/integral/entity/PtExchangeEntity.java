/*
 * Models a two-level exchange list. The envelope's Result holds groups, and each group holds a
 * ListGift list of gifts. Gson fills both levels through @SerializedName and there are no setters,
 * so the data is read-only after parsing. A group and each of its gifts carry their own IsUrl and
 * Url pair, and the two levels are read independently. To reach a gift, walk Result, then
 * ListGift, checking each list for null first.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PtExchangeEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * One group: a GroupModularId and GroupGiftName, the group's own IsUrl and Url, and the gifts
     * in ListGift.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("GroupModularId")
        private Integer GroupModularId;
        @SerializedName("GroupGiftName")
        private String GroupGiftName;
        @SerializedName("IsUrl")
        private Integer IsUrl;
        @SerializedName("Url")
        private String Url;
        /**
         * Null when the key is absent, so a null check must come before iterating.
         */
        @SerializedName("ListGift")
        private List<ListGiftDTO> ListGift;

        public Integer getGroupModularId() {
            return GroupModularId;
        }

        public String getGroupGiftName() {
            return GroupGiftName;
        }

        public Integer getIsUrl() {
            return IsUrl;
        }

        public String getUrl() {
            return Url;
        }

        public List<ListGiftDTO> getListGift() {
            return ListGift;
        }

        /**
         * Each gift repeats IsUrl and Url at its own level; nothing here merges the group's values
         * with the gift's values.
         */
        public static class ListGiftDTO implements Serializable {

            @SerializedName("GiftId")
            private Integer GiftId;
            @SerializedName("Images")
            private String Images;
            @SerializedName("GiftName")
            private String GiftName;
            @SerializedName("ModularName")
            private String ModularName;
            @SerializedName("ModularId")
            private Integer ModularId;
            @SerializedName("IsUrl")
            private Integer IsUrl;
            @SerializedName("Url")
            private String Url;
            /**
             * Price, Status, Times and Type are Strings, while GiftId, ModularId, IntegralNumber
             * and CycleId are Integers; a non-numeric value under an Integer key makes Gson's
             * parse fail, so changing a field's type changes what the payload must contain.
             */
            @SerializedName("Price")
            private String Price;
            @SerializedName("OneRemarks")
            private String OneRemarks;
            @SerializedName("TwoRemarks")
            private String TwoRemarks;
            /**
             * Boxed, so a gift without this key gives null, which must be checked before
             * arithmetic.
             */
            @SerializedName("IntegralNumber")
            private Integer IntegralNumber;
            @SerializedName("Status")
            private String Status;
            @SerializedName("Times")
            private String Times;
            @SerializedName("Type")
            private String Type;
            @SerializedName("CycleId")
            private Integer CycleId;

            public Integer getGiftId() {
                return GiftId;
            }

            public String getImages() {
                return Images;
            }

            public String getGiftName() {
                return GiftName;
            }

            public String getModularName() {
                return ModularName;
            }

            public Integer getModularId() {
                return ModularId;
            }

            public Integer getIsUrl() {
                return IsUrl;
            }

            public String getUrl() {
                return Url;
            }

            public String getPrice() {
                return Price;
            }

            public String getOneRemarks() {
                return OneRemarks;
            }

            public String getTwoRemarks() {
                return TwoRemarks;
            }

            public Integer getIntegralNumber() {
                return IntegralNumber;
            }

            public String getStatus() {
                return Status;
            }

            public String getTimes() {
                return Times;
            }

            public String getType() {
                return Type;
            }

            public Integer getCycleId() {
                return CycleId;
            }
        }
    }
}
