/*
 * Drives the permission flow for MainActivity over a fixed set of four permissions under a single
 * request code, 0. The check method picks one of three paths: proceed at once when all are held,
 * show the activity's rationale dialog with a PermissionRequest, or ask the system directly. The
 * system's answer comes back through onRequestPermissionsResult. It proceeds only when every
 * result is granted; otherwise it chooses never-ask or denied handling based on whether a
 * rationale would still be shown.
 */
package taldalor.com.xmen_android_customer;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    /**
     * Ties the system result back to this permission set; any other request code falls to the
     * default branch and is ignored.
     */
    private static final int REQUEST_DONEPERMISSION = 0;

    private static final String[] PERMISSION_DONEPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION"};

    private MainActivityPermissionsDispatcher() {
    }

    static void donePermissionWithPermissionCheck(MainActivity target) {
        // True only when every permission in the array is already held.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DONEPERMISSION)) {
            target.donePermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DONEPERMISSION)) {
            target.showDialog(new MainActivityDonePermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_DONEPERMISSION, REQUEST_DONEPERMISSION);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DONEPERMISSION:
                // Any single denied entry sends the flow to the denial branches.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.donePermission();
                } else {
                    // After a denial, a missing rationale flag is treated as "don't ask again",
                    // which leads to the never-ask dialog.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DONEPERMISSION)) {
                        target.showNeverAskForCamera();
                    } else {
                        target.showDeniedForCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly so a pending rationale request does not keep a destroyed activity
     * alive. Both methods silently do nothing once it has been collected.
     */
    private static final class MainActivityDonePermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityDonePermissionPermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_DONEPERMISSION, REQUEST_DONEPERMISSION);
        }

        @Override
        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }
}
