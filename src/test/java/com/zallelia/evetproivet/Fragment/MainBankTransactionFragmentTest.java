package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.zallelia.evetproivet.Activity.ListRows;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class MainBankTransactionFragmentTest extends AccountScreens {

    @Test
    public void listsTheBankMovementsAndNarrowsBySearch() {
        menu(R.string.menu_bank_transactions);
        ListView list = list(R.id.lvMainBankTransaction);

        assertEquals(110, list.getAdapter().getCount());
        // a receipt's bank line: money in, no outgoings type
        assertEquals(ListRows.date(0) + " 13:10 | 560,00 | In | Ziraat Bankası - Ticari Vadesiz TL | Elif Kaya | ", ListRows.row(list, 1));

        search(R.id.svMainBankTransaction, "fatura", list, 3);
        assertEquals(Arrays.asList(
                ListRows.date(0) + " 13:50 | 599,90 | Out | Garanti BBVA - POS Hesabı | İnternet faturası | İnternet / Telefon",
                ListRows.date(-15) + " 10:10 | 3.250,40 | Out | Ziraat Bankası - Ticari Vadesiz TL | Elektrik faturası | Elektrik",
                ListRows.date(-40) + " 10:20 | 2.100,00 | Out | Ziraat Bankası - Ticari Vadesiz TL | Doğalgaz faturası | Doğalgaz"),
                ListRows.rows(list));
    }

    @Test
    public void serverErrorShowsTheDialogOverAnEmptyList() {
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("DBName", "OTHER").commit();
        menu(R.string.menu_bank_transactions);
        ListView list = list(R.id.lvMainBankTransaction);

        assertEquals(0, list.getAdapter().getCount());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.server_error), shadowOf(dialog).getTitle().toString());
    }
}
