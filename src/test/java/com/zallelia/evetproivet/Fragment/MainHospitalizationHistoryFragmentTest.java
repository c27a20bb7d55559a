/*
 * Logs in, opens the hospitalization screen from its dashboard tile and checks the stay list. It
 * checks the screen title and the five rows, newest first, with owner, patient and status. A
 * search then keeps only discharged stays, and the last of those shows the oldest stay's patient,
 * days and department.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainHospitalizationHistoryFragmentTest extends AppTest {

    @Test
    public void dashboardTileListsEveryStay() {
        loggedIn();
        MainActivity activity = mainActivity();
        activity.findViewById(R.id.hospitalizationLayout).performClick();
        ListView list = loaded(activity, R.id.lvMainHospitalizationHistory);

        assertEquals(activity.getString(R.string.menu_hospitalization), activity.getTitle().toString());
        // All five stays are listed, ordered by entry date from newest to oldest. Row 0 is the
        // latest stay, and its status label reads the hospitalize text.
        assertEquals(5, list.getAdapter().getCount());
        View newest = row(list, 0);
        assertEquals("Mehmet Demir", text(newest, R.id.lblRowMainHospitalizationHistoryCustomer));
        assertEquals("Paşa", text(newest, R.id.lblRowMainHospitalizationHistoryPatient));
        assertEquals(activity.getString(R.string.hospitalize), text(newest, R.id.lblRowMainHospitalizationHistoryStatus));

        // Searching with the discharge label's own text leaves 3 of the 5 rows. Row 2 of those has
        // the earliest entry among them.
        search(activity, R.id.svMainHospitalizationHistory, activity.getString(R.string.discharge), list, 3);
        View oldest = row(list, 2);
        assertEquals("Duman", text(oldest, R.id.lblRowMainHospitalizationHistoryPatient));
        // Days counts calendar days from entry to exit, so a stay that ended the day after it
        // began shows 1.
        assertEquals("1", text(oldest, R.id.lblRowMainHospitalizationHistoryDays));
        assertEquals("Kedi Servisi", text(oldest, R.id.lblRowMainHospitalizationHistoryDepartment));
    }
}
