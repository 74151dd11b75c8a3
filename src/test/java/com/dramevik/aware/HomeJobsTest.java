/*
 * Drives the signed-in main activity under Robolectric and checks the home feed, composer, post
 * detail, picture viewers, topic and city lists, and the share and "more" sheets against the
 * server's in-memory State. Tests seed and inspect that State while holding its lock. They then
 * act through taps and dialogs, and wait on both the server records and the views. Lookups lay
 * each RecyclerView out very tall so every row binds. They then find a post by its exact text,
 * step to its head row and search forward from there for a view id. Taps climb to the nearest
 * ancestor with a click listener.
 */
package com.dramevik.aware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.db.ChatDataManager;
import com.dramevik.aware.utilities.db.SessionDataManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.State;

/**
 * The home feed and posts, from the signed-in tab shell against the stand-in server.
 */
public class HomeJobsTest extends AppTestBase {

    /**
     * User ids for the post authors and for the records asserted on the server; ME is the
     * signed-in member, whose id appears in likes and as mineId in local chat messages.
     */
    private static final long ME = 10001, COACH = 10002, GYM_COACH = 10004, RUNNER = 10006;

    /** The home tab's feed. */
    private static RecyclerView home(MainActivity main) {
        // The pager's first child is treated as the home page, and its result list is the feed;
        // signedIn waits until this returns a list with an adapter.
        ViewPager pager = main.findViewById(R.id.view_pager);
        return pager.getChildAt(0).findViewById(R.id.result);
    }

    /** Lays the list out tall enough to bind every row. */
    private static RecyclerView all(RecyclerView list) {
        // Measuring exactly 1080 by 30000 px and laying out at that size makes the RecyclerView
        // bind and attach rows far below a normal screen. Text and index lookups then see the
        // whole feed rather than its first screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list;
    }

    /** The first shown view under root whose text is text, or null. */
    private static View withText(View root, String text) {
        // Only the root's own visibility is checked, so a hidden or gone subtree counts as absent;
        // ancestors above the root are not checked.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is exact on the whole text and depth-first in child order, so the first match
        // wins; "#卧推" does not match "卧推".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The head row of the post whose text is word. */
    private static View head(RecyclerView list, String word) {
        // Climbs from the matching text view to the list's direct child that holds it, then
        // returns the child just before it. This relies on a post's text row sitting right after
        // its head row. A match in child 0 would give index -1 and a null result.
        View row = withText(all(list), word);
        assertNotNull(word, row);
        while (row.getParent() != list) row = (View) row.getParent();
        return list.getChildAt(list.indexOfChild(row) - 1);
    }

    /** The first shown view with the id in the rows of the post whose text is word (its head row on). */
    private static View near(RecyclerView list, String word, int id) {
        // The scan starts at the head row and is not bounded by the post. It continues through
        // later rows until any visible view with the id turns up, so callers depend on the named
        // post's own rows having that id.
        for (int i = list.indexOfChild(head(list, word)); i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) return view;
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A touch on view: the nearest view from it up that takes clicks gets it. */
    private static void tap(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The share sheet or the complaint list that is showing: taps its entry. */
    private static void choose(String entry) {
        // Only the most recently created dialog is searched, so after one entry opens a further
        // list (the complaint reasons after "投诉"), the next choose call searches that new list.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View content = sheet.getWindow().getDecorView();
        // The three list ids are tried in this order, and the first visible list that holds the
        // entry is the one tapped; if none holds it, the test fails naming the entry.
        for (int id : new int[]{R.id.rare_view, R.id.friend_view, R.id.operator_view}) {
            RecyclerView list = content.findViewById(id);
            if (list != null && list.getVisibility() == View.VISIBLE && withText(all(list), entry) != null) {
                tap(withText(list, entry));
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    private static String shownTitle(AppCompatActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    /** The width of the picture the view shows, or 0 while it shows none. */
    private static int shownWidth(View view) {
        // Gives 0 for non-ImageViews, empty ImageViews and drawables that are not bitmaps, so a
        // wait on a width stays false until a real bitmap is bound. seed asks png for 3 by 2 when
        // a key contains "wide" and 2 by 3 otherwise, so width 3 versus 2 tells which picture is
        // shown.
        Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : 0;
    }

    /** Like waitFor, but the clock moves on 1 ms a step, so that timed steps such as the stories' keep still. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 s of wall time and advances the main looper clock by just
        // 1 ms per poll. Over the whole limit, simulated time therefore moves only about 10000 /
        // 20 = 500 ms.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    private MainActivity signedIn() throws Exception {
        // The feed's first item is the experts strip, read from child 0 in the first test, so a
        // count above one means at least one post row has arrived.
        MainActivity main = signIn(MEMBER);
        waitFor(() -> home(main) != null && home(main).getAdapter() != null && home(main).getAdapter().getItemCount() > 1);
        return main;
    }

    private State.Post post(String word) {
        // Holds the state's lock while walking the posts map. If several posts share the word, the
        // last one in iteration order is returned, and null if none has it.
        synchronized (server.state()) {
            State.Post found = null;
            for (State.Post post : server.state().posts.values()) if (post.word.equals(word)) found = post;
            return found;
        }
    }

    private int posts() {
        synchronized (server.state()) {
            return server.state().posts.size();
        }
    }

    /** A PNG of the given size. */
    /** A post of another user, with its pictures in the object store under their keys. */
    private void seed(long userId, String type, String word, int width, int height, String... keys) throws Exception {
        // Each picture goes into the object store under "/" plus its key, with the size taken from
        // the key. The post type then picks the fields: image uses the first key, multiImage uses
        // all keys, and video uses the first key as cover plus a fixed video path. Text uses none.
        // Image and video therefore need at least one key.
        synchronized (server.state()) {
            State.Post post = new State.Post();
            post.id = server.state().nextId();
            post.userId = userId;
            post.type = type;
            post.word = word;
            post.width = width;
            post.height = height;
            post.createTime = System.currentTimeMillis();
            for (String key : keys) {
                server.state().objects.put("/" + key, new State.Stored(png(key.contains("wide") ? 3 : 2, key.contains("wide") ? 2 : 3), "image/png"));
            }
            if (type.equals("image")) post.imageUrl = keys[0];
            if (type.equals("multiImage")) post.multiUrl = List.of(keys);
            if (type.equals("video")) {
                post.coverUrl = keys[0];
                post.videoUrl = "aware/video/seed.mp4";
            }
            server.state().posts.put(post.id, post);
        }
    }

    /** The bytes the object store holds under the key. */
    private byte[] stored(String key) {
        // Keys get the same leading slash that seed adds, so callers pass the bare key found in a
        // post's URL fields; the result is null when nothing is stored.
        State.Stored object = server.state().objects.get("/" + key);
        return object == null ? null : object.body;
    }

    /** Lets the app see this place as the device's last fix. */
    private static void locateAt(double latitude, double longitude) {
        // Fine location is granted before the last known GPS location is set, so the app sees both
        // the permission and the place; the time is set to now.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens the composer and waits for the device's pictures in its grid. */
    private static View compose(MainActivity main, int pictures) throws Exception {
        // Callers first put device pictures in place with pictures(...). For example, two sizes
        // there lead to compose(main, 2), which waits until the grid shows exactly two items.
        click(main, R.id.search_view);
        View page = top(main);
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == pictures);
        return page;
    }

    private static void publish(MainActivity main) {
        // Publishing is a tap on the preview layout; tap climbs to whichever ancestor holds the
        // listener.
        tap(main.findViewById(R.id.preview_layout));
    }

    @Test
    public void theFeedShowsExpertsAndEveryKindOfPostAndOpensTheirPages() throws Exception {
        // Three seeded posts cover image, multi-image and video, and a fourth covers text. The
        // feed also shows posts this class never seeds, which the later assertions read.
        seed(COACH, "image", "器械区新照片", 3, 2, "aware/image/seed_wide.png");
        seed(RUNNER, "multiImage", "周末组图", 0, 0, "aware/image/multi_wide.png", "aware/image/multi_tall.png");
        seed(COACH, "video", "深蹲示范", 2, 3, "aware/image/cover_tall.png");
        seed(GYM_COACH, "text", "团课时间调整", 0, 0);
        MainActivity main = signedIn();
        RecyclerView feed = home(main);

        // The experts strip is a nested list in the feed's first row; its entries are read from
        // child index 1 on.
        RecyclerView experts = all(feed).getChildAt(0).findViewById(R.id.recycler_view);
        all(experts);
        assertEquals("周健", text(experts.getChildAt(1).findViewById(R.id.user_name)));
        assertEquals("李娜", text(experts.getChildAt(2).findViewById(R.id.user_name)));
        // Both must reach width 3: the single picture's key holds "wide", and the multi-image
        // post's first key holds "wide". This shows the feed displays a multi-image post's first
        // picture.
        waitFor(() -> shownWidth(near(feed, "器械区新照片", R.id.async_image)) == 3
                && shownWidth(near(feed, "周末组图", R.id.async_image)) == 3);
        assertNotNull(near(feed, "深蹲示范", R.id.media_view_vertical));
        // The city label keeps a trailing space in the feed.
        assertEquals("北京市 ", text(near(feed, "奥森十公里打卡", R.id.location_view)));
        assertEquals("¥ 3", text(near(feed, "卧推的发力要点", R.id.price_view)));
        // This post is the member's own: its more sheet offers delete in the last test, and its
        // head row hides the chat button.
        assertEquals(View.GONE, head(feed, "今天练了腿,明天走路要扶墙了").findViewById(R.id.chat_view).getVisibility());
        assertEquals(View.GONE, head(feed, "团课时间调整").findViewById(R.id.type_view).getVisibility());

        // The author area opens the author's profile, titled with the author's name. The word
        // opens the detail page, and the price opens a page with a media view.
        tap(near(feed, "奥森十公里打卡", R.id.async_view));
        assertEquals("李娜", shownTitle(main));
        back(main);
        tap(near(feed, "今天练了腿,明天走路要扶墙了", R.id.word_view));
        assertEquals("动态瞬间", shownTitle(main));
        assertEquals(View.GONE, top(main).findViewById(R.id.type_view).getVisibility());
        back(main);
        tap(near(feed, "卧推的发力要点", R.id.price_view));
        assertNotNull(top(main).findViewById(R.id.media_view));
        back(main);
        tap(experts.getChildAt(1));
        assertEquals("健美达人", shownTitle(main));
    }

    @Test
    public void aTextPostWithATopicAndAPlaceReachesTheServerAndTheFeed() throws Exception {
        // The location goes in before sign-in, so the composer can use it when listing nearby
        // places.
        locateAt(39.93, 116.447);
        MainActivity main = signedIn();
        int before = posts();
        click(main, R.id.search_view);
        View page = top(main);
        RecyclerView panel = page.findViewById(R.id.recycler_view);
        // The topic and location buttons switch what the composer's shared panel lists; the place
        // list also offers an entry to hide the location.
        tap(page.findViewById(R.id.topic_view));
        tap(withText(all(panel), "卧推"));
        tap(page.findViewById(R.id.location_view));
        waitFor(() -> withText(all(panel), "三里屯健身工作室") != null);
        assertNotNull(withText(panel, "不显示位置"));
        tap(withText(panel, "三里屯健身工作室"));
        assertEquals("三里屯健身工作室", text(page.findViewById(R.id.locate_view)));
        type(page, R.id.text_view, "练完胸了");
        publish(main);
        waitFor(() -> posts() == before + 1);
        State.Post post = post("练完胸了");
        assertEquals("text", post.type);
        assertEquals(List.of("卧推"), post.topics);
        // The server stores the city and the chosen place joined by a comma.
        assertEquals("北京市,三里屯健身工作室", post.location);
        // After publishing, the composer is popped, leaving one back stack entry, and the new post
        // shows its topic tag in the feed.
        waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1);
        waitFor(() -> withText(all(home(main)), "练完胸了") != null);
        assertNotNull(near(home(main), "练完胸了", R.id.recycler_view));
        assertNotNull(withText(near(home(main), "练完胸了", R.id.recycler_view), "#卧推"));
    }

    @Test
    public void picturesFromTheDeviceAreUploadedAndPostedOneOrSeveral() throws Exception {
        // Two device pictures, 3 by 2 and then 2 by 3, so bytes[0] is the wide one; the posted
        // size and uploaded bytes are compared with it.
        byte[][] bytes = pictures(new int[]{3, 2}, new int[]{2, 3});
        MainActivity main = signedIn();
        int before = posts();

        View page = compose(main, 2);
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        tap(all(grid).getChildAt(0).findViewById(R.id.select_view));
        type(page, R.id.text_view, "新照片");
        publish(main);
        waitFor(() -> posts() == before + 1);
        State.Post single = post("新照片");
        assertEquals("image", single.type);
        assertEquals(3, single.width);
        assertEquals(2, single.height);
        assertArrayEquals(bytes[0], stored(single.imageUrl));
        waitFor(() -> withText(all(home(main)), "新照片") != null
                && shownWidth(near(home(main), "新照片", R.id.async_image)) == 3);

        View second = compose(main, 2);
        RecyclerView grid2 = second.findViewById(R.id.recycler_view);
        // Switching to topics and back to images must leave the picture grid with its two items.
        tap(second.findViewById(R.id.topic_view));
        tap(second.findViewById(R.id.image_view));
        assertEquals(2, grid2.getAdapter().getItemCount());
        tap(all(grid2).getChildAt(0).findViewById(R.id.select_view));
        tap(all(grid2).getChildAt(1).findViewById(R.id.select_view));
        tap(second.findViewById(R.id.preview_view));
        assertEquals("预览", shownTitle(main));
        tap(top(main).findViewById(R.id.publish_layout));
        waitFor(() -> posts() == before + 2);
        State.Post multi = post("");
        assertEquals("multiImage", multi.type);
        assertEquals(2, multi.multiUrl.size());
        // Upload keys ending in picture0.png belong to the first device picture, and any other key
        // to the second.
        for (String key : multi.multiUrl) assertArrayEquals(key.endsWith("picture0.png") ? bytes[0] : bytes[1], stored(key));
        waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1);
    }

    @Test
    public void aPostIsLikedCommentedAndRepliedTo() throws Exception {
        MainActivity main = signedIn();
        State.Post post = post("训练后记得补充蛋白质");
        // A comment by RUNNER is added straight into the server state so the detail page has a
        // comment to answer.
        synchronized (server.state()) {
            State.Review review = new State.Review();
            review.id = server.state().nextId();
            review.targetType = "post";
            review.targetId = post.id;
            review.userId = RUNNER;
            review.content = "说得对";
            review.createTime = System.currentTimeMillis();
            server.state().reviews.add(review);
        }
        RecyclerView feed = home(main);
        tap(near(feed, "训练后记得补充蛋白质", R.id.like_view));
        waitFor(() -> post.likes.contains(ME));
        assertEquals("1", text(near(feed, "训练后记得补充蛋白质", R.id.like_view)));

        tap(near(feed, "训练后记得补充蛋白质", R.id.word_view));
        View page = top(main);
        RecyclerView comments = page.findViewById(R.id.result);
        waitFor(() -> withText(all(comments), "说得对") != null);
        View like = page.findViewById(R.id.post_bottom).findViewById(R.id.like_view);
        assertTrue(like.isSelected());
        tap(like);
        waitFor(() -> !post.likes.contains(ME));
        // Sleeps 300 ms and checks again that the like stays removed, not just that it was briefly
        // gone.
        Thread.sleep(300);
        assertFalse(post.likes.contains(ME));
        assertEquals("0", text(like));

        TextView input = page.findViewById(R.id.chat_input);
        input.setText("加油");
        tap(page.findViewById(R.id.chat_right));
        waitFor(() -> withText(all(comments), "加油") != null);
        // Typed by hand, without a tapped comment to answer, it goes out as a plain comment.
        input.setText("回复@李娜:好");
        tap(page.findViewById(R.id.chat_right));
        waitFor(() -> withText(all(comments), "回复@李娜:好") != null);
        // Tapping a comment prefills the input with a reply prefix that holds the commenter's
        // name; the text typed by hand earlier does not get that handling.
        tap(withText(comments, "说得对"));
        assertEquals("回复@李娜:", input.getText().toString());
        input.append("谢谢");
        tap(page.findViewById(R.id.chat_right));
        waitFor(() -> withText(all(comments), "回复@李娜:谢谢") != null);
        // The reply's owner is the commenter (RUNNER), and the plain comment's owner is the post's
        // author (COACH).
        synchronized (server.state()) {
            assertTrue(server.state().interacts.stream().anyMatch(i -> i.operatorType.equals("reply") && i.ownerId == RUNNER
                    && i.content.equals("回复@李娜:谢谢")));
            assertTrue(server.state().interacts.stream().anyMatch(i -> i.operatorType.equals("comment") && i.ownerId == COACH
                    && i.content.equals("加油")));
        }
    }

    @Test
    public void picturesOpenFullScreenAndOneIsSaved() throws Exception {
        seed(COACH, "image", "器械区新照片", 3, 2, "aware/image/seed_wide.png");
        seed(RUNNER, "multiImage", "周末组图", 0, 0, "aware/image/multi_wide.png", "aware/image/multi_tall.png");
        MainActivity main = signedIn();
        RecyclerView feed = home(main);

        tap(near(feed, "器械区新照片", R.id.async_image));
        View review = top(main);
        waitFor(() -> shownWidth(review.findViewById(R.id.photo_view)) == 3);
        // Saving reports the written file's path in a toast ending in .png, and that file's bytes
        // must equal the stored picture.
        tap(review.findViewById(R.id.down_view));
        waitFor(() -> toast() != null && toast().endsWith(".png"));
        assertArrayEquals(stored("aware/image/seed_wide.png"), Files.readAllBytes(new File(toast()).toPath()));
        back(main);

        // With frames paused and settle advancing the clock only 1 ms per poll, the multi-picture
        // story view is not moved on by its own timer. Only the skip tap moves it on, from the
        // wide picture (3) to the tall one (2).
        ShadowChoreographer.setPaused(true);
        tap(near(feed, "周末组图", R.id.async_image));
        settle(() -> top(main) != null && top(main).findViewById(R.id.stories) != null
                && shownWidth(top(main).findViewById(R.id.async_image)) == 3);
        View stories = top(main);
        tap(stories.findViewById(R.id.skip));
        settle(() -> shownWidth(stories.findViewById(R.id.async_image)) == 2);
        tap(stories.findViewById(R.id.close_view));
        settle(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1);
    }

    @Test
    public void aTopicOrACityListsItsPostsAndSharesFromThere() throws Exception {
        MainActivity main = signedIn();
        // The topic tag opens a list holding only posts with that topic, so the running post must
        // be absent.
        tap(withText(near(home(main), "训练后记得补充蛋白质", R.id.recycler_view), "#营养"));
        RecyclerView topic = top(main).findViewById(R.id.result);
        waitFor(() -> withText(all(topic), "训练后记得补充蛋白质") != null);
        assertNull(withText(topic, "奥森十公里打卡"));
        tap(near(topic, "训练后记得补充蛋白质", R.id.share_view));
        choose("微信");
        State.Post post = post("训练后记得补充蛋白质");
        // Sharing to a platform entry raises the server's share count to 1, and the row's share
        // view then shows "1".
        waitFor(() -> post.shareCount == 1);
        waitFor(() -> "1".equals(text(near(topic, "训练后记得补充蛋白质", R.id.share_view))));
        back(main);

        // The city label opens a list of posts in that city, which holds two posts and leaves out
        // the nutrition post.
        tap(near(home(main), "奥森十公里打卡", R.id.location_view));
        RecyclerView city = top(main).findViewById(R.id.result);
        waitFor(() -> withText(all(city), "奥森十公里打卡") != null);
        assertNotNull(withText(city, "今天练了腿,明天走路要扶墙了"));
        assertNull(withText(city, "训练后记得补充蛋白质"));
    }

    @Test
    public void aPostOrAProfileIsSharedToARecentContactOrAPlatform() throws Exception {
        MainActivity main = signedIn();
        // Writing a chat session into local storage makes this contact appear as a recent contact
        // in the share sheet.
        MessageEntity contact = new MessageEntity();
        contact.userId = COACH;
        contact.userName = "周健";
        contact.mineId = ME;
        contact.messageId = 1L;
        contact.type = "text";
        SessionDataManager.getInstance(main).addSession(contact);
        RecyclerView feed = home(main);

        tap(near(feed, "今天练了腿,明天走路要扶墙了", R.id.share_view));
        choose("周健");
        waitFor(() -> "分享成功".equals(toast()));
        tap(near(feed, "奥森十公里打卡", R.id.share_view));
        choose("朋友圈");
        State.Post post = post("奥森十公里打卡");
        waitFor(() -> post.shareCount == 1 && "1".equals(text(near(feed, "奥森十公里打卡", R.id.share_view))));

        tap(near(feed, "奥森十公里打卡", R.id.async_view));
        RecyclerView profile = top(main).findViewById(R.id.result);
        waitFor(() -> withText(all(profile), "奥森十公里打卡") != null);
        shadowOf(main).clickMenuItem(R.id.menu_profile);
        idle();
        choose("周健");
        // Two messages are expected in the chat with COACH: the shared post and the shared
        // profile.
        waitFor(() -> ChatDataManager.getInstance(main).getMessageList(COACH, ME).size() == 2);
        List<String> cards = new ArrayList<>();
        for (MessageEntity shared : ChatDataManager.getInstance(main).getMessageList(COACH, ME)) {
            assertEquals("share", shared.type);
            // The part of mineType before its last comma is "id,name". The post card carries the
            // post author's id and name (the member's own post), and the profile card carries the
            // profile owner's. containsAll ignores their order.
            cards.add(shared.mineType.substring(0, shared.mineType.lastIndexOf(',')));
        }
        assertTrue(cards.containsAll(List.of(ME + ",林晓", RUNNER + ",李娜")));
    }

    @Test
    public void aPostIsReportedItsLinkCopiedAndOwnPostsDeleted() throws Exception {
        MainActivity main = signedIn();
        RecyclerView feed = home(main);

        tap(near(feed, "奥森十公里打卡", R.id.more_view));
        choose("复制链接");
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the link puts a fixed agreement URL on the clipboard, whichever post was chosen.
        assertEquals("https://app.example/agreement/share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(near(feed, "奥森十公里打卡", R.id.more_view));
        // The complaint entry opens a second list of reasons, which choose picks from the newest
        // dialog.
        choose("投诉");
        choose("违规营销");
        assertEquals("投诉成功", toast());

        int before = posts();
        tap(near(feed, "今天练了腿,明天走路要扶墙了", R.id.more_view));
        choose("删除");
        // Deleting removes the post from the server and from the feed, while other posts stay
        // shown.
        waitFor(() -> posts() == before - 1);
        assertNull(post("今天练了腿,明天走路要扶墙了"));
        assertNull(withText(all(feed), "今天练了腿,明天走路要扶墙了"));
        assertNotNull(withText(feed, "奥森十公里打卡"));
    }

    @Test
    public void aPlaceIsShownOnTheMapOrPickedNearby() throws Exception {
        locateAt(39.93, 116.447);
        MainActivity main = signedIn();
        tap(near(home(main), "奥森十公里打卡", R.id.async_view));
        RecyclerView profile = top(main).findViewById(R.id.result);
        // The city text on the author's profile opens a map page showing the city as title and a
        // place name as address; two backs return to the feed.
        waitFor(() -> withText(all(profile), "北京市 ") != null);
        tap(withText(profile, "北京市 "));
        View map = top(main);
        assertEquals("北京市", text(map.findViewById(R.id.title_view)));
        assertEquals("奥林匹克森林公园", text(map.findViewById(R.id.address_view)));
        back(main);
        back(main);

        // The chat button on another author's post opens a chat. From there the place picker lists
        // nearby places, and typing filters them.
        tap(near(home(main), "训练后记得补充蛋白质", R.id.chat_view));
        waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 2);
        tap(top(main).findViewById(R.id.search_layout));
        View pick = top(main);
        RecyclerView places = pick.findViewById(R.id.recycler_view);
        waitFor(() -> withText(all(places), "动力健身房") != null);
        type(pick, R.id.text_view, "公园");
        waitFor(() -> withText(all(places), "动力健身房") == null && withText(places, "日坛公园") != null);
        tap(withText(places, "日坛公园"));
        tap(pick.findViewById(R.id.chat_view));
        waitFor(() -> !ChatDataManager.getInstance(main).getMessageList(COACH, ME).isEmpty());
        MessageEntity sent = ChatDataManager.getInstance(main).getMessageList(COACH, ME).get(0);
        // The location message goes into the local chat with COACH as the place name and its
        // address joined by a comma.
        assertEquals("日坛公园,日坛北路6号", sent.message);
    }

    @Test
    public void emptyPostsAndCommentsAreRefusedAndTheSheetFitsThePost() throws Exception {
        pictures(new int[]{3, 2}, new int[]{2, 3});
        MainActivity main = signedIn();
        int before = posts();
        View page = compose(main, 2);
        // Publishing with no text and no picture is refused with a toast, and with one picture
        // selected the preview stays disabled.
        publish(main);
        assertEquals("请输入文字或选择一张图片", toast());
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        tap(all(grid).getChildAt(0).findViewById(R.id.select_view));
        assertFalse(page.findViewById(R.id.preview_view).isEnabled());
        back(main);

        tap(near(home(main), "训练后记得补充蛋白质", R.id.comment_view));
        // Sending an empty comment must reach no server: after a short wait neither posts nor
        // reviews change.
        tap(top(main).findViewById(R.id.chat_right));
        Thread.sleep(200);
        idle();
        assertEquals(before, posts());
        synchronized (server.state()) {
            assertTrue(server.state().reviews.isEmpty());
        }
        back(main);

        // The sheet depends on ownership: the member's own post offers delete and not "约聊", and
        // another author's post the reverse.
        tap(near(home(main), "今天练了腿,明天走路要扶墙了", R.id.more_view));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(all(sheet.findViewById(R.id.operator_view)), "删除"));
        assertNull(withText(sheet, "约聊"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(near(home(main), "奥森十公里打卡", R.id.more_view));
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(all(sheet.findViewById(R.id.operator_view)), "约聊"));
        assertNull(withText(sheet, "删除"));
    }
}
