/*
 * Wraps a single string, data, which stays null until set.
 */
package io.dcloud.H514D19D6.bean;

public class TgBean {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
