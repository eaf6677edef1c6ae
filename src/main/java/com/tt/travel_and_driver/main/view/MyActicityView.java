/*
 * Callbacks for the driver's own screen: photo, name, upload result, withdrawable income, and
 * review status with its remark.
 */
package com.tt.travel_and_driver.main.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 我的界面View
 */
public interface MyActicityView extends IBaseView {
    void showDriverPhoto(String url);

    void showDriverName(String name);

    void uploadImageSuccess(String imgUrl);

    void showAvailableIncome(String income);

    void showFillDriverInfoBlock(String status, String reviewRemark);
}
