/*
 * Driver home screen that shows order lists, daily figures and the on-duty switch. Setup waits for
 * the storage permission. permissionGranted then builds the list for the stored driver type, loads
 * data through the presenter and starts MQTT. The presenter replies through the MainView callbacks
 * below, which fill the adapters and the figures. EventBus handlers, registered while the screen
 * is started, react to MQTT connections, pushed orders, face-check results and unauthorized
 * responses. Duty state is kept in the "isOnDuty" preference and is read again each time it is
 * needed. On the first load of a new day, the local log file is uploaded to OSS.
 */
package com.tt.travel_and_driver.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.base.utils.ClickUtil;
import com.tt.travel_and_driver.base.utils.DateUtils;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.RandomUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.base.widget.MyExpandableListVIew.MyExpandableListView;
import com.tt.travel_and_driver.base.widget.XRecyclerView;
import com.tt.travel_and_driver.carpool.acticity.CarpoolPassengerListActivity;
import com.tt.travel_and_driver.common.constant.DriverType;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.common.mqtt.bean.MqttConnectBean;
import com.tt.travel_and_driver.common.net.bean.BaseStateModel;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.common.net.unit.NetUnit;
import com.tt.travel_and_driver.face.activity.FaceActivity;
import com.tt.travel_and_driver.face.activity.RegisterAndRecognizeActivity;
import com.tt.travel_and_driver.face.bean.event.VerifyFaceEvent;
import com.tt.travel_and_driver.face.config.BaseVariable;
import com.tt.travel_and_driver.face.faceserver.FaceServer;
import com.tt.travel_and_driver.intercity.activity.InterCityInTripActivity;
import com.tt.travel_and_driver.intercity.bean.InterCityListBean;
import com.tt.travel_and_driver.intercity.bean.event.RefreshInterCityEvent;
import com.tt.travel_and_driver.intercity.callback.ExpandListAdapterCallBack;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.main.adapter.MainBookOrderAdapter;
import com.tt.travel_and_driver.main.adapter.MainCarpoolOrderAdapter;
import com.tt.travel_and_driver.main.adapter.MainInterCityExpandListAdapter;
import com.tt.travel_and_driver.main.adapter.MainNewEnergyOrderAdapter;
import com.tt.travel_and_driver.main.bean.CarpoolOrderListBean;
import com.tt.travel_and_driver.main.bean.OpenOrderBean;
import com.tt.travel_and_driver.main.bean.event.AcceptOrderEvent;
import com.tt.travel_and_driver.main.bean.event.PassengerPaySuccessEvent;
import com.tt.travel_and_driver.main.bean.event.RefreshBookOrderEvent;
import com.tt.travel_and_driver.main.bean.event.RefreshMainDataEvent;
import com.tt.travel_and_driver.main.bean.event.RefreshMainTripEvent;
import com.tt.travel_and_driver.main.bean.event.RefreshPendingOrderEvent;
import com.tt.travel_and_driver.main.bean.event.RefreshTripStatusEvent;
import com.tt.travel_and_driver.main.bean.event.TripNewMemberEvent;
import com.tt.travel_and_driver.main.presenter.impl.MainPresenterImpl;
import com.tt.travel_and_driver.main.view.MainView;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyBookOrderActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyConfirmBillActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyInTripActivity;
import com.tt.travel_and_driver.newenergy.bean.QueryNewEnergyOrderListBean;
import com.tt.travel_and_driver.newenergy.bean.event.NewEnergyOrderEvent;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen for a driver. Which list is shown depends on the stored driverType: a point-pool
 * driver sees the carpool list, an inter-city driver the inter-city expandable list, and any other
 * the new-energy order and booking lists inside the swipe layout. Every refresh path below
 * branches on the same three cases, so a new driver type has to be added to each of them.
 */
public class MainActivity extends BaseActivity<MainView, MainPresenterImpl> implements MainView, PermissionListener, MyExpandableListView.IXExpandableListViewListener, ExpandListAdapterCallBack {
    @BindView(R.id.toolbar_main)
    Toolbar toolbarMain;
    @BindView(R.id.tv_home_today_turnover)
    TextView tvHomeTodayTurnover;
    @BindView(R.id.tv_home_accept_number)
    TextView tvHomeAcceptNumber;
    @BindView(R.id.tv_home_online_duration)
    TextView tvHomeOnlineDuration;
    @BindView(R.id.tv_home_service_point)
    TextView tvHomeServicePoint;
    @BindView(R.id.tv_main_new_energy_orders)
    TextView tvMainNewEnergyOrders;
    @BindView(R.id.xrclv_home_new_energy_orders)
    RecyclerView xrclvHomeNewEnergyOrders;
    @BindView(R.id.xrclv_home_carpool_orders)
    XRecyclerView xrclvHomeCarpoolOrders;
    @BindView(R.id.myexlv_home_inter_city_orderlist)
    MyExpandableListView myexlvHomeInterCityOrderlist;
    @BindView(R.id.iv_main_home)
    ImageView ivMainHome;
    @BindView(R.id.iv_main_face)
    ImageView ivMainFace;
    @BindView(R.id.iv_main_my)
    ImageView ivMainMy;
    @BindView(R.id.ll_home_daily_detail)
    LinearLayout llHomeDailyDetail;
    @BindView(R.id.bt_home_start)
    Button btHomeStart;
    @BindView(R.id.xrclv_home_new_energy_book_orders)
    RecyclerView xrclvHomeNewEnergyBookOrders;
    @BindView(R.id.tv_main_new_energy_book_orders)
    TextView tvMainNewEnergyBookOrders;
    @BindView(R.id.swipe_main)
    SwipeRefreshLayout swipeMain;

    private MainNewEnergyOrderAdapter orderAdapter;
    private MainCarpoolOrderAdapter carpoolAdapter;
    private MainBookOrderAdapter bookAdapter;
    private LinearLayoutManager orderLayoutManager, bookOrderLayoutManager, carpoolLayoutManager;
    /**
     * Carpool records collected across pages: cleared on a refresh and appended otherwise. The
     * face button reads the tripId of its first entry.
     */
    private List<CarpoolOrderListBean.RecordsBean> myCarpoolOrderList = new ArrayList<>();
    /**
     * New-energy orders shown by orderAdapter. The item-click listener indexes this list, so it
     * must stay in the same order as the adapter's data.
     */
    private List<QueryNewEnergyOrderListBean.ListBean> myNewEnergyOrderList = new ArrayList<>();
    /**
     * Last handlerType 5 order event, kept so that a face check of type faceType_3 can still open
     * that trip when its VerifyFaceEvent arrives later.
     */
    private NewEnergyOrderEvent newEnergyOrderEvent;
    private Timer refreshHomeData;
    private Intent intent;
    /**
     * Tracks whether the pending-order list is visible. It starts true and each tap on its header
     * flips it.
     */
    private boolean isNewEnergyOrderShow = true;
    /**
     * Replaced only by a non-empty result, so an empty refresh keeps the previous records here
     * while the adapter receives the empty list.
     */
    private List<InterCityListBean.RecordsBean> interCityRecordList = new ArrayList<>();
    private MainInterCityExpandListAdapter expandListAdapter;

    @Override
    protected void createPresenter() {
        setPresenter(new MainPresenterImpl());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes a lifecycle marker through the application's order-availability log. The same
        // call marks onResume, onDestroy, duty changes and logout.
        MyApplication.getInstance().writeCheckNewOrderAvailableData("main页面创建onCreate");

        // Registering here lets events reach the screen before the first onResume. onStop
        // unregisters and onResume registers again.
        EventBusUtil.register(activity);
        // List setup and data loading happen only in permissionGranted. Until the permission is
        // granted the lists stay hidden and no data is requested.
        PermissionsUtil.requestPermission(activity, MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Makes visible only the container that matches the stored driverType and wires its refresh
     * listeners. An adapter is reused if a presenter callback has already created one.
     */
    private void initRecyclerView() {
        if (DriverType.POINT_POOL_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            xrclvHomeCarpoolOrders.setVisibility(View.VISIBLE);
            carpoolLayoutManager = new LinearLayoutManager(activity);
            if (carpoolAdapter == null) {
                carpoolAdapter = new MainCarpoolOrderAdapter(activity);
            }
            xrclvHomeCarpoolOrders.setLayoutManager(carpoolLayoutManager);
            xrclvHomeCarpoolOrders.setAdapter(carpoolAdapter);
            // A pull-down reloads the first carpool page. Load-more only ends the indicator, so no
            // further page is ever requested from this list.
            xrclvHomeCarpoolOrders.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    presenter.getCarpoolOrderList(true, false);
                }

                @Override
                public void onLoadMore() {
                    xrclvHomeCarpoolOrders.loadMoreComplete();
                }
            });
        } else if (DriverType.INTER_CITY_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            myexlvHomeInterCityOrderlist.setVisibility(View.VISIBLE);
            myexlvHomeInterCityOrderlist.setPullLoadEnable(false);
            myexlvHomeInterCityOrderlist.setPullRefreshEnable(true);
            myexlvHomeInterCityOrderlist.setXListViewListener(this);
            // A new adapter is made on each call, with this activity as both context and the
            // cvClick callback.
            expandListAdapter = new MainInterCityExpandListAdapter(this, this);
            myexlvHomeInterCityOrderlist.setAdapter(expandListAdapter);
            // On expansion, the other groups are collapsed so that one inter-city trip stays open
            // at a time.
            myexlvHomeInterCityOrderlist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    for (int i = 0; i < expandListAdapter.getGroupCount(); i++) {
                        if (groupPosition != i && myexlvHomeInterCityOrderlist.isGroupExpanded(groupPosition)) {
                            myexlvHomeInterCityOrderlist.collapseGroup(i);
                        }
                    }
                }
            });
        } else {
            swipeMain.setVisibility(View.VISIBLE);
            orderLayoutManager = new LinearLayoutManager(activity);
            if (orderAdapter == null) {
                orderAdapter = new MainNewEnergyOrderAdapter(activity);
            }
            xrclvHomeNewEnergyOrders.setLayoutManager(orderLayoutManager);
            xrclvHomeNewEnergyOrders.setAdapter(orderAdapter);

            bookOrderLayoutManager = new LinearLayoutManager(activity);
            if (bookAdapter == null) {
                bookAdapter = new MainBookOrderAdapter(activity);
            }
            xrclvHomeNewEnergyBookOrders.setLayoutManager(bookOrderLayoutManager);
            xrclvHomeNewEnergyBookOrders.setAdapter(bookAdapter);

            // Swiping reloads both the pending and the booking lists. The spinner is stopped
            // straight away rather than when the results arrive, which is why refreshSuccess has
            // nothing to stop here.
            swipeMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    presenter.queryNewEnergyOrderList(true,false);
                    presenter.getBookingOrderList();
                    swipeMain.setRefreshing(false);
                }
            });
        }
    }

    private void initData() {
        long spuLogData = DateUtils.getSPULogData();
        // A zero stored time means no log time has been recorded yet. The current time is stored
        // and no upload is made on this first run.
        if (spuLogData == 0) {
            Logger.e("spuLogData==0");
            SPUtils.putString("LogData", String.valueOf(new Date().getTime()));
        } else {
            String logData = DateUtils.getLogData(spuLogData);
            Logger.e("spuLogData!=0" + logData);
            // Logs are uploaded once the stored time is from an earlier day than today. LogData is
            // reset only after a successful upload, so a failed upload is tried again on the next
            // initData.
            if (!logData.equals("今天")) {
                uploadLogFile();
            }
        }
        // The stored duty flag sets the button label. When the driver is on duty, it also renews
        // the MQTT order subscription after a restart.
        boolean isStart = SPUtils.getBoolean("isOnDuty", false);
        Logger.e(isStart + "================");
        // The score defaults to "10" until the presenter supplies a value through
        // showEvaluateLevel.
        String evaluateLevel = SPUtils.getString("score", "10");

        tvHomeServicePoint.setText(evaluateLevel);
        if (isStart) {
            btHomeStart.setText(getString(R.string.bt_home_stop));
            MqttManager.subscrubeReceiveOrder();
            if (DriverType.POINT_POOL_DRIVER.equals(SPUtils.getString("driverType", ""))) {
                // In both duty states every driver type loads its first page. The second argument
                // is false only for an inter-city driver who is off duty.
                presenter.getCarpoolOrderList(true, true);
            } else if (DriverType.INTER_CITY_DRIVER.equals(SPUtils.getString("driverType", ""))) {
                presenter.getInterCityOrderList(true, true);
            } else {
                presenter.queryNewEnergyOrderList(true, true);
            }
        } else {
            btHomeStart.setText(getString(R.string.bt_home_start));
            if (DriverType.POINT_POOL_DRIVER.equals(SPUtils.getString("driverType", ""))) {
                presenter.getCarpoolOrderList(true, true);
            } else if (DriverType.INTER_CITY_DRIVER.equals(SPUtils.getString("driverType", ""))) {
                presenter.getInterCityOrderList(true, false);
            } else {
                presenter.queryNewEnergyOrderList(true, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("onResume");

        // While the application flag says orders can't be received, the review status is asked for
        // again on each resume.
        if (!MyApplication.getInstance().isCanReceiveOrder) {
            presenter.getDriverReviewStatus();
        }
        MyApplication.getInstance().writeCheckNewOrderAvailableData("main页面onResume");
        // Needed because onStop unregisters. It also redelivers a sticky VerifyFaceEvent that was
        // posted while a face-check screen was in front.
        EventBusUtil.register(activity);

        //立即刷新首页数据
        EventBusUtil.post(new RefreshMainDataEvent());
        // Reloads the first page for the stored driver type each time the screen returns.
        // New-energy drivers also reload booking orders.
        if (DriverType.POINT_POOL_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            presenter.getCarpoolOrderList(true, false);
        } else if (DriverType.INTER_CITY_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            presenter.getInterCityOrderList(true, false);
        } else {
            presenter.queryNewEnergyOrderList(true, false);
            presenter.getBookingOrderList();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置常亮
    }


    @Override
    protected void onPause() {
        super.onPause();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void onStop() {
        super.onStop();
        Logger.e("onStop");
        // Events posted while the screen is stopped are missed here, apart from sticky ones.
        // onResume makes up for this by reloading the lists.
        EventBusUtil.unregister(activity);
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.bt_home_start, R.id.iv_main_home, R.id.iv_main_face, R.id.iv_main_my, R.id.tv_main_new_energy_orders, R.id.tv_main_new_energy_book_orders,R.id.iv_order_item_close,R.id.iv_pop_goind,R.id.rl_pop_going_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_home:

                break;
            case R.id.iv_main_face:
                // A tap that follows too soon after the previous one is ignored.
                if (!ClickUtil.isNotFastClick()) {
                    return;
                }
                if (!SPUtils.getBoolean("isOnDuty", false)) {
                    CToast.showShort("您已下线,请及时上线");
                    return;
                }
                if (DriverType.POINT_POOL_DRIVER.equals(SPUtils.getString("driverType", ""))) {
                    intent = new Intent(activity, FaceActivity.class);
                    // Passes the first carpool record's tripId as a string, or an empty string
                    // when no records are loaded.
                    if (myCarpoolOrderList.size() > 0) {
                        long tripId = myCarpoolOrderList.get(0).getTripId();
                        intent.putExtra("tripId", String.valueOf(tripId));
                    } else {
                        intent.putExtra("tripId", "");
                    }
                    intent.putExtra("DriverType", DriverType.POINT_POOL_DRIVER);
                    startActivity(intent);
                } else if (DriverType.INTER_CITY_DRIVER.equals(SPUtils.getString("driverType", ""))) {
                    intent = new Intent(activity, FaceActivity.class);
                    intent.putExtra("DriverType", DriverType.INTER_CITY_DRIVER);
                    startActivity(intent);
                } else {
                    // Face check-in exists only for point-pool and inter-city drivers.
                    oneButtonDialogShowMessage(0, "", "您的司机类型暂未开通该功能, 请切换穿梭快线司机使用该功能", "确认", Gravity.CENTER, null, true, false);
                }
                break;
            case R.id.iv_main_my:
                intent = new Intent(activity, MyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_main_new_energy_orders:
                if (isNewEnergyOrderShow) {
                    isNewEnergyOrderShow = false;
                    xrclvHomeNewEnergyOrders.setVisibility(View.GONE);
                } else {
                    xrclvHomeNewEnergyOrders.setVisibility(View.VISIBLE);
                    isNewEnergyOrderShow = true;
                }
                break;
            case R.id.tv_main_new_energy_book_orders:
                break;
            case R.id.bt_home_start:
                // The message repeats the button's current label, so the driver confirms either
                // starting or stopping.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("请确认" + btHomeStart.getText().toString());
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without an MQTT service the confirmation closes with nothing changed.
                        if (MyApplication.getInstance().getMqttService() == null) {
                            return;
                        }
                        // Stopping shows progress, and changeDriverStatus hides it again when the
                        // presenter reports back.
                        if (SPUtils.getBoolean("isOnDuty", false)) {
                            showProgress();
                            presenter.stopCarpoolReceiveOrder();
                        } else {
                            // On SDK levels up to Q, going on duty first needs face verification
                            // of type faceType_1. Its VerifyFaceEvent then calls
                            // startCarpoolReceiveOrder. Newer levels start receiving orders
                            // directly.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                Intent intent = new Intent(MainActivity.this, RegisterAndRecognizeActivity.class);
                                intent.putExtra("type", BaseVariable.faceType_1);
                                startActivity(intent);
                            } else {
                                presenter.startCarpoolReceiveOrder();
                            }
                        }
                    }
                });
                builder.setNegativeButton("考虑一下", null);
                AlertDialog dialog = builder.create();
                // Not cancelable, so the dialog can only be closed through one of its two buttons.
                dialog.setCancelable(false);
                dialog.show();


        }
    }

    @Override
    public void changeDriverStatus(boolean isStart) {
        // Hides the progress shown when stopping. This method writes no preference: only the label
        // and a log marker change here.
        hideProgress();
        if (isStart) {
            btHomeStart.setText(getString(R.string.bt_home_stop));
            MyApplication.getInstance().writeCheckNewOrderAvailableData("上班出车");
        } else {
            btHomeStart.setText(getString(R.string.bt_home_start));
            MyApplication.getInstance().writeCheckNewOrderAvailableData("下班收车");
        }
    }

    @Override
    public void refreshSuccess(boolean refresh, boolean isOnDuty) {
        // Ends the pull or load indicator of the carpool list, or both indicators of the
        // inter-city list. For other driver types the swipe listener has already stopped its
        // spinner.
        if (DriverType.POINT_POOL_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            if (refresh) {
                xrclvHomeCarpoolOrders.refreshComplete();
            } else {
                xrclvHomeCarpoolOrders.loadMoreComplete();
            }
        } else if (DriverType.INTER_CITY_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            stopLoad();
        }
    }

    @Override
    public void refreshInterCityOrderList(List<InterCityListBean.RecordsBean> records) {
        // For example, an empty result leaves interCityRecordList unchanged, yet the adapter is
        // emptied and no group is expanded.
        if (records.size() > 0) {
            interCityRecordList = records;
        }
        // Creates and attaches the adapter if the list was never set up, so a callback that
        // arrives before initRecyclerView still fills a list.
        if (expandListAdapter == null) {
            expandListAdapter = new MainInterCityExpandListAdapter(this, this);
            myexlvHomeInterCityOrderlist.setAdapter(expandListAdapter);
            expandListAdapter.notifyData(records);

            expandListAdapter.notifyDataSetChanged();
        } else {
            expandListAdapter.notifyData(records);
            expandListAdapter.notifyDataSetChanged();
        }
        if (records.size() > 0) {
            // Opens the first trip group whenever any records arrived.
            myexlvHomeInterCityOrderlist.expandGroup(0);

        }

    }

    @Override
    public void refreshCarpoolList(CarpoolOrderListBean bean, boolean refresh) {
        Logger.e(bean.toString());
        // With 3 records cached, a refresh delivering 2 leaves 2 in the list, while a non-refresh
        // delivery of 2 leaves 5.
        if (refresh) {
            myCarpoolOrderList.clear();
        }
        myCarpoolOrderList.addAll(bean.getRecords());
        if (carpoolAdapter == null) {
            carpoolAdapter = new MainCarpoolOrderAdapter(activity);
        }
        carpoolAdapter.notifyData(myCarpoolOrderList);
        carpoolAdapter.notifyDataSetChanged();
        // The listener is replaced on each delivery. It reads position minus one from the records
        // of this delivery, so adapter position 1 opens record 0 of this page, not of the
        // collected list.
        carpoolAdapter.setOnItemClickListener(new MainCarpoolOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, CarpoolPassengerListActivity.class);
                intent.putExtra("tripId", "" + bean.getRecords().get(position - 1).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void refreshNewEnergyOrderSuccess(List<QueryNewEnergyOrderListBean.ListBean> list, boolean refresh, boolean isOnDuty) {
        // Same clear-or-append rule as the carpool list. The adapter receives the collected list,
        // which the click listener below indexes.
        if (refresh) {
            myNewEnergyOrderList.clear();
        }
        myNewEnergyOrderList.addAll(list);
        if (orderAdapter == null) {
            orderAdapter = new MainNewEnergyOrderAdapter(activity);
        }
        orderAdapter.notifyData(myNewEnergyOrderList);
        orderAdapter.notifyDataSetChanged();

        orderAdapter.setOnItemClickListener(new MainNewEnergyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Routing by orderStatus: "4" opens the bill confirmation for order types "1", "2"
                // and "3" and nothing for any other type. "1" opens nothing. Any other status
                // opens the in-trip screen.
                String orderStatus = myNewEnergyOrderList.get(position).getOrderStatus();
                String orderType = myNewEnergyOrderList.get(position).getOrderType();
                // The bundle is built before the branch, even for the cases that open no screen.
                Bundle bundle = getPendingOrderBundle(myNewEnergyOrderList.get(position));
                if ("4".equals(orderStatus)) {
                    if ("1".equals(orderType) || "2".equals(orderType)) {
                        Intent intent = new Intent(activity, NewEnergyConfirmBillActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("3".equals(orderType)) {
                        Intent intent = new Intent(activity, NewEnergyConfirmBillActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else if ("1".equals(orderStatus)) {


                } else {
                    Intent intent = new Intent(activity, NewEnergyInTripActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void goInTripActivity(Bundle bundle) {
        Intent intent = new Intent(activity, NewEnergyInTripActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void refreshBookingOrderList(List<OpenOrderBean.ListBean> list) {
        // The booking header and list are hidden when the list is empty and shown again when it
        // has entries.
        if (list.size() > 0) {
            tvMainNewEnergyBookOrders.setVisibility(View.VISIBLE);
            xrclvHomeNewEnergyBookOrders.setVisibility(View.VISIBLE);
        } else {
            tvMainNewEnergyBookOrders.setVisibility(View.GONE);
            xrclvHomeNewEnergyBookOrders.setVisibility(View.GONE);
        }
        if (bookAdapter == null) {
            bookAdapter = new MainBookOrderAdapter(activity);
        }
        bookAdapter.notifyData(list);
        bookAdapter.notifyDataSetChanged();
        // The listener captures this delivery's list. A driver who is off duty gets a toast.
        // Otherwise the order is bound and the outcome comes back through bindBookOrdeResult.
        bookAdapter.setOnItemClickListener(new MainBookOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!SPUtils.getBoolean("isOnDuty", false)) {
                    toast("请先上班，点击开始接单");
                    return;
                }
                String bookId = "" + list.get(position).getId();
                MyApplication.getInstance().writeCheckNewOrderAvailableData("home页面预约单点击接单按钮");
                presenter.bindBookOrder(bookId);
            }
        });
    }

    @Override
    public void bindBookOrdeResult(boolean success) {
        // The voice prompt depends on the outcome. Either way both lists are reloaded so the bound
        // order moves from the booking list to the pending list.
        if (success) {
            MyApplication.getInstance().playVoice(getString(R.string.voice_booking_order_get_success));
        } else {
            MyApplication.getInstance().playVoice(getString(R.string.voice_passenger_cancel_order));
        }
        presenter.queryNewEnergyOrderList(true,false);
        presenter.getBookingOrderList();
    }

    @Override
    public void showIncome(double todayAmount) {
        Logger.e("" + todayAmount);
        // Shows one decimal place, so 123.46 is shown as "123.5".
        tvHomeTodayTurnover.setText(String.format("%.1f", todayAmount));
    }

    @Override
    public void showOrderCount(int count) {
        tvHomeAcceptNumber.setText(count + "");
    }

    @Override
    public void showOnlineTime(String time) {
        tvHomeOnlineDuration.setText(time);
    }

    @Override
    public void showEvaluateLevel(String evaluateLevel) {
        tvHomeServicePoint.setText(evaluateLevel);
    }

    private Bundle getPendingOrderBundle(QueryNewEnergyOrderListBean.ListBean order) {
        // Keys match those goInTrip writes, so the next screens read the same extras from either
        // path. Only this bundle carries "cost". The ids are turned into strings by concatenation.
        Bundle bundle = new Bundle();
        bundle.putString("orderStart", order.getOrderStart());
        bundle.putString("orderEnd", order.getOrderEnd());
        bundle.putLong("orderCallTime", order.getOrderCalltime());
        bundle.putDouble("startLat", order.getStartLat());
        bundle.putDouble("startLon", order.getStartLon());
        bundle.putDouble("endLat", order.getEndLat());
        bundle.putDouble("endLon", order.getEndLon());
        bundle.putString("orderType", order.getOrderType());
        bundle.putString("orderId", "" + order.getId());
        bundle.putString("orderStatus", order.getOrderStatus());
        bundle.putDouble("cost", order.getOrderAmount());
        bundle.putString("memberId", "" + order.getMemberId());
        bundle.putString("behalfName", order.getBehalfName());
        bundle.putString("behalfPhone", order.getBehalfPhone());
        return bundle;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().writeCheckNewOrderAvailableData("main页面被销毁onDestroy");
    }

    private void uploadLogFile() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("HHmmss", Locale.CHINA);
        // The object key is client type, driver phone, date and time. For example, a driver with
        // no stored phone at 08:05:09 gets ".../x/<date>/080509.txt", so each upload has its own
        // key.
        String filepath = MyApplication.getInstance().appClientType + "/" + SPUtils.getString("driverPhone", "x")
                + "/" + dateFormat.format(new Date()) + "/"
                + dateFormat2.format(new Date()) + ".txt";
        // Uploads the contents of the private file "logInfo" to the "driver-info" bucket through
        // the presenter.
        presenter.updateDevData(MyApplication.getInstance().ossBeijing, readOrderData(), "driver-info", filepath, new UploadDataCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d(request.getObjectKey());
                if (activity != null) {
                    // Only a successful upload deletes the local log and stamps today's time, so
                    // further initData calls on the same day skip the upload.
                    activity.deleteFile("logInfo");
                    SPUtils.putString("LogData", String.valueOf(new Date().getTime()));
                }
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

    private String readOrderData() {
        // With no activity an empty string is returned and the file is not touched.
        if (activity == null) {
            return "";
        }
        String result = "";
        try {
            // The whole file is read into one buffer sized from available(). If the file is
            // missing, the exception is logged and an empty string is returned, so the upload
            // sends empty content.
            FileInputStream fis = openFileInput("logInfo");
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            result = new String(buffer, "UTF-8");
            fis.close();
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        Logger.d(result);
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInterCityOrderEvent(RefreshInterCityEvent event) {
        Logger.e("mqtt链接成功");
        presenter.getInterCityOrderList(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMqttConnect(MqttConnectBean event) {
        Logger.e("mqtt链接成功");
        // Subscriptions are renewed on each MQTT connection, and only for an on-duty driver: the
        // order topic always, and the trip topic when a stored acceptOrderTripId is non-empty.
        if (SPUtils.getBoolean("isOnDuty", false)) {
            MqttManager.subscrubeReceiveOrder();
            if (SPUtils.getString("acceptOrderTripId", "").length()>0) {
                MqttManager.startSubscribeCarpoolOrder(SPUtils.getString("acceptOrderTripId", ""));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventState(BaseStateModel event) {
        Logger.e(event.toString());
        // Only the UNAUTHORIZED state acts. It undoes the same subscriptions that
        // onEventMqttConnect makes, clears the application queue and then logs out through
        // clearFaces.
        if (NetUnit.UNAUTHORIZED == event.getState()) {
            if (SPUtils.getBoolean("isOnDuty", false)) {
                MqttManager.unsubscrubeReceiveOrder();
                if (SPUtils.getString("acceptOrderTripId", "").length()>0) {
                    MqttManager.stopSubscribeCarpoolOrder(SPUtils.getString("acceptOrderTripId", ""));
                }
            }
            MyApplication.getInstance().queue.clear();
            clearFaces();

        }
    }

    /**
     * 清空所有人脸
     */
    public void clearFaces() {
        // Both branches clear all preferences, including isOnDuty and driverType, and open the
        // login screen as a new task with the old task cleared, then finish. Stored faces are
        // deleted only when the count is above zero.
        if (FaceServer.getInstance().getFaceNumber(this) == 0) {
            Logger.e("无人脸需要删除");
            SPUtils.clear();
            Intent intent = new Intent(activity, LoginActivity.class);
            MyApplication.getInstance().writeCheckNewOrderAvailableData("退出登录");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            int deletedCount = FaceServer.getInstance().clearAllFaces(this);

            SPUtils.clear();
            Intent intent = new Intent(activity, LoginActivity.class);
            MyApplication.getInstance().writeCheckNewOrderAvailableData("退出登录");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            Logger.e(deletedCount + " faces cleared!");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAcceptOrderEvent(AcceptOrderEvent event) {
        String tripId = event.getOrderId();
        // After the presenter accepts the order, the carpool list is reloaded. A face check of
        // type faceType_2 follows when RandomUtil.getRandom(0, 100) returns a value below 20.
        presenter.driverAcceptOrder(tripId);
        presenter.getCarpoolOrderList(true, false);
        int random = RandomUtil.getRandom(0, 100);
        if (random < 20) {
            Intent intent = new Intent(this, RegisterAndRecognizeActivity.class);
            intent.putExtra("type", BaseVariable.faceType_2);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshHomeData(RefreshMainDataEvent event) {
        // Asks the presenter for the day's figures. This runs on every onResume through the event
        // posted there.
        presenter.getCommonDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshMainTripEvent(RefreshMainTripEvent event) {
        if (DriverType.POINT_POOL_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            presenter.getCarpoolOrderList(true, false);
        } else if (DriverType.INTER_CITY_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            presenter.getInterCityOrderList(true, false);
        } else {
            presenter.queryNewEnergyOrderList(true, false);
            presenter.getBookingOrderList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTripNewMemberSuccess(TripNewMemberEvent event) {
        // A new passenger joining a trip reloads the first carpool page.
        presenter.getCarpoolOrderList(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshTripStatusEventSuccess(RefreshTripStatusEvent event) {
        Logger.e("onEventRefreshTripStatusEventSuccess======getTripDetail");
        presenter.getCarpoolOrderList(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshPendingOrder(RefreshPendingOrderEvent event) {
        // Reloads only the pending new-energy list. The booking list is left as it is.
        presenter.queryNewEnergyOrderList(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshBookOrder(RefreshBookOrderEvent event) {
        Logger.e("收到刷新预约单消息");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPassengerPaySuccess(PassengerPaySuccessEvent event) {
        Logger.e("收到付款消息");
        // A payment notice asks the presenter for the driver's daily flow balance.
        presenter.getDriverDayFlowBalance();
    }

    /**
     * Sticky, so a result posted while a face-check screen covers this one is delivered when
     * onResume registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventVerifyFaceEventSuccess(VerifyFaceEvent event) {
        Logger.e("人脸识别校验成功");
        int type = event.getType();
        // faceType_1 starts receiving orders and faceType_3 opens the saved trip. faceType_2, used
        // after accepting a carpool order, needs no further step.
        if (type == BaseVariable.faceType_1) {
            presenter.startCarpoolReceiveOrder();
        } else if (type == BaseVariable.faceType_2) {

        } else if (type == BaseVariable.faceType_3) {
            if (newEnergyOrderEvent != null) {
                goInTrip(newEnergyOrderEvent);
            }
        }
        // Removing the sticky event means it is handled once and is not redelivered on the next
        // registration.
        EventBusUtil.removeSticky(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewEnergyOrderEventSuccess(NewEnergyOrderEvent newEnergyOrderEvent) {
        int handlerType = newEnergyOrderEvent.getHandlerType();
        Logger.e("handlerType===" + handlerType);
        // handlerType 1 and 5 open the trip screen and refresh the pending list. 2, 3 and 4 open
        // the booking-order screen, and 2 does so only for a taxi driver.
        if (handlerType == 1) {
            goInTrip(newEnergyOrderEvent);
            presenter.queryNewEnergyOrderList(true, false);
        } else if (handlerType == 2) {
            if (DriverType.TAXI_DRIVER.equals(SPUtils.getString("driverType", ""))) {
                getNewBookOrder(handlerType, newEnergyOrderEvent.getOrder_id());
            }
        } else if (handlerType == 3) {
            getNewBookOrder(handlerType, newEnergyOrderEvent.getOrder_id());
        } else if (handlerType == 4) {
            getNewBookOrder(handlerType, newEnergyOrderEvent.getOrder_id());
        } else if (handlerType == 5) {
            // Saved before the face check so the verify handler can open the same trip. On SDK
            // levels up to Q, a random value below 20 defers opening the trip until verification
            // succeeds. Otherwise the trip opens at once.
            this.newEnergyOrderEvent = newEnergyOrderEvent;
            int random = RandomUtil.getRandom(0, 100);
            if (random < 20) {

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    Intent intent = new Intent(this, RegisterAndRecognizeActivity.class);
                    intent.putExtra("type", BaseVariable.faceType_3);
                    startActivity(intent);
                } else {
                    goInTrip(this.newEnergyOrderEvent);
                }
            } else {
                goInTrip(newEnergyOrderEvent);
            }
            // Any handlerType other than 1 to 5 falls through every branch, so no screen opens and
            // no list reloads.
            presenter.queryNewEnergyOrderList(true, false);
        }
    }

    private void goInTrip(NewEnergyOrderEvent newEnergyOrderEvent) {
        // Only getOrder_type() equal to "1" opens the trip screen. For any other value this
        // returns without opening anything. The bundle's "orderType" comes from the separate
        // getOrderType().
        if ("1".equals(newEnergyOrderEvent.getOrder_type())) {
            Bundle bundle = new Bundle();
            bundle.putString("orderStart", newEnergyOrderEvent.getOrderStart());
            bundle.putString("orderEnd", newEnergyOrderEvent.getOrderEnd());
            bundle.putDouble("startLat", newEnergyOrderEvent.getStartLat());
            bundle.putDouble("startLon", newEnergyOrderEvent.getStartLon());
            bundle.putDouble("endLat", newEnergyOrderEvent.getEndLat());
            bundle.putDouble("endLon", newEnergyOrderEvent.getEndLon());
            bundle.putString("orderType", newEnergyOrderEvent.getOrderType());
            bundle.putString("orderId", newEnergyOrderEvent.getOrderId());
            bundle.putString("orderStatus", newEnergyOrderEvent.getOrderStatus());
            bundle.putString("memberId", "" + newEnergyOrderEvent.getMemberId());
            bundle.putString("behalfName", newEnergyOrderEvent.getBehalfName());
            bundle.putString("behalfPhone", newEnergyOrderEvent.getBehalfPhone());
            bundle.putLong("orderCallTime", newEnergyOrderEvent.getOrderCallTime());
            goInTripActivity(bundle);
        }
    }

    public void getNewEnergyOrderDetail(int handlerType, String orderId) {
        // Type 1 subscribes to the order's follow topic before asking the presenter for its
        // details. Type 2 only logs, and other values do nothing.
        if (handlerType == 1) {
            Logger.e("handlerType=====" + handlerType);
            MqttManager.startSubscribeFollowOrder(orderId);
            presenter.getOrderDetail(orderId);
        } else if (handlerType == 2) {
            Logger.e("handlerType=====" + handlerType);
        }
    }


    public void getNewBookOrder(int handlerType, String orderId) {
        // The booking-order screen receives the handlerType (2, 3 or 4 from the event handler)
        // along with the order id.
        Intent intent = new Intent(activity, NewEnergyBookOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("handlerType", handlerType);
        startActivity(intent);
    }

    public void bindOrder(String orderId) {
        // Passes the order id straight to the presenter's bindOrder.
        presenter.bindOrder(orderId);
    }


    @Override
    public void permissionGranted(String[] permissions) {
        // The list matching the driver type is set up before initData, and only then does initData
        // start the first loads and the duty-based MQTT subscription. MQTT is started last.
        initRecyclerView();
        initData();
        MyApplication.getInstance().initMQTT();
    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {
        // Asks again after each denial, so the screen keeps asking until the permission is
        // granted.
        PermissionsUtil.requestPermission(activity, MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // A pull on the inter-city list reloads its first page, and refreshSuccess then stops the
        // indicators.
        presenter.getInterCityOrderList(true, false);
    }

    @Override
    public void cvClick(View view, List<InterCityListBean.RecordsBean> items, int groupPosition, int childPosition) {
        Logger.e(items.get(groupPosition).toString());
        // Only member orders with a status below 50 open the in-trip screen. For example, status
        // 40 opens it while 50 does nothing. The driver order id comes from the group and the
        // member order fields from the child.
        if (items.get(groupPosition).getList().get(childPosition).getOrderStatus() < 50) {
            Intent intent = new Intent(activity, InterCityInTripActivity.class);
            intent.putExtra("driverOrderId", items.get(groupPosition).getId());
            intent.putExtra("memberOrderId", items.get(groupPosition).getList().get(childPosition).getId());
            intent.putExtra("memberOrderStatus", items.get(groupPosition).getList().get(childPosition).getOrderStatus());
            intent.putExtra("memberPayStatus", items.get(groupPosition).getList().get(childPosition).getPayStatus());
            startActivity(intent);
        }
    }

    /**
     * 停止加载
     */
    private void stopLoad() {
        // Stops both the load-more and the refresh indicators, whichever one a request started.
        myexlvHomeInterCityOrderlist.stopLoadMore();
        myexlvHomeInterCityOrderlist.stopRefresh();
    }

}
