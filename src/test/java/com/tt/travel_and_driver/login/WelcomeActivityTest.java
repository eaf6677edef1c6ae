/*
 * Exercises WelcomeActivity directly through Robolectric's activity controller, without the rule
 * or AppHost used elsewhere. A local waitFor polls a condition while draining the main looper,
 * since the popup and the next activity appear only after posted work runs. One test checks the
 * version label and the agreement popup, then checks that agreeing clears isFirst and starts
 * LoginActivity. The other checks that back pressed at once finishes the activity and no popup
 * shows after the delay.
 */
package com.tt.travel_and_driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.login.acticity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Polls up to 200 times, sleeping 50 ms and then running queued main-looper tasks on each
     * pass, about ten seconds in all; it returns silently on timeout, so callers assert
     * afterwards.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void firstStartShowsAgreementAndAgreeLeadsToLogin() throws Exception {
        // Grants these permissions up front so start-up does not divert to a permission request
        // before the popup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("当前版本v1.0.0", ((TextView) activity.findViewById(R.id.tv_welcome_version_name)).getText().toString());

        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        TextView message = popup.getContentView().findViewById(R.id.tv_pop_agreement_message);
        // Characters 149 to 159 of the message must be the eleven-character linked title; any
        // change to the wording before it shifts this range.
        assertEquals("《使用协议及隐私政策》", message.getText().subSequence(149, 160).toString());

        popup.getContentView().findViewById(R.id.tv_pop_agreement_agree).performClick();
        // Agreeing writes isFirst as false at once, before any navigation happens.
        assertFalse(SPUtils.getBoolean("isFirst", true));

        // Peeking leaves the intent queued so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backBeforeTheTwoSecondsEndsTheStart() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Sleeps past the two-second start delay and then drains the looper, so any delayed task
        // has run; none of them may have shown the popup.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
