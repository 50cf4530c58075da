package io.dcloud.H514D19D6.view.customdialog.params;

import java.io.Serializable;

/**
 * Settings of the dialog title: text, colour and an optional icon resource (0 = none).
 */
public class TitleParams implements Serializable {
    public String text;
    public int textColor;
    public int icon;
}
