/*
 * Robolectric end-to-end tests of the carpool flow against the stub server. A driver logs in, goes
 * on duty and accepts trip 701. The tests then drive the in-trip slider and pick-up button, and
 * check both the screen text and each piece's orderStatus in the stub's state. acceptTrip and
 * inTrip build the shared starting points, while pickUp and dropOff each move one passenger on and
 * wait for the stub to record the new status.
 */
package com.tt.travel_and_driver.carpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.carpool.acticity.CarpoolInTripActivity;
import com.tt.travel_and_driver.carpool.acticity.CarpoolPassengerListActivity;
import com.tt.travel_and_driver.carpool.acticity.CarpoolTripListActivity;
import com.tt.travel_and_driver.face.activity.RegisterAndRecognizeActivity;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.main.activity.MainActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class CarpoolTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Finds the piece with that pieceId in the stub's first trip; get() throws if no piece has
     * that id.
     */
    private State.Piece piece(long id) {
        return stub.server.state.trips.get(0).ftPieceOrderlists.stream().filter(p -> p.pieceId == id).findFirst().get();
    }

    /**
     * On duty, the pushed trip is accepted and shown.
     */
    private AppHost acceptTrip() throws Exception {
        AppHost host = new AppHost().logIn("13800000007", "123456");
        assertTrue(host.waitFor(MainActivity.class));
        host.tap("bt_home_start");
        host.tap("确认");
        // Acceptance is confirmed by the stored acceptOrderTripId becoming "701", not by the
        // screen.
        assertTrue(host.waitFor(() -> "701".equals(SPUtils.getString("acceptOrderTripId", ""))));
        // A face check may or may not open first. Wait for either outcome, and back out only if
        // the face screen is the one showing.
        if (host.waitFor(() -> host.current() instanceof RegisterAndRecognizeActivity || host.find("泉城广场") != null)
                && host.current() instanceof RegisterAndRecognizeActivity) {
            host.back();
        }
        // Waits for the trip's start "泉城广场" to appear on the main screen.
        assertTrue(host.waitFor(() -> host.current() instanceof MainActivity && host.find("泉城广场") != null));
        return host;
    }

    private AppHost inTrip() throws Exception {
        AppHost host = acceptTrip();
        host.tap("泉城广场");
        assertTrue(host.waitFor(CarpoolPassengerListActivity.class));
        // The passenger list must load before the go button is tapped.
        assertTrue(host.waitFor(() -> host.find("乘客 13700000012") != null));
        host.tap("bt_carpool_passenger_list_go");
        // The slide prompt names the first passenger's tail "0011" once the in-trip screen is
        // ready.
        assertTrue(host.waitFor(() -> host.current() instanceof CarpoolInTripActivity && host.text("sv_carpool_intrip_slide").contains("0011")));
        return host;
    }

    private void pickUp(AppHost host, long pieceId, String tail) throws Exception {
        // The slider prompt names the passenger by phone tail, e.g. "到达尾号: 0011乘客起点" for tail
        // "0011".
        assertTrue(host.waitFor(() -> host.text("sv_carpool_intrip_slide").equals("到达尾号: " + tail + "乘客起点")));
        host.tap("sv_carpool_intrip_slide");
        // Arriving sets the piece to 25 in the stub and shows the pick-up button; tapping it then
        // sets 30.
        assertTrue(host.waitFor(() -> piece(pieceId).orderStatus == 25 && host.find("bt_carpool_intrip_pick_up_passenger").isShown()));
        host.tap("bt_carpool_intrip_pick_up_passenger");
        assertTrue(host.waitFor(() -> piece(pieceId).orderStatus == 30));
    }

    private void dropOff(AppHost host, long pieceId, String tail) throws Exception {
        assertTrue(host.waitFor(() -> host.text("sv_carpool_intrip_slide").equals("到达尾号: " + tail + "乘客终点")));
        host.tap("sv_carpool_intrip_slide");
        // A drop-off moves the piece from 30 to 40.
        assertTrue(host.waitFor(() -> piece(pieceId).orderStatus == 40));
    }

    @Test
    public void aPushedTripIsAcceptedAndListed() throws Exception {
        AppHost host = acceptTrip();
        assertEquals("已拼2单", host.text("tv_item_xrclv_home_carpool_order_detail"));
    }

    @Test
    public void pickUpAndDropOffEachPassengerThenEndTheTrip() throws Exception {
        AppHost host = inTrip();
        // Both passengers are picked up before any drop-off, and the drop-offs run in reverse
        // order (7012, then 7011), because the slider prompts in that order.
        pickUp(host, 7011, "0011");
        pickUp(host, 7012, "0012");
        dropOff(host, 7012, "0012");
        dropOff(host, 7011, "0011");
        assertTrue(host.waitFor(() -> !(host.current() instanceof CarpoolInTripActivity)));
        assertEquals(40, stub.server.state.trips.get(0).tripStatus);
        // The "x" default keeps a missing value from matching the expected "".
        assertEquals("", SPUtils.getString("acceptOrderTripId", "x"));
    }

    @Test
    public void aNewPassengerReloadsTheTrip() throws Exception {
        AppHost host = inTrip();
        pickUp(host, 7011, "0011");
        pickUp(host, 7012, "0012");
        // A third passenger (tail 0013) joins trip 701 mid-trip; the slider then prompts for that
        // passenger's start.
        stub.passenger("joinTrip", "{\"tripId\":\"701\",\"phoneNumber\":\"13700000013\"}");
        assertTrue(host.waitFor(() -> host.text("sv_carpool_intrip_slide").equals("到达尾号: 0013乘客起点")));
    }

    @Test
    public void aTicketThatIsNotDueIsRefused() throws Exception {
        AppHost host = inTrip();
        host.tap("sv_carpool_intrip_slide");
        assertTrue(host.waitFor(() -> host.find("bt_carpool_intrip_pick_up_passenger").isShown()));
        // Sets the piece back to status 20 in the stub after the app has shown the pick-up button,
        // so the server refuses the pick-up.
        piece(7011).orderStatus = 20;
        host.tap("bt_carpool_intrip_pick_up_passenger");
        // After the refusal the app returns to the arrival prompt, and the stub status stays at
        // 20.
        assertTrue(host.waitFor(() -> host.text("sv_carpool_intrip_slide").equals("到达尾号: 0011乘客起点")));
        assertEquals(20, piece(7011).orderStatus);
    }

    @Test
    public void theTripRecords() throws Exception {
        AppHost host = new AppHost().logIn("13800000007", "123456");
        assertTrue(host.waitFor(MainActivity.class));
        host.tap("iv_main_my");
        assertTrue(host.waitFor(MyActivity.class));
        host.tap("ll_my_order_record");
        assertTrue(host.waitFor(CarpoolTripListActivity.class));
        // The two spaces in "待出发  已拼2单" are part of the expected text.
        assertTrue(host.waitFor(() -> host.find("待出发  已拼2单") != null));
        host.tap("已完成");
        // Switching to the "已完成" tab shows the finished trip with one order.
        assertTrue(host.waitFor(() -> host.find("已完成  已拼1单") != null));
    }
}
