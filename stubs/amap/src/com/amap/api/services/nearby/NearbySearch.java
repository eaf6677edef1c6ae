/* Stand-in for AMap's search SDK (com.amap.api.services), whose nearby search is AMap's cloud:
 * the automatic upload asks the callback for the driver's position at each interval and keeps the
 * last one; clearing forgets it. */
package com.amap.api.services.nearby;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NearbySearch {
    public static final int AMAP = 1;
    private static NearbySearch instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable upload;
    private String userID;
    private UploadInfo lastUpload;

    public static NearbySearch getInstance(Context context) {
        if (instance == null) {
            instance = new NearbySearch();
        }
        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            instance.stop();
            instance = null;
        }
    }

    public void startUploadNearbyInfoAuto(final UploadInfoCallback callback, final int intervalMillis) {
        stop();
        upload = new Runnable() {
            @Override
            public void run() {
                lastUpload = callback.OnUploadInfoCallback();
                handler.postDelayed(this, intervalMillis);
            }
        };
        handler.post(upload);
    }

    private void stop() {
        if (upload != null) {
            handler.removeCallbacks(upload);
            upload = null;
        }
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Unlike the real call, nothing is sent and no listener is told. The timer stops, and the kept
     * position is dropped only if its user id matches the one given to setUserID.
     */
    public void clearUserInfoAsyn() {
        stop();
        if (lastUpload != null && lastUpload.getUserID() != null && lastUpload.getUserID().equals(userID)) {
            lastUpload = null;
        }
    }

    public UploadInfo getLastUpload() {
        return lastUpload;
    }
}
