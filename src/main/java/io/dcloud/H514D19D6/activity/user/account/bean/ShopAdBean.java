/*
 * Serializable holder for a list of ad entries plus a return code. Each entry carries an id, two
 * image urls, a title, a type, a value and an isappointuser flag. Every field is read-only except
 * the entry value, which has a setter. Being Serializable, it can be passed in Intent extras.
 */
package io.dcloud.H514D19D6.activity.user.account.bean;

import java.io.Serializable;
import java.util.List;

public class ShopAdBean implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private int id;
        private String imgurl;
        private String imgurl1;
        private int isappointuser;
        private String title;
        private int type;
        private String value;

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getImgurl1() {
            return imgurl1;
        }

        public int getIsappointuser() {
            return isappointuser;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        /**
         * The only setter in the class, so value is the one field that can be changed on an entry
         * after it is filled.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }
}
