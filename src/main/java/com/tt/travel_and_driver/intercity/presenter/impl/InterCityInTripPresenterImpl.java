/*
 * Runs the in-trip screen's two requests, detail loading and status change, through BeanNetUnit.
 * Each unit is kept in a field so cancelBiz can cancel it. A successful status change is first
 * passed to the view, then the code updates stored preferences and MyApplication flags based on
 * the status the server returned. Status 20 starts distance counting and records the order.
 * Statuses 40 and 50 play voice prompts. When the server reports the driver has no orders left,
 * distance counting and stored state are reset and the MQTT subscription is stopped. The
 * cityOrderId is used for the request; the driverOrderId is used for storage and the subscription.
 */
package com.tt.travel_and_driver.intercity.presenter.impl;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderStatusBean;
import com.tt.travel_and_driver.intercity.manager.InterCityManager;
import com.tt.travel_and_driver.intercity.presenter.InterCityInTripPresenter;
import com.tt.travel_and_driver.intercity.view.InterCityInTripView;

public class InterCityInTripPresenterImpl extends InterCityInTripPresenter<InterCityInTripView> {
    /**
     * Each call replaces these fields, so cancelBiz can only reach the most recent request of each
     * kind.
     */
    private BeanNetUnit getInterCityOrderDetailNetUnit;

    private BeanNetUnit changeInterCityOrderStatusNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(getInterCityOrderDetailNetUnit, changeInterCityOrderStatusNetUnit);
    }

    @Override
    public void getInterCityOrderDetail(String cityOrderId) {
        getInterCityOrderDetailNetUnit = new BeanNetUnit()
                .setCall(InterCityManager.interCityDriverOrderDetail(cityOrderId))
                .request(new NetBeanListener<InterCityOrderDetailBean>() {
                    @Override
                    public void onSuc(InterCityOrderDetailBean bean) {
                        v.getInterCityOrderDetailSuccess(bean);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Detail failures only toast; network errors and the load start and finish
                        // callbacks do nothing on the view.
                        v.toast(message);
                    }

                    @Override
                    public void onSysErr(int code, String sysMessage) {
                        v.toast(sysMessage);
                    }
                });
    }

    @Override
    public void changeInterCityOrderStatus(String driverOrderId, String cityOrderId, int orderState) {
        changeInterCityOrderStatusNetUnit = new BeanNetUnit()
                .setCall(InterCityManager.interCityDriverOrderStatus(cityOrderId, orderState))
                .request(new NetBeanListener<InterCityOrderStatusBean>() {
                    @Override
                    public void onSuc(InterCityOrderStatusBean bean) {
                        // The view is updated before the stored state changes below.
                        v.refreshInterCityOrderStatusSuccess(bean);
                        // Branches on the status in the response, not on the orderState that was
                        // requested.
                        switch (bean.getOrderStatus()) {
                            case 20:
                                //开始行程
                                SPUtils.putInt("interCityOrderStatus", bean.getOrderStatus());
                                SPUtils.putString("interCityOrderId", driverOrderId);
                                MyApplication.getInstance().writeCheckNewOrderAvailableData("城际订单行程开始");
                                SPUtils.putBoolean("countDistance", true);
                                SPUtils.putFloat("orderDistance", 0f);
                                MyApplication.getInstance().countDistance = true;
                                MyApplication.getInstance().orderDistance = 0f;
                                break;
                            case 40:
                                //播放语音
                                MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.tv_inter_city_order_member_get_on));
                                break;
                            case 50:
                                //播放语音
                                MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.tv_inter_city_order_member_get_off));
                                break;
                        }
                        // Runs after the switch for any status. For example, a response with
                        // status 50 and no remaining orders first plays the get-off prompt, then
                        // clears the order id, stores 50 and stops distance counting.
                        if (!bean.isHaveOrders()) {
                            SPUtils.putString("interCityOrderId", "");
                            //当前司机没有待出行的行程了
                            SPUtils.putInt("interCityOrderStatus", 50);
                            SPUtils.putBoolean("countDistance", false);
                            SPUtils.putFloat("orderDistance", 0f);
                            MyApplication.getInstance().countDistance = false;
                            MyApplication.getInstance().orderDistance = 0f;
                            //取消订阅城际行程
                            MqttManager.stopSubscribeInterCityOrder(driverOrderId);
                            //车辆恢复被下单状态
                            MyApplication.getInstance().writeCheckNewOrderAvailableData("城际出行行程结束");
                        }
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        // All three failure paths tell the view the change failed; the fail and
                        // system-error paths also toast the server message.
                        v.refreshInterCityOrderStatusFail();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        v.refreshInterCityOrderStatusFail();
                        v.toast(message);
                    }

                    @Override
                    public void onSysErr(int code, String sysMessage) {
                        v.refreshInterCityOrderStatusFail();
                        v.toast(sysMessage);
                    }
                });
    }
}
