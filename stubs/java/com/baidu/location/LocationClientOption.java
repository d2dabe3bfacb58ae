// Stand-in for com.baidu.location.LocationClientOption: how LocationClient reports. The stand-in uses the
// scan span (ms between reports; under 1000 = report once) and whether the address is wanted; mode, GPS,
// coordinate type and address type are kept only (the device's own location is reported as it is).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean needAddress;
    private boolean openGps;
    private String coorType;
    private int scanSpan;
    private String addrType;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }
}
