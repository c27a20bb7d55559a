package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.SearchView;

import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.List;

public class ExtraTop30CustomerVisitFragmentTest extends ExtraLists {

    @Test
    public void listsTheThirtyCustomersWithTheMostVisits() {
        List<String> rows = rows(open(R.string.menu_top30_customer_visit, R.id.lvExtraTop30CustomerVisit),
                R.id.lblRowExtraTop30CustomerVisitCustomer, R.id.lblRowExtraTop30CustomerVisitNumeral);

        assertEquals(30, rows.size());
        assertEquals(List.of("Ayşe Yılmaz | 6", "Mehmet Demir | 4", "Hüseyin Yıldırım | 3"), rows.subList(0, 3));
        assertEquals("Cem Aslan | 3", rows.get(29));
    }

    @Test
    public void theSearchBoxNarrowsTheRowsToTheMatchingCustomers() {
        ListView list = open(R.string.menu_top30_customer_visit, R.id.lvExtraTop30CustomerVisit);
        ((SearchView) activity.findViewById(R.id.svExtraTop30CustomerVisit)).setQuery("ayşe", false);
        waitFor(() -> list.getAdapter().getCount() < 30);

        assertEquals(List.of("Ayşe Yılmaz | 6"), rows(list, R.id.lblRowExtraTop30CustomerVisitCustomer, R.id.lblRowExtraTop30CustomerVisitNumeral));
    }
}
