/*
 * Signs a driver in and then requests that driver's review status. On success, login copies the
 * profile fields into SPUtils preferences, gives the uuid to HttpManager and the whole bean to
 * UserManager, and then chains getDriverReviewStatus. Each login failure callback calls
 * goMainActivity(false). The review-status callbacks turn the first list entry's status into a
 * toast, or, for "1", enable order taking. Each of them then calls goMainActivity(true). Both
 * request units are kept in fields so that cancelBiz can cancel them together.
 */
package com.tt.travel_and_driver.login.prsenter.impl;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.manager.UserManager;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.login.bean.LoginBean;
import com.tt.travel_and_driver.login.manager.LoginCallManager;
import com.tt.travel_and_driver.login.prsenter.LoginPresenter;
import com.tt.travel_and_driver.login.view.LoginView;
import com.tt.travel_and_driver.main.bean.DriverReviewStatusBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;

/**
 * Describe：登录Presenter实现类
 *
 */

public class LoginPresenterImpl extends LoginPresenter<LoginView> {

    /**
     * Reassigned on every login call, so only the latest login request is held for cancelling.
     */
    private BeanNetUnit loginBeanNetUnit;
    private BeanNetUnit getDriverReviewStatusNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(loginBeanNetUnit,getDriverReviewStatusNetUnit);
    }

    @Override
    public void login(String userName, String userPsw, String creativeId) {
        loginBeanNetUnit = new BeanNetUnit<LoginBean>()
                .setCall(LoginCallManager.login(userName, userPsw, creativeId))
                .request(new NetBeanListener<LoginBean>() {

                    @Override
                    public void onSuc(LoginBean loginBean) {
                        // Each profile value comes from the userInfo part of the answer and is
                        // then written under its own preference key below.
                        LoginBean.UserInfoBean userInfoBean = loginBean.getUserInfo();
                        // Concatenating with "" turns the numeric id into text; for example, 42
                        // becomes "42".
                        String driverId = userInfoBean.getId() + "";
                        String driverName = userInfoBean.getUserName();
                        String driverNice = userInfoBean.getNickName();
                        String driverPictureUrl = userInfoBean.getUserPicture();
                        String driverPhone = userInfoBean.getPhoneNumber();
                        String driverSex = userInfoBean.getSex();
                        String driverStatus = userInfoBean.getStatus();
                        String driverUuid = userInfoBean.getUuid();
                        String driverType = userInfoBean.getDriverType();
                        String cityCode = userInfoBean.getCityCode();
                        double score = userInfoBean.getScore();
                        int isTest = userInfoBean.getIsTest();

                        // These keys match the ones RegisterPresenterImpl writes. driverName,
                        // driverPictureUrl, driverSex and cityCode are stored only here.
                        SPUtils.putString("driverId",driverId);
                        SPUtils.putString("driverName",driverName);
                        SPUtils.putString("driverNice",driverNice);
                        SPUtils.putString("driverPictureUrl",driverPictureUrl);
                        SPUtils.putString("driverPhone",driverPhone);
                        SPUtils.putString("driverSex",driverSex);
                        SPUtils.putString("driverStatus",driverStatus);
                        SPUtils.putString("driverUuid",driverUuid);
                        SPUtils.putString("driverType",driverType);

                        SPUtils.putString("cityCode",cityCode);

                        // Marks the session as signed in; registration sets the same flag.
                        SPUtils.putBoolean("isLogin",true);
                        SPUtils.putInt("isTest",isTest);

                        // The score is stored as text; for example, 4.5 becomes "4.5".
                        SPUtils.putString("score",String.valueOf(score));
                        // Set before getDriverReviewStatus below, so that request is built after
                        // the new uuid is in place.
                        HttpManager.setuuId(driverUuid);

                        //保存用户信息
                        UserManager userManager = UserManager.getInstance();
                        userManager.saveUserInfo(loginBean);
                        Logger.e(loginBean.toString());
                        // Navigation after a successful login happens only inside this second
                        // request's callbacks.
                        getDriverReviewStatus();

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // 424 shows the device-mismatch message and the customer-service entry,
                        // and 303 shows a wrong-password message. Any other code shows the raw
                        // errMsg.
                        if(424==errCode){
                            v.toast("该设备与初始登录设备不一致，如需更换设备请联系客服");
                            v.showCustomerService();
                        }else if(303==errCode){
                            v.toast("密码错误");
                        }else{
                            v.toast("onFail=========" + errMsg);
                        }
                        // Every onFail branch ends here with false.
                        v.goMainActivity(false);
                    }

                    @Override
                    public void onNetErr() {
                        // A network error shows no toast and only navigates with false.
                        v.goMainActivity(false);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        v.toast("onSysErr===========" + errMsg);
                        v.goMainActivity(false);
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
    public void getDriverReviewStatus() {
        // Reassigned on each call, so cancelBiz can reach only the most recent review-status
        // request.
        getDriverReviewStatusNetUnit = new BeanNetUnit<DriverReviewStatusBean>().setCall(MainCallManager.getDriverReviewStatus()).request(new NetBeanListener<DriverReviewStatusBean>() {

            @Override
            public void onSuc(DriverReviewStatusBean driverReviewStatusBean) {
                Logger.e(driverReviewStatusBean.toString());
                // Only the first list entry is examined, and getList().get(0) is read again in
                // each branch. A status outside "0" to "4", such as "5", shows no toast and falls
                // through to navigation.
                if ("2".equals(driverReviewStatusBean.getList().get(0).getReviewStatus())) {
                    v.toast("待修改司机");
                } else if ("3".equals(driverReviewStatusBean.getList().get(0).getReviewStatus())) {
                    v.toast("待入职司机");
                } else if ("0".equals(driverReviewStatusBean.getList().get(0).getReviewStatus())) {
                    v.toast("入职待绑定司机");
                } else if ("1".equals(driverReviewStatusBean.getList().get(0).getReviewStatus())) {
                    //能接单
                    MyApplication.getInstance().isCanReceiveOrder = true;
                    // "1" is the only status that sets isCanReceiveOrder and stores vehicleId. The
                    // other statuses leave the flag as it was.
                    SPUtils.putString("vehicleId", driverReviewStatusBean.getList().get(0).getVehicleId());
                } else if ("4".equals(driverReviewStatusBean.getList().get(0).getReviewStatus())) {
                    v.toast("已拒绝司机");
                }

                // Reached for every status, so the view always proceeds with true once this answer
                // is handled.
                v.goMainActivity(true);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A failed status request still counts as a completed login: the server message is
                // toasted and navigation uses true.
                v.toast(errMsg);
                v.goMainActivity(true);
            }

            @Override
            public void onNetErr() {
                v.goMainActivity(true);
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                v.toast(errMsg);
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
