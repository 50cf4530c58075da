/*
 * Describes one state step for display: its text, an icon type, and whether to draw a line on its
 * left and on its right. Every setter returns this, so a step is built in one chain that starts
 * from creat().
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import java.io.Serializable;

public class QuickStateBean implements Serializable {
    private String content = "";
    /**
     * The defaults are empty text, icon type 1 and no side lines, so a bean from creat() with no
     * setters called still has non-null content.
     */
    private int iconType = 1;
    private boolean showLeftLine = false;
    private boolean showRightLine = false;

    /**
     * A plain factory that does the same as the no-arg constructor; each call returns a fresh
     * bean.
     */
    public static QuickStateBean creat() {
        return new QuickStateBean();
    }

    public String getContent() {
        return content;
    }

    public QuickStateBean setContent(String content) {
        this.content = content;
        return this;
    }

    public int getIconType() {
        return iconType;
    }

    public QuickStateBean setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public boolean isShowLeftLine() {
        return showLeftLine;
    }

    public QuickStateBean setShowLeftLine(boolean showLeftLine) {
        this.showLeftLine = showLeftLine;
        return this;
    }

    public boolean isShowRightLine() {
        return showRightLine;
    }

    public QuickStateBean setShowRightLine(boolean showRightLine) {
        this.showRightLine = showRightLine;
        return this;
    }
}
