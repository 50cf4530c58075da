/*
 * Adapts a title and two drawable resource ids to the FlycoTabLayout CustomTabEntity interface, so
 * the tab bar can read each tab's text and its icon for the selected and unselected states.
 */
package io.dcloud.H514D19D6.entity;

import com.flyco.tablayout.listener.CustomTabEntity;
import java.io.Serializable;

public class TabEntity implements CustomTabEntity, Serializable {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
