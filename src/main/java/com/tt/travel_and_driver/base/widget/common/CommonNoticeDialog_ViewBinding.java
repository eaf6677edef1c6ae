/*
 * Connects a CommonNoticeDialog's title, icon, message, confirm and cancel fields to views found
 * in a source view. Clicks on both buttons go to the dialog's single onClick, which receives the
 * clicked view. unbind clears the fields and both click listeners and may run only once.
 */
package com.tt.travel_and_driver.base.widget.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

public class CommonNoticeDialog_ViewBinding implements Unbinder {
    private CommonNoticeDialog target;

    /**
     * These keep the confirm and cancel button views so unbind can detach their listeners.
     */
    private View view2131230860;
    private View view2131230859;

    public CommonNoticeDialog_ViewBinding(CommonNoticeDialog target) {
        // Uses the dialog window's decor view as the source, so content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CommonNoticeDialog_ViewBinding(final CommonNoticeDialog target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_title, "field 'titleTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_notice_dialog_icon, "field 'iconIv'", ImageView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_content, "field 'contentTv'", TextView.class);
        // Each required lookup throws if the layout lacks the id or the view has another type.
        view = Utils.findRequiredView(source, R.id.btn_notice_dialog_confirm, "field 'positiveBtn' and method 'onClick'");
        target.positiveBtn = Utils.castView(view, R.id.btn_notice_dialog_confirm, "field 'positiveBtn'", Button.class);
        view2131230860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel is wired like confirm; the shared handler can tell the buttons apart only by the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.btn_notice_dialog_cancel, "field 'cancelBtn' and method 'onClick'");
        target.cancelBtn = Utils.castView(view, R.id.btn_notice_dialog_cancel, "field 'cancelBtn'", Button.class);
        view2131230859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonNoticeDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.iconIv = null;
        target.contentTv = null;
        target.positiveBtn = null;
        target.cancelBtn = null;

        // Removing the listeners stops the buttons from calling into the released dialog.
        view2131230860.setOnClickListener(null);
        view2131230860 = null;
        view2131230859.setOnClickListener(null);
        view2131230859 = null;
    }
}
