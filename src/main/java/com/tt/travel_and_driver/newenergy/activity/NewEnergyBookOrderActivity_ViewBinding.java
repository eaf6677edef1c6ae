/*
 * Wires ten views of a booking-order screen into the activity's fields and hooks the one clickable
 * view to onViewClicked. The constructor looks up each view under a root view and casts it to the
 * field's type. It keeps the clickable view so unbind can later detach its listener. unbind clears
 * the activity reference and every field so the views can be freed. It must run only once per
 * binding, since a second call throws.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

/**
 * Butter Knife binding for NewEnergyBookOrderActivity: finds each bound view under the given root and routes its clicks.
 */
public class NewEnergyBookOrderActivity_ViewBinding implements Unbinder {
  private NewEnergyBookOrderActivity target;

  private View tvNewEnergyBindOrderView;

  public NewEnergyBookOrderActivity_ViewBinding(NewEnergyBookOrderActivity target) {
    // Binding from the activity alone uses its window's decor view as the root, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewEnergyBookOrderActivity_ViewBinding(final NewEnergyBookOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so a layout change fails here instead of later.
    target.tvNewEnergyBindOrderCountDown = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_bind_order_count_down, "field 'tvNewEnergyBindOrderCountDown'", TextView.class);
    target.tvNewEnergyBindOrderOrderType = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_bind_order_order_type, "field 'tvNewEnergyBindOrderOrderType'", TextView.class);
    target.tvNewEnergyBindOrderOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_bind_order_order_time, "field 'tvNewEnergyBindOrderOrderTime'", TextView.class);
    target.llNewNenergyBindOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_new_nenergy_bind_order_time, "field 'llNewNenergyBindOrderTime'", LinearLayout.class);
    target.tvNewEnergyBindOrderStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_bind_order_start_point, "field 'tvNewEnergyBindOrderStartPoint'", TextView.class);
    target.llNewEnergyBindOrderStartpoint = Utils.findRequiredViewAsType(source, R.id.ll_new_energy_bind_order_startpoint, "field 'llNewEnergyBindOrderStartpoint'", LinearLayout.class);
    target.tvNewEnergyBindOrderEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_bind_order_end_point, "field 'tvNewEnergyBindOrderEndPoint'", TextView.class);
    target.llNewEnergyBindOrderEndpoint = Utils.findRequiredViewAsType(source, R.id.ll_new_energy_bind_order_endpoint, "field 'llNewEnergyBindOrderEndpoint'", LinearLayout.class);
    // The address container is bound as a RelativeLayout, unlike the LinearLayout rows, so the
    // layout's view with this id must keep that type.
    target.llNewNenergyBindOrderAddress = Utils.findRequiredViewAsType(source, R.id.ll_new_nenergy_bind_order_address, "field 'llNewNenergyBindOrderAddress'", RelativeLayout.class);
    // The order button is first fetched as a plain View because the same object needs a click
    // listener as well as the typed TextView field.
    view = Utils.findRequiredView(source, R.id.tv_new_energy_bind_order, "field 'tvNewEnergyBindOrder' and method 'onViewClicked'");
    target.tvNewEnergyBindOrder = Utils.castView(view, R.id.tv_new_energy_bind_order, "field 'tvNewEnergyBindOrder'", TextView.class);
    // Kept here so unbind can remove the listener after the activity's fields are nulled.
    tvNewEnergyBindOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread's next pass after
    // a handled one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewEnergyBookOrderActivity target = this.target;
    // A cleared target means unbind already ran; throwing here makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so they can be collected
    // even if the activity lives on.
    target.tvNewEnergyBindOrderCountDown = null;
    target.tvNewEnergyBindOrderOrderType = null;
    target.tvNewEnergyBindOrderOrderTime = null;
    target.llNewNenergyBindOrderTime = null;
    target.tvNewEnergyBindOrderStartPoint = null;
    target.llNewEnergyBindOrderStartpoint = null;
    target.tvNewEnergyBindOrderEndPoint = null;
    target.llNewEnergyBindOrderEndpoint = null;
    target.llNewNenergyBindOrderAddress = null;
    target.tvNewEnergyBindOrder = null;

    tvNewEnergyBindOrderView.setOnClickListener(null);
    tvNewEnergyBindOrderView = null;
  }
}
