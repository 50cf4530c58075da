/*
 * Holds a Gson-parsed reply listing requirement lines, each a text with an enable flag, together
 * with a message and a return code; only getters are exposed, so values come solely from parsing.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequireBean implements Serializable {

    /**
     * Result : [{"Content":"1、进群截图","IsEnable":1},{"Content":"2、实名认证绑定自己微信名字","IsEnable":1},{"Content":"3、绑定微信或复制微信号","IsEnable":1},{"Content":"4、审核签合同","IsEnable":1}]
     * Message : 操作成功！
     * ReturnCode : 0
     */

    @SerializedName("Result")
    private List<ResultDTO> Result;
    @SerializedName("Message")
    private String Message;
    @SerializedName("ReturnCode")
    private Integer ReturnCode;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        /**
         * Content : 1、进群截图
         * IsEnable : 1
         */

        @SerializedName("Content")
        private String Content;
        @SerializedName("IsEnable")
        private Integer IsEnable;

        public String getContent() {
            return Content;
        }

        /**
         * Boxed Integer that stays null if IsEnable is absent, so check for null before unboxing;
         * the sample marks each line with 1.
         */
        public Integer getIsEnable() {
            return IsEnable;
        }
    }
}
