/*
 * Butter Knife binding for MainActivity: it finds each required view by id under a root view,
 * casts it to the field's type and stores it on the activity. Nine of the views also get a
 * debouncing click listener that forwards the click to target.onViewClicked. The constructor
 * throws as soon as any id is missing or has the wrong type, so it only succeeds once the
 * activity's layout is in the window. unbind reverses all of this and may run once; the private
 * View fields exist so it can still reach the clickable views to detach their listeners.
 */
package com.tt.travel_and_driver.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.widget.MyExpandableListVIew.MyExpandableListView;
import com.tt.travel_and_driver.base.widget.XRecyclerView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how unbind detects that the bindings were
   * already cleared.
   */
  private MainActivity target;

  /**
   * Kept only for views that got a click listener, so unbind can remove that listener.
   */
  private View ivMainMyView;
  private View ivMainFaceView;
  private View tvHomeServicePointView;
  private View tvHomeTodayTurnoverView;
  private View tvHomeAcceptNumberView;
  private View tvHomeOnlineDurationView;
  private View btHomeStartView;
  private View tvMainNewEnergyOrdersView;
  private View tvMainNewEnergyBookOrdersView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window
   * hierarchy.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is only used to word
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_main_my, "field 'ivMainMy' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the same description if
    // it is not.
    target.ivMainMy = Utils.castView(view, R.id.iv_main_my, "field 'ivMainMy'", ImageView.class);
    ivMainMyView = view;
    // The debouncing listener ignores a click that arrives before the previous click has finished
    // being handled, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, so onViewClicked must tell the views apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    // This view has no listener, so lookup and cast are done in one call and no View field is kept
    // for it.
    target.ivMainHome = Utils.findRequiredViewAsType(source, R.id.iv_main_home, "field 'ivMainHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_face, "field 'ivMainFace' and method 'onViewClicked'");
    target.ivMainFace = Utils.castView(view, R.id.iv_main_face, "field 'ivMainFace'", ImageView.class);
    ivMainFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_home_service_point, "field 'tvHomeServicePoint' and method 'onViewClicked'");
    target.tvHomeServicePoint = Utils.castView(view, R.id.tv_home_service_point, "field 'tvHomeServicePoint'", TextView.class);
    tvHomeServicePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_today_turnover, "field 'tvHomeTodayTurnover' and method 'onViewClicked'");
    target.tvHomeTodayTurnover = Utils.castView(view, R.id.tv_home_today_turnover, "field 'tvHomeTodayTurnover'", TextView.class);
    tvHomeTodayTurnoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_accept_number, "field 'tvHomeAcceptNumber' and method 'onViewClicked'");
    target.tvHomeAcceptNumber = Utils.castView(view, R.id.tv_home_accept_number, "field 'tvHomeAcceptNumber'", TextView.class);
    tvHomeAcceptNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_online_duration, "field 'tvHomeOnlineDuration' and method 'onViewClicked'");
    target.tvHomeOnlineDuration = Utils.castView(view, R.id.tv_home_online_duration, "field 'tvHomeOnlineDuration'", TextView.class);
    tvHomeOnlineDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHomeDailyDetail = Utils.findRequiredViewAsType(source, R.id.ll_home_daily_detail, "field 'llHomeDailyDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_home_start, "field 'btHomeStart' and method 'onViewClicked'");
    target.btHomeStart = Utils.castView(view, R.id.bt_home_start, "field 'btHomeStart'", Button.class);
    btHomeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The requested class must match the field's declared type: this list uses XRecyclerView,
    // while the next two lists use a plain RecyclerView.
    target.xrclvHomeCarpoolOrders = Utils.findRequiredViewAsType(source, R.id.xrclv_home_carpool_orders, "field 'xrclvHomeCarpoolOrders'", XRecyclerView.class);
    target.xrclvHomeNewEnergyOrders = Utils.findRequiredViewAsType(source, R.id.xrclv_home_new_energy_orders, "field 'xrclvHomeNewEnergyOrders'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_new_energy_orders, "field 'tvMainNewEnergyOrders' and method 'onViewClicked'");
    target.tvMainNewEnergyOrders = Utils.castView(view, R.id.tv_main_new_energy_orders, "field 'tvMainNewEnergyOrders'", TextView.class);
    tvMainNewEnergyOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_new_energy_book_orders, "field 'tvMainNewEnergyBookOrders' and method 'onViewClicked'");
    target.tvMainNewEnergyBookOrders = Utils.castView(view, R.id.tv_main_new_energy_book_orders, "field 'tvMainNewEnergyBookOrders'", TextView.class);
    tvMainNewEnergyBookOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrclvHomeNewEnergyBookOrders = Utils.findRequiredViewAsType(source, R.id.xrclv_home_new_energy_book_orders, "field 'xrclvHomeNewEnergyBookOrders'", RecyclerView.class);
    target.swipeMain = Utils.findRequiredViewAsType(source, R.id.swipe_main, "field 'swipeMain'", SwipeRefreshLayout.class);
    // This is the last required lookup; a failure at any earlier lookup leaves the activity only
    // partly bound.
    target.myexlvHomeInterCityOrderlist = Utils.findRequiredViewAsType(source, R.id.myexlv_home_inter_city_orderlist, "field 'myexlvHomeInterCityOrderlist'", MyExpandableListView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws here instead of failing later on the already-nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so views from this layout
    // are not kept alive through it.
    target.ivMainMy = null;
    target.ivMainHome = null;
    target.ivMainFace = null;
    target.toolbarMain = null;
    target.tvHomeServicePoint = null;
    target.tvHomeTodayTurnover = null;
    target.tvHomeAcceptNumber = null;
    target.tvHomeOnlineDuration = null;
    target.llHomeDailyDetail = null;
    target.btHomeStart = null;
    target.xrclvHomeCarpoolOrders = null;
    target.xrclvHomeNewEnergyOrders = null;
    target.tvMainNewEnergyOrders = null;
    target.tvMainNewEnergyBookOrders = null;
    target.xrclvHomeNewEnergyBookOrders = null;
    target.swipeMain = null;
    target.myexlvHomeInterCityOrderlist = null;

    // The saved View fields are used here because the activity's own fields were nulled above.
    // Removing each listener also drops the listener's captured reference to the activity.
    ivMainMyView.setOnClickListener(null);
    ivMainMyView = null;
    ivMainFaceView.setOnClickListener(null);
    ivMainFaceView = null;
    tvHomeServicePointView.setOnClickListener(null);
    tvHomeServicePointView = null;
    tvHomeTodayTurnoverView.setOnClickListener(null);
    tvHomeTodayTurnoverView = null;
    tvHomeAcceptNumberView.setOnClickListener(null);
    tvHomeAcceptNumberView = null;
    tvHomeOnlineDurationView.setOnClickListener(null);
    tvHomeOnlineDurationView = null;
    btHomeStartView.setOnClickListener(null);
    btHomeStartView = null;
    tvMainNewEnergyOrdersView.setOnClickListener(null);
    tvMainNewEnergyOrdersView = null;
    tvMainNewEnergyBookOrdersView.setOnClickListener(null);
    tvMainNewEnergyBookOrdersView = null;
  }
}
