/*
 * Holds a JSON response with a return code, a message and a list of banner entries. Each entry has
 * an ID, a game ID, and three image URLs, each paired with its own redirect type, all exposed
 * through getters only.
 */
package io.dcloud.H514D19D6.fragment.homeorder.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BannerEntranceModel implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Left null when the JSON has no Result; getResult returns it unchanged, so callers must check
     * for null.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean implements Serializable{

        /**
         * Maps the JSON key ID onto the lowercase field; every other field relies on Gson matching
         * the key to the field name exactly, capital letters included.
         */
        @SerializedName("ID")
        private int id;
        private int GameID;
        private String ImageUrl1;
        private int RedirectType1;
        private String ImageUrl2;
        private int RedirectType2;
        private String ImageUrl3;
        private int RedirectType3;
        private String Platform;
        /**
         * Declared as Object, so Gson fills these with whatever JSON type arrives: a Double for
         * numbers, a String, a Boolean, or a map or list for nested values.
         */
        private Object IsEnable;
        private Object SystemUserID;
        private Object CreateDate;

        public int getId() {
            return id;
        }

        public int getGameID() {
            return GameID;
        }

        public String getImageUrl1() {
            return ImageUrl1;
        }

        public int getRedirectType1() {
            return RedirectType1;
        }

        public String getImageUrl2() {
            return ImageUrl2;
        }

        public int getRedirectType2() {
            return RedirectType2;
        }

        public String getImageUrl3() {
            return ImageUrl3;
        }

        public int getRedirectType3() {
            return RedirectType3;
        }

        public String getPlatform() {
            return Platform;
        }

        public Object getIsEnable() {
            return IsEnable;
        }

        public Object getSystemUserID() {
            return SystemUserID;
        }

        public Object getCreateDate() {
            return CreateDate;
        }
    }
}
