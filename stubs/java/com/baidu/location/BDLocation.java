// Stand-in for Baidu location's BDLocation (com.baidu.location, not served): one fix, its kind and
// its coordinates.
package com.baidu.location;

public class BDLocation {
    /** A fix located through the network. */
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
