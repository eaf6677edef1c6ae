/*
 * Retrofit declarations behind the main driver screen: daily income, going on and off duty, order
 * lists, accepting and rejecting orders, vehicle binding, bills, device token upload and review
 * status. Every endpoint is a POST taking a RequestBody with an absolute URL, so the Retrofit base
 * URL is not used. Calls typed with BaseResponseModel are parsed into that wrapper, while String
 * calls leave parsing to the caller.
 */
package com.tt.travel_and_driver.main.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.main.bean.CarpoolOrderListBean;
import com.tt.travel_and_driver.main.bean.DriverAcceptOrderBean;
import com.tt.travel_and_driver.main.bean.DriverBindVehicleBean;
import com.tt.travel_and_driver.main.bean.DriverReviewStatusBean;
import com.tt.travel_and_driver.main.bean.GetBillsBean;
import com.tt.travel_and_driver.main.bean.IncomeBean;
import com.tt.travel_and_driver.main.bean.OpenOrderBean;
import com.tt.travel_and_driver.main.bean.QueryOrderListBean;
import com.tt.travel_and_driver.main.bean.WorkoutBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainService {

    /**
     * Same endpoint name as getCarpoolDriverDayFlowBalance but under the orderlist path and parsed
     * into IncomeBean; the carpool variant returns a raw String.
     */
    @POST("https://service.example:28031/app/orderlist/getDriverDayFlowBalance.api")
    Call<BaseResponseModel<IncomeBean>> getDriverDayFlowBalance(@Body RequestBody body);

    /**
     * 上班: the driver starts taking orders and his work time starts.
     */
    @POST("https://service.example:28041/app/driver/worktime.api")
    Call<String> workTime(@Body RequestBody body);

    @POST("https://service.example:28031/app/siteCarpool/getDriverDayFlowBalance.api")
    Call<String> getCarpoolDriverDayFlowBalance(@Body RequestBody body);

    @POST("https://service.example:28031/app/orderlist/queryorderlist.api")
    Call<BaseResponseModel<QueryOrderListBean>> queryorderlist(@Body RequestBody body);

    @POST("https://service.example:28031/app/orderlist/bindvehicle.api")
    Call<BaseResponseModel<DriverBindVehicleBean>> bindVehicle(@Body RequestBody body);

    @POST("https://service.example:28011/app/device/updatetoken.api")
    Call<String> uploadToken(@Body RequestBody body);

    @POST("https://service.example:28031/app/orderlist/workout.api")
    Call<BaseResponseModel<WorkoutBean>> workout(@Body RequestBody body);

    /**
     * Posts to worktimeCheck, not to the worktime path that workTime uses, and returns the raw
     * String.
     */
    @POST("https://service.example:28041/app/driver/worktimeCheck.api")
    Call<String> verifyWokeTime(@Body RequestBody body);

    /**
     * Posts to the same trip-list path as getCarpoolOrderList and shares its response type, so
     * both calls get a CarpoolOrderListBean.
     */
    @POST("https://service.example:28061/app/shuttle/drivergettriplist.api")
    Call<BaseResponseModel<CarpoolOrderListBean>> getOnlineTime(@Body RequestBody body);

    @POST("https://service.example:28061/app/shuttle/drivergettriplist.api")
    Call<BaseResponseModel<CarpoolOrderListBean>> getCarpoolOrderList(@Body RequestBody body);

    @POST("https://service.example:28031/app/orderlist/rejectorder.api")
    Call<String> rejectOrder(@Body RequestBody body);

    /**
     * MyService declares the same path and response type.
     */
    @POST("https://service.example:28061/app/shuttle/driverAcceptOrder.api")
    Call<BaseResponseModel<DriverAcceptOrderBean>> driverAcceptOrder(@Body RequestBody body);

    @POST("https://service.example:28031/app/orderlist/getbills.api")
    Call<BaseResponseModel<GetBillsBean>> getBills(@Body RequestBody body);

    @POST("https://service.example:28031/app/orderlist/orderlist_reserve.api")
    Call<BaseResponseModel<OpenOrderBean>> getBookingOrderList(@Body RequestBody body);

    @POST("https://service.example:28041/app/driver/getDriverReviewStatus.api")
    Call<BaseResponseModel<DriverReviewStatusBean>> getDriverReviewStatus(@Body RequestBody body);

}
