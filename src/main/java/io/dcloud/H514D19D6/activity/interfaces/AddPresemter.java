/*
 * Declares one no-argument hook, clickIntent, for implementing classes to supply.
 */
package io.dcloud.H514D19D6.activity.interfaces;

public interface AddPresemter {
    void clickIntent();

}
