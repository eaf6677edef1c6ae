/*
 * Builds Retrofit calls on the NewEnergyService that HttpManager returns, one method per order
 * step. Most methods wrap the order id and the stored driver id in a TravelRequestModel and pass
 * its final request body. The bind calls also add the stored vehicle id, and the list call adds
 * paging. Nothing here sends a request; each method only returns the Call, so the presenters
 * decide when it runs and who listens.
 */
package com.tt.travel_and_driver.newenergy.manager;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.newenergy.service.NewEnergyService;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Static builders for the new-energy and taxi order requests of NewEnergyService.
 */
public class NewEnergyCallManager {
    /**
     * Asks HttpManager for the service on every builder call.
     */
    private static NewEnergyService service() {
        return HttpManager.getInstance().req(NewEnergyService.class);
    }

    /**
     * Reads driverId from SPUtils when each call is built, with "" as the default, so a changed
     * stored id applies to the next call built.
     */
    private static TravelRequestModel order(String orderId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("orderId", orderId);
        model.add("driverId", SPUtils.getString("driverId", ""));
        return model;
    }

    /**
     * 订单详情
     */
    public static Call getOrderDetail(String orderId) {
        return service().getOrderDetail(order(orderId).getFinalRequestBody());
    }

    /**
     * 预约订单绑定: the driver grabs the order.
     */
    public static Call bindBookOrder(String orderId) {
        // vehicleId is added after the orderId and driverId fields that order() set.
        TravelRequestModel model = order(orderId);
        model.add("vehicleId", SPUtils.getString("vehicleId", ""));
        return service().bindBookOrder(model.getFinalRequestBody());
    }

    /**
     * 绑定订单: a real-time order for this driver.
     */
    public static Call bindOrder(String orderId) {
        TravelRequestModel model = order(orderId);
        model.add("vehicleId", SPUtils.getString("vehicleId", ""));
        return service().bindOrder(model.getFinalRequestBody());
    }

    /**
     * 出发去接乘客 (2.2)
     */
    public static Call goPassenger(String orderId) {
        return service().goPassenger(order(orderId).getFinalRequestBody());
    }

    /**
     * 到达上车点 (2.5)
     */
    public static Call arrivePassenger(String orderId) {
        return service().arrivePassenger(order(orderId).getFinalRequestBody());
    }

    /**
     * 乘客上车 (3)
     */
    public static Call pickUpPassenger(String orderId) {
        return service().pickUpPassenger(order(orderId).getFinalRequestBody());
    }

    /**
     * Sends only memberId; unlike the order calls, it has no driverId.
     */
    public static Call getPassengerInfo(String memberId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("memberId", memberId);
        return service().getPassengerInfo(model.getFinalRequestBody());
    }

    /**
     * 订单记录, one page of the driver's orders in the given statuses ("4,5" and so on).
     */
    public static Call queryNewEnergyOrderList(String orderStatus, int page) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("orderStatus", orderStatus);
        // page comes from the caller, while pageSize is fixed at 20.
        model.add("page", page);
        model.add("pageSize", 20);
        return service().queryNewEnergyOrderList(model.getFinalRequestBody());
    }

    public static Call getOrderTrack(String orderId) {
        return service().getOrderTrack(order(orderId).getFinalRequestBody());
    }

    /**
     * 到达目的地: the order waits for payment (4) with the fare of its track.
     */
    public static Call payMent(String orderId) {
        return service().payMent(order(orderId).getFinalRequestBody());
    }

    public static Call payDetail(String orderId) {
        return service().payDetail(order(orderId).getFinalRequestBody());
    }

    /**
     * 下发订单: the bill goes to the passenger.
     */
    public static Call postOrder(String orderId) {
        return service().postOrder(order(orderId).getFinalRequestBody());
    }

    /**
     * Typed Call<String>, so the caller gets the reply as raw text and parses it itself.
     */
    public static Call<String> payCash(String orderId) {
        return service().payCash(order(orderId).getFinalRequestBody());
    }

    /**
     * The code the passenger scans to pay: payType "2" Alipay, "3" WeChat.
     */
    public static Call<String> qrCode(String orderId, String payType) {
        RequestBody body = order(orderId).getFinalRequestBody();
        // Only "2" selects aliQrCode; any other payType, null included, requests the WeChat code,
        // since "2".equals(null) is false.
        return "2".equals(payType) ? service().aliQrCode(body) : service().wxQrCode(body);
    }
}
