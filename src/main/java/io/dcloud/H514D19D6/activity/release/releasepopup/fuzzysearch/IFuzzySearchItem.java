/*
 * Exposes an item's searchable key lists and its single source key.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch;

import java.util.List;

/**
 * 可搜索的item
 *
 */
public interface IFuzzySearchItem {

    List<String> getFuzzyKey();

    List<String> getAliasKeys();

    List<String> getFullPinYin();

    String getSourceKey();
}
