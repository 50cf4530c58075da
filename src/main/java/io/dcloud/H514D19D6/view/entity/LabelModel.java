/*
 * Pairs a label's display text with the LabelStyle used to draw it.
 */
package io.dcloud.H514D19D6.view.entity;

public class LabelModel {
    public String text;
    public LabelStyle style;

    public LabelModel(String text, LabelStyle style) {
        this.text = text;
        this.style = style;
    }
}
