/*
 * View callback that receives one page of income statistics and whether it came from a refresh.
 */
package com.tt.travel_and_driver.main.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.main.bean.DriverGetStatisticsBean;

public interface MyIncomeView extends IBaseView {

    void showStatistics(DriverGetStatisticsBean driverGetStatisticsBean, boolean isRefresh);
}
