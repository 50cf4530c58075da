/*
 * Holds a numeric Type and a text Msg for a TYPE_FRAUD_REMIND attachment, read from and written to
 * JSON keys of the same names.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class P2PFraudRemindAttachment extends CustomAttachment {

    private int Type;
    private String Msg;

    public P2PFraudRemindAttachment() {
        super(CustomAttachmentType.TYPE_FRAUD_REMIND);
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // A missing or non-numeric Type reads as 0, and a missing Msg reads as an empty
            // string, since optString without a fallback uses "".
            this.Type = data.optInt("Type");
            this.Msg = data.optString("Msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("Type", Type);
            data.put("Msg", Msg);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a failed put the method returns null instead of a partly filled object.
            return null;
        }
        return data;
    }
}
