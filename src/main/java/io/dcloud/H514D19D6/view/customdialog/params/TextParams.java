package io.dcloud.H514D19D6.view.customdialog.params;

import android.view.Gravity;

import java.io.Serializable;

/**
 * Settings of the message text. When keyColor is not zero and keyWord is set, the text after
 * the keyword is drawn in keyColor.
 */
public class TextParams implements Serializable {
    public String text;
    public int textColor;
    public int gravity = Gravity.CENTER;
    public String keyWord;
    public int keyColor;
}
