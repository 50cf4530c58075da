/*
 * Holds one invoice title string, with no accessors or behaviour.
 */
package io.dcloud.H514D19D6.activity.invoice.models;

public class InvoiceTitleModel {

    String title;
}
