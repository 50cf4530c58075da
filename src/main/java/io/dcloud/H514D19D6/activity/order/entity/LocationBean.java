package io.dcloud.H514D19D6.activity.order.entity;

public class LocationBean {

    private int mipmap;
    private String loactionName;


    /**
     * Both values are stored as given. Nothing here checks mipmap or loactionName, and either can
     * be replaced later through its setter.
     */
    public LocationBean(int mipmap, String loactionName) {
        this.mipmap = mipmap;
        this.loactionName = loactionName;
    }

    public int getMipmap() {
        return mipmap;
    }

    public void setMipmap(int mipmap) {
        this.mipmap = mipmap;
    }

    public String getLoactionName() {
        return loactionName;
    }

    public void setLoactionName(String loactionName) {
        this.loactionName = loactionName;
    }
}
