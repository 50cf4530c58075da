/*
 * Keeps a process-wide record of the most recently created, started or resumed Activity and a
 * visibility flag, fed by the framework once this singleton is registered as lifecycle callbacks
 * on the Application.
 */
package io.dcloud.H514D19D6.activity.presenters;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static AppLifecycleHandler instance;
    /**
     * Cleared only when that same activity stops or is destroyed, so a late stop of an older
     * activity leaves the newer one in place.
     */
    private Activity currentActivity;
    /**
     * False until the first resume; set false whenever any activity saves state, and true again on
     * resume or destroy.
     */
    private boolean isShow;

    private AppLifecycleHandler() {
    }

    public static synchronized AppLifecycleHandler getInstance() {
        if (instance == null) {
            instance = new AppLifecycleHandler();
        }

        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isShow = true;
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        isShow = false;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
        isShow = true;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean getAppState() {
        return isShow;
    }
}
