/*
 * Opens the outgoings report from the menu and checks its nine expenses from cash and bank alike.
 * They are listed newest first with date, outgoings type, payment type, amount and description.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class ReportOutGoingsFragmentTest extends AppTest {

    @Test
    public void listsTheExpensesOfCashAndBank() {
        MainActivity activity = fromMenu(R.string.menu_outgoings);
        ListView list = loaded(activity, R.id.lvReportOutGoings);

        assertEquals(9, list.getAdapter().getCount());
        assertEquals(date(0) + " | İnternet / Telefon | Kredi Kartı | 599,90 | İnternet faturası - Kredi kartı ile", rowText(list, 0));
        // The description is the movement's name, then ' - ' and its description when that is not
        // empty. Cash expenses show the pay type tied to the cash field.
        assertEquals(date(-25) + " | Kırtasiye | Nakit | 450,00 | Kırtasiye Dünyası - Fatura ve reçete kağıdı", rowText(list, 6));
    }
}
