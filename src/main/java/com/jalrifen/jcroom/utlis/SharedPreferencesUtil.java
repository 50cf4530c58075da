/*
 * Static wrapper over one private SharedPreferences file named config, with a single shared
 * Editor. init must run before any other call, or the static fields are null. Strings are
 * Blowfish-encrypted when written through putObject and decrypted when read through getString or
 * getObject. Numbers and booleans are stored as they are.
 */
package com.jalrifen.jcroom.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrifen.jcroom.utlis.encrypt.Blowfish;

public class SharedPreferencesUtil {
    private static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    public static void init(Context context) {
        // Because the application context is used, the static field holds no activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    // getBoolean
    public static boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defvalue) {
        return sharedPreferences.getBoolean(key, defvalue);
    }

    // getInt
    public static int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    // getLong
    public static long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    // getString
    public static String getString(String key) {
        String s = sharedPreferences.getString(key, "");
        //对获取的字符串进行解密
        if ("".equals(s)) {
            return "";
        }
        Blowfish desCrypt = new Blowfish("BLOWFISH_KEY_PLACEHOLDER");
        return desCrypt.decrypt(s);
    }

    // putObject
    public static void putObject(String key, Object value) {
        // Dispatches on the simple class name, so value must be non-null. A type outside the five
        // handled ones stores nothing, but the commit still runs.
        String type = value.getClass().getSimpleName();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        }else if ("String".equals(type)) {
            //对String类型进行加密
            Blowfish desCrypt = new Blowfish("BLOWFISH_KEY_PLACEHOLDER");
            editor.putString(key, desCrypt.encrypt((String) value));
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    // getObject
    public static Object getObject(String key, Object defaultObject) {
        // The type of the default picks the getter, so the default must be non-null; an unhandled
        // type returns null. For strings, a missing or empty stored value returns the default
        // without decrypting.
        String type = defaultObject.getClass().getSimpleName();
        if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("String".equals(type)) {
            String s = sharedPreferences.getString(key, "");
            //对获取的字符串进行解密
            if ("".equals(s)) {
                return (String) defaultObject;
            }
            Blowfish desCrypt = new Blowfish("BLOWFISH_KEY_PLACEHOLDER");
            return desCrypt.decrypt(s);

        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * Clears every key in the config file, including the encrypted strings and the cached prop
     * JSON.
     */
    public void removeAll() {
        editor.clear();
        editor.commit();
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

}
