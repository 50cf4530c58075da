/*
 * Wraps a single notice as an int type plus one of six payload objects, and the constructor that
 * is called decides which payload is held. Each constructor sets the type and exactly one payload
 * and leaves the other five null. Readers therefore check the type or test each getter for null.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class AppNoticeModel implements Serializable {

    /**
     * Nothing ties this value to the payload that is set; setType and the payload setters change
     * either one independently.
     */
    private int type;

    /**
     * Serializing this object also serializes whichever payload is non-null, so that payload's
     * class must be serializable as well.
     */
    private UserUpAppMsg userUpAppMsg;

    private TurntableAppMsg turntableAppMsg;
    private ActivityAppMsg activityAppMsg;
    private ConstellationAppMsg constellationAppMsg;
    private GiftOverallNoticeModel giftOverallNoticeModel;
    private GiftTyMsg giftTyMsg;

    /**
     * There is no no-arg constructor, and a bare null as the payload won't compile because all six
     * overloads accept it.
     */
    public AppNoticeModel(int type, GiftTyMsg giftTyMsg) {
        this.type = type;
        this.giftTyMsg = giftTyMsg;
    }

    public AppNoticeModel(int type, ConstellationAppMsg constellationAppMsg) {
        this.type = type;
        this.constellationAppMsg = constellationAppMsg;
    }

    public AppNoticeModel(int type, TurntableAppMsg turntableAppMsg) {
        this.type = type;
        this.turntableAppMsg = turntableAppMsg;
    }

    public AppNoticeModel(int type, UserUpAppMsg userUpAppMsg) {
        this.type = type;
        this.userUpAppMsg = userUpAppMsg;
    }

    public AppNoticeModel(int type, ActivityAppMsg activityAppMsg) {
        this.type = type;
        this.activityAppMsg = activityAppMsg;
    }

    public AppNoticeModel(int type, GiftOverallNoticeModel giftOverallNoticeModel) {
        this.type = type;
        this.giftOverallNoticeModel = giftOverallNoticeModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TurntableAppMsg getTurntableAppMsg() {
        return turntableAppMsg;
    }

    public void setTurntableAppMsg(TurntableAppMsg turntableAppMsg) {
        this.turntableAppMsg = turntableAppMsg;
    }

    public UserUpAppMsg getUserUpAppMsg() {
        return userUpAppMsg;
    }

    public void setUserUpAppMsg(UserUpAppMsg userUpAppMsg) {
        this.userUpAppMsg = userUpAppMsg;
    }

    public ActivityAppMsg getActivityAppMsg() {
        return activityAppMsg;
    }

    public void setActivityAppMsg(ActivityAppMsg activityAppMsg) {
        this.activityAppMsg = activityAppMsg;
    }

    public GiftOverallNoticeModel getGiftOverallNoticeModel() {
        return giftOverallNoticeModel;
    }

    public void setGiftOverallNoticeModel(GiftOverallNoticeModel giftOverallNoticeModel) {
        this.giftOverallNoticeModel = giftOverallNoticeModel;
    }

    public ConstellationAppMsg getConstellationAppMsg() {
        return constellationAppMsg;
    }

    public void setConstellationAppMsg(ConstellationAppMsg constellationAppMsg) {
        this.constellationAppMsg = constellationAppMsg;
    }

    public GiftTyMsg getGiftTyMsg() {
        return giftTyMsg;
    }

    public void setGiftTyMsg(GiftTyMsg giftTyMsg) {
        this.giftTyMsg = giftTyMsg;
    }
}
