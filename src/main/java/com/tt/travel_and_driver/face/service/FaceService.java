package com.tt.travel_and_driver.face.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.face.bean.FaceToFaceAmountBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 面对面下单
 */
public interface FaceService {

    /**
     * 面对面订单费用
     */
    @POST("https://api.travel.example:28091/app/cityOrder/getFaceToFaceAmount.api")
    Call<BaseResponseModel<FaceToFaceAmountBean>> getFaceToFaceAmount(@Body RequestBody body);

    /**
     * 面对面可用的穿梭快线行程
     */
    @POST("https://api.travel.example:28061/app/shuttle/getavailabletrip4Face.api")
    Call<String> getAvailableTrip4Face(@Body RequestBody body);
}
