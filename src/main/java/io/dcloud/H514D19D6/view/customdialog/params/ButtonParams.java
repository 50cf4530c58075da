package io.dcloud.H514D19D6.view.customdialog.params;

import android.view.View;

import java.io.Serializable;

/**
 * Settings of one footer button of {@link io.dcloud.H514D19D6.view.customdialog.CommonDialog}.
 */
public class ButtonParams implements Serializable {
    /**
     * View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public int visibility = View.VISIBLE;
    public String text;
    public int textColor;
}
