/*
 * Represents one entry of a sectioned filter list. An entry is either a header row with a title
 * and tips text, or a content row wrapping a DoubleRowFilter, and the SectionEntity base class
 * tells them apart by which constructor ran. Each entry also carries whether it can be chosen,
 * whether it is selected, and an optional list of server beans.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import io.dcloud.H514D19D6.entity.GameZoneServerListBean;

import java.util.List;

public class FilterSection extends SectionEntity<DoubleRowFilter> {

    /**
     * ORD and OTHERS are type constants; ItemType starts at 1, equal to ORD, until setItemType
     * changes it.
     */
    public static final int ORD = 1;
    public static final int OTHERS = 2;

    private boolean chidItem = false;
    private int ItemType = 1;
    private boolean canChoose;
    private boolean isSelected;
    private String tips;

    public List<GameZoneServerListBean.ZoneListBean.ServerListBean> getServerListBeans() {
        return serverListBeans;
    }

    public void setServerListBeans(List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverListBeans) {
        this.serverListBeans = serverListBeans;
    }

    private   List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverListBeans;

    /**
     * Content-row constructor: the base stores t as the item, and tips stays null.
     */
    public FilterSection(DoubleRowFilter t,boolean canChoose,boolean isSelected) {
        super(t);
        this.canChoose = canChoose;
        this.isSelected = isSelected;
    }

    /**
     * Header-row constructor: isSelected is never set here, so a header always starts unselected.
     */
    public FilterSection(boolean isHeader, String header,boolean canChoose,String tips) {
        super(isHeader, header);
        this.canChoose = canChoose;

        this.tips = tips;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public boolean isChidItem() {
        return chidItem;
    }

    public void setChidItem(boolean chidItem) {
        this.chidItem = chidItem;
    }

    public boolean isCanChoose() {
        return canChoose;
    }

    public void setCanChoose(boolean canChoose) {
        this.canChoose = canChoose;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
