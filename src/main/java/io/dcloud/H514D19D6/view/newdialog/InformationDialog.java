/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package io.dcloud.H514D19D6.view.newdialog;

public class InformationDialog{
}
