package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class ReportProductSummaryFragmentTest extends AppTest {

    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.string.menu_product_summary);
        waitFor(() -> activity.findViewById(R.id.lvReportProductSummary) != null
                && ((ListView) activity.findViewById(R.id.lvReportProductSummary)).getAdapter() != null);
        return activity;
    }

    private static String cell(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void menuShowsTheStockSummedPerProductWarehouseAndExpiry() {
        loggedIn();
        MainActivity activity = open();
        ListView list = activity.findViewById(R.id.lvReportProductSummary);
        assertEquals(393, list.getAdapter().getCount());

        ((SearchView) activity.findViewById(R.id.svReportProductSummary)).setQuery("rabies", false);
        ListAdapter adapter = list.getAdapter();
        waitFor(() -> adapter.getCount() == 3);
        // The lot that expired 20 days ago: 3 in, 1 destroyed
        assertEquals("Nobivac Rabies (Kuduz)", cell(list, 0, R.id.lblRowReportProductSummaryProduct));
        assertEquals("Ana Depo", cell(list, 0, R.id.lblRowReportProductSummaryWarehouse));
        assertEquals("Doz", cell(list, 0, R.id.lblRowReportProductSummaryUnit));
        assertEquals(LocalDate.now().minusDays(20).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), cell(list, 0, R.id.lblRowReportProductSummaryExpirationDate));
        assertEquals("2", cell(list, 0, R.id.lblRowReportProductSummaryQuantity));
        // The opening lot less what visits used, then the purchased lot
        assertEquals("27", cell(list, 1, R.id.lblRowReportProductSummaryQuantity));
        assertEquals("20", cell(list, 2, R.id.lblRowReportProductSummaryQuantity));
    }

    @Test
    public void aClinicTheServiceDoesNotKnowGetsTheServerErrorAndNoRows() {
        loggedIn();
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("DBName", "OTHER").commit();
        MainActivity activity = open();
        assertEquals(0, ((ListView) activity.findViewById(R.id.lvReportProductSummary)).getAdapter().getCount());
        assertEquals(context().getString(R.string.server_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
