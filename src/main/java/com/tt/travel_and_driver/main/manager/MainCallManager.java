/*
 * Builds the request body for each driver-side call and returns the matching Retrofit Call from
 * HttpManager without running it. Every method creates a new TravelRequestModel, adds fields by
 * key and passes getFinalRequestBody() to the service method of the same name. Most values are
 * read from SPUtils storage (driverId, driverType, cityCode, vehicleId, isTest) with a default of
 * "" or 0 for isTest, so a call made before they are stored sends those defaults. All methods are
 * static and keep no state between calls; only queryNewEnergyOrderList goes to NewEnergyService.
 */
package com.tt.travel_and_driver.main.manager;

import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.main.service.MainService;
import com.tt.travel_and_driver.newenergy.service.NewEnergyService;

import java.util.List;

import retrofit2.Call;

public class MainCallManager {
    /**
     * 上传设备号
     *
     * @param uuid
     * @return
     */
    public static Call uploadToken(String uuid) {
        TravelRequestModel model = new TravelRequestModel();

        // The stored driver id is sent under the key "id" here, while the other requests send it
        // as "driverId".
        model.add("id", SPUtils.getString("driverId", ""));
        model.add("deviceToken", uuid);
        model.add("deviceType", 2);
        // appClientType is read from the application instance at the time of the call.
        model.add("appClientType", MyApplication.getInstance().appClientType);
        // The Call is built but not run here; the caller decides when to execute or enqueue it,
        // and every method below works the same way.
        return HttpManager.getInstance().req(MainService.class).uploadToken(model.getFinalRequestBody());
    }

    /**
     * 查询司机审核状态
     *
     * @return
     */
    public static Call getDriverReviewStatus() {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        return HttpManager.getInstance().req(MainService.class).getDriverReviewStatus(model.getFinalRequestBody());
    }

    /**
     * 查询各个时段的进项
     *
     * @return
     */
    public static Call getBills() {
        TravelRequestModel model = new TravelRequestModel();
        // Both filters come from storage; if cityCode or driverType is unset, it is sent as an
        // empty string.
        model.add("cityCode", SPUtils.getString("cityCode", ""));
        model.add("driverType", SPUtils.getString("driverType", ""));
        return HttpManager.getInstance().req(MainService.class).getBills(model.getFinalRequestBody());
    }


    /**
     * 判断司机是否有绑定车辆
     *
     * @return
     */
    public static Call bindVehicle() {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("isNewVersion", "Y");
        return HttpManager.getInstance().req(MainService.class).bindVehicle(model.getFinalRequestBody());
    }

    /**
     * 查询司机的在线时长
     *
     * @return
     */
    public static Call workout() {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        // The statuses go as one comma-separated string, not as a list.
        model.add("orderStatus", "2,3");
        model.add("driverStatus", "3");
        return HttpManager.getInstance().req(MainService.class).workout(model.getFinalRequestBody());
    }

    /**
     * 上班
     */
    public static Call workTime() {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("driverStatus", "1");
        return HttpManager.getInstance().req(MainService.class).workTime(model.getFinalRequestBody());
    }

    /**
     * 查询订单列表
     */
    public static Call queryorderlist(String orderStatus, int page, int pageSize) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("orderStatus", orderStatus);
        // page and pageSize are passed straight through with no bounds check.
        model.add("page", page);
        model.add("pageSize", pageSize);
        return HttpManager.getInstance().req(MainService.class).queryorderlist(model.getFinalRequestBody());
    }

    /**
     * 拒绝订单
     */
    public static Call rejectOrder(String orderId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("driverType", SPUtils.getString("driverType", ""));
        // Rejection sends the order under the key "orderId".
        model.add("orderId", orderId);
        return HttpManager.getInstance().req(MainService.class).rejectOrder(model.getFinalRequestBody());
    }


    /**
     * 司机接单
     */
    public static Call driverAcceptOrder(String orderId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("vehicleId", SPUtils.getString("vehicleId", ""));
        // Acceptance sends the order under "tripOrderId", together with a fixed orderStatus and
        // the stored vehicleId.
        model.add("tripOrderId", orderId);
        model.add("orderStatus", "10");
        return HttpManager.getInstance().req(MainService.class).driverAcceptOrder(model.getFinalRequestBody());
    }

    /**
     * 查询拼车订单列表
     */
    public static Call getCarpoolOrderList(List<String> statusList) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        // Here the statuses are added as a List object, unlike the comma-joined strings elsewhere,
        // so how the list is encoded depends on TravelRequestModel.
        model.add("tripStatusList", statusList);
        return HttpManager.getInstance().req(MainService.class).getCarpoolOrderList(model.getFinalRequestBody());
    }

    /**
     * 拼车收益总览
     */
    public static Call getCarpoolDriverDayFlowBalance(String date) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("date", date);
        return HttpManager.getInstance().req(MainService.class).getCarpoolDriverDayFlowBalance(model.getFinalRequestBody());
    }

    /**
     * 顺风验班
     *
     * @param worktime
     * @return
     */
    public static Call verifyWokeTime(String workday, int worktime) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        // worktime is sent as an int, and the day is sent as the string it was given.
        model.add("worktime", worktime);
        model.add("workday", workday);
        return HttpManager.getInstance().req(MainService.class).verifyWokeTime(model.getFinalRequestBody());
    }
    
    /**
     * 顺风收益总览
     */
    public static Call getDriverDayFlowBalance(String date) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("date", date);
        return HttpManager.getInstance().req(MainService.class).getDriverDayFlowBalance(model.getFinalRequestBody());
    }

    /**
     * 查询网约车订单列表
     */
    public static Call queryNewEnergyOrderList(String orderStatusList) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("orderStatus", orderStatusList);
        // Paging is fixed at page 1 with 20 items, so orders beyond the first 20 are never
        // requested.
        model.add("page", 1);
        model.add("pageSize", 20);
        return HttpManager.getInstance().req(NewEnergyService.class).queryNewEnergyOrderList(model.getFinalRequestBody());
    }

    /**
     * 查询预约单列表
     */
    public static Call getBookingOrderList() {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("driverType", SPUtils.getString("driverType", ""));
        // isTest is read as an int with default 0, unlike the string values read everywhere else.
        model.add("isTest", SPUtils.getInt("isTest", 0));
        return HttpManager.getInstance().req(MainService.class).getBookingOrderList(model.getFinalRequestBody());
    }
}
