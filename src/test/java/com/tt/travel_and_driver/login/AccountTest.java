/*
 * Drives the account screens end to end under Robolectric, using AppHost taps and typing, and
 * reads or seeds server state through the rule's stub.server.state. openRegister fills the
 * registration form up to the point where a code has been issued. The two registration tests then
 * submit either that code or a different one. Other tests log in with a stored device id that
 * differs from the app's, and reset a password before trying the old and new ones. Assertions poll
 * with waitFor, because results show only after the app's requests return.
 */
package com.tt.travel_and_driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.login.acticity.ForgotPasswordActivity;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.login.acticity.RegisterActivity;
import com.tt.travel_and_driver.main.activity.FillDriverInfoActivity;
import com.tt.travel_and_driver.main.activity.MainActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test method; every test reads
     * and changes server state only through stub.server.state.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Leaves the host on RegisterActivity with name, phone and password typed and the agreement
     * box tapped, but the code field empty, so each caller chooses which code to enter.
     */
    private AppHost openRegister() throws Exception {
        AppHost host = new AppHost().logIn("", "");
        assertTrue(host.current() instanceof LoginActivity);
        host.tap("立即注册");
        assertTrue(host.current() instanceof RegisterActivity);
        host.type("et_register_username", "王五");
        host.type("et_register_phone", "13900000005");
        host.tap("btn_register_code");
        // Codes are keyed by phone, a slash and a number; registration waits for the key ending in
        // 1, while the reset test waits for one ending in 2.
        assertTrue(host.waitFor(() -> stub.server.state.codes.containsKey("13900000005/1")));
        host.type("et_register_password", "abc123");
        host.tap("iv_register_agree");
        return host;
    }

    @Test
    public void registerWithTheCodeThenLogIn() throws Exception {
        AppHost host = openRegister();
        // Types exactly the code the server recorded, so the test passes however codes are
        // generated.
        host.type("et_register_code", stub.server.state.codes.get("13900000005/1"));
        host.tap("btn_register_register");
        assertTrue(host.waitFor(LoginActivity.class));
        // The account must now exist on the server with the password exactly as typed.
        State.Driver driver = stub.server.state.driverByPhone("13900000005");
        assertNotNull(driver);
        assertEquals("abc123", driver.password);

        host.type("et_login_username", "13900000005");
        host.type("et_login_password", "abc123");
        host.tap("btn_login_login");
        assertTrue(host.waitFor(MainActivity.class));
        // After the first login the driver record holds device-1, the id the app is seen to send.
        assertEquals("device-1", driver.deviceId);
        host.tap("iv_main_my");
        // Waits for non-empty progress text as well as the activity, so the tap below hits a row
        // whose data has loaded.
        assertTrue(host.waitFor(() -> host.current() instanceof MyActivity && host.text("tv_my_register_progress_desc").length() > 0));
        host.tap("rl_my_register_progress");
        assertTrue(host.waitFor(FillDriverInfoActivity.class));
    }

    @Test
    public void registerWithAWrongCodeIsRefused() throws Exception {
        AppHost host = openRegister();
        // Picks whichever of two values differs from the issued code: if the server issued 000000
        // it types 111111, otherwise 000000, so the code is wrong in every case.
        host.type("et_register_code", "000000".equals(stub.server.state.codes.get("13900000005/1")) ? "111111" : "000000");
        host.tap("btn_register_register");
        assertTrue(host.waitFor(() -> "注册失败，请重新核对信息".equals(host.toast())));
        assertTrue(host.current() instanceof RegisterActivity);
        // A rejected code must leave no driver created for the phone.
        assertEquals(null, stub.server.state.driverByPhone("13900000005"));
    }

    @Test
    public void loginFromASecondDeviceGets424() throws Exception {
        // Seeds a device id other than device-1 before logging in, so this login comes from a
        // second device.
        stub.server.state.driverByPhone("13800000001").deviceId = "device-0";
        AppHost host = new AppHost().logIn("13800000001", "123456");
        assertTrue(host.waitFor(() -> host.dialog() != null));
        // The refusal shows both a dialog and a toast, and the app stays on LoginActivity.
        assertTrue(host.text("message").contains("请联系相关运营人员"));
        assertEquals("该设备与初始登录设备不一致，如需更换设备请联系客服", host.toast());
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void resetThePasswordThenLogInWithIt() throws Exception {
        AppHost host = new AppHost().logIn("", "");
        host.tap("忘记密码");
        assertTrue(host.current() instanceof ForgotPasswordActivity);
        host.type("et_forgot_phone", "13800000003");
        host.tap("btn_forgot_code");
        assertTrue(host.waitFor(() -> stub.server.state.codes.containsKey("13800000003/2")));
        host.type("et_forgot_code", stub.server.state.codes.get("13800000003/2"));
        host.type("et_forgot_new_password", "new999");
        host.type("et_forgot_confirm_password", "new999");
        host.tap("btn_forgot_confirm");
        assertTrue(host.waitFor(LoginActivity.class));
        host.waitMillis(2000);

        host.type("et_login_username", "13800000003");
        host.type("et_login_password", "123456");
        host.tap("btn_login_login");
        // The old password must fail before the new one is accepted, which proves the reset
        // replaced it.
        assertTrue(host.waitFor(() -> "密码错误".equals(host.toast())));
        host.type("et_login_password", "new999");
        host.tap("btn_login_login");
        assertTrue(host.waitFor(MainActivity.class));
    }
}
