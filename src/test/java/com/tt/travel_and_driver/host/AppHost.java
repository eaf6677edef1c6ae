package com.tt.travel_and_driver.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.login.acticity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The host's part that a device does for the app under Robolectric: it grants the manifest's
 * permissions, starts the launcher activity, starts each activity and service the app asks for,
 * finishes what the app finishes, and runs the main looper as time passes. Tests and the
 * launcher drive the app through it as a person would: type, tap, back, wait.
 */
public class AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private final List<Intent> externals = new ArrayList<>();

    public AppHost() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        setDeviceId("device-1");
        forgetEarlierApps();
    }

    /**
     * Screens of an app that an earlier test ran stay registered on the process-wide EventBus, and
     * FileProvider keeps that app's folders; both are let go, as a new process would.
     */
    private static void forgetEarlierApps() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        EventBus.getDefault().removeAllStickyEvents();
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    /**
     * The device's id, which a login is bound to.
     */
    public void setDeviceId(String deviceId) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /**
     * Starts the app past the agreement and logs in from the login screen.
     */
    public AppHost logIn(String phone, String password) throws InterruptedException {
        SPUtils.putBoolean("isFirst", false);
        start(WelcomeActivity.class);
        waitFor(LoginActivity.class);
        type("et_login_username", phone);
        type("et_login_password", password);
        tap("btn_login_login");
        return this;
    }

    public AppHost start(Class<? extends Activity> launcher) {
        stack.add(Robolectric.buildActivity(launcher).setup());
        settle();
        return this;
    }

    /**
     * Opens a screen of the app on top of the current one, as the app itself would.
     */
    public void open(Class<? extends Activity> screen) {
        current().startActivity(new Intent(current(), screen));
        settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Starts what the app asked for and drops what it finished, until nothing changes.
     */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (boolean changed = true; changed; ) {
            changed = false;
            Intent next = null;
            for (int i = stack.size() - 1; i >= 0 && next == null; i--) {
                next = shadowOf(stack.get(i).get()).getNextStartedActivity();
            }
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                open(next);
                changed = true;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(stack.remove(i));
                    changed = true;
                }
            }
            if (externals.isEmpty() && !stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).restart().resume();
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void close(ActivityController<? extends Activity> activity) {
        if (!stopped.remove(activity)) {
            activity.pause().stop();
        }
        activity.destroy();
    }

    /**
     * An intent for another app (camera, gallery, dialer) is kept for the person to answer; the
     * screen behind it stops until it is answered or closed.
     */
    public Intent external() {
        return externals.isEmpty() ? null : externals.get(externals.size() - 1);
    }

    /**
     * Answers the camera or gallery the app opened with a picture, as their apps would.
     */
    public void answerWithPicture() throws Exception {
        Intent asked = externals.remove(externals.size() - 1);
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 136, 229));
        Intent answer = new Intent();
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            output = Uri.fromFile(new File(app.getCacheDir(), "gallery_" + System.nanoTime() + ".jpg"));
            answer.setData(output);
        }
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(current()).receiveResult(asked, Activity.RESULT_OK, answer);
        settle();
    }

    /**
     * Answers the permission prompt in front as the person would: grants the given permissions
     * and denies the rest that it asks for.
     */
    public void answerPermissions(String... granted) {
        shadowOf(app).grantPermissions(granted);
        String[] asked = current().getIntent().getStringArrayExtra("permission");
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            results[i] = app.checkSelfPermission(asked[i]);
        }
        current().onRequestPermissionsResult(64, asked, results);
        settle();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            stopFront();
            externals.add(intent);
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    close(stack.remove(stack.size() - 1));
                }
            } else {
                stopFront();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stops the screen in front, unless another app or screen has stopped it already.
     */
    private void stopFront() {
        if (!stack.isEmpty() && stopped.add(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).pause().stop();
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
            }
            services.get(name).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets time pass: the app's timers and network answers arrive, the looper runs.
     */
    public void waitMillis(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            pass(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The looper's clock moves with the real one, so delayed work on it comes due.
     */
    private void pass(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Waits up to twenty seconds for the condition.
     */
    public boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            pass(20);
        }
        return false;
    }

    public boolean waitFor(Class<? extends Activity> screen) throws InterruptedException {
        return waitFor(() -> screen.isInstance(current()));
    }

    /**
     * The dialog in front of the current screen, if one shows.
     */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && owner(dialog.getContext()) == current() ? dialog : null;
    }

    public PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) == current() ? popup : null;
    }

    private static Context owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * The window in front: a dialog, else a popup, else the activity.
     */
    public View front() {
        if (dialog() != null) {
            return dialog().getWindow().getDecorView();
        }
        if (popup() != null) {
            return popup().getContentView();
        }
        return current().getWindow().getDecorView();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public View find(String idOrText) {
        View root = front();
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        if (view == null) {
            id = app.getResources().getIdentifier(idOrText, "id", "android");
            view = id != 0 ? root.findViewById(id) : null;
        }
        if (view == null) {
            view = findText(root, idOrText, true);
        }
        return view != null ? view : findText(root, idOrText, false);
    }

    /**
     * The first visible text view whose text is, or else holds, the given text; a field's typed
     * text is not a label to tap.
     */
    private static View findText(View view, String text, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText)) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a view by its id name or its text; a text that is a link inside a longer text taps the
     * link.
     */
    public void tap(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap: " + idOrText);
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(idOrText)) {
                    span.onClick(view);
                    settle();
                    return;
                }
            }
        }
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView && !(row.getParent() instanceof ExpandableListView)) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
    }

    public String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /**
     * Back closes the other app the app opened, else a dialog or popup, else the screen.
     */
    public void back() {
        if (!externals.isEmpty()) {
            externals.remove(externals.size() - 1);
        } else if (dialog() != null) {
            dialog().onBackPressed();
        } else if (popup() != null) {
            popup().dismiss();
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /**
     * What a person sees: the screen in front, its visible views with their ids and texts, and the
     * last toast.
     */
    public String describe() {
        if (current() == null) {
            return "== no screen: the app has closed\n";
        }
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName());
        out.append(dialog() != null ? " [dialog]" : popup() != null ? " [popup]" : "").append('\n');
        describe(front(), out, 1);
        if (toast() != null) {
            out.append("toast: ").append(toast()).append('\n');
        }
        if (external() != null) {
            out.append("asks another app: ").append(external().getAction()).append(' ').append(external().getData() != null ? external().getData() : "").append('\n');
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        String hint = view instanceof EditText && ((EditText) view).getHint() != null ? ((EditText) view).getHint().toString() : null;
        if (view instanceof WebView) {
            out.append("  ".repeat(depth)).append("WebView ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        }
        if (id != null || (text != null && !text.isEmpty())) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && !text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            } else if (hint != null) {
                out.append(" (").append(hint).append(')');
            }
            if (view instanceof ImageView || view.isClickable()) {
                out.append(view.isClickable() ? " [tap]" : "");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out, depth + 1);
            }
        }
    }
}
