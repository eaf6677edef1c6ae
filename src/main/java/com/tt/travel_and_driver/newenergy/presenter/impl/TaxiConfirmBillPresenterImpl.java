/*
 * Runs the taxi bill screen's two requests through TaxiCallManager. Submitting the fare sends the
 * driver to the main screen on success. Fetching the order track sums its points into a trip
 * distance for the view, compares that with the distance the app accumulated in
 * MyApplication.orderDistance, and shows the larger value. When the track request succeeds or
 * fails through onFail, it also stops the app's distance counting and zeroes that accumulated
 * value.
 */
package com.tt.travel_and_driver.newenergy.presenter.impl;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.newenergy.bean.OrderTrackBean;
import com.tt.travel_and_driver.newenergy.bean.TaxiAmountBean;
import com.tt.travel_and_driver.newenergy.manager.TaxiCallManager;
import com.tt.travel_and_driver.newenergy.presenter.TaxiConfirmBillPresenter;
import com.tt.travel_and_driver.newenergy.view.TaxiConfirmBillView;

import java.util.ArrayList;
import java.util.List;

public class TaxiConfirmBillPresenterImpl extends TaxiConfirmBillPresenter<TaxiConfirmBillView> {
    private BeanNetUnit postTaxiAmountBeanUnit;
    private BeanNetUnit getOrderTrackBeanUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(postTaxiAmountBeanUnit, getOrderTrackBeanUnit);
    }

    @Override
    public void postTaxiAmount(String orderId, String handFee, String passengerTip, double orderMileage) {
        // Each outcome hides the progress indicator, but nothing here shows it. onFail and
        // onSysErr toast the server message, while onNetErr hides progress silently and leaves the
        // driver on the screen.
        postTaxiAmountBeanUnit = new BeanNetUnit<TaxiAmountBean>().setCall(TaxiCallManager.postTaxiAmount(orderId, handFee, passengerTip, orderMileage))
                .request(new NetBeanListener<TaxiAmountBean>() {
                    @Override
                    public void onSuc(TaxiAmountBean bean) {
                        v.goMainActivity();
                        v.hideProgress();
                    }

                    @Override
                    public void onFail(int i, String s) {
                        v.toast(s);
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSysErr(int i, String s) {
                        v.toast(s);
                        v.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    @Override
    public void getOrderTrack(String orderId) {
        getOrderTrackBeanUnit = new BeanNetUnit<OrderTrackBean>().setCall(TaxiCallManager.getOrderTrack(orderId))
                .request(new NetBeanListener<OrderTrackBean>() {
                    @Override
                    public void onSuc(OrderTrackBean orderTrackBean) {
                        List<OrderTrackBean.ListBean> listBeanList = orderTrackBean.getList();
                        List<LatLng> points = new ArrayList<>();
                        for (OrderTrackBean.ListBean bean : listBeanList) {
                            points.add(new LatLng(bean.getLat(), bean.getLon()));
                        }
                        float distance = 0;
                        // Adds up the straight-line gaps between consecutive points in meters,
                        // skipping any gap of 222 m or more; gaps of 100, 300 and 50 m sum to 150.
                        // With fewer than two points the sum stays 0.
                        if (points.size() > 1) {
                            for (int i = 1; i < points.size(); i++) {
                                if (AMapUtils.calculateLineDistance(points.get(i), points.get(i - 1)) < 222) {
                                    distance += AMapUtils.calculateLineDistance(points.get(i), points.get(i - 1));
                                }
                            }
                        }
                        // The app-wide accumulated distance wins when it is larger: with a track
                        // sum of 150 and an orderDistance of 180, 180 is shown.
                        if (MyApplication.getInstance().orderDistance > distance) {
                            distance = MyApplication.getInstance().orderDistance;
                        }
                        v.showOrderDistance(distance);
                        // Counting stops and the accumulated value is reset after it is shown, so
                        // the next order starts from zero.
                        MyApplication.getInstance().countDistance = false;
                        MyApplication.getInstance().orderDistance = 0;
                    }

                    @Override
                    public void onFail(int i, String s) {
                        float distance = MyApplication.getInstance().orderDistance;
                        v.showOrderDistance(distance);
                        MyApplication.getInstance().countDistance = false;
                        MyApplication.getInstance().orderDistance = 0;
                    }

                    @Override
                    public void onNetErr() {
                        // Network and system errors show the accumulated distance but, unlike
                        // onFail, leave countDistance and orderDistance unchanged.
                        float distance = MyApplication.getInstance().orderDistance;
                        v.showOrderDistance(distance);
                    }

                    @Override
                    public void onSysErr(int i, String s) {
                        float distance = MyApplication.getInstance().orderDistance;
                        v.showOrderDistance(distance);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }
}
