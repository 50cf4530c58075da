/*
 * Models a reply describing groups: a return code, a message and entries. Each entry has an id, a
 * serial number, a group id, a nickname, a creation date and a QR code, all read-only.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WxGroupInfoBean implements Serializable {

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

        /**
         * Gson fills this field from the key ID; without the annotation it would look for a key
         * named id.
         */
        @SerializedName("ID")
        private int id;
        private String SerialNo;
        /**
         * The group id is a long while the entry id is an int, so values beyond the int range fit
         * here but not in id.
         */
        private long GroupID;
        private String Nickname;
        private String CreateDate;
        private String QRCode;

        public int getId() {
            return id;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public long getGroupID() {
            return GroupID;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getNickname() {
            return Nickname;
        }

        public String getQRCode() {
            return QRCode;
        }

    }
}
