/*
 * Carries a list of user ID strings under the key "requstUserid" in a type 922 attachment.
 * parseData converts the JSON array into a Java list through getlistForJson, and packData turns
 * the list back into a JSON array, writing an empty array when the list is null.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequstGiftNumMsg extends CustomAttachment {
    public final static int ROOM_REQUSTGIFTNUMMSG_MSG = 922;

    public RequstGiftNumMsg() {
        super(ROOM_REQUSTGIFTNUMMSG_MSG);
    }

    /**
     * Null until set or until a parse sees the key; a parse that doesn't see it leaves the earlier
     * value in place.
     */
    private List<String> requstUserid;

    @Override
    protected void parseData(JSONObject data) {
        try {
            // isNull covers both an absent key and an explicit null, so neither case replaces the
            // list.
            if (!data.isNull("requstUserid")) {
                requstUserid = getlistForJson(data.getJSONArray("requstUserid"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list holding each array element as a string, in order; if reading an element
     * throws, the loop stops and the elements gathered so far are returned.
     */
    public List<String> getlistForJson(JSONArray jsonArr) {
        List<String> list = null;
        try {
            list = new ArrayList();
            for (int i = 0; i < jsonArr.length(); i++) {
                list.add(jsonArr.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // A null list packs as an empty array, so a later parse yields an empty list instead
            // of null.
            if (null != requstUserid) {
                for (int i = 0; i < requstUserid.size(); i++) {
                    array.put(requstUserid.get(i));
                }
            }
            object.put("requstUserid", array);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    @Override
    public String toString() {
        return "RequstGiftNumMsg{" +
                "requstUserid=" + requstUserid +
                '}';
    }

    public List<String> getRequstUserid() {
        return requstUserid;
    }

    public void setRequstUserid(List<String> requstUserid) {
        this.requstUserid = requstUserid;
    }
}
