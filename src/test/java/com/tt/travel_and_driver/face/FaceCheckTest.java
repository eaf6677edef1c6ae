/*
 * Tests the face-check screen and the stored face files. The first test opens
 * RegisterAndRecognizeActivity directly and checks that the engine reports "人脸识别引擎未激活" both at
 * first and after a retry, posts no VerifyFaceEvent and lets the driver go back. The second test
 * writes a face file, sees it counted, logs out through My and its confirm dialog, and checks that
 * the face directory is empty.
 */
package com.tt.travel_and_driver.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tt.travel_and_driver.face.activity.RegisterAndRecognizeActivity;
import com.tt.travel_and_driver.face.bean.event.VerifyFaceEvent;
import com.tt.travel_and_driver.face.config.BaseVariable;
import com.tt.travel_and_driver.face.faceserver.FaceServer;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.main.activity.MainActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private AppHost home() throws Exception {
        AppHost host = new AppHost().logIn("13800000003", "123456");
        assertTrue(host.waitFor(MainActivity.class));
        return host;
    }

    @Test
    public void theCheckReportsTheRefusedLicenceAndPassesNothing() throws Exception {
        AppHost host = home();
        // Opens the check with faceType_2 directly, instead of through the on-duty flow.
        host.current().startActivity(new Intent(host.current(), RegisterAndRecognizeActivity.class).putExtra("type", BaseVariable.faceType_2));
        assertTrue(host.waitFor(RegisterAndRecognizeActivity.class));
        assertTrue(host.text("tv_face_message").startsWith("人脸识别引擎未激活"));
        host.tap("bt_face_retry");
        // A retry gives the same message, so retrying does not get past the check.
        assertTrue(host.text("tv_face_message").startsWith("人脸识别引擎未激活"));
        // No sticky VerifyFaceEvent is left, so nothing downstream sees a passed check.
        assertNull(EventBus.getDefault().getStickyEvent(VerifyFaceEvent.class));
        host.back();
        assertTrue(host.waitFor(MainActivity.class));
    }

    @Test
    public void logoutRemovesTheStoredFaces() throws Exception {
        AppHost host = home();
        File faces = FaceServer.getInstance().getFaceDir(host.current());
        // Writes a three-byte file named "3" into the face directory so getFaceNumber has one
        // entry to count.
        try (FileOutputStream out = new FileOutputStream(new File(faces, "3"))) {
            out.write(new byte[]{1, 2, 3});
        }
        assertEquals(1, FaceServer.getInstance().getFaceNumber(host.current()));
        host.tap("iv_main_my");
        assertTrue(host.waitFor(MyActivity.class));
        host.tap("tv_my_quit");
        host.tap("确认");
        assertTrue(host.waitFor(LoginActivity.class));
        // The directory still exists after logout, but holds no files.
        assertEquals(0, faces.listFiles().length);
    }
}
