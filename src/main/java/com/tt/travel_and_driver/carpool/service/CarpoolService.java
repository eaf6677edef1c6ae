package com.tt.travel_and_driver.carpool.service;

import com.tt.travel_and_driver.carpool.bean.CarpoolTripDetailBean;
import com.tt.travel_and_driver.carpool.bean.CarpoolTripListBean;
import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 穿梭快线 (station carpool) trips, on the shuttle service.
 */
public interface CarpoolService {

    /**
     * 行程详情
     */
    @POST("https://api.travel.example:28061/app/shuttle/tripdetail.api")
    Call<BaseResponseModel<CarpoolTripDetailBean>> tripDetail(@Body RequestBody body);

    /**
     * 到达乘客上车点
     */
    @POST("https://api.travel.example:28061/app/shuttle/driverarrivememberstart.api")
    Call<BaseResponseModel<CarpoolTripDetailBean>> driverArriveMemberStart(@Body RequestBody body);

    /**
     * 验票
     */
    @POST("https://api.travel.example:28061/app/shuttle/checkticket.api")
    Call<String> checkTicket(@Body RequestBody body);

    /**
     * 乘客迟到
     */
    @POST("https://api.travel.example:28061/app/shuttle/memberislate.api")
    Call<BaseResponseModel<CarpoolTripDetailBean>> memberIsLate(@Body RequestBody body);

    /**
     * 乘客下车
     */
    @POST("https://api.travel.example:28061/app/shuttle/membergetoff.api")
    Call<BaseResponseModel<CarpoolTripDetailBean>> memberGetOff(@Body RequestBody body);

    /**
     * 行程结束
     */
    @POST("https://api.travel.example:28061/app/shuttle/endDistance.api")
    Call<String> endDistance(@Body RequestBody body);

    /**
     * 司机的行程列表
     */
    @POST("https://api.travel.example:28061/app/shuttle/drivergettriplist.api")
    Call<BaseResponseModel<CarpoolTripListBean>> getTripList(@Body RequestBody body);
}
