/*
 * Binds WelcomeActivity's picture view and version-name view by id, and clears them again on
 * unbind. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.tt.travel_and_driver.login.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

/**
 * Butter Knife binding for WelcomeActivity: finds each bound view under the given root.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before this
   * runs.
   */
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    target.ivWelcomePic = Utils.findRequiredViewAsType(source, R.id.iv_welcome_pic, "field 'ivWelcomePic'", ImageView.class);
    target.tvWelcomeVersionName = Utils.findRequiredViewAsType(source, R.id.tv_welcome_version_name, "field 'tvWelcomeVersionName'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    this.target = null;

    target.ivWelcomePic = null;
    target.tvWelcomeVersionName = null;
  }
}
