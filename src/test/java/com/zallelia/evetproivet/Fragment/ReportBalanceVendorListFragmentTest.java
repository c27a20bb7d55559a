package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.zallelia.evetproivet.Activity.ReportBalanceVendorDetailActivity;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReportBalanceVendorListFragmentTest extends AccountScreens {

    @Test
    public void listsTheVendorsOwedAndOpensOne() {
        menu(R.string.menu_balance_vendors);
        ListView list = list(R.id.lvReportBalanceVendor);

        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Anadolu Mama Dağıtım A.Ş.", text(list, 0, R.id.lblRowReportVendorBalanceName));
        assertEquals("4.535,00", text(list, 0, R.id.lblRowReportVendorBalanceBalance));
        assertEquals("3.710,00", text(list, 2, R.id.lblRowReportVendorBalanceBalance));

        ReportBalanceVendorDetailActivity detail = Robolectric.buildActivity(ReportBalanceVendorDetailActivity.class, tap(list, 0)).setup().get();
        assertEquals("29.535,00", ((TextView) detail.findViewById(R.id.lblReportVendorBalanceDetailDebt)).getText().toString());
        assertEquals("25.000,00", ((TextView) detail.findViewById(R.id.lblReportVendorBalanceDetailPaid)).getText().toString());
        assertEquals("1234. Cad. No:8", ((TextView) detail.findViewById(R.id.lblReportVendorBalanceDetailAddress)).getText().toString());
        assertEquals("05443004050", ((TextView) detail.findViewById(R.id.lblReportVendorBalanceDetailGsm)).getText().toString());
    }
}
