package com.tt.travel_and_driver.common.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.manager.MediaRecorderManager;

/**
 * Runs while the app does: keeps the driver's last location and the in-trip recording.
 */
public class MqttService extends Service {
    public AMapLocation lastLocation;
    private MediaRecorderManager mediaRecorderManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.getInstance().setMqttService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void initMediaRecord() {
        mediaRecorderManager = new MediaRecorderManager(this);
        mediaRecorderManager.start();
    }

    public void stopMediaRecord(String tripId) {
        if (mediaRecorderManager != null) {
            mediaRecorderManager.stop(tripId);
            mediaRecorderManager = null;
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.getInstance().setMqttService(null);
        super.onDestroy();
    }
}
