/*
 * Models a user-totals response: a Result list whose ResultDTO entries hold five boxed counts.
 * Those counts are IntegralNumber, OneYuanFree, SumIntegral, FlopNumber and IntegralUnclaimed.
 * Gson fills them through @SerializedName keys. Callers read the envelope's ReturnCode, then the
 * entries, and IntegralUnclaimed can be updated in place after parsing.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserIntegralEt implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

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
         * All five counts are boxed Integers, so any key the payload omits reads as null and must
         * be checked before unboxing.
         */
        @SerializedName("IntegralNumber")
        private Integer IntegralNumber;
        @SerializedName("OneYuanFree")
        private Integer OneYuanFree;
        @SerializedName("SumIntegral")
        private Integer SumIntegral;
        @SerializedName("FlopNumber")
        private Integer FlopNumber;
        /**
         * IntegralUnclaimed is the only field with a setter, so it alone can change after parsing;
         * the other four stay as parsed.
         */
        @SerializedName("IntegralUnclaimed")
        private Integer IntegralUnclaimed;

        public Integer getIntegralUnclaimed() {
            return IntegralUnclaimed;
        }

        public void setIntegralUnclaimed(Integer integralUnclaimed) {
            IntegralUnclaimed = integralUnclaimed;
        }

        public Integer getIntegralNumber() {
            return IntegralNumber;
        }

        public Integer getOneYuanFree() {
            return OneYuanFree;
        }

        public Integer getSumIntegral() {
            return SumIntegral;
        }

        public Integer getFlopNumber() {
            return FlopNumber;
        }

        @Override
        public String toString() {
            // Prints all five counts unquoted in declaration order, with null for any that are
            // absent.
            return "ResultDTO{" +
                    "IntegralNumber=" + IntegralNumber +
                    ", OneYuanFree=" + OneYuanFree +
                    ", SumIntegral=" + SumIntegral +
                    ", FlopNumber=" + FlopNumber +
                    ", IntegralUnclaimed=" + IntegralUnclaimed +
                    '}';
        }
    }
}
