/*
 * Drives a driver's in-trip screen: it reads order details from the launch extras, sets up AMap
 * navigation, and routes from the driver's last known location to either the pickup or the
 * drop-off point. The string orderStatus ("2", "2.2", "2.5", "3") selects the slider text, the
 * title, the route target and the presenter call made when the slider completes. Presenter
 * callbacks (refreshOrder, pickUpPassanger, showMemberPhone, setSlideEnable) write orderStatus and
 * the passenger phone back and update the UI. At status "3" the slide uploads the order's locally
 * stored data file and moves to a cost screen. onCreate must run initData, initView and initNavi
 * before the first changeNavi, because changeNavi needs the coordinates, the status and the point
 * lists that these set up.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.services.core.LatLonPoint;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.activity.BaseNaviActivity;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.constant.DriverType;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.main.bean.event.PassengerCancelOrderEvent;
import com.tt.travel_and_driver.newenergy.bean.BindMemberBean;
import com.tt.travel_and_driver.newenergy.bean.BindOrderBean;
import com.tt.travel_and_driver.newenergy.bean.MemberBean;
import com.tt.travel_and_driver.newenergy.bean.event.NewEnergyOrderEvent;
import com.tt.travel_and_driver.newenergy.presenter.impl.NewEnergyInTripPresenterImpl;
import com.tt.travel_and_driver.newenergy.view.NewEnergyInTripView;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ng.max.slideview.SlideView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电车 行程界面
 */
public class NewEnergyInTripActivity extends BaseNaviActivity<NewEnergyInTripView, NewEnergyInTripPresenterImpl>
        implements NewEnergyInTripView, PermissionListener {


    @BindView(R.id.sv_new_energy_intrip_slide)
    SlideView svNewEnergyIntripSlide;
    @BindView(R.id.ll_new_energy_intrip_slide)
    LinearLayout llNewEnergyIntripSlide;
    @BindView(R.id.iv_new_energy_intrip_phone)
    ImageView ivNewEnergyIntripPhone;
    @BindView(R.id.tv_new_energy_intrip_address)
    TextView tvNewEnergyIntripAddress;
    /**
     * Hosts the navigation map; initNavi, onResume, onPause, onDestroy and the cancel-event
     * handler forward the activity lifecycle to it.
     */
    @BindView(R.id.nav_new_energy_intrip)
    AMapNaviView mapNaviView;
    @BindView(R.id.ll_new_energy_intrip_passenger_late)
    LinearLayout llNewEnergyIntripPassengerLate;
    @BindView(R.id.bt_new_energy_intrip_passenger_late)
    Button btNewEnergyIntripPassengerLate;
    @BindView(R.id.bt_new_energy_intrip_pick_up_passenger)
    Button btNewEnergyIntripPickUpPassenger;
    @BindView(R.id.tv_new_energy_intrip_distence)
    TextView tvNewEnergyIntripDistence;
    @BindView(R.id.tv_new_energy_intrip_order_time)
    TextView tvNewEnergyIntripOrderTime;
    @BindView(R.id.card_new_energy_intrip_top)
    CardView cardNewEnergyIntripTop;
    @BindView(R.id.tv_new_energy_intrip_go)
    TextView tvNewEnergyIntripGo;
    @BindView(R.id.tv_new_energy_intrip_end_point)
    TextView tvNewEnergyIntripEndPoint;
    @BindView(R.id.ll_new_energy_intrip_endpoint)
    LinearLayout llNewEnergyIntripEndpoint;
    /**
     * Handed to mapNaviView in initNavi as its overview button.
     */
    @BindView(R.id.obv_energy_intrip)
    OverviewButtonView obv_energy_intrip;

    /**
     * Pickup (start) and drop-off (end) coordinates read from the extras in initData; changeNavi
     * routes to one of the two pairs, and each stays 0.0 when the extras are missing.
     */
    private double startLat;
    private double startLon;
    private double endLat;
    private double endLon;
    // 起点终点坐标
    private LatLonPoint orderStartPoint;
    private LatLonPoint orderEndPoint;

    /**
     * Reused as the one-point origin and one-point destination lists for calculateDriveRoute; they
     * are created in initNavi, so changeNavi cannot run before it.
     */
    private List<NaviLatLng> startLocation;
    private List<NaviLatLng> endLocation;
    /**
     * Route strategy passed unchanged to every calculateDriveRoute call.
     */
    private int strategy = 0;
    private String orderId;
    private String orderType;
    /**
     * Order state compared only with String.equals against "2", "2.2", "2.5", "3" and "3.5"; any
     * other value, null included, matches no branch and leaves the labels and actions untouched.
     */
    private String orderStatus;
    /**
     * Order time in epoch milliseconds; Bundle.getLong gives 0 when the extra is absent.
     */
    private long orderCallTime;
    private String orderEnd;
    private String orderStart;
    private String memberId;
    /**
     * When either behalf field is non-empty, showMemberPhone takes behalfPhone as the number to
     * call instead of the member's own phone.
     */
    private String behalfName;
    private String behalfPhone;
    /**
     * Number dialled by permissionGranted; it stays null until showMemberPhone sets it.
     */
    private String passengerPhone;
    /**
     * Everything after the first seven characters of passengerPhone, read by pickUpPassanger for
     * the spoken prompt.
     */
    private String showPassengerPhone;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_new_energy_in_trip;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The base presenter setup runs first, then this screen's presenter implementation is
        // installed.
        setPresenter(new NewEnergyInTripPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes this screen to order cancellation and new-order events, and onDestroy
        // unregisters it.
        EventBusUtil.register(activity);
        initGoBack();
        settitle(getString(R.string.tv_carpool_intrip_title));
        initData();
        initView();
        initNavi(savedInstanceState);
        // Only at status "3" is the passenger on board, so the route goes to the drop-off; every
        // other status, null included, routes to the pickup point.
        if ("3".equals(orderStatus)) {
            changeNavi(endLat, endLon);
        } else {
            changeNavi(startLat, startLon);
        }
    }

    /**
     * Origin is the MQTT service's lastLocation and the destination is the given point. Navigation
     * itself starts only later, in onCalculateRouteSuccess, after the route is computed.
     */
    private void changeNavi(double plat, double plon) {
        startLocation.clear();
        endLocation.clear();
        NaviLatLng startLatLng = new NaviLatLng();
        startLatLng.setLatitude(MyApplication.getInstance().getMqttService().lastLocation.getLatitude());
        startLatLng.setLongitude(MyApplication.getInstance().getMqttService().lastLocation.getLongitude());
        startLocation.add(startLatLng);
        NaviLatLng endLatLng = new NaviLatLng();
        endLatLng.setLatitude(plat);
        endLatLng.setLongitude(plon);
        endLocation.add(endLatLng);
        // Ends guidance toward any earlier target before the new route is requested.
        this.mapNavi.stopNavi();
        this.mapNavi.calculateDriveRoute(startLocation, endLocation, null, strategy);
        // The address label shows the drop-off at status "3" and the pickup at "2", "2.2" and
        // "2.5"; other statuses keep the previous text.
        if ("3".equals(orderStatus)) {
            tvNewEnergyIntripAddress.setText(orderEnd);
        } else if ("2".equals(orderStatus)) {
            tvNewEnergyIntripAddress.setText(orderStart);
        } else if ("2.2".equals(orderStatus)) {
            tvNewEnergyIntripAddress.setText(orderStart);
        } else if ("2.5".equals(orderStatus)) {
            tvNewEnergyIntripAddress.setText(orderStart);
        }
    }


    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();

    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        Logger.e("onCalculateRouteSuccess11111111111111111111111");
        // Called once the route from changeNavi has been computed, so each reroute restarts
        // guidance automatically.
        this.mapNavi.startNavi(1);
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        super.onNaviInfoUpdate(naviinfo);
        // Remaining route length in metres, shown with a prefix that depends on status, e.g. 1200
        // at "2.2" gives the pickup prefix followed by 1200 and the metre sign. The text is set
        // through runOnUiThread so the TextView is touched on the main thread whatever thread
        // delivers the update.
        final int allLength = naviinfo.getPathRetainDistance();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("3".equals(orderStatus)) {
                    tvNewEnergyIntripDistence.setText("距离乘客终点" + allLength + "米");
                } else if ("2".equals(orderStatus)) {
                    tvNewEnergyIntripDistence.setText("距离乘客起点" + allLength + "米");
                } else if ("2.2".equals(orderStatus)) {
                    tvNewEnergyIntripDistence.setText("距离乘客起点" + allLength + "米");
                } else if ("2.5".equals(orderStatus)) {
                    tvNewEnergyIntripDistence.setText("距离乘客起点" + allLength + "米");
                }
            }
        });
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        super.onCalculateRouteFailure(errorInfo);

    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public void onArriveDestination() {
        super.onArriveDestination();

    }

    private void initView() {
        // At "2.5" the late-passenger panel replaces the slider; every other status shows the
        // slider.
        if ("2.5".equals(orderStatus)) {
            llNewEnergyIntripSlide.setVisibility(View.GONE);
            llNewEnergyIntripPassengerLate.setVisibility(View.VISIBLE);
        } else {
            llNewEnergyIntripSlide.setVisibility(View.VISIBLE);
            llNewEnergyIntripPassengerLate.setVisibility(View.GONE);
        }
        if ("3".equals(orderStatus)) {
            svNewEnergyIntripSlide.setText(getString(R.string.tv_travel_time_slide_arrived));
            settitle(getString(R.string.tv_travel_time_toolbar_arrived));
        } else if ("2".equals(orderStatus)) {
            svNewEnergyIntripSlide.setText(getString(R.string.tv_travel_time_slide_go_passenger));
            settitle(getString(R.string.tv_travel_time_toolbar_already));
        } else if ("2.2".equals(orderStatus)) {
            svNewEnergyIntripSlide.setText(getString(R.string.tv_travel_time_slide_arrive_passenger));
            settitle(getString(R.string.tv_travel_time_toolbar_pick_up));
        } else if ("2.5".equals(orderStatus)) {
            svNewEnergyIntripSlide.setText(getString(R.string.tv_travel_time_slide_pick_passenger));
            settitle(getString(R.string.tv_travel_time_toolbar_arrive_passenger));
        }
        // At status "2" the screen acts without waiting for a slide: orderType "3" goes straight
        // to pickUpPassenger and orderType "1" to goPassenger. The slider stays disabled and the
        // progress indicator stays up until the presenter calls setSlideEnable.
        if ("2".equals(orderStatus) && "3".equals(orderType)) {
            svNewEnergyIntripSlide.setEnabled(false);
            showProgress();
            presenter.pickUpPassenger(orderId);
        }
        if ("2".equals(orderStatus) && "1".equals(orderType)) {
            svNewEnergyIntripSlide.setEnabled(false);
            showProgress();
            presenter.goPassenger(orderId);
        }
        // The slide acts only while the stored "isOnDuty" flag is true, otherwise the driver is
        // told to go online. The slider is disabled first so that a second slide cannot repeat the
        // request while the presenter is still working.
        svNewEnergyIntripSlide.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                if (SPUtils.getBoolean("isOnDuty", false)) {
                    svNewEnergyIntripSlide.setEnabled(false);
                    showProgress();
                    if ("2".equals(orderStatus)) {
                        presenter.goPassenger(orderId);
                    } else if ("2.2".equals(orderStatus)) {
                        presenter.arrivePassenger(orderId);
                    } else if ("2.5".equals(orderStatus)) {
                        presenter.pickUpPassenger(orderId);
                    } else if ("3".equals(orderStatus)) {
                        // 进入付款界面，构造该笔订单的bundle
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderType", orderType);
                        bundle.putString("orderStart", orderStart);
                        bundle.putString("orderEnd", orderEnd);
                        goCostPage(bundle);
                    } else if ("3.5".equals(orderStatus)) {

                    }
                } else {
                    toast("您已下线,请及时上线");
                }

            }
        });
    }

    /**
     * Records the operation, clears the stored progress order id to "0", starts the upload in the
     * background, then opens the cost screen and finishes. The upload's result arrives later
     * through its callback.
     */
    private void goCostPage(Bundle bundle) {
        MyApplication.getInstance().writeOperationsData("向乘客发起付款");
        SPUtils.putString("progressOrderId", "0");
        uploadOrderData();
        // A taxi driver goes to the taxi cost screen. Any other value, including a missing one,
        // goes to the bill confirmation screen.
        if (DriverType.TAXI_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            Intent intent = new Intent(activity, TaxiOrderCostActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            hideProgress();
            finish();
        } else {
            Intent intent = new Intent(activity, NewEnergyConfirmBillActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            hideProgress();
            finish();
        }
    }

    /**
     * With no extras the method returns at once, so orderStatus stays null and the coordinates
     * stay 0.0 for the rest of onCreate.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            Logger.e("", "getOrderInfo数据bundle为null");
            return;
        }
        orderCallTime = bundle.getLong("orderCallTime");
        Date date = new Date(orderCallTime);
        // The time is printed in the device's default time zone; Locale.CHINA only sets the
        // formatting symbols.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        tvNewEnergyIntripOrderTime.setText(fmt.format(date));
        orderStart = bundle.getString("orderStart");
        orderEnd = bundle.getString("orderEnd");
        startLat = bundle.getDouble("startLat");
        startLon = bundle.getDouble("startLon");
        endLat = bundle.getDouble("endLat");
        endLon = bundle.getDouble("endLon");
        orderType = bundle.getString("orderType");
        // Falls back to "2" only when the key is absent or holds null.
        orderStatus = bundle.getString("orderStatus", "2");
        memberId = bundle.getString("memberId");
        orderId = bundle.getString("orderId");
        behalfName = bundle.getString("behalfName");
        behalfPhone = bundle.getString("behalfPhone");
        orderStartPoint = new LatLonPoint(startLat, startLon);
        orderEndPoint = new LatLonPoint(endLat, endLon);
        // Asks for the passenger's member record; until showMemberPhone sets passengerPhone, a
        // call or a voice prompt has no number to use.
        presenter.getPassengerInfo(memberId);
        tvNewEnergyIntripEndPoint.setText(orderEnd);
        Logger.e(bundle.toString());
    }

    @OnClick({R.id.iv_new_energy_intrip_phone, R.id.bt_new_energy_intrip_pick_up_passenger, R.id.bt_new_energy_intrip_passenger_late})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_new_energy_intrip_phone:
                // The dial happens in permissionGranted after CALL_PHONE is granted.
                PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
                break;
            case R.id.bt_new_energy_intrip_pick_up_passenger:
                // Unlike the slider, this button does not check the on-duty flag and does not
                // disable anything before it calls the presenter.
                presenter.getPassengerInfo(memberId);
                presenter.pickUpPassenger(orderId);
                break;
            default:
                break;
        }
    }

    private void initNavi(Bundle savedInstanceState) {
        // Forwards savedInstanceState so the map view's own lifecycle starts with the activity's.
        this.mapNaviView.onCreate(savedInstanceState);
        // 创建路径计算的起终点
        startLocation = new ArrayList<>();
        endLocation = new ArrayList<>();
        AMapNaviViewOptions viewOptions = this.mapNaviView.getViewOptions();
        // The traffic overlay follows the stored "mapTraffic" preference and defaults to on.
        viewOptions.setTrafficLine(SPUtils.getBoolean("mapTraffic", true));
        viewOptions.setScreenAlwaysBright(true);
        this.mapNaviView.setAMapNaviViewListener(this);
        mapNaviView.setViewOptions(viewOptions);
        mapNaviView.setLazyOverviewButtonView(obv_energy_intrip);

    }

    @Override
    public void refreshOrder(BindOrderBean data) {
        orderStatus = data.getOrderStatus();
        if ("2.5".equals(orderStatus)) {
            llNewEnergyIntripSlide.setVisibility(View.GONE);
            llNewEnergyIntripPassengerLate.setVisibility(View.VISIBLE);
        } else {
            llNewEnergyIntripSlide.setVisibility(View.VISIBLE);
            llNewEnergyIntripPassengerLate.setVisibility(View.GONE);
        }
        if ("3".equals(orderStatus)) {
            svNewEnergyIntripSlide.setText(getString(R.string.tv_travel_time_slide_arrived));
            settitle(getString(R.string.tv_travel_time_toolbar_arrived));
        } else if ("2".equals(orderStatus)) {
            svNewEnergyIntripSlide.setText(getString(R.string.tv_travel_time_slide_go_passenger));
            settitle(getString(R.string.tv_travel_time_toolbar_already));
        } else if ("2.2".equals(orderStatus)) {
            svNewEnergyIntripSlide.setText(getString(R.string.tv_travel_time_slide_arrive_passenger));
            settitle(getString(R.string.tv_travel_time_toolbar_pick_up));
        } else if ("2.5".equals(orderStatus)) {
            svNewEnergyIntripSlide.setText(getString(R.string.tv_travel_time_slide_pick_passenger));
            settitle(getString(R.string.tv_travel_time_toolbar_arrive_passenger));
        }
        changeNavi(startLat, startLon);
    }

    @Override
    public void pickUpPassanger(BindMemberBean data) {
        // Builds the spoken pick-up prompt from showPassengerPhone, once showMemberPhone has set it
        // with at least three characters; before that, or for a short number, nothing is spoken.
        // For an 11-digit phone the four kept digits, e.g. "5678", become "5", "6", "7" and "8".
        orderStatus = data.getOrderStatus();
        llNewEnergyIntripSlide.setVisibility(View.VISIBLE);
        llNewEnergyIntripPassengerLate.setVisibility(View.GONE);
        if (showPassengerPhone != null && showPassengerPhone.length() >= 3) {
            String voiceText = getString(R.string.voice_pick_up_passenger,
                    showPassengerPhone.substring(0, 1),
                    showPassengerPhone.substring(1, 2),
                    showPassengerPhone.substring(2, 3),
                    showPassengerPhone.substring(3));
            MyApplication.getInstance().playVoice(voiceText);
        }
        // After pickup the slider and title switch to the arrived state, and the route moves to
        // the drop-off.
        svNewEnergyIntripSlide.setText(getText(R.string.tv_travel_time_slide_arrived));
        settitle(getString(R.string.tv_travel_time_toolbar_arrived));
        changeNavi(endLat, endLon);
    }

    @Override
    public void closeActivity() {
        hideProgress();
    }

    @Override
    public void showMemberPhone(MemberBean data) {
        // The member's own phone is used only when both behalf fields are empty. If just
        // behalfName is set, behalfPhone, which may be empty, is still chosen.
        if (TextUtils.isEmpty(behalfName) && TextUtils.isEmpty(behalfPhone)) {
            passengerPhone = data.getPhoneNumber();
        } else {
            passengerPhone = behalfPhone;
        }
        // An 11-digit number keeps its last four digits. A number of seven characters or fewer
        // leaves showPassengerPhone at its earlier value.
        if (passengerPhone != null && passengerPhone.length() > 7) {
            showPassengerPhone = passengerPhone.substring(7);
        }


    }

    @Override
    public void setSlideEnable() {
        // Undoes the disable-and-progress state that initView and the slide listener set before
        // each presenter call.
        this.svNewEnergyIntripSlide.setEnabled(true);
        hideProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapNaviView != null) {
            // Guidance speech restarts on resume, and onStop stops it, so no voice plays while the
            // screen is hidden.
            mapNaviView.onResume();
            this.mapNavi.startSpeak();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.e("onPause");
        if (mapNaviView != null) {
            mapNaviView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.e("onStop");
        this.mapNavi.stopSpeak();
    }

    //上传数据
    private void uploadOrderData() {
        // Object key is client type / driver phone (or "x" when none is stored) / today's date /
        // orderId plus ".txt". For example, with orderId "1001" and no stored phone it ends in
        // "/x/<day>/1001.txt".
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String objectKey = MyApplication.getInstance().appClientType + "/" + SPUtils.getString("driverPhone", "x") + "/" + fmt.format(new Date()) + "/" + orderId + ".txt";
        // Sends the contents of the local file named orderId to the "nativepoint" bucket. The
        // local file is deleted only in onSuccess, so after a failure it stays on the device.
        presenter.updateDevData(MyApplication.getInstance().ossBeijing, readOrderData(), "nativepoint", objectKey, new UploadDataCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d(request.getObjectKey());
                activity.deleteFile(orderId);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // only one of the two exceptions is set for a given failure
                if (clientException != null) {
                    Logger.e(clientException.getMessage());
                }
                if (serviceException != null) {
                    Logger.e(serviceException.getRawMessage());
                }
            }
        });
    }

    //读取数据

    private String readOrderData() {
        // Reads the app-private file named after orderId as one UTF-8 string, sized from
        // available(). It returns "" when there is no activity or when any exception occurs, such
        // as the file not existing.
        String res = "";
        if (activity == null) {
            return res;
        }
        try {
            FileInputStream fin = openFileInput(orderId);
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            res = new String(buffer, "UTF-8");
            fin.close();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        Logger.d(res);
        return res;
    }

    @Override
    protected void onDestroy() {
        // The navi view goes first: super.onDestroy unbinds it.
        mapNaviView.onDestroy();
        super.onDestroy();
        Logger.e("onDestroy");
        this.mapNavi.stopNavi();
        this.mapNavi.destroy();
        EventBusUtil.unregister(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCancelOrder(PassengerCancelOrderEvent event) {
        // Reacts only to a cancellation for this screen's order. It stops guidance and tears down
        // the map view and navigation before finishing.
        if (event.getOrderId().equals(orderId)) {
            this.mapNavi.stopNavi();
            mapNaviView.onDestroy();
            this.mapNavi.destroy();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewEnergyOrderEventSuccess(NewEnergyOrderEvent event) {
        int handlerType = event.getHandlerType();
        Logger.e("handlerType===" + handlerType);
        // handlerType 1 is ignored. Type 2 opens the booking screen only for taxi drivers, and
        // types 3 and 4 always open it.
        if (handlerType == 1) {
            // 不处理
        } else if (handlerType == 2) {
            if (DriverType.TAXI_DRIVER.equals(SPUtils.getString("driverType", ""))) {
                getNewBookOrder(handlerType, event.getOrder_id());
            }
        } else if (handlerType == 3) {
            getNewBookOrder(handlerType, event.getOrder_id());
        } else if (handlerType == 4) {
            getNewBookOrder(handlerType, event.getOrder_id());
        }
    }

    public void getNewEnergyOrderDetail(int handlerType, String orderId) {
        // handlerType 1 starts the MQTT subscription that follows the given order, handlerType 2
        // only logs it, and any other value does nothing.
        if (handlerType == 1) {
            Logger.e("handlerType=====" + handlerType);
            //启动mqtt订阅跟进订单
            MqttManager.startSubscribeFollowOrder(orderId);
        } else if (handlerType == 2) {
            Logger.e("handlerType=====" + handlerType);
        }
    }

    public void getNewBookOrder(int handlerType, String orderId) {
        // Opens the booking screen with the order id and handler type as extras; this trip screen
        // stays open underneath.
        Intent intent = new Intent(activity, NewEnergyBookOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("handlerType", handlerType);
        startActivity(intent);
    }


    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        // ACTION_DIAL only fills in the dialer with "tel:" plus passengerPhone; the driver still
        // places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + passengerPhone));
        startActivity(intent);
    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {
        // A denial asks for CALL_PHONE again instead of giving up.
        PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
    }
}
