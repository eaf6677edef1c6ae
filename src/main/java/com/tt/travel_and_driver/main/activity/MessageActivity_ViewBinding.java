/*
 * Butter Knife binding for MessageActivity: it finds the tab layout and view pager by id under the
 * given root and throws if either is missing or has the wrong type. unbind nulls both fields and
 * may run only once.
 */
package com.tt.travel_and_driver.main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tt.travel_and_driver.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.tabMessageTitle = Utils.findRequiredViewAsType(source, R.id.tab_message_title, "field 'tabMessageTitle'", TabLayout.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind call throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMessageTitle = null;
    target.vpMessage = null;
  }
}
