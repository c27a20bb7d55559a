/*
 * Opens the hospitalization history for seeded animal 10, waits for its list, and checks its
 * single stay field by field. The stay has an entry time three days back, an empty exit date, the
 * hospitalized status string and a day count of 3, plus department, room and applications. The
 * patient label is hidden because the screen was opened for one animal.
 */
package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainHospitalizationHistoryActivityTest extends AppTest {

    @Test
    public void patientsStayStillIn() {
        loggedIn();
        MainHospitalizationHistoryActivity activity = start(new Intent(context(), MainHospitalizationHistoryActivity.class).putExtra("IDAnimal", 10));
        ListView list = loaded(activity, R.id.lvMainHospitalizationHistory);

        assertEquals(1, list.getAdapter().getCount());
        View stay = row(list, 0);
        assertEquals(date(-3) + " 17:30", text(stay, R.id.lblRowMainHospitalizationHistoryEntryDate));
        // The stay is still ongoing, so its exit date label holds an empty string.
        assertEquals("", text(stay, R.id.lblRowMainHospitalizationHistoryExitDate));
        assertEquals(activity.getString(R.string.hospitalize), text(stay, R.id.lblRowMainHospitalizationHistoryStatus));
        assertEquals("3", text(stay, R.id.lblRowMainHospitalizationHistoryDays));
        assertEquals("Yoğun Bakım", text(stay, R.id.lblRowMainHospitalizationHistoryDepartment));
        assertEquals("YB-1", text(stay, R.id.lblRowMainHospitalizationHistoryRoom));
        assertEquals("Ringer 2x/gün, Baytril 1x/gün", text(stay, R.id.lblRowMainHospitalizationHistoryApplications));
        assertEquals(View.GONE, stay.findViewById(R.id.lblRowMainHospitalizationHistoryPatient).getVisibility());
    }
}
