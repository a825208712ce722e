/*
 * Runs a callback on the main thread through a one-off Handler, using the Context that setContext
 * must have stored first.
 */
package com.kuyou;

import android.content.Context;
import android.os.Handler;

public class Utils {

    private static Context mContext;

    public static void setContext(Context context) {
        mContext = context;
    }

    public static void runOnMain(Handler.Callback callback) {
        new Handler(mContext.getMainLooper(), callback).sendEmptyMessage(0);
    }
}
