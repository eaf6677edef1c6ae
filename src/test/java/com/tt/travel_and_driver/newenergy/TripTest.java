/*
 * Drives the driver app through its trip flow under Robolectric, tapping and reading views through
 * AppHost, while a StubServerRule serves the backend whose order records each test edits
 * beforehand and checks afterwards. The helpers build on each other. onDuty logs a driver in and
 * puts them on duty. inTrip first makes an order that driver's accepted one, then uses onDuty and
 * carries the order from pickup to the point where the destination can be confirmed.
 * leaveFaceCheck backs out of the face check screen when a grab opens it. Every wait goes through
 * host.waitFor inside assertTrue, so a wait that returns false fails the test at that step.
 */
package com.tt.travel_and_driver.newenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.face.activity.RegisterAndRecognizeActivity;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.main.activity.MainActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyBookOrderActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyConfirmBillActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyInTripActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyOrderListActivity;
import com.tt.travel_and_driver.newenergy.activity.TaxiOrderCostActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Collections;

import stubs.server.State;

/**
 * Robolectric runs the app's activities on the JVM, so no device or emulator takes part.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTest {
    /**
     * JUnit builds a new TripTest, and with it a new StubServerRule, for each test. Tests set up
     * orders by writing to stub.server.state and check what the app did by reading it back.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Logs in with the fixed test password, starts work from the home screen and confirms. It then
     * waits on the isOnDuty preference rather than on a view, so callers go on only once the app
     * has stored the on-duty flag.
     */
    private AppHost onDuty(String phone) throws Exception {
        AppHost host = new AppHost().logIn(phone, "123456");
        assertTrue(host.waitFor(MainActivity.class));
        host.tap("bt_home_start");
        // 确认 is tapped by its label, not by a view id; tap is used with both forms throughout this
        // class.
        host.tap("确认");
        assertTrue(host.waitFor(() -> SPUtils.getBoolean("isOnDuty", false)));
        return host;
    }

    /**
     * The order is this driver's, accepted: going on duty pushes it as a real-time order.
     */
    private AppHost inTrip(String phone, String orderId) throws Exception {
        // These edits come before onDuty, so the order is already this driver's accepted one when
        // going on duty triggers the push described above.
        State.Order order = stub.server.state.order(orderId);
        // driverByPhone finds the driver by the same phone used to log in, so the order belongs to
        // the account this host is about to drive.
        order.driverId = stub.server.state.driverByPhone(phone).id;
        order.orderStatus = "2";
        AppHost host = onDuty(phone);
        assertTrue(host.waitFor(NewEnergyInTripActivity.class));
        // The lambda rereads this State.Order on each poll, so it relies on the stub server
        // changing this very object. Both the status and the slide's arrival-at-pickup label must
        // have moved before the test goes on.
        assertTrue(host.waitFor(() -> "2.2".equals(order.orderStatus) && host.text("sv_new_energy_intrip_slide").equals("滑动确认到达上车点")));
        // Each step waits on both server and screen. Sliding must bring status 2.5 and show the
        // pick-up button, and tapping that button must bring status 3 with the slide relabelled
        // for the destination.
        host.tap("sv_new_energy_intrip_slide");
        assertTrue(host.waitFor(() -> "2.5".equals(order.orderStatus) && host.find("bt_new_energy_intrip_pick_up_passenger").isShown()));
        host.tap("bt_new_energy_intrip_pick_up_passenger");
        assertTrue(host.waitFor(() -> "3".equals(order.orderStatus) && host.text("sv_new_energy_intrip_slide").equals("滑动确认到达目的地")));
        // The host returned stands at status 3 with the slide ready, so the caller's next slide
        // ends the trip.
        return host;
    }

    /**
     * A grab can open RegisterAndRecognizeActivity. This backs out only when that activity is the
     * current screen, so the test passes whether or not it appears.
     */
    private void leaveFaceCheck(AppHost host) {
        if (host.current() instanceof RegisterAndRecognizeActivity) {
            host.back();
        }
    }

    /**
     * Going on duty brings up the booking offer in NewEnergyBookOrderActivity, and the bind tap
     * waits until its countdown text has appeared. Afterwards the server must record this driver
     * on order 131 with status 2.
     */
    @Test
    public void grabADispatchedOrder() throws Exception {
        AppHost host = onDuty("13800000003");
        assertTrue(host.waitFor(NewEnergyBookOrderActivity.class));
        assertTrue(host.waitFor(() -> host.text("tv_new_energy_bind_order_count_down").endsWith("秒后自动关闭")));
        host.tap("tv_new_energy_bind_order");
        assertTrue(host.waitFor(() -> !(host.current() instanceof NewEnergyBookOrderActivity)));
        leaveFaceCheck(host);
        // 3 is this driver's id in the stub state, the same value
        // theOrderRecordsReopenAnUnfinishedOrder writes for this phone.
        assertEquals(3, stub.server.state.order("131").driverId);
        assertEquals("2", stub.server.state.order("131").orderStatus);
    }

    @Test
    public void grabbingATakenOrderIsRefused() throws Exception {
        AppHost host = onDuty("13800000003");
        assertTrue(host.waitFor(NewEnergyBookOrderActivity.class));
        // Handing the order to driver 1 after the offer is on screen but before the tap makes the
        // grab hit an order that is already taken. The app must fall back to MainActivity and
        // leave driver 1 in place.
        stub.server.state.order("131").driverId = 1;
        host.tap("tv_new_energy_bind_order");
        assertTrue(host.waitFor(MainActivity.class));
        assertEquals(1, stub.server.state.order("131").driverId);
    }

    @Test
    public void driveATripAndTakeCash() throws Exception {
        AppHost host = inTrip("13800000003", "131");
        host.tap("sv_new_energy_intrip_slide");
        assertTrue(host.waitFor(NewEnergyConfirmBillActivity.class));
        // An amount ending in 元 marks that the bill has loaded; only then are the status and the
        // amount compared.
        assertTrue(host.waitFor(() -> host.text("tv_confirm_bill_amount").endsWith("元")));
        State.Order order = stub.server.state.order("131");
        assertEquals("4", order.orderStatus);
        // The label must match Java's own double-to-string conversion: an orderAmount of 40 must
        // read 40.0元, and 35.5 must read 35.5元.
        assertEquals(order.orderAmount + "元", host.text("tv_confirm_bill_amount"));
        assertTrue(order.distance > 15);
        host.tap("bt_confirm_bill_cash");
        assertTrue(host.waitFor(MainActivity.class));
        // Taking cash returns the app to MainActivity and moves the order from 4 to 5.
        assertEquals("5", order.orderStatus);
    }

    @Test
    public void thePassengerPaysByScanning() throws Exception {
        AppHost host = inTrip("13800000003", "131");
        host.tap("sv_new_energy_intrip_slide");
        assertTrue(host.waitFor(NewEnergyConfirmBillActivity.class));
        assertTrue(host.waitFor(() -> host.text("tv_confirm_bill_amount").endsWith("元")));
        host.tap("bt_confirm_bill_alipay");
        ImageView qr = (ImageView) host.find("iv_confirm_bill_qr");
        assertTrue(host.waitFor(qr::isShown));
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row with a stride equal to the width, the
        // layout RGBLuminanceSource reads. PURE_BARCODE below tells ZXing the bitmap holds only
        // the code, with nothing around it to search.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertTrue(url.contains("orderId=131"));
        // Opening the decoded URL acts as the passenger's scan and payment. The response body is
        // never read.
        new URL(url).openStream().close();
        assertTrue(host.waitFor(MainActivity.class));
        assertEquals("5", stub.server.state.order("131").orderStatus);
        // Today's turnover must read 32.5 plus this order's amount, to one decimal: an amount of
        // 20.0 gives 52.5.
        String turnover = String.format("%.1f", 32.5 + stub.server.state.order("131").orderAmount);
        assertTrue(host.waitFor(() -> turnover.equals(host.text("tv_home_today_turnover"))));
    }

    @Test
    public void thePassengerCancelsWhileTheDriverCallsHim() throws Exception {
        AppHost host = inTrip("13800000003", "131");
        // The phone icon must start an activity outside the app, which host.external returns. The
        // cancel below then arrives while that activity is in front.
        host.tap("iv_new_energy_intrip_phone");
        assertNotNull(host.external());
        stub.passenger("cancel", "{\"orderId\":\"131\"}");
        // The one-second pause gives the cancel time to reach the app before back returns to it.
        // The order must end at status 8 and the app on MainActivity.
        host.waitMillis(1000);
        host.back();
        assertTrue(host.waitFor(MainActivity.class));
        assertEquals("8", stub.server.state.order("131").orderStatus);
    }

    /**
     * This test has no assertion of its own. With behalfName and behalfPhone set, and that phone
     * only seven digits long, every step of inTrip must still complete.
     */
    @Test
    public void aPassengerWithAShortNumberIsPickedUp() throws Exception {
        stub.server.state.order("131").behalfName = "王伯";
        stub.server.state.order("131").behalfPhone = "6123456";
        inTrip("13800000003", "131");
    }

    @Test
    public void aTaxiTripIsBilledByTheMeter() throws Exception {
        // This driver and order 121 take the taxi path, where sliding at the destination opens
        // TaxiOrderCostActivity instead of the bill.
        AppHost host = inTrip("13800000002", "121");
        host.tap("sv_new_energy_intrip_slide");
        assertTrue(host.waitFor(TaxiOrderCostActivity.class));
        // A lone dot in both fields must count as zero and give 0.0元.
        host.type("et_taxi_order_cost_charges", ".");
        host.type("et_taxi_order_cost_additional_charges", ".");
        assertEquals("0.0元", host.text("tv_taxi_bind_confirm_order_money"));
        // type must replace a field's text. Had it appended to the dots, the fields would read .35
        // and .5, which could not sum to 40.0元.
        host.type("et_taxi_order_cost_charges", "35");
        host.type("et_taxi_order_cost_additional_charges", "5");
        assertEquals("40.0元", host.text("tv_taxi_bind_confirm_order_money"));
        host.waitMillis(300);
        host.tap("sv_taxi_confirm_order_slide");
        assertTrue(host.waitFor(MainActivity.class));
        assertEquals("5", stub.server.state.order("121").orderStatus);
        // The amount is a double, so it is compared with a tolerance of 1e-9.
        assertEquals(40.0, stub.server.state.order("121").orderAmount, 1e-9);
    }

    @Test
    public void anEmptyTaxiFareIsRefused() throws Exception {
        AppHost host = inTrip("13800000002", "121");
        host.tap("sv_new_energy_intrip_slide");
        assertTrue(host.waitFor(TaxiOrderCostActivity.class));
        // Sliding with both fields empty must show the 请输入金额 toast and leave the order at 3, the
        // status inTrip ended on.
        host.tap("sv_taxi_confirm_order_slide");
        assertEquals("请输入金额", host.toast());
        assertEquals("3", stub.server.state.order("121").orderStatus);
    }

    @Test
    public void theOrderRecordsReopenAnUnfinishedOrder() throws Exception {
        // The order is made this driver's at 2.2 before login, without going on duty, so the test
        // reaches it only through the order records.
        stub.server.state.order("131").driverId = 3;
        stub.server.state.order("131").orderStatus = "2.2";
        AppHost host = new AppHost().logIn("13800000003", "123456");
        assertTrue(host.waitFor(MainActivity.class));
        host.tap("iv_main_my");
        assertTrue(host.waitFor(MyActivity.class));
        host.tap("ll_my_order_record");
        assertTrue(host.waitFor(NewEnergyOrderListActivity.class));
        // The 已完成 tab must list an entry showing 千佛山, and the 待完成 tab one showing 泉城广场. find gives
        // null for text not on screen, which is what these waits poll on.
        host.tap("已完成");
        assertTrue(host.waitFor(() -> host.find("千佛山") != null));
        host.tap("待完成");
        assertTrue(host.waitFor(() -> host.find("泉城广场") != null));
        // Tapping the unfinished entry must reopen the in-trip screen.
        host.tap("泉城广场");
        assertTrue(host.waitFor(NewEnergyInTripActivity.class));
    }
}
