/*
 * Holds a response of return code, message and a list of user entries; unlike the similar entry
 * types, each entry here also records an online value and a grade image URL. Both classes are
 * plain holders read and written through accessors, with no validation or derived values.
 */
package io.dcloud.H514D19D6.activity.user.follow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * As with the other beans, no serialVersionUID is declared, so any field change alters the
 * computed one.
 */
public class FollowBean implements Serializable {

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean implements Serializable {

        private int ID;
        private String IconUrl;
        private String NickName;
        private int FocusUserID;
        private int MemberUserID;
        private String Sign;
        private String Level;
        /**
         * Starts as an empty string and has no setter, so unless a reflective reader overwrites
         * it, the getter returns "" instead of null.
         */
        private String gradeimageurl = "";
        private int Online;
        private int IsCloseBtn;

        public String getGradeimageurl() {
            return gradeimageurl;
        }

        public int getOnline() {
            return Online;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment still targets
         * the field; renaming the parameter to match the field would silently turn this into a
         * self-assignment.
         */
        public void setOnline(int online) {
            Online = online;
        }

        public int getIsCloseBtn() {
            return IsCloseBtn;
        }

        public void setIsCloseBtn(int isCloseBtn) {
            IsCloseBtn = isCloseBtn;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getFocusUserID() {
            return FocusUserID;
        }

        public void setFocusUserID(int FocusUserID) {
            this.FocusUserID = FocusUserID;
        }

        public int getMemberUserID() {
            return MemberUserID;
        }

        public void setMemberUserID(int MemberUserID) {
            this.MemberUserID = MemberUserID;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }
    }
}
