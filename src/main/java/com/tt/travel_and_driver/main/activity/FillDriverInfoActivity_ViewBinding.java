/*
 * Wires FillDriverInfoActivity's layout to its fields with Butter Knife. The constructor looks up
 * each required view under a root view and assigns it to the matching activity field. For 21 of
 * those views it also installs a debouncing click listener that forwards to the activity's single
 * onViewClicked method. Those 21 views are kept in this class's own fields so that unbind can
 * later detach their listeners. unbind undoes all of it and must run at most once, after the
 * constructor; a second call throws.
 */
package com.tt.travel_and_driver.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

/**
 * Constructing this object performs every lookup, cast and listener registration at once; the
 * returned Unbinder is the only handle for undoing them.
 */
public class FillDriverInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private FillDriverInfoActivity target;

  /**
   * Each View field here holds a view that received a click listener, kept only so unbind can call
   * setOnClickListener(null) on it. Views bound without a listener, such as the driver name input,
   * have no counterpart here.
   */
  private View etCityCodeView;

  private View etJoinTypeView;

  private View etDrivingLicenceDateView;

  private View etCarRegisterDateView;

  private View etCarVehicleTypeView;

  private View ivCardFrontView;

  private View ivCardBackView;

  private View ivDrivingLicenceFrontView;

  private View ivDrivingLicenceBackView;

  private View ivLogbookFrontView;

  private View ivLogbookBackView;

  private View ivCar1View;

  private View ivCar2View;

  private View ivCar3View;

  private View ivCar4View;

  private View ivManAndCardView;

  private View ivManAndCarView;

  private View ivNetQualificationView;

  private View ivNetRoadView;

  private View ivLogbookBackBackView;

  /**
   * The commit button is the last of the 21 listener-bearing views and shares the same
   * onViewClicked handler as the photo and picker fields.
   */
  private View btnCommitView;

  /**
   * Uses the window's decor view as the search root, so every ID below is looked up across the
   * whole window content. Called before the activity's content view is set, the first required
   * lookup would throw.
   */
  public FillDriverInfoActivity_ViewBinding(FillDriverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. The lookups run in the order
   * written, and the first missing or mistyped view aborts the constructor with an exception,
   * leaving every later field unset.
   */
  public FillDriverInfoActivity_ViewBinding(final FillDriverInfoActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each view that needs both a field and a listener. That
    // one instance is cast into the field, remembered for unbind and given the listener.
    View view;
    // findRequiredView throws IllegalStateException when the ID is absent under source. The
    // description names both the field and the method only to make that error message precise.
    view = Utils.findRequiredView(source, R.id.et_fill_driver_info_city_code, "field 'etCityCode' and method 'onViewClicked'");
    // castView throws if the found view is not an EditText, so the layout must declare this ID as
    // an EditText or a subclass of it.
    target.etCityCode = Utils.castView(view, R.id.et_fill_driver_info_city_code, "field 'etCityCode'", EditText.class);
    etCityCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before a reset posted by the previous
    // debounced click has run on the main thread. That guard is shared by all such listeners, so
    // tapping two of these views in the same instant fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, so onViewClicked can tell the 21 sources apart only from
        // the view it receives, such as its ID. Changing an ID in the layout means matching that
        // handler.
        target.onViewClicked(clicked);
      }
    });
    // Repeats the find, cast, remember and listen sequence used for the city code field; every
    // clickable view below follows it with its own ID.
    view = Utils.findRequiredView(source, R.id.et_fill_driver_info_join_type, "field 'etJoinType' and method 'onViewClicked'");
    target.etJoinType = Utils.castView(view, R.id.et_fill_driver_info_join_type, "field 'etJoinType'", EditText.class);
    etJoinTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain text inputs use findRequiredViewAsType, which does the lookup and the EditText cast in
    // one call and keeps no reference in this class. For these, unbind only has to null the
    // activity field.
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_driver_name, "field 'etDriverName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_card_id, "field 'etCardId'", EditText.class);
    target.etDrivingLicenceId = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_driving_licence_id, "field 'etDrivingLicenceId'", EditText.class);
    // Date fields receive clicks as well; what a click on them does is decided in onViewClicked,
    // not here.
    view = Utils.findRequiredView(source, R.id.et_fill_driver_info_driving_licence_date, "field 'etDrivingLicenceDate' and method 'onViewClicked'");
    target.etDrivingLicenceDate = Utils.castView(view, R.id.et_fill_driver_info_driving_licence_date, "field 'etDrivingLicenceDate'", EditText.class);
    etDrivingLicenceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCarOwner = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_car_owner, "field 'etCarOwner'", EditText.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_car_number, "field 'etCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_fill_driver_info_car_register_date, "field 'etCarRegisterDate' and method 'onViewClicked'");
    target.etCarRegisterDate = Utils.castView(view, R.id.et_fill_driver_info_car_register_date, "field 'etCarRegisterDate'", EditText.class);
    etCarRegisterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCarBrand = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_car_brand, "field 'etCarBrand'", EditText.class);
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_car_type, "field 'etCarType'", EditText.class);
    target.etCarVehicleColor = Utils.findRequiredViewAsType(source, R.id.et_fill_driver_info_car_vehicle_color, "field 'etCarVehicleColor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_fill_driver_info_car_vehicle_type, "field 'etCarVehicleType' and method 'onViewClicked'");
    target.etCarVehicleType = Utils.castView(view, R.id.et_fill_driver_info_car_vehicle_type, "field 'etCarVehicleType'", EditText.class);
    etCarVehicleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The photo section binds pairs: a clickable ImageView with a listener, then a TextView with
    // the same suffix bound without one. Each iv_ ID must be an ImageView in the layout or the
    // cast throws.
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_card_front, "field 'ivCardFront' and method 'onViewClicked'");
    target.ivCardFront = Utils.castView(view, R.id.iv_fill_driver_info_photo_card_front, "field 'ivCardFront'", ImageView.class);
    ivCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The TextView partner of each photo slot is found and cast in one step; fifteen such pairs
    // follow, ending with the logbook back-back slot.
    target.tvCardFront = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_card_front, "field 'tvCardFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_card_back, "field 'ivCardBack' and method 'onViewClicked'");
    target.ivCardBack = Utils.castView(view, R.id.iv_fill_driver_info_photo_card_back, "field 'ivCardBack'", ImageView.class);
    ivCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCardBack = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_card_back, "field 'tvCardBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_driving_licence_front, "field 'ivDrivingLicenceFront' and method 'onViewClicked'");
    target.ivDrivingLicenceFront = Utils.castView(view, R.id.iv_fill_driver_info_photo_driving_licence_front, "field 'ivDrivingLicenceFront'", ImageView.class);
    ivDrivingLicenceFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDrivingLicenceFront = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_driving_licence_front, "field 'tvDrivingLicenceFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_driving_licence_back, "field 'ivDrivingLicenceBack' and method 'onViewClicked'");
    target.ivDrivingLicenceBack = Utils.castView(view, R.id.iv_fill_driver_info_photo_driving_licence_back, "field 'ivDrivingLicenceBack'", ImageView.class);
    ivDrivingLicenceBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDrivingLicenceBack = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_driving_licence_back, "field 'tvDrivingLicenceBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_logbook_front, "field 'ivLogbookFront' and method 'onViewClicked'");
    target.ivLogbookFront = Utils.castView(view, R.id.iv_fill_driver_info_photo_logbook_front, "field 'ivLogbookFront'", ImageView.class);
    ivLogbookFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLogbookFront = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_logbook_front, "field 'tvLogbookFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_logbook_back, "field 'ivLogbookBack' and method 'onViewClicked'");
    target.ivLogbookBack = Utils.castView(view, R.id.iv_fill_driver_info_photo_logbook_back, "field 'ivLogbookBack'", ImageView.class);
    ivLogbookBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLogbookBack = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_logbook_back, "field 'tvLogbookBack'", TextView.class);
    // The four car photo slots each get their own ID, field and listener. Nothing here groups
    // them, so each is a separate case for onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_car_1, "field 'ivCar1' and method 'onViewClicked'");
    target.ivCar1 = Utils.castView(view, R.id.iv_fill_driver_info_photo_car_1, "field 'ivCar1'", ImageView.class);
    ivCar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCar1 = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_car_1, "field 'tvCar1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_car_2, "field 'ivCar2' and method 'onViewClicked'");
    target.ivCar2 = Utils.castView(view, R.id.iv_fill_driver_info_photo_car_2, "field 'ivCar2'", ImageView.class);
    ivCar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCar2 = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_car_2, "field 'tvCar2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_car_3, "field 'ivCar3' and method 'onViewClicked'");
    target.ivCar3 = Utils.castView(view, R.id.iv_fill_driver_info_photo_car_3, "field 'ivCar3'", ImageView.class);
    ivCar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCar3 = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_car_3, "field 'tvCar3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_car_4, "field 'ivCar4' and method 'onViewClicked'");
    target.ivCar4 = Utils.castView(view, R.id.iv_fill_driver_info_photo_car_4, "field 'ivCar4'", ImageView.class);
    ivCar4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCar4 = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_car_4, "field 'tvCar4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_man_and_card, "field 'ivManAndCard' and method 'onViewClicked'");
    target.ivManAndCard = Utils.castView(view, R.id.iv_fill_driver_info_photo_man_and_card, "field 'ivManAndCard'", ImageView.class);
    ivManAndCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvManAndCard = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_man_and_card, "field 'tvManAndCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_man_and_car, "field 'ivManAndCar' and method 'onViewClicked'");
    target.ivManAndCar = Utils.castView(view, R.id.iv_fill_driver_info_photo_man_and_car, "field 'ivManAndCar'", ImageView.class);
    ivManAndCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvManAndCar = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_man_and_car, "field 'tvManAndCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_net_qualification, "field 'ivNetQualification' and method 'onViewClicked'");
    target.ivNetQualification = Utils.castView(view, R.id.iv_fill_driver_info_photo_net_qualification, "field 'ivNetQualification'", ImageView.class);
    ivNetQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNetQualification = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_net_qualification, "field 'tvNetQualification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_net_road, "field 'ivNetRoad' and method 'onViewClicked'");
    target.ivNetRoad = Utils.castView(view, R.id.iv_fill_driver_info_photo_net_road, "field 'ivNetRoad'", ImageView.class);
    ivNetRoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNetRoad = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_net_road, "field 'tvNetRoad'", TextView.class);
    // The logbook back-back slot is bound after the net-road slot. Each binding is independent, so
    // this order only decides which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.iv_fill_driver_info_photo_logbook_back_back, "field 'ivLogbookBackBack' and method 'onViewClicked'");
    target.ivLogbookBackBack = Utils.castView(view, R.id.iv_fill_driver_info_photo_logbook_back_back, "field 'ivLogbookBackBack'", ImageView.class);
    ivLogbookBackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLogbookBackBack = Utils.findRequiredViewAsType(source, R.id.tv_fill_driver_info_photo_logbook_back_back, "field 'tvLogbookBackBack'", TextView.class);
    // The commit button is cast to Button. As the last lookup, it stays unbound and without a
    // listener if any lookup above fails.
    view = Utils.findRequiredView(source, R.id.btn_fill_driver_info_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_fill_driver_info_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Undoes the constructor in two passes. First it nulls the 44 activity fields: 13 EditTexts, 15
   * ImageViews, 15 TextViews and 1 Button. Then it removes the listener from each of the 21
   * remembered views and drops the reference.
   */
  @Override
  public void unbind() {
    FillDriverInfoActivity target = this.target;
    // A null target means unbind already ran. Throwing here keeps the listener pass below from
    // dereferencing view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call take the exception path
    // above, even if a later step here throws.
    this.target = null;

    // Every field the constructor assigned is nulled, including the eight plain EditTexts and
    // fifteen TextViews that had no listener. None of these fields still point at views after
    // unbind.
    target.etCityCode = null;
    target.etJoinType = null;
    target.etDriverName = null;
    target.etCardId = null;
    target.etDrivingLicenceId = null;
    target.etDrivingLicenceDate = null;
    target.etCarOwner = null;
    target.etCarNumber = null;
    target.etCarRegisterDate = null;
    target.etCarBrand = null;
    target.etCarType = null;
    target.etCarVehicleColor = null;
    target.etCarVehicleType = null;
    target.ivCardFront = null;
    target.tvCardFront = null;
    target.ivCardBack = null;
    target.tvCardBack = null;
    target.ivDrivingLicenceFront = null;
    target.tvDrivingLicenceFront = null;
    target.ivDrivingLicenceBack = null;
    target.tvDrivingLicenceBack = null;
    target.ivLogbookFront = null;
    target.tvLogbookFront = null;
    target.ivLogbookBack = null;
    target.tvLogbookBack = null;
    target.ivCar1 = null;
    target.tvCar1 = null;
    target.ivCar2 = null;
    target.tvCar2 = null;
    target.ivCar3 = null;
    target.tvCar3 = null;
    target.ivCar4 = null;
    target.tvCar4 = null;
    target.ivManAndCard = null;
    target.tvManAndCard = null;
    target.ivManAndCar = null;
    target.tvManAndCar = null;
    target.ivNetQualification = null;
    target.tvNetQualification = null;
    target.ivNetRoad = null;
    target.tvNetRoad = null;
    target.ivLogbookBackBack = null;
    target.tvLogbookBackBack = null;
    target.btnCommit = null;

    // Removing each listener matters because every listener object holds the activity through the
    // captured target. Without it, the views could keep the activity reachable after its bindings
    // are cleared.
    etCityCodeView.setOnClickListener(null);
    etCityCodeView = null;
    etJoinTypeView.setOnClickListener(null);
    etJoinTypeView = null;
    etDrivingLicenceDateView.setOnClickListener(null);
    etDrivingLicenceDateView = null;
    etCarRegisterDateView.setOnClickListener(null);
    etCarRegisterDateView = null;
    etCarVehicleTypeView.setOnClickListener(null);
    etCarVehicleTypeView = null;
    ivCardFrontView.setOnClickListener(null);
    ivCardFrontView = null;
    ivCardBackView.setOnClickListener(null);
    ivCardBackView = null;
    ivDrivingLicenceFrontView.setOnClickListener(null);
    ivDrivingLicenceFrontView = null;
    ivDrivingLicenceBackView.setOnClickListener(null);
    ivDrivingLicenceBackView = null;
    ivLogbookFrontView.setOnClickListener(null);
    ivLogbookFrontView = null;
    ivLogbookBackView.setOnClickListener(null);
    ivLogbookBackView = null;
    ivCar1View.setOnClickListener(null);
    ivCar1View = null;
    ivCar2View.setOnClickListener(null);
    ivCar2View = null;
    ivCar3View.setOnClickListener(null);
    ivCar3View = null;
    ivCar4View.setOnClickListener(null);
    ivCar4View = null;
    ivManAndCardView.setOnClickListener(null);
    ivManAndCardView = null;
    ivManAndCarView.setOnClickListener(null);
    ivManAndCarView = null;
    ivNetQualificationView.setOnClickListener(null);
    ivNetQualificationView = null;
    ivNetRoadView.setOnClickListener(null);
    ivNetRoadView = null;
    ivLogbookBackBackView.setOnClickListener(null);
    ivLogbookBackBackView = null;
    // The commit button is cleared last, matching its place as the last binding; order within this
    // pass does not matter, since each view is handled on its own.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
