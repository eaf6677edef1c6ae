/*
 * Wires ForgotPasswordActivity's annotated fields to views in its layout and routes both button
 * clicks to onViewClicked, keeping the two button views so unbind can detach their listeners.
 * Binding with only the activity searches its window's decor view; unbind may be called once,
 * after which the activity's view fields are null.
 */
package com.tt.travel_and_driver.login.acticity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View btnForgotCodeView;
  private View btnForgotConfirmView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id or the view has another
    // type, rather than leaving a null field.
    target.etForgotPhone = Utils.findRequiredViewAsType(source, R.id.et_forgot_phone, "field 'etForgotPhone'", EditText.class);
    target.etForgotCode = Utils.findRequiredViewAsType(source, R.id.et_forgot_code, "field 'etForgotCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forgot_code, "field 'btnForgotCode' and method 'onViewClicked'");
    target.btnForgotCode = Utils.castView(view, R.id.btn_forgot_code, "field 'btnForgotCode'", TextView.class);
    btnForgotCodeView = view;
    // The debouncing listener drops further taps until the main thread has handled the first, so a
    // quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etForgotNewPassword = Utils.findRequiredViewAsType(source, R.id.et_forgot_new_password, "field 'etForgotNewPassword'", EditText.class);
    target.etForgotConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_forgot_confirm_password, "field 'etForgotConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forgot_confirm, "field 'btnForgotConfirm' and method 'onViewClicked'");
    target.btnForgotConfirm = Utils.castView(view, R.id.btn_forgot_confirm, "field 'btnForgotConfirm'", Button.class);
    btnForgotConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgotPhone = null;
    target.etForgotCode = null;
    target.btnForgotCode = null;
    target.etForgotNewPassword = null;
    target.etForgotConfirmPassword = null;
    target.btnForgotConfirm = null;

    // Removing the listeners releases the anonymous listeners that hold the activity.
    btnForgotCodeView.setOnClickListener(null);
    btnForgotCodeView = null;
    btnForgotConfirmView.setOnClickListener(null);
    btnForgotConfirmView = null;
  }
}
