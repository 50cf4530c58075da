/*
 * Models a reply listing per-game account settings: a return code, a message and result entries.
 * Each entry holds a game id, a login type, a switch type and a remark.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class offers getters only, and no member of the class assigns its three fields. Both
 * this class and ResultBean implement Serializable, so the object and its entries can be
 * serialized together as long as the list itself can be.
 */
public class TruAccountBean implements Serializable {

    private int ReturnCode;
    private String Message;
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


    /**
     * Unlike the outer class, each entry has setters for all four fields, so callers can edit
     * entries after they are built.
     */
    public static class ResultBean implements Serializable {

        private int GameID;
        private int LoginType;
        private int SwitchType;
        private String Remark;

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public int getLoginType() {
            return LoginType;
        }

        public void setLoginType(int loginType) {
            LoginType = loginType;
        }

        public int getSwitchType() {
            return SwitchType;
        }

        public void setSwitchType(int switchType) {
            SwitchType = switchType;
        }
    }
}
