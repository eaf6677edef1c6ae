/*
 * Wires the fragment's xrclvCarpoolTripList field to the XRecyclerView with that id under the
 * given root, and clears the field again on unbind.
 */
package com.tt.travel_and_driver.carpool.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.widget.XRecyclerView;

/**
 * Butter Knife binding for CarpoolTripListViewpagerfragment: finds each bound view under the given root.
 */
public class CarpoolTripListViewpagerfragment_ViewBinding implements Unbinder {
  private CarpoolTripListViewpagerfragment target;

  public CarpoolTripListViewpagerfragment_ViewBinding(final CarpoolTripListViewpagerfragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and names the field
    // in its message.
    target.xrclvCarpoolTripList = Utils.findRequiredViewAsType(source, R.id.xrclv_carpool_trip_list, "field 'xrclvCarpoolTripList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CarpoolTripListViewpagerfragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrclvCarpoolTripList = null;
  }
}
