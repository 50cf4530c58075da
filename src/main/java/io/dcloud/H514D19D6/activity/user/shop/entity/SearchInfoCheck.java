/*
 * Pairs a spec id with a search id, both Strings, and prints both in toString.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

public class SearchInfoCheck {

    String searchId = "";

    String Specid = "";

    /**
     * The arguments come as (specid, searchId), the reverse of the field order. Either may be
     * null, which replaces the empty-string defaults.
     */
    public SearchInfoCheck(String specid, String searchId) {
        this.searchId = searchId;
        Specid = specid;
    }

    public String getSearchId() {
        return searchId;
    }

    public String getSpecid() {
        return Specid;
    }

    public void setSpecid(String specid) {
        Specid = specid;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    @Override
    public String toString() {
        return "SearchInfoCheck{" +
                "searchId='" + searchId + '\'' +
                ", Specid='" + Specid + '\'' +
                '}';
    }
}
