/*
 * Builds Retrofit calls to the shuttle endpoints. Each public method fills a TravelRequestModel
 * and turns it into a JSON body for the matching CarpoolService method. Trip requests share the
 * tripId and stored driverId fields, and the per-action methods add pieceId or ticketCode after
 * them. The returned calls have not run yet; the caller enqueues or executes them.
 */
package com.tt.travel_and_driver.carpool.manager;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.carpool.service.CarpoolService;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.manager.HttpManager;

import java.util.List;

import retrofit2.Call;

/**
 * Static builders for the shuttle trip requests.
 */
public class CarpoolInTripCallManager {
    /**
     * Asks HttpManager for a service proxy on every call; nothing is cached here.
     */
    private static CarpoolService service() {
        return HttpManager.getInstance().req(CarpoolService.class);
    }

    /**
     * The model keeps insertion order, so every trip body starts with tripId and then driverId,
     * followed by anything added later.
     */
    private static TravelRequestModel trip(String tripId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("tripId", tripId);
        // Falls back to an empty string when no driverId is stored, so the field is still sent.
        model.add("driverId", SPUtils.getString("driverId", ""));
        return model;
    }

    public static Call carpoolTripDetail(String tripId) {
        return service().tripDetail(trip(tripId).getFinalRequestBody());
    }

    public static Call carpoolDriverArriveMemberStart(String tripId, String pieceId) {
        return service().driverArriveMemberStart(trip(tripId).add("pieceId", pieceId).getFinalRequestBody());
    }

    /**
     * This returns Call<String>, as carpoolEndDistance does, because the service declares a raw
     * string answer for these two. The other methods return a raw Call.
     */
    public static Call<String> carpoolMemberCheckTicket(String tripId, String ticketCode) {
        return service().checkTicket(trip(tripId).add("ticketCode", ticketCode).getFinalRequestBody());
    }

    public static Call carpoolMemberIslate(String tripId, String pieceId) {
        return service().memberIsLate(trip(tripId).add("pieceId", pieceId).getFinalRequestBody());
    }

    public static Call carpoolMemberGetOff(String tripId, String pieceId) {
        return service().memberGetOff(trip(tripId).add("pieceId", pieceId).getFinalRequestBody());
    }

    public static Call<String> carpoolEndDistance(String tripId) {
        return service().endDistance(trip(tripId).getFinalRequestBody());
    }

    /**
     * A page of the driver's trips in the given statuses.
     */
    public static Call getTripList(List<String> tripStatusList, int page) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", SPUtils.getString("driverId", ""));
        model.add("tripStatusList", tripStatusList);
        model.add("page", page);
        // The page size is fixed at 15, and page is passed through as given.
        model.add("pageSize", 15);
        return service().getTripList(model.getFinalRequestBody());
    }
}
