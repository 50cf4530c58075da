/*
 * Checks the score, tier and level values filled in on a SugPriceActivity form against per-game
 * ranges, then drives that screen's hint label, confirm button and price panel. showTips reads the
 * game ID and order types from activity.taskInfo. It pulls the entered values from activity.list
 * by item type through getGradeStr and getGrade, then runs the rule for the matching game. A
 * failed rule goes through setHintValue, which shows red hint text and calls
 * setRecommendPrice(null, -1) to disable confirm and hide the price. hintStr is the shared state:
 * while it is non-empty, setRecommendPrice stores a new price but returns before showing it, and
 * hideView clears it again.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class TaskHintPs {

    /**
     * Owning screen; every read of taskInfo and list and every widget change goes through it.
     */
    private SugPriceActivity activity;

    /**
     * Text of the limit hint now shown; empty means none. setRecommendPrice reads it to hold back
     * the price panel while a hint is up.
     */
    private String hintStr = "";

    /**
     * Text last written into tv_alone_hint by showMfHintValue, or empty when that label is hidden.
     */
    String mfHint = "";

    public TaskHintPs(SugPriceActivity activity) {
        this.activity = activity;
    }


    /**
     * Last price stored, either by setRecPrice or by the non-null branch of setRecommendPrice.
     */
    public RecommendPrice recommendPrice;

    /**
     * The entity argument is not read; this only clears the current hint.
     */
    public void showTips(ItemTypeEntity itemTypeEntity) {
        hideView();
    }

    //分数与段位的限制提示
    public boolean showTips() {

        int gameID = activity.taskInfo.GameID;
        int tasktype = activity.taskInfo.typeDailian;
        int orderType = activity.taskInfo.typeOrder;

        String dailianValue = activity.taskInfo.dailianValue;

        // For game 107 with "魔方", the item-18 value must lie in 1000..3000 inclusive, so 999 fails
        // and 3000 passes. getGrade returns -1 when nothing is filled, which skips the check.
        if (gameID == 107 && dailianValue.equals("魔方")) {
            int score = getGrade(18);
            if (score != -1) {
                if (score < 1000 || score > 3000) {
                    setHintValue("当前分数在1000-3000分之间", "当前分数在1000-3000分之间");
                    return false;
                }
            }
        }


        if (gameID == 110) {

            // Item 12 holds the entered score; setHyGamenHint checks it against the current tier
            // picked through cduanPos1/cduanPos3.
            String gradeStr = getGradeStr(12);
            if (!"".equals(gradeStr))
                if (!setHyGamenHint(gradeStr))
                    return false;


        }
        else if (gameID == 124) {

            // Same score source as above, checked by setCJGamenHint against the tier text in item
            // 6.
            String gradeStr = getGradeStr(12);
            if (!"".equals(gradeStr))
                if (!setCJGamenHint(gradeStr))
                    return false;


        }
        else if (gameID == 121) {

            String gradeStr = getGradeStr(12);

            if (!"".equals(gradeStr)) {

                // Index of the chosen target level; -1 means no target level is picked, so there
                // is nothing to compare.
                int tduanTierPos = activity.taskInfo.tduanPos3;

                if (tduanTierPos != -1) {
                    // The target level name is parsed as an integer, so this game's level names
                    // must be digits. The entered score must then be strictly lower, e.g. with
                    // target "2500", 2500 fails and 2499 passes.
                    String tduanTierStr = activity.taskInfo.targetDuanTierList.get(activity.taskInfo.tduanPos1).getLevelList().
                            get(tduanTierPos).getLevelName();

                    int tTier = Integer.parseInt(tduanTierStr);

                    int cTier = Integer.parseInt(gradeStr);

                    if (cTier >= tTier) {
                        setHintValue("当前分数不能大于目标分数", "当前分数不能大于目标分数");
                        return false;
                    }
                }
            }

        }


        else if (gameID == 133 && tasktype == 1) {

            String gradeStr = getGradeStr(12);

            if (!"".equals(gradeStr)) {

                String tdailian_tier = "";
                String tdailian_level = "";


                // Scans the whole list, so a later matching entry overwrites an earlier one. Type
                // 6 gives the tier through getValue and type 7 gives the level through getValue. A
                // combined type-44 entry gives the tier through getValue1 and the level through
                // getValue2, gated on its getValue being non-empty.
                for (ItemTypeEntity itemTypeEntity : activity.list) {

                    if(itemTypeEntity.getItemType() == 6 || itemTypeEntity.getItemType() == 44) {

                        if(!"".equals(itemTypeEntity.getValue())) {
                            if(itemTypeEntity.getItemType() == 6)
                                tdailian_tier = itemTypeEntity.getValue();
                            else
                                tdailian_tier = itemTypeEntity.getValue1();
                        }

                    }

                    if (itemTypeEntity.getItemType() == 7 || itemTypeEntity.getItemType() == 44) {

                        if (!"".equals(itemTypeEntity.getValue())) {

                            if (itemTypeEntity.getItemType() == 7) {
                                tdailian_level = itemTypeEntity.getValue();
                            } else {
                                tdailian_level = itemTypeEntity.getValue2();
                            }
                        }
                    }
                }

                String detail;

                // A level such as "传奇 5" passes 5 - 1 = 4, which setCFGamenHint uses as the upper
                // bound for the "传奇" tier. Any other level passes -1.
                if (tdailian_level.contains("传奇 "))
                    detail = setCFGamenHint(gradeStr, tdailian_tier,
                            Integer.parseInt(tdailian_level.replace("传奇 ", "")) - 1);
                else
                    detail = setCFGamenHint(gradeStr, tdailian_tier, -1);

                // setCFGamenHint returns "-1" for an empty score, which has no '&' and skips the
                // check. Otherwise the parts are current, max and min, in that order.
                if (detail.contains("&")) {
                    String[] desc = detail.split("&");

                    int currentScore = Integer.parseInt(desc[0]);
                    int maxScore = Integer.parseInt(desc[1]);
                    int minScore = Integer.parseInt(desc[2]);

                    String title = minScore + "-" + maxScore;


                    // Both bounds are inclusive. For tier "精英" the range is 1300-1499, so 1499
                    // passes and 1500 fails.
                    if (currentScore > maxScore || currentScore < minScore) {

                        String contrastHint = "您填写的分数与段位不符，" + tdailian_tier
                                + "分数区间在" + title + "分，请正确填写";

                        setHintValue(contrastHint, contrastHint);
                        return false;
                    }

                }

            }


        }

        //等级对比
        else if ((gameID == 100 && tasktype == 4) || (gameID == 138 && tasktype == 2) ||
                (gameID == 314 && tasktype == 2)) {
            // The item-13 value must be strictly greater than the item-12 value. With both at 30,
            // the difference is 0 and the hint is shown.
            String currentGrade = getGradeStr(13);
            if (!"".equals(currentGrade)) {

                int targetGrade = getGrade(12);
                if (targetGrade != -1) {
                    if ((Integer.parseInt(currentGrade) - targetGrade) <= 0) {
                        setHintValue("当前等级不能大于目标等级", "当前等级不能大于目标等级");
                        return false;
                    }
                }
            }
        }
        else if (gameID == 314 && tasktype == 0) {
            // Item 6 holds the chosen tier text. "无畏契约" compares against a target score taken from
            // item 7, and every other tier caps item 12 below 100.
            String gradeStr = getGradeStr(6);

            if (!"".equals(gradeStr)) {

                if (gradeStr.equals("无畏契约")) {

                    String targetTierName = getGradeStr(7);

                    if (targetTierName.contains(" ")) {

                        // Takes the text after the first space, e.g. "无畏契约 300" gives 300. With
                        // that target, a score of 300 fails and 299 passes. The part after the
                        // space must be an integer.
                        String targetTier = targetTierName.substring(targetTierName.indexOf(" ") + 1);

                        int bq = Integer.parseInt(targetTier);
                        String dqScoreText = getGradeStr(12);

                        if (!TextUtils.isEmpty(dqScoreText)) {
                            int dq = Integer.parseInt(dqScoreText);

                            if (dq >= bq) {
                                setHintValue("当前分数不能大于等于目标分数", "当前分数不能大于等于目标分数");
                                return false;
                            }
                        }


                    }


                } else {
                    String currentScore = getGradeStr(12);
                    if (!TextUtils.isEmpty(currentScore)) {
                        if (Integer.parseInt(currentScore) >= 100) {
                            setHintValue("当前分数不能大于等于100分", "当前分数不能大于等于100分");
                            return false;

                        }

                    }

                }


            }
        }
        //胜点对比
        else if ((gameID == 138 || gameID == 239 || gameID == 100) && tasktype == 0) {
            // Item 21 holds points. getGradeStr returns "0" rather than "" for item 21 when it is
            // not filled, so the parse below receives 0.
            String gradeStr = getGradeStr(6);

            if (!"".equals(gradeStr)) {
                //大师
                if (gradeStr.equals("大师")) {
                    String targetTierName = getGradeStr(7);
                    if (targetTierName.contains(" ")) {

                        String targetScene = targetTierName.substring(targetTierName.indexOf(" ") + 1);

                        int bq = Integer.parseInt(targetScene);
                        String dqScoreText = getGradeStr(21);
                        int dq = Integer.parseInt(dqScoreText);

                        if (dq >= bq) {
                            setHintValue("当前胜点不能大于等于目标胜点", "当前胜点不能大于等于目标胜点");
                            return false;
                        }

                        // Games 239 and 138 also require a gap of at least 40. dq is already below
                        // bq here, so cz is bq - dq: target 100 with current 70 gives 30 and
                        // fails, while current 60 gives 40 and passes.
                        if (gameID == 239 || gameID == 138) {
                            int cz = Math.abs(bq - dq);
                            if (cz < 40) {
                                setHintValue("当前段位与目标段位差距不能低于40胜点", "当前段位与目标段位差距不能低于40胜点");
                                return false;
                            }

                        }


                    }


                } else {
                    // Tiers other than "大师" only require the points to stay below 100, e.g. 99
                    // passes and 100 fails.
                    String currentScore = getGradeStr(21);
                    if (!TextUtils.isEmpty(currentScore)) {
                        if (Integer.parseInt(currentScore) >= 100) {
                            setHintValue("当前胜点不能大于等于100胜点", "当前胜点不能大于等于100胜点");
                            return false;

                        }

                    }

                }

            }


        }

        else if (gameID == 156 && tasktype == 1) {

            String gradeStr = getGradeStr(12);

            if (!"".equals(gradeStr)) {

                String tier = "";

                // Same tier lookup as the branch for game 133: type 6 gives getValue and type 44
                // gives getValue1, and the last non-empty match wins.
                for (ItemTypeEntity itemTypeEntity : activity.list) {

                    if(itemTypeEntity.getItemType() == 6 || itemTypeEntity.getItemType() == 44) {

                        if(!"".equals(itemTypeEntity.getValue())) {
                            if(itemTypeEntity.getItemType() == 6)
                                tier = itemTypeEntity.getValue();
                            else
                                tier = itemTypeEntity.getValue1();
                        }

                    }
                }

                if (!TextUtils.isEmpty(tier)) {

                    // Returns "current&max&min" from the roman-numeral tier table in
                    // setLolSyGamenHint, or "-1" when no score is entered.
                    String result = setLolSyGamenHint(gradeStr, tier);

                    if (result.contains("&")) {

                        String[] desc = result.split("&");

                        int currentScore = Integer.parseInt(desc[0]);
                        int maxScore = Integer.parseInt(desc[1]);
                        int minScore = Integer.parseInt(desc[2]);

                        String title = minScore + "-" + maxScore;


                        if (currentScore > maxScore || currentScore < minScore) {

                            String contrastHint = "您填写的分数与段位不符，" + tier
                                    + "分数区间在" + title + "分，请正确填写";

                            setHintValue(contrastHint, contrastHint);
                            return false;
                        }
                    }

                }

            }
        }

        // Reached when no rule failed, including games with no rule: the hint is cleared so prices
        // can show again.
        hideView();

        return true;
    }


    private int getGrade(int itemType) {

        // Returns the first entry of the given type whose getValue is non-empty, parsed as an int.
        // An empty entry of that type is skipped, so a later one can still answer. Returns -1 when
        // none is found.
        if (activity.list.size() > 0) {

            for (ItemTypeEntity itemTypeEntity : activity.list) {

                if (itemTypeEntity.getItemType() == itemType) {

                    if (!"".equals(itemTypeEntity.getValue())) {
                        return Integer.parseInt(itemTypeEntity.getValue());
                    }
                }
            }
        }

        return -1;
    }

    /**
     * 显示限制
     */
    private void setHintValue(String strHint, String result) {
        // hintStr is set before the setRecommendPrice(null, -1) call below, so any later price
        // response also sees the pending hint.
        hintStr = strHint;
        activity.tv_hint.setVisibility(View.VISIBLE);
        activity.tv_hint.setText(strHint);

        LogUtil.e("限制提示：" + strHint);

        // result is passed with the red color to Util.setTextColor. Callers pass either the whole
        // message or only its range part, such as "2400-2500".
        Util.setTextColor(activity.tv_hint, result, activity.getResources().getColor(R.color.text_color_red));

        //显示为null 隐藏价格
        setRecommendPrice(null, -1);
    }

    /**
     * @param dailianValue
     * @desc:显示魔方提示
     */
    public void showMfHintValue(String dailianValue) {

        // Only the exact text "魔方" shows the extra label. Any other value, including the "" passed
        // from setRecommendPrice, hides it and resets mfHint.
        if (dailianValue.equals("魔方")) {
            mfHint = "请确保账号能打巅峰赛哦，否则接单者有权撤销订单";
            activity.tv_alone_hint.setVisibility(View.VISIBLE);
            activity.tv_alone_hint.setText(mfHint);
            LogUtil.e("魔方提示：" + mfHint);
        } else {
            mfHint = "";
            activity.tv_alone_hint.setVisibility(View.GONE);
        }

    }



    public void hideTips() {

        // For game 107 the hint is cleared only when typeDailian is 1; for every other game it is
        // always cleared.
        if (activity.taskInfo.GameID == 107) {

            if (activity.taskInfo.typeDailian != 1)
                return;
        }

        hideView();
    }

    //隐藏视图
    public void hideView() {
        // Clearing hintStr here is what lets setRecommendPrice fill the price panel again.
        hintStr = "";
        activity.tv_hint.setVisibility(View.GONE);
        activity.tv_hint.setText("");
    }


    /**
     * 获取填写的值
     */
    private String getGradeStr(int itemType) {
        // Walks the list in order and skips entries whose getValue is empty. A type-44 entry
        // answers requests for 6 with getValue1 and for 7 with getValue2. For any other request it
        // is skipped, so getGradeStr(44) never returns it. An earlier type-44 entry wins over a
        // later type-6 or type-7 entry.
        if (activity.list != null && !activity.list.isEmpty()) {
            for (ItemTypeEntity itemTypeEntity : activity.list) {
                if (!"".equals(itemTypeEntity.getValue())) {
                    if (itemTypeEntity.getItemType() == 44) {


                        if (itemType == 6) {
                            return itemTypeEntity.getValue1();
                        } else if (itemType == 7) {
                            return itemTypeEntity.getValue2();
                        }

                        continue;
                    }
                    if (itemType == itemTypeEntity.getItemType()) {
                        return itemTypeEntity.getValue();
                    }
                }
            }
        }
        // Item 21 falls back to "0" so callers can parse it directly; every other type falls back
        // to "".
        if (itemType == 21) {
            return "0";
        } else {
            return "";
        }
    }

    /**
     * 获取段位名称对应的小段位下标
     */
    private int getGradePos(List<GameTierBean.TierListBean> list, String currentGrade) {

        // The list argument is only checked for being non-empty; the loop walks
        // activity.taskInfo.currentDuanTierList, which is what the caller passes anyway. The
        // result is the position, within the first tier whose name appears in currentGrade, of the
        // first level whose name also appears there, or -1.
        if (list != null && !list.isEmpty()) {

            for (GameTierBean.TierListBean tierListBean : activity.taskInfo.currentDuanTierList) {
                if (currentGrade.contains(tierListBean.getTierName())) {

                    for (GameTierBean.TierListBean.LevelListBean levelListBeans : tierListBean.getLevelList()) {
                        if (currentGrade.contains(levelListBeans.getLevelName())) {
                            return tierListBean.getLevelList().indexOf(levelListBeans);
                        }
                    }

                }
            }
        }
        return -1;
    }


    /**
     * @return 分数是否与段位相符
     */
    public boolean setCJGamenHint(String gradeValue) {
        // 当前段位
        String gradeStr = getGradeStr(6);

        //王牌或战神
        if (gradeStr.contains("王牌") || gradeStr.contains("战神")) {
            // Tier texts containing "王牌" or "战神" are checked against a score range. All others go
            // through a per-level window built from the level position.
            return handleAceOrWarriorGrade(gradeStr, gradeValue);
        }


        //常规
        return handleRegularGrade(gradeStr, gradeValue);
    }


    /**
     * An empty score fails here without setting a hint. "王牌" with typeOrder 2 uses the fixed range
     * 4200..10000, and every other case uses 4200 up to the target score from item 7.
     */
    private boolean handleAceOrWarriorGrade(String gradeStr, String gradeValue) {
        if (TextUtils.isEmpty(gradeValue)) {
            return false;
        }
        int currentGrade = Integer.parseInt(gradeValue);
        if (gradeStr.contains("王牌") && activity.taskInfo.typeOrder == 2) {
            return validateAceGradeRange(gradeStr, currentGrade, 4200, 10000);
        } else {
            return validateTargetGradeRange(gradeStr, currentGrade, 4200);
        }
    }

    private boolean handleRegularGrade(String gradeStr, String gradeValue) {
        // -1 means the tier or level text was not found in currentDuanTierList; the method then
        // returns false without showing any hint.
        int gradePos = getGradePos(activity.taskInfo.currentDuanTierList, gradeStr);
        if (gradePos == -1) {
            return false;
        } else {
            if (TextUtils.isEmpty(gradeValue)) {
                return true;
            }  else {
                int contrastGrade = calculateContrastGrade(gradeStr, gradePos);
                if (!validateGradeRange(gradeStr, Integer.parseInt(gradeValue), contrastGrade)) {
                    return false;
                }
            }
            return true;
        }
    }

    private int calculateContrastGrade(String gradeStr, int gradePos) {
        // Upper bound = (level position + 1) * 100 plus a per-tier offset, and setCjHint accepts
        // the 100 below it. For "黄金" at position 2 this gives 300 + 2200 = 2500, so 2400..2500
        // passes. An unmatched tier uses 1200, so position 0 gives 1200..1300.
        int contrastGrade = (gradePos + 1) * 100;
        if (gradeStr.contains("白银")) {
            contrastGrade += 1700;
        } else if (gradeStr.contains("黄金")) {
            contrastGrade += 2200;
        } else if (gradeStr.contains("白金") || gradeStr.contains("铂金")) {
            contrastGrade += 2700;
        } else if (gradeStr.contains("星钻")) {
            contrastGrade += 3200;
        } else if (gradeStr.contains("皇冠")) {
            contrastGrade += 3700;
        } else {
            contrastGrade += 1200;
        }
        return contrastGrade;
    }

    private boolean validateAceGradeRange(String gradeStr, int currentGrade, int minGrade, int maxGrade) {
        // Both bounds are inclusive, so with 4200..10000 a score of 4199 fails and 4200 passes.
        if (currentGrade > maxGrade || currentGrade < minGrade) {
            String title = minGrade + "-" + maxGrade;
            String contrastHint = "您填写的分数与段位不符，" + gradeStr + "分数区间在" + title + "分，请正确填写";
            setHintValue(contrastHint, title);
            return false;
        }
        return true;
    }

    private boolean validateTargetGradeRange(String gradeStr, int currentGrade, int minGrade) {
        // Target score comes from the item-7 text via findTargetGrade. If it cannot be found, the
        // method returns false without a hint.
        int targetGrade = findTargetGrade(getGradeStr(7));
        if (targetGrade == -1) {
            return false;
        }

        // An equal score gets its own message. Since this check runs first, the range check below
        // effectively needs minGrade <= score < target.
        if (currentGrade == targetGrade) {
            String title = "您填写的分数与目标段位相同，请正确填写";
            setHintValue(title, title);
            return false;
        }

        // E.g. with target 5000, 4100 fails with the range "4200-5000" shown, and 4500 passes.
        if (currentGrade > targetGrade || currentGrade < minGrade) {
            String title = minGrade + "-" + targetGrade;
            String contrastHint = "您填写的分数与段位不符，" + gradeStr + "分数区间在" + title + "分，请正确填写";
            setHintValue(contrastHint, title);
            return false;
        }
        return true;
    }

    private int findTargetGrade(String gradeStr) {
        // Matches by substring like getGradePos, but on the target tier list. The matched level
        // name is parsed as an integer, so it must be digits.
        if (activity.taskInfo.targetDuanTierList != null && !activity.taskInfo.targetDuanTierList.isEmpty()) {
            for (GameTierBean.TierListBean tierListBean : activity.taskInfo.targetDuanTierList) {
                if (gradeStr.contains(tierListBean.getTierName())) {
                    for (GameTierBean.TierListBean.LevelListBean levelListBean : tierListBean.getLevelList()) {
                        if (gradeStr.contains(levelListBean.getLevelName())) {
                            return Integer.parseInt(levelListBean.getLevelName());
                        }
                    }
                }
            }
        }
        return -1;
    }

    private boolean validateGradeRange(String gradeStr, int currentGrade, int contrastGrade) {
        // Inclusive window [contrastGrade - 100, contrastGrade], which is 101 values wide.
        return setCjHint(gradeStr, currentGrade, contrastGrade);
    }

    /**
     * @param gradeValue 填写的分数
     * @return 分数是否与段位相符
     */
    private boolean setHyGamenHint(String gradeValue) {
        // An empty score passes. With a score entered, cduanPos3 must be set and both tier lists
        // non-null, otherwise the method returns false without a hint. cduanPos1 is used as an
        // index without its own check.
        if (!TextUtils.isEmpty(gradeValue)) {

            int gradePos = activity.taskInfo.cduanPos3;

            if (gradePos != -1
                    && activity.taskInfo.currentDuanTierList != null && activity.taskInfo.targetDuanTierList != null) {

                    String gradeStr = activity.taskInfo.currentDuanTierList.get(activity.taskInfo.cduanPos1).getTierName();

                    String cduanTirNameStr = (activity.taskInfo.currentDuanTierList.get(activity.taskInfo.cduanPos1).
                            getLevelList().get(activity.taskInfo.cduanPos3).getLevelName());

                    int currentGrade = Integer.parseInt(gradeValue);

                    if (gradeStr.contains("见习")) {
                        // Each named tier adds 300 to the offset (599, 899, 1199, 1499, 1799,
                        // 2099). For "见习" at position 0, 100 + 599 = 699, and setHuoyingHint
                        // accepts 600..699. A tier text matching none of the names passes.
                        int contrastGrade = (gradePos + 1) * 100 + 599;
                        if (!setHuoyingHint(gradeStr + cduanTirNameStr, currentGrade,
                                contrastGrade)) {
                            return false;
                        }

                    } else if (gradeStr.contains("下忍")) {

                        int contrastGrade = (gradePos + 1) * 100 + 899;
                        if (!setHuoyingHint(gradeStr + cduanTirNameStr, currentGrade,
                                contrastGrade)) {
                            return false;
                        }
                    } else if (gradeStr.contains("中忍")) {

                        int contrastGrade = (gradePos + 1) * 100 + 1199;
                        if (!setHuoyingHint(gradeStr + cduanTirNameStr, currentGrade,
                                contrastGrade)) {
                            return false;
                        }
                    } else if (gradeStr.contains("上忍")) {

                        int contrastGrade = (gradePos + 1) * 100 + 1499;
                        if (!setHuoyingHint(gradeStr + cduanTirNameStr, currentGrade,
                                contrastGrade)) {
                            return false;
                        }
                    } else if (gradeStr.contains("暗部")) {

                        int contrastGrade = (gradePos + 1) * 100 + 1799;
                        if (!setHuoyingHint(gradeStr + cduanTirNameStr, currentGrade,
                                contrastGrade)) {
                            return false;
                        }
                    } else if (gradeStr.contains("影级")) {

                        int contrastGrade = (gradePos + 1) * 100 + 2099;
                        if (!setHuoyingHint(gradeStr + cduanTirNameStr, currentGrade,
                                contrastGrade)) {
                            return false;
                        }
                    } else if (gradeStr.contains("超影")) {

                        //超影段位与目标段位的分数对比
                        if (activity.taskInfo.tduanPos1 != -1 && activity.taskInfo.tduanPos3 != -1) {

                            // For "超影", the score must lie between 2400 and the numeric target
                            // level name, both inclusive. An empty target name passes, and an
                            // unset target position skips the check.
                            String tduanLevelName = activity.taskInfo.targetDuanTierList.get(activity.taskInfo.tduanPos1).
                                    getLevelList().get(activity.taskInfo.tduanPos3).getLevelName();

                            if (TextUtils.isEmpty(tduanLevelName))
                                return true;

                            int levelNameInt = Integer.parseInt(tduanLevelName);

                            if (currentGrade > levelNameInt || currentGrade < 2400) {

                                String tduanTierStr = "2400-" + levelNameInt;

                                String contrastHint = "您填写的分数与段位不符，" + gradeStr + cduanTirNameStr
                                        + "分数区间在" + tduanTierStr
                                        + "分，请正确填写";

                                setHintValue(contrastHint, tduanTierStr);
                                return false;
                            }

                        }

                    }

            } else {
                return false;
            }
        }

        return true;
    }

    private boolean setCjHint(String gradeStr, int currentGrade, int contrastGrade) {
        // Inclusive window of 101 values, e.g. with contrastGrade 2500, 2400..2500 passes and 2399
        // fails.
        if (currentGrade > contrastGrade || currentGrade < contrastGrade - 100) {

            String title = contrastGrade - 100 + "-" + contrastGrade;

            String contrastHint = "您填写的分数与段位不符，" + gradeStr
                    + "分数区间在" + title + "分，请正确填写";

            setHintValue(contrastHint, title);
            return false;
        }

        return true;
    }

    /**
     * @param gradeStr     传进来的段位
     * @param currentGrade 当前填写的分数
     * @param contrastGrade 需要对比的分数
     */
    private boolean setHuoyingHint(String gradeStr, int currentGrade, int contrastGrade) {

        // Window of exactly 100 values, e.g. with contrastGrade 699, 600..699 passes and 700
        // fails.
        if (currentGrade > contrastGrade || currentGrade < contrastGrade - 99) {

            String title = contrastGrade - 99 + "-" + contrastGrade;

            String contrastHint = "您填写的分数与段位不符，" + gradeStr
                    + "分数区间在" + title + "分，请正确填写";

            setHintValue(contrastHint, title);
            return false;

        }
        return true;

    }

    public String setCFGamenHint(String gradeValue, String gradeStr, int contrastGrade) {

        //当前分数
        int currentGrade;

        // 需要对比的分数

        int maxGrade = 0;
        int minGrade = 0;

        if (!TextUtils.isEmpty(gradeValue)) {

            currentGrade = Integer.parseInt(gradeValue);

            // Tier names must match exactly. A name not in the table leaves both bounds at 0.
            if (gradeStr.equals("新锐")) {
                minGrade = 1000;
                maxGrade = 1299;
            } else if (gradeStr.equals("精英")) {
                minGrade = 1300;
                maxGrade = 1499;
            } else if (gradeStr.equals("专家")) {
                minGrade = 1500;
                maxGrade = 1699;
            } else if (gradeStr.equals("专家S")) {
                minGrade = 1700;
                maxGrade = 1899;
            } else if (gradeStr.equals("大师")) {
                minGrade = 1900;
                maxGrade = 1999;
            } else if (gradeStr.equals("大师S")) {
                minGrade = 2000;
                maxGrade = 2099;
            } else if (gradeStr.equals("大师SS")) {
                minGrade = 2100;
                maxGrade = 2199;
            } else if (gradeStr.equals("枪王")) {
                minGrade = 2200;
                maxGrade = 2299;
            } else if (gradeStr.equals("枪王S")) {
                minGrade = 2300;
                maxGrade = 2399;
            } else if (gradeStr.equals("枪王SS")) {
                minGrade = 2400;
                maxGrade = 2499;
            } else if (gradeStr.equals("枪王SSS")) {
                minGrade = 2500;
                maxGrade = 2599;
            } else if (gradeStr.equals("枪皇")) {
                minGrade = 2600;
                maxGrade = 2699;
            } else if (gradeStr.equals("枪皇S")) {
                minGrade = 2700;
                maxGrade = 2799;
            } else if (gradeStr.equals("枪皇SS")) {
                minGrade = 2800;
                maxGrade = 2899;
            } else if (gradeStr.equals("枪皇SSS")) {
                minGrade = 2900;
                maxGrade = 2999;
            } else if (gradeStr.equals("枪圣")) {
                minGrade = 3000;
                maxGrade = 3099;
            } else if (gradeStr.equals("枪圣S")) {
                minGrade = 3100;
                maxGrade = 3199;
            } else if (gradeStr.equals("枪圣SS")) {
                minGrade = 3200;
                maxGrade = 3299;
            } else if (gradeStr.equals("枪圣SSS")) {
                minGrade = 3300;
                maxGrade = 3399;
            } else if (gradeStr.equals("枪神")) {
                minGrade = 3400;
                maxGrade = 3599;
            } else if (gradeStr.equals("传奇")) {
                minGrade = 3600;
                // Only "传奇" takes its upper bound from the caller, which passes the level number
                // minus one, or -1.
                maxGrade = contrastGrade;
            }


            // Order is current, max, min; showTips reads desc[1] as the max and desc[2] as the
            // min.
            return currentGrade + "&" + maxGrade + "&" + minGrade;


        } else {
            return "-1";
        }

    }

    private List<Integer> setLolSyGrade(String gradeStr, int contrastGrade) {

        int maxGrade = 0;
        int minGrade = 0;


        // "IV" is tested before "III", "II" and "I" because each shorter numeral is a substring of
        // the longer ones. Each step adds 200 to the base and the window is 200 wide, e.g. base
        // 800 with "II" gives 1200..1399. Text with no numeral gives [0, 0].
        if (gradeStr.contains("IV")) {
            maxGrade = contrastGrade + 199;

        } else if (gradeStr.contains("III")) {
            contrastGrade += 200;
            maxGrade = contrastGrade + 199;

        } else if (gradeStr.contains("II")) {
            contrastGrade += 400;
            maxGrade = contrastGrade + 199;

        } else if (gradeStr.contains("I")) {
            contrastGrade += 600;
            maxGrade = contrastGrade + 199;

        } else {
            contrastGrade = 0;
        }

        minGrade = contrastGrade;

        return Arrays.asList(minGrade, maxGrade);
    }

    /**
     * @param gradeValue 现在的分数
     * @param gradeStr   需要对比的分数段位
     * @return 未填写分数时为-1，否则为 当前分数&最高分数&最低分数
     */
    public String setLolSyGamenHint(String gradeValue, String gradeStr) {

        //当前分数
        int currentGrade;
        // Replaced by setLolSyGrade's pair, or filled directly with 4000..9999 for "传说".
        List<Integer> contrastGradeArr = new ArrayList<>();

        if (!TextUtils.isEmpty(gradeValue)) {

            currentGrade = Integer.parseInt(gradeValue);

            // Main tiers start 800 apart, 0 through 3200, and the roman numeral then picks a
            // 200-wide slice of that 800.
            if (gradeStr.contains("开拓者")) {
                contrastGradeArr = setLolSyGrade(gradeStr, 0);

            } else if (gradeStr.contains("挑战者")) {
                contrastGradeArr = setLolSyGrade(gradeStr, 800);

            } else if (gradeStr.contains("超越者")) {
                contrastGradeArr = setLolSyGrade(gradeStr, 1600);

            } else if (gradeStr.contains("征服者")) {
                contrastGradeArr = setLolSyGrade(gradeStr, 2400);

            } else if (gradeStr.contains("不灭者")) {
                contrastGradeArr = setLolSyGrade(gradeStr, 3200);

            } else if (gradeStr.contains("传说")) {
                contrastGradeArr.add(4000);
                contrastGradeArr.add(9999);

            }

            int minGrade = (int) contrastGradeArr.get(0);
            int maxGrade = (int) contrastGradeArr.get(1);

            // Same "current&max&min" format as setCFGamenHint, which showTips splits on '&'.
            return currentGrade + "&" + maxGrade + "&" + minGrade;


        } else {
            return "-1";
        }

    }

    public void setElseGame() {

        // Enables confirm in the solid color 0xFF5190FF and hides both hint labels and the price
        // panel. hintStr is left unchanged.
        activity.tv_confirm.setEnabled(true);
        activity.tv_confirm.setBackgroundColor(0xFF5190FF);

        activity.tv_hint.setVisibility(View.GONE);
        activity.tv_alone_hint.setVisibility(View.GONE);

        activity.ll_price.setVisibility(View.GONE);
    }

    public void setRecPrice(RecommendPrice recommendPrice) {
        // Only stores the price; nothing on screen changes.
        this.recommendPrice = recommendPrice;
    }

    /**
     * @desc:设置多价与下一步按钮的状态
     */
    public void setMultiPriceType() {
        // The text is set before setElseGame, which changes only enabled state, color and
        // visibility.
        activity.tv_confirm.setText("获取报价");//设置多价的按钮文本为获取报价
        setElseGame();
    }

    /**
     * @param recommendPrice
     * @param error          为-1时隐藏价格
     * @desc:显示价格
     */
    public void setRecommendPrice(RecommendPrice recommendPrice, int error) {
        // Any exception in the steps below is caught and leads to the same disabled state as a
        // null price.
        try {
            // 设置按钮文本
            activity.tv_confirm.setText("下一步");
            // Disabled uses the same blue with 0x60 alpha. Hiding the 魔方 label goes through
            // showMfHintValue("").
            if (recommendPrice == null || error == -1) {

                activity.tv_confirm.setEnabled(false);
                activity.tv_confirm.setBackgroundColor(0x605190FF);

                activity.ll_price.setVisibility(View.GONE);
                showMfHintValue("");
            } else {
                showMfHintValue(activity.taskInfo.dailianValue);//显示魔方提示
                this.recommendPrice = recommendPrice;

                String pri = recommendPrice.getBasePrice();

                // While a limit hint is shown, the price is stored but not displayed. Returning
                // here also skips the 限时订单 block below.
                if (!"".equals(hintStr))
                    return;

                // A base price of "0", or one containing '-', disables the form through a
                // recursive call. Game 107 and the "小国标"/"大国标" types are exempt and still show it.
                if ("0".equals(pri) || pri.contains("-")) {
                    if (activity.taskInfo.GameID != 107
                            && !activity.taskInfo.dailianValue.equals("小国标")
                            && !activity.taskInfo.dailianValue.equals("大国标")) {
                        setRecommendPrice(null, -1);
                        return;
                    }
                }

                //显示价格
                if (!activity.ll_price.isShown()) {
                    activity.ll_price.setVisibility(View.VISIBLE);
                }


                activity.estimate_time.setText(activity.getResources().getString(
                        R.string.s_timelimit_hour, recommendPrice.getTimeLimit()));

                activity.proposal_price.setText(activity.getResources().getString(
                        R.string.end_price, pri));


                activity.tv_confirm.setEnabled(true);
                activity.tv_confirm.setBackgroundColor(0xFF5190FF);
                String dailianValue = activity.taskInfo.dailianValue;
                LogUtil.e("代练类型dValue=" + dailianValue);

                // Time row is hidden for "时长" and "女神陪练"; for 限时订单 it is hidden again further
                // down.
                switch (dailianValue) {
                    case "时长":
                    case "女神陪练":
                        activity.ll_time.setVisibility(View.GONE);
                        break;
                    default:
                        activity.ll_time.setVisibility(View.VISIBLE);
                        break;
                }

                // These three types replace the hour-based estimate with "赛季结束", or with the
                // formatted checkTime.
                if (dailianValue.equals("魔方") || dailianValue.equals("大国标") || dailianValue.equals("小国标")) {

                    if (dailianValue.equals("魔方")) {
                        activity.estimate_time.setText("赛季结束");
                    } else {
                        LogUtil.e("原拿标时间=" + activity.taskInfo.checkTime);
                        activity.estimate_time.setText(TimeUtil.cmTimeFormats(activity.taskInfo.checkTime));
                    }
                }



                if (activity.taskInfo.GameID == 107) {
                    //这些区服显示建议价
                    String zoneServerID = activity.taskInfo.zoneServerID;
                    // For these zone IDs the label is forced to "建议价：" and the method returns,
                    // which skips the multi-price label and the 限时订单 block.
                    if (zoneServerID.equals("107103017699200")
                            || zoneServerID.equals("107103117699300")
                            || zoneServerID.equals("107103217699400")
                            || zoneServerID.equals("107103317699500")) {
                        activity.tv_price_hint.setText("建议价：");
                        return;
                    }
                }
                //如果为多价
                if (activity.taskInfo.taskHttpManager.multiPriceEntity != null) {
                    // With a multi-price result, the label depends only on getIsGoodPrice() being
                    // 1.
                    String hintTxt = activity.taskInfo.taskHttpManager.multiPriceEntity.getResult1().getIsGoodPrice() == 1 ? "优选价：" : "建议价：";
                    activity.tv_price_hint.setText(hintTxt);
                } else {//如果为单价
                    // Single price: game 101 always shows "建议价：" and returns early. Otherwise an
                    // existing "建议价" label is switched to "优选价：", and any other label is left as
                    // it is.
                    if (activity.taskInfo.GameID == 101) {
                        activity.tv_price_hint.setText("建议价：");
                        return;
                    }
                    if (activity.tv_price_hint.getText().toString().contains("建议价")) {
                        activity.tv_price_hint.setText("优选价：");
                    }
                }
            }
            if (activity.taskInfo.orderType.equals("限时订单")) {
                activity.rl_txt_hint.setVisibility(View.VISIBLE);
                // Uses the part of getTask() after its first '-', e.g. "A-B" gives "B", and styles
                // that part red and bold. A task without '-' makes split(...)[1] throw, which the
                // catch below handles.
                String red_txt = "达到" + recommendPrice.getTask().split("-")[1] + "需结算全部费用，未达到需进度结算";
                activity.red_txt_hint.setText(red_txt);
                activity.red_txt_hint.setTextStyle(activity.red_txt_hint.getText().toString(),
                        recommendPrice.getTask().split("-")[1], "#E65050").setTextStyle("bold");
                activity.ll_time.setVisibility(View.GONE);
            } else {
                activity.rl_txt_hint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Same disabled state as the null-price branch: confirm off, price hidden, 魔方 label
            // hidden.
            activity.tv_confirm.setEnabled(false);
            activity.tv_confirm.setBackgroundColor(0x605190FF);

            activity.ll_price.setVisibility(View.GONE);
            showMfHintValue("");
        }
    }


}
