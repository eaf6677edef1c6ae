/*
 * Retrofit declarations for reading and submitting driver review info. The read call's response is
 * parsed into BaseResponseModel<DriverReviewInfoBean>, while the submit call returns the raw
 * String for the caller to parse.
 */
package com.tt.travel_and_driver.main.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.main.bean.DriverReviewInfoBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FillDriverInfoService {

    /**
     * 代驾司机基础信息（新）
     */
    @POST("https://service.example:28041/app/driver/getDriverReviewInfo.api")
    Call<BaseResponseModel<DriverReviewInfoBean>> getDriverReviewInfo(@Body RequestBody body);

    /**
     * 代驾司机/汽车基础信息
     */
    @POST("https://service.example:28041/app/driver/perfectinfoNew.api")
    Call<String> perfectInfoNew(@Body RequestBody body);

}
