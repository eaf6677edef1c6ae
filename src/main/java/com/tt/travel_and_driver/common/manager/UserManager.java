package com.tt.travel_and_driver.common.manager;

import com.google.gson.Gson;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.login.bean.LoginBean;

/**
 * Keeps the logged-in driver, across restarts, as the preference "userInfo".
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final Gson gson = new Gson();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void saveUserInfo(LoginBean loginBean) {
        SPUtils.putString("userInfo", gson.toJson(loginBean.getUserInfo()));
    }

    /**
     * The saved driver, or null when nobody is logged in.
     */
    public LoginBean.UserInfoBean getUserInfo() {
        return gson.fromJson(SPUtils.getString("userInfo", null), LoginBean.UserInfoBean.class);
    }
}
