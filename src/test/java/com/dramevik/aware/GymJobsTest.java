/*
 * Drives the app's gym screens end to end under Robolectric, against a local server whose state
 * the tests seed and then read back. Each test signs in as a user of the data file and reaches a
 * page through the tab shell or a pushed page. It then taps views and waits until the screen or
 * the server state shows the expected result. The helpers at the bottom find the tab pager, the
 * topmost pushed page, the view holders shown in any list under a view, and the visible texts
 * under a view, so assertions work on what is displayed. A setup step before each test grants fine
 * location and plants a last known GPS fix, which the add-gym test reads back as the new gym's
 * latitude.
 */
package com.dramevik.aware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.holder.ClassRecordHolder;
import com.dramevik.aware.holder.CoachClassTableHolder;
import com.dramevik.aware.holder.CoachHolder;
import com.dramevik.aware.holder.FootPointHolder;
import com.dramevik.aware.holder.GymClassTableHolder;
import com.dramevik.aware.holder.GymInfoHolder;
import com.dramevik.aware.holder.GymMemberHolder;
import com.dramevik.aware.holder.GymRecommendHolder;
import com.dramevik.aware.holder.OrderClassHolder;
import com.dramevik.aware.holder.PhotoPreviewHolder;
import com.dramevik.aware.holder.ProfileInfoHolder;
import com.dramevik.aware.holder.RankingHolder;
import com.dramevik.aware.utilities.Constants;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.server.State;

/**
 * The gym jobs: nearby gyms, a gym's detail and photos, the gym tab's info card and what it
 * leads to, adding a gym, member management and a coach's classes.
 */
public class GymJobsTest extends AppTestBase {

    /**
     * Phone numbers of seeded users, passed to signIn. COACH is also the coach phone on the
     * bookings that book() creates, and it is the phone the timetable's coach toast shows.
     */
    private static final String COACH = "13800000004";
    private static final String MANAGER = "13800000003";
    /** A user of the data file who belongs to no gym. */
    private static final String NO_GYM = "13800000006";

    /**
     * Runs before every test, so each starts with the location permission held; the add-gym test
     * revokes it and grants it again itself.
     */
    @Before
    public void standNearTheGym() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The add-gym test expects this latitude back on the new gym, within 1e-6.
        here.setLatitude(39.9310);
        here.setLongitude(116.4480);
        here.setTime(System.currentTimeMillis());
        // The shadow's last known fix for the GPS provider is what the manager hands out when
        // asked for one, and nothing moves it during a test.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void nearbyGymsAreTheMapsGymsAroundTheDevice() throws Exception {
        MainActivity main = signIn(NO_GYM);
        List<GymRecommendHolder> gyms = nearbyGyms(main);
        // The first row's visible texts in order are name, address and distance, and the distance
        // is measured against the fix planted in the setup.
        assertEquals(List.of("动力健身房", "工体北路8号", "140米"), texts(gyms.get(0).itemView));
        assertEquals("三里屯健身工作室", texts(gyms.get(1).itemView).get(0));
    }

    @Test
    public void aGymsDetailTalksToTheAssistantAndSharesTheGym() throws Exception {
        MainActivity main = signIn(NO_GYM);
        // Tapping the first row pushes the detail page, and idle lets that transaction run before
        // opened() looks for it.
        nearbyGyms(main).get(0).itemView.performClick();
        idle();
        View detail = opened(main);
        assertEquals("动力健身房", text(detail, R.id.name_view));
        assertEquals("工体北路8号", text(detail, R.id.address_view));

        click(detail, R.id.more_view);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The platform list has no size until it is measured, so layOut gives it one before its
        // first child can be tapped; picking a platform must close the dialog.
        RecyclerView platforms = share.findViewById(R.id.friend_view);
        layOut(platforms);
        platforms.getChildAt(0).performClick();
        idle();
        assertFalse(share.isShowing());

        click(detail, R.id.chat_view);
        // The chat opens as a pushed page whose title is set on the action bar.
        assertEquals("希知小助手", main.getSupportActionBar().getTitle().toString());
        View chat = opened(main);
        ((TextView) chat.findViewById(R.id.chat_input)).setText("健身房几点开门?");
        click(chat, R.id.chat_right);
        // Success is checked on the server: a stored message from user 10006, the id NO_GYM signs
        // in as (the add-gym test asserts the same id), with the typed text.
        waitFor(() -> server.state().rareMessages.stream().anyMatch(m -> m.userId == 10006 && "健身房几点开门?".equals(m.content)));
    }

    @Test
    public void aGymsImageOpensItsPhotos() throws Exception {
        MainActivity main = signIn(NO_GYM);
        // The tap goes to the image view inside the row rather than the row itself, so the photo
        // pager opens instead of the detail.
        nearbyGyms(main).get(0).itemView.findViewById(R.id.async_image).performClick();
        idle();
        View photos = opened(main);
        // The counter starts at the first of the gym's two images.
        assertEquals("1/2", text(photos, R.id.count_view));
        // Photo rows appear only after loading, hence the wait.
        waitFor(() -> !rows(photos, PhotoPreviewHolder.class).isEmpty());
    }

    @Test
    public void aManagerEditsTheTimetableFromTheInfoCard() throws Exception {
        // MANAGER runs the gym, so tapping a slot opens an edit dialog;
        // theGymRulesStopWhatTheyForbid checks that a plain member only gets a toast.
        MainActivity main = signIn(MANAGER);
        click(infoCard(main).itemView, R.id.gym_class);
        View table = opened(main);
        waitFor(() -> slot(table, "动感单车") != null);
        slot(table, "动感单车").itemView.performClick();
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.input_name)).setText("杠铃操");
        edit.findViewById(R.id.tv_select).performClick();
        // The rename is checked twice: first in the stored timetable, as a slot on weekday 1, then
        // in the table on screen once it reloads.
        waitFor(() -> gym("动力健身房").table.stream().anyMatch(slot -> slot.classname.equals("杠铃操") && slot.weekday == 1));
        waitFor(() -> slot(table, "杠铃操") != null && texts(slot(table, "杠铃操").itemView).contains("杠铃操"));
    }

    @Test
    public void theInfoCardLeadsToCoachesMembersRankingAndFootprints() throws Exception {
        long today = System.currentTimeMillis();
        // Two check-ins are dated 86,400,000 ms (24 hours) back, so the member signed in as user
        // 10001 has not checked in today and the card offers the check-in.
        checkIn(10001, today - 86_400_000L);
        checkIn(10005, today - 86_400_000L);
        MainActivity main = signIn(MEMBER);
        assertTrue(texts(infoCard(main).itemView).contains("打卡"));

        click(infoCard(main).itemView, R.id.fit_layout);
        // The tap adds a third footprint; the two seeded ones sit at indexes 0 and 1, so the new
        // one is at index 2 and must belong to user 10001.
        waitFor(() -> server.state().footPoints.size() == 3);
        State.FootPoint point = server.state().footPoints.get(2);
        assertEquals(10001, point.userId);
        // The card shows the check-in time as HH:mm, so a point at 14:05 shows "14:05". The same
        // string is looked for in the footprint list at the end.
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(point.time));
        waitFor(() -> rows(tab(main, 2), GymInfoHolder.class).stream().anyMatch(card -> texts(card.itemView).contains(time)));
        // A second tap on the same day only shows a toast, and the count stays at 3.
        click(infoCard(main).itemView, R.id.fit_layout);
        waitFor(() -> "今日已健身打卡".equals(toast()));
        assertEquals(3, server.state().footPoints.size());

        click(infoCard(main).itemView, R.id.gym_coach);
        // The coach list holds one coach, and tapping it opens that coach's profile with the coach
        // as the title.
        waitFor(() -> rows(opened(main), CoachHolder.class).size() == 1);
        assertEquals("陈教练", texts(rows(opened(main), CoachHolder.class).get(0).itemView).get(0));
        rows(opened(main), CoachHolder.class).get(0).itemView.performClick();
        waitFor(() -> rows(opened(main), ProfileInfoHolder.class).size() == 1);
        assertEquals("陈教练", main.getSupportActionBar().getTitle().toString());
        // Two backs pop the profile and then the coach list, leaving the tab shell.
        back(main);
        back(main);

        View gymTab = tab(main, 2);
        // The member strip is the feed's second row and may not be bound yet, so the feed scrolls
        // to position 1 first.
        RecyclerView feed = (RecyclerView) infoCard(main).itemView.getParent();
        feed.scrollToPosition(1);
        waitFor(() -> rows(gymTab, GymMemberHolder.class).size() == 1);
        RecyclerView members = rows(gymTab, GymMemberHolder.class).get(0).itemView.findViewById(R.id.recycler_view);
        // The strip is a nested list; after layout it holds 4 members, and the one at index 3, the
        // last, is tapped.
        layOut(members);
        assertEquals(4, members.getAdapter().getItemCount());
        members.getChildAt(3).performClick();
        waitFor(() -> opened(main) != null && rows(opened(main), ProfileInfoHolder.class).size() == 1);
        assertEquals("赵敏", main.getSupportActionBar().getTitle().toString());
        back(main);
        // Scrolling back to the top brings the info card into view again for the next taps.
        feed.scrollToPosition(0);

        click(infoCard(main).itemView, R.id.gym_rank);
        // The ranking lists two users, and only the first row's name is checked.
        waitFor(() -> rows(opened(main), RankingHolder.class).size() == 2);
        assertTrue(texts(rows(opened(main), RankingHolder.class).get(0).itemView).contains("林晓"));
        back(main);

        click(infoCard(main).itemView, R.id.gym_record);
        // Two footprint rows are expected, and the first must show the time of today's check-in.
        waitFor(() -> rows(opened(main), FootPointHolder.class).size() == 2);
        assertEquals("足迹", main.getSupportActionBar().getTitle().toString());
        assertTrue(texts(rows(opened(main), FootPointHolder.class).get(0).itemView).contains(time));
    }

    @Test
    public void aUserAddsAGymAndBecomesItsManager() throws Exception {
        // Zeroed coordinates let the later waits see a fresh fix as a non-zero latitude, and
        // denying location makes the form ask for the permission.
        Constants.mLatitude = 0;
        Constants.mLongitude = 0;
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signIn(NO_GYM);
        View form = setting(main, R.id.gym_layout);
        waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        // The request is answered by hand. The permission is granted on the application first,
        // then the activity is given the result with the request's own code and permissions, and
        // the location is read.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> Constants.mLatitude != 0);

        // The image row starts a pick activity for a result, and the test answers it with the file
        // URI of a small temp file named as a PNG.
        click(form, R.id.image_layout);
        File image = File.createTempFile("gym_image", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        type(form, R.id.input_city, "北京市");
        type(form, R.id.area_name, "朝阳区");
        type(form, R.id.feature_name, "三里屯路1号");
        type(form, R.id.gym_name, "新力健身");
        type(form, R.id.input_phone, "13800000006");
        click(form, R.id.save_view);
        waitFor(() -> "保存成功".equals(toast()));

        State.Gym gym = gym("新力健身");
        assertEquals(10006, gym.managerId);
        assertEquals("朝阳区", gym.area);
        assertEquals("三里屯路1号", gym.address);
        assertEquals("13800000006", gym.phone);
        // The stored latitude is the one planted in the setup.
        assertEquals(39.931, gym.latitude, 1e-6);
        assertEquals(1, gym.images.size());
        // A new gym gets a timetable of 28 slots, all with an empty class name.
        assertEquals(28, gym.table.size());
        assertTrue(gym.table.stream().allMatch(slot -> slot.classname.isEmpty()));
        // The adding user becomes the manager, and its club is set to the new gym's name.
        assertEquals("新力健身", server.state().users.get(10006L).club);

        // A later visit, with the permission held, locates at once.
        Constants.mLatitude = 0;
        click(opened(main), R.id.gym_layout);
        waitFor(() -> Constants.mLatitude != 0);
    }

    @Test
    public void aManagerAddsEditsAndDeletesAMember() throws Exception {
        MainActivity main = signIn(MANAGER);
        View list = setting(main, R.id.member_layout);
        // The gym's member list starts with 4 rows; the added member makes 5, and the delete
        // brings it back to 4.
        waitFor(() -> rows(list, CoachHolder.class).size() == 4);
        click(list, R.id.add_view);
        View form = opened(main);
        type(form, R.id.input_name, "李娜");
        type(form, R.id.input_phone, "13800000006");
        type(form, R.id.class_view, "8");
        // The date picker is confirmed with its default choice, and the date shown on the form is
        // kept to compare with the stored end time.
        click(form, R.id.date_view);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_select).performClick();
        idle();
        String date = text(form, R.id.date_view);
        click(form, R.id.save_view);
        waitFor(() -> rows(list, CoachHolder.class).size() == 5);
        // member() looks up by phone within the seeded gym. The record must be a plain member with
        // 8 classes and the chosen end date, and the user with that phone now belongs to the gym.
        State.Member added = member("13800000006");
        assertEquals("member", added.type);
        assertEquals(8, added.classCount);
        assertEquals(date, added.endTime);
        assertEquals("动力健身房", server.state().users.get(10006L).club);

        // Index 4 is the fifth row, the member just added.
        rows(list, CoachHolder.class).get(4).itemView.performClick();
        idle();
        View edit = opened(main);
        assertEquals("李娜", text(edit, R.id.input_name));
        type(edit, R.id.class_view, "10");
        // The coach toggle changes the stored type from member to coach, saved together with the
        // new class count.
        click(edit, R.id.coach_view);
        click(edit, R.id.save_view);
        waitFor(() -> member("13800000006").classCount == 10);
        assertEquals("coach", member("13800000006").type);

        // The list is waited on again because it reloads after the edit.
        waitFor(() -> rows(list, CoachHolder.class).size() == 5);
        rows(list, CoachHolder.class).get(4).itemView.performClick();
        idle();
        click(opened(main), R.id.delete_view);
        waitFor(() -> member("13800000006") == null);
        waitFor(() -> rows(list, CoachHolder.class).size() == 4);
    }

    @Test
    public void aMemberBooksAndCancelsACoachsClass() throws Exception {
        MainActivity main = signIn(MEMBER);
        View table = coachTable(main);
        CoachClassTableHolder free = freeSlot(table);
        // The free slot's date is read before booking so that the stored booking can be matched to
        // it.
        String date = free.getItemModel().model.date;
        free.itemView.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("陈教练", ((TextView) dialog.findViewById(R.id.coach_name)).getText().toString());
        assertEquals("预约", ((Button) dialog.findViewById(R.id.order)).getText().toString());
        dialog.findViewById(R.id.order).performClick();
        waitFor(() -> "预约成功".equals(toast()));
        // No bookings are seeded, so the map holds only this one and its first value is the
        // booking.
        State.Booking booking = server.state().bookings.values().iterator().next();
        assertEquals(10001, booking.userId);
        assertEquals(date, booking.date);

        // Once the table reloads, the slot carries a user, and its dialog offers cancelling
        // instead of booking.
        waitFor(() -> bookedSlot(table) != null);
        bookedSlot(table).itemView.performClick();
        idle();
        Button cancel = ShadowDialog.getLatestDialog().findViewById(R.id.order);
        assertEquals("取消预约", cancel.getText().toString());
        cancel.performClick();
        waitFor(() -> "取消成功".equals(toast()));
        assertTrue(server.state().bookings.isEmpty());
    }

    @Test
    public void aMemberSeesTheirBookings() throws Exception {
        // A booking seeded with COACH for tomorrow at 09:00 shows on the member's own club page as
        // one row naming the coach.
        book(10001, "09:00");
        MainActivity main = signIn(MEMBER);
        ownClub(main);
        waitFor(() -> rows(opened(main), OrderClassHolder.class).size() == 1);
        assertEquals("预约", main.getSupportActionBar().getTitle().toString());
        assertTrue(texts(rows(opened(main), OrderClassHolder.class).get(0).itemView).contains("陈教练"));
    }

    @Test
    public void aCoachStartsABookedClassAndWritesItsRecord() throws Exception {
        // book() fills the coach's 11:00 slot for tomorrow; the coach's own club page is the
        // coach's class table.
        book(10001, "11:00");
        MainActivity main = signIn(COACH);
        ownClub(main);
        View table = opened(main);
        waitFor(() -> bookedSlot(table) != null);
        // A free slot has no member to write a record for.
        rows(table, CoachClassTableHolder.class).stream().filter(h -> h.getItemModel().model.userId == 0)
                .findFirst().get().itemView.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.order).performClick();
        // settle() lets any pending page change finish, and the record page, which holds
        // publish_layout, must not have opened.
        settle();
        assertNull(opened(main).findViewById(R.id.publish_layout));
        bookedSlot(table).itemView.performClick();
        idle();
        Button start = ShadowDialog.getLatestDialog().findViewById(R.id.order);
        assertEquals("开始上课", start.getText().toString());
        start.performClick();
        // The record page's action list gets its adapter only after loading, so both the page and
        // the adapter are waited for.
        waitFor(() -> opened(main).findViewById(R.id.publish_layout) != null
                && ((RecyclerView) opened(main).findViewById(R.id.recyclerView)).getAdapter() != null);
        View record = opened(main);
        RecyclerView actions = record.findViewById(R.id.recyclerView);
        layOut(actions);
        // Tapping the first action picks the type and action that the saved record is expected to
        // carry.
        actions.getChildAt(0).performClick();
        type(record, R.id.class_note, "状态不错");
        click(record, R.id.publish_layout);
        waitFor(() -> "保存成功".equals(toast()));
        State.ClassRecord saved = server.state().classRecords.get(0);
        assertEquals("胸部", saved.type);
        assertEquals("卧推", saved.action);
        assertEquals("状态不错", saved.note);
        assertEquals(10001, saved.memberUserId);
        // After the record is written, the member is expected to have 4 classes.
        assertEquals(4, member(MEMBER).classCount);
    }

    @Test
    public void aCoachSeesTheClassRecords() throws Exception {
        // A past record for member 10001 by coach 10004 is added straight to the server state with
        // the next free id, so the coach's record list has exactly one row.
        State.ClassRecord past = new State.ClassRecord();
        past.id = server.state().nextId();
        past.memberUserId = 10001;
        past.coachUserId = 10004;
        past.type = "背部";
        past.action = "引体向上";
        past.note = "";
        past.time = System.currentTimeMillis();
        server.state().classRecords.add(past);
        MainActivity main = signIn(COACH);
        ownClub(main);
        click(opened(main), R.id.class_view);
        waitFor(() -> rows(opened(main), ClassRecordHolder.class).size() == 1);
        assertTrue(texts(rows(opened(main), ClassRecordHolder.class).get(0).itemView).contains("引体向上"));
    }

    @Test
    public void theGymRulesStopWhatTheyForbid() throws Exception {
        // A member with no classes left books nothing.
        MainActivity main = signIn("13800000005");
        View table = coachTable(main);
        freeSlot(table).itemView.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.order).performClick();
        assertEquals("没有课时了", toast());
        assertTrue(server.state().bookings.isEmpty());

        // A member who is not a manager only learns a class's coach.
        back(main);
        back(main);
        back(main);
        click(infoCard(main).itemView, R.id.gym_class);
        View timetable = opened(main);
        waitFor(() -> slot(timetable, "动感单车") != null);
        // The latest dialog before the tap is kept; if it is still the latest afterwards, the tap
        // opened no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        slot(timetable, "动感单车").itemView.performClick();
        idle();
        // The toast names the slot's coach by phone, which is COACH.
        assertEquals("课程教练: 13800000004", toast());
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(gym("动力健身房").table.stream().anyMatch(slot -> slot.classname.equals("动感单车")));
    }

    @Test
    public void theGymFormWantsEveryField() throws Exception {
        MainActivity main = signIn(NO_GYM);
        View form = setting(main, R.id.gym_layout);
        type(form, R.id.input_city, "北京市");
        type(form, R.id.area_name, "朝阳区");
        type(form, R.id.feature_name, "三里屯路1号");
        type(form, R.id.input_phone, "13800000006");
        // Save stops at the first missing field: the gym name first, then the image. The server
        // still holds only its 2 seeded gyms.
        click(form, R.id.save_view);
        assertEquals("请输入健身房", toast());
        type(form, R.id.gym_name, "新力健身");
        click(form, R.id.save_view);
        assertEquals("请选择图片", toast());
        assertEquals(2, server.state().gyms.size());
    }

    // ---- Helpers ----

    private List<GymRecommendHolder> nearbyGyms(MainActivity main) throws InterruptedException {
        View gymTab = tab(main, 2);
        // More than one row means the list is past loading; the tests use rows 0 and 1.
        waitFor(() -> rows(gymTab, GymRecommendHolder.class).size() > 1);
        return rows(gymTab, GymRecommendHolder.class);
    }

    private GymInfoHolder infoCard(MainActivity main) throws InterruptedException {
        View gymTab = tab(main, 2);
        // Once loaded, the gym tab shows exactly one info card.
        waitFor(() -> rows(gymTab, GymInfoHolder.class).size() == 1);
        return rows(gymTab, GymInfoHolder.class).get(0);
    }

    /** Taps the club line of the user's own profile. */
    private void ownClub(MainActivity main) throws InterruptedException {
        // Tab 3 is the profile tab, and the own profile is its single profile row.
        View profile = tab(main, 3);
        waitFor(() -> rows(profile, ProfileInfoHolder.class).size() == 1);
        click(rows(profile, ProfileInfoHolder.class).get(0).itemView, R.id.club_view);
    }

    /** The own profile's settings, then the row {@code id} there; the page it opened. */
    private View setting(MainActivity main, int id) throws InterruptedException {
        View profile = tab(main, 3);
        waitFor(() -> rows(profile, ProfileInfoHolder.class).size() == 1);
        // The settings page is pushed first, then the row with that id is tapped on it, and the
        // page that row pushed is returned.
        click(rows(profile, ProfileInfoHolder.class).get(0).itemView, R.id.set_layout);
        click(opened(main), id);
        return opened(main);
    }

    /** From the gym tab to the coach's profile, then the club line there: the coach's class table. */
    private View coachTable(MainActivity main) throws InterruptedException {
        click(infoCard(main).itemView, R.id.gym_coach);
        waitFor(() -> rows(opened(main), CoachHolder.class).size() == 1);
        rows(opened(main), CoachHolder.class).get(0).itemView.performClick();
        waitFor(() -> rows(opened(main), ProfileInfoHolder.class).size() == 1);
        click(rows(opened(main), ProfileInfoHolder.class).get(0).itemView, R.id.club_view);
        View table = opened(main);
        // The table counts as ready once a free slot is shown, so callers can tap one at once.
        waitFor(() -> freeSlot(table) != null);
        return table;
    }

    private static CoachClassTableHolder freeSlot(View table) {
        // Both conditions must hold: no user on the slot, and a pid that is not empty. The first
        // match in view order is returned, or null.
        return rows(table, CoachClassTableHolder.class).stream()
                .filter(h -> h.getItemModel().model.userId == 0 && !h.getItemModel().model.pid.isEmpty())
                .findFirst().orElse(null);
    }

    private static CoachClassTableHolder bookedSlot(View table) {
        // Any slot with a user set counts as booked; null is returned when none is shown.
        return rows(table, CoachClassTableHolder.class).stream()
                .filter(h -> h.getItemModel().model.userId != 0)
                .findFirst().orElse(null);
    }

    private static GymClassTableHolder slot(View table, String name) {
        // Calling equals on name tolerates slots whose class name is null; the first match or null
        // is returned.
        return rows(table, GymClassTableHolder.class).stream()
                .filter(h -> name.equals(h.getItemModel().model.classname))
                .findFirst().orElse(null);
    }

    private void checkIn(long userId, long time) {
        // The footprint is added straight to the server state, in the seeded gym.
        State.FootPoint point = new State.FootPoint();
        point.userId = userId;
        point.time = time;
        point.club = "动力健身房";
        server.state().footPoints.add(point);
    }

    /** A booking of the user with the coach, tomorrow at {@code time}. */
    private void book(long userId, String time) {
        State.Booking booking = new State.Booking();
        booking.id = server.state().nextId();
        booking.userId = userId;
        booking.gymId = gym("动力健身房").id;
        booking.coachPhone = COACH;
        // LocalDate.toString gives the ISO year-month-day form, so this is tomorrow in that form.
        booking.date = LocalDate.now().plusDays(1).toString();
        booking.time = time;
        // The other text fields are set to empty strings rather than left null.
        booking.theDate = "";
        booking.className = "";
        server.state().bookings.put(booking.id, booking);
    }

    private State.Gym gym(String name) {
        return server.state().gymByName(name);
    }

    private State.Member member(String phone) {
        return server.state().memberByPhone(gym("动力健身房").id, phone);
    }

    private static void layOut(View view) {
        // An exact width of 1080 and a height of at most 1920 pixels give the list a size, so its
        // layout manager creates child views that can be tapped.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The tab shell's pager, showing tab {@code index}. */
    private static View tab(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Selecting the tab and idling lets the pager show it. The whole pager is returned, so
        // rows() searches every page it currently holds.
        tabs.getTabAt(index).select();
        idle();
        return main.findViewById(R.id.view_pager);
    }

    /** The view of the page opened over the tab shell last, or null when none is open. */
    private static View opened(MainActivity main) {
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        // Fragments are walked from the last added back to the first, and the first visible one in
        // android.R.id.content is on top. The tab shell is tagged "main", so when it is on top no
        // page is open and null is returned.
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (pages.get(i).getId() == android.R.id.content && pages.get(i).isVisible()) {
                return "main".equals(pages.get(i).getTag()) ? null : pages.get(i).getView();
            }
        }
        return null;
    }

    /** The shown rows of the lists under {@code root} that are held by a {@code type}. */
    private static <T> List<T> rows(View root, Class<T> type) {
        List<T> rows = new ArrayList<>();
        // A RecyclerView adds the holders of its attached children. Being a ViewGroup too, it is
        // also walked into, which finds lists nested in its rows, such as the member strip inside
        // the gym tab's feed.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (type.isInstance(holder)) {
                    rows.add(type.cast(holder));
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return rows;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown under {@code root}, in order. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Only the view's own visibility is checked, and a Button counts because it is a TextView.
        // Texts come depth-first in child order.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
