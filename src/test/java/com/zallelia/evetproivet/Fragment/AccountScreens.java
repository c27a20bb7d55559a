package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;

import org.junit.Before;
import org.robolectric.fakes.RoboMenu;

/**
 * Opens the account screens as a logged-in user does, from MainActivity's menu or dashboard.
 */
abstract class AccountScreens extends AppTest {

    MainActivity activity;

    @Before
    public void logIn() {
        loggedIn();
    }

    MainActivity start() {
        activity = mainActivity();
        return activity;
    }

    /**
     * Picks the options menu's entry titled title, failing when the menu has none.
     */
    void menu(int title) {
        Menu options = new RoboMenu(context());
        start().onCreateOptionsMenu(options);
        assertNotNull(options.findItem(title));
        shadowOf(activity).clickMenuItem(title);
    }
}
