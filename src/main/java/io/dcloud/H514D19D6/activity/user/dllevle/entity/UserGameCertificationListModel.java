/*
 * Serializable holder for a return code and a list of entries, each with a name, a value and an
 * IsFinish integer. Every field has a getter only, so none can be changed through this class.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.entity;

import java.io.Serializable;
import java.util.List;

public class UserGameCertificationListModel implements Serializable {
    private List<ResultDTO> Result;
    private int ReturnCode;

    public List<ResultDTO> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultDTO implements Serializable {
        private int IsFinish;
        private String Name;
        private String Value;

        public int getIsFinish() {
            return IsFinish;
        }

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }
    }
}
