/*
 * Binds the fragment's expandable list field to its view by id and clears that field on unbind.
 * The lookup throws if the view is missing or of another type. Calling unbind a second time throws
 * because the target is already cleared.
 */
package com.tt.travel_and_driver.intercity.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.widget.MyExpandableListVIew.MyExpandableListView;

public class InterCityListViewPagerFragment_ViewBinding implements Unbinder {
  private InterCityListViewPagerFragment target;

  public InterCityListViewPagerFragment_ViewBinding(InterCityListViewPagerFragment target,
      View source) {
    this.target = target;

    target.myexlvInterCityList = Utils.findRequiredViewAsType(source, R.id.myexlv_inter_city_list, "field 'myexlvInterCityList'", MyExpandableListView.class);
  }

  @Override
  public void unbind() {
    InterCityListViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myexlvInterCityList = null;
  }
}
