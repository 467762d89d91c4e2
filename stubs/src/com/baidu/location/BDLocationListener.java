// Stand-in written for this project for the library com.baidu.location (Baidu location SDK), which is not served.
package com.baidu.location;

/** Receives the positions a LocationClient reports, on the main thread. */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
