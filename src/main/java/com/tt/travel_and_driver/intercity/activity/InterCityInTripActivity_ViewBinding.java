/*
 * Looks up the views of the in-trip inter-city screen inside a root view and stores them in the
 * activity's fields, throwing at once if a required view is missing or has the wrong type. Four of
 * them, the back and phone image views and the two buttons, also get a debouncing click listener
 * that passes the tapped view to the activity's onViewClicked, which tells them apart by that
 * view. Those four views are also kept in fields here so that unbind can detach their listeners.
 * unbind then nulls every reference and can run only once.
 */
package com.tt.travel_and_driver.intercity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.tt.travel_and_driver.R;

import ng.max.slideview.SlideView;

public class InterCityInTripActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private InterCityInTripActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image view. The three fields
   * below serve the same purpose for the phone view and the two buttons.
   */
  private View view7f08014d;

  private View view7f08014e;

  private View view7f08007a;

  private View view7f08007b;

  /**
   * Searches the activity's window decor view, so the activity's content must already be set
   * before this runs or the required lookups throw.
   */
  public InterCityInTripActivity_ViewBinding(InterCityInTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public InterCityInTripActivity_ViewBinding(final InterCityInTripActivity target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception message that is raised when the id is
    // absent or the view is not an AMapNaviView.
    target.mapNaviView = Utils.findRequiredViewAsType(source, R.id.amap_inter_city_intrip, "field 'mapNaviView'", AMapNaviView.class);
    // The view is first found as a plain View so the same instance can be cast into the field and
    // also be given the listener.
    view = Utils.findRequiredView(source, R.id.iv_inter_city_intrip_back, "field 'ivInterCityIntripBack' and method 'onViewClicked'");
    target.ivInterCityIntripBack = Utils.castView(view, R.id.iv_inter_city_intrip_back, "field 'ivInterCityIntripBack'", ImageView.class);
    view7f08014d = view;
    // DebouncingOnClickListener ignores a second click that arrives while the first is still being
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inter_city_intrip_phone, "field 'ivInterCityIntripPhone' and method 'onViewClicked'");
    target.ivInterCityIntripPhone = Utils.castView(view, R.id.iv_inter_city_intrip_phone, "field 'ivInterCityIntripPhone'", ImageView.class);
    view7f08014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInterCityIntripStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_intrip_start_point, "field 'tvInterCityIntripStartPoint'", TextView.class);
    target.llInterCityIntripStartpoint = Utils.findRequiredViewAsType(source, R.id.ll_inter_city_intrip_startpoint, "field 'llInterCityIntripStartpoint'", LinearLayout.class);
    target.tvInterCityIntripEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_inter_city_intrip_end_point, "field 'tvInterCityIntripEndPoint'", TextView.class);
    target.llInterCityIntripEndpoint = Utils.findRequiredViewAsType(source, R.id.ll_inter_city_intrip_endpoint, "field 'llInterCityIntripEndpoint'", LinearLayout.class);
    target.rlInterCityIntripPoint = Utils.findRequiredViewAsType(source, R.id.rl_inter_city_intrip_point, "field 'rlInterCityIntripPoint'", RelativeLayout.class);
    target.svInterCityIntripSlide = Utils.findRequiredViewAsType(source, R.id.sv_inter_city_intrip_slide, "field 'svInterCityIntripSlide'", SlideView.class);
    target.llInterCityIntripSlide = Utils.findRequiredViewAsType(source, R.id.ll_inter_city_intrip_slide, "field 'llInterCityIntripSlide'", LinearLayout.class);
    // The same find, cast, store and listen sequence as the image views, applied to a Button.
    view = Utils.findRequiredView(source, R.id.bt_inter_city_intrip_chance_navi, "field 'btInterCityIntripChanceNavi' and method 'onViewClicked'");
    target.btInterCityIntripChanceNavi = Utils.castView(view, R.id.bt_inter_city_intrip_chance_navi, "field 'btInterCityIntripChanceNavi'", Button.class);
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_inter_city_intrip_passenger_info, "field 'btInterCityIntripPassengerInfo' and method 'onViewClicked'");
    target.btInterCityIntripPassengerInfo = Utils.castView(view, R.id.bt_inter_city_intrip_passenger_info, "field 'btInterCityIntripPassengerInfo'", Button.class);
    view7f08007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewInterCityIntripSlide = Utils.findRequiredView(source, R.id.view_inter_city_intrip_slide, "field 'viewInterCityIntripSlide'");
  }

  @Override
  public void unbind() {
    // Local copy, so the activity's fields can still be cleared after this.target is nulled.
    InterCityInTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapNaviView = null;
    target.ivInterCityIntripBack = null;
    target.ivInterCityIntripPhone = null;
    target.tvInterCityIntripStartPoint = null;
    target.llInterCityIntripStartpoint = null;
    target.tvInterCityIntripEndPoint = null;
    target.llInterCityIntripEndpoint = null;
    target.rlInterCityIntripPoint = null;
    target.svInterCityIntripSlide = null;
    target.llInterCityIntripSlide = null;
    target.btInterCityIntripChanceNavi = null;
    target.btInterCityIntripPassengerInfo = null;
    target.viewInterCityIntripSlide = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that capture the activity.
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
    view7f08014e.setOnClickListener(null);
    view7f08014e = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
  }
}
