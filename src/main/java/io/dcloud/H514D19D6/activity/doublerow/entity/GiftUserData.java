/*
 * Holds userID, ChatRoomId and nickName as private fields.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

public class GiftUserData {

    private int userID;
    private int ChatRoomId;
    private String nickName;
}
