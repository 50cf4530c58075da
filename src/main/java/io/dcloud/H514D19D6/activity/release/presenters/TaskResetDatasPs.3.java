package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import java.util.Iterator;
import java.util.List;

/**
 * Builds and adjusts the item rows of the release form from the settings in taskInfo, which must
 * be set before any method here runs.
 */
public class TaskResetDatasPs{
    private TaskInfoManager taskInfo;

    /*
     * Adds or removes the score item of the given game according to the current task settings.
     */
    public List<ItemTypeEntity> insertItem(int code, List<ItemTypeEntity> items) {
        // Only codes 107, 121, 124 and 274 change the list; any other code returns it untouched.
        // The list is changed in place, so it must support add, remove and set.
        if (code == 107) {
            boolean hasDfsItem = false;
            // Stays 0 when no type 6 item exists, so an inserted item then goes to the head of the
            // list.
            int postion = 0;
            // Stays 0 when no type 40 item exists, so the set call below then targets index 0.
            int spcPostion = 0;
            Iterator<ItemTypeEntity> iterator = items.iterator();
            while (iterator.hasNext()) {
                ItemTypeEntity item = iterator.next();
                if (item.getItemType() == 6) {
                    // Items removed earlier in this loop are already gone, so the index refers to
                    // the list after those removals.
                    postion = items.indexOf(item);
                }
                if (item.getItemType() == 18 || (item.getItemType() == 77 && item.getHeadStr().equals("巅峰赛分数"))) {
                    if (!taskInfo.showdfs) {
                        // Removing through the iterator rather than the list keeps the loop from
                        // throwing ConcurrentModificationException.
                        iterator.remove();
                    }
                    // Set even when the item was just removed, so removing the score item never
                    // leads to adding it back in the same call.
                    hasDfsItem = true;
                }
                if (item.getItemType() == 40) {
                    spcPostion = items.indexOf(item);
                }
            }
            // dailianValue must be non-null, since equals is called on it directly.
            String value = taskInfo.dailianValue;
            if (!hasDfsItem && taskInfo.showdfs && value.equals("荣耀战力")) {
                // add(index, ...) places the score item before the type 6 item and shifts that
                // item down one place.
                items.add(postion, getWzDFSItem(107));
            }
            if (taskInfo.dailianValue.equals("标类")) {
                // clickHeroValue and orderType must also be non-null on this path.
                if (taskInfo.clickHeroValue.equals("随机英雄") || taskInfo.orderType.equals("万战订单")) {
                    if (taskInfo.showdfs) {
                        items.add(postion, new ItemTypeEntity(taskInfo.typeOrder, code, 77, "巅峰赛分数", null, "请输入巅峰赛分数", 2, 3000, 1000, 4, true, 1, ""));
                    }
                } else {
                    // Replaces the type 40 item rather than inserting one, so the list length
                    // stays the same.
                    items.set(spcPostion, getWzSpcItem(code, null));
                }
            }
        }
        // Same keep, remove or add pattern as code 107, driven by showQcFen; a missing type 12
        // item is appended at the end.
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
        // Driven by showdCJfs; a missing type 12 item is inserted before the type 6 item.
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
        // Driven by showFen274; the +1 puts a new score item directly after the type 44 item, or
        // at index 1 when there is none.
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
     * Appends role rows for the current mode: one level row for 荣耀战力, two separate optional rows
     * when isOptional(), otherwise one combined row.
     */
    private void addRoles(List<ItemTypeEntity> list, int code, String val1, String val2) {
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
            if (taskInfo.isOptional()) {
                // In optional mode val1 and val2 are ignored; the level is preset to "150" and the
                // hero count is left empty.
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
                // TextUtils.isEmpty treats null as empty. The summary needs both parts: val1 "120"
                // and val2 "85" give "铭文120级 英雄85个"; otherwise it is cleared.
                if (!TextUtils.isEmpty(val1) && !TextUtils.isEmpty(val2)) {
                    // The last element is the combined row just added.
                    list.get(list.size() - 1).setValue("铭文" + val1 + "级 英雄" + val2 + "个");
                } else {
                    list.get(list.size() - 1).setValue("");
                }
            }
        }
    }


    /**
     * Two-field input row (type 45) titled 代练任务 with no values set; its hints are built from str1
     * and str2.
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
     * Same as the form above, but also fills value, value1 and value2 from v1, v2 and v3 in that
     * order.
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
     * Same as the first form, but uses titleStr as the row title.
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
     * Two-part selection row (type 44, centerType 3); str1 and str2 only feed the hint, and no
     * limits or values are set.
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
     * Same as getMergeGradeEntity, but titled 陪练任务.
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
     * val1 and val2 go to value1 and value2, while val3 becomes the main value.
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
     * Same as the getMergeGradeEntity that takes values, but titled 陪练任务.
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

}
