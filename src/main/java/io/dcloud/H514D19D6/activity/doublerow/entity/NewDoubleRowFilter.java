/*
 * A selectable filter option, holding a display name, a code, two flags and optional zone/server
 * data. The three constructors cover a plain option, an option with a serverCode, and an option
 * flagged haveChild with a server list. Fields not passed to a constructor stay null or false.
 * Only the selection flag, name and code can be changed after construction. Equality and hashing
 * depend only on name, so filters with the same name count as one in sets, maps and list lookups.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import io.dcloud.H514D19D6.entity.GameZoneServerListBean;

import java.util.List;

public class NewDoubleRowFilter {
    private String name;
    private String code;
    private boolean canChoose;
    private boolean isSelected;
    /**
     * Set only by the six-argument constructor; null for filters built any other way.
     */
    private List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverListBeans;
    //区服专用
    private String serverCode;
    //定大区选项
    private boolean haveChild;

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isCanChoose() {
        return canChoose;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServerCode() {
        return serverCode;
    }

    /**
     * Leaves serverCode and serverListBeans null and haveChild false.
     */
    public NewDoubleRowFilter(String name, String code, boolean canChoose, boolean isSelected) {
        this.name = name;
        this.code = code;
        this.canChoose = canChoose;
        this.isSelected = isSelected;
    }

    public NewDoubleRowFilter(String name, String code, boolean canChoose, boolean isSelected, String serverCode) {
        this.name = name;
        this.code = code;
        this.canChoose = canChoose;
        this.isSelected = isSelected;
        this.serverCode = serverCode;
    }

    /**
     * Stores the list reference as given, so later changes made through that list are seen through
     * getServerListBeans.
     */
    public NewDoubleRowFilter(String name, String code, boolean canChoose, boolean isSelected, boolean haveChild, List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverListBeans) {
        this.name = name;
        this.code = code;
        this.canChoose = canChoose;
        this.isSelected = isSelected;
        this.haveChild = haveChild;
        this.serverListBeans = serverListBeans;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isHaveChild() {
        return haveChild;
    }

    public List<GameZoneServerListBean.ZoneListBean.ServerListBean> getServerListBeans() {
        return serverListBeans;
    }

    /**
     * Compares only name, ignoring code, flags and server data. For example, two filters both
     * named "A" with codes "1" and "2" are equal. The other filter's name must be non-null, or
     * getName().equals throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof NewDoubleRowFilter))
            return false;
        NewDoubleRowFilter fRow = (NewDoubleRowFilter) obj;
        return fRow.getName().equals(name);
    }

    /**
     * Mirrors equals by hashing only name, as 31 * 17 + name.hashCode(). A filter with a null name
     * throws NullPointerException here, so it cannot be put in a hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + name.hashCode();
        return result;
    }
}
