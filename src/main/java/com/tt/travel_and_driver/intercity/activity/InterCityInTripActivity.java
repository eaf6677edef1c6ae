package com.tt.travel_and_driver.intercity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.BaseNaviActivity;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderStatusBean;
import com.tt.travel_and_driver.intercity.presenter.impl.InterCityInTripPresenterImpl;
import com.tt.travel_and_driver.intercity.view.InterCityInTripView;

import ng.max.slideview.SlideView;

/**
 * 跨城行程中: one member order of an intercity trip, from pick-up to drop-off.
 */
public class InterCityInTripActivity extends BaseNaviActivity<InterCityInTripView, InterCityInTripPresenterImpl> implements InterCityInTripView {
    ImageView ivInterCityIntripBack;
    ImageView ivInterCityIntripPhone;
    TextView tvInterCityIntripStartPoint;
    LinearLayout llInterCityIntripStartpoint;
    TextView tvInterCityIntripEndPoint;
    LinearLayout llInterCityIntripEndpoint;
    RelativeLayout rlInterCityIntripPoint;
    SlideView svInterCityIntripSlide;
    LinearLayout llInterCityIntripSlide;
    Button btInterCityIntripChanceNavi;
    Button btInterCityIntripPassengerInfo;
    View viewInterCityIntripSlide;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_inter_city_in_trip;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new InterCityInTripPresenterImpl());
    }

    public void onViewClicked(View view) {
    }

    @Override
    public void refreshInterCityOrderStatusSuccess(InterCityOrderStatusBean interCityOrderStatusBean) {
    }

    @Override
    public void refreshInterCityOrderStatusFail() {
    }

    @Override
    public void getInterCityOrderDetailSuccess(InterCityOrderDetailBean interCityOrderDetailBean) {
    }
}
