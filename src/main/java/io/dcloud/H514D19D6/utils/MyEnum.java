/*
 * Declares an enum with no constants, so it has no values.
 */
package io.dcloud.H514D19D6.utils;

public enum MyEnum {

    ;


}
