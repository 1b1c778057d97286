/*
 * Covers signing in through the launcher under Robolectric, against a local test server that is
 * reset before each test. The launcher shows a welcome screen for 1.5 s, then goes to home when a
 * token is stored, or otherwise shows the login form in the same activity. Tests type into that
 * form, click login and watch the application for the home Intent. They check what ends up in
 * preferences, the server's error text for a wrong password, and the login_rework toast and logout
 * that follow once the server has ended the session.
 */
package com.lanvimex.sorting.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.UserInfo;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.ui.LoadingActivity;
import com.lanvimex.sorting.ui.home.MainActivity;
import com.lanvimex.sorting.utils.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in against the tenant API stand-in: login form, welcome screen, expired token. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        Server.reset();
        // Registers an external storage directory in the shadow environment before any screen
        // opens.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @Test
    public void logInStoresTokenAndUserAndOpensHomeRememberingThePasswordOrNot() {
        Activity loading = openLoginForm();
        type(loading, R.id.login_code, Server.TENANT);
        type(loading, R.id.login_name, Server.ACCOUNT);
        type(loading, R.id.login_password, Server.PASSWORD);
        ((CheckBox) loading.findViewById(R.id.login_remember)).setChecked(true);
        loading.findViewById(R.id.login_btn).performClick();
        Ui.waitUntil(SignInTest::homeOpened);
        assertTrue(loading.isFinishing());
        // The user is stored as JSON under user_key, and its token must equal the separate
        // app_token entry.
        UserInfo user = JsonUtils.jsonToObject(SharePreferenceUtils.getString("user_key"), UserInfo.class);
        assertEquals(user.getToken(), SharePreferenceUtils.getString("app_token"));
        assertNotNull(user.getToken());
        assertEquals("Li Ming", SharePreferenceUtils.getString("user_name"));
        // The user name and id are also stored as separate entries.
        assertEquals("1001", SharePreferenceUtils.getString("user_id"));
        assertTrue(user.isRememberPwd());
        assertEquals(Server.PASSWORD, user.getPwd());

        // Signed out (token gone): the form comes back filled from the remembered login; untick and log in
        SharePreferenceUtils.remove("app_token");
        Activity again = openLoginForm();
        // The tenant code and the password come back filled in; the account field is not checked.
        assertEquals(Server.TENANT, ((EditText) again.findViewById(R.id.login_code)).getText().toString());
        assertEquals(Server.PASSWORD, ((EditText) again.findViewById(R.id.login_password)).getText().toString());
        CheckBox remember = again.findViewById(R.id.login_remember);
        assertTrue(remember.isChecked());
        remember.setChecked(false);
        again.findViewById(R.id.login_btn).performClick();
        Ui.waitUntil(SignInTest::homeOpened);
        user = JsonUtils.jsonToObject(SharePreferenceUtils.getString("user_key"), UserInfo.class);
        assertFalse(user.isRememberPwd());
        // With the box unticked, the stored user has no password and rememberPwd is false, yet a
        // token is still saved.
        assertNull(user.getPwd());
        assertEquals(user.getToken(), SharePreferenceUtils.getString("app_token"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Activity loading = openLoginForm();
        type(loading, R.id.login_code, Server.TENANT);
        type(loading, R.id.login_name, Server.ACCOUNT);
        type(loading, R.id.login_password, "wrong");
        loading.findViewById(R.id.login_btn).performClick();
        // The toast text is the message the server returned, shown as it came.
        Ui.waitUntil(() -> "Wrong account or password".equals(Screens.toast()));
        assertNull(SharePreferenceUtils.getString("app_token"));
        // The form stays open and no screen is started.
        assertFalse(loading.isFinishing());
        assertFalse(homeOpened());
    }

    @Test
    public void welcomeWithAStoredTokenGoesStraightToHome() {
        // With a token already stored, the welcome screen skips the form.
        Server.signIn();
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Ui.idleFor(1500);
        assertTrue(homeOpened());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void aRequestWithAnExpiredTokenPostsLoginAgain() throws Exception {
        Server.signIn();
        // The session ends on the server (logged out elsewhere); the app still holds the token
        Screens.server("POST", "/user/logout");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        String loginAgain = home.get().getString(R.string.login_rework);
        // Opening home sends a request carrying the ended token, and the refusal shows
        // login_rework.
        Ui.waitUntil(() -> loginAgain.equals(Screens.toast()));
        Ui.idleFor(800);
        // The app then drops its token and closes home. The test destroys the activity itself
        // because this class has no tearDown.
        assertNull(SharePreferenceUtils.getString("app_token"));
        assertTrue(home.get().isFinishing());
        home.destroy();
    }

    /** The launcher, after the welcome screen's 1.5 s, shows the login form (no stored token). */
    private static Activity openLoginForm() {
        Activity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Ui.idleFor(1500);
        // The form replaces the welcome view inside the same activity, so the wait is on the login
        // button appearing there.
        Ui.waitUntil(() -> activity.findViewById(R.id.login_btn) != null);
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean homeOpened() {
        // Reads from the application's shadow, which records activities started from any screen.
        // Reading consumes the Intent, so each call sees the next one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }
}
