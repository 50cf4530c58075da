package com.jalrifen.jcroom.utlis;

import android.content.Context;

/**
 * The room module's view of the app helpers.
 */
public class Util {

    public static String getAppMetaData(Context context, String key) {
        return io.dcloud.H514D19D6.utils.Util.getAppMetaData(context, key);
    }

    public static String getEncrypt(String str) {
        return io.dcloud.H514D19D6.utils.Util.getEncrypt(str);
    }
}
