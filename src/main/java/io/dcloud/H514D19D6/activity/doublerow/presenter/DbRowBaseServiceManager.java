/*
 * Holds two empty lifecycle hooks, onCreate and onDestroy, and no state.
 */
package io.dcloud.H514D19D6.activity.doublerow.presenter;

public class DbRowBaseServiceManager {
    public void onCreate() {

    }

    public void onDestroy() {

    }

}
