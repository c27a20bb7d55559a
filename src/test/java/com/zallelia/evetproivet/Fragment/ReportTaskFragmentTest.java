/*
 * Drives the task report opened from the menu. Both dates are picked through date picker dialogs,
 * and the search button loads the tasks in that range, optionally narrowed by a keyword. The tests
 * check the rows, the legend toast, the warnings for missing or reversed dates, and the loading of
 * a further page on scroll. The helpers keep the order the screen needs: dates are set before a
 * search, and each step waits until the screen has changed before the next one acts.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.Adapter.ReportToDoTaskAdapter;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.Entity.Task;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class ReportTaskFragmentTest extends AppTest {

    /**
     * Read once when the class loads and shared by every test, so the pickers' starting day and
     * the expected field text refer to one date.
     */
    private static final LocalDate Today = LocalDate.now();

    /**
     * Waits until the start button exists before any test clicks it, so the report's views are in
     * place.
     */
    private static MainActivity open() {
        MainActivity activity = fromMenu(R.string.menu_tasks);
        waitFor(() -> activity.findViewById(R.id.startButton) != null);
        return activity;
    }

    /**
     * Opens the picker with the button, sets date in it and presses OK.
     */
    private static void pick(MainActivity activity, int button, LocalDate date) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        activity.findViewById(button).performClick();
        // The picker is a dialog fragment added under the tag Date Picker after the click, so the
        // dialog is fetched only once that fragment is found.
        waitFor(() -> fragments.findFragmentByTag("Date Picker") != null);
        DatePickerDialog dialog = (DatePickerDialog) ((DialogFragment) fragments.findFragmentByTag("Date Picker")).getDialog();
        // It opens on today
        assertEquals(Today.getDayOfMonth(), dialog.getDatePicker().getDayOfMonth());
        // DatePicker months are zero-based, so June (month value 6) is passed as 5.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the fragment to go makes sure the OK handler has run before the next pick or
        // search.
        waitFor(() -> fragments.findFragmentByTag("Date Picker") == null);
    }

    /**
     * Returns the adapter the search button installs. The key is set without submitting, so only
     * the button starts the search.
     */
    private static ReportToDoTaskAdapter search(MainActivity activity, String key) {
        ListView list = activity.findViewById(R.id.lvReportTaskList);
        Object before = list.getAdapter();
        ((SearchView) activity.findViewById(R.id.svReportTaskList)).setQuery(key, false);
        activity.findViewById(R.id.btnSearch).performClick();
        // Waiting for an adapter object other than the earlier one keeps the caller from reading
        // the previous search's results. It relies on each search setting a new adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter() != before);
        return (ReportToDoTaskAdapter) list.getAdapter();
    }

    /**
     * Returns the latest alert's message after checking that its title is Warning.
     */
    private static String warning() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning", shadowOf(dialog).getTitle().toString());
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void rangePickedThroughThePickersListsJustItsTasks() {
        MainActivity activity = open();
        LocalDate tomorrow = Today.plusDays(1);
        pick(activity, R.id.startButton, Today);
        pick(activity, R.id.endButton, tomorrow);
        // The date fields use d.M.yyyy, without leading zeros.
        assertEquals(Today.format(DateTimeFormatter.ofPattern("d.M.yyyy")), text(activity, R.id.startDateEditText));
        assertEquals(tomorrow.format(DateTimeFormatter.ofPattern("d.M.yyyy")), text(activity, R.id.endDateEditText));

        ReportToDoTaskAdapter adapter = search(activity, "");
        // An empty key lists every task whose start date falls on the two picked days: 14 of them.
        assertEquals(14, adapter.getCount());
        String today = date(0);
        String next = date(1);
        for (Task task : adapter.ToDoTaskList) {
            assertTrue(task.getStartDate(), task.getStartDate().startsWith(today) || task.getStartDate().startsWith(next));
        }
        // Tasks come earliest first, so the first is today at 10:00.
        assertEquals(today + " 10:00", adapter.ToDoTaskList.get(0).getStartDate());
        // The legend names the task row's columns
        assertEquals(activity.getString(R.string.rowinfo) + "\n-" + activity.getString(R.string.actiondate) + "\n-" + activity.getString(R.string.tasktype)
                + "\n-" + activity.getString(R.string.customer) + "\n-" + activity.getString(R.string.vaccinepack), ShadowToast.getTextOfLatestToast());

        // The keyword narrows the range to the control visits
        adapter = search(activity, "kontrol");
        // Only two tasks in the range match kontrol, in start order: Sistit, then Yaşlılık.
        assertEquals(2, adapter.getCount());
        assertEquals("Sistit kontrolü", adapter.ToDoTaskList.get(0).getInfo());
        assertEquals("Yaşlılık kontrolü", adapter.ToDoTaskList.get(1).getInfo());
    }

    @Test
    public void missingOrReversedDatesShowTheirWarnings() {
        MainActivity activity = open();
        // Searching before any date is picked gives the fill warning.
        activity.findViewById(R.id.btnSearch).performClick();
        assertEquals(activity.getString(R.string.time_fill_error), warning());

        pick(activity, R.id.startButton, Today);
        // An end day before the start gives the selection warning and clears the end field, so no
        // reversed range remains.
        pick(activity, R.id.endButton, Today.minusDays(1));
        assertEquals(activity.getString(R.string.time_selection_error), warning());
        assertEquals("", text(activity, R.id.endDateEditText));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        MainActivity activity = open();
        // A two-year range around today holds more tasks than one page, and the first search
        // returns 250.
        pick(activity, R.id.startButton, Today.minusYears(1));
        pick(activity, R.id.endButton, Today.plusYears(1));
        ReportToDoTaskAdapter adapter = search(activity, "");
        assertEquals(250, adapter.getCount());

        // 448 is more than the first page's 250, so reaching it means loading at least one further
        // page when the list is scrolled to its end.
        scrollToEndFailingOnce(activity.findViewById(R.id.lvReportTaskList), 448);
    }
}
