/*
 * Looks up the fifteen views of the inter-city order detail screen inside a root view and assigns
 * them to the activity's fields. A view whose id is missing, or whose type does not match, throws
 * at once, and the message names the field. None of these views gets a click listener, so unbind
 * only nulls the fields. It also drops its reference to the activity, which makes a second call
 * throw.
 */
package com.tt.travel_and_driver.intercity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

public class InterCityTripDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private InterCityTripDetailActivity target;

  /**
   * Searches the window decor view, so the activity's layout must already be set or the lookups
   * throw.
   */
  public InterCityTripDetailActivity_ViewBinding(InterCityTripDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterCityTripDetailActivity_ViewBinding(InterCityTripDetailActivity target, View source) {
    this.target = target;

    target.tvInterCityTripDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_trip_detail_time, "field 'tvInterCityTripDetailTime'", TextView.class);
    target.ivInterCityTripDetailStartName = Utils.findRequiredViewAsType(source, R.id.iv_inter_city_trip_detail_start_name, "field 'ivInterCityTripDetailStartName'", ImageView.class);
    target.tvInterCityTripDetailStartName = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_trip_detail_start_name, "field 'tvInterCityTripDetailStartName'", TextView.class);
    target.llInterCityTripDetailStartName = Utils.findRequiredViewAsType(source, R.id.ll_inter_city_trip_detail_start_name, "field 'llInterCityTripDetailStartName'", LinearLayout.class);
    target.tvInterCityTripDetailEndName = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_trip_detail_end_name, "field 'tvInterCityTripDetailEndName'", TextView.class);
    target.llInterCityTripDetailEndName = Utils.findRequiredViewAsType(source, R.id.ll_inter_city_trip_detail_endname, "field 'llInterCityTripDetailEndName'", LinearLayout.class);
    target.llInterCityTripDetailCity = Utils.findRequiredViewAsType(source, R.id.ll_inter_city_trip_detail_city, "field 'llInterCityTripDetailCity'", LinearLayout.class);
    target.tvInterCityOrderDetailStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_order_detail_start_point, "field 'tvInterCityOrderDetailStartPoint'", TextView.class);
    target.tvInterCityOrderDetailEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_order_detail_end_point, "field 'tvInterCityOrderDetailEndPoint'", TextView.class);
    target.llInterCityTripDetailPoint = Utils.findRequiredViewAsType(source, R.id.ll_inter_city_trip_detail_point, "field 'llInterCityTripDetailPoint'", LinearLayout.class);
    target.tvInterCityOrderDetailPassenger = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_order_detail_passenger, "field 'tvInterCityOrderDetailPassenger'", TextView.class);
    // Only the RecyclerView is bound here. The activity gives it a layout manager and an adapter
    // later, in initView.
    target.rclvInterCityOrderDetailPassenger = Utils.findRequiredViewAsType(source, R.id.rclv_inter_city_order_detail_passenger, "field 'rclvInterCityOrderDetailPassenger'", RecyclerView.class);
    target.tvInterCityTripDetailContact = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_trip_detail_contact, "field 'tvInterCityTripDetailContact'", TextView.class);
    target.tvInterCityTripDetailOrderid = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_trip_detail_orderid, "field 'tvInterCityTripDetailOrderid'", TextView.class);
    target.tvInterCityTripDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_trip_detail_price, "field 'tvInterCityTripDetailPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local copy, so the fields can still be cleared after this.target is set to null.
    InterCityTripDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInterCityTripDetailTime = null;
    target.ivInterCityTripDetailStartName = null;
    target.tvInterCityTripDetailStartName = null;
    target.llInterCityTripDetailStartName = null;
    target.tvInterCityTripDetailEndName = null;
    target.llInterCityTripDetailEndName = null;
    target.llInterCityTripDetailCity = null;
    target.tvInterCityOrderDetailStartPoint = null;
    target.tvInterCityOrderDetailEndPoint = null;
    target.llInterCityTripDetailPoint = null;
    target.tvInterCityOrderDetailPassenger = null;
    target.rclvInterCityOrderDetailPassenger = null;
    target.tvInterCityTripDetailContact = null;
    target.tvInterCityTripDetailOrderid = null;
    target.tvInterCityTripDetailPrice = null;
  }
}
