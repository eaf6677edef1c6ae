/*
 * Binds the fragment's xrclvNewEnergyOrderList field to the XRecyclerView with id
 * xrclv_new_energy_order_list when the binding is built. unbind nulls both that field and the
 * stored target.
 */
package com.tt.travel_and_driver.newenergy.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.widget.XRecyclerView;

/**
 * Butter Knife binding for NewEnergyOrderListViewpagerfragment: finds each bound view under the given root.
 */
public class NewEnergyOrderListViewpagerfragment_ViewBinding implements Unbinder {
  private NewEnergyOrderListViewpagerfragment target;

  public NewEnergyOrderListViewpagerfragment_ViewBinding(final NewEnergyOrderListViewpagerfragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not an XRecyclerView.
    target.xrclvNewEnergyOrderList = Utils.findRequiredViewAsType(source, R.id.xrclv_new_energy_order_list, "field 'xrclvNewEnergyOrderList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewEnergyOrderListViewpagerfragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrclvNewEnergyOrderList = null;
  }
}
