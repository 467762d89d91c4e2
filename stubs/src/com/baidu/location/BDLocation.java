// Stand-in written for this project for the library com.baidu.location (Baidu location SDK), which is not served.
package com.baidu.location;

/** One reported position. Province and city are null unless the address was asked for. */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;

    BDLocation(double latitude, double longitude, String province, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
