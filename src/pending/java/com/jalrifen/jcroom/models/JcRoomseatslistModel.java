/*
 * Bundles a list of VoiceRoomSeat objects with an admin flag, and the constructor requires both.
 */
package com.jalrifen.jcroom.models;

import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;

import java.util.List;

public class JcRoomseatslistModel {
   private List<VoiceRoomSeat>voiceRoomSeatslist;
   private boolean isAdmin;

    /**
     * Stores the passed list reference as is, with no copy and no null check.
     */
    public JcRoomseatslistModel(List<VoiceRoomSeat> voiceRoomSeatslist, boolean isAdmin) {
        this.voiceRoomSeatslist = voiceRoomSeatslist;
        this.isAdmin = isAdmin;
    }

    public List<VoiceRoomSeat> getVoiceRoomSeatslist() {
        return voiceRoomSeatslist;
    }

    public void setVoiceRoomSeatslist(List<VoiceRoomSeat> voiceRoomSeatslist) {
        this.voiceRoomSeatslist = voiceRoomSeatslist;
    }

    /**
     * The getter is named isAdmin and the setter setAdmin, following the boolean bean naming
     * pattern.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }
}
