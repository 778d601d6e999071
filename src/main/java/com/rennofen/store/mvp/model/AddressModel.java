/*
 * Nested province, city and area data for an address picker: each province holds its cities and
 * each city holds its areas, with an int id and a name at every level.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class AddressModel {

    /**
     * AddressModel itself has no fields; DatasBean is the province level.
     */
    public static class DatasBean {

        /**
         * None of these classes has setters or constructors, so their private fields can only be
         * set by reflection, as a JSON parser does.
         */
        private int provinceId;
        private String provinceName;
        private List<ListCityBean> listCity;

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<ListCityBean> getListCity() {
            return listCity;
        }

        public static class ListCityBean {

            private int cityId;
            private String cityName;
            private List<ListAreaBean> listArea;

            public int getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public List<ListAreaBean> getListArea() {
                return listArea;
            }

            public static class ListAreaBean {

                private int areaId;
                private String areaName;

                public int getAreaId() {
                    return areaId;
                }

                public String getAreaName() {
                    return areaName;
                }
            }
        }
    }
}
