/*
 * Static device queries: the ANDROID_ID, a ROM-family label derived from Build.MANUFACTURER, a
 * compact time stamp and a syntax check for http/https URLs.
 */
package io.dcloud.H514D19D6.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * System information: the phone's ROM family, its ANDROID_ID, time stamps and URL checks.
 */
public class SysUtil {

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null for ANDROID_ID; "" is returned instead.
        return id == null ? "" : id;
    }

    /** The ROM family by maker: "EMUI", "MIUI", "OPPO", "VIVO", "FLYME", or the maker's name. */
    public static String getName() {
        // Locale.ROOT keeps the upper-casing independent of the device locale; an unmatched maker
        // comes back upper-cased, and a null one as "".
        String maker = (Build.MANUFACTURER == null ? "" : Build.MANUFACTURER).toUpperCase(Locale.ROOT);
        if (maker.contains("HUAWEI") || maker.contains("HONOR")) {
            return "EMUI";
        } else if (maker.contains("XIAOMI") || maker.contains("REDMI")) {
            return "MIUI";
        } else if (maker.contains("OPPO") || maker.contains("REALME") || maker.contains("ONEPLUS")) {
            return "OPPO";
        } else if (maker.contains("VIVO")) {
            return "VIVO";
        } else if (maker.contains("MEIZU")) {
            return "FLYME";
        }
        return maker;
    }

    public static boolean isEmui() {
        return "EMUI".equals(getName());
    }

    /** The current time as yyyyMMddHHmmss, for payment ids. */
    public static String getTime2() {
        // Second resolution, so two calls within the same second give the same string.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return Pattern.compile("^(https?)://[\\w\\-]+(\\.[\\w\\-]+)*(:\\d+)?([/?#][^\\s]*)?$", Pattern.CASE_INSENSITIVE)
                .matcher(url.trim()).matches();
    }
}
