/*
 * Groups a heading, a game ID and a list of AreaEntity rows with an item type code; the getters
 * expose the heading, the list and the type.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import java.io.Serializable;
import java.util.List;

public class AreaRightEntity implements Serializable {
    private String HeadTitle;
    private List<AreaEntity> List;
    /**
     * The constructor does not set this, so it stays 0 until setItemType is called.
     */
    private int ItemType;
    private String GameID;

    public AreaRightEntity(String headTitle, String gameID, List<AreaEntity> list) {
        HeadTitle = headTitle;
        GameID = gameID;
        List = list;
    }

    public String getHeadTitle() {
        return HeadTitle;
    }

    public List<AreaEntity> getList() {
        return List;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public int getItemType() {
        return ItemType;
    }
}
