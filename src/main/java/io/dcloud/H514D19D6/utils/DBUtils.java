/*
 * Static helpers over two kinds of storage: a raw SQLite table of request-to-JSON caches reached
 * through DatabaseManager and DBService, and LitePal tables queried through DataSupport. The
 * LitePal tables hold service areas, search history, saved accounts, game roles, phone numbers,
 * footprints, messages, purchase records and recent games. Many queries filter on
 * Util.getUserId(), so the current user must be set before calling, and rows of other users are
 * neither returned nor counted. Add methods first look for an existing row, then update it, skip,
 * insert, or act on a per-user cap: footprints and messages overwrite a row at 100, accounts,
 * roles and phone numbers stop at 500, and game entries trim the first row once four are stored.
 */
package io.dcloud.H514D19D6.utils;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.history.entity.FootMark;
import io.dcloud.H514D19D6.activity.history.entity.SearchHistory;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.user.shop.entity.DBUserPurch;
import io.dcloud.H514D19D6.activity.user.shop.entity.UserPurchaeses;
import io.dcloud.H514D19D6.bean.GameRole;
import io.dcloud.H514D19D6.bean.UserAccount;
import io.dcloud.H514D19D6.bean.UserPhoneNumber;
import io.dcloud.H514D19D6.db.AppDBHelper;
import io.dcloud.H514D19D6.db.DBService;
import io.dcloud.H514D19D6.db.DatabaseManager;
import io.dcloud.H514D19D6.db.entity.ServiceArea;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.entity.MsgResultBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.xutils.common.util.LogUtil;

public class DBUtils {

    /**
     * Single DBService shared by the JSON cache helpers; each call hands it the database that call
     * has just opened.
     */
    protected static DBService dbService = new DBService();

    //历史消息条数最大值
    private static int MsMaxLength = 100;
    /**
     * Per-user cap on saved accounts, roles and phone numbers; at the cap a new value is dropped,
     * not rotated in.
     */
    private static int UserInfoMaxLength = 500;
    
    /**
     * Each JSON helper repeats initialise, open, work, close so that every call stands alone; each
     * open is matched by the close that follows.
     */
    public static void AddJson(String request, String json) {
        // 获取SQLiteDatabase 实例
        DatabaseManager.initializeInstance(AppDBHelper.getInstance(MyApplication.getContext()));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        dbService.addJson(db, request, json);
        //关闭SQLiteDatabase实例
        DatabaseManager.getInstance().closeDatabase();
    }
    public static void DeleteJson(String request) {
        DatabaseManager.initializeInstance(AppDBHelper.getInstance(MyApplication.getContext()));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        dbService.deleteOneJson(db, request);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Any exception while opening or reading gives null instead of propagating to the caller.
     */
    public static String GetJson(String request) {
        try {
            // 获取SQLiteDatabase 实例
            DatabaseManager.initializeInstance(AppDBHelper.getInstance(MyApplication.getContext()));
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            String key = dbService.GetJson(db, request);
            // 关闭SQLiteDatabase实例
            DatabaseManager.getInstance().closeDatabase();
            return key;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * 将更服获取到的数据存入数据库
     */
    public static int AddServiceArea(String result) {
        // Returns -1 when the parsed list is empty or any step throws, and 1 otherwise, even when
        // every server was already stored and nothing was saved.
        int state = -1;
        try {
            // The game > zone > server nesting is flattened into one ServiceArea row per server,
            // with ids turned into strings by concatenation; game 5, zone 12, server 3 gives "5",
            // "12", "3".
            List<GameZoneServerListBean> listBeans = GsonTools.fromJsonArray(result,GameZoneServerListBean.class);
            if(listBeans.isEmpty()){
               return state;
            }
            List<ServiceArea> serviceAreas = new ArrayList<>();
            for (GameZoneServerListBean list : listBeans){
                for (GameZoneServerListBean.ZoneListBean zune:list.getZoneList()){
                    for (GameZoneServerListBean.ZoneListBean.ServerListBean serve : zune.getServerList()){
                         // Servers whose code already has a row are skipped; this runs one query
                         // per server.
                         if(GetServiceArea(serve.getCode())==null){
                             serviceAreas.add(new ServiceArea(""+list.getGameID(),list.getGameName(),""+zune.getZoneID(),zune.getZoneName(),""+serve.getServerID(),serve.getServerName(),serve.getCode()));
                         }
                    }
                }
            }
            if(!serviceAreas.isEmpty()){
                // New rows are saved in one batch, and only when at least one was found.
                DataSupport.saveAll(serviceAreas);
            }
            state = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * 获取游戏服务区域
     *
     * @param code
     * @return
     */
    public static ServiceArea GetServiceArea(String code) {
        // Returns the first row with that Code, or null when there is none.
        return DataSupport.where("Code=?", code).findFirst(ServiceArea.class);
    }
    
    /**
     * 存储搜索记录
     * @param content
     * @param type
     */
    public static void addSearchHistory(String content,String type) {
        // Both content and type are required; an empty value in either stores nothing.
        if (TextUtils.isEmpty(content)||TextUtils.isEmpty(type)) {
            return;
        }
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setContent(content);
        searchHistory.setType(type);
        searchHistory.setTimeStamp(System.currentTimeMillis());
        // An existing content and type pair gets only its timestamp refreshed through updateAll,
        // so the newest-first list moves it to the top instead of showing a second copy.
        if (getSearchHistory(content,type) != null) {
            searchHistory.updateAll("content = ? and type = ?",content,type);
        }else {
            searchHistory.save();
        }
    }

    /**
     * 获取搜索结果
     * @param content
     * @param type
     * @return
     */
    public static SearchHistory getSearchHistory(String content,String type) {
        return DataSupport.where("content = ? and type = ?",content,type).findFirst(SearchHistory.class);
    }

    /**
     * 搜索记录集合
     * @param type
     * @return
     */
    public static List<SearchHistory> getAllSearchHistory(String type) {
        return DataSupport.where("type = ?",type).order("timeStamp desc").find(SearchHistory.class);
    }

    /**
     * 清空搜索记录
     * @param type
     */
    public static void deleteAllSearchHistory(String type){
        DataSupport.deleteAll(SearchHistory.class,"type = ?",type);
    }

    /**
     * 存储账号
     * @param account
     */
    public static void addUserAccout(String account){
        if(TextUtils.isEmpty(account)){
            return;
        }
        // The duplicate check is limited to the current user, so the same account text under
        // another user id is stored again.
        UserAccount   userAccount = getUserAccout(account);
        if(userAccount != null){
            return;
        }
        // The whole list is loaded only to count it against the cap.
        List<UserAccount> userAccounts = getAllUserAccout();
        if(userAccounts == null||userAccounts.size()>=UserInfoMaxLength){
           return;
        }
        userAccount = new UserAccount();
        // The user id is stored as text by concatenation, matching the string arguments used in
        // every query on it.
        userAccount.setUserId(Util.getUserId()+"");
        userAccount.setUserAccount(account);
        userAccount.save();
    }

    /**
     * 获取一个账号
     * @param account
     * @return
     */
    public static UserAccount getUserAccout(String account){
        return DataSupport.where("userAccount = ? and userId = ?",account,Util.getUserId()+"").findFirst(UserAccount.class);
    }

    /**
     * 删除一个账号
     * @param account
     * @return
     */
    public static int deleteUserAccount(String account){
        // Deletes matching rows for every user, while getUserAccout only looks at the current
        // user's rows.
        return DataSupport.deleteAll(UserAccount.class,"userAccount = ?",account);
    }

    /**
     * 删除父用户所有账号
     * @param UserID
     * @return
     */
    public static int deleteAllUserAccount(int UserID){
        // SQLite treats column names without regard to case, so UserID here and userId in the
        // lookups name the same column.
        return DataSupport.deleteAll(UserAccount.class,"UserID = ?",UserID+"");
    }

    /**
     * 获取所有个数
     */
    public static List<UserAccount> getAllUserAccout(){
       return DataSupport.where("userId = ?",Util.getUserId()+"").find(UserAccount.class);
    }

    /**
     * 添加角色
     * @param gameRole
     */
    public static void addGameRole(String gameRole){
        if(TextUtils.isEmpty(gameRole)){
            return;
        }
        // Same rule as for accounts: a duplicate for the current user, or a full list of 500,
        // stores nothing.
        GameRole  Role  = getGameRole(gameRole);
        if(Role != null){
            return;
        }
        List<GameRole> gameRoleList = getAllGameRole();
        if(gameRoleList==null||gameRoleList.size()>=UserInfoMaxLength){
            return;
        }
        Role  =  new GameRole();
        Role.setUserId(Util.getUserId()+"");
        Role.setGameRole(gameRole);
        Role.save();
    }

    /**
     * 获取一个角色
     * @param gameRole
     * @return
     */
    public static GameRole getGameRole(String gameRole){
        // Matches on gameRole for the current user only.
        return DataSupport.where("gameRole = ? and userId = ?",gameRole,Util.getUserId()+"").findFirst(GameRole.class);
    }

    /**
     * 删除一个角色
     * @param gameRole
     * @return
     */
    public static int deleteGameRole(String gameRole){
        // Removes the role for every user, not only the current one.
        return DataSupport.deleteAll(GameRole.class,"gameRole = ?",gameRole);
    }

    /**
     * 删除父用户所有角色
     * @param UserID
     * @return
     */
    public static int deleteAllGameRole(int UserID){
        return DataSupport.deleteAll(GameRole.class,"UserID = ?",UserID+"");
    }

    /**
     * 获取所有角色个数
     */
    public static List<GameRole> getAllGameRole(){
        return DataSupport.where("userId = ?",Util.getUserId()+"").find(GameRole.class);
    }

    /**
     * 添加联系人
     * @param phoneNumber
     */
    public static void addUserPhoneNumber(String phoneNumber){
        if(TextUtils.isEmpty(phoneNumber)){
            return;
        }
        UserPhoneNumber userPhoneNumber = getUserPhoneNumber(phoneNumber);
        if(userPhoneNumber != null){
            return;
        }
        List<UserPhoneNumber> userPhoneNumbers = getAllUserPhoneNumber();
        if(userPhoneNumbers==null||userPhoneNumbers.size()>=UserInfoMaxLength){
            return;
        }
        userPhoneNumber = new UserPhoneNumber();
        userPhoneNumber.setUserId(Util.getUserId()+"");
        userPhoneNumber.setPhoneNumber(phoneNumber);
        userPhoneNumber.save();
    }

    /**
     * 获取一个联系人
     * @param phoneNumber
     * @return
     */
    public static UserPhoneNumber getUserPhoneNumber(String phoneNumber){
        // Matches on phoneNumber for the current user only.
        return DataSupport.where("phoneNumber = ? and userId = ?",phoneNumber,Util.getUserId()+"").findFirst(UserPhoneNumber.class);
    }

    /**
     * 删除父用户所有联系人
     * @param UserID
     * @return
     */
    public static int deleteAllPhoneNumber(int UserID){
        return DataSupport.deleteAll(UserPhoneNumber.class,"UserID = ?",UserID+"");
    }

    /**
     * 删除一个联系人
     * @param phoneNumber
     * @return
     */
    public static int deleteUserPhoneNumber(String phoneNumber){
        // Removes the number for every user, not only the current one.
        return DataSupport.deleteAll(UserPhoneNumber.class,"phoneNumber = ?",phoneNumber);
    }

    /**
     * 获取所有的联系人
     */
    public static List<UserPhoneNumber> getAllUserPhoneNumber(){
        return DataSupport.where("userId = ?",Util.getUserId()+"").find(UserPhoneNumber.class);
    }

    /**
     * 获取一个足迹
     * @param serialNo
     * @return
     */
    public static FootMark getFootMarkResultBean(String serialNo){
        FootMark footMark = DataSupport.where("SerialNo = ? and UserID = ?",serialNo,Util.getUserId()+"").findFirst(FootMark.class);
        return footMark;
    }

    /**
     * 获取所有足迹
     * @param userID
     * @return
     */
    public static List<FootMark> getAllFootMarkResultBean(int userID){
        List<FootMark> footMark = DataSupport.where("UserID = ?",userID+"").find(FootMark.class);
        // Never returns null, so callers can call size() directly.
        return footMark == null ? new ArrayList<>():footMark;
    }

    /**
     * 删除一个消息
     * @param SerialNO
     */
    public static void deleteFootMarkResultBean(String SerialNO){
        // Limited to the current user's footprint with that serial number.
        DataSupport.deleteAll(FootMark.class,"SerialNo = ? and UserID = ?",SerialNO,Util.getUserId()+"");
    }

    /**
     * 删除所有消息 UserID = ?
     * @return
     */
    public static int deleteAllFootMarkResultBean(){
        int state = DataSupport.deleteAll(FootMark.class,"UserID = ?",Util.getUserId() + "");
        return state;
    }

    /**
     * 存储消息信息
     * @param resultBean
     */
    public static void addFootMark(OrderDeatilsBean resultBean){
        if(resultBean != null ) {
            // Only a serial number not yet among this user's footprints is stored; an existing
            // footprint is left as it is, not refreshed.
            FootMark footMark  = getFootMarkResultBean(resultBean.getSerialNo());
            if (footMark == null) {
                footMark = new FootMark();
                // Both guarantee values go into one text field joined by a slash: 10 and 20 give
                // "10/20".
                footMark.setEnsure(resultBean.getEnsure1() + "/" + resultBean.getEnsure2());
                footMark.setGame(resultBean.getGame());
                footMark.setGameID(resultBean.getGameID() + "");
                footMark.setIsPub(resultBean.getIsPub());
                footMark.setNActor(resultBean.getCreateUserName());
                footMark.setPrice(resultBean.getPrice() + "");
                footMark.setSerialNo(resultBean.getSerialNo());
                footMark.setServer(resultBean.getServer());
                footMark.setStatus("");
                footMark.setTimeLimit(resultBean.getTimeLimit());
                footMark.setTitle(resultBean.getTitle());
                footMark.setUserID(Util.getUserId());
                footMark.setZone(resultBean.getZone());
                footMark.setInGoodPrice(resultBean.getInGoodPrice());
                footMark.setOrderType(resultBean.getOrderType());
                footMark.setPriPartner(resultBean.getPriPartner());
                footMark.setLevelType2(resultBean.getLevelType2());
                List<FootMark> messageHistorys = getAllFootMarkResultBean(Util.getUserId());
                LogUtil.e("添加之前-数据库当前列表条目："+messageHistorys.size());
                // Below 100 rows the footprint is inserted. At 100 it overwrites the row of the
                // first list entry, taking over its serial number, so the count stays 100.
                if(messageHistorys.size() < MsMaxLength){
                    footMark.save();
                }else{
                    // 达到上限时覆盖第一条记录
                    FootMark temp = messageHistorys.get(0);
                    LogUtil.e("第一条消息内容:"+temp.getTitle()+"SerialNo:"+temp.getSerialNo());
                    // Copies this footprint's values onto the row with the first entry's serial
                    // number for the current user, rewriting that row in place.
                    footMark.updateAll("SerialNo = ? and UserID = ?",temp.getSerialNo()+"",Util.getUserId()+"");
                }
                LogUtil.e("添加之后-数据库当前列表条目："+getAllFootMarkResultBean(Util.getUserId()).size());
            }
        }
    }

    /**
     * 获取当前用户的所有消息
     * @param userID
     * @return
     */
    public static List<MsgResultBean> getAllMsgResultBean(int userID){
        List<MsgResultBean> msgResultBeans = DataSupport.where("ownerID = ?",userID+"").find(MsgResultBean.class);
        return msgResultBeans == null ? new ArrayList<>():msgResultBeans;
    }

    /**
     * 删除当前用户的所有消息
     * @param userID
     * @return 删除的条数
     */
    public static int deleteAllMsgResultBean(int userID){
        return DataSupport.deleteAll(MsgResultBean.class,"ownerID = ?",userID+"");
    }

    /**
     * 存储消息信息
     * @param resultBean
     */
    public static void addMsgResultBean(MsgResultBean resultBean){
        // A message without a serial number is not stored. A stored serial number is rewritten in
        // place; below 100 rows a new row is inserted, at the cap the first row is overwritten.
        if(resultBean != null && !TextUtils.isEmpty(resultBean.getSerialNo())) {
            String userId = Util.getUserId()+"";
            // The owner is set on the bean before any save or update, so whichever branch runs,
            // the stored row carries the current user.
            resultBean.setOwnerID(Util.getUserId());
            if(DataSupport.where("serialNo = ? and ownerID = ?",resultBean.getSerialNo(),userId).findFirst(MsgResultBean.class) != null){
                resultBean.updateAll("serialNo = ? and ownerID = ?",resultBean.getSerialNo(),userId);
            }else if(getAllMsgResultBean(Util.getUserId()).size() < MsMaxLength){
                resultBean.save();
            }else{
                // 达到上限时覆盖第一条记录
                MsgResultBean temp = DataSupport.where("ownerID = ?",userId).findFirst(MsgResultBean.class);
                resultBean.updateAll("serialNo = ? and ownerID = ?",temp.getSerialNo(),userId);
            }
        }
    }

    /**
     * 获取购买商品次数
     * @return
     */
    public static DBUserPurch getDBUserPurch(){
        // Returns the first purchase row for the current user, or null.
        return DataSupport.where("UserID = ?",Util.getUserId()+"").findFirst(DBUserPurch.class);
    }

    /**
     * 删除当前用户的购买记录
     * @param tag
     */
    public static int deleteDBUserPurch(String tag){
        return DataSupport.deleteAll(DBUserPurch.class,"UserID = ?",Util.getUserId()+"");
    }

    public static void addDBUserPurch(UserPurchaeses.ResultBean resultBean){
        if(resultBean != null ){
            DBUserPurch  dbUserPurch = new DBUserPurch();
            dbUserPurch.setUserid(resultBean.getUserid());
            dbUserPurch.setRefund(resultBean.getRefund());
            dbUserPurch.setOrdercode(resultBean.getOrdercode());
            dbUserPurch.setBuy(resultBean.getBuy());
            // Inserts when the current user has no row; otherwise overwrites every row whose
            // UserID equals the user id from the result bean.
            if(getDBUserPurch()==null){
                dbUserPurch.save();
            }else{
                dbUserPurch.updateAll("UserID = ?",dbUserPurch.getUserid()+"");
            }

        }
    }

    public static List<GameEntity> getAllGameEntity(){
        List<GameEntity> gameEntities = DataSupport.where("UserID = ?",Util.getUserId()+"").find(GameEntity.class);
        LogUtil.e("gameEntities:"+gameEntities.toString());
        return gameEntities == null ? new ArrayList<>():gameEntities;
    }

    public static List<GameEntity> getGameEntity(GameEntity entity){
        // Matches the current user and the entity's position.
        List<GameEntity> gameEntities = DataSupport.where("UserID = ? and pos = ?",Util.getUserId()+"",entity.getPos()+"").find(GameEntity.class);
        return gameEntities == null ? new ArrayList<>():gameEntities;
    }

    public static int deleteGameEntity(String gameID){
        // Returns the number of rows deleted for the current user and that game.
        int sate = DataSupport.deleteAll(GameEntity.class,"UserID = ? and gameID = ?",Util.getUserId()+"",gameID);
        return sate;
    }

    public static void addGameEntity(GameEntity entity){
          if(entity!=null){
              // Removing the game first means adding it again moves it to the end instead of
              // duplicating it; state holds how many rows were removed.
              int state = deleteGameEntity(entity.getGameID());
              List<GameEntity> gameEntities = getAllGameEntity();
              // If four or more remain after that removal, the first row's game is also deleted:
              // with four stored and a new game, the first goes and the new one makes four again.
              if(gameEntities.size()>=4){
                  deleteGameEntity(gameEntities.get(0).getGameID());
              }
              // When exactly one old row was removed, a fresh entity is built from name, game id
              // and url and saved, and the passed object stays unsaved; otherwise the passed
              // object itself is saved.
              if(state==1){
                  GameEntity entity1 = new GameEntity(entity.getName(),entity.getGameID(),entity.getUrl());
                  entity1.setUserID(Util.getUserId());
                  entity1.save();
              }else{
                  entity.setUserID(Util.getUserId());
                  entity.save();
              }
              getAllGameEntity();
          }
    }
}
