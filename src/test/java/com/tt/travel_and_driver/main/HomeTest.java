/*
 * Exercises the home screen, MainActivity, after login. Tests cover the day's figures, going on
 * and off duty, and the order lists. They also cover the pushed and booked order flow, the logout
 * forced by a changed server uuid, and the upload of an earlier day's log. Orders and drivers are
 * seeded through the rule before logging in and read back afterwards, while rows counts list
 * items. goOnDuty and bookingListed build on each other: going on duty leads to a pushed order
 * opening NewEnergyBookOrderActivity, and backing out leaves one booking order listed for the grab
 * tests.
 */
package com.tt.travel_and_driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.github.dfqin.grantor.PermissionActivity;
import com.tt.travel_and_driver.base.utils.DateUtils;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.login.acticity.WelcomeActivity;
import com.tt.travel_and_driver.main.activity.MainActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyBookOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private AppHost home(String phone) throws Exception {
        AppHost host = new AppHost().logIn(phone, "123456");
        assertTrue(host.waitFor(MainActivity.class));
        return host;
    }

    private static int rows(AppHost host, String list) {
        RecyclerView view = (RecyclerView) host.find(list);
        // A list with no adapter yet counts as zero rows, so waitFor can poll before the first
        // load without a null pointer.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private void goOnDuty(AppHost host) throws Exception {
        host.tap("bt_home_start");
        host.tap("确认");
        // Going on duty needs a confirmation; the isOnDuty flag in SPUtils marks it done.
        assertTrue(host.waitFor(() -> SPUtils.getBoolean("isOnDuty", false)));
    }

    @Test
    public void todaysFiguresComeFromTheServer() throws Exception {
        AppHost host = home("13800000003");
        // Waits on the turnover, then reads the other figures without waiting, expecting them
        // filled by then.
        assertTrue(host.waitFor(() -> "32.5".equals(host.text("tv_home_today_turnover"))));
        assertEquals("1", host.text("tv_home_accept_number"));
        assertEquals("0小时0分", host.text("tv_home_online_duration"));
        assertEquals("9.9", host.text("tv_home_service_point"));
    }

    @Test
    public void goOnAndOffDuty() throws Exception {
        AppHost host = home("13800000008");
        goOnDuty(host);
        assertEquals("停止接单", host.text("bt_home_start"));
        // The server records when the driver went on duty and resets it to null on going off duty
        // below.
        assertNotNull(stub.server.state.driverByPhone("13800000008").onDutySince);
        host.tap("bt_home_start");
        host.tap("确认");
        assertTrue(host.waitFor(() -> !SPUtils.getBoolean("isOnDuty", true)));
        assertEquals("开始接单", host.text("bt_home_start"));
        assertEquals(null, stub.server.state.driverByPhone("13800000008").onDutySince);
    }

    @Test
    public void theListsWaitForTheStoragePrompt() throws Exception {
        // Sets order 131's driver to 3 and its status to 2.2; with this seeding the pending list
        // shows one row.
        stub.server.state.order("131").driverId = 3;
        stub.server.state.order("131").orderStatus = "2.2";
        SPUtils.putBoolean("isFirst", false);
        AppHost host = new AppHost().start(WelcomeActivity.class);
        assertTrue(host.waitFor(LoginActivity.class));
        // Storage permission is denied once login is showing, so logging in passes through
        // PermissionActivity before MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.type("et_login_username", "13800000003");
        host.type("et_login_password", "123456");
        host.tap("btn_login_login");
        assertTrue(host.waitFor(PermissionActivity.class));
        // Waits a second on the permission screen before granting; the list must still fill once
        // MainActivity is reached.
        host.waitMillis(1000);
        host.answerPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(host.waitFor(MainActivity.class));
        assertTrue(host.waitFor(() -> rows(host, "xrclv_home_new_energy_orders") == 1));
    }

    @Test
    public void newEnergyListsShowPendingAndBookingOrders() throws Exception {
        stub.server.state.order("131").driverId = 3;
        stub.server.state.order("131").orderStatus = "2.2";
        AppHost host = home("13800000003");
        assertTrue(host.waitFor(() -> rows(host, "xrclv_home_new_energy_orders") == 1));
        // Requires the item view to exist as well as the count, so the text read below is there.
        assertTrue(host.waitFor(() -> rows(host, "xrclv_home_new_energy_book_orders") == 1
                && host.find("tv_item_xrclv_home_book_order_start_point") != null));
        assertEquals("大明湖", host.text("tv_item_xrclv_home_book_order_start_point"));
    }

    @Test
    public void carpoolListShowsTheTripsToServe() throws Exception {
        AppHost host = home("13800000007");
        assertTrue(host.waitFor(() -> host.find("tv_item_xrclv_home_carpool_order_start_point") != null));
        assertEquals("泉城广场", host.text("tv_item_xrclv_home_carpool_order_start_point"));
        assertEquals("已拼2单", host.text("tv_item_xrclv_home_carpool_order_detail"));
    }

    @Test
    public void interCityListShowsTripsWithTheirOrders() throws Exception {
        AppHost host = home("13800000008");
        assertTrue(host.waitFor(() -> host.find("tv_item_exlv_child_start_point") != null));
        // Inter-city trips show as an expandable list: the parent row holds the trip's start and
        // the child row an order's start point.
        assertEquals("济南", host.text("tv_item_exlv_parent_start_point"));
        assertEquals("泉城广场", host.text("tv_item_exlv_child_start_point"));
    }

    /**
     * On duty, past the pushed order's grab screen, back on the home screen with the booking
     * order listed.
     */
    private AppHost bookingListed() throws Exception {
        AppHost host = home("13800000003");
        goOnDuty(host);
        // Not asserted; this only gives the pushed order's screen time to open before backing out
        // of it.
        host.waitFor(NewEnergyBookOrderActivity.class);
        host.back();
        // The lists the home screen asked for on coming back must have answered before the grab.
        host.waitMillis(1500);
        assertTrue(host.waitFor(() -> rows(host, "xrclv_home_new_energy_book_orders") == 1
                && host.find("tv_item_xrclv_home_book_order_accept") != null));
        return host;
    }

    @Test
    public void grabABookingOrder() throws Exception {
        AppHost host = bookingListed();
        // Grabbing moves the order from the booking list to the pending list and assigns order 132
        // to driver 3 on the server.
        host.tap("tv_item_xrclv_home_book_order_accept");
        assertTrue(host.waitFor(() -> rows(host, "xrclv_home_new_energy_orders") == 1 && rows(host, "xrclv_home_new_energy_book_orders") == 0));
        assertEquals(3, stub.server.state.order("132").driverId);
    }

    @Test
    public void anOrderTakenByAnotherDriverIsRefused() throws Exception {
        AppHost host = bookingListed();
        // Gives the listed order to another driver after it shows, so the grab conflicts: a toast
        // appears, the server keeps driver 1 and the pending list stays empty.
        stub.server.state.order("132").driverId = 1;
        host.tap("tv_item_xrclv_home_book_order_accept");
        assertTrue(host.waitFor(() -> "订单已被抢".equals(host.toast())));
        assertEquals(1, stub.server.state.order("132").driverId);
        assertEquals(0, rows(host, "xrclv_home_new_energy_orders"));
    }

    @Test
    public void aPushedOrderOpensTheGrabScreen() throws Exception {
        AppHost host = home("13800000003");
        goOnDuty(host);
        assertTrue(host.waitFor(NewEnergyBookOrderActivity.class));
        assertTrue(host.waitFor(() -> "泉城广场".equals(host.text("tv_new_energy_bind_order_start_point"))));
    }

    @Test
    public void aForeignUuidLogsOut() throws Exception {
        AppHost host = home("13800000001");
        // After the server's uuid changes mid-session, coming back from MyActivity must end on
        // LoginActivity with isLogin cleared.
        stub.server.state.driverByPhone("13800000001").uuid = "given-to-another-login";
        host.tap("iv_main_my");
        assertTrue(host.waitFor(MyActivity.class));
        host.back();
        assertTrue(host.waitFor(LoginActivity.class));
        assertFalse(SPUtils.getBoolean("isLogin", false));
    }

    @Test
    public void aLogFromAnEarlierDayIsUploaded() throws Exception {
        AppHost host = new AppHost();
        // Worked number: 3 * 24 * 3600 * 1000 is 259,200,000 ms, so LogData holds a time three
        // days ago, written as a string before login.
        SPUtils.putString("LogData", String.valueOf(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L));
        host.logIn("13800000001", "123456");
        // An object under the driver's key shows the earlier day's log was sent, and its text must
        // include a WelcomeActivity line.
        assertTrue(host.waitFor(() -> stub.server.state.objects.keySet().stream().anyMatch(k -> k.startsWith("driver-info/android/13800000001/"))));
        String log = stub.server.state.objects.entrySet().stream().filter(e -> e.getKey().startsWith("driver-info/")).findFirst()
                .map(e -> new String(e.getValue(), StandardCharsets.UTF_8)).get();
        assertTrue(log.contains("WelcomeActivity页面"));
        // Afterwards the stored log date must be reported as today by DateUtils.
        assertTrue(host.waitFor(() -> "今天".equals(DateUtils.getLogData(DateUtils.getSPULogData()))));
    }
}
