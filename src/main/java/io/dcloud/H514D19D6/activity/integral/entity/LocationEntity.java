/*
 * Holds two float coordinates, Locationx and Locationy, set only by the constructor and only read
 * after that.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import java.io.Serializable;

public class LocationEntity implements Serializable {
    private float Locationx;
    private float Locationy;

    public LocationEntity(float locationx, float locationy) {
        Locationx = locationx;
        Locationy = locationy;
    }

    public float getLocationx() {
        return Locationx;
    }

    public float getLocationy() {
        return Locationy;
    }
}
