package com.tt.travel_and_driver.face.faceserver;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import facesdk.FaceEngine;

/**
 * The faces registered on this device: one file each in the app's own folder "register".
 */
public class FaceServer {
    private static final String ROOT = "register";
    private static final FaceServer INSTANCE = new FaceServer();

    public static FaceServer getInstance() {
        return INSTANCE;
    }

    public File getFaceDir(Context context) {
        File dir = new File(context.getFilesDir(), ROOT);
        dir.mkdirs();
        return dir;
    }

    public int getFaceNumber(Context context) {
        File[] faces = getFaceDir(context).listFiles();
        return faces == null ? 0 : faces.length;
    }

    /**
     * Stores the driver's face feature under his name.
     */
    public void register(Context context, String name, byte[] feature) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(getFaceDir(context), name))) {
            out.write(feature);
        }
    }

    /**
     * How alike the feature is to the registered face most like it, from 0 to 1.
     */
    public float match(Context context, FaceEngine engine, byte[] feature) throws IOException {
        float best = 0;
        File[] faces = getFaceDir(context).listFiles();
        for (File face : faces == null ? new File[0] : faces) {
            byte[] registered = new byte[(int) face.length()];
            try (FileInputStream in = new FileInputStream(face)) {
                new DataInputStream(in).readFully(registered);
            }
            best = Math.max(best, engine.compareFeature(feature, registered));
        }
        return best;
    }

    /**
     * Deletes every registered face and tells how many went.
     */
    public int clearAllFaces(Context context) {
        int deleted = 0;
        File[] faces = getFaceDir(context).listFiles();
        if (faces != null) {
            for (File face : faces) {
                if (face.delete()) {
                    deleted++;
                }
            }
        }
        return deleted;
    }
}
