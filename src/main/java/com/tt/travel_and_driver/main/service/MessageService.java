/*
 * Retrofit declaration that posts a RequestBody to fetch the message list, parsed into
 * BaseResponseModel<MessageListBean>.
 */
package com.tt.travel_and_driver.main.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.main.bean.MessageListBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageService {
    /**
     * 消息列表
     */
    @POST("https://service.example:28011/app/msg/msglist.api")
    Call<BaseResponseModel<MessageListBean>> getMessageList(@Body RequestBody body);
}
