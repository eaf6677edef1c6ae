/*
 * Asks the server for a face-to-face order's fare and for a shuttle trip that can take the riders,
 * and hands each answer to the FaceView. Each request builds a TravelRequestModel body and wraps
 * the Retrofit call from FaceService in a net unit. That unit is kept in a field, so cancelBiz can
 * cancel whichever request is still pending. Only onSuc is overridden here, so the view hears only
 * of successful answers.
 */
package com.tt.travel_and_driver.face.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.face.bean.FaceToFaceAmountBean;
import com.tt.travel_and_driver.face.service.FaceService;
import com.tt.travel_and_driver.face.view.FaceView;

/**
 * 面对面下单Presenter实现类
 */
public class FacePresenterImpl extends BasePresenter<FaceView> {
    /**
     * Holds the latest fare request. A second call replaces it, so cancelBiz can cancel only the
     * newest one.
     */
    private BeanNetUnit amountNetUnit;
    /**
     * Holds the latest trip request, replaced on each getAvailableTrip call in the same way.
     */
    private StringNetUnit tripNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(amountNetUnit, tripNetUnit);
    }

    /**
     * Fetches FaceService from the HttpManager singleton on every call, so both requests share its
     * setup.
     */
    private static FaceService service() {
        return HttpManager.getInstance().req(FaceService.class);
    }

    /**
     * The fare between the two points for the passengers.
     */
    public void getFaceToFaceAmount(double startLat, double startLon, double endLat, double endLon, int memberNum) {
        // The keys must match what the fare endpoint reads. Coordinates go as doubles and the
        // rider count as an int, e.g. memberNum 2 for two riders.
        TravelRequestModel model = new TravelRequestModel().add("startLat", startLat).add("startLon", startLon)
                .add("endLat", endLat).add("endLon", endLon).add("memberNum", memberNum);
        amountNetUnit = new BeanNetUnit<FaceToFaceAmountBean>().setCall(service().getFaceToFaceAmount(model.getFinalRequestBody()))
                .request(new NetBeanListener<FaceToFaceAmountBean>() {
                    @Override
                    public void onSuc(FaceToFaceAmountBean bean) {
                        // Only the order amount of the bean reaches the view; the rest of the bean
                        // is dropped.
                        v.showAmount(bean.getOrderAmount());
                    }
                });
    }

    /**
     * The shuttle trip that takes the passengers: the given one, or else one of the driver's.
     */
    public void getAvailableTrip(String tripId, int memberNum) {
        // tripId is sent as given; the server decides which trip comes back.
        TravelRequestModel model = new TravelRequestModel().add("tripId", tripId).add("memberNum", memberNum);
        tripNetUnit = new StringNetUnit().setCall(service().getAvailableTrip4Face(model.getFinalRequestBody())).request(new NetStringListener() {
            @Override
            public void onSuc(String s) {
                // The raw string is parsed by hand. It must be a JSON object whose "data" object
                // holds tripId and lineId. Both are read with getAsString, so numeric ids reach
                // the view in their string form.
                JsonObject trip = new Gson().fromJson(s, JsonObject.class).getAsJsonObject("data");
                v.showOrder(trip.get("tripId").getAsString(), trip.get("lineId").getAsString());
            }
        });
    }
}
