/*
 * Checks the report of expired lots still in stock. Each row joins the product, the expiry date,
 * the quantity left and the days past that date, and the first and last rows fix the order.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.List;

public class ExtraExpiredExpirationDateProductsFragmentTest extends AppTest {

    @Test
    public void listsLotsInStockPastTheirDateOldestFirst() {
        List<String> rows = columns(loaded(fromMenu(R.string.menu_expired_products), R.id.lvExtraExpiredExpirationDateProducts),
                R.id.lblRowExtraExpiratedExpirationDateProductsProduct, R.id.lblRowExtraExpiratedExpirationDateProductsExpirationDate,
                R.id.lblRowExtraExpiratedExpirationDateProductsQuantity, R.id.lblRowExtraExpiratedExpirationDateProductsPastDays);

        assertEquals(28, rows.size());
        // The past-days column matches the negated offset given to date(). The lot 88 days over
        // leads, and the one a single day over closes the 28 rows, so the oldest lots come first.
        assertEquals("Karprofen Göz Damlası 10 ml | " + date(-88) + " | 86 | 88", rows.get(0));
        assertEquals("Kalsiyum Pomad 30 g | " + date(-1) + " | 17 | 1", rows.get(27));
        // Three came in, one was destroyed
        assertTrue(rows.contains("Nobivac Rabies (Kuduz) | " + date(-20) + " | 2 | 20"));
    }
}
