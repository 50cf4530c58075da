package io.dcloud.H514D19D6.view.customdialog.callback;

import io.dcloud.H514D19D6.view.customdialog.params.TitleParams;

/** Lets the caller adjust the settings of the title while CommonDialog.Builder builds the dialog. */
public interface ConfigTitle {
    void onConfig(TitleParams params);
}
