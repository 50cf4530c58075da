/*
 * Wraps Android SharedPreferences in static put/get helpers spread across several named preference
 * files: a default store, a fixed store, an area store, a JSON store and one file per feature such
 * as music, volume, reminders and auto-reply. Each helper opens its file by name in private mode
 * on every call, and each write goes through apply(), so writes are asynchronous. Reads return the
 * caller's default when the key is absent. Objects such as user info, caches and hero lists are
 * kept as Gson JSON, several of them passed through Util.getEncrypt both on write and again on
 * read. One fixed-store key, CommonCode.T_GameTierlist, goes to a database through RelsDBUtils
 * instead of preferences.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.entity.CacheListEntity;
import io.dcloud.H514D19D6.activity.release.entity.FixedStrModel;
import io.dcloud.H514D19D6.activity.release.entity.StoragePageBean;
import io.dcloud.H514D19D6.activity.release.entity.StroageReleaseBean;
import io.dcloud.H514D19D6.activity.release.entity.StroageReleasePeiBean;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserLevelBean;
import io.dcloud.H514D19D6.entity.UserAcceptLevelBean;
import io.dcloud.H514D19D6.entity.UserAccountMes;
import io.dcloud.H514D19D6.entity.UserBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.xutils.common.util.LogUtil;

/**
 * 描述：SharedPreferences存储XML的帮助类
 */
public class SPHelper {
    /**
     * Name of the file used by putDefaultJsonString and getDefaultJsonString; it is not final, so
     * reassigning it at runtime changes which file both helpers open.
     */
    public static String NAME_JSON = "name_json";
    // 默认的 SharedPreferences 名称
    public static final String NAME_DEFAULT = "default";
    /**
     * File name behind getFixedSP; values kept here are untouched by clearSp, which only empties
     * the default file.
     */
    public static final String  NAME_FIXED = "fixed";
    /**
     * File name behind getAreaSP, used only by the area string helpers.
     */
    public static final String NAME_Area = "area";


    /**
     * The constants below are key names inside a preference file, not file names; which file holds
     * a key depends on the helper the caller passes it to.
     */
    public static final String key_Frist = "key_frist";
    public static final String DictList = "DictList";
    public static final String key_userInfo = "key_userInfo";
    /**
     * Private keys are read and written only through the typed save and get pairs in this class,
     * each pair applying Util.getEncrypt on both sides.
     */
    private static final String key_userInfoList = "key_userInfoList";
    private static final String key_userLevel = "key_userLevel";//用户等级
    public static final String RegistAgreen = "RegistAgreen";
    public static final String GAME_ID = "GAME_ID";
    /**
     * Stored in the fixed file rather than the default one, so the hero list survives clearSp.
     */
    private static final String key_allherolist = "key_allherolist";
    public static final String SugPriceCache = "SugPriceCache";
    public static final String GAME_NAME = "GAME_NAME";
    public static final String GAME_TYPE = "GAME_TYPE";
    public static final String ReleaseEv_TYPE = "ReleaseEv_TYPE";
    /**
     * Also stored in the fixed file, so the accept level survives clearSp as well.
     */
    private static final String key_UserAcceptLevel = "key_UserAcceptLevel";
    /**************复盘记录调用接口 n传值 begin****************/
    public static final String RM_FLOP_GENDER = "rm_flop_gender";
    /**
     * Used as a preference file name by putFlopTime and getFlopTime, not as a key; RM_FLOP_GENDER
     * is used the same way by the gender helpers.
     */
    public static final String RM_FLOP_TIME = "rm_flop_time";
    public static final String RM_FLOP_DATA = "rm_flop_data";
    /**************复盘记录调用接口 n传值 end****************/
    public static final String StroageRelease = "StroageRelease";
    public static final String StroageReleasePei = "StroageReleasePei";
    public static final String UserAcc = "UserAcc";
    public static final String RealName_TOASHT = "RealNameToast";
    public static final String RealName_SWITCH = "RealNameSwitch";
    public static final String BASIC_FUNCTIONAL_MODE = "basic_functional_mode";//基础功能模式
    public static final String JCC_GAME_MODES = "jcc_game_modes";
    public static final String BS_RELEASE_DATAS = "bs_release_datas";
    public static final String APP_UPDATA = "CrTodayAMPop";


    public static final String ClientIdUpdate = "ClientIdUpdate";
    /**
     * Main store shared by most typed helpers, by saveGame and savePublish, and emptied as a whole
     * by clearSp.
     */
    public static SharedPreferences getDefaultSP(Context context) {
        return context.getSharedPreferences(NAME_DEFAULT, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getFixedSP(Context context){
        return context.getSharedPreferences(NAME_FIXED, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getAreaSP(Context context){
        return context.getSharedPreferences(NAME_Area, Context.MODE_PRIVATE);
    }

    /**
     * 默认存储区
     */
    public static SharedPreferences getArrayListSp(Context context) {
        // Opens the same file as getDefaultSP, so keys written through either handle are the same
        // entries.
        return context.getSharedPreferences(NAME_DEFAULT, Context.MODE_PRIVATE);
    }

    /**
     * Writes into the NAME_JSON file, separate from the default store, so clearSp does not remove
     * these values.
     */
    public static void putDefaultJsonString(Context context, String key, String value) {
        context.getSharedPreferences(NAME_JSON, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getDefaultJsonString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(NAME_JSON, Context.MODE_PRIVATE);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }
    /**
     * Each feature below gets its own file named by a constant, while the caller picks the key
     * inside it.
     */
    public static final String Local_Game_Account = "LocalGameAccount";
    public static void putLocalGameAccount(Context context, String key, String value) {
        context.getSharedPreferences(Local_Game_Account, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getLocalGameAccount(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(Local_Game_Account, Context.MODE_PRIVATE);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }

    public static final String CR_BGM_VOLUME = "CRBGMVOLUME";
    /**
     * Volume is stored as an int in its own file; reading it back must use getBGMVolume, since
     * reading an int entry as a string fails on type.
     */
    public static void putBGMVolume(Context context, String key, int value) {
        context.getSharedPreferences(CR_BGM_VOLUME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getBGMVolume(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(CR_BGM_VOLUME, Context.MODE_PRIVATE);
        sp.getInt(key, defValue);
        return sp.getInt(key, defValue);
    }

    public static final String Local_Music = "LocalMusic";
    public static void putLocalMusic(Context context, String key, String value) {
        context.getSharedPreferences(Local_Music, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getLocalMusic(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(Local_Music, Context.MODE_PRIVATE);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }

    public static final String Local_Music_Play_Type = "LocalMusicPlayType";
    /**
     * Play type is stored as an int, while the previous track helpers below use a separate file
     * holding strings.
     */
    public static void putLocalMusicPlayType(Context context, String key, int value) {
        context.getSharedPreferences(Local_Music_Play_Type, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getLocalMusicPlayType(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(Local_Music_Play_Type, Context.MODE_PRIVATE);
        sp.getInt(key, defValue);
        return sp.getInt(key, defValue);
    }

    public static final String Local_Music_Play_Previous = "LocalMusicPlayPrevious";
    public static void putLocalMusicPlayPrevious(Context context, String key, String value) {
        context.getSharedPreferences(Local_Music_Play_Previous, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getLocalMusicPlayPrevious(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(Local_Music_Play_Previous, Context.MODE_PRIVATE);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }

    public static final String APP_BACKROOM = "BackRoom";
    /**
     * String values for this feature live in APP_BACKROOM and int values in APP_INT_BACKROOM, so
     * the string and int helpers can reuse one key without a type clash.
     */
    public static String getBackRoom(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(APP_BACKROOM, Context.MODE_PRIVATE);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }

    public static void putBackRoom(Context context, String key, String value) {
        context.getSharedPreferences(APP_BACKROOM, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
    /**
     * Separate file for int values of the same feature; see getBackRoom.
     */
    public static final String APP_INT_BACKROOM = "int_BackRoom";
    public static int getintBackRoom(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(APP_INT_BACKROOM, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static void putintBackRoom(Context context, String key, int value) {
        context.getSharedPreferences(APP_INT_BACKROOM, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static final String CR_TODAY_NOT_REMIND = "CrTodayNotRemind";
    /**
     * Reminder flags are stored as strings whose format the caller chooses; the three reminder
     * helpers each use their own file, so equal keys do not collide.
     */
    public static void putTodayNotRemind(Context context, String key, String value) {
        context.getSharedPreferences(CR_TODAY_NOT_REMIND, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getTodayNotRemind(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(CR_TODAY_NOT_REMIND, Context.MODE_PRIVATE);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }

    public static final String CR_TODAY_NOT_REMIND2 = "CrTodayNotRemind2";
    public static void putTodayNotRemind2(Context context, String key, String value) {
        context.getSharedPreferences(CR_TODAY_NOT_REMIND2, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getTodayNotRemind2(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(CR_TODAY_NOT_REMIND2, Context.MODE_PRIVATE);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }


    public static final String CR_TODAY_FIRST_PLACE_NOT_REMIND = "CrTodayFirstPlaceNotRemind";
    public static void putTodayFirstPlaceNotRemind(Context context, String key, String value) {
        context.getSharedPreferences(CR_TODAY_FIRST_PLACE_NOT_REMIND, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getTodayFirstPlaceNotRemind(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(CR_TODAY_FIRST_PLACE_NOT_REMIND, Context.MODE_PRIVATE);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }

    public static final String CR_SUBJECT_PUSH_USER = "CrSubjectPushUser";
    public static void putSubjectPushUser(Context context, String key, String value) {
        context.getSharedPreferences(CR_SUBJECT_PUSH_USER, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getSubjectPushUser(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(CR_SUBJECT_PUSH_USER, Context.MODE_PRIVATE);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }

    /**
     * RM_FLOP_GENDER is used here as the file name; the value is an int chosen by the caller.
     */
    public static void putFlopCheckGender(Context context, String key, int value) {
        context.getSharedPreferences(RM_FLOP_GENDER, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getFlopCheckGender(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(RM_FLOP_GENDER, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static final String CR_IM_Auto_REPLY = "CR_IM_Auto_REPLY";
    /**
     * Auto-reply text lives in its own file, separate from the history file written by
     * setUserP2PMsgHistoryMap.
     */
    public static void putAutoReply(Context context, String key, String value) {
        context.getSharedPreferences(CR_IM_Auto_REPLY, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getAutoReply(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(CR_IM_Auto_REPLY, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    //小米推送开关
    public static final String switch_xiaomi = "switch_xiaomi";
    public static final String ScreenGameID = "ScreenGameID";
    public static final String IsRecode = "IsRecode";
    public static final String Instructions = "Instructions";
    public static final String FilterSwitch = "FilterSwitch";
    public static final int DefultYesterCount = 565689;
    public static final String YesterDayAcceptCount = "YesterDayAcceptCount";

    /**
     * Writes into the area file opened by getAreaSP; read back with getAreaString.
     */
    public static void putAreaString(Context context, String key, String value) {
        getAreaSP(context).edit().putString(key, value).apply();
    }

        /**
         * The tier list key is routed to the database as a FixedStrModel holding the value and the
         * key; every other key goes to the fixed preference file. getFixedString branches on the
         * same key, so the two must stay in step.
         */
        public static void putFixedString(Context context, String key, String value) {
            if (Objects.equals(key,CommonCode.T_GameTierlist)){
                RelsDBUtils.getInstance().upFixedStrModel(new FixedStrModel(value,CommonCode.T_GameTierlist));
            }else {
                getFixedSP(context).edit().putString(key, value).apply();
            }
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws a NullPointerException.
     */
    public static void putFixedBoolean(Context context, String key, Boolean value){
        getFixedSP(context).edit().putBoolean(key, value).apply();
    }

    public static void putFixedInt(Context context, String key, int value){
        getFixedSP(context).edit().putInt(key, value).apply();
    }

    /**
     * Stores a string set in the fixed file; read it back with getFixedSet, not getSet, which
     * reads the default file.
     */
    public static void putFixedSet(Context context, String key, Set<String> value){
        getFixedSP(context).edit().putStringSet(key, value).apply();
    }

    /**
     * Per the SharedPreferences contract the returned set must not be modified in place; copy it
     * before editing and store the copy with putFixedSet.
     */
    public static Set<String> getFixedSet(Context context, String key, Set<String> defValue){
        return getFixedSP(context).getStringSet(key, defValue);
    }

    public static String getFixedString(Context context, String key, String defValue){
        if (Objects.equals(key,CommonCode.T_GameTierlist) ){//段位信息是大字段存数据库
            // On this branch defValue is not consulted; the result comes only from the stored
            // FixedStrModel's string value.
            return RelsDBUtils.getInstance().getFixedStrModel(key).getStrValue();
        }
        SharedPreferences sp = getFixedSP(context);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }

    public static void putFlopTime(Context context, String key, String value) {
        context.getSharedPreferences(RM_FLOP_TIME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getFlopTime(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(RM_FLOP_TIME, Context.MODE_PRIVATE);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }

    /**
     * Reads from the area file; returns defValue when the key was never written by putAreaString.
     */
    public static String getAreaString(Context context, String key, String defValue){
        SharedPreferences sp = getAreaSP(context);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }



    /**
     * defValue is unboxed, so a null default throws a NullPointerException even when the key
     * exists.
     */
    public static boolean getFixedBoolean(Context context, String key, Boolean defValue){

        return getFixedSP(context).getBoolean(key, defValue);
    }

    public static int getFixedInt(Context context, String key, int defValue){

        return getFixedSP(context).getInt(key, defValue);

    }

    public static void putDefaultString(Context context, String key, String value) {
        getDefaultSP(context).edit().putString(key, value).apply();
    }

    /**
     * Boolean and Long arguments here are unboxed, so a null value throws a NullPointerException
     * before anything is written.
     */
    public static void putDefaultBoolean(Context context, String key, Boolean value){
        getDefaultSP(context).edit().putBoolean(key, value).apply();
    }

    public static void putDefaultInt(Context context, String key, int value){
        getDefaultSP(context).edit().putInt(key, value).apply();
    }

    public static void putDefaultLong(Context context, String key, Long value){
        getDefaultSP(context).edit().putLong(key, value).apply();
    }

    /**
     * Reads a string set from the default file; the same no-modify rule as getFixedSet applies to
     * the returned set.
     */
    public static Set<String> getSet(Context context, String key, Set<String> defValue){

        return getDefaultSP(context).getStringSet(key, defValue);
    }

    public static void putSet(Context context, String key, Set<String> value){
        getDefaultSP(context).edit().putStringSet(key, value).apply();
    }

    public static String getDefaultString(Context context, String key, String defValue) {
        SharedPreferences sp = getDefaultSP(context);
        sp.getString(key, defValue);
        return sp.getString(key, defValue);
    }

    public static boolean getDefaultBoolean(Context context, String key, Boolean defValue){

        return getDefaultSP(context).getBoolean(key, defValue);
    }

    public static int getDefaultInt(Context context, String key, int defValue){

        return getDefaultSP(context).getInt(key, defValue);

    }

    public static long getDefaultLong(Context context, String key, long defValue){
        return getDefaultSP(context).getLong(key, defValue);
    }

    /**
     * The JSON is passed through Util.getEncrypt before storing; getUserInfo applies the same call
     * again before parsing, so the two must stay paired.
     */
    public static void saveUserInfo(Context context, String value) {
        getDefaultSP(context).edit().putString(key_userInfo, Util.getEncrypt(value)).apply();
    }

    /**
     * A missing or empty entry yields a new empty CacheListEntity rather than null, so callers can
     * use the result directly; otherwise the stored JSON is parsed with GsonTools.
     */
    public static CacheListEntity getCacheListEntity(Context context) {
        SharedPreferences sp = getDefaultSP(context);
        String json = sp.getString(SugPriceCache, "");
        if (TextUtils.isEmpty(json)) {
            return new CacheListEntity();
        }
        return GsonTools.changeGsonToBean(json, CacheListEntity.class);
    }


    /**
     * Stored as plain Gson JSON with no Util.getEncrypt step, matching getCacheListEntity, which
     * parses the string directly.
     */
    public static void saveSugPriceCache(Context context, CacheListEntity value) {
        SharedPreferences sp = getDefaultSP(context);
        String json = new Gson().toJson(value);
        sp.edit().putString(SugPriceCache, json).apply();
    }

    /**
     * Missing data gives a new empty UserBean; otherwise the stored text is passed through
     * Util.getEncrypt and the result parsed as JSON.
     */
    public static UserBean getUserInfo(Context context) {
        SharedPreferences sp = getDefaultSP(context);
        String json = sp.getString(key_userInfo, "");
        if (TextUtils.isEmpty(json)) {
            return new UserBean();
        }
        return GsonTools.changeGsonToBean(Util.getEncrypt(json), UserBean.class);
    }

    /**
     * Unlike the user getters, this returns null when nothing is stored, so callers must check for
     * null; the stored string is parsed as plain JSON.
     */
    public static StroageReleaseBean getStroageRelease(Context context) {
        SharedPreferences sp = getDefaultSP(context);
        String json = sp.getString(StroageRelease, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonTools.changeGsonToBean(json, StroageReleaseBean.class);
    }
    /**
     * Same contract as getStroageRelease: null on a missing or empty entry, plain JSON otherwise.
     */
    public static StroageReleasePeiBean getStroageReleasePei(Context context) {
        SharedPreferences sp = getDefaultSP(context);
        String json = sp.getString(StroageReleasePei, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonTools.changeGsonToBean(json, StroageReleasePeiBean.class);
    }
    /**
     * Inside getStoragePageBean the bare name StoragePageBean in an expression resolves to this
     * key string, while the return type and StoragePageBean.class refer to the entity class.
     */
    public static final String StoragePageBean = "StoragePageBean";



    /**
     * 缓存代练发布的分页数据
     */
    public static StoragePageBean getStoragePageBean(Context context) {
        SharedPreferences sp = getDefaultSP(context);
        String json = sp.getString(StoragePageBean, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The stored text was written through Util.getEncrypt by setStoragePageBean, so it goes
        // through the same call before parsing.
        String jsonEncrypt = Util.getEncrypt(json);
        return GsonTools.changeGsonToBean(jsonEncrypt, StoragePageBean.class);
    }

        /**
         * Takes the page data as a JSON string, not as a bean; it is passed through
         * Util.getEncrypt before storing.
         */
        public static void setStoragePageBean(Context context, String value) {
            getDefaultSP(context).edit().putString(StoragePageBean, Util.getEncrypt(value)).apply();
    }

    public static final String userInfoResult = "userInfoResult";
    /**
     * Stored as plain text with no Util.getEncrypt step, unlike saveUserInfo.
     */
    public static void saveUserInfoResult(Context context, String value) {
        getDefaultSP(context).edit().putString(userInfoResult, value).apply();
    }

    public static void saveUserInfoList(Context context, String value) {
        getDefaultSP(context).edit().putString(key_userInfoList, Util.getEncrypt(value)).apply();
    }

    public static void saveUserLevel(Context context, String value) {
        getDefaultSP(context).edit().putString(key_userLevel, Util.getEncrypt(value)).apply();
    }

    /**
     * Hero list and accept level go to the fixed file, where getAllHeroList and getUserAcceptLevel
     * look for them.
     */
    public static void saveHeroList(Context context, String value) {
        getFixedSP(context).edit().putString(key_allherolist, Util.getEncrypt(value)).apply();
    }

    public static void saveUserAcceptLevel(Context context, String value) {
        getFixedSP(context).edit().putString(key_UserAcceptLevel, Util.getEncrypt(value)).apply();
    }

    /**
     * Returns a new empty UserInfoListBean when nothing is stored; otherwise the value goes
     * through Util.getEncrypt and is parsed.
     */
    public static UserInfoListBean getUserInfoList(Context context) {
        SharedPreferences sp = getDefaultSP(context);
        String json = sp.getString(key_userInfoList, "");
        if (TextUtils.isEmpty(json)) {
            return new UserInfoListBean();
        }
        return GsonTools.changeGsonToBean(Util.getEncrypt(json), UserInfoListBean.class);
    }

    /**
     * Reads from the fixed file, matching saveUserAcceptLevel; an empty entry gives a new empty
     * bean.
     */
    public static UserAcceptLevelBean getUserAcceptLevel(Context context) {
        SharedPreferences sp = getFixedSP(context);
        String json = sp.getString(key_UserAcceptLevel, "");
        if (TextUtils.isEmpty(json)) {
            return new UserAcceptLevelBean();
        }
        return GsonTools.changeGsonToBean(Util.getEncrypt(json), UserAcceptLevelBean.class);
    }
    /**
     * Reads from the fixed file written by saveHeroList; an empty entry gives a new empty
     * AllHeroEntity.
     */
    public static AllHeroEntity getAllHeroList(Context context) {
        SharedPreferences sp = getFixedSP(context);
        String json = sp.getString(key_allherolist, "");
        if (TextUtils.isEmpty(json)) {
            return new AllHeroEntity();
        }
        return GsonTools.changeGsonToBean(Util.getEncrypt(json), AllHeroEntity.class);
    }

    /**
     * Returns a bean only when it parses and its return code is exactly 1; a stored bean with
     * return code 0 gives null. A parse failure, or a null parse result whose getReturnCode call
     * then throws, is caught and also gives null.
     */
    public static UserLevelBean getUserLevel(Context context) {
        SharedPreferences sp = getDefaultSP(context);
        String json = sp.getString(key_userLevel, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            UserLevelBean bean = GsonTools.changeGsonToBean(Util.getEncrypt(json), UserLevelBean.class);
            if (bean.getReturnCode() == 1) {
                return bean;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
    public static final String Json_OrderState = "Json_OrderState";
    public static final String Json_CenterAc = "Json_CenterAc";

    public static final String Json_Systems = "Json_Systems";
    public static final String SericeType = "SericeType";
    public static final String Json_WalletImgUrl = "Json_WalletImgUrl";

    public static final String Warning = "Warning";
    public static final String KefuMsg = "KefuMsg";
    public static final String ShowKefuMsg = "ShowKefuMsg";
    public static final String ShowOrder = "showorder";
    /**
     * ReleaseMsg and TakeOverMsg hold the same string, so both constants address one stored entry.
     */
    public static final String ReleaseMsg = "TakeOverMsg";
    public static final String TakeOverMsg = "TakeOverMsg";
    public static final String Release_GAME_ID = "Release_GAME_ID";
    public static final String ShowRule = "ShowRule";
    public static final String CloseSwith = "CloseSwith";

    public static final String Fund_SearchHistory = "Fund_SearchHistory";
    public static final String Frozen_SearchHistory = "Frozen_SearchHistory";
    public static final String Wirhdrawals_SearchHistory = "Wirhdrawals_SearchHistory";

    /**
     * Name of the file written by setUserP2PMsgHistoryMap, not a key in the default store.
     */
    public static final String CR_IM_Auto_REPLY_History = "CR_IM_Auto_REPLY_History";

    public static final String TASK_CHEK_GAMENAME = "task_chek_gamename";
    public static final String TASK_CHEK_GAMEID = "task_chek_gameid";

    public static final String TASK_CHEK_GAMENAME_FOR_PEI = "task_chek_gamename_for_pei";
    public static final String TASK_CHEK_GAMEID_FOR_PEI = "task_chek_gameid_for_pei";
    public static final String TASK_CHEK_ORDER_TYPE = "task_chek_order_type";

    public static final String RedEenveSwith = "RedEenveSwith";

    public static final String OutLoginRedEenveSwith = "OutLoginRedEenveSwith";
    public static final String NewRedEenveSwith = "NewRedEenveSwith";

    public static final String FENGHAOTIP = "FENGHAOTIP";
    public static final String AgreenAgreement = "AgreenAgreement";
    public static final String GOD_ENTER = "god_enter";
    public static final String GOD_ACTIVATION = "god_activation";

    public static final String Flag_Show_FreeDp_Dialog = "Flag_Show_FreeDp_Dialog";
    public static final String Flag_Show_Cz_Dialog = "Flag_Show_Cz_Dialog";


    /**
     * A null or empty map returns without touching the file. Otherwise the whole history file is
     * cleared and the map is written as one JSON string under key, so only the latest key
     * survives: calls with key a and then key b leave only b.
     */
    public static void setUserP2PMsgHistoryMap(Context context, String key, Map<String, String> value) {
        if(value == null || value.isEmpty() || value.size() < 1){
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(CR_IM_Auto_REPLY_History, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(value);
        SharedPreferences.Editor editor = sp.edit();
        // Within one editor, SharedPreferences applies clear before the other edits regardless of
        // call order, so the put below is kept.
        editor.clear();
        editor.putString(key, json);
        editor.apply();

    }


    private static final String key_userAccountMes = "key_userAccountMes";

    public static void saveUserAccountMes(Context context, String value) {
        getDefaultSP(context).edit().putString(key_userAccountMes, Util.getEncrypt(value)).apply();
    }

    /**
     * Returns a new empty UserAccountMes when nothing is stored; otherwise the value passes
     * through Util.getEncrypt before parsing.
     */
    public static UserAccountMes getUserAccountMes(Context context) {
        SharedPreferences sp = getDefaultSP(context);
        String json = sp.getString(key_userAccountMes, "");
        if (TextUtils.isEmpty(json)) {
            return new UserAccountMes();
        }
        return GsonTools.changeGsonToBean(Util.getEncrypt(json), UserAccountMes.class);
    }

    /**
     * 清空数据
     *
     */
    public static void clearSp(Context context) {
        // Empties only the default file; the fixed, area, JSON and per-feature files, and the tier
        // list held in the database, are left as they are.
        getDefaultSP(context).edit().clear().apply();
    }


    /**
     * 根据key删除 唯一SharedPreferences单条数据
     *
     * @param key 存储节点名称
     */
    public static void removeFiexd(Context context, String key) {
        // Removes one key from the fixed file only; a tier list key has no effect here, since that
        // value lives in the database.
        getFixedSP(context).edit().remove(key).apply();
    }

    public static void removetDefault(Context context, String key) {
        getDefaultSP(context).edit().remove(key).apply();
    }

    /**
     * 缓存游戏ID cover=1强制覆盖
     */
    public static void saveGame(int gameId, String gameName , int cover) {
        // Writes only when no game is cached, with -1 as the missing marker, or when cover is 1,
        // and never for gameId -1. Example: with 5 cached, saveGame(7, name, 0) keeps 5, while
        // saveGame(7, name, 1) stores 7 and its name.
        if (getDefaultInt(MyApplication.getContext(), GAME_ID, -1) == -1 || cover == 1) {//缓存没有值才去保存
            if (gameId != -1) {
                LogUtil.e("缓存游戏："+ gameId);
                putDefaultInt(MyApplication.getContext(), GAME_ID, gameId);
                putDefaultString(MyApplication.getContext(), GAME_NAME, gameName);
            }
        }
    }

    /**
     * A gameType of -1 is ignored, so an existing GAME_TYPE stays in place.
     */
    public static void savePublish(int gameType) {
        if (gameType != -1) {
            putDefaultInt(MyApplication.getContext(), GAME_TYPE, gameType);
        }
    }


    /**
     * An instance method, not static, so callers need an SPHelper object. It reads a JSON array
     * from the fixed file and returns an empty list when the tag is missing.
     */
    public <T> List<T> getDataList(Context mContext, String tag, Class<T> clazz) {
        List<T> datalist=new ArrayList<T>();
        // The null default separates a missing tag from a stored string; any stored string, even
        // an empty one, goes to the parser.
        String strJson = SPHelper.getFixedSP(mContext).getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        datalist = GsonTools.changeGsonToList(strJson, clazz);
        return datalist;

    }
}
