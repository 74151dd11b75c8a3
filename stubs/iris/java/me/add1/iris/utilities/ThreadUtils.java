// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.utilities;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Runs the task later on the main thread. */
    public static void postOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
