/*
 * Connects the trip-in-progress activity to its layout. The constructor finds each view under a
 * root view, stores it in the matching activity field, and sends taps on the phone icon and on the
 * two buttons to the activity's single onViewClicked handler. unbind undoes this by nulling the
 * same fields and removing the three click listeners. The three clickable views are also kept in
 * this object so their listeners can still be removed after the activity's fields are cleared. The
 * constructor must run after the layout is set, and unbind can be called only once per binding.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.OverviewButtonView;
import com.tt.travel_and_driver.R;

import ng.max.slideview.SlideView;

public class NewEnergyInTripActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that is how it detects a second call.
   */
  private NewEnergyInTripActivity target;

  /**
   * The phone icon view, kept here and not read back from the activity, so that unbind can remove
   * its listener after nulling the activity's field.
   */
  private View ivPhoneClickView;

  private View pickUpPassengerClickView;

  private View passengerLateClickView;

  /**
   * Uses the window's decor view as the root, so every id in the activity's content can be found.
   * The activity must already have set its layout.
   */
  public NewEnergyInTripActivity_ViewBinding(NewEnergyInTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous click listeners below capture it.
   */
  public NewEnergyInTripActivity_ViewBinding(final NewEnergyInTripActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view has a different
    // class. The quoted text names the field in that error message.
    target.tvNewEnergyIntripGo = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_intrip_go, "field 'tvNewEnergyIntripGo'", TextView.class);
    target.tvNewEnergyIntripAddress = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_intrip_address, "field 'tvNewEnergyIntripAddress'", TextView.class);
    target.tvNewEnergyIntripDistence = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_intrip_distence, "field 'tvNewEnergyIntripDistence'", TextView.class);
    target.cardNewEnergyIntripTop = Utils.findRequiredViewAsType(source, R.id.card_new_energy_intrip_top, "field 'cardNewEnergyIntripTop'", CardView.class);
    target.mapNaviView = Utils.findRequiredViewAsType(source, R.id.nav_new_energy_intrip, "field 'mapNaviView'", AMapNaviView.class);
    target.obv_energy_intrip = Utils.findRequiredViewAsType(source, R.id.obv_energy_intrip, "field 'obv_energy_intrip'", OverviewButtonView.class);
    target.tvNewEnergyIntripOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_intrip_order_time, "field 'tvNewEnergyIntripOrderTime'", TextView.class);
    target.tvNewEnergyIntripEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_new_energy_intrip_end_point, "field 'tvNewEnergyIntripEndPoint'", TextView.class);
    target.llNewEnergyIntripEndpoint = Utils.findRequiredViewAsType(source, R.id.ll_new_energy_intrip_endpoint, "field 'llNewEnergyIntripEndpoint'", LinearLayout.class);
    // One variable is reused for each of the three clickable views. Each is first fetched as a
    // plain View so it can be both cast into its field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_new_energy_intrip_phone, "field 'ivNewEnergyIntripPhone' and method 'onViewClicked'");
    target.ivNewEnergyIntripPhone = Utils.castView(view, R.id.iv_new_energy_intrip_phone, "field 'ivNewEnergyIntripPhone'", ImageView.class);
    ivPhoneClickView = view;
    // Butter Knife's debouncing listener turns rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so the activity must tell them apart by
        // the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.svNewEnergyIntripSlide = Utils.findRequiredViewAsType(source, R.id.sv_new_energy_intrip_slide, "field 'svNewEnergyIntripSlide'", SlideView.class);
    target.llNewEnergyIntripSlide = Utils.findRequiredViewAsType(source, R.id.ll_new_energy_intrip_slide, "field 'llNewEnergyIntripSlide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_new_energy_intrip_pick_up_passenger, "field 'btNewEnergyIntripPickUpPassenger' and method 'onViewClicked'");
    target.btNewEnergyIntripPickUpPassenger = Utils.castView(view, R.id.bt_new_energy_intrip_pick_up_passenger, "field 'btNewEnergyIntripPickUpPassenger'", Button.class);
    pickUpPassengerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_energy_intrip_passenger_late, "field 'btNewEnergyIntripPassengerLate' and method 'onViewClicked'");
    target.btNewEnergyIntripPassengerLate = Utils.castView(view, R.id.bt_new_energy_intrip_passenger_late, "field 'btNewEnergyIntripPassengerLate'", Button.class);
    passengerLateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNewEnergyIntripPassengerLate = Utils.findRequiredViewAsType(source, R.id.ll_new_energy_intrip_passenger_late, "field 'llNewEnergyIntripPassengerLate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewEnergyInTripActivity target = this.target;
    // A second call finds target already null and fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call hits the check above.
    this.target = null;

    target.tvNewEnergyIntripGo = null;
    target.tvNewEnergyIntripAddress = null;
    target.tvNewEnergyIntripDistence = null;
    target.cardNewEnergyIntripTop = null;
    target.mapNaviView = null;
    target.obv_energy_intrip = null;
    target.tvNewEnergyIntripOrderTime = null;
    target.tvNewEnergyIntripEndPoint = null;
    target.llNewEnergyIntripEndpoint = null;
    target.ivNewEnergyIntripPhone = null;
    target.svNewEnergyIntripSlide = null;
    target.llNewEnergyIntripSlide = null;
    target.btNewEnergyIntripPickUpPassenger = null;
    target.btNewEnergyIntripPassengerLate = null;
    target.llNewEnergyIntripPassengerLate = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivPhoneClickView.setOnClickListener(null);
    ivPhoneClickView = null;
    pickUpPassengerClickView.setOnClickListener(null);
    pickUpPassengerClickView = null;
    passengerLateClickView.setOnClickListener(null);
    passengerLateClickView = null;
  }
}
