/*
 * The reply of a notice request: ReturnCode plus a list that pairs a game name and a string game
 * ID with a sentence of text. There are no setters, so every value comes from deserializing keys
 * with the same names.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {
    private int ReturnCode;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean implements Serializable {
        private String Game;
        private String GameID;
        private String Sentence;

        public String getGame() {
            return Game;
        }

        public String getGameID() {
            return GameID;
        }

        public String getSentence() {
            return Sentence;
        }
    }
}
