/*
 * Wraps a response code, a message and a list of entries, each pairing a numeric GameID with a
 * Game name; the outer fields have no setters, so only reflection can fill them.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.entity;

import java.io.Serializable;
import java.util.List;

public class UserSmsGameSetEntity implements Serializable{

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

    public static class ResultBean implements Serializable{

        private int GameID;
        private String Game;

        /**
         * With no setters, GameID and Game keep these values afterwards.
         */
        public ResultBean( int GameID, String game) {
            this.GameID = GameID;
            this.Game = game;
        }

        public int getGameID() {
            return GameID;
        }

        public String getGame() {
            return Game;
        }
    }
}
