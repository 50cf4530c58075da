/*
 * Builds and sequences the dialogs of a revoke-request screen, writing each choice into the shared
 * RevokePageModel and into views and fields of AppllyRevokeActivity. setParams must run first.
 * setInputEntity then reads the order's title entity and game ID to fill an InputEntity with input
 * bounds, units and hints. It also sets the model's isEditOrder mode: 0 for the custom case or a
 * parse failure, 1 for a grade pick only, 2 for a grade plus a typed number, and 3 or 4 for typed
 * values alone. From there the chain runs grade or number input, an optional speed-venue entry and
 * the reason dialog, while the desire and price dialogs fill the refund amounts; network requests
 * go through activity.httpPresenters.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.presenters;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.activity.order.neworderdetail.AppllyRevokeActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.AppllyReasonDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.EditReasonNumsPop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.EditSpeedVenuePop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.InputCustomGradePop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.InputGradePop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.PayForPricePop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.RevokeDesireDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.RevokeDetectionDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.RevokeProDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InputEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.OrderRevokeEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokeBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokePageModel;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.SpeedVenueEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.GradeCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;

import java.util.Arrays;
import java.util.List;

public class NewRevokePresenters {
    /**
     * Shared page state that every method reads and writes. It is set only through setParams, so
     * calling anything else before that dereferences null.
     */
    RevokePageModel pageModel;
    /**
     * Host screen whose public views, reason lists, adapters and httpPresenters are updated
     * directly from the dialog callbacks.
     */
    AppllyRevokeActivity activity;

    /**
     * Returns this so the call can be chained, for example with addClickListener.
     */
    public NewRevokePresenters setParams(AppllyRevokeActivity activity, RevokePageModel pageModel) {
        this.pageModel = pageModel;
        this.activity = activity;
        return this;
    }
    /**
     * Fills a fresh InputEntity with the current-progress input rules for the order and stores it
     * as the model's edit entity, choosing isEditOrder along the way. With no title entity the
     * entity stays empty and isEditOrder is left as it was. A game ID or level type that matches
     * no branch also leaves isEditOrder untouched.
     */
    public void setInputEntity() {
        InputEntity entity = new InputEntity();
        if (pageModel.getRpTitleEntity() != null) {
            RepeatTitleEntity.ResultDTO rpTitleEntity = pageModel.getRpTitleEntity();
            try {
                // A level type containing "自定义" takes the custom path at once: mode 0 with the
                // empty entity, skipping all game-specific parsing and returning before the final
                // store.
                if (rpTitleEntity.getLevelTypeName().contains("自定义")) {
                    pageModel.setIsEditOrder(0);
                    pageModel.setEditGradeEntity(entity);
                    return;
                }
                // Each branch matches the level type name exactly. Only the listed game IDs get
                // limits; any other ID falls through with an empty entity.
                switch (pageModel.getGameID()) {
                    case 156:
                        // Plain ranked orders only carry the start and end grades. Mode 1 means
                        // the grade is picked without typing a number.
                        if (rpTitleEntity.getLevelTypeName().equals("排位赛")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            pageModel.setIsEditOrder(1);
                        } else if (rpTitleEntity.getLevelTypeName().equals("峡谷之巅")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            if (rpTitleEntity.getStartName().equals("传说")) {
                                // When the order already starts in "传说", the end name without that
                                // word and its spaces gives the cap, e.g. "传说 2000" becomes 2000.
                                // An empty gradeName1 counts as a current value of 0.
                                String v1 = rpTitleEntity.getEndName().replace("传说", "").replace(" ", "");
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), Integer.parseInt(v1), 0);
                            } else {
                                // The cap is derived from the start grade: tier index times 800
                                // plus 199, plus division index times 200. Example: "挑战者 II" gives
                                // 1*800+199 = 999 and 2*200 = 400, so 1399. An unlisted word
                                // yields index -1 and a smaller cap without failing. A start name
                                // with no space throws on s[1], and the catch below falls back to
                                // mode 0.
                                String[] s = rpTitleEntity.getStartName().split(" ");
                                List<String> strings1 = Arrays.asList("开拓者", "挑战者", "超越者", "征服者", "不灭者", "传说");
                                List<String> strings2 = Arrays.asList("IV", "III", "II", "I");

                                int v1 = strings1.indexOf(s[0]) * 800 + 199;
                                int v2 = strings2.indexOf(s[1]) * 200;
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), v1 + v2, 0);

                            }
                            entity.setDialogType(1);
                            // Mode 2 means the grade is picked and then a score is typed.
                            // showCutGradeDialog opens showInputDialog only in this mode.
                            pageModel.setIsEditOrder(2);
                            // The unit is appended to the typed value when showInputDialog builds
                            // the grade text, e.g. "1500" becomes "1500分".
                            setEndKey(entity, "分", "");
                            setHint(entity, "请输入账号目前分数", "", "账号目前分数", "");
                        }
                        break;
                    case 138:
                        if (rpTitleEntity.getLevelTypeName().equals("排位赛")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            String v1;
                            // From "大师" upward the cap is parsed from the end name, e.g. "大师 300"
                            // gives 300. Below it the cap is fixed at 99.
                            if (rpTitleEntity.getStartName().equals("大师")) {
                                v1 = rpTitleEntity.getEndName().replace("大师", "").replace(" ", "");
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), Integer.parseInt(v1), 0);
                            } else {
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), 99, 0);
                            }
                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(2);
                            setEndKey(entity, "胜点", "");
                            setHint(entity, "请输入账号目前胜点", "", "账号目前胜点", "");
                        } else if (rpTitleEntity.getLevelTypeName().equals("定位赛")) {
                            // Orders of this type use the match count in the end name; see setDws.
                            setDws(entity, rpTitleEntity);
                        } else if (rpTitleEntity.getLevelTypeName().equals("宝典")) {
                            // Here the current level is the start name without spaces and the
                            // target is the end name. An empty or non-numeric start name throws
                            // NumberFormatException and ends in the mode-0 fallback.
                            setInputLimit(entity, pageModel.getProValue(), Integer.parseInt(rpTitleEntity.getStartName().replace(" ", "")), rpTitleEntity.getEndName().isEmpty()?0:Integer.parseInt(rpTitleEntity.getEndName()), 0);
                            entity.setDialogType(2);
                            // Mode 4, like mode 3, makes showInputDialog store only the typed
                            // value and its unit, without the start grade in front.
                            pageModel.setIsEditOrder(4);
                            setEndKey(entity, "级", "");
                            setHint(entity, "请输入当前等级", "", "账号目前等级", "");
                        }
                        break;
                    case 107:
                        if (rpTitleEntity.getLevelTypeName().equals("排位赛")) {
                            // "最强王者" is shortened to "王者" in both grades before they are stored,
                            // so later grade text and the detection dialog see the short form.
                            entity.setStartGrade(rpTitleEntity.getStartName().replace("最强王者", "王者"));
                            entity.setEndGrade(rpTitleEntity.getEndName().replace("最强王者", "王者"));
                            pageModel.setIsEditOrder(1);
                        } else if (rpTitleEntity.getLevelTypeName().equals("荣耀战力") || rpTitleEntity.getLevelTypeName().equals("巅峰赛")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            // Score orders read both the current and the target number straight
                            // from the start and end names, with an empty name counting as 0. The
                            // two level types differ only in the head text.
                            setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getStartName().isEmpty()?0:Integer.parseInt(rpTitleEntity.getStartName()), rpTitleEntity.getEndName().isEmpty()?0:Integer.parseInt(rpTitleEntity.getEndName()), 0);
                            setEndKey(entity, "分", "");
                            if (rpTitleEntity.getLevelTypeName().equals("巅峰赛")) {
                                setHint(entity, "请输入账号目前分数", "", "账号目前巅峰赛分数", "");
                            } else {
                                setHint(entity, "请输入账号目前分数", "", "账号目前战力分数", "");
                            }
                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(3);

                        } else if (rpTitleEntity.getLevelTypeName().equals("魔方")) {
                            // memo2 holds the current score here, with 0 when it is empty, and the
                            // cap is fixed at 3000.
                            setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getMemo2().isEmpty() ? 0 : Integer.parseInt(rpTitleEntity.getMemo2()), 3000, 0);
                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(3);
                            setEndKey(entity, "分", "");
                            setHint(entity, "请输入账号目前分数", "", "账号目前巅峰赛分数", "");

                        } else if (rpTitleEntity.getOrderTypeName().equals("标类")) {
                            setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getMemo3().isEmpty() ? 0 : Integer.parseInt(rpTitleEntity.getMemo3()), 30000, 0);
                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(3);
                            setEndKey(entity, "分", "");
                            setHint(entity, "请输入账号目前分数", "", "账号目前战力分数", "");
                        }
                        break;
                    case 133:
                        if (rpTitleEntity.getLevelTypeName().equals("排位赛")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            String v1;
                            if (rpTitleEntity.getStartName().equals("传奇")) {
                                v1 = rpTitleEntity.getEndName().replace("传奇", "").replace(" ", "");
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), Integer.parseInt(v1), 0);
                            } else {
                                // Below "传奇" the cap is looked up from the first word of the end
                                // name, e.g. "枪王S 1" gives 2399. An unknown word gives 0.
                                int cfMaxLimit = getCfMaxLimit(rpTitleEntity.getEndName());
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), cfMaxLimit, 0);

                            }
                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(2);
                            setEndKey(entity, "分", "");
                            setHint(entity, "请输入账号目前分数", "", "账号目前分数", "");
                        }
                        break;
                    case 239:
                        // Two ranked variants share this handling, which mirrors the earlier
                        // ranked branch: "大师" is the top tier and 99 is the lower cap.
                        if (rpTitleEntity.getLevelTypeName().equals("标准排位") || rpTitleEntity.getLevelTypeName().equals("双人排位")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            if (rpTitleEntity.getStartName().equals("大师")) {
                                String v1 = rpTitleEntity.getEndName().replace("大师", "").replace(" ", "");
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), Integer.parseInt(v1), 0);
                            } else {
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), 99, 0);
                            }
                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(2);
                            setEndKey(entity, "胜点", "");
                            setHint(entity, "请输入账号目前胜点", "", "账号目前胜点", "");
                        } else if (rpTitleEntity.getLevelTypeName().equals("定位赛")) {
                            setDws(entity, rpTitleEntity);
                        } else if (rpTitleEntity.getLevelTypeName().equals("宝典")) {
                            setInputLimit(entity, pageModel.getProValue(), Integer.parseInt(rpTitleEntity.getStartName().replace(" ", "")), rpTitleEntity.getEndName().isEmpty()?0:Integer.parseInt(rpTitleEntity.getEndName()), 0);
                            entity.setDialogType(2);
                            pageModel.setIsEditOrder(4);
                            setEndKey(entity, "级", "");
                            setHint(entity, "请输入当前等级", "", "账号目前等级", "");
                        }
                        break;
                    case 124:
                        if (rpTitleEntity.getLevelTypeName().equals("排位赛")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            String v1;
                            if (rpTitleEntity.getStartName().equals("王牌")) {
                                v1 = rpTitleEntity.getEndName().replace("王牌", "").replace(" ", "");
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), Integer.parseInt(v1), 0);
                            } else {
                                // Below "王牌" the cap is computed from the end tier and its level;
                                // see getHpjjMaxLimit.
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), getHpjjMaxLimit(rpTitleEntity.getEndName()), 0);

                            }
                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(2);
                            setEndKey(entity, "分", "");
                            setHint(entity, "请输入账号目前分数", "", "账号目前分数", "");
                        }
                        break;
                    case 121:
                        if (rpTitleEntity.getLevelTypeName().equals("排位赛")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            // Only orders starting in "车神" take a typed score. Any other start
                            // grade gets mode 1 and no limits.
                            if (rpTitleEntity.getStartName().equals("车神")) {
                                String v1 = rpTitleEntity.getEndName().replace("车神", "").replace(" ", "");
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), Integer.parseInt(v1), 0);
                                entity.setDialogType(1);
                                pageModel.setIsEditOrder(2);
                                setEndKey(entity, "分", "");
                                setHint(entity, "请输入账号目前分数", "", "账号目前分数", "");
                            } else {
                                pageModel.setIsEditOrder(1);
                            }
                        }
                        break;
                    case 110:
                        if (rpTitleEntity.getLevelTypeName().equals("排位赛")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            if (rpTitleEntity.getStartName().equals("超影")) {
                                String v1 = rpTitleEntity.getEndName().replace("超影", "").replace(" ", "");
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), Integer.parseInt(v1), 0);
                            } else {
                                // The cap comes from the end name's tier and stage: the tier base
                                // from strings2 plus (stage index + 1) times 100. Example: "中忍 1阶"
                                // gives base 1199 and stage index 0, so 1*100+1199 = 1299. An
                                // unknown stage adds 0. An unknown tier makes strings2.get(-1)
                                // throw, and a missing stage throws on s[1]; both end in the
                                // mode-0 fallback.
                                String[] s = rpTitleEntity.getEndName().split(" ");
                                List<String> strings1 = Arrays.asList("见习", "下忍", "中忍", "上忍", "暗部", "影级");
                                List<Integer> strings2 = Arrays.asList(599, 899, 1199, 1499, 1799, 2099);
                                List<String> strings3 = Arrays.asList("1阶", "2阶", "2阶");
                                int index1 = strings1.indexOf(s[0]);
                                int index2 = strings3.indexOf(s[1]) + 1;
                                int v2 = index2 * 100 + strings2.get(index1);
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), v2, 0);

                            }
                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(2);
                            setEndKey(entity, "分", "");
                            setHint(entity, "请输入账号目前分数", "", "账号目前分数", "");
                        }

                        break;
                    case 314:
                        if (rpTitleEntity.getLevelTypeName().equals("排位赛")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            String v1;
                            // From "无畏战魂" upward the cap is parsed from the end name; otherwise it
                            // is fixed at 99.
                            if (rpTitleEntity.getStartName().equals("无畏战魂")) {
                                v1 = rpTitleEntity.getEndName().replace("无畏战魂", "").replace(" ", "");
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), Integer.parseInt(v1), 0);
                            } else {
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), 99, 0);

                            }
                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(2);
                            setEndKey(entity, "分", "");
                            setHint(entity, "请输入账号目前分数", "", "账号目前分数", "");

                        } else if (rpTitleEntity.getLevelTypeName().equals("定位赛")) {
                            setDws(entity, rpTitleEntity);
                        }
                        break;
                    case 100:
                        if (rpTitleEntity.getLevelTypeName().equals("排位赛")) {
                            entity.setStartGrade(rpTitleEntity.getStartName());
                            entity.setEndGrade(rpTitleEntity.getEndName());
                            if (rpTitleEntity.getStartName().equals("大师")) {
                                String v1 = rpTitleEntity.getEndName().replace("大师", "").replace(" ", "");
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), Integer.parseInt(v1), 0);
                            } else {
                                setInputLimit(entity, pageModel.getProValue(), rpTitleEntity.getGradeName1().isEmpty()?0:Integer.parseInt(rpTitleEntity.getGradeName1()), 99, 0);
                            }

                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(2);
                            setEndKey(entity, "胜点", "");
                            setHint(entity, "请输入账号目前胜点", "", "账号目前胜点", "");
                        } else if (rpTitleEntity.getLevelTypeName().equals("定位赛")) {
                            setDws(entity, rpTitleEntity);
                        } else if (rpTitleEntity.getLevelTypeName().equals("晋级赛")) {
                            // The remaining slots are 3 minus the wins and 2 minus the losses
                            // already recorded. Example: gradeName1 "1场" and gradeName2 "0场" give
                            // at most 2 wins and 2 losses, with a total cap of 4.
                            int input1 = 3 - Integer.parseInt(rpTitleEntity.getGradeName1().replace("场", ""));
                            int input2 = 2 - Integer.parseInt(rpTitleEntity.getGradeName2().replace("场", ""));
                            entity.setMaxInput1(input1);
                            entity.setMaxInput2(input2);
                            entity.setMaxCount(input1 + input2);
                            entity.setDialogType(2);
                            pageModel.setIsEditOrder(4);
                            setEndKey(entity, "胜", "负");
                            // The hints carry the computed maxima, so they stay in step with the
                            // limits.
                            setHint(entity, "请填写场次，最多" + input1 + "场", "请填写场次，最多" + input2 + "场", "胜场", "负场");
                        } else if (rpTitleEntity.getLevelTypeName().equals("代币") || rpTitleEntity.getLevelTypeName().equals("宝典")) {
                            // The current amount is the start name with "代币" and spaces removed,
                            // e.g. "代币 120" gives 120. The target is the end name, or 0 when it is
                            // empty.
                            String s = rpTitleEntity.getStartName().replace("代币", "").replace(" ", "");
                            setInputLimit(entity, pageModel.getProValue(), Integer.parseInt(s), rpTitleEntity.getEndName().isEmpty()?0:Integer.parseInt(rpTitleEntity.getEndName()), 0);
                            if (rpTitleEntity.getLevelTypeName().equals("代币"))
                                setHint(entity, "请输入账号目前代币数量", "", "账号目前代币数量", "");
                            else
                                setHint(entity, "请输入账号目前代币数量", "", "账号目前代币数量", "");


                            setEndKey(entity, "个", "");
                            entity.setDialogType(1);
                            pageModel.setIsEditOrder(3);
                        }
                        break;
                }
            } catch (Exception e) {
                // Any parse, index or null failure in the branches drops to mode 0. The entity
                // keeps whatever it held at the point of failure.
                pageModel.setIsEditOrder(0);
                pageModel.setEditGradeEntity(entity);
            }
        }
        // Runs on every path except the early custom return, so the model ends up holding this
        // entity even when it is empty.
        pageModel.setEditGradeEntity(entity);

    }

    /**
     * Maps the first space-separated word of a grade name to a score cap by exact match, so "专家"
     * gives 1699 while "专家S" gives 1899. Any word that is not listed returns 0.
     */
    public int getCfMaxLimit(String title) {
        String[] s = title.split(" ");
        int limit = 0;
        String name = s[0];
        if (name.equals("新锐"))
            limit = 1299;
        else if (name.equals("精英"))
            limit = 1499;
        else if (name.equals("专家"))
            limit = 1699;
        else if (name.equals("专家S"))
            limit = 1899;
        else if (name.equals("大师"))
            limit = 1999;
        else if (name.equals("大师S"))
            limit = 2099;
        else if (name.equals("大师SS"))
            limit = 2199;
        else if (name.equals("枪王"))
            limit = 2299;
        else if (name.equals("枪王S"))
            limit = 2399;
        else if (name.equals("枪王SS"))
            limit = 2499;
        else if (name.equals("枪王SSS"))
            limit = 2599;
        else if (name.equals("枪皇"))
            limit = 2699;
        else if (name.equals("枪皇S"))
            limit = 2799;
        else if (name.equals("枪皇SS"))
            limit = 2899;
        else if (name.equals("枪皇SSS"))
            limit = 2999;
        else if (name.equals("枪圣"))
            limit = 3099;
        else if (name.equals("枪圣S"))
            limit = 3199;
        else if (name.equals("枪圣SS"))
            limit = 3299;
        else if (name.equals("枪圣SSS"))
            limit = 3399;
        else if (name.equals("枪神"))
            limit = 3599;
        return limit;
    }

    /**
     * With "有进度" the range runs from the current value to the target cap. With any other progress
     * label the bounds shift down: the minimum becomes maxInput2, which every caller here passes
     * as 0, and the maximum becomes the current value. Example: current 1200 and cap 1399 give
     * 1200 to 1399 with progress, and 0 to 1200 otherwise.
     */
    private void setInputLimit(InputEntity entity, String proValue, int mixInput, int maxInput1, int maxInput2) {
        if (proValue.equals("有进度")) {
            entity.setMixInput(mixInput);
            entity.setMaxInput1(maxInput1);
        } else {
            entity.setMixInput(maxInput2);
            entity.setMaxInput1(mixInput);
        }
    }

    /**
     * Turns an end grade such as "黄金 3" into a cap. A base is chosen by substring match on the
     * tier, then (position of the level in "5" to "1", plus 1) times 100 is added. "黄金 3" gives
     * 2200 + 3*100 = 2500. An unmatched tier uses 1200, an unlisted level adds 0, and a name with
     * no space throws on s[1].
     */
    private int getHpjjMaxLimit(String endName) {
        String[] s = endName.split(" ");
        String name = s[0];
        String level = s[1];
        List<String> strings2 = Arrays.asList("5", "4", "3", "2", "1");
        int grade = 0;
        if (name.contains("白银"))
            grade = 1700;
        else if (name.contains("黄金"))
            grade = 2200;
        else if (name.contains("白金") || name.contains("铂金"))
            grade = 2700;
        else if (name.contains("星钻"))
            grade = 3200;
        else if (name.contains("皇冠"))
            grade = 3700;
        else
            grade = 1200;
        return (strings2.indexOf(level) + 1) * 100 + grade;
    }

    /**
     * Sets the win maximum, the loss maximum and the total all to the count in the end name, e.g.
     * "5场" gives 5 for each, and puts the raw end name into the hints. setEndKey runs twice here;
     * the second call wins, so the stored units are "胜" and "负".
     */
    private void setDws(InputEntity entity, RepeatTitleEntity.ResultDTO rpTitleEntity) {
        String s = rpTitleEntity.getEndName().replace("场", "");
        entity.setMaxInput1(Integer.parseInt(s));
        entity.setMaxInput2(Integer.parseInt(s));
        entity.setMaxCount(Integer.parseInt(s));
        setEndKey(entity, "胜场+SVP", "负");
        setHint(entity, "请填写胜场加败方MVP，最多" + rpTitleEntity.getEndName(), "请填写除败方MVP场次，最多" + rpTitleEntity.getEndName(), "胜场+SVP", "负场");

        pageModel.setIsEditOrder(4);
        setEndKey(entity, "胜", "负");
    }

    private void setEndKey(InputEntity entity, String key1, String key2) {
        entity.setEndKey1(key1);
        entity.setEndKey2(key2);
    }

    private void setHint(InputEntity entity, String hint1, String hint2, String head1, String head2) {
        entity.setHint1(hint1);
        entity.setHint2(hint2);
        entity.setHead1(head1);
        entity.setHead2(head2);
    }

    // region 自定义
    public boolean isCusOrder(){
        // True when any of these holds: the order is not recommended, it is a time order, it is
        // not an ISOPTGAME game, or setInputEntity chose mode 0.
        return pageModel.getIsRecommend() == 0 || pageModel.isTimeOrder() || !pageModel.isISOPTGAME() || pageModel.getIsEditOrder() == 0;
    }
    public boolean isOrNoEditOrder() {
        // True only when the order has no title entity, which is the case where setInputEntity
        // leaves the entity empty.
        return pageModel.getRpTitleEntity() == null;
    }
    public boolean isNoProrder() {
        // Uses exact matches on two progress labels. Any other label, including "有进度" and "负进度",
        // returns false.
        return pageModel.getProValue().equals("无进度") || pageModel.getProValue().equals("未开始代练");
    }

    /**
     * Returns 0 when levelType2 is "14", empty or "0", or when the game ID is one of the four
     * listed. Every other order gives 1.
     */
    public int getIsRecommend() {
        int IsRecommend = 1;
        if (pageModel.getOrderBean().getLevelType2().equals("14") || (pageModel.getOrderBean().getLevelType2().equals("")) || pageModel.getOrderBean().getLevelType2().equals("0") || pageModel.getGameID() == 274 || pageModel.getGameID() == 126||pageModel.getGameID()==394||pageModel.getGameID()==190) {
            IsRecommend = 0;
        }
        return IsRecommend;
    }
    /**
     * Built on the first showDetectiondDialog call and reused afterwards.
     */
    private RevokeDetectionDialog revokeDetectionDialog;

    /**
     * True only for game 107 good orders whose level type is 10 or 13, with progress "有进度" and an
     * IsPub other than 0 or 4. Every false result also blanks the venue text, so calling this
     * clears any earlier speed-venue entry shown on screen.
     */
    public boolean isShowWzSpeedVenue(){
        if (pageModel.getGameID() == 107) {
            if (pageModel.getOrderBean().getIsGoodOrder() == 1) {
                if ((pageModel.getOrderBean().getLevelType2().equals("10") || pageModel.getOrderBean().getLevelType2().equals("13")) && pageModel.getProValue().equals("有进度") && pageModel.getOrderBean().getIsPub() != 0 && pageModel.getOrderBean().getIsPub() != 4) {
                    return true;
                }
            }
        }
        setTxtVenueValue(activity.txtVenueValue,null);
        return false;
    }
    /**
     * Shows both counts, e.g. values 3 and 10 give "3胜场10总场". A null entity or either value being
     * empty blanks the view.
     */
    public void setTxtVenueValue(TextView txtVenueValue,SpeedVenueEntity venueEntity) {
        if (venueEntity != null && !TextUtils.isEmpty(venueEntity.getValue1())&&!TextUtils.isEmpty(venueEntity.getValue2())){
            txtVenueValue.setText(venueEntity.getValue1() + "胜场" + venueEntity.getValue2() + "总场");
        }else
            txtVenueValue.setText("");
    }
    /**
     * Shows the progress label alone, or followed by a space and the grade value when one is set,
     * e.g. "有进度 挑战者 II 1500分".
     */
    public void setProGradeTxt() {
        if (TextUtils.isEmpty(pageModel.getGradeValue()))
            activity.tv_end1.setText(pageModel.getProValue());
        else
            activity.tv_end1.setText(pageModel.getProValue() + " " + pageModel.getGradeValue());
        activity.tv_end1.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);

    }
    // endregion

    ProPopClickResultlListener proPopClickResult;
    /**
     * Must be called before showProDialog, whose callback uses this listener without a null check.
     */
    public NewRevokePresenters addClickListener(ProPopClickResultlListener proPopClickResult1) {
        proPopClickResult = proPopClickResult1;
        return this;
    }
    /**
     * A position of -1 from the dialog is not forwarded. Any other choice is passed on as the type
     * "进度弹窗", the chosen text and 1.
     */
    public void showProDialog() {
        RevokeProDialog dialog = new RevokeProDialog();
        dialog.build(pageModel.getProValue(), pageModel.isIsbaodian()).setClickListener((s, pos) -> {
            if (pos != -1) {
                proPopClickResult.onClick("进度弹窗", s, 1);
            }
        }).show(pageModel.getManager(), "pro_pop");
    }
    /**
     * Opens the refund-desire dialog with the current choice and a role flag: 1 when the signed-in
     * user created the order, 2 otherwise.
     */
    public void showCheckDesireDialog() {
        int v1;
        long createUserID = pageModel.getOrderBean().getCreateUserID().intValue();
        if (Util.getUserId() == createUserID)
            v1 = 1;
        else
            v1 = 2;
        new RevokeDesireDialog().build(activity.checkDesire, pageModel.getIsPublish(), v1).setClickListener((entity, checkDesire1) -> {

            activity.checkDesire = checkDesire1;
            // A result of -1 resets the wish-price view instead of updating the head text.
            if (activity.checkDesire != -1) {
                activity.tv_head5.setText(entity.getHead());
                // Any choice other than 2 clears both amounts and opens the price input at once.
                // Choice 2 sets both amounts to "0" and adds a suffix that depends on whether
                // IsPublish is 0.
                if (activity.checkDesire != 2) {
                    //部分退款
                    pageModel.setPay1("");
                    pageModel.setPay2("");
                    activity.tv_revoke_price.setText("");
                    showEditPriceDialog();
                } else {
                    //全额退款
                    String s = pageModel.getIsPublish() == 0 ? "（退回全部保证金）" : "（退回全部代练费）";
                    activity.tv_head5.setText(entity.getHead() + s);
                    pageModel.setPay1("0");
                    pageModel.setPay2("0");
                    activity.tv_revoke_price.setText("");

                }
            } else {
                activity.initWishPriceView();
            }
            }).show(pageModel.getManager(), "");
    }
    /**
     * Loads the saved speed-venue values into the entry dialog. Confirming stores the result,
     * updates the venue text and continues to the reason step.
     */
    public void showWzSpeedVenueDialog() {
        EditSpeedVenuePop.build().putEnity(pageModel.getSpeedVenueModel()).setKeyboardOnClick(new EditSpeedVenuePop.MyKeyboardClickListener<SpeedVenueEntity>() {
            @Override
            public void onClick(SpeedVenueEntity s) {
                pageModel.setSpeedVenueModel(s);
                setTxtVenueValue(activity.txtVenueValue, pageModel.getSpeedVenueModel());
                showRevokeReasonDialog();
            }
        }).show(pageModel.getManager(), "speed_pop");
    }


    /**
     * The grade text is updated in the confirm callback, while the reason step is started from the
     * close listener rather than from the confirm callback.
     */
    public void showCusEditDialog() {
        //自定义输入框
        InputCustomGradePop mCustomGradePop = new InputCustomGradePop();
        mCustomGradePop.setEtValue(pageModel.getGradeValue()).setKeyboardOnClick((InputCustomGradePop.MyKeyboardClickListener<String>) s1 -> {
            pageModel.setGradeValue(s1);
            setProGradeTxt();
        }).addCloseListener(s -> {
            showRevokeReasonDialog();
        }).show(pageModel.getManager(), "customPop");
    }
    /**
     * With no edit entity the number step is skipped, and the flow goes straight to the
     * speed-venue or reason step.
     */
    public void showInputDialog() {
        if (pageModel.getEditGradeEntity() == null) {
            setProGradeTxt();
            activity.showProView(3);
            if (isShowWzSpeedVenue())
                showWzSpeedVenueDialog();
            else
                showRevokeReasonDialog();
            return;
        }
        InputGradePop mPop = new InputGradePop();
        InputEntity entity = pageModel.getEditGradeEntity();
        // The dialog receives the entity's limits, units and hints, together with the start grade
        // and the game ID.
        mPop.create(entity, pageModel.getEditGradeEntity().getStartGrade(), pageModel.getGameID());
        mPop.setKeyboardOnClick((InputGradePop.MyKeyboardClickListener<String>) (text1, text2) -> {
            // An empty second value means a single-field entry. Modes 3 and 4 store only the value
            // plus its unit, e.g. "120个". Other modes put the start grade in front, so "挑战者 II"
            // and "1500" give "挑战者 II 1500分". Two values are joined with their units, e.g. "3胜
            // 1负".
            if (TextUtils.isEmpty(text2)) {
                if (pageModel.getIsEditOrder() == 3 || pageModel.getIsEditOrder() == 4)
                    pageModel.setGradeValue(text1 + pageModel.getEditGradeEntity().getEndKey1());
                else
                    pageModel.setGradeValue(pageModel.getEditGradeEntity().getStartGrade() + " " + text1 + pageModel.getEditGradeEntity().getEndKey1());
                setProGradeTxt();
            } else {
                pageModel.setGradeValue(text1 + pageModel.getEditGradeEntity().getEndKey1() + " " + text2 + pageModel.getEditGradeEntity().getEndKey2());
            }

            setProGradeTxt();
            activity.showProView(3);
            // Same continuation as the empty-entity path: the speed-venue step when
            // isShowWzSpeedVenue allows it, otherwise the reason step.
            if (isShowWzSpeedVenue())
                showWzSpeedVenueDialog();
            else
                showRevokeReasonDialog();
        });
        mPop.show(pageModel.getManager(), "");
    }
    /**
     * Builds a two-line notice and colours the second line. Confirming goes to showExcessCall.
     */
    public void showExcess() {
        StringBuilder builder = new StringBuilder();
        builder.append("为保护您的资金安全,此订单需申请客服介入处理,还请您耐心等待仲裁处理哦!").append("\n");
        builder.append("请说明订单当前进度并上传相关截图,以便仲裁处理订单!");
        ConfirmationDialog.build().setContent(builder.toString()).setConfirm("仲裁介入").addContentKeys(Arrays.asList("请说明订单当前进度并上传相关截图,以便仲裁处理订单!"), 0xffE86161).addConfirmClick(this::showExcessCall).show(pageModel.getManager(), "");
    }
    /**
     * Logs the user action, marks the request for arbitration through applyArb and moves the
     * activity on to its next step. The dialog result and index are not read.
     */
    private void showExcessCall(final DialogResultEntity dialogResultEntity, final int i) {
        activity.UserAction(UAParms.Menu_Release, UAParms.Action_Release14);
        activity.applyArb = true;
        activity.nextShow();
    }

    /**
     * The builder options are read from the edit entity only when the dialog is first built: order
     * type 2 when the level type is 13 (else 1), the grade range and the input bounds. Later
     * changes to the entity therefore do not reach the dialog. The click listener is replaced on
     * every call.
     */
    public void showDetectiondDialog() {
        //代练检测
        if (revokeDetectionDialog == null) {
            revokeDetectionDialog = RevokeDetectionDialog.create()
                    .setOrderType(pageModel.getLevelType() == 13 ? 2 : 1)
                    .setGradeTitle(pageModel.getEditGradeEntity().getStartGrade(), pageModel.getEditGradeEntity().getEndGrade())
                    .setDfFen(pageModel.getEditGradeEntity().getMixInput(), pageModel.getEditGradeEntity().getMaxInput1());
        }
        revokeDetectionDialog.setClickListener(new RevokeDetectionDialog.mClickListener() {
            @Override
            public void click(String startDw, String endDw, int mtype) {
                // Finds the first selected reason whose title contains "代练检测". Without one, the
                // dialog result is ignored.
                int selectid = -1;
                for (int i = 0; i < activity.checkReasons2.size(); i++) {
                    if (activity.checkReasons2.get(i).getTitle().contains("代练检测")) {
                        selectid = i;
                        break;
                    }
                }
                if (selectid == -1 || selectid > activity.checkReasons2.size())
                    return;
                // Type 1 records the reason index. When httpPresenters exists, it also shows a
                // loading dialog and requests detection data, using the start and end grades that
                // were just cleared.
                if (mtype == 1) {
                    pageModel.setStartdw("");
                    pageModel.setEnddw("");
                    activity.beancptype = selectid;
                    if (activity.httpPresenters != null) {
                        Util.showDialog(pageModel.getManager());
                        activity.httpPresenters.SelectRevokeExtendDetection(pageModel.getOrderBean().getSerialNo(), pageModel.getNewTitle(), pageModel.getStartdw(), pageModel.getEnddw(), pageModel.getLevelType() + "");
                    }
                } else {
                    // Any other type marks the reason as detected locally, then refreshes the
                    // child list visibility, the price and the list.
                    pageModel.setStartdw("");
                    pageModel.setEnddw("");
                    activity.checkReasons2.get(selectid).setIsdljc(true);
                    activity.rcy_reason_child.setVisibility(activity.childReasonList.isEmpty() ? View.GONE : View.VISIBLE);
                    activity.adapter.setcheckreasons(activity.checkReasons2);

                    activity.setSysPrice();

                    activity.adapter.notifyDataSetChanged();
                }
            }
        });
        revokeDetectionDialog.show(pageModel.getManager(), "");
    }
    /**
     * A start grade already set by detection skips the requests and opens the reason dialog
     * directly. Otherwise damages are always requested, and revoke rules are requested only when
     * the progress label differs from the last one requested. With the same label, the reason
     * dialog opens at once.
     */
    public void showRevokeReasonDialog() {
        if (!TextUtils.isEmpty(pageModel.getStartdw())){
            showAppllyReasonDialog();
        }else {
            activity.httpPresenters.SelectOrderDamages(pageModel.getOrderBean(), pageModel.getProValue(), pageModel.getGradeValue(), pageModel.getIsPublish(), pageModel.isIsbaodian(), pageModel.getLevelType(), pageModel.getNewTitle());
            // oldProStr is updated before the request, so a repeated call with the same label
            // takes the dialog branch.
            if (!pageModel.getOldProStr().equals(pageModel.getProValue())) {
                pageModel.setOldProStr(pageModel.getProValue());
                activity.httpPresenters.SelectOrderRevoke(pageModel.getOrderBean(), pageModel.getProValue(), pageModel.getGradeValue(), pageModel.getIsPublish(), pageModel.isIsbaodian(), pageModel.getLevelType(), pageModel.getNewTitle());
            } else {
                showAppllyReasonDialog();
            }
        }
    }
    /**
     * Opens amount entry seeded with the current amounts. The entered text goes to pay1 when
     * checkDesire is 0 and to pay2 otherwise, with the other amount set to "0". Example: "50" with
     * checkDesire 1 gives pay1 "0", pay2 "50" and the label "50元".
     */
    public void showEditPriceDialog() {
        PayForPricePop pop = new PayForPricePop();
        pop.create(activity.checkDesire, pageModel.isIsqsorder(),activity.qsHint,pageModel.getPay1(),pageModel.getPay2(), pageModel.getOrderBean(),pageModel.getIsPublish()).setKeyboardOnClick((PayForPricePop.MyKeyboardClickListener<String>) text -> {
            pageModel.setPay1((activity.checkDesire == 0) ? text : "0");
            pageModel.setPay2((activity.checkDesire != 0) ? text : "0");

            activity.tv_revoke_price.setText(text + "元");
            activity.showProView(5);
        });
        pop.show(pageModel.getManager(),"");
    }

    /**
     * Index of the last chosen reason, passed back so the reason dialog reopens on it.
     */
    public int resonPos = 0;
    public void showAppllyReasonDialog() {
        new AppllyReasonDialog().build(resonPos,pageModel.getIsPublish(),activity.reasonList).setClickListener((checkReasonBean, pos) -> {
            // Picking a reason drops any start and end grade from detection and redraws the
            // progress text, so a later showRevokeReasonDialog sends its requests again.
            if (!TextUtils.isEmpty(pageModel.getStartdw())){
                pageModel.setStartdw("");
                pageModel.setEnddw("");
                setProGradeTxt();
            }

            // Earlier reason checks and the wish price are reset before the new reason is stored
            // and shown.
            activity.clearCheckList();
            activity.initWishPriceView();
            activity.checkReasonBean = checkReasonBean;
            activity.reasonStr = activity.checkReasonBean.getPtitle();
            activity.tv_end3.setText(activity.reasonStr);
            resonPos = pos;
            // Logs the chosen reason's pid with two "1" flags.
            activity.httpPresenters.InsertRevokeLog(Arrays.asList(new RevokeBean("" + activity.checkReasonBean.getPid(), "1", "1")));
            activity.initmuselectReason();
            //申请原因
            activity.showProView(4);
        }).show(pageModel.getManager(),"applly_pop");
    }
    /**
     * Stores the entered count on the child rule, adds it to the checked list and refreshes the
     * price, then requests the extended amount from the server. The unit is stripped from the text
     * before sending, e.g. "3次" with unit "次" becomes "3", and the type sent is always 0.
     */
    public void showEditReasonChildDialog(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend itemBean) {
        EditReasonNumsPop pop = new EditReasonNumsPop();
        pop.create(itemBean).setKeyboardOnClick((EditReasonNumsPop.MyKeyboardClickListener<String>) (text, text2) -> {
            itemBean.setNums(text);
            activity.addCheckReason(itemBean);
            activity.reasonChildAdapter.setcheckreasons(activity.checkReasons3);
            activity.setSysPrice();
            activity.checkEditPopType = 3;
            int vType = 0;
            String orderTitle = getOrderTitle();
            activity.httpPresenters.SelectRevokeExtend("" + itemBean.getId(), text.replace(itemBean.getUnitType(), ""), "" + vType, activity.BasePrice + "", pageModel.getOrderBean().getSerialNo(), orderTitle);
            activity.reasonChildAdapter.notifyDataSetChanged();
        });
        pop.show(pageModel.getManager(),"");
    }
    /**
     * Dialog variant 2 is used when the popup title or the title equals "未使用指定英雄"; otherwise
     * variant 3 is used.
     */
    public void showEditHeroDialog(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean itemBean) {
        int v1;
        if (itemBean.getPopupTitle().equals("未使用指定英雄") || itemBean.getTitle().equals("未使用指定英雄")) {
            v1 = 2;
        } else {
            v1 = 3;
        }
        EditReasonNumsPop pop = new EditReasonNumsPop();
        pop.create(v1, itemBean).setKeyboardOnClick((EditReasonNumsPop.MyKeyboardClickListener<String>) (text, text2) -> {

            // Type 2 rules keep both inputs joined by a slash, e.g. "2" and "5" become "2/5". The
            // unit is then stripped and the request is sent with the rule's own type.
            if (itemBean.getType() == 2)
                text = text + "/" + text2;
            itemBean.setNum(text);
            // The rule is appended to checkReasons2 on each confirm, and then the price and the
            // list are refreshed.
            activity.checkReasons2.add(itemBean);
            activity.adapter.setcheckreasons(activity.checkReasons2);
            activity.setSysPrice();
            activity.checkEditPopType = 2;
            String orderTitle = getOrderTitle();
            activity.httpPresenters.SelectRevokeExtend("" + itemBean.getDetailsId(), text.replace(itemBean.getUnitType(), ""), "" + itemBean.getType(), activity.BasePrice + "", pageModel.getOrderBean().getSerialNo(), orderTitle);
            activity.adapter.notifyDataSetChanged();
        });
        pop.show(pageModel.getManager(),"");
    }
    /**
     * Uses the order's own title when there is no system task. Otherwise it uses the edit title,
     * falling back to the new title when the edit title is empty.
     */
    public String getOrderTitle() {
        String orderTitle;
        if (pageModel.getSystemTaskEntity() == null)
            orderTitle = pageModel.getOrderBean().getTitle();
        else
            orderTitle = TextUtils.isEmpty(pageModel.getSystemTaskEntity().getEditTitle()) ? pageModel.getSystemTaskEntity().getNewTitle() : pageModel.getSystemTaskEntity().getEditTitle();
        return orderTitle;
    }

    /**
     * Last grade picked in the grade dialog, passed back so the dialog reopens on that choice.
     */
    MachGradeModel starModel;
    /**
     * Grade text built from the picked parent and child values, joined by a space.
     */
    private String checkDwGrade = "";

    /**
     * Saves the picked grade as the grade value. In mode 2 it then opens the number input, whose
     * result replaces this value with the start grade plus the typed number. In any other mode it
     * shows the grade and continues to the speed-venue or reason step.
     */
    public void showCutGradeDialog() {
        GradeIntentModel model = getGradeIntentModel();
        GradeCheckDialog.build().setGradeIntentModel(model).setMachGradeModel(starModel).addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (starModel1, type) -> {

            starModel = starModel1;
            checkDwGrade = starModel.getGradeCheckModel().getSecParentCheckValue() + " " + starModel.getGradeCheckModel().getSecChildCheckValue();
            pageModel.setGradeValue(checkDwGrade);
            if (pageModel.getIsEditOrder() == 2) {
                showInputDialog();
            } else {
                setProGradeTxt();
                activity.showProView(3);
                if (isShowWzSpeedVenue()) {
                    showWzSpeedVenueDialog();
                } else {
                    showRevokeReasonDialog();
                }
            }
        }).show(pageModel.getManager(), "current");
    }

    /**
     * Grade type 2 is used only for game 156 with a title containing "峡谷之巅". With "有进度" the choice
     * is limited to the range from the start grade to the end grade. With "负进度" only the range end
     * is set, to the start grade. Other progress labels add no limit.
     */
    private GradeIntentModel getGradeIntentModel() {
        GradeIntentModel model = new GradeIntentModel();
        model.setGameId(pageModel.getGameID());
        model.setGradeType(pageModel.getGameID() == 156 && pageModel.getNewTitle().contains("峡谷之巅") ? 2 : 1);

        model.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);
        model.setPageTitle("当前段位");
        if (pageModel.getProValue().equals("有进度")) {
            model.setLimitRangeStarValue(pageModel.getEditGradeEntity().getStartGrade());
            model.setLimitRangeEndValue(pageModel.getEditGradeEntity().getEndGrade());
            pageModel.getGameID();
        } else if (pageModel.getProValue().equals("负进度")) {
            model.setLimitRangeEndValue(pageModel.getEditGradeEntity().getStartGrade());

        }
        return model;
    }



    // region 子集接口
    public interface ProPopClickResultlListener {
        /**
         * Called by showProDialog with the type label "进度弹窗", the chosen progress text and 1.
         */
        void onClick(String type, String value, int isYes);
    }
    // endregion
}
