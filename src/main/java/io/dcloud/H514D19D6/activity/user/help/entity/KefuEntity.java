/*
 * Holds a return code, a message and a string result, and exposes no accessors or setters.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import java.io.Serializable;

public class KefuEntity implements Serializable {


    private int ReturnCode;
    private String Message;
    private String Result;


    public static class ResultBean {
    }
}
