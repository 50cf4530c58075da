/*
 * Groups a list of CitysEntity under one Initials string. Initials starts as an empty string, so
 * getInitials returns non-null until setInitials is given null, while citysEntities stays null
 * until it is set.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class SortCitysEntity implements Serializable {
    private List<CitysEntity> citysEntities;
    private String Initials = "";

    public void setCitysEntities(List<CitysEntity> citysEntities) {
        this.citysEntities = citysEntities;
    }

    public void setInitials(String Initials) {
        this.Initials = Initials;
    }

    public List<CitysEntity> getCitysEntities() {

        return citysEntities;
    }

    public String getInitials() {
        return Initials;
    }

}
