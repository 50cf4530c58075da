/*
 * Single callback that ProgressSubscriber implements to dispose its active subscription.
 */
package io.dcloud.H514D19D6.http.base;

public interface ProgressCancelListener {
    void onCancelProgress();
}
