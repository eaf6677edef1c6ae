/*
 * Loads one page of the driver's order records in the given statuses. The page goes to the view
 * together with the caller's isRefresh flag, and failures become a toast or an error layout.
 */
package com.tt.travel_and_driver.newenergy.presenter.impl;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.newenergy.bean.QueryNewEnergyOrderListBean;
import com.tt.travel_and_driver.newenergy.manager.NewEnergyCallManager;
import com.tt.travel_and_driver.newenergy.view.NewEnergyOrderListView;

/**
 * 订单记录Presenter实现类
 */
public class NewEnergyOrderListPresenterImpl extends BasePresenter<NewEnergyOrderListView> {
    private BeanNetUnit orderListNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(orderListNetUnit);
    }

    /**
     * isRefresh is not used in the request; it is only handed back with the result.
     */
    public void queryNewEnergyOrderList(String orderStatus, int page, boolean isRefresh) {
        orderListNetUnit = new BeanNetUnit<QueryNewEnergyOrderListBean>().setCall(NewEnergyCallManager.queryNewEnergyOrderList(orderStatus, page))
                .request(new NetBeanListener<QueryNewEnergyOrderListBean>() {
                    @Override
                    public void onSuc(QueryNewEnergyOrderListBean bean) {
                        v.refreshOrderList(isRefresh, bean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A business failure only shows the server's message; no retry is offered.
                        v.toast(msg);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // The retry action calls refreshOrderList(true), whatever page failed.
                        v.showSysErrLayout(msg, () -> v.refreshOrderList(true));
                    }

                    @Override
                    public void onNetErr() {
                        // Network errors get the same retry as system errors, through a different
                        // layout.
                        v.showNetErrorLayout(() -> v.refreshOrderList(true));
                    }
                });
    }
}
