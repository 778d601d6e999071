/*
 * Stand-in for AMap search (com.amap.api.services; its served jar only forwards to its maker's
 * servers, which these machines cannot reach): a point's latitude and longitude.
 */
package com.amap.api.services.core;

public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
