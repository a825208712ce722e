/*
 * Requests two runtime permissions one at a time, then calls a success callback. Static fields
 * hold the activity, the callback and the current index, which doubles as the request code, so
 * forwarded result handlers can resume the walk.
 */
package com.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtil {

    public interface RequestPermissionSuccess {
        void onSuccess();
    }

    private static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * The index persists between calls, so checkPer resumes from it rather than from zero.
     */
    public static int currentPermissionIndex;
    private static Activity mAct;
    private static RequestPermissionSuccess mCallback;

    public static void checkPer(Activity act, RequestPermissionSuccess callback) {
        mAct = act;
        mCallback = callback;
        // Example: if the first permission is granted and the second is not, index 0 passes, index
        // 1 is requested with request code 1, and the method returns.
        for (; currentPermissionIndex < PERMISSIONS.length; currentPermissionIndex++) {
            String[] permission = {PERMISSIONS[currentPermissionIndex]};
            if (act.checkSelfPermission(permission[0]) != PackageManager.PERMISSION_GRANTED) {
                act.requestPermissions(permission, currentPermissionIndex);
                return;
            }
        }
        callback.onSuccess();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onActivityResult(requestCode);
        } else {
            // A refused or empty result opens this app's settings page under the same request
            // code, so onActivityResult resumes the walk on return.
            mAct.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + mAct.getPackageName())), requestCode);
        }
    }

    public static void onActivityResult(int requestCode) {
        // Granted or not, the check goes on, so every launch ends in the game.
        if (requestCode == currentPermissionIndex) {
            currentPermissionIndex++;
            checkPer(mAct, mCallback);
        }
    }
}
