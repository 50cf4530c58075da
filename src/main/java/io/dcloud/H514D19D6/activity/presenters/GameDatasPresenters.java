/*
 * Reads the cached tier-list and zone/server JSON for one game and leaves the chosen slices in
 * public fields for the caller. A caller builds it with build(), sets GameID, then calls
 * getGameZoneServerList, which stores the parsed zone entries and runs getGameDatas(0).
 * getGameDatas can be run again later, for example with duanType 1, and reuses the stored zone
 * entries. Results land in currentDuanTierList, targetDuanTierList and areaZoneList; for a game
 * with no matching entry these are left unchanged.
 */
package io.dcloud.H514D19D6.activity.presenters;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Loads cached tier and zone/server lists for GameID from shared preferences. complete is set when
 * the load finishes, whether or not it succeeded.
 */
public class GameDatasPresenters {
    private String TAG = "";
    /**
     * Compared with the GameID of each cached entry; for 156 the tier lookup uses entries 1560 or
     * 1561 instead.
     */
    public int GameID;
    //当前选择赛季段位数据
    public List<GameTierBean.TierListBean> currentDuanTierList;
    //目标赛季段位数据
    public List<GameTierBean.TierListBean> targetDuanTierList;
    //当前选择赛季段位数据(截取)
    public List<GameTierBean.TierListBean> cutLimitDuanTierList;
    //目标赛季段位数据(截取)
    public List<GameTierBean.TierListBean> targetLimitDuanTierList;
    private List<ItemHeroEntity> itemHeroEntities;
    public List<GameZoneServerListBean.ZoneListBean> areaZoneList;
    public boolean complete = false;

    /**
     * Set by getGameZoneServerList; getGameDatas iterates it, so running getGameDatas before it is
     * set throws inside its try, which is logged and still marks complete.
     */
    private List<GameZoneServerListBean> gameZoneServerListBeans;

    public static GameDatasPresenters build() {
        return new GameDatasPresenters();
    }

    public GameDatasPresenters setTag(String TAG) {
        this.TAG = TAG;
        return this;
    }

    public GameDatasPresenters setGameID(int gameID) {
        GameID = gameID;
        return this;
    }

    /**
     * Parses the cached zone/server JSON on the io scheduler, then runs getGameDatas(0) on the
     * main thread. A parse error is logged in onError, and getGameDatas still runs with no
     * zones.
     */
    public GameDatasPresenters getGameZoneServerList(CompositeDisposable compositeDisposable) {
        // Observable.just evaluates its argument at once, so the shared-preferences read runs on
        // the calling thread; only the Gson parse in map moves to the io scheduler.
        Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""))
                .map(json -> GsonTools.fromJsonArray(json, GameZoneServerListBean.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable lets the owner cancel delivery, so onNext and
                        // getGameDatas do not run after that CompositeDisposable is disposed.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> value) {
                        gameZoneServerListBeans = value;
                        getGameDatas(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("获取段位区服数据错误" + e.getMessage());
                        // The tier lists have their own cache, so they are still loaded; no
                        // zones are found. getGameDatas sets complete.
                        gameZoneServerListBeans = new ArrayList<>();
                        getGameDatas(0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return this;
    }

    /**
     * duanType matters only for GameID 156: 0 picks the tier entry with GameID 1560 and 1 the
     * entry with 1561. Games that isOptGame accepts get tier lists and zones; the rest get only
     * areaZoneList. Any exception, such as a tier list left null because no entry matched, is
     * caught and logged.
     */
    public void getGameDatas(int duanType) {
        try {
            if (Util.getInstance().isOptGame(GameID + "")) {
                String gameTierListStr = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");

                // The same JSON is parsed twice so the current and target lists are separate
                // objects: removing 0-star levels from the target list and collapsing a tier in
                // the current list do not affect each other.
                List<GameTierBean> gameTierList = GsonTools.fromJsonArray(gameTierListStr, GameTierBean.class);
                List<GameTierBean> gameTierTargetList = GsonTools.fromJsonArray(gameTierListStr, GameTierBean.class);
                for (GameTierBean gameTierBean : gameTierList) {
                    // The first matching entry wins and the loop stops; an entry whose GameID is
                    // 156 itself is never used, because the second branch excludes it.
                    if ((GameID == 156&&duanType==0&&gameTierBean.getGameID() == 1560)||
                            GameID == 156&&duanType==1&&gameTierBean.getGameID() == 1561){
                        currentDuanTierList = gameTierBean.getTierList();
                        break;
                    }else if ((GameID == gameTierBean.getGameID()) && gameTierBean.getGameID() != 156) {
//                            非156游戏直接取数据
                        currentDuanTierList = gameTierBean.getTierList();
                        if (GameID == 107) {
//                            修改段位名称
                            for (GameTierBean.TierListBean level : currentDuanTierList) {
                                // Only the first tier with this name is renamed, and only in this
                                // list; the target list gets its own rename below.
                                if (level.getTierName().equals("最强王者")) {
                                    level.setTierName("王者");
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
                // Same matching as above but on the second parse; the branch order is reversed,
                // which changes nothing because the two conditions can never both hold.
                for (GameTierBean gameTierBean : gameTierTargetList) {
                    if ((GameID == gameTierBean.getGameID()) && gameTierBean.getGameID() != 156) {
//                            非156游戏直接取数据
                        targetDuanTierList = gameTierBean.getTierList();
                        if (GameID == 107) {
//                            修改段位名称
                            for (GameTierBean.TierListBean level : targetDuanTierList) {
                                if (level.getTierName().equals("最强王者")) {
                                    level.setTierName("王者");
                                    break;
                                }
                            }
                        }
                        break;
                    }else if ((GameID == 156&&duanType==0&&gameTierBean.getGameID() == 1560)||
                            GameID == 156&&duanType==1&&gameTierBean.getGameID() == 1561){
                        targetDuanTierList = gameTierBean.getTierList();
                        break;
                    }
                }



//                目标赛季
                if (targetDuanTierList.size()!=0)
                    //去掉0星、0钻段位
                for (int i = 0; i < targetDuanTierList.size(); i++) {
                    // Every tier loses its levels named 0星 or 0钻, e.g. [0星, 1星, 2星] becomes [1星,
                    // 2星]; removing through the Iterator avoids the
                    // ConcurrentModificationException that list.remove inside a for-each would
                    // throw.
                    Iterator<GameTierBean.TierListBean.LevelListBean> it = targetDuanTierList.get(i).getLevelList().iterator();
                    while (it.hasNext()) {
                        GameTierBean.TierListBean.LevelListBean level = it.next();
                        if (level.getLevelName().equals("0星") || level.getLevelName().equals("0钻")) {
                            it.remove();
                        }
                    }
                }
//                当前赛季
                if ((GameID == 133||(GameID == 156&&duanType==1))&&currentDuanTierList.size()!=0)
                    for (GameTierBean.TierListBean tierListBean : currentDuanTierList) {
//                    第一个传说/传奇段位只保留同名的一个等级
                        if((GameID == 156?tierListBean.getTierName().equals("传说"):tierListBean.getTierName().equals("传奇")) ){
                            // Only for GameID 133, or 156 with duanType 1, in the current list:
                            // the first tier with this name has its levels replaced by one level
                            // with just that same name set, so a tier of five levels ends with
                            // one.
                            List<GameTierBean.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
                            GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();
                            String name = GameID == 156?"传说":"传奇";
                            levelListBean.setLevelName(name);
                            levelListBeans.add(levelListBean);
                            tierListBean.setLevelList(levelListBeans);
                            break;
                        }
                    }

                // Takes the first cached entry with this GameID. areaZoneList shares objects with
                // gameZoneServerListBeans, so the reordering below changes the stored data, and a
                // later call finds the default server already first.
                for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerListBeans) {
                    if (GameID == gameZoneServerListBean.getGameID()) {
                        areaZoneList = gameZoneServerListBean.getZoneList();
                        if (GameID==239&&gameZoneServerListBean.getGameMode().contains(",")){
                            List<String> localList = Arrays.asList("时空裂隙", "符文之地");
                            List<String> gameModelList = Arrays.asList(gameZoneServerListBean.getGameMode().split(","));
                        }
                        for (GameZoneServerListBean.ZoneListBean zoneListBean : areaZoneList) {
                            for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                                if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                                    // remove(i) returns the server and add(0, …) puts it back at
                                    // the front while keeping the others in order: [A, B, 默认服]
                                    // becomes [默认服, A, B]. The break stops the scan because the
                                    // indexes have just shifted.
                                    zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(i));
                                    break;
                                }
                            }

                        }
                        break;
                    }
                }
            } else {
                // Games that isOptGame rejects get only the zone list, with the same
                // default-server reordering; the tier lists are not touched.
                for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerListBeans) {
                    if (GameID == gameZoneServerListBean.getGameID()) {
                        areaZoneList = gameZoneServerListBean.getZoneList();

                        for (GameZoneServerListBean.ZoneListBean zoneListBean : gameZoneServerListBean.getZoneList()) {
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
        // Nothing here resets it to false, so after the first run it stays true through later
        // calls.
        complete = true;

    }
}
