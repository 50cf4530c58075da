/*
 * Supplies a tab's title and its selected and unselected icon resource ids.
 */
package io.dcloud.H514D19D6.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
