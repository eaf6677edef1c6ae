/*
 * Drives one member order of an intercity trip on a navigation map. It loads the order detail,
 * labels the slide with the next step, and routes from the driver's last known location to the
 * pick-up or the drop-off point. Each completed slide asks the presenter to move the status on.
 * The answer either relabels and reroutes the screen or, once the status reaches 50, stops
 * guidance, posts a refresh event and closes the screen. The slide stays disabled while a request
 * is pending. The order field stays null until the detail arrives, so the buttons that need it do
 * nothing before then.
 */
package com.tt.travel_and_driver.intercity.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.activity.BaseNaviActivity;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderStatusBean;
import com.tt.travel_and_driver.intercity.bean.event.RefreshInterCityEvent;
import com.tt.travel_and_driver.intercity.pop.InterCityPassengerPop;
import com.tt.travel_and_driver.intercity.presenter.impl.InterCityInTripPresenterImpl;
import com.tt.travel_and_driver.intercity.view.InterCityInTripView;

import java.util.ArrayList;
import java.util.Collections;

import ng.max.slideview.SlideView;

/**
 * 跨城行程中: one member order of an intercity trip, from setting out (20) through arriving at the
 * pick-up (30) and the passengers boarding (40) to their getting off (50).
 */
public class InterCityInTripActivity extends BaseNaviActivity<InterCityInTripView, InterCityInTripPresenterImpl> implements InterCityInTripView, PermissionListener {
    /**
     * None of these views are assigned in this class. svInterCityIntripSlide is used right after
     * super.onCreate, so all of them must be set by then.
     */
    ImageView ivInterCityIntripBack;
    ImageView ivInterCityIntripPhone;
    TextView tvInterCityIntripStartPoint;
    LinearLayout llInterCityIntripStartpoint;
    TextView tvInterCityIntripEndPoint;
    LinearLayout llInterCityIntripEndpoint;
    RelativeLayout rlInterCityIntripPoint;
    SlideView svInterCityIntripSlide;
    LinearLayout llInterCityIntripSlide;
    Button btInterCityIntripChanceNavi;
    Button btInterCityIntripPassengerInfo;
    View viewInterCityIntripSlide;
    private String driverOrderId;
    private String memberOrderId;
    /**
     * Status of the member order in steps of 10. It starts from the intent extra and is replaced
     * by each server answer, never by the order bean's own status.
     */
    private int orderStatus;
    /**
     * Stays null until getInterCityOrderDetailSuccess, and the click and permission guards below
     * depend on that.
     */
    private InterCityOrderDetailBean order;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_inter_city_in_trip;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new InterCityInTripPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        driverOrderId = getIntent().getStringExtra("driverOrderId");
        memberOrderId = getIntent().getStringExtra("memberOrderId");
        // A missing memberOrderStatus extra counts as 10, which is below the first step.
        orderStatus = getIntent().getIntExtra("memberOrderStatus", 10);
        // The navi view follows the activity lifecycle: it gets onCreate here and onDestroy in
        // onDestroy.
        mapNaviView.onCreate(savedInstanceState);
        mapNaviView.setAMapNaviViewListener(this);
        MqttManager.startSubscribeInterCityOrder(driverOrderId);
        // The slide stays off until the detail arrives, so no status change can be sent before
        // order and its coordinates are loaded.
        svInterCityIntripSlide.setEnabled(false);
        svInterCityIntripSlide.setOnSlideCompleteListener(slideView -> {
            // The on-duty flag is read from shared preferences. When the driver is off duty, the
            // slide only toasts and sends nothing.
            if (!SPUtils.getBoolean("isOnDuty", false)) {
                toast("您已下线,请及时上线");
                return;
            }
            // The slide is disabled before the request so the same change can't be sent twice. It
            // is enabled again by showStatus on success or by refreshInterCityOrderStatusFail.
            svInterCityIntripSlide.setEnabled(false);
            // Any status below 20 jumps to 20; otherwise the status goes up by 10. E.g. 10 becomes
            // 20, 30 becomes 40 and 40 becomes 50.
            presenter.changeInterCityOrderStatus(driverOrderId, memberOrderId, orderStatus < 20 ? 20 : orderStatus + 10);
        });
        // The progress indicator stays up until the detail callback hides it.
        showProgress();
        presenter.getInterCityOrderDetail(memberOrderId);
    }

    @Override
    public void getInterCityOrderDetailSuccess(InterCityOrderDetailBean bean) {
        hideProgress();
        // The order is stored before showStatus, because navigate reads its coordinates.
        order = bean;
        tvInterCityIntripStartPoint.setText(bean.getStartName());
        tvInterCityIntripEndPoint.setText(bean.getEndName());
        showStatus();
    }

    /**
     * The slide names the next step, and the route leads to where that step happens.
     */
    private void showStatus() {
        String[] steps = {"滑动出发去接乘客", "滑动确认到达上车点", "滑动确认乘客上车", "滑动确认乘客下车"};
        // The index is orderStatus / 10 - 1, clamped to 0..3. E.g. 10 gives 0, 30 gives 2, and 50
        // or above still gives 3; a status below 10 clamps to 0.
        svInterCityIntripSlide.setText(steps[Math.max(0, Math.min(3, orderStatus / 10 - 1))]);
        // Enabling the slide here ends the lock taken when a slide completes.
        svInterCityIntripSlide.setEnabled(true);
        navigate();
    }

    private void navigate() {
        // From 40 on, the route targets the end point; below 40 it targets the start point.
        boolean toDestination = orderStatus >= 40;
        // The start of the route is the last location held by the app's MQTT service, so that
        // location must already be non-null here.
        NaviLatLng from = new NaviLatLng(MyApplication.getInstance().getMqttService().lastLocation.getLatitude(),
                MyApplication.getInstance().getMqttService().lastLocation.getLongitude());
        NaviLatLng to = new NaviLatLng(toDestination ? order.getEndLat() : order.getStartLat(), toDestination ? order.getEndLon() : order.getStartLon());
        // Any running guidance stops before a new route is asked for. Guidance restarts only in
        // onCalculateRouteSuccess.
        mapNavi.stopNavi();
        // Asks for a drive route with one start, one end and no waypoints (null).
        mapNavi.calculateDriveRoute(new ArrayList<>(Collections.singletonList(from)), new ArrayList<>(Collections.singletonList(to)), null, 0);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // Guidance starts only after a route is found, so every successful navigate call ends
        // here.
        mapNavi.startNavi(1);
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        // The remaining path distance, in metres, refreshes the navi button's label on each
        // update.
        btInterCityIntripChanceNavi.setText("剩余" + naviInfo.getPathRetainDistance() + "米");
    }

    /**
     * After the passengers got off, the screen closes; with no orders left the trip is over.
     */
    @Override
    public void refreshInterCityOrderStatusSuccess(InterCityOrderStatusBean bean) {
        // The server's status replaces the local one, and the next slide builds on it.
        orderStatus = bean.getOrderStatus();
        // At 50 or more this member order is finished, so guidance stops, RefreshInterCityEvent is
        // posted and the screen closes. Below 50 the screen is relabelled and rerouted.
        if (orderStatus >= 50) {
            mapNavi.stopNavi();
            EventBusUtil.post(new RefreshInterCityEvent());
            finish();
        } else {
            showStatus();
        }
    }

    @Override
    public void refreshInterCityOrderStatusFail() {
        // Enabling the slide again lets the driver retry the same step, since orderStatus was left
        // unchanged.
        svInterCityIntripSlide.setEnabled(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_inter_city_intrip_back:
                finish();
                break;
            case R.id.iv_inter_city_intrip_phone:
                // This activity is the listener, so the dialing itself happens in
                // permissionGranted.
                PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
                break;
            case R.id.bt_inter_city_intrip_chance_navi:
                if (order != null) {
                    // Recalculates the route from the current location to the same target.
                    navigate();
                }
                break;
            case R.id.bt_inter_city_intrip_passenger_info:
                if (order != null) {
                    // Shows the order's passenger list over the content view at offset 0, 0.
                    new InterCityPassengerPop(this, order.getPassengerList()).showAtLocations(findViewById(android.R.id.content), 0, 0);
                }
                break;
        }
    }

    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        if (order != null) {
            // ACTION_DIAL opens the dialer with the contact's number filled in; the driver still
            // places the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.getContactPhoneNumber())));
        }
    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {
    }

    @Override
    protected void onDestroy() {
        mapNaviView.onDestroy();
        // AMapNavi.destroy releases the shared navigation instance after the map view has been
        // torn down.
        AMapNavi.destroy();
        super.onDestroy();
    }
}
