/*
 * Binds CarpoolInTripActivity's view fields to views found by id under a root view. Taps on the
 * phone icon and on the two buttons go to the activity's onViewClicked. The binding holds the
 * activity until unbind, which nulls each bound field and removes the three click listeners.
 * unbind can run only once.
 */
package com.tt.travel_and_driver.carpool.acticity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.OverviewButtonView;
import com.tt.travel_and_driver.R;
import ng.max.slideview.SlideView;

/**
 * Butter Knife binding for CarpoolInTripActivity: finds each bound view under the given root and routes its clicks.
 */
public class CarpoolInTripActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which null marks the binding as used up.
   */
  private CarpoolInTripActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View btCarpoolIntripPickUpPassengerView;

  private View ivCarpoolIntripPhoneView;

  private View btCarpoolIntripPassengerLateView;

  public CarpoolInTripActivity_ViewBinding(CarpoolInTripActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CarpoolInTripActivity_ViewBinding(final CarpoolInTripActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mapNaviView = Utils.findRequiredViewAsType(source, R.id.nav_carpool_intrip, "field 'mapNaviView'", AMapNaviView.class);
    target.obv_carpool_intrip = Utils.findRequiredViewAsType(source, R.id.obv_carpool_intrip, "field 'obv_carpool_intrip'", OverviewButtonView.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", RelativeLayout.class);
    target.tvCarpoolIntripOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_carpool_intrip_order_time, "field 'tvCarpoolIntripOrderTime'", TextView.class);
    target.tvCarpoolIntripDistence = Utils.findRequiredViewAsType(source, R.id.tv_carpool_intrip_distence, "field 'tvCarpoolIntripDistence'", TextView.class);
    target.tvCarpoolIntripAddress = Utils.findRequiredViewAsType(source, R.id.tv_carpool_intrip_address, "field 'tvCarpoolIntripAddress'", TextView.class);
    target.tvCarpoolIntripEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_carpool_intrip_end_point, "field 'tvCarpoolIntripEndPoint'", TextView.class);
    // Clickable views are found untyped first, so the same view can be cast for the field and also
    // kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_carpool_intrip_phone, "field 'ivCarpoolIntripPhone' and method 'onViewClicked'");
    target.ivCarpoolIntripPhone = Utils.castView(view, R.id.iv_carpool_intrip_phone, "field 'ivCarpoolIntripPhone'", ImageView.class);
    ivCarpoolIntripPhoneView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which tells them apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.cardCarpoolIntripTop = Utils.findRequiredViewAsType(source, R.id.card_carpool_intrip_top, "field 'cardCarpoolIntripTop'", CardView.class);
    target.svCarpoolIntripSlide = Utils.findRequiredViewAsType(source, R.id.sv_carpool_intrip_slide, "field 'svCarpoolIntripSlide'", SlideView.class);
    view = Utils.findRequiredView(source, R.id.bt_carpool_intrip_pick_up_passenger, "field 'btCarpoolIntripPickUpPassenger' and method 'onViewClicked'");
    target.btCarpoolIntripPickUpPassenger = Utils.castView(view, R.id.bt_carpool_intrip_pick_up_passenger, "field 'btCarpoolIntripPickUpPassenger'", Button.class);
    btCarpoolIntripPickUpPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCarpoolIntripSlide = Utils.findRequiredViewAsType(source, R.id.ll_carpool_intrip_slide, "field 'llCarpoolIntripSlide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_carpool_intrip_passenger_late, "field 'btCarpoolIntripPassengerLate' and method 'onViewClicked'");
    target.btCarpoolIntripPassengerLate = Utils.castView(view, R.id.bt_carpool_intrip_passenger_late, "field 'btCarpoolIntripPassengerLate'", Button.class);
    btCarpoolIntripPassengerLateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCarpoolIntripPassengerLate = Utils.findRequiredViewAsType(source, R.id.ll_carpool_intrip_passenger_late, "field 'llCarpoolIntripPassengerLate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarpoolInTripActivity target = this.target;
    // A second unbind throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field, so the activity no longer holds its views through them.
    target.mapNaviView = null;
    target.obv_carpool_intrip = null;
    target.rlCommonTitle = null;
    target.tvCarpoolIntripOrderTime = null;
    target.tvCarpoolIntripDistence = null;
    target.tvCarpoolIntripAddress = null;
    target.tvCarpoolIntripEndPoint = null;
    target.ivCarpoolIntripPhone = null;
    target.cardCarpoolIntripTop = null;
    target.svCarpoolIntripSlide = null;
    target.btCarpoolIntripPickUpPassenger = null;
    target.llCarpoolIntripSlide = null;
    target.btCarpoolIntripPassengerLate = null;
    target.llCarpoolIntripPassengerLate = null;

    // Listeners are removed from the kept views, so later taps no longer reach the released
    // activity.
    btCarpoolIntripPickUpPassengerView.setOnClickListener(null);
    btCarpoolIntripPickUpPassengerView = null;
    ivCarpoolIntripPhoneView.setOnClickListener(null);
    ivCarpoolIntripPhoneView = null;
    btCarpoolIntripPassengerLateView.setOnClickListener(null);
    btCarpoolIntripPassengerLateView = null;
  }
}
