package com.dramevik.aware.delegate.message;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramevik.aware.AppTestBase;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.db.ChatDataManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;
import com.tencent.mars.proto.ProtoLogic;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.server.State;

/**
 * Shared setup of the chat job tests: a user of the data file signed in into the tab shell and
 * connected to the IM relay, the other user acting through the relay, and helpers to find and tap
 * what the screen shows. The screen is tall, so that every row of a short list is laid out.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class ChatScreens extends AppTestBase {

    protected Activity main;

    /** Signs in with the phone into the tab shell and waits until the relay has the user connected. */
    protected void signInToChat(String phone) throws Exception {
        main = signIn(phone);
        String im = RareBackend.getInstance().getUserInfo().imUserId;
        waitFor(() -> server.relay().connected(im) && ProtoLogic.getConnectionStatus() == ProtoLogic.CONNECTION_STATUS_CONNECTED);
    }

    /** Taps the tab at the index of the tab shell (4: messages). */
    protected void openTab(int index) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(index).view.performClick();
        idle();
    }

    /** Opens the chat with the other user from the row of the messages tab that shows {@code text}. */
    protected void openChat(String text, String peer) throws Exception {
        openTab(4);
        tap(text);
        waitFor(() -> shows(peer) && main.findViewById(R.id.chat_input) != null);
        settle();
    }

    /** Types the text into the chat's input and taps send. */
    protected void say(String text) {
        type(main, R.id.chat_input, text);
        click(main, R.id.chat_right);
    }

    /**
     * Sends a chat message through the relay as the other user {@code from} would: the JSON that
     * its ChatDelegate puts in the message, seen from its side.
     */
    protected void sendAs(long from, String text) {
        sendAs(from, "text", text);
    }

    /** As {@link #sendAs(long, String)}, with the message's type. */
    protected void sendAs(long from, String type, String text) {
        sendAs(from, type, text, null, 0, 0);
    }

    /** As {@link #sendAs(long, String, String)}, with the message's picture and its size. */
    protected void sendAs(long from, String type, String text, String imageUrl, int width, int height) {
        State.User sender = server.state().users.get(from);
        UserInfo me = RareBackend.getInstance().getUserInfo();
        MessageEntity entity = new MessageEntity();
        entity.type = type;
        entity.messageType = Constants.MESSAGE;
        entity.message = text;
        entity.userId = me.id;
        entity.userIdIm = me.imUserId;
        entity.userName = me.name;
        entity.mineId = sender.id;
        entity.mineIdIm = sender.imUserId;
        entity.userIcon = me.icon;
        entity.mineName = sender.name;
        entity.mineIcon = sender.icon;
        entity.senderId = sender.id;
        entity.imageUrl = imageUrl;
        entity.width = width;
        entity.height = height;
        entity.sendTime = System.currentTimeMillis() / 1000;
        server.relay().send(sender.imUserId, me.imUserId,
                new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(entity));
    }

    /** The messages of the chat table between the two users, as {@code mine} stores them. */
    protected List<String> stored(long user, long mine) {
        List<String> list = new ArrayList<>();
        for (MessageEntity entity : ChatDataManager.getInstance(main).getMessageList(user, mine)) {
            list.add(entity.message);
        }
        return list;
    }

    /** The dialog on top, once one with the view {@code id} shows. */
    protected Dialog dialog(int id) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until a view with the text shows, then taps it (or the row that holds it). */
    protected void tap(String text) throws Exception {
        waitFor(() -> shows(text));
        View view = shown(text).get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Long-presses the row that shows the text. */
    protected void longPress(String text) throws Exception {
        waitFor(() -> shows(text));
        View view = shown(text).get(0);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        idle();
    }

    protected boolean shows(String text) {
        return !shown(text).isEmpty();
    }

    /** The shown views of the tab shell's window whose text is {@code text}. */
    protected List<TextView> shown(String text) {
        List<TextView> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
