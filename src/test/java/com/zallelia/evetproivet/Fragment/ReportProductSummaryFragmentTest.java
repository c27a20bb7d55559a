/*
 * Checks the product summary opened from the menu: 393 stock rows, each a product, warehouse and
 * expiry with its summed quantity. A search for one vaccine leaves three lots. A clinic the
 * service rejects gets no rows and a server error dialog.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ReportProductSummaryFragmentTest extends AppTest {

    @Test
    public void menuShowsTheStockSummedPerProductWarehouseAndExpiry() {
        MainActivity activity = fromMenu(R.string.menu_product_summary);
        ListView list = loaded(activity, R.id.lvReportProductSummary);
        assertEquals(393, list.getAdapter().getCount());

        // The lowercase key matches the product name Nobivac Rabies (Kuduz) and must leave exactly
        // 3 rows.
        search(activity, R.id.svReportProductSummary, "rabies", list, 3);
        // The lot that expired 20 days ago: 3 in, 1 destroyed
        assertEquals("Nobivac Rabies (Kuduz)", text(row(list, 0), R.id.lblRowReportProductSummaryProduct));
        assertEquals("Ana Depo", text(row(list, 0), R.id.lblRowReportProductSummaryWarehouse));
        assertEquals("Doz", text(row(list, 0), R.id.lblRowReportProductSummaryUnit));
        // The expiry is shown in the same text date(-20) produces for the day 20 days before
        // today.
        assertEquals(date(-20), text(row(list, 0), R.id.lblRowReportProductSummaryExpirationDate));
        assertEquals("2", text(row(list, 0), R.id.lblRowReportProductSummaryQuantity));
        // The opening lot less what visits used, then the purchased lot
        assertEquals("27", text(row(list, 1), R.id.lblRowReportProductSummaryQuantity));
        assertEquals("20", text(row(list, 2), R.id.lblRowReportProductSummaryQuantity));
    }

    @Test
    public void aClinicTheServiceDoesNotKnowGetsTheServerErrorAndNoRows() {
        // After the first page is refused, the list still has an adapter, and it holds zero rows.
        // The latest alert's title is then the server error text.
        assertEquals(0, refusedFirstPage(R.string.menu_product_summary, R.id.lvReportProductSummary).getAdapter().getCount());
        assertEquals(context().getString(R.string.server_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
