package io.dcloud.H514D19D6.activity.tgp.entity;

import java.io.Serializable;
import java.util.List;

public class LOLKeywords implements Serializable {
    private List<String> level;   // the keys of RuneQueryActivity's keyword table: tier, level
    private List<String> tier;

    public List<String> getLevel() {
        return level;
    }

    public List<String> getTier() {
        return tier;
    }
}
