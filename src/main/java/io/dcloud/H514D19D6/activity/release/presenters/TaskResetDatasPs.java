/*
 * Builds the ordered list of form items (ItemTypeEntity) that a task release screen shows for one
 * game. It also writes the chosen defaults back into the shared TaskInfoManager, so later rebuilds
 * start from them. getDatas is the entry point. When a repeated order title belongs to the same
 * game, it rebuilds every item from that title through SelectRepeatTitle. Otherwise it loads the
 * items stored for the game, builds a fresh skeleton with recombinationDatas and copies the stored
 * values onto it with contrastList. insertItem later adds or removes score items in an already
 * built list when a toggle on the manager changes, and the remaining private methods are factories
 * for recurring item shapes.
 */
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
import java.util.Iterator;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.Util;
import java.util.Objects;
import org.xutils.common.util.LogUtil;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AnalysisExtEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.utils.GsonTools;

/**
 * Keeps the TaskInfoManager given at construction in taskInfo. The private factories
 * (getWzSpcItem, both getWzOtherItem overloads, addRoles, the merge helpers) and insertItem read
 * and write that instance. getDatas, recombinationDatas and SelectRepeatTitle act on the manager
 * passed to them instead. Fields such as orderType, dailianValue, showdfs and clickHeroValue are
 * read by both groups, so the two stay consistent only when the caller passes the same manager it
 * constructed this object with.
 */
public class TaskResetDatasPs {

    /**
     * The literal "自定义发布" marks a custom release. recombinationDatas and SelectRepeatTitle compare
     * dailianValue with the same text and stop adding items after the header entries when it
     * matches. As an instance field it is assigned once, in the constructor, for each object.
     */
    public final String RLS_CUSTOM_TYPE;
    private TaskInfoManager taskInfo;
    /**
     * Item type codes 3, 4, 22 and 35. In this class, item type 3 is the service type picker, 4
     * the order category picker and 35 the companion type picker. Arrays.asList returns a
     * fixed-size list, so add or remove on it throws UnsupportedOperationException while set still
     * works.
     */
    public List<Integer> saveType;

    public TaskResetDatasPs(TaskInfoManager taskInfo) {
        RLS_CUSTOM_TYPE = "自定义发布";
        this.taskInfo = taskInfo;
        saveType = Arrays.asList(3, 4, 22, 35);
    }

    /**
     * Returns the item list for gameid and leaves the manager's default parameters set from the
     * list it returns. The two branches differ in how values arrive: the repeat-title branch fills
     * every field straight from the title, while the normal branch merges a freshly built skeleton
     * with the values stored earlier for this game and order type.
     */
    public List<ItemTypeEntity> getDatas(TaskInfoManager taskInfo, int gameid) {
        // A repeated title for the same game is rebuilt from that title's data
        if (taskInfo.rpTitleEntity != null && taskInfo.followInvoiceBean != null && taskInfo.followInvoiceBean.getGameID().equals(gameid + "")) {
            // The game ids are compared as text: followInvoiceBean.getGameID() must equal gameid +
            // "", so 107 has to match "107". The follow defaults are applied before the title is
            // turned into items, and only afterwards is the finished list handed to
            // setMorenParams.
            taskInfo.setFollowMorenParams();
            List<ItemTypeEntity> titleDatas = SelectRepeatTitle(taskInfo, taskInfo.rpTitleEntity, gameid);
            taskInfo.setMorenParams(titleDatas);
            return titleDatas;
        }
        // Items previously stored for this game and typeOrder. They serve twice: first they are
        // handed to setMorenParams before the rebuild, then they act as the source of values that
        // contrastList copies onto the fresh skeleton.
        List<ItemTypeEntity> datas = RelsDBUtils.getInstance().getAllDatasForGameTask(gameid, taskInfo.typeOrder);
        taskInfo.setMorenParams(datas);
        taskInfo.setFollowMorenParams();
        // recombinationDatas runs after the two setter calls because it reads and rewrites manager
        // fields such as dailianValue and orderType. contrastList then copies each stored value
        // onto the fresh item of the same item type. A null or empty stored list leaves the fresh
        // defaults as built, and the merged list is passed to setMorenParams once more before it
        // is returned.
        List<ItemTypeEntity> itemTypeEntities = contrastList(recombinationDatas(taskInfo, gameid), datas);
        taskInfo.setMorenParams(itemTypeEntities);
        return itemTypeEntities;
    }

    // Fills the multi-price cache entry with its positions, order type and game
    public void resetMutilPriceEt(int pos, int checkPos, MultiPriceCacheEntity cacheEntity, ReleaseIntentEntity releaseIntentEntity) {
        cacheEntity.setPos(pos);
        // The cache entry's order type is the intent's enter type, not the manager's typeOrder;
        // its game id likewise comes from the intent.
        cacheEntity.setOrderType(releaseIntentEntity.getEnterType());
        cacheEntity.setGameID(releaseIntentEntity.getGameID());
        cacheEntity.setCheckPos(checkPos);
    }

    /**
     * Builds the item type 40 power field used by the game 107 paths. The first value is the
     * title's memo4 when a repeat title is given and taskInfo.wzCurZhanli otherwise; the peak
     * score is memo2 or taskInfo.wzDfGrade. insertItem and getWzOtherItem(int) pass a null title,
     * so they always read the manager's stored values.
     */
    private ItemTypeEntity getWzSpcItem(int gameID, RepeatTitleEntity.ResultDTO rpTitleEntity) {
        String headStr1, edithint1, value1;
        String headStr2, edithint2, value2;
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
            // The start name only exists on a repeat title. When it contains "王者", the item
            // switches to the two-input form below even if taskInfo.showdfs is false; with a null
            // title it stays "" and never triggers that switch.
            startname = rpTitleEntity.getStartName();
        }
        String orderName = "当前战力";
        int maxLengthFilter;
        // This bound goes into the constructor slot that getWzDFSItem names limit. It is 10000 for
        // "万战订单" orders and 30000 otherwise, so the power input accepts 1 to 10000 or 1 to 30000
        // with up to 5 digits.
        if (taskInfo.orderType.equals("万战订单"))
            maxLengthFilter = 10000;
        else
            maxLengthFilter = 30000;
        value1 = headStr1;
        value2 = headStr2;
        // The single-input item is built first with the power value. The block below only reshapes
        // this same object, so for "万战订单", or when neither showdfs nor a "王者" start name applies,
        // the caller receives this one-field item unchanged.
        ItemTypeEntity wzItem = new ItemTypeEntity(taskInfo.typeOrder, gameID, 40, orderName, null, edithint, 2, maxLengthFilter, 1, 5, true, 1, "").setValue(value1);
        // Two-input mode keeps the power bounds on the first input and adds a second input for a
        // peak match score from 1000 to 3000 with up to 4 digits. edithint and orderName are
        // reassigned here only for the setters that follow; the constructor above already consumed
        // their earlier values.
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
            wzItem.setLimitNum2(3000);
            wzItem.setMixInput2(1000);
            wzItem.setMaxLengthFilter2(4);
            wzItem.setValue1(value1);
            wzItem.setValue2(value2);
            // The combined display value is written only when both parts are present. For example,
            // headStr1 "12000" and headStr2 "1500" give "战力12000分 巅峰1500分". Otherwise the item
            // keeps value1 as its display value from the constructor chain.
            if (!TextUtils.isEmpty(headStr1) && !TextUtils.isEmpty(headStr2))
                wzItem.setValue("战力" + headStr1 + "分 巅峰" + headStr2 + "分");
        }
        return wzItem;
    }

    /**
     * Standalone peak match score field: item type 18, accepting 1000 to 3000 with up to 5 digits.
     * insertItem adds it for "荣耀战力" orders when showdfs is switched on and no score item exists
     * yet.
     */
    private ItemTypeEntity getWzDFSItem(int gameID) {
        String headStr2 = "巅峰赛分数";
        String edithint2 = "请输入当前分数";
        int itemType = 18;
        int limit = 3000;
        int mix = 1000;
        int inputDigits = 5;
        return new ItemTypeEntity(taskInfo.typeOrder, gameID, itemType, headStr2, null, edithint2, 2, limit, mix, inputDigits, true, 1, "");
    }

    /**
     * Builds the game-specific fields for game 107 from values already held by the manager rather
     * than from a title. dailianValue picks the group, tested in this order: exactly "标类", then
     * any value containing "排位赛", then "巅峰赛", then "荣耀战力". A value containing several of these
     * words lands in the first matching group, and a value matching none yields an empty list.
     */
    private List<ItemTypeEntity> getWzOtherItem(int gameID) {
        List<ItemTypeEntity> typeEntityArrayList = new ArrayList<>();
        if (taskInfo.dailianValue.equals("标类")) {
            // "魔方" orders add only the peak score field here; recombinationDatas appends their
            // branch picker afterwards.
            if (taskInfo.orderType.equals("魔方")) {
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 18, "巅峰赛分数", null, "请输入巅峰赛分数", 2, 3000, 1000, 5, true, 1, ""));
            } else {
                // Provincial and city orders add a region picker before the hero and rank fields:
                // item type 65 for "省标" and 66 for "市标". It is built with the fluent setters and
                // starts without a value.
                if (taskInfo.orderType.equals("省标") || taskInfo.orderType.equals("市标")) {
                    typeEntityArrayList.add(new ItemTypeEntity().setOrderType(taskInfo.typeOrder).setGameID(gameID)
                            .setItemType(taskInfo.orderType.equals("省标") ? 65 : 66)
                            .setHeadStr("拿标省市").setEdithint("请选择您的拿标省市").setEndtype(1).setAllowclick(true));
                }
                // Hero name and current rank carry the values the manager already holds
                // (clickHeroValue and wzBiaoCurGrade), so a rebuild after another option changes
                // keeps what the user had picked.
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 16, "英雄名称", null, "请选择英雄名称", -1, -1, -1, true, 1, "").setValue(taskInfo.clickHeroValue));
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, "").setValue(taskInfo.wzBiaoCurGrade));
                // With "随机英雄" no power field is built. The peak score (type 77, 1000 to 3000, 4
                // digits) appears only while showdfs is on, followed by the branch picker (type
                // 63) whose value is taskInfo.branchOff.
                if (taskInfo.clickHeroValue.equals("随机英雄")) {
                    if (taskInfo.showdfs)
                        typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 77, "巅峰赛分数", null, "请输入巅峰赛分数", 2, 3000, 1000, 4, true, 1, ""));
                    typeEntityArrayList.add(new ItemTypeEntity().setContentList(taskInfo.setCenterList(63)).setEdithint("请选择分路").setItemType(63)
                            .setHeadStr("分路选择").setGameID(gameID).setEndtype(1).setAllowclick(true).setValue(taskInfo.branchOff).setOrderType(taskInfo.typeOrder));
                } else {
                    // A named hero gets the power field from getWzSpcItem with no title, so its
                    // values come from wzCurZhanli and wzDfGrade. Every order type except "万战订单"
                    // also gets a "上榜战力" target from 1 to 30000.
                    typeEntityArrayList.add(getWzSpcItem(gameID, null));  //当前战力
                    if (!taskInfo.orderType.equals("万战订单"))
                        typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 77, "上榜战力", null, "请输入上榜战力", 2, 30000, 1, 5, true, 1, ""));
                }
            }
        } else if (taskInfo.dailianValue.contains("排位赛")) {
            // "全胜订单" asks only for the current rank and the number of matches; the match choices
            // come from setCenterList(17).
            if (taskInfo.orderType.equals("全胜订单")) {
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 17, "需打场次", taskInfo.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
            } else {
                // Other ranked orders use the merged current/target rank picker. Any "10V10"
                // variant also adds a current score field limited to 0 to 99 with 2 digits.
                typeEntityArrayList.add(getMergeGradeEntity(gameID, "当前段位", "目标段位"));
                if (taskInfo.dailianValue.contains("10V10")) {
                    typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 12, "当前分数", null, "请输入当前分数", 2, 99, 0, 2, true, 1, ""));
                }
            }

        } else if (taskInfo.dailianValue.contains("巅峰赛")) {
            if (taskInfo.orderType.equals("全胜订单")) {
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 12, "当前分数", null, "请输入当前分数", 2, 3000, 1000, 4, true, 1, ""));
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 17, "需打场次", taskInfo.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));

            } else if (taskInfo.orderType.equals("巅峰包时")) {
                // The upper bound of the duration input is read from SPHelper under
                // CommonCode.MapTimeInput, defaulting to "0". Integer.parseInt throws
                // NumberFormatException if the stored text is not an integer, and the default
                // gives a bound of 0.
                String mapStr = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.MapTimeInput, "0");
                ItemTypeEntity itemTypeEntity = new ItemTypeEntity(taskInfo.typeOrder, gameID, 39, "代练任务", null, "请选择分路位置与代练任务", 2, 3000, 1000, 4, true, 1, "");
                itemTypeEntity.setHeadStr1("当前分数");
                itemTypeEntity.setHeadStr2("包时时长");
                itemTypeEntity.setEditHint1("请输入当前分数");
                itemTypeEntity.setEditHint2("请输入包时时长");
                itemTypeEntity.setLimitNum2(Integer.parseInt(mapStr));
                itemTypeEntity.setMixInput2(1);
                itemTypeEntity.setMaxLengthFilter2(4);
                itemTypeEntity.setContentList(taskInfo.setCenterList(39));
                typeEntityArrayList.add(itemTypeEntity);
            } else {
                // Item type 39 carries two inputs, current score and target score, each 1000 to
                // 3000 with 4 digits, plus a position list from setCenterList(39). contrastList
                // later restores both halves and value0 for this type.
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
            // Hero, current rank and a power range whose two inputs both accept 1 to 30000 with 5
            // digits. The peak score field (type 18) is appended last, and only while showdfs is
            // on.
            typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 16, "英雄名称", null, "请选择英雄名称", -1, -1, -1, true, 1, ""));
            typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
            ItemTypeEntity itemTypeEntity = new ItemTypeEntity(taskInfo.typeOrder, gameID, 39, "代练任务", null, "请输入当前战力和目标战力", 2, 30000, 1, 5, true, 1, "");
            itemTypeEntity.setHeadStr1("当前战力");
            itemTypeEntity.setHeadStr2("目标战力");
            itemTypeEntity.setEditHint1("请输入当前战力");
            itemTypeEntity.setEditHint2("请输入目标战力");
            itemTypeEntity.setLimitNum2(30000);
            itemTypeEntity.setMixInput2(1);
            itemTypeEntity.setMaxLengthFilter2(5);

            typeEntityArrayList.add(itemTypeEntity);
            if (taskInfo.showdfs)
                typeEntityArrayList.add(new ItemTypeEntity(taskInfo.typeOrder, gameID, 18, "巅峰赛分数", null, "请输入巅峰赛分数", 2, 3000, 1000, 5, true, 1, ""));
        }
        return typeEntityArrayList;
    }

    /**
     * Title-driven counterpart of getWzOtherItem(int), with the same groups and field shapes but
     * values taken from the repeat title dto. Some taskInfo fields are overwritten along the way.
     * Unlike the other overload, "巅峰赛" and "荣耀战力" are matched with equals, so only exact values
     * reach those groups. dto is dereferenced without a check in most branches, so it must be
     * non-null.
     */
    private List<ItemTypeEntity> getWzOtherItem(int gameId, RepeatTitleEntity.ResultDTO dto) {
        List<ItemTypeEntity> entityList = new ArrayList<>();
        if (taskInfo.dailianValue.equals("标类")) {
            if (!taskInfo.orderType.equals("魔方")) {
                // Stores the title's hero in taskInfo.clickHeroValue before the check below. Both
                // the "随机英雄" decision here and a later insertItem call then see the title's hero
                // rather than an earlier pick.
                taskInfo.clickHeroValue = dto.getGradeName2();
                if (taskInfo.orderType.equals("省标") || taskInfo.orderType.equals("市标")) {
                    String gradeName = "";
                    // The region picker takes memo1 of the title as its value and is left empty
                    // when memo1 is empty.
                    if (dto != null && !dto.getMemo1().isEmpty()) {
                        gradeName = dto.getMemo1();
                    }
                    entityList.add(new ItemTypeEntity().setOrderType(taskInfo.typeOrder).setGameID(gameId).setItemType(taskInfo.orderType.equals("省标") ? 65 : 66)
                            .setHeadStr("拿标省市").setEdithint("请选择您的拿标省市").setEndtype(1).setValue(gradeName).setAllowclick(true));
                }
                entityList.add(new ItemTypeEntity(taskInfo.typeOrder, gameId, 16, "英雄名称", null, "请选择英雄名称", -1, -1, -1, true, 1, "").setValue(taskInfo.clickHeroValue));
                // The current rank comes from the title's start name with "最强王者" shortened to
                // "王者". For example, "最强王者 20星" becomes "王者 20星".
                entityList.add(new ItemTypeEntity(taskInfo.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, "").setValue(dto.getStartName().replace("最强王者", "王者")));
                if (taskInfo.clickHeroValue.equals("随机英雄")) {
                    if (taskInfo.showdfs) {
                        String gradeName = "";
                        if (dto != null) {
                            gradeName = dto.getMemo2();
                        }
                        // For a random hero, the peak score comes from memo2, and the hint also
                        // spells out the 1000 to 3000 range that the bounds enforce.
                        entityList.add(new ItemTypeEntity(taskInfo.typeOrder, gameId, 77, "巅峰赛分数", null, "请输入巅峰赛分数1000-3000", 2, 3000, 1000, 4, true, 1, "").setValue(gradeName));
                    }
                } else {
                    // For a named hero, the power field is built from the title (memo4 and memo2
                    // inside getWzSpcItem), and the "上榜战力" target takes memo3.
                    entityList.add(getWzSpcItem(gameId, dto));
                    if (!taskInfo.orderType.equals("万战订单")) {
                        entityList.add(new ItemTypeEntity(taskInfo.typeOrder, gameId, 77, "上榜战力", null, "请输入上榜战力", 2, 30000, 1, 5, true, 1, "").setValue(dto.getMemo3()));
                    }
                }
            } else {
                // "魔方" orders get a single score field whose value is memo2, with gradeName2
                // passed to the leading-string constructor.
                entityList.add(new ItemTypeEntity(dto.getGradeName2(), taskInfo.typeOrder, gameId, 18, "巅峰赛分数", null, "请输入当前分数", 2, 3000, 1000, 5, true, 1, "").setValue(dto.getMemo2()));
            }
        } else if (taskInfo.dailianValue.contains("排位赛")) {
            if (taskInfo.orderType.equals("全胜订单")) {
                // The leading-string constructor overloads receive the title's start and end names
                // for the rank and match count fields.
                entityList.add(new ItemTypeEntity(dto.getStartName(), taskInfo.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                entityList.add(new ItemTypeEntity(dto.getEndName(), taskInfo.typeOrder, gameId, 17, "需打场次", taskInfo.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
            } else {
                // Merged rank item with value1 set to the start, value2 to the end and the display
                // value "start-end". For example, "钻石" and "星耀" give "钻石-星耀".
                entityList.add(getMergeGradeEntity(gameId,"当前段位","目标段位",dto.getStartName(),dto.getEndName(),dto.getStartName()+"-"+dto.getEndName()));
                if (taskInfo.dailianValue.contains("10V10")) {
                    entityList.add(new ItemTypeEntity(dto.getGradeName2(), taskInfo.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 99, 0, 2, true, 1, ""));
                }
            }
        } else if (taskInfo.dailianValue.equals("巅峰赛")) {
            if (taskInfo.orderType.equals("全胜订单")) {
                entityList.add(new ItemTypeEntity(dto.getGradeName2(), taskInfo.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 3000, 1000, 4, true, 1, ""));
                entityList.add(new ItemTypeEntity(dto.getEndName(), taskInfo.typeOrder, gameId, 17, "需打场次", taskInfo.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
            } else if (taskInfo.orderType.equals("巅峰包时")) {
                String limitValue = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.MapTimeInput, "0");
                ItemTypeEntity entity = new ItemTypeEntity(taskInfo.typeOrder, gameId, 39, "代练任务", null, "请选择分路位置与代练任务", 2, 3000, 1000, 4, true, 1, "");
                entity.setHeadStr1("当前分数");
                entity.setHeadStr2("包时时长");
                entity.setEditHint1("请输入当前分数");
                entity.setEditHint2("请输入包时时长");
                entity.setLimitNum2(Integer.parseInt(limitValue));
                entity.setMixInput2(1);
                entity.setMaxLengthFilter2(4);
                entity.setContentList(taskInfo.setCenterList(39));
                // For the duration order, value1 is the score, value2 the hours and value0 memo1,
                // and the display value joins them. For example, memo1 "中路", start "1200" and end
                // "3" give "中路1200分 3小时".
                entity.setValue1(dto.getStartName());
                entity.setValue2(dto.getEndName());
                entity.setValue0(dto.getMemo1());
                entity.setValue(dto.getMemo1() + dto.getStartName() + "分 " + dto.getEndName() + "小时");
                entityList.add(entity);
            } else {
                ItemTypeEntity entity = new ItemTypeEntity(taskInfo.typeOrder, gameId, 39, "代练任务", null, "请输入当前分数和目标分数", 2, 3000, 1000, 4, true, 1, "");
                entity.setHeadStr1("当前分数");
                entity.setHeadStr2("目标分数");
                entity.setEditHint1("请输入当前分数");
                entity.setEditHint2("请输入目标分数");
                entity.setLimitNum2(3000);
                entity.setMixInput2(1000);
                entity.setValue1(dto.getStartName());
                entity.setValue2(dto.getEndName());
                entity.setMaxLengthFilter2(4);
                // value0 is gradeName2, and the display value is gradeName2 + start + "-" + end +
                // "分". For example, "中路", "1200" and "1500" give "中路1200-1500分".
                entity.setValue0(dto.getGradeName2());
                entity.setValue(dto.getGradeName2() + dto.getStartName() + "-" + dto.getEndName() + "分");
                entityList.add(entity);
            }
        } else if (taskInfo.dailianValue.equals("荣耀战力")) {
            entityList.add(new ItemTypeEntity(dto.getMemo2(), taskInfo.typeOrder, gameId, 16, "英雄名称", null, "请选择英雄名称", -1, -1, -1, true, 1, ""));
            entityList.add(new ItemTypeEntity(dto.getGradeName1(), taskInfo.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
            ItemTypeEntity entity = new ItemTypeEntity(taskInfo.typeOrder, gameId, 39, "代练任务", null, "请输入当前战力和目标战力", 2, 30000, 1, 5, true, 1, "");
            entity.setHeadStr1("当前战力");
            entity.setHeadStr2("目标战力");
            entity.setEditHint1("请输入当前战力");
            entity.setEditHint2("请输入目标战力");
            entity.setLimitNum2(30000);
            entity.setMixInput2(1);
            entity.setMaxLengthFilter2(5);
            entity.setValue1(dto.getStartName());
            entity.setValue2(dto.getEndName());
            // The power range display is "战力" + start + "-" + end + "分", so start "5000" and end
            // "8000" give "战力5000-8000分".
            entity.setValue("战力" + dto.getStartName() + "-" + dto.getEndName() + "分");
            entityList.add(entity);

            if (taskInfo.showdfs) {
                // The peak score field takes gradeName2 and is added only while showdfs is on, the
                // same rule insertItem enforces when that flag changes later.
                entityList.add(new ItemTypeEntity(dto.getGradeName2(), taskInfo.typeOrder, gameId, 18, "巅峰赛分数", null, "请输入巅峰赛分数", 2, 3000, 1000, 5, true, 1, ""));
            }
        }
        return entityList;
    }

    // Current power entry; with showdfs it also takes the peak match score.
    private ItemTypeEntity getItemTypeEntity(int gameId, RepeatTitleEntity.ResultDTO dto) {
        // The leading argument is the title's end name, and the power bounds are 1 to 30000 with 5
        // digits. With showdfs, the second input takes memo2 in the 1000 to 3000 range, and the
        // display value joins both. For example, end "9000" and memo2 "1600" give "战力9000 巅峰1600".
        ItemTypeEntity entity = new ItemTypeEntity(dto.getEndName(), taskInfo.typeOrder, gameId, 40, "当前战力", null, "请输入当前战力", 2, 30000, 1, 5, true, 1, "");
        if (taskInfo.showdfs) {
            entity.setItemType(40);
            entity.setHeadStr1("当前战力");
            entity.setHeadStr2("巅峰赛分数");
            entity.setEditHint1("请输入当前分数");
            entity.setEditHint2("请输入巅峰赛分数");
            entity.setEdithint("请输入当前分数和巅峰赛分数");
            entity.setHeadStr("当前分数");
            entity.setLimitNum2(3000);
            entity.setMixInput2(1000);
            entity.setMaxLengthFilter2(4);
            entity.setValue1(dto.getEndName());
            entity.setValue2(dto.getMemo2());
            entity.setValue("战力" + dto.getEndName() + " 巅峰" + dto.getMemo2());
        }
        return entity;
    }

    /**
     * 用另一个list中同类型条目的内容覆盖源数据中对应的条目
     * @param list 重置后的list源数据
     * @param itemTypeList 需要去匹配的List，为空直接返回源数据，为非空就去一一匹配
     */
    private List<ItemTypeEntity> contrastList(List<ItemTypeEntity> list, List<ItemTypeEntity> itemTypeList) {
        // Every pair of fresh and stored items is compared, so the work grows with the product of
        // both sizes. When the stored list holds two items of one type, the later one wins because
        // it is applied last. Fresh items are changed in place; index only decides whether
        // list.set runs, and that call puts the same instance back at its own position.
        if (itemTypeList != null && !itemTypeList.isEmpty()) {
            for (ItemTypeEntity typeEntity : list) {
                for (ItemTypeEntity clickEntity : itemTypeList) {
                    int clickItemType = clickEntity.getItemType();
                    String clickValue = clickEntity.getValue();
                    if (typeEntity.getItemType() == clickItemType) {
                        int index;
                        // For game 100, the match count (17) and service type (3) items take their
                        // option list from the stored item, so choices loaded for the earlier form
                        // survive the rebuild.
                        if (typeEntity.getGameID() == 100 && (typeEntity.getItemType() == 17 || typeEntity.getItemType() == 3)) {
                            typeEntity.setContentList(clickEntity.getContentList());
                            index = list.indexOf(typeEntity);
                        } else {
                            index = -1;
                        }
                        // The zone item (type 5) always takes the stored server id, even when the
                        // stored display value is empty.
                        if (clickItemType == 5) {
                            typeEntity.setZoneServerID(clickEntity.getZoneServerID());
                            index = list.indexOf(typeEntity);
                        }
                        // Values are copied only when the stored value is non-empty. A blank
                        // stored field therefore never erases a default that recombinationDatas
                        // just filled in.
                        if(!TextUtils.isEmpty(clickValue)) {
                            index = list.indexOf(typeEntity);
                            // Types 42 and 43, the end time and deletion time pickers built in
                            // this class, are cleared instead of copied, so a rebuilt form asks
                            // for those times again.
                            if (clickItemType != 42 && clickItemType != 43) {
                                // The two-input items 38 and 39 need both halves copied as well as
                                // the display value. Type 39 also takes value0 when the stored
                                // value0 is non-empty.
                                if (clickItemType == 38 || clickItemType == 39) {
                                    if (clickItemType == 39) {
                                        if (!TextUtils.isEmpty(clickEntity.getValue0())) {
                                            typeEntity.setValue0(clickEntity.getValue0());
                                        }
                                    }
                                    typeEntity.setValue1(clickEntity.getValue1());
                                    typeEntity.setValue2(clickEntity.getValue2());
                                }
                                // The companion type item (35) keeps the value recombinationDatas
                                // derived from dailianValue rather than the stored one, so the
                                // picker matches the current service type.
                                if (clickItemType != 35) typeEntity.setValue(clickValue);
                            } else {
                                typeEntity.setValue("");
                            }
                            // For game 190, the task item (41) takes the stored summary text, such
                            // as the count of chosen tasks.
                            if (typeEntity.getGameID() == 190 && typeEntity.getItemType() == 41) {
                                typeEntity.setValue(clickValue);
                            }
                            // Merged pickers 44 and 45 copy both halves and the display value
                            // together, so the three stay consistent after the rebuild.
                            if (clickItemType == 44 || clickItemType == 45) {
                                typeEntity.setValue1(clickEntity.getValue1());
                                typeEntity.setValue2(clickEntity.getValue2());
                                typeEntity.setValue(clickValue);
                            }
                            // Type 555 takes the stored value and server id only when a server id
                            // exists.
                            if (clickItemType == 555 && !TextUtils.isEmpty(clickEntity.getZoneServerID())) {
                                typeEntity.setValue(clickValue);
                                typeEntity.setZoneServerID(clickEntity.getZoneServerID());
                            }
                        }
                        // index stays -1 when none of the branches above looked it up, for example
                        // for a stored item of an ordinary type with an empty value; list.set is
                        // then skipped.
                        if (index != -1) {
                            list.set(index, typeEntity);
                        }
                    }
                }
            }
        }
        return list;
    }

    /*
     * Adds or removes the score item of the given game according to the current task settings.
     */
    public List<ItemTypeEntity> insertItem(int code, List<ItemTypeEntity> items) {
        // code is the game id. Only 107, 121, 124 and 274 are handled, and any other code returns
        // the list unchanged. The list is edited in place and the same reference is returned.
        // Deletions go through Iterator.remove so the loop does not throw
        // ConcurrentModificationException.
        if (code == 107) {
            boolean hasDfsItem = false;
            int postion = 0;
            int spcPostion = 0;
            Iterator<ItemTypeEntity> iterator = items.iterator();
            while (iterator.hasNext()) {
                ItemTypeEntity item = iterator.next();
                // Remembers where the current rank item (type 6) sits. If several exist the last
                // one wins, and if none exists the position stays 0, so an insert below goes to
                // the front of the list.
                if (item.getItemType() == 6) {
                    postion = items.indexOf(item);
                }
                // The peak score appears either as type 18 or as a type 77 headed "巅峰赛分数". Other
                // type 77 fields, such as "上榜战力", are not matched and stay in place.
                if (item.getItemType() == 18 || (item.getItemType() == 77 && item.getHeadStr().equals("巅峰赛分数"))) {
                    if (!taskInfo.showdfs) {
                        iterator.remove();
                    }
                    // The flag is set even when the item was just removed, so a score field
                    // already present is never added a second time. When showdfs is off, nothing
                    // is added below anyway.
                    hasDfsItem = true;
                }
                if (item.getItemType() == 40) {
                    // Position of the power field (type 40), which is rebuilt below for named-hero
                    // "标类" orders. It defaults to 0 when no such item exists.
                    spcPostion = items.indexOf(item);
                }
            }
            String value = taskInfo.dailianValue;
            // For "荣耀战力", a missing score field is inserted as type 18 at the rank item's index,
            // which places it just before the current rank.
            if (!hasDfsItem && taskInfo.showdfs && value.equals("荣耀战力")) {
                items.add(postion, getWzDFSItem(107));
            }
            if (taskInfo.dailianValue.equals("标类")) {
                // Random-hero and "万战订单" orders get a type 77 score field before the rank.
                // Named-hero orders instead rebuild the power field in place with getWzSpcItem,
                // which picks the single- or two-input form from the current showdfs and the order
                // type.
                if (taskInfo.clickHeroValue.equals("随机英雄") || taskInfo.orderType.equals("万战订单")) {
                    if (taskInfo.showdfs && !hasDfsItem) {
                        items.add(postion, new ItemTypeEntity(taskInfo.typeOrder, code, 77, "巅峰赛分数", null, "请输入巅峰赛分数", 2, 3000, 1000, 4, true, 1, ""));
                    }
                } else {
                    items.set(spcPostion, getWzSpcItem(code, null));
                }
            }
        }
        // Game 121 toggles the score field (type 12, 1 to 9999, 4 digits) with showQcFen and
        // appends it at the end, the same place recombinationDatas puts it.
        if (code == 121) {
            boolean hasDcFs = false;
            Iterator<ItemTypeEntity> it = items.iterator();
            while (it.hasNext()) {
                ItemTypeEntity item = it.next();
                if (item.getItemType() == 12) {
                    if (!taskInfo.showQcFen) {
                        it.remove();
                    }
                    hasDcFs = true;
                }
            }
            if (!hasDcFs && taskInfo.showQcFen) {
                items.add(new ItemTypeEntity(taskInfo.typeOrder, code, 12, "当前分数", null, "请输入当前分数", 2, 9999, 1, 4, true, 1, ""));
            }
        }
        // Game 124 toggles the same score shape with showdCJfs and inserts it at the last rank
        // item's position, or at index 0 when there is none.
        if (code == 124) {
            boolean hasDcFs = false;
            int postion = 0;
            Iterator<ItemTypeEntity> it = items.iterator();
            while (it.hasNext()) {
                ItemTypeEntity item = it.next();
                if (item.getItemType() == 6) {
                    postion = items.indexOf(item);
                }
                if (item.getItemType() == 12) {
                    if (!taskInfo.showdCJfs) {
                        it.remove();
                    }
                    hasDcFs = true;
                }
            }
            if (!hasDcFs && taskInfo.showdCJfs) {
                items.add(postion, new ItemTypeEntity(taskInfo.typeOrder, code, 12, "当前分数", null, "请输入当前分数", 2, 9999, 1, 4, true, 1, ""));
            }
        }
        // Game 274 toggles its score field with showFen274 and inserts it right after the merged
        // rank picker (type 44). With the picker at index 2, the score goes to index 3. Its range
        // is 0 to 50000 with 5 digits.
        if (code == 274) {
            boolean hasDcFs = false;
            int postion1 = 0;
            Iterator<ItemTypeEntity> it = items.iterator();
            while (it.hasNext()) {
                ItemTypeEntity item = it.next();
                if (item.getItemType() == 44) {
                    postion1 = items.indexOf(item);
                }
                if (item.getItemType() == 12) {
                    if (!taskInfo.showFen274) {
                        it.remove();
                    }
                    hasDcFs = true;
                }
            }
            if (!hasDcFs && taskInfo.showFen274) {
                items.add(postion1 + 1, new ItemTypeEntity(taskInfo.typeOrder, code, 12, "当前分数", null, "请输入当前分数", 2, 50000, 0, 5, true, 1, ""));
            }
        }


        return items;
    }

    /**
     * Appends the inscription and hero count fields for game 107 forms. val1 and val2 are the
     * preset values; callers building a fresh form pass "150" and "". The shape is chosen by
     * dailianValue first, then by isWzShopRelease or isOptional on the manager.
     */
    private void addRoles(List<ItemTypeEntity> list, int code, String val1, String val2) {
        // "荣耀战力" uses a single inscription field accepting 1 to 150 with 3 digits. Shop releases
        // use type 4040 with an "(选填)" hint, other releases use type 8.
        if (taskInfo.dailianValue.equals("荣耀战力")) {
            list.add(new ItemTypeEntity().
                    setOrderType(taskInfo.typeOrder).
                    setGameID(code).
                    setItemType(taskInfo.isWzShopRelease() ? 4040 : 8).
                    setHeadStr("铭文等级").
                    setEdithint("请输入铭文等级1-150级").
                    setInputType(2).
                    setLimitNum(150).
                    setMixInput(1).
                    setMaxLengthFilter(3).
                    setEndtype(2).
                    setHeadHint(taskInfo.isWzShopRelease() ? "(选填)" : "").
                    setAllowclick(true).
                    setValue(val1));
        } else {
            // Optional forms split the data into two separate fields, both marked "(选填)":
            // inscription level (4040, preset "150") and hero count (3939, 1 to 200, starting
            // empty).
            if (taskInfo.isOptional()) {
                list.add(new ItemTypeEntity().
                        setOrderType(taskInfo.typeOrder).
                        setGameID(code).
                        setItemType(4040).
                        setHeadStr("铭文等级").
                        setEdithint("请输入铭文等级(1-150)").
                        setInputType(2).
                        setLimitNum(150).
                        setMixInput(1).
                        setMaxLengthFilter(3).
                        setEndtype(2).
                        setHeadHint("(选填)").
                        setAllowclick(true).
                        setValue("150"));
                list.add(new ItemTypeEntity().
                        setOrderType(taskInfo.typeOrder).
                        setGameID(code).
                        setItemType(3939).
                        setHeadStr("英雄数量").
                        setEdithint("请输入英雄数量(1-200)").
                        setInputType(2).
                        setLimitNum(200).
                        setMixInput(1).
                        setMaxLengthFilter(3).
                        setEndtype(2).
                        setHeadHint("(选填)").
                        setAllowclick(true).
                        setValue(""));


            } else {
                // Otherwise a single type 38 item holds both inputs: inscription level 1 to 150
                // and hero count 1 to 200, each up to 3 digits. val1 and val2 go into value1 and
                // value2.
                list.add(new ItemTypeEntity().
                        setOrderType(taskInfo.typeOrder).
                        setGameID(code).
                        setItemType(38).
                        setHeadStr("角色信息").
                        setEdithint("请输入铭文等级和英雄数量").
                        setInputType(2).
                        setLimitNum(150).
                        setMixInput(1).
                        setLimitNum2(200).
                        setMixInput2(1).
                        setMaxLengthFilter(3).
                        setEndtype(3).
                        setAllowclick(true).
                        setHeadStr1("铭文等级").
                        setHeadStr2("英雄数量").
                        setEditHint1("请输入铭文等级(1-150)").
                        setEditHint2("请输入英雄数量(1-200)").
                        setValue1(val1).
                        setValue2(val2).setMaxLengthFilter2(3));
                // The display value is composed only when both parts exist. For example, "120" and
                // "60" give "铭文120级 英雄60个". Callers that pass "150" and "" get an empty display
                // value while value1 still holds 150.
                if (!TextUtils.isEmpty(val1) && !TextUtils.isEmpty(val2)) {
                    list.get(list.size() - 1).setValue("铭文" + val1 + "级 英雄" + val2 + "个");
                } else {
                    list.get(list.size() - 1).setValue("");
                }
            }
        }
    }

    /**
     * Two-input item type 45 headed "代练任务". Each input/type/filter triple sets the limit, minimum
     * and digit count of one input; (9999, 1, 4) allows 1 to 9999 with 4 digits. The hints are
     * built from the labels, so "当前等级" and "目标等级" give "请输入当前等级和目标等级".
     */
    private ItemTypeEntity getMergeInputEntity(int code, String str1, String str2, int input1, int type1, int filter1, int input2, int type2, int filter2) {
        return new ItemTypeEntity().setHeadStr("代练任务").
                setGameID(code).
                setOrderType(taskInfo.typeOrder).
                setEdithint("请输入" + str1 + "和" + str2).
                setLimitNum(input1).
                setMixInput(type1).
                setMaxLengthFilter(filter1).
                setEndtype(1).
                setAllowclick(true).
                setItemType(45).
                setHeadStr1(str1).
                setHeadStr2(str2).
                setEditHint1("请输入" + str1).
                setEditHint2("请输入" + str2).
                setLimitNum2(input2).
                setInputType(1).
                setMixInput2(type2).setMaxLengthFilter2(filter2);
    }

    /**
     * Same item as the first overload, with values attached. v1 becomes the display value, v2
     * value1 and v3 value2, so callers pass the combined text first, as in "10-40", "10", "40".
     */
    private ItemTypeEntity getMergeInputEntity(int code, String str1, String str2, int input1, int type1, int filter1, int input2, int type2, int filter2, String v1, String v2, String v3) {
        return new ItemTypeEntity().setHeadStr("代练任务").
                setGameID(code).
                setOrderType(taskInfo.typeOrder).
                setEdithint("请输入" + str1 + "和" + str2).
                setLimitNum(input1).
                setMixInput(type1).
                setMaxLengthFilter(filter1).
                setEndtype(1).
                setAllowclick(true).
                setItemType(45).
                setHeadStr1(str1).
                setHeadStr2(str2).
                setEditHint1("请输入" + str1).
                setEditHint2("请输入" + str2).
                setLimitNum2(input2).
                setInputType(1).
                setMixInput2(type2).setValue(v1).setValue1(v2).setValue2(v3).setMaxLengthFilter2(filter2);
    }

    /**
     * Same shape as the first overload, but with a caller-chosen title in place of "代练任务".
     */
    private ItemTypeEntity getMergeInputEntity(int code, String titleStr, String str1, String str2, int input1, int type1, int filter1, int input2, int type2, int filter2) {
        return new ItemTypeEntity().setHeadStr(titleStr).
                setGameID(code).
                setOrderType(taskInfo.typeOrder).
                setEdithint("请输入" + str1 + "和" + str2).
                setLimitNum(input1).
                setMixInput(type1).
                setMaxLengthFilter(filter1).
                setEndtype(1).
                setAllowclick(true).
                setItemType(45).
                setHeadStr1(str1).
                setHeadStr2(str2).
                setEditHint1("请输入" + str1).
                setEditHint2("请输入" + str2).
                setLimitNum2(input2).
                setInputType(1).
                setMixInput2(type2).setMaxLengthFilter2(filter2);
    }

    /**
     * Merged current/target picker: item type 44 with center type 3, headed "代练任务". The hint names
     * both labels, e.g. "请选择当前段位和目标段位". No value is set, so it starts empty unless contrastList
     * copies one in.
     */
    private ItemTypeEntity getMergeGradeEntity(int code, String str1, String str2) {
        return new ItemTypeEntity().
                setGameID(code).
                setCenterType(3).
                setOrderType(taskInfo.typeOrder).
                setItemType(44).
                setHeadStr("代练任务").
                setEdithint("请选择" + str1 + "和" + str2).
                setAllowclick(true).
                setEndtype(1);
    }

    /**
     * Same picker headed "陪练任务", used by the companion order branches.
     */
    private ItemTypeEntity getPeiMergeGradeEntity(int code, String str1, String str2) {
        return new ItemTypeEntity().
                setGameID(code).
                setCenterType(3).
                setOrderType(taskInfo.typeOrder).
                setItemType(44).
                setHeadStr("陪练任务").
                setEdithint("请选择" + str1 + "和" + str2).
                setAllowclick(true).
                setEndtype(1);
    }

    /**
     * Same picker with a caller-chosen title, such as "段位任务" or "代练任务".
     */
    private ItemTypeEntity getMergeGradeEntity(int code, String leftTitle, String str1, String str2) {
        return new ItemTypeEntity().
                setGameID(code).
                setCenterType(3).
                setOrderType(taskInfo.typeOrder).
                setItemType(44).
                setHeadStr(leftTitle).
                setEdithint("请选择" + str1 + "和" + str2).
                setAllowclick(true).
                setEndtype(1);
    }

    /**
     * Merged picker prefilled from a title. val1 and val2 are the two halves and val3 the display
     * text, which callers build as val1 + "-" + val2.
     */
    private ItemTypeEntity getMergeGradeEntity(int code, String str1, String str2, String val1, String val2, String val3) {
        return new ItemTypeEntity().setValue1(val1).setValue2(val2).setValue(val3).
                setGameID(code).
                setCenterType(3).
                setOrderType(taskInfo.typeOrder).
                setItemType(44).
                setHeadStr("代练任务").
                setEdithint("请选择" + str1 + "和" + str2).
                setAllowclick(true).
                setEndtype(1);
    }

    /**
     * Companion variant of the prefilled picker, headed "陪练任务".
     */
    private ItemTypeEntity getPeiMergeGradeEntity(int code, String str1, String str2, String val1, String val2, String val3) {
        return new ItemTypeEntity().setValue1(val1).setValue2(val2).setValue(val3).
                setGameID(code).
                setCenterType(3).
                setOrderType(taskInfo.typeOrder).
                setItemType(44).
                setHeadStr("陪练任务").
                setEdithint("请选择" + str1 + "和" + str2).
                setAllowclick(true).
                setEndtype(1);
    }

    /**
     * 组建新的form结果
     */
    private List<ItemTypeEntity> recombinationDatas(TaskInfoManager infoManager, int gameId) {
        // Items are added in display order: the zone first, then the service type and order
        // category pickers where they apply, then the fields chosen by the game switch. Most cases
        // return directly; only game 239 and game 133 with a typeOrder other than 1 reach the
        // final return.
        List<ItemTypeEntity> datas = new ArrayList<>();

        // With specificTypes 1, the service type is forced to "段位" for game 107 and "场次" for other
        // games. Game 124 is excluded and keeps its own value.
        if (infoManager.specificTypes == 1 && gameId != 124) {
            infoManager.dailianValue = gameId == 107 ? "段位" : "场次";
        }

        // An empty service type falls back to the first entry of setCenterList(3) for typeOrder 1
        // and of setCenterList(35) otherwise. That list must be non-empty, or get(0) throws
        // IndexOutOfBoundsException.
        if (infoManager.dailianValue.equals("")) {
            infoManager.dailianValue = infoManager.typeOrder == 1 ? infoManager.setCenterList(3).get(0) : infoManager.setCenterList(35).get(0);
        }

        // dlValue mirrors dailianValue only for typeOrder 1 or games accepted by isNeedPeiCusGame;
        // for other companion orders it is "". As a result, the checks on dlValue below (custom
        // release, games 100, 107 and 274) do not fire for those orders.
        String dlValue = infoManager.typeOrder == 1 || infoManager.isNeedPeiCusGame() ? infoManager.dailianValue : "";
        // releaseGuoBiao forces "标类" into both the local value and the manager field, and it also
        // suppresses the service type picker further down.
        if (infoManager.releaseGuoBiao) {
            dlValue = "标类";
            infoManager.dailianValue = "标类";
        }

        LogUtil.w("dailianValue：" + infoManager.dailianValue + "\tdlValue:" + dlValue);
        // New-style games show the zone as a top-titled picker that always carries the manager's
        // area and server id. The older field shows them only when both are non-empty, so a
        // half-filled pair leaves it blank.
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
            if (!TextUtils.isEmpty(infoManager.zoneServerID) && !TextUtils.isEmpty(infoManager.areaValue)) {
                item4.setValue(infoManager.areaValue);
                item4.setZoneServerID(infoManager.zoneServerID);
            }
            datas.add(item4);
        }


        // A custom release on a custom companion game shows only the zone and the companion type
        // picker, and the game switch never runs.
        if (infoManager.isNeedPeiCusGame() && dlValue.equals("自定义发布")) {
            ItemTypeEntity item3 = new ItemTypeEntity().setValue(dlValue).setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(35).setHeadStr("陪练类型").
                    setEndtype(1).setContentList(infoManager.setCenterList(35)).setEdithint("请选择陪练类型").setAllowclick(true);
            datas.add(item3);

            return datas;
        }


        if (!infoManager.releaseGuoBiao) {
            // The service type picker is added only for games accepted by isOptGame with typeOrder
            // 1. Its value is dlValue, or the first option when that is empty. New-style games 442
            // and 470 title it "游戏类型", other new-style games "代练类型". The older field is headed
            // "订单类型" for game 190.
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

        // Game 107 gets the order category picker except for custom releases, companion orders and
        // "荣耀战力". The stored orderType is kept when it is one of the options; otherwise the first
        // option is chosen and written back, so later branches that test orderType see a listed
        // value.
        if (gameId == 107 && !(dlValue.equals("自定义发布")) && infoManager.typeOrder != 2 && !(dlValue.equals("荣耀战力"))) {
            //订单类型
            List<String> orderTypeList = infoManager.setCenterList(4);
            String fristOrderType;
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
        // A custom release stops after the header items, so the game switch only runs for concrete
        // service types.
        if (!TextUtils.isEmpty(dlValue) && dlValue.equals("自定义发布")) {
            return datas;
        }
        switch (gameId) {
            case 110:
                // Game 110 ranked play asks for a free-text ninja count, the rank range and a
                // score from 1 to 99999. Any other service type shows the daily multi-select (32),
                // its sub-list (33) and the activity multi-select (34).
                if (infoManager.dailianValue.equals("排位赛")) {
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
                // Game 121 shows the score field after the rank picker only while showQcFen is
                // set, the same rule insertItem applies when the flag changes.
                datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                if (infoManager.showQcFen) {
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 9999, 1, 4, true, 1, ""));
                }
                return datas;
            case 190:
                // For game 190, "任务/活动" shows the task field (41), whose hint starts at zero
                // selected tasks. Any other service type uses a chapter range picker.
                if (infoManager.dailianValue.equals("任务/活动")) {
                    ItemTypeEntity entity60 = new ItemTypeEntity(infoManager.typeOrder, gameId, 41, "任务/活动", null, "已选择0个任务", -1, -1, -1, true, 1, "");
                    entity60.setHeadHint("（可多选）");
                    datas.add(entity60);
                } else {
                    datas.add(getMergeGradeEntity(gameId, "当前任务章节", "目标任务章节"));
                }
                return datas;
            case 100:
                // Game 100 order forms first call getCurrentDuanTierListList on the manager, then
                // branch on dlValue. Ranked, promotion and placement orders return directly.
                if (infoManager.typeOrder == 1) {
                    infoManager.getCurrentDuanTierListList();
                    if (dlValue.equals("排位赛")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 24, "排位类型", infoManager.setCenterList(24), "请选择组排方式", -1, -1, -1, true, 1, ""));
                        datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                        // Win points for game 100 accept 0 to 1000 with up to 4 digits.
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

                        datas.add(getMergeInputEntity(gameId, "当前等级", "目标等级", 149, 0, 3, 150, 1, 3));
                    }
                    // "代币", "宝典" and any dlValue without a branch fall through to this return; the
                    // last case yields only the header items.
                    return datas;
                } else {

                    // Companion orders on game 100 always show the queue type and the companion
                    // type picker preset to dailianValue. "场次" and "女神陪练" add their own fields and
                    // return; any other type falls through to the previous-season rank and the
                    // match count.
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
                // Game 239 builds fields only for typeOrder 1. Its ranked and placement branches
                // return directly; the pass book branch and other values break out to the
                // statement after the switch.
                if (infoManager.typeOrder == 1) {
                    if (infoManager.dailianValue.equals("标准排位") || infoManager.dailianValue.equals("双人排位")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 27, "游戏模式", infoManager.setCenterList(27), "请选择游戏模式", -1, -1, -1, true, 1, ""));
                        datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                        // Win points for game 239 accept 0 to 2000 with up to 4 digits.
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 21, "当前胜点", null, "请输入当前胜点", 2, 2000, 0, 4, true, 1, ""));
                        return datas;
                    } else if (infoManager.dailianValue.equals("定位赛")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 27, "游戏模式", infoManager.setCenterList(27), "请选择游戏模式", -1, -1, -1, true, 1, ""));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "需打场次", infoManager.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
                        return datas;
                    } else if (infoManager.dailianValue.equals("宝典")) {
                        // The game 239 pass item allows several choices; the level inputs accept 0
                        // to 100 and 1 to 100 with 3 digits.
                        ItemTypeEntity item7_1 = new ItemTypeEntity(infoManager.typeOrder, gameId, 28, "通行证", infoManager.setCenterList(28), "", -1, -1, -1, true, -1, "");
                        item7_1.setValue("已有通行证");
                        item7_1.setMultipleChoice(true);
                        item7_1.setCenterType(2);
                        datas.add(item7_1);

                        datas.add(getMergeInputEntity(gameId, "当前等级", "目标等级", 100, 0, 3, 100, 1, 3));
                    }

                }


                break;
            case 107:
                // Game 107 builds order forms (typeOrder 1) and companion forms separately. Both
                // branches return, so no later case is reached.
                if (infoManager.typeOrder == 1) {
                    // Timed orders ("限时订单") show the rank, the end time (42) and the deletion time
                    // (43), then the role fields, and return before any hero or score field is
                    // built.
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

                        addRoles(datas, gameId, "150", "");

                        return datas;
                    }
                    // 不是限时订单，不存在终止时间
                    infoManager.checkTime = "";
                    //拿标时间
                    if (dlValue.equals("标类") && !(infoManager.orderType.equals("魔方") || infoManager.orderType.equals("万战订单"))) {
                        // Orders other than "限时订单" clear checkTime before this point. The
                        // take-time picker (37) appears for "标类" orders other than "魔方" and
                        // "万战订单", preset from takeTime.
                        ItemTypeEntity item = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(37).
                                setHeadStr("拿标时间").setEdithint("请选择您的拿标时间").setEndtype(1).setValue(infoManager.takeTime).setAllowclick(true);
                        datas.add(item);
                    }
                    // "巅峰包时" gets the role fields before the game fields, while other non-"标类"
                    // orders get them after; "标类" orders get none. The game fields come from
                    // getWzOtherItem, which reads the constructor's taskInfo rather than
                    // infoManager.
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
                        // "魔方" orders end with a branch picker (63) that starts without a value.
                        ItemTypeEntity item7_ = new ItemTypeEntity().setContentList(infoManager.setCenterList(63)).
                                setEdithint("请选择分路").setItemType(63).setHeadStr("分路选择")
                                .setGameID(gameId).setEndtype(1)
                                .setAllowclick(true).setOrderType(infoManager.typeOrder);
                        datas.add(item7_);
                    }
                    return datas;
                } else {
                    // Companion orders on game 107 start with the companion type picker. Every
                    // type except "段位" adds the current rank. "场次" then adds the match count and
                    // "女神陪练" the duration; anything else gets the companion rank range.
                    ItemTypeEntity item7 = new ItemTypeEntity().setValue(infoManager.dailianValue).setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(35).
                            setHeadStr("陪练类型").setEndtype(1).setContentList(infoManager.setCenterList(35)).setEdithint("请选择段位场次类型").setAllowclick(true);
                    datas.add(item7);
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
                // Game 126 ranked orders add a mode picker (52) and the rank range. "认知分" adds the
                // character, current rank and a range whose current value is 1 to 22980 and target
                // 21 to 30000, 5 digits each. "推理积分" adds only a date picker (37).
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
                // Game 133 builds fields only for typeOrder 1: queue type, rank range and a score
                // from 1 to 9999. Companion orders break out of the switch with just the header
                // items.
                if (infoManager.typeOrder == 1) {
                    ItemTypeEntity item7_ = new ItemTypeEntity(infoManager.typeOrder, gameId, 24, "排位类型", infoManager.setCenterList(24), "请选择组排方式", -1, -1, -1, true, 1, "");
                    datas.add(item7_);
                    datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 9999, 1, 4, true, 1, ""));
                    return datas;
                }
                break;
            case 136:
                // Game 136 always shows the rank range, whatever the service type.
                datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                return datas;
            case 138:
                // Game 138 ranked orders add win points from 1 to 9999. Placement passes the
                // season list through options2Items before building the previous-season picker.
                // "宝典" mirrors game 100 but with a multi-choice pass item.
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
                // Game 156 calls handlerGameZoneAndGradeDatas before its fields are added, for
                // order and companion forms alike.
                if (infoManager.typeOrder == 1) {
                    infoManager.handlerGameZoneAndGradeDatas();
                    if (infoManager.dailianValue.equals("排位赛")) {
                        datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                    } else if (infoManager.dailianValue.equals("峡谷之巅")) {
                        // "峡谷之巅" is a two-input score range allowing 0 to 10000 on both inputs,
                        // with a hint saying the target must exceed the current score by 30.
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
                    // For game 156 companion orders, "段位" uses the rank range, "时长" shows current
                    // rank and duration, and any other type shows current rank and match count.
                    ItemTypeEntity item7 = new ItemTypeEntity(infoManager.typeOrder, gameId, 35, "陪练类型", infoManager.setCenterList(35), "请选择段位场次类型", -1, -1, -1, true, 1, "");
                    datas.add(item7);
                    infoManager.handlerGameZoneAndGradeDatas();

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
                    // processGameTierList declares a checked exception, which is rethrown as
                    // RuntimeException. A failure therefore aborts the whole build instead of
                    // returning a partial list.
                    try {
                        infoManager.processGameTierList();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    // Every picker below follows the same rule: the manager's stored selection is
                    // kept when it is one of the options, otherwise the first option is chosen and
                    // written back. Changing a parent choice thus resets its children to their
                    // first entries. When an option list is empty, the stored value is left as it
                    // was.
                    if (infoManager.dailianValue.equals("猎场模式") || infoManager.dailianValue.equals("塔防模式")) {
                        List<String> mapList = infoManager.get442MapValueList(infoManager.dailianValue);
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
                        // "折磨" and "炼狱" tasks add a round count from 5 to 100 with up to 3 digits,
                        // valued from taskNum_442.
                        if (infoManager.taskValue_442.equals("折磨") || infoManager.taskValue_442.equals("炼狱")) {
                            datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "任务局数", null, "请输入", 2, 100, 5, 3, true, 1, "")
                                    .setValue(infoManager.taskNum_442).setHeadStr1("任务局数"));
                        }
                        // The trap picker appears only for tower defence with the "包出陷阱" task. It
                        // uses a fixed list of five options, with the stored choice validated
                        // against it.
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
                        // The level bounds follow the level type. "通行证等级" allows current 1 to 79
                        // and target 2 to 80; the other type allows 1 to 179 and 2 to 180. Each
                        // type keeps its own input value in the manager, so switching types does
                        // not carry a range across.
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
                        // The hosting duration accepts 1 to 99, hinted in days for "每日任务" and in
                        // weeks otherwise. Daily and weekly inputs live in separate manager
                        // fields.
                        ItemTypeEntity tuoguanRaw = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "托管时长", null, infoManager.tuoguanType_442.equals("每日任务") ? "请输入*天" : "请输入*周", 2, 99, 1, 2, true, 1, "");
                        datas.add(tuoguanRaw.setValue(infoManager.tuoguanType_442.equals("每日任务") ? infoManager.tuoguanInput_442 : infoManager.tuoguanZtInput_442)
                                .setHeadStr1("托管时长"));
                    } else if (infoManager.dailianValue.equals("武器/插件/秘藏")) {
                        // 任务类型
                        List<String> mapList = infoManager.get442MapValueList(infoManager.dailianValue);
                        // The weapon/plugin/vault branch shares taskValue_442 with the map-based
                        // branches, so a selection made there is validated against this branch's
                        // list and may be reset to its first entry.
                        if (!mapList.isEmpty()) {
                            infoManager.taskValue_442 = mapList.contains(infoManager.taskValue_442) ? infoManager.taskValue_442 : mapList.get(0);
                        }
                        ItemTypeEntity taskType = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).setTopTitle("任务类型")
                                .setContentList(mapList).setValue(infoManager.taskValue_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(taskType);

                        // "包出金色武器" adds a weapon picker fed by get442TaskTypeList. "金色插件" and
                        // "钛金跃迁秘藏" add count fields from 5 to 100, each with its own stored value.
                        if (infoManager.taskValue_442.equals("包出金色武器")) {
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
                        // "段位模式" picks between two ranking types, then shows the rank range and a
                        // current score from 1 to 15000 that keeps one stored value per ranking
                        // type.
                        List<String> taskList = Arrays.asList("猎场竞速", "机甲排位");
                        infoManager.gradeTypeValue_442 = taskList.contains(infoManager.gradeTypeValue_442) ? infoManager.gradeTypeValue_442 : taskList.get(0);
                        ItemTypeEntity gardeType = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).setTopTitle("段位类型")
                                .setContentList(taskList).setValue(infoManager.gradeTypeValue_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(gardeType);

                        datas.add(getMergeGradeEntity(gameId, "段位任务", "当前段位", "目标段位"));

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
                // Game 124 companion orders start with the companion type picker preset to
                // dailianValue; order forms skip it.
                if (infoManager.typeOrder == 2) {
                    ItemTypeEntity item7_ = new ItemTypeEntity(infoManager.typeOrder, gameId, 35, "陪练类型", infoManager.setCenterList(35), "请选择段位场次类型", -1, -1, -1, true, 1, "");
                    item7_.setValue(infoManager.dailianValue);
                    datas.add(item7_);
                }
                //加密
                if (infoManager.dailianValue.equals("地铁币")) {
                    // The container capacity defaults to "40" only when empty. A non-empty stored
                    // value is kept even if it is not one of the four options.
                    List<String> strings = Arrays.asList("40", "60", "80", "100");
                    // Defaulting only on empty, rather than checking membership, means a value
                    // restored from a title passes through unchanged.
                    infoManager.jmxrl_124 = TextUtils.isEmpty(infoManager.jmxrl_124) ? strings.get(0) : infoManager.jmxrl_124;
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("加密箱容量").setContentList(strings)
                            .setValue(infoManager.jmxrl_124).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    // Currency amount accepts 1000 to 50000 with 5 digits. The checkbox after it
                    // (type 54) reflects ckCheck_124 and sits at the end of this group.
                    ItemTypeEntity item5 = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "地铁币数量", null,
                            "请输入1000-50000", 2, 50000, 1000, 5, true, 1, "").setValue(infoManager.dtbValue_124).setHeadStr1("目标数量");
                    datas.add(item5);
                    //纯地铁币
                    ItemTypeEntity entity = new ItemTypeEntity().setItemType(54).setHeadStr("纯地铁币，不包含仓库价值").setGameID(gameId).setAllowclick(true)
                            .setEndtype(4).setCenterType(2).setCheckEnd(infoManager.ckCheck_124);
                    datas.add(entity);
                } else if (infoManager.dailianValue.equals("护航(陪)")) {
                    // Escort orders default each picker to its first option when the stored value
                    // is empty. The duration picker appears for "时长", and a guaranteed amount from
                    // 1000 to 50000 appears for "物资".
                    List<String> hhTypeList = Arrays.asList("时长", "物资");
                    infoManager.hhType_124 = TextUtils.isEmpty(infoManager.hhType_124) ? hhTypeList.get(0) : infoManager.hhType_124;
                    //护航类型
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("护航类型").setContentList(hhTypeList)
                            .setValue(infoManager.hhType_124).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    //护航模式
                    List<String> hhModeList = Arrays.asList("不限", "基础", "进阶", "特殊");
                    // The escort mode defaults to "不限". Like the other game 124 pickers, it is not
                    // checked against its list.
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
                        // Hours default to "1小时" the first time the duration type is chosen, and
                        // the choice is kept across rebuilds.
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
                    // Types other than currency, escort, "段位" and "排位赛" add fields only for "时长"
                    // (current rank and duration); any other value adds nothing here.
                    if (infoManager.dailianValue.equals("时长")) {
                        ItemTypeEntity item7 = new ItemTypeEntity(infoManager.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, "");
                        datas.add(item7);

                        ItemTypeEntity item_17 = new ItemTypeEntity(infoManager.typeOrder, gameId, 36, "时长选择", infoManager.setCenterList(36), "请选择需要陪练的时长", -1, -1, -1, true, 1, "");
                        datas.add(item_17);
                    }
                } else {
                    // "段位" and "排位赛" share the rank range picker.
                    datas.add(getMergeGradeEntity(gameId, "当前段位", "目标段位"));
                }
                // The score field (1 to 9999) always follows for "段位" and "排位赛". For companion
                // "时长" orders it appears only while showdCJfs is on, the same flag insertItem
                // toggles for this game.
                if (infoManager.dailianValue.equals("段位") || infoManager.dailianValue.equals("排位赛")) {
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 9999, 1, 4, true, 1, ""));
                }
                if (infoManager.typeOrder == 2 && infoManager.showdCJfs && infoManager.dailianValue.equals("时长")) {
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 9999, 1, 4, true, 1, ""));
                }


                return datas;
            case 274:
                // Game 274 branches on dlValue. That value is "" for companion orders outside
                // isNeedPeiCusGame, so those orders get only the header items.
                if (dlValue.equals("柯恩币")) {
                    // The box count picker shows boxNum_274 as stored. The checkbox takes
                    // ckCheck_274, and the currency target accepts 50 to 10000.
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
                    // The escort mode defaults to "物资". The map is checked against its list and
                    // reset to "不限" when unknown, and "强化封锁区" adds a specific map picker validated
                    // the same way.
                    List<String> modelList = Arrays.asList("物资", "时长");
                    // The mode is only defaulted on empty, so any non-empty stored text, even one
                    // not in the list, is shown as the selection.
                    infoManager.hhmodelValue_274 = TextUtils.isEmpty(infoManager.hhmodelValue_274) ? modelList.get(0) : infoManager.hhmodelValue_274;
                    //护航模式
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("护航模式").setContentList(modelList)
                            .setValue(infoManager.hhmodelValue_274).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    List<String> mapList = Arrays.asList("不限", "封锁区", "强化封锁区");
                    // The map value is reset whenever it is empty or missing from the list. For
                    // example, a stored "农场" is not a map option here and becomes "不限".
                    infoManager.hhMapValue_274 = TextUtils.isEmpty(infoManager.hhMapValue_274) || !mapList.contains(infoManager.hhMapValue_274) ? mapList.get(0) :
                            infoManager.hhMapValue_274;


                    //护航地图
                    ItemTypeEntity item5 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("护航地图").setContentList(mapList)
                            .setValue(infoManager.hhMapValue_274).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item5);

                    if (infoManager.hhMapValue_274.equals("强化封锁区")) {
                        List<String> zdMapList = Arrays.asList("不限", "农场", "山谷", "前线要塞", "电视台", "北部山区");
                        // The specific map is validated against its own six options, so a value
                        // left over from another map choice falls back to "不限".
                        infoManager.zdMapValue_274 = TextUtils.isEmpty(infoManager.zdMapValue_274) || !zdMapList.contains(infoManager.zdMapValue_274) ? zdMapList.get(0) : infoManager.zdMapValue_274;


                        //指定地图
                        ItemTypeEntity item22 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(666).setTopTitle("指定地图").setContentList(zdMapList)
                                .setValue(infoManager.zdMapValue_274).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item22);
                    }

                    // The escort count is defaulted only when empty and is not checked against its
                    // four options.
                    List<String> peopleList = Arrays.asList("不限", "单护", "双护", "三护");
                    infoManager.peopelValue_274 = TextUtils.isEmpty(infoManager.peopelValue_274) ? peopleList.get(0) : infoManager.peopelValue_274;//默认值
                    //护航人数
                    ItemTypeEntity item8 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("护航人数").setContentList(peopleList)
                            .setValue(infoManager.peopelValue_274).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item8);

                    // "物资" adds a guaranteed amount from 20 to 3000, while "时长" adds the hour
                    // picker defaulting to "1小时".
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
                    // Rank orders use the titled rank range and an optional score (0 to 50000)
                    // controlled by showFen274, then the "打手包损耗" checkbox bound to checkDb.
                    datas.add(getMergeGradeEntity(gameId, "代练任务", "当前段位", "目标段位"));


                    if (infoManager.showFen274) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 50000, 0, 5, true, 1, ""));
                    }
                    ItemTypeEntity entity = new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameId).setAllowclick(true)
                            .setEndtype(4).setCenterType(2).setCheckEnd(infoManager.checkDb);
                    datas.add(entity);
                } else if (dlValue.equals("等级")) {
                    // Level orders accept a current level of 1 to 29 and a target of 2 to 30, each
                    // with 2 digits.
                    datas.add(new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameId).setOrderType(infoManager.typeOrder).setEdithint("请输入等级任务").setLimitNum(29)
                            .setMixInput(1).setMaxLengthFilter(2).setEndtype(1).setAllowclick(true).setItemType(45).setHeadStr1("当前等级").
                            setHeadStr2("目标等级").setEditHint1("请输入当前等级，最低1级")
                            .setEditHint2("请输入目标等级，最高30级").setLimitNum2(30).setInputType(1).setMixInput2(2)
                            .setMaxLengthFilter2(2));
                } else if (dlValue.equals("大金")) {

                    // "大金" orders combine mode, box count, task count and special requirement
                    // pickers. The guarantee amount field (100 to 3000) appears only for the two
                    // "未出则保底" requirements, each with its own stored value.
                    List<String> strings = Arrays.asList("代练", "护航(陪)");
                    ItemTypeEntity item333 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(666).setTopTitle("代练模式").setContentList(strings);
                    // The mode defaults to "代练" only when empty, and the value is set on the item
                    // after that write-back so both agree.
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


                    List<String> taskNumList = Arrays.asList("1个", "2个", "3个", "4个", "5个");
                    //任务数量
                    ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666).
                            setTopTitle("代练任务").setContentList(taskNumList).setValue(infoManager.dlTaskNum_274).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item7);

                    List<String> specialList = Arrays.asList("未出0结算", "未出则保底纯柯恩币", "未出则保底仓库价值");
                    // The special requirement defaults to "未出0结算", which adds no guarantee field
                    // below.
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
                    // Season handbook levels accept a current level of 1 to 79 and a target of 2
                    // to 80.
                    datas.add(new ItemTypeEntity().setHeadStr("手册等级").setGameID(gameId).setOrderType(infoManager.typeOrder).setEdithint("请输入手册等级").setLimitNum(79)
                            .setMixInput(1).setMaxLengthFilter(2).setEndtype(1).setAllowclick(true).setItemType(45).setHeadStr1("当前等级").
                            setHeadStr2("目标等级")
                            .setEditHint1("请输入当前等级，限1-79级").setEditHint2("请输入目标等级，限2-80级")
                            .setLimitNum2(80).setInputType(1).setMixInput2(2)
                            .setMaxLengthFilter2(2));
                }


                return datas;
            case 394:
                // Companion orders on game 394 force dailianValue to "护航" and validate the escort
                // mode against four options; an unknown stored mode falls back to "物资".
                if (infoManager.typeOrder == 2) {
                    infoManager.dailianValue = "护航";
                    List<String> hhModelList = Arrays.asList("物资", "时长", "趣味单", "自定义发布");
                    infoManager.hhmodelValue_394_Pei = hhModelList.contains(infoManager.hhmodelValue_394_Pei) ? infoManager.hhmodelValue_394_Pei : hhModelList.get(0);
                    ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("护航模式").setContentList(hhModelList).setValue(infoManager.hhmodelValue_394_Pei).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item7);
                    // "趣味单" lists the level names of taskTypeQwdMode and returns early. The model
                    // must be non-null here, and, when qwValue_394 is empty, it must have at least
                    // one level.
                    if (infoManager.hhmodelValue_394_Pei.equals("趣味单")) {
                        List<String> strings = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskTypeQwdMode.getLevelList()) {
                            strings.add(levelBean.getLevelName());
                        }
                        // qwValuePos_394 is the selection's 1-based position. The second name
                        // gives 2, and a stored name missing from the list gives -1 + 1 = 0.
                        infoManager.qwValue_394 = TextUtils.isEmpty(infoManager.qwValue_394) ? strings.get(0) : infoManager.qwValue_394;
                        infoManager.qwValuePos_394 = strings.indexOf(infoManager.qwValue_394) + 1;
                        ItemTypeEntity item7_c = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(666).setTopTitle("趣味规格").setContentList(strings)
                                .setValue(infoManager.qwValue_394).setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item7_c);
                        return datas;
                    }
                    // 难度选择
                    List<String> difHardModelList = new ArrayList<>();
                    // Difficulty options are "不限" followed by sjzGameModes. The difficulty value
                    // is defaulted only when empty, not checked against the list.
                    difHardModelList.add("不限");
                    difHardModelList.addAll(infoManager.sjzGameModes);
                    // With an empty sjzGameModes the options are just "不限", which is then the
                    // default.
                    infoManager.hhmodelValue_394 = TextUtils.isEmpty(infoManager.hhmodelValue_394) ? difHardModelList.get(0) : infoManager.hhmodelValue_394;
                    ItemTypeEntity item8 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                            .setHeadStr("").setItemType(55).setTopTitle("地图难度").setContentList(difHardModelList)
                            .setValue(infoManager.hhmodelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item8);
                    // The map picker appears only for "绝密" and only when taskTypeJmMode is loaded.
                    // Its value is reset to "不限" when it is not among the options.
                    if (infoManager.hhmodelValue_394.equals("绝密") && infoManager.taskTypeJmMode != null) {
                        List<String> mapList = new ArrayList<>();
                        mapList.add("不限");
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskTypeJmMode.getLevelList()) {
                            mapList.add(levelBean.getLevelName());
                        }
                        // The options start with "不限", so the fallback is always available even
                        // when the model has no levels.
                        infoManager.hhMapValue_394 = TextUtils.isEmpty(infoManager.hhMapValue_394) || !mapList.contains(infoManager.hhMapValue_394) ? mapList.get(0) : infoManager.hhMapValue_394;
                        ItemTypeEntity item44 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId)
                                .setHeadStr("").setItemType(55).setTopTitle("护航地图").setContentList(mapList)
                                .setValue(infoManager.hhMapValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                        datas.add(item44);
                    }
                    //护航人数
                    List<String> nd2 = Arrays.asList("单护", "双护", "一拖二");
                    // The escort count defaults to "单护" only when empty.
                    infoManager.peopelValue_394 = TextUtils.isEmpty(infoManager.peopelValue_394) ? nd2.get(0) : infoManager.peopelValue_394;
                    ItemTypeEntity item5 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(57).
                            setTopTitle("护航人数").setContentList(nd2).setValue(infoManager.peopelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item5);
                    // Duration and guaranteed-amount items follow the people picker. The "自定义发布"
                    // mode adds neither, leaving difficulty, map and people as its last fields.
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
                // Order forms on game 394 match dailianValue with Objects.equals, which also
                // accepts a null value without throwing. Each branch validates its mode against
                // its own list before building.
                if (Objects.equals(infoManager.dailianValue, "哈夫币")) {
                    List<String> difList = Arrays.asList("跑刀", "直播猛攻");
                    // The currency mode is kept only when non-empty and listed, so a mode left
                    // from another service type, such as "物资", becomes "跑刀".
                    infoManager.modelValue_394 = !TextUtils.isEmpty(infoManager.modelValue_394) && difList.contains(infoManager.modelValue_394) ? infoManager.modelValue_394 : difList.get(0);
                    ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("代练模式").setContentList(difList).setValue(infoManager.modelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item7);
                    // Currency orders use box count item type 51 and an amount field accepting 50
                    // to 20000.
                    List<String> boxList = infoManager.setCenterList(51);
                    //保险格数
                    ItemTypeEntity hfb7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(51).
                            setTopTitle("保险格数").setContentList(boxList).setValue(infoManager.boxNum_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(hfb7);
                    ItemTypeEntity hfb = new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "哈夫币数量", null,
                            "请输入哈夫币数量50-20000", 2, 20000, 50, 5, true, 1, "").setValue(infoManager.hfbValue_394).setHeadStr1("目标数量");
                    datas.add(hfb);
                } else if (Objects.equals(infoManager.dailianValue, "护航(陪)")) {
                    // Escort orders mirror the companion flow above, but use modelValue_394 as the
                    // mode and include the same early return for "趣味单".
                    List<String> dlTypeList = Arrays.asList("物资", "时长", "趣味单");
                    // Validating here resets a mode left from another service type to "物资".
                    infoManager.modelValue_394 = !TextUtils.isEmpty(infoManager.modelValue_394) && dlTypeList.contains(infoManager.modelValue_394) ? infoManager.modelValue_394 : dlTypeList.get(0);
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("护航模式").setContentList(dlTypeList).setValue(infoManager.modelValue_394)
                            .setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    if (infoManager.modelValue_394.equals("趣味单")) {
                        List<String> strings2 = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskTypeQwdMode.getLevelList()) {
                            strings2.add(levelBean.getLevelName());
                        }
                        infoManager.qwValue_394 = TextUtils.isEmpty(infoManager.qwValue_394) ? strings2.get(0) : infoManager.qwValue_394;
                        // The same 1-based position rule applies as in the companion branch, so an
                        // unlisted name yields 0.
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
                    // The mode defaults to "任务打包" when empty or unknown.
                    infoManager.modelValue_394 = !TextUtils.isEmpty(infoManager.modelValue_394) && dlTypeList.contains(infoManager.modelValue_394) ? infoManager.modelValue_394 : dlTypeList.get(0);
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("代练模式").setContentList(dlTypeList).setValue(infoManager.modelValue_394)
                            .setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    // "任务打包" offers a multi-select from getMultipleChoice. "任务单做" lists
                    // taskTypeMode level names with sjzTaskCheckValues as the current selection
                    // and is skipped when the model is missing. Both end with the loss checkbox
                    // bound to ckCheck_394.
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
                    // The mode falls back to "烽火等级" when empty or unknown.
                    infoManager.modelValue_394 = !TextUtils.isEmpty(infoManager.modelValue_394) && dlModeList.contains(infoManager.modelValue_394) ? infoManager.modelValue_394 : dlModeList.get(0);
                    ItemTypeEntity item7 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(55)
                            .setTopTitle("代练模式").setContentList(dlModeList).setValue(infoManager.modelValue_394).setMultipleChoice(false).setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item7);
                    // Each of the four modes adds its own fields. Beacon levels are 1 to 59 and 2
                    // to 60 (type 4502), battlefield levels 1 to 39 and 2 to 40 (type 4501), and
                    // both rank modes add the titled rank range plus a score from 1 to 6100.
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
                    // The task type defaults only when empty. "海洋之泪" hands hyzlNum_394 to the
                    // constructor's last argument, while "非洲之心" sets hfbNum_394 through setValue;
                    // both bound the amount to 1000 to 10000.
                    List<String> dlTypeList = Arrays.asList("海洋之泪", "非洲之心", "天才少年", "活动道具");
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
                    // Department tasks show a multi-select (62) over getTaskTypeList followed by
                    // the loss checkbox.
                    List<String> dlTypeList = infoManager.getTaskTypeList();
                    ItemTypeEntity item4 = new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(62).
                            setContentList(dlTypeList).setTopTitle("部门类型").setMultipleChoice(true).setCancellable(true).setHeadHint("(多选)").setCentertype(2).setEndtype(-1).setAllowclick(true);
                    datas.add(item4);
                    ItemTypeEntity entity = new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameId).setAllowclick(true)
                            .setEndtype(4).setCenterType(2).setCheckEnd(infoManager.ckCheck_394);
                    datas.add(entity);
                } else if (Objects.equals(infoManager.dailianValue, "撞车")) {
                    // Collision orders pick between currency and items. The currency amount list
                    // comes from taskTypeZzModes and is omitted when that model is missing or has
                    // no levels.
                    List<String> modelList = Arrays.asList("哈夫币", "道具");
                    // The mode falls back to "哈夫币" when empty or not one of the two options.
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
                        if (infoManager.taskTypeZzModes != null && !infoManager.taskTypeZzModes.getLevelList().isEmpty()) {
                            List<String> hfbList = new ArrayList<>();
                            for (GameTierBean.TierListBean.LevelListBean levelBean : infoManager.taskTypeZzModes.getLevelList()) {
                                hfbList.add(levelBean.getLevelName());
                            }
                            // The pure-currency amount is kept only when it is one of the level
                            // names, otherwise the first name is used.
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
                // For game 424 "日常委托", when the model has levels and no task is selected yet, the
                // first level is added to rcTasks_424. This changes the manager's selection list
                // itself, not a copy.
                if (infoManager.dailianValue.equals("日常委托")) {
                    List<String> rcTaskList = new ArrayList<>();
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
                    // The stamina purchase count defaults to "2次", and the commission days field
                    // accepts 1 to 7 with 1 digit.
                    List<String> buyNumList = Arrays.asList("2次", "1次", "0次");
                    // taskNum2_424 is separate from the taskNum_424 used by "元流等级", so each
                    // service type remembers its own count.
                    infoManager.taskNum2_424 = TextUtils.isEmpty(infoManager.taskNum2_424) ? buyNumList.get(0) : infoManager.taskNum2_424;
                    datas.add(new ItemTypeEntity().setOrderType(infoManager.typeOrder).setGameID(gameId).setHeadStr("").setItemType(666)
                            .setTopTitle("可购买体力次数").setContentList(buyNumList).setValue(infoManager.taskNum2_424).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true));
                    datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "委托天数", null,
                            "请输入", 2, 7, 1, 1, true, 1, "").setValue(infoManager.taskInput2_424).setHeadStr1("当前日常委托天数"));
                    datas.add(new ItemTypeEntity().setItemType(54).setHeadStr("是否解锁传送点").setGameID(gameId)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(infoManager.check3_424));
                } else if (infoManager.dailianValue.equals("元流等级")) {
                    // "元流等级" keeps its own purchase count (taskNum_424) and checkbox flag
                    // (check1_424), separate from the commission branch, and a level range of 1 to
                    // 59 and 2 to 60.
                    List<String> buyNumList = Arrays.asList("2次", "1次", "0次");
                    // Defaulted only when empty, so a restored value such as "1次" stays selected.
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
                    // "稷下探索" shows a multi-select tagged through headStr0 and the check2_424
                    // checkbox.
                    List<String> multipleChoice = infoManager.getMultipleChoice("稷下探索");
                    datas.add(new ItemTypeEntity().setGameID(gameId).setItemType(666).setTopTitle("代练任务").setHeadHint("(多选)")
                            .setContentList(multipleChoice).setMultipleChoice(true).setCancellable(true)
                            .setHeadStr0("稷下探索").setCentertype(2));
                    datas.add(new ItemTypeEntity().setItemType(54).setHeadStr("是否解锁传送点").setGameID(gameId)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(infoManager.check2_424));
                }
                return datas;
            case 314:

                // Game 314 order forms offer ranked (score 1 to 99), placement and pass branches.
                // Companion forms add the companion type picker and use the companion rank picker.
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

                        // Pass levels accept 0 to 59 for the current level and 1 to 60 for the
                        // target, with 2 digits.
                        datas.add(getMergeInputEntity(gameId, "当前等级", "目标等级", 59, 0, 2, 60, 1, 2));
                    }
                    return datas;
                } else {
                    ItemTypeEntity item7_ = new ItemTypeEntity().setValue(infoManager.dailianValue).setOrderType(infoManager.typeOrder).setGameID(gameId).setItemType(35).setHeadStr("陪练类型").
                            setEndtype(1).setContentList(infoManager.setCenterList(35)).setEdithint("请选择陪练类型").setAllowclick(true);
                    datas.add(item7_);

                    if (infoManager.dailianValue.equals("排位赛")) {
                        datas.add(getPeiMergeGradeEntity(gameId, "当前段位", "目标段位"));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 21, "当前分数", null, "请输入当前分数", 2, 99, 1, 2, true, 1, ""));

                    } else if (infoManager.dailianValue.equals("定位赛")) {
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 20, "上赛季段位", infoManager.setCenterList(20), "请选择上赛季段位", -1, -1, -1, true, 1, ""));
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 17, "需打场次", infoManager.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
                    }

                    return datas;
                }

            case 430:
                // Game 430 mirrors the order branches of game 314; companion orders return only
                // the header items.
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
                // Game 470 "等级" accepts levels 1 to 59 and 2 to 60, then lists extra tasks from
                // taskMode_dj_470 with fjTasks_470 as the selection. A missing model gives an
                // empty option list.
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
                    // The pet mode is kept when it is one of the four options and reset to "图鉴"
                    // otherwise.
                    infoManager.modelValue_470 = !TextUtils.isEmpty(infoManager.modelValue_470) && modelList.contains(infoManager.modelValue_470) ? infoManager.modelValue_470 : modelList.get(0);
                    datas.add(modelItem.setValue(infoManager.modelValue_470).setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true));
                    if (infoManager.modelValue_470.equals("图鉴")) {
                        // The collection maximum comes from SPHelper under MxNumInput_470, default
                        // "1000". The current count may reach one less than it and the target up
                        // to it, so 1000 gives 1 to 999 and 2 to 1000. A stored non-number makes
                        // parseInt throw NumberFormatException.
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
                        // "热门宠物" lists pet names from taskMode_cw_470. The specific pet and
                        // variant modes share a 1 to 10 count field but keep separate stored
                        // values.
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
                        datas.add(new ItemTypeEntity(infoManager.typeOrder, gameId, 77, "代练任务", null,
                                "请输入", 2, 10, 1, 2, true, 1, "")
                                .setValue(infoManager.modelValue_470.equals("特定宠物") ? infoManager.taskInput1_470 : infoManager.taskInput2_470)
                                .setHeadStr1(infoManager.modelValue_470.equals("特定宠物") ? "宠物数量" : "异色数量"));
                    }
                    // The loss checkbox on pet orders is always created checked.
                    datas.add(new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameId).setAllowclick(true)
                            .setEndtype(4).setCenterType(2).setCheckEnd(true));
                } else if (infoManager.dailianValue.equals("精灵球")) {
                    // "精灵球" allows counts from 100 to 10000 per chosen item. "日常" below uses item
                    // type 6666 with counts from 1 to 99.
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
                    // "材料" lists task names from taskMode_cl_470, with clTasks_470 as the
                    // selection.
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
            case 101:
                // Game 101 always becomes a custom release: both the local and the manager's
                // service type are set, and only the header items are returned.
                dlValue = "自定义发布";
                infoManager.dailianValue = dlValue;
                return datas;
            default:
                // Any other game adds the companion type picker, and only when the manager's
                // PAGE_VERSION is 103.
                if (infoManager.PAGE_VERSION == 103) {
                    ItemTypeEntity item7 = new ItemTypeEntity().setValue(dlValue).setOrderType(infoManager.typeOrder).
                            setGameID(gameId).setItemType(35).setHeadStr("陪练类型").setEndtype(1).
                            setContentList(infoManager.setCenterList(35)).setEdithint("请选择陪练类型").setAllowclick(true);
                    datas.add(item7);
                }
                return datas;
        }
        // Reached by game 239 and by game 133 companion orders, which break out of the switch.
        return datas;
    }

    // 根据订单标题数据重建各游戏的任务选项列表
    private List<ItemTypeEntity> SelectRepeatTitle(TaskInfoManager manager, RepeatTitleEntity.ResultDTO rpTitleEntity, int gameid) {
        // Builds the same form as recombinationDatas but fills values from the repeat title, and
        // writes many of them into manager fields so a later recombinationDatas or insertItem call
        // continues from the title's choices. Title fields are reused per game: startName and
        // endName usually hold the range ends, while gradeName1, gradeName2 and memo1 to memo4
        // carry the remaining values.
        List<ItemTypeEntity> list = new ArrayList<>();
        if (manager.specificTypes == 1 && gameid != 124) {
            manager.dailianValue = gameid == 107 ?  "段位":"场次";
        }
        // This assignment runs for every call. The service type becomes the title's level type
        // name for typeOrder 1 or custom companion games, and "" otherwise.
        manager.dailianValue = manager.typeOrder == 1 || manager.isNeedPeiCusGame()?rpTitleEntity.getLevelTypeName() :  "";

        // Game 107 ranked play is renamed to "5V5排位赛", which still contains "排位赛" and so stays in
        // that group inside getWzOtherItem.
        if (gameid == 107 && manager.dailianValue.equals("排位赛")) {
            manager.dailianValue = "5V5排位赛";
        }

        ItemTypeEntity gameTypeItem;
        if (Util.getInstance().isNewGameListForm(gameid + "")) {
            // New-style games take the area straight from the followed order's zone, so
            // followInvoiceBean must be set; getDatas only calls this method when it is.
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
            return list;
        }


        // For game 107, the title's order type name decides the order kind. "限时订单" is copied into
        // orderType, while "标类" moves into dailianValue and the level type name becomes the order
        // type.
        if (gameid == 107) {
            if (rpTitleEntity.getOrderTypeName().equals("限时订单")) {
                manager.orderType = "限时订单";
            } else if (rpTitleEntity.getOrderTypeName().equals("标类")) {
                manager.dailianValue = rpTitleEntity.getOrderTypeName();
                manager.orderType = rpTitleEntity.getLevelTypeName();
            }
        }

        // On new-style games with typeOrder 1, the service type picker shows the title's service
        // type, or the first option when that is empty.
        if (Util.getInstance().isNewGameListForm(gameid + "") && manager.typeOrder == 1) {
            List<String> zoneList = manager.setCenterList(3);
            list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                    .setGameID(gameid).setHeadStr("").setItemType(3).setTopTitle((gameid == 442 || gameid == 470) ? "游戏类型" : "代练类型")
                    .setContentList(zoneList).setValue(TextUtils.isEmpty(manager.dailianValue) ? manager.setCenterList(3).get(0) : manager.dailianValue)
                    .setMultipleChoice(false).setCancellable(false).setCentertype(2)
                    .setEndtype(-1).setAllowclick(true));
        } else if ((Util.getInstance().isOptGame(gameid + "")) && manager.typeOrder == 1 && !manager.orderType.equals("限时订单")) {
            // Older optional games skip the picker for timed orders. Its value is chosen in this
            // order: game 110's non-empty level type name, a level type name found among the
            // options, the current service type, then the first option.
            ItemTypeEntity gradeTargetItem = new ItemTypeEntity(manager.typeOrder, gameid, 3,
                    gameid == 190 ? "订单类型" : "代练类型", manager.setCenterList(3), "请选择代练类型",
                    -1, -1, -1, true, 1, "");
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


        // The game 107 order category is derived again from the title and validated against
        // setCenterList(4). An unknown value falls back to the first option and is written back
        // into orderType.
        if (gameid == 107 && !manager.dailianValue.equals("自定义发布")
                && (manager.typeOrder != 2 && !manager.dailianValue.equals("荣耀战力"))) {
            if (rpTitleEntity.getOrderTypeName().equals("标类")) {
                manager.orderType = rpTitleEntity.getLevelTypeName();
            } else {
                manager.orderType = rpTitleEntity.getOrderTypeName();
            }
            List<String> orderTypeList = manager.setCenterList(4);
            String value;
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

        // As in recombinationDatas, a custom release keeps only the header items built so far.
        if (!TextUtils.isEmpty(manager.dailianValue) && manager.dailianValue.equals("自定义发布")) {
            return list;
        }

        switch (gameid) {
            case 100:
                if (manager.typeOrder == 1) {
                    manager.getCurrentDuanTierListList();
                    if (manager.dailianValue.equals("排位赛")) {
                        // The two-string constructor also receives a copy with spaces removed, so
                        // "黄金 III" is passed as "黄金III".
                        list.add(new ItemTypeEntity(rpTitleEntity.getOrderTypeName(), rpTitleEntity.getOrderTypeName().replace(" ", ""),
                                manager.typeOrder, gameid, 24, "排位类型",
                                manager.setCenterList(24), "请选择组排方式",
                                -1, -1, -1, true, 1, ""));
                        // Rank range from the title. value1 and value2 keep the names as given
                        // while the suggestion titles drop spaces. For example, "黄金 III" and "铂金
                        // I" give "黄金III-铂金I" as sugtitle and "黄金 III-铂金 I" as value.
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
                        // Token orders take the game mode from memo2 and the pass item from memo1.
                        // The display value is "代币" + start + "个-" + end + "个", so "100" and "500"
                        // give "代币100个-500个".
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
                        list.add(getMergeInputEntity(gameid, "当前代币", "目标代币",
                                9999, 1, 4, 9999,
                                1, 4).setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName()).setValue("代币"
                                + rpTitleEntity.getStartName() + "个-" + rpTitleEntity.getEndName() + "个"));
                    } else if (manager.dailianValue.equals("宝典")) {
                        // Pass book orders display levels as start + "级-" + end + "级", so "10" and
                        // "50" give "10级-50级".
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
                        list.add(getMergeInputEntity(gameid, "当前等级", "目标等级",
                                149, 0, 3, 150,
                                1, 3).setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                                .setValue(rpTitleEntity.getStartName() + "级-" + rpTitleEntity.getEndName() + "级"));
                    }
                } else {
                    // Companion orders use the title's type name for the companion picker and then
                    // add fields for "场次", "定位赛" or "女神陪练". Other names add nothing after the
                    // picker.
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
                // Timed orders take the current rank from gradeName1. The role values come from
                // memo1 and from gradeName2 of the manager's own rpTitleEntity, so through
                // addRoles "120" and "60" display as "铭文120级 英雄60个", or nothing if either is
                // empty.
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
                        manager.checkTime = "";
                        if (manager.dailianValue.equals("标类")) {
                            if (!manager.orderType.equals("魔方") && !manager.orderType.equals("万战订单")) { //  "万战订单", "魔方" 不需要 时间
                                list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                                        .setGameID(gameid).setItemType(37).setHeadStr("拿标时间").setEdithint("请选择您的拿标时间")
                                        .setEndtype(1).setAllowclick(true).setValue(rpTitleEntity.getGradeName1()));
                            }
                        }

                        // A current rank containing "王者" switches showdfs on. Nothing here
                        // switches it off, so it stays on for later builds and insertItem calls.
                        if (rpTitleEntity.getGradeName1().contains("王者")) {
                            manager.showdfs = true;
                        }
                        if (manager.orderType.equals("巅峰包时")) {
                            addRoles(list, gameid, "150", "");//巅峰包时默认展示积分150分
                        }
                        // Game fields come from the title through getWzOtherItem(gameid, title),
                        // with role and branch items placed as in recombinationDatas.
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
                        // Companion orders take their type from the title's order type name. The
                        // picker keeps that raw name, while any name other than "场次", "时长" or "段位"
                        // is handled as "场次" for the fields that follow.
                        String pxType = rpTitleEntity.getOrderTypeName();
                        ItemTypeEntity typeEntity = new ItemTypeEntity(pxType, manager.typeOrder,
                                gameid, 35, "陪练类型",
                                manager.setCenterList(35), "请选择段位场次类型",
                                -1, -1, -1, true, 1, "");
                        list.add(typeEntity);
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
                manager.dailianValue = "自定义发布";
                break;
            case 110:
                // Game 110 ranked orders restore the ninja count from memo2, the rank range, and a
                // score from gradeName1 in the 1 to 99999 range.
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
                    // Daily and activity selections are rebuilt from title fields. Each entry is
                    // added only when its guarding field is non-empty, so a title with empty
                    // fields gives empty selections.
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
                // A start name containing "车神" turns showQcFen on and adds the score field, the
                // same flag insertItem uses for game 121.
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
                // Game 124 currency orders restore the capacity from memo1 (defaulting to "40"),
                // the amount from startName and the checkbox state.
                if (manager.dailianValue.equals("地铁币")) {
                    List<String> boxCapacityList = Arrays.asList("40", "60", "80", "100");
                    // The title's capacity replaces any earlier stored one before the empty-value
                    // default applies.
                    manager.jmxrl_124 = rpTitleEntity.getMemo1();
                    manager.jmxrl_124 = TextUtils.isEmpty(manager.jmxrl_124) ? boxCapacityList.get(0) : manager.jmxrl_124;
                    ItemTypeEntity boxCapacityEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("加密箱容量")
                            .setContentList(boxCapacityList).setValue(manager.jmxrl_124).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(boxCapacityEntity);
                    manager.dtbValue_124 = rpTitleEntity.getStartName();
                    list.add(new ItemTypeEntity(manager.typeOrder, gameid, 77, "地铁币数量", null,
                            "请输入1000-50000", 2, 50000, 1000, 5, true, 1, "")
                            .setValue(manager.dtbValue_124).setHeadStr1("目标数量"));
                    // The checkbox is on only when memo2 equals its label exactly; an empty or
                    // different memo2 leaves it off.
                    manager.ckCheck_124 = !TextUtils.isEmpty(rpTitleEntity.getMemo2())
                            && rpTitleEntity.getMemo2().equals("纯地铁币，不包含仓库价值");
                    list.add(new ItemTypeEntity().setItemType(54).setHeadStr("纯地铁币，不包含仓库价值").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.ckCheck_124));
                } else if (manager.dailianValue.equals("护航(陪)")) {
                    // Escort orders read the type from the order type name, the mode from
                    // gradeName2, the people from gradeName1 and the time or amount from
                    // startName, each falling back to its first option when empty. These pickers
                    // use item types 55 and 57 rather than 666.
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
                    // The people count accepts any non-empty title text; only an empty one becomes
                    // "单护".
                    manager.peopelValue_124 = TextUtils.isEmpty(manager.peopelValue_124) ? peopleList.get(0) : manager.peopelValue_124;
                    list.add(new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("护航人数")
                            .setContentList(peopleList).setValue(manager.peopelValue_124).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true));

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
                // The score field follows for "段位" and "排位赛", and for companion "时长" orders while
                // showdCJfs is on, with gradeName1 as its value.
                if (manager.dailianValue.equals("段位") || manager.dailianValue.equals("排位赛")
                        || (manager.typeOrder == 2 && manager.showdCJfs && manager.dailianValue.equals("时长"))) {
                    list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder,
                            gameid, 12, "当前分数", null, "请输入当前分数",
                            2, 9999, 1, 4, true, 1, ""));
                }
                break;
            case 133:
                // Game 133 always restores the queue type, rank range and score, without checking
                // typeOrder.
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
                // Game 138 fields mirror recombinationDatas with title values; win points come
                // from gradeName1, placement from gradeName1 and endName.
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
                    // Game 156 order forms restore ranked or "峡谷之巅" values; "1200" and "1500"
                    // display as "1200分-1500分". handlerGameZoneAndGradeDatas runs after the items
                    // are added here.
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
                    // Companion forms set the service type from the title's type name before
                    // calling handlerGameZoneAndGradeDatas, then branch on that name.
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
                    // Task details are parsed only for game 190 with a followed order. The stored
                    // extension string is converted with GsonTools into AnalysisExtEntity, and
                    // each YS entry becomes a YsTaskEntity.
                    if (manager.GameID == 190 && manager.followInvoiceBean != null) {
                        try {
                            List<AnalysisExtEntity.YsEntity> ysDatas = GsonTools.changeGsonToBean(manager.followInvoiceBean.getOrderDeatilsBean().getExtStr(), AnalysisExtEntity.class).getYSData();
                            List<YsTaskEntity> ysTaskList = new ArrayList<>();
                            int checkedNum = 0;
                            for (AnalysisExtEntity.YsEntity item : ysDatas) {
                                // An entry counts as checked when its value is non-empty and not
                                // "0"; the count of checked entries feeds the summary text below.
                                boolean isCheck = !TextUtils.isEmpty(item.getCheckValue()) && !"0".equals(item.getCheckValue());
                                YsTaskEntity ysTask = YsTaskEntity.build().setType(Integer.parseInt(item.getCheckType()))
                                        .setHeadTitle(item.getCheckTitle()).setCheck(isCheck);
                                if (isCheck) {
                                    checkedNum++;
                                }
                                // Type 1 entries are numeric inputs with a minimum of 1, and the
                                // maximum, suffix and number of input lines depend on the title.
                                // "日常委托" allows up to 99 days on one line, while "深境螺旋" allows up
                                // to 12 floors with a third input for the adventure level up to
                                // 60.
                                if (ysTask.getType() == 1) {
                                    ysTask.setInputMix(1);
                                    if (item.getCheckTitle().equals("日常委托")) {
                                        ysTask.setInputMax(99);
                                        ysTask.setIntputShowLine(1);
                                        ysTask.setSuffix("天");
                                        ysTask.setInputSuffix("天数");
                                    } else if (item.getCheckTitle().equals("冒险等级")) {
                                        ysTask.setInputMax(60);
                                    } else if (item.getCheckTitle().equals("深境螺旋")) {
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
                                            // A three-line value is split after the suffix is
                                            // removed. "8-12层 冒险等级55" becomes "8-12 冒险等级55", then
                                            // "8", "12" and "55". Values lacking either "-" or a
                                            // space leave the inputs empty.
                                            if (ysTask.getIntputShowLine() == 3) {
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
                                                ysTask.setIntputValue1(item.getCheckValue().replace(ysTask.getSuffix(), ""));
                                            }
                                        } else if (ysTask.getType() == 2) {
                                            ysTask.setcheckChildPopList(item.getCheckValue());
                                        }
                                    }
                                } else if (ysTask.getType() == 2) {
                                    // Type 2 entries are choice lists. "神瞳" restores the checked
                                    // subset only when the entry is checked, and its options are a
                                    // fixed list of six joined by "、".
                                    LogUtil.e("编辑=" + item.getCheckTitle() + "\t" + item.getCheckValue());
                                    ysTask.setSuffix("");
                                    if (item.getCheckTitle().equals("神瞳")) {
                                        ysTask.setcheckChildPopList(isCheck ? item.getCheckValue() : "");
                                        ysTask.setChildPopList("雷神瞳全收集、草神瞳全收集、风神瞳全收集、岩神瞳全收集、水神瞳全收集、火神瞳全收集");
                                    } else if (item.getCheckTitle().equals("世界满探索")) {
                                        ysTask.setcheckChildPopList(isCheck ? item.getCheckValue() : "");
                                        ysTask.setInputMix(0);
                                        ysTask.setInputMax(99);
                                        ysTask.setChildPopList("蒙德、璃月、稻妻、须弥、龙脊雪山、渊下宫、层岩巨渊地上、层岩巨渊地下、枫丹、纳塔、挪德卡莱");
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
                                                                    progress = progress + "、" + part.replace(region, "");
                                                                }
                                                                break;
                                                            }
                                                        }
                                                    } else {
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
                                            progress = "0、0、0、0、0、0、0、0、0、0、0";
                                        }
                                        LogUtil.e("世界满探索任务进度：" + progress);
                                        ysTask.setChildTaskProList(progress);
                                    }
                                }
                                ysTaskList.add(ysTask);
                            }
                            // The stored YS tasks are replaced as a whole by the parsed list, and
                            // the task field's summary is set. Three checked entries give
                            // "已经选择3个任务"; none gives "".
                            RelsDBUtils.getInstance().deleteAllYsDatas();
                            RelsDBUtils.getInstance().saveAllDatasForYsTask(ysTaskList);
                            for (ItemTypeEntity item : list) {
                                if (item.getItemType() == 41) {
                                    item.setValue(checkedNum == 0 ? "" : "已经选择" + checkedNum + "个任务");
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception during parsing is logged and swallowed. A failure
                            // inside the loop happens before the stored tasks are replaced, and
                            // the task field keeps the value it was created with.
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
                // Game 239 standard or double ranked orders restore the mode from the order type
                // name, the rank range, and win points from gradeName1. Placement restores nothing
                // from the title, and the pass book restores only the level range.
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
                // Game 274 takes its service type from the title's level type name regardless of
                // typeOrder.
                manager.dailianValue = rpTitleEntity.getLevelTypeName();

                if (manager.dailianValue.equals("柯恩币")) {
                    // Box counts and amounts get unit suffixes: memo1 "6" becomes "6格" and
                    // startName "300" becomes "300W". The checkbox is on only when memo2 equals
                    // its label, so memo2 must be non-null.
                    manager.boxNum_274 = rpTitleEntity.getMemo1() + "格";
                    List<String> boxNumList = manager.setCenterList(51);
                    ItemTypeEntity boxNumEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("保险格数")
                            .setContentList(boxNumList).setValue(manager.boxNum_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(boxNumEntity);
                    // ckCheck_274 is written here, so a later recombinationDatas call shows the
                    // same checkbox state.
                    manager.ckCheck_274 = rpTitleEntity.getMemo2().equals("纯柯恩币，不包含仓库价值");
                    list.add(new ItemTypeEntity().setItemType(54).setHeadStr("纯柯恩币，不包含仓库价值").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.ckCheck_274));
                    manager.hfbNum = rpTitleEntity.getStartName() + "W";
                    ItemTypeEntity mGradeItem2 = new ItemTypeEntity(manager.typeOrder, gameid, 77, "柯恩币数量", null,
                            "请输入50-10000", 2, 10000, 50, 5, true, 1, "")
                            .setValue(manager.hfbNum).setHeadStr1("目标数量");
                    list.add(mGradeItem2);

                } else if (manager.dailianValue.equals("护航(陪)")) {
                    // Escort orders restore the mode from the order type name (default "物资"), the
                    // map from gradeName2 and the specific map from memo1, both checked against
                    // their lists. People come from gradeName1, and the amount from startName with
                    // "W" appended.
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
                    // An unknown map name falls back to "不限", which also hides the specific map
                    // picker.
                    manager.hhMapValue_274 = !TextUtils.isEmpty(manager.hhMapValue_274) && mapList.contains(manager.hhMapValue_274) ? manager.hhMapValue_274 : mapList.get(0);
                    ItemTypeEntity mapListEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("护航地图")
                            .setContentList(mapList).setValue(manager.hhMapValue_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(mapListEntity);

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
                    // The people count defaults to "不限" only when the title leaves it empty.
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
                    // An end name containing "暗区传说50星" gets a space after that text for value2, so
                    // "暗区传说50星12" becomes "暗区传说50星 12". The display value keeps the raw name.
                    String mubiao = rpTitleEntity.getEndName();
                    if (rpTitleEntity.getEndName().contains("暗区传说50星")) {
                        mubiao = "暗区传说50星 " + rpTitleEntity.getEndName().replace("暗区传说50星", "");
                    }
                    list.add(getMergeGradeEntity(gameid, "当前段位", "目标段位",
                            rpTitleEntity.getStartName(), mubiao,
                            rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName()));
                    // A non-empty gradeName1 other than "0" turns showFen274 on. Nothing here
                    // turns it off, so a flag set by an earlier build also shows the field.
                    if (!TextUtils.isEmpty(rpTitleEntity.getGradeName1()) && !rpTitleEntity.getGradeName1().equals("0")) {
                        manager.showFen274 = true;//显示 分数
                    }
                    if (manager.showFen274) {
                        list.add(new ItemTypeEntity(rpTitleEntity.getGradeName1(), manager.typeOrder, gameid, 12, "当前分数",
                                null, "请输入当前分数", 2, 50000, 1, 5, true, 1, ""));
                    }
                    // checkDb is true only when memo1 equals "打手包损耗", and memo1 must be non-null.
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
                    // "大金" restores the mode from the order type name, the box count from memo1 +
                    // "格", the task count from startName + "个" ("3" gives "3个"), the requirement
                    // from gradeName1 and the guarantee amount from endName + "W".
                    manager.modelValue_274 = rpTitleEntity.getOrderTypeName();
                    ItemTypeEntity boxNumEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("代练模式")
                            .setContentList(modelList)
                            .setValue(TextUtils.isEmpty(manager.modelValue_274) ? modelList.get(0) : manager.modelValue_274)
                            .setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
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
                    manager.dlTaskNum_274 = rpTitleEntity.getStartName() + "个";
                    ItemTypeEntity mGradeItem30 = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("代练任务")
                            .setContentList(taskNumList).setValue(manager.dlTaskNum_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(mGradeItem30);


                    List<String> specialNeedList = Arrays.asList("未出0结算", "未出则保底纯柯恩币", "未出则保底仓库价值");
                    manager.speacilNum_274 = rpTitleEntity.getGradeName1();
                    // The requirement defaults to "未出0结算" when the title leaves it empty, which
                    // adds no amount field.
                    manager.speacilNum_274 = TextUtils.isEmpty(manager.speacilNum_274) ? specialNeedList.get(0) : manager.speacilNum_274;
                    ItemTypeEntity kebboxNumEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("特殊需求")
                            .setContentList(specialNeedList).setValue(manager.speacilNum_274).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(kebboxNumEntity);

                    if (manager.speacilNum_274.equals("未出则保底纯柯恩币")) {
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
                // Game 314 order forms restore ranked, placement and pass fields from the title.
                // The pass level item uses the valued overload, so the display text comes first,
                // as in "10-40", "10", "40".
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
                    // Companion forms on game 314 set the service type from the level type name
                    // and restore ranked or placement fields.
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
                // Companion orders on game 394 restore the escort mode from the order type name,
                // the map from memo1, the people from gradeName1 and the hours from startName; the
                // guaranteed amount field starts empty.
                if (manager.typeOrder == 2) {
                    manager.dailianValue = "护航";
                    manager.hhmodelValue_394_Pei = rpTitleEntity.getOrderTypeName(); //护航模式
                    List<String> typeList = Arrays.asList("物资", "时长", "趣味单", "自定义发布");
                    // An unknown mode from the title falls back to "物资".
                    manager.hhmodelValue_394_Pei = typeList.contains(manager.hhmodelValue_394_Pei) ? manager.hhmodelValue_394_Pei : typeList.get(0);
                    ItemTypeEntity hhmodelPei = new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid)
                            .setHeadStr("").setItemType(55).setTopTitle("护航模式")
                            .setContentList(typeList).setValue(manager.hhmodelValue_394_Pei).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(hhmodelPei);

                    if (manager.hhmodelValue_394_Pei.equals("趣味单")) {
                        List<String> qwList = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean bean : manager.taskTypeQwdMode.getLevelList()) {
                            qwList.add(bean.getLevelName());
                        }
                        manager.qwValue_394 = TextUtils.isEmpty(manager.qwValue_394) ? qwList.get(0) : manager.qwValue_394;
                        // qwValuePos_394 is the 1-based index of the selection, and the stored
                        // qwValue_394 is kept rather than read from the title.
                        manager.qwValuePos_394 = qwList.indexOf(manager.qwValue_394) + 1;
                        ItemTypeEntity itemQwd = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("趣味规格")
                                .setContentList(qwList).setValue(manager.qwValue_394).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(itemQwd);
                        return list;
                    }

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
                    if (manager.hhmodelValue_394.equals("绝密") && manager.taskTypeJmMode != null) {
                        List<String> jmmap = new ArrayList<>();
                        jmmap.add("不限");
                        for (GameTierBean.TierListBean.LevelListBean bean : manager.taskTypeJmMode.getLevelList()) {
                            jmmap.add(bean.getLevelName());
                        }

                        manager.hhMapValue_394 = rpTitleEntity.getMemo1();
                        // The map from memo1 is kept only when listed, otherwise "不限".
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

                    if (manager.hhmodelValue_394_Pei.equals("时长")) {
                        List<String> timeList = Arrays.asList("1小时", "2小时", "3小时");
                        manager.timeValue_394 = rpTitleEntity.getStartName();
                        manager.timeValue_394 = TextUtils.isEmpty(manager.timeValue_394) ? timeList.get(0) : manager.timeValue_394;
                        ItemTypeEntity mGradeItem15 = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(58).setTopTitle("时长")
                                .setContentList(timeList).setValue(manager.timeValue_394).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(mGradeItem15);
                    } else if (manager.hhmodelValue_394_Pei.equals("物资")) {
                        ItemTypeEntity wzView = new ItemTypeEntity(manager.typeOrder, gameid, 77, "保底物资",
                                null, "请输入50-3000", 2, 3000, 50, 4, true, 1, "")
                                .setValue("").setHeadStr1("目标数量");
                        list.add(wzView);
                    }
                    return list;
                }
                // Order forms take the service type from the level type name and the mode from the
                // order type name before branching.
                manager.dailianValue = rpTitleEntity.getLevelTypeName();
                manager.modelValue_394 = rpTitleEntity.getOrderTypeName();//代练模式
                if (Objects.equals(manager.dailianValue, "哈夫币")) {
                    List<String> typeList = Arrays.asList("跑刀", "直播猛攻");
                    // Currency mode is normalised to "跑刀" when empty or unknown. The same test
                    // runs once for the picker and once for the stored field, so both hold the
                    // same value.
                    ItemTypeEntity modelItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("代练模式")
                            .setContentList(typeList).setValue(TextUtils.isEmpty(manager.modelValue_394) || !typeList.contains(manager.modelValue_394) ? typeList.get(0) : manager.modelValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    manager.modelValue_394 = TextUtils.isEmpty(manager.modelValue_394) || !typeList.contains(manager.modelValue_394) ? typeList.get(0) : manager.modelValue_394;
                    list.add(modelItem);

                    List<String> boxNumList = manager.setCenterList(51);//保险格数
                    // Box count is memo1 + "格" and the amount comes from startName; ckCheck_394 is
                    // true only when gradeName1 equals "纯哈夫币".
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
                    manager.ckCheck_394 = rpTitleEntity.getGradeName1().equals("纯哈夫币");//是否纯哈夫币
                    ItemTypeEntity ckMoneyView = new ItemTypeEntity().setItemType(54)
                            .setHeadStr("纯哈夫币，不包含仓库价值").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2)
                            .setCheckEnd(manager.ckCheck_394);
                    list.add(ckMoneyView);
                } else if (Objects.equals(manager.dailianValue, "护航(陪)")) {
                    // Escort difficulty comes from gradeName2, and the mode is read again from the
                    // order type name and then validated against three options.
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

                    if (manager.modelValue_394.equals("趣味单")) {
                        List<String> qwList = new ArrayList<>();
                        for (GameTierBean.TierListBean.LevelListBean bean : manager.taskTypeQwdMode.getLevelList()) {
                            qwList.add(bean.getLevelName());
                        }
                        manager.qwValue_394 = TextUtils.isEmpty(manager.qwValue_394) ? qwList.get(0) : manager.qwValue_394;
                        // Same 1-based position rule as elsewhere; an unlisted stored name gives
                        // 0.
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
                    // The mode falls back to "任务打包" when empty or unknown.
                    manager.modelValue_394 = !TextUtils.isEmpty(manager.modelValue_394) && typeList.contains(manager.modelValue_394) ? manager.modelValue_394 : typeList.get(0);
                    ItemTypeEntity modelItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("代练模式")
                            .setContentList(typeList).setValue(manager.modelValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(modelItem);

                    // "任务打包" rebuilds its choices with getRptMultipleChoice from the followed
                    // order's extension string, so followInvoiceBean must be set.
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
                        if (manager.taskTypeMode != null) {
                            List<String> sjzList = new ArrayList<>();
                            for (GameTierBean.TierListBean.LevelListBean item : manager.taskTypeMode.getLevelList()) {
                                sjzList.add(item.getLevelName());
                            }
                            // The single-task selection is rebuilt from memo2 split on "+",
                            // escaped because split takes a regular expression, so "A+B" gives A
                            // and B. A value without "+" becomes one entry.
                            manager.sjzTaskCheckValues = new ArrayList<>();
                            if (!TextUtils.isEmpty(rpTitleEntity.getMemo2())) {
                                if (rpTitleEntity.getMemo2().contains("+")) {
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
                    // An unknown mode falls back to "烽火等级".
                    manager.modelValue_394 = !TextUtils.isEmpty(manager.modelValue_394) && typeList.contains(manager.modelValue_394) ? manager.modelValue_394 : typeList.get(0);
                    ItemTypeEntity mCombatModelEntity = new ItemTypeEntity()
                            .setOrderType(manager.typeOrder).setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("代练模式")
                            .setContentList(typeList).setValue(manager.modelValue_394).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                    list.add(mCombatModelEntity);

                    // Beacon and battlefield levels are rebuilt without values. The two rank modes
                    // restore the range and a score from gradeName1, and set the suggestion titles
                    // to the raw names.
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
                        ItemTypeEntity changePxItem = getMergeGradeEntity(gameid, "段位任务", "当前段位", "目标段位");
                        changePxItem.setValue1(rpTitleEntity.getStartName());
                        changePxItem.setSugtitle1(rpTitleEntity.getStartName());
                        changePxItem.setValue2(rpTitleEntity.getEndName());
                        changePxItem.setSugtitle2(rpTitleEntity.getEndName());
                        changePxItem.setValue(changePxItem.getValue1() + "-" + changePxItem.getValue2());
                        list.add(changePxItem);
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
                    // Prop orders restore the task type from the order type name and the amount or
                    // checkbox state from startName. "天才少年" is checked whenever startName is
                    // non-empty.
                    List<String> typeList = Arrays.asList("海洋之泪", "非洲之心", "天才少年","活动道具");
                    manager.taskValue_394 = rpTitleEntity.getOrderTypeName();//任务类型
                    // The task type is defaulted only when the title leaves it empty.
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
                    // Department tasks are parsed from the extension string. A checked value like
                    // "3-10级" becomes start "3" and end "10"; unchecked ones use "0" and "0", so
                    // checked values must contain "-". Options are encoded as title, start, end
                    // and checked state joined by "✿✿", as in "X✿✿3✿✿10✿✿true".
                    List<AnalysisExtEntity.YsEntity> ysDatas = GsonTools.changeGsonToBean(manager.followInvoiceBean.getOrderDeatilsBean().getExtStr(), AnalysisExtEntity.class).getYSData();
                    List<String> taskList = new ArrayList<>();
                    if (!ysDatas.isEmpty()) {
                        List<SjzTaskEntity> insertList = new ArrayList<>();
                        for (AnalysisExtEntity.YsEntity item : ysDatas) {
                            String start;
                            String end;
                            boolean isCheck = !TextUtils.isEmpty(item.getCheckValue());
                            if (isCheck) {
                                String[] levels = item.getCheckValue().replace("级", "").split("-");
                                start = levels[0];
                                end = levels[1];
                            } else {
                                start = "0";
                                end = "0";
                            }
                            taskList.add(item.getCheckTitle() + "✿✿" + start + "✿✿" + end + "✿✿" + isCheck);
                            SjzTaskEntity entity = SjzTaskEntity.build().setType(1).setHeadTitle(item.getCheckTitle()).setInputMax(4).setInputMix(1).setCheck(!TextUtils.isEmpty(item.getCheckValue())).setIntputValue1(start).setIntputValue2(end);
                            insertList.add(entity);
                        }
                        // The stored department tasks are replaced by the parsed ones. With no
                        // entries, the default options from getTaskTypeList are shown instead.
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
                    // Collision orders restore the mode from the order type name. The box count
                    // uses the manager's stored boxNum_394, and the currency amount comes from
                    // memo1, checked against the taskTypeZzModes names.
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
                                .setContentList(boxNumList).setValue(manager.boxNum_394).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2)
                                .setEndtype(-1).setAllowclick(true);
                        list.add(baoxianItem);
                        if (manager.taskTypeZzModes != null) {
                            if (!manager.taskTypeZzModes.getLevelList().isEmpty()) {
                                List<String> boxList = new ArrayList<>();

                                for (GameTierBean.TierListBean.LevelListBean bean : manager.taskTypeZzModes.getLevelList()) {
                                    boxList.add(bean.getLevelName());
                                }
                                manager.zchfbValue_394 = rpTitleEntity.getMemo1();
                                // An unlisted memo1 falls back to the first level name.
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
                // "元流等级" restores the purchase count as memo1 + "次", so "1" gives "1次". The
                // assignments inside the setters store the level range and the checkbox flag in
                // the manager at the same time. The checkbox is on only when memo3 equals
                // "主线解锁传送点", and this branch returns directly.
                if (manager.dailianValue.equals("元流等级")) {
                    List<String> typeList = Arrays.asList("2次", "1次", "0次");
                    // The suffix is appended without checking the list, so an empty memo1 gives
                    // "次".
                    manager.taskNum_424 = rpTitleEntity.getMemo1() + "次";
                    ItemTypeEntity baoxianItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("可购买体力次数")
                            .setContentList(typeList).setValue(manager.taskNum_424).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(baoxianItem);
                    list.add(new ItemTypeEntity().setHeadStr("等级任务").setGameID(gameid)
                            .setOrderType(manager.typeOrder).setEdithint("请输入")
                            .setLimitNum(59).setMixInput(1).setMaxLengthFilter(2)
                            .setEndtype(1).setAllowclick(true).setItemType(77).setHeadStr1("当前等级")
                            .setHeadStr2("目标等级").setEditHint1("请输入当前等级，限1-59级").setEditHint2("请输入目标等级，限2-60级")
                            .setLimitNum2(60).setInputType(1).setMixInput2(2)
                            .setValue1(rpTitleEntity.getStartName()).setValue2(rpTitleEntity.getEndName())
                            .setValue(manager.taskInput1_424 = rpTitleEntity.getStartName() + "-" + rpTitleEntity.getEndName())
                            .setMaxLengthFilter2(2));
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
                    // The commission selection is rebuilt from memo2. With "+", each part is kept
                    // only when it is one of the task names; a single value is added without that
                    // check.
                    manager.rcTasks_424 = new ArrayList<>();
                    if (!TextUtils.isEmpty(rpTitleEntity.getMemo2())) {
                        if (rpTitleEntity.getMemo2().contains("+")) {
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
                    manager.taskNum2_424 = rpTitleEntity.getMemo1() + "次";
                    ItemTypeEntity baoxianItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("可购买体力次数")
                            .setContentList(typeList).setValue(manager.taskNum2_424).setMultipleChoice(false)
                            .setCancellable(false).setCentertype(2)
                            .setEndtype(-1).setAllowclick(true);
                    list.add(baoxianItem);
                    // Commission days come from startName, and the assignment inside setValue also
                    // stores them in taskInput2_424.
                    ItemTypeEntity mLvItem = new ItemTypeEntity(manager.typeOrder, gameid, 77,
                            "委托天数", null, "请输入", 2, 7, 1, 1, true, 1, "")
                            .setValue(manager.taskInput2_424 = rpTitleEntity.getStartName())
                            .setHeadStr1("当前日常委托天数");
                    list.add(mLvItem);

                    ItemTypeEntity shexiang = new ItemTypeEntity().setItemType(54).setHeadStr("是否解锁传送点").setGameID(gameid)
                            .setAllowclick(true).setEndtype(4).setCenterType(2).setCheckEnd(manager.check3_424 = rpTitleEntity.getMemo3().equals("主线解锁传送点"));
                    list.add(shexiang);
                } else if (manager.dailianValue.equals("稷下探索")) {
                    // "稷下探索" rebuilds its choices from the extension string and keeps the
                    // manager's check2_424 flag instead of reading one from the title.
                    List<String> taskList = manager.getRptMultipleChoice("稷下探索", manager.followInvoiceBean.getOrderDeatilsBean().getExtStr());
                    ItemTypeEntity mTaskItem = new ItemTypeEntity().setGameID(gameid).setItemType(666).setTopTitle("代练任务").setHeadHint("(多选)").setContentList(taskList)
                            .setMultipleChoice(true).setCancellable(true).setHeadStr0("稷下探索")
                            .setCentertype(2);
                    list.add(mTaskItem);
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
                        // Game 430 pass orders restore two separate level fields, current (12, 0
                        // to 59) and target (13, 1 to 60), rather than one merged item.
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
                    // Game 442 takes the service type from the level type name, then calls
                    // processGameTierList, whose failure is rethrown unchecked.
                    manager.dailianValue = rpTitleEntity.getLevelTypeName();
                    try {
                        manager.processGameTierList();
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }

                    if (manager.dailianValue.equals("猎场模式") || manager.dailianValue.equals("塔防模式")) {
                        List<String> mapList = manager.get442MapValueList(manager.dailianValue);
                        // The map comes from memo1 and the task from startName, each kept only
                        // when listed. The task list depends on the map chosen just before, so the
                        // map must be resolved first.
                        manager.mapValue_442 = rpTitleEntity.getMemo1();  //选择地图
                        if (!mapList.isEmpty()) {
                            manager.mapValue_442 = mapList.contains(manager.mapValue_442) ? manager.mapValue_442 : mapList.get(0);
                        }
                        ItemTypeEntity mapItem = new ItemTypeEntity().setOrderType(manager.typeOrder)
                                .setGameID(gameid).setHeadStr("").setItemType(666).setTopTitle("游戏地图")
                                .setContentList(mapList).setValue(manager.mapValue_442).setMultipleChoice(false)
                                .setCancellable(false).setCentertype(2).setEndtype(-1).setAllowclick(true);
                        list.add(mapItem);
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
                        // Here the trap picker appears for every tower defence task other than
                        // "炼狱" and "折磨", and its value comes from the manager rather than the
                        // title.
                        if (manager.dailianValue.equals("塔防模式") && !manager.taskValue_442.equals("炼狱") && !manager.taskValue_442.equals("折磨")) { //塔防模式非折磨/炼狱 才有陷阱类型
                            List<String> slectTypeList = Arrays.asList("自修复磁暴塔", "破坏者", "歼灭者", "站防炮", "任意一个未拥有陷阱");
                            // A stored trap outside the five options falls back to "自修复磁暴塔".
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
                        // An unknown level type falls back to "通行证等级".
                        manager.gradeType_442 = gradeTypeList.contains(manager.gradeType_442) ? manager.gradeType_442 : gradeTypeList.get(0);
                        // The level range is stored only in the field for the restored level type.
                        // "通行证等级" with "10" and "40" sets gradeInputValue_442 to "10-40" and
                        // leaves the season value as it was.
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
                        // An unknown hosting type falls back to "每日任务"; startName then goes into
                        // the daily or weekly duration field to match.
                        manager.tuoguanType_442 = tuoguanTypeList.contains(manager.tuoguanType_442) ? manager.tuoguanType_442 : tuoguanTypeList.get(0);
                        if (manager.tuoguanType_442.equals("每日任务")) {
                            manager.tuoguanInput_442 = rpTitleEntity.getStartName();
                        } else {
                            manager.tuoguanZtInput_442 = rpTitleEntity.getStartName();
                        }
                        list.add(new ItemTypeEntity().setOrderType(manager.typeOrder).setGameID(gameid).setHeadStr("").setItemType(666)
                                .setTopTitle("托管类型").setContentList(tuoguanTypeList)
                                .setValue(manager.tuoguanType_442).setMultipleChoice(false).setCancellable(false)
                                .setCentertype(2).setEndtype(-1).setAllowclick(true));
                        ItemTypeEntity tuoguanItem = new ItemTypeEntity(manager.typeOrder, gameid, 77, "托管时长", null,
                                manager.tuoguanType_442.equals("每日任务") ? "请输入*天" : "请输入*周", 2, 99, 1, 2, true, 1, "");
                        list.add(tuoguanItem.setValue(manager.tuoguanType_442.equals("每日任务") ? manager.tuoguanInput_442 : manager.tuoguanZtInput_442)
                                .setHeadStr1("托管时长"));
                    } else if (manager.dailianValue.equals("武器/插件/秘藏")) {
                        // The weapon branch restores its task type from the order type name;
                        // counts for plugins and vaults come from startName.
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
                            // The weapon type is kept when listed, replaced by the first option
                            // otherwise, and left alone when the list is empty.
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
                        // The ranking type is validated from the manager, not the title. The range
                        // comes from startName and endName, and the score from gradeName1 is
                        // stored in the field for the current ranking type.
                        List<String> gradeTypeList = Arrays.asList("猎场竞速", "机甲排位");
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
                    // For game 470 "等级", the range is stored as start + "-" + end in
                    // taskInput4_470, so "10" and "40" give "10-40".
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
                    // The pet mode is validated the same way for the picker and the stored field,
                    // falling back to "图鉴".
                    manager.modelValue_470 = rpTitleEntity.getOrderTypeName();
                    ItemTypeEntity boxNumEntity = new ItemTypeEntity().setOrderType(manager.typeOrder)
                            .setGameID(gameid).setHeadStr("").setItemType(55).setTopTitle("代练模式")
                            .setContentList(typeList).setValue(!TextUtils.isEmpty(manager.modelValue_470) && typeList.contains(manager.modelValue_470) ? manager.modelValue_470 : typeList.get(0))
                            .setMultipleChoice(false).setCancellable(false)
                            .setCentertype(2).setEndtype(-1).setAllowclick(true);
                    // Computing the same expression after the picker keeps the stored mode equal
                    // to what the picker shows.
                    manager.modelValue_470 = !TextUtils.isEmpty(manager.modelValue_470) && typeList.contains(manager.modelValue_470) ? manager.modelValue_470 : typeList.get(0); //默认第一个
                    list.add(boxNumEntity);
                    if (manager.modelValue_470.equals("图鉴")) {
                        int mxInput = Integer.parseInt(SPHelper.getFixedString(MyApplication.getContext(), CommonCode.MxNumInput_470, "1000"));
                        // The collection range uses the same SPHelper maximum as
                        // recombinationDatas, and the restored range is stored as start + "-" +
                        // end.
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
                        List<String> petNames = new ArrayList<>();
                        if (manager.taskMode_cw_470 != null) {
                            if (!manager.taskMode_cw_470.getLevelList().isEmpty()) {
                                for (GameTierBean.TierListBean.LevelListBean bean : manager.taskMode_cw_470.getLevelList()) {
                                    petNames.add(bean.getLevelName());
                                }
                            }
                        }
                        // Popular pet names come from memo1. Each part is matched against the
                        // names before "1只" is stripped, so "X1只" is stored as "X".
                        manager.cwNames_470 = new ArrayList<>();
                        if (!TextUtils.isEmpty(rpTitleEntity.getMemo1())) {
                            if (rpTitleEntity.getMemo1().contains("+")) {
                                String[] types = rpTitleEntity.getMemo1().split("\\+");
                                if (types.length > 0) {
                                    for (String ss : types) {
                                        if (petNames.contains(ss)) {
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
                    // The loss checkbox is on only when memo2 equals "打手包损耗", so memo2 must be
                    // non-null.
                    list.add(new ItemTypeEntity().setItemType(54).setHeadStr("打手包损耗").setGameID(gameid).setAllowclick(true).setEndtype(4).setCenterType(2)
                            .setCheckEnd(rpTitleEntity.getMemo2().equals("打手包损耗")));
                } else if (manager.dailianValue.equals("精灵球")) {
                    // "精灵球" and "日常" rebuild their choices from the followed order's extension
                    // string through getRptMultipleChoice.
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
                    // Material selections follow the same memo1 rule: parts split on "+" are kept
                    // only when listed, while a single value is added as is.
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
        return list;
    }
}
