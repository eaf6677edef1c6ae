/*
 * Binds the tab layout and view pager fields of the order list activity from its layout, and nulls
 * them again on unbind. A missing id or wrong view class throws when the constructor runs. unbind
 * works only once.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tt.travel_and_driver.R;

public class NewEnergyOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated call be detected.
   */
  private NewEnergyOrderListActivity target;

  public NewEnergyOrderListActivity_ViewBinding(NewEnergyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewEnergyOrderListActivity_ViewBinding(NewEnergyOrderListActivity target, View source) {
    this.target = target;

    target.tabNewEnergyOrderListTitle = Utils.findRequiredViewAsType(source, R.id.tab_new_energy_order_list_title, "field 'tabNewEnergyOrderListTitle'", TabLayout.class);
    target.vpNewEnergyOrderList = Utils.findRequiredViewAsType(source, R.id.vp_new_energy_order_list, "field 'vpNewEnergyOrderList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewEnergyOrderListActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNewEnergyOrderListTitle = null;
    target.vpNewEnergyOrderList = null;
  }
}
