/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package io.dcloud.H514D19D6.activity.history;

public class HomeSearchPresenters {
}
