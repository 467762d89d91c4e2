// Stand-in written for this project for the library com.baidu.location (Baidu location SDK), which is not served.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location device stand-in. start() reports one BDLocation to every registered listener, posted
 * to the main thread. The position comes from the Java system properties guide.location.province,
 * guide.location.city, guide.location.lat and guide.location.lng (defaults 北京市, 北京市, 39.9,
 * 116.4). stop() drops a report that has not been delivered yet.
 */
public class LocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        started = true;
        mainHandler.removeCallbacks(report);
        mainHandler.post(report);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(report);
    }

    private BDLocation readLocation() {
        double lat = readDouble("guide.location.lat", 39.9);
        double lng = readDouble("guide.location.lng", 116.4);
        if (!option.isNeedAddress()) {
            return new BDLocation(lat, lng, null, null);
        }
        String province = System.getProperty("guide.location.province", "北京市");
        String city = System.getProperty("guide.location.city", "北京市");
        return new BDLocation(lat, lng, province, city);
    }

    private static double readDouble(String key, double defaultValue) {
        String value = System.getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
