package io.dcloud.H514D19D6.view.customdialog.listener;

/** Makes the counter text of an input box from its maximum and current length. */
public interface OnInputCounterChangeListener {
    String onCounterChange(int maxLen, int currentLen);
}
