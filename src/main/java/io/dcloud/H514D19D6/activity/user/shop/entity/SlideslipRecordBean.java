/*
 * Keeps a selection record as three lists: checked ids, checked spec ids, and a list of
 * integer-to-integer maps. All three start as empty ArrayLists, so the getters return non-null
 * lists unless a setter was given null. The getters hand out the live lists, so callers that add
 * or remove items change this record directly.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SlideslipRecordBean implements Serializable {
    private List<String> checkIDs = new ArrayList<>();
    private List<String> checkSpecids = new ArrayList<>();
    /**
     * ConcurrentHashMap rejects null keys and values, so every entry put into these maps needs a
     * non-null Integer on both sides.
     */
    private List<ConcurrentHashMap<Integer, Integer>> maps = new ArrayList<>();

    public List<ConcurrentHashMap<Integer, Integer>> getMaps() {
        return maps;
    }

    public void setMaps(List<ConcurrentHashMap<Integer, Integer>> maps) {
        this.maps = maps;
    }

    public List<String> getCheckSpecids() {
        return checkSpecids;
    }

    public void setCheckSpecids(List<String> checkSpecids) {
        this.checkSpecids = checkSpecids;
    }

    public List<String> getCheckIDs() {
        return checkIDs;
    }

    public void setCheckIDs(List<String> checkIDs) {
        this.checkIDs = checkIDs;
    }
}
