/*
 * Plain holder of four public String fields, each null until assigned.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class Message implements Serializable {
    public String Msg;
    public String Nickname;
    public String RoomNo;
    public String Type;
}
