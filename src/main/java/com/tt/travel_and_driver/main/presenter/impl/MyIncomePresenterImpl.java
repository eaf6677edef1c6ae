/*
 * Fetches the driver's income statistics for one page and time range and hands them to the
 * attached MyIncomeView. getDriverGetStatistics wraps the call built by MyIncomeCallManager in a
 * BeanNetUnit and keeps that unit in a field, so cancelBiz can later cancel the same request. Only
 * a successful response reaches the view; failure, error and load callbacks do nothing.
 */
package com.tt.travel_and_driver.main.presenter.impl;

import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.main.bean.DriverGetStatisticsBean;
import com.tt.travel_and_driver.main.manager.MyIncomeCallManager;
import com.tt.travel_and_driver.main.presenter.MyIncomePresenter;
import com.tt.travel_and_driver.main.view.MyIncomeView;

public class MyIncomePresenterImpl extends MyIncomePresenter<MyIncomeView> {


    /**
     * Holds only the latest request: each call to getDriverGetStatistics replaces it, so cancelBiz
     * cancels just that one.
     */
    private BeanNetUnit getDriverGetStatisticsBeanNetUnit;

    /**
     * 取消此页面网络业务
     * 业务隔离
     */

    @Override
    public void cancelBiz() {
        cancelRequest(getDriverGetStatisticsBeanNetUnit);
    }


    @Override
    public void getDriverGetStatistics(boolean isRefresh, int page, String startTime, String endTime) {
        this.getDriverGetStatisticsBeanNetUnit = new BeanNetUnit<DriverGetStatisticsBean>()
                .setCall(MyIncomeCallManager.getDriverGetStatistics(page, startTime, endTime))
                .request(new NetBeanListener<DriverGetStatisticsBean>() {
                    @Override
                    public void onSuc(DriverGetStatisticsBean driverGetStatisticsBean) {
                        // isRefresh is passed through unchanged, so the view knows whether this
                        // page came from a refresh.
                        v.showStatistics(driverGetStatisticsBean,isRefresh);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onLoadStart() {

                    }
                });
    }





}
