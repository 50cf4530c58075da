package com.netease.yunxin.nertc.nertcvoiceroom.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the voice room. */
public class JsonUtil {

    /** The text as a JSON object, or null when it is empty or not a JSON object. */
    public static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
