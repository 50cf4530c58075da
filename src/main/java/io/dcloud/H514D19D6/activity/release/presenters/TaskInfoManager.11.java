package io.dcloud.H514D19D6.activity.release.presenters;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.adapter.SelectinfomationAdapter;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AnalysisExtEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Builds, stores and reloads task selections for the release page. Each selection is one string of
 * ✿✿-separated parts, title first and check flag last, and is mirrored into the local database
 * through RelsDBUtils.
 */
public class TaskInfoManager {
    public SugPriceActivity activity;

    /**
     * Selects the save path in setSjcMultipleContentList and gates the 日常委托 branch in
     * getJointOtherContent.
     */
    public int GameID = 0;

    public GameTierBean.TierListBean taskTypeDgzcMode, taskTypeHddjMode;
    public List<GameTierBean> list1, list2;

//    用于判断代练属性
    public String dailianValue = "";
    //    用于判断任务类型
    public String taskValue_394, modelValue_394;

    public GameTierBean.TierListBean taskMode_rc_470;
    public GameTierBean.TierListBean taskMode_dj_470, taskMode_cl_470, taskMode_cw_470, taskMode_qiu_470;

    //    用于判断类型
    public String modelValue_470;
    public List<String> fjTasks_470, clTasks_470, cwNames_470, rcTasks_424;

    public List<GameTierBean.TierListBean> taskModes_jxts_424;

    public SjzTaskEntity creatSjzTaskEntity(String suffix, String headTitle) {
        String inputHead = "物品数量";
        if (headTitle.equals("行动计划") || headTitle.equals("收集者") || headTitle.equals("命运契约"))
            inputHead = "可选数量";
        // The default range is 1-600. 行动计划 uses 3-100, and 收集者/命运契约 use 1-2, so the hint reads
        // e.g. "请输入可选数量，限制1-2". headTitle must not be null.
        int max = 600;
        int mix = 1;
        if (headTitle.equals("行动计划")) {
            max = 100;
            mix = 3;
        } else if (headTitle.equals("收集者") || headTitle.equals("命运契约")) max = 2;
        return SjzTaskEntity.build()
                .setType(4).setHeadTitle(headTitle)
                .setIntputShowLine(1).setInputHead1(inputHead)
                .setInputHint1("请输入" + inputHead + "，限制" + mix + "-" + max)
                .setInputMax(max).setInputMix(mix).setSuffix(suffix);
    }

    //    添加任务项进 本地数据库
    public List<String> getRptMultipleChoice(String keys, String contentValues) {
        // contentValues must parse to an entity whose YS data list is not null.
        AnalysisExtEntity analysisExtEntity = GsonTools.changeGsonToBean(contentValues, AnalysisExtEntity.class);
        List<AnalysisExtEntity.YsEntity> rptCheckList = analysisExtEntity.getYSData();
//        添加进 本地数据库
        List<SjzTaskEntity> taskList = new ArrayList<>();
        List<String> contentList = new ArrayList<>();
//        判断后缀
        String suffix = keys.equals("物品类型") ? "个" : keys.equals("日常") ? "天" : keys.equals("精灵球") ? "个" : "";
        // With no saved entries, default titles come from the tier data for the key, and 打包类型 has
        // a fixed set of three. The suffix is "个" for 物品类型 and 精灵球, "天" for 日常, and none
        // otherwise.
        if (rptCheckList.isEmpty()) {
            List<String> titles = new ArrayList<>();
            if (keys.equals("物品类型") && taskTypeDgzcMode != null) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskTypeDgzcMode.getLevelList()) {
                    titles.add(levelListBean.getLevelName());
                }
            } else if (keys.equals("道具") && taskTypeHddjMode != null) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskTypeHddjMode.getLevelList()) {
                    titles.add(levelListBean.getLevelName());
                }
            } else if (keys.equals("打包类型"))
                titles = Arrays.asList("行动计划", "收集者", "命运契约");
            else if (keys.equals("日常") && taskMode_rc_470 != null) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_rc_470.getLevelList()) {
                    titles.add(levelListBean.getLevelName());
                }
            } else if (keys.equals("精灵球") && taskMode_qiu_470 != null) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_qiu_470.getLevelList()) {
                    titles.add(levelListBean.getLevelName());
                }
            } else if (keys.equals("稷下探索")) {
                if (taskModes_jxts_424 != null)
                    for (GameTierBean.TierListBean tierListBean : taskModes_jxts_424) {
                        titles.add(tierListBean.getTierName());
                    }
            }
            // With no titles, nothing is written to the database and an empty list is returned.
            if (titles.isEmpty()) return new ArrayList<>();

            for (String title : titles) {
                // Default entries carry "0" as the count and start unchecked. The save methods
                // turn "0" back into an empty input.
                contentList.add(title + "✿✿" + "0" + "✿✿" + "false");
                taskList.add(creatSjzTaskEntity(suffix, title));
            }
        } else {
//        兼容
            AnalysisExtEntity.YsEntity content;
            for (int i = 0; i < rptCheckList.size(); i++) {
                content = rptCheckList.get(i);
                // Turns a saved value back into the bare number: "5天" with suffix "天" becomes "5".
                // An entry counts as checked exactly when its saved value is non-empty, and a
                // missing value is written as "0".
                contentList.add(content.getCheckTitle() + "✿✿" +
                        (TextUtils.isEmpty(content.getCheckValue()) ? "0" :
                                content.getCheckValue().replace("任务数量", "").replace(suffix, ""))
                        + "✿✿" + !TextUtils.isEmpty(content.getCheckValue()));
                taskList.add(creatSjzTaskEntity(suffix, content.getCheckTitle()));
            }
            LogUtil.w(contentList.toString());
        }

        RelsDBUtils.getInstance().saveAllDatasForSjzTask(taskList);
        return contentList;
    }

//    设置数据
    public void setNewSjcContentList(SelectinfomationAdapter selectinfomationAdapter, SjzTaskEntity taskEntity, ItemTypeEntity itemTypeEntity, String inputValue1, String inputValue2, int position, boolean isCheck) {
        List<String> contentList = new ArrayList<>();
        String keyStr = "";
        for (int i = 0; i < itemTypeEntity.getContentList().size(); i++) {
            keyStr = itemTypeEntity.getContentList().get(i);
            // Matching uses contains, so every entry whose text includes the head title is
            // replaced, not only an exact match. The rebuilt entry has four parts, the layout
            // saveSjzCheckList expects.
            if (keyStr.contains(taskEntity.getHeadTitle()))
                keyStr = taskEntity.getHeadTitle() + "✿✿" + inputValue1 + "✿✿" + inputValue2 + "✿✿" + isCheck;
            contentList.add(keyStr);
        }
        itemTypeEntity.setContentList(contentList);
        saveSjzCheckList(contentList);
        selectinfomationAdapter.notifyItemChanged(position);
        // The entry is saved and its row redrawn before the activity moves on to the next item.
        activity.processNextItem();
    }

    //    设置数据 多选添加项数量
    public void setSjcMultipleContentList(SelectinfomationAdapter selectinfomationAdapter, SjzTaskEntity taskEntity, ItemTypeEntity itemTypeEntity, String inputValue1, int position, boolean isCheck) {
        List<String> contentList = new ArrayList<>();
        String keyStr = "";
        String currentHead = taskEntity.getHeadTitle();
        for (int i = 0; i < itemTypeEntity.getContentList().size(); i++) {
            keyStr = itemTypeEntity.getContentList().get(i);
            if (keyStr.contains(currentHead)) {
                // An input of "0" or "" is stored as an empty middle part, e.g. "收集者✿✿✿✿true".
                // String.split keeps that inner empty string, so the save methods still see three
                // parts with an empty value. inputValue1 must not be null.
                keyStr = currentHead + "✿✿" + (inputValue1.equals("0") || inputValue1.isEmpty() ? "" : inputValue1 + "")
                        + "✿✿" + isCheck;
            }
            contentList.add(keyStr);
        }

        itemTypeEntity.setContentList(contentList);
        // GameID picks the storage path. 470 stores type 2 with limits. 424 stores only title,
        // value and check. Any other id stores type 4.
        if (GameID == 470) {
            saveLkwgMultipleCheckList(contentList, itemTypeEntity);
        } else if (GameID == 424) {
            saveWzrysjMultipleCheckList(contentList);
        } else saveSjzMultipleCheckList(contentList, itemTypeEntity);
        selectinfomationAdapter.notifyItemChanged(position);
        activity.processNextItem();
    }

    public void saveSjzMultipleCheckList(List<String> contentList, ItemTypeEntity itemTypeEntity) {
        List<SjzTaskEntity> entityList = new ArrayList<>();
        String str;
        for (String content : contentList) {
            str = content;
            String[] splits1 = str.split("✿✿");
            // Entries must have at least three ✿✿ parts. Index 2 is read as the check flag, and
            // anything other than "true" (ignoring case) parses as false.
            entityList.add(SjzTaskEntity.build().setHeadTitle(splits1[0]).setType(4)
                    .setIntputValue1(splits1[1].equals("0") ? "" : splits1[1])
                    .setCheck(Boolean.parseBoolean(splits1[2]))
                    .setIntputShowLine(1)
                    .setInputHead1(itemTypeEntity.getHeadHint()).setInputHint1(itemTypeEntity.getEditHint1())
                    .setInputMax(itemTypeEntity.getLimitNum()).setInputMix(itemTypeEntity.getMixInput())
            );
        }
        RelsDBUtils.getInstance().saveAndDeletAllDatasForSjzTask(entityList);
    }

    public void saveLkwgMultipleCheckList(List<String> contentList, ItemTypeEntity itemTypeEntity) {
        List<SjzTaskEntity> entityList = new ArrayList<>();
        String str;
        for (String content : contentList) {
            str = content;
            String[] splits1 = str.split("✿✿");
            entityList.add(SjzTaskEntity.build().setHeadTitle(splits1[0]).setType(2)
                    .setIntputValue1(splits1[1].equals("0") ? "" : splits1[1])
                    .setCheck(Boolean.parseBoolean(splits1[2]))
                    .setIntputShowLine(1)
                    .setInputHead1(itemTypeEntity.getHeadHint()).setInputHint1(itemTypeEntity.getEditHint1())
                    .setInputMax(itemTypeEntity.getLimitNum()).setInputMix(itemTypeEntity.getMixInput())
            );
        }
        RelsDBUtils.getInstance().saveAndDeletAllDatasForSjzTask(entityList);
    }

    public void saveWzrysjMultipleCheckList(List<String> contentList) {
        List<SjzTaskEntity> entityList = new ArrayList<>();
        String str;
        for (String content : contentList) {
            str = content;
            String[] splits1 = str.split("✿✿");
            entityList.add(SjzTaskEntity.build().setHeadTitle(splits1[0])
                    .setIntputValue1(splits1[1].equals("0") ? "" : splits1[1])
                    .setCheck(Boolean.parseBoolean(splits1[2])));
        }
        RelsDBUtils.getInstance().saveAndDeletAllDatasForSjzTask(entityList);
    }

    //    每项格式：标题✿✿值1✿✿值2✿✿是否选中
    private void saveSjzCheckList(List<String> contentList) {
        List<SjzTaskEntity> entityList = new ArrayList<>();
        String str;
        for (String content : contentList) {
            str = content;
            String[] splits1 = str.split("✿✿");
            // Each entry must have four parts. The input range is fixed at 1-4 whatever the item.
            entityList.add(SjzTaskEntity.build().setHeadTitle(splits1[0]).setType(1)
                    .setIntputValue1(splits1[1].equals("0") ? "" : splits1[1])
                    .setIntputValue2(splits1[2].equals("0") ? "" : splits1[2])
                    .setCheck(Boolean.parseBoolean(splits1[3])).setInputMax(4).setInputMix(1)
            );
        }
        RelsDBUtils.getInstance().saveAndDeletAllDatasForSjzTask(entityList);
    }

    private String getYsRepriceTitle(int id) {
        List<YsTaskEntity> taskEntityList = RelsDBUtils.getInstance().getAllDatasForYsTask();
        String currentTitle = "";
        if (!taskEntityList.isEmpty()) {
            String childTitle;
            int checkNums = 0;
            YsTaskEntity taskEntity;
            // Unchecked tasks and checked tasks with an empty value are left out, and the rest are
            // joined with "+", e.g. "A+B". checkNums counts every checked task, including those
            // left out, and is only logged.
            for (int i = 0; i < taskEntityList.size(); i++) {
                taskEntity = taskEntityList.get(i);
                if (taskEntity.isCheck()) {
                    ++checkNums;
                    childTitle = getYsItemCheckValue(taskEntity, id);
                    if (!TextUtils.isEmpty(childTitle)) {
                        if ("".equals(currentTitle)) {
                            currentTitle = childTitle;
                        } else
                            currentTitle = currentTitle + "+" + childTitle;
                    }
                }
            }
            LogUtil.e("任务：" + "checkNums=" + checkNums);
        }
        return currentTitle;
    }

    private String getSjzRepriceTitle(int id) {
        List<SjzTaskEntity> taskEntityList = RelsDBUtils.getInstance().getAllDatasForSjzTask();
        String currentTitle = "";
        if (!taskEntityList.isEmpty()) {
            String childTitle;
            int checkNums = 0;
            SjzTaskEntity taskEntity;
            // Follows the same joining rule as getYsRepriceTitle. An empty table gives "".
            for (int i = 0; i < taskEntityList.size(); i++) {
                taskEntity = taskEntityList.get(i);
                if (taskEntity.isCheck()) {
                    ++checkNums;
                    childTitle = getSjzItemCheckValue(taskEntity, id);
                    if (!TextUtils.isEmpty(childTitle)) {
                        if ("".equals(currentTitle)) {
                            currentTitle = childTitle;
                        } else currentTitle = currentTitle + "+" + childTitle;
                    }
                }
            }
            LogUtil.e("任务：" + "checkNums=" + checkNums);
        }

        return currentTitle;
    }

    private List<AnalysisExtEntity.YsEntity> getJointContent() {
        List<AnalysisExtEntity.YsEntity> list = new ArrayList<>();
        List<YsTaskEntity> taskEntityList = RelsDBUtils.getInstance().getAllDatasForYsTask();
        YsTaskEntity taskEntity;
        if (!taskEntityList.isEmpty()) {
            for (int i = 0; i < taskEntityList.size(); i++) {
                taskEntity = taskEntityList.get(i);

                AnalysisExtEntity.YsEntity ysEntity = new AnalysisExtEntity.YsEntity()
                        .setCheckTitle(taskEntity.getHeadTitle())
                        .setCheckType(taskEntity.getType() + "");
                // The value depends on the type. Type 2 keeps the child list, type 1 builds text
                // from the inputs, and type 3 stores "1"/"0" and also sets the name. Any other
                // type gets only title and type.
                if (taskEntity.getType() == 2) {
                    ysEntity.setCheckValue(taskEntity.getCheckChildPopList());
                } else if (taskEntity.getType() == 1) {
                    // Three input lines give e.g. "10-20级 冒险等级30" for values 10, 20, 30 and suffix
                    // "级". Only the first two values are required to be non-empty.
                    if (taskEntity.getIntputShowLine() == 3) {
                        ysEntity.setCheckValue(
                                !TextUtils.isEmpty(taskEntity.getIntputValue1()) &&
                                        !TextUtils.isEmpty(taskEntity.getIntputValue2()) ?
                                        taskEntity.getIntputValue1() + "-" + taskEntity.getIntputValue2() + taskEntity.getSuffix()
                                                + " 冒险等级" + taskEntity.getIntputValue3()
                                        : "");
                    } else
                        ysEntity.setCheckValue(taskEntity.getIntputShowLine() == 2 ?
                                !TextUtils.isEmpty(taskEntity.getIntputValue1()) &&
                                        !TextUtils.isEmpty(taskEntity.getIntputValue2()) ?
                                        taskEntity.getIntputValue1() + "-" + taskEntity.getIntputValue2() + taskEntity.getSuffix()
                                        : ""
                                :
                                !TextUtils.isEmpty(taskEntity.getIntputValue1()) ?
                                        taskEntity.getIntputValue1() + taskEntity.getSuffix() : ""
                        );
                } else if (taskEntity.getType() == 3) {
                    ysEntity.setCheckValue(taskEntity.isCheck() ? "1" : "0");
                    ysEntity.setName(taskEntity.getHeadTitle());
                }
                list.add(ysEntity);
            }
        }
        if (!list.isEmpty()) LogUtil.w(JSON.toJSONString(list));
        return list;
    }

    private List<AnalysisExtEntity.YsEntity> getJointOtherContent() {
        List<AnalysisExtEntity.YsEntity> list = new ArrayList<>();

//        刷新部分
        List<String> currentTitles = new ArrayList<>();
        List<String> taskChecks = new ArrayList<>();
        // The branch chooses both the titles to list and the list of checked names, and a title is
        // marked "true" only when that list contains it. The chosen list must not be null once
        // titles are found.
        if (dailianValue.equals("等级")) {
            if (taskMode_dj_470 != null && !taskMode_dj_470.getLevelList().isEmpty()) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_dj_470.getLevelList()) {
                    currentTitles.add(levelListBean.getLevelName());
                }
            }
            taskChecks = fjTasks_470;
        } else if (dailianValue.equals("材料")) {
            if (taskMode_cl_470 != null && !taskMode_cl_470.getLevelList().isEmpty()) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_cl_470.getLevelList()) {
                    currentTitles.add(levelListBean.getLevelName());
                }
            }
            taskChecks = clTasks_470;
        }  else if (dailianValue.equals("宠物") && modelValue_470.equals("热门宠物")) {
            if (taskMode_cw_470 != null && !taskMode_cw_470.getLevelList().isEmpty()) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_cw_470.getLevelList()) {
                    currentTitles.add(levelListBean.getLevelName());
                }
            }
            taskChecks = cwNames_470;
        }else if (dailianValue.equals("日常委托") && GameID == 424) {
            if (taskMode_rc_424 != null && !taskMode_rc_424.getLevelList().isEmpty()) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : taskMode_rc_424.getLevelList()) {
                    currentTitles.add(levelListBean.getLevelName());
                }
            }
            taskChecks = rcTasks_424;
        }



        AnalysisExtEntity.YsEntity ysEntity;
        String title;
        // No matching branch, or a null or empty level list, gives an empty result.
        if (!currentTitles.isEmpty() && currentTitles.size() > 0) {
            for (int i = 0; i < currentTitles.size(); i++) {
                title = currentTitles.get(i);
                ysEntity = new AnalysisExtEntity.YsEntity().setCheckTitle(title).setCheckType("1")
                        .setCheckValue(taskChecks.contains(title) ? "true" : "");
                list.add(ysEntity);
            }
        }
        return list;
    }

    private List<AnalysisExtEntity.YsEntity> getJointSjzContent() {
        List<AnalysisExtEntity.YsEntity> list = new ArrayList<>();
//        子项
        List<String> contentList = new ArrayList<>();
        // "级" stays the suffix unless a branch below sets another.
        String suffix = "级";
        if (!activity.list.isEmpty()) {
            // Items are scanned in order and a later match replaces an earlier one, so the last
            // matching item decides contentList and suffix.
            for (ItemTypeEntity itemTypeEntity : activity.list) {
                if (dailianValue.equals("部门任务") && itemTypeEntity.getTopTitle().equals("部门类型")) {
                    contentList = itemTypeEntity.getContentList();
                } else if (dailianValue.equals("道具/称号")) {
                    // For 道具/称号, only the 道具 item is used, and only when taskValue_394 is 活动道具;
                    // every other item is skipped. taskValue_394 must not be null here.
                    if (!taskValue_394.equals("活动道具") || !itemTypeEntity.getTopTitle().equals("道具")) {
                        if (dailianValue.equals("撞车") && modelValue_394.equals("道具") &&
                                itemTypeEntity.getTopTitle().equals("物品类型")) {
                            contentList = itemTypeEntity.getContentList();
                            suffix = "个";
                        }
                        continue;
                    }
                    contentList = itemTypeEntity.getContentList();
                    suffix = "";
                } else if (dailianValue.equals("赛季3X3") &&
                        itemTypeEntity.getTopTitle().equals("打包类型")) {
                    contentList = itemTypeEntity.getContentList();
                    suffix = "";
                } else {
                    if (itemTypeEntity.getTopTitle().equals("代练任务") &&
                            (dailianValue.equals("精灵球") ||
                                    dailianValue.equals("日常"))) {
                        contentList = itemTypeEntity.getContentList();
                        suffix = dailianValue.equals("精灵球") ? "个" : "天";
                    } else if (itemTypeEntity.getTopTitle().equals("代练任务") && dailianValue.equals("稷下探索")) {
                        contentList = itemTypeEntity.getContentList();
                        suffix = "";
                    }
                }
            }
        }

//        刷新部分
        AnalysisExtEntity.YsEntity ysEntity;
        String[] contentStr;
        for (int i = 0; i < contentList.size(); i++) {
            contentStr = contentList.get(i).split("✿✿");

            ysEntity = new AnalysisExtEntity.YsEntity()
                    .setCheckTitle(contentStr[0])
                    .setCheckType("1");
            // 部门任务 entries hold two values: "部门✿✿3✿✿5✿✿true" gives "3-5级". A "0" first value gives
            // "".
            if (dailianValue.equals("部门任务")) {
                ysEntity.setCheckValue(contentStr[1].equals("0") ? "" : contentStr[1] + "-" + contentStr[2] + suffix);
                list.add(ysEntity);
            } else if (dailianValue.equals("日常")) {
                // Under 日常, only the 日常委托 entry carries a count. The others pass on only their
                // check flag, as "true" or "".
                if (contentStr[0].equals("日常委托")) {
                    ysEntity.setCheckValue(contentStr[1].equals("0") ? "" : contentStr[1] + suffix);
                    list.add(ysEntity);
                } else {
                    ysEntity.setCheckValue(contentStr[2].equals("true") ? "true" : "");
                    list.add(ysEntity);
                }
            } else {
                ysEntity.setCheckValue(contentStr[1].equals("0") ? "" : contentStr[1] + suffix);
                list.add(ysEntity);
            }
        }

        if (!list.isEmpty())
            LogUtil.w(JSON.toJSONString(list));

        return list;
    }
}
