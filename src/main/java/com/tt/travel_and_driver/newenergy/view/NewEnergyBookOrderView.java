/*
 * Receives the grab screen's results: the loaded order detail, and whether the grab succeeded.
 */
package com.tt.travel_and_driver.newenergy.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.newenergy.bean.OrderDetailBean;

/**
 * 抢单界面View
 */
public interface NewEnergyBookOrderView extends IBaseView {
    void refreshOrder(OrderDetailBean orderDetailBean);

    void orderBeRobbed(boolean isSuccess);
}
