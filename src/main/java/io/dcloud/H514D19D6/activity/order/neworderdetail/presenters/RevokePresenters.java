/*
 * Drives the chain of dialogs that edit a task's start and target values and record a progress
 * choice for a revoke request, keeping every pick in shared fields and reporting results through
 * the default EventBus. A caller sets the fragment manager, game ID, task entity, order details
 * and HTTP presenter with the chained setters, and loads tier and zone data with
 * getGameZoneServerList and getDwList, before it opens any dialog. The code in checkTaskType (10,
 * 13 or 15) picks the next dialog at each step: tier pickers for 10, and numeric-entry dialogs for
 * 13 and 15, with a hero picker first for 15 once a hero list has been set. getGradeValue parses
 * the start and target text back out of the entity's title, the tier callbacks and the keyboard
 * listener write a new title, and the result is posted under tags such as gradeResult or
 * AfreshProGrade.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.presenters;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.github.promeg.pinyinhelper.Pinyin;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.entity.SystemTaskEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.CutGradeScreenPop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.EditReasonNumsPop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.RevokeEditValuePop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.RevokeProDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.RevokeTaskPop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.TaskRelatedPop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InputEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.OrderRevokeEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokeEditValueEntity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaRightEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrusteeshipScreenPopup;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * Holds the mutable state of one editing session: the dialogs it opens all call back into the same
 * fields, so the order in which methods run decides which values they see.
 */
public class RevokePresenters {


    /**
     * Passed to TaskRelatedPop.setPopType to tell the start-tier dialog (3) from the target-tier
     * dialog (4).
     */
    public static final int POPTYPE_CUT = 3;
    public static final int POPTYPE_TARG = 4;

    /**
     * These labels fill the task-type list, and showEditPop matches the clicked label against them
     * with equals, so the list text and these constants must stay identical.
     */
    public static final String TASK_TYPE1 = "代练类型";
    public static final String TASK_TYPE2 = "初始任务";
    public static final String TASK_TYPE3 = "最终任务";

    /**
     * Chosen start and target as text, filled either by getGradeValue from the title or by a
     * dialog pick; an empty string means nothing is chosen and is also passed as the dialog's
     * pre-checked value.
     */
    private String checkCutValue = "";
    private String checkTargValue = "";

    /**
     * Start tier as a three-level position: left group index, tier index inside that group, level
     * index. cpos3 == -1 marks "no start chosen", which makes the two tier dialogs open each other
     * until both ends are set.
     */
    public int cpos1 = 0;
    public int cpos2 = 0;
    public int cpos3 = -1;

    /**
     * Target tier as the same triple; tpos3 == -1 means no target has been chosen yet.
     */
    public int tpos1 = 0;
    public int tpos2 = 0;
    public int tpos3 = -1;



    /**
     * Row last picked in the task-type list, passed back so the list reopens with that row
     * checked.
     */
    public int checkTsakPos = -1;

    /**
     * checkDaiPos indexes the three-item type list (-1 until set); checkTaskType is the code
     * derived from it, 0 to 10, 1 to 13 and any other index to 15.
     */
    private int checkDaiPos = -1;
    private int checkTaskType = 10;

    /**
     * Prefix and unit that the keyboard listener puts around entered numbers; setInputLimit and
     * setProInputLimit fill them, and they stay empty until one of those runs.
     */
    private String head = "", unit = "";
    /**
     * Hero shown in type-15 titles, parsed from the title by getGradeValue or set by the hero
     * picker; showHeroPop clears it each time it opens.
     */
    private String heroName = "";

    /**
     * checkProPos and checkProStr hold the progress option last picked in RevokeProDialog;
     * oldCheckProStr holds the one last used to fetch revoke reasons, so showRevokeReasonDialog
     * fetches again only when the option changes.
     */
    private int checkProPos = -1;
    private int oldchekPro = -1;
    private String checkProStr = "";
    private String oldCheckProStr = "";


    //是否是 更改进度
    private boolean isAfreshCount = false;

    /**
     * Passed unchanged to both HTTP calls in showRevokeReasonDialog.
     */
    private int IsPublish;

    //当前段位list
    public List<GameTierBean.TierListBean> currentDuanTierList;
    //目标段位list
    public List<GameTierBean.TierListBean> targetDuanTierList;

    //初始任务 最大 限制段位
    public List<GameTierBean.TierListBean> cutLimitDuanTierList;
    //目标任务 最小 限制段位
    public List<GameTierBean.TierListBean> targetLimitDuanTierList;

    //游戏分区列表
    public List<GameZoneServerListBean.ZoneListBean> areaZoneList;


    /**
     * Sorted index letters built by setHeroList; together with itemHeroEntities being non-null it
     * turns on the hero picker for type 15.
     */
    public List<HeroEntity> letters;
    private List<ItemHeroEntity> itemHeroEntities;
    /**
     * Zone data parsed from preferences by getGameZoneServerList; getGameDatas iterates it, so
     * that load must finish first.
     */
    private List<GameZoneServerListBean> gameZoneServerListBeans;
    /**
     * Rebuilt by getRightList on every getGradePos call: rightList.get(i) holds the tiers whose
     * names contain leftList.get(i).
     */
    private List<String> leftList;
    private List<List<AreaRightEntity>> rightList;

    /**
     * Context supplied through the setters; most dialog methods read taskEntity and manager
     * without a null check, so both must be set before any dialog opens.
     */
    private OrderDeatilsBean orderDeatilsBean;
    private SystemTaskEntity.ResultDTO taskEntity;
    private HTTPPresenters httpPresenters;
    private FragmentManager manager;
    public int GameID;


    /**
     * Bounds copied into every RevokeEditValueEntity when getEditItemList builds its rows, so they
     * must be set before the list is built.
     */
    private int maxInput;
    private int minInput;

    /**
     * Re-reads start and target from the title and sets the entry bounds, then opens the
     * three-item task-type list; pos is only passed on to getTaskType and getDailianTypeList,
     * which both return fixed lists.
     */
    public void showEditPop(int pos) {
        getGradeValue();
        setInputLimit();
        RevokeTaskPop.creat().setTitle("请选择修改的任务类型")
                .setList(getTaskType(pos))
                .setCheck(checkTsakPos)
                .showClosa(true)
                .setPopClickListener(new MyClickListener<String>() {
                    @Override
                    public void onClick(String position, int select) {
                        // Stored so the list reopens with this row checked.
                        checkTsakPos = select;
                        if (position.equals(TASK_TYPE1)) {
                            // The type option opens the type list with the current type index
                            // pre-checked.
                            showDaiTypePop("请选择代练类型", getDailianTypeList(pos), checkDaiPos);
                        }
                        if (position.equals(TASK_TYPE2)) {
                            // Picking the start task clears both values, since a new start can
                            // leave the old target out of order, and then opens the start dialog
                            // for the current type.
                            checkCutValue = "";
                            checkTargValue = "";
                            showStarTaskPop();
                        }
                        if (position.equals(TASK_TYPE3)) {
                            // Picking the final task clears only the target; the start stays so
                            // the target pick can be checked against it.
                            checkTargValue = "";
                            showEndTaskPop();
                        }
                    }
                }).show(manager, "RevokeTaskPop");
    }


    //弹窗-初始任务
    public void showCutSegPop() {
        // Opens the start-tier dialog pre-checked with checkCutValue; on a pick, the start is
        // stored and either the pair is finished or the target dialog opens next.
        TaskRelatedPop.creat()
                .setPopType(POPTYPE_CUT)
                .setDailiantype(checkDaiPos)
                .setGameID(GameID + "")
                .setCurrentDuanTierList(currentDuanTierList)
                .setDuanData()
                .setCheckValue(checkCutValue)
                .setTaskOnClick(new TaskRelatedPop.MyTaskClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity areaEntity, String value, int postion1, int postion2, int postion3) {
                        // compareDuan(1, ...) checks only when a target level is set (tpos3 !=
                        // -1). Start (2,1,0) against target (1,3,2) fails on 2 > 1, so a toast
                        // shows and nothing is stored.
                        if (compareDuan(1, postion1, postion2, postion3, tpos1, tpos2, tpos3) == -1) {
                            return;
                        }
                        cpos1 = postion1;
                        cpos2 = postion2;
                        cpos3 = postion3;
                        checkCutValue = value;
                        // With a target already chosen, the title becomes "start-target" with each
                        // "/" turned into a space and is posted under gradeResult; otherwise the
                        // target dialog opens to finish the pair.
                        if (tpos3 != -1) {
                            String editTitle = checkCutValue + "-" + checkTargValue;
                            taskEntity.setEditTitle(editTitle.replace("/", " "));
                            EventBus.getDefault().post(taskEntity, "gradeResult");
                        } else {
                            showTargSegPop();
                        }
                    }
                })
                .show(manager, "cutTaskPopup");
    }


    //弹窗-最终任务
    public void showTargSegPop() {
        // When no start position is known, for example right after getGradeValue reset it, the
        // position is rebuilt from checkCutValue with a space as separator so compareDuan below
        // has a start to compare with.
        if (cpos3 == -1) {
            getGradePos(GameID + "", checkCutValue, " ", 1);
        }
        TaskRelatedPop.creat()
                .setPopType(POPTYPE_TARG)
                .setDailiantype(checkDaiPos)
                .setGameID(GameID + "")
                .setCurrentDuanTierList(currentDuanTierList)
                .setDuanData()
                .setCheckValue(checkTargValue)
                .setTaskOnClick(new TaskRelatedPop.MyTaskClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity areaEntity, String value, int postion1, int postion2, int postion3) {
                        checkTargValue = value;
                        LogUtil.e("checkTargValue:" + checkTargValue);
                        // Here the stored start goes in as the first triple and the new pick as
                        // the second; since cutTar is 1, the check runs only when the picked level
                        // postion3 is not -1.
                        if (compareDuan(1, cpos1, cpos2, cpos3, postion1, postion2, postion3) == -1) {
                            return;
                        }
                        tpos1 = postion1;
                        tpos2 = postion2;
                        tpos3 = postion3;
                        checkTargValue = value;
                        // With no start yet, the start dialog opens next; otherwise the pair is
                        // complete and the composed title is posted.
                        if (cpos3 == -1) {
                            showCutSegPop();
                        } else {
                            String editTitle = checkCutValue + "-" + checkTargValue;
                            taskEntity.setEditTitle(editTitle.replace("/", " "));
                            EventBus.getDefault().post(taskEntity, "gradeResult");
                        }
                    }
                })
                .show(manager, "targTaskPopup");
    }


    /**
     * Opens CutGradeScreenPop in type 3 with the start-limit tiers from getDwList; pro is the
     * 1-based progress index built in showProDialog and value is the current start text.
     */
    public void showCutLimitPop(int pro, boolean isLimit, String value, InputEntity inputEntity, int dlype, CutGradeScreenPop.GradeOnClickListener listener) {
        CutGradeScreenPop.creat()
                .setPopType(3)
                .setGameID(GameID)
                //0=更改进度前;1=有进度;2=无进度;3=负进度;4=未开始代练
                .setPro(pro)
                .setCheckCutDw(isLimit)
                .setDlype(dlype)
                //初始段位
                .setCutList(cutLimitDuanTierList)
                .initDuanData()
                .setGrade(value, inputEntity)
                .fillData()
                .setGradeOnClick(listener)
                .show(manager, "cutTaskPopup");
    }


    //代练类型
    public void showDaiTypePop(String title, List<String> list, int check) {
        // On a pick the type index and code are updated, the entity's level type is synced, the
        // choice is posted, and the start dialog for the new type opens.
        RevokeTaskPop.creat().setTitle(title).setList(list).setCheck(check).showClosa(true).setPopClickListener(new MyClickListener<String>() {
            @Override
            public void onClick(String position, int select) {
                // Changing the type clears both values, since a range entered under another type
                // does not carry over; type 0 then re-reads values from the title, while the
                // numeric types set their entry bounds.
                if (select != checkDaiPos) {
                    checkCutValue = "";
                    checkTargValue = "";


                    checkDaiPos = select;
                    if (taskEntity != null)
                        taskEntity.setLevelType(getDailianType(checkDaiPos));
                    // Index 0 maps to 10, 1 to 13, and any other index to 15.
                    checkTaskType = select == 0 ? 10 :
                            select == 1 ? 13 : 15;
                    if (checkDaiPos == 0) {
                        getGradeValue();
                    } else {
                        setInputLimit();
                    }
                } else {
                    // Re-picking the same type keeps the current values and only restates the type
                    // fields.
                    checkDaiPos = select;
                    checkTaskType = select == 0 ? 10 :
                            select == 1 ? 13 : 15;
                    if (taskEntity != null)
                        taskEntity.setLevelType(getDailianType(checkDaiPos));

                }
                // Posted after both branches, so listeners see the current level type even when it
                // did not change.
                EventBus.getDefault().post(taskEntity, "gradeDailiantype");


                // For the tier type both level positions go back to -1, so the start dialog is
                // treated as a fresh pick and leads on to the target dialog.
                if (checkTaskType == 10) {
                    cpos3 = -1;
                    tpos3 = -1;
                }
                showStarTaskPop();

            }
        }).show(manager, "RevokeTaskPop");
    }


    /**
     * Progress variant of the start dialog: for 13 and 15 it uses item kinds 3 and 4, which hold
     * only a current-value row and no target row.
     */
    public void showProStarTaskPop() {
        if (checkTaskType == 10) {
            showCutSegPop();
        } else if (checkTaskType == 13) {
            RevokeEditValuePop.create().setGameID(GameID)
                    .setItemList(getEditItemList(GameID, 3))
                    .setKeyboardOnClick(listener)
                    .show(manager, "startaskpop");
        } else if (checkTaskType == 15) {
            // The hero picker is used only after setHeroList has filled both hero lists; otherwise
            // the value dialog opens directly.
            if (itemHeroEntities != null && letters != null) {
                showHeroPop("");
            } else {
                RevokeEditValuePop.create().setGameID(GameID)
                        .setItemList(getEditItemList(GameID, 4))
                        .setKeyboardOnClick(listener)
                        .show(manager, "startaskpop");
            }
        }
    }


    //初始任务弹窗 类型
    private void showStarTaskPop() {
        // Full-range variant: kinds 1 and 2 give both a current and a target row, pre-filled with
        // checkCutValue and checkTargValue.
        if (checkTaskType == 10) {
            showCutSegPop();
        } else if (checkTaskType == 13) {
            RevokeEditValuePop.create().setGameID(GameID)
                    .setItemList(getEditItemList(GameID, 1))
                    .setKeyboardOnClick(listener)
                    .show(manager, "startaskpop");
        } else if (checkTaskType == 15) {
            if (itemHeroEntities != null && letters != null) {
                showHeroPop("");
            } else {
                RevokeEditValuePop.create().setGameID(GameID)
                        .setItemList(getEditItemList(GameID, 2))
                        .setKeyboardOnClick(listener)
                        .show(manager, "startaskpop");
            }
        }
    }


    //最终任务
    private void showEndTaskPop() {
        // Same item kinds as the start dialog under another tag; type 15 goes straight to the
        // value dialog without the hero picker here.
        if (checkTaskType == 10) {
            showTargSegPop();
        } else if (checkTaskType == 13) {
            RevokeEditValuePop.create().setGameID(GameID)
                    .setItemList(getEditItemList(GameID, 1))
                    .setKeyboardOnClick(listener)
                    .show(manager, "endaskpop");
        } else if (checkTaskType == 15) {
            RevokeEditValuePop.create().setGameID(GameID)
                    .setItemList(getEditItemList(GameID, 2))
                    .setKeyboardOnClick(listener)
                    .show(manager, "endtaskpop");
        }
    }

    //获取原来选中的数据
    public void getGradeValue() {
        //是编辑后的title，后台返回的title
        String OldTitle = TextUtils.isEmpty(taskEntity.getEditTitle()) ? taskEntity.getNewTitle() : taskEntity.getEditTitle();
        // Uses the edited title when it is non-empty and the server title otherwise; only a title
        // containing "-" updates the values, and the split pieces at indexes 0 and 1 become start
        // and target.
        LogUtil.e("LevelType：" + taskEntity.getLevelType());
        if (OldTitle.contains("-")) {
            // For type 13 the title "巅峰赛 1200分-1500分" is cut at the last 分 to "巅峰赛 1200分-1500",
            // the prefix and spaces are removed to give "1200分-1500", and the split and 分 removal
            // give 1200 and 1500.
            if (taskEntity.getLevelType() == 13) {
                //巅峰赛 title变形
                if (OldTitle.contains("分"))
                    OldTitle = OldTitle.substring(0, OldTitle.lastIndexOf("分")).replace("巅峰赛", "").replace(" ", "");

                String[] split = OldTitle.split("-");
                checkCutValue = split[0].replace("分", "");
                checkTargValue = split[1].replace("分", "");
            } else if (taskEntity.getLevelType() == 15) {
                //荣耀战力 title变形
                if (OldTitle.contains("战力")) {
                    // For type 15, text before the first 战力 becomes the hero name and text after
                    // the last 战力 is kept: "Name 战力100分-200分" gives heroName "Name" and then
                    // "100分-200", so 100 and 200.
                    heroName = OldTitle.substring(0, OldTitle.indexOf("战力")).replace(" ", "");
                    OldTitle = OldTitle.substring(OldTitle.lastIndexOf("战力")).replace("战力", "").replace(" ", "");
                }

                if (OldTitle.contains("分"))
                    OldTitle = OldTitle.substring(0, OldTitle.lastIndexOf("分"));

                String[] split = OldTitle.split("-");
                checkCutValue = split[0].replace("分", "");
                checkTargValue = split[1].replace("分", "");

            } else {
                // For other types the text on each side of the "-" is used unchanged as the start
                // and target tier text.
                String[] split = OldTitle.split("-");
                checkCutValue = split[0];
                checkTargValue = split[1];
            }
            LogUtil.e("checkCutValue:" + checkCutValue + "\tcheckTargValue:" + checkTargValue);
        }
        // The type index is derived only if none is set yet: 10 gives 0, 13 gives 1, 15 gives 2,
        // and any other code gives 0.
        if (checkDaiPos == -1)
            checkDaiPos = (checkTaskType == 10) ? 0 :
                    (checkTaskType == 13) ? 1 :
                            (checkTaskType == 15) ? 2 : 0;

        // Both level positions are reset every time, so the tier dialogs rebuild them from the
        // text (see the getGradePos call in showTargSegPop).
        cpos3 = -1;
        tpos3 = -1;
    }


    //显示初始任务时 - 设置输入最大最小值
    private void setInputLimit() {
        // Bounds for a fresh range entry: 13 allows 1000 to 3000 and sets prefix and unit, 15
        // allows 1 to 30000 and sets only the unit, and 10 leaves all of them as they were.
        if (checkTaskType == 13) {
            maxInput = 3000;
            minInput = 1000;
            head = "巅峰赛";
            unit = "分";
        }
        if (checkTaskType == 15) {
            maxInput = 30000;
            minInput = 1;
            unit = "分";
        }
    }


    //有进度 - 设置输入最大最小值
    public void setProInputLimit() {
        // When both ends are known, 有进度 narrows the input to [start, target] and every other
        // progress label allows up to the start. For type 13 with 1200-1500 that is 1200 to 1500,
        // or 1000 to 1200; a parse exception keeps whatever bounds were already assigned.
        try {
            getGradeValue();
            if (checkTaskType == 13) {
                if (!TextUtils.isEmpty(checkCutValue) && !TextUtils.isEmpty(checkTargValue)) {
                    if (checkProStr.equals("有进度")) {
                        maxInput = Integer.parseInt(checkTargValue);
                        minInput = Integer.parseInt(checkCutValue);
                    } else {
                        maxInput = Integer.parseInt(checkCutValue);
                        minInput = 1000;
                    }
                } else {
                    maxInput = 3000;
                    minInput = 1000;
                }

                head = "巅峰赛";
                unit = "分";
            }
            if (checkTaskType == 15) {
                if (!TextUtils.isEmpty(checkCutValue) && !TextUtils.isEmpty(checkTargValue)) {
                    if (checkProStr.equals("有进度")) {
                        maxInput = Integer.parseInt(checkTargValue);
                        minInput = Integer.parseInt(checkCutValue);
                    } else {
                        maxInput = Integer.parseInt(checkCutValue);
                        minInput = 1;
                    }
                } else {
                    maxInput = 30000;
                    minInput = 1;
                }
            }
            // Set for every type here, including 10.
            unit = "分";
        } catch (Exception ex) {
        }
    }


    ////显示编辑的item list数据
    private List<RevokeEditValueEntity> getEditItemList(int GameID, int pos) {
        // Kinds 1 and 2 give two rows (current and target), kinds 3 and 4 give one current-value
        // row, any other kind gives an empty list; each row takes the bounds as they stand now,
        // and the GameID argument is not read.
        List<RevokeEditValueEntity> lt = new ArrayList<>();
        if (pos == 1) {
            //巅峰赛
            lt.add(new RevokeEditValueEntity(1, "当前分数", "请输入当前分数",
                    checkCutValue, maxInput, minInput));
            lt.add(new RevokeEditValueEntity(2, "目标分数", "请输入目标分数",
                    checkTargValue, maxInput, minInput));
        } else if (pos == 2) {
            //荣耀战力
            lt.add(new RevokeEditValueEntity(1, "当前战力", "请输入当前战力",
                    checkCutValue, maxInput, minInput));
            lt.add(new RevokeEditValueEntity(2, "目标战力", "请输入目标战力",
                    checkTargValue, maxInput, minInput));

        } else if (pos == 3) {
            //有进度巅峰赛
            lt.add(new RevokeEditValueEntity(1, "当前分数", "请输入当前分数",
                    checkCutValue, maxInput, minInput));

        } else if (pos == 4) {
            //有进度荣耀战力
            lt.add(new RevokeEditValueEntity(1, "当前战力", "请输入当前战力",
                    checkCutValue, maxInput, minInput));
        }
        return lt;
    }

    //任务栏的类型
    private List<String> getTaskType(int pos) {
        // Always the three TASK_TYPE labels in this order.
        return Arrays.asList(new String[]{TASK_TYPE1, TASK_TYPE2, TASK_TYPE3});
    }

    //显示代练栏的类型
    public List<String> getDailianTypeList(int pos) {
        // The order here defines checkDaiPos and, through getDailianType, the codes 10, 13 and 15.
        return Arrays.asList(new String[]{"排位赛", "巅峰赛", "荣耀战力"});
    }


    /**
     * Marks the session as a progress change, which makes the keyboard listener write the progress
     * title and the hero picker use the single-row list.
     */
    public void showProDialog(String OldTitle) {
        isAfreshCount = true;
        RevokeProDialog dialog = new RevokeProDialog().build(OldTitle, false);

        dialog.setClickListener((selected, postion) -> {
            //外面的弹框关闭
            if (postion == -1) return;
            checkProPos = postion;
            checkProStr = selected;
            // OldTitle is posted under AfreshPro before branching, whatever the choice.
            EventBus.getDefault().post(OldTitle, "AfreshPro");
            // Positions 2 and 4 go straight to the reason dialog; the others first ask for a
            // grade, by type.
            if (postion == 2 || postion == 4) {
                showRevokeReasonDialog();
            } else if (checkTaskType == 10) {
                //点开 - 更改难度弹窗
                InputEntity inputEntity = setInputEntity(taskEntity, checkProStr);
                // The start limit applies when the order title contains 已有 or 胜点.
                boolean isLimit = orderDeatilsBean.getTitle().contains("已有") || orderDeatilsBean.getTitle().contains("胜点") ? true : false;
                // For order type 2 the order's own start and end tiers replace the ones parsed
                // from the task title.
                if (orderDeatilsBean.getOrderType() == 2) {
                    inputEntity.setStartGrade(orderDeatilsBean.getStartTier());
                    inputEntity.setEndGrade(orderDeatilsBean.getEndTier());
                }
                // Builds a 1-based index of the label, with 1 when nothing matches; for example
                // 负进度 gives 3, matching the codes listed above setPro.
                String[] split = {"有进度", "无进度", "负进度", "未开始代练"};
                int index = 1;
                for (int i = 0; i < split.length; i++) {
                    if (split[i].equals(checkProStr))
                        index = i + 1;
                }
                showCutLimitPop(index, isLimit, checkCutValue,
                        inputEntity, 0, new CutGradeScreenPop.GradeOnClickListener<AreaEntity>() {
                            @Override
                            public void onClick(AreaEntity areaEntity, String value, int postion1, int postion2, int postion3) {
                                // The chosen text is stored on the entity before it is posted
                                // under LimitGradeResult, and the reason dialog follows.
                                areaEntity.setValue(value);
                                EventBus.getDefault().post(areaEntity, "LimitGradeResult");
                                showRevokeReasonDialog();
                            }
                        });

            } else if (checkTaskType == 13 || checkTaskType == 15) {
                //点开 - 巅峰赛 & 荣耀战力弹窗
                setProInputLimit();
                showProStarTaskPop();
            }
        }).show(manager, "prodialog");
    }


    //点开 - 填单原因弹窗
    public void showRevokeReasonDialog() {
        // Re-reads values from the title, then always requests the order information; revoke
        // reasons are requested again only when the progress label differs from the last one used,
        // and otherwise showRevokeReason is posted so the current reasons are shown.
        getGradeValue();
        //是编辑后的title，后台返回的title
        String OldTitle = TextUtils.isEmpty(taskEntity.getEditTitle()) ? taskEntity.getNewTitle() : taskEntity.getEditTitle();
        //调取订单信息
        httpPresenters.SelectOrderOther(orderDeatilsBean, checkProStr, checkCutValue, IsPublish, checkTaskType, OldTitle);
        //调取撤回单原因类别
        if (oldCheckProStr != checkProStr) {
            // Remembered so a repeat with the same progress skips the second request.
            oldCheckProStr = checkProStr;
            httpPresenters.SelectOrderRevokeOther(orderDeatilsBean, checkProStr, checkCutValue, IsPublish, checkTaskType, OldTitle);
        } else {
            //进度未变 - 直接显示原因
            EventBus.getDefault().post("", "showRevokeReason");
        }

    }

    //编辑英雄
    public void showEditHeroDialog(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean orderRevokeRuleBean, EditReasonNumsPop.MyKeyboardClickListener listener) {
        // Edit type 2 is used when the popup title is 未使用指定英雄 and 3 for any other title.
        EditReasonNumsPop pop = new EditReasonNumsPop();
        int eidtType = orderRevokeRuleBean.getPopupTitle().equals("未使用指定英雄") ? 2 : 3;
        pop.create(eidtType, orderRevokeRuleBean).setKeyboardOnClick(listener);
        pop.show(manager, "");
    }


    //编辑所有item
    public void showEditReasonChildDialog(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend childList, EditReasonNumsPop.MyKeyboardClickListener<String> l) {
        // Opens the numeric editor for one child entry of a revoke rule and hands results to the
        // caller's listener.
        EditReasonNumsPop pop = new EditReasonNumsPop();
        pop.create(childList).setKeyboardOnClick(l);
        pop.show(manager, "");
    }


    /**
     * Builds the input settings for the progress dialogs from the title; the branch follows
     * checkTaskType, not the entity's level type, and str is the progress label that decides the
     * bounds.
     */
    public InputEntity setInputEntity(SystemTaskEntity.ResultDTO taskDto, String str) {
        InputEntity inputEntity = new InputEntity();
        if (checkTaskType == 10) {
            inputEntity.setDialogType(3);
            //是编辑后的title，后台返回的title
            String OldTitle = TextUtils.isEmpty(taskDto.getEditTitle()) ? taskDto.getNewTitle() : taskDto.getEditTitle();
            // The tier type only splits the title at "-" into start and end text, with no numeric
            // bounds.
            if (OldTitle.contains("-")) {
                String[] str1 = OldTitle.split("-");
                inputEntity.setStartGrade(str1[0]);
                inputEntity.setEndGrade(str1[1]);
            }
        } else if (checkTaskType == 13) {
            // Fixed labels for the score entry, then bounds from the title: "巅峰赛 1200分-1500分"
            // becomes "1200分-1500", so 1200 and 1500; 有进度 allows 1200 to 1500, and other labels
            // allow 100 to 1200.
            inputEntity.setDialogType(1);
            inputEntity.setEndKey1("分");
            inputEntity.setEndKey2("");
            inputEntity.setHint1("请输入账号目前分数");
            inputEntity.setHint2("");
            inputEntity.setHead1("账号目前巅峰赛分数");
            inputEntity.setHead2("");
            //是编辑后的title，后台返回的title
            String OldTitle = TextUtils.isEmpty(taskDto.getEditTitle()) ? taskDto.getNewTitle() : taskDto.getEditTitle();
            //巅峰赛
            if (OldTitle.contains("巅峰赛")) {
                OldTitle = OldTitle.substring(0, OldTitle.lastIndexOf("分"));
                String startStr = OldTitle.substring(OldTitle.lastIndexOf("巅峰赛")).replace("巅峰赛", "").replace(" ", "");
                if (startStr.contains("-")) {
                    String[] str1 = startStr.split("-");
                    String cutStr = str1[0].replace("分", "");
                    String tarStr = str1[1].replace("分", "");
                    inputEntity.setStartGrade(cutStr);
                    inputEntity.setEndGrade(tarStr);
                    if (str.equals("有进度")) {
                        inputEntity.setMixInput(Integer.parseInt(cutStr));
                        inputEntity.setMaxInput1(Integer.parseInt(tarStr));
                    } else {
                        inputEntity.setMixInput(100);
                        inputEntity.setMaxInput1(Integer.parseInt(cutStr));
                    }
                } else {
                    // Without a range in the title, the fresh-entry bounds from setInputLimit are
                    // used, 1000 to 3000 for this type.
                    setInputLimit();
                    inputEntity.setMixInput(minInput);
                    inputEntity.setMaxInput1(maxInput);
                }
            }

        } else if (checkTaskType == 15) {
            // A power title without 巅峰 is cut from the last 战力 to the last 分: "Name 战力100分-200分"
            // gives "战力100分-200", then "100分-200", so 100 and 200.
            inputEntity.setDialogType(1);
            inputEntity.setEndKey1("分");
            inputEntity.setEndKey2("");
            inputEntity.setHint1("请输入账号目前分数");
            inputEntity.setHint2("");
            inputEntity.setHead1("账号目前战力分数");
            inputEntity.setHead2("");
            //是编辑后的title，后台返回的title
            String OldTitle = TextUtils.isEmpty(taskDto.getEditTitle()) ? taskDto.getNewTitle() : taskDto.getEditTitle();
            //荣耀战力
            if (OldTitle.contains("战力") && !OldTitle.contains("巅峰")) {
                OldTitle = OldTitle.substring(OldTitle.lastIndexOf("战力"), OldTitle.lastIndexOf("分"));
                String startStr = OldTitle.replace("战力", "").replace(" ", "");
                if (startStr.contains("-")) {
                    String[] str1 = startStr.split("-");
                    String cutStr = str1[0].replace("分", "");
                    String tarStr = str1[1].replace("分", "");
                    inputEntity.setStartGrade(cutStr);
                    inputEntity.setEndGrade(tarStr);
                    if (str.equals("有进度")) {
                        inputEntity.setMixInput(Integer.parseInt(cutStr));
                        inputEntity.setMaxInput1(Integer.parseInt(tarStr));
                    } else {
                        inputEntity.setMixInput(100);
                        inputEntity.setMaxInput1(Integer.parseInt(cutStr));
                    }
                } else {
                    setInputLimit();
                    inputEntity.setMixInput(minInput);
                    inputEntity.setMaxInput1(maxInput);
                }
            } else if (OldTitle.contains("战力") && OldTitle.contains("巅峰")) {
                // A title holding both words is cut from the last 战力 to the last 巅峰, then up to
                // the last 分 in that slice; with no "-" in the result this branch sets no bounds.
                OldTitle = OldTitle.substring(OldTitle.lastIndexOf("战力"), OldTitle.lastIndexOf("巅峰"));
                String cutTar = OldTitle.substring(0, OldTitle.lastIndexOf("分")).replace("分", "").replace(" ", "").replace("战力", "");
                if (cutTar.contains("-")) {
                    String[] str1 = cutTar.split("-");
                    String cutStr = str1[0].replace("分", "");
                    String tarStr = str1[1].replace("分", "");
                    inputEntity.setStartGrade(cutStr);
                    inputEntity.setEndGrade(tarStr);
                    if (str.equals("有进度")) {
                        inputEntity.setMixInput(Integer.parseInt(cutStr));
                        inputEntity.setMaxInput1(Integer.parseInt(tarStr));
                    } else {
                        inputEntity.setMixInput(100);
                        inputEntity.setMaxInput1(Integer.parseInt(cutStr));
                    }
                }

            }

        }

        return inputEntity;
    }


    ////游戏段位数据获取
    public RevokePresenters getGameZoneServerList(CompositeDisposable compositeDisposable) {
        // Reads the cached zone JSON from preferences, parses it on the io scheduler and delivers
        // it on the main thread, then stores it and calls getGameDatas with radio 0, so GameID
        // must be set before this call. The subscription goes into the caller's
        // CompositeDisposable so the caller can cancel it.
        Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""))
                .map(s -> {
                    return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> gameZoneServerListBeans) {
                        //分区数据
                        RevokePresenters.this.gameZoneServerListBeans = gameZoneServerListBeans;
                        getGameDatas(GameID, 0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return this;
    }


    //获取分区数据
    private void getGradePos(String GameID, String gradeStr, String sign, int cutTar) {
        // Defaults are (0, 0, -1); a level left at -1 means "not found" and makes the tier dialogs
        // treat that end as unset.
        int posLeft = 0, posCenter = 0, posRight = -1;
        // cutTar 1 builds the lookup from the current tiers; any other value uses the target
        // tiers.
        switch (cutTar) {
            case 1:
                getRightList(GameID, currentDuanTierList);
                break;
            default:
                getRightList(GameID, targetDuanTierList);
                break;
        }
        // The first piece is the tier text and the second, read only when the split gives exactly
        // two pieces, is the level name.
        if (gradeStr.contains(sign)) {
            String[] str = gradeStr.split(sign);
            String gradeStrs = str[0];
            String fenqu = str.length == 2 ? str[1] : "";

            int index = 0;
            if (!TextUtils.isEmpty(gradeStrs)) {
                // For games 107 and 156 the left group is the first one whose name appears inside
                // the tier text; other games need an exact match, and with their empty left list
                // that gives -1.
                if (GameID.equals("107") || GameID.equals("156")) {
                    for (String grade : leftList) {
                        if (gradeStrs.contains(grade)) {
                            index = leftList.indexOf(grade);
                            break;
                        }
                    }
                } else {
                    index = leftList.indexOf(gradeStrs);
                }
            }
            // An unmatched group falls back to the first one.
            if (index == -1) index = 0;

            posLeft = index;
            // posCenter is the group whose head title equals the tier text exactly; posRight is
            // the index of the level named by the second piece, and a match in a later group
            // overwrites an earlier one.
            List<AreaRightEntity> areaRightEntities = rightList.isEmpty() ? Collections.emptyList() : rightList.get(index);
            for (AreaRightEntity areaRightEntity : areaRightEntities) {
                List<AreaEntity> entities = areaRightEntity.getList();
                if (areaRightEntity.getHeadTitle().equals(gradeStrs))
                    posCenter = areaRightEntities.indexOf(areaRightEntity);
                for (AreaEntity areaEntity : entities) {
                    if (areaEntity.getServerName().equals(fenqu))
                        posRight = entities.indexOf(areaEntity);
                }
            }
        } else if (!GameID.equals("133") && !GameID.equals("101")) {
            // Without a separator, games other than 133 and 101 map only 大师 (to its left index
            // with 0 and 0); any other text keeps the defaults.
            if (gradeStr.equals("大师")) {
                posLeft = leftList.indexOf(gradeStr);
                posCenter = 0;
                posRight = 0;
            }
        } else {
            // For 133 and 101 the whole text is looked up as a level name in the first left group;
            // each group stops at its first match, but later groups overwrite posRight.
            List<AreaRightEntity> areaRightEntities = rightList.isEmpty() ? Collections.emptyList() : rightList.get(0);//根据左键来选择
            for (AreaRightEntity areaRightEntity : areaRightEntities) {
                List<AreaEntity> entities = areaRightEntity.getList();
                for (AreaEntity areaEntity : entities) {
                    if (areaEntity.getServerName().equals(gradeStr)) {
                        posRight = areaRightEntity.getList().indexOf(areaEntity);
                        break;
                    }
                }
            }
        }
        // Results go to the start or the target triple, overwriting all three values.
        if (cutTar == 1) {
            cpos1 = posLeft;
            cpos2 = posCenter;
            cpos3 = posRight;
        } else {
            tpos1 = posLeft;
            tpos2 = posCenter;
            tpos3 = posRight;
        }
        LogUtil.e("pos1=" + posLeft + "\tpos2=" + posCenter + "\tpos3=" + posRight);
    }


    //段位区域右列表显示方式
    private void getRightList(String GameID, List<GameTierBean.TierListBean> list) {
        // For each left name, collects every tier whose name contains it, with its levels wrapped
        // as AreaEntity holding only the name; a tier whose name contains two left names appears
        // in both groups, and games without a left list end up with an empty rightList.
        rightList = new ArrayList<>();
        leftList = getLeftList(GameID);
        for (String left : leftList) {
            List<AreaRightEntity> rights = new ArrayList<>();
            for (GameTierBean.TierListBean bean : list) {
                if (bean.getTierName().contains(left)) {
                    List<AreaEntity> list1 = new ArrayList<>();
                    for (GameTierBean.TierListBean.LevelListBean levelListBean : bean.getLevelList()) {
                        list1.add(new AreaEntity("", "", levelListBean.getLevelName()));
                    }
                    rights.add(new AreaRightEntity(bean.getTierName(), GameID, list1));
                }

            }
            rightList.add(rights);

        }

    }


    private List<String> getLeftList(String GameID) {
        // Fixed left groups exist only for games 107 and 156; every other game gets an empty,
        // growable list.
        if (GameID.equals("107")) {
            String[] str = new String[]{"青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者"};
            return Arrays.asList(str);
        } else if (GameID.equals("156")) {
            String[] str = new String[]{"黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师"};
            return Arrays.asList(str);
        } else
            return new ArrayList<>();
    }


    /**
     * Fills the current and target tier lists and the zone list for a game; for game 156 radio
     * picks the tier entry with ID 1560 (0) or 1561 (1). Any exception is caught and logged, which
     * can leave the lists only partly updated.
     */
    public void getGameDatas(int GameID, int radio) {
        try {
            if (Util.getInstance().isOptGame(GameID + "")) {
                String AreaZoneList = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
                // The same JSON is parsed twice so the current and target lists are separate
                // objects and the trimming of the target below does not touch the current list.
                List<GameTierBean> listQj = GsonTools.fromJsonArray(AreaZoneList, GameTierBean.class);
                List<GameTierBean> listMb = GsonTools.fromJsonArray(AreaZoneList, GameTierBean.class);
                //当前段位
                for (GameTierBean list : listQj) {
                    if (GameID == 156 && radio == 0 && list.getGameID() == 1560 || GameID == 156 && radio == 1 && list.getGameID() == 1561) {
                        currentDuanTierList = list.getTierList();
                        break;
                    } else if (GameID == list.getGameID() && list.getGameID() != 156) {
                        currentDuanTierList = list.getTierList();
                        // For 107 the tier 最强王者 is renamed 王者 so it equals the left-group name
                        // used in getGradePos.
                        if (GameID == 107) {
                            for (GameTierBean.TierListBean qiTier : currentDuanTierList) {
                                if (qiTier.getTierName().equals("最强王者")) {
                                    qiTier.setTierName("王者");
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
                //目标段位
                for (GameTierBean list : listMb) {
                    if (GameID == list.getGameID() && list.getGameID() != 156) {
                        targetDuanTierList = list.getTierList();
                        if (GameID == 107) {
                            for (GameTierBean.TierListBean qiTier : targetDuanTierList) {
                                if (qiTier.getTierName().equals("最强王者")) {
                                    qiTier.setTierName("王者");
                                    break;
                                }
                            }
                        }
                        break;
                    } else if (GameID == 156 && radio == 0 && list.getGameID() == 1560 || GameID == 156
                            && radio == 1 && list.getGameID() == 1561) {
                        targetDuanTierList = list.getTierList();
                        break;
                    }
                }
                //去掉目标段位的0
                if (targetDuanTierList.size() != 0) {
                    for (int j = 0; j < targetDuanTierList.size(); j++) {
                        for (Iterator<GameTierBean.TierListBean.LevelListBean> it = targetDuanTierList.get(j).getLevelList().iterator(); it.hasNext(); ) {
                            GameTierBean.TierListBean.LevelListBean levelListBean = it.next();

                            if (levelListBean.getLevelName().equals("0星") || levelListBean.getLevelName().equals("0钻")) {
                                it.remove();
                            }
                        }
                    }
                }
                //当前段位 - 传说/传奇段位只保留同名等级
                if ((GameID == 133 || (GameID == 156 && radio == 1)) && currentDuanTierList.size() != 0) {
                    for (GameTierBean.TierListBean tierList : currentDuanTierList) {
                        String ext = GameID == 156 ? "传说" : "传奇";
                        if (tierList.getTierName().equals(ext)) {
                            List<GameTierBean.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
                            GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();
                            levelListBean.setLevelName(ext);
                            levelListBeans.add(levelListBean);
                            tierList.setLevelList(levelListBeans);
                            break;
                        }
                    }
                }

                // Picks the zone list for the game and moves 默认服 to the front of each zone's
                // server list; remove(i) then add(0) shifts the servers before it down by one.
                for (GameZoneServerListBean areaZoneListBean : gameZoneServerListBeans) {
                    if (GameID == areaZoneListBean.getGameID()) {
                        areaZoneList = areaZoneListBean.getZoneList();
                        //双区模式
                        if (GameID == 239 && areaZoneListBean.getGameMode().contains(",")) {
                            String[] title = new String[]{"时空裂隙", "符文之地"};
                            List<String> list1 = Arrays.asList(title);
                            List<String> list2 = Arrays.asList(areaZoneListBean.getGameMode().split(","));
                        }
                        //默认服设置首位
                        for (GameZoneServerListBean.ZoneListBean zoneListBean : areaZoneList) {
                            for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                                if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                                    zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(i));
                                    break;
                                }
                            }
                        }

                        break;

                    }
                }


            } else {
                // Games not in Util's option set load zone data only, leaving the tier lists as
                // they were.
                for (GameZoneServerListBean areaZoneListBean : gameZoneServerListBeans) {
                    if (GameID == areaZoneListBean.getGameID()) {
                        areaZoneList = areaZoneListBean.getZoneList();

                        //默认服设置首位
                        for (GameZoneServerListBean.ZoneListBean zoneListBean : areaZoneList) {
                            for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                                if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                                    zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(i));
                                    break;
                                }
                            }
                        }

                        break;
                    }
                }
            }


        } catch (Exception e) {
            LogUtil.e("获取段位区服数据错误" + e.getMessage());
        }
    }


    /**
     * Builds the limit lists for the progress dialog: isGYZB and isGYDF split game 156 by whether
     * the order title contains 峡谷之巅, and the start limit uses 1560 or 1561 for each while the
     * target limit takes the other. GameID and orderDeatilsBean must be set first.
     */
    public RevokePresenters getDwList() {
        String AreaZoneList = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");

        try {
            List<GameTierBean> listQj = GsonTools.fromJsonArray(AreaZoneList, GameTierBean.class);


            boolean isGYZB = GameID == 156 && !orderDeatilsBean.getTitle().contains("峡谷之巅") ? true : false;
            boolean isGYDF = GameID == 156 && orderDeatilsBean.getTitle().contains("峡谷之巅") ? true : false;

            //初始任务最大值
            for (GameTierBean list : listQj) {
                if (GameID == list.getGameID() && list.getGameID() != 156 || isGYZB && list.getGameID() == 1560 || isGYDF && list.getGameID() == 1561) {
                    cutLimitDuanTierList = list.getTierList();
                    if (GameID == 107) {
                        for (GameTierBean.TierListBean qiTier : cutLimitDuanTierList) {
                            if (qiTier.getTierName().equals("最强王者"))
                                qiTier.setTierName("王者");
                        }
                    }


                    //当前段位 - 传说/传奇段位只保留同名等级
                    if ((GameID == 133|| GameID == 156 && isGYDF) && cutLimitDuanTierList.size() != 0) {
                        // Same single-level reduction as in getGameDatas, here for 133 or for 156
                        // with a 峡谷之巅 title; this loop checks every tier without breaking.
                        for (GameTierBean.TierListBean tierList : cutLimitDuanTierList) {
                            String ext = GameID == 156 ? "传说" : "传奇";
                            if (tierList.getTierName().equals(ext)) {
                                List<GameTierBean.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
                                GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();
                                levelListBean.setLevelName(ext);
                                levelListBeans.add(levelListBean);
                                tierList.setLevelList(levelListBeans);
                            }
                        }
                    }

                    break;
                }
            }


            //目标任务最小值
            for (GameTierBean list : listQj) {
                // Both loops read the one parsed list, so for a game other than 156 the target
                // limit is the same object as the start limit and carries the changes made above.
                if (GameID == list.getGameID() && list.getGameID() != 156 || isGYDF && list.getGameID() == 1560 || isGYZB && list.getGameID() == 1561) {
                    targetLimitDuanTierList = list.getTierList();
                    if (GameID == 107) {
                        for (GameTierBean.TierListBean qiTier : targetLimitDuanTierList) {
                            if (qiTier.getTierName().equals("最强王者"))
                                qiTier.setTierName("王者");
                        }
                    }
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }


    /**
     * Compares the two triples in order (group, tier, level) and returns -1 with a toast when the
     * first is higher: (3,0,2) against (3,0,1) fails on 2 > 1, while (3,0,1) against (3,0,2)
     * returns 1. The check runs only when val3 (cutTar 1) or pos3 (otherwise) is not -1.
     */
    public int compareDuan(int cutTar, int pos1, int pos2, int pos3, int val1, int val2, int val3) {
        String tipsStr = cutTar == 1 ? "当前段位不能高于目标段位" : "目标段位不能低于当前段位";
        if (cutTar == 1 ? val3 != -1 : pos3 != -1) {
            if (pos1 > val1) {
                ToastUtils.showShort(tipsStr);
                return -1;
            } else if (pos1 == val1 && pos2 > val2) {
                ToastUtils.showShort(tipsStr);
                return -1;
            } else if (pos1 == val1 && pos2 == val2 && pos3 > val3) {
                ToastUtils.showShort(tipsStr);
                return -1;
            }
        }

        return 1;
    }


    /**
     * Turns each hero name into one entry with its pinyin, keyed by the upper-cased first letter,
     * and builds the sorted set of those letters used as the picker's index.
     */
    public RevokePresenters setHeroList(List<String> heroStr) {

        List<ItemHeroEntity> itemHeroEntityList = new ArrayList<>();

        List<String> letterList = new ArrayList<>();


        for (String str : heroStr) {
            List<String> nameList = new ArrayList<>();//次级里面的list
            List<String> pinList = new ArrayList<>();//三级里面的list
            List<String> pyList = new ArrayList<>();

            nameList.add(str);

            if (!nameList.isEmpty()) {//处理排序
                for (String mo : nameList) {
                    // 暃 is given FEI directly instead of a library lookup.
                    if (mo.equals("暃")) {
                        pyList.add("FEI");
                        pinList.addAll(Arrays.asList("FEI".split(",")));
                    } else {
                        pyList.add(Pinyin.toPinyin(mo, ""));
                        pinList.addAll(Arrays.asList(Pinyin.toPinyin(mo, ",").split(",")));
                    }
                }
            }

            String header = "";
            if (!pinList.isEmpty()) {
                // Only A to Z becomes a header; a pinyin starting "LI" gives "L", while any other
                // first character leaves the header empty and adds no letter.
                String header1 = pinList.get(0).substring(0, 1).toUpperCase();

                if (header1.matches("[A-Z]")) {
                    header = header1.toUpperCase();
                    if (!letterList.contains(header)) letterList.add(header);
                }
            }
            itemHeroEntityList.add(new ItemHeroEntity(str, false, nameList, header, pinList, pyList, 4, null, null));

        }


        letters = new ArrayList<>();
        // Letters are unique because of the contains check, and sorted alphabetically before they
        // are wrapped.
        Collections.sort(letterList);
        for (String st : letterList) {
            letters.add(new HeroEntity(st, false));
        }

        itemHeroEntities = itemHeroEntityList;

        return this;
    }


    /**
     * Clears the hero and opens the picker; after a pick, a progress session gets the one-row
     * value dialog (kind 4) and an edit session gets the start and target rows (kind 2).
     */
    private void showHeroPop(String GradeStr) {
        heroName = "";
        TrusteeshipScreenPopup pop = TrusteeshipScreenPopup.creat(GradeStr);
        pop.setItemEntitys(itemHeroEntities, letters);
        pop.setOnClick(new TrusteeshipScreenPopup.HeroMyClickListener() {

            @Override
            public void onClick(String name, String str2) {
                LogUtil.e("荣耀英雄:" + name);
                heroName = name;
                if (isAfreshCount) {
                    RevokeEditValuePop.create().setGameID(GameID)
                            .setItemList(getEditItemList(GameID, 4))
                            .setKeyboardOnClick(listener)
                            .show(manager, "startaskpop");
                } else {
                    RevokeEditValuePop.create().setGameID(GameID)
                            .setItemList(getEditItemList(GameID, 2))
                            .setKeyboardOnClick(listener)
                            .show(manager, "startaskpop");
                }
            }

        });

        pop.show(manager, "");
    }

    /**
     * Chained setter; each setter here stores one value and returns this so calls can be chained.
     */
    public RevokePresenters setGameID(int GameID) {
        this.GameID = GameID;
        return this;
    }

    public RevokePresenters setManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    /**
     * Sets the type code directly; a value other than 10, 13 or 15 makes the dialog-choosing
     * methods open nothing.
     */
    public RevokePresenters setDailianType(int checkTaskType) {
        this.checkTaskType = checkTaskType;
        return this;
    }


    public RevokePresenters setSystemTask(SystemTaskEntity.ResultDTO taskDto) {
        this.taskEntity = taskDto;
        return this;
    }


    public RevokePresenters setHTTPPresenters(HTTPPresenters httpPresenters) {
        this.httpPresenters = httpPresenters;
        return this;
    }


    public RevokePresenters setOrderDeatilsBean(OrderDeatilsBean orderDeatilsBean) {
        this.orderDeatilsBean = orderDeatilsBean;
        return this;
    }

    public RevokePresenters setIsPublish(int IsPublish) {
        this.IsPublish = IsPublish;
        return this;
    }

    public RevokePresenters setIsAfreshCount(boolean isAfreshCount) {
        this.isAfreshCount = isAfreshCount;
        return this;
    }


    /**
     * Maps a type index to its code: 1 to 13, 2 to 15, and any other index to 10.
     */
    private int getDailianType(int i) {
        return i == 1 ? 13 : i == 2 ? 15 : 10;
    }



    /**
     * Shared by every value dialog: builds the title from the entered numbers. For level type 13
     * with prefix 巅峰赛 and unit 分, 1200 and 1500 give "巅峰赛 1200分-1500分", and a progress session
     * stores only "巅峰赛 1200分" as the progress title; other level types use the hero name with "
     * 战力".
     */
    private RevokeEditValuePop.MyKeyboardClickListener<String> listener = new RevokeEditValuePop.MyKeyboardClickListener<String>() {

        @Override
        public void onClick(String start, String tar) {
            if (isAfreshCount) {
                //巅峰赛
                String titleStr = taskEntity.getLevelType() == 13 ? head + " " + start + unit : heroName + " 战力" + start + unit;
                taskEntity.setProTitle(titleStr.replace("/", " "));

            } else {
                //巅峰赛
                String titleStr = taskEntity.getLevelType() == 13 ? head + " " + start + unit + "-" + tar + unit : heroName + " 战力" + start + unit + "-" + tar + unit;
                taskEntity.setEditTitle(titleStr.replace("/", " "));

            }

            // After any entry the stored progress is cleared, so the next reason dialog fetches
            // revoke reasons again.
            if (!oldCheckProStr.equals("")) {
                checkProStr = "";
                oldCheckProStr = "";
            }
            // Progress results are posted under AfreshProGrade and range edits under gradeResult.
            if (isAfreshCount) {
                EventBus.getDefault().post(taskEntity, "AfreshProGrade");
            } else {
                EventBus.getDefault().post(taskEntity, "gradeResult");
            }
        }
    };


}
