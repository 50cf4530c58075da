package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.xutils.common.util.LogUtil;

/**
 * Builds the release form as an ordered list of ItemTypeEntity rows from the state held in
 * TaskInfoManager. It also writes defaults and normalized choices back into that state.
 */
public class TaskResetDatasPs {

    /**
     * 组建新的form结果
     */
    private List<ItemTypeEntity> recombinationDatas(TaskInfoManager infoManager, int gameId) {
        // The order of this list is the order of the rows: the area item first, then the type
        // selector, then the game-specific rows.
        List<ItemTypeEntity> datas = new ArrayList<>();

        // For specificTypes 1 the stored type is overwritten on every rebuild: 段位 for game 107 and
        // 场次 for the others. Game 124 keeps its stored value.
        if (infoManager.specificTypes == 1 && gameId != 124) {
            infoManager.dailianValue = gameId == 107 ? "段位" : "场次";
        }

        // This runs after the specificTypes override. An empty value falls back to the first entry
        // of list 3 for typeOrder 1 and of list 35 otherwise. dailianValue must be non-null and
        // the chosen list non-empty, or this throws.
        if (infoManager.dailianValue.equals("")) {
            infoManager.dailianValue = infoManager.typeOrder == 1 ? infoManager.setCenterList(3).get(0) : infoManager.setCenterList(35).get(0);
        }

        // dlValue carries dailianValue only for typeOrder 1 or when isNeedPeiCusGame() holds;
        // otherwise it is empty. Every later test on dlValue then fails: both 自定义发布 exits, game
        // 100 with typeOrder 1, game 274 and game 107's 标类 check.
        String dlValue = infoManager.typeOrder == 1 || infoManager.isNeedPeiCusGame() ? infoManager.dailianValue : "";
        // This runs after dlValue is derived, so it overrides both values for every order type.
        // With it set, the type selector below is skipped and neither 自定义发布 exit can fire.
        if (infoManager.releaseGuoBiao) {
            dlValue = "标类";
            infoManager.dailianValue = "标类";
        }

        LogUtil.w("dailianValue：" + infoManager.dailianValue + "\tdlValue:" + dlValue);
        if (Util.getInstance().isNewGameListForm(gameId + "")) {
            List<String> qfList = infoManager.getAreaList();
            //游戏区服
            ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).
                    setHeadStr("").setItemType(5).setTopTitle("游戏区服").setContentList(qfList).
                    setValue(infoManager.areaValue).setZoneServerID(infoManager.zoneServerID).
                    setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).
                    setAllowclick(true);
            datas.add(item4);
        } else {
            ItemTypeEntity item4 = new ItemTypeEntity(infoManager.typeOrder, gameId, 5, "游戏区服", null,
                    "请选择您所在的区服", -1, -1, -1, true, 1, "");
            // The old-style area item keeps its placeholder unless both zoneServerID and areaValue
            // are non-empty. The new-style item above copies both even when they are empty.
            if (!TextUtils.isEmpty(infoManager.zoneServerID) && !TextUtils.isEmpty(infoManager.areaValue)) {
                item4.setValue(infoManager.areaValue);
                item4.setZoneServerID(infoManager.zoneServerID);
            }
            datas.add(item4);
        }


        // Custom release for order types that need it returns just the area item and this 陪练类型
        // selector.
        if (infoManager.isNeedPeiCusGame() && dlValue.equals("自定义发布")) {
            ItemTypeEntity item3 = new ItemTypeEntity().setValue(dlValue).setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(35).setHeadStr("陪练类型").
                    setEndtype(1).setContentList(infoManager.setCenterList(35)).setEdithint("请选择陪练类型").setAllowclick(true);
            datas.add(item3);

            return datas;
        }


        if (!infoManager.releaseGuoBiao) {
            // The type selector appears only for option games with typeOrder 1. An empty dlValue
            // shows the first entry of list 3.
            if (Util.getInstance().isOptGame(gameId + "") && infoManager.typeOrder == 1) {
                //游戏类型
                if (Util.getInstance().isNewGameListForm(gameId + "")) {
                    List<String> dailianList = infoManager.setCenterList(3);
                    ItemTypeEntity item2 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(3).//代练类型
                            setTopTitle(gameId == 442 || gameId == 470 ? "游戏类型" : "代练类型").setContentList(dailianList).setValue(!TextUtils.isEmpty(dlValue) ? dlValue : infoManager.setCenterList(3).get(0)).
                            setMultipleChoice(false).setCancellable(false).
                            setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item2);
                } else {
                    ItemTypeEntity item2 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(3).setHeadStr(gameId == 190 ? "订单类型" : "代练类型").setContentList(infoManager.setCenterList(3)).//代练类型
                            setEdithint("请选择代练类型").setEndtype(1).setAllowclick(true).setValue(!TextUtils.isEmpty(dlValue) ? dlValue : infoManager.setCenterList(3).get(0));
                    datas.add(item2);
                }
            }
        }

        // Game 107's order category is skipped for typeOrder 2, for 自定义发布 and for 荣耀战力.
        if (gameId == 107 && !(dlValue.equals("自定义发布")) && infoManager.typeOrder != 2 && !(dlValue.equals("荣耀战力"))) {
            //订单类型
            List<String> orderTypeList = infoManager.setCenterList(4);
            String fristOrderType;
            // A stored orderType survives only while list 4 still contains it. Otherwise list 4's
            // first entry is written back to infoManager, and case 107 reads that value below.
            if (!TextUtils.isEmpty(infoManager.orderType) && orderTypeList.contains(infoManager.orderType)) {
                fristOrderType = infoManager.orderType;
            } else {
                fristOrderType = orderTypeList.get(0);
                infoManager.orderType = fristOrderType;
            }
            ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(4)
                    .setTopTitle("订单类别").setContentList(orderTypeList).setValue(fristOrderType).setCentertype(2).setEndtype(-1).setAllowclick(true);
            datas.add(item4);
        }
        // This is the second custom-release exit, reached when dlValue is 自定义发布. The
        // order-category check above already excludes this value, so only the area and type items
        // are returned.
        if (!TextUtils.isEmpty(dlValue) && dlValue.equals("自定义发布")) {
            return datas;
        }
        // Each case appends its game-specific items after the area and type items. Most cases
        // return directly, but game 133 outside typeOrder 1 and game 239 break to the final
        // return. Some cases test dailianValue and others test dlValue; the two differ when
        // dlValue was blanked above.
        switch (gameId) {
            case 110:
                if (infoManager.dailianValue.equals("排位赛")) {
                    // 排位赛 returns with ninja count, merged grade and score. Any other value gets
                    // the 日常 and 活动 multi-selects.
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 31, "忍者数量", null, "请输入忍者数量，例：3s3a", -1, -1, -1, true, 1, ""));
                    datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 99999, 1, 5, true, 1, ""));
                    return datas;
                } else {
                    ItemTypeEntity item7_1 = new ItemTypeEntity(infoManager.typeOrder, gameId, 32, "日常(多选)", infoManager.setCenterList(32), "", -1, -1, -1, true, 1, "");
                    ItemTypeEntity item7_2 = new ItemTypeEntity(infoManager.typeOrder, gameId, 33, "", infoManager.setCenterList(33), "", -1, -1, -1, true, 1, "");
                    item7_1.setMultipleChoice(true);
                    item7_1.setCenterType(2);
                    item7_2.setCancellable(true);
                    item7_2.setCenterType(2);
                    datas.add(item7_1);
                    datas.add(item7_2);
                    ItemTypeEntity item7_3 = new ItemTypeEntity(infoManager.typeOrder, gameId, 34, "活动(多选)", infoManager.setCenterList(34), "", -1, -1, -1, true, 1, "");
                    item7_3.setMultipleChoice(true);
                    item7_3.setCenterType(2);
                    datas.add(item7_3);
                }

                return datas;
            case 121:
                datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                // The score input appears only when showQcFen is set.
                if (infoManager.showQcFen) {
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 9999, 1, 4, true, 1, ""));
                }
                return datas;
            case 190:
                if (infoManager.dailianValue.equals("任务/活动")) {
                    ItemTypeEntity entity60 = new ItemTypeEntity(infoManager.typeOrder, gameId, 41, "任务/活动", null, "已选择0个任务", -1, -1, -1, true, 1, "");
                    entity60.setHeadHint("（可多选）");
                    datas.add(entity60);
                } else {
                    datas.add(getMergeGradeEntity(gameId, "当前任务章节", "目标任务章节"));
                }
                return datas;
            case 100:
                if (infoManager.typeOrder == 1) {
                    infoManager.getCurrentDuanTierListList();
                    // With releaseGuoBiao set, dlValue is 标类, which matches none of these
                    // branches, so only the area item remains.
                    if (dlValue.equals("排位赛")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 24, "排位类型", infoManager.setCenterList(24), "请选择组排方式", -1, -1, -1, true, 1, ""));
                        datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 21, "当前胜点", null, "请输入当前胜点", 2, 1000, 0, 4, true, 1, ""));
                        return datas;
                    } else if (dlValue.equals("晋级赛")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 25, "当前胜场", infoManager.setCenterList(25), "请选择当前胜场", -1, -1, -1, true, 1, ""));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 26, "当前负场", infoManager.setCenterList(26), "请选择当前负场", -1, -1, -1, true, 1, ""));
                        return datas;
                    } else if (dlValue.equals("定位赛")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 24, "排位类型", infoManager.setCenterList(24), "请选择组排方式", -1, -1, -1, true, 1, ""));
                        List<String> sjList = infoManager.setCenterList(20);
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 20, "上赛季段位",
                                sjList, "请选择上赛季段位", -1, -1, true, 1, ""));

                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "需打场次", infoManager.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
                        return datas;
                    } else if (dlValue.equals("代币")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 27, "游戏模式", infoManager.setCenterList(27), "请选择游戏模式", -1, -1, -1, true, 1, ""));
                        ItemTypeEntity item7_1 = new ItemTypeEntity(infoManager.typeOrder, gameId, 28, "通行证", infoManager.setCenterList(28), "", -1, -1, -1, true, -1, "");
                        item7_1.setValue("已有通行证");
                        item7_1.setMultipleChoice(false);
                        item7_1.setCenterType(2);
                        datas.add(item7_1);

                        datas.add(getMergeInputEntity(gameId, "当前代币", "目标代币", 9999, 1, 4, 9999, 1, 4));
                    } else if (dlValue.equals("宝典")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 27, "游戏模式", infoManager.setCenterList(27), "请选择游戏模式", -1, -1, -1, true, 1, ""));
                        ItemTypeEntity item7_1 = new ItemTypeEntity(infoManager.typeOrder, gameId, 28, "通行证", infoManager.setCenterList(28), "", -1, -1, -1, true, 1, "");
                        item7_1.setValue("已有通行证");
                        item7_1.setMultipleChoice(false);
                        item7_1.setCenterType(2);
                        datas.add(item7_1);

                        // The current level is capped one below the target, 149 against 150. Both
                        // use 3 digits.
                        datas.add(getMergeInputEntity(gameId, "当前等级", "目标等级", 149, 0, 3, 150, 1, 3));
                    }
                    return datas;
                } else {

                    // For order types other than 1, any value besides 场次 and 女神陪练 falls through to
                    // the last-season and match-count items.
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 24, "排位类型", infoManager.setCenterList(24), "请选择组排方式", -1, -1, -1, true, 1, ""));

                    ItemTypeEntity item7_ = new ItemTypeEntity(infoManager.typeOrder, gameId, 35, "陪练类型", infoManager.setCenterList(35), "请选择陪练类型", -1, -1, -1, true, 1, "");
                    item7_.setValue(infoManager.dailianValue);
                    datas.add(item7_);

                    if (infoManager.dailianValue.equals("场次")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "场次选择", infoManager.setCenterList(17), "请选择需要陪练的场次", -1, -1, -1, true, 1, ""));

                        return datas;
                    } else if (infoManager.dailianValue.equals("女神陪练")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 36, "时长选择", infoManager.setCenterList(36), "请选择需要陪练的时长", -1, -1, -1, true, 1, ""));

                        return datas;
                    }
                    List<String> sjList = infoManager.setCenterList(20);
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 20, "上赛季段位",
                            sjList, "请选择上赛季段位", -1, -1, true, 1, ""));

                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "需打场次", infoManager.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
                    return datas;
                }
            case 239:
                if (infoManager.typeOrder == 1) {
                    if (infoManager.dailianValue.equals("标准排位") || infoManager.dailianValue.equals("双人排位")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 27, "游戏模式", infoManager.setCenterList(27), "请选择游戏模式", -1, -1, -1, true, 1, ""));
                        datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 21, "当前胜点", null, "请输入当前胜点", 2, 2000, 0, 4, true, 1, ""));
                        return datas;
                    } else if (infoManager.dailianValue.equals("定位赛")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 27, "游戏模式", infoManager.setCenterList(27), "请选择游戏模式", -1, -1, -1, true, 1, ""));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "需打场次", infoManager.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
                        return datas;
                    } else if (infoManager.dailianValue.equals("宝典")) {
                        ItemTypeEntity item7_1 = new ItemTypeEntity(infoManager.typeOrder, gameId, 28, "通行证", infoManager.setCenterList(28), "", -1, -1, -1, true, -1, "");
                        item7_1.setValue("已有通行证");
                        item7_1.setMultipleChoice(true);
                        item7_1.setCenterType(2);
                        datas.add(item7_1);

                        // Game 239's 宝典 uses 100 for both the current and the target cap.
                        datas.add(getMergeInputEntity(gameId, "当前等级", "目标等级", 100, 0, 3, 100, 1, 3));
                    }

                }


                break;
            case 107:
                if (infoManager.typeOrder == 1) {
                    // orderType was normalized above only when the order-category block ran. For
                    // 荣耀战力 it is read as stored and must be non-null.
                    if (infoManager.orderType.equals("限时订单")) {
                        ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(6).
                                setHeadStr("当前段位").setEdithint("请选择角色当前的段位").setEndtype(1).setAllowclick(true);
                        datas.add(item7);
                        ItemTypeEntity item8 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(42).
                                setHeadStr("终止时间").setEdithint("请选择订单终止时间").setEndtype(1).setAllowclick(true);
                        datas.add(item8);
                        //删除时间
                        ItemTypeEntity item88 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(43).
                                setHeadStr("订单删除时间").setEdithint("请选择订单未接手自动删除时间").setEndtype(1).setAllowclick(true);
                        datas.add(item88);

                        // A limited-time order returns here with the role items last, so 拿标时间, the
                        // other fields and the lane selector never appear for it.
                        addRoles(datas, gameId, "150", "");

                        return datas;
                    }
                    // 不是限时订单，不存在终止时间
                    infoManager.checkTime = "";
                    //拿标时间
                    if (dlValue.equals("标类") && !(infoManager.orderType.equals("魔方") || infoManager.orderType.equals("万战订单"))) {
                        ItemTypeEntity item = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(37).
                                setHeadStr("拿标时间").setEdithint("请选择您的拿标时间").setEndtype(1).setValue(infoManager.takeTime).setAllowclick(true);
                        datas.add(item);
                    }
                    // Where the role items go depends on the order: 巅峰包时 puts them before the
                    // other fields, a non-标类 type puts them after, and 标类 without 巅峰包时 gets none.
                    if (infoManager.orderType.equals("巅峰包时")) {
                        addRoles(datas, gameId, "150", "");
                    }
                    //其他字段
                    datas.addAll(getWzOtherItem(gameId));
                    if (!infoManager.dailianValue.equals("标类") && !infoManager.orderType.equals("巅峰包时")) {
                        addRoles(datas, gameId, "150", "");
                    }

                    //魔方 - 分路选择
                    if (infoManager.orderType.equals("魔方")) {
                        ItemTypeEntity item7_ = new ItemTypeEntity().setContentList(infoManager.setCenterList(63)).
                                setEdithint("请选择分路").setItemType(63).setHeadStr("分路选择")
                                .setGameID(gameId).setEndtype(1)
                                .setAllowclick(true).setOrderType(infoManager.typeOrder);
                        datas.add(item7_);
                    }
                    return datas;
                } else {
                    ItemTypeEntity item7 = new ItemTypeEntity().setValue(infoManager.dailianValue).setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(35).
                            setHeadStr("陪练类型").setEndtype(1).setContentList(infoManager.setCenterList(35)).setEdithint("请选择段位场次类型").setAllowclick(true);
                    datas.add(item7);
                    // 段位 skips the single current-grade item because the merged grade item added
                    // at the end covers both ends.
                    if (!infoManager.dailianValue.equals("段位")) {
                        ItemTypeEntity item8 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(6).
                                setHeadStr("当前段位").setEdithint("请选择角色当前的段位").setEndtype(1).setAllowclick(true);
                        datas.add(item8);
                    }
                    if (infoManager.dailianValue.equals("场次")) {
                        ItemTypeEntity item_17 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(17).
                                setContentList(infoManager.setCenterList(17)).setHeadStr("场次选择").setEdithint("请选择需要陪练的场次").setEndtype(1).setAllowclick(true);
                        datas.add(item_17);
                        return datas;
                    } else if (infoManager.dailianValue.equals("女神陪练")) {
                        ItemTypeEntity item_17 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(36).
                                setContentList(infoManager.setCenterList(36)).setHeadStr("时长选择").setEdithint("请选择需要陪练的时长").setEndtype(1).setAllowclick(true);
                        datas.add(item_17);
                        return datas;
                    } else {
                        datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                        return datas;
                    }
                }
            case 126:
                if (infoManager.dailianValue.equals("排位赛")) {
                    ItemTypeEntity item7_1 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(52).
                            setContentList(infoManager.setCenterList(52)).setHeadStr("排位模式").setEdithint("请选择排位模式").setEndtype(1).setAllowclick(true);
                    datas.add(item7_1);
                    datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                } else if (infoManager.dailianValue.equals("认知分")) {
                    ItemTypeEntity item7_1 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(16).
                            setHeadStr("角色名称").setEdithint("请选择角色名称").setEndtype(1).setAllowclick(true);
                    datas.add(item7_1);
                    ItemTypeEntity item8_1 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(6).
                            setHeadStr("当前段位").setEdithint("请选择当前的段位").setEndtype(1).setAllowclick(true);
                    datas.add(item8_1);
                    datas.add(getMergeInputEntity(gameId, "当前认知分", "目标认知分", 22980, 1, 5, 30000, 21, 5));
                } else if (infoManager.dailianValue.equals("推理积分")) {
                    ItemTypeEntity item7_1 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(37).
                            setHeadStr("代练日期").setEdithint("请选择代练日期").setEndtype(1).setAllowclick(true);
                    datas.add(item7_1);
                }
                return datas;
            case 133:
                if (infoManager.typeOrder == 1) {
                    ItemTypeEntity item7_ = new ItemTypeEntity(infoManager.typeOrder, gameId, 24, "排位类型", infoManager.setCenterList(24), "请选择组排方式", -1, -1, -1, true, 1, "");
                    datas.add(item7_);
                    datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 9999, 1, 4, true, 1, ""));
                    return datas;
                }
                break;
            case 136:
                datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                return datas;
            case 138:
                if (infoManager.dailianValue.equals("排位赛")) {
                    datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 21, "当前胜点", null, "请输入当前胜点", 2, 9999, 1, 4, true, 1, ""));
                } else if (infoManager.dailianValue.equals("定位赛")) {
                    List<String> sjList = infoManager.setCenterList(20);
                    infoManager.options2Items(sjList);
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 20, "上赛季段位",
                            sjList, "请选择上赛季段位", -1, -1, true, 1, ""));

                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "需打场次", infoManager.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
                } else if (infoManager.dailianValue.equals("宝典")) {
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 27, "游戏模式", infoManager.setCenterList(27), "请选择游戏模式", -1, -1, -1, true, 1, ""));
                    ItemTypeEntity item7_1 = new ItemTypeEntity(infoManager.typeOrder, gameId, 28, "通行证", infoManager.setCenterList(28), "", -1, -1, -1, true, -1, "");
                    item7_1.setValue("已有通行证");
                    item7_1.setMultipleChoice(true);
                    item7_1.setCenterType(2);
                    datas.add(item7_1);

                    datas.add(getMergeInputEntity(gameId, "当前等级", "目标等级", 149, 0, 3, 150, 1, 3));
                }

                return datas;

            case 156:
                if (infoManager.typeOrder == 1) {
                    // Game 156 runs this before adding any grade item on both order-type paths.
                    infoManager.handlerGameZoneAndGradeDatas();
                    if (infoManager.dailianValue.equals("排位赛")) {
                        datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                    } else if (infoManager.dailianValue.equals("峡谷之巅")) {
                        ItemTypeEntity item7_1 = new ItemTypeEntity().setHeadStr("代练任务").setGameID(gameId).setOrderType(infoManager.typeOrder).setEdithint("请输入")
                                .setLimitNum(10000).setMixInput(0).setMaxLengthFilter(2).setEndtype(1).setAllowclick(true).setItemType(45).
                                        setHeadStr1("当前分数").setHeadStr2("目标分数").setEditHint1("请输入当前分数").setEditHint2("请输入目标分数，必须大于当前分数30分")
                                .setLimitNum2(10000).setInputType(1).setMixInput2(0).setMaxLengthFilter2(2);
                        datas.add(item7_1);
                    } else {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 20, "上赛季段位", infoManager.setCenterList(20), "请选择上赛季段位", -1, -1, -1, true, 1, ""));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "需打场次", infoManager.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
                    }
                } else {
                    ItemTypeEntity item7 = new ItemTypeEntity(infoManager.typeOrder, gameId, 35, "陪练类型", infoManager.setCenterList(35), "请选择段位场次类型", -1, -1, -1, true, 1, "");
                    datas.add(item7);
                    infoManager.handlerGameZoneAndGradeDatas();

                    // 段位 uses the merged current/target grade item. Every other type gets a single
                    // current-grade item followed by a duration or match-count choice.
                    if (infoManager.dailianValue.equals("段位")) {
                        datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                    } else {
                        ItemTypeEntity item8 = new ItemTypeEntity(infoManager.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, "");
                        datas.add(item8);

                        if (infoManager.dailianValue.equals("时长")) {
                            ItemTypeEntity item_17 = new ItemTypeEntity(infoManager.typeOrder, gameId, 36, "时长选择", infoManager.setCenterList(36), "请选择需要陪练的时长", -1, -1, -1, true, 1, "");
                            datas.add(item_17);
                        } else {
                            ItemTypeEntity item_17 = new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "场次选择", infoManager.setCenterList(17), "请选择需要陪练的场次", -1, -1, -1, true, 1, "");
                            datas.add(item_17);
                        }
                    }
                }
                return datas;
            case 442:
                if (infoManager.typeOrder == 1) {
                    // The checked exception is rethrown unchecked, so a failure here propagates
                    // out of this method and no list is returned.
                    try {
                        infoManager.processGameTierList();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    if (infoManager.dailianValue.equals("猎场模式") || infoManager.dailianValue.equals("塔防模式")) {
                        // The map has to be settled before the task types, because the task-type
                        // list is looked up from mapValue_442.
                        List<String> mapList = infoManager.get442MapValueList(infoManager.dailianValue);
                        // With an empty map list, mapValue_442 keeps its old value. That value is
                        // still shown and still used for the task-type lookup.
                        if (!mapList.isEmpty()) {
                            infoManager.mapValue_442 = mapList.contains(infoManager.mapValue_442) ? infoManager.mapValue_442 : mapList.get(0);
                        }
                        ItemTypeEntity taskType = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).setTopTitle("游戏地图")
                                .setContentList(mapList).setValue(infoManager.mapValue_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(taskType);
                        // 任务类型
                        List<String> taskTypeList = infoManager.get442TaskTypeList(infoManager.mapValue_442);
                        if (!taskTypeList.isEmpty()) {
                            infoManager.taskValue_442 = taskTypeList.contains(infoManager.taskValue_442) ? infoManager.taskValue_442 : taskTypeList.get(0);
                        }
                        ItemTypeEntity taskTypes = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).setTopTitle("任务类型")
                                .setContentList(taskTypeList).setValue(infoManager.taskValue_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(taskTypes);
                        // The round-count input appears only for 折磨 and 炼狱.
                        if (infoManager.taskValue_442.equals("折磨") || infoManager.taskValue_442.equals("炼狱")) {
                            datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "任务局数", null, "请输入", 2, 100, 5, 3, true, 1, "")
                                    .setValue(infoManager.taskNum_442).setHeadStr1("任务局数"));
                        }
                        // The trap selector appears only for tower mode with 包出陷阱. A stored trap
                        // not in the fixed list falls back to its first entry.
                        if (infoManager.dailianValue.equals("塔防模式") && infoManager.taskValue_442.equals("包出陷阱")) {
                            List<String> xianJinList = Arrays.asList("自修复磁暴塔",
                                    "破坏者", "歼灭者", "站防炮", "任意一个未拥有陷阱");
                            infoManager.taskXianJin_442 = xianJinList.contains(infoManager.taskXianJin_442) ? infoManager.taskXianJin_442 : xianJinList.get(0);
                            ItemTypeEntity itemXianJin = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("")
                                    .setItemType(666).setTopTitle("陷阱类型").setContentList(xianJinList)
                                    .setValue(infoManager.taskXianJin_442).setMultipleChoice(false).setCancellable(false)
                                    .setCentertype(2).setEndtype(-1).setAllowclick(true);
                            datas.add(itemXianJin);
                        }
                    } else if (infoManager.dailianValue.equals("等级代练")) {
                        List<String> gradeTypeList = Arrays.asList("通行证等级", "赛季等级");
                        infoManager.gradeType_442 = gradeTypeList.contains(infoManager.gradeType_442) ? infoManager.gradeType_442 : gradeTypeList.get(0);
                        ItemTypeEntity gardeType = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).setTopTitle("等级类型")
                                .setContentList(gradeTypeList).setValue(infoManager.gradeType_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(gardeType);

                        // 等级上限随等级类型变化
                        int currentNum = infoManager.gradeType_442.equals("通行证等级") ? 79 : 179;
                        int targetNum = infoManager.gradeType_442.equals("通行证等级") ? 80 : 180;

                        ItemTypeEntity gardeRaw = new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameId).setOrderType(infoManager.typeOrder).setEdithint("请输入")
                                .setLimitNum(currentNum).setMixInput(1).setMaxLengthFilter(2)
                                .setEndtype(1).setAllowclick(true).setItemType(45).setHeadStr1("当前等级").
                                setHeadStr2("目标等级").setEditHint1("请输入当前等级，限1-" + currentNum + "级").setEditHint2("请输入目标等级，限2-" + targetNum + "级")
                                .setLimitNum2(targetNum).setInputType(1).setMixInput2(2)
                                .setValue(infoManager.gradeType_442.equals("通行证等级") ? infoManager.gradeInputValue_442 : infoManager.gradeInputSjValue_442)
                                .setMaxLengthFilter2(2);
                        datas.add(gardeRaw);
                    } else if (infoManager.dailianValue.equals("账号托管")) {
                        List<String> tuoguanTypeList = Arrays.asList("每日任务", "周托清所有任务");
                        infoManager.tuoguanType_442 = tuoguanTypeList.contains(infoManager.tuoguanType_442) ? infoManager.tuoguanType_442 : tuoguanTypeList.get(0);
                        ItemTypeEntity tuoguanType = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).setTopTitle("托管类型")
                                .setContentList(tuoguanTypeList).setValue(infoManager.tuoguanType_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(tuoguanType);
                        // The hint and the stored value both follow the 托管 type: 天 and
                        // tuoguanInput_442 for 每日任务, 周 and tuoguanZtInput_442 for the weekly type.
                        ItemTypeEntity tuoguanRaw = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "托管时长", null, infoManager.tuoguanType_442.equals("每日任务") ? "请输入*天" : "请输入*周", 2, 99, 1, 2, true, 1, "");
                        datas.add(tuoguanRaw.setValue(infoManager.tuoguanType_442.equals("每日任务") ? infoManager.tuoguanInput_442 : infoManager.tuoguanZtInput_442)
                                .setHeadStr1("托管时长"));
                    } else if (infoManager.dailianValue.equals("武器/插件/秘藏")) {
                        // 任务类型
                        List<String> mapList = infoManager.get442MapValueList(infoManager.dailianValue);
                        if (!mapList.isEmpty()) {
                            infoManager.taskValue_442 = mapList.contains(infoManager.taskValue_442) ? infoManager.taskValue_442 : mapList.get(0);
                        }
                        ItemTypeEntity taskType = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).setTopTitle("任务类型")
                                .setContentList(mapList).setValue(infoManager.taskValue_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(taskType);

                        if (infoManager.taskValue_442.equals("包出金色武器")) {
                            // The weapon list is looked up by the task value itself, not by the
                            // map.
                            List<String> wqList = infoManager.get442TaskTypeList(infoManager.taskValue_442);
                            if (!wqList.isEmpty()) {
                                infoManager.wqValue_442 = wqList.contains(infoManager.wqValue_442) ? infoManager.wqValue_442 : wqList.get(0);
                            }
                            ItemTypeEntity wqType = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).setTopTitle("武器类型")
                                    .setContentList(wqList).setValue(infoManager.wqValue_442).setMultipleChoice(false).setCancellable(false)
                                    .setCentertype(2).setEndtype(-1).setAllowclick(true);
                            datas.add(wqType);
                        } else if (infoManager.taskValue_442.equals("金色插件")) {
                            ItemTypeEntity chajian = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "插件数量", null, "请输入", 2, 100, 5, 3, true, 1, "")
                                    .setValue(infoManager.chaJianNum_442).setHeadStr1("插件数量");
                            datas.add(chajian);
                        } else if (infoManager.taskValue_442.equals("钛金跃迁秘藏")) {
                            ItemTypeEntity element = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "秘藏数量", null, "请输入", 2, 100, 5, 3, true, 1, "")
                                    .setValue(infoManager.miZangNum_442).setHeadStr1("秘藏数量");
                            datas.add(element);
                        }
                    } else if (infoManager.dailianValue.equals("段位模式")) {
                        List<String> taskList = Arrays.asList("猎场竞速", "机甲排位");
                        infoManager.gradeTypeValue_442 = taskList.contains(infoManager.gradeTypeValue_442) ? infoManager.gradeTypeValue_442 : taskList.get(0);
                        ItemTypeEntity gardeType = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).setTopTitle("段位类型")
                                .setContentList(taskList).setValue(infoManager.gradeTypeValue_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(gardeType);

                        datas.add(getMergeGradeEntity(gameId, "段位任务", "当前段位", "目标段位"));

                        // The score field is shared, but 猎场竞速 and 机甲排位 each keep a separate stored
                        // score.
                        ItemTypeEntity gradeRawInput = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "当前分数", null, "请输入", 2, 15000, 1, 5, true, 1, "")
                                .setValue(infoManager.gradeTypeValue_442.equals("猎场竞速") ? infoManager.taskGradeFen_442 : infoManager.taskGradeJjFen_442)
                                .setHeadStr1("当前分数");
                        datas.add(gradeRawInput);
                    } else if (infoManager.dailianValue.equals("时空追猎")) {
                    } else if (infoManager.dailianValue.equals("挑战副本")) {
                    }
                }

                return datas;

            case 124:
                // For typeOrder 2 the 陪练类型 selector comes first and shows the stored dailianValue.
                if (infoManager.typeOrder == 2) {
                    ItemTypeEntity item7_ = new ItemTypeEntity(infoManager.typeOrder, gameId, 35, "陪练类型", infoManager.setCenterList(35), "请选择段位场次类型", -1, -1, -1, true, 1, "");
                    item7_.setValue(infoManager.dailianValue);
                    datas.add(item7_);
                }
                //加密
                if (infoManager.dailianValue.equals("地铁币")) {
                    List<String> strings = Arrays.asList("40", "60", "80", "100");
                    // An empty capacity defaults to 40. A stored value is kept without checking it
                    // against the list.
                    infoManager.jmxrl_124 = TextUtils.isEmpty(infoManager.jmxrl_124) ? strings.get(0) : infoManager.jmxrl_124;
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("加密箱容量").setContentList(strings)
                            .setValue(infoManager.jmxrl_124).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    ItemTypeEntity item5 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "地铁币数量", null,
                            "请输入1000-50000", 2, 50000, 1000, 5, true, 1, "").setValue(infoManager.dtbValue_124).setHeadStr1("目标数量");
                    datas.add(item5);
                    //纯地铁币
                    ItemTypeEntity entity = new ItemTypeEntity().setItemType(54).setHeadStr("纯地铁币，不包含仓库价值").setGameID(gameId).setAllowclick(true)
                            .setEndtype(4).setCenterType(2).setCheckEnd(infoManager.ckCheck_124);
                    datas.add(entity);
                } else if (infoManager.dailianValue.equals("护航(陪)")) {
                    List<String> hhTypeList = Arrays.asList("时长", "物资");
                    // As with the capacity above, each 护航 value is defaulted only when empty. A
                    // stored value is kept without checking it against its list.
                    infoManager.hhType_124 = TextUtils.isEmpty(infoManager.hhType_124) ? hhTypeList.get(0) : infoManager.hhType_124;
                    //护航类型
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("护航类型").setContentList(hhTypeList)
                            .setValue(infoManager.hhType_124).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    //护航模式
                    List<String> hhModeList = Arrays.asList("不限", "基础", "进阶", "特殊");
                    infoManager.hhMode_124 = TextUtils.isEmpty(infoManager.hhMode_124) ? hhModeList.get(0) : infoManager.hhMode_124;
                    ItemTypeEntity item6 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("护航模式").setContentList(hhModeList)
                            .setValue(infoManager.hhMode_124).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item6);
                    List<String> peopleList = Arrays.asList("单护", "双护");
                    infoManager.peopelValue_124 = TextUtils.isEmpty(infoManager.peopelValue_124) ? peopleList.get(0) : infoManager.peopelValue_124;//默认值
                    //护航人数
                    ItemTypeEntity item8 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("护航人数").setContentList(peopleList)
                            .setValue(infoManager.peopelValue_124).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item8);


                    if (infoManager.hhType_124.equals("时长")) {
                        List<String> timeList = Arrays.asList("1小时", "2小时", "3小时");
                        infoManager.timeValue_124 = TextUtils.isEmpty(infoManager.timeValue_124) ? timeList.get(0) : infoManager.timeValue_124;
                        //时长
                        ItemTypeEntity item9 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(666).setTopTitle("时长").setContentList(timeList)
                                .setValue(infoManager.timeValue_124).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item9);
                    } else if (infoManager.hhType_124.equals("物资")) {
                        //保底物资
                        ItemTypeEntity item5 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "保底物资", null,
                                "请输入1000-50000", 2, 50000, 1000, 5, true, 1, "").setValue(infoManager.wzValue_124).setHeadStr1("目标数量");
                        datas.add(item5);

                    }


                } else if (!infoManager.dailianValue.equals("段位") && !infoManager.dailianValue.equals("排位赛")) {
                    if (infoManager.dailianValue.equals("时长")) {
                        ItemTypeEntity item7 = new ItemTypeEntity(infoManager.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, "");
                        datas.add(item7);

                        ItemTypeEntity item_17 = new ItemTypeEntity(infoManager.typeOrder, gameId, 36, "时长选择", infoManager.setCenterList(36), "请选择需要陪练的时长", -1, -1, -1, true, 1, "");
                        datas.add(item_17);
                    }
                } else {
                    datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                }
                // 段位 and 排位赛 get a score input after the merged grade item.
                if (infoManager.dailianValue.equals("段位") || infoManager.dailianValue.equals("排位赛")) {
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 9999, 1, 4, true, 1, ""));
                }
                // typeOrder 2 with 时长 adds a score input only when showdCJfs is set.
                if (infoManager.typeOrder == 2 && infoManager.showdCJfs && infoManager.dailianValue.equals("时长")) {
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 9999, 1, 4, true, 1, ""));
                }


                return datas;
            case 274:
                // Every branch here tests dlValue, so for order types where dlValue is blank game
                // 274 adds nothing beyond the area item.
                if (dlValue.equals("柯恩币")) {
                    List<String> boxList = infoManager.setCenterList(51);
                    //保险格数
                    ItemTypeEntity item3 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).
                            setTopTitle("保险格数").setContentList(boxList).setValue(infoManager.boxNum_274).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item3);
                    //纯柯恩币
                    ItemTypeEntity item4 = new ItemTypeEntity().setItemType(54).setHeadStr("纯柯恩币，不包含仓库价值").setGameID(gameId).setAllowclick(true).setEndtype(4).setCenterType(2)
                            .setCheckEnd(infoManager.ckCheck_274);
                    datas.add(item4);
                    //柯恩币数量
                    ItemTypeEntity item5 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "柯恩币数量", null,
                            "请输入50-10000", 2, 10000, 50, 5, true, 1, "").setValue(infoManager.hfbNum).setHeadStr1("目标数量");
                    datas.add(item5);

                } else if (dlValue.equals("护航(陪)")) {
                    List<String> modelList = Arrays.asList("物资", "时长");
                    infoManager.hhmodelValue_274 = TextUtils.isEmpty(infoManager.hhmodelValue_274) ? modelList.get(0) : infoManager.hhmodelValue_274;
                    //护航模式
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("护航模式").setContentList(modelList)
                            .setValue(infoManager.hhmodelValue_274).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    List<String> mapList = Arrays.asList("不限", "封锁区", "强化封锁区");
                    // The map value must be in the list to be kept. The mode and people values
                    // above and below are only checked for being empty.
                    infoManager.hhMapValue_274 = TextUtils.isEmpty(infoManager.hhMapValue_274) || !mapList.contains(infoManager.hhMapValue_274) ? mapList.get(0) :
                            infoManager.hhMapValue_274;


                    //护航地图
                    ItemTypeEntity item5 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("护航地图").setContentList(mapList)
                            .setValue(infoManager.hhMapValue_274).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item5);

                    // The specific-map selector appears only for 强化封锁区. Its stored value must be
                    // in the list, or it resets to 不限.
                    if (infoManager.hhMapValue_274.equals("强化封锁区")) {
                        List<String> zdMapList = Arrays.asList("不限", "农场", "山谷", "前线要塞", "电视台", "北部山区");
                        infoManager.zdMapValue_274 = TextUtils.isEmpty(infoManager.zdMapValue_274) || !zdMapList.contains(infoManager.zdMapValue_274) ? zdMapList.get(0) : infoManager.zdMapValue_274;


                        //指定地图
                        ItemTypeEntity item22 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(666).setTopTitle("指定地图").setContentList(zdMapList)
                                .setValue(infoManager.zdMapValue_274).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item22);
                    }

                    List<String> peopleList = Arrays.asList("不限", "单护", "双护", "三护");
                    infoManager.peopelValue_274 = TextUtils.isEmpty(infoManager.peopelValue_274) ? peopleList.get(0) : infoManager.peopelValue_274;//默认值
                    //护航人数
                    ItemTypeEntity item8 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("护航人数").setContentList(peopleList)
                            .setValue(infoManager.peopelValue_274).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item8);

                    if (infoManager.hhmodelValue_274.equals("物资")) {
                        //保底物资
                        ItemTypeEntity item6 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "保底物资", null,
                                "请输入20-3000", 2, 3000, 20, 4, true, 1, "").setValue(infoManager.bdwz_274).setHeadStr1("目标数量");
                        datas.add(item6);
                    } else if (infoManager.hhmodelValue_274.equals("时长")) {
                        List<String> timeList = Arrays.asList("1小时", "2小时", "3小时");
                        infoManager.timeValue_274 = TextUtils.isEmpty(infoManager.timeValue_274) ? timeList.get(0) : infoManager.timeValue_274;
                        //时长
                        ItemTypeEntity item9 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(666).setTopTitle("时长").setContentList(timeList)
                                .setValue(infoManager.timeValue_274).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item9);
                    }

                } else if (dlValue.equals("段位")) {
                    datas.add(getMergeGradeEntity(gameId, "代练任务", "当前段位", "目标段位"));


                    if (infoManager.showFen274) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 50000, 0, 5, true, 1, ""));
                    }
                    ItemTypeEntity entity = new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameId).setAllowclick(true)
                            .setEndtype(4).setCenterType(2).setCheckEnd(infoManager.checkDb);
                    datas.add(entity);
                } else if (dlValue.equals("等级")) {
                    datas.add(new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameId).setOrderType(infoManager.typeOrder).setEdithint("请输入等级任务").setLimitNum(29)
                            .setMixInput(1).setMaxLengthFilter(2).setEndtype(1).setAllowclick(true).setItemType(45).setHeadStr1("当前等级").
                            setHeadStr2("目标等级").setEditHint1("请输入当前等级，最低1级")
                            .setEditHint2("请输入目标等级，最高30级").setLimitNum2(30).setInputType(1).setMixInput2(2)
                            .setMaxLengthFilter2(2));
                } else if (dlValue.equals("大金")) {

                    List<String> strings = Arrays.asList("代练", "护航(陪)");
                    ItemTypeEntity item333 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("代练模式").setContentList(strings);
                    // Only an empty mode is defaulted to 代练. A stored value is kept without
                    // checking it against the list.
                    infoManager.modelValue_274 = TextUtils.isEmpty(infoManager.modelValue_274) ? strings.get(0) : infoManager.modelValue_274;
                    item333.setValue(infoManager.modelValue_274);
                    item333.setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item333);

                    List<String> boxList = infoManager.setCenterList(51);
                    //保险格数
                    ItemTypeEntity item3 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).
                            setTopTitle("保险格数").setContentList(boxList).setValue(infoManager.boxNum_274).setMultipleChoice(false).
                            setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item3);


                    // boxNum_274 and dlTaskNum_274 are shown as stored, with no default applied.
                    List<String> taskNumList = Arrays.asList("1个", "2个", "3个", "4个", "5个");
                    //任务数量
                    ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).
                            setTopTitle("代练任务").setContentList(taskNumList).setValue(infoManager.dlTaskNum_274).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item7);

                    List<String> specialList = Arrays.asList("未出0结算", "未出则保底纯柯恩币", "未出则保底仓库价值");
                    infoManager.speacilNum_274 = TextUtils.isEmpty(infoManager.speacilNum_274) ? specialList.get(0) : infoManager.speacilNum_274;
                    //特殊需求
                    ItemTypeEntity item8 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("特殊需求").setContentList(specialList)
                            .setValue(infoManager.speacilNum_274).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item8);
                    //保底数量
                    if (infoManager.speacilNum_274.equals("未出则保底纯柯恩币")) {
                        ItemTypeEntity item5 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "纯科恩币数量", null,
                                "请输入100-3000", 2, 3000, 100, 4, true, 1, "").setValue(infoManager.keb_bdwz_274).setHeadStr1("保底数量");
                        datas.add(item5);
                    } else if (infoManager.speacilNum_274.equals("未出则保底仓库价值")) {
                        ItemTypeEntity item5 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "仓库价值", null,
                                "请输入100-3000", 2, 3000, 100, 4, true, 1, "").setValue(infoManager.keb_ckjz_274).setHeadStr1("保底数量");
                        datas.add(item5);
                    }
                } else if (dlValue.equals("赛季手册")) {
                    datas.add(new ItemTypeEntity().setHeadStr("手册等级").setGameID(gameId).setOrderType(infoManager.typeOrder).setEdithint("请输入手册等级").setLimitNum(79)
                            .setMixInput(1).setMaxLengthFilter(2).setEndtype(1).setAllowclick(true).setItemType(45).setHeadStr1("当前等级").
                            setHeadStr2("目标等级")
                            .setEditHint1("请输入当前等级，限1-79级").setEditHint2("请输入目标等级，限2-80级")
                            .setLimitNum2(80).setInputType(1).setMixInput2(2)
                            .setMaxLengthFilter2(2));
                }


                return datas;
            case 394:
                // typeOrder 2 forces dailianValue to 护航 on infoManager and keeps its mode in
                // hhmodelValue_394_Pei. The order-type branches further down use modelValue_394
                // instead.
                if (infoManager.typeOrder == 2) {
                    infoManager.dailianValue = "护航";
                    List<String> hhModelList = Arrays.asList("物资", "时长", "趣味单", "自定义发布");
                    infoManager.hhmodelValue_394_Pei = hhModelList.contains(infoManager.hhmodelValue_394_Pei) ? infoManager.hhmodelValue_394_Pei : hhModelList.get(0);
                    ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("护航模式").setContentList(hhModelList).setValue(infoManager.hhmodelValue_394_Pei).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item7);
                    // 趣味单 returns right after its spec selector, skipping difficulty, map and
                    // people.
                    if (infoManager.hhmodelValue_394_Pei.equals("趣味单")) {
                        List<String> strings = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskTypeQwdMode.getLevelList()) {
                            strings.add(levelBean.getLevelName());
                        }
                        // Only an empty value is replaced. A stored value missing from the list is
                        // kept and shown as is. When it is empty, taskTypeQwdMode must be non-null
                        // with at least one level, or get(0) throws.
                        infoManager.qwValue_394 = TextUtils.isEmpty(infoManager.qwValue_394) ? strings.get(0) : infoManager.qwValue_394;
                        // The stored position is 1-based. If qwValue_394 is "B" in [A, B, C], the
                        // position is 2. A stored value that is not in the list gives indexOf -1,
                        // so the position is 0.
                        infoManager.qwValuePos_394 = strings.indexOf(infoManager.qwValue_394) + 1;
                        ItemTypeEntity item7_c = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(666).setTopTitle("趣味规格").setContentList(strings)
                                .setValue(infoManager.qwValue_394).setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item7_c);
                        return datas;
                    }
                    // 难度选择
                    List<String> difHardModelList = new ArrayList<>();
                    difHardModelList.add("不限");
                    difHardModelList.addAll(infoManager.sjzGameModes);
                    // hhmodelValue_394 is shared by the typeOrder 2 path and the 护航(陪) branch.
                    // Only an empty value is replaced, and a stored value is not checked against
                    // the difficulty list.
                    infoManager.hhmodelValue_394 = TextUtils.isEmpty(infoManager.hhmodelValue_394) ? difHardModelList.get(0) : infoManager.hhmodelValue_394;
                    ItemTypeEntity item8 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(55).setTopTitle("地图难度").setContentList(difHardModelList)
                            .setValue(infoManager.hhmodelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item8);
                    // The map selector is added only for 绝密 and only once taskTypeJmMode is
                    // present. 不限 leads that list as well.
                    if (infoManager.hhmodelValue_394.equals("绝密") && infoManager.taskTypeJmMode != null) {
                        List<String> mapList = new ArrayList<>();
                        mapList.add("不限");
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskTypeJmMode.getLevelList()) {
                            mapList.add(levelBean.getLevelName());
                        }
                        infoManager.hhMapValue_394 = TextUtils.isEmpty(infoManager.hhMapValue_394) || !mapList.contains(infoManager.hhMapValue_394) ? mapList.get(0) : infoManager.hhMapValue_394;
                        ItemTypeEntity item44 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(55).setTopTitle("护航地图").setContentList(mapList)
                                .setValue(infoManager.hhMapValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item44);
                    }
                    //护航人数
                    List<String> nd2 = Arrays.asList("单护", "双护", "一拖二");
                    infoManager.peopelValue_394 = TextUtils.isEmpty(infoManager.peopelValue_394) ? nd2.get(0) : infoManager.peopelValue_394;
                    ItemTypeEntity item5 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(57).
                            setTopTitle("护航人数").setContentList(nd2).setValue(infoManager.peopelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item5);
                    // 物资 gets a supply input and 时长 a duration selector. 自定义发布 gets neither, so it
                    // ends after the people selector.
                    if (infoManager.hhmodelValue_394_Pei.equals("时长")) {
                        List<String> strings = Arrays.asList("1小时", "2小时", "3小时");
                        infoManager.timeValue_394 = TextUtils.isEmpty(infoManager.timeValue_394) ? strings.get(0) : infoManager.timeValue_394;
                        //时长
                        ItemTypeEntity item9 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(58).setTopTitle("时长").setContentList(strings)
                                .setValue(infoManager.timeValue_394).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item9);
                    } else if (infoManager.hhmodelValue_394_Pei.equals("物资")) {
                        //保底物资
                        ItemTypeEntity item6 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "保底物资", null,
                                "请输入50-3000", 2, 3000, 50, 4, true, 1, "").setValue(infoManager.wzValue_394).setHeadStr1("目标数量");
                        datas.add(item6);
                    }
                    return datas;
                }
                if (Objects.equals(infoManager.dailianValue, "哈夫币")) {
                    List<String> difList = Arrays.asList("跑刀", "直播猛攻");
                    // modelValue_394 is shared by the 哈夫币, 护航(陪), 赛季3X3, 烽火/战场 and 撞车 branches.
                    // Each branch checks it against its own list, so a value left by another
                    // branch falls back to that list's first entry.
                    infoManager.modelValue_394 = !TextUtils.isEmpty(infoManager.modelValue_394) && difList.contains(infoManager.modelValue_394) ? infoManager.modelValue_394 : difList.get(0);
                    ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("代练模式").setContentList(difList).setValue(infoManager.modelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item7);
                    List<String> boxList = infoManager.setCenterList(51);
                    //保险格数
                    ItemTypeEntity hfb7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(51).
                            setTopTitle("保险格数").setContentList(boxList).setValue(infoManager.boxNum_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(hfb7);
                    ItemTypeEntity hfb = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "哈夫币数量", null,
                            "请输入哈夫币数量50-20000", 2, 20000, 50, 5, true, 1, "").setValue(infoManager.hfbValue_394).setHeadStr1("目标数量");
                    datas.add(hfb);
                } else if (Objects.equals(infoManager.dailianValue, "护航(陪)")) {
                    List<String> dlTypeList = Arrays.asList("物资", "时长", "趣味单");
                    infoManager.modelValue_394 = !TextUtils.isEmpty(infoManager.modelValue_394) && dlTypeList.contains(infoManager.modelValue_394) ? infoManager.modelValue_394 : dlTypeList.get(0);
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("护航模式").setContentList(dlTypeList).setValue(infoManager.modelValue_394)
                            .setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    // This matches the typeOrder 2 趣味单 path. It returns early, and taskTypeQwdMode
                    // must be non-null with levels whenever qwValue_394 is empty.
                    if (infoManager.modelValue_394.equals("趣味单")) {
                        List<String> strings2 = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskTypeQwdMode.getLevelList()) {
                            strings2.add(levelBean.getLevelName());
                        }
                        infoManager.qwValue_394 = TextUtils.isEmpty(infoManager.qwValue_394) ? strings2.get(0) : infoManager.qwValue_394;
                        infoManager.qwValuePos_394 = strings2.indexOf(infoManager.qwValue_394) + 1;
                        ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(666).setTopTitle("趣味规格").setContentList(strings2)
                                .setValue(infoManager.qwValue_394).setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item7);
                        return datas;
                    }
                    // 难度选择
                    List<String> difHardModelList = new ArrayList<>();
                    difHardModelList.add("不限");
                    difHardModelList.addAll(infoManager.sjzGameModes);
                    infoManager.hhmodelValue_394 = TextUtils.isEmpty(infoManager.hhmodelValue_394) ? difHardModelList.get(0) : infoManager.hhmodelValue_394;
                    ItemTypeEntity item8 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(55).setTopTitle("地图难度").setContentList(difHardModelList)
                            .setValue(infoManager.hhmodelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item8);
                    if (infoManager.hhmodelValue_394.equals("绝密") && infoManager.taskTypeJmMode != null) {
                        List<String> mapList = new ArrayList<>();
                        mapList.add("不限");
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskTypeJmMode.getLevelList()) {
                            mapList.add(levelBean.getLevelName());
                        }
                        infoManager.hhMapValue_394 = TextUtils.isEmpty(infoManager.hhMapValue_394) || !mapList.contains(infoManager.hhMapValue_394) ? mapList.get(0) : infoManager.hhMapValue_394;
                        ItemTypeEntity item44 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(55).setTopTitle("护航地图").setContentList(mapList)
                                .setValue(infoManager.hhMapValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item44);
                    }
                    //护航人数
                    List<String> nd2 = Arrays.asList("单护", "双护", "一拖二");
                    infoManager.peopelValue_394 = TextUtils.isEmpty(infoManager.peopelValue_394) ? nd2.get(0) : infoManager.peopelValue_394;
                    ItemTypeEntity item5 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(57).
                            setTopTitle("护航人数").setContentList(nd2).setValue(infoManager.peopelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item5);
                    if (infoManager.modelValue_394.equals("时长")) {
                        List<String> strings = Arrays.asList("1小时", "2小时", "3小时");
                        infoManager.timeValue_394 = TextUtils.isEmpty(infoManager.timeValue_394) ? strings.get(0) : infoManager.timeValue_394;
                        //时长
                        ItemTypeEntity item9 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(58).setTopTitle("时长").setContentList(strings)
                                .setValue(infoManager.timeValue_394).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item9);
                    } else if (infoManager.modelValue_394.equals("物资")) {
                        //保底物资
                        ItemTypeEntity item6 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "保底物资", null,
                                "请输入50-3000", 2, 3000, 50, 4, true, 1, "").setValue(infoManager.wzValue_394).setHeadStr1("目标数量");
                        datas.add(item6);
                    }
                } else if (Objects.equals(infoManager.dailianValue, "赛季3X3")) {
                    List<String> dlTypeList = Arrays.asList("任务打包", "任务单做");
                    infoManager.modelValue_394 = !TextUtils.isEmpty(infoManager.modelValue_394) && dlTypeList.contains(infoManager.modelValue_394) ? infoManager.modelValue_394 : dlTypeList.get(0);
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("代练模式").setContentList(dlTypeList).setValue(infoManager.modelValue_394)
                            .setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    // 任务打包 shows a multi-select list. 任务单做 shows its task list only when
                    // taskTypeMode is present. Both are followed by the 打手包损耗 checkbox.
                    if (infoManager.modelValue_394.equals("任务打包")) {
                        List<String> dlTypes = infoManager.getMultipleChoice("打包类型");
                        ItemTypeEntity item5 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666)
                                .setTopTitle("打包类型").setHeadHint("（多选）")
                                .setEditHint1("请输入可选数量，限制1-600").setMixInput(1).setLimitNum(600).
                                        setContentList(dlTypes).setMultipleChoice(true).setCancellable(true).setCentertype(2).setEndtype(-1);
                        datas.add(item5);
                    } else if (infoManager.modelValue_394.equals("任务单做") && infoManager.taskTypeMode != null) {
                        // 任务类型
                        List<String> mapList = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskTypeMode.getLevelList()) {
                            mapList.add(levelBean.getLevelName());
                        }
                        ItemTypeEntity taskType = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("")
                                .setItemType(56).setTopTitle("任务类型").setContentList(mapList).setListValue(infoManager.sjzTaskCheckValues)
                                .setMultipleChoice(true).setCancellable(true).setHeadHint("(多选)").setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(taskType);
                    }
                    ItemTypeEntity entity = new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameId).setAllowclick(true)
                            .setEndtype(4).setCenterType(2).setCheckEnd(infoManager.ckCheck_394);
                    datas.add(entity);
                } else if (Objects.equals(infoManager.dailianValue, "烽火/战场")) {
                    List<String> dlModeList = Arrays.asList("烽火等级",
                            "烽火段位", "战场等级", "战场段位");
                    infoManager.modelValue_394 = !TextUtils.isEmpty(infoManager.modelValue_394) && dlModeList.contains(infoManager.modelValue_394) ? infoManager.modelValue_394 : dlModeList.get(0);
                    ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("代练模式").setContentList(dlModeList).setValue(infoManager.modelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item7);
                    if (infoManager.modelValue_394.equals("烽火等级")) {
                        ItemTypeEntity item6 = new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameId).setOrderType(infoManager.typeOrder).setEdithint("请输入")
                                .setLimitNum(59).setMixInput(1).setMaxLengthFilter(2)
                                .setEndtype(1).setAllowclick(true).setItemType(4502).setHeadStr1("当前等级").
                                setHeadStr2("目标等级").setEditHint1("请输入当前等级，限1-59级").setEditHint2("请输入目标等级，限2-60级")
                                .setLimitNum2(60).setInputType(1).setMixInput2(2)
                                .setMaxLengthFilter2(2);
                        datas.add(item6);
                    }
                    if (infoManager.modelValue_394.equals("烽火段位")) {
                        datas.add(getMergeGradeEntity(gameId, "段位任务", "当前段位", "目标段位"));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入", 2, 6100, 1, 4, true, 1, ""));
                    }
                    if (infoManager.modelValue_394.equals("战场等级")) {
                        ItemTypeEntity item6 = new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameId).setOrderType(infoManager.typeOrder).setEdithint("请输入等级任务")
                                .setLimitNum(39).setMixInput(1).setMaxLengthFilter(2)
                                .setEndtype(1).setAllowclick(true).setItemType(4501).setHeadStr1("当前等级").
                                setHeadStr2("目标等级").setEditHint1("请输入当前等级，限1-39级").setEditHint2("请输入目标等级，限2-40级")
                                .setLimitNum2(40).setInputType(1).setMixInput2(2)
                                .setMaxLengthFilter2(2);
                        datas.add(item6);
                    }
                    if (infoManager.modelValue_394.equals("战场段位")) {
                        datas.add(getMergeGradeEntity(gameId, "段位任务", "当前段位", "目标段位"));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入", 2, 6100, 1, 4, true, 1, ""));
                    }
                } else if (Objects.equals(infoManager.dailianValue, "道具/称号")) {
                    List<String> dlTypeList = Arrays.asList("海洋之泪", "非洲之心", "天才少年", "活动道具");
                    // Only an empty value is defaulted. A stored value outside the four entries
                    // adds the selector and nothing under it.
                    infoManager.taskValue_394 = TextUtils.isEmpty(infoManager.taskValue_394) ? dlTypeList.get(0) : infoManager.taskValue_394;
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("任务类型").setContentList(dlTypeList).setValue(infoManager.taskValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1);
                    datas.add(item4);
                    if (infoManager.taskValue_394.equals("海洋之泪")) {
                        ItemTypeEntity item5 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "未出保底纯哈夫币", null,
                                "请输入1000-10000", 2, 10000, 1000, 5, true, 1, infoManager.hyzlNum_394).setHeadStr1("目标数量");
                        datas.add(item5);
                    } else if (infoManager.taskValue_394.equals("非洲之心")) {
                        ItemTypeEntity item5 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "未出保底纯哈夫币", null,
                                "请输入1000-10000", 2, 10000, 1000, 5, true, 1, "").setValue(infoManager.hfbNum_394).setHeadStr1("目标数量");
                        datas.add(item5);
                    } else if (infoManager.taskValue_394.equals("天才少年")) {
                        ItemTypeEntity entity = new ItemTypeEntity().setItemType(54).setHeadStr("未出不结算").setGameID(gameId).setAllowclick(true)
                                .setEndtype(4).setCenterType(2).setCheckEnd(infoManager.tcsnCheck_394);
                        datas.add(entity);
                    } else if (infoManager.taskValue_394.equals("活动道具")) {
                        List<String> dlTypes = infoManager.getMultipleChoice("道具");
                        ItemTypeEntity item5 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666)
                                .setTopTitle("道具").setHeadHint("（多选）")
                                .setEditHint1("请输入物品数量，限制1-600").setMixInput(1).setLimitNum(600).
                                        setContentList(dlTypes).setMultipleChoice(true).setCancellable(true).setCentertype(2).setEndtype(-1);
                        datas.add(item5);
                    }
                } else if (Objects.equals(infoManager.dailianValue, "部门任务")) {
                    List<String> dlTypeList = infoManager.getTaskTypeList();
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(62).
                            setContentList(dlTypeList).setTopTitle("部门类型").setMultipleChoice(true).setCancellable(true).setHeadHint("(多选)").setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    ItemTypeEntity entity = new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameId).setAllowclick(true)
                            .setEndtype(4).setCenterType(2).setCheckEnd(infoManager.ckCheck_394);
                    datas.add(entity);
                } else if (Objects.equals(infoManager.dailianValue, "撞车")) {
                    List<String> modelList = Arrays.asList("哈夫币", "道具");
                    infoManager.modelValue_394 = !TextUtils.isEmpty(infoManager.modelValue_394) && modelList.contains(infoManager.modelValue_394) ? infoManager.modelValue_394 : modelList.get(0);
                    ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("代练模式").setContentList(modelList).setValue(infoManager.modelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item7);
                    if (infoManager.modelValue_394.equals("哈夫币")) {
                        List<String> boxList = infoManager.setCenterList(51);
                        //保险格数
                        ItemTypeEntity item3 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).
                                setTopTitle("保险格数").setContentList(boxList).setValue(infoManager.boxNum_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item3);
                        // The pure-coin selector appears only when taskTypeZzModes has levels. Its
                        // stored value must be in that list, or it resets to the first entry.
                        if (infoManager.taskTypeZzModes != null && !infoManager.taskTypeZzModes.getLevelList().isEmpty()) {
                            List<String> hfbList = new ArrayList<>();
                            for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskTypeZzModes.getLevelList()) {
                                hfbList.add(levelBean.getLevelName());
                            }
                            infoManager.zchfbValue_394 = !TextUtils.isEmpty(infoManager.zchfbValue_394) && hfbList.contains(infoManager.zchfbValue_394) ? infoManager.zchfbValue_394 : hfbList.get(0);
                            ItemTypeEntity item5 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666)
                                    .setTopTitle("纯哈夫币数量").setContentList(hfbList).setValue(infoManager.zchfbValue_394).setMultipleChoice(false).setCancellable(false)
                                    .setCentertype(2).setEndtype(-1).setAllowclick(true);
                            datas.add(item5);
                        }
                    } else if (infoManager.modelValue_394.equals("道具")) {
                        List<String> dlTypes = infoManager.getMultipleChoice("物品类型");
                        ItemTypeEntity item5 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666)
                                .setTopTitle("物品类型").setHeadHint("（多选）")
                                .setEditHint1("请输入物品数量，限制1-600").setMixInput(1).setLimitNum(600).
                                        setContentList(dlTypes).setMultipleChoice(true).setCancellable(true).setCentertype(2).setEndtype(-1);
                        datas.add(item5);
                    }
                }
                return datas;
            case 424:
                if (infoManager.dailianValue.equals("日常委托")) {
                    List<String> rcTaskList = new ArrayList<>();
                    // A missing or empty task mode leaves the list empty and nothing preselected.
                    // The item is still added.
                    if (infoManager.taskMode_rc_424 != null && !infoManager.taskMode_rc_424.getLevelList().isEmpty()) {
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskMode_rc_424.getLevelList()) {
                            rcTaskList.add(levelBean.getLevelName());
                        }
                        // 未选任务时默认选中第一个
                        if (infoManager.rcTasks_424.size() == 0) {
                            infoManager.rcTasks_424.add(rcTaskList.get(0));
                        }
                    }
                    datas.add(new ItemTypeEntity().setGameID(gameId).setItemType(56).setTopTitle("代练任务").setContentList(rcTaskList)
                            .setListValue(infoManager.rcTasks_424).setMultipleChoice(true).setCancellable(true)
                            .setHeadHint("(多选)").setCentertype(2).setAllowclick(true));
                    // 2次 is listed first, so an empty value defaults to 2次.
                    List<String> buyNumList = Arrays.asList("2次", "1次", "0次");
                    infoManager.taskNum2_424 = TextUtils.isEmpty(infoManager.taskNum2_424) ? buyNumList.get(0) : infoManager.taskNum2_424;
                    datas.add(new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666)
                            .setTopTitle("可购买体力次数").setContentList(buyNumList).setValue(infoManager.taskNum2_424).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true));
                    // Going by the pattern of the hint strings elsewhere, 7 and 1 bound the days
                    // and 1 is the digit count of 7.
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "委托天数", null,
                            "请输入", 2, 7, 1, 1, true, 1, "").setValue(infoManager.taskInput2_424).setHeadStr1("当前日常委托天数"));
                    datas.add(new ItemTypeEntity().setItemType(54).setHeadStr("是否解锁传送点").setGameID(gameId)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(infoManager.check3_424));
                } else if (infoManager.dailianValue.equals("元流等级")) {
                    List<String> buyNumList = Arrays.asList("2次", "1次", "0次");
                    // 元流等级 stores its buy count in taskNum_424, apart from the 日常委托 value in
                    // taskNum2_424.
                    infoManager.taskNum_424 = TextUtils.isEmpty(infoManager.taskNum_424) ? buyNumList.get(0) : infoManager.taskNum_424;
                    datas.add(new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666)
                            .setTopTitle("可购买体力次数").setContentList(buyNumList).setValue(infoManager.taskNum_424).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true));
                    datas.add(new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameId).setOrderType(infoManager.typeOrder).setEdithint("请输入")
                            .setLimitNum(59).setMixInput(1).setMaxLengthFilter(2).setEndtype(1).setAllowclick(true)
                            .setItemType(77).setHeadStr1("当前等级").setHeadStr2("目标等级")
                            .setEditHint1("请输入当前等级，限1-59级").setEditHint2("请输入目标等级，限2-60级")
                            .setLimitNum2(60).setInputType(1).setMixInput2(2).setValue(infoManager.taskInput1_424)
                            .setMaxLengthFilter2(2));
                    datas.add(new ItemTypeEntity().setItemType(54).setHeadStr("是否解锁传送点").setGameID(gameId)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(infoManager.check1_424));
                } else if (infoManager.dailianValue.equals("稷下探索")) {
                    List<String> multipleChoice = infoManager.getMultipleChoice("稷下探索");
                    datas.add(new ItemTypeEntity().setGameID(gameId).setItemType(666).setTopTitle("代练任务").setHeadHint("(多选)")
                            .setContentList(multipleChoice).setMultipleChoice(true).setCancellable(true)
                            .setHeadStr0("稷下探索").setCentertype(2));
                    datas.add(new ItemTypeEntity().setItemType(54).setHeadStr("是否解锁传送点").setGameID(gameId)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(infoManager.check2_424));
                }
                return datas;
            case 314:

                // Both order-type paths return, so control never falls through into case 430.
                if (infoManager.typeOrder == 1) {
                    if (infoManager.dailianValue.equals("排位赛")) {
                        datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 21, "当前分数", null, "请输入当前分数", 2, 99, 1, 2, true, 1, ""));

                    } else if (infoManager.dailianValue.equals("定位赛")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 20, "上赛季段位", infoManager.setCenterList(20), "请选择上赛季段位", -1, -1, -1, true, 1, ""));

                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "需打场次", infoManager.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
                    } else if (infoManager.dailianValue.equals("通行证")) {
                        ItemTypeEntity item7_1 = new ItemTypeEntity(infoManager.typeOrder, gameId, 28, "通行证", infoManager.setCenterList(28), "", -1, -1, -1, true, 1, "");
                        item7_1.setValue("");
                        item7_1.setMultipleChoice(false);
                        item7_1.setCenterType(2);
                        datas.add(item7_1);

                        // The current level is capped at 59 and the target at 60, both 2 digits.
                        datas.add(getMergeInputEntity(gameId, "当前等级", "目标等级", 59, 0, 2, 60, 1, 2));
                    }
                    return datas;
                } else {
                    ItemTypeEntity item7_ = new ItemTypeEntity().setValue(infoManager.dailianValue).setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(35).setHeadStr("陪练类型").
                            setEndtype(1).setContentList(infoManager.setCenterList(35)).setEdithint("请选择陪练类型").setAllowclick(true);
                    datas.add(item7_);

                    if (infoManager.dailianValue.equals("排位赛")) {
                        // The typeOrder 2 path uses the 陪 variant of the merged grade entity. The
                        // typeOrder 1 path above uses getMergeGradeEntity.
                        datas.add(getPeiMergeGradeEntity(gameId, "当前段位", "目标段位"));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 21, "当前分数", null, "请输入当前分数", 2, 99, 1, 2, true, 1, ""));

                    } else if (infoManager.dailianValue.equals("定位赛")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 20, "上赛季段位", infoManager.setCenterList(20), "请选择上赛季段位", -1, -1, -1, true, 1, ""));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "需打场次", infoManager.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
                    }

                    return datas;
                }

            case 430:
                if (infoManager.typeOrder == 1) {
                    if (infoManager.dailianValue.equals("排位赛")) {
                        datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 21, "当前分数", null, "请输入当前分数", 2, 99, 1, 2, true, 1, ""));
                    } else if (infoManager.dailianValue.equals("定位赛")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 20, "上赛季段位", infoManager.setCenterList(20), "请选择上赛季段位", -1, -1, -1, true, 1, ""));

                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "需打场次", infoManager.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
                    } else if (infoManager.dailianValue.equals("通行证")) {
                        ItemTypeEntity item7_1 = new ItemTypeEntity(infoManager.typeOrder, gameId, 28, "通行证", infoManager.setCenterList(28), "", -1, -1, -1, true, 1, "");
                        item7_1.setValue("");
                        item7_1.setMultipleChoice(false);
                        item7_1.setCenterType(2);
                        datas.add(item7_1);

                        datas.add(getMergeInputEntity(gameId, "当前等级", "目标等级", 59, 0, 2, 60, 1, 2));
                    }
                }
                return datas;
            case 470:
                if (infoManager.dailianValue.equals("等级")) {
                    datas.add(new ItemTypeEntity().setHeadStr("代练任务").setGameID(gameId).setOrderType(infoManager.typeOrder).setEdithint("请输入")
                            .setLimitNum(59).setMixInput(1).setMaxLengthFilter(2).setEndtype(1).setAllowclick(true).setItemType(77)
                            .setHeadStr1("当前等级").setHeadStr2("目标等级")
                            .setEditHint1("请输入当前等级，限1-59级").setEditHint2("请输入目标等级，限2-60级")
                            .setLimitNum2(60).setInputType(1).setMixInput2(2).setValue(infoManager.taskInput4_470)
                            .setMaxLengthFilter2(2));
                    List<String> fjTaskList = new ArrayList<>();
                    if (infoManager.taskMode_dj_470 != null && !infoManager.taskMode_dj_470.getLevelList().isEmpty()) {
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskMode_dj_470.getLevelList()) {
                            fjTaskList.add(levelBean.getLevelName());
                        }
                    }
                    datas.add(new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(56)
                            .setTopTitle("附加任务").setContentList(fjTaskList).setListValue(infoManager.fjTasks_470)
                            .setMultipleChoice(true).setCancellable(true).setHeadHint("(多选)").setCentertype(2).setAllowclick(true));
                } else if (infoManager.dailianValue.equals("宠物")) {
                    List<String> modelList = Arrays.asList("图鉴", "特定宠物", "特定异色", "热门宠物");
                    ItemTypeEntity modelItem = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(55).setTopTitle("代练模式").setContentList(modelList);
                    // A stored mode is kept only while it is one of the four entries, so exactly
                    // one of the branches below always matches.
                    infoManager.modelValue_470 = !TextUtils.isEmpty(infoManager.modelValue_470) && modelList.contains(infoManager.modelValue_470) ? infoManager.modelValue_470 : modelList.get(0);
                    datas.add(modelItem.setValue(infoManager.modelValue_470).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true));
                    if (infoManager.modelValue_470.equals("图鉴")) {
                        // The cap comes from SharedPreferences and defaults to "1000". With 1000
                        // the current count is limited to 1-999 and the target to 2-1000. A stored
                        // value that is not an integer makes parseInt throw NumberFormatException.
                        int maxNum = Integer.parseInt(SPHelper.getFixedString(MyApplication.getContext(), CommonCode.MxNumInput_470, "1000"));
                        ItemTypeEntity tujianItem = new ItemTypeEntity().setHeadStr("代练任务").setGameID(gameId)
                                .setOrderType(infoManager.typeOrder).setEdithint("请输入");
                        int currentMax = maxNum - 1;
                        datas.add(tujianItem.setLimitNum(currentMax).setMixInput(1).setMaxLengthFilter(2).setEndtype(1)
                                .setAllowclick(true).setItemType(77).setHeadStr1("当前数量").setHeadStr2("目标数量")
                                .setEditHint1("请输入当前数量，限1-" + currentMax)
                                .setEditHint2("请输入目标数量，限2-" + maxNum)
                                .setLimitNum2(maxNum).setInputType(1).setMixInput2(2)
                                .setValue(infoManager.taskInput3_470).setMaxLengthFilter2(7));
                    } else if (!infoManager.modelValue_470.equals("特定宠物") && !infoManager.modelValue_470.equals("特定异色")) {
                        // With the model validated above, only 热门宠物 reaches here. Its name list
                        // stays empty when taskMode_cw_470 is missing.
                        if (infoManager.modelValue_470.equals("热门宠物")) {
                            List<String> cwNameList = new ArrayList<>();
                            if (infoManager.taskMode_cw_470 != null && !infoManager.taskMode_cw_470.getLevelList().isEmpty()) {
                                for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskMode_cw_470.getLevelList()) {
                                    cwNameList.add(levelBean.getLevelName());
                                }
                            }
                            datas.add(new ItemTypeEntity().setGameID(gameId).setItemType(56).setTopTitle("宠物名称").setContentList(cwNameList)
                                    .setListValue(infoManager.cwNames_470).setMultipleChoice(true).setCancellable(true)
                                    .setHeadHint("(多选)").setCentertype(2).setAllowclick(true));
                        }
                    } else {
                        // 特定宠物 and 特定异色 share this input but read separate stored values and use
                        // different labels.
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "代练任务", null,
                                "请输入", 2, 10, 1, 2, true, 1, "")
                                .setValue(infoManager.modelValue_470.equals("特定宠物") ? infoManager.taskInput1_470 : infoManager.taskInput2_470)
                                .setHeadStr1(infoManager.modelValue_470.equals("特定宠物") ? "宠物数量" : "异色数量"));
                    }
                    // This checkbox always starts checked; no infoManager field is read for it.
                    datas.add(new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameId).setAllowclick(true)
                            .setEndtype(4).setCenterType(2).setCheckEnd(true));
                } else if (infoManager.dailianValue.equals("精灵球")) {
                    List<String> multipleChoice = infoManager.getMultipleChoice("精灵球");
                    datas.add(new ItemTypeEntity().setGameID(gameId).setItemType(666).setTopTitle("代练任务").setHeadHint("(多选)")
                            .setEditHint1("请输入物品数量，限制100-10000").setMixInput(100).setLimitNum(10000)
                            .setContentList(multipleChoice).setMultipleChoice(true).setCancellable(true)
                            .setHeadStr0("精灵球").setCentertype(2));
                } else if (infoManager.dailianValue.equals("日常")) {
                    List<String> multipleChoice = infoManager.getMultipleChoice("日常");
                    datas.add(new ItemTypeEntity().setGameID(gameId).setItemType(6666).setTopTitle("代练任务").setHeadHint("(多选)")
                            .setEditHint1("请输入可选数量，限制1-99").setMixInput(1).setLimitNum(99).setHeadStr0("日常")
                            .setContentList(multipleChoice).setMultipleChoice(true).setCancellable(true)
                            .setCentertype(2));
                } else if (infoManager.dailianValue.equals("材料")) {
                    List<String> clTaskList = new ArrayList<>();
                    if (infoManager.taskMode_cl_470 != null && !infoManager.taskMode_cl_470.getLevelList().isEmpty()) {
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskMode_cl_470.getLevelList()) {
                            clTaskList.add(levelBean.getLevelName());
                        }
                    }
                    datas.add(new ItemTypeEntity().setGameID(gameId).setItemType(56).setTopTitle("代练任务").setContentList(clTaskList)
                            .setListValue(infoManager.clTasks_470).setMultipleChoice(true).setCancellable(true)
                            .setHeadHint("(多选)").setCentertype(2).setAllowclick(true));
                }
                return datas;
            // The type is stored as 自定义发布 on infoManager, and this call returns only the area
            // item.
            case 101:
                dlValue = "自定义发布";
                infoManager.dailianValue = dlValue;
                return datas;
            default:
                // Games without a case get only the area and type items, plus a 陪练类型 selector when
                // PAGE_VERSION is 103.
                if (infoManager.PAGE_VERSION == 103) {
                    ItemTypeEntity item7 = new ItemTypeEntity().setValue(dlValue).setOrderType(infoManager.typeOrder).
                            setGameID(gameId).setItemType(35).setHeadStr("陪练类型").setEndtype(1).
                            setContentList(infoManager.setCenterList(35)).setEdithint("请选择陪练类型").setAllowclick(true);
                    datas.add(item7);
                }
                return datas;
        }
        // Only the break paths of cases 133 and 239 reach this line.
        return datas;
    }

}
