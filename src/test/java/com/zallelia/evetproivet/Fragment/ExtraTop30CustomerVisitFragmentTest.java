/*
 * Checks the report of customers with the most visits. One test fixes its count of thirty and its
 * order; the other narrows the loaded rows with the search box, through the shared search helper.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.List;

public class ExtraTop30CustomerVisitFragmentTest extends AppTest {

    @Test
    public void listsTheThirtyCustomersWithTheMostVisits() {
        List<String> rows = columns(loaded(fromMenu(R.string.menu_top30_customer_visit), R.id.lvExtraTop30CustomerVisit),
                R.id.lblRowExtraTop30CustomerVisitCustomer, R.id.lblRowExtraTop30CustomerVisitNumeral);

        assertEquals(30, rows.size());
        // Counts fall from 6, and Hüseyin Yıldırım already has 3 in the third row.
        assertEquals(List.of("Ayşe Yılmaz | 6", "Mehmet Demir | 4", "Hüseyin Yıldırım | 3"), rows.subList(0, 3));
        // The thirtieth row also has 3, so many customers share that count and only thirty of them
        // are kept.
        assertEquals("Cem Aslan | 3", rows.get(29));
    }

    @Test
    public void theSearchBoxNarrowsTheRowsToTheMatchingCustomers() {
        MainActivity activity = fromMenu(R.string.menu_top30_customer_visit);
        ListView list = loaded(activity, R.id.lvExtraTop30CustomerVisit);
        // The helper is given the query and the one row expected to remain after it.
        search(activity, R.id.svExtraTop30CustomerVisit, "ayşe", list, 1);

        assertEquals(List.of("Ayşe Yılmaz | 6"), columns(list, R.id.lblRowExtraTop30CustomerVisitCustomer, R.id.lblRowExtraTop30CustomerVisitNumeral));
    }
}
