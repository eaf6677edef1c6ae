/*
 * Finds the tab strip and the view pager of the inter-city order list inside a root view, by
 * default the activity's window decor view, and stores them in the activity's fields. A missing or
 * wrongly typed view throws at once. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.tt.travel_and_driver.intercity.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tt.travel_and_driver.R;

public class InterCityListActivity_ViewBinding implements Unbinder {
  private InterCityListActivity target;

  public InterCityListActivity_ViewBinding(InterCityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterCityListActivity_ViewBinding(InterCityListActivity target, View source) {
    this.target = target;

    target.tabInterCityTripListTitle = Utils.findRequiredViewAsType(source, R.id.tab_inter_city_trip_list_title, "field 'tabInterCityTripListTitle'", TabLayout.class);
    target.vpInterCityTripList = Utils.findRequiredViewAsType(source, R.id.vp_inter_city_trip_list, "field 'vpInterCityTripList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InterCityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabInterCityTripListTitle = null;
    target.vpInterCityTripList = null;
  }
}
