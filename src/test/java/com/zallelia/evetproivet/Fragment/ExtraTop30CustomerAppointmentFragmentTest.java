package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.SearchView;

import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.List;

public class ExtraTop30CustomerAppointmentFragmentTest extends ExtraLists {

    @Test
    public void listsTheThirtyCustomersWithTheMostAppointmentsLeavingCancelledOnesOut() {
        List<String> rows = rows(open(R.string.menu_top30_customer_appointment, R.id.lvExtraTop30CustomerAppointment),
                R.id.lblRowExtraTop30CustomerAppointmentCustomer, R.id.lblRowExtraTop30CustomerAppointmentNumeral);

        assertEquals(30, rows.size());
        assertEquals(List.of("Ayşe Yılmaz | 8", "Cem Arslan | 4"), rows.subList(0, 2));
        // Mehmet Demir's fifth task was cancelled
        assertEquals("Mehmet Demir | 4", rows.get(14));
        assertEquals("Cem Aslan | 3", rows.get(15));
        assertEquals("Ahmet Özkan | 2", rows.get(29));
    }

    @Test
    public void theSearchBoxNarrowsTheRowsToTheMatchingCustomers() {
        ListView list = open(R.string.menu_top30_customer_appointment, R.id.lvExtraTop30CustomerAppointment);
        ((SearchView) activity.findViewById(R.id.svExtraTop30CustomerAppointment)).setQuery("ayşe", false);
        waitFor(() -> list.getAdapter().getCount() < 30);

        assertEquals(List.of("Ayşe Yılmaz | 8"), rows(list, R.id.lblRowExtraTop30CustomerAppointmentCustomer, R.id.lblRowExtraTop30CustomerAppointmentNumeral));
    }
}
