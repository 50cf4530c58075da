package io.dcloud.H514D19D6.view.customdialog.params;

import java.io.Serializable;

/**
 * Window settings handed to a ConfigDialog callback. The dialog itself sets its window to full
 * screen with a light dim, so nothing here is read yet.
 */
public class DialogParams implements Serializable {
}
