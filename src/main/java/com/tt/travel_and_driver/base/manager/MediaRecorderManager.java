/*
 * start() opens a microphone recorder that writes AMR into a file named by the current time.
 * stop(tripId) ends it and renames the file to record_ plus the trip id. The recorder and file
 * fields link the two calls, so each stop closes the start before it.
 */
package com.tt.travel_and_driver.base.manager;

import android.content.Context;
import android.media.MediaRecorder;

import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * Records the sound in the car during a trip into the app's files, one file per trip.
 */
public class MediaRecorderManager {
    private final Context context;
    private MediaRecorder recorder;
    private File file;

    public MediaRecorderManager(Context context) {
        this.context = context;
    }

    public void start() {
        try {
            file = new File(context.getFilesDir(), "record_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger.e("record failed: " + e.getMessage());
            // A failed start leaves recorder null, which makes a later stop() return at once.
            recorder = null;
        }
    }

    /**
     * Stops the recording and names its file after the trip.
     */
    public void stop(String tripId) {
        if (recorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException, for example when it is stopped right
            // after starting; the recorder is still released and the file still renamed.
            recorder.stop();
        } catch (RuntimeException e) {
            Logger.e("record stop failed: " + e.getMessage());
        }
        recorder.release();
        recorder = null;
        file.renameTo(new File(file.getParent(), "record_" + tripId + ".amr"));
    }
}
