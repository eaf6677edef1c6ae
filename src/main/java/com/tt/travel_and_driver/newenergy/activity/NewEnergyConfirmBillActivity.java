/*
 * Shows a finished order's fare and collects it. onCreate reads the order id and its start and end
 * addresses from the intent, asks the presenter for the bill, and wires three buttons. One button
 * settles in cash, and two request a payment QR code, each with its own pay-type code. The
 * presenter answers through showBill, showQrCode and paid. paid also runs when a
 * PassengerPaySuccessEvent arrives over EventBus, which is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.QrCodeUtil;
import com.tt.travel_and_driver.main.bean.event.PassengerPaySuccessEvent;
import com.tt.travel_and_driver.newenergy.bean.PayDetailBean;
import com.tt.travel_and_driver.newenergy.presenter.impl.NewEnergyConfirmBillPresenterImpl;
import com.tt.travel_and_driver.newenergy.view.NewEnergyConfirmBillView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认账单: the fare of a finished order, taken in cash or by a code the passenger scans.
 */
public class NewEnergyConfirmBillActivity extends BaseActivity<NewEnergyConfirmBillView, NewEnergyConfirmBillPresenterImpl> implements NewEnergyConfirmBillView {
    private String orderId;
    private ImageView ivConfirmBillQr;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_new_energy_confirm_bill;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new NewEnergyConfirmBillPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, this limits payment events to this screen's
        // lifetime.
        EventBusUtil.register(this);
        initGoBack();
        settitle("确认账单");
        orderId = getIntent().getStringExtra("orderId");
        ((TextView) findViewById(R.id.tv_confirm_bill_start)).setText("起点: " + getIntent().getStringExtra("orderStart"));
        ((TextView) findViewById(R.id.tv_confirm_bill_end)).setText("终点: " + getIntent().getStringExtra("orderEnd"));
        ivConfirmBillQr = findViewById(R.id.iv_confirm_bill_qr);
        findViewById(R.id.bt_confirm_bill_cash).setOnClickListener(v -> presenter.payCash(orderId));
        // The two QR buttons differ only in the pay-type code sent with the order id, "2" or "3".
        findViewById(R.id.bt_confirm_bill_alipay).setOnClickListener(v -> presenter.qrCode(orderId, "2"));
        findViewById(R.id.bt_confirm_bill_wechat).setOnClickListener(v -> presenter.qrCode(orderId, "3"));
        // The progress indicator is raised before the bill is requested, so the screen shows
        // loading until the presenter replies.
        showProgress();
        presenter.bill(orderId);
    }

    /**
     * Amounts print as Java doubles: an amount of 23.5 shows "23.5元" and 12 shows "12.0元".
     */
    @Override
    public void showBill(PayDetailBean bill) {
        ((TextView) findViewById(R.id.tv_confirm_bill_amount)).setText(bill.getOrderAmount() + "元");
        ((TextView) findViewById(R.id.tv_confirm_bill_detail)).setText("里程 " + bill.getDistance() + "公里  起步价 " + bill.getStartPrice()
                + "元  里程费 " + bill.getMileagePrice() + "元");
    }

    @Override
    public void showQrCode(String code) {
        try {
            // The bitmap is set before the view is made visible, so if encoding throws, the image
            // keeps its earlier state and only a toast shows the error.
            ivConfirmBillQr.setImageBitmap(QrCodeUtil.encode(code, 480));
            ivConfirmBillQr.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    @Override
    public void paid() {
        // Both the presenter's callback and the payment event end here: a spoken notice, a toast,
        // then the screen closes.
        MyApplication.getInstance().playVoice("收款成功");
        toast("收款成功");
        finish();
    }

    /**
     * Delivered on the main thread, so paid can touch views and finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPassengerPaySuccess(PassengerPaySuccessEvent event) {
        paid();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
