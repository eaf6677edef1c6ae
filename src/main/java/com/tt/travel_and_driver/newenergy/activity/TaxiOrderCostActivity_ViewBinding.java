/*
 * Binds the six fields of the bill confirmation activity from its layout: the total text, the fare
 * and extra-charge input fields, the start and end point texts, and the slide control. unbind sets
 * them to null. The constructor throws if any id is missing or has the wrong view class, so the
 * layout must contain all six. The binding has no click listeners, so unbind clears only fields,
 * and it can run only once.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

import ng.max.slideview.SlideView;

public class TaxiOrderCostActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and so makes any later unbind call throw.
   */
  private TaxiOrderCostActivity target;

  /**
   * Searches the window's decor view, so the activity must have set its layout before this runs.
   */
  public TaxiOrderCostActivity_ViewBinding(TaxiOrderCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaxiOrderCostActivity_ViewBinding(TaxiOrderCostActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error message when the lookup fails.
    target.tvTaxiBindConfirmOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_taxi_bind_confirm_order_money, "field 'tvTaxiBindConfirmOrderMoney'", TextView.class);
    target.etTaxiOrderCostCharges = Utils.findRequiredViewAsType(source, R.id.et_taxi_order_cost_charges, "field 'etTaxiOrderCostCharges'", EditText.class);
    target.etTaxiOrderCostAdditionalCharges = Utils.findRequiredViewAsType(source, R.id.et_taxi_order_cost_additional_charges, "field 'etTaxiOrderCostAdditionalCharges'", EditText.class);
    target.tvTaixConfirmOrderStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_taix_confirm_order_start_point, "field 'tvTaixConfirmOrderStartPoint'", TextView.class);
    target.tvTaixConfirmOrderEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_taix_confirm_order_end_point, "field 'tvTaixConfirmOrderEndPoint'", TextView.class);
    target.svTaxiConfirmOrderSlide = Utils.findRequiredViewAsType(source, R.id.sv_taxi_confirm_order_slide, "field 'svTaxiConfirmOrderSlide'", SlideView.class);
  }

  @Override
  public void unbind() {
    TaxiOrderCostActivity target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaxiBindConfirmOrderMoney = null;
    target.etTaxiOrderCostCharges = null;
    target.etTaxiOrderCostAdditionalCharges = null;
    target.tvTaixConfirmOrderStartPoint = null;
    target.tvTaixConfirmOrderEndPoint = null;
    target.svTaxiConfirmOrderSlide = null;
  }
}
