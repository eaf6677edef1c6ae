/* Stand-in for AMap's navigation SDK (com.amap.api.navi), whose engine is native code for Arm
 * only: a route is the straight line between the given points, and navigation is a simulated
 * drive along it on the main looper that reports the retained distance each second and arrives at
 * its end. */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    /** Metres the simulated drive covers per second. */
    public static int simulatedSpeed = 200;
    private static AMapNavi instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private int routeLength = -1;
    private int retained;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            retained = Math.max(0, retained - simulatedSpeed);
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onNaviInfoUpdate(new NaviInfo(retained));
            }
            if (retained == 0) {
                routeLength = -1;
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    l.onArriveDestination();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance.listeners.clear();
            instance = null;
        }
    }

    /**
     * Empty here; the real SDK switches its built-in voice on or off.
     */
    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * wayPoints and strategy are ignored here, and the route id is always 12. The real SDK routes
     * through the via points by the strategy and reports its own ids.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || to == null || from.isEmpty() || to.isEmpty()) {
            return false;
        }
        NaviLatLng a = from.get(0);
        NaviLatLng b = to.get(to.size() - 1);
        final int length = Math.round(AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude())));
        handler.post(() -> {
            routeLength = length;
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onCalculateRouteSuccess(new int[]{12});
                l.onCalculateRouteSuccess(new AMapCalcRouteResult());
            }
        });
        return true;
    }

    /**
     * naviType only reaches onStartNavi here; the real SDK picks GPS or emulated navigation by it.
     */
    public boolean startNavi(int naviType) {
        if (routeLength < 0) {
            return false;
        }
        handler.removeCallbacks(tick);
        retained = routeLength;
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onStartNavi(naviType);
        }
        handler.postDelayed(tick, 1000);
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacks(tick);
    }

    public void startSpeak() {
    }

    public void stopSpeak() {
    }
}
