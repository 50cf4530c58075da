/*
 * Wrapper of an int ReturnCode and a Result list whose entries hold a GameID, a Name and an IDCard
 * string. The entries are Serializable too, which Java serialization of the outer object requires.
 */
package io.dcloud.H514D19D6.activity.user.security.entity;

import java.io.Serializable;
import java.util.List;

public class AuthInfo implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private int GameID;
        private String IDCard;
        private String Name;

        public int getGameID() {
            return GameID;
        }

        public String getIDCard() {
            return IDCard;
        }

        public String getName() {
            return Name;
        }
    }
}
