/*
 * Maps prop IDs to resource URLs in a static in-memory map, which is mirrored as a JSON string in
 * SharedPreferencesUtil under propcache_json. savaData replaces both copies, and getCacheValue
 * reloads the map from that string whenever memory is empty, such as after a process restart.
 */
package com.jalrifen.jcroom.utlis;

import io.dcloud.H514D19D6.utils.GsonTools;
import android.text.TextUtils;

import com.jalrifen.jcroom.models.PropCacheModels;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 道具ID/资源url 缓存
 */
public class PropCacheUtils {


    /**
     * Keyed by each model's value and holding its file URL, both turned into strings.
     */
    private static Map<String, String> CACHE = new HashMap<>();


    //保存数据
    public static void savaData(List<PropCacheModels> mData) {
        //判断传入的参数不为空,否则爆空指针
        if (mData == null) {
            return;
        }
        // A null or empty list leaves both the existing map and the stored JSON untouched.
        if (mData.size()==0){
            return;
        }
        //先删除一遍数据
        if (CACHE != null) {
            CACHE.clear();
        } else {
            CACHE = new HashMap<>();
        }
        for (int i = 0; i < mData.size(); i++) {
            PropCacheModels propCacheModels = mData.get(i);
            // String concatenation turns a null value or URL into the text null. For a duplicate
            // value, the last URL wins.
            CACHE.put("" + propCacheModels.getValue(), "" + propCacheModels.getFileUrl());
        }
        SharedPreferencesUtil.putObject("propcache_json", GsonTools.createGsonString(CACHE));
    }


    //判断用哪个请求
    public static boolean isRequst() {
        // Looks only at memory, so it returns true even when stored JSON exists but has not been
        // reloaded yet.
        if (CACHE == null) {
            return true;
        }
        if (CACHE.isEmpty()) {
            return true;
        }
        return false;
    }


    //获取对应的value
    public static String getCacheValue(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        //内存缓存为空时从本地读取
        if (CACHE == null || CACHE.isEmpty()) {
            String prop_json = SharedPreferencesUtil.getString("propcache_json");
            if (TextUtils.isEmpty(prop_json)) {
                return "";
            }
            CACHE = GsonTools.changeGsonToBean(prop_json, Map.class);
        }
        if (CACHE!=null&&CACHE.containsKey(""+id)) {
            return CACHE.get(""+id);
        } else {
            return "";
        }
    }


}
