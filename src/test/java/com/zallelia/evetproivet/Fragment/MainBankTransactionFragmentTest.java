/*
 * Checks the bank movement list. It reads each movement's time, amount, direction, account,
 * description and outgoings type, narrows the list by a word, and checks that a refused first page
 * shows the server-error dialog over an empty list.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class MainBankTransactionFragmentTest extends AppTest {

    @Test
    public void listsTheBankMovementsAndNarrowsBySearch() {
        MainActivity activity = fromMenu(R.string.menu_bank_transactions);
        ListView list = loaded(activity, R.id.lvMainBankTransaction);

        // 110 movements load.
        assertEquals(110, list.getAdapter().getCount());
        // a receipt's bank line: money in, no outgoings type
        assertEquals(date(0) + " 13:10 | 560,00 | In | Ziraat Bankası - Ticari Vadesiz TL | Elif Kaya | ", rowText(list, 1));

        // The word "fatura" leaves three rows, each an outgoing bill.
        search(activity, R.id.svMainBankTransaction, "fatura", list, 3);
        // The hits keep newest-first order: today, then 15 days back, then 40 days back.
        assertEquals(Arrays.asList(
                date(0) + " 13:50 | 599,90 | Out | Garanti BBVA - POS Hesabı | İnternet faturası | İnternet / Telefon",
                date(-15) + " 10:10 | 3.250,40 | Out | Ziraat Bankası - Ticari Vadesiz TL | Elektrik faturası | Elektrik",
                date(-40) + " 10:20 | 2.100,00 | Out | Ziraat Bankası - Ticari Vadesiz TL | Doğalgaz faturası | Doğalgaz"),
                rows(list));
    }

    @Test
    public void serverErrorShowsTheDialogOverAnEmptyList() {
        ListView list = refusedFirstPage(R.string.menu_bank_transactions, R.id.lvMainBankTransaction);

        assertEquals(0, list.getAdapter().getCount());
        // The most recent alert dialog is the one raised by the refused page; it is showing and
        // carries the server-error title.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context().getString(R.string.server_error), shadowOf(dialog).getTitle().toString());
    }
}
