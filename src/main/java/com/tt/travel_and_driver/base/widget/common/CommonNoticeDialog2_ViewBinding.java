/*
 * Connects CommonNoticeDialog2's annotated fields to views found in a source view and wires the
 * confirm button's clicks to the dialog's onClick, while unbind reverses both.
 * CommonNoticeDialog2.initView reaches the two-argument constructor through ButterKnife.bind with
 * its inflated inner layout as the source.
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

public class CommonNoticeDialog2_ViewBinding implements Unbinder {
    private CommonNoticeDialog2 target;

    /**
     * Keeps the confirm button so unbind can remove its click listener.
     */
    private View view2131230858;

    public CommonNoticeDialog2_ViewBinding(CommonNoticeDialog2 target) {
        // Looks views up in the dialog window's decor view, so the window must already hold its
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public CommonNoticeDialog2_ViewBinding(final CommonNoticeDialog2 target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog2_title, "field 'titleTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_notice_dialog2_icon, "field 'iconIv'", ImageView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog2_content, "field 'contentTv'", TextView.class);
        // Required lookups throw if the id is missing from the source or the view has the wrong
        // type.
        view = Utils.findRequiredView(source, R.id.btn_notice_dialog2_confirm, "field 'positiveBtn' and method 'onClick'");
        target.positiveBtn = Utils.castView(view, R.id.btn_notice_dialog2_confirm, "field 'positiveBtn'", Button.class);
        view2131230858 = view;
        // The debouncing listener drops clicks that follow one another too quickly, so a double
        // tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonNoticeDialog2 target = this.target;
        // A second unbind throws, since the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.iconIv = null;
        target.contentTv = null;
        target.positiveBtn = null;

        view2131230858.setOnClickListener(null);
        view2131230858 = null;
    }
}
