/*
 * Holds a response envelope of a return code, a message and a list of entries, each entry carrying
 * an id, type, title, image URL, value and button text. The envelope can only be read through
 * getters, while most entry fields can be overwritten after loading.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;
import java.util.List;

public class LoadAdBean implements Serializable {

    private String Message;
    private int ReturnCode;
    /**
     * Has no initializer, so it is null until filled; callers iterating it should check for null
     * as well as for an empty list.
     */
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

        private String ButtonTxt;
        private int id;
        private String ImgUrl;
        private String Title;
        private int Type;
        private String Value;

        /**
         * Button text has a getter but no setter, so it keeps whatever value the object was filled
         * with.
         */
        public String getButtonTxt() {
            return ButtonTxt;
        }

        public int getId() {
            return id;
        }


        public String getTitle() {
            return Title;
        }

        public int getType() {
            return Type;
        }

        public String getValue() {
            return Value;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setType(int type) {
            Type = type;
        }

        public void setValue(String value) {
            Value = value;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

    }
}
