package io.dcloud.H514D19D6.activity.tgp.entity;

import java.io.Serializable;
import java.util.List;

public class LOLKeywords implements Serializable {
    private List<String> Level;
    private List<String> Tier;

    public List<String> getLevel() {
        return Level;
    }

    public List<String> getTier() {
        return Tier;
    }
}
