/* Stand-in for the TakePhoto library (org.devio.takephoto): picks an image from the camera or the
 * gallery through the platform's intents, crops it to the asked aspect and compresses it to the
 * asked size, then hands the files to the listener. */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    public static final int PICK_FROM_CAMERA = 1006;
    public static final int PICK_FROM_GALLERY = 1005;
    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, capturedUri()), PICK_FROM_CAMERA);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, galleryIntent(), PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null, galleryIntent(), PICK_FROM_GALLERY);
    }

    private Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    /**
     * Where the camera writes: a file of the app's cache, shared through the app's FileProvider.
     */
    private Uri capturedUri() {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.getCacheDir(), "takephoto_capture.jpg"));
    }

    private void pick(Uri outPutUri, CropOptions options, Intent intent, int requestCode) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the output uri is kept. TakePhoto also saves the crop and compress settings, so
        // after a recreation here a pick is neither cropped nor compressed unless they are set
        // again.
        outState.putParcelable("outPutUri", outPutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_CAMERA && requestCode != PICK_FROM_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == PICK_FROM_CAMERA ? capturedUri() : data == null ? null : data.getData();
        TResult result = new TResult();
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            Bitmap bitmap = crop(BitmapFactory.decodeStream(in));
            File original = outPutUri != null && "file".equals(outPutUri.getScheme())
                    ? new File(outPutUri.getPath()) : new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
            write(original, encode(bitmap, 100));
            File compressed = original;
            if (compressConfig != null) {
                compressed = new File(original.getParent(), "compress_" + original.getName());
                write(compressed, compress(bitmap));
            }
            result.setImage(new TImage(original.getPath(), compressed.getPath()));
            listener.takeSuccess(result);
        } catch (Exception e) {
            listener.takeFail(result, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Takes the largest centred area of the aspect with no choice by the user, unlike TakePhoto,
     * which opens a crop screen.
     */
    private Bitmap crop(Bitmap bitmap) {
        if (cropOptions == null || cropOptions.getAspectX() <= 0 || cropOptions.getAspectY() <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = Math.min(w, h * cropOptions.getAspectX() / cropOptions.getAspectY());
        int ch = cw * cropOptions.getAspectY() / cropOptions.getAspectX();
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    private byte[] compress(Bitmap bitmap) {
        int maxPixel = compressConfig.getMaxPixel();
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longer > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxPixel / longer, bitmap.getHeight() * maxPixel / longer, true);
        }
        byte[] bytes = encode(bitmap, 90);
        for (int quality = 80; quality > 0 && compressConfig.getMaxSize() > 0 && bytes.length > compressConfig.getMaxSize(); quality -= 10) {
            bytes = encode(bitmap, quality);
        }
        return bytes;
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    private static void write(File file, byte[] bytes) throws java.io.IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
