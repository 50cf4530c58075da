/*
 * Callback that receives one boolean flag from a search.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch;

public interface IFuzzySearchRuslt {
    void Ruslt(boolean empty);
}
