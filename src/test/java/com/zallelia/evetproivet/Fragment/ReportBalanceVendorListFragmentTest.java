/*
 * Opens the vendor balance report from the menu and checks the three vendors with an open balance,
 * sorted by name. It then opens the first and checks its debt, paid amount and address.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zallelia.evetproivet.Activity.ReportBalanceVendorDetailActivity;
import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.Arrays;

public class ReportBalanceVendorListFragmentTest extends AppTest {

    @Test
    public void listsTheVendorsOwedAndOpensOne() {
        MainActivity activity = fromMenu(R.string.menu_balance_vendors);
        ListView list = loaded(activity, R.id.lvReportBalanceVendor);

        // Each row is name, balance and phone. The first vendor's 4.535,00 is its debt 29.535,00
        // less its payments 25.000,00.
        assertEquals(Arrays.asList("Anadolu Mama Dağıtım A.Ş. | 4.535,00 | 05443004050", "Medikal Veteriner Malzeme Tic. | 4.676,00 | 05552103040",
                "Vetmed Ecza Deposu Ltd. Şti. | 3.710,00 | 05326001020"), rows(list));

        list.performItemClick(null, 0, 0);
        ReportBalanceVendorDetailActivity detail = next(activity);
        assertEquals("29.535,00", text(detail, R.id.lblReportVendorBalanceDetailDebt));
        assertEquals("25.000,00", text(detail, R.id.lblReportVendorBalanceDetailPaid));
        // The address reaches the vendor entity through its Addres field, filled from the
        // account's Address column.
        assertEquals("1234. Cad. No:8", text(detail, R.id.lblReportVendorBalanceDetailAddress));
    }
}
