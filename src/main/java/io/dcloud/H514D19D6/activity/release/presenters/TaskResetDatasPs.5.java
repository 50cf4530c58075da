package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AnalysisExtEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.xutils.common.util.LogUtil;

/**
 * Builds the ordered list of form items for re-publishing an order from its saved title data, with
 * one layout per game id. Besides returning the items, it writes the chosen values back into many
 * TaskInfoManager fields, so the manager state and the returned list describe the same selection.
 */
public class TaskResetDatasPs {
    // 根据订单标题数据重建各游戏的任务选项列表
    private List<ItemTypeEntity> SelectRepeatTitle(TaskInfoManager manager, RepeatTitleEntity.ResultDTO rpTitleEntity, int gameid) {
        // Items are appended in display order, and the list is never null. Every branch reads or
        // writes manager fields in place, so treat the manager as changed even when only the zone
        // item comes back. Several paths return early: custom publish, "趣味单", the 424 "元流等级"
        // branch and typeOrder 2 of game 394.
        List<ItemTypeEntity> list = new ArrayList<>();
        if (manager.specificTypes == 1 && gameid != 124) {
            manager.dailianValue = gameid == 107 ?  "段位":"场次";
        }
        // From here on, dailianValue is the title's level type name only for typeOrder 1 or for
        // games needing custom escort handling. Otherwise it is the empty string, so every equals
        // check below fails until a case reassigns it, as cases 156, 274, 314, 394 and 442 do.
        manager.dailianValue = manager.typeOrder == 1 || manager.isNeedPeiCusGame()?rpTitleEntity.getLevelTypeName() :  "";

        // This runs before any later comparison, so the checks below for game 107 see "5V5排位赛" and
        // never the plain "排位赛" from the title.
        if (gameid == 107 && manager.dailianValue.equals("排位赛")) {
            manager.dailianValue = "5V5排位赛";
        }

        ItemTypeEntity gameTypeItem;
        // Games on the new list form always take the zone from the order detail and show it as a
        // picker. Other games get the older item and keep the zone only when both the server id
        // and the area text are known.
        if (Util.getInstance().isNewGameListForm(gameid + "")) {
            manager.areaValue = manager.followInvoiceBean.getOrderDeatilsBean().getZone();//直接取订单的游戏区服
            List<String> zoneList = manager.getAreaList();
            gameTypeItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                    .setGameID(gameid).setHeadStr("").setItemType(5).setTopTitle("游戏区服")
                    .setContentList(zoneList).setValue(manager.areaValue).setZoneServerID(manager.zoneServerID)
                    .setMultipleChoice(false).setCancellable(false).setCentertype(2)
                    .setEndtype(-1).setAllowclick(true);
            list.add(gameTypeItem);
        } else {
            gameTypeItem = new ItemTypeEntity(manager.typeOrder,gameid,5,"游戏区服",null,
                    "请选择您所在的区服",-1,-1,-1,true,1,"");
            // Both values must be non-empty. Otherwise the item keeps neither a value nor a server
            // id, so a half-known zone is never shown.
            if (!TextUtils.isEmpty(manager.zoneServerID) && !TextUtils.isEmpty(manager.areaValue)) {
                gameTypeItem.setValue(manager.areaValue).setZoneServerID(manager.zoneServerID);
            }
            list.add(gameTypeItem);
        }

        if (manager.isNeedPeiCusGame() && manager.dailianValue.equals("自定义发布")) {  //对于定制类游陪，如果陪练类型是自定义发布，则需要单独处理
            list.add(new ItemTypeEntity().setValue(manager.dailianValue).setOrderType(manager.typeOrder)
                    .setGameID(gameid).setItemType(35).setHeadStr("陪练类型")
                    .setEndtype(1).setContentList(manager.setCenterList(35)).setEdithint("请选择段位场次类型")
                    .setAllowclick(true));
            // Custom publish for custom-escort games stops after the zone and type items. None of
            // the per-game items below are added.
            return list;
        }


        // This must run before the type item below. Setting orderType to "限时订单" here is what keeps
        // the option-game type item off game 107 time-limited orders. For "标类", the two fields
        // swap roles: dailianValue becomes "标类" and orderType holds the level type name.
        if (gameid == 107) {
            if (rpTitleEntity.getOrderTypeName().equals("限时订单")) {
                manager.orderType = "限时订单";
            } else if (rpTitleEntity.getOrderTypeName().equals("标类")) {
                manager.dailianValue = rpTitleEntity.getOrderTypeName();
                manager.orderType = rpTitleEntity.getLevelTypeName();
            }
        }

        // Only typeOrder 1 gets this picker. With an empty dailianValue the first entry of list 3
        // is preselected, but dailianValue itself stays empty.
        if (Util.getInstance().isNewGameListForm(gameid + "") && manager.typeOrder == 1) {
            List<String> zoneList = manager.setCenterList(3);
            list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                    .setGameID(gameid).setHeadStr("").setItemType(3).setTopTitle((gameid == 442 || gameid == 470) ? "游戏类型" : "代练类型")
                    .setContentList(zoneList).setValue(TextUtils.isEmpty(manager.dailianValue) ? manager.setCenterList(3).get(0) : manager.dailianValue)
                    .setMultipleChoice(false).setCancellable(false).setCentertype(2)
                    .setEndtype(-1).setAllowclick(true));
        } else if ((Util.getInstance().isOptGame(gameid + "")) && manager.typeOrder == 1 && !manager.orderType.equals("限时订单")) {
            // The heading is "订单类型" only for game 190; all other option games show "代练类型".
            ItemTypeEntity gradeTargetItem = new ItemTypeEntity(manager.typeOrder, gameid, 3,
                    gameid == 190 ? "订单类型" : "代练类型", manager.setCenterList(3), "请选择代练类型",
                    -1, -1, -1, true, 1, "");
            // Value priority works as follows. Game 110 takes any non-empty level type name, even
            // one list 3 lacks. Other games take it only when list 3 contains it, then a non-empty
            // dailianValue, then the first list entry. That last fallback assumes list 3 is not
            // empty.
            if (gameid == 110 && !TextUtils.isEmpty(rpTitleEntity.getLevelTypeName())) {
                gradeTargetItem.setValue(rpTitleEntity.getLevelTypeName());
            } else if (gradeTargetItem.getContentList().contains(rpTitleEntity.getLevelTypeName())) {
                gradeTargetItem.setValue(rpTitleEntity.getLevelTypeName());
            } else if (!TextUtils.isEmpty(manager.dailianValue)) {
                gradeTargetItem.setValue(manager.dailianValue);
            } else {
                gradeTargetItem.setValue(manager.setCenterList(3).get(0));
            }
            list.add(gradeTargetItem);
        }


        // Applies to game 107 only, and is skipped for custom publish, for typeOrder 2 and for
        // "荣耀战力". orderType is recomputed here, replacing what the block above set: the level type
        // name for "标类", otherwise the order type name.
        if (gameid == 107 && !manager.dailianValue.equals("自定义发布")
                && (manager.typeOrder != 2 && !manager.dailianValue.equals("荣耀战力"))) {
            if (rpTitleEntity.getOrderTypeName().equals("标类")) {
                manager.orderType = rpTitleEntity.getLevelTypeName();
            } else {
                manager.orderType = rpTitleEntity.getOrderTypeName();
            }
            List<String> orderTypeList = manager.setCenterList(4);
            String value;
            // An orderType missing from list 4 is replaced by the list's first entry and written
            // back. After this block manager.orderType always equals the shown value.
            if (!TextUtils.isEmpty(manager.orderType) && orderTypeList.contains(manager.orderType)) {
                value = manager.orderType;
            } else {
                value = orderTypeList.get(0);
                manager.orderType = value;
            }
            list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                    .setGameID(gameid).setItemType(4).setTopTitle("订单类别").setContentList(orderTypeList)
                    .setValue(value).setCentertype(2)
                    .setEndtype(-1).setAllowclick(true));
        }

        // This second stop for custom publish applies to every game. It comes after the shared
        // zone, type and 订单类别 items have been added.
        if (!TextUtils.isEmpty(manager.dailianValue) && manager.dailianValue.equals("自定义发布")) {
            return list;
        }

        switch (gameid) {
            case 100:
                if (manager.typeOrder == 1) {
                    manager.getCurrentDuanTierListList();
                    if (manager.dailianValue.equals("排位赛")) {
                        // The second argument is the same text with spaces removed; for example "A
                        // B" becomes "AB".
                        list.add(new ItemTypeEntity(rpTitleEntity.getOrderTypeName(), rpTitleEntity.getOrderTypeName().replace(" ", ""),
                                manager.typeOrder, gameid, 24, "排位类型",
                                manager.setCenterList(24), "请选择组排方式",
                                -1, -1, -1, true, 1, ""));
                        // The values keep the title's spaces while the sug titles strip them. For
                        // example, start "X 1" and end "Y 2" give the value "X 1-Y 2" and the sug
                        // title "X1-Y2".
                        list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位")
                                .setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                                .setSugtitle1(rpTitleEntity.getStartName().replace(" ", ""))
                                .setSugtitle2(rpTitleEntity.getEndName().replace(" ", ""))
                                .setSugtitle(rpTitleEntity.getStartName().replace(" ", "") + "-" + rpTitleEntity.getEndName().replace(" ", ""))
                                .setValue(rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));

                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                                gameid, 21, "当前胜点",
                                null, "请输入当前胜点",
                                2, 1000, 0, 4, true, 1, ""));
                    } else if (manager.dailianValue.equals("晋级赛")) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getOrderTypeName(), rpTitleEntity.getOrderTypeName().replace(" ", ""),
                                manager.typeOrder, gameid, 6,
                                "当前段位", null, "请选择角色当前的段位",
                                -1, -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                                gameid, 25, "当前胜场",
                                manager.setCenterList(25), "请选择当前胜场",
                                -1, -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName2(), manager.typeOrder,
                                gameid, 26, "当前负场",
                                manager.setCenterList(26), "请选择当前负场",
                                -1, -1, -1, true, 1, ""));
                    } else if (manager.dailianValue.equals("定位赛")) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getOrderTypeName(), manager.typeOrder,
                                gameid, 24, "排位类型",
                                manager.setCenterList(24), "请选择组排方式",
                                -1, -1, -1, true, 1, ""));
                        List<String> dzList = manager.setCenterList(20);
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                                gameid, 20, "上赛季段位",
                                dzList, "请选择上赛季段位",
                                -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 17, "需打场次",
                                manager.setCenterList(17), "请选择需打场次",
                                -1, -1, -1, true, 1, ""));
                    } else if (manager.dailianValue.equals("代币")) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getMemo2(), manager.typeOrder,
                                gameid, 27, "游戏模式",
                                manager.setCenterList(27), "请选择游戏模式",
                                -1, -1, -1, true, 1, ""));
                        ItemTypeEntity passItem = new ItemTypeEntity(manager.typeOrder, gameid, 28,
                                "通行证", manager.setCenterList(28), "",
                                -1, -1, -1, true, -1, "");
                        passItem.setValue(rpTitleEntity.getMemo1());
                        passItem.setMultipleChoice(false);
                        passItem.setCenterType(2);
                        list.add(passItem);
                        // The shown value wraps both numbers with the unit. For example, start
                        // "100" and end "500" give "代币100个-500个".
                        list.add(getMergeInputEntity(gameid, "当前代币", "目标代币",
                                9999, 1, 4, 9999,
                                1, 4).setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName()).setValue("代币"
                                + rpTitleEntity.getStartName() + "个-" + rpTitleEntity.getEndName() + "个"));
                    } else if (manager.dailianValue.equals("宝典")) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getMemo2(), manager.typeOrder,
                                gameid, 27, "游戏模式",
                                manager.setCenterList(27), "请选择游戏模式",
                                -1, -1, -1, true, 1, ""));
                        ItemTypeEntity passItem = new ItemTypeEntity(manager.typeOrder, gameid, 28,
                                "通行证", manager.setCenterList(28), "",
                                -1, -1, -1, true, 1, "");
                        passItem.setValue(rpTitleEntity.getMemo1());
                        passItem.setMultipleChoice(false);
                        passItem.setCenterType(2);
                        list.add(passItem);
                        // Example: start "10" and end "50" give "10级-50级".
                        list.add(getMergeInputEntity(gameid, "当前等级", "目标等级",
                                149, 0, 3, 150,
                                1, 3).setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                                .setValue(rpTitleEntity.getStartName() + "级-" + rpTitleEntity.getEndName() + "级"));
                    }
                } else {
                    list.add(new ItemTypeEntity(rpTitleEntity.getOrderTypeName(), manager.typeOrder,
                            gameid, 24, "排位类型",
                            manager.setCenterList(24), "请选择组排方式",
                            -1, -1, -1, true, 1, ""));
                    ItemTypeEntity dailianType = new ItemTypeEntity(rpTitleEntity.getTypeName(), manager.typeOrder,
                            gameid, 35, "陪练类型",
                            manager.setCenterList(35), "请选择陪练类型",
                            -1, -1, -1, true, 1, "");
                    dailianType.setValue(rpTitleEntity.getTypeName());
                    list.add(dailianType);
                    // For orders other than typeOrder 1, the title's type name picks the
                    // sub-items. Any other type name leaves only the "排位类型" and "陪练类型" items.
                    if (rpTitleEntity.getTypeName().equals("场次")) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), rpTitleEntity.getGradeName1().replace(" ", ""), manager.typeOrder, gameid, 6,
                                "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 17, "场次选择",
                                manager.setCenterList(17), "请选择需要陪练的场次",
                                -1, -1, -1, true, 1, ""));
                    } else if (rpTitleEntity.getTypeName().equals("定位赛")) {
                        List<String> dzList = manager.setCenterList(20);
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), rpTitleEntity.getGradeName1().replace(" ", ""), manager.typeOrder, gameid, 20,
                                "上赛季段位", dzList, "请选择上赛季段位", -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 17, "需打场次",
                                manager.setCenterList(17), "请选择需打场次",
                                -1, -1, -1, true, 1, ""));
                    } else if (rpTitleEntity.getTypeName().equals("女神陪练")) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder, gameid, 6,
                                "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 36, "时长选择",
                                manager.setCenterList(36), "请选择需要陪练的时长",
                                -1, -1, -1, true, 1, ""));
                    }

                }
                break;
            case 107:
                // orderType is "限时订单" only when the title's order type name says so. This path
                // then adds the grade, end time and auto-delete time items instead of the normal
                // 107 layout.
                if (manager.orderType.equals("限时订单")) {
                    list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setItemType(6).setHeadStr("当前段位")
                            .setEndtype(1).setEdithint("请选择角色当前的段位")
                            .setValue(rpTitleEntity.getGradeName1()).setAllowclick(true));
                    list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setItemType(42).setHeadStr("终止时间")
                            .setEndtype(1).setEdithint("请选择订单终止时间")
                            .setAllowclick(true));
                    list.add(new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid).setItemType(43).setHeadStr("订单删除时间")
                            .setEdithint("请选择订单未接手自动删除时间").setEndtype(1).setAllowclick(true));
                    addRoles(list, gameid, rpTitleEntity.getMemo1(), manager.rpTitleEntity.getGradeName2());
                } else {
                    if (manager.typeOrder == 1) {
                        // Reset on every rebuild so a check time from an earlier order does not
                        // carry over.
                        manager.checkTime = "";
                        if (manager.dailianValue.equals("标类")) {
                            if (!manager.orderType.equals("魔方") && !manager.orderType.equals("万战订单")) { //  "万战订单", "魔方" 不需要 时间
                                list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                                        .setGameID(gameid).setItemType(37).setHeadStr("拿标时间").setEdithint("请选择您的拿标时间")
                                        .setEndtype(1).setAllowclick(true).setValue(rpTitleEntity.getGradeName1()));
                            }
                        }

                        // showdfs is only ever set true here and never cleared in this method, so
                        // it stays true from an earlier call.
                        if (rpTitleEntity.getGradeName1().contains("王者")) {
                            manager.showdfs = true;
                        }
                        // Order matters for display. For "巅峰包时" the roles item comes before the
                        // getWzOtherItem items; for other non-"标类" types it comes after them; "标类"
                        // gets none.
                        if (manager.orderType.equals("巅峰包时")) {
                            addRoles(list, gameid, "150", "");//巅峰包时默认展示积分150分
                        }
                        list.addAll(getWzOtherItem(gameid, rpTitleEntity));
                        if (!manager.dailianValue.equals("标类") && !manager.orderType.equals("巅峰包时")) {
                            addRoles(list, gameid, "150", "");//默认展示积分150分
                        }
                        if (manager.orderType.equals("魔方")) { //如果是魔方类型，展示 分路选择
                            list.add(new ItemTypeEntity().setContentList(manager.setCenterList(63)).setEdithint("请选择分路")
                                    .setItemType(63).setHeadStr("分路选择").setGameID(gameid)
                                    .setEndtype(1).setAllowclick(true).setOrderType(manager.typeOrder));
                        }
                    } else {
                        // The "陪练类型" item shows the raw order type name, even when it is
                        // normalized below.
                        String pxType = rpTitleEntity.getOrderTypeName();
                        ItemTypeEntity typeEntity = new ItemTypeEntity(pxType, manager.typeOrder,
                                gameid, 35, "陪练类型",
                                manager.setCenterList(35), "请选择段位场次类型",
                                -1, -1, -1, true, 1, "");
                        list.add(typeEntity);
                        // Any type other than "场次", "时长" or "段位", including the empty string,
                        // falls back to the 场次 layout. Only the local pxType changes, not the item
                        // already added.
                        if (!pxType.equals("场次") && !pxType.equals("时长") && !pxType.equals("段位")) {
                            pxType = "场次";
                        }

                        if (pxType.equals("场次")) {
                            list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder, gameid, 6,
                                    "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                            list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                    gameid, 17, "场次选择",
                                    manager.setCenterList(17), "请选择需要陪练的场次",
                                    -1, -1, -1, true, 1, ""));
                        } else if (pxType.equals("时长")) {
                            list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder, gameid, 6,
                                    "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                            list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                    gameid, 36, "时长选择",
                                    manager.setCenterList(36), "请选择需要陪练的时长",
                                    -1, -1, -1, true, 1, ""));
                        } else {
                            ItemTypeEntity changePxItem = getMergeGradeEntity(gameid, "当前段位", "目标段位");
                            changePxItem.setValue1(rpTitleEntity.getStartName());
                            changePxItem.setValue2(rpTitleEntity.getEndName());
                            changePxItem.setValue(rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName());
                            list.add(changePxItem);
                        }
                    }
                }
                break;
            case 101:
                // Game 101 adds nothing beyond the shared items and always marks the selection as
                // custom publish.
                manager.dailianValue = "自定义发布";
                break;
            case 110:
                if (manager.dailianValue.equals("排位赛")) {
                    list.add(new ItemTypeEntity(rpTitleEntity.getMemo2(), manager.typeOrder,
                            gameid, 31, "忍者数量",
                            null, "请输入忍者数量，例：3s3a",
                            -1, -1, -1, true, 1, ""));
                    list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位",
                            rpTitleEntity.getStartName(), rpTitleEntity.getEndName(),
                            rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));

                    ItemTypeEntity cjScoreItem = new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                            gameid, 12, "当前分数", null, "请输入当前分数",
                            2, 99999, 1, 5, true, 1, "");
                    list.add(cjScoreItem);
                } else {
                    ItemTypeEntity changePxBigItem = new ItemTypeEntity(manager.typeOrder,
                            gameid, 32, "日常(多选)", manager.setCenterList(32), "",
                            -1, -1, -1, true, 1, "");
                    ItemTypeEntity changePxSmallItem = new ItemTypeEntity(rpTitleEntity.getStartName(), manager.typeOrder,
                            gameid, 33, "", manager.setCenterList(33), "",
                            -1, -1, -1, true, 1, "");
                    changePxBigItem.setMultipleChoice(true);
                    changePxBigItem.setCenterType(2);
                    changePxSmallItem.setCancellable(true);
                    changePxSmallItem.setCenterType(2);
                    List<String> mArrayStrings = new ArrayList<>();
                    if (!TextUtils.isEmpty(rpTitleEntity.getGradeName1())) {
                        mArrayStrings.add(rpTitleEntity.getOrderTypeName());
                    }
                    if (!TextUtils.isEmpty(rpTitleEntity.getGradeName2())) {
                        mArrayStrings.add(rpTitleEntity.getGradeName2());
                    }
                    changePxBigItem.setListValue(mArrayStrings);
                    list.add(changePxBigItem);
                    list.add(changePxSmallItem);

                    ItemTypeEntity changeYhItem = new ItemTypeEntity(manager.typeOrder, gameid, 34, "活动(多选)",
                            manager.setCenterList(34), "", -1, -1, -1,
                            true, 1, "");
                    changeYhItem.setMultipleChoice(true);
                    changeYhItem.setCenterType(2);
                    List<String> mHdList = new ArrayList<>();
                    // Only non-empty fields are added. With neither an end name nor memo1, the 活动
                    // selection is an empty list.
                    if (!TextUtils.isEmpty(rpTitleEntity.getEndName())) {
                        mHdList.add(rpTitleEntity.getEndName());
                    }
                    if (!TextUtils.isEmpty(rpTitleEntity.getMemo1())) {
                        mHdList.add(rpTitleEntity.getMemo1());
                    }
                    changeYhItem.setListValue(mHdList);
                    list.add(changeYhItem);
                }
                break;
            case 121:
                list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位",
                        rpTitleEntity.getStartName(), rpTitleEntity.getEndName(),
                        rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                // Only a start grade containing "车神" gets the score input, and showQcFen is only
                // ever set true here.
                if (rpTitleEntity.getStartName().contains("车神")) {
                    manager.showQcFen = true;
                    list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                            gameid, 12, "当前分数", null, "请输入当前分数",
                            2, 9999, 1, 4, true, 1, ""));
                }
                break;
            case 124:
                if (manager.typeOrder == 2) {
                    list.add(new ItemTypeEntity(rpTitleEntity.getOrderTypeName(), manager.typeOrder,
                            gameid, 35, "陪练类型",
                            manager.setCenterList(35), "请选择段位场次类型",
                            -1, -1, -1, true, 1, ""));
                }
                if (manager.dailianValue.equals("地铁币")) {
                    List<String> boxCapacityList = Arrays.asList("40", "60", "80", "100");
                    manager.jmxrl_124 = rpTitleEntity.getMemo1();
                    // An empty memo1 falls back to "40", the first capacity. A non-empty value is
                    // kept even when it is not one of the four.
                    manager.jmxrl_124 = TextUtils.isEmpty(manager.jmxrl_124) ? boxCapacityList.get(0) : manager.jmxrl_124;
                    ItemTypeEntity boxCapacityEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("加密箱容量")
                            .setContentList(boxCapacityList).setValue(manager.jmxrl_124).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(boxCapacityEntity);
                    manager.dtbValue_124 = rpTitleEntity.getStartName();
                    // The hint and the 50000 and 1000 arguments state the same 1000-50000 range,
                    // and 5 is the digit count of 50000. Change them together.
                    list.add(new ItemTypeEntity(manager.typeOrder, gameid, 77, "地铁币数量", null,
                            "请输入1000-50000", 2, 50000, 1000, 5, true, 1, "")
                            .setValue(manager.dtbValue_124).setHeadStr1("目标数量"));
                    // Requires the exact sentence in memo2. The empty check also covers null, so a
                    // missing memo2 leaves the box unchecked.
                    manager.ckCheck_124 = !TextUtils.isEmpty(rpTitleEntity.getMemo2())
                            && rpTitleEntity.getMemo2().equals("纯地铁币，不包含仓库价值");
                    list.add(new ItemTypeEntity().setItemType(54).setHeadStr("纯地铁币，不包含仓库价值").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.ckCheck_124));
                } else if (manager.dailianValue.equals("护航(陪)")) {
                    List<String> hhTypeList = Arrays.asList("时长", "物资");
                    manager.hhType_124 = rpTitleEntity.getOrderTypeName();
                    manager.hhType_124 = TextUtils.isEmpty(manager.hhType_124) ? hhTypeList.get(0) : manager.hhType_124;
                    list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("护航类型")
                            .setContentList(hhTypeList).setValue(manager.hhType_124).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true));

                    List<String> hhModeList = Arrays.asList("不限", "基础", "进阶", "特殊");
                    manager.hhMode_124 = rpTitleEntity.getGradeName2();
                    manager.hhMode_124 = TextUtils.isEmpty(manager.hhMode_124) ? hhModeList.get(0) : manager.hhMode_124;
                    list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(57).setTopTitle("护航模式")
                            .setContentList(hhModeList).setValue(manager.hhMode_124).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true));

                    List<String> peopleList = Arrays.asList("单护", "双护");
                    manager.peopelValue_124 = rpTitleEntity.getGradeName1();
                    manager.peopelValue_124 = TextUtils.isEmpty(manager.peopelValue_124) ? peopleList.get(0) : manager.peopelValue_124;
                    list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("护航人数")
                            .setContentList(peopleList).setValue(manager.peopelValue_124).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true));

                    // Only "时长" and "物资" add a follow-up item. A non-empty escort type outside
                    // these two adds none.
                    if (manager.hhType_124.equals("时长")) {
                        List<String> timeList = Arrays.asList("1小时", "2小时", "3小时");
                        manager.timeValue_124 = rpTitleEntity.getStartName();
                        manager.timeValue_124 = TextUtils.isEmpty(manager.timeValue_124) ? timeList.get(0) : manager.timeValue_124;
                        list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("时长")
                                .setContentList(timeList).setValue(manager.timeValue_124).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true));
                    } else if (manager.hhType_124.equals("物资")) {
                        manager.wzValue_124 = rpTitleEntity.getStartName();
                        list.add(new ItemTypeEntity(manager.typeOrder, gameid, 77, "保底物资", null,
                                "请输入1000-50000", 2, 50000, 1000, 5, true, 1, "")
                                .setValue(manager.wzValue_124).setHeadStr1("目标数量"));
                    }
                } else if (!manager.dailianValue.equals("段位") && !manager.dailianValue.equals("排位赛")) {
                    // Apart from "段位" and "排位赛", only "时长" adds items; other types keep just the
                    // shared ones.
                    if (manager.dailianValue.equals("时长")) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getStartName(), manager.typeOrder, gameid, 6,
                                "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 36, "时长选择",
                                manager.setCenterList(36), "请选择需要陪练的时长",
                                -1, -1, -1, true, 1, ""));
                    }
                } else {
                    list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位",
                            rpTitleEntity.getStartName(), rpTitleEntity.getEndName(),
                            rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                }
                // The score item follows the grade range for "段位" and "排位赛". For typeOrder 2 it is
                // added only for "时长" orders, and only when showdCJfs is set.
                if (manager.dailianValue.equals("段位") || manager.dailianValue.equals("排位赛")
                        || (manager.typeOrder == 2 && manager.showdCJfs && manager.dailianValue.equals("时长"))) {
                    list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                            gameid, 12, "当前分数", null, "请输入当前分数",
                            2, 9999, 1, 4, true, 1, ""));
                }
                break;
            case 133:
                list.add(new ItemTypeEntity(rpTitleEntity.getOrderTypeName(), manager.typeOrder,
                        gameid, 24, "排位类型",
                        manager.setCenterList(24), "请选择组排方式",
                        -1, -1, -1, true, 1, ""));
                list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位",
                        rpTitleEntity.getStartName(), rpTitleEntity.getEndName(),
                        rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                        gameid, 12, "当前分数", null, "请输入当前分数",
                        2, 9999, 1, 4, true, 1, ""));
                break;
            case 136:
                list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位",
                        rpTitleEntity.getStartName(), rpTitleEntity.getEndName(),
                        rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                break;
            case 138:
                if (manager.dailianValue.equals("排位赛")) {
                    list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位")
                            .setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                            .setValue(rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                    list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                            gameid, 21, "当前胜点",
                            null, "请输入当前胜点",
                            2, 9999, 1, 4, true, 1, ""));
                } else if (manager.dailianValue.equals("定位赛")) {
                    List<String> dzList = manager.setCenterList(20);
                    list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                            gameid, 20, "上赛季段位",
                            dzList, "请选择上赛季段位",
                            -1, -1, true, 1, ""));
                    list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                            gameid, 17, "需打场次",
                            manager.setCenterList(17), "请选择需打场次",
                            -1, -1, -1, true, 1, ""));
                } else if (manager.dailianValue.equals("宝典")) {
                    list.add(new ItemTypeEntity(rpTitleEntity.getMemo2(), manager.typeOrder,
                            gameid, 27, "游戏模式",
                            manager.setCenterList(27), "请选择游戏模式",
                            -1, -1, -1, true, 1, ""));
                    ItemTypeEntity passItem = new ItemTypeEntity(manager.typeOrder, gameid, 28,
                            "通行证", manager.setCenterList(28), "",
                            -1, -1, -1, true, -1, "");
                    passItem.setValue(rpTitleEntity.getMemo1());
                    passItem.setMultipleChoice(false);
                    passItem.setCenterType(2);
                    list.add(passItem);
                    list.add(getMergeInputEntity(gameid, "当前等级", "目标等级",
                            149, 0, 3, 150,
                            1, 3).setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                            .setValue(rpTitleEntity.getStartName() + "级-" + rpTitleEntity.getEndName() + "级"));
                }
                break;
            case 156:
                if (manager.typeOrder == 1) {
                    String startName = rpTitleEntity.getStartName();
                    String endName = rpTitleEntity.getEndName();
                    if (manager.dailianValue.equals("排位赛")) {
                        list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位")
                                .setValue1(startName).setValue2(endName).setValue(startName + "-" + endName));
                    } else if (manager.dailianValue.equals("峡谷之巅")) {
                        list.add(new ItemTypeEntity().setHeadStr("代练任务").setGameID(gameid)
                                .setOrderType(manager.typeOrder).setEdithint("请输入")
                                .setLimitNum(10000).setMixInput(0).setMaxLengthFilter(2)
                                .setEndtype(1).setAllowclick(true).setItemType(45).setHeadStr1("当前分数")
                                .setHeadStr2("目标分数").setEditHint1("请输入当前分数").setEditHint2("请输入目标分数，必须大于当前分数30分")
                                .setLimitNum2(10000).setInputType(1).setMixInput2(0).setMaxLengthFilter2(2)
                                .setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                                .setValue(rpTitleEntity.getStartName() + "分-" + rpTitleEntity.getEndName() + "分"));
                    }
                    manager.handlerGameZoneAndGradeDatas();
                } else {
                    // For orders other than typeOrder 1, the type name replaces dailianValue. A
                    // type that is neither "段位" nor "时长" gets the 场次 layout.
                    manager.dailianValue = rpTitleEntity.getTypeName();
                    list.add(new ItemTypeEntity(rpTitleEntity.getOrderTypeName(), manager.typeOrder,
                            gameid, 35, "陪练类型",
                            manager.setCenterList(35), "请选择段位场次类型",
                            -1, -1, -1, true, 1, ""));
                    manager.handlerGameZoneAndGradeDatas();
                    if (rpTitleEntity.getTypeName().equals("段位")) {
                        list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位",
                                rpTitleEntity.getStartName(), rpTitleEntity.getEndName(),
                                rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                    } else if (rpTitleEntity.getTypeName().equals("时长")) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getStartName(), manager.typeOrder, gameid, 6,
                                "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 36, "时长选择",
                                manager.setCenterList(36), "请选择需要陪练的时长",
                                -1, -1, -1, true, 1, ""));
                    } else {
                        list.add(new ItemTypeEntity(rpTitleEntity.getStartName(), manager.typeOrder, gameid, 6,
                                "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 17, "场次选择",
                                manager.setCenterList(17), "请选择需要陪练的场次",
                                -1, -1, -1, true, 1, ""));
                    }
                }
                break;
            case 190:
                if (manager.dailianValue.equals("任务/活动")) {
                    ItemTypeEntity taskItem = new ItemTypeEntity(manager.typeOrder, gameid, 41, "任务/活动",
                            null, "已选择0个任务", -1, -1, -1, true, 1, "");
                    taskItem.setHeadHint("（可多选）");
                    list.add(taskItem);
                    // Parsing runs only when the manager's own GameID is also 190 and an order is
                    // attached. Otherwise the task item keeps its "已选择0个任务" hint and has no value.
                    if (manager.GameID == 190 && manager.followInvoiceBean != null) {
                        try {
                            // Everything from the JSON parse to the database writes sits inside
                            // one try. A malformed ext string, a non-numeric check type or an
                            // unparsable check value is logged, and the list keeps what was built
                            // so far, with the type-41 item left without a value.
                            List<AnalysisExtEntity.YsEntity> ysDatas = GsonTools.changeGsonToBean(manager.followInvoiceBean.getOrderDeatilsBean().getExtStr(), AnalysisExtEntity.class).getYSData();
                            List<YsTaskEntity> ysTaskList = new ArrayList<>();
                            int checkedNum = 0;
                            for (AnalysisExtEntity.YsEntity item : ysDatas) {
                                // A check value counts as selected only when it is non-empty and
                                // not "0". Unselected entries still become unchecked tasks.
                                boolean isCheck = !TextUtils.isEmpty(item.getCheckValue()) && !"0".equals(item.getCheckValue());
                                // getCheckType must be an integer string. Integer.parseInt throws
                                // otherwise, and the catch below abandons all remaining entries.
                                YsTaskEntity ysTask = YsTaskEntity.build().setType(Integer.parseInt(item.getCheckType()))
                                        .setHeadTitle(item.getCheckTitle()).setCheck(isCheck);
                                if (isCheck) {
                                    checkedNum++;
                                }
                                // Type 1 entries are numeric inputs with a lower bound of 1 and a
                                // maximum set per title. Titles not listed here keep
                                // YsTaskEntity's own maximum.
                                if (ysTask.getType() == 1) {
                                    ysTask.setInputMix(1);
                                    // "日常委托" counts days up to 99 on a single input line, with the
                                    // suffix "天".
                                    if (item.getCheckTitle().equals("日常委托")) {
                                        ysTask.setInputMax(99);
                                        ysTask.setIntputShowLine(1);
                                        ysTask.setSuffix("天");
                                        ysTask.setInputSuffix("天数");
                                    } else if (item.getCheckTitle().equals("冒险等级")) {
                                        ysTask.setInputMax(60);
                                    } else if (item.getCheckTitle().equals("深境螺旋")) {
                                        // "深境螺旋" uses three input lines: floors 1 to 12, plus 冒险等级
                                        // 1 to 60 on the third line.
                                        ysTask.setInputSuffix("层数");
                                        ysTask.setSuffix("层");
                                        ysTask.setInputMax(12);
                                        ysTask.setInputMax3(60);
                                        ysTask.setInputMix3(1);
                                        ysTask.setHeadTitle3("冒险等级");
                                        ysTask.setHint3("请输入当前冒险等级");
                                        ysTask.setIntputShowLine(3);
                                    } else if (item.getCheckTitle().equals("梦之树")) {
                                        ysTask.setInputMax(50);
                                    } else if (item.getCheckTitle().equals("神樱之树")) {
                                        ysTask.setInputMax(50);
                                    } else if (item.getCheckTitle().equals("忍冬之树")) {
                                        ysTask.setInputMax(12);
                                    } else if (item.getCheckTitle().equals("流明石")) {
                                        ysTask.setInputMax(10);
                                    } else if (item.getCheckTitle().equals("露景泉")) {
                                        ysTask.setInputMax(50);
                                    } else if (item.getCheckTitle().equals("煅石之轮")) {
                                        ysTask.setInputMax(50);
                                    }
                                    if (isCheck) {
                                        if (ysTask.getType() == 1) {
                                            if (ysTask.getIntputShowLine() == 3) {
                                                // The suffix is stripped before parsing. Example:
                                                // "1-12层 冒险等级45" with suffix "层" becomes "1-12
                                                // 冒险等级45", which gives the values "1", "12" and
                                                // "45". A value lacking either "-" or a space leaves
                                                // all three inputs unset.
                                                String inputValue = item.getCheckValue().replace(ysTask.getSuffix(), "");
                                                if (inputValue.contains("-") && inputValue.contains(" ")) {
                                                    String[] values = inputValue.split("-");
                                                    ysTask.setIntputValue1(values[0]);
                                                    String[] lastValues = values[1].split(" ");
                                                    ysTask.setIntputValue2(lastValues[0]);
                                                    ysTask.setIntputValue3(lastValues[1].replace("冒险等级", ""));
                                                }
                                            } else if (ysTask.getIntputShowLine() == 2) {
                                                String inputValue = item.getCheckValue().replace(ysTask.getSuffix(), "");
                                                ysTask.setIntputValue1(inputValue.split("-")[0]);
                                                ysTask.setIntputValue2(inputValue.split("-")[1]);
                                            } else {
                                                // Single-line inputs keep the whole value minus the
                                                // suffix, so "30天" becomes "30".
                                                ysTask.setIntputValue1(item.getCheckValue().replace(ysTask.getSuffix(), ""));
                                            }
                                        } else if (ysTask.getType() == 2) {
                                            ysTask.setcheckChildPopList(item.getCheckValue());
                                        }
                                    }
                                } else if (ysTask.getType() == 2) {
                                    // Type 2 entries are pickers. Their suffix is cleared so
                                    // nothing is appended to the chosen items.
                                    LogUtil.e("编辑=" + item.getCheckTitle() + "\t" + item.getCheckValue());
                                    ysTask.setSuffix("");
                                    // Picker titles other than "神瞳" and "世界满探索" get neither
                                    // options nor progress.
                                    if (item.getCheckTitle().equals("神瞳")) {
                                        ysTask.setcheckChildPopList(isCheck ? item.getCheckValue() : "");
                                        ysTask.setChildPopList("雷神瞳全收集、草神瞳全收集、风神瞳全收集、岩神瞳全收集、水神瞳全收集、火神瞳全收集");
                                    } else if (item.getCheckTitle().equals("世界满探索")) {
                                        // Unchecked entries get an empty selection rather than the
                                        // stored value, which may be "0".
                                        ysTask.setcheckChildPopList(isCheck ? item.getCheckValue() : "");
                                        ysTask.setInputMix(0);
                                        ysTask.setInputMax(99);
                                        ysTask.setChildPopList("蒙德、璃月、稻妻、须弥、龙脊雪山、渊下宫、层岩巨渊地上、层岩巨渊地下、枫丹、纳塔、挪德卡莱");
                                        // This region list must stay identical to the one passed
                                        // to setChildPopList just above. The progress string has
                                        // one "、"-separated slot per region, in this order.
                                        String[] regions = "蒙德、璃月、稻妻、须弥、龙脊雪山、渊下宫、层岩巨渊地上、层岩巨渊地下、枫丹、纳塔、挪德卡莱"
                                                .split("、");
                                        String progress;
                                        if (isCheck) {
                                            if (item.getCheckValue().contains("、")) {
                                                String[] checkParts = item.getCheckValue().split("、");
                                                progress = "";
                                                for (String region : regions) {
                                                    if (item.getCheckValue().contains(region)) {
                                                        for (String part : checkParts) {
                                                            if (part.contains(region)) {
                                                                if (TextUtils.isEmpty(progress)) {
                                                                    progress = "0";
                                                                } else {
                                                                    progress = progress + "、" + item.getCheckValue().replace(region, "");
                                                                }
                                                                break;
                                                            }
                                                        }
                                                    } else {
                                                        // A region absent from the check value puts "0" in
                                                        // its slot.
                                                        progress = TextUtils.isEmpty(progress) ? "0" : progress + "、0";
                                                    }
                                                }
                                            } else {
                                                progress = "";
                                                for (String region : regions) {
                                                    progress = item.getCheckValue().contains(region)
                                                            ? TextUtils.isEmpty(progress) ? "0"
                                                            : progress + "、" + item.getCheckValue().replace(region, "")
                                                            : TextUtils.isEmpty(progress) ? "0" : progress + "、0";
                                                }
                                            }
                                        } else {
                                            // Eleven zeros, one per region. Keep the count equal
                                            // to the regions array length whenever regions are
                                            // added or removed.
                                            progress = "0、0、0、0、0、0、0、0、0、0、0";
                                        }
                                        LogUtil.e("世界满探索任务进度：" + progress);
                                        ysTask.setChildTaskProList(progress);
                                    }
                                }
                                ysTaskList.add(ysTask);
                            }
                            // Reached only if every entry parsed; an exception in the loop skips
                            // both database calls.
                            RelsDBUtils.getInstance().deleteAllYsDatas();
                            RelsDBUtils.getInstance().saveAllDatasForYsTask(ysTaskList);
                            for (ItemTypeEntity item : list) {
                                if (item.getItemType() == 41) {
                                    // With zero checked tasks the value stays empty. Otherwise,
                                    // for example, 3 checked gives "已经选择3个任务". Only the first
                                    // type-41 item is updated.
                                    item.setValue(checkedNum == 0 ? "" : "已经选择" + checkedNum + "个任务");
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // Failures are only logged. The method still returns the items built
                            // so far.
                            LogUtil.e("Exception:" + e.getMessage());
                        }
                    }
                } else {
                    list.add(getMergeGradeEntity(gameid, "当前任务章节", "目标任务章节",
                            rpTitleEntity.getStartName(), rpTitleEntity.getEndName(),
                            rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                }
                break;
            case 239:
                if (manager.dailianValue.equals("双人排位") || manager.dailianValue.equals("标准排位")) {
                    list.add(new ItemTypeEntity(manager.typeOrder, gameid, 27, "游戏模式",
                            manager.setCenterList(27), "请选择游戏模式", -1, -1, -1,
                            true, 1, "").setValue(rpTitleEntity.getOrderTypeName()));
                    list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位")
                            .setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                            .setValue(rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                    ItemTypeEntity winPointItem = new ItemTypeEntity(manager.typeOrder, gameid, 21, "当前胜点",
                            null, "请输入当前胜点", 2, 2000, 0, 4, true, 1, "");
                    list.add(winPointItem.setValue(rpTitleEntity.getGradeName1()));
                } else if (manager.dailianValue.equals("定位赛")) {
                    list.add(new ItemTypeEntity(manager.typeOrder, gameid, 27,
                            "游戏模式", manager.setCenterList(27),
                            "请选择游戏模式", -1, -1, -1, true, 1, ""));
                    list.add(new ItemTypeEntity(manager.typeOrder, gameid, 17, "需打场次",
                            manager.setCenterList(17), "请选择需打场次", -1, -1,
                            -1, true, 1, ""));
                } else if (manager.dailianValue.equals("宝典")) {
                    ItemTypeEntity passItem = new ItemTypeEntity(manager.typeOrder, gameid, 28,
                            "通行证", manager.setCenterList(28), "", -1, -1, -1, true, -1, "");
                    // For game 239 the 通行证 item is always preset to "已有通行证", whatever the title
                    // holds.
                    passItem.setValue("已有通行证");
                    passItem.setMultipleChoice(true);
                    passItem.setCenterType(2);
                    list.add(passItem);
                    list.add(getMergeInputEntity(gameid, "当前等级", "目标等级",
                            100, 0, 3, 100, 1, 3).setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                            .setValue(rpTitleEntity.getStartName() + "级-" + rpTitleEntity.getEndName() + "级"));
                }
                break;
            case 274:
                // Game 274 ignores the earlier dailianValue and branches on the title's level type
                // name.
                manager.dailianValue = rpTitleEntity.getLevelTypeName();

                if (manager.dailianValue.equals("柯恩币")) {
                    // memo1 is the box count without its unit, so "6" becomes "6格". String
                    // concatenation writes a null memo1 as "null格".
                    manager.boxNum_274 = rpTitleEntity.getMemo1() + "格";
                    List<String> boxNumList = manager.setCenterList(51);
                    ItemTypeEntity boxNumEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("保险格数")
                            .setContentList(boxNumList).setValue(manager.boxNum_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(boxNumEntity);
                    manager.ckCheck_274 = rpTitleEntity.getMemo2().equals("纯柯恩币，不包含仓库价值");
                    list.add(new ItemTypeEntity().setItemType(54).setHeadStr("纯柯恩币，不包含仓库价值").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.ckCheck_274));
                    // The start name is stored with a "W" suffix, so "500" becomes "500W", and the
                    // input shows that suffixed text.
                    manager.hfbNum = rpTitleEntity.getStartName() + "W";
                    ItemTypeEntity mGradeItem2 = new ItemTypeEntity(manager.typeOrder, gameid, 77, "柯恩币数量", null,
                            "请输入50-10000", 2, 10000, 50, 5, true, 1, "")
                            .setValue(manager.hfbNum).setHeadStr1("目标数量");
                    list.add(mGradeItem2);

                } else if (manager.dailianValue.equals("护航(陪)")) {
                    List<String> typeList = Arrays.asList("物资", "时长");
                    manager.hhmodelValue_274 = rpTitleEntity.getOrderTypeName();
                    manager.hhmodelValue_274 = TextUtils.isEmpty(manager.hhmodelValue_274) ? typeList.get(0) : manager.hhmodelValue_274;
                    ItemTypeEntity boxNumEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("护航模式")
                            .setContentList(typeList).setValue(manager.hhmodelValue_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(boxNumEntity);

                    List<String> mapList = Arrays.asList("不限", "封锁区", "强化封锁区");
                    manager.hhMapValue_274 = rpTitleEntity.getGradeName2();
                    // Unlike the escort type, the map is checked against the list. Any value
                    // outside the three options falls back to "不限".
                    manager.hhMapValue_274 = !TextUtils.isEmpty(manager.hhMapValue_274) && mapList.contains(manager.hhMapValue_274) ? manager.hhMapValue_274 : mapList.get(0);
                    ItemTypeEntity mapListEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("护航地图")
                            .setContentList(mapList).setValue(manager.hhMapValue_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(mapListEntity);

                    // The "指定地图" item exists only for "强化封锁区". For other maps, zdMapValue_274
                    // keeps its previous value.
                    if (manager.hhMapValue_274.equals("强化封锁区")) {
                        List<String> zdMapList = Arrays.asList("不限", "农场", "山谷", "前线要塞", "电视台", "北部山区");
                        manager.zdMapValue_274 = rpTitleEntity.getMemo1();
                        manager.zdMapValue_274 = !TextUtils.isEmpty(manager.zdMapValue_274) && zdMapList.contains(manager.zdMapValue_274) ? manager.zdMapValue_274 : zdMapList.get(0);
                        ItemTypeEntity zDitemY = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("指定地图")
                                .setContentList(zdMapList).setValue(manager.zdMapValue_274).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(zDitemY);
                    }

                    List<String> peopleList = Arrays.asList("不限", "单护", "双护", "三护");
                    manager.peopelValue_274 = rpTitleEntity.getGradeName1();
                    // An empty grade name defaults to "不限". A non-empty one is kept as it is.
                    manager.peopelValue_274 = TextUtils.isEmpty(manager.peopelValue_274) ? peopleList.get(0) : manager.peopelValue_274;
                    ItemTypeEntity peopleNumEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("护航人数")
                            .setContentList(peopleList).setValue(manager.peopelValue_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(peopleNumEntity);

                    if (manager.hhmodelValue_274.equals("物资")) {
                        manager.bdwz_274 = rpTitleEntity.getStartName() + "W";
                        ItemTypeEntity mGradeItem2 = new ItemTypeEntity(manager.typeOrder, gameid, 77, "保底物资", null,
                                "请输入20-3000", 2, 3000, 20, 4, true, 1, "")
                                .setValue(manager.bdwz_274).setHeadStr1("目标数量");
                        list.add(mGradeItem2);
                    } else if (manager.hhmodelValue_274.equals("时长")) {
                        List<String> timeList = Arrays.asList("1小时", "2小时", "3小时");
                        manager.timeValue_274 = rpTitleEntity.getStartName();
                        manager.timeValue_274 = TextUtils.isEmpty(manager.timeValue_274) ? timeList.get(0) : manager.timeValue_274;
                        ItemTypeEntity timeListEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("时长")
                                .setContentList(timeList).setValue(manager.timeValue_274).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(timeListEntity);
                    }

                } else if (manager.dailianValue.equals("段位")) {
                    String mubiao = rpTitleEntity.getEndName();
                    // A space is inserted after the prefix for the target grade only, so
                    // "暗区传说50星3" becomes "暗区传说50星 3". The combined value below still uses the raw
                    // end name.
                    if (rpTitleEntity.getEndName().contains("暗区传说50星")) {
                        mubiao = "暗区传说50星 " + rpTitleEntity.getEndName().replace("暗区传说50星", "");
                    }
                    list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位",
                            rpTitleEntity.getStartName(), mubiao,
                            rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                    // showFen274 is only ever set true here. A score of "0" or an empty score
                    // leaves it as an earlier call set it.
                    if (!TextUtils.isEmpty(rpTitleEntity.getGradeName1()) && !rpTitleEntity.getGradeName1().equals("0")) {
                        manager.showFen274 = true;//显示 分数
                    }
                    if (manager.showFen274) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder, gameid, 12, "当前分数",
                                null, "请输入当前分数", 2, 50000, 1, 5, true, 1, ""));
                    }
                    // The "打手包损耗" box is checked only when memo1 equals that exact text.
                    manager.checkDb = rpTitleEntity.getMemo1().equals("打手包损耗");
                    list.add(new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.checkDb));

                } else if (manager.dailianValue.equals("等级")) {
                    list.add(new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameid)
                            .setOrderType(manager.typeOrder).setEdithint("请输入等级任务")
                            .setLimitNum(29).setMixInput(1).setMaxLengthFilter(2)
                            .setEndtype(1).setAllowclick(true).setItemType(45).setHeadStr1("当前等级")
                            .setHeadStr2("目标等级").setEditHint1("请输入当前等级，最低1级").setEditHint2("请输入目标等级，最高30级")
                            .setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                            .setValue(rpTitleEntity.getStartName() + "级-" + rpTitleEntity.getEndName() + "级")
                            .setLimitNum2(30).setInputType(1).setMixInput2(2).setMaxLengthFilter2(2));

                } else if (manager.dailianValue.equals("大金")) {

                    List<String> modelList = Arrays.asList("代练", "护航(陪)");
                    manager.modelValue_274 = rpTitleEntity.getOrderTypeName();
                    ItemTypeEntity boxNumEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("代练模式")
                            .setContentList(modelList)
                            .setValue(TextUtils.isEmpty(manager.modelValue_274) ? modelList.get(0) : manager.modelValue_274)
                            .setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    // The manager gets the same defaulted mode the picker shows; an empty order
                    // type name becomes "代练".
                    manager.modelValue_274 = TextUtils.isEmpty(manager.modelValue_274) ? modelList.get(0) : manager.modelValue_274;

                    list.add(boxNumEntity);


                    List<String> boxNumList = manager.setCenterList(51);
                    manager.boxNum_274 = rpTitleEntity.getMemo1() + "格";
                    ItemTypeEntity mGradeItem29 = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("保险格数")
                            .setContentList(boxNumList).setValue(manager.boxNum_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(mGradeItem29);

                    List<String> taskNumList = Arrays.asList("1个", "2个", "3个", "4个", "5个");
                    // The start name is the task count without its unit, so "3" becomes "3个", one
                    // of the five options.
                    manager.dlTaskNum_274 = rpTitleEntity.getStartName() + "个";
                    ItemTypeEntity mGradeItem30 = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("代练任务")
                            .setContentList(taskNumList).setValue(manager.dlTaskNum_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(mGradeItem30);


                    List<String> specialNeedList = Arrays.asList("未出0结算", "未出则保底纯柯恩币", "未出则保底仓库价值");
                    // An empty special need falls back to "未出0结算", which adds no amount input.
                    // Only the two 保底 options add one.
                    manager.speacilNum_274 = rpTitleEntity.getGradeName1();
                    manager.speacilNum_274 = TextUtils.isEmpty(manager.speacilNum_274) ? specialNeedList.get(0) : manager.speacilNum_274;
                    ItemTypeEntity kebboxNumEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("特殊需求")
                            .setContentList(specialNeedList).setValue(manager.speacilNum_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(kebboxNumEntity);

                    if (manager.speacilNum_274.equals("未出则保底纯柯恩币")) {
                        // The end name carries the guaranteed amount, stored with "W", so "200"
                        // becomes "200W".
                        manager.keb_bdwz_274 = rpTitleEntity.getEndName() + "W";
                        ItemTypeEntity mGradeItem2 = new ItemTypeEntity(manager.typeOrder, gameid, 77, "纯科恩币数量", null,
                                "请输入100-3000", 2, 3000, 100, 4, true, 1, "")
                                .setValue(manager.keb_bdwz_274).setHeadStr1("保底数量");
                        list.add(mGradeItem2);

                    } else if (manager.speacilNum_274.equals("未出则保底仓库价值")) {
                        manager.keb_ckjz_274 = rpTitleEntity.getEndName() + "W";
                        ItemTypeEntity mGradeItem2 = new ItemTypeEntity(manager.typeOrder, gameid, 77, "仓库价值", null,
                                "请输入100-3000", 2, 3000, 100, 4, true, 1, "")
                                .setValue(manager.keb_ckjz_274).setHeadStr1("保底数量");
                        list.add(mGradeItem2);
                    }

                } else if (manager.dailianValue.equals("赛季手册")) {
                    list.add(new ItemTypeEntity().setHeadStr("手册等级").setGameID(gameid)
                            .setOrderType(manager.typeOrder).setEdithint("请输入手册等级")
                            .setLimitNum(79).setMixInput(1).setMaxLengthFilter(2)
                            .setEndtype(1).setAllowclick(true).setItemType(45).setHeadStr1("当前等级")
                            .setHeadStr2("目标等级").setEditHint1("请输入当前等级，限1-79级").setEditHint2("请输入目标等级，限2-80级")
                            .setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                            .setValue(rpTitleEntity.getStartName() + "级-" + rpTitleEntity.getEndName() + "级")
                            .setLimitNum2(80).setInputType(1).setMixInput2(2).setMaxLengthFilter2(2));
                }
                break;
            case 314:
                if (manager.typeOrder == 1) {
                    if (manager.dailianValue.equals("排位赛")) {
                        list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位",
                                rpTitleEntity.getStartName(), rpTitleEntity.getEndName(),
                                rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                                gameid, 12, "当前分数", null, "请输入当前分数",
                                2, 99, 1, 2, true, 1, ""));
                    } else if (manager.dailianValue.equals("定位赛")) {
                        List<String> dzList = manager.setCenterList(20);
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                                gameid, 20, "上赛季段位",
                                dzList, "请选择上赛季段位",
                                -1, -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 17, "需打场次",
                                manager.setCenterList(17), "请选择需打场次",
                                -1, -1, -1, true, 1, ""));
                    } else if (manager.dailianValue.equals("通行证")) {
                        ItemTypeEntity passItem = new ItemTypeEntity(manager.typeOrder, gameid, 28,
                                "通行证", manager.setCenterList(28), "",
                                -1, -1, -1, true, 1, "");
                        passItem.setValue(rpTitleEntity.getMemo1());
                        passItem.setMultipleChoice(false);
                        passItem.setCenterType(2);
                        list.add(passItem);
                        list.add(getMergeInputEntity(gameid, "当前等级", "目标等级",
                                59, 0, 2, 60,
                                1, 2, rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName(), rpTitleEntity.getStartName(), rpTitleEntity.getEndName()));
                    }
                } else {
                    // For orders other than typeOrder 1, dailianValue is taken afresh from the
                    // title. Only "排位赛" and "定位赛" add items after the type picker.
                    manager.dailianValue = rpTitleEntity.getLevelTypeName();
                    list.add(new ItemTypeEntity().setValue(manager.dailianValue).setOrderType(manager.typeOrder)
                            .setGameID(gameid).setItemType(35).setHeadStr("陪练类型")
                            .setEndtype(1).setContentList(manager.setCenterList(35))
                            .setEdithint("请选择陪练类型")
                            .setValue(manager.dailianValue).setAllowclick(true));
                    if (manager.dailianValue.equals("排位赛")) {
                        list.add(getPeiMergeGradeEntity(gameid, "当前段位", "目标段位",
                                rpTitleEntity.getStartName(), rpTitleEntity.getEndName(),
                                rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                                gameid, 12, "当前分数", null, "请输入当前分数",
                                2, 99, 1, 2, true, 1, ""));
                    } else if (manager.dailianValue.equals("定位赛")) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                                gameid, 20, "上赛季段位",
                                manager.setCenterList(20), "请选择上赛季段位",
                                -1, -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 17, "需打场次",
                                manager.setCenterList(17), "请选择需打场次",
                                -1, -1, -1, true, 1, ""));
                    }
                }
                break;
            case 394:
                if (manager.typeOrder == 2) {
                    // typeOrder 2 orders of game 394 always use "护航" as dailianValue. They return
                    // before the code that reads the title's level type name.
                    manager.dailianValue = "护航";
                    manager.hhmodelValue_394_Pei = rpTitleEntity.getOrderTypeName(); //护航模式
                    List<String> typeList = Arrays.asList("物资", "时长", "趣味单", "自定义发布");
                    // An order type name outside the four modes, including null, falls back to
                    // "物资".
                    manager.hhmodelValue_394_Pei = typeList.contains(manager.hhmodelValue_394_Pei) ? manager.hhmodelValue_394_Pei : typeList.get(0);
                    ItemTypeEntity hhmodelPei = new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid)
                            .setHeadStr("").setItemType(55).setTopTitle("护航模式")
                            .setContentList(typeList).setValue(manager.hhmodelValue_394_Pei).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(hhmodelPei);

                    // "趣味单" shows only the spec picker and returns at once, skipping the map,
                    // people and duration items.
                    if (manager.hhmodelValue_394_Pei.equals("趣味单")) {
                        List<String> qwList = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean bean : manager.taskTypeQwdMode.getLevelList()) {
                            qwList.add(bean.getLevelName());
                        }
                        // When no spec is set yet, taskTypeQwdMode must be loaded and its level
                        // list non-empty, because get(0) is read. An existing qwValue_394 is kept
                        // even when the list lacks it.
                        manager.qwValue_394 = TextUtils.isEmpty(manager.qwValue_394) ? qwList.get(0) : manager.qwValue_394;
                        // qwValuePos_394 is 1-based: the first spec gives 1. A value not in the
                        // list gives 0, because indexOf returns -1.
                        manager.qwValuePos_394 = qwList.indexOf(manager.qwValue_394) + 1;
                        ItemTypeEntity itemQwd = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("趣味规格")
                                .setContentList(qwList).setValue(manager.qwValue_394).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(itemQwd);
                        return list;
                    }

                    // "不限" is always the first map option. sjzGameModes must be non-null for
                    // addAll.
                    List<String> mapList = new ArrayList<>();
                    mapList.add("不限");
                    mapList.addAll(manager.sjzGameModes);
                    manager.hhmodelValue_394 = TextUtils.isEmpty(manager.hhmodelValue_394) ? mapList.get(0) : manager.hhmodelValue_394;
                    ItemTypeEntity itemCheck = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("地图难度")
                            .setContentList(mapList).setValue(manager.hhmodelValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(itemCheck);
                    // The "护航地图" picker appears only for "绝密", and only when the 绝密 level data is
                    // loaded. Otherwise hhMapValue_394 keeps its previous value.
                    if (manager.hhmodelValue_394.equals("绝密") && manager.taskTypeJmMode != null) {
                        List<String> jmmap = new ArrayList<>();
                        jmmap.add("不限");
                        for (GameTierBean.TierListBean.LevelListBean bean : manager.taskTypeJmMode.getLevelList()) {
                            jmmap.add(bean.getLevelName());
                        }

                        manager.hhMapValue_394 = rpTitleEntity.getMemo1();
                        manager.hhMapValue_394 = !TextUtils.isEmpty(manager.hhMapValue_394) && jmmap.contains(manager.hhMapValue_394) ? manager.hhMapValue_394 : jmmap.get(0);
                        ItemTypeEntity itemMap = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("护航地图")
                                .setContentList(jmmap).setValue(manager.hhMapValue_394).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(itemMap);
                    }
                    List<String> peopleList = Arrays.asList("单护", "双护", "一拖二");
                    manager.peopelValue_394 = rpTitleEntity.getGradeName1();
                    manager.peopelValue_394 = TextUtils.isEmpty(manager.peopelValue_394) ? peopleList.get(0) : manager.peopelValue_394;
                    ItemTypeEntity peopleItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(57).setTopTitle("护航人数")
                            .setContentList(peopleList).setValue(manager.peopelValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(peopleItem);

                    if (manager.modelValue_394.equals("时长")) {
                        List<String> timeList = Arrays.asList("1小时", "2小时", "3小时");
                        manager.timeValue_394 = rpTitleEntity.getStartName();
                        manager.timeValue_394 = TextUtils.isEmpty(manager.timeValue_394) ? timeList.get(0) : manager.timeValue_394;
                        ItemTypeEntity mGradeItem15 = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(58).setTopTitle("时长")
                                .setContentList(timeList).setValue(manager.timeValue_394).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(mGradeItem15);
                    } else if (manager.modelValue_394.equals("物资")) {
                        ItemTypeEntity wzView = new ItemTypeEntity(manager.typeOrder, gameid, 77, "保底物资",
                                null, "请输入50-3000", 2, 3000, 50, 4, true, 1, "")
                                .setValue("").setHeadStr1("目标数量");
                        list.add(wzView);
                    }
                    // typeOrder 2 orders end here; everything after this point is for the other
                    // order types.
                    return list;
                }
                manager.dailianValue = rpTitleEntity.getLevelTypeName();
                // modelValue_394 starts as the title's order type name, and each branch below
                // narrows it to its own option list.
                manager.modelValue_394 = rpTitleEntity.getOrderTypeName();//代练模式
                if (Objects.equals(manager.dailianValue, "哈夫币")) {
                    List<String> typeList = Arrays.asList("跑刀", "直播猛攻");
                    ItemTypeEntity modelItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("代练模式")
                            .setContentList(typeList).setValue(TextUtils.isEmpty(manager.modelValue_394) || !typeList.contains(manager.modelValue_394) ? typeList.get(0) : manager.modelValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    // Written back with the same rule the picker used, so the stored mode always
                    // equals the shown one. Anything other than "跑刀" or "直播猛攻" becomes "跑刀".
                    manager.modelValue_394 = TextUtils.isEmpty(manager.modelValue_394) || !typeList.contains(manager.modelValue_394) ? typeList.get(0) : manager.modelValue_394;
                    list.add(modelItem);

                    List<String> boxNumList = manager.setCenterList(51);//保险格数
                    manager.boxNum_394 = rpTitleEntity.getMemo1() + "格";
                    ItemTypeEntity baoxianItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(51).setTopTitle("保险格数")
                            .setContentList(boxNumList).setValue(manager.boxNum_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(baoxianItem);

                    ItemTypeEntity scoreView = new ItemTypeEntity(manager.typeOrder, gameid, 77, "哈夫币数量", null,
                            "请输入哈夫币数量50-20000", 2, 20000, 50, 5, true, 1, "")
                            .setValue(rpTitleEntity.getStartName()).setHeadStr1("目标数量");
                    list.add(scoreView);
                    // The "纯哈夫币" box is checked only when gradeName1 equals "纯哈夫币" exactly.
                    manager.ckCheck_394 = rpTitleEntity.getGradeName1().equals("纯哈夫币");//是否纯哈夫币
                    ItemTypeEntity ckMoneyView = new ItemTypeEntity().setItemType(54)
                            .setHeadStr("纯哈夫币，不包含仓库价值").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2)
                            .setCheckEnd(manager.ckCheck_394);
                    list.add(ckMoneyView);
                } else if (Objects.equals(manager.dailianValue, "护航(陪)")) {
                    // In this branch hhmodelValue_394 carries the map difficulty shown under
                    // "地图难度". modelValue_394 carries the escort mode.
                    manager.hhmodelValue_394 = rpTitleEntity.getGradeName2();
                    manager.modelValue_394 = rpTitleEntity.getOrderTypeName(); //护航模式
                    List<String> typeList = Arrays.asList("物资", "时长", "趣味单");
                    manager.modelValue_394 = !TextUtils.isEmpty(manager.modelValue_394) && typeList.contains(manager.modelValue_394) ? manager.modelValue_394 : typeList.get(0);
                    ItemTypeEntity hhmodel = new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid)
                            .setHeadStr("").setItemType(55).setTopTitle("护航模式")
                            .setContentList(typeList).setValue(manager.modelValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(hhmodel);

                    // "趣味单" skips the map, people and duration items here too. Unlike the
                    // typeOrder 2 path, it does not return, and leaves through the case's break.
                    if (manager.modelValue_394.equals("趣味单")) {
                        List<String> qwList = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean bean : manager.taskTypeQwdMode.getLevelList()) {
                            qwList.add(bean.getLevelName());
                        }
                        manager.qwValue_394 = TextUtils.isEmpty(manager.qwValue_394) ? qwList.get(0) : manager.qwValue_394;
                        manager.qwValuePos_394 = qwList.indexOf(manager.qwValue_394) + 1;
                        ItemTypeEntity itemQwd = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("趣味规格")
                                .setContentList(qwList).setValue(manager.qwValue_394).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(itemQwd);
                    } else {

                        List<String> mapList = new ArrayList<>();
                        mapList.add("不限");
                        mapList.addAll(manager.sjzGameModes);
                        // A non-empty difficulty is kept without checking it against mapList. Only
                        // an empty one falls back to "不限".
                        manager.hhmodelValue_394 = TextUtils.isEmpty(manager.hhmodelValue_394) ? mapList.get(0) : manager.hhmodelValue_394;
                        ItemTypeEntity itemCheck = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("地图难度")
                                .setContentList(mapList).setValue(manager.hhmodelValue_394).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(itemCheck);
                        if (manager.hhmodelValue_394.equals("绝密") && manager.taskTypeJmMode != null) {
                            List<String> jmmap = new ArrayList<>();
                            jmmap.add("不限");
                            for (GameTierBean.TierListBean.LevelListBean bean : manager.taskTypeJmMode.getLevelList()) {
                                jmmap.add(bean.getLevelName());
                            }

                            manager.hhMapValue_394 = rpTitleEntity.getMemo1();
                            manager.hhMapValue_394 = !TextUtils.isEmpty(manager.hhMapValue_394) && jmmap.contains(manager.hhMapValue_394) ? manager.hhMapValue_394 : jmmap.get(0);
                            ItemTypeEntity itemMap = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                    .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("护航地图")
                                    .setContentList(jmmap).setValue(manager.hhMapValue_394).setMultipleChoice(false)
                                    .setCancellable(false).setCentertype(2)
                                    .setEndtype(-1).setAllowclick(true);
                            list.add(itemMap);
                        }
                        List<String> peopleList = Arrays.asList("单护", "双护", "一拖二");
                        manager.peopelValue_394 = rpTitleEntity.getGradeName1();
                        manager.peopelValue_394 = TextUtils.isEmpty(manager.peopelValue_394) ? peopleList.get(0) : manager.peopelValue_394;
                        ItemTypeEntity peopleItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(57).setTopTitle("护航人数")
                                .setContentList(peopleList).setValue(manager.peopelValue_394).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(peopleItem);

                        if (manager.modelValue_394.equals("时长")) {
                            List<String> timeList = Arrays.asList("1小时", "2小时", "3小时");
                            manager.timeValue_394 = rpTitleEntity.getStartName();
                            manager.timeValue_394 = TextUtils.isEmpty(manager.timeValue_394) ? timeList.get(0) : manager.timeValue_394;
                            ItemTypeEntity mGradeItem15 = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                    .setGameID(gameid).setHeadStr("").setItemType(58).setTopTitle("时长")
                                    .setContentList(timeList).setValue(manager.timeValue_394).setMultipleChoice(false)
                                    .setCancellable(false).setCentertype(2)
                                    .setEndtype(-1).setAllowclick(true);
                            list.add(mGradeItem15);
                        } else if (manager.modelValue_394.equals("物资")) {
                            ItemTypeEntity wzView = new ItemTypeEntity(manager.typeOrder, gameid, 77, "保底物资",
                                    null, "请输入50-3000", 2, 3000, 50, 4, true, 1, "")
                                    .setValue("").setHeadStr1("目标数量");
                            list.add(wzView);
                        }
                    }

                } else if (Objects.equals(manager.dailianValue, "赛季3X3")) {
                    List<String> typeList = Arrays.asList("任务打包", "任务单做");
                    // A value that is empty or not one of the two modes falls back to "任务打包".
                    manager.modelValue_394 = !TextUtils.isEmpty(manager.modelValue_394) && typeList.contains(manager.modelValue_394) ? manager.modelValue_394 : typeList.get(0);
                    ItemTypeEntity modelItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("代练模式")
                            .setContentList(typeList).setValue(manager.modelValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(modelItem);

                    if (manager.modelValue_394.equals("任务打包")) {
                        List<String> typeList4 = manager.getRptMultipleChoice("打包类型", manager.followInvoiceBean.getOrderDeatilsBean().getExtStr());
                        ItemTypeEntity baoxianItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("打包类型")
                                .setHeadHint("（多选）").setEditHint1("请输入可选数量，限制1-600").setMixInput(1).setLimitNum(600)
                                .setContentList(typeList4).setMultipleChoice(true)
                                .setCancellable(true).setCentertype(2)
                                .setEndtype(-1);
                        list.add(baoxianItem);
                    } else if (manager.modelValue_394.equals("任务单做")) {
                        // Without taskTypeMode loaded, no task picker is added for "任务单做".
                        if (manager.taskTypeMode != null) {
                            List<String> sjzList = new ArrayList<>();
                            for (GameTierBean.TierListBean.LevelListBean item : manager.taskTypeMode.getLevelList()) {
                                sjzList.add(item.getLevelName());
                            }
                            // A fresh list is created on each call, so selections from an earlier
                            // rebuild do not accumulate.
                            manager.sjzTaskCheckValues = new ArrayList<>();
                            if (!TextUtils.isEmpty(rpTitleEntity.getMemo2())) {
                                if (rpTitleEntity.getMemo2().contains("+")) {
                                    // split takes a regular expression, and "+" must be escaped
                                    // there. Example: "A+B" gives ["A", "B"]; a value without "+"
                                    // is added whole.
                                    String[] val = rpTitleEntity.getMemo2().split("\\+");
                                    for (String ss : val) {
                                        manager.sjzTaskCheckValues.add(ss);
                                    }
                                } else {
                                    manager.sjzTaskCheckValues.add(rpTitleEntity.getMemo2());
                                }
                            }

                            ItemTypeEntity itemCheck = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                    .setGameID(gameid).setHeadStr("").setItemType(56).setTopTitle("任务类型")
                                    .setContentList(sjzList).setListValue(manager.sjzTaskCheckValues).setMultipleChoice(true)
                                    .setCancellable(true).setHeadHint("(多选)").setCentertype(2)
                                    .setEndtype(-1).setAllowclick(true);
                            list.add(itemCheck);
                        }
                    }
                    ItemTypeEntity itemView = new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.ckCheck_394);
                    list.add(itemView);
                } else if (Objects.equals(manager.dailianValue, "烽火/战场")) {
                    manager.modelValue_394 = rpTitleEntity.getOrderTypeName();//代练模式
                    List<String> typeList = Arrays.asList("烽火等级", "烽火段位", "战场等级", "战场段位");
                    // Any mode outside the four options falls back to "烽火等级".
                    manager.modelValue_394 = !TextUtils.isEmpty(manager.modelValue_394) && typeList.contains(manager.modelValue_394) ? manager.modelValue_394 : typeList.get(0);
                    ItemTypeEntity mCombatModelEntity = new ItemTypeEntity()
                            .setOrderType(manager.typeOrder).setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("代练模式")
                            .setContentList(typeList).setValue(manager.modelValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    list.add(mCombatModelEntity);

                    // Level caps depend on the mode. "烽火等级" allows current 1-59 and target 2-60
                    // with limits 59 and 60. "战场等级" below uses 39 and 40. Keep the hint text and
                    // the limits in step.
                    if (manager.modelValue_394.equals("烽火等级")) {
                        list.add(new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameid).setOrderType(manager.typeOrder)
                                .setEdithint("请输入").setLimitNum(59).setMixInput(1).setMaxLengthFilter(2)
                                .setEndtype(1).setAllowclick(true).setItemType(4502).setHeadStr1("当前等级")
                                .setHeadStr2("目标等级").setEditHint1("请输入当前等级，限1-59级").setEditHint2("请输入目标等级，限2-60级")
                                .setLimitNum2(60).setInputType(1).setMixInput2(2).setMaxLengthFilter2(2));
                    } else if (manager.modelValue_394.equals("战场等级")) {
                        list.add(new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameid).setOrderType(manager.typeOrder)
                                .setEdithint("请输入等级任务").setLimitNum(39).setMixInput(1).setMaxLengthFilter(2)
                                .setEndtype(1).setAllowclick(true).setItemType(4501).setHeadStr1("当前等级")
                                .setHeadStr2("目标等级").setEditHint1("请输入当前等级，限1-39级").setEditHint2("请输入目标等级，限2-40级")
                                .setLimitNum2(40).setInputType(1).setMixInput2(2).setMaxLengthFilter2(2));
                    } else if (manager.modelValue_394.equals("烽火段位")) {
                        // This overload takes a heading before the two grade titles. The sug
                        // titles are set to the same raw values as the grades.
                        ItemTypeEntity changePxItem = getMergeGradeEntity(gameid, "段位任务", "当前段位", "目标段位");
                        changePxItem.setValue1(rpTitleEntity.getStartName());
                        changePxItem.setSugtitle1(rpTitleEntity.getStartName());
                        changePxItem.setValue2(rpTitleEntity.getEndName());
                        changePxItem.setSugtitle2(rpTitleEntity.getEndName());
                        changePxItem.setValue(changePxItem.getValue1() + "-" + changePxItem.getValue2());
                        list.add(changePxItem);
                        // Scores run up to 6100, and the 4 equals the digit count of 6100.
                        ItemTypeEntity mGradeItem = new ItemTypeEntity(manager.typeOrder, gameid, 12, "当前分数",
                                null, "请输入", 2, 6100, 1, 4, true, 1, "");
                        list.add(mGradeItem.setValue(rpTitleEntity.getGradeName1()));
                    } else if (manager.modelValue_394.equals("战场段位")) {
                        list.add(getMergeGradeEntity(gameid, "段位任务", "当前段位", "目标段位")
                                .setValue1(rpTitleEntity.getStartName()).setSugtitle1(rpTitleEntity.getStartName())
                                .setValue2(rpTitleEntity.getEndName()).setSugtitle2(rpTitleEntity.getEndName())
                                .setValue(rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                        list.add(new ItemTypeEntity(manager.typeOrder, gameid, 12, "当前分数",
                                null, "请输入", 2, 6100, 1, 4, true, 1, "")
                                .setValue(rpTitleEntity.getGradeName1()));
                    }
                } else if (Objects.equals(manager.dailianValue, "道具/称号")) {
                    List<String> typeList = Arrays.asList("海洋之泪", "非洲之心", "天才少年","活动道具");
                    manager.taskValue_394 = rpTitleEntity.getOrderTypeName();//任务类型
                    // An empty order type name defaults to "海洋之泪". A non-empty name outside the
                    // list is kept and adds no follow-up item.
                    manager.taskValue_394 = TextUtils.isEmpty(manager.taskValue_394) ? typeList.get(0) : manager.taskValue_394;
                    ItemTypeEntity moneyModel = new ItemTypeEntity()
                            .setOrderType(manager.typeOrder).setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("任务类型")
                            .setContentList(typeList).setValue(manager.taskValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2).setEndtype(-1);
                    list.add(moneyModel);
                    if (manager.taskValue_394.equals("海洋之泪")) {
                        manager.hyzlNum_394 = rpTitleEntity.getStartName();
                        ItemTypeEntity mLvItem = new ItemTypeEntity(manager.typeOrder, gameid, 77, "未出保底纯哈夫币",
                                null, "请输入1000-10000", 2, 10000, 1000, 5, true, 1, manager.hyzlNum_394)
                                .setHeadStr1("目标数量");
                        list.add(mLvItem);
                    } else if (manager.taskValue_394.equals("非洲之心")) {
                        manager.hfbNum_394 = rpTitleEntity.getStartName();
                        ItemTypeEntity scoreShow = new ItemTypeEntity(manager.typeOrder, gameid, 77, "未出保底纯哈夫币",
                                null, "请输入1000-10000", 2, 10000, 1000, 5, true, 1, "")
                                .setValue(manager.hfbNum_394).setHeadStr1("目标数量");
                        list.add(scoreShow);
                    } else if (manager.taskValue_394.equals("天才少年")) {
                        // The box is checked whenever the title has any start name at all.
                        manager.tcsnCheck_394 = !TextUtils.isEmpty(rpTitleEntity.getStartName());
                        ItemTypeEntity confirm1 = new ItemTypeEntity().setItemType(54).setHeadStr("未出不结算").setGameID(gameid)
                                .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.tcsnCheck_394);
                        list.add(confirm1);
                    } else if (manager.taskValue_394.equals("活动道具")) {
                        List<String> typeList2s = manager.getRptMultipleChoice("道具", manager.followInvoiceBean.getOrderDeatilsBean().getExtStr());
                        ItemTypeEntity typeItem = new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid)
                                .setHeadStr("").setItemType(666).setTopTitle("道具")
                                .setHeadHint("（多选）").setEditHint1("请输入物品数量，限制1-600").setMixInput(1).setLimitNum(600)
                                .setContentList(typeList2s).setMultipleChoice(true)
                                .setCancellable(true).setCentertype(2)
                                .setEndtype(-1);
                        list.add(typeItem);
                    }
                } else if (Objects.equals(manager.dailianValue, "部门任务")) {
                    // There is no try here. Any exception from this parse, or from the splits
                    // below, leaves this method.
                    List<AnalysisExtEntity.YsEntity> ysDatas = GsonTools.changeGsonToBean(manager.followInvoiceBean.getOrderDeatilsBean().getExtStr(), AnalysisExtEntity.class).getYSData();
                    List<String> taskList = new ArrayList<>();
                    // With no ext entries, the picker falls back to the manager's task type list
                    // and the stored task data is left untouched.
                    if (!ysDatas.isEmpty()) {
                        List<SjzTaskEntity> insertList = new ArrayList<>();
                        for (AnalysisExtEntity.YsEntity item : ysDatas) {
                            String start;
                            String end;
                            // Here any non-empty check value counts as checked. Game 190 also
                            // treats "0" as unchecked.
                            boolean isCheck = !TextUtils.isEmpty(item.getCheckValue());
                            if (isCheck) {
                                // Every "级" is removed before splitting, so "3级-5级" gives start
                                // "3" and end "5". A checked value must contain "-", since
                                // levels[1] reads the second part.
                                String[] levels = item.getCheckValue().replace("级", "").split("-");
                                start = levels[0];
                                end = levels[1];
                            } else {
                                start = "0";
                                end = "0";
                            }
                            // Each option packs four fields joined by "✿✿": title, start, end and
                            // the checked flag. Example: "X✿✿3✿✿5✿✿true". Unchecked entries carry
                            // "0" for both levels.
                            taskList.add(item.getCheckTitle() + "✿✿" + start + "✿✿" + end + "✿✿" + isCheck);
                            // Each stored task takes inputs bounded by 1 and 4, and is checked
                            // exactly when its check value is non-empty.
                            SjzTaskEntity entity = SjzTaskEntity.build().setType(1).setHeadTitle(item.getCheckTitle()).setInputMax(4).setInputMix(1).setCheck(!TextUtils.isEmpty(item.getCheckValue())).setIntputValue1(start).setIntputValue2(end);
                            insertList.add(entity);
                        }
                        // Saved only when ext entries exist, and only after all of them have
                        // parsed.
                        RelsDBUtils.getInstance().saveAndDeletAllDatasForSjzTask(insertList);
                    } else {
                        taskList = manager.getTaskTypeList();
                    }
                    ItemTypeEntity mTypeItem = new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid)
                            .setHeadStr("").setItemType(62).setContentList(taskList).setTopTitle("部门类型")
                            .setMultipleChoice(true).setCancellable(true).setHeadHint("(多选)").setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(mTypeItem);
                    ItemTypeEntity itemView = new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.ckCheck_394);
                    list.add(itemView);
                } else if (Objects.equals(manager.dailianValue, "撞车")) {
                    List<String> typeList = Arrays.asList("哈夫币", "道具");
                    manager.modelValue_394 = rpTitleEntity.getOrderTypeName(); //代练模式
                    manager.modelValue_394 = TextUtils.isEmpty(manager.modelValue_394) || !typeList.contains(manager.modelValue_394) ? typeList.get(0) : manager.modelValue_394;
                    ItemTypeEntity modelItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("代练模式")
                            .setContentList(typeList).setValue(manager.modelValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(modelItem);
                    if (manager.modelValue_394.equals("哈夫币")) {
                        List<String> boxNumList = manager.setCenterList(51);
                        ItemTypeEntity baoxianItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("保险格数")
                                .setContentList(boxNumList).setValue(manager.boxNum_274).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(baoxianItem);
                        // Both guards are needed. Without loaded 撞车 levels, or with an empty level
                        // list, no amount picker is added.
                        if (manager.taskTypeZzModes != null) {
                            if (!manager.taskTypeZzModes.getLevelList().isEmpty()) {
                                List<String> boxList = new ArrayList<>();

                                for (GameTierBean.TierListBean.LevelListBean bean : manager.taskTypeZzModes.getLevelList()) {
                                    boxList.add(bean.getLevelName());
                                }
                                // memo1 must match one of the loaded levels; otherwise the first
                                // level is used.
                                manager.zchfbValue_394 = rpTitleEntity.getMemo1();
                                manager.zchfbValue_394 = !TextUtils.isEmpty(manager.zchfbValue_394) && boxList.contains(manager.zchfbValue_394) ? manager.zchfbValue_394 : boxList.get(0);
                                ItemTypeEntity hfbItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                        .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("纯哈夫币数量")
                                        .setContentList(boxList).setValue(manager.zchfbValue_394).setMultipleChoice(false)
                                        .setCancellable(false).setCentertype(2)
                                        .setEndtype(-1).setAllowclick(true);
                                list.add(hfbItem);
                            }
                        }
                    } else if (manager.modelValue_394.equals("道具")) {
                        List<String> rptMultipleChoices = manager.getRptMultipleChoice("物品类型", manager.followInvoiceBean.getOrderDeatilsBean().getExtStr());
                        ItemTypeEntity propItem = new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid)
                                .setHeadStr("").setItemType(666).setTopTitle("物品类型")
                                .setHeadHint("（多选）").setEditHint1("请输入物品数量，限制1-600").setMixInput(1).setLimitNum(600)
                                .setContentList(rptMultipleChoices).setMultipleChoice(true)
                                .setCancellable(true).setCentertype(2)
                                .setEndtype(-1);
                        list.add(propItem);
                    }
                }
                break;
            case 424:
                if (manager.dailianValue.equals("元流等级")) {
                    List<String> typeList = Arrays.asList("2次", "1次", "0次");
                    // memo1 holds the count without its unit, so "1" becomes "1次", one of the
                    // three listed options.
                    manager.taskNum_424 = rpTitleEntity.getMemo1() + "次";
                    ItemTypeEntity baoxianItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("可购买体力次数")
                            .setContentList(typeList).setValue(manager.taskNum_424).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(baoxianItem);
                    // taskInput1_424 is assigned inside setValue. For example, start "10" and end
                    // "30" store "10-30" in both the manager and the item.
                    list.add(new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameid)
                            .setOrderType(manager.typeOrder).setEdithint("请输入")
                            .setLimitNum(59).setMixInput(1).setMaxLengthFilter(2)
                            .setEndtype(1).setAllowclick(true).setItemType(77).setHeadStr1("当前等级")
                            .setHeadStr2("目标等级").setEditHint1("请输入当前等级，限1-59级").setEditHint2("请输入目标等级，限2-60级")
                            .setLimitNum2(60).setInputType(1).setMixInput2(2)
                            .setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                            .setValue(manager.taskInput1_424 = rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName())
                            .setMaxLengthFilter2(2));
                    // check1_424 is assigned inside setCheckEnd. It is true only when memo3 equals
                    // "主线解锁传送点".
                    ItemTypeEntity shexiang = new ItemTypeEntity().setItemType(54).setHeadStr("是否解锁传送点").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.check1_424 = rpTitleEntity.getMemo3().equals("主线解锁传送点"));
                    list.add(shexiang);
                    return list;
                } else if (manager.dailianValue.equals("日常委托")) {
                    List<String> taskList = new ArrayList<>();
                    if (manager.taskMode_rc_424 != null) {
                        if (!manager.taskMode_rc_424.getLevelList().isEmpty()) {
                            for (GameTierBean.TierListBean.LevelListBean bean : manager.taskMode_rc_424.getLevelList()) {
                                taskList.add(bean.getLevelName());
                            }
                        }
                    }
                    manager.rcTasks_424 = new ArrayList<>();
                    if (!TextUtils.isEmpty(rpTitleEntity.getMemo1())) {
                        if (rpTitleEntity.getMemo2().contains("+")) {
                            // Values joined by "+" keep only names found in the loaded task list.
                            // A single value without "+" is added without that check.
                            String[] types = rpTitleEntity.getMemo2().split("\\+");
                            if (types.length > 0) {
                                for (String ss : types) {
                                    if (taskList.contains(ss)) {
                                        manager.rcTasks_424.add(ss);
                                    }
                                }
                            }
                        } else {
                            manager.rcTasks_424.add(rpTitleEntity.getMemo2());
                        }
                    }
                    ItemTypeEntity mTaskItem = new ItemTypeEntity().setGameID(gameid).setItemType(56).setTopTitle("代练任务").setContentList(taskList)
                            .setListValue(manager.rcTasks_424).setMultipleChoice(true).setCancellable(true).setHeadHint("(多选)")
                            .setCentertype(2).setAllowclick(true);
                    list.add(mTaskItem);

                    List<String> typeList = Arrays.asList("2次", "1次", "0次");
                    // Same "次" suffix rule as the "元流等级" branch, stored in taskNum2_424.
                    manager.taskNum2_424 = rpTitleEntity.getMemo1() + "次";
                    ItemTypeEntity baoxianItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("可购买体力次数")
                            .setContentList(typeList).setValue(manager.taskNum2_424).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(baoxianItem);
                    // taskInput2_424 is assigned inside setValue from the start name, and the hint
                    // and limits allow 1 to 7 days.
                    ItemTypeEntity mLvItem = new ItemTypeEntity(manager.typeOrder, gameid, 77,
                            "委托天数", null, "请输入", 2, 7, 1, 1, true, 1, "")
                            .setValue(manager.taskInput2_424 = rpTitleEntity.getStartName())
                            .setHeadStr1("当前日常委托天数");
                    list.add(mLvItem);

                    ItemTypeEntity shexiang = new ItemTypeEntity().setItemType(54).setHeadStr("是否解锁传送点").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.check3_424 = rpTitleEntity.getMemo3().equals("主线解锁传送点"));
                    list.add(shexiang);
                } else if (manager.dailianValue.equals("稷下探索")) {
                    List<String> taskList = manager.getRptMultipleChoice("稷下探索", manager.followInvoiceBean.getOrderDeatilsBean().getExtStr());
                    ItemTypeEntity mTaskItem = new ItemTypeEntity().setGameID(gameid).setItemType(666).setTopTitle("代练任务").setHeadHint("(多选)").setContentList(taskList)
                            .setMultipleChoice(true).setCancellable(true).setHeadStr0("稷下探索")
                            .setCentertype(2);
                    list.add(mTaskItem);
                    // check2_424 is not read from the title; the box shows whatever the manager
                    // already holds.
                    ItemTypeEntity shexiang = new ItemTypeEntity().setItemType(54).setHeadStr("是否解锁传送点").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.check2_424);
                    list.add(shexiang);
                }
                break;

            case 430:
                if (manager.typeOrder == 1) {
                    if (manager.dailianValue.equals("排位赛")) {
                        list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位",
                                rpTitleEntity.getStartName(), rpTitleEntity.getEndName(),
                                rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                                gameid, 21, "当前分数", null, "请输入当前分数",
                                2, 99, 1, 2, true, 1, ""));
                    } else if (manager.dailianValue.equals("定位赛")) {
                        List<String> dzList = manager.setCenterList(20);
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                                gameid, 20, "上赛季段位",
                                dzList, "请选择上赛季段位",
                                -1, -1, -1, true, 1, ""));
                        list.add(new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 17, "需打场次",
                                manager.setCenterList(17), "请选择需打场次",
                                -1, -1, -1, true, 1, ""));
                    } else if (manager.dailianValue.equals("通行证")) {
                        ItemTypeEntity passItem = new ItemTypeEntity(manager.typeOrder,
                                gameid, 28, "通行证", manager.setCenterList(28),
                                "", -1, -1, -1, true, 1, "");
                        passItem.setValue(rpTitleEntity.getMemo1());
                        passItem.setMultipleChoice(false);
                        passItem.setCenterType(2);
                        list.add(passItem);
                        list.add(new ItemTypeEntity(rpTitleEntity.getStartName(), manager.typeOrder,
                                gameid, 12, "当前等级", null, "请输入当前等级",
                                2, 59, 0, 2, true, 1, ""));
                        ItemTypeEntity targetItem = new ItemTypeEntity(rpTitleEntity.getEndName(), manager.typeOrder,
                                gameid, 13, "目标等级", null, "请输入目标等级",
                                2, 60, 1, 2, true, 1, "");
                        list.add(targetItem);
                    }
                }
                break;
            case 442:
                if (manager.typeOrder == 1) {
                    // Failures inside processGameTierList are rethrown unchecked. They leave this
                    // method rather than being logged.
                    manager.dailianValue = rpTitleEntity.getLevelTypeName();
                    try {
                        manager.processGameTierList();
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }

                    // Both modes share the map, then task, then extras chain. Only "塔防模式" may add
                    // the trap picker.
                    if (manager.dailianValue.equals("猎场模式") || manager.dailianValue.equals("塔防模式")) {
                        List<String> mapList = manager.get442MapValueList(manager.dailianValue);
                        manager.mapValue_442 = rpTitleEntity.getMemo1();  //选择地图
                        if (!mapList.isEmpty()) {
                            // With an empty map list, memo1 is kept as it is, even when empty.
                            manager.mapValue_442 = mapList.contains(manager.mapValue_442) ? manager.mapValue_442 : mapList.get(0);
                        }
                        ItemTypeEntity mapItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("游戏地图")
                                .setContentList(mapList).setValue(manager.mapValue_442).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                        list.add(mapItem);
                        // This must follow the map choice above, because the task list is looked
                        // up by mapValue_442. Reordering would list the tasks for the previous
                        // map.
                        List<String> taskList = manager.get442TaskTypeList(manager.mapValue_442); //根据前选的地图获取任务列表
                        manager.taskValue_442 = rpTitleEntity.getStartName();  //当前选择任务
                        if (!taskList.isEmpty()) {
                            manager.taskValue_442 = taskList.contains(manager.taskValue_442) ? manager.taskValue_442 : taskList.get(0);
                        }
                        ItemTypeEntity taskItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("任务类型")
                                .setContentList(taskList).setValue(manager.taskValue_442).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                        list.add(taskItem);
                        if (manager.taskValue_442.equals("炼狱") || manager.taskValue_442.equals("折磨")) { //任务类型为炼狱和折磨时需要选择局数
                            manager.taskNum_442 = rpTitleEntity.getMemo2();
                            ItemTypeEntity mLvItem = new ItemTypeEntity(manager.typeOrder, gameid, 77,
                                    "任务局数", null, "请输入", 2, 100, 5, 3, true, 1, "")
                                    .setValue(manager.taskNum_442)
                                    .setHeadStr1("任务局数");
                            list.add(mLvItem);
                        }
                        if (manager.dailianValue.equals("塔防模式") && !manager.taskValue_442.equals("炼狱") && !manager.taskValue_442.equals("折磨")) { //塔防模式非折磨/炼狱 才有陷阱类型
                            List<String> slectTypeList = Arrays.asList("自修复磁暴塔", "破坏者", "歼灭者", "站防炮", "任意一个未拥有陷阱");
                            // The trap type comes from the manager, not the title. A value outside
                            // the five options becomes "自修复磁暴塔".
                            manager.taskXianJin_442 = slectTypeList.contains(manager.taskXianJin_442) ? manager.taskXianJin_442 : slectTypeList.get(0);
                            ItemTypeEntity selectType = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                    .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("陷阱类型")
                                    .setContentList(slectTypeList).setValue(manager.taskXianJin_442).setMultipleChoice(false)
                                    .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                            list.add(selectType);
                        }
                    } else if (manager.dailianValue.equals("等级代练")) {
                        List<String> gradeTypeList = Arrays.asList("通行证等级", "赛季等级");
                        manager.gradeType_442 = rpTitleEntity.getOrderTypeName();
                        manager.gradeType_442 = gradeTypeList.contains(manager.gradeType_442) ? manager.gradeType_442 : gradeTypeList.get(0);
                        // Only a non-empty start name updates a stored range, and only the range
                        // for the selected level type. The other type's range keeps its earlier
                        // value.
                        if (!TextUtils.isEmpty(rpTitleEntity.getStartName())) {
                            if (manager.gradeType_442.equals("通行证等级")) {
                                manager.gradeInputValue_442 = rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName();
                            } else {
                                manager.gradeInputSjValue_442 = rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName();
                            }
                        }
                        list.add(new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid).setHeadStr("").setItemType(666)
                                .setTopTitle("等级类型").setContentList(gradeTypeList)
                                .setValue(manager.gradeType_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true));
                        // Caps follow the level type. "通行证等级" gives current 1-79 and target 2-80;
                        // "赛季等级" gives 1-179 and 2-180. The hints are built from the same two
                        // numbers.
                        int currentMax = manager.gradeType_442.equals("通行证等级") ? 79 : 179;
                        int targetMax = manager.gradeType_442.equals("通行证等级") ? 80 : 180;
                        list.add(new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameid)
                                .setOrderType(manager.typeOrder).setEdithint("请输入")
                                .setLimitNum(currentMax).setMixInput(1).setMaxLengthFilter(2)
                                .setEndtype(1).setAllowclick(true).setItemType(45).setHeadStr1("当前等级")
                                .setHeadStr2("目标等级").setEditHint1("请输入当前等级，限1-" + currentMax + "级")
                                .setEditHint2("请输入目标等级，限2-" + targetMax + "级").setLimitNum2(targetMax)
                                .setInputType(1).setMixInput2(2)
                                .setValue(manager.gradeType_442.equals("通行证等级") ? manager.gradeInputValue_442 : manager.gradeInputSjValue_442)
                                .setMaxLengthFilter2(2));
                    } else if (manager.dailianValue.equals("账号托管")) {
                        List<String> tuoguanTypeList = Arrays.asList("每日任务", "周托清所有任务");
                        manager.tuoguanType_442 = rpTitleEntity.getOrderTypeName();
                        manager.tuoguanType_442 = tuoguanTypeList.contains(manager.tuoguanType_442) ? manager.tuoguanType_442 : tuoguanTypeList.get(0);
                        // The start name goes to the daily or the weekly duration field, depending
                        // on the type. The item then shows only the field for the selected type.
                        if (manager.tuoguanType_442.equals("每日任务")) {
                            manager.tuoguanInput_442 = rpTitleEntity.getStartName();
                        } else {
                            manager.tuoguanZtInput_442 = rpTitleEntity.getStartName();
                        }
                        list.add(new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid).setHeadStr("").setItemType(666)
                                .setTopTitle("托管类型").setContentList(tuoguanTypeList)
                                .setValue(manager.tuoguanType_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true));
                        // The hint unit follows the type: "天" for "每日任务", "周" otherwise.
                        ItemTypeEntity tuoguanItem = new ItemTypeEntity(manager.typeOrder, gameid, 77, "托管时长", null,
                                manager.tuoguanType_442.equals("每日任务") ? "请输入*天" : "请输入*周", 2, 99, 1, 2, true, 1, "");
                        list.add(tuoguanItem.setValue(manager.tuoguanType_442.equals("每日任务") ? manager.tuoguanInput_442 : manager.tuoguanZtInput_442)
                                .setHeadStr1("托管时长"));
                    } else if (manager.dailianValue.equals("武器/插件/秘藏")) {
                        // Here taskValue_442 holds the weapon, plugin or cache task type. Its
                        // options come from get442MapValueList, keyed by the mode name.
                        manager.taskValue_442 = rpTitleEntity.getOrderTypeName();
                        List<String> typeList = manager.get442MapValueList(manager.dailianValue);
                        if (!typeList.isEmpty()) {
                            manager.taskValue_442 = typeList.contains(manager.taskValue_442) ? manager.taskValue_442 : typeList.get(0);
                        }
                        list.add(new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("任务类型")
                                .setContentList(typeList).setValue(manager.taskValue_442).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true));
                        if (manager.taskValue_442.equals("包出金色武器")) { //包出武器类型列表
                            List<String> weaponTypeList = manager.get442TaskTypeList(manager.taskValue_442);
                            // With no weapon types, the previous wqValue_442 stays unchanged.
                            // Otherwise it is checked against the list and falls back to the first
                            // entry.
                            manager.wqValue_442 = !weaponTypeList.isEmpty() ? weaponTypeList.contains(manager.wqValue_442) ? manager.wqValue_442 : weaponTypeList.get(0) : manager.wqValue_442;
                            list.add(new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid).setHeadStr("").setItemType(666)
                                    .setTopTitle("武器类型").setContentList(weaponTypeList)
                                    .setValue(manager.wqValue_442).setMultipleChoice(false).setCancellable(false)
                                    .setCentertype(2).setEndtype(-1).setAllowclick(true));
                        } else if (manager.taskValue_442.equals("金色插件")) {//金色插件
                            manager.chaJianNum_442 = rpTitleEntity.getStartName();
                            list.add(new ItemTypeEntity(manager.typeOrder, gameid, 77, "插件数量", null,
                                    "请输入", 2, 100, 5, 3, true, 1, "").setValue(manager.chaJianNum_442).setHeadStr1("插件数量"));
                        } else if (manager.taskValue_442.equals("钛金跃迁秘藏")) {
                            manager.miZangNum_442 = rpTitleEntity.getStartName();
                            list.add(new ItemTypeEntity(manager.typeOrder, gameid, 77, "秘藏数量", null,
                                    "请输入", 2, 100, 5, 3, true, 1, "")
                                    .setValue(manager.miZangNum_442).setHeadStr1("秘藏数量"));
                        }
                    } else if (manager.dailianValue.equals("段位模式")) { //段位模式
                        List<String> gradeTypeList = Arrays.asList("猎场竞速", "机甲排位");
                        // The grade type is taken from the manager, not the title, and falls back
                        // to "猎场竞速".
                        manager.gradeTypeValue_442 = gradeTypeList.contains(manager.gradeTypeValue_442) ? manager.gradeTypeValue_442 : gradeTypeList.get(0);
                        list.add(new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid).setHeadStr("").setItemType(666)
                                .setTopTitle("段位类型").setContentList(gradeTypeList)
                                .setValue(manager.gradeTypeValue_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true));

                        list.add(getMergeGradeEntity(gameid, "段位任务", "当前段位", "目标段位")
                                .setValue1(rpTitleEntity.getStartName()).setSugtitle1(rpTitleEntity.getStartName())
                                .setValue2(rpTitleEntity.getEndName()).setSugtitle2(rpTitleEntity.getEndName())
                                .setValue(rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                        //当前分数
                        if (manager.gradeTypeValue_442.equals("猎场竞速")) {
                            // The title's score goes only to the field of the selected grade type,
                            // and the item shows that same field.
                            manager.taskGradeFen_442 = rpTitleEntity.getGradeName1();
                        } else {
                            manager.taskGradeJjFen_442 = rpTitleEntity.getGradeName1();
                        }

                        list.add(new ItemTypeEntity(manager.typeOrder, gameid, 77, "当前分数", null, "请输入", 2, 15000, 1, 5, true, 1, "")
                                .setValue(manager.gradeTypeValue_442.equals("猎场竞速") ? manager.taskGradeFen_442 : manager.taskGradeJjFen_442).setHeadStr1("当前分数"));
                    }
                }
                break;
            case 470:
                if (manager.dailianValue.equals("等级")) {
                    // Stored as "start-end", for example "10-30".
                    manager.taskInput4_470 = rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName();
                    list.add(new ItemTypeEntity().setHeadStr("代练任务").setGameID(gameid)
                            .setOrderType(manager.typeOrder).setEdithint("请输入")
                            .setLimitNum(59).setMixInput(1).setMaxLengthFilter(2)
                            .setEndtype(1).setAllowclick(true).setItemType(77).setHeadStr1("当前等级")
                            .setHeadStr2("目标等级").setEditHint1("请输入当前等级，限1-59级").setEditHint2("请输入目标等级，限2-60级")
                            .setLimitNum2(60).setInputType(1).setMixInput2(2)
                            .setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                            .setValue(manager.taskInput4_470)
                            .setMaxLengthFilter2(2));

                    List<String> taskList = new ArrayList<>();
                    if (manager.taskMode_dj_470 != null) {
                        if (!manager.taskMode_dj_470.getLevelList().isEmpty()) {
                            for (GameTierBean.TierListBean.LevelListBean bean : manager.taskMode_dj_470.getLevelList()) {
                                taskList.add(bean.getLevelName());
                            }
                        }
                    }
                    // Same rules as the 424 daily tasks: a fresh list, values joined by "+"
                    // filtered against the loaded list, and a single value added without the
                    // check.
                    manager.fjTasks_470 = new ArrayList<>();
                    if (!TextUtils.isEmpty(rpTitleEntity.getMemo1())) {
                        if (rpTitleEntity.getMemo1().contains("+")) {
                            String[] types = rpTitleEntity.getMemo1().split("\\+");
                            if (types.length > 0) {
                                for (String ss : types) {
                                    if (taskList.contains(ss)) {
                                        manager.fjTasks_470.add(ss);
                                    }
                                }
                            }
                        } else {
                            manager.fjTasks_470.add(rpTitleEntity.getMemo1());
                        }
                    }
                    ItemTypeEntity mTaskItem = new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid).setHeadStr("").setItemType(56).setTopTitle("附加任务").setContentList(taskList)
                            .setListValue(manager.fjTasks_470).setMultipleChoice(true).setCancellable(true).setHeadHint("(多选)")
                            .setCentertype(2).setAllowclick(true);
                    list.add(mTaskItem);
                } else if (manager.dailianValue.equals("宠物")) {
                    List<String> typeList = Arrays.asList("图鉴", "特定宠物", "特定异色", "热门宠物");
                    manager.modelValue_470 = rpTitleEntity.getOrderTypeName();
                    ItemTypeEntity boxNumEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("代练模式")
                            .setContentList(typeList).setValue(!TextUtils.isEmpty(manager.modelValue_470) && typeList.contains(manager.modelValue_470) ? manager.modelValue_470 : typeList.get(0))
                            .setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    // Stored with the same fallback the picker shows, so anything outside the four
                    // modes becomes "图鉴".
                    manager.modelValue_470 = !TextUtils.isEmpty(manager.modelValue_470) && typeList.contains(manager.modelValue_470) ? manager.modelValue_470 : typeList.get(0); //默认第一个
                    list.add(boxNumEntity);
                    if (manager.modelValue_470.equals("图鉴")) {
                        // The cap is read from preferences and defaults to "1000". With 1000,
                        // current takes 1-999 and target 2-1000. The stored text must be an
                        // integer for parseInt.
                        int mxInput = Integer.parseInt(SPHelper.getFixedString(MyApplication.getContext(), CommonCode.MxNumInput_470, "1000"));
                        manager.taskInput3_470 = rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName();
                        list.add(new ItemTypeEntity().setHeadStr("代练任务").setGameID(gameid)
                                .setOrderType(manager.typeOrder).setEdithint("请输入")
                                .setLimitNum(mxInput - 1).setMixInput(1).setMaxLengthFilter(2)
                                .setEndtype(1).setAllowclick(true).setItemType(77).setHeadStr1("当前数量")
                                .setHeadStr2("目标数量").setEditHint1("请输入当前数量，限1-" + (mxInput - 1)).setEditHint2("请输入目标数量，限2-" + mxInput)
                                .setLimitNum2(mxInput).setInputType(1).setMixInput2(2)
                                .setMaxLengthFilter2(7)
                                .setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                                .setValue(manager.taskInput3_470));
                    } else if (manager.modelValue_470.equals("特定宠物")) {
                        manager.taskInput1_470 = rpTitleEntity.getStartName();
                        list.add(new ItemTypeEntity(manager.typeOrder, gameid, 77, "代练任务", null,
                                "请输入", 2, 10, 1, 2, true, 1, "").setValue(manager.taskInput1_470)
                                .setHeadStr1("宠物数量"));
                    } else if (manager.modelValue_470.equals("特定异色")) {
                        manager.taskInput2_470 = rpTitleEntity.getStartName();
                        list.add(new ItemTypeEntity(manager.typeOrder, gameid, 77, "代练任务", null,
                                "请输入", 2, 10, 1, 2, true, 1, "").setValue(manager.taskInput2_470)
                                .setHeadStr1("异色数量"));
                    } else if (manager.modelValue_470.equals("热门宠物")) {
                        // Pet names come only from the loaded 热门宠物 levels. Without them the picker
                        // is empty and every "+"-joined value is dropped.
                        List<String> petNames = new ArrayList<>();
                        if (manager.taskMode_cw_470 != null) {
                            if (!manager.taskMode_cw_470.getLevelList().isEmpty()) {
                                for (GameTierBean.TierListBean.LevelListBean bean : manager.taskMode_cw_470.getLevelList()) {
                                    petNames.add(bean.getLevelName());
                                }
                            }
                        }
                        manager.cwNames_470 = new ArrayList<>();
                        if (!TextUtils.isEmpty(rpTitleEntity.getMemo1())) {
                            if (rpTitleEntity.getMemo1().contains("+")) {
                                String[] types = rpTitleEntity.getMemo1().split("\\+");
                                if (types.length > 0) {
                                    for (String ss : types) {
                                        if (petNames.contains(ss)) {
                                            // Catalog names are matched with their "1只" suffix and
                                            // then stored without it, so "X1只" is kept as "X". A
                                            // single value without "+" is stripped without the
                                            // catalog check.
                                            manager.cwNames_470.add(ss.replace("1只", ""));
                                        }
                                    }
                                }
                            } else {
                                manager.cwNames_470.add(rpTitleEntity.getMemo1().replace("1只", ""));
                            }
                        }
                        ItemTypeEntity mTaskItem = new ItemTypeEntity().setGameID(gameid).setItemType(56).setTopTitle("宠物名称").setContentList(petNames)
                                .setListValue(manager.cwNames_470).setMultipleChoice(true).setCancellable(true).setHeadHint("(多选)")
                                .setCentertype(2).setAllowclick(true);
                        list.add(mTaskItem);
                    }
                    // Checked only when memo2 equals "打手包损耗" exactly.
                    list.add(new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameid).setAllowclick(true).setEndtype(4).setCenterType(2)
                            .setCheckEnd(rpTitleEntity.getMemo2().equals("打手包损耗")));
                } else if (manager.dailianValue.equals("精灵球")) {
                    List<String> itemList = manager.getRptMultipleChoice("精灵球", manager.followInvoiceBean.getOrderDeatilsBean().getExtStr());
                    ItemTypeEntity mTaskItem = new ItemTypeEntity().setGameID(gameid).setItemType(666).setTopTitle("代练任务")
                            .setHeadHint("(多选)")
                            .setEditHint1("请输入物品数量，限制100-10000").setMixInput(100).setLimitNum(10000)
                            .setContentList(itemList).setMultipleChoice(true).setCancellable(true)
                            .setHeadStr0("精灵球").setCentertype(2);
                    list.add(mTaskItem);
                } else if (manager.dailianValue.equals("日常")) { //日常
                    List<String> rcList = manager.getRptMultipleChoice("日常", manager.followInvoiceBean.getOrderDeatilsBean().getExtStr());
                    ItemTypeEntity mTaskItem = new ItemTypeEntity().setGameID(gameid).setItemType(6666).setTopTitle("代练任务")
                            .setHeadHint("(多选)")
                            .setEditHint1("请输入可选数量，限制1-99").setMixInput(1).setLimitNum(99)
                            .setHeadStr0("日常")
                            .setContentList(rcList).setMultipleChoice(true).setCancellable(true)
                            .setCentertype(2);
                    list.add(mTaskItem);
                } else if (manager.dailianValue.equals("材料")) {
                    List<String> taskList = new ArrayList<>();
                    if (manager.taskMode_cl_470 != null) {
                        if (!manager.taskMode_cl_470.getLevelList().isEmpty()) {
                            for (GameTierBean.TierListBean.LevelListBean bean : manager.taskMode_cl_470.getLevelList()) {
                                taskList.add(bean.getLevelName());
                            }
                        }
                    }
                    manager.clTasks_470 = new ArrayList<>();
                    if (!TextUtils.isEmpty(rpTitleEntity.getMemo1())) {
                        if (rpTitleEntity.getMemo1().contains("+")) {
                            String[] types = rpTitleEntity.getMemo1().split("\\+");
                            if (types.length > 0) {
                                for (String ss : types) {
                                    if (taskList.contains(ss)) {
                                        manager.clTasks_470.add(ss);
                                    }
                                }
                            }
                        } else {
                            manager.clTasks_470.add(rpTitleEntity.getMemo1());
                        }
                    }
                    ItemTypeEntity mTaskItem = new ItemTypeEntity().setGameID(gameid).setItemType(56).setTopTitle("代练任务").setContentList(taskList)
                            .setListValue(manager.clTasks_470).setMultipleChoice(true).setCancellable(true).setHeadHint("(多选)")
                            .setCentertype(2).setAllowclick(true);
                    list.add(mTaskItem);
                }
                break;

        }
        // Game ids without a case, and branches where dailianValue matches nothing, return just
        // the shared zone and type items.
        return list;
    }

}
