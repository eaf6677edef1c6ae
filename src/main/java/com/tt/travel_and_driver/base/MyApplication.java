package com.tt.travel_and_driver.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.common.mqtt.MqttService;
import com.tt.travel_and_driver.common.net.manager.HttpManager;

import facesdk.FaceEngine;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The application: the OSS clients, the voice, the driver's log file and the MQTT service.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /** Set once the driver's review passed; only then are orders taken. */
    public boolean isCanReceiveOrder;
    /** Whether the running trip adds up its distance, and the distance so far in metres. */
    public boolean countDistance;
    public float orderDistance = 0f;
    public String appClientType = "android";
    public OSS ossBeijing;
    public OSS ossQingDao;
    /** Pushed messages not yet handed on; cleared when the driver is logged out. */
    public final Queue<String> queue = new ConcurrentLinkedQueue<>();
    /** The face engine's last activation answer (FaceEngine.OK when activated). */
    public int faceEngineActivation = FaceEngine.ERROR_NOT_ACTIVATED;
    private TextToSpeech textToSpeech;
    private MqttService mqttService;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        OSSPlainTextAKSKCredentialProvider credentials = new OSSPlainTextAKSKCredentialProvider("driver", "driver");
        ossBeijing = new OSSClient(this, HttpManager.ossEndpoint("oss-cn-beijing"), credentials);
        ossQingDao = new OSSClient(this, HttpManager.ossEndpoint("oss-cn-qingdao"), credentials);
        if (HttpManager.HOST != null) {
            // Pictures named by an outside host load from the setting's host as the requests do.
            Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpManager.getInstance().client()));
        }
    }

    public void playVoice(final String text) {
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, status -> {
                textToSpeech.setLanguage(Locale.CHINA);
                textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            });
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
        Logger.d(text);
    }

    /**
     * Appends a line to the log file "logInfo" that the home and driver screens upload.
     */
    public void writeCheckNewOrderAvailableData(String msg) {
        writeLog("logInfo", msg);
    }

    public void writeOperationsData(String msg) {
        writeLog("logInfo", "[operation] " + msg);
    }

    private synchronized void writeLog(String file, String msg) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + msg + "\n";
        try (FileOutputStream out = openFileOutput(file, Context.MODE_APPEND)) {
            out.write(line.getBytes("UTF-8"));
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * The location comes from the MQTT service's own locating, which starts with it.
     */
    public void initAmap() {
        initMQTT();
    }

    /**
     * Activates the face engine's licence; its answer is kept for the face screen to tell.
     */
    public void activeEngine() {
        faceEngineActivation = FaceEngine.activeOnline(this, "", "");
        writeCheckNewOrderAvailableData("人脸引擎激活 " + faceEngineActivation);
    }

    public void initMQTT() {
        startService(new Intent(this, MqttService.class));
    }

    public MqttService getMqttService() {
        return mqttService;
    }

    public void setMqttService(MqttService mqttService) {
        this.mqttService = mqttService;
    }
}
