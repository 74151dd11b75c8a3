/*
 * Runs the app's background work and its outside entry points end to end under Robolectric,
 * against the test server the base class provides. Each test starts the work as a user or the
 * system would: a sign-in, taps on screens, a broadcast, or an intent sent to the running
 * activity. It then waits on server state, notifications, the WorkManager queue or the static
 * location fields, and checks what reached the server, the local databases, the account store and
 * the screen. The location fields on Constants are static and outlive a test, so the @Before reset
 * must run before each location test polls them for a non-zero value.
 */
package com.dramevik.aware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.service.JPushService;
import com.dramevik.aware.service.LocationWork;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.db.ChatDataManager;
import com.dramevik.aware.utilities.db.SessionDataManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.WifiScanResultBuilder;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.server.State;

/**
 * The work that runs behind the screens (the IM connection, the media upload, downloads, the
 * device location) and the callers from outside (the install broadcast, the notification links),
 * each started as the app starts it.
 */
public class BackgroundJobsTest extends AppTestBase {

    /**
     * The Robolectric application is the context every test uses for system services, databases,
     * string resources and the shadow activity starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The location tests wait for a non-zero latitude, so a value left by an earlier test in the
     * same JVM would end their wait before any lookup had run.
     */
    @Before
    public void noLocationYet() {
        // A new process has no location yet.
        Constants.mLatitude = 0;
        Constants.mLongitude = 0;
    }

    // ---- The IM connection and incoming messages ----

    @Test
    public void aMessageFromAFriendIsStoredNotifiedAndBadged() throws Exception {
        // The sender's avatar is served from the object store so the message notification can load
        // it as its large icon, which is checked below.
        server.state().objects.put("/avatar/10002.png", new State.Stored(png(8, 8), "image/png"));
        MainActivity main = signIn(MEMBER);
        // A message relayed before the receiver's IM id is connected would not be delivered; the
        // IM id is "im" plus the user id, the same way chat() builds it.
        waitFor(() -> server.relay().connected("im10001"));

        // The relay passes a text message from the friend's IM id to the signed-in user, with the
        // sender's name and avatar URL inside the JSON.
        server.relay().send("im10002", "im10001", chat(10002, "周健", server.baseUrl() + "/avatar/10002.png", 10001, "今晚练背吗"));
        // Two notifications are expected: one titled with the sender's name and carrying the text,
        // and one titled with the app name whose number is the unread count.
        waitFor(() -> notification("周健") != null);

        Notification note = notification("周健");
        assertEquals("今晚练背吗", note.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(note.getLargeIcon());
        // The message notification's content intent opens MainActivity on a message deep link,
        // whose last path part is the sender's user id.
        Intent link = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(Uri.parse("https://app.example/message/10002"), link.getData());
        waitFor(() -> notification(app.getString(R.string.app_name)) != null);
        assertEquals(1, notification(app.getString(R.string.app_name)).number);

        // The message must land in three places: the local chat table for the sender and receiver
        // pair, the top of the session list, and the account store's message_count, which the
        // badge on tab 4 shows as "1".
        List<MessageEntity> chat = ChatDataManager.getInstance(app).getMessageList(10002L, 10001L);
        assertEquals("今晚练背吗", chat.get(chat.size() - 1).message);
        assertEquals(Long.valueOf(10002), SessionDataManager.getInstance(app).getSessionList().get(0).userId);
        assertEquals("1", RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "message_count"));
        TextView badge = tabView(main, 4).findViewById(R.id.message_count_view);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // Opening the notification's link selects the message tab (pager item 4) and resets the
        // stored unread count to "0".
        newIntent(main, link);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("0", RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "message_count"));
    }

    @Test
    public void aDroppedImConnectionSignsInToImAgainAndReconnects() throws Exception {
        signIn(MEMBER);
        waitFor(() -> server.relay().connected("im10001"));
        // The token in use before the drop; only a fresh sign-in to IM can replace it.
        String token = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "user_token");

        server.relay().drop("im10001");
        // The two waits are ordered: first the stored token changes, which proves a new sign-in,
        // and then the relay must see the IM id connected again.
        waitFor(() -> !token.equals(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "user_token")));
        waitFor(() -> server.relay().connected("im10001"));
        // The new token must map to user 10001 in the server's token table, so the reconnect used
        // a token issued for the same account.
        assertEquals(Long.valueOf(10001), server.state().tokens.get(
                RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "user_token")));
    }

    // ---- The media post upload ----

    @Test
    public void aPhotoPostIsUploadedToTheObjectStoreAndPublished() throws Exception {
        // These are the bytes of the only picture made here, 64 by 48; the uploaded object must
        // equal them byte for byte.
        byte[] photo = pictures(new int[]{64, 48})[0];
        MainActivity main = signIn(MEMBER);

        // The publish path: the search view opens the media page, the typed text becomes the
        // post's word, the first grid cell is selected, and preview_layout publishes.
        click(main, R.id.search_view);
        type(main, R.id.text_view, "新的训练照");
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.select_view).performClick();
        idle();
        click(main, R.id.preview_layout);

        // The upload has finished once the server holds an image post by user 10001; its width and
        // height come from the picture, and its URL ends with the picture's file name.
        waitFor(() -> post(10001, "image") != null);
        State.Post post = post(10001, "image");
        assertEquals("新的训练照", post.word);
        assertEquals(64, post.width);
        assertEquals(48, post.height);
        assertTrue(post.imageUrl.endsWith("_picture0.png"));
        // Object store keys start with a slash that the post's image URL does not, so the slash is
        // added for the lookup.
        assertArrayEquals(photo, server.state().objects.get("/" + post.imageUrl).body);
    }

    // ---- The file download ----

    @Test
    public void savingAPostImageWritesItAndHandsItToTheGallery() throws Exception {
        // A picture post by another user is written straight into server state, so the home feed
        // has an image to save without publishing one first.
        byte[] image = png(40, 30);
        server.state().objects.put("/aware/image/gym.png", new State.Stored(image, "image/png"));
        State.Post post = new State.Post();
        post.id = server.state().nextId();
        post.userId = 10002;
        post.type = "image";
        post.word = "新器械到了";
        post.imageUrl = "aware/image/gym.png";
        post.width = 40;
        post.height = 30;
        post.createTime = System.currentTimeMillis();
        server.state().posts.put(post.id, post);
        MainActivity main = signIn(MEMBER);
        // The home feed, scrolled to the picture post.
        RecyclerView feed = main.findViewById(R.id.result);
        // The feed fills asynchronously, so the search for a picture row is repeated until it
        // finds one; it is repeated again below because positions are read afresh each time.
        waitFor(() -> imagePosition(feed) >= 0);
        feed.scrollToPosition(imagePosition(feed));
        idle();
        // Tapping the post's image opens the viewer, whose down_view saves the picture to a file.
        feed.findViewHolderForAdapterPosition(imagePosition(feed)).itemView.findViewById(R.id.async_image).performClick();
        idle();
        click(main, R.id.down_view);

        // The save reports the written file's path in a toast; the test waits for a toast ending
        // in ".png" and then reads that file back.
        waitFor(() -> toast() != null && toast().endsWith(".png"));
        File saved = new File(toast());
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        // The saved path must also have been handed to the media scanner, which is how the file
        // reaches the gallery.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }

    @Test
    public void theUpdateIsDownloadedAndItsNotificationOpensTheInstaller() throws Exception {
        // Settings' update row opens a confirm dialog; its true_view starts the package download.
        MainActivity main = signIn(MEMBER);
        openSettings(main);
        click(main, R.id.update_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.true_view).performClick();
        idle();

        // The update notification changes text as the download goes on, so the wait holds out for
        // the text shown when the download has finished.
        waitFor(() -> notification("版本更新") != null
                && "下载完成，点击安装".equals(notification("版本更新").extras.getString(Notification.EXTRA_TEXT)));
        // The package lands under the app's external files directory and must equal the bytes the
        // server holds for the package.
        File apk = new File(app.getExternalFilesDir(null), "data/data/希知.apk");
        assertArrayEquals(server.state().objects.get("/download/aware-1.2.5.apk").body, Files.readAllBytes(apk.toPath()));
        // The finished download reached MainActivity, which asks for the right to install apps first.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(main).getNextStartedActivity().getAction());

        // Allowed later, a tap on the notification installs.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Sends the notification's saved intent to the running activity, as a tap on it would;
        // with the install right now granted, the installer starts.
        newIntent(main, shadowOf(notification("版本更新").contentIntent).getSavedIntent());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content URI of the app's FileProvider authority, not as
        // a file URI.
        assertEquals("com.dramevik.aware.provider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/data/data/希知.apk"));
    }

    @Test
    public void aDownloadThatCannotReachItsServerSaysSo() throws Exception {
        MainActivity main = signIn(MEMBER);
        openSettings(main);
        // The server is stopped before the confirm, so the download's connection fails.
        server.stop();
        click(main, R.id.update_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.true_view).performClick();
        waitFor(() -> "下载失败，请再试一次".equals(toast()));
        // On failure the notification keeps its in-progress text; only the toast reports the
        // failure.
        assertEquals("下载中...", notification("版本更新").extras.getString(Notification.EXTRA_TEXT));
    }

    // ---- The device location ----

    @Test
    public void addingAGymLocatesTheDeviceByItsCellThroughTheLocationServer() throws Exception {
        // The registered cell's id is 20815; the location server answers that cell with the
        // coordinates asserted below.
        deviceSees(20815);
        MainActivity main = openAddGym();

        // Granting the permission starts the lookup; no GPS fix is simulated in this test, so the
        // position has to come from the cell and wifi data sent to the location server.
        answerPermissions(main, true);
        waitFor(() -> Constants.mLatitude != 0);
        assertEquals(39.9301, Constants.mLatitude, 1e-4);
        assertEquals(116.4468, Constants.mLongitude, 1e-4);
    }

    @Test
    public void theLocationComesFromTheDevicesFixWhenItHasOneAndNotWithoutLeave() throws Exception {
        // The same cell as above, plus a GPS fix at a different place; the asserted coordinates
        // tell which source was used.
        deviceSees(20815);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainActivity main = openAddGym();
        // Declining the permission must leave the WorkManager queue without any location work.
        answerPermissions(main, false);
        assertTrue(locationWork().isEmpty());

        // Backing out and opening the gym page again makes the page ask for the permission once
        // more.
        main.onBackPressed();
        idle();
        click(main, R.id.gym_layout);
        // Advances the main looper's clock two seconds, so work the page posts with a delay runs
        // before the permission answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        answerPermissions(main, true);
        waitFor(() -> Constants.mLatitude != 0);
        // The coordinates match the device's fix, not the cell's, to within 1e-6.
        assertEquals(31.2304, Constants.mLatitude, 1e-6);
        assertEquals(121.4737, Constants.mLongitude, 1e-6);
        // The updates it asked for end with the next fix.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The lookup registers one update listener; a newer fix must remove it.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
        // The latitude and the time are both changed so the location manager treats this as a new
        // fix.
        fix.setLatitude(31.24);
        fix.setTime(fix.getTime() + 1000);
        shadowOf(locations).simulateLocation(fix);
        idle();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutACellListOrAFinishedWifiScanTheLocationIsStillAsked() throws Exception {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        deviceSees(20815);
        List<CellInfo> cells = telephony.getAllCellInfo();
        // The cell list is saved and then cleared to null, so the first lookup runs without cells;
        // its work must still reach a finished state.
        shadowOf(telephony).setAllCellInfo(null);
        MainActivity main = openAddGym();
        answerPermissions(main, true);
        waitFor(() -> !locationWork().isEmpty() && locationWork().get(0).getState().isFinished());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();

        // No wifi scan has ended a second later: the cell is asked with what the last scan found.
        shadowOf(telephony).setAllCellInfo(cells);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.emptyList());
        main.onBackPressed();
        idle();
        click(main, R.id.gym_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> Constants.mLatitude != 0);
        // The cell's coordinates are returned even though the wifi list was empty.
        assertEquals(39.9301, Constants.mLatitude, 1e-4);
    }

    // ---- The push service and the install-on-click receiver ----

    @Test
    public void theInstallBroadcastClearsItsNotificationAndOpensTheInstaller() throws Exception {
        // On the device's primary storage, where the receiver looks for the package.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        // The receiver is exercised while a user is signed in.
        signIn(MEMBER);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification is posted under id 7, the same id the broadcast names in its notifyId
        // extra, so the receiver clears this one.
        notifications.notify(7, new Notification.Builder(app, "update").setSmallIcon(R.mipmap.logo).build());

        // The broadcast is limited to this package, so only the app's own receiver for the install
        // action gets it.
        app.sendBroadcast(new Intent("com.dramevik.aware.click.toinstall").setPackage(app.getPackageName()).putExtra("notifyId", 7));
        idle();

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dramevik.aware.provider", install.getData().getAuthority());
        // The external storage root set above appears under the provider's "external" path
        // segment, followed by the app's files directory and the package name.
        assertEquals("/external/Android/data/com.dramevik.aware/files/data/data/希知.apk", install.getData().getPath());
        // The read grant lets the installer read the provider's content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The push service class must be declared in the manifest for the package manager to
        // resolve it.
        assertNotNull(app.getPackageManager().resolveService(new Intent(app, JPushService.class), 0));
    }

    // ---- Notification and deep-link routing ----

    @Test
    public void aMessageLinkShowsTheMessageTabOverWhateverPageWasOpen() throws Exception {
        MainActivity main = signIn(MEMBER);
        click(main, R.id.search_view);
        // Opening the search page adds a back-stack entry, which makes two entries.
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());

        newIntent(main, new Intent(main, MainActivity.class).setData(Uri.parse("https://app.example/message/10002")));
        // The message link pops back to a single entry and selects pager item 4.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(4, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        // A gym link leaves the pager on item 4.
        newIntent(main, new Intent(main, MainActivity.class).setData(Uri.parse("https://app.example/gym/1")));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        // The update link before any package was delivered installs nothing.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).clearNextStartedActivities();
        // The update link starts no activity while no package has been delivered, even though the
        // right to install is granted.
        newIntent(main, new Intent(main, MainActivity.class).setData(Uri.parse("https://app.example/message/update")));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- helpers ----

    /** The signed-in manager (user 10003) opens Profile > Settings > add a gym, and is asked for the location. */
    private MainActivity openAddGym() throws Exception {
        // Signs in by phone number as the manager account, user 10003.
        MainActivity main = signIn("13800000003");
        // The gym tab, built beside the profile, asks for the location first: not now.
        openSettings(main);
        // The permission prompt raised on the way to settings is declined, so no location work
        // starts before the test gives its own answer.
        answerPermissions(main, false);
        click(main, R.id.gym_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

    /**
     * Lists the WorkManager entries tagged with the LocationWork class name; the future's checked
     * exceptions become an AssertionError so this can be called inside waitFor lambdas.
     */
    private List<WorkInfo> locationWork() {
        try {
            return WorkManager.getInstance(app).getWorkInfosByTag(LocationWork.class.getName()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The device is in the LTE cell 460/00/4301/ci, hears a neighbour cell, and sees one wifi network. */
    private void deviceSees(int ci) {
        // Only the registered cell carries a full identity; the neighbour cell has just a physical
        // cell id, 7. The single wifi result has an RSSI of -50.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setAllCellInfo(Arrays.asList(
                CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(CellIdentityLteBuilder.newBuilder()
                        .setMcc("460").setMnc("00").setTac(4301).setCi(ci).build()).build(),
                CellInfoLteBuilder.newBuilder().setCellIdentity(CellIdentityLteBuilder.newBuilder().setPci(7).build()).build()));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(
                new WifiScanResultBuilder().setBssid("02:00:00:00:01:00").setRssi(-50).build()));
    }

    /** The position of the first picture post in the home feed, -1 before there is one. */
    private static int imagePosition(RecyclerView feed) {
        // Checks each adapter item's view type against 0x1003 and returns the first match; the
        // feed fills asynchronously, so callers poll this.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            if (feed.getAdapter().getItemViewType(i) == 0x1003) {
                return i;
            }
        }
        return -1;
    }

    /** Profile, then its settings. */
    private static void openSettings(MainActivity main) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // The profile page's views appear only after the tab is selected, so the test waits for
        // set_layout before clicking it.
        waitFor(() -> main.findViewById(R.id.set_layout) != null);
        click(main, R.id.set_layout);
    }

    private static View tabView(MainActivity main, int position) {
        // The badge is read from the tab's custom view, not from the page.
        return ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).getCustomView();
    }

    private static void newIntent(Activity activity, Intent intent) {
        // Calls the running activity's onNewIntent, as the system does for a link or a
        // notification tap, and then idles so the routing has finished before the asserts.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent);
        idle();
    }

    private Notification notification(String title) {
        // Returns the first posted notification whose title extra equals the title, or null;
        // callers poll until it appears.
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                return n;
            }
        }
        return null;
    }

    private State.Post post(long userId, String type) {
        // Returns the first post by that user with that type, or null; which match comes first
        // depends on how the posts map orders its values.
        for (State.Post p : server.state().posts.values()) {
            if (p.userId == userId && p.type.equals(type)) {
                return p;
            }
        }
        return null;
    }

    /** A message as the sender's chat page builds it: user* the receiver, mine* the sender. */
    private static String chat(long from, String fromName, String fromIcon, long to, String text) {
        // The receiver's fields use the user prefix and the sender's use mine, each with a
        // matching "im" id; the sender's name and icon travel in the message itself.
        JsonObject m = new JsonObject();
        m.addProperty("type", "text");
        m.addProperty("messageType", Constants.MESSAGE);
        m.addProperty("message", text);
        m.addProperty("userId", to);
        m.addProperty("userIdIm", "im" + to);
        m.addProperty("mineId", from);
        m.addProperty("mineIdIm", "im" + from);
        m.addProperty("mineName", fromName);
        m.addProperty("mineIcon", fromIcon);
        m.addProperty("senderId", from);
        // The send time is in whole seconds, not milliseconds.
        m.addProperty("sendTime", System.currentTimeMillis() / 1000);
        return m.toString();
    }
}
