/* Stand-in for the on-device face SDK that the app's face screens use, which can't be had: a
 * device-level engine with an online licence. Its licence activation stands for the licence
 * server and always refuses, so the engine never starts and finds and compares no face. */
package facesdk;

import android.content.Context;

public class FaceEngine {
    public static final int OK = 0;
    /** The licence server refused the activation. */
    public static final int ERROR_ACTIVATION_REFUSED = 90118;
    /** The engine was used without an activated licence. */
    public static final int ERROR_NOT_ACTIVATED = 90114;
    private static boolean activated;

    /**
     * Asks the licence server to activate this device for the app's id and key.
     */
    public static int activeOnline(Context context, String appId, String sdkKey) {
        activated = false;
        return ERROR_ACTIVATION_REFUSED;
    }

    public int init(Context context) {
        return activated ? OK : ERROR_NOT_ACTIVATED;
    }

    /**
     * The face's feature in an NV21 camera frame, or null when none is found.
     */
    public byte[] extractFeature(byte[] nv21, int width, int height) {
        return null;
    }

    /**
     * How alike two features are, from 0 to 1.
     */
    public float compareFeature(byte[] feature1, byte[] feature2) {
        return 0f;
    }
}
