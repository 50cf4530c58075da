/*
 * Static helpers over Android SharedPreferences, where each preferences file is picked by a name
 * constant. The shared files are "default", "fixed", "area" and the one named by NAME_JSON; each
 * feature pair also opens its own file named after a constant such as LocalMusic. Every write goes
 * through apply(). Some values are passed through Util.getEncrypt before being stored. One
 * account's chat-reply history is kept as Gson JSON in a separate file. getDataList turns a JSON
 * list from the fixed file back into objects.
 */
package com.jalrifen.jcroom.utlis;

import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.utils.GsonTools;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static except getDataList, which needs an instance to be called.
 */
public class JcSPHelper {
    /**
     * These three are names of preferences files, not keys; each distinct name is a separate file
     * for the app.
     */
    public static final String NAME_DEFAULT = "default";//常规配置
    public static final String NAME_FIXED = "fixed";//固定键值
    public static final String NAME_Area = "area";//地区数据

    /**
     * Used as a file name by the account helpers; the caller's key selects the entry inside it.
     */
    public static final String Local_Game_Account = "LocalGameAccount";
    //音乐相关
    public static final String Local_Music = "LocalMusic";
    public static final String Local_Music_Play_Type = "LocalMusicPlayType";
    public static final String Local_Music_Play_Previous = "LocalMusicPlayPrevious";
    public static final String StoragePageBean = "StoragePageBean";
    public static final String StroageRelease = "StroageRelease";
    public static final String StroageReleasePei = "StroageReleasePei";

    public static final String GameIDDai = "GameIDDai";
    public static final String GameIDPei = "GameIDPei";

    public static final String SericeType = "SericeType";
    public static final String HisGamUrl = "HisGamUrl";
    public static final String HisGameName = "HisGameName";
    public static final String HisGamID = "HisGamID";

    public static final String Json_WalletImgUrl = "Json_WalletImgUrl";
    public static final String LoadingImgUrl = "LoadingImgUrl";



    /**
     * APP_UPDATA holds the same string as CR_TODAY_AM_POP, so putAppUpdata and putTodayAMPop read
     * and write one file, and an entry written through one pair is visible through the other.
     */
    public static final String APP_UPDATA = "CrTodayAMPop";
    //历史搜索记录
    public static final String Fund_SearchHistory = "Fund_SearchHistory";
    public static final String Frozen_SearchHistory = "Frozen_SearchHistory";
    public static final String Wirhdrawals_SearchHistory = "Wirhdrawals_SearchHistory";
    public static final String Json_CenterAc = "Json_CenterAc";
    public static final String Json_OrderState = "Json_OrderState";
    public static final String Json_Systems = "Json_Systems";
    public static final String ClientIdUpdate = "ClientIdUpdate";
    public static final String ScreenGameID = "ScreenGameID";

    /**
     * This field is not final, so if it is reassigned the JSON helpers use whatever file name it
     * holds at the time of each call.
     */
    public static String NAME_JSON = "name_json";

    public static final String ORDERFIRSTLOAD = "ORDERFIRSTLOAD";
    public static final String ORDERTIPISSHOW = "ORDERTIPISSHOW";
    public static final String ORDERUPLOADISSHOW = "ORDERUPLOADISSHOW";
    public static final String ORDERPHONEISSHOW = "ORDERPHONEISSHOW";

    public static final String Instructions = "Instructions";

    public static final String  AVATAR = "avatar";
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public static SharedPreferences getDefaultSP(Context context) {
        return context.getSharedPreferences(NAME_DEFAULT, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getFixedSP(Context context) {
        return context.getSharedPreferences(NAME_FIXED, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getAreaSP(Context context) {
        return context.getSharedPreferences(NAME_Area, Context.MODE_PRIVATE);
    }

    /**
     * This returns the same file as getDefaultSP, and getFixedArrayListSp returns the same file as
     * getFixedSP, so data written through either accessor of a pair is shared.
     */
    public static SharedPreferences getArrayListSp(Context context) {
        return context.getSharedPreferences(NAME_DEFAULT, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getFixedArrayListSp(Context context) {
        return context.getSharedPreferences(NAME_FIXED, Context.MODE_PRIVATE);
    }

    /***
     * JSON字符串存储
     */
    public static void putDefaultJsonString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after sees the value, but a process kill before the write finishes can lose
        // it.
        context.getSharedPreferences(NAME_JSON, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getDefaultJsonString(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(NAME_JSON, Context.MODE_PRIVATE);
         String Value=sharedPreferences.getString(key, defValue);
        // Returns defValue when the key is absent; if the key holds a non-string value, getString
        // throws ClassCastException.
        return sharedPreferences.getString(key, defValue);
    }

    /***
     * 账号信息
     */
    public static void putLocalGameAccount(Context context, String key, String value) {
        // Each put/get pair from here on opens its own file named by the constant and stores plain
        // strings under the caller's key.
        context.getSharedPreferences(Local_Game_Account, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getLocalGameAccount(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(Local_Game_Account, Context.MODE_PRIVATE);
        String Value=sharedPreferences.getString(key, defValue);
        return sharedPreferences.getString(key, defValue);
    }

    /***
     * 音乐本地数据
     */
    public static void putLocalMusic(Context context, String key, String value) {
        context.getSharedPreferences(Local_Music, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getLocalMusic(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(Local_Music, Context.MODE_PRIVATE);
        String Value=sharedPreferences.getString(key, defValue);
        return sharedPreferences.getString(key, defValue);
    }

    /***
     * 音乐播放模式
     */
    public static void putLocalMusicPlayType(Context context, String key, int value) {
        // This file stores ints, so reading the same key with getString, or writing a string to it
        // and reading it with getInt, throws ClassCastException.
        context.getSharedPreferences(Local_Music_Play_Type, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getLocalMusicPlayType(Context context, String key, int defValue) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(Local_Music_Play_Type, Context.MODE_PRIVATE);
       int Value=sharedPreferences.getInt(key, defValue);
        return sharedPreferences.getInt(key, defValue);
    }

    /***
     * 音乐上一首播放记录
     */
    public static void putLocalMusicPlayPrevious(Context context, String key, String value) {
        context.getSharedPreferences(Local_Music_Play_Previous, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getLocalMusicPlayPrevious(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(Local_Music_Play_Previous, Context.MODE_PRIVATE);
        String Value=sharedPreferences.getString(key, defValue);
        return sharedPreferences.getString(key, defValue);
    }

    /***
     * APP升级标记
     */
    public static void putAppUpdata(Context context, String key, String value) {
        context.getSharedPreferences(APP_UPDATA, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getAppUpdata(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(APP_UPDATA, Context.MODE_PRIVATE);
        String Value=sharedPreferences.getString(key, defValue);
        return sharedPreferences.getString(key, defValue);
    }

    /***
     *  今日不再提示
     */
    public static final String KefuMsg = "KefuMsg";
    public static void putTodayNotRemind(Context context, String key, String value) {
        // CR_TODAY_NOT_REMIND is declared below this method; as a compile-time constant it already
        // holds its value when the method runs.
        context.getSharedPreferences(CR_TODAY_NOT_REMIND, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getTodayNotRemind(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(CR_TODAY_NOT_REMIND, Context.MODE_PRIVATE);
        String Value=sharedPreferences.getString(key, defValue);
        return sharedPreferences.getString(key, defValue);
    }

    public static final String CR_TODAY_NOT_REMIND = "CrTodayNotRemind";

    public static final String ShowKefuMsg = "ShowKefuMsg";

    /***
     *  CR_TODAY_AM_POP
     */
    public static final String CR_TODAY_AM_POP = "CrTodayAMPop";
    /**
     * This writes the same file as putAppUpdata; see APP_UPDATA.
     */
    public static void putTodayAMPop(Context context, String key, String value) {
        context.getSharedPreferences(CR_TODAY_AM_POP, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getTodayAMPop(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(CR_TODAY_AM_POP, Context.MODE_PRIVATE);
        String Value=sharedPreferences.getString(key, defValue);
        return sharedPreferences.getString(key, defValue);
    }
  /***
   *  CR_IM_Auto_REPLY
   */
  public static final String CR_IM_Auto_REPLY = "CR_IM_Auto_REPLY";
    public static final String CR_IM_Auto_REPLY_History = "CR_IM_Auto_REPLY_History";
  public static final String ROOM_IM_RECHARGE = "recharge";
    public static final String ROOM_IM_XIYUNZ = "xiyunz";
    public static final String ROOM_IM_IVFIRSTRECHARGE = "ivFirstRecharge";
    /**
     * Stores values in the CR_IM_Auto_REPLY file; the history map uses CR_IM_Auto_REPLY_History,
     * which is a different file.
     */
    public static void putAutoReply(Context context, String key, String value) {
        context.getSharedPreferences(CR_IM_Auto_REPLY, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getAutoReply(Context context, String key, String defValue) {
        // Returns defValue when the key is absent.
        return context.getSharedPreferences(CR_IM_Auto_REPLY, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static final String AC_Unread_Msg = "AC_Unread_Msg";
    public static final String MS_Unread_Msg = "MS_Unread_Msg";
    public static final String Order_Unread_Msg = "Order_Unread_Msg";


    /**
     * 存储地区字段
     *
     * @param context      上下文
     * @param key          键
     * @param defaultValue 值
     */
    public static void putAreaString(Context context, String key, String defaultValue) {
        // The parameter named defaultValue is the value that gets stored.
        getAreaSP(context).edit().putString(key, defaultValue).apply();
    }


    /**
     * 存储一个字段
     *
     * @param context 上下文
     */
    public static void putFixedString(Context context, String key, String defaultValue) {
        getFixedSP(context).edit().putString(key, defaultValue).apply();
    }

    /**
     * The Boolean is unboxed for putBoolean, so a null value throws NullPointerException.
     */
    public static void putFixedBoolean(Context context, String key, Boolean defaultValue) {
        getFixedSP(context).edit().putBoolean(key, defaultValue).apply();
    }

    public static void putFixedInt(Context context, String key, int defaultValue) {
        getFixedSP(context).edit().putInt(key, defaultValue).apply();
    }

    /**
     * Stores the set's contents in the fixed file.
     */
    public static void putFixedSet(Context context, String key, Set<String> defaultValue) {
        getFixedSP(context).edit().putStringSet(key, defaultValue).apply();
    }

    public static Set<String> getFixedSet(Context context, String key, Set<String> defaultValue) {
        // The returned set may be the preferences' internal instance, so callers should copy it
        // before changing it.
        return getFixedSP(context).getStringSet(key, defaultValue);
    }

    /**
     * 取值
     */
    public static String getFixedString(Context context, String key, String defaultValue) {
        SharedPreferences sp = getFixedSP(context);
        String value = sp.getString(key, defaultValue);
        // Returns defaultValue when the key is missing from the fixed file.
        return sp.getString(key, defaultValue);
    }

    public static String getAreaString(Context context, String key, String defaultValue) {
        SharedPreferences sp = getAreaSP(context);
        String value = sp.getString(key, defaultValue);
        return sp.getString(key, defaultValue);
    }


    /**
     * defaultValue is unboxed before the lookup, so null throws NullPointerException even when the
     * key exists.
     */
    public static boolean getFixedBoolean(Context context, String key, Boolean defaultValue) {
        return getFixedSP(context).getBoolean(key, defaultValue);
    }

    public static int getFixedInt(Context context, String key, int defaultValue) {
        return getFixedSP(context).getInt(key, defaultValue);
    }

    /**
     * 存储常规配置字段
     *
     * @param context      上下文
     * @param key          键
     * @param defaultValue 值
     */
    public static void putDefaultString(Context context, String key, String defaultValue) {
        getDefaultSP(context).edit().putString(key, defaultValue).apply();
    }

    public static void putDefaultBoolean(Context context, String key, Boolean defaultValue) {
        getDefaultSP(context).edit().putBoolean(key, defaultValue).apply();
    }

    public static void putDefaultInt(Context context, String key, int defaultValue) {
        getDefaultSP(context).edit().putInt(key, defaultValue).apply();
    }

    /**
     * The Long is unboxed for putLong, so null throws NullPointerException.
     */
    public static void putDefaultLong(Context context, String key, Long defaultValue) {
        getDefaultSP(context).edit().putLong(key, defaultValue).apply();
    }


    /**
     * Reads from the default file, not the fixed file used by getFixedSet.
     */
    public static Set<String> getSet(Context context, String key, Set<String> defaultValue) {
        return getDefaultSP(context).getStringSet(key, defaultValue);
    }

    public static void putSet(Context context, String key, Set<String> defaultValue) {
        getDefaultSP(context).edit().putStringSet(key, defaultValue).apply();
    }

    /**
     * 取值
     */
    public static String getDefaultString(Context context, String key, String defaultValue) {
        SharedPreferences sp = getDefaultSP(context);
        String value = sp.getString(key, defaultValue);
        return sp.getString(key, defaultValue);
    }


    public static boolean getDefaultBoolean(Context context, String key, Boolean defaultValue) {
        return getDefaultSP(context).getBoolean(key, defaultValue);
    }

    public static int getDefaultInt(Context context, String key, int defaultValue) {
        return getDefaultSP(context).getInt(key, defaultValue);
    }

    public static long getDefaultLong(Context context, String key, long defaultValue) {
        // Throws ClassCastException if the key was stored as an int rather than a long.
        return getDefaultSP(context).getLong(key, defaultValue);
    }

    // 保存用户信息使用（加密存储）
    private static final String key_userInfo = "key_userInfo";

    public static void saveUserInfo(Context context, String userInfo) {
        // Stores the output of Util.getEncrypt rather than the raw text, so reading key_userInfo
        // with getDefaultString returns the transformed form; clearSp removes it along with the
        // rest of the default file.
        getDefaultSP(context).edit().putString(key_userInfo, Util.getEncrypt(userInfo)).apply();
    }

    private static final String key_userInfoList = "key_userInfoList";

    public static void saveUserInfoList(Context context, String userInfoList) {
        getDefaultSP(context).edit().putString(key_userInfoList, Util.getEncrypt(userInfoList)).apply();
    }

    private static final String key_userLevel = "key_userLevel";

    public static void saveUserLevel(Context context, String userLevel) {
        getDefaultSP(context).edit().putString(key_userLevel, Util.getEncrypt(userLevel)).apply();
    }

    public static final String ReleaseEv_TYPE = "ReleaseEv_TYPE";
    public static final String Release_GAME_ID = "Release_GAME_ID";
    public static final String GAME_TYPE = "GAME_TYPE";
    public static final String GAME_ID = "GAME_ID";
    public static final String GAME_NAME = "GAME_NAME";
    public static final String DictList = "DictList";
    public static final String UserId = "UserId";
    public static final String Warning = "Warning";
    public static final String FilterSwitch = "FilterSwitch";
    public static final String IsRecode = "IsRecode";
    public static final String LoginAgreen = "LoginAgreen";
    public static final String RegistAgreen = "RegistAgreen";
    public static final String AgreenAgreement = "AgreenAgreement";
    public static final String SugPriceCache = "SugPriceCache";
    public static final String GetZoneList = "GetZoneList";
    public static final String RedEenveSwith = "RedEenveSwith";
    public static final String OutLoginRedEenveSwith = "OutLoginRedEenveSwith";
    public static final String TakeOverMsg = "TakeOverMsg";
    public static final String ShowOrder = "showorder";
    /**
     * ReleaseMsg and TakeOverMsg hold the same string, so both constants address the same key in
     * any one file.
     */
    public static final String ReleaseMsg = "TakeOverMsg";
    public static final String ShowRule = "ShowRule";
    public static final String key_Frist = "key_frist";
    public static final String FirShow = "FirShow";
    public static final String CloseSwith = "CloseSwith";
    private static final String key_allherolist = "key_allherolist";

    public static final String UserAcc = "UserAcc";
    public static void saveHeroList(Context context, String allHeros) {
        // Kept in the fixed file as Util.getEncrypt output, so clearSp leaves it in place.
        getFixedSP(context).edit().putString(key_allherolist, Util.getEncrypt(allHeros)).apply();
    }

    private static final String key_UserAcceptLevel = "key_UserAcceptLevel";
    public static void saveUserAcceptLevel(Context context, String userAcceptLevel) {
        getFixedSP(context).edit().putString(key_UserAcceptLevel, Util.getEncrypt(userAcceptLevel)).apply();
    }

    public static void setUserP2PMsgHistoryMap(Context context, String account, Map<String, String> msgMap) {

        // A null or empty map returns without touching storage, so the history already stored
        // stays as it is.
        if (msgMap == null || msgMap.isEmpty()) return;
        if (msgMap.size() >= 1) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(CR_IM_Auto_REPLY_History,
                    Context.MODE_PRIVATE);
            String msgMapJson = new Gson().toJson(msgMap);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // clear() wipes every entry in the history file, including other accounts, before this
            // account is written. Example: saving for account A and then for B leaves only B's
            // history.
            editor.clear();
            editor.putString(account, msgMapJson);
            editor.apply();
        }
    }

    public static Map<String, String> getUserP2PMsgHistoryMap(Context context, String account) {
        Map<String, String> msgMap = new HashMap<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(CR_IM_Auto_REPLY_History,
                Context.MODE_PRIVATE);
        // A null default is used so that a missing account can be told apart and answered with an
        // empty map.
        String msgMapJson = sharedPreferences.getString(account, null);
        if (msgMapJson == null) {
            return msgMap;
        }
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type at runtime,
        // so Gson builds string values instead of guessing their types.
        msgMap = new Gson().fromJson(msgMapJson, new TypeToken<Map<String, String>>() {
        }.getType());
        return msgMap;
    }

    /**
     * 清空配置信息.
     */
    public static void clearSp(Context context) {
        // Clears only the default file; the fixed, area, JSON and per-feature files are left as
        // they are.
        getDefaultSP(context).edit().clear().apply();
    }

    /**
     * 移除固定配置中的键值
     *
     * @param key 要移除的键
     */
    public static void removeFiexd(Context context, String key) {
        // Removes the key from the fixed file only; a key of the same name in the default file
        // stays.
        getFixedSP(context).edit().remove(key).apply();
    }

    public static void removetDefault(Context context, String key) {
        getDefaultSP(context).edit().remove(key).apply();
    }

    /**
     * Clears the whole area file, so no key is needed.
     */
    public static void removetArea(Context context) {
        getAreaSP(context).edit().clear().apply();
    }

    /**
     * Reads the JSON stored under tag in the fixed file. A missing tag gives an empty ArrayList;
     * otherwise the list comes from GsonTools.changeGsonToList with clazz as the element type.
     */
    public <T> List<T> getDataList(Context context, String tag, Class<T> clazz) {
        List<T> datalist = new ArrayList<T>();
        String strJson = getFixedSP(context).getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        datalist = GsonTools.changeGsonToList(strJson, clazz);
        return datalist;
    }
}
