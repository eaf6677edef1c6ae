/*
 * Callbacks for NewEnergyInTripPresenterImpl. setSlideEnable is called after each step finishes;
 * that presenter never calls closeActivity.
 */
package com.tt.travel_and_driver.newenergy.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.newenergy.bean.BindMemberBean;
import com.tt.travel_and_driver.newenergy.bean.BindOrderBean;
import com.tt.travel_and_driver.newenergy.bean.MemberBean;

/**
 * 行程中界面View
 */
public interface NewEnergyInTripView extends IBaseView {
    void refreshOrder(BindOrderBean bindOrderBean);

    void pickUpPassanger(BindMemberBean bindMemberBean);

    void showMemberPhone(MemberBean memberBean);

    void setSlideEnable();

    void closeActivity();
}
