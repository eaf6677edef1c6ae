/*
 * Covers MyActivity, the driver's own page, reached by logging in and tapping the home screen's my
 * icon. Tests seed or read server state through the rule and check the name, balance and review
 * status shown. They also check the photo change, which uploads an object and saves its URL in
 * SPUtils. Further tests cover the dial and log-upload actions, logging out off and on duty, the
 * navigation entries, and the cash-out that is open only on Mondays. Values fill in after requests
 * return, so checks poll with AppHost.waitFor.
 */
package com.tt.travel_and_driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.CommonWebActivity;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.main.activity.CashOutActivity;
import com.tt.travel_and_driver.main.activity.FillDriverInfoActivity;
import com.tt.travel_and_driver.main.activity.MainActivity;
import com.tt.travel_and_driver.main.activity.MessageActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;
import com.tt.travel_and_driver.main.activity.MyIncomeActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyOrderListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DriverPageTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Every driver here logs in with the same password; the helper returns once MyActivity is
     * current.
     */
    private AppHost myPage(String phone) throws Exception {
        AppHost host = new AppHost().logIn(phone, "123456");
        assertTrue(host.waitFor(MainActivity.class));
        host.tap("iv_main_my");
        assertTrue(host.waitFor(MyActivity.class));
        return host;
    }

    @Test
    public void thePageShowsNameBalanceAndReview() throws Exception {
        AppHost host = myPage("13800000009");
        assertEquals("郑九", host.text("tv_my_driver_name"));
        assertTrue(host.waitFor(() -> "驾驶证照片不清晰,请重新上传".equals(host.text("tv_my_register_progress_desc"))));
        assertTrue(host.waitFor(() -> "0.0".equals(host.text("tv_my_driver_income"))));
        host.tap("rl_my_register_progress");
        assertTrue(host.waitFor(FillDriverInfoActivity.class));
        // The review status shown is passed on as a string extra, 2 for this driver.
        assertEquals("2", host.current().getIntent().getStringExtra("reviewStatus"));
    }

    @Test
    public void theBalanceIsTheSettledOrdersLessWithdrawals() throws Exception {
        // Worked number: with 46.5 withdrawn the page must show 100.0, so this driver's settled
        // orders total 146.5, the same amount MoneyAndMessagesTest offers for cash-out.
        stub.server.state.driverByPhone("13800000003").withdrawn = 46.5;
        AppHost host = myPage("13800000003");
        assertTrue(host.waitFor(() -> "100.0".equals(host.text("tv_my_driver_income"))));
    }

    @Test
    public void changeThePhoto() throws Exception {
        AppHost host = myPage("13800000001");
        host.tap("iv_my_head_image");
        assertNotNull(host.popup());
        // No outside intent is launched until an option in the popup is chosen.
        assertNull(host.external());
        host.tap("拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, host.external().getAction());
        // Returns a picture as the camera result; the URL saved to driverPictureUrl must then
        // equal the server's userPicture and be the key of a non-empty uploaded object.
        host.answerWithPicture();
        assertTrue(host.waitFor(() -> !SPUtils.getString("driverPictureUrl", "").isEmpty()));
        String path = SPUtils.getString("driverPictureUrl", "");
        assertEquals(path, stub.server.state.driverByPhone("13800000001").userPicture);
        assertTrue(stub.server.state.objects.get(path).length > 0);
        ImageView photo = (ImageView) host.find("iv_my_head_image");
        // Intrinsic width of the placeholder mipmap; the photo counts as loaded only once the
        // view's drawable has a different width.
        int placeholder = host.current().getDrawable(R.mipmap.ic_driver).getIntrinsicWidth();
        assertTrue(host.waitFor(() -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() != placeholder));
    }

    @Test
    public void customerServiceDials() throws Exception {
        AppHost host = myPage("13800000001");
        host.tap("ll_my_custom_service");
        assertEquals(Intent.ACTION_DIAL, host.external().getAction());
        assertEquals("tel:4000000000", host.external().getData().toString());
    }

    @Test
    public void fiveTapsOnSettingsSendTheLog() throws Exception {
        AppHost host = myPage("13800000001");
        // Five taps in a row on settings bring up a confirmation, after which the log is uploaded
        // under a key holding the driver's phone.
        for (int i = 0; i < 5; i++) {
            host.tap("ll_my_setting");
        }
        host.tap("确认");
        assertTrue(host.waitFor(() -> stub.server.state.objects.keySet().stream().anyMatch(k -> k.startsWith("driver-info/android/13800000001/"))));
        // Decodes the first object whose key starts with driver-info/ as UTF-8, and expects a line
        // logged when the main screen was created.
        String log = stub.server.state.objects.entrySet().stream().filter(e -> e.getKey().startsWith("driver-info/")).findFirst()
                .map(e -> new String(e.getValue(), StandardCharsets.UTF_8)).get();
        assertTrue(log.contains("main页面创建onCreate"));
    }

    @Test
    public void logOutWithNoFaceStored() throws Exception {
        AppHost host = myPage("13800000001");
        host.tap("tv_my_quit");
        host.tap("确认");
        assertTrue(host.waitFor(LoginActivity.class));
        assertFalse(SPUtils.getBoolean("isLogin", false));
    }

    @Test
    public void logOutIsRefusedOnDuty() throws Exception {
        AppHost host = myPage("13800000001");
        // Set after MyActivity is reached and before the tap, so the quit check sees the driver on
        // duty.
        SPUtils.putBoolean("isOnDuty", true);
        host.tap("tv_my_quit");
        assertEquals("请先下班", host.text("message"));
        // Dismissing the refusal leaves the driver on MyActivity and still logged in.
        host.tap("确定");
        assertTrue(host.current() instanceof MyActivity);
        assertTrue(SPUtils.getBoolean("isLogin", false));
    }

    @Test
    public void theEntriesOpenTheirScreens() throws Exception {
        AppHost host = myPage("13800000003");
        // Pairs of tapped view id and expected activity; each entry is opened and backed out of in
        // turn, returning to MyActivity each time.
        Object[][] entries = {{"ll_my_message", MessageActivity.class}, {"ll_my_income", MyIncomeActivity.class},
                {"ll_my_order_record", NewEnergyOrderListActivity.class}, {"ll_my_legal_provisions", CommonWebActivity.class}};
        for (Object[] entry : entries) {
            host.waitMillis(600);
            host.tap((String) entry[0]);
            // The view id serves as the assertion message, so a failure names the entry.
            assertTrue((String) entry[0], host.waitFor(((Class<? extends android.app.Activity>) entry[1])));
            host.back();
            assertTrue(host.waitFor(MyActivity.class));
        }
    }

    @Test
    public void cashOutOpensOnlyOnMondays() throws Exception {
        AppHost host = myPage("13800000003");
        host.tap("bt_my_driver_income");
        // Branches on the real day of the week, so which assertion runs depends on the day the
        // suite runs.
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            assertTrue(host.waitFor(CashOutActivity.class));
        } else {
            assertEquals("提现功能仅支持每周一操作", host.text("message"));
        }
    }
}
