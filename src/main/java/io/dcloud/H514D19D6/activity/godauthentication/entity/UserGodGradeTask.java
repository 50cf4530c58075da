/*
 * Gson target for a task response whose Result is a single object, not a list as in the other
 * grade responses here. That object groups task entries into three lists, RiseList, EnterList and
 * DefendList, each parsed into its own nested class. The three item classes are field-for-field
 * identical, and all seven values are plain strings, including IsButton and LinkType. Only getters
 * are provided, so any comparison or conversion of those values falls to the caller.
 */
package io.dcloud.H514D19D6.activity.godauthentication.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserGodGradeTask  implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * A single object: Gson fails the parse if the server sends an array under this key.
     */
    @SerializedName("Result")
    private ResultDTO Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ResultDTO getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        /**
         * Each list is null when its key is missing and empty when the JSON holds an empty array;
         * the getters pass either through unchanged.
         */
        @SerializedName("RiseList")
        private List<RiseListDTO> RiseList;
        @SerializedName("EnterList")
        private List<EnterListDTO> EnterList;
        @SerializedName("DefendList")
        private List<DefendListDTO> DefendList;

        public List<RiseListDTO> getRiseList() {
            return RiseList;
        }

        public List<EnterListDTO> getEnterList() {
            return EnterList;
        }

        public List<DefendListDTO> getDefendList() {
            return DefendList;
        }

        /**
         * Rise, Enter and Defend items share the same seven keys but are distinct types. A list of
         * one cannot be passed where another is expected, and a key added to one class is not seen
         * by the other two.
         */
        public static class RiseListDTO implements Serializable {

            @SerializedName("Title")
            private String Title;
            @SerializedName("Content")
            private String Content;
            @SerializedName("LinkTitle")
            private String LinkTitle;
            /**
             * Kept as a String alongside LinkValue; nothing here checks the type or maps it to an
             * action.
             */
            @SerializedName("LinkType")
            private String LinkType;
            @SerializedName("LinkValue")
            private String LinkValue;
            /**
             * CompleteTxt and IsButton are raw strings; if the JSON sends a number or boolean
             * here, Gson's string adapter reads it as its text form.
             */
            @SerializedName("CompleteTxt")
            private String CompleteTxt;
            @SerializedName("IsButton")
            private String IsButton;

            public String getTitle() {
                return Title;
            }

            public String getContent() {
                return Content;
            }

            public String getLinkTitle() {
                return LinkTitle;
            }

            public String getLinkType() {
                return LinkType;
            }

            public String getLinkValue() {
                return LinkValue;
            }

            public String getCompleteTxt() {
                return CompleteTxt;
            }

            public String getIsButton() {
                return IsButton;
            }

        }

        /**
         * Same layout as RiseListDTO, mapped from the EnterList array.
         */
        public static class EnterListDTO implements Serializable {

            @SerializedName("Title")
            private String Title;
            @SerializedName("Content")
            private String Content;
            @SerializedName("LinkTitle")
            private String LinkTitle;
            @SerializedName("LinkType")
            private String LinkType;
            @SerializedName("LinkValue")
            private String LinkValue;
            @SerializedName("CompleteTxt")
            private String CompleteTxt;
            @SerializedName("IsButton")
            private String IsButton;

            public String getTitle() {
                return Title;
            }

            public String getContent() {
                return Content;
            }

            public String getLinkTitle() {
                return LinkTitle;
            }

            public String getLinkType() {
                return LinkType;
            }

            public String getLinkValue() {
                return LinkValue;
            }

            public String getCompleteTxt() {
                return CompleteTxt;
            }

            public String getIsButton() {
                return IsButton;
            }

        }

        /**
         * Same layout as RiseListDTO, mapped from the DefendList array.
         */
        public static class DefendListDTO implements Serializable {

            @SerializedName("Title")
            private String Title;
            @SerializedName("Content")
            private String Content;
            @SerializedName("LinkTitle")
            private String LinkTitle;
            @SerializedName("LinkType")
            private String LinkType;
            @SerializedName("LinkValue")
            private String LinkValue;
            @SerializedName("CompleteTxt")
            private String CompleteTxt;
            @SerializedName("IsButton")
            private String IsButton;

            public String getTitle() {
                return Title;
            }

            public String getContent() {
                return Content;
            }

            public String getLinkTitle() {
                return LinkTitle;
            }

            public String getLinkType() {
                return LinkType;
            }

            public String getLinkValue() {
                return LinkValue;
            }

            public String getCompleteTxt() {
                return CompleteTxt;
            }

            public String getIsButton() {
                return IsButton;
            }

        }
    }
}
