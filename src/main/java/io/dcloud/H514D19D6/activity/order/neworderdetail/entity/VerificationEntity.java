/*
 * Response object whose Result text is read as a number and a lock id separated by a vertical bar.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import java.io.Serializable;

public class VerificationEntity implements Serializable
{
    private int ReturnCode;
    private String Message;
    private String Result;
    private String Result1;
    private int Time;
    private String LockID;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getResult() {
        return Result;
    }

    public int getTime() {
        // For a Result of "30|abc" this returns 30; without a bar it returns -1.
        if ( Result.contains("|")){
            String s = Result.split("\\|")[0];
            return Integer.parseInt(s);
        }
        return -1;
    }

    public String getLockID()
    {
        if(Result.contains("|")){
          // Limit -1 keeps trailing empty parts, so "30|" yields an empty lock id instead of a
          // one-element array.
          return   Result.split("\\|", -1)[1];
        }
        return "";
    }

    public String getResult1()
    {
        return Result1;
    }
}
