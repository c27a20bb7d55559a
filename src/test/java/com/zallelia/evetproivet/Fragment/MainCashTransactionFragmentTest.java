package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainCashTransactionFragmentTest extends AccountScreens {

    @Test
    public void listsTheCashBoxMovementsNewestFirst() {
        menu(R.string.menu_cash_transactions);
        ListView list = list(R.id.lvMainCashTransaction);

        assertEquals(288, list.getAdapter().getCount());
        assertEquals("İSKİ su faturası", text(list, 0, R.id.lblRowMainCashTransactionName));
        assertEquals("410,75", text(list, 0, R.id.lblRowMainCashTransactionAmount));
        assertEquals("Out", text(list, 0, R.id.lblRowMainCashTransactionIO));
        assertEquals("Merkez Kasa", text(list, 0, R.id.lblRowMainCashTransactionCash));
        assertEquals("Su", text(list, 0, R.id.lblRowMainCashTransactionOutgoingsType));
        // a receipt's cash line: money in, no outgoings type
        assertEquals("Mehmet Demir", text(list, 2, R.id.lblRowMainCashTransactionName));
        assertEquals("In", text(list, 2, R.id.lblRowMainCashTransactionIO));
        assertEquals("Resepsiyon Kasası", text(list, 2, R.id.lblRowMainCashTransactionCash));
        assertEquals("", text(list, 2, R.id.lblRowMainCashTransactionOutgoingsType));
    }
}
