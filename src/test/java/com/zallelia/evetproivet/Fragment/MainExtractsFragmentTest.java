package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.zallelia.evetproivet.Activity.ListRows;
import com.zallelia.evetproivet.Activity.MainPaymentItemDetailActivity;
import com.zallelia.evetproivet.Activity.MainSaleItemDetailActivity;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MainExtractsFragmentTest extends AccountScreens {

    @Test
    public void customerExtractsListTheCustomersLedgerAndOpenAVisitsLines() {
        menu(R.string.menu_customer_extracts);
        ListView list = list(R.id.lvMainExtracts);

        assertEquals(917, list.getAdapter().getCount());
        assertEquals(ListRows.date(0) + " | Tahsilat | 560,00 | Elif Kaya | Boncuk | T000016", ListRows.row(list, 0));
        assertEquals(ListRows.date(0) + " | Muayene | 2.350,00 | Mehmet Demir | Paşa | M000010", ListRows.row(list, 3));

        Intent intent = tap(list, 3);
        assertEquals(1, intent.getIntExtra("ActionNr", 0));
        MainSaleItemDetailActivity sale = Robolectric.buildActivity(MainSaleItemDetailActivity.class, intent).setup().get();
        ListView lines = sale.findViewById(R.id.lvMainSaleItemDetail);
        waitFor(() -> lines.getAdapter() != null);
        assertEquals(Arrays.asList("Muayene Ücreti | 1 Adet - 750,00₺", "Hemogram (Tam Kan Sayımı) | 1 Adet - 600,00₺",
                "Versican Plus DHPPi/L4 | 1 Doz - 1.000,00₺"), ListRows.rows(lines));
    }

    @Test
    public void vendorExtractsListTheVendorsLedgerAndOpenAPaymentsLines() {
        menu(R.string.menu_vendor_extracts);
        ListView list = list(R.id.lvMainExtracts);

        // no patient column; the vendors' purchases, payments and opening balance
        assertEquals(9, list.getAdapter().getCount());
        assertEquals(ListRows.date(0) + " | Ödeme | 3.000,00 | Vetmed Ecza Deposu Ltd. Şti. | T000021", ListRows.row(list, 0));
        assertEquals(ListRows.date(-10) + " | Alış Faturası | 6.710,00 | Vetmed Ecza Deposu Ltd. Şti. | VMD2024001042", ListRows.row(list, 1));

        Intent intent = tap(list, 0);
        MainPaymentItemDetailActivity receipt = Robolectric.buildActivity(MainPaymentItemDetailActivity.class, intent).setup().get();
        ListView lines = receipt.findViewById(R.id.lvMainPaymentItemDetail);
        waitFor(() -> lines.getAdapter() != null);
        assertEquals(Arrays.asList(ListRows.date(0) + " | Vetmed Ecza Deposu Ltd. Şti. | 3.000,00₺ - Havale/EFT"), ListRows.rows(lines));
    }
}
