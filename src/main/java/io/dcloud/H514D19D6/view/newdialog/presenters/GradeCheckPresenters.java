/*
 * Loads a game's tier data from the local grade database and prepares it for a two-level tier
 * picker, then narrows the picker to allowed start and end limits. getCacheGradeList reads the
 * database row on an IO thread and builds a MachGradeModel with the top-level tier names, an
 * initial selection and a second-level list filtered by that selection. filterRangeForGradeValue
 * then computes the clickable top-level range and the parent and child positions for the start and
 * end limits. Both methods report on the main thread through the single listener, so
 * addDatasSucListener must run first. Loading must also finish before filtering, because filtering
 * reads the lists loading fills in.
 */
package io.dcloud.H514D19D6.view.newdialog.presenters;

import android.text.TextUtils;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.entity.GameGradeDBModel;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.common.util.LogUtil;

/**
 * 查询指定段位数据源，并且根据进入页面
 */
public class GradeCheckPresenters {
    /**
     * Holds every subscription made by the two loading methods so that clearDisposables can cancel
     * them together.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Raw-typed and set only through addDatasSucListener; every result and click path calls it
     * with no null check.
     */
    public GradePageListener listener;

    /**
     * Only the blank area and the close button report anything, and the close result carries a
     * null response; clicks on other views are ignored.
     */
    public void handleVieClick(View view){
        int the_view = view.getId();
        if (the_view == R.id.item || the_view == R.id.ll_close) {
            //点击空白丶关闭退出
            listener.onGradePageResult(null, GradeType.Type_PageClose);
        }
    }

    /**
     * 拿数据
     */
    public void getCacheGradeList(GradeIntentModel intentModel) {
        // Any exception here, such as a missing DB row or an empty grade list, is logged and the
        // listener gets an error result with an empty model, which shows no lists.
        compositeDisposable.add(Observable.fromCallable(() -> {
                    //查数据库，拿段位信息
                    MachGradeModel mCheckGradeModel = new MachGradeModel();
                    // The game id is copied onto the model because the later range pass reads it
                    // from the model, for example to detect game 239.
                    mCheckGradeModel.setGameID(intentModel.getGameId());
                    GameGradeDBModel dbModel = GradeDbDatasUtil.getInstance()
                            .getGameGradeDBModel(intentModel.getGameId(), intentModel.getGradeType());
                    //进段的段位名称
                    List<String> mGradeList = GsonTools.fromJsonArray(dbModel.getSup_grade_gson(), String.class);
                    // Top-level tier names in database order; the selection positions below index
                    // into this list.
                    mCheckGradeModel.setSupGradeList(mGradeList);

                    // A passed default is used only when it is non-empty and present in the list;
                    // for example, with names [青铜, 白银, 黄金] and default 黄金, the position becomes 2.
                    if (!intentModel.getSupDefaultCheck().equals("")&&mGradeList.contains(intentModel.getSupDefaultCheck())){
                        //如果传递进来的上级段位存在提供的数据源之中就初始化这个段位
                        mCheckGradeModel.getGradeCheckModel().setSupCheckPos(mGradeList.indexOf(intentModel.getSupDefaultCheck())).setSupCheckValue(intentModel.getSupDefaultCheck());
                    }else {
                        //如果外部未传初始化段位，则执行默认规则
                        mCheckGradeModel.getGradeCheckModel().setSupCheckPos(0).setSupCheckValue(mGradeList.get(0));
                    }

                    //初始化二级数据源
                    if (intentModel.getPageType() ==GradeType.Type_PageStar){
                        // Only the second-level list that matches the page type is parsed here,
                        // and setFilterSecendList then reads the same one.
                        mCheckGradeModel.setSecondListStar(GsonTools.fromJsonArray(dbModel.getInitial_grade_gson(), GameTierBean.TierListBean.class));
                    }else {
                        mCheckGradeModel.setSecondListEnd(GsonTools.fromJsonArray(dbModel.getTarget_grade_gson(), GameTierBean.TierListBean.class));
                    }
                    //初始化二级数据源
                    setFilterSecendList(mCheckGradeModel,intentModel);

                    // Delivered on the main thread with Type_DataSuc.
                    return mCheckGradeModel;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> listener.onGradePageResult(response,GradeType.Type_DataSuc),
                        error -> {
                            // Unlike the range filter, this error path sends a fresh model rather
                            // than the one that was partly built.
                            listener.onGradePageResult(new MachGradeModel(),GradeType.Type_DataErr);
                            LogUtil.e("RxJava错误: " + error);
                        })
        );
    }

    /**
     * 王者段位的限制了当前段位最大星数
     */
    private void setWzLimitRangEnd(MachGradeModel mCheckGradeModel,GradeIntentModel intentModel) {
        // Runs only for game 107 with the limit flag set. It moves ten stars up from the caller's
        // checked position and stores the result as the end limit. For example, position (0, 0, 0)
        // has 0 stars, plus 10 gives 10, and findIndexInData2 maps 10 to {1, 3, 1}.
        if (intentModel.getGameId()==107&&intentModel.isLimitRangStarEnd()){
            //传递进段要求时
            int[] backPosGrade = calculateData2Index(intentModel.getCheckSupPos(), intentModel.getCheckSupSecPos(),
                    intentModel.getCheckSupThirPos(), 10);
            // The tier name is taken from the loaded top-level list, so the calculated tier index
            // must be inside that list.
            String back_tier = mCheckGradeModel.getSupGradeList().get(backPosGrade[0]);
            int back_rank = backPosGrade[1];
            int back_level = backPosGrade[2];
            // At the top tier, the rank is pinned to the last end entry and the level is clamped
            // to its last level. The clamp is recorded on the intent model so the end pass can
            // drop the back flag.
            if (back_tier.equals(DATA_TIERS[6])) {
                back_rank = mCheckGradeModel.getSecondListEnd().size() - 1;
                if (back_level >= mCheckGradeModel.getSecondListEnd().get(back_rank).getLevelList().size()) {
                    back_level = mCheckGradeModel.getSecondListEnd().get(back_rank).getLevelList().size() - 1;
                    intentModel.setRangOverLastGrade(true);
                }
            }
            // Built as "tier level" with one space, the format that the range steps split on.
            intentModel.setLimitRangeEndValue(mCheckGradeModel.getSecondListEnd().get(back_rank).getTierName() + " "
                    + mCheckGradeModel.getSecondListEnd().get(back_rank).getLevelList().get(back_level).getLevelName());
        }
    }

    /**
     * 过滤段位限制区间
     */
    public void filterRangeForGradeValue(MachGradeModel mCheckGradeModel,GradeIntentModel intentModel){
        // The order matters. The 107 end limit must be written before setSupClickRang and the end
        // pass read it, and the clickable range must exist before setSecendRangPos calls
        // getRangSecendList. The start pass runs first because it can rewrite the start limit and
        // rebuild the range that the end pass uses.
        compositeDisposable.add(Observable.fromCallable(() -> {
                    setWzLimitRangEnd(mCheckGradeModel, intentModel);

                    setSupClickRang(mCheckGradeModel,intentModel);

                    setSecendRangPos(mCheckGradeModel, intentModel, 1);
                    setSecendRangPos(mCheckGradeModel, intentModel, 2);

                    return mCheckGradeModel;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> listener.onGradePageResult(response,GradeType.Type_DataSet),
                        error -> {
                            // On error the same model goes back, possibly half updated, with
                            // Type_DataErr.
                            listener.onGradePageResult(mCheckGradeModel,GradeType.Type_DataErr);
                            LogUtil.e("RxJava错误: " + error);
                        })
        );
    }


    /**
     * 根据上级段位和传递的 GradeType 设置二级选项数据源
     */
    public void setFilterSecendList(MachGradeModel mCheckGradeModel, GradeIntentModel intentModel) {
        // Keeps second-level entries whose name contains the selected top-level name and replaces
        // the model's filtered list with them. Games 126, 442/4424 and 2740 also drop the 巅峰 or
        // 50星 entries under their named tier.
        List<GameTierBean.TierListBean> secondDataList = new ArrayList<>();
        List<GameTierBean.TierListBean> mList;
        if (intentModel.getPageType()==GradeType.Type_PageStar){
            mList  =mCheckGradeModel.getSecondListStar();
        }else {
            mList  =mCheckGradeModel.getSecondListEnd();
        }
        //判断上级数据是否包含当前的二级数据
        String supTierName = mCheckGradeModel.getGradeCheckModel().getSupCheckValue();
        for (int i = 0; i < mList.size(); i++) {
            GameTierBean.TierListBean item = mList.get(i);
            String secTierName = item.getTierName();
            // This is a substring match, so several second-level entries can belong to one
            // top-level name.
            if (secTierName.contains(supTierName)) {
                if (intentModel.getGameId()==126) {
                    if (supTierName.equals("七阶")) {
                        if (!secTierName.contains("巅峰")) {
                            secondDataList.add(item);
                        }
                    } else {
                        secondDataList.add(item);
                    }
                }else if (intentModel.getGameId()==442||intentModel.getGameId()==4424){
                    if (supTierName.equals("战神")) {
                        if (!secTierName.contains("巅峰")) {
                            secondDataList.add(item);
                        }
                    } else {
                        secondDataList.add(item);
                    }
                }else if (intentModel.getGameId()==2740) {
                    if (supTierName.equals("暗区传说")) {
                        if (!secTierName.contains("50星")) {
                            secondDataList.add(item);
                        }
                    } else {
                        secondDataList.add(item);
                    }
                } else {
                    secondDataList.add(item);
                }
            }
        }
        mCheckGradeModel.setFilterSecondList(secondDataList);
    }

    /**
     * 获取指定段位的二级数据源
     */
    public List<GameTierBean.TierListBean> getRangSecendList(GradeType gradeType,int secondLevel,MachGradeModel mCheckGradeModel){
        // Returns the entries whose name contains the first clickable top-level name for the start
        // pass (1) or the last one for the end pass. An empty clickable range makes the list
        // lookup throw.
        List<GameTierBean.TierListBean> secondDataList = new ArrayList<>();
        List<GameTierBean.TierListBean> mList;
        if (gradeType==GradeType.Type_PageStar){
            mList  = mCheckGradeModel.getSecondListStar();
        }else {
            mList  = mCheckGradeModel.getSecondListEnd();
        }
        List<String> sup_list =mCheckGradeModel.getGradeRangeModel().getSupClickRang();
        //一级段位名称
        String tierName;
        if (secondLevel==1){
            //开始的
            tierName = sup_list.get(0);
        }else {
            //结束的
            tierName = sup_list.get(sup_list.size()-1);
        }
        //判断上级数据是否包含当前的二级数据
        for (int i = 0; i < mList.size(); i++) {
            GameTierBean.TierListBean item = mList.get(i);
            String secTierName = item.getTierName();
            if (secTierName.contains(tierName)){
                secondDataList.add(item);
            }
        }
        return  secondDataList;
    }

    /**
     * 解析上次的选择
     */
    private int getSupPos(List<String> mList, String tierName) {
        // Returns the first index whose name is a substring of tierName, or 0 when none matches.
        for (int i = 0; i < mList.size(); i++) {
            String item = mList.get(i);
            if (tierName.contains(item)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 设置一级段位限制选择区间
     * supClickRang supRangePosStar
     */
    private void setSupClickRang(MachGradeModel mCheckGradeModel,GradeIntentModel intentModel) {
        //拿到限制的范围
        String limitStarCheck = intentModel.getLimitRangeStarValue();
        String limitEndCheck = intentModel.getLimitRangeEndValue();
        // Limit strings spelled with 白金 are rewritten to 铂金 so that they match the tier names.
        if (limitStarCheck.contains("白金")){
            limitStarCheck =limitStarCheck.replace("白金", "铂金");
        }
        if (limitEndCheck.contains("白金")){
            limitEndCheck =limitEndCheck.replace("白金", "铂金");
        }

        //判断简化值匹配逻辑：星耀、最强王者
        int supRangPosStart = TextUtils.isEmpty(limitStarCheck)?0:-1;
        // The start position is 0 when there is no start limit and -1 until a match is found; the
        // end stays -1 when no name appears in the end limit.
        int supRangPosEnd = -1;

        List<String> mSupList = new ArrayList<>();

        // Collects the names from the start match onward until the end has been seen. The add runs
        // before the end check, so the end tier itself is included. For example, names [青铜, 白银,
        // 黄金, 铂金] with start "白银 2星" and end "铂金 1星" give start 1, end 3 and a range of [白银, 黄金,
        // 铂金].
        for (int i = 0; i < mCheckGradeModel.getSupGradeList().size(); i++) {
            String item = mCheckGradeModel.getSupGradeList().get(i);
            LogUtil.w("限制：valuei:" + item+"\tstarValue:"+limitStarCheck);
            //解析起始上级是那个

            if (limitStarCheck.contains(item)){
                //存在有限制区间的项
                if (limitStarCheck.contains(" ")){
                    //格式化拆分
                    String[] limitRangs = limitStarCheck.split(" ");
                    //一级段位
                    String limitRang11 = limitRangs[0];
                    // These four games accept the first token containing the name; all other games
                    // need an exact match.
                    if (intentModel.getGameId()==107||intentModel.getGameId()==156||intentModel.getGameId()==126||intentModel.getGameId()==2740){
                        if (limitRang11.contains(item)){
                            supRangPosStart = i;
                        }
                    }else {
                        if (limitRang11.equals(item)){
                            supRangPosStart = i;
                        }
                    }
                }else {
                    //直接选中
                    supRangPosStart = i;
                }
            }
            // Once the start is matched, each following name is added until the end is set, and
            // repeated names are skipped.
            if (supRangPosStart != -1 && supRangPosEnd == -1) {
                if (!mSupList.contains(item)){
                    mSupList.add(item);
                }
            }
            // A later match overwrites an earlier one, so the end is the last name that the end
            // limit contains.
            if (limitEndCheck.contains(item)) {
                supRangPosEnd = i;
            }
        }
        mCheckGradeModel.getGradeRangeModel().setSupRangePosStar(supRangPosStart);
        mCheckGradeModel.getGradeRangeModel().setSupRangePosEnd(supRangPosEnd);
        mCheckGradeModel.getGradeRangeModel().setSupClickRang(mSupList);
        //更新当前选中段位的数据
        if (supRangPosStart!=-1){
            // The selection moves to the range start and the second-level list is refiltered; when
            // no start matched, the selection is left as it was.
            mCheckGradeModel.getGradeCheckModel().setSupCheckPos(supRangPosStart);
            mCheckGradeModel.getGradeCheckModel().setSupCheckValue(mCheckGradeModel.getSupGradeList().get(supRangPosStart));
            setFilterSecendList(mCheckGradeModel, intentModel);
        }
    }

    /**
     * 高维数据源
     */
    private final String[] DATA_TIERS = {"青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者"};
    /**
     * Parallel tables indexed like DATA_TIERS, giving the ranks per tier and the stars per rank;
     * the last tier has a single rank.
     */
    private final int[] RANKS_PER_TIER = {3, 3, 4, 4, 5, 5, 1};
    private final int[] STARS_PER_RANK = {3, 3, 4, 4, 5, 5, 262};

    /**
     * 高维数据源索引的计算
     */
    public int[] calculateData2Index(int pos1, int pos2, int pos3, int increment) {
        // pos1 must lie in 0–6. The top tier simply adds the increment to the star count, and
        // every other tier goes through a total star count and back.
        String tierName = DATA_TIERS[pos1];
        if (tierName.equals("王者")) {
            int newRank = pos2; // 王者段位唯一
            int newStars = pos3 + increment;
            return new int[]{pos1, newRank, newStars};
        } else {
            // 计算当前选择的总星数
            int totalStars = calculateTotalStars1(pos1, pos2, pos3);
            // 增加指定的星数
            int newTotalStars = totalStars + increment;
            // 将新的总星数映射回 pos1, pos2, pos3
            return findIndexInData2(newTotalStars);
        }
    }
    /**
     * For example, (1, 2, 1) gives 3×3 for tier 0, plus 2×3 for the ranks, plus 1, which is 16.
     */
    private int calculateTotalStars1(int pos1, int pos2, int pos3) {
        int totalStars = 0;
        // 计算到 pos1 的总星数
        if (pos1 > 0) {
            for (int i = 0; i < pos1; i++) {
                int ranks = RANKS_PER_TIER[i];
                int starsPerRank1 = STARS_PER_RANK[i];
                int totalStarsInTier = ranks * starsPerRank1;
                totalStars += totalStarsInTier;
            }
        }
        // 计算到 pos2 的总星数
        int starsPerRank = STARS_PER_RANK[pos1];
        if (pos2 > 0) {
            for (int j = 0; j < pos2; j++) {
                totalStars += starsPerRank;
            }
        }
        // 加上 pos3 的星数
        totalStars += pos3;
        return totalStars;
    }
    /**
     * Walks the tiers, subtracting each tier's full star count until the remainder fits. A
     * remainder equal to a tier's full count stays in that tier: 9 gives {0, 3, 0}. If no tier
     * fits, the loop ends with pos1 equal to DATA_TIERS.length.
     */
    private int[] findIndexInData2(int totalStars) {
        int pos1 = 0;
        // 跨段位累计的等级索引
        int pos2 = 0;
        int pos3 = 0;
        String tag;
        LogUtil.w("当前段位选择的总星数：" + totalStars);
        for (; pos1 < DATA_TIERS.length; pos1++) {
            int starsPerRank = STARS_PER_RANK[pos1];
            int ranks = RANKS_PER_TIER[pos1];
            int totalStarsInTier = starsPerRank * ranks;
            // pos2 adds the stars per rank of each tier it passes, so the returned value is an
            // index counted across tiers, not a rank inside one tier.
            pos2 += starsPerRank;
            if (totalStars > totalStarsInTier) {
                totalStars -= totalStarsInTier;
            } else {
                // For example, a remainder of 1 in tier 1 gives 6 − 3 + 1/3 = 3 and a star index
                // of 1 % 3 = 1.
                pos2 = pos2 - starsPerRank + totalStars/starsPerRank;
                pos3 = totalStars % starsPerRank;
                tag = "等级索引："+pos2+"\t星数索引："+pos3;
                LogUtil.w(tag);
                break;
            }
        }
        return new int[]{pos1, pos2, pos3};
    }

    /**
     * 过滤指定段位选择的二级选项
     */
    private void setSecendRangPos(MachGradeModel mCheckGradeModel, GradeIntentModel intentModel, int pageType) {
        // pageType 1 handles the start limit and 2 handles the end limit. The back and cut flags
        // are copied from the intent model again on each call.
        int gameId = intentModel.getGameId();
        GradeType gradeType = intentModel.getPageType();
        String limitStarCheck;
        if (pageType == 1) {
            limitStarCheck = intentModel.getLimitRangeStarValue();
        } else {
            limitStarCheck = intentModel.getLimitRangeEndValue();
        }
        LogUtil.w("段位限制-" + (pageType==1?"开始":"结束")+" "+limitStarCheck);

        mCheckGradeModel.getGradeRangeModel().setLimitRangEndBack(intentModel.isLimitRangEndBack());
        mCheckGradeModel.getGradeRangeModel().setLimitRangStarBack(intentModel.isLimitRangStarBack());

        mCheckGradeModel.getGradeRangeModel().setLimitRangEndCutEnabled(intentModel.isLimitRangEndCutEnabled());
        mCheckGradeModel.getGradeRangeModel().setLimitRangStarCutEnabled(intentModel.isLimitRangStarCutEnabled());

        //239 游戏起始限制为大师段位时
        boolean isBelMaster = mCheckGradeModel.getGameID()==239&&pageType==1&&limitStarCheck.contains("大师");
        // A "tier level" limit with a non-empty clickable range takes the first branch;
        // single-token or empty limits take the second.
        if (limitStarCheck.contains(" ") && mCheckGradeModel.getGradeRangeModel().getSupClickRang() != null&&!mCheckGradeModel.getGradeRangeModel().getSupClickRang().isEmpty()) {
            String[] limitRangStars = limitStarCheck.split(" ");
            //一级段位
            String limitRang11 = limitRangStars[0];
            String limitRang22 = limitRangStars[1];

            //取出当前传递进来的段位数据源
            List<GameTierBean.TierListBean> curSecondList = getRangSecendList(gradeType,pageType, mCheckGradeModel);

            // When the end limit was clamped at the last grade, the end back flag is cleared so it
            // is not applied again.
            if (pageType==2&&intentModel.isLimitRangEndBack()&&intentModel.isRangOverLastGrade()){
                mCheckGradeModel.getGradeRangeModel().setLimitRangEndBack(false);
            }

            for (int i = 0; i < curSecondList.size(); i++) {
                GameTierBean.TierListBean item = curSecondList.get(i);
                // The tier name must match exactly. Only the first matching entry is processed,
                // because the outer loop always breaks after it.
                if (limitRang11.equals(item.getTierName())) {
                    if (pageType ==1){
                        mCheckGradeModel.getGradeRangeModel().setSecParentRangePosStar(i);
                    }else {
                        mCheckGradeModel.getGradeRangeModel().setSecParentRangePosEnd(i);
                    }

                    // For game 156, the maximum title is ignored unless the grade type is 2.
                    String value = Util.getInstance().getGameMaxGradeTitle(gameId);

                    if (gameId==156&&intentModel.getGradeType()!=2){
                        value ="";
                    }

                    //目标页面的起始限制，定位到下一个二级选项
                    boolean back_end = gradeType==GradeType.Type_PageEnd&&gameId == 107&&pageType==1;

                    // For game 107 a non-王者 tier at 0星 pins the child of the current side to its first level.
                    if (gameId == 107 && !Objects.equals(limitRang11, "王者") && Objects.equals(limitRang22, "0星")) {
                        if (pageType == 1) {
                            mCheckGradeModel.getGradeRangeModel().setSecChildRangePosStar(0);
                        } else {
                            mCheckGradeModel.getGradeRangeModel().setSecChildRangePosEnd(0);
                        }
                        break;
                    }

                    //进段时的逻辑过滤
                    if (gradeType==GradeType.Type_PageStar&&!TextUtils.isEmpty(value)&&limitRang11.contains(value)){
                        //说明这个游戏的最高出段位时返回的名称就是他的值
                        mCheckGradeModel.getGradeRangeModel().setSecChildRangePosStar(0);
                        break;
                    }
                    // Looks for the level whose name equals the second token and records it as the
                    // child position; if none matches, the child is left unchanged.
                    for(int j = 0; j < item.getLevelList().size(); j++){
                        if (limitRang22.equals(item.getLevelList().get(j).getLevelName())) {
                            if (pageType ==1){
                                if (isBelMaster){
                                    // For game 239 starting at 大师, the child jumps three levels
                                    // ahead when that level exists, otherwise it stays on the
                                    // match.
                                    if ((j+3)<item.getLevelList().size()){
                                        mCheckGradeModel.getGradeRangeModel().setSecChildRangePosStar(j+3);
                                    }else {
                                        mCheckGradeModel.getGradeRangeModel().setSecChildRangePosStar(j);
                                    }
                                    break;
                                }else {

                                    // On the target page of game 107, the start moves to the next
                                    // level. When the match is the last level, the parent moves to
                                    // the next rank instead, or to the next top-level tier.
                                    if (back_end){
                                        //显示下一个选项
                                        if ((j+1)>=item.getLevelList().size()){
                                            //如果二级没有了，就去拿出三级之前的数据
                                            mCheckGradeModel.getGradeRangeModel().setSecParentRangePosStar(0);
                                            // The checked tier index from the intent model indexes
                                            // RANKS_PER_TIER, so it must lie in 0–6.
                                            int mCheckSupPos = intentModel.getCheckSupPos();
                                            int mCheckSupSecPos = intentModel.getCheckSupSecPos();
                                            int rank = RANKS_PER_TIER[mCheckSupPos] ;
                                            // For example, in 黄金, which has 4 ranks, rank 3 has no
                                            // next rank, so the start rolls over to tier 3.
                                            if ((mCheckSupSecPos+1)<rank){
                                                mCheckGradeModel.getGradeRangeModel().setSecParentRangePosStar(mCheckSupSecPos+1);
                                            }else {
                                                mCheckGradeModel.getGradeRangeModel().setSecParentRangePosStar(0);
                                                //一级段位就是超过当前阶段的第一个标题
                                                int nextSupPos = Math.min(mCheckSupPos + 1, 6);
                                                mCheckGradeModel.getGradeRangeModel().setSupRangePosStar(nextSupPos);
                                                // The new start limit is a bare tier name, or a
                                                // fixed top-tier span at the cap, and
                                                // setSupClickRang rebuilds the clickable range and
                                                // selection from it.
                                                intentModel.setLimitRangeStarValue(nextSupPos == 6 ? "王者 0星-王者 11星" : mCheckGradeModel.getSupGradeList().get(nextSupPos));
                                                setSupClickRang(mCheckGradeModel,intentModel);
                                            }
                                            break;
                                        }
                                        mCheckGradeModel.getGradeRangeModel().setSecChildRangePosStar(j+1);
                                    }else {
                                        mCheckGradeModel.getGradeRangeModel().setSecChildRangePosStar(j);
                                    }
                                }

                            }else {
                                // The end pass takes the matched level as is, with no shift.
                                mCheckGradeModel.getGradeRangeModel().setSecChildRangePosEnd(j);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            //直接选中值
            String value = Util.getInstance().getGameMaxGradeTitle(gameId);

            // Same rule as the first branch: game 156 ignores the maximum title unless the grade
            // type is 2.
            if (gameId==156&&intentModel.getGradeType()!=2){
                value ="";
            }

            // An empty start limit, or one equal to the maximum title, selects the first parent
            // and child; other values are left to the search below.
            if (pageType == 1) {
                if (!TextUtils.isEmpty(limitStarCheck)){
                    if (value.equals(limitStarCheck)) {
                        mCheckGradeModel.getGradeRangeModel().setSecParentRangePosStar(0);
                        mCheckGradeModel.getGradeRangeModel().setSecChildRangePosStar(0);
                    }
                }else {
                    mCheckGradeModel.getGradeRangeModel().setSecParentRangePosStar(0);
                    mCheckGradeModel.getGradeRangeModel().setSecChildRangePosStar(0);
                }
            }
            // With no end limit, the child is set to the level count of the first entry, which is
            // one past its last index; for example, 5 levels give 5.
            if (pageType == 2) {
                //结束不限制，自动居中的
                if (TextUtils.isEmpty(limitStarCheck)){
                    List<GameTierBean.TierListBean> endList = getRangSecendList(gradeType,pageType,mCheckGradeModel);
                    int lastIndex = endList.get(0).getLevelList().size();
                    mCheckGradeModel.getGradeRangeModel().setSecParentRangePosEnd(0);
                    mCheckGradeModel.getGradeRangeModel().setSecChildRangePosEnd(lastIndex);
                }
            }

            // Searches for a level whose whole name equals the limit. Nothing breaks out of this
            // loop, so the last match wins.
            if (!TextUtils.isEmpty(limitStarCheck) && !value.equals(limitStarCheck)) {
                //取出当前传递进来的段位数据源
                List<GameTierBean.TierListBean> curSecondList = getRangSecendList(gradeType,pageType,mCheckGradeModel);

                for (int i = 0; i < curSecondList.size(); i++) {
                    GameTierBean.TierListBean item = curSecondList.get(i);
                    if (limitStarCheck.contains(item.getTierName())) {
                        for (int j = 0; j < item.getLevelList().size(); j++) {
                            if (limitStarCheck.equals(item.getLevelList().get(j).getLevelName())) {
                                if (pageType == 1) {
                                    mCheckGradeModel.getGradeRangeModel().setSecParentRangePosStar(i);
                                    mCheckGradeModel.getGradeRangeModel().setSecChildRangePosStar(j);
                                } else if (pageType == 2) {
                                    mCheckGradeModel.getGradeRangeModel().setSecParentRangePosEnd(i);
                                    mCheckGradeModel.getGradeRangeModel().setSecChildRangePosEnd(j);
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * 清理所有订阅的 Disposable
     */
    public void clearDisposables() {
        // clear() cancels the subscriptions but leaves the container usable, so later loads can
        // still add to it.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * Returns the presenter so the listener can be set in a chained call.
     */
    public GradeCheckPresenters addDatasSucListener(GradePageListener<MachGradeModel> addListener) {
        this.listener = addListener;
        return this;
    }

    /**
     * Receives the built model and a result type; the close result sends null instead of a model.
     */
    public interface GradePageListener<T> {
        void onGradePageResult(T response, GradeType type);
    }

    /**
     * Holds both the result kinds sent to the listener and the page kinds read from the intent
     * model's page type.
     */
    public enum GradeType {
        Type_DataSuc,     //组装完成数据返回
        Type_DataSet,     //区间过滤完成数据返回
        Type_DataErr,    //错误
        Type_PageStar,    //进段页面
        Type_PageEnd,   //目标页面
        Type_PageClose,  //关闭页面
    }
}
