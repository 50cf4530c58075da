/*
 * Declares a public class with no members.
 */
package io.dcloud.H514D19D6.view.newdialog;

public class ErrorDialog {
}
