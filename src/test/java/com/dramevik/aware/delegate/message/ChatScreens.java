package com.dramevik.aware.delegate.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramevik.aware.LoginActivity;
import com.dramevik.aware.MainActivity;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.network.http.HttpFactory;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.Constants;
import com.google.gson.GsonBuilder;
import com.dramevik.aware.service.MessageManager;
import com.dramevik.aware.utilities.db.ApplyDataManager;
import com.dramevik.aware.utilities.db.ChatDataManager;
import com.dramevik.aware.utilities.db.SessionDataManager;
import com.tencent.mars.proto.ProtoLogic;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import standin.server.State;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the chat job tests: a stand-in server (with its IM relay) for each test, a user
 * of its data file signed in through the login screen into the tab shell and connected to the
 * relay, and small helpers to find and tap what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public abstract class ChatScreens {

    static {
        // Retrofit delivers its callbacks on the main thread only on Android, which it knows by
        // this property; the JVM under Robolectric names itself otherwise.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StandInServer server;
    protected Activity main;

    @Before
    public void startServer() throws Exception {
        for (Class<?> type : new Class<?>[]{RareBackend.class, HttpFactory.class, MessageManager.class,
                ChatDataManager.class, SessionDataManager.class, ApplyDataManager.class}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        server = StandInServer.start(0);
        System.setProperty("aware.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        ProtoLogic.disconnect(0);
        server.stop();
        System.clearProperty("aware.server");
    }

    /** Signs in with the phone and password 123456, opens the tab shell and waits for the relay. */
    protected Activity signIn(String phone) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.code_view).performClick();
        ((TextView) login.findViewById(R.id.phone_text)).setText(phone);
        ((TextView) login.findViewById(R.id.password_text)).setText("123456");
        login.findViewById(R.id.select_view).performClick();
        login.findViewById(R.id.next_view).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        String im = RareBackend.getInstance().getUserInfo().imUserId;
        waitFor(() -> server.relay().connected(im) && ProtoLogic.getConnectionStatus() == ProtoLogic.CONNECTION_STATUS_CONNECTED);
        return main;
    }

    /** Opens the chat with the other user from the row of the messages tab that shows {@code text}. */
    protected void openChat(String text, String peer) {
        openTab(4);
        tap(text);
        waitFor(() -> shows(peer) && main.findViewById(R.id.chat_input) != null);
        settle();
    }

    /** Waits until the app's API calls (e.g. the chat's block check) have been answered. */
    protected void settle() {
        okhttp3.Dispatcher calls = HttpFactory.getInstance(main).getApiHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        waitFor(() -> true);
    }

    /** Types the text into the chat's input and taps send. */
    protected void say(String text) {
        ((TextView) main.findViewById(R.id.chat_input)).setText(text);
        main.findViewById(R.id.chat_right).performClick();
        waitFor(() -> true);
    }

    /** The dialog on top, once one with the view {@code id} shows. */
    protected Dialog dialog(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Long-presses the row that shows the text. */
    protected void longPress(String text) {
        waitFor(() -> shows(text));
        View view = shown(text).get(0);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        waitFor(() -> true);
    }

    /** The messages of the chat table between the two users, seen from {@code mine}. */
    protected List<String> stored(long user, long mine) {
        List<String> list = new ArrayList<>();
        for (MessageEntity entity : ChatDataManager.getInstance(main).getMessageList(user, mine)) {
            list.add(entity.message);
        }
        return list;
    }

    /** Taps the tab at the index of the tab shell (4: messages). */
    protected void openTab(int index) {
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(index).view.performClick();
        waitFor(() -> true);
    }

    /**
     * Sends a chat message through the relay as the other user {@code from} would: the JSON that
     * its ChatDelegate puts in the message, seen from its side.
     */
    protected void sendAs(long from, String type, String text) {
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
        entity.mineName = sender.name;
        entity.senderId = sender.id;
        entity.sendTime = System.currentTimeMillis() / 1000;
        server.relay().send(sender.imUserId, me.imUserId,
                new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(entity));
    }

    /** Runs the main looper (its clock too) until the condition holds, for at most 15 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (main != null) {
            dump(main.getWindow().getDecorView(), "");
        }
        fail("timed out");
    }

    /** The shown views of the activity's window whose text is {@code text}. */
    protected List<TextView> shown(String text) {
        List<TextView> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), text, found);
        return found;
    }

    protected boolean shows(String text) {
        return !shown(text).isEmpty();
    }

    /** Waits until a view with the text shows, then taps it. */
    protected void tap(String text) {
        waitFor(() -> shows(text));
        View view = shown(text).get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
    }

    private static void dump(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        System.out.println(indent + view.getClass().getSimpleName() + (view.getId() > 0x7f000000 ? " " + view.getResources().getResourceEntryName(view.getId()) : "")
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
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
