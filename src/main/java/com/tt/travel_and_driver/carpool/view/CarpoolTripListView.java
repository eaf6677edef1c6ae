/*
 * A trip list screen takes each loaded page with its refresh flag. It also has a refresh-only
 * overload, which the presenter's error retries call to reload.
 */
package com.tt.travel_and_driver.carpool.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.carpool.bean.CarpoolTripListBean;

/**
 * 穿梭快线行程记录界面View
 */
public interface CarpoolTripListView extends IBaseView {
    void refreshTripList(boolean isRefresh, CarpoolTripListBean carpoolTripListBean);

    void refreshTripList(boolean isRefresh);
}
