package io.dcloud.H514D19D6.activity.release.presenters;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaRightEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class TaskInfoManager {

    public List<GameTierBean.TierListBean> targetDuanTierList;
    public List<GameTierBean.TierListBean> currentDuanTierList;
    public List<Integer> noEmptySpaceGames;
    public List<GameTierBean> list1;
    public List<GameTierBean> list2;
    public int typeDailian = 0;
    public ItemTypeEntity clickBean;

    public int typeOrder = 1;// 1 接单，其他为陪玩

    public int GameID = 0;
    public String GameName = "";

    // 去掉目标段位中的 "0星" 和 "0钻" 等级
    private void filterTargetDuanTierList() {
        for (GameTierBean.TierListBean bean : targetDuanTierList) {
            // Removing through the iterator avoids ConcurrentModificationException. It needs each
            // level list to be modifiable.
            for (Iterator<GameTierBean.TierListBean.LevelListBean> iterator = bean.getLevelList().iterator(); iterator.hasNext(); ) {

                GameTierBean.TierListBean.LevelListBean deleteBean = iterator.next();

                if (deleteBean.getLevelName().equals("0星") || deleteBean.getLevelName().equals("0钻")) {
                    iterator.remove();
                }
            }
        }
    }

    // 最高段位只保留一个与段位同名的等级
    private void filterCurrentDuanTierList() {
        if (!currentDuanTierList.isEmpty()) {
            for (GameTierBean.TierListBean bean : currentDuanTierList) {
                // Only the first tier whose name equals tierStr has its levels replaced, because
                // of the break.
                String tierStr = GameID == 314 ? "无畏战魂" : (GameID == 156 ? "传说":"传奇");
                if (bean.getTierName().equals(tierStr)) {
                    List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList();
                    GameTierBean.TierListBean.LevelListBean bean2 = new GameTierBean.TierListBean.LevelListBean();
                    bean2.setLevelName(tierStr);
                    levelList.add(bean2);
                    bean.setLevelList(levelList);
                    break;
                }
            }
        }
    }

    public void getCurrentDuanTierListList() {
        if (list1 == null || list1.isEmpty()) {
            return;
        }
        // The list stays unchanged if no entry has GameID 100; with a null or empty list1 it also
        // stays unchanged.
        for (GameTierBean bean : list1) {
            if (bean.getGameID() == 100) {
                if (typeDailian == 1) {
                    // Builds new beans so list1 is not modified. Each tier gets a single level
                    // "1", and "大师" gets an empty level name.
                    List<GameTierBean.TierListBean> newTierList = new ArrayList<>();
                    for (GameTierBean.TierListBean bean1 : bean.getTierList()) {
                        GameTierBean.TierListBean bean2 = new GameTierBean.TierListBean();
                        List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
                        GameTierBean.TierListBean.LevelListBean levelbean = new GameTierBean.TierListBean.LevelListBean();
                        String level = bean1.getTierName().equals("大师") ? "" : "1";
                        levelbean.setLevelName(level);
                        levelList.add(levelbean);
                        bean2.setLevelList(levelList);
                        bean2.setTierName(bean1.getTierName());
                        newTierList.add(bean2);
                    }
                    currentDuanTierList = newTierList;
                } else {
                    currentDuanTierList = bean.getTierList();
                }
            }
        }
    }


    /**
     * Output has one entry per input, in the same order, e.g. ["黄金","王者"] → [["4","3","2","1"],
     * []].
     */
    public List<List<String>> options2Items(List<String> popItems) {

        List<List<String>> mcurrentDuanItems = new ArrayList<>();
        for (String item : popItems) {
            ArrayList<String> classA1 = new ArrayList<>();
            if (!(item.equals("新号") || item.equals("大师") || item.equals("宗师") || item.equals("王者"))) {
                for (int i = 4; i > 0; i--) {
                    classA1.add("" + i + "");
                }
            }
            mcurrentDuanItems.add(classA1);
        }
        return mcurrentDuanItems;
    }

    /**
     * Always returns seven groups, in the order of all_logo. states 1 reads currentDuanTierList,
     * any other value reads targetDuanTierList. A tier whose name contains none of the seven names
     * is left out, and one containing two of them appears in both groups.
     */
    private List<List<AreaRightEntity>> getPopSegList(int states) {
        String[] all_logo = {"青铜","白银","黄金","铂金","钻石","星耀","王者"};

        List keys = Arrays.asList(all_logo);

        List<List<AreaRightEntity>> options2Items = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            List<AreaRightEntity> options3items_01 = new ArrayList<>();
            for (GameTierBean.TierListBean beans : states == 1 ? currentDuanTierList : targetDuanTierList) {
                String duanName = beans.getTierName();
                if (duanName.contains((String) keys.get(i))) {
                    List<AreaEntity> options3items_01_01 = new ArrayList<>();
                    for (GameTierBean.TierListBean.LevelListBean levelListBean : beans.getLevelList()) {
                        options3items_01_01.add(new AreaEntity("", "", levelListBean.getLevelName()));
                    }
                    options3items_01.add(new AreaRightEntity(beans.getTierName(), GameID + "", options3items_01_01));
                }
            }
            options2Items.add(options3items_01);
        }
        return options2Items;
    }

    /**
     * describe: 大师，宗师，王者不能参加晋级赛
     **/
    private boolean setpromotionLimit(String duanName) {
        // Matches by substring, so any name containing one of these three fails.
        if (duanName.contains("大师") || duanName.contains("宗师") || duanName.contains("王者")) {
            ToastUtils.showShort(duanName + "没有晋级赛");
            return false;
        }
        return true;
    }

    /**
     * describe:段位值的特殊处理
     **/
    public boolean setDuanValue(int states, String mDuanName, MachGradeModel model) {
        String mDuanNameShow = mDuanName;
        if (states == 1) {
            // "/" becomes a space first, so the space stripping below also removes it, e.g. "黄金/2"
            // → value "黄金 2", title "黄金2".
            if (mDuanNameShow.contains("/")) {
                mDuanNameShow = mDuanNameShow.replace("/", " ");
            }
            String value = mDuanNameShow;
            // Each branch overwrites both the displayed title and the stored value with a fixed
            // name, so any level suffix is dropped. Branch order matters: 442 tests "巅峰战神" before
            // "战神", because a plain contains("战神") also matches "巅峰战神".
            if (GameID == 124 && (mDuanNameShow.contains("王牌") || mDuanNameShow.contains("战神"))) {
                mDuanNameShow = "王牌";
                value = "王牌";
            } else if (GameID == 394 && mDuanNameShow.contains("三角洲巅峰")) {
                mDuanNameShow = "三角洲巅峰";
                value = "三角洲巅峰";
            } else if (GameID == 442 && mDuanNameShow.contains("巅峰战神")) {
                mDuanNameShow = "巅峰战神";
                value = "巅峰战神";
            }else if (GameID == 442 && mDuanNameShow.contains("战神") && !mDuanNameShow.contains("巅峰")) {
                mDuanNameShow = "战神";
                value = "战神";
            } else if (GameID == 394 && mDuanNameShow.contains("统帅")) {
                mDuanNameShow = "统帅";
                value = "统帅";
            } else if (GameID == 274 && mDuanNameShow.contains("暗区传说50星")) {
                mDuanNameShow = "暗区传说50星";
                value = "暗区传说50星";
            }
            else if ((GameID == 442 && model.getGradeCheckModel().getSupCheckValue().equals("战神"))) {
                mDuanNameShow = "战神";
                value = "战神";
            } else {
                if (GameID == 100 && mDuanNameShow.contains("大师")) {
                    if (typeDailian == 1) {
                        // Returning false leaves clickBean untouched; setpromotionLimit has
                        // already shown the toast.
                        if (!setpromotionLimit(mDuanNameShow))
                            return false;
                    }
                    value = mDuanNameShow = "大师";
                } else if (GameID == 138) {
                    if(typeDailian == 0) {
                        if (mDuanNameShow.contains("大师")) {
                            value = mDuanNameShow = "大师";
                        }
                    }
                } else if (GameID == 239) {
                    if(typeDailian==0){
                        if (mDuanNameShow.contains("大师")) {
                            value = mDuanNameShow = "大师";
                        }
                    }
                }else if (GameID == 121) {
                    if (mDuanNameShow.contains("车神")) {
                        value = mDuanNameShow = "车神";
                    }
                } else if (GameID == 133) {
                    mDuanNameShow = model.getGradeCheckModel().getSecChildCheckValue();
                    value = mDuanNameShow;
                } else if (GameID == 101) {
                    //去掉"等级"二字
                    if (mDuanNameShow.contains("等级")) {
                        mDuanNameShow = mDuanNameShow.replace("等级", "");
                    }
                    value = mDuanNameShow;
                } else if (GameID == 110) {
                    if (mDuanNameShow.contains("超影")) {
                        value = mDuanNameShow = "超影";
                    }
                }else if (GameID == 314) {
                    //无畏战魂
                    if (mDuanNameShow.contains("无畏战魂")) {
                        value = mDuanNameShow = "无畏战魂";
                    }
                }else if (GameID == 156) {
                    if(typeDailian==1) {
                        if (mDuanNameShow.contains("传说")) {
                            value = mDuanNameShow = "传说";
                        }
                        // Here value keeps the space and only the displayed title loses it, e.g.
                        // "传说 3" → value "传说 3", title "传说3".
                        if (mDuanNameShow.contains(" ")) {
                            value = mDuanNameShow;
                            mDuanNameShow = mDuanNameShow.replace(" ", "");
                        }
                    }
                }
            }
            //去除空格
            if (mDuanNameShow.contains(" ")) {
                // noEmptySpaceGames must be set before this runs. Games in it keep spaces in the
                // title, while value always keeps them.
                if (!noEmptySpaceGames.contains(GameID))  //些游戏携带空格
                    mDuanNameShow = mDuanNameShow.replace(" ", "");
            }

            // clickBean must be set before calling, or this throws.
            clickBean.setValue(value);
            clickBean.setSugtitle(mDuanNameShow);

        } else {
            // For game 133, the target name is replaced by the checked child value unless it
            // contains "传奇".
            if (GameID == 133 && !mDuanNameShow.contains("传奇")) {
                mDuanNameShow = model.getGradeCheckModel().getSecChildCheckValue();
            }
            if (mDuanNameShow.contains("/")) {
                mDuanNameShow = mDuanNameShow.replace("/", " ");
            }

            // For games other than 101, replacing "" with "" leaves the string unchanged.
            mDuanNameShow = mDuanNameShow.replace(GameID == 101 ? "等级" : "", "");
            String value = mDuanNameShow;

            LogUtil.e("TargetTitle=" + mDuanNameShow);

            if (mDuanNameShow.contains(" ")) {
                //去除空格
                if (!noEmptySpaceGames.contains(GameID))  //些游戏携带空格
                    mDuanNameShow = mDuanNameShow.replace(" ", "");
                // For 156 in this mode, spaces are stripped even if the game is listed in
                // noEmptySpaceGames.
                if (this.GameID == 156 && typeDailian == 1) {
                    mDuanNameShow = mDuanNameShow.replace(" ", "");
                }
            }
            LogUtil.e("TargetTitle=" + mDuanNameShow);

            clickBean.setSugtitle(mDuanNameShow);

            clickBean.setValue(value);
        }
        return true;
    }

    /**
     * describe: 拿到点击的游戏名和gameId
     **/
    public boolean getGame(ItemEntity entity, int position) {
        String gameName;
        int gameID;
        if (entity.getmItemType() == 1) {//历史游戏
            gameName = ((GameEntity) entity.getmHisList().get(position)).getName();
            // position must be in range for the chosen list. A non-numeric game id makes parseInt
            // throw NumberFormatException before any field is changed.
            gameID = Integer.parseInt(((GameEntity) entity.getmHisList().get(position)).getGameID());
        } else if (entity.getmItemType() == 2) {//热门游戏
            gameName = ((GameEntity) entity.getmPopularList().get(position)).getName();
            gameID = Integer.parseInt(((GameEntity) entity.getmPopularList().get(position)).getGameID());
        } else {
            gameName = entity.getValue();
            gameID = Integer.parseInt(entity.getmGameID());
        }
        GameName = gameName;
        GameID = gameID;
        // GameName and GameID are updated before saving; this method always returns true.
        saveCurtGame(GameID, GameName);
        return true;
    }

    public void saveCurtGame(int GameID, String GameName) {
        LogUtil.e("缓存-saveCurtGame" + "-typeOrder="+typeOrder+"\tGameID=" + GameID + "\tGameName=" + GameName);
        // Separate keys per typeOrder, so a game picked for order-taking and one picked for 陪玩 do
        // not overwrite each other.
        SPHelper.putDefaultInt(MyApplication.getContext(), typeOrder == 1 ? "task_chek_gameid" : "task_chek_gameid_for_pei", GameID);
        SPHelper.putDefaultString(MyApplication.getContext(), typeOrder == 1 ? "task_chek_gamename" :   "task_chek_gamename_for_pei", GameName);
    }


}
