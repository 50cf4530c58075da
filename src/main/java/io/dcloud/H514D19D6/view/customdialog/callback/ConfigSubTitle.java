package io.dcloud.H514D19D6.view.customdialog.callback;

import io.dcloud.H514D19D6.view.customdialog.params.SubTitleParams;

/** Lets the caller adjust the settings of the subtitle while CommonDialog.Builder builds the dialog. */
public interface ConfigSubTitle {
    void onConfig(SubTitleParams params);
}
