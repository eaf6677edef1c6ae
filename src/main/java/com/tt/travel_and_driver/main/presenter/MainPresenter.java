package com.tt.travel_and_driver.main.presenter;

import com.alibaba.sdk.android.oss.OSS;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;

/**
 * This is the contract the main screen calls. Where isRefresh is given, it says whether the list
 * restarts or is extended. isRes is described as whether to respond. Results go back through the
 * view type V.
 */
public abstract class MainPresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * 上传设备号
     *
     * @param uuid
     */
    public abstract void uploadToken(String uuid);

    /**
     * 查询司机审核状态
     */
    public abstract void getDriverReviewStatus();

    /**
     * 查询各个时段的进项
     */
    public abstract void getCommonDate();

    /**
     * 查询跨城订单列表
     *
     * @param isRefresh 是否下拉刷新
     * @param isRes     是否响应
     */
    public abstract void getInterCityOrderList(boolean isRefresh, boolean isRes);

    /**
     * 查询拼车订单列表
     */
    public abstract void getCarpoolOrderList(boolean isRefresh, boolean isRes);

    /**
     * 开始拼车接单
     */
    public abstract void startCarpoolReceiveOrder();

    /**
     * 绑定订单
     */
    public abstract void bindOrder(String orderId);

    /**
     * 绑定预约订单
     */
    public abstract void bindBookOrder(String orderId);

    /**
     * 拼车收益总览
     */
    public abstract void getCarpoolDriverDayFlowBalance();

    /**
     * Stops what startCarpoolReceiveOrder begins. verifyWorkTime below takes a double, while
     * MainCallManager.verifyWokeTime sends an int.
     */
    public abstract void stopCarpoolReceiveOrder();

    /**
     * 查询订单综述
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     */
    public abstract void getDriverOrderSum(String startDate, String endDate);

    /**
     * 根据Object_name覆盖当前文件: uploads the given text as an object.
     *
     * @param oss        阿里oss
     * @param uploadData 文件内容
     * @param bucketName 文件夹名称
     * @param objectKey  文件名
     * @param callback
     */
    public abstract void updateDevData(OSS oss, String uploadData, String bucketName, String objectKey, UploadDataCallback callback);

    /**
     * 验班
     *
     * @param worktime
     */
    public abstract void verifyWorkTime(double worktime);

    /**
     * 司机顺风收益统计
     */
    public abstract void getDriverDayFlowBalance();

    /**
     * 司机跨城收益统计
     */
    public abstract void getInterCityDriverDayFlowBalance();

    /**
     * 查询新能源订单列表
     *
     * @param isRefresh 是否下拉刷新
     * @param isRes     是否响应
     */

    public abstract void queryNewEnergyOrderList(boolean isRefresh, boolean isRes);

    /**
     * 查询订单详情
     */

    public abstract void getOrderDetail(String orderId);

    /**
     * 司机接单
     *
     * @param orderId
     */
    public abstract void driverAcceptOrder(String orderId);

    /**
     * 查询预约单列表
     */
    public abstract void getBookingOrderList();
}
