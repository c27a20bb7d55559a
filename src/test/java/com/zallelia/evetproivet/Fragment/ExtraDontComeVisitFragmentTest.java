/*
 * Checks the report of customers not seen for a long time, opened from the menu. Each row joins
 * the customer name, the days since they were last seen and their balance, and the fixture data
 * fixes the expected count, order and amounts.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.List;

public class ExtraDontComeVisitFragmentTest extends AppTest {

    @Test
    public void listsActiveCustomersLastSeenOverHalfAYearAgoLongestAwayFirst() {
        List<String> rows = columns(loaded(fromMenu(R.string.menu_dont_come_visit), R.id.lvExtraDontComeVisit),
                R.id.lblRowExtraDontComeVisitCustomer, R.id.lblRowExtraDontComeVisitDays, R.id.lblRowExtraDontComeVisitBalance);

        assertEquals(174, rows.size());
        assertEquals("Burak Şimşek | 539 | 0,00", rows.get(0));
        // Hasan Çelik: a visit of 2.475,00 and an opening 850,00, less 1.500,00 paid
        assertTrue(rows.contains("Hasan Çelik | 420 | 1.825,00"));
        // The days column falls from 539 in the first row to 181 in the last of the 174 rows. So
        // 181 days, just over half a year, is the shortest absence the report keeps.
        assertEquals("Ahmet Özdemir | 181 | 3.170,00", rows.get(173));
        // Last seen 250 days ago, but no longer an active customer
        assertFalse(rows.stream().anyMatch(row -> row.startsWith("Fatma Şahin")));
    }
}
