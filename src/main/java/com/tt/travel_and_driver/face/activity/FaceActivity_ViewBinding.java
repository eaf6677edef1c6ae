/*
 * Binds the views of a FaceActivity layout into the activity's fields and sends clicks on five of
 * them to the activity's single onViewClicked method. The constructor looks up each view by
 * resource id under the given source view and casts it to the field's declared type. It also keeps
 * every clickable view in its own field so unbind can later detach its listener. Clicks pass
 * through ButterKnife's DebouncingOnClickListener before reaching the activity. unbind is meant to
 * run once: it nulls every bound field and listener, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.tt.travel_and_driver.face.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

public class FaceActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private FaceActivity target;

  /**
   * Held only so unbind can remove their listeners, since unbind nulls the activity's matching
   * fields before it reaches these.
   */
  private View clickStartPoint;
  private View clickEndPoint;
  private View clickPassengerNumber;
  private View clickTripTime;
  private View clickConfirmOrder;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set;
   * findRequiredView fails for any id it cannot find.
   */
  public FaceActivity_ViewBinding(FaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceActivity_ViewBinding(final FaceActivity target, View source) {
    this.target = target;

    target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
    // The row is both a bound field and a click source, so it is looked up once and cast
    // separately, and the error text names both roles.
    View view =Utils.findRequiredView(source, R.id.ll_face_start_point, "field 'llFaceStartPoint' and method 'onViewClicked'");
    target.llFaceStartPoint = Utils.castView(view, R.id.ll_face_start_point, "field 'llFaceStartPoint'", LinearLayout.class);
    clickStartPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_face_end_point, "field 'llFaceEndPoint' and method 'onViewClicked'");
    target.llFaceEndPoint = Utils.castView(view, R.id.ll_face_end_point, "field 'llFaceEndPoint'", LinearLayout.class);
    clickEndPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the clickable view is a TextView rather than a row layout; all five views share
    // onViewClicked, which receives the clicked view as p0 to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_face_passenger_number, "field 'tvFacePassengerNumber' and method 'onViewClicked'");
    target.tvFacePassengerNumber = Utils.castView(view, R.id.tv_face_passenger_number, "field 'tvFacePassengerNumber'", TextView.class);
    clickPassengerNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // These four views are bound without listeners; only the lookup and type cast happen.
    target.tvFacePrice = Utils.findRequiredViewAsType(source, R.id.tv_face_price, "field 'tvFacePrice'", TextView.class);
    target.llFaceEditPrice = Utils.findRequiredViewAsType(source, R.id.ll_face_edit_price, "field 'llFaceEditPrice'", LinearLayout.class);
    target.etFacePrice = Utils.findRequiredViewAsType(source, R.id.et_face_price, "field 'etFacePrice'", EditText.class);
    target.tvFaceTripTime = Utils.findRequiredViewAsType(source, R.id.tv_face_trip_time, "field 'tvFaceTripTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_face_trip_time, "field 'llFaceTripTime' and method 'onViewClicked'");
    target.llFaceTripTime = Utils.castView(view, R.id.ll_face_trip_time, "field 'llFaceTripTime'", LinearLayout.class);
    clickTripTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_face_confirm_order, "field 'btFaceConfirmOrder' and method 'onViewClicked'");
    target.btFaceConfirmOrder = Utils.castView(view, R.id.bt_face_confirm_order, "field 'btFaceConfirmOrder'", Button.class);
    clickConfirmOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartPoint = null;
    target.llFaceStartPoint = null;
    target.tvEndPoint = null;
    target.llFaceEndPoint = null;
    target.tvFacePassengerNumber = null;
    target.tvFacePrice = null;
    target.llFaceEditPrice = null;
    target.etFacePrice = null;
    target.tvFaceTripTime = null;
    target.llFaceTripTime = null;
    target.btFaceConfirmOrder = null;

    // Listeners are set to null so these views stop holding anonymous listeners that reference the
    // activity.
    clickStartPoint.setOnClickListener(null);
    clickStartPoint = null;
    clickEndPoint.setOnClickListener(null);
    clickEndPoint = null;
    clickPassengerNumber.setOnClickListener(null);
    clickPassengerNumber = null;
    clickTripTime.setOnClickListener(null);
    clickTripTime = null;
    clickConfirmOrder.setOnClickListener(null);
    clickConfirmOrder = null;
  }
}
