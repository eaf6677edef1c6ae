/*
 * Declares Retrofit POST calls for taxi orders; each sends a caller-built RequestBody as the raw
 * request body to an absolute URL.
 */
package com.tt.travel_and_driver.newenergy.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.newenergy.bean.OrderTrackBean;
import com.tt.travel_and_driver.newenergy.bean.TaxiAmountBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each method only builds a Call, and nothing is sent until the caller executes or enqueues it.
 */
public interface TaxiService {

    //下发里程与准确时间
    @POST("https://api.travel.example:28031/app/orderlist/taxiamount.api ")
    Call<BaseResponseModel<TaxiAmountBean>> postTaxiAmount(@Body RequestBody body);
    /**
     * 订单轨迹
     */
    @POST("https://api.travel.example:28031/app/orderlist/ordertrack.api")
    Call<BaseResponseModel<OrderTrackBean>> getOrderTrack(@Body RequestBody body);
}
