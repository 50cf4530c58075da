/*
 * Wraps ARouter navigation by route path. Some methods append the string that StringUtils builds
 * from a map to the path and navigate by URI. Others attach map entries as typed extras to a
 * Postcard. The getFragment methods return the navigation result cast to the caller's Fragment
 * type.
 */
package com.jalrifen.jcroom.utlis;

import io.dcloud.H514D19D6.utils.StringUtils;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.Map;

/**
 * <p>
 * Description: 路由跳转
 */
public class RouterUtils {


    /**
     * 跳转 activity
     *
     * @param str  路径
     * @param data param
     */
    public static void startActivity(String str, Map<String, String> data) {
        // The parameters travel inside the URI string rather than as Postcard extras.
        Uri uri = Uri.parse(str + StringUtils.getSplicingRequstMap(data));
        ARouter.getInstance()
                .build(uri)
                .navigation();
    }


    /**
     * 跳转 activity
     *
     * @param path 路径
     * @param data param
     */
    public static void startAOject(String path, Map<String, Object> data) {
        Postcard postcard = ARouter.getInstance().build(path);
        // data must be non-null. Each value gets the Postcard call of the first type test it
        // passes. Null values, and values that match none of the tests, are dropped without
        // notice.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (entry.getValue() instanceof String) {
                postcard.withString(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                postcard.withBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue() instanceof Serializable) {
                postcard.withSerializable(entry.getKey(), (Serializable) entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                postcard.withInt(entry.getKey(), (Integer) entry.getValue());
            }else if (entry.getValue() instanceof Double) {
                postcard.withDouble(entry.getKey(), (Double) entry.getValue());
            }
        }
        postcard.navigation();

    }



    /**
     * 跳转 activity
     *
     * @param path 路径
     * @param data param
     */
    public static void startActivityPut(String path, Map<String, String> data) {
        Postcard postcard = ARouter.getInstance().build(path);
        // Every value is attached as a String extra; data must be non-null.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            postcard.withString(entry.getKey(), entry.getValue());
        }

        postcard.navigation();
    }


    /**
     * 跳转 activity
     *
     * @param path 路径
     */
    public static void startActivity(String path) {

        // No parameters are appended; the path is used as given.
        Uri uri = Uri.parse(path);
        ARouter.getInstance()
                .build(uri)
                .navigation();
    }


    /**
     * 获取 fragment
     *
     * @param str  路径
     * @param data param
     */
    public static <T extends Fragment> T getFragment(String str, Map<String, String> data) {
        Uri uri = Uri.parse(str + StringUtils.getSplicingRequstMap(data));
        // The result is cast without a check against T. A route that yields a non-Fragment object
        // throws ClassCastException.
        return (T) ARouter.getInstance()
                .build(uri)
                .navigation();

    }


    /**
     * 获取 fragment
     *
     * @param str 路径
     */
    public static <T extends Fragment> T getFragment(String str) {
        // Same as the two-argument form called with a null map.
        Uri uri = Uri.parse(str + StringUtils.getSplicingRequstMap(null));
        return (T) ARouter.getInstance()
                .build(uri)
                .navigation();
    }
}
