package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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
        assertEquals("Ahmet Arslan", text(list, 0, R.id.lblRowReportBalanceCustomerName));
        assertEquals("2.120,00", text(list, 0, R.id.lblRowReportBalanceCustomerBalance));

        search(R.id.svReportBalanceCustomer, "ayşe", list, 1);
        assertEquals("05321234567", text(list, 0, R.id.lblRowReportBalanceCustomerGsm));
        ReportBalanceCustomerDetailActivity detail = Robolectric.buildActivity(ReportBalanceCustomerDetailActivity.class, tap(list, 0)).setup().get();
        assertEquals("Ayşe Yılmaz", ((TextView) detail.findViewById(R.id.lblReportBalanceCustomerDetailName)).getText().toString());
        assertEquals("22.346,00", ((TextView) detail.findViewById(R.id.lblReportBalanceCustomerDetailDebt)).getText().toString());
        assertEquals("18.246,00", ((TextView) detail.findViewById(R.id.lblReportBalanceCustomerDetailPaid)).getText().toString());
        assertEquals("4.100,00", ((TextView) detail.findViewById(R.id.lblReportBalanceCustomerDetailBalance)).getText().toString());
        assertEquals("Randevular SMS ile hatırlatılsın.", ((TextView) detail.findViewById(R.id.lblReportCustomerBalanceDetailInfo)).getText().toString());
    }
}
