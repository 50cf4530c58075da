/*
 * Read-only reply model holding a list of Result entries and an int ReturnCode, which reads 0 when
 * unset. In each entry every field is fixed once filled except check, the only one with a setter,
 * which starts false.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;
import java.util.List;

public class FriendsData implements Serializable {
    /**
     * Null when not filled, so getResult can return null rather than an empty list.
     */
    private List<Result> Result;
    private int ReturnCode;

    public List<Result> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class Result implements Serializable {
        private String iconurl;
        private int id;
        private String nickname;
        private String uid;
        private boolean check;

        public String getIconurl() {
            return iconurl;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
