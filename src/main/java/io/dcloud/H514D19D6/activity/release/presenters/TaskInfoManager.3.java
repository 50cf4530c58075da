package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.entity.IntentEntity;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.Util;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xutils.common.util.LogUtil;

public class TaskInfoManager {
    public int PAGE_VERSION;
    public int GameID = 0;
    public int typeOrder = 1;//代练==1，陪练==2
    public int typeDailian = 0;
    public String dailianValue = "";
    public String areaValue = "";
    public String orderType = "";
    public Map<String, Integer> leveTypes;
    public String zoneServerID = "";
    public IntentEntity intentEntity;
    public List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    public FollowInvoiceBean followInvoiceBean;
    public boolean dispIntentParms;//是否需要重载参数

    /**设置-仿单中默认参数*/
    public void setFollowMorenParams(){
        // The flag is cleared before anything is applied, so these defaults load only once per
        // setting; later calls do nothing until dispIntentParms is set true again.
        if (dispIntentParms){
            dispIntentParms = false;
            if (PAGE_VERSION == 103){
                dailianValue = "自定义发布";
            }
            // This runs only when a bean to copy from exists and there is no intent, or its
            // channel is not 1. deatilsBean is then read without a null check.
            if (followInvoiceBean != null && (intentEntity == null || intentEntity.getChannel()!=1)){
                OrderDeatilsBean deatilsBean = followInvoiceBean.getOrderDeatilsBean();
                String levetype = followInvoiceBean.getLevetype();
                // Empty, "0" and "14" all mean the order has no level, so it falls back to custom
                // release.
                if (!TextUtils.isEmpty(levetype) && !levetype.equals("14") && !levetype.equals("0")) {//0、14 视为无代练层次
                    if (GameID == 107 && levetype.equals("10")){
                        dailianValue = "5V5排位赛";
                    }else {
                        // A levetype that is not numeric makes parseInt throw
                        // NumberFormatException.
                        dailianValue = getKey(this.leveTypes, Integer.parseInt(levetype));
                    }
                    List<String> dlConfig = getOrderDaiList(GameID);
                    // indexOf gives -1 when dailianValue is not in the list, and typeDailian keeps
                    // that -1.
                    typeDailian = dlConfig.indexOf(dailianValue);
                    if (deatilsBean.getTitle().contains("全胜订单") && deatilsBean.getOrderType() == 1){
                        orderType = "全胜订单";
                    }
                }else {
                    dailianValue = "自定义发布";//没有代练层次的订单
                }
                // The area is copied only when both zone and server are present; otherwise the
                // earlier values stay.
                if (!TextUtils.isEmpty(deatilsBean.getZone()) && !TextUtils.isEmpty(deatilsBean.getServer())){
                    areaValue = deatilsBean.getZone() + "/" + deatilsBean.getServer();
                    zoneServerID = deatilsBean.getZoneServerID();
                }
            }
        }
    }

    /**缓存当前填单项到数据库*/
    public void cacheCurrentItem(ItemTypeEntity entity){
        LogUtil.e("数据库xx：需缓存数据-" + entity.getGameID() + (entity.getOrderType() == 1 ? "代练" : "陪练") + "\t类型:" + entity.getItemType() + "\t" + entity.getHeadStr() + "=" + entity.getValue());
        RelsDBUtils.getInstance().upTaskItem(entity);
    }

    //是否需要陪练挡位
    public boolean isNeedPeiCusGame(){
        boolean flag = Util.getInstance().isPeiCusGame("" + GameID);
        if((PAGE_VERSION == 103 ||  flag) && typeOrder == 2 ){//陪练不显示 代练挡位
            return true;
        }
        return false;
    }

    //获取服务器id
    public void setMoreZoneID() {
        LogUtil.e("当前-区服名称：" + areaValue + "\tid:" + zoneServerID);
        if (!TextUtils.isEmpty(areaValue)) {
            for (int i = 0; i < areaZoneList.size(); i++) {
                GameZoneServerListBean.ZoneListBean itemZone = areaZoneList.get(i);
                if (TextUtils.isEmpty(areaValue)){//数据库中没缓存
                    zoneServerID = itemZone.getServerList().get(0).getCode();
                    areaValue = itemZone.getZoneName();
                    break;
                }
                //第二次进该界面=用上次数据,刷新区服id
                if (areaValue.equals("PC") && GameID == 394 && zoneServerID.equals("") == false) {
                    for (GameZoneServerListBean.ZoneListBean.ServerListBean itemServer : itemZone.getServerList()) {
                        if (itemServer.getCode().equals(zoneServerID)) {
                            areaValue = itemServer.getServerName();
                            zoneServerID = itemServer.getCode();
                            break;
                        }
                    }
                }

                if ((areaValue.equals("Wegame") || areaValue.equals("Steam")) && GameID == 394) {//特殊处理 Wegame/Steam 平台
                    for (GameZoneServerListBean.ZoneListBean.ServerListBean itemServer : itemZone.getServerList()) {
                        if (itemServer.getServerName().equals(areaValue)) {
                            zoneServerID = itemServer.getCode();
                            break;
                        }
                    }
                    // Once zoneServerID is non-empty, the loop ends after this zone, even if the
                    // id was set before the loop.
                    if (TextUtils.isEmpty(zoneServerID) == false) {
                        break;
                    }
                } else {//区服全部
                    // If no zone name matches, zoneServerID keeps its previous value.
                    if (itemZone.getZoneName().equals(areaValue)) {
                        zoneServerID = itemZone.getServerList().get(0).getCode();
                        break;
                    }
                }

            }
        } else {//默认取第一个区服
            // Assumes at least one zone with at least one server; an empty list throws
            // IndexOutOfBoundsException.
            zoneServerID = areaZoneList.get(0).getServerList().get(0).getCode();
            if (Util.getInstance().isNewGameListForm("" + GameID)) {//选完区服后，是否显示区服/游戏服，独立区服
                areaValue = areaZoneList.get(0).getZoneName();
            } else {
                areaValue = areaZoneList.get(0).getServerList().get(0).getServerName();
            }
        }
        LogUtil.e("当前-区服名称：" + areaValue + "\tid:" + zoneServerID);
    }

    //获取游戏区服
    public List<String> getAreaList() {
        List<String> areaList = new ArrayList<>();
        for (int i = 0; i < areaZoneList.size(); i++) {
            GameZoneServerListBean.ZoneListBean zoneListBean = areaZoneList.get(i);
            // For game 394 the PC zone lists its servers by name, except "默认服", instead of the
            // zone name.
            if (zoneListBean.getZoneName().equals("PC") && GameID == 394) {//处理特殊游戏 PC区
                for (GameZoneServerListBean.ZoneListBean.ServerListBean serverBean : zoneListBean.getServerList()) {
                    if (!serverBean.getServerName().equals("默认服")) {
                        areaList.add(serverBean.getServerName());
                    }
                }
            } else {
                areaList.add(zoneListBean.getZoneName());
            }
        }
        // Each build of the list also refreshes areaValue and zoneServerID as a side effect.
        setMoreZoneID();
        return areaList;
    }

    //获取区服id，[点击区服item，获取ID]
    public String getAreaZoneServerID(String serverName) {
        if (!TextUtils.isEmpty(serverName)) {
            for (GameZoneServerListBean.ZoneListBean itemZone : areaZoneList) {
                // Only zone names match here, so a PC server name from getAreaList returns "".
                if (Objects.equals(itemZone.getZoneName(), serverName)) {
                    return itemZone.getServerList().get(0).getCode();
                }
            }
        }
        return "";
    }


}
