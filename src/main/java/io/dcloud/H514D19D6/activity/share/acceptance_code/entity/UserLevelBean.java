/*
 * Holds a response envelope made of a ReturnCode, a Message and a Result list, where each entry
 * pairs a GameID and a game name with a PowerLevel number; its accessors copy values without
 * checks, and unset fields stay 0 or null.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import java.util.List;

public class UserLevelBean {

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

    /**
     * Static so that each list element can be created on its own, without an outer UserLevelBean.
     */
    public static class ResultBean {

        private int GameID;
        private String Game;
        private int PowerLevel;

        public int getPowerLevel() {
            return PowerLevel;
        }

        public void setPowerLevel(int PowerLevel) {
            this.PowerLevel = PowerLevel;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int GameID) {
            this.GameID = GameID;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String Game) {
            this.Game = Game;
        }
    }
}
