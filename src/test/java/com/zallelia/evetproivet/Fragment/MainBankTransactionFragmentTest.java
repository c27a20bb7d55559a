package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainBankTransactionFragmentTest extends AccountScreens {

    @Test
    public void listsTheBankMovementsAndNarrowsBySearch() {
        menu(R.string.menu_bank_transactions);
        ListView list = list(R.id.lvMainBankTransaction);

        assertEquals(110, list.getAdapter().getCount());
        assertEquals("İnternet faturası", text(list, 0, R.id.lblRowMainBankTransactionName));
        assertEquals("599,90", text(list, 0, R.id.lblRowMainBankTransactionAmount));
        assertEquals("Out", text(list, 0, R.id.lblRowMainBankTransactionIO));
        assertEquals("Garanti BBVA - POS Hesabı", text(list, 0, R.id.lblRowMainBankTransactionBankAccount));
        assertEquals("İnternet / Telefon", text(list, 0, R.id.lblRowMainBankTransactionOutgoingsType));

        search(R.id.svMainBankTransaction, "fatura", list, 3);
        assertEquals("Elektrik faturası", text(list, 1, R.id.lblRowMainBankTransactionName));
        assertEquals("3.250,40", text(list, 1, R.id.lblRowMainBankTransactionAmount));
        assertEquals("Doğalgaz faturası", text(list, 2, R.id.lblRowMainBankTransactionName));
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
