/*
 * Shows one inter-city order. The departure time and the start and end names come from the
 * launching Intent, while the points, passengers, contact, order id and amount come from the
 * presenter. onCreate runs initData first, which reads the extras, shows progress and asks the
 * presenter for the detail by memberOrderId. initView then sets the back button and title and
 * attaches the passenger RecyclerView. The presenter answers through
 * getInterCityOrderDetailSuccess, which refills the passengerList the adapter reads and then hides
 * the progress indicator.
 */
package com.tt.travel_and_driver.intercity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.DateUtils;
import com.tt.travel_and_driver.intercity.adapter.InterCityDetailPassengerListAdapter;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;
import com.tt.travel_and_driver.intercity.presenter.impl.InterCityTripDetailPresenterImpl;
import com.tt.travel_and_driver.intercity.view.InterCityTripDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：城际订单详情<br>
 */
public class InterCityTripDetailActivity extends BaseActivity<InterCityTripDetailView, InterCityTripDetailPresenterImpl> implements InterCityTripDetailView {

    @BindView(R.id.tv_inter_city_trip_detail_time)
    TextView tvInterCityTripDetailTime;
    @BindView(R.id.iv_inter_city_trip_detail_start_name)
    ImageView ivInterCityTripDetailStartName;
    @BindView(R.id.tv_inter_city_trip_detail_start_name)
    TextView tvInterCityTripDetailStartName;
    @BindView(R.id.ll_inter_city_trip_detail_start_name)
    LinearLayout llInterCityTripDetailStartName;
    @BindView(R.id.tv_inter_city_trip_detail_end_name)
    TextView tvInterCityTripDetailEndName;
    @BindView(R.id.ll_inter_city_trip_detail_endname)
    LinearLayout llInterCityTripDetailEndName;
    @BindView(R.id.ll_inter_city_trip_detail_city)
    LinearLayout llInterCityTripDetailCity;
    @BindView(R.id.tv_inter_city_order_detail_start_point)
    TextView tvInterCityOrderDetailStartPoint;
    @BindView(R.id.tv_inter_city_order_detail_end_point)
    TextView tvInterCityOrderDetailEndPoint;
    @BindView(R.id.ll_inter_city_trip_detail_point)
    LinearLayout llInterCityTripDetailPoint;
    @BindView(R.id.tv_inter_city_order_detail_passenger)
    TextView tvInterCityOrderDetailPassenger;
    @BindView(R.id.rclv_inter_city_order_detail_passenger)
    RecyclerView rclvInterCityOrderDetailPassenger;
    @BindView(R.id.tv_inter_city_trip_detail_contact)
    TextView tvInterCityTripDetailContact;
    @BindView(R.id.tv_inter_city_trip_detail_orderid)
    TextView tvInterCityTripDetailOrderid;
    @BindView(R.id.tv_inter_city_trip_detail_price)
    TextView tvInterCityTripDetailPrice;
    /**
     * These four values are read from the Intent extras in initData. memberOrderId is also the key
     * of the detail request.
     */
    private String startName;
    private String endName;
    private long startTime;
    private String memberOrderId;
    private InterCityDetailPassengerListAdapter passengerListAdapter;
    /**
     * The adapter is given this same list instance. It is refilled in place rather than replaced,
     * so the adapter shows the new rows after notifyDataSetChanged.
     */
    private List<InterCityOrderDetailBean.PassengerListBean> passengerList = new ArrayList<>();


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_inter_city_trip_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initView() {
        initGoBack();
        settitle(getString(R.string.tv_inter_city_trip_detail_title));

        // The adapter and layout manager are created only once. A repeated call would reuse them
        // and only attach the adapter again.
        if (passengerListAdapter == null) {
            passengerListAdapter = new InterCityDetailPassengerListAdapter(activity, R.layout.item_rclv_inter_city_trip_detail_passenger_list, passengerList);
            //默认LinearLayoutManager
            LinearLayoutManager myLayoutManager = new LinearLayoutManager(activity);
            rclvInterCityOrderDetailPassenger.setLayoutManager(myLayoutManager);
        }
        rclvInterCityOrderDetailPassenger.setAdapter(passengerListAdapter);
    }

    private void initData() {
        Intent intent = getIntent();
        startName = intent.getStringExtra("startName");
        endName = intent.getStringExtra("endName");
        // Falls back to 0 when the extra is absent, and DateUtils formats whatever value arrives.
        startTime = intent.getLongExtra("startTime", 0);
        memberOrderId = intent.getStringExtra("memberOrderId");

        // The progress indicator stays visible until getInterCityOrderDetailSuccess hides it.
        showProgress();
        presenter.getInterCityOrderDetail(memberOrderId);
        tvInterCityTripDetailStartName.setText(startName);
        tvInterCityTripDetailEndName.setText(endName);
        tvInterCityTripDetailTime.setText(DateUtils.getDateTime(startTime));
    }

    @Override
    protected void createPresenter() {
        setPresenter(new InterCityTripDetailPresenterImpl());
    }

    @Override
    public void getInterCityOrderDetailSuccess(InterCityOrderDetailBean bean) {
        // Clearing before adding means a repeated response replaces the passengers instead of
        // listing them twice.
        passengerList.clear();
        passengerList.addAll(bean.getPassengerList());
        passengerListAdapter.notifyDataSetChanged();

        tvInterCityOrderDetailStartPoint.setText(bean.getStartName());
        tvInterCityOrderDetailEndPoint.setText(bean.getEndName());
        // Name and phone number are joined by four spaces into one line of text.
        tvInterCityTripDetailContact.setText(bean.getContactName() + "    " + bean.getContactPhoneNumber());
        tvInterCityTripDetailOrderid.setText(bean.getId());
        // The amount is shown exactly as the bean returns it, with ¥ in front and no number
        // formatting.
        tvInterCityTripDetailPrice.setText("¥" + bean.getOrderAmount());
        // Hidden only after every field has been filled.
        hideProgress();
    }
}
