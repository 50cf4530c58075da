/*
 * Carries a real-name lookup response: a return code, a message and a list of results. Each result
 * holds front and back image references, a name and an ID number. Getters only are exposed, so
 * callers can read but not change these values. Both classes are Serializable for passing between
 * components.
 */
package io.dcloud.H514D19D6.activity.order.Insurance.entity;

import java.io.Serializable;
import java.util.List;

public class RealUserBean implements Serializable {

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

        private String FrontImg;
        private String BackImg;
        private String RealName;//真实姓名
        private String IDCard;//身份证号码

        public String getFrontImg() {
            return FrontImg;
        }

        public String getBackImg() {
            return BackImg;
        }

        public String getRealName() {
            return RealName;
        }

        public String getIDCard() {
            return IDCard;
        }
    }
}
