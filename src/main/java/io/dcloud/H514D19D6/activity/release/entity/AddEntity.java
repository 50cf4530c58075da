/*
 * Declares an empty class with no fields or methods.
 */
package io.dcloud.H514D19D6.activity.release.entity;

public class AddEntity {
}
