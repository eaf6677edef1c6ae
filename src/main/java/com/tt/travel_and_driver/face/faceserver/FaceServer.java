package com.tt.travel_and_driver.face.faceserver;

import android.content.Context;

import java.io.File;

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
