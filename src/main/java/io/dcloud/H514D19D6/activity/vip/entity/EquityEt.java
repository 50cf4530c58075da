/*
 * Row of an int Url, a title, a hint and an int money amount, all set by the constructor, plus an
 * optional Toast text added afterwards through the chaining setter.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import java.io.Serializable;

public class EquityEt implements Serializable {
    private String Hint;
    private int Money;
    private String Title;
    private int Url;
    /**
     * The constructor never sets it, so it is null until setToast is called.
     */
    private String Toast;

    public EquityEt(int url, String title, String hint, int money) {
        Url = url;
        Title = title;
        Hint = hint;
        Money = money;
    }

    public String getHint() {
        return Hint;
    }

    public int getMoney() {
        return Money;
    }

    public String getTitle() {
        return Title;
    }

    public int getUrl() {
        return Url;
    }

    public String getToast() {
        return Toast;
    }

    /**
     * Text shown when the item is tapped; returns this so it can follow the constructor.
     */
    public EquityEt setToast(String toast) {
        Toast = toast;
        return this;
    }
}
