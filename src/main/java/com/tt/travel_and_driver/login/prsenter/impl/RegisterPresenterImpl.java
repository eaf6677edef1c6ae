/*
 * Sends verification codes and registers a new driver. sendCode only reports its outcome through
 * short toasts and logs. On success, regist writes the new driver's fields into SPUtils
 * preferences, passes the uuid to HttpManager, and builds a LoginBean from the registration record
 * so that UserManager stores the same type it gets after a login. It then sends the view to the
 * login screen. Both request units are kept in fields so that cancelBiz can cancel them together.
 */
package com.tt.travel_and_driver.login.prsenter.impl;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.manager.UserManager;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.login.bean.LoginBean;
import com.tt.travel_and_driver.login.bean.RegisterBean;
import com.tt.travel_and_driver.login.manager.LoginCallManager;
import com.tt.travel_and_driver.login.prsenter.RegisterPresenter;
import com.tt.travel_and_driver.login.view.RegisterView;

/**
 * Describe：注册Presenter实现类
 *
 */

public class RegisterPresenterImpl extends RegisterPresenter<RegisterView> {

    /**
     * Holds only the latest code request; each sendCode call replaces it.
     */
    private StringNetUnit sendCodeNetUnit;
    private BeanNetUnit registerNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(sendCodeNetUnit,registerNetUnit);
    }

    @Override
    public void sendCode(String phone, String type) {
        // The answer is handled as a raw string with no bean mapping, and success only logs it and
        // shows a short "sent" toast.
        sendCodeNetUnit = new StringNetUnit()
                .setCall(LoginCallManager.sendCode(phone,type))
                .request(new NetStringListener(){

                    @Override
                    public void onSuc(String s) {
                        Logger.e(s);
                        CToast.showShort("发送成功");
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Logger.e(errCode + "==========" + errMsg);
                        CToast.showShort(errMsg);
                    }

                    // Network errors are neither logged nor shown for code sending.
                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        Logger.e(errCode + "==========" + errMsg);
                        CToast.showShort(errMsg);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    @Override
    public void regist(String phone, String password, String code, String inviteCode) {
        registerNetUnit = new BeanNetUnit<RegisterBean>()
                .setCall(LoginCallManager.regist(phone, password, code, inviteCode))
                .request(new NetBeanListener<RegisterBean>() {

                    @Override
                    public void onSuc(RegisterBean registerBean) {
                        Logger.e(registerBean.toString());
                        // All stored values come from the recordInfo part of the registration
                        // answer.
                        RegisterBean.RecordInfoBean registerInfoBean = registerBean.getRecordInfo();
                        // The numeric id is stored as text, for example 7 becomes "7".
                        String driverId = registerInfoBean.getId() + "";
                        String driverNice = registerInfoBean.getNickName();
                        String driverPhone = registerInfoBean.getPhoneNumber();
                        String driverStatus = registerInfoBean.getStatus();
                        String driverUuid = registerInfoBean.getUuid();
                        String driverType = registerInfoBean.getDriverType();
                        double score = registerInfoBean.getScore();
                        int isTest = registerInfoBean.getIsTest();

                        // These keys are a subset of the ones a login writes; the name, picture,
                        // sex and city code keys are left untouched here.
                        SPUtils.putString("driverId", driverId);
                        SPUtils.putString("driverNice", driverNice);
                        SPUtils.putString("driverPhone", driverPhone);
                        SPUtils.putString("driverStatus", driverStatus);
                        SPUtils.putString("driverUuid", driverUuid);
                        SPUtils.putString("driverType", driverType);

                        // Registration marks the session as signed in right away, using the same
                        // flag a login sets.
                        SPUtils.putBoolean("isLogin", true);
                        SPUtils.putInt("isTest", isTest);
                        SPUtils.putString("score", String.valueOf(score));

                        HttpManager.setuuId(driverUuid);

                        // A LoginBean is assembled by hand because UserManager.saveUserInfo takes
                        // that type, not RegisterBean.
                        LoginBean loginBean = new LoginBean();
                        LoginBean.UserInfoBean userInfoBean = new LoginBean.UserInfoBean();
                        userInfoBean.setDriverId(registerInfoBean.getId());
                        // The nickname fills the userName slot, and no picture, sex or city code
                        // is set on this bean.
                        userInfoBean.setUserName(driverNice);
                        userInfoBean.setPhoneNumber(driverPhone);
                        userInfoBean.setStatus(driverStatus);
                        userInfoBean.setUuid(driverUuid);
                        userInfoBean.setIsTest(isTest);
                        userInfoBean.setDriverType(driverType);
                        userInfoBean.setScore(score);
                        loginBean.setUserInfo(userInfoBean);
                        UserManager.getInstance().saveUserInfo(loginBean);

                        // Only a successful registration navigates; the failure callbacks below
                        // just log and toast.
                        v.goLoginActivity(true);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Logger.e(errCode + "==========" + errMsg);
                        // 303 is replaced with a generic "check your details" message, while any
                        // other code shows the server's errMsg.
                        if (errCode == 303) {
                            CToast.showShort("注册失败，请重新核对信息");
                        } else {
                            CToast.showShort(errMsg);
                        }
                    }

                    // A network error produces no message or navigation, so the view stays where
                    // it is.
                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        Logger.e(errCode + "==========" + errMsg);
                        CToast.showShort(errMsg);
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
