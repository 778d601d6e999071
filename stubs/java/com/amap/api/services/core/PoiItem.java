/*
 * Stand-in for AMap search (com.amap.api.services; its served jar only forwards to its maker's
 * servers, which these machines cannot reach): one place found by PoiSearch. Only the members the
 * app calls.
 */
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceCode;
    private final String provinceName;
    private final String cityCode;
    private final String cityName;
    private final String adCode;
    private final String adName;

    /**
     * AMap's PoiItem is built from an id, point, title and snippet, with its region fields set
     * later; this stub takes every field here and keeps no id.
     */
    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, String provinceCode, String provinceName,
                   String cityCode, String cityName, String adCode, String adName) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.adCode = adCode;
        this.adName = adName;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAdName() {
        return adName;
    }
}
