/*
 * Finds this activity's views by id under a root view, stores them in the activity's fields, and
 * sends clicks on twelve of those views to the activity's single onViewClicked method. The
 * constructor does all lookups and listener wiring in one pass, and unbind later reverses both
 * steps. The target field is shared state between the two: it is set in the constructor, cleared
 * by the first unbind call, and its null value makes any second call fail. Each clickable view is
 * also kept in its own field here, so unbind can detach its listener without looking the view up
 * again.
 */
package com.tt.travel_and_driver.main.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private MyActivity target;

  /**
   * Each of these twelve fields keeps one view that got a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131231070;

  private View view2131231485;

  private View view2131231486;

  private View view2131231142;

  private View view2131231137;

  private View view2131230844;

  private View view2131231141;

  private View view2131231143;

  private View view2131231140;

  private View view2131231495;

  private View view2131231242;

  private View view2131231134;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set when this runs.
   */
  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // is used to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_my_head_image, "field 'ivMyHeadImage' and method 'onViewClicked'");
    // castView also fails, with the field name, when the found view is not a ShapeImageView.
    target.ivMyHeadImage = Utils.castView(view, R.id.iv_my_head_image, "field 'ivMyHeadImage'", ShapeImageView.class);
    view2131231070 = view;
    // DebouncingOnClickListener can drop a repeated click that arrives before the previous one has
    // been handled. Every listener in this constructor forwards the clicked view to the same
    // onViewClicked, so the activity has to tell the views apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_driver_name, "field 'tvMyDriverName' and method 'onViewClicked'");
    target.tvMyDriverName = Utils.castView(view, R.id.tv_my_driver_name, "field 'tvMyDriverName'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_edit_driver_message, "field 'tvMyEditDriverMessage' and method 'onViewClicked'");
    target.tvMyEditDriverMessage = Utils.castView(view, R.id.tv_my_edit_driver_message, "field 'tvMyEditDriverMessage'", TextView.class);
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only view: it is looked up and type-checked in one call and gets no listener, so no
    // view field keeps it.
    target.tvMyDriverIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_driver_income, "field 'tvMyDriverIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_my_driver_income, "field 'btMyDriverIncome' and method 'onViewClicked'");
    target.btMyDriverIncome = Utils.castView(view, R.id.bt_my_driver_income, "field 'btMyDriverIncome'", Button.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order_record, "field 'llMyOrderRecord' and method 'onViewClicked'");
    target.llMyOrderRecord = Utils.castView(view, R.id.ll_my_order_record, "field 'llMyOrderRecord'", LinearLayout.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_income, "field 'llMyIncome' and method 'onViewClicked'");
    target.llMyIncome = Utils.castView(view, R.id.ll_my_income, "field 'llMyIncome'", LinearLayout.class);
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'llMyMessage' and method 'onViewClicked'");
    target.llMyMessage = Utils.castView(view, R.id.ll_my_message, "field 'llMyMessage'", LinearLayout.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_setting, "field 'llMySetting' and method 'onViewClicked'");
    target.llMySetting = Utils.castView(view, R.id.ll_my_setting, "field 'llMySetting'", LinearLayout.class);
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_legal_provisions, "field 'llMyLegalProvisions' and method 'onViewClicked'");
    target.llMyLegalProvisions = Utils.castView(view, R.id.ll_my_legal_provisions, "field 'llMyLegalProvisions'", LinearLayout.class);
    view2131231140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_quit, "field 'tvMyQuit' and method 'onViewClicked'");
    target.tvMyQuit = Utils.castView(view, R.id.tv_my_quit, "field 'tvMyQuit'", TextView.class);
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the income text: only a field assignment, with no click handling.
    target.tvMyRegisterProgressDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_register_progress_desc, "field 'tvMyRegisterProgressDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_register_progress, "field 'rlMyRegisterProgress' and method 'onViewClicked'");
    target.rlMyRegisterProgress = Utils.castView(view, R.id.rl_my_register_progress, "field 'rlMyRegisterProgress'", RelativeLayout.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click only: no activity field receives this view, but it is still kept so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_my_custom_service, "method 'onViewClicked'");
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    MyActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirteen bound fields drops the activity's references to its views.
    target.ivMyHeadImage = null;
    target.tvMyDriverName = null;
    target.tvMyEditDriverMessage = null;
    target.tvMyDriverIncome = null;
    target.btMyDriverIncome = null;
    target.llMyOrderRecord = null;
    target.llMyIncome = null;
    target.llMyMessage = null;
    target.llMySetting = null;
    target.llMyLegalProvisions = null;
    target.tvMyQuit = null;
    target.tvMyRegisterProgressDesc = null;
    target.rlMyRegisterProgress = null;

    // Each anonymous listener captures target, so removing it cuts the view's link back to the
    // activity; later clicks on these views do nothing.
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
  }
}
