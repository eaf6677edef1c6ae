/*
 * Loads pages of the driver's shuttle trips for a CarpoolTripListView. getCarpoolTripList builds
 * the call through CarpoolInTripCallManager, runs it in a BeanNetUnit, and routes success,
 * failure, system errors and network errors to the view. The latest request is kept so that
 * cancelBiz can cancel it.
 */
package com.tt.travel_and_driver.carpool.prsenter.impl;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.carpool.bean.CarpoolTripListBean;
import com.tt.travel_and_driver.carpool.manager.CarpoolInTripCallManager;
import com.tt.travel_and_driver.carpool.view.CarpoolTripListView;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;

import java.util.List;

/**
 * 穿梭快线行程记录Presenter实现类
 */
public class CarpoolTripListPresenterImpl extends BasePresenter<CarpoolTripListView> {
    /**
     * Only the most recent request is held: each new call overwrites this field, so cancelBiz
     * reaches only that one.
     */
    private BeanNetUnit tripListNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(tripListNetUnit);
    }

    public void getCarpoolTripList(List<String> tripStatusList, int page, boolean isRefresh) {
        tripListNetUnit = new BeanNetUnit<CarpoolTripListBean>().setCall(CarpoolInTripCallManager.getTripList(tripStatusList, page))
                .request(new NetBeanListener<CarpoolTripListBean>() {
                    @Override
                    public void onSuc(CarpoolTripListBean bean) {
                        // isRefresh is passed back unchanged, so the view knows which kind of load
                        // this answer belongs to.
                        v.refreshTripList(isRefresh, bean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Retrying from either error layout calls refreshTripList(true), whatever
                        // isRefresh the failed request had.
                        v.showSysErrLayout(msg, () -> v.refreshTripList(true));
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(() -> v.refreshTripList(true));
                    }
                });
    }
}
