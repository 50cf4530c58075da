/*
 * Holds a list of selection groups in datalist and reads the user's choices back out of it.
 * getZoneData turns AreaZoneList into a group of zone options with one of them preselected: the
 * zone named in requstMode's areaEntity, or else the first zone. getSelectZone expects that group
 * at datalist index 0 and turns its selected option back into an AreaEntity. Other helpers read a
 * group's selection by index and look up a game's tiers and levels from JSON stored in
 * preferences.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BaseTrwDeltaSelctDialog extends BaseRxDialogFragment {

    /**
     * 游戏id
     */
    protected String gameId = "";
    /**
     * Index 0 must hold the zone group for getSelectZone, and that group's child order must match
     * AreaZoneList.
     */
    List<TruDeltaSelectMode> datalist = new ArrayList<>();

    protected List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    int zoneIndex = 0;

    TruDeltaSelectRequstMode requstMode;

    protected TruDeltaSelectMode getZoneData() {
        // ---游戏区服------
        TruDeltaSelectMode zoneMode = new TruDeltaSelectMode(2, "游戏区服");

        // ---游戏区服------
        List<TruDeltaSelectChildeMode> zonedata1 = new ArrayList<>();


        // The index is reset first, so with no request, no areaEntity or no matching name the
        // first zone stays selected. AreaZoneList must be non-null.
        zoneIndex = 0;
        if (requstMode != null && requstMode.areaEntity != null) {
            for (int i = 0; i < AreaZoneList.size(); i++) {
                GameZoneServerListBean.ZoneListBean zoneListBean = AreaZoneList.get(i);
                if (Objects.equals(requstMode.areaEntity.getZoneServerName(), zoneListBean.getZoneName())) {
                    zoneIndex = i;
                    break;
                }
            }
        }
        // Example: zones A, B and C with an areaEntity zone server name of B give zoneIndex 1, so
        // only B is marked selected. String concatenation turns a null zone name into the text
        // null.
        for (int i = 0; i < AreaZoneList.size(); i++) {
            GameZoneServerListBean.ZoneListBean zonar = AreaZoneList.get(i);
            zonedata1.add(new TruDeltaSelectChildeMode("" + zonar.getZoneName(), (zoneIndex == i), "" + zonar.getZoneID()));
        }
        zoneMode.setChildeList(zonedata1);
        return zoneMode;
    }

    /**
     * 获取选中的区服
     */
    public AreaEntity getSelectZone() {
        // Matches by position: the i-th child is read as the i-th AreaZoneList entry, and that
        // zone's first server is used, so its server list must be non-empty.
        for (int i = 0; i < datalist.get(0).getChildeList().size(); i++) {
            if (datalist.get(0).getChildeList().get(i).isselect) {
                String zoneId = AreaZoneList.get(i).getZoneName();
                String zoneName = AreaZoneList.get(i).getServerList().get(0).getCode() + "";
                String serverName = AreaZoneList.get(i).getServerList().get(0).getServerName();

                AreaEntity areaEntity = new AreaEntity(zoneId, zoneName, serverName);
                areaEntity.setServerName("" + AreaZoneList.get(i).getZoneName());
                areaEntity.setValue("" + serverName);
                return areaEntity;
            }
        }


        return new AreaEntity("", "", "");
    }

    protected String getListSelectitem(int index) {
        String selectItem = "";
        // An out-of-range index yields an empty string. A type 1 group returns its typed inputStr.
        // Any other group returns its first selected child's title, or an empty string if none is
        // selected.
        if (datalist.size() > index && index >= 0) {
            if (datalist.get(index).getType() == 1) {
                selectItem = datalist.get(index).inputStr;
            } else {
                for (int i = 0; i < datalist.get(index).getChildeList().size(); i++) {
                    if (datalist.get(index).getChildeList().get(i).isselect) {
                        selectItem = datalist.get(index).getChildeList().get(i).title;
                        return selectItem;
                    }
                }
            }


        }
        return selectItem;
    }

    // 等级
    protected List<GameTierBean.TierListBean.LevelListBean> getTypeLevelList(int gameId, String tierName) {
        // Any exception while parsing the stored JSON or walking it is printed, and the empty list
        // is returned.
        String gsonJson = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");

        List<GameTierBean.TierListBean.LevelListBean> list = new ArrayList<>();
        try {
            List<GameTierBean> tierList = GsonTools.fromJsonArray(gsonJson, GameTierBean.class);
            List<GameTierBean.TierListBean> tierListBeans = new ArrayList<>();
            // Only the first game with a matching id is used. If none matches, no tiers are
            // searched.
            for (GameTierBean itt : tierList) {
                if (itt.getGameID() == gameId) {
                    tierListBeans = itt.getTierList();
                    break;
                }
            }
            for (int i = 0; i < tierListBeans.size(); i++) {
                GameTierBean.TierListBean item = tierListBeans.get(i);
                // The first tier whose name equals tierName supplies the levels; an unknown name
                // falls through to the empty list.
                if (Objects.equals(item.getTierName(), tierName)) {
                    return item.getLevelList();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //段位
    protected List<GameTierBean.TierListBean> getTypeTierList(int gameId) {

        String gsonJson = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");

        List<GameTierBean.TierListBean> list = new ArrayList<>();
        try {
            List<GameTierBean> tierList = GsonTools.fromJsonArray(gsonJson, GameTierBean.class);
            List<GameTierBean.TierListBean> tierListBeans = new ArrayList<>();
            for (GameTierBean itt : tierList) {
                if (itt.getGameID() == gameId) {
                    list = itt.getTierList();
                    return list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    protected ArrayList<String> getSelectitemList(int index) {
        return getSelectitemList(index, "");
    }

    /**
     * Collects every selected title in child order with text appended. For example, selected
     * titles A and C with text "+" give [A+, C+]. An out-of-range index gives an empty list.
     */
    protected ArrayList<String> getSelectitemList(int index, String text) {
        ArrayList<String> selectItem = new ArrayList<>();
        if (datalist.size() > index && index >= 0) {
            for (int i = 0; i < datalist.get(index).getChildeList().size(); i++) {
                if (datalist.get(index).getChildeList().get(i).isselect) {
                    selectItem.add(datalist.get(index).getChildeList().get(i).title + text);
                }
            }
        }
        return selectItem;
    }


}
