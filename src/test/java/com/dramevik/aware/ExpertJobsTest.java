/*
 * Walks the expert features, the works (pieces), meetings and in-app payment through the signed-in
 * tab shell, and checks the results against the test server's state. Each test signs in as a user
 * from the data file and moves through screens by tapping views found by id inside the top page.
 * It waits on asynchronous loads, then asserts screen text, dialogs and server records: experts,
 * works, orders, balances, recharges and reviews. Gallery picks are answered with files made in
 * the cache directory and delivered as activity results, with video metadata registered for the
 * media retriever. The field main holds the current activity; every signIn replaces it, so page(),
 * title() and pick() follow the latest user.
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
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dramevik.aware.ijkplayer.IjkMediaView;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.widget.PickerView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;

import standin.server.State;

/**
 * The experts and their paid works, from the signed-in tab shell against the stand-in
 * server. Only the in-app balance pays.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpertJobsTest extends AppTestBase {

    /** An approved expert of the data file (user 10002, 认证教练, works at 3). */
    private static final String EXPERT = "13800000002";
    /** A user of the data file with no balance and no expert record (user 10005). */
    private static final String NEWCOMER = "13800000005";
    /**
     * The view type of feed rows for works, used to find a work row in the home feed and in an
     * expert's works list.
     */
    private static final int FEED_PIECES = 0x1008;

    /**
     * Set by each signIn call; page(), title() and pick() read it, so it must be set before any of
     * them runs.
     */
    private MainActivity main;

    /**
     * Granting storage, location and camera up front keeps permission prompts from blocking the
     * pickers. The last known GPS fix gives the pages a position without any location lookup.
     */
    @Before
    public void allowPickersAndLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.93);
        here.setLongitude(116.447);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void theExpertListShowsTheApprovedExpertsNewestFirst() throws Exception {
        main = signIn(MEMBER);
        openExperts();
        // The first list on the expert page holds the approved experts; only two are shown.
        RecyclerView experts = list(page());
        assertEquals(2, experts.getAdapter().getItemCount());
        assertEquals("周健", text(row(experts, 0), R.id.name_view));
        assertEquals("北京市", text(row(experts, 0), R.id.location_view));
        assertEquals("李娜", text(row(experts, 1), R.id.name_view));
        // The second expert has no brief, so tapping the row body only shows a toast; tapping the
        // avatar opens a page titled with that expert's name.
        tap(row(experts, 1), R.id.root_layout);
        assertEquals("暂无简介", toast());
        tap(row(experts, 1), R.id.async_image);
        assertEquals("李娜", title());
    }

    @Test
    public void anExpertsBriefShowsOneLineAPartAndTheHonours() throws Exception {
        main = signIn(MEMBER);
        openExperts();
        // The first expert has a brief, so the row body opens the brief page, titled with the name
        // and a suffix.
        tap(row(list(page()), 0), R.id.root_layout);
        waitFor(() -> list(page()).getAdapter() != null);
        assertEquals("周健的简介", title());
        // The brief view shows the brief's two lines joined by a newline, and the list under it
        // holds two items.
        assertEquals("国家认证健身教练\n擅长增肌与体态矫正", text(page(), R.id.brief_view));
        assertEquals(2, list(page()).getAdapter().getItemCount());
    }

    @Test
    public void anApplicationUploadsItsProofsAndWaitsAsPending() throws Exception {
        main = signIn(NEWCOMER);
        // For a user without an expert record, the first cell of the home strip opens the
        // application page.
        tap(row(homeStrip(), 0), 0);
        assertEquals("成为达人", title());
        settle();
        // coach_layout picks the expert type; submitting before any proof is uploaded is refused
        // with a toast asking for the ID card.
        tap(page(), R.id.coach_layout);
        tap(page(), R.id.submit_layout);
        assertEquals("请上传身份证", toast());

        // The object count tracks each upload: each photo adds one object and the video adds two,
        // so the targets are before+1, before+2 and before+4.
        int before = objects();
        tap(page(), R.id.id_view);
        pick(image("id_image.jpg"));
        uploaded(before + 1);
        tap(page(), R.id.fit_async_image);
        pick(image("muscle_image.jpg"));
        uploaded(before + 2);
        tap(page(), R.id.video_view);
        pick(video("clip_video.mp4"));
        uploaded(before + 4);
        tap(page(), R.id.submit_layout);
        waitFor(() -> "提交成功".equals(toast()));

        // The application is stored as pending with the chosen type, and each proof URL ends with
        // its picked file's name.
        State.Expert applied = server.state().expertOf(10005);
        assertEquals("审核中", applied.auditStatus);
        assertEquals("认证教练", applied.expertType);
        // The ID URL must match the end of an object key, because keys carry a leading slash.
        assertTrue(applied.idUrl.endsWith("_id_image.jpg") && server.state().objects.keySet().stream().anyMatch(k -> k.endsWith(applied.idUrl)));
        assertTrue(applied.muscleUrl.endsWith("_muscle_image.jpg"));
        assertTrue(applied.videoUrl.endsWith("_clip_video.mp4"));
        // The application's location joins a city and a gym with a comma.
        assertEquals("北京市,动力健身房", applied.location);

        tap(row(homeStrip(), 0), 0);
        waitFor(() -> "审核中".equals(text(page(), R.id.submit_view)));
        assertFalse(page().findViewById(R.id.submit_layout).isEnabled());
    }

    @Test
    public void anApprovedExpertsUpdateGoesBackToPending() throws Exception {
        // This phone number belongs to an approved expert, user 10006, so the first strip cell
        // opens the same page with its button reading update.
        main = signIn("13800000006");
        tap(row(homeStrip(), 0), 0);
        waitFor(() -> "更新".equals(text(page(), R.id.submit_view)));
        tap(page(), R.id.submit_layout);
        waitFor(() -> "更新成功".equals(toast()));
        State.Expert updated = server.state().expertOf(10006);
        assertEquals("审核中", updated.auditStatus);
        // The update keeps the stored type and video URL, but the audit status goes back to
        // pending.
        assertEquals("健身爱好者", updated.expertType);
        assertEquals("aware/video/expert_10006.mp4", updated.videoUrl);
        assertEquals("北京市,动力健身房", updated.location);
    }

    /** The objects in the stand-in's object store. */
    private int objects() {
        // Counts the objects in the server's object store.
        return server.state().objects.size();
    }

    /**
     * Waits until the store holds this many objects, then a moment for the upload's answer to
     * reach the page: the page takes each key as it comes and shows nothing for a photo.
     */
    private void uploaded(int count) throws Exception {
        // The count alone is not enough: the page handles the upload's answer after it arrives.
        // The 300 ms sleep gives that answer time to come in on its thread, and idle() runs what
        // it posts to the main looper.
        waitFor(() -> objects() == count);
        Thread.sleep(300);
        idle();
    }

    @Test
    public void theWorkbenchListsMyWorksByStatusAndTakesOneDown() throws Exception {
        main = signIn(EXPERT);
        openWorkbench();
        assertEquals("健美达人", title());
        // The workbench header shows the expert's online price, offline price and number of works.
        assertEquals("6", text(page(), R.id.online_view));
        assertEquals("50", text(page(), R.id.offline_view));
        assertEquals("3", text(page(), R.id.pieces_view));
        // Tab 0 lists all three works, newest first.
        RecyclerView all = list(tab(page(), 0));
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        assertEquals("膝盖与脚尖的方向", text(row(all, 0), R.id.title_view));
        assertEquals("卧推的发力要点", text(row(all, 2), R.id.title_view));

        // Opening a work and its more menu shows a dialog with two operator rows; the dialog is
        // dismissed and back returns to the workbench.
        tap(row(all, 1), R.id.video_layout);
        waitFor(() -> page().findViewById(R.id.reserve_layout) != null);
        tap(page(), R.id.more_view);
        RecyclerView operators = awaitDialog(R.id.operator_view).findViewById(R.id.operator_view);
        assertEquals(2, operators.getAdapter().getItemCount());
        dialog().dismiss();
        main.onBackPressed();
        idle();

        // The down button on the third row asks for confirmation; confirming takes only that work
        // down on the server.
        tap(row(all, 2), R.id.down_view);
        tap(dialog().findViewById(R.id.true_view), 0);
        waitFor(() -> "已下架".equals(pieces("标准卧推").auditStatus));
        // The takedown tab, pager item 4, then lists the work taken down.
        RecyclerView down = list(tab(page(), 4));
        waitFor(() -> down.getAdapter().getItemCount() == 1);
        assertEquals("卧推的发力要点", text(row(down, 0), R.id.title_view));
        // The other work is still approved.
        assertEquals("已通过", pieces("引体向上入门").auditStatus);
    }

    @Test
    public void anExpertPublishesAWorkThatWaitsForItsAudit() throws Exception {
        main = signIn(EXPERT);
        openWorkbench();
        tap(page(), R.id.publish_layout);
        assertEquals("发布作品", title());
        settle();
        // The tag list is read before the pickers run and is tapped after them.
        RecyclerView tags = (RecyclerView) page().findViewById(R.id.recycler_view);
        int before = objects();
        tap(page(), R.id.video_view);
        pick(video("press_video.mp4"));
        // The video upload adds two objects and the cover one more.
        uploaded(before + 2);
        tap(page(), R.id.imageView);
        File cover = image("cover_image.jpg");
        pick(cover);
        uploaded(before + 3);
        type(page(), R.id.new_text, "哑铃推举");
        // The second place in recycler_place and the first tag are chosen before submitting.
        tap(row((RecyclerView) page().findViewById(R.id.recycler_place), 1), 0);
        tap(row(tags, 0), 0);
        tap(page(), R.id.submit_layout);
        waitFor(() -> "发布成功".equals(toast()));

        State.Pieces issued = pieces("哑铃推举");
        assertEquals("进行中", issued.auditStatus);
        // The published work is in progress with price 3 and the body part shown here, though the
        // test set only the title, place, tag and files.
        assertEquals(new BigDecimal("3"), issued.price);
        assertEquals("背部", issued.action);
        // Both URLs start with the object store's public base path for their kind and end with the
        // picked file's name.
        assertTrue(issued.videoUrl.startsWith("http://media.oss.example/aware/video/") && issued.videoUrl.endsWith("_press_video.mp4"));
        assertTrue(issued.coverUrl, issued.coverUrl.startsWith("http://media.oss.example/aware/image/") && issued.coverUrl.endsWith("_cover_image.jpg"));
        assertFalse(issued.actionType.isEmpty());
        assertEquals("北京市,动力健身房", issued.location);
        assertEquals("健美达人", title());
        // Uploading must leave the picked picture file where it was.
        assertTrue("the picked picture stays in the gallery", cover.exists());
    }

    @Test
    public void aBuyerWatchesTheTrialBuysWithTheBalanceAndComments() throws Exception {
        main = signIn(MEMBER);
        openPieces();
        // A buyer who has not paid sees the price with a buy prompt, and the trial banner is
        // visible.
        assertEquals("¥ 3购买课程 >", text(page(), R.id.price_view));
        View trial = page().findViewById(R.id.try_layout);
        assertEquals(View.VISIBLE, trial.getVisibility());

        // Tapping the player's background starts playback, which the server counts as one play;
        // the trial banner hides while it plays.
        tap(((IjkMediaView) page().findViewById(R.id.media_view)).mBackground, 0);
        waitFor(() -> pieces("引体向上入门").playCount == 1);
        assertEquals(View.GONE, trial.getVisibility());
        // Moving the looper clock 61 seconds ahead brings the banner back, so the trial ends
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, trial.getVisibility());

        tap(page(), R.id.buy_layout);
        Dialog pay = awaitDialog(R.id.cicada_view);
        // The balance channel's label shows the buyer's balance of 110 before payment.
        waitFor(() -> ((TextView) pay.findViewById(R.id.cicada_view).findViewById(R.id.name_view)).getText().toString().contains("110"));
        tap(pay.findViewById(R.id.cicada_view), 0);
        tap(pay.findViewById(R.id.refine_layout), 0);
        waitFor(() -> "已购买".equals(text(page(), R.id.price_view)));
        // The buyer's balance drops from 110 to 107 by the price of 3, and the expert's ends at
        // 23. compareTo ignores scale, so 107 and 107.00 count as equal.
        assertEquals(0, new BigDecimal("107").compareTo(server.state().balance(user(10001))));
        assertEquals(0, new BigDecimal("23").compareTo(server.state().balance(user(10002))));
        assertEquals(1, server.state().orders.values().stream().filter(o -> o.payStatus == 1 && "pieces".equals(o.kind)).count());
        assertEquals(View.GONE, trial.getVisibility());

        // On the comments tab, item 1, the input bar is shown to a buyer.
        tab(page(), 1);
        assertEquals(View.VISIBLE, page().findViewById(R.id.input_bottom).getVisibility());
        type(page(), R.id.chat_input, "讲得很清楚");
        tap(page(), R.id.chat_right);
        waitFor(() -> server.state().reviews.stream().anyMatch(r -> r.content.equals("讲得很清楚") && r.targetType.equals("pieces") && r.userId == 10001));
        // Sending clears the input once the review is stored on the server.
        assertEquals("", text(page(), R.id.chat_input));
        RecyclerView comments = list(tab(page(), 1));
        // Waits for the first row's view type to change from 2, and then reads the new comment in
        // it.
        waitFor(() -> comments.getAdapter().getItemViewType(0) != 2);
        assertEquals("讲得很清楚", text(row(comments, 0), R.id.comment_view));
    }

    @Test
    public void anExpertsWorksAreListedByBodyPart() throws Exception {
        main = signIn(MEMBER);
        openPieces();
        // The brief tab, item 0, shows the expert's name, and its more view opens the expert's
        // works page.
        View brief = tab(page(), 0);
        waitFor(() -> "周健".equals(text(brief, R.id.name_view)));
        tap(brief, R.id.more_view);
        assertEquals("他的作品", title());
        RecyclerView chest = list(tab(page(), 0));
        // Each body-part tab has its own list; the chest tab has four items, with a work row at
        // position 2.
        waitFor(() -> chest.getAdapter().getItemCount() == 4);
        assertEquals(FEED_PIECES, chest.getAdapter().getItemViewType(2));
        assertEquals("卧推的发力要点", text(row(chest, 2), R.id.title_view));
        RecyclerView back = list(tab(page(), 1));
        waitFor(() -> back.getAdapter().getItemCount() == 4);
        assertEquals("从零开始练引体", text(row(back, 2), R.id.title_view));
        RecyclerView legs = list(tab(page(), 2));
        waitFor(() -> legs.getAdapter().getItemCount() == 1);
        // The legs tab holds a single row of view type 2.
        assertEquals(2, legs.getAdapter().getItemViewType(0));
    }

    @Test
    public void aMeetingIsBookedPaidFromTheBalanceAndAnnouncedInTheChat() throws Exception {
        main = signIn(MEMBER);
        openPieces();
        // The reservation dialog's reserve_layout option chooses an offline meeting.
        reserve(R.id.reserve_layout);
        assertEquals("线下约见", title());
        // The offline price of 50 loads asynchronously.
        waitFor(() -> "¥ 50".equals(text(page(), R.id.price_view)));
        tap(page(), R.id.address_layout);
        RecyclerView places = list(page());
        waitFor(() -> places.getAdapter().getItemCount() > 0);
        tap(row(places, 0), 0);
        assertEquals("动力健身房", text(page(), R.id.address_view));

        tap(page(), R.id.time_layout);
        Dialog date = awaitDialog(R.id.day_pv);
        Calendar today = Calendar.getInstance();
        // On the last day of the month the month wheel is moved instead of the day wheel, so
        // either way the chosen date comes after today.
        boolean lastDay = today.get(Calendar.DAY_OF_MONTH) == today.getActualMaximum(Calendar.DAY_OF_MONTH);
        next((PickerView) date.findViewById(lastDay ? R.id.month_pv : R.id.day_pv));
        tap(date.findViewById(R.id.tv_select), 0);
        String time = text(page(), R.id.time_view);
        // The picked date carries the time 00:00.
        assertTrue(time, time.endsWith(" 00:00"));

        tap(page(), R.id.submit_layout);
        Dialog pay = awaitDialog(R.id.cicada_view);
        assertEquals("确认支付 ¥50", text(pay.findViewById(R.id.refine_layout), R.id.refine_price));
        tap(pay.findViewById(R.id.cicada_view), 0);
        tap(pay.findViewById(R.id.refine_layout), 0);
        Dialog done = awaitDialog(R.id.send_view);
        assertEquals("预约成功", text(done.findViewById(R.id.send_view).getRootView(), R.id.title_view));
        // The field has the form "yyyy-MM-dd HH:mm": characters 5 to 9 are the month and day, and
        // substring(5) is month, day and time, which the done dialog shows.
        String monthDay = time.substring(5, 10);
        assertEquals(time.substring(5), text(done.findViewById(R.id.send_view).getRootView(), R.id.time_view));
        assertEquals("动力健身房", text(done.findViewById(R.id.send_view).getRootView(), R.id.address_view));
        State.Order order = server.state().orders.values().iterator().next();
        assertEquals("offline", order.kind);
        assertEquals(1, order.payStatus);
        assertEquals("动力健身房", order.address);
        // The order's time is the picked text parsed in the default time zone.
        assertEquals(Long.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime()), order.orderTime);
        // Paying 50 from the balance of 110 leaves 60.
        assertEquals(0, new BigDecimal("60").compareTo(server.state().balance(user(10001))));

        // The note typed into the done dialog goes out with the send, which opens the chat with
        // the expert; its card's time starts with the month and day.
        type(done.findViewById(R.id.send_view).getRootView(), R.id.text_view, "到了联系我");
        tap(done.findViewById(R.id.send_view), 0);
        settle();
        assertEquals("周健", title());
        assertTrue(text(page(), R.id.time_view).startsWith(monthDay));
        // Back returns to the work's page, which still has its buy button.
        main.onBackPressed();
        idle();
        assertNotNull(page().findViewById(R.id.buy_layout));
    }

    @Test
    public void anOnlineChatIsPaidOnceAndThenOpensStraightAway() throws Exception {
        main = signIn(MEMBER);
        openPieces();
        reserve(R.id.online_layout);
        assertEquals("线上约聊", title());
        // The online chat costs 6.
        waitFor(() -> "¥ 6".equals(text(page(), R.id.price_view)));
        tap(page(), R.id.submit_layout);
        Dialog pay = awaitDialog(R.id.cicada_view);
        tap(pay.findViewById(R.id.cicada_view), 0);
        tap(pay.findViewById(R.id.refine_layout), 0);
        tap(awaitDialog(R.id.send_view).findViewById(R.id.send_view), 0);
        settle();
        assertEquals("周健", title());
        waitFor(() -> onScreen(page(), R.id.status_view) != null);
        // The online card shows a status but no time and no address.
        assertNull(onScreen(page(), R.id.time_view));
        assertNull(onScreen(page(), R.id.address_view));
        main.onBackPressed();
        idle();

        // A second online reservation goes straight to the send dialog, with no payment dialog.
        reserve(R.id.online_layout);
        tap(awaitDialog(R.id.send_view).findViewById(R.id.send_view), 0);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("周健", title());
        main.onBackPressed();
        idle();
        // Only one order exists, one back-stack entry remains, and the balance is 110 minus 6, so
        // 104.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, server.state().orders.size());
        assertEquals(0, new BigDecimal("104").compareTo(server.state().balance(user(10001))));
    }

    @Test
    public void onlyTheBalancePaysAndNoOneBuysTheirOwnWork() throws Exception {
        main = signIn(MEMBER);
        openPieces();
        // The other two payment channels are tried once each; neither must complete a purchase.
        for (int channel : new int[]{R.id.wechat_view, R.id.pay_view}) {
            tap(page(), R.id.buy_layout);
            Dialog pay = awaitDialog(R.id.cicada_view);
            tap(pay.findViewById(channel), 0);
            tap(pay.findViewById(R.id.refine_layout), 0);
            settle();
        }
        // Gives late answers time to arrive before checking that nothing was paid.
        Thread.sleep(300);
        idle();
        assertEquals("¥ 3购买课程 >", text(page(), R.id.price_view));
        // Both attempts leave unpaid orders, and the balance stays at 110.
        assertEquals(2, server.state().orders.values().stream().filter(o -> o.payStatus == 0).count());
        assertEquals(0, new BigDecimal("110").compareTo(server.state().balance(user(10001))));

        // With a zero balance, paying from the balance shows a toast and opens the recharge
        // dialog; a recharge through its radio channel is recorded but adds nothing to the
        // balance.
        main = signIn(NEWCOMER);
        openPieces();
        tap(page(), R.id.buy_layout);
        Dialog pay = awaitDialog(R.id.cicada_view);
        tap(pay.findViewById(R.id.cicada_view), 0);
        tap(pay.findViewById(R.id.refine_layout), 0);
        Dialog recharge = awaitDialog(R.id.radio_view);
        assertEquals("余额不足，请充值", toast());
        tap(row((RecyclerView) recharge.findViewById(R.id.recycler_view), 0), R.id.online_layout);
        tap(recharge.findViewById(R.id.radio_view), 0);
        tap(recharge.findViewById(R.id.refine_layout), 0);
        settle();
        assertEquals(1, server.state().recharges.size());
        assertEquals(0, server.state().balance(user(10005)).signum());
        assertTrue(server.state().orders.values().stream().allMatch(o -> o.payStatus == 0));

        // An expert opening their own work sees no trial banner, and both the buy and reserve
        // buttons are disabled.
        main = signIn(EXPERT);
        openWorkbench();
        tap(row(list(tab(page(), 0)), 1), R.id.video_layout);
        waitFor(() -> page().findViewById(R.id.price_view) != null && text(page(), R.id.price_view).startsWith("¥"));
        assertEquals(View.GONE, page().findViewById(R.id.try_layout).getVisibility());
        assertFalse(page().findViewById(R.id.buy_layout).isEnabled());
        assertFalse(page().findViewById(R.id.reserve_layout).isEnabled());
    }

    /** The work's reservation dialog, answered with this choice. */
    private void reserve(int choice) throws Exception {
        // Opens the reservation dialog, picks the option, confirms it, and lets the next page
        // settle.
        tap(page(), R.id.reserve_layout);
        Dialog reserve = awaitDialog(R.id.online_layout);
        tap(reserve.findViewById(choice), 0);
        tap(reserve.findViewById(R.id.refine_layout), 0);
        settle();
    }

    @Test
    public void theBuyerScansTheExpertsQrToCompleteTheMeeting() throws Exception {
        // A paid offline order is written straight into server state: user 10001 buys from 10002,
        // and the meeting is 86,400,000 ms (one day) after now.
        State.Order order = new State.Order();
        order.id = server.state().nextId();
        order.kind = "offline";
        order.buyerId = 10001;
        order.sellerId = 10002;
        order.price = new BigDecimal("50");
        order.address = "工体北路";
        order.orderTime = System.currentTimeMillis() + 86_400_000L;
        order.createTime = System.currentTimeMillis();
        order.payStatus = 1;
        server.state().orders.put(order.id, order);

        main = signIn(EXPERT);
        RecyclerView feed = list(page());
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
        int at = 0;
        // Finds the first feed row of view type 0x1006 posted by the buyer; its chat button opens
        // the chat, and its menu opens the meeting records.
        while (feed.getAdapter().getItemViewType(at) != 0x1006 || !postBy(feed, at, 10001L)) {
            at++;
        }
        tap(row(feed, at), R.id.chat_view);
        settle();
        shadowOf(main).clickMenuItem(R.id.menu_order);
        idle();
        assertEquals("预约记录", title());
        RecyclerView records = list(page());
        // The record loads asynchronously; view type 2 is shown before it arrives.
        waitFor(() -> records.getAdapter().getItemCount() == 1 && records.getAdapter().getItemViewType(0) != 2);
        assertEquals("林晓", text(row(records, 0), R.id.name_view));
        assertEquals("工体北路", text(row(records, 0), R.id.address_view));
        tap(row(records, 0), R.id.qr_view);
        // The expert's QR bitmap is saved as a PNG in the cache, so the buyer can pick it as a
        // photo from the scanner.
        Bitmap qr = ((BitmapDrawable) ((ImageView) awaitDialog(R.id.qr_view).findViewById(R.id.qr_view)).getDrawable()).getBitmap();
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr_image.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        main = signIn(MEMBER);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4).select();
        idle();
        waitFor(() -> page().findViewById(R.id.add_view) != null);
        tap(page(), R.id.add_view);
        // The add view opens a popup whose scan item opens the scanner; photo_view picks the saved
        // QR, which opens the records page with a completion dialog.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.scan_view);
        tap(page(), R.id.photo_view);
        pick(shot);
        assertEquals("预约记录", title());
        Dialog finish = awaitDialog(R.id.send_view);
        assertEquals("完成", text(finish.findViewById(R.id.send_view).getRootView(), R.id.send_view));
        // The dialog shows the order's time as month, day, hours and minutes.
        assertEquals(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(order.orderTime)),
                text(finish.findViewById(R.id.send_view).getRootView(), R.id.time_view));
        tap(finish.findViewById(R.id.send_view), 0);
        // The order object is the one stored in server state, so the server's status change shows
        // up on it directly.
        waitFor(() -> order.orderStatus == 1);
        RecyclerView ongoing = list(page());
        // The ongoing list shows view type 2 until finish_layout is tapped; then the completed
        // meeting shows the expert's name.
        waitFor(() -> ongoing.getAdapter().getItemCount() == 1 && ongoing.getAdapter().getItemViewType(0) == 2);
        tap(page(), R.id.finish_layout);
        waitFor(() -> ongoing.getAdapter().getItemCount() == 1 && ongoing.getAdapter().getItemViewType(0) != 2);
        assertEquals("周健", text(row(ongoing, 0), R.id.name_view));
    }

    private static boolean postBy(RecyclerView feed, int position, Long userId) throws Exception {
        // Reads the feed item behind the row's view holder and compares its post's user id with
        // the one given.
        Object item = ((CollectionItemViewHolder<?>) feed.getChildViewHolder(row(feed, position))).getItemModel();
        return userId.equals(((PostEntity) ((FeedItem<?>) item).model).userId);
    }

    private State.User user(long id) {
        return server.state().users.get(id);
    }

    private State.Pieces pieces(String title) {
        // Returns the first work whose title matches, or null.
        return server.state().pieces.values().stream().filter(p -> title.equals(p.title)).findFirst().orElse(null);
    }

    // ---- Ways through the screens ----

    /** From the home feed's expert strip: its first expert cell opens the list. */
    private void openExperts() throws Exception {
        // Cell 0 of the strip is the user's own cell, so the first expert is cell 1.
        tap(row(homeStrip(), 1), 0);
        waitFor(() -> list(page()).getAdapter() != null && list(page()).getAdapter().getItemCount() > 0);
    }

    /** The expert's own cell in the strip opens the workbench. */
    private void openWorkbench() throws Exception {
        tap(row(homeStrip(), 0), 0);
        // The workbench has loaded once its online price text is not empty.
        waitFor(() -> !text(page(), R.id.online_view).isEmpty());
    }

    /** The newest approved work in the home feed (引体向上入门 by 10002), opened. */
    private void openPieces() throws Exception {
        RecyclerView feed = list(page());
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
        int at = 0;
        // Walks the feed to the first work row; the first one is the newest approved work.
        while (feed.getAdapter().getItemViewType(at) != FEED_PIECES) {
            at++;
        }
        tap(row(feed, at), 0);
        waitFor(() -> text(page(), R.id.price_view).startsWith("¥"));
    }

    private RecyclerView homeStrip() throws Exception {
        // The strip is a list nested inside the first row of the page's list.
        RecyclerView strip = row(list(page()), 0).findViewById(R.id.recycler_view);
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 1);
        return strip;
    }

    // ---- Looking at and using the screens ----

    private View page() {
        return top(main);
    }

    private String title() {
        // The page title is read from the support action bar.
        return main.getSupportActionBar().getTitle().toString();
    }

    /** Taps the view with this id inside root, or root itself for 0. */
    private static void tap(View root, int id) {
        // An id of 0 means root itself; the failure message names the missing resource entry.
        View view = id == 0 ? root : root.findViewById(id);
        assertNotNull("no view " + (id == 0 ? "" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)), view);
        view.performClick();
        idle();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The latest dialog once it shows a view with this id. */
    private static Dialog awaitDialog(int id) throws Exception {
        // Only the latest dialog is checked; it must be showing and contain the view.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(id) != null);
        return dialog();
    }

    /** The page at this position of the first tab pager in the view's tree, once made. */
    private static View tab(View root, int position) throws Exception {
        // ViewPager2 keeps its pages in an internal RecyclerView, so the page is that list's row
        // at the position once it is laid out.
        ViewPager2 pager = find(root, ViewPager2.class);
        pager.setCurrentItem(position, false);
        idle();
        return row((RecyclerView) pager.getChildAt(0), position);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first in child order; it returns the root itself when it matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first list in the view's tree that is not a tab pager's own. */
    private static RecyclerView list(View root) {
        // A RecyclerView whose parent is a ViewPager2 is the pager's own list, so it is skipped
        // and its pages are searched instead.
        if (root instanceof RecyclerView && !(root.getParent() instanceof ViewPager2)) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list at this position, once laid out. */
    private static View row(RecyclerView list, int position) throws Exception {
        // A row exists only after the adapter has that many items and the list has scrolled it
        // into view, so both are waited for.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the wheel up by one row, to its next text, and lets it go. */
    private static void next(PickerView wheel) {
        // The drag distance is a fifth of the wheel's height, at least 1 px; a 250 px wheel is
        // dragged 50 px up from its centre.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, row = Math.max(1, wheel.getHeight() / 5f);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y - row, 0));
        idle();
    }

    // ---- The gallery: files the system picker hands back ----

    /** Answers the picker that the page opened last with this file. */
    private void pick(File file) {
        // Each picker the page opens queues one started activity, so picks must be answered in the
        // order the pickers opened; the answer is RESULT_OK with the file's URI.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 32 by 32 grey JPEG at quality 90, written to the cache directory under the given name.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A short clip; the media retriever is told its size, length and middle frame. */
    private static File video(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The clip's bytes are 2048 zeros; its metadata and frame are registered for its path
            // in the retriever shadow.
            out.write(new byte[2048]);
        }
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        // The duration is registered as "2", and the frame at time 1000 is a 64 by 48 dark grey
        // bitmap.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2");
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        ShadowMediaMetadataRetriever.addFrame(path, 1000, frame);
        return file;
    }
}
