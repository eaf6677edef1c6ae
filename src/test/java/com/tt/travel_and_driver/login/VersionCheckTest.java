/*
 * Covers the version check WelcomeActivity makes at start-up. When the server's version is raised,
 * an update dialog shows the server's remark. Tapping update then downloads an APK and hands it to
 * an install intent. When the version is unchanged, or the phone-state permission is denied, the
 * app goes on to LoginActivity. startAgreed writes isFirst as false first, the value
 * WelcomeActivityTest shows agreeing leaves behind.
 */
package com.tt.travel_and_driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionActivity;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.login.acticity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private AppHost startAgreed() throws Exception {
        SPUtils.putBoolean("isFirst", false);
        return new AppHost().start(WelcomeActivity.class);
    }

    @Test
    public void newerVersionShowsRemarkAndUpdateDownloadsAndInstallsIt() throws Exception {
        // Raises the server's version above the app's v1.0.0 label so the update path runs;
        // sameVersionGoesOnToLogin leaves it as seeded.
        stub.server.state.version.version = "1.1.0";
        AppHost host = startAgreed();
        assertTrue(host.waitFor(() -> host.dialog() != null));
        TextView message = host.dialog().findViewById(android.R.id.message);
        assertEquals(stub.server.state.version.remark, message.getText().toString());

        host.tap("立即更新");
        File apk = new File(Environment.getExternalStorageDirectory(), "TjTripDriver/driver.apk");
        assertTrue(host.waitFor(() -> host.external() != null));
        // Equal byte lengths between the saved file and the file under stubs/server show the whole
        // download was written.
        assertEquals(new File("stubs/server/driver.apk").length(), apk.length());
        assertEquals(Intent.ACTION_VIEW, host.external().getAction());
        assertEquals("application/vnd.android.package-archive", host.external().getType());
        // Opening the intent's URI through the content resolver checks that the installer gets a
        // readable URI to a file of the same length.
        try (InputStream in = host.current().getContentResolver().openInputStream(host.external().getData())) {
            assertEquals(apk.length(), in.readAllBytes().length);
        }
        // The app stays on WelcomeActivity after handing off the install intent.
        assertTrue(host.current() instanceof WelcomeActivity);
    }

    @Test
    public void sameVersionGoesOnToLogin() throws Exception {
        AppHost host = startAgreed();
        assertTrue(host.waitFor(LoginActivity.class));
        assertNotNull(host.current());
    }

    @Test
    public void aDeniedPermissionStillGoesOnToLogin() throws Exception {
        SPUtils.putBoolean("isFirst", false);
        AppHost host = new AppHost();
        // Denies the permission before start, so WelcomeActivity has to request it through
        // PermissionActivity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        host.start(WelcomeActivity.class);
        assertTrue(host.waitFor(PermissionActivity.class));
        // Answers the open request with no permission named; login must still follow.
        host.answerPermissions();
        assertTrue(host.waitFor(LoginActivity.class));
    }
}
