/*
 * Covers the chat work reachable from the tab shell. This includes the messages tab with badge,
 * notification, row order and delete, and a text chat both ways, including a second sign-in on the
 * same device. It also covers several pictures sent at once, a paid gift, blocking from chat
 * settings, the interaction list and the assistant chat over HTTP. Each test seeds the server
 * state it needs, acts through the views and checks the server, the relay queues and the local
 * chat table. back and switchShows serve the settings test.
 */
package com.dramevik.aware.delegate.message;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.Store;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.net.URI;
import java.util.Comparator;
import java.util.List;

import standin.server.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of messages and chat from the tab shell, with 周健 (10002) at the relay's other end. */
public class ChatJobsTest extends ChatScreens {

    @Test
    public void conversationListShowsIncomingChatsWithBadgeAndDeletes() throws Exception {
        signInToChat(MEMBER);
        sendAs(10002, "在吗");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The badge in tab 4's custom view shows the unread count, waited on until the one
        // incoming message counts.
        TextView badge = tabs.getTabAt(4).getCustomView().findViewById(R.id.message_count_view);
        waitFor(() -> "1".equals(badge.getText().toString()));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // "android.title" is the notification's title extra, which must be the sender's name.
        assertTrue(shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "周健".equals(String.valueOf(n.extras.getCharSequence("android.title")))));

        openTab(4);
        waitFor(() -> shows("在吗") && shows("希知小助手"));
        int[] chat = new int[2];
        int[] assistant = new int[2];
        shown("在吗").get(0).getLocationOnScreen(chat);
        shown("希知小助手").get(0).getLocationOnScreen(assistant);
        // A smaller screen y means higher on screen, so the chat row sits above the assistant row.
        assertTrue("the newest row comes first", chat[1] < assistant[1]);

        longPress("在吗");
        // Waits for a dialog holding delete_view, then clicks that view inside it.
        dialog(R.id.delete_view).findViewById(R.id.delete_view).performClick();
        waitFor(() -> !shows("在吗"));
        assertTrue(stored(10002, 10001).isEmpty());
    }

    @Test
    public void chatTravelsThroughTheRelayToBothUsers() throws Exception {
        signInToChat(MEMBER);
        sendAs(10002, "在吗");
        openChat("在吗", "周健");
        say("你好");
        // 10002 is not connected, so the relay keeps the reply waiting for "im10002".
        waitFor(() -> shows("你好") && server.relay().waiting("im10002").size() == 1);
        assertEquals(List.of("在吗", "你好"), stored(10002, 10001));

        // 周健 signs in on this device: the relay hands him what waited, and his reply goes back.
        main.finish();
        signInToChat("13800000002");
        waitFor(() -> stored(10001, 10002).contains("你好"));
        openChat("你好", "林晓");
        say("在的");
        waitFor(() -> shown("在的").size() == 1 && server.relay().waiting("im10001").size() == 1);
        // A place shared without an address shows its name alone.
        sendAs(10001, "locate", "动力健身房,");
        waitFor(() -> shows("动力健身房"));
        // A picture from her shows her avatar beside it.
        server.state().users.get(10001L).icon = "https://cdn.example/lin.png";
        sendAs(10001, "image", "[图片]", "https://cdn.example/gym.png", 3, 2);
        waitFor(() -> {
            RecyclerView chat = onScreen(main, R.id.result);
            View last = chat.getChildAt(chat.getChildCount() - 1);
            // The newest message is the last child; its avatar view's private mUrl field is read
            // by reflection.
            return "https://cdn.example/lin.png".equals(ReflectionHelpers.getField(last.findViewById(R.id.async_icon), "mUrl"));
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesSentTogetherTravelEachWithItsOwnFileAndSize() throws Exception {
        // bytes[i] is later compared with the object uploaded for picture i, sized 3x2 and 2x3.
        byte[][] bytes = pictures(new int[]{3, 2}, new int[]{2, 3});
        signInToChat(MEMBER);
        sendAs(10002, "在吗");
        openChat("在吗", "周健");
        View input = main.findViewById(R.id.input_bottom);
        click(input, R.id.image_view);
        RecyclerView panel = input.findViewById(R.id.recycler_view);
        waitFor(() -> panel.getChildCount() == 2);
        click(panel.getChildAt(0), R.id.select_view);
        click(panel.getChildAt(1), R.id.select_view);
        click(input, R.id.send_view);
        waitFor(() -> server.relay().waiting("im10002").size() == 2);
        // Parsed with the same Gson settings sendAs uses; sorting on the URL from its last
        // underscore, e.g. "_picture0.png" before "_picture1.png", makes the order independent of
        // upload order.
        List<MessageEntity> sent = server.relay().waiting("im10002").stream()
                .map(json -> new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(json, MessageEntity.class))
                .sorted(Comparator.comparing(m -> m.imageUrl.substring(m.imageUrl.lastIndexOf('_')))).toList();
        for (int i = 0; i < 2; i++) {
            assertTrue(sent.get(i).imageUrl, sent.get(i).imageUrl.endsWith("picture" + i + ".png"));
            // The URL's path is the key of the server's stored objects, whose body must match the
            // picture's bytes exactly.
            assertArrayEquals(bytes[i], server.state().objects.get(URI.create(sent.get(i).imageUrl).getPath()).body);
            // The two pictures have swapped sizes, so mixing up width and height fails.
            assertEquals(i == 0 ? 3 : 2, sent.get(i).width);
            assertEquals(i == 0 ? 2 : 3, sent.get(i).height);
        }
    }

    @Test
    public void giftIsPaidAndSentInChat() throws Exception {
        signInToChat(MEMBER);
        sendAs(10002, "在吗");
        State.User me = server.state().users.get(10001L);
        BigDecimal before = server.state().balance(me);
        openChat("在吗", "周健");
        click(main, R.id.gift_view);
        Dialog gifts = dialog(R.id.rare_view);
        RecyclerView list = gifts.findViewById(R.id.rare_view);
        waitFor(() -> list.getChildCount() == 4);
        list.getChildAt(0).findViewById(R.id.online_layout).performClick();
        gifts.findViewById(R.id.send_view).performClick();
        waitFor(() -> server.relay().waiting("im10002").size() == 1);
        assertTrue(server.relay().waiting("im10002").get(0).contains("\"type\":\"gift\""));
        // The first gift is expected to cost exactly one.
        assertEquals(before.subtract(BigDecimal.ONE), server.state().balance(me));
        assertTrue(stored(10002, 10001).contains("[鲜花]"));
    }

    @Test
    public void chatSettingsBlockClearAndUnblock() throws Exception {
        signInToChat(MEMBER);
        sendAs(10002, "在吗");
        openChat("在吗", "周健");
        click(main, R.id.menu_profile);
        // switch_close is expected to show while the peer is not blocked; waiting for it also
        // waits for settings to load.
        waitFor(() -> switchShows(R.drawable.switch_close));
        click(main, R.id.black_view);
        waitFor(() -> server.state().blocked(10001, 10002));
        click(main, R.id.clear_layout);
        // Checked right after the click with no wait, so clearing must empty the local chat at
        // once.
        assertTrue(stored(10002, 10001).isEmpty());

        back();
        say("你好");
        assertEquals("消息发送失败", toast());
        click(main, R.id.menu_profile);
        waitFor(() -> switchShows(R.drawable.switch_open));
        click(main, R.id.black_view);
        waitFor(() -> !server.state().blocked(10001, 10002));
        back();
        say("好的");
        // After unblocking, the reply reaches the relay queue again.
        waitFor(() -> server.relay().waiting("im10002").size() == 1);
    }

    @Test
    public void interactionsListAndMarkRead() throws Exception {
        State.Interact like = new State.Interact();
        like.actorId = 10002;
        like.ownerId = 10001;
        like.targetType = "post";
        // Targets the first post of user 10001 found in server state; get() throws if that user
        // has none.
        like.targetId = server.state().posts.values().stream().filter(p -> p.userId == 10001).findFirst().get().id;
        like.operatorType = "like";
        like.createTime = System.currentTimeMillis();
        server.state().interacts.add(like);
        signInToChat(MEMBER);
        openTab(4);
        tap("互动消息");
        // The row joins actor name, action and target as one text.
        waitFor(() -> shows("周健 点赞 了你的动态"));
        // Opening the list is expected to save interact_time in the account prefs.
        assertNotNull(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "interact_time"));
    }

    @Test
    public void assistantChatOverHttp() throws Exception {
        signInToChat(MEMBER);
        openTab(4);
        tap("希知小助手");
        waitFor(() -> shows("欢迎来到健身社区,有问题可以随时留言给我"));
        say("怎么预约私教课");
        waitFor(() -> shows("怎么预约私教课"));
        // The message must reach the server's assistant messages over HTTP, not the relay.
        assertTrue(server.state().rareMessages.stream().anyMatch(m -> "怎么预约私教课".equals(m.content)));
        assertNotNull(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "service_time"));
    }

    private void back() throws Exception {
        ((androidx.activity.ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> !shows("聊天信息"));
        settle();
    }

    /**
     * True only when black_view is shown with a drawable that Robolectric records as made from
     * that resource id.
     */
    private boolean switchShows(int drawable) {
        ImageView black = main.findViewById(R.id.black_view);
        return black != null && black.isShown() && black.getDrawable() != null
                && shadowOf(black.getDrawable()).getCreatedFromResId() == drawable;
    }
}
