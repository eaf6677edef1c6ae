/*
 * Covers resubmitting driver details after a review sent them back. openSentBack logs in as a
 * driver with review status 2 and opens FillDriverInfoActivity from MyActivity. It then dismisses
 * the dialog carrying the review remark and waits until the form is filled from the server. One
 * test corrects a field and a photo, submits, and checks the server record. The other blanks a
 * required field and checks that the status stays unchanged.
 */
package com.tt.travel_and_driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.main.activity.FillDriverInfoActivity;
import com.tt.travel_and_driver.main.activity.MainActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class FillDriverInfoTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private AppHost openSentBack() throws Exception {
        AppHost host = new AppHost().logIn("13800000009", "123456");
        assertTrue(host.waitFor(MainActivity.class));
        host.tap("iv_main_my");
        // The progress row is tapped only after its text has loaded.
        assertTrue(host.waitFor(() -> host.current() instanceof MyActivity && host.text("tv_my_register_progress_desc").length() > 0));
        host.tap("rl_my_register_progress");
        assertTrue(host.waitFor(FillDriverInfoActivity.class));
        assertTrue(host.waitFor(() -> host.dialog() != null));
        assertEquals("驾驶证照片不清晰,请重新上传", host.text("message"));
        host.tap("确认");
        // The name field holding the stored name shows the form has been filled.
        assertTrue(host.waitFor(() -> "郑九".equals(host.text("et_fill_driver_info_driver_name"))));
        return host;
    }

    @Test
    public void correctAFieldAndAPhotoThenSubmit() throws Exception {
        AppHost host = openSentBack();
        assertEquals("济南市", host.text("et_fill_driver_info_city_code"));
        host.type("et_fill_driver_info_car_vehicle_color", "黑色");
        host.tap("iv_fill_driver_info_photo_card_front");
        assertEquals(Intent.ACTION_PICK, host.external().getAction());
        // Answers the gallery pick with a picture; the upload must land under a key starting with
        // photo-bucket/android/driver/9_1.
        host.answerWithPicture();
        assertTrue(host.waitFor(() -> stub.server.state.objects.keySet().stream().anyMatch(k -> k.startsWith("photo-bucket/android/driver/9_1"))));
        // The photo's label turns colorAccent once the upload is done; waiting for that colour
        // confirms the screen recorded it.
        int uploaded = host.current().getColor(R.color.colorAccent);
        assertTrue(host.waitFor(() -> ((TextView) host.find("tv_fill_driver_info_photo_card_front")).getCurrentTextColor() == uploaded));
        // Vehicle type is chosen from a list rather than typed.
        host.tap("et_fill_driver_info_car_vehicle_type");
        host.tap("小型普通客车");
        host.tap("btn_fill_driver_info_commit");
        assertTrue(host.waitFor(() -> host.dialog() != null && "上传成功".equals(host.text("message"))));
        host.tap("确认");
        assertTrue(host.waitFor(() -> host.current() instanceof MyActivity && "资料审核中".equals(host.text("tv_my_register_progress_desc"))));

        State.Driver driver = stub.server.state.driverByPhone("13800000009");
        // Submitting moves the review status from 2 to 5 and stores the form as JSON with driver
        // and vehicle objects.
        assertEquals("5", driver.reviewStatus);
        assertEquals("黑色", driver.info.getAsJsonObject("vehicle").get("vehicleColor").getAsString());
        String cardFront = driver.info.getAsJsonObject("driver").get("cardFront").getAsString();
        // The stored cardFront path with the photo-bucket/ prefix added must match an uploaded
        // object key.
        assertTrue(stub.server.state.objects.containsKey("photo-bucket/" + cardFront));
    }

    @Test
    public void anEmptyFieldIsRefused() throws Exception {
        AppHost host = openSentBack();
        host.type("et_fill_driver_info_driver_name", "");
        host.tap("btn_fill_driver_info_commit");
        // Checked at once with no wait; the server status must still be 2.
        assertEquals("司机姓名不能为空", host.toast());
        assertEquals("2", stub.server.state.driverByPhone("13800000009").reviewStatus);
    }
}
