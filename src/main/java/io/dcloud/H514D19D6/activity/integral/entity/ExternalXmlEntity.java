/*
 * Holds a group of string parameters: user id, external id, version, platform, start date, sign,
 * value and room id. Overloaded constructors each fill only their own subset, and every field they
 * skip stays null until its setter is called. There is no no-argument constructor, so every
 * instance starts from one of these overloads.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

public class ExternalXmlEntity {
    private String UserId;
    private String ExternalId;
    private String Version;
    private String Platform;
    private String StartDate;
    private String Sign;
    /**
     * No constructor sets value; it is only ever assigned through setValue.
     */
    private String value;
    private String RoomId;

    public String getUserId() {
        return UserId;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    /**
     * Fills UserId, StartDate and Sign in that order; the five-argument overload takes sign before
     * startDate, so check the argument order when switching overloads.
     */
    public ExternalXmlEntity(String userId, String startDate, String sign) {
        UserId = userId;
        StartDate = startDate;
        Sign = sign;
    }

    public ExternalXmlEntity(String userId ) {
        UserId = userId;
    }

    public ExternalXmlEntity(String userId, String externalId, String version, String platform) {
        UserId = userId;
        ExternalId = externalId;
        Version = version;
        Platform = platform;
    }

    /**
     * Sets the same three fields as the three-argument constructor, plus RoomId. Without the
     * trailing int, four String parameters would give the same signature as the
     * userId/externalId/version/platform constructor and would not compile.
     */
    public ExternalXmlEntity(String userId, String roomId, String sign, String startDate,int type) {
        UserId = userId;
        RoomId = roomId;
        Sign = sign;
        StartDate = startDate;
    }

    /**
     * Sets only UserId and ExternalId; Version and Platform stay null unless set afterwards.
     */
    public ExternalXmlEntity(String userId, String externalId) {
        UserId = userId;
        ExternalId = externalId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getExternalId() {
        return ExternalId;
    }

    public void setExternalId(String externalId) {
        ExternalId = externalId;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }
}
