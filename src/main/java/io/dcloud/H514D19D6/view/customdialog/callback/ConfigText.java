package io.dcloud.H514D19D6.view.customdialog.callback;

import io.dcloud.H514D19D6.view.customdialog.params.TextParams;

/** Lets the caller adjust the settings of the body text while CommonDialog.Builder builds the dialog. */
public interface ConfigText {
    void onConfig(TextParams params);
}
