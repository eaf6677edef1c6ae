package com.tt.travel_and_driver.main.bean.event;

/**
 * A new passenger joined a shuttle trip.
 */
public class TripNewMemberEvent {
    private String tirpId;

    public TripNewMemberEvent() {
    }

    public TripNewMemberEvent(String tirpId) {
        this.tirpId = tirpId;
    }

    public String getTirpId() {
        return tirpId;
    }
}
