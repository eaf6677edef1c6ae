/*
 * End-to-end tests of the face-to-face order screen. A driver logs in and goes on duty, then opens
 * FaceActivity, picks start and end points through the address search, and sets the passenger
 * count and time. After confirming, the tests read back the QR code the screen shows. The code is
 * decoded from the ImageView's bitmap with ZXing and parsed as a QrCodeBean, so the checks run on
 * what a scanner would see.
 */
package com.tt.travel_and_driver.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.face.activity.FaceActivity;
import com.tt.travel_and_driver.face.activity.RegisterAndRecognizeActivity;
import com.tt.travel_and_driver.face.bean.QrCodeBean;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FaceOrderTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private AppHost faceScreen(String phone, String list) throws Exception {
        AppHost host = new AppHost().logIn(phone, "123456");
        assertTrue(host.waitFor(MainActivity.class));
        host.tap("bt_home_start");
        host.tap("确认");
        // On-duty state is confirmed through the stored isOnDuty flag.
        assertTrue(host.waitFor(() -> SPUtils.getBoolean("isOnDuty", false)));
        // Waits for either the face check or the list entry; only the face check is dismissed.
        assertTrue(host.waitFor(() -> host.current() instanceof RegisterAndRecognizeActivity || host.find(list) != null));
        if (host.current() instanceof RegisterAndRecognizeActivity) {
            host.back();
        }
        host.tap("iv_main_face");
        assertTrue(host.waitFor(FaceActivity.class));
        return host;
    }

    private void point(AppHost host, String field, String typed, String place) throws Exception {
        host.tap(field);
        host.type("et_search_address", typed);
        // Waits for the search result to appear before tapping it, since results arrive
        // asynchronously.
        assertTrue(host.waitFor(() -> host.find(place) != null));
        host.tap(place);
    }

    private void passengersAndTime(AppHost host, String number) throws Exception {
        host.tap("tv_face_passenger_number");
        host.tap(number);
        host.tap("ll_face_trip_time");
        // Confirms whatever time the picker shows; the tests don't set a time.
        host.tap("btn_option_ok");
    }

    private QrCodeBean shownOrder(AppHost host) throws Exception {
        ImageView qr = (ImageView) host.find("iv_face_qr_code");
        assertTrue(host.waitFor(qr::isShown));
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One int per pixel, so the array size is width times height; with a stride of width,
        // getPixels fills it row by row, as RGBLuminanceSource expects.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code, so it skips locating it within a
        // larger picture.
        String json = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        return new Gson().fromJson(json, QrCodeBean.class);
    }

    @Test
    public void aShuttleDriverMakesAnOrderOnHisTrip() throws Exception {
        AppHost host = faceScreen("13800000007", "泉城广场");
        host.tap("ll_face_start_point");
        host.type("et_search_address", "济南西");
        assertTrue(host.waitFor(() -> host.find("东进站口") != null));
        Spanned shown = (Spanned) ((TextView) host.find("tv_search_address")).getText();
        // The highlighted span in the first search result must cover exactly the typed "济南西".
        assertEquals("济南西", shown.subSequence(shown.getSpanStart(shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0]),
                shown.getSpanEnd(shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0])).toString());
        host.tap("东进站口");
        // Picking the "东进站口" result sets the start to the station name joined with that entrance.
        assertEquals("济南西站东进站口", host.text("tv_start_point"));
        point(host, "ll_face_end_point", "机场", "济南遥墙国际机场");
        passengersAndTime(host, "2人");
        assertTrue(host.waitFor(() -> host.text("tv_face_price").endsWith("元")));
        host.tap("bt_face_confirm_order");

        QrCodeBean order = shownOrder(host);
        // Driver 13800000007 produces scanType "7", while the intercity test's driver produces
        // "8".
        assertEquals("7", order.getScanType());
        assertEquals("701", order.getData().getTripId());
        assertEquals("济南西站东进站口", order.getData().getMemberStartPointName());
        assertEquals("370112", order.getData().getEndAdcode());
        assertEquals(2, order.getData().getMemberNum());
        // The shown price must equal the amount's Java string form plus 元; a double 30.0, for
        // example, concatenates as "30.0元".
        assertEquals(host.text("tv_face_price"), order.getData().getOrderAmount() + "元");
        assertEquals("7", order.getData().getDriverId());
    }

    @Test
    public void anInterCityDriverMayChangeThePrice() throws Exception {
        AppHost host = faceScreen("13800000008", "泉城广场");
        point(host, "ll_face_start_point", "泉城", "泉城广场");
        point(host, "ll_face_end_point", "青岛", "青岛站");
        passengersAndTime(host, "1人");
        // The price field must be filled in before it is overwritten with 45.
        assertTrue(host.waitFor(() -> !host.text("et_face_price").isEmpty()));
        host.type("et_face_price", "45");
        host.tap("bt_face_confirm_order");
        QrCodeBean order = shownOrder(host);
        assertEquals("8", order.getScanType());
        assertEquals("370202", order.getData().getEndAdcode());
        // The amount the driver typed, 45, reaches the code as 45.0.
        assertEquals(45.0, order.getData().getOrderAmount(), 1e-9);
    }

    @Test
    public void confirmingWithoutAnEndPointIsRefused() throws Exception {
        AppHost host = faceScreen("13800000008", "泉城广场");
        point(host, "ll_face_start_point", "泉城", "泉城广场");
        passengersAndTime(host, "1人");
        host.tap("bt_face_confirm_order");
        // Confirming with no end point gives the toast "请选择下车点" and shows no QR code.
        assertEquals("请选择下车点", host.toast());
        assertTrue(!host.find("iv_face_qr_code").isShown());
    }
}
