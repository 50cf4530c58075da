/*
 * The reply envelope for a user's invoice titles, holding a return code, a message and a list of
 * ResultDTO entries. Gson fills it by the JSON keys named in each @SerializedName, which here
 * match the field names. Unlike InvoiceListResult it has setters, so it can be built or edited in
 * code, and only the inner ResultDTO is Serializable.
 */
package io.dcloud.H514D19D6.activity.invoice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 发票抬头结果实体类
 */
public class InvoiceTitleResult {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public void setResult(List<ResultDTO> result) {
        Result = result;
    }

    /**
     * One invoice title with its tax ID, default flag and owner; it is Serializable, so it can be
     * put into an Intent or a Bundle.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("InvoiceTitle")
        private String InvoiceTitle;
        @SerializedName("TaxID")
        private String TaxID;
        /**
         * IsDefault and ID are boxed, so a key missing from the reply leaves them null and reading
         * them into an int would throw.
         */
        @SerializedName("IsDefault")
        private Integer IsDefault;
        @SerializedName("ID")
        private Integer ID;
        /**
         * A primitive, so a missing UserID key reads as 0 rather than null.
         */
        @SerializedName("UserID")
        private int UserID;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public Integer getID() {
            return ID;
        }

        public void setID(Integer ID) {
            this.ID = ID;
        }

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public void setInvoiceTitle(String InvoiceTitle) {
            this.InvoiceTitle = InvoiceTitle;
        }

        public String getTaxID() {
            return TaxID;
        }

        public void setTaxID(String TaxID) {
            this.TaxID = TaxID;
        }

        public Integer getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(Integer IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
