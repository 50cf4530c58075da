/*
 * Lazily created singleton that builds the list of form entries from a TaskInfoManager. bulid must
 * be called before creatList, because creatList reads every value from the stored manager and
 * would throw if none were set. The list it returns holds exactly one entity: the area/server
 * selector, item type 5 with the title 游戏区服, filled with the manager's area list, its selected
 * value and its zone server ID.
 */
package io.dcloud.H514D19D6.activity.release.util;

import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.presenters.TaskInfoManager;

import java.util.ArrayList;
import java.util.List;

public class UtilFor107 {

    TaskInfoManager taskInfoManager;
    private UtilFor107() { }
    public static UtilFor107 getInstance() {
        // The holder class is loaded on its first use, which creates the single instance lazily,
        // and the JVM's class initialization makes that step thread-safe.
        return CreatList_107_Holder.INSTANCE;
    }

    public static class CreatList_107_Holder {
        public static UtilFor107 INSTANCE = new UtilFor107();
    }

    /**
     * Returns the same singleton for chaining, so the stored manager is shared by every caller
     * until the next bulid replaces it.
     */
    public UtilFor107 bulid(TaskInfoManager taskInfoManager){
        this.taskInfoManager=taskInfoManager;
        return this;
    }

    public List<ItemTypeEntity> creatList() {
        ItemTypeEntity QuYuTitlePosition = null;
        List<ItemTypeEntity> list = new ArrayList<>();
        int typeOrder = taskInfoManager.typeOrder;//接单类型
        if (typeOrder == 1 || taskInfoManager.isNeedPeiCusGame()) {
            String dailianValue = taskInfoManager.dailianValue;
        }
        int GameID = taskInfoManager.GameID;
        List<String> areaList = taskInfoManager.getAreaList();
        String areaValue = taskInfoManager.areaValue;
        String zoneServerID = taskInfoManager.zoneServerID;

        QuYuTitlePosition = new ItemTypeEntity()
                .setOrderType(typeOrder).setGameID(GameID).setHeadStr("")
                .setItemType(5).setTopTitle("游戏区服").setContentList(areaList)
                .setValue(areaValue).setZoneServerID(zoneServerID).setMultipleChoice(false)
                .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
        // Exactly one entry is added, whatever the order type.
        list.add(QuYuTitlePosition);

        return list;
    }
}
