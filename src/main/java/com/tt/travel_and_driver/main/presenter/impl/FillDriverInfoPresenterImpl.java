/*
 * Loads what the server holds of the driver for the form and sends the filled-in DriverInfo back
 * as a JSON body, reporting both to FillDriverInfoView. The review request reuses
 * CashOutPresenterImpl.driver() for its driverId body, while the submission sends the DriverInfo
 * object alone.
 */
package com.tt.travel_and_driver.main.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.main.bean.DriverInfo;
import com.tt.travel_and_driver.main.bean.DriverReviewInfoBean;
import com.tt.travel_and_driver.main.service.FillDriverInfoService;
import com.tt.travel_and_driver.main.view.FillDriverInfoView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 完善司机信息Presenter实现类
 */
public class FillDriverInfoPresenterImpl extends BasePresenter<FillDriverInfoView> {
    private BeanNetUnit reviewInfoNetUnit;
    private StringNetUnit perfectInfoNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(reviewInfoNetUnit, perfectInfoNetUnit);
    }

    /**
     * Looked up anew on each call through the shared HttpManager.
     */
    private static FillDriverInfoService service() {
        return HttpManager.getInstance().req(FillDriverInfoService.class);
    }

    /**
     * What the server holds for the driver; a driver sent back also gets the reason.
     */
    public void getDriverReviewInfo() {
        reviewInfoNetUnit = new BeanNetUnit<DriverReviewInfoBean>().setCall(service().getDriverReviewInfo(CashOutPresenterImpl.driver().getFinalRequestBody()))
                .request(new NetBeanListener<DriverReviewInfoBean>() {
                    @Override
                    public void onSuc(DriverReviewInfoBean bean) {
                        v.showRemoteInfo(bean);
                        // Checks for a null list, an empty list and a null remark in that order,
                        // so a bean with no entries still shows the info but no reason.
                        if (bean.getList() != null && !bean.getList().isEmpty() && bean.getList().get(0).getReviewRemark() != null) {
                            v.showReviewReason(bean.getList().get(0).getReviewRemark());
                        }
                    }
                });
    }

    public void perfectInfoNew(DriverInfo driverInfo) {
        // Gson writes each DriverInfo field under its name and, by default, skips null fields; the
        // body is sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(driverInfo));
        perfectInfoNetUnit = new StringNetUnit().setCall(service().perfectInfoNew(body)).request(new NetStringListener() {
            @Override
            public void onSuc(String s) {
                JsonObject answer = new Gson().fromJson(s, JsonObject.class);
                // Success passes true with the answer's message, or with an empty text when the
                // answer has none.
                v.perfectInfoNewResult(true, answer.has("message") ? answer.get("message").getAsString() : "");
            }

            @Override
            public void onFail(int code, String msg) {
                // Each of the three failure callbacks passes false, so the view handles them as
                // one case.
                v.perfectInfoNewResult(false, msg);
            }

            @Override
            public void onSysErr(int code, String msg) {
                v.perfectInfoNewResult(false, msg);
            }

            @Override
            public void onNetErr() {
                // onNetErr carries no message, so a fixed network-error text is passed instead.
                v.perfectInfoNewResult(false, "网络异常");
            }
        });
    }
}
