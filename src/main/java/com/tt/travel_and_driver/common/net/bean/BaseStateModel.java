package com.tt.travel_and_driver.common.net.bean;

/**
 * Posted when the server answers with a state every screen must heed, such as 401 (logged out).
 */
public class BaseStateModel {
    private final int state;

    public BaseStateModel(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "BaseStateModel{state=" + state + "}";
    }
}
