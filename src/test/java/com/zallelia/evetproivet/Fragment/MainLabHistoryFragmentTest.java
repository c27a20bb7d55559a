/*
 * Opens the lab history from the menu and checks that all six requests are listed, newest first,
 * with request number, customer, patient and protocol number. It then searches for one patient,
 * taps the matching row and checks the items its detail screen lists.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.Activity.MainLabHistoryDetailActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainLabHistoryFragmentTest extends AppTest {

    @Test
    public void allRequestsNewestFirstAndASearchedRowOpensItsItems() {
        MainActivity activity = fromMenu(R.string.menu_lab_history);
        ListView list = loaded(activity, R.id.lvMainLabHistory);

        // Requests sort by request date and then by id, both descending, so row 0 is the latest
        // request.
        assertEquals(6, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("LB000004", text(first, R.id.lblRowMainLabHistoryRequestNr));
        assertEquals("Mehmet Demir", text(first, R.id.lblRowMainLabHistoryCustomer));
        assertEquals("Paşa", text(first, R.id.lblRowMainLabHistoryPatient));
        assertEquals("H00005", text(first, R.id.lblRowMainLabHistoryProtocolNr));

        searchAndTap(activity, R.id.svMainLabHistory, "boncuk", list);
        MainLabHistoryDetailActivity detail = next(activity);
        ListView items = detail.findViewById(R.id.lvMainLabHistoryDetail);
        // The detail lists the request's items ordered by test group and then by test order. An
        // item's result is its recorded finding when there is one, otherwise H or L against the
        // test's range.
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("FeLV Antijen", text(row(items, 0), R.id.lblRowMainLabHistoryDetailTest));
        assertEquals(detail.getString(R.string.negative), text(row(items, 1), R.id.lblRowMainLabHistoryDetailResult));
    }
}
