/*
 * Backs the home screen: most methods start one request through a call manager, keep its unit in a
 * field for cancelBiz, and pass a successful answer to the view v. Duty state lives in the stored
 * isOnDuty flag and the MQTT subscriptions. Going on duty sets the flag and subscribes to the
 * order topics, going off duty clears it and unsubscribes, and queryNewEnergyOrderList hands the
 * flag to the view. getCommonDate picks one of three daily-income requests by the stored
 * driverType, and all three end in showToday. Binding or accepting an order subscribes to its
 * topics before the detail is opened or the list reloaded.
 */
package com.tt.travel_and_driver.main.presenter.impl;

import android.os.Bundle;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.DateUtils;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.constant.DriverType;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.intercity.bean.InterCityListBean;
import com.tt.travel_and_driver.intercity.bean.InterCityTodayStatiticsBean;
import com.tt.travel_and_driver.intercity.manager.InterCityManager;
import com.tt.travel_and_driver.main.bean.CarpoolOrderListBean;
import com.tt.travel_and_driver.main.bean.DriverAcceptOrderBean;
import com.tt.travel_and_driver.main.bean.DriverGetStatisticsBean;
import com.tt.travel_and_driver.main.bean.DriverReviewStatusBean;
import com.tt.travel_and_driver.main.bean.IncomeBean;
import com.tt.travel_and_driver.main.bean.OpenOrderBean;
import com.tt.travel_and_driver.main.bean.WorkoutBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;
import com.tt.travel_and_driver.main.manager.MyIncomeCallManager;
import com.tt.travel_and_driver.main.presenter.MainPresenter;
import com.tt.travel_and_driver.main.view.MainView;
import com.tt.travel_and_driver.newenergy.bean.BindOrderBean;
import com.tt.travel_and_driver.newenergy.bean.OrderDetailBean;
import com.tt.travel_and_driver.newenergy.bean.QueryNewEnergyOrderListBean;
import com.tt.travel_and_driver.newenergy.manager.NewEnergyCallManager;

import java.util.Arrays;

/**
 * 首页Presenter实现类
 */
public class MainPresenterImpl extends MainPresenter<MainView> {
    /**
     * The new-energy orders the home list shows: accepted and on the way, waiting, in trip,
     * arrived and waiting for payment.
     */
    private static final String PENDING_ORDER_STATUS = "2,2.2,2.5,3,3.5,4";
    /**
     * One unit per request kind, all handed to cancelBiz. Starting a request again replaces its
     * field, so only the newest of each kind is cancelled. bindOrder and bindBookOrder share
     * bindNetUnit, so either one replaces the other.
     */
    private BeanNetUnit reviewStatusNetUnit;
    private BeanNetUnit incomeNetUnit;
    private StringNetUnit carpoolIncomeNetUnit;
    private BeanNetUnit interCityIncomeNetUnit;
    private BeanNetUnit interCityListNetUnit;
    private BeanNetUnit carpoolListNetUnit;
    private BeanNetUnit newEnergyListNetUnit;
    private BeanNetUnit bookingListNetUnit;
    private BeanNetUnit bindNetUnit;
    private BeanNetUnit orderDetailNetUnit;
    private BeanNetUnit acceptNetUnit;
    private BeanNetUnit orderSumNetUnit;
    private BeanNetUnit workoutNetUnit;
    private StringNetUnit workTimeNetUnit;
    private StringNetUnit tokenNetUnit;
    private StringNetUnit verifyNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(reviewStatusNetUnit, incomeNetUnit, carpoolIncomeNetUnit, interCityIncomeNetUnit, interCityListNetUnit,
                carpoolListNetUnit, newEnergyListNetUnit, bookingListNetUnit, bindNetUnit, orderDetailNetUnit, acceptNetUnit,
                orderSumNetUnit, workoutNetUnit, workTimeNetUnit, tokenNetUnit, verifyNetUnit);
    }

    @Override
    public void uploadToken(String uuid) {
        // The answer is only logged; no state or view changes on it.
        tokenNetUnit = new StringNetUnit().setCall(MainCallManager.uploadToken(uuid)).request(new NetStringListener() {
            @Override
            public void onSuc(String s) {
                Logger.d(s);
            }
        });
    }

    /**
     * Only a passed review (status "1") lets the driver take orders.
     */
    @Override
    public void getDriverReviewStatus() {
        reviewStatusNetUnit = new BeanNetUnit<DriverReviewStatusBean>().setCall(MainCallManager.getDriverReviewStatus())
                .request(new NetBeanListener<DriverReviewStatusBean>() {
                    @Override
                    public void onSuc(DriverReviewStatusBean bean) {
                        // Reads only the first entry. Any status other than "1" leaves
                        // isCanReceiveOrder and the stored vehicleId as they were.
                        if (bean.getList() != null && !bean.getList().isEmpty() && "1".equals(bean.getList().get(0).getReviewStatus())) {
                            MyApplication.getInstance().isCanReceiveOrder = true;
                            SPUtils.putString("vehicleId", bean.getList().get(0).getVehicleId());
                        }
                    }
                });
    }

    /**
     * Today's figures of the driver's own kind of orders, and his score.
     */
    @Override
    public void getCommonDate() {
        // Shown at once from storage, before any request, with "10" when no score is stored.
        v.showEvaluateLevel(SPUtils.getString("score", "10"));
        String driverType = SPUtils.getString("driverType", "");
        // Picks one of three requests by the stored driverType: POINT_POOL_DRIVER goes to the
        // carpool path, INTER_CITY_DRIVER to the intercity path, and any other value to
        // getDriverDayFlowBalance.
        if (DriverType.POINT_POOL_DRIVER.equals(driverType)) {
            getCarpoolDriverDayFlowBalance();
        } else if (DriverType.INTER_CITY_DRIVER.equals(driverType)) {
            getInterCityDriverDayFlowBalance();
        } else {
            getDriverDayFlowBalance();
        }
    }

    /**
     * Shared by all three daily requests; InterCityTodayStatiticsBean is passed here, so it must
     * be an IncomeBean. The three figures always reach the view together.
     */
    private void showToday(IncomeBean bean) {
        v.showIncome(bean.getTodayAmount());
        v.showOrderCount(bean.getOrderCount());
        v.showOnlineTime(bean.getOnlineTime());
    }

    /**
     * Formats the current time with the pattern yyyy-MM-dd; both date-based day-balance requests
     * and verifyWorkTime send this value.
     */
    private static String today() {
        return DateUtils.getDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    @Override
    public void getDriverDayFlowBalance() {
        incomeNetUnit = new BeanNetUnit<IncomeBean>().setCall(MainCallManager.getDriverDayFlowBalance(today()))
                .request(new NetBeanListener<IncomeBean>() {
                    @Override
                    public void onSuc(IncomeBean bean) {
                        showToday(bean);
                    }
                });
    }

    @Override
    public void getCarpoolDriverDayFlowBalance() {
        carpoolIncomeNetUnit = new StringNetUnit().setCall(MainCallManager.getCarpoolDriverDayFlowBalance(today()))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String s) {
                        // This endpoint is read as text, so the data member is cut out as a
                        // JsonElement and mapped to IncomeBean by a second fromJson. Gson returns
                        // null for a missing data member, and showToday would then throw.
                        Gson gson = new Gson();
                        IncomeBean bean = gson.fromJson(gson.fromJson(s, JsonObject.class).get("data"), IncomeBean.class);
                        showToday(bean);
                    }
                });
    }

    @Override
    public void getInterCityDriverDayFlowBalance() {
        // No date is passed here, unlike the two other day-balance requests.
        interCityIncomeNetUnit = new BeanNetUnit<InterCityTodayStatiticsBean>().setCall(InterCityManager.getInterCityDriverStatistics())
                .request(new NetBeanListener<InterCityTodayStatiticsBean>() {
                    @Override
                    public void onSuc(InterCityTodayStatiticsBean bean) {
                        showToday(bean);
                    }
                });
    }

    /**
     * The intercity trips not yet finished (list type 3), first page.
     */
    @Override
    public void getInterCityOrderList(boolean isRefresh, boolean isRes) {
        // Asks for page 1 with 15 per page; no later page is requested here.
        interCityListNetUnit = new BeanNetUnit<InterCityListBean>().setCall(InterCityManager.getInterCityOrderList(1, 15, 3))
                .request(new NetBeanListener<InterCityListBean>() {
                    @Override
                    public void onSuc(InterCityListBean bean) {
                        v.refreshInterCityOrderList(bean.getRecords());
                    }

                    @Override
                    public void onLoadFinished() {
                        // Sent from onLoadFinished rather than from onSuc, always with false as
                        // the second argument.
                        v.refreshSuccess(isRefresh, false);
                    }
                });
    }

    /**
     * The shuttle trips not yet finished: waiting (10), started (20) and with passengers on (30).
     */
    @Override
    public void getCarpoolOrderList(boolean isRefresh, boolean isRes) {
        carpoolListNetUnit = new BeanNetUnit<CarpoolOrderListBean>().setCall(MainCallManager.getCarpoolOrderList(Arrays.asList("10", "20", "30")))
                .request(new NetBeanListener<CarpoolOrderListBean>() {
                    @Override
                    public void onSuc(CarpoolOrderListBean bean) {
                        v.refreshCarpoolList(bean, isRefresh);
                    }

                    @Override
                    public void onLoadFinished() {
                        v.refreshSuccess(isRefresh, false);
                    }
                });
    }

    /**
     * 上班: the server starts the work time, then the order topics are subscribed.
     */
    @Override
    public void startCarpoolReceiveOrder() {
        workTimeNetUnit = new StringNetUnit().setCall(MainCallManager.workTime()).request(new NetStringListener() {
            @Override
            public void onSuc(String s) {
                // Set only after the server accepts the start; queryNewEnergyOrderList reads this
                // flag when its answer arrives and passes it to the view.
                SPUtils.putBoolean("isOnDuty", true);
                MqttManager.subscrubeReceiveOrder();
                v.changeDriverStatus(true);
                // Reloads today's figures through the same driverType choice.
                getCommonDate();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }
        });
    }

    /**
     * 下班: refused by the server while an order is still being served.
     */
    @Override
    public void stopCarpoolReceiveOrder() {
        workoutNetUnit = new BeanNetUnit<WorkoutBean>().setCall(MainCallManager.workout()).request(new NetBeanListener<WorkoutBean>() {
            @Override
            public void onSuc(WorkoutBean bean) {
                // Reverses the start: the flag is cleared, both the order topics and the city-code
                // topics are unsubscribed, and then the view is updated. The online time comes
                // from this answer, not from today's figures.
                SPUtils.putBoolean("isOnDuty", false);
                MqttManager.unsubscrubeReceiveOrder();
                MqttManager.stopSubscribeReceiveOrder_CityCode();
                v.changeDriverStatus(false);
                v.showOnlineTime(bean.getOnlineTime());
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }
        });
    }

    @Override
    public void bindOrder(String orderId) {
        bindNetUnit = new BeanNetUnit<BindOrderBean>().setCall(NewEnergyCallManager.bindOrder(orderId)).request(new NetBeanListener<BindOrderBean>() {
            @Override
            public void onSuc(BindOrderBean bean) {
                // Follows the order by the id in the answer, not by the orderId argument, then
                // loads its detail, which opens the trip screen through getOrderDetail.
                MqttManager.startSubscribeFollowOrder(bean.getId() + "");
                getOrderDetail(bean.getId() + "");
            }
        });
    }

    /**
     * Grabs a booking order; the view is told whether it was still free.
     */
    @Override
    public void bindBookOrder(String orderId) {
        bindNetUnit = new BeanNetUnit<BindOrderBean>().setCall(NewEnergyCallManager.bindBookOrder(orderId)).request(new NetBeanListener<BindOrderBean>() {
            @Override
            public void onSuc(BindOrderBean bean) {
                // Subscribes before the view hears true, as in bindOrder, but no detail is loaded
                // here.
                MqttManager.startSubscribeFollowOrder(bean.getId() + "");
                v.bindBookOrdeResult(true);
            }

            @Override
            public void onFail(int code, String msg) {
                // The default onFail of NetBeanListener runs first, then the view hears false.
                // onSysErr and onNetErr are not overridden, so those outcomes give the view no
                // result.
                NetBeanListener.super.onFail(code, msg);
                v.bindBookOrdeResult(false);
            }
        });
    }

    /**
     * The driver's income between the two dates.
     */
    @Override
    public void getDriverOrderSum(String startDate, String endDate) {
        orderSumNetUnit = new BeanNetUnit<DriverGetStatisticsBean>().setCall(MyIncomeCallManager.getDriverGetStatistics(1, startDate, endDate))
                .request(new NetBeanListener<DriverGetStatisticsBean>() {
                    @Override
                    public void onSuc(DriverGetStatisticsBean bean) {
                        // Only the total reaches showIncome, the same view method the daily
                        // requests use; the per-day records are not read.
                        v.showIncome(bean.getTotalOrderAmount());
                    }
                });
    }

    /**
     * Uploads the text the caller read (the log file) as the object bucketName/objectKey.
     */
    @Override
    public void updateDevData(OSS oss, String uploadData, String bucketName, String objectKey, UploadDataCallback callback) {
        // getBytes uses the platform default charset, UTF-8 on Android. asyncPutObject returns at
        // once, so success or failure is known only through callback.
        oss.asyncPutObject(new PutObjectRequest(bucketName, objectKey, uploadData.getBytes()), callback);
    }

    @Override
    public void verifyWorkTime(double worktime) {
        // The cast truncates toward zero, so a worktime of 7.9 is sent as 7 and 0.99 as 0; the
        // answer is only logged.
        verifyNetUnit = new StringNetUnit().setCall(MainCallManager.verifyWokeTime(today(), (int) worktime)).request(new NetStringListener() {
            @Override
            public void onSuc(String s) {
                Logger.d(s);
            }
        });
    }

    @Override
    public void queryNewEnergyOrderList(boolean isRefresh, boolean isRes) {
        newEnergyListNetUnit = new BeanNetUnit<QueryNewEnergyOrderListBean>().setCall(MainCallManager.queryNewEnergyOrderList(PENDING_ORDER_STATUS))
                .request(new NetBeanListener<QueryNewEnergyOrderListBean>() {
                    @Override
                    public void onSuc(QueryNewEnergyOrderListBean bean) {
                        // The duty flag is read when the answer arrives, not when the request
                        // starts, so a duty change in between shows in what the view receives.
                        v.refreshNewEnergyOrderSuccess(bean.getList(), isRefresh, SPUtils.getBoolean("isOnDuty", false));
                    }
                });
    }

    /**
     * Opens the trip of the order, with the same extras the home list puts.
     */
    @Override
    public void getOrderDetail(String orderId) {
        orderDetailNetUnit = new BeanNetUnit<OrderDetailBean>().setCall(NewEnergyCallManager.getOrderDetail(orderId))
                .request(new NetBeanListener<OrderDetailBean>() {
                    @Override
                    public void onSuc(OrderDetailBean bean) {
                        Bundle bundle = new Bundle();
                        // The numeric id becomes text for the orderId extra; the call time goes
                        // under orderCallTime with a capital T, although the getter is spelled
                        // getOrderCalltime.
                        bundle.putString("orderId", bean.getId() + "");
                        bundle.putString("orderType", bean.getOrderType());
                        bundle.putString("orderStatus", bean.getOrderStatus());
                        bundle.putString("orderStart", bean.getOrderStart());
                        bundle.putString("orderEnd", bean.getOrderEnd());
                        bundle.putLong("orderCallTime", bean.getOrderCalltime());
                        bundle.putDouble("startLat", bean.getStartLat());
                        bundle.putDouble("startLon", bean.getStartLon());
                        v.goInTripActivity(bundle);
                    }
                });
    }

    /**
     * Accepts a pushed shuttle trip and follows its topics.
     */
    @Override
    public void driverAcceptOrder(String orderId) {
        acceptNetUnit = new BeanNetUnit<DriverAcceptOrderBean>().setCall(MainCallManager.driverAcceptOrder(orderId))
                .request(new NetBeanListener<DriverAcceptOrderBean>() {
                    @Override
                    public void onSuc(DriverAcceptOrderBean bean) {
                        // The trip id from the answer is kept as text under acceptOrderTripId and
                        // used to follow the trip's topics; then the shuttle list is reloaded with
                        // isRefresh true.
                        SPUtils.putString("acceptOrderTripId", bean.getTripId() + "");
                        MqttManager.startSubscribeCarpoolOrder(bean.getTripId() + "");
                        getCarpoolOrderList(true, false);
                    }
                });
    }

    @Override
    public void getBookingOrderList() {
        bookingListNetUnit = new BeanNetUnit<OpenOrderBean>().setCall(MainCallManager.getBookingOrderList())
                .request(new NetBeanListener<OpenOrderBean>() {
                    @Override
                    public void onSuc(OpenOrderBean bean) {
                        // The list goes to the view unchanged, even when it is null.
                        v.refreshBookingOrderList(bean.getList());
                    }
                });
    }
}
