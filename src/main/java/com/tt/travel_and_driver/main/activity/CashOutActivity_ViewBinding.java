/*
 * Attaches CashOutActivity's annotated fields to views found under a root view and sends clicks on
 * both buttons to onViewClicked. The required lookups throw if an id is missing or has the wrong
 * type. unbind undoes this: it clears the fields, then detaches the listeners from the two button
 * views it kept.
 */
package com.tt.travel_and_driver.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  /**
   * Kept separately because unbind nulls the target's button fields before removing listeners, and
   * it still needs these references to do so.
   */
  private View viewAllCashOut;

  private View viewConfirm;

  public CashOutActivity_ViewBinding(CashOutActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    target.etCashOutBankName = Utils.findRequiredViewAsType(source, R.id.et_cash_out_bank_name, "field 'etCashOutBankName'", EditText.class);
    target.etCashOutCardNumber = Utils.findRequiredViewAsType(source, R.id.et_cash_out_card_number, "field 'etCashOutCardNumber'", EditText.class);
    target.etCashOutMoney = Utils.findRequiredViewAsType(source, R.id.et_cash_out_money, "field 'etCashOutMoney'", EditText.class);
    target.tvCashOutIncome = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_income, "field 'tvCashOutIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cash_out_all_cash_out, "field 'btCashOutAllCashOut' and method 'onViewClicked'");
    target.btCashOutAllCashOut = Utils.castView(view, R.id.bt_cash_out_all_cash_out, "field 'btCashOutAllCashOut'", Button.class);
    viewAllCashOut = view;
    // The debouncing listener ignores further clicks until its re-enable is posted, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cash_out_confirm, "field 'btCashOutConfirm' and method 'onViewClicked'");
    target.btCashOutConfirm = Utils.castView(view, R.id.bt_cash_out_confirm, "field 'btCashOutConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CashOutActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is cleared on the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCashOutBankName = null;
    target.etCashOutCardNumber = null;
    target.etCashOutMoney = null;
    target.tvCashOutIncome = null;
    target.btCashOutAllCashOut = null;
    target.btCashOutConfirm = null;

    // Removing the listeners drops the anonymous callbacks, which hold a reference to the former
    // target activity.
    viewAllCashOut.setOnClickListener(null);
    viewAllCashOut = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
