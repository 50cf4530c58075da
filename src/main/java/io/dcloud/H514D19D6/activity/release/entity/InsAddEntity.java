/*
 * Models a response with a return code, a message and a list of entries, each with an id, type,
 * title, value, image url, position and user type.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.io.Serializable;
import java.util.List;

public class InsAddEntity implements Serializable {

    /**
     * Only getters exist, so the fields are set by code that writes them directly. Unfilled fields
     * read 0 or null, and getResult() may return null.
     */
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

        private int ID;
        private int Type;
        private String Title;
        private String Value;
        private String ImgUrl;
        private int Position;
        private int UserType;

        public int getID() {
            return ID;
        }


        public String getImgUrl() {
            return ImgUrl;
        }


        public String getTitle() {
            return Title;
        }


        public int getUserType() {
            return UserType;
        }


        public int getPosition() {
            return Position;
        }


        public int getType() {
            return Type;
        }


        public String getValue() {
            return Value;
        }

    }
}
