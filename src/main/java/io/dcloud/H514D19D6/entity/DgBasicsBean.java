/*
 * Gson-mapped single outcome with an int Result and an Err text, matching one entry of
 * BasicsBean4's list.
 */
package io.dcloud.H514D19D6.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DgBasicsBean implements Serializable {

    @SerializedName("Result")
    private int Result;
    @SerializedName("Err")
    private String Err;

    public int getResult() {
        return Result;
    }

    public String getErr() {
        return Err;
    }
}
