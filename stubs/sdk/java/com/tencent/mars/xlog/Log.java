/*
 * Stand-in for Mars's xlog Log (com.tencent.mars.xlog), which no registry serves: it writes to
 * Android's log.
 */
package com.tencent.mars.xlog;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg == null ? "null" : msg);
    }
}
