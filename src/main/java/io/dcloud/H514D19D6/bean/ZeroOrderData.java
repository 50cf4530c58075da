package io.dcloud.H514D19D6.bean;

import java.io.Serializable;

public class ZeroOrderData implements Serializable {
    private ResultBean Result;
    private int ReturnCode;

    public ResultBean getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    /**
     * "1" or "0": whether the user still has to rate the order (Result) and whether the game
     * rating pop-up is due (GameResult).
     */
    public static class ResultBean implements Serializable {
        private String Result;
        private String GameResult;

        public String getResult() {
            return Result;
        }

        public String getGameResult() {
            return GameResult;
        }
    }
}
