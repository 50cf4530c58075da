/*
 * Holds a reply of rule and content text pairs with a message and a return code. Unlike its
 * neighbours it carries no @SerializedName annotations, so any name-based JSON mapping relies on
 * the field names being spelled exactly as the keys.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.io.Serializable;
import java.util.List;

public class RuleInfo implements Serializable {

    /**
     * Result : [{"Rule":"开展代练指导的订单。","Content":"订单内容不能含有VX,QQ账号。"}]
     * Message : 操作成功！
     * ReturnCode : 0
     */

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    /**
     * ReturnCode is a primitive int, so if nothing assigns it the value is 0, the same as the
     * sample's code.
     */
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
         * Rule : 开展代练指导的订单。
         * Content : 订单内容不能含有VX,QQ账号。
         */

        private String Rule;
        private String Content;

        public String getRule() {
            return Rule;
        }

        public String getContent() {
            return Content;
        }
    }
}
