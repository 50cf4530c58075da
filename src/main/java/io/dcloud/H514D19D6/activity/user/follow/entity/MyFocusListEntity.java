/*
 * Describes a Gson-parsed response of message, return code and a list of entries with user, room
 * and game identifiers. Only getters are exposed, so after parsing the data is read-only except
 * for the isTakeOff flag, which other code can toggle on each entry.
 */
package io.dcloud.H514D19D6.activity.user.follow.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyFocusListEntity implements Serializable {

    /**
     * Message
     */
    @SerializedName("Message")
    private String Message;
    /**
     * ReturnCode
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    /**
     * Result
     */
    @SerializedName("Result")
    private List<ResultDTO> Result;

    /**
     * Boxed types mean a key missing from the JSON leaves the getter returning null, and unboxing
     * that result into an int throws NullPointerException.
     */
    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        public String getGradeImageUrl() {
            return gradeimageurl;
        }

        public Integer getIslock() {
            return islock;
        }

        /**
         * The stamp field is a primitive long, so a missing key reads as 0 rather than null.
         */
        public long getStamp() {
            return stamp;
        }

        private String gradeimageurl = "";
        /**
         * islock
         */
        @SerializedName("islock")
        private Integer islock;
        /**
         * stamp
         */
        @SerializedName("stamp")
        private long stamp;
        /**
         * Not transient, so Gson includes it when serializing; it defaults to false and is the
         * only field in the class given a setter.
         */
        private boolean isTakeOff = false;
        @SerializedName("game")
        private String game;
        /**
         * gameid
         */
        @SerializedName("gameid")
        private Integer gameid;
        /**
         * isclosebtn
         */
        @SerializedName("isclosebtn")
        private Integer isclosebtn;

        /**
         * roomid
         */
        @SerializedName("roomid")
        private Integer roomid;
        /**
         * focususerid
         */
        @SerializedName("focususerid")
        private Integer focususerid;
        /**
         * nickname
         */
        @SerializedName("nickname")
        private String nickname;


        /**
         * iconurl
         */
        @SerializedName("iconurl")
        private String iconurl;
        /**
         * iseachfocus
         */
        @SerializedName("iseachfocus")
        private Integer iseachfocus;
        /**
         * powerlevel
         */
        @SerializedName("powerlevel")
        private Integer powerlevel;

        public boolean isTakeOff() {
            return isTakeOff;
        }

        public void setTakeOff(boolean takeOff) {
            isTakeOff = takeOff;
        }

        public Integer getFocususerid() {
            return focususerid;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getIsclosebtn() {
            return isclosebtn;
        }

        public String getIconurl() {
            return iconurl;
        }

        public Integer getIseachfocus() {
            return iseachfocus;
        }

        public Integer getRoomid() {
            return roomid;
        }

        public Integer getGameid() {
            return gameid;
        }

        public Integer getPowerlevel() {
            return powerlevel;
        }

        public String getGame() {
            return game;
        }
    }
}
