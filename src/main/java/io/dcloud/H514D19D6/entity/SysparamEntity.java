/*
 * Holds one system parameter whose Value, per the sample, is JSON text carried as a String.
 */
package io.dcloud.H514D19D6.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 系统参数
 */
public class SysparamEntity  implements Serializable {


    /**
     * Value : {"UserBroadcast":"1","SysBroadcast":"1"}
     */

    @SerializedName("Value")
    private String Value;

    /**
     * Returns the raw string, so callers must parse the embedded JSON themselves.
     */
    public String getValue() {
        return Value;
    }
}
