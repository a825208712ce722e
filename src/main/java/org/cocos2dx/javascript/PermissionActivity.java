/*
 * Acts as a gate before the game. On creation it registers itself with Utils, then on the main
 * thread runs PermissionUtil's check (Android M and later) or skips it. Either way it ends by
 * starting AppActivity and closing itself. Results from permission dialogs and other started
 * activities are passed on to PermissionUtil.
 */
package org.cocos2dx.javascript;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.kuyou.Utils;
import com.permission.PermissionUtil;

public class PermissionActivity extends Activity {

    private static final String TAG = "KUYOU";
    private Activity mAct = null;

    private void checkPermission() {
        // Runtime permission requests exist only from API 23 (M), so older versions go straight to
        // the game.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d(TAG, "PermissionActivity checkPer");
            // The index is static state on PermissionUtil, so it is reset to zero here or a value
            // from an earlier run would carry over.
            PermissionUtil.currentPermissionIndex = 0;
            PermissionUtil.checkPer(this, new PermissionUtil.RequestPermissionSuccess(){
                @Override
                public void onSuccess() {
                    Log.d(TAG, "PermissionActivity checkPer justGame");
                    justGame();
                }
            });
        } else {
            Log.d(TAG, "PermissionActivity justGame");
            justGame();

        }
    }
    private void justGame() {
        // runOnUiThread runs the launch on the UI thread whichever thread calls justGame, and
        // finish() removes this activity after AppActivity starts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PermissionActivity.this, AppActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is forwarded; resultCode and data are not passed on.
        PermissionUtil.onActivityResult(requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAct = this;
        Utils.setContext(mAct);
        Utils.runOnMain(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Log.d(TAG, "PermissionActivity onCreate");
                checkPermission();
                return false;
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
