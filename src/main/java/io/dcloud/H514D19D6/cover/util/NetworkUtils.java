/*
 * Static helpers that ask the system ConnectivityManager about the active network.
 */
package io.dcloud.H514D19D6.cover.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Check if there is any network connectivity
     */
    public static boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and is connected.
        NetworkInfo networkInfo = getConnectedNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns the active NetworkInfo whether or not it is connected, and null when there is no
     * active network, no ConnectivityManager or any exception is thrown. Callers must therefore
     * check both null and isConnected, as isNetworkAvailable does.
     */
    public static NetworkInfo getConnectedNetworkInfo(
            Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // 获取当前激活的网络连接信息
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

}
