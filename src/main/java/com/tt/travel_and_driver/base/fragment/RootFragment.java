/*
 * Base fragment that inflates its subclass's layout once, binds it with ButterKnife and offers
 * shared screen helpers: the common title bar, loading, empty and error states through
 * ThrowLayout, notice dialogs, list popups, search overlays, toasts and keyboard control. onCreate
 * caches the host activity, the input method service and an inflater. onCreateView inflates
 * attachLayoutRes() and finds the throw layout. onActivityCreated then runs the subclass's init().
 * Most helpers look up fixed ids inside mRootView, so they only work after onCreateView has run.
 * Each dialog and popup field keeps only the latest instance, and a showing one is dismissed
 * before a new one replaces it.
 */
package com.tt.travel_and_driver.base.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.RootActivity;
import com.tt.travel_and_driver.base.bean.BaseSiftTxt;
import com.tt.travel_and_driver.base.bean.CommListPopBean;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.base.utils.CollectionUtil;
import com.tt.travel_and_driver.base.utils.RoolibUtils;
import com.tt.travel_and_driver.base.utils.StringUtil;
import com.tt.travel_and_driver.base.widget.common.CommListPopupWindow;
import com.tt.travel_and_driver.base.widget.common.CommonNoticeDialog;
import com.tt.travel_and_driver.base.widget.common.CommonNoticeDialog2;
import com.tt.travel_and_driver.base.widget.common.ThrowLayout;
import com.tt.travel_and_driver.base.widget.immersion.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：【FRAGMENT的基类】
 */
public abstract class RootFragment extends Fragment implements IBaseView {
    /**
     * Set by casting getActivity() in onCreate, so the host must be a RootActivity or a
     * ClassCastException is thrown.
     */
    protected RootActivity activity;
    /**
     * Kept for the fragment's whole life, so a recreated view hierarchy reuses this same tree and
     * its bound views.
     */
    protected View mRootView;
    private Unbinder unbinder;
    protected View goBackView;
    protected InputMethodManager inputMethodManager;
    private CommonNoticeDialog2 dialog2;
    /**
     * Shared by dialogShowMessage and dialogShowRemind, so opening one kind of dialog closes the
     * other kind if it is showing.
     */
    CommonNoticeDialog dialog;
    /**
     * Null when the layout has no throw_layout view; setThrowLayout then swallows the failure, and
     * hideExpectionPages and setProgressDialog skip their work.
     */
    protected ThrowLayout throwLayout;

    public LayoutInflater mInflater;
    /**
     * One field serves both the single-choice and the multiple-choice popup, so showing either
     * kind closes the other.
     */
    private CommListPopupWindow mPopupWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onCreate runs after the fragment is attached.
        activity = (RootActivity) getActivity();
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInflater = LayoutInflater.from(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and binding happen only on the first call, so the unbinder always comes from
        // that single bind.
        if (mRootView == null) {
            mRootView = inflater.inflate(attachLayoutRes(), container, false);
            //绑定到butterknife
            unbinder = ButterKnife.bind(this, mRootView);
            initThrowView();
        }

        // A reused view may still be attached to the old container, and returning it while it has
        // a parent would throw IllegalStateException when the fragment manager adds it again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs before super and after onCreateView, so subclasses can use bound views in init();
        // it runs again each time the activity is recreated.
        init();
        super.onActivityCreated(savedInstanceState);
    }

    /***
     * 设置标题
     */
    public void settitle(String title) {
        // Does nothing if the layout does not include the common title view.
        TextView tvTitle = mRootView.findViewById(R.id.tv_common_title);
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }


    /***设置右边文本按钮*/
    protected TextView enableRightButton(String text, View.OnClickListener listener) {
        TextView tvt = mRootView.findViewById(R.id.tv_common_btn);
        // If the text is empty or the listener is null, the button is left hidden and untouched
        // but is still returned; the return value is null when the layout lacks the view.
        if (!TextUtils.isEmpty(text) && tvt != null && listener != null) {
            tvt.setText(text);
            tvt.setOnClickListener(listener);
            tvt.setVisibility(View.VISIBLE);
        }
        return tvt;
    }

    /**
     * 设置右边图标的按钮
     */
    protected ImageView enableRightImage(int resId, View.OnClickListener listener) {
        final ImageView rightIcon = mRootView.findViewById(R.id.iv_common_image_right);
        if (rightIcon != null) {
            // A resId of 0 or less keeps the image already set; the view is shown even when the
            // listener is null.
            if (resId > 0) rightIcon.setImageResource(resId);
            rightIcon.setOnClickListener(listener);
            rightIcon.setVisibility(View.VISIBLE);
        }
        return rightIcon;
    }

    private void initThrowView() {
        if (throwLayout == null) {
            throwLayout = mRootView.findViewById(R.id.throw_layout);
        }
    }


    @Override
    public boolean checkLogin() {
        // Always reports not logged in; both overloads return false here.
        return false;
    }


    @Override
    public boolean checkLogin( int requestCode) {
        return false;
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
    public void showSysErrLayout(String extraMsg, ThrowLayout.OnRetryListener listener) {
        // The toast is shown first, and the error layout is set whether or not a message was
        // given.
        if (!StringUtil.isEmpty(extraMsg)) {
            toast(extraMsg);
        }
        setThrowLayout(ThrowLayout.SYS_ERROR, listener);
    }

    private void setThrowLayout(final int pageStatus, final ThrowLayout.OnRetryListener listener) {
        // The catch swallows every exception, including the NullPointerException when throwLayout
        // is null, so the state helpers quietly do nothing on layouts without one.
        try {
            throwLayout.setEmptyStatus(pageStatus);
            throwLayout.setRetryListener(listener);
        } catch (Exception e) {
        }
    }

    @Override
    public void baseFinish() {
        // getActivity() returns null once the fragment is detached, and this call would then
        // throw.
        getActivity().finish();
    }

    @Override
    public void baseFinish(int result) {
        getActivity().setResult(result);
        getActivity().finish();
    }

    /**
     * 初始化后退
     */
    private void goBack(View.OnClickListener listener) {
        goBackView = mRootView.findViewById(R.id.iv_common_back);
        // Without a back view nothing happens; with a null listener, a click finishes the host
        // activity through baseFinish().
        if (goBackView != null) {

            goBackView.setVisibility(View.VISIBLE);

            if (listener != null) {
                goBackView.setOnClickListener(listener);
            } else {
                goBackView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseFinish();
                    }
                });
            }
        }


    }

    protected void initGoBack() {
        initGoBack(null);
    }

    protected void initGoBack(View.OnClickListener onClickListener) {
        goBack(onClickListener);
    }

    /**
     * 描述：【显示/关闭软键盘.】
     */
    @Override
    public void toggleSoftInput() {
        // Toggles the keyboard, showing it when hidden and hiding it when shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /***
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Compares the whole softInputMode value, so a mode that combines STATE_HIDDEN with adjust
        // flags is not equal and still leads to a hide request; a focused view is needed for the
        // window token.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(activity
                        .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 功能：【设置背景透明度 】
     */
    @Override
    public void backgroundAlpha(float alpaha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the whole activity window; the popups set 0.7 before showing and restore 1 on
        // dismiss.
        lp.alpha = alpaha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 功能：【提醒对话框 】
     */
    @Override
    public void dialogShowMessage(int icon, String title, String message, String posiBtnText) {

        dialogShowMessage(icon, title, message, posiBtnText, Gravity.CENTER);
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String posiBtnText, int contentPosi) {
        // Defaults: no custom listener, cancelable by the back key, not cancelable by touching
        // outside.
        dialogShowMessage(icon, title, message, posiBtnText, contentPosi, null, true, false);
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String posiBtnText, int contentPosi,
                                  DialogInterface.OnClickListener likeListener, boolean cancelable, boolean canceledOutside) {


        // Only a dialog that is showing is dismissed; the field is then overwritten with the new
        // instance.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPosiText(posiBtnText);
        dialog.setContentPosi(contentPosi);

        // With no listener, the positive button only closes the dialog.
        if (likeListener == null) {

            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setPositiveBtnListener(likeListener);
        }

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOutside);
        dialog.show();
    }

    @Override
    public void oneButtonDialogShowMessage(int icon, String title, String message, String posiBtnText, int contentPosi,
                                           DialogInterface.OnClickListener likeListener, boolean cancelable, boolean canceledOutside)
    {
        // Uses its own dialog2 field, so this dialog can be on screen at the same time as the one
        // held in dialog.
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
        dialog2 = new CommonNoticeDialog2(activity);
        dialog2.setIcon(icon);
        dialog2.setTitle(title);
        dialog2.setMessage(message);
        dialog2.setPosiText(posiBtnText);
        dialog2.setContentPosi(contentPosi);

        if (likeListener == null) {

            // The default button listener closes the dialog held in the dialog2 field.
            dialog2.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog2.dismiss();
                }
            });
        } else {
            dialog2.setPositiveBtnListener(likeListener);
        }

        dialog2.setCancelable(cancelable);
        dialog2.setCanceledOnTouchOutside(canceledOutside);
        dialog2.show();
    }

    /***网络错误提示*/
    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negBtnListener) {
        // Empty title, retry as the positive button and back as the negative one; a null listener
        // leaves that button only closing the dialog.
        dialogShowRemind(R.mipmap.icon_common_wifi_dialog,
                "", getString(R.string.common_neterror_exc), getString(R.string.common_dialog_error_retry),
                getString(R.string.common_back), listener, negBtnListener);
    }

    /***系统错误提示*/
    @Override
    public void dialogShowSystemError(String extraMsg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negBtnlistener) {

        // The extra message appears as a toast next to the dialog rather than inside it.
        if (!StringUtil.isEmpty(extraMsg))
            toast(extraMsg);
        dialogShowRemind(R.mipmap.icon_common_wifi_dialog,
                "", getString(R.string.common_syserror_exc), getString(R.string.common_dialog_error_retry),
                getString(R.string.common_back), listener, negBtnlistener);
    }

    /**
     * 功能：【确认对话框 】
     */
    @Override
    public CommonNoticeDialog dialogShowRemind(int icon, String title, String message, String posiBtnText, String negBtnText, DialogInterface.OnClickListener likeListener, DialogInterface.OnClickListener listener) {
        // Defaults: centered content, cancelable by the back key, not cancelable by touching
        // outside.
        return dialogShowRemind(icon, title, message, posiBtnText, negBtnText, likeListener, listener, Gravity.CENTER, true, false);
    }

    /***带对齐方式*/
    @Override
    public CommonNoticeDialog dialogShowRemind(int icon, String title, String message, String posiBtnText, String negBtnText, DialogInterface.OnClickListener likeListener, DialogInterface.OnClickListener listener, int contentPosi, boolean cancelable, boolean canceledOutside) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPosiText(posiBtnText);
        dialog.setNegText(negBtnText);
        dialog.setContentPosi(contentPosi);
        // Either button falls back to a listener that only dismisses, so neither button is ever
        // left inert.
        if (likeListener != null) {
            dialog.setPositiveBtnListener(likeListener);
        } else {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        if (listener != null) {
            dialog.setCancelBtnListener(listener);
        } else {
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOutside);
        dialog.show();
        // Returned so the caller can adjust or dismiss the dialog it just opened.
        return dialog;
    }

    @UiThread
    public void showMultipleListPopupWindow(@NonNull List<? extends BaseSiftTxt> siftTxts, final CommListPopupWindow.CommListPopMultipleSelectListener selectedListener) {
        // Anchors to the activity's content view, so the popup shows at the bottom of the screen
        // rather than below a view.
        showMultipleListPopupWindow(activity.findViewById(android.R.id.content),siftTxts,selectedListener,false)  ;
    }


    @UiThread
    public void showMultipleListPopupWindow(View view, @NonNull List<? extends BaseSiftTxt> siftTxts, final CommListPopupWindow.CommListPopMultipleSelectListener selectedListener,boolean  isDropDown)
    {
        // An empty or null list returns at once and leaves any popup that is already showing in
        // place.
        if (CollectionUtil.isEmpty(siftTxts)) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // Each item's getSift() text becomes one popup row, in list order.
        List<String> list = new ArrayList<>();
        for (BaseSiftTxt siftTxt : siftTxts) {
            list.add(siftTxt.getSift());
        }
        List<CommListPopBean> beans = RoolibUtils.convert2PopBeans(list);
        mPopupWindow = new CommListPopupWindow(activity, beans);
        mPopupWindow.setOnMutipleSelectedListener(selectedListener);
        // Restores full opacity however the popup closes, including through hidePopListView.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Dimmed before showing so the dimmed background is in place when the popup appears.
        backgroundAlpha(0.7f);

        if(isDropDown)
        {
            mPopupWindow.showAsDropDown(view);
        }else {
            // Placed at the bottom centre of the anchor view's window; with isDropDown the popup
            // appears just below the view instead.
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @UiThread
    public void showSingleListPopupWindow(@NonNull List<? extends BaseSiftTxt> siftTxts, AdapterView.OnItemClickListener listener) {
        showSingleListPopupWindow(activity.findViewById(android.R.id.content),siftTxts,listener,false);
    }

    @UiThread
    public void showSingleListPopupWindow(View view, @NonNull List<? extends BaseSiftTxt> siftTxts, AdapterView.OnItemClickListener listener,boolean isDropDown) {
        if (CollectionUtil.isEmpty(siftTxts)) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (CollectionUtil.isEmpty(siftTxts)) {
            return;
        }

        List<String> list = new ArrayList<>();
        for (BaseSiftTxt siftTxt : siftTxts) {
            list.add(siftTxt.getSift());
        }
        List<CommListPopBean> beans = RoolibUtils.convert2PopBeans(list);
        mPopupWindow = new CommListPopupWindow(activity, beans);
        mPopupWindow.setOnItemSelectedListener(listener);
        // Same restore as backgroundAlpha(1f), written inline.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        // Same dimming as backgroundAlpha(0.7f), written inline.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        if(isDropDown)
        {
            mPopupWindow.showAsDropDown(view);
        }else {
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }

    /**
     * Dismissing also fires the popup's dismiss listener, which restores the window alpha; the
     * reference is cleared so a later show builds a new popup.
     */
    public void hidePopListView() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /***搜索数据中*/
    @Override
    public void showSearchProgress() {
        // When the layout lacks the search loading view, the NullPointerException is caught,
        // printed, and a short toast is shown instead.
        try {
            ViewGroup ll_loading = mRootView.findViewById(R.id.vg_common_search_loading);
            ll_loading.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            CToast.showShort("未引入loading页");
        }
    }

    @Override
    public void hideSearchProgress() {
        try {
            ViewGroup ll_loading = mRootView.findViewById(R.id.vg_common_search_loading);
            ll_loading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();

            CToast.showShort("未引入loading页");
        }
    }

    /***title search 没有数据*/
    public void showSearchNoData() {
        // Default empty-result message for a place search.
        showSearchNoData("无搜索结果,请换个地点试试吧");
    }

    public void showSearchNoData(String nullMsg) {
        try {
            ViewGroup ll_nodata = mRootView.findViewById(R.id.vg_common_search_no_data);
            // The text view is looked up inside the no-data group, so both must be present in the
            // layout or the catch below runs.
            TextView tv_no_data = ll_nodata.findViewById(R.id.tv_common_search_no_data);
            tv_no_data.setText(nullMsg);
            ll_nodata.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            CToast.showShort("未引入无数据页");

        }
    }

    public void hideSearchNoData() {
        try {
            // Fails the same way as showSearchNoData when the group is missing: stack trace and a
            // short toast.
            ViewGroup ll_nodata = mRootView.findViewById(R.id.vg_common_search_no_data);
            ll_nodata.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            CToast.showShort("未引入无数据页");

        }
    }

    /**
     * 功能：【设置状态栏 】
     */
    protected void setStatusBar() {
        // Tints the status bar with colorPrimary; subclasses call this themselves, since nothing
        // here calls it.
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.colorPrimary), 0);


    }

    /**
     * 功能：【隐藏界面异常的布局 】
     */
    @Override
    public void hideExpectionPages() {
        // Unlike setThrowLayout, this checks for null rather than catching an exception.
        if (throwLayout != null) {
            throwLayout.hide();
        }
    }

    @Override
    public void toast(CharSequence text) {
        // Short toast bound to the cached host activity; the res-id overloads resolve the string
        // and delegate here.
        CToast.showShort(activity, text);
    }

    @Override
    public void toast(@StringRes int id) {
        toast(getString(id));
    }

    @Override
    public void toastLong(CharSequence msg) {
        // Long toast bound to the cached host activity.
        CToast.showLong(activity, msg);
    }

    @Override
    public void toastLong(@StringRes int id) {
        toastLong(getString(id));
    }

    @Override
    public void onDestroy() {
        // Unbinding waits for onDestroy rather than onDestroyView because mRootView and its
        // bindings are reused when the view is recreated.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Layout resource inflated once in onCreateView; it may include the common title, back, throw
     * and search views that the helpers look up.
     */
    protected abstract int attachLayoutRes();

    /**
     * Subclass setup hook, called from onActivityCreated once the view exists and is bound.
     */
    protected abstract void init();

    protected void setProgressDialog(ThrowLayout.CustomerProgressCreator customerProgressCreator) {
        // Has no effect on layouts without a throw layout.
        if (throwLayout != null) {
            throwLayout.setProgressCreator(customerProgressCreator);
        }
    }

}
