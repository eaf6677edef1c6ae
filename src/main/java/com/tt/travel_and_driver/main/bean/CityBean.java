/*
 * Holds a list of City entries, each with an id, a name and a level kept as text; there are no
 * setters, so nothing here changes them.
 */
package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * The cities of assets/city.json; level "2" is a city, "1" a province.
 */
public class CityBean {
    private List<City> cityData;

    public List<City> getCityData() {
        return cityData;
    }

    public static class City {
        private String id;
        private String name;
        private String level;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }
    }
}
