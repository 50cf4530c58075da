/*
 * Holds a member list read from a response, with each member as a nested bean exposed only through
 * getters. With no setters, values can come only through reflection, as when a JSON mapper such as
 * Gson fills fields by name.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyMemberListEntity implements Serializable {


    public List<MyMemberListBean> getMyMemberList() {
        return MyMemberList;
    }

    private List<MyMemberListBean> MyMemberList;

    public static class MyMemberListBean implements Serializable {

        /**
         * Primitive int fields read as 0 when their key is missing, so 0 cannot be told apart from
         * an absent value. String fields such as AcceptSettleRate read as null instead.
         */
        private int IsEachFocus;
        private String AcceptSettleRate;

        public int getIsEachFocus() {
            return IsEachFocus;
        }

        public String getAcceptSettleRate() {
            return AcceptSettleRate;
        }

        public String getMemberUserID() {
            return MemberUserID;
        }

        /**
         * Only this field is renamed: the key UID fills uid, while every other field is matched by
         * its own capitalized name.
         */
        @SerializedName("UID")
        private String uid;
        private String MemberUserID;
        private String NickName;
        private int Online;
        private int IconIndex;
        private String IconUrl;
        private int AcceptCount;
        private int AcceptCancelRate;
        private int IsRecommendedPrice;
        private int GameID;
        private String GradeImageUrl;
        private String Grade;

        public String getUid() {
            return uid;
        }

        public String getNickName() {
            return NickName;
        }

        public int getOnline() {
            return Online;
        }

        public int getIconIndex() {
            return IconIndex;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public int getAcceptCount() {
            return AcceptCount;
        }

        public int getAcceptCancelRate() {
            return AcceptCancelRate;
        }

        public int getIsRecommendedPrice() {
            return IsRecommendedPrice;
        }

        public int getGameID() {
            return GameID;
        }

        public String getGradeImageUrl() {
            return GradeImageUrl;
        }

        public String getGrade() {
            return Grade;
        }
    }
}
