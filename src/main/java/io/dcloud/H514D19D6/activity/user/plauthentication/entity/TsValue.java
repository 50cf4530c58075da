/*
 * Carries three strings that are fixed at construction and read back through getters; with no
 * setters, only code in the same package can change the package-private fields.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.entity;

import java.io.Serializable;

public class TsValue implements Serializable {
    String img;
    String name;
    String dun;

    public TsValue(String img, String name, String dun) {
        this.img = img;
        this.name = name;
        this.dun = dun;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDun() {
        return dun;
    }
}
