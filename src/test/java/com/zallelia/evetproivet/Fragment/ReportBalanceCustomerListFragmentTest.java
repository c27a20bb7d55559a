package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zallelia.evetproivet.Activity.ListRows;
import com.zallelia.evetproivet.Activity.ReportBalanceCustomerDetailActivity;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReportBalanceCustomerListFragmentTest extends AccountScreens {

    @Test
    public void balanceTileListsTheOwingCustomersAndOpensOne() {
        start().findViewById(R.id.totalBalanceLayout).performClick();
        ListView list = list(R.id.lvReportBalanceCustomer);

        // every customer but the one whose payments cover the debts (Fatma Şahin)
        assertEquals(110, list.getAdapter().getCount());
        assertEquals("Ahmet Arslan | 2.120,00 | 05528000000 | İstanbul | Kadıköy | Moda Mah.", ListRows.row(list, 0));

        search(R.id.svReportBalanceCustomer, "ayşe", list, 1);
        assertEquals("Ayşe Yılmaz | 4.100,00 | 05321234567 | İstanbul | Kadıköy | Caferağa Mah.", ListRows.row(list, 0));
        ReportBalanceCustomerDetailActivity detail = Robolectric.buildActivity(ReportBalanceCustomerDetailActivity.class, tap(list, 0)).setup().get();
        assertEquals("Ayşe Yılmaz", text(detail, R.id.lblReportBalanceCustomerDetailName));
        assertEquals("22.346,00", text(detail, R.id.lblReportBalanceCustomerDetailDebt));
        assertEquals("18.246,00", text(detail, R.id.lblReportBalanceCustomerDetailPaid));
        assertEquals("4.100,00", text(detail, R.id.lblReportBalanceCustomerDetailBalance));
        assertEquals("Randevular SMS ile hatırlatılsın.", text(detail, R.id.lblReportCustomerBalanceDetailInfo));
    }
}
