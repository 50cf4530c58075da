/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

public class SendGigtData {
}
