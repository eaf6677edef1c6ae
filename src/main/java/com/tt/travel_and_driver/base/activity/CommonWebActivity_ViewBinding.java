/*
 * Binds CommonWebActivity's web view field from its layout and clears it again. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set, and
 * unbind() may run only once.
 */
package com.tt.travel_and_driver.base.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tamic.jswebview.view.ProgressBarWebView;
import com.tt.travel_and_driver.R;

/**
 * Butter Knife binding for CommonWebActivity: finds each bound view under the given root.
 */
public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    target.mPbwbCommon = Utils.findRequiredViewAsType(source, R.id.pbwb_common, "field 'mPbwbCommon'", ProgressBarWebView.class);
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    // A second unbind() throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbwbCommon = null;
  }
}
