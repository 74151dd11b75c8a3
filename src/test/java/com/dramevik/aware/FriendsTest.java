/*
 * Exercises the app's friend screens end to end under Robolectric against a local HTTP and IM
 * relay server whose in-memory state each test seeds and then inspects. Each test signs in through
 * inherited helpers, moves through tabs, lists, dialogs and popups by view id, and uses waitFor
 * wherever work finishes asynchronously. Assertions cover the visible texts, the server's state,
 * the relay's queued messages, the app's local tables and its share log. Helpers at the end build
 * QR pictures and NV21 camera frames with ZXing, decode bitmaps back to text, join a row's visible
 * texts with "|", and fake pulls, picture picks and requests sent as another user. Native graphics
 * mode gives bitmaps real pixels, which the QR encode and decode steps rely on.
 */
package com.dramevik.aware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.db.ApplyDataManager;
import com.dramevik.aware.utilities.db.ChatDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mars.proto.ProtoLogic;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.server.StandInServer;
import standin.server.State;

/**
 * The friend jobs from the tab shell against the stand-in server. In the data file 10001
 * (林晓) and 10002 (周健, an expert) are friends, 10005 (赵敏) has asked 10001, and 10003 (王强) has
 * no friends.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendsTest extends AppTestBase {

    /**
     * Phone of the account that signs in as user 10003, as the request test below confirms through
     * mineId; 10003 has no friends, so its friends tab shows recommendations.
     */
    private static final String MANAGER = "13800000003";

    @Test
    public void theFriendsTabShowsTheRequestRowAndWithoutFriendsExpertsInFives() throws Exception {
        for (int i = 1; i <= 5; i++) {
            addExpert(20000 + i, "达人" + i, i);
        }
        MainActivity main = signIn(MANAGER);
        showTab(main, 1);
        RecyclerView list = onScreen(main, R.id.result);
        // Eight rows means the search row, the request row and the recommendation header, followed
        // by five recommendations.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals(List.of("好友|搜索", "新的朋友", "推荐好友|换一换", "周健|邀请", "李娜|邀请", "达人5|邀请", "达人4|邀请", "达人3|邀请"), rows(list));

        // The header's change button shows the next page of five. The two seeded users plus the
        // five added experts make seven candidates, so the second page holds the last two experts.
        click(listRow(list, 2), R.id.change_view);
        assertEquals(List.of("推荐好友|换一换", "达人2|邀请", "达人1|邀请"), rows(list).subList(2, 5));
        // A further press wraps around to the first page, so the seeded expert is back at position
        // 3.
        click(listRow(list, 2), R.id.change_view);
        assertEquals("周健|邀请", rows(list).get(3));

        // An expert's invite button opens the online booking page, whose price arrives later; that
        // is why the test waits for the "¥" prefix instead of asserting at once.
        click(listRow(list, 3), R.id.join_view);
        assertEquals("线上约聊", title(main));
        waitFor(() -> String.valueOf(shown(main, R.id.price_view)).startsWith("¥"));
        back(main);
        // The second recommendation is a plain user, so tapping its row opens the profile instead
        // of a booking.
        click(listRow(list, 4), R.id.friend_layout);
        assertEquals("李娜", title(main));
        back(main);
        // The request row sits at position 1 and opens the request inbox.
        listRow(list, 1).performClick();
        idle();
        assertEquals("好友申请", title(main));
    }

    @Test
    public void aSearchByPhoneOpensTheProfile() throws Exception {
        // User 10005 has already asked 10001, so the profile found by phone should offer the
        // accept action.
        MainActivity main = signIn(MEMBER);
        showTab(main, 1);
        click(listRow(onScreen(main, R.id.result), 0), R.id.search_layout);
        enter(main, R.id.text_view, "13800000005");
        press(main, R.id.search_layout);
        // The title appears before the relation status is loaded, so each one gets its own wait.
        waitFor(() -> "赵敏".equals(title(main)));
        waitFor(() -> "通过验证".equals(shown(main, R.id.status_view)));
    }

    @Test
    public void contactingAUserOpensChatForAFriendAndTheOnlineBookingForAnExpert() throws Exception {
        MainActivity main = signIn(MEMBER);
        RecyclerView feed = onScreen(main, R.id.result);
        // 10002 is already a friend, so contacting them goes straight to chat with the input bar
        // shown.
        click(postHead(feed, "周健"), R.id.chat_view);
        waitFor(() -> "周健".equals(title(main)));
        assertNotNull(onScreen(main, R.id.input_bottom));
        back(main);

        // Contacting a non-friend expert first shows a confirm dialog, and confirming leads to the
        // booking page.
        click(postHead(feed, "李娜"), R.id.chat_view);
        click(dialogWith(R.id.true_view), R.id.true_view);
        assertEquals("线上约聊", title(main));
        waitFor(() -> String.valueOf(shown(main, R.id.price_view)).startsWith("¥"));
    }

    @Test
    public void myQrCardShowsMyLinkUploadsItsPictureAndSavesAndSharesIt() throws Exception {
        Constants.SHARE_QR = null; // as in a new process: nothing uploaded yet
        MainActivity main = signIn(MEMBER);
        showTab(main, 1);
        popup(main, R.id.add_view);
        ImageView qr = onScreen(main, R.id.qr_view);
        // The code encodes the share link ending in the signed-in user's id, and it is drawn
        // before any upload has finished.
        assertEquals("https://app.example/agreement/share?id=10001", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        waitFor(() -> Constants.SHARE_QR != null);
        // The uploaded URL is the bucket host followed by the object key, and the server stores
        // the object under that key with a leading slash.
        String key = Constants.SHARE_QR.replace("http://oss-bucket.example/", "");
        assertTrue(key.endsWith("10001.png"));
        assertNotNull(server.state().objects.get("/" + key));

        RecyclerView platforms = onScreen(main, R.id.recycler_share);
        // The first platform saves the picture. The toast carries the saved path, which is decoded
        // again to prove the file holds the same code.
        listRow(platforms, 0).performClick();
        idle();
        assertTrue(toast().startsWith("文件保存到:"));
        assertEquals("https://app.example/agreement/share?id=10001", decode(BitmapFactory.decodeFile(toast().substring("文件保存到:".length()))));
        // The second platform shares the picture, and the share log must carry the uploaded URL.
        listRow(platforms, 1).performClick();
        idle();
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.contains(Constants.SHARE_QR));
    }

    @Test
    @Config(shadows = DeviceCamera.class)
    public void scanningAUsersCodeByCameraOrFromAPictureOpensTheProfile() throws Exception {
        // Without these grants the scanner could not get at the camera or at stored pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signIn(MEMBER);
        showTab(main, 1);
        popup(main, R.id.scan_view);
        SurfaceView preview = onScreen(main, R.id.preview_view);
        SurfaceHolder holder = preview.getHolder();
        // The fake holder does not raise these callbacks by itself. Raising them by hand lets the
        // scanner reach the point where it opens a camera, which is what sets DeviceCamera.last.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The frame must match the preview size the scanner configured, so that its NV21 byte
        // length fits.
        Camera.Size size = DeviceCamera.last.getParameters().getPreviewSize();
        shadowOf(DeviceCamera.last).invokePreviewCallback(frame("https://app.example/agreement/share?id=10005", size.width, size.height));
        waitFor(() -> "赵敏".equals(title(main)));
        waitFor(() -> "通过验证".equals(shown(main, R.id.status_view)));
        back(main);
        // The scanner closed as the profile opened: Back returns to the tab shell.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        // Second path: the same popup is opened again, and this time the code is decoded from a
        // picked picture.
        showTab(main, 1);
        popup(main, R.id.scan_view);
        press(main, R.id.photo_view);
        pick(main, qrPicture("https://app.example/agreement/share?id=10006"));
        waitFor(() -> "李娜".equals(title(main)));
        assertNotNull(onScreen(main, R.id.status_view));
    }

    @Test
    public void aFriendRequestReachesTheServerTheOtherUserOverImAndTheLocalApplyTable() throws Exception {
        // Signs in as 10003 and waits for the IM connection, because the request is also sent over
        // IM.
        MainActivity main = signInOnIm(MANAGER);
        showTab(main, 1);
        click(listRow(onScreen(main, R.id.result), 0), R.id.search_layout);
        enter(main, R.id.text_view, "13800000005");
        press(main, R.id.search_layout);
        // From 10003's side the status shows the add action, not the accept action that 10001
        // sees.
        waitFor(() -> "添加好友".equals(shown(main, R.id.status_view)));
        press(main, R.id.send_layout);
        assertEquals("申请添加好友", title(main));
        waitFor(() -> "赵敏".equals(shown(main, R.id.name_view)));
        enter(main, R.id.new_text, "我是王强");
        press(main, R.id.submit_layout);
        waitFor(() -> "发送成功".equals(toast()));
        // The server keys requests by sender and then by target, holding the note as the value.
        assertEquals("我是王强", server.state().friendRequests.get(10003L).get(10005L));
        assertEquals("赵敏", title(main));
        // The relay keeps messages for the target's IM id. Exactly one is expected: the request
        // itself.
        waitFor(() -> server.relay().waiting("im10005").size() == 1);
        // The message is parsed with the same Expose-only Gson that requestAs uses to build its
        // own requests.
        MessageEntity sent = GSON.fromJson(server.relay().waiting("im10005").get(0), MessageEntity.class);
        assertEquals(Constants.ADD_FRIEND, sent.messageType);
        assertEquals("我是王强", sent.message);
        assertEquals(Long.valueOf(10003), sent.mineId);
        assertEquals(Long.valueOf(10005), sent.userId);

        // The local apply table is keyed by the other user's id and records this side's request as
        // sent.
        MessageEntity apply = ApplyDataManager.getInstance(main).getApplyUser(10005L);
        assertEquals("已发送", apply.type);
        assertEquals("我是王强", apply.message);
        assertEquals(Long.valueOf(10003), apply.mineId);
        assertEquals(Constants.ADD_FRIEND, apply.messageType);
    }

    @Test
    public void aRequestOverImMarksTheRequestRowAndWaitsInTheInbox() throws Exception {
        MainActivity main = signInOnIm(MEMBER);
        showTab(main, 1);
        RecyclerView list = onScreen(main, R.id.result);
        // Three rows means search, requests and the one existing friend. Recommendations appear
        // only for a user without friends.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(listRow(list, 1).findViewById(R.id.message_count_view).isShown());

        requestAs(10005, 10001, "你好，一起健身吧");
        // The request marks the row with a dot, which holds no number.
        waitFor(() -> listRow(list, 1).findViewById(R.id.message_count_view).isShown());
        // texts skips empty text views, so the dot leaves the row's text unchanged.
        assertEquals("新的朋友", texts(listRow(list, 1)));
        // An incoming request is stored with the receiver as mineId and a pending status.
        MessageEntity apply = ApplyDataManager.getInstance(main).getApplyUser(10005L);
        assertEquals("待验证", apply.type);
        assertEquals(Long.valueOf(10001), apply.mineId);

        listRow(list, 1).performClick();
        idle();
        assertEquals("好友申请", title(main));
        RecyclerView inbox = onScreen(main, R.id.recycler);
        assertEquals("赵敏|待验证", texts(listRow(inbox, 1)));
        listRow(inbox, 1).performClick();
        idle();
        assertEquals("赵敏", title(main));
        waitFor(() -> "通过验证".equals(shown(main, R.id.status_view)));
    }

    @Test
    public void acceptingARequestMakesFriendsAndGreetsInChat() throws Exception {
        MainActivity main = signInOnIm(MEMBER);
        requestAs(10003, 10001, "我是王强");
        // Waiting for the apply row first guarantees that the inbox will list the request once it
        // is opened.
        waitFor(() -> ApplyDataManager.getInstance(main).getApplyUser(10003L) != null);
        showTab(main, 1);
        RecyclerView list = onScreen(main, R.id.result);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        listRow(list, 1).performClick();
        idle();
        listRow(onScreen(main, R.id.recycler), 1).performClick();
        waitFor(() -> "通过验证".equals(shown(main, R.id.status_view)));
        // Accepting the request makes the two users friends on the server and opens a chat with
        // the new friend.
        press(main, R.id.send_layout);
        waitFor(() -> onScreen(main.getWindow().getDecorView(), R.id.chat_input) != null);
        assertEquals("王强", title(main));
        assertTrue(server.state().areFriends(10001, 10003));
        assertEquals("已添加", ApplyDataManager.getInstance(main).getApplyUser(10003L).type);
        // The acceptance reaches 10003's IM queue as a single agree message that carries the
        // greeting.
        waitFor(() -> server.relay().waiting("im10003").size() == 1);
        MessageEntity greeting = GSON.fromJson(server.relay().waiting("im10003").get(0), MessageEntity.class);
        assertEquals(Constants.AGREE_FRIEND, greeting.messageType);
        assertEquals("我们现在是好友了", greeting.message);
        // The greeting is also stored in the local chat table, looked up with the peer id first
        // and the own id second.
        assertEquals("我们现在是好友了", ChatDataManager.getInstance(main).getMessageList(10003L, 10001L).get(0).message);

        back(main);
        // Back on the profile, the status now offers messaging, because the pair are friends.
        waitFor(() -> "发送消息".equals(shown(main, R.id.status_view)));
        back(main);
        back(main);
        // The friends list refreshes only on a pull. Afterwards it holds four rows: search,
        // requests and two friends.
        pull(list);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The order of the two friends is not fixed, so their names are sorted before the
        // comparison.
        assertEquals(List.of("周健", "王强"), List.of(texts(listRow(list, 2)), texts(listRow(list, 3))).stream().sorted().toList());
    }

    @Test
    public void theBlacklistListsBlockedUsersAndUnblocks() throws Exception {
        // A mutable set is used, because unblocking removes 10006 from it on the server.
        server.state().blacklist.put(10001L, new HashSet<>(Set.of(10006L)));
        MainActivity main = signIn(MEMBER);
        showTab(main, 3);
        RecyclerView profile = onScreen(main, R.id.result);
        waitFor(() -> profile.getAdapter().getItemCount() > 0);
        click(listRow(profile, 0), R.id.set_layout);
        press(main, R.id.privacy_layout);
        press(main, R.id.black_layout);
        assertEquals("黑名单", title(main));
        RecyclerView list = onScreen(main, R.id.recycler);
        // The list can show a row before its data arrives, so the wait checks both the count and
        // the blocked user's text.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(listRow(list, 0)).startsWith("李娜"));
        click(listRow(list, 0), R.id.user_layout);
        assertEquals("李娜", title(main));
        back(main);

        click(listRow(list, 0), R.id.remove_view);
        waitFor(() -> "移除黑名单成功".equals(toast()));
        assertTrue(server.state().blacklist.get(10001L).isEmpty());
        // After the unblock, the row at position 0 no longer offers a remove button.
        waitFor(() -> listRow(list, 0).findViewById(R.id.remove_view) == null);
    }

    @Test
    public void theInvitationPageListsInviteesSharesAndShowsItsRules() throws Exception {
        // Seeds one invitation in which 10001 invited 10005, with a status that the invitee row
        // must show.
        State.Invitation invitation = new State.Invitation();
        invitation.inviterId = 10001;
        invitation.inviteeId = 10005;
        invitation.status = "已收益";
        server.state().invitations.add(invitation);
        MainActivity main = signIn(MEMBER);
        openCicada(main);
        press(main, R.id.share_layout);
        assertEquals("邀请好友", title(main));
        RecyclerView invitees = onScreen(main, R.id.recycler_view);
        waitFor(() -> invitees.getAdapter() != null && invitees.getAdapter().getItemCount() == 1);
        assertEquals("赵敏|已收益", texts(listRow(invitees, 0)));

        listRow(onScreen(main, R.id.recycler_share), 0).performClick();
        idle();
        // The first share platform logs its platform name under the ShareAction tag.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.contains("WEIXIN"));
        listRow(invitees, 0).performClick();
        idle();
        assertEquals("赵敏", title(main));
        back(main);
        // The rules page is reached only through the options menu.
        shadowOf(main).clickMenuItem(R.id.menu_invitation_rule);
        idle();
        assertEquals("邀请须知", title(main));
    }

    @Test
    public void aNewUserEntersAnInvitersCodeOnceAndTheInviterIsRewarded() throws Exception {
        // Marks 10005 as just created; the test then expects the code-entry dialog on the wallet
        // page.
        server.state().users.get(10005L).createTime = System.currentTimeMillis();
        BigDecimal before = server.state().users.get(10001L).present;
        MainActivity main = signIn("13800000005");
        openCicada(main);
        View dialog = dialogWith(R.id.allow_view);
        ((TextView) dialog.findViewById(R.id.new_text)).setText("AW10001");
        click(dialog, R.id.allow_view);
        waitFor(() -> "填写成功,对方已收益".equals(toast()));
        assertEquals(1, server.state().invitations.size());
        assertEquals(10001, server.state().invitations.get(0).inviterId);
        // compareTo is used because BigDecimal.equals also compares scale. The inviter's balance
        // must grow by exactly inviteReward, for example from 10.00 to 10.00 plus the reward.
        assertEquals(0, before.add(server.state().inviteReward).compareTo(server.state().users.get(10001L).present));
        // The accepted code is kept in the account preferences.
        assertEquals("AW10001", RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "invitation_code"));

        back(main);
        openCicada(main);
        // Idling for two seconds lets any delayed dialog appear. None of the dialogs left showing
        // may ask for a code, so the prompt came up only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(!shown.isShowing() || shown.findViewById(R.id.allow_view) == null);
        }
    }

    @Test
    public void aSearchWithoutMatchAForeignQrCodeAndOnesOwnInvitationCodeAreRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As before, 10005 counts as new so that the code dialog appears; its balance is saved for
        // the final check.
        server.state().users.get(10005L).createTime = System.currentTimeMillis();
        BigDecimal before = server.state().users.get(10005L).present;
        MainActivity main = signIn("13800000005");
        showTab(main, 1);
        click(listRow(onScreen(main, R.id.result), 0), R.id.search_layout);
        // No user has this phone number, so only the no-results toast is expected.
        enter(main, R.id.text_view, "13800000009");
        press(main, R.id.search_layout);
        waitFor(() -> "没有相关结果".equals(toast()));
        back(main);

        popup(main, R.id.scan_view);
        press(main, R.id.photo_view);
        // A readable code whose text is not a share link is rejected with an invalid-code toast.
        pick(main, qrPicture("hello"));
        assertEquals("无效的二维码", toast());
        back(main);

        openCicada(main);
        View dialog = dialogWith(R.id.allow_view);
        ((TextView) dialog.findViewById(R.id.new_text)).setText("AW10005");
        click(dialog, R.id.allow_view);
        settle();
        // The refusal must leave no trace: no invitation, no reward and no stored code.
        assertTrue(server.state().invitations.isEmpty());
        assertEquals(0, before.compareTo(server.state().users.get(10005L).present));
        assertNull(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "invitation_code"));
    }

    // ---- helpers ----

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /** Signs in and waits until the app is connected to the IM relay. */
    private MainActivity signInOnIm(String phone) throws Exception {
        MainActivity main = signIn(phone);
        String im = RareBackend.getInstance().getUserInfo().imUserId;
        // Checks both the relay's list of connected users and the client library's own status, so
        // both ends are ready before IM traffic starts.
        waitFor(() -> server.relay().connected(im) && ProtoLogic.getConnectionStatus() == ProtoLogic.CONNECTION_STATUS_CONNECTED);
        return main;
    }

    /**
     * What the add-friend page of user {@code from} does: asks the server as that user, then sends
     * the request over IM.
     */
    private void requestAs(long from, long to, String note) throws Exception {
        // Both users must exist in the server data, or the field reads below throw
        // NullPointerException.
        State.User sender = server.state().users.get(from);
        State.User target = server.state().users.get(to);
        // The note is URL-encoded because it can contain non-ASCII text or punctuation.
        HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + "/aware/friend/add?friend_id=" + to
                + "&content=" + URLEncoder.encode(note, "UTF-8")).openConnection();
        call.setRequestProperty("X-Original-Host", StandInServer.API_HOST);
        // The token is issued for the sender, so the server records the request as coming from
        // that user.
        call.setRequestProperty("Authorization", server.state().issueToken(sender));
        try (InputStream answer = call.getInputStream()) {
            // Success is judged from the JSON body's code field, not from the HTTP status.
            assertTrue(new String(answer.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
        }
        // Mirrors the entity the app's own request page sends: marked as sent, with the sender as
        // mineId and a sendTime in seconds.
        MessageEntity entity = new MessageEntity();
        entity.type = "已发送";
        entity.mineId = sender.id;
        entity.mineName = sender.name;
        entity.messageType = Constants.ADD_FRIEND;
        entity.message = note;
        entity.userId = target.id;
        entity.userName = target.name;
        entity.sendTime = System.currentTimeMillis() / 1000;
        // Goes over the relay between the two IM ids, so the receiving app gets it as an ordinary
        // IM message.
        server.relay().send(sender.imUserId, target.imUserId, GSON.toJson(entity));
    }

    /** Pulls the list down from its top, as a user asks a page to refresh. */
    private static void pull(RecyclerView list) {
        // Converts 200 dp to pixels; at density 2 that is 400 px. The move goes halfway at 100 ms,
        // and the lift goes the full distance at 200 ms.
        float distance = 200 * list.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // Starts near the top-left corner, so the list is pulled down from its top as a refresh
        // gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 10 + distance / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
        idle();
    }

    /** From the own profile tab to the wallet page (我的知了). */
    private static void openCicada(MainActivity main) throws InterruptedException {
        showTab(main, 3);
        RecyclerView profile = onScreen(main, R.id.result);
        waitFor(() -> profile.getAdapter().getItemCount() > 0);
        click(listRow(profile, 0), R.id.cicada_layout);
        assertEquals("我的知了", title(main));
    }

    /** Robolectric's camera, as the scanner opens it; the test hands it preview frames. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Holds the camera from the most recent open, so tests can reach its shadow and feed it
         * frames.
         */
        static Camera last;

        @Implementation
        protected static Camera open(int id) {
            // Delegates to ShadowCamera.open, so the default shadow behaviour is kept and only the
            // returned camera is recorded.
            last = ShadowCamera.open(id);
            return last;
        }
    }

    /** Taps the "+" of the friends tab's search row, then the popup's entry with this id. */
    private static void popup(MainActivity main, int entry) {
        click(listRow(onScreen(main, R.id.result), 0), R.id.add_view);
        // The popup just opened by the "+" tap is the latest one Robolectric has seen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView(), entry);
    }

    /** Answers the picture picker the page started with this file. */
    private static void pick(MainActivity main, File picture) {
        // The page must have started a pick-for-result. The result then hands back a file URI with
        // RESULT_OK.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    private static BitMatrix qr(String text, int side) throws Exception {
        // Encodes the text as a square matrix of side by side pixels.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
    }

    /** A PNG picture of a QR code of this text. */
    private static File qrPicture(String text) throws Exception {
        BitMatrix matrix = qr(text, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                // Each matrix pixel becomes a black or white bitmap pixel, giving 400 by 400
                // pixels in all.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The name comes from the text's hash, so different texts get separate files, although
        // texts with equal hashes would share one.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr_image_" + text.hashCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A camera preview frame (NV21) that shows a QR code of this text in its middle. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code takes a third of the shorter side. For a 640 by 480 preview that gives side
        // 160, left 240 and top 160.
        int side = Math.min(width, height) / 3;
        BitMatrix matrix = qr(text, side);
        // NV21 is a full-size luma plane followed by interleaved chroma at a quarter resolution,
        // so its total is 1.5 bytes per pixel.
        byte[] frame = new byte[width * height * 3 / 2];
        // Fills the frame with a light value, so every pixel outside the code reads as background.
        Arrays.fill(frame, (byte) 0xF0);
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Only the luma plane is written: dark modules get a low value, and the byte index
                // is the row times the width plus the column.
                frame[(top + y) * width + left + x] = matrix.get(x, y) ? (byte) 0x10 : (byte) 0xF0;
            }
        }
        return frame;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Reads the ARGB pixels row by row so ZXing can turn them into luminance. A bitmap without
        // a readable code makes decode throw.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * Adds a user and an approved expert record. updateTime sets the order in which
     * recommendations are listed.
     */
    private void addExpert(long id, String name, long updateTime) {
        State.User u = new State.User();
        u.id = id;
        u.name = name;
        u.type = "健美达人";
        server.state().users.put(u.id, u);
        State.Expert e = new State.Expert();
        // Offsetting by 10000 keeps expert ids apart from user ids; user 20001, for example, gets
        // expert id 30001.
        e.id = id + 10000;
        e.userId = id;
        e.expertType = "健美达人";
        e.expertLevel = "1";
        e.auditStatus = "已通过";
        e.updateTime = updateTime;
        server.state().experts.put(e.id, e);
    }

    /** The content of the dialog on the screen that holds the view with this id. */
    private static View dialogWith(int id) throws InterruptedException {
        // A one-element array lets the lambda hand its result back to this method.
        View[] found = new View[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    // The decor view is returned so that lookups cover the whole dialog window.
                    found[0] = dialog.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The head row of the first post in the feed by this author. */
    private static View postHead(RecyclerView feed, String author) throws InterruptedException {
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            View row = listRow(feed, i);
            // Only post-head rows have a chat button. Matching author + "|" keeps a name from
            // matching an author whose name merely starts with it.
            if (row.findViewById(R.id.chat_view) != null && texts(row).startsWith(author + "|")) {
                return row;
            }
        }
        fail("no post by " + author);
        return null;
    }

    /**
     * One joined text string per adapter position, in list order.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(listRow(list, i)));
        }
        return rows;
    }

    /** The texts shown in a view, joined by "|". */
    private static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join("|", texts);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views are skipped together with their children, so only visible text is
        // collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are skipped, which is why a badge without a number adds nothing to the
        // result.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text of the view with this id on the screen, or null when none is shown. */
    private static String shown(MainActivity main, int id) {
        // Idles first, so pending main-thread work has updated the screen before the text is read.
        idle();
        View view = onScreen(main.getWindow().getDecorView(), id);
        // The view found is assumed to be a TextView; any other type throws ClassCastException.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Taps the view with this id on the screen. */
    private static void press(MainActivity main, int id) {
        // Idling after the click lets any navigation or dialog it triggered show up before the
        // next step.
        onScreen(main, id).performClick();
        idle();
    }

    private static void enter(MainActivity main, int id, String text) {
        ((TextView) onScreen(main, id)).setText(text);
        idle();
    }

    private static String title(MainActivity main) {
        idle();
        // Yields null when the activity has no action bar or the bar has no title.
        CharSequence title = main.getSupportActionBar() == null ? null : main.getSupportActionBar().getTitle();
        return title == null ? null : title.toString();
    }
}
