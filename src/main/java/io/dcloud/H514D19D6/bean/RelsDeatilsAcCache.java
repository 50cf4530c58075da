/*
 * A LitePal-stored record that pairs a cached string value with a cache type and the user it
 * belongs to; after construction, only the value can be changed.
 */
package io.dcloud.H514D19D6.bean;

import java.io.Serializable;
import org.litepal.crud.DataSupport;

public class RelsDeatilsAcCache extends DataSupport implements Serializable {
    private int CacheType;
    private String Value;
    private int UserId;

    public RelsDeatilsAcCache(String value, int cacheType, int userId) {
        Value = value;
        CacheType = cacheType;
        UserId = userId;
    }

    public int getCacheType() {
        return CacheType;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
