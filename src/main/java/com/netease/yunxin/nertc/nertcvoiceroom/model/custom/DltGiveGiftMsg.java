/*
 * Moves a gift notice between the attachment's JSON data and plain fields. parseData fills the six
 * fields from a received data object, and packData builds a new object from them for sending. The
 * getters and setters let the rest of the app read a parsed gift or prepare one to send.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

/**
 * Gift sent in a team-up (组排) room, type 258: who sent how many of which gift to whom (several
 * receivers are joined by ","), with the gift's animation id and data.
 */
public class DltGiveGiftMsg extends CustomAttachment {

    private String sendName;
    private String acceptName;
    private String giftName;
    private int giftNum;
    private String svgId;
    private String svgData;

    public DltGiveGiftMsg() {
        super(CustomAttachmentType.DLTRMSEATREQUSTMSSAGE4);
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getSvgId() {
        return svgId;
    }

    public void setSvgId(String svgId) {
        this.svgId = svgId;
    }

    public String getSvgData() {
        return svgData;
    }

    public void setSvgData(String svgData) {
        this.svgData = svgData;
    }

    @Override
    protected void parseData(JSONObject data) {
        // After parsing, an absent key leaves an empty string rather than null in these fields.
        sendName = data.optString("sendName", "");
        acceptName = data.optString("acceptName", "");
        giftName = data.optString("giftName", "");
        // A missing or non-numeric count becomes 0; a numeric string such as "3" is read as 3.
        giftNum = data.optInt("giftNum", 0);
        svgId = data.optString("svgId", "");
        svgData = data.optString("svgData", "");
    }

    @Override
    protected JSONObject packData() {
        // A new object is built on each call. A field that was never set or parsed is null, and
        // put with a null value removes the key, so that key is left out.
        JSONObject data = new JSONObject();
        try {
            data.put("sendName", sendName);
            data.put("acceptName", acceptName);
            data.put("giftName", giftName);
            data.put("giftNum", giftNum);
            data.put("svgId", svgId);
            data.put("svgData", svgData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }
}
