/*
 * Bill confirmation screen for a taxi order. The driver types a fare and an extra charge, and the
 * total is shown live. initData reads the order details, shows the start and end points, and asks
 * the presenter for the order track. The presenter answers through showOrderDistance, which stores
 * the distance and hides the progress indicator. Completing the slide sends the fare, extra charge
 * and distance through the presenter, and goMainActivity closes the screen when the presenter
 * calls it.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.ArithUtil;
import com.tt.travel_and_driver.newenergy.presenter.impl.TaxiConfirmBillPresenterImpl;
import com.tt.travel_and_driver.newenergy.view.TaxiConfirmBillView;

import ng.max.slideview.SlideView;

public class TaxiOrderCostActivity extends BaseActivity<TaxiConfirmBillView, TaxiConfirmBillPresenterImpl>
        implements TaxiConfirmBillView {

    private String orderId;

    private String orderType;

    private String orderStart;

    private String orderEnd;

    /**
     * Stays 0 until showOrderDistance runs, so a slide completed before that sends a distance of
     * 0.
     */
    private double distances = 0;

    /**
     * taxiAmount and passengerTip mirror the two input fields and are each 0 while their field is
     * empty. Both watchers add them to show the total.
     */
    private double taxiAmount = 0;

    private double passengerTip = 0;

    @BindView(R.id.tv_taxi_bind_confirm_order_money)
    TextView tvTaxiBindConfirmOrderMoney;
    @BindView(R.id.et_taxi_order_cost_charges)
    EditText etTaxiOrderCostCharges;
    @BindView(R.id.et_taxi_order_cost_additional_charges)
    EditText etTaxiOrderCostAdditionalCharges;
    @BindView(R.id.tv_taix_confirm_order_start_point)
    TextView tvTaixConfirmOrderStartPoint;
    @BindView(R.id.tv_taix_confirm_order_end_point)
    TextView tvTaixConfirmOrderEndPoint;
    @BindView(R.id.sv_taxi_confirm_order_slide)
    SlideView svTaxiConfirmOrderSlide;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_taxi_order_cost;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("确认账单");
        // initData runs first so the addresses and the track request start before the input
        // watchers and slide listener are attached.
        initData();
        initView();
        initListener();
    }

    @Override
    protected void createPresenter() {
        setPresenter(new TaxiConfirmBillPresenterImpl());
    }

    private void initView() {
        etTaxiOrderCostCharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = charSequence.toString();
                // A lone decimal point, the start of a number such as .5, counts as 0 until a digit
                // follows.
                if (s.length() > 0 && !".".equals(s)) {
                    // For example, a fare of "25.5" with a tip of 3 gives the sum 28.5 and shows
                    // "28.5元". String concatenation uses Double's form, so a whole sum shows as,
                    // for example, "28.0元".
                    taxiAmount = Double.valueOf(s);
                } else {
                    taxiAmount = 0;
                }
                double money = ArithUtil.add(taxiAmount, passengerTip);
                tvTaxiBindConfirmOrderMoney.setText(money + "元");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etTaxiOrderCostAdditionalCharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the fare field: empty text or a lone point means a tip of 0.
                String s = charSequence.toString();
                if (s.length() > 0 && !".".equals(s)) {
                    passengerTip = Double.valueOf(s);
                } else {
                    passengerTip = 0;
                }
                // The sum is recomputed from both stored values, so editing either field updates
                // the same total.
                double money = ArithUtil.add(taxiAmount, passengerTip);
                tvTaxiBindConfirmOrderMoney.setText(money + "元");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the method returns here, so orderId stays null, no addresses are shown,
        // and no track request is made.
        if (bundle == null) {
            return;
        }
        orderId = bundle.getString("orderId");
        orderType = bundle.getString("orderType");
        orderStart = bundle.getString("orderStart");
        orderEnd = bundle.getString("orderEnd");
        tvTaixConfirmOrderStartPoint.setText(orderStart);
        tvTaixConfirmOrderEndPoint.setText(orderEnd);
        double money = ArithUtil.add(taxiAmount, passengerTip);
        // Both amounts are still 0 here, so this first shows "0.0元".
        tvTaxiBindConfirmOrderMoney.setText(String.valueOf(money) + "元");

        // The progress indicator stays up until showOrderDistance hides it.
        showProgress();
        presenter.getOrderTrack(orderId);

        svTaxiConfirmOrderSlide.setEnabled(true);
    }

    private void initListener() {
        svTaxiConfirmOrderSlide.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                // The slide is disabled to block a second submission. It is re-enabled only when
                // the fare field is empty.
                svTaxiConfirmOrderSlide.setEnabled(false);
                // This checks the raw text, not taxiAmount, so a fare of just "." passes and is
                // sent as 0.0.
                if (TextUtils.isEmpty(etTaxiOrderCostCharges.getText().toString())) {
                    svTaxiConfirmOrderSlide.setEnabled(true);
                    Toast.makeText(TaxiOrderCostActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The amounts are sent as strings built from doubles, for example 25.5 becomes
                // "25.5" and 0 becomes "0.0".
                presenter.postTaxiAmount(orderId, "" + taxiAmount, "" + passengerTip, distances);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showOrderDistance(double distance) {
        hideProgress();
        this.distances = distance;
    }

    @Override
    public void goMainActivity() {
        finish();
    }

}
