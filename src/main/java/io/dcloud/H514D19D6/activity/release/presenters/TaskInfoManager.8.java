package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import java.util.HashMap;
import java.util.Map;

public class TaskInfoManager {
    public SugPriceActivity activity;

    public int typeOrder = 1;
    public String dailianValue = "";
    public String orderType = "";
    private Map<String, Integer> orderMorders;
    public int GameID = 0;
    public String zoneServerID = "";
    public String modelValue_394;
    public Map<String, Integer> leveTypes;
    public Map<Integer, String> reverseLeveTypes;
    public TaskHttpManager taskHttpManager;

    /**
     * Builds the display text for one checked item. Unknown type or show-line values give "".
     */
    private String getYsItemCheckValue(YsTaskEntity entitie, int noAttr) {
        String ziyuanvalue = "";

        if (entitie.getType() == 1) {
            if (noAttr == 3) { //无属性
                ziyuanvalue = entitie.getHeadTitle();
            } else if (entitie.getIntputShowLine() == 2) {
                // Range form: heading, first value, "-", second value, suffix. For example "A",
                // "10", "20" and "级" give "A10-20级". A show-line value other than 1 to 3 leaves
                // the result empty.
                ziyuanvalue = entitie.getHeadTitle() + entitie.getIntputValue1() +
                        "-" + entitie.getIntputValue2() +
                        entitie.getSuffix();
            } else if (entitie.getIntputShowLine() == 1) {
                ziyuanvalue = entitie.getHeadTitle() + entitie.getIntputValue1() +
                        entitie.getSuffix();
            } else if (entitie.getIntputShowLine() == 3) {
                ziyuanvalue = entitie.getHeadTitle() + entitie.getIntputValue1()
                        + "-" + entitie.getIntputValue2()
                        + entitie.getSuffix()
                        + " " + entitie.getHeadTitle3() + entitie.getIntputValue3();
            }
        } else if (entitie.getType() == 2) {

            if (noAttr == 1) { //满探索 / 神瞳全收集
                String itemsList = entitie.getCheckChildPopList();
                if (entitie.getHeadTitle().equals("神瞳")) {
                    if (itemsList.contains("、")) {
                        String[] split = itemsList.split("、");
                        for (String item : split) {
                            String currItem = getChildSubTitle(item);
                            if (TextUtils.isEmpty(ziyuanvalue)) {
                                ziyuanvalue = currItem;
                            } else {
                                ziyuanvalue += "、" + currItem;
                            }
                        }
                    } else {
                        ziyuanvalue = getChildSubTitle(itemsList);
                    }
                    // Example: "雷神瞳全收集、风神瞳全收集" gives "雷、风神瞳全收集". An item not listed in
                    // getChildSubTitle adds an empty piece, and if the first item is such a one,
                    // no leading separator is written.
                    ziyuanvalue += "神瞳全收集";
                } else {
                    ziyuanvalue = itemsList + "满探索";
                }
            } else if (noAttr == 2) {
                if (entitie.getHeadTitle().equals("神瞳")) {
                    ziyuanvalue = entitie.getCheckChildPopList();
                } else {
                    ziyuanvalue = entitie.getCheckChildPopList() + "满探索";
                }
            } else { //显示头的值
                ziyuanvalue = entitie.getHeadTitle();

            }
        } else if (entitie.getType() == 3) {
            ziyuanvalue = entitie.getHeadTitle();
        }
        return ziyuanvalue;
    }


    /**
     * Like the Ys version, but only type 1 produces text. "部门" is stripped from the heading except
     * in the no-attribute case.
     */
    private String getSjzItemCheckValue(SjzTaskEntity entitie, int noAttr) {
        String ziyuanvalue = "";

        if (entitie.getType() == 1) {
            if (noAttr == 3) { //无属性
                ziyuanvalue = entitie.getHeadTitle();
            } else if (entitie.getIntputShowLine() == 2) {
                ziyuanvalue = entitie.getHeadTitle().replace("部门", "") + entitie.getIntputValue1() +
                        "-" + entitie.getIntputValue2() +
                        entitie.getSuffix();
            } else if (entitie.getIntputShowLine() == 1) {
                ziyuanvalue = entitie.getHeadTitle().replace("部门", "") + entitie.getIntputValue1() +
                        entitie.getSuffix();
            } else if (entitie.getIntputShowLine() == 3) {
                ziyuanvalue = entitie.getHeadTitle().replace("部门", "") + entitie.getIntputValue1()
                        + "-" + entitie.getIntputValue2()
                        + entitie.getSuffix()
                        + " " + entitie.getHeadTitle3() + entitie.getIntputValue3();
            }
        }

        return ziyuanvalue;
    }

    /**
     * Maps a full collection label to its single-character prefix. Any other label gives "".
     */
    private String getChildSubTitle(String childPop) {
        String childSubTitle = "";
        if (childPop.equals("雷神瞳全收集")) {
            childSubTitle = "雷";

        } else if (childPop.equals("草神瞳全收集")) {
            childSubTitle = "草";

        } else if (childPop.equals("风神瞳全收集")) {
            childSubTitle = "风";

        } else if (childPop.equals("岩神瞳全收集")) {
            childSubTitle = "岩";

        } else if (childPop.equals("水神瞳全收集")) {
            childSubTitle = "水";

        } else if (childPop.equals("火神瞳全收集")) {
            childSubTitle = "火";
        }

        return childSubTitle;
    }

    public int getOrderType() {
        int ordertype = 1;
        // Checks run in order and the first match wins, so 全胜订单 and 限时订单 give 4 or 6 even when
        // typeOrder is 2 or a later rule would also fit. Any other input falls through to 1.
        if (orderType.equals("全胜订单")) {
            ordertype = 4;
        } else if (orderType.equals("限时订单")) {
            ordertype = 6;
        } else if (typeOrder == 2) {
            return 2;
        } else if (GameID == 107 && (zoneServerID.equals("107103017699200") || zoneServerID.equals("107103117699300") || zoneServerID.equals("107103217699400") || zoneServerID.equals("107103317699500"))) {
            return 3;
        }else if (dailianValue.contains("标类")){
            return 5;
        }else if (GameID==394&&dailianValue.equals("撞车")){
            return 8;
        }else if (GameID==394&&dailianValue.equals("赛季3X3")) {
            return  7;
        }else if (GameID==394&&dailianValue.equals("护航(陪)")&& modelValue_394.equals("趣味单")) {
            return  9;
        }else if (GameID==107&&dailianValue.equals("巅峰赛")&&orderType.equals("巅峰包时")) {
            return  10;
        }
        return ordertype;
    }

    /**
     * Names map to order-mode codes. Several names share a code, such as 排位赛 and 5V5排位赛 both
     * giving 1, and codes here differ from leveTypes for the same name.
     */
    private void creadOrderModers() {
        orderMorders = new HashMap<>();
        orderMorders.put("排位赛", 1);
        orderMorders.put("5V5排位赛", 1);
        orderMorders.put("巅峰赛", 2);
        orderMorders.put("荣耀战力", 3);
        orderMorders.put("晋级赛", 4);
        orderMorders.put("定位赛", 5);
        orderMorders.put("代币", 6);
        orderMorders.put("宝典", 7);
        orderMorders.put("峡谷之巅", 8);
        orderMorders.put("等级", 9);
        orderMorders.put("任务/日常", 10);
        orderMorders.put("自定义发布", 11);
        orderMorders.put("限时订单", 1);
        orderMorders.put("大国标", 12);
        orderMorders.put("小国标", 13);
        orderMorders.put("魔方", 14);
        orderMorders.put("省标", 15);
        orderMorders.put("市标", 16);
        orderMorders.put("段位", 21);
        orderMorders.put("时长", 22);
        orderMorders.put("场次", 23);
        orderMorders.put("通行证", 24);
        orderMorders.put("魔神任务", 25);
        orderMorders.put("护航", 30);
        orderMorders.put("哈夫币", 32);
        orderMorders.put("赛季3X3保险箱", 33);
        orderMorders.put("求生", 40);
        orderMorders.put("监管", 41);
        orderMorders.put("五排", 42);
        orderMorders.put("认知分", 43);
        orderMorders.put("推理积分", 44);
        orderMorders.put("10V10排位赛", 26);
        orderMorders.put("任务/活动", 104);
        orderMorders.put("趣味单",34);
        orderMorders.put("万战订单",27);



    }

    //平台查询项目类型
    public void creadLeveTypes() {
        leveTypes = new HashMap<>();
        leveTypes.put("排位赛", 10);
        leveTypes.put("5V5排位赛", 10);
        leveTypes.put("晋级赛", 11);
        leveTypes.put("定位赛", 12);
        leveTypes.put("巅峰赛", 13);
        leveTypes.put("荣耀战力", 15);
        leveTypes.put("代币", 16);
        leveTypes.put("宝典", 17);
        leveTypes.put("峡谷之巅", 18);
        leveTypes.put("大国标", 19);
        leveTypes.put("小国标", 20);
        leveTypes.put("魔方", 21);
        leveTypes.put("魔神任务", 22);
        leveTypes.put("通行证", 23);
        leveTypes.put("段位", 100);
        leveTypes.put("场次", 101);
        leveTypes.put("女神陪练", 103);
        leveTypes.put("时长", 103);
        leveTypes.put("任务/活动", 104);
        leveTypes.put("任务/日常", 105);
        leveTypes.put("10V10排位赛", 106);
        leveTypes.put("物资护航", 24);
        leveTypes.put("物资大金", 25);
        leveTypes.put("物资柯恩币", 26);
        leveTypes.put("物资非洲之心", 25);
        leveTypes.put("物资哈夫币", 26);
        leveTypes.put("游戏等级", 27);
        leveTypes.put("赛季3X3", 28);
        leveTypes.put("部门任务", 32);
        leveTypes.put("等级", 27);
        leveTypes.put("赛季手册", 28);
        leveTypes.put("认知分", 29);
        leveTypes.put("推理积分", 30);
        leveTypes.put("称号", 33);
        leveTypes.put("标准排位", 10);
        leveTypes.put("双人排位", 107);
        leveTypes.put("地铁币", 26);
        leveTypes.put("省标", 37);
        leveTypes.put("市标", 38);
        leveTypes.put("限时订单", 10);
        leveTypes.put("趣味单", 24);

    }

    /**
     * Later puts with the same key replace earlier ones, so 10 ends as 标准排位, 103 as 时长 and 27 as
     * 游戏等级. 28 gives 赛季3X3保险箱, which is not a key in leveTypes.
     */
    public void creadReverseLeveTypes() {
        reverseLeveTypes = new HashMap<>();
        reverseLeveTypes.put(10, "排位赛");
        reverseLeveTypes.put(10, "5V5排位赛");
        reverseLeveTypes.put(11, "晋级赛");
        reverseLeveTypes.put(12, "定位赛");
        reverseLeveTypes.put(13, "巅峰赛");
        reverseLeveTypes.put(14, "自定义发布");
        reverseLeveTypes.put(15, "荣耀战力");
        reverseLeveTypes.put(16, "代币");
        reverseLeveTypes.put(17, "宝典");
        reverseLeveTypes.put(18, "峡谷之巅");
        reverseLeveTypes.put(19, "大国标");
        reverseLeveTypes.put(20, "小国标");
        reverseLeveTypes.put(21, "魔方");
        reverseLeveTypes.put(22, "魔神任务");
        reverseLeveTypes.put(23, "通行证");
        reverseLeveTypes.put(24, "物资护航");
        reverseLeveTypes.put(25, "物资大金");
        reverseLeveTypes.put(26, "物资柯恩币");
        reverseLeveTypes.put(27, "等级");
        reverseLeveTypes.put(29, "认知分");
        reverseLeveTypes.put(30, "推理积分");
        reverseLeveTypes.put(100, "段位");
        reverseLeveTypes.put(101, "场次");
        reverseLeveTypes.put(103, "女神陪练");
        reverseLeveTypes.put(103, "时长");
        reverseLeveTypes.put(104, "任务/活动");
        reverseLeveTypes.put(105, "任务/日常");
        reverseLeveTypes.put(106, "10V10排位赛");
        reverseLeveTypes.put(27, "游戏等级");
        reverseLeveTypes.put(28, "赛季3X3保险箱");
        reverseLeveTypes.put(32, "部门任务");
        reverseLeveTypes.put(33, "称号");
        reverseLeveTypes.put(10, "标准排位");
        reverseLeveTypes.put(107, "双人排位");

    }

    /**
     * Scans every entry and keeps the last match in HashMap iteration order. With shared values,
     * which key comes back is not fixed. No match gives null.
     */
    public String getKey(Map<String, Integer> map, Integer value) {
        String key = null;
        for (String getKey : map.keySet()) {
            if (map.get(getKey) == value) {
                key = getKey;
            }
        }
        return key;
    }

    /**
     * Returns false only for game 107 with 小国标 or 大国标 once a recommended price has loaded with
     * base price "0". A price that has not loaded yet gives true. dailianValue is read through
     * activity.taskInfo here.
     */
    private boolean nextCLickHint() {
        if (GameID == 107) {
            if (activity.taskInfo.dailianValue.equals("小国标") || activity.taskInfo.dailianValue.equals("大国标")) {
                if (taskHttpManager.recommendPrice != null && taskHttpManager.recommendPrice.getBasePrice().equals("0")) {
                    return false;
                }
            }
        }
        return true;
    }

}
