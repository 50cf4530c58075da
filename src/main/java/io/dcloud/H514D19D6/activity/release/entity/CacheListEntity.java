/*
 * Wraps a list of CacheEntity objects.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.util.ArrayList;
import java.util.List;

public class CacheListEntity {
    private List<CacheEntity> list;

    public CacheListEntity(List<CacheEntity> list) {
        this.list = list;
    }

    public CacheListEntity() {

    }


    public List<CacheEntity> getList() {
        // A null list reads as a fresh empty list that is not stored, so additions to it are lost;
        // toString prints the raw field instead, showing null.
        return list == null ? new ArrayList<CacheEntity>() : list;
    }

    public void setList(List<CacheEntity> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CacheListEntity{" +
                "list=" + list +
                '}';
    }
}
