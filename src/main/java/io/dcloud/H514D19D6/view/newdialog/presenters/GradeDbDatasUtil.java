/*
 * Parses a JSON array of game tier data and stores one GameGradeDBModel row per game and grade
 * type through LitePal's DataSupport, then reads rows back by the same two keys. For each game,
 * associationGradeModelAndUpDb maps the game ID to a database ID and a grade type and builds a
 * deduplicated list of upper-tier names. It then makes two independent deep copies of the tier
 * list, one for initial (recovery) grades and one for target grades, edits each by game-specific
 * rules and serializes all three lists to JSON fields. upGradeModel replaces any existing row with
 * the same game_id and grade_type. One shared instance is reached through getInstance.
 */
package io.dcloud.H514D19D6.view.newdialog.presenters;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.entity.GameGradeDBModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.litepal.crud.DataSupport;
import org.xutils.common.util.LogUtil;

public class GradeDbDatasUtil {
    private GradeAnalysisSucListener listener;

    /**
     * An empty array writes nothing, and each game with a null or empty tier list is skipped.
     * Returns true once the loop ends; a parse failure or any exception from the per-game step
     * reaches the caller instead.
     */
    public boolean insertGameGradeModel(String data) throws Exception {
        List<GameTierBean> gradeDatas = GsonTools.fromJsonArray(data, GameTierBean.class);
        if (!gradeDatas.isEmpty()) {
            for (GameTierBean gameGradeBean : gradeDatas) {
                if (gameGradeBean.getTierList() == null || gameGradeBean.getTierList().isEmpty()) continue;
                //跳过游戏ID 156 的数据
                if (gameGradeBean.getGameID() == 156) continue;
                // Game 156 itself was skipped above, so rows stored under 156 come only from IDs
                // 1560 and 1561 after the remapping below.
                associationGradeModelAndUpDb(gameGradeBean);
            }
        }
        return true;
    }

    /**
     * The tier list must be non-null, since getSupGradeList and deepCopy iterate it. Example: 1561
     * gives dbGameId 156 and gradeType 2, 1560 gives 156 and 1, and any other ID such as 107 keeps
     * its own ID with gradeType 1. So 1560 and 1561 become two separate rows under 156.
     */
    public void associationGradeModelAndUpDb(GameTierBean gameTierBean) {
        List<GameTierBean.TierListBean> tierList = gameTierBean.getTierList();

        // 游戏ID【1560，1561】映射到 156
        int dbGameId;
        if (gameTierBean.getGameID() == 1560 || gameTierBean.getGameID() == 1561) {
            dbGameId = 156;
        } else {
            dbGameId = gameTierBean.getGameID();
        }

        // 1561 的段位类型为 2，其余为 1
        int gradeType;
        if (gameTierBean.getGameID() == 1560) {
            gradeType = 1;
        } else if (gameTierBean.getGameID() == 1561) {
            gradeType = 2;
        } else {
            gradeType = 1;
        }

        GameGradeDBModel gameGradeDBModel = new GameGradeDBModel();
        gameGradeDBModel.setGame_id(dbGameId);
        gameGradeDBModel.setGrade_type(gradeType);
        gameGradeDBModel.setGame_name(gameTierBean.getGameName());
        //添加上一级段位数据
        List<String> supGradeList = getSupGradeList(tierList, dbGameId);
        // The names are built with the mapped ID, so 1560 and 1561 both follow the 156 rule of
        // stripping digits.
        gameGradeDBModel.setSup_grade_gson(new Gson().toJson(supGradeList));
        //添加目标段位和找回时段位
        setGradeGson(gameGradeDBModel, gameTierBean, dbGameId, gameTierBean.getGameID());

        //写入数据库
        upGradeModel(gameGradeDBModel);
    }

    //如果某个游戏需要删除哪些段位则单独处理
    private void setGradeGson(GameGradeDBModel gameGradeDBModel, GameTierBean gameGradeBean, int dbGameId, int oldGameId) {
        // Two separate copies are needed because the edits below mutate tier beans in place;
        // shared objects would let a change meant for one list show up in the other.
        List<GameTierBean.TierListBean> afterTargetApproveGradeModels = deepCopy(gameGradeBean.getTierList());//找回小段位 deepCopy
        List<GameTierBean.TierListBean> targetGradeModels = deepCopy(gameGradeBean.getTierList());//目标小段位 deepCopy


        String gameMaxGradeTitle = Util.getInstance().getGameMaxGradeTitle(oldGameId);

//        最高段位按单一等级处理
        if (!TextUtils.isEmpty(gameMaxGradeTitle)) {
            // Only the initial-grade list is collapsed; the target list keeps every level of that
            // tier.
            handleStarMaxGrade(afterTargetApproveGradeModels, gameMaxGradeTitle, dbGameId);
        }

        // For 442 and 4424 the tier named 战神 is collapsed too, on top of any title found above.
        boolean zhishi = dbGameId == 442 || dbGameId == 4424;
        if (zhishi) {
            handleStarMaxGrade(afterTargetApproveGradeModels, "战神", dbGameId);
        }

        // For 107 the rename is applied to both lists, but only the target list then loses its 0星
        // and 0钻 levels.
        if (dbGameId == 107) {
            renameTier("最强王者", "王者", afterTargetApproveGradeModels);
            renameTier("最强王者", "王者", targetGradeModels);


            filterTargetDuanTierList(targetGradeModels);//删除0星、0钻
        }
        if (dbGameId == 100) {
            // The same 白金 to 铂金 rename is done in getSupGradeList, so all three stored JSON lists
            // use one name.
            renameTier("白金", "铂金", afterTargetApproveGradeModels);//把 白金改为铂金
            renameTier("白金", "铂金", targetGradeModels);//把 白金改为铂金
        }

        String tarSgson = new Gson().toJson(afterTargetApproveGradeModels);
        gameGradeDBModel.setInitial_grade_gson(tarSgson);//找回时段位

        String curSgson = new Gson().toJson(targetGradeModels);
        gameGradeDBModel.setTarget_grade_gson(curSgson);//目标段位
    }

    /**
     * Removal goes through the iterator, because removing inside a for-each loop would throw
     * ConcurrentModificationException. Each level name must be non-null for equals to be called on
     * it.
     */
    private void filterTargetDuanTierList(List<GameTierBean.TierListBean> targetGradeModels) {
        for (GameTierBean.TierListBean targetGradeModel : targetGradeModels) {
            Iterator<GameTierBean.TierListBean.LevelListBean> iterator = targetGradeModel.getLevelList().iterator();
            while (iterator.hasNext()) {
                GameTierBean.TierListBean.LevelListBean levelListBean = iterator.next();
                if (levelListBean.getLevelName().equals("0星") ||
                        levelListBean.getLevelName().equals("0钻")) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 深拷贝
     */
    private List<GameTierBean.TierListBean> deepCopy(List<GameTierBean.TierListBean> src) {
        // Only tier names and level names are copied into the new beans; other fields keep their
        // defaults, so the JSON written from these copies carries just those two.
        List<GameTierBean.TierListBean> dest = new ArrayList<>();
        for (GameTierBean.TierListBean tierListBean : src) {
            GameTierBean.TierListBean tierListBean1 = new GameTierBean.TierListBean();
            tierListBean1.setTierName(tierListBean.getTierName());
            List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
            for (GameTierBean.TierListBean.LevelListBean levelListBean : tierListBean.getLevelList()) {
                GameTierBean.TierListBean.LevelListBean levelListBean1 = new GameTierBean.TierListBean.LevelListBean();
                levelListBean1.setLevelName(levelListBean.getLevelName());
                levelList.add(levelListBean1);
            }
            tierListBean1.setLevelList(levelList);
            dest.add(tierListBean1);
        }
        return dest;
    }


    /**
     * 完成无录入等级的游戏的最高级处理
     */
    private void handleStarMaxGrade(List<GameTierBean.TierListBean> tierListBeans, String gradeTitle, int gameId) {
        // Every tier whose name equals gradeTitle gets a new one-element level list named
        // gradeTitle, or for game 100 the fixed text 大师（包含大师/宗师/王者）. Example: a tier 战神 with
        // levels 1星 to 5星 ends with the single level 战神.
        for (GameTierBean.TierListBean tierListBean : tierListBeans) {
            if (tierListBean.getTierName().equals(gradeTitle)) {
                tierListBean.setTierName(gradeTitle);

                ArrayList<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
                GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();
                levelListBean.setLevelName(gameId == 100 ? "大师（包含大师/宗师/王者）" : gradeTitle);
                levelList.add(levelListBean);
                tierListBean.setLevelList(levelList);
            }
        }
    }

    /**
     * 重命名第一个匹配的段位
     */
    private void renameTier(String beforeStr, String afterStr, List<GameTierBean.TierListBean> tierListBeans) {
        // Stops at the first match, so a later tier with the same name keeps its old name.
        for (GameTierBean.TierListBean tierListBean : tierListBeans) {
            if (tierListBean.getTierName().equals(beforeStr)) {
                tierListBean.setTierName(afterStr);
                break;
            }
        }
    }

    /**
     * 提取上一级段位名称列表（去重）
     */
    private List<String> getSupGradeList(List<GameTierBean.TierListBean> gradeNames, int dbGameId) {
        // The mapped ID selects the rule, and a name is added only the first time it appears,
        // keeping first-seen order. Examples: for 107 or 156, 钻石3 becomes 钻石; for 126, 黄金Ⅲ becomes
        // 黄金; for 2740, digits are stripped except from 暗区传说50星.
        List<String> titleList = new ArrayList<>();

        // Matches one or more trailing characters from Ⅰ to Ⅴ; compiled once and used only for
        // 126.
        Pattern pattern = Pattern.compile("[ⅠⅡⅢⅣⅤ]+$");

        for (GameTierBean.TierListBean tierListBean : gradeNames) {
            //去掉段位名中的数字
            if (dbGameId == 107 || dbGameId == 156) {
                // Removes every ASCII digit anywhere in the name, not only at the end.
                String str = tierListBean.getTierName().replaceAll("\\d", "");
                // Checked after digit removal, so a name such as 最强王者2 also maps to 王者.
                if (str.equals("最强王者")) {
                    str = "王者";
                }
                if (!titleList.contains(str)) {
                    titleList.add(str);
                }

            } else if (dbGameId == 100) {
                String str = "";
                if (tierListBean.getTierName().equals("白金")) {//把 白金改为铂金
                    str = "铂金";
                } else {
                    str = tierListBean.getTierName();
                }

                if (!titleList.contains(str)) {
                    titleList.add(str);
                }
                //去掉末尾的罗马数字
            } else if (dbGameId == 126) {
                String str = pattern.matcher(tierListBean.getTierName()).replaceAll("");
                if (!titleList.contains(str)) {
                    titleList.add(str);
                }
            } else if (dbGameId == 2740) {

                //特例 暗区传说50星 保留原名
                String str = "";
                if (tierListBean.getTierName().equals("暗区传说50星")) {
                    str = tierListBean.getTierName();
                } else {
                    str = tierListBean.getTierName().replaceAll("\\d", "");
                }
                if (!titleList.contains(str)) {
                    titleList.add(str);
                }

            } else {
                String str = tierListBean.getTierName();
                if (!titleList.contains(str)) {
                    titleList.add(str);
                }
            }
        }
        return titleList;
    }


    /**
     * 删除游戏段位缓存
     */
    public void deleteGameGradeData(int game_id, int gradeType) {
        try {
            // Failures are only logged, so upGradeModel still goes on to save.
            DataSupport.deleteAll(GameGradeDBModel.class, "game_id = ? and grade_type = ?", String.valueOf(game_id), String.valueOf(gradeType));
        } catch (Exception e) {
            LogUtil.e("deleteGameGradeData-Error occurred during deletion：" + e);
        }
    }


    /**
     * 将游戏数据添加到数据库
     *
     */
    public void upGradeModel(GameGradeDBModel gradeDBModel) {
        // Deleting first leaves one row per game_id and grade_type on this path, which
        // getGameGradeDBModel relies on when it takes the first match.
        deleteGameGradeData(gradeDBModel.getGame_id(), gradeDBModel.getGrade_type());
        try {
            // A save failure is printed and swallowed; the caller gets no signal.
            gradeDBModel.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GameGradeDBModel getGameGradeDBModel(int gameId, int gradeType) {
        // Both IDs are turned into strings to fill the two placeholders.
        GameGradeDBModel gradeDBModel = DataSupport.where("game_id = ? and grade_type = ?", "" + gameId, "" + gradeType).findFirst(GameGradeDBModel.class);
        return gradeDBModel;
    }

    /**
     * Returns this so the call can be chained after getInstance.
     */
    public GradeDbDatasUtil addGradeAnalysisSucListener(GradeAnalysisSucListener<GameTierBean.TierListBean> gradeAnalysisListener) {
        listener = gradeAnalysisListener;
        return this;
    }


    /**
     * Private, so instances come only through the holder.
     */
    private GradeDbDatasUtil() {
    }

    public static GradeDbDatasUtil getInstance() {
        return GradeDbDatasUtil.GradeDbDatasUtilHolder.INSTANCE;
    }

    public static class GradeDbDatasUtilHolder {
        /**
         * Created when getInstance first touches the holder class, and JVM class initialization
         * runs it once.
         */
        public static GradeDbDatasUtil INSTANCE = new GradeDbDatasUtil();
    }

    public interface GradeAnalysisSucListener<T> {
        void onClick(List<T> tGameGradeModels);
    }
}
