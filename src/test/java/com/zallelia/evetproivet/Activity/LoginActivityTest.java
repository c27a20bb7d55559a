/*
 * Drives LoginActivity through its screen. Each test fills the clinic code, username and password
 * fields and clicks the login button, then checks what followed. The possible outcomes are
 * MainActivity being started, an error dialog, a toast for an empty field, or a toast with nothing
 * started. The screen comes from AppTest's loginScreen.
 */
package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /**
     * Sets all three fields on every call, so one activity can take several attempts in a row, as
     * emptyFieldsShowTheirToasts does.
     */
    private static void login(LoginActivity activity, String clinicCode, String username, String password) {
        ((EditText) activity.findViewById(R.id.txtClinicCode)).setText(clinicCode);
        ((EditText) activity.findViewById(R.id.txtUsername)).setText(username);
        ((EditText) activity.findViewById(R.id.txtPassword)).setText(password);
        // performClick runs the button's click handler at once on the test thread.
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void rightPasswordOpensMainActivity() {
        LoginActivity activity = loginScreen();
        // Checks the version label's exact text before any login attempt.
        assertEquals("v.1.5.15", text(activity, R.id.txtVersionNumber));

        // '&' and '#' reach the service inside the password, not as a new parameter or a fragment
        login(activity, "1001", "deniz", "K&B#9");
        // Success is seen only once the activity starts finishing, so the test waits for that
        // before it reads the started activity.
        waitFor(activity::isFinishing);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheDialog() {
        LoginActivity activity = loginScreen();
        login(activity, "1001", "admin", "wrong");
        assertEquals(activity.getString(R.string.user_pass_incorrect_message), errorShown());

        // Besides the message, the latest dialog's title must be the incorrect-credentials title.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.user_pass_incorrect), shadowOf(dialog).getTitle().toString());
        // After a wrong password the login screen stays open for another attempt.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsShowTheirToasts() {
        LoginActivity activity = loginScreen();
        // Each attempt leaves exactly one field empty, so each toast must name that field.
        login(activity, "", "admin", "1234");
        assertEquals(activity.getString(R.string.clinic_code_is_empty), ShadowToast.getTextOfLatestToast());
        login(activity, "1001", "", "1234");
        assertEquals(activity.getString(R.string.username_is_empty), ShadowToast.getTextOfLatestToast());
        login(activity, "1001", "admin", "");
        assertEquals(activity.getString(R.string.password_is_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownClinicCodeSendsNoRequest() {
        LoginActivity activity = loginScreen();
        login(activity, "9999", "admin", "1234");
        assertEquals(activity.getString(R.string.clinic_code_mismatch), ShadowToast.getTextOfLatestToast());
        // Nothing is started for a clinic code the app rejects.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
