package io.dcloud.H514D19D6.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open screens (BaseActivity adds and removes itself) so that they can be
 * closed together: on exit, on a forced re-login, or to find the open voice-room screen.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The open double-row (voice room) chat screen, taken off the list; null when none is open. */
    public synchronized Activity finishDbRowAc() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getSimpleName().startsWith("DoubleRowChatActivity") && !activity.isFinishing()) {
                activities.remove(activity);
                return activity;
            }
        }
        return null;
    }

    /** Closes every screen: the app exits. */
    public synchronized void removeALLActivity_() {
        finishAll();
    }

    /** Closes every screen before the login screen opens. */
    public synchronized void removeALLActivity__() {
        finishAll();
    }

    private void finishAll() {
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
