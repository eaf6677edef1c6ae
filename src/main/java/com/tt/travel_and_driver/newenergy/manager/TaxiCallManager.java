/*
 * Builds the Retrofit calls for the taxi flow. Each method fills a TravelRequestModel with order
 * fields and fixed flag values, turns it into the final request body, and passes that body to the
 * TaxiService proxy obtained from HttpManager. The calls are returned without being run, so the
 * presenter that receives them decides when they execute and handles their results.
 */
package com.tt.travel_and_driver.newenergy.manager;

import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.newenergy.service.TaxiService;

import retrofit2.Call;

public class TaxiCallManager {

    /**
     * 出租车 提交账单
     *
     * @param orderId        订单id
     * @param handFee        出租车费用
     * @param passengerTip   乘客小费
     * @param orderMileage   订单里程数（米）
     */
    public static Call postTaxiAmount(String orderId, String handFee, String passengerTip, double orderMileage) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("orderId", orderId);
        travelRequestModel.add("orderStatus", "4");
        travelRequestModel.add("encrypt", "3");
        travelRequestModel.add("taxiAmount", handFee);
        //乘客小费
        travelRequestModel.add("passengerTip", passengerTip);
        // Converts the mileage from meters to kilometers with double division, so 2500 m is sent
        // as 2.5.
        travelRequestModel.add("distance", orderMileage / 1000);

        // The drop-off position is the MQTT service's last known location at the moment the bill
        // is built. With no location yet, both coordinates are sent as the string "0" instead of a
        // number.
        if (MyApplication.getInstance().getMqttService().lastLocation != null) {
            travelRequestModel.add("userGetOffLat", MyApplication.getInstance().getMqttService().lastLocation.getLatitude());
            travelRequestModel.add("userGetOffLon", MyApplication.getInstance().getMqttService().lastLocation.getLongitude());
        } else {
            travelRequestModel.add("userGetOffLat", "0");
            travelRequestModel.add("userGetOffLon", "0");
        }

        return HttpManager.getInstance().req(TaxiService.class).postTaxiAmount(travelRequestModel.getFinalRequestBody());
    }



    /**
     * 获取订单轨迹
     */
    public static Call getOrderTrack(String orderId) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("orderId", orderId);
        travelRequestModel.add("encrypt", "3");

        return HttpManager.getInstance().req(TaxiService.class).getOrderTrack(travelRequestModel.getFinalRequestBody());
    }

}
