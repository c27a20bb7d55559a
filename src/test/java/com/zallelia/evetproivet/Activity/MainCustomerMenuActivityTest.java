/*
 * Drives MainCustomerMenuActivity for seeded customer accounts through its patient list and
 * buttons, and checks each screen it opens. A test builds the menu with menu() and taps a button
 * or row. AppTest.next then starts the activity the tap asked for, and loaded or waitFor runs the
 * main looper until the service's answer has filled the list or label. Row checks compare each
 * row's visible texts joined by " | ". Dates come from AppTest.date, so the expectations follow
 * today's date.
 */
package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.Arrays;

public class MainCustomerMenuActivityTest extends AppTest {

    /**
     * Stores the login values first, as loggedIn does for every screen opened after a login, then
     * passes the account id as the IDAccount extra.
     */
    private MainCustomerMenuActivity menu(int idAccount) {
        loggedIn();
        return start(new Intent(context(), MainCustomerMenuActivity.class).putExtra("IDAccount", idAccount));
    }

    @Test
    public void patientsListedAndOneOpensThePatientMenu() {
        MainCustomerMenuActivity menu = menu(1);
        ListView patients = loaded(menu, R.id.lvMainCustomerMenuPatientList);
        assertEquals(Arrays.asList("Pamuk | H00001 | Kedi | Active", "Karabaş | H00002 | Köpek | Active", "Limon | H00003 | Kuş | Active"),
                rows(patients));

        // Position 1 is the second patient listed, and the started intent must carry its IDAnimal,
        // which is 2.
        shadowOf(patients).performItemClick(1);
        assertEquals(2, next(menu).getIntent().getIntExtra("IDAnimal", 0));
    }

    @Test
    public void anActivePatientAfterAPassiveOneIsNotRed() {
        ListView patients = loaded(menu(161), R.id.lvMainCustomerMenuPatientList);
        // Account 161's first patient is passive, so its status is drawn in red; this row view is
        // kept so it can be handed back to the adapter.
        View passive = row(patients, 0);
        TextView status = passive.findViewById(R.id.lblRowMainPatientStatus);
        assertEquals(Color.RED, status.getCurrentTextColor());

        // The passive row's view recycled for the active patient
        patients.getAdapter().getView(1, passive, patients);
        // The same TextView now shows an active patient, so binding must reset the colour instead
        // of keeping the red from the earlier bind.
        assertEquals("Active", status.getText().toString());
        assertNotEquals(Color.RED, status.getCurrentTextColor());
    }

    @Test
    public void profileShowsTheCustomerAndTheBalanceOfTheLedger() {
        MainCustomerProfileActivity profile = open(menu(1), R.id.btnMainCustomerMenuProfile);
        // The profile labels fill only when the answer arrives from another thread, so the looper
        // runs until the name is set before anything is read.
        waitFor(() -> !text(profile, R.id.lblMainCustomerProfileName).isEmpty());

        assertEquals("Ayşe Yılmaz", text(profile, R.id.lblMainCustomerProfileName));
        assertEquals("Active", text(profile, R.id.lblMainCustomerProfileStatusFlag));
        assertEquals("4.100,00", text(profile, R.id.lblMainCustomerProfileBalance));
        assertEquals("532-123-45-67", text(profile, R.id.lblMainCustomerProfileGsm));
    }

    @Test
    public void tasksOfTheCustomerShowTheirPatient() {
        ListView tasks = loaded(open(menu(1), R.id.btnMainCustomerMenuTask), R.id.lvMainTask);

        // The customer has eight tasks, and each row includes the patient name column, which the
        // patient menu's task list leaves out.
        assertEquals(8, tasks.getAdapter().getCount());
        assertEquals(date(10) + " 10:00 | Aşı | Pamuk | Kedi Karma Aşı (Tricat)", rowText(tasks, 2));
    }

    @Test
    public void directSalesOpenTheirFetchedLines() {
        MainVisitHistoryActivity sales = open(menu(1), R.id.btnMainCustomerMenuDirectSaleHistory);
        ListView list = loaded(sales, R.id.lvMainVisitHistory);
        // Sales are listed newest first: 2 days back comes before 100 days back.
        assertEquals(Arrays.asList(date(-2) + " | 1.500,00 | 0,00 | S000002", date(-100) + " | 1.970,00 | 1.970,00 | S000001"), rows(list));

        // Position 1 is the older sale, and its detail screen shows the lines fetched for that
        // sale.
        shadowOf(list).performItemClick(1);
        ListView lines = loaded(next(sales), R.id.lvMainSaleItemDetail);
        assertEquals(Arrays.asList("Royal Canin Kitten 2 kg | 1 Paket - 1.450,00₺", "Kedi Kumu Bentonit 10 L | 2 Adet - 520,00₺"), rows(lines));
    }

    @Test
    public void paymentsOpenTheReceiptsLines() {
        MainPaymentHistoryActivity payments = open(menu(1), R.id.btnMainCustomerMenuPaymentHistory);
        ListView list = loaded(payments, R.id.lvMainPaymentHistory);
        assertEquals(8, list.getAdapter().getCount());
        // Index 1 is 20 days back and index 3 is 40 days back, which fits a newest-first order.
        assertEquals(date(-40) + " | Visit payment | 4.000,00 | 6.390,00 | T000002", rowText(list, 3));
        assertEquals(date(-20) + " | General payment | 2.390,00 | 2.390,00 | T000003", rowText(list, 1));

        // The receipt at position 1 opens one line per payment method, both dated with the
        // receipt; 1.000,00 plus 1.390,00 gives its 2.390,00.
        shadowOf(list).performItemClick(1);
        ListView lines = loaded(next(payments), R.id.lvMainPaymentItemDetail);
        assertEquals(Arrays.asList(date(-20) + " | Ayşe Yılmaz | 1.000,00₺ - Nakit", date(-20) + " | Ayşe Yılmaz | 1.390,00₺ - Havale/EFT"),
                rows(lines));
    }

    @Test
    public void extractsListTheCustomersLedgerWithPatients() {
        MainExtractsActivity extracts = open(menu(1), R.id.btnMainCustomerMenuExtracts);
        ListView list = loaded(extracts, R.id.lvMainExtracts2);

        // There are nineteen ledger rows, oldest first: index 0 is 300 days back, and index 18 is
        // today's collection, shown as a negative amount.
        assertEquals(19, list.getAdapter().getCount());
        assertEquals(date(-300) + " | Muayene | 1.600,00 | Pamuk | M000001", rowText(list, 0));
        assertEquals(date(0) + " | Tahsilat | -726,00 | Pamuk | T000004", rowText(list, 18));
    }

    @Test
    public void labAndPacsButtonsOpenTheCustomersHistories() {
        MainCustomerMenuActivity menu = menu(1);
        // Both buttons must start their history screen in customer mode, with FromOnCustomer true
        // and the menu's account id passed on as IDAccount.
        for (int button : new int[]{R.id.btnMainCustomerMenuLabHistory, R.id.btnMainCustomerMenuPacsHistory}) {
            menu.findViewById(button).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // its own tap started.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertTrue(started.getBooleanExtra("FromOnCustomer", false));
            assertEquals(1, started.getIntExtra("IDAccount", 0));
        }
    }
}
