package com.tt.travel_and_driver.face.activity;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.RootActivity;

/**
 * 人脸注册与识别, started with the int extra "type" (BaseVariable.faceType_*).
 */
public class RegisterAndRecognizeActivity extends RootActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register_and_recognize;
    }
}
