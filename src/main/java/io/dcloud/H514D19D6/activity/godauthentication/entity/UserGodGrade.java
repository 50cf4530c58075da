/*
 * Gson target for a user's grade response with two lists. Result carries the user's grade state,
 * and Result1 carries one entry per level with its status, entry threshold and privilege list. In
 * this document GodPagerFragment reads only the first Result entry and indexes Result1 by its page
 * position, so Result1 is expected to hold one entry per page in level order. All numeric fields
 * are boxed Integers, so absent keys yield null, and callers that unbox them throw.
 */
package io.dcloud.H514D19D6.activity.godauthentication.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserGodGrade implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;
    /**
     * Indexed by page position in GodPagerFragment; a list shorter than the page count makes
     * get(pageIndex) throw there.
     */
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

        @SerializedName("UserId")
        private Integer UserId;
        @SerializedName("GameId")
        private Integer GameId;
        @SerializedName("GradeValue")
        private Integer GradeValue;
        @SerializedName("Grade")
        private Integer Grade;
        /**
         * GodPagerFragment treats the value 1 as relegation and any other non-null value as not.
         */
        @SerializedName("IsRelegation")
        private Integer IsRelegation;
        /**
         * Dates arrive as raw strings and are formatted by TimeUtil.cmTimeFormat33 when shown; no
         * parsing happens here.
         */
        @SerializedName("RelegationDate")
        private String RelegationDate;
        @SerializedName("EndDate")
        private String EndDate;
        @SerializedName("StartGradeValue")
        private Integer StartGradeValue;
        /**
         * Used as the divisor for the progress percentage, and GradeValue is subtracted from it to
         * get the points still needed.
         */
        @SerializedName("EndGradeValue")
        private Integer EndGradeValue;
        @SerializedName("PrizeValue")
        private String PrizeValue;

        public Integer getUserId() {
            return UserId;
        }

        public Integer getGameId() {
            return GameId;
        }

        public Integer getGradeValue() {
            return GradeValue;
        }

        public Integer getGrade() {
            return Grade;
        }

        public Integer getIsRelegation() {
            return IsRelegation;
        }

        public String getRelegationDate() {
            return RelegationDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public Integer getStartGradeValue() {
            return StartGradeValue;
        }

        public Integer getEndGradeValue() {
            return EndGradeValue;
        }

        public String getPrizeValue() {
            return PrizeValue;
        }


    }

    public static class Result1DTO implements Serializable {

        /**
         * GodPagerFragment treats Status 1 as the level having been reached.
         */
        @SerializedName("Status")
        private Integer Status;
        @SerializedName("Grade")
        private Integer Grade;
        @SerializedName("StartGradeValue")
        private Integer StartGradeValue;
        @SerializedName("PrivilegeList")
        private List<PrivilegeListDTO> PrivilegeList;

        public Integer getStatus() {
            return Status;
        }

        public Integer getGrade() {
            return Grade;
        }

        public Integer getStartGradeValue() {
            return StartGradeValue;
        }

        public List<PrivilegeListDTO> getPrivilegeList() {
            return PrivilegeList;
        }

        public static class PrivilegeListDTO  implements Serializable {

            @SerializedName("PrivilegeId")
            private Integer PrivilegeId;
            @SerializedName("Name")
            private String Name;
            @SerializedName("ImagesUrl")
            private String ImagesUrl;
            @SerializedName("Status")
            private Integer Status;
            /**
             * Has no SerializedName, so Gson matches it by the field name itself. Because Gson
             * uses the no-argument constructor, the empty-string default stays when the key is
             * absent.
             */
            private String Content = "";

            public String getContent() {
                return Content;
            }

            public Integer getPrivilegeId() {
                return PrivilegeId;
            }

            public String getName() {
                return Name;
            }

            public String getImagesUrl() {
                return ImagesUrl;
            }

            public Integer getStatus() {
                return Status;
            }
        }
    }
}
