/*
 * Stand-in for Mars's PlatformComm (com.tencent.mars.comm), which no registry serves: the context
 * Mars.init was given.
 */
package com.tencent.mars.comm;

import android.content.Context;

public class PlatformComm {

    public static Context context;
}
