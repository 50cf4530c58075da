/*
 * Pairs a display name with an int image value; both are set only in the constructor and read back
 * through getters.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;

public class MoreServeModel implements Serializable {
    private int ImgUrl;
    private String Name;

    public MoreServeModel(String name, int imgUrl) {
        Name = name;
        ImgUrl = imgUrl;
    }

    public int getImgUrl() {
        return ImgUrl;
    }

    public String getName() {
        return Name;
    }
}
