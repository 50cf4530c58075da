/*
 * Integer constants for the filter rows, kept in source only. The ITEM_TYPE values tag which
 * selection a row's State belongs to, and the TYPE values choose a row's layout.
 */
package io.dcloud.H514D19D6.fragment.homeorder.screen.Entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 筛选页面类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ScreenItemType {

    int ITEM_TYPE_ONE = 1;
    int ITEM_TYPE_TWO = 2;
    int ITEM_TYPE_THREE = 3;
    int ITEM_TYPE_FOUR = 4;
    int ITEM_TYPE_FIVE = 5;
    int ITEM_TYPE_SIX = 6;
    int ITEM_TYPE_SEVEN = 7;
    int ITEM_TYPE_EIGHT = 8;
    int ITEM_TYPE_NINE = 9;
    int ITEM_TYPE_TEN = 10;
    int ITEM_TYPE_ELEVEN = 11;


    int TYPE_ONE = 1;// textView2(标题 提示)  无多种方式 价格无开关
    int TYPE_THREE = 3;// 持有英雄（手游）
    int TYPE_FOUR = 4;// shurukuang + viewIne+ textView2(标题)
    int TYPE_FIVE = 5;// recy(多种方式 )
    int TYPE_SIX = 6;// textView2(标题 提示)  无多种方式 价格有开关
    /**
     * TYPE_ONE, TYPE_THREE and TYPE_FIVE equal their ITEM_TYPE counterparts, so the factory may
     * pass either name as a row type.
     */
    int TYPE_FOUR_ELSE = 41;// shurukuang + viewIne+textView2(提示)
    int ITEM_TYPE_CURRENCY = 888;

}
