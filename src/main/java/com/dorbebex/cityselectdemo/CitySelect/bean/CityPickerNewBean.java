/*
 * Holds a two-level list of province names with their city names, filled by Gson through the field
 * names. Each level implements Serializable so the whole tree can be written with Java
 * serialization.
 */
package com.dorbebex.cityselectdemo.CitySelect.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Provinces and their cities, read by Gson from res/raw/city.json.
 */
public class CityPickerNewBean implements Serializable {

    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }

    public static class ProvincesBean implements Serializable {

        private String name;
        /**
         * Gson matches JSON keys to field names, so the data must use the key citys; renaming this
         * field breaks parsing.
         */
        private List<CitiesBean> citys;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CitiesBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitiesBean> citys) {
            this.citys = citys;
        }

        public static class CitiesBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
