/*
 * Serializable class with no fields or methods, so an instance carries no data.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.entity;

import java.io.Serializable;

public class RecombinationDetailedBean implements Serializable {
}
