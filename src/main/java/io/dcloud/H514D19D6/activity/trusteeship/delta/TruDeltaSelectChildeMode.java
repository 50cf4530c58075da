package io.dcloud.H514D19D6.activity.trusteeship.delta;

import java.io.Serializable;

/**
 * One choice in the delta (game mode / zone) pickers: its title, whether it is selected, and
 * the value sent to the server (e.g. the zone id).
 */
public class TruDeltaSelectChildeMode implements Serializable {
    public String title;
    public boolean isselect;
    public String value;

    public TruDeltaSelectChildeMode(String title, boolean isselect, String value) {
        this.title = title;
        this.isselect = isselect;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
