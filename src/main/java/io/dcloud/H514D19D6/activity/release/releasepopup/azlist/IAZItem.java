package io.dcloud.H514D19D6.activity.release.releasepopup.azlist;

/**
 * An entry of an A-Z indexed list: its group letter decides the title row and the side bar jump.
 */
public interface IAZItem {
    String getSortLetters();
}
