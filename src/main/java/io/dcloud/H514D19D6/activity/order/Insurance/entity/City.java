/*
 * Groups a ProvinceCode and ProvinceName with Initials and a list of CityBean entries. Each
 * CityBean holds CityCode, CityName and its own Initials. At both levels Initials is the only
 * value with a setter, so it is the one value that can be changed after the object is filled.
 */
package io.dcloud.H514D19D6.activity.order.Insurance.entity;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
    private List<CityBean> City;
    private String Initials;
    private String ProvinceCode;
    private String ProvinceName;

    public List<CityBean> getCity() {
        return City;
    }

    public String getInitials() {
        return Initials;
    }

    public void setInitials(String initials) {
        Initials = initials;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    @Override
    public String toString() {
        // The nested list prints through List.toString. CityBean has no toString of its own, so
        // each city appears as its class name and hash code, and an unset field prints as null.
        return "City{" + "ProvinceCode='" + ProvinceCode + '\'' + ", ProvinceName='" + ProvinceName + '\''
                + ", Initials='" + Initials + '\'' + ", City=" + City + '}';
    }

    public static class CityBean implements Serializable {
        private String CityCode;
        private String CityName;
        private String Initials;

        public String getCityCode() {
            return CityCode;
        }

        public String getCityName() {
            return CityName;
        }

        public String getInitials() {
            return Initials;
        }

        public void setInitials(String initials) {
            Initials = initials;
        }
    }
}
