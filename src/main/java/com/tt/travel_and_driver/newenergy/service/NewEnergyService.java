package com.tt.travel_and_driver.newenergy.service;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.newenergy.bean.BindMemberBean;
import com.tt.travel_and_driver.newenergy.bean.BindOrderBean;
import com.tt.travel_and_driver.newenergy.bean.MemberBean;
import com.tt.travel_and_driver.newenergy.bean.OrderDetailBean;
import com.tt.travel_and_driver.newenergy.bean.OrderTrackBean;
import com.tt.travel_and_driver.newenergy.bean.PayDetailBean;
import com.tt.travel_and_driver.newenergy.bean.PayMentBean;
import com.tt.travel_and_driver.newenergy.bean.PostOrderBean;
import com.tt.travel_and_driver.newenergy.bean.QueryNewEnergyOrderListBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/***
 * 新能源
 */
public interface NewEnergyService {

    /**
     * 到宾接口
     */
    @POST("https://api.travel.example:28031/app/orderlist/driverarrival.api")
    Call<BaseResponseModel<BindOrderBean>> arrivePassenger(@Body RequestBody body);

    /**
     * 出发接口
     */
    @POST("https://api.travel.example:28031/app/orderlist/driverdeparture.api")
    Call<BaseResponseModel<BindOrderBean>> goPassenger(@Body RequestBody body);

    /**
     * 支付接口
     */
    @POST("https://api.travel.example:28031/app/orderlist/payment.api")
    Call<BaseResponseModel<PayMentBean>> payMent(@Body RequestBody body);

    /**
     * 支付详情接口
     */
    @POST("https://api.travel.example:28051/app/order/paydetail.api")
    Call<BaseResponseModel<PayDetailBean>> payDetail(@Body RequestBody body);

    /**
     * 订单详情
     */
    @POST("https://api.travel.example:28031/app/orderlist/orderdetail.api")
    Call<BaseResponseModel<OrderDetailBean>> getOrderDetail(@Body RequestBody body);

    /**
     * 预约订单绑定接口
     */
    @POST("https://api.travel.example:28031/app/orderlist/bindbookorder.api")
    Call<BaseResponseModel<BindOrderBean>> bindBookOrder(@Body RequestBody body);

    /**
     * 拒单
     */
    @POST("https://api.travel.example:28031/app/orderlist/rejectorder.api")
    Call<String> rejectOrder(@Body RequestBody body);

    /**
     * 获取乘车人信息
     */
    @POST("https://api.travel.example:28031/app/orderlist/getmember.api")
    Call<BaseResponseModel<MemberBean>> getPassengerInfo(@Body RequestBody body);


    /**
     * 绑定成员
     */
    @POST("https://api.travel.example:28031/app/orderlist/bindmember.api")
    Call<BaseResponseModel<BindMemberBean>> pickUpPassenger(@Body RequestBody body);

    /**
     * 查询是否存在新能源订单
     */
    @POST("https://api.travel.example:28031/app/orderlist/queryorderlist.api")
    Call<BaseResponseModel<QueryNewEnergyOrderListBean>> queryNewEnergyOrderList(@Body RequestBody body);

    /**
     * 下发订单
     */
    @POST("https://api.travel.example:28031/app/orderlist/payorder.api")
    Call<BaseResponseModel<PostOrderBean>> postOrder(@Body RequestBody body);

    /**
     * 绑定订单
     */
    @POST("https://api.travel.example:28031/app/orderlist/bindorder.api")
    Call<BaseResponseModel<BindOrderBean>> bindOrder(@Body RequestBody body);

    /**
     * 订单轨迹
     */
    @POST("https://api.travel.example:28031/app/orderlist/ordertrack.api")
    Call<BaseResponseModel<OrderTrackBean>> getOrderTrack(@Body RequestBody body);


    /**
     * 现金收款
     */
    @POST("https://api.travel.example:28031/app/orderlist/paycash.api")
    Call<String> payCash(@Body RequestBody body);

    /**
     * 支付宝收款码
     */
    @POST("https://api.travel.example:28051/app/alipay/tradeprecreate.api")
    Call<String> aliQrCode(@Body RequestBody body);

    /**
     * 微信收款码
     */
    @POST("https://api.travel.example:28051/app/wxpay/wxqrcodeurl.api")
    Call<String> wxQrCode(@Body RequestBody body);
}
