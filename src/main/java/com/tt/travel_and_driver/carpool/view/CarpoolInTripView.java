/*
 * Callbacks an in-trip shuttle screen gets from its presenter: the refreshed trip detail with its
 * status passed separately, the answers of the two passenger lists, dismissal of a dialog, and the
 * boolean outcomes of a ticket check and of ending the trip.
 */
package com.tt.travel_and_driver.carpool.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.carpool.bean.CarpoolTripDetailBean;
import com.tt.travel_and_driver.carpool.bean.GetOffPassengerInfoListBean;
import com.tt.travel_and_driver.carpool.bean.PickUpPassengerInfoListBean;

/**
 * 穿梭快线行程中界面View
 */
public interface CarpoolInTripView extends IBaseView {
    void refreshTripDetail(int tripStatus, CarpoolTripDetailBean carpoolTripDetailBean);

    void getOffPassengerInfoListSuccess(GetOffPassengerInfoListBean getOffPassengerInfoListBean);

    void pickUpPassengerInfoListSuccess(PickUpPassengerInfoListBean pickUpPassengerInfoListBean);

    void setDialogDismiss();

    void checkTicketDone(boolean isSuccess);

    void endDistanceSuccess(boolean isSuccess);
}
