// Stand-in for com.baidu.location.BDLocationListener: receives each location LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
