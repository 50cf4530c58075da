/*
 * Holds a response made of a numeric return code, a message and a list of per-user entries, each
 * entry carrying identifiers, display data and several integer flags. The outer class and its
 * nested entry type are plain mutable holders with a getter and setter per field, so whatever
 * fills them and whatever reads them share the same objects, with no copying or checks.
 */
package io.dcloud.H514D19D6.activity.user.follow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or renaming a field changes it and makes earlier serialized instances unreadable.
 */
public class BeNoticeBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * The list is stored and returned as given, so it stays null until set, and callers mutate the
     * same list the bean holds.
     */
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

    /**
     * Must stay Serializable because entries travel inside the outer bean's list; serializing a
     * bean whose non-empty list holds non-serializable entries throws NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private int ID;
        private String IconUrl;
        private String NickName;
        private int UserID;
        private int FocusUserID;
        private String Sign;
        private String Level;
        private int IsCloseBtn;
        private String UID;
        private int attention;
        private int blacklist;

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

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getFocusUserID() {
            return FocusUserID;
        }

        public void setFocusUserID(int FocusUserID) {
            this.FocusUserID = FocusUserID;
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

        public int getIsCloseBtn() {
            return IsCloseBtn;
        }

        public void setIsCloseBtn(int IsCloseBtn) {
            this.IsCloseBtn = IsCloseBtn;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getBlacklist() {
            return blacklist;
        }

        public void setBlacklist(int blacklist) {
            this.blacklist = blacklist;
        }
    }
}
