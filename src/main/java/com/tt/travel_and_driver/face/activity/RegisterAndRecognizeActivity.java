/*
 * Runs a face check in steps. start initialises the engine and requests the camera permission, and
 * permissionGranted opens the front camera on the preview texture once the texture exists. Preview
 * frames then go to onFrame until one yields a face feature. The checking flag is set when the
 * preview starts and cleared on the first feature, so a single frame decides. That frame either
 * enrols its feature through FaceServer or scores it against the stored faces. A pass posts a
 * sticky VerifyFaceEvent with the type and finishes; a failed match shows a retry button that runs
 * start again.
 */
package com.tt.travel_and_driver.face.activity;

import android.Manifest;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.activity.RootActivity;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.face.bean.event.VerifyFaceEvent;
import com.tt.travel_and_driver.face.config.BaseVariable;
import com.tt.travel_and_driver.face.faceserver.FaceServer;

import facesdk.FaceEngine;

/**
 * 人脸注册与识别, started with the int extra "type" (BaseVariable.faceType_*): the front camera's
 * frames go to the face engine, which registers the driver's face the first time (faceType_1) and
 * otherwise compares it with the registered one. A pass posts the sticky VerifyFaceEvent of the
 * type and closes; the engine needs its licence activated first.
 */
public class RegisterAndRecognizeActivity extends RootActivity implements PermissionListener {
    /**
     * Lowest score on FaceServer.match's 0 to 1 scale that counts as the same person: 0.79 fails
     * and 0.8 passes.
     */
    private static final float SAME_PERSON = 0.8f;
    private int type;
    private FaceEngine faceEngine;
    private Camera camera;
    private TextView tvFaceMessage;
    private boolean checking;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register_and_recognize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("人脸识别");
        // Without the extra, the type defaults to faceType_1, the only type that may enrol.
        type = getIntent().getIntExtra("type", BaseVariable.faceType_1);
        tvFaceMessage = findViewById(R.id.tv_face_message);
        findViewById(R.id.bt_face_retry).setOnClickListener(v -> start());
        faceEngine = new FaceEngine();
        start();
    }

    private void start() {
        // Initialised again on every start, so a retry also checks the engine again. Any code
        // other than OK stops before the camera permission is requested.
        int code = faceEngine.init(this);
        if (code != FaceEngine.OK) {
            // Shows both the activation value held by MyApplication and this init code.
            tvFaceMessage.setText("人脸识别引擎未激活(" + MyApplication.getInstance().faceEngineActivation + "/" + code + "),无法注册或识别人脸");
            return;
        }
        tvFaceMessage.setText("请正对屏幕");
        PermissionsUtil.requestPermission(this, this, Manifest.permission.CAMERA);
    }

    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        TextureView preview = findViewById(R.id.ttv_face_preview);
        // The texture may already exist, for example on a retry; otherwise the camera opens when
        // the texture becomes available.
        if (preview.isAvailable()) {
            openCamera(preview.getSurfaceTexture());
        } else {
            preview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    openCamera(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {
        tvFaceMessage.setText("需要相机权限才能识别人脸");
    }

    private void openCamera(SurfaceTexture surface) {
        try {
            // Any exception while opening or starting the preview shows an open error and leaves
            // checking false, so frames are ignored.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            camera.setPreviewTexture(surface);
            camera.setPreviewCallback(this::onFrame);
            camera.startPreview();
            // Frames are checked only after the preview has started.
            checking = true;
        } catch (Exception e) {
            tvFaceMessage.setText("相机打开失败");
        }
    }

    /**
     * Registers or compares the face in a frame; the first frame with a face decides.
     */
    private void onFrame(byte[] nv21, Camera frameCamera) {
        // Frames that arrive before the preview starts, or after a frame has decided, are dropped.
        if (!checking) {
            return;
        }
        // The engine needs the preview width and height to read the NV21 bytes.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        byte[] feature = faceEngine.extractFeature(nv21, size.width, size.height);
        // No face in this frame, so checking goes on with the next one.
        if (feature == null) {
            return;
        }
        // Cleared before the file work, so later frames stop at the first check. After a failed
        // match it stays false until retry reopens the camera.
        checking = false;
        try {
            FaceServer faceServer = FaceServer.getInstance();
            // Enrols only for faceType_1 and only while no face is stored. For example, a
            // faceType_1 run with one face already stored is compared, not enrolled again.
            boolean enrol = type == BaseVariable.faceType_1 && faceServer.getFaceNumber(this) == 0;
            if (enrol) {
                // The face file is named by the saved driver id, or "driver" when none is saved.
                faceServer.register(this, SPUtils.getString("driverId", "driver"), feature);
                SPUtils.putBoolean("isFaceRegist", true);
            } else if (faceServer.match(this, faceEngine, feature) < SAME_PERSON) {
                tvFaceMessage.setText("人脸比对失败,请重试");
                findViewById(R.id.bt_face_retry).setVisibility(View.VISIBLE);
                return;
            }
            // Reached after an enrolment or after a score of at least SAME_PERSON.
            EventBusUtil.postSticky(new VerifyFaceEvent(type));
            finish();
        } catch (Exception e) {
            // Any exception from enrolling or matching ends here, with checking left false.
            tvFaceMessage.setText("人脸保存失败,请重试");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the preview callback before stopping and releasing, so no frame reaches onFrame
        // after release; the field is nulled so a later pause skips this step.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
