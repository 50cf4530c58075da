/*
 * Caches the current user's followed ids as a set in a static map keyed by user id and mirrors it
 * to preferences as JSON under "follow_user_json_" plus that id. Each change posts an
 * "updateFollowUser" event on the default EventBus. savaData replaces the whole map, dropping
 * other users' entries. put and remove only act once the current user's set is in the map, so
 * savaData or getCacheValue must run first.
 */
package com.jalrifen.jcroom.utlis;

import io.dcloud.H514D19D6.utils.GsonTools;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class FollowCacheUtils {
    private static Map<String, Set<String>> CACHE = new HashMap<>();

    /**
     * A null or empty list returns early and leaves both the map and preferences as they were, so
     * an empty follow list is never saved this way.
     */
    public static void savaData(List<String> value) {
        if (value==null){
            return;
        }
        if (value.size()==0){
            return;
        }
        if (CACHE != null) {
            CACHE.clear();
        } else {
            CACHE = new HashMap<>();
        }
        Set<String> set=new HashSet<>();
        for (int i=0;i<value.size();i++){
            set.add(value.get(i));
        }
        CACHE.put(GradeUtils.getUserID(), set);
        SharedPreferencesUtil.putObject("follow_user_json_" + GradeUtils.getUserID(), GsonTools.createGsonString(CACHE.get(GradeUtils.getUserID())));
        updateFollowUser();
    }
    public static void put(String value) {

        if (CACHE == null || CACHE.isEmpty()) {
            CACHE = new HashMap<>();
        }
        // When the current user has no cached set, the id is neither added nor persisted and no
        // event is posted.
        if(CACHE.containsKey(GradeUtils.getUserID())){
            CACHE.get(GradeUtils.getUserID()).add(value);
            SharedPreferencesUtil.putObject("follow_user_json_" + GradeUtils.getUserID(), GsonTools.createGsonString(CACHE.get(GradeUtils.getUserID())));
            updateFollowUser();
        }
    }
    public static void remove(String value) {
        if (CACHE == null || CACHE.isEmpty()) {
            CACHE = new HashMap<>();
        }
        if(CACHE.containsKey(GradeUtils.getUserID())){
            Set<String> set=CACHE.get(GradeUtils.getUserID());
            if(set.contains(value)){
                set.remove(value);
                SharedPreferencesUtil.putObject("follow_user_json_" + GradeUtils.getUserID(), GsonTools.createGsonString(CACHE.get(GradeUtils.getUserID())));
                updateFollowUser();
            }
        }
    }
    private static void updateFollowUser(){
        EventBus.getDefault().post(1, "updateFollowUser");
    }

    //判断是否需要请求
    public static boolean isRequst() {
       // True whenever the current user's set is not in memory, even if preferences hold one.
       return CACHE == null || CACHE.isEmpty() || !CACHE.containsKey(GradeUtils.getUserID());
    }

    //返回获取到的缓存
    public static Set<String> getCacheValue() {
        if (TextUtils.isEmpty(GradeUtils.getUserID())) {
            return null;
        }
        if (CACHE == null || CACHE.isEmpty()) {
            CACHE = new HashMap<>();
        }
        //先从缓存找
        if (CACHE.containsKey(GradeUtils.getUserID())) {
            return CACHE.get(GradeUtils.getUserID());
        }
        //缓存没找到，就去本地找
        else {
            String value = SharedPreferencesUtil.getString("follow_user_json_" + GradeUtils.getUserID());

            // This empty set is returned but not cached, so isRequst stays true for this user.
            if (TextUtils.isEmpty(value)) {
                return new HashSet<>();
            }
            // The set is parsed as a raw Set type and then stored, so later calls return this same
            // set object.
            Set<String> localPorpList = GsonTools.changeGsonToBean(value, Set.class);
            //然后保存到缓存里面
            CACHE.put(GradeUtils.getUserID(), localPorpList);
            return localPorpList;
        }
    }

}
