/*
 * Declares an empty public class with no fields or methods.
 */
package io.dcloud.H514D19D6.listener;

public class IService {
}
