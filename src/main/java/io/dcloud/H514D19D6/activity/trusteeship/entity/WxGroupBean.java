/*
 * Models a reply about a group request: a return code, a message and entries. Each entry holds an
 * error text, a nickname, a QR code string and an integer result, all exposed through getters
 * only.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import java.io.Serializable;
import java.util.List;

public class WxGroupBean implements Serializable {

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

    public static class ResultBean implements Serializable {

        private String Err;
        private String Nickname;
        private String QRCode;
        /**
         * This int Result belongs to each entry and is separate from the outer list that is also
         * named Result.
         */
        private int Result;

        public int getResult() {
            return Result;
        }

        public String getErr() {
            return Err;
        }


        public String getNickname() {
            return Nickname;
        }


        public String getQRCode() {
            return QRCode;
        }

    }
}
