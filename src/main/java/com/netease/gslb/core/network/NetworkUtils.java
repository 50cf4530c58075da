/*
 * Reports the device's active network as a small integer code and passes connectivity changes on
 * to registered listeners. Listeners sit in one static set. The first call to addListener
 * registers one system hook: a NetworkCallback from Lollipop on, or a connectivity broadcast
 * receiver before that. Each event from that hook calls onNetworkChanged on every listener in the
 * set.
 */
package com.netease.gslb.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NetworkUtils {

    public static final Logger LOGGER = Logger.get("NetworkUtils");
    /**
     * Copy-on-write lets the system callback loop over the set while another thread adds a
     * listener; adding the same listener twice keeps one entry.
     */
    public static final Set<NetworkChangeListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Set before the system registration so that registration happens at most once; nothing here
     * resets it.
     */
    public static volatile boolean registered;

    /**
     * When network is ready or active network type changed,
     * inform listeners
     */
    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Set getListeners() {
        return listeners;
    }

    /**
     * Returns 0 for no or unknown network, 1 for Wi-Fi, 2 for cellular and, from Marshmallow on, 3
     * for any other network the system has validated.
     */
    public static int getActiveNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork == null) {
                return 0;
            }
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                return 0;
            }
            // Transports are tested before validation, so a validated Wi-Fi network still gives 1;
            // an ethernet network on Marshmallow or later gives 3 if validated, else 0.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return 1;
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return 2;
            }
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                return 3;
            }
            return 0;
        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return 0;
            }
            // Before Marshmallow, ethernet counts as 1 with Wi-Fi, WiMAX counts as 2 with the
            // mobile types, and any other legacy type gives 0.
            int type = networkInfo.getType();
            switch (type){
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_ETHERNET:
                    return 1;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                case ConnectivityManager.TYPE_WIMAX:
                    return 2;
                default:
                    return 0;
            }
        }
    }

    /**
     * A null listener is skipped but still triggers the one-time registration; later calls only
     * add to the set, which the existing hook reads on every event.
     */
    public static void addListener(NetworkChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        if (registered) {
            return;
        }
        registered = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager cm = (ConnectivityManager) ApplicationHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkRequest.Builder builder = new
                    NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Marshmallow and later the request matches only networks the system has
                // validated.
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
            // Only capability changes are reported, and listeners get no arguments, so they must
            // read state again, for example through getActiveNetworkType.
            cm.registerNetworkCallback(builder.build(), new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    getLogger().log("onCapabilitiesChanged networkCapabilities:" + networkCapabilities);
                    // getListeners returns a raw Set, so the cast restores the element type.
                    for (NetworkChangeListener listener : (Set<NetworkChangeListener>) getListeners()) {
                        if (listener != null) {
                            listener.onNetworkChanged();
                        }
                    }
                }
            });
        } else {
            // Before Lollipop, every CONNECTIVITY_ACTION broadcast notifies all listeners; the
            // intent's extras are not read.
            ApplicationHolder.getApplication().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    for (NetworkChangeListener listener : (Set<NetworkChangeListener>) getListeners()) {
                        if (listener != null) {
                            listener.onNetworkChanged();
                        }
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
