/*
 * Int constants for entrance item and entry types, also usable as an annotation on ints; SOURCE
 * retention drops it after compiling.
 */
package io.dcloud.H514D19D6.fragment.homeorder.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EntranceType {
    int ITEM_TYPE_ONE=11;
    int ITEM_TYPE_TWO=22;
    int ITEM_TYPE_THREE=33;

    int ENR_TYPE_ONE=1;
    int ENR_TYPE_TWO=2;
    int ENR_TYPE_THREE=3;
    int ENR_TYPE_FOUR=4;
    int ENR_TYPE_DLS=5;
}
