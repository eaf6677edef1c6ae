/*
 * Callbacks the welcome screen needs: open the main screen with a newToken flag, or show an update
 * dialog.
 */
package com.tt.travel_and_driver.login.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.login.bean.VersionBean;

/**
 * 功能：欢迎界面View
 */

public interface WelcomeView extends IBaseView {
    void goMainActivity(boolean newToken);

    void showUpdateDialog(VersionBean versionBean);
}
