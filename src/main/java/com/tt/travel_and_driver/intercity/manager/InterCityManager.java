/*
 * Builds the driver's intercity requests and returns each one as an unexecuted Retrofit Call from
 * HttpManager's InterCityService proxy; the presenters run these Calls through BeanNetUnit. The
 * statistics and list requests read the driver id from SPUtils each time they are built. The
 * detail request sends only the order id. The status-change request adds the MQTT service's last
 * known location under field names that depend on the status code, so the server records where
 * each stage of the trip happened.
 */
package com.tt.travel_and_driver.intercity.manager;

import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.intercity.bean.InterCityListBean;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderStatusBean;
import com.tt.travel_and_driver.intercity.bean.InterCityTodayStatiticsBean;
import com.tt.travel_and_driver.intercity.service.InterCityService;

import java.util.HashMap;

import retrofit2.Call;

public class InterCityManager {
    /**
     * 司机城际行程今日统计
     *
     * @return
     */
    public static Call<BaseResponseModel<InterCityTodayStatiticsBean>> getInterCityDriverStatistics() {
        HashMap<String, Object> params = new HashMap<>();
        // The stored driver id is read when the Call is built, not cached; if none is stored, the
        // key is still sent with an empty string value.
        params.put("driverId", SPUtils.getString("driverId", ""));
        return HttpManager.getInstance().req(InterCityService.class).interCityDriverStatistics(params);
    }

    /**
     * 查询城际订单列表
     *
     * @param page
     * @param limit
     * @param type
     * @return
     */
    public static Call<BaseResponseModel<InterCityListBean>> getInterCityOrderList(int page, int limit, int type) {
        HashMap<String, Object> params = new HashMap<>();
        // Paging values are forwarded unchanged; the list presenter always passes 15 as limit, so
        // page 2 asks for records 16 to 30 if pages start at 1.
        params.put("page", page);
        params.put("limit", limit);
        params.put("type", type);
        params.put("driverId", SPUtils.getString("driverId", ""));
        return HttpManager.getInstance().req(InterCityService.class).interCityDriverOrderList(params);
    }

    /**
     * 城际订单详情
     *
     * @param cityOrderId
     * @return
     */
    public static Call<BaseResponseModel<InterCityOrderDetailBean>> interCityDriverOrderDetail(String cityOrderId) {
        HashMap<String, Object> params = new HashMap<>();
        // The detail endpoint takes the order id under "id", while the status endpoint below takes
        // the same kind of id under "cityOrderId".
        params.put("id", cityOrderId);
        return HttpManager.getInstance().req(InterCityService.class).interCityDriverOrderDetail(params);
    }

    /**
     * 城际订单状态变更操作
     *
     * @param cityOrderId
     * @param status
     * @return
     */
    public static Call<BaseResponseModel<InterCityOrderStatusBean>> interCityDriverOrderStatus(String cityOrderId, int status) {
        // Unlike the map-based methods, this one gathers fields in a TravelRequestModel and sends
        // the body it builds with getFinalRequestBody.
        TravelRequestModel requestModel = new TravelRequestModel();
        requestModel.add("status", status);
        requestModel.add("cityOrderId", cityOrderId);
        // Status picks the location field prefix: 20 gives driverStart, 30 driverArrived, 40
        // memberGetOn and 50 memberGetOff. Any other value sends only status and cityOrderId.
        switch (status) {
            case 20:
                if (null != MyApplication.getInstance().getMqttService().lastLocation) {
                    requestModel.add("driverStartName", MyApplication.getInstance().getMqttService().lastLocation.getAddress());
                    // Coordinates are sent as strings by concatenation, so a latitude of 30.5
                    // becomes "30.5".
                    requestModel.add("driverStartLat", "" + MyApplication.getInstance().getMqttService().lastLocation.getLatitude());
                    requestModel.add("driverStartLon", "" + MyApplication.getInstance().getMqttService().lastLocation.getLongitude());
                } else {
                    // With no location fix, the keys are still sent: an empty name and "0" for
                    // both coordinates.
                    requestModel.add("driverStartName", "");
                    requestModel.add("driverStartLat", "0");
                    requestModel.add("driverStartLon", "0");
                }
                break;
            case 30:
                if (null != MyApplication.getInstance().getMqttService().lastLocation) {
                    requestModel.add("driverArrivedName", MyApplication.getInstance().getMqttService().lastLocation.getAddress());
                    requestModel.add("driverArrivedLat", "" + MyApplication.getInstance().getMqttService().lastLocation.getLatitude());
                    requestModel.add("driverArrivedLon", "" + MyApplication.getInstance().getMqttService().lastLocation.getLongitude());
                } else {
                    requestModel.add("driverArrivedName", "");
                    requestModel.add("driverArrivedLat", "0");
                    requestModel.add("driverArrivedLon", "0");
                }
                break;
            case 40:
                if (null != MyApplication.getInstance().getMqttService().lastLocation) {
                    requestModel.add("memberGetOnName", MyApplication.getInstance().getMqttService().lastLocation.getAddress());
                    requestModel.add("memberGetOnLat", "" + MyApplication.getInstance().getMqttService().lastLocation.getLatitude());
                    requestModel.add("memberGetOnLon", "" + MyApplication.getInstance().getMqttService().lastLocation.getLongitude());
                } else {
                    requestModel.add("memberGetOnName", "");
                    requestModel.add("memberGetOnLat", "0");
                    requestModel.add("memberGetOnLon", "0");
                }
                break;
            case 50:
                if (null != MyApplication.getInstance().getMqttService().lastLocation) {
                    requestModel.add("memberGetOffName", MyApplication.getInstance().getMqttService().lastLocation.getAddress());
                    requestModel.add("memberGetOffLat", "" + MyApplication.getInstance().getMqttService().lastLocation.getLatitude());
                    requestModel.add("memberGetOffLon", "" + MyApplication.getInstance().getMqttService().lastLocation.getLongitude());
                } else {
                    requestModel.add("memberGetOffName", "");
                    requestModel.add("memberGetOffLat", "0");
                    requestModel.add("memberGetOffLon", "0");
                }
                break;
        }
        // The returned Call is not executed here; nothing goes out until the caller enqueues or
        // executes it.
        return HttpManager.getInstance().req(InterCityService.class).interCityDriverOrderStatus(requestModel.getFinalRequestBody());
    }
}
