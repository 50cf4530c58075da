package io.dcloud.H514D19D6.view.customdialog.listener;

import android.view.View;

/** Positive button of an input dialog: gets the typed text; returning true closes the dialog. */
public interface OnInputClickListener {
    boolean onClick(String text, View v);
}
