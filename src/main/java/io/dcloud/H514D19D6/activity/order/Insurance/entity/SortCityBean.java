/*
 * Holds one initial-letter group for the city picker: the Initials header and two lists.
 * CityStepAdapter reads only one of the lists, depending on its step, so a group usually has just
 * the matching list filled.
 */
package io.dcloud.H514D19D6.activity.order.Insurance.entity;

import java.util.List;

public class SortCityBean {
    private List<City> city;
    private List<City.CityBean> cityBeans;

    /**
     * Defaults to "" so the group header shows blank text rather than null when no initial is set.
     */
    private String Initials="";

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    public String getInitials() {
        return Initials;
    }

    public void setInitials(String initials) {
        Initials = initials;
    }

    public List<City.CityBean> getCityBeans() {
        return cityBeans;
    }

    public void setCityBeans(List<City.CityBean> cityBeans) {
        this.cityBeans = cityBeans;
    }


    /**
     * Lists print through their elements' own toString. This is for logging only.
     */
    @Override
    public String toString() {
        return "SortCityBean{" +
                "city=" + city +
                ", cityBeans=" + cityBeans +
                ", Initials='" + Initials + '\'' +
                '}';
    }
}
