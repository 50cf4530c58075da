package io.dcloud.H514D19D6.view.customdialog.callback;

import io.dcloud.H514D19D6.view.customdialog.params.InputParams;

/** Lets the caller adjust the settings of the input box while CommonDialog.Builder builds the dialog. */
public interface ConfigInput {
    void onConfig(InputParams params);
}
