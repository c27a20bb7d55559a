/*
 * Checks the report of best-selling products. It reads product and quantity sold, and checks the
 * count of thirty, the top six rows and the last row.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.List;

public class ExtraTop30BestSellingProductsFragmentTest extends AppTest {

    @Test
    public void listsTheThirtyProductsSoldMostLeavingPurchasesOut() {
        List<String> rows = columns(loaded(fromMenu(R.string.menu_top30_best_selling), R.id.lvExtraTop30BestSellingProducts),
                R.id.lblRowExtraTop30BestSellingProductsProduct, R.id.lblRowExtraTop30BestSellingProductsQuantity);

        // Exactly thirty rows are kept, however many products sold.
        assertEquals(30, rows.size());
        // Nobivac Rabies was also bought 20 times; ties go by name
        assertEquals(List.of("Muayene Ücreti | 371", "Kontrol Muayenesi | 123", "Nobivac Rabies (Kuduz) | 97",
                "Nobivac Tricat Trio | 74", "Drontal Plus Tablet | 62", "Hill's c/d Urinary Kedi 1,5 kg | 62"), rows.subList(0, 6));
        // The thirtieth and last row sold 10.
        assertEquals("Yatış Ücreti (Günlük) | 10", rows.get(29));
    }
}
