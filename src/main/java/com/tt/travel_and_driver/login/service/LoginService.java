/*
 * Declares the Retrofit calls for the driver login flow: sending a code, registering, logging in,
 * changing the password, checking the app version and uploading a device token. Each call posts a
 * request body the caller builds. Each endpoint is an absolute URL, so the Retrofit instance's
 * base URL does not decide the host. The three String calls return the body as-is, and the other
 * three are typed as BaseResponseModel wrapping a bean.
 */
package com.tt.travel_and_driver.login.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.login.bean.LoginBean;
import com.tt.travel_and_driver.login.bean.RegisterBean;
import com.tt.travel_and_driver.login.bean.VersionBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 功能：登录相关的api
 */

public interface LoginService {

    @POST("https://api.travel-service.example:28041/app/driver/sendcode.api")
    Call<String> sendCode(@Body RequestBody requestBody);

    @POST("https://api.travel-service.example:28041/app/driver/regist.api")
    Call<BaseResponseModel<RegisterBean>> regist(@Body RequestBody requestBody);

    @POST("https://api.travel-service.example:28041/app/driver/login.api")
    Call<BaseResponseModel<LoginBean>> login(@Body RequestBody requestBody);

    @POST("https://api.travel-service.example:28041/app/driver/updatepwd.api")
    Call<String> updatePassword(@Body RequestBody requestBody);

    @POST("https://api.travel-service.example:28041/app/versiondriver/version.api")
    Call<BaseResponseModel<VersionBean>> checkVersion(@Body RequestBody requestBody);

    /**
     * Only this endpoint uses a different port from the other five in this interface.
     */
    @POST("https://api.travel-service.example:28011/app/device/updatetoken.api")
    Call<String> uploadToken(@Body RequestBody requestBody);
}
