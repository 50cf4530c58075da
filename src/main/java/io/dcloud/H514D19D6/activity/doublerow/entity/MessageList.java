package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class MessageList implements MultiItemEntity, Serializable {
    private String msg;
    private String nickname;
    private String senddate;
    private int type;
    private int userid;

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSenddate() {
        return senddate;
    }

    public int getType() {
        return type;
    }

    public int getUserid() {
        return userid;
    }

    /**
     * Types 0 (joined), 1 (left or removed), 4 (members changed) and 5 (team-up invitation) are room
     * notices shown as a tip row (2); every other type is a chat line (1).
     */
    @Override
    public int getItemType() {
        switch (type) {
            case 0:
            case 1:
            case 4:
            case 5:
                return 2;
            default:
                return 1;
        }
    }
}
