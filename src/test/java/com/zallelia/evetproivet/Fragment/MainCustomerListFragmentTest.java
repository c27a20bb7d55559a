/*
 * Drives the customer list. It covers paging on scroll, a typed search with no button, opening the
 * customer menu from a row, a refused first page, and the two dashboard tiles that lead to the
 * same list under the customers title.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.Activity.MainCustomerMenuActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainCustomerListFragmentTest extends AppTest {

    @Test
    public void customersArePagedSearchedAndOpenTheirMenu() throws InterruptedException {
        MainActivity activity = dashboard();
        shadowOf(activity).clickMenuItem(R.string.menu_customers);
        ListView list = loaded(activity, R.id.lvMainCustomerList);

        // The first page holds 250 rows.
        assertEquals(250, list.getAdapter().getCount());
        assertEquals("Ahmet Arslan | M00200 | 552-800-00-00 | 2.120,00 | Prenses", rowText(list, 0));
        // The list ends at 306 customers; index 305 is the last row.
        scrollToEndFailingOnce(list, 306);
        assertEquals("İbrahim Şimşek | M00388 | 542-932-96-64 | 1.780,00 | Şans", rowText(list, 305));

        // Searched on the server a second after typing stops, the whole text as typed: "Ömer"
        // alone has 15 customers
        activity.<EditText>findViewById(R.id.svMainCustomerList).setText("Ömer Yıldız");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Ömer Yıldız | M00112 | 534-568-04-36 | 1.840,00 | Luna", rowText(list, 0));

        // Clicking the single result opens the customer menu.
        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainCustomerMenuActivity.class.getName(), started.getComponent().getClassName());
        // The id passed, 112, matches the account code M00112 shown in the row.
        assertEquals(112, started.getIntExtra("IDAccount", 0));

        // This search-box check is shared with the active patient list test.
        typedAndLeft(activity, R.id.svMainCustomerList);
    }

    @Test
    public void aRefusedFirstPageShowsTheErrorAndAnEmptyList() {
        assertEquals(0, refusedFirstPage(R.string.menu_customers, R.id.lvMainCustomerList).getAdapter().getCount());
    }

    @Test
    public void customerAndExamTilesOpenTheCustomerList() {
        MainActivity activity = dashboard();
        activity.findViewById(R.id.activeCustomerLayout).performClick();
        assertEquals(250, loaded(activity, R.id.lvMainCustomerList).getAdapter().getCount());

        // Popping the back stack returns to the dashboard, so the second tile can be clicked.
        activity.getSupportFragmentManager().popBackStackImmediate();
        activity.findViewById(R.id.totalExamAccountLayout).performClick();
        assertTrue(loaded(activity, R.id.lvMainCustomerList).isShown());
        // Both tiles set the screen title to the customers menu entry.
        assertEquals(activity.getString(R.string.menu_customers), activity.getTitle().toString());
    }
}
