package com.tt.travel_and_driver.base.mvp.presenter.impl;

import android.app.Activity;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.common.net.unit.NetUnit;

/**
 * Holds the view while it is attached; a presenter's requests are cancelled when it leaves.
 *
 * @param <V> view
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected V v;
    protected Activity activity;

    public void attachView(V view, Activity activity) {
        this.v = view;
        this.activity = activity;
    }

    public void detachView() {
        cancelBiz();
        v = null;
    }

    /**
     * Cancels every request this presenter has in flight.
     */
    public abstract void cancelBiz();

    protected void cancelRequest(NetUnit... units) {
        for (NetUnit unit : units) {
            if (unit != null) {
                unit.cancel();
            }
        }
    }
}
