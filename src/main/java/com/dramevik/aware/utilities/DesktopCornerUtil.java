/*
 * Keeps a single notification whose number the launcher shows as the icon badge. setBadgeNumber is
 * the only entry point. On API 26 and later it first creates the minimal-importance channel that
 * the notification needs. It then posts under a fixed id, so each call replaces the last badge
 * rather than adding another.
 */
package com.dramevik.aware.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;

/**
 * The unread count on the launcher icon. Launchers show it from a notification that carries the
 * number, so the badge is one silent notification, posted with the count and cancelled at 0.
 */
public class DesktopCornerUtil {

    /**
     * A fixed id, so notify replaces the earlier badge and cancel finds it.
     */
    private static final int BADGE_NOTIFICATION_ID = 0x0bad;
    private static final String BADGE_CHANNEL = "badge";

    public static void setBadgeNumber(int count) {
        Context context = AppContext.Companion.get();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Negative counts are handled like 0, so -3 removes the badge.
        if (count <= 0) {
            manager.cancel(BADGE_NOTIFICATION_ID);
            return;
        }
        // From API 26 a notification must name an existing channel; creating it again with the
        // same id does not add a second one, so doing it on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(BADGE_CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            channel.setShowBadge(true);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        manager.notify(BADGE_NOTIFICATION_ID, new NotificationCompat.Builder(context, BADGE_CHANNEL)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(String.valueOf(count))
                .setNumber(count)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setSilent(true)
                .build());
    }
}
