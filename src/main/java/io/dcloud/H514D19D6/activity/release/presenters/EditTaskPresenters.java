package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.github.promeg.pinyinhelper.Pinyin;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.RevokeEditValuePop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.TaskRelatedPop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokeEditValueEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.TaskGuieanceEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ComTaskPop;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * Holds mutable per-edit state, so one instance serves one task edit and is driven only through
 * the pops it opens itself.
 */
public class EditTaskPresenters {
    public  int GameID;//游戏ID
    private List<ItemHeroEntity> itemHeroEntities;//具体的英雄数据
    public List<HeroEntity> letters;//字母列表
    private FragmentManager manager;
    private ReleaseIntentEntity intentEntity;
    private OrderDeatilsBean orderDeatilsBean;
    private List<GameZoneServerListBean> gameZoneServerListBeans;
    public List<GameTierBean.TierListBean> currentDuanTierList = null;//当前段位列表
    public List<GameTierBean.TierListBean> targetDuanTierList = null;//目标段位列表
    public List<GameTierBean.TierListBean> cutLimitDuanTierList = null;
    public List<GameTierBean.TierListBean> targetLimitDuanTierList = null;

    /**
     * Zone list of the matching game from setGameDatas, with each zone's 默认服 server moved to the
     * front of its server list.
     */
    public List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    /**
     * Set by the hero picker and used as the prefix of GradeRune when GameID 107 with levelType2
     * 15 finishes its input.
     */
    public  String heroName = "";//获取英雄名称
    private String head = "";
    private String unit = "";
    private GuideEditPopHintPresenters hintPresenters;//提示词处理类
    /**
     * Passed to TaskRelatedPop to tell the start-tier pop from the target-tier pop.
     */
    public static final int POPTYPE_CUT = 3;//起始值
    public static final int POPTYPE_TARG = 4;//目标值
    private TaskRelatedPop cutTaskPop;//起始值
    private TaskRelatedPop tagetTaskPop;//目标值
    /**
     * The beans picked in the tier pops; showLimitEditPop reads their left and right values, so
     * both pops must have been completed before it runs.
     */
    private AreaEntity cutbean;//起始值
    private AreaEntity targbean;//目标值
    /**
     * Each triple is the group index in the left list, the tier index within that group, and the
     * level index within that tier; a third value of -1 means the level is not resolved yet.
     */
    public int cpos1 = 0;//起始值
    public int cpos2 = 0;//起始值
    public int cpos3 = -1;//起始
    public int tpos1 = 0;//目标
    public int tpos2 = 0;//目标
    public int tpos3 = -1;//目标
    /**
     * Normalised tier texts produced by setDuanValue; they are also preset from the task guidance
     * for GameID 107 and are matched against 王者 and 车神 in several branches.
     */
    private String checkCutValue = "";//已选起始值
    private String checkTargValue = "";//已选目标值
    /**
     * Empty until the peak-score input is accepted; its emptiness decides whether the next input
     * asks for a peak score or for combat power.
     */
    private String wzDFXGrade = "";//已输入的巅峰赛分数
    /**
     * Shared by every score dialog; data is the first input and data2 the second, and what they
     * mean depends on GameID and levelType2. Branches that do not return fall through to the
     * common start-target title at the end.
     */
    private RevokeEditValuePop.MyKeyboardClickListener<String> listener = new RevokeEditValuePop.MyKeyboardClickListener<String>() {
        @Override
        public void onClick(String data, String data2) {
            if (GameID == 107) {
                // levelType2 10 only sets the edit title, e.g. input 80 gives 铭文80级, and the fixed
                // title still becomes start-target tiers below.
                if (intentEntity.getLevelType2().equals("10")) {//铭文
                    intentEntity.setEditTitle("铭文" + data + "级");
                } else if (intentEntity.getLevelType2().equals("13")) {
                    // Scores replace the tier texts, so the common title below reads e.g.
                    // 1200分-1500分 for inputs 1200 and 1500.
                    checkCutValue = data + "分";
                    checkTargValue = data2 + "分";
                } else if (intentEntity.getLevelType2().equals("15")) {
                    // When the start tier is 王者 and no peak score is held yet, the entered value
                    // is kept as the peak score and stepNext runs again instead of posting.
                    if (checkCutValue.contains("王者") && TextUtils.isEmpty(wzDFXGrade)) {//王者
                        wzDFXGrade = "巅峰赛" + data + "分";
                        stepNext();
                        return;
                    } else {
                        // Returns early so the common title is not used; e.g. inputs 500 and 2000
                        // with start 王者 and peak score 巅峰赛1500分 give 500分-2000分 王者 巅峰赛1500分.
                        intentEntity.setGradeRune(heroName + "战力");
                        String dfx = TextUtils.isEmpty(wzDFXGrade)?"":" "+wzDFXGrade;
                        intentEntity.setFixedTitle(data + "分-" + data2 + "分 " + checkCutValue + dfx);
                        EventBus.getDefault().post(intentEntity, "refrshGuidTitle");
                        return;
                    }
                }
            } else if (GameID == 133 || GameID == 110 || GameID == 124 || GameID == 121) {
                intentEntity.setEditTitle("(已有" + data + "分)");
            } else if (GameID == 100) {
                intentEntity.setEditTitle("(已有" + data + "胜点)");
            }
            intentEntity.setFixedTitle(checkCutValue + "-" + checkTargValue);
            EventBus.getDefault().post(intentEntity, "refrshGuidTitle");
        }
    };

    //选择当前段位
    public void showCutSegPop() {
        // The click handler validates the start against any chosen target, stores it, opens the
        // next step, and then dismisses this pop itself.
        cutTaskPop = TaskRelatedPop.creat()
                .setPopType(POPTYPE_CUT)
                .setDailiantype(checkDaiPos)
                .setGameID(GameID + "")
                .setCurrentDuanTierList(currentDuanTierList)
                .setDuanData()
                .setCheckValue(checkCutValue)
                .setCloseDialog(false)
                .setTaskOnClick(new TaskRelatedPop.MyTaskClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity taskBeam, String value, int pos1, int pos2, int pos3) {
                        // Rejects a start that ranks above the target chosen earlier; while tpos3
                        // is -1 no target level is known and compareDuan lets any start through.
                        if (-1 == compareDuan(1, pos1, pos2, pos3, tpos1, tpos2, tpos3))
                            return;

                        cutbean = taskBeam;
                        cpos1 = pos1;
                        cpos2 = pos2;
                        cpos3 = pos3;
                        setDuanValue(1, value);

                        // levelType2 15 has no target tier; clearing the peak score makes stepNext
                        // ask for it again when the new start contains 王者.
                        if (intentEntity.getLevelType2().equals("15")) {
                            wzDFXGrade = "";
                            stepNext();
                        }else{
                            showTargSegPop();
                        }
                        cutTaskPop.dismissAllowingStateLoss();
                    }
                });
        cutTaskPop.show(manager, "cutTaskPopup");
    }
    public void showTargSegPop() {
        // When the start was never picked through the pop, for example when initDuanValue preset
        // it from text, its position triple is rebuilt from checkCutValue split on a space.
        if (cpos3 == -1) {
            getGradePos(GameID + "", checkCutValue," ", 1);
        }
        tagetTaskPop = TaskRelatedPop.creat()
                .setPopType(POPTYPE_TARG)
                .setDailiantype(checkDaiPos)
                .setGameID(GameID + "")
                .setCurrentDuanTierList(targetDuanTierList)
                .setDuanData()
                .setCheckValue(checkTargValue)
                .setTaskOnClick(new TaskRelatedPop.MyTaskClickListener<AreaEntity>() {
                    @Override
                    public void onClick(AreaEntity taskBeam, String value, int pos1, int pos2, int pos3) {
                        // Assigned before the rank check; once the pick is accepted, setDuanValue
                        // overwrites it with the normalised text.
                        checkTargValue = value;
                        LogUtil.e("checkTargValue:" + checkTargValue);
                        // Compares the stored start triple with the newly picked target; the check
                        // only applies when the new target has a resolved level.
                        if (-1 == compareDuan(1, cpos1, cpos2, cpos3, pos1, pos2, pos3))
                            return;

                        targbean = taskBeam;
                        tpos1 = pos1;
                        tpos2 = pos2;
                        tpos3 = pos3;
                        setDuanValue(2, value);
                        tagetTaskPop.dismissAllowingStateLoss();

                        // stepNext returns true only when it did not open a score dialog of its
                        // own, in which case the tier range is posted here as the title.
                        if (stepNext()) {
                            intentEntity.setFixedTitle(checkCutValue + "-" + checkTargValue);
                            EventBus.getDefault().post(intentEntity, "refrshGuidTitle");
                        }
                    }
                });
        tagetTaskPop.show(manager, "targTaskPopup");
    }
    //定位赛选择
    public void showPicker(int type) {//type   1:上赛季段位   2：定位赛场次
        // Type 1 lists last-season tiers and chains straight into type 2; the stored positions
        // preselect the previous choice when a picker reopens.
        ComTaskPop.creat()
                .setCheck(type==1?checkLastPos:checkNeedPos)
                .setTiltle(type==1?"上赛季段位":"需打场次")
                .setList(type==1?
                        Arrays.asList("新号","黑铁","青铜","白银","黄金","铂金","翡翠","钻石","大师"):
                        Arrays.asList("1场","2场","3场","4场","5场"))
                .setPopClickListener(new MyClickListener<String>() {
                    @Override
                    public void onClick(String data, int position) {
                        if (type==1){
                            checkLastPos = position;
                            checkLastValue = data;
                            showPicker(2);
                        }else{
                            checkNeedPos = position;
                            checkNeedValue = data;
                            // Example: 黄金 then 3场 give the title 黄金 定位赛3场.
                            intentEntity.setFixedTitle(checkLastValue + " 定位赛"+ checkNeedValue);
                            EventBus.getDefault().post(intentEntity, "refrshGuidTitle");
                        }
                    }
                })
                .show(manager,"");
    }


    //下一步操作
    public boolean stepNext() {
        // Chooses the input step that follows tier selection. The bounds are set before
        // showEditPop because getEditItemList copies maxInput and minInput into each item. A false
        // return means a dialog was opened and the listener will post the title.
        String levelType2 = intentEntity.getLevelType2();
        if (GameID == 107) {
            if (levelType2.equals("10")) {//铭文
                maxInput = 150;
                minInput = 1;
                // Passes 150 as the value of the single rune-level item.
                showEditPop("150","");
                return false;
            } else if (levelType2.equals("13")) {
                maxInput = 3000;
                minInput = 1000;
                showEditPop("","");
                return false;
            } else if (levelType2.equals("15")) {
                // The first pass after a 王者 start asks for a peak score between 1000 and 3000.
                // Once the listener has stored it and called back here, the else branch asks for
                // combat power between 1 and 30000.
                if (checkCutValue.contains("王者") && TextUtils.isEmpty(wzDFXGrade)) {//王者
                    maxInput = 3000;
                    minInput = 1000;
                } else {
                    maxInput = 30000;
                    minInput = 1;
                }
                showEditPop("","");
                return false;
            }
        } else if (GameID == 100) {
            maxInput = 100;
            minInput = 0;
            showEditPop("","");
            return false;
        }else if (GameID == 133||GameID == 110 || GameID == 124) {
            // Uses cutbean and targbean, so it relies on both tier pops having completed.
            showLimitEditPop();
            return false;
        }else if (GameID == 121) {
            // Only a start normalised to 车神 opens the limit dialog; this branch still falls
            // through to return true.
            if (checkCutValue.contains("车神"))showLimitEditPop();
        }

        return true;
    }
    //显示输入开荒分数弹框
    private void showEditPop(String data1,String data2) {
        // The item list reflects the bounds set by the caller at this moment, and the shared
        // listener receives the entries.
        RevokeEditValuePop
                .create()
                .setGameID(GameID)
                .setItemList(getEditItemList(GameID,data1,data2))
                .setKeyboardOnClick(listener)
                .show(manager, "startaskpop");
    }
    //显示输入开荒分数弹框，带起始和目标段位限制
    private void showLimitEditPop() {
        // Besides the items, passes the start group index and the left and right values of the
        // picked start and target beans, which the dialog can use to bound its input.
        RevokeEditValuePop
                .create()
                .setGameID(GameID)
                .setStarPos(cpos1)
                .setCurrentLeftValue(cutbean.getLeftValue())
                .setCurrentRightItemValue(cutbean.getRightItemValue())
                .setTargetRightItemValue(targbean.getRightItemValue())
                .setItemList(getEditItemList(GameID,"",""))
                .setKeyboardOnClick(listener)
                .show(manager, "startaskpop");
    }
    //英雄名称选择对话框
    public void showHeroPop(String keyword) {
        // Uses the hero entries and letter index built by setHeroList; picking a hero stores its
        // name and continues with the start-tier pop.
        TrusteeshipScreenPopup popup = TrusteeshipScreenPopup.creat(keyword);
        popup.setItemEntitys(itemHeroEntities, letters);
        popup.setOnClick(new TrusteeshipScreenPopup.HeroMyClickListener() {
            @Override
            public void onClick(String data, String data2) {
                LogUtil.e("荣耀英雄:" + data);
                heroName = data;
                showCutSegPop();
            }

        });
        popup.show(manager, "");
    }

    /**
     * It is -1 when levelType2 is not in the game's list, which matches neither of the 156 tier
     * sets in setGameDatas.
     */
    private int checkDaiPos;//levelType2 在代练类型列表中的下标
    /**
     * Bounds written by stepNext and copied into every item built by getEditItemList.
     */
    private int maxInput;
    private int minInput;
    //组装修改开荒分文实体类
    private List<RevokeEditValueEntity> getEditItemList(int gameID,String data1,String data2) {
        // Builds one or two input items labelled by game and levelType2. For GameID 107 with any
        // levelType2 other than 10, 13 or 15 the list stays empty. Games 100, 138 and 239 get a 胜点
        // label, and every other game gets one 当前分数 item.
        List<RevokeEditValueEntity> list = new ArrayList<>();
        String levelType2 = intentEntity.getLevelType2();
        if (gameID == 107) {
            if (levelType2.equals("13")) {
                list.add(new RevokeEditValueEntity(1, "当前分数", "请输入当前分数",data1, maxInput, minInput));
                list.add(new RevokeEditValueEntity(2, "目标分数", "请输入目标分数", data2,maxInput, minInput));
            } else if (levelType2.equals("15")) {
                // Mirrors the condition in stepNext so the single peak-score item is shown exactly
                // when the 1000-3000 bounds were set.
                if (checkCutValue.contains("王者") && TextUtils.isEmpty(wzDFXGrade)){//王者
                    list.add(new RevokeEditValueEntity(1, "巅峰赛分数", "请输入当前分数",data1, maxInput, minInput));
                }else{
                    list.add(new RevokeEditValueEntity(1, "当前战力", "请输入当前战力",data1, maxInput, minInput));
                    list.add(new RevokeEditValueEntity(2, "目标战力", "请输入目标战力",data2, maxInput, minInput));
                }
            }else if (levelType2.equals("10")) {//铭文
                list.add(new RevokeEditValueEntity(1, "铭文等级", "请输入铭文1-150级",data1, maxInput, minInput));
            }
        } else if (gameID == 100||gameID == 138||gameID == 239) {
            list.add(new RevokeEditValueEntity(1, "当前胜点", "请输入当前胜点",data1, maxInput, minInput));
        } else {
            list.add(new RevokeEditValueEntity(1, "当前分数", "请输入当前分数",data1, maxInput, minInput));
        }
        return list;
    }


    //获取 levelType2 在该游戏代练类型列表中的下标
    private void setCheckDaiPos(int GameID, String levelType2) {
        // Example: GameID 107 with 13 gives 1, GameID 156 with 18 gives 1, and any other game with
        // 10 gives 0. The index later picks the 156 tier set and the left list, and is passed to
        // the tier pops.
        List<String> daiList = new ArrayList<>();
        if (GameID == 107) {
            daiList.addAll(Arrays.asList("10", "13", "15"));
        } else if (GameID == 156) {
            daiList.addAll(Arrays.asList("10", "18"));
        } else {
            daiList.addAll(Arrays.asList("10"));
        }
        checkDaiPos = daiList.indexOf(levelType2);
    }

    /**
     * State of showPicker: the chosen position and text of the last-season tier and of the match
     * count; -1 means nothing chosen yet.
     */
    private int checkLastPos = -1;
    private int checkNeedPos = -1;
    private String checkLastValue = "";
    private String checkNeedValue = "";

    /**
     * 大区
     */
    private List<String> leftList;
    /**
     * 服务器
     */
    private List<List<AreaRightEntity>> rightList;

    /**
     * 根据已选段位文字计算段位在列表中的位置，type 1:起始值  其它:目标值
     */
    private void getGradePos(String gameId, String gradeValue, String separator, int type) {
        // Rebuilds leftList and rightList from the start or target tier list before matching. Text
        // with the separator is split into a tier part and a level part. For GameID 107, 星耀 X
        // finds group 5, then the tier headed 星耀 within it, then the level named X.
        getRightList(gameId, type == 1 ? currentDuanTierList : targetDuanTierList);
        int pos1 = 0;
        int pos2 = 0;
        int pos3 = -1;
        // Text without the separator resolves only 大师 for most games, as its group with level 0.
        // For 133 and 101 the text is looked up as a level name in the first group, and anything
        // unmatched keeps 0, 0, -1.
        if (gradeValue.contains(separator)) {
            String[] split = gradeValue.split(separator);
            String tierName = split[0];
            String levelName = split.length == 2 ? split[1] : "";
            int leftPos = 0;
            if (!TextUtils.isEmpty(tierName)) {
                // Other games need an exact group name. For 107 and 156 the first left entry
                // contained in the tier text wins, which lets tier names that hold a group label
                // plus extra text match.
                if (!gameId.equals("107") && !gameId.equals("156")) {
                    leftPos = leftList.indexOf(tierName);
                } else {
                    for (String leftStr : leftList) {
                        if (tierName.contains(leftStr)) {
                            leftPos = leftList.indexOf(leftStr);
                            break;
                        }
                    }
                }
            }
            // An unmatched tier falls back to the first group instead of indexing with -1.
            if (leftPos == -1) leftPos = 0;
            List<AreaRightEntity> rightListItem = rightList.get(leftPos);
            // Neither loop breaks. The last tier with a matching title sets pos2, and pos3 takes
            // the index of the last matching level name in any tier of the group.
            for (AreaRightEntity areaRight : rightListItem) {
                List<AreaEntity> areaList = areaRight.getList();
                if (areaRight.getHeadTitle().equals(tierName)) {
                    pos2 = rightListItem.indexOf(areaRight);
                }
                for (AreaEntity areaEntity : areaList) {
                    if (areaEntity.getServerName().equals(levelName)) {
                        pos3 = areaList.indexOf(areaEntity);
                    }
                }
            }
            pos1 = leftPos;
        } else if (!gameId.equals("133") && !gameId.equals("101")) {
            if (gradeValue.equals("大师")) {
                pos1 = leftList.indexOf("大师");
                pos3 = 0;
            }
        } else {
            for (AreaRightEntity areaRight : rightList.get(0)) {
                for (AreaEntity areaEntity : areaRight.getList()) {
                    if (areaEntity.getServerName().equals(gradeValue)) {
                        pos3 = areaRight.getList().indexOf(areaEntity);
                        break;
                    }
                }
            }
        }
        // Writes the result into the start or target triple that compareDuan and the limit dialog
        // read.
        if (type == 1) {
            cpos1 = pos1;
            cpos2 = pos2;
            cpos3 = pos3;
        } else {
            tpos1 = pos1;
            tpos2 = pos2;
            tpos3 = pos3;
        }
        LogUtil.e("pos1=" + pos1 + "\tpos2=" + pos2 + "\tpos3=" + pos3);
    }

    /**
     * 获取大区和列的二级列表数据
     */
    private void getRightList(String gameId, List<GameTierBean.TierListBean> currentDuanTierList) {
        // The parameter shadows the field of the same name, while getLeftList still reads the
        // field. Each left label collects every tier whose name contains it, so one tier can sit
        // under several labels. Each tier's level names become AreaEntity server names.
        rightList = new ArrayList<>();
        leftList = getLeftList(gameId);
        //循环大区  如果等于大区名则显示 add
        for (String leftStr : leftList) {
            List<AreaRightEntity> rightListItem = new ArrayList<>();
            for (GameTierBean.TierListBean itemTier : currentDuanTierList) {
                if (itemTier.getTierName().contains(leftStr)) {
                    List<AreaEntity> rightList = new ArrayList<>();
                    for (GameTierBean.TierListBean.LevelListBean level : itemTier.getLevelList()) {
                        AreaEntity areaEntity = new AreaEntity("", "", level.getLevelName());
                        rightList.add(areaEntity);
                    }
                    AreaRightEntity areaRight = new AreaRightEntity(itemTier.getTierName(), gameId, rightList);
                    rightListItem.add(areaRight);
                }

            }
            rightList.add(rightListItem);
        }

    }

    /**
     * 获取大区列表
     *
     * @param gameId
     * @return
     */
    private List<String> getLeftList(String gameId) {
        // GameID 107 and GameID 156 with index 0 use fixed group lists. Other games take every
        // tier name from the current tier list, and GameID 100 maps 白金 to 铂金 in that list.
        List<String> siglist = new ArrayList<>();
        if (gameId.equals("107")) {
            siglist = Arrays.asList("青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者");
        } else if (gameId.equals("156")&&checkDaiPos==0) {
            siglist = Arrays.asList("黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石" , "大师");
        } else {
            for (GameTierBean.TierListBean itemTier : currentDuanTierList) {
                if (gameId.equals("100")&&itemTier.getTierName().equals("白金")){
                    siglist.add("铂金");
                }else{
                    siglist.add(itemTier.getTierName());
                }

            }
        }
        return siglist;
    }
    //保存段位值
    public void setDuanValue( int segFlag, String tierName) {
        // segFlag 1 normalises a start value and any other value a target value. A slash becomes a
        // space first, then per-game rules collapse top tiers to one name. Spaces are removed
        // except for 107 and 156, so for GameID 100, 大师 1 becomes 大师.
        if (segFlag == 1) {//起始值
            if (tierName.contains("/")) {  tierName  = tierName.replace("/", " ");}
           if (GameID == 124 && (tierName.contains("王牌") || tierName.contains("战神"))) {
                tierName = "王牌";
            } else if (GameID == 100 && tierName.contains("大师")) {
                tierName = "大师";
            } else if (GameID == 138 ) {
                if (tierName.contains("大师"))     tierName = "大师";
            }else if (GameID == 239 ) {
                if (tierName.contains("大师"))     tierName = "大师";
            } else if (GameID == 121 ) {
                if (tierName.contains("车神"))     tierName = "车神";
            } else if (GameID == 133 ) {
                    // For GameID 133 the start keeps only the second space-separated part, so the
                    // value is expected to contain at least one space.
                    String[] split = tierName.split(" ");
                    tierName = split[1];
            } else if (GameID == 101) {
                if (tierName.contains("等级")) {
                    tierName = tierName.replace("等级", "");
                }
            } else if (GameID == 110 ) {
                if (tierName.contains("超影"))     tierName = "超影";
            } else if (GameID == 156 && intentEntity.getLevelType2().equals("18")) {
                if(tierName.contains("传说") )    tierName = "传说";
                if (tierName.contains(" ")) {    tierName = tierName.replace(" ", "");}
            }
            if (tierName.contains(" ") && GameID!=107&&GameID!=156) {
                tierName = tierName.replace(" ", "");
            }
            checkCutValue = tierName;
        }else{
            if (tierName.contains("/")) {  tierName  = tierName.replace("/", " ");}
            if(GameID == 133 && !tierName.contains("传奇")){
                // For GameID 133 a non-传奇 target uses the picked bean's level name instead, so
                // targbean must be assigned before this call, as showTargSegPop does.
                tierName=targbean.getServerName();
            }
            // Replacing an empty string with an empty string leaves the text unchanged, so only
            // GameID 101 strips 等级.
            tierName = tierName.replace(GameID == 101 ?"等级":"","");
            if (tierName.contains(" ") && GameID!=107&&GameID!=156) {
                tierName = tierName.replace(" ", "");
            }
            //156 且 levelType2 为 18 时去掉空格
            if (GameID == 156 && intentEntity.getLevelType2().equals("18"))tierName = tierName.replace(" ", "");

            checkTargValue = tierName;
        }
    }

    /**
     * Returns -1 after a toast when the first triple ranks above the second, and 1 otherwise. It
     * compares group, then tier, then level, skipping the check when the relevant level index is
     * -1. Within the same tier, 107 and 156 with levelType2 10 accept an equal level. Other games
     * need a strictly higher target, so (2,0,1) against (2,0,1) passes for 107 but fails
     * elsewhere.
     */
    public int compareDuan(int type, int pos11, int pos12, int pos13, int pos21, int pos22, int pos23) {
        String string = type == 1? "当前段位不能高于目标段位":"目标段位不能低于当前段位";

        if (GameID == 107) {
            if (intentEntity.getLevelType2().equals("15"))
                return 1;
        }
        if (type == 1 ? pos23 != -1 : pos13 != -1) {
            if (pos11 > pos21) {
                ToastUtils.showShort(string);
                return -1;
            }
            if (pos11 == pos21 && pos12 > pos22) {
                ToastUtils.showShort(string);
                return -1;
            }
            if (pos11 == pos21 && pos12 == pos22) {
                if (GameID == 107 ||(GameID == 156&& intentEntity.getLevelType2().equals("10"))) {//允许同级
                    if (pos13 > pos23) {
                        ToastUtils.showShort(string);
                        return -1;
                    }
                } else {
                    if (pos13 >= pos23) {
                        ToastUtils.showShort(string);
                        return -1;
                    }
                }
            }
        }
        return 1;
    }

    //根据游戏ID设置段位和区服数据
    public void setGameDatas(int id,int checkDaiPos) {
        // Only games accepted by isOptGame get tier lists, read from the cached tier JSON. The two
        // parses of the same JSON feed the current and target lists, so the target-side edits
        // below work on their own parse result.
        try {
            if (Util.getInstance().isOptGame(id + "")) {
                String jsonStr = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
                List<GameTierBean> mlist = GsonTools.fromJsonArray(jsonStr, GameTierBean.class);//当前段位
                List<GameTierBean> mlist2 = GsonTools.fromJsonArray(jsonStr, GameTierBean.class);//目标段位
                for (GameTierBean item : mlist) {
                    // Because && binds tighter than ||, this picks entry 1560 for index 0 or entry
                    // 1561 for index 1 when GameID is 156; the exact 156 entry is skipped just
                    // below.
                    if (id == 156 && checkDaiPos==0 && item.getGameID() == 1560 || id == 156 && checkDaiPos==1 && item.getGameID() == 1561) {
                        currentDuanTierList = item.getTierList();
                        break;
                    }
                    if (id == item.getGameID()) {
                        if (id == 156) continue;
                        currentDuanTierList = item.getTierList();

                        //最强王者 改名为 王者
                        if (id == 107) {
                            // Renaming 最强王者 to 王者 lets the 王者 group in getLeftList and the 王者
                            // checks on checkCutValue match this tier.
                            for (GameTierBean.TierListBean tierListBean : currentDuanTierList) {
                                if (tierListBean.getTierName().equals("最强王者")){
                                    tierListBean.setTierName("王者");
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
                for (GameTierBean item : mlist2) {
                    if (id == item.getGameID()&& id != 156) {
                        targetDuanTierList = item.getTierList();
                        //最强王者 改名为 王者
                        if (id == 107) {
                            for (GameTierBean.TierListBean tierListBean : targetDuanTierList) {
                                if (tierListBean.getTierName().equals("最强王者")){
                                    tierListBean.setTierName("王者");
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    if(id == 156 && checkDaiPos==0 && item.getGameID() == 1560
                            || id == 156 && checkDaiPos==1 && item.getGameID() == 1561){
                        targetDuanTierList = item.getTierList();
                        break;
                    }
                }
                //去掉目标段位中的 0星、0钻
                if (targetDuanTierList.size() != 0) {
                    for (int i = 0; i < targetDuanTierList.size(); i++) {
                        Iterator<GameTierBean.TierListBean.LevelListBean> it2 = targetDuanTierList.get(i).getLevelList().iterator();
                        while(it2.hasNext()){
                            GameTierBean.TierListBean.LevelListBean x = it2.next();
                            if(x.getLevelName().equals("0星")||x.getLevelName().equals("0钻")){
                                it2.remove();
                            }
                        }
                    }
                }
                // For 133 and for 156 with index 1, the top start tier (传奇, or 传说 for 156) is
                // reduced to one level named after itself, so picking it yields a single level.
                if ((id == 133|| (id == 156 && checkDaiPos==1)) && currentDuanTierList.size() != 0) {
                    for (GameTierBean.TierListBean tierListBean : currentDuanTierList) {//该段位只保留同名的一个等级
                        String chuanqi = "传奇";
                        if (id == 156 )  chuanqi = "传说";

                        if (tierListBean.getTierName().equals(chuanqi)){
                            List<GameTierBean.TierListBean.LevelListBean> list = new ArrayList<>();
                            GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();
                            levelListBean.setLevelName(chuanqi);
                            list.add(levelListBean);
                            tierListBean.setLevelList(list);
                            break;
                        }
                    }
                }
                for (GameZoneServerListBean item : gameZoneServerListBeans) {
                    if (id == item.getGameID()) {
                        areaZoneList = item.getZoneList();
                        List<String> modelList = new ArrayList<>();
                        if (id == 239){
                            String modelStr =  item.getGameMode();
                            String model11 =  "时空裂隙";
                            String model12 =  "符文之地";
                            if (modelStr.contains(",")){
                                modelList.addAll(Arrays.asList(model11,model12));
                                modelList.addAll(Arrays.asList(item.getGameMode().split(",")));
                            }
                        }
                        //默认服放在首位
                        for (GameZoneServerListBean.ZoneListBean zoneListBean : areaZoneList) {
                            // Only the first 默认服 in each zone is moved, by removing it and
                            // inserting it at index 0.
                            for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                                if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                                    zoneListBean.getServerList().add(0,zoneListBean.getServerList().remove(i));
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            } else {
                // Games that isOptGame rejects only get zone data, and their tier lists stay null.
                for (GameZoneServerListBean item : gameZoneServerListBeans) {
                    if (id == item.getGameID()) {
                        areaZoneList = item.getZoneList();
                        //默认服放在首位
                        for (GameZoneServerListBean.ZoneListBean zoneListBean : areaZoneList) {
                            for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                                if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                                    zoneListBean.getServerList().add(0,zoneListBean.getServerList().remove(i));
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is only logged, so fields assigned before it keep their new values and
            // later ones keep their old ones.
            LogUtil.e("获取段位区服数据错误" + e.getMessage());
        }

    }

    //处理英雄下拉数据
    public EditTaskPresenters setHeroList(List<String> data) {
        // Builds the hero entries and the letter index for the hero picker. Each name gets its
        // joined pinyin, its syllable list and an upper-case first letter. For example, syllables
        // LI and BAI give the letter L. A name whose first syllable does not start with A-Z gets
        // an empty letter and adds nothing to the index.
        List<ItemHeroEntity> itemList = new ArrayList<>();
        List<String> zstList = new ArrayList<>();

        for (String zh : data) {
            List<String> py = new ArrayList<>();
            List<String> py2 = new ArrayList<>();
            List<String> zm = new ArrayList<>();
            zm.add(zh);

            //转换英雄名的拼音
            if (!zm.isEmpty()) {
                for (String js : zm) {
                    // 暃 is given a fixed reading of FEI instead of going through the Pinyin
                    // library.
                    if (js.equals("暃")) {
                        py.add("FEI");
                        py2.addAll(Arrays.asList("FEI"
                        ));
                    } else {//一个英雄名有多个读音，来处理汉字
                        py.add(Pinyin.toPinyin(js, ""));
                        py2.addAll(Arrays.asList(Pinyin.toPinyin(js, ",").split(",")));
                    }
                }
            }
            //取拼音首字母
            String zimu = "";//字母
            if (!py2.isEmpty() && py2.get(0).substring(0, 1).toUpperCase().matches("[A-Z]")) {
                zimu = py2.get(0).substring(0, 1).toUpperCase().toUpperCase();

                if (!zstList.contains(zimu)) {
                    zstList.add(zimu);
                }

            }

            ItemHeroEntity itemHeroEntitie = new ItemHeroEntity(
                    zh,
                    false,
                    zm,
                    zimu,
                    py2,
                    py,
                    4,
                    null,
                    null
            );
            itemList.add(itemHeroEntitie);
        }
        // Rebuilt on each call as the sorted set of distinct first letters, each wrapped
        // unselected.
        letters = new ArrayList<HeroEntity>();
        Collections.sort(zstList);
        for (String zmjs : zstList) {
            letters.add(new HeroEntity(zmjs, false));
        }


        itemHeroEntities = itemList;
        return this;

    }

    //初始化开荒段位值
    private void initDuanValue() {
        // Only GameID 107 seeds the tier texts from the guidance start and end names. Its
        // positions stay unresolved until showTargSegPop rebuilds them from this text.
        TaskGuieanceEntity.ResultDTO taskGuidBean = intentEntity.getTaskGuidBean();
        if (GameID==107){
            checkCutValue   = taskGuidBean.getStartName();
            checkTargValue  = taskGuidBean.getEndName();
        }


    }

    /**
     * Needs GameID and the intent entity set first. setCheckDaiPos must run before setGameDatas,
     * because the index chooses the 156 tier set and the fixed 156 left list.
     */
    public EditTaskPresenters init() {
        orderDeatilsBean = intentEntity.getOrderDeatilsBean();
        gameZoneServerListBeans = intentEntity.getGameZoneServerList();
        hintPresenters = new GuideEditPopHintPresenters();
        setCheckDaiPos(GameID, intentEntity.getLevelType2());
        setGameDatas(GameID, checkDaiPos);
        initDuanValue();

        return this;
    }

    public EditTaskPresenters setGameID(int GameID) {
        this.GameID = GameID;
        return this;
    }

    public EditTaskPresenters setManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    public EditTaskPresenters setReleaseIntentEntity(ReleaseIntentEntity intentEntity) {
        this.intentEntity = intentEntity;
        return this;
    }

}
