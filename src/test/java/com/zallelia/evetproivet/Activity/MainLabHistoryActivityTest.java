/*
 * Opens the lab history for seeded animal 1 outside customer mode and checks its single request
 * row. It then taps the row and inspects the detail screen's sectioned AmazingAdapter. The detail
 * list is read straight after next, without waiting. Rows are bound with no recycled view, except
 * where the test passes one in to check that a rebind resets what an earlier row left behind.
 */
package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallelia.evetproivet.AmazingListView.AmazingAdapter;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainLabHistoryActivityTest extends AppTest {

    @Test
    public void patientsRequestOpensItsItemsGroupedByTestGroup() {
        loggedIn();
        MainLabHistoryActivity activity = start(new Intent(context(), MainLabHistoryActivity.class).putExtra("FromOnCustomer", false).putExtra("IDAnimal", 1));
        ListView list = loaded(activity, R.id.lvMainLabHistory2);

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("LB000001", text(row(list, 0), R.id.lblRowMainLabHistoryRequestNr));
        // The screen was opened for one animal, so the patient column is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lblRowMainLabHistoryPatient).getVisibility());

        list.performItemClick(null, 0, 0);
        MainLabHistoryDetailActivity detail = next(activity);
        ListView items = detail.findViewById(R.id.lvMainLabHistoryDetail);
        AmazingAdapter adapter = (AmazingAdapter) items.getAdapter();
        // The 11 rows span these three sections in this order; the later checks place Hemogram's
        // first row at 0 and İdrar Analizi's at 8.
        assertArrayEquals(new Object[]{"Hemogram", "Biyokimya", "İdrar Analizi"}, adapter.getSections());
        assertEquals(11, adapter.getCount());

        // A section's first row shows its title; the result is marked and coloured
        View wbc = row(items, 0);
        // Row 0 opens the Hemogram section, so it carries the header; its WBC value 22,4 is
        // flagged H and drawn in #55BADF.
        assertEquals("Hemogram", text(wbc, R.id.header_title));
        assertEquals("WBC", text(wbc, R.id.lblRowMainLabHistoryDetailTest));
        assertEquals("22,4", text(wbc, R.id.lblRowMainLabHistoryDetailLabValue));
        assertEquals("5,5", text(wbc, R.id.lblRowMainLabHistoryDetailMinValue));
        assertEquals("H", text(wbc, R.id.lblRowMainLabHistoryDetailResult));
        assertEquals(Color.parseColor("#55BADF"), ((TextView) wbc.findViewById(R.id.lblRowMainLabHistoryDetailResult)).getCurrentTextColor());
        // Only a section's first row shows the header, and row 1 is still in Hemogram, so its
        // header is GONE.
        assertEquals(View.GONE, row(items, 1).findViewById(R.id.header_title).getVisibility());
        assertEquals("Kreatinin", text(row(items, 6), R.id.lblRowMainLabHistoryDetailTest));
        assertEquals("İdrar Analizi", text(row(items, 8), R.id.header_title));

        // Recycling the H row for the (+) finding turns it back to black
        View protein = adapter.getView(10, wbc, items);
        assertEquals("Protein (idrar)", text(protein, R.id.lblRowMainLabHistoryDetailTest));
        assertEquals(activity.getString(R.string.positive), text(protein, R.id.lblRowMainLabHistoryDetailResult));
        assertEquals(Color.BLACK, ((TextView) protein.findViewById(R.id.lblRowMainLabHistoryDetailResult)).getCurrentTextColor());
        assertEquals(View.GONE, protein.findViewById(R.id.header_title).getVisibility());
    }
}
