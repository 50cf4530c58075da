/*
 * Bundles a list of VoiceRoomSeat objects with an admin flag and an int type; the single
 * constructor sets all three, and setters can replace each one.
 */
package com.jalrifen.jcroom.models;

import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;

import java.util.List;

public class RoomseatslistModel {
    private List<VoiceRoomSeat> voiceRoomSeatslist;
    private boolean isAdmin;
    /**
     * The initializer 0 is always overwritten, because the only constructor assigns type.
     */
    private int type = 0;

    public RoomseatslistModel(List<VoiceRoomSeat> voiceRoomSeatslist, boolean isAdmin, int type) {
        // Stores the caller's list reference, so later changes to that list show through
        // getVoiceRoomSeatslist.
        this.voiceRoomSeatslist = voiceRoomSeatslist;
        this.isAdmin = isAdmin;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<VoiceRoomSeat> getVoiceRoomSeatslist() {
        return voiceRoomSeatslist;
    }

    public void setVoiceRoomSeatslist(List<VoiceRoomSeat> voiceRoomSeatslist) {
        this.voiceRoomSeatslist = voiceRoomSeatslist;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }
}
