/*
 * Drives the bill screen. bill chains payMent, postOrder and payDetail, and each request starts
 * only inside the previous one's onSuc, so the chain ends in showBill. payCash and qrCode run on
 * their own and report either paid or the code to show. The bill chain shares billNetUnit and the
 * payment calls share payNetUnit, so cancelBiz cancels the request each field last held.
 */
package com.tt.travel_and_driver.newenergy.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.newenergy.bean.PayDetailBean;
import com.tt.travel_and_driver.newenergy.bean.PayMentBean;
import com.tt.travel_and_driver.newenergy.bean.PostOrderBean;
import com.tt.travel_and_driver.newenergy.manager.NewEnergyCallManager;
import com.tt.travel_and_driver.newenergy.view.NewEnergyConfirmBillView;

/**
 * 确认账单Presenter实现类: bills the finished order, sends the bill to the passenger, and takes
 * the payment in cash or by the passenger's scan.
 */
public class NewEnergyConfirmBillPresenterImpl extends BasePresenter<NewEnergyConfirmBillView> {
    private BeanNetUnit billNetUnit;
    private StringNetUnit payNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(billNetUnit, payNetUnit);
    }

    /**
     * Calls hideProgress when each request finishes. Each request supplies its own onSuc; the
     * other NetBeanListener methods are not overridden here.
     */
    private abstract class ProgressListener<T> implements NetBeanListener<T> {
        @Override
        public void onLoadFinished() {
            v.hideProgress();
        }
    }

    private abstract class StringProgressListener implements NetStringListener {
        @Override
        public void onLoadFinished() {
            v.hideProgress();
        }
    }

    public void bill(String orderId) {
        // A failure at any step stops the chain, because the next request is made only from the
        // success callback.
        billNetUnit = new BeanNetUnit<PayMentBean>().setCall(NewEnergyCallManager.payMent(orderId)).request(new ProgressListener<PayMentBean>() {
            @Override
            public void onSuc(PayMentBean bean) {
                // Reassigns billNetUnit to the running step, so cancelBiz reaches the postOrder
                // request and not the finished payMent one.
                billNetUnit = new BeanNetUnit<PostOrderBean>().setCall(NewEnergyCallManager.postOrder(orderId)).request(new ProgressListener<PostOrderBean>() {
                    @Override
                    public void onSuc(PostOrderBean bean) {
                        payDetail(orderId);
                    }
                });
            }
        });
    }

    /**
     * Last link of bill: loads the bill itself and passes it to showBill.
     */
    private void payDetail(String orderId) {
        billNetUnit = new BeanNetUnit<PayDetailBean>().setCall(NewEnergyCallManager.payDetail(orderId)).request(new ProgressListener<PayDetailBean>() {
            @Override
            public void onSuc(PayDetailBean bean) {
                v.showBill(bean);
            }
        });
    }

    public void payCash(String orderId) {
        payNetUnit = new StringNetUnit().setCall(NewEnergyCallManager.payCash(orderId)).request(new StringProgressListener() {
            @Override
            public void onSuc(String s) {
                v.paid();
            }
        });
    }

    /**
     * payType "2" Alipay, "3" WeChat.
     */
    public void qrCode(String orderId, String payType) {
        payNetUnit = new StringNetUnit().setCall(NewEnergyCallManager.qrCode(orderId, payType)).request(new StringProgressListener() {
            @Override
            public void onSuc(String s) {
                // Parses the raw reply as JSON and passes its "data" member, read as a string, to
                // showQrCode.
                v.showQrCode(new Gson().fromJson(s, JsonObject.class).get("data").getAsString());
            }
        });
    }
}
