package io.dcloud.H514D19D6.view.customdialog.values;

/**
 * Default colours of CommonDialog (ARGB).
 */
public class CircleColor {
    /**
     * Text of the negative (cancel) footer button: grey #999999, like R.color.color_999.
     */
    public static final int FOOTER_BUTTON_TEXT_NEGATIVE = 0xFF999999;
}
