/*
 * Checks the report of products below their minimum stock. The whole expected list is compared at
 * once, so any extra, missing or reordered row fails the test.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.List;

public class ExtraLessThanMinStockProductsFragmentTest extends AppTest {

    @Test
    public void listsProductsWhoseStockInAllWarehousesIsUnderTheirMinimum() {
        List<String> rows = columns(loaded(fromMenu(R.string.menu_less_than_min_stock), R.id.lvExtraLessThanMinStockProducts),
                R.id.lblRowExtraLessThanMinStockProductsProduct, R.id.lblRowExtraLessThanMinStockProductsMinQuantity,
                R.id.lblRowExtraLessThanMinStockProductsQuantity);

        // The rows run alphabetically, each showing the minimum and then the quantity held.
        // Prednizolon Sprey, at 49 against a minimum of 50, is the nearest to its limit that still
        // shows.
        assertEquals(List.of("Amoksisilin %10 Enjektabl 100 ml | 50 | 15", "Amoksisilin Pomad 30 g | 50 | 15",
                "Bravecto Köpek 10-20 kg | 5 | 1", "Famotidin Pomad 30 g | 50 | 33", "Felocell FeLV | 10 | 2",
                "Furosemid %10 Enjektabl 100 ml | 50 | 41", "Furosemid 100 mg Tablet | 50 | 41", "Maropitant 50 mg Tablet | 50 | 43",
                "Omeprazol 50 mg Tablet | 50 | 25", "Prednizolon Sprey 100 ml | 50 | 49"), rows);
    }
}
