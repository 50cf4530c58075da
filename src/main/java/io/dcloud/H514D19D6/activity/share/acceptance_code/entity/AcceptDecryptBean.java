/*
 * Wraps a response made of a return code, a message and a list of user entries, each with a user
 * id, game, nickname, level text and accept count.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import java.io.Serializable;
import java.util.List;

public class AcceptDecryptBean implements Serializable {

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
     * ResultBean is an inner class, not a static one, so each instance is tied to an enclosing
     * AcceptDecryptBean. Creating one in code needs an outer instance, as in outer.new
     * ResultBean(), and Java serialization of a ResultBean also writes that outer object.
     */
    public class ResultBean implements Serializable {

        private int UserID;
        private String Game;
        private String NickName;
        /**
         * Level is kept as text, unlike the int id and counter beside it.
         */
        private String Level;
        private int AcceptCount;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String Game) {
            this.Game = Game;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public int getAcceptCount() {
            return AcceptCount;
        }

        public void setAcceptCount(int AcceptCount) {
            this.AcceptCount = AcceptCount;
        }
    }
}
