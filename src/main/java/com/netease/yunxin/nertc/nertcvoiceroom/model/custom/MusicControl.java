/*
 * Wraps a single operator string in a custom attachment whose type code the caller chooses;
 * parseData reads it from the "operator" key and packData writes it back under that key.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicControl extends CustomAttachment {
    public String operator;

    public MusicControl(int type) {
        super(type);
    }

    public MusicControl(int type, String value) {
        super(type);
        operator = value;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // getString throws when "operator" is absent, and the catch then leaves operator at
            // its previous value instead of clearing it.
            operator = data.getString("operator");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            object.put("operator", operator);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns null rather than a partial object when the put fails.
            return null;
        }
        return object;
    }
}
