/*
 * Checks the ledger screen in its two modes. For customers it lists visits, receipts and the
 * patient column, and a visit row opens its lines; for vendors it lists purchases, payments and
 * the opening balance, and a payment row opens its details. The last test recreates the activity
 * and checks that the vendor mode survives.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.Activity.MainPaymentItemDetailActivity;
import com.zallelia.evetproivet.Activity.MainSaleItemDetailActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class MainExtractsFragmentTest extends AppTest {

    @Test
    public void customerExtractsListTheCustomersLedgerAndOpenAVisitsLines() {
        MainActivity activity = fromMenu(R.string.menu_customer_extracts);
        ListView list = loaded(activity, R.id.lvMainExtracts);

        // The customer ledger shows 917 rows, each joining date, kind, amount, customer, patient
        // and document number.
        assertEquals(917, list.getAdapter().getCount());
        assertEquals(date(0) + " | Tahsilat | 560,00 | Elif Kaya | Boncuk | T000016", rowText(list, 0));
        assertEquals(date(0) + " | Muayene | 2.350,00 | Mehmet Demir | Paşa | M000010", rowText(list, 3));

        // Position 3 is the visit row checked above, whose total is 2.350,00.
        list.performItemClick(null, 3, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent marks the detail type with ActionNr 1.
        assertEquals(1, intent.getIntExtra("ActionNr", 0));
        MainSaleItemDetailActivity sale = start(intent);
        ListView lines = loaded(sale, R.id.lvMainSaleItemDetail);
        // The three lines add up to the row's total: 750 + 600 + 1.000 = 2.350,00.
        assertEquals(Arrays.asList("Muayene Ücreti | 1 Adet - 750,00₺", "Hemogram (Tam Kan Sayımı) | 1 Adet - 600,00₺",
                "Versican Plus DHPPi/L4 | 1 Doz - 1.000,00₺"), rows(lines));
    }

    @Test
    public void vendorExtractsListTheVendorsLedgerAndOpenAPaymentsLines() {
        MainActivity activity = fromMenu(R.string.menu_vendor_extracts);
        ListView list = loaded(activity, R.id.lvMainExtracts);

        // no patient column; the vendors' purchases, payments and opening balance
        assertEquals(9, list.getAdapter().getCount());
        assertEquals(date(0) + " | Ödeme | 3.000,00 | Vetmed Ecza Deposu Ltd. Şti. | T000021", rowText(list, 0));
        assertEquals(date(-10) + " | Alış Faturası | 6.710,00 | Vetmed Ecza Deposu Ltd. Şti. | VMD2024001042", rowText(list, 1));

        // Row 0 is the vendor payment, so it opens the payment detail screen, fetched as the next
        // started activity.
        list.performItemClick(null, 0, 0);
        MainPaymentItemDetailActivity receipt = next(activity);
        ListView lines = loaded(receipt, R.id.lvMainPaymentItemDetail);
        assertEquals(Arrays.asList(date(0) + " | Vetmed Ecza Deposu Ltd. Şti. | 3.000,00₺ - Havale/EFT"), rows(lines));
    }

    @Test
    public void vendorExtractsStayVendorsWhenTheScreenIsRecreated() {
        // The activity is built directly rather than through the menu helper, so the login is set
        // up first.
        loggedIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.string.menu_vendor_extracts);
        loaded(controller.get(), R.id.lvMainExtracts);

        controller.recreate();
        // After recreation the list still holds the 9 vendor rows, not the 917 customer rows.
        assertEquals(9, loaded(controller.get(), R.id.lvMainExtracts).getAdapter().getCount());
    }
}
