/*
 * Holds a response of provinces, each with its list of cities, along with a return code and a
 * message. The fields are private and have getters only, so nothing here fills them; only
 * reflection can set them, as a field-based JSON parser does.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import java.util.List;

public class CityEntity {

    private int ReturnCode;
    private String Message;
    private List<Result> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<Result> getResult() {
        return Result;
    }


    public static class Result {

        private String ProvincesName;
        private List<City> CitysList;

        public String getProvincesName() {
            return ProvincesName;
        }

        public List<City> getCitysList() {
            return CitysList;
        }


        public static class City {

            private String CitiesName;

            public String getCitiesName() {
                return CitiesName;
            }
        }
    }
}
