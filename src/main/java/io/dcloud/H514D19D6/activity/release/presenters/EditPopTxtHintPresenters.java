/*
 * Builds the hint text for a score or win-point input field from the grade choices held in a list
 * of ItemTypeEntity rows. Each public hint method reads the current grade (type 6) and target
 * grade (type 7) through getGradeStr. It then returns a range string, or shows a toast through
 * setHintValue and returns "" when a needed choice is missing. Several methods also read tier and
 * sub-level positions and tier lists from the TaskInfoManager attached with addPresenters, so that
 * call must come before any of them. tagLeftValue and tagRightValue are scratch fields written by
 * getTagValue and read by intputTagetGradeOver.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class EditPopTxtHintPresenters {


    /**
     * Supplies starModel, endModel and the tier lists. It is null until addPresenters runs, and
     * any method that reaches it before then throws NullPointerException.
     */
    public TaskInfoManager presenters;

    public List<ItemTypeEntity> list;
    /**
     * Only setCJGamenHint reads this: the value 2 gives a 王牌 current grade the fixed 4200-9999
     * range instead of one taken from the target.
     */
    public int typeOrder = 1;

    public EditPopTxtHintPresenters(int typeOrder, List<ItemTypeEntity> list) {
        this.typeOrder = typeOrder;
        this.list = list;
    }
    public EditPopTxtHintPresenters(int typeOrder, List<ItemTypeEntity> list, List<GameTierBean.TierListBean> binList, List<GameTierBean.TierListBean> taList) {
        this.typeOrder = typeOrder;
        this.list = list;
    }
    /**
     * Returns this so it can be chained after the constructor.
     */
    public EditPopTxtHintPresenters addPresenters(TaskInfoManager taskInfoManager){
        this.presenters = taskInfoManager;
        return this;
    }

    String curLeftValue = "";
    String curRightValue = "";
    /**
     * Set by getTagValue to the first space-separated word of the target grade text; tagRightValue
     * takes the second word.
     */
    String tagLeftValue = "";
    String tagRightValue = "";
    // type 6: current grade, type 7: target grade
    private String getGradeStr(int type) {
        // An absent or empty list gives "", which every caller treats as no grade chosen.
        if (list == null || list.isEmpty()) return "";

        // Returns the first match in list order; rows whose value is exactly "" are skipped, even
        // for item type 44.
        for (ItemTypeEntity bean : list) {
            if (!"".equals(bean.getValue())) {
                // A type 44 row holds both grades: value1 answers type 6 and value2 answers type
                // 7. Any other row answers only when its item type equals the requested type.
                if (bean.getItemType() == 44) {
                    if (type == 6) {
                        return bean.getValue1();
                    } else if (type == 7) {
                        return bean.getValue2();
                    }
                } else {
                    if (type == bean.getItemType()) {
                        return bean.getValue();
                    }
                }
            }
        }
        return "";
    }

    /**
     * With no current grade, a toast asks for one and "" is returned. A grade containing 车神 gets 0
     * up to one below the target's second word, or 0-4999 with no target. Every other grade also
     * returns "".
     */
    public String setGoGoCarGameHint() {
        String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr)) {
            setHintValue("请选择当前段位");
        } else {
            // getCutIndex only writes a log line, but it dereferences presenters, so presenters
            // must be set here.
            getCutIndex(gradeStr, "车神");
            if (gradeStr.contains("车神")) {
                return intputTagetGradeOver(0, 5000);
            }
        }
        return "";
    }

    /**
     * For a 大师 current grade, the upper bound is the target's number minus 1. For example, target
     * "大师 100" is stripped to "100" and gives 0-99. Any other chosen current grade gets the fixed
     * 0-99.
     */
    public String meetsTheScore_138() {
        String gradeStr = getGradeStr(6);
        String tagGradeStr = getGradeStr(7);  //目标段位
        if (TextUtils.isEmpty(gradeStr)) {
            setHintValue("请选择当前段位");
            return "";
        } else {
            if (gradeStr.contains("大师")) {
                String str = tagGradeStr.replace("大师", "");

                str = str.replace(" ", "");
                // Throws NumberFormatException when the stripped target is not an integer.
                // When no target is chosen the text is "" and it is treated as -1.
                int tagV = str.isEmpty() ? -1 : Integer.parseInt(str);
                if (tagV == -1) {
                    setHintValue("请选择目标段位");
                    return "";
                } else {
                    tagV = tagV - 1;
                    return "请输入当前胜点0-" + tagV;
                }
            }
        }
        return "请输入当前胜点0-99";
    }

    /**
     * Same flow as meetsTheScore_138 but subtracts 40 from the target number, so target "大师 100"
     * gives 0-60.
     */
    public String meetsTheScore_239() {
        String gradeStr = getGradeStr(6);
        String tagGradeStr = getGradeStr(7);
        if (TextUtils.isEmpty(gradeStr)) {
            setHintValue("请选择当前段位");
            return "";
        } else {
            if (gradeStr.contains("大师")) {
                String str = tagGradeStr.replace("大师", "");
                str = str.replace(" ", "");
                // Integer.parseInt throws NumberFormatException if the stripped target text is not
                // an integer.
                int tagV = str.isEmpty() ? -1 : Integer.parseInt(str);
                if (tagV == -1) {
                    setHintValue("请选择目标段位");
                    return "";
                } else {
                    tagV = tagV - 40;
                    return "请输入当前胜点0-" + tagV;
                }
            }
        }
        return "请输入当前胜点0-99";
    }

    /**
     * Same flow keyed on 无畏战魂: target "无畏战魂 50" gives 0-49.
     */
    public String meetsTheScore_314() {
        String gradeStr = getGradeStr(6);
        String tagGradeStr = getGradeStr(7);
        if (TextUtils.isEmpty(gradeStr)) {
            setHintValue("请选择当前段位");
            return "";
        } else {
            if (gradeStr.contains("无畏战魂")) {
                String str = tagGradeStr.replace("无畏战魂", "");
                str = str.replace(" ", "");
                int tagV = str.isEmpty() ? -1 : Integer.parseInt(str);
                if (tagV == -1) {
                    setHintValue("请选择目标段位");
                    return "";
                } else {
                    tagV = tagV - 1;
                    return "请输入当前胜点0-" + tagV;
                }
            }
        }
        return "请输入当前胜点0-99";
    }

    /**
     * Same logic as meetsTheScore_138: a 大师 current grade with an upper bound of the target number
     * minus 1.
     */
    public String meetsTheScore_100() {
        String gradeStr = getGradeStr(6);
        String tagGradeStr = getGradeStr(7);
        if (TextUtils.isEmpty(gradeStr)) {
            setHintValue("请选择当前段位");
            return "";
        } else {
            if (gradeStr.contains("大师")) {
                String str = tagGradeStr.replace("大师", "");
                str = str.replace(" ", "");
                int tagV = str.isEmpty() ? -1 : Integer.parseInt(str);
                if (tagV == -1) {
                    setHintValue("请选择目标段位");
                    return "";
                } else {
                    tagV = tagV - 1;
                    return "请输入当前胜点0-" + tagV;
                }
            }
        }
        return "请输入当前胜点0-99";
    }

    /**
     * A 传说 grade gets 4000 up to one below the target's second word, or 4000-9999 with no target.
     */
    public String MeetsTheScore_156() {
        String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr)) {
            setHintValue("请选择当前段位");
            return "";
        } else {
            getCutIndex(gradeStr, "传说");
            if (gradeStr.contains("传说")) {
                return intputTagetGradeOver(4000, 10000);
            } else {
                int curAprechi = 0;
                // Each tier spans 800 points and each sub-level 200. For example, tier position 2
                // and sub-level 1 give 2*800 + 1*200 = 1800, so the hint is 1800-1999.
                curAprechi += presenters.starModel.getGradeCheckModel().getSupCheckPos() * 800 + presenters.starModel.getGradeCheckModel().getSecChildCheckPos() * 200;
                return "请输入当前分数" + curAprechi + "-" + (curAprechi + 199);
            }
        }
    }

    /**
     * The title 烽火段位 switches the top tier name from 统帅 to 三角洲巅峰 and uses starting scores 1000
     * higher.
     */
    public String MeetsTheScore_394(String title) {
        String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr)) {
            setHintValue("请选择当前段位");
            return "";
        } else {
            String tmpTagName = "统帅";
            if (title.equals("烽火段位")) tmpTagName = "三角洲巅峰";
            getCutIndex(gradeStr, tmpTagName);
            if (gradeStr.contains(tmpTagName)) {
                // The top tier starts at 5000, or at 6000 under 烽火段位, and ends at 99998 when no
                // target is chosen.
                int tmpTar = 5000;
                if (title.equals("烽火段位")) tmpTar = 6000;
                return intputTagetGradeOver(tmpTar, 99999);
            } else {
                if (title.equals("烽火段位")) {
                    // Both tables are indexed by tier position, so it must be 0-5. For example,
                    // tier 2 and sub-level 3 give 1900 + 3*200 = 2500, so the hint is 2500-2699.
                    int[] contrastGradeValArr = {150, 150, 200, 200, 250, 250};
                    //左侧起点
                    int[] leftGradeStartValArr = {1000, 1450, 1900, 2700, 3500, 4750};
                    int leftLen = leftGradeStartValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()];

                    int curAprechi = leftLen + presenters.starModel.getGradeCheckModel().getSecChildCheckPos() * contrastGradeValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    return "请输入当前分数" + curAprechi + "-" + (curAprechi + contrastGradeValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()] - 1);
                } else {
                    // For example, tier 1 and sub-level 2 give 450 + 2*150 = 750, so the hint is
                    // 750-899.
                    int[] contrastGradeValArr = {150, 150, 200, 200, 250, 250};

                    //左侧起点
                    int[] leftGradeStartValArr = {0, 450, 900, 1700, 2500, 3750};
                    int leftLen = leftGradeStartValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()];

                    int curAprechi = leftLen + presenters.starModel.getGradeCheckModel().getSecChildCheckPos() * contrastGradeValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    return "请输入当前分数" + curAprechi + "-" + (curAprechi + contrastGradeValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()] - 1);
                }
            }
        }
    }


    public String MeetsTheScore_442(String title) {
        String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr)) {
            setHintValue("请选择当前段位");
            return "";
        } else {
            // For 巅峰战神, the range starts at 8000 and ends one below the target's second word. With
            // no target it ends at 11999 for the title 猎场竞速 and at 14999 otherwise.
            getCutIndex(gradeStr, "巅峰战神");
            if (gradeStr.contains("巅峰战神")) {
                int tmpTarVal;
                if (title.equals("猎场竞速")) {
                    tmpTarVal = 12000;
                } else {
                    tmpTarVal = 15000;
                }
                return intputTagetGradeOver(8000, tmpTarVal);
            } else {
                // Seven tiers, positions 0-6. For tiers 0-5 the lower bound is start +
                // sub-level*width. For example, tier 3 and sub-level 2 give 1750 + 2*250 = 2250,
                // so the hint is 2250-2499.
                int[] contrastGradeValArr = {100, 100, 150, 250, 400, 500, 100};
                int[] leftGradeStartValArr = {0, 500, 1000, 1750, 3000, 5000, 7500};

                // At tier 6 the upper bound comes from the target selection's sub-level value
                // minus 1, or is 7999 when endModel has no sub-level value.
                if (presenters.starModel.getGradeCheckModel().getSupCheckPos() == 6) {
                    //目标段位为时右侧不需要相加  直接减1得当前分
                    int tarLen = leftGradeStartValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()] + presenters.starModel.getGradeCheckModel().getSecChildCheckPos() * contrastGradeValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    // Integer.parseInt throws NumberFormatException if the end model's sub-level
                    // value is non-empty but not an integer.
                    int curEnd = presenters.endModel.getGradeCheckModel().getSecChildCheckValue().equals("") ? 8000 - 1 : Integer.parseInt(presenters.endModel.getGradeCheckModel().getSecChildCheckValue()) - 1;
                    return "请输入当前分数" + tarLen + "-" + curEnd;
                } else {

                    int leftLen = leftGradeStartValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()] + presenters.starModel.getGradeCheckModel().getSecChildCheckPos() * contrastGradeValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    return "请输入当前分数" + leftLen + "-" + (leftLen + contrastGradeValArr[presenters.starModel.getGradeCheckModel().getSupCheckPos()] - 1);
                }


            }
        }
    }


    /**
     * Only a current grade containing 暗区传说50星 gets a hint: 0 up to the target's second word minus
     * 1, or 0-49999. Every other path returns "", after a toast when nothing is chosen.
     */
    public String MeetsTheScore_274(String title) {
        String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr)) {
            setHintValue("请选择当前段位");
        } else {
            getCutIndex(gradeStr, "暗区传说50星");
            if (gradeStr.contains("暗区传说50星")) {
                return intputTagetGradeOver(0, 50000);
            }
        }
        return "";
    }

    /**
     * A target starting with "传奇 " passes its trailing number minus 1 as the 传奇 upper bound; for
     * example, "传奇 3000" gives 2999. Any other target passes -1.
     */
    public String setcyhxGameHint() {
        String gradeStr = getGradeStr(6);
        String tagGradeStr = getGradeStr(7);
        //目标段位
        if (tagGradeStr.contains("传奇 ")) {
            //传奇多星
            int fristIndex = Integer.parseInt(tagGradeStr.replace("传奇 ", "")) - 1;
            // Integer.parseInt throws NumberFormatException if the text after "传奇 " is not an
            // integer.
            return setCFGamenHint(gradeStr, fristIndex);
        } else return setCFGamenHint(gradeStr, -1);
    }

    /**
     * Maps an exact current grade name to a score band that ends one below the next grade's start;
     * for example, 枪王S gives 2300—2399. 传奇 starts at 3600 and ends at secondIndex, so -1 shows as
     * 3600—-1. Unmatched names, including "", leave both bounds at 0.
     */
    public String setCFGamenHint(String curGrade, int secondIndex) {
        int startValue = 0;
        int endValue = 0;
        if (curGrade.equals("新锐")) {
            startValue = 1000;
            endValue = 1300 - 1;
        } else if (curGrade.equals("精英")) {
            startValue = 1300;
            endValue = 1500 - 1;
        } else if (curGrade.equals("专家")) {
            startValue = 1500;
            endValue = 1700 - 1;
        } else if (curGrade.equals("专家S")) {
            startValue = 1700;
            endValue = 1900 - 1;
        } else if (curGrade.equals("大师")) {
            startValue = 1900;
            endValue = 2000 - 1;
        } else if (curGrade.equals("大师S")) {
            startValue = 2000;
            endValue = 2100 - 1;
        } else if (curGrade.equals("大师SS")) {
            startValue = 2100;
            endValue = 2200 - 1;
        } else if (curGrade.equals("枪王")) {
            startValue = 2200;
            endValue = 2300 - 1;
        } else if (curGrade.equals("枪王S")) {
            startValue = 2300;
            endValue = 2400 - 1;
        } else if (curGrade.equals("枪王SS")) {
            startValue = 2400;
            endValue = 2500 - 1;
        } else if (curGrade.equals("枪王SSS")) {
            startValue = 2500;
            endValue = 2600 - 1;
        } else if (curGrade.equals("枪皇")) {
            startValue = 2600;
            endValue = 2700 - 1;
        } else if (curGrade.equals("枪皇S")) {
            startValue = 2700;
            endValue = 2800 - 1;
        } else if (curGrade.equals("枪皇SS")) {
            startValue = 2800;
            endValue = 2900 - 1;
        } else if (curGrade.equals("枪皇SSS")) {
            startValue = 2900;
            endValue = 3000 - 1;
        } else if (curGrade.equals("枪圣")) {
            startValue = 3000;
            endValue = 3100 - 1;
        } else if (curGrade.equals("枪圣S")) {
            startValue = 3100;
            endValue = 3200 - 1;
        } else if (curGrade.equals("枪圣SS")) {
            startValue = 3200;
            endValue = 3300 - 1;
        } else if (curGrade.equals("枪圣SSS")) {
            startValue = 3300;
            endValue = 3400 - 1;
        } else if (curGrade.equals("枪神")) {
            startValue = 3400;
            endValue = 3600 - 1;
        } else if (curGrade.equals("传奇")) {
            startValue = 3600;
            endValue = secondIndex;
        }
        return "请输入当前分数" + startValue + "—" + endValue + "分";
    }


    /**
     * Only logs the two strings and the current tier and sub-level positions. It changes no state,
     * but throws NullPointerException if presenters is unset.
     */
    private void getCutIndex(String curGrade, String tarGrade) {
        LogUtil.w("getCutIndex:" + curGrade + "\t" + tarGrade + "\n当前段位索引：" + presenters.starModel.getGradeCheckModel().getSupCheckPos() + "\t" + presenters.starModel.getGradeCheckModel().getSecChildCheckPos());
    }

    /**
     * Splits on single spaces. Text with no space makes s[1] throw ArrayIndexOutOfBoundsException.
     */
    private void getTagValue(String str) {
        String s[] = str.split(" ");
        tagLeftValue = s[0];
        tagRightValue = s[1];
    }

    /**
     * Runs from curGradeTar to one below a ceiling: tarGradeTar by default, or the integer after
     * the target's first space. For example, target "传说 6000" gives 4000-5999.
     */
    private String intputTagetGradeOver(int curGradeTar, int tarGradeTar) {
        int strIndex = tarGradeTar;
        int endAprechi = strIndex - 1;
        String tagGradeStr = getGradeStr(7);
        if (!TextUtils.isEmpty(tagGradeStr)) {
            getTagValue(tagGradeStr);
            strIndex = Integer.parseInt(tagRightValue);
            endAprechi = strIndex - 1;
        }
        return "请输入当前分数" + curGradeTar + "-" + endAprechi;
    }


    /**
     * Fixed hint that reads no selection.
     */
    public String meetsTheScore_107() {
        return "请输入当前分数0-99";
    }

    public String setHyGamenHint() {
        String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr)) {
            ToastUtils.showShort("请选择当前段位");
        } else {
            getCutIndex(gradeStr, "超影");
            // 超影 gets 2400 up to the target number minus 1, or 2400-2999 with no target.
            if (gradeStr.contains("超影")) return intputTagetGradeOver(2400, 3000);
            else {
                int finalAppValue = 0;
                if (gradeStr.contains("见习")) {// 各个段位初始值
                    finalAppValue += 599;
                } else if (gradeStr.contains("下忍")) {
                    finalAppValue += 899;
                } else if (gradeStr.contains("中忍")) {
                    finalAppValue += 1199;
                } else if (gradeStr.contains("上忍")) {
                    finalAppValue += 1499;
                } else if (gradeStr.contains("暗部")) {
                    finalAppValue += 1799;
                } else {
                    // Any grade not matched above, other than 超影, falls into the 2099 base.
                    finalAppValue += 2099;
                }
                // 根据当前段位和二级选择的索引计算最终应用值
                finalAppValue += (presenters.starModel.getGradeCheckModel().getSecChildCheckPos() + 1) * 100; // 每个阶段增加 100，从0开始
                return "请输入当前分数" + (finalAppValue - 100 + 1) + "-" + finalAppValue;
            }
        }
        return "";
    }

    /**
     * Walks presenters.currentDuanTierList, not the list argument; the argument only decides the
     * early -1. For each tier whose name appears in tmpGradeName, it returns the index of the
     * first sub-level whose name also appears. It returns -1 when none match.
     */
    private int getGradePos(List<GameTierBean.TierListBean> list, String tmpGradeName) {
        if (list == null || list.isEmpty()) return -1;
        for (GameTierBean.TierListBean item : presenters.currentDuanTierList) {
            if (tmpGradeName.contains(item.getTierName())) {
                for (GameTierBean.TierListBean.LevelListBean subitem : item.getLevelList()) {
                    if (tmpGradeName.contains(subitem.getLevelName())) {

                        return item.getLevelList().indexOf(subitem);

                    }
                }
            }
        }
        return -1;
    }

    /**
     * 王牌 and 战神 grades use 4200 as the lower bound. Other grades need a tier and sub-level match
     * in currentDuanTierList, or a toast asks for the current grade.
     */
    public String setCJGamenHint() {
        String gradeStr = getGradeStr(6);
        if (gradeStr.contains("王牌") || gradeStr.contains("战神")) {

            if (gradeStr.contains("王牌") && typeOrder == 2) {
                int tagCurGrade = 4200;
                int endGradeVal = 9999;
                return validateAceGradeRange(tagCurGrade, endGradeVal);
            } else {
                return validateTargetGradeRange(4200);
            }
        } else {
            int gradePos = getGradePos(presenters.currentDuanTierList, gradeStr);
            if (gradePos == -1) {
                setHintValue("请选择当前段位");
                return "";
            }
            int contrastGradeVal = calculateContrastGrade(gradeStr, gradePos);
            // The band is 100 points wide and ends at the computed value. For example, 黄金 at
            // sub-level index 1 gives 200 + 2200 = 2400, so the hint is 2300-2400.
            return "请输入当前分数" + (contrastGradeVal - 100) + "-" + contrastGradeVal;

        }
    }


    /**
     * Adds (gradePos + 1)*100 to a tier base, checked in this order: 1700 for 白银, 2200 for 黄金,
     * 2700 for 白金 or 铂金, 3200 for 星钻, 3700 for 皇冠, and 1200 for any other name.
     */
    private int calculateContrastGrade(String gradeStr, int gradePos) {
        int contrastGradeVal = 0;
        contrastGradeVal += (gradePos + 1) * 100;
        if (gradeStr.contains("白银")) {
            contrastGradeVal += 1700;
        } else if (gradeStr.contains("黄金")) {
            contrastGradeVal += 2200;
        } else if (gradeStr.contains("白金") || gradeStr.contains("铂金")) {
            contrastGradeVal += 2700;
        } else if (gradeStr.contains("星钻")) {
            contrastGradeVal += 3200;
        } else if (gradeStr.contains("皇冠")) {
            contrastGradeVal += 3700;
        } else {
            contrastGradeVal += 1200;
        }
        return contrastGradeVal;
    }


    private String validateAceGradeRange(int tagCurGrade, int endGradeVal) {
        return "请输入当前分数" + tagCurGrade + "-" + endGradeVal;
    }

    /**
     * Returns the level name parsed as an integer from the first tier in targetDuanTierList whose
     * name and one of whose level names both appear in the target text. It returns -1 when nothing
     * matches or the list is absent or empty. A matching non-numeric level name makes
     * Integer.parseInt throw.
     */
    private int findTargetGrade(String tagGradeStr) {
        if (presenters.targetDuanTierList == null || presenters.targetDuanTierList.isEmpty()) return -1;
        for (GameTierBean.TierListBean item : presenters.targetDuanTierList) {
            if (tagGradeStr.contains(item.getTierName())) {
                for (GameTierBean.TierListBean.LevelListBean subitem : item.getLevelList()) {
                    if (tagGradeStr.contains(subitem.getLevelName())) {
                        return Integer.parseInt(subitem.getLevelName());
                    }
                }
            }
        }
        return -1;
    }

    private String validateTargetGradeRange(int tagCurGrade) {
        String tagGradeStr = getGradeStr(7);
        int tagV = findTargetGrade(tagGradeStr);
        if (tagV == -1) {
            setHintValue("请选择目标段位");
            return "";
        }
        // For example, a target level named 5000 gives 4200-4999.
        tagV = tagV - 1;
        return "请输入当前分数" + tagCurGrade + "-" + tagV;
    }

    /**
     * Shows the text as a short toast. Every caller in this class ignores the false result.
     */
    private boolean setHintValue(String text) {
        ToastUtils.showShort(text);
        return false;
    }
}
