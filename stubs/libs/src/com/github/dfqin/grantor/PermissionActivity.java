/* Stand-in for Grantor (com.github.dfqin.grantor): the invisible activity that asks for the
 * permissions and hands the answer to the caller's listener. */
package com.github.dfqin.grantor;

import android.app.Activity;
import android.os.Bundle;

public class PermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permission"), 64);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener = PermissionsUtil.LISTENERS.remove(getIntent().getStringExtra("key"));
        if (listener != null) {
            if (PermissionsUtil.hasPermission(this, permissions)) {
                listener.permissionGranted(permissions);
            } else {
                listener.permissionDenied(permissions);
            }
        }
        finish();
    }
}
