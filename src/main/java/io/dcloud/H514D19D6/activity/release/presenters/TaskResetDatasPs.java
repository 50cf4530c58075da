package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceCacheEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.SPHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskResetDatasPs {

    public final String RLS_CUSTOM_TYPE;
    private TaskInfoManager taskInfo;
    public List<Integer> saveType;

    public TaskResetDatasPs(TaskInfoManager taskInfo) {
        RLS_CUSTOM_TYPE = "自定义发布";
        this.taskInfo = taskInfo;
        // Arrays.asList gives a fixed-size list, so add or remove on saveType throws
        // UnsupportedOperationException, while set works.
        saveType = Arrays.asList(3, 4, 22, 35);
    }

    /**
     * This uses the manager passed in, while the private helpers read the one given to the
     * constructor.
     */
    public List<ItemTypeEntity> getDatas(TaskInfoManager taskInfo, int gameid) {
        // A repeated title for the same game is rebuilt from that title's data
        if (taskInfo.rpTitleEntity != null && taskInfo.followInvoiceBean != null && taskInfo.followInvoiceBean.getGameID().equals(gameid + "")) {
            // In this branch the follow defaults are applied before the title's items are built,
            // and setMorenParams runs only on the result.
            taskInfo.setFollowMorenParams();
            List<ItemTypeEntity> titleDatas = SelectRepeatTitle(taskInfo, taskInfo.rpTitleEntity, gameid);
            taskInfo.setMorenParams(titleDatas);
            return titleDatas;
        }
        List<ItemTypeEntity> datas = RelsDBUtils.getInstance().getAllDatasForGameTask(gameid, taskInfo.typeOrder);
        // Defaults are applied to the stored rows, then the follow defaults, then again to the
        // merged list, so every returned item gets them.
        taskInfo.setMorenParams(datas);
        taskInfo.setFollowMorenParams();
        List<ItemTypeEntity> itemTypeEntities = contrastList(recombinationDatas(taskInfo, gameid), datas);
        taskInfo.setMorenParams(itemTypeEntities);
        return itemTypeEntities;
    }

    // Fills the multi-price cache entry with its positions, order type and game
    public void resetMutilPriceEt(int pos, int checkPos, MultiPriceCacheEntity cacheEntity, ReleaseIntentEntity releaseIntentEntity) {
        cacheEntity.setPos(pos);
        cacheEntity.setOrderType(releaseIntentEntity.getEnterType());
        cacheEntity.setGameID(releaseIntentEntity.getGameID());
        cacheEntity.setCheckPos(checkPos);
    }

    private ItemTypeEntity getWzSpcItem(int gameID, RepeatTitleEntity.ResultDTO rpTitleEntity) {
        String headStr1, edithint1, value1;
        String headStr2, edithint2, value2;
        // A repeat title supplies both starting values, from memo4 and memo2. Otherwise the values
        // last held by the manager are used.
        if (rpTitleEntity != null)
            headStr1 = rpTitleEntity.getMemo4();
        else
            headStr1 = taskInfo.wzCurZhanli;
        edithint1 = "请输入当前分数";
        if (rpTitleEntity != null)
            headStr2 = rpTitleEntity.getMemo2();
        else
            headStr2 = taskInfo.wzDfGrade;
        edithint2 = "请输入巅峰赛分数";
        String edithint = "请输入当前战力";
        String startname = "";
        if (rpTitleEntity != null) {
            startname = rpTitleEntity.getStartName();
        }
        String orderName = "当前战力";
        int maxLengthFilter;
        if (taskInfo.orderType.equals("万战订单"))
            maxLengthFilter = 10000;
        else
            maxLengthFilter = 30000;
        value1 = headStr1;
        value2 = headStr2;
        // Despite its name, maxLengthFilter fills the argument slot that getWzDFSItem fills with
        // limit, so it caps the value at 10000 or 30000; 5 digits still fits 30000.
        ItemTypeEntity wzItem = new ItemTypeEntity(taskInfo.typeOrder, gameID, 40, orderName, null, edithint, 2, maxLengthFilter, 1, 5, true, 1, "").setValue(value1);
        // With no repeat title, startname stays "", so only showdfs can switch on the two-field
        // form. 万战订单 always keeps the single 当前战力 field.
        if ((taskInfo.showdfs || startname.contains("王者")) && (!taskInfo.orderType.equals("万战订单"))) {
            wzItem.setItemType(40);
            wzItem.setHeadStr1(orderName);
            wzItem.setHeadStr2("巅峰赛分数");
            wzItem.setEditHint1(edithint1);
            wzItem.setEditHint2(edithint2);
            edithint = "请输入当前分数和巅峰赛分数";
            orderName = "当前分数";
            wzItem.setEdithint(edithint);
            wzItem.setHeadStr(orderName); //三个头部
            // The second field takes a 巅峰赛 score from 1000 to 3000 in at most 4 digits, the same
            // range used for that score elsewhere.
            wzItem.setLimitNum2(3000);
            wzItem.setMixInput2(1000);
            wzItem.setMaxLengthFilter2(4);
            wzItem.setValue1(value1);
            wzItem.setValue2(value2);
            if (TextUtils.isEmpty(headStr1) && !TextUtils.isEmpty(headStr2))
                wzItem.setValue1("战力" + headStr1 + "分 巅峰" + headStr2 + "分");
        }
        return wzItem;
    }

    private ItemTypeEntity getWzDFSItem(int gameID) {
        String headStr2 = "巅峰赛分数";
        String edithint2 = "请输入当前分数";
        int itemType = 18;
        int limit = 3000;
        int mix = 1000;
        int inputDigits = 5;
        ItemTypeEntity wzItem = new ItemTypeEntity(taskInfo.typeOrder, gameID, itemType, headStr2, null, edithint2, 2, limit, mix, inputDigits, true, 1, "");
        return wzItem;
    }

    private List<ItemTypeEntity> getWzOtherItem(int gameID) {
        List<ItemTypeEntity> typeEntityArrayList = new ArrayList<>();
        // Only 标类 is matched exactly, and the other branches use contains, so order matters: a
        // value containing both 排位赛 and 巅峰赛 takes the 排位赛 branch.
        if (taskInfo.dailianValue.equals("标类")) {
            // orderType, dailianValue and, on the 标类 path, clickHeroValue must be non-null, since
            // equals or contains is called on them.
            if (taskInfo.orderType.equals("魔方")) {
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 18, "巅峰赛分数", null, "请输入巅峰赛分数", 2, 3000, 1000, 5, true, 1, ""));
            } else {
                if (taskInfo.orderType.equals("省标") || taskInfo.orderType.equals("市标")) {
                    typeEntityArrayList.add(new ItemTypeEntity().setOrderType(taskInfo.typeOrder).setGameID(gameID)
                            .setItemType(taskInfo.orderType.equals("省标") ? 65 : 66)
                            .setHeadStr("拿标省市").setEdithint("请选择您的拿标省市").setEndtype(1).setAllowclick(true));
                }
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 16, "英雄名称", null, "请选择英雄名称", -1, -1, -1, true, 1, "").setValue(taskInfo.clickHeroValue));
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, "").setValue(taskInfo.wzBiaoCurGrade));
                // 随机英雄 swaps the 战力 fields for a 分路 choice, plus a 巅峰赛 score when showdfs is set.
                if (taskInfo.clickHeroValue.equals("随机英雄")) {
                    if (taskInfo.showdfs)
                        typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 77, "巅峰赛分数", null, "请输入巅峰赛分数", 2, 3000, 1000, 4, true, 1, ""));
                    typeEntityArrayList.add(new ItemTypeEntity().setContentList(taskInfo.setCenterList(63)).setEdithint("请选择分路").setItemType(63)
                            .setHeadStr("分路选择").setGameID(gameID).setEndtype(1).setAllowclick(true).setValue(taskInfo.branchOff).setOrderType(taskInfo.typeOrder));
                } else {
                    typeEntityArrayList.add(getWzSpcItem(gameID, null));  //当前战力
                    // This mirrors the 万战订单 rule in getWzSpcItem: that order type never gets the
                    // extra 战力 field.
                    if (!taskInfo.orderType.equals("万战订单"))
                        typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 77, "上榜战力", null, "请输入上榜战力", 2, 30000, 1, 5, true, 1, ""));
                }
            }
        } else if (taskInfo.dailianValue.contains("排位赛")) {
            if (taskInfo.orderType.equals("全胜订单")) {
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 17, "需打场次", taskInfo.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
            } else {
                typeEntityArrayList.add(getMergeGradeEntity(gameID, "当前段位", "目标段位"));
                if (taskInfo.dailianValue.contains("10V10")) {
                    // The 10V10 score accepts 0 to 99 in at most 2 digits.
                    typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 12, "当前分数", null, "请输入当前分数", 2, 99, 0, 2, true, 1, ""));
                }
            }

        } else if (taskInfo.dailianValue.contains("巅峰赛")) {
            if (taskInfo.orderType.equals("全胜订单")) {
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 12, "当前分数", null, "请输入当前分数", 2, 3000, 1000, 4, true, 1, ""));
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 17, "需打场次", taskInfo.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));

            } else if (taskInfo.orderType.equals("巅峰包时")) {
                String mapStr = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.MapTimeInput, "0");
                ItemTypeEntity itemTypeEntity = new ItemTypeEntity(taskInfo.typeOrder, gameID, 39, "代练任务", null, "请选择分路位置与代练任务", 2, 3000, 1000, 4, true, 1, "");
                itemTypeEntity.setHeadStr1("当前分数");
                itemTypeEntity.setHeadStr2("包时时长");
                itemTypeEntity.setEditHint1("请输入当前分数");
                itemTypeEntity.setEditHint2("请输入包时时长");
                // When nothing is stored, the fallback "0" makes the upper bound of 包时时长 zero. A
                // stored value that is not an integer makes parseInt throw NumberFormatException.
                itemTypeEntity.setLimitNum2(Integer.parseInt(mapStr));
                itemTypeEntity.setMixInput2(1);
                itemTypeEntity.setMaxLengthFilter2(4);
                itemTypeEntity.setContentList(taskInfo.setCenterList(39));
                typeEntityArrayList.add(itemTypeEntity);
            } else {
                ItemTypeEntity itemTypeEntity = new ItemTypeEntity(taskInfo.typeOrder, gameID, 39, "代练任务", null, "请选择分路位置与代练任务", 2, 3000, 1000, 4, true, 1, "");
                itemTypeEntity.setHeadStr1("当前分数");
                itemTypeEntity.setHeadStr2("目标分数");
                itemTypeEntity.setEditHint1("请输入当前分数");
                itemTypeEntity.setEditHint2("请输入目标分数");
                itemTypeEntity.setLimitNum2(3000);
                itemTypeEntity.setMixInput2(1000);
                itemTypeEntity.setMaxLengthFilter2(4);
                itemTypeEntity.setContentList(taskInfo.setCenterList(39));
                typeEntityArrayList.add(itemTypeEntity);
            }
        } else if (taskInfo.dailianValue.contains("荣耀战力")) {
            typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 16, "英雄名称", null, "请选择英雄名称", -1, -1, -1, true, 1, ""));
            typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
            ItemTypeEntity itemTypeEntity = new ItemTypeEntity(taskInfo.typeOrder, gameID, 39, "代练任务", null, "请输入当前战力和目标战力", 2, 30000, 1, 5, true, 1, "");
            itemTypeEntity.setHeadStr1("当前战力");
            itemTypeEntity.setHeadStr2("目标战力");
            itemTypeEntity.setEditHint1("请输入当前战力");
            itemTypeEntity.setEditHint2("请输入目标战力");
            itemTypeEntity.setLimitNum2(30000);
            itemTypeEntity.setMixInput2(1);
            // Both 战力 fields share the range 1 to 30000 and a 5-digit limit.
            itemTypeEntity.setMaxLengthFilter2(5);

            typeEntityArrayList.add(itemTypeEntity);
            if (taskInfo.showdfs)
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 18, "巅峰赛分数", null, "请输入巅峰赛分数", 2, 3000, 1000, 5, true, 1, ""));
        }
        return typeEntityArrayList;
    }
}
