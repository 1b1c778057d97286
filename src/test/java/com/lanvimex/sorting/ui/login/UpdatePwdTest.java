package com.lanvimex.sorting.ui.login;

import android.app.Activity;
import android.widget.EditText;

import com.lanvimex.sorting.R;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Changing the password on the stand-in server: the form's checks, the server's refusal, success. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwdTest {
    private Activity screen;

    @Before
    public void setUp() {
        // Reset comes before signIn so that each test starts from the same server state, whatever
        // password an earlier test set.
        Server.reset();
        Server.signIn();
        screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
    }

    private void fill(String oldPassword, String newPassword, String confirmPassword) {
        ((EditText) screen.findViewById(R.id.password_tv_old)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.password_tv_new0)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.password_tv_new1)).setText(confirmPassword);
        // fill submits as well as types, so each call is one attempt and the toast read right
        // after belongs to that click.
        screen.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void anEmptyOrMismatchedEntryOrAWrongOldPasswordIsRefusedWithItsToast() {
        fill("", "654321", "654321");
        assertEquals(screen.getString(R.string.input_please) + screen.getString(R.string.old_password), Screens.toast());
        // An empty confirmation is refused with just the new_password string, not input_please
        // plus a name as for the old password.
        fill(Server.PASSWORD, "654321", "");
        assertEquals(screen.getString(R.string.new_password), Screens.toast());
        fill(Server.PASSWORD, "654321", "654322");
        assertEquals(screen.getString(R.string.password_update_tip), Screens.toast());
        // Only this attempt gets past the form's checks to the server, so the test waits for the
        // server's message rather than asserting at once, and the screen must stay open.
        fill("999999", "654321", "654321");
        Ui.waitUntil(() -> "The old password is wrong".equals(Screens.toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aChangedPasswordClosesTheScreenAndIsTheOnlyOneTheServerAccepts() {
        fill(Server.PASSWORD, "654321", "654321");
        Ui.waitUntil(() -> screen.getString(R.string.password_success).equals(Screens.toast()));
        assertTrue(screen.isFinishing());

        // A fresh view model per attempt keeps one login's error or data from satisfying the other
        // login's wait.
        LoginViewModel old = new LoginViewModel();
        old.login(Server.TENANT, Server.ACCOUNT, Server.PASSWORD, false);
        Ui.waitUntil(() -> old.error.getValue() != null);
        assertEquals("Wrong account or password", old.error.getValue());
        LoginViewModel changed = new LoginViewModel();
        changed.login(Server.TENANT, Server.ACCOUNT, "654321", false);
        Ui.waitUntil(() -> changed.data.getValue() != null);
    }
}
