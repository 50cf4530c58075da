/*
 * Serializable holder for a response made of a return code, a message and a list of records. Each
 * record holds CreateTime, Receipt, Remark and Years as strings and Status as an integer.
 */
package io.dcloud.H514D19D6.activity.user.entity;

import java.io.Serializable;
import java.util.List;

public class TaxationRequstiListModel implements Serializable {
    private List<ResultDTO> Result;
    private int ReturnCode;
    private String Message;

    public List<ResultDTO> getResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    /**
     * Entry type of Result; it has getters only, so records are read-only after they are filled.
     */
    public static class ResultDTO implements Serializable {
        private String CreateTime;
        private String Receipt;
        private String Remark;
        private int Status;
        private String Years;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getReceipt() {
            return Receipt;
        }

        public String getRemark() {
            return Remark;
        }

        public int getStatus() {
            return Status;
        }

        public String getYears() {
            return Years;
        }
    }
}
