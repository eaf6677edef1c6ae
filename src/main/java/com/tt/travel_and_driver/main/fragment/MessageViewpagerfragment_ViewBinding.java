/*
 * Assigns the fragment's message list view from the given root and clears it again on unbind,
 * following the Butter Knife Unbinder contract.
 */
package com.tt.travel_and_driver.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.widget.XRecyclerView;

/**
 * Butter Knife binding for MessageViewpagerfragment: finds each bound view under the given root.
 */
public class MessageViewpagerfragment_ViewBinding implements Unbinder {
  private MessageViewpagerfragment target;

  public MessageViewpagerfragment_ViewBinding(final MessageViewpagerfragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, or if that view is not an XRecyclerView.
    target.xrclvMainMessageList = Utils.findRequiredViewAsType(source, R.id.xrclv_main_message_list, "field 'xrclvMainMessageList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageViewpagerfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view field, so a second unbind hits the check above.
    this.target = null;

    target.xrclvMainMessageList = null;
  }
}
