/*
 * Gives every screen one shared setup plus the view methods its presenter calls. onCreate sets the
 * layout from attachLayoutRes(), binds Butter Knife to it and then looks up throw_layout, so the
 * bound fields exist only after super.onCreate returns. The loading, empty and error pages all go
 * through throwLayout. Each lookup of an optional view (title, back arrow, search spinner) does
 * nothing when the layout lacks that view. The message and error dialogs end in the ten-argument
 * dialogShowRemind, which keeps one CommonNoticeDialog at a time, and the one-button dialog keeps
 * its own. onDestroy releases the bindings.
 */
package com.tt.travel_and_driver.base.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.base.widget.common.CommonNoticeDialog;
import com.tt.travel_and_driver.base.widget.common.CommonNoticeDialog2;
import com.tt.travel_and_driver.base.widget.common.ThrowLayout;

/**
 * Base of the app's screens: sets the layout from attachLayoutRes(), binds it, and offers the
 * title bar, the throw_layout pages, dialogs and toasts.
 */
public abstract class RootActivity extends AppCompatActivity implements IBaseView {
    /**
     * The screen itself, kept so that dialogs and intents built in lambdas get this activity as
     * their context.
     */
    protected Activity activity;
    /**
     * Null when the layout has no throw_layout view; every page method then does nothing.
     */
    protected ThrowLayout throwLayout;
    protected Unbinder unbinder;
    /**
     * The dialog last shown by dialogShowRemind, kept so the next call can dismiss it.
     */
    protected CommonNoticeDialog dialog;
    private CommonNoticeDialog2 dialog2;

    public interface ListPopDismissListener {
        void onDismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before ButterKnife.bind, because binding finds the bound views
        // inside it.
        setContentView(attachLayoutRes());
        unbinder = ButterKnife.bind(this);
        throwLayout = findViewById(R.id.throw_layout);
    }

    /**
     * The layout resource for setContentView; it may include tv_common_title, iv_common_back,
     * throw_layout and vg_common_search_loading, which the methods below use only when present.
     */
    protected abstract int attachLayoutRes();

    public void settitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_common_title);
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    protected void initGoBack() {
        initGoBack(null);
    }

    protected void initGoBack(View.OnClickListener onClickListener) {
        View ivBack = findViewById(R.id.iv_common_back);
        if (ivBack != null) {
            ivBack.setVisibility(View.VISIBLE);
            // Without a listener, the back arrow just finishes the screen.
            ivBack.setOnClickListener(onClickListener != null ? onClickListener : v -> finish());
        }
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    /**
     * The listener is set first and then the status; LOADING and HIDE clear the listener by
     * passing null.
     */
    private void setThrowLayout(int status, ThrowLayout.OnRetryListener listener) {
        if (throwLayout != null) {
            throwLayout.setRetryListener(listener);
            throwLayout.setEmptyStatus(status);
        }
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {
        setThrowLayout(ThrowLayout.EMPTY, listener);
    }

    @Override
    public void showProgress() {
        setThrowLayout(ThrowLayout.LOADING, null);
    }

    @Override
    public void hideProgress() {
        setThrowLayout(ThrowLayout.HIDE, null);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {
        setThrowLayout(ThrowLayout.NET_ERROR, listener);
    }

    @Override
    public void showSysErrLayout(String msg, ThrowLayout.OnRetryListener listener) {
        setThrowLayout(ThrowLayout.SYS_ERROR, listener);
    }

    @Override
    public void hideExpectionPages() {
        if (throwLayout != null) {
            throwLayout.hide();
        }
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // The window alpha dims or restores the whole screen, for example 0.5f behind a popup and
        // 1f after it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void baseFinish() {
        finish();
    }

    @Override
    public void baseFinish(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String posiText) {
        dialogShowMessage(icon, title, message, posiText, Gravity.CENTER);
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String posiText, int contentPosi) {
        // The defaults give no listener, so the button only closes the dialog; the dialog is
        // cancelable by back and is not closed by a touch outside.
        dialogShowMessage(icon, title, message, posiText, contentPosi, null, true, false);
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String posiText, int contentPosi,
                                  DialogInterface.OnClickListener posiListener, boolean cancelable, boolean isTouchClose) {
        dialogShowRemind(icon, title, message, posiText, null, posiListener, null, contentPosi, cancelable, isTouchClose);
    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener retry, DialogInterface.OnClickListener back) {
        // Both error dialogs show fixed string resources with a retry button and a back button.
        dialogShowRemind(0, getString(R.string.common_prompt), getString(R.string.common_neterror_exc),
                getString(R.string.common_dialog_error_retry), getString(R.string.common_back), retry, back);
    }

    @Override
    public void dialogShowSystemError(String msg, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener back) {
        dialogShowRemind(0, getString(R.string.common_prompt), getString(R.string.common_syserror_exc),
                getString(R.string.common_dialog_error_retry), getString(R.string.common_back), retry, back);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int icon, String title, String message, String posiText, String negText,
                                               DialogInterface.OnClickListener posiListener, DialogInterface.OnClickListener negListener) {
        // The content is centred, the dialog is cancelable by back, and a touch outside does not
        // close it.
        return dialogShowRemind(icon, title, message, posiText, negText, posiListener, negListener, Gravity.CENTER, true, false);
    }

    /**
     * One dialog is kept: a new one dismisses the one before. A null listener only closes it, and
     * a null negText leaves a single button.
     */
    @Override
    public CommonNoticeDialog dialogShowRemind(int icon, String title, String message, String posiText, String negText,
                                               DialogInterface.OnClickListener posiListener, DialogInterface.OnClickListener negListener,
                                               int contentPosi, boolean cancelable, boolean isTouchClose) {
        // Dismissing the old dialog first means at most one remind dialog is on screen; the
        // returned reference lets the caller dismiss or change the new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // This closer is the shared default for both buttons when the caller passes no listener.
        DialogInterface.OnClickListener close = (d, which) -> d.dismiss();
        dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPosiText(posiText);
        dialog.setNegText(negText);
        dialog.setContentPosi(contentPosi);
        dialog.setPositiveBtnListener(posiListener != null ? posiListener : close);
        dialog.setCancelBtnListener(negListener != null ? negListener : close);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(isTouchClose);
        dialog.show();
        return dialog;
    }

    @Override
    public void oneButtonDialogShowMessage(int icon, String title, String message, String posiText, int contentPosi,
                                           DialogInterface.OnClickListener posiListener, boolean cancelable, boolean isTouchClose) {
        // The one-button dialog is tracked in dialog2, apart from dialog, so it can stay open
        // beside a remind dialog.
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
        dialog2 = new CommonNoticeDialog2(activity);
        dialog2.setIcon(icon);
        dialog2.setTitle(title);
        dialog2.setMessage(message);
        dialog2.setPosiText(posiText);
        dialog2.setContentPosi(contentPosi);
        dialog2.setPositiveBtnListener(posiListener != null ? posiListener : (d, which) -> d.dismiss());
        dialog2.setCancelable(cancelable);
        dialog2.setCanceledOnTouchOutside(isTouchClose);
        dialog2.show();
    }

    @Override
    public void toast(CharSequence msg) {
        CToast.showShort(msg);
    }

    @Override
    public void toast(int resId) {
        // Resource ids are turned into text here, so CToast always gets a CharSequence.
        toast(getString(resId));
    }

    @Override
    public void toastLong(CharSequence msg) {
        CToast.showLong(msg);
    }

    @Override
    public void toastLong(int resId) {
        toastLong(getString(resId));
    }

    /**
     * Toggles the keyboard: it shows the keyboard when hidden and hides it when shown;
     * HIDE_NOT_ALWAYS keeps it open if it was forced open.
     */
    @Override
    public void toggleSoftInput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Shows or hides the search spinner by visibility, and does nothing when the layout has no
     * vg_common_search_loading.
     */
    private void setSearchProgress(int visibility) {
        ViewGroup progress = findViewById(R.id.vg_common_search_loading);
        if (progress != null) {
            progress.setVisibility(visibility);
        }
    }

    @Override
    public void showSearchProgress() {
        setSearchProgress(View.VISIBLE);
    }

    @Override
    public void hideSearchProgress() {
        setSearchProgress(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields once the screen is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
