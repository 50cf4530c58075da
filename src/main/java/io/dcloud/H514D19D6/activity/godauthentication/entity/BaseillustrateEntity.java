/*
 * A serializable holder of display settings for an illustration page: text lines, bold fragments,
 * colours, text sizes, a page title and a right-hand text. Every setter assigns one field and
 * returns this, so settings can be chained in one expression. Each getter returns the stored value
 * unchanged.
 */
package io.dcloud.H514D19D6.activity.godauthentication.entity;

import java.io.Serializable;
import java.util.List;

public class BaseillustrateEntity implements Serializable {
    private List<String> contents;
    private List<String> boldTxts;
    /**
     * Held as a String, while txtColor is an int; nothing here converts between the two forms.
     */
    private String boldColor;
    private  int txtColor;
    /**
     * pageTitle and rightTxt start as empty strings, so they stay non-null unless a setter passes
     * null. The lists and boldColor start null and the ints start at zero.
     */
    private String pageTitle="";
    private String rightTxt="";
    private int boldSize;
    private int txtSize;

    public BaseillustrateEntity setContents(List<String> contents) {
        this.contents = contents;
        return this;
    }

    public BaseillustrateEntity setBoldTxts(List<String> boldTxts) {
        this.boldTxts = boldTxts;
        return this;
    }

    public BaseillustrateEntity setBoldColor(String boldColor) {
        this.boldColor = boldColor;
        return this;
    }

    public BaseillustrateEntity setTxtColor(int txtColor) {
        this.txtColor = txtColor;
        return this;
    }

    public BaseillustrateEntity setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    public BaseillustrateEntity setRightTxt(String rightTxt) {
        this.rightTxt = rightTxt;
        return this;
    }

    public BaseillustrateEntity setBoldSize(int boldSize) {
        this.boldSize = boldSize;
        return this;
    }

    public BaseillustrateEntity setTxtSize(int txtSize) {
        this.txtSize = txtSize;
        return this;
    }

    public List<String> getContents() {
        return contents;
    }

    public List<String> getBoldTxts() {
        return boldTxts;
    }

    public String getBoldColor() {
        return boldColor;
    }

    public int getTxtColor() {
        return txtColor;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getRightTxt() {
        return rightTxt;
    }

    public int getBoldSize() {
        return boldSize;
    }

    public int getTxtSize() {
        return txtSize;
    }
}
