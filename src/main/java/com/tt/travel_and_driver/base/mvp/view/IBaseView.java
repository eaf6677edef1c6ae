/*
 * The view side of the presenters: RootActivity implements all of it, so a presenter can drive
 * pages, dialogs and toasts through v without knowing which screen it has. In RootActivity the
 * overloads narrow down to one: each dialogShowMessage and the seven-argument dialogShowRemind
 * fill in defaults and end in the ten-argument dialogShowRemind.
 */
package com.tt.travel_and_driver.base.mvp.view;

import android.content.DialogInterface;

import com.tt.travel_and_driver.base.widget.common.CommonNoticeDialog;
import com.tt.travel_and_driver.base.widget.common.ThrowLayout;

/**
 * What every screen offers its presenter: the loading, empty and error pages, dialogs, toasts and
 * finishing.
 */
public interface IBaseView {
    /**
     * In RootActivity these page calls set throw_layout's status; hideProgress and
     * hideExpectionPages both take the page away.
     */
    void showNullMessageLayout(ThrowLayout.OnRetryListener listener);

    void showProgress();

    void hideProgress();

    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);

    void showSysErrLayout(String msg, ThrowLayout.OnRetryListener listener);

    void hideExpectionPages();

    /**
     * Takes a window alpha from 0 to 1 and applies it to the whole screen.
     */
    void backgroundAlpha(float bgAlpha);

    void baseFinish();

    void baseFinish(int resultCode);

    void dialogShowMessage(int icon, String title, String message, String posiText);

    void dialogShowMessage(int icon, String title, String message, String posiText, int contentPosi);

    void dialogShowMessage(int icon, String title, String message, String posiText, int contentPosi,
                           DialogInterface.OnClickListener posiListener, boolean cancelable, boolean isTouchClose);

    void dialogShowNetError(DialogInterface.OnClickListener retry, DialogInterface.OnClickListener back);

    void dialogShowSystemError(String msg, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener back);

    /**
     * Returns the dialog it shows, so the caller can dismiss it later.
     */
    CommonNoticeDialog dialogShowRemind(int icon, String title, String message, String posiText, String negText,
                                        DialogInterface.OnClickListener posiListener, DialogInterface.OnClickListener negListener);

    CommonNoticeDialog dialogShowRemind(int icon, String title, String message, String posiText, String negText,
                                        DialogInterface.OnClickListener posiListener, DialogInterface.OnClickListener negListener,
                                        int contentPosi, boolean cancelable, boolean isTouchClose);

    /**
     * Uses CommonNoticeDialog2, which has only a positive button; a null listener just closes it.
     */
    void oneButtonDialogShowMessage(int icon, String title, String message, String posiText, int contentPosi,
                                    DialogInterface.OnClickListener posiListener, boolean cancelable, boolean isTouchClose);

    void toast(CharSequence msg);

    void toast(int resId);

    void toastLong(CharSequence msg);

    void toastLong(int resId);

    void toggleSoftInput();

    void showSearchProgress();

    void hideSearchProgress();

    /**
     * Screens that need a logged-in driver override these; the others are always allowed.
     */
    default boolean checkLogin() {
        return true;
    }

    /**
     * The default ignores requestCode and, like checkLogin(), allows.
     */
    default boolean checkLogin(int requestCode) {
        return true;
    }
}
