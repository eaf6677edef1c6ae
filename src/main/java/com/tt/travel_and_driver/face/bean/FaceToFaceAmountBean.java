/*
 * Carries a single orderAmount value, alongside the shared BaseModel fields, for the face-to-face
 * fare calculation result.
 */
package com.tt.travel_and_driver.face.bean;

import com.tt.travel_and_driver.base.bean.BaseModel;

/**
 *  面对面 计算订单费用接口  返回bean
 */

public class FaceToFaceAmountBean extends BaseModel {

    private double orderAmount;

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }
}
