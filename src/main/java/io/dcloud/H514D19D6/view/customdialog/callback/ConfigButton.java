package io.dcloud.H514D19D6.view.customdialog.callback;

import io.dcloud.H514D19D6.view.customdialog.params.ButtonParams;

/** Lets the caller adjust the settings of a button (positive or negative) while CommonDialog.Builder builds the dialog. */
public interface ConfigButton {
    void onConfig(ButtonParams params);
}
