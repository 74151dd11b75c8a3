/*
 * Stand-in for JPush's JCommonService (cn.jpush.android.service), which no registry serves.
 * The real service is JPush's bound entry point; with no push service here it binds to nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
