package io.dcloud.H514D19D6.view.customdialog.listener;

import android.widget.EditText;

/** Told once the input box of a dialog has been created, so the caller can set it up further. */
public interface OnCreateInputListener {
    void onCreateText(EditText input);
}
