/*
 * Retrofit declarations for income data. Statistics are fetched with GET, and each map entry
 * becomes a query parameter. The available balance is posted as a body and returned as a raw
 * String.
 */
package com.tt.travel_and_driver.main.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.main.bean.DriverGetStatisticsBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MyIncomeService {
    @GET("https://service.example:28091/app/driverStatistics/driverGetStatistics.api?")
    Call<BaseResponseModel<DriverGetStatisticsBean>> getDriverGetStatistics(@QueryMap Map<String, Object> params);

    @POST("https://service.example:28041/app/driver/getDriverFlowBalance.api")
    Call<String> getAvailableIncome(@Body RequestBody body);
}
