/*
 * Static factories that turn account form values into LoginService calls. Each one puts the
 * server's field names into a TravelRequestModel and builds the request body. It returns the
 * Retrofit call unsent, so the caller runs or cancels it, as ForgotPasswordPresenterImpl does
 * through a StringNetUnit.
 */
package com.tt.travel_and_driver.login.manager;

import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.bean.BaseResponseModel;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.login.bean.LoginBean;
import com.tt.travel_and_driver.login.bean.RegisterBean;
import com.tt.travel_and_driver.login.bean.VersionBean;
import com.tt.travel_and_driver.login.service.LoginService;

import retrofit2.Call;

/**
 * Builds the account requests of LoginService.
 */
public class LoginCallManager {
    /**
     * Fetches LoginService from the HttpManager singleton on every call.
     */
    private static LoginService service() {
        return HttpManager.getInstance().req(LoginService.class);
    }

    /**
     * 登录, bound to the device id it is sent from.
     */
    public static Call<BaseResponseModel<LoginBean>> login(String userName, String psw, String imei) {
        TravelRequestModel model = new TravelRequestModel();
        // The login name is sent under the phoneNumber key.
        model.add("phoneNumber", userName);
        model.add("password", psw);
        model.add("imei", imei);
        return service().login(model.getFinalRequestBody());
    }

    /**
     * 发送验证码; type "1" to register, "2" to reset the password.
     */
    public static Call<String> sendCode(String phone, String type) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("phoneNumber", phone);
        model.add("type", type);
        // Only the phone and type go in the body; the code itself comes back by message, not in
        // this call.
        return service().sendCode(model.getFinalRequestBody());
    }

    public static Call<BaseResponseModel<RegisterBean>> regist(String phone, String password, String code, String inviteCode) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("phoneNumber", phone);
        model.add("password", password);
        model.add("code", code);
        // inviteCode is added as given, next to the code from sendCode.
        model.add("inviteCode", inviteCode);
        return service().regist(model.getFinalRequestBody());
    }

    public static Call<String> updatePassword(String phone, String newPassword, String code) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("phoneNumber", phone);
        // A reset uses the same password key as registration, and the code must come from
        // sendCode.
        model.add("password", newPassword);
        model.add("code", code);
        return service().updatePassword(model.getFinalRequestBody());
    }

    /**
     * 检查版本: the server answers url_all when a newer version is there.
     */
    public static Call<BaseResponseModel<VersionBean>> checkVersion(String version, String deviceType) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("version", version);
        // version and deviceType are both strings that the caller supplies.
        model.add("deviceType", deviceType);
        return service().checkVersion(model.getFinalRequestBody());
    }
}
