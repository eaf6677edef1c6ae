/*
 * Notice dialog with an optional title, icon and message and one confirm button. It is built from
 * a shared dialog shell into which the layout named by default_layout_id is inflated. ButterKnife
 * binds the views of that inner layout, and confirm clicks come back through onClick to the
 * listener given in setPositiveBtnListener. Each setter shows or hides its view depending on
 * whether a usable value is given.
 */
package com.tt.travel_and_driver.base.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 通知弹窗
 */
public class CommonNoticeDialog2 extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_notice_dialog2_title)
    TextView titleTv;
    @BindView(R.id.iv_notice_dialog2_icon)
    ImageView iconIv;
    @BindView(R.id.tv_notice_dialog2_content)
    TextView contentTv;
    @BindView(R.id.btn_notice_dialog2_confirm)
    Button positiveBtn;

    FrameLayout containerFl;

    private String mContent;
    /**
     * A value of 0 keeps the layout's own text size; see setMessage for when a set size is
     * applied.
     */
    private float mContentTextSize = 0;

    /**
     * Read once per dialog in initView, so changing it affects only dialogs built afterwards. A
     * replacement layout must contain the four bound ids, since ButterKnife's required-view
     * lookups fail otherwise.
     */
    public static int default_layout_id = R.layout.layout_dialog_common_reminder2;

    private DialogInterface.OnClickListener positiveListener;

    private DialogInterface.OnClickListener prepareListener;

    private Context context;

    public CommonNoticeDialog2(Context context) {
        this(context, R.style.DialogStyle);
    }

    public CommonNoticeDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        //设置指定的通用布局
        setContentView(R.layout.layout_common_dialog);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(default_layout_id, null);
        // Binds against the inflated inner view before it is attached, so the fields are valid
        // even before the dialog is shown.
        ButterKnife.bind(this, contentView);

        containerFl = findViewById(R.id.fl_dialog_def_content);
        // Clears whatever the shell holds in the container so that only the inner layout shows.
        containerFl.removeAllViews();
        containerFl.addView(contentView);
    }

    public void setTitle(String title) {
        if (StringUtil.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
    }

    public void setIcon(int iconRes) {
        // Resource ids are positive, so 0 or less hides the icon.
        if (iconRes > 0) {
            iconIv.setImageResource(iconRes);
            iconIv.setVisibility(View.VISIBLE);
        } else {
            iconIv.setVisibility(View.GONE);
        }
    }

    public void setPosiText(String posiText) {
        if (StringUtil.isEmpty(posiText)) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setText(posiText);
            positiveBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.btn_notice_dialog2_confirm})
    public void onClick(View v) {
        // Passes the confirm button id as the which argument; the dialog is not dismissed here.
        switch (v.getId()) {
            case R.id.btn_notice_dialog2_confirm:
                positiveListener.onClick(CommonNoticeDialog2.this, R.id.btn_notice_dialog2_confirm);
                break;
        }
    }

    public void setMessage(String message) {
        if (!StringUtil.isEmpty(message)) {
            contentTv.setText(message);
            // mContentTextSize is read at this call, so setMessageTextSize must come before
            // setMessage to take effect.
            if (mContentTextSize > 0)
                contentTv.setTextSize(mContentTextSize);
            contentTv.setVisibility(View.VISIBLE);
        } else {
            contentTv.setVisibility(View.GONE);
        }
    }

    public void setContentPosi(int gravity) {
        contentTv.setGravity(gravity);
    }

    public void setPositiveBtnListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setPrepareBtnListener(DialogInterface.OnClickListener listener) {
        this.prepareListener = listener;
    }

    /**
     * Returns the container frame, not the inner layout itself.
     */
    public ViewGroup getContentView() {
        return containerFl;
    }

    public String getContent() {
        return contentTv.getText().toString();
    }

    public void setMessageTextSize(float textSizeSP) {
        this.mContentTextSize = textSizeSP;
    }

    @Override
    public void show() {
        // Showing on a window whose token is no longer valid, for example after its activity has
        // gone, throws. The exception is caught and the dialog is dismissed instead.
        try {
            super.show();
        } catch (WindowManager.BadTokenException | IllegalStateException e) {
            //显示失败时关闭弹窗
            dismiss();
        }
    }
}
