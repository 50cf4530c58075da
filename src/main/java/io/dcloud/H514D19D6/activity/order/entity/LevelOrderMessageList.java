/*
 * Wraps a list of order messages, each with an id, sender nickname, user id and icon, two message
 * texts, an int type, an operate string, int read and show-detail flags, and two date strings.
 * Every field is read-only apart from TopCreateDate, which has the only setter, so it is the one
 * value code can change after the list is loaded.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;
import java.util.List;

public class LevelOrderMessageList implements Serializable {
    /**
     * The field has the same name as its class; a name-based JSON mapper reads it from the
     * "LevelOrderMessageList" key.
     */
    private List<LevelOrderMessageListBean> LevelOrderMessageList;

    public List<LevelOrderMessageListBean> getLevelOrderMessageList() {
        return LevelOrderMessageList;
    }

    public static class LevelOrderMessageListBean implements Serializable {
        private String CreateDate;
        private int ID;
        private String IconUrl;
        /**
         * IsRead and IsShowDetail are int flags, not booleans, so they are compared as numbers.
         */
        private int IsRead;
        private int IsShowDetail;
        private String Msg;
        private String Msg1;
        private int MsgType;
        private String NickName;
        private String Operate;
        /**
         * Separate from CreateDate and the only field with a setter, so callers may overwrite it
         * after loading.
         */
        private String TopCreateDate;
        private int UserID;

        public String getCreateDate() {
            return CreateDate;
        }

        public int getID() {
            return ID;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public int getIsRead() {
            return IsRead;
        }

        public int getIsShowDetail() {
            return IsShowDetail;
        }

        public String getMsg() {
            return Msg;
        }

        public String getMsg1() {
            return Msg1;
        }

        public int getMsgType() {
            return MsgType;
        }

        public String getNickName() {
            return NickName;
        }

        public String getOperate() {
            return Operate;
        }

        public String getTopCreateDate() {
            return TopCreateDate;
        }

        public void setTopCreateDate(String topCreateDate) {
            TopCreateDate = topCreateDate;
        }

        public int getUserID() {
            return UserID;
        }
    }
}
