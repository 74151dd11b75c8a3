package com.dramevik.aware;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dramevik.aware.delegate.MainTabsDelegate;
import com.dramevik.aware.ijkplayer.cache.PreloadManager;
import com.dramevik.aware.network.http.HttpFactory;
import com.dramevik.aware.service.MessageManager;
import com.dramevik.aware.utilities.db.ApplyDataManager;
import com.dramevik.aware.utilities.db.ChatDataManager;
import com.dramevik.aware.utilities.db.SessionDataManager;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mars.proto.ProtoLogic;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;

import standin.server.StandInServer;

/**
 * Runs the program as a user does: a fresh process (the app's singletons cleared), the stand-in
 * server on this machine with the setting aware.server pointing the app at it, and the manifest's
 * launcher. Users of the server's data file sign in with password 123456.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PASSWORD = "123456";
    /** A gym member of the data file (user 10001). */
    protected static final String MEMBER = "13800000001";

    protected StandInServer server;
    /** The activities this test started, closed after it so that their windows reach no later test. */
    private final List<ActivityController<?>> mStarted = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Each test is a new start of the process: no singleton of an earlier test survives.
        for (Class<?> type : new Class<?>[]{RareBackend.class, HttpFactory.class, SessionDataManager.class,
                ChatDataManager.class, ApplyDataManager.class, PreloadManager.class, MessageManager.class, MainTabsDelegate.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // FileProvider keeps the folders of each authority, and these belong to the earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // A new device: installing unknown apps is not allowed yet.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        server = StandInServer.start(0);
        System.setProperty("aware.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        for (int i = mStarted.size() - 1; i >= 0; i--) {
            try {
                mStarted.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // Already finished or destroyed by the test itself.
            }
        }
        // The answers still on their way are handled within this test, not in the next one.
        HttpFactory http = HttpFactory.getInstance(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 5_000;
        while ((http.getApiHttpClient().dispatcher().runningCallsCount() > 0
                || http.getResourceHttpClient().dispatcher().runningCallsCount() > 0) && System.currentTimeMillis() < end) {
            idle();
        }
        idle();
        // This test's IM connection reports nothing to the next test: the status callback is dropped
        // and the relay left before the server stops.
        ProtoLogic.setConnectionStatusCallback(null);
        ProtoLogic.disconnect(0);
        server.stop();
    }

    /** The manifest's MAIN/LAUNCHER activity, started and resumed, the first-start consent agreed to. */
    protected Activity launch() throws Exception {
        Activity login = launcher();
        if (consent() != null) click(consent().getWindow().getDecorView(), R.id.allow_view);
        return login;
    }

    /** The manifest's MAIN/LAUNCHER activity, started and resumed, with what it shows over it. */
    protected Activity launcher() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return start(Robolectric.buildActivity(type, launcher));
    }

    /** The activity that {@code from} started last, built from its intent and resumed. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = start(Robolectric.buildActivity(type, intent));
        idle();
        return activity;
    }

    private <T extends Activity> T start(ActivityController<T> controller) {
        mStarted.add(controller);
        return controller.setup().get();
    }

    /** From the launcher through the password login to the tab shell. */
    protected MainActivity signIn(String phone) throws Exception {
        Activity login = launch();
        click(login, R.id.code_view);
        type(login, R.id.phone_text, phone);
        type(login, R.id.password_text, PASSWORD);
        click(login, R.id.select_view);
        click(login, R.id.next_view);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void back(Activity activity) {
        activity.onBackPressed();
        idle();
    }

    /**
     * The view with this id that is on the screen: shown, and not on a page behind or beside the
     * one in view (a hidden page, a tab scrolled away). Fails when there is none.
     */
    protected static <T extends View> T onScreen(Activity activity, int id) {
        idle();
        View found = onScreen(activity.getWindow().getDecorView(), id);
        if (found == null) fail("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " on the screen");
        @SuppressWarnings("unchecked") T view = (T) found;
        return view;
    }

    /** The view with this id under {@code view} that is on the screen, or null. */
    protected static View onScreen(View view, int id) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The last child is drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = onScreen(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps tab {@code index} of the tab shell. Nothing is drawn here, so the pager's scroll
     * animation, which moves on as it draws, is brought to its end.
     */
    protected static void showTab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(index).select();
        ViewPager pager = main.findViewById(R.id.view_pager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        idle();
    }

    /** Row {@code position} of a list, once loaded, scrolled into view. */
    protected static View listRow(RecyclerView list, int position) {
        try {
            waitFor(() -> list.getAdapter().getItemCount() > position);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** The view of the page on top of the activity's content: the last added fragment still shown. */
    protected static View top(AppCompatActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getView() != null && !fragments.get(i).isHidden()) {
                return fragments.get(i).getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    protected static void click(View page, int id) {
        View view = page.findViewById(id);
        if (view == null) fail("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        view.performClick();
        idle();
    }

    protected static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Answers the next permission request that the activity made, as the user would: all granted
     * or all denied.
     */
    protected static void answerPermissions(Activity activity, boolean grant) {
        Intent request;
        do {
            request = shadowOf(activity).getNextStartedActivity();
            if (request == null) fail("no permission request");
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction()));
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /** The first-start consent (its welcome text and 不同意) on the screen, or null. */
    protected static Dialog consent() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.text_view) != null && dialog.findViewById(R.id.no_view) != null) return dialog;
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs what is due on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets every request of the app's API client be answered and its answer handled. */
    protected static void settle() throws InterruptedException {
        idle();
        Dispatcher calls = HttpFactory.getInstance(RuntimeEnvironment.getApplication()).getApiHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    /**
     * Lets the app's requests reach the server and their answers the main thread, moving the clock
     * on, until the condition holds (at most 10 s of real time).
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A PNG picture of that size. */
    protected static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Pictures of the given sizes on the device (newest first), for the composer to list; their bytes. */
    protected static byte[][] pictures(int[]... sizes) throws Exception {
        Pictures.ROWS.clear();
        byte[][] bytes = new byte[sizes.length][];
        for (int i = 0; i < sizes.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture" + i + ".png");
            bytes[i] = png(sizes[i][0], sizes[i][1]);
            Files.write(file.toPath(), bytes[i]);
            Pictures.ROWS.add(new Object[]{file.getAbsolutePath(), sizes[i][0], sizes[i][1], 1000L - i});
        }
        Robolectric.setupContentProvider(Pictures.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return bytes;
    }

    /** The device's pictures as the MediaStore lists them: rows a test adds. */
    public static class Pictures extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().contains("/images/")) ROWS.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
