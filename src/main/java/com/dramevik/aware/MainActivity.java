/*
 * Hosts the main tabs as one delegate fragment tagged "main" and handles app updates and incoming
 * links. RareBackend delivers a downloaded File through versionCallback, which is registered in
 * onCreate and unregistered in onDestroy. The callback stores the file in mVersionFile and runs
 * processVersion. On API 26 and above, that either starts install or sends the user to the
 * unknown-sources settings screen, and onActivityResult resumes the flow when the user comes back.
 * A later intent whose data contains "update" re-runs the install for the stored file, while any
 * other data Uri goes to NavigationUtils as a deep link.
 */
package com.dramevik.aware;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.dramevik.aware.delegate.MainTabsDelegate;
import com.dramevik.aware.utilities.NavigationUtils;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class MainActivity extends AppCompatActivity {

    /**
     * Null until versionCallback first fires. install() reads it, and onNewIntent skips the update
     * path while it is null.
     */
    private File mVersionFile;
    private final int GET_UNKNOWN_APP_SOURCES = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState stops saved fragments from being restored, so
        // the transaction below always adds exactly one fresh main fragment.
        super.onCreate(null);
        RareBackend.getInstance().registerVersionChanged(versionCallback);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The "main" tag is how onBackPressed finds this fragment to give it the first chance at
        // handling Back.
        transaction.replace(android.R.id.content, PageDelegate.DelegateFragment.newInstance(new MainTabsDelegate()), "main");
        transaction.addToBackStack("main");
        transaction.commitAllowingStateLoss();
        Tencent.setIsPermissionGranted(true);
        getToken();
        boolean pushStopped = JPushInterface.isPushStopped(MainActivity.this);
        Log.e("PushMessageReceiver", JPushInterface.getRegistrationID(this) + "sdasa" + pushStopped);
    }

    private void getToken() {
        new Thread() {
            @Override
            public void run() {
            }
        }.start();
    }

    private void sendRegTokenToServer(String token) {
        ThreadUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void processVersion() {
        // Below API 26 this method does nothing. On 26 and above, installing depends on the
        // per-app unknown-sources permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (AppContext.Companion.get().getPackageManager().canRequestPackageInstalls()) {
                install();
            } else {
                // The "package:" Uri makes the settings screen open directly on this app's entry.
                // The result comes back to onActivityResult under GET_UNKNOWN_APP_SOURCES.
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
            }
        }
    }

    private void install() {

        Intent i = new Intent(Intent.ACTION_VIEW);
        // Before API 24 a plain file Uri is used. From API 24 on, a file Uri passed in an intent
        // throws FileUriExposedException, so the file is shared through FileProvider with a
        // temporary read grant instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            i.setDataAndType(Uri.fromFile(mVersionFile), "application/vnd.android.package-archive");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!AppContext.Companion.get().getPackageManager().canRequestPackageInstalls()) {
                    return;
                }
            }
            // The authority is the package name followed by ".provider", and mVersionFile must lie
            // in a path that provider exposes.
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mVersionFile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Kept as a field so the same instance that was registered in onCreate is the one unregistered
     * in onDestroy.
     */
    private Callback<File> versionCallback = new Callback<File>() {
        @Override
        public void callback(File state) {
            mVersionFile = state;
            processVersion();
        }
    };

    private void handleDeepLink(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Only the Intent itself is null-checked here. onNewIntent checks that the data is
        // non-null before calling this.
        NavigationUtils.handleNativeLink(context, intent.getData());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getData() != null) {
            // Any data Uri containing "update" starts the install flow with the last delivered
            // file, once one was delivered. All other Uris are handled as deep links.
            if (intent.getData().toString().contains("update")) {
                if (mVersionFile != null) {
                    processVersion();
                }
            } else {
                handleDeepLink(this, intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The tab fragment handles Back first, and a true result consumes it. Otherwise the
        // default pops the "main" back-stack entry.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("main");
        if (fragment instanceof PageDelegate.DelegateFragment) {
            if (((PageDelegate.DelegateFragment) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        MobclickAgent.onKillProcess(this);
        RareBackend.getInstance().unregisterVersionChanged(versionCallback);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's resultCode is not consulted. The permission is queried again
        // directly, and the user gets a toast if it is still denied.
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    install();
                } else {
                    Toast.makeText(MainActivity.this, "您拒绝了安装未知来源应用，应用暂时无法更新！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
