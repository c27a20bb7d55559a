/*
 * Checks MainActivity's dashboard against the data that AppTest's MobileService serves. It checks
 * the six figure labels, and that leaving a menu screen before its request answers leaves the
 * dashboard intact. Every step goes through AppTest helpers, which store the login, run the main
 * looper and read label texts.
 */
package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertEquals;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void dashboardShowsTheSeededClinicsFigures() {
        MainActivity activity = dashboard();

        assertEquals("282", text(activity, R.id.lblFragMainCustomer));
        assertEquals("341", text(activity, R.id.lblFragMainPatient));
        assertEquals("268", text(activity, R.id.lblFragMainAppointment));
        assertEquals("2", text(activity, R.id.lblFragMainHospitalization));
        assertEquals("262.955,00", text(activity, R.id.lblFragMainBalance));
        assertEquals("306", text(activity, R.id.lblFragMainTotalExamAccount));
    }

    @Test
    public void answersComingAfterTheirScreenWasLeftAreDropped() {
        // Each of these seven menu entries is opened and popped at once. The customer figure still
        // reading 282 after every request has answered shows that the late answers left the
        // dashboard as it was.
        for (int title : new int[]{R.string.menu_expired_products, R.string.menu_dont_come_visit, R.string.menu_less_than_min_stock,
                R.string.menu_oncoming_expiration, R.string.menu_balance_customers, R.string.menu_todo_tasks, R.string.menu_pacs}) {
            MainActivity activity = leftBeforeTheAnswer(title);
            assertEquals("282", text(activity, R.id.lblFragMainCustomer));
        }
    }
}
