package io.dcloud.H514D19D6.activity.order.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelectGbOrderTxtEt implements Serializable {

    /**
     * Message :
     * Result : {"IsTips":1,"Message":"（温馨提示：    ①交易过程中不能与对方交易之外的联系方式，本平台只支持钱包付款；   ②使用对方的账号登录游戏并给出物品图片；   ③买家核实交易内容看好所购买的物品和密码，截取交易账号的基本信息的全部外观图片（或视频）；   温馨提示；交易过程如果没有截取相关的物品证明图片，本平台不负责相关责任。"}
     * ReturnCode : 200
     */

    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultDTO Result;
    /**
     * ReturnCode and IsTips are boxed Integers, so either is null when its key is missing, and
     * comparing it with an int then throws on unboxing.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ResultDTO getResult() {
        return Result;
    }

    /**
     * Serializable like the outer class, so a response with Result set can be serialized as a
     * whole.
     */
    public static class ResultDTO implements Serializable {
        /**
         * IsTips : 1
         * Message : （温馨提示：    ①交易过程中不能与对方交易之外的联系方式，本平台只支持钱包付款；   ②使用对方的账号登录游戏并给出物品图片；   ③买家核实交易内容看好所购买的物品和密码，截取交易账号的基本信息的全部外观图片（或视频）；   温馨提示；交易过程如果没有截取相关的物品证明图片，本平台不负责相关责任。）
         */

        @SerializedName("IsTips")
        private Integer IsTips;
        @SerializedName("Message")
        private String Message;

        public Integer getIsTips() {
            return IsTips;
        }

        public String getMessage() {
            return Message;
        }
    }
}
