package io.dcloud.H514D19D6.activity.release;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.XEditText;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Order form screen whose views are injected by xUtils. It validates rank and score input per game
 * before the user may continue.
 */
@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {

    int enterType; // 进入 选手接单1  商家发单2

    @ViewInject(R.id.et_current_grade)
    EditText et_current_grade;

    @ViewInject(R.id.et_target_grade)
    XEditText et_target_grade;

    @ViewInject(R.id.et_target)
    EditText et_target;

    @ViewInject(R.id.et_current_grade_zl)
            EditText et_current_grade_zl; //当前段位中的当前胜率

    @ViewInject(R.id.et_fc_grades)
    EditText et_fc_grades;

    @ViewInject(R.id.et_current_coin)
    XEditText et_current_coin;

    @ViewInject(R.id.tv_hint)
            TextView tv_hint;

    @ViewInject(R.id.et_yd_target_grade)
    XEditText et_yd_target_grade;

    int pei = 0;

    int duanSessions = 0;
    int hyPai = 0;
    int WzDai = 0;
    private String currentGradeZl;
    private String currentGrade;
    private String fcGrades;
    String CurrentTitle;
    String editTitle;
    String TargetTitle;
    int loldai, lolYdDai;

    String GameID = "107";
    private String GAME_ID_100 = "100";
    private String GAME_ID_107 = "107";
    private String GAME_ID_124 = "124";
    private String GAME_ID_121 = "121";
    private String GAME_ID_138 = "138";
    private String GAME_ID_136 = "136";
    private String GAME_ID_133 = "133";
    private String GAME_ID_101 = "101";
    private String GAME_ID_110 = "110";

    private int currentGradeL;
    private int targetGradeL;
    private int ydCurrenGradeL;
    private int ydTargetGradeL;
    private String gameMode;
    private String currentCoin;
    private String targetCoin;
    private String heroCount;
    private String heroNameCount;
    private int currentRz;

    private int lastL;
    private int needL;
    private int currentL;
    private int targetL;
    private int pointsL;
    private int scrseeningsL;
    private int duanSessionsL;
    private int paiL;
    private int winsL;
    private int failL;

    private int gradesL;
    private int cutGradeZlL;
    private int tagGradeZlL; // 目标胜率
    private int orderTypeL; // 订单类型
    private int areaL;
    private int gameNameL;
    private int hyGradeL;
    private int fcGradesL;

    private int selectCurrentDuanRihtItemPos = -1;
    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    private int checkTask = -1;
    private boolean checkActivity1 = false;
    private boolean checkActivity2 = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // beforeTextChanged runs before the edit is applied, so these snapshots hold the text as
        // it was before the current keystroke, not after it.
        currentGradeZl = et_current_grade_zl.getText().toString();
        currentGradeL = et_current_grade.getText().length();
        currentGrade = et_current_grade.getText().toString();
        targetGradeL = et_target_grade.getText().length();
        currentCoin = et_current_coin.getText().toString();
    }

    /**
     * Accepts num in the inclusive range maxScore-100 to maxScore, e.g. maxScore 1300 allows
     * 1200-1300. On failure it shows the range in red and clears the recommended price.
     */
    private boolean setCjHint(int num, int maxScore) {
        if (num > maxScore || num < (maxScore - 100)) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + (maxScore - 100) + "-" + maxScore + "分，请正确填写");
            Util.setTextColor(tv_hint, (maxScore - 100) + "-" + maxScore, getResources().getColor(R.color.text_color_red));
            setRecommendPrice(null, -1);
            if (!tv_hint.isShown()) {
                tv_hint.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }


    /**
     * Same as setCjHint, but the window is 100 values wide, maxScore-99 to maxScore, e.g. 699
     * allows 600-699.
     */
    private boolean setHuoyingHint(int num, int maxScore) {
        if (num > maxScore || num < (maxScore - 99)) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + (maxScore - 99) + "-" + maxScore + "分，请正确填写");
            Util.setTextColor(tv_hint, (maxScore - 99) + "-" + maxScore, getResources().getColor(R.color.text_color_red));
            setRecommendPrice(null, -1);
            if (!tv_hint.isShown()) {
                tv_hint.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }


    /**
     * Bounds are passed in explicitly, and score is only the text shown and highlighted, so it
     * must match minScore and maxScore by hand.
     */
    private boolean setCFHint(int num, int maxScore, int minScore, String score) {
        if (num > maxScore || num < minScore) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + score + "分，请正确填写");
            Util.setTextColor(tv_hint, score, ContextCompat.getColor(this, R.color.text_color_red));
            setRecommendPrice(null, -1);
            if (!tv_hint.isShown()) {
                tv_hint.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }

    /**
     * Checks the entered score against the current tier. An empty num passes with no check. Titles
     * are matched with contains in this order, so the first matching tier wins.
     */
    private boolean setCJGamenHint(String num) {
        int targetGrades = 0;
        if (TargetTitle.contains("王牌") || TargetTitle.contains("战神")) {
            // The target score is read from TargetTitle after its first two characters, so a title
            // such as "王牌4500" gives 4500; a title without digits there throws
            // NumberFormatException.
            targetGrades = Integer.parseInt(TargetTitle.substring(2));
        } else {
            targetGrades = 0;
        }
        if (CurrentTitle.contains("星钻") || CurrentTitle.contains("皇冠") ||
                CurrentTitle.contains("王牌") || CurrentTitle.contains("战神")) {

        } else {

        }
        // editTitle is built before the empty check, so it is set even when num is empty.
        editTitle = "(已有" + num + "分)";
        if (!TextUtils.isEmpty(num)) {
            // num must be all digits or parseInt throws.
            int grades = Integer.parseInt(num);
            if (CurrentTitle.contains("青铜")) {
                // The upper bound grows by 100 per sub-tier position, e.g. position 0 gives 1300
                // and position 2 gives 1500. With the position still at -1 the step adds nothing.
                if (!setCjHint(grades, 1200 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("白银")) {
                if (!setCjHint(grades, 1700 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("黄金")) {
                if (!setCjHint(grades, 2200 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("白金") || CurrentTitle.contains("铂金")) {
                if (!setCjHint(grades, 2700 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("星钻")) {
                // The window here is 100 points above the one computed for lower tiers, e.g.
                // position 0 gives 3200-3300, and both ends are inclusive.
                if (grades > 3200 + ((selectCurrentDuanRihtItemPos + 1) * 100) || grades < (3100 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + (3100 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "-" + (3200 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "分，请正确填写");
                    Util.setTextColor(tv_hint, (3100 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "-" + (3200 + ((selectCurrentDuanRihtItemPos + 1) * 100)), getResources().getColor(R.color.text_color_red));
                    setRecommendPrice(null, -1);
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            } else if (CurrentTitle.contains("皇冠")) {
                if (grades > 3700 + ((selectCurrentDuanRihtItemPos + 1) * 100) || grades < (3600 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + (3600 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "-" + (3700 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "分，请正确填写");
                    Util.setTextColor(tv_hint, (3600 + ((selectCurrentDuanRihtItemPos + 1) * 100)) + "-" + (3700 + ((selectCurrentDuanRihtItemPos + 1) * 100)), getResources().getColor(R.color.text_color_red));
                    setRecommendPrice(null, -1);
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            } else if (CurrentTitle.contains("王牌") || CurrentTitle.contains("战神")) {
                // Only the send-order path (enterType 2) has this early floor check.
                if (enterType == 2 && grades < 4200) {
                    tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在4200-" + targetGrades + "分，请正确填写");
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    setRecommendPrice(null, -1);
                    return false;
                }
                // The equality test must stay ahead of the >= branch so an exact match gets its
                // own message; for enterType 1 the 4200 floor is still enforced by the next
                // branch.
                if (grades == targetGrades) {
                    setRecommendPrice(null, -1);
                    tv_hint.setText("您填写的分数与目标段位相同，请正确填写");
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    setRecommendPrice(null, -1);
                    return false;
                } else if (grades >= targetGrades || grades < 4200) {
                    setRecommendPrice(null, -1);
                    tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在4200-" + targetGrades + "分，请正确填写");
                    Util.setTextColor(tv_hint, "4200-" + targetGrades, getResources().getColor(R.color.text_color_red));
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    setRecommendPrice(null, -1);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Same pattern as setCJGamenHint with 100-value windows, e.g. 见习 at position 0 allows 600-699.
     * Empty num passes unchecked.
     */
    private boolean setHyGamenHint(String num) {
        if (!TextUtils.isEmpty(num)) {
            int grades = Integer.parseInt(num);
            if (CurrentTitle.contains("见习")) {
                if (!setHuoyingHint(grades, 599 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("下忍")) {
                if (!setHuoyingHint(grades, 899 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("中忍")) {
                if (!setHuoyingHint(grades, 1199 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("上忍")) {
                if (!setHuoyingHint(grades, 1499 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("暗部")) {
                if (!setHuoyingHint(grades, 1799 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("影级")) {
                if (!setHuoyingHint(grades, 2099 + ((selectCurrentDuanRihtItemPos + 1) * 100))) {
                    return false;
                }
            } else if (CurrentTitle.contains("超影")) {
                // The top tier uses a fixed 2400-3000 range that ignores the sub-tier position.
                if (grades > 3000 || grades < 2400) {
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("您填写的分数与段位不符，" + CurrentTitle + "分数区间在" + "2400-3000" + "分，请正确填写");
                    Util.setTextColor(tv_hint, "2400-3000", getResources().getColor(R.color.text_color_red));
                    setRecommendPrice(null, -1);
                    if (!tv_hint.isShown()) {
                        tv_hint.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Titles are matched with equals, so "专家" and "专家S" are distinct tiers. A title not listed
     * keeps both bounds at 0, so only a score of 0 passes.
     */
    private boolean setCFGamenHint(String num) {
        editTitle = "(已有" + num + "分)";
        if (!TextUtils.isEmpty(num)) {
            int grades = Integer.parseInt(num);
            int maxScore = 0;
            int minScore = 0;
            if (CurrentTitle.equals("新锐")) {
                maxScore = 1299;
                minScore = 1000;
            } else if (CurrentTitle.equals("精英")) {
                maxScore = 1499;
                minScore = 1300;
            } else if (CurrentTitle.equals("专家")) {
                maxScore = 1699;
                minScore = 1500;
            } else if (CurrentTitle.equals("专家S")) {
                maxScore = 1899;
                minScore = 1700;
            } else if (CurrentTitle.equals("大师")) {
                maxScore = 1999;
                minScore = 1900;
            } else if (CurrentTitle.equals("大师S")) {
                maxScore = 2099;
                minScore = 2000;
            } else if (CurrentTitle.equals("大师SS")) {
                maxScore = 2199;
                minScore = 2100;
            } else if (CurrentTitle.equals("枪王")) {
                maxScore = 2299;
                minScore = 2200;
            } else if (CurrentTitle.equals("枪王S")) {
                maxScore = 2399;
                minScore = 2300;
            } else if (CurrentTitle.equals("枪王SS")) {
                maxScore = 2499;
                minScore = 2400;
            } else if (CurrentTitle.equals("枪王SSS")) {
                maxScore = 2599;
                minScore = 2500;
            } else if (CurrentTitle.equals("枪皇")) {
                maxScore = 2799;
                minScore = 2600;
            } else if (CurrentTitle.equals("枪皇S")) {
                maxScore = 2999;
                minScore = 2800;
            }

            if (!setCFHint(grades, maxScore, minScore, minScore + "-" + maxScore)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decides whether the form is complete enough to continue. Each length or count field is
     * treated as missing when it is 0. Some branches also write to tv_hint.
     */
    private boolean NextLimit() {

        // These three are required for every entry type and game.
        if (orderTypeL == 0 || gameNameL == 0 || areaL == 0) {
            return false;
        } else {
            if (enterType == 2) { //发单
                if (duanSessionsL == 0) {
                    return false;
                } else {
                    // pei 0 requires rank details and pei other than 0 requires session counts.
                    // Within rank details, duanSessions 0 needs a target, otherwise a session
                    // count.
                    if (pei == 0) { //无陪玩 判断段位信息是否完整
                        if (currentL == 0) {
                            return false;
                        } else {
                            if (duanSessions == 0) {
                                if (targetL == 0) {
                                    return false;
                                }
                                if (GameID.equals(GAME_ID_124) && gradesL == 0) {
                                    return false;
                                }
                                if (GameID.equals(GAME_ID_100) && pointsL == 0) {
                                    return false;
                                }
                            } else {
                                if (scrseeningsL == 0) {
                                    return false;
                                }
                            }
                        }
                    } else { //有陪玩判断场次是否完整
                        if (lastL == 0 || needL == 0) {
                            return false;
                        }
                    }
                }
            } else { //接单
                // Every enterType other than 2 lands here. Game 100 splits further on enterType 1
                // versus any other value.
                if (GameID.equals(GAME_ID_100)) {
                    if (enterType == 1) {
                        if (loldai == 0) {
                            if (currentL == 0 || targetL == 0 || pointsL == 0 || paiL == 0) {
                                return false;
                            }
                        } else if (loldai == 1) {
                            if (currentL == 0 || winsL == 0 || failL == 0 || paiL == 0) {
                                return false;
                            }
                        } else if (loldai == 2) {
                            if (lastL == 0 || needL == 0 || paiL == 0) {
                                return false;
                            }
                        } else if (loldai == 3) {
                            // loldai 3 uses TextUtils.isEmpty, which accepts null. The loldai 4
                            // branch calls gameMode.length() and needs gameMode non-null.
                            if (TextUtils.isEmpty(currentCoin) || TextUtils.isEmpty(targetCoin)
                                    || TextUtils.isEmpty(gameMode)) {
                                return false;
                            }
                        } else if (loldai == 4) {
                            if (gameMode.length() == 0 || ydCurrenGradeL == 0 || ydTargetGradeL == 0) {
                                return false;
                            }
                            // Both fields must hold plain integers or parseInt throws. This local
                            // shadows the currentGrade field.
                            int currentGrade = Integer.parseInt(et_current_coin.getText().toString());
                            int targetGrade = Integer.parseInt(et_yd_target_grade.getText().toString());
                            // Equal levels are rejected as well as higher ones, and the hint is
                            // cleared only when current is strictly below target.
                            if (currentGrade >= targetGrade) {
                                tv_hint.setVisibility(View.VISIBLE);
                                tv_hint.setText("当前等级不能大于目标等级");
                                Util.setTextColor(tv_hint, "当前等级不能大于目标等级", getResources().getColor(R.color.text_color_red));
                                return false;
                            } else {
                                tv_hint.setVisibility(View.GONE);
                                tv_hint.setText("");
                            }
                        }
                    } else {
                        if (currentL == 0 || scrseeningsL == 0) {
                            return false;
                        }
                    }
                } else if (GameID.equals(GAME_ID_138)) {
                    if (lolYdDai == 0) {
                        if (currentL == 0 || targetL == 0 || pointsL == 0) {
                            return false;
                        }
                    } else if (lolYdDai == 1) {
                        if (lastL == 0 || needL == 0) {
                            return false;
                        }
                    } else if (lolYdDai == 2) {
                        if (gameMode.length() == 0 || ydCurrenGradeL == 0 || ydTargetGradeL == 0) {
                            return false;
                        }
                        int currentGrade = Integer.parseInt(et_current_coin.getText().toString());
                        int targetGrade = Integer.parseInt(et_yd_target_grade.getText().toString());
                        if (currentGrade >= targetGrade) {
                            tv_hint.setVisibility(View.VISIBLE);
                            tv_hint.setText("当前等级不能大于目标等级");
                            Util.setTextColor(tv_hint, "当前等级不能大于目标等级", getResources().getColor(R.color.text_color_red));
                            return false;
                        } else {
                            tv_hint.setVisibility(View.GONE);
                            tv_hint.setText("");
                        }
                    }
                } else {
                    if (GameID.equals(GAME_ID_124) || GameID.equals(GAME_ID_133)) {
                        if (currentL == 0 || targetL == 0 || gradesL == 0 || paiL == 0) {
                            return false;
                        }

                    } else if (GameID.equals(GAME_ID_110)) {
                        if (areaL == 0) {
                            return false;
                        }
                        // hyPai 1 passes when any one task or activity option is chosen. checkTask
                        // -1 means no task index is chosen.
                        if (hyPai == 0) {
                            if (currentRz == 0 || currentL == 0 || targetL == 0 || hyGradeL == 0) {
                                return false;
                            }
                        } else if (hyPai == 1) {
                            if (!checkTask1 && !checkTask2 && checkTask == -1 && !checkActivity1 && !checkActivity2) {
                                return false;
                            }
                        }
                    } else if (GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136) || GameID.equals(GAME_ID_101)) {
                        if (currentL == 0 || targetL == 0 ) {
                            return false;
                        }
                        // The extra score field is required only while it is on screen.
                        if (fcGradesL == 0 && et_fc_grades.isShown()) {
                            return false;
                        }
                        if (TargetTitle.contains("车神") && et_fc_grades.isShown()) {
                            if (fcGrades != null) {
                                // An empty fcGrades returns true here and skips the score
                                // comparison.
                                if (TextUtils.isEmpty(fcGrades)) {
                                    return true;
                                }

                                int currentScore = Integer.parseInt(fcGrades);
                                String s = et_target.getText().toString();
                                // The target field is expected to hold a label, a space and a
                                // number, e.g. "车神 2000" gives 2000; text without a space throws
                                // ArrayIndexOutOfBoundsException.
                                s = s.split(" ")[1];
                                int targetScore = Integer.parseInt(s);
                                if (currentScore >= targetScore) {
                                    tv_hint.setVisibility(View.VISIBLE);
                                    tv_hint.setText("当前分数不能大于目标分数");
                                    tv_hint.setTextColor(getResources().getColor(R.color.text_color_price));
                                    return false;
                                } else {
                                    tv_hint.setVisibility(View.GONE);
                                    tv_hint.setText("");
                                }

                            }
                        }
                    } else if (GameID.equals(GAME_ID_107)) {
                        // For this game only enterType 1 has required fields, and each WzDai mode
                        // checks a different set of fields.
                        if (enterType == 1) {
                            if (WzDai == 0) {
                                if (TextUtils.isEmpty(heroCount) || currentL == 0 || targetL == 0) {
                                    return false;
                                }
                            } else if (WzDai == 1) {
                                if (TextUtils.isEmpty(heroCount) || targetGradeL == 0 || currentGradeL == 0) {
                                    return false;
                                }
                            } else if (WzDai == 2) {
                                if (TextUtils.isEmpty(heroNameCount) || currentL == 0 ||
                                        cutGradeZlL == 0 || tagGradeZlL == 0) {
                                    return false;
                                }
                            }
                        }

                    }
                }

            }
        }

        return true;
    }

}
