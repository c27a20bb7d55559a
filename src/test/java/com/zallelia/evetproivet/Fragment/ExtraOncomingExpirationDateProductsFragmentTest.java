/*
 * Checks the report of lots that expire soon. Each row joins the product, the expiry date, the
 * quantity and the days left, with the lots that expire soonest first.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.List;

public class ExtraOncomingExpirationDateProductsFragmentTest extends AppTest {

    @Test
    public void listsLotsInStockExpiringWithinNinetyDaysSoonestFirst() {
        List<String> rows = columns(loaded(fromMenu(R.string.menu_oncoming_expiration), R.id.lvExtraOncomingExpirationDateProducts),
                R.id.lblRowExtraOncomingExpirationDateProductProduct, R.id.lblRowExtraOncomingExpirationDateProductExpirationDate,
                R.id.lblRowExtraOncomingExpirationDateProductQuantity, R.id.lblRowExtraOncomingExpirationDateProductLeftDays);

        assertEquals(30, rows.size());
        // A lot dated at offset n from today shows n days left. The list starts at 0, a lot that
        // expires today, and the last of the 30 rows sits at 87, inside a ninety-day window.
        assertEquals(List.of("Omeprazol 50 mg Tablet | " + date(0) + " | 10 | 0", "Doksisiklin %5 Enjektabl 50 ml | " + date(1) + " | 93 | 1",
                "Nobivac Tricat Trio | " + date(10) + " | 4 | 10"), rows.subList(0, 3));
        assertEquals("Enrofloksasin 500 mg Tablet | " + date(87) + " | 31 | 87", rows.get(29));
    }
}
