/*
 * Opens the active patient list from its dashboard tile. It pages through it, searches by chip
 * number and opens the patient menu from a row, and a second test leaves the list empty after a
 * refused first page.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.Activity.MainPatientMenuActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainActiveAnimalListFragmentTest extends AppTest {

    @Test
    public void activePatientsArePagedSearchedAndOpenTheirMenu() throws InterruptedException {
        MainActivity activity = dashboard();
        activity.findViewById(R.id.activePatientsLayout).performClick();
        ListView list = loaded(activity, R.id.lvActivePatientList);

        // The first page holds 250 of the 341 patients, and scrolling loads the rest.
        assertEquals(250, list.getAdapter().getCount());
        assertEquals("Badem | Hüseyin Yıldırım | 792123788908278 | 554-014-42-78", rowText(list, 0));
        scrollToEndFailingOnce(list, 341);

        // No button is clicked here: changing the search text alone starts the search, and the
        // test waits until one row remains.
        activity.<EditText>findViewById(R.id.svActivePatientList).setText("792100000000022");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Karabaş | Ayşe Yılmaz | 792100000000022 | 532-123-45-67", rowText(list, 0));

        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainPatientMenuActivity.class.getName(), started.getComponent().getClassName());
        // The row opens the patient menu and passes the animal's id, 2 for this chip number.
        assertEquals(2, started.getIntExtra("IDAnimal", 0));

        // This search-box check is shared with the customer list test.
        typedAndLeft(activity, R.id.svActivePatientList);
    }

    @Test
    public void aRefusedFirstPageShowsTheErrorAndAnEmptyList() {
        assertEquals(0, refusedFirstPage(R.string.menu_patients, R.id.lvActivePatientList).getAdapter().getCount());
    }
}
