/*
 * Checks a score typed for the current rank against the band that rank allows, and shows a short
 * toast and returns false when the score falls outside it. Each check first reads the chosen
 * current rank, and for upper bounds the target rank, from the ItemTypeEntity list through
 * getGradeStr. It then derives a min–max window, either from fixed tables or from the picker
 * positions held in the TaskInfoManager's star (current) and end (target) models. The
 * TaskInfoManager must be attached with addPresenters before any check that reads those models or
 * its tier lists. Scores are read with Integer.parseInt, so non-numeric text throws
 * NumberFormatException.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class EditPopHintPresenters {

    /**
     * Form rows searched by getGradeStr; item type 44 carries both the current and target ranks in
     * value1 and value2, while other item types carry one value that is matched by the item type
     * itself.
     */
    public List<ItemTypeEntity> list;
    /**
     * Mode flag; only typeOrder == 2 enables the fixed 4200–9999 window for the ace rank in
     * handleAceOrWarriorGrade. The constructors overwrite the default of 1.
     */
    public int typeOrder = 1;
    /**
     * Source of the current and target rank pickers and the tier lists; it stays null until
     * addPresenters is called, and most checks dereference it.
     */
    public TaskInfoManager presenters;

    public EditPopHintPresenters(int typeOrder, List<ItemTypeEntity> list, List<GameTierBean.TierListBean> tierLists, List<GameTierBean.TierListBean> tierGradeLists) {
        this.typeOrder = typeOrder;
        this.list = list;
    }

    public EditPopHintPresenters(int typeOrder, List<ItemTypeEntity> list) {
        this.typeOrder = typeOrder;
        this.list = list;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public EditPopHintPresenters addPresenters(TaskInfoManager presenters) {
        this.presenters = presenters;
        return this;
    }

    /**
     * Only logs the current rank string, the label being checked and the current sup/child picker
     * positions, and computes nothing; it still reads presenters, so it throws if presenters is
     * unset.
     */
    private void getCutIndex(String str, String duanName) {
        LogUtil.w("getCutIndex:" + str + "\t" + duanName + "\n" +
                "当前段位索引：" + presenters.starModel.getGradeCheckModel().getSupCheckPos() + "\t" +
                presenters.starModel.getGradeCheckModel().getSecChildCheckPos());
    }

    /**
     * Splits a target rank string such as "Name 6500" on a single space; a string without a space
     * throws ArrayIndexOutOfBoundsException at strArr[1].
     */
    private void getTagValue(String str) {
        String[] strArr = str.split(" ");
        tagLeftValue = strArr[0];
        tagRightValue = strArr[1];
    }

    String curLeftValue = "";
    String curRightValue = "";
    /**
     * Filled by getTagValue and read by intputTagetGradeOver, so this is shared state and the last
     * target string parsed wins.
     */
    String tagLeftValue = "";
    String tagRightValue = "";

    /**
     * 6 selects the current rank and 7 the target. Entities with an empty value are skipped even
     * when their value1/value2 are set, and the first match in list order wins. For example, a
     * type-44 entity with value1 "A" returns "A" for 6. An empty string means nothing matched.
     */
    private String getGradeStr(int endItemType) {
        if (list == null || list.isEmpty()) return "";
        for (ItemTypeEntity entity : this.list) {
            if ("".equals(entity.getValue())) continue;
            if (entity.getItemType() == 44) {
                if (endItemType == 6) { //当前
                    return entity.getValue1();
                } else if (endItemType == 7) {  //目标
                    return entity.getValue2();
                }
            } else {
                if (endItemType == entity.getItemType()) return entity.getValue();
            }
        }
        return "";
    }

    /**
     * When the current rank contains the top label, the score must lie between 0 and the target
     * bound minus one, or 4999 when no target is chosen; lower ranks accept any numeric score.
     */
    public boolean setGoGoCarGameHint(String text) {
        String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr)) {
            return setHintValue("请先选择当前段位");
        }
        getCutIndex(gradeStr, "车神");
        if (!TextUtils.isEmpty(text)) {
            int value = Integer.parseInt(text);
            if (gradeStr.contains("车神")) {
                return intputTagetGradeOver(0, 5000, value);
            }
        } else return setHintValue("输入的分数不能空哦");
        return true;
    }

    public boolean MeetsTheScore_156(String tag) {
        String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr)) {
            return setHintValue("请先选择当前段位");
        }
        getCutIndex(gradeStr, "传说");
        if (!TextUtils.isEmpty(tag)) {
            int e1 = Integer.parseInt(tag);
            if (gradeStr.contains("传说")) {
                // Top rank: the band runs from 4000 up to the target's numeric part minus one, or
                // up to 9999 when there is no target.
                return intputTagetGradeOver(4000, 10000, e1);
            } else {
                // Each major tier spans 800 points and each sub-level 200, so sup position 2 and
                // child position 1 give min 1600+200=1800 and right 1999.
                int min = 800 * presenters.starModel.getGradeCheckModel().getSupCheckPos();
                min += 200 * presenters.starModel.getGradeCheckModel().getSecChildCheckPos();
                int right = min + 199;
                if (e1 <= right && e1 >= min) {
                    return true;
                }
                return setHintValue("请输入当前分数" + min + "-" + right);
            }
        }
        return setHintValue("输入的分数不能空哦");
    }

    public boolean MeetsTheScore_394(String title, String tag) {
        final String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr))
            return setHintValue("请先选择当前段位");
        String duanName = "";
        // The title picks which top-rank label applies. For any other title duanName stays empty,
        // and because every string contains "", the top-rank branch is then always taken.
        if (title.equals("烽火段位")) {
            duanName = "三角洲巅峰";
        } else if (title.equals("战场段位")) {
            duanName = "统帅";
        }
        getCutIndex(gradeStr, duanName);
        if (!TextUtils.isEmpty(tag)) {
            int i = Integer.parseInt(tag);
            if (gradeStr.contains(duanName)) {
                // The top-rank floor is 5000, or 6000 for the first title; the 99999 ceiling is
                // used only when no target rank is set.
                int minScore = 5000;
                if (title.equals("烽火段位"))
                    minScore = 6000;
                return intputTagetGradeOver(minScore, 99999, i);
            } else {
                if (title.equals("烽火段位")) { //烽火段位
                    // jiangeak holds each major tier's starting score and jianged its
                    // per-sub-level step. Sup 2 and child 1 give 1900+1*200=2100 and right
                    // 2100+200-1=2299. A sup position beyond index 5 throws.
                    int[] jiangeak = {1000, 1450, 1900, 2700, 3500, 4750};
                    int[] jianged = {150, 150, 200, 200, 250, 250};
                    int min = jiangeak[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    min += presenters.starModel.getGradeCheckModel().getSecChildCheckPos() * jianged[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    int right = jianged[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    right = min + right - 1;
                    if (i > right || i < min) {
                        return setHintValue("请输入当前分数" + min + "-" + right);
                    }
                } else {    //战场段位
                    // Same scheme with tiers starting at 0; sup 0 and child 2 give 0+2*150=300, so
                    // the band is 300 to 449.
                    int[] jiangeak = {0, 450, 900, 1700, 2500, 3750};
                    int[] jianged = {150, 150, 200, 200, 250, 250};
                    int min = jiangeak[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    min += presenters.starModel.getGradeCheckModel().getSecChildCheckPos() * jianged[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    int right = jianged[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    right = min + right - 1;
                    if (i > right || i < min) {
                        return setHintValue("请输入当前分数" + min + "-" + right);
                    }
                }
                return true;
            }
        } else
            return setHintValue("输入的分数不能空哦");
    }

    public boolean MeetsTheScore_442(String title, String tag) {
        String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr))
            return setHintValue("请先选择当前段位");
        getCutIndex(gradeStr, "巅峰战神");
        if (!TextUtils.isEmpty(tag)) {
            int shuzhi = Integer.parseInt(tag);
            if (gradeStr.contains("巅峰战神")) {  //巅峰战神
                // The top-rank ceiling is 12000 for one title and 15000 otherwise, before a chosen
                // target rank can replace it in intputTagetGradeOver.
                int maxScore = 12000;
                if (!title.equals("猎场竞速"))
                    maxScore = 15000;
                return intputTagetGradeOver(8000, maxScore, shuzhi);
            } else {
                // In the else branch, sup 3 and child 2 give 1750+2*250=2250, so the band is 2250
                // to 2499.
                int[] jiangeak = {0, 500, 1000, 1750, 3000, 5000, 7500};
                int[] jianged = {100, 100, 150, 250, 400, 500, 100};
                // The last tier, index 6, has no fixed width. Its ceiling is one below the numeric
                // child value chosen in the target picker, or 7999 when that value is empty. Sup 6
                // and child 1 give min 7600.
                if (presenters.starModel.getGradeCheckModel().getSupCheckPos() == 6) {
                    int min = jiangeak[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    min += jianged[presenters.starModel.getGradeCheckModel().getSupCheckPos()] * presenters.starModel.getGradeCheckModel().getSecChildCheckPos();
                    int right = 7999;
                    if (!presenters.endModel.getGradeCheckModel().getSecChildCheckValue().equals("")) {
                        right = Integer.parseInt(presenters.endModel.getGradeCheckModel().getSecChildCheckValue()) - 1;
                    }
                    if (shuzhi > right || shuzhi < min) {
                        return setHintValue("请输入当前分数" + min + "-" + right);
                    }
                } else {
                    int min = jiangeak[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    min += jianged[presenters.starModel.getGradeCheckModel().getSupCheckPos()] * presenters.starModel.getGradeCheckModel().getSecChildCheckPos();
                    int right = jianged[presenters.starModel.getGradeCheckModel().getSupCheckPos()];
                    right = min + right - 1;
                    if (shuzhi > right || shuzhi < min) {
                        return setHintValue("请输入当前分数" + min + "-" + right);
                    }
                }
                return true;
            }
        } else
            return setHintValue("输入的分数不能空哦");
    }

    public boolean MeetsTheScore_274(String title, String tag) {
        String gradeStr = getGradeStr(6);
        if (TextUtils.isEmpty(gradeStr))
            return setHintValue("请先选择当前段位");
        getCutIndex(gradeStr, "暗区传说50星");
        if (!TextUtils.isEmpty(tag)) {
            int point = Integer.parseInt(tag);
            // Any score from 0 up to the target's numeric part minus one (49999 without a target)
            // is accepted, whatever the current rank is.
            return intputTagetGradeOver(0, 50000, point);
        } else
            return setHintValue("输入的分数不能空哦");
    }


    /**
     * Empty text passes without any check. When the target is the legend rank, the number after
     * its prefix, minus one, becomes the legend rank's ceiling. Otherwise -1 is passed, which
     * leaves a current legend rank with max -1, so no score fits.
     */
    public boolean setcyhxGameHint(String text) {
        if (!"".equals(text)) {
            final String curResult = getGradeStr(6);
            final String tagResult = getGradeStr(7);
            String result = "-1";
            if (tagResult.contains("传奇 ")) {
                int legendScore = Integer.parseInt(tagResult.replace("传奇 ", ""));
                legendScore -= 1;
                result = setCFGamenHint(text, curResult, legendScore);
            } else {
                result = setCFGamenHint(text, curResult, -1);
            }
            // setCFGamenHint packs the values as score&max&min, and "-1" (with no '&') means there
            // is nothing to check. For example, current rank 大师 with text "1950" gives
            // "1950&1999&1900", which passes.
            if (result.contains("&")) {
                String[] parts = result.split("&");
                int shuzhi = Integer.parseInt(parts[0]);
                int right = Integer.parseInt(parts[1]);
                int min = Integer.parseInt(parts[2]);
                String fw = min + "-" + right;
                if (shuzhi > right || shuzhi < min) {
                    return setHintValue("请输入当前分数" + curResult + "-" + fw);
                }
            }
        }
        return true;
    }

    /**
     * Looks up an inclusive score band by exact rank name. An unlisted name leaves min and max at
     * 0, so only a score of 0 passes afterwards. Returns "-1" for empty input.
     */
    public String setCFGamenHint(String str, String standerd, int whoponds) {
        String result = "-1";
        if (!TextUtils.isEmpty(str)) {
            int countScore = Integer.parseInt(str);
            int min = 0;
            int max = 0;
            if (standerd.equals("新锐")) {
                min = 1000;
                max = 1299;
            } else if (standerd.equals("精英")) {
                min = 1300;
                max = 1499;
            } else if (standerd.equals("专家")) {
                min = 1500;
                max = 1699;
            } else if (standerd.equals("专家S")) {
                min = 1700;
                max = 1899;
            } else if (standerd.equals("大师")) {
                min = 1900;
                max = 1999;
            } else if (standerd.equals("大师S")) {
                min = 2000;
                max = 2099;
            } else if (standerd.equals("大师SS")) {
                min = 2100;
                max = 2199;
            } else if (standerd.equals("枪王")) {
                min = 2200;
                max = 2299;
            } else if (standerd.equals("枪王S")) {
                min = 2300;
                max = 2399;
            } else if (standerd.equals("枪王SS")) {
                min = 2400;
                max = 2499;
            } else if (standerd.equals("枪王SSS")) {
                min = 2500;
                max = 2599;
            } else if (standerd.equals("枪皇")) {
                min = 2600;
                max = 2699;
            } else if (standerd.equals("枪皇S")) {
                min = 2700;
                max = 2799;
            } else if (standerd.equals("枪皇SS")) {
                min = 2800;
                max = 2899;
            } else if (standerd.equals("枪皇SSS")) {
                min = 2900;
                max = 2999;
            } else if (standerd.equals("枪圣")) {
                min = 3000;
                max = 3099;
            } else if (standerd.equals("枪圣S")) {
                min = 3100;
                max = 3199;
            } else if (standerd.equals("枪圣SS")) {
                min = 3200;
                max = 3299;
            } else if (standerd.equals("枪圣SSS")) {
                min = 3300;
                max = 3399;
            } else if (standerd.equals("枪神")) {
                min = 3400;
                max = 3599;
            } else if (standerd.equals("传奇")) {
                // upper bound comes from the target legend score passed in
                min = 3600;
                max = whoponds;
            }
            result = countScore + "&" + max + "&" + min;
        }
        return result;
    }

    private boolean intputTagetGradeOver(int left, int right, int shuzhi) {
        // The default ceiling is one below right. A chosen target rank replaces it with its second
        // space-separated token minus one, so target "X 6500" gives 6499, even when that is above
        // right.
        int rightPos = right - 1;
        String targetGrade = getGradeStr(7);
        if (!TextUtils.isEmpty(targetGrade)) {
            getTagValue(targetGrade);
            rightPos = Integer.parseInt(tagRightValue) - 1;
        }
        String hint = "请输入当前分数" + left + "-" + rightPos;
        if (shuzhi <= rightPos && shuzhi >= left) return true;
        else return setHintValue(hint);
    }

    /**
     * Empty text returns true unchecked. For lower ranks, result is the top of a 100-point window:
     * the tier base plus (child position+1)*100. For example, base 599 with child 0 gives 699,
     * which setHuoyingHint checks as 600-699.
     */
    public boolean setHyGamenHint(String text) {
        if (!TextUtils.isEmpty(text)) {
            final String gradeStr = getGradeStr(6);
            if (TextUtils.isEmpty(gradeStr)) {
                ToastUtils.showShort("请选择当前段位");
                return false;
            }
            getCutIndex(gradeStr, "超影");
            int oju = Integer.parseInt(text);
            if (gradeStr.contains("超影")) { //超影
                // Top rank: the band runs from 2400 up to the target's ceiling, or 2999.
                return intputTagetGradeOver(2400, 3000, oju);
            } else {
                int result = 0;
                if (gradeStr.contains("见习")) { //见习
                    result = (presenters.starModel.getGradeCheckModel().getSecChildCheckPos() + 1) * 100 + 599;
                } else if (gradeStr.contains("下忍")) {   //下忍
                    result = (presenters.starModel.getGradeCheckModel().getSecChildCheckPos() + 1) * 100 + 899;
                } else if (gradeStr.contains("中忍")) {   //中忍
                    result = (presenters.starModel.getGradeCheckModel().getSecChildCheckPos() + 1) * 100 + 1199;
                } else if (gradeStr.contains("上忍")) {   //上忍
                    result = (presenters.starModel.getGradeCheckModel().getSecChildCheckPos() + 1) * 100 + 1499;
                } else if (gradeStr.contains("暗部")) {   //暗部
                    result = (presenters.starModel.getGradeCheckModel().getSecChildCheckPos() + 1) * 100 + 1799;
                } else {
                    result = (presenters.starModel.getGradeCheckModel().getSecChildCheckPos() + 1) * 100 + 2099;
                }
                if (!setHuoyingHint(gradeStr, oju, result))
                    return false;
            }
        }
        return true;
    }

    /**
     * minNumber is the upper end; the accepted window is that value and the 99 scores below it.
     */
    private boolean setHuoyingHint(String grade, int shuzhi, int minNumber) {
        int max = minNumber;
        int min = max - 99;
        String fw = min + "-" + max;
        if (shuzhi <= max && shuzhi >= min) return true;
        else {
            ToastUtils.showShort("您填写的分数与段位不符，" + grade + "分数区间在" + fw + "分，请正确填写");
            return false;
        }
    }

    /**
     * Returns the index of the first level whose name the grade string contains, inside a tier
     * whose name it also contains, or -1 when nothing matches. It searches
     * presenters.currentDuanTierList, which is the same list handleRegularGrade passes in.
     */
    private int getGradePos(List<GameTierBean.TierListBean> duanTierList, String gradeStr) {
        if (duanTierList == null || duanTierList.isEmpty()) return -1;
        for (GameTierBean.TierListBean tierData : presenters.currentDuanTierList) {
            if (gradeStr.contains(tierData.getTierName())) {
                for (GameTierBean.TierListBean.LevelListBean levelListBean : tierData.getLevelList()) {
                    if (gradeStr.contains(levelListBean.getLevelName())) {
                        return tierData.getLevelList().indexOf(levelListBean);
                    }
                }
            }
        }
        return -1;
    }


    /**
     * Ace or warrior labels go to the fixed or target-bounded checks, and every other rank goes to
     * the table-driven check; an empty current rank also takes the regular path.
     */
    public boolean setCJGamenHint(final String text) {
        final String gradeStr = getGradeStr(6);
        if (gradeStr.contains("王牌") || gradeStr.contains("战神"))
            return handleAceOrWarriorGrade(gradeStr, text);
        else
            return handleRegularGrade(gradeStr, text);
    }

    private boolean handleAceOrWarriorGrade(String gradeStr, String tag) {
        // An empty score fails here without a toast, whereas on the regular path it passes.
        if (TextUtils.isEmpty(tag)) return false;
        int value = Integer.parseInt(tag);
        // In mode 2 the ace rank is checked against a fixed 4200–9999; otherwise the target rank
        // bounds the score.
        if (gradeStr.contains("王牌") && typeOrder == 2) {
            return validateAceGradeRange(value, 4200, 10000);
        } else {
            return validateTargetGradeRange(value, 4200);
        }
    }

    private boolean handleRegularGrade(String gradeStr, String tag) {
        int gradePos = getGradePos(presenters.currentDuanTierList, gradeStr);
        // An unknown current rank fails without a toast. This runs before the empty-score check,
        // so a blank score passes only for a recognized rank.
        if (gradePos == -1) return false;
        if (TextUtils.isEmpty(tag)) return true;
        int shuzhi = Integer.parseInt(tag);
        if (!validateGradeRange(gradeStr, shuzhi, calculateContrastGrade(gradeStr, gradePos))) {
            return false;
        }
        return true;
    }

    /**
     * The window top is (level index+1)*100 plus a tier offset; for example, level index 1 in the
     * gold tier gives 200+2200=2400. Unmatched tiers use 1200.
     */
    private int calculateContrastGrade(String gradeStr, int gradePos) {
        int base = (gradePos + 1) * 100;
        int result = 0;
        if (gradeStr.contains("白银")) {
            result = 1700;
        } else if (gradeStr.contains("黄金")) {
            result = 2200;
        } else if (gradeStr.contains("白金") || gradeStr.contains("铂金")) {
            result = 2700;
        } else if (gradeStr.contains("星钻")) {
            result = 3200;
        } else if (gradeStr.contains("皇冠")) {
            result = 3700;
        } else {
            result = 1200;
        }
        return base + result;
    }

    private boolean validateAceGradeRange(int value, int min, int max) {
        String hint = "请输入当前分数" + min + "-" + (max - 1);
        if (value >= max || value < min) {
            return setHintValue(hint);
        }
        return true;
    }

    /**
     * The target level name, read as a number, is the ceiling. A score equal to it gets its own
     * hint, and a score above it or below min fails with the range min to target-1. If no target
     * matches, the check returns false without a toast.
     */
    private boolean validateTargetGradeRange(int value, int min) {
        int targetValue = findTargetGrade(getGradeStr(7));
        if (targetValue == -1) return false;
        if (value == targetValue) {
            return setHintValue("您填写的分数与目标段位相同，请正确填写");
        } else if (value > targetValue || value < min) {
            return setHintValue("请输入当前分数，" + min + "-" + (targetValue - 1));
        }
        return true;
    }

    /**
     * Level names must be numeric here, or parseInt throws NumberFormatException.
     */
    private int findTargetGrade(String targetGradeStr) {
        if (presenters.targetDuanTierList == null || presenters.targetDuanTierList.isEmpty())
            return -1;
        for (GameTierBean.TierListBean tier : presenters.targetDuanTierList) {
            if (targetGradeStr.contains(tier.getTierName())) {
                for (GameTierBean.TierListBean.LevelListBean level : tier.getLevelList()) {
                    if (targetGradeStr.contains(level.getLevelName())) {
                        return Integer.parseInt(level.getLevelName());
                    }
                }
            }
        }
        return -1;
    }

    private boolean validateGradeRange(String gradeStr, int value, int contrastGrade) {
        return setCjHint(gradeStr, value, contrastGrade);
    }

    /**
     * The window runs from max-100 to max inclusive, which is 101 scores, for example 2300–2400
     * for 2400; unlike setHuoyingHint, it toasts through setHintValue.
     */
    private boolean setCjHint(String grade, int shuzhi, int minNumber) {
        int max = minNumber;
        int min = max - 100;
        String fw = min + "-" + max;
        if (shuzhi <= max && shuzhi >= min) {
            return true;
        } else {
            setHintValue("您填写的分数与段位不符，" + grade + "分数区间在" + fw + "分，请正确填写");
            return false;
        }
    }

    /**
     * Always returns false, so callers can return this call directly as a failed check.
     */
    private boolean setHintValue(String hintStr) {
        ToastUtils.showShort(hintStr);
        return false;
    }
}
