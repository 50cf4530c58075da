package io.dcloud.H514D19D6.view.customdialog.params;

import java.io.Serializable;

/**
 * Settings of the input box: preset text and hint, box height, the counter (maxLen 0 = no
 * counter) and whether emoji may be typed.
 */
public class InputParams implements Serializable {
    public String text;
    public String hintText;
    public boolean showSoftKeyboard;
    public int inputHeight;
    public int maxLen;
    public int counterColor;
    public boolean isEmojiInput;
}
