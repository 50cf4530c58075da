package io.dcloud.H514D19D6.activity.release;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.wight.XEditText;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * One TextWatcher serves every input on this screen. Each edit re-reads all the fields, checks the
 * limits, rebuilds the order title and asks for a recommended price. If a check fails, it clears
 * the price or rewrites the field instead.
 */
@ContentView(R.layout.activity_release_evaluation)
public class ReleaseEvaluationActivity extends BaseActivity implements TextWatcher {


    int enterType;

    @ViewInject(R.id.et_area)
    EditText et_area;
    @ViewInject(R.id.rl_current_grade_zl)
    RelativeLayout rl_current_grade_zl;
    @ViewInject(R.id.et_current_grade_zl)
    EditText et_current_grade_zl;
    @ViewInject(R.id.et_target_grade_zl)
    EditText et_target_grade_zl;
    @ViewInject(R.id.et_current)
    EditText et_current;
    @ViewInject(R.id.et_target)
    EditText et_target;
    @ViewInject(R.id.et_points)
    XEditText et_points;
    @ViewInject(R.id.et_duan_sessions)
    EditText et_duan_sessions;  //段位几场
    @ViewInject(R.id.et_game_mode)
    EditText et_game_mode;
    @ViewInject(R.id.et_last_season)
    EditText et_last_season;
    @ViewInject(R.id.et_need_screenings)
    EditText et_need_screenings;
    @ViewInject(R.id.et_scrseenings)
    EditText et_scrseenings;  //No.几场
    @ViewInject(R.id.et_pai)
    EditText et_pai;
    @ViewInject(R.id.et_hy_grades)
    EditText et_hy_grades;
    @ViewInject(R.id.et_grades)
    EditText et_grades;
    @ViewInject(R.id.et_inscription)
    XEditText et_inscription; //铭文
    @ViewInject(R.id.et_fc_grades)
    EditText et_fc_grades;
    @ViewInject(R.id.et_current_grade)
    EditText et_current_grade;
    @ViewInject(R.id.et_target_grade)
    XEditText et_target_grade;
    @ViewInject(R.id.et_wins)
    EditText et_wins;
    @ViewInject(R.id.et_fail)
    EditText et_fail;
    @ViewInject(R.id.et_hero_count)
    XEditText et_hero_count;
    @ViewInject(R.id.et_hero_name)
    EditText et_hero_name;
    @ViewInject(R.id.et_current_coin)
    XEditText et_current_coin;

    @ViewInject(R.id.et_target_coin)
    XEditText et_target_coin;  //目标代币
    @ViewInject(R.id.et_yd_target_grade)
    XEditText et_yd_target_grade;   //目标等级
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    @ViewInject(R.id.et_rz_count)
    XEditText et_rz_count;
    @ViewInject(R.id.et_order_type)
    EditText et_order_type;  //订单类型
    @ViewInject(R.id.et_game)
    EditText et_game;


    String TargetTitle;
    String CurrentTitle;

    String ZoneServerID;
    String fixedTitle;//固定标题
    String editTitle; //可编辑的标题

    private List<GameTierBean.TierListBean> CurrentDuanTierList;

    private String gameMode;
    private String points;
    private String hyGrades;
    private String grades;
    private String fcGrades;
    private String currentGrade;
    private String targetGrade;
    private String currentGradeZl;
    private String currentCoin; //当前代币
    private String targetCoin;  //目标代币
    private String heroCount;
    private String heroNameCount;
    int duanSessions = 0;   //0代表非段位赛类型，只展示赛类型   1代表段位赛类型
    int pei = 0;   //0代表非陪 ，1代表陪
    int WzDai = 0;
    int hyPai = 0;
    int lolYdDai; //选择的哪个带价
    int loldai;

    int failScreenings;  //失败场次
    int winsScreenings;  //胜利场次
    String sPai = ""; //榜单名称

    private int areaL;
    private int currentL;
    private int currentRz;
    private int targetL;
    private int duanSessionsL;
    private int scrseeningsL;
    private int paiL;
    private int pointsL;
    private int gradesL;
    private int hyGradeL;
    private int inscriptionL;
    private int lastL;
    private int needL;
    private int winsL;
    private int failL;
    private int fcGradesL;
    private int cutGradeZlL;   //当前战力长度
    private int tagGradeZlL;   //目标战力长度
    private int gameNameL;   //游戏名称长度
    private int orderTypeL;   //订单类型长度
    private int currentGradeL;
    private int targetGradeL;
    private int ydCurrenGradeL;  //当前等级长度
    private int ydTargetGradeL;      //目标等级长度


    String GameID = "107";
    private String GAME_ID_100 = "100";
    private String GAME_ID_107 = "107";
    private String GAME_ID_124 = "124";
    private String GAME_ID_121 = "121";


    /**
     * The Editable s is used only to tell which field was just edited. Its text is compared with
     * the current and target score fields. If both fields hold the same text, the target-field
     * branch wins.
     */
    @Override
    public void afterTextChanged(Editable s) {

        areaL = et_area.getText().length();
        currentL = et_current.getText().length();

        currentRz = et_rz_count.getText().length();
        targetL = et_target.getText().length();
        duanSessionsL = et_duan_sessions.getText().length();//段位几场

        scrseeningsL = et_scrseenings.getText().length();//No 几场
        paiL = et_pai.getText().length();
        pointsL = et_points.getText().length();
        gradesL = et_grades.getText().length();
        hyGradeL = et_hy_grades.getText().length();
        inscriptionL = et_inscription.getText().length();
        lastL = et_last_season.getText().length();
        needL = et_need_screenings.getText().length();


        winsL = et_wins.getText().length();
        failL = et_fail.getText().length();

        fcGradesL = et_fc_grades.getText().length();
        cutGradeZlL = et_current_grade_zl.getText().length();//当前战力

        tagGradeZlL = et_target_grade_zl.getText().length();//目标战力


        gameNameL = et_game.getText().length();//游戏名称长度
        orderTypeL = et_order_type.getText().length();//订单类型长度

        // This compares against the snapshot taken on the previous call, so it must run before
        // currentGradeZl is refreshed below. Changing the current power clears the target power so
        // a stale target is never paired with a new start.
        if (!currentGradeZl.equals(et_current_grade_zl.getText().toString())) {
            et_target_grade_zl.setText("");
        }

        // currentCoin is refreshed only after the checks and clamps below. Any early return before
        // that keeps the older value for the next comparison.
        if (!currentCoin.equals(et_current_coin.getText().toString())) {
            et_target_coin.setText("");
        }


        currentGradeZl = et_current_grade_zl.getText().toString();

        currentGradeL = et_current_grade.getText().length();
        currentGrade = et_current_grade.getText().toString();

        targetGradeL = et_target_grade.getText().length();

        ydTargetGradeL = et_yd_target_grade.getText().length();//目标等级
        // et_current_coin doubles as the current-level field. The lol == 4 title reads it as a
        // level rather than a coin count.
        ydCurrenGradeL = et_current_coin.getText().length();//当前等级

        // Current peak score must be 1000 to 3000 inclusive. For example, 999 or 3001 shows the
        // hint, clears the price and stops, so no title is built from an out-of-range score.
        if (WzDai == 1) {
            String target = et_target_grade.getText().toString();
            if (currentGradeL != 0) { //当前分数
                if (Integer.parseInt(currentGrade) < 1000 || Integer.parseInt(currentGrade) > 3000) {
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("当前分数在1000-3000分之间");
                    tv_hint.setTextColor(getResources().getColor(R.color.text_color_price));
                    setRecommendPrice(null, -1);
                    return;
                } else {
                    tv_hint.setVisibility(View.GONE);
                    tv_hint.setText("");
                }
            }


            if (currentGradeL != 0 && targetGradeL != 0) { //当前目标都不为空
                // The hint says which field is wrong by which one was edited. With current 1500,
                // typing target 1200 gives the target message. Typing current 1500 against target
                // 1200 gives the current message.
                if (s.toString().equals(target) && Integer.parseInt(target) < Integer.parseInt(currentGrade)) { //等于输入的目标分数，并且，目标分数小于当前分数
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("目标分数不能小于当前分数");
                    tv_hint.setTextColor(getResources().getColor(R.color.text_color_price));
                    setRecommendPrice(null, -1);
                    return;
                } else if (s.toString().equals(currentGrade) && Integer.parseInt(target) < Integer.parseInt(currentGrade)) { //等于输入的当前分数，并且，目标分数小于当前分数
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("当前分数不能大于目标分数");
                    tv_hint.setTextColor(getResources().getColor(R.color.text_color_price));
                    setRecommendPrice(null, -1);
                    return;
                } else {
                    // This is reached when target >= current, or when some other field was edited.
                    // Targets of 1001 or below never get the toast. Processing continues to the
                    // title either way.
                    if (Integer.parseInt(target) > 1001) {
                        if (Integer.parseInt(currentGrade) > Integer.parseInt(target)) {
                            ToastUtils.showShort("当前分数不能大于目标分数");
                            if (s.toString().equals(target)) { //等于输入的目标分数
                                et_current_grade.setText("");
                            }
                            if (s.toString().equals(currentGrade)) { //等于输入的当前分数
                                et_current_grade.setText("");
                            }
                        }
                    }
                }
            }

        }


        grades = et_grades.getText().toString().trim();
        hyGrades = et_hy_grades.getText().toString().trim();
        fcGrades = et_fc_grades.getText().toString().trim();
        points = et_points.getText().toString();


        // Runs only when the points field is visible and non-empty. For the three top tiers, the
        // target text has the form "tier N", and N is taken after the space. Current points must
        // stay strictly below N: with target "王者 50", entering 50 shows the toast and clears the
        // field.
        if (et_points.isShown() && !TextUtils.isEmpty(et_points.getText().toString())) {
            String current = et_current.getText().toString();
            if (current.contains("大师") || current.contains("宗师") || current.contains("王者")) {
                String target = et_target.getText().toString();
                if (!TextUtils.isEmpty(target) && target.contains(" ")) {
                    String[] split = target.split(" ");
                    int aipai = Integer.parseInt(split[1]);
                    if (aipai <= Integer.parseInt(points)) {
                        ToastUtils.showShort("当期胜点要求低于目标段位胜点");
                        et_points.setText("");
                        return;
                    }

                }

            } else {
                // Other tiers allow at most 99 points. Typing 120 becomes "99" with the cursor at
                // index 2, the end of the text. The return keeps the over-limit value out of the
                // title.
                if (Integer.parseInt(points) >= 100) {
                    et_points.setText("99");
                    et_points.setSelection(2);
                    et_points.requestFocus();
                    return;
                }
            }
        }


        heroCount = et_hero_count.getText().toString().trim();
        heroNameCount = et_hero_name.getText().toString().trim();


        //当前战力限制1～20000
        String cut = et_current_grade_zl.getText().toString().trim();
        // Current power is clamped to 1..20000, only while its row is shown. 25000 becomes "20000"
        // with the cursor at 5, and 0 becomes "1". Returning here keeps the title from using the
        // pre-clamp value.
        if (rl_current_grade_zl.isShown()) {
            if (!TextUtils.isEmpty(cut)) {

                if (Integer.parseInt(cut) > 20000) {

                    et_current_grade_zl.setText("20000");
                    et_current_grade_zl.setSelection(5);
                    et_current_grade_zl.requestFocus();
                    return;
                } else if (Integer.parseInt(cut) == 0) {
                    et_current_grade_zl.setText("1");
                    et_current_grade_zl.setSelection(1);
                    et_current_grade_zl.requestFocus();
                    return;
                }
            }
        }

        targetCoin = et_target_coin.getText().toString();   //目标代币
        targetGrade = et_yd_target_grade.getText().toString();  //目标等级

        currentCoin = et_current_coin.getText().toString();//当前代币（当前等级）
        gameMode = et_game_mode.getText().toString();


        // When NextLimit() fails, the price is cleared so an old recommendation does not stay
        // beside incomplete input.
        if (!NextLimit()) {

            setRecommendPrice(null, -1);
            return;
        }


        // enterType 1 builds the titles below. Any other value builds the 陪练 titles in the else
        // branch.
        if (enterType == 1) {


            if (GameID.equals(GAME_ID_107)) {

                String title;
                // WzDai 1 titles by peak score, 2 by power, and anything else by tier range. In
                // the power case, fixedTitle starts with the hero name but the title sent for
                // pricing does not. With inscription "5", the request ends in " 铭文5级".
                if (WzDai == 1) {  //巅峰赛
                    fixedTitle = "巅峰赛 " + et_current_grade.getText() + "分-" + et_target_grade.getText() + "分";
                    title = "巅峰赛 " + et_current_grade.getText() + "分-" + et_target_grade.getText() + "分";
                } else if (WzDai == 2) {  //战力
                    if (CurrentTitle.contains("王者")) {
                        fixedTitle = et_hero_name.getText().toString().trim() + "战力" + et_current_grade_zl.getText() + "分-" + et_target_grade_zl.getText() + "分 " + CurrentTitle + " 巅峰赛" + et_current_grade.getText().toString() + "分";
                        title = "战力" + et_current_grade_zl.getText() + "分-" + et_target_grade_zl.getText() + "分 " + CurrentTitle + " 巅峰赛" + et_current_grade.getText().toString() + "分";
                    } else {
                        fixedTitle = et_hero_name.getText().toString().trim() + "战力" + et_current_grade_zl.getText() + "分-" + et_target_grade_zl.getText() + "分 " + CurrentTitle;
                        title = "战力" + et_current_grade_zl.getText() + "分-" + et_target_grade_zl.getText() + "分 " + CurrentTitle;
                    }
                } else {
                    fixedTitle = CurrentTitle + "-" + TargetTitle;
                    title = CurrentTitle + "-" + TargetTitle;
                }


                editTitle = "铭文" + et_inscription.getText().toString() + "级";
                RecommendPrice(title + " " + editTitle, ZoneServerID);
            } else if (GameID.equals(GAME_ID_124)) {

                // editTitle is not set in this branch, so the request carries whatever editTitle
                // an earlier call left.
                if (CurrentTitle.contains("王牌") || CurrentTitle.contains("战神")) {
                    fixedTitle = CurrentTitle + grades + "-" + TargetTitle;
                } else {
                    fixedTitle = CurrentTitle + "-" + TargetTitle;

                }

                // A false result from the hint check stops before pricing. Otherwise any hint
                // still showing is hidden.
                if (!setCJGamenHint(grades)) {
                    return;
                }
                if (tv_hint.isShown()) {
                    tv_hint.setVisibility(View.GONE);
                }

                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
            } else if (GameID.equals(GAME_ID_133)) {

                fixedTitle = CurrentTitle + "-" + TargetTitle;
                editTitle = " (已有" + grades + "分)";
                if (!setCFGamenHint(grades)) {
                    return;
                }
                if (tv_hint.isShown()) {
                    tv_hint.setVisibility(View.GONE);
                }
                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
            } else if (GameID.equals(GAME_ID_121) || GameID.equals(GAME_ID_136)) {
                if (et_fc_grades.isShown()) {    //显示分数时，在当前标题后加分数

                    String grade = et_fc_grades.getText().toString().trim() + "分";
                    // CurrentTitle is a field, so overwriting it here persists into later calls
                    // and other branches.
                    CurrentTitle = "车神";
                    fixedTitle = CurrentTitle + grade + "-" + TargetTitle + "分";

                } else {

                    if (TargetTitle.indexOf("车神") != -1) {
                        TargetTitle = TargetTitle + "分";
                    }
                    fixedTitle = CurrentTitle + "-" + TargetTitle;
                }
                editTitle = "";
                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
            } else if (GameID.equals(GAME_ID_101)) {
                fixedTitle = CurrentTitle + "-" + TargetTitle;

                editTitle = "";
                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
            } else if (GameID.equals(GAME_ID_110)) {
                String title;
                // For non-陪 orders, the price request uses title, which leaves out the ninja count
                // that fixedTitle appends.
                if (hyPai == 0) {  //非陪
                    title = CurrentTitle + "-" + TargetTitle + " (已有" + hyGrades + "分)";
                    fixedTitle = CurrentTitle + "-" + TargetTitle + " (已有" + hyGrades + "分)" + " 忍者" + et_rz_count.getText().toString();

                    if (!setHyGamenHint(hyGrades)) {
                        return;
                    }
                    if (tv_hint.isShown()) {
                        tv_hint.setVisibility(View.GONE);
                    }
                } else {  //陪，选择的带
                    String d1 = "";
                    String d2 = "";
                    String d3 = "";
                    if (checkTask1) {   //周胜20
                        d1 = "周胜20 ";
                    }
                    if (checkTask2) {   //日常+活跃100
                        d2 = "日常+活跃100 ";
                    }

                    // With both activities checked, d3 is "要塞50分 天地拿称号". With only the second
                    // checked, it is "天地拿称号".
                    if (checkActivity1) {
                        d3 = "要塞50分 ";
                    }
                    if (checkActivity2) {
                        d3 += "天地拿称号";
                    }
                    String c100 = "";

                    // -1 adds nothing, 3 and 4 add one or two. Every other value, including ones
                    // never listed, falls to the three-times text.
                    switch (checkTask) {
                        case -1:
                            c100 = "";
                            break;
                        case 3:  //一次叛忍
                            c100 = "1次叛忍 ";
                            break;
                        case 4:  //二次叛忍
                            c100 = "2次叛忍 ";
                            break;
                        default:  //三次叛忍
                            c100 = "3次叛忍 ";
                            break;
                    }

                    fixedTitle = d1 + d2 + c100 + d3;
                    title = fixedTitle;
                }
                editTitle = "";
                RecommendPrice(title + editTitle, ZoneServerID);
            } else {  //其他段位和非段位，判断哪个
                // Only one game reads loldai directly. The other named game maps lolYdDai 1 to 2
                // and 2 to 4, and otherwise uses loldai. All remaining games use 0. lol values
                // outside 0..4 match no branch and request no price.
                int lol;
                if (GameID.equals(GAME_ID_100)) {
                    lol = loldai;
                } else if (GameID.equals(GAME_ID_138)) {
                    if (lolYdDai == 1) {
                        lol = 2;
                    } else if (lolYdDai == 2) {
                        lol = 4;
                    } else {
                        lol = loldai;
                    }
                } else {
                    lol = 0;
                }

                if (lol == 0) {
                    String current = et_current.getText().toString();
                    // This uses exact equality, unlike the contains() test above. A current text
                    // such as "王者 1" therefore takes this first branch.
                    if (!current.equals("大师") && !current.equals("宗师") && !current.equals("王者")) {

                        // Only the exact text "0" counts here, so "00" goes to the else branch.
                        // One game omits the "（已有0胜点）" suffix.
                        if ((points.equals("0"))) {
                            if (TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) {
                                // TargetTitle is a field rebuilt across edits. The contains()
                                // guard keeps "胜点" from being appended twice.
                                if (!TargetTitle.contains("胜点")) {
                                    TargetTitle += "胜点";
                                }
                            }

                            if (GameID.equals(GAME_ID_100)) {
                                fixedTitle = CurrentTitle + "-" + TargetTitle;
                            } else {
                                fixedTitle = CurrentTitle + "-" + TargetTitle + "（已有0胜点）";
                            }


                            editTitle = "";
                            RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                        } else {
                            if (TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) {
                                if (!TargetTitle.contains("胜点")) {
                                    TargetTitle += "胜点";
                                }
                            }

                            fixedTitle = CurrentTitle + "-" + TargetTitle;
                            editTitle = "(已有" + points + "胜点)";
                            RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                        }
                    } else {
                        if (TargetTitle.contains("大师") || TargetTitle.contains("宗师") || TargetTitle.contains("王者")) {
                            if (!TargetTitle.contains("胜点")) {
                                TargetTitle += "胜点";
                            }
                        }

                        // For the three top tiers, the title starts from the current tier plus its
                        // points, e.g. current "王者", points 30 gives "王者30胜点-...".
                        fixedTitle = current + points + "胜点" + "-" + TargetTitle;
                        editTitle = "";
                        RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                    }

                } else if (lol == 1) {
                    String find = et_current.getText().toString();
                    if (find.equals("大师")) {
                        setRecommendPrice(null, -1);
                    } else {
                        // The next tier is the entry after the selected position. This requires
                        // selectCurrentDuanLeftPos + 1 to be inside CurrentDuanTierList. A next
                        // tier named 大师 gets no "4" suffix. With 2 wins and 1 loss, the title ends
                        // in "晋级赛已2胜1负".
                        String result1 = CurrentDuanTierList.get(selectCurrentDuanLeftPos + 1).getTierName();
                        String result2 = result1;
                        if (result2.contains("大师")) {
                            result2 = "";
                        } else {
                            result2 = "4";
                        }
                        fixedTitle = CurrentDuanTierList.get(selectCurrentDuanLeftPos).getTierName() + CurrentDuanTierList.get(selectCurrentDuanLeftPos).getLevelList().get(0).getLevelName() + "-" + result1 + result2 + "晋级赛已" + winsScreenings + "胜" + failScreenings + "负";
                        editTitle = "";

                        RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                    }
                } else if (lol == 2) {
                    fixedTitle = et_last_season.getText().toString() + " 定位赛" + et_need_screenings.getText().toString();
                    editTitle = "";

                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                } else if (lol == 3) {
                    // PassCheck 1 selects the pass text. Any other value selects the coupon text.
                    fixedTitle = "代币" + et_current_coin.getText().toString() + "个-" + et_target_coin.getText().toString() + "个 " + (PassCheck == 1 ? "已有通行证" : "已有点券") + " " + et_game_mode.getText().toString();
                    editTitle = "";

                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                } else if (lol == 4) {
                    fixedTitle = "MSI助威宝典" + et_current_coin.getText().toString() + "级-" + et_yd_target_grade.getText().toString() + "级 " + (PassCheck == 1 ? "已有通行证" : "已有点券") + " " + et_game_mode.getText().toString();
                    editTitle = "";

                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                }
            }
        } else {
            // 陪 orders return right after pricing, so duanSessions is never consulted for them.
            if (pei == 1) {  //陪

                fixedTitle = "【陪练 " + sPai + "】" + et_last_season.getText().toString() + "定位赛" + et_need_screenings.getText().toString();
                editTitle = "";

                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                return;
            }

            if (duanSessions == 0) {   //非段位
                if (GameID.equals(GAME_ID_107)) {
                    fixedTitle = "陪练 " + CurrentTitle + "-" + TargetTitle;


                    editTitle = "";
                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                } else if (GameID.equals(GAME_ID_124)) {  //非段位

                    if (CurrentTitle.contains("王牌") || CurrentTitle.contains("战神")) {
                        fixedTitle = "【陪练 " + sPai + "】" + CurrentTitle + grades + "-" + TargetTitle;
                    } else {
                        fixedTitle = "【陪练 " + sPai + "】" + CurrentTitle + "-" + TargetTitle;
                    }


                    if (!setCJGamenHint(grades)) {
                        return;
                    }
                    if (tv_hint.isShown()) {
                        tv_hint.setVisibility(View.GONE);
                    }
                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);

                } else if (GameID.equals(GAME_ID_100)) {
                    fixedTitle = sPai + " 陪练 " + CurrentTitle + "-" + TargetTitle;
                    editTitle = "(已有" + points + "胜点)";

                    RecommendPrice(fixedTitle + editTitle, ZoneServerID);
                }
            } else {
                // The prefix depends on the game: one gets sPai plus a space, one gets the
                // bracketed 陪练 tag, and all others get none.
                fixedTitle = (GameID.equals(GAME_ID_100) ? sPai + " " : "") + (GameID.equals(GAME_ID_124) ? "【陪练 " + sPai + "】" : "") + CurrentTitle + " 陪练" + et_scrseenings.getText().toString();
                editTitle = "";
                RecommendPrice(fixedTitle + editTitle, ZoneServerID);
            }
        }
    }
}
