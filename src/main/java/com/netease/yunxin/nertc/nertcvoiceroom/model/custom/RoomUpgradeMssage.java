/*
 * Announces an upgrade in a type 910 attachment with three strings: level, user name and icon.
 * They start as "", are set by the three-argument constructor or by parseData, and are packed
 * under the same key names.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

public class RoomUpgradeMssage extends CustomAttachment {
    public static int ROOM_UPGRADE_MSG = 910;

    public RoomUpgradeMssage() {
        super(ROOM_UPGRADE_MSG);
        level = "";
        userName = "";
        icon = "";
    }

    private String level;

    private String userName;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String icon;

    public String getLevel() {
        return level;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * userName comes first in the argument list even though level is assigned first.
     */
    public RoomUpgradeMssage(String userName, String level,String icon) {
        super(ROOM_UPGRADE_MSG);
        this.level = level;
        this.userName = userName;
        this.icon = icon;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // getString throws on the first missing key, so only the fields read before it are
            // updated; with no "userName", level changes but userName and icon keep their values.
            level = data.getString("level");
            userName = data.getString("userName");
            icon = data.getString("icon");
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
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }
}
