/*
 * Logs in and opens the customer balance report from the dashboard's total balance tile. It checks
 * the rows of customers whose debts and payments differ, then narrows them with a search. Finally
 * it opens one customer's detail with its debt, paid amount, balance and info.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.Activity.ReportBalanceCustomerDetailActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class ReportBalanceCustomerListFragmentTest extends AppTest {

    @Test
    public void balanceTileListsTheOwingCustomersAndOpensOne() {
        loggedIn();
        MainActivity activity = mainActivity();
        activity.findViewById(R.id.totalBalanceLayout).performClick();
        ListView list = loaded(activity, R.id.lvReportBalanceCustomer);

        // every customer but the one whose payments cover the debts (Fatma Şahin)
        assertEquals(110, list.getAdapter().getCount());
        // Rows sort by customer name. The phone is a 0 before the stored number with its dashes
        // removed, 11 characters here.
        assertEquals("Ahmet Arslan | 2.120,00 | 05528000000 | İstanbul | Kadıköy | Moda Mah.", rowText(list, 0));

        // The lowercase key still matches Ayşe Yılmaz, leaving a single row.
        search(activity, R.id.svReportBalanceCustomer, "ayşe", list, 1);
        assertEquals("Ayşe Yılmaz | 4.100,00 | 05321234567 | İstanbul | Kadıköy | Caferağa Mah.", rowText(list, 0));
        list.performItemClick(null, 0, 0);
        ReportBalanceCustomerDetailActivity detail = next(activity);
        assertEquals("Ayşe Yılmaz", text(detail, R.id.lblReportBalanceCustomerDetailName));
        assertEquals("22.346,00", text(detail, R.id.lblReportBalanceCustomerDetailDebt));
        assertEquals("18.246,00", text(detail, R.id.lblReportBalanceCustomerDetailPaid));
        // The balance is debt less paid: 22.346,00 - 18.246,00 = 4.100,00, the same figure the
        // list row shows.
        assertEquals("4.100,00", text(detail, R.id.lblReportBalanceCustomerDetailBalance));
        assertEquals("Randevular SMS ile hatırlatılsın.", text(detail, R.id.lblReportCustomerBalanceDetailInfo));
    }
}
