/*
 * The outer class declares no fields and only nests ResultBean, a Serializable entry holding an
 * icon url, nickname, level, sign and an isclosebtn integer, each read through a getter.
 */
package io.dcloud.H514D19D6.activity.user.follow.entity;

import java.io.Serializable;

public class FollowSearchBean implements Serializable {

    public static class ResultBean implements Serializable {
        private String iconurl;
        private int isclosebtn;
        private String level;
        private String nickname;
        private String sign;

        public String getIconurl() {
            return iconurl;
        }

        public int getIsclosebtn() {
            return isclosebtn;
        }

        public String getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSign() {
            return sign;
        }
    }
}
