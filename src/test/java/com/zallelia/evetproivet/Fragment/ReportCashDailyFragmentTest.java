package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zallelia.evetproivet.Activity.ReportCashDailyDetailActivity;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReportCashDailyFragmentTest extends AccountScreens {

    @Test
    public void totalsTodaysRowsAndOpensOne() {
        menu(R.string.menu_cash_daily);
        ListView list = list(R.id.lvReportCashDaily);

        // today: 3 collections (726 + 1.850 + 560), a vendor payment and 3 expenses going out
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("800,00", label(R.id.lblFragReportDailyCashCash));
        assertEquals("426,00", label(R.id.lblFragReportDailyCashCreditCard));
        assertEquals("560,00", label(R.id.lblFragReportDailyCashBankTransfer));
        assertEquals("3.136,00", label(R.id.lblFragReportDailyCashTotalIncome));
        assertEquals("-4.650,65", label(R.id.lblFragReportDailyCashTotalOutgoings));
        assertEquals("-1.514,65", label(R.id.lblFragReportDailyCashGeneralTotal));

        assertEquals("Mehmet Demir", text(list, 1, R.id.lblRowReportCashDailyName));
        assertEquals("In", text(list, 1, R.id.lblRowReportCashDailyIO));
        assertEquals("1.850,00", text(list, 1, R.id.lblRowReportCashDailyTotal));
        assertEquals("Cash: 500,00 ~ Bond: 1.350,00 ", text(list, 1, R.id.lblRowReportCashDailyPaymentType));
        assertEquals("-410,75", text(list, 5, R.id.lblRowReportCashDailyTotal));

        Intent intent = tap(list, 1);
        ReportCashDailyDetailActivity detail = Robolectric.buildActivity(ReportCashDailyDetailActivity.class, intent).setup().get();
        assertEquals("Mehmet Demir", ((TextView) detail.findViewById(R.id.lblReportCashDailyDetailName)).getText().toString());
        assertEquals("1.350,000", ((TextView) detail.findViewById(R.id.lblReportCashDailyDetailBond)).getText().toString());
        assertEquals("Senet + nakit", ((TextView) detail.findViewById(R.id.lblReportCashDailyDetailDescription)).getText().toString());
    }
}
