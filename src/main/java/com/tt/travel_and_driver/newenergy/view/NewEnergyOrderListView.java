/*
 * One form takes a loaded page; the other is what the error layouts' retry calls, with true.
 */
package com.tt.travel_and_driver.newenergy.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.newenergy.bean.QueryNewEnergyOrderListBean;

/**
 * 订单记录界面View
 */
public interface NewEnergyOrderListView extends IBaseView {
    void refreshOrderList(boolean isRefresh, QueryNewEnergyOrderListBean queryNewEnergyOrderListBean);

    void refreshOrderList(boolean isRefresh);
}
