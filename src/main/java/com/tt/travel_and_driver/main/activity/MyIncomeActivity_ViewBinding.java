/*
 * Binds MyIncomeActivity's seven annotated view fields to views found under a root view. Clicks on
 * the start-date row, the end-date row and the search button go to its onViewClicked, which
 * switches on the view id. unbind clears the fields and detaches those three listeners; it can
 * succeed only once.
 */
package com.tt.travel_and_driver.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.widget.XRecyclerView;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  private View view2131231139;

  private View view2131231138;

  private View view2131230845;

  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type.
    target.tvMyIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_income_money, "field 'tvMyIncomeMoney'", TextView.class);
    target.xrclvMyIncomeList = Utils.findRequiredViewAsType(source, R.id.xrclv_my_income_list, "field 'xrclvMyIncomeList'", XRecyclerView.class);
    target.tvMyIncomeStartDate = Utils.findRequiredViewAsType(source, R.id.tv_my_income_start_date, "field 'tvMyIncomeStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_income_start_data, "field 'llMyIncomeStartData' and method 'onViewClicked'");
    target.llMyIncomeStartData = Utils.castView(view, R.id.ll_my_income_start_data, "field 'llMyIncomeStartData'", LinearLayout.class);
    view2131231139 = view;
    // Forwards the clicked view, whose id then selects the start-date branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyIncomeEndDate = Utils.findRequiredViewAsType(source, R.id.tv_my_income_end_date, "field 'tvMyIncomeEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_income_end_data, "field 'llMyIncomeEndData' and method 'onViewClicked'");
    target.llMyIncomeEndData = Utils.castView(view, R.id.ll_my_income_end_data, "field 'llMyIncomeEndData'", LinearLayout.class);
    view2131231138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_my_income_search, "field 'btMyIncomeSearch' and method 'onViewClicked'");
    target.btMyIncomeSearch = Utils.castView(view, R.id.bt_my_income_search, "field 'btMyIncomeSearch'", Button.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    // target is null after the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvMyIncomeMoney = null;
    target.xrclvMyIncomeList = null;
    target.tvMyIncomeStartDate = null;
    target.llMyIncomeStartData = null;
    target.tvMyIncomeEndDate = null;
    target.llMyIncomeEndData = null;
    target.btMyIncomeSearch = null;

    // Each removed listener captured target, so afterwards these views no longer reach the
    // activity.
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
