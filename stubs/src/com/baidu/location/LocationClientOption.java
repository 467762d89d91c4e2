// Stand-in written for this project for the library com.baidu.location (Baidu location SDK), which is not served.
package com.baidu.location;

/**
 * Settings for a LocationClient. Mode, coordinate type and scan span are kept but do not change
 * what the stand-in client reports; the address setting decides whether province and city are set.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean isNeedAddress;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /** @param coorType coordinate system name of the reported latitude and longitude */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** @param scanSpan interval between reports in ms; the stand-in client reports once */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** @param isNeedAddress whether reports carry province and city */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    boolean isNeedAddress() {
        return isNeedAddress;
    }
}
