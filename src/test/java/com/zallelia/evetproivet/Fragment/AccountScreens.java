package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

/**
 * Opens the account screens as a logged-in user does, from MainActivity's menu or dashboard, and
 * follows their lists' taps.
 */
abstract class AccountScreens extends AppTest {

    MainActivity activity;

    @Before
    public void logIn() {
        loggedIn();
    }

    MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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

    /**
     * The list once the service's answer is bound to it.
     */
    ListView list(int id) {
        waitFor(() -> activity.findViewById(id) != null && ((ListView) activity.findViewById(id)).getAdapter() != null);
        return activity.findViewById(id);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    void search(int searchView, String query, ListView list, int expectedCount) {
        ((SearchView) activity.findViewById(searchView)).setQuery(query, false);
        waitFor(() -> list.getAdapter().getCount() == expectedCount);
    }

    /**
     * Taps a row and returns the intent of the screen it starts.
     */
    Intent tap(ListView list, int position) {
        list.performItemClick(null, position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }
}
