/*
 * Callbacks the main screen's presenter uses to push data into the view: income, order count,
 * online time, driver status, several order lists and the step to the trip screen. The carpool and
 * new-energy refreshes carry isRefresh, and refreshSuccess reports isRefresh and more for the
 * list's loading state.
 */
package com.tt.travel_and_driver.main.view;

import android.os.Bundle;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.intercity.bean.InterCityListBean;
import com.tt.travel_and_driver.main.bean.CarpoolOrderListBean;
import com.tt.travel_and_driver.main.bean.OpenOrderBean;
import com.tt.travel_and_driver.newenergy.bean.QueryNewEnergyOrderListBean;

import java.util.List;

public interface MainView extends IBaseView {
    void showIncome(double income);

    void showOrderCount(int count);

    void showOnlineTime(String time);

    void changeDriverStatus(boolean isOnline);

    /**
     * 刷新顺风车订单
     */
    void refreshCarpoolList(CarpoolOrderListBean carpoolOrderListBean, boolean isRefresh);

    void refreshBookingOrderList(List<OpenOrderBean.ListBean> listBeans);

    /**
     * Reports only whether binding a booking order succeeded, with no further detail.
     */
    void bindBookOrdeResult(boolean isSuccess);

    void showEvaluateLevel(String level);

    /**
     * 刷新新能源订单
     */
    void refreshNewEnergyOrderSuccess(List<QueryNewEnergyOrderListBean.ListBean> listBeans, boolean isRefresh, boolean isTotol);

    void goInTripActivity(Bundle bundle);

    /**
     * 刷新市际订单
     */
    void refreshInterCityOrderList(List<InterCityListBean.RecordsBean> records);

    void refreshSuccess(boolean isRefresh, boolean more);
}
