/*
 * A reminder dialog with a title, an optional icon, a message and two buttons. It inflates the
 * reminder content into the frame of a shared dialog shell layout. Each text setter hides its view
 * when given blank text, so unused parts disappear. Taps on a button call that button's listener
 * directly, so both listeners need setting before the dialog is shown.
 */
package com.tt.travel_and_driver.base.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.utils.StringUtil;

/**
 * 提醒弹窗: the two-button twin of CommonNoticeDialog2, in the same outer layout.
 */
public class CommonNoticeDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_notice_dialog_title)
    TextView titleTv;
    @BindView(R.id.iv_notice_dialog_icon)
    ImageView iconIv;
    @BindView(R.id.tv_notice_dialog_content)
    TextView contentTv;
    @BindView(R.id.btn_notice_dialog_confirm)
    Button positiveBtn;
    @BindView(R.id.btn_notice_dialog_cancel)
    Button cancelBtn;

    /**
     * Receive this dialog together with BUTTON_POSITIVE or BUTTON_NEGATIVE, like AlertDialog
     * button listeners.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener cancelListener;

    public CommonNoticeDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.layout_common_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_common_reminder, null);
        // Binding runs on the inflated content rather than the dialog window, because these ids
        // belong to the reminder layout.
        ButterKnife.bind(this, contentView);
        FrameLayout containerFl = findViewById(R.id.fl_dialog_def_content);
        // Any content already in the shell's frame is cleared, so only the reminder layout shows.
        containerFl.removeAllViews();
        containerFl.addView(contentView);
    }

    public void setTitle(String title) {
        setText(titleTv, title);
    }

    public void setMessage(String message) {
        setText(contentTv, message);
    }

    public void setPosiText(String posiText) {
        setText(positiveBtn, posiText);
    }

    public void setNegText(String negText) {
        setText(cancelBtn, negText);
    }

    /**
     * An empty text hides its view.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        // Blank means null or whitespace only, since StringUtil.isEmpty trims. A button given ""
        // disappears, leaving a one-button dialog.
        view.setVisibility(StringUtil.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setIcon(int iconRes) {
        // Valid resource ids are positive, so 0 or a negative value hides the icon.
        if (iconRes > 0) {
            iconIv.setImageResource(iconRes);
            iconIv.setVisibility(View.VISIBLE);
        } else {
            iconIv.setVisibility(View.GONE);
        }
    }

    public void setContentPosi(int gravity) {
        // Takes Gravity flags, for example Gravity.CENTER or Gravity.START.
        contentTv.setGravity(gravity);
    }

    public void setPositiveBtnListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setCancelBtnListener(DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Butter Knife routes both buttons here. Nothing here dismisses the dialog, so the listener
     * must do it if wanted.
     */
    @Override
    @OnClick({R.id.btn_notice_dialog_confirm, R.id.btn_notice_dialog_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_notice_dialog_confirm:
                positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
            case R.id.btn_notice_dialog_cancel:
                cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                break;
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException | IllegalStateException e) {
            dismiss();
        }
    }
}
