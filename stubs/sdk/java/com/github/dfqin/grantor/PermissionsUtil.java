/*
 * Stand-in for grantor's PermissionsUtil (com.github.dfqin.grantor). The served grantor is built on
 * the old support library and fails under AndroidX. This one asks Android through AndroidX: what is
 * granted already is answered at once; the rest is asked through the activity's permission request,
 * and the listener hears the user's answer.
 */
package com.github.dfqin.grantor;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionsUtil {

    private static final AtomicInteger sRequests = new AtomicInteger();

    public static boolean hasPermission(Context context, String... permissions) {
        return denied(context, permissions).length == 0;
    }

    /**
     * Asks for {@code permissions} from {@code context}, which must be an AndroidX activity for the
     * user to be asked; from any other context the missing permissions are answered as denied.
     */
    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        String[] missing = denied(context, permissions);
        if (missing.length == 0) {
            listener.permissionGranted(permissions);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            listener.permissionDenied(missing);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register(
                "grantor#" + sRequests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    List<String> refused = new ArrayList<>();
                    for (String permission : missing) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            refused.add(permission);
                        }
                    }
                    if (refused.isEmpty()) {
                        listener.permissionGranted(permissions);
                    } else {
                        listener.permissionDenied(refused.toArray(new String[0]));
                    }
                }));
        launcher.get(0).launch(missing);
    }

    private static String[] denied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }
}
