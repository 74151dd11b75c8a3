/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api), which no registry serves.
 * There is no push service here: push is never stopped and no registration ID has been issued.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static boolean isPushStopped(Context context) {
        return false;
    }

    /** The ID JPush's server issues once the device registers; empty until then, as here. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
