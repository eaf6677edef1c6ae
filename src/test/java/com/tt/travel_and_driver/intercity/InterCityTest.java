/*
 * Robolectric tests that drive the intercity screens through AppHost against a server the rule
 * starts fresh for each test. home() logs the driver in and goes on duty. serve() opens an order
 * and slides it through statuses 20 to 50, checking the server's record after each slide. The
 * tests cover serving from the home list and from the records, a cancel made on the passenger
 * side, a finished order's details, and a refused uuid that sends the app back to login.
 */
package com.tt.travel_and_driver.intercity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.intercity.activity.InterCityInTripActivity;
import com.tt.travel_and_driver.intercity.activity.InterCityListActivity;
import com.tt.travel_and_driver.intercity.activity.InterCityTripDetailActivity;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.main.activity.MainActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class InterCityTest {
    /**
     * A new server per test keeps served statuses, a cancelled order or a changed uuid from
     * reaching the next test.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Reads the order from the server's state, looking only in the first city trip. If no order
     * there has the id, get() throws NoSuchElementException.
     */
    private State.CityOrder order(String id) {
        return stub.server.state.cityTrips.get(0).list.stream().filter(o -> o.id.equals(id)).findFirst().get();
    }

    /**
     * Taps start, confirms the dialog, then waits until isOnDuty is stored, so orders can be
     * served once this returns.
     */
    private AppHost home() throws Exception {
        AppHost host = new AppHost().logIn("13800000008", "123456");
        assertTrue(host.waitFor(MainActivity.class));
        host.tap("bt_home_start");
        host.tap("确认");
        assertTrue(host.waitFor(() -> SPUtils.getBoolean("isOnDuty", false)));
        return host;
    }

    private void serve(AppHost host, String place, String id) throws Exception {
        serve(host, MainActivity.class, place, id);
    }

    private void serve(AppHost host, Class<? extends Activity> list, String place, String id) throws Exception {
        assertTrue(host.waitFor(() -> list.isInstance(host.current()) && host.find(place) != null));
        host.tap(place);
        assertTrue(host.waitFor(() -> host.current() instanceof InterCityInTripActivity && host.find("sv_inter_city_intrip_slide").isEnabled()));
        // Four slides move the order through 20, 30, 40 and 50. Before each slide the loop waits
        // for the slider to be enabled again, and after it waits for the server's record to reach
        // that status.
        for (int status = 20; status <= 50; status += 10) {
            // Copied into an effectively final local so the lambda can capture it.
            int now = status;
            assertTrue(host.waitFor(() -> host.find("sv_inter_city_intrip_slide").isEnabled()));
            host.tap("sv_inter_city_intrip_slide");
            assertTrue(host.waitFor(() -> order(id).orderStatus == now));
        }
        // After status 50 the trip screen closes and the list screen given by the caller is in
        // front again.
        assertTrue(host.waitFor(list));
    }

    /**
     * Sums the child rows of every group, which are the orders; group headers are not counted.
     */
    private static int orders(ExpandableListView list) {
        int orders = 0;
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
            orders += list.getExpandableListAdapter().getChildrenCount(group);
        }
        return orders;
    }

    @Test
    public void serveEachOrderThroughEveryStatus() throws Exception {
        AppHost host = home();
        assertTrue(host.waitFor(() -> host.find("泉城广场") != null));
        host.tap("泉城广场");
        assertTrue(host.waitFor(() -> host.current() instanceof InterCityInTripActivity && host.find("sv_inter_city_intrip_slide").isEnabled()));
        // The slider shows this label before its first slide.
        assertEquals("滑动出发去接乘客", host.text("sv_inter_city_intrip_slide"));
        host.tap("bt_inter_city_intrip_passenger_info");
        assertNotNull(host.popup());
        assertNotNull(host.find("李小雷"));
        // Back dismisses the popup rather than the screen, because AppHost checks for a popup
        // before the activity.
        host.back();
        host.tap("iv_inter_city_intrip_phone");
        // The dial intent is held by AppHost as another app's request, and the trip screen stops
        // behind it.
        assertEquals(Intent.ACTION_DIAL, host.external().getAction());
        assertEquals("tel:13600000001", host.external().getData().toString());
        // The first back drops the dialer and the second leaves the trip screen for the home list.
        host.back();
        host.back();

        serve(host, "泉城广场", "M8011");
        assertEquals("C801", SPUtils.getString("interCityOrderId", ""));
        serve(host, "大明湖", "M8012");
        // The default x keeps an absent key from passing as an empty string.
        assertEquals("", SPUtils.getString("interCityOrderId", "x"));
    }

    @Test
    public void aCancelledOrderLeavesTheHomeList() throws Exception {
        AppHost host = home();
        assertTrue(host.waitFor(() -> host.find("大明湖") != null));
        // Cancels M8012 from the passenger side while the app shows the home list.
        stub.passenger("cancelCityOrder", "{\"id\":\"M8012\"}");
        // Requiring 泉城广场 to remain rules out a list that is only empty or not yet loaded.
        assertTrue(host.waitFor(() -> host.find("大明湖") == null && host.find("泉城广场") != null));
    }

    @Test
    public void theRecordsShowADoneOrdersDetails() throws Exception {
        AppHost host = new AppHost().logIn("13800000008", "123456");
        assertTrue(host.waitFor(MainActivity.class));
        host.tap("iv_main_my");
        assertTrue(host.waitFor(MyActivity.class));
        host.tap("ll_my_order_record");
        assertTrue(host.waitFor(InterCityListActivity.class));
        host.tap("已完成");
        assertTrue(host.waitFor(() -> host.find("赵静") != null || host.find("烟台火车站") != null));
        host.tap("济南西站");
        assertTrue(host.waitFor(InterCityTripDetailActivity.class));
        assertTrue(host.waitFor(() -> host.find("钱多") != null));
        assertTrue(host.text("tv_inter_city_trip_detail_price").contains("300"));
    }

    @Test
    public void anOrderServedFromTheRecordsLeavesTheUnfinishedList() throws Exception {
        AppHost host = home();
        host.tap("iv_main_my");
        assertTrue(host.waitFor(MyActivity.class));
        host.tap("ll_my_order_record");
        assertTrue(host.waitFor(InterCityListActivity.class));
        // The view is found once and kept, so the count after serving reads the same list once the
        // screen is back in front.
        ExpandableListView unfinished = (ExpandableListView) host.find("myexlv_inter_city_list");
        assertTrue(host.waitFor(() -> orders(unfinished) == 2));
        serve(host, InterCityListActivity.class, "泉城广场", "M8011");
        assertTrue(host.waitFor(() -> orders(unfinished) == 1));
    }

    @Test
    public void a401OnTheRecordsLogsOut() throws Exception {
        AppHost host = new AppHost().logIn("13800000008", "123456");
        assertTrue(host.waitFor(MainActivity.class));
        // Changes the driver's uuid on the server so it no longer matches the one the app logged
        // in with, and opening the records should end on the login screen.
        stub.server.state.driverByPhone("13800000008").uuid = "given-to-another-login";
        host.open(InterCityListActivity.class);
        assertTrue(host.waitFor(LoginActivity.class));
    }
}
