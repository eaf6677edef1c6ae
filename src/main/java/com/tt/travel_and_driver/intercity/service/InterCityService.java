/*
 * Declares the Retrofit calls a driver client makes for intercity orders. Today's statistics, the
 * order list and the order detail are fetched with GET and caller-built query maps, while a status
 * change is sent with POST and a prebuilt request body. Each call yields a BaseResponseModel
 * wrapping the matching bean, and the caller chooses whether to execute or enqueue it.
 */
package com.tt.travel_and_driver.intercity.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.intercity.bean.InterCityListBean;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderStatusBean;
import com.tt.travel_and_driver.intercity.bean.InterCityTodayStatiticsBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every endpoint is an absolute URL, so the Retrofit base URL does not apply to these calls.
 */
public interface InterCityService {

    //跨城司机统计
    @GET("https://api.travel.example:28091/app/driverStatistics/driverGetTodayStatistics.api?")
    Call<BaseResponseModel<InterCityTodayStatiticsBean>> interCityDriverStatistics(@QueryMap Map<String, Object> params);

    //列表
    @GET("https://api.travel.example:28091/app/cityOrder/driverOrderList.api?")
    Call<BaseResponseModel<InterCityListBean>> interCityDriverOrderList(@QueryMap Map<String, Object> params);

    //详情
    @GET("https://api.travel.example:28091/app/cityOrder/driverOrderDetails.api?")
    Call<BaseResponseModel<InterCityOrderDetailBean>> interCityDriverOrderDetail(@QueryMap Map<String, Object> params);

    //更新状态
    @POST("https://api.travel.example:28091/app/cityOrder/orderStatus.api")
    Call<BaseResponseModel<InterCityOrderStatusBean>> interCityDriverOrderStatus(@Body RequestBody body);
}
