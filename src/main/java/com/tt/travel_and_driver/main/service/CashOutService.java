/*
 * Retrofit declarations for withdrawing to a card and querying the withdrawable balance; both post
 * a RequestBody to an absolute URL and return the body as an unparsed String.
 */
package com.tt.travel_and_driver.main.service;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CashOutService {

    /**
     * 提现API
     */
    @POST("https://service.example:28031/app/orderlist/driverWithdraw.api")
    Call<String> withdrawToCard(@Body RequestBody body);

    /**
     * 获取提现API
     */
    @POST("https://service.example:28041/app/driver/getDriverFlowBalance.api")
    Call<String> getAvailableIncome(@Body RequestBody body);
}
