/*
 * Does for fragments what BaseActivity does for screens. onCreate has the subclass create its
 * presenter through createPresenter and setPresenter, then attaches the fragment to it; onDestroy
 * detaches it, which cancels its requests before the fragment goes.
 */
package com.tt.travel_and_driver.base.mvp.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tt.travel_and_driver.base.fragment.RootFragment;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * A page with a presenter, attached before RootFragment calls init().
 *
 * @param <V> View
 * @param <P> presenter
 */
public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends RootFragment {
    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        // createPresenter must call setPresenter, or presenter is null here.
        presenter.attachView((V) this, activity);
    }

    protected abstract void createPresenter();

    protected void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
