package io.dcloud.H514D19D6.view.customdialog.params;

import java.io.Serializable;

/**
 * Settings of the line under the title.
 */
public class SubTitleParams implements Serializable {
    public String text;
    public int textColor;
}
