/*
 * Screen callbacks for the face-to-face fare and the chosen shuttle trip.
 */
package com.tt.travel_and_driver.face.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 面对面下单界面View
 */
public interface FaceView extends IBaseView {
    void showAmount(double orderAmount);

    void showOrder(String tripId, String lineId);
}
