package com.tt.travel_and_driver.face.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.RootActivity;

/**
 * 面对面下单: the driver makes an order for a passenger at the roadside.
 */
public class FaceActivity extends RootActivity {
    TextView tvStartPoint;
    LinearLayout llFaceStartPoint;
    TextView tvEndPoint;
    LinearLayout llFaceEndPoint;
    TextView tvFacePassengerNumber;
    TextView tvFacePrice;
    LinearLayout llFaceEditPrice;
    EditText etFacePrice;
    TextView tvFaceTripTime;
    LinearLayout llFaceTripTime;
    Button btFaceConfirmOrder;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_face;
    }

    public void onViewClicked(View view) {
    }
}
