/*
 * Declares an empty class that holds no members and does nothing yet.
 */
package io.dcloud.H514D19D6.view.newdialog;

public class InputDialog{
}
