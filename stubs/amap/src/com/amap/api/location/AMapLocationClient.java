/* Stand-in for AMap's location SDK (com.amap.api.location), which needs native code and a
 * device: it reports one fixed position, from the system property "amap.location"
 * ("lat,lon,address") or else a point in Jinan, once when started and then at each interval. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private long interval = 2000;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            listener.onLocationChanged(fixedLocation());
            handler.postDelayed(this, interval);
        }
    };

    public AMapLocationClient(Context context) {
    }

    static AMapLocation fixedLocation() {
        String[] parts = System.getProperty("amap.location", "36.6512,117.1201,济南市历下区泉城广场").split(",", 3);
        return new AMapLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), parts[2]);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }
}
