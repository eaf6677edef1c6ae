/*
 * Runs a call whose answer is a BaseResponseModel: setCall stores the call, request starts it
 * through NetUnit.enqueue, and handle passes the model's code and message to dispatch.
 */
package com.tt.travel_and_driver.common.net.unit;

import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;

import retrofit2.Call;

/**
 * A request whose answer is a BaseResponseModel; onSuc gets its data.
 */
public class BeanNetUnit<T> extends NetUnit<BaseResponseModel<T>> {
    private NetBeanListener<T> listener;

    public BeanNetUnit<T> setCall(Call<BaseResponseModel<T>> call) {
        this.call = call;
        return this;
    }

    public BeanNetUnit<T> request(NetBeanListener<T> listener) {
        // Kept because handle's success action calls onSuc on this field rather than on the
        // Listener that handle is given.
        this.listener = listener;
        enqueue(listener);
        return this;
    }

    @Override
    protected void handle(BaseResponseModel<T> body, Listener l) {
        dispatch(body.getCode(), body.getMessage(), () -> listener.onSuc(body.getData()), l);
    }
}
