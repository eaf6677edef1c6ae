/*
 * Asks the server at startup whether a newer app version exists for the given version and device
 * type. A non-empty url_all makes the view show an update dialog with the whole VersionBean. A
 * null answer, an empty url_all, a failure or a network error lets the view continue with
 * goMainActivity(true). cancelBiz cancels only the version-check unit.
 */
package com.tt.travel_and_driver.login.prsenter.impl;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.login.bean.VersionBean;
import com.tt.travel_and_driver.login.manager.LoginCallManager;
import com.tt.travel_and_driver.login.prsenter.WelcomePresenter;
import com.tt.travel_and_driver.login.view.WelcomeView;

/**
 * Describe：启动页Presenter实现类
 *
 */

public class WelcomePresenterImpl extends WelcomePresenter<WelcomeView> {

    /**
     * Replaced on each checkVersion call and cancelled in cancelBiz.
     */
    private BeanNetUnit checkVersionBeanNetUnit;
    private BeanNetUnit loginBeanNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(checkVersionBeanNetUnit);
    }

    @Override
    public void checkVersion(String version,String deviceType) {
        checkVersionBeanNetUnit = new BeanNetUnit<VersionBean>()
                .setCall(LoginCallManager.checkVersion(version, deviceType))
                .request(new NetBeanListener<VersionBean>() {
                    @Override
                    public void onSuc(VersionBean versionBean) {
                        // String.valueOf logs "null" for an empty answer instead of throwing.
                        Logger.e(String.valueOf(versionBean));
                        // An empty answer names no new version.
                        if (null == versionBean) {
                            v.goMainActivity(true);
                            return;
                        }
                        // Returns without doing anything if the view is gone, so neither the
                        // dialog nor navigation is attempted.
                        if (null == v) {
                            return;
                        }
                        // TextUtils.isEmpty treats null and "" alike, so both lead straight to the
                        // main screen.
                        if(TextUtils.isEmpty(versionBean.getUrl_all())){
                            v.goMainActivity(true);
                        }else{
                            //有新版本,弹dialog
                            v.showUpdateDialog(versionBean);
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A failed check must not block startup, so navigation happens first and
                        // the server message is toasted after.
                        v.goMainActivity(true);
                        CToast.showShort(errMsg);
                    }

                    @Override
                    public void onNetErr() {
                        // A network error continues silently, with no toast.
                        v.goMainActivity(true);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        CToast.showShort(errMsg);
                        v.goMainActivity(true);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }
}
