/*
 * Runs the driver's in-trip screen for a carpool trip. It asks the presenter for the trip's
 * passenger orders, picks one order to work on, routes navigation to that passenger's boarding or
 * drop-off point, and lets the driver move the order forward. Control runs from onCreate to
 * initData, then to the refreshTripDetail callback, then to changePassengerInfo, and finally to
 * onCalculateRouteSuccess, which starts guidance. The showing* fields hold the chosen order and
 * are read by the slide listener, the buttons and the dialer. The screen closes after a successful
 * end-distance check or on a RefreshTripStatusEvent.
 */
package com.tt.travel_and_driver.carpool.acticity;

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
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.OverviewButtonView;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.activity.BaseNaviActivity;
import com.tt.travel_and_driver.base.manager.MediaRecorderManager;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.base.utils.StringUtil;
import com.tt.travel_and_driver.carpool.bean.CarpoolTripDetailBean;
import com.tt.travel_and_driver.carpool.bean.FtPieceOrderlistsBean;
import com.tt.travel_and_driver.carpool.bean.GetOffPassengerInfoListBean;
import com.tt.travel_and_driver.carpool.bean.PickUpPassengerInfoListBean;
import com.tt.travel_and_driver.carpool.prsenter.impl.CarpoolInTripPresenterImpl;
import com.tt.travel_and_driver.carpool.view.CarpoolInTripView;
import com.tt.travel_and_driver.main.bean.event.RefreshTripStatusEvent;
import com.tt.travel_and_driver.main.bean.event.TripNewMemberEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ng.max.slideview.SlideView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the receiver of permission results. The navigation engine
 * used throughout, mapNavi, is inherited from BaseNaviActivity.
 */
public class CarpoolInTripActivity extends BaseNaviActivity<CarpoolInTripView, CarpoolInTripPresenterImpl> implements CarpoolInTripView, PermissionListener {


    @BindView(R.id.nav_carpool_intrip)
    AMapNaviView mapNaviView;
    @BindView(R.id.obv_carpool_intrip)
    OverviewButtonView obv_carpool_intrip;
    @BindView(R.id.rl_common_title)
    RelativeLayout rlCommonTitle;
    @BindView(R.id.tv_carpool_intrip_order_time)
    TextView tvCarpoolIntripOrderTime;
    @BindView(R.id.tv_carpool_intrip_distence)
    TextView tvCarpoolIntripDistence;
    @BindView(R.id.tv_carpool_intrip_address)
    TextView tvCarpoolIntripAddress;
    @BindView(R.id.tv_carpool_intrip_end_point)
    TextView tvCarpoolIntripEndPoint;
    @BindView(R.id.iv_carpool_intrip_phone)
    ImageView ivCarpoolIntripPhone;
    @BindView(R.id.card_carpool_intrip_top)
    CardView cardCarpoolIntripTop;
    @BindView(R.id.sv_carpool_intrip_slide)
    SlideView svCarpoolIntripSlide;
    @BindView(R.id.bt_carpool_intrip_pick_up_passenger)
    Button btCarpoolIntripPickUpPassenger;
    @BindView(R.id.ll_carpool_intrip_slide)
    LinearLayout llCarpoolIntripSlide;
    @BindView(R.id.bt_carpool_intrip_passenger_late)
    Button btCarpoolIntripPassengerLate;
    @BindView(R.id.ll_carpool_intrip_passenger_late)
    LinearLayout llCarpoolIntripPassengerLate;



    private MediaRecorderManager mMediaRecorderManager;
    private String tripId;
    /**
     * Counts orders whose status is 30 or more while refreshTripDetail runs. It is reset to 0 once
     * an order is chosen, so its value only means something inside that method.
     */
    private int getOffPansser=0;
    /**
     * Status of the order on display. The values 20, 25 and 30 each select a different slide
     * action, layout and route target, following the case comments in changePassengerInfo.
     */
    private int showingOrderStatus;
    //是否是晚点的订单
    private boolean showingIsLate;
    private String showingPieceId="1";
    /**
     * Passenger orders of the trip. The list is replaced on every refreshTripDetail and sorted in
     * place by pickup order or drop-off order.
     */
    private List<FtPieceOrderlistsBean> mftPieceOrderlists=new ArrayList<>();
    /**
     * Number dialled by the phone icon, taken from the chosen order.
     */
    private String showingPhoneNumber;

    /**
     * Route endpoints for calculateDriveRoute. Both lists are created in initNavi and are cleared
     * and refilled for each chosen order, so changePassengerInfo depends on initNavi having run
     * first.
     */
    private List<NaviLatLng> startLocation;
    private List<NaviLatLng> endLocation;
    /**
     * Route strategy, passed unchanged to every calculateDriveRoute call.
     */
    private int strategy=0;

    /**
     * Tells permissionGranted which request a grant answers. It is set to 1 before the CALL_PHONE
     * request and to 2 before the RECORD_AUDIO request in onResume.
     */
    private int permissonType=0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_carpool_in_trip;
    }

    @Override
    protected void createPresenter() {
        // Base setup runs first, then this screen's presenter is installed, which the presenter
        // calls in initData and later need.
        super.createPresenter();
        setPresenter(new CarpoolInTripPresenterImpl());
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration the two @Subscribe methods below never receive events; the
        // matching unregister is in onDestroy.
        EventBusUtil.register(activity);
        initGoBack();
        settitle(getString(R.string.tv_carpool_intrip_title));
// The detail request goes out before initNavi creates startLocation and endLocation, so
// changePassengerInfo relies on the response being handled after onCreate finishes.
initData();
        initView();
        initNavi(savedInstanceState);
        MyApplication.getInstance().writeCheckNewOrderAvailableData("穿梭快线行程中页面");
    }

    private void initView() {
        svCarpoolIntripSlide.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                Logger.e("滑动");
                if (!SPUtils.getBoolean("isOnDuty", false)) {
                    Toast.makeText(CarpoolInTripActivity.this, "您已下线,请及时上线", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (showingOrderStatus == 20){
                    showProgress();
                    svCarpoolIntripSlide.setEnabled(false);
                    presenter.driverArriveMemberStart(tripId,showingPieceId);
                }else if (showingOrderStatus == 25){
                    showProgress();
                    svCarpoolIntripSlide.setEnabled(false);
                    presenter.carpoolMemberCheckTicket(tripId,showingPieceId);
                }else {
                    showProgress();
                    svCarpoolIntripSlide.setEnabled(false);
                    presenter.carpoolMemberGetOff(tripId,showingPieceId);
                }

            }
        });
    }


    private void initNavi(Bundle savedInstanceState) {
        // The map view gets the saved state before its options are read. Its onResume, onPause and
        // onDestroy are forwarded from this activity's matching lifecycle methods.
        mapNaviView.onCreate(savedInstanceState);
        startLocation=new ArrayList<>();
        endLocation=new ArrayList<>();
        /***
         * 获取导航显示组件的配置类
         * 进行属性配置
         */
        AMapNaviViewOptions mapViewOptions = mapNaviView.getViewOptions();
        mapViewOptions.setTrafficLine(SPUtils.getBoolean("mapTraffic", true));//显示路况
        mapViewOptions.setScreenAlwaysBright(true);//导航中屏幕一直亮着
        mapNaviView.setAMapNaviViewListener(this);// 设置导航组件的观察者
        mapNaviView.setViewOptions(mapViewOptions);// 设置导航组件的属性
        mapNaviView.setLazyOverviewButtonView(obv_carpool_intrip);
    }

    private void initData() {
        // getStringExtra returns null when the launching intent has no trip id, and that null is
        // then passed to every presenter call.
        tripId = getIntent().getStringExtra("tripId");
        // The spinner shown here is hidden again in setDialogDismiss.
        showProgress();
        presenter.carpoolTripDetail(tripId);
    }





    @OnClick({R.id.bt_carpool_intrip_pick_up_passenger, R.id.iv_carpool_intrip_phone, R.id.bt_carpool_intrip_passenger_late})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_carpool_intrip_phone:
                // Marks the request so that a CALL_PHONE grant dials showingPhoneNumber in
                // permissionGranted.
                permissonType=1;
                PermissionsUtil.requestPermission(activity, CarpoolInTripActivity.this, Manifest.permission.CALL_PHONE);

                break;
            case R.id.bt_carpool_intrip_pick_up_passenger:
                //检票
                showProgress();
                // Makes the same presenter call the slider makes at status 25, but the slider is
                // not disabled here.
                presenter.carpoolMemberCheckTicket(tripId,showingPieceId);
                break;
            case R.id.bt_carpool_intrip_passenger_late:
                //乘客晚点
                showProgress();
                // The late button is only visible when the status is 25 and showingIsLate is true.
                presenter.carpoolMemberIslate(tripId,showingPieceId);
                break;
        }
    }

    @Override
    public void refreshTripDetail(int msgNo, CarpoolTripDetailBean mCarpoolTripDetailBean) {
        // Chooses which order to show. With statuses 20, 25, 30 the count is 1, which is below 3,
        // so the list is sorted by pickup order and the first order below 30 is shown. With 30,
        // 40, 40 the count is 3 of 3, so it is sorted by drop-off order and the first order at
        // exactly 30 is shown. If every order is above 30, or the list is empty (0 is not below
        // 0), nothing is shown and the end-distance check starts.
        mftPieceOrderlists=mCarpoolTripDetailBean.getFtPieceOrderlists();
        getOffPansser=0;

        for (int i = 0; i <mftPieceOrderlists.size() ; i++) {
            if (mftPieceOrderlists.get(i).getOrderStatus()>=30){
                getOffPansser+=1;
            }
        }
        if (getOffPansser<mftPieceOrderlists.size()){
            //上客流程
            collectionPickUpOrder();
            // Because the list was just sorted, the first order below 30 is the one earliest in
            // pickup order.
            for (int i = 0; i <mftPieceOrderlists.size(); i++) {
                if (mftPieceOrderlists.get(i).getOrderStatus()<30){//非送至终点
                    Logger.e("collectionPickUpOrder===="+i);
                    changePassengerInfo(mftPieceOrderlists.get(i));
                    getOffPansser=0;
                    break;
                }
            }
        }else {
            //下客流程
            collectiongetOffOrder();
            // Because the list was just sorted, the first order at status 30 is the one earliest
            // in drop-off order.
            for (int i = 0; i < mftPieceOrderlists.size(); i++) {
                if (mftPieceOrderlists.get(i).getOrderStatus()==30){//送至终点
                    Logger.e("collectiongetOffOrder=="+i);
                    if (i>=0) {
                        changePassengerInfo(mftPieceOrderlists.get(i));
                    }
                    getOffPansser=0;
                    return;
                }
            }
            // Reached only when no order is at status 30. endDistanceSuccess closes the screen if
            // this call succeeds.
            presenter.carpoolEndDistance(tripId);//发起行程结束距离确认
        }
    }

    @Override
    public void getOffPassengerInfoListSuccess(GetOffPassengerInfoListBean bean) {

    }

    @Override
    public void pickUpPassengerInfoListSuccess(PickUpPassengerInfoListBean bean) {

    }

    @Override
    public void setDialogDismiss() {
        // runOnUiThread runs the block on the main thread, so this method can be called from any
        // thread. It re-enables the slider that the slide handler disabled and hides the spinner.
        CarpoolInTripActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                svCarpoolIntripSlide.setEnabled(true);
                hideProgress();
            }
        });
    }

    @Override
    public void checkTicketDone(boolean success) {

    }



    @Override
    public void endDistanceSuccess(final boolean success) {
        CarpoolInTripActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure nothing happens and the screen stays open.
                if (success) {
                    mapNavi.stopNavi();
                    mapNavi.stopSpeak();
                    CarpoolInTripActivity.this.finish();
                }
            }
        });
    }

    private  void changePassengerInfo(final FtPieceOrderlistsBean ftPieceOrderlistsBean){
        // The late flag is reset first so a previous order's value never carries over. An order
        // counts as late only when specialMark is 1 or 3 and its actual flight arrival date is
        // null.
        showingIsLate=false;
        showingOrderStatus=ftPieceOrderlistsBean.getOrderStatus();
        showingPieceId=String.valueOf(ftPieceOrderlistsBean.getPieceId());
        showingPhoneNumber=ftPieceOrderlistsBean.getMemberPhoneNumber();

        int specialMark=ftPieceOrderlistsBean.getSpecialMark();
        if (specialMark==1||specialMark==3){//晚点订单，乘客未实际到达
            if (ftPieceOrderlistsBean.getFlightArrTimeActualDate()!=null){
                Logger.e("specialMark=============="+"false");
                showingIsLate=false;
            }else {
                Logger.e("specialMark=============="+"true");
                showingIsLate=true;
            }
        }
        Logger.e("specialMark=============="+specialMark+"===="+showingIsLate);

        // Both lists are emptied before the runnable refills them, so each route has one start
        // point and at most one end point.
        startLocation.clear();
        endLocation.clear();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 25 replaces the slider with the button row, and the late button appears
                // only for a late order.
                if (showingOrderStatus==25){
                    llCarpoolIntripSlide.setVisibility(View.GONE);
                    llCarpoolIntripPassengerLate.setVisibility(View.VISIBLE);
                    if (showingIsLate){
                        btCarpoolIntripPassengerLate.setVisibility(View.VISIBLE);
                    }else {
                        btCarpoolIntripPassengerLate.setVisibility(View.GONE);
                    }
                }else {
                    llCarpoolIntripSlide.setVisibility(View.VISIBLE);
                    llCarpoolIntripPassengerLate.setVisibility(View.GONE);
                }
                NaviLatLng mStartPoint=new NaviLatLng();
                // The start point is the last location held by the MQTT service at the moment the
                // runnable runs.
                mStartPoint.setLatitude(MyApplication.getInstance().getMqttService().lastLocation.getLatitude());
                mStartPoint.setLongitude(MyApplication.getInstance().getMqttService().lastLocation.getLongitude());
                startLocation.add(mStartPoint);
                NaviLatLng mEndPoint=new NaviLatLng();
                // A status other than 20, 25 or 30 leaves endLocation empty, calculates no route,
                // and keeps the previous slider text and address.
                switch (showingOrderStatus){
                    // substring(7) keeps the characters from index 7 on, so an 11-digit number
                    // shows its last four. A number shorter than 7 characters throws
                    // StringIndexOutOfBoundsException.
                    case 20:
                        //到达乘客起点
                        svCarpoolIntripSlide.setText("到达尾号: "+ftPieceOrderlistsBean.getMemberPhoneNumber().substring(7)+"乘客起点");
                        MyApplication.getInstance().writeCheckNewOrderAvailableData("到达"+ftPieceOrderlistsBean.getMemberPhoneNumber()+"乘客起点");
                        mEndPoint.setLatitude(ftPieceOrderlistsBean.getGetOnRouteLat());
                        mEndPoint.setLongitude(ftPieceOrderlistsBean.getGetOnRouteLon());
                        endLocation.add(mEndPoint);
                        // Any running guidance is stopped before the route is recalculated;
                        // onCalculateRouteSuccess then starts guidance on the new route.
                        mapNavi.stopNavi();
                        mapNavi.calculateDriveRoute(startLocation, endLocation, null, strategy);
                        tvCarpoolIntripAddress.setText(ftPieceOrderlistsBean.getMemberStartPointName());
                        break;
                    // Routes to the boarding point as in case 20 but leaves the address text
                    // unchanged.
                    case 25:
                        //已接到乘，检票
                        mEndPoint.setLatitude(ftPieceOrderlistsBean.getGetOnRouteLat());
                        mEndPoint.setLongitude(ftPieceOrderlistsBean.getGetOnRouteLon());
                        endLocation.add(mEndPoint);
                        mapNavi.stopNavi();
                        mapNavi.calculateDriveRoute(startLocation, endLocation, null, strategy);
                        svCarpoolIntripSlide.setText("检票尾号: "+ftPieceOrderlistsBean.getMemberPhoneNumber().substring(7)+"乘客");
                        MyApplication.getInstance().writeCheckNewOrderAvailableData("检票"+ftPieceOrderlistsBean.getMemberPhoneNumber()+"乘客");
                        break;
                    case 30:
                        //已完成检票，到达乘客终点
                        svCarpoolIntripSlide.setText("到达尾号: "+ftPieceOrderlistsBean.getMemberPhoneNumber().substring(7)+"乘客终点");
                        MyApplication.getInstance().writeCheckNewOrderAvailableData("到达"+ftPieceOrderlistsBean.getMemberPhoneNumber()+"乘客终点");
                        mEndPoint.setLatitude(ftPieceOrderlistsBean.getGetOffRouteLat());
                        mEndPoint.setLongitude(ftPieceOrderlistsBean.getGetOffRouteLon());
                        endLocation.add(mEndPoint);
                        mapNavi.stopNavi();
                        mapNavi.calculateDriveRoute(startLocation, endLocation, null, strategy);
                        tvCarpoolIntripAddress.setText(ftPieceOrderlistsBean.getMemberEndPointName());
                        break;
                }
                // The time line shows the earliest pickup with date and minutes, then a dash, then
                // only the hour and minute of the latest pickup.
                Date earliest=new Date(ftPieceOrderlistsBean.getEstimatePickUpEarliestTime());
                Date latest=new Date(ftPieceOrderlistsBean.getEstimatePickUpLatestTime());
                SimpleDateFormat pickUpdateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                SimpleDateFormat latestdateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
                String pickUpTime = pickUpdateFormat.format(earliest);
                String latestTime = latestdateFormat.format(latest);
                tvCarpoolIntripOrderTime.setText(pickUpTime+" - "+latestTime);
                tvCarpoolIntripEndPoint.setText(ftPieceOrderlistsBean.getMemberEndPointName());
            }
        });


    }




    private void collectionPickUpOrder(){
        // Sorts ascending by pickup order. Collections.sort is stable, so orders with equal values
        // keep the order in which they were received.
        Collections.sort(mftPieceOrderlists, new Comparator<FtPieceOrderlistsBean>() {
            @Override
            public int compare(FtPieceOrderlistsBean o1, FtPieceOrderlistsBean o2) {
                if (o1.getPickUpOrder() > o2.getPickUpOrder()) {
                    return 1;
                }
                if (o1.getPickUpOrder() == o2.getPickUpOrder()) {
                    return 0;
                }
                return -1;
            }
        });
    }
    private void collectiongetOffOrder(){
        // Sorts ascending by drop-off order, and orders with equal values keep their received
        // order.
        Collections.sort(mftPieceOrderlists, new Comparator<FtPieceOrderlistsBean>() {
            @Override
            public int compare(FtPieceOrderlistsBean o1, FtPieceOrderlistsBean o2) {
                if (o1.getGetOffOrder() > o2.getGetOffOrder()) {
                    return 1;
                }
                if (o1.getGetOffOrder() == o2.getGetOffOrder()) {
                    return 0;
                }
                return -1;
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the map view and restarts the voice guidance that onStop stopped.
        if (null != mapNaviView) {
            mapNaviView.onResume();
            mapNavi.startSpeak();

        }
        // Set before the check so that a RECORD_AUDIO grant starts recording in permissionGranted.
        // If the permission is already held, recording starts at once.
        permissonType=2;
        if (PermissionsUtil.hasPermission(MyApplication.getInstance(), Manifest.permission.RECORD_AUDIO)) {
            MyApplication.getInstance().getMqttService().initMediaRecord();
        } else {
            PermissionsUtil.requestPermission(MyApplication.getInstance(), this, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.e("onPause");
        if (null != mapNaviView){
            mapNaviView.onPause();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.e("onStop");
        // Voice guidance and this trip's recording in the MQTT service both stop whenever the
        // screen leaves view, and onResume starts them again.
        mapNavi.stopSpeak();
        MyApplication.getInstance().getMqttService().stopMediaRecord(tripId);

    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        super.onCalculateRouteSuccess(ints);
        Logger.e("onCalculateRouteSuccess11111111111111111111111");
        // Guidance starts as soon as a route requested in changePassengerInfo is calculated
        // successfully.
        mapNavi.startNavi(1);

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);

    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        super.onCalculateRouteFailure(errorInfo);
    }

    @Override
    public void onArriveDestination() {
        super.onArriveDestination();
    }

    @Override
    protected void onDestroy() {
        Logger.e("onDestroy");
        MyApplication.getInstance().writeCheckNewOrderAvailableData("行程中页面销毁onDestroy");
        // The map view is destroyed first, then AMapNavi.destroy releases the navigation engine.
        if (null != mapNaviView) {
            mapNavi.stopNavi();
            mapNaviView.onDestroy();
            AMapNavi.destroy();
        }
        EventBusUtil.unregister(activity);
        // Last, since it unbinds mapNaviView, which the lines above need.
        super.onDestroy();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTripNewMemberSuccess(TripNewMemberEvent event) {
        // Reloads the details for the trip id carried by the event, not for the stored tripId.
        presenter.carpoolTripDetail(event.getTirpId());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshTripStatusEventSuccess(RefreshTripStatusEvent event) {
        // Stops guidance and speech before closing, the same steps a successful endDistanceSuccess
        // takes.
        mapNavi.stopNavi();
        mapNavi.stopSpeak();
        CarpoolInTripActivity.this.finish();
        Logger.e("onEventRefreshTripStatusEventSuccess======finish" );

    }

    @Override
    public void permissionGranted(String[] permissions) {
        // Each granted permission is matched against permissonType, so a grant whose type does not
        // match the last request starts nothing.
        for (int i = 0; i < permissions.length; i++) {
            if (StringUtil.equals(permissions[i], Manifest.permission.CALL_PHONE)&&permissonType==1) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + showingPhoneNumber)));
            }else if (StringUtil.equals(permissions[i], Manifest.permission.RECORD_AUDIO)&&permissonType==2){
                MyApplication.getInstance().getMqttService().initMediaRecord();
            }
        }
    }

    @Override
    public void permissionDenied(String[] permissions) {

    }
}
