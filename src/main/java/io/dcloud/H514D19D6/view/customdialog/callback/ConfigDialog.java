package io.dcloud.H514D19D6.view.customdialog.callback;

import io.dcloud.H514D19D6.view.customdialog.params.DialogParams;

/** Lets the caller adjust the settings of the dialog window while CommonDialog.Builder builds the dialog. */
public interface ConfigDialog {
    void onConfig(DialogParams params);
}
