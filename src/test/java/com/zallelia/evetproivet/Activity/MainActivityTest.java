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
}
