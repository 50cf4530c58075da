/*
 * Gson targets for a list reply made of Message, ReturnCode and a list of ResultDTO entries. Each
 * entry carries room fields plus a nested RoomMembersDTO list. Each @SerializedName ties a field
 * to its exact, case-sensitive JSON key, so renaming a field in Java is harmless but changing the
 * string breaks the mapping. The outer class and both nested classes implement Serializable, so
 * the whole tree can go through Java serialization, provided the lists Gson builds are
 * serializable.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewDobleRowListEntity implements Serializable {

    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;
    /**
     * ReturnCode is an Integer, not an int. If the key is absent it stays null, so unboxing it
     * straight into an int comparison throws NullPointerException.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns the list Gson built, which is null when "Result" is missing. Callers that iterate
     * should check for null first.
     */
    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * One list entry. The Integer fields such as gameid, id, levellimit, islock, roommode,
     * position and acceptcount are null when their keys are absent. The primitive fields stamp and
     * Sex fall back to their Java defaults instead.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("type")
        private String type;
        @SerializedName("PowerLevel")
        private String PowerLevel;
        @SerializedName("require")
        private String require;
        @SerializedName("levelname")
        private String levelname;
        @SerializedName("microphones")
        private String microphones;
        @SerializedName("gameid")
        private Integer gameid;
        @SerializedName("iconurl")
        private String iconurl;
        @SerializedName("id")
        private Integer id;
        @SerializedName("levellimit")
        private Integer levellimit;
        @SerializedName("nickname")
        private String nickname;
        /**
         * rankcount and segments are kept as the raw strings the server sends. They are not parsed
         * here.
         */
        @SerializedName("rankcount")
        private String rankcount;
        @SerializedName("segments")
        private String segments;
        /**
         * Primitive long, so an absent "stamp" leaves 0 rather than null. A stamp of 0 cannot be
         * told apart from a missing one.
         */
        @SerializedName("stamp")
        private long stamp;
        @SerializedName("title")
        private String title;
        @SerializedName("zoneservername")
        private String zoneservername;
        @SerializedName("SegmentName")
        private String SegmentName;
        @SerializedName("islock")
        private Integer islock;
        @SerializedName("RoomMembers")
        private List<RoomMembersDTO> RoomMembers;
        /**
         * The -1 initializer stays in place when "sex" is missing, because Gson builds the object
         * through its implicit no-argument constructor. A value of -1 therefore means the key was
         * not sent. Being primitive, it is also left unchanged by an explicit JSON null.
         */
        @SerializedName("sex")
        private int Sex = -1;
        @SerializedName("subjectimg")
        private String SubjectImg;
        @SerializedName("hero")
        private String hero;
        @SerializedName("roommode")
        private Integer roommode;
        @SerializedName("position")
        private Integer position;
        @SerializedName("acceptcount")
        private Integer acceptcount;
        @SerializedName("positions")
        private String positions;

        public String getSubjectImg() {
            return SubjectImg;
        }

        public void setSubjectImg(String subjectImg) {
            SubjectImg = subjectImg;
        }

        /**
         * Returns -1 when the reply carried no "sex" key; otherwise it returns the integer sent.
         */
        public int getSex() {
            return Sex;
        }

        public void setSex(int sex) {
            Sex = sex;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPowerLevel() {
            return PowerLevel;
        }

        public String getRequire() {
            return require;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getMicrophones() {
            return microphones;
        }

        public Integer getGameid() {
            return gameid;
        }

        public String getIconurl() {
            return iconurl;
        }

        public Integer getId() {
            return id;
        }

        public Integer getLevellimit() {
            return levellimit;
        }

        public String getZoneservername() {
            return zoneservername;
        }

        public String getTitle() {
            return title;
        }


        public String getHero() {
            return hero;
        }

        public Integer getAcceptcount() {
            return acceptcount;
        }

        public Integer getPosition() {
            return position;
        }

        public String getSegments() {
            return segments;
        }

        public Integer getRoommode() {
            return roommode;
        }

        public Integer getIslock() {
            return islock;
        }

        public long getStamp() {
            return stamp;
        }

        public String getRankcount() {
            return rankcount;
        }

        public String getPositions() {
            return positions;
        }

        public String getSegmentName() {
            return SegmentName;
        }

        /**
         * Null when "RoomMembers" is absent; an empty JSON array gives an empty list instead.
         */
        public List<RoomMembersDTO> getRoomMembers() {
            return RoomMembers;
        }


        /**
         * One member entry inside a room. Its fields use capitalised JSON keys ("UserID",
         * "IsLock", "IconUrl", "Sort"), unlike the lower-case keys of the enclosing ResultDTO.
         */
        public static class RoomMembersDTO implements Serializable {

            @SerializedName("UserID")
            private Integer UserID;
            @SerializedName("IsLock")
            private Integer IsLock;
            /**
             * The empty-string default survives only when "IconUrl" is missing. An explicit JSON
             * null still replaces it with null, so getIconUrl can return null.
             */
            @SerializedName("IconUrl")
            private String IconUrl = "";
            @SerializedName("Sort")
            private Integer Sort;

            public Integer getUserID() {
                return UserID;
            }

            public String getIconUrl() {
                return IconUrl;
            }

            public Integer getSort() {
                return Sort;
            }

            public Integer getIsLock() {
                return IsLock;
            }
        }
    }
}
