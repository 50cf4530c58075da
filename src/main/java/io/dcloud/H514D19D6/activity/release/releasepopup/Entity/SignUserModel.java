/*
 * Models a response with a return code, a message, a string Result and a nested Result1Bean
 * holding SignDate. Only getters exist, so values can be filled only by deserialization or
 * reflection; ReturnCode reads 0 when never set.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import java.io.Serializable;

public class SignUserModel implements Serializable {

    private int ReturnCode;
    private String Message;
    private String Result;
    private Result1Bean Result1;

    public int getReturnCode() {
        return ReturnCode;
    }


    public String getMessage() {
        return Message;
    }


    public String getResult() {
        return Result;
    }

    public Result1Bean getResult1() {
        return Result1;
    }


    public static class Result1Bean implements Serializable {

        private String SignDate;

        public String getSignDate() {
            return SignDate;
        }

    }
}
