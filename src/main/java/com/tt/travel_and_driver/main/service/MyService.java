/*
 * Retrofit declarations for accepting a shuttle order, uploading a photo and querying the balance.
 * The accept and balance calls share their paths with MainService and MyIncomeService.
 */
package com.tt.travel_and_driver.main.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.main.bean.DriverAcceptOrderBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyService {

    /**
     * 司机接单
     */
    @POST("https://service.example:28061/app/shuttle/driverAcceptOrder.api")
    Call<BaseResponseModel<DriverAcceptOrderBean>> driverAcceptOrder(@Body RequestBody body);

    /**
     * Takes a MultipartBody instead of a RequestBody, so the caller assembles the multipart parts
     * itself.
     */
    @POST("https://service.example:28041/app/driver/uploadimg.api")
    Call<String> uploadPhoto(@Body MultipartBody body);

    /**
     * 我的余额查询
     */
    @POST("https://service.example:28041/app/driver/getDriverFlowBalance.api")
    Call<String> getAvailableIncome(@Body RequestBody body);
}
