// Stand-in for com.baidu.location.BDLocation: one location report. getLocType() tells how it was had:
// TypeGpsLocation / TypeNetWorkLocation for a fix from the device, TypeCriteriaException when the device
// has no location to give (no permission, no fix yet). Address fields are "" when unknown.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType = TypeCriteriaException;
    String province = "";
    String city = "";
    String district = "";

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
