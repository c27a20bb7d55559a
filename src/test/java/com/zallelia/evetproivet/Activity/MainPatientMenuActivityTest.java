/*
 * Drives MainPatientMenuActivity for seeded animal 1 through its buttons. Each test starts the
 * menu with the login stored, taps a button through AppTest.open and waits for the opened screen's
 * data. The checks mirror the customer menu tests from the animal's side: fewer tasks, payments
 * and ledger rows, and rows without the patient or owner columns. Lists are compared through their
 * rows' visible texts joined by " | ", so a hidden column changes the expected string itself.
 */
package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

import java.util.Arrays;

public class MainPatientMenuActivityTest extends AppTest {

    /**
     * Every test here uses animal 1, so all the expected counts and texts refer to that patient.
     */
    private MainPatientMenuActivity menu() {
        loggedIn();
        return start(new Intent(context(), MainPatientMenuActivity.class).putExtra("IDAnimal", 1));
    }

    @Test
    public void profileShowsThePatient() {
        MainPatientProfileActivity profile = open(menu(), R.id.btnMainPatientMenuProfile);
        // The test waits on the name label before it reads any of the other profile labels.
        waitFor(() -> !text(profile, R.id.lblMainPatientProfileName).isEmpty());

        assertEquals("Pamuk", text(profile, R.id.lblMainPatientProfileName));
        assertEquals("Active", text(profile, R.id.lblMainPatientProfileStatus));
        assertEquals("British Shorthair", text(profile, R.id.lblMainPatientProfileBreed));
        // The weight is shown with two decimals, a comma separator and the kg unit.
        assertEquals("4,20 kg", text(profile, R.id.lblMainPatientProfileWeight));
        assertEquals("No", text(profile, R.id.lblMainPatientProfileAdopt));
    }

    @Test
    public void tasksOfThePatientHideThePatientColumn() {
        ListView tasks = loaded(open(menu(), R.id.btnMainPatientMenuTask), R.id.lvMainTask);

        assertEquals(4, tasks.getAdapter().getCount());
        // This is the same task as the customer menu's row 2, without the patient name, because
        // the screen was opened for one animal.
        assertEquals(date(10) + " 10:00 | Aşı | Kedi Karma Aşı (Tricat)", rowText(tasks, 1));
    }

    @Test
    public void visitsOpenTheLinesTheyCarry() {
        MainVisitHistoryActivity visits = open(menu(), R.id.btnMainPatientMenuVisitHistory);
        ListView list = loaded(visits, R.id.lvMainVisitHistory);
        // Visits are listed newest first: today, then 40 days back, then 300 days back.
        assertEquals(Arrays.asList(date(0) + " | 726,00 | 726,00 | M000006", date(-40) + " | 6.390,00 | 4.000,00 | M000002",
                date(-300) + " | 1.600,00 | 1.600,00 | M000001"), rows(list));

        // Position 1 is the visit from 40 days back. Its five lines add up to its listed 6.390,00:
        // 750 + 600 + 1.200 + 540 + 3.300.
        shadowOf(list).performItemClick(1);
        ListView lines = loaded(next(visits), R.id.lvMainSaleItemDetail);
        assertEquals(Arrays.asList("Muayene Ücreti | 1 Adet - 750,00₺", "Hemogram (Tam Kan Sayımı) | 1 Adet - 600,00₺",
                "Biyokimya Paneli | 1 Adet - 1.200,00₺", "Metacam 1,5 mg/ml Oral Süspansiyon | 1 Şişe - 540,00₺",
                "Hill's c/d Urinary Kedi 1,5 kg | 2 Paket - 3.300,00₺"), rows(lines));
    }

    @Test
    public void examsOpenTheirRecord() {
        MainVisitHistoryActivity exams = open(menu(), R.id.btnMainPatientMenuExamHistory);
        ListView list = loaded(exams, R.id.lvMainVisitHistory);
        assertEquals(3, list.getAdapter().getCount());

        shadowOf(list).performItemClick(1);
        MainExamDetailActivity exam = next(exams);
        // The second exam is dated 26 days back, and its detail shows the temperature with the °C
        // unit and the diagnosis text.
        assertEquals(date(-26), text(exam, R.id.lblMainExamDetailControlDate));
        assertEquals("39,4 °C", text(exam, R.id.lblMainExamDetailBodyTemp));
        assertEquals("Sistit (FLUTD)", text(exam, R.id.lblMainExamDetailDiseaseDiagnosis));
    }

    @Test
    public void paymentsAndExtractsOfThePatient() {
        MainPatientMenuActivity menu = menu();
        ListView payments = loaded(open(menu, R.id.btnMainPatientMenuPaymentHistory), R.id.lvMainPaymentHistory);
        // Five of the customer's eight payments belong to this animal.
        assertEquals(5, payments.getAdapter().getCount());
        assertEquals(date(-100) + " | Direct sale payment | 1.970,00 | 1.970,00 | T000005", rowText(payments, 3));

        // Loaded by animal: neither the owner nor the patient column is shown
        ListView extracts = loaded(open(menu, R.id.btnMainPatientMenuExtracts), R.id.lvMainExtracts2);
        // The animal has ten ledger rows, and row 6 has only date, type, amount and number, with
        // no owner or patient name.
        assertEquals(10, extracts.getAdapter().getCount());
        assertEquals(date(-39) + " | Yatış | 1.990,00 | Y000005", rowText(extracts, 6));
    }

    @Test
    public void labPacsAndHospitalizationButtonsOpenThePatientsHistories() {
        MainPatientMenuActivity menu = menu();
        // Each button must start its history in animal mode, with FromOnCustomer false and the
        // animal id passed on.
        for (int button : new int[]{R.id.btnMainPatientMenuLabHistory, R.id.btnMainPatientMenuPacsHistory, R.id.btnMainPatientMenuHospitalizationHistory}) {
            menu.findViewById(button).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertFalse(started.getBooleanExtra("FromOnCustomer", false));
            assertEquals(1, started.getIntExtra("IDAnimal", 0));
        }
    }
}
