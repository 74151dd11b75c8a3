/*
 * Stand-in for Mars's Mars (com.tencent.mars), the native network layer under the Wildfire IM
 * client, which no registry serves. There is no native library: init keeps the context and the
 * handler on which ProtoLogic delivers its callbacks.
 */
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

import com.tencent.mars.comm.PlatformComm;

public class Mars {

    private static volatile Handler sHandler;

    public static void loadDefaultMarsLibrary() {
    }

    public static void init(Context context, Handler handler) {
        PlatformComm.context = context;
        sHandler = handler;
    }

    public static void onCreate(boolean firstStartup) {
    }

    /** The handler given to init, or null before it. */
    public static Handler getHandler() {
        return sHandler;
    }
}
