/*
 * A list entry with an image resource, a name, a show flag and a count; constructor arguments run
 * img, name, show, nums, and only the count can change afterwards.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class UserItemBean implements Serializable {
    private int Img;
    private String Name;
    private int Nums;
    private boolean show;

    public UserItemBean(int img, String name, boolean show, int nums) {
        Img = img;
        Name = name;
        this.show = show;
        Nums = nums;
    }

    public int getImg() {
        return Img;
    }

    public String getName() {
        return Name;
    }

    public int getNums() {
        return Nums;
    }

    public void setNums(int nums) {
        Nums = nums;
    }
}
