package com.zallelia.evetproivet.Fragment;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;

import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens an Extra screen from MainActivity's menu, as a logged-in user does, and reads its rows.
 */
abstract class ExtraLists extends AppTest {

    protected MainActivity activity;

    /**
     * The list of the screen the menu entry opens, once the service's answer is bound to it.
     */
    protected ListView open(int menuTitle, int listId) {
        loggedIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(menuTitle);
        waitFor(() -> activity.findViewById(listId) != null && ((ListView) activity.findViewById(listId)).getAdapter() != null);
        return activity.findViewById(listId);
    }

    /**
     * Each row's labels, joined with " | ".
     */
    protected static List<String> rows(ListView list, int... labels) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            StringBuilder text = new StringBuilder();
            for (int label : labels) {
                text.append(text.length() == 0 ? "" : " | ").append(((TextView) row.findViewById(label)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /**
     * The seed's dates are relative to today; this is today plus days, as the service writes it.
     */
    protected static String day(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }
}
