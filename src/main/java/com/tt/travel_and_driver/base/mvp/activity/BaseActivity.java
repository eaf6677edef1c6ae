package com.tt.travel_and_driver.base.mvp.activity;

import android.os.Bundle;

import com.tt.travel_and_driver.base.activity.RootActivity;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * A screen with a presenter: after the layout is set and bound, the presenter is created and the
 * screen attached to it.
 *
 * @param <V> View
 * @param <P> presenter
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends RootActivity {
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        // Unchecked: a screen that does not implement V gets its presenter's callbacks at its peril.
        presenter.attachView((V) this, activity);
    }

    protected abstract void createPresenter();

    protected void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
