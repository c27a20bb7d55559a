package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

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
}
