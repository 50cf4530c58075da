/*
 * Wraps LitePal DataSupport calls for the local caches the release screens use: a quick-game list,
 * multi-select prices, per-user input history, other-game details, two kinds of one-key task data,
 * item-type task data and fixed strings looked up by strKey. Callers share one instance from
 * getInstance, and the database is the only state. Most write methods first look up or delete rows
 * by the same columns that identify an entry, then update or save, so a repeated write replaces
 * the stored values rather than adding a row. List reads turn a null result into an empty list,
 * while single-row reads return null when nothing matches.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.activity.release.entity.FixedStrModel;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceCacheEntity;
import io.dcloud.H514D19D6.activity.release.entity.OthRelsDetailsCacheEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.bean.RelsDeatilsAcCache;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.xutils.common.util.LogUtil;

public class RelsDBUtils {
    public final int CHANGE_TYPE_ADD = 1;
    public final int CHANGE_TYPE_DELETE = 2;
    public final int CHANGE_TYPE_REVERSE = 3;

    public RelsDBUtils() {
    }

    /**
     * Created lazily by getInstance and then reused for every call.
     */
    private static RelsDBUtils manager;

    /**
     * 获取管理类
     */
    public static RelsDBUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (manager == null) {   //这是第一重判断
            synchronized (RelsDBUtils.class) {
                if (manager == null)  //这是第二重判断
                    manager = new RelsDBUtils();
            }
        }
        return manager;
    }

    /*=================================快捷游戏类================================*/

    public List<UseGamesEntity> getAllFastGames() {
        // A null result becomes an empty list so callers can iterate without a null check.
        List<UseGamesEntity> list = DataSupport.findAll(UseGamesEntity.class);
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    /**
     * Each entity removes its own stored row; the list must not be null.
     */
    public void deleteAllGameModes(List<UseGamesEntity> list) {
        for (UseGamesEntity entity : list) {
            entity.delete();
        }
    }

    public void saveAllFastGame(List<UseGamesEntity> list) {
        // A null or empty list saves nothing; each entity is saved on its own.
        if (list != null && list.size() > 0) {
            for (UseGamesEntity entity : list) {
                entity.save();
            }
        }
    }

    /*=================================多选价格缓存类================================*/
    public List<MultiPriceCacheEntity> getAllMultiPriceCache() {
        List<MultiPriceCacheEntity> list = DataSupport.findAll(MultiPriceCacheEntity.class);
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    public MultiPriceCacheEntity getMultiPriceCache(int pos,int gameID, int orderType) {
        // The int keys are turned into strings with "" + because the where arguments are strings;
        // findFirst gives null when no row matches.
        MultiPriceCacheEntity entity = DataSupport.where("pos = ? and GameID = ? and orderType = ?", "" + pos, "" + gameID,  "" + orderType).findFirst
                (MultiPriceCacheEntity.class);
        return entity;
    }

    /**
     * 删除所有多选价格缓存
     */
    public void deleteMultiPriceCache() {
        DataSupport.deleteAll(MultiPriceCacheEntity.class);
    }

    public void addMultiPrice(MultiPriceCacheEntity pgEntity, ReleaseIntentEntity otherEntity) {
        // The key mixes sources: pos comes from pgEntity, while GameID and orderType come from
        // otherEntity, with the enter type stored as orderType.
        MultiPriceCacheEntity cacheEntity = getMultiPriceCache(pgEntity.getPos(),otherEntity.getGameID(), otherEntity.getEnterType());
        if (cacheEntity != null) {
            // The update filter matches the lookup above, so only the row for this pos, GameID and
            // orderType is rewritten.
            pgEntity.updateAll("pos = ? and GameID = ? and orderType = ?", "" + pgEntity.getPos(), "" + otherEntity.getGameID(), "" +otherEntity.getEnterType());
        } else {
            // No row for this key yet, so a new one is inserted.
            pgEntity.save();
        }
    }

    public void upMultiPriceCheckPos(MultiPriceCacheEntity pgEntity, ReleaseIntentEntity otherEntity) {
        // The filter has no pos, so every cached row for this game and enter type is updated from
        // pgEntity, not just one position.
        pgEntity.updateAll("GameID = ? and orderType = ?", "" + otherEntity.getGameID(), "" +otherEntity.getEnterType());
    }

    /*
     * =================================详情输入缓存类=================================
     * 按缓存类型和当前用户存取
     * */
    public List<RelsDeatilsAcCache> getAllTypeAcCache(int cacheType) {
        // userId comes from Util.getUserId(), so rows saved under another user are left out.
        List<RelsDeatilsAcCache> list = DataSupport.where("cacheType = ? and userId = ?", "" + cacheType,"" + Util.getUserId()).find(RelsDeatilsAcCache.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


    public RelsDeatilsAcCache getAcCache(int cacheType, String value) {
        // Scoped to the current user like getAllTypeAcCache; value must match exactly, which is
        // why addAcCache strips spaces before calling this.
        RelsDeatilsAcCache desc = DataSupport.where("cacheType = ? and userId = ? and value = ?", "" + cacheType, "" + Util.getUserId(), value).findFirst
                (RelsDeatilsAcCache.class);
        return desc;
    }

    public void deleteAcCache() {
        // Clears rows of every cacheType and every user.
        DataSupport.deleteAll(RelsDeatilsAcCache.class);
    }

    public void deleteSingleCache(int cacheType, String value, String userId) {
        // Only the given user's row with this value is removed.
        DataSupport.deleteAll(RelsDeatilsAcCache.class, "cacheType = ? and value = ? and userId = ?", "" + cacheType, value, userId);
    }

    public void addAcCache(RelsDeatilsAcCache entity) {
        if (entity != null) {
            // Removing all spaces makes " 12 3" and "123" the same entry, "123", so both map to
            // one row.
            if (entity.getValue().contains(" "))
                entity.setValue(entity.getValue().replace(" ", ""));
            // A value made only of spaces is empty after stripping and is not cached.
            if (TextUtils.isEmpty(entity.getValue()))
                return;
        }
        RelsDeatilsAcCache acCacheModel = getAcCache(entity.getCacheType(), entity.getValue());
        // An existing value is not saved again, so each value appears once per type and user.
        if (acCacheModel == null) {
            List<RelsDeatilsAcCache> list = getAllTypeAcCache(entity.getCacheType());
            // At most 500 values are kept per cacheType and user; once 500 exist, new values are
            // dropped and old ones are not replaced.
            if (list.size() < 500) {
                entity.save();
            }
        }
    }

    /*===================================其他游戏类批量其他缓存=================================*/
    public OthRelsDetailsCacheEntity getOthGameRlsCache(int otherGameID, int orderType) {
        // Returns null when no cache exists for this game and order type.
        OthRelsDetailsCacheEntity entity = DataSupport.where("otherGameID = ? and orderType = ?", "" + otherGameID, "" + orderType).findFirst
                (OthRelsDetailsCacheEntity.class);
        return entity;
    }

    /**
     * 删除所有其他游戏缓存
     */
    public void deleteOthGameCache() {
        DataSupport.deleteAll(OthRelsDetailsCacheEntity.class);
    }

    public void SaveGameCache(OthRelsDetailsCacheEntity entity) {
        // Update-or-insert keyed by otherGameID and orderType, the same pair used by the lookup
        // and the update filter.
        OthRelsDetailsCacheEntity gameCacheEntity = getOthGameRlsCache(entity.getOtherGameID(), entity.getOrderType());
        if (gameCacheEntity != null) {
            entity.updateAll("otherGameID = ? and orderType = ?", "" + entity.getOtherGameID(), "" + entity.getOrderType());
        } else {
            entity.save();
        }
    }

    /*==============================云手一键任务类=====================================*/
    /**
     * 保存云手一键任务数据到本地{@link YsTaskEntity}
     * 若先前云手一键任务已有，请求后更新
     */
    public void saveAllDatasForYsTask(List<YsTaskEntity> list) {
        if (list != null && list.size() > 0) {
            for (YsTaskEntity entity : list) {
                // A stored row with the same headTitle is removed before the new entity is saved,
                // so refreshed titles are replaced while titles missing from the list stay stored.
                YsTaskEntity ysTaskEntity = DataSupport.where("headTitle = ?", entity.getHeadTitle()).findFirst(YsTaskEntity.class);
                if (ysTaskEntity != null) {
                    ysTaskEntity.delete();
                    LogUtil.e("已有" + entity.getHeadTitle() + "-删除");
                }
                entity.save();
            }
        }
    }

    /**
     * 保存一键任务数据到本地{@link SjzTaskEntity}
     * 若先前已有，请求后更新
     */
    public void saveAllDatasForSjzTask(List<SjzTaskEntity> list) {
        // Same replace-by-headTitle rule as saveAllDatasForYsTask, applied to SjzTaskEntity rows.
        if (list != null && !list.isEmpty()) {
            for (SjzTaskEntity entity : list) {
                SjzTaskEntity sjzTaskEntity = DataSupport.where("headTitle = ?", entity.getHeadTitle()).findFirst(SjzTaskEntity.class);
                if (sjzTaskEntity != null) {
                    sjzTaskEntity.delete();
                    LogUtil.e("已有" + entity.getHeadTitle() + "-删除");
                }
                entity.save();
            }
        }
    }

    /**
     * 保存一键任务数据到本地{@link SjzTaskEntity}
     * 保存前全部删除
     */
    public void saveAndDeletAllDatasForSjzTask(List<SjzTaskEntity> list) {
        if (list != null && !list.isEmpty()) {
            // The whole table is cleared first, so titles absent from the new list do not survive;
            // a null or empty list leaves the table unchanged.
            DataSupport.deleteAll(SjzTaskEntity.class);
            for (SjzTaskEntity entity : list) {
                SjzTaskEntity sjzTaskEntity = DataSupport.where("headTitle = ?", entity.getHeadTitle()).findFirst(SjzTaskEntity.class);
                if (sjzTaskEntity != null) {
                    entity.delete();
                    LogUtil.e("已有" + entity.getHeadTitle() + "-删除");
                }
                entity.save();
            }
        }
    }

    /**
     * 删除本地所有云手一键任务数据
     */
    public void deleteAllYsDatas() {
        DataSupport.deleteAll(YsTaskEntity.class);
    }

    /**
     * 删除本地所有{@link SjzTaskEntity}一键任务数据
     */
    public void deleteAllSjzDatas() {
        DataSupport.deleteAll(SjzTaskEntity.class);
    }

    /**
     * 获取所有本地云手一键任务库数据{@link YsTaskEntity}
     */
    public List<YsTaskEntity> getAllDatasForYsTask() {
        List<YsTaskEntity> list = DataSupport.findAll(YsTaskEntity.class);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 获取所有本地一键任务库数据{@link SjzTaskEntity}
     */
    public List<SjzTaskEntity> getAllDatasForSjzTask() {
        List<SjzTaskEntity> list = DataSupport.findAll(SjzTaskEntity.class);
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 获取对应游戏及发布类型的任务库数据{@link ItemTypeEntity}
     */
    public List<ItemTypeEntity> getAllDatasForGameTask(int gameID, int orderType) {
        // Returns every item type cached for this game and order type, or an empty list.
        List<ItemTypeEntity> list = DataSupport.where("GameID = ? and orderType = ?", "" + gameID, "" + orderType).find(ItemTypeEntity.class);
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    /**
     * 获取单个任务库的数据 {@link ItemTypeEntity}
     */
    public ItemTypeEntity getInstanceDataForTask(int gameID, int orderType, int itemType) {
        // Returns null when this game, order type and item type has no row.
        ItemTypeEntity entity = DataSupport.where("GameID = ? and orderType = ? " + "and itemType = ?", "" + gameID, "" + orderType, "" + itemType)
                .findFirst(ItemTypeEntity.class);
        return entity;
    }


    /**
     * 更新{@link ItemTypeEntity}数据
     * 若已有数据先删除
     */
    public void upTaskItem(ItemTypeEntity newTaskItem) {
        // Removing any row with the same GameID, orderType and itemType first leaves one row for
        // that key after the save.
        deleteTaskForOrderTypeData(newTaskItem.getGameID(), newTaskItem.getOrderType(), newTaskItem.getItemType());
        try {
            newTaskItem.save();
        } catch (Exception e) {
            // A failed save is only printed; the old row has already been deleted at this point.
            e.printStackTrace();
        }
    }

    /**
     * 删除对应类型所有缓存数据，orderType为3时删除全部
     */
    public void deleteAllTaskCacheData(int orderType) {
        // orderType 3 wipes the whole table; any other value removes only rows of that order type.
        if (orderType == 3) {
            DataSupport.deleteAll(ItemTypeEntity.class);
        } else {
            DataSupport.deleteAll(ItemTypeEntity.class, "orderType = ?", "" + orderType);
        }
    }

    /**
     * 删除对应游戏及发布类型{@link ItemTypeEntity}实体
     */
    public int deleteTaskForOrderTypeData(int GameID, int orderType) {
        // Returns the number of rows deleted.
        return DataSupport.deleteAll(ItemTypeEntity.class, "GameID = ? and orderType = ?", "" + GameID, "" + orderType);
    }

    /**
     * 删除对应游戏及发布类型对应类型{@link ItemTypeEntity}实体
     */
    public int deleteTaskForOrderTypeData(int GameID, int orderType, int itemType) {
        return DataSupport.deleteAll(ItemTypeEntity.class, "GameID = ? and orderType = ? and itemType = ?", "" + GameID, "" + orderType, "" + itemType);
    }

    /**
     * 删除对应游戏及发布类型{@link ItemTypeEntity}实体，保留列表中的itemType
     * 若GameID为190则删除所有缓存云手任务一键数据{@link YsTaskEntity}
     */
    public int deleteSpecialTreatmentData(int GameID, int orderType, List<Integer> itemTypesList) {
        // GameID 190 also clears every stored YsTaskEntity row before the item-type rows are
        // filtered.
        if (GameID == 190) {
            deleteAllYsDatas();
        }
        String itemTypeStr = "";
        //拼接对应不删除itemType的条件
        for (Integer integer : itemTypesList) {
            // One "itemType != ?" clause is added per kept item type; for [2, 5] the filter
            // becomes "GameID = ? and orderType = ? and itemType != ? and itemType != ?".
            itemTypeStr += " and itemType != ?";
        }
        // An empty list keeps nothing and deletes every row of that GameID and orderType.
        int length = itemTypesList.size();
        // LitePal takes the clause first and then its arguments in order, so three fixed slots
        // precede the item types; for [2, 5] the array is clause, GameID, orderType, "2", "5".
        String[] conditions = new String[length + 3];
        conditions[0] = "GameID = ? and orderType = ?" + itemTypeStr;
        conditions[1] = "" + GameID;
        conditions[2] = "" + orderType;
        for (int i = 0; i < length; i++) {
            conditions[i + 3] = "" + itemTypesList.get(i);
        }
        return DataSupport.deleteAll(ItemTypeEntity.class, conditions);
    }

    /**
     * 删除对应游戏及发布类型中itemType不同的{@link ItemTypeEntity}实体
     * 若GameID为190则删除所有缓存云手任务一键数据{@link YsTaskEntity}
     */
    public int deleteSpecialTreatmentData(int GameID, int orderType, int itemType) {
        if (GameID == 190) {
            deleteAllYsDatas();
        }
        // Keeps only rows whose itemType equals the given one; all other item types of this game
        // and order type are deleted.
        return DataSupport.deleteAll(ItemTypeEntity.class, "GameID = ? and orderType = ? and itemType != ?", "" + GameID, "" + orderType, "" +
                itemType);
    }

    /**
     * 退出登录时删除缓存数据
     */
    public void outLoginDeleteDatas() {
        // Logout clears only these three tables; Sjz tasks, multi-price cache, input history,
        // quick games and fixed strings are kept.
        DataSupport.deleteAll(YsTaskEntity.class);//删除云手一键任务缓存字段
        DataSupport.deleteAll(ItemTypeEntity.class);//删除游戏类型缓存字段
        DataSupport.deleteAll(OthRelsDetailsCacheEntity.class);     //其他缓存层
    }

    /*=============================================固定字符串缓存==========================================*/

    public void deleteFixedStrModel(FixedStrModel model) {
        try {
            // Any exception is ignored, so a failed delete leaves the row in place without notice.
            DataSupport.deleteAll(FixedStrModel.class, "strKey = ?", model.getStrKey());
        } catch (Exception e) {

        }
    }

    public void upFixedStrModel(FixedStrModel model) {
        // Deleting by strKey before saving leaves one row for each key; save errors are printed
        // and not rethrown.
        deleteFixedStrModel(model);
        try {
            model.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FixedStrModel getFixedStrModel(String strKey) {
        FixedStrModel model = DataSupport.where("strKey = ?", strKey).findFirst(FixedStrModel.class);
        // A missing key yields a new unsaved FixedStrModel built with the requested key, so this
        // method never returns null.
        return model == null ? new FixedStrModel("", strKey) : model;
    }

}
