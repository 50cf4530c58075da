/*
 * Announces a fans upgrade in a type 914 attachment with four text values: level, user name, icon
 * and fstName. All start as empty strings, are set by the four-argument constructor or by
 * parseData, and are packed under the same key names.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

public class RoomFansUpgradeMssage extends CustomAttachment {
    public static int ROOM_FANS_UPGRADE_MSG = 914;

    public RoomFansUpgradeMssage() {
        super(ROOM_FANS_UPGRADE_MSG);
        level = "";
        userName = "";
        icon = "";
        fstName = "";
    }

    private String level, userName, icon, fstName;

    public String getLevel() {
        return level;
    }

    public String getUserName() {
        return userName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFstName() {
        return fstName;
    }

    public void setFstName(String fstName) {
        this.fstName = fstName;
    }

    /**
     * Argument order differs from the fields: userName comes before level here, while the fields
     * are declared level first.
     */
    public RoomFansUpgradeMssage(String userName, String level, String icon, String fstName) {
        super(ROOM_FANS_UPGRADE_MSG);
        this.level = level;
        this.userName = userName;
        this.icon = icon;
        this.fstName = fstName;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // Keys are read in this order and getString throws on the first missing one, so
            // earlier fields take new values while the missing one and those after it keep old
            // ones; a payload without "icon" updates only level and userName.
            level = data.getString("level");
            userName = data.getString("userName");
            icon = data.getString("icon");
            fstName = data.getString("fstName");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            object.put("level", level);
            object.put("userName", userName);
            object.put("icon", icon);
            object.put("fstName", fstName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }
}
