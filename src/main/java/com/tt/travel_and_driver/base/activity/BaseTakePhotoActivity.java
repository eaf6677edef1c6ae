/*
 * Abstract base activity for screens that take photos. It extends the TakePhoto library activity
 * and implements IBaseView, so it has the same presenter wiring and UI helpers as other screens.
 * onCreate runs a fixed order: the pre-content hook, the subclass layout, ButterKnife binding,
 * helper setup, createPresenter, the status-layout lookup, and finally attaching this view to the
 * presenter. The helpers cover header buttons and title, the ThrowLayout status overlay, a
 * single-choice list popup that dims the window, notice dialogs, toasts, the soft keyboard, and
 * search loading and no-data panels. The fields dialog, dialog2 and mPopupWindow each hold the one
 * instance currently open. Showing a new one dismisses the old one, and onDestroy closes any still
 * showing.
 */
package com.tt.travel_and_driver.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.bean.BaseSiftTxt;
import com.tt.travel_and_driver.base.bean.CommListPopBean;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.base.utils.CollectionUtil;
import com.tt.travel_and_driver.base.utils.RoolibUtils;
import com.tt.travel_and_driver.base.widget.common.CommListPopupWindow;
import com.tt.travel_and_driver.base.widget.common.CommonNoticeDialog;
import com.tt.travel_and_driver.base.widget.common.CommonNoticeDialog2;
import com.tt.travel_and_driver.base.widget.common.ThrowLayout;
import com.tt.travel_and_driver.base.widget.immersion.StatusBarUtil;
import com.tt.travel_and_driver.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.devio.takephoto.app.TakePhotoActivity;

/**
 * 基类
 *
 * @param <V> View
 * @param <P> presenter
 */
public abstract class BaseTakePhotoActivity<V extends IBaseView, P extends BasePresenter<V>> extends TakePhotoActivity implements IBaseView {

    /**
     * Shared by dialogShowMessage and both dialogShowRemind overloads, so opening one of these
     * dialogs closes whichever of them is already up.
     */
    protected CommonNoticeDialog dialog;
    /**
     * Used only by oneButtonDialogShowMessage, so this dialog can be open at the same time as
     * dialog.
     */
    private CommonNoticeDialog2 dialog2;
    /*Layout*/
    protected ThrowLayout throwLayout;

    /*工具*/
    protected InputMethodManager inputMethodManager;
    protected GlideUtil mGlideUtil;
    /**
     * createPresenter must fill this field, for example through setPresenter. onCreate calls
     * attachView on it and onDestroy calls detachView, so if it is left null, both throw
     * NullPointerException.
     */
    protected P presenter;
    /**
     * Alias for this, set first in onCreate and used as the context for dialogs, popups and Glide.
     */
    protected Activity activity;
    /*Butter Knife*/
    protected Unbinder unbinder;
    /**
     * The list popup currently open, or null; replaced each time showSingleListPopupWindow passes
     * its empty-list check.
     */
    protected CommListPopupWindow mPopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activity = this;
        // Hook for work that must happen before the layout is inflated; empty by default.
        beforeSetContet();
        // Must come before ButterKnife.bind and every findViewById lookup, which all need the
        // inflated layout.
        setContentView(attachLayoutRes());
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this);
        mGlideUtil = new GlideUtil(activity);
        /* inputMethodManager */
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //创建Presenter
        createPresenter();
        //初始化Layout
        initThrowView();
        // Unchecked cast: the concrete subclass must implement V, or the presenter receives the
        // wrong view type.
        presenter.attachView((V) this, activity);
    }

    /**
     * setContentView 之前的准备
     */
    protected void beforeSetContet() {

    }

    /**
     * 添加主布局
     *
     * @return 主布局
     */
    protected abstract int attachLayoutRes();

    /**
     * Implementations must assign presenter, because onCreate dereferences it right after this
     * call.
     */
    protected abstract void createPresenter();

    protected void setPresenter(P presenter) {
        this.presenter = presenter;
    }


    protected P getPresenter() {
        return presenter;
    }

    /**
     * 设置状态栏的颜色
     */
    protected void setStatusBar() {

        // Not called by onCreate; a subclass calls it to tint the status bar with
        // R.color.statusBar.
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.statusBar), 0);
    }

    /**
     * 左侧默认回退按钮可用
     */
    protected void initGoBack() {
        // A null listener makes the back button fall back to hiding the keyboard and finishing.
        initGoBack(null);
    }

    /**
     * 左侧默认回退按钮可用
     *
     * @param onClickListener onClickListener
     */
    protected void initGoBack(final View.OnClickListener onClickListener) {
        // If the layout has no iv_common_back view, this does nothing.
        View ivBack = findViewById(R.id.iv_common_back);
        if (ivBack != null) {
            ivBack.setVisibility(View.VISIBLE);
            if (onClickListener != null) {
                ivBack.setOnClickListener(onClickListener);
            } else {
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The keyboard is hidden while the focused view still has its window
                        // token, before finish closes the screen.
                        hideSoftKeyboard();
                        finish();
                    }
                });
            }
        }
    }

    /**
     * 使头部左侧图片按钮可用
     *
     * @param resId    res id , <p>0表示使用已提前设定好的res
     * @param listener 点击事件
     * @return pull  imageButton
     */
    protected ImageView enableLeftImage(int resId, View.OnClickListener listener) {
        // Uses the same view as the back button. A resId of 0 or less keeps the image already set.
        // Returns null when the layout has no such view.
        ImageView ivBack = findViewById(R.id.iv_common_back);
        if (ivBack != null) {
            if (resId > 0) {
                ivBack.setImageResource(resId);
            }

            ivBack.setOnClickListener(listener);
            ivBack.setVisibility(View.VISIBLE);
        }
        return ivBack;
    }


    /**
     * 设置 页面头部 Title
     *
     * @param title
     */
    public void setPageTitle(String title) {
        TextView pageTitle = findViewById(R.id.tv_common_title);
        if (pageTitle != null) {
            pageTitle.setVisibility(View.VISIBLE);
            pageTitle.setText(title);
        }
    }

    /**
     * 使头部右侧文本按钮可用
     *
     * @param text     button显示文本
     * @param listener 点击事件
     * @return outTitleBtn
     */
    protected TextView enableRightButton(String text, View.OnClickListener listener) {
        TextView posBtn = findViewById(R.id.tv_common_btn);
        // The button is changed only when the text is non-empty, the view exists and the listener
        // is non-null. Otherwise it stays as it was, but the view, or null, is still returned.
        if (!TextUtils.isEmpty(text) && posBtn != null && listener != null) {
            posBtn.setText(text);
            posBtn.setOnClickListener(listener);
            posBtn.setVisibility(View.VISIBLE);
        }
        return posBtn;
    }

    /**
     * 使头部右侧图片按钮可用
     *
     * @param resId    res id , <p>0表示使用已提前设定好的res
     * @param listener 点击事件
     * @return pull  imageButton
     */
    protected ImageView enableRightImage(int resId, View.OnClickListener listener) {
        // Same rules as enableLeftImage, applied to the right-hand header image.
        ImageView ivBack = findViewById(R.id.iv_common_image_right);
        if (ivBack != null) {
            if (resId > 0) {
                ivBack.setImageResource(resId);
            }
            ivBack.setOnClickListener(listener);
            ivBack.setVisibility(View.VISIBLE);
        }
        return ivBack;
    }

    private void initThrowView() {
        // The lookup runs only if throwLayout is still null, so a view a subclass assigned earlier
        // in onCreate, such as in createPresenter, is kept.
        if (throwLayout == null) {
            throwLayout = findViewById(R.id.throw_layout);
        }
    }

    /**
     * status is one of ThrowLayout's HIDE, LOADING, NET_ERROR, EMPTY and SYS_ERROR.
     */
    private void setThrowLayout(int status, ThrowLayout.OnRetryListener listener) {
        // Delegates with an empty message.
        setThrowLayout(status, listener, "");
    }

    private void setThrowLayout(int status, ThrowLayout.OnRetryListener listener, String message) {
        // Any exception is swallowed, including the NullPointerException on screens without
        // throw_layout, so these status calls do nothing on such layouts.
        try {
            throwLayout.setRetryListener(listener);
            throwLayout.setEmptyStatus(status);
        } catch (Exception e) {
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

    public void showProgress(String progressmeg) {
        setThrowLayout(ThrowLayout.LOADING, null, progressmeg);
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

    public void showSingleListPopupWindow(List<? extends BaseSiftTxt> reportTypes, AdapterView.OnItemClickListener listener) {
        // Anchors the popup at the window's content root, with no preselection and no dismiss
        // callback, and shows it at the bottom.
        showSingleListPopupWindow(activity.findViewById(android.R.id.content), reportTypes, listener, null, null, false);

    }

    public void showSingleListPopupWindow(List<? extends BaseSiftTxt> reportTypes,
                                          BaseSiftTxt selected,
                                          AdapterView.OnItemClickListener listener, RootActivity.ListPopDismissListener dismissListener) {
        showSingleListPopupWindow(activity.findViewById(android.R.id.content), reportTypes, listener, dismissListener, selected, false);
    }

    public void showSingleListPopupWindow(
            View anchorView,
            List<? extends BaseSiftTxt> reportTypes,
            AdapterView.OnItemClickListener listener,
            final RootActivity.ListPopDismissListener dismissListener, BaseSiftTxt selected, boolean isShowDropDown) {

        // A null or empty list returns at once, so any popup already open stays on screen.
        if (CollectionUtil.isEmpty(reportTypes)) return;


        // Only one popup is open at a time. Dismissing the old one also runs its dismiss listener,
        // which restores the window alpha.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (CollectionUtil.isEmpty(reportTypes)) return;

        // Labels are collected in list order, so the position the item listener receives indexes
        // straight into reportTypes. For example, position 2 is reportTypes.get(2).
        List<String> popTxts = new ArrayList<>();
        for (BaseSiftTxt reportType : reportTypes) {
            popTxts.add(reportType.getSift());
        }

        List<CommListPopBean> TitleTypeWithSelecteds = RoolibUtils.convert2PopBeans(popTxts);

        mPopupWindow = new CommListPopupWindow(activity, TitleTypeWithSelecteds);

        mPopupWindow.setOnItemSelectedListener(listener);
        mPopupWindow.setSelected(selected);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Full opacity is restored before the caller's dismiss callback runs.
                backgroundAlpha(1f);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        // Dims the window to 0.7 while the popup is open; the dismiss listener above sets it back
        // to 1.
        backgroundAlpha(0.7f);
        // With true the popup opens below anchorView; otherwise it opens centered at the bottom of
        // the anchor's window.
        if (isShowDropDown) {
            mPopupWindow.showAsDropDown(anchorView);

        } else {
            mPopupWindow.showAtLocation(
                    anchorView,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void hideExpectionPages() {
        // Unlike setThrowLayout, this guards with a null check and calls hide directly, leaving
        // the retry listener unchanged.
        if (throwLayout != null) {
            throwLayout.hide();
        }
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changing the alpha fades the whole activity window, not one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void baseFinish() {
        finish();
    }

    @Override
    public void baseFinish(int resultCode) {
        // The result is set before finish so the calling activity receives resultCode.
        setResult(resultCode);
        finish();
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String
            posiText) {
        // Defaults to centered content.
        dialogShowMessage(icon, title, message, posiText, Gravity.CENTER);
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String
            posiText, int contentPosi) {
        // Defaults: a positive button that just dismisses, cancelable by back, and not closed by
        // touching outside.
        dialogShowMessage(icon, title, message, posiText, contentPosi, (DialogInterface.OnClickListener) null, true, false);
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String
            posiText, int contentPosi, DialogInterface.OnClickListener posiListener, boolean cancelable, boolean isTouchClose) {
        // Any dialog still open is dismissed before the field is pointed at the new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPosiText(posiText);
        dialog.setContentPosi(contentPosi);
        if (posiListener == null) {
            // With no listener given, the positive button only closes the dialog.
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setPositiveBtnListener(posiListener);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(isTouchClose);
        dialog.show();
    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener retry, DialogInterface.OnClickListener back) {
        // Icon 0 with fixed prompt, error, retry and back strings. retry is wired to the positive
        // button and back to the negative one.
        dialogShowRemind(0, getString(R.string.common_prompt),
                getString(R.string.common_neterror_exc),
                getString(R.string.common_dialog_error_retry),
                getString(R.string.common_back), retry, back);
    }

    @Override
    public void dialogShowSystemError(String msg, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener back) {
        // Same as dialogShowNetError but with the system-error message; msg is not passed on.
        dialogShowRemind(0, getString(R.string.common_prompt),
                getString(R.string.common_syserror_exc),
                getString(R.string.common_dialog_error_retry),
                getString(R.string.common_back), retry, back);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int icon, String title, String
            message, String posiText, String negText, DialogInterface.OnClickListener posiListener, DialogInterface.OnClickListener negListener) {
        // Defaults to centered content, cancelable by back, and not closed by touching outside.
        return dialogShowRemind(icon, title, message, posiText, negText, posiListener, negListener, Gravity.CENTER, true, false);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int icon, String title, String
            message, String posiText, String negText, DialogInterface.OnClickListener posiListener, DialogInterface.OnClickListener negListener, int contentPosi, boolean cancelable, boolean isTouchClose) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPosiText(posiText);
        dialog.setNegText(negText);
        dialog.setContentPosi(contentPosi);
        if (posiListener != null) {
            dialog.setPositiveBtnListener(posiListener);
        } else {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }


        // Each button falls back to a plain dismiss when its listener is null.
        if (negListener != null) {
            dialog.setCancelBtnListener(negListener);
        } else {
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(isTouchClose);
        dialog.show();
        // The dialog is returned so callers can change or dismiss it later.
        return dialog;
    }


    @Override
    public void oneButtonDialogShowMessage(int icon, String title, String message, String posiText, int contentPosi, DialogInterface.OnClickListener posiListener, boolean cancelable, boolean isTouchClose) {
        // Replaces only a previous dialog2; dialog is left alone.
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
        dialog2 = new CommonNoticeDialog2(activity);
        dialog2.setIcon(icon);
        dialog2.setTitle(title);
        dialog2.setMessage(message);
        dialog2.setPosiText(posiText);
        dialog2.setContentPosi(contentPosi);
        if (posiListener == null) {
            dialog2.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismisses whatever dialog2 refers to when clicked, which is this dialog
                    // unless a newer one has replaced it.
                    dialog2.dismiss();
                }
            });
        } else {
            dialog2.setPositiveBtnListener(posiListener);
        }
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

    @Override
    public void toggleSoftInput() {
        // With HIDE_NOT_ALWAYS, this shows the keyboard if it is hidden and hides it if it is
        // shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideSoftKeyboard() {
        // The manager is fetched again, not taken from the field set in onCreate.
        inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        //参数s需要的是当前获得焦点的控件的token
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // Hiding needs the focused view's window token, so nothing happens when no view has
            // focus.
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void showSoftKeyboard(final EditText editText) {
        final Timer timer = new Timer();
        // Showing is delayed by 200 ms. The timer cancels itself after its single run, so its
        // thread does not stay alive.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 200);
    }

    @Override
    public void showSearchProgress() {
        try {
            // If the layout has no vg_common_search_loading, findViewById returns null. The
            // resulting exception is caught, its stack trace printed, and a toast shown.
            ViewGroup progress = findViewById(R.id.vg_common_search_loading);
            progress.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            CToast.showShort("未引入loading页");
        }
    }

    @Override
    public void hideSearchProgress() {
        try {
            ViewGroup progress = findViewById(R.id.vg_common_search_loading);
            progress.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            CToast.showShort("未引入loading页");
        }
    }

    public void showSearchNoData() {
        // Supplies the default no-result message.
        showSearchNoData("无搜索结果,请换个地点试试吧");
    }

    public void showSearchNoData(String msg) {
        try {
            ViewGroup noDataView = findViewById(R.id.vg_common_search_no_data);
            // The message view is looked up inside the no-data panel, not in the whole window.
            TextView tvError = noDataView.findViewById(R.id.tv_common_search_no_data);
            tvError.setText(msg);
            noDataView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            CToast.showShort("未引入无数据页");
        }
    }

    public void hideSearchNoData() {
        try {
            ViewGroup noDataView = findViewById(R.id.vg_common_search_no_data);
            noDataView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            CToast.showShort("未引入无数据页");
        }
    }

    public void goActivity(final Class<?> cls) {
        // Starts the activity with no extras and without finishing this one.
        Intent i = new Intent(activity, cls);
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView is called on presenter without a null check, so presenter must be set by this
        // point.
        presenter.detachView();
        // A notice dialog or list popup still open goes with the screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Unbinding comes last, after the dialogs and popup are closed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
