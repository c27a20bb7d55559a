package com.zallelia.evetproivet.Fragment;

import static com.zallelia.evetproivet.Clinical.loaded;
import static com.zallelia.evetproivet.Clinical.row;
import static com.zallelia.evetproivet.Clinical.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainHospitalizationHistoryFragmentTest extends AppTest {

    @Test
    public void dashboardTileListsEveryStay() {
        loggedIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.hospitalizationLayout).performClick();
        ListView list = loaded(activity, R.id.lvMainHospitalizationHistory);

        assertEquals(activity.getString(R.string.menu_hospitalization), activity.getTitle().toString());
        assertEquals(5, list.getAdapter().getCount());
        View newest = row(list, 0);
        assertEquals("Mehmet Demir", text(newest, R.id.lblRowMainHospitalizationHistoryCustomer));
        assertEquals("Paşa", text(newest, R.id.lblRowMainHospitalizationHistoryPatient));
        assertEquals(activity.getString(R.string.hospitalize), text(newest, R.id.lblRowMainHospitalizationHistoryStatus));

        ((SearchView) activity.findViewById(R.id.svMainHospitalizationHistory)).setQuery(activity.getString(R.string.discharge), false);
        waitFor(() -> list.getAdapter().getCount() == 3);
        View oldest = row(list, 2);
        assertEquals("Duman", text(oldest, R.id.lblRowMainHospitalizationHistoryPatient));
        assertEquals("1", text(oldest, R.id.lblRowMainHospitalizationHistoryDays));
        assertEquals("Kedi Servisi", text(oldest, R.id.lblRowMainHospitalizationHistoryDepartment));
    }
}
