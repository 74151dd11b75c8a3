/*
 * Drives the signed-in tab shell through the own profile, another user's profile, settings,
 * wallet, bills, bonus notice and account screens, and checks each result both on screen and in
 * the server's state. Each test signs in as MEMBER and keeps the shell in main, and the helpers
 * build on each other: ownProfile selects tab 3 and waits until the card shows the server-side
 * name of user ME, and settings opens the settings page from that card. dialog, started and
 * startedForResult read what the shell has shown or launched. Some tests seed server state before
 * signing in so that the app's first load sees it, while others wait for server state that the app
 * changes.
 */
package com.dramevik.aware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.utilities.FileUtils;
import com.dramevik.aware.utilities.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.server.State;

/**
 * The profile, its settings, the wallet and the account, from the tab shell.
 */
public class ProfileJobsTest extends AppTestBase {

    /**
     * The server-side user id behind me(); the sign-in tests expect MEMBER to resolve to this same
     * id.
     */
    private static final long ME = 10001L;

    /**
     * Set at the start of each test from signIn; every helper below reads the shell through it, so
     * none can run before that.
     */
    private MainActivity main;

    private State.User me() {
        // Reads the live server record on each call, so it reflects the app's edits; after the
        // account is deleted it returns null, which the deletion test relies on.
        return server.state().users.get(ME);
    }

    /** Tab 3, the own profile, once its card shows the user: the card's view. */
    private View ownProfile() throws Exception {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // The tab switch takes effect only after the looper runs. The wait then holds until the
        // name matches the server's, so a card that is still loading doesn't pass.
        idle();
        waitFor(() -> main.findViewById(R.id.user_name_click) != null && text(main, R.id.user_name_click).equals(me().name));
        // The name view's parent is used as the card, the view in which the entry checks look up
        // their layouts.
        return (View) main.findViewById(R.id.user_name_click).getParent();
    }

    private View settings() throws Exception {
        // The settings page is whatever view is on top after the card's settings entry is clicked.
        click(ownProfile(), R.id.set_layout);
        return top(main);
    }

    private static Dialog dialog() {
        // Robolectric keeps returning the latest dialog even after it is dismissed, so the tests
        // compare isShowing or identity to tell a new dialog from an old one.
        return ShadowDialog.getLatestDialog();
    }

    /** Whether some text view of the page shows exactly this text. */
    private static boolean shows(View view, String text) {
        // Only shown views count, so text on a hidden page or in a GONE row never matches; the
        // text must match exactly, not as a substring.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Searches depth-first and stops at the first match; a leaf that is not a matching text
        // view gives false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Whether the tab shell has started an activity of this type (since the last look). */
    private boolean started(Class<? extends Activity> type) {
        // getNextStartedActivity consumes the queue, so each call drops every intent up to and
        // including the match, and later calls can't see them again.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return true;
        }
        return false;
    }

    /** The intent that the tab shell started for a result with this action, or null. */
    private Intent startedForResult(String action) {
        // Results are drained the same way: intents started for a result with other actions, ahead
        // of the match, are lost.
        for (ShadowActivity.IntentForResult i = shadowOf(main).getNextStartedActivityForResult(); i != null; i = shadowOf(main).getNextStartedActivityForResult()) {
            if (action.equals(i.intent.getAction())) return i.intent;
        }
        return null;
    }

    private String code(String phone) throws Exception {
        // The server holds a code only once the app has asked for one; the first element of the
        // stored array is used as the code.
        waitFor(() -> server.state().smsCodes.containsKey(phone));
        return server.state().smsCodes.get(phone)[0];
    }

    @Test
    public void theOwnProfileShowsItsEntriesAndAnotherUsersShowsTheirs() throws Exception {
        main = signIn(MEMBER);
        View card = ownProfile();
        // On the own card the settings and wallet entries show and the brief and pieces entries
        // are hidden; the other user's page below must reverse this.
        assertEquals(View.VISIBLE, card.findViewById(R.id.set_layout).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.cicada_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.brief_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.pieces_layout).getVisibility());

        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 lists a friend entry. Opening it puts that user's page on top, and the wait holds
        // until the page shows that user's name.
        idle();
        waitFor(() -> main.findViewById(R.id.friend_layout) != null);
        click(main, R.id.friend_layout);
        waitFor(() -> top(main).findViewById(R.id.user_name_click) != null && shows(top(main), "周健"));
        View other = top(main);
        assertEquals(View.GONE, other.findViewById(R.id.set_layout).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.cicada_layout).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.brief_layout).getVisibility());
        // Another user's page offers the message action in status_view, and the action bar takes
        // that user's name as its title.
        assertEquals("发送消息", text(other, R.id.status_view));
        assertEquals("周健", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theAvatarIsPickedCroppedUploadedAndSaved() throws Exception {
        // Storage permissions are granted up front, so the avatar tap goes straight to the picker
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main = signIn(MEMBER);
        click(ownProfile(), R.id.async_view);
        // The avatar tap must start an ACTION_PICK for a result; startedForResult gives null if it
        // didn't.
        Intent pick = startedForResult(Intent.ACTION_PICK);
        assertNotNull(pick);

        // A 60x40 single-colour PNG in the cache dir is used as the picked picture. Because it
        // isn't square, a square result proves that the editor cropped it.
        File picture = new File(main.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC3300);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the picked uri makes the shell start the portrait editor for a result.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PortraitEditorActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The editor runs as a separate activity built from that intent; its use button finishes
        // it with a result whose picturePath extra names the cropped file.
        PortraitEditorActivity editor = Robolectric.buildActivity(PortraitEditorActivity.class, crop.intent).setup().get();
        click(editor, R.id.portrait_use);
        assertTrue(editor.isFinishing());
        Intent cropped = shadowOf(editor).getResultIntent();
        Bitmap square = BitmapFactory.decodeFile(cropped.getStringExtra("picturePath"));
        // 60x40 goes in, and a picture with equal sides comes out.
        assertEquals(square.getWidth(), square.getHeight());

        // Handing the crop back to the shell starts the upload. The server then gives the user an
        // icon whose object key is stored with a leading slash, and the app's cached user info
        // must end up ending with that icon.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        waitFor(() -> me().icon != null);
        assertTrue(server.state().objects.containsKey("/" + me().icon));
        waitFor(() -> String.valueOf(RareBackend.getInstance().getUserInfo().icon).endsWith(me().icon));
    }

    @Test
    public void theProfilePageEditsTheSignature() throws Exception {
        main = signIn(MEMBER);
        click(ownProfile(), R.id.user_name_click);
        View edit = top(main);
        assertEquals("编辑个人主页", main.getSupportActionBar().getTitle().toString());
        click(edit, R.id.sign_view);
        View sign = top(main);
        // An empty signature is refused with a toast; the server's value is checked only after the
        // valid save that follows.
        type(sign, R.id.text_view, "");
        click(sign, R.id.save_layout);
        assertEquals("请填写签名", toast());
        type(sign, R.id.text_view, "今天练腿");
        click(sign, R.id.save_layout);
        waitFor(() -> "今天练腿".equals(me().sign));
        // After saving, the edit page shows the new signature in input_view, and the profile card
        // shows it after going back, so the card has reloaded it.
        waitFor(() -> top(main).findViewById(R.id.input_view) != null && text(top(main), R.id.input_view).equals("今天练腿"));
        main.onBackPressed();
        idle();
        ownProfile();
        waitFor(() -> shows((View) main.findViewById(R.id.user_name_click).getParent(), "今天练腿"));
    }

    @Test
    public void theSettingsFindTheNewVersionDownloadItAndInstallIt() throws Exception {
        main = signIn(MEMBER);
        // The stored version_url, set after sign-in, marks that a newer version was found; it also
        // makes the update dot show on the profile card.
        waitFor(() -> RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "version_url") != null);
        assertEquals(View.VISIBLE, ownProfile().findViewById(R.id.update_view).getVisibility());
        View settings = settings();
        // Settings shows the running version and repeats the update dot.
        assertEquals("当前版本: 1.2.4", text(settings, R.id.version_view));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.update_view).getVisibility());
        click(settings, R.id.update_layout);
        // Confirming the update dialog leads, asynchronously, to the unknown-sources settings
        // screen started for a result. The one-element array lets the lambda hand out the intent
        // it found.
        dialog().findViewById(R.id.true_view).performClick();
        Intent[] allow = new Intent[1];
        waitFor(() -> (allow[0] = startedForResult(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)) != null);

        // Install permission is allowed before the result comes back, so the shell goes on to
        // start a VIEW of the APK through the app's provider authority.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(allow[0], Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dramevik.aware.provider", install.getData().getAuthority());
        File apk = FileUtils.getFile(main, "希知.apk");
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
        // The downloaded file must hold exactly the body the server serves, which proves that the
        // download itself happened, not just the intent.
        assertEquals("stand-in package of version 66\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void thePrivacySwitchesFollowThePermissions() throws Exception {
        // Granted before the start, so the gym tab asks nothing: one request at a time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = signIn(MEMBER);
        click(settings(), R.id.privacy_layout);
        View privacy = top(main);
        // Recommendation shows switch_open. Location is already granted, so tapping it opens the
        // app's details settings instead of asking.
        assertEquals(R.drawable.switch_open, shadowOf(((ImageView) privacy.findViewById(R.id.recommend_view)).getDrawable()).getCreatedFromResId());
        click(privacy, R.id.location_view);
        assertNotNull(startedForResult(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));

        click(privacy, R.id.camera_view);
        // Camera isn't granted yet, so the tap requests it. The test grants it and feeds the
        // result back by hand with 0, which is PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        idle();
        // Once camera is granted, the same tap goes to the app's details settings, as location
        // did.
        click(privacy, R.id.camera_view);
        assertNotNull(startedForResult(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
    }

    @Test
    public void theWalletShowsTheBalanceAndAWeChatRechargeStaysUnpaid() throws Exception {
        main = signIn(MEMBER);
        // The balance is read from the server before the wallet opens, and the price view must
        // show its plain toString form.
        BigDecimal balance = server.state().balance(me());
        click(ownProfile(), R.id.cicada_layout);
        View wallet = top(main);
        waitFor(() -> text(wallet, R.id.price_view).equals(balance.toString()));

        click(wallet, R.id.recharge_view);
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.recycler_view) != null
                && ((RecyclerView) dialog().findViewById(R.id.recycler_view)).getChildCount() > 0);
        Dialog recharge = dialog();
        RecyclerView amounts = recharge.findViewById(R.id.recycler_view);
        // Chooses the first package's online option, then the payment choice in radio_view, then
        // confirms.
        amounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.online_layout).performClick();
        recharge.findViewById(R.id.radio_view).performClick();
        recharge.findViewById(R.id.refine_layout).performClick();
        idle();
        waitFor(() -> !server.state().recharges.isEmpty());
        // The server records an order with payment type "3" at the first package's price. Nothing
        // pays it, so once the dialog closes the balance is unchanged both on the server and in
        // the wallet.
        State.Recharge order = server.state().recharges.get(0);
        assertEquals("3", order.paymentType);
        assertEquals(new BigDecimal(server.state().packages.get(0).price), order.price);
        waitFor(() -> !dialog().isShowing());
        assertEquals(balance, server.state().balance(me()));
        assertEquals(balance.toString(), text(wallet, R.id.price_view));
    }

    @Test
    public void theBillMenuListsIncomeAndSpending() throws Exception {
        // The income is dated a second before the spending, and both are seeded before sign-in so
        // the first bill load includes them.
        long now = System.currentTimeMillis();
        server.state().creditIncome(me(), new BigDecimal(3), "收到鲜花", now - 1000);
        server.state().debit(me(), new BigDecimal(2), "购买作品", now);
        main = signIn(MEMBER);
        click(ownProfile(), R.id.cicada_layout);
        // The wallet's menu item opens the bill list, which starts on income; finish_layout
        // switches to spending, where the income entry must no longer show.
        shadowOf(main).clickMenuItem(R.id.menu_cicada);
        idle();
        View bills = top(main);
        waitFor(() -> shows(bills, "收到鲜花"));
        click(bills, R.id.finish_layout);
        waitFor(() -> shows(bills, "购买作品") && !shows(bills, "收到鲜花"));
    }

    @Test
    public void aBonusPopsUpOnceOnTheHomeTab() throws Exception {
        // A present of 5 is seeded before sign-in, so the home tab's check after sign-in finds it
        // and pops the notice.
        server.state().creditPresent(me(), new BigDecimal(5), "每日赠送", null, System.currentTimeMillis());
        main = signIn(MEMBER);
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.present_view) != null);
        Dialog bonus = dialog();
        assertEquals("赠送5个知了", ((TextView) bonus.findViewById(R.id.present_view)).getText().toString());
        bonus.findViewById(R.id.send_view).performClick();
        // The notice's button closes it.
        assertFalse(bonus.isShowing());

        // The next activation asks again: the notice shown is not repeated, a newer one shows.
        server.state().creditPresent(me(), new BigDecimal(7), "每日赠送", null, System.currentTimeMillis());
        // Leaving tab 0 and coming back reactivates the home tab. The wait needs a dialog other
        // than the first one, so the new notice must show the present of 7.
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        idle();
        tabs.getTabAt(0).select();
        idle();
        waitFor(() -> dialog() != bonus && dialog().findViewById(R.id.present_view) != null);
        assertEquals("赠送7个知了", ((TextView) dialog().findViewById(R.id.present_view)).getText().toString());
    }

    @Test
    public void theAccountNameAndPhoneChange() throws Exception {
        main = signIn(MEMBER);
        // The account page's name form returns to that page, recognised by its title, and shows
        // the new name, which the server record must also carry.
        click(settings(), R.id.account_layout);
        View account = top(main);
        click(account, R.id.name_layout);
        type(top(main), R.id.new_text, "林小晓");
        click(top(main), R.id.update_view);
        waitFor(() -> main.getSupportActionBar().getTitle().toString().equals("个人和账户信息") && shows(top(main), "林小晓"));
        assertEquals("林小晓", me().name);

        // A phone change goes through a code page. The code is read from the server once the app
        // has requested it for the new number.
        click(top(main), R.id.phone_layout);
        type(top(main), R.id.new_text, "13900000011");
        click(top(main), R.id.update_view);
        assertEquals("验证码", main.getSupportActionBar().getTitle().toString());
        type(top(main), R.id.new_text, code("13900000011"));
        click(top(main), R.id.update_view);
        waitFor(() -> main.getSupportActionBar().getTitle().toString().equals("个人和账户信息"));
        assertEquals("13900000011", me().phone);
        // The new phone reaches both the server record and the app's cached user info.
        assertEquals("13900000011", RareBackend.getInstance().getUserInfo().mobile);
    }

    @Test
    public void thePasswordChangesWithTheSmsCode() throws Exception {
        main = signIn(MEMBER);
        click(settings(), R.id.security_layout);
        click(top(main), R.id.modify_layout);
        View modify = top(main);
        // old_text takes MEMBER, the account's phone, and code_view asks the server for a code to
        // that phone.
        type(modify, R.id.old_text, MEMBER);
        click(modify, R.id.code_view);
        type(modify, R.id.new_text, code(MEMBER));
        type(modify, R.id.text_view, "654321");
        click(modify, R.id.update_view);
        // Waits for the server's password, then for the success toast; the page must be back on
        // the security page, going by its title.
        waitFor(() -> "654321".equals(me().password));
        waitFor(() -> "更新成功".equals(toast()));
        assertEquals("密码和安全", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void logOutReturnsToTheLogin() throws Exception {
        main = signIn(MEMBER);
        // Confirming logout starts the login activity, finishes the shell and clears the stored
        // token.
        click(settings(), R.id.out_layout);
        dialog().findViewById(R.id.logout_view).performClick();
        idle();
        assertTrue(started(LoginActivity.class));
        assertTrue(main.isFinishing());
        assertNull(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "user_token"));
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() throws Exception {
        // Security, then account deletion, then confirm: the server drops the user and every token
        // that pointed to it, and the app goes back to login.
        main = signIn(MEMBER);
        click(settings(), R.id.security_layout);
        click(top(main), R.id.logout_layout);
        click(top(main), R.id.logout_view);
        dialog().findViewById(R.id.true_view).performClick();
        waitFor(() -> started(LoginActivity.class));
        assertTrue(main.isFinishing());
        assertNull(me());
        assertFalse(server.state().tokens.containsValue(ME));
        assertNull(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "user_token"));
    }

    @Test
    public void theAccountChecksRefuseWhatFails() throws Exception {
        main = signIn(MEMBER);
        // Cancelling the logout dialog must change nothing: the dialog closes, no login starts,
        // the shell stays and the token is kept.
        View settings = settings();
        click(settings, R.id.out_layout);
        dialog().findViewById(R.id.cancel_view).performClick();
        idle();
        assertFalse(dialog().isShowing());
        assertFalse(started(LoginActivity.class));
        assertFalse(main.isFinishing());
        assertNotNull(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "user_token"));

        click(settings, R.id.security_layout);
        click(top(main), R.id.modify_layout);
        View modify = top(main);
        type(modify, R.id.old_text, MEMBER);
        click(modify, R.id.code_view);
        // Picks a code sure to differ from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        String wrong = code(MEMBER).equals("0000") ? "1111" : "0000";
        type(modify, R.id.new_text, wrong);
        type(modify, R.id.text_view, "654321");
        click(modify, R.id.update_view);
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals(PASSWORD, me().password);
        // Two backs return from the modify and security pages to settings, whose view the test
        // goes on clicking.
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();

        click(settings, R.id.account_layout);
        click(top(main), R.id.phone_layout);
        type(top(main), R.id.new_text, "13900000011");
        click(top(main), R.id.update_view);
        // Toasts are reset so the wait below can't match the wrong-code toast left over from the
        // password step.
        ShadowToast.reset();
        type(top(main), R.id.new_text, code("13900000011").equals("0000") ? "1111" : "0000");
        click(top(main), R.id.update_view);
        waitFor(() -> "验证码错误".equals(toast()));
        // With the wrong code the phone stays MEMBER, and the code page stays open.
        assertEquals(MEMBER, me().phone);
        assertEquals("验证码", main.getSupportActionBar().getTitle().toString());
    }
}
