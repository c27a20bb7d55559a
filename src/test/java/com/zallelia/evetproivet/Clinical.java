package com.zallelia.evetproivet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.zallelia.evetproivet.Activity.MainActivity;

import org.robolectric.Robolectric;

import mobileservice.MobileService;

/**
 * Shared steps of the clinical records' tests.
 */
public final class Clinical {

    private Clinical() {
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Row position of the list, bound by its adapter.
     */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The list with this id once its rows are bound.
     */
    public static ListView loaded(Activity activity, int id) {
        AppTest.waitFor(() -> activity.findViewById(id) != null && ((ListView) activity.findViewById(id)).getAdapter() != null);
        return activity.findViewById(id);
    }

    /**
     * Types query into the screen's search box and taps the one row left.
     */
    public static void searchAndTap(Activity activity, int searchView, ListView list, String query) {
        ((SearchView) activity.findViewById(searchView)).setQuery(query, false);
        AppTest.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
    }

    /**
     * MainActivity, after a login, with the menu entry of this title chosen.
     */
    public static MainActivity fromMenu(int title) {
        AppTest.loggedIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(title);
        return activity;
    }

    /**
     * The stand-in's viewer address for these seeded requests' studies (…498.1000 + request id).
     */
    public static String viewer(MobileService service, int... requests) {
        StringBuilder url = new StringBuilder(service.pacsUrl().replace("/api", "/viewer?study="));
        for (int i = 0; i < requests.length; i++) {
            url.append(i == 0 ? "" : ",").append("1.2.826.0.1.3680043.8.498.").append(1000 + requests[i]);
        }
        return url.toString();
    }

    /**
     * Starts the activity that the last tap in from started.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
