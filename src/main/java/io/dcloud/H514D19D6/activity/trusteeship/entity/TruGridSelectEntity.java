/*
 * Describes one selectable grid cell with a login type code, a title and a visibility flag.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

public class TruGridSelectEntity {
    /**
     * The initial value 2 never survives, because the only constructor always overwrites it with
     * its argument.
     */
    private int ThugLoginType = 2;
    private String title = "";
    /**
     * This flag starts true for every new cell, and only setIsshow changes it.
     */
    private boolean isshow = true;

    public TruGridSelectEntity(int thugLoginType, String title) {
        ThugLoginType = thugLoginType;
        this.title = title;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public int getThugLoginType() {
        return ThugLoginType;
    }

    public void setThugLoginType(int thugLoginType) {
        ThugLoginType = thugLoginType;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
