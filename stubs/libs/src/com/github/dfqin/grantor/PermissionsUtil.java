/* Stand-in for Grantor (com.github.dfqin.grantor), whose served build needs the old support
 * library: asks for runtime permissions from any context through a small activity of its own. */
package com.github.dfqin.grantor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class PermissionsUtil {
    static final Map<String, PermissionListener> LISTENERS = new HashMap<>();

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        String key = String.valueOf(System.nanoTime());
        LISTENERS.put(key, listener);
        context.startActivity(new Intent(context, PermissionActivity.class)
                .putExtra("permission", permissions)
                .putExtra("key", key)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
