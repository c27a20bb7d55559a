/*
 * Checks the cash box movement list: how many rows load and how an outgoing bill and an incoming
 * receipt appear.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainCashTransactionFragmentTest extends AppTest {

    @Test
    public void listsTheCashBoxMovementsNewestFirst() {
        MainActivity activity = fromMenu(R.string.menu_cash_transactions);
        ListView list = loaded(activity, R.id.lvMainCashTransaction);

        assertEquals(289, list.getAdapter().getCount());
        // Row 1 is at 13:20 and row 3 at 11:20 on the same day, so later movements come first
        // within a day.
        assertEquals(date(0) + " 13:20 | 410,75 | Out | Merkez Kasa | İSKİ su faturası | Su", rowText(list, 1));
        // a receipt's cash line: money in, no outgoings type
        assertEquals(date(0) + " 11:20 | 500,00 | In | Resepsiyon Kasası | Mehmet Demir | ", rowText(list, 3));
    }
}
