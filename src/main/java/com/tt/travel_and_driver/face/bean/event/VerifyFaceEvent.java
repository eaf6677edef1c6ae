package com.tt.travel_and_driver.face.bean.event;

/**
 * The face check of the given type (BaseVariable.faceType_*) passed.
 */
public class VerifyFaceEvent {
    private int type;

    public VerifyFaceEvent() {
    }

    public VerifyFaceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
