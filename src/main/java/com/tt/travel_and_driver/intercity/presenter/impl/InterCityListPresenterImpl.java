/*
 * Loads one page of the driver's intercity orders for a given type and passes the records to the
 * view, together with the caller's isRefresh flag. The single BeanNetUnit is stored so cancelBiz
 * can cancel the latest request.
 */
package com.tt.travel_and_driver.intercity.presenter.impl;

import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.intercity.bean.InterCityListBean;
import com.tt.travel_and_driver.intercity.manager.InterCityManager;
import com.tt.travel_and_driver.intercity.presenter.InterCityListPresenter;
import com.tt.travel_and_driver.intercity.view.InterCityListView;

public class InterCityListPresenterImpl extends InterCityListPresenter<InterCityListView> {
    private BeanNetUnit getInterCityOrderList;

    @Override
    public void cancelBiz() {
        cancelRequest(getInterCityOrderList);
    }

    @Override
    public void getInterCityList(int type, int page, boolean isRefresh) {
        // Page size is fixed at 15. The arguments are reordered into the manager's (page, limit,
        // type) order, and isRefresh is passed back unchanged with the records.
        getInterCityOrderList = new BeanNetUnit()
                .setCall(InterCityManager.getInterCityOrderList(page, 15, type))
                .request(new NetBeanListener<InterCityListBean>() {
                    @Override
                    public void onSuc(InterCityListBean bean) {
                        v.refreshTripList(isRefresh,bean.getRecords());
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
                        v.toast(message);
                    }

                    @Override
                    public void onSysErr(int code, String sysMessage) {
                        v.toast(sysMessage);
                    }
                });
    }
}
