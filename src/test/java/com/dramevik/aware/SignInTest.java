/*
 * Signs in from the launcher by password, by code and by registering a new phone, checks the
 * login's input checks in their order, and checks the first-start consent dialog. The token stored
 * in the app's account preferences must map, in the server's token map, to the expected user.
 */
package com.dramevik.aware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first-start consent, signing in from the launcher against the stand-in server, and
 * the checks the login rests on.
 */
public class SignInTest extends AppTestBase {

    private String token() {
        // Null until a sign-in stores a token.
        return RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "user_token");
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensTheTabShell() throws Exception {
        MainActivity main = signIn(MEMBER);
        // The stored token maps on the server to user 10001, the same id that the app's user info
        // holds.
        assertEquals(Long.valueOf(10001), server.state().tokens.get(token()));
        assertEquals(Long.valueOf(10001), RareBackend.getInstance().getUserInfo().id);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("main"));
    }

    @Test
    public void codeLoginTakesTheCodeFromTheServer() throws Exception {
        Activity login = launch();
        type(login, R.id.phone_text, MEMBER);
        // select_view ticks the agreement; in the default mode, next goes to the code page.
        click(login, R.id.select_view);
        click(login, R.id.next_view);
        PhoneCodeActivity codes = next(login, PhoneCodeActivity.class);
        // The code page makes the app request a code, which the test reads from the server's
        // state.
        waitFor(() -> server.state().smsCodes.containsKey(MEMBER));
        enterCode(codes, server.state().smsCodes.get(MEMBER)[0]);
        // The next activity starts only after the server replies; next then takes it.
        waitFor(() -> shadowOf(codes).peekNextStartedActivity() != null);
        next(codes, MainActivity.class);
        assertEquals(Long.valueOf(10001), server.state().tokens.get(token()));
    }

    @Test
    public void anUnknownPhoneRegistersAndSignsIn() throws Exception {
        String phone = "13900000009";
        Activity login = launch();
        type(login, R.id.phone_text, phone);
        click(login, R.id.select_view);
        click(login, R.id.next_view);
        PhoneCodeActivity codes = next(login, PhoneCodeActivity.class);
        waitFor(() -> server.state().smsCodes.containsKey(phone));
        enterCode(codes, server.state().smsCodes.get(phone)[0]);
        waitFor(() -> shadowOf(codes).peekNextStartedActivity() != null);
        // An unknown phone goes from the code page to registration instead of the shell.
        RegisterActivity register = next(codes, RegisterActivity.class);
        type(register, R.id.name_text, "新用户");
        type(register, R.id.password_text, "secret1");
        click(register, R.id.next_view);
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        MainActivity main = next(register, MainActivity.class);
        // The new user's bonus, asked for a second after Home shows, comes when Profile is shown.
        showTab(main, 3);
        // Every present the server holds must be marked shown before the checks.
        waitFor(() -> server.state().presents.stream().allMatch(p -> p.shown));
        settle();
        // The new token resolves to a record holding the entered phone, name and password.
        Long id = server.state().tokens.get(token());
        assertEquals(phone, server.state().users.get(id).phone);
        assertEquals("新用户", server.state().users.get(id).name);
        assertEquals("secret1", server.state().users.get(id).password);
    }

    @Test
    public void theLoginChecksStopBadInput() throws Exception {
        Activity login = launch();
        // The checks fire in order: empty phone, bad format, unticked agreement, then, after
        // code_view switches to password mode, an empty password. Only the wrong password reaches
        // the server, and its refusal leaves no token and no started activity.
        click(login, R.id.next_view);
        assertEquals("请输入手机号", toast());
        type(login, R.id.phone_text, "12345");
        click(login, R.id.next_view);
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.phone_text, MEMBER);
        click(login, R.id.next_view);
        assertEquals("同意用户协议和隐私政策，才可以完成登录哦", toast());
        click(login, R.id.select_view);
        click(login, R.id.code_view);
        click(login, R.id.next_view);
        assertEquals("请输入密码", toast());
        type(login, R.id.password_text, "wrong");
        click(login, R.id.next_view);
        waitFor(() -> "密码错误".equals(toast()));
        assertNull(token());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void theFirstStartAsksForConsentUntilTheUserAgrees() throws Exception {
        AppCompatActivity login = (AppCompatActivity) launcher();
        TextView welcome = consent().findViewById(R.id.text_view);
        Spanned text = (Spanned) welcome.getText();
        int link = text.toString().indexOf("《用户协议》");
        // Clicking the span over the agreement link's first character closes the consent dialog
        // and opens the agreement in the web view; back brings the consent dialog back.
        text.getSpans(link, link + 1, ClickableSpan.class)[0].onClick(welcome);
        idle();
        assertNull(consent());
        assertEquals(Constants.USER_AGREEMENT, shadowOf((WebView) login.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("用户协议", login.getSupportActionBar().getTitle().toString());
        back(login);
        // Refusing opens a second dialog whose out button finishes the login activity.
        click(consent().getWindow().getDecorView(), R.id.no_view);
        assertNull(consent());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.out_view);
        assertTrue(login.isFinishing());

        // Agreeing once stops the dialog on later launches, even after a sign-in and a logout.
        launcher();
        click(consent().getWindow().getDecorView(), R.id.allow_view);
        assertNull(consent());
        launcher();
        assertNull(consent());
        signIn(MEMBER);
        RareBackend.getInstance().logout(done -> { });
        launcher();
        assertNull(consent());
    }

    private static void enterCode(Activity codes, String code) {
        // Each of the four boxes gets one character, so code must have at least four characters or
        // substring throws.
        int[] boxes = {R.id.one_text, R.id.two_text, R.id.three_text, R.id.four_text};
        for (int i = 0; i < 4; i++) {
            ((EditText) codes.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        idle();
    }
}
