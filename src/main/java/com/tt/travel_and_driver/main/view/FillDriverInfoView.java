/*
 * Callbacks for a driver-info screen: fill in the stored review record, show a review reason, and
 * report a submission's success with its message.
 */
package com.tt.travel_and_driver.main.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.main.bean.DriverReviewInfoBean;

/**
 * 完善司机信息界面View
 */
public interface FillDriverInfoView extends IBaseView {
    void showRemoteInfo(DriverReviewInfoBean driverReviewInfoBean);

    void showReviewReason(String reason);

    void perfectInfoNewResult(boolean isSuccess, String msg);
}
