/*
 * A reply that lists notices, each with a string Id and three text fields. Nothing can be set
 * after deserialization, and a Result that is missing from the reply stays null, so it should be
 * checked before iterating.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class SelectUserNoticeModel implements Serializable {
    private List<ResultDTO> Result;
    private int ReturnCode;

    public List<ResultDTO> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultDTO implements Serializable {
        private String Id;
        private String ShowTitle;
        private String Title;
        private String ViceTitle;

        public String getId() {
            return Id;
        }

        public String getShowTitle() {
            return ShowTitle;
        }

        public String getTitle() {
            return Title;
        }

        public String getViceTitle() {
            return ViceTitle;
        }
    }
}
