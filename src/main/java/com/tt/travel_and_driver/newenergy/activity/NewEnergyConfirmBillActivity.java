package com.tt.travel_and_driver.newenergy.activity;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.RootActivity;

/**
 * 确认账单: the fare of a finished order and its payment.
 */
public class NewEnergyConfirmBillActivity extends RootActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_new_energy_confirm_bill;
    }
}
