/*
 * Loads one intercity order's detail for the trip detail screen and gives the bean to the view.
 * Every failure hides the progress and shows an error layout whose retry calls
 * getInterCityOrderDetail again with the same id. Each call stores a new BeanNetUnit, so cancelBiz
 * cancels only the latest request, including one started from a retry.
 */
package com.tt.travel_and_driver.intercity.presenter.impl;

import com.tt.travel_and_driver.base.widget.common.ThrowLayout;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;
import com.tt.travel_and_driver.intercity.manager.InterCityManager;
import com.tt.travel_and_driver.intercity.presenter.InterCityTripDetailPresenter;
import com.tt.travel_and_driver.intercity.view.InterCityTripDetailView;

public class InterCityTripDetailPresenterImpl extends InterCityTripDetailPresenter<InterCityTripDetailView> {
    private BeanNetUnit getInterCityOrderDetailNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(getInterCityOrderDetailNetUnit);
    }

    @Override
    public void getInterCityOrderDetail(String orderId) {
        getInterCityOrderDetailNetUnit = new BeanNetUnit()
                .setCall(InterCityManager.interCityDriverOrderDetail(orderId))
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
                        v.hideProgress();
                        // A network error shows the network error layout without a toast. A server
                        // failure toasts and shows the same layout. A system error toasts and
                        // shows the system error layout with its message.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry re-enters this method, which builds a new Call through
                                // InterCityManager and replaces the stored unit.
                                getInterCityOrderDetail(orderId);
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String message) {
                        v.toast(message);
                        v.hideProgress();
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getInterCityOrderDetail(orderId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String sysMessage) {
                        v.toast(sysMessage);
                        v.hideProgress();
                        v.showSysErrLayout(sysMessage, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getInterCityOrderDetail(orderId);
                            }
                        });
                    }
                });
    }
}
