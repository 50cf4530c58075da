/*
 * Describes an order in a TYPE_ROOM_ORDER attachment: serial number, game id and name, unit, two
 * user UIDs, content text and a count. parseData fills every field from JSON with empty-string or
 * 0 defaults, and packData writes all eight back under the same capitalized key names, so the two
 * methods share one key set.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomOrderInfoAttachment extends CustomAttachment {

    protected String SerialNo;
    protected int GameId;
    protected String Game;
    protected String Unit;
    private String UserUID;
    private String AcceptUID;
    private String Content;
    private int Number;

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public int getGameId() {
        return GameId;
    }

    public void setGameId(int gameId) {
        GameId = gameId;
    }

    public String getGame() {
        return Game;
    }

    public void setGame(String game) {
        Game = game;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getUserUID() {
        return UserUID;
    }

    public void setUserUID(String userUID) {
        UserUID = userUID;
    }

    public String getAcceptUID() {
        return AcceptUID;
    }

    public void setAcceptUID(String acceptUID) {
        AcceptUID = acceptUID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public RoomOrderInfoAttachment() {
        super(CustomAttachmentType.TYPE_ROOM_ORDER);
    }

    /**
     * The int argument is ignored; the type is fixed to TYPE_ROOM_ORDER as in the no-argument
     * constructor.
     */
    public RoomOrderInfoAttachment(int type) {
        super(CustomAttachmentType.TYPE_ROOM_ORDER);
    }


    @Override
    protected void parseData(JSONObject data) {
        // Missing text keys become "", so after parsing no text field is null for an absent key.
        this.SerialNo = data.optString("SerialNo", "");
        this.Game = data.optString("Game", "");
        this.Unit = data.optString("Unit", "");
        this.UserUID = data.optString("UserUID", "");
        this.AcceptUID = data.optString("AcceptUID", "");
        this.Content = data.optString("Content", "");
        // GameId and Number fall back to 0 when missing or not numeric.
        this.GameId = data.optInt("GameId", 0);
        this.Number = data.optInt("Number", 0);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // A text field still null at packing time is dropped from the object rather than
            // written as JSON null, since org.json removes a key put with null.
            data.put("SerialNo", SerialNo);
            data.put("Game", Game);
            data.put("Unit", Unit);
            data.put("UserUID", UserUID);
            data.put("AcceptUID", AcceptUID);
            data.put("Content", Content);
            data.put("GameId", GameId);
            data.put("Number", Number);
        } catch (JSONException e) {
            // A failed put is only logged; the object is returned with the keys added so far.
            e.printStackTrace();
        }
        return data;
    }


    private void fromJson(String json) {

    }
}
