/*
 * Opens today's cash report from the menu and checks its eight rows and the totals per payment
 * field. It also checks the income, outgoings and general total, and the row text for money in and
 * out. Utility.getDailyCashString is tested on small negative amounts, and one row's detail is
 * opened.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zallelia.evetproivet.Activity.ReportCashDailyDetailActivity;
import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.Utility;

import org.junit.Test;

public class ReportCashDailyFragmentTest extends AppTest {

    @Test
    public void totalsTodaysRowsAndOpensOne() {
        MainActivity activity = fromMenu(R.string.menu_cash_daily);
        ListView list = loaded(activity, R.id.lvReportCashDaily);

        // today: 3 collections (726 + 1.850 + 560) and a rounding difference of 0,05 coming in,
        // a vendor payment and 3 expenses going out
        assertEquals(8, list.getAdapter().getCount());
        // The income total is the sum of the fields: 800,05 cash + 426,00 card + 560,00 transfer +
        // 1.350,00 bond = 3.136,05.
        assertEquals("800,05", text(activity, R.id.lblFragReportDailyCashCash));
        assertEquals("426,00", text(activity, R.id.lblFragReportDailyCashCreditCard));
        assertEquals("560,00", text(activity, R.id.lblFragReportDailyCashBankTransfer));
        assertEquals("3.136,05", text(activity, R.id.lblFragReportDailyCashTotalIncome));
        assertEquals("-4.650,65", text(activity, R.id.lblFragReportDailyCashTotalOutgoings));
        // The general total is income plus the negative outgoings: 3.136,05 - 4.650,65 =
        // -1.514,60.
        assertEquals("-1.514,60", text(activity, R.id.lblFragReportDailyCashGeneralTotal));
        // Rows run by time, earliest first. A receipt paid two ways stays one row listing only its
        // non-zero fields, joined by ' ~ ', and then its total.
        assertEquals(date(0) + " 11:20 | In | Mehmet Demir | Cash: 500,00 ~ Bond: 1.350,00  | 1.850,00", rowText(list, 1));
        assertEquals(date(0) + " 13:20 | Out | İSKİ su faturası | Cash: -410,75  | -410,75", rowText(list, 5));
        assertEquals(date(0) + " 14:00 | In | Yuvarlama farkı | Cash: 0,05  | 0,05", rowText(list, 7));
        // outgoings under 1 TL keep their sign before the integer part
        assertEquals("-0,50", Utility.getDailyCashString(-500));
        assertEquals("-0,05", Utility.getDailyCashString(-50));

        // Position 1 is the Mehmet Demir receipt. Its bond shows three decimals because the report
        // query appends a 0 to each money value.
        list.performItemClick(null, 1, 0);
        ReportCashDailyDetailActivity detail = next(activity);
        assertEquals("Mehmet Demir", text(detail, R.id.lblReportCashDailyDetailName));
        assertEquals("1.350,000", text(detail, R.id.lblReportCashDailyDetailBond));
        assertEquals("Senet + nakit", text(detail, R.id.lblReportCashDailyDetailDescription));
    }
}
