/*
 * Shared constants for the filter screen, kept in source only. They include the order-type codes
 * compared with the selected order type, the publisher code for the PUB_PEI case, and marker
 * strings and numbers for the hero list.
 */
package io.dcloud.H514D19D6.fragment.homeorder.screen.Entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 筛选页面属性
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ScreenTag {
    String Unlimited = "不限";
    int ORDER_TYPE_0 = 0;
    int ORDER_TYPE_10 = 10;
    int ORDER_TYPE_11 = 11;
    int ORDER_TYPE_12 = 12;
    int ORDER_TYPE_13 = 13;
    int ORDER_TYPE_14 = 14;
    int ORDER_TYPE_15 = 15;
    int ORDER_TYPE_16 = 16;
    int ORDER_TYPE_18 = 18;
    int ORDER_TYPE_24 = 24;
    int ORDER_TYPE_25 = 25;
    int ORDER_TYPE_26 = 26;
    int ORDER_TYPE_27 = 27;
    int ORDER_TYPE_28 = 28;
    int ORDER_TYPE_31 = 31;
    int ORDER_TYPE_32 = 32;
    int ORDER_TYPE_106 = 106;
    int ORDER_TYPE_1920 = 1920;

    /**
     * The factory compares this with params.IsPub to pick the order-type header text and to decide
     * whether the order-type rows appear.
     */
    int PUB_PEI = 6;
    int PEI_ORDER_TYPE_100 = 100;
    int PEI_ORDER_TYPE_101 = 101;
    int PEI_ORDER_TYPE_103 = 103;

    int CLICK_TYPE_TOALLHERO = 999; //查看全部英雄的标志
    int LIST_COUNT = 3;

    String ALL_HERO_TAG = "全部英雄..";
    String HERO_SHRINK = "收起";
    String HERO_EXPAND = "展开";
}
