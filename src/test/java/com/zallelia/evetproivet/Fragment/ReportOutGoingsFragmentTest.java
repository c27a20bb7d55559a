package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zallelia.evetproivet.R;

import org.junit.Test;

public class ReportOutGoingsFragmentTest extends AccountScreens {

    @Test
    public void listsTheExpensesOfCashAndBank() {
        menu(R.string.menu_outgoings);
        ListView list = list(R.id.lvReportOutGoings);

        assertEquals(9, list.getAdapter().getCount());
        assertEquals("İnternet / Telefon", text(list, 0, R.id.lblRowReportOutGoingsOutgoingsType));
        assertEquals("Kredi Kartı", text(list, 0, R.id.lblRowReportOutGoingsPaymentType));
        assertEquals("599,90", text(list, 0, R.id.lblRowReportOutGoingsAmount));
        assertEquals("İnternet faturası - Kredi kartı ile", text(list, 0, R.id.lblRowReportOutGoingsDescription));
        assertEquals("Nakit", text(list, 1, R.id.lblRowReportOutGoingsPaymentType));
    }
}
