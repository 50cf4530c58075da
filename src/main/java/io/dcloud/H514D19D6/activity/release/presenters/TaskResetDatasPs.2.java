package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

// Builds and merges the task reset item entries for the different order and daily-task types.
public class TaskResetDatasPs {
    private TaskInfoManager taskInfo;

    private List<ItemTypeEntity> getWzOtherItem(int gameId, RepeatTitleEntity.ResultDTO dto) {
        List<ItemTypeEntity> entityList = new ArrayList<>();
        // "标类" and "巅峰赛" must match exactly, while "排位赛" also matches longer names such as those
        // containing "10V10".
        if (taskInfo.dailianValue.equals("标类")) {
            if (!taskInfo.orderType.equals("魔方")) {
                taskInfo.clickHeroValue = dto.getGradeName2();
                if (taskInfo.orderType.equals("省标") || taskInfo.orderType.equals("市标")) {
                    String gradeName = "";
                    // gradeName stays "" unless memo1 has text; type 65 is used for "省标" and 66
                    // for "市标".
                    if (dto != null && !dto.getMemo1().isEmpty()) {
                        gradeName = dto.getMemo1();
                    }
                    entityList.add(new ItemTypeEntity().setOrderType(taskInfo.typeOrder).setGameID(gameId).setItemType(taskInfo.orderType.equals("省标") ? 65 : 66)
                            .setHeadStr("拿标省市").setEdithint("请选择您的拿标省市").setEndtype(1).setValue(gradeName).setAllowclick(true));
                }
                entityList.add(new ItemTypeEntity(taskInfo.typeOrder, gameId, 16, "英雄名称", null, "请选择英雄名称", -1, -1, -1, true, 1, "").setValue(taskInfo.clickHeroValue));
                // The stored rank "最强王者" is shown as "王者".
                entityList.add(new ItemTypeEntity(taskInfo.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, "").setValue(dto.getStartName().replace("最强王者", "王者")));
                // Only a random hero asks for the peak score, and only when showdfs is set; a
                // named hero instead gets the special item and, except for "万战订单", the listed
                // power.
                if (taskInfo.clickHeroValue.equals("随机英雄")) {
                    if (taskInfo.showdfs) {
                        String gradeName = "";
                        if (dto != null) {
                            gradeName = dto.getMemo2();
                        }
                        // 3000 and 1000 bound the score as the hint says; 4 is the digit count of
                        // 3000.
                        entityList.add(new ItemTypeEntity(taskInfo.typeOrder, gameId, 77, "巅峰赛分数", null, "请输入巅峰赛分数1000-3000", 2, 3000, 1000, 4, true, 1, "").setValue(gradeName));
                    }
                } else {
                    entityList.add(getWzSpcItem(gameId, dto));
                    if (!taskInfo.orderType.equals("万战订单")) {
                        entityList.add(new ItemTypeEntity(taskInfo.typeOrder, gameId, 77, "上榜战力", null, "请输入上榜战力", 2, 30000, 1, 5, true, 1, "").setValue(dto.getMemo3()));
                    }
                }
            } else {
                entityList.add(new ItemTypeEntity(dto.getGradeName2(), taskInfo.typeOrder, gameId, 18, "巅峰赛分数", null, "请输入当前分数", 2, 3000, 1000, 5, true, 1, "").setValue(dto.getMemo2()));
            }
        } else if (taskInfo.dailianValue.contains("排位赛")) {
            if (taskInfo.orderType.equals("全胜订单")) {
                entityList.add(new ItemTypeEntity(dto.getStartName(), taskInfo.typeOrder, gameId, 6, "当前段位", null, "请选择角色当前的段位", -1, -1, -1, true, 1, ""));
                entityList.add(new ItemTypeEntity(dto.getEndName(), taskInfo.typeOrder, gameId, 17, "需打场次", taskInfo.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
            } else {
                entityList.add(getMergeGradeEntity(gameId,"当前段位","目标段位",dto.getStartName(),dto.getEndName(),dto.getStartName()+"-"+dto.getEndName()));
                // 10V10 ranked orders also ask for a current score of 0 to 99, at most 2 digits.
                if (taskInfo.dailianValue.contains("10V10")) {
                    entityList.add(new ItemTypeEntity(dto.getGradeName2(), taskInfo.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 99, 0, 2, true, 1, ""));
                }
            }
        } else if (taskInfo.dailianValue.equals("巅峰赛")) {
            if (taskInfo.orderType.equals("全胜订单")) {
                entityList.add(new ItemTypeEntity(dto.getGradeName2(), taskInfo.typeOrder, gameId, 12, "当前分数", null, "请输入当前分数", 2, 3000, 1000, 4, true, 1, ""));
                entityList.add(new ItemTypeEntity(dto.getEndName(), taskInfo.typeOrder, gameId, 17, "需打场次", taskInfo.setCenterList(17), "请选择需打场次", -1, -1, -1, true, 1, ""));
            } else if (taskInfo.orderType.equals("巅峰包时")) {
                // The stored limit must parse as an integer, or parseInt throws
                // NumberFormatException; "0" is used when nothing is stored.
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
                entity.setValue1(dto.getStartName());
                entity.setValue2(dto.getEndName());
                entity.setValue0(dto.getMemo1());
                // Summary text, e.g. memo1 + "1500分 2小时" for start "1500" and end "2".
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
                entity.setValue0(dto.getGradeName2());
                // Summary text, e.g. gradeName2 + "1200-1500分" for start "1200" and end "1500".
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
            // Summary text, e.g. "战力100-2000分" for start "100" and end "2000".
            entity.setValue("战力" + dto.getStartName() + "-" + dto.getEndName() + "分");
            entityList.add(entity);

            if (taskInfo.showdfs) {
                entityList.add(new ItemTypeEntity(dto.getGradeName2(), taskInfo.typeOrder, gameId, 18, "巅峰赛分数", null, "请输入巅峰赛分数", 2, 3000, 1000, 5, true, 1, ""));
            }
        }
        return entityList;
    }

    // Current power entry; with showdfs it also takes the peak match score.
    private ItemTypeEntity getItemTypeEntity(int gameId, RepeatTitleEntity.ResultDTO dto) {
        // Without showdfs this is a single power field. With showdfs it becomes a two-field entry
        // where the second field holds the peak score 1000 to 3000.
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
            // Summary text, e.g. "战力8000 巅峰1500" for end name "8000" and memo2 "1500".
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
        // Entries in list are changed in place and the same list is returned. With a null or empty
        // itemTypeList nothing is touched.
        if (itemTypeList != null && !itemTypeList.isEmpty()) {
            for (ItemTypeEntity typeEntity : list) {
                // Every click entry is checked against every entry, so if itemTypeList holds two
                // entries of one item type, the later one's values win.
                for (ItemTypeEntity clickEntity : itemTypeList) {
                    int clickItemType = clickEntity.getItemType();
                    String clickValue = clickEntity.getValue();
                    if (typeEntity.getItemType() == clickItemType) {
                        int index;
                        // For game 100, item types 17 and 3 take the clicked content list even
                        // when the clicked value is empty.
                        if (typeEntity.getGameID() == 100 && (typeEntity.getItemType() == 17 || typeEntity.getItemType() == 3)) {
                            typeEntity.setContentList(clickEntity.getContentList());
                            index = list.indexOf(typeEntity);
                        } else {
                            index = -1;
                        }
                        // The zone/server id of type 5 is copied whether or not a value was
                        // chosen.
                        if (clickItemType == 5) {
                            typeEntity.setZoneServerID(clickEntity.getZoneServerID());
                            index = list.indexOf(typeEntity);
                        }
                        // An empty clicked value leaves all stored values as built, so an unset
                        // click never blanks a prefilled field.
                        if(!TextUtils.isEmpty(clickValue)) {
                            index = list.indexOf(typeEntity);
                            // Types 42 and 43 are cleared to "" when the click carries a value,
                            // instead of taking that value.
                            if (clickItemType != 42 && clickItemType != 43) {
                                if (clickItemType == 38 || clickItemType == 39) {
                                    if (clickItemType == 39) {
                                        // value0 is kept unless the click has a non-empty one of
                                        // its own.
                                        if (!TextUtils.isEmpty(clickEntity.getValue0())) {
                                            typeEntity.setValue0(clickEntity.getValue0());
                                        }
                                    }
                                    typeEntity.setValue1(clickEntity.getValue1());
                                    typeEntity.setValue2(clickEntity.getValue2());
                                }
                                // Type 35 keeps its own value; only the other types take the
                                // clicked value.
                                if (clickItemType != 35) typeEntity.setValue(clickValue);
                            } else {
                                typeEntity.setValue("");
                            }
                            if (typeEntity.getGameID() == 190 && typeEntity.getItemType() == 41) {
                                typeEntity.setValue(clickValue);
                            }
                            if (clickItemType == 44 || clickItemType == 45) {
                                typeEntity.setValue1(clickEntity.getValue1());
                                typeEntity.setValue2(clickEntity.getValue2());
                                typeEntity.setValue(clickValue);
                            }
                            // Type 555 takes the value only together with a non-empty zone/server
                            // id.
                            if (clickItemType == 555 && !TextUtils.isEmpty(clickEntity.getZoneServerID())) {
                                typeEntity.setValue(clickValue);
                                typeEntity.setZoneServerID(clickEntity.getZoneServerID());
                            }
                        }
                        if (index != -1) {
                            list.set(index, typeEntity);
                        }
                    }
                }
            }
        }
        return list;
    }
}
