/*
 * Checks three chat failures end to end. Each test signs in through ChatScreens, usually receives
 * a first message from user 10002 over the relay, and then provokes the failure. It judges the
 * outcome by the toast text, by the rows ChatDataManager keeps for the chat, and by the relay's
 * queue for the peer's IM id.
 */
package com.dramevik.aware.delegate.message;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.utilities.Store;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The error paths of chat: a peer who blocks me, a gift beyond my balance, a relay that drops me. */
public class ChatErrorsTest extends ChatScreens {

    @Test
    public void aPeerWhoBlocksMeGetsNothing() throws Exception {
        signInToChat(MEMBER);
        sendAs(10002, "在吗");
        // The blacklist is keyed by the blocking user, so 10002 refuses 10001; it is set after the
        // incoming message, so only the outgoing send is refused.
        server.state().blacklist.computeIfAbsent(10002L, k -> new HashSet<>()).add(10001L);
        openChat("在吗", "周健");
        say("你好");
        assertEquals("对方拒收消息", toast());
        // The refused reply is neither kept locally nor queued at the relay.
        assertEquals(List.of("在吗"), stored(10002, 10001));
        assertTrue(server.relay().waiting("im10002").isEmpty());
    }

    @Test
    public void aGiftBeyondTheBalanceLeadsToRecharge() throws Exception {
        // This phone signs in user 10005, as stored(10002, 10005) below reads; the test expects
        // that user's balance to be below the fourth gift's price.
        signInToChat("13800000005");
        sendAs(10002, "在吗");
        openChat("在吗", "周健");
        click(main, R.id.gift_view);
        Dialog gifts = dialog(R.id.rare_view);
        RecyclerView list = gifts.findViewById(R.id.rare_view);
        waitFor(() -> list.getChildCount() == 4);
        // Row index 3 is the fourth gift; its online_layout child takes the selection click.
        list.getChildAt(3).findViewById(R.id.online_layout).performClick();
        gifts.findViewById(R.id.send_view).performClick();
        waitFor(() -> "余额不足，请充值".equals(toast()));
        // Waiting for a dialog that holds alipay_layout shows the recharge screen opened.
        dialog(R.id.alipay_layout);
        assertTrue(server.relay().waiting("im10002").isEmpty());
        assertEquals(List.of("在吗"), stored(10002, 10005));
    }

    @Test
    public void aDroppedConnectionSignsInToImAgain() throws Exception {
        signInToChat(MEMBER);
        // The token is read before the drop, so a different token afterwards proves the app signed
        // in again.
        String token = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "user_token");
        assertTrue(server.relay().drop("im10001"));
        // Both must hold before sending, so the next message reaches a connected client.
        waitFor(() -> !token.equals(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "user_token"))
                && server.relay().connected("im10001"));
        sendAs(10002, "还在吗");
        openTab(4);
        waitFor(() -> shows("还在吗"));
    }
}
