/*
 * Checks the report of customers ranked by appointment count. It reads each customer's name and
 * count, and checks the top two, the boundary between counts four and three, and the last row.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.List;

public class ExtraTop30CustomerAppointmentFragmentTest extends AppTest {

    @Test
    public void listsTheThirtyCustomersWithTheMostAppointmentsLeavingCancelledOnesOut() {
        List<String> rows = columns(loaded(fromMenu(R.string.menu_top30_customer_appointment), R.id.lvExtraTop30CustomerAppointment),
                R.id.lblRowExtraTop30CustomerVisitCustomer, R.id.lblRowExtraTop30CustomerVisitNumeral);

        assertEquals(30, rows.size());
        assertEquals(List.of("Ayşe Yılmaz | 8", "Cem Arslan | 4"), rows.subList(0, 2));
        // Mehmet Demir's fifth task was cancelled
        assertEquals("Mehmet Demir | 4", rows.get(14));
        // Mehmet Demir closes the customers with four at index 14, and Cem Aslan opens those with
        // three straight after him.
        assertEquals("Cem Aslan | 3", rows.get(15));
        // The thirtieth row has only two appointments.
        assertEquals("Ahmet Özkan | 2", rows.get(29));
    }
}
