/*
 * Plain holder for one user's room seat data. It holds nickname, head picture, power level, user
 * id and goodat position as strings, and mic state and seat as ints. Fields are public and also
 * have getters and setters. It has no Gson annotations or validation, so values are whatever the
 * caller assigns.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

public class RoomUserData {

    public String nickName;

    public String headPic;

    public String powerLevel;

    /**
     * A String here, unlike the int userId kept in RoomData, so comparing the two needs a
     * conversion.
     */
    public String userId;

    public String goodatPos;

    /**
     * micState and seat are primitive ints that start at 0 until set. A seat of 0 cannot be told
     * apart from one never assigned.
     */
    public int micState;

    public int seat;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getGoodatPos() {
        return goodatPos;
    }

    public void setGoodatPos(String goodatPos) {
        this.goodatPos = goodatPos;
    }

    public String getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(String powerLevel) {
        this.powerLevel = powerLevel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMicState() {
        return micState;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }
}
